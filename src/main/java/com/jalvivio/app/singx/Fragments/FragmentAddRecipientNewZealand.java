/*
 * Android fragment that collects a bank recipient's details (name, address, city, nationality or
 * country of incorporation, account number and BIC/SWIFT code), looks the bank up from the SWIFT
 * code, then confirms with an OTP and submits the recipient through
 * ModelAddRecipient.addRecipientNewZealand. The customer's currency from
 * SingXUtilities.getCustCountry() picks the path: SGD and HKD use findByIFSCCode and send the OTP
 * together with the add request, while AUD uses findbyUSSwifiCode and checks the OTP first in
 * verifyOtp. onViewCreated wires the listeners and starts the receiver-type, nationality and
 * account-limit loads. A successful SWIFT lookup enables Submit, Submit validates and opens the
 * OTP dialog through getOTPReceiver, and that dialog's Verify button or an incoming SMS drives the
 * final add call. The lookups store bank and branch ids in fields that the add call reads later,
 * and the bank lookup, OTP and add tasks block touches on the window while they run.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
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
 * Screen fragment whose arguments carry the destination country name and id; the rest of its
 * behaviour is chosen per call from the customer's currency, so the same instance serves the SGD,
 * HKD and AUD flows.
 */
public class FragmentAddRecipientNewZealand extends Fragment {
    /**
     * Bundle key for the country name; param2 below is the key for the country id, as onCreate
     * reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both values come from the arguments in onCreate; countryId is passed to the AUD SWIFT
     * lookup, to findAccLimit and as the country argument of the add call.
     */
    private String countryName;
    private String countryId;
    private LinearLayout LinearLayoutrecvmiddlename,LinearLayoutrecvlastname;
    private RelativeLayout RLReceivertype;
    /**
     * Bank and branch ids from the SGD/HKD lookup in findByIFSCCode; they stay null until that
     * lookup succeeds and are what the SGD/HKD add call sends.
     */
    private String bankId;
    private String branchId;
    private ImageView ivswiftcode;
    private ImageView ivaccountnumber;
    private EditText etBankNameaus, etBranchAddressaus;
    private EditText etMiddleName;
    private LinearLayout bankLayoutaus;
    /**
     * Ids from the AUD lookup in findbyUSSwifiCode, sent by verifyOtp in place of bankId and
     * branchId.
     */
    private String bankIdaus;
    private String branchIdaus;
    private OnFragmentInteractionListener mListener;
    private LinearLayout linerparent;
    private TextView recvcity;
    /**
     * Kept in a field so the close icon's listener can dismiss it; each call to initiatePopup
     * replaces it with a new window.
     */
    private PopupWindow popupWindow;
    private TextView tvreclastname;

