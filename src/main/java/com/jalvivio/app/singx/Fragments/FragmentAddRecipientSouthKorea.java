/*
 * Collects the details of a bank-account recipient in South Korea, confirms the request with a
 * one-time code and sends the recipient to the server. Once the view exists, a background task
 * loads the bank list into an autocomplete. Picking a bank stores its tag, and for AUD customers
 * it also fetches a branch id. Submit validates the form and starts getOTPReceiver, which opens
 * the code dialog, starts a two-minute resend timer and requests a code. The customer country from
 * singXUtilities picks the path: SGD and HKD send the code with the add request, while AUD first
 * checks it with verifyOtp. Callbacks share the dialog, timer, code and bank fields, so
 * getOTPReceiver must run before verify, resend or add touch them.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.InstantAutoComplete;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the form views, the code dialog's views and the timer in fields so the anonymous listeners
 * and AsyncTasks can reach them after onViewCreated has returned.
 */
public class FragmentAddRecipientSouthKorea extends Fragment {

    /**
     * Argument keys. newInstance stores the country name under the first and the country id under
     * the second, and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String countryName;
    /**
     * The country id is the key for the bank-list request and goes into the add request as its
     * countryId.
     */
    private String countryId;
    private Spinner spReceiverType;
    Spinner spRelationWithSender, spCountryCode;
    private TextView tvreclastname,tvrecvfname,tvrectype,tvrelationship,tvrecname;
    SingXUtilities singXUtilities;

    private TextView btnCurrency;
    private LinearLayout linerparent;
    /**
     * Tag of the chosen bank as a string. It is set only by the autocomplete's item click and is
     * null until then; it is sent as bankId and is the key for the branch lookup.
     */
    private String bankidsg;
    /**
     * Used only on the AUD path. It is reset to null on each bank pick and then filled from the
     * first branch returned; it is sent with every add request and stays null for other countries.
     */
    private String branchId;
    private ArrayList<StringWithTag> fullCurrNames;
    private InstantAutoComplete atbank;

    EditText etFirstName, etLastName,etAccNum,etPhoneNumber,et_otp;
    private RelativeLayout RLrelationship;
    private LinearLayout LinearLayoutrecvlastname;

    private Button btnClear;
    Button btnCancel,btnSubmit;
    Toast toast;
    String OTP;
    PopupWindow popupWindow;

    private ImageView ivPromo,ivaccountnumber;



    /**
     * Banks with their tags, replaced by each bank-list load. Its order matches the adapter's
     * labels, which lets the item-click handler map a label back to its tag.
     */
    private ArrayList<StringWithTag> stringwithtagsbank=new ArrayList<>();




    /**
     * Holds the running resend timer. The flag tells countDown to cancel a running timer before
     * starting a new one, and onFinish clears it.
     */
    CountDownTimer countDownTimer;
    Boolean isCountDownStarterd = false;
    TextView time_rem,time_title,success_tv;
    Button btCancel,btResend,btVerify;
    int accNoMin = 8;
    int accNoMax = 16;
    /**
     * The code dialog. It stays null until getOTPReceiver's onPreExecute creates it; the SMS
     * listener, Verify, Cancel and verifyOtp all read it.
     */
    AlertDialog dialog;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Data
     * comes in through the arguments Bundle.
     */
    public FragmentAddRecipientSouthKorea() {
    }

