/*
 * Builds a screen for adding a Hong Kong bank recipient: it collects a receiver name, an account
 * number and 3-digit bank and branch codes, looks up the bank, then requires a one-time password
 * before sending the recipient to the server. onViewCreated wires field checks and buttons. Get
 * Details picks a lookup by the customer country ("SGD" uses findByIFSCCode, "AUD" uses
 * findByHKBabkBranchCodeAus), and each stores its result in the shared `model`. Submit validates
 * the fields and calls getOTPReceiver, which shows an OTP dialog with a countdown. Verify, or an
 * SMS arriving while the dialog shows, leads to addRecipientHongKong. Each network call runs in an
 * AsyncTask that blocks window touches until its onPostExecute runs.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAddRecipientHongKong extends Fragment {
    /**
     * Bundle keys for the arguments; onCreate reads param1 as the country name and param2 as the
     * country id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String countryName;
    private String countryId;

    private SingXUtilities singXUtilities;
    EditText etBankName, etBranchName, etFirstName, etAccNum, etBankCode, etBranchCode;

    private TextView tvrecname;

    private TextView tvhintaccountnumber;
    ModelAddRecipient model;
    private ImageView ivbankcode, ivbranchcode;
    Button btnCancel, btnSubmit, btnGetDetails;
    private Button btnClear;
    private PopupWindow popupWindow;
    Toast toast;
    /**
     * Account length bounds used only by the account field's focus check; findByIFSCCode replaces
     * the defaults 9 and 12 with the matched bank's limits, while Submit checks a fixed 7 to 20.
     */
    int accNoMin = 9, accNoMax = 12;
    LinearLayout bankLayout;
    private LinearLayout bankLayoutaus;
    private EditText etBankNameaus,etBranchAddressaus,etBranchNameaus;
    /**
     * Ids returned by the AUD lookup; verifyOtp passes them to addRecipientHongKong in place of
     * the ids in `model`.
     */
    private String bankIdaus,branchIdaus;

    /**
     * OTP dialog state: getOTPReceiver creates the dialog and its views each time it runs, and
     * countDown, verifyOtp, resendotp and the SMS listener all reach them through these fields.
     */
    CountDownTimer countDownTimer;
    AlertDialog dialog;
    String OTP;
    EditText et_otp;
    Button btCancel, btResend, btVerify;
    /**
     * True while a countdown started by countDown is running, so the next countDown call cancels
     * it before creating a new timer; onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;
    TextView time_rem,time_title,success_tv;


    public FragmentAddRecipientHongKong() {
        // Required empty public constructor
    }


    /**
     * Packs the country name and country id into the arguments Bundle, which onCreate unpacks.
     */
    public static FragmentAddRecipientHongKong newInstance(String param1, String param2) {
        FragmentAddRecipientHongKong fragment = new FragmentAddRecipientHongKong();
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
            Log.i("countryid", countryId);
        }
        // Kept for getCustCountry(), whose value ("SGD" or "AUD") decides the lookup, the checks
        // and the OTP path throughout this class.
        singXUtilities = SingXUtilities.SingXUtilities(this.getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // SmsReceiver holds one static listener. While the OTP dialog is showing, an incoming
        // message is put in the OTP field and submitted at once with the ids from `model`, the
        // same arguments the SGD Verify path uses. An SMS that arrives while no dialog is showing
        // is ignored.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog != null && dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    addRecipientHongKong(etFirstName.getText().toString(),etAccNum.getText().toString(),countryId,model.get("bankId"),model.get("branchCode"),model.get("branchId"),OTP);
                }
            }
        });

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_recipient_hong_kong, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the static listener so the receiver no longer calls into this fragment after its
        // views are gone.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etBankName = (EditText) view.findViewById(R.id.etBankName);
        etBranchName = (EditText) view.findViewById(R.id.etBranchName);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etAccNum = (EditText) view.findViewById(R.id.etAccNum);
        etBankCode = (EditText) view.findViewById(R.id.etBankCode);
        etBranchCode = (EditText) view.findViewById(R.id.etBranchCode);
        bankLayout = (LinearLayout) view.findViewById(R.id.bankLayout);
        ivbankcode = (ImageView) view.findViewById(R.id.ivbankcode);
        ivbranchcode = (ImageView) view.findViewById(R.id.ivbranchcode);

        bankLayoutaus = (LinearLayout) view.findViewById(R.id.bankLayoutaus);
        etBankNameaus = (EditText) view.findViewById(R.id.etBankNameaus);
        etBranchAddressaus = (EditText) view.findViewById(R.id.etBranchAddressaus);
        etBranchNameaus = (EditText) view.findViewById(R.id.etBranchNameaus);

        tvrecname = (TextView) view.findViewById(R.id.tvrecname);

        tvhintaccountnumber = (TextView) view.findViewById(R.id.tvhintaccountnumber);


        // Ties each code field to a label view that shows the given text as a floating title while
        // the field has focus.
        final TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();

        textInputLayoutFocus.onFocusChange(view, R.id.etBankCode, R.id.tvrecvbankcode, "Bank Code");
        textInputLayoutFocus.onFocusChange(view, R.id.etBranchCode, R.id.tvrecvbranchcode, "Branch Code");

        // Both info icons open the same popup below the tapped icon, each with its own help text.
        ivbranchcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view,"If you are not sure about the 3-digit branch code of your receiver’s bank account, please check here. Bank Name & Branch Name will appear after ‘Click Search’ is clicked.");

            }
        });

        ivbankcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view,"If you are not sure about the 3-digit bank code of your receiver’s bank account, please check here. Bank Name & Branch Name will appear after ‘Click Search’ is clicked.");


            }
        });

        // When focus leaves the field, it checks that the text is all digits within the current
        // accNoMin..accNoMax.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax)) {
                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                    }
                }
                // The label above the field and the in-field hint swap so that only one shows.
                // Losing focus with an empty field hides the label and restores the hint; any
                // other case shows the label and clears the hint.
                if (!hasFocus && etAccNum.getText().toString().isEmpty()) {
                    tvhintaccountnumber.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                } else {

                    tvhintaccountnumber.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The checks run in order and each setError replaces the previous message, so the
                // last failing rule wins. For example, a 40-character name that contains a digit
                // shows "Name should be 1 to 35 letters".
                if (!hasFocus) {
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
                if (!hasFocus && etFirstName.getText().toString().isEmpty()) {
                    tvrecname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Name");
                } else {
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });

        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each flag starts true and is cleared by a failed check, so true means that group
                // passed. Every check runs even after a failure, so all invalid fields get their
                // error markers in one tap.
                Boolean submitdetails = false;
                boolean nameIssue = true, accNumIssue = true, swiftCodeIssue = true, bankdetailaus = true;
                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    nameIssue = false;
                }
                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    nameIssue = false;
                }
                if (etFirstName.getText().toString().length() > 35) {
                    etFirstName.setError("Name should be 1 to 35 letters");
                    nameIssue = false;
                }
                // Submit uses a fixed 7 to 20 digit range, not the per-bank accNoMin/accNoMax.
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 7, 20)) {
                    etAccNum.setError("Account number should be 7 to 20 digits");
                    accNumIssue = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etBankCode.getText().toString(), 3, 3)) {
                    etBankCode.setError("Invalid Bank code");
                    swiftCodeIssue = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etBranchCode.getText().toString(), 3, 3)) {
                    etBranchCode.setError("Invalid Branch code");
                    swiftCodeIssue = false;
                }
                // The branch field is checked only when it is visible, so an empty branch name
                // fails only in that case; both SGD bank fields are marked.
                if (etBranchName.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                        etBankName.setError("Please get bank details with Bank Code");
                        etBranchName.setError("Please get bank details with Bank Code");
                        swiftCodeIssue = false;
                    }
                }

                // Only the AUD bank name is checked; an empty value clears bankdetailaus, which
                // only the AUD rule reads.
                if (etBankNameaus.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etBankNameaus.getText().toString())) {
                        etBankNameaus.setError("Please get bank details with Bank Code");
                        etBankNameaus.setError("Please get bank details with Bank Code");
                        bankdetailaus = false;
                    }
                }

                // submitdetails becomes true only for customer country "SGD" (name, account and
                // both codes valid) or "AUD" (name, account and AUD bank details valid; code
                // format is not part of this rule). Any other country value always leads to the
                // mandatory-fields toast.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {

                    if (nameIssue && accNumIssue && swiftCodeIssue) {
                        submitdetails = true;
                    }
                }

                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    if (nameIssue && accNumIssue && bankdetailaus) {

                        submitdetails = true;
                    }
                }

                if (submitdetails) {
                    // Requests an OTP and opens the dialog; the recipient is added only after the
                    // OTP step.
                    getOTPReceiver();
                } else {
                    toast = Toast.makeText(getActivity(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        btnGetDetails = (Button) view.findViewById(R.id.btnGetDetails);
        btnGetDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For each code, checkHasError runs first and the 3-digit pattern check second, so
                // a value failing both ends up showing "Should have 3 digits".
                Boolean gCDetails = true;
                if (SingXUtilities.checkHasError(etBankCode)) {
                    etBankCode.setError("Missing Bank Code");
                    gCDetails = false;
                }
                if (SingXUtilities.checkHasError(etBranchCode)) {
                    etBranchCode.setError("Missing Branch Code");
                    gCDetails = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etBankCode.getText().toString(), 3, 3)) {
                    etBankCode.setError("Should have 3 digits");
                    gCDetails = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etBranchCode.getText().toString(), 3, 3)) {
                    etBranchCode.setError("Should have 3 digits");
                    gCDetails = false;
                }

                if (gCDetails) {
                    if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                        // SGD looks up one combined code made of bank code followed by branch
                        // code. For example, "004" and "123" are sent as "004123".
                        findByIFSCCode(countryId,etBankCode.getText().toString()+etBranchCode.getText().toString());
                        // These errors are cleared as soon as the lookup starts, before any result
                        // arrives.
                        etBankName.setError(null);
                        etBranchName.setError(null);
                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {



                        // AUD sends bank and branch codes separately to a lookup that fills the
                        // AUD field set instead of the SGD one.
                        findByHKBabkBranchCodeAus(etBankCode.getText().toString(),etBranchCode.getText().toString());
                        etBankName.setError(null);
                        etBranchName.setError(null);
                    }
                } else {
                    toast = Toast.makeText(getActivity(), "Please enter correct details", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        btnClear = (Button) view.findViewById(R.id.btnReset);
        // Clears only the six SGD fields; the AUD bank fields and the saved `model` keep their
        // values.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etFirstName.setText("");
                etAccNum.setText("");
                etBankCode.setText("");
                etBranchCode.setText("");
                etBankName.setText("");
                etBranchName.setText("");
            }
        });

    }

    /**
     * Runs the AUD bank and branch lookup. The background thread stores the result in `model`. On
     * the main thread, a non-null, non-empty result fills the AUD fields, saves bankIdaus and
     * branchIdaus and shows the AUD bank layout. A null or empty result shows a toast and blanks
     * the fields.
     */
    private void findByHKBabkBranchCodeAus(String etBankCode, String etBranchCode) {

        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Blocks all touches on the activity window until onPostExecute clears the
                    // flag, which happens on both the found and not-found branches.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankNameaus.setHint("Loading...");
                    etBranchNameaus.setHint("Loading...");
                    etBranchAddressaus.setHint("Loading...");

                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    ModelAddRecipient recipient = null;
                    try {
                        // Any exception leaves recipient null, which onPostExecute handles as not
                        // found.
                        recipient = ModelAddRecipient.getBankBranchCodeDetailsHKAus(strings[0], strings[1]);
                        model = recipient;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return recipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelRecipient) {
                    super.onPostExecute(modelRecipient);
                    Gson gson = new Gson();
                    // The result is turned into JSON only for the log line below.
                    String json = gson.toJson(modelRecipient);

                    Log.v("modelrecccc", json);

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (modelRecipient != null && !modelRecipient.isEmpty()) {

                        etBranchNameaus.setText(modelRecipient.get("branchName"));
                        Log.v("vvddddddss","aaswee");
                        etBankNameaus.setText(modelRecipient.get("bankName"));
                        etBranchAddressaus.setText(modelRecipient.get("address"));

                        bankIdaus = modelRecipient.get("bankId");
                        branchIdaus = modelRecipient.get("branchId");

                        Log.v("VVSSS","cccaassss");


                        bankLayoutaus.setVisibility(View.VISIBLE
                        );
                    }

                    else {
                        Log.v("bbbbbbbbb","in elseee");
                        toast = Toast.makeText(getActivity(), "Invalid Sort Code", Toast.LENGTH_LONG);
                        toast.show();
                        etBankNameaus.setHint("");
                        etBranchNameaus.setHint("");
                        etBranchAddressaus.setHint("");
                        etBankNameaus.setText("");
                        etBranchNameaus.setText("");
                        etBranchAddressaus.setText("");
                    }

                }
            }.execute(etBankCode, etBranchCode);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows a focusable popup 500 px wide, placed 3 px below the tapped view, with the given text;
     * its close icon dismisses it. Each call replaces the popupWindow field with a new window.
     */
    private void initiatePopup(View view,String msg1) {

        try {

            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getApplicationContext()
                    .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup, null);
            popupWindow = new PopupWindow(
                    layout, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Showing the popup just below the clicked view

            popupWindow.showAsDropDown(view, 0, 3);
            JustifyTextView jtv = (JustifyTextView) layout.findViewById(R.id.popuptext);

            jtv.setText(msg1);
            ImageView ivClosePopup = (ImageView) layout.findViewById(R.id.ivClosePopup);

            //close the popup window on button click
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

        catch (Exception e){
                    e.printStackTrace();
        }





    }

    /**
     * Schedules getOTPReceiver on the calling thread's Looper after 180 * 1000 = 180000 ms, three
     * minutes.
     */
    private void resendop() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getOTPReceiver();

            }
        },180*1000);
    }

    /**
     * onPreExecute builds and shows the OTP dialog before the request is sent, and starts the 120
     * second countdown. The background step asks the server to send an OTP for the customer
     * country. A false result, including a SocketException, dismisses the dialog.
     */
    public void getOTPReceiver() {

        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View v = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    builder.setView(v);
                    et_otp = (EditText) v.findViewById(R.id.et_otp);

                    time_rem = (TextView) v.findViewById(R.id.time_field);

                    time_title = (TextView) v.findViewById(R.id.timertitle);
                    success_tv = (TextView) v.findViewById(R.id.success_text);
                    btCancel = (Button) v.findViewById(R.id.btCancel);
                    btVerify = (Button) v.findViewById(R.id.btVerify);
                    btResend = (Button) v.findViewById(R.id.btResend);
                    success_tv.setVisibility(View.GONE);

                    btVerify.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            // The typed OTP is kept in OTP. SGD submits at once with the ids in
                            // `model`; AUD first checks the OTP through verifyOtp, which submits
                            // only if the check passes. Any other country does nothing here.
                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                                addRecipientHongKong(etFirstName.getText().toString(), etAccNum.getText().toString(), countryId, model.get("bankId"), model.get("branchCode"), model.get("branchId"), OTP);
                            }
                             else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                verifyOtp();

                             }
                        }
                    });
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // dialog is read when the button is tapped, so it refers to the dialog
                            // assigned just below.
                            dialog.dismiss();

                        }
                    });

                    dialog = builder.create();
                    dialog.show();
                    // Prevents the dialog from closing on an outside tap, so it closes only
                    // through Cancel, a failed OTP request, a correct AUD OTP, or the activity
                    // finishing.
                    dialog.setCanceledOnTouchOutside(false);

                    // Starts the countdown that keeps Resend and Cancel unclickable until it ends.
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Boolean resend = false;
                            if (resend) {

                                dialog.dismiss();
                            }
                            // resendotp shows the success text only when the request succeeds.
                            resendotp();
                            // Restarts the 120 second countdown; countDown cancels the running
                            // timer first so two timers never update the dialog together.
                            countDown(btResend);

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
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // A false result means no OTP was sent, so the dialog is closed instead of
                    // waiting for a code that will not arrive.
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
     * Sends the OTP field's text for AUD verification. The text is read on the main thread as the
     * execute argument. On success it closes the dialog and adds the recipient with bankIdaus and
     * branchIdaus from the AUD lookup, plus the branch code from `model`. On failure it only logs
     * and leaves the dialog open for another try.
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
                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                    return false;
                }

            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (aBoolean) {
                    dialog.dismiss();
                    addRecipientHongKong(etFirstName.getText().toString(), etAccNum.getText().toString(), countryId, bankIdaus, model.get("branchCode"), branchIdaus, OTP);
                } else {

                    Log.i("failed", "failed");
                }
            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Sends the same OTP request as getOTPReceiver but keeps the open dialog. On success it shows
     * the success text, which the countdown's onFinish hides again.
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
                protected Boolean doInBackground(Void... voids) {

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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a 120000 ms timer that ticks every 1000 ms. The button parameter is not read; the timer
     * works on the btResend, btCancel and time_rem fields of the current dialog.
     */
    public void countDown(final Button dialog) {

        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }

        isCountDownStarterd = true;


        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds. For example, 95000 ms gives
                // 1 and 35, shown as "(1:35)". Seconds are not zero-padded, so 65000 shows
                // "(1:5)".
                int minutes = (int) (millisUntilFinished / (1000 * 60));
                int seconds = (int) (millisUntilFinished % (1000 * 60) / 1000);

                // Each tick greys out and disables Resend and Cancel again. getResources throws
                // IllegalStateException once the fragment is detached, and the catch lets a late
                // tick pass without effect.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException ile) {

                }

            }

            // Restores the Resend link colour and the Cancel tint, makes both clickable again and
            // hides the resend success text. addRecipientHongKong also calls this directly after a
            // failed submit.
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException ile) {

                }
            }
        }.start();
    }

    /**
     * Submits the recipient. Callers pass a bank id as bankCode, from `model` or from bankIdaus.
     * While the request runs, a non-cancelable progress dialog shows. On success the hosting
     * activity is finished; on failure the dialog controls are re-enabled and a toast is shown.
     */
    private void addRecipientHongKong(final String recipientName, final String recipientAccountNumber, final String countryId, final String bankCode, final String branchCode, final String branchId, final String OTP) {

        try {
            // Stops the countdown so its ticks don't keep disabling Resend and Cancel during or
            // after the request.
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
                protected Boolean doInBackground(String... string) {
                    try {
                        // The seven arguments keep the order given to execute below, and the
                        // customer country is added as the eighth.
                        return ModelAddRecipient.addRecipientHongKong(string[0], string[1], string[2], string[3], string[4], string[5], string[6],singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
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
                        // Calling onFinish directly runs its reset on this thread without a timer,
                        // so the user can resend or cancel at once instead of waiting for a
                        // countdown that is already cancelled.
                        countDownTimer.onFinish();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                    }

                }
            }.execute(recipientName, recipientAccountNumber, countryId, bankCode, branchCode, branchId, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the SGD lookup in the background. It fetches the country's bank list and the branch
     * record for the combined code, finds the bank whose toString equals the record's bankId, and
     * copies that bank's name and account length limits from its JSON tag. If no bank matches,
     * bankName stays null and is still stored. `model` is assigned only after the whole block
     * completes.
     */
    private void findByIFSCCode(String countryId, String ifscCode) {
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
                protected ModelAddRecipient doInBackground(String... strings) {
                    ModelAddRecipient recipient = null;
                    ArrayList<StringWithTag> bankNamesList;
                    String bankName = null;
                    try {
                        bankNamesList = ModelAddRecipient.findByCountryId(strings[0],strings[2]);
                        recipient = ModelAddRecipient.findByIFSCCode(strings[0], strings[1], strings[2]);
                        for (StringWithTag eachBank : bankNamesList) {
                            if (eachBank.toString().equals(recipient.get("bankId"))) {
                                try {
                                    bankName = ((JSONObject) eachBank.getTag()).getString("bankName");
                                    // These limits are set on the background thread and read later
                                    // by the account field's focus check. For example, a tag with
                                    // accNoMin "10" and accNoMax "14" makes that check require 10
                                    // to 14 digits.
                                    accNoMin = Integer.parseInt(((JSONObject) eachBank.getTag()).getString("accNoMin"));
                                    accNoMax = Integer.parseInt(((JSONObject) eachBank.getTag()).getString("accNoMax"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        recipient.put("bankName", bankName);
                        model = recipient;

                    } catch (BankDetailException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If either fetch throws, recipient is null and the screen shows "Bank not
                    // found". If the exception comes later, the record fetched so far is returned
                    // but `model` keeps its previous value.
                    return recipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelRecipient) {
                    super.onPostExecute(modelRecipient);

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // A non-null record fills the bank and branch names and shows the SGD bank
                    // layout, which Submit needs before it checks the branch name.
                    if (modelRecipient != null) {
                        etBankName.setText(modelRecipient.get("bankName"));
                        etBranchName.setText(modelRecipient.get("branchName"));

                        bankLayout.setVisibility(View.VISIBLE);
                    } else {
                        toast = Toast.makeText(getActivity(), "Bank not found", Toast.LENGTH_LONG);
                        toast.show();
                        etBankName.setHint("");
                        etBranchName.setHint("");
                        etBankName.setText("");
                        etBranchName.setText("");
                    }
                }
            }.execute(countryId, ifscCode,singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }
}
