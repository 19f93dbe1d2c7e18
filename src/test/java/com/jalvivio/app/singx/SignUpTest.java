package com.jalvivio.app.singx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.ActivitySignUpDetails;
import com.jalvivio.app.singx.Activities.ActivitySignUpDetailsAUS;
import com.jalvivio.app.singx.Activities.ActivitySignUpDetailsHKD;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentProfile;
import com.jalvivio.app.singx.Fragments.FragmentProfileaus;
import com.jalvivio.app.singx.Fragments.FragmentProfilehkd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up (SGD, AUD, HKD) and MyInfo, from MainActivity's Register through the sign-up forms, against the stand-in. */
@RunWith(BackendRunner.class)
public class SignUpTest {

    /** Launches the app, opens Register and fills the form; taps `button` (btnSignUp or btnSignUpUsingMyInfo) if not 0. */
    private static AppHarness signUp(String country, String email, String mobile, String password, int button) {
        AppHarness app = AppHarness.launch(country, false);
        app.tap(app.find(R.id.btnRegister));   // FragmentMainControls1: "Register"
        ((EditText) app.find(R.id.etEmail)).setText(email);
        ((EditText) app.find(R.id.etMobileNo)).setText(mobile);
        ((EditText) app.find(R.id.etPassword)).setText(password);
        ((CheckBox) app.find(R.id.cbTermAndCond)).setChecked(true);
        if (button != 0) app.tap(app.find(button));
        return app;
    }

    private static String field(String country, String email, String name) {
        return AppHarness.backend().customerField(country, email, name);
    }

    private static String cookie(String name) {
        for (HttpCookie c : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            if (c.getName().equals(name)) return c.getValue();
        }
        return null;
    }

    /** The new customer is stored, logged in, and the profile opens with the form's values; the password logs in later. */
    @Test
    public void sgdSignUpOpensProfileAndCanLogIn() {
        String email = "nadia.ong@signup.example", password = "Ong#Sg2024";
        AppHarness app = signUp("SGD", email, "81234567", password, 0);
        ((EditText) app.find(R.id.etCountryCode)).setText("+65");
        app.tap(app.find(R.id.btnSignUp));
        assertEquals(ActivitySignUpDetails.class, app.activity().getClass());
        Intent extras = app.activity().getIntent();
        assertEquals(email, extras.getStringExtra("email"));
        assertEquals("+6581234567", extras.getStringExtra("mobileNo"));
        assertEquals(password, extras.getStringExtra("password"));
        assertEquals(email, app.fragment(FragmentProfile.class).getArguments().getString("email"));
        assertEquals("1", field("SGD", email, "profileStatus"));
        assertEquals("\"81234567\"", field("SGD", email, "phoneNumber"));
        assertEquals(field("SGD", email, "contactId"), "\"" + cookie("contactId") + "\"");
        assertEquals(MainActivity3.class, AppHarness.logIn("SGD", email, password).activity().getClass());
    }

