/*
 * Shows a search field and back arrow, and in onViewCreated places a FragmentViewRecipient in
 * layout_container and keeps a reference to it. Every edit of the search text is passed to that
 * child's search, and callGetRecipient forwards to its getRecipientData, so both rely on
 * onViewCreated having run. Attaching fails unless the host implements
 * OnFragmentInteractionListener.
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
 * Recipient step of the transfer wizard: a search box and back arrow over FragmentViewRecipient,
 * which lists the recipients of the destination country and reports the pick to the host activity.
 */
public class FragmentTransactionReceiver extends Fragment {
    private OnFragmentInteractionListener mListener;
    /**
     * Assigned only in onViewCreated, which both the search watcher and callGetRecipient depend
     * on.
     */
    FragmentViewRecipient fragmentViewRecipient;
    EditText editTextSearch;
    ImageView imgbackarrow;

    public FragmentTransactionReceiver() {
        // Required empty public constructor
    }

    /**
     * Reloads the recipients, e.g. after the destination country changed.
     */
    public void callGetRecipient() {
        fragmentViewRecipient.getRecipientData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_receiver, container, false);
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
                // Passes the whole current text, not just the changed part, so the child filters
                // on the full query each time.
                fragmentViewRecipient.search(s.toString());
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
        // "true" marks a transaction, so a tap on a recipient picks it for the transfer.
        fragmentViewRecipient = FragmentViewRecipient.newInstance("true", "a");
        // Replace rather than add, so a recreated view swaps in a fresh list instead of stacking a
        // second one in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragmentViewRecipient).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host without the interface fails here, at attach time, with its class named in the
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
        void onFragmentTransactionReceiverInteraction();
    }
}
