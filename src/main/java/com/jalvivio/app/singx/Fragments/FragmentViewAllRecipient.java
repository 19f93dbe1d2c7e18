/*
 * Shows the customer's saved recipients in a RecyclerView and reloads them when the view is
 * created and on every resume. The list comes from ModelRecipient.getRecipientData for the
 * customer country. For SGD and HKD, three currency-name lookups follow; their results are
 * gathered in finalcurrencylist, and the adapter is rebuilt as each one arrives. For AUD, the
 * adapter is built at once with no currency names. A round counter lets each fetch discard lookups
 * started by an earlier one. search filters a kept copy of the recipients, and a tapped recipient
 * is passed to the host activity through OnFragmentInteractionListener.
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
import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.CurrencyNames;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentViewAllRecipient#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentViewAllRecipient extends Fragment implements AdapterRecipient.OnViewHolderClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    RecyclerView recList;
    /**
     * Holds the list object from the latest fetch; the adapters built after the currency lookups
     * show it.
     */
    ArrayList<ModelRecipient> finalmodelreceipient = new ArrayList<ModelRecipient>();
    /**
     * A scratch field that each lookup assigns on its background thread and then returns as its
     * task result.
     */
    ArrayList<CurrencyNames> currencyNames = new ArrayList<CurrencyNames>();
    /**
     * The results of all three currency lookups are appended here. It is cleared when a recipient
     * fetch starts a new round of lookups, and results of older rounds are dropped.
     */
    ArrayList<CurrencyNames> finalcurrencylist = new ArrayList<CurrencyNames>();
    /**
     * Each lookup task compares this against the copy it took when created; a mismatch means a
     * newer fetch has begun.
     */
    int currencyLookupRound;
    private OnFragmentInteractionListener mListener;
    /**
     * mParam1 is read in search as a boolean flag for the unfiltered adapter.
     */
    private String mParam1, mParam2;
    ProgressBar pbIndeterminate;
    /**
     * Created in the constructor and refilled in place on each fetch, so search filters the latest
     * recipients.
     */
    ArrayList<ModelRecipient> list;
    SingXUtilities singXUtilities;
    TextView tvAddRecipient;

    public FragmentViewAllRecipient() {
        // Required empty public constructor
        list = new ArrayList<>();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the call in onViewCreated, the first display starts two fetches; the round
        // counter keeps only the lookups of whichever fetch completes last.
        getRecipientData();
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentViewAllRecipient.
     */
    public static FragmentViewAllRecipient newInstance(String param1, String param2) {
        FragmentViewAllRecipient fragment = new FragmentViewAllRecipient();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Set up in onCreate so it is ready before onViewCreated and onResume start fetching.
        singXUtilities = SingXUtilities.SingXUtilities(getActivity().getApplicationContext());


    }

    /**
     * An empty query shows the full list again. Otherwise it keeps recipients whose account
     * number, bank name or receiver name starts with the query, ignoring case; e.g. "ab" matches a
     * bank name "ABC Bank". Only SGD and AUD customers get a new adapter; for any other country
     * the current adapter stays.
     */
    public void search(String s) {
        if (s.isEmpty()) {
            if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                // Boolean.valueOf gives true only for the text "true", ignoring case, so a missing
                // param1 gives false.
                AdapterRecipient adapter = new AdapterRecipient(list, FragmentViewAllRecipient.this, Boolean.valueOf(mParam1), new JSONObject(), finalcurrencylist);
                recList.setAdapter(adapter);
            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                AdapterRecipient adapter = new AdapterRecipient(list, FragmentViewAllRecipient.this, Boolean.valueOf(mParam1), new JSONObject(), new ArrayList<CurrencyNames>());
                recList.setAdapter(adapter);
            }

        } else {
            ArrayList<ModelRecipient> li = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("accountNumber").toLowerCase().startsWith(s.toLowerCase()) || list.get(i).get("bankName").toLowerCase().startsWith(s.toLowerCase()) || list.get(i).get("receiverName").toLowerCase().startsWith(s.toLowerCase())){
                    li.add(list.get(i));
                }
            }
            if (singXUtilities.getCustCountry().toString().equals("SGD")){
                // Filtered results always pass false, and SGD reuses the currency names gathered
                // by the latest lookups.
                AdapterRecipient adapter = new AdapterRecipient(li, FragmentViewAllRecipient.this, false, new JSONObject(), finalcurrencylist);
                recList.setAdapter(adapter);
            }else if (singXUtilities.getCustCountry().toString().equals("AUD")){
                AdapterRecipient adapter = new AdapterRecipient(li, FragmentViewAllRecipient.this, false, new JSONObject(), new ArrayList<CurrencyNames>());
                recList.setAdapter(adapter);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_all_recipient, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recList = (RecyclerView) view.findViewById(R.id.recyclerview_recipient);
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // Draws the recycler_view_divider drawable between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recList.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_view_divider));
        recList.addItemDecoration(dividerItemDecoration);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);
        pbIndeterminate = (ProgressBar) view.findViewById(R.id.pbIndeterminate);
        tvAddRecipient = (TextView) view.findViewById(R.id.tvAddRecipient);
        tvAddRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inty = new Intent(getActivity(), ActivityAddRecipient.class);
                // The add screen is opened with the corridor extra set to "no".
                inty.putExtra("corridor", "no");
                startActivity(inty);
            }
        });
        getRecipientData();
    }


    public void getRecipientData() {
        Log.v("reccccccc", singXUtilities.getCustCountry().toString());
        try {
            // The spinner is shown before the fetch and hidden in onPostExecute, whatever the
            // result.
            pbIndeterminate.setVisibility(View.VISIBLE);
            new AsyncTask<Void, Void, ArrayList<ModelRecipient>>() {
                @Override
                protected ArrayList<ModelRecipient> doInBackground(Void... voids) {
                    try {
                        return ModelRecipient.getRecipientData(singXUtilities.getCustCountry().toString());
                    } catch (SessionException e) {
                        e.printStackTrace();
                        getActivity().finish();
                        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
                        Intent i = new Intent(getActivity(), MainActivity.class);
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelRecipient> o) {
                    super.onPostExecute(o);
                    Log.v("ausreceipients", new Gson().toJson(o));
                    pbIndeterminate.setVisibility(View.GONE);
                    // A null result from a failed fetch keeps the previous list and adapter.
                    if (o == null) {
                        return;
                    }

                    finalmodelreceipient = o;
                    // Clearing and refilling keeps the same list object that search reads.
                    list.clear();
                    list.addAll(finalmodelreceipient);
                    if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                        // Starting a new round before clearing makes any lookups still running
                        // from an earlier fetch drop their results instead of adding them to the
                        // fresh list.
                        currencyLookupRound++;
                        finalcurrencylist.clear();
                        // Each lookup's result is appended and the adapter is rebuilt as it
                        // arrives, so the shown currency list grows over up to three updates per
                        // round.
                        getAllCountries();
                        getEuropeanCountries();
                        getSwiftCountries();
                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        AdapterRecipient adapter = new AdapterRecipient(finalmodelreceipient, FragmentViewAllRecipient.this, false, new JSONObject(), new ArrayList<CurrencyNames>());
                        recList.setAdapter(adapter);
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getAllCountries() {
        try {
            new AsyncTask<String, Void, ArrayList<CurrencyNames>>() {
                // Captures the round when the task is created on the main thread, for comparison
                // in onPostExecute.
                final int round = currencyLookupRound;

                @Override
                protected ArrayList<CurrencyNames> doInBackground(String... aStrings) {
                    try {
                        // The result is stored in the shared currencyNames field as well as
                        // returned, and all three lookups write that field. If the call throws,
                        // an empty list is returned.
                        currencyNames = ModelExchangeRate.getReceiverCnamegnormal(aStrings[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Returning an empty list still lets checklistFornull rebuild the adapter
                        // with what the other lookups added.
                        return new ArrayList<CurrencyNames>();
                    }
                    return currencyNames;
                }

                @Override
                protected void onPostExecute(ArrayList<CurrencyNames> o) {
                    Log.v("allcurrencies", new Gson().toJson(o));
                    // Results from a superseded fetch are logged but not applied.
                    if (round != currencyLookupRound) {
                        return;
                    }
                    checklistFornull(o);
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one lookup's result and rebuilds the adapter from the current recipients and
     * everything gathered so far in this round; e.g. once two lookups have returned 5 and 3 names,
     * the adapter gets 8.
     */
    private void checklistFornull(ArrayList<CurrencyNames> o) {
        if (!o.equals(null)) {
            finalcurrencylist.addAll(o);
        }
        Log.v("ccuulisstttt", new Gson().toJson(finalmodelreceipient));
        Log.v("csizeeee", String.valueOf(finalmodelreceipient.size()));
        AdapterRecipient adapter = new AdapterRecipient(finalmodelreceipient, FragmentViewAllRecipient.this, false, new JSONObject(), finalcurrencylist);
        recList.setAdapter(adapter);
    }

    private void getEuropeanCountries() {
        try {
            new AsyncTask<String, Void, ArrayList<CurrencyNames>>() {
                final int round = currencyLookupRound;

                @Override
                protected ArrayList<CurrencyNames> doInBackground(String... aStrings) {
                    try {
                        // Same pattern as getAllCountries, but using the european lookup in
                        // ModelExchangeRate.
                        currencyNames = ModelExchangeRate.getReceiverCnameeuropean(aStrings[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new ArrayList<CurrencyNames>();
                    }
                    return currencyNames;
                }

                @Override
                protected void onPostExecute(ArrayList<CurrencyNames> o) {
                    Log.v("allcurrencies", new Gson().toJson(o));
                    if (round != currencyLookupRound) {
                        return;
                    }
                    checklistFornull(o);
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSwiftCountries() {
        try {
            new AsyncTask<String, Void, ArrayList<CurrencyNames>>() {
                final int round = currencyLookupRound;

                @Override
                protected ArrayList<CurrencyNames> doInBackground(String... aStrings) {
                    try {
                        // The third lookup of the round, using the swift variant.
                        currencyNames = ModelExchangeRate.getReceiverCnameswift(aStrings[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new ArrayList<CurrencyNames>();
                    }
                    return currencyNames;
                }

                @Override
                protected void onPostExecute(ArrayList<CurrencyNames> o) {
                    Log.v("allcurrencies", new Gson().toJson(o));
                    if (round != currencyLookupRound) {
                        return;
                    }
                    checklistFornull(o);
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching throws a RuntimeException that
        // names the context.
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
        // Passes the tapped recipient straight to the host activity that was stored in onAttach.
        mListener.onRecipientFragmentInteraction(modelRecipient);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called with the recipient that the user tapped in the list.
         */
        public void onRecipientFragmentInteraction(ModelRecipient modelRecipient);
    }

}
