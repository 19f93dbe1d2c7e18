/*
 * Collects a recipient's name, address, account number, bank or e-wallet, branch, receiver type
 * and relationship, checks the input, asks the server to send an OTP, and then submits the
 * recipient together with that OTP. The spinner lists load on AsyncTasks: banks and relationships
 * load when the view is created, the receiver-type spinner swaps spBank between bank and e-wallet
 * lists, and each bank selection reloads the branches. Submit validates the form, and
 * getOTPReceiver then opens the OTP dialog, starts the two-minute resend timer and requests the
 * code. The code is either typed and confirmed with Verify, or delivered by the SMS listener,
 * which submits on its own while the dialog is showing. The dialog views, dialog, OTP and
 * countDownTimer are fields shared by the dialog setup, the timer and the submit task, so the
 * dialog must be built before countDown or addRecipientBangladesh touch them.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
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
import com.jalvivio.app.singx.OTPreciever.Relationship;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Fragment whose views are bound in onViewCreated. It is created through newInstance so that the
 * country name and id reach onCreate as arguments.
 */
public class FragmentAddRecipientBangladesh extends Fragment {
    /**
     * The account-length bounds start at 8 and 16. They are replaced by the parsed accNoMin and
     * accNoMax values of ModelAddRecipient.modelAccNoLength whenever a bank or e-wallet list
     * loads.
     */
    int accNoMin = 8;
    int accNoMax = 16;
    PopupWindow popupWindow;
    AlertDialog dialog;
    Toast toast;
    /**
     * Argument keys: param1 carries the country name and param2 the country id, which is passed to
     * the list and submit calls.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Spinner spBank;
    Spinner spBranch;
    Spinner spReceiverType;
    Spinner spRelationWithSender;
    EditText etAccNum;
    EditText etFirstName;
    EditText etReceiverAddress;
    SingXUtilities singXUtilities;
    TextView tvBank;
    TextView tvBranch;
    EditText et_otp;
    TextView time_rem;
    Button btCancel;
    Button btVerify;
    Button btResend;
    TextView time_title;
    /**
     * True while a resend timer is running. countDown reads it to cancel the old timer before
     * starting a new one, and onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;
    TextView success_tv;
    CountDownTimer countDownTimer;
    /**
     * The last OTP taken from the dialog field or from an SMS. It is passed as the final argument
     * of addRecipientBangladesh.
     */
    String OTP;
    Button btnSubmit;
    private Button btnClear;
    private String countryName;
    private String countryId;
    private TextView tvrecname;
    private TextView tvrecvaccno;
    private TextView tvdisplayrecvaddress;
    private RelativeLayout RLBankbranchname;
    private ImageView ivaccountnumber;
    Button btnCancel;


    public FragmentAddRecipientBangladesh() {
        // Required empty public constructor
    }


