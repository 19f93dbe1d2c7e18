/*
 * Collects the first profile step of an Australian registration and posts it to the server, either
 * as a new profile or as an edit of a saved one. onCreateView binds the form and wires the pick
 * lists, then starts two Retrofit requests: nationalityList fills the option lists and
 * opening-purpose checkboxes, and getMobileNo fills and locks the phone number. When the arguments
 * carry isedit "true", setDatatoFields also loads the saved profile into the fields. The address
 * comes either from a Places search, reverse-geocoded for city, state and postcode, or from manual
 * fields, and which fields are visible decides which source is used. On Continue, validation
 * checks the visible fields, onClick copies the form into the address fields, and sendData or
 * sendEditData posts everything on an AsyncTask; a 200 status then opens document upload or
 * MainActivity3, chosen by auscrayes.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Adapters.AdapterCheckbox;
import com.jalvivio.app.singx.Adapters.AdapterCheckboxAus;
import com.jalvivio.app.singx.Adapters.AutoCompleteAdapter;
import com.jalvivio.app.singx.Models.ModelCheckboxItem;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelProfile;
import com.jalvivio.app.singx.Models.ProfilestepOneData;
import com.jalvivio.app.singx.Models.ProfilestepValues;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistrationProfile;
import com.jalvivio.app.singx.utils.InstantAutoComplete;
import com.jalvivio.app.singx.utils.RetrofitClientRegistrationProfile;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the Continue, date, opening-purpose, occupation and designation
 * clicks, for the date dialog's result and for opening-purpose checkbox changes. Most form state
 * lives in fields because the asynchronous callbacks fill values that onClick and the send methods
 * read later.
 */
public class FragmentProfileaus  extends Fragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        SupportedDatePickerDialog.OnDateSetListener {

    AutoCompleteTextView atResidenceStatus, atSalutation, atNationality, atCountryCode, atEstTransaction;
    Spinner spGender;
    private InstantAutoComplete atcurrentoccupation, atcurrentdesignation;
    EditText etFirstName, etMiddleName, etLastName, etDateOfBirth, etMobileNumber, etUnitNo, etStreetName, etPromoCode, etOtherOccupation;
    /**
     * MiddleName, Occupation and OtherOccupation start as empty strings; FirstName, LastName and
     * Nationality stay null until onClick or a pick-list selection assigns them.
     */
    String FirstName, MiddleName = "", LastName, Nationality, Occupation = "", OtherOccupation = "";
    private AutoCompleteAdapter adapter;
    TextView tvThirdStep, tvTopUploadDoc, tvSingaporeAddressInst;
    RelativeLayout rlTopUploadDoc;
    public static String res_type;
    Button btnOpeningPurpose, btnNext, btnContinue;
    private Button btnOccupation;
    String DOB;
    private TextView tvprofile, tvdesignation, tvempname, tvSingaporeAddressInstmanual;
    private TextView additinaldetailsText;
    String Salutation, ResidenceType = "", mobileNo;
    private LinearLayout layoutProfile, layoutAdditionalDetails;
    ArrayList<String> industryList = new ArrayList<>();
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<String> nationalityList = new ArrayList<>();
    ArrayList<String> newoccupationList = new ArrayList<>();
    ArrayList<String> residenceTypeList = new ArrayList<>();
    ArrayList<ModelProfile> salutationArrList = new ArrayList<>();
    ArrayList<ModelProfile> residenceTypeArrList = new ArrayList<>();
    ArrayList<ModelCheckboxItem> corridorsItemList = new ArrayList<>();
    /**
     * Checkbox models for the opening-purpose list, appended in nationalityList in server order.
     * onCheckedChanged looks entries up by list position, so this order must match the adapter's
     * rows.
     */
    ArrayList<ModelCheckboxItem> openingPurItemList = new ArrayList<>();
    ArrayList<String> finalCorridors = new ArrayList<>();
    /**
     * Labels of the checked opening purposes, kept in the order they were checked. validation
     * requires at least one, and both send methods flatten it into one comma-separated string.
     */
    ArrayList<String> finalOpeningPurposes = new ArrayList<>();
    Boolean corridorChecked;
    AdapterCheckbox corridorAdapter, openingPurAdapter;
    private ImageView titleImage;

    String customerId = "", contactId = "";
    String email, password;

    String street, unitNo;
    private String addressLine1, addressLine2, addressLine3, addressLine4, addressLine5;
    String promoCode = "", residence_id = "", salutation_id = "";
    ListView lvOpeningPurpose;
    private SharedPreferences sharedpreferences;

    String phoneNo = "", buildingName, blockNo, postalCode, mapId = "";

    String countryId = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
    String joharCountryId = "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A";
    Boolean myInfoUser = false;
    EditText etEmployerName;

    private TextView responseView;
    private Button btndesignation;
    private String Countryofbirth;
    private AutoCompleteTextView atcountryofbirth;

    FragmentManager fragmentManager;
    FragmentTransaction ft;

    private AutoCompleteTextView atstate;
    private String state,ausstate;

    private LinearLayout linerparent;

    EditText etsuburb,etcity;

    private EditText etpostalcodeaus;
    String addressLabel;

    ModelProfile modelProfile;
    List occupationList;
    private ScrollView scrollView;
    private AdapterCheckboxAus openingPurAdapteraus;

    private EditText etStreetNumber;

    /**
     * Read from the fragment arguments in onCreateView. Only the exact string "true" turns on
     * prefill and makes Continue call sendEditData instead of sendData.
     */
    private String isedit,addressaus,suburb;


    /**
     * Non-cancelable wait dialog, shown in onPreExecute and dismissed in onPostExecute of both
     * upload tasks, so the form cannot be used while a request runs.
     */
    ProgressDialog progressDialog;
    private String streetnumber, unitnumber;

    String female="00CF63C8-E1A3-465B-981D-029A9367D92B";
    String male="2B81C578-0A97-4B76-A799-4523B5CC5B66";

    private String designation;
    private String gender;
    private String currentdesignation;
    private String Occupationcurrent;
    private AutoCompleteTextView autoCompleteTextView;
    private String postalcodemanual;
    private String city;
    private SharedPreferences userSettings;
    private String residancestatus;
    /**
     * Postcode parsed from the last fetched Places address. It stays null until a place has been
     * fetched, and sendEditData reads null as "no new search in this session".
     */
    private String autosearchpincode;
    /**
     * State and city from the first Geocoder match of the fetched place. Both stay null until a
     * place has been geocoded; sendEditData then falls back to the saved values.
     */
    private String ausstateautocomplete;
    private String auscityautocomplete;
    private String auscity;
    private String transactionamount;
    /**
     * "true" or "false", set by the two mutually exclusive checkboxes and sent as the ninth upload
     * parameter. It starts at "true" until a checkbox is clicked. After a 200 response, "true"
     * opens document upload and "false" opens MainActivity3.
     */
    private String auscrayes="true";
    private String stateaus;
    private String residenceTypeName;
    /**
     * Saved profile from setDatatoFields. It stays null until that response arrives, or for good
     * if the body is null; sendEditData refuses to send while it is null.
     */
    private ProfilestepValues steponedata;

