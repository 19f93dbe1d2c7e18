/*
 * Collects the details of a recipient who banks in India, looks up the bank branch from an IFSC
 * code, checks the form, asks the server for an OTP, and then submits the recipient with that OTP.
 * Most steps branch on the customer currency from singXUtilities: "SGD" and "HKD" use
 * findByIFSCCode and submit as soon as an OTP is entered, while "AUD" uses getIfscDetails and
 * verifies the OTP with verifyOtp before submitting. A search must succeed before submitting,
 * because the shared model field supplies the bank id, branch code and branch id that every
 * addRecipientIndia call reads. The OTP dialog, its two-minute countdown and the SMS listener
 * share the dialog, countDownTimer and OTP fields. An OTP typed into the dialog or received by SMS
 * leads to addRecipientIndia, which finishes the host activity on success.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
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
import com.jalvivio.app.singx.Models.AccountType;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.RetrofitClientTransaction;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAddRecipientIndia extends Fragment {
    /**
     * Argument keys used by newInstance and read back in onCreate: param1 holds the country name
     * and param2 the country id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The OTP dialog. It is created in getOTPReceiver, checked by the SMS listener and dismissed
     * after a failed OTP request or a successful AUD verification.
     */
    AlertDialog dialog;
    Button btResend;
    TextView time_rem;
    TextView time_title;
    /**
     * The two-minute timer from countDown; addRecipientIndia cancels it before submitting.
     */
    CountDownTimer countDownTimer;
    /**
     * Tells countDown whether an earlier timer may still be running and must be cancelled first;
     * onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;
    Button btVerify;
    Button btCancel;
    /**
     * The OTP passed to addRecipientIndia, set either from the dialog's text field when Verify is
     * pressed or from the text of an SMS.
     */
    String OTP;
    EditText et_otp;
    TextView success_tv;

    Spinner spAccType;
    EditText etIFSC;
    EditText etFirstName;
    EditText etAccNum;
    EditText etReceiverAddress;
    EditText etBankName;
    EditText etBranchName;
    EditText etBranchAddress;
    Button btnSubmit;
    Button btnGetDetails;
    private Button btnClear;
    ProgressBar pdBank;
    LinearLayout bankLayout;
    /**
     * Per-bank account number limits with defaults of 8 and 16. findBankAccNoLimit and
     * findByIFSCCode overwrite them from the "accNoMin" and "accNoMax" values of the bank list, on
     * a background thread.
     */
    int accNoMin = 8;
    int accNoMax = 16;
    Toast toast;
    /**
     * The result of the last IFSC lookup, assigned on a background thread by getIfscDetails or
     * findByIFSCCode. Its "bankId", "branchCode" and "branchId" entries are sent when the
     * recipient is added.
     */
    ModelAddRecipient model;
    private PopupWindow popupWindow;
    private SingXUtilities singXUtilities;
    private View layoutInflater;
    private View alertview;
    private EditText etMiddleName;
    private ImageView iviban;
    Button btnCancel;
    private EditText etLastName;
    private TextView tvFirstName;
    private TextView tvrecvadd;
    private LinearLayout LinearLayoutrecvlastname;
    private LinearLayout LinearLayoutrecvmiddlename;
    private TextView tvrecvaccno;


    /**
     * Fragments are recreated through this no-argument constructor, so arguments must travel in
     * the Bundle that newInstance builds.
     */
    public FragmentAddRecipientIndia() {
        // Required empty public constructor
    }

    private String countryName;
    private String countryId;


    /**
     * Packs the country name and country id into the arguments; countryId is later sent with every
     * IFSC lookup and with the new recipient.
     */
    public static FragmentAddRecipientIndia newInstance(String param1, String param2) {
        FragmentAddRecipientIndia fragment = new FragmentAddRecipientIndia();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null, and null is then passed on to
        // the lookups and to the submission.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);

        }
        // The utilities object supplies getCustCountry, whose currency string drives almost every
        // branch in this class.
        singXUtilities = com.jalvivio.app.singx.SingXUtilities.SingXUtilities(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The listener treats the whole SMS text as the OTP and acts only while the OTP dialog is
        // showing. For SGD it submits at once; for AUD it goes through verifyOtp, which submits
        // only after the server accepts the code.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if(singXUtilities.getCustCountry().toString().equals("SGD")) {
                        addRecipientIndia(etFirstName.getText().toString(), etAccNum.getText().toString(), (String) spAccType.getSelectedItem(), etReceiverAddress.getText().toString(), countryId, model.get("bankId"), model.get("branchCode"), model.get("branchId"), OTP);

                    }
                    else if(singXUtilities.getCustCountry().toString().equals("AUD"))
                        verifyOtp();

                }
            }
        });

        // Inflates the OTP dialog layout and keeps it in alertview, separate from the fragment's
        // own layout returned below.
        alertview = inflater.inflate(R.layout.custom_otp_alert_dialogue,null);

        return inflater.inflate(R.layout.fragment_add_recipient_india, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener so that an SMS arriving after the view is gone no longer touches
        // this fragment's views.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Only SGD customers prefetch the account number limits. The task only writes the limit
        // fields, so it can start before the views below are bound.
        if(singXUtilities.getCustCountry().toString().equals("SGD"))
        findBankAccNoLimit(countryId);
        etIFSC = view.findViewById(R.id.etIFSC);
        etBankName = view.findViewById(R.id.etBankName);
        etBranchName = view.findViewById(R.id.etBranchName);
        etBranchAddress = view.findViewById(R.id.etBranchAddress);
        etMiddleName=view.findViewById(R.id.etMiddleName);
        bankLayout = view.findViewById(R.id.bankLayout);
        etFirstName = view.findViewById(R.id.etFirstName);
        etAccNum = view.findViewById(R.id.etAccNum);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        spAccType = view.findViewById(R.id.spAccType);
        pdBank = view.findViewById(R.id.pdBank);
        etLastName=view.findViewById(R.id.etLastName);
        tvFirstName=view.findViewById(R.id.tvFirstName);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnCancel = view.findViewById(R.id.btnCancel);
        iviban=view.findViewById(R.id.iviban);
        tvrecvadd=view.findViewById(R.id.tvrecvadd);
        LinearLayoutrecvlastname=view.findViewById(R.id.LinearLayoutrecvlastname);
        LinearLayoutrecvmiddlename=view.findViewById(R.id.LinearLayoutrecvmiddlename);
        tvrecvaccno=view.findViewById(R.id.tvrecvaccno);


        // Each call links an input field to its label view and the label text given here.
        TextInputLayoutFocus focus=new TextInputLayoutFocus();
        focus.onFocusChange(view,R.id.etLastName,R.id.tvreclastname,"Receiver Last Name");
        focus.onFocusChange(view,R.id.etMiddleName,R.id.tvrecmoddlename,"Middle Name (Optional)");
        focus.onFocusChange(view,R.id.etIFSC,R.id.tvrecvifsccode,"IFSC Code");



        // Fills the account type spinner asynchronously; until the response arrives, the spinner
        // has no items from this call.
        getAccountType();
        // For AUD the middle and last name rows are shown. Whether the last-name row is visible
        // then decides whether the last name and receiver address are checked on submit.
        if(singXUtilities.getCustCountry().toString().equals("AUD")){
            LinearLayoutrecvmiddlename.setVisibility(View.VISIBLE);
            LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
        }

        iviban.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows a small help popup anchored below the icon that was tapped.
                initiatePopup(v,"please only key in numeric characters.");

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every check below runs, with no early return, so each invalid field gets its own
                // error at once. The flags are combined only at the end.
                boolean accNo = false;
                boolean firstName = false;
                boolean bankName = false;
                boolean branchName = false;
                boolean branchAddress = false;
                boolean bankDetails = false;
                boolean bankNumberchecks = false;
                boolean resNameChecks=false;


                // The result of checkPatternNumbers with bounds 7 and 20 decides the account
                // number flag; the error text shown is "7 to 20 digits".
                accNo = SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 7, 20);

                if(!accNo){
                    etAccNum.setError("Account number should be 7 to 20 digits");
                    accNo = false;
                }


                firstName = SingXUtilities.checkNotNull(etFirstName.getText().toString());

                if (firstName == false) {
                    etFirstName.setError("Required Field");
                    firstName = false;
                }
                // The name may be at most 35 characters: 35 passes, while 36 sets resNameChecks to
                // false and replaces any earlier error on the field.
                resNameChecks = !(etFirstName.getText().toString().length() > 35);
                if(resNameChecks==false){
                    etFirstName.setError("Name should contain maximum 35 characters");
                    resNameChecks=false;

                }


                // These checks run only while the last-name row is visible, which this code
                // arranges for AUD customers.
                if(LinearLayoutrecvlastname.getVisibility()==View.VISIBLE){

                    boolean lastname=SingXUtilities.checkNotNull(etLastName.getText().toString());
                    if (!lastname) {
                        etLastName.setError("Required Field");
                        // A missing last name clears firstName, so it blocks submission through
                        // the same flag as a missing first name.
                        firstName = false;
                    }

                }
                if(LinearLayoutrecvlastname.getVisibility()==View.VISIBLE){
                    boolean recvresnamechecks= !(etLastName.getText().toString().length()>35);
                    if(recvresnamechecks==false){
                        etLastName.setError("Last Name should contain maximum 35 characters");
                        resNameChecks=false;
                    }

                }
                // The receiver address is checked only under the same last-name-row condition, and
                // a failure clears resNameChecks.
                if(LinearLayoutrecvlastname.getVisibility()==View.VISIBLE){
                    boolean address = SingXUtilities.checkNotNull(etReceiverAddress.getText().toString());
                    if (!address) {
                        etReceiverAddress.setError("Required Field");
                        resNameChecks = false;
                    }

                }



                boolean specialchar=false;

                // checkCharOnly is the first-name character check. A failure clears firstName, so
                // it blocks submission even when the name is not empty.
                specialchar=SingXUtilities.checkCharOnly(etFirstName.getText().toString());
                if(!specialchar){
                  etFirstName.setError("Special characters not allowed");
                  specialchar=false;
                  firstName=false;

                }

                // Address length limit of 35 characters, again only while the last-name row is
                // visible.
                if(LinearLayoutrecvlastname.getVisibility()==View.VISIBLE){
                    boolean resspecialchar;
                    resspecialchar=!(etReceiverAddress.getText().toString().length()>35);
                    if(!resspecialchar){
                        etReceiverAddress.setError("Address should contain maximum 35 characters");
                        resspecialchar=false;
                        resNameChecks=false;

                    }

                }




                // The bank, branch and branch address fields are filled by an IFSC search, so an
                // empty one is reported as a missing IFSC code.
                bankName = SingXUtilities.checkNotNull(etBankName.getText().toString());

                if (bankName == false) {
                    etBankName.setError("Please enter IFSC code");
                    bankName = false;
                }
                branchName = SingXUtilities.checkNotNull(etBranchName.getText().toString());

                if (branchName == false) {
                    etBranchName.setError("Please enter IFSC code");
                    branchName = false;
                }
                branchAddress = SingXUtilities.checkNotNull(etBranchAddress.getText().toString());

                if (branchAddress == false) {
                    etBranchAddress.setError("Please enter IFSC code");
                    branchAddress = false;
                }
                // bankDetails is true when at least one of the three bank fields has text. For
                // example, an empty bank name with a filled branch name still gives true. The
                // "Click Search" toast appears only when all three are empty.
                bankDetails = SingXUtilities.checkNotNull(etBankName.getText().toString());

                if (bankDetails == false) {
                    if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                        if (!SingXUtilities.checkNotNull(etBranchAddress.getText().toString())) {
                            Toast.makeText(getActivity(), "Click Search to get the bank details", Toast.LENGTH_LONG).show();
                            bankDetails = false;
                        } else {
                            bankDetails = true;
                        }
                    } else {
                        bankDetails = true;
                    }

                } else {
                    bankDetails = true;
                }
                // SGD/HKD and AUD require the same set of flags. Any other currency leaves
                // bankNumberchecks false, so the mandatory-fields toast is shown.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (firstName && resNameChecks && accNo && bankDetails && bankName && branchName && branchAddress) {
                        bankNumberchecks=true;

                    } else {
                        bankNumberchecks=false;


                    }
                }
                else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                    if (firstName && resNameChecks && accNo && bankDetails && bankName && branchName && branchAddress) {
                        bankNumberchecks=true;

                    } else {
                        bankNumberchecks=false;


                    }

                }

                // Only a fully valid form goes on to request an OTP, which opens the OTP dialog.
                if (bankNumberchecks) {
                    getOTPReceiver();
                } else {
                    // For AUD with no bank details, the search hint is shown; every other failure
                    // shows the generic mandatory-fields message.
                    if(singXUtilities.getCustCountry().toString().equals("AUD")&&!bankDetails)
                        Toast.makeText(getActivity(),"Click Search to get the bank details",Toast.LENGTH_LONG).show();
                else {
                        toast = Toast.makeText(getActivity(), R.string.mandatory_text, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }


            }
        });

        // On losing focus, the account number gets the same 7-to-20 check as on submit. The
        // floating label is hidden and the hint restored only when the field loses focus while
        // empty; otherwise the label shows and the hint is cleared so the two don't overlap.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 7, 20)) {
                        etAccNum.setError("Account number should be 7 to 20 digits");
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

        // Same floating-label handling for the first name. On losing focus, it runs the empty
        // check and then the character check, so the character error replaces the empty-field
        // error when both fail.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }

                    boolean splchar;
                    splchar=SingXUtilities.checkCharOnly(etFirstName.getText().toString());
                    if(!splchar){
                        etFirstName.setError("Special characters not allowed");
                    }

                }
                if (!hasFocus && etFirstName.getText().toString().isEmpty()){
                    tvFirstName.setVisibility(View.GONE);

                    etFirstName.setHint("Receiver Name");


                }else{
                    tvFirstName.setVisibility(View.VISIBLE);

                    etFirstName.setHint("");


                }
                }
        });

        // The address uses checkSpecialChar, unlike checkCharOnly for the name, and follows the
        // same floating-label rules.
        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");
                    }
                    boolean splchar=false;
                    splchar=SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString());
                    if(!splchar){
                        etReceiverAddress.setError("Special characters not allowed");

                    }
                }

                if (!hasFocus && etReceiverAddress.getText().toString().isEmpty()){
                    tvrecvadd.setVisibility(View.GONE);

                    etReceiverAddress.setHint("Receiver Address");

                }else{
                    tvrecvadd.setVisibility(View.VISIBLE);

                    etReceiverAddress.setHint("");

                }

            }

        });

        btnGetDetails = view.findViewById(R.id.btnGetDetails);
        btnGetDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The IFSC code is sent in upper case. SGD and HKD go through findByIFSCCode with
                // the country id and currency; AUD goes through getIfscDetails. Any other currency
                // does nothing when Search is tapped.
                if(singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (!SingXUtilities.checkNotNull(etIFSC.getText().toString())) {
                        Toast.makeText(getActivity(), "Enter IFSC Code", Toast.LENGTH_LONG).show();
                    } else {
                        findByIFSCCode(countryId, etIFSC.getText().toString().toUpperCase());
                        // Old errors on the bank fields are cleared right away, since the lookup
                        // that refills them finishes later.
                        etBankName.setError(null);
                        etBranchName.setError(null);
                        etBranchAddress.setError(null);
                    }
                }
                else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                    if (!SingXUtilities.checkNotNull(etIFSC.getText().toString())) {
                       Toast.makeText(getActivity(), "Enter IFSC Code", Toast.LENGTH_LONG).show();
                    } else {
                        etBankName.setError(null);
                        etBranchName.setError(null);
                        etBranchAddress.setError(null);
                        getIfscDetails(etIFSC.getText().toString().toUpperCase());

                    }
                }
            }
        });

        btnClear = view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reset empties the seven main fields. The middle and last names and the earlier
                // lookup result in model are left as they were.
                etFirstName.setText("");
                etReceiverAddress.setText("");
                etAccNum.setText("");
                etIFSC.setText("");
                etBankName.setText("");
                etBranchName.setText("");
                etBranchAddress.setText("");



            }
        });

    }

    /**
     * The country code is "SG" for SGD and "AU" for AUD; any other currency, such as HKD, sends an
     * empty string. The currency is always "INR".
     */
    private void getAccountType() {
        String country = "";
        if (singXUtilities.getCustCountry().toString().equals("SGD"))
            country = "SG";
        else if (singXUtilities.getCustCountry().toString().equals("AUD"))
            country = "AU";

        String currency = "INR";
        ApiInterfaceRegistration apiInterface = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);
        Call<AccountType> call = apiInterface.getAccountType(country, currency);
        call.enqueue(new Callback<AccountType>() {
            @Override
            public void onResponse(Call<AccountType> call, Response<AccountType> response) {
                AccountType accountType = response.body();
                // A missing body or an empty list leaves the spinner unchanged, as does a failed
                // call, since onFailure does nothing.
                if (accountType == null || accountType.getList() == null || accountType.getList().size() == 0)
                    return;
                    Log.v("bbdddddd", String.valueOf(accountType.getList().size()));
                    Log.v("nnbffrrr", (String) accountType.getList().get(0));

                    // The items come straight from the server list; on submit the selected item is
                    // cast to String.
                    ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.custom_spinner_item, accountType.getList());
                    spAccType.setAdapter(adapter);


            }

            @Override
            public void onFailure(Call<AccountType> call, Throwable t) {
            }
        });

    }

    /**
     * AUD lookup. The window ignores touches from onPreExecute until onPostExecute, which keeps
     * the form from changing while the request runs.
     */
    private void getIfscDetails(String ifsccode) {

        try{
            new AsyncTask<String, Void, ModelAddRecipient>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                    etBranchAddress.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... params) {
                    ModelAddRecipient model = null;
                    try {
                        // Any exception here leaves model null, and the IFSC code is then reported
                        // as invalid. The shared field gets the same null, so an earlier
                        // successful result is overwritten.
                        model = ModelAddRecipient.findByIFSCCodeAus(params[0]);
                        FragmentAddRecipientIndia.this.model = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return model;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient o) {
                    super.onPostExecute(o);
                    Log.v("modelrecccc",new Gson().toJson(o));

                    // Touch input is restored before the result is handled, on both the success
                    // and the failure path.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                    if (o != null) {
                        // The AUD lookup shows its "address" as it is, while the SGD path joins
                        // address, city and state.
                        etBranchName.setText(o.get("branchName"));
                        etBranchAddress.setText(o.get("address"));
                        Log.v("vvddddddss","aaswee");
                        etBankName.setText(o.get("bankName"));
                        Log.v("VVSSS","cccaassss");

                        bankLayout.setVisibility(View.VISIBLE);
                    } else {
                        Log.v("bbbbbbbbb","in elseee");
                        // On failure, the "Loading..." hints and any earlier bank details are
                        // cleared, so the submit checks see empty bank fields.
                        FragmentAddRecipientIndia.this.toast = Toast.makeText(getActivity(), "Invalid IFSC code", Toast.LENGTH_LONG);
                        FragmentAddRecipientIndia.this.toast.show();
                        etBankName.setHint("");
                        etBranchName.setHint("");
                        etBranchAddress.setHint("");
                        etBankName.setText("");
                        etBranchName.setText("");
                        etBranchAddress.setText("");
                    }
                }
            }.execute(ifsccode);


        }catch(Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Shows the text in a 500-pixel-wide focusable popup placed 3 pixels below the anchor view.
     * Its close icon dismisses it, and any exception is only printed.
     */
    private void initiatePopup(View v,String text) {
        try {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);
            popupWindow = new PopupWindow(popupView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView infoText=popupView.findViewById(R.id.popuptext);
            infoText.setText(text);


            ImageView popupClose = popupView.findViewById(R.id.ivClosePopup);
            popupClose.setOnClickListener(new View.OnClickListener() {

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
     * SGD/HKD lookup. The task's parameters are the country id, the IFSC code and the customer
     * currency, in that order.
     */
    private void findByIFSCCode(String countryCode, String ifscCode) {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                    etBranchAddress.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... params) {
                    ArrayList<StringWithTag> bankAccNoLimitList = null;
                    String bankName = null;
                    ModelAddRecipient model = null;
                    try {
                        // The bank list for the country is fetched first, because the bank name
                        // and account number limits come from it, not from the IFSC lookup. A
                        // SocketException here skips the lookup and returns a null model.
                        bankAccNoLimitList = ModelAddRecipient.findByCountryId(params[0], params[2]);
                        try {
                            model = ModelAddRecipient.findByIFSCCode(params[0], params[1], params[2]);
                            // The shared model is replaced as soon as the lookup returns, so it is
                            // the same object that is returned and displayed even if the code
                            // below throws.
                            FragmentAddRecipientIndia.this.model = model;
                            for (StringWithTag bank : bankAccNoLimitList) {
                                // A bank entry matches when its string form equals the model's
                                // "bankId". For example, an entry that prints as "12" matches a
                                // model whose bankId is "12" and supplies that bank's name and
                                // limits.
                                if ((bank.toString()).equals(model.get("bankId"))) {

                                    try {
                                        JSONObject bankAccNoLimitObject = (JSONObject) bank.getTag();
                                        bankName = bankAccNoLimitObject.getString("bankName");
                                        accNoMin = Integer.parseInt(bankAccNoLimitObject.getString("accNoMin"));
                                        accNoMax = Integer.parseInt(bankAccNoLimitObject.getString("accNoMax"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // If no bank entry matches, bankName is still null and null is stored
                            // under "bankName".
                            model.put("bankName", bankName);
                        } catch (BankDetailException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return model;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient o) {
                    super.onPostExecute(o);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (o != null) {
                        etBankName.setText(o.get("bankName"));
                        etBranchName.setText(o.get("branchName"));
                        String address = o.get("address");
                        String cityName = o.get("cityName");
                        String stateName = o.get("stateName");
                        // The branch address is shown as "address, city, state". A missing part
                        // appears as the text "null", because string concatenation turns a null
                        // reference into that text.
                        etBranchAddress.setText(address + ", " + cityName + ", " + stateName);
                        bankLayout.setVisibility(View.VISIBLE);
                    } else {
                        FragmentAddRecipientIndia.this.toast = Toast.makeText(getActivity(), "Invalid IFSC code", Toast.LENGTH_LONG);
                        FragmentAddRecipientIndia.this.toast.show();
                        etBankName.setHint("");
                        etBranchName.setHint("");
                        etBranchAddress.setHint("");
                        etBankName.setText("");
                        etBranchName.setText("");
                        etBranchAddress.setText("");
                    }
                }
            }.execute(countryCode, ifscCode, singXUtilities.getCustCountry().toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the bank list for the country and currency only to update the account number limits;
     * the task's result is always null.
     */
    private void findBankAccNoLimit(String countryCode) {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected ModelAddRecipient doInBackground(String... params) {
                    ArrayList<StringWithTag> bankAccNoLimitList = null;

                    try {
                        bankAccNoLimitList = ModelAddRecipient.findByCountryId(params[0], params[1]);
                        // Every bank overwrites the limits in turn, so the last entry wins. For
                        // example, banks limited to 9–18 and then 10–14 leave accNoMin 10 and
                        // accNoMax 14.
                        for (StringWithTag bank : bankAccNoLimitList) {

                            try {
                                JSONObject bankAccNoLimitObject = (JSONObject) bank.getTag();
                                accNoMin = Integer.parseInt(bankAccNoLimitObject.getString("accNoMin"));
                                accNoMax = Integer.parseInt(bankAccNoLimitObject.getString("accNoMax"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient o) {
                    super.onPostExecute(o);

                }
            }.execute(countryCode,singXUtilities.getCustCountry().toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built and the countdown started in onPreExecute, before the OTP request goes
     * out on the background thread. A failed request then dismisses the dialog in onPostExecute.
     */
    public void getOTPReceiver() {

        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Touches to the activity window are blocked until the OTP request returns in
                    // onPostExecute.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CustomDialog);
                    View view = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    builder.setView(view);


                    // These views must be bound before countDown runs, because its ticks change
                    // time_rem, btResend and btCancel, and its finish hides success_tv.
                    et_otp = view.findViewById(R.id.et_otp);
                    time_rem = view.findViewById(R.id.time_field);
                    time_title = view.findViewById(R.id.timertitle);
                    success_tv=view.findViewById(R.id.success_text);

                    btCancel = view.findViewById(R.id.btCancel);
                    btVerify = view.findViewById(R.id.btVerify);
                    btResend = view.findViewById(R.id.btResend);
                    success_tv.setVisibility(View.GONE);

                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OTP=et_otp.getText().toString();
                            // SGD and HKD submit directly with the typed OTP; AUD verifies it
                            // first through verifyOtp.
                            if(singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")){
                              addRecipientIndia(etFirstName.getText().toString(), etAccNum.getText().toString(), (String) spAccType.getSelectedItem(), etReceiverAddress.getText().toString(), countryId, model.get("bankId"), model.get("branchCode"), model.get("branchId"), OTP);

                            }
                            else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                                verifyOtp();
                            }


                        }
                    });



                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only closes the dialog; the countdown is not stopped here.
                            dialog.dismiss();
                        }
                    });


                    dialog =  builder.create();
                    dialog.show();
                    // The dialog is not closed by a tap outside it, so the only way out is through
                    // Cancel or through the code.
                    dialog.setCanceledOnTouchOutside(false);
                    // The timer starts as soon as the dialog shows, which greys out Resend and
                    // Cancel and makes them unclickable for two minutes.
                    countDown(btResend);

                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(false)
                                dialog.dismiss();
                            // Each resend sends a new OTP request and restarts the two-minute
                            // countdown; countDown cancels the running timer first.
                            resendotp();
                            countDown(btResend);
                        }
                    });


                }



                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean response = false;
                    try {
                        // A SocketException leaves the result false, which dismisses the dialog in
                        // onPostExecute.
                        response = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(final Boolean response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // Closing the dialog here also stops the SMS listener from acting, since it
                    // checks isShowing.
                    if (!response) {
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
     * Verifies the OTP typed in the dialog, read when the task starts, and then submits. If the
     * server rejects it, the failure is only logged and the dialog stays open so the user can try
     * again or resend.
     */
    private void verifyOtp() {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }

            @Override
            protected Boolean doInBackground(String... strings) {
                Boolean response = false;
                try {
                    // A SocketException leaves the result false, which is treated the same as a
                    // rejected OTP.
                    response = ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }

                return response;
            }

            @Override
            protected void onPostExecute(Boolean response) {
                super.onPostExecute(response);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (response) {
                    dialog.dismiss();
                    // The recipient is submitted with the OTP field, which holds the code from the
                    // Verify button or from the SMS, not necessarily the text sent for
                    // verification.
                    addRecipientIndia(etFirstName.getText().toString(), etAccNum.getText().toString(), (String) spAccType.getSelectedItem(), etReceiverAddress.getText().toString(), countryId, model.get("bankId"), model.get("branchCode"), model.get("branchId"), OTP);
                } else
                    Log.i("failed", "failed");
            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * A resend requests a new OTP and shows the success text only when it is sent.
     */
    private void resendotp() {

        // Touches are blocked during the request, as in the first OTP request, and restored in
        // onPostExecute whatever the result.
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean response = false;
                    try {
                        // A SocketException counts as a failed resend, so the success text stays
                        // hidden.
                        response = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(final Boolean response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response) {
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
     * Starts a fresh two-minute timer that ticks once a second. Each tick keeps Resend and Cancel
     * disabled and shows the time left; finishing re-enables them.
     */
    public void countDown(final Button dialog) {
        if (isCountDownStarterd)
            countDownTimer.cancel();

        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {
                // The time left is split into minutes and seconds without zero padding. For
                // example, 65000 ms left gives 1 and 5 and shows "(1:5)".
                int minutes = (int) ((l / (1000 * 60)) % 60);
                int seconds = (int) ((l / 1000) % 60);
                // getResources throws IllegalStateException once the fragment is detached, so a
                // tick after that is ignored.
                try {

                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);


                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException e) {

                }
            }

            @Override
            public void onFinish() {
                try {
                    // Clearing the flag tells the next countDown call that no timer needs
                    // cancelling.
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    // The resend success message is hidden again when the countdown ends.
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException e) {

                }
            }
        }.

                start();

    }

    /**
     * Submits the new recipient with the OTP. The timer is cancelled first, so countDown must
     * already have run, which getOTPReceiver does before any path that leads here.
     */
    private void addRecipientIndia(String name, String accNo, String accType, String
            address, String countryCode, String bankId, String branchCode, String branchId, String
                                           OTP) {
        try {
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A progress dialog that cannot be cancelled stays up until the server
                    // answers.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        // The nine values are passed in the order given to execute, followed by
                        // the customer currency.
                        return ModelAddRecipient.addRecipientIndia(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], strings[8], singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    // A SocketException returns false, which is reported as "Failed to add".
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean bool) {
                    super.onPostExecute(bool);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // On success the host activity is finished, which closes this screen.
                    if (bool) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // The timer was cancelled before submitting, so its own onFinish will not
                        // run. Calling it here re-enables Resend and Cancel so the user can try
                        // again.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(name, accNo, accType, address, countryCode, bankId, branchCode, branchId, OTP);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
