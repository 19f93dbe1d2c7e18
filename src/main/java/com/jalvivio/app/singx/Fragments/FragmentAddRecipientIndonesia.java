/*
 * Lets the customer add a bank-account recipient for the receiver country passed in the fragment
 * arguments, then confirms the addition with a one-time password. onViewCreated wires the form and
 * starts background loads of banks, nationalities, countries of incorporation, receiver types and
 * relationships, and the chosen entry's tag from each list is kept in a field. Submit re-validates
 * the visible fields and calls getOTPReceiver, which requests an OTP, shows a dialog and starts a
 * two-minute countdown. The OTP, typed or delivered through SmsReceiver, goes straight to
 * addRecipientIndonesia for SGD and HKD customers, or through verifyOtp first for AUD customers. A
 * successful add finishes the hosting activity.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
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

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every branch in this class is chosen by the customer's currency from
 * singXUtilities.getCustCountry(). SGD and HKD share one set of rules and AUD has another, and any
 * other value leaves most branches untaken.
 */
public class FragmentAddRecipientIndonesia extends Fragment {
    /**
     * Bundle keys written by newInstance. param1 carries the receiver country name and param2 its
     * id, and onCreate reads both back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so a relationship list fetched once is shared by every instance of this fragment.
     * relationship(int) reuses it without another request until getRelationshipList replaces it.
     */
    public static ArrayList<Relationship> relationship;
    SingXUtilities singXUtilities;
    /**
     * Set when countDown starts a timer and cleared in onFinish, so countDown knows whether an
     * earlier timer must be cancelled first.
     */
    Boolean isCountDownStarterd = false;
    /**
     * Inclusive digit bounds for the account number. They are used by both the focus check and the
     * submit check, and echoed in the error text as 'Account number should be 8 to 16 digits'.
     */
    int accNoMin = 8, accNoMax = 16;
    private LinearLayout linerparent;
    private InstantAutoComplete atnationality;
    private TextView btnnationality;
    private String countryName;
    private String countryId;
    private String nationality;
    /**
     * Tag of the chosen nationality, set only for AUD customers. verifyOtp sends it in place of
     * the display name kept in nationality.
     */
    private String nationalityid;
    /**
     * Tag of the bank picked from atbank. It is sent as the bank id on every add, and
     * getBranchList uses it to look up a branch.
     */
    private String bankidsg;
    /**
     * Parallel to the names shown in the atbank adapter. The item-click handler matches the chosen
     * text against this list to recover the tag, and the list is replaced only after its adapter
     * is set, so names and tags stay in step.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>();
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();
    private ArrayList<StringWithTag> stringwithtagscountyofcorporation = new ArrayList<>();
    TextView tvNationality;
    private TextView btnCurrency;
    private ImageView ivphonenumber, ivaccountnumber;
    private RelativeLayout LLbusinesscategory;
    Spinner spBusinessCategory, spCountryCode, spReceiverType;
    EditText etFirstName, etReceiverAddress, etAccNum, etPhoneNumber, etCompanyRegNo;
    private TextView tvrecname, tvrecvadd, tvrecvaccno;
    CountDownTimer countDownTimer;
    private PopupWindow popupWindow;
    AlertDialog dialog;
    TextView tvCompanyRegNo, tvBusinessCategory, tvCountryOfIncorporation;
    Toast toast;
    private InstantAutoComplete atcountryofcorporation;
    Spinner spRelationWithSender;
    private LinearLayout LLCountryCorop;
    private TextView btncountry;
    /**
     * Display name of the chosen country of incorporation, sent by the SGD/HKD business path.
     * corporationcountryid below holds its tag and is set only for AUD customers.
     */
    private String countryofincorporation;
    private String corporationcountryid;
    EditText et_otp;
    private InstantAutoComplete atbank;
    private LinearLayout LLRNationality;
    Button btnSubmit, btnCancel;
    private Button btnClear;

