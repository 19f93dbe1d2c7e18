/*
 * Runs a money-transfer quote screen. The user picks a send currency and a receive currency and
 * types either amount; a background fetch then fills in the other amount, the rate, the fee and
 * the total. SGD and HKD customers get their currency lists from the server, while AUD customers
 * get lists built in this class. Spinner changes, amount edits, several option radios and a
 * five-minute timer all lead into populateGetExchangeRates, which maps the currencies to ids and
 * starts getExchangeRates. Each returned quote goes to the host, is kept in modelExchangeRate and
 * is checked by amountValidation. The transfer button is enabled only when that check passes and
 * the profile status allows it.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.ActivityTransaction;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Adapters.AdapterNotifications;
import com.jalvivio.app.singx.Adapters.SpSenderSGAdapter;
import com.jalvivio.app.singx.DatabaseHelper;
import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelNotification;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.jalvivio.app.singx.SingXUtilities.convertToCorrectCurrencyFormat;

public class FragmentExchangeRateStartTransfer extends Fragment implements AdapterNotifications.OnViewHolderClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate. The first key carries the
     * HashMap that becomes exchangeRateInit, and the third carries the mode flag that can switch
     * the screen to transfer-money mode.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    public static final String USER_DETAILS = "userDetails";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    private String mParam2;
    private String mParam3;
    /**
     * These two flags record which amount field has focus, and at most one of them is true at a
     * time. The text watchers only request a quote from the focused field, and onPostExecute does
     * not write into the focused field. A returned quote therefore does not overwrite what the
     * user is typing, and writing the other field does not start another fetch.
     */
    boolean isAtTvSend = false, isAtTvReceive = false;
    int count = 0;
    /**
     * swapped chooses between the forward rate and its inverse. isOutUsd chooses the USD
     * destination id in getCountryCode for all three customer countries, and isPhpcash chooses the
     * PHP id for SGD and HKD customers. isSwift is passed to the quote task as the text form of
     * its value.
     */
    boolean swapped = false, isSwift = false, isOutUsd = false, isPhpcash = false;
    String fromCountryId = null, toCountryId = null;
    String cost;
    /**
     * The process-wide cookie manager. Its store supplies contactId, profileStatus and customerId,
     * and a SessionException clears the store in several places.
     */
    CookieManager cookieManager;
    RadioButton rdUsa, rdOutUsa, rdBank, rdWallet;
    TextView tvUSMessage;
    Context context;
    AlertDialog dialog;
    LinearLayout usdLayout, bdtLayout, vndLayout;
    Button btnTransfer;
    TextView tvExchange, tvExchangeRate, tvCost, tvTotal, tvTranferLImit, tvVNDMessage, tvPHPMessage, tvSavings;
    ImageView ivSwap, exchangehint, yousavehint;
    Spinner spSend, spReceive, spPoliDropdown;
    EditText etSend, etReceive;
    DatabaseHelper dbHelper;
    /**
     * The latest quote, set by setExchangeRate after each successful fetch. calculateFees,
     * addPoliTransferMode and the swap button read it. It stays null until the first quote
     * returns, and calculateFees does nothing while it is null.
     */
    private ModelExchangeRate modelExchangeRate;
    ModelExchangeRate model;
    /**
     * The full lists behind the two spinners. They are filled from the server for SGD and HKD and
     * built locally for AUD. The receiver spinner for SGD and HKD shows a copy made by
     * segregateReceiverCurrencies, so a receiver spinner position does not necessarily index
     * receiverNations.
     */
    ArrayList<NationDataModel> senderNations;
    ArrayList<NationDataModel> receiverNations;
    LinearLayout llPoliModes;
    /**
     * The current spinner choices. populateGetExchangeRates reads both of them; a call made before
     * either is set throws inside its try block, so no quote is requested.
     */
    NationDataModel senderSelNation;
    NationDataModel receiverSelNation;
    ArrayAdapter<CharSequence> adapter;
    /**
     * The AUD payment-mode fee as text: 0.00 for Bank Transfer and 1.00 for POLi. The mode
     * spinner's listener sets it, and calculateFees adds it on top of the fee from the last quote.
     */
    String transferModeFee;
    private OnFragmentInteractionListener mListener;
    LinearLayout llSavings;
    View vLLSavings;
    private List<HttpCookie> cookies;
    private LinearLayout phplayout, krwLayouttype;
    private RadioButton rdBankPHP, rdcashphp, rdkrwindividual, rdkrwbusiness;
    private TextView tvPHPMessageroundoff, tvPHPlimit, tvidrnote, tvjpyMessageroundoff;
    private SharedPreferences.Editor sharedPrefEditor;
    private SharedPreferences sharedPref;
    /**
     * Values filled by background fetches. profilestatusaus comes from getstatusauscustomer,
     * limitdata from checkPhpCashlimit and auscnylimit from getcnylimit. Each stays null until its
     * fetch answers, and amountValidation reads whatever each holds at the moment it runs.
     */
    private String profilestatusaus, limitdata, auscnylimit;
    /**
     * contactId comes from the cookie of that name and is sent with the AUD limit fetches.
     * usercontactid comes from the MyPref preference file and is sent with the SGD and HKD PHP
     * cash limit fetch. segmentlimit and ausphplimit are the two AUD PHP cash limits.
     */
    private String contactId, usercontactid,segmentlimit,ausphplimit;
    /**
     * Read from the profileStatus cookie in onViewCreated. It stays 0 when that cookie is absent,
     * which leaves the SGD and HKD transfer button disabled.
     */
    int profileStatus;
    private int finalposition;
    SwipeRefreshLayout refreshLayout;
    SingXUtilities singXUtilities;
    PopupWindow popupWindow;
    private TextView txtdec,tvjpyMessageroundoffaus;
    private ProgressDialog progressDialog;
    SharedPreferences userSettings;
    /**
     * isrebook comes from the arguments in checkForReBookTxn and shows the rebook note.
     * isausphpcash is the AUD PHP cash choice; it routes the quote to the cash-rate call and picks
     * the AUD PHP destination id.
     */
    private boolean isrebook,isroundoff,isausphpcash,isausphproundoff;
    /**
     * Address of the JSON document that getPromocode fetches.
     */
    private String mJSONURLString = "https://assets.moneyapp.example/config.json";
    Toast toast;
    private List<String> notificationList;
    private RecyclerView recList;
    /**
     * The map given as the first argument to newInstance. onCreate restores it from the arguments.
     */
    private HashMap<String, String> exchangeRateInit = null;
    /**
     * The Handler is created in onCreateView. runnable is the self-reposting auto-refresh task.
     * Every path that leaves the screen or pauses it clears all callbacks on this handler.
     */
    Handler handler;
    Runnable runnable;
    /**
     * True only when the third argument was "b". The button then reads "Confirm Amount", but the
     * click path is unchanged.
     */
    boolean isTransferMoney = false;

    /**
     * The transaction JSON passed to the host when a transfer starts. onResume resets it to an
     * empty object, and checkForReBookTxn replaces it with the rebook data taken from the
     * arguments.
     */
    JSONObject transactionData = new JSONObject();

    /**
     * A public no-argument constructor, which the fragment framework needs to re-create this
     * fragment. Callers use newInstance to create it with arguments.
     */
    public FragmentExchangeRateStartTransfer() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment FragmentExchangeRateStartTransfer.
     */
    public static FragmentExchangeRateStartTransfer newInstance(HashMap<String, String> param1, String param2, String param3) {
        FragmentExchangeRateStartTransfer fragment = new FragmentExchangeRateStartTransfer();
        Bundle args = new Bundle();
        // The map is stored as a Serializable. onCreate casts it back to HashMap<String, String>,
        // so the keys and values must stay strings.
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the arguments, sets up the cookie manager and the preference helpers, and records
        // contactId. The code in onViewCreated depends on the helpers set here, so this must run
        // first, as the fragment lifecycle ensures.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            exchangeRateInit = (HashMap<String, String>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            // Only the exact string "b" turns on transfer-money mode. A null value or any other
            // value leaves it off.
            if(mParam3 != null) {
                if (mParam3.equals("b")) {
                    isTransferMoney = true;
                }
            }
        }

        // The application context outlives the fragment. It is used for the preference files here
        // and for the connection-failure toast later.
        context = getContext().getApplicationContext();
        /*Cookie*/
        cookieManager = (CookieManager) CookieHandler.getDefault();
        /*Shared Preferences*/
        sharedPref = context.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        sharedPrefEditor = sharedPref.edit();
        singXUtilities = SingXUtilities.SingXUtilities(context);
        // A preference file separate from sharedPref. It holds only usercontactid here, with the
        // literal "occupation" returned when the key is absent.
        SharedPreferences pref = this.getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        usercontactid = pref.getString("usercontactid", "occupation");
        /*Contact Id for AustrAlia*/
        CookieStore cookieStore = cookieManager.getCookieStore();
        cookies = cookieStore.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }

        }
        Log.v("contactttiddd",contactId);
        // The config fetch is started on every creation of the fragment.
        getPromocode();
    }

    /**
     * Queues a Volley GET for a JSON document. The response is only logged and errors are ignored,
     * so nothing on screen depends on the result. Each call creates its own RequestQueue from the
     * activity.
     */
    private void getPromocode() {


        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.v("vvdvdvv",response.toString());


            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        };


        RequestQueue queue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest(Request.Method.GET, mJSONURLString, null, listener, errorListener);
        queue.add(jsObjectRequest);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// inflate and return the layout
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        // The auto-refresh handler is created here, so onResume and onPause depend on onCreateView
        // having run.
        handler = new Handler();

        return inflater.inflate(R.layout.fragment_exchange_rate_start_transfer, container, false);
    }



    @Override
    public void onResume() {
        // Restarts the five-minute auto-refresh, which onPause stopped. It also saves the USD
        // delivery option as false and clears transactionData, so each return to the screen starts
        // with an empty transaction.
        super.onResume();
        doAutoRefresh();
        saveUSDTransactionSelectedOption(false);
        transactionData = new JSONObject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the views, sets the initial button state and wires every listener. It then starts
        // loading the sender and receiver lists, which eventually trigger the first quote.
        super.onViewCreated(view, savedInstanceState);
        context = getContext().getApplicationContext();

        // profileStatus keeps the last value found. A cookie value that is not a number throws
        // NumberFormatException here.
        CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("profileStatus")) {
                profileStatus = Integer.parseInt(cookie.getValue());
            }
            Log.v("pstatus", String.valueOf(profileStatus));
        }


        dbHelper = new DatabaseHelper(getContext());

        btnTransfer = (Button) view.findViewById(R.id.btnTransfer);
        spSend = (Spinner) view.findViewById(R.id.spSend);
        spReceive = (Spinner) view.findViewById(R.id.spReceive);
        txtdec = view.findViewById(R.id.dec);
        etSend = (EditText) view.findViewById(R.id.etSend);
        etReceive = (EditText) view.findViewById(R.id.etReceive);
        usdLayout = (LinearLayout) view.findViewById(R.id.usdLayout);
        rdUsa = (RadioButton) view.findViewById(R.id.rdUsa);
        rdOutUsa = (RadioButton) view.findViewById(R.id.rdOutUsa);
        bdtLayout = (LinearLayout) view.findViewById(R.id.bdtLayout);
        rdBank = (RadioButton) view.findViewById(R.id.rdBank);
        rdWallet = (RadioButton) view.findViewById(R.id.rdWallet);
        tvUSMessage = (TextView) view.findViewById(R.id.tvUSMessage);
        vLLSavings = view.findViewById(R.id.vLLSavings);
        spSend = (Spinner) view.findViewById(R.id.spSend);

        spPoliDropdown = (Spinner) view.findViewById(R.id.spPoliDropdown);
        vndLayout = (LinearLayout) view.findViewById(R.id.vndLayout);
        tvVNDMessage = (TextView) view.findViewById(R.id.tvVNDMessage);
        tvExchangeRate = (TextView) view.findViewById(R.id.tvExchangeRate);
        tvExchange = (TextView) view.findViewById(R.id.tvExchange);
        tvCost = (TextView) view.findViewById(R.id.tvCost);
        tvSavings = (TextView) view.findViewById(R.id.tvSavings);
        tvTranferLImit = (TextView) view.findViewById(R.id.tvTransferLimit);
        tvTotal = (TextView) view.findViewById(R.id.tvTotal);
        ivSwap = (ImageView) view.findViewById(R.id.ivSwap);
        exchangehint = (ImageView) view.findViewById(R.id.exchangehint);
        yousavehint = (ImageView) view.findViewById(R.id.yousavehint);
        llSavings = (LinearLayout) view.findViewById(R.id.llSavings);
        llPoliModes = (LinearLayout) view.findViewById(R.id.llPoliModes);
        phplayout = (LinearLayout) view.findViewById(R.id.phpLayout);
        rdBankPHP = (RadioButton) view.findViewById(R.id.rdBankPHP);
        rdcashphp = (RadioButton) view.findViewById(R.id.rdcashphp);
        tvPHPMessage = (TextView) view.findViewById(R.id.tvPHPMessage);
        tvPHPMessageroundoff = (TextView) view.findViewById(R.id.tvPHPMessageroundoff);
        tvPHPlimit = (TextView) view.findViewById(R.id.tvPHPlimit);
        tvidrnote = (TextView) view.findViewById(R.id.tvidrnote);
        tvjpyMessageroundoff = (TextView) view.findViewById(R.id.tvjpyMessageroundoff);
        tvjpyMessageroundoffaus = (TextView) view.findViewById(R.id.tvjpyMessageroundoffaus);
        krwLayouttype = (LinearLayout) view.findViewById(R.id.krwLayouttype);
        rdkrwindividual = (RadioButton) view.findViewById(R.id.rdkrwindividual);
        rdkrwbusiness = (RadioButton) view.findViewById(R.id.rdkrwbusiness);

        // A vertical list of notifications, which is filled only for SGD and HKD customers.
        recList = (RecyclerView) view.findViewById(R.id.recyclerview_recipient);
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);

        // The ids of notifications already stored as read are loaded before the fetch starts,
        // because setupNotificationUI passes them to the adapter together with the fetched list.
        if(singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")){
        notificationList = dbHelper.getReadNotification();
            getNotificationsforSG();
        }
        // Sets the starting button state from the profile status: SGD needs exactly 10 and HKD
        // exactly 11. AUD waits for the server status from getstatusauscustomer. Each returned
        // quote that passes amountValidation applies the same rule again.
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            if (profileStatus == 10) {
                btnTransfer.setClickable(true);
                btnTransfer.setBackgroundResource(R.drawable.button_bg);
            } else {
                btnTransfer.setClickable(false);
                btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
            }
        }else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            if (profileStatus == 11) {
                btnTransfer.setClickable(true);
                btnTransfer.setBackgroundResource(R.drawable.button_bg);
            } else {
                btnTransfer.setClickable(false);
                btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
            }

        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            getstatusauscustomer();

        }


        // The PHP round-off text contains a clickable link. The link's action depends on the
        // customer country.
        SpannableString ss = new SpannableString(getResources().getString(R.string.php_roundoff));
        ClickableSpan clickableSpan = new ClickableSpan() {


            @Override
            public void onClick(View textView) {


                // SGD and HKD customers ask the server for a rounded quote through the "roundoff"
                // label. That label makes onPostExecute write both amount fields, even a field
                // that has focus.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {

                       populateGetExchangeRates("roundoff");

                }
                // AUD customers round the receive amount down to a multiple of 10 on the device,
                // then request a quote driven by the receive amount.
                if(singXUtilities.getCustCountry().toString().equals("AUD")){

                    String text = etReceive.getText().toString();  //858
                    String amount = convertToCorrectCurrencyFormat(text);

                    // The int cast drops the fraction, so values are floored rather than rounded.
                    // For example 1239.9 becomes 123.99, then 123, then 1230.
                    double amounts = Double.parseDouble(amount)/10; //85
                    int number = (int) amounts; //85
                    int total = number * 10; //850
                    String hello = Integer.toString(total);

                    etReceive.setText(hello);
                    isausphproundoff = true;
                    Log.v("nnnbbcccccc","in aus roundoff");
                    // The quote request that follows is labelled "Second", the same label used
                    // when the receive field drives the quote.
                    populateGetExchangeRates("Second");


                }


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the app's link colour with an underline, so it looks like a
                // hyperlink inside the plain message.
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(true);
            }
        };
        // The link covers fixed character offsets 106 to 119 of the php_roundoff string. If that
        // string's text changes, these offsets must be moved with it.
        ss.setSpan(clickableSpan, 106, 119, 0);
        tvPHPMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvPHPMessage.setText(ss, TextView.BufferType.SPANNABLE);


        SpannableString ssau = new SpannableString(getResources().getString(R.string.jpy_roundoff_error_aus));
        ClickableSpan clickableaudSpan = new ClickableSpan() {


            // Rounds the receive amount to a whole number for AUD customers, then requests a quote
            // from it.
            @Override
            public void onClick(View textView) {

                String text = etReceive.getText().toString();
                String amount = convertToCorrectCurrencyFormat(text);

                double amounts = Double.parseDouble(amount);

                // %.0f rounds half up to a whole number: 1234.5 becomes 1235 and 1234.4 becomes
                // 1234. The result meets the whole-yen check in amountValidation.
                String hello = String.format("%.0f", amounts);

                etReceive.setText(hello);
                populateGetExchangeRates("Second");


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(true);
            }
        };
        // The link covers fixed offsets 118 to 145 of jpy_roundoff_error_aus and must follow any
        // change to that string's text.
        ssau.setSpan(clickableaudSpan, 118, 145, 0);
        tvjpyMessageroundoffaus.setMovementMethod(LinkMovementMethod.getInstance());
        tvjpyMessageroundoffaus.setText(ssau, TextView.BufferType.SPANNABLE);


        // Both hint icons open the same popup, placed under the icon, each with its own fixed
        // text.
        exchangehint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view, "This is the real mid-market exchange rate at which banks transact with each other. The retail rates you get with other providers will be significantly higher.");
            }
        });

        // AUD customers see no savings row; they get the payment-mode spinner instead, preselected
        // to Bank Transfer.
        if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            llSavings.setVisibility(GONE);
            vLLSavings.setVisibility(GONE);
            llPoliModes.setVisibility(VISIBLE);

            adapter = ArrayAdapter.createFromResource(getContext(), R.array.aus_poli_modes, R.layout.custom_spinner_item_poli);
            spPoliDropdown.setAdapter(adapter);
            int spinnerPosition = adapter.getPosition("Bank Transfer");
            spPoliDropdown.setSelection(spinnerPosition);
            spPoliDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each mode choice sets the fee and recomputes the totals. calculateFees does
                    // nothing until a quote exists. Example: a quote fee of 5.00 with POLi gives a
                    // fee of 6.00, and an amount of 1000 then gives a total of 1006.0 before comma
                    // formatting.
                    if (spPoliDropdown.getSelectedItem().equals("Bank Transfer")) {
                        transferModeFee = "0.00";
                    } else if (spPoliDropdown.getSelectedItem().equals("POLi")) {
                        transferModeFee = "1.00";
                    }
                    calculateFees(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        yousavehint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view, "With other providers, you normally pay commission, cable charges, etc. In addition, they also charge you a hefty markup on the exchange rate. Our fees are transparent and clearly shown above.");
            }
        });


        // Starts the transfer. AUD customers first copy the chosen payment mode into the quote.
        btnTransfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    addPoliTransferMode();
                }

                    // A null sender means the sender list has not loaded yet, so the user only
                    // gets a network message.
                    if (senderSelNation == null || senderSelNation.getCurrencyCode() == null) {

                        Toast.makeText(getActivity(), "Slow network detected. Please check your internet connection.", Toast.LENGTH_LONG).show();
                    } else {
                        // A USD sender goes through the delivery-option dialog first, which starts
                        // the transfer itself. Every other sender starts it here.
                        if (senderSelNation.getCurrencyCode().equals("USD")) {
                            showUSDTransferPopup();
                        } else {
                            // Stops the auto-refresh before handing off, so no timed quote fetch
                            // runs after the transfer has started. Step 1 and the current
                            // transactionData go to the host.
                            handler.removeCallbacksAndMessages(null);
                            mListener.onStartTransfer(1,transactionData);
                        }

                }

            }
        });

        // Toggles between the forward rate and its inverse. Before the first quote,
        // modelExchangeRate is null, and the exception this throws is caught and only printed.
        ivSwap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (swapped) {
                        swapped = false;
                        tvExchange.setText("1 SGD");
                        tvExchangeRate.setText((String) modelExchangeRate.get("exchangeRate") + " " + (String) modelExchangeRate.get("toId"));
                    } else {
                        swapped = true;
                        tvExchange.setText("1 " + (String) modelExchangeRate.get("toId"));
                        // Shows the inverse to four decimals, in sender units per receiver unit.
                        // For example, a rate of 54.2 shows as 0.0185.
                        tvExchangeRate.setText(String.format("%.4f", 1 / (Double.parseDouble((String) modelExchangeRate.get("exchangeRate")))) + " " + senderSelNation.getCurrencyCode());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });

        // The sender fields are initialised before the receiver fields. For SGD and HKD both lists
        // load in the background. The sender listener segregates receivers only if receiverNations
        // exists, and the receiver loader segregates only if a sender is chosen, so whichever load
        // finishes second fills the receiver spinner.
        initializeSenderFields();
        initializeReceiverFields();

        etSend.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus clears both flags, so a later change made by code to either field
                // does not request a quote.
                if (b == false) {
                    isAtTvSend = false;
                    isAtTvReceive = false;
                } else {
                    isAtTvSend = true;
                    isAtTvReceive = false;
                    // Removes everything except digits, minus signs and dots, so "1,234.50"
                    // becomes "1234.50". isAtTvSend is already true at this point, so this setText
                    // reaches the text watcher and requests a new quote.
                    etSend.setText(etSend.getText().toString().replaceAll("[^0-9-.]", ""));
                    txtdec.setVisibility(GONE);
                }
            }
        });

        etSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Requests a quote driven by the send amount, but only while the send field has
                // focus. Text written by code after a quote or a restore lands while the flag is
                // false and is ignored.
                if (isAtTvSend) {
                populateGetExchangeRates("First");
                txtdec.setVisibility(GONE);
                }
            }
        });
        etReceive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The mirror of the send watcher: a receive-field edit made with focus requests a
                // quote driven by the receive amount.
                if (isAtTvReceive) {
                populateGetExchangeRates("Second");
                txtdec.setVisibility(GONE);
                }
            }
        });
        etReceive.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == false) {
                    isAtTvSend = false;
                    isAtTvReceive = false;
                } else {
                    isAtTvSend = false;
                    isAtTvReceive = true;
                    // The same clean-up as in the send field. It also requests a quote, because
                    // isAtTvReceive is set before the text is replaced.
                    etReceive.setText(etReceive.getText().toString().replaceAll("[^0-9-.]", ""));
                    txtdec.setVisibility(GONE);
                }
            }
        });
        // These two radios choose the USD destination id through isOutUsd and update the note. The
        // validation here still uses the amounts on screen; the new quote validates again when it
        // returns.
        rdUsa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdUsa.setChecked(true);
                rdOutUsa.setChecked(false);
                isOutUsd = false;
                tvUSMessage.setText("To send USD to someone outside of USA, please select \u201cCountry Outside USA\u201d.");
                populateGetExchangeRates("First");
                amountValidation();
            }
        });
        rdOutUsa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdUsa.setChecked(false);
                rdOutUsa.setChecked(true);
                isOutUsd = true;
                tvUSMessage.setText("Please note for USD transfer outside the USA, there may be additional charges from the receiver bank. To send USD to someone within USA, please select \u201cUSA\u201d.");
                populateGetExchangeRates("First");
                amountValidation();
            }
        });
        // Changes only the static wallet flag and rechecks the BDT limits. No new quote is
        // requested, because getCountryCode gives BDT one id whatever the delivery option.
        rdBank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdBank.setChecked(true);
                rdWallet.setChecked(false);
                ModelInitiateTransaction.isWallet = false;
                amountValidation();
            }
        });
        rdWallet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdBank.setChecked(false);
                rdWallet.setChecked(true);
                ModelInitiateTransaction.isWallet = true;
                amountValidation();
            }
        });
        // The KRW receiver-type radios set the static business flag and recheck the limits: up to
        // 5,900,000 for individuals, and 10,000 to 100,000,000 for businesses.
        rdkrwindividual.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdkrwindividual.setChecked(true);
                rdkrwbusiness.setChecked(false);
                ModelInitiateTransaction.iskewbusiness = false;
                amountValidation();
            }
        });
        rdkrwbusiness.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdkrwindividual.setChecked(false);
                rdkrwbusiness.setChecked(true);
                ModelInitiateTransaction.iskewbusiness = true;
                amountValidation();
            }
        });
        tvVNDMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rounds the receive amount down in steps of 500. For example 12,345 becomes
                // 24.69, then 24, then 12000. The button is enabled directly here, without running
                // amountValidation.
                String text = etReceive.getText().toString();
                String amount = convertToCorrectCurrencyFormat(text);

                // round down to a multiple of 500
                double amounts = Double.parseDouble(amount) / 500;
                int number = (int) amounts;
                int total = number * 500;
                String hello = Integer.toString(total);

                etReceive.setText(hello);
                    btnTransfer.setEnabled(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);

            }
        });

        // Only the label changes in transfer-money mode; the click handler stays the same.
        if(isTransferMoney) {
            btnTransfer.setText("Confirm Amount");
        }

        // The bank option for PHP. It clears both cash flags, persists the choice as isphpcash in
        // the PhpCashPref file, then requests a new quote because the PHP destination id depends
        // on the flag.
        rdBankPHP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdBankPHP.setChecked(true);
                rdcashphp.setChecked(false);
                isPhpcash = false;
                if(singXUtilities.getCustCountry().toString().equals("AUD"))
                    isausphpcash = false;

                System.out.println("inbank" + isausphpcash);

                SharedPreferences thema = getActivity().getSharedPreferences("PhpCashPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor themaA = thema.edit();
                themaA.putBoolean("isphpcash", isPhpcash);
                themaA.commit();
                themaA.apply();
                populateGetExchangeRates("First");
                amountValidation();

            }
        });

        // The cash option for PHP. For AUD customers it also sets isausphpcash, which sends the
        // next quote through the cash-rate call.
        rdcashphp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(singXUtilities.getCustCountry().toString().equals("AUD"))
                    isausphpcash = true;

                System.out.println("incash" + isausphpcash);

                rdBankPHP.setChecked(false);
                rdcashphp.setChecked(true);
                isPhpcash = true;

                SharedPreferences thema = getActivity().getSharedPreferences("PhpCashPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor themaA = thema.edit();
                themaA.putBoolean("isphpcash", isPhpcash);
                themaA.commit();
                themaA.apply();
                populateGetExchangeRates("First");
                amountValidation();
            }
        });


    }

    /**
     * Fetches notifications for the customer's country in the background. A SessionException ends
     * the session: it closes the activity, clears every cookie and opens MainActivity. Any other
     * failure is only printed, and nothing is shown.
     */
    private void getNotificationsforSG() {
        try {
            new AsyncTask<Void, Void, ArrayList<ModelNotification>>() {
                @Override
                protected ArrayList<ModelNotification> doInBackground(Void... voids) {
                    try {
                        return ModelNotification.getNotifications(singXUtilities.getCustCountry().toString());
                    }catch (SessionException e) {
                        e.printStackTrace();
                        getActivity().finish();
                        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                        cookieManager.getCookieStore().removeAll();
                        Intent myIntent = new Intent(getActivity(), MainActivity.class);
                        startActivity(myIntent);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelNotification> modelNotifications) {
                    super.onPostExecute(modelNotifications);
                    if (modelNotifications != null){
                        setupNotificationUI(modelNotifications);
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter gets the fetched notifications, this fragment as the click listener, and the ids
     * already stored as read.
     */
    private void setupNotificationUI(ArrayList<ModelNotification> modelNotifications) {
        AdapterNotifications adapter = new AdapterNotifications(modelNotifications, this, notificationList);
        recList.setAdapter(adapter);
    }

    /**
     * Asks the server for the AUD customer's status and sets the transfer button from it while the
     * progress dialog is shown.
     */
    private void getstatusauscustomer() {

        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        return ModelDashboard.getcustomerstatus();
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.v("excoutput", String.valueOf(jsonObject));

                    try {
                        if (jsonObject != null) {
                            profilestatusaus = jsonObject.getString("statusId");
                            Log.v("onexxxx", profilestatusaus);
                            // The button is enabled only for a status from 10000009 up to and
                            // including 10000012. For example 10000010 enables it, while 10000008
                            // and 10000013 disable it. A null reply leaves the button as it was,
                            // and so does a reply without statusId, which throws JSONException and
                            // is ignored.
                            if (Integer.parseInt(profilestatusaus) >= 10000009 && Integer.parseInt(profilestatusaus) < 10000013) {
                                btnTransfer.setClickable(true);
                                btnTransfer.setBackgroundResource(R.drawable.button_bg);
                            } else {
                                btnTransfer.setClickable(false);
                                btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                            }


                        }

                    } catch (JSONException e) {


                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recomputes the fee and the total for AUD. It adds usdFees, the payment-mode fee and the fee
     * saved from the last quote, then writes singxFee and totalPayable back into the quote. It
     * depends on transferModeFee, which the mode spinner's listener sets.
     */
    private void calculateFees(float usdFees) {
        if (modelExchangeRate != null){
        float feeInSgd = usdFees +  Float.parseFloat(transferModeFee) + Float.parseFloat((String) modelExchangeRate.get("oldSingxFee"));
            String feeType = (String)modelExchangeRate.get("fromId") + " ";
            // An exact zero is shown as "0.00", and any other value uses two decimals. For example
            // 6.0 becomes "6.00".
            String feeToString = (feeInSgd == 0) ? "0.00" : String.format("%.2f", feeInSgd);
            // String.valueOf on a float sum gives text such as "1006.0", which
            // convertToCommaFormat then formats for display.
            String totalPayable = String.valueOf(Float.parseFloat(modelExchangeRate.get("amount")) + Float.parseFloat(feeToString));
        modelExchangeRate.put("singxFee", feeToString);
        modelExchangeRate.put("totalPayable", totalPayable);
        tvCost.setText(feeType + modelExchangeRate.get("singxFee"));
        tvTotal.setText(feeType + SingXUtilities.convertToCommaFormat(modelExchangeRate.get("totalPayable")));}
    }


    /**
     * Copies the chosen AUD payment mode into the current quote. It needs modelExchangeRate to be
     * set, and it leaves the quote unchanged for any other spinner text.
     */
    private void addPoliTransferMode() {
        if (spPoliDropdown.getSelectedItem().equals("Bank Transfer")) {
            modelExchangeRate.put("transferMode","Bank Transfer");
        } else if (spPoliDropdown.getSelectedItem().equals("POLi")) {
            modelExchangeRate.put("transferMode","POLi");
        }


    }

    private void initializeSenderFields() {
        spSend.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The index i addresses senderNations directly, because the sender spinner's
                // adapter was built from that same list.
                senderSelNation = senderNations.get(i);
                Log.v("before",senderSelNation.getCurrencyCode());

                // For SGD and HKD, the receiver spinner is rebuilt for this sender before a quote
                // is requested. If the receivers have not loaded yet, both steps are skipped, and
                // the receiver loader does them later.
                if ((singXUtilities.getCustCountry().toString().equals("SGD")) || (singXUtilities.getCustCountry().toString().equals("HKD"))) {

                    if(receiverNations != null) {
                        segregateReceiverCurrencies(senderSelNation.getCurrencyCode());
                        populateGetExchangeRates("First");
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    Log.v("in item aus","yes");
                    Log.v("nnbvccc",senderSelNation.getCurrencyCode());

                    // AUD has only one sender currency, so this saves it and requests a quote.
                    saveLastSelectedSenderCurrency(senderSelNation.getCurrencyCode());
                    populateGetExchangeRates("First");

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // AUD builds a one-item sender list locally. SGD and HKD load their sender list from the
        // server.
        if (singXUtilities.getCustCountry().toString().equals("AUD")) {

            ArrayList<NationDataModel> spinnerItems1 = new ArrayList<NationDataModel>();
            NationDataModel aud = new NationDataModel();
            aud.setCurrencyCode("AUD");
            aud.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png");
            senderNations = spinnerItems1;
            spinnerItems1.add(aud);

            SpSenderSGAdapter spSenderAdapter = new SpSenderSGAdapter(getContext(), spinnerItems1);
            spSend.setAdapter(spSenderAdapter);

            // Restores the sender saved last time and its amount. The saved sender defaults to the
            // customer's own currency, and the amount defaults to "1000".
            String lastSenderCurr = getLastSelectedSenderCurrency();
            int j = 0;
            for (NationDataModel spinnerItem : spinnerItems1) {
                if (spinnerItem.getCurrencyCode().equals(lastSenderCurr)) {
                    spSend.setSelection(j);
                    etSend.setText(getLastSelectedSenderAmount());
                }
                j++;
            }

        } else {
            getSenderCurrencies();
        }
    }

    private void initializeReceiverFields(){
        spReceive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Takes the adapter's selected item rather than receiverNations.get(i), because
                // the spinner shows a filtered copy of receiverNations.
                receiverSelNation = (NationDataModel) adapterView.getSelectedItem();
                // finalposition records the spinner position of the chosen receiver.
                finalposition = i;
                Log.v("nnggfdddd", new Gson().toJson(receiverSelNation));
                if ((singXUtilities.getCustCountry().toString().equals("SGD")) || (singXUtilities.getCustCountry().toString().equals("HKD"))) {

                    // Requests a quote from whichever field was focused last. The button checks
                    // that follow run at once, and the quote runs amountValidation and sets the
                    // button again when it returns.
                    if (isAtTvReceive) {
                        populateGetExchangeRates("Second");
                    } else {
                        populateGetExchangeRates("First");
                    }

                    String tempReceiverCurr = receiverSelNation.getCurrencyCode();

                    if (tempReceiverCurr.equals("USD")) {
                        usdLayout.setVisibility(VISIBLE);
                    } else {
                        usdLayout.setVisibility(View.GONE);
                    }

                    // Any receiver other than BDT resets the delivery radios to bank and clears
                    // both static flags, so a wallet choice does not carry over to another
                    // currency.
                    if (tempReceiverCurr.equals("BDT")) {
                        bdtLayout.setVisibility(VISIBLE);
                        ModelInitiateTransaction.isBDT = true;
                    } else {
                        rdBank.setChecked(true);
                        rdWallet.setChecked(false);
                        ModelInitiateTransaction.isBDT = false;
                        ModelInitiateTransaction.isWallet = false;
                        bdtLayout.setVisibility(View.GONE);
                    }

                    // PHP amounts must be multiples of 10. For example 1,235 leaves a remainder of
                    // 5 and disables the button, while 1,240 enables it.
                    if (tempReceiverCurr.equals("PHP")) { // for php
                        phplayout.setVisibility(VISIBLE);
                        double number = Double.parseDouble(convertToCorrectCurrencyFormat(etReceive.getText().toString()));
                        double result = number % 10;
                        if (result != 0) {

                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        } else {
                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);

                        }
                    } else {
                        phplayout.setVisibility(View.GONE);
                        btnTransfer.setEnabled(true);
                        btnTransfer.setClickable(true);
                    }

                    // VND amounts must be multiples of 500. For example 12,300 leaves a remainder
                    // of 300 and disables the button, while 12,500 enables it.
                    if (tempReceiverCurr.equals("VND")) {
                        vndLayout.setVisibility(VISIBLE);
                        double number = Double.parseDouble(convertToCorrectCurrencyFormat(etReceive.getText().toString()));
                        double result = number % 500;
                        if (result != 0) {

                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        } else {
                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);

                        }

                    } else {
                        btnTransfer.setEnabled(true);
                        btnTransfer.setClickable(true);
                        vndLayout.setVisibility(View.GONE);
                    }


                    // The IDR note is visible only while IDR is the receiver.
                    if (tempReceiverCurr.equals("IDR")) //for idr

                    {

                        tvidrnote.setVisibility(VISIBLE);

                    } else {

                        tvidrnote.setVisibility(View.GONE);
                    }

                    if (tempReceiverCurr.equals("JPY")) //for jpy

                    {

                        // number % 1 is the fractional part, so 1234.5 disables the button and
                        // 1234 enables it.
                        double number = Double.parseDouble(convertToCorrectCurrencyFormat(etReceive.getText().toString()));
                        double result = number % 1;

                        if (result != 0) {
                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        } else {

                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);

                        }

                    } else {
                        tvjpyMessageroundoff.setVisibility(View.GONE);
                        btnTransfer.setEnabled(true);
                        btnTransfer.setClickable(true);
                    }



                    // Choosing KRW sets the individual flag. The radios are reset to individual
                    // only when a different currency is chosen.
                    if (tempReceiverCurr.equals("KRW")) //for krw

                    {

                        krwLayouttype.setVisibility(VISIBLE);
                        ModelInitiateTransaction.iskewindividual = true;

                    } else {
                        rdkrwindividual.setChecked(true);
                        rdkrwbusiness.setChecked(false);
                        ModelInitiateTransaction.iskewindividual = false;
                        ModelInitiateTransaction.iskewbusiness = false;
                        krwLayouttype.setVisibility(View.GONE);
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {


                    // The AUD branch works like the SGD and HKD branch. It also saves the receiver
                    // at once, and it fetches the day's CNY usage when CNY is chosen.
                    Log.v("nngfsswww", receiverSelNation.getCurrencyCode());
                    saveLastSelectedReceiverCurrency(receiverSelNation.getCurrencyCode());
                    if (isAtTvReceive) {
                        populateGetExchangeRates("Second");
                    } else {
                        populateGetExchangeRates("First");
                    }

                    String tempReceiverCurr = receiverSelNation.getCurrencyCode();

                    if (tempReceiverCurr.equals("USD")) {
                        usdLayout.setVisibility(VISIBLE);
                    } else {
                        usdLayout.setVisibility(View.GONE);
                    }

                    if (tempReceiverCurr.equals("BDT")) {
                        bdtLayout.setVisibility(VISIBLE);
                        ModelInitiateTransaction.isBDT = true;
                    } else {
                        rdBank.setChecked(true);
                        rdWallet.setChecked(false);
                        ModelInitiateTransaction.isBDT = false;
                        ModelInitiateTransaction.isWallet = false;
                        bdtLayout.setVisibility(View.GONE);
                    }

                    if (tempReceiverCurr.equals("PHP")) { // for php
                        phplayout.setVisibility(VISIBLE);
                        double number = Double.parseDouble(convertToCorrectCurrencyFormat(etReceive.getText().toString()));
                        double result = number % 10;
                        if (result != 0) {
                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        } else {
                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);

                        }
                    } else {
                        phplayout.setVisibility(View.GONE);
                        btnTransfer.setEnabled(true);
                        btnTransfer.setClickable(true);
                    }

                    if (tempReceiverCurr.equals("VND")) {
                        vndLayout.setVisibility(VISIBLE);
                        double number = Double.parseDouble(convertToCorrectCurrencyFormat(etReceive.getText().toString()));
                        double result = number % 500;
                        if (result != 0) {
                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        } else {
                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);

                        }
                    } else {
                        btnTransfer.setEnabled(true);
                        btnTransfer.setClickable(true);
                        vndLayout.setVisibility(View.GONE);
                    }


                    if (tempReceiverCurr.equals("IDR")) //for idr

                    {

                        tvidrnote.setVisibility(VISIBLE);

                    } else {
                        tvidrnote.setVisibility(View.GONE);
                    }

                    if (tempReceiverCurr.equals("JPY")) //for jpy

                    {
                        double number = Double.parseDouble(convertToCorrectCurrencyFormat(etReceive.getText().toString()));
                        double result = number % 1;
                        if (result != 0) {

                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        } else {
                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);

                        }



                    } else {
                        tvjpyMessageroundoffaus.setVisibility(View.GONE);
                        btnTransfer.setEnabled(true);
                        btnTransfer.setClickable(true);
                    }



                    if (tempReceiverCurr.equals("KRW")) //for krw

                    {

                        krwLayouttype.setVisibility(VISIBLE);
                        ModelInitiateTransaction.iskewindividual = true;


                    } else {
                        rdkrwindividual.setChecked(true);
                        rdkrwbusiness.setChecked(false);
                        ModelInitiateTransaction.iskewindividual = false;
                        ModelInitiateTransaction.iskewbusiness = false;
                        krwLayouttype.setVisibility(View.GONE);
                    }
                    if (tempReceiverCurr.equals("CNY")) //for cny
                    {
                        // Fetches how much this contact has already sent to CNY. amountValidation
                        // adds that figure to the send amount when it checks the daily limit.
                        getcnylimit(contactId,singXUtilities.getCustCountry().toString());

                    }


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // AUD builds its receiver list locally: 19 currencies in alphabetical order, each with its
        // flag image address.
        if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            ArrayList<NationDataModel> spinnerItems = new ArrayList<NationDataModel>();
            NationDataModel audToCad = new NationDataModel();
            NationDataModel audToCny = new NationDataModel();
            NationDataModel audToEur = new NationDataModel();
            NationDataModel audToGbp = new NationDataModel();
            NationDataModel audToHkd = new NationDataModel();
            NationDataModel audToIdr = new NationDataModel();
            NationDataModel audToInr = new NationDataModel();
            NationDataModel audToJpy = new NationDataModel();
            NationDataModel audToKrw = new NationDataModel();
            NationDataModel audToLkr = new NationDataModel();
            NationDataModel audToMyr = new NationDataModel();
            NationDataModel audToNpr = new NationDataModel();
            NationDataModel audToNzd = new NationDataModel();
            NationDataModel audToPhp = new NationDataModel();
            NationDataModel audToSgd = new NationDataModel();
            NationDataModel audToThb = new NationDataModel();
            NationDataModel audToUsd = new NationDataModel();
            NationDataModel audToVnd = new NationDataModel();
            NationDataModel audToZar = new NationDataModel();
            audToCad.setCurrencyCode("CAD");
            audToCad.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Canada-512.png");
            audToCny.setCurrencyCode("CNY");
            audToCny.setCountryFlag("https://cdn.countryflags.com/thumbs/china/flag-round-250.png");
            audToEur.setCurrencyCode("EUR");
            audToEur.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Europe_-_Circle-512.png");
            audToGbp.setCurrencyCode("GBP");
            audToGbp.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_Kingdom_-_Circle-512.png");
            audToHkd.setCurrencyCode("HKD");
            audToHkd.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Hong_Kong-512.png");
            audToIdr.setCurrencyCode("IDR");
            audToIdr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Indonesia_-_Circle-512.png");
            audToInr.setCurrencyCode("INR");
            audToInr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_India_-_Circle-512.png");
            audToJpy.setCurrencyCode("JPY");
            audToJpy.setCountryFlag("https://cdn4.iconfinder.com/data/icons/country-flag-1/744/Japan-512.png");
            audToKrw.setCurrencyCode("KRW");
            audToKrw.setCountryFlag("https://cdn1.iconfinder.com/data/icons/iconsimple-flagtypes/512/south_korea-512.png");
            audToLkr.setCurrencyCode("LKR");
            audToLkr.setCountryFlag("https://cdn2.iconfinder.com/data/icons/world-flag-icons/256/Flag_of_Sri_Lanka.png");
            audToMyr.setCurrencyCode("MYR");
            audToMyr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-country-flag/512/Malaysia-512.png");
            audToNpr.setCurrencyCode("NPR");
            audToNpr.setCountryFlag("https://cdn.countryflags.com/thumbs/nepal/flag-400.png");
            audToNzd.setCurrencyCode("NZD");
            audToNzd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/new_zealand_national_country_kiwi_flag-512.png");
            audToPhp.setCurrencyCode("PHP");
            audToPhp.setCountryFlag("https://cdn.countryflags.com/thumbs/philippines/flag-round-250.png");
            audToSgd.setCurrencyCode("SGD");
            audToSgd.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Singapore_-_Circle-512.png");
            audToThb.setCurrencyCode("THB");
            audToThb.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-circle-flag/182/circle_flag_thailand-512.png");
            audToUsd.setCurrencyCode("USD");
            audToUsd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
            audToVnd.setCurrencyCode("VND");
            audToVnd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/asian-flags-1/512/vietnam_vietnamese_national_country_flag-512.png");
            audToZar.setCurrencyCode("ZAR");
            audToZar.setCountryFlag("https://cdn3.iconfinder.com/data/icons/50-flags-of-the-world-circular-shape-2/60/Circular_world_Flag_117-512.png");

            spinnerItems.add(audToCad);
            spinnerItems.add(audToCny);
            spinnerItems.add(audToEur);
            spinnerItems.add(audToGbp);
            spinnerItems.add(audToHkd);
            spinnerItems.add(audToIdr);
            spinnerItems.add(audToInr);
            spinnerItems.add(audToJpy);
            spinnerItems.add(audToKrw);
            spinnerItems.add(audToLkr);
            spinnerItems.add(audToMyr);
            spinnerItems.add(audToNpr);
            spinnerItems.add(audToNzd);
            spinnerItems.add(audToPhp);
            spinnerItems.add(audToSgd);
            spinnerItems.add(audToThb);
            spinnerItems.add(audToUsd);
            spinnerItems.add(audToVnd);
            spinnerItems.add(audToZar);

            receiverNations = spinnerItems;

            SpSenderSGAdapter spReceiverAdapter = new SpSenderSGAdapter(getContext(), spinnerItems);
            spReceive.setAdapter(spReceiverAdapter);

            // Restores the receiver saved last time, which defaults to INR. When a match is found
            // the send amount is reset to 1000, not to the saved amount.
            String lastReceiverCurr = getLastSelectedReceiverCurrency();
            int j = 0;
            for (NationDataModel tempRer : receiverNations) {

                if (tempRer.getCurrencyCode().equals(lastReceiverCurr)) {
                    spReceive.setSelection(j);

                    etSend.setText("1000");

                }
                j++;
            }

        } else if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            getReceiverCurrencies();

        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            getReceiverCurrenciesHKD();

        }


    }


    /**
     * Loads the HKD receiver list, sets the flags by position and then segregates it for the
     * chosen sender.
     */
    private void getReceiverCurrenciesHKD() {
        try {
            new AsyncTask<String, Void, ArrayList<NationDataModel>>() {
                @Override
                protected ArrayList<NationDataModel> doInBackground(String... strings) {

                    ArrayList<NationDataModel> nationDataModel = null;
                    try {
                        nationDataModel = ModelExchangeRate.getReceiverCurrencies(strings[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return nationDataModel;
                }

                @Override
                protected void onPostExecute(ArrayList<NationDataModel> nationDataModel) {
                    Log.v("rceiverresponseehkdd",new Gson().toJson(nationDataModel));
                    Log.v("ssddddaa",new Gson().toJson(receiverNations));

                    if (nationDataModel != null) {
                        try {
                            receiverNations = nationDataModel;

                            Log.v("kkkkk","nnnn");
                            // Flags are set by fixed position 0 to 18, so this relies on the
                            // server returning at least 19 entries in that order. With fewer
                            // entries, the index error is caught, and the spinner is not filled.
                            nationDataModel.get(0).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png");
                            nationDataModel.get(1).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Bangladesh_-_Circle-512.png");
                            nationDataModel.get(2).setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Canada-512.png\n");
                            nationDataModel.get(3).setCountryFlag("https://cdn.countryflags.com/thumbs/china/flag-round-250.png");
                            nationDataModel.get(4).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Europe_-_Circle-512.png");
                            nationDataModel.get(5).setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_Kingdom_-_Circle-512.png");
                            nationDataModel.get(6).setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Hong_Kong-512.png");
                            nationDataModel.get(7).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Indonesia_-_Circle-512.png");
                            nationDataModel.get(8).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_India_-_Circle-512.png");
                            nationDataModel.get(9).setCountryFlag("https://cdn4.iconfinder.com/data/icons/country-flag-1/744/Japan-512.png");
                            nationDataModel.get(10).setCountryFlag("https://cdn1.iconfinder.com/data/icons/iconsimple-flagtypes/512/south_korea-512.png");
                            nationDataModel.get(11).setCountryFlag("https://cdn2.iconfinder.com/data/icons/world-flag-icons/256/Flag_of_Sri_Lanka.png");
                            nationDataModel.get(12).setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-country-flag/512/Malaysia-512.png");
                            nationDataModel.get(13).setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/new_zealand_national_country_kiwi_flag-512.png");
                            nationDataModel.get(14).setCountryFlag("https://cdn.countryflags.com/thumbs/philippines/flag-round-250.png");
                            nationDataModel.get(15).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Singapore_-_Circle-512.png");
                            nationDataModel.get(16).setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-circle-flag/182/circle_flag_thailand-512.png");
                            nationDataModel.get(17).setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
                            nationDataModel.get(18).setCountryFlag("https://cdn1.iconfinder.com/data/icons/asian-flags-1/512/vietnam_vietnamese_national_country_flag-512.png");
                            Log.v("ssseeee","yese");
                            // If no sender has been chosen yet, this throws NullPointerException,
                            // which is caught and ignored. The sender listener then segregates
                            // once a sender is chosen, because receiverNations is already set by
                            // then.
                            Log.v("mmnnbbb",senderSelNation.getCurrencyCode());

                            segregateReceiverCurrencies(senderSelNation.getCurrencyCode());



                        }
                        catch (NullPointerException e)
                        {

                        }
                        catch (Exception e) {
                            Log.e("setting receiver", e.toString());
                        }

                    }

                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches, for an AUD contact and country, the CNY amount already sent, and stores it in
     * auscnylimit for the daily check in amountValidation.
     */
    private void getcnylimit(String contactId,String country) {

        Log.v("contactid",contactId);
        Log.v("ccccvvv",country);


        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        return ModelDashboard.getCNYforaus(strings[0],strings[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject cnylimit) {
                    super.onPostExecute(cnylimit);
                    Log.v("cnylimitt", String.valueOf(cnylimit));
                    if (progressDialog != null) {
                        progressDialog.dismiss();

                    }
                    // A failed request returns null and leaves the limit as it was.
                    if (cnylimit == null) {
                        return;
                    }

                    try {
                        // The reply's "message" field holds the figure that amountValidation
                        // parses after convertToCorrectCurrencyFormat. A reply without that field
                        // throws JSONException, which is printed, and the earlier value stays.
                        auscnylimit = cnylimit.getString("message");
                        Log.v("auscnylimit",auscnylimit);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }.execute(contactId,country);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    /**
     * Prefills the screen from a transaction passed in the arguments. It restores sender, receiver
     * and amount, then requests a quote. The getReceiverCurrencies loader calls it once the SGD
     * list has arrived. A missing value or one that is not JSON throws inside the outer try and
     * leaves the screen as it is.
     */
    public void checkForReBookTxn() {
        if (getArguments() != null) {
            try {
                JSONObject transactionDataJson = new JSONObject(getArguments().getString("transactionData"));
                transactionData = transactionDataJson;
                if (transactionData.length() > 0 && !transactionData.equals("")) {
                    String sendAmount = getArguments().getString("sendAmount");
                    String fromCurr = getArguments().getString("fromCurr");
                    String toCurr = getArguments().getString("toCurr");
                    // A rebook shows the note in txtdec. The note is hidden again as soon as the
                    // user focuses or edits an amount field.
                    isrebook = getArguments().getBoolean("isRebook");

                        if (isrebook == true) {
                            txtdec.setVisibility(VISIBLE);

                        }

                    System.out.println(transactionData);

                    int i = 0;

                    try {

                        SpSenderSGAdapter spSenderAdapter = new SpSenderSGAdapter(getContext(), senderNations);
                        // Selects the sender that matches fromCurr. No selection changes if it is
                        // absent, and with duplicates the last match wins.
                        for (NationDataModel spinnerItem : senderNations) {
                            if (spinnerItem.getCurrencyCode().equals(fromCurr)) {
                                spSend.setSelection(i);
                            }
                            i++;
                        }

                        // Saving toCurr before segregating makes segregateReceiverCurrencies
                        // select that receiver when it restores the saved choice.
                        saveLastSelectedReceiverCurrency(toCurr);
                        segregateReceiverCurrencies(fromCurr);
                        etSend.setText(sendAmount);
                        if (isAtTvReceive) {
                            populateGetExchangeRates("Second");
                        } else {
                            populateGetExchangeRates("First");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The sender saved last time, or the customer's own currency when none has been saved.
     */
    private String getLastSelectedSenderCurrency() {
        return sharedPref.getString("lastSelectedSenderCurrency", singXUtilities.getCustCountry().toString());
    }

    private void saveLastSelectedSenderCurrency(String senderCurrency) {
        sharedPrefEditor.putString("lastSelectedSenderCurrency", senderCurrency).apply();
    }

    /**
     * The receiver saved last time, or INR when none has been saved.
     */
    private String getLastSelectedReceiverCurrency() {
        return sharedPref.getString("lastSelectedReceiverCurrency", "INR");
    }

    private void saveLastSelectedReceiverCurrency(String receiveCurrency) {
        sharedPrefEditor.putString("lastSelectedReceiverCurrency", receiveCurrency).apply();
    }

    /**
     * Stores the receive field's raw text, with any grouping characters it contains. No reader of
     * this key exists in this class.
     */
    private void saveLastSelectedReceiverAmt(String receiverAmt) {
        sharedPrefEditor.putString("lastSelectedReceiverAmt", receiverAmt).apply();
    }

    /**
     * The USD delivery choice: true for cheque and false for bank. onResume resets it, and the USD
     * dialog sets it before the transfer starts.
     */
    private void saveUSDTransactionSelectedOption(boolean usdTxnSelectedOption) {
        sharedPrefEditor.putBoolean("usdTxnSelOpt", usdTxnSelectedOption).apply();
    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement OnFragmentInteractionListener. Any other host fails at
        // attach time with a RuntimeException, so mListener is set before any click or quote can
        // use it.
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
    }


    @Override
    public void onNotificationViewHolderClick(ModelNotification model) {
        // A tapped notification is recorded as read under its primaryKey. The adapter receives the
        // read ids when the list is next set up.
        dbHelper.insertNotification(model.get("primaryKey"));
    }

    /**
     * Maps a sender currency to the id sent as fromCountryId. Any unlisted currency keeps the
     * default, which is the same id as SGD.
     */
    public String getSenderCountryCode(String currency) {
        String strIdWithCurr = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
        switch (currency) {
            case "SGD":
                strIdWithCurr = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
                break;
            case "USD":
                strIdWithCurr = "f4506e1e-2b9d-4b65-9bc3-2f3238ab341c";
                break;
            case "AUD":
                strIdWithCurr = "10000011";
                break;
            case "HKD":
                strIdWithCurr = "05A72C21-EAA8-414C-8C02-C5DA9B097925";
                break;
        }
        return strIdWithCurr;
    }

    /**
     * Maps a receiver currency to the id sent as toCountryId, using a separate table for each
     * customer country. USD depends on isOutUsd, and PHP depends on isPhpcash for SGD and HKD or
     * on isausphpcash for AUD. An unlisted currency keeps the default set before the switch, and a
     * customer country outside the three gives an empty string.
     */
    public String getCountryCode(String currency) {

        String strIdWithCurr = "";
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            strIdWithCurr = "A5001AED-DDA1-4296-8312-223D383F96F5"; //default toid
            switch (currency) {
                case "INR":
                    strIdWithCurr = "A5001AED-DDA1-4296-8312-223D383F96F5";
                    break;
                case "CNY":
                    strIdWithCurr = "2127be9f-b960-494c-8908-b64aa5c5876a";
                    break;
                case "EUR":
                    strIdWithCurr = "4c55e5b4-af58-4822-816c-66e89916954b";
                    break;
                case "AUD":
                    strIdWithCurr = "56C0C32B-D581-4713-869F-DA6C89C74591";
                    break;
                case "GBP":
                    strIdWithCurr = "AD470922-45B9-4250-9C24-A272E15A4A30";
                    break;
                case "HKD":
                    strIdWithCurr = "05A72C21-EAA8-414C-8C02-C5DA9B097925";
                    break;
                case "USD":
                    if (isOutUsd)
                        strIdWithCurr = "3aacc2de-5d8f-11e8-9c2d-fa7ae01bbebc";
                    else
                        strIdWithCurr = "AEC2262E-63ED-4F80-A491-C9EE4BFFB903";
                    break;
                case "THB":
                    strIdWithCurr = "8391437E-04EB-4347-9548-48C7346006DE";
                    break;
                case "IDR":
                    strIdWithCurr = "F2698D97-A8C9-11E7-9FEB-5CB9017DC195";
                    break;

                case "MYR":
                    strIdWithCurr = "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A";
                    break;
                case "KRW":
                    strIdWithCurr = "b43c8586-d724-4f6c-adc9-1876d89c03ea";
                    break;

                case "NZD":
                    strIdWithCurr = "FAF1B072-44B9-45AD-8686-EDC4A15FF404";
                    break;
                case "VND":
                    strIdWithCurr = "4eb282ec-829e-4d30-8dc8-8d9cf056e5f5";
                    break;

                case "CAD":
                    strIdWithCurr = "417B2B0A-3F52-4BF6-B134-A177EA6D7CC9";
                    break;

                case "LKR":
                    strIdWithCurr = "d541dca8-d193-43e7-91cd-695e084b21b8";
                    break;

                case "JPY":
                    strIdWithCurr = "4b763b6c-19c7-49a1-ab71-2286acc6d61b";
                    break;
                case "NPR":
                    strIdWithCurr = "fe433831-5796-45fd-8691-62af14b9a02c";
                    break;
                case "PHP":
                    if (isPhpcash)
                        strIdWithCurr = "8a654793-9b0d-11ea-8aff-588a5a3b3ba7";
                    else
                        strIdWithCurr = "81BB294D-A8BC-11E7-9FEB-5CB9017DC195";
                    break;
                case "BDT":
                    strIdWithCurr = "043A9F21-71C8-40E6-A95F-72DA2EC84885";
                    break;
                case "PKR":
                    strIdWithCurr = "155a5b5e-1c8e-4799-83b2-3e57502283bf";
                    break;
                case "SGD":
                    strIdWithCurr = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
                    break;
            }
        }else if(singXUtilities.getCustCountry().toString().equals("HKD")) {
                strIdWithCurr = "A5001AED-DDA1-4296-8312-223D383F96F5"; //default toid
                switch (currency) {
                    case "INR":
                        strIdWithCurr = "A5001AED-DDA1-4296-8312-223D383F96F5";
                        break;
                    case "CNY":
                        strIdWithCurr = "2127be9f-b960-494c-8908-b64aa5c5876a";
                        break;
                    case "EUR":
                        strIdWithCurr = "4c55e5b4-af58-4822-816c-66e89916954b";
                        break;
                    case "AUD":
                        strIdWithCurr = "56C0C32B-D581-4713-869F-DA6C89C74591";
                        break;
                    case "GBP":
                        strIdWithCurr = "AD470922-45B9-4250-9C24-A272E15A4A30";
                        break;
                    case "HKD":
                        strIdWithCurr = "05A72C21-EAA8-414C-8C02-C5DA9B097925";
                        break;
                    case "USD":
                        if (isOutUsd)
                            strIdWithCurr = "3aacc2de-5d8f-11e8-9c2d-fa7ae01bbebc";
                        else
                            strIdWithCurr = "AEC2262E-63ED-4F80-A491-C9EE4BFFB903";
                        break;
                    case "THB":
                        strIdWithCurr = "8391437E-04EB-4347-9548-48C7346006DE";
                        break;
                    case "IDR":
                        strIdWithCurr = "F2698D97-A8C9-11E7-9FEB-5CB9017DC195";
                        break;
                    case "MYR":
                        strIdWithCurr = "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A";
                        break;
                    case "KRW":
                        strIdWithCurr = "b43c8586-d724-4f6c-adc9-1876d89c03ea";
                        break;
                    case "NZD":
                        strIdWithCurr = "FAF1B072-44B9-45AD-8686-EDC4A15FF404";
                        break;
                    case "VND":
                        strIdWithCurr = "4eb282ec-829e-4d30-8dc8-8d9cf056e5f5";
                        break;
                    case "CAD":
                        strIdWithCurr = "417B2B0A-3F52-4BF6-B134-A177EA6D7CC9";
                        break;
                    case "LKR":
                        strIdWithCurr = "d541dca8-d193-43e7-91cd-695e084b21b8";
                        break;
                    case "JPY":
                        strIdWithCurr = "4b763b6c-19c7-49a1-ab71-2286acc6d61b";
                        break;
                    case "NPR":
                        strIdWithCurr = "fe433831-5796-45fd-8691-62af14b9a02c";
                        break;
                    case "PHP":
                        if (isPhpcash)
                            strIdWithCurr = "8a654793-9b0d-11ea-8aff-588a5a3b3ba7";
                        else
                            strIdWithCurr = "81BB294D-A8BC-11E7-9FEB-5CB9017DC195";
                        break;
                    case "BDT":
                        strIdWithCurr = "043A9F21-71C8-40E6-A95F-72DA2EC84885";
                        break;
                    case "PKR":
                        strIdWithCurr = "155a5b5e-1c8e-4799-83b2-3e57502283bf";
                        break;
                    case "SGD":
                        strIdWithCurr = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
                        break;
                }

        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            strIdWithCurr = "A5001AED-DDA1-4296-8312-223D383F96F5"; //default toid
            switch (currency) {
                case "INR":
                    strIdWithCurr = "10000096";
                    break;
                case "EUR":
                    strIdWithCurr = "10000049";
                    break;
                case "AUD":
                    strIdWithCurr = "10000011";
                    break;
                case "BDT":
                    strIdWithCurr = "043A9F21-71C8-40E6-A95F-72DA2EC84885";
                    break;
                case "GBP":
                    strIdWithCurr = "10000225";
                    break;
                case "USD":
                    if (isOutUsd)
                        strIdWithCurr = "10000269";
                    else
                        strIdWithCurr = "10000226";
                    break;
                case "THB":
                    strIdWithCurr = "10000277";
                    break;
                case "IDR":
                    strIdWithCurr = "10000272";
                    break;
                case "MYR":
                    strIdWithCurr = "10000122";
                    break;
                case "ZAR":
                    strIdWithCurr = "10000279";
                    break;
                case "KRW":
                    strIdWithCurr = "10000280";
                    break;
                case "PKR":
                    strIdWithCurr = "155a5b5e-1c8e-4799-83b2-3e57502283bf";
                    break;
                case "NZD":
                    strIdWithCurr = "10000270";
                    break;
                case "VND":
                    strIdWithCurr = "10000276";
                    break;
                case "CAD":
                    strIdWithCurr = "10000036";
                    break;
                case "LKR":
                    strIdWithCurr = "10000274";
                    break;
                case "CNY":
                    strIdWithCurr = "10000283";
                    break;
                case "JPY":
                    strIdWithCurr = "10000282";
                    break;
                case "HKD":
                    strIdWithCurr = "10000271";
                    break;
                case "SGD":
                    strIdWithCurr = "10000191";
                    break;
                case "NPR":
                    strIdWithCurr = "10000281";
                    break;
                case "PHP":
                    if (isausphpcash)
                        strIdWithCurr = "10000278";
                    else
                        strIdWithCurr = "10000273";
                    break;
            }
        }
        return strIdWithCurr;
    }

    /**
     * Gathers the current choices and amounts, saves them, maps the currencies to ids and starts
     * getExchangeRates with the given label. Any exception, such as one from a missing sender or
     * receiver before the lists load, is logged, and no quote is requested.
     */
    public void populateGetExchangeRates(String s) {
        Log.v("sayali","yesss");
        try {
            String senderCurrency = senderSelNation.getCurrencyCode();
            Log.v("senderrrcurrencyyyyy",senderCurrency);
            String receiverCurrency = receiverSelNation.getCurrencyCode();
            Log.v("ggfdsss", new Gson().toJson(receiverSelNation));
            Log.v("ffdeewww", new Gson().toJson(senderSelNation));
            Log.v("dsdaaaaa",receiverCurrency);
            //Set last selected currencies and amount in sharedpref
            saveLastSelectedSenderCurrency(senderCurrency);
            saveLastSelectedReceiverCurrency(receiverCurrency);
            String fromCountryId = getSenderCountryCode(senderCurrency);
            String toCountryId = getCountryCode(receiverCurrency); //to ID get
            Log.v("jjjjjjj",toCountryId);
            Log.v("frommmm",fromCountryId);
            // Writes the destination id into the activity's own preference file with a synchronous
            // commit. That file is separate from sharedPref.
            SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("tocountryid", toCountryId);
            editor.commit();


            String etSendAmt = convertToCorrectCurrencyFormat(etSend.getText().toString());
            String etReceiveAmt = convertToCorrectCurrencyFormat(etReceive.getText().toString());

            saveLastSelectedReceiverAmt(etReceive.getText().toString());
            String feeType = "0";
            // Disables the button until the quote returns. onPostExecute enables it again only
            // when validation and the profile status allow, so a failed fetch leaves it disabled.
            btnTransfer.setClickable(false);
            btnTransfer.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));

            getExchangeRates(senderCurrency, receiverCurrency, etSendAmt, etReceiveAmt, fromCountryId, toCountryId, feeType,s);

        }
        catch (Exception e)
        {
          Log.v("ccssaaa",String.valueOf(e.getStackTrace()[0].getLineNumber()));
            Log.v("nnbbvvvcaaa",e.getLocalizedMessage());

        }
    }

    /**
     * Requests a new quote every 300,000 ms, which is five minutes. The task reposts itself each
     * time it runs. onPause, the transfer paths and the USD dialog remove it, and onResume creates
     * a new one.
     */
    private void doAutoRefresh() {
        long delay = 5*60*1000;

        runnable = new Runnable() {
            @Override
            public void run() {
                populateGetExchangeRates("First");

                handler.postDelayed(this, delay);

            }
        };
        handler.postDelayed(runnable, delay);
    }

    /**
     * Checks the on-screen amounts against per-currency limits for the chosen receiver. When a
     * limit is broken it shows a message and returns false, and most branches also disable the
     * button. onPostExecute uses the result to decide on the button, while the radio handlers
     * ignore it. The limit messages are hidden at the start of each call.
     */
    private boolean amountValidation() {
NationDataModel receiverCurr = receiverSelNation;
String tReceiverCurr = receiverCurr.getCurrencyCode();
        String receiverAmt = convertToCorrectCurrencyFormat(etReceive.getText().toString());
        double receiverAmtVal = Double.parseDouble(receiverAmt);
        String sellamt = convertToCorrectCurrencyFormat(etSend.getText().toString());

            double sllamt = Double.parseDouble(sellamt);

        tvTranferLImit.setVisibility(View.GONE);
        tvPHPlimit.setVisibility(View.GONE);
        // MYR fails only above 1,500,000. For example 1,600,000 shows the limit text and returns
        // false without touching the button.
        if (tReceiverCurr.equals("MYR")) //for myr
        {
            if (receiverAmtVal > 1500000) // 15 lakh
            {
                tvTranferLImit.setText("The transaction limit for individual receivers is MYR 500,000 and for business receivers is MYR 1,500,000.");

                tvTranferLImit.setVisibility(VISIBLE);
                return false;
            }
        } else if (tReceiverCurr.equals("PHP")) //for php
        {
            // Starts a limit fetch. Its answer reaches limitdata, ausphplimit and segmentlimit
            // only later, so this call checks against the values from an earlier fetch.
            if ((singXUtilities.getCustCountry().toString().equals("SGD")) || (singXUtilities.getCustCountry().toString().equals("HKD"))) {
                checkPhpCashlimit(usercontactid);
            }

            if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                checkPhpCashlimitforaus(contactId,singXUtilities.getCustCountry().toString());
            }


            if (rdBankPHP.isChecked())

            {
                // The PHP bank limits. Above 500,000 fails, below 10 fails, and otherwise the
                // amount must be a multiple of 10. For example 250,005 fails that last step.
                if (receiverAmtVal > 500000) {

                    tvPHPlimit.setText("For transfers to Philippines (PHP) Bank Account, there is a maximum transfer limit of PHP 500,000 per transaction.");
                    tvPHPlimit.setVisibility(VISIBLE);
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                    return false;
                } else if (receiverAmtVal < 10) {

                    tvPHPlimit.setText("For transfers to Philippines (PHP), there is a minimum transfer limit of PHP 10 per transaction.");
                    tvPHPlimit.setVisibility(VISIBLE);
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                    return false;
                } else {
                    double number = receiverAmtVal;
                    if (number % 10 != 0) {

                        btnTransfer.setEnabled(false);
                        btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                        tvPHPMessageroundoff.setVisibility(View.GONE);
                        return false;
                    } else {
                        btnTransfer.setEnabled(true);
                        btnTransfer.setClickable(true);
                        tvPHPMessageroundoff.setVisibility(View.GONE);
                        btnTransfer.setBackgroundResource(R.drawable.button_bg);
                        return true;

                    }
                }

            } else if (rdcashphp.isChecked()) {
                if ((singXUtilities.getCustCountry().toString().equals("SGD")) || (singXUtilities.getCustCountry().toString().equals("HKD"))) {
                    // Cash pickup is blocked when the server-supplied limitdata exceeds 5000 or
                    // the receive amount exceeds PHP 50,000. Until the first limit fetch has
                    // answered, only the amount is checked.
                    if ((limitdata != null && (Double.parseDouble(limitdata) > 5000)) || receiverAmtVal > 50000) {

                        tvPHPlimit.setText("For transfers to Philippines (PHP) Cash, there is a maximum transfer limit of PHP 50,000 per transaction.");
                        tvPHPlimit.setVisibility(VISIBLE);
                        btnTransfer.setEnabled(false);
                        btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        return false;
                    } else if (receiverAmtVal < 10) {
                        tvPHPlimit.setText("For transfers to Philippines (PHP), there is a minimum transfer limit of PHP 10 per transaction.");
                        tvPHPlimit.setVisibility(VISIBLE);
                        btnTransfer.setEnabled(false);
                        btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                        return false;
                    } else {
                        double number = receiverAmtVal;
                        if (number % 10 != 0) {

                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                            tvPHPMessageroundoff.setVisibility(View.GONE);
                            return false;
                        } else {
                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);
                            tvPHPMessageroundoff.setVisibility(View.GONE);
                            return true;
                        }

                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {

                    // AUD cash pickup checks three limits in turn. First, phpCashPickUpLimit must
                    // not be above 5000. Second, the receive amount must not be above PHP 50,000.
                    // Third, the send amount must not be above segmentLimit. Only then are the
                    // minimum of 10 and the step of 10 checked. A limit that no fetch has
                    // answered yet is not checked.
                    if ((ausphplimit != null && (Double.parseDouble(ausphplimit) > 5000)) || receiverAmtVal > 50000 ) {

                        tvPHPlimit.setText("For transfers to Philippines (PHP) Cash, there is a maximum transfer limit of PHP 50,000 per transaction.");
                        tvPHPlimit.setVisibility(VISIBLE);
                        btnTransfer.setEnabled(false);
                        btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        return false;
                    }  else if (segmentlimit != null && sllamt > Double.parseDouble(segmentlimit)) {

                        tvPHPlimit.setText("For transfers to Philippines (PHP) Cash, there is a maximum transfer limit of PHP 50,000 per transaction.");
                        tvPHPlimit.setVisibility(VISIBLE);
                        btnTransfer.setEnabled(false);
                        btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                        return false;
                    }  else if (receiverAmtVal < 10) {
                        tvPHPlimit.setText("For transfers to Philippines (PHP), there is a minimum transfer limit of PHP 10 per transaction.");
                        tvPHPlimit.setVisibility(VISIBLE);
                        btnTransfer.setEnabled(false);
                        btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                        return false;
                    } else {
                        double number = receiverAmtVal;
                        if (number % 10 != 0) {

                            btnTransfer.setEnabled(false);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                            tvPHPMessageroundoff.setVisibility(View.GONE);
                            return false;
                        } else {
                            btnTransfer.setEnabled(true);
                            btnTransfer.setClickable(true);
                            btnTransfer.setBackgroundResource(R.drawable.button_bg);
                            tvPHPMessageroundoff.setVisibility(View.GONE);
                            return true;
                        }

                    }
                }
            }
        }
        else if (tReceiverCurr.equals("KRW")) //for krw
        {
            // KRW individuals may receive up to 5,900,000. For example 6,000,000 fails. The
            // business limits follow in the next branch.
            if (rdkrwindividual.isChecked()) {
                if (receiverAmtVal > 5900000) {
                    tvTranferLImit.setText("For transfers to South Korea (KRW), there is a maximum transfer limit of KRW 5,900,000 per transaction for individuals.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                    return false;
                } else {
                    btnTransfer.setEnabled(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    return true;
                }
            } else if (rdkrwbusiness.isChecked()) {
                // KRW businesses must stay between 10,000 and 100,000,000 inclusive. For example
                // 9,999 fails the minimum.
                if (receiverAmtVal > 100000000) {
                    tvTranferLImit.setText("The maximum amount you can send is KRW 100,000,000 per transaction as a Business User. However there is no limitation on number of transactions that can be done on a daily basis.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                    return false;
                } else if (receiverAmtVal < 10000) {
                    tvTranferLImit.setText("The minimum amount you can send is KRW 10,000 per transaction as a Business User. However there is no limitation on number of transactions that can be done on a daily basis.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                    return false;
                } else {
                    btnTransfer.setEnabled(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    return true;
                }

            }


        } else if (tReceiverCurr.equals("IDR")) //for idr
        {
            // The IDR note stays visible for every IDR amount, and amounts above 50,000,000 also
            // fail.
            if (receiverAmtVal > 50000000) // 5Cr
            {
                tvidrnote.setVisibility(VISIBLE);
                tvTranferLImit.setText("For transfers to Indonesia (IDR), there is a maximum transfer limit of IDR 50,000,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);
                return false;
            } else {

                tvidrnote.setVisibility(VISIBLE);

                btnTransfer.setEnabled(true);
                btnTransfer.setBackgroundResource(R.drawable.button_bg);
                return true;

            }
        } else if (tReceiverCurr.equals("JPY")) //for jpy
        {
            // JPY always shows the receiver-bank charges note. The amount must then be a whole
            // number, and the round-off link shown depends on the customer country.
            String string = "Please note for JPY transfers, there may be additional charges incurred depending on the receiver bank. ";
            tvTranferLImit.setText(string);
            tvTranferLImit.setVisibility(VISIBLE);


            if((singXUtilities.getCustCountry().toString().equals("SGD")) || (singXUtilities.getCustCountry().toString().equals("HKD")))

            {
                double number = receiverAmtVal;
                if (number % 1 != 0) {
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                    tvjpyMessageroundoff.setVisibility(VISIBLE);

                    return false;

                } else {
                    btnTransfer.setEnabled(true);
                    btnTransfer.setClickable(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    tvjpyMessageroundoff.setVisibility(View.GONE);
                    return true;

                }

            }else if(singXUtilities.getCustCountry().toString().equals("AUD"))
            {
                double number = receiverAmtVal;
                if (number % 1 != 0) {
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                    tvjpyMessageroundoffaus.setVisibility(VISIBLE);
                    return false;
                } else {

                    btnTransfer.setEnabled(true);
                    btnTransfer.setClickable(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    tvjpyMessageroundoffaus.setVisibility(View.GONE);
                    return true;

                }

            }

        } else if (tReceiverCurr.equals("CAD")) //for CAD
        {
            String string = "Please note for CAD transfers, there may be additional charges incurred depending on the receiver bank. ";
            tvTranferLImit.setText(string);
            tvTranferLImit.setVisibility(VISIBLE);
            // CAD fails above 100,000 but does not touch the button.
            if (receiverAmtVal > 100000)
            {
                tvTranferLImit.setText("For transfers to Canada (CAD), there is a maximum transfer limit of CAD 1000,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);
                return false;
            }
        } else if (tReceiverCurr.equals("BDT")) {
            // BDT limits depend on the delivery option. Bank allows 50 to 200,000 and wallet
            // allows 50 to 125,000. For example 130,000 passes for bank and fails for wallet.
            if (rdBank.isChecked()) {
                if (receiverAmtVal > 200000) {
                    tvTranferLImit.setText("For transfers to Bangladesh (BDT) Bank Account, there is a maximum transfer limit of BDT 200,000 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    return false;
                } else if (receiverAmtVal < 50) {
                    tvTranferLImit.setText("For transfers to Bangladesh (BDT) Bank Account, there is a minimum transfer limit of BDT 50 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    return false;
                } else {
                    btnTransfer.setEnabled(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    return true;
                }
            } else if (rdWallet.isChecked()) {
                if (receiverAmtVal > 125000) {
                    tvTranferLImit.setText("For transfers to Bangladesh (BDT) E-Wallet, there is a maximum transfer limit of BDT 125,000 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    return false;
                } else if (receiverAmtVal < 50) {
                    tvTranferLImit.setText("For transfers to Bangladesh (BDT) E-Wallet, there is a minimum transfer limit of BDT 50 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    return false;
                } else {
                    btnTransfer.setEnabled(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    return true;
                }
            }
        } else if (tReceiverCurr.equals("USD")) {
            // Only the within-USA option has a limit, and it fails above 100,000.
            if (rdUsa.isChecked()) {
                if (receiverAmtVal > 100000) {
                    tvTranferLImit.setText("For transfers to United States of America (USD), there is a maximum transfer limit of USD 1000,000 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    return false;
                }
            }
        } else if (tReceiverCurr.equals("VND")) //for VND
        {
               // VND must be at least 10,000 and at most 300,000,000, and a multiple of 500. For
               // example 10,250 fails the multiple check.
               if (receiverAmtVal < 10000) {
                    tvTranferLImit.setText("For transfers to Vietnam (VND), there is a minimum transfer limit of VND 10,000 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    return false;
                } else if (receiverAmtVal > 300000000) {
                    tvTranferLImit.setText("For transfers to Vietnam (VND), there is a maximum transfer limit of VND 300,000,000 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    return false;
            } else {

                double number = receiverAmtVal;
                if (number % 500 != 0) {

                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                    return false;
                } else {
                    btnTransfer.setEnabled(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    return true;
                }


            }
        }
//for THB
        else if (tReceiverCurr.equals("THB")) {
            // THB fails above 500,000 and enables the button otherwise.
            if (receiverAmtVal > 500000) {
                tvTranferLImit.setText("For transfers to Thailand (THB), there is a maximum transfer limit of THB 500,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);
                btnTransfer.setEnabled(false);
                btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                return false;
            } else {
                btnTransfer.setEnabled(true);
                btnTransfer.setBackgroundResource(R.drawable.button_bg);
                return true;
            }
        }
//for GBP
        else if (tReceiverCurr.equals("GBP")) {
            // GBP fails above 250,000.
            if (receiverAmtVal > 250000) {
                tvTranferLImit.setText("For transfers to United Kingdom (GBP), there is a maximum transfer limit of GBP 250,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);
                return false;
            }
        }
//for NZD
        else if (tReceiverCurr.equals("NZD")) {
            String string = "Please note for NZD transfers, there may be additional charges incurred depending on the receiver bank. ";
            tvTranferLImit.setText(string);
            tvTranferLImit.setVisibility(VISIBLE);
            // The NZD limit is checked on the send amount, not the receive amount. Above 1,000,000
            // fails, and the limit text is added after the charges note.
            double amt = Double.parseDouble(convertToCorrectCurrencyFormat(etSend.getText().toString()));

            if(amt > 1000000){

                String msg = string+"There is a maximum transfer limit of SGD 1,000,000 per transaction.";
                tvTranferLImit.setText(msg);
                tvTranferLImit.setVisibility(VISIBLE);

                return  false;
            }


        }
//for HKD

        else if (tReceiverCurr.equals("HKD")) {
                // For HKD receivers the send amount is checked, and above 1,000,000 fails.
                double amt = Double.parseDouble(convertToCorrectCurrencyFormat(etSend.getText().toString()));

                if(amt > 1000000){
                    tvTranferLImit.setText("There is a maximum transfer limit of SGD 1,000,000 per transaction.");
                    tvTranferLImit.setVisibility(VISIBLE);

                    return  false;
                }


        }

        //for CNY
        else if (tReceiverCurr.equals("CNY")) {
            // SGD customers sending CNY always see the indicative-rate note. A send amount above
            // 3,800 fails.
            if (singXUtilities.getCustCountry().toString().equals("SGD")) {

                String string = "Note - Exchange rate shown is indicative only, actual rate will be confirmed when receiver accepts payment via his/her wallet. Receiver has to be a Chinese national or resident only.";
                tvTranferLImit.setText(string);
                tvTranferLImit.setVisibility(VISIBLE);

                double amt = Double.parseDouble(convertToCorrectCurrencyFormat(etSend.getText().toString()));

                if (amt > 3800) {
                    String msg = string + "For transfers to China (CNY), there is a maximum transfer limit of SGD 3,800 per transaction and SGD 7,600 per day.";
                    tvTranferLImit.setText(msg);
                    tvTranferLImit.setVisibility(VISIBLE);

                    return false;
                }

            }else if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                double sendamt = Double.parseDouble(convertToCorrectCurrencyFormat(etSend.getText().toString()));
                // Until the CNY limit fetch has answered, nothing counts as sent today.
                double auscnylimitperday = auscnylimit == null ? 0 : Double.parseDouble(convertToCorrectCurrencyFormat(auscnylimit));

                // Fails when the send amount is above 3,700, or when the send amount plus the
                // day's usage is above 7,600. For example, sending 3,000 with 5,000 already used
                // passes the first test but gives 8,000, so it fails.
                if (sendamt > 3700||(sendamt+auscnylimitperday) > 7600){

                    tvTranferLImit.setText("For transfers to China (CNY), there is a maximum transfer limit of AUD 3,700 per transaction and AUD 8,000 per day.");
                    tvTranferLImit.setVisibility(VISIBLE);
                    btnTransfer.setEnabled(false);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);

                    return false;
                }else{
                    btnTransfer.setEnabled(true);
                    btnTransfer.setClickable(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                    tvTranferLImit.setVisibility(View.GONE);

                    return true;
                }

            }



        }
        else if (tReceiverCurr.equals("LKR")) {
            // LKR and PKR each fail above 1,000,000 in the receive currency. INR and EUR instead
            // check the send amount against 1,000,000.
            if (receiverAmtVal > 1000000)
            {
                tvTranferLImit.setText("For transfers to Sri Lanka (LKR), there is a maximum transfer limit of LKR 1,000,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);
                return false;
            }
        }
        //for PKR
        else if (tReceiverCurr.equals("PKR")) {
            if (receiverAmtVal > 1000000)
            {
                tvTranferLImit.setText("For transfers to Pakistan (PKR), there is a maximum transfer limit of PKR 1,000,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);
                return false;
            }
        }
        //**for INR**//
        else if (tReceiverCurr.equals("INR")) {
            double amt = Double.parseDouble(convertToCorrectCurrencyFormat(etSend.getText().toString()));

            if(amt > 1000000){
                tvTranferLImit.setText("There is a maximum transfer limit of SGD 1,000,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);

                return  false;
            }
        }
        //for EUR
        else if (tReceiverCurr.equals("EUR")) {
            double amt = Double.parseDouble(convertToCorrectCurrencyFormat(etSend.getText().toString()));

            if(amt > 1000000){
                tvTranferLImit.setText("There is a maximum transfer limit of SGD 1,000,000 per transaction.");
                tvTranferLImit.setVisibility(VISIBLE);

                return  false;
            }
        }
        // A currency with no branch, or a branch that ends without returning, counts as passing.
        return true;
    }

    /**
     * Fetches, for SGD and HKD, the PHP cash figure for this contact and the customer's country,
     * and stores its "data" field in limitdata. The answer arrives after the amountValidation call
     * that started it has finished.
     */
    private void checkPhpCashlimit(String contactId) {

        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        return ModelDashboard.getPhpCashlimit(strings[0], strings[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject limit) {
                    super.onPostExecute(limit);

                    if (progressDialog != null) {
                        progressDialog.dismiss();

                    }
                    Log.d("limittt", "" + limit);

                    if (!(limit.equals(""))) {
                        try {
                            // The cash check in amountValidation parses this text as a number, so
                            // it must be numeric. A missing field is caught and leaves the earlier
                            // value.
                            limitdata = limit.getString("data");
                            Log.v("slimit",limitdata);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute(contactId,singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the AUD PHP cash limits for the contact and country. phpCashPickUpLimit and
     * segmentLimit land in ausphplimit and segmentlimit. A reply missing either field throws
     * JSONException, so segmentlimit is not updated from that reply.
     */
    private void checkPhpCashlimitforaus(String contactId,String country) {

        Log.v("contactid",contactId);
        Log.v("ccccvvv",country);

        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        return ModelDashboard.getPhpCashlimitforaus(strings[0], strings[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject limit) {
                    super.onPostExecute(limit);
                    Log.v("deewwww", "" + limit);
                    if (progressDialog != null) {
                        progressDialog.dismiss();

                    }
                    // A reply that is not JSON gives null and leaves the limits as they were.
                    if (limit == null) {
                        return;
                    }

                    try {
                        ausphplimit = limit.getString("phpCashPickUpLimit");
                        segmentlimit = limit.getString("segmentLimit");
                        Log.v("segmentlimitt",segmentlimit);
                        Log.d("limitttaussss", limit.getString("phpCashPickUpLimit"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }.execute(contactId,country);
        } catch (Exception e) {
            e.printStackTrace();
        }



}

    /**
     * Loads the sender currencies for SGD or HKD. It sets the flags by position, fills the sender
     * spinner and restores the saved sender and amount. A failed load leaves the spinner empty,
     * and setting the spinner's selection starts the sender listener chain.
     */
    public void getSenderCurrencies() {
        try {
            new AsyncTask<String, Void, ArrayList<NationDataModel>>() {
                @Override
                protected ArrayList<NationDataModel> doInBackground(String... strings) {

                    ArrayList<NationDataModel> nationDataModel = null;
                    try {
                        nationDataModel = ModelExchangeRate.getSenderCurrencies(strings[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return nationDataModel;
                }

                @Override
                protected void onPostExecute(ArrayList<NationDataModel> nationDataModel) {
                    if (nationDataModel != null) {
                        try {
                            senderNations = nationDataModel;

                            Log.v("nnbvv", new Gson().toJson(nationDataModel));
                            if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                                // SGD expects the customer currency at position 0 and USD at
                                // position 1, while HKD sets only position 0. Fewer entries throw,
                                // and the exception is ignored, so the spinner is not filled.
                                nationDataModel.get(0).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Singapore_-_Circle-512.png");
                                nationDataModel.get(1).setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
                            } else if (singXUtilities.getCustCountry().toString().equals("HKD")){

                                nationDataModel.get(0).setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Hong_Kong-512.png");
                            }
                            SpSenderSGAdapter spSenderAdapter = new SpSenderSGAdapter(getContext(), nationDataModel);
                            spSend.setAdapter(spSenderAdapter);

                            String lastSenderCurr = getLastSelectedSenderCurrency();
                            int j = 0;
                            for (NationDataModel nationDataModel1 : senderNations) {
                                if (nationDataModel1.getCurrencyCode().equals(lastSenderCurr)) {
                                    spSend.setSelection(j);
                                    etSend.setText(getLastSelectedSenderAmount());
                                }
                                j++;
                            }

                        } catch (Exception e) {

                        }
                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the SGD receiver list, sets the flags by position, segregates it for a chosen sender,
     * then checks for a rebook. Any failure, including a short list, is swallowed, so the rebook
     * check does not run either.
     */
    public void getReceiverCurrencies() {
        try {
            new AsyncTask<String, Void, ArrayList<NationDataModel>>() {
                @Override
                protected ArrayList<NationDataModel> doInBackground(String... strings) {

                    ArrayList<NationDataModel> nationDataModel = null;
                    try {
                        nationDataModel = ModelExchangeRate.getReceiverCurrencies(strings[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return nationDataModel;
                }

                @Override
                protected void onPostExecute(ArrayList<NationDataModel> nationDataModel) {
                    Log.v("rceiverresponsee",new Gson().toJson(nationDataModel));

                    try {
                        if (nationDataModel != null) {
                            receiverNations = nationDataModel;
                            Log.v("ddssaaa",nationDataModel.get(5).getCurrencyCode());
                            // Positions 0 to 20 are addressed directly, so the list needs at least
                            // 21 entries in the server's order. Position 17 gets no flag and is
                            // removed after the others are set, which moves the last three entries
                            // down by one.
                            nationDataModel.get(0).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png");
                            nationDataModel.get(1).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Bangladesh_-_Circle-512.png");
                            nationDataModel.get(2).setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Canada-512.png");
                            nationDataModel.get(3).setCountryFlag("https://cdn.countryflags.com/thumbs/china/flag-round-250.png");
                            nationDataModel.get(4).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Europe_-_Circle-512.png");
                            nationDataModel.get(5).setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_Kingdom_-_Circle-512.png");
                            nationDataModel.get(6).setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Hong_Kong-512.png");
                            nationDataModel.get(7).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Indonesia_-_Circle-512.png");
                            nationDataModel.get(8).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_India_-_Circle-512.png");
                            nationDataModel.get(9).setCountryFlag("https://cdn4.iconfinder.com/data/icons/country-flag-1/744/Japan-512.png");
                            nationDataModel.get(10).setCountryFlag("https://cdn1.iconfinder.com/data/icons/iconsimple-flagtypes/512/south_korea-512.png");
                            nationDataModel.get(11).setCountryFlag("https://cdn2.iconfinder.com/data/icons/world-flag-icons/256/Flag_of_Sri_Lanka.png");
                            nationDataModel.get(12).setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-country-flag/512/Malaysia-512.png");
                            nationDataModel.get(13).setCountryFlag("https://cdn.countryflags.com/thumbs/nepal/flag-400.png");
                            nationDataModel.get(14).setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/new_zealand_national_country_kiwi_flag-512.png");
                            nationDataModel.get(15).setCountryFlag("https://cdn.countryflags.com/thumbs/philippines/flag-round-250.png");
                            nationDataModel.get(16).setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/pakistan_pakistani_national_country_flag-512.png");
                            nationDataModel.get(18).setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-circle-flag/182/circle_flag_thailand-512.png");
                            nationDataModel.get(19).setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
                            nationDataModel.get(20).setCountryFlag("https://cdn1.iconfinder.com/data/icons/asian-flags-1/512/vietnam_vietnamese_national_country_flag-512.png");
                            nationDataModel.remove(17);
                        }
                        // Before a sender is selected, the sender listener segregates the
                        // receivers once it fires, so only the rebook check runs here.
                        if (senderSelNation != null) {
                            Log.v("mmnnbbb", senderSelNation.getCurrencyCode());
                            segregateReceiverCurrencies(senderSelNation.getCurrencyCode());
                        }
                        checkForReBookTxn();
                    } catch (Exception e) {

                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Maps a currency code to a flag image address. Codes without a case give an empty string.
     */
    public String getCountryFlagUrl(String currencyCode)
    {
        String result = "";

        switch (currencyCode) {
            case "INR":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/in-01.png";
                break;
            case "CNY":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/cn-01.png";
                break;
            case "EUR":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/de-01.png";
                break;
            case "HKD":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/hk-01.png";
                break;
            case "AUD":
                result = "https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png";
                break;
            case "GBP":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/gp-01.png";
                break;
            case "USD":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/us-01.png";
                break;
            case "THB":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/th-01.png";
                break;
            case "IDR":
                result = "https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Indonesia_-_Circle-512.png";
                break;
            case "MYR":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/my-01.png";
                break;
            case "KRW":
                result = "https://cdn1.iconfinder.com/data/icons/iconsimple-flagtypes/512/south_korea-512.png";
                break;
            case "NZD":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/nz-01.png";
                break;
            case "VND":
                result = "https://cdn1.iconfinder.com/data/icons/asian-flags-1/512/vietnam_vietnamese_national_country_flag-512.png";
                break;
            case "CAD":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/ca-01.png";
                break;
            case "LKR":
                result = "https://cdn2.iconfinder.com/data/icons/world-flag-icons/256/Flag_of_Sri_Lanka.png";
                break;
            case "JPY":
                result = "https://cdn4.iconfinder.com/data/icons/country-flag-1/744/Japan-512.png";
                break;
            case "NPR":
                result = "https://cdn.countryflags.com/thumbs/nepal/flag-400.png";
                break;
            case "PHP":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/ph-01.png";
                break;
            case "BDT":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/bd-01.png";
                break;
            case "PKR":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/pk-01.png";
                break;
            case "SGD":
                result = "https://cdn1.iconfinder.com/data/icons/rounded-flat-country-flag-collection-1/2000/sg-01.png";
                break;


        }
        return result;
    }

    /**
     * Builds the receiver spinner for a sender currency from receiverNations, restores the saved
     * receiver and send amount, and shows a placeholder rate label. Each setSelection fires the
     * receiver listener, which requests a quote. A sender with no case, AUD included, leaves the
     * spinner unchanged.
     */
    public void segregateReceiverCurrencies(String senderCurrency) {
        Log.v("vvcsss",senderCurrency);
        switch (senderCurrency) {
            case "SGD":
                Log.v("in case sgd","true");
                ArrayList<NationDataModel> sgdReceiverNations = new ArrayList<>();
                if (receiverNations != null) {
                    for (NationDataModel temp : receiverNations) {
                        // SGD is removed from the SGD sender's receivers, so a customer cannot
                        // send SGD to SGD.
                        if (!temp.getCurrencyCode().equals("SGD")) {
                            sgdReceiverNations.add(temp);
                        }
                    }

                    Log.v("mhhhhhh", new Gson().toJson(sgdReceiverNations));
                    Log.v("llkkkkk", new Gson().toJson(sgdReceiverNations));

                    SpSenderSGAdapter spReceiverAdapter = new SpSenderSGAdapter(getContext(), sgdReceiverNations);
                    spReceive.setAdapter(spReceiverAdapter);

                    String lastReceiverCurr = getLastSelectedReceiverCurrency();
                    int j = 0;
                    // When the saved receiver is SGD, which this list no longer holds, INR is
                    // selected instead.
                    if(lastReceiverCurr.equals("SGD")){
                        for (NationDataModel tempRer : sgdReceiverNations) {

                            if (tempRer.getCurrencyCode().equals("INR")) {
                                spReceive.setSelection(j);
                                etSend.setText(getLastSelectedSenderAmount());
                            }
                            j++;
                        }
                    }else {

                        for (NationDataModel tempRer : sgdReceiverNations) {
                            if (tempRer.getCurrencyCode().equals(lastReceiverCurr)) {
                                spReceive.setSelection(j);
                                etSend.setText(getLastSelectedSenderAmount());
                            }
                            j++;
                        }
                    }
                }
                tvExchangeRate.setText("1 SGD");
                break;
                case "HKD":
                    Log.v("in case hkd","true");
                    ArrayList<NationDataModel> hkdReceiverNations = new ArrayList<>();
                    if (receiverNations != null) {
                        for (NationDataModel temp : receiverNations) {
                            // HKD senders see every loaded receiver, HKD included.
                            hkdReceiverNations.add(temp);

                        }

                        Log.v("mhhhhhh", new Gson().toJson(hkdReceiverNations));
                        Log.v("llkkkkk", new Gson().toJson(hkdReceiverNations));

                        SpSenderSGAdapter spReceiverAdapter = new SpSenderSGAdapter(getContext(), hkdReceiverNations);
                        spReceive.setAdapter(spReceiverAdapter);

                        String lastReceiverCurr = getLastSelectedReceiverCurrency();
                        int j = 0;
                        // This mirrors the SGD rule: a saved HKD receiver is replaced by INR.
                        if(lastReceiverCurr.equals("HKD")){

                            for (NationDataModel tempRer : hkdReceiverNations) {

                                if (tempRer.getCurrencyCode().equals("INR")) {
                                    spReceive.setSelection(j);
                                    etSend.setText(getLastSelectedSenderAmount());
                                }
                                j++;

                            }

                        }else {

                            for (NationDataModel tempRer : hkdReceiverNations) {

                                if (tempRer.getCurrencyCode().equals(lastReceiverCurr)) {
                                    spReceive.setSelection(j);
                                    etSend.setText(getLastSelectedSenderAmount());

                                }
                                j++;
                            }
                        }
                    }
                    tvExchangeRate.setText("1 HKD");
                    break;
            case "USD":
                ArrayList<NationDataModel> usdReceiverNations = new ArrayList<>();
                if (receiverNations != null) {
                    for (NationDataModel temp : receiverNations) {
                        usdReceiverNations.add(temp);
                    }
                    // The copy is a new list but holds the same NationDataModel objects. SGD,
                    // which getReceiverCurrencies removed from entry 17, is put back there from
                    // the sender list, which holds the same country. This needs at least 17
                    // receivers loaded.
                    for (NationDataModel sender : senderNations) {
                        if (sender.getCurrencyCode().equals("SGD")) {
                            usdReceiverNations.add(17, sender);
                        }
                    }
                    // The entry at position 17 receives the SGD flag. When no sender is SGD, that
                    // is whichever receiver sits at position 17.
                    usdReceiverNations.get(17).setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Singapore_-_Circle-512.png");
                    Log.v("usdreceiverrr",new Gson().toJson(usdReceiverNations));
                    SpSenderSGAdapter spReceiverAdapter = new SpSenderSGAdapter(getContext(), usdReceiverNations);
                    spReceive.setAdapter(spReceiverAdapter);

                    String lastReceiverCurr = getLastSelectedReceiverCurrency();
                    int j = 0;
                    // The saved receiver is selected if present. With no match, the spinner keeps
                    // its first entry.
                    for (NationDataModel tempRer : usdReceiverNations) {

                        if (tempRer.getCurrencyCode().equals(lastReceiverCurr)) {
                            spReceive.setSelection(j);
                            etSend.setText(getLastSelectedSenderAmount());
                        }
                        j++;

                    }
                }
                tvExchangeRate.setText("1 USD");
                break;
        }

    }

    /**
     * Runs the quote fetch in the background and applies the result on the UI thread. The task
     * arguments are, in order: sender, receiver, send amount, receive amount, from id, to id, fee
     * type, label, isSwift as text and customer country. Each ModelExchangeRate call reads them by
     * those positions.
     */
    public void getExchangeRates(final String senderCurrency, final String receiverCurrency, String sendAmount, String receiveAmount, final String fromCountryId, final String toCountryId, final String feeType, final String label) {
        Log.v("labellll",label);

        try {
            new AsyncTask<String, Void, ModelExchangeRate>() {
                private NationDataModel nationDataModel;

                @Override
                protected ModelExchangeRate doInBackground(String... strings) {

                    ModelExchangeRate modelExchangeRate = null;

                    String customerId = null;
                    boolean hascustomerId = false;
                    // customerId comes from the cookie of that name. Its presence decides which
                    // call SGD and HKD customers use.
                    CookieStore cookieStore = cookieManager.getCookieStore();
                    List<HttpCookie> cookies = cookieStore.getCookies();
                    for (HttpCookie cookie : cookies) {
                        if (cookie.getName().equals("customerId")) {
                            customerId = cookie.getValue();
                            hascustomerId = true;
                        }
                        Log.v("bnbnbnbnbn", String.valueOf(cookie.getName().equals("customerId")));
                    }


                    System.out.println("ausphpcashhhh" + isausphpcash);

                    // AUD PHP cash quotes use the cash-rate call. This test does not check the
                    // country, but isausphpcash is set to true only for AUD customers.
                    if(isausphpcash && receiverSelNation.getCurrencyCode().equals("PHP")) {
                        Log.v("vvbbsssss","in aus php cash");
                        try {
                            modelExchangeRate = ModelExchangeRate.getPhpCashratespostlogin(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], customerId, Boolean.parseBoolean(strings[8]),strings[9]);
                        } catch (SessionException e) {
                            try {
                                    e.printStackTrace();
                                    getActivity().finish();
                                    CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                                    cookieManager.getCookieStore().removeAll();
                                    Intent myIntent = new Intent(context, MainActivity.class);
                                    startActivity(myIntent);

                                }
                                catch (NullPointerException e1){

                                }
                        } catch (Exception r) {
                            r.printStackTrace();
                        }

                    }


                    // This covers every other AUD case: cash not chosen, or cash chosen with a
                    // receiver other than PHP. Together with the test above, exactly one of the
                    // two AUD calls runs.
                    if ((singXUtilities.getCustCountry().toString().equals("AUD")) && (!isausphpcash) || ((singXUtilities.getCustCountry().toString().equals("AUD")) && (isausphpcash) && (!receiverSelNation.getCurrencyCode().equals("PHP")))) {
                        Log.v("in aud", "audddd");
                        try {
                            modelExchangeRate = ModelExchangeRate.getExchangeRateDataPostLogin(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], customerId, Boolean.parseBoolean(strings[8]),strings[9]);
                        } catch (SessionException e) {
                            try {
                                    e.printStackTrace();
                                    getActivity().finish();
                                    CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                                    cookieManager.getCookieStore().removeAll();
                                    Intent myIntent = new Intent(context, MainActivity.class);
                                    startActivity(myIntent);

                                }
                                catch (NullPointerException e1){

                                }
                        } catch (Exception r) {
                            r.printStackTrace();
                        }

                    }


                // SGD and HKD customers use the post-login call when a customerId cookie exists.
                // Otherwise they use getExchangeRateData, which takes the customer country in
                // place of the customer id and the isSwift flag.
                if ((singXUtilities.getCustCountry().toString().equals("SGD")) || (singXUtilities.getCustCountry().toString().equals("HKD"))) {

                    if (hascustomerId) {
                            Log.i("second method", "second method");
                            try {
                                modelExchangeRate = ModelExchangeRate.getExchangeRateDataPostLogin(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], customerId, Boolean.parseBoolean(strings[8]),strings[9]);
                            } catch (SessionException e) {
                                try {
                                    e.printStackTrace();
                                    getActivity().finish();
                                    CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                                    cookieManager.getCookieStore().removeAll();
                                    Intent myIntent = new Intent(context, MainActivity.class);
                                    startActivity(myIntent);

                                }
                                catch (NullPointerException e1){

                                }
                        } catch (Exception r) {
                            r.printStackTrace();
                        }

                    } else {
                        Log.i("first method", "normal method");
                        try {
                            modelExchangeRate = ModelExchangeRate.getExchangeRateData(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], singXUtilities.getCustCountry().toString());
                        } catch (Exception r) {
                            r.printStackTrace();
                        }
                    }
                }
                    // Adds the request's currencies, ids and fee type to the quote, because
                    // onPostExecute, the swap button and calculateFees read them back from the
                    // quote.
                    if (modelExchangeRate != null) {
                        modelExchangeRate.put("feeType", feeType);
                        modelExchangeRate.put("fromCountryId", fromCountryId);
                        modelExchangeRate.put("fromId", senderCurrency);
                        modelExchangeRate.put("toId", receiverCurrency);
                        modelExchangeRate.put("toCountryId", toCountryId);
                    }

                    ModelExchangeRate.setModelExchangeRate(modelExchangeRate);
                    return modelExchangeRate;
                }



                // Shows the quote. It writes the amounts and the rate, computes the total, hands
                // the quote to the host, keeps it, and runs amountValidation plus the
                // profile-status rule to set the button. A null quote throws NullPointerException
                // at the first read, which is ignored, so the old values stay and the button stays
                // disabled.
                @Override
                protected void onPostExecute(ModelExchangeRate modelExchangeRate) {
                    super.onPostExecute(modelExchangeRate);
                    Log.v("mmmmmm", new Gson().toJson(modelExchangeRate));

                    try {
                        String fromCurr = modelExchangeRate.get("fromId");
                        String toCurr = modelExchangeRate.get("toId");

                        StringBuilder sb = new StringBuilder(" ");
                        if (toCurr.equals("USD") || toCurr.equals("AUD") || toCurr.equals("CAD") || toCurr.equals("EUR") || toCurr.equals("GBP"))
                            sb.append(fromCurr);
                        else
                            sb.append(toCurr);

                        String amount = modelExchangeRate.get("amount");
                        double sendVal = Double.parseDouble(amount);
                        saveLastSelectedSenderAmount(amount);
                        double receiveVal = Double.parseDouble(modelExchangeRate.get("receiveamount"));

                        // Formats with grouping and two decimals. For example 1234.5 becomes
                        // "1,234.50", and 0.5 becomes "0.50".
                        DecimalFormat formatter = new DecimalFormat("#,###,##0.00");
                        String sendAmt = formatter.format(sendVal);
                        String receiveAmt = formatter.format(receiveVal);

                        // A roundoff quote writes both fields, even a focused one. Any other quote
                        // skips the focused field, so the user's typing is not replaced.
                        if (label.equals("roundoff")){

                            etReceive.setText(receiveAmt);
                            etSend.setText(sendAmt);
                        }else {
                            if (!isAtTvSend) {
                                etSend.setText(sendAmt);

                            }
                            if (!isAtTvReceive) {
                                etReceive.setText(receiveAmt);
                            }
                        }
                        // Uses the same display rule as the swap button, so a refresh keeps the
                        // direction the user chose.
                        if (!swapped) {
                            tvExchange.setText("1 " + senderSelNation.getCurrencyCode());
                            tvExchangeRate.setText((String) modelExchangeRate.get("exchangeRate") + " " + receiverSelNation.getCurrencyCode());
                        } else {
                            tvExchange.setText("1 " + (String) modelExchangeRate.get("toId"));
                            tvExchangeRate.setText(String.format("%.4f", 1 / (Double.parseDouble((String) modelExchangeRate.get("exchangeRate")))) + " " + senderSelNation.getCurrencyCode());
                        }

                        String fees = modelExchangeRate.get("singxFee");
                        tvCost.setText(fees + " " + fromCurr);


                        double send = Double.parseDouble(modelExchangeRate.get("amount"));
                        double cost = Double.parseDouble(modelExchangeRate.get("singxFee"));
                        // The total is the send amount plus the quoted fee. For example 1000 and
                        // 5.5 give "1005.50", which is stored as totalPayable.
                        double total = (send + cost);
                        String totalCost = String.format("%.2f", total);

                        // Only SGD and HKD show savings, and a negative saving is shown as 0. The
                        // saving must parse as an int; any other text throws, which lands in the
                        // general catch below.
                        if ((singXUtilities.getCustCountry().toString().equals("SGD")) || (singXUtilities.getCustCountry().toString().equals("HKD"))) {
                            tvSavings.setText(((String) modelExchangeRate.get("totalsaving")) + " " + fromCurr);
                            int savings = Integer.parseInt(modelExchangeRate.get("totalsaving"));
                            if(savings < 0){

                                tvSavings.setText("0" +" "+fromCurr);

                            }
                        }

                        modelExchangeRate.put("totalPayable", totalCost);
                        tvTotal.setText(fromCurr + " " + formatter.format(total));
                        // The host receives this same object, which setExchangeRate may still
                        // change for AUD through calculateFees.
                        mListener.onExchangeRateFragmentInteraction(modelExchangeRate);
                        Log.i("sendamountz", modelExchangeRate.get("amount"));
                        // Keeps the quoted fee apart from singxFee, because calculateFees
                        // overwrites singxFee. Mode fees are then always added to the quoted base.
                        // For example, a base of 5.00 gives 6.00 for POLi and 5.00 again for Bank
                        // Transfer.
                        modelExchangeRate.put("oldSingxFee", modelExchangeRate.get("singxFee"));
                        setExchangeRate(modelExchangeRate);
                        Log.v("bbbvvv",singXUtilities.getCustCountry().toString());

                       // The button is enabled only when the amounts pass and the profile status
                       // allows it: SGD 10, HKD 11, or AUD 10000009 to 10000012. A failed check
                       // leaves the button as amountValidation set it.
                       boolean modelphpcash = amountValidation();
                        System.out.println("nbnbnbnbggggg" + modelphpcash);
                        if(modelphpcash){
                            if (singXUtilities.getCustCountry().toString().equals("SGD")) {

                                if (profileStatus == 10) {
                                    btnTransfer.setEnabled(true);
                                    btnTransfer.setClickable(true);
                                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                                } else {
                                    btnTransfer.setClickable(false);
                                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                                }
                            } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {


                                if (profileStatus == 11) {
                                    btnTransfer.setEnabled(true);
                                    btnTransfer.setClickable(true);
                                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                                } else {
                                    btnTransfer.setClickable(false);
                                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                                }
                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {

                                if (Integer.parseInt(profilestatusaus) >= 10000009 && (Integer.parseInt(profilestatusaus) < 10000013) ) {
                                    btnTransfer.setClickable(true);
                                    btnTransfer.setBackgroundResource(R.drawable.button_bg);
                                    btnTransfer.setClickable(true);
                                    btnTransfer.setBackgroundResource(R.drawable.button_bg);                                } else {
                                    btnTransfer.setClickable(false);
                                    btnTransfer.setBackgroundResource(R.drawable.button_bg_disabled);
                                }
                            }}
                        }
                         catch (NullPointerException e)
                    {
                    }
                        catch (Exception e) {
                        // Any other failure, such as an amount that does not parse, is reported as
                        // a connection problem.
                        e.printStackTrace();
                        toast = Toast.makeText(context, "Failed to connect to server. Please check if you are connected to the internet.", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // Stops the pull-to-refresh spinner after every fetch, whether it succeeded or
                    // failed, but only once onRefresh has supplied the layout.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }

                }
            }.execute(senderCurrency, receiverCurrency, sendAmount, receiveAmount, fromCountryId, toCountryId, feeType, label, Boolean.toString(isSwift),singXUtilities.getCustCountry().toString());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Keeps the quote for the swap button, addPoliTransferMode and calculateFees. AUD customers
     * then get the mode fee applied at once.
     */
    private void setExchangeRate(ModelExchangeRate modelExchangeRate) {
        this.modelExchangeRate = modelExchangeRate;
        if(singXUtilities.getCustCountry().toString().equals("AUD")) {
            calculateFees(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the auto-refresh and any other callback on the handler, so no quote fetch runs
        // while the screen is paused.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The callbacks the host must implement: the transfer start with a step number and the
     * transaction JSON, and each new quote.
     */
    public interface OnFragmentInteractionListener {
        public void onStartTransfer(int i,JSONObject mTransactionData);

        public void onExchangeRateFragmentInteraction(ModelExchangeRate ModelExchangeRate);

    }

    /**
     * Asks a USD sender to choose cheque or bank delivery before the transfer starts. Touching
     * outside does not close the dialog, so only Proceed or Back does.
     */
    private void showUSDTransferPopup() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.custom_usd_transfer_popup);
        LinearLayout linearLayout = dialog.findViewById(R.id.mainLinearLayout);
        TableLayout tableLayoutCheque = dialog.findViewById(R.id.chequeLayout);
        TableLayout tableLayoutBank = dialog.findViewById(R.id.bankLayout);
        RadioButton rdCheque = dialog.findViewById(R.id.rdCheque);
        RadioButton rdBank = dialog.findViewById(R.id.rdBank);
        Button proceedBtn = dialog.findViewById(R.id.proceedBtn);
        Button backBtn = dialog.findViewById(R.id.backBtn);

        rdCheque.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdCheque.setChecked(true);
                rdBank.setChecked(false);
                tableLayoutCheque.setVisibility(VISIBLE);
                tableLayoutBank.setVisibility(View.GONE);
            }
        });

        rdBank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rdBank.setChecked(true);
                rdCheque.setChecked(false);
                tableLayoutBank.setVisibility(VISIBLE);
                tableLayoutCheque.setVisibility(View.GONE);

            }
        });

        proceedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bank saves false and anything else saves true, so the cheque option is the
                // default outcome if neither radio was touched.
                if (rdBank.isChecked()) {
                    saveUSDTransactionSelectedOption(false);
                } else {
                    saveUSDTransactionSelectedOption(true);
                }
                // As on the main transfer path, the auto-refresh is stopped before the host starts
                // step 1.
                handler.removeCallbacksAndMessages(null);
                mListener.onStartTransfer(1,transactionData);
                dialog.dismiss();
            }
        });

        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends the USD delivery choice to ActivityTransaction as an extra, after telling the host
     * that step 1 has started and stopping the auto-refresh.
     */
    public void sendDataToTransaction(boolean rdCheque) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("usdTxnSelOpt", rdCheque);
        Context context = getContext().getApplicationContext();
        Intent mIntent = new Intent(context, ActivityTransaction.class);
        mIntent.putExtras(mBundle);
        handler.removeCallbacksAndMessages(null);
        mListener.onStartTransfer(1,transactionData);
        startActivity(mIntent);
    }
    /**
     * Shows a help text in a focusable popup 500 pixels wide, placed 3 pixels below the anchor.
     * Its close icon dismisses it. Any failure, such as the fragment being detached, is only
     * printed.
     */
    private void initiatePopup(View anchor,String message){
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);
             popupWindow = new PopupWindow(popupView, 500, ViewGroup.LayoutParams.WRAP_CONTENT,true);

            popupWindow.showAsDropDown(anchor, 0, 3);
            JustifyTextView textview = popupView.findViewById(R.id.popuptext);
            textview.setText(message);
            ImageView ivClose = popupView.findViewById(R.id.ivClosePopup);

            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The send amount from the last quote, saved in the quote's own format. The restore code
     * writes it back into the send field.
     */
    private void saveLastSelectedSenderAmount(String startTxtAmt) {
        sharedPrefEditor.putString("lastSelectedSenderAmount", startTxtAmt).apply();
    }

    /**
     * The last saved send amount, or "1000" when none has been saved.
     */
    private String getLastSelectedSenderAmount() {
        return sharedPref.getString("lastSelectedSenderAmount", "1000");
    }

    /**
     * Keeps the refresh layout so the quote's onPostExecute can stop its spinner, then requests a
     * quote driven by the send amount.
     */
    public void onRefresh(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        populateGetExchangeRates("First");
    }

    /**
     * Required by the notification adapter's listener interface; this screen does nothing when the
     * count changes.
     */
    @Override
    public void onCountUpdate() {

    }
}
