package com.jalvivio.app.singx.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

/**
 * The empty bottom bar shown in place of FragmentMainControls1 away from the exchange rate. It
 * needs no host listener.
 */
public class FragmentMainControls2 extends Fragment {

    public FragmentMainControls2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_controls2, container, false);
    }
}
