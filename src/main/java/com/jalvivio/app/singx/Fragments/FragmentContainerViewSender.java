/*
 * Builds FragmentViewSender in its manage mode inside its own container via the child fragment
 * manager. Each change of the search text is sent to that child's search. Only a host that
 * implements OnFragmentInteractionListener is kept as mListener.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

/**
 * The manage senders page: a back arrow and a search box over FragmentViewSender.
 */
public class FragmentContainerViewSender extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Stays null for a host that does not implement the interface, and is reset to null in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;
    FragmentViewSender fragmentViewSender;

    public FragmentContainerViewSender() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings as "param1" and "param2"; onCreate copies them into mParam1 and
     * mParam2 when arguments exist.
     */
    public static FragmentContainerViewSender newInstance(String param1, String param2) {
        FragmentContainerViewSender fragment = new FragmentContainerViewSender();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_view_sender, container, false);
        view.findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image hands over to the host's own back handling.
                getActivity().onBackPressed();
            }
        });
        // Not a transfer, so the sender list is shown in its manage mode.
        fragmentViewSender = FragmentViewSender.newInstance("false", "", "managesender");
        // The child lives in this fragment's child fragment manager, so it is removed along with
        // this page.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragmentViewSender).commit();
        EditText editTextSearch = view.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Receives the full text after every edit, so deleting all of it searches for an
                // empty string. fragmentViewSender is set before the watcher is added, so it is
                // never null here.
                fragmentViewSender.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        /**
         * A host receives this only if it implements the interface; its one method takes a Uri.
         */
        void onFragmentContainerViewSenderInteraction(Uri uri);
    }
}
