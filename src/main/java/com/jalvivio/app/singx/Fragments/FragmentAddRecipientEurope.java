/*
 * Collects and submits a new transfer recipient identified by IBAN and BIC/SWIFT code, branching
 * on the customer currency string from singXUtilities.getCustCountry(): "SGD" and "HKD" share one
 * path and "AUD" takes another. When the view is created, background tasks load the nationality
 * list, the destination country list for spState, the account-number limits and the receiver
 * types, while the search button looks up the typed BIC and IBAN, fills the bank details, stores
 * the bank and branch ids and enables submit. Submit validates every field, then getOTPReceiver
 * requests a one-time code and opens a dialog with a two-minute resend countdown. The code, typed
 * or delivered through SmsReceiver, goes straight into addRecipientEurope for SGD and HKD, while
 * AUD first passes verifyOTP. The dialog, OTP field, timer and stored ids are fields shared across
 * these async callbacks, so submitting depends on a prior successful lookup and an open OTP
 * dialog.
 */
package com.jalvivio.app.singx.Fragments;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ReceiverType;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.InstantAutoComplete;
import com.jalvivio.app.singx.utils.RetrofitClientTransaction;

import java.net.SocketException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For any currency other than the three codes, receiver types are requested with an empty country
 * code, the search button does nothing and canSubmit stays false, so submit can only end in a
 * toast.
 */
