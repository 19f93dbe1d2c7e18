/*
 * Collects a new remittance receiver's details, looks up the receiver's bank, and registers the
 * receiver after an OTP check. Nearly every step branches on the customer currency (SGD or HKD
 * versus AUD) and on the picked receiver country. onViewCreated binds views, installs focus
 * validators and buttons, and starts background loads of receiver types, countries, nationalities,
 * European countries, states and account limits. Picking a country sets countryId and the visible
 * layouts; Search stores bank and branch ids; Submit validates and then getOTPReceiver opens the
 * OTP dialog. Verify, or an incoming SMS, calls one addRecipient method, which finishes the
 * activity on success.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ReceiverType;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.InstantAutoComplete;
import com.jalvivio.app.singx.utils.RetrofitClientTransaction;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity learns about receiver-route changes through OnFragmentInteractionListener.
 * Most state lives in fields shared between the listeners and the background tasks, so values set
 * by one step (country pick, bank lookup, nationality pick) are read later by validation and
 * submission. Every AsyncTask result is applied on the main thread in onPostExecute.
 */
public class FragmentAddRecipientUSA extends Fragment {

    /**
     * Bundle keys used by newInstance. onCreate reads param1 back as countryName and param2 as
     * countryIdUSA, the id that later branches compare countryId against to detect the United
     * States route.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Display name of the country picked in atreceivercountry. It stays null until the first pick,
     * which is why Submit checks it before validating. Routing throughout compares it with literal
     * country names such as "United States", "Canada" and "United Kingdom".
     */
    private String selectedreceivercountry;
    private AutoCompleteTextView atreceivercountry;
    /**
     * Raw entries from getEuropeanCountries. europeanCountries below holds their toString names,
     * so routing can test membership with the picked country's display name.
     */
    ArrayList<StringWithTag> europeanCountryList;
    /**
     * Starts empty, so until getEuropeanCountries completes no picked country counts as European
     * in any routing or validation check.
     */
    ArrayList<String> europeanCountries = new ArrayList<>();
    private EditText etMiddleName;
    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach. The country-pick listener calls it directly on every pick.
     */
    private OnFragmentInteractionListener mListener;
    Toast toast;
    EditText etFirstName, etReceiverAddress, etAccNum, etCity, etBankName, etBranchName, etIban, etBic, etPostal, etLastName;
    LinearLayout lyEurope;
    Button btnSubmit, btnSearch, btnCancel;
    private Button btnClear;
    /**
     * True while the OTP countdown is running. countDown reads it to cancel the previous timer
     * before starting a new one, and the timer's onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;
    Spinner spReceiverType, spState;
    TextView tvNationality, tvFirstName, tvCountryOfIncorporation, tvIban, tvPostal, tvState, tvBic;
    /**
     * Last OTP text taken from the dialog or from an SMS. The submit calls pass et_otp's current
     * text rather than this field.
     */
    String OTP;
    /**
     * The OTP dialog, assigned in getOTPReceiver. The SMS listener, Verify, Cancel, verifyOtp and
     * the OTP request result all reach the dialog through this field.
     */
    AlertDialog dialog;
    EditText et_otp;
    Button btResend, btVerify, btCancel;
    /**
     * Two-minute timer that locks Resend and Cancel in the OTP dialog. Each addRecipient method
     * cancels it before submitting, and the SGD/HKD submits call its onFinish on failure to unlock
     * the buttons at once.
     */
    CountDownTimer countDownTimer;
    TextView time_rem, time_title, success_tv;
    SingXUtilities singXUtilities;
    private LinearLayout LinearLayoutrecvaccountnumber;
    /**
     * Default account-number length bounds, 4 and 17 digits. findAccLimit replaces them when the
     * server response yields both bounds as parseable integers.
     */
    int accNoMin = 4, accNoMax = 17;
    LinearLayout bankLayout;
    private LinearLayout bankLayoutaus;
    ImageView ivPromo;
    private ImageView iviban;
    LinearLayout lyOutUsa;
    private LinearLayout LinearLayoutrecvmname;
    private LinearLayout LinearLayoutrecvlastname;
    private LinearLayout linerparent;
    private TextView btnnationality;
    private InstantAutoComplete atnationality;
    private TextView tvrecvlastname;
    private TextView tvdiscity;
    private TextView tvrecvadd;
    private EditText etBankNameaus;
    private EditText etBranchAddressaus;
    private String countryName;
    private TextView tvhintaccountnumber;
    /**
     * Set when Search is tapped for SGD/HKD customers. sgValidation uses it to choose between a
     * "Click Search" hint and the generic mandatory-field message when validation fails.
     */
    private boolean issearchclicked = false;
    /**
     * Records whether the last country pick showed lyOutUsa, the layout used by the United States
     * and SGD/HKD Canada routes.
     */
    boolean isLayoutOutVisible = false;
    /**
     * Country record for the current pick. findByIFSCCode compares its country code with the first
     * two letters of the IBAN, and uses its name in the "Enter ... IBAN" messages.
     */
    NationDataModel selNationDataModel = new NationDataModel();
    /**
     * Country records behind the atreceivercountry dropdown, in the same order as the adapter's
     * names. It is replaced when a country list load completes, and the pick listener searches it
     * by name to recover the id and code.
     */
    ArrayList<NationDataModel> nationDataModels = new ArrayList<>();
    private String nationality;
    /**
     * Nationality entries whose display names fill atnationality. The item listener searches this
     * list by text because the tapped position refers to the filtered dropdown, not to this list.
     */
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();

    private String receivernatinality;
    /**
     * Tag of the chosen nationality. It is set only for AUD customers, and verifyOtp sends it to
     * the AUD submit calls in place of the nationality name.
     */
    private String nationalityid;
    /**
     * Each lookup writes its own id pair: bankId and branchId from findByIFSCCode for SGD/HKD, the
     * achaus pair from the AUD ACH lookup, the ausswift pair from the AUD SWIFT lookup and the
     * auseuro pair from the AUD IBAN lookup. verifyOtp picks the pair that matches its route.
     * countryIdUSA comes from the fragment arguments.
     */
    private String bankIdachaus, branchIdachaus, bankIdausswift, branchIdausswift, bankIdauseuro, branchIdauseuro, bankId, countryId, branchId, countryIdUSA;
    /**
     * Help popup currently shown. The close icon's listener dismisses whichever popup this field
     * holds when it is tapped.
     */
    PopupWindow popupWindow;

