/*
 * Collects a new payment receiver's details, checks them, confirms the action with a one-time code
 * and then sends the record to the server through ModelAddRecipient. When the view is created it
 * starts loading receiver types, banks and nationalities, plus countries of incorporation for SGD
 * or HKD customers. These loads fill the pickers and the tagged lists used to map a picked name
 * back to its id. Submit runs the field checks and, when they pass, getOTPReceiver requests a code
 * and opens the code dialog with a two-minute countdown. A code typed into the dialog or delivered
 * by SmsReceiver goes straight to addRecipientMalaysia for SGD and HKD, while for AUD it first
 * passes through verifyOtp. The customer's currency from SingXUtilities decides which sections
 * show, which checks count and which values each add call sends.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ReceiverType;
import com.jalvivio.app.singx.OTPreciever.Relationship;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.InstantAutoComplete;
import com.jalvivio.app.singx.utils.RetrofitClientTransaction;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Holds the form's view references and the values picked so far. Pickers, background tasks and
 * dialog callbacks hand data to each other through these fields, so a value set by one step
 * (bankidsg, branchId, nationality, OTP) is what a later step sends.
 */
public class FragmentAddRecipient extends Fragment {


    /**
     * Bundle keys for the two newInstance arguments: onCreate reads param1 into countryName and
     * param2 into countryId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView tvrecmoddlename, tvreclastname,  tvrectype, tvrecvadd, btnnationality, btnCurrency, tvrecname, btncountry, tvrecvaccno;
    Button btVerify, btCancel, btResend, btnSubmit, btnCancel;
    /**
     * The code dialog built by the most recent getOTPReceiver call. The SMS listener, verifyOtp,
     * addRecipientMalaysia and the dialog's cancel button all act on whichever dialog was built
     * last.
     */
    AlertDialog dialog;
    /**
     * Timer started by countDown. addRecipientMalaysia cancels it before sending, which relies on
     * the code dialog having started it when it opened.
     */
    CountDownTimer countDownTimer;
    private EditText etLastName;
    EditText etAccNum, etCompanyRegNo, etPhoneNumber, etFirstName, etReceiverAddress, et_otp;
    private ImageView ivaccountnumber, ivphonenumber;
    TextView time_rem, time_title;
    /**
     * Set while a countdown is believed to run, so that countDown cancels the old timer before
     * starting a new one rather than leaving two timers updating the same dialog.
     */
    Boolean isCountDownStarterd = false;
    Spinner spCountryCode, spBusinessCategory, spReceiverType, spRelationWithSender;
    private String countryName;
    private String countryId;
    /**
     * Branch id of the picked bank, filled only by getBranchList, which runs only for AUD
     * customers. It is sent with every add call, so for other currencies it keeps whatever value
     * it already had.
     */
    String branchId;
    Toast toast;
    private RelativeLayout LLbusinesscategory, RLreceivertype;
    private LinearLayout LLcoofcorporation;
    private LinearLayout linerparent;
    SingXUtilities singXUtilities;
    /**
     * Code last typed or received, set by the verify button or the SMS listener just before
     * addRecipientMalaysia or verifyOtp runs.
     */
    String OTP;
    /**
     * bankidsg holds the tag of the bank picked in atbank, as text. It is sent as the bank id and
     * is the input of getBranchList.
     */
    private String bankidsg, corporationcountryid;
    /**
     * nationalityid holds the picked nationality's tag and is set only for AUD. nationality and
     * countryofincorporation hold the picked display names, which the SGD and HKD add calls send.
     */
    private String nationalityid, nationality, countryofincorporation;
    /**
     * Searchable pickers that stay hidden until their TextView button is tapped. Each adapter
     * holds plain display names in the same order as the matching stringwithtags list, which is
     * what the name lookup on a pick relies on.
     */
    private InstantAutoComplete atbank, atnationality, atcountryofcorporation;
    TextView tvBusinessCategory, tvCompanyRegNo, tvCountryOfIncorporation, success_tv, tvNationality;


    /**
     * Length bounds for the account number, used by both the blur check and the submit check and
     * in their error text, for example "Account number should be 8 to 16 digits".
     */
    int accNoMin = 8, accNoMax = 16;
    /**
     * Tagged entries behind each picker. Each list is replaced as a whole when its loader finishes
     * and stays empty until then, as does the picker's adapter.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<StringWithTag>();
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<StringWithTag>();
    private ArrayList<StringWithTag> stringwithtagscountyofcorporation = new ArrayList<StringWithTag>();


    /**
     * Relationship list shared by every instance through a static field. Once one fetch succeeds,
     * later screens reuse it, and relationship() filters it without going to the network.
     */
    public static ArrayList<Relationship> relationship;

    private ArrayList<StringWithTag> fullCurrNames;
    /**
     * The most recently shown help popup. Both popup methods store their window here so that the
     * close icon can dismiss it.
     */
    private PopupWindow popupWindow;
    private LinearLayout LLRNationality;
    private Button btnClear;

