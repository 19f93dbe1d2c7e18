/*
 * Collects an email, a country code plus mobile number and a password, checks them locally, and
 * registers the user by posting a JSON body through a Volley queue. A successful registration
 * triggers a login call on a background task, after which the user is sent either to an external
 * authorisation page or to the details screen. Each sign-up press first clears every cookie except
 * utm_source from the process-wide cookie store, and postSignUpData reads that cookie back into
 * the request. The email, mobile, password and marketComm fields are filled in onClick and must be
 * set before postSignUpData and postLogin read them, while a separate background task uploads
 * device, advertising-id and messaging-token data on every press.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalvivio.app.singx.Activities.ActivitySignUpDetails;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelLogin;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles both sign-up buttons, the password eye icon and the business-account link,
 * dispatched by view id.
 */
public class FragmentSignUp extends Fragment implements View.OnClickListener {
    LinearLayout btnSignUpUsingMyInfo;
    Button btnSignUp;
    EditText etEmailAddress, etMobileNo, etPassword,etCountryCode;
    CheckBox cbAgreeToRecvCommunication, cbTermAndCond;
        TextView tvRead, tvBusinessAccount,tvPasswordError;
    ProgressDialog pd;
    /**
     * Sent to the server as the string "true" or "false", not a boolean; it is overwritten from
     * the communication checkbox on each valid sign-up press.
     */
    String marketComm="false";
    /**
     * Snapshot of the form taken when a sign-up button passes validation; postSignUpData,
     * postLogin and the details-screen intent all read these, so they stay null until the first
     * valid press.
     */
    String email, mobile, password;
    SingXUtilities singXUtilities;
    ImageView passwordVisibility;
    AlertDialog dialog;
    private Bundle firebaseBundle;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Tracks which transformation etPassword has; it starts false, matching the masked state the
     * eye icon toggles away from.
     */
    boolean password_visible = false;
    private Build build;
    private Context context;
    private Spinner spCountryDropdown;
    ArrayAdapter<CharSequence> adapter;
    ProgressDialog progressDialog;
    /**
     * Created lazily on the first sign-up request from the application context, reused for later
     * presses, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseBundle = new Bundle();
        // The application context outlives the activity; the Volley queue and the utilities object
        // are built from it.
        context = getContext().getApplicationContext();
        // Kept for postLogin, which reads the customer country from it.
        singXUtilities = SingXUtilities.SingXUtilities(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signup, container, false);
        // Shared by both sign-up paths: shown in onClick just before postSignUpData and dismissed
        // in either Volley callback; it is not cancelable, so the user cannot dismiss it while the
        // request runs.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        etEmailAddress = (EditText) v.findViewById(R.id.etEmail);
        etMobileNo = (EditText) v.findViewById(R.id.etMobileNo);
        etPassword = (EditText) v.findViewById(R.id.etPassword);


        ImageView backimage = (ImageView) v.findViewById(R.id.backImage);
        ImageView logoimage = (ImageView) v.findViewById(R.id.logoImage);

//TOP SPACE ABOVE THE LOGO IMAGE
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) logoimage.getLayoutParams();
        // The logo is pushed down by the status bar height so it is not drawn underneath a
        // transparent status bar.
        params2.setMargins(0, TransparanatStatusBAr.getStatusBarHeight(getActivity()), 0, 0);
        logoimage.setLayoutParams(params2);

//SPACE ABOVE THE BACK IMAGE BUTTOn
        RelativeLayout.LayoutParams params22 = (RelativeLayout.LayoutParams) backimage.getLayoutParams();
        // The back button gets the same offset so both images line up below the status bar.
        params22.setMargins(0, TransparanatStatusBAr.getStatusBarHeight(getActivity()), 0, 0);
        backimage.setLayoutParams(params22);

        etCountryCode = v.findViewById(R.id.etCountryCode);
        tvPasswordError=v.findViewById(R.id.tvPasswordError);

        passwordVisibility = (ImageView) v.findViewById(R.id.password_visiblity);
        cbAgreeToRecvCommunication = (CheckBox) v.findViewById(R.id.cbAgreeToRecvCommunication);
        cbTermAndCond = (CheckBox) v.findViewById(R.id.cbTermAndCond);
        tvRead = (TextView) v.findViewById(R.id.tvRead);
        tvBusinessAccount = (TextView) v.findViewById(R.id.tvBusinessAccount);
        btnSignUp = (Button) v.findViewById(R.id.btnSignUp);
        spCountryDropdown=v.findViewById(R.id.spCountryDropdown);
        btnSignUp.setOnClickListener(this);
        btnSignUpUsingMyInfo = (LinearLayout) v.findViewById(R.id.btnSignUpUsingMyInfo);
        btnSignUpUsingMyInfo.setOnClickListener(this);
        tvBusinessAccount.setOnClickListener(this);
        passwordVisibility.setOnClickListener(this);

        // Country choices come from the SG_country string array, using the same item layout for
        // the closed spinner and its dropdown.
        adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.SG_country, R.layout.country_spinner_item);
        adapter.setDropDownViewResource(R.layout.country_spinner_item);
        spCountryDropdown.setAdapter(adapter);

        // Each call pairs one input id with a hint view id and label text; the three calls cover
        // email, mobile and password.
        TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(v, R.id.etEmail, R.id.visibilityTextEmail, "Email Address");
        textInputLayoutFocus.onFocusChange(v, R.id.etMobileNo, R.id.mobileNumberHint, "Mobile Number");
        textInputLayoutFocus.onFocusChange(v, R.id.etPassword, R.id.passwordHint, "Password");



        // The checkbox text is made partly clickable: each of three phrases gets its own span,
        // located by searching this resource string.
        final String temp = getResources().getString(R.string.cb2_txt);
        final SpannableString str = new SpannableString(temp);

        // Each span only shows a toast naming its document; updateDrawState styles the phrase as a
        // blue underlined link.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(getActivity(), "Terms and Conditions", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(getResources().getColor(R.color.newblue));
                textPaint.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(getActivity(), "Privacy", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(getResources().getColor(R.color.newblue));
                textPaint.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(getActivity(), "Authorisation", Toast.LENGTH_SHORT).show();


            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(getResources().getColor(R.color.newblue));
                textPaint.setUnderlineText(true);
            }
        };

        // Each span end is its start plus the phrase length: 20 for "Terms and Conditions", 14 for
        // "Privacy Policy", 13 for "Authorisation". If a phrase is absent from the resource,
        // indexOf returns -1 and setSpan gets invalid bounds, so the text must contain all three
        // phrases exactly.
        str.setSpan(clickableSpan1, temp.indexOf("Terms and Conditions"), temp.indexOf("Terms and Conditions") + 20, 0);
        str.setSpan(clickableSpan2, temp.indexOf("Privacy Policy"), temp.indexOf("Privacy Policy") + 14, 0);
        str.setSpan(clickableSpan3, temp.indexOf("Authorisation"), temp.indexOf("Authorisation") + 13, 0);
        // LinkMovementMethod is what routes taps to the spans' onClick; without it the phrases
        // only look like links.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(str, TextView.BufferType.SPANNABLE);
        return v;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, so the user sees
     * one problem at a time: email empty, email format, mobile empty, mobile under 8 characters,
     * password empty, password strength, terms checkbox. Returns true only when every check
     * passes.
     */
    public boolean validation() {
        if (etEmailAddress.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Email address", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!emailValidator(etEmailAddress.getText().toString())) {
            Toast.makeText(getContext(), "Please enter valid Email address", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etMobileNo.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Mobile number", Toast.LENGTH_LONG).show();
            return false;
        }
        // Counts characters, not digits, and excludes the separate country code field; for example
        // "1234567" (7 characters) fails and "12345678" passes.
        if (etMobileNo.getText().toString().length()<8) {
            Toast.makeText(getContext(), "Please enter valid Mobile number", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etPassword.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Password", Toast.LENGTH_LONG).show();
            return false;
        }

        // The rule hint is shown on this failure and hidden only on a fully successful validation,
        // so it stays visible while a later check still fails after the password is corrected.
        if (!isValidPassword(etPassword.getText().toString())) {
            tvPasswordError.setVisibility(View.VISIBLE);
           Toast.makeText(getContext(), "Please enter valid Password", Toast.LENGTH_LONG).show();
            return false;
        }

            if (!cbTermAndCond.isChecked()) {
                Toast.makeText(getContext(), "Please accept Terms and Conditions", Toast.LENGTH_LONG).show();
                return false;
            }

        else {
            tvPasswordError.setVisibility(View.GONE);
            return true;

        }
    }

    public boolean emailValidator(String email) {
        // An empty string does not match the platform pattern either, but validation tests for
        // empty first so it can give a specific message.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();

    }
    public boolean isValidPassword(final String password) {

        Pattern pattern;
        Matcher matcher;

        // Lookaheads require at least one digit, one lowercase and one uppercase ASCII letter and
        // no whitespace anywhere, and .{8,} sets a minimum of 8 characters. Example: "Passw0rd"
        // matches, "password1" fails for lack of an uppercase letter, "Pass w0rd" fails on the
        // space.
        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";

        // The pattern is compiled on each call; matches() requires the whole string to fit, not
        // just a substring.
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        return matcher.matches();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSignUp:

                // Starts the advertising-id lookup and session upload before validation, so it
                // runs on every press even when the form is rejected.
                getAAID();
                if (validation()) {
                    // Keeps only the utm_source cookie. The cast requires the default
                    // CookieHandler to have been installed as a CookieManager; a null or different
                    // handler would fail here. postSignUpData later reads utm_source from this
                    // same store.
                    CookieManager cookieManager = (CookieManager) java.net.CookieHandler.getDefault();
                    List<HttpCookie> cookies = ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies();
                    for (HttpCookie eachCookie : cookies) {
                        if (!eachCookie.getName().equals("utm_source")) {
                            cookieManager.getCookieStore().remove(null, eachCookie); //del the cookie
                        }
                    }
                    email = etEmailAddress.getText().toString();
                    // The country code text is prefixed to the number with no separator; for
                    // example "65" and "91234567" give "6591234567".
                    mobile = etCountryCode.getText().toString()+etMobileNo.getText().toString();
                    password = etPassword.getText().toString();
                    if (cbAgreeToRecvCommunication.isChecked()) {
                        marketComm = "true";
                    } else {
                        marketComm = "false";
                    }
                    progressDialog.show();
                    // Tag 2 selects the details-screen path after login; the other sign-up button
                    // passes 1 for the external authorisation page.
                    postSignUpData(2);
                }

                break;
            case R.id.btnSignUpUsingMyInfo:
                getAAID();
                if (validation()) {
                    CookieManager cookieManager = (CookieManager) java.net.CookieHandler.getDefault();
                    List<HttpCookie> cookies = ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies();
                    for (HttpCookie eachCookie : cookies) {
                        if (!eachCookie.getName().equals("utm_source")) {
                            cookieManager.getCookieStore().remove(null, eachCookie); //del the cookie
                        }
                    }
                    email = etEmailAddress.getText().toString();
                    mobile = etCountryCode.getText().toString()+etMobileNo.getText().toString();
                    password = etPassword.getText().toString();
                    if (cbAgreeToRecvCommunication.isChecked()) {
                        marketComm = "true";
                    } else {
                        marketComm = "false";
                    }
                    progressDialog.show();
                    postSignUpData(1);
                }
                break;
            case R.id.password_visiblity:
                if (!password_visible) {
                    // The cursor position is saved because replacing the transformation method can
                    // reset the selection; it is restored right after.
                    int start = etPassword.getSelectionStart();
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_invisible));
                    password_visible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(start);
                }
                else {
               int start = etPassword.getSelectionStart();
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_visible));
                    password_visible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(start);


                }
                break;
            case R.id.tvBusinessAccount:
                // Opens the business portal in whichever app handles ACTION_VIEW; if none is
                // installed, startActivity throws and a toast asks for a browser.
                Uri uri = Uri.parse("https://sg.fxtransfer.example/portal/business");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "You don't have any browser application installed in your mobile. Please install and try again.",
                            Toast.LENGTH_LONG).show();

                }
        }
    }
        /**
         * The Play Services advertising-id call blocks, so it runs in doInBackground; any caught
         * failure leaves the id as an empty string, and onPostExecute hands the result to
         * saveSessiontInfosg on the main thread.
         */
        private void getAAID() {
        new AsyncTask<Void, Void, String>() {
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
                String id = "";
                if (adInfo != null) try {
                    id = adInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return id;
            }

            @Override
            protected void onPostExecute(String aaid) {
                saveSessiontInfosg(aaid);
            }

        }.execute();


    }
    /**
     * Sends the device name (manufacturer and model), the advertising id, the messaging token and
     * the email as typed, on a background thread. The reply is only logged; a socket failure
     * yields null and ends the callback early.
     */
    private void saveSessiontInfosg(final String aaid) {
        String deviceName = String.valueOf(Build.MANUFACTURER +
                " " + Build.MODEL);
        // Read on the calling thread; getToken returns null when no token has been issued yet, and
        // that null is passed through unchanged.
        final String instanceId = FirebaseInstanceId.getInstance().getToken();
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... getValues) {
                    try {
                        // Arguments arrive in execute order: device name, advertising id, token,
                        // email.
                        return ModelDashboard.savesessioninfoforsg(getValues[0], getValues[1], getValues[2],getValues[3]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }

                }

                @Override
                protected void onPostExecute(JSONObject modelDashboard) {
                    super.onPostExecute(modelDashboard);
                    if (modelDashboard == null) {
                        return;
                    }
                    try {
                        // A missing status or message key throws JSONException, which is caught
                        // and only printed.
                        String eventStatus= modelDashboard.getString("status");
                        Log.v("session",modelDashboard.toString());
                        String limitttaussss= modelDashboard.getString("message");
                        Log.d("limitttaussss",limitttaussss);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }.execute((String.valueOf(deviceName)), aaid, instanceId,etEmailAddress.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the registration body from the fields captured in onClick and posts it with Volley,
     * whose callbacks run on the main thread. When response.success is the string "true", it calls
     * postLogin with the same tag; any other reply only shows the server message. The tag is
     * forwarded here, never read.
     */
    public void postSignUpData(final int tag) {
        try {
            String utm_source = "";
            CookieManager manager = (CookieManager) CookieHandler.getDefault();
            List<HttpCookie> cookies = manager.getCookieStore().getCookies();
            // If several utm_source cookies exist, the last one in store order wins; with none, an
            // empty string is sent.
            for (HttpCookie eachCookie : cookies) {
                if (eachCookie.getName().equals("utm_source")) {
                    utm_source = eachCookie.getValue();
                }
            }

            JSONObject requestBody = new JSONObject();
            requestBody.put("loginId", email);
            requestBody.put("password", password);
            requestBody.put("mobileNumber", mobile);
            // Hard-coded "true" because validation refuses to continue unless the terms checkbox
            // is ticked.
            requestBody.put("termCondition", "true");
            requestBody.put("marketComm", marketComm);
            requestBody.put("entrySource", "ANDROID");
            requestBody.put("utm_source", utm_source);
            // Log a copy with the password masked
            JSONObject loggedBody = new JSONObject(requestBody.toString());
            loggedBody.put("password", "****");
            Log.e("requestBody", loggedBody.toString());

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, "https://www.fxtransfer.example/portal/secure/CommonRestServiceImpl/IndividualCustomerServiceWS1", requestBody, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    // Dismissed before parsing so a malformed reply still clears the dialog; a
                    // JSONException is only logged.
                    progressDialog.dismiss();
                    Log.d("SignUp_Response", response.toString());
                    try {

                        JSONObject jsonResponse = response.getJSONObject("response");
                        String success = jsonResponse.getString("success");
                        String message = jsonResponse.getString("message");
                       // The server message is shown on success and failure alike.
                       Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        if (success.equals("true")) {
                            postLogin(tag);
                        }
                    } catch (JSONException jsonexception) {
                        Log.e("JSONException", jsonexception.toString());
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors are only logged and the dialog dismissed; no message
                    // reaches the user.
                    Log.e("error", error.toString());
                    progressDialog.dismiss();
                }
            });
            // The queue is built once per fragment instance and reused by later presses.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            requestQueue.add(jsObjRequest);
        } catch (JSONException jsonexception) {
            Log.e("JSON_exception", jsonexception.toString());
        }
    }

    /**
     * Logs in with the just-registered email and password plus the customer country, in a
     * background task. A null result shows a connection toast and clears all cookies; an "error"
     * entry is shown as a toast; otherwise responseCode "1" continues to tracking and navigation,
     * and any other code shows "Unable to login" and clears all cookies.
     */
    public void postLogin(final int tag) {
        try {
            new AsyncTask<String, Void, ModelLogin>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected ModelLogin doInBackground(String... getValues) {
                    try {
                        // Empty strings fill the third and fourth parameters; the customer country
                        // is the last argument.
                        return ModelLogin.postLogin(getValues[0], getValues[1], "", "",getValues[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(ModelLogin signInResponse) {
                    super.onPostExecute(signInResponse);

                    if (signInResponse != null) {

                        if (signInResponse.get("error") == null) {


                            // The login analytics event is logged before responseCode is checked,
                            // so it is sent for failing codes too.
                            String strResponse = signInResponse.get("responseCode");
                            firebaseBundle.putString("loginId", etEmailAddress.getText().toString());
                            firebaseAnalytics.logEvent("login", firebaseBundle);
                            if (strResponse.equals("1")) {

                                //Appflyer event
                                String username = "";
                                String contactId = "";
                                String contactNo = "";
                                // Identity values are read from cookies in the shared store; any
                                // cookie that is absent leaves an empty string in the event.
                                for (HttpCookie eachCookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
                                    if (eachCookie.getName().equals("contactId")) {
                                        contactId = eachCookie.getValue();
                                    }
                                    if (eachCookie.getName().equals("emailId")) {
                                        username = eachCookie.getValue();
                                    }
                                    if (eachCookie.getName().equals("phoneNumber")) {
                                        contactNo = eachCookie.getValue();
                                    }
                                }
                                Map<String, Object> eventValues = new HashMap<String, Object>();
                                eventValues.put("Username", username);
                                eventValues.put("Contact ID", contactId);
                                eventValues.put("Contact No", contactNo);

                                AppsFlyerLib.getInstance().trackEvent(getContext(), "registration", eventValues);
                                Log.d("Appflyer registration", eventValues.toString());

                                //Appflyer events end
                                if (tag == 1) {
                                    // Tag 1 opens the external authorisation page inside
                                    // BrowserActivity, with getTimeStamp supplying the state
                                    // parameter.
                                    String myInfoUrl = "https://api.myinfo.gov.sg/com/v3/authorise?client_id=YOUR_MYINFO_CLIENT_ID&attributes=name,hanyupinyinname,aliasname,hanyupinyinaliasname,marriedname,sex,nationality,dob,residentialstatus,regadd,mailadd,edulevel,gradyear,occupation,employment&purpose=account%20opening%20in%20FxTransfer&state=" + getTimeStamp() + "&redirect_uri=https://www.fxtransfer.example/portal/CompleteDetails/myinfo";
                                    Intent intentToOpenMyInfoSite = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
                                    intentToOpenMyInfoSite.putExtra("url", myInfoUrl);
                                    startActivity(intentToOpenMyInfoSite);

                                } else {
                                    // Any tag other than 1 passes the email, the combined mobile
                                    // number and the password to ActivitySignUpDetails as extras.
                                    Intent intent = new Intent(getActivity(), ActivitySignUpDetails.class);
                                    intent.putExtra("email", email).putExtra("mobileNo", mobile).putExtra("password", password);
                                    startActivity(intent);

                                }
                                // The hosting activity is finished after either navigation, so
                                // back does not return to this form.
                                getActivity().finish();
                            } else {
                                Toast.makeText(getContext(), "Unable to login", Toast.LENGTH_LONG).show();
                                ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
                            }
                        } else {
                            String errorMsg = signInResponse.get("error");
                            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Unable to connect to server, please check connection.", Toast.LENGTH_LONG).show();
                        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
                    }

                }
            }.execute(email, password, singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatch threads and drops the reference before the fragment's own
        // teardown.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Formats local time as yyyyMMddHHmmss by zero-padding each field below 10 to two digits.
     * Calendar months start at 0, hence the +1: the third month reads as 2 and becomes "03", and
     * hour 9 becomes "09".
     */
    public String getTimeStamp() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        return Integer.toString(year) + ((month < 10) ? ("0" + Integer.toString(month)) : Integer.toString(month)) + ((date < 10) ? ("0" + Integer.toString(date)) : Integer.toString(date)) + ((hour < 10) ? ("0" + Integer.toString(hour)) : Integer.toString(hour)) + ((minute < 10) ? ("0" + Integer.toString(minute)) : Integer.toString(minute)) + ((second < 10) ? ("0" + Integer.toString(second)) : Integer.toString(second));

    }
}
