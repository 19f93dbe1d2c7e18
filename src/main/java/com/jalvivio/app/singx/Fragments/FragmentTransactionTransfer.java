/*
 * Hosts the exchange-rate step of a transfer. It receives a map of initial rate values through its
 * arguments and, once its view exists, embeds a FragmentExchangeRateStartTransfer built from that
 * map into container_exchange_rate. callPopulateGetExchangeRates forwards to that child, so it can
 * run only after onViewCreated has created it. The back arrow hands off to the activity's back
 * handling.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.util.HashMap;

public class FragmentTransactionTransfer extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private HashMap<String, String> exchangeRateInit;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    Button btnContinue;
    FragmentExchangeRateStartTransfer fragmentExchangeRate;

    private ImageView imgbackarrow;

    public FragmentTransactionTransfer() {
    }

    public void callPopulateGetExchangeRates(){
        fragmentExchangeRate.populateGetExchangeRates("First");
    }

    /**
     * HashMap is Serializable, so it can go into the Bundle with putSerializable. onCreate casts
     * it back.
     */
    public static FragmentTransactionTransfer newInstance(HashMap<String, String> param1, String param2) {
        FragmentTransactionTransfer fragment = new FragmentTransactionTransfer();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            exchangeRateInit = (HashMap<String, String>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Logging needs the map to be present with an "exchangeRate" entry.
            Log.i("merz",exchangeRateInit.get("exchangeRate"));
        }else{
            // Without arguments the map stays null. The child fragment is then built with null,
            // and only this toast tells the user.
            Toast.makeText(getActivity(), "Slow network detected. Please check your internet connection.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_transaction_transfer, container, false);
        Activity activity = getActivity();
        TransparanatStatusBAr.getTransparantStatisBar(activity);

        imgbackarrow=(ImageView)v.findViewById(R.id.imgbackarrow);

        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                activity.onBackPressed();
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child receives the same map this fragment got in newInstance, plus two fixed
        // strings.
        fragmentExchangeRate = FragmentExchangeRateStartTransfer.newInstance(exchangeRateInit, "A", "b");
        getChildFragmentManager().beginTransaction().replace(R.id.container_exchange_rate, fragmentExchangeRate).commit();
        // Running the commit immediately means fragmentExchangeRate is attached as soon as
        // onViewCreated returns, ready for callPopulateGetExchangeRates.
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentTransactionTransferInteraction();
    }
}
