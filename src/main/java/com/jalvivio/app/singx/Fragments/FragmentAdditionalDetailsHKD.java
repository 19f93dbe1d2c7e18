/*
 * Collects a user's additional registration details and submits them. On creation it inflates the
 * form and starts six asynchronous Retrofit lookups, which fill the industry, transaction amount
 * and annual income suggestion boxes, the highest education spinner and two checkbox lists.
 * Checkbox changes come back through onCheckedChanged, which uses the corridorChecked flag set by
 * the two toggle buttons to decide which selection list, finalCorridors or finalOpeningPurposes,
 * to update. Continue runs validation, turns both selections into JSON array text and posts every
 * field on an AsyncTask. A successful reply replaces this fragment with the OTP verification
 * fragment.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Adapters.AdapterCheckboxHKD;
import com.jalvivio.app.singx.Models.Annualincome;
import com.jalvivio.app.singx.Models.CorriodorsofInterest;
import com.jalvivio.app.singx.Models.HighetEducation;
import com.jalvivio.app.singx.Models.Industry;
import com.jalvivio.app.singx.Models.ModelCheckboxItem;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.Models.Purpose;
import com.jalvivio.app.singx.Models.TransactionAmount;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXApp;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.RetrofitClientRegistration;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own button clicks and receives checkbox changes, since both checkbox adapters are
 * built with this fragment as an argument.
 */
public class FragmentAdditionalDetailsHKD extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Button btnCorridorInterest, btnOpeningPurpose, btnContinue;
    private ListView lvCorridorInterest, lvOpeningPurpose;
    private AutoCompleteTextView atEstTransaction, atIndustry, atAnnualIncome;
    private EditText etEmployerName, etOtherIndustry, etgradyear;
    /**
     * Shown for the whole save request and dismissed when it finishes, whatever the outcome.
     */
    private ProgressDialog progressDialog;
    private AdapterCheckboxHKD corridorAdapter;
    private AdapterCheckboxHKD openingPurAdapter;
    /**
     * Both are assigned only in openVerifyOtpScreen.
     */
    FragmentTransaction ft;
    FragmentManager fragmentManager;
    private TextView tvheading;
    private SingXUtilities singXUtilities;
    private Spinner sphighesteducation,spgender;
    private String gender;

    public FragmentAdditionalDetailsHKD() {
        // Required empty public constructor
    }

    /**
     * Backs the corridor adapter; onCheckedChanged indexes it by list row, so it must be the same
     * list instance the adapter was built with.
     */
    ArrayList<ModelCheckboxItem> corridorsItemList = new ArrayList<>();
    /**
     * Backs the purpose adapter; DropDownList replaces it with an empty list and getPurposeList
     * then fills it, so the same indexing rule applies.
     */
    ArrayList<ModelCheckboxItem> openingPurItemList = new ArrayList<>();
    /**
     * Texts of the checked corridors in the order they were checked; sent as JSON array text on
     * save.
     */
    ArrayList<String> finalCorridors = new ArrayList<>();
    ArrayList<String> finalOpeningPurposes = new ArrayList<>();
    /**
     * True after the corridor list was last opened, false after the purpose list; only one list is
     * visible at a time, so this tells onCheckedChanged where a checkbox lives.
     */
    private boolean corridorChecked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = (View) inflater.inflate(R.layout.fragment_additional_details_hkd, container, false);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        // A non-cancelable dialog keeps the back key from hiding it while the save runs.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        TransparanatStatusBAr.getTransparantStatisBar(getActivity());

        // Kept for postSave, which reads the customer country from it as the first request value.
        singXUtilities = SingXUtilities.SingXUtilities(SingXApp.getAppContext());

        tvheading=(TextView)view.findViewById(R.id.tvheading);

        atIndustry = (AutoCompleteTextView) view.findViewById(R.id.atIndustry);
        etEmployerName = (EditText) view.findViewById(R.id.etEmployerName);
        btnOpeningPurpose = (Button) view.findViewById(R.id.btnOpeningPurpose);
        lvCorridorInterest = (ListView) view.findViewById(R.id.lvCorridorInterest);
        lvOpeningPurpose = (ListView) view.findViewById(R.id.lvOpeningPurpose);
        btnCorridorInterest = (Button) view.findViewById(R.id.btnCorridorInterest);
        sphighesteducation=(Spinner)view.findViewById(R.id.sphighesteducation);
        etgradyear=(EditText)view.findViewById(R.id.etgradyear);
        spgender=(Spinner)view.findViewById(R.id.spgender);
        etEmployerName = (EditText) view.findViewById(R.id.etEmployerName);
        atEstTransaction = (AutoCompleteTextView) view.findViewById(R.id.atEstTransaction);
        atAnnualIncome = (AutoCompleteTextView) view.findViewById(R.id.atAnnualIncome);
        btnContinue = (Button) view.findViewById(R.id.btnContinue);
        etOtherIndustry=(EditText)view.findViewById(R.id.etOtherIndustry);

        btnOpeningPurpose.setOnClickListener(this);
        btnCorridorInterest.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // The six lookups are enqueued and may return in any order; each callback fills only its
        // own widget. Retrofit delivers Android callbacks later on the main thread, so
        // DropDownList, which runs right after, resets openingPurItemList before getPurposeList
        // can append to it.
        getCertralisedIndustry();
        getPurposeList();
        getCorridorsOfInterest();
        getTransactionAMount();
        getAnnualincome();
        getHighestEducation();
