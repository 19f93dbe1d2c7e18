/*
 * Collects a new money-transfer receiver's details in a form, then confirms the add with a
 * one-time password before sending it to the server. Bank names, nationalities, receiver types,
 * branches and relationship labels load in the background into spinners and search boxes. Each
 * shown name stays index-aligned with a tagged list whose tags become the ids sent later. Submit
 * runs validateFields, which opens the OTP dialog through getOTPReceiver. The typed or SMS-filled
 * code then goes to checkForUserType for SGD and HKD customers or to verifyOtp for AUD, and both
 * paths end in addSriLankaRecipient. Fields such as bankidsg, OTP, branchId, dialog and
 * countDownTimer carry state between these steps, so the dialog and timer must exist before any
 * submission runs.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Models.ModelAddRecipient;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ReceiverType;
import com.jalvivio.app.singx.OTPreciever.Relationship;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Branching reads the customer currency from singXUtilities.getCustCountry() at each decision
 * point instead of caching it, so every listener and task follows whatever that call returns when
 * it runs.
 */
public class FragmentAddRecipientSriLanka extends Fragment {
    SingXUtilities singXUtilities;
    /**
     * Search boxes that open over the btnCurrency and btnnationality labels; a pick copies its
     * text to the label, then the box is cleared and hidden.
     */
    private InstantAutoComplete atbank, atnationality;
    /**
     * nationality holds the chosen entry's display text for every currency; nationalityid holds
     * its tag and is set only for AUD customers, the one path that sends it.
     */
    private String nationality, nationalityid;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    AlertDialog dialog;
    /**
     * Static, so a relationship list fetched once is reused by later instances of this fragment;
     * getRelationshipList fills it and relationship(int) filters it.
     */
    public static ArrayList<Relationship> relationship;

    /**
     * countryName and countryId come from the param1 and param2 arguments; countryId is sent both
     * to the bank-list query and in the add request.
     */
    private String mParam1, countryName, countryId;
    private String mParam2;
    Button btResend, btCancel, btVerify, btnSubmit, btnReset, btnCancel;
    EditText etFirstName, etAddress, etAccNum, etPhoneNumber, etCompanyRegNo, et_otp;
    Spinner spCountryCode, spBranch, spBusinessCategory, spRelationWithSender, spReceiverType;
    TextView tvReceiverCategory, success_tv, time_title, time_rem;
    /**
     * Created by countDown and replaced on each restart; addSriLankaRecipient cancels it before
     * submitting and calls its onFinish directly after a failed add.
     */
    CountDownTimer countDownTimer;
    private RelativeLayout LLbusinesscategory;
    PopupWindow popupWindow;
    /**
     * OTP is set from the dialog's Verify button or from an incoming SMS; branchId is read from
     * the selected branch's JSON tag just before submission.
     */
    String OTP, branchId;

