/*
 * Runs the first of three registration steps for a Hong Kong customer: salutation, name, birth
 * date, residence status, nationality, occupation, address and region. onCreateView wires the
 * form, reads customerId and contactId from the process-wide cookie store, and starts five
 * independent loads that fill the dropdowns from the server. Tapping Continue runs validation and
 * copies the form into fields. It then calls getMapId, whose success calls postProfData, then
 * postAddressHKD, then postDataHKD; no step starts until the one before it reports success. The
 * last success swaps in Fragmentuploaddochkd. Every step shows and dismisses the one shared
 * progressDialog, and a null, failed or unparsable response ends the chain with a toast or a log
 * line.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.jalvivio.app.singx.Adapters.AdapterCheckbox;
import com.jalvivio.app.singx.Models.ModelCheckboxItem;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelProfile;
import com.jalvivio.app.singx.Models.ModelProfileData;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.Models.Nationality;
import com.jalvivio.app.singx.Models.Occupation;
import com.jalvivio.app.singx.Models.Region;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself, so one onClick handles both the Continue button and the
 * date-of-birth field by switching on the view id.
 */
public class FragmentProfilehkd extends Fragment implements View.OnClickListener {

    AutoCompleteTextView atSalutation;
    EditText etFirstName, etMiddleName, etLastName, etPromoCode;

    TextView tvThirdStep, tvTopUploadDoc;

    ModelProfile modelProfile;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    ProgressDialog progressDialog;

    /**
     * DOB is set only by the date picker, in yyyy-MM-dd form. It is the birth date the
     * personal-details step sends, not the text shown in etDateOfBirth.
     */
    String Salutation, DOB, FirstName, LastName;
    AutoCompleteTextView atNationality, atOccupation, atIndustry, atAnnualIncome, atEstTransaction, atMedium, atResidenceStatus;
    EditText etOtherOccupation, etUnitNo, etBlockNo, etStreetName, etBuildingName, etEmployerName;
    Button btnContinue, btnNext;
    RelativeLayout rlTopUploadDoc;
    private ScrollView scrollView;
    private LinearLayout layoutProfile;
    private LinearLayout layoutAdditionalDetails;

    ArrayList<String> industryList = new ArrayList<>();
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<String> nationalityList = new ArrayList<>();
    List<String> occupationList;
    ArrayList<String> newoccupationList = new ArrayList<>();
    ArrayList<String> residenceTypeList = new ArrayList<>();
    /**
     * salutationArrList and salutationList are filled in the same loop, so index i in the name
     * list and index i in the model list describe the same row. The click handler relies on this
     * pairing, and the residence lists below follow the same rule.
     */
    ArrayList<ModelProfile> salutationArrList = new ArrayList<>();
    ArrayList<ModelProfile> residenceTypeArrList = new ArrayList<>();


    //Interested Corridors Attributes
    ListView lvCorridorInterest, lvOpeningPurpose;
    private TextView tvheading;
    ArrayList<ModelCheckboxItem> corridorsItemList = new ArrayList<>();
    ArrayList<ModelCheckboxItem> openingPurItemList = new ArrayList<>();
    AdapterCheckbox corridorAdapter, openingPurAdapter;
    ArrayList<String> finalCorridors = new ArrayList<>();
    ArrayList<String> finalOpeningPurposes = new ArrayList<>();
    Boolean corridorChecked;

    /**
     * customerId and contactId start empty and change only if a cookie with exactly that name is
     * found in onCreateView.
     */
    String customerId = "", contactId = "", promoCode = "", addressLabel;
    String unitNo, blockNo, street, buildingName;
    String email, mobileNo, password, postalCode;
    /**
     * Gender ids compared against genderId in getGender. A match with male selects Male, and any
     * other non-empty id selects Female.
     */
    String female = "00CF63C8-E1A3-465B-981D-029A9367D92B";
    String male = "2B81C578-0A97-4B76-A799-4523B5CC5B66";
    String MiddleName = "", Occupation = "", OtherOccupation = "", Nationality, ResidenceType = "";

