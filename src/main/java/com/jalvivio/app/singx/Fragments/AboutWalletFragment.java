/*
 * Fragment whose view is just the inflated fragment_about_wallet layout; it reads no arguments,
 * sets no listeners and keeps no state, so all its content lives in that layout.
 */
package com.jalvivio.app.singx.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

public class AboutWalletFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_wallet, container, false);


        return view;
    }


}
