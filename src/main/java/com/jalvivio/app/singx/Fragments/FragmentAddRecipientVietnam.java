/*
 * Lets a user add a bank recipient in Vietnam, with a one-time password required before the
 * recipient is sent. When the view is created, a background task loads the bank list for the
 * autocomplete picker. Picking a bank stores its tag in bankidsg and starts a branch lookup that
 * fills branchId. Submit validates the form, then getOTPReceiver opens the OTP dialog and requests
 * a code, which the user types or the SMS listener fills in. Customer countries SGD and HKD add
 * the recipient with that code directly, AUD first checks it through verifyOtp, and
 * addRecipientVietnam finishes the activity on success; dialog, et_otp, OTP, branchId and the
 * timer are shared across these callbacks.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ActionBar;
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
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentAddRecipientVietnam#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentAddRecipientVietnam extends Fragment {

    /**
     * btVerify, btResend and btCancel are bound only when getOTPReceiver builds the OTP dialog;
     * countDown changes btResend and btCancel on every tick.
     */
    Button btnCancel, btnSubmit, btVerify, btResend, btCancel;
    private Button btnClear;
    Spinner spCountryCode, spRelationWithSender;

    /**
     * ARG_PARAM1 carries the country name and ARG_PARAM2 the country id, which onCreate reads back
     * from the argument bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String countryName;
    /**
     * bankidsg holds the tag of the bank chosen in the picker, as a string. It is the key for the
     * branch lookup and the bank id sent when the recipient is added.
     */
    private String countryId, bankidsg;
    private TextView btnCurrency, tvrecname, tvrecvaccno;
    Toast toast;
    SingXUtilities singXUtilities;
    private InstantAutoComplete atbank;
    /**
     * Runs parallel to the picker adapter: it holds the StringWithTag entries whose labels fill
     * the dropdown, so a chosen label can be mapped back to its tag.
     */
    private ArrayList<StringWithTag> stringwithtagsbank = new ArrayList<>();

    CountDownTimer countDownTimer;
    /**
     * True while a countdown is running, so countDown knows to cancel the old timer before it
     * starts a new one.
     */
    Boolean isCountDownStarterd = false;
    /**
     * getBranchList fills this from the first branch of the chosen bank. addRecipientVietnam reads
     * it when its background work runs, not when the method is called, so it holds the result of
     * the most recently completed lookup.
     */
    String branchId;
    private LinearLayout linerparent;

    /**
     * Built only in getOTPReceiver; the SMS listener, verifyOtp, the cancel button and a failed
     * code request all act on this instance.
     */
    AlertDialog dialog;

    /**
     * Holds the help popup shown last; each close button dismisses whatever instance is stored
     * here at the moment of the click.
     */
    PopupWindow popupWindow;
    private ImageView ivPromo, ivaccountnumber;
    private ArrayList<StringWithTag> fullCurrNames;
    EditText etFirstName, etLastName, etAccNum, etPhoneNumber, et_otp;
    TextView time_rem, time_title, success_tv;
    /**
     * The code taken from the OTP box most recently, set by the verify button or the SMS listener
     * before a submit.
     */
    String OTP;
    int accNoMin = 8;
    int accNoMax = 16;

    public FragmentAddRecipientVietnam() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAddRecipientVietnam.
     */
    public static FragmentAddRecipientVietnam newInstance(String param1, String param2) {
        // Factory: the two strings travel in the argument bundle, so they are available again when
        // the fragment is re-created.
        FragmentAddRecipientVietnam fragment = new FragmentAddRecipientVietnam();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, countryName and countryId stay null, and the bank list request is
        // then sent with a null country id.
        if (getArguments() != null) {
            countryName = getArguments().getString(ARG_PARAM1);
            countryId = getArguments().getString(ARG_PARAM2);
        }
        // Shared helper whose customer country value chooses the OTP flow and is sent with every
        // server request here.
        singXUtilities = SingXUtilities.SingXUtilities(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {


                // Acts only while the OTP dialog is showing. The whole SMS text is taken as the
                // code and placed in et_otp, then the same branch as the verify button runs: SGD
                // and HKD add the recipient at once, AUD checks the code first, and any other
                // customer country only fills the box.
                if (dialog.isShowing()) {
                    et_otp.setText(messageText);
                    OTP = messageText;
                    if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {


                        // This argument list is repeated in the verify button and in verifyOtp, so
                        // a change to what is sent must be made in all three places. Fixed values
                        // are account type "1", customer id "-1", receiver type "Individual", and
                        // "NA" for branch code, business category, address and wire mode. The
                        // phone sent is the selected country code text joined directly to the
                        // typed number.
                        addRecipientVietnam(etFirstName.getText().toString(),
                                etLastName.getText().toString(),
                                etAccNum.getText().toString(),
                                "1",
                                bankidsg,
                                "NA",
                                "NA",
                                countryId,
                                "-1",
                                spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(),
                                "Individual",
                                "NA",
                                getRelationshipCode(spRelationWithSender.getSelectedItem().toString()),
                                "NA",
                                OTP);

                    } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                        // AUD codes are checked on the server before the recipient is added;
                        // verifyOtp reads the code from et_otp, which was set just above.
                        verifyOtp();
                    }
                }
            }
        });
        return inflater.inflate(R.layout.fragment_add_recipient_vietnam, container, false);

    }

    @Override
    public void onDestroyView() {
        // Clearing the static listener stops SMS arrivals from reaching this fragment's views
        // after they are destroyed; it pairs with the bind in onCreateView.
        SmsReceiver.bindListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etFirstName = view.findViewById(R.id.etFirstName);
        etLastName = view.findViewById(R.id.etLastName);
        etAccNum = view.findViewById(R.id.etAccNum);
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber);
        btnCurrency = view.findViewById(R.id.btnCurrency);
        atbank = view.findViewById(R.id.atbank);
        spCountryCode = view.findViewById(R.id.spCountryCode);
        spRelationWithSender = view.findViewById(R.id.spRelationWithSender);
        linerparent = view.findViewById(R.id.linerparent);
        tvrecname = view.findViewById(R.id.tvrecname);
        tvrecvaccno = view.findViewById(R.id.tvrecvaccno);

        List<String> relationshipList = new ArrayList<>();

        // These labels must match the cases in getRelationshipCode exactly, because the selected
        // label is turned into a code there. The first entry is a placeholder, which submit
        // rejects only for AUD customers.
        relationshipList.add("Relationship with Sender");
        relationshipList.add("Spouse");
        relationshipList.add("Child");
        relationshipList.add("Parent");
        relationshipList.add("Sibling");
        relationshipList.add("Relative");
        relationshipList.add("Self");
        relationshipList.add("Ex-spouse");
        relationshipList.add("Friend");
        relationshipList.add("Business Associate/Partner");
        relationshipList.add("Customer");
        relationshipList.add("Employee");
        relationshipList.add("Branch/Representative office");
        relationshipList.add("Subsidiary company");
        relationshipList.add("Holding company");
        relationshipList.add("Supplier");
        relationshipList.add("Creditor");
        relationshipList.add("Debtor");
        relationshipList.add("Franchisee/Franchisor");
        relationshipList.add("Others");

        ArrayAdapter<String> dataAdapterRelation = new ArrayAdapter<String>
                (getActivity(), R.layout.custom_spinner_item, relationshipList);

        spRelationWithSender.setAdapter(dataAdapterRelation);

        ivPromo = view.findViewById(R.id.ivPromo);
        ivaccountnumber = view.findViewById(R.id.ivaccountnumber);

        new TextInputLayoutFocus().onFocusChange(view, R.id.etLastName, R.id.tvreclastname, "Receiver Last Name");
        ivaccountnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = "Please only key in numeric characters.";
                initiatePopup(v, question);
            }
        });

        ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = "For a phone number in Vietnam enter the country code +84 followed by the 2 or 3 digit area code. The phone number will be 9 digits for mobiles and 10 digits for landlines. If you are not sure of the area code, please refer to this list:https://countrycode.org/vietnam";
                initiatePopupPhonenumber(v, question);
            }
        });

        linerparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background closes the bank picker.
                atbank.setVisibility(View.GONE);
            }
        });

        atbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the threshold is set to 0 when the list loads, the dropdown opens on a
                // tap even when no text has been typed.
                atbank.showDropDown();
            }
        });

        atbank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter holds only plain strings, so the typed label is matched back to its
                // entry here. The loop keeps the last case-insensitive match, and if nothing
                // matches, pos stays 0 and the first bank's tag is used. Example: choosing the
                // third label sets pos to 2, and bankidsg takes that entry's tag.
                int pos = 0;
                for (StringWithTag stringWithTag : stringwithtagsbank) {
                    if (stringWithTag.toString().equalsIgnoreCase(atbank.getText().toString())) {
                        pos = stringwithtagsbank.indexOf(stringWithTag);
                    }
                }
                bankidsg = stringwithtagsbank.get(pos).getTag().toString();
                atbank.setVisibility(View.GONE);
                // The chosen name moves onto btnCurrency, and submit compares that text to decide
                // whether a bank was picked.
                btnCurrency.setText(atbank.getText());
                btnCurrency.setTextColor(getResources().getColor(R.color.textBlack));
                Log.v("bankiddddddd", bankidsg);
                // Clearing the field leaves the picker empty the next time it opens.
                atbank.setText("");
                // Starts the branch lookup for the new bank; it overwrites branchId when it
                // completes.
                getBranchList();
            }
        });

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

        btnCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCurrency.setError(null);
                // Acts as a toggle: a second tap hides the picker. Otherwise the picker is shown,
                // its dropdown is opened and focus moves to it, and the focus listener above keeps
                // it visible.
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


        etAccNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // checkPatternNumbers is called with 18 as both bounds, the same call submit
                    // makes. Here the error is only shown on leaving the field; it does not stop
                    // focus from moving on.
                    if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 18, 18)) {
                        etAccNum.setError("Account number should contain 18 digits");
                    }
                }
                // The label above the field shows while the field has focus or holds text. When
                // the field is empty and unfocused, the hint takes the label's place.
                if (!hasFocus && etAccNum.getText().toString().isEmpty()) {
                    tvrecvaccno.setVisibility(View.GONE);
                    etAccNum.setHint("Bank Account Number");
                } else {
                    tvrecvaccno.setVisibility(View.VISIBLE);
                    etAccNum.setHint("");
                }
            }
        });

        etFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Both checks run, so if the name fails the second one, its message replaces
                    // the first.
                    if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                        etFirstName.setError("Required Field");
                    }
                    if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                        etFirstName.setError("Special characters not allowed");
                    }

                }
                // Same label and hint swap as the account number field, driven by focus and
                // emptiness.
                if (!hasFocus && etFirstName.getText().toString().isEmpty()) {
                    tvrecname.setVisibility(View.GONE);
                    etFirstName.setHint("Receiver First Name");
                } else {
                    tvrecname.setVisibility(View.VISIBLE);
                    etFirstName.setHint("");
                }

            }
        });

        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Only emptiness is checked on leaving the field; the 10-digit rule is applied
                    // at submit.
                    if (!SingXUtilities.checkNotNull(etPhoneNumber.getText().toString())) {
                        etPhoneNumber.setError("Required Field");
                    }
                }
            }
        });


        btnCancel = view.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });


        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each flag starts false and is set by its own check below; mandatoryCheck then
                // combines them according to the customer country.
                boolean mandatoryCheck = false, fnameCheck = false, bnkCheck = false, rshipCheck = false, accNoCheck = false, phCheck = false;

                if (!SingXUtilities.checkNotNull(etFirstName.getText().toString())) {
                    fnameCheck = false;
                    etFirstName.setError("Required Field");
                } else {
                    fnameCheck = true;
                }
                // Runs after the empty check, so a name that fails it is rejected even when the
                // first check passed.
                if (!SingXUtilities.checkCharOnly(etFirstName.getText().toString())) {
                    fnameCheck = false;
                    etFirstName.setError("Special characters not allowed");
                }

                if (!SingXUtilities.checkPatternNumbers(etAccNum.getText().toString(), 18, 18)) {
                    accNoCheck = false;
                    etAccNum.setError("Account number should contain 18 digits");
                } else
                    accNoCheck = true;

                // The phone must pass two checks: it must not be empty, and checkPatternNumbers
                // must accept it with both bounds set to 10. Example: a nine-digit entry passes
                // the first check, fails the second and leaves phCheck false.
                if (!SingXUtilities.checkNotNull(etPhoneNumber.getText().toString())) {
                    phCheck = false;
                    etPhoneNumber.setError("Required Field");
                } else
                    phCheck = true;
                if (!SingXUtilities.checkPatternNumbers(etPhoneNumber.getText().toString(), 10, 10)) {
                    phCheck = false;
                    etPhoneNumber.setError("Phone number should contain only 10 digits");
                }

                // The placeholder is still selected when no relationship was chosen; the error is
                // set on the TextView the spinner currently shows.
                if (spRelationWithSender.getSelectedItem().toString().equals("Relationship with Sender")) {
                    ((TextView) spRelationWithSender.getSelectedView()).setError("Your Error Message here");
                    rshipCheck = false;
                } else {
                    rshipCheck = true;
                }

                // If btnCurrency still reads "Select Bank Name", no bank counts as chosen;
                // choosing a bank in the picker replaces that text. The empty error only marks the
                // field.
                if (btnCurrency.getText().equals("Select Bank Name")) {
                    btnCurrency.setError("");
                    bnkCheck = false;
                } else {
                    bnkCheck = true;
                }

                // SGD and HKD need every check except relationship, while AUD also needs a
                // relationship. For any other customer country mandatoryCheck stays false, so
                // submit always shows the mandatory toast.
                if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    if (accNoCheck && bnkCheck && fnameCheck && phCheck) {
                        mandatoryCheck = true;
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                    if (accNoCheck && bnkCheck && fnameCheck && phCheck && rshipCheck) {
                        mandatoryCheck = true;
                    }
                }


                if (!mandatoryCheck) {
                    toast = Toast.makeText(getContext(), R.string.mandatory_text, Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    // Passing validation opens the OTP dialog and sends the code request; the
                    // recipient is added only after a code is entered.
                    getOTPReceiver();
                }
            }
        });


        btnClear = view.findViewById(R.id.btnReset);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first name and account number are reset; last name, phone, bank and
                // relationship keep their values.
                etFirstName.setText("");
                etAccNum.setText("");
            }
        });

        // The bank list loads in the background once each time the view is created.
        getBankListforAutocompletebank();
    }

    /**
     * Fetches the banks for countryId on a background thread and, back on the UI thread, feeds
     * their labels to the picker. A failed request returns null, and the picker then gets no
     * adapter.
     */
    private void getBankListforAutocompletebank() {
        try {

            AsyncTask<String, Void, ArrayList<StringWithTag>> task = new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... cntrID) {
                    ArrayList<StringWithTag> resultarray = null;
                    try {
                        resultarray = ModelAddRecipient.getBankList(cntrID[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return resultarray;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> list) {
                    Log.v("thbankkk", new Gson().toJson(list));
                    ArrayList<String> tempList = new ArrayList<>();
                    if (list != null) {
                        for (StringWithTag stringWithTag : list) {
                            tempList.add(stringWithTag.toString());
                            Log.v("nbvbcvsss", stringWithTag.getTag().toString());
                        }
                        try {
                            fullCurrNames = new ArrayList<>();

                            ArrayAdapter<String> adapter =
                                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, tempList);
                            // A threshold of 0 lets the dropdown open with an empty field.
                            atbank.setThreshold(0);
                            atbank.setAdapter(adapter);
                            // Stored alongside the adapter, in the same order, so labels and tags
                            // line up for the item-click lookup.
                            stringwithtagsbank = list;
                        } catch (NullPointerException ex) {

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Thailand Not yet Implemented in Dev", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            // countryId from the arguments is the only request parameter; doInBackground reads it
            // as cntrID[0].
            task.execute(new String[]{countryId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a help text in a popup 500 pixels wide, 3 pixels below the tapped icon. Any failure
     * while inflating or showing it is only printed.
     */
    private void initiatePopup(View v, String msg) {
        try {
            // Inflate the popup layout
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = layoutInflater.inflate(R.layout.popup, null);

            // Creating the PopupWindow
            popupWindow = new PopupWindow(layout, 500, ActionBar.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView popuptext = layout.findViewById(R.id.popuptext);
            popuptext.setText(msg);

            // Getting a reference to Close button, and close the popup when clicked.
            ImageView close = layout.findViewById(R.id.ivClosePopup);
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

    //popup for phone number in vietnam
    private void initiatePopupPhonenumber(View v, String msg) {
        try {

            // The span is set on this string before the string goes to the TextView.
            // LinkMovementMethod is what lets the span receive taps.
            SpannableString spannableString = new SpannableString(msg);
            ClickableSpan clickableSpanBreakup = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the in-app browser screen, passing the address under the "url" extra.
                    Intent paymentBreakupIntent = new Intent(getActivity(), BrowserActivity.class);
                    paymentBreakupIntent.putExtra("url", "https://countrycode.org/vietnam");
                    startActivity(paymentBreakupIntent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the clickable range in the link colour, underlined.
                    ds.setColor(getResources().getColor(R.color.link_color));
                    ds.setUnderlineText(true);
                }
            };

            // Inflate the popup layout
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = layoutInflater.inflate(R.layout.new_popup, null);

            // Creating the PopupWindow
            popupWindow = new PopupWindow(layout, 530, ActionBar.LayoutParams.WRAP_CONTENT, true);
            // The width here is 530 pixels, with the same 3-pixel drop below the anchor as the
            // other help popup.
            popupWindow.showAsDropDown(v, 0, 3);

            TextView popuptext = layout.findViewById(R.id.mesone);

            // The span covers characters from offset 236 up to, but not including, 267 of msg.
            // These are fixed numbers tied to the exact text built in the ivPromo handler, so that
            // text must keep its layout and be at least 267 characters long, or setSpan throws
            // into the catch below.
            spannableString.setSpan(clickableSpanBreakup, 236, 267, 0);
            popuptext.setMovementMethod(LinkMovementMethod.getInstance());
            popuptext.setText(spannableString, TextView.BufferType.SPANNABLE);

            // Getting a reference to Close button, and close the popup when clicked.
            ImageView close = layout.findViewById(R.id.ivClosePopup);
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

    /**
     * Looks up the branches of the chosen bank in the background and keeps the "branchId" from the
     * first branch's JSON tag. A null list leaves branchId unchanged. An empty list, or a tag that
     * is not a JSON object with that key, ends in the generic catch, which shows a toast.
     */
    private void getBranchList() {
        try {

            AsyncTask<String, Void, ArrayList<StringWithTag>> task = new AsyncTask<String, Void, ArrayList<StringWithTag>>() {
                @Override
                protected ArrayList<StringWithTag> doInBackground(String... strings) {
                    ArrayList<StringWithTag> resultarray = null;
                    try {
                        resultarray = ModelAddRecipient.getBranchList(strings[0], singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return resultarray;
                }

                @Override
                protected void onPostExecute(ArrayList<StringWithTag> list) {
                    if (list != null) {
                        try {
                            // Only the first branch is used; any further branches returned for the
                            // same bank are ignored.
                            branchId = ((JSONObject) list.get(0).getTag()).getString("branchId");

                        } catch (NullPointerException ex) {


                        } catch (Exception e) {

                            Toast.makeText(getContext(), "Bangladesh Not yet Implemented", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            };
            // bankidsg is read when the task is created, so the lookup is for the bank just
            // picked.
            task.execute(new String[]{bankidsg});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new code. Touches on the activity window are blocked while the request runs and
     * unblocked in onPostExecute whatever the outcome. A SocketException counts as failure, and a
     * failure shows nothing.
     */
    private void resendotp() {
        try {

            AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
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
                protected void onPostExecute(final Boolean outcome) {
                    super.onPostExecute(outcome);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The success text is hidden again when the countdown finishes.
                    if (outcome) {
                        success_tv.setVisibility(View.VISIBLE);
                        success_tv.setText("Your OTP have been resend successfully");
                    }


                }


            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the OTP dialog and requests the first code. The dialog is built in onPreExecute, on
     * the UI thread before the request starts, so it is visible while the code is being sent. Its
     * views are then in place for the SMS listener and countDown. If the request fails,
     * onPostExecute closes the dialog.
     */
    public void getOTPReceiver() {
        try {

            AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
                    View layoutView = View.inflate(getActivity().getApplicationContext(), R.layout.custom_otp_alert_dialogue, null);

                    dialogBuilder.setView(layoutView);

                    // These view fields are replaced on each call, so the timer and listeners
                    // always work on the newest dialog.
                    et_otp = layoutView.findViewById(R.id.et_otp);
                    time_rem = layoutView.findViewById(R.id.time_field);
                    time_title = layoutView.findViewById(R.id.timertitle);
                    success_tv = layoutView.findViewById(R.id.success_text);
                    btCancel = layoutView.findViewById(R.id.btCancel);
                    btVerify = layoutView.findViewById(R.id.btVerify);
                    btResend = layoutView.findViewById(R.id.btResend);
                    success_tv.setVisibility(View.GONE);

                    btVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The typed code is stored in OTP before either branch runs; verifyOtp
                            // reads the same box again.
                            OTP = et_otp.getText().toString();
                            if (singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")) {


                                addRecipientVietnam(etFirstName.getText().toString(),
                                        etLastName.getText().toString(),
                                        etAccNum.getText().toString(),
                                        "1",
                                        bankidsg,
                                        "NA",
                                        "NA",
                                        countryId,
                                        "-1",
                                        spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(),
                                        "Individual",
                                        "NA",
                                        getRelationshipCode(spRelationWithSender.getSelectedItem().toString()),
                                        "NA",
                                        OTP);

                            } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
                                verifyOtp();
                            }
                        }
                    });


                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only closes the dialog; countDown keeps it unclickable while
                            // the timer runs.
                            dialog.dismiss();

                        }
                    });

                    dialog = dialogBuilder.create();
                    dialog.show();
                    // Taps outside the dialog do not close it.
                    dialog.setCanceledOnTouchOutside(false);


                    // The first countdown starts with the dialog, which keeps resend and cancel
                    // disabled for two minutes.
                    countDown(btResend);


                    btResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (false) {
                                dialog.dismiss();
                            }
                            // A resend restarts the two-minute countdown; resendotp shows the
                            // success text once the OTP is sent.
                            resendotp();
                            countDown(btResend);

                        }
                    });

                }

                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        // The customer country is sent with the code request; a SocketException
                        // turns into false, which closes the dialog.
                        return ModelInitiateTransaction.getOTP(singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return false;
                }

                @Override
                protected void onPostExecute(Boolean outcome) {
                    super.onPostExecute(outcome);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A failure closes the dialog with only a log entry, and the window is already
                    // touchable again by this point.
                    if (!outcome) {
                        dialog.dismiss();
                        Log.i("failed", "failed");

                    }
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For AUD customers, checks the entered code on the server. If the code is accepted, closes
     * the dialog and adds the recipient using the OTP field. A rejected code or a SocketException
     * only logs, leaving the dialog open for another try.
     */
    private void verifyOtp() {

        AsyncTask<String, Void, Boolean> task = new AsyncTask<String, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            protected Boolean doInBackground(String... voids) {
                try {
                    return ModelInitiateTransaction.verifyCorrectAustraliaOTP(voids[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }

                return false;
            }

            @Override
            protected void onPostExecute(Boolean s) {
                super.onPostExecute(s);


                getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (s) {
                    dialog.dismiss();
                    addRecipientVietnam(etFirstName.getText().toString(),
                            etLastName.getText().toString(),
                            etAccNum.getText().toString(),
                            "1",
                            bankidsg,
                            "NA",
                            "NA",
                            countryId,
                            "-1",
                            spCountryCode.getSelectedItem().toString() + etPhoneNumber.getText().toString(),
                            "Individual",
                            "NA",
                            getRelationshipCode(spRelationWithSender.getSelectedItem().toString()),
                            "NA",
                            OTP);
                } else {
                    Log.i("failed", "failed");

                }
            }
        };
        // The code is read from et_otp when the task starts and reaches doInBackground as
        // voids[0].
        task.execute(et_otp.getText().toString());
    }

    /**
     * Restarts the two-minute resend lock, cancelling any running timer first so that only one
     * timer updates the dialog. While it ticks, resend and cancel are greyed and unclickable and
     * the remaining time is shown. onFinish restores them and hides the success text.
     */
    public void countDown(final Button dialog) {
        if (isCountDownStarterd) {
            countDownTimer.cancel();
        }
        isCountDownStarterd = true;
        // Runs for 120000 ms, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: with 95000 ms left, 95000 / 60000 gives 1 minute and (95000 % 60000) /
                // 1000 gives 35 seconds, shown as "(1:35)". Seconds are not padded, so 61000 ms
                // shows "(1:1)".
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished % 60000) / 1000);
                // getResources throws IllegalStateException once the fragment is detached; the
                // catch lets ticks that arrive after that pass without effect.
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

            // addRecipientVietnam also calls this directly on failure to re-enable the buttons,
            // because it cancelled the timer before sending.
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
        }.start();
    }


    /**
     * Sends the recipient and the code to the server. The timer is stopped first so that no ticks
     * run during the request, and a non-cancelable progress dialog plus blocked touches keep the
     * user waiting. On success the host activity finishes. On failure a toast is shown and the
     * countdown's finished state is applied by hand, so resend and cancel work again.
     */
    private void addRecipientVietnam(String receiverName, String receiverLastName, String accountNumber, String accounttype, String bankId, String branchCode, String businessCategory, String countryId, String customerId, String phonenumber, String receiverType, String residanceAddr, String senderRelationship, String wireTransferModeId, final String OTP) {
        try {
            // countDownTimer is set by the time this runs, because every caller path goes through
            // the OTP dialog that getOTPReceiver starts the timer with.
            countDownTimer.cancel();
            AsyncTask<String, Void, Boolean> task = new AsyncTask<String, Void, Boolean>() {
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
                protected Boolean doInBackground(String... bankName) {
                    try {
                        // The fifteen task arguments are passed in order, with the branchId field
                        // inserted after the bank id. So bankName[5], the "NA" branch code, comes
                        // right after it, and the customer country is appended last. Keep this
                        // order in step with the execute call below.
                        return ModelAddRecipient.addRecipientVietnam(bankName[0], bankName[1], bankName[2], bankName[3], bankName[4], branchId, bankName[5], bankName[6], bankName[7], bankName[8], bankName[9], bankName[10], bankName[11], bankName[12], bankName[13], bankName[14], singXUtilities.getCustCountry().toString());

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean s) {
                    super.onPostExecute(s);
                    getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The progress dialog is dismissed on both outcomes, before the activity
                    // closes or the toast shows.
                    if (s) {
                        pd.dismiss();
                        getActivity().finish();
                    } else {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Failed to add", Toast.LENGTH_LONG).show();
                        countDownTimer.onFinish();
                    }
                }
            };
            // The order of these arguments fixes the indexes that doInBackground reads.
            task.execute(receiverName, receiverLastName, accountNumber, accounttype, bankId, branchCode, businessCategory, countryId, customerId, phonenumber, receiverType, residanceAddr, senderRelationship, wireTransferModeId, OTP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a relationship label into the code string sent to the server. Example: "Friend" gives
     * "8". Matching is exact and case-sensitive, and any label not listed, including the
     * "Relationship with Sender" placeholder that SGD and HKD submits can carry, gives "20". A
     * null label makes the switch throw NullPointerException.
     */
    public String getRelationshipCode(String relationship) {
        String relationValue = null;

        switch (relationship) {
            case "Spouse":
                relationValue = "1";
                break;
            case "Child":
                relationValue = "2";
                break;
            case "Parent":
                relationValue = "3";
                break;
            case "Sibling":
                relationValue = "4";
                break;
            case "Relative":
                relationValue = "5";
                break;
            case "Self":
                relationValue = "6";
                break;
            case "Ex-spouse":
                relationValue = "7";
                break;
            case "Friend":
                relationValue = "8";
                break;
            case "Business Associate/Partner":
                relationValue = "9";
                break;
            case "Customer":
                relationValue = "10";
                break;
            case "Employee":
                relationValue = "11";
                break;
            case "Branch/Representative office":
                relationValue = "12";
                break;
            case "Subsidiary company":
                relationValue = "13";
                break;
            case "Holding company":
                relationValue = "14";
                break;
            case "Supplier":
                relationValue = "15";
                break;
            case "Creditor":
                relationValue = "16";
                break;
            case "Debtor":
                relationValue = "17";
                break;
            case "Franchisee/Franchisor":
                relationValue = "18";
                break;
            case "Others":
                relationValue = "19";
                break;
            default:
                relationValue = "20";
                break;
        }

        return relationValue;
    }


    /**
     * Callback contract through which a host can receive a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