    public FragmentAddRecipientUSA() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the argument bundle, which the framework keeps when it recreates the
     * fragment. onCreate reads them back as countryName and countryIdUSA.
     */
    public static FragmentAddRecipientUSA newInstance(String param1, String param2) {
        FragmentAddRecipientUSA fragment = new FragmentAddRecipientUSA();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when a bundle is present. Without one, countryName and
        // countryIdUSA stay null.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryIdUSA = getArguments().getString(ARG_PARAM2);
            Log.i("pam1",countryName);
            Log.i("pam2",countryIdUSA);

        }
        // singXUtilities supplies the customer currency that almost every branch below tests. It
        // is created here so that it exists before onCreateView and onViewCreated run.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers an SMS callback so that an OTP message fills the dialog and submits without a
        // tap on Verify. onDestroyView passes null to unbind it.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // Acts only while the OTP dialog is showing. The whole message text is used as the
                // OTP.
                if (dialog.isShowing()){
                    et_otp.setText(messageText);
                    OTP=messageText;
                    // SGD and HKD customers submit straight away with the OTP, picking the route
                    // with the same branches as the Verify button in getOTPReceiver.
                    if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                        // countryId equals countryIdUSA only after United States was picked. That
                        // route sends the state spinner's tag, the ACH code and the ids from
                        // findByIFSCCode through addRecipientCanada.
                        if (countryId.equals(countryIdUSA)) {
                            addRecipientCanada(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etPostal.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), et_otp.getText().toString());

                        } else {
                            // Canada goes through addRecipientEurope with the typed account number
                            // and postal code.
                            if (selectedreceivercountry.equals("Canada")) {
                                addRecipientEurope(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), countryId, etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), etPostal.getText().toString(), et_otp.getText().toString());

                            } else {
                                // European, Jordan and UAE receivers send the IBAN text as both
                                // the account number and the IBAN, with "0" as the postal code.
                                if (europeanCountries.contains(selectedreceivercountry) || selectedreceivercountry.equals("Jordan") || selectedreceivercountry.equals("United Arab Emirates")) {
                                    addRecipientEurope(etFirstName.getText().toString(), etIban.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), countryId, etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());

                                } else {
                                    // The United Kingdom takes the same IBAN arguments as the
                                    // European branch above.
                                    if (selectedreceivercountry.equals("United Kingdom")) {
                                        addRecipientEurope(etFirstName.getText().toString(), etIban.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), countryId, etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());

                                    } else {
                                        // Every remaining country uses the account-number route,
                                        // which sends no IBAN or postal code.
                                        addRecipientUSAOut(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), et_otp.getText().toString());

                                    }
                                }
                            }
                        }
                    } else if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                        // AUD customers check the OTP with the server first. verifyOtp submits
                        // only after a successful check.
                        verifyOtp();

                    }

                }
            }
        });
        return inflater.inflate(R.layout.fragment_add_recipient_usa, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding here stops SmsReceiver from writing into views that no longer exist.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    /**
     * Binds every view, installs the listeners, and only then starts the background loads. That
     * order lets each load's onPostExecute find its target view already assigned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        tvNationality = view.findViewById(R.id.tvNationality);
        tvFirstName = view.findViewById(R.id.tvFirstName);
        tvCountryOfIncorporation = view.findViewById(R.id.tvCountryOfIncorporation);
        tvIban = view.findViewById(R.id.tvIban);
        tvPostal = view.findViewById(R.id.tvPostal);
        tvState = view.findViewById(R.id.tvState);
        etFirstName = view.findViewById(R.id.etFirstName);
        etReceiverAddress = view.findViewById(R.id.etReceiverAddress);
        etAccNum = view.findViewById(R.id.etAccNum);
        etLastName = view.findViewById(R.id.etLastName);
        etCity = view.findViewById(R.id.etCity);
        etBankName = view.findViewById(R.id.etBankName);
        etBranchName = view.findViewById(R.id.etBranchName);
        etIban = view.findViewById(R.id.etiban);
        etBic = view.findViewById(R.id.etBic);
        etPostal = view.findViewById(R.id.etPostal);
        LinearLayoutrecvaccountnumber = view.findViewById(R.id.LinearLayoutrecvaccountnumber);

        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSearch = view.findViewById(R.id.btnGetDetails);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnClear=view.findViewById(R.id.btnReset);


        bankLayout = view.findViewById(R.id.bankLayout);
        lyOutUsa = view.findViewById(R.id.lyOutUsa);
        lyEurope = view.findViewById(R.id.lyEurope);


        spState = view.findViewById(R.id.spState);




        spReceiverType = view.findViewById(R.id.spReceiverType);
        bankLayoutaus = view.findViewById(R.id.bankLayoutaus);
        etBankNameaus = (EditText) view.findViewById(R.id.etBankNameaus);
        etBranchAddressaus = (EditText) view.findViewById(R.id.etBranchAddressaus);
        etMiddleName = view.findViewById(R.id.etMiddleName);

        linerparent =  view.findViewById(R.id.linerparent);
        btnnationality =  view.findViewById(R.id.btnnationality);
        atnationality =  view.findViewById(R.id.atnationality);
        tvrecvlastname=view.findViewById(R.id.tvrecvlastname);
        tvdiscity=view.findViewById(R.id.tvdiscity);
        tvrecvadd=view.findViewById(R.id.tvrecvadd);
        LinearLayoutrecvmname=(LinearLayout)view.findViewById(R.id.LinearLayoutrecvmname);

        LinearLayoutrecvlastname=(LinearLayout)view.findViewById(R.id.LinearLayoutrecvlastname);
        tvhintaccountnumber=(TextView)view.findViewById(R.id.tvhintaccountnumber);
        // Started once spReceiverType is bound, because its callback installs the spinner adapter.
        getReceiverType();
        ivPromo = view.findViewById(R.id.ivPromo);
        iviban=(ImageView)view.findViewById(R.id.iviban);
        // Middle name gets its floating-label behaviour from TextInputLayoutFocus, which receives
        // the field id, its label view id and the hint text. The other fields use hand-written
        // focus listeners.
        TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(view,R.id.etMiddleName,R.id.tvmiddleName,"Middle Name (Optional)");

        atreceivercountry=view.findViewById(R.id.atreceivercountry);
        // A tap opens the full dropdown. findAllNationalitiesforautocomplete sets the threshold to
        // 0, which allows an empty query.
        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.showDropDown();
            }
        });

        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped position indexes the filtered list, so the entry is found by
                // comparing the shown text with the full list, ignoring case. pos stays 0 (the
                // first entry) when nothing matches, and when two names match the later one wins.
                int pos=0;
                for(StringWithTag stringWithTag: stringwithtagsnationality){
                    if(stringWithTag.toString().equalsIgnoreCase(atnationality.getText().toString())){
                        pos=stringwithtagsnationality.indexOf(stringWithTag);
                    }
                }
                // Only AUD keeps the tag, as nationalityid, for the submit calls made in
                // verifyOtp.
                if(singXUtilities.getCustCountry().toString().equals("AUD")) {

                    nationalityid = (stringwithtagsnationality.get(pos).getTag().toString());
                }
                // nationality holds the display name. SGD and HKD send it with the OTP request and
                // with the submit.
                nationality = (stringwithtagsnationality.get(pos).toString());
                // The search box hides and the button shows the choice. Both validators treat a
                // button text other than its two placeholders as a valid nationality.
                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality",nationality);
                // Clearing the box resets the filter for the next search.
                atnationality.setText("");

            }
        });

        // Keeps the search box visible only while it has focus, so moving focus elsewhere hides
        // it.
        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    atnationality.setVisibility(View.VISIBLE);
                }else{
                    atnationality.setVisibility(View.GONE);
                }
            }
        });

        // Toggles the search box. The hint follows the receiver type, because a company picks a
        // country of incorporation rather than a nationality.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnnationality.setError(null);
                if(atnationality.isShown()){
                    atnationality.setVisibility(View.GONE);
                }else{
                    // The spinner may have no items yet if receiver types have not loaded, so a
                    // null selection falls to the country hint.
                    if (spReceiverType.getSelectedItem() != null && spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        atnationality.setHint("Search Nationality");
                    } else {
                        atnationality.setHint("Search Country");

                    }
                    atnationality.setVisibility(View.VISIBLE);
                    // performClick opens the dropdown through the click listener above, and
                    // requestFocus keeps the box visible through the focus listener.
                    atnationality.performClick();
                    atnationality.requestFocus();

                }
            }
        });

        // Tapping the background closes an open search box.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.setVisibility(View.GONE);
            }
        });


        atreceivercountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atreceivercountry.showDropDown();
            }
        });

        atreceivercountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The name comes from the filtered adapter. Its index in nationDataModels is found
                // by name, and defaults to 0 (the first record) when nothing matches.
                selectedreceivercountry = (String) adapterView.getItemAtPosition(position);
                int pos=0;
                for(NationDataModel nationDataModelSel: nationDataModels){
                    if(nationDataModelSel.getCountryName().equalsIgnoreCase(selectedreceivercountry)){
                        pos=nationDataModels.indexOf(nationDataModelSel);
                    }
                }

                // SGD/HKD routes. The US and Canada show the address and state layout and the
                // account number. European countries, the UK, Jordan and the UAE show the IBAN
                // layout without an account number. All others show only the account number.
                // onReceiverChange gets 0 for the US, 2 for the IBAN group and 1 otherwise.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (selectedreceivercountry.equals("United States")) {
                        lyOutUsa.setVisibility(View.VISIBLE);
                        LinearLayoutrecvaccountnumber.setVisibility(View.VISIBLE);
                        lyEurope.setVisibility(View.GONE);
                        isLayoutOutVisible = true;
                        // States are reloaded for the US, and the US id from the arguments becomes
                        // countryId. Later branches test countryId against countryIdUSA to detect
                        // this route.
                        findStates(countryIdUSA);
                        etBic.setHint("ACH Code");
                        countryId = countryIdUSA;
                        selNationDataModel=nationDataModels.get(pos);
                        // mListener is used without a null check, so the host activity is expected
                        // to implement OnFragmentInteractionListener.
                        mListener.onReceiverChange(0);
                    } else if (selectedreceivercountry.equals("Canada")) {
                        lyOutUsa.setVisibility(View.VISIBLE);
                        LinearLayoutrecvaccountnumber.setVisibility(View.VISIBLE);
                        lyEurope.setVisibility(View.GONE);
                        isLayoutOutVisible = true;
                        // States are requested with a fixed id string rather than the picked
                        // record's id. countryId still comes from the picked record.
                        findStates("417B2B0A-3F52-4BF6-B134-A177EA6D7CC9");
                        etBic.setHint("BIC/SWIFT Code");
                        mListener.onReceiverChange(1);
                        selNationDataModel=nationDataModels.get(pos);
                        countryId=selNationDataModel.getCountryId();
                    } else if (europeanCountries.contains(selectedreceivercountry) || selectedreceivercountry.equals("United Kingdom") || selectedreceivercountry.equals("Jordan") || selectedreceivercountry.equals("United Arab Emirates")) {
                        lyOutUsa.setVisibility(View.GONE);
                        lyEurope.setVisibility(View.VISIBLE);
                        etBic.setHint("BIC/SWIFT Code");

                        selNationDataModel=nationDataModels.get(pos);
                        countryId=selNationDataModel.getCountryId();
                        LinearLayoutrecvaccountnumber.setVisibility(View.GONE);
                        mListener.onReceiverChange(2);
                        isLayoutOutVisible = false;
                    } else {
                        LinearLayoutrecvaccountnumber.setVisibility(View.VISIBLE);
                        lyOutUsa.setVisibility(View.GONE);
                        lyEurope.setVisibility(View.GONE);
                        isLayoutOutVisible = false;
                        etBic.setHint("BIC/SWIFT Code");
                        mListener.onReceiverChange(1);
                        selNationDataModel=nationDataModels.get(pos);
                        countryId=selNationDataModel.getCountryId();
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")){
                    if (selectedreceivercountry.equals("United States")) {
                        lyOutUsa.setVisibility(View.VISIBLE);
                        LinearLayoutrecvaccountnumber.setVisibility(View.VISIBLE);
                        lyEurope.setVisibility(View.GONE);
                        isLayoutOutVisible = true;
                        findStates(countryIdUSA);
                        etBic.setHint("ACH Code");
                        countryId = countryIdUSA;
                        selNationDataModel=nationDataModels.get(pos);
                        mListener.onReceiverChange(0);
                        Log.v("bbbsaaaaaa", countryId);
                        } else if (europeanCountries.contains(selectedreceivercountry) || selectedreceivercountry.equals("Jordan") || selectedreceivercountry.equals("Israel")) {
                            lyOutUsa.setVisibility(View.GONE);
                            lyEurope.setVisibility(View.VISIBLE);
                            etBic.setHint("BIC/SWIFT Code");

                            selNationDataModel=nationDataModels.get(pos);
                            countryId = nationDataModels.get(pos).getCountryId();
                            LinearLayoutrecvaccountnumber.setVisibility(View.GONE);
                            Log.v("ecidddd",countryId);
                            mListener.onReceiverChange(2);
                            isLayoutOutVisible = false;
                        } else {
                            etBic.setHint("BIC/SWIFT Code");
                            selNationDataModel=nationDataModels.get(pos);
                            countryId=nationDataModels.get(pos).getCountryId();
                            LinearLayoutrecvaccountnumber.setVisibility(View.VISIBLE);
                            mListener.onReceiverChange(1);
                            lyOutUsa.setVisibility(View.GONE);
                            lyEurope.setVisibility(View.GONE);
                            isLayoutOutVisible = false;
                            Log.v("ecidbbbbddd",countryId);
                            }

                }

                }
        });

        // Shows IBAN guidance in a popup anchored below the info icon.
        iviban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            initiatePopup(v,"The IBAN consists of 34 alphanumeric characters, please remove all hyphens, spaces or special characters when entering this number. If you are unsure of this number, please check with your local branch before entering the number.");
            }
        });

        ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The help text follows the picked country: ACH routing for the United States,
                // SWIFT/BIC for any other.
                if(selectedreceivercountry.equals("United States")){
                    initiatePopup(view,"Receiver ACH Number: Please note that we require the ACH routing number for electronic payments In most cases, the ACH number will be the same as the 9 digit ABA routing number, which can be found through the receiver’s online banking portal or on their check book. Most ACH numbers are also found on bank websites. However, if you are unsure, please check directly with the receiver’s bank branch to ensure funds are credited to the correct account.   ");
                }
                else
                {
                    initiatePopup(view,"SWIFT/BIC: A SWIFT code, also known as BIC code, consists of 8-11 alphanumeric characters. Please remove all hyphens, spaces or special characters when entering this number. If you are unsure of this number, please check with your local bank branch before entering the number. ");
                }
            }
        });

        // Switches labels between an individual and a company. For a company the last-name row
        // hides and its text is cleared, and the company success checks in both validators leave
        // lnameValid out.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    // Receiver types are the plain strings from getReceiverType, so the test
                    // compares with the literal "Individual".
                    if (parent.getSelectedItem().equals("Individual")) {
                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver First Name");
                        etFirstName.setHint("Receiver First Name");
                        LinearLayoutrecvlastname.setVisibility(View.VISIBLE);

                        // Any type change resets the button to its placeholder. Validation then
                        // treats the nationality as unpicked until a new one is chosen, while the
                        // nationality field keeps its old value until then.
                        btnnationality.setText("Select Receiver Nationality");
                        atnationality.setHint("Search Nationality");




                    } else {
                        tvNationality.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                        // Clearing the last name keeps a hidden company last name out of the OTP
                        // request and the submit calls.
                        etLastName.setText("");
                        btnnationality.setText("Select Country of Corporation");
                        atnationality.setHint("Search Country");
                        tvFirstName.setText("Receiver Company Name");
                        etFirstName.setHint("Receiver Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);

                    }
                }else if(singXUtilities.getCustCountry().toString().equals("AUD")){

                    // AUD also shows or hides the middle-name row with the receiver type.
                    if (parent.getSelectedItem().equals("Individual")) {
                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver First Name");
                        etFirstName.setHint("Receiver First Name");
                        LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                            LinearLayoutrecvmname.setVisibility(View.VISIBLE);

                        btnnationality.setText("Select Receiver Nationality");
                        atnationality.setHint("Search Nationality");




                    } else {
                        tvNationality.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                            LinearLayoutrecvmname.setVisibility(View.GONE);
                        etLastName.setText("");
                        btnnationality.setText("Select Country of Corporation");
                        atnationality.setHint("Search Country");
                        tvFirstName.setText("Receiver Company Name");
                        etFirstName.setHint("Receiver Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // For SGD/HKD one lookup (findByIFSCCode) handles every country and marks Search as used.
        // For AUD the lookup depends on the route: ACH for US, IBAN+SWIFT for European countries,
        // Jordan and Israel, and SWIFT otherwise.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.v("countrrffid",countryId);
                Log.v("nnnbbaaaa",countryIdUSA);
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    findByIFSCCode(etBic.getText().toString());
                    // Set as soon as the lookup starts, not when it succeeds. After the first tap,
                    // failed validation shows the mandatory-field message instead of the Search
                    // hint.
                    issearchclicked = true;

                }

                else if (singXUtilities.getCustCountry().toString().equals("AUD")) {

                    // countryId equals countryIdUSA only after the United States was picked, which
                    // selects the ACH lookup.
                    if (countryId.equals(countryIdUSA)) {
                        findByACHCodeAus(etBic.getText().toString());
                    } else {
                        if (europeanCountries.contains(selectedreceivercountry) || selectedreceivercountry.equals("Jordan") || selectedreceivercountry.equals("Israel")) {
                            findbySwiftIBANCode(etBic.getText().toString(),etIban.getText().toString());

                        } else {
                            findBySwiftCode(etBic.getText().toString());
                        }
                    }
                }

            }

        });

        // Cancel closes the whole host activity and discards the form.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // On losing focus, a US account must be 4 to 17 digits and any other account 1 to 50
        // alphanumerics. Only the non-US branch clears an earlier error when the value passes.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                if (!hasFocus) {
                    if (selectedreceivercountry.equals("United States")) {
                        if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 4, 17)) {
                            etAccNum.setError("Account number should be 4 to 17 digits");
                        }
                    } else {
                        if (!SingXUtilities.checkAlphaNumeric(etAccNum.getText().toString(), 1, 50)) {
                            etAccNum.setError("Account number should be 1 to 50 AlphaNumeric");
                            Toast.makeText(getActivity(), "no", Toast.LENGTH_SHORT).show();
                        } else {
                            etAccNum.setError(null);

                        }
                    }
                }
                // The floating label shows whenever the field is focused or holds text. An empty,
                // unfocused field shows its hint instead. The same pattern repeats for the fields
                // below.
                if (!hasFocus && etAccNum.getText().toString().isEmpty()){
                    tvhintaccountnumber.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                }else {
                    tvhintaccountnumber.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }

            }
        });

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // Rules run in order and each failure overwrites the previous error. A name that
                // breaks both the character rule and the 32-character limit therefore ends with
                // the length message.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");

                    }if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        etFirstName.setError("Special characters not allowed");

                    }if (etFirstName.getText().toString().length() > 32) {
                        etFirstName.setError("Name should contain maximum 32 characters");
                    }


                }
                if (!hasFocus && etFirstName.getText().toString().isEmpty()){
                    tvFirstName.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver First Name");
                }else {
                    tvFirstName.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }

            }
        });

        etLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // Same rules as the first name: required, letters only, at most 32 characters.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");

                    }if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");

                    }if (etLastName.getText().toString().length() > 32) {
                        etLastName.setError("Name should contain maximum 32 characters");
                    }


                }
                if (!hasFocus && etLastName.getText().toString().isEmpty()){
                    tvrecvlastname.setVisibility(View.GONE);
                    etLastName.setHint("Receiver Last Name");
                }else {
                    tvrecvlastname.setVisibility(View.VISIBLE);
                    etLastName.setHint("");
                }

            }
        });

        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // City is required, limited to the character rule and capped at 255 characters,
                // with the same overwriting order as the names.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                        etCity.setError("Required Field");

                    }if (!SingXUtilities.checkCharOnly(etCity.getText().toString())) {
                        etCity.setError("Special characters not allowed");

                    }if (etCity.getText().toString().length() > 255) {
                        etCity.setError("City should have only 255 characters.");
                    }


                }
                if (!hasFocus && etCity.getText().toString().isEmpty()){
                    tvdiscity.setVisibility(View.GONE);
                    etCity.setHint("City");
                }else {
                    tvdiscity.setVisibility(View.VISIBLE);
                    etCity.setHint("");
                }

            }
        });

        etBic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // US codes must be exactly 9 alphanumerics (the ABA/ACH routing code). Others must
                // be 8 to 11 for BIC/SWIFT. The format check runs after the required check, so
                // when both fail the format message replaces the required one.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        if (selectedreceivercountry.equals("United States")) {
                            etBic.setError("ABA code Required");
                        } else {
                            etBic.setError("BIC/SWIFT code Required");

                        }
                    }
                    if (selectedreceivercountry.equals("United States")) {
                        if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 9, 9)) {
                            etBic.setError("Code should contain only 9 digits.");
                        }
                    } else {

                        if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                            etBic.setError("Invalid BIC/SWIFT");

                        }
                    }


                }


            }
        });
        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // The address is checked with checkSpecialChar, not the name rule checkCharOnly,
                // so it accepts a different character set. It is capped at 255 characters.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");

                    }if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Special characters not allowed");

                    }if (etReceiverAddress.getText().toString().length() > 255) {
                        etReceiverAddress.setError("Address should have only 255 letters.");
                    }


                }
                if (!hasFocus && etReceiverAddress.getText().toString().isEmpty()){
                    tvrecvadd.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                }else {
                    tvrecvadd.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }

            }
        });
        etIban.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // The IBAN must be present and 16 to 34 alphanumerics. The same bounds are
                // enforced again at submit time.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etIban.getText().toString())) {
                        etIban.setError("Required Field");

                    }

                    if (!SingXUtilities.checkAlphaNumeric(etIban.getText().toString(), 16, 34)) {
                        etIban.setError("Invalid IBAN");

                    }
                }
                    if (!hasFocus && etIban.getText().toString().isEmpty()){
                        tvIban.setVisibility(View.GONE);
                        etIban.setHint("IBAN");
                    }else {
                        tvIban.setVisibility(View.VISIBLE);
                        etIban.setHint("");
                    }


            }
        });
        etPostal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // Only presence is checked here. The 4 to 10 character length rule runs at submit
                // time.
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etPostal.getText().toString())) {
                        etPostal.setError("Required Field");

                    }
                }
                if (!hasFocus && etPostal.getText().toString().isEmpty()){
                    tvPostal.setVisibility(View.GONE);
                    etPostal.setHint("Postal Code");
                }else {
                    tvPostal.setVisibility(View.VISIBLE);
                    etPostal.setHint("");
                }

            }
        });

        // Reset clears names, address, account, city, code and the looked-up bank and branch
        // names. The IBAN, postal code, middle name, country, nationality, state and stored bank
        // ids keep their values.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etFirstName.setText("");
                etReceiverAddress.setText("");
                etAccNum.setText("");
                etCity.setText("");
                etBic.setText("");
                etLastName.setText("");

                etBankName.setText("");
                etBranchName.setText("");
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Country and receiver type are checked first because both validators call methods
                // on them directly.
                if (selectedreceivercountry == null) {
                    atreceivercountry.setError("Required Field");
                    return;
                }
                if (spReceiverType.getSelectedItem() == null) {
                    Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG).show();
                    return;
                }
                // The validator is chosen by currency. Any currency other than SGD, HKD or AUD
                // makes Submit do nothing.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    Log.v("in val","jdoe");
                    sgValidation();


                }
                else if(singXUtilities.getCustCountry().toString().equals("AUD"))
                {
                    ausValidation();

                }


            }
        });
        // Submit starts with the disabled background but stays clickable. A successful bank lookup
        // switches it to the normal background.
        btnSubmit.setClickable(true);
        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));
        // These loads run in parallel and finish in any order. Routing that tests
        // europeanCountries or nationDataModels uses whatever has arrived by then.
        getEuropeanCountries();
        // The receiver country list is loaded by currency. A currency other than SGD, HKD or AUD
        // loads no countries, leaving atreceivercountry without an adapter.
        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            findAllSwiftAutoCompete();

        }
        else if (singXUtilities.getCustCountry().toString().equals("AUD")){
            findAllSwiftCountriesAUD();
        }

        findAllNationalitiesforautocomplete();
        // States start with the US list, because the US route is the only one whose validation
        // requires a state.
        findStates(countryIdUSA);
        findAccLimit();
    }

    /**
     * Maps the currency to a two-letter code (SGD to SG, AUD to AU, HKD to HK; any other currency
     * sends an empty string) and fetches receiver types through Retrofit. A missing or empty list
     * returns early, leaving the spinner without an adapter, which Submit reports as a missing
     * mandatory field.
     */
    private void getReceiverType(){
        String sCountryCode1="";
        if (singXUtilities.getCustCountry().toString().equals("SGD")){
            sCountryCode1= "SG";
        }else if (singXUtilities.getCustCountry().toString().equals("AUD")){
            sCountryCode1= "AU";
        }else if (singXUtilities.getCustCountry().toString().equals("HKD")){
            sCountryCode1= "HK";
        }

        ApiInterfaceRegistration api = RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class);

        Call<ReceiverType> listCall = api.getReciverType(sCountryCode1);
        listCall.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(@NonNull Call<ReceiverType> call, @NonNull Response<ReceiverType> response) {
                ReceiverType recvType = response.body();
                if (recvType == null || recvType.getList() == null || recvType.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(recvType.getList().size()));
                Log.v("nnbffrrr", recvType.getList().get(0));
                // Setting the adapter selects the first type, which fires the type listener and
                // sets the matching labels.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        getActivity(), R.layout.custom_spinner_item, recvType.getList());
                spReceiverType.setAdapter(adapter);

            }

            @Override
            public void onFailure(@NonNull Call<ReceiverType> call, @NonNull Throwable t) {

            }
        });

    }
    /**
     * Loads the nationalities for the currency on a background thread. Any exception is printed
     * and turns into a null result, which leaves the box without an adapter.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> arrayList = null;
                    try {

                        arrayList = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return arrayList;
                }

                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    super.onPostExecute(nationalities);
                    Log.v("natinalitiesss", new Gson().toJson(nationalities));
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Only the display strings go into the adapter. The full entries are kept in
                    // stringwithtagsnationality so the item listener can recover a tag by name.
                    if (nationalities != null) {
                        for(StringWithTag modelAddRecipient1:nationalities ){
                            arrayList.add(modelAddRecipient1.toString());

                        }
                        // A NullPointerException while building the adapter, such as getActivity
                        // returning null after detach, is swallowed. The nationality list then
                        // stays as it was.
                        try {

                            ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(getActivity(),
                                    android.R.layout.simple_list_item_1,
                                    arrayList);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(nationalityAdapter);
                            stringwithtagsnationality=nationalities;
                        } catch (NullPointerException e) {

                        }
                    }


                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }
        }

        /**
         * AUD lookup for a US ACH code. It fills the AUD bank name and branch address fields and
         * stores the ids in the achaus pair that verifyOtp passes to addRecipientACHAus.
         */
        private void findByACHCodeAus(final String achcode) {
            try {
                new AsyncTask<String, Void, ModelAddRecipient>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // FLAG_NOT_TOUCHABLE blocks input on the window while the lookup runs.
                        // onPostExecute clears it before anything else, so the screen unlocks on
                        // both success and failure.
                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        etBankNameaus.setHint("Loading...");
                        etBranchAddressaus.setHint("Loading...");
                    }

                    @Override
                    protected ModelAddRecipient doInBackground(String... strings) {
                        // Lookup failures, including BankDetailException, are only printed and
                        // become a null result.
                        try {
                            return ModelAddRecipient.findByACHCodeAus(strings[0]);

                        } catch (BankDetailException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                        super.onPostExecute(modelAddRecipient);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Success shows the AUD bank layout and switches Submit to its normal
                        // background.
                        if (modelAddRecipient != null) {
                            etBankNameaus.setText(modelAddRecipient.get("bankName"));
                            etBranchAddressaus.setText(modelAddRecipient.get("address"));
                            bankIdachaus = modelAddRecipient.get("bankId");
                            branchIdachaus = modelAddRecipient.get("branchId");
                            bankLayoutaus.setVisibility(View.VISIBLE);
                            btnSubmit.setClickable(true);
                            btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));

                        } else {
                            // A null result clears both fields and their hints. The achaus ids
                            // keep whatever an earlier lookup stored.
                            toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                            toast.show();
                            etBankNameaus.setHint("");
                            etBranchAddressaus.setHint("");
                            etBankNameaus.setText("");
                            etBranchAddressaus.setText("");
                        }
                    }
                }.execute(achcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Validates the SGD/HKD form. Each field group has a flag; required checks set it and
         * later checks can only lower it, and each failing field is marked. All fields are checked
         * even when the route ignores them, and the route decides which flags must hold. Success
         * opens the OTP flow.
         */
        private void sgValidation() {
            boolean fnameValid = false, lnameValid = false, recvAddrValid = false, accNoValid = false, cityValid = false,
                    bankdetailValid = false, postalValid = false, nationalityValid = false;

            boolean validationSuccess = false;

            // Either placeholder still on the button means no nationality or country was picked.
            // setError with an empty string shows the error icon with no text.
            if(btnnationality.getText().equals("Select Receiver Nationality") || btnnationality.getText().equals("Select Country of Corporation"))
            {
                nationalityValid = false;
                btnnationality.setError("");
            } else
            {
                nationalityValid = true;
            }


            if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                fnameValid = false;
                etFirstName.setError("Required Field");
            } else {
                fnameValid = true;
            }


            if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                recvAddrValid = false;
                etReceiverAddress.setError("Required Field");
            } else {
                recvAddrValid = true;
            }
            // Format checks follow the required checks and can only turn a flag false.
            if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                fnameValid = false;

                etFirstName.setError("Special characters not allowed");
            }
            if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                recvAddrValid = false;

                etReceiverAddress.setError("Special characters not allowed");
            }

            if (etReceiverAddress.getText().toString().length() > 255) {
                recvAddrValid = false;

                etReceiverAddress.setError("Address should have only 255 characters.");
            }






            // lnameValid starts from the character rule and is then lowered by the required and
            // length rules. Company receivers still have their hidden last name checked here, but
            // the company success checks ignore lnameValid.
            if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                lnameValid = false;

                etLastName.setError("Special characters not allowed");
            } else {
                lnameValid = true;
            }

            if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                lnameValid = false;
                etLastName.setError("Required Field");
            }

            if (etFirstName.getText().toString().length() > 32) {
                fnameValid = false;
                etFirstName.setError("Name should contain maximum 32 characters");
            }
            if (etLastName.getText().toString().length() > 32) {
                lnameValid = false;
                etLastName.setError("Name should contain maximum 32 characters");
            }
            // An invalid bank code fails the same flag as the name
            if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                fnameValid = false;
                if (selectedreceivercountry.equals("United States")) {
                    etBic.setError("ABA code Required");
                } else {
                    etBic.setError("BIC/SWIFT code Required");

                }
            }
            // United States: a 9-character routing code and a 4 to 17 digit account number.
            if (selectedreceivercountry.equals("United States")) {
                if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 9, 9)) {
                    fnameValid = false;
                    etBic.setError("Code should contain only 9 digits.");
                }

                if (SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 4, 17)) {
                    accNoValid = true;
                } else {
                    accNoValid = false;
                    etAccNum.setError("Account number should be 4 to 17 digits");
                    Log.v("minnnn", String.valueOf(accNoMin));
                    Log.v("maxxxxxx", String.valueOf(accNoMax));

                }
            } else {
                // Other countries: an 8 to 11 character BIC/SWIFT code. The 1 to 50 alphanumeric
                // account number is checked only while its row is visible; the IBAN routes hide
                // that row, so accNoValid is true there.
                if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                    fnameValid = false;
                    etBic.setError("Invalid BIC/SWIFT");
                }

                if (LinearLayoutrecvaccountnumber.getVisibility() == View.VISIBLE) {
                    if (SingXUtilities.checkAlphaNumeric(etAccNum.getText().toString(), 1, 50)) {
                        accNoValid = true;

                    } else {
                        etAccNum.setError("Account number should be 1 to 50 AlphaNumeric");
                        accNoValid = false;
                    }
                } else {
                    accNoValid = true;
                }
            }


            // The postal code must be 4 to 10 alphanumerics. Only the US and Canada success checks
            // include postalValid.
            if (!SingXUtilities.checkAlphaNumeric(etPostal.getText().toString(), 4, 10)) {
                postalValid = false;
                etPostal.setError("Postal code should should contain 4 to 10 digits.");
            } else {
                postalValid = true;
            }
            if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                cityValid = false;
                etCity.setError("Required Field");
            } else {
                cityValid = true;
            }
            if (etCity.getText().toString().length() > 255) {
                cityValid = false;

                etCity.setError("City should have only 255 characters.");
            }

            // Missing bank or branch names fail the same flag as the city
            if (!SingXUtilities.checkNotNull(etBankName.getText().toString())) {
                // The bank and branch names are filled only by a successful findByIFSCCode, so the
                // form fails until Search has found the bank.
                cityValid = false;
                etBankName.setError("Required Field");
            }

            if (!SingXUtilities.checkNotNull(etBranchName.getText().toString())) {
                cityValid = false;
                etBranchName.setError("Required Field");
            }

            // The IBAN must be present and 16 to 34 alphanumerics. Only the European and UK
            // success checks include bankdetailValid.
            if (!SingXUtilities.checkNotNull(etIban.getText().toString())) {
                bankdetailValid = false;
                etIban.setError("IBAN Required");
            } else {
                bankdetailValid = true;
            }

            if (!SingXUtilities.checkAlphaNumeric(etIban.getText().toString(), 16, 34)) {
                bankdetailValid = false;
                etIban.setError("Invalid IBAN");
            }
            // Position 0 counts as no state chosen. findStates shows a "Select State" placeholder
            // there while a list loads. The error goes on the spinner's selected TextView.
            if (countryId.equals(countryIdUSA) && spState.getSelectedItemPosition() == 0) {
                cityValid = false;
                ((TextView) spState.getSelectedView()).setError("Select State");
            }

            // US and Canada need account, city and postal. The European and UK routes need the
            // IBAN instead of account and postal. All others need the account. Individuals also
            // need a last name. For example, a Canadian company with an empty last name but every
            // other field valid still passes.
            if (countryId.equals(countryIdUSA)) {

                if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                    if (fnameValid && recvAddrValid && accNoValid && cityValid && lnameValid && postalValid && nationalityValid) {
                        validationSuccess = true;
                    }
                } else {
                    if (fnameValid && recvAddrValid && accNoValid && cityValid && postalValid && nationalityValid) {
                        validationSuccess = true;
                    }

                }
            } else {
                if (selectedreceivercountry.equals("Canada")) {
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        if (fnameValid && recvAddrValid && accNoValid && cityValid && lnameValid && postalValid && nationalityValid) {
                            validationSuccess = true;
                        }
                    } else {
                        if (fnameValid && recvAddrValid && accNoValid && cityValid && postalValid && nationalityValid) {
                            validationSuccess = true;
                        }

                    }
                } else {
                    if (europeanCountries.contains(selectedreceivercountry)) {
                        if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                            if (fnameValid && recvAddrValid && cityValid && lnameValid && bankdetailValid && nationalityValid) {
                                validationSuccess = true;
                            }
                        } else {
                            if (fnameValid && recvAddrValid && cityValid && bankdetailValid && nationalityValid) {
                                validationSuccess = true;
                            }

                        }
                    } else {
                        if (selectedreceivercountry.equals("United Kingdom")) {
                            if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                                if (fnameValid && recvAddrValid && cityValid && lnameValid && bankdetailValid && nationalityValid) {
                                    validationSuccess = true;
                                }
                            } else {
                                if (fnameValid && recvAddrValid && cityValid && bankdetailValid && nationalityValid) {
                                    validationSuccess = true;
                                }

                            }
                        } else {
                            if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                                if (fnameValid && recvAddrValid && accNoValid && cityValid && lnameValid && nationalityValid) {
                                    validationSuccess = true;
                                }
                            } else {
                                if (fnameValid && recvAddrValid && accNoValid && cityValid && nationalityValid) {
                                    validationSuccess = true;
                                }

                            }
                        }
                    }
                }
            }


            // Success opens the OTP dialog. Failure shows the Search hint until Search has been
            // tapped once, and the generic mandatory message after that.
            if (validationSuccess) {

                getOTPReceiver();
            } else {
                if (!issearchclicked) {
                    Toast.makeText(getActivity(), "Click Search to get the bank details", Toast.LENGTH_LONG).show();

                } else {

                    toast = Toast.makeText(getActivity(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        }

        /**
         * Same checks as sgValidation with AUD differences. Last-name rules apply only while the
         * last-name row is visible. Bank name and branch address come from the AUD lookup fields.
         * The routes are US, European, UK and others, with no Canada case. Every failure shows the
         * mandatory message.
         */
        private void ausValidation() {

            boolean fnameValid = false, lnameValid = false, recvAddrValid = false, accNoValid = false, cityValid = false,
                    bankdetailValid = false, postalValid = false, nationalityValid = false;

            boolean validationSuccess = false;

            if(btnnationality.getText().equals("Select Receiver Nationality") || btnnationality.getText().equals("Select Country of Corporation"))
            {
                nationalityValid = false;
                btnnationality.setError("");
            } else
            {
                nationalityValid = true;
            }



            if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                fnameValid = false;
                etFirstName.setError("Required Field");
            } else {
                fnameValid = true;
            }


            if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                recvAddrValid = false;
                etReceiverAddress.setError("Required Field");
            } else {
                recvAddrValid = true;
            }

            if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                fnameValid = false;

                etFirstName.setError("Special characters not allowed");
            }
            if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                recvAddrValid = false;

                etReceiverAddress.setError("Special characters not allowed");
            }

            if (etReceiverAddress.getText().toString().length() > 255) {
                recvAddrValid = false;

                etReceiverAddress.setError("Address should have only 255 characters.");
            }


                // The row is hidden for companies, so lnameValid is true for them before the
                // required and length checks, which also skip hidden rows.
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        lnameValid = false;

                        etLastName.setError("Special characters not allowed");
                    } else {
                        lnameValid = true;
                    }

                } else {
                    lnameValid = true;
                }

                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        lnameValid = false;
                        etLastName.setError("Required Field");
                    }
                }

            if (etFirstName.getText().toString().length() > 32) {
                fnameValid = false;
                etFirstName.setError("Name should contain maximum 32 characters");
            }
                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                if (etLastName.getText().toString().length() > 32) {
                    lnameValid = false;
                    etLastName.setError("Name should contain maximum 32 characters");
                }
            }
            // An invalid bank code fails the same flag as the name
            if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                fnameValid = false;
                if (selectedreceivercountry.equals("United States")) {
                    etBic.setError("ABA code Required");
                } else {
                    etBic.setError("BIC/SWIFT code Required");

                }
            }
                // US code and account rules match sgValidation: 9 characters and 4 to 17 digits.
                if (selectedreceivercountry.equals("United States")) {
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 9, 9)) {
                        fnameValid = false;
                        etBic.setError("Code should contain only 9 digits.");
                    }

                    if (SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 4, 17)) {
                        accNoValid = true;
                    } else {
                        accNoValid = false;
                        etAccNum.setError("Account number should be 4 to 17 digits");
                        Log.v("minnnn", String.valueOf(accNoMin));
                        Log.v("maxxxxxx", String.valueOf(accNoMax));

                    }
                } else {
                    // For non-US countries the account row's visibility decides whether the
                    // account number is checked, as in sgValidation.
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(), 8, 11)) {
                        fnameValid = false;
                        etBic.setError("Invalid BIC/SWIFT");
                    }

                    if (LinearLayoutrecvaccountnumber.getVisibility() == View.VISIBLE) {
                        if (SingXUtilities.checkAlphaNumeric(etAccNum.getText().toString(), 1, 50)) {
                            accNoValid = true;

                        } else {
                            etAccNum.setError("Account number should be 1 to 50 AlphaNumeric");
                            accNoValid = false;
                        }
                    } else {
                        accNoValid = true;
                    }
                }


                // The postal code has the same 4 to 10 character rule, counted only on the US
                // route.
                if (!SingXUtilities.checkAlphaNumeric(etPostal.getText().toString(), 4, 10)) {
                    postalValid = false;
                    etPostal.setError("Postal code should should contain 4 to 10 digits.");
                } else {
                    postalValid = true;
                }
                if (!SingXUtilities.checkNotNull(etCity.getText().toString())) {
                    cityValid = false;
                    etCity.setError("Required Field");
                } else {
                    cityValid = true;
                }
                if (etCity.getText().toString().length() > 255) {
                    cityValid = false;

                    etCity.setError("City should have only 255 characters.");
                }

            // Missing bank name or branch address fail the same flag as the city
            if (!SingXUtilities.checkNotNull(etBankNameaus.getText().toString())) {
                // These fields are filled only by a successful AUD lookup, so Search must succeed
                // before Submit can pass.
                cityValid = false;
                etBankNameaus.setError("Required Field");
            }

            if (!SingXUtilities.checkNotNull(etBranchAddressaus.getText().toString())) {
                cityValid = false;
                etBranchAddressaus.setError("Required Field");
            }

                // The IBAN is checked on every route but counted only for the European and UK
                // routes.
                if (!SingXUtilities.checkNotNull(etIban.getText().toString())) {
                    bankdetailValid = false;
                    etIban.setError("IBAN Required");
                } else {
                    bankdetailValid = true;
                }

                if (!SingXUtilities.checkAlphaNumeric(etIban.getText().toString(), 16, 34)) {
                    bankdetailValid = false;
                    etIban.setError("Invalid IBAN");
                }
            // The US route requires a state other than the placeholder at position 0.
            if (countryId.equals(countryIdUSA) && spState.getSelectedItemPosition() == 0) {
                cityValid = false;
                ((TextView) spState.getSelectedView()).setError("Select State");
            }

                if (countryId.equals(countryIdUSA)) {

                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        if (fnameValid && recvAddrValid && accNoValid && cityValid && lnameValid && postalValid && nationalityValid) {
                            validationSuccess = true;
                        }
                    } else {
                        if (fnameValid && recvAddrValid && accNoValid && cityValid && postalValid && nationalityValid) {
                            validationSuccess = true;
                        }

                    }
                } else {
                        // European means only europeanCountries members here. Jordan and Israel,
                        // which use the IBAN lookup, reach the last branch, where accNoValid is
                        // already true because their account row is hidden.
                        if (europeanCountries.contains(selectedreceivercountry)) {
                            if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                                if (fnameValid && recvAddrValid && cityValid && lnameValid && bankdetailValid && nationalityValid) {
                                    validationSuccess = true;
                                }
                            } else {
                                if (fnameValid && recvAddrValid && cityValid && bankdetailValid && nationalityValid) {
                                    validationSuccess = true;
                                }

                            }
                        } else {
                            if (selectedreceivercountry.equals("United Kingdom")) {
                                if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                                    if (fnameValid && recvAddrValid && cityValid && lnameValid && bankdetailValid && nationalityValid) {
                                        validationSuccess = true;
                                    }
                                } else {
                                    if (fnameValid && recvAddrValid && cityValid && bankdetailValid && nationalityValid) {
                                        validationSuccess = true;
                                    }

                                }
                            } else {
                                if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                                    if (fnameValid && recvAddrValid && accNoValid && cityValid && lnameValid && nationalityValid) {
                                        validationSuccess = true;
                                    }
                                } else {
                                    if (fnameValid && recvAddrValid && accNoValid && cityValid && nationalityValid) {
                                        validationSuccess = true;
                                    }

                                }
                            }
                        }
                }

                // Unlike sgValidation, a failure always shows the generic mandatory message.
                if (validationSuccess) {

                    getOTPReceiver();
                } else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();

                }


        }

        /**
         * AUD lookup by SWIFT code for countries outside the ACH and IBAN routes. It stores the
         * ids in the ausswift pair that verifyOtp passes to addRecipientUSAOut.
         */
        private void findBySwiftCode(final String swiftcode)
        {
            try {
                new AsyncTask<String, Void, ModelAddRecipient>(){

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        etBankNameaus.setHint("Loading...");
                        etBranchAddressaus.setHint("Loading...");

                    }

                    @Override
                    protected ModelAddRecipient doInBackground(String... strings) {
                        try{

                            // strings[1] is countryIdUSA, the second parameter given to execute
                            // below.
                            return ModelAddRecipient.findByUSSwiftCodeAus(strings[0], strings[1]);

                        } catch (BankDetailException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(ModelAddRecipient modelAddRecipient)
                    {
                        super.onPostExecute(modelAddRecipient);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Success fills the AUD bank fields, shows their layout and switches
                        // Submit to its normal background.
                        if (modelAddRecipient != null) {
                            etBankNameaus.setText(modelAddRecipient.get("bankName"));
                            etBranchAddressaus.setText(modelAddRecipient.get("address"));
                            bankIdausswift = modelAddRecipient.get("bankId");
                            branchIdausswift = modelAddRecipient.get("branchId");
                            bankLayoutaus.setVisibility(View.VISIBLE);
                            btnSubmit.setClickable(true);
                            btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                        } else
                        {
                            // A null result clears both AUD fields and their hints. The ausswift
                            // ids keep their earlier values.
                            toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                            toast.show();
                            etBankNameaus.setHint("");
                            etBranchAddressaus.setHint("");
                            etBankNameaus.setText("");
                            etBranchAddressaus.setText("");
                        }


                    }
                }.execute(swiftcode,countryIdUSA);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    /**
     * AUD lookup that sends both the SWIFT code and the IBAN, used for European, Jordan and Israel
     * receivers. It stores the ids in the auseuro pair for addRecipientEuropeUSEURO.
     */
    private void findbySwiftIBANCode(final String swiftcode, final String ibancode)
    {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>(){

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankNameaus.setHint("Loading...");
                    etBranchAddressaus.setHint("Loading...");

                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    try{

                        return ModelAddRecipient.findByIbanSwiftCodeAus(strings[0], strings[1]);

                    } catch (BankDetailException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient)
                {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (modelAddRecipient != null) {
                        etBankNameaus.setText(modelAddRecipient.get("bankName"));
                        etBranchAddressaus.setText(modelAddRecipient.get("address"));
                        bankIdauseuro = modelAddRecipient.get("bankId");
                        branchIdauseuro = modelAddRecipient.get("branchId");
                        bankLayoutaus.setVisibility(View.VISIBLE);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else
                    {
                        // A null result names both inputs, since either the IBAN or the code may
                        // have caused it.
                        toast = Toast.makeText(getActivity(), "Invalid IBAN or BIC/SWIFT code", Toast.LENGTH_LONG);
                        toast.show();
                        etBankNameaus.setHint("");
                        etBranchAddressaus.setHint("");
                        etBankNameaus.setText("");
                        etBranchAddressaus.setText("");
                    }


                }
            }.execute(swiftcode,ibancode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the AUD receiver countries. The names feed atreceivercountry and the records become
     * nationDataModels, so the pick listener can find ids and codes. A null list makes the loop
     * throw NullPointerException, which is caught, leaving the dropdown unchanged.
     */
    private void findAllSwiftCountriesAUD() {

        try {
            new AsyncTask<Void, Void, ArrayList<NationDataModel>>() {

                @Override
                protected ArrayList<NationDataModel> doInBackground(Void... voids) {
                    ArrayList<NationDataModel> arrayList = null;
                    try {

                        arrayList = ModelAddRecipient.findAllSwiftCountriesaus();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return arrayList;
                }

                protected void onPostExecute(ArrayList<NationDataModel> nationalities) {
                    Log.v("mbbbaa",new Gson().toJson(nationalities));
                    super.onPostExecute(nationalities);
                    try {

                        ArrayList<String> arrayList = new ArrayList<>();
                        for (NationDataModel nationalities2 : nationalities) {
                            arrayList.add(nationalities2.getCountryName());

                        }
                        ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_list_item_1,
                                arrayList);
                        // Typing one character starts filtering. The click listener still opens
                        // the full list on a tap.
                        atreceivercountry.setThreshold(1);
                        atreceivercountry.setAdapter(nationalityAdapter);
                        // nationDataModels is replaced only after the adapter is set, so names and
                        // records stay in the same order.
                        nationDataModels = nationalities;
                    } catch (NullPointerException e) {

                    }


                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }

    }

    /**
     * SGD/HKD counterpart of findAllSwiftCountriesAUD. It passes the currency to the lookup and
     * handles a null list the same way.
     */
    private void findAllSwiftAutoCompete() {

        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<NationDataModel>>() {

                @Override
                protected ArrayList<NationDataModel> doInBackground(Void... voids) {
                    ArrayList<NationDataModel> arrayList = null;
                    try {

                        arrayList = ModelAddRecipient.findAllSwiftCountries(singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return arrayList;
                }

                protected void onPostExecute(ArrayList<NationDataModel> nationalities) {
                    super.onPostExecute(nationalities);
                    try {

                        ArrayList<String> arrayList = new ArrayList<>();
                        for (NationDataModel nationalities2 : nationalities) {
                            arrayList.add(nationalities2.getCountryName());

                        }
                        ArrayAdapter<String> nationalityAdapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_list_item_1,
                                arrayList);
                        atreceivercountry.setThreshold(1);
                        atreceivercountry.setAdapter(nationalityAdapter);
                        nationDataModels = nationalities;
                    } catch (NullPointerException e) {

                    }


                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only if the host implements the interface. Otherwise mListener
        // stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference drops the link to the detached activity.
        mListener = null;
    }

    /**
     * Fills europeanCountries with display names for the routing checks. europeanCountries is
     * replaced with an empty list before the loop, so a null result, which throws inside the loop
     * and is caught, leaves it empty.
     */
    private void getEuropeanCountries() {

        Log.i("find All Europe", "failed");
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... Strings) {
                    ArrayList<StringWithTag> arrayList = null;
                    try {
                        arrayList = ModelAddRecipient.findAllEuropean(singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return arrayList;
                }

                protected void onPostExecute(ArrayList<StringWithTag> europeans) {
                    super.onPostExecute(europeans);

                    try {
                        europeanCountryList = europeans;
                        europeanCountries = new ArrayList<>();
                        for (StringWithTag europeanCountry : europeanCountryList) {

                            europeanCountries.add(europeanCountry.toString());
                        }
                        Log.e("efbbbbbb", europeanCountryList.toString());
                    } catch (NullPointerException e) {

                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a one-item "Select State" placeholder tagged "0" at once, then replaces the adapter
     * with the server's list for the given country. Each country pick starts a new load, and
     * whichever task finishes last sets the adapter.
     */
    private void findStates(final String sCountryId) {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    ArrayList<StringWithTag> arrayList2 = new ArrayList<>();
                    arrayList2.add(0, new StringWithTag("Select State", "0"));
                    ArrayAdapter<StringWithTag> defaultAdapter = new ArrayAdapter<>(getContext(),
                            android.R.layout.simple_spinner_item, arrayList2);
                    spState.setAdapter(defaultAdapter);



                }

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... Strings) {
                    ArrayList<StringWithTag> arrayList = null;
                    try {

                        // The lookup takes the country id together with the customer currency.
                        arrayList = ModelAddRecipient.findAllStates(sCountryId,singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return arrayList;
                }

                protected void onPostExecute(ArrayList<StringWithTag> modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);

                    try {
                        ArrayAdapter<StringWithTag> blogAdapter = new ArrayAdapter<>(getContext(),
                                android.R.layout.simple_spinner_item, modelAddRecipient);
                        spState.setAdapter(blogAdapter);
                    } catch (NullPointerException e) {

                    }
                }
            }.execute(sCountryId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }

    }

    /**
     * SGD/HKD bank lookup behind Search, choosing the service by route: ABA for the US, a SWIFT
     * lookup for Canada and countries outside the IBAN groups, and IBAN with SWIFT for European,
     * UAE, Jordan and UK receivers. It fills bank and branch names and stores bankId and branchId
     * for the submit calls.
     */
    private void findByIFSCCode(final String IFSC) {
        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    try {
                        if (countryId.equals(countryIdUSA)) {
                            return ModelAddRecipient.findByABACode(strings[0], singXUtilities.getCustCountry().toString());
                        } else {
                            if (selectedreceivercountry.equals("Canada")) {
                                return ModelAddRecipient.findByUSSwiftCode(strings[0], singXUtilities.getCustCountry().toString());
                            } else {
                                if (europeanCountries.contains(selectedreceivercountry) || selectedreceivercountry.equals("United Arab Emirates") || selectedreceivercountry.equals("Jordan")) {
                                    // The first two IBAN characters are upper-cased and compared
                                    // with the picked record's country code; a lower-case prefix
                                    // therefore matches an upper-case code. On a mismatch, or an
                                    // empty code, no lookup runs and the task returns null.
                                    if (!etIban.getText().toString().substring(0, 2).toUpperCase().equals(selNationDataModel.getCountryCode1()) || etBic.getText().toString().equals("")) {
                                        Toast.makeText(getActivity(), "Enter" + selNationDataModel.getCountryName() + "IBAN", Toast.LENGTH_LONG).show();

                                    } else {

                                        return ModelAddRecipient.findByIBANSWIFTCode(etBic.getText().toString(), etIban.getText().toString(), singXUtilities.getCustCountry().toString());
                                    }
                                } else {
                                    if (selectedreceivercountry.equals("United Kingdom")) {
                                        return ModelAddRecipient.findByIBANSWIFTCode(etBic.getText().toString(), etIban.getText().toString(), singXUtilities.getCustCountry().toString());
                                    } else {
                                        return ModelAddRecipient.findByUSSwiftCode(strings[0], singXUtilities.getCustCountry().toString());

                                    }
                                }
                            }
                        }


                    } catch (BankDetailException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Success fills the names, clears any errors set by validation and stores
                    // bankId and branchId for the submit calls.
                    if (modelAddRecipient != null) {
                        etBankName.setText(modelAddRecipient.get("bankName"));
                        etBranchName.setText(modelAddRecipient.get("branchName"));
                        etBankName.setError(null);
                        etBranchName.setError(null);
                        bankId = modelAddRecipient.get("bankId");
                        branchId = modelAddRecipient.get("branchId");
                        bankLayout.setVisibility(View.VISIBLE);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else {
                        // The failure message follows the route. The US gets an ABA message. For
                        // European, UAE and Jordan receivers the first problem found is named,
                        // checking an empty IBAN, then an empty code, then the country prefix. The
                        // UK and all others get the BIC/SWIFT message.
                        if (selectedreceivercountry.equals("United States")) {
                            toast = Toast.makeText(getActivity(), "Invalid ABA code", Toast.LENGTH_LONG);
                        } else {
                            if (europeanCountries.contains(selectedreceivercountry) || selectedreceivercountry.equals("United Arab Emirates") || selectedreceivercountry.equals("Jordan")) {
                                if (etIban.getText().toString().equals("")) {
                                    toast = Toast.makeText(getActivity(), "Invalid IBAN code", Toast.LENGTH_LONG);
                                } else {
                                    if (etBic.getText().toString().equals("")) {
                                        toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                                    } else {
                                        // The length guard keeps substring from throwing on an
                                        // IBAN shorter than two characters.
                                        if (etIban.getText().toString().length() < 2 || !etIban.getText().toString().substring(0, 2).toUpperCase().equals(selNationDataModel.getCountryCode1())) {
                                            toast = Toast.makeText(getActivity(), "Enter " + selNationDataModel.getCountryName() + " IBAN", Toast.LENGTH_LONG);
                                        } else {
                                            toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                                        }
                                    }
                                }

                            } else {
                                toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                            }
                        }
                        toast.show();
                        etBankName.setHint("");
                        etBranchName.setHint("");
                        etBankName.setText("");
                        etBranchName.setText("");
                    }
                }
            }.execute(IFSC);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds and shows the OTP dialog, starts the resend countdown and then requests an OTP in the
     * background. SGD/HKD send the receiver details with the request, while AUD asks only for a
     * customer OTP. A false result closes the dialog.
     */
    public void getOTPReceiver() {
        try {

            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The window stays untouchable while the dialog is built and the request runs.
                    // onPostExecute clears the flag.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View mView = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    mBuilder.setView(mView);
                    et_otp = (EditText) mView.findViewById(R.id.et_otp);
                    time_rem = mView.findViewById(R.id.time_field);
                    time_title = mView.findViewById(R.id.timertitle);
                    success_tv = mView.findViewById(R.id.success_text);
                    btCancel = (Button) mView.findViewById(R.id.btCancel);
                    btVerify = (Button) mView.findViewById(R.id.btVerify);
                    btResend = (Button) mView.findViewById(R.id.btResend);


                    // Verify reads the typed code and routes the submit with the same branches as
                    // the SMS listener in onCreateView.
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                OTP=et_otp.getText().toString();
                                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                                    if (countryId.equals(countryIdUSA)) {
                                        addRecipientCanada(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etPostal.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), et_otp.getText().toString());

                                    } else {
                                        if (selectedreceivercountry.equals("Canada")) {
                                            addRecipientEurope(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), countryId, etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), etPostal.getText().toString(), et_otp.getText().toString());

                                        } else {
                                            if (europeanCountries.contains(selectedreceivercountry) || selectedreceivercountry.equals("Jordan") || selectedreceivercountry.equals("United Arab Emirates")) {
                                                addRecipientEurope(etFirstName.getText().toString(), etIban.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), countryId, etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());

                                            } else {
                                                if (selectedreceivercountry.equals("United Kingdom")) {
                                                    addRecipientEurope(etFirstName.getText().toString(), etIban.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), countryId, etBic.getText().toString(), bankId, branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());

                                                } else {
                                                    addRecipientUSAOut(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), et_otp.getText().toString());

                                                }
                                            }
                                        }
                                    }
                                } else if(singXUtilities.getCustCountry().toString().equals("AUD")) {
                                    verifyOtp();

                                }

                            }
                    });


                    // Cancel closes the dialog. The countdown keeps Cancel unclickable until the
                    // timer finishes or onFinish is called.
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    // The dialog is stored before it is shown so the SMS listener, verifyOtp and
                    // the request result can reach it.
                    dialog = mBuilder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);


                    // The countdown locks Cancel and Resend for two minutes after the dialog
                    // opens.
                    countDown(btResend);

                    // Resend starts a new request and restarts the two-minute lock at once,
                    // without waiting for the result.
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                                if (false)

                                    dialog.dismiss();

                                // resendotp sets the success text once the request succeeds.
                                resendotp();


                                countDown(btResend);

                        }
                    });


                }


                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        // SGD/HKD send the receiver details with the request. The US passes the
                        // state spinner's text. Canada sends "0" for the state and the code.
                        // European and UK receivers send the IBAN in the account slot, and all
                        // others send the account number.
                        if (singXUtilities.getCustCountry().toString().equals("SGD")|| singXUtilities.getCustCountry().toString().equals("HKD")) {
                            if (countryId.equals(countryIdUSA)) {

                                return ModelAddRecipient.getOTPReceiverUSA(countryIdUSA, etFirstName.getText().toString(),
                                        etLastName.getText().toString(), etAccNum.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                        etPostal.getText().toString(), spState.getSelectedItem().toString(), etBic.getText().toString(), etBankName.getText().toString(),
                                        etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());
                            } else {

                                if (selectedreceivercountry.equals("Canada")) {
                                    return ModelAddRecipient.getOTPReceiverUSA(countryIdUSA, etFirstName.getText().toString(),
                                            etLastName.getText().toString(), etAccNum.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                            etPostal.getText().toString(), "0", "0", etBankName.getText().toString(),
                                            etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                } else {
                                    if (europeanCountries.contains(selectedreceivercountry)) {
                                        return ModelAddRecipient.getOTPReceiverOutUSA(countryIdUSA, etFirstName.getText().toString(),
                                                etLastName.getText().toString(), etIban.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                                etBic.getText().toString(), etBankName.getText().toString(),
                                                etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                    } else {
                                        if (selectedreceivercountry.equals("United Kingdom")) {
                                            return ModelAddRecipient.getOTPReceiverOutUSA(countryIdUSA, etFirstName.getText().toString(),
                                                    etLastName.getText().toString(), etIban.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                                    etBic.getText().toString(), etBankName.getText().toString(),
                                                    etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                        } else {
                                            return ModelAddRecipient.getOTPReceiverOutUSA(countryIdUSA, etFirstName.getText().toString(),
                                                    etLastName.getText().toString(), etAccNum.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                                    etBic.getText().toString(), etBankName.getText().toString(),
                                                    etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                        }
                                    }

                                }
                            }
                        }else if (singXUtilities.getCustCountry().toString().equals("AUD")) {

                            // AUD requests an OTP tied only to the customer currency. The receiver
                            // details are sent later with the submit.
                            return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    // Only SocketException is caught. It, and a currency other than SGD, HKD or
                    // AUD, return false.
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // A false result closes the dialog and logs the failure.
                    if (!aBoolean) {
                        dialog.dismiss();
                        Log.i("failed", "failed");

                    }

                }
            }.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * AUD only. Checks the typed OTP with the server. On success it closes the dialog and submits
     * by route: ACH details with the state tag for the US, the SWIFT route outside the European,
     * Jordan and Israel group, and the IBAN route for that group. A failed check only logs and
     * leaves the dialog open.
     */
    private void verifyOtp() {
        // The OTP is read from et_otp when the task starts and passed in as its only parameter.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


            }

            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (aBoolean) {

                    dialog.dismiss();

                    if (countryId.equals(countryIdUSA)) {

                        // The US route sends the state's tag rather than its text, the achaus ids
                        // from findByACHCodeAus and nationalityid instead of the nationality name.
                        addRecipientACHAus(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etPostal.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(), countryId, bankIdachaus, etBic.getText().toString(), branchIdachaus, spReceiverType.getSelectedItem().toString(), nationalityid, etCity.getText().toString(), et_otp.getText().toString());

                    } else {

                        if (!europeanCountries.contains(selectedreceivercountry) && !selectedreceivercountry.equals("Jordan") && !selectedreceivercountry.equals("Israel")) {

                            // The SWIFT route sends the account number with the ausswift ids from
                            // findBySwiftCode.
                            addRecipientUSAOut(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(), etReceiverAddress.getText().toString(), countryId, bankIdausswift, etBic.getText().toString(), branchIdausswift, spReceiverType.getSelectedItem().toString(), nationalityid, etCity.getText().toString(), et_otp.getText().toString());

                        } else {
                            // The IBAN route sends the IBAN as both the account number and the
                            // IBAN, with the auseuro ids and "0" as the postal code.
                            addRecipientEuropeUSEURO(etFirstName.getText().toString(), etIban.getText().toString(), etLastName.getText().toString(), etIban.getText().toString(), countryId, etBic.getText().toString(), bankIdauseuro, branchIdauseuro, spReceiverType.getSelectedItem().toString(), nationalityid, etCity.getText().toString(), etReceiverAddress.getText().toString(), "0", et_otp.getText().toString());

                        }
                    }
                } else {

                    Log.i("failed", "failed");
                }


            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Requests a new OTP with exactly the same routing and arguments as getOTPReceiver. On success
     * it shows the resend confirmation, which the countdown's onFinish hides again.
     */
    private void resendotp() {

        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }


                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                            if (countryId.equals(countryIdUSA)) {

                                return ModelAddRecipient.getOTPReceiverUSA(countryIdUSA, etFirstName.getText().toString(),
                                        etLastName.getText().toString(), etAccNum.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                        etPostal.getText().toString(), spState.getSelectedItem().toString(), etBic.getText().toString(), etBankName.getText().toString(),
                                        etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());
                            } else {

                                if (selectedreceivercountry.equals("Canada")) {
                                    return ModelAddRecipient.getOTPReceiverUSA(countryIdUSA, etFirstName.getText().toString(),
                                            etLastName.getText().toString(), etAccNum.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                            etPostal.getText().toString(), "0", "0", etBankName.getText().toString(),
                                            etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                } else {
                                    if (europeanCountries.contains(selectedreceivercountry)) {
                                        return ModelAddRecipient.getOTPReceiverOutUSA(countryIdUSA, etFirstName.getText().toString(),
                                                etLastName.getText().toString(), etIban.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                                etBic.getText().toString(), etBankName.getText().toString(),
                                                etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                    } else {
                                        if (selectedreceivercountry.equals("United Kingdom")) {
                                            return ModelAddRecipient.getOTPReceiverOutUSA(countryIdUSA, etFirstName.getText().toString(),
                                                    etLastName.getText().toString(), etIban.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                                    etBic.getText().toString(), etBankName.getText().toString(),
                                                    etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                        } else {
                                            return ModelAddRecipient.getOTPReceiverOutUSA(countryIdUSA, etFirstName.getText().toString(),
                                                    etLastName.getText().toString(), etAccNum.getText().toString(), etCity.getText().toString(), etReceiverAddress.getText().toString(),
                                                    etBic.getText().toString(), etBankName.getText().toString(),
                                                    etBranchName.getText().toString(), spReceiverType.getSelectedItem().toString(), nationality, singXUtilities.getCustCountry().toString());

                                        }
                                    }

                                }
                            }
                        }else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                            return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());

                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }


                @Override
                protected void onPostExecute(@Nullable final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Only a true result changes the dialog. A false result leaves the dialog as
                    // it was.
                    if (aBoolean) {
                        success_tv.setVisibility(View.VISIBLE);
                        success_tv.setText("Your OTP have been resend successfully");
                    }


                }


            }.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a 120-second timer that ticks every second, cancelling a running timer first so only
     * one updates the dialog. While it runs, Resend and Cancel are greyed and unclickable and the
     * remaining time shows. onFinish restores both buttons and hides the resend confirmation.
     */
    public void countDown(final Button dialog) {

        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example 95,000 ms left gives 1 minute and 35 seconds, shown as (1:35).
                // Seconds are not zero-padded, so 61,000 ms shows (1:1).
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished % 60000) / 1000);

                // getResources throws IllegalStateException once the fragment is detached. That
                // case is ignored, so a tick after leaving the screen does nothing.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException e) {

                }
            }


            public void onFinish() {
                // onFinish is also called directly after a failed SGD/HKD submit, so it must reset
                // the flag and restore the buttons without relying on the timer having run out.
                try {
                    isCountDownStarterd = false;


                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException e) {

                }
            }
        }.start();


    }

    /**
     * Submits the US route for SGD/HKD, the case where countryId equals countryIdUSA, through
     * ModelAddRecipient.addRecipientUSA with the state tag, ACH code and lookup ids. It shows a
     * non-cancellable progress dialog while running. Success finishes the host activity; failure
     * toasts and calls onFinish so Resend and Cancel unlock for a retry.
     */
    private void addRecipientCanada(final String receiverName, final String accNumber, final String receiverLastName, final String postal, final String state, final String countryId, final String bankId, final String branchCode, final String branchId, final String receiverType, final String nationalityCd, final String city, final String OTP) {
        try {

            // The countdown is cancelled before the task so it stops updating the dialog during
            // the submit.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();

                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        // The thirteen task parameters map in order to the method's arguments, and
                        // the currency is appended as the last one.
                        return ModelAddRecipient.addRecipientUSA(strings[0], strings[1], strings[2], strings[3], strings[4]
                                , strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11], strings[12], singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean o) {
                    super.onPostExecute(o);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (o) {
                        pd.dismiss();
                        // Finishing the host activity closes the add-recipient screen after the
                        // receiver is saved.
                        getActivity().finish();


                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // Calling onFinish directly unlocks Resend and Cancel at once, because the
                        // timer was cancelled before the submit.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * AUD counterpart of addRecipientCanada for the US route. It sends the achaus ids and
     * nationalityid. Success finishes the activity; failure only shows a toast.
     */
    private void addRecipientACHAus(final String receiverName, final String accNumber, final String receiverLastName, final String postal, final String state, final String countryId, final String bankId, final String branchCode, final String branchId, final String receiverType, final String nationalityCd, final String city, final String OTP) {
        try {

            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();

                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        // The receiver address is read from its field on the background thread and
                        // appended as the last argument, in place of the currency.
                        return ModelAddRecipient.addRecipientUSAAUS(strings[0], strings[1], strings[2], strings[3], strings[4]
                                , strings[5], strings[6], strings[7], strings[8], strings[9] , strings[10], strings[11], strings[12], etReceiverAddress.getText().toString());

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean o) {
                    super.onPostExecute(o);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (o) {
                        pd.dismiss();
                        getActivity().finish();


                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute(receiverName, accNumber, receiverLastName, postal, state, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Submits the account-number route for both currency groups: twelve parameters in execute
     * order, then the currency. Success finishes the activity; failure toasts and unlocks the
     * dialog buttons through onFinish.
     */
    private void addRecipientUSAOut(final String receiverName, final String accNumber, final String receiverLastName, final String address, final String countryId, final String bankId, final String branchCode, final String branchId, final String receiverType, final String nationalityCd, final String city, final String OTP) {
        try {

            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();

                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        // The address and branch code (the BIC/SWIFT text) travel in the fourth
                        // and seventh slots, matching the execute call below.
                        return ModelAddRecipient.addRecipientOutUSA(strings[0], strings[1], strings[2], strings[3], strings[4]
                                , strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11], singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean o) {
                    super.onPostExecute(o);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (o) {
                        pd.dismiss();
                        getActivity().finish();


                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName, accNumber, receiverLastName, address, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, city, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows a focusable popup 630 pixels wide, offset 3 pixels below the tapped icon, with the
     * message in a JustifyTextView. Each call replaces popupWindow, and the close icon dismisses
     * it. Any exception is printed and no popup appears.
     */
    private void initiatePopup(View view, String message) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup, null);
            popupWindow = new PopupWindow(popupView, 630, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(view, 0, 3);
            JustifyTextView tv = popupView.findViewById(R.id.popuptext);
            tv.setText(message);
            ImageView imageView=popupView.findViewById(R.id.ivClosePopup);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Requests the bank list for countryIdUSA. A non-null result is treated only as a signal to
     * read accNoMin and accNoMax from ModelAddRecipient.modelAccNoLength.
     */
    private void findAccLimit() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    try {

                        return ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> bankListCodes) {
                    if (bankListCodes != null) {
                        try {
                            // A parse failure keeps the defaults. Because the bounds are parsed in
                            // turn, a bad maximum alone leaves the new minimum with the default
                            // maximum of 17.
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));

                        } catch (Exception e) {

                        }
                    }
                }
            }.execute(countryIdUSA);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Submits the SGD/HKD Canada and IBAN routes with fourteen parameters plus the currency;
     * branchCode carries the BIC/SWIFT text. Canada sends the account number and postal code, the
     * IBAN routes send the IBAN as the account and "0" as the postal code. Failure toasts and
     * unlocks the dialog buttons.
     */
    private void addRecipientEurope(final String receiverName, final String accNumber, final String receiverLastName, final String iban, final String countryId, final String branchCode, final String bankId, final String branchId, final String receiverType, final String nationalityCd, final String city, final String streetAddr, final String postalCode, final String OTP) {
        try {

            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();

                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        return ModelAddRecipient.addRecipientEurope(strings[0], strings[1], strings[2], strings[3], strings[4]
                                , strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11], strings[12],strings[13], singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean o) {
                    super.onPostExecute(o);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (o) {
                        pd.dismiss();
                        getActivity().finish();


                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName, accNumber, receiverLastName, iban, countryId, branchCode,bankId,branchId,receiverType, nationalityCd, city, streetAddr,postalCode, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * AUD IBAN-route submit with the auseuro ids. The fourteen parameters go through without an
     * appended currency. Success finishes the activity; failure only shows a toast.
     */
    private void addRecipientEuropeUSEURO(final String receiverName, final String accNumber, final String receiverLastName, final String iban, final String countryId, final String branchCode, final String bankId, final String branchId, final String receiverType, final String nationalityCd, final String city, final String streetAddr, final String postalCode, final String OTP) {
        try {

            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();

                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        return ModelAddRecipient.addRecipientEuropeUSEuroaus(strings[0], strings[1], strings[2], strings[3], strings[4]
                                , strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11], strings[12],strings[13]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean o) {
                    super.onPostExecute(o);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (o) {
                        pd.dismiss();
                        getActivity().finish();


                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute(receiverName, accNumber, receiverLastName, iban, countryId, branchCode,bankId,branchId,receiverType, nationalityCd, city, streetAddr,postalCode, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * onReceiverChange receives 0 for the United States, 2 for the IBAN group and 1 for every
     * other route, including Canada for SGD/HKD customers.
     */
    public interface OnFragmentInteractionListener {
        void onReceiverChange(int type);



    }

    public void onButtonPressed(Uri uri) {
    }
}
