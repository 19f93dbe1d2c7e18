/*
 * Collects a money-transfer receiver's details in a form, checks them, confirms the sender with an
 * OTP dialog and then submits the receiver through ModelAddRecipient.addRecipientThailand,
 * finishing the host activity on success. The pickers are filled asynchronously from the server:
 * receiver types over Retrofit; banks, nationalities, countries of incorporation, relationships
 * and the branch of the chosen bank through AsyncTasks. The customer country from singXUtilities
 * picks the path: for "SGD" or "HKD" the typed or SMS-received OTP goes straight into the
 * submission, while for "AUD" verifyOtp checks it first and submits only when it passes. Fields
 * such as bankidsg, branchIdsg, nationality, nationalityid, corporationcountryid and the static
 * relationship list are written by the pickers and loaders and read later at submission, so the
 * order matters: choosing a bank sets bankidsg and only then fetches the branch whose id goes into
 * the request.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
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
import android.widget.ListView;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentAddRecipientThailand#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentAddRecipientThailand extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into countryName and countryId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both come from the fragment arguments. countryId is the country passed to the bank list
     * request and to every submission.
     */
    private String countryName;
    private String countryId;
    private TextView btnCurrency;
    /**
     * True while countDownTimer is running, so countDown cancels the running timer before it
     * starts a new one. onFinish resets it to false.
     */
    Boolean isCountDownStarterd = false;
    /**
     * One shared timer for the OTP dialog. addRecipientThailand cancels it before submitting.
     */
    CountDownTimer countDownTimer;
    private TextView btncountry;


    SingXUtilities singXUtilities;
    ImageView ivPromo;
    Button btnSubmit;
    PopupWindow popupWindow;
    Button btnCancel;
    private InstantAutoComplete atbank;
    private Button btnClear;
    AlertDialog dialog;
    /**
     * The first five are form fields bound in onViewCreated. et_otp lives in the OTP dialog and is
     * bound again each time getOTPReceiver builds that dialog.
     */
    EditText etFirstName, etPhoneNumber, etAccNum, etReceiverAddress, etCompanyRegNo, et_otp ;
    /**
     * OTP text, either typed and read when Verify is tapped or taken from an incoming SMS. It is
     * handed to addRecipientThailand as its OTP argument.
     */
    String OTP;
    Button btResend, btVerify, btCancel ;
    /**
     * These views, and the buttons above, belong to the OTP dialog and are set only in
     * getOTPReceiver's onPreExecute. countDown and resendotp use them, so they are usable only
     * after a dialog has been built.
     */
    TextView time_title, time_rem, success_tv ;
    private ListView listView;
    private EditText etSearch;
    Spinner spCountryCode, spRelationWithSender, spReceiverType, spBusinessCategory;
    Toast toast;
    private TextView btnnationality, tvrecname;
    TextView tvCompanyRegNo;
    private InstantAutoComplete atnationality;
    private ImageView ivaccountnumber;
    int accNoMin = 8; int accNoMax = 16;
    private LinearLayout linerparent;
    private ArrayList<StringWithTag> fullCurrNames;
    private RelativeLayout LLbusinesscategory;
    private ArrayAdapter<StringWithTag> adapterbank;
    /**
     * Relationship list from the server, filtered per receiver type by relationship(int). It is
     * static, so it is shared by every instance and outlives this fragment. relationship(int)
     * refetches only while it is null.
     */
    public static ArrayList<Relationship> relationship;
    private EditText etsearch;
    /**
     * Holds the bank entries in the same order as the display strings in atbank's adapter. The
     * item-click handler looks up the chosen text here to read the bank id from the tag.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>();
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();
    /**
     * Display text of the chosen nationality and country of incorporation. The SGD/HKD submit
     * paths send this text rather than the tag.
     */
    private String nationality, countryofincorporation;
    private InstantAutoComplete atcountryofcorporation;

    private LinearLayout LLNationality ;
    /**
     * bankidsg is the tag of the chosen bank. branchIdsg is the id of the first branch fetched for
     * that bank, and stays null until that fetch succeeds.
     */
    private String bankidsg;
    private String branchId;
    private String branchIdsg;
    private LinearLayout LLcountrtofcorporation;
    /**
     * Tag of the chosen nationality. It is set only when the customer country is "AUD" and is sent
     * only by verifyOtp's individual path.
     */
    private String nationalityid;
    private ArrayList<StringWithTag> stringwithtagscountyofcorporation = new ArrayList<>() ;


    /**
     * The framework recreates fragments through this no-argument constructor, so state must travel
     * in the arguments Bundle.
     */
    public FragmentAddRecipientThailand() {
        // Required empty public constructor
    }


    /**
     * Stores param1 and param2 under ARG_PARAM1 and ARG_PARAM2. onCreate later reads them as
     * countryName and countryId.
     */
    public static FragmentAddRecipientThailand newInstance(String param1, String param2) {
        FragmentAddRecipientThailand fragment = new FragmentAddRecipientThailand();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the bank list for countryId and the customer country, then fills the atbank picker.
     * The display strings go into the adapter and the full StringWithTag entries into
     * stringwithtagsbank for id lookup.
     */
    private void getBankListforAutocompletebank() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> bankList = null;
                    try {
                        // Runs off the main thread. Any exception is printed and leaves the result
                        // null, which onPostExecute treats as "no banks".
                        bankList = ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return bankList;
                }

                @Override
                protected void onPostExecute(final ArrayList<StringWithTag> result) {
                    Log.v("thbankkk", new Gson().toJson(result));
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    // A null result skips both the list building and the adapter update, so the
                    // bank picker keeps its old adapter, or has none on first load.
                    if (result != null) {
                        for (StringWithTag stringWithTag : result) {

                            stringArrayList.add(stringWithTag.toString());
                            Log.v("nbvbcvsss", stringWithTag.getTag().toString());
                        }
                    }

                    if (result != null) {
                        try {


                            fullCurrNames = new ArrayList<>();


                            // Each row shows StringWithTag.toString(). The click handler matches
                            // on this same text, not on the row position.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1, stringArrayList);
                            atbank.setThreshold(0);
                            atbank.setAdapter(adapter);
                            // Replaced only after the adapter is set, so any failure above leaves
                            // the previous lookup list in place.
                            stringwithtagsbank = result;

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
     * Requests a fresh OTP for the customer country through the same call getOTPReceiver uses. It
     * only shows the dialog's success text when the request succeeds.
     */
    private void resendotp(){
        try {
            // The window is made not touchable while the request runs, and the flag is cleared
            // when the result arrives. This keeps taps from reaching the form or dialog during the
            // call.
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        // A SocketException is printed and falls through to the false return
                        // below.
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
                    // A false result changes nothing in the dialog. The Resend button stays locked
                    // until the restarted countdown ends.
                    if (aBoolean) {
                        success_tv.setVisibility(View.VISIBLE);
                        // countDown's onFinish hides this message again when the next lockout
                        // period ends.
                        success_tv.setText("Your OTP have been resend successfully");
                    }
                }

            }.execute();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests an OTP for the customer country and shows the OTP dialog. The dialog is built in
     * onPreExecute on the main thread, before the background request starts. Verify routes by
     * currency: "SGD" and "HKD" submit at once with the typed OTP; "AUD" goes through verifyOtp
     * first; for any other currency Verify does nothing. If the request returns false, the dialog
     * is dismissed.
     */
    public void getOTPReceiver(){
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder alertName = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    // The dialog view is inflated with the application context and then handed to
                    // a builder that uses the activity and the CustomDialog style.
                    View viewName = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    alertName.setView(viewName);
                    et_otp = viewName.findViewById(R.id.et_otp);
                    time_rem = viewName.findViewById(R.id.time_field);
                    time_title = viewName.findViewById(R.id.timertitle);
                    success_tv= viewName.findViewById(R.id.success_text);
                    btCancel = viewName.findViewById(R.id.btCancel);
                    btVerify = viewName.findViewById(R.id.btVerify);
                    btResend = viewName.findViewById(R.id.btResend);
                    // Hidden until a resend succeeds, because the same dialog shows the resend
                    // confirmation.
                    success_tv.setVisibility(View.GONE);
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v1) {

                            // Read at tap time, so edits made after an SMS autofill are what gets
                            // sent.
                            OTP =et_otp.getText().toString();
                            if(singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")){

                                // The cast works because getReceiverType fills this spinner with
                                // an ArrayAdapter of String.
                                if(((String)spReceiverType.getSelectedItem()).equals("Individual")) {
                                    Log.i("indiv method called","test");

                                    // Individual receiver: the company registration number and
                                    // business category are sent as the literal "NA", and
                                    // nationality is sent as display text.
                                    addRecipientThailand(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                                            etReceiverAddress.getText().toString(),countryId, bankidsg,
                                                            (String)spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(),
                                                            "NA", nationality,"NA", OTP, spRelationWithSender.getSelectedItem().toString());
                                }
                                else {
                                    // Business receiver: the typed registration number, the
                                    // display text of the country of incorporation and the
                                    // selected business category are sent.
                                    addRecipientThailand(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                            etReceiverAddress.getText().toString(),countryId, bankidsg,
                                            (String)spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(),
                                            etCompanyRegNo.getText().toString(), countryofincorporation, spBusinessCategory.getSelectedItem().toString(),OTP, spRelationWithSender.getSelectedItem().toString());
                                }

                            }
                            else if(singXUtilities.getCustCountry().toString().equals("AUD")){

                                // For AUD the OTP is checked on its own first, and verifyOtp
                                // submits only if it passes.
                                verifyOtp();
                            }

                        }
                    });
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing the dialog does not cancel countDownTimer. The timer
                            // keeps running against the now-hidden views.
                            dialog.dismiss();
                        }
                    });
                    // The dialog must be created and shown before countDown runs, because each
                    // tick writes to btResend, btCancel and time_rem bound above.
                    dialog =  alertName.create();
                    dialog.show();
                    // Taps outside the dialog do not close it. The Cancel button, which countDown
                    // locks while running, is the visible way out.
                    dialog.setCanceledOnTouchOutside(false);
                    // Starts the two-minute lockout on Resend and Cancel as soon as the first OTP
                    // is requested.
                    countDown ( btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean is_first_time = false;
                            if (is_first_time)
                            {
                                dialog.dismiss();

                            } else {

                                // Requests a new OTP and then restarts the two-minute lockout.
                                // Resend is unclickable while the timer runs, so this can fire
                                // only after a lockout ends.
                                resendotp();
                                countDown ( btResend);
                            }
                        }

                    });



                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        // Same server call as resendotp. A SocketException gives false, which
                        // closes the dialog in onPostExecute.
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

                    // Only failure closes the dialog. The timer started in onPreExecute is not
                    // cancelled here.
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
     * Used only for AUD customers. It checks the OTP from et_otp with verifyCorrectAustraliaOTP in
     * the background and, if it passes, closes the dialog and submits. The submission uses the tag
     * ids nationalityid and corporationcountryid, where the SGD/HKD paths send display text.
     */
    private void verifyOtp (){
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }

            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // strings[0] is et_otp's text, read on the main thread when execute is called
                    // below.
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
                // On success the dialog closes first, then addRecipientThailand starts its own
                // progress dialog and cancels the timer.
                if(aBoolean) {
                    dialog.dismiss();

                    if(((String)spReceiverType.getSelectedItem()).equals("Individual")) {
                        Log.i("indiv method called","test");

                        addRecipientThailand(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                etReceiverAddress.getText().toString(),countryId, bankidsg,
                                (String)spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(),
                                "NA", nationalityid,"NA", OTP, spRelationWithSender.getSelectedItem().toString());
                    }
                    else {
                        addRecipientThailand(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                etReceiverAddress.getText().toString(),countryId, bankidsg,
                                (String)spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(),
                                etCompanyRegNo.getText().toString(), corporationcountryid, spBusinessCategory.getSelectedItem().toString(),OTP, spRelationWithSender.getSelectedItem().toString());
                    }
                    Log.v("numberrrrr",spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString());
                }
                else {
                    // A failed check only logs. The dialog stays open so the user can retype or
                    // wait to resend.
                    Log.i("failed","failed");
                }
            }
        }.execute(et_otp.getText().toString());
    }
    //Resend OTP timer
    public void countDown ( final Button dialog) {

        // Cancels a running timer first, so two timers never tick over the same views.
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;

        // 2 * 60 * 1000 = 120000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

                // For example, 95000 ms left gives 95 % 60 = 35 seconds and 95000 / 60000 = 1
                // minute, shown as "(1:35)". Seconds are not zero-padded, so 65000 ms shows
                // "(1:5)".
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    // Cancel is tinted and made unclickable along with Resend, and the tick
                    // repeats this every second.
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");

                } catch (IllegalStateException ignored){

                }


            }

            // Restores Resend and Cancel to their clickable colours and clears the flag so the
            // next countDown call does not try to cancel a finished timer.
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    // Clears any "resend successfully" text when the next lockout period ends.
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException ignored){

                }


            }

        }.start();
    }
    /**
     * Sends the receiver to the server in the background behind a non-cancelable progress dialog.
     * On success it finishes the host activity; on failure it shows a toast and unlocks the OTP
     * dialog's buttons.
     */
    private void addRecipientThailand (final String receiverName, final String accNumber, final String residenceAddress
            , final String countryId, final String bankId, final String receiverType, final String phoneNumber
            , final String companyRegNo, final String nationalityCd, final String businessCategory, final String OTP,final String relationWithSender) {

        try {
            // Stops the lockout timer before the request, so its ticks do not touch dialog views
            // during submission.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                // A fresh progress dialog per call. It is dismissed on both outcomes in
                // onPostExecute.
                ProgressDialog pd ;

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
                protected Boolean doInBackground(String... strings) {
                    try {
                        // strings[0] to strings[10] follow the order of the execute arguments
                        // below. The relationship value is read from the spinner at this point,
                        // and the call then adds the customer country and branchIdsg, which is
                        // null if no branch was fetched for the chosen bank.
                        return ModelAddRecipient.addRecipientThailand(strings[0], strings[1], strings[2]
                                , strings[3], strings[4], strings[5], strings[6]
                                , strings[7], strings[8], strings[9],strings[10],spRelationWithSender.getSelectedItem().toString(),
                                                                        singXUtilities.getCustCountry().toString(), branchIdsg);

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
                        // Success closes the whole host activity, not just this fragment.
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // Calling onFinish directly re-enables Resend and Cancel and resets the
                        // flag without waiting for the timer, so the user can retry from the
                        // still-open dialog.
                        countDownTimer.onFinish();
                    }
                }

            }.execute(receiverName, accNumber, residenceAddress, countryId, bankId, receiverType
                    , phoneNumber, companyRegNo, nationalityCd, businessCategory, OTP);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches relationships for the customer country into the static relationship list and filters
     * the spinner for the current receiver type. A null result leaves the spinner untouched.
     */
    private void getRelationshipList() {

        try {
            new AsyncTask<String, Void, ArrayList<Relationship>>() {

                @Override
                protected ArrayList<Relationship> doInBackground(String... strings) {
                    ArrayList<Relationship> relationship = null;
                    try {
                        relationship = ModelAddRecipient.getRelationship ( singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return relationship;
                }

                @Override
                protected void onPostExecute(ArrayList<Relationship> result) {
                    if (result != null) {
                        try {
                            relationship = result;

                            // Filter 1 for "Individual", 2 for anything else. Until
                            // getReceiverType has filled the spinner, getSelectedItem is null and
                            // this throws the NullPointerException that is swallowed below.
                            if(((String)spReceiverType.getSelectedItem()).equals("Individual")) {
                                relationship(1);
                            }
                            else{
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null, and null is what the bank
        // request and submission then receive.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1",countryName);
            Log.i("pam2",countryId);

        }
        // Created here, before any view code runs. Every later request reads the customer country
        // from this object.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());




    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registers the SMS callback for the lifetime of this view. While the OTP dialog is
        // showing, an incoming message fills et_otp and OTP and triggers the same submit or verify
        // path as the Verify button, without a tap.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // Messages are acted on only while the OTP dialog is on screen.
                if(dialog.isShowing()){
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if(singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")){

                        if(((String)spReceiverType.getSelectedItem()).equals("Individual")) {
                            Log.i("indiv method called","test");

                            addRecipientThailand(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                    etReceiverAddress.getText().toString(),countryId, bankidsg,
                                    (String)spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(),
                                    "NA", nationality,"NA", OTP, spRelationWithSender.getSelectedItem().toString());
                        }
                        else {
                            addRecipientThailand(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                    etReceiverAddress.getText().toString(),countryId, bankidsg,
                                    (String)spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(),
                                    etCompanyRegNo.getText().toString(), countryofincorporation, spBusinessCategory.getSelectedItem().toString(),OTP, spRelationWithSender.getSelectedItem().toString());
                        }

                    }
                    else if(singXUtilities.getCustCountry().toString().equals("AUD")){

                        verifyOtp();
                    }

                }

            }
        });

        View fragmentView = inflater.inflate(R.layout.fragment_add_recipient_thailand, container, false);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the listener before the view goes away, so later SMS messages do not reach views
        // of a destroyed fragment.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    private TextView tvdisplayrecvaddress;
    private TextView tvrecvaccno;
    TextView tvNationality;
    TextView tvBusinessCategory;
    TextView tvCountryOfIncorporation;

    /**
     * Binds the form, wires each picker and field listener, and starts the asynchronous loads for
     * receiver types, banks, nationalities and, for SGD/AUD/HKD, countries of incorporation.
     * Listeners that touch a view must be set after that view is bound here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNationality   = view.findViewById(R.id.tvNationality);
        btnCurrency     = view.findViewById(R.id.btnCurrency);
        btncountry      = view.findViewById(R.id.btncountry);
        atcountryofcorporation = view.findViewById(R.id.atcountryofcorporation);
        tvBusinessCategory = view.findViewById(R.id.tvBusinessCategory);
        tvCompanyRegNo = view.findViewById(R.id.tvCompanyRegNo);
        tvCountryOfIncorporation = view.findViewById(R.id.tvCountryOfIncorporation);
        btnSubmit= view.findViewById(R.id.btnSubmit);
        LLNationality = view.findViewById(R.id.LLNationality);
        LLcountrtofcorporation = view.findViewById(R.id.LLcountrtofcorporation);
        etFirstName = view.findViewById(R.id.etFirstName);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        etAccNum = view.findViewById(R.id.etAccNum);
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber);
        etCompanyRegNo = view.findViewById(R.id.etCompanyRegNo);
        ivaccountnumber = view.findViewById(R.id.ivaccountnumber);
        spRelationWithSender = view.findViewById(R.id.spRelationWithSender);
        linerparent = view.findViewById(R.id.linerparent);
        btnnationality = view.findViewById(R.id. btnnationality);
        atnationality = view.findViewById(R.id.atnationality);
        LLbusinesscategory = view.findViewById(R.id.LLbusinesscategory);
        tvdisplayrecvaddress = view.findViewById(R.id.tvdisplayrecvaddress);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);



        // Tapping the form background hides all three autocomplete pickers.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.setVisibility(View.GONE);
                atnationality.setVisibility(View.GONE);
                atcountryofcorporation.setVisibility(View.GONE);
            }
        });

        ivPromo = view.findViewById(R.id.ivPromo);
        ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, " i. For a landline number, enter the area code (without the '0'), followed by the number (8 digits)\n" +
                        "ii. For a mobile number, enter the area code (without the '0'), followed by the number (9 digits)");
            }
        });
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"Account number should be 8-16 digits long.");
            }
        });
        // Bound before getReceiverType so that its Retrofit callback has a spinner to fill.
        spReceiverType = view.findViewById(R.id.spReceiverType);
        getReceiverType();
        btnCancel = view.findViewById(R.id.btnCancel);
        tvrecname = view.findViewById(R.id.tvrecname);
        atbank = view.findViewById(R.id.atbank);
        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.showDropDown();
            }
        });
        // Finds the chosen bank by comparing the field's text, ignoring case, with each entry. If
        // nothing matches, index stays 0 and the first bank's id is used. For example, text "abc
        // bank" matches an entry shown as "ABC Bank" at position 3, so bankidsg comes from element
        // 3.
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index= 0;
                for (StringWithTag stringWithTag : stringwithtagsbank) {
                    if(stringWithTag.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        index = stringwithtagsbank.indexOf(stringWithTag);
                    }
                }
                // The tag becomes the bank id used by the branch request and by submission.
                bankidsg = stringwithtagsbank.get(index).getTag().toString();
                atbank.setVisibility(View.GONE);
                // btnCurrency holds the chosen bank's name. btnSubmit compares this label with its
                // placeholder to decide whether a bank was chosen.
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd",bankidsg);
                // The search text is cleared after use, so the next time the picker opens it shows
                // the full list.
                atbank.setText("");
                // Must follow the bankidsg assignment, because getatbranchlist sends bankidsg as
                // its argument.
                getatbranchlist();

            }
        });

        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.showDropDown();
            }
        });

        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index= 0;
                for (StringWithTag stringWithTag : stringwithtagsnationality) {
                    if(stringWithTag.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        index = stringwithtagsnationality.indexOf(stringWithTag);
                    }
                }
                // The tag id is stored only for AUD. For other currencies nationalityid keeps its
                // previous value, and only the display text below is used.
                if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                    nationalityid = stringwithtagsnationality.get(index).getTag().toString();
                }
                nationality = stringwithtagsnationality.get(index).toString();
                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality",nationality);
                atnationality.setText("");
            }
        });

        atcountryofcorporation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atcountryofcorporation.showDropDown();
            }
        });


        // Same text-matching lookup as the bank picker. An unmatched text falls back to index 0,
        // and corporationcountryid is set only for AUD.
        atcountryofcorporation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index= 0;
                for (StringWithTag stringWithTag : stringwithtagscountyofcorporation) {
                    if(stringWithTag.toString().equalsIgnoreCase(atcountryofcorporation.getText().toString())) {
                        index = stringwithtagscountyofcorporation.indexOf(stringWithTag);
                    }
                }
                if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                    corporationcountryid = stringwithtagscountyofcorporation.get(index).getTag().toString();
                }
                countryofincorporation = stringwithtagscountyofcorporation.get(index).toString();
                atcountryofcorporation.setVisibility(View.GONE);
                btncountry.setText(atcountryofcorporation.getText());
                btncountry.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("countryy",countryofincorporation);
                atcountryofcorporation.setText("");
            }
        });

        // The label doubles as a toggle. A tap hides the bank picker if it is showing, or else
        // shows it, opens its dropdown via the click listener and focuses it so the focus listener
        // keeps it visible.
        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Losing focus hides the picker, so moving to another field closes the bank list.
        atbank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atbank.setVisibility(View.VISIBLE);
                } else {
                    atbank.setVisibility(View.GONE);
                }

            }
        });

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

        atcountryofcorporation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atcountryofcorporation.setVisibility(View.VISIBLE);
                } else {
                    atcountryofcorporation.setVisibility(View.GONE);
                }

            }
        });

        // Same show-or-hide toggle as the bank label, for the nationality picker.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Same show-or-hide toggle, for the country-of-incorporation picker.
        btncountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        // Switches the form layout by customer country and receiver type. For SGD/HKD,
        // "Individual" shows nationality and anything else shows business category, country of
        // incorporation and the registration number, and the cached relationships are filtered.
        // For AUD, "Business" shows only country of incorporation, the name fields switch to
        // company wording and relationships are fetched again. Other currencies get no layout
        // change.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (parent.getSelectedItem().equals("Individual")) {
                        LLNationality.setVisibility(View.VISIBLE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLcountrtofcorporation.setVisibility(View.GONE);
                        // tvCompanyRegNo is hidden in every branch, so the registration field
                        // never shows its floating label.
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        tvrecname.setText("Receiver Name");
                        relationship(1);
                    } else {
                        LLNationality.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.VISIBLE);
                        LLcountrtofcorporation.setVisibility(View.VISIBLE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.VISIBLE);
                        tvrecname.setText("Receiver Name");
                        relationship(2);
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {

                    Log.v("mmnnnnbvv","in audddd");
                    Log.v("nnbddddd",parent.getSelectedItem().toString());

                    if (parent.getSelectedItem().equals("Business")) {
                        LLNationality.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLcountrtofcorporation.setVisibility(View.VISIBLE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        etFirstName.setHint("Receiver Company Name");
                        tvrecname.setText("Receiver Company Name");
                        // The AUD branches always refetch. getRelationshipList filters the result
                        // by the spinner's current selection once it arrives.
                        getRelationshipList();
                    } else {
                        LLNationality.setVisibility(View.VISIBLE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLcountrtofcorporation.setVisibility(View.GONE);
                        tvCompanyRegNo.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        etFirstName.setHint("Receiver Name");
                        tvrecname.setText("Receiver Name");
                        getRelationshipList();
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spCountryCode = view.findViewById(R.id.spCountryCode);
        spBusinessCategory = view.findViewById(R.id.spBusinessCategory);
        // Bank loading starts here. btnCurrency shows its placeholder until a bank is picked.
        getBankListforAutocompletebank();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.entries_countrycode_indo, R.layout.custom_spinner_item);
        adapter.setDropDownViewResource(R.layout.custom_spinner_item);

        spCountryCode.setAdapter(adapter);

        ArrayAdapter<CharSequence> businessCategoryspinnner = ArrayAdapter.createFromResource(getContext(),
                R.array.entries_receiverbusinesscategory, R.layout.custom_spinner_item);
        businessCategoryspinnner.setDropDownViewResource(android.R.layout.simple_spinner_item);

        spBusinessCategory.setAdapter(businessCategoryspinnner);
        // Logs the adapter's first entry, before the selection below moves to index 4.
        Log.i("spcountrycode", spCountryCode.getSelectedItem().toString());
        // Preselects the fifth country-code entry, at zero-based index 4.
        spCountryCode.setSelection(4);

        // On blur the account number is checked with bounds 8 and 16. The floating label shows
        // while the field is focused or has text, and is replaced by the hint when the field is
        // empty and unfocused.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 8, 16)) {
                        etAccNum.setError("Account number should be 8 to 16 digits");

                    }
                }
                if(!hasFocus && etAccNum.getText().toString().isEmpty()) {
                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                }
                else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });

        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Phone numbers are checked with bounds 3 and 20. This is an error marker
                    // only, with no floating label.
                    if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 3, 20)) {
                        etPhoneNumber.setError("Invalid Phone Number");

                    }
                }
            }
        });

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // All three checks run in turn and each setError replaces the last. When several
                // fail, the last failing check's message is the one shown, so an over-long name
                // shows the length message.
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
                if(!hasFocus && etFirstName.getText().toString().isEmpty()) {
                    tvrecname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Name");
                }
                else {
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });

        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Same order as the name field, but with checkSpecialChar instead of
                    // checkCharOnly. The last failing check's message wins.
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
                if(!hasFocus && etReceiverAddress.getText().toString().isEmpty()) {
                    tvdisplayrecvaddress.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                }
                else {
                    tvdisplayrecvaddress.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }

            }
        });

        etCompanyRegNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a missing value is flagged. There is no length or character check for the
                // registration number.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString())) {
                        etCompanyRegNo.setError("Invalid Co. Registration No.");

                    }

                }
            }
        });

        // Validates the whole form, marks each failing field, and opens the OTP flow only when the
        // rule set for the customer country and receiver type passes. Any failure shows the
        // mandatory-fields toast instead.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.v("nnffeee",btnCurrency.getText().toString());
                boolean isbanknotSelected = true;
                boolean countrynotSelected = true;
                boolean nationalitynotSelected = true;
                boolean firstnamenotempty = true;
                boolean addressnotempty = true;
                boolean isAllValid = false;
                // Compares the label with its placeholder text, so any other label, such as a
                // chosen bank name, counts as selected.
                if (btnCurrency.getText().equals("Select Bank Name")) {
                    btnCurrency.setError("");
                    isbanknotSelected = false;
                }
                // The country and nationality checks apply only when their section is visible, as
                // set by the receiver-type listener.
                if(LLcountrtofcorporation.getVisibility() == View.VISIBLE) {
                    if (btncountry.getText().equals("Select Country of Corporation")) {
                        btncountry.setError("");
                        countrynotSelected = false;
                    }
                }

                if(LLNationality.getVisibility() == View.VISIBLE) {
                    if (btnnationality.getText().equals("Select Receiver Nationality")) {
                        btnnationality.setError("");
                        nationalitynotSelected = false;
                    }
                }

                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    firstnamenotempty = false;

                }
                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    addressnotempty = false;

                }
                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    firstnamenotempty = false;

                }
                if (etFirstName.getText().toString().length() > 255) {
                    etFirstName.setError("Name should be 1 to 255 letters");
                    firstnamenotempty = false;

                }
                if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Special characters not allowed");
                    addressnotempty = false;

                }
                if (etReceiverAddress.getText().toString().length() > 255) {
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    addressnotempty = false;

                }
                // isAllValid1 is the account number and isAllValid2 the phone. Below, isAllValid3
                // is the registration number and isAllValid4 the relationship.
                boolean isAllValid1 = true;
                boolean isAllValid2 = true;
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 8, 16)) {
                    etAccNum.setError("Account number should be 8 to 16 digits");
                    isAllValid1 = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 3, 20)) {
                    etPhoneNumber.setError("Invalid Phone Number");
                    isAllValid2 = false;
                }
                boolean isAllValid3 = true, isAllValid4 = true;

                if(etCompanyRegNo.getVisibility() == View.VISIBLE ) {
                    if (!SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString())) {
                        etCompanyRegNo.setError("Invalid Co. Registration No.");
                        isAllValid3 = false;
                    }
                }
                // A null selection is treated like the "Select Relationship" placeholder.
                if (spRelationWithSender.getSelectedItem() == null || spRelationWithSender.getSelectedItem().toString().equals("Select Relationship")) {
                    TextView errorText = (TextView)spRelationWithSender.getSelectedView();
                    // just to highlight that this is an error
                    if (errorText != null) {
                        errorText.setError("Your Error Message here");
                    }
                    isAllValid4 = false;
                }

                // SGD/HKD do not look at the relationship flag. Their business rule includes the
                // registration flag. For example, an SGD business with a valid form but no
                // relationship chosen still passes.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")){
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        isAllValid = firstnamenotempty && addressnotempty && isAllValid1 && isAllValid2 && isbanknotSelected && nationalitynotSelected;
                    }
                    else {
                        isAllValid = firstnamenotempty && addressnotempty && isAllValid1 && isAllValid2 && isAllValid3 && isbanknotSelected && countrynotSelected ;
                    }
                }

                else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        isAllValid = firstnamenotempty && addressnotempty && isAllValid1 && isAllValid2 && isAllValid4  && isbanknotSelected && nationalitynotSelected;
                    }
                    else {
                        isAllValid = firstnamenotempty && addressnotempty && isAllValid1 && isAllValid2 && isAllValid4  && isbanknotSelected && countrynotSelected;
                    }
                    }

                if (isAllValid) {
                    // The OTP request and dialog start only after every required check has passed.
                    getOTPReceiver();

                }
                else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        btnClear = view.findViewById(R.id.btnReset);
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


        // The nationality list loads for every customer country. The country-of-incorporation list
        // loads only for the three handled currencies.
        findAllNationalitiesforautocomplete();
        if(singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("AUD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            findCountriesOfIncorporationAutoComplete();
        }
    }



    /**
     * Maps the customer currency to a two-letter code and fetches the receiver types for it. Any
     * other currency sends an empty code.
     */
    private void getReceiverType() {
        String Countrycode = "";
        if(singXUtilities.getCustCountry().toString().equals("SGD")){
            Countrycode = "SG";
        }
        else if(singXUtilities.getCustCountry().toString().equals("AUD")){
            Countrycode = "AU";
        }
        else if(singXUtilities.getCustCountry().toString().equals("HKD")){
            Countrycode = "HK";
        }
        ApiInterfaceRegistration apiInterface = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);
        Call<ReceiverType> resident = apiInterface.getReciverType(Countrycode);

        // Retrofit on Android delivers enqueue callbacks on the main thread, so the spinner can be
        // updated directly in them.
        resident.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType receiverType = response.body();
                // A null body or an empty list is handled as a failure, with a null Throwable.
                if (receiverType == null || receiverType.getList().isEmpty()) {
                    onFailure(call, null);
                    return;
                }
                Log.v("bbdddddd",String.valueOf(receiverType.getList().size()));
                Log.v("nnbffrrr",receiverType.getList().get(0));
                // The spinner holds plain Strings, which the (String) casts elsewhere in this
                // class depend on.
                ArrayAdapter<String> receiverTypearry = new ArrayAdapter<String>(getActivity(),R.layout.custom_spinner_item,receiverType.getList());
                spReceiverType.setAdapter(receiverTypearry);
            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                // Without receiver types the form cannot be submitted.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Failed to load receiver types", Toast.LENGTH_LONG).show();
                }
                // Submit is disabled because both validation and submission read the receiver type
                // from this spinner.
                btnSubmit.setEnabled(false);
            }
        });
    }


    /**
     * Fills the country-of-incorporation picker with the same findAllNationalities result that the
     * nationality picker uses, and keeps the full entries in stringwithtagscountyofcorporation for
     * tag lookup.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return stringWithTags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> strings) {
                    super.onPostExecute(strings);
                    Log.v("cccnnaaas",new Gson().toJson(strings));
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    if (strings != null) {
                        for (StringWithTag stringWithTag: strings) {

                            stringArrayList.add(stringWithTag.toString());
                        }
                    }
                    if (strings != null) {
                        try {

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1, stringArrayList);
                            atcountryofcorporation.setThreshold(0);
                            atcountryofcorporation.setAdapter(adapter);
                            // The lookup list is replaced only after the adapter is set. A null
                            // result keeps the previous list.
                            stringwithtagscountyofcorporation = strings;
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
     * Fills the nationality picker and keeps the full entries in stringwithtagsnationality for
     * lookup by text. A null result leaves both unchanged.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {
                        stringWithTags = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return stringWithTags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> strings) {
                    super.onPostExecute(strings);
                    Log.v("natinalitiesss",new Gson().toJson(strings));
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    if (strings != null) {
                        for (StringWithTag stringWithTag: strings) {

                            stringArrayList.add(stringWithTag.toString());
                        }
                    }
                    if (strings != null) {
                        try {

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1, stringArrayList);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);
                            stringwithtagsnationality = strings;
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
     * Fetches the branches of the bank in bankidsg, runs after each bank selection, and stores the
     * first branch's id in branchIdsg for submission.
     */
    private void getatbranchlist() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> branchList = null;
                    try {
                        branchList = ModelAddRecipient.getBranchList(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return branchList;
                }

                @Override
                protected void onPostExecute(final ArrayList<StringWithTag> result) {
                    Log.v("branchsglisttt", new Gson().toJson(result));
                    // Cleared before the result is read, so a failed or empty fetch cannot leave
                    // the previous bank's branch in place.
                    branchIdsg = null;
                    if (result != null) {
                        try {
                            // Uses only the first branch's id, whose tag must be a JSONObject
                            // holding "branchId". An empty list or another tag type lands in the
                            // generic catch, shows the toast and leaves branchIdsg null.
                            branchIdsg = ((JSONObject) result.get(0).getTag()).getString("branchId");
                            Log.v("mmbbffff",branchIdsg);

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
     * Tag id of the chosen country of incorporation. It is set only for AUD and sent only by
     * verifyOtp's business path.
     */
    private String corporationcountryid;

    /**
     * Fills the relationship spinner with entries whose type equals the given number or "3". For
     * example, type 2 keeps entries typed "2" and "3" and drops "1". While the cached list is null
     * it fetches instead, and the fetch calls back here once it has data.
     */
    public void  relationship(int relationshiptype) {

        if (relationship != null) {
            ArrayList<Relationship> relationship1 = new ArrayList<>();

            // The loop variable shadows the static list inside the loop body. The iteration source
            // is still the static field.
            for (Relationship relationship : relationship) {
                if (relationship.getRelationType().equals("" + relationshiptype) || relationship.getRelationType().equals("3")) {
                    relationship1.add(relationship);
                }
            }

            ArrayAdapter<Relationship> relationshipArrayAdapter = new ArrayAdapter<Relationship>(getContext(), R.layout.custom_spinner_item, relationship1);
            spRelationWithSender.setAdapter(relationshipArrayAdapter);
        } else {
            getRelationshipList();
        }

    }


    /**
     * Shows Message in a popup anchored under the tapped view, with a close icon that dismisses
     * it. Each call replaces the popupWindow field, and exceptions are only printed.
     */
    private void initiatePopup(View v, String Message){
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(getActivity().getApplicationContext().LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup, null);
            // create a 500px wide PopupWindow that wraps its content in height
            popupWindow = new PopupWindow(layout, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // display the popup below the clicked view
            popupWindow.showAsDropDown(v, 0, 3);

            // The text is set after the popup is shown. The view is already inflated, so the shown
            // popup updates.
            JustifyTextView text = layout.findViewById(R.id.popuptext);
            text.setText(Message);

            ImageView btnDismiss = layout.findViewById(R.id.ivClosePopup);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
