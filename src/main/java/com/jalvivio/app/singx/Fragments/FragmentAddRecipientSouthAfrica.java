/*
 * Collects a South African bank recipient's name, address, bank, branch code, account number,
 * receiver type and nationality, checks them locally, then confirms the request with a one-time
 * password before posting it. When the view is created it loads receiver types through Retrofit
 * and the bank and nationality lists through background tasks. Picking from either autocomplete
 * field copies the choice into a display text view and stores its identifiers in fields.
 * Submitting runs validateFields, which on success calls getOTPReceiver to request a code and open
 * a dialog with a two-minute resend countdown. The Verify button or an incoming SMS sets OTP and
 * leads through checkForUserType and verifyOtp to addSriLankaRecipient, which posts an individual
 * or business recipient and finishes the activity on success.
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
import com.jalvivio.app.singx.Models.ReceiverType;
import com.jalvivio.app.singx.OTPreciever.SmsListener;
import com.jalvivio.app.singx.OTPreciever.SmsReceiver;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.StringWithTag;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistration;
import com.jalvivio.app.singx.utils.InstantAutoComplete;
import com.jalvivio.app.singx.utils.RetrofitClientTransaction;
import com.jalvivio.app.singx.utils.StringWithTagBankCode;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps its form state in fields shared by the view listeners and the background tasks: the chosen
 * bank's tag and code, branchId, nationalityid, the OTP text, the OTP dialog and its countdown
 * timer. Fields are written only from listeners, lifecycle methods and the tasks' onPreExecute and
 * onPostExecute, which all run on the main thread. The doInBackground methods only read fields.
 */
public class FragmentAddRecipientSouthAfrica extends Fragment {

    /**
     * Bundle keys for the country name and country id that newInstance stores and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    EditText etFirstName;
    EditText etAddress;
    EditText etCompanyRegNo, etBranchCode;
    EditText etAccNum;
    Spinner spReceiverType, spBusinessCategory;
    Button btnReset, btnCancel, btnSubmit;
    TextView tvReceiverCategory;
    private TextView btnCurrency;
    private TextView btnnationality;
    /**
     * atbank and atnationality are search fields shown on demand. The chosen values are displayed
     * in btnCurrency and btnnationality instead.
     */
    private InstantAutoComplete atbank;
    private InstantAutoComplete atnationality;
    PopupWindow popupWindow;
    private TextView tvrecname;
    private TextView tvrecvnatinality;
    private LinearLayout linerparent;

    private RelativeLayout LLbusinesscategory;

    /**
     * Tag and bank code of the bank picked in atbank. bankidsg feeds getBranchList and becomes the
     * submitted bank id. bankcodesg is read directly by both submit tasks rather than being passed
     * as an argument.
     */
    private String bankidsg, bankcodesg;

    private String mParam1;
    private String mParam2;

    /**
     * Bank entries in the same order as the strings given to atbank's adapter. The item listener
     * matches the chosen text against their toString values to recover the tag and code.
     */
    private ArrayList<StringWithTagBankCode> stringwithtagsbank = new ArrayList<>();
    private ArrayList<StringWithTag> stringwithtagsnationality = new ArrayList<>();

    /**
     * countryName and countryId come from the arguments. nationality, nationalityid and branchId
     * are filled by the pickers and the branch lookup. OTP holds the code last taken from the
     * dialog or from an SMS.
     */
    private String countryName, countryId, nationality, branchId,nationalityid, OTP;

    /**
     * True while a countdown is running, so countDown knows to cancel the old timer before
     * starting another; onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;

    SingXUtilities singXUtilities;
    /**
     * OTP dialog built in getOTPReceiver. The SMS listener applies a code only while this dialog
     * is showing.
     */
    AlertDialog dialog;
    EditText et_otp;
    Button btCancel, btResend, btVerify;
    CountDownTimer countDownTimer;
    TextView time_rem;
    TextView success_tv;
    TextView time_title;
    private ArrayList<StringWithTagBankCode> fullCurrNames;
    private ImageView ivrecvname;
    private ImageView ivrecvaddress;

    private ImageView ivbankcode;

    private ImageView ivaccnumber;

    private String receivernatinality;

    public FragmentAddRecipientSouthAfrica() {
        // Required empty public constructor
    }


