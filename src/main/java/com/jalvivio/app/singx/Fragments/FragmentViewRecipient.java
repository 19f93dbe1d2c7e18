/*
 * Shows the signed-in customer's saved recipients in a vertical list, lets the host filter them by
 * text, and reports taps back to the hosting activity. Each load runs on background AsyncTasks:
 * recipients are fetched first, and when the customer country is SGD or HKD three currency lookups
 * follow. Each lookup appends its results to a shared currency list and rebuilds the adapter. The
 * list view, progress bar and listener are set in onViewCreated and onAttach, so loading and
 * searching must not run before those callbacks.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.ActivityAddRecipient;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Adapters.AdapterRecipient;
import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.CurrencyNames;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The host activity must implement OnFragmentInteractionListener, because row taps from
 * AdapterRecipient are forwarded to it.
 */
public class FragmentViewRecipient extends Fragment implements AdapterRecipient.OnViewHolderClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both values come from the arguments bundle; only mParam1 is read afterwards, turned into a
     * Boolean and handed to every adapter built here.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    RecyclerView recList;
    SingXUtilities singXUtilities;
    ProgressBar pbIndeterminate;
    TextView tvAddRecipient;
    /**
     * Stays empty here, but the same instance is handed to every adapter this fragment creates.
     */
    JSONObject transactionData = new JSONObject();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentViewRecipient.
     */
    public static FragmentViewRecipient newInstance(String param1, String param2) {
        FragmentViewRecipient fragment = new FragmentViewRecipient();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentViewRecipient() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Needs an attached activity; the shared utilities object supplies the customer country
        // that picks the fetch and adapter branches below.
        singXUtilities = SingXUtilities.SingXUtilities(getActivity().getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on each resume, so a recipient added in ActivityAddRecipient shows when the
        // user returns; on first display both this and onViewCreated start a load.
        getRecipientData();

    }

    /*
     * filter the recipient list by the entered search string
     * */
    public void search(String search) {
        // An empty query restores the full cached list. Boolean.valueOf gives true only for "true"
        // in any case, so "TRUE" gives true while "yes" or null give false.
        if (search.isEmpty()) {
            if (singXUtilities.getCustCountry().toString().equals("SGD")) {

                AdapterRecipient adapter = new AdapterRecipient(list, this, Boolean.valueOf(mParam1), transactionData, finalcurrencylist);
                recList.setAdapter(adapter);
            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                AdapterRecipient adapter = new AdapterRecipient(list, this, Boolean.valueOf(mParam1), transactionData, new ArrayList<CurrencyNames>());
                recList.setAdapter(adapter);

            }
        } else {


            // Keeps rows whose account number, bank name or receiver name starts with the query,
            // ignoring case: "ab" matches bank "ABC Bank" but not "Cab Bank".
            ArrayList<ModelRecipient> searchlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("accountNumber").toLowerCase().startsWith(search.toLowerCase())
                        || list.get(i).get("bankName").toLowerCase().startsWith(search.toLowerCase())
                        || list.get(i).get("receiverName").toLowerCase().startsWith(search.toLowerCase())) {
                    searchlist.add(list.get(i));
                }

            }
            // SGD rows get the currencies collected so far and AUD rows an empty list; for any
            // other country the adapter already shown is kept.
            if (singXUtilities.getCustCountry().toString().equals("SGD")) {

                AdapterRecipient adapter = new AdapterRecipient(searchlist, this, Boolean.valueOf(mParam1), transactionData, finalcurrencylist);
                recList.setAdapter(adapter);
            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                AdapterRecipient adapter = new AdapterRecipient(searchlist, this, Boolean.valueOf(mParam1), transactionData, new ArrayList<CurrencyNames>());
                recList.setAdapter(adapter);

            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_recipient, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recList = (RecyclerView) view.findViewById(R.id.recyclerview_recipient);
        // Fixed size tells RecyclerView that adapter changes do not resize the view, so it can
        // skip full relayouts.
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(recList.getContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_card_devider));
        recList.addItemDecoration(mDividerItemDecoration);
        recList.setLayoutManager(llm);
        pbIndeterminate = (ProgressBar) view.findViewById(R.id.pbIndeterminate);
        tvAddRecipient = (TextView) view.findViewById(R.id.tvAddRecipient);
        // Opens the add-recipient screen; the new entry is picked up by the reload in onResume.
        tvAddRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityAddRecipient.class);
                intent.putExtra("corridor", "yes");
                startActivity(intent);
            }
        });


        /*
         * getting list of recipient
         * */
        getRecipientData();

    }

    /**
     * Cached copy of the last successful fetch, used by search; replaced only when a fetch returns
     * non-null.
     */
    ArrayList<ModelRecipient> list = new ArrayList<>();

    /*
     * to get list of recipient data
     * */
    public void getRecipientData() {
        Log.v("ingetdata", "mmmmmm");
        // Shown before the task starts and hidden in onPostExecute on both the null and the
        // success paths.
        pbIndeterminate.setVisibility(View.VISIBLE);
        AsyncTask<Void, Void, ArrayList<ModelRecipient>> task = new AsyncTask<Void, Void, ArrayList<ModelRecipient>>() {
            ArrayList<ModelRecipient> modelRecipientData = null;

            @Override
            protected ArrayList<ModelRecipient> doInBackground(Void... params) {
                try {
                    // A selected country id equal to this fixed value uses the dedicated SWIFT
                    // fetch; any other id is sent with the customer country to the general lookup.
                    if (ModelExchangeRate.getCountryId.equals("10000269")) {
                        modelRecipientData = ModelRecipient.getAustraliaSwiftRecipientData();
                    } else {
                        modelRecipientData = ModelRecipient.getRecipientDataByCountryId(ModelExchangeRate.getCountryId, singXUtilities.getCustCountry().toString());
                    }
                    Log.v("nbnnbbffff", ModelExchangeRate.getCountryId);
                } catch (SessionException e) {
                    e.printStackTrace();
                    getActivity().finish();
                    CookieManager manager = (CookieManager) CookieHandler.getDefault();
                    manager.getCookieStore().removeAll();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stays null after any exception, which onPostExecute treats as "nothing to show".
                return modelRecipientData;
            }

            @Override
            protected void onPostExecute(ArrayList<ModelRecipient> recipientData) {
                super.onPostExecute(recipientData);
                if (recipientData == null) {
                    pbIndeterminate.setVisibility(View.GONE);
                    return;
                }
                // Clearing before adding stops repeated loads from duplicating rows;
                // finalmodelreceipient points to the returned list itself, not to this copy.
                list.clear();
                list.addAll(recipientData);
                finalmodelreceipient = recipientData;
                Log.v("fffrrer", new Gson().toJson(recipientData));
                /*
                 * recipient data set to recyler view
                 * */
                pbIndeterminate.setVisibility(View.GONE);
                // For SGD and HKD the recipient adapter is built only once currencies arrive,
                // inside checklistFornull; AUD builds it right away with no currencies.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {

                    // Cleared once here because each of the three lookups appends rather than
                    // replaces.
                    finalcurrencylist.clear();
                    // AsyncTask.execute runs tasks one at a time on a shared background thread, so
                    // the general, European and SWIFT lookups finish in this order.
                    getAllCountries();
                    getEuropeanCountries();
                    getSwiftCountries();

                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    AdapterRecipient adapter = new AdapterRecipient(finalmodelreceipient, FragmentViewRecipient.this, Boolean.valueOf(mParam1), transactionData, new ArrayList<CurrencyNames>());
                    recList.setAdapter(adapter);
                }
            }
        };
        try {
            task.execute();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /*
     * to get list of receiver countries
     * */

    private void getAllCountries() {
        try {
            // Any error in the lookup is logged and an empty list is returned, so onPostExecute
            // still rebuilds the adapter.
            AsyncTask<String, Void, ArrayList<CurrencyNames>> asyncTask = new AsyncTask<String, Void, ArrayList<CurrencyNames>>() {
                @Override
                protected ArrayList<CurrencyNames> doInBackground(String... params) {
                    ArrayList<CurrencyNames> currencyNames = new ArrayList<>();
                    try {
                        currencyNames = ModelExchangeRate.getReceiverCnamegnormal(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return currencyNames;
                }

                @Override
                protected void onPostExecute(ArrayList<CurrencyNames> nationDataModel) {
                    Log.v("allcurrencies", new Gson().toJson(nationDataModel));
                    checklistFornull(nationDataModel);
                }
            };
            // The customer country string is the lookup key, read on the main thread and passed in
            // as params[0].
            asyncTask.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grows across the three lookups of one load: after all finish it holds general, then
     * European, then SWIFT currencies.
     */
    ArrayList<CurrencyNames> finalcurrencylist = new ArrayList<>();
    ArrayList<ModelRecipient> finalmodelreceipient = new ArrayList<>();

    /**
     * Called once per currency lookup, so the adapter is replaced three times per load, each time
     * with more currencies than before.
     */
    private void checklistFornull(ArrayList<CurrencyNames> nationDataModel) {
        if (!nationDataModel.equals(null)) {
            finalcurrencylist.addAll(nationDataModel);

        }
        Log.v("ccuulisstttt", new Gson().toJson(finalmodelreceipient));
        Log.v("csizeeee", String.valueOf(finalmodelreceipient.size()));
        // Uses finalmodelreceipient rather than list, so an active search filter is replaced by
        // the full recipient list.
        AdapterRecipient adapter = new AdapterRecipient(finalmodelreceipient, FragmentViewRecipient.this, Boolean.valueOf(mParam1), transactionData, finalcurrencylist);
        recList.setAdapter(adapter);

    }

    /**
     * Works like getAllCountries but fetches the European receiver currencies.
     */
    private void getEuropeanCountries() {
        try {
            AsyncTask<String, Void, ArrayList<CurrencyNames>> asyncTask = new AsyncTask<String, Void, ArrayList<CurrencyNames>>() {
                @Override
                protected ArrayList<CurrencyNames> doInBackground(String... params) {
                    ArrayList<CurrencyNames> currencyNames = new ArrayList<>();
                    try {
                        currencyNames = ModelExchangeRate.getReceiverCnameeuropean(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return currencyNames;
                }

                @Override
                protected void onPostExecute(ArrayList<CurrencyNames> nationDataModel) {
                    Log.v("allcurrencies", new Gson().toJson(nationDataModel));
                    checklistFornull(nationDataModel);
                }
            };
            asyncTask.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like getAllCountries but fetches the SWIFT receiver currencies; it is the last of the
     * three lookups.
     */
    private void getSwiftCountries() {
        try {
            AsyncTask<String, Void, ArrayList<CurrencyNames>> asyncTask = new AsyncTask<String, Void, ArrayList<CurrencyNames>>() {
                @Override
                protected ArrayList<CurrencyNames> doInBackground(String... params) {
                    ArrayList<CurrencyNames> currencyNames = new ArrayList<>();
                    try {
                        currencyNames = ModelExchangeRate.getReceiverCnameswift(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return currencyNames;
                }

                @Override
                protected void onPostExecute(ArrayList<CurrencyNames> nationDataModel) {
                    Log.v("allcurrencies", new Gson().toJson(nationDataModel));
                    checklistFornull(nationDataModel);
                }
            };
            asyncTask.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here means mListener is never null once the fragment is attached, which
        // onRecipientViewHolderClick depends on.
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
    public void onRecipientViewHolderClick(ModelRecipient modelRecipient) {
        // The host is always told about the tap; the static wallet flag decides whether it is also
        // asked to open the review screen tagged "wallet".
        mListener.onRecipientFragmentInteraction(modelRecipient);
        if (ModelInitiateTransaction.iswalletsg) {
            mListener.openTransactionReviewScreen("wallet", modelRecipient);
        }

    }

    /**
     * Both callbacks take the tapped recipient; the second also takes a string naming which flow
     * opens the review screen.
     */
    public interface OnFragmentInteractionListener {
        void onRecipientFragmentInteraction(ModelRecipient modelRecipient);

        void openTransactionReviewScreen(String from, ModelRecipient modelRecipient);
    }


}
