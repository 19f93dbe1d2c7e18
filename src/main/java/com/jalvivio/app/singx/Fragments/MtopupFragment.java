/*
 * Runs a mobile top-up purchase as a chain of server calls, each in its own AsyncTask, whose
 * onPostExecute either updates the screen or starts the next step. When the view is created, it
 * fetches a calling code and the country list; picking a country loads its operators, picking an
 * operator sets the operator id, and submitting a phone number loads that operator's plans split
 * into airtime, data and bundle lists. A plan click records its value and type, and proceeding
 * asks the server for a priced transaction, whose fields fill the review panel before the wallet
 * balance is fetched. Paying debits the wallet, changes the transaction status, and then polls the
 * status until it leaves its in-progress states, showing the panel for the outcome. The f-prefixed
 * fields, walletbalance, operatorid, callingcode and the chosen plan values are shared state: one
 * step writes them and a later step reads them, so the steps only work in this order.
 */
package com.jalvivio.app.singx.Fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.WalletActivity;
import com.jalvivio.app.singx.Adapters.TopupAirlineAdapter;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelLogin;
import com.jalvivio.app.singx.Models.ModelPlans;
import com.jalvivio.app.singx.Models.ModelProvider;
import com.jalvivio.app.singx.Models.ModelTopUpCountry;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the top-up screen and receives plan clicks from its three TopupAirlineAdapter lists
 * through onSenderViewHolderClick.
 */
