/*
 * Runs a fingerprint log in over the encrypted password that FragmentLogin.login keeps in the
 * "userDetails" preferences. authenticate runs on every resume and on a tap of the icon. It gets a
 * DECRYPT_MODE cipher from FragmentLogin.passwordCipher, shows a dialog and hands the cipher to
 * FingerprintManager. Once a finger is accepted, the unlocked cipher decrypts the stored password
 * and FragmentLogin.login runs with it. The dialog and cancellationSignal fields hold the latest
 * attempt, so onPause and the Cancel button can stop it; without a fingerprint, stored password or
 * key, the page shows its error text instead.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Fingerprint log in. The accepted fingerprint unlocks the key that decrypts the password
 * FragmentLogin remembered, which then logs in; "toLogin" goes back to the log in form.
 */
public class FragmentFingerPrintLogin extends Fragment {
    TextView errorText;
    AlertDialog dialog;
    CancellationSignal cancellationSignal;

    public FragmentFingerPrintLogin() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finger_print_login, container, false);
        errorText = view.findViewById(R.id.errorText);
        view.findViewById(R.id.icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authenticate();
            }
        });
        view.findViewById(R.id.toLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps this fragment for the password form in the same container, since getId()
                // is the container id; no back stack entry is added.
                getActivity().getSupportFragmentManager().beginTransaction().replace(getId(), new FragmentLogin()).commit();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        authenticate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancellationSignal is set only after a dialog was made, so dialog is non-null here.
        // Cancelling stops the sensor while the page is hidden, and onResume starts a new attempt.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            dialog.dismiss();
        }
    }

    private void authenticate() {
        final SharedPreferences userSettings = getActivity().getSharedPreferences(FragmentLogin.USER_DETAILS, Context.MODE_PRIVATE);
        FingerprintManager fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        Cipher cipher = null;
        // All three must hold: a fingerprint service, at least one enrolled finger and a stored
        // password. Otherwise cipher stays null.
        if (fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints() && userSettings.contains(FragmentLogin.PASSWORD)) {
            try {
                // Fails, among other cases, below Android 6, when no key exists, or when the key
                // was invalidated by changed fingerprints; each ends in showUnavailable.
                cipher = FragmentLogin.passwordCipher(Cipher.DECRYPT_MODE);
            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
            }
        }
        if (cipher == null) {
            showUnavailable();
            return;
        }
        View dialogView = View.inflate(getActivity(), R.layout.fingerprint_dialogbox, null);
        final TextView tvErrorText = dialogView.findViewById(R.id.tvErrorText);
        dialog = new AlertDialog.Builder(getActivity(), R.style.DialogTheme).setView(dialogView).create();
        cancellationSignal = new CancellationSignal();
        dialogView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancellationSignal.cancel();
                dialog.dismiss();
            }
        });
        // The CryptoObject makes the private key usable only after a matching fingerprint; flags
        // are 0 and the handler is null.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                tvErrorText.setText(errString);
                tvErrorText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAuthenticationFailed() {
                tvErrorText.setText("Fingerprint not recognised, please try again.");
                tvErrorText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.dismiss();
                try {
                    // Reverses login's encoding: Base64 NO_WRAP, then RSA, then UTF-8 text.
                    // remember is passed as true, so login encrypts and stores the password again.
                    byte[] password = result.getCryptoObject().getCipher().doFinal(Base64.decode(userSettings.getString(FragmentLogin.PASSWORD, ""), Base64.NO_WRAP));
                    FragmentLogin.login(getActivity(), userSettings.getString(FragmentLogin.USERNAME, ""), new String(password, "UTF-8"), true);
                } catch (GeneralSecurityException | IOException e) {
                    showUnavailable();
                }
            }
        }, null);
        dialog.show();
    }

    private void showUnavailable() {
        errorText.setText("Fingerprint log in is not available, please log in with your password.");
        errorText.setVisibility(View.VISIBLE);
    }

    public interface OnFragmentInteractionListener {
    }
}
