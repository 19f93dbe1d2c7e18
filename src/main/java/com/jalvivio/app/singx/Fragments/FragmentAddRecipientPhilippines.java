/*
 * Drives a form that registers a payout recipient. It loads bank or pay-out-partner lists,
 * nationalities, countries of incorporation, receiver types and relationships in the background,
 * then validates the typed fields and asks for a one-time password before submitting. Which rows
 * show and which identifiers are sent depend on getCustCountry() ("SGD", "HKD" or "AUD") and on
 * the bank/cash radio choice kept in isphpcash. Loaders and pickers write shared fields (bankidsg,
 * branchId, nationality, countryofincorporation, the tag lists) that the submit path reads later.
 * Submission runs btnSubmit → getOTPReceiver → OTP dialog (typed, or filled from an SMS) →
 * verifyOtp for "AUD", or straight to addRecipientPhilippines otherwise, which finishes the host
 * activity on success.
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
import android.widget.RadioButton;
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
 * The radio-button handlers call mListener.onModeChange without a null check, so the hosting
 * activity is expected to implement OnFragmentInteractionListener. The fragment keeps all form
 * state in fields shared between its listeners and AsyncTask callbacks.
 */
public class FragmentAddRecipientPhilippines extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate. ARG_PARAM1 carries the country
     * name and ARG_PARAM2 the country id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String countryName;
    /**
     * Country id from the fragment arguments. In "SGD"/"HKD" bank mode it is sent as the
     * recipient's country; cash mode and the "AUD" paths send fixed identifiers instead.
     */
    private String countryId;
    Spinner spCountryCode;
    private LinearLayout LLRecountry, LinearLayoutcomregno, LLRecvNationality, LLAccountNumber;
    private RelativeLayout RLreceiverype, LLbusinesscategory;
    /**
     * Tag of the bank or pay-out partner picked in atbank, taken from stringwithtagsbank. It is
     * sent as the bank id on submit and is the input of getBranchList.
     */
    private String bankidsg;
    /**
     * Display text of the picked nationality. It is sent for "SGD"/"HKD" individual receivers.
     */
    private String nationality;
    /**
     * Display text of the picked country of incorporation. It is sent in the nationality slot for
     * non-individual "SGD"/"HKD" receivers.
     */
    String countryofincorporation;
    /**
     * Tag of the picked nationality. It is set only when the customer country is "AUD" and is sent
     * by verifyOtp in bank mode.
     */
    private String nationalityid;
    private String corporationcountryid;
    EditText etFirstName, etReceiverAddress, etAccNum, etCompanyRegNo, etPhoneNumber;
    Button btnCancel, btnSubmit;
    private Button btnClear;
    /**
     * branchId comes from the first branch returned for the chosen bank (the "AUD" path) and is
     * read inside the submit task. OTP holds the last code entered or received by SMS.
     */
    String branchId, OTP;
    /**
     * True while countDownTimer is running, so countDown can cancel the previous timer before it
     * starts a new one on Resend.
     */
    Boolean isCountDownStarterd = false;
    CountDownTimer countDownTimer;
    TextView tvCountryOfIncorporation, tvBusinessCategory, time_rem, time_title, success_tv;
    private LinearLayout linerparent;
    /**
     * The OTP dialog built in getOTPReceiver. The SMS listener, the Verify and Cancel buttons and
     * the task callbacks check or dismiss it.
     */
    AlertDialog dialog;
    EditText et_otp;
    Button btCancel, btVerify, btResend;
    private InstantAutoComplete atbank, atnationality, atcountryofcorporation;
    /**
     * Defaults used until a bank list loads. getBankList then replaces them from
     * ModelAddRecipient.modelAccNoLength, and both the focus check and the submit check use them
     * in the same error text.
     */
    int accNoMin = 8, accNoMax = 16;
    /**
     * True after the cash radio is chosen. It selects the cash list identifiers, hides the account
     * number and nationality rows, picks the cash branch of each submit call and is passed on as
     * isCashMode.
     */
    private boolean isphpcash = false;
    /**
     * Tag lists kept beside the adapters' plain strings. Item-click handlers match the chosen text
     * against them to recover the entry's tag or name.
     */
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();
    private ArrayList<StringWithTag> stringwithtagscountyofcorporation = new ArrayList<>();
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>();
    private ArrayList<StringWithTag> fullCurrNames;
    private RadioButton rdBankPHP, rdcashphp;
    private TextView btnCurrency;
    private TextView btnnationality;
    private TextView btncountry;
    TextView tvNationality;
    private TextView tvrecvaccno;
    private TextView tvtype;
    private ImageView ivaccountnumber, ivphonenumber;
    SingXUtilities singXUtilities;
    Toast toast;
    Spinner spRelationWithSender, spReceiverType, spBusinessCategory;
    /**
     * Static cache of every relationship fetched, shared by all instances of this fragment.
     * relationship(int) filters it into the spinner, and when it is still null that method fetches
     * it first.
     */
    public static ArrayList<Relationship> relationship;
    private TextView tvbankname, tvFirstName, tvrecvadd;
    private PopupWindow popupWindow;

    public FragmentAddRecipientPhilippines() {
        // Required empty public constructor
    }

    /**
     * Stores the host as listener only when it implements the interface; otherwise mListener stays
     * null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Drops the host reference so callbacks after detach do not reach an activity that is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAddRecipientPhilippines.
     */
    public static FragmentAddRecipientPhilippines newInstance(String param1, String param2) {
        FragmentAddRecipientPhilippines fragment = new FragmentAddRecipientPhilippines();
        // Arguments travel in a Bundle so the framework can recreate the fragment with them;
        // onCreate reads them back into countryName and countryId.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the list identifier from the customer country and the cash flag, then fetches the
     * list off the main thread. On success it fills atbank, replaces stringwithtagsbank and
     * refreshes the account-number length limits. "SGD" and "HKD" share one pair of identifiers
     * and "AUD" has its own; for any other country countrysgd stays null and is passed through as
     * is.
     */
    private void getBankList(boolean isCash) {
        String countrysgd = null;
        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            if (isCash) {
                countrysgd = "8a654793-9b0d-11ea-8aff-588a5a3b3ba7";
            } else {
                countrysgd = "81BB294D-A8BC-11E7-9FEB-5CB9017DC195";
            }
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            if (isCash) {
                countrysgd = "10000278";
            } else {
                countrysgd = "10000273";
            }
        }
        // The outer try only guards creating and starting the task; errors inside the background
        // or post steps are handled there.
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    // Stays null when the model call throws a null pointer or socket error, and
                    // onPostExecute then leaves the previous adapter, tag list and limits
                    // untouched.
                    ArrayList<StringWithTag> bankList = null;
                    try {
                        bankList = ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (NullPointerException e) {

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return bankList;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {

                    // Display strings are built in the list's order; the atbank click handler
                    // later finds the chosen text again in stringwithtagsbank.
                    ArrayList<String> test = new ArrayList<>();
                    if (stringWithTags != null) {
                        for (StringWithTag stringWithTag : stringWithTags) {
                            test.add(stringWithTag.toString());
                            Log.v("nbvbcvsss", stringWithTag.getTag().toString());
                        }
                    }

                    if (stringWithTags != null) {
                        try {
                            fullCurrNames = new ArrayList<>();
                            // getActivity() can be null if the fragment is gone by the time the
                            // list arrives; the surrounding catch then leaves the old adapter in
                            // place.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, test);
                            atbank.setThreshold(0);
                            atbank.setAdapter(adapter);
                            stringwithtagsbank = stringWithTags;
                            // The lengths arrive as strings in a map, e.g. "accNoMin" "10" and
                            // "accNoMax" "18" give the range 10 to 18. A missing or non-numeric
                            // value throws, the catch swallows it, and the limits from before
                            // stay, while the new adapter and tag list are already set.
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));
                        } catch (Exception e) {

                        }
                    }
                }
            }.execute(countrysgd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the branches of bankidsg in the background and keeps the "branchId" of the first
     * one, which the submit task sends. The atbank handler calls it only for "AUD". An empty list
     * or a tag without "branchId" falls into the generic catch, which shows a toast and leaves
     * branchId as it was.
     */
    private void getBranchList() {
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
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if (stringWithTags != null) {
                        try {
                            // Each branch's tag is a JSONObject; only entry 0 is read, so a bank
                            // with several branches uses the first one returned.
                            JSONObject branchjson = (JSONObject) stringWithTags.get(0).getTag();
                            branchId = branchjson.getString("branchId");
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
     * onPreExecute blocks touches, builds and shows the OTP dialog with Verify, Cancel and Resend
     * wired, and starts the two-minute countdown. doInBackground asks the backend to send a code.
     * onPostExecute restores touch and closes the dialog if the request reports failure, so the
     * dialog is visible while the code is being requested.
     */
    public void getOTPReceiver() {
        try {
            AsyncTask<Void, Void, Boolean> getOtp = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE makes the activity window ignore touches until
                    // onPostExecute clears it, so the form cannot be edited while the request is
                    // in flight.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    // The widget fields are reassigned each time a dialog is built, so countDown,
                    // resendotp and the SMS listener work on the most recently shown dialog.
                    View view2 = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    dialogbuilder.setView(view2);
                    et_otp = view2.findViewById(R.id.et_otp);
                    time_rem = view2.findViewById(R.id.time_field);
                    time_title = view2.findViewById(R.id.timertitle);
                    success_tv = view2.findViewById(R.id.success_text);
                    btCancel = view2.findViewById(R.id.btCancel);
                    btVerify = view2.findViewById(R.id.btVerify);
                    btResend = view2.findViewById(R.id.btResend);
                    success_tv.setVisibility(View.GONE);
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For "SGD"/"HKD" the typed code goes straight into the submit call;
                            // for "AUD" it is checked first by verifyOtp, which submits only on a
                            // match.
                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                                if (isphpcash) {
                                    // Cash mode sends "0" as the account number, a fixed cash
                                    // identifier as the country, and "NA" for receiver type,
                                    // company registration number, nationality and business
                                    // category.
                                    addRecipientPhilippines(etFirstName.getText().toString(), "0", etReceiverAddress.getText().toString(), "8a654793-9b0d-11ea-8aff-588a5a3b3ba7", bankidsg, "NA", spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", "NA", "NA", OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                                } else {
                                    // The receiver-type spinner holds the strings supplied by
                                    // getReceiverType, so the cast to String holds; "Individual"
                                    // is the only value treated specially.
                                    String servicetypeid = (String) spReceiverType.getSelectedItem();
                                    if (servicetypeid.equals("Individual")) {
                                        Log.i("indiv method called", "test");
                                        // Individual receivers send the nationality name and "NA"
                                        // for the company fields. Any other type (next call) sends
                                        // the company registration number, the country of
                                        // incorporation in the nationality slot and the selected
                                        // business category.
                                        addRecipientPhilippines(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", nationality, "NA", OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                                    } else {
                                        addRecipientPhilippines(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), etCompanyRegNo.getText().toString(), countryofincorporation, spBusinessCategory.getSelectedItem().toString(), OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                                    }
                                }

                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                verifyOtp();
                            }
                        }
                    });
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only closes the dialog; the form and its selections stay as
                            // entered.
                            dialog.dismiss();

                        }
                    });
                    dialog = dialogbuilder.create();
                    dialog.show();
                    // Set after show() so only the Cancel button or a result can close the dialog,
                    // not a tap outside it.
                    dialog.setCanceledOnTouchOutside(false);
                    // Starts the two-minute timer, which greys out Resend and Cancel and makes
                    // them unclickable until it ends.
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Boolean otpError = false;
                            if (otpError) {
                                dialog.dismiss();
                            }
                            // Resend requests a fresh code and restarts the timer; countDown
                            // cancels the running one first, so only one timer updates the dialog.
                            resendotp();
                            countDown(btResend);
                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean otpSend = false;
                    try {
                        // Requests a code for the customer's country. A socket error leaves
                        // otpSend false, which closes the dialog in onPostExecute.
                        otpSend = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return otpSend;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    // Clears the touch block set in onPreExecute whatever the result.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (!aBoolean) {
                        dialog.dismiss();
                        Log.i("failed", "failed");
                    }
                }
            };
            getOtp.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * "AUD" path only. It checks the code in et_otp with verifyCorrectAustraliaOTP off the main
     * thread, and on a match closes the dialog and submits with fixed "AUD" identifiers and
     * receiver type "Individual". On a mismatch it only logs, and the dialog stays open so the
     * user can retry or resend.
     */
    private void verifyOtp() {
        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... enteredOTP) {
                Boolean otpmatched = false;
                try {
                    otpmatched = ModelInitiateTransaction.verifyCorrectAustraliaOTP(enteredOTP[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return otpmatched;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (aBoolean) {
                    dialog.dismiss();
                    if (isphpcash) {
                        // Cash mode sends "0" as the account number and the cash identifier as
                        // both the country and the nationality; bank mode sends the typed account
                        // number, the bank identifier and the nationalityid tag picked in the
                        // form.
                        addRecipientPhilippines(etFirstName.getText().toString(), "0", etReceiverAddress.getText().toString(), "10000278", bankidsg, "Individual", spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", "10000278", "NA", OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                    } else {
                        addRecipientPhilippines(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), "10000273", bankidsg, "Individual", spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", nationalityid, "NA", OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                    }


                } else {
                    Log.i("failed", "failed");
                }
            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Repeats the code request without rebuilding the dialog. On success it shows a confirmation
     * line in success_tv, which countDown's onFinish hides again when the timer ends.
     */
    private void resendotp() {
        try {
            AsyncTask<Void, Void, Boolean> getOtp = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean otpSend = false;
                    try {
                        otpSend = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return otpSend;
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Failure shows nothing here; the timer restarted by the Resend click still
                    // runs its two minutes.
                    if (aBoolean) {
                        success_tv.setVisibility(View.VISIBLE);
                        success_tv.setText("Your OTP have been resend successfully");
                    }
                }
            };
            getOtp.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs a 120000 ms timer that ticks each second, showing the time left and keeping Resend and
     * Cancel disabled until it finishes. Minutes are millisUntilFinished / 60000 and seconds the
     * remainder / 1000, e.g. 95000 ms gives "(1:35)". Seconds are not zero-padded, so 65000 ms
     * shows "(1:5)".
     */
    public void countDown(final Button btresend) {
        // Cancels the timer from an earlier call so two timers never fight over the same buttons.
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }

        isCountDownStarterd = true;
        // 1000 * 60 * 2 = 120000 ms, a two-minute wait before Resend becomes available again.
        countDownTimer = new CountDownTimer(1000 * 60 * 2, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished % 60000) / 1000);
                // getResources() throws IllegalStateException once the fragment is detached; the
                // catch lets late ticks pass without crashing.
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
                    // Resets the flag first so the next countDown call does not cancel a finished
                    // timer, then restores the Resend link colour, the orange Cancel button and
                    // their clicks, and hides the resend confirmation.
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
        };
        countDownTimer.start();
    }

    /**
     * Stops the OTP timer, shows a non-cancellable progress dialog and submits the recipient in
     * the background. On success it finishes the host activity; on failure it re-enables the
     * dialog buttons and shows a toast. branchId and the relationship are read from fields and the
     * spinner inside doInBackground rather than from the arguments passed in.
     */
    private void addRecipientPhilippines(String receiName, String rAccNo, String receiAdd,
                                         String countryId, String bankId, String recvType, String rPhone,
                                         String rCompanyRegNo, String recNationality, String recBusRegistrationCategory,
                                         String otp, String relationWithSender, final Boolean isCashMode) {
        try {
            // Stops the ticks, which would otherwise keep Cancel disabled while the request runs.
            // The timer exists by now because every caller runs after getOTPReceiver has started
            // it.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                // Progress dialog belongs to this task only; it is shown in onPreExecute and
                // dismissed in onPostExecute.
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
                    Boolean addRecipientSuccess = false;
                    try {
                        // params are the eleven execute values in order, so params[4] is the bank
                        // id and params[5] the receiver type; branchId is inserted between them in
                        // the model call. For example, an "AUD" cash submit sends "0" as params[1]
                        // and "Individual" as params[5].
                        addRecipientSuccess = ModelAddRecipient.addRecipientPhilippines(params[0], params[1], params[2],
                                params[3], params[4], branchId,
                                params[5], params[6],
                                params[7], params[8], params[9],
                                params[10], spRelationWithSender.getSelectedItem().toString(), isCashMode, singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return addRecipientSuccess;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (aBoolean) {
                        pd.dismiss();
                        // Closing the activity ends the add-recipient screen together with this
                        // fragment and its OTP dialog.
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        // Calling onFinish directly runs the re-enable code at once; the timer
                        // itself was already cancelled at the start of this method, so it will not
                        // fire again.
                        countDownTimer.onFinish();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute(receiName, rAccNo, receiAdd, countryId, bankId, recvType, rPhone, rCompanyRegNo, recNationality, recBusRegistrationCategory, otp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches all relationships for the customer country, caches them in the static relationship
     * list and refilters the spinner for the current receiver type. If no receiver type is
     * selected yet, the cast value is null and the NullPointerException is swallowed, so the
     * spinner stays empty until relationship(int) runs again.
     */
    private void getRelationshipList() {
        try {
            new AsyncTask<String, Void, ArrayList<Relationship>>() {

                @Override
                protected ArrayList<Relationship> doInBackground(String... strings) {
                    ArrayList<Relationship> relationshiplist = null;
                    try {
                        relationshiplist = ModelAddRecipient.getRelationship(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return relationshiplist;
                }

                @Override
                protected void onPostExecute(ArrayList<Relationship> relationshipList) {
                    if (relationshipList != null) {
                        try {
                            relationship = relationshipList;

                            // Individual receivers use relation type 1, corporate receivers type 2
                            if (((String) spReceiverType.getSelectedItem()).equals("Individual")) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are optional; without them countryName and countryId stay null.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);

        }
        // The utilities object is obtained here, before onCreateView and onViewCreated, which both
        // call getCustCountry() on it.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());

    }

    /**
     * Binds an SMS listener that fills in a received code and submits at once, using the same
     * country and mode branches as the Verify button; keep both copies in step when one changes.
     * onDestroyView binds null in its place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // Acts only while the OTP dialog is showing, so messages that arrive outside the
                // OTP step leave the form untouched.
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                        if (isphpcash) {

                            addRecipientPhilippines(etFirstName.getText().toString(), "0", etReceiverAddress.getText().toString(), "8a654793-9b0d-11ea-8aff-588a5a3b3ba7", bankidsg, "NA", spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", "NA", "NA", OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                        } else {
                            String servicetypeid = (String) spReceiverType.getSelectedItem();
                            if (servicetypeid.equals("Individual")) {
                                Log.i("indiv method called", "test");
                                addRecipientPhilippines(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), "NA", nationality, "NA", OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                            } else {
                                addRecipientPhilippines(etFirstName.getText().toString(), etAccNum.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankidsg, (String) spReceiverType.getSelectedItem(), spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(), etCompanyRegNo.getText().toString(), countryofincorporation, spBusinessCategory.getSelectedItem().toString(), OTP, spRelationWithSender.getSelectedItem().toString(), isphpcash);
                            }
                        }

                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOtp();
                    }
                }
            }
        });
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_recepient_philipines, container, false);

    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView keeps messages from reaching listeners that point
        // at destroyed views.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    /**
     * Looks up every view, wires the pickers, radio buttons, focus validators and submit/reset
     * buttons, and then starts the initial background loads. The order matters where a call
     * depends on views: getReceiverType runs only after spReceiverType is found, and the loads at
     * the end run after all listeners are attached.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNationality = view.findViewById(R.id.tvNationality);
        btnCurrency = view.findViewById(R.id.btnCurrency);
        linerparent = view.findViewById(R.id.linerparent);
        atbank = view.findViewById(R.id.atbank);
        btnnationality = view.findViewById(R.id.btnnationality);
        atnationality = view.findViewById(R.id.atnationality);
        btncountry = view.findViewById(R.id.btncountry);
        atcountryofcorporation = view.findViewById(R.id.atcountryofcorporation);
        tvBusinessCategory = view.findViewById(R.id.tvBusinessCategory);
        LLAccountNumber = view.findViewById(R.id.LLAccountNumber);
        LLRecvNationality = view.findViewById(R.id.LLRecvNationality);
        LLRecountry = view.findViewById(R.id.LLRecountry);
        tvCountryOfIncorporation = view.findViewById(R.id.tvCountryOfIncorporation);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        etFirstName = view.findViewById(R.id.etFirstName);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        etAccNum = view.findViewById(R.id.etAccNum);
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber);
        etCompanyRegNo = view.findViewById(R.id.etCompanyRegNo);
        LLbusinesscategory = view.findViewById(R.id.LLbusinesscategory);
        spRelationWithSender = view.findViewById(R.id.spRelationWithSender);
        spReceiverType = view.findViewById(R.id.spReceiverType);
        // Enqueues the receiver-type request; the spinner's adapter is set later from the Retrofit
        // callback.
        getReceiverType();
        btnCancel = view.findViewById(R.id.btnCancel);
        rdBankPHP = view.findViewById(R.id.rdBankPHP);
        rdcashphp = view.findViewById(R.id.rdcashphp);
        tvbankname = view.findViewById(R.id.tvbankname);
        ivaccountnumber = view.findViewById(R.id.ivaccountnumber);
        ivphonenumber = view.findViewById(R.id.ivphonenumber);
        tvFirstName = view.findViewById(R.id.tvFirstName);
        tvrecvadd = view.findViewById(R.id.tvrecvadd);
        RLreceiverype = view.findViewById(R.id.RLreceiverype);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);
        LinearLayoutcomregno = view.findViewById(R.id.LinearLayoutcomregno);
        spBusinessCategory = view.findViewById(R.id.spBusinessCategory);
        ivphonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help text shown next to the phone field; the phone check below accepts
                // exactly 10 digits.
                String mertext = "For a landline in Philippines, enter the 1 or 2 digits area code, followed by the phone number. Land line numbers are 8 to 9 digits including the area code. Mobile numbers are 10 digits long starting with 9.";
                initiatePopup(v, mertext);
            }
        });
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mertext = "Account number should be 8-16 digits long.";
                initiatePopup(v, mertext);
            }
        });
        tvtype = view.findViewById(R.id.tvtype);
        // Tapping the form background hides all three search fields, leaving only their selector
        // buttons.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.setVisibility(View.GONE);
                atnationality.setVisibility(View.GONE);
                atcountryofcorporation.setVisibility(View.GONE);
            }
        });

        // A click on the search field opens its full suggestion list without typing.
        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atnationality.showDropDown();
            }
        });
        // Finds the chosen entry by case-insensitive text match in stringwithtagsnationality. When
        // two entries match, the last one wins, and when none matches index 0 is used. For "AUD"
        // the tag is stored as nationalityid; the name is always stored. The search text is then
        // cleared so the field opens empty next time.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View arg1, int position, long id) {
                int selectnationality = 0;
                for (StringWithTag stringWithTag : stringwithtagsnationality) {
                    if (stringWithTag.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        selectnationality = stringwithtagsnationality.indexOf(stringWithTag);
                    }
                }
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    nationalityid = stringwithtagsnationality.get(selectnationality).getTag().toString();
                }
                nationality = stringwithtagsnationality.get(selectnationality).toString();
                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality", nationality);
                atnationality.setText("");
            }
        });
        // Keeps the search field visible only while it has focus, so moving focus elsewhere
        // collapses it.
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

        // Toggles the nationality search. Opening it clears any error on the button, sets the
        // hint, lets performClick show the dropdown through the click listener above, and requests
        // focus so the focus listener keeps it visible.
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

        atcountryofcorporation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atcountryofcorporation.showDropDown();
            }
        });
        // Same lookup as for nationality, over the country-of-incorporation list: the last
        // case-insensitive text match wins and index 0 is the fallback. The name goes into
        // countryofincorporation, which is sent for non-individual receivers.
        atcountryofcorporation.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View arg1, int position, long id) {
                int selectnationality = 0;
                for (StringWithTag stringWithTag : stringwithtagscountyofcorporation) {
                    if (stringWithTag.toString().equalsIgnoreCase(atcountryofcorporation.getText().toString())) {
                        selectnationality = stringwithtagscountyofcorporation.indexOf(stringWithTag);
                    }
                }
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    corporationcountryid = stringwithtagscountyofcorporation.get(selectnationality).getTag().toString();
                }
                countryofincorporation = stringwithtagscountyofcorporation.get(selectnationality).toString();
                atcountryofcorporation.setVisibility(View.GONE);
                btncountry.setText(atcountryofcorporation.getText());
                btncountry.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("countryy", countryofincorporation);
                atcountryofcorporation.setText("");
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
        // Toggles the country-of-incorporation search, with the same open sequence as the
        // nationality button.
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
        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atbank.showDropDown();
            }
        });
        // Recovers the chosen bank's tag into bankidsg, with the last case-insensitive match
        // winning and index 0 as the fallback. The name is shown on btnCurrency, which the submit
        // check compares against its placeholder. For "AUD" it then loads the bank's branch so
        // branchId is set before submit.
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View arg1, int position, long id) {
                int selectbank = 0;
                for (StringWithTag stringWithTag : stringwithtagsbank) {
                    if (stringWithTag.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        selectbank = stringwithtagsbank.indexOf(stringWithTag);
                    }
                }
                bankidsg = stringwithtagsbank.get(selectbank).getTag().toString();
                atbank.setVisibility(View.GONE);
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd", bankidsg);
                atbank.setText("");
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    getBranchList();
                }
            }
        });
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
        // Toggles the bank search; the hint is set on each open because the same field serves both
        // bank and pay-out-partner lists.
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

        // Switches to bank mode: reloads the bank list, restores the account-number and
        // nationality rows and resets the label. "SGD"/"HKD" also show the receiver-type row while
        // "AUD" hides it. For any other customer country the click changes nothing.
        rdBankPHP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    isphpcash = false;
                    mListener.onModeChange(isphpcash);
                    getBankList(isphpcash);
                    rdBankPHP.setChecked(true);
                    rdcashphp.setChecked(false);
                    tvbankname.setText("Bank Name:");
                    RLreceiverype.setVisibility(View.VISIBLE);
                    btnCurrency.setVisibility(View.VISIBLE);
                    LLAccountNumber.setVisibility(View.VISIBLE);
                    ivaccountnumber.setVisibility(View.VISIBLE);
                    LLRecvNationality.setVisibility(View.VISIBLE);
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    isphpcash = false;
                    mListener.onModeChange(isphpcash);
                    getBankList(isphpcash);
                    rdBankPHP.setChecked(true);
                    rdcashphp.setChecked(false);
                    tvbankname.setText("Bank Name:");
                    RLreceiverype.setVisibility(View.GONE);
                    btnCurrency.setVisibility(View.VISIBLE);
                    LLAccountNumber.setVisibility(View.VISIBLE);
                    ivaccountnumber.setVisibility(View.VISIBLE);
                    LLRecvNationality.setVisibility(View.VISIBLE);
                }
            }
        });
        // Switches to cash mode for any customer country: reloads the list with the cash
        // identifier and relabels it as pay-out partner. It hides the receiver type, account
        // number and nationality rows, and because the account row is hidden, submit skips the
        // account-number check.
        rdcashphp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isphpcash = true;
                mListener.onModeChange(isphpcash);
                getBankList(isphpcash);
                rdBankPHP.setChecked(false);
                rdcashphp.setChecked(true);
                tvbankname.setVisibility(View.VISIBLE);
                tvbankname.setText("Pay-out Partner:");
                RLreceiverype.setVisibility(View.GONE);
                btnCurrency.setVisibility(View.VISIBLE);
                LLAccountNumber.setVisibility(View.GONE);
                ivaccountnumber.setVisibility(View.GONE);
                LLRecvNationality.setVisibility(View.GONE);
            }
        });
        // Leaves the screen without saving anything.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // For "SGD"/"HKD", "Individual" shows nationality and hides the company rows, loading
        // relationship group 1; any other type shows country of incorporation, business category
        // and registration number and loads group 2. For "AUD" the type row is hidden and group 2
        // is used whatever is selected. The spinner reports its first selection after
        // getReceiverType sets the adapter, which is what first loads the relationships.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (parent.getSelectedItem().equals("Individual")) {

                        LLRecvNationality.setVisibility(View.VISIBLE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        LLRecountry.setVisibility(View.GONE);
                        LinearLayoutcomregno.setVisibility(View.GONE);
                        relationship(1);

                    } else {

                        LLRecvNationality.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.VISIBLE);
                        LLRecountry.setVisibility(View.VISIBLE);
                        btncountry.setText("Select Country of Corporation");
                        relationship(2);
                        LinearLayoutcomregno.setVisibility(View.VISIBLE);
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    RLreceiverype.setVisibility(View.GONE);
                    LLRecvNationality.setVisibility(View.VISIBLE);
                    LLbusinesscategory.setVisibility(View.GONE);
                    LLRecountry.setVisibility(View.GONE);
                    LinearLayoutcomregno.setVisibility(View.GONE);
                    relationship(2);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spCountryCode = view.findViewById(R.id.spCountryCode);
        // The country-code choices come from a resource array; the selected code is prefixed to
        // the typed phone number in every submit call.
        ArrayAdapter<CharSequence> adapterCountryCodePHP = ArrayAdapter.createFromResource(getContext(), R.array.entries_countrycode_php, R.layout.custom_spinner_item);
        adapterCountryCodePHP.setDropDownViewResource(R.layout.custom_spinner_item);
        spCountryCode.setAdapter(adapterCountryCodePHP);
        // On focus loss, checks the digits against the current accNoMin..accNoMax range. The
        // floating label tvrecvaccno shows while the field is focused or holds text; otherwise the
        // hint returns.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    boolean isAccNotValid = !SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax);
                    if (isAccNotValid) {
                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                    }
                }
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
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Minimum and maximum are both 10, so only exactly ten digits pass.
                    boolean PhoneNumberNotValid = !SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 10, 10);
                    if (PhoneNumberNotValid) {
                        etPhoneNumber.setError("Phone Number should have only 10 digits.");
                    }
                }

            }
        });
        // Checks run in order and each setError replaces the last, so when several fail, the
        // message of the last failing check is the one shown.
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
                if (!hasFocus && etFirstName.getText().toString().isEmpty()) {
                    tvFirstName.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Name");
                } else {
                    tvFirstName.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });
        // Same pattern as the name field, but uses checkSpecialChar, so the address accepts
        // whatever that rule allows beyond letters.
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
                    tvrecvadd.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                } else {
                    tvrecvadd.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }
            }
        });
        // Only requires a non-empty value; the number's format is not checked here.
        etCompanyRegNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    boolean isCompanyRegNoValid = SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString());
                    if (!isCompanyRegNoValid) {
                        etCompanyRegNo.setError("Invalid Co. Registration No.");
                    }
                }
            }
        });


        // Validates everything at once so every invalid field shows its error together. Hidden
        // rows are skipped, and which flags count depends on country and receiver type. Only a
        // full pass opens the OTP step; otherwise one mandatory-fields toast appears.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null selection means the receiver types have not loaded (or came back empty),
                // and several checks below read this spinner, so the handler stops here.
                if (spReceiverType.getSelectedItem() == null) {
                    Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG).show();
                    return;
                }
                boolean bankselected = true, firstNameSelected = true, addressSelected = true,
                        accNoSelected = true, phoneSelected = true, relationSelected = true,
                        registrationSelected = true, nationalitySelected = true,
                        countrySelected = true;

                // The button still shows its placeholder text until a bank is picked in atbank.
                if (btnCurrency.getText().equals("Select Bank Name")) {
                    bankselected = false;
                    btnCurrency.setError("");
                }
                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    firstNameSelected = false;
                }
                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    addressSelected = false;
                }
                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    firstNameSelected = false;
                }

                if (etFirstName.getText().toString().length() > 255) {
                    etFirstName.setError("Name should be 1 to 255 letters");
                    firstNameSelected = false;
                }
                if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Special characters not allowed");
                    addressSelected = false;
                }
                if (etReceiverAddress.getText().toString().length() > 255) {
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    addressSelected = false;
                }
                // The account row is hidden in cash mode, so cash recipients skip the length check
                // and accNoSelected stays true.
                if (LLAccountNumber.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), accNoMin, accNoMax)) {
                        etAccNum.setError("Account number should be " + accNoMin + " to " + accNoMax + " digits");
                        accNoSelected = false;
                    }
                }
                if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 10, 10)) {
                    etPhoneNumber.setError("Phone Number should have only 10 digits.");
                    phoneSelected = false;

                }
                if (etCompanyRegNo.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString())) {
                        etCompanyRegNo.setError("Invalid Co. Registration No.");
                        registrationSelected = false;

                    }
                }

                // "Select Relationship" is treated as the unselected placeholder. The selected
                // view is cast to TextView to hang the error icon on it, which relies on the
                // spinner's item layout being a TextView.
                if (spRelationWithSender.getSelectedItem().toString().equals("Select Relationship")) {
                    TextView errorText = (TextView) spRelationWithSender.getSelectedView();
                    errorText.setError("Your Error Message here");
                    relationSelected = false;
                }
                // Country and nationality are checked only when their rows are visible, matching
                // what the receiver-type and radio handlers show.
                if (LLRecountry.getVisibility() == View.VISIBLE) {
                    if (btncountry.getText().equals("Select Country of Corporation")) {
                        btncountry.setError("");
                        countrySelected = false;
                    }
                }
                if (LLRecvNationality.getVisibility() == View.VISIBLE) {
                    if (btnnationality.getText().equals("Select Receiver Nationality")) {
                        btnnationality.setError("");
                        nationalitySelected = false;
                    }
                }
                // Stays false for any customer country other than the three handled, so such forms
                // always end with the mandatory-fields toast.
                boolean isAllSelectionValid = false;
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    // The relationship flag is not part of the "SGD"/"HKD" result, while the "AUD"
                    // result below requires it and does not look at the company fields.
                    if (spReceiverType.getVisibility() == View.VISIBLE && spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        isAllSelectionValid = firstNameSelected && addressSelected && accNoSelected && phoneSelected && bankselected && nationalitySelected;

                    } else {
                        isAllSelectionValid = firstNameSelected && addressSelected && accNoSelected && phoneSelected && registrationSelected && bankselected && countrySelected;

                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    isAllSelectionValid = firstNameSelected && addressSelected && accNoSelected && phoneSelected && relationSelected && bankselected && nationalitySelected;
                }


                if (isAllSelectionValid) {
                    getOTPReceiver();

                } else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }

        });
        // Reset clears only the five text fields; the bank, nationality, country and spinner
        // selections stay as chosen.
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
        // Starts in bank mode, since isphpcash begins false. Countries of incorporation load only
        // for "SGD"/"HKD", the only countries that show the company rows.
        getBankList(isphpcash);
        findAllNationalitiesforautocomplete();
        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            findCountriesOfIncorporationAutoComplete();
        }

    }

    /**
     * Maps the customer country to a two-letter code ("SGD" → "SG", "AUD" → "AU", "HKD" → "HK");
     * any other value sends an empty code. The list is requested through Retrofit and its callback
     * sets the receiver-type adapter.
     */
    private void getReceiverType() {
        String countryCode = "";
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            countryCode = "SG";
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            countryCode = "AU";
        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            countryCode = "HK";
        }

        ApiInterfaceRegistration api = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);
        Call<ReceiverType> call = api.getReciverType(countryCode);
        call.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {

                ReceiverType data = response.body();
                // A missing body or an empty list returns early and leaves the spinner without an
                // adapter, so submit stops at its null-selection check.
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(data.getList().size()));
                Log.v("nnbffrrr", (String) data.getList().get(0));

                // The adapter holds the response list as plain strings, which the handlers compare
                // against "Individual".
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.custom_spinner_item,
                        data.getList());
                spReceiverType.setAdapter(adapter);
            }

            // Failures are ignored; the spinner stays empty as in the empty-response case.
            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {


            }
        });
    }

    /**
     * Loads the country list for incorporation from the same findAllNationalities call the
     * nationality picker uses, storing its tags in stringwithtagscountyofcorporation. A null
     * result or a detached fragment leaves the previous adapter in place.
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
                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    super.onPostExecute(nationalities);
                    // Gson turns the list into JSON for the log; a null list is written as "null".
                    Log.v("cccnnaaas", new Gson().toJson(nationalities));
                    ArrayList<String> test = new ArrayList<>();
                    if (nationalities != null) {
                        for (StringWithTag stringWithTag : nationalities) {
                            test.add(stringWithTag.toString());
                        }
                    }

                    if (nationalities != null) {
                        try {
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, test);
                            atcountryofcorporation.setThreshold(0);
                            atcountryofcorporation.setAdapter(adapter);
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
     * Loads the nationality list for the customer country, fills atnationality and replaces
     * stringwithtagsnationality. It is called once per view creation from onViewCreated.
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
                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    super.onPostExecute(nationalities);
                    Log.v("natinalitiesss", new Gson().toJson(nationalities));
                    ArrayList<String> test = new ArrayList<String>();
                    if (nationalities != null) {
                        for (StringWithTag stringWithTag : nationalities) {
                            test.add(stringWithTag.toString());
                        }
                    }

                    if (nationalities != null) {
                        try {
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, test);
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
     * Shows a 500-pixel-wide, content-high popup 3 pixels below the tapped icon with the given
     * help text. The close icon dismisses the popup kept in popupWindow; each new popup replaces
     * that reference. Any inflation or display error is caught and printed.
     */
    private void initiatePopup(View v, String text) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View pop = inflater.inflate(R.layout.popup, null);
            // The last argument makes the popup focusable, so it takes input while it is open.
            popupWindow = new PopupWindow(pop, 500, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView justifyTextView = pop.findViewById(R.id.popuptext);
            justifyTextView.setText(text);
            ImageView iv = pop.findViewById(R.id.ivClosePopup);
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

    private OnFragmentInteractionListener mListener;

    /**
     * Host callback fired from the bank and cash radio buttons; the argument is true for cash mode
     * and false for bank mode.
     */
    public interface OnFragmentInteractionListener {
        void onModeChange(boolean isCashMode);
    }

    /**
     * Fills the relationship spinner with cached entries whose type equals groupid or is "3", so
     * type 3 appears for both groups; e.g. groupid 2 keeps types "2" and "3". If nothing is cached
     * yet it fetches the list, and getRelationshipList calls back here once the list arrives.
     */
    public void relationship(int groupid) {
        if (relationship != null) {
            ArrayList<Relationship> test = new ArrayList<>();
            for (int i = 0; i < relationship.size(); i++) {
                // groupid is turned into a string with "" + groupid, because relation types are
                // compared as strings.
                if (relationship.get(i).getRelationType().equals("" + groupid) || relationship.get(i).getRelationType().equals("3")) {
                    test.add(relationship.get(i));
                }
            }
            // The adapter shows each Relationship through its toString().
            ArrayAdapter<Relationship> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, test);
            spRelationWithSender.setAdapter(adapter);
        } else {
            getRelationshipList();
        }
    }
}
