/*
 * Collects a recipient's first and last name, card number, 11-digit mobile number and bank for a
 * transfer to China. It checks these inputs, asks the server to send a one-time password, and
 * submits the recipient once the code is supplied. The customer country string from singXUtilities
 * picks the path. For "SGD" and "HKD" it loads a bank list keyed by bank id and sends the OTP
 * together with the add request. For "AUD" it loads banks with bank codes, fetches a branch id
 * when a bank is picked, and has the server verify the OTP before the add request. Bank choices,
 * the OTP, the OTP dialog and its two-minute resend timer are fields shared by the background
 * tasks, the dialog handlers and the SMS listener. getOTPReceiver must have created the dialog and
 * started countDown before the SMS listener, verifyOtp or addRecipientChina use them.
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
import com.jalvivio.app.singx.utils.StringWithTagBankCode;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentAddRecipientChina extends Fragment {

    /**
     * Bundle keys: onCreate reads param1 as the country name and param2 as the country id, so
     * newInstance must receive them in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    EditText etPhoneNumber;
    EditText etDebitCardNo;
    EditText etLastName;
    EditText etFirstName;
    /**
     * Holds the code last typed in the OTP dialog or received by SMS; addReceiver and the SMS
     * listener pass it as the sixth addRecipientChina argument.
     */
    String OTP;
    EditText et_otp;
    SingXUtilities singXUtilities;
    private Spinner spCountryCode;


    private String mParam1;
    private String mParam2;
    /**
     * Country id from the arguments; it is the parameter of both bank-list requests and is also
     * sent as the fourth add-request argument on the AUD path.
     */
    private String countryId;
    private String countryName;
    /**
     * Set only by getBranchList from the first branch returned for the chosen AUD bank; it stays
     * null until that task completes and goes into the fifth add-request argument on the AUD path.
     */
    private String branchIdaus;
    private TextView btnCurrency;
    private TextView btnCurrencyaus;
    private LinearLayout linerparent;
    private InstantAutoComplete atbank;
    private InstantAutoComplete atbankaus;
    private ArrayList<StringWithTag> fullCurrNames;
    private ArrayList<StringWithTagBankCode> fullCurrNamesaus;
    /**
     * Bank entries behind the SGD/HKD dropdown, in the same order as its display strings; the
     * item-click handler finds the selection here by matching text, so this list is replaced only
     * together with the adapter.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>();
    /**
     * AUD counterpart of stringwithtagsbank, whose entries also carry a bank code; it is replaced
     * along with the atbankaus adapter.
     */
    private ArrayList<StringWithTagBankCode> stringwithtagsbankaus = new ArrayList<>();
    /**
     * Tag of the bank chosen in atbank, sent as the bank id in addReceiver and in the SMS path for
     * SGD.
     */
    private String bankidsg;
    /**
     * Tag of the bank chosen in atbankaus; getBranchList runs with it, and verifyOtp sends it as
     * the bank id.
     */
    private String bankidau;
    private ImageView ivname;
    private ImageView ivdebitcard;
    private ImageView ivphonenumber;
    TextView tvChinaPayInst;
    private LinearLayout LLCurrencysg;
    private LinearLayout LLCurrencyaus;
    AlertDialog dialog;
    CountDownTimer countDownTimer;
    TextView time_rem;
    TextView success_tv;
    TextView time_title;
    Button btVerify;
    Button btCancel;
    Button btResend;
    PopupWindow popupWindow;
    /**
     * Tells countDown whether a timer is running and must be cancelled before a new one starts;
     * onFinish sets it back to false.
     */
    Boolean isCountDownStarterd = false;
    /**
     * Bank code of the chosen AUD bank, sent as the last (iban) argument of addRecipientChina
     * after OTP verification.
     */
    private String bankcodeau;
    private String bankcodeaus;
    Button btnReset, btnCancel, btnSubmit;

    public FragmentAddRecipientChina() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAddRecipientChina.
     */
    public static FragmentAddRecipientChina newInstance(String param1, String param2) {
        FragmentAddRecipientChina fragment = new FragmentAddRecipientChina();
        Bundle args = new Bundle();
        // The country name goes under param1 and the country id under param2, matching the reads
        // in onCreate.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null and the bank-list tasks then run
        // with a null id.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
            Log.i("pam1", countryName);
            Log.i("pam2", countryId);

        }

        // Created here so that getCustCountry is available in onCreateView and onViewCreated,
        // which both branch on it.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Rebound each time the view is created. The listener treats the whole SMS text it
        // receives as the code and acts only while the OTP dialog is showing.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    // SGD submits at once with bankidsg, while AUD first has the server verify the
                    // code. Other countries, HKD included, only get the field filled and must
                    // press Verify.
                    if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                        addRecipientChina(etDebitCardNo.getText().toString(), "Individual", bankidsg, "2127be9f-b960-494c-8908-b64aa5c5876a", "-1", OTP,
                                etPhoneNumber.getText().toString(), etLastName.getText().toString(), etFirstName.getText().toString(), "NA", "NA", "NA", "NA", "NA", "NA");
                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        verifyOtp();
                    }
                }
            }
        });


        return inflater.inflate(R.layout.fragment_add_recipient_china, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinds so the SMS receiver cannot call into views and dialogs of a destroyed view.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        btnCurrency = (TextView) view.findViewById(R.id.btnCurrency);
        atbank = (InstantAutoComplete) view.findViewById(R.id.atbank);
        linerparent = (LinearLayout) view.findViewById(R.id.linerparent);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etLastName = (EditText) view.findViewById(R.id.etLastName);
        etDebitCardNo = (EditText) view.findViewById(R.id.etDebitCardNo);
        etPhoneNumber = (EditText) view.findViewById(R.id.etPhoneNumber);
        LLCurrencyaus = (LinearLayout) view.findViewById(R.id.LLCurrencyaus);
        tvChinaPayInst = (TextView) view.findViewById(R.id.tvChinaPayInst);
        btnReset = (Button) view.findViewById(R.id.btnReset);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        ivname = (ImageView) view.findViewById(R.id.ivname);
        ivdebitcard = (ImageView) view.findViewById(R.id.ivdebitcard);
        spCountryCode = (Spinner) view.findViewById(R.id.spCountryCode);
        ivphonenumber = (ImageView) view.findViewById(R.id.ivphonenumber);
        btnCurrencyaus = (TextView) view.findViewById(R.id.btnCurrencyaus);
        atbankaus = (InstantAutoComplete) view.findViewById(R.id.atbankaus);
        LLCurrencysg = (LinearLayout) view.findViewById(R.id.LLCurrencysg);

        // Country-code choices come from a string-array resource and use the same item layout for
        // the closed spinner and its dropdown.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.entries_countrycode_china, R.layout.custom_spinner_item);
        adapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spCountryCode.setAdapter(adapter);
        TextInputLayoutFocus tif = new TextInputLayoutFocus();
        // Each call passes a field id, the id of its label view and the label text, for the first
        // name, last name and card number fields.
        tif.onFocusChange(view, R.id.etFirstName, R.id.tvFirstName, "Receiver First Name");
        tif.onFocusChange(view, R.id.etLastName, R.id.tvreclastname, "Receiver Last Name");
        tif.onFocusChange(view, R.id.etDebitCardNo, R.id.tvrecvdebitno, "Debit Card Number");
        ivphonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, "A valid mobile number in China is 11-digits (excluding the country code)");

            }
        });
        // Tapping the background closes the SGD/HKD bank dropdown field.
        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.setVisibility(View.GONE);
            }
        });
        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.showDropDown();
            }
        });
        // The clicked row is found again by display text, ignoring case. If several entries match,
        // the last one wins; if none match, q stays 0 and the first bank is used. Example: entries
        // ["Bank A", "Bank B"] with the field showing "bank b" gives q = 1.
        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int q = 0;
                for (StringWithTag st : stringwithtagsbank) {

                    if (st.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        q = stringwithtagsbank.indexOf(st);
                    }
                }
                bankidsg = stringwithtagsbank.get(q).getTag().toString();

                atbank.setVisibility(View.GONE);

                // The chosen name goes on btnCurrency, whose text validateFields compares with
                // "Select Bank Name" to decide whether a bank was picked.
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd", bankidsg);
                // Cleared after the name is copied so the next opening of the dropdown is not
                // filtered by the old choice.
                atbank.setText("");
            }
        });
        // Focus drives visibility: the field is visible only while it has focus, so moving focus
        // away hides it.
        atbank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    atbank.setVisibility(View.VISIBLE);
                } else {
                    atbank.setVisibility(View.GONE);
                }
            }
        });


        // Works as a toggle. When the field is hidden it is shown, its click handler opens the
        // dropdown, and requesting focus keeps it visible through the focus listener.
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
        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbank.showDropDown();
            }
        });

        atbankaus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atbankaus.showDropDown();
            }
        });
        // Same text-based lookup as for atbank, with the same fallback to index 0, but it also
        // records the bank code.
        atbankaus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int q = 0;
                for (StringWithTagBankCode st : stringwithtagsbankaus) {
                    if (st.toString().equalsIgnoreCase(atbankaus.getText().toString())) {
                        q = stringwithtagsbankaus.indexOf(st);
                    }
                }
                bankidau = stringwithtagsbankaus.get(q).getTag().toString();
                bankcodeau = stringwithtagsbankaus.get(q).getBankCode();
                Log.v("bankcodeeee", bankcodeau);
                atbankaus.setVisibility(View.GONE);
                btnCurrencyaus.setText(atbankaus.getText());
                btnCurrencyaus.setTextColor(getResources().getColor(R.color.textBlack));
                atbankaus.setText("");
                // Must run after bankidau is set, because the branch request is executed with
                // bankidau.
                getBranchList();
            }
        });
        atbankaus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    atbankaus.setVisibility(View.VISIBLE);
                } else {
                    atbankaus.setVisibility(View.GONE);
                }
            }
        });
        // Toggle for the AUD picker. It clears any error left by validateFields before it opens or
        // closes the field.
        btnCurrencyaus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCurrencyaus.setError(null);

                if (atbankaus.isShown()) {
                    atbankaus.setVisibility(View.GONE);
                } else {
                    atbankaus.setHint("Select Bank");
                    atbankaus.setVisibility(View.VISIBLE);
                    atbankaus.performClick();
                    atbankaus.requestFocus();
                }
            }
        });

        ivdebitcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, " Card number should be 16-19 Digits");
            }
        });
        ivname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v, "Please enter the phonetic Chinese name (in English characters)");
            }
        });
        // Only characters 175 to 187 of the resource string (end index 188 exclusive) become a
        // link. The string must be at least 188 characters long, or setSpan throws.
        SpannableString myString = new SpannableString(getResources().getString(R.string.china_pay_inst));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                // With no app able to open the link, startActivity throws
                // ActivityNotFoundException, which lands in the catch and shows the toast.
                Intent openlink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://transfer.example/app/QuickTransfer?to=CNY"));
                try {
                    startActivity(openlink);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "You don't have any browser application installed in your mobile. Please install and try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the link colour without an underline instead of the default
                // underlined style.
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        };
        myString.setSpan(clickableSpan, 175, 188, 0);
        // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
        tvChinaPayInst.setMovementMethod(LinkMovementMethod.getInstance());
        tvChinaPayInst.setText(myString, TextView.BufferType.SPANNABLE);


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent here; validateFields opens the OTP flow only when every check
                // for the customer's country passes.
                validateFields();
            }
        });

        // Clears only the four text fields; the bank choice, spinner and any error marks stay as
        // they are.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etFirstName.setText("");
                etLastName.setText("");
                etDebitCardNo.setText("");
                etPhoneNumber.setText("");
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });

        // The customer country decides which bank picker is shown and filled. For any other
        // country neither is shown, and validateFields leaves submitcheck false.
        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            LLCurrencysg.setVisibility(View.VISIBLE);
            getBankListAutocomplete();
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            LLCurrencyaus.setVisibility(View.VISIBLE);

            getBanklistwithBankCodeAutoComplete();
        }

    }

    /**
     * Loads banks with codes off the main thread. On failure the background step returns null, and
     * then the adapter and stringwithtagsbankaus are left unchanged. On success each entry's text
     * feeds an adapter, and threshold 0 lets the dropdown list every bank before anything is
     * typed.
     */
    private void getBanklistwithBankCodeAutoComplete() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTagBankCode>>() {

                @Override
                protected ArrayList<StringWithTagBankCode> doInBackground(String... params) {

                    ArrayList<StringWithTagBankCode> stringwithtags = null;
                    try {
                        // params[0] is the countryId passed to execute.
                        stringwithtags = ModelAddRecipient.getBankListWithBankCode(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return stringwithtags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTagBankCode> stringWithTags) {
                    Log.v("ccccc", new Gson().toJson(stringWithTags));
                    ArrayList<String> bankcd = new ArrayList<String>();

                    if (stringWithTags != null) {
                        for (StringWithTagBankCode tempx : stringWithTags) {
                            bankcd.add(tempx.toString());
                            Log.v("nbvbcvsss", tempx.getTag().toString());
                        }
                    }
                    if (stringWithTags != null) {
                        try {
                            fullCurrNamesaus = new ArrayList<StringWithTagBankCode>();
                            ArrayAdapter<String> adapterx = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, bankcd);
                            atbankaus.setThreshold(0);
                            atbankaus.setAdapter(adapterx);
                            // Replaced right after the adapter so that display order and entry
                            // order stay the same for the item-click lookup.
                            stringwithtagsbankaus = stringWithTags;
                        } catch (NullPointerException n) {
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
     * SGD/HKD counterpart of getBanklistwithBankCodeAutoComplete: it fetches banks for countryId,
     * fills atbank's adapter with each entry's text and replaces stringwithtagsbank. A null result
     * leaves both unchanged.
     */
    private void getBankListAutocomplete() {
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {

                    ArrayList<StringWithTag> stringwithtags = null;
                    try {
                        stringwithtags = ModelAddRecipient.getBankList(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return stringwithtags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    Log.v("thbankkk", new Gson().toJson(stringWithTags));
                    ArrayList<String> bankds = new ArrayList<String>();

                    if (stringWithTags != null) {
                        for (StringWithTag tempx : stringWithTags) {
                            bankds.add(tempx.toString());
                            Log.v("nbvbcvsss", tempx.getTag().toString());
                        }
                    }
                    if (stringWithTags != null) {
                        try {
                            fullCurrNames = new ArrayList<StringWithTag>();
                            ArrayAdapter<String> adapterx = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, bankds);
                            atbank.setThreshold(0);
                            atbank.setAdapter(adapterx);
                            // Set after the adapter so the item-click lookup sees entries in
                            // display order.
                            stringwithtagsbank = stringWithTags;
                        } catch (NullPointerException n) {
                        } catch (Exception e) {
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
     * Fetches branches for the bank in bankidau and keeps only the first one, whose tag is read as
     * a JSONObject to get "branchId". A null result leaves branchIdaus as it was. An empty list,
     * or a tag without that key, lands in the generic catch and shows the toast.
     */
    private void getBranchList() {
        Log.v("bdddd", "in branchid");
        try {
            new AsyncTask<String, Void, ArrayList<StringWithTag>>() {

                @Override
                protected ArrayList<StringWithTag> doInBackground(String... params) {

                    ArrayList<StringWithTag> stringwithtags = null;
                    try {
                        stringwithtags = ModelAddRecipient.getBranchList(params[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return stringwithtags;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> stringWithTags) {
                    if (stringWithTags != null) {
                        try {

                            branchIdaus = ((JSONObject) stringWithTags.get(0).getTag()).getString("branchId");
                        } catch (NullPointerException n) {
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();
                        }
                    }


                }
            }.execute(bankidau);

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
     * Every rule is checked, even after an earlier one failed, so each field gets its last failing
     * message. Example: phone "2345" fails the 11-digit rule and then the leading-1 rule, so "must
     * start with 1" is the error shown. The flags are combined per customer country at the end.
     */
    void validateFields() {
        Boolean fncheck = true, lncheck = true, debitcardcheck = true, phonenumbercheck = true, submitcheck = false, bankcheck = true, bankcheckaus = true;
        if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
            etFirstName.setError("Required Field");
            fncheck = false;


        }
        // Length above 64 fails even after the empty check passed; an empty name fails only the
        // earlier check.
        if (etFirstName.getText().toString().length() > 64) {
            etFirstName.setError("First name should contain only 64 characters.");
            fncheck = false;


        }

        if (!SingXUtilities.checkNotNull(etLastName.getText().toString())) {
            etLastName.setError("Required Field");
            lncheck = false;


        }
        if (etLastName.getText().toString().length() > 64) {
            etLastName.setError("Last name should contain only 64 characters.");
            lncheck = false;
        }

        if (!SingXUtilities.checkNotNull(etDebitCardNo.getText().toString())) {
            etDebitCardNo.setError("Required Field");
            debitcardcheck = false;
        }
        if (!SingXUtilities.checkNotNull(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setError("Required Field");
            phonenumbercheck = false;


        }

        // Called with 11 as both bounds, matching the message's exactly 11 digits.
        if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 11, 11)) {
            etPhoneNumber.setError("Phone number should contain only 11 digits");
            phonenumbercheck = false;

        }
        // Mobile numbers must begin with 1; this runs regardless of the digit-count result.
        if (!etPhoneNumber.getText().toString().startsWith("1")) {
            etPhoneNumber.setError("Receiver Phone number must starts with" + " 1");
            phonenumbercheck = false;


        }
        if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
            etFirstName.setError("Special characters not allowed");
            fncheck = false;

        }
        if (!SingXUtilities.checkSpecialChar(etLastName.getText().toString())) {
            etLastName.setError("Special characters not allowed");
            lncheck = false;

        }
        if (!SingXUtilities.checkSpecialChar(etDebitCardNo.getText().toString())) {
            etDebitCardNo.setError("Special characters not allowed");
            debitcardcheck = false;

        }
        // Card length bounds are 16 and 19, the same range shown in the card info popup.
        if (!SingXUtilities.checkPatternNumbers(etDebitCardNo.getText().toString(), 16, 19)) {
            etDebitCardNo.setError("Card number should be 16-19 Digits");
            debitcardcheck = false;

        }
        if (!SingXUtilities.checkSpecialChar(etPhoneNumber.getText().toString())) {
            etPhoneNumber.setError("Special characters not allowed");
            phonenumbercheck = false;

        }
        // The button still showing "Select Bank Name" means no bank was chosen. The check applies
        // only when that picker is visible, and setError("") marks the field without a message.
        if ((LLCurrencysg.getVisibility() == View.VISIBLE) && btnCurrency.getText().equals("Select Bank Name")) {
            btnCurrency.setError("");
            bankcheck = false;

        }
        if ((LLCurrencyaus.getVisibility() == View.VISIBLE) && btnCurrencyaus.getText().equals("Select Bank Name")) {
            btnCurrencyaus.setError("");
            bankcheckaus = false;

        }

        // Only the bank flag of the visible picker counts; for other countries submitcheck stays
        // false and the mandatory-field toast shows.
        if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
            submitcheck = (fncheck && lncheck && phonenumbercheck && phonenumbercheck && debitcardcheck && bankcheck);
        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            submitcheck = (fncheck && lncheck && phonenumbercheck && phonenumbercheck && debitcardcheck && bankcheckaus);
        }


        if (submitcheck) {

            // On success the OTP dialog opens and a code is requested, and the recipient is sent
            // only after the user or the SMS listener supplies it.
            getOTPReceiver();
        } else {

            Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * SGD/HKD submission: bankidsg, the fixed account type "Individual", a fixed id string, "-1"
     * and the current OTP, with "NA" in the remaining optional fields. Exceptions are only
     * printed.
     */
    void addReceiver() {
        try {
            addRecipientChina(etDebitCardNo.getText().toString(), "Individual", bankidsg, "2127be9f-b960-494c-8908-b64aa5c5876a", "-1", OTP,
                    etPhoneNumber.getText().toString(), etLastName.getText().toString(), etFirstName.getText().toString(), "NA", "NA", "NA", "NA", "NA", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute blocks touches on the activity window, builds and shows the OTP dialog and
     * starts the resend countdown. The background step then requests a code for the customer
     * country. onPostExecute unblocks the window and dismisses the dialog if the request failed.
     */
    public void getOTPReceiver() {

        try {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Blocks input to the activity window until onPostExecute clears the flag; the
                    // dialog created below has its own window.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View mView = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);
                    mBuilder.setView(mView);
                    // The dialog views are stored in fields because countDown, resendotp and the
                    // SMS listener update them later.
                    et_otp = (EditText) mView.findViewById(R.id.et_otp);
                    time_rem = (TextView) mView.findViewById(R.id.time_field);
                    time_title = (TextView) mView.findViewById(R.id.timertitle);
                    success_tv = (TextView) mView.findViewById(R.id.success_text);
                    btCancel = (Button) mView.findViewById(R.id.btCancel);
                    btVerify = (Button) mView.findViewById(R.id.btVerify);
                    btResend = (Button) mView.findViewById(R.id.btResend);
                    success_tv.setVisibility(View.GONE);

                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Reads the code at click time, so a code filled by the SMS listener
                            // or typed by hand is the one submitted.
                            OTP = et_otp.getText().toString();

                            // SGD and HKD submit together with the code, while AUD first has the
                            // server check it through verifyOtp.
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {

                                addReceiver();

                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                verifyOtp();
                            }

                        }
                    });

                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });


                    // dialog must be assigned before any SMS arrives, since the SMS listener
                    // checks dialog.isShowing().
                    dialog = mBuilder.create();
                    dialog.show();
                    // Outside taps cannot close the dialog; only the Cancel button or code paths
                    // dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    // Starts the two-minute lock on Resend and Cancel; the views it updates were
                    // found above, so this order matters.
                    countDown(btResend);


                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (false)
                                dialog.dismiss();
                            // The resend request runs in the background and shows the success
                            // text once it succeeds. countDown cancels the running timer and starts
                            // a new two-minute wait.
                            resendotp();
                            countDown(btResend);
                        }
                    });


                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        // A SocketException counts as a failed send; the result decides in
                        // onPostExecute whether the dialog stays open.
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A failed send closes the dialog so the user can press Submit again.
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
     * AUD only. The server checks the text in et_otp, which the SMS listener fills before calling
     * this. On success the dialog closes and the recipient is sent with bankidau, countryId,
     * branchIdaus and bankcodeau; on failure it only logs, and the dialog stays open for another
     * try.
     */
    private void verifyOtp() {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // A SocketException counts as failed verification, and the window touch block
                    // is lifted either way.
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(strings[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (aBoolean) {
                    dialog.dismiss();
                    addRecipientChina(etDebitCardNo.getText().toString(), "Individual", bankidau, countryId, branchIdaus, OTP,
                            etPhoneNumber.getText().toString(), etLastName.getText().toString(), etFirstName.getText().toString(), "NA", "NA", "NA", "NA", "NA", bankcodeau);
                } else {
                    Log.i("failed", "failed");
                }

            }
        }.execute(et_otp.getText().toString());
    }

    /**
     * Requests a fresh code with the same call getOTPReceiver uses. It blocks window touches until
     * the reply and shows the success text only when the request returns true; countDown's
     * onFinish hides that text again.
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
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(final Boolean aBoolean) {
                    // The success message is shown only when the OTP was sent.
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

    public void onButtonPressed(Uri uri) {

    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

    }

    /**
     * Packs the fifteen fields, in parameter order, into the task's varargs; the background step
     * passes them by index, so order must stay in step with both. It cancels countDownTimer first,
     * so countDown must already have created it. A progress dialog stays up until the reply
     * arrives.
     */
    private void addRecipientChina(String number, String accounttype, String bankId, String accit, String customerId, String oneTimePassword, String phonenumber,
                                   String lastName, String firstName, String residanceAddr, String senderRelationship, String wireTransferModeId,
                                   String businessCategory, String companyRegNo, String iban) {
        try {
            // Stops the resend countdown so its ticks do not keep changing the dialog buttons
            // while the request runs.
            countDownTimer.cancel();
            new AsyncTask<String, Void, Boolean>() {
                ProgressDialog pd;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Processing...");
                    // A non-cancelable progress dialog with the window touch block keeps the user
                    // from starting a second submit.
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    try {
                        return ModelAddRecipient.addRecipientChina(
                                strings[0],
                                strings[1],
                                strings[2],
                                strings[3],
                                strings[4],
                                strings[5],
                                strings[6],
                                strings[7],
                                strings[8],
                                strings[9],
                                strings[10],
                                strings[11],
                                strings[12],
                                strings[13],
                                strings[14], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any exception, or the end of the try block without a return, counts as
                    // failure.
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On success the host activity finishes. On failure a toast shows and onFinish
                    // is called directly, because the timer was cancelled and this is what
                    // re-enables Resend and Cancel.
                    if (aBoolean) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();

                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        countDownTimer.onFinish();

                    }
                }
            }.execute(number, accounttype, bankId, accit, customerId, oneTimePassword, phonenumber, lastName, firstName, residanceAddr, senderRelationship, wireTransferModeId, businessCategory, companyRegNo, iban);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs for 120000 ms with a tick each 1000 ms. Each tick splits the remaining time into
     * minutes and seconds without zero-padding: 95000 ms gives "(1:35)" and 65000 ms gives
     * "(1:5)". While it runs, Resend and Cancel are greyed and not clickable.
     */
    public void countDown(final Button countbtn) {
        // Cancels a timer that is still running so two timers never update the same buttons.
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {

                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished % 60000) / 1000);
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

            // Also called directly by addRecipientChina after a failed add. It re-enables Resend
            // and Cancel, restores their colours and hides the resend success text.
            public void onFinish() {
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
        };
        countDownTimer.start();
    }

    /**
     * Shows an info popup 500 px wide with wrap-content height, 3 px below the anchor view;
     * passing true makes it focusable. popupWindow holds only the latest popup, and its close icon
     * dismisses that one. Inflation or display errors are printed and no popup appears.
     */
    private void initiatePopup(View p, String text) {
        try {
            // Initialize a new instance of LayoutInflater service
            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.popup, null);

            // Initialize a new instance of popup window
            popupWindow = new PopupWindow(
                    customView,
                    500,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            popupWindow.showAsDropDown(p, 0, 3);
            JustifyTextView txtView = (JustifyTextView) customView.findViewById(R.id.popuptext);
            txtView.setText(text);
            ImageView close = customView.findViewById(R.id.ivClosePopup);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
