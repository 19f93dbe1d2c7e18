/*
 * Lets the user pick a destination currency, then shows the matching fragment and a hint card
 * listing the receiver details it needs. onCreate finds the views and wires the listeners, and
 * only then calls getCountries. getCountries loads the currency list in the background and fills
 * the searchable list behind btnCurrency with "CODE - Name" labels. Picking an entry, from that
 * list or from spCountry, turns the label back into a code, swaps a currency-specific fragment
 * into layout_container, sets the country field and calls callHandyLayout, which builds the card
 * through makeStringsPointers. Two fragment listener callbacks, onReceiverChange and onModeChange,
 * redraw the same card with other field lists.
 */
package com.jalvivio.app.singx.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Fragments.FragmentAddRecipient;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientAustralia;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientBangladesh;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientCanada;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientChina;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientEurope;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientHongKong;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientIndia;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientIndonesia;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientJapan;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientNepal;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientNewZealand;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientPakistan;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientPhilippines;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientSingapore;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientSouthAfrica;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientSouthKorea;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientSriLanka;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientThailand;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientUK;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientUSA;
import com.jalvivio.app.singx.Fragments.FragmentAddRecipientVietnam;
import com.jalvivio.app.singx.Fragments.FragmentMainControls2;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.AdjustFont;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.net.SocketException;
import java.util.ArrayList;

/**
 * Implements two fragment listener interfaces, so those fragments can call back into
 * onReceiverChange and onModeChange. Those callbacks rewrite the same hint card that
 * callHandyLayout fills.
 */
public class ActivityAddRecipient extends AppCompatActivity implements FragmentAddRecipientUSA.OnFragmentInteractionListener, FragmentAddRecipientPhilippines.OnFragmentInteractionListener {

    boolean isFirstTime = true;
    SingXUtilities singXUtilities;
    Spinner spCountry;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    /**
     * Read once in onCreate from the "corridor" intent extra. When it equals "yes", onPostExecute
     * scrolls the list to the entry whose code matches ModelExchangeRate.getToId. If the extra is
     * absent the value is null, and the equals call throws inside onPostExecute's try block after
     * the adapter has already been set.
     */
    String corridor;
    private ProgressBar pbIndeterminate;
    EditText etCountry;
    EditText etSearch;
    TextView tvCountry;
    TextView btnCurrency;
    /**
     * Visibility state for the currency picker. 0 means listView and etSearch are hidden, 1 means
     * both are shown. Only the btnCurrency click handler flips it.
     */
    int tag = 0;
    private CardView handyLayout;
    private TextView resultTextView;
    ListView listView;
    /**
     * Display labels built in onPostExecute as code + " - " + full name, e.g. "INR - Indian
     * Rupee". Each label keeps the tag of the fetched item it came from, and this list backs
     * adapter.
     */
    ArrayList<StringWithTag> fullCurrNames = new ArrayList<StringWithTag>();
    /**
     * Holds the list exactly as returned by the background fetch, before labels are built; it is
     * null when the fetch failed.
     */
    ArrayList<StringWithTag> currNames = new ArrayList<StringWithTag>();
    ArrayList<StringWithTag> searchTextArray = new ArrayList<StringWithTag>();
    /**
     * Stays null until onPostExecute builds it from fullCurrNames, so the search watcher has to
     * check it before filtering.
     */
    ArrayAdapter<StringWithTag> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scaling and the status bar are adjusted before setContentView, so the inflated
        // layout is created under the adjusted configuration.
        AdjustFont af = new AdjustFont(this);
        af.adjustFontScale(getResources().getConfiguration());

        TransparanatStatusBAr.getTransparantStatisBar(this);

        // Obtained with the application context rather than the activity. doInBackground later
        // reads the customer country from it.
        singXUtilities = com.jalvivio.app.singx.SingXUtilities.SingXUtilities(getApplicationContext());
        // Must run before the findViewById calls below; until the layout is inflated those lookups
        // would return null.
        setContentView(R.layout.activity_add_recipient);