//        DropDown Value
        DropDownList();

        // Draws the step heading as HTML so each segment takes the given font color.
        String text = "<font color='#F78330'>1/</font><font color='#F78330'>2/</font><font color='#F78330'>3</font>";
        tvheading.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);

//        Field labels appear when the employer name or graduation year box gets focus.
        TextInputLayoutFocus focus = new TextInputLayoutFocus();
        focus.onFocusChange(view, R.id.etEmployerName, R.id.visibilityTextempname, "Employer Name");
        focus.onFocusChange(view, R.id.etgradyear, R.id.visibilityTextpromocode, "Graduation Year (Format: YYYY)");

        // Stores the text of each gender choice in the gender field.
        spgender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                gender=adapterView.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return view;
    }

    /**
     * Loads the qualification list and puts it in the spinner with a placeholder first.
     */
    private void getHighestEducation() {
        ApiInterfaceRegistration apiService = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<HighetEducation> call = apiService.getHighEducation("HK");
        call.enqueue(new Callback<HighetEducation>() {
            @Override
            public void onResponse(Call<HighetEducation> call, Response<HighetEducation> response) {

                HighetEducation list = response.body();
                // Stops on an empty body, a null or empty list, or a detached fragment, leaving
                // the widget unchanged; the empty check also keeps get(0) below from failing.
                if (list == null || list.getList() == null || list.getList().isEmpty() || getActivity() == null) return;
                Log.v("bbdddddd", String.valueOf(list.getList().size()));
                Log.v("nnbffrrr", list.getList().get(0));
                // Index 0 is the placeholder, so the spinner starts on it; validation rejects this
                // exact text, which forces a real choice.
                list.getList().add(0,"Select Highest Qualification");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.custom_spinner_item,list.getList());
                sphighesteducation.setAdapter(adapter);



            }

            @Override
            public void onFailure(Call<HighetEducation> call, Throwable t) {
                // Every lookup reports failure through the same toast, which is skipped once the
                // fragment is detached.
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Unable to load details. Please check your connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the annual income suggestions; the same guard as the education lookup applies.
     */
    private void getAnnualincome() {
        ApiInterfaceRegistration apiService = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<Annualincome> call = apiService.getcorriodorsAnnualIncome("HK");
        call.enqueue(new Callback<Annualincome>() {
            @Override
            public void onResponse(Call<Annualincome> call, Response<Annualincome> response) {

                Annualincome list = response.body();
                if (list == null || list.getList() == null || list.getList().isEmpty() || getActivity() == null) return;
                Log.v("bbdddddd", String.valueOf(list.getList().size()));
                Log.v("nnbffrrr", list.getList().get(0));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1,list.getList());
                atAnnualIncome.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<Annualincome> call, Throwable t) {
                showLoadError();
            }
        });
    }

    /**
     * Fills the transaction amount suggestions from a request made with the code "SG".
     */
    private void getTransactionAMount() {
        ApiInterfaceRegistration apiService = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<TransactionAmount> call = apiService.getcorriodorsAnnualTransactionAmount("SG");
        call.enqueue(new Callback<TransactionAmount>() {
            @Override
            public void onResponse(Call<TransactionAmount> call, Response<TransactionAmount> response) {

                TransactionAmount list = response.body();
                if (list == null || list.getList() == null || list.getList().isEmpty() || getActivity() == null) return;
                Log.v("bbdddddd", String.valueOf(list.getList().size()));
                Log.v("nnbffrrr", list.getList().get(0));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1,list.getList());
                atEstTransaction.setAdapter(adapter);


            }

            @Override
            public void onFailure(Call<TransactionAmount> call, Throwable t) {
                showLoadError();
            }
        });
    }

    /**
     * Loads the corridor options and shows them as a checkbox list.
     */
    private void getCorridorsOfInterest() {
        ApiInterfaceRegistration apiService = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<CorriodorsofInterest> call = apiService.getcorriodorsofinterest("HK");
        call.enqueue(new Callback<CorriodorsofInterest>() {
            @Override
            public void onResponse(Call<CorriodorsofInterest> call, Response<CorriodorsofInterest> response) {

                CorriodorsofInterest list = response.body();
                if (list == null || list.getList() == null || list.getList().isEmpty() || getActivity() == null) return;
                Log.v("bbdddddd", String.valueOf(list.getList().size()));
                Log.v("nnbffrrr", list.getList().get(0));

                // A fresh list per response, so a repeated response cannot leave stale rows
                // behind.
                corridorsItemList = new ArrayList<>();

                for (String c : list.getList()) {
                    corridorsItemList.add(new ModelCheckboxItem(c));
                }
                // Built from the same corridorsItemList that onCheckedChanged reads by position.
                corridorAdapter = new AdapterCheckboxHKD(corridorsItemList, getContext(), FragmentAdditionalDetailsHKD.this);
                lvCorridorInterest.setAdapter(corridorAdapter);


            }

            @Override
            public void onFailure(Call<CorriodorsofInterest> call, Throwable t) {
                showLoadError();
            }
        });
    }

    /**
     * Loads the account opening purposes, requested with the code "SG", into the second checkbox
     * list.
     */
    private void getPurposeList() {
        ApiInterfaceRegistration apiService = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<Purpose> call = apiService.getinterestinfo("SG");
        call.enqueue(new Callback<Purpose>() {
            @Override
            public void onResponse(Call<Purpose> call, Response<Purpose> response) {

                Purpose list = response.body();
                if (list == null || list.getList() == null || list.getList().isEmpty() || getActivity() == null) return;
                Log.v("bbdddddd", String.valueOf(list.getList().size()));
                Log.v("nnbffrrr", list.getList().get(0));

                // Appends to the current openingPurItemList instead of making a new one, so it
                // relies on DropDownList having reset it first.
                for (String s : list.getList()) {
                    openingPurItemList.add(new ModelCheckboxItem(s));
                }
                openingPurAdapter = new AdapterCheckboxHKD(openingPurItemList, getContext(), FragmentAdditionalDetailsHKD.this);
                lvOpeningPurpose.setAdapter(openingPurAdapter);

            }

            @Override
            public void onFailure(Call<Purpose> call, Throwable t) {
                showLoadError();
            }
        });
    }

    /**
     * Wires the three suggestion boxes. Picking any suggestion collapses both checkbox lists, and
     * touching a box opens its full dropdown.
     */
    public void DropDownList() {
        atIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String industry = arg0.getItemAtPosition(arg2).toString();
                Log.e("Industry", industry);


                // Case-sensitive match on "Others"; validation uses the same literal to require
                // the extra industry text.
                if (industry.equals("Others")){
                    etOtherIndustry.setVisibility(View.VISIBLE);
                }else {
                    etOtherIndustry.setVisibility(View.GONE);
                }

            }
        });
        atIndustry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the box's own touch handling does not run
                // and the dropdown opens every time.
                atIndustry.showDropDown();
                return true;
            }
        });
        atEstTransaction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String estTransaction = arg0.getItemAtPosition(arg2).toString();
                Log.e("estTransaction", estTransaction);

            }
        });
        atEstTransaction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                atEstTransaction.showDropDown();
                return true;
            }
        });
