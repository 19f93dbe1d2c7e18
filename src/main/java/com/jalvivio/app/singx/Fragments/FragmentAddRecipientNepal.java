/*
 * Collects the details of a receiver with a bank account in Nepal, checks them, confirms the
 * sender with a one-time password (OTP) and registers the receiver through one of two model calls,
 * chosen by the customer's country code. onViewCreated wires the widgets and starts two background
 * loads: banks for countryId, and nationalities. Picking a bank then loads its branches when the
 * country code is AUD, SGD or HKD. Submit runs validateFields, then getOTPReceiver, which opens
 * the OTP dialog and starts a two-minute countdown. Verification, from the Verify button or an
 * incoming SMS, goes to checkForUserType and addSriLankaRecipient for SGD or HKD, or to verifyOtp
 * and addNepalRecipientAus for AUD. Listeners and async callbacks hand data to each other through
 * shared fields such as bankidsg, nationality, nationalityid, OTP, dialog and countDownTimer, so
 * each step relies on the earlier ones having run.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form state lives in fields. Click listeners and AsyncTask callbacks on the main thread write
 * them, and the submission methods read them later, so the order of user actions decides what is
 * sent.
 */
public class FragmentAddRecipientNepal extends Fragment {
    /**
     * Argument keys. onCreate reads param1 back as countryName and param2 as countryId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * These auto-complete pickers are made visible only while the user is choosing. The chosen
     * text is then copied into btnCurrency or btnnationality, and the picker is cleared.
     */
    private InstantAutoComplete atbank, atnationality;
    /**
     * btnCurrency shows the chosen bank name and btnnationality the chosen nationality.
     * validateFields treats their placeholder texts as "nothing chosen yet".
     */
    private TextView btnCurrency, btnnationality;
    private LinearLayout linerparent;
    private ArrayList<StringWithTag> fullCurrNames;
    private Button getBtnCurrency;
    private OnFragmentInteractionListener mListener;
    /**
     * These lists hold the tagged bank and nationality entries in the same order as the display
     * strings given to the adapters. The item click listeners search them by display text to
     * recover the tag.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>();
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();
    /**
     * bankidsg is the chosen bank's tag text; it is the branch query key and is sent with both
     * submissions. nationality holds the display text used on the SGD/HKD path, and nationalityid
     * is set only for AUD and sent on that path.
     */
    private String nationality, nationalityid, bankidsg;
    /**
     * Only countDown creates this timer, and it runs when the OTP dialog opens. Both submission
     * methods cancel it first.
     */
    CountDownTimer countDownTimer;
    private String countryName;
    private String countryId;
    /**
     * The first fetched branch's id, replaced in verifyOtp by the selected branch's id before the
     * AUD submission.
     */
    private String branchId;
    /**
     * Built in getOTPReceiver. The SMS listener, the Verify and Cancel buttons, and verifyOtp all
     * use this field.
     */
    AlertDialog dialog;
    /**
     * Filled from the SMS text or from et_otp when Verify is pressed, then passed as the one-time
     * password to the submission calls.
     */
    String OTP;
    EditText et_otp;
    Button btResend, btVerify, btCancel;
    TextView time_rem;
    TextView time_title;
    TextView success_tv;
    Button btnSubmit, btnCancel, btnReset;
    EditText etFirstName, etAddress, etPhoneNumber, etAccNum;
    Spinner spBranch;
    Spinner spRelationWithSender;
    Spinner spCountryCode;
    /**
     * True while a countdown is running. countDown uses it to cancel the previous timer before
     * making a new one, and onFinish resets it.
     */
    Boolean isCountDownStarterd = false;
    SingXUtilities singXUtilities;
    private TextView tvaddress;
    private TextView tvdetails;
    private TextView tvbankname;
    private TextView tvbranchname;
    ImageView ivPhoneNumber;
    private LinearLayout Llayoutphoneno;
    /**
     * Kept as a field so the close icon's click listener can dismiss the popup it belongs to.
     */
    PopupWindow popupWindow;
    private RelativeLayout RLbranchlayout;