public class MtopupFragment extends Fragment implements TopupAirlineAdapter.OnViewHolderClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * This key and the one above are shared by newInstance, which writes the two arguments, and
     * onCreate, which reads them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    ArrayAdapter<CharSequence> adapter;
    /**
     * Value and type of the last plan clicked, set only by onSenderViewHolderClick and sent by
     * ProceedPlan; both stay null until a plan is clicked.
     */
    private String denomevalue, denomtype;
    ProgressBar pbIndeterminate;
    private OnFragmentInteractionListener mListener;
    private TextView tvcountrycode, tvmnumber, tvcountryname, tvserviceprovider, tvdecurrency, tvsingxprice, tvdenom, tvdenomtype, tvwbalance, tvwalleterror, tvtopupsuccess, tvtopupfail, tvrefundsuccess, tvairtime, tvdata, tvbundles, tvtopupsuccesss;
    private TextView tvrefundfail, tvpayawait, tvpaymentfail, tvpaymentpending;
    private RecyclerView recyclerview_airtime, recyclerview_data, recyclerview_bundles;
    private ArrayList<ModelPlans> airtimelist, datalist, bundlelist;
    /**
     * Operator ids in the same order as the names in the provider spinner, so a spinner position
     * maps straight to its id.
     */
    private ArrayList<String> operatoridlist;
    /**
     * callingcode is filled asynchronously by findCallingCode and sent as the last argument of
     * ProceedPlan.
     */
    private String mParam1, callingcode;
    /**
     * walletbalance holds the raw balance string from getWalletBalanceTopup; the pay button and
     * debitWalletData both parse it.
     */
    private String mParam2, walletbalance;
    private Spinner spCountryDropdown, spCountryCode, spProvider;
    private EditText etPhoneNumber;
    private Button btnairtime, btnbundels, btndata, btnSubmit, btnpay, btnproceedplan;
    private LinearLayout LLMtopup, LLtopupfail, LLTopupSuccess, LLrefundfail, LLpaymentawait, LLpaymentfailed, LLpaymentpainding;
    private LinearLayout LLtopupsuccess, LLRefundSuccess;
    private CardView cvBankTransfer, cvpaymentoptions;
    private ImageView ivPromo;
    /**
     * Operator id of the selected provider, set by the provider spinner listener and passed to
     * getPlans on submit.
     */
    private String operatorid;
    /**
     * Fields of the current transaction as last returned by the server; ProceedPlan fills them,
     * each getTopStatus run overwrites them, and the pay flow reads fsingxPrice and
     * ftransactionRef.
     */
    private String fdestCountryCode, fdenomCurrency, fdenom, fsingxPriceCurrency, fsingxPrice, fdenomType, ftransactionRef, ftxStatus, fdestno;
    private String foperatorname, fcountryname;
    /**
     * Price parsed on each pay click and compared with the wallet balance.
     */
    private double pamount;
    /**
     * Kept as a field so the close icon's listener can dismiss the popup it belongs to.
     */
    private PopupWindow popupWindow;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so arguments go
     * through newInstance instead.
     */
    public MtopupFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments Bundle, which the framework keeps across re-creation,
     * unlike constructor parameters.
     */
    public static MtopupFragment newInstance(String param1, String param2) {
        MtopupFragment fragment = new MtopupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two arguments into fields when present; without arguments both fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mtopup, container, false);
    }

    /**
     * Binds every view, wires all listeners and starts the first two network calls; the lookups
     * come first because the listeners and async callbacks read these fields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spCountryDropdown = (Spinner) view.findViewById(R.id.spCountryDropdown);
        btnproceedplan = (Button) view.findViewById(R.id.btnproceedplan);
        spProvider = (Spinner) view.findViewById(R.id.spProvider);
        spCountryCode = (Spinner) view.findViewById(R.id.spCountryCode);
        pbIndeterminate = (ProgressBar) view.findViewById(R.id.pbIndeterminate);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        LLMtopup = (LinearLayout) view.findViewById(R.id.LLMtopup);
        recyclerview_airtime = (RecyclerView) view.findViewById(R.id.recyclerview_airtime);
        etPhoneNumber = (EditText) view.findViewById(R.id.etPhoneNumber);
        tvcountrycode = (TextView) view.findViewById(R.id.tvcountrycode);
        tvmnumber = (TextView) view.findViewById(R.id.tvmnumber);
        tvcountryname = (TextView) view.findViewById(R.id.tvcountryname);
        tvserviceprovider = (TextView) view.findViewById(R.id.tvserviceprovider);
        tvdecurrency = (TextView) view.findViewById(R.id.tvdecurrency);
        tvdenom = (TextView) view.findViewById(R.id.tvdenom);
        tvdenomtype = (TextView) view.findViewById(R.id.tvdenomtype);
        tvsingxprice = (TextView) view.findViewById(R.id.tvsingxprice);
        tvwbalance = (TextView) view.findViewById(R.id.tvwbalance);

        btnpay = (Button) view.findViewById(R.id.btnpay);
        cvpaymentoptions = (CardView) view.findViewById(R.id.cvpaymentoptions);
        tvtopupsuccess = (TextView) view.findViewById(R.id.tvtopupsuccess);
        LLtopupsuccess = (LinearLayout) view.findViewById(R.id.LLtopupsuccess);
        LLtopupfail = (LinearLayout) view.findViewById(R.id.LLtopupfail);
        tvtopupfail = (TextView) view.findViewById(R.id.tvtopupfail);
        LLRefundSuccess = (LinearLayout) view.findViewById(R.id.LLRefundSuccess);
        tvrefundsuccess = (TextView) view.findViewById(R.id.tvrefundsuccess);

        cvBankTransfer = (CardView) view.findViewById(R.id.cvBankTransfer);


        ivPromo = (ImageView) view.findViewById(R.id.ivPromo);
        btndata = (Button) view.findViewById(R.id.btndata);
        recyclerview_data = (RecyclerView) view.findViewById(R.id.recyclerview_data);

        recyclerview_bundles = (RecyclerView) view.findViewById(R.id.recyclerview_bundles);
        btnbundels = (Button) view.findViewById(R.id.btnbundels);
        btnairtime = (Button) view.findViewById(R.id.btnairtime);
        tvdata = (TextView) view.findViewById(R.id.tvdata);
        tvbundles = (TextView) view.findViewById(R.id.tvbundles);
        tvwalleterror = (TextView) view.findViewById(R.id.tvwalleterror);

        tvairtime = (TextView) view.findViewById(R.id.tvairtime);
        LLTopupSuccess = (LinearLayout) view.findViewById(R.id.LLTopupSuccess);
        tvtopupsuccesss = (TextView) view.findViewById(R.id.tvtopupsuccesss);

        LLrefundfail = (LinearLayout) view.findViewById(R.id.LLrefundfail);
        tvrefundfail = (TextView) view.findViewById(R.id.tvrefundfail);

        LLpaymentawait = (LinearLayout) view.findViewById(R.id.LLpaymentawait);
        tvpayawait = (TextView) view.findViewById(R.id.tvpayawait);

        LLpaymentfailed = (LinearLayout) view.findViewById(R.id.LLpaymentfailed);
        tvpaymentfail = (TextView) view.findViewById(R.id.tvpaymentfail);

        LLpaymentpainding = (LinearLayout) view.findViewById(R.id.LLpaymentpainding);
        tvpaymentpending = (TextView) view.findViewById(R.id.tvpaymentpending);

        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager can serve
        // only one RecyclerView.
        recyclerview_airtime.setHasFixedSize(true);
        recyclerview_data.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_airtime.setLayoutManager(layoutManager);
        recyclerview_data.setLayoutManager(layoutManager1);
        recyclerview_bundles.setLayoutManager(layoutManager2);

        // Make "Top Up Now" a link to the wallet screen.
        SpannableString ss = new SpannableString("Your wallet does not have sufficient balance. Top Up Now");

        // Clicking the link opens WalletActivity and finishes the host activity, so leaving the
        // wallet does not return to this screen.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the error color with an underline instead of the default link
                // style.
                ds.setColor(getResources().getColor(R.color.errorText));
                ds.setUnderlineText(true);
            }
        };
        // The first sentence and its trailing space fill indexes 0 to 45, so the span from 46 to
        // 56 covers exactly "Top Up Now", the last ten characters of the 56-character text.
        ss.setSpan(clickableSpan, 46, 56, 0);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the span
        // is drawn but does not respond.
        tvwalleterror.setMovementMethod(LinkMovementMethod.getInstance());
        tvwalleterror.setText(ss, TextView.BufferType.SPANNABLE);
        // Started early so callingcode is normally set before the user reaches ProceedPlan;
        // nothing waits for it.
        findCallingCode();


        // Each of the three tab buttons shows one plan list and hides the other two lists and
        // their empty messages.
        btnairtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The empty message appears only once getPlans has created the list and the list
                // holds no plans; before plans load the list is null and no message is shown.
                if (airtimelist != null && airtimelist.isEmpty()) {
                    tvairtime.setVisibility(View.VISIBLE);
                }
                tvdata.setVisibility(View.GONE);
                tvbundles.setVisibility(View.GONE);
                recyclerview_airtime.setVisibility(View.VISIBLE);
                recyclerview_data.setVisibility(View.GONE);
                recyclerview_bundles.setVisibility(View.GONE);

            }
        });

        // Same pattern for the data plans.
        btndata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datalist != null && datalist.isEmpty()) {
                    tvdata.setVisibility(View.VISIBLE);
                }

                tvbundles.setVisibility(View.GONE);
                tvairtime.setVisibility(View.GONE);
                recyclerview_data.setVisibility(View.VISIBLE);
                recyclerview_airtime.setVisibility(View.GONE);
                recyclerview_bundles.setVisibility(View.GONE);
            }
        });

        // Same pattern for every plan whose type is neither Airtime nor Data, which getPlans puts
        // in bundlelist.
        btnbundels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bundlelist != null && bundlelist.isEmpty()) {
                    tvbundles.setVisibility(View.VISIBLE);
                }
                tvdata.setVisibility(View.GONE);
                tvairtime.setVisibility(View.GONE);
                recyclerview_bundles.setVisibility(View.VISIBLE);
                recyclerview_airtime.setVisibility(View.GONE);
                recyclerview_data.setVisibility(View.GONE);
            }
        });

        // Shows the number-format hint as a popup anchored under the promo icon.
        ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initiatePopup(v, "Please enter the mobile number without the preceeding 0");

            }
        });
        // Loads the countries; filling the country spinner then sets off the provider lookup.
        getMtopupCountries();
        btnpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fsingxPrice is null until ProceedPlan has filled it, and Double.parseDouble
                // throws on null, so this handler relies on the review step having finished.
                double balance = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(walletbalance));
                pamount = Double.parseDouble(fsingxPrice);
                Log.v("hhgddd", String.valueOf(pamount));
                Log.v("lkkjj", String.valueOf(balance));


                // Example: a balance of 20.00 with a price of 12.50 goes on to the debit; a
                // balance of 10.00 with that price, or a zero balance at any price, shows the
                // insufficient-balance link instead.
                if (balance < pamount || balance ==0) {

                    tvwalleterror.setVisibility(View.VISIBLE);

                } else {
                    // Disabling the button before the request keeps a second tap from sending
                    // another debit; debitWalletData enables it again when the reply is null or
                    // its Success value is not True.
                    btnpay.setClickable(false);
                    debitWalletData();

                }
            }
        });


        // Asks the server to price the chosen plan; a plan must have been clicked first so
        // denomevalue and denomtype are set.
        btnproceedplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProceedPlan();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; the text is not trimmed here, although
                // ProceedPlan trims it before sending.
                if(etPhoneNumber.getText().toString().equals(""))
                {
                    Toast.makeText(getActivity(), "Please Enter Number", Toast.LENGTH_LONG).show();
                }
                else
                {
                    // Switches from the entry form to the plan content and loads the plans for the
                    // operator now chosen in the provider spinner.
                    view.findViewById(R.id.idtopupcontent).setVisibility(View.VISIBLE);
                    LLMtopup.setVisibility(View.GONE);
                    getPlans(operatorid);
                }

            }
        });

        // Looks up the id at the chosen position in operatoridlist, which getTopupproviders fills
        // in spinner order; for example, position 2 picks the third id.
        spProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                operatorid = operatoridlist.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each country choice reloads the provider list for that country and moves the code
        // spinner to a fixed position.
        spCountryDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The provider request is keyed by the displayed country name, not by an id.
                getTopupproviders(parent.getSelectedItem().toString());
                // The positions index the code spinner's entries: India 0, Malaysia 1, Indonesia
                // 2, Philippines 3, and any other country also 3.
                if (parent.getSelectedItem().toString().equals("India")) {
                    spCountryCode.setSelection(0);
                } else if (parent.getSelectedItem().toString().equals("Indonesia")) {
                    spCountryCode.setSelection(2);
                } else if (parent.getSelectedItem().toString().equals("Malaysia")) {
                    spCountryCode.setSelection(1);
                } else if (parent.getSelectedItem().toString().equals("Philippines")) {
                    spCountryCode.setSelection(3);
                } else
                    spCountryCode.setSelection(3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Inflates the popup layout, shows it 500 pixels wide just below the anchor with a 3-pixel
     * offset, sets the message and wires the close icon; any exception is only printed.
     */
    private void initiatePopup(View v, String message) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent because the popup window, not a view group, holds this
            // view.
            View layout = inflater.inflate(R.layout.popup, null);

            // initialize a pop up window type
            popupWindow = new PopupWindow(layout, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // display the popup below the anchor view
            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView text = (JustifyTextView) layout.findViewById(R.id.popuptext);
            text.setText(message);

            ImageView ivClosePopup = (ImageView) layout.findViewById(R.id.ivClosePopup);

            // Dismisses through the popupWindow field, which holds the popup created most
            // recently.
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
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
     * Debits the price from the wallet on the server and hands off to changeTopuptrxStatus when
     * the debit succeeds.
     */
    private void debitWalletData() {
        final double price = Double.parseDouble(fsingxPrice);
        final double balance = Double.parseDouble(walletbalance);
        // Example: a balance of 20.00 and a price of 12.50 give 7.5, the expected balance after
        // the debit, which is sent along with the old balance.
        final double totbalance = balance - price;

        try {
            // The String array passed to execute arrives as the varargs of doInBackground, which
            // runs off the main thread; onPostExecute then runs on the main thread and may touch
            // views.
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, JSONObject>() {


                @Override
                protected void onPreExecute() {
                    Log.v("ccdssds", "in pree");
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    Log.v("in backkk", "true");
                    try {
                        // The eight strings arrive in the order built at the execute call below,
                        // and that order must match the parameters of saveWalletDebitData.
                        return ModelInitiateTransaction.saveWalletDebitData(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    // A null result means the call threw SocketException; the button is enabled
                    // again so the user can retry.
                    if (jsonObject == null) {
                        btnpay.setClickable(true);
                        return;
                    }
                    Log.v("walletdb", jsonObject.toString());
                    try {
                        String status = jsonObject.getString("Success");
                        // Success is compared with the exact string "True"; any other value counts
                        // as a failed debit.
                        if (status.equals("True")) {
                            cvpaymentoptions.setVisibility(View.GONE);
                            // The payment options are hidden before the status change so they
                            // cannot be used again once the wallet has been debited.
                            changeTopuptrxStatus();
                        } else {
                            btnpay.setClickable(true);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Order: price, "0", price, "0", transaction reference, "0", then the balance before
            // and the balance after the debit.
            mTask.execute(new String[]{fsingxPrice, "0", fsingxPrice, "0", ftransactionRef, "0", String.valueOf(balance), String.valueOf(totbalance)});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to change the transaction's status while blocking the screen, and starts
     * status polling once the server reports success.
     */
    private void changeTopuptrxStatus() {
        final double price = Double.parseDouble(fsingxPrice);
        final double balance = Double.parseDouble(walletbalance);

        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, JSONObject>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    Log.v("ccdssds", "in pree");
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE on the activity window, together with a dialog that
                    // cannot be cancelled, keeps the user from interacting until the call returns.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    Log.v("in backkk", "true");
                    try {
                        return ModelDashboard.changeMtopupStatus(strings[0]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    // The dialog and the touch block are cleared before the null check, so the
                    // screen is released even when the call fails.
                    pd.dismiss();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (jsonObject == null) {
                        return;
                    }
                    Log.v("walletdb", jsonObject.toString());
                    try {
                        // The reply must carry the key "Status Change" with the value "Success";
                        // any other value, or a missing key, means polling never starts and the
                        // screen stays as it is.
                        String status = jsonObject.getString("Status Change");
                        if (status.equals("Success")) {
                            getTopStatus();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Sends only the transaction reference that ProceedPlan obtained.
            mTask.execute(new String[]{ftransactionRef});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the transaction's current status by reference, refreshes the review labels and shows
     * the panel for that status; in-progress states start another run.
     */
    private void getTopStatus() {

        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelDashboard.getTopStatus(strings[0]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);

                    // A null reply, or a missing key that throws JSONException, ends this run
                    // without any change to the panels, which also ends the polling chain.
                    if (jsonObject != null) {
                        try {
                            fdestCountryCode = jsonObject.getString("destCountryCode");
                            fdenomCurrency = jsonObject.getString("denomCurrency");
                            fdenom = jsonObject.getString("denom");
                            fsingxPriceCurrency = jsonObject.getString("singxPriceCurrency");
                            fsingxPrice = jsonObject.getString("singxPrice");
                            fdenomType = jsonObject.getString("denomType");
                            // ftransactionRef is replaced from the reply, so the next poll uses
                            // whatever reference the server returned.
                            ftransactionRef = jsonObject.getString("transactionRef");
                            ftxStatus = jsonObject.getString("txStatus");
                            fdestno = jsonObject.getString("destNo");

                            tvcountrycode.setText(fdestCountryCode);
                            tvmnumber.setText(fdestno);
                            tvdecurrency.setText(fdenomCurrency);
                            tvdenom.setText(fdenom);
                            tvdenomtype.setText(fdenomType);
                            tvsingxprice.setText(fsingxPrice);

                            // Hidden on every run so payment cannot be tried again while the
                            // status is being tracked.
                            cvpaymentoptions.setVisibility(View.GONE);
                            // These three states count as in progress: Payment_Success and
                            // Awaiting_Payment_Confirmation each get their own panel,
                            // Topup_Pending changes no panel, and all three lead to another poll
                            // right away.
                            if (ftxStatus.equals("Payment_Success") || ftxStatus.equals("Awaiting_Payment_Confirmation") || ftxStatus.equals("Topup_Pending")) {

                                if(ftxStatus.equals("Payment_Success"))
                                {
                                    cvBankTransfer.setVisibility(View.GONE);
                                    LLtopupsuccess.setVisibility(View.VISIBLE);
                                    tvtopupsuccess.setText("Your payment was successful!\n \n Thank you for using Vantoro. \nYour Vantoro Transaction No. is : " + ftransactionRef + "\n\nAn SMS will be sent to ypu once the top-up is successful.");
                                }else if(ftxStatus.equals("Awaiting_Payment_Confirmation"))
                                {
                                    LLpaymentawait.setVisibility(View.VISIBLE);
                                    cvBankTransfer.setVisibility(View.GONE);
                                    tvpayawait.setText("Capturing Payment\n \nPlease wait while we receive payment confirmation from your card provider.\n\n If it is not received in 15 mins.you'll have an option to retry.");
                                }

                                // Keep polling while the top-up is still in progress
                                getTopStatus();

                            } else if (ftxStatus.equals("Refund_Success")) {
                                // Each remaining state shows its own panel and starts no further
                                // poll; a status matching none of the listed values shows nothing
                                // and also stops polling.
                                LLRefundSuccess.setVisibility(View.VISIBLE);
                                cvBankTransfer.setVisibility(View.GONE);
                                tvrefundsuccess.setText("Mobile Top up Failed\n \nYour Mobile Top up Transaction No. is : " + ftransactionRef + " has failed.\n\nA refund of amount " + fsingxPriceCurrency + fsingxPrice + " has been successfully made to your Vantoro wallet.");

                            } else if (ftxStatus.equals("Topup_Success")) {
                                // Unlike the other outcomes, this one leaves the bank transfer
                                // card visible.
                                LLTopupSuccess.setVisibility(View.VISIBLE);
                                tvtopupsuccesss.setText("Topup Successful \n \nYour topup was successful! \n Please note Transaction No." + ftransactionRef + " for your reference.");

                            } else if (ftxStatus.equals("Refund_Failed")) {
                                LLrefundfail.setVisibility(View.VISIBLE);
                                cvBankTransfer.setVisibility(View.GONE);
                                tvrefundfail.setText("Refund Failed\n \nOh no, your refund was unsuccessful.\n\nWe will contact you shortly.\n\nFor any queries, please write to help@vantoro.example");

                            } else if (ftxStatus.equals("Payment_Failed")) {
                                LLpaymentfailed.setVisibility(View.VISIBLE);
                                tvpaymentfail.setText("Payment Error \n \nOh no, your payment was unsuccessful. \n Don’t worry, your credit card was not charged.\n To proceed with Transaction No." + ftransactionRef + " please try again.");

                                cvBankTransfer.setVisibility(View.GONE);

                            } else if (ftxStatus.equals("Payment_Pending")) {
                                LLpaymentpainding.setVisibility(View.VISIBLE);
                                tvpaymentpending.setText("Payment Pending \n \n Your payment is pending! \n \n To proceed with Transaction No." + ftransactionRef + " \n please complete the payment. ");

                                cvBankTransfer.setVisibility(View.GONE);

                            } else if (ftxStatus.equals("Refund_Initiated") || ftxStatus.equals("Topup_Failed")) {
                                // Refund_Initiated and Topup_Failed share one panel, which gives
                                // the price and its currency as the refund amount.
                                LLtopupfail.setVisibility(View.VISIBLE);
                                tvtopupfail.setText("Mobile Top up Failed\n \n  Oh no, your top up was unsuccessful.\n \n Don’t worry, we have initiated a refund of " + fsingxPriceCurrency + " " + fsingxPrice + " to your Vantoro Wallet for " + ftransactionRef + " \n \n The refund may take up to 2-3 working days to complete.");

                                cvBankTransfer.setVisibility(View.GONE);

                            }


                        } catch (JSONException e) {

                        }
                    }

                }
            };
            // Runs with the reference stored by the previous step or by the previous poll.
            mTask.execute(new String[]{ftransactionRef});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the chosen plan and destination to the server, which answers with a priced
     * transaction; on success the screen switches to the review panel and the wallet balance is
     * fetched.
     */
    private void ProceedPlan() {
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        // Seven strings in the order built at execute: country name, plan value,
                        // plan type, selected code, trimmed number, operator id and calling code.
                        return ModelDashboard.getSelectPlanStatus(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);

                    // A null reply leaves the content panel showing; a missing key stops after the
                    // fields already read, before the panel switch.
                    if (jsonObject != null) {
                        try {
                            foperatorname = jsonObject.getString("operatorName");
                            fcountryname = jsonObject.getString("countryName");

                            fdestCountryCode = jsonObject.getString("destCountryCode");
                            fdenomCurrency = jsonObject.getString("denomCurrency");
                            fdenom = jsonObject.getString("denom");
                            fsingxPriceCurrency = jsonObject.getString("singxPriceCurrency");
                            fsingxPrice = jsonObject.getString("singxPrice");
                            fdenomType = jsonObject.getString("denomType");
                            ftransactionRef = jsonObject.getString("transactionRef");
                            ftxStatus = jsonObject.getString("txStatus");
                            fdestno = jsonObject.getString("destNo");
                            // getView() is used because the view parameter of onViewCreated is out
                            // of scope in this callback.
                            getView().findViewById(R.id.idtopupcontent).setVisibility(View.GONE);
                            getView().findViewById(R.id.idtopupreview).setVisibility(View.VISIBLE);
                            tvcountrycode.setText(fdestCountryCode);
                            tvmnumber.setText(fdestno);
                            tvcountryname.setText(fcountryname);
                            tvserviceprovider.setText(foperatorname);
                            tvdecurrency.setText(fdenomCurrency);
                            tvdenom.setText(fdenom);
                            tvdenomtype.setText(fdenomType);
                            tvsingxprice.setText(fsingxPrice);
                            // The balance is fetched only at this point, so the pay button has
                            // nothing to compare against until that call returns.
                            getWalletBalanceTopup();


                        } catch (JSONException e) {

                        }

                    }

                }
            };
            // denomevalue and denomtype are null if no plan was clicked, and callingcode is null
            // if findCallingCode has not finished.
            mTask.execute(new String[]{spCountryDropdown.getSelectedItem().toString(), denomevalue, denomtype, spCountryCode.getSelectedItem().toString(), etPhoneNumber.getText().toString().trim(), operatorid, callingcode});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the wallet balance, stores the raw string for the pay flow and shows it rounded to
     * two decimals.
     */
    private void getWalletBalanceTopup() {
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelDashboard.getWalletbalance();

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if(jsonObject !=null)
                    {
                        try {
                            // The unrounded server string is stored, so the pay flow parses the
                            // exact value rather than the displayed one.
                            walletbalance = jsonObject.getString("Balance");
                            Log.v("balanceww", walletbalance);
                            double balance = Double.parseDouble(walletbalance);
                            // Example: a Balance of "12.5" is shown as "Balance SGD 12.50".
                            tvwbalance.setText("Balance SGD " + String.format("%.2f", balance));

                        } catch (JSONException e) {

                        }
                    }

                }
            };
            mTask.execute(new String[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the operator's plans in the background and sorts them by denomType into airtime, data
     * and bundle lists, giving each list its own adapter.
     */
    private void getPlans(final String operatorid) {
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, ArrayList<ModelPlans>>() {

                @Override
                protected ArrayList<ModelPlans> doInBackground(String... args) {
                    Log.v("dsaa", "jhhh");
                    ArrayList<ModelPlans> senders = null;
                    try {
                        // Uses the captured operatorid parameter rather than the task's arguments;
                        // any exception leaves senders null.
                        senders = ModelPlans.getTopupPlans(operatorid);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.v("asww", "axa");
                    return senders;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelPlans> modelSenders) {
                    super.onPostExecute(modelSenders);
                    Log.v("mtopuppppp", new Gson().toJson(modelSenders));
                    try {
                        // The lists are rebuilt on every load, so a new operator's plans replace
                        // the old ones instead of adding to them.
                        airtimelist = new ArrayList<>();
                        datalist = new ArrayList<>();
                        bundlelist = new ArrayList<>();
                        operatoridlist = new ArrayList<>();
                        // With a null result the lists stay empty and no adapter is replaced.
                        if (modelSenders != null) {
                            for (int i = 0; i < modelSenders.size(); i++) {
                                // Any type other than exactly "Airtime" or "Data", including a
                                // different capitalisation, goes to bundles.
                                if (modelSenders.get(i).get("denomType").equals("Airtime")) {
                                    airtimelist.add(modelSenders.get(i));
                                } else if (modelSenders.get(i).get("denomType").equals("Data")) {
                                    datalist.add(modelSenders.get(i));
                                } else {
                                    bundlelist.add(modelSenders.get(i));
                                }
                            }

                            // The fragment is passed as the click listener, so each adapter
                            // reports plan clicks to onSenderViewHolderClick.
                            TopupAirlineAdapter airlineAdapter1 = new TopupAirlineAdapter(getContext(), airtimelist, MtopupFragment.this, operatorid);
                            recyclerview_airtime.setAdapter(airlineAdapter1);
                            TopupAirlineAdapter airlineAdapter2 = new TopupAirlineAdapter(getContext(), datalist, MtopupFragment.this, operatorid);
                            recyclerview_data.setAdapter(airlineAdapter2);
                            TopupAirlineAdapter airlineAdapter3 = new TopupAirlineAdapter(getContext(), bundlelist, MtopupFragment.this, operatorid);
                            recyclerview_bundles.setAdapter(airlineAdapter3);
                            // Only the airtime empty message is checked here; the data and bundle
                            // messages are set when their tab buttons are pressed.
                            if (airtimelist.isEmpty()) {
                                tvairtime.setVisibility(View.VISIBLE);
                            }

                        }
                    } catch (Exception e) {

                    }
                }
            };
            mTask.execute(new String[]{operatorid});

        } catch (NullPointerException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the calling code from the server into callingcode; a SocketException returns null
     * and leaves the field unchanged.
     */
    public void findCallingCode() {

        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        return ModelDashboard.getCallingcode();

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("callingcode_Response", "" + jsonObject);

                    // The reply must contain callingCode; otherwise the exception is printed and
                    // callingcode keeps its earlier value.
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            callingcode = jsonObject.getString("callingCode");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            mTask.execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the operators for a country name and fills the provider spinner, rebuilding
     * operatoridlist alongside so positions in the two stay aligned.
     */
    private void getTopupproviders(final String operator) {
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, ArrayList<ModelProvider>>() {

                @Override
                protected ArrayList<ModelProvider> doInBackground(String... args) {
                    Log.v("dsaa", "jhhh");
                    ArrayList<ModelProvider> senders = null;
                    try {
                        senders = ModelProvider.getTopupOperator(operator);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.v("asww", "axa");
                    return senders;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelProvider> modelSenders) {
                    super.onPostExecute(modelSenders);
                    Log.v("mtopuppppp", new Gson().toJson(modelSenders));
                    try {
                        List<String> operatorList = new ArrayList<>();
                        // Replaced on each country change so ids from an earlier country are not
                        // matched to the new names.
                        operatoridlist = new ArrayList<>();
                        if (modelSenders != null) {
                            // Each name and its id are added in the same iteration, which keeps
                            // index i of the spinner matching index i of operatoridlist.
                            for (int i = 0; i < modelSenders.size(); i++) {
                                String country = modelSenders.get(i).get("operatorName");
                                String id = modelSenders.get(i).get("airtimeOperatorId");
                                operatorList.add(country);
                                operatoridlist.add(id);
                            }

                            // The raw ArrayAdapter uses the platform row layout for the closed
                            // spinner and the app's row layout for the drop-down.
                            @SuppressWarnings("unchecked") final ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, operatorList);
                            aa.setDropDownViewResource(R.layout.country_spinner_item);
                            //Setting the ArrayAdapter data on the Spinner
                            spProvider.setAdapter(aa);

                        }
                    } catch (Exception e) {

                    }
                }
            };
            mTask.execute(new String[]{operator});

        } catch (NullPointerException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a top-up token from the server; the reply is only checked for null and logged, and
     * nothing from it is stored here.
     */
    private void getToken() {
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelLogin.getTopUpToken();
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    // A null reply, from a SocketException, is ignored without any message to the
                    // user.
                    if(jsonObject!=null)
                    {
                        Log.v("balanceww", "top up token received");
                    }


                }
            };
            mTask.execute(new String[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the countries for the country spinner and then requests the top-up token.
     */
    private void getMtopupCountries() {
        Log.v("vfdeeee", "in bbbbb");
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask mTask = new AsyncTask<String, Void, ArrayList<ModelTopUpCountry>>() {

                @Override
                protected ArrayList<ModelTopUpCountry> doInBackground(String... args) {
                    Log.v("dsaa", "jhhh");
                    ArrayList<ModelTopUpCountry> senders = null;
                    try {
                        senders = ModelTopUpCountry.getTopupCountries();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.v("asww", "axa");
                    return senders;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelTopUpCountry> modelSenders) {
                    super.onPostExecute(modelSenders);
                    Log.v("mtopuppppp", new Gson().toJson(modelSenders));

                    try {
                        List<String> countrylist = new ArrayList<>();

                        // A null list leaves the spinner empty and skips the token request.
                        if (modelSenders != null) {
                            for (int i = 0; i < modelSenders.size(); i++) {
                                String country = modelSenders.get(i).get("countryName");
                                countrylist.add(country);
                            }

                            // Setting the adapter makes the spinner select its first country,
                            // which fires the country listener and loads that country's providers.
                            @SuppressWarnings("unchecked") final ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, countrylist);
                            aa.setDropDownViewResource(R.layout.country_spinner_item);
                            //Setting the ArrayAdapter data on the Spinner
                            spCountryDropdown.setAdapter(aa);
                            // Called only after the countries arrive, so the token request always
                            // follows a successful country load.
                            getToken();
                        }
                    } catch (Exception e) {

                    }
                }
            };
            mTask.execute(new String[0]);

        } catch (NullPointerException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the plan adapters on a plan click; records the plan's value and type for
     * ProceedPlan, replacing any earlier choice.
     */
    @Override
    public void onSenderViewHolderClick(ModelPlans modelSender) {
        denomevalue = modelSender.get("denomValue");
        denomtype = modelSender.get("denomType");
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching throws a
     * RuntimeException that names the context.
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

    /**
     * Clears the reference to the host so the fragment does not hold it after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback contract the host activity must implement for this fragment to attach.
     */
    public interface OnFragmentInteractionListener {
        void onSelectPlanInteraction();
    }


}
