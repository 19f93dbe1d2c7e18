/*
 * On view creation it places FragmentViewAllRecipient in its own container through the child
 * fragment manager. It then forwards every change of the search box's text to that child's search.
 * The host is kept as the listener only if it implements OnFragmentInteractionListener.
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

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

/**
 * The recipients page: a back arrow and a search box over FragmentViewAllRecipient.
 */
public class FragmentContainerViewRecipient extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Null unless the host activity implements the interface; cleared again on detach.
     */
    private OnFragmentInteractionListener mListener;
    FragmentViewAllRecipient fragmentViewAllRecipient;

    public FragmentContainerViewRecipient() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments under "param1" and "param2", which onCreate reads back
     * into mParam1 and mParam2.
     */
    public static FragmentContainerViewRecipient newInstance(String param1, String param2) {
        FragmentContainerViewRecipient fragment = new FragmentContainerViewRecipient();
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
        View view = inflater.inflate(R.layout.fragment_container_view_recipient, container, false);
        view.findViewById(R.id.imgbackarrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow defers to the host's back handling.
                getActivity().onBackPressed();
            }
        });
        // Not a transfer, so the recipients are listed for viewing and deleting.
        fragmentViewAllRecipient = FragmentViewAllRecipient.newInstance("false", "");
        // Using the child fragment manager ties the list to this fragment, so it is removed
        // together with this page.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragmentViewAllRecipient).commit();
        EditText editTextSearch = view.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed on each change, not just the typed characters,
                // so clearing the box searches for "". The child is created above before this
                // watcher exists, so the field is never null here.
                fragmentViewAllRecipient.search(s.toString());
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
        // Dropped so that the fragment keeps no reference to a host it has left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentContainerViewRecipientInteraction();
    }
}