    private SingXUtilities singXUtilities;
    String mapId, residence_id = "", salutation_id = "", phoneNo = "", countryId = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE",
            joharCountryId = "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A", jBuildingName, jState, jCity,
            jHouseNo, jPostalCode;
    int joharClicked = 0;
    Boolean myInfoUser = false;
    private LinearLayout linearlayoutbuildingname, LinearLayoutUnitno, LinearLayoutblockno, LinearLayoutstrretname;
    LinearLayout myInfoLLfinalstep;
    private Context context;
    private SharedPreferences sharedpreferences;

    private TextView tvprofile,additinaldetailsText;
    private ImageView titleImage;
    private String residenceTypeName;
    private AutoCompleteTextView atRegion;
    private String region;
    /**
     * Created on the first salutationList call, then stopped and cleared in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Static, so the residence type last picked on any instance stays readable through the class
     * after this fragment is gone.
     */
    public static String res_type;
    Spinner spGender;
    TextView tvDiscrepancyReason;
    EditText etDateOfBirth, etQualification, etYrOfGrad, etOtherMedium,
            etOtherIndustry, etDiscrepancyReason;

    public FragmentProfilehkd() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // View lookups must finish before the listeners below are attached, because those
        // listeners close over these fields.
        View view = inflater.inflate(
                R.layout.fragment_profile_hkd, container, false);

        // Same MOBILEPREF store that postAddressHKD reads for the usermobilenumber value.
        sharedpreferences = getActivity().getSharedPreferences("MOBILEPREF", Context.MODE_PRIVATE);

        // Not cancelable, so while it is shown the user cannot back out of a load or a submission.
        // Each async step must dismiss it itself.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // The application context does not depend on getActivity(), which returns null once the
        // fragment is detached. The Retrofit and AsyncTask failure toasts use this context.
        context = getContext().getApplicationContext();
        singXUtilities = SingXUtilities.SingXUtilities(context);

        TransparanatStatusBAr.getTransparantStatisBar(getActivity());

        atSalutation = (AutoCompleteTextView) view.findViewById(R.id.atSalutation);
        atRegion = (AutoCompleteTextView) view.findViewById(R.id.atRegion);
        atResidenceStatus = (AutoCompleteTextView) view.findViewById(R.id.atResidenceStatus);
        atNationality = (AutoCompleteTextView) view.findViewById(R.id.atNationality);
        atOccupation = (AutoCompleteTextView) view.findViewById(R.id.atOccupation);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etMiddleName = (EditText) view.findViewById(R.id.etMiddleName);
        etLastName = (EditText) view.findViewById(R.id.etLastName);
        etDateOfBirth = (EditText) view.findViewById(R.id.etDateOfBirth);
        etUnitNo = (EditText) view.findViewById(R.id.etUnitNo);
        etBlockNo = (EditText) view.findViewById(R.id.etBlockNo);
        etStreetName = (EditText) view.findViewById(R.id.etStreetName);
        etBuildingName = (EditText) view.findViewById(R.id.etBuildingName);
        etPromoCode = (EditText) view.findViewById(R.id.etPromoCode);
        etOtherOccupation = (EditText) view.findViewById(R.id.etOtherOccupation);
        tvTopUploadDoc = (TextView) view.findViewById(R.id.tvTopUploadDoc);
        rlTopUploadDoc = (RelativeLayout) view.findViewById(R.id.rlTopUploadDoc);
        tvThirdStep = (TextView) view.findViewById(R.id.tvThirdStep);
        btnContinue = (Button) view.findViewById(R.id.btnContinue);
        atMedium = (AutoCompleteTextView) view.findViewById(R.id.atMedium);
        myInfoLLfinalstep = view.findViewById(R.id.myInfoLL);
        etYrOfGrad = (EditText) view.findViewById(R.id.etYrOfGrad);
        etQualification = (EditText) view.findViewById(R.id.etQualification);
        etOtherMedium = (EditText) view.findViewById(R.id.etOtherMedium);
        tvprofile = (TextView) view.findViewById(R.id.tvTitle);
        LinearLayoutUnitno = view.findViewById(R.id.LinearLayoutUnitno);
        LinearLayoutblockno = view.findViewById(R.id.LinearLayoutblockno);
        LinearLayoutstrretname = view.findViewById(R.id.LinearLayoutstrretname);
        linearlayoutbuildingname = view.findViewById(R.id.linearlayoutbuildingname);
        etEmployerName = view.findViewById(R.id.etEmployerName);
        etOtherIndustry = view.findViewById(R.id.etOtherIndustry);
        tvTopUploadDoc = (TextView) view.findViewById(R.id.tvTopUploadDoc);
        rlTopUploadDoc = (RelativeLayout) view.findViewById(R.id.rlTopUploadDoc);
        tvThirdStep = (TextView) view.findViewById(R.id.tvThirdStep);
        lvCorridorInterest = view.findViewById(R.id.lvCorridorInterest);
        lvOpeningPurpose = view.findViewById(R.id.lvOpeningPurpose);
        layoutProfile = (LinearLayout) view.findViewById(R.id.layoutProfile);
        layoutAdditionalDetails = (LinearLayout) view.findViewById(R.id.layoutAdditionalDetails);
        scrollView = view.findViewById(R.id.scrollView);
        tvheading = (TextView) view.findViewById(R.id.tvheading);