    /**
     * Stores the country name and id as fragment arguments, so they are kept if the framework
     * recreates the fragment. onCreate reads them back into countryName and countryId.
     */
    public static FragmentAddRecipientSouthAfrica newInstance(String param1, String param2) {
        FragmentAddRecipientSouthAfrica fragment = new FragmentAddRecipientSouthAfrica();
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
        // Created in onCreate so it exists before onViewCreated, whose lookups pass its
        // getCustCountry value to the model and API calls.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the SMS listener together with the view so a received code is applied without
        // typing. Messages are ignored unless the OTP dialog is open.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog != null && dialog.isShowing()) {
                    // The text is written into et_otp before checkForUserType runs, because
                    // verifyOtp sends whatever et_otp holds, not the OTP field.
                    et_otp.setText(messageText);
                    OTP = messageText;
                    checkForUserType();
                }
            }
        });
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_receipient_south_africa, container, false);
    }

    @Override
    public void onDestroyView() {
        // Passes null in place of the listener bound in onCreateView, pairing the two calls so
        // later messages do not reach a listener holding this fragment's views.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etFirstName = view.findViewById(R.id.etFirstName);
        LLbusinesscategory = view.findViewById(R.id.LLbusinesscategory);
        etAddress = view.findViewById(R.id.etAddress);
        etCompanyRegNo = view.findViewById(R.id.etCompanyRegNo);
        etAccNum = view.findViewById(R.id.etAccNum);
        tvReceiverCategory = view.findViewById(R.id.tvReceiverCategory);
        btnCurrency = view.findViewById(R.id.btnCurrency);
        linerparent = view.findViewById(R.id.linerparent);
        atbank = view.findViewById(R.id.atbank);
        btnnationality = view.findViewById(R.id.btnnationality);
        atnationality = view.findViewById(R.id.atnationality);
        spReceiverType = view.findViewById(R.id.spReceiverType);
        spBusinessCategory = view.findViewById(R.id.spBusinessCategory);
        tvrecvnatinality = view.findViewById(R.id.tvrecvnatinality);
        tvrecname = view.findViewById(R.id.tvrecname);
        etBranchCode = view.findViewById(R.id.etBranchCode);
        ivrecvname = view.findViewById(R.id.ivrecvname);
        ivrecvaddress = view.findViewById(R.id.ivrecvaddress);
        ivbankcode = view.findViewById(R.id.ivbankcode);
        ivaccnumber = view.findViewById(R.id.ivaccnumber);


        final TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(view, R.id.etFirstName, R.id.tvrecname, "Receiver Name");
        textInputLayoutFocus.onFocusChange(view, R.id.etAddress, R.id.tvdisplayrecvaddress, "Receiver Address");
        textInputLayoutFocus.onFocusChange(view, R.id.etBranchCode, R.id.tvrecvbranchcode, "Bank Branch Code");
        textInputLayoutFocus.onFocusChange(view, R.id.etAccNum, R.id.tvrecvaccno, "Bank Account Number");



        // Business categories come from a string array resource. The row holding this spinner is
        // hidden for both receiver types in the type listener.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.entries_receiverbusinesscategory, R.layout.custom_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spBusinessCategory.setAdapter(adapter);

        // Fills spReceiverType asynchronously. Until the response arrives the spinner has no
        // items, and validateFields treats the receiver type as missing.
        getReceiverType();

        btnReset = view.findViewById(R.id.btnReset);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // Each info icon opens a popup anchored under itself, showing the input rules for the
        // matching field.
        ivrecvname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view, "Name cannot contain any special characters. Please enter only alphabets.");
            }
        });

        ivrecvaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view, "Address cannot be more than 185 characters. Only digits, alphabets, -,/ and spaces are allowed.");
            }
        });

        ivbankcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view, "The branch code is a six digit number,please remove all hyphens, spaces or special characters when entering this number." +
                        "If you are unsure of this number,please check with your local bank branch before entering the number. ");
            }
        });

        ivaccnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopup(view, "Pleas key in only numeric characters." +
                        "If you are ensure of this number, Please check with your receiver.");
            }
        });



        // Tapping the background hides both search fields; the display text views keep showing the
        // last choice.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.setVisibility(View.GONE);
                atnationality.setVisibility(View.GONE);
            }
        });

        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.showDropDown();
            }
        });

        // The position given here refers to the possibly filtered list, so the entry is found by
        // text instead. Example: filtering down to one bank gives position 0, but the text match
        // still finds that bank's real index in stringwithtagsbank. With duplicate names the last
        // match wins; with no match, index 0 is used.
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int spinnerIdx = 0;
                for (StringWithTagBankCode s : stringwithtagsbank) {
                    if (s.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        spinnerIdx = stringwithtagsbank.indexOf(s);
                    }
                }
                bankidsg = stringwithtagsbank.get(spinnerIdx).getTag().toString();
                bankcodesg = stringwithtagsbank.get(spinnerIdx).getBankCode();
                atbank.setVisibility(View.GONE);
                // The chosen name moves to btnCurrency, which is what validateFields checks. The
                // search field is then cleared for the next search.
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                atbank.setText("");
                // The branch lookup runs only for an AUD customer, and only after bankidsg is set,
                // because getBranchList sends that value. Otherwise branchId keeps whatever it
                // held before.
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    getBranchList();
                }

            }
        });

        // Keeps the search field visible only while it has focus.
        atbank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atbank.setVisibility(View.VISIBLE);
                } else {
                    atbank.setVisibility(View.GONE);
                }
            }
        });

        // Toggles the bank search field. Opening it also clears the error set by validateFields
        // and clicks the field to show the full list. It then gives the field focus, so the focus
        // listener keeps it visible.
        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        atnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atnationality.showDropDown();
            }
        });

        // Uses the same text-based lookup as the bank picker.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int spinnerIdx = 0;
                for (StringWithTag s : stringwithtagsnationality) {
                    if (s.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        spinnerIdx = stringwithtagsnationality.indexOf(s);
                    }
                }
                // The tag is kept as nationalityid only for an AUD customer, and nationalityid is
                // the value later submitted. The display name is always kept in nationality.
                if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    nationalityid = stringwithtagsnationality.get(spinnerIdx).getTag().toString();
                }
                nationality = stringwithtagsnationality.get(spinnerIdx).toString();

                atnationality.setVisibility(View.GONE);

                btnnationality.setText(atnationality.getText());
                btnnationality.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("natinality", nationality);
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

        // Clears the error set by validateFields before toggling. The hint follows the receiver
        // type: an individual searches nationalities, and any other type, or no type yet, searches
        // countries.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnnationality.setError(null);
                if (atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);
                } else {
                    if(spReceiverType.getSelectedItem() != null && spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        atnationality.setHint("Search Nationality");
                    }else{
                        atnationality.setHint("Search Country");
                    }
                    atnationality.setVisibility(View.VISIBLE);
                    atnationality.performClick();
                    atnationality.requestFocus();
                }
            }
        });

        // Compares the chosen item with the exact string Business; every other value, including
        // Individual, takes the else branch. Both branches hide the business category row and the
        // registration number. Both also reset btnnationality to a placeholder, so after a type
        // switch validateFields rejects the form until a nationality or country is picked again.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getSelectedItem().equals("Business")) {
                    tvrecvnatinality.setText("Country of Incorporation");
                    btnnationality.setText("Select Country of Corporation");
                    atnationality.setHint("Search Country");
                    LLbusinesscategory.setVisibility(View.GONE);
                    etCompanyRegNo.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver Company Name");
                    tvrecname.setText("Receiver Company Name");
                } else {
                    LLbusinesscategory.setVisibility(View.GONE);
                    etCompanyRegNo.setVisibility(View.GONE);
                    tvrecvnatinality.setText("Receiver Nationality");
                    tvrecname.setText("Receiver Name");
                    etFirstName.setHint("Receiver Name");
                    btnnationality.setText("Select Receiver Nationality");
                    atnationality.setHint("");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The business category selection is not read anywhere; the submitted category is the
        // constant NA set in verifyOtp.
        spBusinessCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Submission goes only through validation, which starts the OTP request when every check
        // passes.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFields();
            }
        });

        // Clears only the four text inputs. The bank, nationality, branch code and receiver type
        // keep their values.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etFirstName.setText("");
                etAddress.setText("");
                etCompanyRegNo.setText("");
                etAccNum.setText("");

            }
        });

        // Finishes the host activity without saving anything.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Both lists load in the background and set their adapters when done. Until then the
        // pickers have nothing to show.
        getBankList();
        findAllNationalitiesforautocomplete();

    }

    /**
     * Maps the customer's currency to a two-letter region code for the receiver type query: SGD to
     * SG, AUD to AU, HKD to HK, and any other currency to an empty string.
     */
    private void getReceiverType() {
        String cutomercountry = "";
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            cutomercountry = "SG";
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            cutomercountry = "AU";
        } else if (singXUtilities.getCustCountry().toString().equals("HKD")) {
            cutomercountry = "HK";
        }
        Retrofit retrofit = RetrofitClientTransaction.getClient();
        ApiInterfaceRegistration apiInterfaceRegistration = retrofit.create(ApiInterfaceRegistration.class);
        Call<ReceiverType> catergoryCallback = apiInterfaceRegistration.getReciverType(cutomercountry);
        catergoryCallback.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType model = response.body();
                // A null body or an empty list leaves the spinner without items, which keeps
                // validateFields from passing.
                if (model == null || model.getList() == null || model.getList().isEmpty()) {
                    return;
                }
                Log.v("bbdddddd", String.valueOf(model.getList().size()));
                Log.v("nnbffrrr", model.getList().get(0));
                // Uses getActivity as the context, so the adapter is built from the server's list
                // order.
                ArrayAdapter<String>businessCategoryAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, model.getList());
                spReceiverType.setAdapter(businessCategoryAdapter);

            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                // The callback can arrive after the fragment has detached, when getContext returns
                // null.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
                }
            }


        });
    }

    /**
     * Loads nationalities for the customer's currency off the main thread. Any exception in the
     * model call yields null, which leaves the adapter and stringwithtagsnationality unchanged.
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
                    Log.v("natinalitiesss", new Gson().toJson(nationalities));
                    ArrayList<String> nationalityname = new ArrayList<>();
                    if (nationalities != null) {
                        for (StringWithTag s : nationalities) {
                            nationalityname.add(s.toString());

                        }
                        try {
                            // The display strings and stringwithtagsnationality come from the same
                            // list in the same order, which the item listener relies on. The catch
                            // covers getActivity returning null after the fragment detaches; in
                            // that case the list is not replaced.
                            ArrayAdapter<String> autotextadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, nationalityname);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(autotextadapter);
                            stringwithtagsnationality = nationalities;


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
     * Inflates the popup layout and shows it 3 pixels below the anchor, 500 pixels wide. Any
     * exception is only printed.
     */
    private void initiatePopup(View fromViews,String s) {
        try {

            final View view = ((LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup, null);
            // The popupWindow field always holds the latest popup, and the close icon dismisses
            // that one.
            popupWindow = new PopupWindow(view, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(fromViews,0,3);


            final JustifyTextView tv = view.findViewById(R.id.popuptext);
            tv.setText(s);

            final ImageView iv = (ImageView) view.findViewById(R.id.ivClosePopup);
            iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs every check even after one fails, so each invalid field shows its own error at once.
     * Later checks can only turn a flag off, never back on. Example: a 40-character name passes
     * the required check but fails the length check, which resets receivernoknameok, so the toast
     * appears and no OTP is requested.
     */
    void validateFields() {
        Boolean receivernoknameok = false;
        Boolean receivernokaddressok = false;
        Boolean receivernokaccnook = false;
        int bankok = 0;
        int nationalityok = 0;
        // The receiver type counts as present only once the Retrofit response has given the
        // spinner items.
        Boolean receivernatinality = spReceiverType.getSelectedItem() != null;
        Boolean fieldsOK = receivernokaddressok;



            // If the nationality button still shows either placeholder set by the type listener,
            // nothing has been picked. The empty error only marks the view.
            if (btnnationality.getText().equals("Select Receiver Nationality")||btnnationality.getText().equals("Select Country of Corporation")) {
                btnnationality.setError("");
            } else {
                nationalityok = 1;
            }
            // The bank counts as chosen once the picker has replaced this placeholder text with a
            // bank name.
            if (btnCurrency.getText().equals("Select Bank Name")) {
                btnCurrency.setError("");
            } else {
                bankok = 1;
            }

            if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                etFirstName.setError("Required Field");
            } else {
                receivernoknameok = true;
            }

            if (!SingXUtilities.checkNotNull(etAddress.getText().toString())) {
                etAddress.setError("Required Field");
            } else {
                receivernokaddressok = true;
            }

            if (!SingXUtilities.checkNotNull(etAccNum.getText().toString())) {
                etAccNum.setError("Required Field");
            } else {
                receivernokaccnook = true;
            }


        int branchcodeok=0;


            // The branch code starts valid only if it is non-empty. The special character and
            // digit pattern checks below can clear it.
            if (!SingXUtilities.checkNotNull(etBranchCode.getText().toString())) {
                etBranchCode.setError("Required Field");
            } else {
                branchcodeok=1;
            }

            if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                etFirstName.setError("Special characters not allowed");
                receivernoknameok = false;
            }

            // The length check runs after the character check, so for a name failing both, the
            // length message is the one shown.
            if(etFirstName.getText().toString().length()>32){
                etFirstName.setError("Name should be 1 to 255 letters");
                receivernoknameok = false;
            }

            if(!SingXUtilities.checkSpecialChar(etAccNum.getText().toString())){
                etAccNum.setError("Special characters not allowed");
                receivernokaccnook=false;
            }

            if(!SingXUtilities.checkSpecialChar(etBranchCode.getText().toString())){
                etBranchCode.setError("Special characters not allowed");
                branchcodeok=0;
            }


            if(!SingXUtilities.checkSpecialChar(etAddress.getText().toString())){
                etAddress.setError("Special characters not allowed");
                receivernokaddressok=false;
            }

            if(etAddress.getText().toString().length() > 255 ){
                etAddress.setError("Address should be 1 to 255 letters");
                receivernokaddressok=false;
            }

            // Bounds 1 and 50 for the account number, and 6 and 6 for the branch code, are passed
            // to checkPatternNumbers to match the messages shown on failure.
            if(!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),1,50)){
                etAccNum.setError("Account number should be 1 to 50 digits");
                receivernokaccnook=false;
            }

            if(!SingXUtilities.checkPatternNumbers(etBranchCode.getText().toString(),6,6)){
                etBranchCode.setError("Branch Code should have should have only 6 digits");
                branchcodeok=0;
            }
            Boolean nationalityvalues = false;

            // Every condition must hold. The bank and nationality flags come from the display
            // texts, not from the stored ids.
            fieldsOK = receivernoknameok == true && receivernokaddressok == true && receivernokaccnook == true && receivernatinality == true &&
                    receivernatinality == true && branchcodeok ==1 && nationalityok == 1 && bankok == 1;
            nationalityvalues = fieldsOK;

        if (nationalityvalues) {

            getOTPReceiver();
        } else {
            Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG).show();
        }
    }

    public void onButtonPressed(Uri uri) {

    }

    /**
     * Single entry point used by both the Verify button and the SMS listener to check the code.
     */
    void checkForUserType() {
        verifyOtp();
    }

    /**
     * Blocks touches on the activity window while the code is checked off the main thread, and
     * restores them in onPostExecute. A SocketException leaves the result false, which shows the
     * failure toast and keeps the dialog open for another try.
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
            protected Boolean doInBackground(String... params) {
                Boolean result = false;
                try {
                    result = ModelInitiateTransaction.verifyCorrectAustraliaOTP(params[0]);

                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return result;

            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // On success, gathers the form values and fixed placeholders and hands them to
                // addSriLankaRecipient, which chooses the individual or business request.
                if (aBoolean) {
                    dialog.dismiss();
                    String receiverName = "";
                    String accountNumber = "";
                    String accounttype = "";
                    String residenceAddr = "";
                    String businessCategory = "";
                    String nationalityCd = "";
                    receiverName = etFirstName.getText().toString();
                    accountNumber = etAccNum.getText().toString();
                    accounttype = "NA";
                    residenceAddr = etAddress.getText().toString();
                    businessCategory = "NA";
                    // nationalityid is set only for an AUD customer in the nationality picker, so
                    // for other currencies null is passed here.
                    nationalityCd = nationalityid;
                    String CountryId = countryId;
                    String BankId = bankidsg;
                    final String branchCode = etBranchCode.getText().toString();
                    // customerId, the wire transfer mode, senderRelationship, phonenumber and
                    // companyRegNo are the same constants in every request from this screen.
                    final String customerId = "-1";
                    final String wireTransferModeId = "A96C2FA7-F789-454B-9B57-DBAE60855F15";
                    final String oneTimePassword = OTP;
                    // Qualified with the class name because the local branchId declared here
                    // shadows the field. The field is set only by getBranchList, so it stays null
                    // unless an AUD customer's branch lookup found a first entry.
                    final String branchId = FragmentAddRecipientSouthAfrica.this.branchId;
                    final String senderRelationship = "0";
                    // The selected type string is sent as the receiver type and is compared again
                    // in addSriLankaRecipient to pick the request.
                    final String receiverType = spReceiverType.getSelectedItem().toString();
                    final String phonenumber = "0";
                    final String companyRegNo = "";

                    addSriLankaRecipient(receiverName, accountNumber, accounttype, residenceAddr, CountryId, BankId, branchCode, customerId, wireTransferModeId, oneTimePassword, branchId, businessCategory, nationalityCd, phonenumber, receiverType, senderRelationship,companyRegNo);
                } else {
                    Log.i("failed", "failed");
                    Toast.makeText(getActivity(), "OTP verification failed", Toast.LENGTH_LONG).show();
                }
            }
        }.execute(et_otp.getText().toString());

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches the banks for countryId off the main thread and passes the customer's currency as
     * well. When the list arrives, its display strings go to atbank's adapter and the tagged list
     * replaces stringwithtagsbank in the same order. A null result leaves both unchanged.
     */
    void getBankList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTagBankCode>>() {


                @Override
                protected ArrayList<StringWithTagBankCode> doInBackground(String... params) {
                    ArrayList<StringWithTagBankCode> currNames = null;
                    try {
                        currNames = ModelAddRecipient.getBankListWithBankCode(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return currNames;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTagBankCode> currNames) {
                    Log.v("banklisttt", new Gson().toJson(currNames));
                    ArrayAdapter<String> currNamesadapter;
                    ArrayList<String> currencyname = new ArrayList<>();
                    if (currNames != null) {
                        for (StringWithTagBankCode s : currNames) {
                            currencyname.add(s.toString());
                            Log.v("nbvbcvsss", s.getTag().toString());
                        }
                        try {
                            fullCurrNames = new ArrayList<>();


                            currNamesadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, currencyname);
                            atbank.setThreshold(0);
                            atbank.setAdapter(currNamesadapter);

                            stringwithtagsbank = currNames;

                        } catch (NullPointerException e) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            }.execute(countryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches branches for the chosen bank and takes branchId from the first entry's tag, read as
     * a JSON object. Example: with entries A and B, only A's branchId is kept.
     */
    private void getBranchList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {


                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {
                    ArrayList<StringWithTag> branchList = null;
                    try {
                        branchList = ModelAddRecipient.getBranchList(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return branchList;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> branchList) {
                    // A null list leaves branchId unchanged. An empty list, a tag that is not a
                    // JSON object, or a missing key raises an exception that the second catch
                    // turns into a toast.
                    if (branchList != null) {
                        try {
                            branchId = ((JSONObject) branchList.get(0).getTag()).getString("branchId");
                            Log.v("branchiddd", branchId);

                        } catch (NullPointerException e) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute(bankidsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the OTP dialog and starts the two-minute countdown before the code request goes out,
     * so the dialog is already up while the request runs. A failed request closes the dialog
     * again; a successful one leaves it open for entry.
     */
    public void getOTPReceiver() {

        try {

            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View view = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    builder1.setView(view);
                    et_otp = (EditText) view.findViewById(R.id.et_otp);
                    time_rem = (TextView) view.findViewById(R.id.time_field);
                    time_title = (TextView) view.findViewById(R.id.timertitle);
                    success_tv = (TextView) view.findViewById(R.id.success_text);
                    btCancel = (Button) view.findViewById(R.id.btCancel);
                    btVerify = (Button) view.findViewById(R.id.btVerify);
                    btResend = (Button) view.findViewById(R.id.btResend);
                    success_tv.setVisibility(View.GONE);
                    // Verify reads the typed code into OTP and follows the same path as an SMS.
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            OTP = et_otp.getText().toString();
                            checkForUserType();
                        }
                    });

                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    // Touching outside does not close the dialog; Cancel, a failed code request or
                    // a verified code do.
                    dialog = builder1.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    // Started after show, so Resend and Cancel are disabled from the first tick.
                    countDown(btResend);
                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean t = false;
                            if (t) {
                                dialog.dismiss();
                            }

                            // Requests a new OTP and restarts the two-minute countdown. The
                            // success text appears once the request succeeds.
                            resendotp();
                            countDown(btResend);
                        }
                    });


                }

                @Override
                protected Boolean doInBackground(Void... params) {
                    Boolean result = false;
                    try {
                        result = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return result;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Failure closes the dialog without a message and leaves the form as it was,
                    // so submitting can be tried again.
                    if (aBoolean == true) {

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
     * Requests another code the same way as getOTPReceiver but keeps the dialog open. On success
     * it shows the success text, which the running countdown's onFinish hides again.
     */
    private void resendotp() {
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
                    Boolean result = false;
                    try {
                        result = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return result;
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
     * Sends the recipient through the request chosen by receiver type. Individual uses the
     * individual request with the first sixteen values; any other type uses the business request,
     * with companyRegNo as a seventeenth. Both paths first cancel the countdown, which
     * getOTPReceiver always started before a code could be verified.
     */
    public void addSriLankaRecipient(String receiverName, String accountNumber, String accounttype, String residanceAddr, String countryId, String bankId, String branchCode, String customerId, String wireTransferModeId, String oneTimePassword, String branchId, String businessCategory, String nationalityCd, String phonenumber, String receiverType, String senderRelationship, String companyRegNo) {
        if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
            try {
                countDownTimer.cancel();
                new AsyncTask<String, Void, Boolean>() {
                    ProgressDialog pd;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // A non-cancelable progress dialog covers the screen until the request
                        // returns.
                        pd = new ProgressDialog(getActivity());
                        pd.setMessage("Processing...");
                        pd.setCancelable(false);
                        pd.show();
                    }

                    @Override
                    protected Boolean doInBackground(String... params) {
                        Boolean response = false;
                        try {

                            response = ModelAddRecipient.addAustraliaSouthAfricaIndividualRec(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11], params[12], params[13], params[14], params[15],bankcodesg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // The progress dialog is dismissed on both branches. A success finishes
                        // the activity, closing this screen; a failure leaves the form filled so
                        // it can be resubmitted after a new OTP.
                        if (aBoolean) {
                            pd.dismiss();
                            getActivity().finish();
                        } else {
                            pd.dismiss();
                            Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        }
                    }
                }.execute(receiverName, accountNumber, accounttype, residanceAddr, countryId, bankId, branchCode, customerId, wireTransferModeId, oneTimePassword, branchId, businessCategory, nationalityCd, phonenumber, receiverType, senderRelationship);
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            try {
                countDownTimer.cancel();
                new AsyncTask<String, Void, Boolean>() {
                    ProgressDialog pd;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        pd = new ProgressDialog(getActivity());
                        pd.setMessage("Processing...");
                        pd.setCancelable(false);
                        pd.show();
                    }

                    @Override
                    protected Boolean doInBackground(String... params) {
                        Boolean response = false;
                        try {

                            // Adds companyRegNo as params[16] ahead of bankcodesg, which the
                            // individual request does not take.
                            response = ModelAddRecipient.addAusSouthAfricaBusinessRec(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11], params[12], params[13], params[14], params[15], params[16], bankcodesg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (aBoolean) {
                            pd.dismiss();
                            getActivity().finish();
                        } else {
                            pd.dismiss();
                            Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        }
                    }
                }.execute(receiverName, accountNumber, accounttype, residanceAddr, countryId, bankId, branchCode, customerId, wireTransferModeId, oneTimePassword, branchId, businessCategory, nationalityCd, phonenumber, receiverType, senderRelationship, companyRegNo);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Runs a two-minute countdown, ticking each second, that keeps Resend and Cancel disabled and
     * greyed until it ends, then re-enables them. A running timer is cancelled first, so repeated
     * resends never leave two timers updating the same views.
     */
    public void countDown(final Button btResend) {
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: 95000 ms left gives 1 minute and 35 seconds, shown as (1:35). Seconds
                // are not zero-padded, so 65000 ms shows as (1:5).
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished % 60000) / 1000);
                // getResources throws IllegalStateException once the fragment is detached, so a
                // late tick is skipped instead of crashing.
                try {
                    time_rem.setVisibility(View.VISIBLE);
                    btResend.setTextColor(getResources().getColor(R.color.secondary_text2));
                    btResend.setClickable(false);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent2)));
                    btCancel.setClickable(false);
                    time_rem.setText("(" + minutes + ":" + seconds + ")");
                } catch (IllegalStateException t) {
                }
            }

            // Clears the running flag, restores the buttons' colours and clickability, and hides
            // the resend success text.
            public void onFinish() {
                try {
                    isCountDownStarterd = false;
                    time_rem.setVisibility(View.GONE);
                    btResend.setTextColor(getResources().getColor(R.color.link_blue));
                    btResend.setClickable(true);
                    btCancel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.SingXOrange)));
                    btCancel.setClickable(true);
                    success_tv.setVisibility(View.GONE);
                } catch (IllegalStateException t) {
                }

            }
        }.start();
    }


}
