/*
 * Collects an Australian customer's third profile step: education, working-since year, personal
 * and household income ranges, industry, occupation, corridors of interest, and partner, spouse or
 * last-employer details. onCreateView binds the views and listeners, then calls getMobileNo.
 * getMobileNo loads the option lists over Retrofit, fills the adapters, shapes the layout from the
 * stored occupation, and chains to getFirstStepData. getFirstStepData derives age and isless from
 * step-one data and then runs getprofilestatus to decide whether the skip banner appears. Continue
 * runs validation and then sendData, which posts sixteen positional strings; skip runs
 * skippedData. Both open MainActivity3 on status "200", and the chain's results meet in shared
 * fields such as useroccupation, hasEmployer, isless, age, finalCorridors and the income bounds.
 */
package com.jalvivio.app.singx.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Adapters.AdapterCheckbox;
import com.jalvivio.app.singx.Adapters.AdapterCheckboxAdditionaldetailsAus;
import com.jalvivio.app.singx.Adapters.AutoCompleteAdapter;
import com.jalvivio.app.singx.Models.ModelCheckboxItem;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelProfile;
import com.jalvivio.app.singx.Models.ProfilestepThreeDetails;
import com.jalvivio.app.singx.Models.ProfilestepValues;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistrationProfile;
import com.jalvivio.app.singx.utils.OnItemClickListener;
import com.jalvivio.app.singx.utils.RetrofitClientRegistrationProfile;
import com.jalvivio.app.singx.utils.YearDialog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener: every registered button lands in onClick's switch, and
 * corridor checkbox changes land in onCheckedChanged.
 */
