/*
 * Collects a bank account from the user (holder name, an optional joint holder name, account
 * number, bank, and a BSB code when the customer country is "AUD") and submits it through
 * ModelAddSender. onCreate sets up preferences and utilities, and onViewCreated binds the views,
 * wires the listeners, then calls getSenderCurrencies. That call fills the currency spinner,
 * preselects the saved currency and loads its bank list into the atbank dropdown. Picking a bank
 * stores its tag in bankidsg and, for "AUD" or "SGD", runs getBranch to fill newbranchid. Submit
 * validates the fields and calls addSender, whose background task reads selectedNation, bankidsg,
 * newbranchid and isJointAccount.
 */
package com.jalvivio.app.singx.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelAddSender;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.InstantAutoComplete;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.net.SocketException;
import java.util.ArrayList;

public class FragmentAddSender extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public FragmentAddSender() {
        // Required empty public constructor
    }

    /**
     * Toggled by the cbJoint checkbox. It decides whether the joint name is validated on submit
     * and whether it is sent or replaced by "".
     */
    boolean isJointAccount = false;
    EditText etFirstName, etJointName, etAccNum;
    private LinearLayout LinearLayoutjointname;
    Button btnCancel, btnSubmit, btnClear;
    CheckBox checkBox;

    private TextView btnCurrency,tvbsbcode,tvaccnumber,tvrecname,tvjointrecname;
    Spinner spCurrency;
    private SharedPreferences sharedPref;

    /**
     * Tag of the chosen bank, taken from stringwithtagsbank. It is reset to null when the currency
     * changes, then sent as the fourth addSender argument and as the getBranch lookup key.
     */
    private String bankidsg;
    private InstantAutoComplete atbank;
    StringWithTag swtBank;
    NationDataModel selectedNation;
    private EditText etbsbcode;
    /**
     * Only getBranch's onPostExecute writes this, and only for "AUD" or "SGD" customers. For any
     * other country it keeps its earlier value, which is null if no branch was ever fetched.
     */
    private String newbranchid;
    /**
     * Holds the same order as the bank name list given to atbank's adapter. This is what lets
     * onItemClick turn a matched index back into a bank tag.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>();
    private ArrayList<StringWithTag> fullCurrNames;
    SingXUtilities singXUtilities;
    Toast toast;
    LinearLayout linerparent;
    TextView textdesc;
    String branchId;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAddSender.
     */
    public static FragmentAddSender newInstance(String param1, String param2) {
        // Stores both strings under ARG_PARAM1 and ARG_PARAM2 in the arguments bundle, and
        // onCreate reads them back from there.
        FragmentAddSender fragment = new FragmentAddSender();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Static, so it is shared by all instances of this fragment. Each successful currency fetch
     * replaces it with the newest list.
     */
    public static ArrayList<NationDataModel> nationDataModelArrayList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The fragment is attached during onCreate, so getContext() returns its host. Taking the
        // application context keeps the preferences and utilities object free of the activity's
        // lifetime.
        Context appContext = getContext().getApplicationContext();
        sharedPref = appContext.getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        singXUtilities = SingXUtilities.SingXUtilities(appContext);

    }

    /**
     * Bounds passed to checkPatternNumbers and used in the error text, which reads "Account number
     * should be 7 to 14 digits". The focus check and the submit check both use them.
     */
    int accNoMin = 7;
    int accNoMax = 14;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_add_sender, container, false);
        return view;

    }

    public void addSender()
    {
        try {

            // The execute arguments arrive as strings[0..4]: first name, joint name, account
            // number, bank tag and nation country id. The BSB text and newbranchid are read from
            // the fields inside the background thread.
            new AsyncTask<String, Void, Void>(){
                // Only a SocketException from ModelAddSender.addSender sets this flag.
                // onPostExecute reads it on the UI thread after the background work ends.
                boolean failed = false;
                @Override
                protected Void doInBackground(String... strings) {
                    try {
                        if(isJointAccount){
                            ModelAddSender.addSender(strings[0], strings[1], strings[2], strings[3], strings[4],etbsbcode.getText().toString(),newbranchid,singXUtilities.getCustCountry().toString());
                        }else{
                            // no joint holder: the joint name is sent empty
                            ModelAddSender.addSender(strings[0], "", strings[2], strings[3], strings[4],etbsbcode.getText().toString(),newbranchid,singXUtilities.getCustCountry().toString());
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                        failed = true;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // The activity closes after a successful call. A SocketException shows a
                    // toast and keeps the screen open.
                    if (getActivity() == null) return;
                    if (failed) {
                        Toast.makeText(getContext(), "Unable to add the bank account. Please try again", Toast.LENGTH_LONG).show();
                        return;
                    }
                    getActivity().finish();
                }
            }.execute(etFirstName.getText().toString(),etJointName.getText().toString(), etAccNum.getText().toString(), bankidsg,selectedNation.getCountryId());
        }catch (Exception e){
            // Any exception while building or starting the task closes the screen. One example is
            // selectedNation still being null when getCountryId() is evaluated for execute.
            getActivity().finish();
            e.printStackTrace();
        }

    }



    public void getSenderCurrencies()
    {
        try {
            new AsyncTask<String, Void, ArrayList<NationDataModel>>() {

                @Override
                protected ArrayList<NationDataModel> doInBackground(String... strings) {
                    ArrayList<NationDataModel> nationDataModels = null;
                    try {
                        // Any exception is only printed, so the method returns null and
                        // onPostExecute leaves the spinner untouched.
                        nationDataModels = ModelAddSender.getSenderCurrencies(singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return nationDataModels;
                }

                @SuppressLint("ResourceType")
                @Override
                protected void onPostExecute(ArrayList<NationDataModel> nationDataModel) {
                    if(nationDataModel == null){
                    }else{
                        try {

                            nationDataModelArrayList = nationDataModel;
                            // ArrayAdapter shows each NationDataModel through its toString. The
                            // custom_spinner_item layout is used as the row view.
                            ArrayAdapter adapter = new ArrayAdapter(getContext(),R.layout.custom_spinner_item, nationDataModel);

                            spCurrency.setAdapter(adapter);
                            // Falls back to "SGD" when nothing was saved under
                            // lastSelectedSenderCurrency.
                            String lastSelectedSenderCurrencyCode = getLastSelectedSenderCurrency();
                            // Every entry whose currency code matches is selected and triggers its
                            // own bank fetch. If two entries share "SGD", two fetches run and the
                            // later entry stays selected.
                            for(NationDataModel n: nationDataModel)
                            {
                                if(n.getCurrencyCode().equals(lastSelectedSenderCurrencyCode))
                                {
                                    int selectPosition = adapter.getPosition(n);
                                    spCurrency.setSelection(selectPosition);
                                    selectedNation = n;
                                    getBankListforAutocompletebank();
                                }
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            }.execute();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs only from the bank click handler when the customer country is "AUD" or "SGD". It looks
     * up a branch id for the current bankidsg.
     */
    public void getBranch(){
        try {

            new AsyncTask<String, Void, String>() {
                    @Override
                    protected void onPreExecute() {
                        // Submit stays disabled from here until onPostExecute re-enables it. This
                        // keeps addSender from reading newbranchid before it is set.
                        btnSubmit.setEnabled(false);
                    }

                    @Override
                    protected String doInBackground(String... strings) {
                        // strings[0] is the bankidsg passed to execute.
                        String newbranchid = ModelAddSender.getBranch(strings[0],singXUtilities.getCustCountry().toString());
                        return newbranchid;
                    }

                    @Override
                    protected void onPostExecute(String newbranchid) {
                        super.onPostExecute(newbranchid);
                        // addSender reads this field from its own background task, so submit
                        // stays disabled until this result arrives.
                        FragmentAddSender.this.newbranchid = newbranchid;
                        btnSubmit.setEnabled(true);
                        Log.v("ddssaaaa",newbranchid);

                    }
                }.execute( bankidsg);
        }catch (NullPointerException e)
        {

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All views are looked up here before any listener or getSenderCurrencies uses them. The
        // async callbacks later touch spCurrency, atbank and btnSubmit.
        textdesc = view.findViewById(R.id.textdesc);
        etFirstName = view.findViewById(R.id.etFirstName);
        etJointName = view.findViewById(R.id.etJointName);
        etAccNum = view.findViewById(R.id.etAccNum);
        btnCancel = view.findViewById(R.id.btnCancel);
        tvbsbcode = view.findViewById(R.id.tvbsbcode);
        etbsbcode = view.findViewById(R.id.etbsbcode);
        btnCurrency = view.findViewById(R.id.btnCurrency);
        linerparent = view.findViewById(R.id.linerparent);
        atbank = view.findViewById(R.id.atbank);
        LinearLayoutjointname = view.findViewById(R.id.LinearLayoutjointname);
        tvaccnumber = view.findViewById(R.id.tvaccnumber);
        tvrecname = view.findViewById(R.id.tvrecname);
        tvjointrecname = view.findViewById(R.id.tvjointrecname);


        // The BSB label and field appear only for "AUD". Submit checks the BSB only while this
        // field is VISIBLE, so the visibility doubles as the country switch.
        if(singXUtilities.getCustCountry().toString().equals("AUD")){
            tvbsbcode.setVisibility(View.VISIBLE);
            etbsbcode.setVisibility(View.VISIBLE);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


        sharedPref = getContext().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // This reads a separate "MyPref" file rather than the preference_file_key file. The
        // "occupation" default keeps equals from running on null.
        SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String data = preferences.getString("useroccupation", "occupation");
        if(data.equals("Domestic Helper")) {
            textdesc.setText("This can either be your own account or your employer's account.");
        }
        checkBox = view.findViewById(R.id.cbJoint);
        checkBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                CheckBox box = (CheckBox) v;
                if(box.isChecked())
                {
                    LinearLayoutjointname.setVisibility(View.VISIBLE);
                    isJointAccount = true;
                }else{
                    LinearLayoutjointname.setVisibility(View.GONE);
                    isJointAccount = false;
                }
            }
        });


        // The listener is set before getSenderCurrencies is called, so the preselection that fetch
        // makes also reaches it.
        spCurrency = (Spinner)view.findViewById(R.id.spCurrency);
        spCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Picking another currency refetches banks and clears the earlier bank, so a new
                // one must be chosen.
                selectedNation = (NationDataModel) parent.getSelectedItem();
                bankidsg = null;
                // This exact text is the sentinel the submit handler compares against to decide
                // that no bank is chosen.
                btnCurrency.setText("Select Bank Name");
                getBankListforAutocompletebank();
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Must come after spCurrency is bound, because its onPostExecute sets the adapter and
        // selection on that spinner.
        getSenderCurrencies();



        // A tap anywhere on the parent layout hides the bank dropdown.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.setVisibility(View.GONE);
            }
        });


        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With threshold 0 set in the bank fetch, the dropdown lists every bank without
                // any typed text.
                atbank.showDropDown();

            }
        });
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chosen row is found by comparing display text, ignoring case, so "abc bank"
                // matches "ABC Bank". When several rows match, the last one wins. When none match,
                // index 0 stays and the first bank's tag is used.
                int getpostionindex = 0;
                for(StringWithTag stringWithTag : stringwithtagsbank) {
                    if (stringWithTag.toString().equalsIgnoreCase(atbank.getText().toString())) getpostionindex = stringwithtagsbank.indexOf(stringWithTag);
                }

                bankidsg = stringwithtagsbank.get(getpostionindex).getTag().toString();




                atbank.setVisibility(View.GONE);
                // Replacing the "Select Bank Name" text is what makes submit treat a bank as
                // selected.
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));

                Log.v("bankiddddddd",bankidsg);
                // Clears the search text only after it has been copied into btnCurrency.
                atbank.setText("");


                // A branch id is fetched only for "AUD" and "SGD". For "HKD" submit goes ahead
                // with whatever newbranchid already holds.
                if(singXUtilities.getCustCountry().toString().equals("AUD") || singXUtilities.getCustCountry().toString().equals("SGD")){
                    getBranch();
                }
            }
        });

        atbank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the dropdown field only while it has focus, so moving focus away hides it
                // again.
                if(hasFocus)
                    atbank.setVisibility(View.VISIBLE);
                else
                    atbank.setVisibility(View.GONE);
            }
        });
        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the empty error marker the submit handler puts on this view when no bank
                // is chosen.
                btnCurrency.setError(null);
                if (atbank.isShown()) {
                    atbank.setVisibility(View.GONE);
                }else{
                    atbank.setHint("Select Bank");
                    atbank.setVisibility(View.VISIBLE);
                    // performClick runs the atbank click listener, which opens the dropdown.
                    // requestFocus triggers the focus listener, which keeps the field visible.
                    atbank.performClick();
                    atbank.requestFocus();


                }

            }
        });

        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    // Validation runs only when focus leaves the field. The label above it shows
                    // while the field is focused or holds text, and the hint comes back only when
                    // it is left empty.
                    if(!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),accNoMin,accNoMax))
                    {
                        etAccNum.setError("Account number should be "+accNoMin+" to "+accNoMax+" digits");
                    }
                }

                if(!hasFocus){
                    if(etAccNum.getText().toString().isEmpty()){
                        tvaccnumber.setVisibility(View.GONE);
                        etAccNum.setHint("Bank Account Number");
                    }
                    else{
                        tvaccnumber.setVisibility(View.VISIBLE);
                        etAccNum.setHint("");
                    }
                }else{
                    tvaccnumber.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    // Both checks run in order. A value that fails both ends up showing the
                    // "Special characters not allowed" message, because that setError comes last.
                    if(!SingXUtilities.checkNotNull(etFirstName.getText().toString())){
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        etFirstName.setError("Special characters not allowed");
                    }
                }
                if(!hasFocus){
                    if(etFirstName.getText().toString().isEmpty()){
                        tvrecname.setVisibility(View.GONE);
                        etFirstName.setHint("A/C Holder Name");
                    }
                    else{
                        tvrecname.setVisibility(View.VISIBLE);
                        etFirstName.setHint("");
                    }
                }else{
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }

            }
        });

        etJointName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    // Same validation and label handling as the first name. It also runs when the
                    // joint box is unchecked, though submit then ignores this field.
                    if(!SingXUtilities.checkNotNull(etJointName.getText().toString())){
                        etJointName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etJointName.getText().toString())) {
                        etJointName.setError("Special characters not allowed");
                    }
                }

                if(!hasFocus){
                    if(etJointName.getText().toString().isEmpty()){
                        tvjointrecname.setVisibility(View.GONE);
                        etJointName.setHint("Joint A/C Holder Name");
                    }
                    else{
                        tvjointrecname.setVisibility(View.VISIBLE);
                        etJointName.setHint("");
                    }
                }else{
                    tvjointrecname.setVisibility(View.VISIBLE);
                    etJointName.setHint("");
                }
            }
        });

        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each flag is computed separately rather than stopping at the first failure. This
                // way every invalid field gets its error marker in one tap.
                boolean isBankSelected = false;
                boolean isBSBValidated = false,
                        isAccNoValidated = false,
                        isNameValidated = false;

                if(btnCurrency.getText().equals("Select Bank Name")){
                    // An empty error string still shows the error icon on the bank view, without
                    // any message text.
                    btnCurrency.setError("");
                    isBankSelected = false;
                }
                else
                    isBankSelected = true;

                if(!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),accNoMin,accNoMax))
                {
                    etAccNum.setError("Account number should be "+accNoMin+" to "+accNoMax+" digits");
                    isAccNoValidated = false;
                }else isAccNoValidated = true;

                // The BSB is required only while its field is visible, which onViewCreated makes
                // true only for "AUD". Otherwise it counts as valid.
                if(etbsbcode.getVisibility() == View.VISIBLE){
                    if(!SingXUtilities.checkNotNull(etbsbcode.getText().toString())){
                        etbsbcode.setError("Required Field");
                        isBSBValidated = false;
                    }else isBSBValidated = true;
                }else isBSBValidated = true;


                if(!SingXUtilities.checkNotNull(etFirstName.getText().toString())){
                    etFirstName.setError("Required Field");
                    isNameValidated = false;
                }else isNameValidated = true;
                // This can undo a true set just above. A non-empty name with a disallowed
                // character therefore still fails.
                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    isNameValidated = false;
                }
                if(isJointAccount){
                    if(!SingXUtilities.checkNotNull(etJointName.getText().toString())){
                        etJointName.setError("Required Field");
                        isNameValidated = false;
                    }
                    if (!SingXUtilities.checkCharOnly(etJointName.getText().toString())) {
                        etJointName.setError("Special characters not allowed");
                        isNameValidated = false;
                    }
                }


                // The country value decides which flags must hold. "SGD" and "HKD" skip the BSB,
                // and "AUD" needs all four. Any other value always shows the toast, so a customer
                // with country "USD" can never submit.
                if(singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")){
                    if(isAccNoValidated && isNameValidated && isBankSelected){
                        addSender();
                    }else{
                        toast = Toast.makeText(getContext(), "Please enter a valid bank account", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                    if(isAccNoValidated && isNameValidated && isBSBValidated && isBankSelected){
                        addSender();
                    }else{
                        toast = Toast.makeText(getContext(), "Please enter a valid bank account", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }else{
                    toast = Toast.makeText(getContext(), "Please enter a valid bank account", Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        });

        btnClear = view.findViewById(R.id.btnReset);
        // Resets only the three text fields. The chosen bank, the BSB, the joint checkbox and the
        // currency stay as they are.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAccNum.setText("");
                etFirstName.setText("");
                etJointName.setText("");
            }
        });

    }

    /**
     * Loads banks for selectedNation's country id, so it must run only after selectedNation is
     * set. Both callers set it just before calling.
     */
    private void getBankListforAutocompletebank() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> lst = null;
                    try {
                        // A failed fetch returns null, which leaves the adapter and
                        // stringwithtagsbank as they were.
                        lst = ModelAddRecipient.getBankList(strings[0],singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return lst;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringArrayList) {

                    Log.v("thbankkk", new Gson().toJson(stringArrayList));
                    ArrayList<String> bankname = new ArrayList<>();

                    if (stringArrayList != null) {
                        for (StringWithTag stringWithTag : stringArrayList) {
                            bankname.add(stringWithTag.toString());
                            Log.v("nbvbcvsss",stringWithTag.getTag().toString());
                        }
                    }



                    if (stringArrayList != null) {
                        try {
                            fullCurrNames = new ArrayList<>();

                            // The names in this adapter keep the same order as stringArrayList.
                            // That is the alignment onItemClick relies on when it indexes
                            // stringwithtagsbank.
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, bankname);
                            // A threshold of 0 lets showDropDown list all banks before anything is
                            // typed.
                            atbank.setThreshold(0);
                            atbank.setAdapter(adapter);

                            stringwithtagsbank = stringArrayList;

                        }
                        catch (NullPointerException n) {}
                        catch (Exception e) {
                            Toast.makeText(getContext(), "Thailand Not yet Implemented in Dev", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(selectedNation.getCountryId());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the currency code saved under lastSelectedSenderCurrency, or "SGD" when none is
     * stored. getSenderCurrencies uses it to choose its preselection.
     */
    private String getLastSelectedSenderCurrency() {

        String defaultValue = "SGD";
        String lastSelectedSenderCurrency = sharedPref.getString("lastSelectedSenderCurrency",defaultValue);
        return lastSelectedSenderCurrency;
    }



}
