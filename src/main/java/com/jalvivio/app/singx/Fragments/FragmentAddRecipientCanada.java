/*
 * Collects a Canadian bank receiver's details and registers the receiver with the server after a
 * one-time password step. Setup fills the receiver type, nationality and state pickers and the
 * account length limits from background calls. Search looks up the bank from the entered codes and
 * keeps its ids in fields. Submit validates the inputs and, if they pass, opens the OTP dialog and
 * requests a code. The customer currency from singXUtilities picks the branch: SGD and HKD send
 * the OTP with the recipient in one call, while AUD verifies it first. Lookups and OTP calls block
 * window touches until they return.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

public class FragmentAddRecipientCanada extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Host activity callback. It is set in onAttach only when the context implements
     * OnFragmentInteractionListener and cleared in onDetach, so it can be null and must be checked
     * before use.
     */
    private OnFragmentInteractionListener mListener;
    Spinner spState;
    EditText etCity,etFirstName,etBic,etAccNum,etPostal,etLastName,etReceiverAddress,etBranchCode,etBankCode,etBranchName,etBankName;
    TextView tvFirstName,tvCountryOfIncorporation,tvNationality;
    Spinner spReceiverType;
    private Button btnClear;
    Button btnSubmit,btnSearch;
    LinearLayout bankLayout;
    Toast toast;
    /**
     * The OTP dialog, created by getOTPReceiver. The SMS listener checks that it exists and is
     * showing before filling in a code. verifyOTP and addRecipientCanada dismiss it, so those
     * paths assume getOTPReceiver ran first.
     */
    AlertDialog dialog;
    EditText et_otp;
    TextView time_rem, success_tv, time_title;
    Button btCancel, btVerify, btResend;
    /**
     * Holds the last code taken from the dialog or from an SMS. The submission paths read the code
     * again from et_otp rather than from this field.
     */
    String OTP;
    SingXUtilities singXUtilities;
    Button btnCancel;
    private LinearLayout LinearLayoutrecvlastname;
    /**
     * Tells countDown whether a previous timer may still be ticking and needs cancelling. It is
     * set when a timer starts and cleared in onFinish.
     */
    Boolean isCountDownStarterd = false;
    /**
     * Created by countDown when the OTP dialog opens and on each resend. addRecipientCanada
     * cancels it unconditionally, so that call depends on countDown having run at least once.
     */
    CountDownTimer countDownTimer;
    private TextView tvdisplaycity;
    private TextView tvredispc;
    private TextView tvrecvbic;
    private TextView tvrvaccno;
    private TextView tvrecvadd;
    private TextView tvrecvlastname;
    private TextView tvrficode;
    private TextView tvrvtransitcode;
    private LinearLayout linerparent;
    private InstantAutoComplete atnationality;
    private String countryName;
    /**
     * Country name and id arrive through the fragment arguments. countryId is sent to the state,
     * bank list and SGD/HKD bank lookups and with the recipient itself. Both stay null if no
     * arguments were supplied.
     */
    private String countryId;
    private TextView btnnationality;
    /**
     * Defaults used until findAccLimit parses server values into these fields.
     */
    int accNoMin= 8;
    int accNoMax= 12;
    /**
     * Display text of the chosen nationality or country of incorporation. SGD and HKD send this
     * text with the recipient.
     */
    private String nationality;
    /**
     * Starts empty and is replaced by the server list once it loads. Until then, a picked item
     * cannot be mapped back to its entry.
     */
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();
    private EditText etBranchAddressaus;
    /**
     * Ids from the AUD bank lookup. AUD submit requires bankIdaus to be non-null, and verifyOTP
     * passes both ids to the add call.
     */
    private String bankIdaus;
    private String branchIdaus;
    private LinearLayout bankLayoutaus;
    private EditText etBankNameaus;
    /**
     * Ids from the SGD/HKD bank lookup. They are sent with the recipient when the OTP is submitted
     * for those currencies.
     */
    private String bankId;
    private String branchId;
    private LinearLayout LinearLayoutrecvmname;
    private EditText etMiddleName;
    /**
     * Tag, not display text, of the chosen nationality. It is filled only for AUD customers and
     * sent in place of nationality on the AUD path.
     */
    private String nationalityid;
    private ImageView ivpostalcode;
    private ImageView ivswitcode;
    private ImageView ivinstitutionnumber;
    private ImageView ivbtransnumber;
    private PopupWindow popupWindow;
    private ImageView ivaccountnumber;
    private TextView tvtype;
    /**
     * Set only by the SGD/HKD Search path once a lookup starts. Submit uses it to choose between
     * the "Click Search" hint and the generic mandatory-field message.
     */
    private boolean issearchclicked=false;

    /**
     * The framework recreates fragments through a public no-argument constructor, so state is
     * passed through arguments instead.
     */
    public FragmentAddRecipientCanada() {
    }

    /**
     * Stores param1 as the country name and param2 as the country id. onCreate reads them back
     * under the same keys.
     */
    public static FragmentAddRecipientCanada newInstance(String param1, String param2) {
        FragmentAddRecipientCanada fragment = new FragmentAddRecipientCanada();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        // Obtained before any view exists, because nearly every listener and background call reads
        // the customer currency from it.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_add_recipient_canada, container, false);

        // This is bound on every view creation and replaced at view destruction. It acts only while the OTP dialog is showing. It
        // takes the whole message text as the OTP and submits through the same path as the Verify
        // button, so an incoming SMS completes the flow without a tap.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog != null && dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP=messageText;
                    // SGD and HKD submit the code straight away with the recipient fields. AUD
                    // routes through verifyOTP, which adds the recipient only after the code
                    // checks out. Any other currency ignores the message.
                    if(singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                        // The branch code is built as transit number, a hyphen, then institution
                        // number; for example, 12345 and 003 give "12345-003". The state is sent
                        // as the tag of the selected StringWithTag, not its label.
                        addRecipientCanada(etFirstName.getText().toString(),
                                etAccNum.getText().toString(),
                                etLastName.getText().toString(),
                                etPostal.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(), countryId,
                                bankId, etBranchCode.getText().toString() + "-" + etBankCode.getText().toString(),
                                etBic.getText().toString(), branchId,
                                spReceiverType.getSelectedItem().toString(), nationality, etCity.getText().toString(), et_otp.getText().toString());
                    }else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                        verifyOTP();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the views go away, so a later SMS cannot write into a destroyed OTP field
        // or start a submission.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnnationality=view.findViewById(R.id.btnnationality);
        linerparent=view.findViewById(R.id.linerparent);
        atnationality=view.findViewById(R.id.atnationality);
        tvNationality=view.findViewById(R.id.tvNationality);
        tvFirstName=view.findViewById(R.id.tvFirstName);
        tvCountryOfIncorporation=view.findViewById(R.id.tvCountryOfIncorporation);
        tvtype=view.findViewById(R.id.tvtype);
        btnSubmit=view.findViewById(R.id.btnSubmit);
        etMiddleName=view.findViewById(R.id.etMiddleName);
        etFirstName=view.findViewById(R.id.etFirstName);
        etReceiverAddress=view.findViewById(R.id.etReceiverAddress);
        etAccNum=view.findViewById(R.id.etAccNum);
        etLastName=view.findViewById(R.id.etLastName);
        etCity=view.findViewById(R.id.etCity);
        LinearLayoutrecvlastname=view.findViewById(R.id.LinearLayoutrecvlastname);
        etBankName=view.findViewById(R.id.etBankName);
        etBranchName=view.findViewById(R.id.etBranchName);
        btnSearch=view.findViewById(R.id.btnGetDetails);
        bankLayout=view.findViewById(R.id.bankLayout);
        bankLayoutaus=view.findViewById(R.id.bankLayoutaus);
        etBankNameaus=view.findViewById(R.id.etBankNameaus);
        etBranchAddressaus=view.findViewById(R.id.etBranchAddressaus);
        etBic=view.findViewById(R.id.etBic);
        etBankCode=view.findViewById(R.id.etBankCode);
        etBranchCode=view.findViewById(R.id.etBranchCode);
        etPostal=view.findViewById(R.id.etPostal);
        tvrecvlastname=view.findViewById(R.id.tvrecvlastname);
        spState=view.findViewById(R.id.spState);
        spReceiverType=view.findViewById(R.id.spReceiverType);
        ivpostalcode=view.findViewById(R.id.ivpostalcode);
        ivswitcode=view.findViewById(R.id.ivswitcode);
        ivinstitutionnumber=view.findViewById(R.id.ivinstitutionnumber);
        ivbtransnumber=view.findViewById(R.id.ivbtransnumber);
        ivaccountnumber=view.findViewById(R.id.ivaccountnumber);
        LinearLayoutrecvmname=view.findViewById(R.id.LinearLayoutrecvmname);


        tvrecvadd=view.findViewById(R.id.tvrecvadd);
        tvdisplaycity=view.findViewById(R.id.tvdisplaycity);
        tvredispc= view.findViewById(R.id.tvredispc);
        tvrecvbic=view.findViewById(R.id.tvrecvbic);
        tvrficode=view.findViewById(R.id.tvrficode);
        tvrvtransitcode=view.findViewById(R.id.tvrvtransitcode);
        tvrvaccno=view.findViewById(R.id.tvrvaccno);

        TextInputLayoutFocus textInputLayoutFocus=new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(view,R.id.etMiddleName,R.id.tvmiddleName,"Middle Name(Optional)");
        // Fills the receiver type spinner asynchronously. Setting its adapter triggers the
        // selection listener below, which then sets the labels for the first type.
        getReceiverType();
        // Tapping the background hides the nationality search field without changing the current
        // choice.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.setVisibility(View.GONE);
            }
        });  atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.showDropDown();
            }
        });


        // Maps the typed or picked text back to an entry by a case-insensitive match against each
        // display string; the last match wins. If nothing matches, position1 stays 0 and the first
        // entry is used. For example, typing "canada" selects the entry whose label is "Canada".
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int position1 = 0;
                for (StringWithTag tag : stringwithtagsnationality) {
                    if (tag.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        position1 = stringwithtagsnationality.indexOf(tag);
                    }
                }
                if (singXUtilities.getCustCountry().toString().equals("AUD")){
                    nationalityid=stringwithtagsnationality.get(position1).getTag().toString();
                }
                // The field is hidden and cleared after the choice. The button text then shows the
                // choice, and Submit reads that text to decide whether a nationality was picked.
                nationality=stringwithtagsnationality.get(position1).toString();
                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality",nationality);
                atnationality.setText("");
            }
        });


        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atnationality.setVisibility(View.VISIBLE);
                } else {
                    atnationality.setVisibility(View.GONE);
                }
            }
        });
        // Toggles the search field. Opening it clears any error Submit put on the button and
        // focuses the field so the dropdown opens at once.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The middle name row appears only for AUD customers. The receiver type listener can hide
        // it again for business receivers.
        if (singXUtilities.getCustCountry().toString().equals("AUD")){
            LinearLayoutrecvmname.setVisibility(View.VISIBLE);
        }
        // Each info icon opens a help popup anchored just below the icon it belongs to.
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"Please only key in numeric characters.");
            }
        });
        ivbtransnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"The Branch Transit Number, or Branch Code, is a 5 digit number. If you are unsure of this number, please check online or with your receiver’s local bank branch.");
            }
        });
        ivinstitutionnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"The Financial Institution Number, or Bank Code, is a 3 digit number. If you are unsure of this number, please check online or with your receiver’s local bank branch.");

            }
        });
        ivswitcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"A SWIFT code, also known as BIC code, consists of 8-11 alphanumeric characters. Please remove all hyphens, spaces or special characters when entering this number. If you are unsure of this number, please check with your local bank branch before entering the number.");
            }
        });
        ivpostalcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"Please remove the space when entering the Canadian zip code, e.g. A1B 2C3 should be entered as A1B2C3.");
            }
        });

        // SGD/HKD test for "Individual" and AUD tests for "Business". An AUD type other than
        // Business therefore gets the individual layout, and an SGD/HKD type other than Individual
        // gets the company layout. Each change resets the button text to a prompt, so Submit
        // treats the nationality as unchosen until it is picked again.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (parentView.getSelectedItem().equals("Individual")) {
                        tvNationality.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        tvFirstName.setText("Receiver First Name");
                        etFirstName.setHint("Receiver First Name");
                        LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Receiver Nationality");
                    } else {
                        tvNationality.setVisibility(View.GONE);
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                        etLastName.setText("");
                        tvFirstName.setText("Receiver Company Name");
                        etFirstName.setHint("Receiver Company Name");
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Country of Corporation");

                    }
                }else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                    if (parentView.getSelectedItem().equals("Business")) {
                        tvFirstName.setText("Receiver Company Name");
                        etFirstName.setHint("Receiver Company Name");
                        LinearLayoutrecvlastname.setVisibility(View.GONE);
                        LinearLayoutrecvmname.setVisibility(View.GONE);
                        tvNationality.setVisibility(View.GONE);
                        tvCountryOfIncorporation.setVisibility(View.VISIBLE);
                        btnnationality.setText("Select Country of Corporation");
                    } else {
                        tvNationality.setVisibility(View.VISIBLE);
                        tvNationality.setText("Receiver Nationality");
                        tvFirstName.setText("Receiver First Name");
                        etFirstName.setHint("Receiver First Name");
                        LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                        LinearLayoutrecvmname.setVisibility(View.VISIBLE);
                        tvCountryOfIncorporation.setVisibility(View.GONE);
                        btnnationality.setText("Select Receiver Nationality");

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For SGD/HKD a non-empty BIC is required before searching, although the lookup
                // itself is keyed by countryId and the combined codes. AUD sends the BIC and
                // combined codes without that check and leaves issearchclicked unchanged.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        findByIFSCCode(countryId,etBranchCode.getText().toString() + "-" + etBankCode.getText().toString());
                        issearchclicked=true;
                    } else {
                        Toast.makeText(getActivity(), "Enter BIC/SWIFT Code", Toast.LENGTH_LONG).show();
                    }
                }else if (singXUtilities.getCustCountry().toString().equals("AUD")){
                    findByCanaDABranchCodeAus(etBic.getText().toString(),etBranchCode.getText().toString() + "-" + etBankCode.getText().toString());

                }
            }
        });

        btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        // These three loads run concurrently and may finish in any order. Each fills its own
        // picker or fields.
        findAllNationalitiesforautocomplete();
        findStates();
        findAccLimit();

        // Each focus listener in this block works the same way. On losing focus it checks the
        // field's rule, and later failing checks overwrite earlier messages. Then the floating
        // label hides and the hint returns only when the field is both unfocused and empty;
        // otherwise the label shows and the hint is cleared. Here the account number must be 7 to
        // 35 digits.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),7,35)){
                        etAccNum.setError("Account number should be 7 to 35 digits");
                    }
                }
                if (!b && etAccNum.getText().toString().isEmpty())
                {
                    tvrvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                }
                else
                {
                    tvrvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });
        // A postal code must be exactly six letters or digits with no space. An empty field fails
        // both checks, so "Please enter valid postal code." replaces "Required Field".
        etPostal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                if (!b)
                {
                    if (!SingXUtilities.checkNotNull(etPostal.getText().toString())) {
                        etPostal.setError("Required Field");
                    }
                    if (!SingXUtilities.checkAlphaNumeric(etPostal.getText().toString(),6,6))
                    {
                        etPostal.setError("Please enter valid postal code.");
                    }

                }
                if (!b && etPostal.getText().toString().isEmpty())
                {
                    tvredispc.setVisibility(View.GONE);
                    etPostal.setHint("Postal Code");
                }
                else
                {
                    tvredispc.setVisibility(View.VISIBLE);
                    etPostal.setHint("");
                }
            }
        });
        // On focus loss the first name allows up to 255 characters. This leaves the label text in
        // place, so it keeps whatever the receiver type listener set.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                if (!b)
                {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(),1,255))
                    {
                        etFirstName.setError("Name should be 1 to 255 letters");
                    }
                }
                if (!b && etFirstName.getText().toString().isEmpty())
                {
                    tvFirstName.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver First Name");
                }
                else
                {
                    tvFirstName.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });
        // Three checks run in turn: required, letters only, then a length of 1 to 255. The message
        // shown is the last one that failed.
        etLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                if (!b)
                {
                    if ( !SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etLastName.getText().toString())) {
                        etLastName.setError("Special characters not allowed");
                    }
                    if (!SingXUtilities.checkSpecialCharWithSpace(etLastName.getText().toString(),1,255))
                    {
                        etLastName.setError("Name should be 1 to 255 letters");
                    }
                }
                if (!b && etLastName.getText().toString().isEmpty())
                {
                    tvrecvlastname.setVisibility(View.GONE);
                    etLastName.setHint("Receiver Last Name");
                }
                else
                {
                    tvrecvlastname.setVisibility(View.VISIBLE);
                    etLastName.setHint("");
                }
            }
        });
        // The city must be non-empty and contain only letters.
        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                if (!b)
                {
                    if ( !SingXUtilities.checkNotNull(etCity.getText().toString())) {
                        etCity.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etCity.getText().toString())) {
                        etCity.setError("Special characters not allowed");
                    }
                }
                if (!b && etCity.getText().toString().isEmpty())
                {
                    tvdisplaycity.setVisibility(View.GONE);
                    etCity.setHint("City");
                }
                else
                {
                    tvdisplaycity.setVisibility(View.VISIBLE);
                    etCity.setHint("");
                }
            }
        });
        // A BIC must be 8 to 11 letters or digits. An empty field therefore ends up showing
        // "Invalid BIC/SWIFT" rather than "BIC/SWIFT Required".
        etBic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!SingXUtilities.checkNotNull(etBic.getText().toString())) {
                        etBic.setError("BIC/SWIFT Required");
                    }
                    if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(),8,11)) {
                        etBic.setError("Invalid BIC/SWIFT");
                    }
                }
                if (!b && etBic.getText().toString().isEmpty())
                {
                    tvrecvbic.setVisibility(View.GONE);
                    etBic.setHint("BIC/SWIFT");
                }
                else
                {
                    tvrecvbic.setVisibility(View.VISIBLE);
                    etBic.setHint("");
                }
            }
        });

        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                if (!b)
                {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");
                    }
                    if (!SingXUtilities.checkSpecialCharWithSpace(etReceiverAddress.getText().toString(),1,255))
                    {
                        etReceiverAddress.setError("Address should be 1 to 255 letters");
                    }
                }
                if (!b && etReceiverAddress.getText().toString().isEmpty())
                {
                    tvrecvadd.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                }
                else
                {
                    tvrecvadd.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }
            }
        });


        // The institution number must be exactly three characters and the transit number, below,
        // exactly five. These match the lengths given in the help popups.
        etBankCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                if (!b)
                {
                    if (!SingXUtilities.checkAlphaNumeric(etBankCode.getText().toString(),3,3)) {
                        etBankCode.setError("Invalid Financial Institution Number");
                    }
                }
                if (!b && etBankCode.getText().toString().isEmpty())
                {
                    tvrficode.setVisibility(View.GONE);
                    etBankCode.setHint("Financial Institution Number");
                }
                else
                {
                    tvrficode.setVisibility(View.VISIBLE);
                    etBankCode.setHint("");
                }
            }
        });
        etBranchCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                if (!b)
                {
                    if (!SingXUtilities.checkAlphaNumeric(etBranchCode.getText().toString(),5,5)) {
                        etBranchCode.setError("Invalid Branch Transit Number");
                    }
                }
                if (!b && etBranchCode.getText().toString().isEmpty())
                {
                    tvrvtransitcode.setVisibility(View.GONE);
                    etBranchCode.setHint("Branch Transit Number");
                }
                else
                {
                    tvrvtransitcode.setVisibility(View.VISIBLE);
                    etBranchCode.setHint("");
                }
            }
        });


        // Apart from a missing receiver type, every check runs with no early return, so all invalid fields get their error marker in
        // one press. Where one field fails several checks, the last message set is the one
        // displayed.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a receiver type, the type-specific checks below have nothing to compare,
                // so Submit stops here with the load-failure message.
                if (spReceiverType.getSelectedItem() == null) {
                    Toast.makeText(getActivity(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
                    return;
                }
                boolean existMandotaryFieldCompleted=false;
                boolean isnationalityready ;
                // Readiness is judged only from the button label: if the label still shows one of
                // the two prompts, no choice has been made.
                isnationalityready  = btnnationality.getText().equals("Select Receiver Nationality")||btnnationality.getText().equals("Select Country of Corporation") ? false : true;


                if (isnationalityready  == false) {
                    // An empty message still puts the error icon on the button; clicking the
                    // button clears it.
                    btnnationality.setError("");
                }
                boolean isFNamed = true, isAddressed = true, isAccNumd = true, isCityd = true, isLNamed = true;
                boolean isPostalCode = true, isState = true,isbankNamed = true,isbranchNamed = true;
                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString()))
                {
                    etFirstName.setError("Required Field");
                    isFNamed = false;
                }if (!SingXUtilities.checkNotNull(etFirstName.getText().toString()))
                {
                    etFirstName.setError("Required Field");
                    isFNamed = false;
                }if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString()))
                {
                    etReceiverAddress.setError("Required Field");
                    isAddressed = false;
                }if (!SingXUtilities.checkSpecialCharWithSpace(etFirstName.getText().toString(),1,32))
                {
                    etFirstName.setError("Name should be 1 to 32 letters");
                    isFNamed = false;
                }
                if (!SingXUtilities.checkSpecialCharWithSpace(etReceiverAddress.getText().toString(),1,255))
                {
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    isAddressed = false;
                }
                // Last-name checks apply only while the last-name row is visible, so company
                // receivers skip them.
                if (LinearLayoutrecvlastname.getVisibility()==View.VISIBLE && !SingXUtilities.checkCharOnly(etLastName.getText().toString()))
                {
                    etLastName.setError("Special characters not allowed");
                    isLNamed = false;
                }
                if (LinearLayoutrecvlastname.getVisibility()==View.VISIBLE && !SingXUtilities.checkNotNull(etLastName.getText().toString()))
                {
                    etLastName.setError("Required Field");
                    isLNamed = false;
                }if (LinearLayoutrecvlastname.getVisibility()==View.VISIBLE && !SingXUtilities.checkSpecialCharWithSpace(etLastName.getText().toString(),1,32))
                {
                    etLastName.setError("Name should be 1 to 32 letters");
                    isLNamed = false;
                }
                // BIC failures clear isFNamed, so they block submission through the first-name
                // flag rather than a flag of their own.
                if (!SingXUtilities.checkNotNull(etBic.getText().toString()))
                {
                    etBic.setError("BIC/SWIFT Required");
                    isFNamed = false;
                }
                if (!SingXUtilities.checkAlphaNumeric(etBic.getText().toString(),8,11))
                {
                    etBic.setError("Invalid BIC/SWIFT");
                    isFNamed = false;
                }
                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),7,35))
                {
                    etAccNum.setError("Account number should be 7 to 35 digits");
                    isAccNumd = false;
                }
                if (!SingXUtilities.checkNotNull(etCity.getText().toString()))
                {
                    etCity.setError("Required Field");
                    isCityd = false;
                }
                if (!SingXUtilities.checkNotNull(etPostal.getText().toString()))
                {
                    etPostal.setError("Required Field");
                    isPostalCode = false;
                }if (!SingXUtilities.checkAlphaNumeric(etPostal.getText().toString(),6,6))
                {
                    etPostal.setError("Please enter valid postal code.");
                    isPostalCode = false;
                }
                // Bank and branch names are required only while their fields are visible. Search
                // is what fills them.
                if (etBankName.getVisibility()==View.VISIBLE && !SingXUtilities.checkNotNull(etBankName.getText().toString()))
                {
                    etBankName.setError("Required Field");
                    isbankNamed = false;
                }if (etBranchName.getVisibility()==View.VISIBLE && !SingXUtilities.checkNotNull(etBranchName.getText().toString()))
                {
                    etBranchName.setError("Required Field");
                    isbranchNamed = false;
                }
                // Institution and transit number failures clear isPostalCode, so they block
                // submission through the postal flag.
                if (!SingXUtilities.checkAlphaNumeric(etBankCode.getText().toString(),3,3))
                {
                    etBankCode.setError("Invalid Financial Institution Number");
                    isPostalCode = false;
                }if (!SingXUtilities.checkAlphaNumeric(etBranchCode.getText().toString(),5,5))
                {
                    etBranchCode.setError("Invalid Branch Transit Number");
                    isPostalCode = false;
                }

                // Position 0 means no choice; findStates places a "Select State" placeholder there
                // before its list arrives.
                if (spState.getSelectedItemPosition() == 0)
                {
                    ((TextView) spState.getSelectedView()).setError("Select State");
                    isState = false;
                }
                // SGD/HKD also require the bank and branch names filled in by the search, AUD the
                // bank its search found. For any other currency the result stays false and no OTP
                // is requested.
                if(singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        existMandotaryFieldCompleted = isFNamed && isAddressed && isAccNumd && isCityd  && isPostalCode && isState && isLNamed && isbankNamed && isbranchNamed && isnationalityready;
                    } else {
                        existMandotaryFieldCompleted = isFNamed && isAddressed && isAccNumd && isCityd  && isPostalCode && isState && isbankNamed && isbranchNamed && isnationalityready;
                    }
                }else  if (singXUtilities.getCustCountry().toString().equals("AUD")){
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        existMandotaryFieldCompleted = isFNamed && isAddressed && isAccNumd && isCityd  && isPostalCode && isState && isnationalityready  && isLNamed && bankIdaus != null;
                    } else {
                        existMandotaryFieldCompleted = isFNamed && isAddressed && isAccNumd && isCityd  && isPostalCode && isState && isnationalityready && bankIdaus != null;
                    }
                }

                // When all checks pass, the OTP dialog opens and a code is requested. Otherwise
                // the Search hint shows while issearchclicked is false, which for AUD is every
                // case because only the SGD/HKD search sets it, and the mandatory-field message
                // shows in all remaining cases.
                if (existMandotaryFieldCompleted) {
                    getOTPReceiver();
                }else if (!issearchclicked){
                    Toast.makeText(getActivity(), "Click Search to get the bank details", Toast.LENGTH_LONG).show();
                }
                else {
                    toast = Toast.makeText(getActivity(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        btnClear=view.findViewById(R.id.btnReset);
        // Reset clears only these text fields. Postal code, bank codes, state, nationality and the
        // looked-up bank ids are kept.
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
        // The button stays clickable but is drawn with the disabled background until a successful
        // lookup swaps in the normal one.
        btnSubmit.setClickable(true);
        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_disabled));

    }

    /**
     * Loads the nationality list off the main thread for the customer's currency. Any exception
     * yields null, which leaves the autocomplete without an adapter and the tag list empty.
     */
    private void findAllNationalitiesforautocomplete() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> nationalities = null;
                    try {
                        nationalities = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return nationalities;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> nationalities) {
                    super.onPostExecute(nationalities);
                    Log.v("natinalitiesss",new Gson().toJson(nationalities));
                    ArrayList<String>list=new ArrayList<>();
                    if (nationalities != null) {
                        for (StringWithTag stringWithTag:nationalities){
                            list.add(stringWithTag.toString());
                        }
                    }
                    if (nationalities != null) {
                        try {
                            // The adapter holds display strings only. The StringWithTag list is
                            // kept alongside, so a picked label can be mapped back to its tag. A
                            // NullPointerException, such as from a detached fragment, is swallowed
                            // and the previous list is kept.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1, list);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);
                            stringwithtagsnationality = nationalities;
                        } catch (NullPointerException ignored) {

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
     * Maps the customer currency to a country code for the request; for example, HKD sends "HK",
     * and an unlisted currency sends an empty string. Retrofit delivers the callback on the main
     * thread, so the spinner can be updated directly.
     */
    private void getReceiverType() {
        String selectedCountry;
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            selectedCountry = "SG";
        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            selectedCountry = "HK";
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            selectedCountry = "AU";
        } else {
            selectedCountry = "";
        }
        RetrofitClientTransaction.getClient().create(ApiInterfaceRegistration.class).getReciverType(selectedCountry).enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType receiverType = response.body();
                // A missing body or empty list leaves the spinner without items. Submit then stops
                // with the same message.
                if (receiverType == null || receiverType.getList() == null || receiverType.getList().isEmpty()) {
                    Toast.makeText(spReceiverType.getContext(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
                    return;
                }

                Log.v("bbdddddd", String.valueOf(receiverType.getList().size()));
                Log.v("nnbffrrr", receiverType.getList().get(0));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, receiverType.getList());
                spReceiverType.setAdapter(adapter);


            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                Toast.makeText(spReceiverType.getContext(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * AUD bank lookup by BIC and combined branch code. Touches on the whole window are blocked
     * from the start of the call until the result arrives. Any exception in the call becomes a
     * null result and is handled as an invalid code.
     */
    private void findByCanaDABranchCodeAus(final String swiftcode,final String branchcode) {

        try {
            new AsyncTask<String, Void, ModelAddRecipient>() {
                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    etBankNameaus.setHint("Loading...");
                    etBranchAddressaus.setHint("Loading...");
                }

                @Override
                protected ModelAddRecipient doInBackground(String... strings) {
                    ModelAddRecipient modelAddRecipient = null;
                    try {
                        modelAddRecipient = ModelAddRecipient.findByCanadaBranchCodeAus(strings[0],strings[1]);
                    } catch (BankDetailException e) {

                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelAddRecipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On success the bank name, address and both ids are stored, and the bank
                    // block and normal button style are shown. On failure only the visible text
                    // and hints are cleared, while the ids from any earlier lookup remain.
                    if (modelAddRecipient != null) {
                        etBankNameaus.setText(modelAddRecipient.get("bankName"));
                        etBranchAddressaus.setText(modelAddRecipient.get("address"));
                        bankIdaus = modelAddRecipient.get("bankId");
                        branchIdaus = modelAddRecipient.get("branchId");
                        bankLayoutaus.setVisibility(View.VISIBLE);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else {
                        toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                        toast.show();
                        etBankNameaus.setHint("");
                        etBranchAddressaus.setHint("");
                        etBankNameaus.setText("");
                        etBranchAddressaus.setText("");
                    }
                }
            }.execute(swiftcode,branchcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a fresh popup on each call and keeps it in popupWindow, so the close icon dismisses
     * the most recent one. Inflation or display errors are printed and no popup appears.
     */
    private void initiatePopup(View view,String text) {
        try {
            //Get the LayoutInflater from the application context
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup, null);
            // create a 630px wide PopupWindow that wraps its content height
            popupWindow = new PopupWindow(layout, 630, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // display the popup below the anchor view
            popupWindow.showAsDropDown(view,0,3);


            JustifyTextView textView = layout.findViewById(R.id.popuptext);
            textView.setText(text);

            ImageView imageView=layout.findViewById(R.id.ivClosePopup);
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
     * Forwards to the host only when it implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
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

    /**
     * Implemented by a host activity to receive Uri events from this fragment.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Loads the states for countryId and the customer currency. Before the request starts, the
     * spinner gets a one-item adapter with the placeholder, so a selection always exists for
     * Submit to read.
     */
    private void findStates() {
        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>()
            {
                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();
                    ArrayList<StringWithTag> initialStates = new ArrayList<>();
                    initialStates.add(0,new StringWithTag("Select State", "0"));
                    ArrayAdapter<StringWithTag> adapter = new ArrayAdapter<StringWithTag>(getContext(),
                            R.layout.custom_spinner_item, initialStates);
                    spState.setAdapter(adapter);
                }

                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    ArrayList<StringWithTag> states = null;
                    try {
                        states = ModelAddRecipient.findAllStates(countryId,singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return states;
                }

                @Override
                protected void onPostExecute(final ArrayList<StringWithTag> modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    try {
                        // The fetched list replaces the placeholder adapter as is. A
                        // NullPointerException here, such as from a null list, is turned into the
                        // "Unable to load states" toast.
                        ArrayAdapter<StringWithTag> adapter = new ArrayAdapter<StringWithTag>(getContext(),
                                android.R.layout.simple_spinner_item, modelAddRecipient);
                        spState.setAdapter(adapter);



                    } catch (NullPointerException ignored) {
                        Toast.makeText(spState.getContext(), "Unable to load states", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("findAllNationalities", "failed");
        }

    }

    /**
     * SGD/HKD bank lookup by country id and the combined "transit-institution" code, with the
     * customer currency added in the background call. It blocks window touches in the same way as
     * the AUD lookup. Any exception becomes a null result and shows "Invalid BIC/SWIFT code".
     */
    private void findByIFSCCode(final String countryId,final String IFSC) {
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
                    ModelAddRecipient modelAddRecipient = null;
                    try {
                        modelAddRecipient = ModelAddRecipient.findBySWIFTCodeCAD(strings[0],strings[1],singXUtilities.getCustCountry().toString());
                    } catch (BankDetailException e) {

                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelAddRecipient;
                }

                @Override
                protected void onPostExecute(ModelAddRecipient modelAddRecipient) {
                    super.onPostExecute(modelAddRecipient);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On success the bank and branch names fill the fields Submit requires, and
                    // bankId and branchId are kept for the add call. On failure the names are
                    // emptied, so Submit fails until a lookup succeeds.
                    if (modelAddRecipient != null) {
                        etBankName.setText(modelAddRecipient.get("bankName"));
                        etBranchName.setText(modelAddRecipient.get("branchName"));
                        bankId = modelAddRecipient.get("bankId");
                        branchId = modelAddRecipient.get("branchId");
                        bankLayout.setVisibility(View.VISIBLE);
                        btnSubmit.setClickable(true);
                        btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
                    } else {
                        toast = Toast.makeText(getActivity(), "Invalid BIC/SWIFT code", Toast.LENGTH_LONG);
                        toast.show();
                        etBankName.setHint("");
                        etBranchName.setHint("");
                        etBankName.setText("");
                        etBranchName.setText("");
                    }
                }
            }.execute(countryId,IFSC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the OTP dialog on the main thread before the request, then asks the server
     * to send a code. The dialog fields are stored on the fragment so the SMS listener, verifyOTP
     * and countDown can reach them. A false result from the request closes the dialog again.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View view = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    builder.setView(view);
                    et_otp = view.findViewById(R.id.et_otp);
                    time_rem = view.findViewById(R.id.time_field);
                    time_title = view.findViewById(R.id.timertitle);
                    success_tv = view.findViewById(R.id.success_text);
                    btCancel = view.findViewById(R.id.btCancel);
                    btVerify = view.findViewById(R.id.btVerify);
                    btResend = view.findViewById(R.id.btResend);
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Verify follows the same two currency paths as an incoming SMS:
                            // SGD/HKD add directly with the typed code, and AUD checks the code
                            // first.
                            OTP=et_otp.getText().toString();
                            if(singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                                addRecipientCanada(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(),
                                        etPostal.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(),
                                        countryId, bankId, etBranchCode.getText().toString() + "-" + etBankCode.getText().toString(), etBic.getText().toString(), branchId,
                                        spReceiverType.getSelectedItem().toString(), nationality,etCity.getText().toString(), et_otp.getText().toString());

                            }else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                                verifyOTP();
                            }


                        }
                    });
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog = builder.create();
                    dialog.show();
                    // Touches outside do not close the dialog; the Cancel button, which the
                    // countdown disables while it runs, is the way out.
                    dialog.setCanceledOnTouchOutside(false);
                    countDown(btResend);

                    // Resend requests a new code and restarts the two-minute countdown. countDown
                    // cancels the running timer first, so only one timer ticks.
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (false)
                            {
                                dialog.dismiss();
                            }
                            resendotp();
                            countDown(btResend);

                        }
                    });
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean resp = null;
                    try {
                        resp = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        resp = false;
                    }

                    return resp;
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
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
     * Checks the typed code with the server for AUD customers. Only on success does it close the
     * dialog and add the recipient, using the AUD bank ids and the nationality tag. A failed check
     * only logs, and the dialog stays open for another try.
     */
    private void verifyOTP() {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                Boolean resp = null;
                try {
                    resp = ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                    resp = false;
                }
                return resp;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (aBoolean) {
                    dialog.dismiss();
                    addRecipientCanada(etFirstName.getText().toString(), etAccNum.getText().toString(), etLastName.getText().toString(),
                            etPostal.getText().toString(), (String) ((StringWithTag) spState.getSelectedItem()).getTag(),
                            countryId, bankIdaus, etBranchCode.getText().toString() + "-" + etBankCode.getText().toString(), etBic.getText().toString(), branchIdaus,
                            spReceiverType.getSelectedItem().toString(),nationalityid,
                            etCity.getText().toString(), et_otp.getText().toString());

                } else {
                    Log.i("failed", "failed");

                }

            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Requests a new code with the same call used when the dialog opened. On success a
     * confirmation line appears, which the countdown's onFinish hides again.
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
                    Boolean resp = null;
                    try {
                        resp = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        resp = false;
                    }

                    return resp;
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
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
     * Runs a two-minute timer with one-second ticks. While it runs, Resend and Cancel are disabled
     * and the remaining time is shown. For example, 95000 ms left gives 95 seconds, shown as
     * "(1:35)"; seconds are not padded, so 65000 ms shows "(1:5)".
     */
    public void countDown(final Button dialog) {
        if (isCountDownStarterd)
            countDownTimer.cancel();
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                // Fragment.getResources throws IllegalStateException once the fragment is
                // detached. Ignoring it lets the timer keep running after the user leaves without
                // crashing.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                }
                catch (IllegalStateException ignored){

                }
            }

            // Re-enables Resend and Cancel, restores Cancel's color and hides the timer and resend
            // message. addRecipientCanada also calls this directly to restore the buttons after a
            // failed add.
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                }catch (IllegalStateException ignored){

                }
            }
        }.start();
    }
    /**
     * Sends the recipient to the server. The fourteen parameters are passed as varargs in
     * declaration order, and doInBackground maps strings[0] to strings[13] back to them, so the
     * two lists must stay aligned. The currency and the address text are added in the background
     * call itself.
     */
    private void addRecipientCanada(final String receiverName,final String accNumber,final String receiverLastName,final String postal,
                                     final String state,final String countryId,final String bankId,final String branchCode,final String swiftCode,final String branchId,
                              final String receiverType,final String nationalityCd,final String city,final String OTP) {

        try {
            // Stops the countdown before submitting. On failure the buttons are restored through
            // onFinish, since the cancelled timer will not call it.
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
                    Boolean isSuccess = false;
                    try {
                        isSuccess = ModelAddRecipient.addRecipientCanada(strings[0],strings[1],strings[2],strings[3],
                                strings[4],strings[5],strings[6],strings[7],strings[8],strings[9],strings[10],strings[11],strings[12]
                                ,strings[13],singXUtilities.getCustCountry().toString(),etReceiverAddress.getText().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        // Non-socket failures dismiss the OTP dialog, while socket failures leave
                        // it open; both return false, so the failure toast follows.
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                    return isSuccess;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Success closes the hosting activity. Failure keeps the dialog, if still
                    // open, for another attempt with Resend and Cancel enabled again.
                    if (aBoolean) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        countDownTimer.onFinish();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();

                    }
                }
            }.execute(receiverName,accNumber,receiverLastName,postal,state,countryId,bankId,branchCode,swiftCode,branchId,receiverType,nationalityCd,city,OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the bank list for countryId only for its side effect. The list itself is ignored,
     * and a non-null result triggers reading the limits from ModelAddRecipient.modelAccNoLength.
     */
    private void findAccLimit() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> banks = null;
                    try {
                        banks = ModelAddRecipient.getBankList(strings[0],singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return banks;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if (stringWithTags != null) {
                        try {
                            // A missing or non-numeric value throws and is ignored, so the
                            // defaults of 8 and 12 stay. If only accNoMin parses, accNoMax keeps
                            // its default.
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));

                        }catch (Exception ignored){

                        }
                    }
                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