    private ArrayList<StringWithTag> fullCurrNames;
    /**
     * True while a countdown runs, so countDown knows to cancel the old timer before starting a
     * new one; onFinish resets it.
     */
    Boolean isCountDownStarterd = false;
    /**
     * Tag of the chosen bank, set when a bank is picked; getBranchList queries with it and it is
     * sent as the bank id.
     */
    private String bankidsg;
    private TextView btnCurrency, tvbranch, tvrecvnatinality, tvrecname, btnnationality;
    private RelativeLayout RLBankbranchname;
    private LinearLayout linerparent;
    /**
     * Each list matches its search box adapter index for index, so the position of a matching name
     * gives the entry whose tag is sent; both start empty until the background load finishes.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>(), stringwithtagsnationality = new ArrayList<>();

    public FragmentAddRecipientSriLanka() {
        // Required empty public constructor
    }

    /**
     * Puts param1 and param2 in the argument bundle, which onCreate reads back as the country name
     * and the country id.
     */
    public static FragmentAddRecipientSriLanka newInstance(String param1, String param2) {
        FragmentAddRecipientSriLanka fragment = new FragmentAddRecipientSriLanka();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments stay unread when the fragment is created without a bundle, leaving countryName
        // and countryId null.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);
        }
        // Every later currency check in this class goes through this instance, so it must be set
        // before onCreateView and onViewCreated run.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The listener acts only while the OTP dialog is showing: it fills the OTP box and the OTP
        // field, then SGD and HKD customers go straight to checkForUserType and AUD customers go
        // to verifyOtp. Other currencies fill the box but submit nothing.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                {
                    if (dialog.isShowing()) {
                        et_otp.setText(messageText);
                        OTP = messageText;
                        if (singXUtilities.getCustCountry().toString().equals(("SGD"))) {
                            checkForUserType();
                        } else if (singXUtilities.getCustCountry().toString().equals(("HKD"))) {
                            checkForUserType();
                        } else if (singXUtilities.getCustCountry().toString().equals(("AUD"))) {
                            verifyOtp();
                        }
                    }
                }
            }
        });

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_recipient_sri_lanka, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding here stops later SMS from reaching this fragment's views after they are gone.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        etFirstName = rootView.findViewById(R.id.etFirstName);
        etAddress = rootView.findViewById(R.id.etAddress);
        etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
        etCompanyRegNo = rootView.findViewById(R.id.etCompanyRegNo);
        etAccNum = rootView.findViewById(R.id.etAccNum);
        tvReceiverCategory = rootView.findViewById(R.id.tvReceiverCategory);
        btnCurrency = rootView.findViewById(R.id.btnCurrency);
        linerparent = rootView.findViewById(R.id.linerparent);
        atbank = rootView.findViewById(R.id.atbank);
        btnnationality = rootView.findViewById(R.id.btnnationality);
        atnationality = rootView.findViewById(R.id.atnationality);
        tvbranch = rootView.findViewById(R.id.tvbranch);
        spReceiverType = rootView.findViewById(R.id.spReceiverType);
        RLBankbranchname = rootView.findViewById(R.id.RLBankbranchname);
        // Called once the views are bound, because its callback sets the adapter of
        // spReceiverType, and that adapter change fires the selection listener registered below.
        getReceiverType();

        spRelationWithSender = rootView.findViewById(R.id.spRelationWithSender);
        // The first label is a placeholder that validateFields rejects; getRelationshipCode maps
        // the rest to codes 1 to 8 and 19. For SGD and HKD customers a receiver-type selection may
        // replace this adapter through relationship(int).
        List<String> relations = new ArrayList<>();
        relations.add("Relationship with Sender");
        relations.add("Spouse");
        relations.add("Child");
        relations.add("Parent");
        relations.add("Sibling");
        relations.add("Relative");
        relations.add("Self");
        relations.add("Ex-spouse");
        relations.add("Friend");
        relations.add("Others");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_spinner_item, relations);
        spRelationWithSender.setAdapter(dataAdapter);

        spBranch = rootView.findViewById(R.id.spBranch);
        spCountryCode = rootView.findViewById(R.id.spCountryCode);
        spBusinessCategory = rootView.findViewById(R.id.spBusinessCategory);
        tvrecvnatinality = rootView.findViewById(R.id.tvrecvnatinality);
        tvrecname = rootView.findViewById(R.id.tvrecname);
        LLbusinesscategory = rootView.findViewById(R.id.LLbusinesscategory);
        // Country-code entries come from a resource array; the mobile number sent later gets a
        // fixed +94 prefix in checkForUserType and verifyOtp.
        ArrayAdapter<CharSequence> codeCountry = ArrayAdapter.createFromResource(getContext(), R.array.entries_countrycode_srilanka, R.layout.custom_spinner_item);
        codeCountry.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spCountryCode.setAdapter(codeCountry);

        ArrayAdapter<CharSequence> businessCategory = ArrayAdapter.createFromResource(getContext(), R.array.entries_receiverbusinesscategory, R.layout.custom_spinner_item);
        businessCategory.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spBusinessCategory.setAdapter(businessCategory);

        btnReset = rootView.findViewById(R.id.btnReset);
        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(rootView, R.id.etFirstName, R.id.tvrecname, "Receiver Name");
        textInputLayoutFocus.onFocusChange(rootView, R.id.etAddress, R.id.tvdisplayrecvaddress, "Receiver Address");
        textInputLayoutFocus.onFocusChange(rootView, R.id.etAccNum, R.id.tvhintaccountnumber, "Bank Account Number");

        spBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the form background hides both search boxes without changing any chosen bank or
        // nationality.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                atbank.setVisibility(View.GONE);
                atnationality.setVisibility(View.GONE);

            }
        });

        // The box opens its full list on tap, so a bank can be picked without typing.
        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.showDropDown();
            }
        });

        // Finds the list entry whose text equals the box text, ignoring case, and takes its index
        // through indexOf; a later match overwrites an earlier one, and with no match index 0 is
        // used. Example: names "A Bank" and "B Bank" with text "b bank" give index 1, so bankidsg
        // becomes B Bank's tag.
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int tempBankPosition = 0;
                for (StringWithTag currency : stringwithtagsbank) {
                    if (currency.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        tempBankPosition = stringwithtagsbank.indexOf(currency);
                    }

                }
                bankidsg = stringwithtagsbank.get(tempBankPosition).getTag().toString();
                atbank.setVisibility(View.GONE);
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd", bankidsg);
                // The text is cleared only after being copied to the label, so the next search
                // starts from an empty box.
                atbank.setText("");
                // Branches are loaded only for these three currencies, each time a bank is picked;
                // other currencies keep whatever spBranch already holds.
                if (singXUtilities.getCustCountry().toString().equals(("AUD")) || singXUtilities.getCustCountry().toString().equals(("SGD"))
                        || singXUtilities.getCustCountry().toString().equals(("HKD"))) {
                    getBranchList();
                }
            }
        });
        // Losing focus hides the box, so tapping elsewhere closes an open search.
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

        // Works as a toggle: a visible box is hidden, otherwise the box is shown, clicked so its
        // own listener opens the drop-down, and focused so the keyboard filters it. setError(null)
        // clears the mark validateFields left.
        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Same name-to-index lookup as the bank box, falling back to index 0 when nothing matches;
        // here the text and, for AUD only, the tag are stored.
        atnationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int tempBankPosition = 0;
                for (StringWithTag currency : stringwithtagsnationality) {
                    if (currency.toString().equalsIgnoreCase(atnationality.getText().toString())) {
                        tempBankPosition = stringwithtagsnationality.indexOf(currency);
                    }

                }

                if (singXUtilities.getCustCountry().toString().equals(("AUD"))) {
                    nationalityid = stringwithtagsnationality.get(tempBankPosition).getTag().toString();
                }
                nationality = stringwithtagsnationality.get(tempBankPosition).toString();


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

        // The search hint follows the receiver type, since a business receiver picks its country
        // of incorporation rather than a nationality.
        btnnationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnnationality.setError(null);
                if (atnationality.isShown()) {
                    atnationality.setVisibility(View.GONE);
                } else {
                    // getSelectedItem is read from the adapter set by getReceiverType, so the
                    // label compared here is whatever text the server returned.
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        atnationality.setHint("Search Nationality");
                    } else {
                        atnationality.setHint("Search Country");
                    }
                    atnationality.setVisibility(View.VISIBLE);
                    atnationality.performClick();
                    atnationality.requestFocus();
                }
            }
        });

        // AUD customers never see the bank-branch section, yet branches still load on bank pick
        // and verifyOtp still reads the selected branch from spBranch.
        if (singXUtilities.getCustCountry().toString().equals(("AUD"))) {
            RLBankbranchname.setVisibility(View.GONE);
            RLBankbranchname.setVisibility(View.GONE);
        }
        // Fires on every selection, including the first one made when getReceiverType sets the
        // adapter, so labels and visible fields follow the server's first receiver type from the
        // start.
        spReceiverType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For SGD and HKD, Individual hides the business category and company registration
                // fields and filters relationships with type 1; any other type shows them and
                // filters with type 2. Entries of type 3 are kept in both cases.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                        tvReceiverCategory.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        tvrecvnatinality.setText("Receiver Nationality");
                        tvrecname.setText("Receiver Name");
                        btnnationality.setText("Select Receiver Nationality");
                        atnationality.setHint("Search Nationality");
                        relationship(1);
                    } else {
                        tvrecvnatinality.setText("Country of Incorporation");
                        tvReceiverCategory.setVisibility(View.VISIBLE);
                        LLbusinesscategory.setVisibility(View.VISIBLE);
                        etCompanyRegNo.setVisibility(View.VISIBLE);
                        tvrecname.setText("Receiver Name");
                        btnnationality.setText("Select Country of Corporation");
                        atnationality.setHint("Search Country");
                        relationship(2);

                    }
                } else if (singXUtilities.getCustCountry().toString().equals(("AUD"))) {
                    if (parent.getSelectedItem().equals("Business")) {
                        btnnationality.setText("Select Country of Corporation");
                        atnationality.setHint("Search Country");
                        tvrecvnatinality.setText("Country of Incorporation");
                        tvReceiverCategory.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        etFirstName.setHint("Receiver Company Name");
                        tvrecname.setText("Receiver Company Name");
                    } else {
                        tvReceiverCategory.setVisibility(View.GONE);
                        LLbusinesscategory.setVisibility(View.GONE);
                        etCompanyRegNo.setVisibility(View.GONE);
                        tvrecvnatinality.setText("Receiver Nationality");
                        etFirstName.setHint("Receiver Name");
                        tvrecname.setText("Receiver Name");
                        btnnationality.setText("Select Receiver Nationality");
                        atnationality.setHint("Search Nationality");
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spRelationWithSender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spBusinessCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The OTP flow starts only from here, and only when validateFields finds every field
        // acceptable.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFields();
            }
        });

        // Clears the five text fields only; the chosen bank, nationality and spinner selections
        // stay as they are.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etFirstName.setText("");
                etAddress.setText("");
                etCompanyRegNo.setText("");
                etPhoneNumber.setText("");
                etAccNum.setText("");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // Both lists load in parallel background tasks after every listener is in place, so a pick
        // can only happen once an adapter exists.
        getBankListforAutocompletebank();
        findAllNationalitiesforautocomplete();

    }

    /**
     * Asks the server for the receiver types of the customer country: SGD → "SG", HKD → "HK", AUD
     * → "AU". Any other country sends an empty code. On failure, or with no types, a message is
     * shown and the spinner gets no adapter.
     */
    private void getReceiverType() {
        String countryCode = "";
        if (singXUtilities.getCustCountry().toString().equals(("SGD"))) {
            countryCode = "SG";
        } else if (singXUtilities.getCustCountry().toString().equals(("HKD"))) {
            countryCode = "HK";

        } else if (singXUtilities.getCustCountry().toString().equals(("AUD"))) {
            countryCode = "AU";

        }
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers the
        // callback on the main thread, so the spinner can be set directly in onResponse.
        ApiInterfaceRegistration i = RetrofitClientTransaction
                .getClient()
                .create(ApiInterfaceRegistration.class);

        Call<ReceiverType> cu = i.getReciverType(countryCode);

        cu.enqueue(new Callback<ReceiverType>() {
            @Override
            public void onResponse(Call<ReceiverType> call, Response<ReceiverType> response) {
                ReceiverType data = response.body();
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    Toast.makeText(getActivity(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.v("bbdddddd", String.valueOf(data.getList().size()));
                Log.v("nnbffrrr", (String) data.getList().get(0));
                // Setting this adapter replaces any earlier one and triggers the receiver-type
                // listener with the first entry.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_spinner_item, data.getList());
                spReceiverType.setAdapter(dataAdapter);
            }

            @Override
            public void onFailure(Call<ReceiverType> call, Throwable t) {
                Toast.makeText(getActivity(), "Unable to load receiver types", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Loads the nationality list for the customer currency on a background thread and fills the
     * nationality search box on the main thread. A failed or null load leaves the box without an
     * adapter and the lookup list empty, so a later pick resolves to index 0 of an empty list.
     */
    private void findAllNationalitiesforautocomplete() {

        Log.i("findAllNationalities", "called");
        try {
            new AsyncTask<Void, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(Void... voids) {
                    // Any exception from the model call is printed and turned into a null result,
                    // which onPostExecute treats as nothing loaded.
                    ArrayList<StringWithTag> stringWithTagsNationalities = null;
                    try {
                        stringWithTagsNationalities = ModelAddRecipient
                                .findAllNationalities(singXUtilities
                                        .getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return stringWithTagsNationalities;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTagsNationalities) {
                    super.onPostExecute(stringWithTagsNationalities);

                    Log.v("natinalitiesss", new Gson().toJson(stringWithTagsNationalities));
                    // Display names are built in list order, so position i in the adapter is entry
                    // i of stringWithTagsNationalities.
                    List<String> bankName = new ArrayList<>();
                    if (stringWithTagsNationalities != null) {
                        for (StringWithTag s : stringWithTagsNationalities) {
                            bankName.add(s.toString());
                        }
                    }


                    if (stringWithTagsNationalities != null) {
                        try {
                            ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, bankName);
                            atnationality.setThreshold(0);
                            atnationality.setAdapter(currencyAdapter);
                            // The lookup list is swapped in only after the adapter is set, keeping
                            // names and tags aligned; a NullPointerException before this line
                            // leaves the previous list and adapter in place.
                            stringwithtagsnationality = stringWithTagsNationalities;
                        } catch (final NullPointerException e) {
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
     * Loads banks for countryId and the customer currency in the background and fills the bank
     * search box; the country id reaches doInBackground as strings[0] through execute.
     */
    private void getBankListforAutocompletebank() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {

                        stringWithTags = ModelAddRecipient.getBankList(strings[0], singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return stringWithTags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    Log.v("thbankkk", new Gson().toJson(stringWithTags));
                    List<String> bankName = new ArrayList<>();
                    if (stringWithTags != null) {
                        for (StringWithTag s : stringWithTags) {
                            bankName.add(s.toString());
                            Log.v("nbvbcvsss", s.getTag().toString());
                        }
                    }

                    if (stringWithTags != null) {
                        try {
                            // A NullPointerException in this block is swallowed silently, while
                            // any other exception only shows a toast, and in both cases
                            // stringwithtagsbank keeps its previous contents.
                            fullCurrNames = new ArrayList<>();
                            ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, bankName);
                            atbank.setThreshold(0);
                            atbank.setAdapter(currencyAdapter);
                            stringwithtagsbank = stringWithTags;
                        } catch (final NullPointerException e) {
                        } catch (final Exception e) {
                            Toast.makeText(getContext(), "Thailand Not yet Implemented in Dev", Toast.LENGTH_SHORT).show();
                        }
                    }


                }
            }.execute(countryId);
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
     * Runs every check before deciding, so each bad field shows its own error at once instead of
     * stopping at the first. Presence checks set each flag first, then format and length checks
     * can only turn a flag false. receivercountryOk tracks the name field, aBooleanResidence the
     * account number, and aBooleanComapnyNumber the company number, which is checked only for
     * Business.
     */
    void validateFields() {
        Boolean receivercountryOk = true;
        Boolean aBooleanResidence = false;
        Boolean aBooleanPhonenumber = false;
        Boolean aBooleanComapnyNumber = true;
        Boolean addressok = false;
        int relationshipOk = 1;
        int nationalityOk = 1;
        int bankok = 1;
        // The label still showing one of its two prompts means no nationality or country was
        // picked; a pick replaces the label with the chosen name.
        if (btnnationality.getText().equals("Select Receiver Nationality") ||
                btnnationality.getText().equals("Select Country of Corporation")) {
            btnnationality.setError("");
            nationalityOk = 0;

        } else {
            nationalityOk = 1;

        }

        if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
            etFirstName.setError("Required Field");
            receivercountryOk = false;
        } else {
            receivercountryOk = true;
        }
        if (!SingXUtilities.checkNotNull(etAddress.getText().toString())) {
            etAddress.setError("Required Field");
            addressok = false;
        } else {
            addressok = true;
        }

        // The selected row of the relationship spinner is cast to TextView so the error mark
        // appears on the spinner itself.
        if (spRelationWithSender.getSelectedItem().toString().equals("Relationship with Sender")) {
            TextView errorText = (TextView) spRelationWithSender.getSelectedView();
            errorText.setError("Your Error Message here");
            relationshipOk = 0;

        } else {
            relationshipOk = 1;

        }

        if (!SingXUtilities.checkNotNull(etAccNum.getText().toString())) {
            etAccNum.setError("Required Field");
            aBooleanResidence = false;
        } else {
            aBooleanResidence = true;
        }


        if (!SingXUtilities.checkNotNull(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setError("Required Field");
            aBooleanPhonenumber = false;
        } else {
            aBooleanPhonenumber = true;
        }
        // Starting true, the company-number flag can only fail for a Business receiver, so
        // Individual receivers pass it without the field being read.
        if (spReceiverType.getSelectedItem().toString().equals("Business")) {
            if (!SingXUtilities.checkNotNull(etCompanyRegNo.getText().toString())) {
                etCompanyRegNo.setError("Required Field");
                aBooleanComapnyNumber = false;
            } else {
                aBooleanComapnyNumber = true;
            }
        }
        if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
            etFirstName.setError("Special characters not allowed");
            receivercountryOk = false;
        }
        // Example: a 256-character name fails here even when it passed the earlier checks, and the
        // later error text replaces the earlier one on the field.
        if (etFirstName.getText().toString().length() > 255) {
            etFirstName.setError("Name should be 1 to 255 letters");
            receivercountryOk = false;
        }

        if (!SingXUtilities.checkSpecialChar(etAccNum.getText().toString())) {
            etAccNum.setError("Special characters not allowed");
            aBooleanResidence = false;
        }
        if (!SingXUtilities.checkSpecialChar(etAddress.getText().toString())) {
            etAddress.setError("Special characters not allowed");
            addressok = false;
        }
        if (etAddress.getText().toString().length() > 255) {
            etAddress.setError("Address should be 1 to 255 letters");
            addressok = false;
        }
        if (!SingXUtilities.checkSpecialChar(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setError("Special characters not allowed");
            aBooleanPhonenumber = false;
        }
        // The account number goes through checkPatternNumbers with bounds 1 and 50; its error text
        // reads as 1 to 50 digits.
        if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(),1,50)) {
            etAccNum.setError("Account number should be 1 to 50 digits");
            aBooleanResidence = false;
        }

        // btnCurrency still showing "Select Bank Name" means no bank was picked, since a pick
        // replaces the label with the bank's name.
        if (btnCurrency.getText().equals("Select Bank Name")) {
            btnCurrency.setError("");
            bankok = 0;

        } else {
            bankok = 1;

        }
        // Only when all eight checks pass is an OTP requested; otherwise one generic toast is
        // shown on top of the per-field errors.
        if (aBooleanResidence && addressok && relationshipOk != 0 && aBooleanPhonenumber && aBooleanComapnyNumber && receivercountryOk && bankok != 0 && nationalityOk != 0) {
            getOTPReceiver();
        } else {
            Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds and sends the add request for SGD and HKD customers and hands AUD customers to
     * verifyOtp. The selected branch's tag is read as a JSONObject with branchId and branchCode
     * keys. Any exception, such as no branch selected or a missing key, ends the method silently
     * with nothing sent.
     */
    void checkForUserType() {
        String countycode = "";
        try {
            JSONObject extra = (JSONObject) ((StringWithTag) spBranch.getSelectedItem()).getTag();
            branchId = extra.getString("branchId");
            String branchCode = extra.getString("branchCode");
            String code = "";
            // A branch code of "-1" is sent as "NA"; any other code is sent unchanged.
            if (branchCode.equals("-1")) {
                code = "NA";
            } else {
                code = branchCode;
            }
            countycode = "+94";
            // Example: phone "771234567" becomes "+94771234567".
            String mobile = countycode + etPhoneNumber.getText().toString();
            if (singXUtilities.getCustCountry().toString().equals(("SGD"))) {
                if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                    // Arguments in order: name, account number, "NA" account type, address,
                    // countryId, bankidsg, branch code, "-1" customer id, a fixed
                    // wire-transfer-mode id, OTP, branchId, "NA" business category, nationality
                    // text, mobile, "Individual", relationship code and an empty company number.
                    addSriLankaRecipient(etFirstName.getText().toString(),
                            etAccNum.getText().toString(),
                            "NA",
                            etAddress.getText().toString(),
                            countryId,
                            bankidsg,
                            code,
                            "-1",
                            "A96C2FA7-F789-454B-9B57-DBAE60855F15",
                            OTP,
                            branchId,
                            "NA",
                            nationality,
                            mobile, "Individual",
                            getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "");
                } else {
                    // Differs from the Individual call only in its last argument, the company
                    // registration number; addSriLankaRecipient picks the business request from
                    // the receiver-type spinner, not from the receiverType argument.
                    addSriLankaRecipient(etFirstName.getText().toString(),
                            etAccNum.getText().toString(),
                            "NA",
                            etAddress.getText().toString(),
                            countryId,
                            bankidsg,
                            code,
                            "-1",
                            "A96C2FA7-F789-454B-9B57-DBAE60855F15",
                            OTP,
                            branchId,
                            "NA",
                            nationality,
                            mobile, "Individual",
                            getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), etCompanyRegNo.getText().toString());

                }
            } else if (singXUtilities.getCustCountry().toString().equals(("HKD"))) {
                // The HKD calls repeat the SGD calls argument for argument, so both currencies
                // send identical requests.
                if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
                    addSriLankaRecipient(etFirstName.getText().toString(),
                            etAccNum.getText().toString(),
                            "NA",
                            etAddress.getText().toString(),
                            countryId,
                            bankidsg,
                            code,
                            "-1",
                            "A96C2FA7-F789-454B-9B57-DBAE60855F15",
                            OTP,
                            branchId,
                            "NA",
                            nationality,
                            mobile, "Individual",
                            getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "");
                } else {
                    addSriLankaRecipient(etFirstName.getText().toString(),
                            etAccNum.getText().toString(),
                            "NA",
                            etAddress.getText().toString(),
                            countryId,
                            bankidsg,
                            code,
                            "-1",
                            "A96C2FA7-F789-454B-9B57-DBAE60855F15",
                            OTP,
                            branchId,
                            "NA",
                            nationality,
                            mobile, "Individual",
                            getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), etCompanyRegNo.getText().toString());

                }
            } else if (singXUtilities.getCustCountry().toString().equals(("AUD"))) {
                // AUD customers first have the code checked by verifyOtp, which then submits on
                // its own.
                verifyOtp();
            }
        } catch (Exception e) {

        }


    }


    /**
     * Checks the code typed in the OTP box with the server and, on success, closes the dialog and
     * submits. A SocketException counts as invalid, and an invalid code only logs, leaving the
     * dialog open for another try. The add call passes nationalityid, which only the AUD
     * nationality pick sets.
     */
    private void verifyOtp() {
        new AsyncTask<String, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Block touches on the screen while the request runs
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                Boolean isValid = false;
                try {
                    // The code comes from et_otp at the moment execute is called, not from the OTP
                    // field.
                    isValid = ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return isValid;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (aBoolean) {
                    dialog.dismiss();
                    // An OTP filled from an SMS arrives here without checkForUserType, so the
                    // branch id is read from the selected branch as well.
                    JSONObject extra = (JSONObject) ((StringWithTag) spBranch.getSelectedItem()).getTag();
                    String countycode = null;
                    try {
                        countycode = extra.getString("branchCode");
                        branchId = extra.getString("branchId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String code = "";
                    // Same mapping as checkForUserType: "-1" is sent as "NA", any other branch
                    // code as is.
                    if (countycode.equals("-1")) {
                        code = "NA";
                    } else {
                        code = countycode;
                    }
                    String mobile = "+94" + etPhoneNumber.getText().toString();


                    addSriLankaRecipient(etFirstName.getText().toString(),
                            etAccNum.getText().toString(),
                            "NA",
                            etAddress.getText().toString(),
                            countryId,
                            bankidsg,
                            code,
                            "-1",
                            "A96C2FA7-F789-454B-9B57-DBAE60855F15",
                            OTP,
                            branchId,
                            "NA",
                            nationalityid,
                            mobile, "Individual",
                            getRelationshipCode(spRelationWithSender.getSelectedItem().toString()), "");

                } else {
                    Log.i("failed", "failed");
                }

            }
        }.execute(et_otp.getText().toString());

    }

    /**
     * Maps a relationship label to the code string the server expects. Example: "Self" gives "6"
     * and "Others" gives "19". Any label not listed, including the placeholder or an unmatched
     * toString of a Relationship entry, falls to "20".
     */
    public String getRelationshipCode(String relationship) {
        String code;
        switch (relationship) {
            case "Spouse":
                code = "1";
                break;
            case "Child":
                code = "2";
                break;
            case "Parent":
                code = "3";
                break;
            case "Sibling":
                code = "4";
                break;
            case "Relative":
                code = "5";
                break;
            case "Self":
                code = "6";
                break;
            case "Ex-spouse":
                code = "7";
                break;
            case "Friend":
                code = "8";
                break;
            case "Business Associate/Partner":
                code = "9";
                break;
            case "Customer":
                code = "10";
                break;
            case "Employee":
                code = "11";
                break;
            case "Branch/Representative office":
                code = "12";
                break;
            case "Subsidiary company":
                code = "13";
                break;
            case "Holding company":
                code = "14";
                break;
            case "Supplier":
                code = "15";
                break;
            case "Creditor":
                code = "16";
                break;
            case "Debtor":
                code = "17";
                break;
            case "Franchisee/Franchisor":
                code = "18";
                break;
            case "Others":
                code = "19";
                break;
            default:
                code = "20";
        }
        return code;

    }

    /**
     * Loads the branches of bankidsg for the customer currency and puts them in spBranch. The bank
     * id is read when execute is called, so picking another bank before the load ends starts a
     * second, separate load. Each branch's tag is the JSONObject that checkForUserType and
     * verifyOtp read branchId and branchCode from.
     */
    private void getBranchList() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> stringWithTags = null;
                    try {

                        stringWithTags = ModelAddRecipient.getBranchList(strings[0], singXUtilities.getCustCountry().toString());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return stringWithTags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {

                    if (stringWithTags != null) {
                        try {

                            // A new adapter replaces any earlier branch list and resets the
                            // selection to its first entry.
                            ArrayAdapter<StringWithTag> adapter = new ArrayAdapter<StringWithTag>(getContext(),
                                    R.layout.custom_spinner_item, stringWithTags);
                            spBranch.setAdapter(adapter);

                        } catch (final NullPointerException e) {
                        } catch (final Exception e) {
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
     * Shows the OTP dialog and starts the resend countdown before asking the server to send a code
     * for the customer currency. The dialog, et_otp and the timer views are created here, so
     * checkForUserType, verifyOtp and the SMS listener depend on this having run. A failed send
     * closes the dialog and only logs.
     */
    public void getOTPReceiver() {
        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Touches on the form are blocked until onPostExecute clears the flag, so
                    // Submit cannot start a second request meanwhile.
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Dialog for entering the OTP
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            getActivity(), R.style.CustomDialog);
                    View mview = View.inflate(getActivity()
                            .getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    alertDialog.setView(mview);


                    // These view fields are shared with countDown, resendotp and verifyOtp, so
                    // they must be assigned before countDown runs below.
                    et_otp = mview.findViewById(R.id.et_otp);
                    time_rem = mview.findViewById(R.id.time_field);
                    time_title = mview.findViewById(R.id.timertitle);
                    success_tv = mview.findViewById(R.id.success_text);
                    btCancel = mview.findViewById(R.id.btCancel);
                    btVerify = mview.findViewById(R.id.btVerify);
                    btResend = mview.findViewById(R.id.btResend);

                    success_tv.setVisibility(View.GONE);
                    // Verify copies the typed code into OTP first, because checkForUserType sends
                    // that field and not the box text.
                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OTP = et_otp.getText().toString();
                            checkForUserType();

                        }
                    });

                    // While the countdown runs Cancel is made unclickable, so the dialog can be
                    // closed this way only after the timer finishes or after a failed add.
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    dialog = alertDialog.create();
                    dialog.show();
                    // Taps outside the dialog no longer close it, so leaving it goes through
                    // Cancel or a successful verification.
                    dialog.setCanceledOnTouchOutside(false);
                    countDown(btResend);


                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (false) {
                                dialog.dismiss();
                            }


                            // The countdown is restarted; resendotp shows the success text once
                            // the OTP is sent.
                            resendotp();
                            countDown(btResend);


                        }
                    });

                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean isValid = false;
                    try {
                        // A SocketException counts as a failed send, which dismisses the dialog in
                        // onPostExecute.
                        isValid = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return isValid;
                }

                @Override
                protected void onPostExecute(Boolean isValid) {
                    super.onPostExecute(isValid);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (!isValid) {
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
     * Asks the server for a new code without rebuilding the dialog, blocking touches while it
     * runs. On success the dialog's success text is shown; on failure nothing changes, and the
     * timer's onFinish hides the text again either way.
     */
    private void resendotp() {
        try {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    Boolean isValid = false;
                    try {
                        isValid = ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return isValid;
                }

                @Override
                protected void onPostExecute(final Boolean isValid) {
                    super.onPostExecute(isValid);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (isValid) {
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
     * Fetches relationship entries for the customer currency, stores them in the static field,
     * then calls relationship(int) again, which now finds the list and fills the spinner. A null
     * result stores nothing, so the next relationship(int) call fetches again.
     */
    private void getRelationshipList() {
        try {
            new AsyncTask<String, Void, ArrayList<Relationship>>() {
                @Override
                protected ArrayList<Relationship> doInBackground(String... strings) {
                    ArrayList<Relationship> relationship = null;
                    try {
                        relationship = ModelAddRecipient.getRelationship(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return relationship;
                }

                @Override
                protected void onPostExecute(ArrayList<Relationship> relationship) {

                    if (relationship != null) {
                        try {
                            FragmentAddRecipientSriLanka.relationship = relationship;
                            // The receiver-type adapter holds Strings from getReceiverType, so the
                            // selected item is cast to String and compared with "Individual" to
                            // choose type 1 or 2.
                            if (((String) spReceiverType.getSelectedItem()).equals("Individual")) {
                                relationship(1);
                            } else {
                                relationship(2);
                            }

                        } catch (final NullPointerException e) {
                        } catch (final Exception e) {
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
     * Filters the cached relationship entries by type: those matching i plus those of type "3".
     * Example: entries of types "1", "2" and "3" with i = 1 keep the type 1 and type 3 entries.
     * With no cached list it only starts the fetch, which calls back here when done.
     */
    public void relationship(int i) {
        if (relationship != null) {
            ArrayList<Relationship> rel = new ArrayList<>();
            for (Relationship relationshiptype : relationship) {
                if (relationshiptype.getRelationType().equals(i + "")) {

                    rel.add(relationshiptype);
                } else if (relationshiptype.getRelationType().equals(3 + "")) {
                    rel.add(relationshiptype);

                }
            }
            ArrayAdapter<Relationship> adapter = new ArrayAdapter<Relationship>(getContext(),
                    android.R.layout.simple_spinner_item, rel);
            spRelationWithSender.setAdapter(adapter);
        } else {
            getRelationshipList();

        }
    }

    /**
     * Sends the add request for the current receiver type, chosen by the spinner rather than the
     * receiverType argument. Individual receivers go to addSriLankaIndividualRec with 16 values
     * and drop companyRegNo; others go to addSriLankaBusinessRec with all 17. Values travel
     * through execute, so their order must match the strings indexes read in doInBackground.
     */
    public void addSriLankaRecipient(String name, String accountnum, String accounttype, String residanceaddr, String countryId,
                                     String bankId, String branchCode, String customerId,
                                     String wiretransferModeId, String otp, String branchId, String businessCategory,
                                     String nationalityCd, String mobile, String receiverType, String senderRecvRelationship, String companyRegNo) {
        if (spReceiverType.getSelectedItem().toString().equals("Individual")) {
            try {
                // Stopping the countdown first keeps its ticks from re-disabling Resend and Cancel
                // after a failed add has re-enabled them.
                countDownTimer.cancel();
                new AsyncTask<String, Void, Boolean>() {

                    ProgressDialog pd;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        getActivity().getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // The progress dialog cannot be cancelled, so it stays until onPostExecute
                        // dismisses it on either outcome.
                        pd = new ProgressDialog(getActivity());
                        pd.setMessage("Processing...");
                        pd.setCancelable(false);
                        pd.show();
                    }

                    @Override
                    protected Boolean doInBackground(String... strings) {
                        Boolean isSuccess = false;
                        try {
                            // The customer currency is read here, on the background thread, and
                            // passed as the last argument; any exception counts as a failed add.
                            isSuccess = ModelAddRecipient.addSriLankaIndividualRec(strings[0],
                                    strings[1], strings[2],
                                    strings[3], strings[4],
                                    strings[5], strings[6],
                                    strings[7], strings[8],
                                    strings[9], strings[10],
                                    strings[11], strings[12],
                                    strings[13], strings[14],
                                    strings[15], singXUtilities.getCustCountry().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return isSuccess;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        getActivity().getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Success closes the whole host activity. A failure shows a toast, enables
                        // Resend and Cancel again and leaves the form and OTP dialog open.
                        if (aBoolean) {
                            pd.dismiss();
                            getActivity().finish();
                        } else {
                            pd.dismiss();
                            Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                            countDownTimer.onFinish();
                        }
                    }
                }.execute(name, accountnum, accounttype, residanceaddr, countryId, bankId, branchCode, customerId, wiretransferModeId, otp, branchId, businessCategory, nationalityCd, mobile, receiverType, senderRecvRelationship);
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
                        getActivity().getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        pd = new ProgressDialog(getActivity());
                        pd.setMessage("Processing...");
                        pd.setCancelable(false);
                        pd.show();
                    }

                    @Override
                    protected Boolean doInBackground(String... strings) {
                        Boolean isSuccess = false;
                        try {
                            isSuccess = ModelAddRecipient.addSriLankaBusinessRec(strings[0],
                                    strings[1], strings[2],
                                    strings[3], strings[4],
                                    strings[5], strings[6],
                                    strings[7], strings[8],
                                    strings[9], strings[10],
                                    strings[11], strings[12],
                                    strings[13], strings[14],
                                    strings[15], strings[16], singXUtilities.getCustCountry().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return isSuccess;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        getActivity().getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Same outcome as the Individual branch: success finishes the host
                        // activity, and failure shows a toast and calls onFinish so Resend and
                        // Cancel are usable again.
                        if (aBoolean) {
                            pd.dismiss();
                            getActivity().finish();
                        } else {
                            pd.dismiss();
                            Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                            countDownTimer.onFinish();
                        }
                    }
                }.execute(name, accountnum, accounttype, residanceaddr, countryId, bankId, branchCode, customerId, wiretransferModeId, otp, branchId, businessCategory, nationalityCd, mobile, receiverType, senderRecvRelationship, companyRegNo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * Starts a two-minute countdown ticking every second, cancelling a running one first so only
     * one timer updates the dialog. Each tick greys out and disables Resend and Cancel and shows
     * the time left; onFinish re-enables both, hides the timer and the resend success text. It
     * works on the btResend, btCancel, time_rem and success_tv fields set in getOTPReceiver.
     */
    public void countDown(final Button cqBt) {
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // 95000 ms shows "(1:35)". Seconds are not zero-padded, so 65000 ms shows "(1:5)".
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) (millisUntilFinished % 60000) / 1000;
                // getResources throws IllegalStateException once the fragment is no longer
                // attached, for example after the host activity finishes; the catch lets a late
                // tick end without updating anything.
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
                try {
                    // Cleared first so a later countDown call does not cancel a timer that has
                    // already ended, even if the view updates below throw.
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



    public void onButtonPressed(Uri uri) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
