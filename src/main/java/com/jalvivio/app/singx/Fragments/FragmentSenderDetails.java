/*
 * An Android fragment that shows an editable sender form, prefilled from a string map passed in
 * its arguments. newInstance packs the map and a second string into a Bundle, and onCreate unpacks
 * them into fields. onViewCreated binds the views, copies the map values into them, and wires up
 * the joint-account checkbox and validators that run when a field loses focus. onAttach requires
 * the host to implement OnFragmentInteractionListener, and onDetach clears that reference.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.util.HashMap;

public class FragmentSenderDetails extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_SENDER = "param1";
    private static final String ARG_PARAM2 = "param2";
    EditText etFirstName,etJointName,etAccNum,etBankName;

    CheckBox cbJoint;
    /**
     * Mirrors the checkbox state, and is set both by clicks and by the joint-name prefill.
     */
    boolean isJointAccount = false;
    /**
     * Digit-count bounds passed to checkPatternNumbers; they also appear in the error text, so the
     * defaults read "Account number should be 7 to 14 digits".
     */
    int accNoMin = 7;
    int accNoMax = 14;
    private HashMap<String,String> modelSender;
    private TextView tvjointacct;

    private String mParam2;


    private OnFragmentInteractionListener mListener;
    ArrayAdapter<StringWithTag> adapter;

    public FragmentSenderDetails() {
        // Required empty public constructor
    }

    /**
     * Create the fragment through this method so that onCreate finds the map. onViewCreated reads
     * that map without a null check.
     */
    public static FragmentSenderDetails newInstance(HashMap<String,String> param1, String param2) {
        FragmentSenderDetails fragment = new FragmentSenderDetails();
        Bundle args = new Bundle();
        // HashMap is Serializable, so the whole map travels in the Bundle and survives re-creation
        // of the fragment.
        args.putSerializable(ARG_SENDER, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the value must be the HashMap<String,String> stored by newInstance.
            modelSender = (HashMap<String, String>) getArguments().getSerializable(ARG_SENDER);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Logs every key and value pair under the tag "detals".
            for(String key: modelSender.keySet()){
                Log.i("detals",key +": "+modelSender.get(key));

            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        TransparanatStatusBAr.getTransparantStatisBar(getActivity());

        return inflater.inflate(R.layout.fragment_sender_details, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etFirstName = view.findViewById(R.id.etFirstName);
        etJointName = view.findViewById(R.id.etJointName);
        etAccNum =  view.findViewById(R.id.etAccNum);
        etBankName = view.findViewById(R.id.etBankName);
        tvjointacct = view.findViewById(R.id.tvjointacct);

        // The map is expected to hold these keys. "bankName" must be non-null, because trim() is
        // called on it.
        etFirstName.setText(modelSender.get("name"));
        etAccNum.setText(modelSender.get("accountNumber"));
        etJointName.setText(modelSender.get("jointAccHolderName"));
        etBankName.setText(modelSender.get("bankName").trim());
        cbJoint = view.findViewById(R.id.cbJoint);
        // The joint-name field, the joint label and the flag follow the box.
        cbJoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    etJointName.setVisibility(View.VISIBLE);
                    tvjointacct.setVisibility(View.VISIBLE);
                    isJointAccount = true;
                }
                else{
                    etJointName.setVisibility(View.GONE);
                    tvjointacct.setVisibility(View.GONE);
                    isJointAccount = false;
                }
            }
        });

        // The prefill is handled here because setChecked does not fire the OnClickListener. A
        // non-empty joint name therefore shows the field and label and sets the flag directly. An
        // empty name leaves them as the layout defines them.
        if(!etJointName.getText().toString().equals("")){
            etJointName.setVisibility(View.VISIBLE);
            tvjointacct.setVisibility(View.VISIBLE);
            cbJoint.setChecked(true);
            isJointAccount = true;
        }

        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs only when focus leaves the field, not on every keystroke.
                if(!hasFocus){

                    if(!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),accNoMin,accNoMax)){
                        etAccNum.setError("Account number should be "+accNoMin+ " to " + accNoMax + " digits");
                    }

                }
            }
        });

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(!SingXUtilities.checkNotNull(etFirstName.getText().toString())){
                        etFirstName.setError("Required Field");
                    }
                    // This check runs after the null check, so when both fail its message replaces
                    // "Required Field" as the visible error.
                    if(!SingXUtilities.checkCharOnly(etFirstName.getText().toString())){
                        etFirstName.setError("Special characters not allowed");
                    }

                }
            }
        });
        etJointName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    // Same two checks as the first-name field, in the same order, so the later
                    // message also wins here.
                    if(!SingXUtilities.checkNotNull(etJointName.getText().toString())){
                        etJointName.setError("Required Field");
                    }
                    if(!SingXUtilities.checkCharOnly(etJointName.getText().toString())){
                        etJointName.setError("Special characters not allowed");
                    }

                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context throws, which aborts the attach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment no longer points at its former host after
        // detaching.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Host callback that receives a Uri from this fragment.
         */
        void onFragmentSenderDetailsInteraction(Uri uri);
    }
}
