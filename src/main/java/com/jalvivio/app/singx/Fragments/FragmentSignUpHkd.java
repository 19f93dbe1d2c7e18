/*
 * Runs a sign-up form: onCreateView wires the email, mobile and password fields, a country
 * spinner, two consent checkboxes and a terms text with tappable phrases. A tap on either sign-up
 * control starts getAAID, then runs validation. If validation passes, it clears cookies except
 * utm_source, copies the inputs into the email, mobile, password and marketComm fields, and posts
 * them as JSON through a Volley queue. getAAID reads the advertising ID off the main thread and
 * hands it to saveSessiontInfohkd for a separate background call whose reply is only logged. When
 * the server reports success, postLogin logs in with the same credentials and opens a browser page
 * or ActivitySignUpDetailsHKD, depending on the tag carried from the tapped control.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import com.jalvivio.app.singx.Activities.ActivitySignUpDetailsHKD;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelLogin;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSignUpHkd extends Fragment implements View.OnClickListener {

    Button btnSignUp;
    LinearLayout btnSignUpUsingMyInfo;
    EditText etEmailAddress;
    EditText etMobileNo, etPassword, etCountryCode;
    TextView tvPasswordError;
    ProgressDialog pd;
    ProgressDialog progressDialog;
    CheckBox cbTermAndCond, cbAgreeToRecvCommunication;
    TextView tvRead;
    TextView tvBusinessAccount;
    /**
     * Filled from the inputs only after validation passes in onClick. postSignUpData and postLogin
     * read these fields, not the views, so they must be set before either call.
     */
    String mobile, email, password;
    /**
     * Kept as the string "true" or "false" and refreshed from the communication checkbox on each
     * sign-up tap.
     */
    String marketComm = "false";
    ImageView passwordVisibility;
    private Spinner spCountryDropdown;
    private Build build;
    ArrayAdapter<CharSequence> adapter;
    /**
     * Tracks whether the password is currently shown as plain text. Each tap on the visibility
     * icon flips it.
     */
    boolean password_visible = false;
    private Context context;
    /**
     * Created on the first post and stopped and cleared in onDestroy. A post after recreation
     * builds a new queue.
     */
    private RequestQueue requestQueue;
    AlertDialog dialog;
    /**
     * Opened on "MOBILEPREF" in onCreate. The plain sign-up button stores the mobile number,
     * without the country code, under "usermobilenumber".
     */
    private SharedPreferences sharedpreferences;
    SingXUtilities singXUtilities;
    private FirebaseAnalytics firebaseAnalytics;
    private Bundle firebaseBundle;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseBundle = new Bundle();
        sharedpreferences = getActivity().getSharedPreferences("MOBILEPREF",
                Context.MODE_PRIVATE);
        // The application context is handed to SingXUtilities, so that helper is not tied to this
        // fragment's activity.
        context=getContext().getApplicationContext();
        singXUtilities= SingXUtilities.SingXUtilities(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_signup_hkd, container, false);

        // Not cancelable, so the user cannot dismiss it. It stays up until the Volley response or
        // error listener in postSignUpData dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        etEmailAddress = (EditText) v.findViewById(R.id.etEmail);
        etMobileNo = (EditText) v.findViewById(R.id.etMobileNo);
        etPassword = (EditText) v.findViewById(R.id.etPassword);
        etCountryCode = (EditText) v.findViewById(R.id.etCountryCode);
        tvPasswordError = (TextView) v.findViewById(R.id.tvPasswordError);
        passwordVisibility = (ImageView) v.findViewById(R.id.password_visiblity);

        cbAgreeToRecvCommunication = (CheckBox) v.findViewById(R.id.cbAgreeToRecvCommunication);
        cbTermAndCond = (CheckBox) v.findViewById(R.id.cbTermAndCond);
        tvRead = (TextView) v.findViewById(R.id.tvRead);
        tvBusinessAccount = (TextView) v.findViewById(R.id.tvBusinessAccount);

        btnSignUp = (Button) v.findViewById(R.id.btnSignUp);
        spCountryDropdown = (Spinner)v.findViewById(R.id.spCountryDropdown);

        btnSignUp.setOnClickListener(this);

        btnSignUpUsingMyInfo = (LinearLayout) v.findViewById(R.id.btnSignUpUsingMyInfo);


        btnSignUpUsingMyInfo.setOnClickListener(this);
        tvBusinessAccount.setOnClickListener(this);
        passwordVisibility.setOnClickListener(this);

        adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.HKD_country, R.layout.country_spinner_item);

        // The closed spinner and its dropdown rows share the same country_spinner_item layout.
        adapter.setDropDownViewResource(R.layout.country_spinner_item);
        spCountryDropdown.setAdapter(adapter);


        TextInputLayoutFocus inputLayoutFocus = new TextInputLayoutFocus();
        inputLayoutFocus.onFocusChange(v, R.id.etEmail, R.id.visibilityTextEmail, "Email Address");
        inputLayoutFocus.onFocusChange(v, R.id.etMobileNo, R.id.mobileNumberHint, "Mobile Number");
        inputLayoutFocus.onFocusChange(v, R.id.etPassword, R.id.passwordHint, "Password");

        // Clickable links inside the terms text
        String value=getResources().getString(R.string.cb2_txt);
        // The three spans below each show only a short toast naming their phrase. They are placed
        // by searching the string resource for the literal phrase text.
        SpannableString ss = new SpannableString(value);
        ClickableSpan cs1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(getActivity(),"Authorisation",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.newblue));
            }
        };

        ClickableSpan cs2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(getActivity(),"Terms and Conditions",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.newblue));
            }
        };

        ClickableSpan cs3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(getActivity(),"Privacy",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.newblue));
            }
        };
        // The resource text must contain each phrase exactly as written. Otherwise indexOf returns
        // -1 and setSpan gets a negative start, which SpannableString rejects with an exception.
        // For example, if "Terms and Conditions" starts at index 20, the span covers 20 to 40,
        // because the phrase is 20 characters long.
        ss.setSpan(cs2, value.indexOf("Terms and Conditions"),
                value.indexOf("Terms and Conditions") + "Terms and Conditions".length(),
                0);
        ss.setSpan(cs3, value.indexOf("Privacy Policy"),
                value.indexOf("Privacy Policy") + "Privacy Policy".length(),
                0);
        ss.setSpan(cs1, value.indexOf("Authorisation"),
                value.indexOf("Authorisation") + "Authorisation".length(),
                0);
        // LinkMovementMethod is what routes taps on the text to each span's onClick. Without it,
        // the spans would only be drawn styled.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(ss, TextView.BufferType.SPANNABLE);
        return v;
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a single toast
     * for it. A well-formed email, a mobile of at least 8 characters, a password that passes
     * isValidPassword and a ticked terms box return true. Only the password failure makes
     * tvPasswordError visible, and only a full pass hides it again.
     */
    public boolean validation() {
        if (etEmailAddress.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Email address", Toast.LENGTH_LONG).show();
            return false;
        }else if (!emailValidator(etEmailAddress.getText().toString())) {
            Toast.makeText(getContext(), "Please enter valid Email address", Toast.LENGTH_LONG).show();
            return false;
        }else if (etMobileNo.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Mobile number", Toast.LENGTH_LONG).show();
            return false;
        }else if (etMobileNo.getText().toString().length() < 8) {
            Toast.makeText(getContext(), "Please enter valid Mobile number", Toast.LENGTH_LONG).show();
            return false;
        }else if (etPassword.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Password", Toast.LENGTH_LONG).show();
            return false;
        }else if (!isValidPassword(etPassword.getText().toString())) {
            tvPasswordError.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), "Please enter valid Password", Toast.LENGTH_LONG).show();
            return false;
        }else if (!cbTermAndCond.isChecked() ) {
            Toast.makeText(getContext(), "Please accept Terms and Conditions", Toast.LENGTH_LONG).show();
            return false;
        }
        tvPasswordError.setVisibility(View.GONE);
        return true;

    }

    /**
     * Uses Android's built-in email pattern. The whole string must match, so leading or trailing
     * spaces fail.
     */
    public boolean emailValidator(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isValidPassword(String password) {
        Pattern pattern;
        Matcher matcher;
        // Lookaheads require at least one digit, one lowercase letter and one uppercase letter, no
        // whitespace anywhere, and 8 or more characters. "Abcdefg1" matches. "abcdefg1" (no
        // uppercase) and "Abc def1" (contains a space) do not.
        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    public void onClick(View v) {
        // The two sign-up branches differ in the tag they pass on: 2 for the button and 1 for the
        // layout. They also differ in that only the button saves the mobile number to preferences.
        // postLogin later uses the tag to choose the next screen.
        switch (v.getId()) {
            case R.id.btnSignUp:
                // Runs before validation, so the advertising-ID lookup and session call happen on
                // every tap, even when the form is rejected.
                getAAID();
                if (validation()) {
                    // Removes every cookie except utm_source, so the sign-up starts without
                    // earlier session cookies while the campaign source is kept. The cast requires
                    // the default CookieHandler to be a CookieManager.
                    CookieManager cookies = (CookieManager) CookieHandler.getDefault();
                    for (HttpCookie cookie: cookies.getCookieStore().getCookies()) {
                        if(!cookie.getName().equals("utm_source")){
                            cookies.getCookieStore().remove(null, cookie);
                        }
                    }
                    email = etEmailAddress.getText().toString();
                    // The country code text is prefixed with no separator. For example, "852" and
                    // "91234567" give "85291234567".
                    mobile = etCountryCode.getText().toString() + etMobileNo.getText().toString();

                    String enteredmobilenumber=etMobileNo.getText().toString();
                    Log.v("mobileeeee",enteredmobilenumber);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // commit writes synchronously, so the number is stored before the request is
                    // queued.
                    editor.putString("usermobilenumber", enteredmobilenumber);
                    editor.commit();


                    password = etPassword.getText().toString();
                    if (cbAgreeToRecvCommunication.isChecked()) {
                        marketComm = "true";
                    } else {
                        marketComm = "false";
                    }
                    progressDialog.show();
                    postSignUpData(2);
                }
                break;
            case R.id.btnSignUpUsingMyInfo:
                getAAID();
                if (validation()) {
                    CookieManager cookies = (CookieManager) CookieHandler.getDefault();
                    for (HttpCookie cookie: cookies.getCookieStore().getCookies()) {
                        if(!cookie.getName().equals("utm_source")){
                            cookies.getCookieStore().remove(null, cookie);
                        }
                    }
                    email = etEmailAddress.getText().toString();
                    mobile = etCountryCode.getText().toString() + etMobileNo.getText().toString();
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
                // The cursor position is saved first because swapping the transformation method
                // moves the selection. It is restored after either switch.
                int i=etPassword.getSelectionStart();
                if(!password_visible) {
                    // The icon switches to password_invisible when the text becomes readable, and
                    // back to password_visible when it is masked again.
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_invisible));
                    password_visible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(i);
                }else{
                    passwordVisibility.setImageDrawable(getResources().getDrawable(R.drawable.password_visible));
                    password_visible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(i);
                }
                break;
            case R.id.tvBusinessAccount:
                Intent webUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("http://hk.remit.example/app/business"));
                // startActivity throws when no app can handle the view intent. The catch turns
                // that into the toast below.
                try {

                    startActivity(webUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(),"You don't have any browser application installed in your mobile. Please install and try again.",Toast.LENGTH_LONG).show();
                }


                break;
            default:
                break;
        }
    }


    /**
     * Reads the Google advertising ID on a background thread, because getAdvertisingIdInfo must
     * not run on the main thread. It then passes the ID to saveSessiontInfohkd in onPostExecute on
     * the main thread. If any of the three caught exceptions occurs, adInfo stays null and the
     * empty string is passed on.
     */
    private void getAAID() {
        new AsyncTask<Void, Void, String>(){
            @Override
            protected String doInBackground(Void... params) {
                String strAdid = "";
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getActivity());
                } catch (GooglePlayServicesNotAvailableException e) {
                    // Google Play services is not available entirely.
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // check if adInfo is null
                try {
                    if (adInfo == null) {
                        Log.v("iudsssss","null");
                    } else {
                        Log.v("iudsssss","not null");
                        strAdid = adInfo.getId();
                    }
                } catch (NullPointerException e) {

                    e.printStackTrace();
                }
                return strAdid;
            }
            @Override
            protected void onPostExecute(String result) {
                saveSessiontInfohkd(result);


            }
            }.execute();
    }

    private void saveSessiontInfohkd(String result) {

        // Manufacturer and model joined by a single space, sent as the device name.
        String name = Build.MANUFACTURER+" "+Build.MODEL;

        // Fetched on the calling main thread before the background task starts.
        String token= FirebaseInstanceId.getInstance().getToken();
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject data = null;
                    try {
                        // Parameters arrive in the order given to execute: device name,
                        // advertising ID, token, email.
                        data = ModelDashboard.savesessioninfoforhk(params[0], params[1], params[2], params[3]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                    return data;
                }
                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    // A null result, for example after the SocketException above, ends the
                    // callback with nothing logged.
                    if (result == null) {
                        return;
                    }
                    try {
                        // getString throws JSONException if "status" is missing, so such a reply
                        // skips the message log.
                        result.getString("status");
                        Log.v("session",result.toString());


                        String message=result.getString("message");
                        Log.d("limitttaussss",message);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }.execute(name,result,token,etEmailAddress.getText().toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the registration JSON from the fields set in onClick and posts it with Volley.
     * termCondition is sent as true because validation has already required the box. Volley runs
     * both listeners on the main thread, so they can touch the dialog and show toasts directly.
     * Only a response whose nested "success" is the string "true" chains to postLogin with the
     * same tag. Any other reply shows just the server message.
     */
    public void postSignUpData(final int tag) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("loginId", email);
            requestBody.put("password", password);
            requestBody.put("mobileNumber", mobile);
            requestBody.put("termCondition", true);
            requestBody.put("registeredCountry", "Hong Kong");
            requestBody.put("entrySource", "ANDROID");

            String url = "https://hk.remit.example/app/secure/CommonRestServiceImpl/IndividualCustomerServiceWS1";

            // With a non-null body, this JsonObjectRequest constructor sends a POST.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, requestBody, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    Log.d("SignUp_Response", response.toString());
                    try {
                        // A missing "response", "success" or "message" key throws JSONException,
                        // which is only logged. The dialog is already dismissed at that point.
                        JSONObject jresponse = response.getJSONObject("response");
                        String success = jresponse.getString("success");
                        String message = jresponse.getString("message");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        if (success.equals("true")) {
                            postLogin(tag);

                        }
                    } catch (JSONException e) {

                        Log.e("JSONException", e.toString());
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("error", error.toString());
                    // Network or HTTP errors are only logged. The user gets no toast, but the
                    // dialog is released so the form can be used again.
                    progressDialog.dismiss();
                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            requestQueue.add(jsObjRequest);
        } catch (JSONException exception) {
            Log.e("JSON_exception", exception.toString());
        }
    }


    /**
     * Logs in through ModelLogin.postLogin on a background thread. It passes the stored email and
     * password, two empty strings, and the customer country from SingXUtilities. The result is
     * read like a map. A null result clears all cookies. An "error" entry is shown as a toast. A
     * responseCode other than "1" shows "Unable to login" and clears all cookies. A responseCode
     * of "1" records analytics, opens the next screen and finishes the activity.
     */
    public void postLogin(final int tag){
        Log.v("inhkdddpost","yess");
        Log.v("khmail",email);

        Log.v("ddsdsass",singXUtilities.getCustCountry().toString());

        try {
            new AsyncTask<String, Void, ModelLogin>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected ModelLogin doInBackground(String... params) {
                    ModelLogin data = null;
                    try {
                        data = ModelLogin.postLogin(params[0], params[1], "", "", params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                    return data;
                }

                @Override
                protected void onPostExecute(ModelLogin result) {
                    super.onPostExecute(result);
                    if (result != null) {
                        if (result.get("error") == null) {
                            // The Firebase login event is logged whenever there is no error,
                            // before responseCode is checked.
                            firebaseBundle.putString("loginId", etEmailAddress.getText().toString());
                            firebaseAnalytics.logEvent("login",firebaseBundle);
                            if (result.get("responseCode").equals("1")) {


                                // Reads the contactId, emailId and phoneNumber cookies for the
                                // AppsFlyer registration event. Any cookie that is absent leaves
                                // its value as the empty string.
                                CookieManager cookies = (CookieManager) CookieHandler.getDefault();
                                String contactid="";
                                String emailid="";
                                String mobilenumber="";
                                for (HttpCookie cookie: cookies.getCookieStore().getCookies()) {
                                    if(cookie.getName().equals("contactId")){
                                        contactid=cookie.getValue();
                                    }
                                    if(cookie.getName().equals("emailId")){
                                        emailid=cookie.getValue();
                                    }
                                    if(cookie.getName().equals("phoneNumber")){
                                        mobilenumber=cookie.getValue();
                                    }
                                }

                                Map<String, Object> aflyersignup = new HashMap<>();
                                aflyersignup.put("Username", emailid);
                                aflyersignup.put("Contact ID", contactid);
                                aflyersignup.put("Contact No", mobilenumber);
                                AppsFlyerLib.getInstance().trackEvent(getContext(), "registration", aflyersignup);
                                Log.d("Appflyer registration",aflyersignup.toString());

                                // Tag 1, from the layout control, opens the MyInfo authorisation
                                // page in BrowserActivity, using the current yyyyMMddHHmmss
                                // timestamp as the state parameter. Any other tag, here 2, opens
                                // ActivitySignUpDetailsHKD.
                                if(tag == 1) {
                                    String myinfoUrl = "https://api.myinfo.gov.sg/com/v3/authorise?client_id=YOUR_MYINFO_CLIENT_ID&attributes=name,hanyupinyinname,aliasname,hanyupinyinaliasname,marriedname,sex,nationality,dob,residentialstatus,regadd,mailadd,edulevel,gradyear,occupation,employment&purpose=account%20opening%20in%20RemitApp&state=" + getTimeStamp() + "&redirect_uri=https://www.remit.example/app/CompleteDetails/myinfo";
                                    Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
                                    intent.putExtra("url", myinfoUrl);
                                    startActivity(intent);
                                }
                                else {
                                    Intent intent = new Intent(getActivity(), ActivitySignUpDetailsHKD.class);
                                    startActivity(intent);
                                }
                                // The host activity is finished on both paths, so back does not
                                // return to this form.
                                getActivity().finish();
                            }else{
                                Toast.makeText(getContext(), "Unable to login", Toast.LENGTH_LONG).show();

                                CookieManager cookies = (CookieManager) CookieHandler.getDefault();
                                // removeAll also drops utm_source, unlike the selective clearing
                                // before sign-up.
                                cookies.getCookieStore().removeAll();
                            }
                        } else {
                            String error = result.get("error");
                            Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Unable to connect to server, please check connection.", Toast.LENGTH_LONG).show();
                        CookieManager cookies = (CookieManager) CookieHandler.getDefault();
                        cookies.getCookieStore().removeAll();
                    }
                }
            }.execute( email, password,singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers for this fragment. Nulling it lets
        // postSignUpData build a fresh one if it is called again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Concatenates the current time fields with no separators, each part zero-padded to two
     * digits (yyyyMMddHHmmss).
     */
    public String getTimeStamp(){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is 0 and becomes 1 here.
        int monthInt = c.get(Calendar.MONTH) + 1;
        int dayInt = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        int seconds = c.get(Calendar.SECOND);
        String month = Integer.toString(monthInt);
        String day = Integer.toString(dayInt);
        // Month and day are padded here. Hour, minute and second are padded inline below, so 9
        // becomes "09" and 12 stays "12".
        if (monthInt < 10)
            month = "0"+month;
        if (dayInt < 10)
            day = "0"+day;

        // Calendar.getInstance uses the device's default time zone, and HOUR_OF_DAY gives 24-hour
        // values, so a 3 pm hour reads "15".
        String timeStamp = (Integer.toString(year))+month+day+((hour < 10) ? "0" + hour : Integer.toString(hour))+((minutes < 10) ? "0" + minutes : Integer.toString(minutes))+((seconds < 10) ? "0" + seconds : Integer.toString(seconds));
        return timeStamp;
    }

}