    /**
     * Fragments need a public no-argument constructor so the platform can re-create them. Values
     * arrive through setArguments instead, as in newInstance.
     */
    public FragmentAddRecipientNepal() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAddRecipientNepal.
     */
    public static FragmentAddRecipientNepal newInstance(String param1, String param2) {
        FragmentAddRecipientNepal fragment = new FragmentAddRecipientNepal();
        Bundle args = new Bundle();
        // Both values are stored under fixed keys, so they survive re-creation and onCreate can
        // read them back.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null. The bank list query is then
        // started with a null id.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);

        }
        // The utility object supplies the customer's country code, which picks the OTP,
        // verification and submission path everywhere below.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // The listener acts only while the OTP dialog is showing. It takes the whole SMS
                // text as the OTP, puts it in the input, and submits straight away with the same
                // country split as the Verify button.
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    // SGD and HKD submit directly without a separate verification call, AUD
                    // verifies first, and any other country code does nothing.
                    if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                            singXUtilities.getCustCountry().toString().equals("HKD")) {

                        checkForUserType();
                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOtp();
                    }

                }

            }
        });
        // The SMS listener is bound before the view exists. It only touches dialog and et_otp,
        // which are set later by getOTPReceiver.
        return inflater.inflate(R.layout.fragment_add_recipient_nepal, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the static listener stops SmsReceiver from calling into this fragment once its
        // views are gone.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        btnCurrency = (TextView) view.findViewById(R.id.btnCurrency);
        linerparent = (LinearLayout) view.findViewById(R.id.linerparent);
        atbank = (InstantAutoComplete) view.findViewById(R.id.atbank);
        btnnationality = (TextView) view.findViewById(R.id.btnnationality);
        atnationality = (InstantAutoComplete) view.findViewById(R.id.atnationality);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etAddress = (EditText) view.findViewById(R.id.etAddress);
        etPhoneNumber = (EditText) view.findViewById(R.id.etPhoneNumber);
        etAccNum = (EditText) view.findViewById(R.id.etAccNum);
        tvaddress = (TextView) view.findViewById(R.id.tvaddress);
        tvdetails = (TextView) view.findViewById(R.id.tvdetails);
        tvbankname = (TextView) view.findViewById(R.id.tvbankname);
        tvbranchname = (TextView) view.findViewById(R.id.tvbranchname);
        Llayoutphoneno = (LinearLayout) view.findViewById(R.id.Llayoutphoneno);
        spRelationWithSender = (Spinner) view.findViewById(R.id.spRelationWithSender);
        RLbranchlayout= (RelativeLayout) view.findViewById(R.id.RLbranchlayout);

        spCountryCode = (Spinner) view.findViewById(R.id.spCountryCode);

        // Each call links an input id to a label view id and the label text to use for that input.
        TextInputLayoutFocus tif = new TextInputLayoutFocus();
        tif.onFocusChange(view, R.id.etFirstName, R.id.tvrecname, "Receiver First Name");
        tif.onFocusChange(view, R.id.etAddress, R.id.tvaddress, "Receiver Address");
        tif.onFocusChange(view, R.id.etAccNum, R.id.tvrevaccnumber, "Bank Account Number");

        //For spRelationWithSender
        List<String> listItems = new ArrayList<>();
        // The first entry is a placeholder that validateFields rejects. The other labels must
        // match the case labels in getRelationshipCode exactly, or they fall through to the
        // default code.
        listItems.add("Relationship with Sender");
        listItems.add("Spouse");
        listItems.add("Child");
        listItems.add("Parent");
        listItems.add("Sibling");
        listItems.add("Relative");
        listItems.add("Self");
        listItems.add("Ex-spouse");
        listItems.add("Friend");
        listItems.add("Business Associate/Partner");
        listItems.add("Customer");
        listItems.add("Employee");
        listItems.add("Branch/Representative office");
        listItems.add("Subsidiary company");
        listItems.add("Holding company");
        listItems.add("Supplier");
        listItems.add("Creditor");
        listItems.add("Debtor");
        listItems.add("Franchisee/Franchisor");
        listItems.add("Others");
        // The plain string adapter means getSelectedItem().toString() returns the label text
        // itself, which validation and the code lookup both compare against.
        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, listItems);
        spRelationWithSender.setAdapter(myAdapter);


        spBranch = (Spinner) view.findViewById(R.id.spBranch);
        btnReset = (Button) view.findViewById(R.id.btnReset);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        ivPhoneNumber = (ImageView) view.findViewById(R.id.ivPhoneNumber);

        // Tapping the background closes both pickers without changing any selection.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atbank.setVisibility(View.GONE);
                atnationality.setVisibility(View.GONE);
            }
        });


        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the threshold set to 0 when the adapter is attached, showDropDown lists
                // every entry before anything is typed.
                atbank.showDropDown();

            }
        });


        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Finds the picked text in stringwithtagsbank by a case-insensitive match. The
                // loop does not stop at the first hit, so with duplicate names the last one wins.
                // If nothing matches, pos stays 0 and the first bank's tag is used. For example,
                // picking the third name of three gives pos 2.
                int pos = 0;
                for (StringWithTag key : stringwithtagsbank) {
                    if (key.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        pos = stringwithtagsbank.indexOf(key);
                    }

                }
                // The tag's text is the bank id. getBranchList sends it, and both submission paths
                // carry it.
                bankidsg = stringwithtagsbank.get(pos).getTag().toString();

                atbank.setVisibility(View.GONE);
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd", bankidsg);
                // The picker's text is cleared after copying it, so the next opening is not
                // filtered by the previous choice.
                atbank.setText("");
            // Branches are fetched only for these three country codes. For any other code,
            // spBranch gets no adapter from this screen.
            if (singXUtilities.getCustCountry().toString().equals("AUD") || singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                RLbranchlayout.setVisibility(View.VISIBLE);
                getBranchList();
            }
            }
        });


        atbank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The picker stays visible only while it has focus, so moving focus away hides it.
                if (b) {
                    atbank.setVisibility(View.VISIBLE);
                } else {
                    atbank.setVisibility(View.GONE);
                }


            }
        });


        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the error mark that validateFields puts on this view.
                btnCurrency.setError(null);
                // A second tap closes the open picker. Otherwise the picker is shown, performClick
                // runs its click listener to open the dropdown, and requestFocus keeps it visible
                // through the focus listener.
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

        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atnationality.showDropDown();

            }
        });

        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Same lookup as for banks: case-insensitive, the last duplicate wins, and it
                // falls back to index 0 when nothing matches.
                int pos = 0;
                for (StringWithTag key : stringwithtagsnationality) {
                    if (key.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        pos = stringwithtagsnationality.indexOf(key);
                    }

                }