//        AnnualIncome
        atAnnualIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                lvCorridorInterest.setVisibility(View.GONE);
                lvOpeningPurpose.setVisibility(View.GONE);
                String annualIncome = arg0.getItemAtPosition(arg2).toString();
                Log.e("AnnualIncome", annualIncome);

            }
        });
        atAnnualIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                atAnnualIncome.showDropDown();
                return true;
            }
        });
        String[] list = getResources().getStringArray(R.array.openingPurpose_list);
        // Runs synchronously during onCreateView, before any purpose response, so the adapter
        // later shares this new list.
        openingPurItemList = new ArrayList<>();

    }

    /**
     * Fills the industry suggestions, using the custom spinner row layout, under the same guard as
     * the other lookups.
     */
    private void getCertralisedIndustry() {
        ApiInterfaceRegistration apiService = RetrofitClientRegistration.getClient().create(ApiInterfaceRegistration.class);
        Call<Industry> call = apiService.getindustryinfo("HK");
        call.enqueue(new Callback<Industry>() {
            @Override
            public void onResponse(Call<Industry> call, Response<Industry> response) {

                Industry list = response.body();
                if (list == null || list.getList() == null || list.getList().isEmpty() || getActivity() == null) return;
                Log.v("bbdddddd", String.valueOf(list.getList().size()));
                Log.v("nnbffrrr", list.getList().get(0));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.custom_spinner_item,list.getList());
                atIndustry.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<Industry> call, Throwable t) {
                showLoadError();
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Continue saves; the other two buttons toggle their checkbox list.
        switch (view.getId()) {

            case R.id.btnContinue:
                if (validation()) {

                    // Arguments must keep postSave's parameter order: industry, employer,
                    // purposes, corridors, transaction, income, other industry, education, gender,
                    // graduation year.
                    postSave(atIndustry.getText().toString(), etEmployerName.getText().toString(), getJSONString(finalOpeningPurposes),
                            getJSONString(finalCorridors), atEstTransaction.getText().toString(), atAnnualIncome.getText().toString() ,etOtherIndustry.getText().toString(),
                            sphighesteducation.getSelectedItem().toString(),spgender.getSelectedItem().toString(),etgradyear.getText().toString());
                }
                break;

            case R.id.btnOpeningPurpose: {
                // A second click on an open list closes it without changing corridorChecked.
                if (lvOpeningPurpose.getVisibility() == View.VISIBLE) {
                    lvOpeningPurpose.setVisibility(View.GONE);
                } else {
                    // The flag is set before the list is shown, so checkbox events from this list
                    // go to the purpose branch of onCheckedChanged.
                    corridorChecked = false;
                    lvOpeningPurpose.setVisibility(View.VISIBLE);
                    lvCorridorInterest.setVisibility(View.GONE);
                }
            }

            break;
            case R.id.btnCorridorInterest: {
                if (lvCorridorInterest.getVisibility() == View.VISIBLE) {
                    lvCorridorInterest.setVisibility(View.GONE);
                } else {
                    // Opening the corridor list hides the purpose list, so the flag always matches
                    // the one visible list.
                    corridorChecked = true;
                    lvCorridorInterest.setVisibility(View.VISIBLE);
                    lvOpeningPurpose.setVisibility(View.GONE);
                }
                break;
            }

        }

    }

    //    JSON
    public String getJSONString(ArrayList<String> list) {

        // Wraps each item in double quotes, separated by commas, closing the bracket after the
        // last one; for A and B the result is ["A","B"]. Items go in as they are. An empty list
        // gives only "[", since the bracket is closed inside the loop; onClick calls this only
        // after validation has required both lists to be non-empty.
        String listString = "[";
        for (int m = 0; m < list.size(); m++) {
            listString += "\"" + list.get(m) + "\"";

            if (m != list.size() - 1) {
                listString += ",";
            } else if (m == list.size() - 1) {

                listString += "]";
            }
        }
        System.out.println(listString);
        return listString;

    }

    //            SAVE API

    public void postSave(final String industry, String empName, String selectedOpeningLisrt, String selectedcorriodorsList, final String estTransaction, final String annualIncome, String OtherIndustry, String education,String gender,String yearofgrad) {


        // Runs the save off the main thread and handles its reply on the main thread.
        try {
            // The eleven execute arguments arrive as params: first the customer country, then the
            // ten method arguments in their declared order.
            new AsyncTask<String, Void, JSONObject>() {
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    Log.v("vccddddd", estTransaction);
                    Log.v("bvnbnbnbn", industry);

                }

                protected JSONObject doInBackground(String... params) {
                    try {
                        // Passes params[0] to params[10] straight through, so the order here must
                        // match postSaveHKD's parameters.
                        return ModelUploadDocument.postSaveHKD(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    // A SocketException yields null, for which onPostExecute dismisses the dialog
                    // and shows a message.
                    return null;
                }



                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);

                    // Dismissed before the result is read, so the dialog closes on success, on an
                    // error reply and on a null result alike.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Log.d("final_savehkd", "" + result);

                    if (result != null) {
                        try {
                            // Expects an object under "response" holding "success" and "message".
                            // getString turns a JSON boolean into text, so both true and "true"
                            // pass the check.
                            JSONObject jsonObject = result.getJSONObject("response");
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            if (success.equals("true")) {
                                // Only a success reply moves on; any other value shows the
                                // server's message and leaves the form as it is.
                                openVerifyOtpScreen();
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // A missing key or wrong shape is only logged; the user sees no
                            // message in this case.
                            Log.e("JSONException", e.toString());
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Unable to save details. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

            }.execute(singXUtilities.getCustCountry().toString(), industry, empName, selectedOpeningLisrt,
                    selectedcorriodorsList, estTransaction, annualIncome,OtherIndustry,education,gender,yearofgrad);
        } catch (Exception e) {
            // Catches failures from building or starting the task, such as a null customer country
            // from the utilities.
            e.printStackTrace();
        }

    }

    /**
     * Puts the OTP fragment in layout_container in place of this form. It needs an attached
     * activity. The transaction is not added to the back stack.
     */
    private void openVerifyOtpScreen() {
        FragmentVerifyOTPHKD firstFragment = new FragmentVerifyOTPHKD();
        fragmentManager = getActivity().getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container, firstFragment);
        ft.commit();
    }

    //    Validation of the AdditionalDetails
    public boolean validation() {

        // Checks run in a fixed order and stop at the first failure, so only one toast appears per
        // click.
        if (atIndustry.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Industry cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (atIndustry.getText().toString().equals("Others") && etOtherIndustry.getText().toString().equals("")){
            Toast.makeText(getActivity(), "Other industry cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etEmployerName.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Employer Name cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (finalOpeningPurposes.size() <= 0) {
            Toast.makeText(getActivity(), "Opening Purpose cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (finalCorridors.size() <= 0) {
            Toast.makeText(getActivity(), "Corridors of Interest cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (sphighesteducation.getSelectedItem() == null || sphighesteducation.getSelectedItem().toString().equals("Select Highest Qualification")){
            Toast.makeText(getContext(), "Please Select Highest Qualification", Toast.LENGTH_LONG).show();
            return false;

        }
        else if (etgradyear.getText().toString().equals("")){
            Toast.makeText(getActivity(), "Graduation Year cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (atEstTransaction.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Transaction Amount cannot be blank.\n", Toast.LENGTH_SHORT).show();
            return false;
        } else if (atAnnualIncome.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Annual Income cannot be blank.\n", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Keeps a selection list in step with its checkboxes and shows the count on the matching
     * button.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (corridorChecked) {
            // Finds the row holding the checkbox; -1 means the view is not in this list, in which
            // case only the button label is refreshed.
            int position = lvCorridorInterest.getPositionForView((View) compoundButton);

            if (position != -1) {
                ModelCheckboxItem element = corridorsItemList.get(position);

                // The checked state b is stored on the row model, but membership in the selection
                // list is toggled by contains, not by b.
                element.setSelected(b);

                // A present item is removed by copying every other entry into a new list, which
                // also drops any duplicates of it; an absent item is added. Example: with A and B
                // chosen, unchecking A leaves B only.
                if (finalCorridors.contains(element.getItem())) {
                    ArrayList<String> corridors = new ArrayList<>();
                    for (String s : finalCorridors) {
                        if (!s.equals(element.getItem())) {
                            corridors.add(s);
                        }
                    }
                    finalCorridors = corridors;
                } else {

                    finalCorridors.add(element.getItem());
                }

            }
            // With one item left the label reads "1 Selected"; with none it goes back to the
            // default title.
            if (finalCorridors.size() > 0) {
                btnCorridorInterest.setText(finalCorridors.size() + " Selected");
            } else {
                btnCorridorInterest.setText("Corridors of Interest");
            }


        } else {
            // Same toggle as the corridor branch, applied to the purpose list and
            // openingPurItemList.
            int position = lvOpeningPurpose.getPositionForView((View) compoundButton);

            if (position != -1) {
                ModelCheckboxItem element = openingPurItemList.get(position);

                element.setSelected(b);
                if (finalOpeningPurposes.contains(element.getItem())) {
                    ArrayList<String> purpose = new ArrayList<>();
                    for (String s : finalOpeningPurposes) {
                        if (!s.equals(element.getItem())) {
                            purpose.add(s);
                        }
                    }
                    finalOpeningPurposes = purpose;
                } else {

                    finalOpeningPurposes.add(element.getItem());
                }

            }

            if (finalOpeningPurposes.size() > 0) {
                btnOpeningPurpose.setText(finalOpeningPurposes.size() + " Selected");
            } else {
                // The default title comes from a string resource rather than a literal.
                btnOpeningPurpose.setText(getText(R.string.purpose));
            }
        }
    }
}