    public FragmentAddRecipientNewZealand() {
        // Required empty public constructor
    }
    private InstantAutoComplete atnationality;
    private TextView btnnationality;
    private Button btnClear;
    /**
     * nationality is the display text of the chosen entry and goes to the SGD/HKD add call;
     * nationalityid is the entry's tag, filled only for AUD, and goes to the AUD add call instead.
     */
    private String nationality;
    private String nationalityid;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAddRecipientNewZealand.
     */
    public static FragmentAddRecipientNewZealand newInstance(String param1, String param2) {
        // Stores both strings in the argument bundle so they come back in onCreate after the
        // system recreates the fragment.
        FragmentAddRecipientNewZealand fragment = new FragmentAddRecipientNewZealand();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the country arguments and creates singXUtilities, which every later currency check
     * depends on, so it has to exist before onCreateView and onViewCreated run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    /**
     * True while countDownTimer is running; countDown reads it to cancel the running timer before
     * starting a new one, so two timers never drive the same labels.
     */
    Boolean isCountDownStarterd = false;
    /**
     * Account-number length limits, 8 to 12 until findAccLimit replaces them with server values.
     */
    int accNoMin = 8;
    int accNoMax = 12;
    /**
     * Entries behind the nationality dropdown; findAllNationalitiesforautocomplete swaps in the
     * loaded list, and onItemClick maps the chosen text back to an entry here to read its text and
     * tag.
     */
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();

    /**
     * Registers the SMS listener before inflating the layout so an OTP message arriving while the
     * OTP dialog is open fills the field and submits without the user pressing Verify.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String OTPtext) {
                // Acts only while the OTP dialog is on screen; it then does what the Verify button
                // does: SGD and HKD send the OTP straight into the add call, AUD verifies it
                // first.
                if (dialog.isShowing()) {
                    et_otp.setText(OTPtext);
                    OTP = OTPtext;
                    if (singXUtilities.getCustCountry().toString().equals("SGD")
                            || singXUtilities.getCustCountry().toString().equals("HKD")) {
                        addRecipientNewZealand(etFirstName.getText().toString(),etAccNum.getText().toString(),etLastName.getText().toString(),countryId,bankId,etBic.getText().toString(),branchId,spReceiverType.getSelectedItem().toString(),etReceiverAddress.getText().toString(),nationality,etCity.getText().toString(), et_otp.getText().toString());
                    }
                    else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOtp();
                    }
                }
            }
        });
        return inflater.inflate(R.layout.fragment_add_recipient_new_zealand, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the SMS listener so a message arriving after the view is gone does not touch
        // released views or start an add call.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    TextView tvFirstName;
    TextView tvCountryOfIncorporation;
    EditText etFirstName, etReceiverAddress, etAccNum, etLastName, etCity, etBankName, etBranchName, etBic;
    TextView tvNationality;
    Spinner spReceiverType;
    Button btnSubmit, btnCancel, btnSearch;
    LinearLayout bankLayout;
    SingXUtilities singXUtilities;
    Toast toast;
    AlertDialog dialog;
    private TextView tvrecvadd;
    private TextView tvrecvswiftno;
    private TextView tvrecvaccno;

    /**
     * Binds every view, attaches all field and button listeners, applies the AUD layout changes
     * and starts the three background loads; Submit ends disabled until a SWIFT lookup succeeds.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lookups below have to run before any listener is attached, because the listeners
        // read these fields directly.
        btnnationality = view.findViewById(R.id.btnnationality);
        linerparent = view.findViewById(R.id.linerparent);
        atnationality = view.findViewById(R.id.atnationality);
        tvNationality = view.findViewById(R.id.tvNationality);
        tvFirstName = view.findViewById(R.id.tvFirstName);
        tvCountryOfIncorporation = view.findViewById(R.id.tvCountryOfIncorporation);
        tvreclastname = view.findViewById(R.id.tvreclastname);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        recvcity = view.findViewById(R.id.recvcity);

        etFirstName = view.findViewById(R.id.etFirstName);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        etAccNum = view.findViewById(R.id.etAccNum);
        etLastName = view.findViewById(R.id.etLastName);
        etCity = view.findViewById(R.id.etCity);
        etBankName = view.findViewById(R.id.etBankName);
        etBranchName = view.findViewById(R.id.etBranchName);
        btnSearch = view.findViewById(R.id.btnGetDetails);
        bankLayout = view.findViewById(R.id.bankLayout);
        RLReceivertype = view.findViewById(R.id.RLReceivertype);
        etBic = view.findViewById(R.id.etBic);
        LinearLayoutrecvmiddlename = view.findViewById(R.id.LinearLayoutrecvmiddlename);
        spReceiverType = view.findViewById(R.id.spReceiverType);
        ivswiftcode = view.findViewById(R.id.ivswiftcode);
        ivaccountnumber = view.findViewById(R.id.ivaccountnumber);
        bankLayoutaus = view.findViewById(R.id.bankLayoutaus);
        etBankNameaus = view.findViewById(R.id.etBankNameaus);
        etBranchAddressaus = view.findViewById(R.id.etBranchAddressaus);
        etMiddleName = view.findViewById(R.id.etMiddleName);
        tvrecvadd = view.findViewById(R.id.tvrecvadd);
        tvrecvswiftno = view.findViewById(R.id.tvrecvswiftno);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);
        LinearLayoutrecvlastname = view.findViewById(R.id.LinearLayoutrecvlastname);


        // A tap on the background hides the nationality search box without changing the chosen
        // value.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {atnationality.setVisibility(View.GONE);}
        });
        // Receiver types load as soon as the view exists; Submit retries this call if the spinner
        // is still empty.
        getReceiverType();


       atnationality.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               atnationality.showDropDown();
           }
       });
       // Finds the entry whose text equals the box's current text, ignoring case; the last match
       // wins and with no match the index stays 0, so the first entry is used. Example: entries
       // [India, New Zealand] and text "new zealand" give index 1.
       atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               int nationalityindex = 0;
               for (StringWithTag swt : stringwithtagsnationality) {
                   if (swt.toString().equalsIgnoreCase
                           (atnationality.getText().toString())) {
                       nationalityindex = stringwithtagsnationality.indexOf(swt);
                   }
               }

               // Only the AUD add call sends the tag, so only that path reads it.
               if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                   nationalityid = stringwithtagsnationality.get(nationalityindex).getTag().toString();
               }
               nationality = stringwithtagsnationality.get(nationalityindex).toString();
               atnationality.setVisibility(View.GONE);
               // The chosen name replaces the placeholder on the button; Submit treats the
               // placeholder text as "nothing chosen", so this line is what lets the nationality
               // check pass.
               btnnationality.setText(atnationality.getText());
               btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
               Log.v("natinality",nationality);
               // Clears the search text so the next search starts from an empty box.
               atnationality.setText("");
           }
       });
       // Keeps the search box visible only while it holds focus.
       atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
           @Override
           public void onFocusChange(View v, boolean hasFocus) {
               if(hasFocus){atnationality.setVisibility(View.VISIBLE);}else { atnationality.setVisibility(View.GONE);}

           }
       });
        // Toggles the search box and clears the error that Submit puts on the button when no
        // nationality was chosen.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnnationality.setError(null);
                if(atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);
                }else{

                    atnationality.setHint("Search Nationality");
                    atnationality.setVisibility(View.VISIBLE);
                    atnationality.performClick();
                    atnationality.requestFocus();
                }
            }
        });
        // AUD hides the receiver-type row and the country-of-incorporation label and shows the
        // middle-name row; the spinner still exists and its selected item is still sent by the AUD
        // add call.
        if(singXUtilities.getCustCountry().toString().equals("AUD")) {
            RLReceivertype.setVisibility(View.GONE);
            LinearLayoutrecvmiddlename.setVisibility(View.VISIBLE);
            tvCountryOfIncorporation.setVisibility(View.GONE);
        }


            // Both info icons open a help popup anchored under the tapped icon.
            ivaccountnumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String popuptext = "Please enter numeric only.";
                    initiatePopup(v, popuptext);

                }
            });
            ivswiftcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String popuptext = "SWIFT/BIC: A SWIFT code, also known as BIC code, consists of 8-11 alphanumeric characters. Please remove all hyphens, spaces or special characters when entering this number. If you are unsure of this number, please check with your local bank branch before entering the number.";
                    initiatePopup(v, popuptext);

                }
            });

        // Switches the form between an individual and a company from the spinner's label: any
        // label other than "Individual" is treated as a company.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Items are the plain strings returned by the receiver-type request, so this
                // compares the item itself with "Individual".
                if(adapterView.getSelectedItem().equals("Individual")) {
                    tvNationality.setVisibility(View.VISIBLE);
                    tvCountryOfIncorporation.setVisibility(View.GONE);
                    tvFirstName.setText("Receiver First Name");
                    etFirstName.setHint("Receiver First Name");
                    LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                    btnnationality.setText("Select Receiver Nationality");
                    atnationality.setHint("Search Nationality");
                }
                else {
                    btnnationality.setText("Select Country of Corporation");
                    atnationality.setHint("Search Country");
                    tvNationality.setVisibility(View.GONE);
                    // Hiding the last-name row also turns off Submit's last-name checks, since
                    // those run only when this row is visible; the text is cleared so a stale
                    // value is not sent.
                    LinearLayoutrecvlastname.setVisibility(View.GONE);
                    etLastName.setText("");
                    tvFirstName.setText("Company Name");
                    etFirstName.setHint("Company Name");
                    tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs the SWIFT lookup for the customer's currency, SGD/HKD through findByIFSCCode and
        // AUD through findbyUSSwifiCode with the destination country id; other currencies do
        // nothing here.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        findByIFSCCode(etBic.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), "Enter SWIFT Code", Toast.LENGTH_LONG).show();
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD"))
                {
                    if (SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        findbyUSSwifiCode(etBic.getText().toString(),countryId);
                    } else {
                        Toast.makeText(getActivity(), "Enter SWIFT Code", Toast.LENGTH_LONG).show();
                    }}
            }

        });


        // Cancel closes the whole host activity, not just this fragment.
        btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // The nationality list and the account limits load in the background while the user fills
        // in the form.
        findAllNationalitiesforautocomplete();
        findAccLimit();
        // When focus leaves, the number must be 1 to 50 digits. The floating label shows while the
        // field has focus or holds text, and the hint shows only when it is empty and unfocused.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),1, 50)) {
                        etAccNum.setError("Account number should be 1 to 50 digits");
                    }
                }
                if(!hasFocus && etAccNum.getText().toString().isEmpty()){
                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                }else{
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });
        // The checks run in order and each failure overwrites the previous message, so the message
        // shown belongs to the last check that failed.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){

                    if(!SingXUtilities.checkNotNull(etFirstName.getText().toString())){
                        etFirstName.setError("Required Field");
                    }
                    if(!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        etFirstName.setError("Special characters not allowed");
                    }
                    if(!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(),1, 32)) {
                        etFirstName.setError("Name should be 1 to 32 letters");
                    }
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
                if(!hasFocus){
                    if(!SingXUtilities.checkNotNull(etLastName.getText().toString())){
                        etLastName.setError("Required Field");
                    }
                    if(!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");
                    }
                    if(!SingXUtilities.checkSpecialCharWithSpace(etLastName.getText().toString(),1, 32)) {
                        etLastName.setError("Last name should be 1 to 32 letters");
                    }
                }
                if(!hasFocus && etLastName.getText().toString().isEmpty()){
                    tvreclastname.setVisibility(View.GONE);
                    etLastName.setHint("Receiver Last Name");
                }else{
                    tvreclastname.setVisibility(View.VISIBLE);
                    etLastName.setHint("");
                }
            }
        });
        // Only an upper bound is checked here, 255 characters; an empty city is caught by the
        // checkNotNull call above.
        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(!SingXUtilities.checkNotNull(etCity.getText().toString())){
                        etCity.setError("Required Field");
                    }
                    if(!SingXUtilities.checkCharOnly(etCity.getText().toString())) {
                        etCity.setError("Special characters not allowed");
                    }
                    if(etCity.getText().toString().length() > 255) {
                        etCity.setError("City should be 1 to 255 letters");
                    }
                }
                if(!hasFocus && etCity.getText().toString().isEmpty()){
                    recvcity.setVisibility(View.GONE);
                    etCity.setHint("City");
                }else{
                    recvcity.setVisibility(View.VISIBLE);
                    etCity.setHint("");
                }
            }
        });
        // On leaving the field the code must be present and 8 to 11 alphanumeric characters,
        // matching the help text on the SWIFT icon.
        etBic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(!SingXUtilities.checkNotNull(etBic.getText().toString())){
                        etBic.setError("BIC/SWIFT Required");
                    }
                    if(!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(),8,11)) {
                        etBic.setError("Invalid BIC/SWIFT");
                    }
                }
                if(!hasFocus && etBic.getText().toString().isEmpty()){
                    tvrecvswiftno.setVisibility(View.GONE);
                    etBic.setHint("BIC/SWIFT");
                }else{
                    tvrecvswiftno.setVisibility(View.VISIBLE);
                    etBic.setHint("");
                }
            }
        });
        // Any edit to the code disables Submit, so after a change the user needs a new successful
        // lookup, which refreshes the stored bank and branch ids before the form can be sent.
        etBic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                btnSubmit.setClickable(false);
                btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));
            }
        });
        // The address uses checkSpecialChar, not the checkCharOnly used for names, and is capped
        // at 255 characters.
        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())){
                        etReceiverAddress.setError("Required Field");
                    }
                    if(!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Special characters not allowed");
                    }
                    if(etReceiverAddress.getText().toString().length() > 255) {
                        etReceiverAddress.setError("Address should be 1 to 255 letters");
                    }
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




        // Re-runs every field check, each setting its own error, groups the results into flags,
        // and opens the OTP flow only when the combination for the customer's currency is true.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null selection means the receiver types have not loaded; the fetch is retried
                // and the handler stops here because later lines read the selected item.
                if (spReceiverType.getSelectedItem() == null) {
                    getReceiverType();
                    Toast.makeText(getContext(), "Receiver types not loaded, please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                // One failing check turns off its group flag; for example an invalid first name
                // and an invalid BIC both clear nameOk, and either alone blocks the submit.
                boolean nationalityOk = true;
                // name flag also carries the BIC/SWIFT checks
                boolean nameOk = true;
                boolean addressOk = true;
                boolean lastNameOk = true;
                boolean accOk = true;
                // city flag also carries the bank and branch checks
                boolean cityOk = true;
                // The button still shows one of its placeholder texts, which means no nationality
                // or country was chosen; the empty error only marks the button.
                if (btnnationality.getText().equals("Select Receiver Nationality") || btnnationality.getText().equals("Select Country of Corporation")) {
                    nationalityOk = false;
                    btnnationality.setError("");
                }

                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    nameOk = false;
                }
                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    addressOk = false;
                }


                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    nameOk = false;
                }
                if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(), 1 , 32)) {
                    etFirstName.setError("Name should be 1 to 32 letters");
                    nameOk = false;
                }
                if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Special characters not allowed");
                    addressOk = false;
                }
                if(etReceiverAddress.getText().toString().length() > 255) {
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    addressOk = false;
                }
                // Last-name checks run only when the last-name row is shown, which the company
                // branch of the spinner listener turns off.
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");
                        lastNameOk = false;
                    }
                }
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                        lastNameOk = false;
                    }
                }
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkSpecialCharWithSpace(etLastName.getText().toString(), 1 , 32)) {
                        etLastName.setError("Last name should be 1 to 32 letters");
                        lastNameOk = false;
                    }}
                if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                    etBic.setError("BIC/SWIFT Required");
                    nameOk = false;
                }

                if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(),8,11)) {
                    etBic.setError("Invalid BIC/SWIFT");
                    nameOk = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 1, 50)) {
                    etAccNum.setError("Account number should be 1 to 50 digits");
                    accOk = false;
                }
                if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                    etCity.setError("Required Field");
                    cityOk = false;
                }
                if(etCity.getText().toString().length() > 255) {
                    etCity.setError("City should be 1 to 255 letters");
                    cityOk = false;
                }
                // Bank and branch fields are checked only when visible, so a field hidden by the
                // layout never blocks the submit.
                if (etBankName.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etBankName.getText().toString())) {
                        etBankName.setError("Required Field");
                        cityOk = false;
                    }
                }

                if (etBranchName.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                        etBranchName.setError("Required Field");
                        cityOk = false;
                    }
                }


                // SGD/HKD companies need name, address, account, city and nationality; individuals
                // also need the last name. AUD needs name, address, account, last name and
                // nationality. Any other currency leaves this false and shows the mandatory-fields
                // toast.
                boolean proceed = false;
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (!spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        proceed = nameOk && addressOk && accOk && cityOk && nationalityOk;
                    } else {
                        proceed = nameOk && addressOk && accOk && cityOk && lastNameOk && nationalityOk;
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    proceed = nameOk && addressOk && accOk && lastNameOk && nationalityOk;
                }




                if(proceed){
                    getOTPReceiver();
                }
                else {
                    toast = Toast.makeText(getContext(),R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
        // Reset clears only the text fields; the chosen nationality, spinner choice and stored
        // bank ids stay as they were.
        btnClear = view.findViewById(R.id.btnReset);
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
        // setOnClickListener above makes the button clickable, so Submit is disabled only after
        // that listener is set; a successful SWIFT lookup is what enables it again.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.button_bg_disabled));


    }

    /**
     * Maps the customer's currency to a channel code, SGD to SG, AUD to AU and HKD to HK, and any
     * other currency sends an empty string. The request runs through Retrofit's enqueue, and its
     * result fills the receiver-type spinner.
     */
    private void getReceiverType() {
        String chname = "";
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            chname = "SG";
        }
        else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            chname = "AU";
        }
        else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            chname = "HK";
        }
        ApiInterfaceRegistration apiInterfaceRegistration = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);
        Call<ReceiverType> call = apiInterfaceRegistration.getReciverType(chname);
        call.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType type = response.body();
                // A missing body or an empty list leaves the spinner as it is, and Submit's null
                // check then retries the load.
                if (type == null || type.getList() == null || type.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(type.getList().size()));
                // The non-empty check above guarantees an item at index 0.
                Log.v("nnbffrrr", type.getList().get(0));
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, type.getList());
                spReceiverType.setAdapter(spinnerArrayAdapter);
            }

            // A failed request is ignored; the empty spinner is caught later by the Submit
            // handler.
            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the nationality list for the customer's currency on a background thread, then builds
     * the dropdown from each entry's text; a null result leaves the old adapter and list
     * untouched.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... v) {
                    try {
                        return ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                @Override
                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    super.onPostExecute(nationalities);
                    Log.v("natinalitiesss",new Gson().toJson(nationalities));
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    if (nationalities != null){
                        for (StringWithTag swt : nationalities){
                            stringArrayList.add(swt.toString());

                        }
                        try {
                            // The tagged list is replaced only after the adapter is set, so the
                            // dropdown and stringwithtagsnationality stay in step; a
                            // NullPointerException here is swallowed, keeping the previous pair.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, stringArrayList);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);
                            stringwithtagsnationality = nationalities;
                        } catch (NullPointerException e) {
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
     * AUD bank lookup by SWIFT code and destination country. It blocks touches, shows "Loading..."
     * hints, and then either fills the AUD bank fields, stores bankIdaus and branchIdaus and
     * enables Submit, or clears them, disables Submit and shows a toast.
     */
    private void findbyUSSwifiCode (String ifsc, String countryId) {



        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE stops the window taking any touch until onPostExecute
                    // clears it; both outcome branches run after that clear.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankNameaus.setHint("Loading...");
                    etBranchAddressaus.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... param) {
                    try {
                        // Both exception types return null, which onPostExecute handles as an
                        // invalid code.
                        return ModelAddRecipient.findByUSSwiftCodeAus(param[0],param[1]);
                    } catch (BankDetailException e) {
                        e.printStackTrace();
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (modelAddRecipient != null) {
                        etBankNameaus.setText(modelAddRecipient.get("bankName"));
                        etBranchAddressaus.setText(modelAddRecipient.get("address"));
                        bankIdaus = modelAddRecipient.get("bankId");
                        branchIdaus = modelAddRecipient.get("branchId");
                        swificodeaus = modelAddRecipient.get("receiverSwiftcode");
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
                        btnSubmit.setClickable(false);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));
                    }

                }
            }.execute(ifsc,countryId);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * SWIFT code echoed back by the AUD lookup, under the key receiverSwiftcode.
     */
    private String swificodeaus;




    /**
     * Shows help text in a popup 560 pixels wide, placed just below the tapped view and 3 pixels
     * lower; exceptions such as a detached activity are logged and no popup appears.
     */
    private void initiatePopup(View v, String text) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup, null);
            popupWindow = new PopupWindow(layout, 560, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // show the popup window
            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView tv = (JustifyTextView) layout.findViewById(R.id.popuptext);
            tv.setText( text);
            ImageView iv = layout.findViewById(R.id.ivClosePopup);
            iv.setOnClickListener(new View.OnClickListener() {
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
     * Forwards a URI to the host activity when it implements OnFragmentInteractionListener; with
     * no listener it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The listener is set only when the host implements the interface, so mListener can stay null
     * and onButtonPressed then becomes a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    /**
     * SGD/HKD bank lookup, passing the customer's currency rather than countryId. It follows the
     * same block, fill or clear steps as the AUD lookup but fills etBankName and etBranchName and
     * stores bankId and branchId.
     */
    private void findByIFSCCode(String ifsc) {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... param) {
                    try {
                        // Any exception gives null, and onPostExecute then shows "Invalid
                        // BIC/SWIFT code" and disables Submit.
                        return ModelAddRecipient.findByUSSwiftCode(param[0],singXUtilities.getCustCountry().toString());
                    } catch (BankDetailException e) {
                        e.printStackTrace();
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (modelAddRecipient != null) {
                        etBankName.setText(modelAddRecipient.get("bankName"));
                        etBranchName.setText(modelAddRecipient.get("branchName"));
                        bankId = modelAddRecipient.get("bankId");
                        branchId = modelAddRecipient.get("branchId");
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
                        btnSubmit.setClickable(false);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));
                    }

                }
            }.execute(ifsc);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Last OTP taken from the dialog, written by the Verify button and by the SMS listener.
     */
    String OTP;
    EditText et_otp;
    /**
     * These dialog widgets are assigned only in getOTPReceiver, so countDown, resendotp and
     * verifyOtp need that method to have run first.
     */
    TextView time_rem, time_title, success_tv;
    Button btCancel;
    Button btVerify;
    Button btResend;

    /**
     * Opens the OTP dialog on the main thread before the request starts, so the user can wait for
     * the code with the dialog open. The background step asks the server to send an OTP for the
     * customer's currency, and a false result closes the dialog.
     */
    public void getOTPReceiver() {
        try{
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View otpalertpopup = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    alertDialogBuilder.setView(otpalertpopup);

                    et_otp = (EditText) otpalertpopup.findViewById(R.id.et_otp);
                    time_rem = otpalertpopup.findViewById(R.id.time_field);
                    time_title = otpalertpopup.findViewById(R.id.timertitle);
                    success_tv = otpalertpopup.findViewById(R.id.success_text);

                    btCancel = otpalertpopup.findViewById(R.id.btCancel);
                    btVerify = otpalertpopup.findViewById(R.id.btVerify);
                    btResend = otpalertpopup.findViewById(R.id.btResend);

                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The typed OTP is stored and then used the same way as in the SMS
                            // listener: sent with the add call for SGD/HKD, checked first for AUD.
                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                                addRecipientNewZealand(etFirstName.getText().toString(),etAccNum.getText().toString(),etLastName.getText().toString(),countryId,bankId,etBic.getText().toString(),branchId,spReceiverType.getSelectedItem().toString(),etReceiverAddress.getText().toString(),nationality,etCity.getText().toString(), et_otp.getText().toString());
                            }
                            else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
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
                    // The dialog cannot be dismissed by a touch outside it; Cancel is the way out,
                    // and it stays unclickable while the countdown runs.
                    dialog = alertDialogBuilder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // The two-minute countdown starts when the dialog opens and keeps Resend and
                    // Cancel disabled until it ends.
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Boolean isRequestTimeout = false;
                            if (isRequestTimeout) {
                                dialog.dismiss();
                            }
                            // The countdown restarts at once; resendotp shows the success text
                            // once the OTP is sent.
                            resendotp();
                            // Every resend restarts the two minutes, and countDown cancels the
                            // running timer first.
                            countDown(btResend);


                        }
                    });


                }

                @Override
                protected Boolean doInBackground(Void... v) {
                    try {
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A false result, including the SocketException case, closes the dialog so the
                    // user can submit again.
                    if (!aBoolean){
                        dialog.dismiss();
                        Log.i("failed", "failed");
                    }
                }
            }.execute();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * AUD only: checks the typed OTP on the server. On true it closes the dialog and sends the add
     * call with the AUD ids and nationalityid; on false it only logs, leaving the dialog open to
     * try again.
     */
    private void verifyOtp () {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... pAsr) {
                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(pAsr[0]);
                }catch (SocketException e){
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (aBoolean){

                    dialog.dismiss();
                    // Uses bankIdaus, branchIdaus and nationalityid from the AUD lookup and
                    // dropdown, where the SGD/HKD path sends bankId, branchId and the nationality
                    // text.
                    addRecipientNewZealand(etFirstName.getText().toString(),etAccNum.getText().toString(),etLastName.getText().toString(),countryId,bankIdaus,etBic.getText().toString(),branchIdaus,spReceiverType.getSelectedItem().toString(),etReceiverAddress.getText().toString(),nationalityid,etCity.getText().toString(), et_otp.getText().toString());
                }
                else {
                    Log.i("failed", "failed");
                }
            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Requests a new OTP like getOTPReceiver but keeps the dialog; on success it shows the success
     * text, which the countdown's onFinish hides again.
     */
    private void resendotp() {
        try{
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                }

                @Override
                protected Boolean doInBackground(Void... v) {
                    try {
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (aBoolean) {
                        success_tv.setVisibility(View.VISIBLE);
                        success_tv.setText("Your OTP have been resend successfully");
                    }
                }
            }.execute();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs a two-minute timer that shows the time left and keeps Resend and Cancel disabled;
     * onFinish re-enables them and hides the countdown and success texts.
     */
    public void countDown(final Button dialog) {
        // Time is in millisecond: 120 seconds total, ticking every second
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        // 120000 ms in 1000 ms ticks. onTick splits the remainder: 95000 ms gives 95000 / 60000 =
        // 1 minute and (95000 % 60000) / 1000 = 35 seconds, shown as "(1:35)"; seconds are not
        // zero-padded, so 65000 ms shows "(1:5)".
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                long completedInMinutes = millisUntilFinished / 60000;
                long completedInSeconds = (millisUntilFinished % 60000) / 1000;
                // getResources() throws IllegalStateException once the fragment is detached, so a
                // tick arriving after that is dropped.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("("+completedInMinutes+":"+completedInSeconds+")");

                } catch (IllegalStateException e) {
                }
            }

            public void onFinish() {
                try {
                    // Marks that no timer is running, so the next countDown call starts without
                    // cancelling.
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
     * Created by countDown; addRecipientNewZealand cancels it and, on failure, calls its onFinish
     * directly.
     */
    CountDownTimer countDownTimer;

    /**
     * Submits the recipient. It stops the countdown, blocks touches behind a non-cancelable
     * progress dialog, and sends the twelve values in this order plus the customer's currency.
     * Success finishes the host activity; failure shows a toast and ends the countdown at once so
     * Resend and Cancel work again.
     */
    private void addRecipientNewZealand(final String FirstName, final String receivingAccountNumber, final String lastname, final String countryId,final String bankId, final String swiftcode, final String BranchName, final String recevertype, final String receiveraddress, final String nationalityCd, final String city, final String OTP) {
        try {
            // countDownTimer is created in countDown, which getOTPReceiver calls before either add
            // path can run.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;


                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... param) {
                    try {
                        // The position of each param entry must match the order of the execute
                        // arguments below: first name first, OTP at index 11.
                        return ModelAddRecipient.addRecipientNewZealand(param[0],param[1], param[2], param[3], param[4], param[5], param[6], param[7], param[8], param[9], param[10], param[11], singXUtilities.getCustCountry().toString());
                    }catch (SocketException e){
                        e.printStackTrace();
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();

                    }
                    // Both caught exception types fall through to false, which takes the failure
                    // branch in onPostExecute.
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (aBoolean){
                        pd.dismiss();
                        getActivity().finish();

                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // Calling onFinish directly runs the end-of-countdown steps now, so the
                        // user can resend the OTP or cancel without waiting for the timer.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(FirstName, receivingAccountNumber,lastname, countryId, bankId, swiftcode,BranchName,recevertype,receiveraddress,nationalityCd,city, OTP);
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Fetches the bank list for the destination country and customer currency. A non-null result
     * is taken to mean ModelAddRecipient.modelAccNoLength has been filled, and the limits are
     * parsed from it: "10" becomes 10, while a missing or non-numeric value keeps the defaults 8
     * and 12.
     */
    private void findAccLimit() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    try {
                        String countryId2 = params[0];
                        return ModelAddRecipient.getBankList(countryId2,singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> list) {
                    if (list != null) {
                        try {
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));
                        } catch (Exception e) {
                            // keep the default limits
                        }
                    }
                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the URI it receives.
         */
        void onFragmentInteraction(Uri uri);
    }
}
