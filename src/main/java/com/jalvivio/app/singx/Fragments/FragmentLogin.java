/*
 * Logs a customer in with user name, password and country, and keeps what the fingerprint log in
 * needs. Both the form's button and FragmentFingerPrintLogin call the static login, which posts in
 * the background. On success it writes the login id, the remember flag and, when remembering, a
 * password encrypted with passwordCipher to the "userDetails" preferences. passwordCipher owns the
 * AndroidKeyStore key pair: encryption uses its public key, decryption its fingerprint-bound
 * private key. The country spinner writes the customer country to SingXUtilities, which login and
 * the forgot password dialog read; sign up goes to the host activity through
 * OnFragmentInteractionListener.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.COUNTRIES;
import com.jalvivio.app.singx.Models.ModelLogin;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.SocketException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.json.JSONObject;

/**
 * Log in form: user name, password, remember me and the customer country, with links to sign up
 * and to the forgot password dialog. A successful log in opens MainActivity3.
 */
public class FragmentLogin extends Fragment implements View.OnClickListener {
    /**
     * Preference file and keys shared with FragmentFingerPrintLogin, which reads the same values
     * to log in again.
     */
    public static final String USER_DETAILS = "userDetails";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String REMEMBER = "remember";
    /** AndroidKeyStore alias of the key pair that guards the remembered password. */
    static final String PASSWORD_KEY = "passwordKey";
    EditText etUsername, etPassword;
    ImageView passwordVisibility;
    CheckBox rememberMail;
    Spinner spCountryDropdown;
    ArrayAdapter<CharSequence> adapter;
    /**
     * false while the password is masked; flipped on each tap of the eye icon.
     */
    boolean password_visible = false;
    SingXUtilities singXUtilities;
    AlertDialog dialog;
    private OnFragmentInteractionListener mListener;