    /**
     * Looks up the branches of bankidsg for the customer's currency and keeps the first one's id.
     * It is called only from the atbank item click, and only for AUD customers.
     */
    private void getBranchList() {
        // Cleared first, so an id left over from a previously chosen bank cannot be submitted if
        // this lookup fails.
        branchId = null;
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    // A null list means the request threw in doInBackground. In that case branchId
                    // simply stays null and no message is shown.
                    if (stringWithTags != null) {
                        try {

                            // The first entry's tag is a JSONObject. An empty list throws at
                            // get(0), and a missing "branchId" key throws in getString; both end
                            // in the toast below.
                            JSONObject jsonObject = (JSONObject) stringWithTags.get(0).getTag();
                            branchId = jsonObject.getString("branchId");

                        } catch (NullPointerException ex) {
                            Toast.makeText(getContext(), "Unable to load branch details for the selected bank", Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            Toast.makeText(getContext(), "Unable to load branch details for the selected bank", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {
                        // Any exception from the model is printed and turns the result into null,
                        // which onPostExecute treats as nothing found.
                        stringWithTags = ModelAddRecipient.getBranchList(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return stringWithTags;
                }
            }.execute(bankidsg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Id of the first branch returned for the chosen bank. It stays null until getBranchList
     * succeeds, and addRecipientIndonesia passes it to the model unchanged, so SGD/HKD adds send
     * null here.
     */
    String branchId;
    /**
     * Fragment factory that stores both strings in the arguments Bundle, so they survive
     * re-creation and can be read in onCreate.
     */
    public static FragmentAddRecipientIndonesia newInstance(String param1, String param2) {
        FragmentAddRecipientIndonesia fragment = new FragmentAddRecipientIndonesia();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests a fresh OTP for the customer's currency and reports the outcome in the dialog's
     * success_tv. It needs the dialog views that getOTPReceiver assigns.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Touches on the whole window are blocked while the request runs and restored
                    // in onPostExecute, so buttons cannot be pressed again mid-request.
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The status line becomes visible here and stays so until the countdown's
                    // onFinish hides it again.
                    success_tv.setVisibility(View.VISIBLE);
                    if (aBoolean) {
                        success_tv.setText("Your OTP have been resend successfully");
                    } else {
                        success_tv.setText("Failed to resend OTP");
                    }


                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        // A SocketException is logged and counted as failure, so the status line
                        // reports 'Failed to resend OTP'.
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return false;
                }
            }.execute();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }



    /**
     * Views of the OTP dialog, assigned anew each time getOTPReceiver builds it. countDown,
     * resendotp and the SMS listener all use the most recent set.
     */
    Button btCancel, btVerify, btResend;
    TextView time_rem, time_title, success_tv;
    /**
     * Builds and shows the OTP dialog in onPreExecute, before the request is made, so the entry
     * field and the timer appear at once. doInBackground then asks the server to send the OTP. If
     * that request returns false, onPostExecute dismisses the dialog again.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder factory = new AlertDialog.Builder(getActivity(),R.style.CustomDialog);
                    View dialogFactory = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    factory.setView(dialogFactory);

                    et_otp = (EditText) dialogFactory.findViewById(R.id.et_otp);
                    time_rem = (TextView) dialogFactory.findViewById(R.id.time_field);
                    time_title = (TextView) dialogFactory.findViewById(R.id.timertitle);
                    success_tv = (TextView) dialogFactory.findViewById(R.id.success_text);
                    btCancel = (Button) dialogFactory.findViewById(R.id.btCancel);
                    btVerify = (Button) dialogFactory.findViewById(R.id.btVerify);
                    btResend = (Button) dialogFactory.findViewById(R.id.btResend);
                    // The status line stays hidden until resendotp reports a result.
                    success_tv.setVisibility(View.GONE);
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The typed OTP is stored in the field so later steps, such as
                            // verifyOtp's success branch, pass the same value.
                            OTP = et_otp.getText().toString();


                            // SGD and HKD customers send the recipient and the OTP together in one
                            // add call, with no separate verify step here.
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                                if (spReceiverType.getSelectedItem().equals("Individual")) {

                                    // Individual recipients send the nationality name, and 'NA'
                                    // for both the registration number and the business category.
                                    addRecipientIndonesia(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                            etReceiverAddress.getText().toString(), countryId, bankidsg, spReceiverType.getSelectedItem().toString(),
                                            spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", nationality, "NA", OTP,spRelationWithSender.getSelectedItem().toString());

                                } else {
                                    // Business recipients send the registration number, the
                                    // country-of-incorporation name and the selected business
                                    // category instead.
                                    addRecipientIndonesia(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                            etReceiverAddress.getText().toString(), countryId, bankidsg, spReceiverType.getSelectedItem().toString(),
                                            spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), etCompanyRegNo.getText().toString(),
                                            countryofincorporation, spBusinessCategory.getSelectedItem().toString(), OTP,spRelationWithSender.getSelectedItem().toString());
                                }
                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {

                                // AUD customers have the OTP checked first. verifyOtp adds the
                                // recipient only if that check passes.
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
                    dialog = factory.create();
                    dialog.show();
                    // A touch outside cannot close the dialog, so btCancel is the only exit, and
                    // the countdown keeps it disabled at first.
                    dialog.setCanceledOnTouchOutside(false);


                    // Starts the two-minute lock on Resend and Cancel as soon as the dialog opens.
                    countDown(btResend);


                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Boolean clickStatus = false;
                            if (clickStatus) {
                                dialog.dismiss();
                            }
                            // Asks for a new OTP and restarts the countdown. countDown cancels the
                            // running timer before starting its own.
                            resendotp();
                            countDown(btResend);
                        }
                    });


                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                    // Only a false result closes the dialog. On success it stays open for the OTP
                    // to be entered or received.
                    if (!aBoolean) {
                        dialog.dismiss();
                        Log.i("failed", "failed");

                    }

                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {

                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());


                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return false;
                }
            }.execute();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Last OTP typed into the dialog or received by SMS.
     */
    String OTP;

    /**
     * Checks the typed OTP with the Australian verification call, then adds the recipient. Unlike
     * the SGD/HKD path, it sends the chosen ids (nationalityid for individuals,
     * corporationcountryid otherwise) instead of display names, and 'NA' for both the registration
     * number and the business category for either receiver type.
     */
    private void verifyOtp() {


        // The OTP text is read when the task starts and reaches doInBackground as strings[0].
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // On success the dialog is dismissed before the add request starts. On failure it
                // stays open so another OTP can be tried.
                if (aBoolean) {
                    dialog.dismiss();
                    Log.v("numberrrrr",spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString());
                    if (spReceiverType.getSelectedItem().equals("Individual")) {
                        addRecipientIndonesia(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                etReceiverAddress.getText().toString(), countryId, bankidsg, spReceiverType.getSelectedItem().toString(),
                                spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", nationalityid, "NA", OTP,spRelationWithSender.getSelectedItem().toString());

                    } else {
                        addRecipientIndonesia(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                etReceiverAddress.getText().toString(), countryId, bankidsg, spReceiverType.getSelectedItem().toString(),
                                spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", corporationcountryid, "NA", OTP,spRelationWithSender.getSelectedItem().toString());
                    }
                } else {
                    Log.i("failed", "failed");

                }
            }

            @Override
            protected Boolean doInBackground(String... strings) {

                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(
                            strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }


                return false;
            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Runs a 120000 ms timer that ticks every 1000 ms. While it runs, Resend and Cancel are
     * disabled and the time left is shown; onFinish re-enables both. The views it changes are the
     * dialog fields btResend, btCancel, time_rem and success_tv.
     */
    public void countDown(final Button dialog) {
        // A second call, for example from Resend, cancels the running timer so that only one timer
        // updates the views.
        if (isCountDownStarterd) {
            countDownTimer.cancel();

        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time for display. For 95000 ms, 95000/60000 gives 1 and
                // 1%60 keeps minutes at 1; then 95000%60000 is 35000, giving 35 seconds and the
                // text '(1:35)'. For 65000 ms the text is '(1:5)'.
                int seconds = (int) (millisUntilFinished / 60000);
                int minutes = seconds % 60;
                seconds = (int) (millisUntilFinished % (60 * 1000) / 1000);
                // getResources() throws IllegalStateException once the fragment is detached, so
                // ticks after that are skipped silently.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException ise) {

                }

            }

            @Override
            public void onFinish() {
                try {
                    // Cleared first, so the next countDown call does not try to cancel a timer
                    // that has already finished.
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException ise) {

                }

            }
        }.start();

    }

    /**
     * Sends the recipient with the OTP to the server. It cancels the countdown first, which
     * requires that countDown has already run, then blocks touches and shows a non-cancellable
     * progress dialog. The eleven strings travel through execute as strings[0..10], and branchId
     * is inserted from the field between the bank id and the type. The relationship and the
     * currency are read again when the background call runs.
     */
    private void addRecipientIndonesia(String name, String accno, String address, String countryId, final String bankId, String type, String phoneno, String ntRIC, String nationality, String occupation, String OTP,String relationship) {
        try {
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The progress dialog is dismissed on both outcomes in onPostExecute.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    if (aBoolean) {
                        pd.dismiss();
                        // Success closes the hosting activity, which ends this fragment with it.
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        // onFinish is called by hand, not by the timer, to restore the Resend and
                        // Cancel buttons that the cancelled countdown left disabled.
                        countDownTimer.onFinish();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        return ModelAddRecipient.addRecipientIndonesia(
                                strings[0],
                                strings[1],
                                strings[2],
                                strings[3],
                                strings[4],
                                branchId,
                                strings[5],
                                strings[6],
                                strings[7],
                                strings[8],
                                strings[9], strings[10],spRelationWithSender.getSelectedItem().toString(),singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }


                    return false;
                }
            }.execute(name, accno, address, countryId, bankId, type, phoneno, ntRIC, nationality, occupation, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the relationships for the customer's currency, stores them in the static list and
     * fills spRelationWithSender for the receiver type: 1 for 'Individual', 2 for anything else. A
     * null result leaves both the list and the spinner untouched.
     */
    private void getRelationshipList() {

        try {
            new AsyncTask<String, Void, ArrayList<Relationship>>() {

                @Override
                protected ArrayList<Relationship> doInBackground(String... strings) {
                    ArrayList<Relationship> relationshipList=null;
                    try {
                        relationshipList = ModelAddRecipient.getRelationship(singXUtilities.getCustCountry().toString());


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return relationshipList;
                }

                @Override
                protected void onPostExecute(ArrayList<Relationship> relationshipGot) {

                    if (relationshipGot != null) {
                        try {
                            // The list is stored before filtering, so a later relationship(int)
                            // call reuses it even if the filtering below throws.
                            relationship=relationshipGot;
                            // If no receiver type is selected yet, getSelectedItem() returns null
                            // and the NullPointerException is swallowed below. The list stays
                            // stored but the spinner is not filled.
                            if(spReceiverType.getSelectedItem().equals("Individual"))
                            {
                                relationship(1);
                            }
                            else {
                                relationship(2);
                            }

                        } catch (NullPointerException ex) {

                        } catch (Exception ex) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute();
        } catch (Exception ex) {
            ex.printStackTrace();


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is created through newInstance. countryId is
        // later passed to the bank-list request and to every add call.
        if (getArguments()!= null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);

        }
        // The utilities object must exist before onViewCreated, because every currency check reads
        // from it.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers this fragment with SmsReceiver so an incoming OTP fills the dialog and submits
        // without a tap. It acts only while the OTP dialog is showing. The branches mirror
        // btVerify: AUD goes through verifyOtp, and every other currency calls
        // addRecipientIndonesia with names, as a typed OTP would on the SGD/HKD path.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOtp();
                    } else if (spReceiverType.getSelectedItem().equals("Individual")) {
                        Log.i("indiv method called", "test");

                        addRecipientIndonesia(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                etReceiverAddress.getText().toString(), countryId, bankidsg, spReceiverType.getSelectedItem().toString(),
                                spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", nationality, "NA", OTP,spRelationWithSender.getSelectedItem().toString());
                    } else {
                        addRecipientIndonesia(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                etReceiverAddress.getText().toString(), countryId, bankidsg, spReceiverType.getSelectedItem().toString(),
                                spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), etCompanyRegNo.getText().toString(),
                                countryofincorporation, spBusinessCategory.getSelectedItem().toString(), OTP,spRelationWithSender.getSelectedItem().toString());
                    }
                }
            }

        });
        View view = inflater.inflate(R.layout.fragment_add_recipient, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds, so SmsReceiver no longer calls into this fragment after its views are gone.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        tvNationality = (TextView) view.findViewById(R.id.tvNationality);
        btnCurrency = (TextView) view.findViewById(R.id.btnCurrency);
        LLCountryCorop = (LinearLayout) view.findViewById(R.id.LLCountryCorop);
        btncountry = (TextView) view.findViewById(R.id.btncountry);
        atcountryofcorporation = (InstantAutoComplete) view.findViewById(R.id.atcountryofcorporation);
        LLRNationality = (LinearLayout) view.findViewById(R.id.LLRNationality);
        tvBusinessCategory = (TextView) view.findViewById(R.id.tvBusinessCategory);
        tvCompanyRegNo = (TextView) view.findViewById(R.id.tvCompanyRegNo);
        tvCountryOfIncorporation = (TextView) view.findViewById(R.id.tvCountryOfIncorporation);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        tvrecvadd = (TextView) view.findViewById(R.id.tvrecvadd);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etReceiverAddress = (EditText) view.findViewById(R.id.etReceiverAddress);
        etAccNum = (EditText) view.findViewById(R.id.etAccNum);
        etPhoneNumber = (EditText) view.findViewById(R.id.etPhoneNumber);
        etCompanyRegNo = (EditText) view.findViewById(R.id.etCompanyRegNo);
        tvrecname = (TextView) view.findViewById(R.id.tvrecname);
        spRelationWithSender = (Spinner) view.findViewById(R.id.spRelationWithSender);
        LLbusinesscategory = (RelativeLayout) view.findViewById(R.id.LLbusinesscategory);
        linerparent = (LinearLayout) view.findViewById(R.id.linerparent);
        atbank = (InstantAutoComplete) view.findViewById(R.id.atbank);
        btnnationality = (TextView) view.findViewById(R.id.btnnationality);
        atnationality = (InstantAutoComplete) view.findViewById(R.id.atnationality);
        tvrecvaccno = (TextView) view.findViewById(R.id.tvrecvaccno);

        // A tap on the background hides all three search lists at once.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                atbank.setVisibility(View.GONE);
                atnationality.setVisibility(View.GONE);
                atcountryofcorporation.setVisibility(View.GONE);


            }
        });

        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list opens with its full contents because the threshold is 0.
                atbank.showDropDown();
            }
        });
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Finds the picked name in the full list, ignoring case. If several entries match,
                // the last one wins; if none do, index stays 0 and the first entry is used. The
                // text is matched instead of using the position because that position counts
                // within the filtered dropdown, not within stringwithtagsbank.
                int index = 0;
                for (StringWithTag stringWithTag : stringwithtagsbank) {
                    if (stringWithTag.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        index = stringwithtagsbank.indexOf(stringWithTag);
                    }
                }
                // The tag becomes the bank id. The name is copied onto btnCurrency, which submit
                // compares with its placeholder to decide whether a bank was chosen.
                bankidsg = stringwithtagsbank.get(index).getTag().toString();
                atbank.setVisibility(View.GONE);
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd", bankidsg);
                // Cleared so the next opening shows the whole list instead of results filtered by
                // the last pick.
                atbank.setText("");
                // Only AUD customers need a branch id, so only they look one up.
                if(singXUtilities.getCustCountry().toString().equals("AUD"))
                {
                    getBranchList();
                }
            }
        });
        // The list is visible only while it has focus, so moving to another field hides it.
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


        // Works as a toggle: a second tap hides the list. Otherwise it shows the list, opens the
        // dropdown through performClick and requests focus so the focus listener keeps it visible.
        // It also clears the empty error that submit may have set.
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
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The same lookup as for banks: a case-insensitive text match, with the last match
                // winning and entry 0 used if nothing matches.
                int index = 0;
                for (StringWithTag stringWithTag : stringwithtagsnationality) {
                    if (stringWithTag.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        index = stringwithtagsnationality.indexOf(stringWithTag);
                    }
                }
                // The id is kept only for AUD customers, whose verifyOtp sends it. SGD/HKD send
                // the name stored on the next line.
                if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                    nationalityid = stringwithtagsnationality.get(index).getTag().toString();
                }
                nationality = stringwithtagsnationality.get(index).toString();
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
        // Same toggle as btnCurrency, for the nationality list.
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
        atcountryofcorporation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The same text-match lookup against the country-of-incorporation list.
                int index = 0;
                for (StringWithTag stringWithTag : stringwithtagscountyofcorporation) {
                    if (stringWithTag.toString().equalsIgnoreCase(atcountryofcorporation.getText().toString())) {
                        index = stringwithtagscountyofcorporation.indexOf(stringWithTag);
                    }
                }

                // As with nationality, the tag is stored only for AUD. The name below is what the
                // SGD/HKD business path sends.
                if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                    corporationcountryid = stringwithtagscountyofcorporation.get(index).getTag().toString();
                }

                countryofincorporation = stringwithtagscountyofcorporation.get(index).toString();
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
        // Same toggle as btnCurrency, for the country-of-incorporation list.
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


        // The spinner is found before getReceiverType runs, so the asynchronous response has a
        // view to fill.
        spReceiverType = (Spinner) view.findViewById(R.id.spReceiverType);
        getReceiverType();
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        // Cancel leaves without saving by finishing the hosting activity.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Lays out the form for the chosen receiver type. For SGD/HKD, Individual shows the
        // nationality row and Business shows business category, country of incorporation and the
        // registration field; both refill relationships from the cached list. For AUD, Business
        // shows only country of incorporation and renames the name field, and each choice
        // refetches relationships. The submit checks depend on the visibilities set here.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") || (singXUtilities.getCustCountry().toString().equals("HKD"))) {
                    if (adapterView.getSelectedItem().equals("Individual")) {
                        LLRNationality.setVisibility(View.VISIBLE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLCountryCorop.setVisibility(View.GONE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        tvrecname.setText("Receiver Name");
                        relationship(1);
                    } else {
                        LLRNationality.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.VISIBLE);
                        LLCountryCorop.setVisibility(View.VISIBLE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        tvrecname.setText("Receiver Name");
                        etCompanyRegNo.setVisibility(View.VISIBLE);
                        relationship(2);
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    Log.v("mmnnnnbvv","in audddd");
                    Log.v("nnbddddd",adapterView.getSelectedItem().toString());
                    // For AUD the check is against 'Business', so any other label, not only
                    // 'Individual', gets the individual layout.
                    if (adapterView.getSelectedItem().equals("Business")) {
                        LLRNationality.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLCountryCorop.setVisibility(View.VISIBLE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        tvrecname.setText("Receiver Company Name");
                        etFirstName.setHint("Receiver Company Name");
                        getRelationshipList();
                    } else {
                        LLRNationality.setVisibility(View.VISIBLE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLCountryCorop.setVisibility(View.GONE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        tvrecname.setText("Receiver Name");
                        etFirstName.setHint("Receiver Name");
                        getRelationshipList();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spCountryCode = (Spinner) view.findViewById(R.id.spCountryCode);

        spBusinessCategory = (Spinner) view.findViewById(R.id.spBusinessCategory);
        ivaccountnumber = (ImageView) view.findViewById(R.id.ivaccountnumber);
        ivphonenumber = (ImageView) view.findViewById(R.id.ivphonenumber);
        // Business categories come from a string-array resource. Their selected text is sent as-is
        // on the SGD/HKD business path.
        ArrayAdapter<CharSequence> receiverbusinesscategory = ArrayAdapter.createFromResource(getContext(),
                R.array.entries_receiverbusinesscategory, R.layout.custom_spinner_item);
        receiverbusinesscategory.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spBusinessCategory.setAdapter(receiverbusinesscategory);
        ivphonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info icons show their guidance in a small popup anchored under the icon.
                initiatePopup(view, "For a Land line enter area code followed by land line number ( do not enter the “0” in area code) For a mobile number enter 3 digit mobile provider code followed by mobile number (do not enter the “0” in mobile provider code)");

            }
        });

        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view, "Account number should be 8-16 digits long.");

            }
        });
        // Country-code choices for the phone prefix. On every add, the selected text is prepended
        // to the 10-digit number from etPhoneNumber.
        ArrayAdapter<CharSequence> entry_recivertype = ArrayAdapter.createFromResource(getContext(),
                R.array.entries_countrycode_indo, R.layout.support_simple_spinner_dropdown_item);
        entry_recivertype.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spCountryCode.setAdapter(entry_recivertype);
        Log.i("spcountrycode", spCountryCode.getSelectedItem().toString());

        // Validates when the field loses focus. tvrecvaccno serves as a floating label: it is
        // shown whenever the field is focused or holds text, and an empty unfocused field shows
        // the hint instead.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax)) {

                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");


                    }
                }


                // When the field gains focus it takes the else branch, so the label appears as
                // soon as typing can begin.
                if (!hasFocus && etAccNum.getText().toString().isEmpty()) {
                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");

                } else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });

        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // Exactly 10 digits, since both bounds passed to checkPatternNumbers are 10.
                    if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 10, 10)) {
                        etPhoneNumber.setError("Phone Number should have only 10 digits.");


                    }
                }
            }
        });
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // The checks run in order and each setError replaces the previous message, so
                    // the last failing check's text is the one shown.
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


                if (!hasFocus && etFirstName.getText().toString().isEmpty()) {
                    tvrecname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Name");

                } else {
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });
        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");

                    }
                    // The address uses checkSpecialChar, while the name uses checkCharOnly, so the
                    // two fields accept different character sets.
                    if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Special characters not allowed");

                    }
                    if (etReceiverAddress.getText().toString().length() > 255) {
                        etReceiverAddress.setError("Address should be 1 to 255 letters");
                    }

                }
                if (!hasFocus && etReceiverAddress.getText().toString().isEmpty()) {
                    tvrecvadd.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");

                } else {
                    tvrecvadd.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }
            }
        });
        etCompanyRegNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only emptiness is checked for the registration number, and only when focus
                // leaves the field.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString())) {
                        etCompanyRegNo.setError("Invalid Co. Registration No.");


                    }
                }
            }
        });

        // Validates everything again, because the focus checks run only when a field loses focus,
        // then starts the OTP step. Each check sets its own flag instead of returning early, so
        // every invalid field shows its error at the same time.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Receiver types arrive asynchronously. Until they do, the spinner is empty and
                // submit only shows the mandatory-fields toast.
                if (spReceiverType.getSelectedItem() == null) {
                    ShowDialog();
                    return;
                }
                boolean bankName = true;
                boolean countryOfcorporation = true;
                boolean nationality = true;
                // A picker button still showing its placeholder text means nothing was chosen, and
                // setError("") marks it. Country and nationality are required only while their
                // rows are visible.
                if (btnCurrency.getText().equals("Select Bank Name")) {
                    btnCurrency.setError("");
                    bankName = false;
                }
                if (LLCountryCorop.getVisibility() == View.VISIBLE) {
                    if (btncountry.getText().equals("Select Country of Corporation")) {
                        btncountry.setError("");
                        countryOfcorporation = false;
                    }
                }
                if (LLRNationality.getVisibility() == View.VISIBLE) {
                    if (btnnationality.getText().equals("Select Receiver Nationality")) {
                        btnnationality.setError("");
                        nationality = false;
                    }
                }

                boolean receiverName = true;
                boolean address = true;
                boolean accountNumber = true;
                boolean mobile = true;
                boolean companyRegno = true;
                boolean relationOk=true;
                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    receiverName = false;
                }
                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    address = false;
                }


                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    receiverName = false;
                }
                if (etFirstName.getText().toString().length() > 255) {
                    etFirstName.setError("Name should be 1 to 255 letters");
                    receiverName = false;
                }
                if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Special characters not allowed");
                    address = false;
                }
                if (etReceiverAddress.getText().toString().length() > 255) {
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    address = false;
                }

                // The account number must be 8 to 16 digits, and the phone number exactly 10, with
                // the same bounds the focus listeners use.
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax)) {
                    etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                    accountNumber = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 10, 10)) {
                    etPhoneNumber.setError("Phone Number should have only 10 digits.");
                    mobile = false;
                }

                // The registration number is checked only while its field is visible, which
                // happens only on the SGD/HKD business layout.
                if (etCompanyRegNo.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString())) {
                        etCompanyRegNo.setError("Invalid Co. Registration No.");

                        companyRegno = false;
                    }
                }
                // Only AUD requires a relationship, and the placeholder entry 'Select
                // Relationship' counts as none chosen.
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    boolean spinnerok = true;
                    if (!(spRelationWithSender.getSelectedItem().toString().equals("Select Relationship"))) {

                        spinnerok = true;
                    } else {

                        ((TextView) spRelationWithSender.getSelectedView()).setError("Your Error Message here");
                        spinnerok = false;
                    }
                    if (!spinnerok) {
                        relationOk = false;
                    }
                }
                boolean result = false;
                // Which flags are combined depends on the currency and the receiver type. For AUD
                // all of them are combined, but nationality and countryOfcorporation can only be
                // false while their rows are visible, so only the row for the current type counts.
                // Any other currency leaves result false, so submit always shows the toast.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || (singXUtilities.getCustCountry().toString().equals("HKD"))) {
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        result = receiverName && address & accountNumber & mobile & bankName & nationality;
                    } else {
                        result = receiverName && address & accountNumber & mobile & companyRegno & bankName & countryOfcorporation;
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    result=receiverName && address & accountNumber & mobile & bankName & nationality & countryOfcorporation & relationOk;
                }
                if (result) {

                    // All checks passed, so the OTP dialog opens and the OTP request goes out.
                    getOTPReceiver();

                } else {
                    ShowDialog();
                }
            }
        });

        btnClear = (Button) view.findViewById(R.id.btnReset);

        // Clears only the five text fields. The bank, nationality and country picks and the
        // spinner choices are kept.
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
        // The lists load in parallel. The country-of-incorporation list is requested only for SGD,
        // AUD and HKD customers.
        getBankListforAutocompletebank();
        findAllNationalitiesforautocomplete();