    /**
     * Builds the fragment with its two string arguments packed in a Bundle, so they survive the
     * fragment being recreated and reach onCreate through getArguments.
     */
    public static FragmentAddRecipient newInstance(String param1, String param2) {
        FragmentAddRecipient fragment = new FragmentAddRecipient();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For the bank in bankidsg, fetches its branches off the main thread and keeps only the
     * branchId found in the JSON tag of the first entry. A null result leaves branchId unchanged.
     * An empty list makes get(0) throw, which the general catch turns into a toast. Only the bank
     * picker calls this, and only for AUD customers.
     */
    private void getBranchList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... bankId) {
                    ArrayList<StringWithTag> branchList = null;
                    try {
                        branchList = ModelAddRecipient.getBranchList(bankId[0], singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return branchList;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if (stringWithTags != null) {
                        try {
                            JSONObject jObject = null;
                            // The tag must be a JSONObject. Any other tag type fails the cast and
                            // ends in the general catch, and a missing branchId key makes
                            // getString throw into the same catch.
                            jObject = (JSONObject) stringWithTags.get(0).getTag();
                            branchId = jObject.getString("branchId");
                        } catch (NullPointerException e) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }.execute(bankidsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the code dialog and asks the server for a new code. onPreExecute blocks touches on the
     * activity window, builds the dialog, wires its buttons and starts the countdown before the
     * request runs, so the timer counts from the moment the dialog appears. onPostExecute clears
     * the touch block and closes the dialog when the request fails or throws a SocketException.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE stops taps on the whole window while the code request is
                    // pending. onPostExecute clears it again on both outcomes.
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View mView = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    builder.setView(mView);
                    // These views replace the fields left by any earlier dialog, so countDown,
                    // resendotp and the SMS listener work on the dialog built here.
                    et_otp = (EditText) mView.findViewById(R.id.et_otp);
                    time_rem = (TextView) mView.findViewById(R.id.time_field);
                    time_title = (TextView) mView.findViewById(R.id.timertitle);
                    success_tv = (TextView) mView.findViewById(R.id.success_text);
                    btCancel = (Button) mView.findViewById(R.id.btCancel);
                    btVerify = (Button) mView.findViewById(R.id.btVerify);
                    btResend = (Button) mView.findViewById(R.id.btResend);
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The verify button and the SMS listener follow the same route from
                            // here. SGD and HKD send the code together with the add request, while
                            // AUD checks it first through verifyOtp. Any other currency does
                            // nothing.
                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                                    singXUtilities.getCustCountry().toString().equals("HKD")) {
                                // For an Individual, the company number and business category are
                                // sent as "NA" and the nationality display name fills the
                                // nationality slot. For other types, that slot carries the country
                                // of incorporation name, with the entered company number and the
                                // chosen business category.
                                if (((String) spReceiverType.getSelectedItem()).equals("Individual")) {
                                    Log.i("indiv method called", "test");
                                    addRecipientMalaysia(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(),
                                            "NA", nationality,
                                            "NA", OTP, spRelationWithSender.getSelectedItem().toString());
                                } else {
                                    addRecipientMalaysia(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), etCompanyRegNo.getText().toString(), countryofincorporation, spBusinessCategory.getSelectedItem().toString(), OTP, spRelationWithSender.getSelectedItem().toString());
                                }
                            }
                            else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                verifyOtp();
                            }
                        }
                    });

                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only closes the dialog; the form stays filled for another submit.
                            // While the countdown runs, onTick keeps this button unclickable, so
                            // in practice it works only after onFinish.
                            dialog.dismiss();
                        }
                    });
                    dialog = builder.create();
                    dialog.show();
                    // Touches outside do not close the dialog, so it ends only through cancel, a
                    // successful add or a failed code request.
                    dialog.setCanceledOnTouchOutside(false);
                    // Starting the countdown here disables resend and cancel for the first two
                    // minutes the dialog is open.
                    countDown(btResend);

                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Boolean resend;
                            if ((resend = false)) {
                                dialog.dismiss();
                            }
                            // The new OTP request runs in the background, while the restarted
                            // timer appears at once. resendotp shows the success text once the
                            // server has sent the OTP.
                            resendotp();
                            countDown(btResend);
                        }
                    });


                }

                @Override
                protected Boolean doInBackground(Void... none) {
                    try {
                        // True means the server sent a code. A SocketException is logged and
                        // counts as a failure, which closes the dialog in onPostExecute.
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());


                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // On success the dialog stays open and waits for the code to be typed or
                    // received.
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
     * Used only for AUD. It checks the typed code with the server and, only when the code is
     * accepted, closes the dialog and sends the add request. A rejected code or a network error
     * only logs, so the dialog stays open for another try or a resend.
     */
    private void verifyOtp() {


        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }


            @Override
            protected Boolean doInBackground(String... strings) {

                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);

                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (aBoolean) {
                    dialog.dismiss();
                    // Unlike the SGD and HKD path, this call sends nationalityid, the tag stored
                    // only for AUD, and passes "NA" for the company number and business category,
                    // since the AUD form hides the business fields.
                    addRecipientMalaysia(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", nationalityid,
                            "NA", OTP, spRelationWithSender.getSelectedItem().toString());

                } else {
                    Log.i("failed", "failed");
                }


            }

        }.execute(et_otp.getText().toString());


    }


    /**
     * Requests another OTP with the same call as the first request. The success text is shown
     * only when it is sent.
     */
    private void resendotp() {

        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Blocks touches during the resend request in the same way getOTPReceiver
                    // does, and onPostExecute clears the block whatever the outcome.
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }


                @Override
                protected Boolean doInBackground(Void... strings) {

                    try {
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Only a successful send shows the notice, and onFinish hides it again when
                    // the countdown ends.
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
     * Restarts the two-minute timer that guards the resend and cancel buttons. onTick and onFinish
     * work on the btResend, btCancel, time_rem and success_tv fields of the dialog built last, so
     * the dialog must exist before this runs.
     */
    public void countDown(final Button dialog) {
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }

        isCountDownStarterd = true;
        // The timer runs 120000 ms in total, with one onTick call per 1000 ms, and then calls
        // onFinish.
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millis) {
                // Splits the remaining time into minutes and seconds. For example, 95500 ms gives
                // 95500 % 60000 = 35500, and 35500 / 1000 = 35 seconds; 95500 / 60000 = 1 minute;
                // shown as "(1:35)". Seconds are not padded, so 65000 ms shows "(1:5)".
                int seconds = (int) (millis % 60000 / 1000);
                int minutes = (int) (millis / 60000);
                // Each tick reapplies the grey resend text and the accent tint on cancel and keeps
                // both buttons unclickable. getResources throws IllegalStateException once the
                // fragment has detached, which the catch absorbs.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException ex) {
                    //fragment not attached to a context.

                }

            }

            // Runs when the time runs out and after a failed add, not after cancel(). After a
            // cancel the flag stays true, so the next countDown() cancels the old timer again,
            // which does no harm.
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException ex) {
                    //fragment not attached to a context.
                }
            }
        }.start();


    }

    /**
     * Sends the receiver to the server and closes the screen on success. The timer is cancelled
     * first so that a running countdown does not change the dialog during the request. On failure,
     * onFinish is called directly to unlock resend and cancel, leaving the dialog open. A progress
     * dialog and the touch block cover the request.
     */
    private void addRecipientMalaysia(final String receiverName, String accNumber, final String residenceAddress, final String countryId, String bankId, String receiverType, String phoneNumber, String companyRegNo, String nationalityCd, String businessCategory, String OTP, String relationWithSender) {

        try {
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {

                // Progress dialog owned by this one task and dismissed on both outcomes in
                // onPostExecute.
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... details) {

                    try {
                        Log.i("length", details.length + "");
                        // The varargs arrive in execute order: 0 name, 1 account, 2 address, 3
                        // country id, 4 bank id, 5 receiver type, 6 phone, 7 company number, 8
                        // nationality or country slot, 9 business category, 10 code. branchId is
                        // inserted after the bank id, and the relation and currency are read here
                        // rather than passed, so reordering the execute arguments shifts every
                        // later field.
                        return ModelAddRecipient.addRecipientMalaysia(details[0], details[1], details[2],
                                details[3], details[4], branchId, details[5], details[6], details[7], details[8], details[9],
                                details[10], spRelationWithSender.getSelectedItem().toString(), singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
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
                        dialog.dismiss();
                        // Finishing the activity ends the add flow. The code dialog is dismissed
                        // first so it is not left attached to a finishing activity.
                        getActivity().finish();

                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // Calling onFinish by hand runs the end-of-timer cleanup without a timer:
                        // it re-enables resend and cancel so the user can ask for a new code after
                        // the failure.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType, phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the relationship list for the customer's currency, stores it in the static field and
     * then fills the spinner through relationship(), using type 1 for an Individual receiver and 2
     * for any other type. A null result stops here, so the next relationship() call fetches again.
     * With no receiver type selected, the cast value is null, so equals throws and the empty catch
     * drops the update.
     */
    private void getRelationshipList() {
        try {
            new AsyncTask<String, Void, ArrayList<Relationship>>() {

                @Override
                protected ArrayList<Relationship> doInBackground(String... bankId) {
                    ArrayList<Relationship> relationship = null;
                    try {
                        relationship = ModelAddRecipient.getRelationship(singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return relationship;
                }

                @Override
                protected void onPostExecute(final ArrayList<Relationship> relationship) {
                    if (relationship != null) {
                        try {
                            // The list is stored before filtering, so relationship() takes its
                            // filtering branch instead of starting another fetch.
                            FragmentAddRecipient.relationship = relationship;
                            if (((String) (spReceiverType.getSelectedItem())).equals("Individual")) {
                                relationship(1);

                            } else {
                                relationship(2);
                            }

                        } catch (NullPointerException e) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the two arguments set by newInstance and gets the utility object whose getCustCountry
     * picks the currency-specific paths used throughout the screen.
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
        // Needs a context, so it runs here, once attached and before onViewCreated first reads it.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The SMS listener is bound for the view's lifetime and unbound in onDestroyView. A
        // received message is taken as the whole code, put into the dialog field and submitted at
        // once along the same route as the verify button, but only while the code dialog is
        // showing.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                            singXUtilities.getCustCountry().toString().equals("HKD")) {
                        if (((String) spReceiverType.getSelectedItem()).equals("Individual")) {
                            Log.i("indiv method called", "test");
                            addRecipientMalaysia(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(),
                                    "NA", nationality,
                                    "NA", OTP, spRelationWithSender.getSelectedItem().toString());
                        } else {
                            addRecipientMalaysia(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), etCompanyRegNo.getText().toString(), countryofincorporation, spBusinessCategory.getSelectedItem().toString(), OTP, spRelationWithSender.getSelectedItem().toString());
                        }
                    }
                     else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOtp();
                    }
                }
            }
        });
        return inflater.inflate(R.layout.fragment_add_myrrecepient, container, false);

    }

    @Override
    public void onDestroyView() {
        // Unbinding here stops a late message from acting on the views of a destroyed layout.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    /**
     * Looks up every view and wires the pickers, field checks and buttons, then starts the loads
     * that fill the pickers. The receiver-type result comes back through an asynchronous callback,
     * so the spinner listener set below is in place by the time the adapter is set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        tvNationality =view.findViewById(R.id.tvNationality);
        LLcoofcorporation = (LinearLayout) view.findViewById(R.id.LLcoofcorporation);
        btnCurrency = (TextView) view.findViewById(R.id.btnCurrency);
        linerparent = (LinearLayout) view.findViewById(R.id.linerparent);
        atbank = (InstantAutoComplete) view.findViewById(R.id.atbank);

        btnnationality = (TextView) view.findViewById(R.id.btnnationality);


        atnationality = (InstantAutoComplete) view.findViewById(R.id.atnationality);
        btncountry = (TextView) view.findViewById(R.id.btncountry);
        tvrecvaccno = (TextView) view.findViewById(R.id.tvrecvaccno);
        atcountryofcorporation = (InstantAutoComplete) view.findViewById(R.id.atcountryofcorporation);
        LLbusinesscategory = (RelativeLayout) view.findViewById(R.id.LLbusinesscategory);

        tvBusinessCategory = (TextView) view.findViewById(R.id.tvBusinessCategory);
        tvCompanyRegNo = (TextView) view.findViewById(R.id.tvCompanyRegNo);
        tvCountryOfIncorporation = (TextView) view.findViewById(R.id.tvCountryOfIncorporation);
        tvrectype = (TextView) view.findViewById(R.id.tvrectype);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        spReceiverType = (Spinner) view.findViewById(R.id.spReceiverType);
        RLreceivertype = (RelativeLayout) view.findViewById(R.id.RLreceivertype);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etReceiverAddress = (EditText) view.findViewById(R.id.etReceiverAddress);
        etAccNum = (EditText) view.findViewById(R.id.etAccNum);
        etPhoneNumber = (EditText) view.findViewById(R.id.etPhoneNumber);
        etCompanyRegNo = (EditText) view.findViewById(R.id.etCompanyRegNo);

        spRelationWithSender = (Spinner) view.findViewById(R.id.spRelationWithSender);
        ivphonenumber = (ImageView) view.findViewById(R.id.ivphonenumber);

        tvrecname = (TextView) view.findViewById(R.id.tvrecname);
        tvrecmoddlename = (TextView) view.findViewById(R.id.tvrecmoddlename);
        tvreclastname = (TextView) view.findViewById(R.id.tvreclastname);




        tvrecvadd = (TextView) view.findViewById(R.id.tvrecvadd);
        LLRNationality = view.findViewById(R.id.LLRNationality);


        TextInputLayoutFocus focus = new TextInputLayoutFocus();
        focus.onFocusChange(view, R.id.etMiddleName, R.id.tvrecmoddlename, "Middle Name (Optional)");
        focus.onFocusChange(view, R.id.etLastName, R.id.tvreclastname, "Receiver Last Name");

        ivphonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link inside this message must stay at the span offsets used in
                // initiatePopupPhonenumber, so editing the text means moving those offsets as
                // well.
                String message = "For a fixed line number in Malaysia enter the area code after the country code +60. Do not enter a “0” in the area code. For example, enter '3' for Kuala Lumpur, or '7' for Johor. If you are not sure of the area code, please refer to this list: https://countrycode.org/malaysia.A mobile number in Malaysia consists of a mobile phone code of 2 digits followed by a 7 to 8-digit subscriber number (after the country code +60).";
                initiatePopupPhonenumber(v,message);
            }
        });

        ivaccountnumber = (ImageView) view.findViewById(R.id.ivaccountnumber);
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in step with accNoMin and accNoMax, which drive the actual checks and their
                // error text.
                String message = "Account number should be 8-16 digits long.";
                initiatePopup(v, message);
            }
        });

        // Tapping the form background closes any open picker field.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atbank.setVisibility(View.GONE);
                atnationality.setVisibility(View.GONE);
                atcountryofcorporation.setVisibility(View.GONE);
            }
        });
        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atbank.showDropDown();
            }
        });
        // Matches the picked text back to stringwithtagsbank by display name, ignoring case,
        // rather than by position, because the adapter holds plain strings. The last match wins,
        // and no match falls back to index 0, the first bank.
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int idx = 0;
                for (StringWithTag ba : stringwithtagsbank) {
                    if (ba.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        idx = stringwithtagsbank.indexOf(ba);
                    }
                }
                // The bank's tag becomes bankidsg, the bank id sent with the add call and used by
                // getBranchList.
                bankidsg = stringwithtagsbank.get(idx).getTag().toString();
                atbank.setVisibility(View.GONE);
                // btnCurrency keeps the picked name, and submit compares its text with the
                // placeholder to tell whether a bank was chosen. The search field is then cleared
                // so the next search starts empty.
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd", bankidsg);
                atbank.setText("");
                // Only AUD looks up a branch id for the picked bank; the other currencies send
                // branchId as it stands.
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    getBranchList();
                }
            }
        });

        // Losing focus hides the picker again, so the search field is visible only while it is in
        // use.
        atbank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    atbank.setVisibility(View.VISIBLE);
                } else {
                    atbank.setVisibility(View.GONE);

                }
            }
        });
        // Toggles the bank picker; when opening, the click and focus bring up the drop-down at
        // once. setError(null) clears the marker left by a failed submit.
        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnCurrency.setError(null);
                if (atbank.isShown()) {
                    atbank.setVisibility(View.GONE);
                } else {
                    atbank.setHint("Select Bank");
                    atbank.setVisibility(View.VISIBLE);
                    atbank.performClick();
                    atbank.requestFocus();
                }
            }
        });
        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atnationality.showDropDown();
            }
        });

        // Uses the same name lookup as the bank picker. AUD also stores the tag in nationalityid
        // because verifyOtp sends the id. The display name is kept for every currency and is what
        // the SGD and HKD Individual add sends.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int idxx = 0;
                for (StringWithTag natio : stringwithtagsnationality) {
                    if (natio.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        idxx = stringwithtagsnationality.indexOf(natio);
                    }
                }
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    nationalityid = stringwithtagsnationality.get(idxx).getTag().toString();
                }

                nationality = stringwithtagsnationality.get(idxx).toString();
                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality", nationality);
                atnationality.setText("");
            }
        });

        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    atnationality.setVisibility(View.VISIBLE);
                } else {
                    atnationality.setVisibility(View.GONE);

                }
            }
        });


        // Toggles the nationality picker in the same way as the bank button, clearing any submit
        // marker first.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnnationality.setError(null);
                if (atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);

                } else {
                    atnationality.setHint("Search Nationality");
                    atnationality.setVisibility(View.VISIBLE);
                    atnationality.performClick();
                    atnationality.requestFocus();


                }
            }
        });

        atcountryofcorporation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atcountryofcorporation.showDropDown();
            }
        });

        // Uses the same lookup, keeping only the display name, which the non-Individual SGD and
        // HKD add sends in the nationality slot.
        atcountryofcorporation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int idxx = 0;
                for (StringWithTag natio : stringwithtagscountyofcorporation) {
                    if (natio.toString().equalsIgnoreCase(atcountryofcorporation.getText().toString())) {
                        idxx = stringwithtagscountyofcorporation.indexOf(natio);
                    }
                }

                countryofincorporation = stringwithtagscountyofcorporation.get(idxx).toString();
                atcountryofcorporation.setVisibility(View.GONE);

                btncountry.setText(atcountryofcorporation.getText());
                btncountry.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("countryy", countryofincorporation);
                atcountryofcorporation.setText("");
            }
        });
        atcountryofcorporation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    atcountryofcorporation.setVisibility(View.VISIBLE);
                } else {
                    atcountryofcorporation.setVisibility(View.GONE);

                }
            }
        });
        // Toggles the country-of-incorporation picker in the same way as the bank button.
        btncountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btncountry.setError(null);
                if (atcountryofcorporation.isShown()) {
                    atcountryofcorporation.setVisibility(View.GONE);
                } else {
                    atcountryofcorporation.setHint("Search Country");
                    atcountryofcorporation.setVisibility(View.VISIBLE);
                    atcountryofcorporation.performClick();
                    atcountryofcorporation.requestFocus();
                }
            }
        });





        // Starts the receiver-type request. When it returns, the new adapter gives the spinner a
        // first selection, and the listener below then shows the matching sections.
        getReceiverType();





        // Shows the sections for the chosen type and refills the relationship spinner. For SGD and
        // HKD, an Individual shows nationality with type 1 relations, while any other type shows
        // business category, country of incorporation and company number with type 2 relations.
        // AUD always shows the individual layout with type 1 relations and hides the type spinner
        // itself.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                        singXUtilities.getCustCountry().toString().equals("HKD")) {
                    // The selected item is compared with a string, so the adapter must hold
                    // strings, as the one from getReceiverType does.
                    if ((parent.getSelectedItem()).equals("Individual")) {
                        LLRNationality.setVisibility(View.VISIBLE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLcoofcorporation.setVisibility(View.GONE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        relationship(1);
                    } else {
                        LLRNationality.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.VISIBLE);
                        LLcoofcorporation.setVisibility(View.VISIBLE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.VISIBLE);
                        relationship(2);
                    }
                }
                else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    LLRNationality.setVisibility(View.VISIBLE);
                    LLbusinesscategory.setVisibility(View.GONE);
                    LLcoofcorporation.setVisibility(View.GONE);
                    tvCompanyRegNo.setVisibility(View.GONE);
                    etCompanyRegNo.setVisibility(View.GONE);
                    RLreceivertype.setVisibility(View.GONE);
                    relationship(1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        tvrecname = (TextView) view.findViewById(R.id.tvrecname);
        etLastName = (EditText) view.findViewById(R.id.etLastName);


        // Leaves without saving by finishing the host activity.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        spCountryCode = (Spinner) view.findViewById(R.id.spCountryCode);
        spBusinessCategory = (Spinner) view.findViewById(R.id.spBusinessCategory);

        // Business categories and country codes come from fixed resource arrays. The chosen
        // country code is prefixed to the phone number in every add call.
        ArrayAdapter<CharSequence> businessCategory = ArrayAdapter.createFromResource(getContext(), R.array.entries_receiverbusinesscategory, R.layout.custom_spinner_item);
        businessCategory.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spBusinessCategory.setAdapter(businessCategory);


        ArrayAdapter<CharSequence> country_code = ArrayAdapter.createFromResource(getContext(), R.array.entries_countrycode_mal, R.layout.custom_spinner_item);
        country_code.setDropDownViewResource(R.layout.custom_spinner_item);
        spCountryCode.setAdapter(country_code);

        // The blur check uses checkAlphaNumeric, whereas submit uses checkPatternNumbers; both use
        // the accNoMin to accNoMax bounds.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkAlphaNumeric(etAccNum.getText().toString(), accNoMin, accNoMax)) {
                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                    }
                }
                // The small label above the field shows while the field has focus or holds text.
                // When it has neither, the label hides and the hint returns, so the label and hint
                // never show the same text together.
                if (!hasFocus && (etAccNum.getText().toString().isEmpty())) {

                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                } else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });


        // The blur check allows 3 to 20, but submit uses 7 to 10, so a number can clear this check
        // and still be refused when submitting.
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 3, 20)) {
                        etPhoneNumber.setError("Invalid Phone Number");
                    }
                }
            }
        });
        // Each failing check calls setError in turn, so the message left is that of the last
        // failing check. For example, a 300-letter name ends with the length message.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())){
                        etFirstName.setError("Special characters not allowed");
                    }
                    if(etFirstName.getText().toString().length() > 255){
                        etFirstName.setError("Name should be 1 to 255 letters");
                    }
                }
                if (!hasFocus && (etFirstName.getText().toString().isEmpty())) {

                    tvrecname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver First Name");
                } else {
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });

        // Same order of checks as the first name, with checkSpecialChar in place of checkCharOnly
        // and the same label and hint handling afterwards.
        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");
                    }
                    if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())){
                        etReceiverAddress.setError("Special characters not allowed");
                    }
                    if(etReceiverAddress.getText().toString().length() > 255){
                        etReceiverAddress.setError("Address should be 1 to 255 letters");
                    }
                }

                if (!hasFocus && (etReceiverAddress.getText().toString().isEmpty())) {
                    tvrecvadd.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                } else {
                    tvrecvadd.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }
            }
        });
        // Only emptiness is checked on blur; submit repeats the same check.
        etCompanyRegNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString())) {
                        etCompanyRegNo.setError("Invalid Co. Registration No.");
                    }
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a receiver type, because the list failed or has not loaded yet, the
                // later casts and comparisons cannot run, so submit stops here.
                if (spReceiverType.getSelectedItem() == null) {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                // Apart from a missing receiver type, every check runs before the decision, so
                // all invalid fields get their errors in one pass. formOne stays false for
                // currencies other than SGD, HKD and AUD, which always shows the mandatory-fields
                // toast.
                boolean formOne = false;


                boolean isfirstName = SingXUtilities.checkNotNull(etFirstName.getText().toString());
                boolean isLastName;
                if (!isfirstName) {
                    etFirstName.setError("Required Field");
                }

                // The last name counts only while its field is visible, and only the AUD rule uses
                // the result.
                if(etLastName.getVisibility() == View.VISIBLE) {
                    isLastName = SingXUtilities.checkNotNull(etLastName.getText().toString());
                }
                else{
                    isLastName = true;
                }

                if(!isLastName) {
                    etLastName.setError("Required Field");
                }

                boolean isReceiverAddress = SingXUtilities.checkNotNull(etReceiverAddress.getText().toString());

                if (!isReceiverAddress) {
                    etReceiverAddress.setError("Required Field");
                }

                // These checks can turn a flag already set true back to false, so they must stay
                // after the emptiness checks that first assign those flags.
                if(!SingXUtilities.checkCharOnly(etFirstName.getText().toString())){
                    etFirstName.setError("Special characters not allowed");
                    isfirstName = false;
                }

                if(etFirstName.getText().toString().length() > 255){
                    etFirstName.setError("Name should be 1 to 255 letters");
                    isfirstName = false;
                }

                if(!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())){
                    etReceiverAddress.setError("Special characters not allowed");
                    isReceiverAddress = false;
                }

                if(etReceiverAddress.getText().toString().length() > 255){
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    isReceiverAddress = false;
                }

                // The account number here must pass checkPatternNumbers within accNoMin and
                // accNoMax.
                boolean isAccountNumber = SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax);

                if (!isAccountNumber) {
                    etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                }

                boolean isPhoneNumber = SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 7, 10);
                if (!isPhoneNumber) {
                    etPhoneNumber.setError("Invalid Phone Number");
                }

                // The company number is checked, and its error set, even while the field is
                // hidden. Only the non-Individual SGD and HKD rule uses the result.
                boolean isCompanyRegNo = SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString());
                if (!isCompanyRegNo) {
                    etCompanyRegNo.setError("Invalid Co. Registration No.");
                }



                boolean isBank = true;
                // A picker counts as unset while its button still shows the placeholder text. An
                // empty setError marks the button without a message, and the button's own click
                // clears it.
                if (btnCurrency.getText().equals("Select Bank Name")) {
                    isBank = false;
                    btnCurrency.setError("");
                }

                boolean isCoofCoro = true;
                if (LLcoofcorporation.getVisibility() == View.VISIBLE && btncountry.getText().equals("Select Country of Corporation")) {
                    isCoofCoro = false;
                    btncountry.setError("");
                }

                boolean isNationality = true;
                if (LLRNationality.getVisibility() == View.VISIBLE && btnnationality.getText().equals("Select Receiver Nationality")) {
                    isNationality = false;
                    btnnationality.setError("");
                }

                boolean isRelation = true;

                // A relationship is required only for AUD. The spinner's selected text is compared
                // with the placeholder entry, and the error goes on the spinner's selected row
                // view.
                if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                    if (spRelationWithSender.getSelectedItem().toString().equals("Select Relationship")) {
                        isRelation = false;
                        TextView errorTextView = (TextView) spRelationWithSender.getSelectedView();
                        errorTextView.setError("Your Error Message here");

                    }
                }


                // Each currency combines only the flags that apply to the form it shows.
                if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                        singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (((String) spReceiverType.getSelectedItem()).equals("Individual")) {
                        formOne = isfirstName && isReceiverAddress && isAccountNumber && isPhoneNumber && isBank && isNationality;
                    } else {
                        formOne = isfirstName && isReceiverAddress && isAccountNumber && isPhoneNumber && isCompanyRegNo && isBank && isCoofCoro;
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    formOne = isfirstName && isReceiverAddress && isAccountNumber && isPhoneNumber && isLastName
                            && isBank && isNationality && isRelation;
                }

                if (formOne) {
                    // Passing opens the code dialog; the recipient is added only after a code
                    // arrives.
                    getOTPReceiver();

                } else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }


            }
        });

        btnClear = (Button) view.findViewById(R.id.btnReset);

        // Clears the five text fields only. The bank, nationality and country choices and the
        // spinners keep their selections.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etFirstName.setText("");
                etReceiverAddress.setText("");
                etAccNum.setText("");
                etCompanyRegNo.setText("");
                etPhoneNumber.setText("");
            }
        });

        // These loaders run as background tasks, and each picker stays empty until its own task
        // finishes.
        getBankListforAutocompletebank();
        findAllNationalitiesforautocomplete();
        // Countries of incorporation are loaded only for the currencies whose form can show the
        // business fields.
        if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                singXUtilities.getCustCountry().toString().equals("HKD"))
            findCountriesOfIncorporationAutoComplete();
    }



    /**
     * Asks the server, through Retrofit, for the receiver types of the customer's country and
     * fills spReceiverType with them. SGD, AUD and HKD map to SG, AU and HK, and any other
     * currency sends an empty code. A missing body or an empty list leaves the spinner without
     * entries, so submit stops at its first check. A failed call is ignored in the same way.
     */
    private void getReceiverType() {
        String countryid="";
        if (singXUtilities.getCustCountry().toString().equals("SGD"))
            countryid = "SG";
        else if (singXUtilities.getCustCountry().toString().equals("AUD"))
            countryid = "AU";
        else if(singXUtilities.getCustCountry().toString().equals("HKD"))
            countryid = "HK";
        ApiInterfaceRegistration api = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);

        Call<ReceiverType> call = api.getReciverType(countryid);
        call.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType final_response = response.body();
                if (final_response == null || final_response.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(final_response.getList().size()));
                Log.v("nnbffrrr", final_response.getList().get(0));
                // Retrofit delivers this callback on the main thread, so the adapter can be set on
                // the spinner here directly.
                ArrayAdapter<String> receiverType = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, final_response.getList());
                spReceiverType.setAdapter(receiverType);
            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {

            }
        });
    }





    /**
     * Fills the country-of-incorporation picker from the same findAllNationalities call the
     * nationality picker uses, so both show the same names. The display names go into the adapter
     * and the tagged list replaces stringwithtagscountyofcorporation in the same order for the
     * name lookup. A null result leaves the picker empty.
     */
    private void findCountriesOfIncorporationAutoComplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> nationalities = null;

                    try {
                        nationalities = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return nationalities;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag>
                                                     nationalities) {
                    super.onPostExecute(nationalities);
                    Gson g = new Gson();
                    Log.v("cccnnaaas", g.toJson(nationalities));


                    ArrayList<String> nationalities1 = new ArrayList<>();
                    if (nationalities != null) {
                        for (StringWithTag item : nationalities) {
                            nationalities1.add(item.toString());
                        }
                    }
                    if (nationalities != null) {
                        try {
                            ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, nationalities1);
                            atcountryofcorporation.setThreshold(0);
                            atcountryofcorporation.setAdapter(nationalityAdapter);
                            stringwithtagscountyofcorporation = nationalities;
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
     * Fills the nationality picker. The display names go into the adapter, and the tagged list
     * replaces stringwithtagsnationality in the same order so a picked name can be mapped back to
     * its tag. A null result leaves the picker empty.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> nationalities = null;

                    try {
                        nationalities = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return nationalities;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag>
                                                     nationalities) {
                    super.onPostExecute(nationalities);
                    Gson g = new Gson();
                    Log.v("natinalitiesss", g.toJson(nationalities));


                    ArrayList<String> nationalities1 = new ArrayList<>();
                    if (nationalities != null) {
                        for (StringWithTag item1 : nationalities) {
                            nationalities1.add(item1.toString());
                        }
                    }
                    if (nationalities != null) {
                        try {
                            ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, nationalities1);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(nationalityAdapter);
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
     * Loads the banks for countryId, taken from the arguments, together with the customer's
     * currency, and fills atbank with their names. The tagged list replaces stringwithtagsbank in
     * the same order so a picked name can be mapped to its bank id.
     */
    private void getBankListforAutocompletebank() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... countryId) {
                    ArrayList<StringWithTag> bankName = null;

                    try {
                        bankName = ModelAddRecipient.getBankList(countryId[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bankName;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    Gson g = new Gson();
                    Log.v("thbankkk", g.toJson(stringWithTags));
                    ArrayList<String> currnames = new ArrayList<>();
                    if (stringWithTags != null) {
                        for (StringWithTag item : stringWithTags) {
                            currnames.add(item.toString());
                            Log.v("nbvbcvsss", item.getTag().toString());
                        }
                    }
                    if (stringWithTags != null) {
                        try {
                            fullCurrNames = new ArrayList<>();
                            ArrayAdapter<String> currAdapter = new ArrayAdapter<>(getActivity(),
                                    android.R.layout.simple_list_item_1, currnames);
                            atbank.setThreshold(0);
                            atbank.setAdapter(currAdapter);
                            stringwithtagsbank = stringWithTags;
                        } catch (NullPointerException e) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Thailand Not yet Implemented in Dev", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the phone help text in a popup below the tapped icon, with part of the text turned
     * into a link that opens BrowserActivity with the page address in the "url" extra. The span
     * covers characters 244 to 277 of the message, so it lines up only with the exact text the
     * phone icon passes in.
     */
    private void initiatePopupPhonenumber(View v, String message) {
        try {
            final SpannableString s = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("url", "https://countrycode.org/malaysia");
                    startActivity(intent);
                }
                /*
                 * without updateDrawState it will look as normal
                 * text (no link)
                 */

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.link_color));
                    ds.setUnderlineText(true);
                }
            };





            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.new_popup, null);

            // Sizes are in pixels: 520 plus 10 gives a 530-pixel-wide popup, and its height
            // follows the content.
            int width = 520;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            boolean focusable = true;

            popupWindow = new PopupWindow(popupView, width + 10, height, focusable);
            popupWindow.showAsDropDown(v, 0, 3); // set your offsets here
            TextView textView = (TextView) popupView.findViewById(R.id.mesone);
            // makes the URL part of the message clickable
            s.setSpan(clickableSpan, 244, 277, 0);
            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it, the
            // link would be drawn but do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(s, TextView.BufferType.SPANNABLE);


            ImageView ivClosePopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss(); // dismiss the popup window

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Shows a plain help message in a 500-pixel-wide popup below the given view, using
     * JustifyTextView for the text. It stores the window in popupWindow just as the phone popup
     * does.
     */
    private void initiatePopup(View v, String message) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup, null);

            int width = 500;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            boolean focusable = true;

            popupWindow = new PopupWindow(popupView, width, height, focusable);
            popupWindow.showAsDropDown(v, 0, 3); // set your offsets here
            JustifyTextView textView = (JustifyTextView) popupView.findViewById(R.id.popuptext);
            textView.setText(message);

            ImageView ivClosePopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss(); // dismiss the popup window

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the relation spinner for a receiver type, fetching the list first when the static
     * field is still empty. After the list arrives, the fetch calls this method again with the
     * selected type, so the second pass filters instead of fetching. type is compared as text, so
     * relationship(2) keeps entries whose relation type is "2".
     */
    public void relationship(int type) {
        if (relationship != null) {
            // keeps the relations of the given type plus those of type "3"
            ArrayList<Relationship> individual = new ArrayList<>();
            for(Relationship relationshipObject: relationship){
                if(relationshipObject.getRelationType().equals(type+"")|| relationshipObject.getRelationType().equals("3")){
                    individual.add(relationshipObject);
                }
            }
            // The adapter shows each Relationship through its toString, and that text is what
            // submit compares with the placeholder for AUD.
            ArrayAdapter<Relationship> relationshipArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, individual);
            spRelationWithSender.setAdapter(relationshipArrayAdapter);
        }else{
            getRelationshipList();
        }
    }
}
