/*
 * Shows the form for adding an Australian bank recipient and sends it to the server in two steps,
 * guarded by a one-time password. When the view is created, it loads receiver types through
 * Retrofit, and loads nationalities, states and account-number length limits through AsyncTasks
 * that call ModelAddRecipient. A BSB lookup fills in the bank and branch names and the ids, and
 * enables Submit. Submit validates every field and then requests an OTP, which opens a dialog with
 * a two-minute resend timer. The OTP, typed in and confirmed with Verify or taken from an incoming
 * SMS, triggers the final add request, which closes the host activity on success.
 */
package com.jalvivio.app.singx.Fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ReceiverType;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.RetrofitClientTransaction;

import java.net.SocketException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View references and request state are kept as fields so that the anonymous listeners and
 * AsyncTask callbacks created inside the methods below can read and update them after those
 * methods return.
 */
public class FragmentAddRecipientAustralia extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Filled from the fragment arguments in onCreate. countryId is sent with the state,
     * account-limit, OTP and add requests.
     */
    private String countryName, countryId;
    private TextView tvPostal;
    /**
     * Sent as the nationality, or as the country of incorporation, with both the OTP request and
     * the add request. It is overwritten from the field text when an OTP request starts, so typed
     * text counts even if no dropdown item was picked.
     */
    private String receivernatinality;
    private OnFragmentInteractionListener mListener;
    Spinner spReceiverType, spState;
    EditText etFirstName, etReceiverAddress, etAccNum, etLastName, etCity, etBankName, etBranchName, etBic, etBsb, etPostal;
    TextView tvCountryOfIncorporation, tvFirstName, tvNationality;
    private LinearLayout LinearLayoutrecvlastname;

    Button btnSearch, btnSubmit, btnCancel;
    LinearLayout bankLayout;
    SingXUtilities singXUtilities;
    /**
     * Set only by a successful BSB lookup, and passed unchanged to addRecipientAustralia. A later
     * failed lookup or the Clear button leaves the previous values in place.
     */
    private String bankId;
    private String branchId;
    private Button btnClear;
    private TextView tvrecvbsbcode, tvrecvlastname, tvhintaccountnumber, tvdisplayswiftcode, tvdisplaycity;
    private TextView tvrecvadd;
    private AutoCompleteTextView atreceivernatinality;

    Toast toast;
    PopupWindow popupWindow;

    public FragmentAddRecipientAustralia() {
        // Required empty public constructor
    }

    /**
     * param1 is read back as the country name and param2 as the country id in onCreate, so callers
     * must pass them in that order.
     */
    public static FragmentAddRecipientAustralia newInstance(String param1, String param2) {
        FragmentAddRecipientAustralia fragment = new FragmentAddRecipientAustralia();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        // Every ModelAddRecipient call below also sends singXUtilities.getCustCountry(), so this
        // must be set before onViewCreated starts those requests.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // An SMS that arrives while the OTP dialog is open is treated as the OTP: its full
                // text is put into the OTP field and the add request is sent at once with the
                // current form values, just as pressing Verify would.
                if (dialog.isShowing()){
                    et_otp.setText(messageText);
                    OTP = messageText;
                    addRecipientAustralia(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), countryId, etPostal.getText().toString(), etBsb.getText().toString(), etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), receivernatinality, etCity.getText().toString(), etReceiverAddress.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(), et_otp.getText().toString());

                }
            }
        });
        // The view is only inflated here; all view lookups and listeners are set up in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_add_recipient_australia, container, false);
    }

    @Override
    public void onDestroyView() {
        // Binding null replaces this fragment's SMS handler, so a message that arrives after the
        // view is gone no longer writes into this fragment's dialog fields.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    /**
     * Assigned by Verify and by the SMS handler, but both add calls read the OTP directly from
     * et_otp.
     */
    String OTP;
    EditText et_otp;
    Button btVerify;
    TextView time_rem;
    TextView time_title;
    Button btResend;
    Button btCancel;
    TextView success_tv;
    /**
     * The OTP dialog, created anew on each getOTPReceiver call. The SMS handler reads isShowing on
     * it to decide whether an incoming message should be used.
     */
    AlertDialog dialog;
    ProgressBar pdBank;
    /**
     * True while countDownTimer is running. countDown uses it to cancel a running timer before it
     * starts a new one, so that two timers never update the same views.
     */
    Boolean isCountDownStarterd = false;
    CountDownTimer countDownTimer;
    ImageView ivBsb;

    /**
     * Looks up all the views, attaches validation and floating-label behaviour to each text field,
     * and starts the receiver-type, nationality, state and account-limit requests. Submit is
     * disabled at the end and stays disabled until a BSB lookup succeeds.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNationality = view.findViewById(R.id.tvNationality);
        tvFirstName = view.findViewById(R.id.tvFirstName);
        tvCountryOfIncorporation = view.findViewById(R.id.tvCountryOfIncorporation);
        LinearLayoutrecvlastname = view.findViewById(R.id.LinearLayoutrecvlastname);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        tvrecvadd = view.findViewById(R.id.tvrecvadd);
        etFirstName = view.findViewById(R.id.etFirstName);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        etAccNum = view.findViewById(R.id.etAccNum);
        etLastName = view.findViewById(R.id.etLastName);
        etCity = view.findViewById(R.id.etCity);
        etBankName = view.findViewById(R.id.etBankName);
        etBranchName = view.findViewById(R.id.etBranchName);
        btnSearch = view.findViewById(R.id.btnGetDetails);
        bankLayout = view.findViewById(R.id.bankLayout);
        etBic = view.findViewById(R.id.etBic);
        etPostal = view.findViewById(R.id.etPostal);
        etBsb = view.findViewById(R.id.etBsb);
        spState = view.findViewById(R.id.spState);
        ivBsb = view.findViewById(R.id.ivBsb);
        pdBank = view.findViewById(R.id.pdBank);
        tvrecvlastname = view.findViewById(R.id.tvrecvlastname);
        atreceivernatinality = view.findViewById(R.id.atreceivernatinality);
        tvdisplaycity = view.findViewById(R.id.tvdisplaycity);
        tvPostal = view.findViewById(R.id.tvPostal);
        tvdisplayswiftcode = view.findViewById(R.id.tvdisplayswiftcode);
        tvrecvbsbcode = view.findViewById(R.id.tvrecvbsbcode);
        tvhintaccountnumber = view.findViewById(R.id.tvhintaccountnumber);

        // Clicking opens the full suggestion list, so the user does not have to type a character
        // before any choices appear.
        atreceivernatinality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atreceivernatinality.showDropDown();
            }
        });

        atreceivernatinality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // receivernatinality is set when an item is picked from the dropdown, and again
                // from the field's text when the OTP request starts.
                receivernatinality = adapterView.getItemAtPosition(i).toString();
            }
        });

        spReceiverType = view.findViewById(R.id.spReceiverType);
        getReceiverType();
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switches the form between an individual and a company. A company hides the
                // nationality label and the last-name row and clears the last name, so a value
                // left from an earlier Individual choice is not submitted. The first-name field is
                // relabelled as the company name.
                if (parent.getSelectedItem().equals("Individual")) {
                    tvNationality.setVisibility(View.VISIBLE);
                    tvCountryOfIncorporation.setVisibility(View.GONE);
                    tvFirstName.setText("Receiver First Name");
                    etFirstName.setHint("Receiver First Name");
                    LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                } else {
                    tvNationality.setVisibility(View.GONE);
                    LinearLayoutrecvlastname.setVisibility(View.GONE);
                    etLastName.setText("");
                    tvFirstName.setText("Company Name");
                    etFirstName.setHint("Company Name");
                    tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                    atreceivernatinality.setHint("Country of Incorporation");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup runs only when the BSB field is non-empty. An empty field gets an
                // error and a toast, and no request is sent.
                if (!SingXUtilities.checkNotNull(etBsb.getText().toString())) {
                    etBsb.setError("Bsb Required");
                    Toast.makeText(getContext(), "Bsb Required", Toast.LENGTH_SHORT).show();
                } else
                    findByIFSCCode(etBsb.getText().toString());
            }
        });

        ivBsb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anchor v is the info icon itself, so the explanation appears just below the
                // icon.
                initiatePopup(v, "A Bank State Branch (often referred to as " + '"' + "BSB" + '"' + ") is the name used in Australia for a bank & branch identifier. The BSB is a six-digit code.");
            }
        });


        btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Both requests run in the background and fill their views when they finish. Until then
        // the state spinner shows only its placeholder, and the nationality field is empty.
        findAllNationalities();
        findStates();

        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus listener below follows the same pattern. On losing focus, the value
                // is validated and setError marks it. The small label above the field is hidden,
                // and the hint restored, only when focus is lost while the field is empty;
                // otherwise the label shows and the hint is cleared.
                if (!hasFocus)
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax)) {
                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                    }

                if(!hasFocus && etAccNum.getText().toString().isEmpty()){
                    tvhintaccountnumber.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                }else{
                    tvhintaccountnumber.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When both checks fail, the second setError call replaces the first, so the
                // length message is the one shown.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString()))
                        etFirstName.setError("Required Field");
                    if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(), 1, 32))
                        etFirstName.setError("Name should be 1 to 32 letters");
                }
                if(!hasFocus && etFirstName.getText().toString().isEmpty()){
                    tvFirstName.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver First Name");
                }else{
                    tvFirstName.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });

        etLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The same pattern as the first name, but letters only, with no length range
                // given.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString()))
                        etLastName.setError("Required Field");
                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString()))
                        etLastName.setError("Special characters not allowed");

                }
                if(!hasFocus && etLastName.getText().toString().isEmpty()){
                    tvrecvlastname.setVisibility(View.GONE);
                    etLastName.setHint("Receiver Last Name");
                }else{
                    tvrecvlastname.setVisibility(View.VISIBLE);
                    etLastName.setHint("");
                }
            }
        });

        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etCity.getText().toString()))
                        etCity.setError("Required Field");
                    if (!SingXUtilities.checkCharOnly(etCity.getText().toString()))
                        etCity.setError("Special characters not allowed");

                }
                if(!hasFocus && etCity.getText().toString().isEmpty()){
                    tvdisplaycity.setVisibility(View.GONE);
                    etCity.setHint("City");
                }else{
                    tvdisplaycity.setVisibility(View.VISIBLE);
                    etCity.setHint("");
                }
            }
        });

        etBsb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etBsb.getText().toString()))
                        etBsb.setError("Required Field");
                    // A BSB must be exactly six digits, as both bounds are 6. A value of "12345"
                    // or "1234567" gets this error.
                    if (!SingXUtilities.checkPatternNumbers(etBsb.getText().toString(), 6, 6))
                        etBsb.setError("Only Numbers are allowed");
                }
                if(!hasFocus && etBsb.getText().toString().isEmpty()){
                    tvrecvbsbcode.setVisibility(View.GONE);
                    etBsb.setHint("BSB Code");
                }else{
                    tvrecvbsbcode.setVisibility(View.VISIBLE);
                    etBsb.setHint("");
                }
            }
        });

        etBic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The order here is the reverse of the name fields. The required check runs
                    // last, so when both checks fail, "BIC/SWIFT Required" is the message that
                    // stays.
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11))
                        etBic.setError("Invalid BIC/SWIFT");
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString()))
                        etBic.setError("BIC/SWIFT Required");
                }
                if(!hasFocus && etBic.getText().toString().isEmpty()){
                    tvdisplayswiftcode.setVisibility(View.GONE);
                    etBic.setHint("BIC/SWIFT");
                }else{
                    tvdisplayswiftcode.setVisibility(View.VISIBLE);
                    etBic.setHint("");
                }
            }
        });

        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString()))
                        etReceiverAddress.setError("Required Field");
                    if (!SingXUtilities.checkSpecialCharWithSpace(etReceiverAddress.getText().toString(), 1, 128))
                        etReceiverAddress.setError("Address should be 1 to 128 letters");
                }
                if(!hasFocus && etReceiverAddress.getText().toString().isEmpty()){
                    tvrecvadd.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                }else{
                    tvrecvadd.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }
            }
        });

        etPostal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The postal code is only checked for being non-empty; its format is not
                    // validated.
                    if (!SingXUtilities.checkNotNull(etPostal.getText().toString()))
                        etPostal.setError("Required Field");

                }
                if(!hasFocus && etPostal.getText().toString().isEmpty()){
                    tvPostal.setVisibility(View.GONE);
                    etPostal.setHint("Postal Code");
                }else{
                    tvPostal.setVisibility(View.VISIBLE);
                    etPostal.setHint("");
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each flag starts true and is cleared by the matching check. Every check runs,
                // even after one fails, so a single press marks every invalid field at once.
                boolean isFirstnameNonEmpty = true, nameSpecialChars = true, accountNumberLimit = true, SpecialChar = true;
                boolean AddressNonEmpty = true, addressSpecialChars = true, otherReqField = true, isRecLastNonEmpty = true;
                boolean isbicValid = true, isIfscValid = true;

                // The receiver-type spinner has no item when its request failed or returned
                // nothing. Stopping here keeps the toString calls below from running on a null
                // selection.
                if (spReceiverType.getSelectedItem() == null) {
                    Toast.makeText(getContext(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
                    return;
                }
                // if receiver is individual check receiver's last name else skip it
                if (spReceiverType.getSelectedItem().toString().equals("Individual")) {

                    // Like the focus listeners, a later setError on the same field replaces an
                    // earlier message. For example, an empty first name ends up showing the
                    // 1-to-32 message, not "Required Field".
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        isFirstnameNonEmpty = false;
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        AddressNonEmpty = false;
                        etReceiverAddress.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        nameSpecialChars = false;
                        etFirstName.setError("Special characters not allowed");
                    }
                    if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(), 1, 32)) {
                        nameSpecialChars = false;
                        etFirstName.setError("Name should be 1 to 32 letters");
                    }
                    if (!SingXUtilities.checkSpecialCharWithSpace(etReceiverAddress.getText().toString(), 1, 128)) {
                        addressSpecialChars = false;
                        etReceiverAddress.setError("Address should be 1 to 128 letters");
                    }

                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        SpecialChar = false;
                        etLastName.setError("Special characters not allowed");
                    }
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        isRecLastNonEmpty = false;
                        etLastName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                        isIfscValid = false;
                        etBic.setError("Invalid BIC/SWIFT");
                    }
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        isbicValid = false;
                        etBic.setError("BIC/SWIFT Required");
                    }
                    // It uses the limits at the time of the press: the defaults of 8 to 9, or the
                    // server values once findAccLimit has finished.
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax)) {
                        accountNumberLimit = false;
                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                    }

                    if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                        isRecLastNonEmpty = false;
                        etCity.setError("Required Field");
                    }

                    if (!SingXUtilities.checkNotNull(etBankName.getText().toString())) {
                        otherReqField = false;
                        etBankName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                        otherReqField = false;
                        etBranchName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etBsb.getText().toString())) {
                        otherReqField = false;
                        etBsb.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etPostal.getText().toString())) {
                        otherReqField = false;
                        etPostal.setError("Required Field");
                    }

                    // Position 0 is treated as "no state chosen". With the placeholder adapter
                    // that is the "Select State" entry. The error is set on the spinner's selected
                    // view, which this cast expects to be a TextView.
                    if(spState.getSelectedItemPosition() == 0){
                        ((TextView)spState.getSelectedView()).setError("Select State");
                        otherReqField = false;
                    }

                    // Only when all ten flags hold is the OTP requested. For example, an
                    // Individual with an empty last name clears isRecLastNonEmpty, so the
                    // mandatory-fields toast appears instead and no request is sent.
                    if (isFirstnameNonEmpty && AddressNonEmpty && nameSpecialChars && accountNumberLimit && SpecialChar && otherReqField && addressSpecialChars && isbicValid && isIfscValid && isRecLastNonEmpty) {
                        getOTPReceiver();
                    } else {
                        toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                        toast.show();
                    }


                } else {
                    // if receiver is not individual, last name errors are still marked but don't block submission

                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        isFirstnameNonEmpty = false;
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        AddressNonEmpty = false;
                        etReceiverAddress.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        nameSpecialChars = false;
                        etFirstName.setError("Special characters not allowed");
                    }
                    if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(), 1, 32)) {
                        nameSpecialChars = false;
                        etFirstName.setError("Name should be 1 to 32 letters");
                    }
                    if (!SingXUtilities.checkSpecialCharWithSpace(etReceiverAddress.getText().toString(), 1, 128)) {
                        addressSpecialChars = false;
                        etReceiverAddress.setError("Address should be 1 to 128 letters");
                    }

                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");
                    }
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                        isIfscValid = false;
                        etBic.setError("Invalid BIC/SWIFT");
                    }
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        isbicValid = false;
                        etBic.setError("BIC/SWIFT Required");
                    }
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax)) {
                        accountNumberLimit = false;
                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                    }

                    if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                        isRecLastNonEmpty = false;
                        etCity.setError("Required Field");
                    }

                    if (!SingXUtilities.checkNotNull(etBankName.getText().toString())) {
                        otherReqField = false;
                        etBankName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                        otherReqField = false;
                        etBranchName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etBsb.getText().toString())) {
                        otherReqField = false;
                        etBsb.setError("Required Field");
                    }
                    if (!SingXUtilities.checkNotNull(etPostal.getText().toString())) {
                        otherReqField = false;
                        etPostal.setError("Required Field");
                    }

                    if(spState.getSelectedItemPosition() == 0){
                        ((TextView)spState.getSelectedView()).setError("Select State");
                        otherReqField = false;
                    }

                    if (isFirstnameNonEmpty && AddressNonEmpty && nameSpecialChars && accountNumberLimit && otherReqField && addressSpecialChars && isbicValid && isIfscValid && isRecLastNonEmpty) {
                        getOTPReceiver();
                    } else {
                        toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                        toast.show();
                    }


                }
            }
        });


        btnClear = view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text fields are reset. The spinners, the nationality text, bankId,
                // branchId and the enabled state of Submit are left as they are.
                etFirstName.setText("");
                etReceiverAddress.setText("");
                etAccNum.setText("");
                etCity.setText("");
                etBic.setText("");
                etLastName.setText("");
                etBankName.setText("");
                etBranchName.setText("");
                etBsb.setText("");
                etPostal.setText("");
            }
        });

        // The account limits default to 8 and 9 until this request finishes.
        findAccLimit();

        // This must come after btnSubmit.setOnClickListener above. Setting a click listener marks
        // a view clickable again, so the order matters. Only a successful BSB lookup makes the
        // button clickable.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));

    }

    private void getReceiverType() {

        String cust_country = "";

        // The customer's currency code is turned into a country code: "SGD" becomes "SG" and "AUD"
        // becomes "AU". Any other value leaves it empty, and the empty value is still sent.
        if (singXUtilities.getCustCountry().toString().equals("SGD"))
            cust_country = "SG";
        else if (singXUtilities.getCustCountry().toString().equals("AUD"))
            cust_country = "AU";

        // Retrofit enqueue runs the request off the main thread and delivers onResponse or
        // onFailure back on it, so the spinner can be updated directly in the callback.
        RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class).getReciverType(cust_country).enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {

                ReceiverType receiverType = response.body();
                // A null body or an empty list is reported and leaves the spinner empty, because
                // element 0 is read for logging.
                if (receiverType == null || receiverType.getList() == null || receiverType.getList().isEmpty()) {
                    Toast.makeText(getActivity(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.v("bbdddddd", String.valueOf(receiverType.getList().size()));

                Log.v("nnbffrrr", receiverType.getList().get(0));
                // The list items are plain strings, and the Individual checks compare the selected
                // item with the exact text "Individual".
                ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.custom_spinner_item, receiverType.getList());
                spReceiverType.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                // On a network failure, the spinner keeps no adapter, and Submit then stops at the
                // null-selection check.
                Toast.makeText(getActivity(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * This forwards to the host only when onAttach found that the host implements
     * OnFragmentInteractionListener; otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is still allowed; mListener then stays
        // null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is dropped so the fragment no longer holds the detached host.
        mListener = null;
    }

    /**
     * Shows a one-item placeholder at once, then loads the states for countryId in the background
     * and replaces the adapter with the result.
     */
    private void findStates() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    ArrayList<StringWithTag> list = new ArrayList<>();
                    // The tag "0" goes with the placeholder. The submit check relies on position 0
                    // meaning that no real state was picked.
                    list.add(0, new StringWithTag("Select State", "0"));
                    ArrayAdapter<StringWithTag> stateAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item, list);

                    spState.setAdapter(stateAdapter);
                }

                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... params) {
                    try {
                        // Any exception is printed and turned into a null result.
                        return ModelAddRecipient.findAllStates(countryId, singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    try {
                        // A NullPointerException here, for example from a null context once the
                        // fragment has detached, is swallowed, and the spinner keeps the adapter
                        // it already had.
                        ArrayAdapter<StringWithTag> stateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, modelAddRecipient);
                        spState.setAdapter(stateAdapter);
                    } catch (NullPointerException e) {

                    }
                }
            }.execute();

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }
    }

    /**
     * Loads the nationality list in the background and attaches it to the autocomplete field, with
     * "Australia" filled in as the starting value.
     */
    private void findAllNationalities() {

        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... params) {
                    try {
                        return ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;

                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    Log.v("vvssss", new Gson().toJson(nationalities));
                    super.onPostExecute(nationalities);
                    try {
                        ArrayAdapter<StringWithTag> nationalityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, nationalities);

                        // With a threshold of 1, suggestions start after a single typed character.
                        // The click listener also opens the full list.
                        atreceivernatinality.setThreshold(1);
                        atreceivernatinality.setAdapter(nationalityAdapter);
                        // This default is what receivernatinality picks up when the OTP request
                        // starts, unless the user changes the text.
                        atreceivernatinality.setText("Australia");
                    } catch (NullPointerException e) {

                    }
                }
            }.execute();


        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }
    }

    /**
     * Looks up the bank and branch for the given BSB. The activity window ignores touches while
     * the request runs, so nothing else on the form can be changed until a result arrives.
     */
    private void findByIFSCCode(String IFSC) {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Every path through this task clears this flag again in onPostExecute.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... params) {
                    try {
                        // Both a BankDetailException and any other exception end in a null result,
                        // which onPostExecute reports as an incorrect code.
                        return ModelAddRecipient.findBySWIFTCode(params[0], singXUtilities.getCustCountry().toString());
                    } catch (BankDetailException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On failure the bank and branch names are cleared. Those cleared fields then
                    // fail the required-field checks on submit, even though Submit keeps the
                    // clickable state it had.
                    if (modelAddRecipient == null) {
                        toast = Toast.makeText(getActivity(), "Either your SWIFT Code or BSB Code is incorrect", Toast.LENGTH_LONG);
                        toast.show();
                        etBankName.setHint("");
                        etBranchName.setHint("");
                        etBankName.setText("");
                        etBranchName.setText("");

                    } else {
                        etBankName.setText(modelAddRecipient.get("bankName"));
                        etBranchName.setText(modelAddRecipient.get("branchName"));
                        // The ids are kept for the final add request. They are not shown on the
                        // form.
                        bankId = modelAddRecipient.get("bankId");
                        branchId = modelAddRecipient.get("branchId");

                        bankLayout.setVisibility(View.VISIBLE);
                        // This is the only place Submit becomes clickable, so a BSB lookup must
                        // succeed at least once before the form can be submitted.
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    }
                }
            }.execute(IFSC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the OTP dialog, starts the resend timer, and in the background asks the
     * server to send an OTP for the current form values. If the server refuses, the dialog is
     * closed again.
     */
    public void getOTPReceiver() {
        try {

            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The field text is read again here, so a value typed without picking from the
                    // dropdown is still sent.
                    receivernatinality = atreceivernatinality.getText().toString();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View dialogLayout = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    alertDialog.setView(dialogLayout);
                    et_otp = dialogLayout.findViewById(R.id.et_otp);
                    time_rem = dialogLayout.findViewById(R.id.time_field);
                    time_title = dialogLayout.findViewById(R.id.timertitle);
                    success_tv = dialogLayout.findViewById(R.id.success_text);
                    btCancel = dialogLayout.findViewById(R.id.btCancel);
                    btVerify = dialogLayout.findViewById(R.id.btVerify);
                    btResend = dialogLayout.findViewById(R.id.btResend);
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Verify sends the add request with whatever is typed in the OTP
                            // field. The field itself is not checked first.
                            OTP = et_otp.getText().toString();
                            // The state is sent as the tag of the selected StringWithTag, not as
                            // its displayed text. The BIC field's value goes into the branchCode
                            // parameter.
                            addRecipientAustralia(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), countryId, etPostal.getText().toString(), etBsb.getText().toString(), etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), receivernatinality, etCity.getText().toString(), etReceiverAddress.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(), et_otp.getText().toString());

                        }
                    });

                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The dialog is stored in a field, so the SMS handler, Cancel and
                    // onPostExecute all act on the same instance. Touches outside it do not
                    // dismiss it.
                    dialog = alertDialog.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // The timer starts as soon as the dialog shows. Until it finishes, Resend and
                    // Cancel are disabled on each tick.
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (false) {
                                dialog.dismiss();
                            }
                            // Resending repeats the full OTP request. resendotp shows the success
                            // text once the request succeeds.
                            resendotp();
                            countDown(btResend);
                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        // Unlike the add request, the OTP request sends the state's displayed text
                        // through toString.
                        return ModelAddRecipient.getOTPReceiverAus(
                                countryId,
                                etFirstName.getText().toString(),
                                etLastName.getText().toString(),
                                etAccNum.getText().toString(),
                                etCity.getText().toString(),
                                spState.getSelectedItem().toString(),
                                etBic.getText().toString(),
                                etPostal.getText().toString(),
                                etBsb.getText().toString(),
                                etBankName.getText().toString(),
                                etBranchName.getText().toString(),
                                spReceiverType.getSelectedItem().toString(),
                                receivernatinality,
                                singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    // A SocketException is printed and counted as failure, which closes the dialog
                    // in onPostExecute.
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // On failure the dialog is dismissed. No message is shown to the user.
                    if (!aBoolean) {
                        dialog.dismiss();
                        Log.i("failed", "failed");
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the same OTP request again with the current form values. The success text is shown
     * only when it succeeds.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        return ModelAddRecipient.getOTPReceiverAus(
                                countryId,
                                etFirstName.getText().toString(),
                                etLastName.getText().toString(),
                                etAccNum.getText().toString(),
                                etCity.getText().toString(),
                                spState.getSelectedItem().toString(),
                                etBic.getText().toString(),
                                etPostal.getText().toString(),
                                etBsb.getText().toString(),
                                etBankName.getText().toString(),
                                etBranchName.getText().toString(),
                                spReceiverType.getSelectedItem().toString(),
                                receivernatinality,
                                singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // This text stays visible until the timer's onFinish hides it again.
                    if (aBoolean) {
                        success_tv.setVisibility(View.VISIBLE);
                        success_tv.setText("Your OTP have been resend successfully");
                    }

                }
            }.execute();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a two-minute countdown that shows the time left and disables the given button, which
     * in practice is Resend, and Cancel. When the countdown ends, both are enabled again. The
     * parameter is named dialog, so inside the timer that name means this button, not the
     * AlertDialog field.
     */
    public void countDown(final Button dialog) {
        // Cancelling first means a resend restarts the full two minutes, instead of leaving two
        // timers fighting over the same views.
        if (isCountDownStarterd)
            countDownTimer.cancel();
        isCountDownStarterd = true;
        // 120000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes and seconds are split from the time left. For example, 95000 ms gives 1
                // and 35, shown as "(1:35)". Seconds are not zero-padded, so 65000 ms shows
                // "(1:5)".
                int mins = (int) (millisUntilFinished / (60 * 1000));
                int secs = (int) (millisUntilFinished % (60 * 1000) / 1000);
                try {

                    // getResources throws IllegalStateException once the fragment is detached. The
                    // catch lets a tick that arrives after that simply do nothing.
                    time_rem.setVisibility(View.VISIBLE);
                    dialog.setTextColor(getResources().getColor(R.color.secondary_text2));
                    dialog.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + mins + ":" + secs + ")");

                } catch (IllegalStateException illegalStateException) {

                }
            }

            // This re-enables Resend and Cancel and hides both the timer and the resend success
            // text. addRecipientAustralia also calls it directly after a failed add.
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    dialog.setTextColor(getResources().getColor(R.color.link_blue));
                    dialog.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException ex) {

                }
            }


        }.start();

    }

    /**
     * Sends the final add request with the OTP, while a non-cancellable progress dialog is shown.
     * The fifteen arguments are passed on by position as params[0] to params[14], in the order
     * listed in the comment on the AsyncTask line.
     */
    private void addRecipientAustralia(final String receiverName, final String AccNumber, final String receiverLastName, final String CountryCode, final String postalCode, final String bsb, final String branchCode, final String bankId, final String branchId, final String ReceivertypeId, final String nationality, String city, String streetAddr, String state, String OTP) {
        try {
            // The timer is stopped so its ticks cannot disable Cancel and Resend again while the
            // request runs. It is always created by getOTPReceiver before Verify or the SMS
            // handler can reach this point.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {        //receiver name, accnumber, receiver last name, country code, postal code, bsb, branch code, bank id, branch id, receiverTypeId, nationality code, city, streetaddr, state, otp
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... params) {
                    try {
                        // The customer's currency code is added as the sixteenth argument, after
                        // the fifteen passed in.
                        return ModelAddRecipient.addRecipientAustralia(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11], params[12], params[13], params[14], singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On success the hosting activity closes. On failure a toast is shown, Cancel
                    // and Resend are enabled again and the OTP dialog stays open, so Verify can be
                    // pressed again.
                    if (aBoolean) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // onFinish is called directly to restore the dialog's buttons. The timer
                        // was already cancelled above, so no further ticks follow.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName, AccNumber, receiverLastName, CountryCode, postalCode, bsb, branchCode, bankId, branchId, ReceivertypeId, nationality, city, streetAddr, state, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These are the default account-number length limits, used in validation until findAccLimit
     * replaces them. With the defaults, "12345678" and "123456789" pass, and "1234567" fails.
     */
    int accNoMin = 8, accNoMax = 9;

    /**
     * Asks for the bank list of countryId, which is passed as params[0]. The result list is used
     * only as a success signal: the limits themselves are read from
     * ModelAddRecipient.modelAccNoLength afterwards.
     */
    private void findAccLimit() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    try {
                        return ModelAddRecipient.getBankList(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if (stringWithTags != null) {
                        try {
                            // If either value is missing or not a number, the exception is
                            // swallowed. Any limit assigned before the failure stays, and the
                            // other keeps its current value. For example, "10" and "12" would give
                            // the message "Account number should be 10 to 12 digits".
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));
                        } catch (Exception e) {

                        }
                    }

                }
            }.execute(countryId);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the given text in a small popup below the anchor view. A close icon inside the popup
     * dismisses it, and any failure is only printed.
     */
    private void initiatePopup(View v, String ninDescription) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View popuView = layoutInflater.inflate(R.layout.popup, null);
            // The width is fixed at 500 pixels, and the height wraps the text. The last argument
            // makes the popup focusable.
            popupWindow = new PopupWindow(popuView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView popupText = popuView.findViewById(R.id.popuptext);
            popupText.setText(ninDescription);

            ImageView closePopup = popuView.findViewById(R.id.ivClosePopup);
            closePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A host activity that implements this receives onFragmentInteraction calls through
     * onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