        fragmentManager = getSupportFragmentManager();

        corridor = getIntent().getStringExtra("corridor");

        spCountry = (Spinner) findViewById(R.id.spCountry);
        pbIndeterminate = (ProgressBar) findViewById(R.id.pbIndeterminate);
        etCountry = (EditText) findViewById(R.id.spCountryDrop);
        tvCountry = (TextView) findViewById(R.id.tvCountry);
        handyLayout = (CardView) findViewById(R.id.handyLayout);
        resultTextView = (TextView) findViewById(R.id.resultTextView);
        listView = (ListView) findViewById(R.id.listView);
        etSearch = (EditText) findViewById(R.id.etSearch);
        btnCurrency = (TextView) findViewById(R.id.btnCurrency);

        // The picker stays inert until the currency list has loaded. getCountries disables it
        // again, and only onPostExecute enables it.
        btnCurrency.setClickable(false);
        btnCurrency.setEnabled(false);

        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips between showing and hiding the list and its search box, keeping
                // tag in step with what is visible.
                if (tag == 0) {
                    listView.setVisibility(View.VISIBLE);
                    etSearch.setVisibility(View.VISIBLE);
                    tag = 1;
                } else {
                    listView.setVisibility(View.GONE);
                    etSearch.setVisibility(View.GONE);
                    tag = 0;
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ArrayAdapter's built-in filter runs asynchronously and matches,
                // case-insensitively, the start of the whole label or of any space-separated word.
                // For example, "rup" keeps "INR - Indian Rupee", "IDR - Indonesian Rupiah", "PKR -
                // Pakistani Rupee", "LKR - Sri Lankan Rupee" and "NPR - Nepalese Rupee". Input
                // typed before the list loads is ignored because adapter is still null.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picker closes as soon as an entry is chosen; the fragment swap below then
                // takes over the screen.
                listView.setVisibility(View.GONE);
                etSearch.setVisibility(View.GONE);
                // getItemAtPosition reads from the adapter's current, possibly filtered, list, so
                // position i is the row the user actually tapped, not an index into fullCurrNames.
                StringWithTag selItem = (StringWithTag) adapterView.getItemAtPosition(i);

                Log.i("s", selItem.toString() + " : " + selItem.getTag().toString());
                // Turns the display label back into its code, e.g. "SGD - Singapore Dollar"
                // becomes "SGD". A label that getCurrName does not list yields "", which reaches
                // the default branch both in callHandyLayout and in the switch below.
                String corrtext = getCurrName(selItem.toString());
                btnCurrency.setText(corrtext);

                // The hint card is updated before any fragment swap. For an empty code
                // callHandyLayout adds nothing, so the card keeps whatever text it already had.
                callHandyLayout(corrtext);

                // A tag of "0" first puts FragmentMainControls2 in the container. The switch below
                // commits its own transaction afterwards, and commits run in order, so for any
                // listed code the switch's fragment is the one that remains.
                if (selItem.getTag().equals("0")) {
                    ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.layout_container, new FragmentMainControls2(), "MainControls1");
                    ft.commit();
                    tvCountry.setVisibility(View.GONE);
                    etCountry.setVisibility(View.GONE);
                }

