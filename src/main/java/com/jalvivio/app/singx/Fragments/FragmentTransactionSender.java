/*
 * Takes the send amount as its one argument, reads it in onCreate and hands it on when
 * onViewCreated places a FragmentViewSender in layout_container. Keeps a reference to that child
 * so every edit of the search text can be forwarded to its search. The back arrow defers to the
 * activity's back handling, and attaching fails unless the host implements
 * OnFragmentInteractionListener. The order onCreate, then onCreateView, then onViewCreated means
 * the amount is always read before the child is built.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

/**
 * Sender step of the transfer wizard: a search box and back arrow over FragmentViewSender, which
 * lists the sender accounts and reports the pick to the host activity.
 */
public class FragmentTransactionSender extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * The send amount, which FragmentViewSender compares with the wallet balance.
     */
    private String mParam1;

    private OnFragmentInteractionListener mListener;
    FragmentViewSender fragmentViewSender;
    EditText editTextSearch;
    ImageView imgbackarrow;

    public FragmentTransactionSender() {
        // Required empty public constructor
    }

    /**
     * Building through this puts the amount in the arguments bundle, which Android restores when
     * the fragment is recreated, unlike a field set by hand.
     */
    public static FragmentTransactionSender newInstance(String param1) {
        FragmentTransactionSender fragment = new FragmentTransactionSender();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment was built with the no-argument constructor, and is then
            // passed to the child as null.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_sender, container, false);
        editTextSearch = (EditText) view.findViewById(R.id.editTextSearch);
        imgbackarrow = (ImageView) view.findViewById(R.id.imgbackarrow);

        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the full current text on each change; the child does the filtering.
                fragmentViewSender.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "true" marks a transaction, so a tap on a sender picks it for the transfer.
        fragmentViewSender = FragmentViewSender.newInstance("true", "a", mParam1);
        // Replace rather than add, so a recreated view gets a fresh list instead of a second one
        // stacked in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragmentViewSender).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host without the interface fails at attach time, with its class named in the
            // message.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentTransactionSenderInteraction(String contactNumber);
    }
}