    /**
     * Created once Places is initialized and handed to the autocomplete adapter; the same client
     * also fetches the details of a chosen prediction.
     */
    PlacesClient placesClient;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is inflated unattached; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_profile_aus, container, false);

        // "COUNTRYPREF" holds "usercountry", written when a country of birth is picked and read
        // back in setDatatoFields, because the saved-profile response is not used for that field.
        sharedpreferences = getActivity().getSharedPreferences("COUNTRYPREF", Context.MODE_PRIVATE);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        atSalutation = (AutoCompleteTextView) view.findViewById(R.id.atSalutation);
        atResidenceStatus = (AutoCompleteTextView) view.findViewById(R.id.atResidenceStatus);
        atNationality = (AutoCompleteTextView) view.findViewById(R.id.atNationality);
        atCountryCode = (AutoCompleteTextView) view.findViewById(R.id.atCountryCode);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etMiddleName = (EditText) view.findViewById(R.id.etMiddleName);
        etLastName = (EditText) view.findViewById(R.id.etLastName);
        etDateOfBirth = (EditText) view.findViewById(R.id.etDateOfBirth);
        etMobileNumber = (EditText) view.findViewById(R.id.etMobileNumber);
        etUnitNo = (EditText) view.findViewById(R.id.etUnitNo);
        etStreetName = (EditText) view.findViewById(R.id.etStreetName);
        etPromoCode = (EditText) view.findViewById(R.id.etPromoCode);
        etOtherOccupation = (EditText) view.findViewById(R.id.etOtherOccupation);
        tvSingaporeAddressInst = (TextView) view.findViewById(R.id.tvSingaporeAddressInst);
        etpostalcodeaus = (EditText) view.findViewById(R.id.etpostalcodeaus);
        tvTopUploadDoc = (TextView) view.findViewById(R.id.tvTopUploadDoc);
        rlTopUploadDoc = (RelativeLayout) view.findViewById(R.id.rlTopUploadDoc);
        tvThirdStep = (TextView) view.findViewById(R.id.tvThirdStep);
        btnContinue = (Button) view.findViewById(R.id.btnContinue);
        atEstTransaction = (AutoCompleteTextView) view.findViewById(R.id.atEstTransaction);
        tvdesignation = (TextView) view.findViewById(R.id.tvdesignation);
        atcountryofbirth = (AutoCompleteTextView) view.findViewById(R.id.atcountryofbirth);
        tvprofile = (TextView) view.findViewById(R.id.tvTitle);
        spGender = (Spinner) view.findViewById(R.id.spgender);
        etEmployerName = (EditText) view.findViewById(R.id.etEmployerName);

        tvTopUploadDoc = (TextView) view.findViewById(R.id.tvTopUploadDoc);
        rlTopUploadDoc = (RelativeLayout) view.findViewById(R.id.rlTopUploadDoc);
        atcurrentoccupation = (InstantAutoComplete) view.findViewById(R.id.atcurrentoccupation);
        tvThirdStep = (TextView) view.findViewById(R.id.tvThirdStep);
        lvOpeningPurpose = (ListView) view.findViewById(R.id.lvOpeningPurpose);
        btnOpeningPurpose = (Button) view.findViewById(R.id.btnOpeningPurpose);
        layoutProfile = (LinearLayout) view.findViewById(R.id.layoutProfile);
        layoutAdditionalDetails = (LinearLayout) view.findViewById(R.id.layoutAdditionalDetails);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);

        etStreetNumber = (EditText)view.findViewById(R.id.etStreetNumber);
        etsuburb = (EditText)view.findViewById(R.id.etsuburb);
        etcity = (EditText)view.findViewById(R.id.etcity);
        atstate = (AutoCompleteTextView)view.findViewById(R.id.atstate);
        tvSingaporeAddressInstmanual = (TextView)view.findViewById(R.id.tvSingaporeAddressInstmanual);
        autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.auto);
        tvempname = (TextView)view.findViewById(R.id.tvempname);
        btnOccupation = (Button)view.findViewById(R.id.btnOccupation);
        linerparent = (LinearLayout)view.findViewById(R.id.linerparent);

        responseView = (TextView) view.findViewById(R.id.response);
        btndesignation = (Button)view.findViewById(R.id.btndesignation);
        atcurrentdesignation = (InstantAutoComplete)view.findViewById(R.id.atcurrentdesignation);

        // The key is only used for Places.initialize below, which runs just when the SDK is not
        // initialized yet.
        String apiKey=getString(R.string.api_key);

        btnContinue.setOnClickListener(this);
        etDateOfBirth.setOnClickListener(this);
        btnOpeningPurpose.setOnClickListener(this);
        btnOccupation.setOnClickListener(this);
        btndesignation.setOnClickListener(this);

        // A tap on the outer layout hides both search fields, which closes an open occupation or
        // designation search without a selection.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atcurrentoccupation.setVisibility(View.GONE);
                atcurrentdesignation.setVisibility(View.GONE);

            }
        });

        // A click opens the full suggestion list without typing. The adapter behind it is only set
        // once the nationalityList response arrives.
        atcurrentoccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atcurrentoccupation.showDropDown();
            }
        });

        // The pick list is a search field over a button: a selection copies the text onto the
        // button, turns it black and clears and hides the search field. validation then reads the
        // button text, not the search field.
        atcurrentoccupation.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                atcurrentoccupation.setVisibility(View.GONE);
                btnOccupation.setText(atcurrentoccupation.getText());
                btnOccupation.setTextColor(getResources().getColor(R.color.textBlack));
                atcurrentoccupation.setText("");

                String selectedItem = (String) parent.getItemAtPosition(position);
                // "Home Duties" and "Retired" hide designation and employer name. validation only
                // checks those fields while visible, so for these two they become optional.
                if (selectedItem.equals("Home Duties")||selectedItem.equals("Retired")) {
                    tvdesignation.setVisibility(View.GONE);
                    btndesignation.setVisibility(View.GONE);
                    tvempname.setVisibility(View.GONE);
                    etEmployerName.setVisibility(View.GONE);

                } else {
                    tvdesignation.setVisibility(View.VISIBLE);
                    btndesignation.setVisibility(View.VISIBLE);
                    tvempname.setVisibility(View.VISIBLE);
                    etEmployerName.setVisibility(View.VISIBLE);

                }

                // Kept for sendData, which sends this value rather than the button text. Choosing
                // "Others" also shows the free-text occupation field.
                Occupationcurrent=(selectedItem);
                if (selectedItem.equals("Others")) {
                    etOtherOccupation.setVisibility(View.VISIBLE);
                    Log.e("selectedItem", selectedItem);
                } else {
                    etOtherOccupation.setVisibility(View.GONE);

                }
            }
        });

        // The search field stays visible only while it has focus. Losing focus hides it even if
        // nothing was picked, and the button keeps its old text.
        atcurrentoccupation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    atcurrentoccupation.setVisibility(View.VISIBLE);
                } else {
                    atcurrentoccupation.setVisibility(View.GONE);
                }
            }
        });

        atcurrentdesignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atcurrentdesignation.showDropDown();
            }
        });

        // The picked designation is kept in currentdesignation for sendData and copied onto the
        // button, which validation and sendEditData read.
        atcurrentdesignation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                currentdesignation = (String) adapterView.getItemAtPosition(position);
                atcurrentdesignation.setVisibility(View.GONE);
                btndesignation.setText(atcurrentdesignation.getText());
                btndesignation.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality",currentdesignation);
                atcurrentdesignation.setText("");
            }
        });

        atcurrentdesignation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    atcurrentdesignation.setVisibility(View.VISIBLE);
                } else {
                    atcurrentdesignation.setVisibility(View.GONE);
                }
            }
        });

        // With arguments present, isedit is read. A missing key leaves it null, and the
        // NullPointerException from equals lands in the catch, so no prefill happens.
        if (getArguments() != null) {
            try {
                isedit = getArguments().getString("isedit");
                Log.v("sssss", isedit);
                if (isedit.equals("true")) {
                    setDatatoFields();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Places must be initialized before createClient below. The check skips initialize when an
        // earlier fragment or activity already did it.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), apiKey);
        }


        // The opening-purpose ListView sits inside a ScrollView. Without this, the ScrollView
        // would take vertical drags and the list could not scroll on its own.
        lvOpeningPurpose.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Disallow the touch request for parent scroll on touch of child view
            switch (event.getAction())
            {
              // On finger down the parent is told not to intercept, so the whole gesture stays
              // with the list.
              case MotionEvent.ACTION_DOWN:
                // Disallow the parent to intercept touch events.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
              // On finger up interception is allowed again, so the page can scroll normally after
              // the gesture. ACTION_CANCEL is not handled here.
              case MotionEvent.ACTION_UP:
                // Allow the parent to intercept touch events.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            // Handle ListView touch events.
            v.onTouchEvent(event);
            // Each event is forwarded to the list by hand and then reported as consumed.
            return true;
          }
        });

        // The client has to exist before initAutoCompleteTextView, because the adapter built there
        // takes it.
        placesClient = Places.createClient(getActivity());
        initAutoCompleteTextView();
        // The two checkboxes act like radio buttons: a click checks the clicked box and unchecks
        // the other, then records the choice in auscrayes.
        final CheckBox[] chkArray = {(CheckBox) view.findViewById(R.id.checkBoxcrs), (CheckBox) view.findViewById(R.id.checkBoxcrsno)};
        View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = v.getId();
                // Compares each box's id with the clicked view's id. Clicking an already checked
                // box keeps it checked, so one box stays checked after the first click.
                for(int i = 0; i < chkArray.length; i++) {
                    final CheckBox chk = chkArray[i];
                    if(chk.getId() == selectedId) {
                        chk.setChecked(true);

                    }
                    else {
                        chk.setChecked(false);

                    }
                }

                // checkBoxcrs gives "true" (document upload next) and checkBoxcrsno gives "false"
                // (MainActivity3 next).
                if (selectedId == R.id.checkBoxcrs) {
                    auscrayes = "true";
                } else if (selectedId == R.id.checkBoxcrsno) {
                    auscrayes = "false";
                }
            }
        };
        chkArray[0].setOnClickListener(checkBoxClickListener);
        chkArray[1].setOnClickListener(checkBoxClickListener);

        // The link switches the address to manual entry. Its span covers characters 25 to 39:
        // "Can't find your address? " is 25 characters, and "Enter manually" is the next 14.
        SpannableString ss = new SpannableString("Can't find your address? Enter manually");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                onSingaporeresidenceClick();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(true);
            }
        };
        ss.setSpan(clickableSpan, 25, 39, 0);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the text
        // would only look like a link.
        tvSingaporeAddressInst.setMovementMethod(LinkMovementMethod.getInstance());
        tvSingaporeAddressInst.setText(ss, TextView.BufferType.SPANNABLE);

        // The reverse link switches back to search mode. The span covers 26 to 46: "Let us find
        // your address? " is 26 characters, and "Use automatic search" is the next 20, ending at
        // the string's end.
        SpannableString ss1 = new SpannableString("Let us find your address? Use automatic search");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                onSingaporeresidenceClickmanual();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(true);
            }
        };
        ss1.setSpan(clickableSpan1, 26, 46, 0);
        tvSingaporeAddressInstmanual.setMovementMethod(LinkMovementMethod.getInstance());
        tvSingaporeAddressInstmanual.setText(ss1, TextView.BufferType.SPANNABLE);




        // Salutation keeps the picked item, but validation and both send methods read the field's
        // text instead.
        atSalutation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Salutation = (String) adapterView.getItemAtPosition(position);
                Log.e("Salutation", Salutation);
            }
        });

        // Every touch hides the keyboard and opens the list, and returning true consumes the
        // event. The field therefore never gets focus or typing and behaves as a pick list.
        atSalutation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyBoard();
                atSalutation.showDropDown();
                return true;
            }
        });


        atNationality.setThreshold(0);
        atNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Nationality = (String) adapterView.getItemAtPosition(position);
                Log.e("Nationality", Nationality);
            }
        });
        // Nationality and country of birth share one adapter (set in nationalityList), so both
        // offer the same list of countries.
        atNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atNationality.showDropDown();
            }
        });


        atcountryofbirth.setThreshold(0);
        // The picked country is logged and stored in COUNTRYPREF under "usercountry". commit
        // writes synchronously, so the value is on disk before the edit form is opened again.
        atcountryofbirth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


                Countryofbirth =  (String) adapterView.getItemAtPosition(position);
                Log.e("countryofbirthh",Countryofbirth);

                Countryofbirth = (String) adapterView.getItemAtPosition(position);
                Log.e("countryofbirthh",Countryofbirth);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("usercountry", Countryofbirth);
                editor.commit();
            }
        });
        atcountryofbirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atcountryofbirth.showDropDown();
            }
        });


        // residancestatus keeps the pick, but validation and the uploads read atResidenceStatus's
        // text.
        atResidenceStatus.setThreshold(0);
        atResidenceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


                residancestatus =  (String) adapterView.getItemAtPosition(position);

            }
        });
        atResidenceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atResidenceStatus.showDropDown();
            }
        });

        atEstTransaction.setThreshold(0);
        // The amount is also kept in transactionamount; both uploads send the field's text
        // instead.
        atEstTransaction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                transactionamount = (String) adapterView.getItemAtPosition(position);
                Log.e("tamount",transactionamount);
            }
        });
        atEstTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atEstTransaction.showDropDown();
            }
        });


        // Updates gender on each selection; the uploads read spGender.getSelectedItem directly.
        spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gender = parent.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });


        // The picked state is logged. onClick saves atstate's text to USERSTATE and sends it in
        // manual mode.
        atstate.setThreshold(0);
        atstate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


                state =  (String) adapterView.getItemAtPosition(position);
                Log.e("state",state);

            }
        });
        atstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atstate.showDropDown();
            }
        });


        // Both requests start in parallel with setDatatoFields in edit mode, and their responses
        // may arrive in any order. Each one only touches its own fields, except the phone number,
        // which getMobileNo and setDatatoFields both set to the same server value.
        nationalityList();
        getMobileNo();

        return view;
    }

    /**
     * Loads the saved profile and fills the form from it for edit mode. The response is also kept
     * in steponedata, because sendEditData needs the saved address later.
     */
    private void setDatatoFields() {
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        ApiInterfaceRegistrationProfile apiService = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        // The bearer token and contactId come from cookies in the process-wide CookieManager. A
        // missing cookie yields "", so the header becomes just "Bearer ".
        Call<ProfilestepValues> call = apiService.getProfileSteponevalues("Bearer " + getValueFromCookies(manager.getCookieStore().getCookies(), "token"), getValueFromCookies(manager.getCookieStore().getCookies(), "contactId"));
        call.enqueue(new Callback<ProfilestepValues>() {
            @Override
            public void onResponse(Call<ProfilestepValues> call, Response<ProfilestepValues> response) {
                steponedata = response.body();
                // A failed call (non-2xx status) has a null body. The form then stays empty and
                // steponedata stays null, which sendEditData checks.
                if (steponedata == null) {
                    return;
                }
                Log.v("dddeeesssaaa",new Gson().toJson(response.body()));
                String phoneno = steponedata.getPhoneNumber();
                etMobileNumber.setText(phoneno);
                // Phone number and country code are locked, so the uploads send the number the
                // server already holds.
                etMobileNumber.setEnabled(false);
                atCountryCode.setEnabled(false);
                String title = steponedata.getTittle();
                atSalutation.setText(title);
                String firstname = steponedata.getFirstName();
                String cmiddlename = steponedata.getMiddleName();
                String clastname = steponedata.getLastName();
                etFirstName.setText(firstname);
                etLastName.setText(clastname);
                etMiddleName.setText(cmiddlename);
                String dob = steponedata.getDateOfBirth();
                etDateOfBirth.setText(dob);
                String cgender = steponedata.getGender();
                List items = new ArrayList();
                items.add("Male");
                items.add("Female");
                // Maps the saved gender onto the spinner rows: "Male" gives 0 and "Female" gives
                // 1. This assumes the spinner lists the two labels in that order.
                int itemIndex=items.indexOf(cgender);
                spGender.setSelection(itemIndex);
                String employername = steponedata.getEmployerName();
                String currentres = steponedata.getResidenceId();
                atResidenceStatus.setText(currentres );
                etEmployerName.setText(employername);
                String currentdesignation = steponedata.getPosition();
                btndesignation.setText(currentdesignation);
                String cocc = steponedata.getOccupation();

                String cotheroccupation = steponedata.getOtherOccupation();
                String estamount = steponedata.getEstimatedTxnamount();

                // Country of birth is refilled from COUNTRYPREF, not from the response.
                String occcountryofbirth = sharedpreferences.getString("usercountry", "");
                atcountryofbirth.setText(occcountryofbirth );
                
                // Applies the same show/hide rule as the occupation pick list, so validation
                // treats designation and employer the same way for a loaded profile.
                if (cocc.equals("Home Duties")||cocc.equals("Retired")) {
                    tvdesignation.setVisibility(View.GONE);
                    btndesignation.setVisibility(View.GONE);
                    tvempname.setVisibility(View.GONE);
                    etEmployerName.setVisibility(View.GONE);

                } else {
                    tvdesignation.setVisibility(View.VISIBLE);
                    btndesignation.setVisibility(View.VISIBLE);
                    tvempname.setVisibility(View.VISIBLE);
                    etEmployerName.setVisibility(View.VISIBLE);

                }

                atEstTransaction.setText(estamount);

                // The free-text occupation is only copied back for "Others". The field's
                // visibility is not changed here.
                if (cocc.equals("Others")) {
                    etOtherOccupation.setText(cotheroccupation );
                }

                btnOccupation.setText(cocc);
                String caddress = steponedata.getAddress();
                String caddressline1 = steponedata.getAddressLine1();
                String caddressline2 = steponedata.getAddressLine2();
                String caddressline3 = steponedata.getAddressLine3();
                String caddressline4 = steponedata.getAddressLine4();
                String caddressline5 = steponedata.getAddressLine5();
                String cstate = steponedata.getState();
                String cNationality = steponedata.getNationality();
                atNationality.setText(cNationality);

                // "NA" as the address marks a profile saved through manual entry. Any other value
                // is the searched address and goes into the search box; otherwise the manual
                // fields are shown and filled.
                if (!caddress.equals("NA")) {
                    autoCompleteTextView.setText(caddress);
                }else if(caddress.equals("NA") ){
                    autoCompleteTextView.setVisibility(View.GONE);
                    etStreetNumber.setVisibility(View.VISIBLE);
                    etStreetName.setVisibility(View.VISIBLE);
                    etsuburb.setVisibility(View.VISIBLE);
                    etcity.setVisibility(View.VISIBLE);
                    etpostalcodeaus.setVisibility(View.VISIBLE);
                    atstate.setVisibility(View.VISIBLE);

                    etUnitNo.setText(steponedata.getAddressLine1());
                    etStreetNumber.setText(steponedata.getAddressLine2());
                    etStreetName.setText(steponedata.getAddressLine3());
                    etsuburb.setText(steponedata.getAddressLine4());
                    etcity.setText(steponedata.getAddressLine5());
                   // The state is taken from USERSTATE, where onClick saved atstate's text on the
                   // last Continue, not from the response.
                   userSettings = getActivity().getSharedPreferences("USERSTATE", Context.MODE_PRIVATE);
                   String userstate = userSettings.getString("userstate", "");
                    atstate.setText(userstate);
                    etpostalcodeaus.setText(steponedata.getPostalCode());
                }

            }

            @Override
            public void onFailure(Call<ProfilestepValues> call, Throwable t) {

            }
        });
    }

    /**
     * Switches to search mode: the search box and the "Enter manually" link are shown, and street
     * number, street name, suburb, city, state and postcode are hidden. Unit number stays visible
     * in both modes.
     */
    private void onSingaporeresidenceClickmanual() {
        tvSingaporeAddressInst.setVisibility(View.VISIBLE);
        tvSingaporeAddressInstmanual.setVisibility(View.GONE);
        autoCompleteTextView.setVisibility(View.VISIBLE);
        etStreetName.setVisibility(View.GONE);
        etStreetNumber.setVisibility(View.GONE);
        etcity.setVisibility(View.GONE);
        etUnitNo.setVisibility(View.VISIBLE);
        etsuburb.setVisibility(View.GONE);
        atstate.setVisibility(View.GONE);
        etpostalcodeaus.setVisibility(View.GONE);
    }

    /**
     * Handles a chosen Places prediction. It fetches the place's address and coordinates,
     * reverse-geocodes them for city and state, and cuts the postcode out of the address text,
     * filling the autocomplete fields that onClick and sendEditData read.
     */
    private AdapterView.OnItemClickListener autocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                // The adapter is the one built in initAutoCompleteTextView. Any exception while
                // building the request is printed and the selection is ignored.
                final AutocompletePrediction item = adapter.getItem(i);
                String placeID = null;
                if (item != null) {
                    placeID = item.getPlaceId();
                }

