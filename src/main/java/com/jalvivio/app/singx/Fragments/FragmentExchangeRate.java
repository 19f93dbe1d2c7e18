/*
 * Shows a currency-transfer quote screen: the user picks a customer country, a sender currency and
 * a receiver currency, enters an amount on either side, and the fragment fetches a quote in the
 * background and shows the rate, fee and total. Spinner listeners and amount-field watchers all
 * funnel into populateGetExchangeRates, which maps the chosen currencies to ids and hands them to
 * getExchangeRates. Its result fills the views and is passed to the host through
 * OnFragmentInteractionListener. The last currencies and amount are kept in SharedPreferences to
 * seed the next start. Focus flags decide which amount field drives a quote and which one a result
 * may overwrite, a Handler loop re-quotes periodically until onPause, and for some customer
 * countries the device advertising id is read and posted with device details.
 */
package com.jalvivio.app.singx.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Adapters.SpSenderSGAdapter;
import com.jalvivio.app.singx.COUNTRIES;
import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public  class FragmentExchangeRate extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Optional preset quote taken from the arguments. When it is present, onViewCreated selects
     * the receiver whose code equals its "toId" and puts its "amount" into the send field; when it
     * is null, the stored receiver and a 1000 send amount are used instead.
     */
    private HashMap<String, String> exchangeRateInit = null;
    private String mParam2, mParam3;
    ImageView ivSwap;
    /**
     * senderSelNation stays null until the sender spinner reports a selection, and
     * populateGetExchangeRates substitutes "SGD" while it is null. receiverSelNation is set by the
     * receiver spinner and read by amountValidation to pick the per-currency limit.
     */
    private NationDataModel senderSelNation, receiverSelNation;
    Spinner spSend, spReceive;
    CookieManager cookieManager;
    SingXUtilities singXUtilities;
    Toast toast;
    TextView tvExchange, tvExchangeRate, tvCost, tvTotal, tvUSMessage;
    EditText etSend, etReceive;
    RadioButton rdUsa, rdOutUsa;
    private OnFragmentInteractionListener mListener;
    private Handler handler;
    SwipeRefreshLayout refreshLayout;
    /**
     * Each list backs the adapter of its spinner entry for entry, so the listeners can index it by
     * spinner position. A list must therefore always be replaced together with a new adapter,
     * never on its own.
     */
    private ArrayList<NationDataModel> dataModels, dataModelsreceiver;
    /**
     * Last quote delivered to the screen, set at the end of a successful onPostExecute through
     * setExchangeRate. The swap button reads it, so it is null until the first quote arrives.
     */
    private ModelExchangeRate modelExchangeRate;
    private Context context;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedPrefEditor;
    /**
     * At most one of these two flags is true, and only the focus listeners change them. They gate
     * the TextWatchers so that only typing in the focused field requests a quote, and they stop
     * onPostExecute from overwriting the field the user is editing.
     */
    boolean isAtTvSend = false;
    boolean isAtTvReceive = false;
    int count = 0;
    PopupWindow popupWindow;
    /**
     * Chooses between the direct rate view (1 sender unit) and the inverse view (1 receiver unit).
     * Both the swap button and every quote result read it, so the chosen direction survives
     * refreshes.
     */
    boolean swapped = false;
    ImageView exchangehint, yousavehint;

    LinearLayout usdLayout;

    /**
     * In-memory copies of the stored sender and receiver codes, updated by the save methods.
     * lastSelectedSender must be non-null before setReceiverAdapter or
     * getLastSelectedReceiverCurrency runs, because both call methods on it without a null check.
     */
    String lastSelectedSender, lastSelectedReceiver;
    ArrayAdapter<CharSequence> adapter;
    Spinner spCountryDropdown;
    String fromCountryId = null;
    String toCountryId = null;
    ModelExchangeRate model;
    private Build build;
    private String staus;
/**
 * Packs the preset map (a HashMap, so it is Serializable) and the two strings into the arguments
 * Bundle so they survive fragment recreation. onCreate reads them back under the same three keys.
 */