public class FragmentAdditionalDetailsAUS extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView estimatedhouseholdincome;
    EditText etOtherOccupation;
    private Button btnspouseworkingsince, btnworkingsince;
    private EditText etspouseempname;
    /**
     * Hold the years chosen in the spouse and self year dialogs; the button texts set alongside
     * them are what validation and sendData actually read.
     */
    private String spouseyearworkingsince, yearworkingsince;
    private AutoCompleteTextView atAnnualIncome;
    private Button etpartnerworkingsince;
    private LinearLayout linearlayoutspouse;
    private TextView tvpartnerempname, tvlastempname, tvspouseempname;
    private TextView tvpartnername;
    private EditText etlastempname;
    private AutoCompleteTextView athouseholdincomeIncome;
    private LinearLayout linearlpartner;
    private EditText etpartneremployername, etpartnername;
    Boolean corridorChecked;
    private TextView tvannualincome,workingsince;
    private TextView spouseworkingsince;
    private AutoCompleteAdapter adapter;
    private AutoCompleteTextView atOccupation;
    private TextView tvoccupation;
    private TextView tvcinterest;
    private TextView partnerworkingsince;
    private Button btnCorridorInterest;
    private ListView lvCorridorInterest;
    private String useroccupation;
    /**
     * Filled on Continue from either the spouse fields (Home Duties) or the partner section
     * (everyone else), then sent as three of sendData's positional arguments.
     */
    private String partneryearworkingsince, partnerworkingfrom, partnerincome, partnerempname;
    private Spinner sphighesteducation;
    /**
     * The four bounds stay null until a non-first income row is picked; compareValues compares
     * only houseHoldMin with incomeMax.
     */
    private Double incomeMin;
    private Double incomeMax;
    private Double houseHoldMin;
    private Double houseHoldMax;
    private TextView tvsecondtext;
    private TextView tvcongrats;
    private String stateaus,autosearchpincode,addressaus,ausstate,auscrayes,state,annualincomeaus;
    private String selfannualincome, postalcodemanual;
    private String expirydatelicense, expirydatemedicarecard, expirydatepassport;
    private TextView tvindustry;
    private TextView txtone;
    private ImageView titleImage;
    private ScrollView scrollView;
    private Button btnskip;
    TextView tvThirdStep;
    TextView tvSingaporeAddressInst;
    Button btnContinue, btnNext;
    TextView tvTopUploadDoc;
    EditText etUnitNo, etPromoCode, etsuburb, etMobileNumber, etcity;
    EditText etStreetName, etEmployerName;
    RelativeLayout rlTopUploadDoc;
    String FirstName, MiddleName = "", LastName, DOB, Nationality, email;
    String Occupation = "", OtherOccupation = "", ResidenceType = "";
    private String addressLine1, addressLine2, addressLine3, addressLine4, addressLine5;
    String Salutation, postalCode, unitNo, buildingName, street, mobileNo, addressLabel;
    String customerId = "", contactId = "", promoCode = "", residence_id = "", salutation_id = "",
            phoneNo = "", mapId = "";
    String countryId = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE", joharCountryId = "F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A";
    ArrayList<String> industryList = new ArrayList<>();
    ArrayList<String> salutationList = new ArrayList<>();
    ArrayList<String> nationalityList = new ArrayList<>();
    ArrayList<String> newoccupationList = new ArrayList<>();
    ArrayList<String> residenceTypeList = new ArrayList<>();
    List occupationList;
    ArrayList<ModelProfile> salutationArrList = new ArrayList<>();
    ArrayList<ModelProfile> residenceTypeArrList = new ArrayList<>();
    ArrayList<ModelCheckboxItem> openingPurItemList = new ArrayList<>();
    /**
     * Names of the ticked corridors in tick order; onCheckedChanged replaces it with a new list
     * when one is unticked, and sendData joins it with commas.
     */
    ArrayList<String> finalCorridors = new ArrayList<>();
    ArrayList<String> finalOpeningPurposes = new ArrayList<>();
    private AdapterCheckboxAdditionaldetailsAus coridorresrAdapteraus;
    AdapterCheckbox corridorAdapter, openingPurAdapter;
    String female = "00CF63C8-E1A3-465B-981D-029A9367D92B", male = "2B81C578-0A97-4B76-A799-4523B5CC5B66";
    ModelProfile modelProfile;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    AutoCompleteTextView atIndustry,atEstTransaction;
    private AutoCompleteTextView atLastDesignation;
    private EditText etOtherIndustry;
    EditText etFirstName, etMiddleName, etLastName, etDateOfBirth;
    private CheckBox checkBoxdoc;
    Spinner spGender;
    String blockNo;
    ProgressDialog progressDialog;
    private String lastdesignation,transactionamount,dob;
    private Spinner spindustry;
    /**
     * True when the lower bound of the step-one estimated transaction range is under 25000; the
     * top band "AU$500,000 and above" sets it false.
     */
    private boolean isless;
    /**
     * False for Home Duties, Retired and Self-Employed, true otherwise; set in getMobileNo before
     * getprofilestatus reads it.
     */
    private boolean hasEmployer;
    private LinearLayout Linearlayoutretired;
    /**
     * Whole years as a decimal string from getAge; getprofilestatus parses it back to compare with
     * 55.
     */
    private String age;
    private String profilestatusaus;
    String password;
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must supply every id looked up below; a missing id leaves that field null and
        // the listener setup after it would throw.
        View view = inflater.inflate(R.layout.fragment_addtional_details_aus, container, false);
        // One non-cancelable dialog is shared by the three AsyncTasks, each showing it before and
        // dismissing it after its request.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        checkBoxdoc = view.findViewById(R.id.checkBoxdoc);
        sphighesteducation = view.findViewById(R.id.sphighesteducation);
        estimatedhouseholdincome = view.findViewById(R.id.estimatedhouseholdincome);
        athouseholdincomeIncome = view.findViewById(R.id.athouseholdincomeIncome);
        tvindustry = view.findViewById(R.id.tvindustry);
        tvcinterest = view.findViewById(R.id.tvcinterest);
        btnCorridorInterest = view.findViewById(R.id.btnCorridorInterest);
        partnerworkingsince = view.findViewById(R.id.partnerworkingsince);
        lvCorridorInterest = view.findViewById(R.id.lvCorridorInterest);
        partnerworkingsince = view.findViewById(R.id.partnerworkingsince);
        tvpartnerempname = view.findViewById(R.id.tvpartnerempname);
        etpartneremployername = view.findViewById(R.id.etpartneremployername);
        tvpartnername = view.findViewById(R.id.tvpartnername);
        etpartnername = view.findViewById(R.id.etpartnername);
        btnContinue = view.findViewById(R.id.btnContinue);
        tvoccupation = view.findViewById(R.id.tvoccupation);
        atOccupation = view.findViewById(R.id.atOccupation);
        etOtherOccupation = view.findViewById(R.id.etOtherOccupation);
        tvannualincome = view.findViewById(R.id.tvannualincome);
        atAnnualIncome = view.findViewById(R.id.atAnnualIncome);
        atIndustry = view.findViewById(R.id.atIndustry);
        etOtherIndustry = view.findViewById(R.id.etOtherIndustry);
        btnskip = view.findViewById(R.id.btnskip);
        tvcongrats = view.findViewById(R.id.tvcongrats);
        tvsecondtext = view.findViewById(R.id.tvsecondtext);
        btnworkingsince = view.findViewById(R.id.btnworkingsince);
        etpartnerworkingsince = view.findViewById(R.id.etpartnerworkingsince);
        linearlpartner = view.findViewById(R.id.linearlpartner);
        Linearlayoutretired = view.findViewById(R.id.Linearlayoutretired);
        atLastDesignation = view.findViewById(R.id.atLastDesignation);
        linearlayoutspouse = view.findViewById(R.id.linearlayoutspouse);
        btnspouseworkingsince = view.findViewById(R.id.btnspouseworkingsince);
        etspouseempname = view.findViewById(R.id.etspouseempname);
        etlastempname = view.findViewById(R.id.etlastempname);
        workingsince = view.findViewById(R.id.workingsince);
        tvspouseempname = view.findViewById(R.id.tvspouseempname);
        tvlastempname = view.findViewById(R.id.tvlastempname);
        tvlastdesignation = view.findViewById(R.id.tvlastdesignation);
        spouseworkingsince = view.findViewById(R.id.spouseworkingsince);
        // All six buttons share this fragment's onClick, which dispatches on the view id.
        btnContinue.setOnClickListener(this);
        btnCorridorInterest.setOnClickListener(this);
        btnworkingsince.setOnClickListener(this);
        etpartnerworkingsince.setOnClickListener(this);
        btnspouseworkingsince.setOnClickListener(this);
        btnskip.setOnClickListener(this);

        // The click listener below opens the full list on tap, so the occupation can be picked
        // without typing.
        atOccupation.setThreshold(0);
        atOccupation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapters hold plain strings, so the cast matches what getMobileNo puts in
                // them.
                String selectedItem = (String) parent.getItemAtPosition(position);
                // Every pick, "Others" too, is the Occupation sent; "Others" also reveals the
                // free-text field, and any other pick hides it.
                Occupation = selectedItem;
                if (!selectedItem.equals("Others")) {
                    etOtherOccupation.setVisibility(View.GONE);
                } else {
                    etOtherOccupation.setVisibility(View.VISIBLE);
                    Log.e("selectedItem", selectedItem);
                }
            }
        });

        atOccupation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atOccupation.showDropDown();
            }
        });


        // The chosen education is kept in highesteducation, but sendData and validation read the
        // spinner's selection directly.
        sphighesteducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                highesteducation = parent.getSelectedItem().toString();

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Choosing "Others" reveals the free-text industry field; sendData sends that field's text
        // whatever its visibility.
        atIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick from a drop-down collapses the corridor list so it does not cover the
                // form.
                lvCorridorInterest.setVisibility(View.GONE);
                String selectedindustry = (String) parent.getItemAtPosition(position);
                Log.e("Industry", selectedindustry);
                if (!selectedindustry.equals("Others")) {

                    etOtherIndustry.setVisibility(View.GONE);
                } else {
                    etOtherIndustry.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returning true consumes the touch, so the field's own touch handling does not run; every
        // touch event just opens the list.
        atIndustry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                atIndustry.showDropDown();
                return true;
            }
        });
        // Starts the load chain only after every listener is in place, because its callbacks fill
        // these same views.
        getMobileNo();

        // The corridor list sits inside a scrolling parent; on press it asks the parent not to
        // intercept so the list scrolls itself, and on release hands control back.
        lvCorridorInterest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // The event is still passed to the list's own handler so rows can scroll and be
                // tapped, then it is reported as consumed.
                v.onTouchEvent(event);
                return true;

            }
        });

        // Position 0 is skipped; in the unfiltered list that row is the "Select Income"
        // placeholder added in getMobileNo.
        atAnnualIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    lvCorridorInterest.setVisibility(View.GONE);
                    // The field's text is the picked label. A label such as "AU$50,000 -
                    // AU$99,999" becomes "50,000 - 99,999" and splits into min 50000 and max
                    // 99999; Double.valueOf tolerates the spaces left around the dash.
                    String amount = getAmountVal(atAnnualIncome.getText().toString());
                    if (amount.contains("-")) {
                        String[] amountSplited = amount.split("-");
                        incomeMax = Double.valueOf(amountSplited[1].replace(",", ""));
                        incomeMin = Double.valueOf(amountSplited[0].replace(",", ""));
                    } else {
                        // A label without a dash, such as "AU$500,000 and above", reduces to
                        // "500,000", so min and max are both 500000.
                        incomeMax = Double.valueOf(amount.replace(",", ""));
                        incomeMin = Double.valueOf(amount.replace(",", ""));
                    }
                    System.out.println("incomeMin" + String.valueOf(incomeMin));
                    System.out.println("incomeMax" + String.valueOf(incomeMax));
                    compareValues();
                }
            }
        });
        atAnnualIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                atAnnualIncome.showDropDown();
                return true;
            }
        });

        // Same parsing as the personal income field, filling the household bounds instead; both
        // fields call compareValues after a pick.
        athouseholdincomeIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    lvCorridorInterest.setVisibility(View.GONE);
                    String amount = getAmountVal(athouseholdincomeIncome.getText().toString());
                    if (amount.contains("-")) {
                        String[] amountSplited = amount.split("-");
                        houseHoldMax = Double.valueOf(amountSplited[1].replace(",", ""));
                        houseHoldMin = Double.valueOf(amountSplited[0].replace(",", ""));
                    } else {
                        houseHoldMax = Double.valueOf(amount.replace(",", ""));
                        houseHoldMin = Double.valueOf(amount.replace(",", ""));
                    }
                    System.out.println("houseHoldMin" + String.valueOf(houseHoldMin));
                    System.out.println("houseHoldMax" + String.valueOf(houseHoldMax));
                    compareValues();
                }
            }
        });

        athouseholdincomeIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                athouseholdincomeIncome.showDropDown();
                return true;
            }
        });


        // Unlike occupation, a threshold of one means filtering starts from the first typed
        // character.
        atLastDesignation.setThreshold(1);
        atLastDesignation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvCorridorInterest.setVisibility(View.GONE);
                // Stored here for reference; sendData sends the field's current text, not this
                // value.
                lastdesignation = (String) parent.getItemAtPosition(position);
            }
        });
        atLastDesignation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                atLastDesignation.showDropDown();
                return true;
            }
        });

        return view;
    }

    /**
     * Shows the partner section only when the household field is on screen, both needed bounds are
     * known, the two labels differ, and household min is at least personal max. Example: income
     * max 99999 and household min 100000 shows it; picking the same label for both hides it.
     */
    private void compareValues() {
        if (athouseholdincomeIncome.isShown() && houseHoldMin != null && incomeMax != null) {
            if(athouseholdincomeIncome.getText().toString().equals(atAnnualIncome.getText().toString())){
                linearlpartner.setVisibility(View.GONE);
            } else {
                if (houseHoldMin >= incomeMax) {
                    linearlpartner.setVisibility(View.VISIBLE);
                } else {
                    linearlpartner.setVisibility(View.GONE);
                }
            }
        } else {
            linearlpartner.setVisibility(View.GONE);
        }
    }

    private void getFirstStepData() {
        /*Getting stored cookie ... */
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        ApiInterfaceRegistrationProfile apiService = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        Call<ProfilestepValues> call = apiService.getProfileSteponevalues("Bearer " +
                        getValueFromCookies(cookieManager.getCookieStore().getCookies(),
                                "token"),
                getValueFromCookies(cookieManager.getCookieStore().getCookies(),
                        "contactId"));
        call.enqueue(new Callback<ProfilestepValues>() {
            @Override
            public void onResponse(Call<ProfilestepValues> call, Response<ProfilestepValues> response) {
                ProfilestepValues customerDetails = response.body();
                // A null body, as for a non-success response, ends the chain here, so
                // getprofilestatus never runs and the skip banner stays hidden.
                if (customerDetails == null) return;
                transactionamount = customerDetails.getEstimatedTxnamount();
                Log.v("cuseeamount",transactionamount);
                dob = customerDetails.getDateOfBirth();
                Log.v("dobb",dob);
                // The date of birth is split on "-" as year, month and day; each part must be
                // digits only for parseInt to succeed.
                String dobday[] = dob.split("-");
                String ydob = dobday[0];
                String mdob = dobday[1];
                String ddob = dobday[2];
                age = getAge(Integer.parseInt(ydob),Integer.parseInt(mdob),Integer.parseInt(ddob));
                // Only this exact top-band label bypasses parsing; every other label must contain
                // a dash so that valueArr has two parts.
                if(transactionamount.equals("AU$500,000 and above")){
                    isless = false;}



                else{
                    String strTemp = getAmountVal(transactionamount);
                    String valueArr[] = strTemp.split("-");
                    String min = valueArr[0].replace(",","").trim();
                    String max = valueArr[1];
                    // A label such as "AU$1,000 - AU$5,000" gives min "1000", which is under
                    // 25000, so isless becomes true.
                    if(Double.parseDouble(min) < 25000){
                        isless = true;
                    }
                    else{
                        isless = false;
                    }
                }
                // Runs only after isless and age are set, because getprofilestatus reads both.
                getprofilestatus();
            }
            @Override
            public void onFailure(Call<ProfilestepValues> call, Throwable t) {
            }
        });
    }
    /**
     * Returns completed years between the given date and today as a string; the month argument is
     * one-based as it arrives from the date split.
     */
    private String getAge(int year, int month, int day){
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based
        dob.set(year,month - 1,day);
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // Subtracts one year when today's month and day are before the birthday's. Born
        // 1990-06-15 and checked on 2024-03-01 gives 34 - 1 = 33.
        if(today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))){
            age--;
        }
        Integer ageInt = new Integer(age);
        String ageS = ageInt.toString();
        return ageS;
    }
    /**
     * Runs last in the load chain started by getMobileNo, so hasEmployer, isless and age are already
     * set when onPostExecute reads them. The banner and skip button appear only when statusId is
     * not "10000005", hasEmployer is true, isless is true and age is below 55; every other case
     * leaves them as laid out.
     */
    private void getprofilestatus() {
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        // The status request runs off the UI thread; a SocketException returns
                        // null, which onPostExecute treats as no status.
                        return ModelDashboard.getcustomerstatus();
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null) progressDialog.dismiss();
                    Log.v("statusthird",String.valueOf(jsonObject));
                    try {
                        if (jsonObject != null) {
                            // A response without "statusId" throws JSONException, which is caught
                            // silently and leaves the banner hidden.
                            profilestatusaus = jsonObject.getString("statusId");

                            if(!profilestatusaus.equals("10000005")){
                                if(hasEmployer == true){
                                    if(isless == true){
                                        if(Integer.parseInt(age) < 55){
                                    tvcongrats.setVisibility(View.VISIBLE);
                                    tvsecondtext.setVisibility(View.VISIBLE);
                                    btnskip.setVisibility(View.VISIBLE);}}}
                                }
                        }
                    } catch (JSONException e) {

                    }
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Swallows every exception, so calling it with no activity or no focused view does nothing.
     */
    public void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }
    /**
     * Checks run in this fixed order and stop at the first failure, so at most one toast shows.
     * Hidden fields are skipped by their visibility test, but at least one corridor is always
     * required.
     */
    public boolean validation() {
        // "Select Education" is the placeholder getMobileNo inserts at index 0, so leaving it
        // selected fails here.
        if (sphighesteducation.getSelectedItem() == null || sphighesteducation.getSelectedItem().toString().equals("Select Education")) {
            Toast.makeText(getContext(), "Please select Education", Toast.LENGTH_LONG).show();
            return false;
        }
        else if (btnworkingsince.getVisibility() == View.VISIBLE && btnworkingsince.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select year you are working from", Toast.LENGTH_LONG).show();
            return false;
        } else if (atAnnualIncome.getVisibility() == View.VISIBLE && atAnnualIncome.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Annual Income cannot be blank", Toast.LENGTH_LONG).show();
            return false;
        } else if (athouseholdincomeIncome.getVisibility() == View.VISIBLE && athouseholdincomeIncome.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Annual Household Income cannot be blank", Toast.LENGTH_LONG).show();
            return false;
        } else if (atIndustry.getVisibility() == View.VISIBLE && atIndustry.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Industry cannot be blank.", Toast.LENGTH_LONG).show();
            return false;
        } else if (finalCorridors.size() <= 0) {
            Toast.makeText(getActivity(), "Corridor of Interest cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (atOccupation.getVisibility() == View.VISIBLE && atOccupation.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select your Occupation", Toast.LENGTH_LONG).show();
            return false;
        } else if (btnspouseworkingsince.getVisibility() == View.VISIBLE && btnspouseworkingsince.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select year you are working from", Toast.LENGTH_LONG).show();
            return false;
        }else if (etspouseempname.getVisibility() == View.VISIBLE && etspouseempname.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Enter employer name", Toast.LENGTH_LONG).show();
            return false;
        }
        else if (etlastempname.getVisibility() == View.VISIBLE && etlastempname.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Enter employer name", Toast.LENGTH_LONG).show();
            return false;
        }else if (atLastDesignation.getVisibility() == View.VISIBLE && atLastDesignation.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please select position", Toast.LENGTH_LONG).show();
            return false;
        }
        else {
            return true;
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                if (validation()) {
                    // For Home Duties the income field was relabelled as the spouse's income, so
                    // its text goes to partnerincome, personal income is sent blank, and the
                    // spouse employer and year supply the partner fields.
                    if (useroccupation.equals("Home Duties")) {
                        selfannualincome = "";
                        partnerincome = atAnnualIncome.getText().toString();
                        partnerempname = etspouseempname.getText().toString();
                        partnerworkingfrom = btnspouseworkingsince.getText().toString();
                        // Other-occupation text is sent only when its field was revealed by
                        // picking "Others"; in the other branch OtherOccupation keeps its earlier
                        // value.
                        OtherOccupation = etOtherOccupation.getVisibility() == View.VISIBLE ? etOtherOccupation.getText().toString() : "";

                    } else {
                        // Everyone else sends their own income and takes partner employer and year
                        // from the partner section, which is sent even while hidden.
                        selfannualincome = atAnnualIncome.getText().toString();
                        partnerincome = "";
                        partnerempname = etpartneremployername.getText().toString();
                        partnerworkingfrom = etpartnerworkingsince.getText().toString();

                    }
                    sendData();

                }
                // These logs run whether or not validation passed.
                Log.v("bbbbbbb",getJSONString(finalCorridors));
                Log.v("cddeee",getAmountVal(atAnnualIncome.getText().toString()));

                break;
            case R.id.btnCorridorInterest:
                // Toggles the list between VISIBLE and GONE; any other visibility leaves it
                // unchanged.
                if (lvCorridorInterest.getVisibility() == View.VISIBLE) {
                    lvCorridorInterest.setVisibility(View.GONE);
                } else if (lvCorridorInterest.getVisibility() == View.GONE) {
                    corridorChecked = true;
                    lvCorridorInterest.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnskip:
                skippedData();
                break;

            case R.id.btnspouseworkingsince:
                // The picked year is stored and written onto the button itself, and that button
                // text is what validation and sendData read.
                new YearDialog().showDialog(getActivity(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        spouseyearworkingsince = item;
                        Log.v("vvbbddddd",spouseyearworkingsince);
                        new YearDialog().dialogClose(getActivity());
                        btnspouseworkingsince.setText(spouseyearworkingsince);
                    }
                });
                break;


            case R.id.btnworkingsince:
                new YearDialog().showDialog(getActivity(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        yearworkingsince = item;
                        Log.v("vvbbddddd",yearworkingsince);
                        new YearDialog().dialogClose(getActivity());
                        btnworkingsince.setText(yearworkingsince);
                    }
                });

                break;

            case R.id.etpartnerworkingsince:
                new YearDialog().showDialog(getActivity(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        partneryearworkingsince = item;
                        Log.v("vvbbddddd",partneryearworkingsince);
                        new YearDialog().dialogClose(getActivity());
                        etpartnerworkingsince.setText(partneryearworkingsince);
                    }
                });

                break;
        }
    }

    /**
     * Tells the server the customer skipped this step. On status "200" it sets the shared skip
     * flag and opens MainActivity3; any other result just dismisses the dialog.
     */
    private void skippedData() {
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelDashboard.getcustomerskipped();
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null) progressDialog.dismiss();
                    Log.v("skipped",String.valueOf(jsonObject));
                    try {
                        if (jsonObject != null) {
                            String status = jsonObject.getString("status");
                            Log.v("ssaaa",status);
                            if (status.equals("200")){
                                ModelInitiateTransaction.isskip = true;
                                Intent intent = new Intent(getActivity(), MainActivity3.class);
                                startActivity(intent);
                                // Finishing the host activity removes this screen from the back
                                // stack after moving on.
                                getActivity().finish();

                            }
                        }
                    } catch (JSONException e) {

                    }
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes "AU$", "+", "and" and "above" wherever they occur, then trims. Example: "AU$500,000
     * and above" becomes "500,000".
     */
    public String getAmountVal(String amount) {
        String strTemp = amount.replace("AU$", "");
        strTemp = strTemp.replace("+", "");
        strTemp = strTemp.replace("and", "");
        strTemp = strTemp.replace("above", "");
        return strTemp.trim();
    }
    private void sendData() {

        // Turns the ticked corridors into a plain comma list: ["A","B"] becomes "[\"A\",\"B\"]"
        // and then "A,B". Any bracket or quote inside a name is stripped too.
        String corridor = getJSONString(finalCorridors).replaceAll("\\[|\\]", "").replace("\"","");
        try {
            @SuppressLint("StaticFieldLeak") AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        // The order is education, working-since, own income, household income,
                        // industry, other industry, corridors, partner name, last employer name,
                        // an empty tenth value, partner working-from, partner income, partner
                        // employer, occupation, other occupation and last position.
                        return ModelDashboard.authenticateProfileStepthreedta(strings[0],
                                strings[1], strings[2], strings[3], strings[4], strings[5],
                                strings[6], strings[7], strings[8], strings[9], strings[10],
                                strings[11], strings[12], strings[13], strings[14], strings[15]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.v("stepthreee",String.valueOf(jsonObject));
                    if (progressDialog != null) progressDialog.dismiss();
                    // The dialog is dismissed before this check, so a null result from a
                    // SocketException ends quietly.
                    if (jsonObject == null) return;
                    try {
                        String status = jsonObject.getString("status");
                        // On "200" the server message is shown and the flow moves to
                        // MainActivity3. On "401" only the message shows; other statuses show
                        // nothing.
                        if (status.equals("200")) {
                            ModelInitiateTransaction.isskip = true;
                            String message = jsonObject.getString("message");
                            Toast.makeText(getActivity(), message,Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getActivity(), MainActivity3.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (status.equals("401")) {
                            String message = jsonObject.getString("message");
                            Toast.makeText(getActivity(), message,Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (JSONException e) {
                    }
                    // Reached after the "200" branch and for unhandled statuses, but not after
                    // "401", which returns first.
                    Log.v("promooooooo", jsonObject.toString());
                }
            };
            // Every argument is read on the UI thread at this moment, so later edits do not change
            // what is sent; validation has already ensured the spinner has a selection.
            task.execute(sphighesteducation.getSelectedItem().toString(), btnworkingsince.getText().toString(),
                    selfannualincome, athouseholdincomeIncome.getText().toString(), atIndustry.getText().toString(),
                    etOtherIndustry.getText().toString(), corridor, etpartnername.getText().toString(),
                    etlastempname.getText().toString(),"", partnerworkingfrom, partnerincome, partnerempname, Occupation, OtherOccupation, atLastDesignation.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a JSON-style array by hand: ["A","B"] gives ["A","B"] with each element quoted. The
     * closing bracket is added only after the last element, so an empty list yields just "[".
     */
    public String getJSONString(ArrayList<String> n){
        String createdJsonARR = "[";
        for (int i = 0; i < n.size(); i++) {
            createdJsonARR += "\"" + n.get(i) + "\"";
            if (i != n.size() - 1) {
                createdJsonARR += ",";
            } else if (i == n.size() - 1) {
                createdJsonARR += "]";
            }
        }
        System.out.println(createdJsonARR);
        return createdJsonARR;
    }
    /**
     * Returns the value of the first cookie whose name matches exactly, or "" if none does.
     */
    private static String getValueFromCookies (List<HttpCookie> cookie, String key){
        for (HttpCookie ck : cookie)
            if (ck.getName().equals(key)) return ck.getValue();
        return "";
    }
    public void getMobileNo() {
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        ApiInterfaceRegistrationProfile apiService = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        // Uses the same token and contactId cookie pair as getFirstStepData.
        Call<ProfilestepThreeDetails> call = apiService.getProfileStepthreedetails("Bearer " +
                        getValueFromCookies(cookieManager.getCookieStore().getCookies(),
                                "token"),
                getValueFromCookies(cookieManager.getCookieStore().getCookies(),
                        "contactId"));
        call.enqueue(new Callback<ProfilestepThreeDetails>() {
            @Override
            public void onResponse(Call<ProfilestepThreeDetails> call, Response<ProfilestepThreeDetails> response) {
                ProfilestepThreeDetails customerDetails = response.body();
                if (customerDetails == null) return;
                List<String> qualification = customerDetails.getEducation();
                List<String> industry = customerDetails.getIndustry();
                List<String> lastdesignation = customerDetails.getDesignation();
                // Placeholders go in at index 0 of the lists returned in the response; this is why
                // the income listeners skip position 0 and validation rejects "Select Education".
                lastdesignation.add(0, "Select Position");
                qualification.add(0, "Select Education");
                List<String> annualIncome = customerDetails.getAnnaulIncome();
                annualIncome.add(0, "Select Income");
                industry.add(0, "Select Industry");
                ArrayAdapter<String> adapterhighestedu = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, qualification);
                sphighesteducation.setAdapter(adapterhighestedu);

                ArrayAdapter<String> adapterincome = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, annualIncome);
                atAnnualIncome.setAdapter(adapterincome);

                // Both income fields get their own adapter over the same list object.
                ArrayAdapter<String> adapterhousehold = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, annualIncome);
                athouseholdincomeIncome.setAdapter(adapterhousehold);

                ArrayAdapter<String> adapterlastdesignation = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, lastdesignation);
                atLastDesignation.setAdapter(adapterlastdesignation);

                ArrayAdapter<String> adapterindustry = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, industry);
                atIndustry.setAdapter(adapterindustry);

                // Rebuilt on every load so its indices match the list rows, which onCheckedChanged
                // relies on when mapping a checkbox to its item.
                corridorsItemList = new ArrayList<>();
                Log.v("ccvsssss",customerDetails.getCorridor().get(0).toString());
                for (String ss : customerDetails.getCorridor()) {
                    corridorsItemList.add(new ModelCheckboxItem(ss));
                }

                // The adapter is given this fragment, which implements
                // CompoundButton.OnCheckedChangeListener.
                coridorresrAdapteraus = new AdapterCheckboxAdditionaldetailsAus(corridorsItemList, getContext(), FragmentAdditionalDetailsAUS.this);
                lvCorridorInterest.setAdapter(coridorresrAdapteraus);

                ArrayAdapter<String> adapteroccupation = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, customerDetails.getOccupation());

                atOccupation.setAdapter(adapteroccupation);
                // The stored occupation drives hasEmployer, the layout below and the Continue
                // branch in onClick.
                useroccupation = customerDetails.getCustomerOccupation();
                Log.v("bbvbvbvb",useroccupation);
                // hasEmployer is false for Home Duties, Retired and Self-Employed and true for every
                // other occupation. It has to be set before getFirstStepData, which leads on to
                // getprofilestatus reading it.
                if(useroccupation.equals("Home Duties") || useroccupation.equals("Retired") || useroccupation.equals("Self-Employed")){
                    hasEmployer = false;
                }
                else{
                    hasEmployer = true;
                }

                // Retired swaps industry for the last-employer name and last-position fields and
                // relabels income as last drawn.
                if(useroccupation.equals("Retired")){
                    tvannualincome.setText("Last Drawn Annual Income");
                    tvindustry.setVisibility(View.GONE);
                    atIndustry.setVisibility(View.GONE);
                    Linearlayoutretired.setVisibility(View.VISIBLE);
                    tvlastempname.setVisibility(View.VISIBLE);
                    etlastempname.setVisibility(View.VISIBLE);
                    tvlastdesignation.setVisibility(View.VISIBLE);
                    atLastDesignation.setVisibility(View.VISIBLE);

                }
                // Home Duties hides industry, household income and the self working-since year,
                // shows the spouse section and occupation picker, and relabels income as the
                // spouse's. Other occupations keep the layout defaults.
                if (useroccupation.equals("Home Duties")) {
                    atIndustry.setVisibility(View.GONE);
                    tvindustry.setVisibility(View.GONE);
                    tvannualincome.setText("Spouse's Estimated Annual Income");
                    estimatedhouseholdincome.setVisibility(View.GONE);
                    athouseholdincomeIncome.setVisibility(View.GONE);
                    linearlayoutspouse.setVisibility(View.VISIBLE);
                    tvoccupation.setVisibility(View.VISIBLE);
                    atOccupation.setVisibility(View.VISIBLE);
                    btnspouseworkingsince.setVisibility(View.VISIBLE);
                    tvspouseempname.setVisibility(View.VISIBLE);
                    etspouseempname.setVisibility(View.VISIBLE);
                    spouseworkingsince.setVisibility(View.VISIBLE);
                    workingsince.setVisibility(View.GONE);
                    btnworkingsince.setVisibility(View.GONE);

                }
                // Called only after the layout and hasEmployer are set, continuing the chain
                // toward getprofilestatus.
                getFirstStepData();
            }

            @Override
            public void onFailure(Call<ProfilestepThreeDetails> call, Throwable t) {

            }
        });
    }
    // Corridors selected
    ArrayList<ModelCheckboxItem> corridorsItemList = new ArrayList<>();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the checkbox back to its row; -1 means the view is not in the list, and the change
        // is then ignored.
        int getPosition = lvCorridorInterest.getPositionForView(buttonView);
        if (getPosition != -1) {
            ModelCheckboxItem element = corridorsItemList.get(getPosition);
            element.setSelected(isChecked);
            // Membership follows the list, not isChecked: a name already present is removed, and
            // an absent one is added. Example: tick A, tick B gives [A, B] and "2 Selected";
            // untick A gives [B] and "1 Selected".
            if (finalCorridors.contains(element.getItem())) {
                // Copying without the item drops every entry equal to that name.
                ArrayList<String> finalCorridors2 = new ArrayList<>();
                for (String item : finalCorridors) {
                    if (!item.equals(element.getItem())) {
                        finalCorridors2.add(item);
                    }
                }
                finalCorridors = finalCorridors2;
            } else {
                finalCorridors.add(element.getItem());
            }
            // The button label is the only visible summary while the list is collapsed.
            if (finalCorridors.size() > 0) {
                btnCorridorInterest.setText(finalCorridors.size() + " Selected");
            } else {
                btnCorridorInterest.setText("Select all that apply");
            }
        }
    }

    /**
     * Written by the education spinner's listener.
     */
    private String highesteducation;
    /**
     * Bound in onCreateView and shown only for Retired, together with the last-position field.
     */
    private TextView tvlastdesignation;


}