        // Only these two views route to this class's onClick. The dropdowns use their own
        // anonymous listeners below.
        btnContinue.setOnClickListener(this);
        etDateOfBirth.setOnClickListener(this);

        // Each call passes an input id, the id of its label view and that field's hint text.
        TextInputLayoutFocus txt = new TextInputLayoutFocus();
        txt.onFocusChange(view, R.id.etPromoCode, R.id.visibilityTextpromocode, "Enter Promo Code");
        txt.onFocusChange(view, R.id.etUnitNo, R.id.visibilityTextunitnumber, "Flat and Floor Number");
        txt.onFocusChange(view, R.id.etBlockNo, R.id.visibilityTextblocknumber, "Building Name");
        txt.onFocusChange(view, R.id.etStreetName, R.id.visibilityTextstreetnamename, "Building Number and Street Name");
        txt.onFocusChange(view, R.id.etBuildingName, R.id.visibilityTextbuildingname, "Name of Village/Town/District");
        txt.onFocusChange(view, R.id.etFirstName, R.id.visibilityTextfirstname, "First Name)");
        txt.onFocusChange(view, R.id.etMiddleName, R.id.visibilityTextmiddlename, "Middle Name (Optional)");
        txt.onFocusChange(view, R.id.etLastName, R.id.visibilityTextlastname, "Last Name");
        txt.onFocusChange(view, R.id.etDateOfBirth, R.id.visibilityTextdob, "Date of Birth");


        atOccupation.setThreshold(0);

        // Step indicator: "1/" in the accent colour and the other two steps in grey mark this as
        // step one of three.
        tvheading.setText(Html.fromHtml("<font color='#F78330'>1/</font>" +
                "<font color='#949492'>2/</font>" +
                "<font color='#949492'>3</font>"), TextView.BufferType.SPANNABLE);


        //Salutation autoComplete text view
        atSalutation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                // position indexes the adapter's current list. Because salutationList and
                // salutationArrList were appended together, the same index gives the matching id.
                Salutation = (String) parent.getItemAtPosition(position);
                salutation_id = salutationArrList.get(position).getSalutation_id();

