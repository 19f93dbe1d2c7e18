/*
 * Hosts the wallet's main screen. It shows the balance prefixed with "SGD " and swaps child
 * fragments inside one container: the top-up fragment appears at once and again on the top-up
 * button, and the about fragment on the about button. Both swaps call replace on the same
 * container through the child fragment manager, so only one of the two children is shown at a
 * time.
 */
package com.jalvivio.app.singx.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.R;

import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment{
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    private Button btnwtopup, btnabout;
    private TextView tvbalance;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_main_screen,
                container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnwtopup = (Button) view.findViewById(R.id.btnwtopup);
        tvbalance = (TextView) view.findViewById(R.id.tvbalance);
        btnabout = (Button) view.findViewById(R.id.btnabout);

        // Shows the top-up fragment as soon as the view exists, before any tap.
        insertpopupFragment();
        btnwtopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertpopupFragment();

            }
        });

        btnabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"nnbbvvv",Toast.LENGTH_LONG).show();
                inseraboutFragment();
            }
        });

        getWalletBalance();

    }

    /**
     * replace removes whatever child is in the container. No back-stack entry is added, so Back
     * does not return to the previous child.
     */
    private void inseraboutFragment() {
        fragmentManager = getChildFragmentManager();
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container_wallet, new AboutWalletFragment());
        ft.commit();
    }

    private void getWalletBalance() {

        try {

            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject mbalance = null;
                    try {
                        mbalance = ModelDashboard.getWalletbalance();

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return mbalance;
                }

                @Override
                protected void onPostExecute(JSONObject successResponse) {
                    super.onPostExecute(successResponse);
                    if (successResponse != null) {
                        try {
                            // Shown raw, unlike the two-decimal format in PopupFragment. A null
                            // response or a missing key leaves the text as it was.
                            String walletbalance = successResponse.getString("Balance");
                            Log.v("balanceww",walletbalance);
                            tvbalance.setText("SGD "+walletbalance);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a fresh PopupFragment, so tapping top-up again reloads the balance and
     * senders and drops the entered amount and the chosen sender.
     */
    private void insertpopupFragment() {
        fragmentManager = getChildFragmentManager();
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container_wallet, new PopupFragment());
        ft.commit();

    }

}
