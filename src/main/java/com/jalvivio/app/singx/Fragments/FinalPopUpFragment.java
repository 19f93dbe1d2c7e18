/*
 * Argument values are read into fields when the view is created and shown in onViewCreated. The
 * three copy buttons put the account name, account number or reference on the clipboard, and Close
 * starts MainActivity3 and ends the host activity.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

/**
 * Last step of a wallet top-up by bank transfer. It shows the payable amount, the reference and
 * the bank account to pay into from the arguments, and lets the user copy them.
 */
public class FinalPopUpFragment extends Fragment {
    /**
     * The reference that is shown and copied, from the "wallettxnid" argument.
     */
    private String walletrefnumber;
    /**
     * From "walletamountpayble" and shown after the fixed "SGD " prefix, so "250.00" reads "SGD
     * 250.00".
     */
    private String walletpayamount;
    /**
     * The bank account to pay into, from the "accname", "accno" and "bankname" arguments. The name
     * and number can be copied; the bank name is only shown.
     */
    private String accname, accno, bankname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.final_opoup_fragment_layout, container, false);
        // Without arguments the fields stay null.
        if (getArguments() != null) {
            walletrefnumber = getArguments().getString("wallettxnid");
            walletpayamount = getArguments().getString("walletamountpayble");
            accname = getArguments().getString("accname");
            accno = getArguments().getString("accno");
            bankname = getArguments().getString("bankname");
        }
        // Applied to the host activity each time the view is built, before the views are filled.
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvPayable = (TextView) view.findViewById(R.id.tvPayable);
        TextView tvReference = (TextView) view.findViewById(R.id.tvReference);
        TextView tvaccountnamewallet = (TextView) view.findViewById(R.id.tvaccountnamewallet);
        TextView tvaccnumberwallet = (TextView) view.findViewById(R.id.tvaccnumberwallet);
        TextView tvbanknamewallet = (TextView) view.findViewById(R.id.tvbanknamewallet);
        Button btnCopyAccNameaus = (Button) view.findViewById(R.id.btnCopyAccNameaus);
        Button btnCopyAccNo = (Button) view.findViewById(R.id.btnCopyAccNo);
        Button btnCopyRef = (Button) view.findViewById(R.id.btnCopyRef);
        Button btnClose = (Button) view.findViewById(R.id.btnClose);
        ImageView imgbackarrow = (ImageView) view.findViewById(R.id.imgbackarrow);

        tvPayable.setText("SGD " + walletpayamount);
        tvReference.setText(walletrefnumber);
        tvaccountnamewallet.setText(accname);
        tvaccnumberwallet.setText(accno);
        tvbanknamewallet.setText(bankname);

        // Each copy button reads its field when clicked, so it copies the value taken from the
        // arguments.
        btnCopyAccNameaus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(accname);
            }
        });
        btnCopyAccNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(accno);
            }
        });
        btnCopyRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(walletrefnumber);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close does not go back. It starts MainActivity3 anew and finishes the host
                // activity, so back from there does not return to this activity.
                Intent intent = new Intent(getActivity(), MainActivity3.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow uses the host's own back handling, unlike Close.
                getActivity().onBackPressed();
            }
        });
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has an empty label and holds only the plain text. Each copy replaces the
        // previous clip and shows a short "Copied" toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
    }
}
