/*
 * Runs the Australian sign-up screen: it builds the form, validates it, posts a JSON sign-up
 * request through Volley and, on success, starts a follow-up session report before opening the
 * details activity. onClick validates the inputs and copies them into the email, password and
 * marketComm fields. postSignUpData then reads those fields, so that order matters. On a
 * successful response the email, contactId and token are saved as cookies through JSONParser.
 * getAAID then reads the advertising id off the main thread and hands it to saveSessiontInfo,
 * which sends device, advertising id, push token and email through ModelDashboard. The request
 * queue is static and shared by every instance of this fragment.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalvivio.app.singx.Activities.ActivitySignUpDetailsAUS;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.JSONParser;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSignUpAus extends Fragment implements View.OnClickListener {
    SingXUtilities singXUtilities;
    CheckBox cbAgreeToRecvCommunication, cbTermAndCond;
    TextView tvRead, tvPasswordError, tvBusinessAccount;
    private Build build;
    EditText etEmailAddress, etMobileNo, etPassword, etCountryCode;
    ProgressDialog pd;
    ProgressDialog progressDialog;
    private Context context;
    /**
     * Sent to the server as the literal string "true" or "false", not as a JSON boolean;
     * recomputed from the checkbox on every sign-up tap.
     */
    String marketComm = "false";
    Button btnSignUp;
    /**
     * Tracks whether the password is shown in plain text; it and the eye icon are always flipped
     * together in onClick.
     */
    boolean password_visible = false;
    AlertDialog dialog;
    /**
     * Filled in onClick only after validation passes; email is also read later by the success
     * handler and by the session-info task.
     */
    String email,mobile,password;
    ImageView passwordVisibility;
    private FirebaseAnalytics firebaseAnalytics;
    private Bundle firebaseBundle;
    private Spinner spCountryDropdown;
    private ArrayAdapter<CharSequence> adapter;
    /**
     * Static, so one queue is reused across fragment instances; it is created lazily on the first
     * request from the application context stored in onCreate.
     */
    private static RequestQueue requestQueue;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseBundle = new Bundle();
        // The application context is kept instead of the fragment's context because it is what the
        // shared static request queue is built from; getContext() must be non-null here, which
        // holds once the fragment is attached.
        context = getContext().getApplicationContext();
        singXUtilities = SingXUtilities.SingXUtilities(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aussignup, container, false);

        // Not cancelable, so the user cannot dismiss it; it stays up until the Volley success or
        // error listener dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        etEmailAddress = (EditText) view.findViewById(R.id.etEmail);
        etMobileNo = (EditText) view.findViewById(R.id.etMobileNo);
        etPassword = (EditText) view.findViewById(R.id.etPassword);
        etCountryCode = (EditText) view.findViewById(R.id.etCountryCode);
        tvPasswordError = (TextView) view.findViewById(R.id.tvPasswordError);

        passwordVisibility = (ImageView) view.findViewById(R.id.password_visiblity);
        cbAgreeToRecvCommunication = (CheckBox) view.findViewById(R.id.cbAgreeToRecvCommunication);
        cbTermAndCond = (CheckBox) view.findViewById(R.id.cbTermAndCond);
        tvRead = (TextView) view.findViewById(R.id.tvRead);
        tvBusinessAccount = (TextView) view.findViewById(R.id.tvBusinessAccount);

        btnSignUp = (Button) view.findViewById(R.id.btnSignUp);
        btnSignUp.setOnClickListener(this);

        spCountryDropdown = view.findViewById(R.id.spCountryDropdown);
        // The spinner options come from the AUS_country string array; the same item layout is used
        // for the closed view and the drop-down rows.
        adapter = ArrayAdapter.createFromResource(getContext(), R.array.AUS_country, R.layout.country_spinner_item);
        adapter.setDropDownViewResource(R.layout.country_spinner_item);
        spCountryDropdown.setAdapter(adapter);

        passwordVisibility.setOnClickListener(this);

        TextInputLayoutFocus focus = new TextInputLayoutFocus();
        focus.onFocusChange(view, R.id.etEmail, R.id.visibilityTextEmail, "Email Address");
        focus.onFocusChange(view, R.id.etMobileNo, R.id.mobileNumberHint, "Mobile Number");
        focus.onFocusChange(view, R.id.etPassword, R.id.passwordHint, "Password");

        // Each link phrase is located in the resource text with indexOf and gets its own clickable
        // span. Every phrase must appear exactly as written in this string, otherwise indexOf
        // gives -1 and setSpan throws. For example, if "Terms of Use" starts at index 20, its span
        // covers 20 to 32.
        final String cbtext = getResources().getString(R.string.cb2_txtaus);
        SpannableString spanString = new SpannableString(cbtext);

        // Each of the four spans opens BrowserActivity with a "url" extra for one policy page and
        // draws its text in the newblue colour, underlined.
        ClickableSpan PolicyTermClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                Intent termsIntent = new Intent(getActivity(), BrowserActivity.class);
                termsIntent.putExtra("url", "https://au.transfer.example/Australia/Terms/ProductDisclosureStatement");
                startActivity(termsIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }

        };

        ClickableSpan OurPrivacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent termsIntent = new Intent(getActivity(), BrowserActivity.class);
                termsIntent.putExtra("url", "https://au.transfer.example/Australia/Terms/PrivacyPolicy");
                startActivity(termsIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan TermsServiceClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent termsIntent = new Intent(getActivity(), BrowserActivity.class);
                termsIntent.putExtra("url", "https://au.transfer.example/Australia/Terms/TermsOfUse");
                startActivity(termsIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan FinancialServiceTermClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                Intent termsIntent = new Intent(getActivity(), BrowserActivity.class);
                termsIntent.putExtra("url", "https://au.transfer.example/Australia/Terms/FinancialServicesGuide");
                startActivity(termsIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }
        };


        spanString.setSpan(TermsServiceClickSpan, cbtext.indexOf("Terms of Use"), cbtext.indexOf("Terms of Use") + "Terms of Use".length(), 0);
        spanString.setSpan(OurPrivacyClickSpan, cbtext.indexOf("Privacy Policy"), cbtext.indexOf("Privacy Policy") + "Privacy Policy".length(), 0);
        spanString.setSpan(PolicyTermClickSpan, cbtext.indexOf("Product Disclosure Statement"), cbtext.indexOf("Product Disclosure Statement") + "Product Disclosure Statement".length(), 0);
        spanString.setSpan(FinancialServiceTermClickSpan, cbtext.indexOf("Financial Services Guide"), cbtext.indexOf("Financial Services Guide") + "Financial Services Guide".length(), 0);

        // Without LinkMovementMethod, taps on the text would not reach the spans' onClick
        // handlers.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(spanString, TextView.BufferType.SPANNABLE);

        return view;
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and returns
     * false. The mobile check only tests length: "1234567" fails and "12345678" passes. The
     * password error label is shown only when the pattern fails and hidden only when every check
     * passes, so a later failure leaves it as it was.
     */
    public boolean validation() {
        if (etEmailAddress.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Email address", Toast.LENGTH_LONG).show();
            return false;
        } else if (!emailValidator(etEmailAddress.getText().toString())) {
            Toast.makeText(getContext(), "Please enter valid Email address", Toast.LENGTH_LONG).show();
            return false;
        } else if (etMobileNo.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Mobile number", Toast.LENGTH_LONG).show();
            return false;
        } else if (etMobileNo.getText().toString().length() < 8) {
            Toast.makeText(getContext(), "Please enter valid Mobile number", Toast.LENGTH_LONG).show();
            return false;
        } else if (etPassword.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Password", Toast.LENGTH_LONG).show();
            return false;
        } else if (!isValidPassword(etPassword.getText().toString())) {
            tvPasswordError.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), "Please enter valid Password", Toast.LENGTH_LONG).show();
            return false;
        } else if (!cbTermAndCond.isChecked()) {
            Toast.makeText(getContext(), "Please accept Terms and Conditions", Toast.LENGTH_LONG).show();
            return false;
        }else {
            tvPasswordError.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Uses Android's built-in EMAIL_ADDRESS pattern with matches(), so the whole string must be an
     * address, not just contain one.
     */
    public boolean emailValidator(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The lookaheads require at least one digit, one lowercase letter and one uppercase letter,
     * plus no whitespace anywhere, with a total length of at least 8. For example, "Passw0rd"
     * passes, "password1" fails for lack of an uppercase letter, and "Pass w0rd" fails on the
     * space.
     */
    public boolean isValidPassword(String password) {
        final String PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    public void onClick(View v) {
        // Both the sign-up button and the password eye icon use this fragment as their listener,
        // so the branch is chosen by view id.
        switch (v.getId()) {
            case R.id.btnSignUp:
                if (validation()) {
                    // Removes every cookie from the default store except utm_source before a new
                    // sign-up. This needs a CookieManager installed as the default CookieHandler;
                    // a null or different handler would throw here.
                    CookieManager cookieManager =(CookieManager) CookieHandler.getDefault();
                    for (HttpCookie cookie : cookieManager.getCookieStore().getCookies()) {
                        if (!cookie.getName().equals("utm_source")) {
                            cookieManager.getCookieStore().remove(null, cookie);
                        }
                    }
                    email=etEmailAddress.getText().toString();
                    mobile=(etCountryCode.getText().toString()+etMobileNo.getText().toString());
                    password=etPassword.getText().toString();
                    // Reassigned on every tap, so unchecking the box after an earlier attempt
                    // sends "false" again.
                    if (cbAgreeToRecvCommunication.isChecked()) {
                        marketComm = "true";
                    }
                    else {
                        marketComm = "false";
                    }
                    // Shown before the request is queued; both Volley listeners dismiss it.
                    progressDialog.show();
                   // Must come after the field assignments above, because postSignUpData reads
                   // email, password and marketComm from the fields.
                   postSignUpData(2);

                }

                break;
            case R.id.password_visiblity:
                // The caret position is saved and restored around the transformation change so the
                // cursor stays where it was when the text switches between hidden and visible.
                int pos = etPassword.getSelectionStart();
                if (!password_visible) {
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_invisible));
                    password_visible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(pos);
                } else {
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_visible));
                    password_visible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(pos);
                }
                break;
        }
    }

    /**
     * Builds the request body from the fields set in onClick, plus fixed values: the ANDROID
     * channel, country code 61, registered country Australia and termCondition "true".
     * termCondition can be fixed because validation already refused an unchecked box. mobileNumber
     * is read straight from the field, without the country-code prefix, and each utm entry is a
     * single space.
     */
    public void postSignUpData(final int tag) {
        try {
            CookieManager cookieManager =(CookieManager) CookieHandler.getDefault();
            for (HttpCookie cookie : cookieManager.getCookieStore().getCookies()) {
                if (cookie.getName().equals("utm_source")) {
                   String utmSource = cookie.getValue();
                }
            }
            JSONObject requestBody = new JSONObject();
            requestBody.put("channelCode", "ANDROID");
            requestBody.put("countryCode", "61");
            requestBody.put("emailId", email);
            requestBody.put("marketCommunications", marketComm);
            requestBody.put("mobileNumber", etMobileNo.getText().toString());
            requestBody.put("password", password);
            requestBody.put("registeredCountry", "Australia");
            requestBody.put("termCondition", "true");
            requestBody.put("utmCampaign", " ");
            requestBody.put("utmContent"," ");
            requestBody.put("utmMedium", " ");
            requestBody.put("utmSource", " ");
            requestBody.put("utmTerm", " ");



            // Volley delivers both the success and error callbacks on the main thread, so they can
            // touch views and the dialog directly.
            JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, "https://au.transfer.example/app/signup/", requestBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();

                    try {
                        // Sign-up counts as successful only when both contactId and token are
                        // present. The token is stored without its "Bearer " prefix, so "Bearer
                        // abc" becomes "abc".
                        if (response.has("contactId") && response.has("token")) {
                            JSONParser.saveKVAsCookie("RememberEmailId", email);
                            JSONParser.saveKVAsCookie("contactId", response.getString("contactId"));
                            JSONParser.saveKVAsCookie("token", response.getString("token").replace("Bearer ",""));
                            // Started before the activity finishes; its background task and
                            // callbacks still reference this fragment and the email field.
                            getAAID();
                            Intent intent = new Intent(getActivity(), ActivitySignUpDetailsAUS.class);
                            startActivity(intent);
                            // Finishing the host activity takes the sign-up screen off the back
                            // stack once the details screen is open.
                            getActivity().finish();
                        } else {
                            // If the response lacks an "error" key, getString throws and the
                            // exception is only logged, so the user sees no message.
                            Toast.makeText(getActivity(), response.getString("error"), Toast.LENGTH_LONG).show();
                        }
                        } catch (JSONException e) {

                            Log.e("JSONException", e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Any server error message is shown first, then the dialog is dismissed.
                    parseVolleyError(error);
                    progressDialog.dismiss();
                }
            });

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            requestQueue.add(jsonObjRequest);
        } catch (JSONException je) {
            Log.e("JSON_exception", je.toString());
        }
    }

    /**
     * getAdvertisingIdInfo blocks and must not run on the main thread, so it runs inside an
     * AsyncTask. Each listed failure leaves the id as an empty string rather than aborting, and
     * the session info is still sent with that empty id.
     */
    private void getAAID() {
        class GetAAID extends AsyncTask<Void, Void, String> {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getActivity());
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                String advertId = "";
                try {
                    if (adInfo != null)
                        advertId = adInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return advertId;
            }
            @Override
            protected void onPostExecute(String advertId) {
                Log.v("nnffdsssss", advertId);
                // Runs on the main thread after the lookup and passes the id, possibly empty, on
                // to the session report.
                saveSessiontInfo(advertId);

            }
        }
        GetAAID ga = new GetAAID();
        ga.execute();
    }
    /**
     * Sends device, advertising and push details for the newly registered email. The device string
     * is the manufacturer and model joined by a space, for example "Acme X1". The push token is
     * passed exactly as FirebaseInstanceId returns it.
     */
    private void saveSessiontInfo(final String advertId) {
        String deviceInfo = String.valueOf(Build.MANUFACTURER + " " + Build.MODEL);
        String newToken = FirebaseInstanceId.getInstance().getToken();
        try {
            class SaveInfoTask extends AsyncTask<String, Void, JSONObject> {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }
                @Override
                protected JSONObject doInBackground(String... par) {
                    try {
                        // Argument order must match the execute call below: device info,
                        // advertising id, push token, then email.
                        return ModelDashboard.savesessioninfoforaus(par[0], par[1], par[2], par[3]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    // Reached only after a SocketException; onPostExecute skips a null result.
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject json) {
                    super.onPostExecute(json);
                    try {
                        // The reply's status and message are only logged; nothing in the UI
                        // depends on them.
                        if (json != null) {
                            String status = null;
                            status = json.getString("status");
                            Log.v("signupsession", json.toString());
                            String message = json.getString("message");
                            Log.d("limitttaussss", message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }
            }
            SaveInfoTask run = new SaveInfoTask();
            run.execute(deviceInfo, advertId, newToken, email);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the server's "error" text from a failed response, decoding the body as UTF-8 JSON. A
     * body that is not JSON or has no "error" key produces no toast and is dropped silently.
     */
    public void parseVolleyError(VolleyError error) {
        // Errors without a server response (e.g. no connection) carry no body to show
        if (error.networkResponse == null) {
            return;
        }
        try {
            String responseBody = new String(error.networkResponse.data, "utf-8");
            JSONObject data = new JSONObject(responseBody);
            String errorString = data.getString("error");
            Toast.makeText(getActivity(),errorString,Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
        } catch (UnsupportedEncodingException errorr) {
        }
    }
    /**
     * Builds a local-time yyyyMMddHHmmss string. Calendar.MONTH is zero-based, so 1 is added:
     * index 2 becomes 3 and is padded to "03". The time part is zero-padded by the format string,
     * so hour 9, minute 7 and second 3 give "090703".
     */
    public String getTimeStamp() {
        Calendar timeStampCal = Calendar.getInstance();
        int year = timeStampCal.get(Calendar.YEAR);
        int month = timeStampCal.get(Calendar.MONTH) + 1;
        int date = timeStampCal.get(Calendar.DATE);
        int hour = timeStampCal.get(Calendar.HOUR_OF_DAY);
        int min = timeStampCal.get(Calendar.MINUTE);
        int sec = timeStampCal.get(Calendar.SECOND);


        String monthString = Integer.toString(month);
        String dateString = Integer.toString(date);

        if(month<10){
            monthString = "0"+monthString;
        }
        if(date<10){
            dateString = "0"+dateString;
        }

        String timeStamp = Integer.toString(year)+monthString+dateString+
                String.format(Locale.US, "%02d%02d%02d", hour, min, sec);
        return timeStamp;
    }
    }