public class FragmentAddRecipientEurope extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach only when the host implements OnFragmentInteractionListener and cleared in
     * onDetach, so onButtonPressed checks it for null before use.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The receiver type spinner swaps these two: tvNationality for "Individual",
     * tvCountryOfIncorporation for any other type.
     */
    TextView tvCountryOfIncorporation, tvNationality;
    TextView tvFirstName;
    private TextView btnnationality;
    private LinearLayout linerparent;
    /**
     * Search field shown over btnnationality; a picked entry is copied into the button text, then
     * the field is cleared and hidden again.
     */
    private InstantAutoComplete atnationality;
    Spinner spReceiverType, spState;
    Button btnSubmit;
    EditText etFirstName, etLastName, etIban, etCity, etBic, etBankName, etBranchName, etAccNum, etReceiverAddress;
    private Button btnClear;
    Button btnCancel;


    LinearLayout bankLayout;
    Toast toast;
    SingXUtilities singXUtilities;
    /**
     * Replaced by the loaded list only after the adapter is built from it, so an adapter position
     * and the index found by text match refer to the same entry.
     */
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();

    /**
     * Display text of the chosen nationality, sent by the SGD and HKD submit paths.
     */
    private String nationality;
    /**
     * Tag of the chosen nationality, set only while the currency is AUD and sent by verifyOTP; it
     * stays null until a nationality is picked.
     */
    private String nationalityid;

    /**
     * OTP dialog built in getOTPReceiver; it is null until the first valid submit, and the SMS
     * listener, Verify, verifyOTP and addRecipientEurope all work on the latest one.
     */
    AlertDialog dialog;
    Button btResend, btCancel, btVerify;
    EditText et_otp;
    TextView success_tv, time_title, time_rem;
    /**
     * Holds the last code read from the SMS or by Verify; the submit calls themselves read the
     * et_otp text.
     */
    String OTP;
    /**
     * Tells countDown whether countDownTimer is running and must be cancelled before a new one
     * replaces it; onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;
    CountDownTimer countDownTimer;
    private String countryName;
    /**
     * Country id from the arguments, used by findAccLimit; the country id sent on submit comes
     * from the spState tag instead.
     */
    private String countryId;
    /**
     * Filled by findByIFSCCode for SGD and HKD; the AUD path uses bankIdaus and branchIdaus
     * instead.
     */
    private String bankId;
    private String branchId;
    /**
     * Defaults, replaced by findAccLimit when both server values parse as integers.
     */
    int accNoMin = 6, accNoMax = 10;
    /**
     * Kept in a field so the popup's close icon can dismiss it; each info icon tap creates a new
     * window here.
     */
    private PopupWindow popupWindow;
    private ImageView ivibnnumber, ivswiftcode;

    public FragmentAddRecipientEurope() {
        // Required empty public constructor
    }
    /**
     * The first argument is stored as the country name and the second as the country id.
     */
    public static FragmentAddRecipientEurope newInstance(String param1, String param2) {
        FragmentAddRecipientEurope fragment = new FragmentAddRecipientEurope();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments countryName and countryId stay null, and findAccLimit later runs with
        // a null id.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        // Created before any view callback runs; every currency branch in this class reads
        // getCustCountry() from it.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());

    }

    private LinearLayout LinearLayoutrecvname;
    private EditText etMiddleName;
    private LinearLayout bankLayoutaus;
    private EditText etBankNameaus;
    Button btnSearch;
    private EditText etBranchAddressaus;
    private TextView tvrecfname;
    private TextView tvrecmname;
    private TextView tvrecvlname;
    private TextView tvdisplayrecvaddress;
    private TextView tvrecvaccno;
    private TextView tvrecvswift;
    private String bankIdaus;
    private String branchIdaus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered on each view creation and cleared in onDestroyView. A message is used only
        // while the OTP dialog is showing: it is written into et_otp and then submitted through
        // the same currency branches as the Verify button, so an SMS needs no tap.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                        // The spState item is cast to StringWithTag and its tag goes in as the
                        // country id; the BIC text fills the branch code position and the postal
                        // code is the fixed "0".
                        addRecipientEurope(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), ((StringWithTag)spState.getSelectedItem()).getTag().toString(), etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());
                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOTP();
                    }
                }
            }
        });
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_recipient_europe, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding here stops a late SMS from touching views and a dialog that belong to a
        // destroyed view.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnnationality = view.findViewById(R.id.btnnationality);
        linerparent = view.findViewById(R.id.linerparent);
        atnationality = view.findViewById(R.id.atnationality);
        tvNationality = view.findViewById(R.id.tvNationality);
        tvFirstName = view.findViewById(R.id.tvFirstName);
        tvCountryOfIncorporation = view.findViewById(R.id.tvCountryOfIncorporation);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        etFirstName = view.findViewById(R.id.etFirstName);
        tvrecmname = view.findViewById(R.id.tvrecmname);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        bankLayout = view.findViewById(R.id.bankLayout);
        etAccNum = view.findViewById(R.id.etAccNum);
        etLastName = view.findViewById(R.id.etLastName);
        etCity = view.findViewById(R.id.etCity);
        etBankName = view.findViewById(R.id.etBankName);
        etBranchName = view.findViewById(R.id.etBranchName);
        btnSearch = view.findViewById(R.id.btnGetDetails);
        //Australian
        bankLayoutaus = view.findViewById(R.id.bankLayoutaus);
        etBankNameaus = view.findViewById(R.id.etBankNameaus);
        etBranchAddressaus = view.findViewById(R.id.etBranchAddressaus);
        etBic = view.findViewById(R.id.etBic);
        etMiddleName = view.findViewById(R.id.etMiddleName);
        etIban = view.findViewById(R.id.etiban);
        spState = view.findViewById(R.id.spState);
        ivibnnumber = view.findViewById(R.id.ivibnnumber);
        ivswiftcode = view.findViewById(R.id.ivswiftcode);
        LinearLayoutrecvname = view.findViewById(R.id.LinearLayoutrecvname);
        tvrecfname = view.findViewById(R.id.tvrecfname);
        tvrecvlname = view.findViewById(R.id.tvrecvlname);
        tvdisplayrecvaddress = view.findViewById(R.id.tvdisplayrecvaddress);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);
        tvrecvswift = view.findViewById(R.id.tvrecvswift);

        // Tapping outside the search field closes it without changing the chosen nationality.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)

            {
                atnationality.setVisibility(View.GONE);
            }
        });

        atnationality.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Opens the full list on tap; with threshold 0 set by the loader this works even
                // when nothing is typed.
                atnationality.showDropDown();
            }


        });

        // Looks up the picked text in stringwithtagsnationality by case-insensitive comparison;
        // the last equal entry wins, and if none is equal sv stays 0 so the first entry is taken.
        // For a list ["A","B","C"] and a picked text of "b", sv ends as 1.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int sv = 0;

                for (StringWithTag s : stringwithtagsnationality) {
                    if (s.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        sv = stringwithtagsnationality.indexOf(s);
                    }
                }
                // Only AUD keeps the tag id; the other currencies keep just the display text set
                // below.
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    nationalityid =  stringwithtagsnationality.get(sv).getTag().toString();
                }

                nationality = stringwithtagsnationality.get(sv).toString();
                atnationality.setVisibility(View.GONE);
                // The submit check compares this button text with the placeholder strings, so
                // copying the pick here is what marks a nationality as chosen.
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));

                Log.v("natinality", nationality);
                // Clearing the text lets the next search start from the full list.
                atnationality.setText("");
            }
        });

        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field is shown only while it has focus, so leaving it by any means hides it.
                if (hasFocus) {
                    atnationality.setVisibility(View.VISIBLE);
                } else {
                    atnationality.setVisibility(View.GONE);
                }
            }
        });

        btnnationality.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
               // Clears the marker that submit sets on this button when no nationality is chosen.
               btnnationality.setError(null);


                if (atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);
                } else {

                    atnationality.setHint("Search Nationality");
                    atnationality.setVisibility(View.VISIBLE);
                    // performClick runs the click listener above, which opens the dropdown, and
                    // requestFocus keeps the field visible through the focus listener.
                    atnationality.performClick();
                    atnationality.requestFocus();

                }
            }
        });

        ivswiftcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String popuptext = "A SWIFT code, also known as BIC code, consists of 8-11 alphanumeric characters. Please remove all hyphens, spaces or special characters when entering this number. If you are unsure of this number, please check with your local bank branch before entering the number.";
                // Both info icons open the same popup layout and differ only in the text passed.
                initiatePopup(v, popuptext);
            }
        });

        ivibnnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String popuptext = "The IBAN consists of 34 alphanumeric characters, please remove all hyphens,spaces or special characters when entering this number.If you are unsure of this number, please check with your local branch before entering the number.";
                initiatePopup(v, popuptext);
            }
        });

        spReceiverType = view.findViewById(R.id.spReceiverType);
        // The spinner fills asynchronously; the selection listener below fires once an adapter is
        // set and again on every change.
        getReceiverType();
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the form between an individual and a company receiver; any type other
                // than "Individual" is treated as a company.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (parent.getSelectedItem().equals("Individual")) {
                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver Name");
                        etFirstName.setHint("First Name");
                        etLastName.setVisibility(View.VISIBLE);

                    } else {
                        tvNationality.setVisibility(View.GONE);
                        etLastName.setVisibility(View.GONE);
                        // Clearing the hidden last name keeps a value typed for an individual from
                        // being sent for a company, since every submit path reads etLastName even
                        // when it is hidden.
                        etLastName.setText("");
                        tvFirstName.setText("Company Name");
                        etFirstName.setHint("Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                    }


                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    if (parent.getSelectedItem().equals("Individual")) {
                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver Name");
                        etFirstName.setHint("First Name");
                        etLastName.setVisibility(View.VISIBLE);
                        // AUD also shows or hides LinearLayoutrecvname, which the SGD and HKD
                        // branch leaves untouched.
                        LinearLayoutrecvname.setVisibility(View.VISIBLE);
                    } else {
                        tvNationality.setVisibility(View.GONE);
                        etLastName.setVisibility(View.GONE);
                        etLastName.setText("");
                        tvFirstName.setText("Company Name");
                        etFirstName.setHint("Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                        LinearLayoutrecvname.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Clicked search button for looking up the bank by BIC/SWIFT code and IBAN
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lookups take the BIC text first and the IBAN text second; the SGD and HKD
                // call also hands the currency to the model, while AUD uses its own model call.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    findByIFSCCode(etBic.getText().toString(), etIban.getText().toString());

                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    findBYSwiftIBanCode(etBic.getText().toString(), etIban.getText().toString());
                }
            }
        });

        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the hosting activity, discarding everything entered.
                getActivity().finish();
            }
        });

        // These three loads start together and can finish in any order; each updates only its own
        // widget or fields.
        findAllNationalitiesforautocomplete();
        findStates();
        findAccLimit();

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }

                    // Runs after the required check and replaces its message when both fail, since
                    // setError keeps only the latest text.
                    if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(), 1, 32)) {
                        etFirstName.setError("Name should be 1 to 32 letters");
                    }
                }

                // The floating label shows while the field has focus or holds text; otherwise the
                // hint takes its place, so leaving an empty field hides tvrecfname and restores
                // the hint.
                if (!hasFocus && etFirstName.getText().toString().isEmpty()) {
                    tvrecfname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver First Name");
                } else {
                    tvrecfname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });

        etMiddleName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Middle name has only the label toggle, no validation, and is not among the
                // values passed to addRecipientEurope.
                if (!hasFocus && etMiddleName.getText().toString().isEmpty()) {
                    tvrecmname.setVisibility(View.GONE);
                    etMiddleName.setHint("Receiver Middle Name");
                } else {
                    tvrecmname.setVisibility(View.VISIBLE);
                    etMiddleName.setHint("");
                }
            }
        });

        etLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");
                    }
                    // Checked last, so a last name over 32 characters shows this message even if
                    // an earlier check also failed.
                    if (etLastName.getText().toString().length() > 32) {
                        etLastName.setError("Last name should contain only 32 characters.");
                    }
                }
                if (!hasFocus && etLastName.getText().toString().isEmpty()) {
                    tvrecvlname.setVisibility(View.GONE);
                    etLastName.setHint("Receiver Last Name");
                } else {
                    tvrecvlname.setVisibility(View.VISIBLE);
                    etLastName.setHint("");
                }
            }
        });

        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // City has no floating label, only the two checks.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                        etCity.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etCity.getText().toString())) {
                        etCity.setError("Special characters not allowed");
                    }
                }
            }
        });


        etBic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        etBic.setError("BIC/SWIFT Required");
                    }
                    // Bounds 8 to 11 are passed for the BIC, matching the length quoted in the
                    // SWIFT popup text.
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                        etBic.setError("Invalid BIC/SWIFT");
                    }

                    // This sits inside the focus-loss branch, so the label appears after leaving a
                    // filled field and hides after leaving an empty one, but does not change on
                    // gaining focus.
                    if (!hasFocus && etBic.getText().toString().isEmpty()) {
                        tvrecvswift.setVisibility(View.GONE);
                        etBic.setHint("BIC/SWIFT");
                    } else {
                        tvrecvswift.setVisibility(View.VISIBLE);
                        etBic.setHint("");
                    }
                }
            }
        });

        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");
                    }
                    // Address bounds are 1 to 128, the same as the submit check.
                    if (!SingXUtilities.checkSpecialCharWithSpace(etReceiverAddress.getText().toString(), 1, 128)) {
                        etReceiverAddress.setError("Address should be 1 to 128 letters");
                    }
                }

                if (!hasFocus && etReceiverAddress.getText().toString().isEmpty()) {
                    tvdisplayrecvaddress.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                } else {
                    tvdisplayrecvaddress.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }
            }
        });

        etIban.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etIban.getText().toString())) {
                        etIban.setError("Required Field");
                    }
                    // The focus check passes bounds 16 to 34; the submit check passes 15 to 34.
                    if (!SingXUtilities.checkAlphaNumeric(etIban.getText().toString(), 16, 34)) {
                        etIban.setError("Invalid IBAN");
                    }

                }

                if (!hasFocus && etIban.getText().toString().isEmpty()) {
                    tvrecvaccno.setVisibility(View.GONE);
                    etIban.setHint("IBAN");
                } else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etIban.setHint("");
                }
            }
        });

        // Every check runs without returning early, so each failing field gets its own error in
        // one tap; the group flags are combined per currency at the end.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean nameAndCodesValid = true;
                boolean addressValid = true;
                boolean lastNameValid = true;
                boolean cityValid = true;
                boolean bankNameValid = true;
                boolean branchNameValid = true;
                boolean toggleGrpNA = true;

                // Either placeholder text means no nationality or country was picked; setError("")
                // marks the button without a message.
                if (btnnationality.getText().equals("Select Receiver Nationality")||btnnationality.getText().equals("Select Country of Corporation")){
                    btnnationality.setError("");
                    toggleGrpNA = false;
                }

                // nameAndCodesValid covers first name, BIC and IBAN together, so a failure in any
                // of them blocks submit.
                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    nameAndCodesValid = false;
                }

                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    addressValid = false;
                }

                if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(), 1, 32)) {
                    etFirstName.setError("Name should be 1 to 32 letters");
                    nameAndCodesValid = false;
                }

                if (!SingXUtilities.checkSpecialCharWithSpace(etReceiverAddress.getText().toString(), 1, 128)) {
                    etReceiverAddress.setError("Address should be 1 to 128 letters");
                    addressValid = false;
                }

                // Last name rules apply only while etLastName is visible, so company receivers
                // skip them and keep lastNameValid true.
                if (etLastName.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");
                        lastNameValid = false;
                    }
                }

                if (etLastName.getVisibility() == View.VISIBLE) {
                    if (etLastName.getText().toString().length() > 32) {
                        etLastName.setError("Last name should have 32 characters.");
                        lastNameValid = false;
                    }
                }

                // Runs after the other last-name checks, so an empty last name ends with "Required
                // Field" whatever was set before.
                if (etLastName.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                        lastNameValid = false;
                    }
                }

                if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                    etBic.setError("BIC/SWIFT Required");
                    nameAndCodesValid = false;
                }
                // Runs after the required check, so when an empty BIC also fails the length check
                // the field shows "Invalid BIC/SWIFT".
                if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                    etBic.setError("Invalid BIC/SWIFT");
                    nameAndCodesValid = false;
                }
                if (!SingXUtilities.checkNotNull(etIban.getText().toString())) {
                    etIban.setError("IBAN Required");
                    nameAndCodesValid = false;
                }
                // Submit accepts IBANs of 15 to 34 alphanumeric characters.
                if (!SingXUtilities.checkAlphaNumeric(etIban.getText().toString(), 15, 34)) {
                    etIban.setError("Invalid IBAN");
                    nameAndCodesValid = false;
                }

                if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                    etCity.setError("Required Field");
                    cityValid = false;
                }
                // Bank and branch names are required only while their fields are visible.
                if (etBankName.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etBankName.getText().toString())) {
                        etBankName.setError("Required Field");
                        bankNameValid = false;
                    }
                }


                if (etBranchName.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                        etBranchName.setError("Required Field");
                        branchNameValid = false;
                    }
                }

                // Without a loaded receiver type there is nothing to submit, so the list is
                // requested again.
                if (spReceiverType.getSelectedItem() == null) {
                    getReceiverType();
                    // Returning here leaves every error set above on screen while the types
                    // reload.
                    Toast.makeText(getContext(), "Receiver types are not loaded yet. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Starts false, so a currency outside the three codes never reaches
                // getOTPReceiver.
                boolean canSubmit = false;
                if ((singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD"))) {
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        // For a company receiver the hidden last name is left out of the check.
                        canSubmit = nameAndCodesValid && addressValid && cityValid && lastNameValid && bankNameValid && branchNameValid && toggleGrpNA;
                    } else {
                        canSubmit = nameAndCodesValid && addressValid && cityValid && bankNameValid && branchNameValid && toggleGrpNA;
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    // Bank and branch names are not checked for AUD
                    canSubmit = nameAndCodesValid && addressValid && cityValid && lastNameValid && toggleGrpNA;
                }

                if (canSubmit) {
                    // Only the OTP request starts here; the recipient is added later from the OTP
                    // dialog.
                    getOTPReceiver();
                } else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        // Reset empties only these text fields; nationality, spinners, middle name, stored bank
        // ids and an enabled submit button stay as they are.
        btnClear = (Button) view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etFirstName.setText("");
                etReceiverAddress.setText("");
                etIban.setText("");
                etCity.setText("");
                etBic.setText("");
                etLastName.setText("");
                etBankName.setText("");
                etBranchName.setText("");

            }
        });
        // Must come after setOnClickListener, which makes the view clickable again; submit stays
        // disabled until a bank lookup succeeds.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));

    }



    /**
     * Fetches the nationality list for the customer's currency off the main thread; any exception
     * yields null, which leaves the adapter and stringwithtagsnationality unchanged.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> strings = null;
                    try {
                        strings = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return strings;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> list) {
                    super.onPostExecute(list);
                    Log.v("natinalitiesss", new Gson().toJson(list));
                    // The adapter gets plain strings while stringwithtagsnationality keeps the
                    // tagged items in the same order, so positions match.
                    ArrayList nationalities = new ArrayList<String>();

                    if (list != null) {
                        for(StringWithTag s: list){
                            nationalities.add(s.toString());
                        }
                        // getActivity() returns null once the fragment is detached; the
                        // NullPointerException catch skips the update in that case.
                        try {
                            ArrayAdapter adapter = new ArrayAdapter<>(
                                    getActivity(), android.R.layout.simple_list_item_1, nationalities);
                            // Threshold 0 lets the dropdown open with no typed text.
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);
                            stringwithtagsnationality = list;
                        }catch (NullPointerException e){
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }
    }

    /**
     * Maps the currency to a two-letter country code, with "" for any other currency, and loads
     * the receiver type names through Retrofit.
     */
    private void getReceiverType() {
        String countryCode;
       if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            countryCode = "SG";
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            countryCode = "AU";
        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            countryCode = "HK";
        } else {
            countryCode = "";
        }
        ApiInterfaceRegistration apiService =
                RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);
        Call<ReceiverType> call = apiService.getReciverType(countryCode);
        // Retrofit on Android delivers these callbacks on the main thread, so the spinner can be
        // updated directly.
        call.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {

                ReceiverType pojo = response.body();
                // A null body or an empty list leaves the spinner without an adapter, as does a
                // network failure; submit then requests the list again.
                if (pojo == null || pojo.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(pojo.getList().size()));
                Log.v("nnbffrrr", pojo.getList().get(0));
                // Spinner items are the plain strings from the response, compared with
                // "Individual" elsewhere.
                ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, pojo.getList());
                spReceiverType.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
            }
        });

    }

    /**
     * Called with the BIC text first and the IBAN text second. On success this fills the
     * Australian bank fields, stores bankIdaus/branchIdaus for the submit in verifyOTP, and enables
     * submit. Any exception in the model call ends as a null result, which shows the invalid-code
     * toast.
     */
    private void findBYSwiftIBanCode(final String SWIFTCode, final String IBAN){
        try {
            // onPreExecute and onPostExecute run on the main thread and doInBackground on a
            // worker, so the lookup itself never touches views.
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Block touches while the lookup runs
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Hints show progress; success replaces them with text and the failure branch
                    // clears them.
                    etBankNameaus.setHint("Loading...");
                    etBranchAddressaus.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    ModelAddRecipient modelAddRecipient = null;
                    try {
                        // The first argument is the BIC and the second the IBAN, in the order
                        // passed to execute.
                        modelAddRecipient = ModelAddRecipient.findByIbanSwiftCodeAus(strings[0], strings[1]);
                    } catch (BankDetailException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelAddRecipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient model) {
                    super.onPostExecute(model);
                    // Remove flag
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String outMesssage;
                    // Touches are re-enabled just before this branch, so the window accepts input
                    // again whatever the result.
                    if (model != null) {
                        //Success
                        etBankNameaus.setText(model.get("bankName"));
                        etBranchAddressaus.setText(model.get("address"));
                        // These ids are what verifyOTP sends on the AUD submit.
                        bankIdaus = model.get("bankId");
                        branchIdaus = model.get("branchId");
                        bankLayoutaus.setVisibility(View.VISIBLE);
                        // Enabling here is how submit becomes usable on the AUD path.
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else {
                        outMesssage = "Invalid IBAN or BIC/SWIFT code";
                        toast = Toast.makeText(getActivity(), outMesssage, Toast.LENGTH_LONG);
                        toast.show();
                        // A failed lookup empties the bank fields but leaves the stored ids and
                        // the submit state from any earlier success.
                        etBankNameaus.setHint("");
                        etBranchAddressaus.setHint("");
                        etBankNameaus.setText("");
                        etBranchAddressaus.setText("");
                    }
                }
            }.execute(SWIFTCode, IBAN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows text in a popup anchored 3 pixels below the tapped icon with no horizontal shift. The
     * window is 680 pixels wide and wraps its height; the true flag makes it focusable. Any
     * exception while inflating or showing is only printed.
     */
    private void initiatePopup(View v, String popuptext) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup,
                    null);
            popupWindow = new PopupWindow(
                    layout, 680, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Dropdown down to anchor.
            popupWindow.showAsDropDown(v, 0, 3);
            // Setting the text
            JustifyTextView tv = layout.findViewById(R.id.popuptext);
            tv.setText(popuptext);

            ImageView btn = layout.findViewById(R.id.ivClosePopup);
            btn.setOnClickListener(new View.OnClickListener() {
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
     * Forwards to the host listener when one is attached; nothing happens otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Loads the destination country list into spState; its items are StringWithTag, and the tag of
     * the selected one becomes the country id sent by every submit path.
     */
    private void findStates() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> arrayList = null;
                    try {
                        arrayList = ModelAddRecipient.findAllEuropean(singXUtilities.getCustCountry().toString());
                        Log.e("European", arrayList.toString() + "," + arrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return arrayList;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    super.onPostExecute(stringWithTags);
                    try {
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, stringWithTags);
                        spState.setAdapter(arrayAdapter);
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
     * SGD and HKD lookup, following the same flow as findBYSwiftIBanCode but handing the currency
     * to the model and showing a branch name instead of an address; success stores bankId and
     * branchId for the SGD and HKD submit.
     */
    private void findByIFSCCode(final String IFSC, final String IBAN){

        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Block touches while the lookup runs
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Hints show progress until the result replaces or clears them.
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    ModelAddRecipient modelAddRecipient = null;
                    try {
                        modelAddRecipient = ModelAddRecipient.findByIBANSWIFTCode(strings[0], strings[1], singXUtilities.getCustCountry().toString());
                    } catch (BankDetailException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelAddRecipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient model) {
                    super.onPostExecute(model);
                    // Remove flag
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String outMesssage;
                    if (model != null) {
                        //Success
                        etBankName.setText(model.get("bankName"));
                        etBranchName.setText(model.get("branchName"));
                        // These ids are sent by the Verify button and SMS paths for SGD and HKD.
                        bankId = model.get("bankId");
                        branchId = model.get("branchId");
                        bankLayout.setVisibility(View.VISIBLE);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else {
                        outMesssage = "Invalid IBAN or BIC/SWIFT code";
                        toast = Toast.makeText(getActivity(), outMesssage, Toast.LENGTH_LONG);
                        toast.show();
                        // As on the AUD path, failure clears the fields but keeps ids and submit
                        // state from an earlier success.
                        etBankName.setHint("");
                        etBranchName.setHint("");
                        etBankName.setText("");
                        etBranchName.setText("");
                    }
                }
            }.execute(IFSC, IBAN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an OTP for the customer's currency and builds the OTP dialog in onPreExecute, so
     * the dialog opens and its countdown starts before the request returns. If the request reports
     * failure, including a caught SocketException, the dialog is dismissed. Touches stay blocked
     * until the request finishes.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Block touches while the OTP is requested
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder dialogueBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View view = View.inflate(getActivity().getApplicationContext(),
                            R.layout.custom_otp_alert_dialogue, null);
                    dialogueBuilder.setView(view);

                    // Dialog views go into fields because the countdown, the SMS listener,
                    // resendotp and addRecipientEurope reach them later.
                    et_otp = view.findViewById(R.id.et_otp);
                    time_rem = view.findViewById(R.id.time_field);
                    time_title = view.findViewById(R.id.timertitle);
                    success_tv = view.findViewById(R.id.success_text);
                    btCancel = view.findViewById(R.id.btCancel);
                    btVerify = view.findViewById(R.id.btVerify);
                    btResend = view.findViewById(R.id.btResend);

                    // Verify reads the typed code and branches like the SMS listener: SGD and HKD
                    // submit the recipient directly with the code, AUD verifies it first.
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OTP = et_otp.getText().toString();

                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                                 addRecipientEurope(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(),((StringWithTag)spState.getSelectedItem()).getTag().toString(), etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());
                           } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                    verifyOTP();
                            }
                        }
                    });


                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel is clickable only after the countdown finishes or a submit
                            // fails, since the timer disables it on every tick.
                            dialog.dismiss();
                        }
                    });

                    // setCanceledOnTouchOutside(false) keeps taps outside from closing the dialog.
                    dialog = dialogueBuilder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // Resend and Cancel stay disabled for the first two minutes.
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (false) {
                                dialog.dismiss();
                            } else {
                                // The restarted countdown doesn't wait for resendotp, which shows
                                // the success text once the OTP is sent.
                                resendotp();
                                countDown(btResend);
                            }
                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    // Only SocketException is caught and false is the default, so a failed request
                    // reads as no OTP sent.
                    Boolean getOTP = false;
                    try {
                        String countryCode = singXUtilities.getCustCountry().toString();
                        getOTP = ModelInitiateTransaction.getOTP(countryCode);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return getOTP;
                }


                @Override
                protected void onPostExecute(Boolean getOTP) {
                    super.onPostExecute(getOTP);
                    // Remove flag
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On failure the dialog closes with only a log entry and no message to the
                    // user.
                    if (!getOTP) {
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
     * AUD only: sends the typed code for verification with touches blocked. When it passes, the
     * dialog is dismissed and the recipient is added with the AUD bank ids and nationalityid; when
     * it fails, the dialog stays open with only a log entry.
     */
    private void verifyOTP() {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Block touches while the OTP is verified
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                Boolean getOTP = false;
                try {
                    // strings[0] is the et_otp text passed to execute.
                    getOTP = ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return getOTP;
            }
            @Override
            protected void onPostExecute(Boolean getOTP) {
                super.onPostExecute(getOTP);
                // Remove flag
                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (getOTP) {
                    dialog.dismiss();
                    // Unlike the SGD and HKD calls, this passes bankIdaus, branchIdaus and
                    // nationalityid.
                    addRecipientEurope(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), ((StringWithTag)spState.getSelectedItem()).getTag().toString(), etBic.getText().toString(), bankIdaus, branchIdaus, spReceiverType.getSelectedItem().toString(), nationalityid, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());
                } else {
                    Log.i("failed", "failed");
                }
            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Requests a new OTP the same way getOTPReceiver does, without rebuilding the dialog; on
     * success it shows a message in the open dialog, which the countdown's onFinish hides again.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Block touches while the OTP is requested
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean getOTP = false;
                    try {
                        String countryCode = singXUtilities.getCustCountry().toString();
                        getOTP = ModelInitiateTransaction.getOTP(countryCode);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return getOTP;
                }

                @Override
                protected void onPostExecute(final Boolean getOTP) {
                    super.onPostExecute(getOTP);
                    // Touches are re-enabled whether the resend worked or not.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (getOTP) {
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
     * Runs a two-minute countdown on the OTP dialog. Each tick shows the time left and keeps
     * Resend and Cancel disabled; onFinish enables both and hides the resend message. The body
     * works on the btResend, btCancel, time_rem and success_tv fields of the latest dialog.
     */
    public void countDown(final Button dialog) {

        // Cancelling first keeps two timers from updating the same views, for example when Resend
        // is tapped.
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }

        isCountDownStarterd = true;
        // 2 * 60 * 1000 gives 120000 ms, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the time left into whole minutes and leftover seconds. 95000 ms is shown
                // as "(1:35)". Seconds are not zero-padded, so 65000 ms shows "(1:5)".
                final int minutes = (int) (millisUntilFinished / 60000);
                final int seconds = (int) ((millisUntilFinished % 60000) / 1000);

                try {
                    // Applied on every tick: while time remains, Resend is greyed and not
                    // clickable and Cancel is tinted and not clickable.
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    // Fragment.getResources() throws IllegalStateException once the fragment is no
                    // longer attached; the catch absorbs a tick that arrives after that.
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException e) {

                }
            }

            @Override
            public void onFinish() {
                try {
                    // Reset before the view updates, so the flag is cleared even if one of them
                    // throws.
                    isCountDownStarterd = false;

                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException e) {

                }
            }
        }.start();
    }

    /**
     * Sends the 14 values in positional order through execute and unpacks them by index, so the
     * parameter list, the execute arguments and the strings[] indices must stay in the same order.
     * The customer currency is added as a fifteenth argument, and a SocketException counts as
     * failure.
     */
    private void addRecipientEurope(final String receiverName, final String accNumber, final String receiverLastName, final String iban, final String countryId, final String branchCode, final String bankId, final String branchId, final String receiverType, final String nationalityCd, final String city, final String streetAddr, final String postalCode, final String OTP) {
        try {
            // Every caller runs from the OTP dialog, which countDown started, so the timer exists
            // here; stopping it keeps later ticks from disabling the buttons that a failure
            // re-enables below.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>(){
                ProgressDialog pd;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A non-cancellable progress dialog covers the request together with the touch
                    // block.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    boolean isAdded = false;
                    try {
                        // strings[12] is the postal code, "0" from every caller, and strings[13]
                        // is the OTP.
                        isAdded = ModelAddRecipient.addRecipientEurope(strings[0], strings[1],
                                strings[2], strings[3], strings[4], strings[5], strings[6],
                                strings[7], strings[8], strings[9], strings[10], strings[11],
                                strings[12], strings[13], singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return isAdded;
                }
                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Success closes the whole hosting activity. Failure shows a toast and enables
                    // Resend and Cancel again. For SGD and HKD the OTP dialog is still open at that
                    // point, while for AUD verifyOTP has already dismissed it.
                    if (result){
                        pd.dismiss();
                        dialog.dismiss();
                        getActivity().finish();
                    }else{
                        pd.dismiss();
                        // Calling onFinish directly runs its body once without a timer, enabling
                        // Resend and Cancel and hiding the resend message.
                        countDownTimer.onFinish();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();

                    }
                }
            }.execute(receiverName, accNumber, receiverLastName, iban, countryId, branchCode, bankId, branchId, receiverType, nationalityCd, city, streetAddr, postalCode, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads account-number length limits for countryId. The list from getBankList only signals
     * success; the limits come from the static ModelAddRecipient.modelAccNoLength map. For values
     * "8" and "12" the fields become 8 and 12; for "8" and a missing max, accNoMin becomes 8,
     * parseInt throws on the second value and accNoMax stays 10.
     */
    private void findAccLimit() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> arrayList = null;
                    try {
                        arrayList = ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return arrayList;
                }
                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if (stringWithTags != null) {
                        try {
                            // The map is read only after getBankList returned a non-null list; a
                            // null list leaves both defaults in place.
                            String minVal = ModelAddRecipient.modelAccNoLength.get("accNoMin");
                            String maxVal = ModelAddRecipient.modelAccNoLength.get("accNoMax");
                            accNoMin = Integer.parseInt(minVal);
                            accNoMax = Integer.parseInt(maxVal);
                        } catch (Exception e) {

                        }
                    }
                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
