/*
 * Runs a form for adding a bank recipient for the customer's country (SGD, HKD or AUD), then sends
 * it to the server behind a one-time password. When the view is created, it loads the receiver
 * types, nationalities and account-length limits in the background. A sort code lookup fills the
 * bank and branch fields, stores their ids in fields, and is the only step that makes Submit
 * clickable. Submit validates the form and calls getOTPReceiver, which shows the OTP dialog and
 * starts a two-minute countdown. The code comes from the Verify button or an incoming SMS: for SGD
 * and HKD it goes straight to addRecipientUK, while for AUD verifyOtp must succeed first. The
 * dialog, OTP field and timer are fields created by getOTPReceiver, and every later OTP step reads
 * them.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Exceptions.BankDetailException;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ReceiverType;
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
import retrofit2.Retrofit;

/**
 * Form state lives in fields that different callbacks fill at different times, so values sent on
 * submit are whatever the most recent lookup, selection or request left behind. Examples are
 * bankId from the sort code lookup, nationality from the dropdown and the dialog views from the
 * OTP request.
 */
public class FragmentAddRecipientUK extends Fragment {

    /**
     * Argument keys: newInstance stores param1 and param2 under them, and onCreate reads them back
     * into countryName and countryId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach only when the host context implements OnFragmentInteractionListener, and
     * cleared in onDetach; onButtonPressed checks it for null before use.
     */
    private OnFragmentInteractionListener mListener;
    Button btnSubmit,btnSearch;
    EditText etFirstName,etBic,etAccNum,etBankName,etBranchName;
    private EditText etBankNameaus,etBranchNameaus,etBranchAddressaus;
    private EditText etMiddleName,etLastName;
    LinearLayout bankLayout;
    private LinearLayout bankLayoutaus;
    Spinner spReceiverType;
    ImageView ivPromo;
    private InstantAutoComplete atnationality;
    private ImageView ivaccountnumber;
    private TextView tvbankaddress;
    TextView tvNationality,tvFirstName,tvCountryOfIncorporation;
    /**
     * Bank and branch ids from a successful SGD/HKD lookup (findByIFSCCode); they stay as they
     * were when a later lookup fails.
     */
    private String bankId,branchId;
    /**
     * Tag of the chosen nationality, set only when the customer country is AUD; verifyOtp sends it
     * in place of the display text.
     */
    private String nationalityid;
    /**
     * Ids from a successful AUD lookup (findBySortCodeAus); verifyOtp passes these to
     * addRecipientUK instead of bankId and branchId.
     */
    private String bankIdaus,branchIdaus;
    Toast toast;
    /**
     * Display text of the chosen nationality or country of incorporation; this is the value sent
     * for SGD and HKD.
     */
    private String nationality;
    /**
     * Read from the fragment arguments in onCreate; countryId is sent with the new recipient and
     * to findAccLimit, and stays null when no arguments were given.
     */
    private String countryName,countryId;
    private LinearLayout linerparent,LinearLayoutrecvmiddlename,LinearLayoutrecvlastname;

    /**
     * Starts empty and is replaced by findAllNationalities. The item click listener searches it by
     * display text to find the chosen tag, so its order must match the adapter's strings.
     */
    private  ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();
    SingXUtilities singXUtilities;

    private TextView btnnationality,tvrecvaccno,tvrecvswiftno;
    /**
     * Written by the AUD lookup's background work with whatever the lookup returned, null
     * included.
     */
    private ModelAddRecipient model;
    Button btnCancel;
    private Button btnClear;

    public FragmentAddRecipientUK() {
        // empty constructor
    }

