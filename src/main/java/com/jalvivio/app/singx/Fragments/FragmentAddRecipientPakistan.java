/*
 * Collects a Pakistan recipient's name, address, phone number, IBAN account number, bank, branch,
 * relationship and nationality, checks them, and submits them after a one-time-password step.
 * onViewCreated fills the spinners and starts background loads of banks and nationalities, and
 * each bank selection loads that bank's branches. Submit runs validateFields, which on success
 * calls getOTPReceiver to request an OTP and open the OTP dialog with a two-minute resend
 * countdown. Verify, or an SMS arriving while that dialog shows, stores OTP and calls
 * checkForUserType, which gathers every field and sends them through addSriLankaRecipient. The
 * dialog, its views and countDownTimer are fields set when the dialog is built and read by
 * countDown, resendotp, the SMS listener and submission, so the dialog must be built before any of
 * these run.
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
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for adding a Pakistan recipient. Build it with newInstance so that the country name and
 * id arguments are present when onCreate reads them.
 */
public class FragmentAddRecipientPakistan extends Fragment {

    /**
     * Argument keys. onCreate reads the same keys as literals, so a renamed key must also be
     * changed there.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private OnFragmentInteractionListener mListener;
    private ImageView ivaccountnumber;
    EditText etFirstName, etAddress, etPhoneNumber, etAccNum;
    /**
     * The OTP dialog created in getOTPReceiver. The SMS listener acts only while this dialog is
     * showing.
     */
    AlertDialog dialog;
    Spinner spBank, spRelationWithSender, spBranch, spCountryCode;
    SingXUtilities singXUtilities;
    private Spinner spNationality;
    ImageView ivPhoneNumber;
    Button btnSubmit, btnReset, btnCancel;
    private String mParam1;
    private String mParam2;
    /**
     * The latest OTP, taken from the dialog field on Verify or from an incoming SMS, and passed
     * into the submission as oneTimePassword.
     */
    String OTP;
    EditText et_otp;
    TextView time_rem;
    TextView time_title;
    TextView success_tv;
    /**
     * Resend countdown created by countDown. addSriLankaRecipient cancels it, so it must have been
     * created first, which happens when the OTP dialog opens.
     */
    CountDownTimer countDownTimer;
    Button btVerify;
    Button btCancel;
    Button btResend;
    PopupWindow popupWindow;
    private String countryName;
    /**
     * The country id is sent with the bank-list request and again with the submitted recipient.
     */
    private String countryId;
    /**
     * True while a countdown runs, so countDown cancels the old timer before it starts a new one.
     * onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false ;

    /**
     * Puts param1 (read as the country name) and param2 (read as the country id) into the
     * fragment's arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static FragmentAddRecipientPakistan newInstance(String param1, String param2) {
        FragmentAddRecipientPakistan fragmentAddRecipientPakistan = new FragmentAddRecipientPakistan();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragmentAddRecipientPakistan.setArguments(args);
        return fragmentAddRecipientPakistan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryName = getArguments().getString("param1");
            countryId = getArguments().getString("param2");
            Log.i("pam1",countryName);
            Log.i("pam2",countryId);
        }
        // The customer country from this helper goes with every background request here and, in
        // checkForUserType, decides which nationality value is sent.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The listener is bound for as long as the view exists. An SMS fills the OTP field and
        // submits at once, the same as tapping Verify, but only while the OTP dialog is showing.
        SmsReceiver.bindListener(new SmsListener(){
            @Override
            public void messageReceived(String messageText) {
                if(dialog != null && dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP= messageText;
                    checkForUserType();
                }
            }
        });
        return inflater.inflate(R.layout.fragment_add_recipient_pakistan, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the view goes away stops a late SMS from writing into views of a
        // destroyed layout.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etFirstName = view.findViewById(R.id.etFirstName);
        etAddress = view.findViewById(R.id.etAddress);
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber);
        etAccNum = view.findViewById(R.id.etAccNum);
        spBank = view.findViewById(R.id.spBank);
        spRelationWithSender = view.findViewById(R.id.spRelationWithSender);
        // The first entry is a prompt, not a relationship. The other texts must match the case
        // labels in getRelationshipCode exactly, because the selected text is turned into a code
        // there. The prompt itself maps to the default "20".
        List<String> relationStrings = new ArrayList<>();
        relationStrings.add("Relationship with Sender");
        relationStrings.add("Spouse");
        relationStrings.add("Child");
        relationStrings.add("Parent");
        relationStrings.add("Sibling");
        relationStrings.add("Relative");
        relationStrings.add("Self");
        relationStrings.add("Ex-spouse");
        relationStrings.add("Friend");
        relationStrings.add("Business Associate/Partner");
        relationStrings.add("Customer");
        relationStrings.add("Employee");
        relationStrings.add("Branch/Representative office");
        relationStrings.add("Subsidiary company");
        relationStrings.add("Holding company");
        relationStrings.add("Supplier");
        relationStrings.add("Creditor");
        relationStrings.add("Debtor");
        relationStrings.add("Franchisee/Franchisor");
        relationStrings.add("Others");
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, relationStrings);
        spRelationWithSender.setAdapter(spinnerArrayAdapter);
        spBranch = view.findViewById(R.id.spBranch);
        spCountryCode = view.findViewById(R.id.spCountryCode);
        btnReset = view.findViewById(R.id.btnReset);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        ivaccountnumber=view.findViewById(R.id.ivaccountnumber);
        spNationality = view.findViewById(R.id.spNationality);
        // Links each input id to a label view id and a text: receiver name, receiver address and
        // IBAN number.
        TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(view,R.id.etFirstName,R.id.tvrecname,"Receiver Name");
        textInputLayoutFocus.onFocusChange(view,R.id.etReceiverAddress,R.id.tvrecvadd,"Receiver Address");
        textInputLayoutFocus.onFocusChange(view,R.id.etAccNum,R.id.tvrecvaccno,"IBAN Number");
        // The info icon beside the account field shows a popup with the expected IBAN format.
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"Please enter your IBAN number. For example:- PK00ZZZ0000000000000000.");
            }

        });
        // Each bank selection reloads the branch spinner for that bank. Android also reports the
        // first selection after an adapter is set, so filling the bank list triggers the first
        // branch load.
        spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getBranchList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spRelationWithSender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ivPhoneNumber = view.findViewById(R.id.ivPhoneNumber);
        // The phone-format hint icon shows only while the Pakistan code is selected, because its
        // popup text describes Pakistani numbers.
        spCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getSelectedItem().toString().equals("+92 Pakistan")) {
                    ivPhoneNumber.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The index found in the string array is used as the spinner position, so the spinner must
        // list this same array in the same order. If no entry matches, the selection stays where
        // it was.
        String[] countrycodes = getActivity().getResources().getStringArray(R.array.entries_countrycode_phone);
        for (int i = 0; i < countrycodes.length; i++) {
            if (countrycodes[i].equals("+92 Pakistan")) {
                spCountryCode.setSelection(i);
            }
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFields();
            }
        });
        // Clears only the four text fields. The spinner selections stay as they are.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etFirstName.setText("");
                etAddress.setText("");
                etPhoneNumber.setText("");
                etAccNum.setText("");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        ivPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"A valid phone number in Pakistan is 6 to 9 digits long (excluding country code)");
            }
        });
        // The bank and nationality loads run in the background side by side. Branches load later,
        // once a bank is selected.
        getBankList();
        getNationalityList();
    }


    /**
     * Passes the uri on only while a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
     * Runs every check, even after one fails, so each bad field shows its error at once. A flag
     * can only move from true to false after its first check, and a field shows the message of the
     * last check it failed.
     */
    void validateFields(){
        Boolean isValid = false;
        Boolean isFirstNameValid = false;
        Boolean isRelationWithReceiverValid = false;
        Boolean isPobCodeValid = false;
        Boolean isAccountNumberValid = false;
        Boolean isAddressValid = false;
        Boolean isPhoneNumberValid = false;
        // The postbox-code and relationship flags are fixed to true, so neither the relationship
        // prompt nor the branch can block submission here.
        isFirstNameValid = true;
        isPobCodeValid = true;
        isRelationWithReceiverValid = true;
        if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
            etFirstName.setError("Required Field");
            isFirstNameValid = false;
        } else {
            isFirstNameValid = true;
        }
        // Names longer than 255 characters fail even when they are not empty.
        if(etFirstName.getText().toString().length()>255){
            etFirstName.setError("Name should have maximum 255 letters.");
            isFirstNameValid= false;
        }
        if (!SingXUtilities.checkNotNull(etAddress.getText().toString())) {
            etAddress.setError("Required Field");
            isAddressValid = false;
        } else {
            isAddressValid = true;
        }
        if (!SingXUtilities.checkNotNull(etAccNum.getText().toString())) {
            etAccNum.setError("Required Field");
            isAccountNumberValid = false;
        } else {
            // A non-empty account number is accepted up to 24 characters, the length of a
            // Pakistani IBAN.
            if(etAccNum.getText().toString().length()<=24) {
                isAccountNumberValid = true;
            }else{
                etAccNum.setError("Please enter a valid account number");
                isAccountNumberValid = false;
            }
        }
        if (!SingXUtilities.checkNotNull(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setError("Required Field");
            isPhoneNumberValid = false;
        } else {
            isPhoneNumberValid = true;
        }
        // The name is checked for letters only after the required and length checks, so for a name
        // that fails more than one check, this later message is the one shown.
        if(!SingXUtilities.checkCharOnly(etFirstName.getText().toString())){
            etFirstName.setError("Special characters not allowed.");
            isFirstNameValid = false;
        }
        if(!SingXUtilities.checkSpecialChar(etAccNum.getText().toString())){
            etAccNum.setError("Special characters not allowed");
            isAccountNumberValid = false;
        }
        if(!SingXUtilities.checkSpecialChar(etAddress.getText().toString())){
            etAddress.setError("Special characters not allowed");
            isAddressValid = false;
        }
        if(!SingXUtilities.checkSpecialChar(etPhoneNumber.getText().toString())){
            etPhoneNumber.setError("Special characters not allowed");
            isPhoneNumberValid = false;
        }
        // Bounds 6 and 9 match the error text. For example, "12345" passes the not-null and
        // special-character checks but fails here, so the phone flag ends false.
        if(!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(),6,9)){
            etPhoneNumber.setError("Phone Number should have only 6 to 9 digits.");
            isPhoneNumberValid = false;
        }
        // All six flags must be true. Only name, address, account and phone can be false at this
        // point.
        if (isFirstNameValid && isAddressValid && isAccountNumberValid && isPhoneNumberValid && isPobCodeValid && isRelationWithReceiverValid){
            isValid = true;
        }
        if(isValid){
            // Valid input leads to an OTP request and the OTP dialog. Submission itself waits for
            // Verify or an SMS.
            getOTPReceiver();
        }else{
            Toast.makeText(getContext(), R.string.mandatory_text,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the submission from the views as they are at the moment Verify is tapped or the SMS
     * arrives. The branch item's tag is a JSONObject with branchId and branchCode, and the bank
     * item's tag text is the bank id.
     */
    void checkForUserType() {
        try {
            JSONObject branchJson = (JSONObject) ((StringWithTag) spBranch.getSelectedItem()).getTag();
            String branchId = branchJson.getString("branchId");
            String branchCode = branchJson.getString("branchCode");
            // A branch code of "-1" is sent as "NA".
            if (branchCode.equals("-1")) {
                branchCode = "NA";
            }
            // The spinner's whole text is prefixed to the number. For example, "+92 Pakistan" and
            // "3001234" give "+92 Pakistan3001234".
            String phoneNumber = spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString();
            String businessCategory = "NA";
            // Fixed values go with the fields: account type "NA", customer id "-1", a constant
            // wire-transfer-mode id, receiver type "Individual" and an empty company registration
            // number. When the customer country is "AUD", the nationality's tag is sent; otherwise
            // its displayed text is sent.
            addSriLankaRecipient(
                    etFirstName.getText().toString()
                    , etAccNum.getText().toString(),
                    "NA"
                    , etAddress.getText().toString(),
                    countryId, ((StringWithTag) spBank.getSelectedItem()).getTag().toString()
                    , branchCode, "-1",
                    "A96C2FA7-F789-454B-9B57-DBAE60855F15"
                    , OTP, branchId
                    ,businessCategory, singXUtilities.getCustCountry().toString().equals("AUD") ? ((StringWithTag) spNationality.getSelectedItem()).getTag().toString() : spNationality.getSelectedItem().toString(),
                    phoneNumber, "Individual",
                    getRelationshipCode(spRelationWithSender.getSelectedItem().toString()),""
            );
        } catch (Exception e) {
            // No branch to read (an empty branch list) leaves a mandatory field unfilled.
            Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps the exact, case-sensitive relationship text to a code from "1" to "19". For example,
     * "Friend" gives "8". Any other text, including the spinner's prompt, gives "20".
     */
    public String getRelationshipCode(String relationship) {
        switch (relationship) {
            case "Spouse":
                return "1";
            case "Child":
                return "2";
            case "Parent":
                return "3";
            case "Sibling":
                return "4";
            case "Relative":
                return "5";
            case "Self":
                return "6";
            case "Ex-spouse":
                return "7";
            case "Friend":
                return "8";
            case "Business Associate/Partner":
                return "9";
            case "Customer":
                return "10";
            case "Employee":
                return "11";
            case "Branch/Representative office":
                return "12";
            case "Subsidiary company":
                return "13";
            case "Holding company":
                return "14";
            case "Supplier":
                return "15";
            case "Creditor":
                return "16";
            case "Debtor":
                return "17";
            case "Franchisee/Franchisor":
                return "18";
            case "Others":
                return "19";
            default:
                return "20";
        }

    }

    /**
     * Fetches the banks for countryId in the background. A failed fetch returns null, and
     * onPostExecute then leaves the bank spinner unchanged.
     */
    void getBankList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> list = null;
                    try {
                        list = ModelAddRecipient.getBankList(params[0],
                                singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    // A null list means the fetch threw an exception in doInBackground.
                    if (stringWithTags != null) {
                        try {
                            ArrayList<StringWithTag> tagsFrom
                                    = new ArrayList<>();
                            // Each bank's tag, its id, is kept and only its name is recased. For
                            // example, "ABC BANK" becomes "Abc Bank " with a trailing space from
                            // toCamelCase.
                            for (StringWithTag bank : stringWithTags) {
                                tagsFrom.add(
                                        new StringWithTag(toCamelCase(bank.toString()), bank.getTag())
                                );
                            }
                            ArrayAdapter<StringWithTag> bankArrayAdapter = new ArrayAdapter<StringWithTag>(getContext(),
                                    android.R.layout.simple_spinner_item, tagsFrom);
                            // Setting the adapter selects the first bank, which in turn triggers
                            // getBranchList through the bank listener.
                            spBank.setAdapter(bankArrayAdapter);
                        } catch (NullPointerException e) {
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the selected bank's tag as the bank id. With no bank selected, getSelectedItem returns
     * null, the cast call throws, and the outer catch prints it without loading any branches.
     */
    private void getBranchList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> list = null;
                    try {
                        list = ModelAddRecipient.getBranchList(params[0],
                                singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    // Each result replaces the branch adapter, so branches from an earlier bank do
                    // not stay. On a failed fetch the old list stays in place.
                    if (stringWithTags != null) {
                        try {
                            ArrayList<StringWithTag> tagsFrom = new ArrayList<>();
                            // Branch tags are kept as they are because checkForUserType reads
                            // branchId and branchCode from them.
                            for (StringWithTag bank : stringWithTags) {
                                tagsFrom.add(
                                        new StringWithTag(toCamelCase(bank.toString()), bank.getTag())
                                );
                            }
                            ArrayAdapter<StringWithTag> branchArrayAdapter = new ArrayAdapter<StringWithTag>(getContext(),
                                    android.R.layout.simple_spinner_item, tagsFrom);
                            spBranch.setAdapter(branchArrayAdapter);
                        } catch (NullPointerException e) {
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(((StringWithTag) spBank.getSelectedItem()).getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nationalities are fetched for the customer country and shown unchanged, without recasing.
     */
    void getNationalityList() {
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... params) {
                    ArrayList<StringWithTag> list = null;
                    try {
                        list = ModelAddRecipient.
                                findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    super.onPostExecute(nationalities);
                    // A failed fetch leaves the spinner empty and nothing is preselected.
                    if (nationalities == null) {
                        return;
                    }
                    try {
                        ArrayAdapter<StringWithTag> nationalityArrayAdapter = new ArrayAdapter<StringWithTag>(getContext(),
                                android.R.layout.simple_spinner_item, nationalities);
                        spNationality.setAdapter(nationalityArrayAdapter);
                        // Preselects the entry whose text is exactly "Pakistan". If several match,
                        // the last one wins; if none does, the first entry stays selected.
                        for (StringWithTag nationality : nationalities) {
                            if (nationality.toString().equals("Pakistan")) {
                                int position = nationalityArrayAdapter.getPosition(nationality);
                                spNationality.setSelection(position);
                            }
                        }
                    } catch (NullPointerException n) {
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }
    }

    /**
     * Opens the OTP dialog and starts the countdown before the request leaves, then asks the
     * server to send an OTP. A SocketException counts as failure.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Blocks touches on the activity window while the request runs, and
                    // onPostExecute clears the flag. The dialog has its own window, so it stays
                    // usable.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View view1 = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    alertDialog.setView(view1);
                    // These dialog views are stored in fields because countDown, resendotp and the
                    // SMS listener use them later. They must be assigned before countDown is
                    // called.
                    et_otp = (EditText) view1.findViewById(R.id.et_otp);
                    time_rem = (TextView) view1.findViewById(R.id.time_field);
                    time_title = (TextView) view1.findViewById(R.id.timertitle);
                    success_tv = (TextView) view1.findViewById(R.id.success_text);
                    btCancel = (Button) view1.findViewById(R.id.btCancel);
                    btVerify = (Button) view1.findViewById(R.id.btVerify);
                    btResend = (Button) view1.findViewById(R.id.btResend);
                    success_tv.setVisibility(View.GONE);
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The OTP is read from the field when Verify is tapped, so any manual
                            // edit replaces an OTP that arrived by SMS.
                            OTP = et_otp.getText().toString();
                            checkForUserType();
                        }
                    });
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // While the countdown runs, countDown makes Cancel unclickable, so the
                            // dialog can only be closed after the timer ends or a submission
                            // fails.
                            dialog.dismiss();
                        }
                    });
                    // The dialog is shown before countDown runs, so the timer's views already
                    // exist when it ticks.
                    dialog = alertDialog.create();
                    dialog.show();
                    // Taps outside the dialog do not close it, so only Cancel or a failed OTP
                    // request can dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    countDown(btResend);
                    // Resend sends a new request and restarts the two-minute timer. countDown
                    // cancels the running timer first.
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (false) {
                                dialog.dismiss();
                            }
                            resendotp();
                            countDown(btResend);



                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    boolean isSuccess = false;
                    try {
                        isSuccess = ModelAddRecipient.getOTPReceiver(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return isSuccess;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // When the OTP request fails, the dialog closes and the form stays as it was
                    // for another submit.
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
     * Sends the same request as getOTPReceiver while the dialog stays open. On success it shows a
     * note that the countdown's onFinish hides again. On failure nothing is shown.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    boolean isSuccess = false;
                    try {
                        isSuccess = ModelAddRecipient.getOTPReceiver(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return isSuccess;
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A false result leaves the dialog as it is, and Resend becomes clickable
                    // again only when the restarted countdown ends.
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
     * The arguments to execute() and the params indices in doInBackground must stay in the same
     * order. params[0] is the receiver name and params[15] is senderRelationship. On success the
     * activity finishes. On failure a toast is shown, Resend and Cancel are enabled again and the
     * OTP dialog stays open for another try.
     */
    public void addSriLankaRecipient(String receiverName, String accountNumber, String accounttype, String residanceAddr,
                                     String countryId, String bankId, String branchCode, String customerId,
                                     String wireTransferModeId, String oneTimePassword, String branchId,
                                     String businessCategory, String nationalityCd, String phonenumber, String receiverType,
                                     String senderRelationship,String companyRegNo) {
        try {
            // Stops the ticks so the timer does not keep changing the dialog's buttons while the
            // submission runs.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A non-cancelable progress dialog covers the request. Both branches of
                    // onPostExecute dismiss it.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();

                }

                @Override
                protected Boolean doInBackground(String... params) {
                    // Any exception from the request is treated the same as a false result.
                    Boolean isSuccess = false;
                    try {
                        // The customer country is added after the sixteen execute arguments.
                        isSuccess = ModelAddRecipient.addSriLankaIndividualRec(params[0], params[1]
                                , params[2], params[3], params[4], params[5], params[6], params[7], params[8]
                                , params[9], params[10], params[11], params[12]
                                , params[13], params[14], params[15],singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return isSuccess;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (aBoolean) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(),"Failed to add", Toast.LENGTH_LONG).show();
                        // Calling onFinish directly re-enables the buttons without a running
                        // timer. It also sets isCountDownStarterd to false, so the next countDown
                        // call does not cancel the already-stopped timer.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName,
                    accountNumber,
                    accounttype,
                    residanceAddr,
                    countryId,
                    bankId, branchCode,
                    customerId,
                    wireTransferModeId, oneTimePassword,
                    branchId, businessCategory, nationalityCd,
                    phonenumber, receiverType, senderRelationship);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a two-minute timer, 120000 ms with a tick every 1000 ms. Each tick disables Resend
     * and Cancel and shows the time left, and onFinish enables them again.
     */
    public void countDown(final Button dialog) {

        if (isCountDownStarterd){
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 95000 ms left gives min 1 and sec 35, shown as "(1:35)". Seconds
                // are not zero-padded, so 65000 ms shows as "(1:5)".
                int min = (int) (millisUntilFinished / 60000);
                int sec = (int) ((millisUntilFinished % 60000) / 1000);
                // getResources throws IllegalStateException once the fragment is detached.
                // Ignoring it lets a timer that outlives the screen tick without crashing.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + min + ":" + sec + ")");
                } catch (IllegalStateException ignored) {

                }
            }

            // Hides the countdown and the resend note, and makes Resend and Cancel clickable again
            // with their normal colors.
            public void onFinish() {
                try {
                    isCountDownStarterd=false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException ignored) {
                }
            }
        }.start();
    }

    /**
     * Shows a help popup 410 pixels wide, placed 3 pixels below the tapped icon. Any failure is
     * printed and no popup appears.
     */
    private void initiatePopup(View v,String text) {
        try {
            //get the pop up window layout
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup,
                    null);
            // The newest popup is kept in a field because the close icon's handler dismisses it
            // through that field.
            popupWindow = new PopupWindow(
                    layout,
                    410,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Show anchored to the clicked view
           popupWindow.showAsDropDown(v, 0, 3);
           JustifyTextView justifyTextView = layout.findViewById(R.id.popuptext);
           // The text is set after the popup is shown, inside the layout the popup already
           // displays.
           justifyTextView.setText(text);
            ImageView ivClosePopup=layout.findViewById(R.id.ivClosePopup);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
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
     * Splits on single spaces and rebuilds each word as capital plus lowercase, adding a space
     * after every word. For example, "ABC BANK" gives "Abc Bank ". An empty string is returned as
     * it is.
     */
    public static String toCamelCase(String str)
    {
        if(str.length() == 0 )
            return str;

        String []arr = str.split(" ");
        String result = "";

        for(String x : arr)
            result = result + toProperCase(x) + " ";

        System.out.println(result);
        return result;
    }

    /**
     * Uppercases the first character and lowercases the rest, so "hELLO" becomes "Hello". The
     * input must have at least one character.
     */
    public static String toProperCase(String a)
    {
        return a.substring(0,1).toUpperCase() + a.substring(1).toLowerCase();
    }

}