    /** Errors: the form's checks toast before any call; an e-mail already registered gets the stand-in's refusal. */
    @Test
    public void sgdSignUpRefusals() {
        AppHarness app = signUp("SGD", "", "81234567", "Ong#Sg2024", R.id.btnSignUp);
        assertEquals("Please enter Email address", ShadowToast.getTextOfLatestToast());
        ((EditText) app.find(R.id.etEmail)).setText("lee.tan@signup.example");
        ((EditText) app.find(R.id.etPassword)).setText("password");
        app.tap(app.find(R.id.btnSignUp));
        assertEquals("Please enter valid Password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, app.find(R.id.tvPasswordError).getVisibility());

        ((EditText) app.find(R.id.etEmail)).setText("taken.sg@signup.example");
        ((EditText) app.find(R.id.etPassword)).setText("Taken#2024sg");
        app.tap(app.find(R.id.btnSignUp));
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("An account is already registered with taken.sg@signup.example. Please log in.", ShadowToast.getTextOfLatestToast());
    }

    /** AUD: signup/ stores the customer and hands back contactId and token (kept as cookies); the profile opens, and after it the dashboard's drawer shows the e-mail and name; the password logs in later. */
    @Test
    public void audSignUpOpensProfileAndCanLogIn() {
        String email = "liam.clarke@signup.example", password = "Clarke#Au2024";
        AppHarness app = signUp("AUD", email, "412777001", password, R.id.btnSignUp);
        assertEquals(ActivitySignUpDetailsAUS.class, app.activity().getClass());
        assertNotNull(app.fragment(FragmentProfileaus.class));
        assertTrue(((AutoCompleteTextView) app.find(R.id.atSalutation)).getAdapter().getCount() > 0);   // profilestepone/getvalues
        assertEquals(field("AUD", email, "contactId"), cookie("contactId"));
        assertEquals("10000000", field("AUD", email, "profileStatus"));
        assertTrue(cookie("token").length() > 20);
        AuHkOnboardingTest.audProfileAndDocuments(app, "Liam", "Clarke", false);   // AUD onboarding up to the dashboard
        View header = ((NavigationView) app.find(R.id.nvView)).getHeaderView(0);
        assertEquals(email, ((TextView) header.findViewById(R.id.tvnavheaderemail)).getText().toString());
        assertEquals("Liam  Clarke", ((TextView) header.findViewById(R.id.tvnavheadername)).getText().toString());
        assertEquals(MainActivity3.class, AppHarness.logIn("AUD", email, password).activity().getClass());
    }

    /** The HK sign-up logs in and opens ActivitySignUpDetailsHKD with FragmentProfilehkd. */
    @Test
    public void hkdSignUpOpensProfile() {
        String email = "chun.ho@signup.example";
        AppHarness app = signUp("HKD", email, "61777001", "ChunHo#Hk2024", R.id.btnSignUp);
        assertEquals(ActivitySignUpDetailsHKD.class, app.activity().getClass());
        assertNotNull(app.fragment(FragmentProfilehkd.class));
        assertEquals("\"61777001\"", field("HKD", email, "phoneNumber"));
        assertEquals(field("HKD", email, "contactId"), "\"" + cookie("contactId") + "\"");
    }

    /** With MyInfo: the HK sign-up logs in and opens the MyInfo authorise page. */
    @Test
    public void hkdMyInfoSignUpOpensAuthorisePage() {
        AppHarness app = signUp("HKD", "wing.yan@signup.example", "61777002", "WingYan#Hk2024", R.id.btnSignUpUsingMyInfo);
        assertEquals(BrowserActivity.class, app.activity().getClass());
        assertTrue(shadowOf((WebView) app.find(R.id.browser)).getLastLoadedUrl().contains("/authorise?"));
    }

    /** Signs up with MyInfo; the browser loads the authorise page, whose redirect (fetched as the WebView would) is returned. */
    private static String myInfoRedirect(AppHarness app) {
        assertEquals(BrowserActivity.class, app.activity().getClass());
        String authorise = shadowOf((WebView) app.find(R.id.browser)).getLastLoadedUrl();
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(authorise).openConnection();
            c.setInstanceFollowRedirects(false);
            assertEquals(302, c.getResponseCode());
            String location = c.getHeaderField("Location");
            assertEquals(Uri.parse(authorise).getQueryParameter("state"), Uri.parse(location).getQueryParameter("state"));
            return location;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The WebView's part: the page at `url` starts loading. */
    private static void load(AppHarness app, String url) {
        WebView web = app.find(R.id.browser);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, url));
        client.onPageStarted(web, url, null);
        app.run();
    }

    /**
     * The MyInfo code comes back to the app, which gets an apiId and a token and opens the sign-up details as a MyInfo user;
     * the profile shows the released person (stored by getToken) locked: names, birth date, occupation and address.
     */
    @Test
    public void myInfoSignUpRetrievesDetails() {
        String email = "siew.lan@signup.example";
        AppHarness app = signUp("SGD", email, "81777002", "SiewLan#2024", R.id.btnSignUpUsingMyInfo);
        String redirect = myInfoRedirect(app);
        load(app, redirect);
        assertEquals(ActivitySignUpDetails.class, app.activity().getClass());
        assertTrue(app.activity().getIntent().getBooleanExtra("myInfoUser", false));
        String myInfo = field("SGD", email, "myInfo");
        assertTrue(myInfo, myInfo.contains("\"code\":\"" + Uri.parse(redirect).getQueryParameter("code") + "\"") && myInfo.contains("\"retrieved\":true"));
        String address = field("SGD", email, "addresses");
        int[] ids = {R.id.etFirstName, R.id.etMiddleName, R.id.etLastName, R.id.etDateOfBirth, R.id.atOccupation,
                R.id.etUnitNo, R.id.etBlockNo, R.id.etStreetName, R.id.etPostalCode};
        String[] keys = {"firstName", "middleName", "lastName", "dateOfBirth", "occupation", "line1", "line2", "line3", "postalCode"};
        for (int i = 0; i < ids.length; i++) {
            EditText e = app.find(ids[i]);
            String shown = "\"" + e.getText() + "\"";
            assertTrue(keys[i] + " " + shown, i < 5 ? shown.equals(field("SGD", email, keys[i])) : address.contains("\"" + keys[i] + "\":" + shown));
            assertFalse(keys[i], e.isEnabled());
        }
    }

    /** Error: declining on the MyInfo page (error=access_denied) opens the sign-up details as a non-MyInfo user. */
    @Test
    public void myInfoDeclinedOpensPlainSignUpDetails() {
        String email = "kumar.raj@signup.example";
        AppHarness app = signUp("SGD", email, "81777003", "KumarRaj#2024", R.id.btnSignUpUsingMyInfo);
        Uri authorise = Uri.parse(shadowOf((WebView) app.find(R.id.browser)).getLastLoadedUrl());
        load(app, authorise.getQueryParameter("redirect_uri") + "?error=access_denied&state=" + authorise.getQueryParameter("state"));
        assertEquals(ActivitySignUpDetails.class, app.activity().getClass());
        assertFalse(app.activity().getIntent().getBooleanExtra("myInfoUser", true));
        assertEquals(null, field("SGD", email, "myInfo"));
    }
}
