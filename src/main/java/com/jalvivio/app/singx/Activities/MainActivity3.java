/*
 * Runs the signed-in main screen: a navigation drawer, a bottom bar and one fragment container
 * whose content is swapped in place, plus launches of detail, transaction and browser screens. On
 * creation it snapshots the session cookies from the default CookieManager (profile status, names,
 * email) and reads the customer country from SingXUtilities. The country and status pair then
 * decide which menu entries show and which bottom-bar actions work. The fields ishome, isTransfer,
 * modelExchangeRate and transactionData are set by fragment and adapter callbacks and read later
 * by back handling, cancellation and createActivityTxn. Referral lookups, logout calls and the
 * unread-notification badge run as background tasks that post their results back to this screen's
 * views.
 */
package com.jalvivio.app.singx.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.jalvivio.app.singx.Adapters.AdapterRecipient;
import com.jalvivio.app.singx.Adapters.AdapterTransactions;
import com.jalvivio.app.singx.BadgeDrawerArrowDrawable;
import com.jalvivio.app.singx.DatabaseHelper;
import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.Fragments.FragmentChangePassword;
import com.jalvivio.app.singx.Fragments.FragmentContainerViewRecipient;
import com.jalvivio.app.singx.Fragments.FragmentContainerViewSender;
import com.jalvivio.app.singx.Fragments.FragmentContainerViewTransaction;
import com.jalvivio.app.singx.Fragments.FragmentExchangeRate;
import com.jalvivio.app.singx.Fragments.FragmentExchangeRateStartTransfer;
import com.jalvivio.app.singx.Fragments.FragmentHome;
import com.jalvivio.app.singx.Fragments.FragmentNotification;
import com.jalvivio.app.singx.Fragments.FragmentViewAllRecipient;
import com.jalvivio.app.singx.Fragments.FragmentViewSender;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelNotification;
import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.Models.ProfilestepValues;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.AdjustFont;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistrationProfile;
import com.jalvivio.app.singx.utils.RetrofitClientRegistrationProfile;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity3 extends AppCompatActivity implements FragmentExchangeRate.OnFragmentInteractionListener, FragmentViewSender.OnFragmentInteractionListener,
        FragmentContainerViewSender.OnFragmentInteractionListener, FragmentContainerViewRecipient.OnFragmentInteractionListener, FragmentViewAllRecipient.OnFragmentInteractionListener, FragmentHome.OnFragmentInteractionListener, FragmentExchangeRateStartTransfer.OnFragmentInteractionListener, AdapterTransactions.onCancelListener, AdapterTransactions.onRebookListener, AdapterRecipient.onDeleteListener, FragmentNotification.OnFragmentInteractionListener, FragmentChangePassword.OnFragmentInteractionListener {

    /**
     * Drawer that holds nvDrawer; the bottom bar's menu item opens it and selectDrawerItem closes
     * it after each pick.
     */
    DrawerLayout mDrawer;
    Toolbar toolbar;
    NavigationView nvDrawer;
    /**
     * Name of the private SharedPreferences file and, below, the keys read in onCreate to track
     * the push-topic username.
     */
    public static final String USER_DETAILS = "userDetails";
    public static final String USERNAME = "username";
    /**
     * Key for the username last subscribed to as a push topic, compared with USERNAME on every
     * launch.
     */
    public static final String OLD_USERNAME = "oldUsername";
    public static final String PASSWORD = "password";
    /**
     * Header and referral values: the name parts and email come from cookies in onCreate, emailaus
     * from the RememberEmailId cookie, and referralCode from the SGD referral lookup, read by the
     * share buttons when tapped.
     */
    private String crsstatus, name, middlename, lastname, email, referralCode, emailaus;
    /**
     * Referral code from the AUD lookup; the AUD share dialog buttons read it at click time.
     */
    private String ausrefralcode;
    /**
     * One shared progress dialog, created in onCreate, shown and dismissed by both referral
     * lookups.
     */
    private ProgressDialog progressDialog;
    private TextView tvnavheadername, tvnavheaderemail;
    // Make sure to be using androidx.appcompat.app.ActionBarDrawerToggle version.
    ActionBarDrawerToggle drawerToggle;
    /**
     * Set to the support fragment manager in onCreate before the first transaction; the bottom-bar
     * and drawer listeners reuse it.
     */
    FragmentManager fragmentManager;
    /**
     * Most recent fragment transaction; a new one is begun for each swap because a committed
     * transaction cannot be reused.
     */
    FragmentTransaction ft;
    /**
     * Numeric profile status parsed from the profileStatus cookie, left at 0 when the cookie is
     * missing or the parse fails. With the country it grants full access: SGD needs 10, HKD needs
     * 11, AUD needs 10000009 to 10000013 inclusive.
     */
    int profileStatus;
    SingXUtilities singXUtilities;
    Context context;
    /**
     * Counter label inflated as the notification drawer item's action view; setNotificationCount
     * writes the unread count into it.
     */
    TextView tvNotification;
    /**
     * Badge-capable arrow drawable placed on the drawer toggle; enabled only when the unread count
     * is at least 1.
     */
    BadgeDrawerArrowDrawable badgeDrawable;
    /**
     * Snapshot of the cookie store taken in onCreate; stays null when no CookieManager is
     * installed, because that NullPointerException is caught.
     */
    private List<HttpCookie> cookies;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Last exchange rate reported by the rate fragment; passed to ActivityTransaction by
     * createActivityTxn.
     */
    private ModelExchangeRate modelExchangeRate;
    /**
     * True when a transaction is started from the drawer's Transfer entry, false when started from
     * the home or start-transfer callbacks.
     */
    boolean isTransfer = false;
    /**
     * Set by the first back press on the home screen and cleared 2000 ms later; a second press
     * while it is set closes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True while the home fragment is shown; onBackPressed and onCancellation branch on it, so
     * every fragment swap updates it.
     */
    boolean ishome = true;
    /**
     * Starts as an empty object; createActivityTxn attaches it only once a callback has stored one
     * with at least one key.
     */
    JSONObject transactionData = new JSONObject();
    /**
     * Text shown after "Version " in the build-number label.
     */
    String versionName = "3.1.10";

    /**
     * Back is handled in three tiers: an open drawer is closed first; on the home screen two
     * presses within 2000 ms are needed to finish; on any other screen the home fragment is
     * restored.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (ishome) {
            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }
            // Example: first press sets the flag and shows the toast; a second press within 2000
            // ms hits the finish above; after 2000 ms the posted runnable clears the flag and the
            // count starts over.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            // The Handler is bound to the main looper because it is created on the UI thread, so
            // the flag is cleared on the same thread that reads it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            // Returning from any non-home screen resets ishome so the next back press enters the
            // double-press exit path.
            ishome = true;
            fragmentManager = getSupportFragmentManager();
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.layout_container, new FragmentHome());
            ft.commit();
            // Checks the drawer's home entry so its highlight matches the fragment just restored.
            nvDrawer.getMenu().findItem(R.id.home).setChecked(true);
        }

    }

    /**
     * Setup order matters here: views are found before the drawer toggle is built from them, the
     * action bar is set before getSupportActionBar is called, cookies and singXUtilities are read
     * before any country or status test, and fragmentManager is assigned before the listeners can
     * first run on a user tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so whatever it applies to the resource configuration is in
        // place when the layout is inflated.
        new AdjustFont(this).adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_main3);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // A null tint list makes the bottom bar draw its icons in their own colors instead of a
        // uniform tint.
        navigation.setItemIconTintList(null);
        // Selecting home before the listener is attached means this call does not trigger a
        // fragment swap; the initial home fragment is added later in onCreate.
        navigation.setSelectedItemId(R.id.home_bottom_nav);
        // Returning true marks the tapped item as selected. Tabs are gated by country and status:
        // history swaps in the transaction list only for qualifying profiles, but still returns
        // true with no screen change otherwise.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home_bottom_nav:
                        ishome = true;
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, new FragmentHome());
                        ft.commit();
                        return true;

                    case R.id.history_bottom_nav:
                        ishome = false;
                        // Same qualifying pairs as the drawer rules below: SGD with 10, AUD with
                        // 10000009 to 10000013, HKD with 11.
                        if (singXUtilities.getCustCountry().toString().equals("SGD") && profileStatus == 10) {
                            ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.layout_container, FragmentContainerViewTransaction.newInstance("a", "a", true));
                            ft.commit();
                        } else if (singXUtilities.getCustCountry().toString().equals("AUD") && (profileStatus >= 10000009 && profileStatus <= 10000013)) {
                            ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.layout_container, FragmentContainerViewTransaction.newInstance("a", "a", true));
                            ft.commit();
                        } else if (singXUtilities.getCustCountry().toString().equals("HKD") && profileStatus == 11){
                            ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.layout_container, FragmentContainerViewTransaction.newInstance("a", "a", true));
                            ft.commit();
                        }
                        return true;

                    case R.id.invite_bottom_nav:
                        // Only SGD and AUD have a referral lookup; for HKD or other countries the
                        // tap does nothing beyond selecting the item.
                        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                            getreferalcodeSG();
                        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                            getreferalcodeAUS();
                        }
                        return true;

                    case R.id.contact_bottom_nav:
                        // Contact page depends on the country: SGD and HKD build it from the
                        // "baseUrl" entry of their base-URL map, AUD and any other country use
                        // fixed addresses; BrowserActivity receives it through the "url" extra.
                        String url = "";
                        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                            url = SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/719be3430b91/contactus.html";
                        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                            url = SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/719be3430b91/contactus.html";
                        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                            Log.v("saaxxxxx", "in auddd");
                            url = "https://au.remit-portal.example/?sendTo=contact";
                        } else {
                            url = "https://www.remit-portal.example/portal/719be3430b91/contactus.html";
                        }
                        Intent intent = new Intent(MainActivity3.this, BrowserActivity.class);
                        intent.putExtra("url", url);
                        MainActivity3.this.startActivity(intent);
                        return true;

                    case R.id.menu_bottom_nav:
                        mDrawer.openDrawer(GravityCompat.START);
                        return true;
                }
                // Unknown ids return false so the bottom bar keeps its current selection.
                return false;
            }
        });
        toolbar = findViewById(R.id.toolbar);
        mDrawer = findViewById(R.id.drawer_layout);
        nvDrawer = findViewById(R.id.nvView);
        // The drawer header is the view at index 0; its name and email labels are filled later
        // from cookies or the AUD profile call.
        View headerView = nvDrawer.getHeaderView(0);
        tvnavheadername = headerView.findViewById(R.id.tvnavheadername);
        tvnavheaderemail = headerView.findViewById(R.id.tvnavheaderemail);

        // Created once and reused; setCancelable(false) keeps back from dismissing it while a
        // referral lookup is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        try {
            // If no default CookieHandler is installed, the cast yields null and getCookieStore
            // throws; the catch leaves cookies null.
            CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
            cookies = cookieManager.getCookieStore().getCookies();
        } catch (NullPointerException ex) {

        }

        // The toggle is built only after mDrawer and toolbar are found, since its constructor
        // takes both.
        drawerToggle = setupDrawerToggle();
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above; the themed context
        // gives the drawable the toolbar's colors.
        badgeDrawable = new BadgeDrawerArrowDrawable(getSupportActionBar().getThemedContext());
        drawerToggle.setDrawerArrowDrawable(badgeDrawable);

        // Registering the toggle as a drawer listener lets its icon animate with the drawer's
        // slide.
        mDrawer.addDrawerListener(drawerToggle);

        setupDrawerContent(nvDrawer);
        // The toolbar shows neither title nor up arrow; the toggle's badge drawable is the only
        // navigation icon.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        context = this.getApplicationContext();
        // Must be assigned before the first getCustCountry call below and before any listener can
        // run.
        singXUtilities = com.jalvivio.app.singx.SingXUtilities.SingXUtilities(context);

        // Later cookies with the same name overwrite earlier values. Any exception ends the loop:
        // a null snapshot or a non-numeric profileStatus (for example "abc") leaves profileStatus
        // at 0 and any cookie after it unread.
        try {
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("profileStatus")) {
                    profileStatus = Integer.parseInt(cookie.getValue());
                    Log.e("profileStatus", "" + profileStatus);
                }
                if (cookie.getName().equals("emailId")) {
                    email = cookie.getValue();
                }
                if (cookie.getName().equals("fName")) {
                    name = cookie.getValue();
                }
                if (cookie.getName().equals("mName")) {
                    middlename = cookie.getValue();
                }
                if (cookie.getName().equals("lName")) {
                    lastname = cookie.getValue();
                }
            }

        } catch (Exception ex) {

        }

        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            tvnavheaderemail.setText(email == null ? "" : email.replace("%40", "@"));
            tvnavheadername.setText(name + " " + middlename + " " + lastname);
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            // The call is only enqueued here; Retrofit delivers its callback on the main thread
            // after onCreate returns, so emailaus is set by the loop below before the callback
            // reads it.
            getProfileStepOneValues();
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("RememberEmailId")) {
                    emailaus = cookie.getValue();
                }
            }

        } else {
            tvnavheaderemail.setText(email == null ? "" : email.replace("%40", "@"));
            tvnavheadername.setText(name);
        }

        try {
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("profileStatus")) {
                    profileStatus = Integer.parseInt(cookie.getValue());
                    Log.e("profileStatus", "" + profileStatus);
                }
            }

        } catch (Exception ex) {
        }

        // AUD and HKD hide the notification and wallet entries; SGD shows wallet. The access rules
        // below then set visibility by status.
        if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            Menu m = nvDrawer.getMenu();
            MenuItem snotification = m.findItem(R.id.notification);
            snotification.setVisible(false);
            MenuItem smanagewallet = m.findItem(R.id.managewallet);
            smanagewallet.setVisible(false);
        } else if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            nvDrawer.getMenu().findItem(R.id.managewallet).setVisible(true);
        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            Menu m = nvDrawer.getMenu();
            MenuItem snotification = m.findItem(R.id.notification);
            snotification.setVisible(false);
            MenuItem smanagewallet = m.findItem(R.id.managewallet);
            smanagewallet.setVisible(false);
        }

        // Qualifying SGD profiles hide the wallet terms entry; other SGD profiles keep the
        // visibility the menu layout declares.
        if (singXUtilities.getCustCountry().toString().equals("SGD") && profileStatus == 10) {
            nvDrawer.getMenu().findItem(R.id.wallettermsofuse).setVisible(false);
        }

        // Qualifying SGD profile: recipients, senders, transfer and history are shown; the
        // AUD-only disclosure entries (pds, fsg) are hidden.
        if (singXUtilities.getCustCountry().toString().equals("SGD") && profileStatus == 10) {
            Menu m = nvDrawer.getMenu();
            MenuItem sreciplist = m.findItem(R.id.viewrecipient);
            sreciplist.setVisible(true);
            MenuItem ssenderlist = m.findItem(R.id.viewsender);
            ssenderlist.setVisible(true);
            MenuItem stransfer = m.findItem(R.id.transfer);
            stransfer.setVisible(true);
            MenuItem transhistory = m.findItem(R.id.viewtransactions);
            transhistory.setVisible(true);
            MenuItem spds = m.findItem(R.id.pds);
            spds.setVisible(false);
            MenuItem sfsg = m.findItem(R.id.fsg);
            sfsg.setVisible(false);

        }
        // Non-qualifying SGD profile: the transacting entries are hidden, and the bottom invite
        // and history items are made non-checkable so tapping them does not leave them
        // highlighted, though their listener branches still run.
        if (singXUtilities.getCustCountry().toString().equals("SGD") && profileStatus != 10) {
            Menu m = nvDrawer.getMenu();
            MenuItem sreciplist = m.findItem(R.id.viewrecipient);
            sreciplist.setVisible(false);
            MenuItem ssenderlist = m.findItem(R.id.viewsender);
            ssenderlist.setVisible(false);
            MenuItem stransfer = m.findItem(R.id.transfer);
            stransfer.setVisible(false);
            MenuItem transhistory = m.findItem(R.id.viewtransactions);
            transhistory.setVisible(false);
            MenuItem spds = m.findItem(R.id.pds);
            spds.setVisible(false);
            MenuItem sfsg = m.findItem(R.id.fsg);
            sfsg.setVisible(false);

            Menu n = navigation.getMenu();
            MenuItem sreferral = n.findItem(R.id.invite_bottom_nav);
            sreferral.setCheckable(false);
            MenuItem histroy = n.findItem(R.id.history_bottom_nav);
            histroy.setCheckable(false);
        }

        // AUD range check is inclusive at both ends: 10000009 and 10000013 qualify. pds and fsg
        // are shown for every AUD profile.
        if (singXUtilities.getCustCountry().toString().equals("AUD") && (profileStatus >= 10000009 && profileStatus <= 10000013)) {
            Menu m = nvDrawer.getMenu();
            MenuItem sreciplist = m.findItem(R.id.viewrecipient);
            sreciplist.setVisible(true);
            MenuItem ssenderlist = m.findItem(R.id.viewsender);
            ssenderlist.setVisible(true);
            MenuItem stransfer = m.findItem(R.id.transfer);
            stransfer.setVisible(true);
            MenuItem transhistory = m.findItem(R.id.viewtransactions);
            transhistory.setVisible(true);
            MenuItem spds = m.findItem(R.id.pds);
            spds.setVisible(true);
            MenuItem sfsg = m.findItem(R.id.fsg);
            sfsg.setVisible(true);
        }

        // HKD qualifies only at exactly 11; an HKD profile with any other status matches no block
        // here, so those entries keep the layout's defaults.
        if (singXUtilities.getCustCountry().toString().equals("HKD") && profileStatus == 11) {
            Menu m = nvDrawer.getMenu();
            MenuItem sreciplist = m.findItem(R.id.viewrecipient);
            sreciplist.setVisible(true);
            MenuItem ssenderlist = m.findItem(R.id.viewsender);
            ssenderlist.setVisible(true);
            MenuItem stransfer = m.findItem(R.id.transfer);
            stransfer.setVisible(true);
            MenuItem transhistory = m.findItem(R.id.viewtransactions);
            transhistory.setVisible(true);
            MenuItem spds = m.findItem(R.id.pds);
            spds.setVisible(false);
            MenuItem sfsg = m.findItem(R.id.fsg);
            sfsg.setVisible(false);
        }

        // Complement of the AUD range above, e.g. 10000008 or 10000014. Unlike SGD, the bottom
        // invite and history items are disabled outright, so taps on them never reach the
        // listener.
        if (singXUtilities.getCustCountry().toString().equals("AUD") && (profileStatus < 10000009 || profileStatus > 10000013)) {
            Menu m = nvDrawer.getMenu();
            MenuItem sreciplist = m.findItem(R.id.viewrecipient);
            sreciplist.setVisible(false);
            MenuItem ssenderlist = m.findItem(R.id.viewsender);
            ssenderlist.setVisible(false);
            MenuItem stransfer = m.findItem(R.id.transfer);
            stransfer.setVisible(false);
            MenuItem transhistory = m.findItem(R.id.viewtransactions);
            transhistory.setVisible(false);
            MenuItem spds = m.findItem(R.id.pds);
            spds.setVisible(true);
            MenuItem sfsg = m.findItem(R.id.fsg);
            sfsg.setVisible(true);

            Menu n = navigation.getMenu();
            MenuItem sreferral = n.findItem(R.id.invite_bottom_nav);
            sreferral.setEnabled(false);
            MenuItem histroy = n.findItem(R.id.history_bottom_nav);
            histroy.setEnabled(false);
        }

        // This is the default fragment that we launch initially.
        fragmentManager = getSupportFragmentManager();
        // First fragment transaction; fragmentManager is assigned just above, which the bottom-bar
        // and drawer listeners rely on.
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container, new FragmentHome());
        ft.commit();

        TextView buildnmbr = findViewById(R.id.buildnmbr);
        buildnmbr.setText("Version " + versionName);

        SharedPreferences sharedPreferences = getSharedPreferences(USER_DETAILS, MODE_PRIVATE);
        String username = sharedPreferences.getString(USERNAME, "").replace("@", "").toLowerCase();
        String oldUsername = sharedPreferences.getString(OLD_USERNAME, "").replace("@", "").toLowerCase();
        Log.i("oldUsername: " + oldUsername, "username: " + username);

        // check if old username and new username are same
        if (!username.equals(oldUsername)) {
            // On a first run oldUsername is "", so nothing is unsubscribed and only the new topic
            // is subscribed.
            if ((!oldUsername.equals("")) && (!oldUsername.equals(null))) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldUsername);
                Log.e("unsubscribed", "h0");
            }
            // Subscribes the current username and records it, so later launches skip this block
            // until the stored username changes.
            FirebaseMessaging.getInstance().subscribeToTopic(username);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(OLD_USERNAME, username);
            // commit writes synchronously, so the stored value is updated before onCreate
            // continues.
            editor.commit();
        }

        // Attaches the counter layout to the notification entry and starts the async count; any
        // exception here is caught so onCreate still completes.
        try {
            MenuItemCompat.setActionView(nvDrawer.getMenu().findItem(R.id.notification), R.layout.menu_counter);
            tvNotification = (TextView) MenuItemCompat.getActionView(nvDrawer.getMenu().findItem(R.id.notification));
            Log.e("notification", tvNotification.toString());
            tvNotification.setTypeface(null, Typeface.BOLD);
            setNotificationCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads a fresh cookie snapshot for the "token" and "contactId" values, sends them with a
     * "Bearer " prefix to the profile-step endpoint and, when a body arrives, writes the name and
     * email into the drawer header.
     */
    private void getProfileStepOneValues() {

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();

        ApiInterfaceRegistrationProfile apiService = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        Call<ProfilestepValues> call = apiService.getProfileSteponevalues("Bearer" + " " + getValueFromCookies(cookies, "token"), getValueFromCookies(cookies, "contactId"));

        call.enqueue(new Callback<ProfilestepValues>() {

            @Override
            public void onResponse(Call<ProfilestepValues> call, Response<ProfilestepValues> response) {
                ProfilestepValues frdetails = response.body();
                // A null body, for an unsuccessful response or an empty one, leaves the header
                // labels empty.
                if (frdetails == null) {
                    return;
                }
                // The body is serialised with Gson only to log it.
                Gson clientGson = new Gson();
                String clientBody = clientGson.toJson(frdetails);
                Log.v("aussuser", clientBody);
                String FirstName = frdetails.getFirstName();
                String MiddleName = frdetails.getMiddleName();
                String lastName = frdetails.getLastName();

                Log.v("dssss", FirstName);
                Log.v("vvdd", String.valueOf(MiddleName));
                Log.v("as", lastName);

                // emailaus comes from the RememberEmailId cookie read in onCreate before this
                // callback runs.
                tvnavheaderemail.setText(emailaus.replace("%40", "@"));
                tvnavheadername.setText(FirstName + " " + MiddleName + " " + lastName);

            }

            // Failures are ignored, so the header stays empty when the request fails.
            @Override
            public void onFailure(Call<ProfilestepValues> call, Throwable t) {

            }

        });

    }

    /**
     * Linear scan returning the first cookie value whose name matches exactly, or "" when none
     * does; e.g. with no "token" cookie the caller sends the header "Bearer ".
     */
    private static String getValueFromCookies(List<HttpCookie> cookies, String name) {
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return "";
    }

    /**
     * Fetches the AUD referral code on a background thread and, on the UI thread, either opens the
     * share dialog or shows a toast; the shared progress dialog is shown before the fetch and
     * dismissed on every result path.
     */
    private void getreferalcodeAUS() {
        try {

            // Local AsyncTask subclass; onPreExecute and onPostExecute run on the UI thread,
            // doInBackground off it.
            class GetProfileData extends AsyncTask<String, Void, JSONObject> {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject jsonObject = null;
                    try {
                        // A SocketException is logged and turns into a null result, which
                        // onPostExecute reports as a slow network.
                        jsonObject = ModelDashboard.postForReferralCodeaus();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    // Null means the fetch produced no JSON; the dialog is dismissed before the
                    // toast so it does not stay on screen.
                    if (s == null) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MainActivity3.this, "Slow network detected. Please check your internet connection.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    Log.d("Referral aus", s + "");

                    if (!s.equals("")) {

                        try {
                            // Reads the flat "referralCode" key; if it is missing, getString
                            // throws and the JSONException is only logged, so the user sees
                            // nothing.
                            ausrefralcode = s.getString("referralCode");
                            // A non-empty code opens the AUD share dialog; an empty one shows the
                            // toast instead.
                            if (!ausrefralcode.equals("")) {
                                showRefralDialogforaus();
                            } else {
                                Toast.makeText(MainActivity3.this, "you don't have Referral code.", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }

                    }
                }
            }

            // Runs with no parameters; the outer catch covers exceptions thrown while creating or
            // starting the task.
            GetProfileData getProfileData = new GetProfileData();
            getProfileData.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dismissable dialog with three share buttons and a close icon; each button passes
     * ausrefralcode as it is when tapped, so a later lookup changes what is shared.
     */
    private void showRefralDialogforaus() {
        final Dialog referaldialog = new Dialog(MainActivity3.this);
        referaldialog.setContentView(R.layout.new_refral_dialog_aus);
        referaldialog.setCancelable(true);
        referaldialog.setCanceledOnTouchOutside(true);

        Button btnwhatsapp = referaldialog.findViewById(R.id.btnwashareaus);
        Button btnfb = referaldialog.findViewById(R.id.fbshareaus);
        Button btngmail = referaldialog.findViewById(R.id.gmailshareaus);
        ImageView ivClosePopup = referaldialog.findViewById(R.id.ivClosePopupaus);

        ivClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referaldialog.dismiss();
            }
        });

        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsappaus(ausrefralcode);
            }
        });

        btnfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToFacebookaus(ausrefralcode);
            }
        });

        btngmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToGmailaus(ausrefralcode);
            }
        });

        referaldialog.show();
    }

    /**
     * Shares the AUD referral text with a subject line, preferring a mail app found among the
     * handlers of plain-text ACTION_SEND and otherwise letting the system choose.
     */
    private void sendMessageToGmailaus(String s) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("text/plain");
        final PackageManager packageManager = getApplicationContext().getPackageManager();
        // The query uses emailIntent, which has the same action and type as txtIntent; extras do
        // not affect matching, so the result applies to txtIntent.
        final List resInfo = packageManager.queryIntentActivities(emailIntent, 0);

        ResolveInfo gmailResolveInfo = null;

        String subject = "Use Singx - The smartest way to send money overseas";

        String shareBody = "New Remittance Service:\n" +
                "SingX is a cheaper and faster way to send money overseas. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\t\t\t\u2022 Better rates than banks\n" +
                "\t\t\t\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 COLES Gift card when you sign up online using my promo code " + s + "\n" +
                "\n" +
                "Sign up now at\u00a0http://get.remit-portal.example/app\n";

        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        // Pick the Gmail app among the apps that handle ACTION_SEND
        for (int i = 0; i < resInfo.size(); i++) {
            // A handler matches when its package ends in ".gm" or its activity name contains
            // "gmail"; if several match, the last one in the list wins.
            ResolveInfo ri = (ResolveInfo) resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            if (packageName.endsWith(".gm") || (ri.activityInfo.name.toLowerCase()).contains("gmail")) {
                gmailResolveInfo = ri;
            }
        }

        // With no match the intent stays implicit and the system resolves it or shows a chooser.
        if (gmailResolveInfo != null) {
            txtIntent.setClassName(gmailResolveInfo.activityInfo.packageName, gmailResolveInfo.activityInfo.name);
        }

        // ActivityNotFoundException is thrown only when nothing can handle the intent, explicit or
        // implicit; the toast reports that case.
        try {
            startActivity(txtIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Gmail is not installed on your device", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shares the AUD referral text, aiming the intent at a handler whose package ends in ".orca"
     * or whose activity name contains "facebook", and falling back to an implicit send.
     */
    private void sendMessageToFacebookaus(String s) {
        Intent sendIntentfb = new Intent("android.intent.action.SEND");
        sendIntentfb.setType("text/plain");
        String shareBody = "New Remittance Service:\n" +
                "SingX is a cheaper and faster way to send money overseas. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\t\t\t\u2022 Better rates than banks\n" +
                "\t\t\t\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 COLES Gift card when you sign up online using my promo code " + s + "\n" +
                "\n" +
                "Sign up now at\u00a0http://get.remit-portal.example/app\n";
        sendIntentfb.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        ResolveInfo facebookResolveInfo = null;

        //Get a list of all the apps that can handle the ACTION_SEND intent
        final PackageManager packageManager = getApplicationContext().getPackageManager();

        // The same intent is both queried and launched, so the matched component is one that
        // accepts exactly this action and type.
        final List resInfo = packageManager.queryIntentActivities(sendIntentfb, 0);

        //For each app
        for (int i = 0; i < resInfo.size(); i++) {
            // The last matching handler is kept if more than one matches.
            ResolveInfo ri = (ResolveInfo) resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            if (packageName.endsWith(".orca") || (ri.activityInfo.name.toLowerCase()).contains("facebook")) {
                facebookResolveInfo = ri;

            }
        }

        //If Facebook Messenger is installed, set the explicit class name and launch it
        if (facebookResolveInfo != null) {
            sendIntentfb.setClassName(facebookResolveInfo.activityInfo.packageName, facebookResolveInfo.activityInfo.name);

        }

        try {
            startActivity(sendIntentfb);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Facebook is not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setPackage restricts the send to one package; if that package is not installed,
     * startActivity throws ActivityNotFoundException and the toast is shown.
     */
    private void sendMessageToWhatsappaus(String s) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        // Asterisks around words and the code are part of the shared text, unlike the plain
        // version sent through the other share methods.
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "New Remittance Service:\n" +
                "*SingX* is a *cheaper and faster way to send money overseas*. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\u2022 Better rates than banks\n" +
                "\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 COLES Gift card when you sign up online using my promo code *" + s + "*\n" +
                "\n" +
                "Sign up now at\u00a0http://get.remit-portal.example/app\n");
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp is not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the SGD referral code, passing the customer country as the single task parameter,
     * and opens the share dialog when the nested response reports success with a non-empty code.
     */
    private void getreferalcodeSG() {
        try {


            class GetProfileData extends AsyncTask<String, Void, JSONObject> {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject jsonObject = null;
                    try {
                        // strings[0] is the country passed to execute below.
                        jsonObject = ModelDashboard.postForReferralCode(strings[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    if (s == null) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MainActivity3.this, "Slow network detected. Please check your internet connection.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    Log.d("Referral Response", s + "");

                    if (!s.equals("")) {

                        try {
                            // Expected shape:
                            // {"response":{"success":true,"message":"...","data":{"referralCd":"X1"}}}
                            // gives referralCode "X1" and opens the dialog. With success false, a
                            // message containing "getSingleResult" is silent and any other message
                            // shows the toast; a missing key only logs a JSONException.
                            JSONObject jsonObject = s.getJSONObject("response");
                            boolean success = jsonObject.getBoolean("success");
                            String message = jsonObject.getString("message");

                            if (success) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                referralCode = jsonObjectData.getString("referralCd");

                                // A successful response with an empty code opens nothing and shows
                                // no toast.
                                if (!referralCode.equals("")) {
                                    showRefralDialog();
                                }
                            } else {

                                if (!message.contains("getSingleResult")) {
                                    Toast.makeText(MainActivity3.this, "you don't have Referral code.", Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }

                    }
                }
            }

            GetProfileData getProfileData = new GetProfileData();
            // The country code becomes strings[0] in doInBackground.
            getProfileData.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SGD counterpart of the AUD dialog with its own layout ids; each share button passes the
     * referralCode field as it is at click time.
     */
    private void showRefralDialog() {
        final Dialog referaldialog = new Dialog(MainActivity3.this);
        referaldialog.setContentView(R.layout.new_refral_dialog);
        referaldialog.setCancelable(true);
        referaldialog.setCanceledOnTouchOutside(true);

        Button btnwhatsapp = referaldialog.findViewById(R.id.btnwashare);
        Button btnfb = referaldialog.findViewById(R.id.fbshare);
        Button btngmail = referaldialog.findViewById(R.id.gmailshare);
        ImageView ivClosePopup = referaldialog.findViewById(R.id.ivClosePopup);

        ivClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referaldialog.dismiss();
            }
        });

//        Whatsapp share button
        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp(referralCode);
            }
        });
//        Facebook share button
        btnfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToFacebook(referralCode);


            }
        });
//         Email Share Button
        btngmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToGmail(referralCode);
            }
        });

        referaldialog.show();

    }

    /**
     * Public SGD share through the handler whose package ends in ".orca" or whose activity name
     * contains "facebook"; same selection and fallback as the AUD version, with SGD offer text.
     */
    public void sendMessageToFacebook(String referralCode) {

        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        String shareBody = "New Remittance Service:\n" +
                "SingX is a cheaper and faster way to send money overseas. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\t\t\t\u2022 Better rates than banks\n" +
                "\t\t\t\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 GRAB voucher when you sign up online using my promo code " + referralCode + "\n" +
                "\n" +
                "Sign up now at\u00a0http://get.remit-portal.example/app\n";
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        ResolveInfo facebookResolveInfo = null;

        //Get a list of all the apps that can handle the ACTION_SEND intent
        final PackageManager packageManager = getApplicationContext().getPackageManager();

        // Handler list for this exact intent; the loop below keeps the last match.
        final List resInfo = packageManager.queryIntentActivities(sendIntent, 0);

        //For each app
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = (ResolveInfo) resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            if (packageName.endsWith(".orca") || (ri.activityInfo.name.toLowerCase()).contains("facebook")) {
                facebookResolveInfo = ri;

            }
        }

        //If Facebook Messenger is installed, set the explicit class name and launch it
        if (facebookResolveInfo != null) {
            sendIntent.setClassName(facebookResolveInfo.activityInfo.packageName, facebookResolveInfo.activityInfo.name);

        }

        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Facebook is not installed on your device", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Public SGD share restricted by setPackage to one messaging package; a missing package
     * surfaces as ActivityNotFoundException and a toast.
     */
    public void sendMessageToWhatsapp(String referralCode) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "New Remittance Service:\n" +
                "*SingX* is a *cheaper and faster way to send money overseas*. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\u2022 Better rates than banks\n" +
                "\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 GRAB voucher when you sign up online using my promo code *" + referralCode + "*\n" +
                "\n" +
                "Sign up now at\u00a0http://get.remit-portal.example/app\n");
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp is not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public SGD share with a subject line, preferring a handler whose package ends in ".gm" or
     * whose activity name contains "gmail", else an implicit send.
     */
    public void sendMessageToGmail(String referralCode) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("text/plain");
        final PackageManager packageManager = getApplicationContext().getPackageManager();
        // Queried with emailIntent; extras are ignored when matching, so the handlers found also
        // accept txtIntent.
        final List resInfo = packageManager.queryIntentActivities(emailIntent, 0);

        ResolveInfo gmailResolveInfo = null;

        String subject = "Use Singx - The smartest way to send money overseas";

        String shareBody = "New Remittance Service:\n" +
                "SingX is a cheaper and faster way to send money overseas. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\t\t\t\u2022 Better rates than banks\n" +
                "\t\t\t\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 GRAB voucher when you sign up online using my promo code " + referralCode + "\n" +
                "\n" +
                "Sign up now at\u00a0http://get.remit-portal.example/app\n";

        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        // Pick the Gmail app among the apps that handle ACTION_SEND
        for (int i = 0; i < resInfo.size(); i++) {
            // If several handlers match, the last one in the list is kept.
            ResolveInfo ri = (ResolveInfo) resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            if (packageName.endsWith(".gm") || (ri.activityInfo.name.toLowerCase()).contains("gmail")) {
                gmailResolveInfo = ri;
            }
        }

        if (gmailResolveInfo != null) {
            txtIntent.setClassName(gmailResolveInfo.activityInfo.packageName, gmailResolveInfo.activityInfo.name);
        }

        try {
            startActivity(txtIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Gmail is not installed on your device", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The toggle consumes taps on the toolbar's drawer icon; everything else goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires mDrawer and toolbar to be set first; the two strings are the open and close
     * descriptions for accessibility.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {

        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.drawer_open, R.string.drawer_closed);
    }

    /**
     * Syncs the toggle's icon with the drawer state, but only when the "terms&CondStatus" cookie
     * in the live store equals "true"; any other value or a missing cookie skips the sync.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.

        String termsValt = "";

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        // Reads the current cookie store rather than the onCreate snapshot; the last cookie with
        // that name wins.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("terms&CondStatus")) {
                termsValt = cookie.getValue();
            }
        }

        if (termsValt.equals("true")) {

            drawerToggle.syncState();
        }
    }

    /**
     * Forwarded so the toggle can refresh its drawable after a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * Routes drawer taps to selectDrawerItem; returning true lets the NavigationView show the item
     * as selected.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                });
    }

    /**
     * Fragment entries swap the container and set ishome; other entries launch activities or log
     * out. After the switch every item, including logout, is checked and the drawers are closed.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        // Create a new fragment and specify the fragment to show based on nav item clicked
        switch (menuItem.getItemId()) {
            case R.id.home: {
                ishome = true;
                ft = fragmentManager.beginTransaction();
                ft.replace(R.id.layout_container, new FragmentHome());
                ft.commit();
            }
            break;

            case R.id.viewsender: {
                ishome = false;
                ft = fragmentManager.beginTransaction();
                ft.replace(R.id.layout_container, FragmentContainerViewSender.newInstance("a", "b"));
                ft.commit();
            }
            break;

            case R.id.viewrecipient: {
                ishome = false;
                ft = fragmentManager.beginTransaction();
                ft.replace(R.id.layout_container, FragmentContainerViewRecipient.newInstance("a", "b"));
                ft.commit();
            }
            break;

            case R.id.transfer: {
                // Marks the launch as a drawer transfer before createActivityTxn copies the flag
                // into the intent; ishome is left unchanged.
                isTransfer = true;
                createActivityTxn();
            }
            break;

            case R.id.viewtransactions: {
                ishome = false;
                ft = fragmentManager.beginTransaction();
                ft.replace(R.id.layout_container, FragmentContainerViewTransaction.newInstance("a", "a", true));
                ft.commit();
            }
            break;
            case R.id.notification: {
                ishome = false;
                ft = fragmentManager.beginTransaction();
                ft.replace(R.id.layout_container, FragmentNotification.newInstance("a", "b"));
                ft.commit();
            }
            break;

            case R.id.mniFAQ: {
                String url = null;
                // SGD and HKD share one help page; AUD has its own.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = "https://www.remit-portal.example/portal/719be3430b91/Help.html";
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    url = "https://au.remit-portal.example/Australia/Support/FAQs";
                }
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            break;

            case R.id.logout: {
                // Only SGD and AUD send a server logout; the request starts in the background
                // while the code below continues at once.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    saveLogoutSessionSG();
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    saveLogoutSessionAUS();
                }
                CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                // Clearing the store drops all session cookies so the next screen starts without a
                // session.
                cookieManager.getCookieStore().removeAll();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so back from MainActivity does
                // not return here.
                finish();
            }
            break;

            case R.id.pds: {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", "https://au.remit-portal.example/Australia/Terms/ProductDisclosureStatement");
                startActivity(intent);
            }
            break;

            case R.id.fsg: {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", "https://au.remit-portal.example/Australia/Terms/FinancialServicesGuide");
                startActivity(intent);
            }
            break;

            case R.id.changepassword: {
                ishome = false;
                ft = fragmentManager.beginTransaction();
                ft.replace(R.id.layout_container, FragmentChangePassword.newInstance("a", "b"));
                ft.commit();
            }
            break;

            case R.id.chat: {
                String url = "";
                // Chat page chosen by country; any other country sends an empty url.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    url = "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID_SG/default";
                } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID_HK/default";
                } else if ((singXUtilities.getCustCountry().toString().equals("AUD"))) {
                    url = "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID_AU/default";
                }
                Log.v("chaturllll", url);
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            break;

            case R.id.managewallet: {
                ishome = false;
                // Opens WalletActivity without changing the fragment container.
                Intent intent = new Intent(this, WalletActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.wallettermsofuse: {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", "https://www.remit-portal.example/portal/719be3430b91/Terms.html");
                startActivity(intent);
            }
            break;
        }

        // Highlight the selected item has been done by NavigationView
        menuItem.setChecked(true);
        // Close the navigation drawer
        mDrawer.closeDrawers();
    }

    // AU
    private void saveLogoutSessionAUS() {
        // Fires the AUD logout request in the background; the response is only logged, and a null
        // result from a SocketException is ignored.
        try {


            class GetLogoutInfo extends AsyncTask<String, Void, JSONObject> {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = ModelDashboard.logoutsessionforaus();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    if (s == null) {
                        return;
                    }
                    try {
                        // The returned value is discarded; the call throws JSONException when
                        // "status" is missing, which skips the logging and goes to the catch.
                        s.getString("status");
                        Log.v("logouttt", s.toString());
                        Log.d("limitttaussss", s.getString("message"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            GetLogoutInfo exchangeRatesData = new GetLogoutInfo();
            // Runs with no parameters; the outer catch covers failures while starting the task.
            exchangeRatesData.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SG
    private void saveLogoutSessionSG() {
        // SGD twin of the AUD logout: background request, result only logged, null or missing keys
        // ignored.
        try {

            class GetLogoutInfoSg extends AsyncTask<String, Void, JSONObject> {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = ModelDashboard.logoutsessionforsg();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    if (s == null) {
                        return;
                    }
                    try {
                        // Value discarded; a missing "status" throws and skips the log lines.
                        s.getString("status");
                        Log.v("logouttt", s.toString());
                        Log.d("limitttaussss", s.getString("message"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            GetLogoutInfoSg exchangeRatesData = new GetLogoutInfoSg();
            exchangeRatesData.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        //you can leave it empty
    }

    @Override
    public void openReceiverScreen() {

    }

    /**
     * Only stores the rate; it is used when createActivityTxn next builds the transaction intent.
     */
    @Override
    public void onExchangeRateFragmentInteraction(ModelExchangeRate modelExchangeRate) {
        this.modelExchangeRate = modelExchangeRate;
    }

    /**
     * Opens the sender detail screen with the model as the "senderJson" extra; putExtra accepts it
     * only as a Serializable or Parcelable.
     */
    @Override
    public void onSenderFragmentInteraction(ModelSender modelSender) {
        Intent senderDetailsIntent = new Intent(getApplicationContext(), ActivitySenderDetails.class);
        senderDetailsIntent.putExtra("senderJson", modelSender);
        startActivity(senderDetailsIntent);
    }

    /**
     * Routes a recipient to a detail screen by country name. Only the Hong Kong test ignores case;
     * the others compare exactly. Hong Kong and India have their own screens; Malaysia, Indonesia,
     * Philippines and Thailand share ActivityReceiverDetails; every other name, including one that
     * matches only in a different case, goes to ActivityReceiverDetailsAus. Example: "HONG KONG"
     * opens the Hong Kong screen, while "malaysia" falls through to ActivityReceiverDetailsAus.
     */
    @Override
    public void onRecipientFragmentInteraction(ModelRecipient modelRecipient) {
        String CountryName = modelRecipient.get("countryName");
        Log.i("test", CountryName);
        if (CountryName.toLowerCase().equals("hong kong")) {
            Log.i("country", "HK");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsHongKong.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("Malaysia")) {
            Log.i("country", "MY");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetails.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("India")) {
            Log.i("country", "IN");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsIndia.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("Indonesia")) {
            Log.i("country", "ID");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetails.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("Philippines")) {
            Log.i("country", "PH");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetails.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("Thailand")) {
            Log.i("country", "PH");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetails.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("Australia")) {
            Log.i("country", "AU");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsAus.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("Canada")) {
            Log.i("country", "CA");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsAus.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("United States of America")) {
            Log.i("country", "US");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsAus.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("United Kingdom")) {
            Log.i("country", "UK");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsAus.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else if (CountryName.equals("Country Within Europe")) {
            Log.i("country", "WE");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsAus.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        } else {
            Log.i("country", "US");
            Intent receiverDetailsIntent = new Intent(getApplicationContext(), ActivityReceiverDetailsAus.class);
            receiverDetailsIntent.putExtra("modelRecipient", modelRecipient);
            startActivity(receiverDetailsIntent);
        }

    }

    @Override
    public void onFragmentHomeInteraction(int position) {
        // Home-screen start clears isTransfer; transactionData keeps whatever a previous callback
        // stored.
        isTransfer = false;
        createActivityTxn();
    }

    @Override
    public void onStartTransfer(int position, JSONObject transactionData) {
        // Stores the caller's data before launching, so createActivityTxn attaches it when it has
        // at least one key.
        isTransfer = false;
        this.transactionData = transactionData;
        createActivityTxn();
    }

    @Override
    public void onFragmentHomeViewMoreInteraction(Boolean hideReBookBtn) {
        // Shows the full transaction list, passing the caller's flag through to the fragment.
        ishome = false;
        ft = fragmentManager.beginTransaction();
        Fragment fragment = FragmentContainerViewTransaction.newInstance("a", "a", hideReBookBtn);
        ft.replace(R.id.layout_container, fragment);
        ft.commit();
    }

    /**
     * Builds the ActivityTransaction intent from shared state: isTransfer, modelExchangeRate and,
     * when non-null with at least one key, transactionData as a JSON string. Example: the initial
     * empty object has length 0, so no "transactionData" extra is sent.
     */
    private void createActivityTxn() {
        Intent txnIntent = new Intent(getApplicationContext(), ActivityTransaction.class);
        txnIntent.putExtra("isTransfer", isTransfer);
        txnIntent.putExtra("modelExchangeRate", modelExchangeRate);
        if (transactionData != null && transactionData.length() > 0)
            txnIntent.putExtra("transactionData", transactionData.toString());
        startActivity(txnIntent);
    }

    @Override
    public void onFragmentContainerViewRecipientInteraction() {

    }

    @Override
    public void onFragmentContainerViewSenderInteraction(Uri uri) {

    }

    @Override
    public void onCancellation() {
        // Reloads the screen the cancellation came from: the home fragment when ishome is set,
        // otherwise the transaction list with false as its third argument.
        if (ishome) {
            fragmentManager = getSupportFragmentManager();
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.layout_container, new FragmentHome());
            ft.commit();
        } else {
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.layout_container, FragmentContainerViewTransaction.newInstance("a", "a", false));
            ft.commit();
        }

    }

    @Override
    public void onRebookTransaction(JSONObject transactionData, String sourceCurrCode, String targetCurrCode, String sourceAmt) {
        // Replaces the container with a home fragment whose arguments carry the old transaction,
        // both currency codes, the send amount and isRebook true.
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        Fragment fragment = new FragmentHome();
        Bundle args = new Bundle();
        Log.v("main3tdata", transactionData.toString());
        args.putString("transactionData", transactionData.toString());
        args.putString("fromCurr", sourceCurrCode);
        args.putString("toCurr", targetCurrCode);
        args.putString("sendAmount", sourceAmt);
        args.putBoolean("isRebook", true);
        fragment.setArguments(args);
        ft.replace(R.id.layout_container, fragment);
        ft.commit();

    }

    @Override
    public void onDeletion() {
        // After a deletion the recipient list is rebuilt by replacing the container with a new
        // instance.
        ishome = false;
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container, FragmentContainerViewRecipient.newInstance("a", "b"));
        ft.commit();

    }

    /**
     * Fetches notifications off the UI thread only for SGD and HKD, then sets the counter and
     * badge: a count below 1, a null list or any error hides the counter and disables the badge.
     */
    private void setNotificationCount() {

        try {
            new AsyncTask<Void, Void, ArrayList<ModelNotification>>() {

                @Override
                protected ArrayList<ModelNotification> doInBackground(Void... voids) {
                    ArrayList<ModelNotification> notifications = null;
                    try {
                        // For other countries notifications stays null, which onPostExecute treats
                        // as nothing to show.
                        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                            notifications = ModelNotification.getNotifications(singXUtilities.getCustCountry().toString());
                        }
                    } catch (SessionException ex) {
                        ex.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return notifications;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelNotification> modelNotifications) {
                    super.onPostExecute(modelNotifications);
                    try {
                        if (modelNotifications != null) {
                            // The list is passed to DatabaseHelper.getFinalCount, which returns
                            // the number shown; example: 3 sets the text "3", shows the label and
                            // enables the badge, while 0 hides both.
                            Integer finalCount = new DatabaseHelper(getApplicationContext()).getFinalCount(modelNotifications);
                            if (finalCount < 1) {
                                tvNotification.setVisibility(View.INVISIBLE);
                                badgeDrawable.setEnabled(false);
                            } else {
                                tvNotification.setText(finalCount.toString());
                                tvNotification.setVisibility(View.VISIBLE);
                                badgeDrawable.setEnabled(true);
                            }
                        } else {
                            tvNotification.setVisibility(View.INVISIBLE);
                            badgeDrawable.setEnabled(false);
                        }
                    } catch (Exception e) {
                        // Any failure while counting or updating falls back to the hidden state.
                        tvNotification.setVisibility(View.INVISIBLE);
                        badgeDrawable.setEnabled(false);
                        e.printStackTrace();
                    }
                }
            }.execute();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCountUpdate() {
        // Re-runs the full fetch and count, replacing the current counter and badge.
        setNotificationCount();
    }
}
