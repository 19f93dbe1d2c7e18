/*
 * Collects a new recipient's name, address, bank and account number, checks them, then runs a
 * one-time-password step before sending the recipient to the server through ModelAddRecipient. The
 * bank list loads once the view is built, and for AUD and HKD customers each bank choice also
 * loads a branch id that is sent with the add request. Submit requests an OTP and opens a dialog
 * whose Resend and Cancel buttons stay locked during a two-minute countdown. The code comes from
 * typing or from an incoming SMS. SGD and HKD customers send it straight with the add request,
 * while AUD customers first verify it separately. The dialog views, timer, OTP and branchId live
 * in fields shared by the UI callbacks and the background tasks.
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

import com.google.gson.Gson;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentAddRecipientSingapore extends Fragment {
    /**
     * Argument keys: the first carries the country name and the second the country id, both read
     * back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String countryName;
    /**
     * Country id passed as the argument of the bank-list request in getBankList.
     */
    private String countryId;
    EditText etFirstName, etReceiverAddress, etAccNum;
    private ImageView ivaccountnumber;
    private TextView tvrecname, tvrecvadd , tvrecvaccno;
    Spinner spBank;
    Button btnSubmit;
    Button btnCancel;
    Button btn_resend;
    Button btn_cancelotp;
    EditText et_otp;
    /**
     * Last OTP typed or received by SMS; each addRecipientSingapore call passes it as the
     * oneTimePassword argument.
     */
    String OTP;
    Button btn_verifyotp;
    Button btnClear;
    SingXUtilities singXUtilities;
    TextView tv_success;
    TextView tv_timerr;
    TextView tv_timervl;
    /**
     * True while countDownTimer is running, so countDown knows to cancel the old timer before
     * starting a new one.
     */
    Boolean isCountDownStarterd = false;
    Toast toast;
    PopupWindow popupWindow;
    /**
     * Default bounds for the focus-loss account check only; getBankList replaces them with server
     * values once the bank list arrives.
     */
    int accNoMin = 8;
    int accNoMax = 16;
    CountDownTimer countDownTimer;
    /**
     * OTP dialog built in getOTPReceiver; the SMS listener, the verify path and the timer
     * callbacks all work against it.
     */
    AlertDialog dialog;
    /**
     * Branch id from the latest branch lookup; it is null before any lookup and after a failed
     * one, and it is sent as the last argument of the add request.
     */
    private String branchId;
    private String bankId;

    ArrayList<StringWithTag> branchList;

    public FragmentAddRecipientSingapore() {
        // Required empty public constructor
    }

    /**
     * Packs the country name and id into the arguments bundle so onCreate can read them back after
     * the fragment is recreated.
     */
    public static FragmentAddRecipientSingapore newInstance(String param1, String param2) {
        FragmentAddRecipientSingapore fragment = new FragmentAddRecipientSingapore();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both country fields stay null, and getBankList then runs its request
        // with a null country id.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        // Helper whose getCustCountry() value (SGD, HKD, AUD) selects the branch lookup, the OTP
        // path and the currency sent with each request.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // An SMS only counts while the OTP dialog is up; its text fills the field and
                // becomes the OTP. SGD and HKD then submit at once, AUD verifies first, and for
                // any other currency the field is only filled.
                if (dialog.isShowing()){
                    et_otp.setText(messageText);
                    OTP = messageText;
                    // Overwrites the bankId field with the tag of the selected bank, which is the
                    // id sent to the server.
                    bankId = (String) ((StringWithTag) spBank.getSelectedItem()).getTag();
                    if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                        addRecipientSingapore(etAccNum.getText().toString(), "NA", bankId, "001", "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE", "-1", "C260FB50-41D1-46D5-9EC3-7697B9EB22FA", OTP, etFirstName.getText().toString(), etReceiverAddress.getText().toString());
                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")){
                        verifyOtp();
                    }
                }
            }
        });

        // Only inflates here; the views are looked up and wired in onViewCreated.
        return inflater.inflate(R.layout.fragment_add_recipient_singapore, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clears the SMS listener so messages arriving after the view is gone no longer touch this
        // fragment's views or dialog.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        spBank = view.findViewById(R.id.spBank);
        etFirstName = view.findViewById(R.id.etFirstName);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        etAccNum = view.findViewById(R.id.etAccNum);
        btnCancel = view.findViewById(R.id.btnCancel);
        ivaccountnumber = view.findViewById(R.id.ivaccountnumber);
        tvrecname = view.findViewById(R.id.tvrecname);
        tvrecvadd = view.findViewById(R.id.tvrecvadd);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account-number info icon shows a small popup anchored under it.
                initiatePopup(v,"Please enter numeric only.");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // Placeholder listener that does nothing; for AUD and HKD it is replaced further down with
        // one that loads branches.
        spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // When focus leaves, the number is checked against accNoMin..accNoMax; with the defaults,
        // "1234567" gets the error "Account number should be 8 to 16 digits".
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (!b){
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),accNoMin,accNoMax)) {
                        etAccNum.setError("Account number should be "+accNoMin+" to "+accNoMax + " digits");
                    }
                }
                // Floating-label swap: leaving the field empty hides the label and restores the
                // hint, while any other case shows the label and clears the hint so the two never
                // overlap.
                if (!b && etAccNum.getText().toString().isEmpty()){
                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                }else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");

                }
            }
        });

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Each failing check calls setError again, so only the last failure is shown; a
                // name that fails both the character check and the 35-letter limit shows only the
                // length message.
                if (!b){
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                         etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        etFirstName.setError("Special characters not allowed");
                    }
                    if (etFirstName.getText().toString().length() > 35) {
                        etFirstName.setError("Name should be 1 to 35 letters");
                    }
                }

                if (!b && etFirstName.getText().toString().isEmpty()){
                    tvrecname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Name");
                }else {
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");

                }
            }
        });

        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The address gets the required and special-character checks only; there is no
                // length limit here.
                if (!b){
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                         etReceiverAddress.setError("Required Field");
                    }
                    if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Special characters not allowed");
                    }

                }
                if (!b && etReceiverAddress.getText().toString().isEmpty()){
                    tvrecvadd.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                }else {
                    tvrecvadd.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");

                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each flag is set true only by the required-field or account check, and the later
                // checks can only turn it back to false.
                boolean first = false, rcvadd = false, accNum = false;
                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    first = false;
                } else {
                    first = true;
                }
                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    rcvadd = false;
                } else {
                    rcvadd = true;
                }
                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    first = false;
                }
                if (etFirstName.getText().toString().length() > 35) {
                    etFirstName.setError("Name should be 1 to 35 letters");
                    first = false;
                }
                if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Special characters not allowed");
                    rcvadd = false;
                }
                // Submit uses a fixed range of 7 to 20 digits rather than accNoMin/accNoMax, so
                // the two checks can disagree; with the defaults, a 7-digit number is flagged on
                // focus loss yet passes here.
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 7, 20)) {
                    etAccNum.setError("Account number should be 7 to 20 digits");
                    accNum = false;
                } else {
                    accNum = true;
                }
                // Only when name, address and account number all pass is an OTP requested;
                // otherwise a toast lists the mandatory fields.
                if (first && accNum && rcvadd) {
                    getOTPReceiver();
                } else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        btnClear = view.findViewById(R.id.btnReset);

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the three text fields only; the bank selection and branchId are
                // left as they were.
                etFirstName.setText("");
                etReceiverAddress.setText("");
                etAccNum.setText("");
            }
        });
        // Runs in the background; the spinner gets its adapter and the account bounds are updated
        // in onPostExecute.
        getBankList();
        //If Australia or Hong Kong is chosen, load the branch for the selected bank
        if (singXUtilities.getCustCountry().toString().equals("AUD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            // Replaces the empty listener, so each selection starts a branch lookup; for a Spinner
            // this includes the first item chosen once the adapter is set.
            spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    getBranchList();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

    }

    /**
     * Looks up branches for the selected bank and currency, then keeps the "branchId" from the
     * JSON tag of the first branch returned.
     */
    private void getBranchList(){
        try {
            // The bank tag is read on the UI thread when execute is called, and it becomes
            // bankId[0] in doInBackground.
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... bankId) {
                    try {
                        return ModelAddRecipient.getBranchList(bankId[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> branchList) {
                    Log.v("branchdetailsss",new Gson().toJson(branchList));
                    // Reset before reading the result, so a failed or empty lookup never leaves
                    // the previous bank's branch id in place.
                    branchId = null;
                    if (branchList != null) {
                        try {
                            // Only the first branch is used. An empty list or a missing key falls
                            // to the general catch and shows a toast. A NullPointerException is
                            // swallowed and leaves branchId null.
                            JSONObject branchDetails = (JSONObject) branchList.get(0).getTag();
                            branchId = branchDetails.getString("branchId");
                            Log.v("bidddddd",branchId);
                        }catch (NullPointerException e){

                        }catch (Exception e){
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
     * Shows the given text in a focusable popup 500 pixels wide, dropped 3 pixels below the anchor
     * view; its close icon dismisses it.
     */
    private void initiatePopup(View v, String appdbConfigDescription) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popupView = layoutInflater.inflate(R.layout.popup, null);
            popupWindow = new PopupWindow(
                    popupView,
                    500,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.showAsDropDown(v, 0, 3);
            JustifyTextView justifyTextView = (JustifyTextView) popupView.findViewById(R.id.popuptext);
            justifyTextView.setText(appdbConfigDescription);
            ImageView closepopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            closepopup.setOnClickListener(new View.OnClickListener() {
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
     * Loads the banks for countryId and the customer's currency into the spinner, then takes the
     * account-number bounds from ModelAddRecipient.modelAccNoLength.
     */
    private void getBankList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... country_id) {
                    try {
                        return ModelAddRecipient.getBankList(country_id[0],singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> bankList) {
                    Log.v("bankklisttt", new Gson().toJson(bankList));
                    if (bankList != null) {
                        try {
                            // The adapter is set before the bounds are parsed, so a parse failure
                            // still leaves the banks selectable while the bounds keep their old
                            // values.
                            ArrayAdapter<StringWithTag> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item, bankList);
                            spBank.setAdapter(dataAdapter);
                            // If accNoMin fails to parse, accNoMax is not touched either. A
                            // missing map is swallowed by the NullPointerException catch, while an
                            // unparsable value shows the generic toast.
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));
                        }catch (NullPointerException e){

                        }catch (Exception e){
                            Toast.makeText(getContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a fresh OTP for the customer's currency and tells the user whether it was sent.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Blocks touches on the whole window while the request runs; onPostExecute
                    // lifts the block whatever the result.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(final Boolean response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response) {
                        tv_success.setVisibility(View.VISIBLE);
                        // The success text stays visible until the countdown's onFinish hides it
                        // again.
                        tv_success.setText("Your OTP have been resend successfully");
                    } else {
                        Toast.makeText(getContext(), "Failed to resend OTP", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the OTP dialog in onPreExecute, so it appears before the OTP request has
     * finished; the request runs in the background, and the dialog is dismissed if it fails.
     */
    public void getOTPReceiver() {
        Log.v("bankidddd", (String) ((StringWithTag) spBank.getSelectedItem()).getTag());
        Log.v("mnnhhhhhhhh", String.valueOf(branchId));
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The dialog's views are stored in fields because the SMS listener, countDown,
                    // resendotp and verifyOtp all reach them outside this method.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View dialogView = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    dialogBuilder.setView(dialogView);
                    et_otp = dialogView.findViewById(R.id.et_otp);
                    tv_timervl = dialogView.findViewById(R.id.time_field);
                    tv_timerr = dialogView.findViewById(R.id.timertitle);
                    tv_success = dialogView.findViewById(R.id.success_text);
                    btn_cancelotp = dialogView.findViewById(R.id.btCancel);
                    btn_verifyotp = dialogView.findViewById(R.id.btVerify);
                    btn_resend = dialogView.findViewById(R.id.btResend);
                    tv_success.setVisibility(View.GONE);

                    btn_verifyotp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Verify takes the typed code. SGD and HKD send it straight with the
                            // add request, AUD checks it first through verifyOtp, and any other
                            // currency does nothing.
                            OTP = et_otp.getText().toString();
                            String bankid = (String) ((StringWithTag) spBank.getSelectedItem()).getTag();
                            Log.v("mmnnhhhh",bankid);
                            if ((singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD"))) {
                                // Apart from the form values and bank id, every argument is a
                                // fixed string passed by parameter position: "NA" as account type,
                                // "001" as branch code, "-1" as customer id, and two fixed ids as
                                // country and wire-transfer mode.
                                addRecipientSingapore(etAccNum.getText().toString(), "NA", bankid, "001", "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE", "-1", "C260FB50-41D1-46D5-9EC3-7697B9EB22FA", OTP, etFirstName.getText().toString(), etReceiverAddress.getText().toString());
                            } else if ((singXUtilities.getCustCountry().toString().equals("AUD"))) {
                                verifyOtp();

                            }

                        }
                    });
                    btn_cancelotp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();
                        }
                    });
                    // Touching outside does not close the dialog; it closes through Cancel, which
                    // the countdown locks for two minutes, or through code.
                    dialog = dialogBuilder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // The countdown starts as soon as the dialog shows, locking Resend and Cancel
                    // until it ends or is cancelled.
                    countDown(btn_resend);

                    btn_resend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (false) {
                                dialog.dismiss();
                            }
                            // Resend requests a new code and restarts the countdown; countDown
                            // cancels the running timer first, so two timers never tick at once.
                            resendotp();
                            countDown(btn_resend);
                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A failed OTP request closes the dialog and only logs; the user sees no
                    // message.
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
     * Sends the code in et_otp to the Australian verify call. The field is read on the UI thread
     * at execute, and when the SMS path calls this it already holds the message text.
     */
    private void verifyOtp() {
        Log.v("bankidddd", (String) ((StringWithTag) spBank.getSelectedItem()).getTag());
        Log.v("mnnhhhhhhhh", String.valueOf(branchId));
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... otp) {
                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(otp[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean response) {
                super.onPostExecute(response);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Only a verified code closes the dialog and submits; a rejected one just logs and
                // leaves the dialog open for another try.
                if (response) {
                    dialog.dismiss();
                    // Same fixed arguments as the direct SGD/HKD path, with the OTP field carrying
                    // the code.
                    addRecipientSingapore(etAccNum.getText().toString(), "NA", (String) ((StringWithTag) spBank.getSelectedItem()).getTag(), "001", "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE", "-1", "C260FB50-41D1-46D5-9EC3-7697B9EB22FA", OTP, etFirstName.getText().toString(), etReceiverAddress.getText().toString());

                } else {
                    Log.i("failed", "failed");
                }

            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Runs a 120-second countdown ticking each second. The Button parameter named dialog is the
     * Resend button at every call site, and both it and Cancel are greyed and made unclickable for
     * the duration.
     */
    public void countDown(final Button dialog) {
        if (isCountDownStarterd) countDownTimer.cancel();
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes and seconds come from the remaining milliseconds: 95000 gives 1 and 35,
                // shown as "(1:35)". Seconds are not zero-padded, so 65000 shows "(1:5)".
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished % 60000) / 1000);
                // getResources throws IllegalStateException once the fragment is detached;
                // catching it lets a late tick or finish pass quietly.
                try {

                    tv_timervl.setVisibility(View.VISIBLE);
                    dialog.setTextColor(getResources().getColor(R.color.secondary_text2));
                    dialog.setClickable(false);
                    btn_cancelotp.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btn_cancelotp.setClickable(false);

                    tv_timervl.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException e) {

                }
            }

            // Clears the running flag, hides the timer, re-enables Resend and Cancel with their
            // normal colours, and hides any resend success text.
            public void onFinish() {
                try {

                    isCountDownStarterd = false;
                    tv_timervl.setVisibility(View.GONE);
                    dialog.setTextColor(getResources().getColor(R.color.link_blue));
                    dialog.setClickable(true);
                    btn_cancelotp.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btn_cancelotp.setClickable(true);
                    tv_success.setVisibility(View.GONE);

                } catch (IllegalStateException e) {

                }
            }

        }.start();

    }


    /**
     * Sends the recipient with the ten given values plus the customer's currency and the current
     * branchId. Success closes the host activity, while failure shows a toast and unlocks the OTP
     * dialog buttons.
     */
    private void addRecipientSingapore(final String accountNumber, final String accounttype, final String bankId, final String branchCode, final String countryId, final String customerId, final String wireTransferModeId, final String oneTimePassword, final String receiverName, final String residanceAddr) {
        Log.v("bbffrrr",bankId);
        Log.v("nnnbbaaa",String.valueOf(branchId));
        try {
            // Stops the countdown while the add request runs; a cancelled CountDownTimer does not
            // call its own onFinish.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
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
                        // params keep the order of the execute call below; branchId is read from
                        // the field at this moment, on the background thread.
                        return ModelAddRecipient.addRecipientSingapore(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], singXUtilities.getCustCountry().toString(),branchId);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (response) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add",Toast.LENGTH_LONG).show();
                        // Calling onFinish directly restores the Resend and Cancel buttons, since
                        // the cancel above suppressed the timer's own finish.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(accountNumber, accounttype, bankId, branchCode, countryId, customerId, wireTransferModeId, oneTimePassword, receiverName, residanceAddr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
