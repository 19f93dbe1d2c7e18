package com.jalvivio.app.singx.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

/**
 * Container of the mobile top-up plans that MtopupActivity places in layout_container_plans. It
 * only inflates its layout and takes no arguments or listener.
 */
public class TopupPlanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topup_plan, container, false);
    }
}
