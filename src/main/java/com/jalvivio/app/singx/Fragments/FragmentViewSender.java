/*
 * Shows the user's saved senders in a list and, for a transfer, lets them choose between paying
 * from a wallet balance or from a bank sender. The third argument sets the mode: "managesender"
 * hides the transfer-mode controls, and any other value is treated as an amount that is compared
 * with a wallet balance fetched in the background. Sender lists load on background tasks into a
 * shared list that search filters. They reload when the fragment resumes or any value in the
 * preference file changes. Selections go out through the host activity's listener, and the chosen
 * mode is also written to a static flag on ModelInitiateTransaction.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.ActivityAddSender;
import com.jalvivio.app.singx.Activities.WalletActivity;
import com.jalvivio.app.singx.Adapters.AdapterSender;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter rows call back into onSenderViewHolderClick, and the host activity must implement
 * OnFragmentInteractionListener or onAttach throws.
 */
public class FragmentViewSender extends Fragment implements AdapterSender.OnViewHolderClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * mParam1 is read with Boolean.valueOf, so only "true" in any letter case turns on the adapter
     * flag, while null or any other text gives false. mParam3 holds either "managesender" or a
     * decimal amount string.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;


    private OnFragmentInteractionListener mListener;
    private String walletbalance;
    SingXUtilities singXUtilities;
    private Context context;
    RecyclerView recList;
    TextView tvAddSender;
    private LinearLayout llTransferModesg;
    private Button btnConfirm;
    private RadioGroup rgTransferMode;
    private RadioGroup radioTransferModesg;
    private RadioButton radiowalletsg;
    private RadioButton radiobanksg;
    /**
     * iswallet mirrors the static ModelInitiateTransaction.iswalletsg, and every place in this
     * class that changes the mode sets both together.
     */
    private boolean iswallet;
    private ModelExchangeRate modelExchangeRate;
    /**
     * A single empty JSONObject is passed to every adapter built here, so all of them receive the
     * same instance.
     */
    JSONObject transactionData = new JSONObject();
    private TextView tvlessbal;
    CookieManager cookieManager;
    private double pamount;
    /**
     * Set to true once the user touches the transfer-mode radio group.
     */
    private boolean ischangedsg = false;
    private LinearLayout LLaddsender;
    ProgressBar pbIndeterminate;
    private SharedPreferences sharedPref;
    private ProgressDialog progressDialog;
    /**
     * Holds the last sender response. Search filters from it, and both loaders replace its
     * contents. Before the first response it is empty, so search finds nothing.
     */
    ArrayList<ModelSender> list = new ArrayList<>();

    /**
     * Kept in a field because SharedPreferences holds change listeners weakly, and a listener with
     * no strong reference could be collected and stop firing. A change to any key in the
     * preference file, not just the currency key, triggers a full reload.
     */
    SharedPreferences.OnSharedPreferenceChangeListener spChanged = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
            Log.i("APNA PREFERENCE", key);
            if (allSenderCurr) {
                getSenderDataOfAllCurrencies();
            } else {
                getSenderData();
            }

        }
    };

    public FragmentViewSender() {
        // Required empty public constructor
    }

    /**
     * The three strings go into the arguments bundle so they survive the fragment being recreated,
     * and onCreate reads them back.
     */
    public static FragmentViewSender newInstance(String param1, String param2, String param3) {
        FragmentViewSender fragment = new FragmentViewSender();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
        // The application context is used so the preferences and utilities do not keep a reference
        // to the activity.
        context = getContext().getApplicationContext();
        cookieManager = (CookieManager) CookieHandler.getDefault();
        sharedPref = context.getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Pairs with the unregister in onDestroy, and only between those two calls do preference
        // changes reload the list.
        sharedPref.registerOnSharedPreferenceChangeListener(spChanged);
        singXUtilities = SingXUtilities.SingXUtilities(context);
        Log.v("hgfff", mParam3);
    }

    @Override
    public void onDestroy() {
        sharedPref.unregisterOnSharedPreferenceChangeListener(spChanged);
        super.onDestroy();
    }

    /**
     * Matches case-insensitively on the start of the account number, bank name or holder name, and
     * a hit on any one field keeps the sender. For example, the key "al" keeps a sender whose bank
     * name is "Alpha Bank" but not one named "Bank Alpha". An empty key rebuilds the adapter over
     * the full list.
     */
    public void search(String key) {
        if (key.isEmpty()) {
            AdapterSender adapterSender = new AdapterSender(list, this, Boolean.valueOf(mParam1), transactionData, getActivity());
            recList.setAdapter(adapterSender);
        } else {
            ArrayList<ModelSender> filterList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("accountNumber").toLowerCase().startsWith(key.toLowerCase()) ||
                        list.get(i).get("bankName").toLowerCase().startsWith(key.toLowerCase()) ||
                        list.get(i).get("name").toLowerCase().startsWith(key.toLowerCase()))
                    filterList.add(list.get(i));
            }
            AdapterSender adapterSender = new AdapterSender(filterList, this, Boolean.valueOf(mParam1), transactionData, getActivity());
            recList.setAdapter(adapterSender);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created here, before any wallet-balance request, because getwalletBalance shows and
        // dismisses it. It cannot be cancelled, so it stays on screen until that request finishes.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_sender, container, false);
    }

    /**
     * Runs after onViewCreated, so a newly shown fragment requests the sender list twice, and it
     * requests it again each time it returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (allSenderCurr) {
            Log.i("All Sender", "Call All Sender API");
            getSenderDataOfAllCurrencies();
        } else {
            getSenderData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recList = (RecyclerView) view.findViewById(R.id.recyclerview_sender);
        radiowalletsg = (RadioButton) view.findViewById(R.id.radiowalletsg);
        radiobanksg = (RadioButton) view.findViewById(R.id.radiobanksg);
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration itemDecor = new DividerItemDecoration(recList.getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_card_devider));
        recList.addItemDecoration(itemDecor);

        recList.setLayoutManager(llm);

        pbIndeterminate = view.findViewById(R.id.pbIndeterminate);
        tvAddSender = view.findViewById(R.id.tvAddSender);
        llTransferModesg = view.findViewById(R.id.llTransferModesg);
        btnConfirm = view.findViewById(R.id.btnConfirm);

        radioTransferModesg = view.findViewById(R.id.radioTransferModesg);
        tvlessbal = view.findViewById(R.id.tvlessbal);
        LLaddsender = view.findViewById(R.id.LLaddsender);
        // Adding a sender happens in a separate activity. The new entry appears through the reload
        // in onResume when the user comes back.
        tvAddSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityAddSender.class);
                startActivity(intent);

            }
        });
        System.out.println(transactionData);
        if (allSenderCurr) {
            Log.i("All Sender", "Call All Sender API");
            getSenderDataOfAllCurrencies();
        } else {
            getSenderData();
        }
        // The balance is fetched only when the customer country is "SGD" and the third argument is
        // an amount, because that amount is parsed once the response arrives.
        if (singXUtilities.getCustCountry().toString().equals("SGD") && !mParam3.equals("managesender")) {
            getwalletBalance();
        }
        // In manage mode only the list and the add-sender row stay visible, so there is no
        // transfer mode to pick and nothing to confirm.
        if (mParam3.equals("managesender")) {
            llTransferModesg.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
        }

        // Choosing the wallet hides the sender list and shows Confirm, since no sender is picked.
        // Choosing the bank shows the list and hides Confirm, because tapping a sender row moves
        // on through the listener instead.
        radioTransferModesg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                ischangedsg = true;
                if (checkedId == R.id.radiowalletsg) {

                    iswallet = true;
                    ModelInitiateTransaction.iswalletsg = true;
                    LLaddsender.setVisibility(View.GONE);
                    recList.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.radiobanksg) {
                    iswallet = false;
                    ModelInitiateTransaction.iswalletsg = false;
                    LLaddsender.setVisibility(View.VISIBLE);
                    recList.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);

                }
            }
        });
        // Opens the wallet screen and finishes the host activity, so pressing back does not return
        // to this transfer flow.
        tvlessbal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WalletActivity.class);

                startActivity(intent);
                getActivity().finish();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is visible only in wallet mode, so the host moves to the receiver screen
                // without a sender being chosen.
                mListener.openReceiverScreen();
            }
        });

    }

    /**
     * Runs the balance request off the main thread and updates views in onPostExecute, which runs
     * on the main thread. A null response or a missing "Balance" key leaves the mode controls as
     * the layout set them.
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
                    try {
                        return ModelDashboard.getWalletbalance();

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    progressDialog.dismiss();
                    if (jsonObject != null) {

                        // Balance handling is skipped when the last selected sender currency maps
                        // to the code the switch assigns to USD.
                        String str = getSenderCountryCode(getLastSelectedSenderCurrency());
                        Log.v("vvdsssddsds", str);
                        if (!str.equals("f4506e1e-2b9d-4b65-9bc3-2f3238ab341c")) {

                            try {
                                walletbalance = jsonObject.getString("Balance");
                                Log.v("balanceww", walletbalance);
                                double balanceww = Double.parseDouble(walletbalance);
                                // The raw balance is shown with two decimals, so "1234.5" displays
                                // as 1234.50.
                                radiowalletsg.setText("My Singx Wallet  (Balance SGD " + String.format("%.2f", balanceww) + ")");
                                if (!mParam3.equals("managesender")) {
                                    // pamount is the transfer amount taken from the third
                                    // argument, and it is compared with the balance below.
                                    pamount = Double.parseDouble(mParam3);
                                }

                                // The comparison uses the balance after it is passed through
                                // convertToCorrectCurrencyFormat, not the value parsed above for
                                // display.
                                double balance = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(walletbalance));
                                // A balance at or above the amount preselects the wallet and
                                // hides the sender list. A lower or zero balance forces bank mode
                                // and disables the wallet option.
                                if (balance >= pamount && balance != 0.00) {
                                    // For example, a balance of 150.00 against an amount of 100
                                    // lands here, while 80.00 against 100 goes to the bank branch
                                    // below.
                                    iswallet = true;
                                    ModelInitiateTransaction.iswalletsg = true;
                                    llTransferModesg.setVisibility(View.VISIBLE);
                                    btnConfirm.setVisibility(View.VISIBLE);
                                    radiowalletsg.setChecked(true);
                                    recList.setVisibility(View.GONE);
                                    LLaddsender.setVisibility(View.GONE);

                                } else if (balance < pamount || balance == 0.00) {
                                    // Also reached when the balance is exactly zero, even if the
                                    // amount is zero too, so an empty wallet is never preselected.
                                    iswallet = false;
                                    ModelInitiateTransaction.iswalletsg = false;

                                    llTransferModesg.setVisibility(View.VISIBLE);
                                    tvlessbal.setVisibility(View.VISIBLE);
                                    btnConfirm.setVisibility(View.GONE);
                                    radiobanksg.setChecked(true);
                                    // With the wallet button disabled, the radio listener cannot
                                    // switch back to wallet mode.
                                    radiowalletsg.setEnabled(false);
                                    recList.setVisibility(View.VISIBLE);
                                    LLaddsender.setVisibility(View.VISIBLE);

                                }

                            } catch (JSONException e) {

                            }
                        }

                    }
                }
            }.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onSenderViewHolderClick(ModelSender modelSender) {
        mListener.onSenderFragmentInteraction(modelSender);
    }

    /**
     * onAttach runs before onCreate, so mListener is set before any click handler can reach it.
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


    public interface OnFragmentInteractionListener {
        void onSenderFragmentInteraction(ModelSender modelSender);

        void openReceiverScreen();
    }

    /**
     * When true, every load path fetches senders of all currencies by customer country instead of
     * the last selected currency.
     */
    Boolean allSenderCurr = false;

    /**
     * Maps a currency to the code the sender request uses. A currency outside the four cases, such
     * as "EUR", falls back to the SGD code assigned at declaration. A null cur throws
     * NullPointerException from the string switch.
     */
    public String getSenderCountryCode(String cur) {
        String result = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
        switch (cur) {
            case "SGD":
                result = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
                break;
            case "USD":
                result = "f4506e1e-2b9d-4b65-9bc3-2f3238ab341c";
                break;
            case "AUD":
                result = "10000011";
                break;
            case "HKD":
                result = "05A72C21-EAA8-414C-8C02-C5DA9B097925";
        }
        return result;
    }

    private String getLastSelectedSenderCurrency() {
        // Defaults to "SGD" when the key has never been written, so a first run loads SGD senders.
        return sharedPref.getString("lastSelectedSenderCurrency", "SGD");
    }

    /**
     * Resolves the currency code on the calling thread and hands it to the task as strings[0]. A
     * null response keeps the previous list and adapter, so the screen keeps showing the earlier
     * senders instead of clearing.
     */
    public void getSenderData() {
        String str = getSenderCountryCode(getLastSelectedSenderCurrency());
        Log.v("vvdsssddsds", str);

        try {
            // The spinner is shown before the task starts and hidden in onPostExecute whether or
            // not data arrived.
            pbIndeterminate.setVisibility(View.VISIBLE);
            new AsyncTask<String, Void, ArrayList<ModelSender>>() {

                @Override
                protected ArrayList<ModelSender> doInBackground(String... strings) {
                    return ModelSender.getSenderData(strings[0]);
                }

                @Override
                protected void onPostExecute(ArrayList<ModelSender> modelSenders) {
                    super.onPostExecute(modelSenders);
                    if (modelSenders != null) {
                        // Results replace the list that search filters. The adapter is built
                        // from this response alone.
                        list.clear();
                        list.addAll(modelSenders);
                    }
                    Log.v("senderdata", new Gson().toJson(modelSenders));
                    try {
                        pbIndeterminate.setVisibility(View.GONE);
                        if (modelSenders != null) {
                            //Notify senders to adapter
                            AdapterSender adapterSender = new AdapterSender(modelSenders, FragmentViewSender.this, Boolean.valueOf(mParam1), transactionData, getActivity());
                            recList.setAdapter(adapterSender);

                        }
                    } catch (NullPointerException e) {

                    }
                }
            }.execute(str);
        } catch (NullPointerException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Get Sender List of all currencies
    public void getSenderDataOfAllCurrencies() {
        Log.v("customercountry", singXUtilities.getCustCountry().toString());
        // Requires the default cookie handler to be a CookieManager installed before this runs,
        // and the lookup happens outside the try block.
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        String customerid = "";
        // Takes the value of the customerId cookie. If several cookies share that name the last
        // one wins, and if there is none the value stays empty.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("customerId")) {
                customerid = cookie.getValue();
            }
        }
        try {
            pbIndeterminate.setVisibility(View.VISIBLE);

            new AsyncTask<String, Void, ArrayList<ModelSender>>() {
                @Override
                protected ArrayList<ModelSender> doInBackground(String... strings) {
                    ArrayList<ModelSender> allSender = null;
                    try {
                        // The request is keyed by customer country. Any exception is printed and
                        // null is returned, so onPostExecute keeps the previous list.
                        allSender = ModelSender.getSenderListOfAllCountries(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return allSender;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelSender> modelSenders) {
                    super.onPostExecute(modelSenders);
                    // Follows the same rule as getSenderData: only a non-null response replaces
                    // the searchable list and the adapter.
                    if (modelSenders != null) {
                        list.clear();
                        list.addAll(modelSenders);
                    }
                    Log.v("allsenders", new Gson().toJson(modelSenders));
                    try {
                        pbIndeterminate.setVisibility(View.GONE);
                        if (modelSenders != null) {
                            AdapterSender adapterSender = new AdapterSender(modelSenders, FragmentViewSender.this, Boolean.valueOf(mParam1), transactionData, getActivity());
                            recList.setAdapter(adapterSender);
                        }
                    } catch (Exception e) {
                    }
                }
            }.execute(customerid);
        } catch (NullPointerException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