    /**
     * param1 becomes countryName and param2 becomes countryId once onCreate runs.
     */
    public static FragmentAddRecipientUK newInstance(String param1, String param2) {
        FragmentAddRecipientUK fragment = new FragmentAddRecipientUK();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1",countryName);
            Log.i("pam2",countryId);
        }
        // Fetched before any view exists, because every listener and request below branches on its
        // getCustCountry value.
        singXUtilities= SingXUtilities.SingXUtilities(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The SMS receiver holds one static listener, so binding here replaces any earlier one. A
        // received message is treated as the OTP: it fills the dialog field and submits at once,
        // directly for SGD/HKD or through verifyOtp for AUD. It acts only while the OTP dialog is
        // showing.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if(dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if (singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                        addRecipientUK(etFirstName.getText().toString(), etAccNum.getText().toString(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), nationality,et_otp.getText().toString());
                     }
                    else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                verifyOtp();
                    }
                }
            }
        });

        // Only inflates the layout; all view lookups and listeners are set in onViewCreated, after
        // the view exists.
        return inflater.inflate(R.layout.fragment_add_recipient_uk, container, false);

    }

    @Override
    public void onDestroyView() {
        // Unbinding stops the static receiver from calling into views that are being destroyed.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }
    /**
     * Dialog views, assigned each time getOTPReceiver's onPreExecute builds a new dialog; they are
     * null before the first OTP request.
     */
    EditText et_otp;
    TextView time_rem;
    TextView time_title;
    Button btResend;
    Button btVerify;
    Button btCancel;
    TextView success_tv;
    CountDownTimer countDownTimer;
    /**
     * True while countDownTimer is running, so countDown knows to cancel the old timer before
     * making a new one; onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnnationality = view.findViewById(R.id.btnnationality);
        linerparent = view.findViewById(R.id.linerparent);
        atnationality = view.findViewById(R.id.atnationality);
        tvNationality = view.findViewById(R.id.tvNationality);
        tvFirstName = view.findViewById(R.id.tvrecname);
        tvCountryOfIncorporation = view.findViewById(R.id.tvCountryOfIncorporation);

        etBankNameaus = view.findViewById(R.id.etBankNameaus);
        etBranchNameaus = view.findViewById(R.id.etBranchNameaus);
        etBranchAddressaus = view.findViewById(R.id.etBranchAddressaus);

        btnSubmit = view.findViewById(R.id.btnSubmit);
        bankLayout = view.findViewById(R.id.bankLayout);
        etFirstName= view.findViewById(R.id.etFirstName);
        etAccNum = view.findViewById(R.id.etAccNum);
        etBankName = view.findViewById(R.id.etBankName);
        etBranchName = view.findViewById(R.id.etBranchName);
        btnSearch = view.findViewById(R.id.btnGetDetails);
        etMiddleName = view.findViewById(R.id.etMiddleName);
        etLastName = view.findViewById(R.id.etLastName);
        bankLayoutaus = view.findViewById(R.id.bankLayoutaus);
        LinearLayoutrecvmiddlename = view.findViewById(R.id.LinearLayoutrecvmiddlename);
        LinearLayoutrecvlastname = view.findViewById(R.id.LinearLayoutrecvlastname);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);
        ivaccountnumber = view.findViewById(R.id.ivaccountnumber);
        tvrecvswiftno = view.findViewById(R.id.tvrecvswiftno);



        // Links the middle and last name fields to their label views, with the hint text each
        // label uses.
        TextInputLayoutFocus t = new TextInputLayoutFocus();

        t.onFocusChange(view,R.id.etMiddleName,R.id.tvrecvmiddlename,"Middle Name (Optional)");
        t.onFocusChange(view,R.id.etLastName,R.id.tvreclastname,"Receiver Last Name");

        // Tapping the background of the form hides the nationality search box.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                atnationality.setVisibility(View.GONE);
            }
        });

        // The request is asynchronous, so the response runs after onViewCreated has returned; by
        // then spReceiverType has been assigned further down. Each call sends its own request, and
        // the last response to arrive sets the adapter.
        getReceiverType();

        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                atnationality.showDropDown();
            }
        });

        // Maps the chosen text back to its tagged entry by a case-insensitive comparison over the
        // whole list. The last match wins, and no match leaves index 0. Example: with entries
        // India and Indonesia, the text "indonesia" gives index 1.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int index=0;

                for(StringWithTag t : stringwithtagsnationality)
                {
                    if  (t.toString().equalsIgnoreCase(atnationality.getText().toString()))
                    {

                        index = stringwithtagsnationality.indexOf(t);
                    }
                }

                // Only AUD needs the tag, because verifyOtp sends nationalityid while the SGD/HKD
                // paths send the display text.
                if (singXUtilities.getCustCountry().toString().equals("AUD") )
                {
                    nationalityid = stringwithtagsnationality.get(index).getTag().toString();
                }
                nationality = stringwithtagsnationality.get(index).toString();

                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality",nationality);

                // The text is cleared only after it has been copied to the button, so the next
                // search starts empty.
                atnationality.setText("");


            }
        });

        // Focus controls visibility, so leaving the search box hides it.
        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (b){
                    atnationality.setVisibility(View.VISIBLE);

                }else {
                    atnationality.setVisibility(View.GONE);

                }
            }
        });


        // Toggles the search box. It also clears the error mark that a failed submit puts on this
        // button.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btnnationality.setError(null);

                if (atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);
                } else {

                    atnationality.setHint("Search Nationality");
                    atnationality.setVisibility(View.VISIBLE);
                    // performClick runs the click listener, which opens the dropdown, and
                    // requestFocus keeps the box visible through the focus listener.
                    atnationality.performClick();
                    atnationality.requestFocus();
                }
            }
        });

        // The info icon next to the account number shows a hint popup anchored under it.
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initiatePopup(view,"Please only key in numeric characters.");
            }
        });




        ivPromo = view.findViewById(R.id.ivPromo);
        etBic = view.findViewById(R.id.etBic);
        // Attached before the lookup button is wired, so any edit, including the Clear button
        // emptying the field, turns Submit off.
        etBic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A changed sort code needs a new lookup before it can be submitted.
                btnSubmit.setClickable(false);
                btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));
            }
        });
        // The promo icon shows the sort code hint in the same popup used for the account number.
        ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                initiatePopup(view,"The sort code or bank code is a six-digit number, please remove all hyphens, spaces or special characters when entering this number. If you are unsure of this number, please check with your local bank branch before entering the number.");
            }
        });


        // Android keeps one click listener per view, so this registration replaces the one set
        // above with the same behaviour; the same holds for the nationality listeners that follow.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                atnationality.setVisibility(View.GONE);
            }
        });

        // Sends another receiver type request; only the adapter set by the last response stays.
        getReceiverType();

        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                atnationality.showDropDown();
            }
        });

        // Same text-to-index mapping as above; this listener is the one that stays in effect.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int index=0;

                for(StringWithTag t : stringwithtagsnationality)
                {
                    if  (t.toString().equalsIgnoreCase(atnationality.getText().toString()))
                    {

                        index = stringwithtagsnationality.indexOf(t);
                    }


                }

                if (singXUtilities.getCustCountry().toString().equals("AUD") )
                {
                    nationalityid = stringwithtagsnationality.get(index).getTag().toString();
                }
                nationality = stringwithtagsnationality.get(index).toString();

                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality",nationality);

                atnationality.setText("");


            }
        });

        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (b){
                    atnationality.setVisibility(View.VISIBLE);

                }else {
                    atnationality.setVisibility(View.GONE);

                }
            }
        });


        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btnnationality.setError(null);

                if (atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);
                } else {

                    atnationality.setHint("Search Nationality");
                    atnationality.setVisibility(View.VISIBLE);
                    atnationality.performClick();
                    atnationality.requestFocus();
                }
            }
        });




        // AUD starts with the middle and last name rows shown; for SGD and HKD they stay hidden,
        // because the type listener hides them for both types.
        if (singXUtilities.getCustCountry().toString().equals("AUD")){

            LinearLayoutrecvmiddlename.setVisibility(View.VISIBLE);
            LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
        }

        // Bound only here, yet the receiver type callbacks requested above rely on it; that works
        // because those callbacks arrive after this method returns.
        spReceiverType = view.findViewById(R.id.spReceiverType);
        getReceiverType();

        // On every selection the labels switch between person and company wording, and the
        // nationality button goes back to a placeholder. That makes the nationality check on
        // Submit fail until a new choice is made.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Shared layout rule for SGD and HKD: neither type shows the middle or last name
                // rows.
                if(singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {

                        if (parent.getSelectedItem().equals("Individual")) {

                            tvNationality.setVisibility(View.VISIBLE);
                            tvCountryOfIncorporation.setVisibility(View.GONE);
                            tvFirstName.setText("Receiver First Name");
                            btnnationality.setText("Select Receiver Nationality");
                            etFirstName.setHint("Receiver First Name");
                            LinearLayoutrecvmiddlename.setVisibility(View.GONE);
                            LinearLayoutrecvlastname.setVisibility(View.GONE);
                        }
                        else
                        {
                            tvNationality.setVisibility(View.GONE);
                            tvFirstName.setText("Receiver Company Name");
                            etFirstName.setHint("Receiver Company Name");
                            tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                            btnnationality.setText("Select Country of Corporation");
                            LinearLayoutrecvmiddlename.setVisibility(View.GONE);
                            LinearLayoutrecvlastname.setVisibility(View.GONE);

                        }
                }

                // For HKD this applies the same settings a second time. Because of the else-if,
                // the AUD branch is reached only when the country is not HKD.
                if (singXUtilities.getCustCountry().toString().equals("HKD")){

                    if (parent.getSelectedItem().equals("Individual")) {

                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver First Name");
                        btnnationality.setText("Select Receiver Nationality");
                        etFirstName.setHint("Receiver First Name");
                        LinearLayoutrecvmiddlename.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                    }
                    else
                    {
                        tvNationality.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver Company Name");
                        etFirstName.setHint("Receiver Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Country of Corporation");
                        LinearLayoutrecvmiddlename.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);

                    }

                }


                else if (singXUtilities.getCustCountry().toString().equals("AUD")){


                    // AUD treats only the exact value "Business" as a company; any other type
                    // shows the person layout with the middle and last name rows.
                    if (parent.getSelectedItem().equals("Business"))
                    {
                        tvNationality.setVisibility(View.GONE);
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Country of Corporation");
                        LinearLayoutrecvmiddlename.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver Company Name");
                        etFirstName.setHint("Receiver Company Name");
                    }
                    else{

                        btnnationality.setText("Select Receiver Nationality");
                        LinearLayoutrecvmiddlename.setVisibility(View.VISIBLE);
                        LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvNationality.setVisibility(View.VISIBLE);
                        tvFirstName.setText("Receiver First Name");
                        etFirstName.setHint("Receiver First Name");
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Checks that the sort code is 6 alphanumeric characters before any request. It then
        // routes SGD and HKD to findByIFSCCode and AUD to findBySortCodeAus; any other country
        // value starts no lookup.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(),6,6)) {
                    etBic.setError("Invalid Sort Code");
                    Toast.makeText(getContext(),"Invalid Sort Code",Toast.LENGTH_LONG).show();
                }
                else {

                        // For SGD the first if runs the lookup; the second if and its else-if are
                        // then both false, so only one request starts.
                        if(singXUtilities.getCustCountry().toString().equals("SGD")) {
                            findByIFSCCode(etBic.getText().toString());
                        }
                        if(singXUtilities.getCustCountry().toString().equals("HKD")) {
                            findByIFSCCode(etBic.getText().toString());
                        }
                        else if (singXUtilities.getCustCountry().toString().equals("AUD"))
                             {
                                 findBySortCodeAus(etBic.getText().toString());
                        }

                }

            }
        });

        // Cancel closes the whole hosting activity, not just this fragment.
        btnCancel = view.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().finish();
            }
        });

        // Fills the nationality dropdown in the background; until it finishes, the tagged list
        // used by the item click listener is empty.
        findAllNationalities();

        // Validates on blur only. The label shows unless the field loses focus while empty.
        // Example: blurring "" sets the error and hides the label; blurring "1234567" sets the
        // error and keeps the label.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (!b) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),8,8))
                        etAccNum.setError("Account number should be 8 digits");
                }
                if (!b && etAccNum.getText().toString().isEmpty()) {

                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                } else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });


        // When both checks fail, the later setError call runs last, so its message is the one
        // shown.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString()))
                        etFirstName.setError("Required Field");

                    if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(),1,32))
                        etFirstName.setError("Name should be 1 to 32 letters");

                }

                if (!b && etFirstName.getText().toString().isEmpty()) {

                    tvFirstName.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver First Name");
                } else {
                    tvFirstName.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });


        // The same blur rule as the account number, applied to the sort code with a 6-character
        // alphanumeric check.
        etBic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString()))
                    {
                        etBic.setError("Sort Code Required");
                    }

                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(),6,6))
                    {
                        etBic.setError("Invalid Sort Code");
                    }
                }

                if (!b && etBic.getText().toString().isEmpty()) {

                    tvrecvswiftno.setVisibility(View.GONE);
                    etBic.setHint("Sort Code");
                } else {
                    tvrecvswiftno.setVisibility(View.VISIBLE);
                    etBic.setHint("");
                }

            }
        });


        // Builds one validity flag per area, reports every failing field at once, and combines the
        // flags by country. It starts the OTP flow only if the combined result is valid.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spinner has no selection until a receiver type response sets its adapter;
                // stopping here avoids reading a null item below.
                if (spReceiverType.getSelectedItem() == null) {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }

                // the last name only counts as invalid while its row is visible
                boolean isValid = false,isNameValid = false,isAccNoValid = false,isBankNameValid = false,isRecLastNameValid=true;
                boolean isNationalityValid = false;
                // Nationality counts as chosen when the button no longer shows one of the two
                // placeholder texts that the type listener writes.
                if (!(btnnationality.getText().equals("Select Receiver Nationality") || btnnationality.getText().equals("Select Country of Corporation"))) {
                    isNationalityValid = true;
                }
                else {
                    isNationalityValid = false;
                    // An empty error string marks the button; its click listener clears the mark
                    // again.
                    btnnationality.setError("");
                }

                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString()))
                {
                    isNameValid = false;
                    etFirstName.setError("Required Field");
                }
                else
                {
                    isNameValid = true;
                }

                // Runs after the not-null check and can only turn isNameValid to false, never back
                // to true.
                if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(),1,32))
                {
                    isNameValid = false;
                    etFirstName.setError("Name should be 1 to 32 letters");
                }

                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        isRecLastNameValid = false;
                        etLastName.setError("Required Field");
                    } else {
                        isRecLastNameValid = true;
                    }
                }

                if (LinearLayoutrecvlastname.getVisibility() == View.VISIBLE) {
                    if (!SingXUtilities.checkSpecialCharWithSpace(etLastName.getText().toString(), 1, 32)) {
                        isRecLastNameValid = false;
                        etLastName.setError("Last Name should be 1 to 32 letters");
                    }

                }
                // Sort code failures clear isNameValid, so they fail submission through the name
                // flag in the country checks below.
                if (!SingXUtilities.checkNotNull(etBic.getText().toString()))
                {
                    isNameValid = false;
                    etBic.setError("Sort Code Required");
                }

                if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(),6,6))
                {
                    isNameValid = false;
                    etBic.setError("Invalid Sort Code");
                }
                if (!SingXUtilities.checkNotNull(etAccNum.getText().toString()))
                {
                    isAccNoValid = false;
                    etAccNum.setError("Account number Required");
                }
                else
                {
                    isAccNoValid = true;
                }

                // The account number must be exactly 8 digits, whatever length limits findAccLimit
                // loads.
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),8,8))
                {
                    isAccNoValid = false;
                    etAccNum.setError("Account number should be 8 digits");
                }

                // Bank and branch names are filled by the SGD/HKD lookup; failing either one
                // clears the same flag.
                if(!SingXUtilities.checkNotNull(etBankName.getText().toString()))
                {
                    isBankNameValid = false;
                    etBankName.setError("Required Field");
                }
                else
                {
                    isBankNameValid = true;
                }

                if(!SingXUtilities.checkNotNull(etBranchName.getText().toString()))
                {
                    isBankNameValid = false;
                    etBranchName.setError("Required Field");
                }



                // SGD/HKD: a company needs name, account, bank and nationality; an individual also
                // needs the last name. That flag stays true because the last name row is hidden
                // for these countries. AUD needs only name, account and last name. Any other
                // country leaves isValid false.
                if(singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {



                    if(!spReceiverType.getSelectedItem().toString().equals("Individual"))
                    {

                        if (isNameValid && isAccNoValid && isBankNameValid && isNationalityValid)
                        {
                            isValid = true;
                        }
                        else
                        {
                            isValid = false;
                        }
                    }
                    else{

                        if (isNameValid && isAccNoValid && isBankNameValid &&isRecLastNameValid&& isNationalityValid) {
                            isValid = true;
                        }
                        else {
                            isValid = false;
                        }
                    }
                }
                else if (singXUtilities.getCustCountry().toString().equals("AUD")){

                    if (isNameValid && isAccNoValid && isRecLastNameValid) {
                            isValid = true;
                    }
                    else {
                            isValid = false;
                    }
                }

                // Only a valid form requests an OTP; the recipient is sent later, from the OTP
                // dialog or an incoming SMS.
                if (isValid) {

                                getOTPReceiver();


                }
                else {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });


        // Empties the five main fields. Clearing the sort code fires its text watcher, which
        // disables Submit. The nationality choice and stored lookup ids are not reset.
        btnClear = view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etFirstName.setText("");
                etAccNum.setText("");
                etBic.setText("");
                etBankName.setText("");
                etBranchName.setText("");
            }
        });

        // Loads the account length limits in the background; the values only update the accNoMin
        // and accNoMax fields.
        findAccLimit();

        // Submit starts disabled; only a successful sort code lookup for the current country
        // enables it.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));

    }

    /**
     * Maps the customer country to a two-letter code for the request; any other value sends an
     * empty string.
     */
    private void getReceiverType() {

        String countryID = "";
        if(singXUtilities.getCustCountry().toString().equals("SGD"))
            countryID = "SG";
        else if(singXUtilities.getCustCountry().toString().equals("HKD"))
            countryID = "HK";
        else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            countryID = "AU";
        }
        Retrofit retrofit = RetrofitClientTransaction.getClient();
        ApiInterfaceRegistration apiInterface = retrofit.create(ApiInterfaceRegistration.class);
        Call<ReceiverType> call = apiInterface.getReciverType(countryID);
        call.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {

                ReceiverType model = response.body();
                // A missing or empty list leaves the spinner without an adapter, so Submit will
                // stop at its null selection check.
                if (model == null || model.getList() == null || model.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd",String.valueOf(model.getList().size()));




                Log.v("nnbffrrr",model.getList().get(0));

                // Uses the raw list as spinner items; the type listener compares the selected
                // item's text against "Individual" and "Business".
                ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.custom_spinner_item,model.getList());
                spReceiverType.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                // The toast is skipped if the fragment has already left its activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Failed to load receiver types", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * AUD lookup. It blocks touch while the request runs, then fills the AUD bank, branch and
     * address fields, stores bankIdaus and branchIdaus, and enables Submit. A null result clears
     * the fields and shows a toast.
     */
    private void findBySortCodeAus(final String sortcode) {
        try
        {
            new AsyncTask<String, Void, ModelAddRecipient>()
            {
                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE blocks all input on the window until onPostExecute clears
                    // it, and it is cleared on both success and failure.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankNameaus.setHint("Loading...");
                    etBranchNameaus.setHint("Loading...");
                    etBranchAddressaus.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings)
                {   ModelAddRecipient modelAddRecipient = null;

                    try
                    {
                        // Any exception leaves the result null, which onPostExecute reports as an
                        // invalid sort code.
                        modelAddRecipient = ModelAddRecipient.getSortCodeDetailsAus(strings[0]);

                        model=modelAddRecipient;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                      }
                    return modelAddRecipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    Log.v("modelrecccc",new Gson().toJson(modelAddRecipient));

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Unlike the SGD/HKD path, only null counts as failure here; no id values are
                    // checked.
                    if (modelAddRecipient != null)
                    {
                        etBranchNameaus.setText(modelAddRecipient.get("branchName"));
                        Log.v("vvddddddss","aaswee");
                        etBankNameaus.setText(modelAddRecipient.get("bankName"));
                        etBranchAddressaus.setText(modelAddRecipient.get("address"));

                        bankIdaus = modelAddRecipient.get("bankId");
                        branchIdaus = modelAddRecipient.get("branchId");


                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));

                        Log.v("VVSSS","cccaassss");

                        // The AUD bank section becomes visible only after a successful lookup.
                        bankLayoutaus.setVisibility(View.VISIBLE);

                    }
                    else
                    {   Log.v("bbbbbbbbb","in elseee");
                        // On failure Submit keeps its current state; if the sort code was edited,
                        // the text watcher has already disabled it.
                        toast=Toast.makeText(getActivity(), "Invalid Sort Code", Toast.LENGTH_LONG);
                        toast.show();
                        etBankNameaus.setHint("");
                        etBranchNameaus.setHint("");
                        etBranchAddressaus.setHint("");

                        etBankNameaus.setText("");
                        etBranchNameaus.setText("");
                        etBranchAddressaus.setText("");

                    }
                }
            }
                    .execute(sortcode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Forwards a URI to the host activity if it implements the interaction interface; otherwise
     * nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The listener is kept only when the host implements the interface; otherwise it stays
        // null.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches tagged nationalities for the customer country in the background. It shows their
     * display strings in the dropdown and keeps the tagged list so a chosen string can be mapped
     * back to its tag. On a null list, the adapter and the previous list stay unchanged.
     */
    private void findAllNationalities()
    {   Log.i("findAllNationalities","called");
        try
        {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>()
            {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids)
                {   ArrayList<StringWithTag> list=null;

                    try
                    {
                        list = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return list;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> list)
                {
                    super.onPostExecute(list);

                    Gson gson = new Gson();
                    Log.v("natinalitiesss",gson.toJson(list));
                    ArrayList<String> stringList = new ArrayList<>();


                    if (list != null) {
                        // Strings are added in list order, so stringList position i matches list
                        // entry i.
                        for (StringWithTag nationalities : list) {

                            stringList.add(nationalities.toString());
                        }
                    }
                    // The adapter and tagged list are replaced together, which keeps the text
                    // search in the item click listener aligned with what is shown.
                    if (list != null)
                    {   try
                        {
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, stringList);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);
                            stringwithtagsnationality = list;
                        }
                        catch (NullPointerException e)
                        {
                        }
                    }
                }
            }
                    .execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.i("findAllNationalities","failed");
        }
    }

    /**
     * SGD/HKD lookup. It sends the sort code with the customer country and blocks touch until the
     * result arrives. Success stores bankId and branchId, shows the bank section and enables
     * Submit; anything else clears the bank fields.
     */
    private void findByIFSCCode(String IFSC)
    {
        try
        {
            new AsyncTask<String, Void, ModelAddRecipient>()
            {
                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankName.setHint("Loading...");
                    etBranchName.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings)
                {   ModelAddRecipient model = null;

                    try
                    {
                        // BankDetailException and every other exception are only printed, leaving
                        // model null, which onPostExecute treats as an invalid code.
                        model = ModelAddRecipient.findBySORTCode(strings[0],singXUtilities.getCustCountry().toString());
                    }
                    catch (BankDetailException e)
                    {   try
                        {
                            e.printStackTrace();
                        }
                        catch (Exception E)
                        {
                            E.printStackTrace();
                        }
                    }
                    catch (Exception e)
                    {   try
                        {
                            e.printStackTrace();
                        }
                        catch (Exception E)
                        {
                            E.printStackTrace();
                        }

                    }
                    return model;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient model)
                {
                    super.onPostExecute(model);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                   Log.i("Values",String.valueOf(model));
                    // Success needs a result whose bankId is not the text "null". Example: a
                    // response with bankId "null" is shown as "Invalid SORT code".
                    if (model != null&&!(model.get("bankId").equals("null"))) {

                        etBankName.setText(model.get("bankName"));
                        etBranchName.setText(model.get("branchName"));

                       bankId = model.get("bankId");
                        branchId = model.get("branchId");

                        bankLayout.setVisibility(View.VISIBLE);

                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));

                    }
                    else
                    {
                        toast=Toast.makeText(getActivity(), "Invalid SORT code", Toast.LENGTH_LONG);
                        toast.show();
                        etBankName.setHint("");
                        etBranchName.setHint("");

                        etBankName.setText("");
                        etBranchName.setText("");
                    }
                }
            }
                    .execute(IFSC);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * dialog is created fresh by each getOTPReceiver call; OTP keeps the last code taken from the
     * field or an SMS.
     */
    AlertDialog dialog;
    String OTP;
    /**
     * Builds and shows the OTP dialog and starts the countdown in onPreExecute, before the request
     * goes out. It then asks the server to send a code for the customer country and dismisses the
     * dialog if that request returns false.
     */
    public void getOTPReceiver() {
        try {

            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder dialogb = new AlertDialog.Builder(getActivity(),R.style.CustomDialog);

                    // The dialog layout is inflated with the application context, and its views
                    // are stored in fields that verifyOtp, countDown and the SMS listener read
                    // later.
                    View dialogView = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);

                    dialogb.setView(dialogView);

                    et_otp = dialogView.findViewById(R.id.et_otp);
                    time_rem = dialogView.findViewById(R.id.time_field);
                    time_title = dialogView.findViewById(R.id.timertitle);
                    success_tv = dialogView.findViewById(R.id.success_text);
                    btCancel = dialogView.findViewById(R.id.btCancel);
                    btVerify = dialogView.findViewById(R.id.btVerify);
                    btResend = dialogView.findViewById(R.id.btResend);

                    // Verify takes the typed code. SGD/HKD sends the recipient at once with bankId
                    // and branchId. AUD first checks the code in verifyOtp, which then sends
                    // bankIdaus, branchIdaus and nationalityid.
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD"))
                            {
                                addRecipientUK(etFirstName.getText().toString(), etAccNum.getText().toString(), countryId, bankId, etBic.getText().toString(), branchId, spReceiverType.getSelectedItem().toString(), nationality, et_otp.getText().toString());
                            }
                            else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                        verifyOtp();
                            }

                        }
                    });

                    // Each countdown tick makes Cancel unclickable, so it only works after the
                    // timer finishes or onFinish is run.
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });

                    dialog = dialogb.create();

                    dialog.show();
                    // setCanceledOnTouchOutside is set after show; taps outside the dialog do not
                    // close it.
                    dialog.setCanceledOnTouchOutside(false);

                    // The countdown starts with the dialog, so Resend and Cancel stay disabled for
                    // the first two minutes.
                    countDown(btResend);

                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Boolean resendotp = false;
                            if (resendotp) {
                                dialog.dismiss();
                            }

                            // Asks for a new code and restarts the two-minute countdown; countDown
                            // cancels the running timer first.
                            resendotp();
                            countDown(btResend);
                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    boolean success = false;
                    try {
                            // A SocketException counts as failure, and onPostExecute then closes
                            // the dialog.
                            success = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
                        success = false;
                        e.printStackTrace();
                    }

                    return success;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // Failure closes the dialog, so the user has to press Submit again to request
                    // a new code.
                    if (!aBoolean) {
                        dialog.dismiss();
                        Log.i("failed","failed");
                    }
                }
            }.execute();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * AUD-only OTP check. The code is read from the dialog field on the UI thread when execute is
     * called. Success closes the dialog and sends the recipient with the AUD ids; failure only
     * logs, so the dialog stays open for another try.
     */
    private void verifyOtp()
    {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }

            @Override
            protected Boolean doInBackground(String... strings) {
                boolean success = false;
                try {
                    // A SocketException is treated as a wrong code.
                    success = ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    success = false;
                    e.printStackTrace();
                }

                return success;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // The recipient is sent only after the server has confirmed the code, which is why
                // AUD never calls addRecipientUK straight from the Verify button.
                if (aBoolean) {
                    dialog.dismiss();
                    addRecipientUK(etFirstName.getText().toString(), etAccNum.getText().toString(), countryId, bankIdaus, etBic.getText().toString(), branchIdaus, spReceiverType.getSelectedItem().toString(), nationalityid, et_otp.getText().toString());

                } else {
                    Log.i("failed", "failed");
                }
            }

        }.execute(et_otp.getText().toString());
    }

    /**
     * Requests a fresh code for the customer country. It shows a success line in the dialog or a
     * toast on failure, and the dialog stays open either way.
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
                    boolean success = false;
                    try {


                        success = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
                        success = false;
                        e.printStackTrace();

                    }

                    return success;
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The success line stays visible until the countdown's onFinish hides it.
                    if (aBoolean) {
                        success_tv.setVisibility(View.VISIBLE);
                        success_tv.setText("Your OTP have been resend successfully");
                    } else {
                        Toast.makeText(getActivity(), "Failed to resend OTP", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a 120000 ms timer that ticks every 1000 ms, disabling Resend and Cancel and showing the
     * time left. It updates the btResend field directly. Only one timer runs at a time, because a
     * running one is cancelled first.
     */
    public void countDown(final Button dialog)
    {

        if(isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes and seconds from the remaining milliseconds. Example: 95000 gives 1 and
                // 35, shown as "(1:35)"; 65000 gives "(1:5)", since seconds are not zero-padded.
                int mins = (int) (millisUntilFinished / 60000);
                int secs = (int) ((millisUntilFinished % 60000) / 1000);

                // getResources throws IllegalStateException once the fragment is detached, so
                // ticks and the finish step after that are ignored.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" +String.valueOf(mins)+ ":" +String.valueOf(secs) + ")");
                } catch (IllegalStateException ignored) {
                }

            }
            // Re-enables Resend and Cancel and hides the timer and success line. addRecipientUK
            // also calls it directly after a failed add, once the timer has been cancelled, to
            // restore the buttons.
            @Override
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException ignored) {
                }

            }

        }.start();
    }


    /**
     * Sends the new recipient in the background behind a progress dialog that cannot be cancelled.
     * The nine arguments reach doInBackground as params 0 to 8 in declaration order; the customer
     * country and the last name field are added there. Success closes the activity; failure shows
     * a toast.
     */
    private void addRecipientUK(final String receiverName, final String accNumber, final String countryId, final String bankId, final String branchCode, final String branchId, final String receiverType, final String nationalityCd, final String OTP)
    {

        try {
            // Cancelling first stops ticks from disabling Resend and Cancel while the request
            // runs. It needs a timer to exist, which holds for every caller because all of them
            // run from the OTP dialog that started one.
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
                protected Boolean doInBackground(String... params) {

                    boolean success = false;

                        try {


                            // Parameter order must match the model call: name, account, countryId,
                            // bankId, sort code, branchId, receiver type, nationality, OTP,
                            // customer country, last name.
                            success = ModelAddRecipient.addRecipientUK(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], singXUtilities.getCustCountry().toString(), etLastName.getText().toString());
                        } catch (SocketException e) {
                            e.printStackTrace();
                            success = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A general exception also dismisses the progress dialog here;
                            // onPostExecute then dismisses it again on the failure branch.
                            pd.dismiss();
                            success = false;
                        }


                    return success;

                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    if (aBoolean) {

                        pd.dismiss();
                        // On success the hosting activity is closed. On failure a toast is
                        // shown and Resend and Cancel are enabled again.
                        getActivity().finish();

                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // The timer was cancelled at the start, so this call only restores the
                        // buttons so the user can resend or cancel.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName, accNumber, countryId, bankId, branchCode, branchId, receiverType, nationalityCd, OTP);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Holds the most recent popup, so the close icon dismisses the one currently shown.
     */
    PopupWindow popupWindow;
    private void initiatePopup(View v, String message)
    {
        try
        {

            LayoutInflater layoutInflater   = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View          popupView         = layoutInflater.inflate(R.layout.popup, null);

            // Fixed width of 500 pixels, height fitted to the text, and focusable.
            popupWindow                     = new PopupWindow(popupView,500,WindowManager.LayoutParams.WRAP_CONTENT,true);

            // Drops the popup 3 pixels below the icon that was tapped.
            popupWindow.showAsDropDown(v,0,3);

            JustifyTextView tvPopupText        = popupView.findViewById(R.id.popuptext);
            tvPopupText.setText(message);

            ImageView closePopup = popupView.findViewById(R.id.ivClosePopup);
            closePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    popupWindow.dismiss();
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Both default to 8, and findAccLimit replaces them with the server's values when it succeeds.
     */
    int accNoMin=8,accNoMax=8;
    /**
     * Requests the bank list for countryId. When the list is non-null, it reads account length
     * limits from ModelAddRecipient.modelAccNoLength, which that call fills, and keeps the
     * previous values if parsing fails.
     */
    private void findAccLimit()
    {   try
    {
        new AsyncTask<String, Void, ArrayList<StringWithTag>>()
        {
            @Override
            protected ArrayList<StringWithTag> doInBackground(String... params)
            {   ArrayList<StringWithTag> list=null;

                try
                {
                    list = ModelAddRecipient.getBankList(params[0],singXUtilities.getCustCountry().toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<StringWithTag> list)
            {

                if (list != null)
                {
                    try {
                        // A missing or non-numeric value throws here; the empty catch keeps the
                        // earlier limits, so both may keep their defaults of 8.
                        accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                        accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));
                    }catch (Exception e){
                    }
                }
            }
        }
                .execute(countryId);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    }

}