                Log.e("Salutation", Salutation);
                Log.e("salutation_id", salutation_id);
            }
        });

        atSalutation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Hides the keyboard first so the dropdown is not covered by it.
                hideKeyBoard();

                atSalutation.showDropDown();
                // Returning true consumes the touch, so the field never takes focus or opens the
                // keyboard. The full list opens instead, so a salutation can only come from the
                // list.
                return true;
            }
        });

        atResidenceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                ResidenceType = (String) parent.getItemAtPosition(position);
                residence_id = residenceTypeArrList.get(position).getResidenceType_id();
                // res_type gets the residence type name from the model, while ResidenceType keeps
                // the displayed item string. residence_id is the value postProfData later sends.
                res_type = residenceTypeArrList.get(position).getResidence_type();
                Log.e("ResidenceType", ResidenceType);
                Log.e("residence_id", residence_id);


            }
        });

        atResidenceStatus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyBoard();

                // Same touch rule as the salutation field: the touch is consumed and only the
                // dropdown opens, so residence_id is set only by picking an item.
                atResidenceStatus.showDropDown();
                return true;
            }
        });

        atOccupation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItem = (String) adapterView.getItemAtPosition(i);

                // Any item other than "Others" hides the free-text occupation field, and "Others"
                // shows it. Occupation is set in both branches and is read again from the text on
                // Continue.
                if (!selectedItem.equals("Others")) {
                    Occupation = selectedItem;
                    etOtherOccupation.setVisibility(View.GONE);
                } else {
                    Occupation = selectedItem;
                    etOtherOccupation.setVisibility(View.VISIBLE);
                    Log.e("selectedItem", selectedItem);

                }
            }
        });

        atOccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showDropDown on click opens the whole list without the user typing first. The
                // nationality and region fields below do the same.
                atOccupation.showDropDown();
            }
        });


        //Nationality autoComplete text view
        atNationality.setThreshold(0);

        atNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                Nationality = (String) parent.getItemAtPosition(position);
                Log.e("Nationality", Nationality);

            }
        });

        atNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                atNationality.showDropDown();
            }
        });


        //Region autoComplete text view
        atRegion.setThreshold(0);

        atRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                region = (String) parent.getItemAtPosition(position);
                Log.e("Regionnn", region);

            }
        });

        atRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                atRegion.showDropDown();
            }
        });
        //customerId and contactId from the session cookies
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieJar = cookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieJar.getCookies();

        // If the store holds two cookies with the same name, the later one in iteration order
        // wins. If none matches, the id stays empty.
        for (HttpCookie cookie : cookies) {

            if (cookie.getName().equals("customerId")) {

                customerId = cookie.getValue();
            }
            if (cookie.getName().equals("contactId")) {

                contactId = cookie.getValue();
            }

        }

        // These five loads start together and finish in any order. salutationList() and
        // getResidenceType() show the progress dialog, and whichever finishes first dismisses it.
        salutationList();
        getResidenceType();
        getOccupationCentralised();
        getNationality();
        getRegion();
        return view;
    }

    /**
     * Fetches the HK occupation list through Retrofit. enqueue runs the call off the main thread,
     * and on Android Retrofit delivers callbacks on the main thread, so the adapter can be set
     * directly in onResponse.
     */
    private void getOccupationCentralised() {
        ApiInterfaceRegistration apiInterface = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<Occupation> call = apiInterface.getoccupationinfo("HK");
        call.enqueue(new Callback<Occupation>() {
            @Override
            public void onResponse(Call<Occupation> call, Response<Occupation> response) {

                Occupation occupation=response.body();
                // A missing body or an empty list returns without setting an adapter. The user can
                // still type an occupation but gets no suggestions, and validation only checks
                // that some text exists.
                if (occupation == null || occupation.getList() == null || occupation.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(occupation.getList().size()));
                Log.v("nnbffrrr", occupation.getList().get(0));
                // Uses the custom spinner item layout, while the region and nationality lists use
                // the platform's simple list item.
                ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),R.layout.custom_spinner_item,occupation.getList());
                atOccupation.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<Occupation> call, Throwable t) {
                Toast.makeText(context, "Unable to load occupations. Please check your connection and try again.", Toast.LENGTH_LONG).show();

            }
        });

    }
    /**
     * Same pattern as getOccupationCentralised, for HK regions. The region text becomes the last
     * argument of postDataHKD.
     */
    private void getRegion() {
        ApiInterfaceRegistration apiInterface = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<Region> call = apiInterface.getRegion("HK");
        call.enqueue(new Callback<Region>() {
            @Override
            public void onResponse(Call<Region> call, Response<Region> response) {

                Region region=response.body();
                // A null body or an empty list leaves atRegion without suggestions, and no toast
                // is shown, because only onFailure reports errors.
                if (region == null || region.getList() == null || region.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(region.getList().size()));
                Log.v("nnbffrrr", region.getList().get(0));
                ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,region.getList());
                atRegion.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<Region> call, Throwable t) {
                Toast.makeText(context, "Unable to load regions. Please check your connection and try again.", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Loads HK nationalities into atNationality. The box's text, not the clicked item, is what
     * postProfData sends, because onClick reads it again before submitting.
     */
    private void getNationality() {
        ApiInterfaceRegistration apiInterface = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<Nationality> call = apiInterface.getNationality("HK");
        call.enqueue(new Callback<Nationality>() {
            @Override
            public void onResponse(Call<Nationality> call, Response<Nationality> response) {

                Nationality nationality=response.body();
                // Only a null body is guarded here. A non-null body goes straight into the
                // adapter.
                if (nationality == null) {
                    return;
                }
                ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,nationality.getList());
                atNationality.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<Nationality> call, Throwable t) {
                Toast.makeText(context, "Unable to load nationalities. Please check your connection and try again.", Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * Fetches the customer's stored gender on a background thread and, if there is one, selects
     * and locks the matching entry of R.array.entries_gender.
     */
    public void getGender()
    {
        try {

            // doInBackground runs on a worker thread, and onPreExecute and onPostExecute run on
            // the main thread, so only those two touch the dialog and views. The other AsyncTask
            // methods in this class follow the same split.
            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    if (progressDialog != null) {
                        progressDialog.show();
                    }

                }


                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        // A SocketException is printed and turned into a null result, which
                        // onPostExecute skips after dismissing the dialog.
                        return ModelUploadDocument.getGender();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }


                    Log.d("final_Response", "" + response);
                    if (response != null && !response.equals("")) {

                        try {

                            // An empty genderId means no gender is stored, so nothing is selected.
                            if (!response.getString("genderId").equals("")) {
                                String gender;
                                String gendervalue = response.getString("genderId");
                                // Worked case: a genderId equal to male gives "Male". The female
                                // id, or any other non-empty value, gives "Female".
                                if (gendervalue.equals(male)) {
                                    gender = "Male";
                                } else {
                                    gender = "Female";
                                }

                                // Scans the array for that label. On a match it selects that index
                                // and disables the spinner so the stored value cannot be changed.
                                String[] strings = getResources().getStringArray(R.array.entries_gender);
                                for (int i = 0; i < strings.length; i++) {
                                    String name = strings[i];

                                    if (name.equals(gender)) {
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
            };

            asyncTask.execute();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Hides the soft keyboard for whichever view holds focus. Every exception is swallowed, so
     * with no focused view (getCurrentFocus returns null) or no activity, nothing happens.
     */
    public void hideKeyBoard()
    {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){}
    }


    /**
     * Checks fields top to bottom and stops at the first empty one, so only one message shows per
     * tap. Only emptiness is checked. The ids sent later (salutation_id, residence_id) come from
     * the dropdown click handlers, not from this text. Last name is only required while its field
     * is visible.
     */
    public boolean validation()
    {

        if(atSalutation.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please select Salutation", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(etFirstName.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please enter your first name", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(etLastName.getText().toString().equals("") && etLastName.getVisibility() == View.VISIBLE)
        {
            Toast.makeText(getContext(), "Please enter your last name", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(etDateOfBirth.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please enter your date of birth", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(atResidenceStatus.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please select Residence Status", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(atNationality.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please select Nationality", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(atOccupation.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please select your Occupation", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(etUnitNo.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please enter Flat and Floor Number", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(etBlockNo.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please enter the Building Name in your address", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(etStreetName.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please enter the Building Number and Street Name in your address", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(etBuildingName.getText().toString().equals(""))
        {
            Toast.makeText(getContext(), "Please enter the Name of Village/Town/District in your address", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(atRegion.getText().toString().equals(""))
        {
            // Region is checked last, so it is reported only after every address field is filled.
            Toast.makeText(getActivity(), "Please select region", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }


    /**
     * Opens a birth-date picker that starts at 1985 with today's month and day. The picker cannot
     * go past the date 18 years ago.
     */
    private void SelectDate() {

        Calendar calendar = Calendar.getInstance();
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDate = calendar.get(Calendar.DATE);

        // Latest selectable date of birth is 18 years ago
        Calendar calendar2 = new GregorianCalendar();
        calendar2.add(Calendar.YEAR, -18);
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                // Builds the chosen date on top of the current time. The picker's month is
                // zero-based, as Calendar.MONTH is, so month index 4 formats as 05.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, i);
                cal.set(Calendar.DAY_OF_MONTH, i2);
                cal.set(Calendar.MONTH, i1);

                SimpleDateFormat monthDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String choosedMonth = monthDate.format(cal.getTime());

                // Locale.US keeps the digits ASCII whatever the device locale, so the server gets
                // a stable yyyy-MM-dd string. The same string is shown in the field.
                SimpleDateFormat month_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DOB = month_date.format(cal.getTime());

                Log.d("DOB", DOB);
                etDateOfBirth.setText(DOB);
            }
        }, 1985, currentMonth, currentDate);

        long timeInMilliseconds = calendar2.getTimeInMillis();
        // setMaxDate takes epoch milliseconds, and days after it cannot be picked.
        mDatePickerDialog.getDatePicker().setMaxDate(timeInMilliseconds);
        mDatePickerDialog.show();
    }


    /**
     * Dispatches on view id. Continue validates and starts submission; the date field hides the
     * keyboard and opens the picker.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnContinue:

                if (validation())
                {
                    // Copies the form into fields. Of these, the later steps read only
                    // Nationality, region, Occupation and OtherOccupation back as fields; names,
                    // promo code and address are read from the views again.
                    FirstName = etFirstName.getText().toString();
                    MiddleName = etMiddleName.getText().toString();
                    LastName = etLastName.getText().toString();
                    promoCode = etPromoCode.getText().toString();
                    // Overwrites the value set by a dropdown click with whatever text is in the
                    // box, so typed text is sent even if no item was picked. region and Occupation
                    // below work the same way.
                    Nationality = atNationality.getText().toString();
                    region = atRegion.getText().toString();
                    Occupation = atOccupation.getText().toString();
                    OtherOccupation = etOtherOccupation.getText().toString();
                    addressLabel = "Present Address";
                    unitNo = etUnitNo.getText().toString();
                    blockNo = etBlockNo.getText().toString();
                    street = etStreetName.getText().toString();
                    buildingName = etBuildingName.getText().toString();

                    // The submit chain starts here. Any promo code entered is posted in step 3.
                    getMapId();

                    Log.d("Success", "Success");
                }
                break;
            case R.id.etDateOfBirth:

                hideKeyBoard();
                SelectDate();
                break;

        }

    }




    /**
     * POSTs a lookup key to the prefix service and fills the salutation dropdown with the returned
     * names, keeping each name's id in the parallel model list.
     */
    public void salutationList() {
        try {
            // Shown before the request and dismissed in both the success and error listeners, and
            // also in the catch if building the body fails.
            progressDialog.show();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("findKey", "05A72C21-EAA8-414C-8C02-C5DA9B097925");


            Log.e("requestBody", jsonObject.toString());
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://hk.remit.example/remit/secure/CommonRestServiceImpl/prefixFindByCountryId",
                    jsonObject, new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    Log.d("salutationhkd_Response", response.toString());
                    try {
                        JSONObject jsonResponse = response.getJSONObject("response");
                        String success = jsonResponse.getString("success");
                        String message = jsonResponse.getString("message");

                        // success is read with getString, so a JSON boolean true also compares
                        // equal to "true".
                        if (success.equals("true")) {
                            JSONArray jsonArray = jsonResponse.getJSONArray("data");
                            // The lists are only appended to, never cleared, so a second call
                            // would add a second copy of every entry.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                modelProfile = new ModelProfile();
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String salutation_name = jsonObject1.getString("prefixName");
                                String salutation_id = jsonObject1.getString("prefixId");
                                modelProfile.setSalutation_name(salutation_name);
                                modelProfile.setSalutation_id(salutation_id);

                                salutationArrList.add(modelProfile);
                                salutationList.add(salutation_name);

                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, salutationList);
                            atSalutation.setAdapter(adapter);


                        } else {

                            // When success is not "true", the server's message is shown and the
                            // dropdown gets no adapter.
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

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
            // One request queue serves this screen; it is stopped in onDestroy.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            requestQueue.add(jsonRequest);
        } catch (JSONException e) {
            progressDialog.dismiss();
            Log.e("JSON_exception", e.toString());
        }

    }


    /**
     * Fetches residence types on a background thread through ModelProfileData.postResidenceHKD.
     * Fills atResidenceStatus, keeping names and ids in parallel lists.
     */
    public void getResidenceType()
    {
        try {

            AsyncTask<String, Void, ModelProfileData> asyncTask = new AsyncTask<String, Void, ModelProfileData>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    if (progressDialog != null) {
                        progressDialog.show();
                    }


                }


                @Override
                protected ModelProfileData doInBackground(String... strings) {

                    try {
                        // A SocketException is printed and becomes a null result.
                        return ModelProfileData.postResidenceHKD();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ModelProfileData modelProfileData) {
                    super.onPostExecute(modelProfileData);

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // A null result returns right after the dialog is dismissed, so a network
                    // failure leaves the dropdown empty with no message.
                    if (modelProfileData == null) {
                        return;
                    }

                    // The raw JSON text is read from the "json" key. An empty string skips
                    // parsing.
                    String response = modelProfileData.get("json");

                    Log.d("residence_Response", response);
                    if (!response.equals("")) {

                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            JSONObject jsonResponse = jsonObj.getJSONObject("response");
                            String success = jsonResponse.getString("success");
                            String message = jsonResponse.getString("message");

                            if (success.equals("true")) {
                                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    modelProfile = new ModelProfile();
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // residenceTypeName is a field, so after the loop it holds the
                                    // last row's name.
                                    residenceTypeName = jsonObject.getString("residenceTypeName");
                                    String residence_type_id = jsonObject.getString("residencTypeId");
                                    modelProfile.setResidence_type(residenceTypeName);
                                    modelProfile.setResidenceType_id(residence_type_id);
                                    residenceTypeArrList.add(modelProfile);
                                    residenceTypeList.add(residenceTypeName);
                                }

                                Log.v("assssaa", residenceTypeList.isEmpty() ? "" : residenceTypeList.get(0));
                                Log.v("ffrrrrr", String.valueOf(residenceTypeList.size()));
                                ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),R.layout.custom_spinner_item,residenceTypeList);
                                atResidenceStatus.setAdapter(adapter);
                            } else {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            };

            asyncTask.execute();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Step one of the submit chain: looks up a mapId for the customer's country, then passes the
     * first one to postProfData.
     */
    public void getMapId()
    {
        try {

            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    if (progressDialog != null) {
                        progressDialog.show();
                    }



                }


                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        // strings[0] is the customer country given to execute below.
                        return ModelDashboard.getMapId(strings[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }


                    Log.d("mapId_Response", "" + response);
                    // A null result, from a network failure or a SocketException, shows a toast
                    // and ends the chain here.
                    if (response == null) {
                        Toast.makeText(context, "Network error. Please try again.", Toast.LENGTH_LONG).show();
                    }
                    if (response != null && !response.equals("")) {

                        try {

                            String success = response.getString("success");
                            String message = response.getString("message");

                            if (success.equals("true")) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                // Only index 0 is read. An empty data array makes getJSONObject
                                // throw, which is logged and ends the chain.
                                for (int i = 0; i < 1; i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    mapId = jsonObject.getString("mapId");
                                    Log.v("mapiddd", mapId);
                                    postProfData(mapId);
                                }

                            } else {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            };

            // toString() is called on getCustCountry(), so a null country throws. That exception
            // is printed by the outer catch, and no request starts.
            asyncTask.execute(singXUtilities.getCustCountry().toString());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Step two: posts the country, Nationality, the mapId from step one and residence_id. On
     * success it moves on to postAddressHKD.
     */
    public void postProfData(String mapidone)
    {
        try {

            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    progressDialog.show();


                }


                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        // Four positional arguments, in the order given to execute below.
                        return ModelDashboard.postNationalityHKD(strings[0], strings[1], strings[2], strings[3]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);

                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }

                    Log.d("postnation_Response", "" + response);
                    if (response == null) {
                        Toast.makeText(context, "Network error. Please try again.", Toast.LENGTH_LONG).show();
                    }
                    if (response != null) {

                        try {

                            String success = response.getString("success");
                            String message = response.getString("message");

                            // Only the exact string "true" continues the chain. Anything else
                            // shows the server's message and stops here.
                            if (success.equals("true")) {

                                postAddressHKD();

                            } else {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            };

            // residence_id is empty unless an item was picked from the residence dropdown, because
            // typing alone never sets it.
            asyncTask.execute(singXUtilities.getCustCountry().toString(), Nationality,mapidone,residence_id);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Final step: sends the country, the four address fields read live from the views, and region.
     * On success it replaces this fragment with the upload-documents screen.
     */
    public void postDataHKD()
    {
        try {

            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    progressDialog.show();


                }


                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        // Six positional arguments, mapped one-to-one from the execute call below.
                        return ModelDashboard.postAddressHKD(strings[0], strings[1], strings[2], strings[3], strings[4],strings[5]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);

                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }

                    Log.d("post_add", "" + response);
                    if (response == null) {
                        Toast.makeText(context, "Network error. Please try again.", Toast.LENGTH_LONG).show();
                    }
                    if (response != null) {

                        try {

                            String success = response.getString("success");
                            String message = response.getString("message");

                            if (success.equals("true")) {

                                // getActivity() is read here at post time, so the swap depends on
                                // the fragment still being attached when the response arrives.
                                fragmentManager = getActivity().getSupportFragmentManager();
                                ft = fragmentManager.beginTransaction();
                                Fragmentuploaddochkd fragmentUploadDocument = new Fragmentuploaddochkd();
                                ft.replace(R.id.layout_container, fragmentUploadDocument);
                                // The transaction has no addToBackStack call, so pressing back
                                // does not return to this form.
                                ft.commit();
                            } else {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };

            // Argument order matters: country, then unit, block, street and building in form
            // order, then region, matching strings[0] to strings[5].
            asyncTask.execute(singXUtilities.getCustCountry().toString(), etUnitNo.getText().toString(),
                    etBlockNo.getText().toString(), etStreetName.getText().toString(), etBuildingName.getText().toString(),region);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Step three: posts the personal details. On success it calls postDataHKD for the address,
     * which finishes the chain.
     */
    private void postAddressHKD()
    {
        try {

            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    progressDialog.show();


                }


                @Override
                protected JSONObject doInBackground(String... strings) {

                    try {
                        // Ten positional strings, whose order is fixed by the execute call below.
                        return ModelDashboard.postDataHKD(strings[0], strings[1], strings[2], strings[3], strings[4],strings[5],
                                strings[6],strings[7],strings[8],strings[9]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);

                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }

                    Log.d("postdata_Response", "" + response);
                    if (response == null) {
                        Toast.makeText(context, "Network error. Please try again.", Toast.LENGTH_LONG).show();
                    }
                    if (response != null) {

                        try {

                            String success = response.getString("success");
                            String message = response.getString("message");

                            // As in the other steps, only success "true" continues. Otherwise the
                            // server's message is shown and the already-posted steps stay as they
                            // are.
                            if (success.equals("true")) {

                                postDataHKD();
                            } else {

                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };

            // Order: country, stored mobile number (empty if MOBILEPREF has none), salutation_id,
            // first, middle and last names, DOB, Occupation, OtherOccupation, promo code.
            asyncTask.execute(singXUtilities.getCustCountry().toString(),
                    sharedpreferences.getString("usermobilenumber", ""),salutation_id,etFirstName.getText().toString(),
                    etMiddleName.getText().toString(),etLastName.getText().toString(),DOB,Occupation,OtherOccupation,etPromoCode.getText().toString());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the queue to null lets a later salutationList call build a fresh queue instead
        // of adding to a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

}