// Only the AUD path sends a nationality id. For other countries nationalityid keeps whatever value
// it already had.
if(singXUtilities.getCustCountry().toString().equals("AUD")){
    nationalityid = stringwithtagsnationality.get(pos).getTag().toString();
}

                // The display text is kept as well, because the SGD/HKD submission sends the
                // nationality by name.
                nationality = stringwithtagsnationality.get(pos).toString();
                atnationality.setVisibility(View.GONE);
                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality", nationality);
                atnationality.setText("");


            }
        });

        atnationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    atnationality.setVisibility(View.VISIBLE);
                } else {
                    atnationality.setVisibility(View.GONE);
                }


            }
        });


        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle as the bank picker, with a search hint instead.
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


        // The branch choice is read straight from spBranch at submission time, so selection events
        // need no handling.
        spBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The relationship is likewise read from the spinner when validating and submitting.
        spRelationWithSender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }

        });
        spCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The help icon for phone length appears only when the selected entry's text is
                // exactly "+977 Nepal".
                if (adapterView.getSelectedItem().toString().equals("+977 Nepal")) {
                    ivPhoneNumber.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneNumber.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }

        });


        // Preselects the Nepal dialling code. If the array has no such entry, the spinner keeps
        // its default first item. If it has several, the last match is selected.
        String[] countryCode = getActivity().getResources().getStringArray(R.array.entries_countrycode_phone);
        for (int i = 0; i < countryCode.length; i++) {

            if (countryCode[i].equals("+977 Nepal")) {
                spCountryCode.setSelection(i);
            }
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit starts the whole chain: validation, then the OTP request, then
                // verification, then submission.
                validateFields();


            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the four text fields. Bank, nationality, branch, relationship
                // and country code choices stay as they are.
                etFirstName.setText("");
                etAddress.setText("");
                etPhoneNumber.setText("");
                etAccNum.setText("");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the host activity without saving anything.
                getActivity().finish();

            }
        });
        ivPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup text matches the eight-digit rule that validateFields applies to
                // etPhoneNumber.
                initiatePopup(view, "A valid phone number in Nepal is 8 digits long (excluding country code).");
            }
        });
        // Both loads run in the background at the same time. Until their results arrive, the
        // pickers have no adapters and show nothing.
        getBankListforAutocompletebank();
        findAllNationalitiesforautocomplete();

    }


    /**
     * Loads nationalities for the customer's country in the background and attaches their names to
     * atnationality. It keeps the tagged list so the item click listener can map a picked name
     * back to its entry.
     */
    private void findAllNationalitiesforautocomplete() {

        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... params) {
                    ArrayList<StringWithTag> fullNationalityList = null;
                    try {
                        // Any failure here returns null, and onPostExecute then leaves the picker
                        // as it was.
                        fullNationalityList = ModelAddRecipient.findAllNationalities(singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return fullNationalityList;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> results) {
                    super.onPostExecute(results);
                    // Gson writes a null list as "null", so this log line also runs when the load
                    // failed.
                    Log.v("natinalitiesss", new Gson().toJson(results));

                    ArrayList<String> listNationalityName = new ArrayList<String>();
                    if (results != null) {
                        for (StringWithTag nationality : results) {

                            listNationalityName.add(nationality.toString());
                        }
                    }

                    if (results != null) {
                        try {

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                    (getActivity(), android.R.layout.simple_list_item_1, listNationalityName);
                            // With threshold 0, the dropdown lists every nationality as soon as it
                            // opens.
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(adapter);


                            // The tagged list is kept in the same order as listNationalityName,
                            // which the name-to-tag lookup in the item click listener relies on.
                            stringwithtagsnationality = results;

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

    //this gets the full bank list to autocomplete textview
    private void getBankListforAutocompletebank() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> fullbankList = null;
                    try {
                        // params[0] is the countryId passed to execute. A null result from a
                        // failed call leaves the picker empty.
                        fullbankList = ModelAddRecipient.getBankList(params[0], singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return fullbankList;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> results) {
                    Log.v("thbankkk", new Gson().toJson(results));
                    ArrayList<String> listBankName = new ArrayList<String>();
                    if (results != null) {
                        for (StringWithTag bank : results) {

                            listBankName.add(bank.toString());
                            // Each bank's tag is read here as well, so an entry with no tag stops
                            // the loop with an exception.
                            Log.v("nbvbcvsss", bank.getTag().toString());

                        }
                    }

                    if (results != null) {
                        try {
                            fullCurrNames = new ArrayList<>();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                    (getActivity(), android.R.layout.simple_list_item_1, listBankName);
                            atbank.setThreshold(0);
                            // Threshold 0 lets a tap on the picker list all banks at once.
                            atbank.setAdapter(adapter);

                            // The adapter's names and this list share one order; the item click
                            // listener depends on that.
                            stringwithtagsbank = results;

                        } catch (NullPointerException e) {

                        } catch (Exception e) {
                            // Any other failure while building the adapter shows a short toast,
                            // and the bank picker stays without entries.
                            Toast.makeText(getContext(), "Thailand Not yet Implemented in Dev", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the URI only when a listener is set. onDetach sets it back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the detached host from being called.
        mListener = null;
    }

    /**
     * Checks every field and marks each one that fails before deciding. The user therefore sees
     * all problems at once, and the OTP is requested only when every check passes.
     */
    void validateFields() {

        Boolean result = true;
        Boolean spAccountTypeOk = true;
        Boolean spBankOK = true;
        Boolean spNationalityOk = true;
        Boolean etFirstNameOk = true;
        Boolean etAddressOk = true;
        Boolean etAccNumOk = true;
        Boolean etPhoneNumOk = true;
        Boolean spRelation = true;


        // Nationality and bank count as missing while their display views still show the
        // placeholder text. The empty error text shows just the error marker.
        if (btnnationality.getText().equals("Select Receiver Nationality")) {
            spNationalityOk = false;
            btnnationality.setError("");

        }

        if (btnCurrency.getText().equals("Select Bank Name")) {
            spBankOK = false;
            btnCurrency.setError("");

        }


        // A later failing check on the same field replaces this message. For example, a name like
        // "Ram2" passes here but gets the character-only message below.
        if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
            etFirstNameOk = false;
            etFirstName.setError("Required Field");
        } else if (etFirstName.getText().toString().length() > 255) {
            etFirstNameOk = false;
            etFirstName.setError("Name should have maximum 255 characters.");
        }


        if (!SingXUtilities.checkNotNull(etAddress.getText().toString())) {
            etAddressOk = false;
            etAddress.setError("Required Field");
        }


        // Up to 16 characters pass. A 17-character account number is rejected with the message
        // below.
        if (!SingXUtilities.checkNotNull(etAccNum.getText().toString())) {
            etAccNumOk = false;
            etAccNum.setError("Required Field");
        } else if (etAccNum.getText().toString().length() > 16) {
            etAccNumOk = false;
            etAccNum.setError("Account number should have only 16 digits.");
        }
        if (!SingXUtilities.checkNotNull(etPhoneNumber.getText().toString())) {
            etPhoneNumOk = false;
            etPhoneNumber.setError("Required Field");
        }

        // This runs whether or not the earlier name checks failed, so its message can replace
        // "Required Field" or the length message.
        if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
            etFirstNameOk = false;
            etFirstName.setError("Please enter receiver name without any numeric or special characters");

        }

        // The same special-character check is applied to the account number, the address and the
        // phone number. Each failure sets its own field's error.
        if (!SingXUtilities.checkSpecialChar(etAccNum.getText().toString())) {
            etAccNumOk = false;
            etAccNum.setError("Special characters not allowed");
        }
        if (!SingXUtilities.checkSpecialChar(etAddress.getText().toString())) {
            etAddressOk = false;
            etAddress.setError("Special characters not allowed");
        }
        if (!SingXUtilities.checkSpecialChar(etPhoneNumber.getText().toString())) {
            etPhoneNumOk = false;
            etPhoneNumber.setError("Special characters not allowed");
        }
        // Both limits are 8. The error text and the help popup both describe an eight-digit number
        // without the country code.
        if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 8, 8)) {
            etPhoneNumOk = false;
            etPhoneNumber.setError("Phone Number should have only 8 digits.");
        }

        // When the placeholder is still selected, the error is shown on the spinner's selected
        // view.
        if (spRelationWithSender.getSelectedItem().toString().equals("Relationship with Sender")) {
            spRelation = false;
            ((TextView) spRelationWithSender.getSelectedView()).setError("Your Error Message here");
        }


        // spAccountTypeOk is never set to false here, so it never blocks the result.
        result = etFirstNameOk && etAddressOk && etAccNumOk && etPhoneNumOk && spAccountTypeOk && spBankOK
                && spNationalityOk&&spRelation;

        if (result) {
            // The OTP dialog opens only after a fully valid form.
            getOTPReceiver();

        } else {
            Toast.makeText(this.getContext(), R.string.mandatory_text, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the individual-receiver request for SGD and HKD customers from the form, the selected
     * branch and the fields set earlier, then hands it to addSriLankaRecipient.
     */
    void checkForUserType() {

        //send request as an individual receiver
        try {

            // Each branch item's tag is a JSON object with branchId and branchCode. Without a
            // selected branch, or if a key is missing, an exception is thrown here. The catch
            // below then skips the submission with no message, and the dialog stays open.
            JSONObject selectedBank = (JSONObject) ((StringWithTag) spBranch.getSelectedItem()).getTag();
            String bankName = selectedBank.getString("branchId");
            String branchCodeSg = selectedBank.getString("branchCode");
            // A branch code of "-1" is sent as "NA".
            if (branchCodeSg.equals("-1")) {
                branchCodeSg = "NA";
            }

            String accountHolder = "NA";
            String businesscategory = "-1";

            String customerid = "A96C2FA7-F789-454B-9B57-DBAE60855F15";
            // The spinner's whole entry text is placed before the digits. For example, "+977
            // Nepal" and "98123456" give "+977 Nepal98123456".
            String phonenumber = spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString();
            String companyregnumber = "NA";
            String receivertype = "Individual";
            // The relationship label becomes its numeric code, for example "Friend" gives "8".
            String senderrelationship = getRelationshipCode(spRelationWithSender.getSelectedItem().toString());


            // The values are matched to addSriLankaRecipient's parameters by position only. That
            // method forwards the first sixteen to the model call and does not pass on the
            // seventeenth, the trailing empty string.
            addSriLankaRecipient(etFirstName.getText().toString(),
                    etAccNum.getText().toString(),
                    accountHolder,
                    etAddress.getText().toString(),
                    countryId,
                    bankidsg,
                    branchCodeSg,
                    businesscategory,
                    customerid,
                    OTP,
                    bankName,
                    companyregnumber,
                    nationality,
                    phonenumber,
                    receivertype,
                    senderrelationship,
                    "");
        } catch (Exception e) {


        }

    }

    /**
     * Maps each relationship label to its code string: "1" to "19", in the same order as the
     * spinner entries. Any label not listed, including the placeholder, returns the default "20".
     * A null label would throw, because switch on a String cannot take null.
     */
    public String getRelationshipCode(String relationship) {
        String senderrelationship = "20";
        switch (relationship) {

            case "Spouse":
                senderrelationship = "1";
                break;

            case "Child":
                senderrelationship = "2";
                break;

            case "Parent":
                senderrelationship = "3";
                break;

            case "Sibling":
                senderrelationship = "4";
                break;


            case "Relative":
                senderrelationship = "5";
                break;

            case "Self":
                senderrelationship = "6";
                break;

            case "Ex-spouse":
                senderrelationship = "7";
                break;

            case "Friend":
                senderrelationship = "8";
                break;

            case "Business Associate/Partner":
                senderrelationship = "9";
                break;

            case "Customer":
                senderrelationship = "10";
                break;

            case "Employee":
                senderrelationship = "11";
                break;

            case "Branch/Representative office":
                senderrelationship = "12";
                break;

            case "Subsidiary company":
                senderrelationship = "13";
                break;

            case "Holding company":
                senderrelationship = "14";
                break;

            case "Supplier":
                senderrelationship = "15";
                break;


            case "Creditor":
                senderrelationship = "16";
                break;

            case "Debtor":
                senderrelationship = "17";
                break;

            case "Franchisee/Franchisor":
                senderrelationship = "18";
                break;

            case "Others":
                senderrelationship = "19";
                break;

        }
        return senderrelationship;
    }

    //get and set branch list
    private void getBranchList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> fullBranchList = null;
                    try {
                        // params[0] is bankidsg, taken when execute was called. A failure returns
                        // null, and spBranch keeps its previous adapter.
                        fullBranchList = ModelAddRecipient.getBranchList(params[0], singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    return fullBranchList;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> results) {
                    if (results != null) {
                        try {
                            // The first branch's id is kept in branchId until the AUD submission
                            // reads the selected one. An empty list throws on get(0) and falls
                            // into the generic catch below, so the spinner gets no items.
                            JSONObject branches = (JSONObject) (results.get(0).getTag());
                            branchId = branches.getString("branchId");

                            ArrayList<StringWithTag> branchListMod = new ArrayList<>();
                            for (StringWithTag branchName : results) {
                                // Only the display text is re-cased. The tag object is reused as
                                // it is, so its branchId and branchCode are unchanged.
                                branchListMod.add(new StringWithTag(toCamelCase(branchName.toString()), branchName.getTag()));
                            }


                            ArrayAdapter<StringWithTag> branchAdapter = new ArrayAdapter<StringWithTag>
                                    (getContext(), R.layout.custom_spinner_item, branchListMod);
                            // A new adapter selects its first item, so a branch is always selected
                            // once the list has loaded.
                            spBranch.setAdapter(branchAdapter);
                        } catch (NullPointerException e) {

                        } catch (Exception e) {
                            // Any other failure, for example from toCamelCase, shows a toast and
                            // leaves the branch spinner as it was.
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(bankidsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //request otp and show the verification dialog

    public void getOTPReceiver() {
        try {
            // The dialog is built in onPreExecute, so it appears before the network request. Touch
            // input is blocked until the request returns.
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    // Disable user interaction
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    // The dialog's own views are kept in fields, because the timer, the resend
                    // result and the SMS listener update them later.
                    View view = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    builder.setView(view);
                    et_otp = view.findViewById(R.id.et_otp);
                    time_rem = view.findViewById(R.id.time_field);
                    time_title = view.findViewById(R.id.timertitle);
                    success_tv = view.findViewById(R.id.success_text);
                    btCancel = view.findViewById(R.id.btCancel);
                    btVerify = view.findViewById(R.id.btVerify);
                    btResend = view.findViewById(R.id.btResend);


                    success_tv.setVisibility(View.GONE);

                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Verify uses what is typed at that moment, which replaces any OTP
                            // taken earlier from an SMS.
                            OTP = et_otp.getText().toString();
                            // Verify follows the same country split as the SMS listener. Any other
                            // country code does nothing.
                            if (singXUtilities.getCustCountry().toString().equals("SGD") ||
                                    singXUtilities.getCustCountry().toString().equals("HKD")) {

                                checkForUserType();
                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                Log.v("inaaa","aus");
                                verifyOtp();
                            }


                        }
                    });

                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only closes the dialog. The countdown keeps running until it
                            // finishes or is cancelled.
                            dialog.dismiss();
                        }
                    });

                    // The dialog is stored in a field so the SMS listener, verifyOtp and the
                    // failure branch below can reach it.
                    dialog = builder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // The countdown starts as soon as the dialog shows. It makes Resend and Cancel
                    // unclickable for two minutes.
                    countDown(btResend);

                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (false) {
                                dialog.dismiss();
                            }
                            // Resending restarts the timer. countDown cancels the running one
                            // first, because isCountDownStarterd is still true.
                            resendotp();
                            countDown(btResend);
                        }
                    });
                }

                @Override
    protected Boolean doInBackground(Void... params) {
                    try {

                        // Only a SocketException becomes false here. Any other exception from the
                        // request is not caught inside this method.
                        return ModelInitiateTransaction.getOTP( singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    //enable user interaction
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On success the dialog just stays open for input. On failure it is dismissed,
                    // and the user can press Submit again.
                    if (aBoolean) {

                    } else {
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
     * AUD-only step: it checks the typed OTP with the server, and only on a positive answer does
     * it register the receiver through addNepalRecipientAus.
     */
    private void verifyOtp() {
        Log.v("invvvvv","ccccc");
        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                //disable user touch
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );

            }

            @Override
            protected Boolean doInBackground(String... params) {
                try {

                    // params[0] is et_otp's text when verifyOtp was called. On the SMS path, that
                    // field was filled with the message just before.
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(params[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                //enable user touch
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (aBoolean) {
                    // The dialog closes before submission, so addNepalRecipientAus shows its own
                    // progress dialog instead.
                    dialog.dismiss();

                    // In the AUD submission the branch slot carries the selected branch's id.
                    try {
                        branchId = ((JSONObject) ((StringWithTag) spBranch.getSelectedItem()).getTag()).getString("branchId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dialling-code entry text and the digits are joined, in the same way as
                    // on the SGD/HKD path.
                    String receiverphonenumber = spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString();

                    //nepal recipient registration for australia
                    addNepalRecipientAus(etFirstName.getText().toString(),
                            etAccNum.getText().toString(),
                            "NA",
                            etAddress.getText().toString(),
                            countryId,
                            bankidsg,
                            branchId,
                            "-1",
                            "A96C2FA7-F789-454B-9B57-DBAE60855F15",
                            OTP,
                            "",
                            "NA",
                            nationalityid,
                            receiverphonenumber,
                            "Individual",
                            getRelationshipCode(spRelationWithSender.getSelectedItem().toString()),
                            "",
                            "");


                } else {
                    // A rejected OTP leaves the dialog open and touch input back on; only a log
                    // line records the failure.
                    Log.i("failed", "failed");
                }
            }
        }.execute(et_otp.getText().toString());

    }

    /**
     * Asks for a new OTP in the background. On success it shows a confirmation line in the dialog,
     * which the timer's onFinish hides again.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Disable user interaction
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {

                        return ModelInitiateTransaction.getOTP( singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    // Touch input comes back whatever the result. Only success changes the
                    // dialog's text.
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
     * Sends the same OTP request as resendotp, but onPostExecute does nothing with the result.
     */
    private void resendotpaus() {
        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                     // Disable user interaction
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {

                        return ModelInitiateTransaction.getOTP( singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    super.onPostExecute(aBoolean);

                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers an individual receiver for SGD/HKD customers. It cancels the OTP countdown, shows
     * a progress dialog, and closes the activity on success. On failure it re-enables the dialog's
     * buttons by running the timer's finish step.
     */
    public void addSriLankaRecipient(String receiverName,
                                     String accountNumber,
                                     String accounttype,
                                     String residanceAddr,
                                     String countryId,
                                     String bankId,
                                     String branchCode,
                                     String customerId,
                                     String wireTransferModeId, String oneTimePassword,

                                     String branchId, String businessCategory, String nationalityCd,
                                     String phonenumber, String receiverType,
                                     String senderRelationship,
                                     String companyRegNo) {
        try {
            // Needs countDownTimer to have been created by countDown. If it is null, the exception
            // lands in the outer catch and nothing is sent.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {


                // The progress dialog is created in onPreExecute and dismissed on both outcomes in
                // onPostExecute.
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Disable user interaction
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );

                    //show progress dialog
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... p) {
                    try {

                        // p[0] to p[15] follow the execute order below, and the country code is
                        // added last.
                        return ModelAddRecipient.addSriLankaIndividualRec(p[0], p[1], p[2], p[3], p[4], p[5],
                                p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13], p[14], p[15], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    //enabling user touch
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (aBoolean) {

                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // Calling onFinish directly just resets the dialog's buttons and timer
                        // text. The timer was cancelled above, so it will not fire again.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName,
                    accountNumber,
                    accounttype,
                    residanceAddr,
                    countryId,
                    bankId,
                    branchCode,
                    customerId,
                    wireTransferModeId, oneTimePassword,
                    branchId, businessCategory, nationalityCd,
                    phonenumber,
                    receiverType, senderRelationship);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The AUD form of the submission. The last name is captured as a final variable and given
     * straight to the model call, because only the first sixteen values travel through execute.
     */
    public void addNepalRecipientAus(String receiverName,
                                     String accountNumber,
                                     String accounttype,
                                     String residanceAddr,
                                     String countryId,
                                     String bankId,
                                     String branchCode,
                                     String customerId,
                                     String wireTransferModeId, String oneTimePassword,

                                     String branchId, String businessCategory, String nationalityCd,
                                     String phonenumber, String receiverType,
                                     String senderRelationship, String companyRegNo, final String lastname) {
        try {
            // As above, this cancels the countdown started when the OTP dialog opened.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {


                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Disable user interaction
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );

                    //show progress dialog
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... p) {
                    try {


                        // The same positional mapping as the Sri Lanka call, plus the country code
                        // and the last name.
                        return ModelAddRecipient.addAusRec(p[0], p[1], p[2], p[3], p[4], p[5],
                                p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13], p[14], p[15], singXUtilities.getCustCountry().toString(),lastname);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    //enabling user touch
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (aBoolean) {

                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // After a failed submission the timer's finish step runs, so Resend and
                        // Cancel become clickable again.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName,
                    accountNumber,
                    accounttype,
                    residanceAddr,
                    countryId,
                    bankId,
                    branchCode,
                    customerId,
                    wireTransferModeId, oneTimePassword,
                    branchId, businessCategory, nationalityCd,
                    phonenumber,
                    receiverType, senderRelationship);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //count down timer
    public void countDown(final Button dialog) {
        // Only one timer runs at a time: a restart cancels the previous one before replacing it.
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        // 2 * 60 * 1000 is 120000 ms, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 95000 ms left gives 1 minute and 35 seconds, shown as "(1:35)".
                // Seconds are not zero-padded, so 65000 ms shows "(1:5)".
                int minutes = (int) (millisUntilFinished / (60 * 1000));
                int seconds = (int) ((millisUntilFinished % (60 * 1000)) / 1000);
                try {
                    time_rem.setVisibility(View.VISIBLE);

                    // Both buttons are greyed and made unclickable on every tick, not just once.
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);

                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);

                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException e) {

                }

            }

            @Override
            public void onFinish() {

                try {
                    // The flag is reset first, so the next countDown call does not try to cancel a
                    // timer that has already finished.
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);

                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);

                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    // The resend confirmation is hidden when the countdown ends.
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException e) {

                }


            }
        }.start();

    }

    /**
     * A host interface for passing a URI up through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows a 500-pixel-wide popup with the given text just below the tapped view, with a close
     * icon that dismisses it.
     */
    private void initiatePopup(View v, String scan) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);
            // The popup size is fixed in pixels: 500 wide, with the height fitted to its content.
            popupWindow = new PopupWindow(popupView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(v, 0, 3);
            ImageView ivClosePopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            JustifyTextView popuptext = (JustifyTextView) popupView.findViewById(R.id.popuptext);
            popuptext.setText(scan);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on single spaces, proper-cases each word and adds a space after every word. The
     * result therefore always ends with a space: "MAIN BRANCH" becomes "Main Branch ". Two spaces
     * in a row give an empty word, which makes toProperCase throw. An empty input is returned
     * unchanged.
     */
    public static String toCamelCase(String init) {
        if (init.length() == 0) {
            return init;
        }

        String[] splitData = init.split(" ");
        String capitalisedData = "";

        for (String data : splitData) {
            capitalisedData = capitalisedData + toProperCase(data) + " ";
        }

        System.out.println(capitalisedData);

        return capitalisedData;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, for example "kATHMANDU" gives
     * "Kathmandu". An empty string throws, because substring(0, 1) needs at least one character.
     */
    public static String toProperCase(String s) {
        return s.substring(0, 1).toUpperCase() +
                s.substring(1).toLowerCase();
    }

}