    public FragmentLogin() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate so onCreateView can already read the customer country from it.
        singXUtilities = SingXUtilities.SingXUtilities(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        etUsername = v.findViewById(R.id.etUsername);
        etPassword = v.findViewById(R.id.etPassword);
        passwordVisibility = v.findViewById(R.id.password_visiblity);
        rememberMail = v.findViewById(R.id.remember_mail);
        spCountryDropdown = v.findViewById(R.id.spCountryDropdown);
        Button btnLogin = v.findViewById(R.id.btnLogin);
        Button btnRegister = v.findViewById(R.id.btnRegister);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        passwordVisibility.setOnClickListener(this);
        v.findViewById(R.id.tvForgetPass).setOnClickListener(this);

        TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(v, R.id.etUsername, R.id.visibilityTextEmail, "Email Address");
        textInputLayoutFocus.onFocusChange(v, R.id.etPassword, R.id.passwordHint, "Password");

        // Remember mail keeps the login id for the next form. The password is kept only encrypted,
        // for the fingerprint log in (see passwordCipher), and never fills this form.
        SharedPreferences userSettings = getActivity().getSharedPreferences(USER_DETAILS, Context.MODE_PRIVATE);
        // REMEMBER and USERNAME are written only by login after a successful log in, so a first
        // run shows an empty form.
        if (userSettings.getBoolean(REMEMBER, false)) {
            etUsername.setText(userSettings.getString(USERNAME, ""));
            rememberMail.setChecked(true);
        }

        adapter = ArrayAdapter.createFromResource(getContext(), R.array.available_countries, R.layout.country_spinner_item);
        adapter.setDropDownViewResource(R.layout.country_spinner_item);
        spCountryDropdown.setAdapter(adapter);
        // Starts the spinner at the stored country: its currency code is turned into the display
        // name the adapter holds.
        spCountryDropdown.setSelection(adapter.getPosition(COUNTRIES.currToCountryName(singXUtilities.getCustCountry().toString())));
        spCountryDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the code for the chosen name; login and showForgotPassword read it at the
                // moment they send.
                singXUtilities.setCustCountry(COUNTRIES.countryNameToCode(spCountryDropdown.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                login(getActivity(), etUsername.getText().toString(), etPassword.getText().toString(), rememberMail.isChecked());
                break;
            case R.id.btnRegister:
                // Sign up is left to the host activity, set as mListener in onAttach.
                mListener.onMainControlsRegisterInteraction();
                break;
            case R.id.tvForgetPass:
                showForgotPassword();
                break;
            case R.id.password_visiblity:
                // The caret position is saved before the transformation method changes and put
                // back at the end, so the caret stays where it was.
                int start = etPassword.getSelectionStart();
                // If the password is masked now, show plain text and the password_invisible icon;
                // if it is shown, mask it again with the password_visible icon.
                if (!password_visible) {
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_invisible));
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_visible));
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                password_visible = !password_visible;
                etPassword.setSelection(start);
                break;
        }
    }

    /**
     * Logs in for the current customer country. On success the login id, the remember flag and,
     * with remember set, the password encrypted by passwordCipher go to the "userDetails"
     * preferences, then MainActivity3 replaces the activity.
     */
    static void login(final Activity activity, final String username, final String password, final boolean remember) {
        // Not cancellable, so the dialog stays until onPostExecute dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        new AsyncTask<String, Void, ModelLogin>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected ModelLogin doInBackground(String... getValues) {
                try {
                    // getValues holds, in order, the username, password and country code passed to
                    // execute below; the two empty strings fill the middle arguments of postLogin.
                    return ModelLogin.postLogin(getValues[0], getValues[1], "", "", getValues[2]);
                } catch (SocketException e) {
                    // A SocketException gives null, which onPostExecute reports as no connection.
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ModelLogin signInResponse) {
                super.onPostExecute(signInResponse);
                progressDialog.dismiss();
                // There are three outcomes. null (no connection) also drops every cookie in the
                // default CookieManager. A response with an "error" value shows that text and
                // saves nothing. Anything else is a success.
                if (signInResponse == null) {
                    Toast.makeText(activity, "Unable to connect to server, please check connection.", Toast.LENGTH_LONG).show();
                    ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
                } else if (signInResponse.get("error") != null) {
                    Toast.makeText(activity, signInResponse.get("error"), Toast.LENGTH_LONG).show();
                } else {
                    SharedPreferences.Editor editor = activity.getSharedPreferences(USER_DETAILS, Context.MODE_PRIVATE).edit();
                    editor.putString(USERNAME, username);
                    // Writes the flag whichever way it is set, so unticking remember mail also
                    // stops the form being prefilled next time.
                    editor.putBoolean(REMEMBER, remember);
                    if (remember) {
                        try {
                            // Encrypts the UTF-8 bytes with the public key, which needs no
                            // fingerprint, and stores them as Base64 NO_WRAP;
                            // FragmentFingerPrintLogin decodes with the same flag. Getting the
                            // cipher here also makes the key pair on the first remembered log in.
                            editor.putString(PASSWORD, Base64.encodeToString(passwordCipher(Cipher.ENCRYPT_MODE).doFinal(password.getBytes("UTF-8")), Base64.NO_WRAP));
                        } catch (GeneralSecurityException | IOException e) {
                            editor.remove(PASSWORD);   // no key store for it: only the mail is remembered
                        }
                    } else {
                        // Without remember the old ciphertext is removed, so the fingerprint log
                        // in reports itself unavailable.
                        editor.remove(PASSWORD);
                    }
                    // commit writes at once, so the values are stored before MainActivity3 starts
                    // and this activity finishes.
                    editor.commit();
                    activity.startActivity(new Intent(activity, MainActivity3.class));
                    activity.finish();
                }
            }
        }.execute(username, password, SingXUtilities.SingXUtilities(activity.getApplicationContext()).getCustCountry().toString());
    }

    /**
     * A cipher for the remembered password under an AndroidKeyStore RSA key pair whose private key
     * works only after a fingerprint: ENCRYPT_MODE needs none, DECRYPT_MODE is handed to
     * FingerprintManager as its CryptoObject.
     */
    static Cipher passwordCipher(int mode) throws GeneralSecurityException, IOException {
        // KeyStoreException is a GeneralSecurityException, so login falls back to remembering only
        // the mail and the fingerprint page shows itself unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new KeyStoreException("Keys bound to a fingerprint need Android 6");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore must be loaded, with null parameters, before aliases or keys can be
        // read.
        keyStore.load(null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        // Both modes use this same OAEP spec (SHA-256 digest, MGF1 with SHA-1), so what
        // ENCRYPT_MODE writes, DECRYPT_MODE can read back.
        OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
        if (mode == Cipher.ENCRYPT_MODE) {
            // Only a password being remembered needs a key; without one DECRYPT_MODE fails.
            if (!keyStore.containsAlias(PASSWORD_KEY)) {
                // The key is made once and reused. PURPOSE_DECRYPT with user authentication
                // required means the private key decrypts only through an authenticated
                // fingerprint CryptoObject, while the public key stays usable without one.
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                generator.initialize(new KeyGenParameterSpec.Builder(PASSWORD_KEY, KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                        .setUserAuthenticationRequired(true)
                        .build());
                generator.generateKeyPair();
            }
            PublicKey key = keyStore.getCertificate(PASSWORD_KEY).getPublicKey();
            // The public key is rebuilt from its X.509 encoding by a plain KeyFactory, so
            // encryption uses a key object outside the AndroidKeyStore provider.
            cipher.init(mode, KeyFactory.getInstance(key.getAlgorithm()).generatePublic(new X509EncodedKeySpec(key.getEncoded())), spec);
        } else {
            try {
                // getKey with a null password returns the private key; the fingerprint check comes
                // later, when FingerprintManager uses the cipher.
                cipher.init(mode, keyStore.getKey(PASSWORD_KEY, null), spec);
            } catch (KeyPermanentlyInvalidatedException e) {
                keyStore.deleteEntry(PASSWORD_KEY);   // the fingerprints changed: the next remembered log in makes a new key
                // Rethrown so the caller shows the fingerprint log in as unavailable.
                throw e;
            }
        }
        return cipher;
    }

    /**
     * Sends the reset request to the endpoint of the customer country, then shows the reset notice.
     */
    private void showForgotPassword() {
        // A new dialog is made each time and kept in the field, so the shared dismiss listener
        // closes the one on screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        View dialogView = View.inflate(getActivity(), R.layout.forgot_password, null);
        builder.setView(dialogView);
        dialog = builder.create();
        final EditText etEmail = dialogView.findViewById(R.id.et_email);
        final LinearLayout forgotPassword = dialogView.findViewById(R.id.forgotPassword);
        final LinearLayout passwordReset = dialogView.findViewById(R.id.passwordReset);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        dialogView.findViewById(R.id.btnOk).setOnClickListener(dismiss);
        dialogView.findViewById(R.id.btnClose).setOnClickListener(dismiss);
        dialogView.findViewById(R.id.btnSendLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTask<String, Void, JSONObject>() {
                    @Override
                    protected JSONObject doInBackground(String... values) {
                        try {
                            // values[1] is the customer currency code: HKD and AUD have their own
                            // reset calls, and any other code uses the default one.
                            switch (values[1]) {
                                case "HKD":
                                    return ModelLogin.forgotHKDPassword(values[0]);
                                case "AUD":
                                    return ModelLogin.forgotPasswordaus(values[0]);
                                default:
                                    return ModelLogin.forgotPassword(values[0]);
                            }
                        } catch (SocketException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(JSONObject jsonObject) {
                        super.onPostExecute(jsonObject);
                        // null only comes from a SocketException. Any other reply, whatever it
                        // holds, swaps the form panel for the reset notice in the same dialog.
                        if (jsonObject == null) {
                            Toast.makeText(getContext(), "Unable to connect to server, please check connection.", Toast.LENGTH_LONG).show();
                        } else {
                            forgotPassword.setVisibility(View.GONE);
                            passwordReset.setVisibility(View.VISIBLE);
                        }
                    }
                }.execute(etEmail.getText().toString(), singXUtilities.getCustCountry().toString());
            }
        });
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once with a
        // RuntimeException rather than later on a tap.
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
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onMainControlsRegisterInteraction();

        void onFragmentPasswordChange();
    }
}
