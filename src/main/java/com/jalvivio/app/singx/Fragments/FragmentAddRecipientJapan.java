/*
 * Shows a form for adding a transfer recipient and submits it after a one-time-password step. The
 * fields and validation rules depend on the customer currency code from SingXUtilities: "SGD",
 * "HKD" or "AUD". When the view is created, the receiver types, the nationality list and
 * account-length limits load in the background. A BIC/SWIFT lookup fills in bank and branch names
 * and ids, and only a successful lookup makes Submit clickable. Submit validates the inputs and
 * opens an OTP dialog through getOTPReceiver. Verify, or an SMS passed to the bound listener, then
 * sends the record through addRecipientJapan, directly for SGD/HKD and after verifyOtp for AUD,
 * while a shared two-minute countdown locks Resend and Cancel.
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
 * Keeps all form, dialog and lookup state in fields, because the click, focus, SMS and AsyncTask
 * callbacks declared below read and write the same values. Examples are the bank ids filled by a
 * lookup and later sent on submit, and the dialog and timer shared by getOTPReceiver, countDown
 * and addRecipientJapan.
 */
public class FragmentAddRecipientJapan extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * OTP input inside the dialog. It is null until getOTPReceiver builds the dialog and is
     * replaced each time a new dialog is built.
     */
    EditText et_otp;
    Toast toast;
    /**
     * Set from et_otp when Verify is tapped or an SMS arrives; the submit calls read et_otp again
     * rather than this field.
     */
    String OTP;
    /**
     * The one timer used by countDown; addRecipientJapan cancels it and may call its onFinish
     * directly to unlock the dialog buttons.
     */
    CountDownTimer countDownTimer;
    TextView time_rem, success_tv, time_title;
    /**
     * True from the moment countDown starts a timer until that timer's onFinish runs, so a second
     * countDown call cancels the running timer first.
     */
    Boolean isCountDownStarterd = false;
    /**
     * The OTP dialog created in getOTPReceiver; the SMS listener and several AsyncTasks dismiss or
     * test it, so they rely on getOTPReceiver having run first.
     */
    AlertDialog dialog;
    Button btCancel, btVerify, btResend;
    LinearLayout bankLayout;
    private String mParam1;
    private String mParam2;
    EditText etFirstName, etReceiverAddress, etAccNum, etBic, etBranchName, etBankName, etLastName;
    EditText etCity;
    TextView tvFirstName, tvNationality, tvCountryOfIncorporation;
    Spinner spReceiverType;
    Button btnSubmit, btnSearch;
    private Button btnClear;
    Button btnCancel;
    SingXUtilities singXUtilities;
    private String countryName;
    private String countryId;
    private InstantAutoComplete atnationality;
    private String nationality;
    private ImageView ivswiftcode, ivaccountno;
    private PopupWindow popupWindow;
    private EditText etBankNameaus;
    private EditText etBranchAddressaus;
    private TextView btnnationality;
    private LinearLayout linerparent;
    /**
     * Default account-number length bounds; findAccLimit replaces them when the server returns
     * both values as parseable integers.
     */
    int accNoMin = 8, accNoMax = 12;
    /**
     * Nationality entries whose toString labels fill the autocomplete adapter; the item-click
     * handler looks up the tag of the chosen label here.
     */
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();

    private LinearLayout trawbic;
    private LinearLayout bankLayoutaus;
    private TextView recvcity;
    private TextView tvrecvswiftno, tvrecnam, tvreclastname;
    /**
     * Bank and branch ids filled by findByIFSCCode and sent by the SGD/HKD submit path.
     */
    private String branchId, bankId;
    /**
     * Bank and branch ids filled by findbyUSSwifiCode and sent by the AUD path after verifyOtp.
     */
    private String branchIdaus, bankIdaus;
    private TextView tvrecvaccno, tvdisplayrecvaddress;
    private LinearLayout LinearLayoutrecvlastname;
    /**
     * Tag of the chosen nationality entry, set only for AUD and sent in place of the label on that
     * path.
     */
    private String nationalityid;
    private EditText etmiddleName;

    public FragmentAddRecipientJapan() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAddRecipientJapan.
     */
    public static FragmentAddRecipientJapan newInstance(String param1, String param2) {
        FragmentAddRecipientJapan fragment = new FragmentAddRecipientJapan();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null and are still passed on to the
        // lookups and the submit.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        // Built once here; every currency branch in the fragment calls getCustCountry on this
        // instance.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registers the SMS callback before the layout is inflated, so an OTP arriving while the
        // dialog is open can fill the field and submit without a tap on Verify.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // Reads the dialog field, which only getOTPReceiver assigns, and acts only while
                // that dialog is on screen.
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP=messageText;
                    // Follows the same currency routing as the Verify button: SGD/HKD submit at
                    // once with the SMS text as OTP.
                    if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                        addRecipientJapan(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), etReceiverAddress.getText().toString(), nationality, etCity.getText().toString(), et_otp.getText().toString());

                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        // AUD first checks the code with verifyOtp, which submits only if the
                        // server accepts it.
                        verifyOtp();

                    }


                }
            }
        });

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_recipient_japan, container, false);
    }

    @Override
    public void onDestroyView() {
        // Replaces the listener bound in onCreateView with null, pairing the two lifecycle calls
        // so no SMS reaches views that no longer exist.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up every view first, then wires listeners, then starts the background loads. At
        // the end it disables Submit, which must happen after its listener is set.
        super.onViewCreated(view, savedInstanceState);

        linerparent = view.findViewById(R.id.linerparent);
        btnnationality = view.findViewById(R.id.btnnationality);
        atnationality = view.findViewById(R.id.atnationality);

        tvNationality = (TextView) view.findViewById(R.id.tvNationality);
        tvFirstName = (TextView) view.findViewById(R.id.tvFirstName);
        tvCountryOfIncorporation = (TextView) view.findViewById(R.id.tvCountryOfIncorporation);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etReceiverAddress = (EditText) view.findViewById(R.id.etReceiverAddress);
        etAccNum = (EditText) view.findViewById(R.id.etAccNum);

        etLastName = (EditText) view.findViewById(R.id.etLastName);
        etCity = (EditText) view.findViewById(R.id.etCity);
        etBankName = (EditText) view.findViewById(R.id.etBankName);
        etBranchName = (EditText) view.findViewById(R.id.etBranchName);
        btnSearch = (Button) view.findViewById(R.id.btnGetDetails);
        bankLayout = (LinearLayout) view.findViewById(R.id.bankLayout);
        bankLayoutaus = (LinearLayout) view.findViewById(R.id.bankLayoutaus);
        etBankNameaus = (EditText) view.findViewById(R.id.etBankNameaus);
        etBranchAddressaus = (EditText) view.findViewById(R.id.etBranchAddressaus);
        tvrecnam = view.findViewById(R.id.tvrecname);
        tvreclastname = view.findViewById(R.id.tvreclastname);
        tvdisplayrecvaddress = view.findViewById(R.id.tvdisplayrecvaddress);
        etBic = (EditText) view.findViewById(R.id.etBic);
        tvrecvswiftno = view.findViewById(R.id.tvrecvswiftno);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);
        LinearLayoutrecvlastname = view.findViewById(R.id.LinearLayoutrecvlastname);
        // A tap on the background container hides the nationality search field, which acts as a
        // dropdown opened from btnnationality.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.setVisibility(View.GONE);
            }
        });

        // Tapping the search field opens the suggestion list even before anything is typed;
        // btnnationality triggers this through performClick.
        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.showDropDown();

            }
        });

        // Maps the chosen label back to its StringWithTag entry by comparing the field text with
        // each label, ignoring case.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If no label matches, index 0 is used; if several labels match, the loop keeps
                // the last one found.
                int positiont = 0;
                for (StringWithTag stringWithTag : stringwithtagsnationality) {
                    if (stringWithTag.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        positiont = stringwithtagsnationality.indexOf(stringWithTag);
                    }
                }

                // For AUD the entry's tag is stored as nationalityid, which verifyOtp sends
                // instead of the label.
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    nationalityid = stringwithtagsnationality.get(positiont).getTag().toString();
                }
                // The label itself is what the SGD/HKD submit sends as the nationality.
                nationality = stringwithtagsnationality.get(positiont).toString();
                atnationality.setVisibility(View.GONE);
                // Copying the label onto btnnationality replaces its placeholder text, and
                // Submit's b1 check reads exactly that text to decide that a choice was made.
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality", nationality);
                // Clears the search text so the next opening starts with an empty filter.
                atnationality.setText("");
            }
        });
        // Keeps the search field visible only while it has focus; losing focus hides it the same
        // way a background tap does.
        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atnationality.setVisibility(View.VISIBLE);
                } else {
                    atnationality.setVisibility(View.GONE);
                }
            }
        });

        // Toggles the search field. Opening it clears any error on the button, sets the hint by
        // receiver type, shows the field, opens the list and gives it focus so the focus listener
        // keeps it visible.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnnationality.setError(null);
                if (atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);
                } else {
                    // String.valueOf turns a null selection, before the receiver types have
                    // loaded, into "null", which takes the "Search Country" branch.
                    if (String.valueOf(spReceiverType.getSelectedItem()).equals("Individual")) {
                        atnationality.setHint("Search Nationality");
                    } else {
                        atnationality.setHint("Search Country");
                    }
                    atnationality.setVisibility(View.VISIBLE);
                    atnationality.performClick();
                    atnationality.requestFocus();
                }
            }
        });

        spReceiverType = (Spinner) view.findViewById(R.id.spReceiverType);
        // The spinner is empty until this request returns, so getSelectedItem is null until then;
        // the submit checks test for that.
        getReceiverType();

        ivswiftcode = view.findViewById(R.id.ivswiftcode);
        ivaccountno = view.findViewById(R.id.ivaccountnumber);
        // The two info icons open popups of different widths with fixed help texts.
        ivaccountno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupacc(v, "Please enter numeric only.");
            }
        });

        ivswiftcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, "SWIFT/BIC: A SWIFT code, also known as BIC code, consists of 8-11 alphanumeric characters. Please remove all hyphens, spaces or special characters when entering this number. If you are unsure of this number, please check with your local bank branch before entering the number.");
            }
        });


        // Switches the form between a person and a company: labels, hints, the last-name row and
        // the nationality or country prompt. Currencies other than SGD, HKD and AUD leave the form
        // as it was.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {

                    // The spinner items are the plain strings from getReceiverType, so any value
                    // other than "Individual" is treated as a company.
                    if (parent.getSelectedItem().equals("Individual")) {

                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver First Name");
                        etFirstName.setHint("Receiver First Name");
                        LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                        // These placeholder texts are also the values Submit compares against to
                        // see that no nationality or country has been chosen yet.
                        btnnationality.setText("Select Receiver Nationality");
                        atnationality.setHint("Search Nationality");
                    } else {
                        // Hiding the last-name row makes Submit skip the last-name checks (b3
                        // becomes true). Clearing the field means an empty last name is sent for a
                        // company.
                        tvNationality.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                        etLastName.setText("");
                        tvFirstName.setText("Company Name");
                        etFirstName.setHint("Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Country of Corporation");
                        atnationality.setHint("Search Country");
                    }

                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    if (parent.getSelectedItem().equals("Individual")) {

                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver First Name");
                        etFirstName.setHint("Receiver First Name");
                        LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Receiver Nationality");
                        atnationality.setHint("Search Nationality");
                    } else {
                        tvNationality.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                        etLastName.setText("");
                        tvFirstName.setText("Company Name");
                        etFirstName.setHint("Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Country of Corporation");
                        atnationality.setHint("Search Country");

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Looks up bank details from the BIC/SWIFT field. SGD/HKD use findByIFSCCode with the
        // currency and AUD uses findbyUSSwifiCode with countryId; other currencies do nothing.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {

                    // An empty code shows a toast and skips the request, so the bank fields and
                    // ids stay as they were.
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        Toast.makeText(getActivity(), "Enter SWIFT Code", Toast.LENGTH_LONG).show();
                    } else {
                        findByIFSCCode(etBic.getText().toString());
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        Toast.makeText(getActivity(), "Enter SWIFT Code", Toast.LENGTH_LONG).show();
                    } else {
                        findbyUSSwifiCode(etBic.getText().toString(), countryId);
                    }
                }

            }
        });

        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        recvcity = view.findViewById(R.id.recvcity);

        trawbic = view.findViewById(R.id.trawbic);
        etmiddleName = view.findViewById(R.id.etmiddleName);
        // Cancel closes the whole host activity, not just this fragment.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Both loads start in parallel with the receiver-type request; none of them waits for the
        // others.
        findAllNationalitiesforautocomplete();
        findAccLimit();
        // On focus loss, checks for 1 to 50 digits. The same focus change then toggles the
        // floating label above the field.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 1, 50)) {
                        etAccNum.setError("Account number should be 1 to 50 digits");
                    }
                }
                // The label is hidden and the hint restored only when the field loses focus while
                // empty. While focused, or when it holds text, the label shows and the hint is
                // blanked, so the two never appear together.
                if (!hasFocus && etAccNum.getText().toString().isEmpty()) {
                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                } else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });
        // The checks run in order and each failing one overwrites the previous error text. For
        // example, a 300-letter name with a digit ends up showing the length message.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        etFirstName.setError("Special characters not allowed");
                    }
                    if (etFirstName.getText().toString().length() > 255) {
                        etFirstName.setError("Name should be 1 to 255 letters");

                    }
                }
                // The restored hint here is "Receiver Name" even when the spinner has set "Company
                // Name".
                if (!hasFocus && etFirstName.getText().toString().isEmpty()) {
                    tvrecnam.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Name");
                } else {
                    tvrecnam.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });

        // Same pattern as the first name. These checks still run when the last-name row is hidden
        // for companies.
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
                    if (etLastName.getText().toString().length() > 255) {
                        etLastName.setError("Last name should be 1 to 255 letters");

                    }
                }
                if (!hasFocus && etLastName.getText().toString().isEmpty()) {
                    tvreclastname.setVisibility(View.GONE);
                    etLastName.setHint("Receiver Name");
                } else {
                    tvreclastname.setVisibility(View.VISIBLE);
                    etLastName.setHint("");
                }
            }
        });

        // City uses the same required, letters-only and 255-character checks as the names.
        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                        etCity.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etCity.getText().toString())) {
                        etCity.setError("Special characters not allowed");
                    }
                    if (etCity.getText().toString().length() > 255) {
                        etCity.setError("City should be 1 to 255 letters");

                    }
                }
                if (!hasFocus && etCity.getText().toString().isEmpty()) {
                    recvcity.setVisibility(View.GONE);
                    etCity.setHint("City");
                } else {
                    recvcity.setVisibility(View.VISIBLE);
                    etCity.setHint("");
                }
            }
        });
        // The 8 to 11 alphanumeric range matches the help text shown by the SWIFT info icon.
        etBic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        etBic.setError("BIC/SWIFT Required");
                    }
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                        etBic.setError("Invalid BIC/SWIFT");
                    }
                }
                if (!hasFocus && etBic.getText().toString().isEmpty()) {
                    tvrecvswiftno.setVisibility(View.GONE);
                    etBic.setHint("BIC/SWIFT");
                } else {
                    tvrecvswiftno.setVisibility(View.VISIBLE);
                    etBic.setHint("");
                }
            }
        });
        // The address uses checkSpecialChar rather than checkCharOnly, so its character rule
        // differs from the name and city rule.
        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");
                    }
                    if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Special characters not allowed");
                    }
                    if (etReceiverAddress.getText().toString().length() > 255) {
                        etReceiverAddress.setError("Address should be 1 to 255 letters");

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
        // Runs every field check so that all errors show at once, then combines the flags by
        // currency and receiver type. Only a passing combination starts the OTP step; otherwise a
        // toast lists nothing more than the mandatory-field message.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // b1 is the nationality or country choice, b2 the first name or company name plus
                // BIC, b3 the last name, and b4 the address.
                boolean b1, b2, b3, b4;
                // Still showing either placeholder means nothing was picked. setError("") marks
                // the button with the error icon and no message.
                if (btnnationality.getText().equals("Select Receiver Nationality") || btnnationality.getText().equals("Select Country of Corporation")) {
                    b1 = false;
                    btnnationality.setError("");
                } else {
                    b1 = true;
                }

                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    b2 = false;
                } else {
                    b2 = true;
                }

                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    b4 = false;
                } else {
                    b4 = true;
                }

                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    b2 = false;
                }

                if (etFirstName.getText().toString().length() > 255) {
                    etFirstName.setError("Name should be 1 to 255 letters");
                    b2 = false;
                }
                if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Special characters not allowed");
                    b4 = false;
                }
                if (etReceiverAddress.getText().toString().length() > 255) {
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    b4 = false;
                }
                // b3 starts true when the last-name row is hidden for companies, so the next two
                // checks run only for individuals.
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");
                        b3 = false;
                    } else {
                        b3 = true;
                    }

                } else {
                    b3 = true;
                }
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                        b3 = false;
                    }
                }
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (etLastName.getText().toString().length() > 255) {
                        etLastName.setError("Last name should be 1 to 255 letters");
                        b3 = false;
                    }
                }
                // an invalid BIC/SWIFT also fails the name check
                if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                    etBic.setError("BIC/SWIFT Required");
                    b2 = false;
                }
                if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                    etBic.setError("Invalid BIC/SWIFT");
                    b2 = false;
                }
                // c1 is the account number, c2 the city, c3 the SGD/HKD bank and branch names, and
                // c4 the AUD bank name and branch address.
                boolean c1, c2, c3, c4;
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 1, 50)) {
                    etAccNum.setError("Account number should be 1 to 50 digits");
                    c1 = false;
                } else {
                    c1 = true;
                }

                if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                    etCity.setError("Required Field");
                    c2 = false;
                } else {
                    c2 = true;
                }
                if (etCity.getText().toString().length() > 255) {
                    etCity.setError("City should be 1 to 255 letters");
                    c2 = false;
                }
                // c3 is true only if both bank name and branch name are non-empty; these fields
                // are filled by findByIFSCCode.
                if (!SingXUtilities.checkNotNull(etBankName.getText().toString())) {
                    etBankName.setError("Required Field");
                    c3 = false;
                } else {
                    c3 = true;
                }

                if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                    etBranchName.setError("Required Field");
                    c3 = false;
                }


                // c4 covers the AUD fields filled by findbyUSSwifiCode. It is computed for every
                // currency but only read in the AUD rule.
                if (!SingXUtilities.checkNotNull(etBankNameaus.getText().toString())) {
                    etBankNameaus.setError("Required Field");
                    c4 = false;
                } else {
                    c4 = true;
                }

                if (!SingXUtilities.checkNotNull(etBranchAddressaus.getText().toString())) {
                    etBranchAddressaus.setError("Required Field");
                    c4 = false;
                }

                boolean sgHkSubmitButtonEnabler;

                /*

                    Checking the validation logic for the mandatory fields

                 */
                if (!singXUtilities.getCustCountry().toString().equals("SGD") && !singXUtilities.getCustCountry().toString().equals("HKD")) {
                    sgHkSubmitButtonEnabler = false;
                } else if (spReceiverType.getSelectedItem() == null) {
                    sgHkSubmitButtonEnabler = false;
                } else if (!spReceiverType.getSelectedItem().toString().equals("Individual")) {
                    // For a company the rule leaves out b3, because the last-name row is hidden.
                    sgHkSubmitButtonEnabler = b2 && b4 && c1 && c3 && c2 && b1;

                    if (b2 == false || b4 == false || c1 == false || c3 == false || c2 == false || b1 == false
                            ) {
                        sgHkSubmitButtonEnabler = false;
                    }

                } else {
                    sgHkSubmitButtonEnabler = b2 && b4 && b3 && c1 && c3 && c2 && b1;
                    if (b2 == false || b4 == false || b3 == false || c1 == false || c3 == false || c2 == false || b1 == false
                            ) {
                        sgHkSubmitButtonEnabler = false;
                    }

                }

                // The AUD rule uses c4 instead of c3 and does not include b4. For example, an AUD
                // individual with an empty address but every other flag true still reaches
                // getOTPReceiver.
                boolean validAus = spReceiverType.getSelectedItem() != null && singXUtilities.getCustCountry().toString().equals("AUD") && b2 && c1 && b3 && c4 && c2 && b1;
                if (validAus || sgHkSubmitButtonEnabler) {

                    getOTPReceiver();

                } else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        // Reset empties only these eight text fields. The nationality choice, the receiver type,
        // the AUD bank fields, the stored ids and Submit's clickable state are left as they are.
        btnClear = (Button) view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etFirstName.setText("");
                etReceiverAddress.setText("");
                etAccNum.setText("");
                etCity.setText("");
                etBic.setText("");
                etLastName.setText("");
                etBankName.setText("");
                etBranchName.setText("");
            }
        });
        // setOnClickListener makes a view clickable, so this call has to come after the listener
        // above to leave Submit disabled until a bank lookup succeeds.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));

    }

    /**
     * Turns the currency code into a two-letter region and asks the server for receiver types. For
     * example, "AUD" sends "AU"; any other currency sends an empty string.
     */
    private void getReceiverType() {

        String custCountry;
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            custCountry = "SG";
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            custCountry = "AU";
        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            custCountry = "HK";
        } else {
            custCountry = "";
        }

        String yourConfig = custCountry;

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so the spinner can be updated in onResponse.
        Call<ReceiverType> call = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class).getReciverType(yourConfig);

        call.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType receiverType = response.body();
                // An empty or missing list returns early and leaves the spinner without items.
                if (receiverType == null || receiverType.getList() == null || receiverType.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(receiverType.getList().size()));
                Log.v("nnbffrrr", receiverType.getList().get(0));

                // The list entries become the spinner items. Their text is what the selection
                // listener and the submit checks compare with "Individual".
                ArrayAdapter<String> receiverAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, receiverType.getList());
                spReceiverType.setAdapter(receiverAdapter);

            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                // On failure the spinner stays empty and getSelectedItem returns null, which both
                // submit rules test for.
                Log.e("getReceiverType", "failed", t);
            }
        });
    }

    /**
     * Loads the nationality list for the current currency in the background and binds its labels
     * to the search field on the main thread.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> nationalities = null;
                    try {
                        // Any exception leaves the result null, which onPostExecute treats as
                        // nothing to show.
                        nationalities = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return nationalities;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    super.onPostExecute(nationalities);
                    Log.v("natinalitiesss", new Gson().toJson(nationalities));

                    // A null result leaves the adapter unset and stringwithtagsnationality empty,
                    // so the list stays empty.
                    if (nationalities != null) {
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        for (StringWithTag stringWithTag : nationalities) {


                            stringArrayList.add(stringWithTag.toString());
                        }

                        try {

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                    android.R.layout.simple_list_item_1, stringArrayList);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);
                            // The entries are stored only after the adapter is set, so the labels
                            // shown and the entries searched on click come from the same list.
                            stringwithtagsnationality = nationalities;
                        } catch (NullPointerException npe) {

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
     * AUD bank lookup. It blocks touches, shows "Loading..." in the AUD bank fields, queries by
     * code and countryId, then fills the names and ids or clears the fields.
     */
    private void findbyUSSwifiCode(String text, String s) {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE stops the window from taking touches until onPostExecute
                    // clears it, so the form cannot change while the lookup runs.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankNameaus.setHint("Loading...");
                    etBranchAddressaus.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    ModelAddRecipient modelAddRecipient = null;
                    try {
                        // strings[0] is the BIC text and strings[1] the countryId, in the order
                        // given to execute.
                        modelAddRecipient = ModelAddRecipient.findByUSSwiftCodeAus(strings[0], strings[1]);
                    } catch (BankDetailException bde) {
                        bde.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelAddRecipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A non-null result fills the visible AUD fields, stores the ids used by
                    // verifyOtp, shows the AUD bank section and enables Submit.
                    if (modelAddRecipient != null) {
                        etBankNameaus.setText(modelAddRecipient.get("bankName"));
                        etBranchAddressaus.setText(modelAddRecipient.get("address"));
                        bankIdaus = modelAddRecipient.get("bankId");
                        branchIdaus = modelAddRecipient.get("branchId");

                        bankLayoutaus.setVisibility(View.VISIBLE);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else {
                        toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                        toast.show();
                        etBankNameaus.setHint("");
                        etBranchAddressaus.setHint("");
                        etBankNameaus.setText("");
                        etBranchAddressaus.setText("");
                    }
                }
            }.execute(text, s);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a help popup 560 pixels wide under the SWIFT info icon. Each call stores the new popup
     * in the shared field that the close button dismisses.
     */
    private void initiatePopup(View v, String s) {
        try {
            // Initialize a new instance of LayoutInflater service
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.popup, null);

            // Initialize a new instance of popup window
            popupWindow = new PopupWindow(
                    customView,
                    560,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );

            // Anchors the popup under the tapped icon, 3 pixels lower, before its text is set.
            popupWindow.showAsDropDown(v, 0, 3);
            JustifyTextView tv = customView.findViewById(R.id.popuptext);
            tv.setText(s);
            ImageView ivClosePopup = (ImageView) customView.findViewById(R.id.ivClosePopup);

            // Set a click listener for the popup window close button
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss the popup window
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as initiatePopup, but 390 pixels wide, for the shorter account-number hint.
     */
    private void initiatePopupacc(View v, String s) {
        try {
            // Initialize a new instance of LayoutInflater service
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.popup, null);

            // Initialize a new instance of popup window
            popupWindow = new PopupWindow(
                    customView,
                    390,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );

            popupWindow.showAsDropDown(v, 0, 3);
            JustifyTextView tv = customView.findViewById(R.id.popuptext);
            tv.setText(s);
            ImageView ivClosePopup = (ImageView) customView.findViewById(R.id.ivClosePopup);

            // Set a click listener for the popup window close button
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss the popup window
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SGD/HKD bank lookup. It sends the BIC with the currency code instead of countryId and fills
     * bankId and branchId, which the direct submit path sends.
     */
    private void findByIFSCCode(String text) {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    ModelAddRecipient modelAddRecipient = null;
                    try {
                        modelAddRecipient = ModelAddRecipient.findByUSSwiftCode(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (BankDetailException bde) {
                        bde.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelAddRecipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    // Returns before touching the window when the fragment has no activity, since
                    // there is no window left to unblock.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (modelAddRecipient != null) {
                        etBankName.setText(modelAddRecipient.get("bankName"));
                        etBranchName.setText(modelAddRecipient.get("branchName"));
                        bankId = modelAddRecipient.get("bankId");
                        branchId = modelAddRecipient.get("branchId");

                        // Showing the bank section and enabling Submit happen only here, on a
                        // successful lookup.
                        bankLayout.setVisibility(View.VISIBLE);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else {

                        toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                        toast.show();

                        etBankName.setHint("");
                        etBranchName.setHint("");

                        etBankName.setText("");
                        etBranchName.setText("");
                    }
                }
            }.execute(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and shows the OTP dialog and starts the countdown on the main thread, then requests a
     * code in the background. If the request returns false, the dialog is dismissed.
     */
    public void getOTPReceiver() {
        Log.v("custcountry", singXUtilities.getCustCountry().toString());
        try {

            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Blocks touches on the activity window while the OTP request runs; the dialog
                    // has its own window.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    final View alertview = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    builder.setView(alertview);
                    et_otp = (EditText) alertview.findViewById((R.id.et_otp));
                    time_rem = (TextView) alertview.findViewById((R.id.time_field));
                    time_title = (TextView) alertview.findViewById((R.id.timertitle));
                    success_tv = (TextView) alertview.findViewById((R.id.success_text));
                    btCancel = (Button) alertview.findViewById(R.id.btCancel);
                    btVerify = (Button) alertview.findViewById(R.id.btVerify);
                    btResend = (Button) alertview.findViewById(R.id.btResend);


                    // Verify copies the typed code and routes by currency: SGD/HKD submit at once,
                    // and AUD checks the code first with verifyOtp.
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OTP=et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                                Log.v("sffffff", "in sgd");
                                addRecipientJapan(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), etReceiverAddress.getText().toString(), nationality, etCity.getText().toString(), et_otp.getText().toString());

                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                Log.v("inaaa", "aus");
                                verifyOtp();

                            }
                        }
                    });

                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    // The dialog is assigned and shown before countDown, because countDown's tick
                    // callback changes btCancel and the SMS listener tests dialog.isShowing.
                    dialog = builder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    countDown(btResend);

                    // Resend sends a new code through the currency's resend method and restarts
                    // the two-minute lock; countDown cancels the running timer first.
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (false) {
                                dialog.dismiss();
                            }
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                                resendotp();
                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                resendotpaus();
                            }
                            countDown(btResend);
                        }
                    });

                }

                @Override
                protected Boolean doInBackground(Void... strings) {
                    // A SocketException leaves the result false, which closes the dialog in
                    // onPostExecute.
                    Boolean aBoolean = false;
                    try {
                        aBoolean = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException se) {
                        se.printStackTrace();
                    }
                    return aBoolean;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On success the dialog stays open for the code; on failure it is closed and
                    // the user is back on the form.
                    if (aBoolean) {

                    } else {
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
     * Resend for AUD. It makes the same getOTP request as the first send and shows the success
     * text only when it succeeds.
     */
    private void resendotpaus() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }

                @Override
                protected Boolean doInBackground(Void... strings) {
                    Boolean aBoolean = false;
                    try {
                        aBoolean = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException se) {
                        se.printStackTrace();
                    }
                    return aBoolean;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The success text stays until the countdown's onFinish hides it again.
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
     * Checks the entered AUD code with the server. Only a positive answer closes the dialog and
     * submits; a negative answer leaves the dialog open and only logs.
     */
    private void verifyOtp() {
        Log.v("invvvvv", "ccccc");


        new AsyncTask<String, Void, Boolean>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();


                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


            }

            @Override
            protected Boolean doInBackground(String... strings) {
                Boolean aBoolean = false;
                try {
                    // strings[0] is the et_otp text read when execute was called on the main
                    // thread.
                    aBoolean = ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException se) {
                    se.printStackTrace();

                }
                return aBoolean;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (aBoolean) {
                    dialog.dismiss();
                    // The AUD path sends bankIdaus and branchIdaus from findbyUSSwifiCode and the
                    // nationality tag instead of the label.
                    addRecipientJapan(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), countryId, bankIdaus, etBic.getText().toString(), branchIdaus, spReceiverType.getSelectedItem().toString(), etReceiverAddress.getText().toString(), nationalityid, etCity.getText().toString(), et_otp.getText().toString());
                } else {
                    Log.i("failed", "failed");

                }


            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * SGD/HKD resend. It makes the same getOTP request as the first send and shows the success
     * text only when it succeeds.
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
                protected Boolean doInBackground(Void... strings) {
                    Boolean aBoolean = false;
                    try {
                        aBoolean = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException se) {
                        se.printStackTrace();
                    }
                    return aBoolean;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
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
     * Starts a two-minute timer that keeps Resend and Cancel locked and shows the time left. It
     * cancels any timer already running, so only one drives the dialog views.
     */
    public void countDown(final Button res) {
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;

        // 120000 ms in total with a tick every 1000 ms gives about 120 updates.
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are split into minutes and seconds. For example, 75400 ms
                // gives 75 s, so minutes 1 and seconds 15, shown as "(1:15)"; 65000 ms shows
                // "(1:5)".
                int minutes = (int) (millisUntilFinished / 1000) / 60;
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    res.setTextColor(getResources().getColor(R.color.secondary_text2));
                    res.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));

                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException e) {

                }
            }

            public void onFinish() {
                try {
                    // Clearing the flag first lets the next countDown call skip the cancel.
                    // onFinish then unlocks Resend and Cancel and hides the timer and the success
                    // text.
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    res.setTextColor(getResources().getColor(R.color.link_blue));
                    res.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException e) {

                }
            }

        }.start();
    }

    /**
     * Sends the recipient record. The twelve arguments go through execute and are read back by
     * position, so their order has to match the call in doInBackground.
     */
    private void addRecipientJapan(final String receiverName,
                                   final String accNumber,
                                   final String receiverLastName,
                                   final String countryId,
                                   final String bankId,
                                   final String swiftCode,
                                   final String branchId,
                                   final String receiverType,
                                   final String receiverAddress,
                                   final String nationalityCd,
                                   final String city,
                                   final String OTP) {
        try {
            // Stopping the timer keeps ticks from changing the dialog during processing. Resend
            // and Cancel stay locked until onFinish is called on failure.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A non-cancelable progress dialog covers the wait; both outcomes dismiss it.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    Boolean added = false;
                    try {
                        // strings[0] to strings[11] follow the execute order, from name to OTP,
                        // and the currency code is added as a thirteenth argument. For example,
                        // strings[4] is bankId on SGD/HKD and bankIdaus on AUD.
                        added = ModelAddRecipient.addRecipientJapan(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11], singXUtilities.getCustCountry().toString());
                    } catch (SocketException se) {
                        se.printStackTrace();
                    } catch (Exception e) {
                        // Exceptions other than SocketException also close the OTP dialog; both
                        // cases return false.
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                    return added;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On success the host activity finishes. On failure a toast is shown, Resend
                    // and Cancel are enabled again and the OTP dialog stays open.
                    if (aBoolean) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName, accNumber, receiverLastName, countryId, bankId, swiftCode, branchId, receiverType, receiverAddress, nationalityCd, city, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the bank list for countryId and, if a list comes back, copies the account-length
     * bounds that ModelAddRecipient stores in modelAccNoLength.
     */
    private void findAccLimit() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> banks = null;
                    try {
                        banks = ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return banks;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if (stringWithTags != null) {
                        try {
                            // Each value is parsed as an int. For example, "10" becomes 10, and a
                            // missing or non-numeric value leaves the current bounds, 8 and 12 by
                            // default.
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
     * Callback contract with a single method that passes a Uri to the host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
