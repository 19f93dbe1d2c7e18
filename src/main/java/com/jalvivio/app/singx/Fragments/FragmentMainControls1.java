/*
 * Shows log in and sign up buttons and reports each tap to the host activity through
 * OnFragmentInteractionListener. Log in always raises one callback. Sign up picks one of three
 * callbacks from the customer's currency code in SingXUtilities: SGD, AUD or HKD.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

/**
 * Log in and sign up buttons under the pre-login exchange rate. Sign up goes to the sign-up
 * fragment of the customer country.
 */
public class FragmentMainControls1 extends Fragment {
    private OnFragmentInteractionListener mListener;
    SingXUtilities singXUtilities;

    public FragmentMainControls1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_controls1, container, false);
        // Fetched each time the view is made; the register handler reads the country from it at
        // the tap, not when the view is built.
        singXUtilities = SingXUtilities.SingXUtilities(getContext().getApplicationContext());
        Button btnLogin = view.findViewById(R.id.btnLogin);
        Button btnRegister = view.findViewById(R.id.btnRegister);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMainControls1FragmentInteraction();
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any currency code other than these three matches no case, so the tap does
                // nothing.
                switch (singXUtilities.getCustCountry().toString()) {
                    case "SGD":
                        mListener.onMainControls2FragmentInteraction();
                        break;
                    case "AUD":
                        mListener.onMainControls2FragmentInteractionAus();
                        break;
                    case "HKD":
                        mListener.onMainControls2FragmentInteractionHKD();
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException if the host doesn't implement the listener, so
        // both click handlers can call mListener without a check.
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
        // Cleared on detach so no detached activity is kept.
        mListener = null;
    }

    /**
     * The host activity implements these; which screen each opens is up to it.
     */
    public interface OnFragmentInteractionListener {
        void onMainControls1FragmentInteraction();

        void onMainControls2FragmentInteraction();

        void onMainControls2FragmentInteractionAus();

        void onMainControls2FragmentInteractionHKD();
    }
}