    /**
     * Stores param1 as the country name and param2 as the country id in the arguments bundle,
     * where onCreate reads them back before any view exists.
     */
    public static FragmentAddRecipientBangladesh newInstance(String param1, String param2) {
        FragmentAddRecipientBangladesh fragment = new FragmentAddRecipientBangladesh();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null, and the later list and submit
        // requests receive a null country id.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        // Holds the utility object whose getCustCountry value is sent with every ModelAddRecipient
        // call in this fragment.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers a callback with SmsReceiver for incoming message text. onDestroyView unbinds
        // it, so the callback only runs while this view exists.
        SmsReceiver.bindListener(new SmsListener() {

            @Override
            public void messageReceived(String messageText) {
                // The SMS is used only while the OTP dialog is on screen. It fills the OTP field
                // and then submits with the same argument set that the Verify button builds.
                if (dialog != null && dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    JSONObject jsBranchInfo = null;
                    try {
                        // Each branch item carries a JSONObject tag holding branchId and
                        // branchCode. A missing key throws JSONException, which is only printed,
                        // and nothing is submitted.
                        jsBranchInfo = (JSONObject) ((StringWithTag) spBranch.getSelectedItem()).getTag();
                        String branchId = jsBranchInfo.getString("branchId");
                        String branchCode = jsBranchInfo.getString("branchCode");
                        // A branch code of "-1" is sent as "NA", so a branch tagged {branchId: 5,
                        // branchCode: "-1"} is submitted with branch id 5 and code NA.
                        if (branchCode.equals("-1")) branchCode = "NA";
                        addRecipientBangladesh(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                etReceiverAddress.getText().toString(),
                                countryId,
                                (String) ((StringWithTag) spBank.getSelectedItem()).getTag(),
                                branchId,
                                branchCode,
                                FragmentAddRecipientBangladesh.this.spReceiverType.getSelectedItem().toString(),
                                ((Relationship) FragmentAddRecipientBangladesh.this.spRelationWithSender.getSelectedItem()).getPrimaryKey(),
                                OTP
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Only inflates the layout here. Finding the views and wiring the listeners happen in
        // onViewCreated, which runs after this returns.
        return inflater.inflate(R.layout.fragment_add_recipient_bangladesh, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the listener before the view goes away stops a late SMS from writing to et_otp
        // or reading spinners of a destroyed view.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        spBank = (Spinner) view.findViewById(R.id.spBank);
        tvrecvaccno=(TextView)view.findViewById(R.id.tvrecvaccno);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etReceiverAddress = (EditText) view.findViewById(R.id.etReceiverAddress);
        etAccNum = (EditText) view.findViewById(R.id.etAccNum);
        tvBank = (TextView) view.findViewById(R.id.tvBank);
        tvBranch = (TextView) view.findViewById(R.id.tvBranch);
        spRelationWithSender = (Spinner) view.findViewById(R.id.spRelationWithSender);
        ivaccountnumber = view.findViewById(R.id.ivaccountnumber);
        // The info icon beside the account field opens a popup that states the 8 to 16 digit rule.
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountnumbermsg = "Account number should be 8-16 digits long.";
                initiatePopup(v, accountnumbermsg);
            }
        });
        tvrecname=(TextView)view.findViewById(R.id.tvrecname);
        tvdisplayrecvaddress=(TextView)view.findViewById(R.id.tvdisplayrecvaddress);
        RLBankbranchname=(RelativeLayout) view.findViewById(R.id.RLBankbranchname);

        spReceiverType = (Spinner) view.findViewById(R.id.spReceiverType);


        btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes the whole hosting activity, so anything typed in the form is
                // discarded.
                getActivity().finish();
            }
        });
        // Compares the selected item with the literal text "Bank". Any other entry hides the
        // branch row and loads e-wallets into the same spBank spinner.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                if (parent.getSelectedItem().equals("Bank")) {

                    RLBankbranchname.setVisibility(View.VISIBLE);
                    tvBank.setText("Receiver Bank Name");
                    // Replacing the spBank adapter leads to a new bank selection, which in turn
                    // reloads the branch list through the spBank listener.
                    getBankList();


                } else {
                    tvBank.setText("Receiver E-Wallet Name");
                    // Only the branch row's visibility changes. spBranch keeps its adapter, and
                    // the submit paths still read its selected item for the branch id and code.
                    RLBankbranchname.setVisibility(View.GONE);
                    getEWalletList();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spBranch = (Spinner) view.findViewById(R.id.spBranch);

        // Every bank or e-wallet selection starts a branch request keyed by the selected item's
        // tag.
        spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getBranchList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // When the field loses focus, the text must be all digits and 8 to 16 long. Leaving it
        // with "12345" sets the error but keeps the label visible, because the text is not empty.
        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 8, 16)) {
                        etAccNum.setError("Account number should be 8 to 16 digits");
                    }
                }
                // The label is hidden and the hint restored only when focus leaves an empty field.
                // Gaining focus always takes the else branch, so the label shows while the user
                // types.
                if(!hasFocus  && etAccNum.getText().toString().isEmpty()){
                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                }
                else{
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });

        // The checks run in order and each setError replaces the one before it. A name that fails
        // both the character check and the 255-length check therefore shows only the length
        // message.
        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        etFirstName.setError("Special characters not allowed");
                    }
                    if (etFirstName.getText().toString().length() > 255) {
                        etFirstName.setError("Name should be 1 to 255 letters");
                    }
                    // This label toggle sits inside the focus-loss block. Unlike the account and
                    // address fields, gaining focus leaves the name label and hint unchanged.
                    if(!hasFocus  && etFirstName.getText().toString().isEmpty()){
                        tvrecname.setVisibility(View.GONE);
                       etFirstName.setHint("Receiver Name");



                    }
                    else{
                        tvrecname.setVisibility(View.VISIBLE);
                        etFirstName.setHint("");


                    }
                }
            }
        });
        // The address uses checkSpecialChar, while the name uses checkCharOnly. Otherwise the
        // rules match the name field: required and at most 255 characters.
        etReceiverAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Required Field");
                    }
                    if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                        etReceiverAddress.setError("Special characters not allowed");

                    }
                    if (etReceiverAddress.getText().toString().length() > 255) {
                        etReceiverAddress.setError("Address should be 1 to 255 letters");
                    }
                }
                if(!hasFocus  && etReceiverAddress.getText().toString().isEmpty()){
                    tvdisplayrecvaddress.setVisibility(View.GONE);
                    etReceiverAddress.setHint("Receiver Address");
                }
                else{
                    tvdisplayrecvaddress.setVisibility(View.VISIBLE);
                    etReceiverAddress.setHint("");
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each flag is set separately so that every failing field gets its error marker in
                // one press, instead of stopping at the first failure.
                boolean isNameValid;
                boolean isAddressValid;
                boolean isAccNumValid;
                boolean isRelationValid;
                // A null selection means the relationship list has not loaded or its request
                // failed. Submit stops with the mandatory-fields toast before any field is
                // checked.
                if (spRelationWithSender.getSelectedItem() == null) {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                Log.v("nbvffff", spRelationWithSender.getSelectedItem().toString());




                //Validate


                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    etFirstName.setError("Required Field");
                    isNameValid = false;
                } else {
                    isNameValid = true;

                }

                if (!SingXUtilities.checkNotNull(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Required Field");
                    isAddressValid = false;
                } else {
                    isAddressValid = true;
                }

                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    etFirstName.setError("Special characters not allowed");
                    isNameValid = false;
                }
                if (etFirstName.getText().toString().length() > 255) {
                    etFirstName.setError("Name should be 1 to 255 letters");
                    isNameValid = false;
                }
                if (!SingXUtilities.checkSpecialChar(etReceiverAddress.getText().toString())) {
                    etReceiverAddress.setError("Special characters not allowed");
                    isAddressValid = false;
                }
                if (etReceiverAddress.getText().toString().length() > 255) {
                    etReceiverAddress.setError("Address should be 1 to 255 letters");
                    isAddressValid = false;
                }

                // The same digit pattern with bounds 8 and 16 as the focus check, so "1234567"
                // fails and "12345678" passes.
                if(!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),8,16)){
                    etAccNum.setError("Account number should be 8 to 16 digits");
                    isAccNumValid = false;
                }
                else{
                    isAccNumValid = true;
                }

                // The placeholder entry is found by its display text. Marking the error casts the
                // spinner's selected view to TextView, which depends on the spinner item layout
                // having a TextView root.
                if(FragmentAddRecipientBangladesh.this.spRelationWithSender.getSelectedItem().toString().equals("Select Relationship")){
                    TextView errorText = (TextView)FragmentAddRecipientBangladesh.this.spRelationWithSender.getSelectedView();
                    errorText.setError("Your Error Message here");
                    isRelationValid = false;
                }
                else{
                    isRelationValid = true;
                }


                // Both receiver-type branches require the same four flags to be true before an OTP
                // is requested.
                if (FragmentAddRecipientBangladesh.this.spReceiverType.getSelectedItem().toString().equals("Individual")) {
                    if (isNameValid
                            && isAddressValid
                            && isAccNumValid
                            && isRelationValid
                    ) {
                        getOTPReceiver();
                    } else {
                        toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                        toast.show();
                    }

                }
                 else {

                        if (isNameValid
                                && isAddressValid
                                && isAccNumValid
                                && isRelationValid
                        ) {
                        getOTPReceiver();


                        } else {
                            toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                            toast.show();


                        }
                    }



            }
        });

        // Reset clears only the three text fields. The spinner selections and any error markers
        // stay as they are.
        btnClear= view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etFirstName.setText("");
                etReceiverAddress .setText("");
                etAccNum.setText("");
            }
        });
        // Initial loads: banks for countryId, and relationships for the customer country. The
        // branch list follows once a bank gets selected.
        getBankList();
        getRelationshipList();
    }

    /**
     * Fetches banks in the background for the given country id and the customer country. Any
     * exception there becomes a null list, and onPostExecute then leaves spBank unchanged without
     * telling the user.
     */
    private void getBankList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> items;
                    try {
                        items = ModelAddRecipient.getBankList(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        items = null;
                        e.printStackTrace();
                    }
                    return items;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> items) {

                    Log.v("bdtbank",new Gson().toJson(items));

                    if (items != null) {
                        try {
                            // The adapter is set before the length values are parsed, so a parse
                            // failure still leaves the new bank list in place.
                            ArrayAdapter<StringWithTag> dataAdapter = new ArrayAdapter<StringWithTag>(getContext(), R.layout.custom_spinner_item, items);
                            spBank.setAdapter(dataAdapter);
                            // A NullPointerException here, for example a missing map entry, is
                            // ignored. Other exceptions, such as NumberFormatException from a
                            // non-numeric value, show the toast.
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));
                        } catch (NullPointerException npe) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(countryId);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works like getBankList but asks for e-wallets and puts them into spBank, updating the same
     * account-length bounds.
     */
    private void getEWalletList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> items;
                    try {
                        items = ModelAddRecipient.getEWalletList(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        items = null;
                        e.printStackTrace();
                    }
                    return items;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> items) {

                    if (items != null) {
                        try {
                            ArrayAdapter<StringWithTag> dataAdapter = new ArrayAdapter<StringWithTag>(getContext(), R.layout.custom_spinner_item, items);
                            spBank.setAdapter(dataAdapter);
                            accNoMin = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMin"));
                            accNoMax = Integer.parseInt(ModelAddRecipient.modelAccNoLength.get("accNoMax"));
                        } catch (NullPointerException npe) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(countryId);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request key is computed on the UI thread from the selected bank's tag. If nothing is
     * selected, the NullPointerException is caught by the outer catch and no task starts.
     */
    private void getBranchList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> items;
                    try {
                        items = ModelAddRecipient.getBranchList(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        items = null;
                        e.printStackTrace();
                    }
                    return items;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> items) {

                    if (items != null) {
                        try {
                            // Uses the platform's simple_spinner_item layout, unlike the other
                            // spinners, which use custom_spinner_item.
                            ArrayAdapter<StringWithTag> dataAdapter = new ArrayAdapter<StringWithTag>(getContext(), android.R.layout.simple_spinner_item, items);
                            spBranch.setAdapter(dataAdapter);
                        } catch (NullPointerException npe) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(((StringWithTag) spBank.getSelectedItem()).getTag().toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches relationships for the customer country only, so the task takes no parameters.
     */
    private void getRelationshipList() {
        try {
            new AsyncTask<String, Void, ArrayList<Relationship>>() {
                @Override
                protected ArrayList<Relationship> doInBackground(String... params) {
                    ArrayList<Relationship> relationship;
                    try {
                        relationship = ModelAddRecipient.getRelationship(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        relationship = null;
                        e.printStackTrace();
                    }

                    return relationship;
                }

                @Override
                protected void onPostExecute(ArrayList<Relationship> relationship) {

                    if (relationship != null) {
                        try {
                            // Each Relationship's toString is what the spinner displays and what
                            // the placeholder check compares. Submission sends its getPrimaryKey
                            // instead.
                            ArrayAdapter<Relationship> dataAdapter = new ArrayAdapter<Relationship>(getContext(), R.layout.custom_spinner_item,relationship);
                            spRelationWithSender.setAdapter(dataAdapter);
                        } catch (NullPointerException npe) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new OTP for the customer's country. Only the success text of the dialog is
     * changed here, and only when the OTP is sent.
     */
    private void resendotp() {
        // Touches on the whole window are blocked for the length of the request and restored in
        // onPostExecute, whatever the result.
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        // Uses the same model call as the first OTP request. Only SocketException
                        // is turned into false.
                        return ModelAddRecipient.getOTPReceiver(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(final Boolean result) {
                    super.onPostExecute(result);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (result) {
                        // The notice stays until the running timer's onFinish hides it again.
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
     * onPreExecute runs on the UI thread before the background request. The dialog is already
     * showing while the OTP is requested, and a failed request closes it in onPostExecute.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The dialog views are stored in fields because countDown, the SMS listener
                    // and resendotp all reach them after this method returns.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CustomDialog);
                    final View view = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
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
                        public void onClick(View v) {
                            // The OTP is read from the field at click time. An empty field is
                            // still submitted as an empty string.
                            OTP = et_otp.getText().toString();



                            JSONObject jsBranchInfo = null;
                            try {
                                // Builds the same ten arguments as the SMS path, reading the
                                // branch, bank, receiver type and relationship straight from the
                                // spinners at submit time.
                                jsBranchInfo = (JSONObject) ((StringWithTag) spBranch.getSelectedItem()).getTag();
                                String branchId = jsBranchInfo.getString("branchId");
                                String branchCode = jsBranchInfo.getString("branchCode");
                                if (branchCode.equals("-1")) branchCode = "NA";
                                addRecipientBangladesh(etFirstName.getText().toString(), etAccNum.getText().toString(),
                                        etReceiverAddress.getText().toString(),
                                        countryId,
                                        (String) ((StringWithTag) spBank.getSelectedItem()).getTag(),
                                        branchId,
                                        branchCode,
                                        FragmentAddRecipientBangladesh.this.spReceiverType.getSelectedItem().toString(),
                                        ((Relationship) FragmentAddRecipientBangladesh.this.spRelationWithSender.getSelectedItem()).getPrimaryKey(),
                                        OTP
                                );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel can only be clicked once countDown has re-enabled it, that
                            // is, after the timer ends or after a failed submit calls onFinish.
                            dialog.dismiss();
                        }
                    });

                    // create and show must come before countDown and before any SMS check, because
                    // both read the dialog field.
                    dialog = builder.create();
                    dialog.show();
                    // Outside taps do not close the dialog, so it only closes through Cancel, a
                    // successful submit or a failed OTP request.
                    dialog.setCanceledOnTouchOutside(false);

                    // The two-minute timer starts together with the dialog. Each Resend press
                    // requests a new code and restarts the timer.
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean isSuccess = false;
                            if (isSuccess) {
                                dialog.dismiss();
                            }
                            resendotp();
                            // countDown cancels the running timer first, so repeated resends never
                            // leave two timers updating the same views.
                            countDown(btResend);
                        }
                    });

                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    try {
                        return ModelAddRecipient.getOTPReceiver(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A failed OTP request closes the dialog. Touches were already re-enabled on
                    // the line above.
                    if (!result) {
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
     * Counts down 2 * 60 * 1000 = 120000 ms, ticking every 1000 ms. The button is passed in, but
     * the timer also reads the btCancel, time_rem and success_tv fields set by getOTPReceiver.
     */
    public void countDown(final Button btResend) {
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {


            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, and the largest value, 120000, fits in an
                // int. At 95000 ms left the label reads "(1:35)", while 65000 ms gives "(1:5)"
                // because the seconds are not zero-padded.
                int minutes = (int) millisUntilFinished / 60000;
                int seconds = (int) (millisUntilFinished % 60000) / 1000;
                try {

                    // getResources throws IllegalStateException once the fragment is detached from
                    // its context. The catch lets later ticks pass quietly after the screen is
                    // gone.
                    time_rem.setVisibility(View.VISIBLE);
                    // While the timer runs, Resend and Cancel are unclickable. onFinish turns both
                    // buttons back on and hides the resend notice.
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);

                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException e) {
                    //do nothing
                }
            }

            // Also called directly by addRecipientBangladesh after a failed submit, to re-enable
            // the buttons without waiting for the full two minutes.
            public void onFinish() {
                try {
                    // Clearing the flag tells the next countDown call that no timer needs
                    // cancelling.
                    isCountDownStarterd = false;

                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));

                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException e) {
                    //do nothing
                }
            }
        };
        countDownTimer.start();
    }





    /**
     * The ten values become params[0] to params[9] in this exact order, with the customer country
     * appended. Reordering them changes which value the model receives for each field.
     */
    private void addRecipientBangladesh(final String receiverName, final String accNumber, final String residenceAddress,
                                  final String countryId, final String bankId, final String branchId, final String branchCode,final String accountType, final String relationWithSender, final String OTP) {
        try {
            // Stopping the timer before submitting keeps further ticks from disabling the buttons
            // again while the request runs, or after a failure has re-enabled them.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The progress dialog cannot be cancelled, and touches are blocked as well, so
                    // the user waits until onPostExecute dismisses it.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... params) {

                    try {
                        // Only SocketException is caught and reported as failure. The result
                        // decides whether the activity closes or the OTP dialog stays open.
                        return ModelAddRecipient.addRecipientBangladesh(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(final Boolean success) {
                    super.onPostExecute(success);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Only success closes the activity. After a failure the form and the OTP
                    // dialog stay open, with Resend and Cancel enabled again.
                    if (success) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        // onFinish is run by hand on the already-cancelled timer, so Resend and
                        // Cancel become clickable again and the OTP can be retried.
                        countDownTimer.onFinish();
                    }
                }
            }.execute(receiverName,accNumber,residenceAddress,countryId,bankId,branchId,branchCode,accountType,relationWithSender,OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows a 500-pixel-wide focusable popup below the tapped view, then sets its message. Each
     * call replaces the popupWindow field with a new popup.
     */
    private void initiatePopup(View v, String message) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater)
                    getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);
            //true means popup will be focusable, the user won't be able to do anything on the screen until the popup is dismissed
           popupWindow = new PopupWindow(popupView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //show the popup below the anchor view, offset 3 px downwards
            popupWindow.showAsDropDown(v,0,3);
            JustifyTextView textView = (JustifyTextView) popupView.findViewById(R.id.popuptext);
            textView.setText(message);
            ImageView closePopup = (ImageView) popupView.findViewById(R.id.ivClosePopup);
            closePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the popup held in the field, which is the one most recently
                    // opened.
                    popupWindow.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
