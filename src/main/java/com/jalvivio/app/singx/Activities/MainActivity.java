/*
 * Hosts two stacked containers: the upper one shows the exchange-rate fragment or a login or
 * sign-up fragment, and the lower one shows a controls fragment. The fragments call the
 * interaction callbacks below, and each callback swaps both containers in a single transaction.
 * The ishome flag records whether the exchange-rate screen is up, so onBackPressed either returns
 * to it or runs a press-twice-to-exit check. onCreate chooses the first screen from the
 * isFromNotification extra, may start MainActivity3 when a stored cookie is present, wires the
 * navigation drawer, and registers a Firebase listener that pops up a notice dialog; onDestroy
 * removes that listener. Drawer items open web pages in BrowserActivity, chosen by the customer
 * country that SingXUtilities returns.
 */
package com.jalvivio.app.singx.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalvivio.app.singx.Fragments.FragmentExchangeRate;
import com.jalvivio.app.singx.Fragments.FragmentFingerPrintLogin;
import com.jalvivio.app.singx.Fragments.FragmentLogin;
import com.jalvivio.app.singx.Fragments.FragmentMainControls1;
import com.jalvivio.app.singx.Fragments.FragmentMainControls2;
import com.jalvivio.app.singx.Fragments.FragmentSignUp;
import com.jalvivio.app.singx.Fragments.FragmentSignUpAus;
import com.jalvivio.app.singx.Fragments.FragmentSignUpHkd;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.AdjustFont;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.List;

/**
 * Implements the callback interfaces of four fragments. Those fragments call the on...Interaction
 * methods below to ask this activity to change screens.
 */
public class MainActivity extends AppCompatActivity implements FragmentExchangeRate.OnFragmentInteractionListener, FragmentMainControls1.OnFragmentInteractionListener, FragmentLogin.OnFragmentInteractionListener, FragmentFingerPrintLogin.OnFragmentInteractionListener {
    /**
     * A single instance is kept for the activity's life. onBackPressed puts this same object back
     * in the upper container, and the refresh listener calls onRefresh on it, so both act on one
     * fragment object.
     */
    FragmentExchangeRate fragmentExchangeRate = new FragmentExchangeRate();
    DrawerLayout mDrawer;
    ActionBarDrawerToggle drawerToggle;
    Toolbar toolbar;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    NavigationView nvDrawer;
    Context context;
    String versionName = "3.1.10";
    /**
     * Set by the first back press on the home screen and cleared by a Handler 2000 ms later. A
     * second press while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True while the exchange-rate screen is in the upper container. Every callback that shows
     * login or sign-up sets it false, and onBackPressed sets it true again when it returns home.
     */
    boolean ishome = true;
    /**
     * Read once in onCreate from the launching Intent. When it is true, the activity opens
     * straight on the login screen instead of exchange rates.
     */
    boolean isFromNotification = false;
    LinearLayout mainActivityContainer;
    FirebaseDatabase database;
    DatabaseReference messageReference;
    ValueEventListener notificationListener;
    SingXUtilities singXUtilities;

    /**
     * Holds the most recent notice dialog. Each qualifying Firebase update builds a new dialog and
     * overwrites this field.
     */
    AlertDialog dialog;
    SwipeRefreshLayout refreshLayout;

    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    String[] permissionsRequired = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;