public static FragmentExchangeRate newInstance(HashMap<String, String> modelExchangeRate, String param2,
                                               String param3) {
    FragmentExchangeRate fragment = new FragmentExchangeRate();
    Bundle args = new Bundle();
    args.putSerializable(ARG_PARAM1, modelExchangeRate);
    args.putString(ARG_PARAM2, param2);
    args.putString(ARG_PARAM3, param3);
    fragment.setArguments(args);
    return fragment;
}

    public FragmentExchangeRate() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            exchangeRateInit = (HashMap<String, String>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
        // The application context, not the activity, backs the preferences and SingXUtilities.
        // getContext() is non-null here because onCreate runs after onAttach.
        context = getContext().getApplicationContext();
        // This is the cookie store that getExchangeRates scans for a "customerId" cookie. If no
        // default handler is installed the field is null; the scan then throws inside its own try,
        // and the public quote path is taken.
        cookieManager = (CookieManager) CookieHandler.getDefault();
        // The file named by this string resource holds the keys lastSelectedSenderCurrency,
        // lastSelectedReceiverCurrency and lastSelectedSenderAmount used by the save and get
        // helpers below.
        sharedPref = context.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // One editor is kept for the whole fragment, and every save helper calls apply on it, so
        // writes are queued asynchronously rather than committed before the helper returns.
        this.sharedPrefEditor = sharedPref.edit();
        // getCustCountry on this object supplies the customer country that drives the sender list,
        // the id mapping in getCountryCode and the advertising-id decision.
        this.singXUtilities = SingXUtilities.SingXUtilities(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Handler() binds to the calling thread's Looper, which is the main thread here, so the
        // refresh runnable runs on the UI thread. It must exist before doAutoRefresh posts to it,
        // and onPause clears it.
        handler = new Handler();
        // The first timed run comes only after the full delay. The first quote on screen is
        // triggered instead by the spinner listeners, which fire once the spinners are laid out.
        doAutoRefresh();
        View v = inflater.inflate(R.layout.fragment_exchange_rate, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spReceive = (Spinner) view.findViewById(R.id.spReceive);
        spSend =  (Spinner)view.findViewById(R.id.spSend);
        spCountryDropdown = (Spinner) view.findViewById(R.id.spCountryDropdown);
        usdLayout = (LinearLayout) view.findViewById(R.id.usdLayout);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // The cast requires the image's parent to be a RelativeLayout. The top margin is set to
        // the height returned by getStatusBarHeight, pushing the image down by that amount.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        relativeParams.setMargins(0, TransparanatStatusBAr.getStatusBarHeight(getActivity()), 0, 0);
        imageView.setLayoutParams(relativeParams);


        rdUsa = (RadioButton)view.findViewById(R.id.rdUsa);
        rdOutUsa = (RadioButton)view.findViewById(R.id.rdOutUsa);
        tvUSMessage = (TextView) view.findViewById(R.id.tvUSMessage);
        etSend = (EditText)view.findViewById(R.id.etSend);
        etReceive = (EditText)view.findViewById(R.id.etReceive);
        tvExchangeRate = (TextView)view.findViewById(R.id.tvExchangeRate);
        tvExchange = (TextView)view.findViewById(R.id.tvExchange);
        tvCost = (TextView)view.findViewById(R.id.tvCost);
        tvTotal = (TextView)view.findViewById(R.id.tvTotal);
        exchangehint = (ImageView)view.findViewById(R.id.exchangehint);
        yousavehint = (ImageView)view.findViewById(R.id.yousavehint);
        ivSwap = (ImageView) view.findViewById(R.id.ivSwap);

        // Tapping the hint icon opens a popup anchored under the icon that explains the rate
        // shown.
        exchangehint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "This is the real mid-market exchange rate at which banks transact with each other. The retail rates you get with other providers will be significantly higher.";
                initiatePopup(view,text);
            }
        });

        ivSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Returns to the direct view: 1 unit of the sender currency against the quoted
                    // rate, followed by the receiver code held in the last quote's "toId".
                    if(swapped){
                        swapped = false;
                        tvExchange.setText("1 " + senderSelNation.getCurrencyCode());
                        tvExchangeRate.setText(modelExchangeRate.get("exchangeRate") + " " + modelExchangeRate.get("toId"));
                    }else{
                        // Inverse view: 1 unit of the receiver currency against 1/rate, rounded to
                        // four decimals. For example, a rate of 53.5 gives 1/53.5 = 0.018691…,
                        // which is shown as "0.0187" followed by the sender code.
                        swapped = true;
                        tvExchange.setText("1 " + modelExchangeRate.get("toId"));
                        tvExchangeRate.setText( String.format("%.4f", 1 / Double.parseDouble(modelExchangeRate.get("exchangeRate"))) + " " + senderSelNation.getCurrencyCode());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        etSend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus clears both flags, so any later programmatic setText on either
                // field no longer requests quotes.
                if (!hasFocus) {
                    isAtTvSend = false;
                    isAtTvReceive = false;
                } else {
                    // The flags are set before the setText below, so the stripped text already
                    // counts as user input: the TextWatcher sees isAtTvSend as true and requests a
                    // "First" quote.
                    isAtTvSend = true;
                    isAtTvReceive = false;
                    // Keeps only digits, '-' and '.', so a formatted value such as "1,000.00"
                    // becomes "1000.00" for editing.
                    etSend.setText(etSend.getText().toString().replaceAll("[^0-9-.]", ""));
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

                // A quote is requested only while the send field has focus. Updates made to this
                // field while it is unfocused, by onPostExecute or the spinner listeners, do not
                // trigger another quote, which prevents a request loop.
                if (isAtTvSend) {
                    // "First" marks the send amount as the value that drives the quote. It travels
                    // to the model call as the message parameter.
                    populateGetExchangeRates("First");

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
                // Mirrors the send watcher: typing in the focused receive field requests a quote
                // marked "Second", meaning the receive amount drives it.
                if (isAtTvReceive ) {
                    populateGetExchangeRates("Second");
                }
            }
        });

        etReceive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isAtTvSend = false;
                    isAtTvReceive = false;
                } else {
                    // Same ordering as the send field: the flags are set first, so stripping the
                    // formatting from the receive text requests a "Second" quote.
                    isAtTvSend = false;
                    isAtTvReceive = true;
                    etReceive.setText(etReceive.getText().toString().replaceAll("[^0-9-.]", ""));
                }
            }
        });

        // Order matters here. The country listener is only attached at this point and fires later,
        // after layout. initializeSenderFields sets lastSelectedSender, which
        // initializeReceiverFields needs both for the receiver list and for its default receiver.
        initializeAvailableCountries();
        initializeSenderFields();
        initializeReceiverFields();

        // The two buttons are checked and unchecked by hand so that exactly one is checked after
        // either click. Clearing isOutUsd makes getCountryCode pick the within-USA id for a USD
        // receiver, and the quote is then refreshed with that id.
        rdUsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdUsa.setChecked(true);
                rdOutUsa.setChecked(false);
                isOutUsd = false;
                populateGetExchangeRates("First");
                tvUSMessage.setText("To send USD to someone outside of USA, please select “Country Outside USA”.");
            }
        });

        // Setting isOutUsd makes getCountryCode return the outside-USA id for a USD receiver; the
        // new quote and the notice text reflect that choice.
        rdOutUsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdUsa.setChecked(false);
                rdOutUsa.setChecked(true);
                isOutUsd = true;
                populateGetExchangeRates("First");
                tvUSMessage.setText("Please note for USD transfer outside the USA, there may be additional charges from the receiver bank. To send USD to someone within USA, please select “USA”.");
            }
        });


        // Each receiver code appears once in each list, so at most one entry matches. The match
        // sets the receiver spinner and the preset amount; the quote itself comes from the
        // spinner's listener, which reads the amount set here.
        if (exchangeRateInit != null) {

            int i = 0;
            for (NationDataModel receiver : dataModelsreceiver) {
                if (receiver.getCurrencyCode().equals(exchangeRateInit.get("toId"))) {
                    spReceive.setSelection(i);
                    // The field is unfocused at this point, so this setText triggers no quote from
                    // the TextWatcher.
                    etSend.setText(exchangeRateInit.get("amount"));

                }
                i++;
            }
        }else {
            // Without a preset, the stored receiver is reused (INR by default) and the send amount
            // is reset to 1000. When the stored code is not in the current list, neither the
            // selection nor the amount changes here.
            lastSelectedReceiver = getLastSelectedReceiverCurrency();
            int i = 0;
            for (NationDataModel receiver : dataModelsreceiver) {
                if (receiver.getCurrencyCode().equals(lastSelectedReceiver)) {
                    spReceive.setSelection(i);
                    etSend.setText("1000");
                }
                i++;
            }
        }
    }

    private void initializeAvailableCountries(){
        adapter = ArrayAdapter.createFromResource(getContext(), R.array.available_countries, R.layout.custom_spinner_item);
        spCountryDropdown.setAdapter(adapter);
        // The stored customer country code is turned into the display name used in the array
        // resource. ArrayAdapter.getPosition returns -1 when that name is not in the array.
        int spinnerPosition = adapter.getPosition(COUNTRIES.currToCountryName(singXUtilities.getCustCountry().toString()));
        spCountryDropdown.setSelection(spinnerPosition);

        // Choosing a country makes it the customer country and its currency the sender. The
        // currency is persisted, then both currency lists are rebuilt from scratch and a new quote
        // is fetched. The spinner also calls this once on its first layout, so it runs at startup
        // too.
        spCountryDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen name is turned back into a code, and that code becomes both the
                // customer country and the sender currency. setSenderAdapter and
                // setReceiverAdapter then switch on it when the lists are rebuilt.
                singXUtilities.setCustCountry(COUNTRIES.countryNameToCode(spCountryDropdown.getSelectedItem().toString()));
                saveLastSelectedSenderCurrency(COUNTRIES.countryNameToCode(spCountryDropdown.getSelectedItem().toString()));
                initializeSenderFields();
                initializeReceiverFields();
                populateGetExchangeRates("First");
                // An advertising id is fetched only for these three customer countries. getAAID's
                // onPostExecute posts it only for AUD and SGD, and it checks the customer country
                // again when the task finishes.
                if(singXUtilities.getCustCountry().toString().equals("AUD")  || singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    getAAID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The lookup runs in an AsyncTask because AdvertisingIdClient.getAdvertisingIdInfo blocks on
     * Play services and must not be called on the main thread.
     */
    private void getAAID(){

        class getAdvertId extends AsyncTask<Void, Void, String> {

            @Override
            protected String doInBackground(Void... params) {

                // Each listed failure is logged and leaves idInfo as null.
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getActivity());
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                // When no id is available, advertId keeps this empty default and is still returned
                // and passed on.
                String advertId = "";
                try {
                    if(idInfo == null){
                        Log.v("iudsssss","null");
                    }else{
                        Log.v("iudsssss","not null");
                        advertId = idInfo.getId();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return advertId;
            }


            @Override
            protected void onPostExecute(String advertId) {
                // This runs on the main thread after the lookup. It picks the prospect call from
                // the customer country current at that moment, not the one current when the task
                // started.
                Log.v("nnffdsssss",advertId);
                //send aaid to server and save on server
                if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                    saveProspectInfo(advertId);
                }
                else  if(singXUtilities.getCustCountry().toString().equals("SGD")){
                    saveprospectInfoSG(advertId);
                }
            }
        }
getAdvertId getAdvertId = new getAdvertId();
        getAdvertId.execute();
    }

    /**
     * Collects the Firebase token, a "MANUFACTURER MODEL" device label and the advertising id,
     * then posts them through ModelDashboard.saveProspectinfoforsg in a background task. The
     * execute order (label, id, token) matches params[0..2].
     */
    private void saveprospectInfoSG(String advertid) {

        String token = FirebaseInstanceId.getInstance().getToken();
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.saveProspectinfoforsg(params[0], params[1], params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }


                @Override
                protected void onPostExecute(JSONObject json) {
                    super.onPostExecute(json);
                    if (json == null) {
                        return;
                    }

                    Log.v("rfffsgg", json.toString());
                    try {
                        // The "status" value of the reply is stored in staus. If the key is
                        // missing, the JSONException is logged and staus keeps its earlier value.
                        staus = json.getString("status");
                        Log.v("prospectt",json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    json.equals("");

                }
            }.execute(brand + " " + model,advertid,token);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same flow as saveprospectInfoSG, with the same label, id and token in the same
     * parameter order, but posts through ModelDashboard.saveProspectinfoforaus.
     */
    private void saveProspectInfo(String advertid) {

        String token = FirebaseInstanceId.getInstance().getToken();
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.saveProspectinfoforaus(params[0], params[1], params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }


                @Override
                protected void onPostExecute(JSONObject json) {
                    super.onPostExecute(json);
                    if (json == null) {
                        return;
                    }

                    Log.v("rfff", json.toString());
                    try {
                        // As in the SG path, the reply's "status" goes into staus, and a missing
                        // key leaves staus unchanged.
                        staus = json.getString("status");
                        Log.v("prospectt",json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    json.equals("");

                }
            }.execute(brand + " " + model,advertid,token);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Rebuilds the sender list for the customer country, restores the stored sender and amount,
     * then installs the listener that rebuilds the receiver list whenever the sender changes.
     */
    private void initializeSenderFields() {

        Log.v("senderint","sayaliiii");
        setSenderAdapter();
        // Defaults to the customer country code when no sender has been stored.
        lastSelectedSender = getLastSelectedSenderCurrency();
        Log.v("aasswww",lastSelectedSender);
        int i = 0;
        // Selecting the stored sender also restores the stored send amount, which defaults to
        // "1000". When no entry matches, the spinner keeps its default position and the field
        // keeps its text.
        for(NationDataModel sender : dataModels){
            if(sender.getCurrencyCode().equals(lastSelectedSender)) {
                spSend.setSelection(i);
                etSend.setText( getLastSelectedSenderAmount());
            }
            i++;

        }

        spSend.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexing dataModels by the spinner position is valid because the adapter was
                // built from this same list in setSenderAdapter.
                senderSelNation =  (NationDataModel) dataModels.get(i);
                Log.v("vvssaaa",senderSelNation.getCurrencyCode());
                // The save must come before setReceiverAdapter, because that method switches on
                // lastSelectedSender, which this save updates.
                saveLastSelectedSenderCurrency(senderSelNation.getCurrencyCode());
                setReceiverAdapter();

                // Reselects the stored receiver in the freshly built list, resetting the send
                // amount to 1000 when it is found. If the receiver was dropped from the new list,
                // the spinner stays at its default.
                int p = 0;
                for(NationDataModel receiver : dataModelsreceiver){
                    if(receiver.getCurrencyCode().equals(lastSelectedReceiver)) {
                        spReceive.setSelection(p);
                        etSend.setText( "1000");
                    }
                    p++;
                }
                // The side whose field has focus drives the quote: "Second" when the receive field
                // is focused, "First" otherwise.
                if (isAtTvReceive ) {
                    populateGetExchangeRates("Second");
                }else {
                    populateGetExchangeRates("First");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initializeReceiverFields() {
        setReceiverAdapter();
        // This needs lastSelectedSender to be set already, because getLastSelectedReceiverCurrency
        // compares against it.
        lastSelectedReceiver = getLastSelectedReceiverCurrency();

        int i = 0;
        for(NationDataModel receiver : dataModelsreceiver){
            if(receiver.getCurrencyCode().equals(lastSelectedReceiver)) {
                spReceive.setSelection(i);
            }
            i++;
        }

        spReceive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The nation is read from the adapter's selected item rather than by index, so
                // this does not depend on dataModelsreceiver still matching the adapter.
                receiverSelNation = (NationDataModel) adapterView.getSelectedItem();

                saveLastSelectedReceiverCurrency(receiverSelNation.getCurrencyCode());
                if (isAtTvReceive ) {
                    populateGetExchangeRates("Second");
                }else {
                    populateGetExchangeRates("First");
                }

                // The USA / outside-USA choice row is shown only when the receiver is USD; for any
                // other receiver the row is hidden and isOutUsd has no effect on the id.
                if(receiverSelNation.getCurrencyCode().equals("USD")){
                    usdLayout.setVisibility(View.VISIBLE);
                }else{
                    usdLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void setSenderAdapter() {

        // SGD customers get two senders (SGD first, USD second); AUD and HKD customers get a
        // single sender. Any other customer country matches no case, leaving dataModels and the
        // spinner's adapter as they were.
        switch (singXUtilities.getCustCountry().toString()){
            case "SGD":
                NationDataModel sgd = new NationDataModel();
                sgd.setCurrencyCode("SGD");
                sgd.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Singapore_-_Circle-512.png");
                NationDataModel usd = new NationDataModel();
                usd.setCurrencyCode("USD");
                usd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
                dataModels = new ArrayList<>();
                dataModels.add(sgd);
                dataModels.add(usd);

                SpSenderSGAdapter adapter = new SpSenderSGAdapter(getContext(), dataModels);
                spSend.setAdapter(adapter);
                break;
            case "AUD":
                NationDataModel aud = new NationDataModel();
                aud.setCurrencyCode("AUD");
                aud.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png");
                dataModels = new ArrayList<>();
                dataModels.add(aud);
                SpSenderSGAdapter adapteraud = new SpSenderSGAdapter(getContext(), dataModels);
                spSend.setAdapter(adapteraud);
                break;
            case "HKD":
                NationDataModel hkd = new NationDataModel();
                hkd.setCurrencyCode("HKD");
                hkd.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Hong_Kong-512.png");

                dataModels = new ArrayList<>();
                dataModels.add(hkd);
                SpSenderSGAdapter adapterhkd = new SpSenderSGAdapter(getContext(), dataModels);
                spSend.setAdapter(adapterhkd);
                break;
        }
    }

    private void setReceiverAdapter() {


        // The receiver choices depend on the current sender code. SGD yields 20 entries, AUD 19,
        // USD 21 and HKD 19. USD builds a list only for SGD customers, and any other code leaves
        // the previous list and adapter in place.
        switch (lastSelectedSender){
            case "SGD":
                NationDataModel sgdToAud = new NationDataModel();
                NationDataModel sgdToBdt = new NationDataModel();
                NationDataModel sgdToCad = new NationDataModel();
                NationDataModel sgdToCny = new NationDataModel();
                NationDataModel sgdToEur = new NationDataModel();
                NationDataModel sgdToGbp = new NationDataModel();
                NationDataModel sgdToHkd = new NationDataModel();
                NationDataModel sgdToIdr = new NationDataModel();
                NationDataModel sgdToInr = new NationDataModel();
                NationDataModel sgdToJpy = new NationDataModel();
                NationDataModel sgdToKrw = new NationDataModel();
                NationDataModel sgdToLkr = new NationDataModel();
                NationDataModel sgdToMyr = new NationDataModel();
                NationDataModel sgdToNpr = new NationDataModel();
                NationDataModel sgdToNzd = new NationDataModel();
                NationDataModel sgdToPhp = new NationDataModel();
                NationDataModel sgdToPkr = new NationDataModel();
                NationDataModel sgdToThb = new NationDataModel();
                NationDataModel sgdToUsd = new NationDataModel();
                NationDataModel sgdToVnd = new NationDataModel();

                sgdToAud.setCurrencyCode("AUD");
                sgdToAud.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png");
                sgdToBdt.setCurrencyCode("BDT");
                sgdToBdt.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Bangladesh_-_Circle-512.png");
                sgdToCad.setCurrencyCode("CAD");
                sgdToCad.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Canada-512.png\n");
                sgdToCny.setCurrencyCode("CNY");
                sgdToCny.setCountryFlag("https://cdn.countryflags.com/thumbs/china/flag-round-250.png");
                sgdToEur.setCurrencyCode("EUR");
                sgdToEur.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Europe_-_Circle-512.png");
                sgdToGbp.setCurrencyCode("GBP");
                sgdToGbp.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_Kingdom_-_Circle-512.png");
                sgdToHkd.setCurrencyCode("HKD");
                sgdToHkd.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Hong_Kong-512.png");
                sgdToIdr.setCurrencyCode("IDR");
                sgdToIdr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Indonesia_-_Circle-512.png");
                sgdToInr.setCurrencyCode("INR");
                sgdToInr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_India_-_Circle-512.png");
                sgdToJpy.setCurrencyCode("JPY");
                sgdToJpy.setCountryFlag("https://cdn4.iconfinder.com/data/icons/country-flag-1/744/Japan-512.png");
                sgdToKrw.setCurrencyCode("KRW");
                sgdToKrw.setCountryFlag("https://cdn1.iconfinder.com/data/icons/iconsimple-flagtypes/512/south_korea-512.png");
                sgdToLkr.setCurrencyCode("LKR");
                sgdToLkr.setCountryFlag("https://cdn2.iconfinder.com/data/icons/world-flag-icons/256/Flag_of_Sri_Lanka.png");
                sgdToMyr.setCurrencyCode("MYR");
                sgdToMyr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-country-flag/512/Malaysia-512.png");
                sgdToNpr.setCurrencyCode("NPR");
                sgdToNpr.setCountryFlag("https://cdn.countryflags.com/thumbs/nepal/flag-400.png");
                sgdToNzd.setCurrencyCode("NZD");
                sgdToNzd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/new_zealand_national_country_kiwi_flag-512.png");
                sgdToPhp.setCurrencyCode("PHP");
                sgdToPhp.setCountryFlag("https://cdn.countryflags.com/thumbs/philippines/flag-round-250.png");
                sgdToPkr.setCurrencyCode("PKR");
                sgdToPkr.setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/pakistan_pakistani_national_country_flag-512.png");
                sgdToThb.setCurrencyCode("THB");
                sgdToThb.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-circle-flag/182/circle_flag_thailand-512.png");
                sgdToUsd.setCurrencyCode("USD");
                sgdToUsd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
                sgdToVnd.setCurrencyCode("VND");
                sgdToVnd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/asian-flags-1/512/vietnam_vietnamese_national_country_flag-512.png");


                // The insertion order here is the spinner order. populateGetExchangeRates falls
                // back to position 4 when nothing is selected, which is EUR in this list.
                dataModelsreceiver = new ArrayList<>();

                dataModelsreceiver.add(sgdToAud);
                dataModelsreceiver.add(sgdToBdt);
                dataModelsreceiver.add(sgdToCad);
                dataModelsreceiver.add(sgdToCny);
                dataModelsreceiver.add(sgdToEur);
                dataModelsreceiver.add(sgdToGbp);
                dataModelsreceiver.add(sgdToHkd);
                dataModelsreceiver.add(sgdToIdr);
                dataModelsreceiver.add(sgdToInr);
                dataModelsreceiver.add(sgdToJpy);
                dataModelsreceiver.add(sgdToKrw);
                dataModelsreceiver.add(sgdToLkr);
                dataModelsreceiver.add(sgdToMyr);
                dataModelsreceiver.add(sgdToNpr);
                dataModelsreceiver.add(sgdToNzd);
                dataModelsreceiver.add(sgdToPhp);
                dataModelsreceiver.add(sgdToPkr);
                dataModelsreceiver.add(sgdToThb);
                dataModelsreceiver.add(sgdToUsd);
                dataModelsreceiver.add(sgdToVnd);


                SpSenderSGAdapter adapter = new SpSenderSGAdapter(getContext(), dataModelsreceiver);
                spReceive.setAdapter(adapter);
                break;
            case "AUD":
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
                audToCad.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Canada-512.png\n");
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


                // In this AUD list, position 4, the fallback used by populateGetExchangeRates, is
                // HKD.
                dataModelsreceiver = new ArrayList<>();

                dataModelsreceiver.add(audToCad);
                dataModelsreceiver.add(audToCny);
                dataModelsreceiver.add(audToEur);
                dataModelsreceiver.add(audToGbp);
                dataModelsreceiver.add(audToHkd);
                dataModelsreceiver.add(audToIdr);
                dataModelsreceiver.add(audToInr);
                dataModelsreceiver.add(audToJpy);
                dataModelsreceiver.add(audToKrw);
                dataModelsreceiver.add(audToLkr);
                dataModelsreceiver.add(audToMyr);
                dataModelsreceiver.add(audToNpr);
                dataModelsreceiver.add(audToNzd);
                dataModelsreceiver.add(audToPhp);
                dataModelsreceiver.add(audToSgd);
                dataModelsreceiver.add(audToThb);
                dataModelsreceiver.add(audToUsd);
                dataModelsreceiver.add(audToVnd);
                dataModelsreceiver.add(audToZar);


                SpSenderSGAdapter adapterd = new SpSenderSGAdapter(getContext(), dataModelsreceiver);
                spReceive.setAdapter(adapterd);
                break;
            case "USD":
                // A USD sender is offered only to SGD customers (setSenderAdapter adds USD only
                // for them), so only that case builds a list here; this is the one list that
                // contains USD itself as a receiver.
                if(singXUtilities.getCustCountry() == COUNTRIES.SGD) {
                    NationDataModel usdToAud = new NationDataModel();
                    NationDataModel usdToBdt = new NationDataModel();
                    NationDataModel usdToCad = new NationDataModel();
                    NationDataModel usdToCny = new NationDataModel();
                    NationDataModel usdToEur = new NationDataModel();
                    NationDataModel usdToGbp = new NationDataModel();
                    NationDataModel usdToHkd = new NationDataModel();
                    NationDataModel usdToIdr = new NationDataModel();
                    NationDataModel usdToInr = new NationDataModel();
                    NationDataModel usdToJpy = new NationDataModel();
                    NationDataModel usdToKrw = new NationDataModel();
                    NationDataModel usdToLkr = new NationDataModel();
                    NationDataModel usdToMyr = new NationDataModel();
                    NationDataModel usdToNpr = new NationDataModel();
                    NationDataModel usdToNzd = new NationDataModel();
                    NationDataModel usdToPhp = new NationDataModel();
                    NationDataModel usdToPkr = new NationDataModel();
                    NationDataModel usdToSgd = new NationDataModel();
                    NationDataModel usdToThb = new NationDataModel();
                    NationDataModel usdToUsd = new NationDataModel();
                    NationDataModel usdToVnd = new NationDataModel();

                    usdToAud.setCurrencyCode("AUD");
                    usdToAud.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png");
                    usdToBdt.setCurrencyCode("BDT");
                    usdToBdt.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Bangladesh_-_Circle-512.png");
                    usdToCad.setCurrencyCode("CAD");
                    usdToCad.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Canada-512.png\n");
                    usdToCny.setCurrencyCode("CNY");
                    usdToCny.setCountryFlag("https://cdn.countryflags.com/thumbs/china/flag-round-250.png");
                    usdToEur.setCurrencyCode("EUR");
                    usdToEur.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Europe_-_Circle-512.png");
                    usdToGbp.setCurrencyCode("GBP");
                    usdToGbp.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_Kingdom_-_Circle-512.png");
                    usdToHkd.setCurrencyCode("HKD");
                    usdToHkd.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Hong_Kong-512.png");
                    usdToIdr.setCurrencyCode("IDR");
                    usdToIdr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Indonesia_-_Circle-512.png");
                    usdToInr.setCurrencyCode("INR");
                    usdToInr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_India_-_Circle-512.png");
                    usdToJpy.setCurrencyCode("JPY");
                    usdToJpy.setCountryFlag("https://cdn4.iconfinder.com/data/icons/country-flag-1/744/Japan-512.png");
                    usdToKrw.setCurrencyCode("KRW");
                    usdToKrw.setCountryFlag("https://cdn1.iconfinder.com/data/icons/iconsimple-flagtypes/512/south_korea-512.png");
                    usdToLkr.setCurrencyCode("LKR");
                    usdToLkr.setCountryFlag("https://cdn2.iconfinder.com/data/icons/world-flag-icons/256/Flag_of_Sri_Lanka.png");
                    usdToMyr.setCurrencyCode("MYR");
                    usdToMyr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-country-flag/512/Malaysia-512.png");
                    usdToNpr.setCurrencyCode("NPR");
                    usdToNpr.setCountryFlag("https://cdn.countryflags.com/thumbs/nepal/flag-400.png");
                    usdToNzd.setCurrencyCode("NZD");
                    usdToNzd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/new_zealand_national_country_kiwi_flag-512.png");
                    usdToPhp.setCurrencyCode("PHP");
                    usdToPhp.setCountryFlag("https://cdn.countryflags.com/thumbs/philippines/flag-round-250.png");

                    usdToPkr.setCurrencyCode("PKR");
                    usdToPkr.setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/pakistan_pakistani_national_country_flag-512.png");


                    usdToSgd.setCurrencyCode("SGD");
                    usdToSgd.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Singapore_-_Circle-512.png");
                    usdToThb.setCurrencyCode("THB");
                    usdToThb.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-circle-flag/182/circle_flag_thailand-512.png");
                    usdToUsd.setCurrencyCode("USD");
                    usdToUsd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
                    usdToVnd.setCurrencyCode("VND");
                    usdToVnd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/asian-flags-1/512/vietnam_vietnamese_national_country_flag-512.png");


                    dataModelsreceiver = new ArrayList<>();

                    dataModelsreceiver.add(usdToAud);
                    dataModelsreceiver.add(usdToBdt);
                    dataModelsreceiver.add(usdToCad);
                    dataModelsreceiver.add(usdToCny);
                    dataModelsreceiver.add(usdToEur);
                    dataModelsreceiver.add(usdToGbp);
                    dataModelsreceiver.add(usdToHkd);
                    dataModelsreceiver.add(usdToIdr);
                    dataModelsreceiver.add(usdToInr);
                    dataModelsreceiver.add(usdToJpy);
                    dataModelsreceiver.add(usdToKrw);
                    dataModelsreceiver.add(usdToLkr);
                    dataModelsreceiver.add(usdToMyr);
                    dataModelsreceiver.add(usdToNpr);
                    dataModelsreceiver.add(usdToNzd);
                    dataModelsreceiver.add(usdToPhp);
                    dataModelsreceiver.add(usdToPkr);
                    dataModelsreceiver.add(usdToSgd);
                    dataModelsreceiver.add(usdToThb);
                    dataModelsreceiver.add(usdToUsd);
                    dataModelsreceiver.add(usdToVnd);


                    SpSenderSGAdapter adapterdw = new SpSenderSGAdapter(getContext(), dataModelsreceiver);
                    spReceive.setAdapter(adapterdw);
                }
                break;
            case "HKD":
                NationDataModel hkdToAud = new NationDataModel();
                NationDataModel hkdToBdt = new NationDataModel();
                NationDataModel hkdToCad = new NationDataModel();
                NationDataModel hkdToCny = new NationDataModel();
                NationDataModel hkdToEur = new NationDataModel();
                NationDataModel hkdToGbp = new NationDataModel();
                NationDataModel hkdToIdr = new NationDataModel();
                NationDataModel hkdToInr = new NationDataModel();
                NationDataModel hkdToJpy = new NationDataModel();
                NationDataModel hkdToKrw = new NationDataModel();
                NationDataModel hkdToLkr = new NationDataModel();
                NationDataModel hkdToMyr = new NationDataModel();
                NationDataModel hkdToNpr = new NationDataModel();
                NationDataModel hkdToNzd = new NationDataModel();
                NationDataModel hkdToPhp = new NationDataModel();
                NationDataModel hkdToPkr = new NationDataModel();
                NationDataModel hkdToSgd = new NationDataModel();
                NationDataModel hkdToThb = new NationDataModel();
                NationDataModel hkdToUsd = new NationDataModel();
                NationDataModel hkdToVnd = new NationDataModel();


                hkdToAud.setCurrencyCode("AUD");
                hkdToAud.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Australia_-_Circle-512.png");
                hkdToBdt.setCurrencyCode("BDT");
                hkdToBdt.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Bangladesh_-_Circle-512.png");
                hkdToCad.setCurrencyCode("CAD");
                hkdToCad.setCountryFlag("https://cdn2.iconfinder.com/data/icons/america-asia-oceania-africa-3/100/Canada-512.png\n");
                hkdToCny.setCurrencyCode("CNY");
                hkdToCny.setCountryFlag("https://cdn.countryflags.com/thumbs/china/flag-round-250.png");
                hkdToEur.setCurrencyCode("EUR");
                hkdToEur.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Europe_-_Circle-512.png");
                hkdToGbp.setCurrencyCode("GBP");
                hkdToGbp.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_Kingdom_-_Circle-512.png");

                hkdToIdr.setCurrencyCode("IDR");
                hkdToIdr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Indonesia_-_Circle-512.png");
                hkdToInr.setCurrencyCode("INR");
                hkdToInr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_India_-_Circle-512.png");
                hkdToJpy.setCurrencyCode("JPY");
                hkdToJpy.setCountryFlag("https://cdn4.iconfinder.com/data/icons/country-flag-1/744/Japan-512.png");
                hkdToKrw.setCurrencyCode("KRW");
                hkdToKrw.setCountryFlag("https://cdn1.iconfinder.com/data/icons/iconsimple-flagtypes/512/south_korea-512.png");
                hkdToLkr.setCurrencyCode("LKR");
                hkdToLkr.setCountryFlag("https://cdn2.iconfinder.com/data/icons/world-flag-icons/256/Flag_of_Sri_Lanka.png");
                hkdToMyr.setCurrencyCode("MYR");
                hkdToMyr.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-country-flag/512/Malaysia-512.png");
                hkdToNpr.setCurrencyCode("NPR");
                hkdToNpr.setCountryFlag("https://cdn.countryflags.com/thumbs/nepal/flag-400.png");
                hkdToNzd.setCurrencyCode("NZD");
                hkdToNzd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/new_zealand_national_country_kiwi_flag-512.png");
                hkdToPhp.setCurrencyCode("PHP");
                hkdToPhp.setCountryFlag("https://cdn.countryflags.com/thumbs/philippines/flag-round-250.png");

                hkdToPkr.setCurrencyCode("PKR");
                hkdToPkr.setCountryFlag("https://cdn1.iconfinder.com/data/icons/international-circular-flags/512/pakistan_pakistani_national_country_flag-512.png");


                hkdToSgd.setCurrencyCode("SGD");
                hkdToSgd.setCountryFlag("https://cdn4.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_Singapore_-_Circle-512.png");
                hkdToThb.setCurrencyCode("THB");
                hkdToThb.setCountryFlag("https://cdn4.iconfinder.com/data/icons/flat-circle-flag/182/circle_flag_thailand-512.png");
                hkdToUsd.setCurrencyCode("USD");
                hkdToUsd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/world-flags-circular/1000/Flag_of_United_States_-_Circle-512.png");
                hkdToVnd.setCurrencyCode("VND");
                hkdToVnd.setCountryFlag("https://cdn1.iconfinder.com/data/icons/asian-flags-1/512/vietnam_vietnamese_national_country_flag-512.png");



                // Position 4 of this HKD list, the fallback used by populateGetExchangeRates, is
                // EUR.
                dataModelsreceiver = new ArrayList<>();

                dataModelsreceiver.add(hkdToAud);
                dataModelsreceiver.add(hkdToBdt);
                dataModelsreceiver.add(hkdToCad);
                dataModelsreceiver.add(hkdToCny);
                dataModelsreceiver.add(hkdToEur);
                dataModelsreceiver.add(hkdToGbp);

                dataModelsreceiver.add(hkdToIdr);
                dataModelsreceiver.add(hkdToInr);
                dataModelsreceiver.add(hkdToJpy);
                dataModelsreceiver.add(hkdToKrw);
                dataModelsreceiver.add(hkdToLkr);
                dataModelsreceiver.add(hkdToMyr);
                dataModelsreceiver.add(hkdToNpr);
                dataModelsreceiver.add(hkdToNzd);
                dataModelsreceiver.add(hkdToPhp);
                dataModelsreceiver.add(hkdToSgd);
                dataModelsreceiver.add(hkdToThb);
                dataModelsreceiver.add(hkdToUsd);
                dataModelsreceiver.add(hkdToVnd);


                SpSenderSGAdapter adapterh = new SpSenderSGAdapter(getContext(), dataModelsreceiver);
                spReceive.setAdapter(adapterh);
                break;
        }
    }

    private String getLastSelectedReceiverCurrency(){
        // The stored receiver defaults to INR, and a receiver equal to an SGD or AUD sender is
        // replaced by INR. For example, stored "SGD" with sender "SGD" returns "INR", while stored
        // "HKD" with sender "HKD" is returned unchanged.
        String lastSelectedReceiverCurrency = sharedPref.getString("lastSelectedReceiverCurrency", "INR");
        if((lastSelectedSender.equals("SGD") && lastSelectedReceiverCurrency.equals("SGD"))|| (lastSelectedSender.equals("AUD") && lastSelectedReceiverCurrency.equals("AUD")) ){
            lastSelectedReceiverCurrency = "INR";
        }
        return lastSelectedReceiverCurrency;
    }

    private void saveLastSelectedReceiverCurrency(String s){
        // Both the field and the preference are updated, so listeners that read
        // lastSelectedReceiver see the new value at once, without waiting for the asynchronous
        // apply.
        lastSelectedReceiver = s;
        this.sharedPrefEditor.putString("lastSelectedReceiverCurrency",s).apply();
    }

    private String getLastSelectedSenderCurrency(){
        // Defaults to the customer country code, which is also the code setSenderAdapter lists
        // first.
        return sharedPref.getString("lastSelectedSenderCurrency", singXUtilities.getCustCountry().toString());
    }

    private void saveLastSelectedSenderCurrency(String s){
        // This also runs on every quote request, from populateGetExchangeRates, so the stored
        // sender tracks the last quoted currency and not only explicit choices.
        lastSelectedSender = s;
        this.sharedPrefEditor.putString("lastSelectedSenderCurrency",s).apply();
    }

    private void saveLastSelectedSenderAmount(String s){
        // Written by onPostExecute with the raw "amount" string of each quote, so the amount
        // restored next time is the unformatted quoted value.
        this.sharedPrefEditor.putString("lastSelectedSenderAmount",s).apply();
    }

    private String getLastSelectedSenderAmount(){
        return sharedPref.getString("lastSelectedSenderAmount", "1000");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // fails with a RuntimeException. onPostExecute delivers every quote through mListener.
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

    /**
     * Selects a country by display name in the same array resource. The temporary adapter is used
     * only to find the position; if the position changes, the country listener fires and rebuilds
     * both lists.
     */
    public void setSpinner(String selCountry){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.available_countries, android.R.layout.simple_spinner_item);
        int spinnerPosition = adapter.getPosition(selCountry);
        //set the default according to value
        spCountryDropdown.setSelection(spinnerPosition);
    }

    public String getSenderCountryCode(String searchedTerm) {
        // Maps a sender currency to an id string for the quote request. Codes other than the three
        // listed, AUD included, fall back to the initial value, which is the same string as the
        // SGD case.
        String startTag = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";

        switch (searchedTerm){

            case "SGD": startTag =  "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE"; break;
            case "USD": startTag =  "f4506e1e-2b9d-4b65-9bc3-2f3238ab341c"; break;
            case "HKD": startTag =  "05A72C21-EAA8-414C-8C02-C5DA9B097925"; break;
        }

        return startTag;
    }

    /**
     * Read only by getCountryCode for a USD receiver: true selects the outside-USA id, false the
     * within-USA id. The two radio buttons set it.
     */
    boolean isOutUsd = false;

    public String getCountryCode(String searchedTerm) {

        // Codes that match no case keep this initial value, which equals the INR entry of the
        // first switch.
        String countryId = "A5001AED-DDA1-4296-8312-223D383F96F5";


        // The id scheme depends on the customer country. SGD and HKD customers share one table;
        // AUD customers use a second table whose ids differ for most currencies; any other
        // customer country yields an empty string.
        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")){

            switch (searchedTerm){
                case "AUD":
                    countryId =  "56C0C32B-D581-4713-869F-DA6C89C74591";
                    break;
                case "BDT":
                    countryId =  "043A9F21-71C8-40E6-A95F-72DA2EC84885";
                    break;
                case "CAD":
                    countryId =  "417B2B0A-3F52-4BF6-B134-A177EA6D7CC9";
                    break;
                case "CNY":
                    countryId =  "2127be9f-b960-494c-8908-b64aa5c5876a";
                    break;
                case "EUR":
                    countryId =  "4c55e5b4-af58-4822-816c-66e89916954b";
                    break;
                case "GBP":
                    countryId =  "AD470922-45B9-4250-9C24-A272E15A4A30";
                    break;
                case "HKD":
                    countryId =  "05A72C21-EAA8-414C-8C02-C5DA9B097925";
                    break;
                case "IDR":
                    countryId =  "F2698D97-A8C9-11E7-9FEB-5CB9017DC195";
                    break;
                case "INR":
                    countryId =  "A5001AED-DDA1-4296-8312-223D383F96F5";
                    break;
                case "JPY":
                    countryId =  "4b763b6c-19c7-49a1-ab71-2286acc6d61b";
                    break;
                case "KRW":
                    countryId =  "b43c8586-d724-4f6c-adc9-1876d89c03ea";
                    break;
                case "LKR":
                    countryId =  "d541dca8-d193-43e7-91cd-695e084b21b8";
                    break;
                case "MYR":
                    countryId =  "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A";
                    break;
                case "NPR":
                    countryId =  "fe433831-5796-45fd-8691-62af14b9a02c";
                    break;
                case "NZD":
                    countryId =  "FAF1B072-44B9-45AD-8686-EDC4A15FF404";
                    break;
                case "PHP":
                    countryId =  "81BB294D-A8BC-11E7-9FEB-5CB9017DC195";
                    break;
                case "PKR":
                    countryId =  "155a5b5e-1c8e-4799-83b2-3e57502283bf";
                    break;
                case "SGD":
                    countryId =  "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
                    break;
                case "THB":
                    countryId =  "8391437E-04EB-4347-9548-48C7346006DE";
                    break;
                case "USD":
                    // The same USD code maps to two ids, chosen by the radio buttons through
                    // isOutUsd.
                    countryId = isOutUsd ?  "3aacc2de-5d8f-11e8-9c2d-fa7ae01bbebc": "AEC2262E-63ED-4F80-A491-C9EE4BFFB903";
                    break;
                case "VND":
                    countryId =  "4eb282ec-829e-4d30-8dc8-8d9cf056e5f5";
                    break;
            }

        }else if (singXUtilities.getCustCountry().toString().equals("AUD")){

            switch (searchedTerm){
                case "AUD":
                    countryId =  "10000011";
                    break;
                case "BDT":
                    countryId =  "043A9F21-71C8-40E6-A95F-72DA2EC84885";
                    break;
                case "CAD":
                    countryId =  "10000036";
                    break;
                case "CNY":
                    countryId =  "10000283";
                    break;
                case "EUR":
                    countryId =  "10000049";
                    break;
                case "GBP":
                    countryId =  "10000225";
                    break;
                case "HKD":
                    countryId =  "10000271";
                    break;
                case "IDR":
                    countryId =  "10000272";
                    break;
                case "INR":
                    countryId =  "10000096";
                    break;
                case "JPY":
                    countryId =  "10000282";
                    break;
                case "KRW":
                    countryId =  "10000280";
                    break;
                case "LKR":
                    countryId =  "10000274";
                    break;
                case "MYR":
                    countryId =  "10000122";
                    break;
                case "NPR":
                    countryId =  "10000281";
                    break;
                case "NZD":
                    countryId =  "10000270";
                    break;
                case "PHP":
                    countryId =  "10000273";
                    break;
                case "PKR":
                    countryId =  "155a5b5e-1c8e-4799-83b2-3e57502283bf";
                    break;
                case "THB":
                    countryId =  "10000277";
                    break;
                case "USD":
                    countryId =isOutUsd ? "10000269" : "10000226";
                    break;
                case "VND":
                    countryId =  "10000276";
                    break;
                case "ZAR":
                    countryId =  "10000279";
                    break;
            }
        }else {
            // With an unrecognised customer country, the receiver id is empty and is sent as such
            // to getExchangeRates.
            countryId = "";
        }


            return countryId;

    }

    public void populateGetExchangeRates(String message) {

        Log.v("in pop","yessss");
        // Before the sender spinner has reported a selection, the sender defaults to "SGD".
        String selSenderCurrency  = this.senderSelNation== null ? "SGD": this.senderSelNation.getCurrencyCode();
        // With no receiver selected, position 4 is forced so getSelectedItem below is not null;
        // which currency that is depends on the loaded list. The sender likewise falls back to its
        // first entry.
        if (spReceive.getSelectedItemPosition() == AdapterView.INVALID_POSITION)
            spReceive.setSelection(4);
        if (spSend.getSelectedItemPosition() == AdapterView.INVALID_POSITION)
            spSend.setSelection(0);
        // The receiver code comes from the item's string form, so NationDataModel's toString must
        // produce the codes that getCountryCode switches on.
        String selReceiverCurrency = spReceive.getSelectedItem().toString();

        // Recording the sender here keeps lastSelectedSender, which setReceiverAdapter switches
        // on, in step with the currency actually quoted.
        saveLastSelectedSenderCurrency(selSenderCurrency);

        String fromcId = getSenderCountryCode(selSenderCurrency);
        String toc =  selReceiverCurrency;
        String tocId = getCountryCode(toc);
        String fromc = selSenderCurrency;

        // Both raw field texts go through the shared currency-format helper before they are sent;
        // the focused side, named by message, is the one the quote is built from.
        String samount = SingXUtilities.convertToCorrectCurrencyFormat(etSend.getText().toString());
        String tamount = SingXUtilities.convertToCorrectCurrencyFormat(etReceive.getText().toString());
        Log.v("fromc", fromc);
        Log.v("toc", toc);
        Log.v("samount", samount);
        Log.v("tamount", tamount);
        Log.v("fromcid",fromcId);
        Log.v("tocid",tocId);

        // The fee type is always "0" from this path. getExchangeRates puts it into the result as
        // "feeType".
        getExchangeRates(fromc,toc, samount, tamount, fromcId ,tocId, "0", message);

    }




    /**
     * Re-requests a "First" quote on a fixed 300000 ms (five-minute) loop. The loop starts only
     * from onCreateView and is cancelled in onPause by clearing the handler.
     */
    private void doAutoRefresh() {

        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                populateGetExchangeRates("First");
                // The runnable posts itself again after each run, so a single post keeps the loop
                // going until its callbacks are removed.
                handler.postDelayed(this, 300000);
            }
        };

        handler.postDelayed(refresh, 300000);
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(getActivity().getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Reports true only when there is an active network and it is connected; a null active
        // network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Shows a toast when the receive amount exceeds a per-currency limit: MYR 150,000, PHP 500,000
     * or IDR 99,999,999. For example, an MYR amount of 150,000.01 triggers the first toast. Any
     * other currency is not checked.
     */
    private void amountValidation() {

        String toCurr = receiverSelNation.getCurrencyCode();
        // The receive field's text must parse as a double after the format helper. If it does not,
        // the exception reaches onPostExecute's catch, and setExchangeRate is skipped for that
        // quote.
        double tAmount = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(etReceive.getText().toString()));

        if (toCurr.equals("MYR") && tAmount > 150000.00 ) {

            Toast.makeText(getContext(), "For transfers to Malaysia (MYR), there is a maximum transfer limit of MYR 150,000 per transaction.", Toast.LENGTH_SHORT).show();

        } else if (toCurr.equals("PHP") && tAmount > 500000.00 ) {
            Toast.makeText(getContext(), "For transfers to Philippines (PHP), there is a maximum transfer limit of PHP 500,000 per transaction.", Toast.LENGTH_SHORT).show();

        } else if (toCurr.equals("IDR") && tAmount > 99999999.00 ) {

            Toast.makeText(getContext(), "For transfers to Indonesia (IDR), there is a maximum transfer limit of IDR 99,999,999 per transaction.", Toast.LENGTH_SHORT).show();

        }
    }



    /**
     * Loads the country list with ModelExchangeRate.getCountries off the main thread. A
     * SocketException yields null, and onPostExecute passes the result only to super.
     */
    private void findAllNationalities() {
        try {
            AsyncTask<Void,Void, ArrayList<StringWithTag>> countryTask = new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... params) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {
                        stringWithTags = ModelExchangeRate.getCountries();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return stringWithTags;
                }


                @Override
                protected void onPostExecute(ArrayList<StringWithTag> tags) {
                    super.onPostExecute(tags);
                }
            };

            countryTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a quote in the background and applies it on the main thread. fromId and toId are
     * currency codes, fromCountryId and toCountryId are the ids from the mapping methods, and
     * message says which amount field drives the quote.
     */
    public void getExchangeRates(final String fromId, final String toId, String amount, String receiveAmt , final String fromCountryId , final String toCountryId, final String type, final String message) {

        Log.v("hhhdeee",toCountryId);
        try{
            AsyncTask<String,Void,ModelExchangeRate> amountTask = new AsyncTask<String, Void, ModelExchangeRate>() {
                @Override
                protected ModelExchangeRate doInBackground(String... params) {
                    String method = null;
                    ModelExchangeRate model1  = null;
                    String customerId = null;




                    try {

                        // A "customerId" cookie marks a logged-in user; its value is sent with the
                        // request, and the "pl" marker selects the post-login call below. A scan
                        // failure leaves method null, so the public call is used.
                        for (HttpCookie cookie : cookieManager.getCookieStore().getCookies()) {
                            if (cookie.getName().equals("customerId")) {
                                customerId = cookie.getValue();
                                method = "pl";
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    if (method != null && method.equals("pl")) {
                        try {
                            // The params are the nine execute arguments in order; customerId and a
                            // false flag are added before the final customer-country argument.
                            model1  = ModelExchangeRate.getExchangeRateDataPostLogin(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], customerId, false, params[8]);

                        } catch (SessionException e)
                        {
                            // A SessionException is handled as an expired login: the host activity
                            // is finished, every cookie except utm_source and lastSelectedCurrency
                            // is removed, and MainActivity is started. Failures during this
                            // cleanup are ignored.
                            try {
                                e.printStackTrace();

                                getActivity().finish();
                                CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                                for (HttpCookie cookie : cookieManager.getCookieStore().getCookies()) {
                                    if (!cookie.getName().equals("utm_source") && !cookie.getName().equals("lastSelectedCurrency")) {
                                        cookieManager.getCookieStore().remove(null, cookie);
                                    }
                                }
                                Intent intent = new Intent(context, MainActivity.class);
                                startActivity(intent);
                            }catch (Exception ex){

                            }
                        }

                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            // The public quote takes the same nine arguments without a customer
                            // id. Any failure is logged and leaves model1 as null.
                            model1  = ModelExchangeRate.getExchangeRateData(params[0], params[1], params[2], params[3], params[4], params[5], params[6],params[7], params[8]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The request inputs are copied into the result, so later readers, such as
                    // onPostExecute, the listener and the swap button, can get the currencies and
                    // ids from the model alone.
                    if (model1 != null) {

                        model1.put("feeType",type);
                        model1.put("fromCountryId", fromCountryId);
                        model1.put("fromId", fromId);
                        model1.put("toId", toId);
                        model1.put("toCountryId", toCountryId);
                    }

                    // The result, null included, is also handed to
                    // ModelExchangeRate.setModelExchangeRate, so that value is replaced on every
                    // request, including failed ones.
                    ModelExchangeRate.setModelExchangeRate(model1);
                    return model1;
                }

                @SuppressLint("DefaultLocale")
                @Override
                protected void onPostExecute(ModelExchangeRate model1) {
                    super.onPostExecute(model1);

                    // If no model came back, the first get throws inside this try and the catch
                    // logs it. The screen keeps its previous values, and the refresh indicator is
                    // still stopped below.
                    try {
                        String fromId = model1.get("fromId");

                        String toId = model1.get("toId");
                        String toIdspace = " "+ toId;
                        String samount = model1.get("amount");

                        double amount = Double.parseDouble(samount);
                        saveLastSelectedSenderAmount(samount);
                        // The pattern gives grouping commas and two decimals, so 1234.5 shows as
                        // "1,234.50".
                        DecimalFormat formatter = new DecimalFormat("#,###,##0.00");
                        String send_amount = formatter.format(amount);
                        // Only the field that does not have focus is rewritten. While the user
                        // types in the send field, only the receive field changes, and an
                        // unfocused field's setText does not start a new request.
                        if (!isAtTvSend)
                            etSend.setText(send_amount);

                        String receive_amount = formatter.format(Double.parseDouble(model1.get("receiveamount")));
                        if (!isAtTvReceive)
                            etReceive.setText(receive_amount);

                        // The saved swap direction is applied to every new quote: the direct rate,
                        // or 1/rate to four decimals with the sender code.
                        if(swapped == false){
                            tvExchange.setText("1 "+spSend.getSelectedItem().toString());
                            tvExchangeRate.setText( model1.get("exchangeRate") + toIdspace);
                        }else{
                            tvExchange.setText("1 "+model1.get("toId"));
                            tvExchangeRate.setText(String.format("%.4f", 1 / Double.parseDouble(model1.get("exchangeRate"))) + " " + spSend.getSelectedItem().toString());
                        }

                        String fees = model1.get("singxFee");
                        // The fee is shown exactly as returned, followed by the sender currency
                        // code.
                        tvCost.setText(fees + " " + fromId);

                        // The total is the send amount plus the fee. For example, an amount of
                        // "1000" and a fee of "7.50" give 1007.5, stored as "1007.50" under
                        // "totalPayable" and shown as "SGD 1,007.50" for an SGD sender.
                        Double totalAmount = Double.parseDouble(model1.get("amount")) + Double.parseDouble(fees);
                        model1.put("totalPayable", String.format("%.2f", totalAmount));
                        tvTotal.setText(fromId + " " + formatter.format(totalAmount));
                        // The host receives the model only after "totalPayable" has been added,
                        // and before the limit check and setExchangeRate run.
                        mListener.onExchangeRateFragmentInteraction(model1);

                        Log.i("sendamountz", model1.get("amount"));
                        amountValidation();
                        // This stores the quote for the swap button. It is reached only if every
                        // step above succeeded, so a failed step keeps the previous quote there.
                        setExchangeRate(model1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Set only through onRefresh, so the spinner stops after the quote started by
                    // a swipe, or after any quote that completes while that layout is stored.
                    if (refreshLayout != null)
                        refreshLayout.setRefreshing(false);
                }
            };
            // The execute order matches the params indexes used in doInBackground: the nine values
            // end with message at index 7 and the customer country code at index 8.
            amountTask.execute(fromId, toId, amount, receiveAmt, fromCountryId, toCountryId, type,message, singXUtilities.getCustCountry().toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setExchangeRate(ModelExchangeRate model1) {
        // Keeps the latest quote so that the swap button can recompute the labels without a new
        // request.
        this.modelExchangeRate = model1;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on this handler, which stops the
        // auto-refresh loop; nothing in onResume posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The host implements this interface to receive each quote after the fee total has been added.
     * onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
        void onExchangeRateFragmentInteraction(ModelExchangeRate modelExchangeRate);
    }

    private void initiatePopup(View v,String text) {

        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup,
                    null);
            // The popup is 500 px wide and as tall as its content. The true argument makes it
            // focusable, and it is shown 3 px below the anchor view.
            popupWindow = new PopupWindow(layout,500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(v, 0, 3);


            final JustifyTextView tvhint = (JustifyTextView) layout.findViewById(R.id.popuptext);
            tvhint.setText(text);

            // The close icon dismisses the popup stored in the field, which is the most recently
            // opened one.
            ImageView close = (ImageView) layout.findViewById(R.id.ivClosePopup);
            close.setOnClickListener(new View.OnClickListener() {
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
     * Stores the swipe layout so that the next quote's onPostExecute can stop its refresh
     * indicator, then requests a "First" quote.
     */
    public void onRefresh(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        populateGetExchangeRates("First");
    }
}
