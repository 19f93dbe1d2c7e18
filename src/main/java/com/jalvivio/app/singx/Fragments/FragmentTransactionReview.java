package com.jalvivio.app.singx.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Exceptions.OTPException;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelInitiatePoliTransaction;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.OTPreciever.Relationship;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTransactionReview extends Fragment {
    /**
     * These three keys must match between newInstance, which stores the maps as Serializable, and
     * onCreate, which reads them back and casts them to ModelExchangeRate, ModelSender and
     * ModelRecipient.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_SENDER = "sender";
    private static final String ARG_RECIPIENT = "param2";

    /**
     * String map of the quote. Keys read here include fromId, toId, amount, exchangeRate,
     * singxFee, oldSingxFee, totalPayable, receiveamount, transferMode and both country ids. Promo
     * handling and calculateFees overwrite singxFee, oldSingxFee and totalPayable in this same
     * map, so every later save sends the rewritten values.
     */
    private ModelExchangeRate modelExchangeRate;
    private ModelSender modelSender;
    private ModelRecipient modelRecipient;

    private OnFragmentInteractionListener mListener;
    /**
     * Assigned only inside the AUD save task. sendMailNotification reads totalPayable and
     * userTxnId from it, so the mail can only be built after that save has returned a result.
     */
    private ModelInitiateTransaction modelInitiateTransaction;
    /**
     * OTP dialog. getOTP replaces it on every call, and Cancel, verifyOtp and the SMS listener
     * always act on the newest instance.
     */
    AlertDialog dialog;
    EditText et_otp;
    /**
     * Created by countDown. saveTransferEnquiry cancels it as its first step, so that path
     * requires getOTP to have started a timer.
     */
    CountDownTimer countDownTimer;
    private TextView time_rem;
    private TextView time_title;
    private TextView success_tv;
    Button btResend;
    Button btCancel;
    private Button btVerify;
    Button btnConfirm;
    TextView tvSend;
    private TextView tvsgdiscount;
    private TextView tvdiscount;
    private TableRow rowiscount;
    TextView tvExchangeRate;
    TextView tvCost;
    TextView tvPayable;
    TextView tvSenderAcc;
    TextView tvReceiverAcc;
    TextView tvReceivedAmount;
    TextView tvReceiverName;
    TextView tvMsg, tvLimit;
    TextView tvlimitinr;
    SingXUtilities singXUtilities;
    android.widget.RadioGroup rgTransferMode;
    TextView tvnamecombination;
    TextView tvrecverName;
    TextView tvBankName;
    TextView tvaccountnumber;
    TextView tvrecncountyname;
    private TextView tvLimitmyrindv;
    private TextView tvLimitmyrbusiness;
    private ImageView imgbackarrow;
    Button btnApply;
    EditText etOthers;
    EditText promocode;
    ImageView ivPromo;
    ImageView ivComments;
    EditText etRemarks;
    EditText relationWithSender;
    Button btnCancel;
    LinearLayout lyRemarks;
    private LinearLayout LinearlayoutRelationaus;
    private android.widget.RadioButton radiowalletsg;
    private android.widget.RadioButton radiobanksg;
    private LinearLayout llTransferModesg;
    private android.widget.RadioGroup radioTransferModesg;
    private Spinner spRelationWithReceiver;
    /**
     * Primary key of the Relationship chosen in spRelationWithReceiver, sent by the AUD save. It
     * stays null until the spinner reports a selection.
     */
    private String relationshipid;
    Spinner spPurpose;
    Boolean isSwift;
    CardView llTransferMode;
    ProgressDialog progressDialog;
    /**
     * Code copied from et_otp by Verify or the SMS listener; both save paths send this value to
     * the server.
     */
    String OTP;
    Toast toast;
    private SharedPreferences sharedPref;

    /**
     * Filled from validateTransaction's response and handed to onValidateTransaction. docstatus is
     * assigned only when a document is required, so otherwise it keeps whatever an earlier call
     * left in it.
     */
    private String docrequired;
    private String docstatus;
    private String additionalinforequired;
    /**
     * AUD mode pair. Bank maps to id "1" with fee "0.00" and the radioPoli button maps to id "2"
     * with fee "1.00". calculateFees parses transferModeFee, so it has to be set before every
     * call.
     */
    String transferModeFee;
    String transferModeId;
    /**
     * Currency code plus a trailing space, set by setModelExchangeRate and calculateFees.
     * onViewCreated declares locals with the same names, and its listeners capture those locals
     * instead of these fields.
     */
    String fromCurrency;
    String toCurrency;
    /**
     * Fee total computed by the AUD save task and read later by sendMailNotification when it
     * builds the mail.
     */
    String totalFee;
    /**
     * Preferences file and key from which validatePromoCodeAUS reads the username, falling back to
     * an empty string.
     */
    public static final String USER_DETAILS = "userDetails";
    public static final String USERNAME = "username";
    /**
     * Read from the "userTxnId" cookie in handleAustraliaPoliUrl; initiatePoliTransaction stores
     * that cookie before it opens the browser. getPoliStatus sends this field.
     */
    String userTxnId;
    SharedPreferences userSettings;
    /**
     * Raw "Balance" string from getwalletBalance. It stays null until that task parses a reply,
     * and saveWalletDebitData stops early while it is null.
     */
    private String walletbalance;
    /**
     * Set by getwalletBalance and by the SGD radio group listener. The OTP and save paths branch
     * on ModelInitiateTransaction.iswalletsg instead.
     */
    private boolean iswallet=true;
    private boolean ischangedsg=false;

    PopupWindow popupWindow;

    /**
     * Becomes true the first time the AUD radio group listener fires. Until then the AUD save
     * takes the mode id from the checked button.
     */
    boolean ischanged = false;
    /**
     * True while a timer is running, so countDown cancels the running timer before it starts a new
     * one; onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;

    /**
     * Stores the map and redraws every amount view from it. It uses views bound in onViewCreated
     * and reads singXUtilities, so it can only be called after the view exists. Both promo
     * handlers call it after rewriting singxFee and totalPayable. Unlike onViewCreated, it ends
     * the rate text with "/" and the other currency code.
     */
    public void setModelExchangeRate(ModelExchangeRate modelExchangeRate) {
        this.modelExchangeRate = modelExchangeRate;

        // set details
        if (modelExchangeRate != null) {
            // The trailing space lets these prefixes sit directly before amounts, e.g. "SGD " +
            // "1,000.00" shows "SGD 1,000.00".
            fromCurrency = modelExchangeRate.get("fromId") + " ";
            toCurrency = modelExchangeRate.get("toId") + " ";
            tvSend.setText(fromCurrency + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("amount")));

            // For these five target currencies the label is built source first and target last,
            // e.g. "SGD 1.35/USD ". For any other target the codes swap places, e.g. "INR
            // 60.12/SGD ". Only the labels move; the rate value is shown as received.
            if (toCurrency.trim().equals("USD") || toCurrency.trim().equals("AUD") || toCurrency.trim().equals("CAD") || toCurrency.trim().equals("EUR") || toCurrency.trim().equals("GBP")) {
                tvExchangeRate.setText(fromCurrency + modelExchangeRate.get("exchangeRate") + "/" + toCurrency);
            } else {
                tvExchangeRate.setText(toCurrency + modelExchangeRate.get("exchangeRate") + "/" + fromCurrency);
            }

            tvCost.setText(fromCurrency + modelExchangeRate.get("singxFee"));
            tvPayable.setText(fromCurrency + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("totalPayable")));
            tvReceivedAmount.setText(toCurrency + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("receiveamount")));

            String amounts = SingXUtilities.convertToCorrectCurrencyFormat(modelExchangeRate.get("amount"));
            double amountsend = Double.parseDouble(amounts);

            // For SGD customers the relation field is shown when the amount is above 9999 or the
            // target is one of the five listed currencies, e.g. 10000 to INR shows it and 5000 to
            // INR hides it. Other countries keep the flag as it was.
            if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                if(amountsend>9999){
                    isRelationWithSenderVisible = true;
                    relationWithSender.setVisibility(View.VISIBLE);
                }else if (toCurrency.trim().equals("HKD") || toCurrency.trim().equals("PHP") ||
                        toCurrency.trim().equals("IDR") || toCurrency.trim().equals("MYR") || toCurrency.trim().equals("THB")) {
                    isRelationWithSenderVisible = true;
                    relationWithSender.setVisibility(View.VISIBLE);
                } else {
                    isRelationWithSenderVisible = false;
                    relationWithSender.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Updates only the sender account view. The other sender fields are read from the stored map
     * when a request is built.
     */
    public void setModelSender(ModelSender modelSender) {
        this.modelSender = modelSender;
        tvSenderAcc.setText(modelSender.get("accountNumber"));
    }

    /**
     * Refreshes every recipient view and then reruns the MYR limit check, because that limit
     * depends on the recipient's receiverType.
     */
    public void setModelRecipient(ModelRecipient modelRecipient) {
        this.modelRecipient = modelRecipient;
        for (String s : modelRecipient.keySet()) {
            Log.i("ftrec", s + ":" + modelRecipient.get(s));
        }
        tvReceiverAcc.setText(modelRecipient.get("accountNumber"));
        tvReceiverName.setText(modelRecipient.get("receiverName"));
        tvrecverName.setText(modelRecipient.get("receiverName"));
        tvBankName.setText(modelRecipient.get("bankName"));
        tvaccountnumber.setText(modelRecipient.get("accountNumber"));
        tvrecncountyname.setText(modelRecipient.get("countryName"));
        // Initials for the badge, e.g. "new recipient" gives "NR".
        tvnamecombination.setText(firstLetterWord(modelRecipient.get("receiverName")).toUpperCase());
        checkMalayasianLimit();


    }

    /**
     * Takes the first character after each run of spaces, so leading, trailing and repeated spaces
     * add nothing, e.g. "  al  bo " gives "ab". Only ' ' separates words, so tabs count as
     * letters. An empty string gives "", and null throws NullPointerException at length().
     */
    private String firstLetterWord(String str) {
        String output = "";
        boolean flag = true;

        // Loop traverse to the string str
        for (int a = 0; a < str.length(); a++) {
            // word separator is
            // " "
            if (str.charAt(a) == ' ') {
                flag = true;
            }
            // If word start with
            // any character except
            // ' '
            else if (str.charAt(a) != ' ' && flag == true) {
                output = output + str.charAt(a);
                flag = false;
            }
        }

        return output;
    }

    public FragmentTransactionReview() {
        // Required empty public constructor
    }

    /**
     * Packs the three maps as Serializable arguments. transactionData is stored as a JSON string
     * only when it has entries; otherwise onCreate fails to parse the absent string, catches the
     * error and keeps the field's empty default.
     */
    public static FragmentTransactionReview newInstance(HashMap<String, String> modelExchangeRate,
                                                        HashMap<String, String> modelSender,
                                                        HashMap<String, String> modelRecipient,
                                                        JSONObject transactionData) {
        FragmentTransactionReview fragment = new FragmentTransactionReview();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, modelExchangeRate);
        args.putSerializable(ARG_SENDER, modelSender);
        args.putSerializable(ARG_RECIPIENT, modelRecipient);
        if (transactionData != null && transactionData.length() > 0) {
            args.putString("transactionData", transactionData.toString());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments before any view exists. A single catch covers all the casts and the key
     * loop, so a failure there can leave later fields unset. A pending ausPoliUrl is handled here,
     * and the tasks it starts clear that URL on a final failure or a confirmed status.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null from onCreate onward; the application context is what the
        // preferences and SingXUtilities receive.
        Context activityContext = getActivity().getApplicationContext();
        sharedPref = activityContext.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        singXUtilities = SingXUtilities.SingXUtilities(activityContext);
        if (getArguments() != null) {
            try {
                // get details
                modelExchangeRate = (ModelExchangeRate) getArguments().getSerializable(ARG_PARAM1);
                modelSender = (ModelSender) getArguments().getSerializable(ARG_SENDER);
                modelRecipient = (ModelRecipient) getArguments().getSerializable(ARG_RECIPIENT);
                // A missing recipient or sender argument (POLi return) is replaced by the last one
                // picked, so onViewCreated never reads recipient keys from null.
                if (modelRecipient==null){
                    modelRecipient = ModelRecipient.getModelRecipientNew();
                }
                if (modelSender==null){
                    modelSender = ModelSender.getModelSenderNew();
                }
                try {
                    transactionData = new JSONObject(getArguments().getString("transactionData"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (String s : modelExchangeRate.keySet()) {
                    Log.i("keyactsend", s + ":" + modelExchangeRate.get(s));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Handled in onCreate, so a pending POLi result is processed whenever this screen is
        // created with the URL still set.
        if (singXUtilities.ausPoliUrl != null && singXUtilities.ausPoliUrl != "") {
            handleAustraliaPoliUrl();
        }
    }

    /**
     * Builds the shared non-cancelable progressDialog used by the wallet, promo and purpose tasks,
     * and binds the SMS listener. onDestroyView unbinds the listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The save and POLi tasks create their own dialogs named pd; only the lighter lookups use
        // this shared one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {

                // dialog is first assigned in getOTP. The SMS text is accepted only while the OTP
                // dialog is on screen, and it is submitted at once without a press on Verify, the
                // way Verify submits it for the customer's country.
                if (dialog.isShowing()){
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOtp();
                    } else {
                        saveTransferEnquiry();
                    }
                }
            }
        });


        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transaction_review, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding stops SmsReceiver from calling into this fragment after its views are gone.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    /**
     * Binds views, fills them from modelRecipient and modelExchangeRate, sets the per-country
     * layout, starts loading the purposes and wires the listeners. The per-country layout covers
     * the AUD mode fee and relationship spinner, the SGD wallet lookup and the HKD hidden mode
     * card. The AUD radio button is checked before its change listener is attached, so that first
     * check does not set ischanged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llTransferModesg=(LinearLayout)view.findViewById(R.id.llTransferModesg);
        radioTransferModesg=(RadioGroup) view.findViewById(R.id.radioTransferModesg);
        radiowalletsg=(RadioButton)view.findViewById(R.id.radiowalletsg);
        radiobanksg=(RadioButton)view.findViewById(R.id.radiobanksg);
        spRelationWithReceiver = (Spinner) view.findViewById(R.id.spRelationWithReceiver);
        btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        imgbackarrow=(ImageView)view.findViewById(R.id.imgbackarrow);
        btnApply = (Button) view.findViewById(R.id.btnApply);
        // Apply stays off until the promo text watcher sees input.
        btnApply.setClickable(false);
        tvSend = (TextView) view.findViewById(R.id.tvSend);
        tvsgdiscount=(TextView)view.findViewById(R.id.tvsgdiscount);
        tvdiscount=(TextView)view.findViewById(R.id.tvdiscount);
        rowiscount=(TableRow)view.findViewById(R.id.rowiscount);
        tvExchangeRate = (TextView) view.findViewById(R.id.tvExchangeRate);
        tvCost = (TextView) view.findViewById(R.id.tvCost);
        tvPayable = (TextView) view.findViewById(R.id.tvPayable);
        tvSenderAcc = (TextView) view.findViewById(R.id.tvSenderAcc);
        tvReceiverAcc = (TextView) view.findViewById(R.id.tvReceiverAcc);
        tvReceivedAmount = (TextView) view.findViewById(R.id.tvReceivedAmount);
        tvReceiverName = (TextView) view.findViewById(R.id.tvReceiverName);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvLimit = (TextView) view.findViewById(R.id.tvLimit);
        etOthers = (EditText) view.findViewById(R.id.etOthers);
        tvlimitinr=(TextView)view.findViewById(R.id.tvlimitinr);

        ivPromo = (ImageView) view.findViewById(R.id.ivPromo);
        ivComments = (ImageView) view.findViewById(R.id.ivComments);
        etRemarks = (EditText) view.findViewById(R.id.etRemarks);
        spPurpose = (Spinner) view.findViewById(R.id.spPurpose);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        lyRemarks = (LinearLayout) view.findViewById(R.id.lyRemarks);
        llTransferMode = (CardView) view.findViewById(R.id.llTransferMode);
        rgTransferMode = (RadioGroup) view.findViewById(R.id.radioTransferMode);
        relationWithSender = (EditText) view.findViewById(R.id.relation);
        promocode = (EditText) view.findViewById(R.id.promocode);
        tvnamecombination=(TextView)view.findViewById(R.id.tvnamecombination);
        tvrecverName=(TextView)view.findViewById(R.id.tvrecverName);
        tvBankName=(TextView)view.findViewById(R.id.tvBankName);
        tvaccountnumber=(TextView)view.findViewById(R.id.tvaccountnumber);
        tvrecncountyname=(TextView)view.findViewById(R.id.tvrecncountyname);
        LinearlayoutRelationaus=(LinearLayout)view.findViewById(R.id.LinearlayoutRelationaus);
        tvLimitmyrindv=(TextView)view.findViewById(R.id.tvLimitmyrindv);
        tvLimitmyrbusiness=(TextView)view.findViewById(R.id.tvLimitmyrbusiness);

        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Only AUD customers see and load the relationship spinner. validateFieldsBeforeOTP checks
        // this container's visibility to decide whether a relationship must be chosen.
        if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            LinearlayoutRelationaus.setVisibility(View.VISIBLE);
            getAUSRelationShip();
        }

        spRelationWithReceiver.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The adapter from getAUSRelationShip holds Relationship items, so the cast holds;
                // the key read here is what the AUD save sends.
                Relationship relationshipss = (Relationship) adapterView.getSelectedItem();
                relationshipid = relationshipss.getPrimaryKey();
                Log.v("relationshipidd", relationshipid);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tvReceiverAcc.setText(modelRecipient.get("accountNumber"));
        tvReceiverName.setText(modelRecipient.get("receiverName"));
        tvrecverName.setText(modelRecipient.get("receiverName"));
        tvBankName.setText(modelRecipient.get("bankName"));
        tvaccountnumber.setText(modelRecipient.get("accountNumber"));
        tvrecncountyname.setText(modelRecipient.get("countryName"));
        tvnamecombination.setText(firstLetterWord(modelRecipient.get("receiverName")).toUpperCase());

        // These locals shadow the fields of the same name; the promo and purpose listeners below
        // capture them.
        String fromCurrency = modelExchangeRate.get("fromId") + " ";
        String toCurrency = modelExchangeRate.get("toId") + " ";


        //check for AUS currency condition
        if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            llTransferModesg.setVisibility(View.GONE);
            //setting the default fees when the screen loads
            if (modelExchangeRate.get("transferMode").equals("Bank Transfer")) {
                rgTransferMode.check(R.id.radioBank);
                transferModeFee = "0.00";
            } else if (modelExchangeRate.get("transferMode").equals("POLi")) {
                transferModeFee = "1.00";
                rgTransferMode.check(R.id.radioPoli);
            }
            // calculateFees(0) adds the mode fee to oldSingxFee for the displayed fee, e.g.
            // oldSingxFee "5.00" with POLi gives "6.00" and a total of amount + 6.00.
            calculateFees(0);
        } else if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            // SGD hides the AUD mode card and asks for the wallet balance, which getwalletBalance
            // then compares with totalPayable.
            llTransferMode.setVisibility(View.GONE);
            getwalletBalance();
        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            llTransferMode.setVisibility(View.GONE);
        }
        tvSend.setText(fromCurrency + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("amount")));

        // Same currency choice as setModelExchangeRate but without the "/code" suffix; a later
        // setModelExchangeRate call redraws the label with the suffix.
        if (toCurrency.trim().equals("USD") || toCurrency.trim().equals("AUD") || toCurrency.trim().equals("CAD") || toCurrency.trim().equals("EUR") || toCurrency.trim().equals("GBP")) {
            tvExchangeRate.setText(fromCurrency + modelExchangeRate.get("exchangeRate"));
        } else {
            tvExchangeRate.setText(toCurrency + modelExchangeRate.get("exchangeRate"));
        }

        tvCost.setText(fromCurrency + modelExchangeRate.get("singxFee"));
        tvPayable.setText(fromCurrency + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("totalPayable")));
        tvReceiverAcc.setText(modelRecipient.get("accountNumber"));
        tvReceivedAmount.setText(toCurrency + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("receiveamount")));
        tvReceiverName.setText(modelRecipient.get("receiverName"));
        for (String s : modelRecipient.keySet()) {
            Log.i("ftViewCreated actrec", s + ":" + modelRecipient.get(s));
        }

        // Runs after the texts are set, because the size depends on each text's length.
        setTextSize();
        // getPurpose fills spPurpose asynchronously; until it returns the spinner has no items and
        // the purpose listener has not fired.
        getPurpose();

        // count is the number of characters this edit inserted, not the field length. Any
        // insertion makes Apply the active button and greys Confirm, and an edit that inserts
        // nothing, such as a deletion, does the reverse.
        promocode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    btnApply.setClickable(true);
                    btnApply.setEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btnApply.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.primary_status_SingXOrange));
                    }
                    btnConfirm.setClickable(false);
                    btnConfirm.setEnabled(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btnConfirm.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.accent2));
                    }

                } else {
                    btnApply.setClickable(false);
                    btnApply.setEnabled(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btnApply.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.accent2));
                    }
                    btnConfirm.setClickable(true);
                    btnConfirm.setEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btnConfirm.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.primary_status_SingXOrange));
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // mListener is set in onAttach, which throws if the host does not implement the interface,
        // so it is non-null while the fragment is attached.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCancelButtonInteraction();
            }
        });

        // Parses receiveamount on each selection. A "Business payment" purpose to INR above
        // 1,500,000 shows the limit notice, disables Confirm and returns before the Others check,
        // e.g. 2,000,000 INR stops here while 1,000,000 INR falls through. Any other purpose hides
        // the notice and enables Confirm.
        spPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


                double amounts = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(modelExchangeRate.get("receiveamount")));
                if (spPurpose.getSelectedItem().toString().contains("Business payment")) {
                    Log.v("in purposeee", "yes");
                    Log.v("tooo", toCurrency);
                    Log.v("bfddddd", String.valueOf(amounts));
                    if (toCurrency.trim().equals("INR") && amounts > 1500000) {
                        tvlimitinr.setVisibility(View.VISIBLE);
                        Log.v("in", "INDIA");
                        btnConfirm.setEnabled(false);
                        return;
                    }


                } else {
                    tvlimitinr.setVisibility(View.GONE);
                    btnConfirm.setEnabled(true);
                }
                // isPurposeOthers decides whether validation checks etOthers and whether the save
                // tasks send etOthers' text as their second argument.
                if (spPurpose.getSelectedItem().toString().equals("Others")) {
                    etOthers.setVisibility(View.VISIBLE);
                    isPurposeOthers = true;
                } else {
                    etOthers.setVisibility(View.GONE);
                    isPurposeOthers = false;
                    Log.d("spPurpose", spPurpose + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Maps the checked button to an id and fee and recomputes. calculateFees always starts
        // from oldSingxFee, so switching modes back and forth does not stack fees.
        rgTransferMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {


                ischanged = true;

                if (checkedId == R.id.radioBank) {
                    transferModeId = "1";
                    transferModeFee = "0.00";
                } else if (checkedId == R.id.radioPoli) {
                    transferModeId = "2";
                    transferModeFee = "1.00";
                }
                calculateFees(0);
            }
        });
        // Only the bank choice changes iswallet here; checking the wallet button again does not
        // set it back to true.
        radioTransferModesg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ischangedsg=true;
                if (checkedId == R.id.radiobanksg) {
                    iswallet=false;
                }
            }
        });


        // When the field loses focus, remarks are checked only when isWestern is set: against
        // bounds 1 and 128 for EUR and 1 and 18 for the other western targets.
        etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (isWestern) {
                        if (isEurope) {
                            if (!SingXUtilities.checkSpecialCharWithSpace(etRemarks.getText().toString(), 1, 128))
                                etRemarks.setError("Please enter a maximum of 128 characters or numbers only, no special characters.");
                        } else {
                            if (!SingXUtilities.checkSpecialCharWithSpace(etRemarks.getText().toString(), 1, 18))
                                etRemarks.setError("Please enter a maximum of 18 characters or numbers only, no special characters.");
                        }
                    }
                }
            }
        });

        // Same check as the EUR remarks, applied whenever etOthers loses focus, whatever the
        // currency.
        etOthers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkSpecialCharWithSpace(etOthers.getText().toString(), 1, 128))
                        etOthers.setError("Please enter a maximum of 128 characters or numbers only, no special characters.");
                }
            }
        });

        // SGD and HKD wait on promoCodeValidation and apply the result in this handler. AUD starts
        // validatePromoCodeAUS, whose result arrives later in that task's onPostExecute.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                        singXUtilities.getCustCountry().toString().equals("HKD")) {
                    String promoCode = promocode.getText().toString();
                    if (!promoCode.equals("")) {
                        // promoCodeValidation blocks on AsyncTask.get(), so this handler waits for
                        // the reply. A null result from any failure skips the update.
                        JSONObject response = promoCodeValidation(promoCode);
                        if (response != null && !response.equals("")) {
                            try {
                                JSONObject js = response.getJSONObject("response");
                                String success = js.getString("success");
                                String message = js.getString("message");
                                if (success.equals("true")) {
                                    float revisedSingxFee = Float.parseFloat(js.getString("revisedSingxFee"));
                                    float oldSingxFees = Float.parseFloat(modelExchangeRate.get("singxFee"));
                                    // singxFee now holds the revised fee and oldSingxFee the
                                    // previous one; the SGD and HKD save sends both.
                                    modelExchangeRate.put("singxFee", String.valueOf(revisedSingxFee));
                                    modelExchangeRate.put("oldSingxFee", String.valueOf(oldSingxFees));
                                    // Swaps the old fee for the new one in the total, e.g. total
                                    // 1005.00, old fee 5.00 and revised 2.00 give 1002.0.
                                    float totalPayable = Float.parseFloat(modelExchangeRate.get("totalPayable")) - oldSingxFees + revisedSingxFee;
                                    modelExchangeRate.put("totalPayable", String.valueOf(totalPayable));
                                    // setModelExchangeRate redraws every amount from the updated
                                    // map. The next lines then put the old fee back into tvCost
                                    // and show the revised fee in the discount row.
                                    setModelExchangeRate(modelExchangeRate);
                                    tvdiscount.setText(fromCurrency + "(-)" + revisedSingxFee);
                                    tvCost.setText(fromCurrency + (String) modelExchangeRate.get("oldSingxFee"));
                                    rowiscount.setVisibility(View.VISIBLE);
                                    Toast.makeText(getActivity(), "Promo Code has been applied successfully", Toast.LENGTH_LONG).show();
                                    btnConfirm.setClickable(true);
                                    btnConfirm.setEnabled(true);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        btnConfirm.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.primary_status_SingXOrange));
                                    }

                                } else {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                Log.e("JSONException", e.toString());
                            }

                        }
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    validatePromoCodeAUS();
                }


            }
        });

        // Confirm only validates; the OTP request and the save start from validateFieldsBeforeOTP.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promocode.getText().toString();
                validateFieldsBeforeOTP();
            }
        });

        // Stores the received amount and target currency under "ramount" and "recvto" in the
        // "UserPref" preferences.
        SharedPreferences userPref = getActivity().getSharedPreferences("UserPref", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = userPref.edit();
        String recvamount = SingXUtilities.convertToCorrectCurrencyFormat(modelExchangeRate.get("receiveamount"));
        String recvto=modelExchangeRate.get("toId");
       editor.putString("ramount",recvamount);
       editor.putString("recvto",recvto);
        editor.commit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        }
        Log.v("mmnnhhhh",recvamount);




        String amounts = SingXUtilities.convertToCorrectCurrencyFormat(modelExchangeRate.get("amount"));
        double amountsend = Double.parseDouble(amounts);
        Log.i("amount",""+amountsend);
        // Repeats setModelExchangeRate's SGD relation rule, so the field is right on first display
        // before any promo is applied.
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            if(amountsend>9999){
                isRelationWithSenderVisible = true;
                relationWithSender.setVisibility(View.VISIBLE);
            }else  if (toCurrency.trim().equals("HKD") || toCurrency.trim().equals("PHP") ||
                    toCurrency.trim().equals("IDR") || toCurrency.trim().equals("MYR") || toCurrency.trim().equals("THB")) {
                isRelationWithSenderVisible = true;
                relationWithSender.setVisibility(View.VISIBLE);
            } else {
                isRelationWithSenderVisible = false;
                relationWithSender.setVisibility(View.GONE);
            }
        }

        // Appends the orange phrase to whatever text tvMsg already holds from the layout.
        Spannable wordtoSpan = new SpannableString(" make your payment!");
        wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.SingXOrange)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.append(wordtoSpan);


        // Each info icon opens initiatePopup anchored under the icon with its own hint text.
        ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, "Only transaction related promo codes are valid. Sign up and referral codes are not applicable here.");
            }
        });
        ivComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, "Please enter a maximum of 18 characters or numbers only, no special characters.");
            }
        });
        // Runs after the listeners are set, so an MYR amount over the limit leaves Confirm
        // unclickable on first display.
        checkMalayasianLimit();

        // isWestern and isEurope are set only here and only for SGD and HKD. AUD shows the remarks
        // field but leaves both flags false, so AUD remarks are never length-checked.
        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            if (toCurrency.trim().equals("AUD") || toCurrency.trim().equals("CAD")
                    || toCurrency.trim().equals("USD") || toCurrency.trim().equals("EUR") || toCurrency.trim().equals("GBP")) {
                lyRemarks.setVisibility(View.VISIBLE);
                isWestern = true;
                if (toCurrency.trim().equals("EUR")) {
                    isEurope = true;
                } else {
                    isEurope = false;
                }
            } else {
                lyRemarks.setVisibility(View.GONE);
                isWestern = false;
                isEurope = false;
            }
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")){
            lyRemarks.setVisibility(View.VISIBLE);
        }

        // transactionData has entries only when the screen was opened with an earlier enquiry; its
        // enquiryId restores the purpose and relation text.
        if (transactionData.length() > 0){
            if (transactionData != null){
                try {
                    getTransferPurpose(transactionData.getString("enquiryId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * Shows the shared dialog, fetches the wallet balance, labels the wallet button with it and
     * sets iswallet by comparing the balance with totalPayable. For example, balance 80 against
     * payable 100 gives false. Both outcomes hide the SGD mode group. A reply without "Balance"
     * leaves walletbalance null and the flags unchanged.
     */
    private void getwalletBalance() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.show();

                }


                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject response = null;
                    try {
                        response= ModelDashboard.getWalletbalance();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    progressDialog.dismiss();
                    if(response!=null){

                        try {
                            walletbalance=response.getString("Balance");
                            Log.v("balanceww",walletbalance);
                            radiowalletsg.setText("Singx Wallet"+" "+ " (Balance SGD "+walletbalance+")");
                            double pamount=Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(modelExchangeRate.get("totalPayable")));
                            double wamount=Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(walletbalance));
                            Log.v("pamontttt",String.valueOf(pamount));
                            Log.v("wamontttt",String.valueOf(wamount));
                            // A balance equal to the payable amount still counts as enough, e.g.
                            // 100 against 100 gives true.
                            if(wamount>=pamount){
                                iswallet=true;
                                llTransferModesg.setVisibility(View.GONE);
                            }
                            else if(wamount<pamount || wamount==0){
                                iswallet=false;
                                llTransferModesg.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {

                        }

                    }

                }

            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the relationship options for the customer country off the main thread and sets them on
     * spRelationWithReceiver. A null list leaves the spinner without an adapter.
     */
    private void getAUSRelationShip() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                new AsyncTask<String, Void, ArrayList<Relationship>>() {
                    @Override
                    protected ArrayList<Relationship> doInBackground(String... strings) {
                        ArrayList<Relationship> response =null;
                        try {
                            response = ModelAddRecipient.getRelationship(singXUtilities.getCustCountry().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return response;
                    }

                    @Override
                    protected void onPostExecute(ArrayList<Relationship> response) {

                        Log.v("bbbsasass",new Gson().toJson(response));
                        // Only a non-null list replaces the adapter; a NullPointerException, which
                        // getContext() returning null after detach can cause, is ignored.
                        if (response != null) {
                            try {
                                ArrayAdapter<Relationship> AdapterSuburb = new ArrayAdapter<Relationship>(getContext(), R.layout.custom_spinner_item, response);
                                spRelationWithReceiver.setAdapter(AdapterSuburb);


                            } catch (NullPointerException e) {


                            } catch (Exception e) {
                                Toast.makeText(getContext(), "South Korea Not yet Implemented", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the username, promo text and amount. Status "200" applies the same fee swap as the SGD
     * path, and "401" shows the server message; any other status only logs. This path neither
     * shows the discount row nor puts the old fee back into tvCost.
     */
    private void validatePromoCodeAUS() {


        userSettings = getActivity().getSharedPreferences(USER_DETAILS, Context.MODE_PRIVATE);
        String username = userSettings.getString(USERNAME, "");
        Log.v("dsdedede", username);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                new AsyncTask<String, Void, JSONObject>() {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        if (progressDialog != null)
                            progressDialog.show();
                    }


                    @Override
                    protected JSONObject doInBackground(String... strings) {
                        JSONObject response = null;
                        try {
                            response = ModelDashboard.authenticatePromeCodeAUS(strings[0], strings[1], strings[2]);
                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(JSONObject response) {
                        super.onPostExecute(response);
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        if (response == null)
                            return;
                        try {
                            String status = response.getString("status");
                            if (status.equals("200")) {
                                response.getString("message");
                                float revisedSingxFee = Float.parseFloat(response.getString("revisedSingxFee"));
                                float oldSingxFees = Float.parseFloat(modelExchangeRate.get("singxFee"));
                                modelExchangeRate.put("singxFee", String.valueOf(revisedSingxFee));
                                modelExchangeRate.put("oldSingxFee", String.valueOf(oldSingxFees));
                                float totalPayable = Float.parseFloat(modelExchangeRate.get("totalPayable")) - oldSingxFees + revisedSingxFee;
                                modelExchangeRate.put("totalPayable", String.valueOf(totalPayable));
                                setModelExchangeRate(modelExchangeRate);
                                Toast.makeText(getActivity(), "Promo Code has been applied successfully", Toast.LENGTH_LONG).show();
                                btnConfirm.setClickable(true);
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.primary_status_SingXOrange));
                            } else if (status.equals("401")) {
                                String msg = response.getString("message");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                                return;
                            }
                        } catch (JSONException e) {

                        }
                        Log.v("promooooooo", response.toString());
                    }

                }.execute(new String[]{username, promocode.getText().toString(), modelExchangeRate.get("amount")});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the value of the first cookie whose name equals key, or "" when none matches.
     */
    private String getValueFromCookies(List<HttpCookie> cookies, String key) {
        for (HttpCookie cookie : cookies) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                if (cookie.getName().equals(key))
                    return cookie.getValue();
            }
        }
        return "";
    }

    /**
     * Starts validateTransaction, then reads the status and token from ausPoliUrl and the amount
     * and userTxnId from cookies that initiatePoliTransaction saved. The status word selects which
     * server call records the result.
     */
    private void handleAustraliaPoliUrl() {
        validateTransaction();
        Log.v("in poliii", "yessssss");
        // The text before the first "?" is the status, e.g. "Success?token=abc" gives "Success".
        String[] arr = singXUtilities.ausPoliUrl.split("\\?");
        String status = arr[0];

        String url = singXUtilities.ausPoliUrl;
        String[] url_val = url.split("=");
        // The token is the text between the first and second "=", e.g. "Success?token=abc" gives
        // "abc". A URL with no "=" makes this index throw.
        String token = url_val[1];
        String amount = null;

        CookieManager cookieManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // The cast requires the process-wide default CookieHandler to be a
            // java.net.CookieManager, which is where saveKVAsCookie's values are read back from.
            cookieManager = (CookieManager) CookieHandler.getDefault();
        }
        List<HttpCookie> cookies = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            cookies = cookieManager.getCookieStore().getCookies();
        }
        // If either cookie is missing, its variable keeps the value it had: null for amount, and
        // the earlier field value for userTxnId.
        for (HttpCookie cookie : cookies) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && cookie.getName().equals("totalPayable")) {
                amount = cookie.getValue();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && cookie.getName().equals("userTxnId")) {
                userTxnId = cookie.getValue();
            }
        }


        // Success sends the mail and checks the final status. Cancel and Failure record a failure,
        // whose result then leads either to a status check or to the cancel dialog. Any other word
        // does nothing.
        switch (status) {
            case "Success":
                sendMailNotification();
                getPoliStatus(token);
                break;

            case "Cancel":
                savePoliFailureStatus(amount, userTxnId, token);
                break;

            case "Failure":
                savePoliFailureStatus(amount, userTxnId, token);
            default:
                break;

        }
    }

    /**
     * Records a successful payment for the amount and transaction id while touches are blocked,
     * and continues to getPoliStatus only on a true reply.
     */
    private void saveAusPoliSuccessStatus(final String amount, final String userTxnId, final String token) {
        Log.v("in success", "rddddddd");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE makes the activity window ignore touches until
                    // onPostExecute clears it, so nothing can be pressed while the request runs.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    Boolean response = null;
                    try {
                        response = ModelInitiatePoliTransaction.savePoliSuccessStatus(strings[0], strings[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(Boolean response) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                        super.onPostExecute(response);
                    }
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd.dismiss();

                    if (response) {
                        getPoliStatus(token);
                    }
                }
            }.execute(new String[]{amount, userTxnId});
        }

    }

    /**
     * Records a failed or cancelled payment. A true reply still checks the final status, in case
     * the server reports it as paid. Any other reply, including null after a network error, shows
     * the cancel dialog and clears ausPoliUrl.
     */
    private void savePoliFailureStatus(final String amount, final String userTxnId, final String token) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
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
                protected Boolean doInBackground(String... strings) {
                    Boolean response = null;
                    try {
                        response = ModelInitiatePoliTransaction.savePoliFailureStatus(strings[0], strings[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(Boolean response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd.dismiss();

                    // Boolean.TRUE.equals treats a null reply the same as false.
                    if (Boolean.TRUE.equals(response)) {
                        getPoliStatus(token);

                    } else {
                        displayCancelDialog();
                        singXUtilities.ausPoliUrl = null;
                    }
                }
            }.execute(new String[]{amount, userTxnId});
        }

    }

    /**
     * Closing this dialog leaves the flow: it starts MainActivity3 and finishes the host activity.
     * Dialog is cancelable by default, so back still dismisses it without that navigation.
     */
    private void displayCancelDialog() {
        Log.v("inmbill click", "fffffff");
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.poli_error_dialog);


        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.ivClosePopup);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(getActivity(), MainActivity3.class);
                startActivity(i);
                getActivity().finish();
                Log.v("in closeeee", "yes");
            }
        });

        dialog.show();

    }


    /**
     * Checks the payment status with the token and the userTxnId field; userTxnId is read when
     * execute is called, so it must already be set from the cookies. On true it hands the stored
     * ModelInitiatePoliTransaction to the host and clears ausPoliUrl, so the next onCreate does
     * not repeat the handling.
     */
    private void getPoliStatus(final String token) {
        Log.v("in get statsu", "yessssss");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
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
                protected Boolean doInBackground(String... strings) {
                    Boolean response = null;
                    try {
                        response = ModelInitiatePoliTransaction.getPoliStatus(strings[0], strings[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(Boolean response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd.dismiss();

                    // A null or false reply leaves ausPoliUrl set and the screen as it is.
                    if (Boolean.TRUE.equals(response)) {
                        Log.v("final status", "yesssss");
                        mListener.onReviewFragmentInteraction(ModelInitiatePoliTransaction.getModelInitiatePoliTransactionNew());
                        singXUtilities.ausPoliUrl = null;
                    }
                }
            }.execute(new String[]{token, userTxnId});
        }

    }

    /**
     * Fee = revisedFee + mode fee + oldSingxFee, formatted to two places; total = amount + fee as
     * float text. For example, amount "1000", oldSingxFee "5.00" and POLi "1.00" with revisedFee 0
     * give singxFee "6.00" and totalPayable "1006.0". Every call here passes 0, and only
     * oldSingxFee serves as the base.
     */
    private void calculateFees(float revisedFee) {
        //Calculating the final Fee
        float finalFee = revisedFee + Float.parseFloat(transferModeFee) + Float.parseFloat(modelExchangeRate.get("oldSingxFee"));

        fromCurrency = modelExchangeRate.get("fromId") + " ";
        String finalfees;
        if (finalFee == 0) {
            finalfees = "0.00";
        } else {
            finalfees = String.format("%.2f", finalFee);
        }

        // Uses the formatted fee, so the total adds the two-decimal value rather than the raw
        // float sum.
        String totalpayable = String.valueOf(Float.parseFloat(modelExchangeRate.get("amount")) + Float.parseFloat(finalfees));
        modelExchangeRate.put("singxFee", finalfees);
        modelExchangeRate.put("totalPayable", totalpayable);
        tvCost.setText(fromCurrency + (String) modelExchangeRate.get("singxFee"));
        tvPayable.setText(fromCurrency + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("totalPayable")));
    }

    /**
     * Only for MYR targets. A receiveamount above 500,000 for an Individual recipient, or above
     * 1,500,000 for a Business one, shows the matching notice and greys Confirm; otherwise both
     * notices hide and Confirm is restored. For example, 600,000 blocks an Individual but passes a
     * Business. Only clickability changes here, not the enabled state.
     */
    private void checkMalayasianLimit() {
        if (modelExchangeRate.get("toId").equals("MYR")) {
            double amount2 = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(modelExchangeRate.get("receiveamount")));    //check received amount
            // equals runs on nationalityCd for every MYR target, so the recipient map must contain
            // that key.
            Log.i("isMalaysia", "" + modelRecipient.get("nationalityCd").equals("Malaysia"));
            Log.v("myrrrr", modelRecipient.get("receiverType"));
            if (amount2 > 500000 && modelRecipient.get("receiverType").equals("Individual")) {
                tvLimitmyrindv.setVisibility(View.VISIBLE);
                btnConfirm.setClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnConfirm.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
                }
            } else if (amount2 > 1500000 && modelRecipient.get("receiverType").equals("Business")) {
                tvLimitmyrbusiness.setVisibility(View.VISIBLE);
                btnConfirm.setClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnConfirm.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
                }
            } else {
                tvLimitmyrbusiness.setVisibility(View.GONE);
                tvLimitmyrindv.setVisibility(View.GONE);

                btnConfirm.setClickable(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnConfirm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                }
            }
        }
    }

    /**
     * Runs the request on an AsyncTask but waits for it with get(), so the caller receives the
     * JSON directly; any exception from the request or from get leaves null. spPurpose must hold a
     * selected StringWithTag, because its tag is read before execute.
     */
    public JSONObject promoCodeValidation(final String promoCode) {
        JSONObject response = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                // Sends the promo code, source country and currency, received amount, amount,
                // target country and currency, purpose tag, then the customer country.
                response = new AsyncTask<String, Void, JSONObject>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        if (progressDialog != null)
                            progressDialog.show();
                    }

                    @Override
                    protected JSONObject doInBackground(String... strings) {
                        JSONObject response = null;
                        try {
                            response = ModelInitiateTransaction.postPromoCode(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], singXUtilities.getCustCountry().toString());
                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(JSONObject response) {
                        super.onPostExecute(response);
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Log.d("promoCode_Response", "" + response);
                    }
                }.execute(promoCode, modelExchangeRate.get("fromCountryId"), modelExchangeRate.get("fromId"), modelExchangeRate.get("receiveamount"), modelExchangeRate.get("amount"), modelExchangeRate.get("toCountryId"), modelExchangeRate.get("toId"), (String) ((StringWithTag) spPurpose.getSelectedItem()).getTag()).get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * With any of the three flags set, every applicable check runs and shows its error before the
     * decision. SGD and HKD then need all fields plus a purpose, while AUD needs the fields only.
     * With no flag set, the relationship is checked first and then the purpose, stopping at the
     * first problem. In the flagged branch, countries other than SGD, HKD or AUD never reach
     * getOTP.
     */
    private void validateFieldsBeforeOTP() {
        if (isRelationWithSenderVisible || isPurposeOthers || isWestern) {
            Log.v("in elseeee", "yessssss");
            boolean allFieldsValid = true;
            boolean purposeSelected = true;

            // The relationship container is visible only for AUD, so this check never blocks the
            // other countries.
            if (LinearlayoutRelationaus.getVisibility() == View.VISIBLE && spRelationWithReceiver.getSelectedItem().toString().equals("Select Relationship")) {
                Toast.makeText(getActivity(), "Please Select Relationship", Toast.LENGTH_LONG).show();
                allFieldsValid = false;
            }
            if (isRelationWithSenderVisible) {
                if (!SingXUtilities.checkSpecialCharWithSpace(relationWithSender.getText().toString(), 1, 500)) {
                    relationWithSender.setError("Field must be filled");
                    allFieldsValid = false;
                }
            }
            if (isPurposeOthers) {
                if (!SingXUtilities.checkSpecialCharWithSpace(etOthers.getText().toString(), 1, 128)) {
                    etOthers.setError("Please enter a maximum of 128 characters or numbers only, no special characters.");
                    allFieldsValid = false;
                }
            }
            if (isWestern) {
                if (isEurope) {
                    if (!SingXUtilities.checkSpecialCharWithSpace(etRemarks.getText().toString(), 1, 128)) {
                        etRemarks.setError("Please enter a maximum of 128 characters or numbers only, no special characters.");
                        allFieldsValid = false;
                    }
                } else {
                    if (!SingXUtilities.checkSpecialCharWithSpace(etRemarks.getText().toString(), 1, 18)) {
                        etRemarks.setError("Please enter a maximum of 18 characters or numbers only, no special characters.");
                        allFieldsValid = false;
                    }
                }
            }
            if (spPurpose.getSelectedItem().toString().equals("Select Purpose")) {
                purposeSelected = false;

                Toast.makeText(getActivity(), "Select Purpose", Toast.LENGTH_LONG).show();
            }
            // An SGD customer passes this check and not the HKD one below; the else-if then tests
            // AUD, so getOTP runs at most once.
            if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                if (allFieldsValid && purposeSelected) {
                    getOTP();
                }
            }

            if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                if (allFieldsValid && purposeSelected) {
                    getOTP();
                }
            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                // the purpose selection is not enforced here for AUD
                if (allFieldsValid) {
                    getOTP();
                }
            }
        } else {
            Log.v("nnuiddsss", "yes");

            if (LinearlayoutRelationaus.getVisibility() == View.VISIBLE && spRelationWithReceiver.getSelectedItem().toString().equals("Select Relationship")) {
                Toast.makeText(getActivity(), "Please Select Relationship", Toast.LENGTH_LONG).show();

            } else {
                if (spPurpose.getSelectedItem().toString().equals("Select Purpose")) {
                    Toast.makeText(getActivity(), "Please Select Purpose", Toast.LENGTH_LONG).show();

                } else {
                    getOTP();
                }

            }
        }
    }

    /**
     * Save path for SGD and HKD, reached from Verify or the SMS listener. Of the four calls, the
     * wallet ones pass "0" for the sender account and mapId and "4" and "6" in the two slots where
     * the bank ones pass the settlement option and "1". Only a purpose of Others sends etOthers'
     * text.
     */
    private void saveTransferEnquiry() {
        // Cancelling first stops the timer from updating the dialog after the save begins; it
        // needs the timer that getOTP started.
        countDownTimer.cancel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            new AsyncTask<String, Void, ModelInitiateTransaction>() {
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
                protected ModelInitiateTransaction doInBackground(String... strings) {
                    ModelInitiateTransaction response = null;
                    // The stored usdTxnSelOpt preference maps true to "2" and false or unset to
                    // "1".
                    String usdSettlementOption = getUSDTxnSelOption() ? "2" : "1";
                    try {
                        if(!ModelInitiateTransaction.iswalletsg){
                            if(isPurposeOthers){
                                response = ModelInitiateTransaction.saveTransferInquiry(modelExchangeRate.get("exchangeRate"), modelExchangeRate.get("feeType"),
                                        modelExchangeRate.get("fromCountryId"), modelExchangeRate.get("fromId"),
                                        modelExchangeRate.get("receiveamount"), modelExchangeRate.get("totalsaving"), modelExchangeRate.get("amount"),
                                        modelExchangeRate.get("oldSingxFee"), modelExchangeRate.get("singxFee"),
                                        modelExchangeRate.get("toCountryId"), modelExchangeRate.get("toId"), modelExchangeRate.get("totalPayable"),
                                        modelSender.get("accountNumber"), modelRecipient.get("receiverId"),
                                        strings[0], strings[1], relationWithSender.getText().toString(), promocode.getText().toString(),
                                        etRemarks.getText().toString(), OTP, modelSender.get("mapId"),usdSettlementOption,"1",
                                        singXUtilities.getCustCountry().toString());
                            }else{
                                response = ModelInitiateTransaction.saveTransferInquiry(modelExchangeRate.get("exchangeRate"), modelExchangeRate.get("feeType"),
                                        modelExchangeRate.get("fromCountryId"), modelExchangeRate.get("fromId"),
                                        modelExchangeRate.get("receiveamount"), modelExchangeRate.get("totalsaving"), modelExchangeRate.get("amount"),
                                        modelExchangeRate.get("oldSingxFee"), modelExchangeRate.get("singxFee"),
                                        modelExchangeRate.get("toCountryId"), modelExchangeRate.get("toId"), modelExchangeRate.get("totalPayable"),
                                        modelSender.get("accountNumber"), modelRecipient.get("receiverId"),
                                        strings[0], "", relationWithSender.getText().toString(), promocode.getText().toString(),
                                        etRemarks.getText().toString(), OTP, modelSender.get("mapId"),usdSettlementOption,"1",
                                        singXUtilities.getCustCountry().toString());

                            }
                        }
                        else if(ModelInitiateTransaction.iswalletsg){
                              if(isPurposeOthers){
                                  response = ModelInitiateTransaction.saveTransferInquiry(modelExchangeRate.get("exchangeRate"), modelExchangeRate.get("feeType"),
                                          modelExchangeRate.get("fromCountryId"), modelExchangeRate.get("fromId"),
                                          modelExchangeRate.get("receiveamount"), modelExchangeRate.get("totalsaving"), modelExchangeRate.get("amount"),
                                          modelExchangeRate.get("oldSingxFee"), modelExchangeRate.get("singxFee"),
                                          modelExchangeRate.get("toCountryId"), modelExchangeRate.get("toId"), modelExchangeRate.get("totalPayable"),
                                          "0", modelRecipient.get("receiverId"),
                                          strings[0], strings[1], relationWithSender.getText().toString(), promocode.getText().toString(),
                                          etRemarks.getText().toString(), OTP,"0","4","6", singXUtilities.getCustCountry().toString());
                              }else{
                                  response = ModelInitiateTransaction.saveTransferInquiry(modelExchangeRate.get("exchangeRate"), modelExchangeRate.get("feeType"),
                                          modelExchangeRate.get("fromCountryId"), modelExchangeRate.get("fromId"),
                                          modelExchangeRate.get("receiveamount"), modelExchangeRate.get("totalsaving"), modelExchangeRate.get("amount"),
                                          modelExchangeRate.get("oldSingxFee"), modelExchangeRate.get("singxFee"),
                                          modelExchangeRate.get("toCountryId"), modelExchangeRate.get("toId"), modelExchangeRate.get("totalPayable"),
                                          "0", modelRecipient.get("receiverId"),
                                          strings[0], "", relationWithSender.getText().toString(), promocode.getText().toString(),
                                          etRemarks.getText().toString(), OTP,"0","4","6", singXUtilities.getCustCountry().toString());
                              }
                        }

                        // This toString runs inside the try, so a null reply raises an exception
                        // that is caught here and null is returned.
                        Log.i("modelinitiate", response.toString());
                    } catch (OTPException o) {
                        o.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(ModelInitiateTransaction response) {
                    super.onPostExecute(response);
                    // A wallet payment must debit the wallet before the host is told; a bank
                    // payment is reported at once.
                    if (response != null) {
                        pd.dismiss();
                        if(ModelInitiateTransaction.iswalletsg){
                            saveWalletDebitData(response);
                        }
                        else if(!ModelInitiateTransaction.iswalletsg){
                            mListener.onReviewFragmentInteraction(response);
                        }


                    } else {
                        pd.dismiss();
                        toast = Toast.makeText(getContext(), "Unable to proceed. Please try again after some time.", Toast.LENGTH_LONG);
                        toast.show();
                    }

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

            }.execute(new String[]{(String) ((StringWithTag) spPurpose.getSelectedItem()).getTag(), etOthers.getText().toString()});
        }
    }

    /**
     * Sends the debit as eight strings: amount, "0", totalPayable, singxFee, the new enquiry's
     * userTxnId, the rate, and the balance before and after. Only a "Success" of "True" forwards
     * the enquiry to the host; any other reply leaves the screen as it is without a message.
     */
    private void saveWalletDebitData(final ModelInitiateTransaction modelInitiateTransaction) {
        double pamount=Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(modelExchangeRate.get("totalPayable")));
        // walletbalance is filled by getwalletBalance. Here it is parsed with the same
        // convertToCorrectCurrencyFormat step used there. Example: balance "500" and payable
        // 120.50 leave 379.5.
        if (walletbalance == null) {
            toast = Toast.makeText(getContext(), "Unable to proceed. Please try again after some time.", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        double wamount=Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(walletbalance));
        double balance=wamount-pamount;
        try {
            new AsyncTask<String,Void,JSONObject>() {

                @Override
                protected void onPreExecute() {
                    Log.v("ccdssds","in pree");
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response=null;
                    Log.v("in backkk","true");
                    try {
                       response= ModelInitiateTransaction.saveWalletDebitData(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.v("walletdb",String.valueOf(response));
                    if (response == null) {
                        return;
                    }

                    try {
                        // Compares with the capitalised text "True", not a JSON boolean.
                        String status=response.getString("Success");
                        if(status.equals("True")){
                            mListener.onReviewFragmentInteraction(modelInitiateTransaction);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }.execute(new String[]{modelExchangeRate.get("amount"),"0",modelExchangeRate.get("totalPayable"),modelExchangeRate.get("singxFee"),modelInitiateTransaction.get("userTxnId"),modelExchangeRate.get("exchangeRate"),String.valueOf(wamount),String.valueOf(balance)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * onPreExecute builds and shows the dialog on the main thread and starts the two-minute timer
     * before the request is sent, so Resend and Cancel stay disabled for that time. Wallet
     * payments use getSingaporeOTP and all others getOTP by country. A false result only logs, and
     * the dialog stays open.
     */
    private void getOTP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The dialog has its own window, so it stays usable while the activity behind
                    // it ignores touches until onPostExecute.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder alertadd = new AlertDialog.Builder(getActivity(),R.style.CustomDialog);
                    LayoutInflater factory = LayoutInflater.from(getActivity().getApplicationContext());
                    View view = factory.inflate(R.layout.custom_otp_alert_dialogue, null);
                    alertadd.setView(view);
                    et_otp = (EditText) view.findViewById(R.id.et_otp);
                    time_rem = (TextView) view.findViewById(R.id.time_field);
                    time_title = (TextView) view.findViewById(R.id.timertitle);
                    success_tv = (TextView) view.findViewById(R.id.success_text);
                    btCancel = (Button) view.findViewById(R.id.btCancel);
                    btVerify = (Button) view.findViewById(R.id.btVerify);
                    btResend = (Button) view.findViewById(R.id.btResend);


                    time_rem.setVisibility(View.GONE);
                    time_title.setVisibility(View.GONE);
                    success_tv.setVisibility(View.GONE);

                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                                    singXUtilities.getCustCountry().toString().equals("HKD")) {
                                // This is where we directly save the enquiry

                                Log.v("asfff","IN sgd");
                                saveTransferEnquiry();
                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                verifyOtp();
                            }
                        }
                    });

                     btCancel.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             dialog.dismiss();
                         }
                     });

                    // The listeners above refer to the field, so building a new dialog redirects
                    // them to the newest instance.
                    dialog = alertadd.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Boolean.FALSE) {
                                dialog.dismiss();

                            }

                            // Resend asks for a new code and restarts the two-minute lock through
                            // countDown.
                            resendotp();
                            success_tv.setVisibility(View.VISIBLE);
                            success_tv.setText("Your OTP have been resend successfully");
                            countDown(btResend);

                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean response = false;
                    try {
                        // ModelInitiateTransaction.iswalletsg, not the iswallet field, chooses the
                        // request.
                        if(ModelInitiateTransaction.iswalletsg){
                            Log.v("in wallet","maneee");
                           response= ModelInitiateTransaction.getSingaporeOTP(true);
                        }
                        else {
                            response = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(Boolean done) {
                    super.onPostExecute(done);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // done is never null here, because the method starts from false and only a
                    // completed request changes it.
                    if (!done) {
                        Log.i("failed", "failed");
                    }
                }

            }.execute();
        }
    }

    /**
     * AUD only. Checks et_otp's current text with the server; after Verify or an SMS that text
     * equals OTP. On true it closes the dialog and starts validateTransaction and
     * saveAustraliaTransactionDetails as separate tasks. On false the dialog stays open for
     * another try.
     */
    private void verifyOtp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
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
                        response = ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(Boolean done) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                        super.onPostExecute(done);
                    }
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (done) {
                        dialog.dismiss();
                        validateTransaction();
                        saveAustraliaTransactionDetails();
                    } else {
                        Log.i("failed", "failed");
                    }
                }

            }.execute(et_otp.getText().toString());
        }

    }

    /**
     * Sends receiverId, amount and senderId. It reads "Document_Required?" and, when that is
     * "YES", also "Message_Status" and the optional "AdditionalInfo_Required?", then reports
     * everything to the host. A null response or missing key ends in the empty catch, so the host
     * hears nothing.
     */
    private void validateTransaction() {
        Log.v("in validate", "before browser");


        Log.v("in validate after", "after browser");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                new AsyncTask<String, Void, JSONObject>() {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected JSONObject doInBackground(String... strings) {
                        JSONObject response = null;
                        try {
                            response = ModelInitiateTransaction.validatetransactionaus(strings[0], strings[1], strings[2]);

                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(JSONObject response) {


                        super.onPostExecute(response);
                        Log.v("valiactionnnnn", String.valueOf(response));
                        Log.v("nnggffff", "in posttttt");
                        try {

                            // Any value other than "YES" or "No" leaves additionalinforequired as
                            // an earlier call set it, e.g. "no" in lowercase matches neither
                            // branch.
                            docrequired = response.getString("Document_Required?");
                            if (docrequired.equals("YES")) {
                                Log.v("nngggg", "in yess");
                                docstatus = response.getString("Message_Status");
                                Log.v("messsats", docstatus);
                                if (response.has("AdditionalInfo_Required?")) {
                                    String additional = response.getString("AdditionalInfo_Required?");
                                    if (additional.equals("YES")) {
                                        additionalinforequired = "yes";
                                    } else {
                                        additionalinforequired = "No";
                                    }
                                } else {
                                    additionalinforequired = "No";
                                }
                            } else if (docrequired.equals("No")) {
                                additionalinforequired = "No";
                            }


                            // Each display string is a currency code, a space and a value, e.g.
                            // fromId SGD and amount 1000 give "SGD 1000". The rate is always
                            // prefixed with toId, whatever direction the quote uses.
                            mListener.onValidateTransaction(docrequired, docstatus, additionalinforequired,
                                    modelExchangeRate.get("fromId") + " " + (String) modelExchangeRate.get("amount"),
                                    modelExchangeRate.get("toId") + " " + (String) modelExchangeRate.get("exchangeRate"),
                                    modelExchangeRate.get("toId") + " " + (String) modelExchangeRate.get("receiveamount"),
                                    modelExchangeRate.get("fromId") + " " + (String) modelExchangeRate.get("singxFee"));

                        } catch (Exception ae) {

                        }


                    }

                }.execute(modelRecipient.get("receiverId"), modelExchangeRate.get("amount"), modelSender.get("senderId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("mmnnnnbb", e.getLocalizedMessage());
        }
    }


    /**
     * Repeats getOTP's request choice without rebuilding the dialog or touching the timer.
     */
    private void resendotp() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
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
                            // iswalletsg is true inside this branch, so the call matches getOTP's
                            // getSingaporeOTP(true).
                            if(ModelInitiateTransaction.iswalletsg){
                                response= ModelInitiateTransaction.getSingaporeOTP(ModelInitiateTransaction.iswalletsg);
                            }
                            else {
                                response = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                            }
                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(final Boolean done) {
                        super.onPostExecute(done);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drives the dialog through the btResend, btCancel, time_rem and success_tv fields for 120,000
     * ms in 1,000 ms ticks. Each tick shows the time left and keeps Resend and Cancel disabled,
     * and onFinish enables both again.
     */
    public void countDown(final Button dialog) {
        if (isCountDownStarterd)
            countDownTimer.cancel();
        isCountDownStarterd = true;
        // Minutes and seconds come from the remaining milliseconds: 95,000 ms gives 1 and 35,
        // shown as "(1:35)". Seconds are not zero-padded, so 65,000 ms shows "(1:5)".
        countDownTimer = new CountDownTimer(2 * 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished % 60000) / 1000);
                // getResources throws IllegalStateException once the fragment is detached, so
                // ticks that arrive after leaving the screen are caught and dropped.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    }
                    btCancel.setClickable(false);
                    success_tv.setVisibility(View.GONE);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException ies) {

                }


            }

            @Override
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    }

                    btCancel.setClickable(true);
                } catch (IllegalStateException e) {

                }


            }
        }.start();
    }


    /**
     * AUD save after OTP verification. It sends the quote, senderId rather than the account
     * number, relationshipid, remarks, OTP, mapId, the mode id and "false". On success, bank mode
     * mails the notification and reports to the host, while the POLi mode starts a payment
     * session; a null result shows a retry toast.
     */
    private void saveAustraliaTransactionDetails() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            new AsyncTask<String, Void, ModelInitiateTransaction>() {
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
                protected ModelInitiateTransaction doInBackground(String... strings) {
                    modelInitiateTransaction = null;
                    // The pre-check in onViewCreated runs before the change listener is attached.
                    // So unless the user changed the mode, the id is taken from the pre-checked
                    // radio button. After that the id decides the fee: "1" gives "0" and "2" gives
                    // "1.00".
                    if (!ischanged) {
                        transferModeFee = "0";
                        transferModeId = rgTransferMode.getCheckedRadioButtonId() == R.id.radioPoli ? "2" : "1";
                    }
                    if (transferModeId.equals("1")) {
                        transferModeFee = "0";
                        transferModeId = "1";
                    } else if (transferModeId.equals("2")) {
                        transferModeFee = "1.00";
                        transferModeId = "2";
                    }
                    Log.v("after", transferModeFee);

                    // calculateFees has already folded the mode fee into singxFee. Double.toString
                    // gives it without fixed decimals. Example: singxFee "5.00" gives "5.0".
                    totalFee = String.valueOf(Double.parseDouble(modelExchangeRate.get("singxFee")));

                    try {
                        if(isPurposeOthers) {
                            modelInitiateTransaction = ModelInitiateTransaction.saveAustraliaTransactionDetails(
                                    modelExchangeRate.get("exchangeRate"),
                                    modelExchangeRate.get("feeType"),
                                    modelExchangeRate.get("fromCountryId"),
                                    modelExchangeRate.get("fromId"),
                                    modelExchangeRate.get("receiveamount"),
                                    modelExchangeRate.get("totalsaving"),
                                    modelExchangeRate.get("amount"),
                                    modelExchangeRate.get("oldSingxFee"),
                                    modelExchangeRate.get("singxFee"),
                                    totalFee,
                                    transferModeFee,
                                    modelExchangeRate.get("toCountryId"),
                                    modelExchangeRate.get("toId"),
                                    modelExchangeRate.get("totalPayable"),
                                    modelSender.get("senderId"),
                                    modelRecipient.get("receiverId"),
                                    strings[0],
                                    strings[1],
                                    relationshipid,
                                    promocode.getText().toString(),
                                    etRemarks.getText().toString(),
                                    OTP,
                                    modelSender.get("mapId"),
                                    transferModeId, "false");
                        }else{
                            modelInitiateTransaction = ModelInitiateTransaction.saveAustraliaTransactionDetails(
                                    modelExchangeRate.get("exchangeRate"),
                                    modelExchangeRate.get("feeType"),
                                    modelExchangeRate.get("fromCountryId"),
                                    modelExchangeRate.get("fromId"),
                                    modelExchangeRate.get("receiveamount"),
                                    modelExchangeRate.get("totalsaving"),
                                    modelExchangeRate.get("amount"),
                                    modelExchangeRate.get("oldSingxFee"),
                                    modelExchangeRate.get("singxFee"),
                                    totalFee,
                                    transferModeFee,
                                    modelExchangeRate.get("toCountryId"),
                                    modelExchangeRate.get("toId"),
                                    modelExchangeRate.get("totalPayable"),
                                    modelSender.get("senderId"),
                                    modelRecipient.get("receiverId"),
                                    strings[0],
                                    "",
                                    relationshipid,
                                    promocode.getText().toString(),
                                    etRemarks.getText().toString(),
                                    OTP,
                                    modelSender.get("mapId"),
                                    transferModeId, "false");
                        }
                        Log.i("modelinitiate", modelInitiateTransaction.toString());
                    } catch (OTPException o) {
                        o.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelInitiateTransaction;
                }

                @Override
                protected void onPostExecute(ModelInitiateTransaction response) {
                    super.onPostExecute(response);
                    Log.v("nbnbnbnbnb", new Gson().toJson(response));
                    if (response != null) {
                        pd.dismiss();

                        // The checked button is read again here and decides what follows the save.
                        if (rgTransferMode.getCheckedRadioButtonId() == R.id.radioBank) {
                            // sendMailNotification needs modelInitiateTransaction and totalFee,
                            // both set by the save that just finished.
                            sendMailNotification();
                            mListener.onReviewFragmentInteraction(response);
                        } else if (rgTransferMode.getCheckedRadioButtonId() == R.id.radioPoli) {
                            initiatePoliTransaction(response);
                        }

                    } else {
                        pd.dismiss();
                        toast = Toast.makeText(getContext(), "Unable to proceed. Please try again after some time.", Toast.LENGTH_LONG);
                        toast.show();
                    }

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

            }.execute(new String[]{(String) ((StringWithTag) spPurpose.getSelectedItem()).getTag(),
                    etOthers.getText().toString()});
        }

    }

    /**
     * Sends twelve values in the order the request method takes: rate, received amount, target
     * currency, recipient account, bank, name, amount, source currency, totalFee, the saved
     * totalPayable, transferModeId and userTxnId. The array is built inside the try, so a null
     * modelInitiateTransaction throws there and no request is sent.
     */
    private void sendMailNotification() {
        /*{exchangeRate}s
        {receiveAmount}
        {bankCurrency}
        {accountNumber}
        {bankName}
        {receiverName}
        {amount}
        {sendingCurrency}
        {ourfee}
        {totalPayable}
        {paymentMode}
        {txnReference}*/

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                new AsyncTask<String, Void, JSONObject>() {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected JSONObject doInBackground(String... strings) {
                        JSONObject response = null;
                        try {
                            response = ModelInitiateTransaction.sendMailNotification(strings[0], strings[1], strings[2], strings[3],
                                    strings[4], strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11]);

                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(JSONObject response) {
                        super.onPostExecute(response);
                        Log.v("nnggffffmmm", "in posttttt");
                        Log.v("inmailre", response.toString());
                    }

                }.execute(new String[]{modelExchangeRate.get("exchangeRate"), modelExchangeRate.get("receiveamount"), modelExchangeRate.get("toId"),
                        modelRecipient.get("accountNumber"), modelRecipient.get("bankName"), modelRecipient.get("receiverName"), modelExchangeRate.get("amount"),
                        modelExchangeRate.get("fromId"), totalFee, modelInitiateTransaction.get("totalPayable"), transferModeId,
                        modelInitiateTransaction.get("userTxnId")});
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("mmnnnnbb", e.getLocalizedMessage());
        }
    }

    /**
     * totalPayable is split on a space: the second part goes first and the first part second,
     * followed by userTxnId, e.g. "AUD 1006.00" sends "1006.00", then "AUD". On success it stores
     * the response, saves amount and usertxnId as cookies for handleAustraliaPoliUrl and opens
     * navigateURL in BrowserActivity.
     */
    private void initiatePoliTransaction(final ModelInitiateTransaction modelInitiateTransaction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            new AsyncTask<String, Void, ModelInitiatePoliTransaction>() {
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
                protected ModelInitiatePoliTransaction doInBackground(String... strings) {
                    ModelInitiatePoliTransaction response = null;
                    try {
                        response = ModelInitiatePoliTransaction.initiatePoliTransaction(strings[0],
                                strings[1],
                                strings[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(ModelInitiatePoliTransaction response) {
                    super.onPostExecute(response);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd.dismiss();
                    // A null response only clears the touch block and the dialog, leaving the user
                    // on this screen.
                    if (response != null) {
                        ModelInitiatePoliTransaction.setModelInitiatePoliTransactionNew(response);
                        // The cookie names match the ones handleAustraliaPoliUrl searches for; a
                        // change on either side breaks the match.
                        JSONParser.saveKVAsCookie("totalPayable", response.get("amount"));
                        JSONParser.saveKVAsCookie("userTxnId", response.get("usertxnId"));
                        Intent intent = new Intent(getContext(), BrowserActivity.class);

                        intent.putExtra("url", response.get("navigateURL"));// opening the webview within the application
                        startActivity(intent);


                    }
                }
            }.execute(new String[]{modelInitiateTransaction.get("totalPayable").split(" ")[1],
                    modelInitiateTransaction.get("totalPayable").split(" ")[0], modelInitiateTransaction.get("userTxnId")});
        }
    }

    /**
     * Fails at once with a RuntimeException if the host lacks the interface, so mListener can be
     * used without null checks while attached; onDetach clears it again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Shrinks long values so they fit their rows. setTextSize(float) uses scaled pixels. Texts
     * over 15 characters end at 12, and shorter ones keep the layout size.
     */
    private void setTextSize() {
        if (tvSend.getText().length() > 20)
            tvSend.setTextSize((float) 11);
        if (tvExchangeRate.getText().length() > 20)
            tvExchangeRate.setTextSize((float) 11);
        if (tvCost.getText().length() > 20)
            tvCost.setTextSize((float) 11);
        if (tvPayable.getText().length() > 20)
            tvPayable.setTextSize((float) 11);
        if (tvSenderAcc.getText().length() > 20)
            tvSenderAcc.setTextSize((float) 11);
        if (tvReceiverAcc.getText().length() > 20)
            tvReceiverAcc.setTextSize((float) 11);
        if (tvReceivedAmount.getText().length() > 20)
            tvReceivedAmount.setTextSize((float) 11);
        if (tvReceiverName.getText().length() > 20)
            tvReceiverName.setTextSize((float) 11);


        // This pass runs after the one above, so its size is the one that remains for any text
        // over 15 characters.
        if (tvSend.getText().length() > 15)
            tvSend.setTextSize((float) 12);
        if (tvExchangeRate.getText().length() > 15)
            tvExchangeRate.setTextSize((float) 12);
        if (tvCost.getText().length() > 15)
            tvCost.setTextSize((float) 12);
        if (tvPayable.getText().length() > 15)
            tvPayable.setTextSize((float) 12);
        if (tvSenderAcc.getText().length() > 15)
            tvSenderAcc.setTextSize((float) 12);
        if (tvReceiverAcc.getText().length() > 15)
            tvReceiverAcc.setTextSize((float) 12);
        if (tvReceivedAmount.getText().length() > 15)
            tvReceivedAmount.setTextSize((float) 12);
        if (tvReceiverName.getText().length() > 15)
            tvReceiverName.setTextSize((float) 12);
    }

    /**
     * The popup is 500 px wide and focusable (the last argument), and it is drawn 10 px left of
     * and 150 px above the anchor's bottom-left corner. The field is replaced on each call, so the
     * close icon dismisses the newest popup. Errors while inflating or showing are logged, and no
     * popup appears.
     */
    private void initiatePopup(View view, String msg) {
        try {
            //Initializing the popup window
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView;
            popupView = layoutInflater.inflate(R.layout.popup, null);

            //Popup Param Tuning
            popupWindow = new PopupWindow(popupView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(view, -10, -150);
            JustifyTextView justifyText = popupView.findViewById(R.id.popuptext);
            justifyText.setText(msg);

            //Close the PopUp Window
            ImageView img_cancel = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            img_cancel.setOnClickListener(new View.OnClickListener() {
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called with the saved enquiry after an SGD or HKD save, after the wallet debit for
         * wallet payments, or after a bank-mode AUD save.
         */
        void onReviewFragmentInteraction(ModelInitiateTransaction modelInitiateTransaction);

        void onCancelButtonInteraction();

        /**
         * Receives validateTransaction's three flags and four display strings, each a currency
         * code followed by a value.
         */
        void onValidateTransaction(String docrequired, String docstatus, String additionalinforequired, String amount, String exchangerate, String receiveamount,
                                   String singxfee);

        /**
         * Overload chosen by argument type; called once getPoliStatus confirms the payment, with
         * the stored POLi transaction.
         */
        void onReviewFragmentInteraction(ModelInitiatePoliTransaction modelInitiatePoliTransaction);

    }

    /**
     * Reads usdTxnSelOpt from the preference file named by R.string.preference_file_key, false
     * when unset.
     */
    private boolean getUSDTxnSelOption() {
        return sharedPref.getBoolean("usdTxnSelOpt", false);
    }

    // transfer reason state
    boolean isRelationWithSenderVisible = false;
    /**
     * Set by the purpose, remarks and relation logic in onViewCreated and setModelExchangeRate,
     * and read by validateFieldsBeforeOTP and both save tasks.
     */
    boolean isPurposeOthers = false;
    boolean isWestern = false;
    boolean isEurope = false;
    /**
     * Display text of the purpose to preselect. getTransferPurpose sets it and calls getPurpose
     * again.
     */
    String transferPurpose = "";
    /**
     * Stays an empty object unless onCreate parses the argument; onViewCreated restores the
     * purpose only when it has entries.
     */
    JSONObject transactionData = new JSONObject();

    /**
     * Loads purposes for the recipient's countryId and the customer country, then sets the spinner
     * adapter. When transferPurpose is set, it selects the last item whose text matches. A null
     * list is caught by the NullPointerException handler and leaves the spinner empty.
     */
    private void getPurpose() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> result = null;
                    try {
                        result = ModelInitiateTransaction.getPurposeNew(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (SocketException s) {


                        Intent intent = new Intent(getContext(), MainActivity.class);

                        startActivity(intent);


                        s.printStackTrace();
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> result) {
                    super.onPostExecute(result);
                    try {
                        // Setting a new adapter resets the selection, so the purpose listener
                        // fires again for the first item.
                        ArrayAdapter<StringWithTag> AdapterSuburb = new ArrayAdapter<StringWithTag>(getContext(), R.layout.custom_spinner_item, result);
                        spPurpose.setAdapter(AdapterSuburb);
                        if (!transferPurpose.equals("")) {
                            // Items are compared by toString, so transferPurpose must equal the
                            // display text, not the tag.
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).toString().equals(transferPurpose)) {
                                    spPurpose.setSelection(i);
                                }
                            }
                        }
                    } catch (NullPointerException e) {

                    }

                }
            }.execute(modelRecipient.get("countryId"));
        }
    }

    /**
     * Fetches the earlier enquiry's purpose for enquiryId and the customer country. On success it
     * fills relationWithSender from transactionData, stores the first data entry's
     * transferPurposeName and reloads the list so getPurpose preselects it.
     */
    public void getTransferPurpose(final String enquiryId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                new AsyncTask<String, Void, JSONObject>() {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        if (progressDialog != null)
                            progressDialog.show();
                    }

                    @Override
                    protected JSONObject doInBackground(String... strings) {
                        JSONObject response = null;
                        try {
                            response = ModelInitiateTransaction.getTransferPurpose(strings[0], strings[1]);
                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(JSONObject response) {
                        super.onPostExecute(response);
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Log.d("final_Response", "" + response);
                        if (response != null && !response.equals("")) {
                            try {
                                JSONObject tempResponse = response.getJSONArray("data").getJSONObject(0);
                                // The relation text is read before the purpose name, so a missing
                                // receiverRelationship also skips restoring the purpose.
                                relationWithSender.setText(transactionData.getString("receiverRelationship"));
                                transferPurpose = tempResponse.getString("transferPurposeName");
                                getPurpose();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.execute(enquiryId, singXUtilities.getCustCountry().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
