/*
 * Drives the profile step of sign-up: on creation it reads contactId and customerId from cookies,
 * then starts lookups that fill the dropdowns and checkbox lists and, for MyInfo users, prefill
 * and lock fields. The user chooses a Singapore address, which a postal-code lookup can fill, or a
 * Johor address; joharClicked records which. Continue runs validation, an optional promo-code
 * check, then one of two profile posts. The Singapore post goes on to save the additional details
 * before moving to an upload or home screen, while the Johor post goes straight to
 * FragmentDocument. The background tasks share one progress dialog and write into the fragment's
 * fields.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Adapters.AdapterCheckbox;
import com.jalvivio.app.singx.Models.CorriodorsofInterest;
import com.jalvivio.app.singx.Models.Industry;
import com.jalvivio.app.singx.Models.ModelCheckboxItem;
import com.jalvivio.app.singx.Models.ModelKycType;
import com.jalvivio.app.singx.Models.ModelProfile;
import com.jalvivio.app.singx.Models.ModelProfileData;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.Models.Occupation;
import com.jalvivio.app.singx.Models.Purpose;
import com.jalvivio.app.singx.Models.TransactionAmount;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.RetrofitClientRegistration;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for its buttons and the date field, as the checkbox listener for
 * the rows AdapterCheckbox builds (it receives this fragment), and as the date picker's listener.
 * onClick, onCheckedChanged and onDateSet therefore each work out which view or list triggered
 * them before acting.
 */
public class FragmentProfile extends Fragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener, SupportedDatePickerDialog.OnDateSetListener {

    AutoCompleteTextView atAnnualIncome, atNationality, atResidenceStatus, atSalutation, atOccupation, atIndustry,atMedium, atEstTransaction, atCountryCode;
    EditText etFirstName, etMiddleName, etLastName, etDateOfBirth, etMobileNumber, etPostalCode, etUnitNo, etBlockNo, etStreetName, etBuildingName, etPromoCode,etEmployerName ;
    EditText etOtherOccupation, etOtherIndustry, etOtherMedium,etQualification,etYrOfGrad;
    /**
     * Salutation is set only by a dropdown pick and decides the gender id in both profile posts.
     * Nationality is set by a pick but is overwritten from the field text when Continue is
     * pressed.
     */
    String Salutation, Nationality;

    String LastName;
    /**
     * The discrepancy row is hidden at creation and correctEstTransAnnInc sets it to GONE;
     * postProfData still sends the field text as the discrepancy reason, which stays empty unless
     * the field is shown.
     */
    TextView tvDiscrepancyReason;
    EditText etDiscrepancyReason;
 TextView    tvThirdStep, tvSingaporeAddressInst, tvJoharAddressInst, tvTopUploadDoc, tvSingaporeResidence, tvJoharResidence;
    RelativeLayout rlTopUploadDoc;
    Button btnGetAddress;
    EditText etJoharHouseNo, etJoharBuildingName, etJoharPostalCode, etJoharCity, etJohar;

    /**
     * Filled from the Johor inputs on Continue only when joharClicked is 1, and sent by
     * postJoharProfData; in Singapore mode they keep whatever they held before.
     */
    String jHouseNo,     jBuildingName,    jCity,    jState,    jPostalCode;
    AdapterCheckbox corridorAdapter, openingPurAdapter;