    /**
     * Builds the fragment with param1 as the country name and param2 as the country id, both
     * stored in the arguments.
     */
    public static FragmentAddRecipientSouthKorea newInstance(String param1, String param2) {
        FragmentAddRecipientSouthKorea fragment = new FragmentAddRecipientSouthKorea();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, both country fields stay null, and the bank-list request is then sent a
     * null id.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
        }
        // singXUtilities supplies getCustCountry, whose value (SGD, HKD or AUD) picks the
        // validation, code and add paths used throughout.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());


    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The listener is registered statically on SmsReceiver each time a view is created and is
        // removed in onDestroyView, so a message arriving after the view is gone does not reach
        // these views.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // A message counts as the code only while the code dialog is showing. Its whole
                // text is used as the code.
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP=messageText;
                    // For SGD and HKD the code is sent straight away with the add request. For
                    // AUD, verifyOtp reads et_otp, which was just set to the message text.
                    if (singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                        // A receiver type other than Individual or Business sends nothing. The
                        // phone number is the country-code spinner's item followed by the typed
                        // number.
                        if (spReceiverType.getSelectedItem().toString().equals("Individual"))
                            addRecipientKorea( etFirstName.getText().toString(),etLastName.getText().toString(),
                                    etAccNum.getText().toString(), "1", bankidsg, "NA", "NA", countryId, "-1", spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(), "Individual", "NA", getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "NA",OTP);
                        else if (spReceiverType.getSelectedItem().toString().equals("Business"))
                            addRecipientKorea(  etFirstName.getText().toString(),etLastName.getText().toString(),
                                    etAccNum.getText().toString(), "1", bankidsg, "NA", "NA", countryId, "-1", spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(), "Business", "NA", getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "NA",OTP);
                    }
                    else if(singXUtilities.getCustCountry().toString().equals("AUD"))
                    {
                        verifyOtp();
                    }

                }
            }
        });
        // Only inflates the layout; views are bound and listeners attached in onViewCreated.
        return inflater.inflate(R.layout.fragment_add_recipient_south_korea, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clears the static listener before the views are torn down.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // atbank is visible only while a bank is being chosen, and btnCurrency shows the chosen
        // bank's name.
        linerparent=(LinearLayout)view.findViewById(R.id.linerparent);
        atbank=(InstantAutoComplete) view.findViewById(R.id.atbank);

        btnCurrency = (TextView) view.findViewById(R.id.btnCurrency);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etLastName = (EditText) view.findViewById(R.id.etLastName);
        etAccNum = (EditText) view.findViewById(R.id.etAccNum);
        etPhoneNumber = (EditText) view.findViewById(R.id.etPhoneNumber);
        spCountryCode = (Spinner) view.findViewById(R.id.spCountryCode);
        tvrectype=(TextView) view.findViewById(R.id.tvrectype);
        spReceiverType = (Spinner) view.findViewById(R.id.spReceiverType);
        spRelationWithSender = (Spinner) view.findViewById(R.id.spRelationWithSender);
        tvrelationship=(TextView)view.findViewById(R.id.tvrelationship);

        tvrecname=(TextView) view.findViewById(R.id.tvrecname);
        tvreclastname=(TextView) view.findViewById(R.id.tvreclastname);
        LinearLayoutrecvlastname=(LinearLayout)view.findViewById(R.id.LinearLayoutrecvlastname);



        new TextInputLayoutFocus().onFocusChange(view, R.id.etAccNum, R.id.tvrecvaccno, "Bank Account Number");
        // Individual shows the last-name row and the relationship row, while any other type hides
        // both and relabels the first name as the company name. Submit checks the last name only
        // when LinearLayoutrecvlastname is visible, so hiding the row also skips those checks.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if(parent.getSelectedItem().equals("Individual")) {
                    LinearLayoutrecvlastname.setVisibility(View.VISIBLE);
                    RLrelationship.setVisibility(View.VISIBLE);
                    etFirstName.setHint("Receiver First Name");
                    tvrecname.setText("Receiver First Name");
                }else
                {
                    LinearLayoutrecvlastname.setVisibility(View.GONE);
                    RLrelationship.setVisibility(View.GONE);
                    etFirstName.setHint("Company Name");
                    tvrecname.setText("Company Name");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The first entry is a placeholder that submit treats as no choice. The other labels must
        // match the cases in getRelationshipCode; for example "Friend" maps to "8", and any label
        // missing there falls back to "20".
        List<String> prodspinnerWithSender = new ArrayList<>(Arrays.asList("Relationship with Sender","Spouse","Child","Parent",
                "Sibling",
                "Relative",
                "Self",
                "Ex-spouse",
                "Friend",
                "Others"));

        ArrayAdapter<String> spinnerArrayAdapterSender = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, prodspinnerWithSender);
        spRelationWithSender.setAdapter(spinnerArrayAdapterSender);


        ivaccountnumber=(ImageView)view.findViewById(R.id.ivaccountnumber);

        RLrelationship=(RelativeLayout)view.findViewById(R.id.RLrelationship);



        ivPromo = (ImageView) view.findViewById(R.id.ivPromo);
        // Shows the phone help text in a popup. Its link span is placed by fixed character
        // offsets, so this text and those offsets must change together.
        ivPromo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                initiatePopupPhonenumber(v, "For a phone number in South Korea enter the country code" +
                        " +82 followed by the 1 or 2 digit area code. If you are calling a mobile phone, enter the country code +82 followed by the mobile number. " +
                        "If you are not sure of the area code, please refer to this list:" +
                        "https://countrycode.org/southkorea");
            }
        });
        // Shows a short help popup next to the account-number field.
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, "Please enter numeric only.");


            }
        });

        // Tapping the form's background hides the bank list.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                atbank.setVisibility(View.GONE);
            }
        });



        // Opens the list on tap even with nothing typed; with a threshold of 0 the full list
        // shows.
        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.showDropDown();
            }
        });

        // Maps the chosen label back to its tag by scanning stringwithtagsbank for a
        // case-insensitive match. The last match wins, and the index stays 0 if none matches. For
        // example, with banks [A, B] and the text "b", the loop sets currindex to 1 and bankidsg
        // becomes B's tag.
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int currindex = 0;
                for (StringWithTag sswt : stringwithtagsbank) {

                    if (sswt.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        currindex = stringwithtagsbank.indexOf(sswt);

                    }

                }

                // The tag becomes the bank id as a string; the label moves to btnCurrency, which
                // submit checks to see whether a bank was chosen.
                bankidsg = stringwithtagsbank.get(currindex).getTag().toString();
                atbank.setVisibility(View.GONE);
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));

                Log.v("bankiddddddd", bankidsg);
                // Clearing the input lets the next opening list all banks instead of filtering by
                // the last choice.
                atbank.setText("");
                // Only AUD uses branches. branchId is cleared first so that a branch from an
                // earlier bank is not sent if the new lookup fails or returns nothing.
                if(singXUtilities.getCustCountry().toString().equals("AUD"))
                {
                    branchId = null;
                    getBranchList();
                }
            }
        });

        // Focus drives visibility, so moving to another field hides the list.
        atbank.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    atbank.setVisibility(View.VISIBLE);
                else
                    atbank.setVisibility(View.GONE);
            }
        });



        // Toggles the bank list. performClick runs atbank's own click listener, which opens the
        // dropdown, and requestFocus keeps the focus listener from hiding it again.
        btnCurrency.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears the error mark that submit sets when no bank is chosen.
                btnCurrency.setError(null);
                if (atbank.isShown()) {
                    atbank.setVisibility(View.GONE);
                } else {
                    atbank.setHint("Select Bank");
                    atbank.setVisibility(View.VISIBLE);
                    atbank.performClick();
                    atbank.requestFocus();
                }
            }
        });

        // Validates the first name when focus leaves. Each failing check replaces the error set
        // before it, so only the last failing message is shown.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if(!hasFocus){

                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }
                    if(!SingXUtilities.checkCharOnly(etFirstName.getText().toString())){
                        etFirstName.setError("Special characters not allowed");
                    }
                    if (etFirstName.getText().toString().length()>255)
                    {
                        etFirstName.setError("Name should be 1 to 255 letters");
                    }

                }
                // The floating label shows while the field has focus or holds text. When the field
                // is empty and unfocused, the hint comes back instead.
                if (!hasFocus && etFirstName.getText().toString().isEmpty())
                {
                    tvrecname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Name");
                }
                else
                {
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }
            }
        });
        // Same checks and label handling as the first name, for the last-name field.
        etLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){

                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                    }
                    if(!SingXUtilities.checkCharOnly(etLastName.getText().toString())){
                        etLastName.setError("Special characters not allowed");
                    }
                    if (etLastName.getText().toString().length()>255)
                    {
                        etLastName.setError("Name should be 1 to 255 letters");
                    }

                }
                if (!hasFocus && etLastName.getText().toString().isEmpty())
                {
                    tvreclastname.setVisibility(View.GONE);
                    etLastName.setHint("Receiver Last Name");
                }
                else
                {
                    tvreclastname.setVisibility(View.VISIBLE);
                    etLastName.setHint("");
                }
            }
        });

        // Cancel closes the host activity and drops the form.
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        // Each check sets its own flag and marks its field on failure. All checks run before any
        // branching, so every invalid field shows its error at once.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Boolean isfnameValid = false;
                Boolean islnameValid = false;
                Boolean isAccNo = false;
                Boolean isPhoneNumberMobileValid = false;
                Boolean isBankValid = false;
                Boolean isSpRelationshipvalid=false;
                // The placeholder entry means no relationship was chosen. The error is set on the
                // spinner's selected TextView, since a Spinner has no error of its own.
                if(spRelationWithSender.getSelectedItem().toString().equals("Relationship with Sender")) {
                    TextView errorText = (TextView) spRelationWithSender.getSelectedView();
                    errorText.setError("Your Error Message here");
                }else{
                    isSpRelationshipvalid = true;
                }
                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                } else {
                    isfnameValid = true;
                }
                if(!SingXUtilities.checkCharOnly(etFirstName.getText().toString())){
                    etFirstName.setError("Special characters not allowed");
                    isfnameValid = false;
                }
                // More than 255 characters fails: 255 passes and 256 fails.
                if (etFirstName.getText().toString().length()>255)
                {
                    etFirstName.setError("Name should be 1 to 255 letters");
                    isfnameValid = false;
                }


                // Last-name checks run only while the row is visible. With the row hidden, as for
                // Business, islnameValid stays true.
                if(LinearLayoutrecvlastname.getVisibility()==View.VISIBLE) {
                    if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
                        etLastName.setError("Required Field");
                    } else {
                        islnameValid = true;
                    }
                }else
                {
                    islnameValid = true;
                }
                if(LinearLayoutrecvlastname.getVisibility()==View.VISIBLE) {
                    if(!SingXUtilities.checkCharOnly(etLastName.getText().toString())){
                        etLastName.setError("Special characters not allowed");
                        islnameValid = false;
                    }
                }

                if(LinearLayoutrecvlastname.getVisibility()==View.VISIBLE) {
                    if (etLastName.getText().toString().length() > 255) {
                        etLastName.setError("Last name should be 1 to 255 letters");
                        islnameValid = false;
                    }
                }



                // The account number must be non-empty and at most 16 characters; 16 passes and 17
                // fails. No lower bound and no digit check are applied here.
                if (!SingXUtilities.checkNotNull(etAccNum.getText().toString())) {
                    etAccNum.setError("Required Field.");
                } else {
                    if (etAccNum.getText().toString().length() <= 16){
                        isAccNo = true;
                    } else {
                        etAccNum.setError("Please enter a valid account number.");
                    }
                }
                // The phone number must be non-empty and then pass checkPatternNumbers with the
                // bounds 8 and 10, which the message gives as a digit range.
                if (!SingXUtilities.checkNotNull(etPhoneNumber.getText().toString())) {
                    etPhoneNumber.setError("Required Field.");

                }else if(!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(),8,10))
                {
                    etPhoneNumber.setError("Phone Number should conatin minimum 8 digits and maximun 10 digits");
                }else {
                    isPhoneNumberMobileValid = true;
                }

                // A bank counts as chosen once btnCurrency's text differs from its initial label.
                // An empty error still shows the error icon on the button.
                if (btnCurrency.getText().equals("Select Bank Name")) {
                    btnCurrency.setError("");
                } else {
                    isBankValid = true;
                }

                // SGD/HKD and AUD apply the same requirements: Individual needs every flag, while
                // Business skips last name and relationship. Any other customer country or
                // receiver type only shows the mandatory-fields toast, and getOTPReceiver starts
                // the code step.
                if ((singXUtilities.getCustCountry().toString().equals("SGD"))||((singXUtilities.getCustCountry().toString().equals("HKD")))) {
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        if (isAccNo && isBankValid && isfnameValid && islnameValid&&isBankValid && isPhoneNumberMobileValid&&isSpRelationshipvalid) {
                            getOTPReceiver();
                        } else {
                            toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else if (spReceiverType.getSelectedItem().toString().equals("Business")) {
                        if (isAccNo && isBankValid && isfnameValid && isBankValid && isPhoneNumberMobileValid) {
                            getOTPReceiver();
                        } else {
                            toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
                else if(singXUtilities.getCustCountry().toString().equals("AUD"))
                {
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        if (isAccNo && isBankValid && isfnameValid && islnameValid&&isBankValid && isPhoneNumberMobileValid&&isSpRelationshipvalid) {
                            getOTPReceiver();
                        } else {
                            toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else if (spReceiverType.getSelectedItem().toString().equals("Business")) {
                        if (isAccNo&& isBankValid && isfnameValid && isBankValid && isPhoneNumberMobileValid) {
                            getOTPReceiver();
                        } else {
                            toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
                else
                {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                }


            }
        });

        // Reset clears only the first name and the account number; the other fields and the chosen
        // bank stay.
        btnClear = (Button) view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etFirstName.setText("");
                etAccNum.setText("");
            }
        });
        // The bank list is loaded each time the view is created.
        getBankListforAutocompletebank();


    }


    /**
     * Fetches the banks for countryId and the customer country off the main thread. Any exception
     * in the fetch returns null, and onPostExecute then leaves the list empty.
     */
    private void getBankListforAutocompletebank() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    try {

                        return ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());

                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    Log.v("thbankkk",new Gson().toJson(stringWithTags));

                    ArrayList<String> names = new ArrayList<String>();
                    // A null result leaves the adapter and stringwithtagsbank as they were.
                    if(stringWithTags!=null) {
                        for (StringWithTag sswt : stringWithTags) {
                            names.add(sswt.toString());
                            Log.v("nbvbcvsss",sswt.getTag().toString());
                        }
                        try {
                            fullCurrNames = new ArrayList<>();
                            // The adapter shows each bank's toString label. stringwithtagsbank is
                            // replaced with the same list, so positions and labels stay aligned
                            // for the item-click lookup.
                            ArrayAdapter<String> adapterModuleArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names);
                            // A threshold of 0 lets the dropdown open without typing.
                            atbank.setThreshold(0);
                            atbank.setAdapter(adapterModuleArrayAdapter);
                            stringwithtagsbank = stringWithTags;

                        } catch (NullPointerException n) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Thailand Not yet Implemented in Dev", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(countryId);
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Looks up branches for bankidsg. It is started only from the bank pick on the AUD path, and
     * only the first branch's id is kept.
     */
    private void getBranchList(){


        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    try {

                        return ModelAddRecipient.getBranchList(strings[0], singXUtilities.getCustCountry().toString());

                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if(stringWithTags!=null) {
                        try {
                            // The first branch's tag must be a JSONObject carrying "branchId". Any
                            // other shape is caught, and branchId stays null.
                            JSONObject jsbankid = (JSONObject) stringWithTags.get(0).getTag();
                            branchId = jsbankid.getString("branchId");


                        } catch (NullPointerException n) {

                        } catch (Exception e) {
                            // An empty result list also ends here, because get(0) throws, and
                            // branchId then stays null.
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }.execute(bankidsg);
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Builds a popup that shows the help text with one clickable span. Tapping the span opens
     * BrowserActivity with the target passed as the "url" extra.
     */
    private void initiatePopupPhonenumber(View v, String text) {
        try {
            final SpannableString spannable = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getActivity(),BrowserActivity.class);
                    intent.putExtra("url","https://countrycode.org/southkorea");
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the span in the link color with an underline so it reads as a link.
                    ds.setColor(getResources().getColor(R.color.link_color));
                    ds.setUnderlineText(true);
                }
            };


            LayoutInflater layoutInflater
                    = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.new_popup, null);
            // The width is a fixed 530 pixels and the height wraps the text. The popup is
            // focusable, and the shared popupWindow field is replaced each time a popup opens.
            popupWindow = new PopupWindow(
                    popupView,
                    530,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            // Anchored below the tapped icon, 3 pixels down.
            popupWindow.showAsDropDown(v, 0, 3);
            TextView text_msg = (TextView) popupView.findViewById(R.id.mesone);
            // the span covers the link at the end of the message
            spannable.setSpan(clickableSpan, 258,292, 0);
            // Without LinkMovementMethod the span would draw but taps on it would do nothing. If
            // the span's offsets ran past the text, setSpan would throw and the catch would leave
            // the popup without its text.
            text_msg.setMovementMethod(LinkMovementMethod.getInstance());
            text_msg.setText(spannable, TextView.BufferType.SPANNABLE);
            ImageView ivClosePopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same popup pattern with plain text: 500 pixels wide, closed by its own close icon.
     */
    private void initiatePopup(View v,String text) {
        try {

            LayoutInflater layoutInflater
                    = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);
            popupWindow = new PopupWindow(
                    popupView,
                    500,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.showAsDropDown(v, 0, 3);
            JustifyTextView popup_text = (JustifyTextView) popupView.findViewById(R.id.popuptext);
            popup_text.setText(text);
            ImageView ivClosePopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for a new code while input to the activity window is blocked. A SocketException returns
     * false, and success shows a note in the code dialog that onFinish hides again.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // FLAG_NOT_TOUCHABLE stops touches on the activity window until onPostExecute
                    // clears it.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
                @Override
                protected void onPostExecute(final Boolean success) {
                    super.onPostExecute(success);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (success) {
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
     * onPreExecute builds and shows the code dialog on the main thread and starts the timer, and
     * doInBackground then requests the code. The dialog's views are stored in fields because
     * countDown, resendotp, verifyOtp and the SMS listener use them later.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View dialogView = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    dialogBuilder.setView(dialogView);
                    // These fields are replaced each time the dialog is built, so they always
                    // point at the latest dialog.
                    et_otp = (EditText) dialogView.findViewById(R.id.et_otp);
                    time_rem = (TextView) dialogView.findViewById(R.id.time_field);
                    time_title = (TextView) dialogView.findViewById(R.id.timertitle);
                    success_tv = (TextView) dialogView.findViewById(R.id.success_text);
                    btCancel = (Button) dialogView.findViewById(R.id.btCancel);
                    btVerify = (Button) dialogView.findViewById(R.id.btVerify);
                    btResend = (Button) dialogView.findViewById(R.id.btResend);

                    success_tv.setVisibility(View.GONE);
                    // Verify takes the typed code. SGD/HKD send it with the add request. AUD sends
                    // it to verifyOtp first, which adds the recipient only on success.
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.v("bvbvbvbvbvbbb",singXUtilities.getCustCountry().toString());
                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD")||singXUtilities.getCustCountry().toString().equals("HKD")) {
                            // On this path Individual puts the fixed 82 before the number, while
                            // Business uses the country-code spinner's item.
                            if (spReceiverType.getSelectedItem().toString().equals("Individual"))
                                addRecipientKorea( etFirstName.getText().toString(),etLastName.getText().toString(),
                                        etAccNum.getText().toString(), "1", bankidsg, "NA", "NA", countryId, "-1", "82"+etPhoneNumber.getText().toString(), "Individual", "NA", getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "NA",OTP);
                            else if (spReceiverType.getSelectedItem().toString().equals("Business"))
                                addRecipientKorea(  etFirstName.getText().toString(),etLastName.getText().toString(),
                                        etAccNum.getText().toString(), "1", bankidsg, "NA", "NA", countryId, "-1", spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(), "Business", "NA", getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "NA",OTP);
                        }
                            else if(singXUtilities.getCustCountry().toString().equals("AUD"))
                            {
                                Log.v("in","inaudotp");
                                verifyOtp();
                            }

                        }
                    });

                    // Cancel closes only the dialog, and countDown makes it unclickable while the
                    // timer runs.
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    // The dialog is created after its button listeners are set. Touches outside it
                    // do not close it, so it closes only through Cancel, a successful verify or a
                    // failed code request.
                    dialog = dialogBuilder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // Starts the two-minute window during which Resend and Cancel stay disabled.
                    countDown(btResend);
                    // Each resend starts a new code request and restarts the timer; countDown
                    // cancels the running timer first.
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Boolean isResend = false;
                            if (isResend) {
                                dialog.dismiss();
                            }
                            // The new OTP request runs in the background and shows the success
                            // text when it succeeds.
                            resendotp();
                            countDown(btResend);
                        }
                    });


                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    super.onPostExecute(success);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A failed request closes the dialog and leaves the form as it was for another
                    // submit.
                    if (!success) {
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
     * Checks the typed code on the AUD endpoint. The text is read from et_otp when execute is
     * called on the main thread. On success the dialog closes and the recipient is added with the
     * code held in OTP; on failure the dialog stays open.
     */
    private void verifyOtp() {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... otp) {
                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(otp[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (success) {
                    dialog.dismiss();
                    if (spReceiverType.getSelectedItem().toString().equals("Individual"))
                        addRecipientKorea( etFirstName.getText().toString(),etLastName.getText().toString(),
                                etAccNum.getText().toString(), "1", bankidsg, "NA", "NA", countryId, "-1", spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(), "Individual", "NA", getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "NA",OTP);
                    else if (spReceiverType.getSelectedItem().toString().equals("Business"))
                        addRecipientKorea(  etFirstName.getText().toString(),etLastName.getText().toString(),
                                etAccNum.getText().toString(), "1", bankidsg, "NA", "NA", countryId, "-1", spCountryCode.getSelectedItem().toString()+etPhoneNumber.getText().toString(), "Business", "NA", getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "NA",OTP);

                }
                else {
                    Log.i("failed", "failed");
                }
            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Runs 120000 ms in 1000 ms steps, disabling Resend and Cancel on each tick and enabling them
     * again at the end. Seconds are not zero-padded: 95000 ms left shows "(1:35)" and 65000 ms
     * shows "(1:5)".
     */
    public void countDown(final Button dialog) {
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                int minutes = (int) (millisUntilFinished / 1000) / 60;
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                // Fragment.getResources throws IllegalStateException once the fragment is
                // detached, so ticks after that are skipped instead of crashing.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException i) {
                }
            }

            // Also called directly by addRecipientKorea after a failed add, so the dialog's
            // buttons work again for a retry.
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException i) {
                }
            }
        }.start();
    }

    /**
     * The fifteen arguments travel in order through execute into params[0..14], so their order
     * here, at the execute call and in doInBackground must stay the same. The customer country and
     * branchId are added only in doInBackground.
     */
    private void addRecipientKorea( String receiverName, String receiverLastName, String accountNumber,String accounttype, String bankId,
                                    String branchCode, String businessCategory, String countryId,
                                    String customerId, String phonenumber, String receiverType, String residanceAddr,
                                    String senderRelationship, String wireTransferModeId,String OTP) {
        try {
            // Stops the timer so its ticks don't change the dialog while the request runs. Before
            // any timer has started, countDownTimer is null and the catch below ends the call
            // without a request.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A non-cancelable progress dialog, together with the window flag, holds the
                    // screen until the request returns.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... params) {
                    try {
                        // Only SocketException is caught here and becomes a false result, which is
                        // handled as a failed add.
                        return
                                ModelAddRecipient.addRecipientSouthKorea(params[0],params[1], params[2], params[3], params[4], params[5], params[6], params[7],
                                        params[8], params[9], params[10], params[11], params[12], params[13],params[14],singXUtilities.getCustCountry().toString(),branchId);

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean b) {
                    super.onPostExecute(b);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // On success the whole activity closes. On failure a toast is shown, Resend
                    // and Cancel are enabled again and the entered data stays for a retry.
                    if (b) {
                        pd.dismiss();
                        getActivity().finish();

                    } else {
                        pd.dismiss();
                        countDownTimer.onFinish();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute(receiverName,receiverLastName, accountNumber, accounttype, bankId, branchCode, businessCategory,
                    countryId, customerId, phonenumber,receiverType, residanceAddr, senderRelationship, wireTransferModeId,OTP);

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Maps a relationship label to the code the add request sends. Unknown labels, including the
     * placeholder, give "20". For example "Spouse" gives "1" and "Others" gives "19". Business
     * labels such as "Supplier" give "15", though the spinner here only offers the personal
     * labels.
     */
    public String getRelationshipCode(String relationshipname){
        String realationcode="20";
        switch (relationshipname) {
            case "Self":
                realationcode = "6";
                break;
            case "Spouse":
                realationcode = "1";
                break;
            case "Child":
                realationcode = "2";
                break;
            case "Parent":
                realationcode = "3";
                break;
            case "Sibling":
                realationcode = "4";
                break;
            case "Relative":
                realationcode = "5";
                break;
            case "Ex-spouse":
                realationcode = "7";
                break;
            case "Friend":
                realationcode = "8";
                break;
            case "Others":
                realationcode = "19";
                break;
            case "Employee":
                realationcode = "11";
                break;
            case "Business Associate/Partner":
                realationcode = "9";
                break;
            case "Customer":
                realationcode = "10";
                break;
            case "Supplier":
                realationcode = "15";
                break;
            case "Subsidiary company":
                realationcode = "13";
                break;
            case "Holding company":
                realationcode = "14";
                break;
            case "Franchisee/Franchisor":
                realationcode = "18";
                break;
            case "Branch/Representative office":
                realationcode = "12";
                break;
            case "Creditor":
                realationcode = "16";
                break;
            case "Debtor":
                realationcode = "17";
                break;
        }
        return realationcode;

    }
    /**
     * Callback type a host activity can implement; it declares one method that takes a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