                // Each case replaces the container with that currency's fragment, built from the
                // code and the item's tag. Most cases also write a country name into etCountry and
                // show the country row. EUR and USD hide the row without setting text, so
                // etCountry may keep an earlier value while hidden. The 22 cases are the same 22
                // codes getCurrName can return.
                switch (corrtext) {
                    case "AUD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientAustralia.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Australia");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "CAD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientCanada.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Canada");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    // EUR shows no single country, so the country row is hidden and etCountry is
                    // left unchanged.
                    case "EUR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientEurope.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        tvCountry.setVisibility(View.GONE);
                        etCountry.setVisibility(View.GONE);
                        break;

                    case "HKD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientHongKong.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Hong Kong");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "INR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientIndia.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("India");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "GBP":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientUK.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("United Kingdom");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "IDR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientIndonesia.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Indonesia");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "JPY":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientJapan.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Japan");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    // MYR is the one case that uses the base FragmentAddRecipient class, not a
                    // country-named subclass.
                    case "MYR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipient.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Malaysia");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "NZD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientNewZealand.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("New zealand");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "PHP":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientPhilippines.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Philippines");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "PKR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientPakistan.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Pakistan");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    // USD, like EUR, hides the country row and sets no country text.
                    case "USD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientUSA.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        tvCountry.setVisibility(View.GONE);
                        etCountry.setVisibility(View.GONE);
                        break;

                    case "SGD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSingapore.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Singapore");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "THB":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientThailand.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Thailand");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "VND":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientVietnam.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Vietnam");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "CNY":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientChina.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("China");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "KRW":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSouthKorea.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("South Korea");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "BDT":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientBangladesh.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Bangladesh");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "ZAR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSouthAfrica.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("South Africa");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "LKR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSriLanka.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Sri Lanka");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "NPR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientNepal.newInstance(corrtext, (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Nepal");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    // Reached only when getCurrName returned "", i.e. the label is not among its
                    // 22 entries. The container then falls back to FragmentMainControls2 and the
                    // country row is hidden.
                    default:
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, new FragmentMainControls2(), "MainControls1");
                        ft.commit();
                        tvCountry.setVisibility(View.GONE);
                        etCountry.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Same flow as the list click handler, but driven by the spinner's item text as it stands,
        // without turning a label back into a code.
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                StringWithTag selItem = (StringWithTag) adapterView.getItemAtPosition(i);

                Log.i("s", selItem.toString() + " : " + selItem.getTag().toString());

                getCurrName(selItem.toString());
                // The raw item text goes straight to callHandyLayout, so the hint card changes
                // only when the spinner item is a bare code such as "AUD".
                callHandyLayout(selItem.toString());

                if (selItem.getTag().equals("0")) {
                    ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.layout_container, new FragmentMainControls2(), "MainControls1");
                    ft.commit();
                    tvCountry.setVisibility(View.GONE);
                    etCountry.setVisibility(View.GONE);
                }

                // Switches on the item text as-is. Only bare codes like "AUD" or "PHP" reach a
                // country case, and a label such as "AUD - Australian Dollar" takes default.
                switch (selItem.toString()) {
                    case "AUD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientAustralia.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Australia");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "CAD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientCanada.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Canada");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "EUR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientEurope.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        tvCountry.setVisibility(View.GONE);
                        etCountry.setVisibility(View.GONE);
                        break;

                    case "HKD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientHongKong.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Hong Kong");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "INR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientIndia.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("India");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "GBP":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientUK.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("United Kingdom");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "IDR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientIndonesia.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Indonesia");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "JPY":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientJapan.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Japan");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "MYR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipient.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Malaysia");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "NZD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientNewZealand.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("New zealand");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "PHP":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientPhilippines.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Philippines");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "PKR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientPakistan.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Pakistan");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "USD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientUSA.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        tvCountry.setVisibility(View.GONE);
                        etCountry.setVisibility(View.GONE);
                        break;

                    case "SGD":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSingapore.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Singapore");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "THB":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientThailand.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Thailand");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "VND":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientVietnam.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Vietnam");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "CNY":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientChina.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("China");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "KRW":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSouthKorea.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("South Korea");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "BDT":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientBangladesh.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Bangladesh");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "ZAR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSouthAfrica.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("South Africa");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "LKR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientSriLanka.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Sri Lanka");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    case "NPR":
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, FragmentAddRecipientNepal.newInstance(selItem.toString(), (String) selItem.getTag()));
                        ft.commit();
                        etCountry.setText("Nepal");
                        tvCountry.setVisibility(View.VISIBLE);
                        etCountry.setVisibility(View.VISIBLE);
                        break;

                    // Any text not equal to one of the listed codes lands here, putting
                    // FragmentMainControls2 back and hiding the country row.
                    default:
                        ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.layout_container, new FragmentMainControls2(), "MainControls1");
                        ft.commit();
                        tvCountry.setVisibility(View.GONE);
                        etCountry.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Started last, after every listener is attached, so the list can be used as soon as
        // onPostExecute fills it.
        getCountries();
    }

    // Lists the receiver details required for the chosen currency corridor.
    private void callHandyLayout(String corridor) {
        // Every list starts with "Receiver name" and each case appends its own fields. For
        // example, "HKD" gives four items, shown as "• Receiver name • Bank code • Branch code •
        // Account number".
        ArrayList<String> arr = new ArrayList<>();
        arr.add("Receiver name");
        switch (corridor) {
            case "AUD":
                arr.add("Nationality");
                arr.add("Address");
                arr.add("BSB code");
                arr.add("BIC/SWIFT code");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            case "CAD":
                arr.add("Nationality");
                arr.add("Address");
                arr.add("BIC/SWIFT code");
                arr.add("Financial Institution Number (3 digits)");
                arr.add("Branch Transit Number (5 digits)");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            case "EUR":
                arr.add("Nationality");
                arr.add("Address");
                arr.add("IBAN");
                arr.add("BIC/SWIFT code");
                makeStringsPointers(arr);
                break;

            case "HKD":
                arr.add("Bank code");
                arr.add("Branch code");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            case "INR":
                arr.add("Address");
                arr.add("IFSC code");
                arr.add("Account number");
                arr.add("Account type");
                makeStringsPointers(arr);
                break;

            case "GBP":
                arr.add("Sort code");
                arr.add("Nationality");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            // IDR, MYR, PHP and THB fall through to one shared list of five extra fields.
            // onModeChange rebuilds the same list for its non-cash mode.
            case "IDR":
            case "MYR":
            case "PHP":
            case "THB":
                arr.add("Address");
                arr.add("Bank Name");
                arr.add("Account number");
                arr.add("Nationality");
                arr.add("Phone no");
                makeStringsPointers(arr);
                break;

            case "JPY":
            case "NZD":
                arr.add("Address");
                arr.add("City");
                arr.add("BIC/SWIFT");
                arr.add("Account Number");
                makeStringsPointers(arr);
                break;

            case "USD":
                arr.add("Address");
                arr.add("BIC/SWIFT code");
                arr.add("Country of Incorporation");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            case "SGD":
                arr.add("Address");
                arr.add("Bank Name");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            // For VND, CNY and KRW the final item is a notice sentence, not a field name, and it
            // is shown as the last bullet like any other item.
            case "VND":
                arr.add("Bank Name");
                arr.add("Account Number");
                arr.add("Phone No");
                arr.add("You can only add individuals as receivers in Vietnam. Bank accounts of companies or businesses can not be added as receiver accounts.");
                makeStringsPointers(arr);
                break;

            // CNY adds separate first and last name items after the generic "Receiver name" entry
            // and asks for a debit card number instead of an account number.
            case "CNY":
                arr.add("First Name");
                arr.add("Last Name");
                arr.add("Receiver Bank Name");
                arr.add("Receiver Debit card Number");
                arr.add("Receiver Mobile Number");
                arr.add("You can only add individuals as receivers in China. Bank accounts of companies or businesses can not be added as receiver accounts.");
                makeStringsPointers(arr);
                break;

            case "KRW":
                arr.add("Bank Name");
                arr.add("Account Number");
                arr.add("Phone No");
                arr.add("You can only add individuals as receivers in South Korea. Bank accounts of companies or businesses can not be added as receiver accounts.");
                makeStringsPointers(arr);
                break;

            case "ZAR":
                arr.add("Receiver address");
                arr.add("Receiver account number");
                arr.add("SWIFT Code");
                arr.add("Branch Code");
                makeStringsPointers(arr);
                break;

            case "NPR":
            case "PKR":
                arr.add("Receiver address");
                arr.add("Bank name");
                arr.add("Branch name");
                arr.add("Receiver phone number");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            case "LKR":
                arr.add("Receiver address");
                arr.add("Receiver nationality");
                arr.add("Receiver phone number");
                arr.add("Bank name");
                arr.add("Branch name");
                arr.add("Account number");
                makeStringsPointers(arr);
                break;

            case "BDT":
                arr.add("Receiver address");
                arr.add("Bank name");
                arr.add("Branch name");
                arr.add("Account number");
                arr.add("Relationship with Sender");
                arr.add("Phone no");
                makeStringsPointers(arr);
                break;

            // Unknown or empty codes never call makeStringsPointers, so the card stays hidden if
            // it was never shown, or keeps its last text.
            default:
                break;

        }
    }

    /**
     * Maps ModelExchangeRate.getToId to a fixed int: SGD gives 10, and AUD through USD give 0 to 9
     * in the order tested. Any other code also gives 0, so "GBP" and "AUD" both return 0. getToId
     * must be non-null, or the first equals call throws.
     */
    private int corridorSpecific() {
        int mask;
        if (ModelExchangeRate.getToId.equals("SGD")) {
            mask = 10;
        } else if (ModelExchangeRate.getToId.equals("AUD")) {
            mask = 0;
        } else if (ModelExchangeRate.getToId.equals("CAD")) {
            mask = 1;
        } else if (ModelExchangeRate.getToId.equals("EUR")) {
            mask = 2;
        } else if (ModelExchangeRate.getToId.equals("HKD")) {
            mask = 3;
        } else if (ModelExchangeRate.getToId.equals("INR")) {
            mask = 4;
        } else if (ModelExchangeRate.getToId.equals("IDR")) {
            mask = 5;
        } else if (ModelExchangeRate.getToId.equals("MYR")) {
            mask = 6;
        } else if (ModelExchangeRate.getToId.equals("PHP")) {
            mask = 7;
        } else if (ModelExchangeRate.getToId.equals("THB")) {
            mask = 8;
        } else if (ModelExchangeRate.getToId.equals("USD")) {
            mask = 9;
        } else {
            mask = 0;
        }
        return mask;

    }

    /**
     * Starts an AsyncTask that fetches the currency list, then turns the result into the labels
     * and adapter on the UI thread. While it runs, the progress bar is visible and btnCurrency is
     * disabled.
     */
    private void getCountries() {
        try {
            // The progress bar is shown and the picker disabled first; both change back only in
            // onPostExecute.
            pbIndeterminate.setVisibility(View.VISIBLE);

            btnCurrency.setClickable(false);
            btnCurrency.setEnabled(false);

            new
                    AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                        @Override
                        protected
                        void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected
                        ArrayList<StringWithTag> doInBackground(Void... voids) {
                            // Stays null if the fetch throws SocketException or
                            // NullPointerException, e.g. when getCustCountry returns null.
                            // onPostExecute then receives null.
                            ArrayList<StringWithTag> result = null;

                            try {
                                // Runs on the background thread and passes the customer's country,
                                // converted with toString, to ModelAddRecipient.getCountries.
                                result = ModelAddRecipient.getCountries(singXUtilities.getCustCountry().toString());
                            } catch (SocketException e) {
                                e.printStackTrace();
                            } catch (NullPointerException e) {
                            }

                            return result;
                        }

                        @Override
                        protected
                        void onPostExecute(ArrayList<StringWithTag> myNames) {
                            super.onPostExecute(myNames);

                            // The progress bar is hidden and the picker enabled even when myNames
                            // is null. In that case pressing btnCurrency just shows an empty list.
                            pbIndeterminate.setVisibility(View.GONE);

                            btnCurrency.setClickable(true);
                            btnCurrency.setEnabled(true);

                            try {
                                // With a null result, myNames.size() in the loop throws, and the
                                // empty catch swallows it. fullCurrNames is then a fresh empty
                                // list and adapter is never created.
                                currNames = myNames;

                                fullCurrNames = new ArrayList<>();

                                for (int i = 0; i < myNames.size(); i++) {
                                    // Items whose text is exactly "NPL" are dropped; all others
                                    // become labels.
                                    if (!myNames.get(i).toString().equals("NPL")) {
                                        // Builds the label from the code and its full name, e.g.
                                        // "AUD" becomes "AUD - Australian Dollar", and keeps the
                                        // original tag. An unlisted code such as "XYZ" becomes
                                        // "XYZ - ", which getCurrName later maps to "".
                                        final StringWithTag swt = new StringWithTag(myNames.get(i) + " - " + getFullCurrencyName(myNames.get(i).toString()), myNames.get(i).getTag());
                                        fullCurrNames.add(swt);
                                    }
                                }

                                // Each row is inflated from list_view_item_text, with the label
                                // shown in its listViewItem TextView. The adapter uses toString
                                // for both display and filtering.
                                adapter = new ArrayAdapter<StringWithTag>(getApplicationContext(),
                                        R.layout.list_view_item_text, R.id.listViewItem, fullCurrNames);
                                listView.setAdapter(adapter);

                                // Preselection only happens when the activity was opened with
                                // corridor "yes".
                                if (corridor.equals("yes")) {
                                    for (StringWithTag arrayList : fullCurrNames) {
                                        StringWithTag st = arrayList;
                                        // The loop does not stop at the first match, so if several
                                        // labels map to getToId, the last one wins. getPosition
                                        // finds st because it is the very object stored in
                                        // fullCurrNames.
                                        if (getCurrName(st.toString()).equals(ModelExchangeRate.getToId)) {
                                            int spinnerPosition = adapter.getPosition(st);
                                            // setSelection only scrolls the list to that row. It
                                            // does not fire the item-click listener, so no
                                            // fragment is swapped and the hint card is not changed
                                            // here.
                                            listView.setSelection(spinnerPosition);
                                        }
                                    }
                                }
                            } catch (NullPointerException e) {

                            }
                        }

                    }.execute();
        } catch (
                Exception ex) {
            // Errors raised while starting the task are printed and otherwise ignored, which
            // leaves the progress bar visible and the picker disabled.
            ex.printStackTrace();
        }
    }

    /**
     * Listener callback that rebuilds the hint card for the receiver type given by module: 0 adds
     * ACH code, nationality and account number; 1 adds BIC/SWIFT, country of incorporation and
     * account number; 2 adds IBAN and then the same three. Any other value leaves only "Receiver
     * Name" and "Address", which still passes the size check and is shown.
     */
    @Override
    public void onReceiverChange(int module) {
        ArrayList<String> arr = new ArrayList<>();
        arr.add("Receiver Name");
        arr.add("Address");
        if (module == 0) {
            arr.add("ACH code");
            arr.add("Nationality");
            arr.add("Account number");
        } else if (module == 1) {
            arr.add("BIC/SWIFT code");
            arr.add("Country of Incorporation");
            arr.add("Account number");
        } else if (module == 2) {
            arr.add("IBAN");
            arr.add("BIC/SWIFT code");
            arr.add("Country of Incorporation");
            arr.add("Account number");
        }
        makeStringsPointers(arr);
    }

    /**
     * Maps each of the 22 supported codes to its display name and returns "" for anything else.
     * The names here must match getCurrName's labels character for character, or a picked entry
     * can no longer be turned back into its code.
     */
    public String getFullCurrencyName(String currName) {
        switch (currName) {
            case "NZD":
                return "New Zealand Dollar";
            case "AUD":
                return "Australian Dollar";
            case "CAD":
                return "Canadian Dollar";
            case "CNY":
                return "Chinese Yuan Renminbi";
            case "EUR":
                return "Euro";
            case "GBP":
                return "British Pound Sterling";
            case "HKD":
                return "Hong Kong Dollar";
            case "IDR":
                return "Indonesian Rupiah";
            case "INR":
                return "Indian Rupee";
            case "JPY":
                return "Japanese Yen";
            case "MYR":
                return "Malaysian Ringgit";
            case "PHP":
                return "Philippines Peso";
            case "PKR":
                return "Pakistani Rupee";
            case "LKR":
                return "Sri Lankan Rupee";
            case "THB":
                return "Thai Baht";
            case "USD":
                return "US Dollar";
            case "SGD":
                return "Singapore Dollar";
            case "VND":
                return "Vietnamese Dong";
            case "KRW":
                return "Korean Won";
            case "BDT":
                return "Bangladeshi Taka";
            case "ZAR":
                return "South African Rand";
            case "NPR":
                return "Nepalese Rupee";
            default:
                return "";
        }

    }

    /**
     * Inverse of the label format built in onPostExecute. The match is exact and case-sensitive,
     * so "AUD - Australian Dollar" gives "AUD", while a bare "AUD" or any altered spacing gives
     * "".
     */
    public String getCurrName(String fullName){
        switch (fullName) {
            case "NZD - New Zealand Dollar":
                return "NZD";
            case "AUD - Australian Dollar":
                return "AUD";
            case "CAD - Canadian Dollar":
                return "CAD";
            case "CNY - Chinese Yuan Renminbi":
                return "CNY";
            case "EUR - Euro":
                return "EUR";
            case "GBP - British Pound Sterling":
                return "GBP";
            case "HKD - Hong Kong Dollar":
                return "HKD";
            case "IDR - Indonesian Rupiah":
                return "IDR";
            case "INR - Indian Rupee":
                return "INR";
            case "JPY - Japanese Yen":
                return "JPY";
            case "MYR - Malaysian Ringgit":
                return "MYR";
            case "PHP - Philippines Peso":
                return "PHP";
            case "USD - US Dollar":
                return "USD";
            case "SGD - Singapore Dollar":
                return "SGD";
            case "VND - Vietnamese Dong":
                return "VND";
            case "KRW - Korean Won":
                return "KRW";
            case "BDT - Bangladeshi Taka":
                return "BDT";
            case "ZAR - South African Rand":
                return "ZAR";
            case "PKR - Pakistani Rupee":
                return "PKR";
            case "NPR - Nepalese Rupee":
                return "NPR";
            case "LKR - Sri Lankan Rupee":
                return "LKR";
            case "THB - Thai Baht":
                return "THB";
            default:
                return "";
        }
    }
    /**
     * Listener callback that swaps the hint card between two field lists. When isPhpCash is true
     * it adds address, phone number and a pay-out partner item, four items in all. Otherwise it
     * adds the six items callHandyLayout uses for PHP, differing only in "Receiver Name" being
     * capitalised.
     */
    @Override
    public void onModeChange(boolean isPhpCash) {
        ArrayList<String> arr = new ArrayList<>();
        arr.add("Receiver Name");
        if (isPhpCash) {
            arr.add("Address");
            arr.add("Receiver Phone number");
            arr.add("Pay-out partner nearest to your beneficiary");
        } else {
            arr.add("Address");
            arr.add("Bank Name");
            arr.add("Account number");
            arr.add("Nationality");
            arr.add("Phone no");
        }

        makeStringsPointers(arr);
    }

    // Shows the given items as a bulleted line in the hint card.
    private void makeStringsPointers(ArrayList<String> arr) {
        // Only lists with more than one item are drawn, and the card is never hidden here. A
        // one-item list leaves the card exactly as it was.
        if (arr.size() > 1) {
            handyLayout.setVisibility(View.VISIBLE);
            // Joins the items with bullet separators, e.g. ["Receiver name", "Address", "Bank
            // Name"] becomes "• Receiver name • Address • Bank Name", replacing any earlier text.
            resultTextView.setText("\u2022 " + TextUtils.join(" \u2022 ", arr));
        }
    }
}