//                To specify which data types to return, pass an array of Place.Fields in your FetchPlaceRequest
//                Use only those fields which are required.

                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                        Place.Field.ADDRESS, Place.Field.LAT_LNG);

                // Without a place id, no request is built and nothing happens.
                FetchPlaceRequest request = null;
                if (placeID != null) {
                    request = FetchPlaceRequest.builder(placeID, placeFields)
                            .build();
                }

                if (request != null) {
                    placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                        @Override
                        public void onSuccess(FetchPlaceResponse task) {
                            Log.v("addresss",task.getPlace().getAddress());
                            LatLng csLatLng = task.getPlace().getLatLng();
                            double latitude = csLatLng.latitude;
                            double longitude = csLatLng.longitude;

                            // Geocoder is created with the device locale, so area names can come
                            // back in that language.
                            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
                            List<Address> addresses;
                            try {
                                // Asks for at most one address. An empty result throws
                                // IndexOutOfBoundsException on get(0), which is caught and leaves
                                // city and state unchanged.
                                addresses = gcd.getFromLocation(latitude,
                                        longitude, 1);

                                // Only the first geocoder match is used: sub-admin area as city,
                                // admin area as state. With no match both stay as they were.
                                auscityautocomplete = addresses.get(0).getSubAdminArea();
                                ausstateautocomplete = addresses.get(0).getAdminArea();

                            } catch (IOException | IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }



//                  Split string
                            String fulladdress =     task.getPlace().getAddress() ;
                            // Splits the full address on commas, so the second part is the
                            // locality, state and postcode segment that the postcode is cut from
                            // below.
                            String[] separated = fulladdress.split(",");

//                          Get pin code of the address
                            // The second comma-separated part ends in the four-digit postcode, e.g.
                            // " Melbourne VIC 3000" gives "3000". An address without one gives no
                            // postcode.
                            String pincode = separated.length > 1 ? separated[1] : "";
                            Log.v("secondstringggg", pincode);
                            pincode = pincode.length() >= 4 ? pincode.substring(pincode.length() - 4) : "";

                            Log.v("pincodeeee",pincode);

                            autosearchpincode = pincode;


                            // Shows the full fetched address in the response view; a failed fetch
                            // shows the error message there instead.
                            responseView.setText(task.getPlace().getAddress());
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            responseView.setText(e.getMessage());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A threshold of 1 starts queries after the first typed character. Predictions come from the
     * adapter through the shared placesClient.
     */
    private void initAutoCompleteTextView() {
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setOnItemClickListener(autocompleteClickListener);
        adapter = new AutoCompleteAdapter(getActivity(), placesClient);
        autoCompleteTextView.setAdapter(adapter);

    }

    /**
     * Switches to manual mode, the mirror of onSingaporeresidenceClickmanual. Showing all six
     * manual fields and hiding the search box is what makes onClick choose the manual address
     * branch.
     */
    private void onSingaporeresidenceClick() {
        tvSingaporeAddressInst.setVisibility(View.GONE);
        tvSingaporeAddressInstmanual.setVisibility(View.VISIBLE);
        autoCompleteTextView.setVisibility(View.GONE);
        etStreetName.setVisibility(View.VISIBLE);
        etStreetNumber.setVisibility(View.VISIBLE);
        etcity.setVisibility(View.VISIBLE);
        etUnitNo.setVisibility(View.VISIBLE);
        etsuburb.setVisibility(View.VISIBLE);
        atstate.setVisibility(View.VISIBLE);
        etpostalcodeaus.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the soft keyboard for whichever view has focus. With no focused view, getCurrentFocus
     * is null and the exception is swallowed, leaving the keyboard as it is.
     */
    public void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // ignore
        }
    }



    /**
     * Checks fields in a fixed order and stops at the first problem, showing a toast (or an error
     * mark on the occupation and designation buttons) and returning false. Conditional fields are
     * only checked while visible, so the hidden address mode never blocks.
     */
    public boolean validation() {

        if (atSalutation.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select Salutation", Toast.LENGTH_LONG).show();
            return false;
        } else if (etFirstName.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter your first name", Toast.LENGTH_LONG).show();
            return false;
        } else if (etLastName.getText().toString().equals("") && etLastName.getVisibility() == View.VISIBLE) {
            Toast.makeText(getContext(), "Please enter your last name", Toast.LENGTH_LONG).show();
            return false;
        } else if (etDateOfBirth.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter your date of birth", Toast.LENGTH_LONG).show();
            return false;
        } else if (atResidenceStatus.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select Residence Status", Toast.LENGTH_LONG).show();
            return false;
        } else if (atNationality.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select Nationality", Toast.LENGTH_LONG).show();
            return false;
        } else if (atcountryofbirth.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select Country of Birth", Toast.LENGTH_LONG).show();
            return false;
        }else if (btnOccupation.getText().equals("Select Occupation")){
            btnOccupation.setError("");
            return false;

        } else if (btndesignation.getVisibility()==View.VISIBLE&&btndesignation.getText().toString().equals("Select Designation")){
            btndesignation.setError("");
            return false;
        } else if (etEmployerName.getVisibility()==View.VISIBLE&&etEmployerName.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Employer Name cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etMobileNumber.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter Mobile Number", Toast.LENGTH_LONG).show();
            return false;
        } else if (etMobileNumber.getText().toString().length() < 8) {
            Toast.makeText(getContext(), "Please enter valid Mobile Number", Toast.LENGTH_LONG).show();
            return false;

        } else if (etStreetNumber.getVisibility()==View.VISIBLE&&etStreetNumber.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter the Street Number in your address", Toast.LENGTH_LONG).show();
            return false;
    } else if (etStreetName.getVisibility()==View.VISIBLE && etStreetName.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter the Street Name in your address", Toast.LENGTH_LONG).show();
            return false;

    } else if (etsuburb.getVisibility()==View.VISIBLE&&etsuburb.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter the Suburb in your address", Toast.LENGTH_LONG).show();
            return false;

    } else if (etcity.getVisibility()==View.VISIBLE&&etcity.getText().toString().equals("")) {
            Toast.makeText(getContext(), "City cannot be blank.", Toast.LENGTH_LONG).show();
            return false;

    }   else if (atstate.getVisibility()==View.VISIBLE&&atstate.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select State..", Toast.LENGTH_LONG).show();
            return false;

    }  else if (etpostalcodeaus.getVisibility()==View.VISIBLE&&etpostalcodeaus.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Postal code cannot be blank.", Toast.LENGTH_LONG).show();
            return false;

    }   else if (atEstTransaction.getText().toString().equals("")) {
            Toast.makeText(getActivity(),"Transaction Amount cannot be blank.\n", Toast.LENGTH_SHORT).show();
            return false;
    }else if (finalOpeningPurposes.size()<=0) {
            Toast.makeText(getActivity(), "Opening Purpose cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
    }  else if (autoCompleteTextView.getVisibility()==View.VISIBLE&&autoCompleteTextView.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please search address", Toast.LENGTH_SHORT).show();
            return false;

        }
        // Every check passed.
        return true;
    }


    /**
     * Dispatches clicks on the Continue button, the date field and the opening-purpose,
     * designation and occupation buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btnContinue:



                if (validation()) {
                    // The state text is saved to USERSTATE before sending, so setDatatoFields can
                    // refill it next time; in search mode atstate is hidden and usually empty.
                    userSettings = getActivity().getSharedPreferences("USERSTATE", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = userSettings.edit();
                    editor.putString("userstate", atstate.getText().toString());
                    editor.commit();


                    FirstName = etFirstName.getText().toString();
                    MiddleName = "";
                    MiddleName = etMiddleName.getText().toString();
                    LastName = etLastName.getText().toString();
                    promoCode = etPromoCode.getText().toString();
                    OtherOccupation = etOtherOccupation.getText().toString();
                    addressLabel = "Present Address";

                    // ausstate is "NA" in search mode; it only reaches the upload through stateaus
                    // in the manual branch.
                    if(atstate.getVisibility()==View.VISIBLE){
                    ausstate = atstate.getText().toString();
                    }else{
                        ausstate="NA";
                    }

                    // The visibility of the six manual fields picks the address source: all
                    // visible means manual, all gone means search. Other mixes leave the address
                    // fields as they were.
                    if (etStreetNumber.getVisibility()==View.VISIBLE&&etStreetName.getVisibility()==View.VISIBLE
                            &&etsuburb.getVisibility()==View.VISIBLE&&etcity.getVisibility()==View.VISIBLE&&atstate.getVisibility()==View.VISIBLE&&etpostalcodeaus.getVisibility()==View.VISIBLE) {

                        // "NA" as the address is the marker setDatatoFields reads to restore the
                        // manual fields.
                        addressaus = "NA";
                        addressLine1 = etUnitNo.getText().toString();
                        addressLine2 = etStreetNumber.getText().toString();
                        addressLine3 = etStreetName.getText().toString();
                        addressLine4 = etsuburb.getText().toString();
                        addressLine5 = etcity.getText().toString();
                        postalcodemanual = etpostalcodeaus.getText().toString();
                        stateaus = ausstate;

                    } else if(etStreetNumber.getVisibility()==View.GONE&&etStreetName.getVisibility()==View.GONE
                            &&etsuburb.getVisibility()==View.GONE&&etcity.getVisibility()==View.GONE&&atstate.getVisibility()==View.GONE&&etpostalcodeaus.getVisibility()==View.GONE){
                        // In search mode the address is the search box text. City, postcode and
                        // state come from the last fetched place and are null if none was fetched.
                        addressaus =   autoCompleteTextView.getText().toString();
                        addressLine1   ="NA";
                        addressLine2 = "NA";
                        addressLine3 = "NA";
                        addressLine4 = "NA";
                        addressLine5 = auscityautocomplete;
                        postalcodemanual = autosearchpincode;
                        stateaus = ausstateautocomplete;

                    }

                    // With arguments the form is sent as an edit, but only when isedit is "true";
                    // without arguments it is sent as a new profile.
                    if (getArguments() != null) {

                        if(isedit.equals("true")){
                        sendEditData();
                        }


                    } else {

                        sendData();
                    }


                }
                break;

            case R.id.etDateOfBirth:
                showSpinnerDatePickerDialog();
                break;


            // Toggles the opening-purpose list.
            case R.id.btnOpeningPurpose:
                if (lvOpeningPurpose.getVisibility() == View.VISIBLE) {
                    lvOpeningPurpose.setVisibility(View.GONE);
                } else {
                    corridorChecked = false;

                    lvOpeningPurpose.setVisibility(View.VISIBLE);
                }
                break;
            // Clears the error mark from validation, then opens or closes the designation search.
            // performClick runs its click listener, which opens the suggestion list, and
            // requestFocus keeps it visible through its focus listener.
            case R.id.btndesignation:
                btndesignation.setError(null);
                if (atcurrentdesignation.isShown()) {
                    atcurrentdesignation.setVisibility(View.GONE);
                } else {
                    atcurrentdesignation.setHint("Search Designation");
                    atcurrentdesignation.setVisibility(View.VISIBLE);
                    atcurrentdesignation.performClick();
                    atcurrentdesignation.requestFocus();

                }
                break;

            // Same toggle for the occupation search as for designation.
            case R.id.btnOccupation:
                btnOccupation.setError(null);
                if (atcurrentoccupation.isShown()) {
                    atcurrentoccupation.setVisibility(View.GONE);
                } else {
                    atcurrentoccupation.setHint("Search an Occupation");
                    atcurrentoccupation.setVisibility(View.VISIBLE);
                    atcurrentoccupation.performClick();
                    atcurrentoccupation.requestFocus();

                }
                break;
        }
    }

    /**
     * Opens a spinner-style date dialog at 1 January 1985, whatever date is already in the field.
     * The result comes back to onDateSet because this fragment is the listener.
     */
    private void showSpinnerDatePickerDialog() {

        Calendar calendar = Calendar.getInstance();

        GregorianCalendar cal = new GregorianCalendar();

        cal.add(Calendar.YEAR, -18);

        int year = 1985;
        int month = Calendar.JANUARY;
        int day = 1;
        new SupportedDatePickerDialog(getActivity(), R.style.SpinnerDatePickerDialogTheme, this,
                year, month, day).show();

    }


    /**
     * Builds the edit upload from the saved profile and the current form. Address fields depend on
     * how the saved profile stored its address, not on the mode currently on screen.
     */
    private void sendEditData() {

        // steponedata is set only by the setDatatoFields response. Until it has loaded there is
        // no saved profile to send back, so the user is asked to try again.
        if (steponedata == null) {
            Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        String caddress = steponedata.getAddress();
        String caddressline1 = steponedata.getAddressLine1();
        String caddressline2 = steponedata.getAddressLine2();
        String caddressline3 = steponedata.getAddressLine3();
        String caddressline4 = steponedata.getAddressLine4();
        String caddressline5 = steponedata.getAddressLine5();
        String cstate = steponedata.getState();
        String cNationality = steponedata.getNationality();
        // Resets the nationality field to the saved value, so the nationality sent below is the
        // server's.
        atNationality.setText(cNationality);

        String editAddress = "NA";
        String editLine1 = null, editLine2 = null, editLine3 = null, editLine4 = null, editLine5 = null;
        String editState = null, editPostalCode = null;
        // A searched address was saved. A new search in this session overrides the saved address,
        // city, state and postcode; otherwise the server values are sent back unchanged.
        if (!caddress.equals("NA")) {
            // A null postcode means no place was fetched in this session. The saved address is
            // then put back into the search box, so editAddress below is the saved one.
            if (autosearchpincode == null) {
                autoCompleteTextView.setText(caddress);
            }

            editAddress = autoCompleteTextView.getText().toString();
            editLine1 = steponedata.getAddressLine1();
            if (auscityautocomplete == null){
                editLine5 = steponedata.getAddressLine5();
            }else{
                editLine5 = auscityautocomplete;
            }
            if (ausstateautocomplete==null){
                editState = steponedata.getState();
            }else{
                editState = ausstateautocomplete;
            }
            if (autosearchpincode == null){
                editPostalCode = steponedata.getPostalCode();
            }else{
                editPostalCode = autosearchpincode;
            }

            editLine2=editLine3=editLine4="NA";
        }else if(caddress.equals("NA") ){
            editLine1 = etUnitNo.getText().toString();
            editLine2 = etStreetNumber.getText().toString();
            editLine3 = etStreetName.getText().toString();
            editLine4 = etsuburb.getText().toString();
            editLine5 = etcity.getText().toString();
            editState = atstate.getText().toString();
            editPostalCode = etpostalcodeaus.getText().toString();
        }

        // Flattens the checked purposes: getJSONString gives ["A","B"], then brackets and quotes
        // are removed, giving A,B. An empty list gives "[" and so an empty string.
        String purpose = getJSONString(finalOpeningPurposes).replaceAll("\\[|\\]", "").replace("\"", "");

        try {
            // Runs the upload off the main thread. The arguments are passed by position, so the
            // order below must match the 27 parameters of authenticateProfileStepOneeditdata, from
            // the address first to the salutation last.
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {

                    try {
                        // Only a SocketException is caught here and turns into a null result; the
                        // post-execute step then just closes the dialog.
                        return ModelDashboard.authenticateProfileStepOneeditdata(params[0], params[1], params[2], params[3],
                                params[4], params[5], params[6], params[7],params[8], params[9], params[10],
                                params[11], params[12], params[13],params[14],params[15],params[16], params[17],params[18],
                                params[19],params[20],params[21],params[22],params[23],params[24],params[25],params[26]);



                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A null result means the upload failed before a reply; no message is shown.
                    if (result == null) {
                        return;
                    }
                    try {
                        String status = result.getString("status");
                        // Only status "200" shows the server message and moves on; other statuses
                        // and a JSONException leave the user on the form.
                        if (status.equals("200")) {
                            String message = result.getString("message");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                            if (auscrayes.equals("true")) //Document upload shows for the australia resident
                            {

                                // Replaces the content of layout_container with the document
                                // upload fragment; the transaction is not added to the back stack.
                                fragmentManager = getActivity().getSupportFragmentManager();
                                ft = fragmentManager.beginTransaction();
                                FragmentDocUploadAus fragmentDocUploadAus=new FragmentDocUploadAus();
                                ft.replace(R.id.layout_container, fragmentDocUploadAus);
                                ft.commit();


                            } else if (auscrayes.equals("false")) {

                                // Starts MainActivity3 and finishes the current activity, so Back
                                // does not return to this form.
                                Intent intent = new Intent(getActivity(), MainActivity3.class);
                                startActivity(intent);
                                getActivity().finish();
                            }


                        }
                    } catch (JSONException e) {
                    }
                    Log.v("promooooooo",result.toString());

                }

            }.execute(editAddress, editLine1, editLine2, editLine3, editLine4, editLine5, "Australia", "+61",auscrayes,
                    etDateOfBirth.getText().toString(), etEmployerName.getText().toString(), atEstTransaction.getText().toString(), etFirstName.getText().toString(), spGender.getSelectedItem().toString(),
                    etLastName.getText().toString(), etMiddleName.getText().toString(), atNationality.getText().toString(), btnOccupation.getText().toString(), purpose, etOtherOccupation.getText().toString(), etMobileNumber.getText().toString(),
                    btndesignation.getText().toString(),editPostalCode,etPromoCode.getText().toString(),atResidenceStatus.getText().toString(),editState,atSalutation.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends a new profile from the values onClick just copied into fields. It has 28 parameters,
     * one more than the edit call, and the extra last one is the country of birth.
     */
    private void sendData() {

            // Same flattening as in sendEditData: ["A","B"] becomes A,B.
            String purpose = getJSONString(finalOpeningPurposes).replaceAll("\\[|\\]", "").replace("\"", "");

            try {
                new AsyncTask<String, Void, JSONObject>() {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog.show();
                    }

                    @Override
                    protected JSONObject doInBackground(String... params) {

                        try {
                            // Positions must line up with authenticateProfileStepOnedata. The date
                            // sent is DOB from onDateSet in yyyy-MM-dd form, and occupation and
                            // designation are the values kept from the pick lists, not the button
                            // texts.
                            return ModelDashboard.authenticateProfileStepOnedata(params[0], params[1], params[2], params[3],
                                    params[4], params[5], params[6], params[7],params[8], params[9], params[10],
                                    params[11], params[12], params[13],params[14],params[15],params[16], params[17],params[18],
                                    params[19],params[20],params[21],params[22],params[23],params[24],params[25],params[26],params[27]);



                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(JSONObject result) {
                        super.onPostExecute(result);
                        // Unlike sendEditData, the dialog is used without a null check here; it is
                        // always created in onCreateView.
                        progressDialog.dismiss();
                        if (result == null) {
                            return;
                        }
                        try {
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                String message = result.getString("message");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                                if (auscrayes.equals("true")) //Document upload shows for the australia resident
                                {

                                    fragmentManager = getActivity().getSupportFragmentManager();
                                    ft = fragmentManager.beginTransaction();
                                    FragmentDocUploadAus fragmentDocUploadAus=new FragmentDocUploadAus();
                                   ft.replace(R.id.layout_container, fragmentDocUploadAus);
                                    ft.commit();


                                } else if (auscrayes.equals("false")) {

                                    Intent intent = new Intent(getActivity(), MainActivity3.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }


                            }
                        } catch (JSONException e) {
                        }
                        Log.v("promooooooo",result.toString());

                    }

                }.execute(addressaus, addressLine1, addressLine2, addressLine3, addressLine4, addressLine5, "Australia", "+61",auscrayes,
                        DOB, etEmployerName.getText().toString(), atEstTransaction.getText().toString(), FirstName, spGender.getSelectedItem().toString(),
                        LastName, MiddleName, atNationality.getText().toString(), Occupationcurrent, purpose, OtherOccupation, etMobileNumber.getText().toString(),
                        currentdesignation,postalcodemanual,promoCode,atResidenceStatus.getText().toString(),stateaus,atSalutation.getText().toString(),atcountryofbirth.getText().toString());

            } catch (Exception e) {
                e.printStackTrace();
            }

    }


    /**
     * Builds a JSON-style array of quoted strings by hand, without escaping: ["x"] for one item,
     * ["a","b"] for two. For an empty list the loop never runs and the result is just "[".
     */
    public String getJSONString(ArrayList<String> jsonarray) {
        String str = "";
        str = str + "[";
        // A comma follows each item except the last, and the closing bracket is only added after
        // the last one.
        for (int i = 0; i < jsonarray.size(); i++) {
            str += "\"" + jsonarray.get(i) + "\"";
            if (i != jsonarray.size() - 1) {
                str += ",";
            } else if (i == jsonarray.size() - 1) {
                str = str + "]";

            }
        }
        System.out.println(str);
        return str;
    }



    /**
     * Fetches the option lists for this step and binds them: residence types, salutations,
     * nationalities (also used for country of birth), occupations, designations, transaction
     * amounts, states and opening purposes. Until it answers, those pick lists have no adapter.
     */
    public void nationalityList() {
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        ApiInterfaceRegistrationProfile apiService = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        // Authenticates with the same cookie token as the other requests.
        Call<ProfilestepOneData> call = apiService.getProfileSteponedata("Bearer " + getValueFromCookies(manager.getCookieStore().getCookies(), "token"));
        call.enqueue(new Callback<ProfilestepOneData>() {
            @Override
            public void onResponse(Call<ProfilestepOneData> call, Response<ProfilestepOneData> response) {

                ProfilestepOneData profstepdata = response.body();
                // A failed call has a null body; the pick lists then stay empty.
                if (profstepdata == null) {
                    return;
                }
                List salutationArray = profstepdata.getSalutation();
                List nationalityArray = profstepdata.getNationality();
                List occupationArray = profstepdata.getOccupation();
                List designattionArray = profstepdata.getDesignation();

                List estiamtedtransactionamount = profstepdata.getEstimatedTxnAmount();
                List stateArray = profstepdata.getState();
                List residenceTypeArray = profstepdata.getResidenceType();


                ArrayAdapter<String> residenceTypeListadapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_list_item_1, residenceTypeArray);
                atResidenceStatus.setAdapter(residenceTypeListadapter);


                // The first salutation is read only to log it; this needs the list to have at
                // least one entry.
                String stemp = (String) salutationArray.get(0);
                Log.v("nnbffrrr",stemp);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, salutationArray);
                atSalutation.setAdapter(adapter);


                // One adapter serves both nationality and country of birth.
                ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, nationalityArray);
                atNationality.setAdapter(nationalityAdapter);
                atcountryofbirth.setAdapter(nationalityAdapter);

                ArrayAdapter<String> occupationadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, occupationArray);
                // The occupation and designation searches get their adapters here, so their
                // dropdowns are empty before this response.
                atcurrentoccupation.setThreshold(0);
                atcurrentoccupation.setAdapter(occupationadapter);

                ArrayAdapter<String> occupationadapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, designattionArray);
                atcurrentdesignation.setThreshold(0);
                atcurrentdesignation.setAdapter(occupationadapter1);

                ArrayAdapter<String> estamnttransactionadapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_list_item_1, estiamtedtransactionamount);
                atEstTransaction.setAdapter(estamnttransactionadapter);

                // Each purpose becomes a checkbox model in the same order the adapter shows them,
                // which onCheckedChanged depends on for its position lookup.
                for (String item : profstepdata.getOpeningPurpose()) {
                    openingPurItemList.add(new ModelCheckboxItem(item));
                }
                // The adapter receives this fragment along with the list and context.
                openingPurAdapteraus = new AdapterCheckboxAus(openingPurItemList, getContext(), FragmentProfileaus.this);
                lvOpeningPurpose.setAdapter(openingPurAdapteraus);

                ArrayAdapter<String> statetadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, stateArray);
                atstate.setAdapter(statetadapter);


            }

            @Override
            public void onFailure(Call<ProfilestepOneData> call, Throwable t) {

            }
        });
    }


    /**
     * Returns the value of the first cookie whose name equals key, or "" when none matches.
     */
    private static String getValueFromCookies(List<HttpCookie> cookies, String key) {
        String value = "";
        for (HttpCookie cookie : cookies) {

            if (cookie.getName().equals(key)) {
                value = cookie.getValue();
                break;
            }
        }
        return value;
    }


    /**
     * Loads the saved phone number, shows it and locks the phone and country code fields. A null
     * body leaves them editable and empty.
     */
    public void getMobileNo() {
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        ApiInterfaceRegistrationProfile apiService = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        Call<ProfilestepValues> call = apiService.getProfileSteponevalues("Bearer " + getValueFromCookies(manager.getCookieStore().getCookies(), "token"), getValueFromCookies(manager.getCookieStore().getCookies(), "contactId"));
        call.enqueue(new Callback<ProfilestepValues>() {
            @Override
            public void onResponse(Call<ProfilestepValues> call, Response<ProfilestepValues> response) {
                ProfilestepValues profstepdata = response.body();
                if (profstepdata == null) {
                    return;
                }
                String phoneno = profstepdata.getPhoneNumber();
                etMobileNumber.setText(phoneno);
                etMobileNumber.setEnabled(false);
                atCountryCode.setEnabled(false);


            }

            @Override
            public void onFailure(Call<ProfilestepValues> call, Throwable t) {

            }
        });
    }

    /**
     * Keeps finalOpeningPurposes and the button label in step with the opening-purpose checkboxes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Finds which row the toggled checkbox belongs to; -1 means the view is not in the list,
        // and the selection is then left as is.
        int position = lvOpeningPurpose.getPositionForView(buttonView);
        if (position != -1) {
            ModelCheckboxItem element = openingPurItemList.get(position);
            element.setSelected(isChecked);
            // The label is toggled by membership, not by isChecked: present labels are removed by
            // rebuilding the list without them, and absent ones are appended. With [A, B],
            // unchecking A gives [B].
            if (finalOpeningPurposes.contains(element.getItem())) {
                ArrayList<String> list = new ArrayList<>();
                for (String item : finalOpeningPurposes) {
                    if (!item.equals(element.getItem())) {
                        list.add(item);
                    }
                }
                finalOpeningPurposes = list;
            } else {
                finalOpeningPurposes.add(element.getItem());
            }
        }
        // The button shows a count such as "2 Selected", or the placeholder when nothing is
        // checked.
        if (finalOpeningPurposes.size() > 0) {
            btnOpeningPurpose.setText(finalOpeningPurposes.size() + " Selected");
        } else {
            btnOpeningPurpose.setText("Select all that apply");
        }
    }



    /**
     * Formats the picked date for the server and the form. Example: 5 March 1990 arrives as month
     * 2 and gives DOB "1990-03-05".
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthzero, int dayOfMonth) {

        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // DatePicker months are 0-based, as are Calendar months.
        myCalendar.set(Calendar.MONTH, monthzero);


        String myFormat = "dd/MM/yyyy";
        String serverFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        // Locale.US keeps the server date in ASCII digits whatever the device locale is.
        SimpleDateFormat serversdf = new SimpleDateFormat(serverFormat, Locale.US);
        String DateOfBirth = sdf.format(myCalendar.getTime());
        DOB = serversdf.format(myCalendar.getTime());

        Log.d("DOBnewww", DOB);
        // The field shows the server format, so a filled field in a new profile always matches
        // DOB.
        etDateOfBirth.setText(DOB);


    }
}