    /**
     * Tag given to the exchange-rate fragment each time it is placed in the upper container, on
     * start and on return home.
     */
    private String FRAGMENT_EXHANGE_RATE_TAG = "FRAGMENT_EXHANGE_RATE_TAG";
    @Override
    public void onBackPressed() {

        // An open drawer is closed first, and that consumes the back press; nothing else happens
        // on that press.
        final DrawerLayout mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            // Away from home, one transaction restores the exchange-rate fragment and
            // FragmentMainControls1, and shows the container the callbacks hid. The activity stays
            // open.
            if (!ishome) {
                ishome = true;
                //initilize fragmentmanager
                fragmentManager = getSupportFragmentManager();
                //ininitilize fragment
                ft = fragmentManager.beginTransaction();

                //replace fragment
                ft.replace(R.id.layout_container, fragmentExchangeRate, FRAGMENT_EXHANGE_RATE_TAG);

                // replace bottom controll fragment
                ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls1());

                //fragment commit
                ft.commit();

                // make main activity  container visible
                mainActivityContainer.setVisibility(View.VISIBLE);

                // if clicked on back button for exitting the app
            } else {
                // A second press within 2000 ms of the first runs the default back handling, which
                // closes the activity. Example: a press at t=0 shows the toast and a press at
                // t=1.5 s exits; a press at t=2.5 s instead shows the toast again.
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
                // Posted on the main thread's looper. Resetting the flag after two seconds closes
                // the exit window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce=false;
                    }
                }, 2000);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks the status bar translucent so the layout can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        // to fix font size change
        AdjustFont af = new AdjustFont(MainActivity.this);
        af.adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_main);

        // Defaults to false when the extra is absent, which gives the exchange-rate start screen.
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        Log.e("isFromNotification1", isFromNotification + "");
        // Any default handler installed elsewhere must be a CookieManager for this cast to
        // succeed. If none exists, a new manager that accepts no cookies becomes the process-wide
        // default.
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        if (manager == null) {
            manager = new CookieManager();
            manager.setCookiePolicy(CookiePolicy.ACCEPT_NONE);
            CookieHandler.setDefault(manager);
        } else {
            // An existing store is scanned for cookies named XA_ID, and each match starts
            // MainActivity3. onCreate still goes on to set up this activity, which stays beneath
            // the started one.
            List<HttpCookie> cookies = manager.getCookieStore().getCookies();
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("XA_ID")) {
                    Intent dashboard_intent = new Intent(getApplicationContext(), MainActivity3.class);
                    startActivity(dashboard_intent);


                }
            }
        }
        context = getApplicationContext();
        // Supplies the customer country used by the drawer menu, the URL choices and the register
        // callback.
        singXUtilities = SingXUtilities.SingXUtilities(context);
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        fragmentManager = getSupportFragmentManager();
        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        // Both containers are filled in one transaction. The notification path shows login with
        // FragmentMainControls2 and marks the screen as not home, so back returns to exchange
        // rates.
        if (isFromNotification) {
            ishome = false;
            ft.replace(R.id.layout_container, new FragmentLogin());
            ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls2(), "MainControls1");
            ft.commit();
        } else {
            //replace fragment
            ft.replace(R.id.layout_container, fragmentExchangeRate, FRAGMENT_EXHANGE_RATE_TAG);
            ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls1());
            //fragment commit
            ft.commit();
        }


        // The views are looked up after commit. Commit is asynchronous, so the fragments attach
        // later, by which time mainActivityContainer and refreshLayout are set for the callbacks.
        toolbar = findViewById(R.id.toolbar);
        // mDrawer and toolbar must be assigned before setupDrawerToggle, which hands their current
        // values to the toggle's constructor.
        mDrawer = findViewById(R.id.drawer_layout);
        nvDrawer = findViewById(R.id.nvView);
        mainActivityContainer = findViewById(R.id.main_activity_container);
        refreshLayout = findViewById(R.id.refreshLayout);

        // Setup drawer view
        drawerToggle = setupDrawerToggle();

        // Tie DrawerLayout events to the ActionBarToggle
        mDrawer.addDrawerListener(drawerToggle);

        // Routes taps on drawer items to selectDrawerItem.
        setupDrawerContent(nvDrawer);


        // The toolbar becomes the action bar, with the home-as-up button that the toggle drives,
        // and is then hidden. The drawer is also locked closed just below, so edge swipes do not
        // open it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setVisibility(View.GONE);

        //create DrawerLayout object
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        //lock drawerlayout
        mDrawer.setDrawerLockMode(mDrawer.LOCK_MODE_LOCKED_CLOSED);

        // show the version name
        TextView buildnmbr = findViewById(R.id.buildnmbr);
        // Shows the versionName field, which is fixed in code rather than read from the package.
        buildnmbr.setText("Version " + versionName);

        // check for the live notifications
        notificationCheck();
        Log.v("bbssdddssdd", singXUtilities.getCustCountry().toString());

        // set refresh layout listener
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is handed to the kept exchange-rate fragment, and the layout is
                // passed along with the request.
                fragmentExchangeRate.onRefresh(refreshLayout);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at the home button. Any item it does not handle goes to
        // the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        // Overrides onDrawerStateChanged so the menu is adjusted on every drawer state change. AUD
        // shows pds and fsg and hides mniMobileTopUp, SGD does the reverse, and any other country
        // leaves the items as they were.
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.drawer_open, R.string.drawer_closed) {
            @Override
            public void onDrawerStateChanged(int newState) {
                // show the menu items that fit the customer's country
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    Menu nav_Menu = nvDrawer.getMenu();
                    nav_Menu.findItem(R.id.pds).setVisible(true);
                    nav_Menu.findItem(R.id.fsg).setVisible(true);
                    nav_Menu.findItem(R.id.mniMobileTopUp).setVisible(false);
                } else if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    Menu nav_Menu = nvDrawer.getMenu();
                    nav_Menu.findItem(R.id.pds).setVisible(false);
                    nav_Menu.findItem(R.id.fsg).setVisible(false);
                    nav_Menu.findItem(R.id.mniMobileTopUp).setVisible(true);
                }

                super.onDrawerStateChanged(newState);
            }
        };
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on so the toggle can update its indicator.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // notificationListener is set only by notificationCheck, right after messageReference, so
        // the reference is non-null here. Removing the listener stops Firebase calling back into a
        // destroyed activity.
        if (notificationListener != null) {
            messageReference.removeEventListener(notificationListener);
        }
        super.onDestroy();
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        // Returning true marks the tap as handled; selectDrawerItem itself
                        // unchecks the item and closes the drawer.
                        return true;
                    }
                });
    }


    public void selectDrawerItem(MenuItem menuItem) {
        // Stays empty unless a case sets it. The chat case sets it only for SGD, HKD or AUD.
        String url = "";
        switch (menuItem.getItemId()) {
            case R.id.mniGuide:
                // SGD and HKD build on the map's baseUrl entry, AUD builds on its site entry with
                // a different path, and any other country falls back to a fixed page. Example:
                // country AUD gives the site value followed by /Support/QuickTransfer.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/QuickTransfer";
                }else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/QuickTransfer";
                }else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    url = (String) SingXUtilities.getBaseURL("AUD").get("site") + "/Support/QuickTransfer";
                } else {
                    url = "https://www.remitapp.example/portal/QuickTransfer";
                }
                // Every page opens in BrowserActivity, which receives the address in the url
                // extra.
                Intent intentGuide = new Intent(MainActivity.this, BrowserActivity.class);
                intentGuide.putExtra("url", url);
                startActivity(intentGuide);
                break;

            case R.id.mniMobileTopUp:
                // Same fixed address for every country. The drawer shows this item for SGD and
                // hides it for AUD.
                url = "https://www.remitapp.example/portal/MobileTopups/NewTopup";
                Intent intentMobileTopUp = new Intent(MainActivity.this, BrowserActivity.class);
                intentMobileTopUp.putExtra("url", url);
                startActivity(intentMobileTopUp);
                break;

            case R.id.mniFAQ:

                // Same country pattern as the guide item; AUD uses the site value followed by
                // /Support/FAQs.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/719be3430b91/Help.html";
                } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/719be3430b91/Help.html";
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    url = (String) SingXUtilities.getBaseURL("AUD").get("site") + "/Support/FAQs";
                } else {
                    url = "https://www.remitapp.example/portal/719be3430b91/Help.html";
                }
                Intent intentFAQ = new Intent(MainActivity.this, BrowserActivity.class);
                intentFAQ.putExtra("url", url);
                startActivity(intentFAQ);
                break;
            case R.id.pds:
                // A fixed page. onDrawerStateChanged shows this item for AUD customers and hides
                // it for SGD.
                url = "https://au.remitapp.example/Australia/Terms/ProductDisclosureStatement";
                Intent intentPds = new Intent(MainActivity.this, BrowserActivity.class);
                intentPds.putExtra("url", url);
                startActivity(intentPds);
                break;

            case R.id.chat:
                // No else branch: for other countries url stays empty, and the empty value is
                // still logged and passed to BrowserActivity.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    url = "https://tawk.to/chat/CHAT_PROPERTY_ID_SGD/default";
                } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = "https://tawk.to/chat/CHAT_PROPERTY_ID_HKD/default";
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    url = "https://tawk.to/chat/CHAT_PROPERTY_ID_AUD/default";
                }
                Log.v("chaturllll", url);

                Intent intentChat = new Intent(MainActivity.this, BrowserActivity.class);
                intentChat.putExtra("url", url);
                startActivity(intentChat);
                break;
            case R.id.fsg:
                // A fixed page, with the same visibility rule as pds.
                url = "https://au.remitapp.example/Australia/Terms/FinancialServicesGuide";
                Intent intentFsg = new Intent(MainActivity.this, BrowserActivity.class);
                intentFsg.putExtra("url", url);
                startActivity(intentFsg);
                break;

            case R.id.mniPrivacy:
                // Same country pattern; AUD uses the site value followed by /Terms/PrivacyPolicy.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/719be3430b91/Policy.html";
                } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/719be3430b91/Policy.html";
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    url = (String) SingXUtilities.getBaseURL("AUD").get("site") + "/Terms/PrivacyPolicy";
                } else {
                    url = "https://www.remitapp.example/portal/719be3430b91/Policy.html";
                }
                Intent intentPrivacy = new Intent(MainActivity.this, BrowserActivity.class);
                intentPrivacy.putExtra("url", url);
                startActivity(intentPrivacy);
                break;


            case R.id.mniTerms:
                // Same country pattern; AUD uses the site value followed by /Terms/TermsOfUse.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/719be3430b91/Terms.html";
                } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/719be3430b91/Terms.html";
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    url = (String) SingXUtilities.getBaseURL("AUD").get("site") + "/Terms/TermsOfUse";
                } else {
                    url = "https://www.remitapp.example/portal/719be3430b91/Terms.html";
                }
                Intent intentTerms = new Intent(MainActivity.this, BrowserActivity.class);
                intentTerms.putExtra("url", url);
                startActivity(intentTerms);
                break;

            case R.id.mniContact:

                // SGD and HKD use the map, while AUD uses a fixed address instead of the site
                // entry.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    url = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl") + "/719be3430b91/contactus.html";
                } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
                    url = (String) SingXUtilities.getBaseURL("HKD").get("baseUrl") + "/719be3430b91/contactus.html";
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    Log.v("saaxxxxx", "in auddd");
                    url = "https://au.remitapp.example/?sendTo=contact";
                } else {
                    url = "https://www.remitapp.example/portal/719be3430b91/contactus.html";
                }
                Intent intentContact = new Intent(MainActivity.this, BrowserActivity.class);
                intentContact.putExtra("url", url);
                startActivity(intentContact);
                break;

            default:
                break;


        }
        // Runs for every item, including unmatched ones, so no item stays highlighted and the
        // drawer closes after each tap.
        menuItem.setChecked(false);
        mDrawer.closeDrawers();

    }

    /**
     * Empty: exchange-rate selections need no action from this activity.
     */
    @Override
    public void onExchangeRateFragmentInteraction(ModelExchangeRate modelExchangeRate) {
    }

    @Override
    public void onMainControls1FragmentInteraction() {
        // Shows login with FragmentMainControls2 and hides the main container. Setting ishome
        // false makes back return to exchange rates.
        ishome = false;
        //initilize fragmentmanager
        fragmentManager = getSupportFragmentManager();

        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        //replace fragment
        ft.replace(R.id.layout_container, new FragmentLogin());

        // adding new fragment with tag
        ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls2(), "MainControls1");

        //fragment commit
        ft.commit();

        // Hidden here and shown again by onBackPressed on the way home.
        mainActivityContainer.setVisibility(View.GONE);

    }

    @Override
    public void onMainControls2FragmentInteraction() {
        // Same swap as the login callback, but with FragmentSignUp in the upper container.
        ishome = false;
        //initilize fragmentmanager
        fragmentManager = getSupportFragmentManager();

        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        //replace fragment
        ft.replace(R.id.layout_container, new FragmentSignUp());

        // adding new fragment with tag
        ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls2(), "MainControls1");

        //fragment commit
        ft.commit();

        mainActivityContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMainControls2FragmentInteractionAus() {
        // Same swap with FragmentSignUpAus.
        ishome = false;
        //initilize fragmentmanager
        fragmentManager = getSupportFragmentManager();

        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        //replace fragment
        ft.replace(R.id.layout_container, new FragmentSignUpAus());

        // adding new fragment with tag
        ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls2(), "MainControls1");

        //fragment commit
        ft.commit();

        mainActivityContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMainControls2FragmentInteractionHKD() {
        // Same swap with FragmentSignUpHkd.
        ishome = false;
        //initilize fragmentmanager
        fragmentManager = getSupportFragmentManager();

        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        //replace fragment
        ft.replace(R.id.layout_container, new FragmentSignUpHkd());

        // adding new fragment with tag
        ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls2(), "MainControls1");

        //fragment commit
        ft.commit();

        mainActivityContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMainControlsRegisterInteraction() {
        // Picks the sign-up fragment by country, SGD or AUD. Any other country keeps the current
        // upper fragment and changes only the controls. Container visibility is left as it is.
        ishome = false;
        //initilize fragmentmanager
        fragmentManager = getSupportFragmentManager();

        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        //replace fragment
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            ft.replace(R.id.layout_container, new FragmentSignUp());
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            ft.replace(R.id.layout_container, new FragmentSignUpAus());
        }

        // adding new fragment with tag
        ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls2(), "MainControls1");

        //fragment commit
        ft.commit();
    }

    @Override
    public void onFragmentPasswordChange() {
        // Returns to login after a password change, with the same controls fragment. Container
        // visibility is not changed.
        ishome = false;
        //initilize fragmentmanager
        fragmentManager = getSupportFragmentManager();

        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        //replace fragment
        ft.replace(R.id.layout_container, new FragmentLogin());

        // adding new fragment with tag
        ft.replace(R.id.layout_container_maincontrols, new FragmentMainControls2(), "MainControls1");

        //fragment commit
        ft.commit();
    }


    /**
     * The listener fires once with the current value and again on every change to "notification".
     * onDestroy removes it, so it stays registered while the activity lives.
     */
    private void notificationCheck() {
        //Firebase database instance
        database = FirebaseDatabase.getInstance();

        //Database reference fetching data from children "notification"
        messageReference = database.getReference().child("notification");
        // addValueEventListener returns the listener it was given, and that listener is kept for
        // removal in onDestroy.
        notificationListener = messageReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // A missing child makes getValue() return null, and toString() then throws.
                    // The catch below swallows that exception, so an incomplete node shows
                    // nothing.
                    String notify = dataSnapshot.child("notify").getValue().toString();

                    // Only notify equal to the string "1" shows a dialog; any other value, such as
                    // "0", does nothing.
                    if (notify.equals("1")) {
                        String title = dataSnapshot.child("title").getValue().toString();
                        String msg = dataSnapshot.child("message").getValue().toString();

                        // show dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.DialogTheme);
                        View dialogView = View.inflate(MainActivity.this, R.layout.update_dialog, null);
                        builder.setView(dialogView);
                        final AlertDialog shownDialog = builder.create();
                        // The dialog is also stored in the field, but the click handler dismisses
                        // the local final copy. A later dialog that replaces the field therefore
                        // does not change which dialog this button closes.
                        dialog = shownDialog;

                        TextView tvMes = dialogView.findViewById(R.id.tvMes);
                        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                        tvMes.setText(msg);
                        tvMes.setTextSize(14);
                        tvTitle.setTextSize(16);
                        tvTitle.setText(title);
                        Button btYes = dialogView.findViewById(R.id.btYes);
                        Button btNo = dialogView.findViewById(R.id.btNo);
                        btYes.setText("Ok");
                        // Turned into a one-button notice: the yes button is relabelled Ok and the
                        // second button is hidden.
                        btNo.setVisibility(View.GONE);

                        dialog.show();
                        // Back presses and outside touches do not close the dialog, so only the Ok
                        // button dismisses it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);

                        btYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shownDialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            // Cancelled reads, such as one refused by database rules, are ignored, and no dialog
            // is shown.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

}
