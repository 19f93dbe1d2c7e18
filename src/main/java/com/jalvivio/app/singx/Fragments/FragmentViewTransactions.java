/*
 * Shows the customer's transaction history and, for customers whose country value is "SGD", lets a
 * spinner switch between remittance transactions and wallet history with the wallet balance. The
 * factory packs a row limit and a re-book-button flag into the arguments; onCreate and the
 * transaction loader read them back. Each loader is an AsyncTask that calls a static model method
 * off the main thread and, in onPostExecute, puts a new adapter on the matching RecyclerView.
 * Remittance data loads when the view is created, on every resume and when "Remittance" is picked;
 * wallet data loads only when another spinner item is picked.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Adapters.AdapterTransactions;
import com.jalvivio.app.singx.Adapters.AdapterTransactionswallet;
import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.Models.ModelTransaction;
import com.jalvivio.app.singx.Models.ModelWallet;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONException;

public class FragmentViewTransactions extends Fragment{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView recList;
    RecyclerView recyclerview_transaction_wallet;
    /**
     * Row limit read from ARG_PARAM1 and passed unchanged to ModelTransaction.getTransactionData;
     * it stays 0 when the fragment has no arguments.
     */
    private int limit;
    private String mParam2;
    SingXUtilities singXUtilities;
    private Spinner sptransactionType;
    Context context;
    private TextView tvwalletbal;
    /**
     * Written by the balance task's background thread and returned from it, so a failed fetch
     * returns whatever an earlier fetch stored, or null.
     */
    private ModelWallet modelbal;
    /**
     * Container holding the type spinner; hidden by default and made visible in onViewCreated only
     * for "SGD" customers.
     */
    private RelativeLayout cardtype;
    /**
     * Balance card, shown while the wallet list is shown and hidden while the remittance list is
     * shown.
     */
    private CardView cardsgwallet;
    ProgressBar pbIndeterminate;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentViewTransactions.
     */
    public static FragmentViewTransactions newInstance(int param1, String param2, Boolean hideReBookBtn) {
        // hideReBookBtn is unboxed by putBoolean, so passing null throws a NullPointerException.
        // The flag is read back when the transaction adapter is built.
        FragmentViewTransactions fragment = new FragmentViewTransactions();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean("hideReBookBtn", hideReBookBtn);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentViewTransactions() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            limit = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Application context, used for the network toast and the MainActivity intent;
        // onViewCreated assigns it again.
        context = this.getContext().getApplicationContext();
        singXUtilities = SingXUtilities.SingXUtilities(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_transactions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = this.getContext().getApplicationContext();
        pbIndeterminate = (ProgressBar) view.findViewById(R.id.pbIndeterminate);
        recyclerview_transaction_wallet = (RecyclerView) view.findViewById(R.id.recyclerview_transaction_wallet);
        ModelTransaction.getData();
        recList = (RecyclerView) view.findViewById(R.id.recyclerview_transaction);
        sptransactionType = (Spinner) view.findViewById(R.id.sptransactionType);
        tvwalletbal = (TextView) view.findViewById(R.id.tvwalletbal);
        cardtype=(RelativeLayout) view.findViewById(R.id.cardtype);
        cardsgwallet=(CardView) view.findViewById(R.id.cardsgwallet);
        // Each list gets its own LinearLayoutManager because RecyclerView does not allow one
        // layout manager to be attached to two lists.
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);

        recyclerview_transaction_wallet.setHasFixedSize(true);
        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity());
        llm1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_transaction_wallet.setLayoutManager(llm1);

        // Entries come from a string-array resource. The listener below matches the exact text
        // "Remittance", so renaming that entry sends every choice down the wallet branch.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, getResources().getStringArray(R.array.entries_transactiontype));
        sptransactionType.setAdapter(spinnerArrayAdapter);


        // Only "SGD" customers see the type spinner; everyone else sees only the remittance list.
        if(singXUtilities.getCustCountry().toString().equals("SGD")) {
            cardtype.setVisibility(View.VISIBLE);
        }
        getTransactionData();
        sptransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any item other than "Remittance" counts as the wallet view. Both branches do
                // nothing for customers whose country value is not "SGD".
                if(adapterView.getSelectedItem().equals("Remittance")){
                    if(singXUtilities.getCustCountry().toString().equals("SGD")) {
                        getTransactionData();
                        recList.setVisibility(View.VISIBLE);
                        recyclerview_transaction_wallet.setVisibility(View.GONE);
                        cardsgwallet.setVisibility(View.GONE);
                    }

                }else{
                    if(singXUtilities.getCustCountry().toString().equals("SGD")) {
                        // Wallet history and balance run as two independent tasks, so either may
                        // finish first. Each one fills only its own view.
                        getWalletData();
                        getWalletBalance();
                        recyclerview_transaction_wallet.setVisibility(View.VISIBLE);
                        recList.setVisibility(View.GONE);
                        cardsgwallet.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Loads wallet history in the background and sets it as a fresh adapter on the wallet list; no
     * progress bar is shown.
     */
    private void getWalletData() {
        try {
            new AsyncTask<String, Void, ArrayList<ModelWallet>>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected ArrayList<ModelWallet> doInBackground(String... strings) {
                    // Stays null if getWallethistory throws a SocketException or JSONException.
                    // onPostExecute then keeps the list already on screen.
                    ArrayList<ModelWallet>list=null;
                    try {
                        list = ModelWallet.getWallethistory();
                    } catch ( SocketException | JSONException e) {
                        e.printStackTrace();
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelWallet> results) {
                    super.onPostExecute(results);
                    // Logs the row count, or 0 when the fetch failed.
                    Log.v("historyyy",String.valueOf(results != null ? results.size() : 0));
                    Log.v("wahissss",new Gson().toJson(results));
                    if(results!=null) {
                        AdapterTransactionswallet adapterpuser = new AdapterTransactionswallet(results);
                        recyclerview_transaction_wallet.setAdapter(adapterpuser);
                    }



                }


            }.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the wallet balance in the background and shows it in tvwalletbal.
     */
    private void getWalletBalance() {
        try {
            new AsyncTask<String, Void, ModelWallet>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected ModelWallet doInBackground(String... strings) {
                    try {
                        modelbal = ModelWallet.getWalletBalance();
                    } catch ( SocketException | JSONException e) {
                        e.printStackTrace();
                    }
                    return modelbal;
                }

                @Override
                protected void onPostExecute(ModelWallet results) {
                    super.onPostExecute(results);
                    Log.v("ball","Balance");
                    if(results!=null) {
                        // The balance text is always prefixed "SGD " followed by the model's
                        // "Balance" entry, for example "SGD 120.50".
                        tvwalletbal.setText("SGD "+results.get("Balance"));

                    }



                }


            }.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads up to limit remittance transactions for the customer's country and shows them in
     * recList, with the progress bar visible while the task runs.
     */
    public void getTransactionData() {
        try {
            new AsyncTask<Void, Void, ArrayList<ModelTransaction>>() {
                // Each execution creates its own anonymous task, so this flag applies only to that
                // one request.
                private boolean networkFailed;


                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    pbIndeterminate.setVisibility(View.VISIBLE);
                }

                @Override
                protected ArrayList<ModelTransaction> doInBackground(Void... voids) {
                    ArrayList<ModelTransaction>list=null;

                    try {
                        Log.v("vvvssaaaa",singXUtilities.getCustCountry().toString());

                        // The customer country string is sent along with the limit.
                        list = ModelTransaction.getTransactionData(limit,singXUtilities.getCustCountry().toString());
                    } catch (SessionException e) {
                        e.printStackTrace();
                        // A SessionException ends the host activity, clears every stored cookie
                        // and opens MainActivity; list stays null, so no adapter is set.
                        getActivity().finish();
                        // The cast requires the process-wide default CookieHandler to be a
                        // java.net.CookieManager; any other handler throws a ClassCastException
                        // here.
                        CookieManager manager = (CookieManager) CookieHandler.getDefault();
                        manager.getCookieStore().removeAll();
                       Intent in = new Intent(context, MainActivity.class);
                        startActivity(in);
                    } catch ( SocketException e) {
                        e.printStackTrace();
                        try
                        {
                            networkFailed = true;

                        }
                        catch (Exception ex)
                        {

                        }
                    }
                    catch (Exception e) {
                        // Any other failure is only logged; list stays null and the previous list
                        // stays on screen.
                        e.printStackTrace();
                    }
                    return list;
                }
                @Override
                protected void onPostExecute(ArrayList<ModelTransaction> modelTransactions) {
                    super.onPostExecute(modelTransactions);

                        pbIndeterminate.setVisibility(View.GONE);
                        // The progress bar is hidden before the failure check, so it disappears
                        // whether the task succeeded or not.
                        if (networkFailed) {
                            Toast.makeText(context,"Failed to add", Toast.LENGTH_LONG).show();
                        }
                        Log.v("nbnbnbvvvn",new Gson().toJson(modelTransactions));

                    if(modelTransactions!=null) {
                        // Reads the hideReBookBtn argument without a null check, so this fragment
                        // must be created through newInstance.
                        AdapterTransactions adapterpuser = new AdapterTransactions(modelTransactions,  getArguments().getBoolean("hideReBookBtn"));
                        recList.setAdapter(adapterpuser);
                    }




                }


            }.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the remittance list each time the fragment resumes, including its first resume
        // just after onViewCreated has started a load.
        getTransactionData();
    }
}
