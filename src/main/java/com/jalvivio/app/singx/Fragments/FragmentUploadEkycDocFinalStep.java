/*
 * Collects extra account details for the last form step and sends them to the server through
 * ModelUploadDocument. The details are industry, employer, opening purposes, corridors of
 * interest, estimated transaction amount, annual income and, for some residence types, pass issue
 * and expiry dates. onCreateView binds the views, reads the myInfoUser and myInfoOther arguments
 * and starts background lookups: industry suggestions always, and employer and gender prefill when
 * a flag is set, plus the residence type for myInfoUser. Save runs validation and then either
 * posts directly or starts a chain of AsyncTasks (findByEKYC, getPassDetails, savePassDetails,
 * updateAdditionalDetails), each starting the next from its onPostExecute. The steps share state
 * through fields: residenceTypeName must be filled before findByEKYC reads it, and docFile carries
 * a value from getPassDetails into savePassDetails.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Adapters.AdapterCheckbox;
import com.jalvivio.app.singx.Models.ModelCheckboxItem;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the two list buttons, Save and both date fields. It is also
 * the checked-change listener handed to both AdapterCheckbox instances, so one onClick and one
 * onCheckedChanged serve all of those controls.
 */
public class FragmentUploadEkycDocFinalStep extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView tvmyinfo;
    ListView lvCorridorInterest, lvOpeningPurpose;
    Button btnCorridorInterest, btnOpeningPurpose;
    Button btnSave, btnCancel;
    public static boolean selected;
    AdapterCheckbox corridorAdapter;
    AdapterCheckbox openingPurAdapter;
    RelativeLayout rlTopUploadDoc;
    TextView tvTopUploadDoc, tvThirdStep;
    AutoCompleteTextView atIndustry, atEstTransaction, atAnnualIncome, atMedium;
    EditText etEmployerName, etOtherIndustry;
    EditText etDiscrepancyReason;
    TextView tvDiscrepancyReason;
    Spinner spGender;
    EditText etQualification, etOtherMedium;
    EditText etIssueDate, etYrOfGrad, etExpiryDate;
    LinearLayout myInfoLL, passViewLL;

    /**
     * Tells onCheckedChanged which list a checkbox event belongs to. It is set true when the
     * corridor list is opened and false when the opening-purpose list is opened, and stays null
     * until one of those buttons opens its list.
     */
    Boolean corridorChecked;

    /**
     * Backing rows of the two checkbox lists, rebuilt from string resources by DropDownList. Row
     * positions match ListView positions, which onCheckedChanged relies on to find the model for a
     * changed checkbox.
     */
    ArrayList<ModelCheckboxItem> corridorsItemList = new ArrayList<>();
    ArrayList<ModelCheckboxItem> openingPurItemList = new ArrayList<>();

    /**
     * Labels currently ticked in each list, kept in tap order. validation requires each list to be
     * non-empty, and getJSONString turns them into the JSON array text that is sent.
     */
    ArrayList<String> finalCorridors = new ArrayList<>();
    ArrayList<String> finalOpeningPurposes = new ArrayList<>();

    /**
     * Industry names from the server, appended by getIndustryList and then used as the suggestion
     * list for atIndustry.
     */
    ArrayList<String> industryList = new ArrayList<>();

    /**
     * One dialog shared by every background task: each task shows it in onPreExecute and dismisses
     * it in onPostExecute. It is non-cancelable, so the user can't close it by hand while a
     * request runs.
     */
    ProgressDialog progressDialog;
    String countryId = "59C3BBD2-5D26-4A47-8FC1-2EFA628049CE";
    /**
     * Filled only by getResidenceTypeName, which runs only for myInfoUser. findByEKYC compares it
     * against "Citizen" and "Permanent Resident" to choose between the pass-details chain and a
     * direct update.
     */
    private String residenceTypeName;
    private SingXUtilities singXUtilities;
    /**
     * Read from the fragment arguments and false by default. Together they choose what
     * onCreateView preloads and which save path btnSave takes; myInfoUser is checked first when
     * both are set.
     */
    Boolean myInfoUser = false, myInfoOther = false;
    /**
     * Value taken from the first "data" entry of the getPassDetails reply and sent as the first
     * argument of savePassDetails; it stays empty until that reply has arrived.
     */
    String docFile = "";


    /**
     * Inflates the form, wires listeners and then starts the lookups. checkForMyInfoUser must come
     * after the arguments are read, because it branches on the two flags set there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ekyc_finalstep, container, false);

        // Created before any task starts, so each onPreExecute finds it non-null. It is only
        // dismissed from a task's onPostExecute.
        progressDialog = new ProgressDialog(getActivity());
        singXUtilities = SingXUtilities.SingXUtilities(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        atIndustry = (AutoCompleteTextView) view.findViewById(R.id.atIndustry);
        atMedium = (AutoCompleteTextView) view.findViewById(R.id.atMedium);
        tvmyinfo = (TextView) view.findViewById(R.id.tvmyinfo);
        atEstTransaction = (AutoCompleteTextView) view.findViewById(R.id.atEstTransaction);
        atAnnualIncome = (AutoCompleteTextView) view.findViewById(R.id.atAnnualIncome);
        etDiscrepancyReason = (EditText) view.findViewById(R.id.etDiscrepancyReason);
        // The discrepancy reason views start hidden; correctEstTransAnnInc is the only other code
        // that changes their visibility.
        etDiscrepancyReason.setVisibility(View.GONE);
        tvDiscrepancyReason = (TextView) view.findViewById(R.id.tvDiscrepancyReason);
        tvDiscrepancyReason.setVisibility(View.GONE);
        myInfoLL = (LinearLayout) view.findViewById(R.id.myInfoLL);
        passViewLL = (LinearLayout) view.findViewById(R.id.passViewLL);
        etExpiryDate = (EditText) view.findViewById(R.id.etExpiryDate);
        etIssueDate = (EditText) view.findViewById(R.id.etIssueDate);
        etYrOfGrad = (EditText) view.findViewById(R.id.etYrOfGrad);
        etQualification = (EditText) view.findViewById(R.id.etQualification);
        etOtherMedium = (EditText) view.findViewById(R.id.etOtherMedium);
        spGender = (Spinner) view.findViewById(R.id.spGender);
        // No other method in this class changes myInfoLL's visibility after this.
        myInfoLL.setVisibility(View.GONE);
        etEmployerName = (EditText) view.findViewById(R.id.etEmployerName);
        etOtherIndustry = (EditText) view.findViewById(R.id.etOtherIndustry);
        btnSave = (Button) view.findViewById(R.id.btnSave);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        tvTopUploadDoc = (TextView) view.findViewById(R.id.tvTopUploadDoc);
        rlTopUploadDoc = (RelativeLayout) view.findViewById(R.id.rlTopUploadDoc);
        tvThirdStep = (TextView) view.findViewById(R.id.tvThirdStep);
        lvCorridorInterest = (ListView) view.findViewById(R.id.lvCorridorInterest);
        lvOpeningPurpose = (ListView) view.findViewById(R.id.lvOpeningPurpose);
        btnOpeningPurpose = (Button) view.findViewById(R.id.btnOpeningPurpose);
        btnCorridorInterest = (Button) view.findViewById(R.id.btnCorridorInterest);
        // Only these five views report to onClick; the dropdowns, spinner and checkboxes use their
        // own listeners.
        btnCorridorInterest.setOnClickListener(this);
        btnOpeningPurpose.setOnClickListener(this);
        etIssueDate.setOnClickListener(this);
        etExpiryDate.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // Missing arguments leave both flags false, which sends Save down the plain postSave path.
        if (getArguments() != null) {
            myInfoOther = getArguments().getBoolean("myInfoOther", false);
            myInfoUser = getArguments().getBoolean("myInfoUser", false);
        }

        Log.d("Data", "email - " + "\nmobileNo - " + "\npassword - " + "\nfrauploadfinal - " + myInfoUser);


        // Between ACTION_DOWN and ACTION_UP the enclosing parent is asked not to take the gesture,
        // so the list can scroll inside a scrolling parent. Every event is forwarded to the list
        // itself and true is returned, so no other listener sees it.
        lvCorridorInterest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                }

                // Handle ListView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });

        // Same touch handling as the corridor list, applied to the opening-purpose list.
        lvOpeningPurpose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                }

                // Handle ListView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        // Starts the myInfo lookups before the industry request, and getIndustryList is queued
        // before the dropdowns are filled.
        checkForMyInfoUser();

        getIndustryList();

        // Fills the fixed dropdowns and both checkbox lists from string resources with no network
        // call. It therefore finishes inside onCreateView, before any task's onPostExecute can run
        // on the UI thread.
        DropDownList();


        return view;
    }

    /**
     * Fetches industry names in the background. If the reply's "success" is the string "true", it
     * appends each entry's "industryName" to industryList and attaches the list as atIndustry's
     * suggestions; otherwise it shows the server's "message" as a toast.
     */
    private void getIndustryList() {

        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    // Stays null when the request throws SocketException, and onPostExecute then
                    // skips all parsing without telling the user.
                    JSONObject returnJsonObject = null;
                    try {
                        returnJsonObject = ModelUploadDocument.getIndustryList();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Log.d("mapId_Responaaaaase", "" + jsonObject);
                    if (jsonObject != null) {
                        try {

                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            if (success.equals("true")) {

                                JSONArray jarray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < jarray.length(); i++) {

                                    JSONObject jobject = jarray.getJSONObject(i);
                                    String industryName = jobject.getString("industryName");

                                    industryList.add(industryName);
                                }
                                // The adapter is built only after the loop, so the suggestions
                                // appear once the whole list is in; an empty "data" array gives an
                                // empty dropdown.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, industryList);
                                atIndustry.setAdapter(adapter);

                            } else {


                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            // A reply missing "success", "message" or "data" ends up here, and
                            // atIndustry is left without suggestions.
                            e.printStackTrace();
                        }
                    }
                }
            };
            // AsyncTask.execute has to be called from the UI thread, and every caller in this
            // class runs there.
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when neither flag is set, so the form stays as laid out. For myInfoUser it
     * starts the residence-type lookup, hides the upload-document header, relabels the step number
     * as "2" and shows tvmyinfo. Either flag starts getAdditionalDetails, which then starts
     * getGender.
     */
    public void checkForMyInfoUser() {
        if (myInfoUser || myInfoOther) {
            if (myInfoUser) {
                getResidenceTypeId();
                rlTopUploadDoc.setVisibility(View.GONE);
                tvTopUploadDoc.setVisibility(View.GONE);
                tvThirdStep.setText("2");
                tvmyinfo.setVisibility(View.VISIBLE);
            }
            getAdditionalDetails();
        }
    }

    /**
     * Wires every dropdown and rebuilds both checkbox lists from scratch. Earlier ticks on
     * corridorsItemList and openingPurItemList rows are lost, while finalCorridors and
     * finalOpeningPurposes keep their contents.
     */
    public void DropDownList() {
        atIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing an industry closes both checkbox lists. Only "Others" reveals the
                // free-text industry field, which validation then requires; any other choice hides
                // it again.
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String industry = (String) parent.getItemAtPosition(position);
                Log.e("Industry", industry);
                if (industry.equals("Others"))
                    etOtherIndustry.setVisibility(View.VISIBLE);
                else
                    etOtherIndustry.setVisibility(View.GONE);
            }
        });
        // Consuming the touch and opening the dropdown makes the field act as a picker, because
        // the touch never reaches the text field's own handling. The other dropdowns below use the
        // same pattern.
        atIndustry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                atIndustry.showDropDown();
                return true;
            }
        });

        // These transaction labels are later parsed by correctEstTransAnnInc and getAmountVal, so
        // their "S$", "k", "+" and dash spelling matters.
        String[] estTransacamntListArray = getResources().getStringArray(R.array.estTransacamnt_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, estTransacamntListArray);
        atEstTransaction.setAdapter(adapter);
        atEstTransaction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String estTransaction = (String) parent.getItemAtPosition(position);
                Log.e("estTransaction", estTransaction);
            }
        });
        atEstTransaction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                atEstTransaction.showDropDown();
                return true;
            }
        });

        // Income labels go through correctEstTransAnnInc, which strips only "$", "k", "S" and "+"
        // from them. Each part of a label must therefore be a plain number once those are gone, or
        // parsing fails.
        String[] annualIncomeListArray = getResources().getStringArray(R.array.annualIncome_list);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, annualIncomeListArray);
        atAnnualIncome.setAdapter(adapter2);
        atAnnualIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String annualIncome = (String) parent.getItemAtPosition(position);
                Log.e("AnnualIncome", annualIncome);
            }
        });

        atAnnualIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                atAnnualIncome.showDropDown();
                return true;
            }
        });

        String[] openingPurpListArray = getResources().getStringArray(R.array.openingPurpose_list);

        // Each label becomes one ModelCheckboxItem. The adapter is handed this fragment, whose
        // onCheckedChanged is the only code that changes the selection lists.
        openingPurItemList = new ArrayList<>();
        for (String item : openingPurpListArray) {
            openingPurItemList.add(new ModelCheckboxItem(item));

        }
        openingPurAdapter = new AdapterCheckbox(openingPurItemList, getContext(), this);
        lvOpeningPurpose.setAdapter(openingPurAdapter);

        String[] corridorListArray = getResources().getStringArray(R.array.corridorInterest_list);

        // Built the same way as the opening-purpose rows, with the same listener.
        corridorsItemList = new ArrayList<>();
        for (String item : corridorListArray) {
            corridorsItemList.add(new ModelCheckboxItem(item));

        }
        corridorAdapter = new AdapterCheckbox(corridorsItemList, getContext(), this);
        lvCorridorInterest.setAdapter(corridorAdapter);

        // Fills atMedium from the entries_medium array. Choosing "Other (Please specify)" reveals
        // etOtherMedium, and updateAdditionalDetails then reads that field in place of the
        // dropdown text.
        String[] genderListArray = getResources().getStringArray(R.array.entries_medium);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, genderListArray);
        atMedium.setAdapter(adapter4);
        atMedium.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String gender = (String) parent.getItemAtPosition(position);
                if (gender.equals("Other (Please specify)"))
                    etOtherMedium.setVisibility(View.VISIBLE);
                else
                    etOtherMedium.setVisibility(View.GONE);
            }
        });
        atMedium.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                atMedium.showDropDown();
                return true;
            }
        });
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a short toast and
     * returning false. The order decides which message the user sees when several fields are
     * empty.
     */
    public boolean validation() {
        boolean flag = true;
        if (atIndustry.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Industry cannot be blank", Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        }
        // The comparison is exact, so the extra industry field is required only when the text is
        // exactly "Others".
        if (atIndustry.getText().toString().equals("Others")) {
            if (etOtherIndustry.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Other industry cannot be blank", Toast.LENGTH_SHORT).show();
                flag = false;
                return flag;
            }
        }
        if (etEmployerName.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Employer Name cannot be blank", Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        }
        // These lists only change through onCheckedChanged, so at least one box must have been
        // ticked in each list.
        if (finalOpeningPurposes.size() <= 0) {
            Toast.makeText(getActivity(), "Opening Purpose cannot be blank", Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        }
        if (finalCorridors.size() <= 0) {
            Toast.makeText(getActivity(), "Corridors of Interest cannot be blank", Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        }
        if (atEstTransaction.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Transaction Amount cannot be blank.\n", Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        }
        if (atAnnualIncome.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Annual Income cannot be blank.\n", Toast.LENGTH_SHORT).show();
            flag = false;
            return flag;
        }
        // correctEstTransAnnInc returns true on every path that completes, so validation goes on
        // to the date checks.
        if (correctEstTransAnnInc()) {

        } else {
            flag = false;
            return flag;
        }
        // Both date checks apply only while the pass section is visible. Citizen and Permanent
        // Resident users skip them, and so do myInfoOther users once getGender has run.
        if (passViewLL.getVisibility() == View.VISIBLE) {
            if (etIssueDate.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Issue date cannot be blank.\n", Toast.LENGTH_SHORT).show();
                flag = false;
                return flag;
            }
        }
        if (passViewLL.getVisibility() == View.VISIBLE) {
            if (etExpiryDate.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Expiry date cannot be blank.\n", Toast.LENGTH_SHORT).show();
                flag = false;
                return flag;
            }
        }

        return flag;
    }

    /**
     * Turns each dropdown label into one number and compares the two. Each label is split on "-",
     * each part loses "$", "k", "S" and "+" (the transaction label also drops any other letters),
     * and a two-part range becomes its midpoint. For example, "S$10k - 20k" becomes "10" and "20",
     * giving 15, and "500k and above" becomes 500. Whichever comparison branch matches, both
     * discrepancy views end up hidden and the method returns true.
     */
    public boolean correctEstTransAnnInc() {
        String estTransaction = atEstTransaction.getText().toString();
        String annualIncome = atAnnualIncome.getText().toString();

        // Splitting on "-" gives one part for an open-ended label and two for a range; only the
        // first two parts are used below.
        String[] estTransactionArray = estTransaction.split("-");
        String[] annualIncomeArray = annualIncome.split("-");
        for (int i = 0; i < estTransactionArray.length; i++)
            estTransactionArray[i] = estTransactionArray[i].replace("$", "").replace("k", "").replace("S", "").replace("+", "").replaceAll("[a-zA-Z]", "").trim();
        for (int i = 0; i < annualIncomeArray.length; i++)
            annualIncomeArray[i] = annualIncomeArray[i].replace("$", "").replace("k", "").replace("S", "").replace("+", "").trim();
        float estTAmount, annIAmount;
        // A single value counts as it is, and a range counts as the average of its ends; for
        // example, "S$0 - 25k" becomes "0" and "25", which counts as 12.5.
        if (estTransactionArray.length == 1)
            estTAmount = Float.parseFloat(estTransactionArray[0]);
        else
            estTAmount = (Float.parseFloat(estTransactionArray[0]) + Float.parseFloat(estTransactionArray[1])) / 2;
        if (annualIncomeArray.length == 1)
            annIAmount = Float.parseFloat(annualIncomeArray[0]);
        else
            annIAmount = (Float.parseFloat(annualIncomeArray[0]) + Float.parseFloat(annualIncomeArray[1])) / 2;
        if (estTAmount >= annIAmount) {
            tvDiscrepancyReason.setVisibility(View.GONE);
            etDiscrepancyReason.setVisibility(View.GONE);
        } else if (estTAmount >= (annIAmount * 0.5)) {
            tvDiscrepancyReason.setVisibility(View.GONE);
            etDiscrepancyReason.setVisibility(View.GONE);

        } else if (estTAmount <= annIAmount || estTAmount <= (annIAmount * 0.5)) {
            tvDiscrepancyReason.setVisibility(View.GONE);
            etDiscrepancyReason.setVisibility(View.GONE);
        }

        Log.v("annnincome", String.valueOf(annIAmount));
        Log.v("tamountttt", String.valueOf(estTAmount));

        return true;
    }

    /**
     * Shows the message in a DialogTheme alert whose only button, labelled "Cancel", closes it.
     * Back or an outside tap also closes it, because the dialog is cancelable.
     */
    public void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Hides the soft keyboard of the focused view before a date picker opens. With no focused
     * view, getCurrentFocus returns null, and the exception that follows is swallowed, so the call
     * does nothing.
     */
    public void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Opens a date picker that starts on today and is capped at today, so an issue date can't lie
     * in the future. The result is written as yyyy-MM-dd with Locale.US so the digits stay ASCII
     * on any device language. monthOfYear is zero-based as Calendar expects, so a picker month
     * index of 2 prints as "03".
     */
    public void selectIssueDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePicker = new DatePickerDialog(getContext(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                cal.set(Calendar.MONTH, monthOfYear);
                String dateFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                etIssueDate.setText(sdf.format(cal.getTime()));
            }
        }, year, month, day);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
    }

    /**
     * Same picker as selectIssueDate, but today is the earliest date allowed, so an expiry date
     * can't be in the past; the result goes to etExpiryDate in the same yyyy-MM-dd form.
     */
    public void selectExpiryDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog headerDatePicker = new DatePickerDialog(getContext(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                cal.set(Calendar.MONTH, monthOfYear);
                String dateFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                etExpiryDate.setText(sdf.format(cal.getTime()));
            }
        }, year, month, day);

        // The limit is taken from System.currentTimeMillis when the picker opens, so it is the
        // current moment, time of day included.
        headerDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        headerDatePicker.show();
    }

    /**
     * Removes the "S$" prefix and any "+", then trims; for example, "S$1k+" becomes "1k". Other
     * text only loses surrounding spaces, so "500k and above" still matches the exact check in
     * onClick afterwards.
     */
    public String getAmountVal(String amount) {

        return amount.replace("S$", "").replace("+", "").trim();
    }


    /**
     * Builds JSON array text by hand: each item is wrapped in double quotes, commas go between
     * items, and "]" follows the last item, so the list A, B becomes the text ["A","B"]. An empty
     * list yields just "[", but both callers run only after validation has rejected empty
     * selections.
     */
    public String getJSONString(ArrayList<String> list) {
        String jsonString = "[";
        for (int i = 0; i < list.size(); i++) {
            jsonString += "\"" + list.get(i) + "\"";
            if (i != (list.size() - 1)) {
                jsonString += ",";
            } else if (i == (list.size() - 1))
                jsonString += "]";
        }
        System.out.println(jsonString);
        return jsonString;
    }

    /**
     * Routes by view id. The two list buttons act as toggles, and opening either list closes the
     * other; Save and the two date fields start their own actions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCorridorInterest: {
                // A second tap closes the open list and returns early, so corridorChecked keeps
                // the value set by the list opened last.
                if (lvCorridorInterest.getVisibility() == View.VISIBLE) {
                    lvCorridorInterest.setVisibility(View.GONE);
                    return;
                }
                // Marks the corridor list as the source of checkbox events before it is shown, so
                // its ticks update finalCorridors.
                corridorChecked = true;
                lvCorridorInterest.setVisibility(View.VISIBLE);
                lvOpeningPurpose.setVisibility(View.GONE);

                break;
            }

            case R.id.btnOpeningPurpose: {
                if (lvOpeningPurpose.getVisibility() == View.VISIBLE) {
                    lvOpeningPurpose.setVisibility(View.GONE);
                    return;
                }
                // Marks the opening-purpose list as the source, so its ticks update
                // finalOpeningPurposes.
                corridorChecked = false;
                lvOpeningPurpose.setVisibility(View.VISIBLE);
                lvCorridorInterest.setVisibility(View.GONE);
                break;
            }
            case R.id.btnSave: {
                // Values are read and normalized here, but only the plain postSave path uses them;
                // both myInfo paths end in updateAdditionalDetails, which reads the fields again
                // itself.
                if (validation()) {
                    String industry = atIndustry.getText().toString();
                    String employerName = etEmployerName.getText().toString();
                    String annIncome = atAnnualIncome.getText().toString();
                    // Only the "S$0 - 25k" label is rewritten, to "S$0 - 25000"; every other
                    // income label is sent exactly as displayed.
                    if (annIncome.equals("S$0 - 25k"))
                        annIncome = "S$0 - 25000";
                    else
                        annIncome = atAnnualIncome.getText().toString();
                    Log.v("nbnbmnbbbb", annIncome);
                    String discrepancyReason = etDiscrepancyReason.getText().toString();
                    String industryOther = etOtherIndustry.getText().toString();
                    String openPurpose = getJSONString(finalOpeningPurposes);
                    String corrInterest = getJSONString(finalCorridors);
                    String txnAmount = getAmountVal(atEstTransaction.getText().toString());
                    // Once getAmountVal has stripped it, the text "500k and above" is replaced by
                    // a form with two spaces before "and"; every other amount is sent as
                    // getAmountVal returns it.
                    if (txnAmount.equals("500k and above"))
                        txnAmount = "500k  and above";
                    else
                        txnAmount = getAmountVal(atEstTransaction.getText().toString());

                    // myInfoUser takes priority: it checks the record through findByEKYC, which
                    // picks the next step by residence type. myInfoOther goes straight to the
                    // pass-details chain. With neither flag, the values above are posted directly.
                    if (myInfoUser) {
                        findByEKYC();


                    } else if (myInfoOther) {

                        getPassDetails();

                    } else
                        postSave(industry, employerName, openPurpose, corrInterest, txnAmount, annIncome, industryOther, discrepancyReason);

                }
                break;
            }
            case R.id.etExpiryDate: {
                hideKeyBoard();
                selectExpiryDate();
                break;
            }
            case R.id.etIssueDate: {
                hideKeyBoard();
                selectIssueDate();
                break;
            }

        }
    }

    /**
     * Posts the eight values in the background, passing them through execute in the order
     * ModelUploadDocument.postSave takes them. This reply nests "success" and "message" under a
     * "response" object. On success it records an "additional details" AppsFlyer event carrying
     * the contactId cookie, shows the message, opens MainActivity3 and finishes the current
     * activity; otherwise it only shows the message.
     */
    public void postSave(final String industry, String empName, String openingPurpose, String corridorInterest, final String estTransaction, final String annualIncome, String OtherIndustry, String discrepancyReason) {
        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();

                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;
                    try {
                        // The params indexes follow the order of the execute call at the end of
                        // this method; reordering either side sends values into the wrong fields.
                        returnJsonObject = ModelUploadDocument.postSave(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();


                    Log.d("final_save", "" + jsonObject);
                    // A null reply, left by a SocketException in the background, is dropped with
                    // no message to the user.
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject jobj = jsonObject.getJSONObject("response");
                            String success = jobj.getString("success");
                            String message = jobj.getString("message");
                            if (success.equals("true")) {
                                String cId = "";
                                // Reads the process-wide cookie store through the default
                                // CookieHandler cast to CookieManager. If several cookies are
                                // named contactId the last one read wins, and if there is none cId
                                // stays empty.
                                CookieStore cookieJar = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
                                List<HttpCookie> cookies = cookieJar.getCookies();
                                for (HttpCookie cookie : cookies) {
                                    if (cookie.getName().equals("contactId")) {
                                        cId = cookie.getValue();
                                    }
                                }

                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("Contact ID", cId);
                                AppsFlyerLib.getInstance().trackEvent(getContext(), "additional details", eventValue);
                                Log.d("Appflyer add details", eventValue.toString());

                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                                // The current activity is finished after starting MainActivity3,
                                // so Back does not return to this form.
                                Intent intent = new Intent(getActivity(), MainActivity3.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            };
            task.execute(industry, empName, openingPurpose, corridorInterest, estTransaction, annualIncome, OtherIndustry, discrepancyReason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches stored details and, when "employerName" is non-empty and not the text "null", fills
     * it in and locks the field. getGender is started only from this reply, so the two requests
     * don't overlap. A reply without "employerName" throws inside the try, which skips both the
     * prefill and getGender.
     */
    public void getAdditionalDetails() {

        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;
                    try {
                        returnJsonObject = ModelUploadDocument.getAdditionalDetails();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Log.d("final_Response", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            if (!jsonObject.getString("employerName").equals("") && jsonObject.getString("employerName") != null && !jsonObject.getString("employerName").equals("null")) {
                                etEmployerName.setText(jsonObject.getString("employerName"));
                                // Disabled so the prefilled employer name is sent unchanged.
                                etEmployerName.setEnabled(false);
                            }

                            getGender();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Selects and locks the gender spinner from the stored "genderId". One fixed id maps to "Male"
     * and any other non-empty id maps to "Female", and the entry with that label in the
     * entries_gender array is selected. For myInfoOther it also hides the pass section, which
     * removes the date checks from validation.
     */
    public void getGender() {

        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;
                    try {
                        returnJsonObject = ModelUploadDocument.getGender();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Log.d("final_Response", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            // An empty genderId leaves the spinner untouched and editable, but the
                            // myInfoOther step below still runs.
                            if (!jsonObject.getString("genderId").equals("")) {
                                String genderID = jsonObject.getString("genderId");
                                String gender = null;

                                if (genderID.equals("2B81C578-0A97-4B76-A799-4523B5CC5B66")) {
                                    gender = "Male";
                                } else {
                                    gender = "Female";
                                }
                                String[] entries_gender = getResources().getStringArray(R.array.entries_gender);
                                // Searches the array by label instead of assuming positions; if no
                                // entry matches, the spinner stays as it was.
                                for (int i = 0; i < entries_gender.length; i++) {
                                    if (entries_gender[i].equals(gender)) {
                                        spGender.setSelection(i);
                                        spGender.setEnabled(false);
                                    }
                                }
                            }

                            if (myInfoOther)
                                passViewLL.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs a check before saving on the myInfoUser path. When "success" is the string "true", it
     * branches on residenceTypeName. Any residence other than Citizen or Permanent Resident goes
     * through getPassDetails, savePassDetails and then updateAdditionalDetails. Citizen and
     * Permanent Resident go straight to updateAdditionalDetails. Any other reply ends the save
     * with no message.
     */
    public void findByEKYC() {
        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;
                    try {
                        returnJsonObject = ModelUploadDocument.findByEKYC();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Log.d("final_Responserkyc", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            String success = jsonObject.getString("success");
                            if (success.equals("true")) {
                                // residenceTypeName must already have been set by the lookup
                                // started in onCreateView; if that lookup hasn't finished, the
                                // code here throws and the catch below ends the save.
                                Log.v("vvvbbbb", residenceTypeName);
                                if (myInfoUser && !residenceTypeName.equals("Permanent Resident") && !residenceTypeName.equals("Citizen")) {

                                    getPassDetails();


                                } else if (myInfoUser && (residenceTypeName.equals("Citizen") || residenceTypeName.equals("Permanent Resident")))

                                    updateAdditionalDetails();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads and normalizes the form values the same way as the btnSave handler, then sends them
     * with ModelUploadDocument.updateAdditionalDetails; it is the last step of both myInfo paths.
     * On a "success" of "true" it records the AppsFlyer event with the contactId cookie, shows the
     * message, opens MainActivity3 and finishes the activity; on another "success" value it shows
     * the server's message.
     */
    public void updateAdditionalDetails() {
        String industry = atIndustry.getText().toString();
        String employerName = etEmployerName.getText().toString();
        String openPur = getJSONString(finalOpeningPurposes);
        String corrInterest = getJSONString(finalCorridors);
        String txnAmount = getAmountVal(atEstTransaction.getText().toString());
        String annIncome = atAnnualIncome.getText().toString();
        if (annIncome.equals("S$0 - 25k"))
            annIncome = "S$0 - 25000";
        else
            annIncome = atAnnualIncome.getText().toString();
        if (txnAmount.equals("500k and above"))
            txnAmount = "500k  and above";
        else
            txnAmount = getAmountVal(atEstTransaction.getText().toString());

        String medium = "";
        if (atMedium.getText().toString().equals("Other (Please specify)")) {
            medium = etOtherMedium.getText().toString();
        } else
            medium = atMedium.getText().toString();


        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;
                    try {
                        // The nine params follow the execute call at the end of this method, in
                        // order: annual income, corridors, a literal "NA", employer name, amount,
                        // industry, opening purposes and two more "NA" values.
                        returnJsonObject = ModelUploadDocument.updateAdditionalDetails(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Log.d("final_uadddetails", "" + jsonObject);
                    // A null reply means the request failed, and the user is told so.
                    try {
                        if (jsonObject == null) {
                            Toast.makeText(getActivity(), "Unable to save details. Please try again.", Toast.LENGTH_LONG).show();
                        } else if (!jsonObject.equals("")) {
                            try {
                                String success = jsonObject.getString("success");
                                String message = jsonObject.getString("message");
                                if (success.equals("true")) {
                                    String cId = "";
                                    // Same contactId lookup and AppsFlyer event as postSave,
                                    // except that here "success" and "message" sit at the top
                                    // level of the reply.
                                    CookieStore cookieJar = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
                                    List<HttpCookie> cookies = cookieJar.getCookies();
                                    for (HttpCookie cookie : cookies) {
                                        if (cookie.getName().equals("contactId")) {
                                            cId = cookie.getValue();
                                        }
                                    }

                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("Contact ID", cId);
                                    AppsFlyerLib.getInstance().trackEvent(getContext(), "additional details", eventValue);
                                    Log.d("Appflyer add details", eventValue.toString());

                                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(getActivity(), MainActivity3.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            task.execute(annIncome, corrInterest, "NA", employerName, txnAmount, industry, openPur, "NA", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends docFile with the expiry and issue date texts, in that order. On any non-null reply it
     * moves on to updateAdditionalDetails without reading the reply's contents; a null reply ends
     * the save with no message. It is only called from getPassDetails, after docFile has been set.
     */
    public void savePassDetails() {

        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;
                    try {
                        returnJsonObject = ModelUploadDocument.savePassDetails(params[0], params[1], params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Log.d("final_passdetails", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            updateAdditionalDetails();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.v("docfile", docFile);
                    Log.v("issuedate", etIssueDate.getText().toString());
                    Log.v("exdate", etExpiryDate.getText().toString());


                }
            };
            // The dates are read when execute is called on the UI thread, so edits made while the
            // request runs are not included.
            task.execute(docFile, etExpiryDate.getText().toString(), etIssueDate.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches stored pass details, keeps the "docFile" of the first "data" entry in the docFile
     * field, and then calls savePassDetails, which reads that field. An empty "data" array or a
     * missing "docFile" throws inside the try, and the save stops there.
     */
    public void getPassDetails() {

        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;
                    try {
                        returnJsonObject = ModelUploadDocument.getPassDetails();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Log.d("final_Responsefff", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            // Only the first entry of "data" is read; any further entries are
                            // ignored.
                            JSONObject jobj = jsonObject.getJSONArray("data").getJSONObject(0);
                            docFile = jobj.getString("docFile");
                            Log.v("bnbnbnbnmbnm", docFile);
                            savePassDetails();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            task.execute(docFile, etIssueDate.getText().toString(), etExpiryDate.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the selection list of whichever checkbox list was opened last in step with each tick.
     * The row is found from the checkbox view's position in that ListView, and its model gets the
     * new checked state. The label is then toggled: if present, every copy is removed; if absent,
     * it is appended, so the list follows the number of taps rather than the checked value. The
     * button then shows the count, for example "3 Selected" after three ticks, or "Select all that
     * apply" when none remain.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (corridorChecked) {
            // getPositionForView returns INVALID_POSITION for a view it can't place in this list;
            // that case skips the model and selection update but still refreshes the button text.
            int position = lvCorridorInterest.getPositionForView((View) compoundButton);
            if (position != ListView.INVALID_POSITION) {
                ModelCheckboxItem elem = corridorsItemList.get(position);
                elem.setSelected(checked); // Update the backing model

                // Toggle the item in finalCorridors
                if (finalCorridors.contains(elem.getItem())) {
                    // Rebuilding into a new list removes every copy of the label in one pass; the
                    // field then points to the new list.
                    ArrayList<String> temp = new ArrayList<>();
                    for (String str : finalCorridors) {
                        if (!str.equals(elem.getItem()))
                            temp.add(str);
                    }
                    finalCorridors = temp;
                } else {
                    finalCorridors.add(elem.getItem());
                }

            }

            if (finalCorridors.size() > 0)
                btnCorridorInterest.setText(finalCorridors.size() + " Selected");
            else
                btnCorridorInterest.setText("Select all that apply");
        } else {
            // Same steps as the corridor branch, applied to openingPurItemList and
            // finalOpeningPurposes.
            int position = lvOpeningPurpose.getPositionForView((View) compoundButton);
            if (position != ListView.INVALID_POSITION) {
                ModelCheckboxItem elem = openingPurItemList.get(position);
                elem.setSelected(checked); // Update the backing model

                // Toggle the item in finalOpeningPurposes
                if (finalOpeningPurposes.contains(elem.getItem())) {
                    ArrayList<String> temp = new ArrayList<>();
                    for (String str : finalOpeningPurposes) {
                        if (!str.equals(elem.getItem()))
                            temp.add(str);
                    }
                    finalOpeningPurposes = temp;
                } else {
                    finalOpeningPurposes.add(elem.getItem());
                }
            }
            if (finalOpeningPurposes.size() > 0)
                btnOpeningPurpose.setText(finalOpeningPurposes.size() + " Selected");
            else
                btnOpeningPurpose.setText("Select all that apply");
        }

    }

    /**
     * Looks up the residence type id with ModelDashboard.getMapId, passing the value of
     * getCustCountry. It takes "residenceTypeId" from the first "data" entry and hands it to
     * getResidenceTypeName. A null reply or missing fields stop the chain and leave
     * residenceTypeName unset.
     */
    public void getResidenceTypeId() {
        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;

                    try {
                        returnJsonObject = ModelDashboard.getMapId(params[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Log.d("Dataccccc", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject jobj = jsonObject.getJSONArray("data").getJSONObject(0);
                            String residenceTypeId = jobj.getString("residenceTypeId");

                            getResidenceTypeName(residenceTypeId);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            };
            // getCustCountry is read on the UI thread when the task starts and reaches
            // doInBackground as params[0].
            task.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the id into a name, stores it in residenceTypeName for findByEKYC and sets the pass
     * section. The section is hidden for Citizen and Permanent Resident and shown for Employment
     * Pass, Dependent Pass, Long Term Visit Pass, S Pass and Work Permit. This reply keeps its
     * fields in a "data" object rather than an array.
     */
    public void getResidenceTypeName(String residenceTypeId) {
        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject returnJsonObject = null;

                    try {
                        returnJsonObject = ModelDashboard.getResidenceTypeName(params[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return returnJsonObject;

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Log.d("Datafrrrrr", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject jobj = jsonObject.getJSONObject("data");
                            residenceTypeName = jobj.getString("residenceTypeName");
                            // This visibility decides whether validation asks for the issue and
                            // expiry dates; a name not listed below leaves the section as it was.
                            if (residenceTypeName.equals("Citizen"))
                                passViewLL.setVisibility(View.GONE);
                            else if (residenceTypeName.equals("Permanent Resident"))
                                passViewLL.setVisibility(View.GONE);
                            else if (residenceTypeName.equals("Employment Pass"))
                                passViewLL.setVisibility(View.VISIBLE);
                            else if (residenceTypeName.equals("Dependent Pass"))
                                passViewLL.setVisibility(View.VISIBLE);
                            else if (residenceTypeName.equals("Long Term Visit Pass"))
                                passViewLL.setVisibility(View.VISIBLE);
                            else if (residenceTypeName.equals("S Pass"))
                                passViewLL.setVisibility(View.VISIBLE);
                            else if (residenceTypeName.equals("Work Permit"))
                                passViewLL.setVisibility(View.VISIBLE);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            };
            task.execute(residenceTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