if(singXUtilities.getCustCountry().toString().equals("SGD") || (singXUtilities.getCustCountry().toString().equals("AUD")) || (singXUtilities.getCustCountry().toString().equals("HKD")) )
{
    findCountriesOfIncorporationAutoComplete();

}

    }

    /**
     * Maps the currency to a two-letter country code (SGD to 'SG', AUD to 'AU', HKD to 'HK', any
     * other to an empty string) and fetches the receiver-type labels with Retrofit.
     */
    private void getReceiverType() {
        String reciverCountryCode="";
        if(singXUtilities.getCustCountry().toString().equals("SGD"))
        {
            reciverCountryCode="SG";
        }
        else if(singXUtilities.getCustCountry().toString().equals("AUD"))
        {
            reciverCountryCode="AU";
        }
        else if(singXUtilities.getCustCountry().toString().equals("HKD"))
        {
         reciverCountryCode="HK";
        }
        ApiInterfaceRegistration apiInterface = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);
        Call<ReceiverType> call = apiInterface.getReciverType(reciverCountryCode);
        // enqueue runs the request off the main thread, and Retrofit delivers the callbacks on the
        // Android main thread, so the spinner can be set directly here.
        call.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType receiverType=response.body();
                if (receiverType == null) {
                    Toast.makeText(getActivity(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.v("bbdddddd", String.valueOf(receiverType.getList().size()));
                Log.v("nnbffrrr",receiverType.getList().get(0));
                // Once the adapter is set, the spinner selects its first label, which fires the
                // spReceiverType listener and lays out the form for that type.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, receiverType.getList());
                spReceiverType.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                // A network failure leaves the spinner empty, so submit can only show the
                // mandatory-fields toast.
                Toast.makeText(getActivity(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Fills atcountryofcorporation from the same findAllNationalities call used for nationalities,
     * so both pickers offer the same entries. The names go to the adapter, and the tagged list is
     * kept for the item-click lookup.
     */
    private void findCountriesOfIncorporationAutoComplete() {
        Log.i("findAllNationalities", "called");

        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {


                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {

                        stringWithTags = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return stringWithTags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    super.onPostExecute(stringWithTags);
                    Log.v("cccnnaaas",new Gson().toJson(stringWithTags));
                    ArrayList<String> natyionalitylist= new ArrayList<>();
                    if (stringWithTags != null) {
                        for(StringWithTag stringWithTag:stringWithTags)
                        {
                            natyionalitylist.add(stringWithTag.toString());
                        }
                        try {
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, natyionalitylist);
                            // Threshold 0 lets the dropdown open before any text is typed.
                            atcountryofcorporation.setThreshold(0);
                            atcountryofcorporation.setAdapter(adapter);
                            // Assigned after the adapter, so the name list and the tagged list
                            // change together.
                            stringwithtagscountyofcorporation = stringWithTags;
                        } catch (NullPointerException ex) {

                        }
                    }

                }


            }.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("findAllNationalities", "failed");

        }
    }

    /**
     * Loads the nationality list for the customer's currency into atnationality, keeping the
     * tagged entries in stringwithtagsnationality for the item-click lookup.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");

        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {


                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {

                        stringWithTags = ModelAddRecipient.findAllNationalities(
                                singXUtilities.getCustCountry().toString());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return stringWithTags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    super.onPostExecute(stringWithTags);
                    Log.v("natinalitiesss",new Gson().toJson(stringWithTags));
                    ArrayList<String> natyionalitylist= new ArrayList<>();
                    if (stringWithTags != null) {
                        for(StringWithTag stringWithTag:stringWithTags)
                        {
                            natyionalitylist.add(stringWithTag.toString());
                        }
                        try {
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, natyionalitylist);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);
                            // Assigned only on success. If the adapter setup throws, the previous
                            // list stays paired with the previous adapter.
                            stringwithtagsnationality = stringWithTags;
                        } catch (NullPointerException ex) {

                        }
                    }

                }


            }.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }

    }

    private ArrayList<StringWithTag> fullCurrNames;

    /**
     * Loads the banks for countryId from the arguments and the customer's currency. Names go to
     * atbank, and the tags stay in stringwithtagsbank.
     */
    private void getBankListforAutocompletebank() {

        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {
                        stringWithTags = ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return stringWithTags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    Log.v("thbankkk",new Gson().toJson(stringWithTags));
                    ArrayList<String> banklist= new ArrayList<>();
                    if (stringWithTags != null) {
                        for(StringWithTag stringWithTag:stringWithTags)
                        {

                            banklist.add(stringWithTag.toString());
                            // Each entry's tag must be non-null, since toString() is called on it
                            // here and again when a bank is picked.
                            Log.v("nbvbcvsss",stringWithTag.getTag().toString());
                        }
                        try {
                            fullCurrNames = new ArrayList<>();
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, banklist);

                            atbank.setThreshold(0);

                            atbank.setAdapter(adapter);

                            // Assigned after setAdapter, so the names offered and the tags looked
                            // up always come from the same response.
                            stringwithtagsbank = stringWithTags;


                        } catch (NullPointerException ex) {

                        } catch (Exception ex) {
                            Toast.makeText(getContext(), "Thailand Not yet Implemented in Dev", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(countryId);
        } catch (Exception ex) {
            ex.printStackTrace();


        }
    }

    /**
     * Shows the shared mandatory-fields message as a long toast and keeps it in the toast field.
     */
    private void ShowDialog() {

        toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
        toast.show();


    }

    /**
     * Shows a focusable popup, 500 px wide, under the tapped icon and offset 3 px down, with the
     * message in a JustifyTextView. The close icon dismisses the instance last stored in
     * popupWindow. Any exception is logged and no popup appears.
     */
    private void initiatePopup(View view, String message) {
        try {
            // Get a LayoutInflater from the application context
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup,
                    null);
            // create a focusable PopupWindow, 500px wide and wrapping its content in height
            popupWindow = new PopupWindow(layout, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // The popup is shown before its text is set. The text is filled in afterwards on the
            // same layout.
            popupWindow.showAsDropDown(view, 0, 3);
            JustifyTextView tv = (JustifyTextView) layout.findViewById(R.id.popuptext);
            tv.setText(message);


            // close the popup window on button click
            ImageView ivclose = (ImageView) layout.findViewById(R.id.ivClosePopup);
            ivclose.setOnClickListener(new View.OnClickListener() {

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
     * Filters the cached list for receiver type transactionType, keeping entries whose relation
     * type equals that number as text or equals '3', which both types share. For 2 it keeps types
     * '2' and '3'. With no cached list it fetches instead, and getRelationshipList calls back here
     * once the list arrives; a failed fetch returns null and stops there.
     */
    public void relationship(int transactionType)
    {
        if (relationship != null) {
            ArrayList<Relationship> relationships = new ArrayList<>();
            for (Relationship relationship : FragmentAddRecipientIndonesia.relationship) {
                if (relationship.getRelationType().equals("" + transactionType) || relationship.getRelationType().equals("3")) {
                    relationships.add(relationship);
                }
            }
            // The spinner shows each Relationship through its toString(). Submit compares that
            // text with 'Select Relationship' for AUD customers.
            ArrayAdapter<Relationship> adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, relationships);

            spRelationWithSender.setAdapter(adapter);



        } else {
            getRelationshipList();
        }
    }
}