    /**
     * industryList is filled only by getIndustryList and newoccupationList only by getOccupation;
     * both append without clearing.
     */
    ArrayList<String> industryList = new ArrayList<>();
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<String> nationalityList = new ArrayList<>();
    ArrayList<String> newoccupationList = new ArrayList<>();
    ArrayList<String> residenceTypeList = new ArrayList<>();
    /**
     * Each holds ModelProfile entries built in the same loop that fills the matching string list,
     * so position i in the dropdown adapter maps to index i here when the pick listeners look up
     * the id.
     */
    ArrayList<ModelProfile> salutationArrList = new ArrayList<>();
    ArrayList<ModelProfile> residenceTypeArrList = new ArrayList<>();
    /**
     * The item lists back the checkbox rows; the final lists hold only the strings currently
     * ticked, kept in step by onCheckedChanged and turned into JSON array text by getJSONString
     * before sending.
     */
    ArrayList<ModelCheckboxItem> corridorsItemList = new ArrayList<>();
    ArrayList<ModelCheckboxItem> openingPurItemList = new ArrayList<>();
    ArrayList<String> finalCorridors = new ArrayList<>();
    ArrayList<String> finalOpeningPurposes = new ArrayList<>();
    Button btnContinue;
    ProgressDialog progressDialog;
    private RequestQueue volleyQueue;
    ListView lvCorridorInterest, lvOpeningPurpose;
    ModelProfile modelProfile;
    Spinner  spGender;
    FragmentTransaction ft;
    FragmentManager fragmentManager;
    TextView tvmyinfo;
    private TextView additinaldetailsText;
    Button btnNext, btnCorridorInterest, btnOpeningPurpose;
    LinearLayout myInfoLLfinalstep;
    List occupationList;
    String email, password, mobileNo, addressLabel, unitNo, blockNo, street, buildingName, postalCode, DOB, FirstName;
    /**
     * Empty-string defaults, so a missing cookie or lookup result is sent as empty text rather
     * than null.
     */
    String contactId = "", phoneNo = "", customerId = "", Occupation = "", OtherOccupation = "", promoCode = "", MiddleName = "";
    String  salutation_id = "", residence_id = "", mapId = "", ResidenceType = "";
    /**
     * Gender ids sent to the profile posts. The salutation picks one: Mr or Dr selects male, any
     * other salutation female. getGender compares the stored id against the same male value
     * written as a literal.
     */
    String female = "00CF63C8-E1A3-465B-981D-029A9367D92B";
    String male = "2B81C578-0A97-4B76-A799-4523B5CC5B66";
    /**
     * Static, so every instance shares it. It is set when a residence type is picked and read on
     * success to choose the permanant or pass route; it is null until the first pick.
     */
    public static  String res_type;
    /**
     * Sent as findKey to the salutation lookup and as the only parameter of the residence lookup.
     */
    String countryId = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
    String joharCountryId = "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A";
    private ImageView titleImage;
    private TextView tvheading;
    private TextView tvprofile;
    private LinearLayout layoutProfile;
    private LinearLayout layoutAdditionalDetails;
    private ScrollView scrollView;
    private LinearLayout LinearLayoutstrretname,linearlayoutbuildingname,LinearLayoutUnitno,LinearLayoutblockno;
    /**
     * Records which checkbox list the last toggle opened: true for corridors, false for opening
     * purposes. onCheckedChanged reads it to decide which list and which selection a change
     * belongs to.
     */
    Boolean corridorChecked;
    /**
     * Address mode: 1 after the Johor link is tapped and 0 after the Singapore link. It picks the
     * validation branch, which address fields Continue reads, and which profile post runs.
     */
    int joharClicked = 0;
    private String residenceTypeName;
    /**
     * Set from the arguments. When true, server-prefilled fields are locked and postProfData saves
     * additional details through updateAdditionalDetails rather than postSave.
     */
    Boolean  myInfoUser = false;
    public FragmentProfile() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // One non-cancelable dialog serves most calls below: each task shows it when it starts and
        // dismisses it when done, so any finishing task closes it while others are still running.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // The arguments carry the login email, mobile number, password and MyInfo flag; without
        // arguments the flag stays false and the other values stay null.
        if(getArguments() != null) {
            email = getArguments().getString("email");
            mobileNo = getArguments().getString("mobile");
            password= getArguments().getString("password");
            myInfoUser= getArguments().getBoolean("myInfoUser");
            Log.d("Data","email - "+email +"\nmobileNo - " +mobileNo+"\nmyInfoUser - "+myInfoUser);
        }
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());

        atSalutation = (AutoCompleteTextView) view.findViewById(R.id.atSalutation);
        atResidenceStatus = (AutoCompleteTextView) view.findViewById(R.id.atResidenceStatus);
        atNationality = (AutoCompleteTextView) view.findViewById(R.id.atNationality);
        atOccupation = (AutoCompleteTextView) view.findViewById(R.id.atOccupation);
        atCountryCode = (AutoCompleteTextView) view.findViewById(R.id.atCountryCode);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etMiddleName = (EditText) view.findViewById(R.id.etMiddleName);
        etLastName = (EditText) view.findViewById(R.id.etLastName);
        etDateOfBirth = (EditText) view.findViewById(R.id.etDateOfBirth);
        etMobileNumber = (EditText) view.findViewById(R.id.etMobileNumber);
        etPostalCode = (EditText) view.findViewById(R.id.etPostalCode);
        etUnitNo = (EditText) view.findViewById(R.id.etUnitNo);
        etBlockNo = (EditText) view.findViewById(R.id.etBlockNo);
        etStreetName = (EditText) view.findViewById(R.id.etStreetName);
        etBuildingName = (EditText) view.findViewById(R.id.etBuildingName);
        etPromoCode = (EditText) view.findViewById(R.id.etPromoCode);
        etOtherOccupation = (EditText) view.findViewById(R.id.etOtherOccupation);
        etJoharHouseNo = (EditText) view.findViewById(R.id.etJoharHouseNo);
        etJoharBuildingName = (EditText) view.findViewById(R.id.etJoharBuildingName);
        etJoharPostalCode = (EditText) view.findViewById(R.id.etJoharPostalCode);
        etJoharCity = (EditText) view.findViewById(R.id.etJoharCity);
        etJohar = (EditText) view.findViewById(R.id.etJohar);
        tvJoharResidence = (TextView) view.findViewById(R.id.tvJoharResidence);
        tvSingaporeResidence = (TextView) view.findViewById(R.id.tvSingaporeResidence);
        tvJoharAddressInst = (TextView) view.findViewById(R.id.tvJoharAddressInst);
        tvSingaporeAddressInst = (TextView) view.findViewById(R.id.tvSingaporeAddressInst);
        tvTopUploadDoc = (TextView) view.findViewById(R.id.tvTopUploadDoc);
        rlTopUploadDoc = (RelativeLayout) view.findViewById(R.id.rlTopUploadDoc);
        tvThirdStep = (TextView) view.findViewById(R.id.tvThirdStep);
        btnContinue = (Button) view.findViewById(R.id.btnContinue);
        btnGetAddress = (Button) view.findViewById(R.id.btnGetAddress);
        atIndustry = (AutoCompleteTextView) view.findViewById(R.id.atIndustry);
        atMedium = (AutoCompleteTextView) view.findViewById(R.id.atMedium);
        tvmyinfo = (TextView) view.findViewById(R.id.tvmyinfo);
        atEstTransaction = (AutoCompleteTextView) view.findViewById(R.id.atEstTransaction);
        atAnnualIncome = (AutoCompleteTextView) view.findViewById(R.id.atAnnualIncome);
        etDiscrepancyReason = (EditText) view.findViewById(R.id.etDiscrepancyReason);
        // The discrepancy reason field and its label start hidden whatever the layout says.
        etDiscrepancyReason.setVisibility(View.GONE);
        tvDiscrepancyReason = (TextView) view.findViewById(R.id.tvDiscrepancyReason);
        tvDiscrepancyReason.setVisibility(View.GONE);
        myInfoLLfinalstep = (LinearLayout) view.findViewById(R.id.myInfoLL);
        etYrOfGrad = (EditText) view.findViewById(R.id.etYrOfGrad);
        etQualification = (EditText) view.findViewById(R.id.etQualification);
        etOtherMedium = (EditText) view.findViewById(R.id.etOtherMedium);
        spGender = (Spinner) view.findViewById(R.id.spGender);
        tvprofile= (TextView) view.findViewById(R.id.tvTitle);
        LinearLayoutUnitno= view.findViewById(R.id.LinearLayoutUnitno);
        LinearLayoutblockno= view.findViewById(R.id.LinearLayoutblockno);
        LinearLayoutstrretname=view. findViewById(R.id.LinearLayoutstrretname);
        linearlayoutbuildingname= view.findViewById(R.id.linearlayoutbuildingname);
        myInfoLLfinalstep.setVisibility(View.GONE);
        etEmployerName = (EditText) view.findViewById(R.id.etEmployerName);
        etOtherIndustry = (EditText) view.findViewById(R.id.etOtherIndustry);
        tvTopUploadDoc = (TextView) view.findViewById(R.id.tvTopUploadDoc);
        rlTopUploadDoc = (RelativeLayout) view.findViewById(R.id.rlTopUploadDoc);
        tvThirdStep = (TextView) view.findViewById(R.id.tvThirdStep);
        lvCorridorInterest = (ListView) view.findViewById(R.id.lvCorridorInterest);
        lvOpeningPurpose = (ListView) view.findViewById(R.id.lvOpeningPurpose);
        btnOpeningPurpose = (Button) view.findViewById(R.id.btnOpeningPurpose);
        btnCorridorInterest = (Button) view.findViewById(R.id.btnCorridorInterest);

        layoutProfile = (LinearLayout) view.findViewById(R.id.layoutProfile);
        layoutAdditionalDetails = (LinearLayout) view.findViewById(R.id.layoutAdditionalDetails);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        tvheading = (TextView) view.findViewById(R.id.tvheading);

        // Continue, the address lookup, the date field and both list toggles all go to onClick,
        // which switches on the view id.
        btnContinue.setOnClickListener(this);
        btnGetAddress.setOnClickListener(this);
        etDateOfBirth.setOnClickListener(this);

        btnCorridorInterest.setOnClickListener(this);
        btnOpeningPurpose.setOnClickListener(this);

        TextInputLayoutFocus focus=new TextInputLayoutFocus();
        focus.onFocusChange(view,R.id.etEmployerName,R.id.visibilityTextempname,"Employer Name");
        focus.onFocusChange(view,R.id.etPromoCode,R.id.visibilityTextpromocode,"Enter Promo Code");
        focus.onFocusChange(view,R.id.etMobileNumber,R.id.visibilityTextmobilenumber,"Mobile Number");
        focus.onFocusChange(view,R.id.etUnitNo,R.id.visibilityTextunitnumber,"Unit Number");
        focus.onFocusChange(view,R.id.etBlockNo,R.id.visibilityTextblocknumber,"Block Number");
        focus.onFocusChange(view,R.id.etStreetName,R.id.visibilityTextstreetnamename,"Street Name");
        focus.onFocusChange(view,R.id.etBuildingName,R.id.visibilityTextbuildingname,"Building Name (Optional)");
        focus.onFocusChange(view,R.id.etFirstName,R.id.visibilityTextfirstname,"First Name)");
        focus.onFocusChange(view,R.id.etMiddleName,R.id.visibilityTextmiddlename,"Middle Name (Optional)");
        focus.onFocusChange(view,R.id.etLastName,R.id.visibilityTextlastname,"Last Name");
        focus.onFocusChange(view,R.id.etDateOfBirth,R.id.visibilityTextdob,"Date of Birth");
        focus.onFocusChange(view,R.id.etPostalCode,R.id.tvdisplaypostalcode,"Postal Code");
        atOccupation.setThreshold(0);

        SpannableString ss = new SpannableString(getResources().getString(R.string.johar_residence));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onJoharClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }
        };
        // Only characters 59 to 62 of the Johor string become the link. The range must lie inside
        // the resource text or setSpan throws, and editing that text moves the link.
        ss.setSpan(clickableSpan, 59, 63, 0);
        // LinkMovementMethod is what passes taps on to the ClickableSpan; without it onJoharClick
        // is never reached from the text.
        tvJoharResidence.setMovementMethod(LinkMovementMethod.getInstance());
        tvJoharResidence.setText(ss, TextView.BufferType.SPANNABLE);

        SpannableString ss1 = new SpannableString(getResources().getString(R.string.singapore_residence));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onSingaporeresidenceClick();
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }
        };
        // Same pattern with characters 61 to 64 of the Singapore string; tapping them switches
        // back to the Singapore address fields.
        ss1.setSpan(clickableSpan1, 61, 65, 0);
        tvSingaporeResidence.setMovementMethod(LinkMovementMethod.getInstance());
        tvSingaporeResidence.setText(ss1, TextView.BufferType.SPANNABLE);

        // Step indicator built from inline HTML font colours: the first part orange, the total
        // grey.
        tvheading.setText(Html.fromHtml("<font color='#F78330'>1/</font>"
                +"<font color='#949492'>2</font>"), TextView.BufferType.SPANNABLE);

        atSalutation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Salutation = (String) parent.getItemAtPosition(position);
                // The adapter was built from salutationList, which is filled in the same loop as
                // salutationArrList, so the picked position gives the matching prefix id.
                salutation_id = salutationArrList.get(position).getSalutation_id();

                Log.e("Salutation", Salutation);
                Log.e("salutation_id", salutation_id);
            }
        });

        // Consumes every touch, so the field never takes typed text or raises the keyboard; the
        // dropdown opens instead, and a value arrives only through a pick, which also sets
        // Salutation.
        atSalutation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                hideKeyBoard();
                atSalutation.showDropDown();
                return true;
            }
        });

        atResidenceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name, id and static res_type all come from the same index in the parallel
                // residence lists.
                ResidenceType = (String) parent.getItemAtPosition(position);
                residence_id = residenceTypeArrList.get(position).getResidenceType_id();
                res_type = residenceTypeArrList.get(position).getResidence_type();

                Log.e("ResidenceType", ResidenceType);
                Log.e("residence_id", residence_id);

                // Citizen fills nationality with Singapore, locks it and colours it orange; any
                // other type clears and unlocks it, so switching away from Citizen discards the
                // Singapore value.
                if (ResidenceType.equals("Citizen")) {
                    atNationality.setText("Singapore");
                    atNationality.setEnabled(false);
                    atNationality.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.SingXOrange));
                } else {
                    atNationality.setText("");
                    atNationality.setEnabled(true);
                    atNationality.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                }
                // For MyInfo users, Citizen and Permanent Resident hide the address lookup button
                // and the upload-document row, and every other type shows them. The check reads
                // the field text, which the pick has just set.
                if(myInfoUser){
                   if( atResidenceStatus.getText().toString().equals("Citizen") || atResidenceStatus.getText().toString().equals("Permanent Resident")) {
                       btnGetAddress.setVisibility(View.GONE);
                       rlTopUploadDoc.setVisibility(View.GONE);
                       tvTopUploadDoc.setVisibility(View.GONE);
                   }else {
                       btnGetAddress.setVisibility(View.VISIBLE);
                       rlTopUploadDoc.setVisibility(View.VISIBLE);
                       tvTopUploadDoc.setVisibility(View.VISIBLE);

                   }
                }
            }
        });

        atResidenceStatus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                hideKeyBoard();
                atResidenceStatus.showDropDown();
                return true;
            }
        });

        atOccupation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Occupation is taken from the pick. Others shows the free-text field and any
                // other choice hides it; Continue later overwrites Occupation with the field text
                // anyway.
                String selectedItem = (String) parent.getItemAtPosition(position);
                if (selectedItem.equals("Others")) {
                    Occupation = selectedItem;
                    etOtherOccupation.setVisibility(View.VISIBLE);
                    Log.e("selectedItem",selectedItem);

                } else {
                    Occupation = selectedItem;
                    etOtherOccupation.setVisibility(View.GONE);
                }
            }
        });

        // Unlike salutation and residence, occupation and nationality use click listeners and do
        // not consume touches, so these fields stay typeable and typed text is what validation
        // sees.
        atOccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atOccupation.showDropDown();
            }
        });

        atNationality.setThreshold(0);
        atNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Nationality = (String) parent.getItemAtPosition(position);
                Log.e("Nationality", Nationality);
            }
        });

        atNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atNationality.showDropDown();
            }
        });

        // Reads ids left in the process-wide cookie store by earlier requests; the cast requires
        // the default handler to be a CookieManager. A missing cookie leaves the id empty. This
        // runs before getMobileNo and getMapId are started, which send contactId.
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = manager.getCookieStore();
        for (HttpCookie cookie : cookieJar.getCookies()) {

            if (cookie.getName().equals("customerId"))
                customerId = cookie.getValue();
            if (cookie.getName().equals("contactId"))
                contactId = cookie.getValue();
        }

        // Inside the scroll view, a press on the list asks the parent not to intercept, so
        // vertical drags scroll the list rather than the page; lifting the finger gives scrolling
        // back to the page. The event is still passed to the list and reported as handled.
        lvCorridorInterest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                return true;
            }
        });

        // Same nested-scroll handling for the opening-purpose list.
        lvOpeningPurpose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                return true;
            }
        });

        // Starts every lookup in one pass. Results come back later on the main thread in no fixed
        // order, so no step may rely on another having finished; getMobileNo in turn starts the
        // MyInfo prefill.
        salutationList();
        nationalityList();
        getResidenceType();
        getMapId();
        getMobileNo();
        getOccupationCentralised();
        getAdditionalDetails();
        getPurposeList();
        getCertralisedIndustry();
        DropDownList();
        getCorridorsOfInterest();
        getTransactionAMount();
        return view;
    }

    /**
     * Fetches the transaction-amount choices for SG and binds them to the estimated-transaction
     * dropdown. A null body or an empty list leaves the field without an adapter, and a failure is
     * ignored. Retrofit delivers the callback on the main thread, which allows the view update
     * here.
     */
    private void getTransactionAMount() {  ApiInterfaceRegistration apis = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);

        apis.getcorriodorsAnnualTransactionAmount("SG").enqueue(new Callback<TransactionAmount>() {
                                                 @Override
                                                 public void onResponse(Call<TransactionAmount> call, Response<TransactionAmount> response) {
                                                     TransactionAmount corriodorsofInteresttransaction_amnt = response.body();
                                                     if (corriodorsofInteresttransaction_amnt == null || corriodorsofInteresttransaction_amnt.getList() == null || corriodorsofInteresttransaction_amnt.getList().isEmpty()) return;
                                                     Log.v("bbdddddd",String.valueOf(corriodorsofInteresttransaction_amnt.getList().size()));
                                                     Log.v("nnbffrrr",corriodorsofInteresttransaction_amnt.getList().get(0));
                                                     ArrayAdapter<String> tansadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, corriodorsofInteresttransaction_amnt.getList());
                                                     atEstTransaction.setAdapter(tansadapter);

                                                 }

                                                 @Override
                                                 public void onFailure(Call<TransactionAmount> call, Throwable t) {


                                                 }
                                             });


    }

    /**
     * Builds one ModelCheckboxItem per corridor string and replaces corridorsItemList, so
     * positions in onCheckedChanged index this new list. The adapter receives this fragment as its
     * checkbox listener.
     */
    private void getCorridorsOfInterest() {
         ApiInterfaceRegistration apis = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);

        apis.getcorriodorsofinterest("SG").enqueue(new Callback<CorriodorsofInterest>() {
                                             @Override
                                             public void onResponse(Call<CorriodorsofInterest> call, Response<CorriodorsofInterest> response) {
                                                 CorriodorsofInterest corriodorsofInteresttest = response.body();
                                                 if (corriodorsofInteresttest == null || corriodorsofInteresttest.getList() == null || corriodorsofInteresttest.getList().isEmpty()) return;
                                                 Log.v("bbdddddd",String.valueOf(corriodorsofInteresttest.getList().size()));
                                                 Log.v("nnbffrrr",corriodorsofInteresttest.getList().get(0));
                                                 // A fresh list each time, so repeating the lookup
                                                 // does not duplicate corridor rows.
                                                 corridorsItemList = new ArrayList<>();
                                                 for(String item: corriodorsofInteresttest.getList()) {
                                                     corridorsItemList.add(new ModelCheckboxItem(item));
                                                 }
                                                 corridorAdapter = new AdapterCheckbox(corridorsItemList, getContext(), FragmentProfile.this);
                                                 lvCorridorInterest.setAdapter(corridorAdapter);
                                             }

                                             @Override
                                             public void onFailure(Call<CorriodorsofInterest> call, Throwable t) {


                                             }
                                         });


    }

    /**
     * Industry choices for SG; picks are handled by the listener DropDownList sets, where Others
     * shows the other-industry field.
     */
    private void getCertralisedIndustry() {
        ApiInterfaceRegistration apis = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);

        apis.getindustryinfo("SG").enqueue(new Callback<Industry>() {
            @Override
            public void onResponse(Call<Industry> call, Response<Industry> response) {
                Industry industrytest = response.body();
                if (industrytest == null || industrytest.getList() == null || industrytest.getList().isEmpty()) return;
                Log.v("bbdddddd",String.valueOf(industrytest.getList().size()));
                Log.v("nnbffrrr",industrytest.getList().get(0));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, industrytest.getList());
                atIndustry.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<Industry> call, Throwable t) {


            }
        });


    }

    /**
     * Appends to openingPurItemList. The callback cannot run before onCreateView returns, so it
     * lands in the fresh list DropDownList creates after this request is queued.
     */
    private void getPurposeList() {
         ApiInterfaceRegistration apis = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);

        apis.getinterestinfo("SG").enqueue(new Callback<Purpose>() {
                                                @Override
                                                public void onResponse(Call<Purpose> call, Response<Purpose> response) {
                                                    Purpose openingpurposes = response.body();
                                                    if (openingpurposes == null || openingpurposes.getList() == null || openingpurposes.getList().isEmpty()) return;
                                                    Log.v("bbdddddd",String.valueOf(openingpurposes.getList().size()));
                                                    Log.v("nnbffrrr",openingpurposes.getList().get(0));
                                                    for(String item: openingpurposes.getList()) {
                                                        openingPurItemList.add(new ModelCheckboxItem(item));
                                                    }
                                                    openingPurAdapter = new AdapterCheckbox(openingPurItemList, getContext(), FragmentProfile.this);
                                                    lvOpeningPurpose.setAdapter(openingPurAdapter);



                                                }

                                                @Override
                                                public void onFailure(Call<Purpose> call, Throwable t) {


                                                }
                                            });


    }

    /**
     * Occupation choices bound with the custom spinner row layout; the pick listener was set in
     * onCreateView.
     */
    private void getOccupationCentralised() {
        ApiInterfaceRegistration apis = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);

        apis.getoccupationinfo("SG").enqueue(new Callback<Occupation>() {
            @Override
            public void onResponse(Call<Occupation> call, Response<Occupation> response) {
                Occupation ocupationtest = response.body();
                if (ocupationtest == null || ocupationtest.getList() == null || ocupationtest.getList().isEmpty()) return;
                Log.v("bbdddddd",String.valueOf(ocupationtest.getList().size()));
                Log.v("nnbffrrr",ocupationtest.getList().get(0));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.custom_spinner_item, ocupationtest.getList());
                atOccupation.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<Occupation> call, Throwable t) {


            }
        });


    }

    /**
     * Prefills the employer name from the stored additional details and locks it. An empty value,
     * the text null or a missing key leaves the field editable. A SocketException during the fetch
     * yields null, and the form is left untouched.
     */
    public void getAdditionalDetails() {
        try {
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
                    JSONObject object = null;
                    try {
                        object = ModelUploadDocument.getAdditionalDetails();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("final_Response", "" + jsonarray);

                    if(jsonarray != null) {
                        try {
                            // A JSON null comes back from getString as the text null, which the
                            // last check excludes; a missing key throws and is caught below.
                            if (!jsonarray.getString("employerName").equals("") && jsonarray.getString("employerName") != null && !jsonarray.getString("employerName").equals("null")) {
                                etEmployerName.setText(jsonarray.getString("employerName"));
                                etEmployerName.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the stored gender in the spinner and locks it. The male id maps to Male and any
     * other non-empty id to Female; the label is then found by text in entries_gender, and a label
     * not in that array leaves the spinner as it was.
     */
    public void getGender() {
        try {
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
                    JSONObject object = null;
                    try {
                        object = ModelUploadDocument.getGender();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("final_Response", "" + jsonarray);

                    if(jsonarray != null) {
                        try {
                            if (!jsonarray.getString("genderId").equals("")) {
                                String gender;
                                if(jsonarray.getString("genderId").equals("2B81C578-0A97-4B76-A799-4523B5CC5B66")){
                                    gender="Male";
                                }else{
                                    gender="Female";
                                }
                                String[] genderList = getResources().getStringArray(R.array.entries_gender);
                                for(int i=0;i<genderList.length;i++){
                                    if(genderList[i].equals(gender)){
                                        spGender.setSelection(i);
                                        spGender.setEnabled(false);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the industry, transaction-amount, annual-income and medium dropdowns. Picking in any
     * of the first three collapses both checkbox lists. Income and medium get local string arrays
     * here; industry and transaction amount get their adapters from the lookups.
     */
    public void DropDownList(){
        atIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String industry = (String) parent.getItemAtPosition(position);
                Log.e("Industry", industry);
                if (industry.equals("Others")) {
                    etOtherIndustry.setVisibility(View.VISIBLE);
                } else {
                    etOtherIndustry.setVisibility(View.GONE);
                }
            }
        });

        // Touch is consumed as for salutation, so these dropdowns can be filled only by picking.
        atIndustry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                atIndustry.showDropDown();
                return true;
            }
        });

        atEstTransaction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String amount = (String) parent.getItemAtPosition(position);
                Log.e("estTransaction", amount);
            }
        });

        atEstTransaction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                atEstTransaction.showDropDown();
                return true;
            }
        });

        // Annual income choices come from a local array; correctEstTransAnnInc and the save calls
        // later read the chosen text.
        String[] annualIncomeList = getResources().getStringArray(R.array.annualIncome_list);
        ArrayAdapter annualIncomeAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, annualIncomeList);
        atAnnualIncome.setAdapter(annualIncomeAdapter);

        atAnnualIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String amount = (String) parent.getItemAtPosition(position);
                Log.e("AnnualIncome", amount);
            }
        });

        atAnnualIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                atAnnualIncome.showDropDown();
                return true;
            }
        });

        getResources().getStringArray(R.array.openingPurpose_list);
        // Resets the purpose rows before the purpose lookup's callback can run; that callback
        // appends to whatever list this field holds then.
        openingPurItemList = new ArrayList<>();


        String[] mediumList = getResources().getStringArray(R.array.entries_medium);
        ArrayAdapter mediumListAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, mediumList);
        atMedium.setAdapter(mediumListAdapter);

        atMedium.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String medium = (String) parent.getItemAtPosition(position);
                // Only this exact label shows the other-medium field; updateAdditionalDetails
                // checks the same label.
                if (medium.equals("Other (Please specify)")) {
                    etOtherMedium.setVisibility(View.VISIBLE);
                } else {
                    etOtherMedium.setVisibility(View.GONE);
                }
            }
        });

        atMedium.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                atMedium.showDropDown();
                return true;
            }
        });

    }

    /**
     * Industry lookup through ModelUploadDocument: on success it collects industryName from each
     * data entry into industryList and binds that list to atIndustry, replacing any existing
     * adapter. It appends without clearing, so each call adds the names again. An unsuccessful
     * response shows the server message.
     */
    private void getIndustryList()
    {
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelUploadDocument.getIndustryList();
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("mapId_Responaaaaase", ""+ jsonarray);
                    if(jsonarray!=null){
                        try {
                            String success = jsonarray.getString("success");
                            String message = jsonarray.getString("message");

                            if(success.equals("true"))
                            {JSONArray dataArray = jsonarray.getJSONArray("data");
                                for(int i=0;i<dataArray.length();i++)
                                { JSONObject jsonArrayobj = dataArray.getJSONObject(i);
                                    String industryName=jsonArrayobj.getString("industryName");
                                    industryList.add(industryName);

                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(FragmentProfile.this.getActivity(), android.R.layout.simple_list_item_1, industryList);
                                atIndustry.setAdapter(adapter);
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Switches to Singapore address mode: shows the postal, unit, block, street and building
     * inputs with their rows, the instructions and the lookup button, hides the Johor inputs and
     * the Singapore link, re-enables the Johor link, and sets joharClicked to 0 so validation and
     * Continue use the Singapore fields.
     */
    private void onSingaporeresidenceClick() {
        etPostalCode.setVisibility(View.VISIBLE);
        etUnitNo.setVisibility(View.VISIBLE);
        etBlockNo.setVisibility(View.VISIBLE);
        etStreetName.setVisibility(View.VISIBLE);
        etBuildingName.setVisibility(View.VISIBLE);
        LinearLayoutUnitno.setVisibility(View.VISIBLE);
        LinearLayoutblockno.setVisibility(View.VISIBLE);
        LinearLayoutstrretname.setVisibility(View.VISIBLE);
        linearlayoutbuildingname.setVisibility(View.VISIBLE);
        tvSingaporeAddressInst.setVisibility(View.VISIBLE);
        btnGetAddress.setVisibility(View.VISIBLE);
        tvJoharResidence.setEnabled(true);
        tvJoharResidence.setClickable(true);
        tvSingaporeResidence.setClickable(false);
        tvSingaporeResidence.setEnabled(false);
        etJoharHouseNo.setVisibility(View.GONE);
        etJoharBuildingName.setVisibility(View.GONE);
        etJoharPostalCode.setVisibility(View.GONE);
        etJoharCity.setVisibility(View.GONE);
        etJohar.setVisibility(View.GONE);
        tvJoharAddressInst.setVisibility(View.GONE);
        tvSingaporeResidence.setVisibility(View.GONE);
        joharClicked = 0;
 }


    /**
     * Reverse of the Singapore switch. The four row layouts stay visible while their Singapore
     * inputs are hidden, the Johor inputs and instructions appear, and joharClicked becomes 1,
     * which selects the Johor validation branch and postJoharProfData.
     */
    private void onJoharClick()
    {
        etPostalCode.setVisibility(View.GONE);
        etUnitNo.setVisibility(View.GONE);
        etBlockNo.setVisibility(View.GONE);
        etStreetName.setVisibility(View.GONE);
        etBuildingName.setVisibility(View.GONE);
        tvSingaporeAddressInst.setVisibility(View.GONE);
        btnGetAddress.setVisibility(View.GONE);
        LinearLayoutUnitno.setVisibility(View.VISIBLE);
        LinearLayoutblockno.setVisibility(View.VISIBLE);
        LinearLayoutstrretname.setVisibility(View.VISIBLE);
        linearlayoutbuildingname.setVisibility(View.VISIBLE);
        tvJoharResidence.setEnabled(false);
        tvJoharResidence.setClickable(false);
        tvSingaporeResidence.setClickable(true);
        tvSingaporeResidence.setEnabled(true);
        etJoharHouseNo.setVisibility(View.VISIBLE);
        etJoharBuildingName.setVisibility(View.VISIBLE);
        etJoharPostalCode.setVisibility(View.VISIBLE);
        etJoharCity.setVisibility(View.VISIBLE);
        etJohar.setVisibility(View.VISIBLE);
        tvJoharAddressInst.setVisibility(View.VISIBLE);
        tvSingaporeResidence.setVisibility(View.VISIBLE);
        joharClicked = 1;

    }

    /**
     * Hides the soft keyboard for the focused view. With no focused view or no activity the call
     * throws and the exception is dropped, so the call does nothing.
     */
    public void hideKeyBoard(){
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){

        }
    }

    /**
     * Acts only for MyInfo users, on the data object from the mobile lookup. It hides the Johor
     * option, shows the upload-document row and MyInfo notice, copies each non-empty server value
     * into its field and locks it, then starts the address prefill. A missing key throws
     * JSONException, which stops filling there, and getFullAddress then does not run.
     */
    public void checkForMyInfoUser(JSONObject Obj){
        if(myInfoUser) {
           try{
               tvJoharResidence.setVisibility(View.GONE);
               tvSingaporeAddressInst.setVisibility(View.GONE);
               tvJoharAddressInst.setVisibility(View.GONE);
               tvSingaporeResidence.setVisibility(View.GONE);
               etJohar.setVisibility(View.GONE);
               etJoharCity.setVisibility(View.GONE);
               etJoharPostalCode.setVisibility(View.GONE);
               etJoharBuildingName.setVisibility(View.GONE);
               etJoharHouseNo.setVisibility(View.GONE);
               rlTopUploadDoc.setVisibility(View.VISIBLE);
               tvTopUploadDoc.setVisibility(View.VISIBLE);
               tvmyinfo.setVisibility(View.VISIBLE);

               // A first name equal to a non-empty last name marks a single-name record. For
               // example Tan and Tan shows Tan in the first-name field, hides the middle and last
               // fields, and stores Tan as both names.
               if(!Obj.getString("firstName").equals("") && !Obj.getString("lastName").equals("") && Obj.getString("firstName").equals(Obj.getString("lastName"))){
                     etMiddleName.setVisibility(View.GONE);
                     etLastName.setVisibility(View.GONE);
                     etFirstName.setText(Obj.getString("firstName"));
                     etFirstName.setEnabled(false);
                     FirstName = Obj.getString("firstName");
                     LastName = Obj.getString("firstName");
               }else{
                     if(!Obj.getString("firstName").equals("")){
                       etFirstName.setText(Obj.getString("firstName"));
                       etFirstName.setEnabled(false);
                     }
                     if(!Obj.getString("middleName").equals("")){
                       etMiddleName.setText(Obj.getString("middleName"));
                       etMiddleName.setEnabled(false);
                     }
                     if(!Obj.getString("lastName").equals("")){
                       etLastName.setText(Obj.getString("lastName"));
                       etLastName.setEnabled(false);
                     }
               }

               // DOB is stored exactly as the server sends it, whereas onDateSet writes
               // yyyy-MM-dd.
               if(!Obj.getString("dateOfBirth").equals("")){
                   etDateOfBirth.setText(Obj.getString("dateOfBirth"));
                   DOB = Obj.getString("dateOfBirth");
                   etDateOfBirth.setEnabled(false);
               }
               String occupation="";
               if(Obj.getString("occupation").equals("Others")){
                  occupation="Others";
               }else{
                  occupation = Obj.getString("occupation");
               }
               // The text null counts as no occupation, so the field stays editable.
               if(!occupation.equals("") && !occupation.equals("null")){
                   atOccupation.setText(occupation);
                   atOccupation.setEnabled(false);
                   Occupation = occupation;
               }
               // Others also shows and locks the free-text occupation, filled with the server's
               // otherOccupation.
               if(occupation.equals("Others")){
                   etOtherOccupation.setVisibility(View.VISIBLE);
                   etOtherOccupation.setText(Obj.getString("otherOccupation"));
                   etOtherOccupation.setEnabled(false);
                   OtherOccupation = Obj.getString("otherOccupation");
               }

              // Reached only when every read above succeeded.
              getFullAddress();

            }catch(Exception e){
               e.printStackTrace();
           }
        }
    }

    /**
     * The two branches share every check except the address block: Johor postal code range, house,
     * building and city on one side, and postal code, unit, block and street on the
     * other. Checks run in order and only the first failure is shown.
     */
    public boolean validation() {
        if (joharClicked==1){
            if (atSalutation.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please select Salutation", Toast.LENGTH_LONG).show();
                return false;
            } else if (etFirstName.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter your first name", Toast.LENGTH_LONG).show();
                return false;
            } else if (etLastName.getText().toString().equals("")) {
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
            } else if (atOccupation.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please select your Occupation", Toast.LENGTH_LONG).show();
                return false;
            } else if (etMobileNumber.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter Mobile Number", Toast.LENGTH_LONG).show();
                return false;
            } else if (etMobileNumber.getText().toString().length() < 8) {
                Toast.makeText(getContext(), "Please enter valid Mobile Number", Toast.LENGTH_LONG).show();
                return false;
            } else if (etJoharPostalCode.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Postal code cannot be blank.", Toast.LENGTH_LONG).show();
                return false;
            } else if(!((Integer.parseInt(etJoharPostalCode.getText().toString())>=79000) && (Integer.parseInt(etJoharPostalCode.getText().toString())<=86900))){
                Toast.makeText(getContext(), "Postal code is not a valid Johor postal code", Toast.LENGTH_LONG).show();
                return false;
            } else if (etJoharHouseNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter the House No in your address", Toast.LENGTH_LONG).show();
                return false;
            } else if (etJoharBuildingName.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter the Building Name in your address", Toast.LENGTH_LONG).show();
                return false;
            } else if (etJoharCity.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter the City Name in your address", Toast.LENGTH_LONG).show();
                return false;
            } else if (atIndustry.getText().toString().equals("")){
                Toast.makeText(getActivity(), "Industry cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (atIndustry.getText().toString().equals("Others") && etOtherIndustry.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Other industry cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (etEmployerName.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Employer Name cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (finalOpeningPurposes.size() <=0) {
                Toast.makeText(getActivity(), "Opening Purpose cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (finalCorridors.size() <=0) {
                Toast.makeText(getActivity(), "Corridors of Interest cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (atEstTransaction.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Transaction Amount cannot be blank.\n", Toast.LENGTH_SHORT).show();
                return false;
            } else if (atAnnualIncome.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Annual Income cannot be blank.\n", Toast.LENGTH_SHORT).show();
                return false;
            } else if(!correctEstTransAnnInc()){
                return false;
            }
            return true;
        }else {
            if (atSalutation.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please select Salutation", Toast.LENGTH_LONG).show();
                return false;
            } else if (etFirstName.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter your first name", Toast.LENGTH_LONG).show();
                return false;
            } else if (etLastName.getText().toString().equals("") && etLastName.getVisibility()==View.VISIBLE) {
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
            } else if (atOccupation.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please select your Occupation", Toast.LENGTH_LONG).show();
                return false;
            } else if (etMobileNumber.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter Mobile Number", Toast.LENGTH_LONG).show();
                return false;
            } else if (etMobileNumber.getText().toString().length() < 8) {
                Toast.makeText(getContext(), "Please enter valid Mobile Number", Toast.LENGTH_LONG).show();
                return false;
            } else if (etPostalCode.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Postal code cannot be blank.", Toast.LENGTH_LONG).show();
                return false;
            } else if (etUnitNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter the Unit No in your address", Toast.LENGTH_LONG).show();
                return false;
            } else if (etBlockNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter the Block No in your address", Toast.LENGTH_LONG).show();
                return false;
            } else if (etStreetName.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Please enter the Street Name in your address", Toast.LENGTH_LONG).show();
                return false;
            } else if (atIndustry.getText().toString().equals("")){
                Toast.makeText(getActivity(), "Industry cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (atIndustry.getText().toString().equals("Others") && etOtherIndustry.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Other industry cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (etEmployerName.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Employer Name cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (finalOpeningPurposes.size() <=0) {
                Toast.makeText(getActivity(), "Opening Purpose cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (finalCorridors.size() <=0) {
                Toast.makeText(getActivity(), "Corridors of Interest cannot be blank", Toast.LENGTH_SHORT).show();
                return false;
            } else if (atEstTransaction.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Transaction Amount cannot be blank.\n", Toast.LENGTH_SHORT).show();
                return false;
            } else if (atAnnualIncome.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Annual Income cannot be blank.\n", Toast.LENGTH_SHORT).show();
                return false;
            } else if(!correctEstTransAnnInc()){
                return false;
            }
            return true;
        }
    }

    /**
     * Reduces each amount label to one number, the midpoint of a range or the single value, then
     * logs both. Example: S$0 - 25k splits on the dash into S$0 and 25k, strips to 0 and 25, and
     * gives 12.5. It returns true whenever both labels parse; a label that does not reduce to a
     * number makes parseFloat throw NumberFormatException.
     */
    public boolean correctEstTransAnnInc()
    {
        String[] transa =atEstTransaction.getText().toString().split("-");
        String[] idCv =atAnnualIncome.getText().toString().split("-");
        float value1,value2;
        for(int i=0;i<transa.length;i++){
            // Transaction labels also lose every remaining letter, so wording after the number
            // vanishes: 500k and above reduces to 500.
            transa[i] = transa[i].replace("$","").replace("k","").replace("S","").replace("+","").replaceAll("[a-zA-Z]","").trim();
        }
        for(int i=0;i<idCv.length;i++){
            // Income labels keep other letters, so only labels made of digits, S, dollar signs, k,
            // plus signs, spaces and dashes parse here.
            idCv[i] = idCv[i].replace("$","").replace("k","").replace("S","").replace("+","").trim();
        }
        if(transa.length==1){
            value1 = Float.parseFloat(transa[0]);
        }else{
            // Two-part labels use the midpoint, e.g. 25 and 50 give 37.5; a label with more than
            // two dash-separated parts uses only the first two.
            value1 = (Float.parseFloat(transa[0]) + Float.parseFloat(transa[1])) / 2;
        }
        if(idCv.length==1){
            value2 = Float.parseFloat(idCv[0]);
        }else{
            value2 = (Float.parseFloat(idCv[0]) + Float.parseFloat(idCv[1])) / 2;
        }
        if(!(value1 <value2))
        {
            tvDiscrepancyReason.setVisibility(View.GONE);
            etDiscrepancyReason.setVisibility(View.GONE);
        }else{
            if(!(value1 <value2*0.5))
            {
                tvDiscrepancyReason.setVisibility(View.GONE);
                etDiscrepancyReason.setVisibility(View.GONE);
            }else{
                if(value1 <= value2 || value1 <= value2*0.5)
                {
                    tvDiscrepancyReason.setVisibility(View.GONE);
                    etDiscrepancyReason.setVisibility(View.GONE);
                }
            }
        }
        Log.v("annnincome", String.valueOf(value2));
        Log.v("tamountttt", String.valueOf(value1));

        return true;
    }

    @Override
    public void onClick(View v) {
        // Every listener registered with this fragment in onCreateView ends here, identified by
        // view id.
        switch (v.getId()) {
            case R.id.btnContinue:
                    // Nothing is read or sent unless every validation check passed.
                    if(validation()) {
                        FirstName = etFirstName.getText().toString();
                        MiddleName="";
                        // A hidden middle-name field, as for single-name MyInfo records, sends an
                        // empty middle name whatever the field holds.
                        if(etMiddleName.getVisibility()==View.VISIBLE){
                            MiddleName = etMiddleName.getText().toString();
                        }
                        LastName="";
                        // For MyInfo users a hidden last-name field means a single-name record, so
                        // the first name is sent as the last name too; other users always send the
                        // field text.
                        if(myInfoUser){
                            if(etLastName.getVisibility()==View.VISIBLE){
                                LastName = etLastName.getText().toString();
                            }else{
                                LastName = FirstName;
                            }
                        }else{
                            LastName = etLastName.getText().toString();
                        }

                        promoCode = etPromoCode.getText().toString();
                        phoneNo = etMobileNumber.getText().toString();
                        // Values come from the field text at this moment, so typed occupation or
                        // nationality text counts even without a dropdown pick.
                        Nationality = atNationality.getText().toString();
                        Occupation = atOccupation.getText().toString();
                        OtherOccupation = etOtherOccupation.getText().toString();
                        addressLabel = "Present Address";
                        // The Singapore address fields are read in both modes; only postProfData
                        // sends them.
                        unitNo = etUnitNo.getText().toString();
                        blockNo = etBlockNo.getText().toString();
                        street = etStreetName.getText().toString();
                        buildingName = etBuildingName.getText().toString();
                        postalCode = etPostalCode.getText().toString();

                        if(joharClicked==1) {
                            jHouseNo = etJoharHouseNo.getText().toString();
                            jBuildingName = etJoharBuildingName.getText().toString();
                            jPostalCode = etJoharPostalCode.getText().toString();
                            jCity = etJoharCity.getText().toString();
                            jState = etJohar.getText().toString();
                        }

                        // A non-empty promo code is checked first, and only a successful check
                        // leads to the same post the empty-code path runs directly.
                        if (!promoCode.equals("")) {
                            promoCodeValidation(promoCode);
                        } else {
                            if (joharClicked == 1) {
                                postJoharProfData();
                            }else{
                                postProfData();
                            }
                        }
                        Log.d("Success", "Success");
                    }
                break;
            case R.id.etDateOfBirth:
                showSpinnerDatePickerDialog();
                break;

            case R.id.btnCorridorInterest:
                // Each toggle opens its own list and closes the other, or closes its own list if
                // already open. corridorChecked changes only when a list opens, marking which
                // selection later checkbox callbacks update.
                if(lvCorridorInterest.getVisibility()==View.VISIBLE){
                    lvCorridorInterest.setVisibility(View.GONE);
                }else{
                    corridorChecked = true;
                    lvCorridorInterest.setVisibility(View.VISIBLE);
                    lvOpeningPurpose.setVisibility(View.GONE);
                }
                break;

            case R.id.btnOpeningPurpose:
                if(lvOpeningPurpose.getVisibility()==View.VISIBLE){
                    lvOpeningPurpose.setVisibility(View.GONE);
                }else{
                    corridorChecked = false;
                    lvOpeningPurpose.setVisibility(View.VISIBLE);
                    lvCorridorInterest.setVisibility(View.GONE);
                }
                break;

            case R.id.btnGetAddress:
                // Shadows the postalCode field; any non-empty text is sent to the lookup as typed.
                String postalCode = etPostalCode.getText().toString();
                if (!postalCode.equals("")) {
                    progressDialog.show();
                    getPostalCodeData(postalCode);
                } else
                    Toast.makeText(getActivity(), "Please enter valid Postal Code", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Opens on 1 January 1985, and the latest selectable date is 18 years before today, so a birth
     * date making the user younger than 18 cannot be picked. The chosen date arrives in onDateSet.
     */
    private void showSpinnerDatePickerDialog() {
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = new GregorianCalendar();
        maxDate.add(Calendar.YEAR, -18);
        SupportedDatePickerDialog spinnerDatePickerDialog = new SupportedDatePickerDialog(
                getActivity(),
                R.style.SpinnerDatePickerDialogTheme,
                this,
                1985,
                Calendar.JANUARY,
                1
        );
        spinnerDatePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        spinnerDatePickerDialog.show();


    }

    /**
     * Looks up a Singapore postal code and fills block, street and building from BLDGNO,
     * STREETNAME and BLDGNAME, then moves focus to the unit field. JSON that fails to parse leaves
     * the fields as they were; a network error clears all three and shows a toast. The dialog is
     * shown again here, with no effect if it is already up.
     */
    public void getPostalCodeData(String postalCode) {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.service.example/sgpost/" + postalCode,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // Focus moves to the unit field, which the lookup never fills.
                        etUnitNo.requestFocus();

                        Log.d("getaddress_Response", response);
                        JSONObject responseObject = null;
                        try {
                            responseObject = new JSONObject(response);
                            String BLDGNO = responseObject.getString("BLDGNO");
                            String STREETNAME = responseObject.getString("STREETNAME");
                            String BLDGNAME = responseObject.getString("BLDGNAME");

                            etBlockNo.setText(BLDGNO);
                            etStreetName.setText(STREETNAME);
                            etBuildingName.setText(BLDGNAME);
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), "not getting address", Toast.LENGTH_LONG).show();
                        Log.e("code", error.toString());
                        etBlockNo.setText("");
                        etStreetName.setText("");
                        etBuildingName.setText("");
                    }
                });
        RequestQueue requestQueue = getVolleyQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Creates the queue on first use and reuses it after that; onDestroy stops and clears it, so a
     * later call builds a new one.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getContext());
        }
        return volleyQueue;
    }

    /**
     * Posts countryId as findKey and appends each prefixName and prefixId to the two parallel
     * salutation lists. It appends without clearing, so a second call would list each entry twice.
     * A JSON error while building the request dismisses the dialog at once.
     */
    public void salutationList() {
        try {
            progressDialog.show();
            JSONObject params = new JSONObject();
            params.put("findKey", countryId);
            Log.e("requestBody", params.toString());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://www.service.example/api/secure/CommonRestServiceImpl/prefixFindByCountryId", params,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDialog.dismiss();
                            Log.d("salutation_Response", response.toString());
                            JSONObject responseObject = null;
                            try {
                                responseObject = response.getJSONObject("response");
                                String success = responseObject.getString("success");
                                String message = responseObject.getString("message");
                                // Success is compared as the text true, so a missing or different
                                // value shows the server message instead.
                                if (success.equals("true")) {
                                    JSONArray dataArray = responseObject.getJSONArray("data");
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject jsonArrayobj = dataArray.getJSONObject(i);
                                        modelProfile = new ModelProfile();
                                        String salutation = jsonArrayobj.getString("prefixName");
                                        String salutation_id = jsonArrayobj.getString("prefixId");
                                        modelProfile.setSalutation_name(salutation);
                                        modelProfile.setSalutation_id(salutation_id);
                                        salutationArrList.add(modelProfile);
                                        salutationList.add(salutation);
                                    }

                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FragmentProfile.this.getActivity(), android.R.layout.simple_list_item_1, salutationList);
                                    atSalutation.setAdapter(adapter);
                                } else {
                                    Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                Log.e("JSONException", e.toString());
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("error", error.toString());
                    progressDialog.dismiss();
                }
            });
            RequestQueue queue = getVolleyQueue();
            queue.add(jsonObjReq);
        } catch (JSONException e) {
            progressDialog.dismiss();
            Log.e("JSON_exception", e.toString());
        }
    }

    /**
     * Fills nationalityList from the nationalityName of each entry in the nationality lookup and
     * binds it with the custom row layout; an unsuccessful response shows the server message.
     */
    public void nationalityList() {
        try {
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
                    JSONObject object = null;
                    try {
                        object = ModelProfileData.getOrderNationality();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("ssss_Responaaaaase", "" + jsonarray);
                    if(jsonarray!=null){
                        try {
                            String success = jsonarray.getString("success");
                            String message = jsonarray.getString("message");

                            if(success.equals("true"))
                            {JSONArray dataArray = jsonarray.getJSONArray("data");
                                for(int i=0;i<dataArray.length();i++)
                                { JSONObject jsonArrayobj = dataArray.getJSONObject(i);
                                    String nationalityName=jsonArrayobj.getString("nationalityName");
                                    nationalityList.add(nationalityName);

                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(FragmentProfile.this.getActivity(), R.layout.custom_spinner_item, nationalityList);
                                atNationality.setAdapter(adapter);
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the code and on success runs the post for the current address mode. A failed check
     * shows the server message and posts nothing; a null response only closes the dialog.
     */
    public void promoCodeValidation(final String promoCode) {
        try {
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
                    JSONObject object = null;
                    try {
                        // params[0] is the promo code passed to execute.
                        object = ModelProfileData.postPromoCode(params[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("promoCode_Response", "" + jsonarray);

                    if (jsonarray != null) {
                        try {
                            JSONObject promoCode = jsonarray.getJSONObject("response");
                            String success = promoCode.getString("success");
                            String message = promoCode.getString("message");
                            if (success.equals("true")) {
                                if (joharClicked == 1) {
                                    postJoharProfData();
                                } else {
                                    postProfData();
                                }
                            } else {
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(promoCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the residence lookup for countryId. The result is a ModelProfileData whose json entry
     * holds the raw response text; a null result returns at once and an empty string skips
     * parsing.
     */
    public void getResidenceType()
    {
        try{
            new AsyncTask<String, Void, ModelProfileData>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected ModelProfileData doInBackground(String... params) {
                   ModelProfileData object = null;
                    try {
                        object = ModelProfileData.postResidence(params[0]);
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(ModelProfileData jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    if(jsonarray == null) {
                        return;
                    }
                    String json = jsonarray.get("json");
                    Log.d("residence_Response", json);
                    if(!json.equals("")){
                        try {
                            JSONObject residence = new JSONObject(json);
                            JSONObject residenceType = residence.getJSONObject("response");
                            String success = residenceType.getString("success");
                            String message = residenceType.getString("message");
                            if(success.equals("true"))
                            {
                                JSONArray dataArray = residenceType.getJSONArray("data");
                                for(int i=0;i<dataArray.length();i++)
                                {
                                    JSONObject jsonArrayobj = dataArray.getJSONObject(i);
                                    modelProfile = new ModelProfile();
                                    // residenceTypeName is overwritten on each pass and ends with
                                    // the last entry's name, while the list and the ModelProfile
                                    // entries keep every entry, index-aligned for the pick
                                    // listener.
                                    residenceTypeName =     jsonArrayobj.getString("residenceTypeName");
                                    String residencTypeId = jsonArrayobj.getString("residencTypeId");
                                    modelProfile.setResidence_type(residenceTypeName);
                                    modelProfile.setResidenceType_id(residencTypeId);
                                    residenceTypeArrList.add(modelProfile);
                                    residenceTypeList.add(residenceTypeName);
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(FragmentProfile.this.getActivity(), R.layout.custom_spinner_item, residenceTypeList);
                                atResidenceStatus.setAdapter(adapter);
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(countryId);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the contact's data by contactId, shows the phone number (locked for MyInfo users)
     * and passes the same data object to checkForMyInfoUser, which does nothing for other users.
     */
    public void getMobileNo(){
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelProfileData.postMobileNo(params[0]);
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("mobile_Response", ""+jsonarray);
                    if(jsonarray != null) {
                        try {

                            JSONObject mobileNo = jsonarray.getJSONObject("response");
                            String success = mobileNo.getString("success");
                            String message = mobileNo.getString("message");
                            if(success.equals("true"))
                            {
                                JSONObject getDataObject = mobileNo.getJSONObject("data");
                                    // phoneNo is set here, but Continue replaces it with the field
                                    // text.
                                    phoneNo = getDataObject.getString("phoneNumber");
                                    etMobileNumber.setText(phoneNo);
                                    if(myInfoUser)
                                    etMobileNumber.setEnabled(false);
                                checkForMyInfoUser(getDataObject);
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(contactId);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the mapId of the first data entry for the profile posts; an empty data array throws
     * JSONException and mapId stays empty.
     */
    public void getMapId()
    {
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelProfileData.postMapId(params[0]);
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("mapId_Response", ""+jsonarray);
                    if(jsonarray != null){
                        try {
                            JSONObject mapIds = jsonarray.getJSONObject("response");
                            String success = mapIds.getString("success");
                            String message = mapIds.getString("message");

                            if(success.equals("true"))
                            {
                                JSONObject jsonArrayobj = mapIds.getJSONArray("data").getJSONObject(0);
                                mapId =     jsonArrayobj.getString("mapId");
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(contactId);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void postJoharProfData() {
        // Gender follows the salutation text: Mr or Dr selects the male id and anything else the
        // female id. Salutation is set only by a dropdown pick, so a pick must have happened
        // before this runs.
        String gender;
        if (Salutation.equals("Mr") || Salutation.equals("Dr"))
            gender = male;
        else
            gender = female;


        try{
            // Values in execute order: contact, phone, gender, prefix id, first, middle and last
            // name, DOB, trimmed occupation, other occupation, promo code, +65, an empty string,
            // nationality, mapId, residence id, customer id, an empty string, then house number,
            // building, city, postal code and the literal Johar.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        // The 23 values map by position onto params[0] to params[22]; their order
                        // must match the model call's parameters.
                        object = ModelProfileData.postJoharProfData(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9],params[10],params[11],params[12],params[13],params[14],params[15],params[16],params[17],params[18],params[19],params[20],params[21],params[22]);
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("profile_Response", ""+jsonarray);
                    if(jsonarray!=null){
                        try {
                            JSONObject jsonObject = jsonarray.getJSONObject("response");
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            if(success.equals("true")){
                              Bundle args = new Bundle();
                              args.putString("promoCode", promoCode);
                              args.putBoolean("myInfoUser", myInfoUser);
                              // Citizen and Permanent Resident map to permanant and everything
                              // else to pass; res_type must already be set by a residence pick.
                              args.putString("restype", res_type.equals("Permanent Resident") || res_type.equals("Citizen") ? "permanant" : "pass");
                              Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                              String contactId = "";
                                // contactId is read again from cookies for the analytics event and
                                // shadows the field, so it reflects the cookie as it stands after
                                // the post.
                                CookieManager manager = (CookieManager) CookieHandler.getDefault();
                                CookieStore cookieJar = manager.getCookieStore();
                                for (HttpCookie cookie : cookieJar.getCookies()) {
                                    if (cookie.getName().equals("contactId"))
                                        contactId = cookie.getValue();
                                }

                            Map<String, Object> eventValue = new HashMap<String, Object>();
                            eventValue.put("Contact ID", contactId);
                            // Records the sign-up event in AppsFlyer with the contact id.
                            AppsFlyerLib.getInstance().trackEvent(getContext(), "sign up details saved", eventValue);
                            Log.d("Appflyer sign up", eventValue.toString());


                              // On success the Johor path goes straight to FragmentDocument with
                              // the promo code and the hub's MyInfo flag and residence class, and
                              // sends none of the additional details that postProfData saves.
                              FragmentDocument fragment = new FragmentDocument();
                              fragment.setArguments(args);
                              // Replacing the container's fragment removes this form; the commit
                              // runs after the post succeeds.
                              fragmentManager = getActivity().getSupportFragmentManager();
                              ft = fragmentManager.beginTransaction();
                              ft.replace(R.id.layout_container, fragment);
                              ft.commit();
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(contactId,phoneNo,gender,salutation_id,FirstName,MiddleName,LastName,DOB,Occupation.trim(),OtherOccupation,promoCode,"+65","",Nationality,mapId,residence_id,customerId,"",jHouseNo, jBuildingName,jCity,jPostalCode,"Johar");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void postProfData() {
     // For citizens the nationality is written into the field with setText, which does not fire
     // the item listener; onClick reads the field text, and this step keeps Singapore for
     // citizens. The Johor post does not apply this step.
     if(ResidenceType.equals("Citizen")){
         Nationality = "Singapore";
        }
        // Same salutation-to-gender rule as the Johor post.
        String gender;
        if (Salutation.equals("Mr") || Salutation.equals("Dr"))
            gender = male;
        else
            gender = female;


        // Values in execute order: the first seventeen as in the Johor post, then the label
        // Present Address, unit, block, street, building, postal code, and myInfoUser or an empty
        // string, 24 values matching params[0] to params[23].
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelProfileData.postProfData(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9],params[10],params[11],params[12],params[13],params[14],params[15],params[16],params[17],params[18],params[19],params[20],params[21],params[22],params[23]);
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("profile_Response", ""+jsonarray);
                    if(jsonarray!=null){
                        try {
                            JSONObject jsonObject = jsonarray.getJSONObject("response");
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            if(success.equals("true")){
                              Bundle args = new Bundle();
                              args.putString("promoCode", promoCode);
                              Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                              String contactId = "";
                                CookieManager manager1 = (CookieManager) CookieHandler.getDefault();
                                CookieStore cookieJar = manager1.getCookieStore();
                                for (HttpCookie cookie : cookieJar.getCookies()) {
                                    if (cookie.getName().equals("contactId"))
                                        contactId = cookie.getValue();
                                }
                                // Records the sign-up event in AppsFlyer with the contact id read
                                // from cookies.
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("Contact ID", contactId);
                                AppsFlyerLib.getInstance().trackEvent(getContext(), "sign up details saved", eventValue);
                                Log.d("Appflyer sign up", eventValue.toString());

                                // Go by contents, not names: in order these hold industry text,
                                // employer name and annual income label, then further down other
                                // industry, discrepancy reason, opening-purpose JSON and corridor
                                // JSON. Passed by position they line up with postSave's industry,
                                // empName, openingPurpose, corridorInterest, estTransaction,
                                // annualIncome, OtherIndustry and discrepancyReason.
                                String   corriodorsOfinterest_val = atIndustry.getText().toString();
                                String  transaction_amount = etEmployerName.getText().toString();
                                String   industry_checkbox_val = atAnnualIncome.getText().toString();
                                String industry_checkbox_val1;
                                // The lowest income band is rewritten: S$0 - 25k is sent as S$0 -
                                // 25000, and every other label goes as shown.
                                if(industry_checkbox_val.equals("S$0 - 25k")){
                                    industry_checkbox_val1="S$0 - 25000";
                                }else{
                                    industry_checkbox_val1=atAnnualIncome.getText().toString();
                                }

                                Log.v("nbnbmnbbbb", industry_checkbox_val1);
                                String annual_income = etDiscrepancyReason.getText().toString();
                                 String industry_openingpurpose = etOtherIndustry.getText().toString();
                                 String corriodors_of_interest = getJSONString(finalOpeningPurposes);
                                 String opening_purpose = getJSONString(finalCorridors);

                                String transaction_amount1,transaction_amount2;
                                 // getAmountVal strips S$ and plus signs, so S$500k and above
                                 // would become 500k and above, which is then sent with two spaces
                                 // before and; other amounts go as stripped.
                                 transaction_amount1 = getAmountVal(atEstTransaction.getText().toString());
                                 if(transaction_amount1.equals("500k and above")){
                                     transaction_amount2="500k  and above";
                                 }else{
                                     transaction_amount2=getAmountVal(atEstTransaction.getText().toString());
                                 }

                            // MyInfo users save additional details through
                            // updateAdditionalDetails, typed citizen for Citizen or Permanent
                            // Resident and passholder otherwise, judged by the residence field
                            // text. Other users record the digitalEkyc KYC type and save through
                            // postSave.
                            if(myInfoUser && (atResidenceStatus.getText().toString().equals("Citizen") || atResidenceStatus.getText().toString().equals("Permanent Resident"))){
                               updateAdditionalDetails("citizen");
                            } else  if(myInfoUser && !atResidenceStatus.getText().toString().equals("Citizen") && !atResidenceStatus.getText().toString().equals("Permanent Resident") ) {
                               updateAdditionalDetails("passholder");
                            }
                            if (!myInfoUser) {
                              postKycType("digitalEkyc", "0");
                               postSave(corriodorsOfinterest_val, transaction_amount, corriodors_of_interest, opening_purpose, transaction_amount2, industry_checkbox_val1, industry_openingpurpose, annual_income);
                            }
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            }.execute(contactId,phoneNo,gender,salutation_id,FirstName,MiddleName,LastName,DOB,Occupation.trim(),OtherOccupation,promoCode,"+65","",Nationality,mapId,residence_id,customerId,addressLabel,unitNo,blockNo,street,buildingName,postalCode,myInfoUser?"myInfoUser":"");
        }catch(Exception e){
            e.printStackTrace();
        }
        // These logs run right after the task starts, before its result arrives.
        Log.v("nbnmnbnmnbm",Nationality);
        Log.d("request", "contaciid - " + contactId + "\nphone - " + phoneNo + "\ngenger - " + gender + "\nocccupation - " + Occupation);
    }
    /**
     * Posts the verification type and mobile flag in the background and ignores the result; it
     * shows no dialog and moves to no other screen.
     */
    private void postKycType(String verification, final String mob_verification) {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }
                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelKycType.postKyc(params[0],params[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return object;

                }
                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    }
            }.execute(verification,mob_verification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the additional details for users without MyInfo. On success it logs an additional
     * details analytics event and replaces this fragment with FragmentUploadF2FDocumentOne,
     * passing myInfoUser and the residence class from res_type; a failure shows the server message
     * and stays on the form.
     */
    public void postSave(final String industry, String empName, String openingPurpose, String corridorInterest, final String estTransaction, final String annualIncome, String OtherIndustry, String discrepancyReason) {
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                    Log.v("vccddddd",estTransaction);
                    Log.v("bvnbnbnbn",industry);

                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        // The eight execute values arrive as params[0] to params[7] in parameter
                        // order.
                        object = ModelUploadDocument.postSave(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7]);
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("final_save", ""+jsonarray);
                    if(jsonarray != null){
                        try {
                            JSONObject uploadDoc = jsonarray.getJSONObject("response");
                            String success = uploadDoc.getString("success");
                            String message = uploadDoc.getString("message");
                            if(success.equals("true"))
                            {
                                String contactId = "";
                                CookieManager manager = (CookieManager) CookieHandler.getDefault();
                                CookieStore cookieJar = manager.getCookieStore();
                                for (HttpCookie cookie : cookieJar.getCookies()) {
                                    if (cookie.getName().equals("contactId"))
                                        contactId = cookie.getValue();
                                }
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("Contact ID", contactId);
                                AppsFlyerLib.getInstance().trackEvent(getContext(), "additional details", eventValue);
                                Log.d("Appflyer add details", eventValue.toString());

                                Bundle args = new Bundle();
                                args.putBoolean("myInfoUser", myInfoUser);
                              // Citizen and Permanent Resident become permanant and all others
                              // pass, the same rule as the Johor post.
                              if(res_type.equals("Permanent Resident") || res_type.equals("Citizen")){
                                  args.putString("restype", "permanant");
                              }else {
                                  args.putString("restype", "pass");
                              }


                              fragmentManager = getActivity().getSupportFragmentManager();
                              ft = fragmentManager.beginTransaction();
                              FragmentUploadF2FDocumentOne fragment = new FragmentUploadF2FDocumentOne();
                              fragment.setArguments(args);
                              ft.replace(R.id.layout_container, fragment);
                              ft.commit();
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(industry,empName,openingPurpose,corridorInterest,estTransaction,annualIncome,OtherIndustry,discrepancyReason);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds JSON array text by hand: a list holding a and b becomes ["a","b"]. The closing
     * bracket is added after the last item, so an empty list yields only the opening bracket;
     * validation keeps both selection lists non-empty before the callers run.
     */
    public String getJSONString(ArrayList<String> arrayList) {

        String strr = "[";


        for (int i = 0; i < arrayList.size(); i++) {
            strr += "\"" + arrayList.get(i) + "\"";

            if (i != arrayList.size() - 1) {
                strr += ",";
            } else if (i == arrayList.size() - 1) {
                strr += "]";
            }

        }
        System.out.println(strr);


        return strr;
    }

    /**
     * Removes every S$ and plus sign and trims: S$10k - 50k becomes 10k - 50k.
     */
    public String getAmountVal(String value1){
        value1 = value1.replace("S$","").replace("+","").trim();
        return value1;
    }

    /**
     * MyInfo counterpart of postSave. Values are read from the fields at call time: industry,
     * employer name, both selection JSON strings, the transaction amount stripped of S$ and plus
     * signs and spaced as in postProfData, and the annual income with the lowest band rewritten to
     * S$0 - 25000.
     */
    public void updateAdditionalDetails(final String type) {
        String et = atIndustry.getText().toString();
        String is = etEmployerName.getText().toString();
        String p = getJSONString(finalOpeningPurposes);
        String ip= getJSONString(finalCorridors);
        String p1 = "";
        String  valueeee = getAmountVal(atEstTransaction.getText().toString());
        if(valueeee.equals("500k and above")){
            p1="500k  and above";
        }else{
            p1=getAmountVal(atEstTransaction.getText().toString());
        }

        String vc = atMedium.getText().toString();
        String b= atAnnualIncome.getText().toString();

        if(atAnnualIncome.getText().toString().equals("S$0 - 25k")){
            b="S$0 - 25000";
        }else{
            b=atAnnualIncome.getText().toString();
        }
        if(atMedium.getText().toString().equals("Other (Please specify)")){
            vc=etOtherMedium.getText().toString();
        }else{
            vc= atMedium.getText().toString();
        }


        try{
            // Values in execute order: annual income, corridors JSON, NA, employer name,
            // transaction amount, industry, opening-purpose JSON, NA and NA, nine values matching
            // params[0] to params[8].
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelUploadDocument.updateAdditionalDetails(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8]);
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }
                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("final_uadddetails", ""+jsonarray);

                    try {
                    // A null response throws here and the outer try catches it, so nothing happens
                    // beyond closing the dialog.
                    if(!jsonarray.equals("")){
                        try {
                            String success = jsonarray.getString("success");
                            String message = jsonarray.getString("message");
                            if(success.equals("true"))
                            {
                                String contactId = "";
                                CookieManager manager = (CookieManager) CookieHandler.getDefault();
                                CookieStore cookieJar = manager.getCookieStore();
                                for (HttpCookie cookie : cookieJar.getCookies()) {
                                    if (cookie.getName().equals("contactId"))
                                        contactId = cookie.getValue();
                                }
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("Contact ID", contactId);
                                AppsFlyerLib.getInstance().trackEvent(getContext(), "additional details", eventValue);
                                Log.d("Appflyer add details", eventValue.toString());

                                // citizen ends sign-up by opening MainActivity3 and finishing this
                                // activity; passholder replaces this fragment with the upload
                                // screen with restype pass.
                                if(type.equals("citizen")){
                                    Toast.makeText(getActivity(),message, Toast.LENGTH_LONG).show();
                                    Intent in = new Intent(getActivity(),MainActivity3.class);
                                    startActivity(in);
                                    getActivity().finish();
                                }
                                if(type.equals("passholder")){
                                    Bundle args = new Bundle();
                                    args.putBoolean("myInfoUser", myInfoUser);
                                    args.putString("restype", "pass");
                                    fragmentManager = getActivity().getSupportFragmentManager();
                                    ft = fragmentManager.beginTransaction();
                                    FragmentUploadF2FDocumentOne fragment = new FragmentUploadF2FDocumentOne();
                                    fragment.setArguments(args);
                                    ft.replace(R.id.layout_container, fragment);
                                    ft.commit();
                                }
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (
                Exception e) {
                    e.printStackTrace();
                }
                }
            }.execute(b,ip,"NA",is,p1,et,p,"NA","NA");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Prefills the Singapore address from the first stored address entry: line1 to unit, line2 to
     * block, line3 to street, line4 to building and postalCode to postal code, locking each field
     * it fills. Empty values leave their field editable, and for line4 the text null also counts
     * as empty.
     */
    public void getFullAddress()
    {
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }
                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelProfileData.getFullAddress();
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("mapId_Response", ""+jsonarray);
                    if(jsonarray!=null){
                        try {
                            String success = jsonarray.getString("success");
                            String message = jsonarray.getString("message");

                            if(success.equals("true"))
                            {   JSONArray dataArray = jsonarray.getJSONArray("data");
                                   JSONObject jsonArrayobj = dataArray.getJSONObject(0);


                                   if(!jsonArrayobj.getString("line1").equals("")){
                                       etUnitNo.setText(jsonArrayobj.getString("line1"));
                                       etUnitNo.setEnabled(false);
                                   }
                                    if(!jsonArrayobj.getString("line2").equals("")){
                                        etBlockNo.setText(jsonArrayobj.getString("line2"));
                                        etBlockNo.setEnabled(false);
                                    }
                                    if(!jsonArrayobj.getString("line3").equals("")){
                                        etStreetName.setText(jsonArrayobj.getString("line3"));
                                        etStreetName.setEnabled(false);
                                    }
                                    if(!jsonArrayobj.getString("line4").equals("") && jsonArrayobj.getString("line4") !=null && !jsonArrayobj.getString("line4").isEmpty() && !jsonArrayobj.getString("line4").equals("null")){
                                        etBuildingName.setText(jsonArrayobj.getString("line4"));
                                        etBuildingName.setEnabled(false);
                                    }
                                    if(!jsonArrayobj.getString("postalCode").equals("")){
                                        etPostalCode.setText(jsonArrayobj.getString("postalCode"));
                                        etPostalCode.setEnabled(false);
                                    }
                            }else{
                                Toast.makeText(FragmentProfile.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            }.execute();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collects occupationName from each data entry into newoccupationList; it does not check the
     * success flag or set any adapter.
     */
    public void getOccupation()
    {
        try{
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute(){
                    super.onPreExecute();
                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject object = null;
                    try {
                        object = ModelProfileData.getOccupation();
                    }catch (SocketException e){
                        e.printStackTrace();
                    }
                    return object;
                }

                @Override
                protected void onPostExecute(JSONObject jsonarray) {
                    super.onPostExecute(jsonarray);
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    Log.d("mapId_Responaaaaase", ""+jsonarray);
                    if(jsonarray!=null){
                        try {
                                JSONArray dataArray = jsonarray.getJSONArray("data");
                                for(int i=0;i<dataArray.length();i++)
                                { JSONObject jsonArrayobj = dataArray.getJSONObject(i);
                                  String occupationName=jsonArrayobj.getString("occupationName");
                                  newoccupationList.add(occupationName);

                                }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the selection list for the changed checkbox's list in step. The row position comes
     * from the list view, and the item string is added if absent or removed if present: ticking A
     * then B gives A, B, and unticking A leaves B. The button text then shows the count, such as 2
     * Selected, or the default label when none remain.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(corridorChecked){
            int getPosition = lvCorridorInterest.getPositionForView(buttonView);

            // INVALID_POSITION means the checkbox is not a row of this list view, so only the
            // label refresh runs.
            if (getPosition != ListView.INVALID_POSITION) {
                ModelCheckboxItem modelCheckboxItem = corridorsItemList.get(getPosition);
                modelCheckboxItem.setSelected(isChecked);

                if(finalCorridors.contains(modelCheckboxItem.getItem())) {
                    // Removal rebuilds the list without every copy of the item and swaps the field
                    // to the new list.
                    ArrayList<String> finalCorridors1 = new ArrayList<>();
                    for (String item : finalCorridors) {
                        if (!item.equals(modelCheckboxItem.getItem())) {
                            finalCorridors1.add(item);
                        }
                    }
                    finalCorridors = finalCorridors1;
                } else {
                    finalCorridors.add(modelCheckboxItem.getItem());
                }

            }
            if(finalCorridors.size()>0) {
                btnCorridorInterest.setText(finalCorridors.size() + " Selected");
            }else {
                btnCorridorInterest.setText("Corridors of Interest");
            }
        }else{
            // Same toggle rule for the opening-purpose list, indexing openingPurItemList.
            int getPosition = lvOpeningPurpose.getPositionForView(buttonView);

            if (getPosition != ListView.INVALID_POSITION) {
                ModelCheckboxItem modelCheckboxItem = openingPurItemList.get(getPosition);
                modelCheckboxItem.setSelected(isChecked);

                if(finalOpeningPurposes.contains(modelCheckboxItem.getItem())){
                    ArrayList<String> finalOpeningPurposes1 = new ArrayList<>();
                    for (String item : finalOpeningPurposes){
                        if(!item.equals(modelCheckboxItem.getItem())){
                            finalOpeningPurposes1.add(item);
                        }
                    }
                    finalOpeningPurposes = finalOpeningPurposes1;
                }else {
                    finalOpeningPurposes.add(modelCheckboxItem.getItem());
                }

            }
            if(finalOpeningPurposes.size()>0) {
                btnOpeningPurpose.setText(finalOpeningPurposes.size() + " Selected");
            }else {
                btnOpeningPurpose.setText(getText(R.string.purpose));
            }

        }
    }


    /**
     * Stops the Volley queue and clears it, so getVolleyQueue builds a new one if called again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
    }

    /**
     * The picker's month is zero-based, as Calendar expects: year 1990, month 4, day 7 formats as
     * 1990-05-07. DOB and the field get the same text, and Locale.US keeps the digits ASCII.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cal.set(Calendar.MONTH, month);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DOB = sdf.format(cal.getTime());
        Log.d("DOBnewww",DOB);
        etDateOfBirth.setText(DOB);
    }
}
