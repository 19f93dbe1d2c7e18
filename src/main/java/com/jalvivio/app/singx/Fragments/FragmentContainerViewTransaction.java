/*
 * Shows a back image and, through the child fragment manager, one FragmentViewTransactions built
 * from ALL_TRANSACTIONS, "a" and the hideReBookBtn argument.
 */
package com.jalvivio.app.singx.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

/**
 * The transactions page: a back arrow over FragmentViewTransactions, which it asks for all the
 * customer's transactions. It needs no host listener.
 */
public class FragmentContainerViewTransaction extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed unchanged as the first argument of FragmentViewTransactions.newInstance.
     */
    private static final int ALL_TRANSACTIONS = 100;
    private String mParam1;
    private String mParam2;
    /**
     * Boxed, and stays null when the fragment has no arguments; that null is handed on to the
     * child as it is.
     */
    private Boolean hideReBookBtn;

    public FragmentContainerViewTransaction() {
        // Required empty public constructor
    }

    public static FragmentContainerViewTransaction newInstance(String param1, String param2, Boolean hideReBookBtn) {
        FragmentContainerViewTransaction fragment = new FragmentContainerViewTransaction();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // hideReBookBtn is unboxed here, so a null value throws instead of being stored.
        args.putBoolean("hideReBookBtn", hideReBookBtn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // getBoolean gives false when the key is missing from a non-null bundle.
            hideReBookBtn = getArguments().getBoolean("hideReBookBtn");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_view_transaction, container, false);
        view.findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Replace in the child manager leaves exactly one transaction list inside this page's
        // container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_container, FragmentViewTransactions.newInstance(ALL_TRANSACTIONS, "a", hideReBookBtn))
                .commit();
        return view;
    }
}
