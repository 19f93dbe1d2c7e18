/*
 * Builds the wallet top-up screen: it loads the wallet balance and the sender accounts in
 * background tasks, and lets the user pick a funding method from a two-item spinner, enter an
 * amount and submit. Submitting first asks the server to validate the amount. It then runs either
 * a bank-transfer top-up, keyed by the sender tapped in the list (mapid, set through the adapter's
 * click callback), or a PayNow top-up that sends "0" as the sender id. Both top-ups need the
 * balance already fetched, because the new total is computed on the device. On success each opens
 * a result activity with the returned transaction details.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.ActivityAddSender;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Activities.FinalPayNowtActivity;
import com.jalvivio.app.singx.Activities.FinalWalletActivity;
import com.jalvivio.app.singx.Adapters.WalletSenderAdapter;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelWalletSender;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the adapter's listener is what lets a tap on a sender row reach
 * onSenderViewHolderClick and record that sender's id.
 */
public class PopupFragment extends Fragment implements WalletSenderAdapter.OnViewHolderClickListener {
    private Context context;
    private EditText etSend;
    private Button btntopup;
    SingXUtilities singXUtilities;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    private PopupWindow popupWindow;
    private TextView tvbalance, tvaddsender, tvhelp, tvoptional;
    /**
     * walletbalance stays null until getWalletBalance succeeds, and topup and topupPaynow refuse
     * to run while it is null. paynowQRcode is filled only from a PayNow top-up response.
     */
    private String walletbalance, paynowQRcode;
    private RecyclerView recList;
    /**
     * Shared by topup and topupPaynow: each creates it in onPreExecute, and its onPostExecute
     * dismisses it and sets it back to null.
     */
    private ProgressDialog pd;
    private CardView cardSender;

    private ImageView ivdebitcard;
    ProgressBar pbIndeterminate;
    private Spinner spAccType;
    /**
     * Sender id of the last tapped row. It is null until a row is tapped, and a bank-transfer
     * top-up is blocked while it is null. Reloading the list does not clear it.
     */
    private String mapid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept rather than the fragment's context, so SingXUtilities is
        // built from a context that outlives this fragment.
        context = this.getContext().getApplicationContext();
        singXUtilities = SingXUtilities.SingXUtilities(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.opoup_fragment_layout,
                container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the sender list every time the fragment resumes, so a sender added in
        // ActivityAddSender shows up on return. This runs in addition to the load started in
        // onViewCreated.
        getSenderDataOfAllCurrencieswallet();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etSend = (EditText) view.findViewById(R.id.etSend);
        pbIndeterminate = view.findViewById(R.id.pbIndeterminate);
        recList = (RecyclerView) view.findViewById(R.id.recyclerview_sender);
        btntopup = (Button) view.findViewById(R.id.btntopup);
        spAccType = view.findViewById(R.id.spAccType);
        tvaddsender = view.findViewById(R.id.tvaddsender);
        tvbalance = view.findViewById(R.id.tvbalance);
        ivdebitcard = view.findViewById(R.id.ivdebitcard);
        cardSender = view.findViewById(R.id.cardSender);
        tvhelp = view.findViewById(R.id.tvhelp);
        tvoptional = view.findViewById(R.id.tvoptional);


        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);

        // The top-up button and the spinner listener compare the selected item against these exact
        // labels, so any change to this text must be made in those listeners too.
        List<String> list = new ArrayList<>();
        list.add("Bank Transfer – Credit in few hours");
        list.add("PayNow – Instant credit");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                (getActivity(), R.layout.custom_spinner_item, list);

        spAccType.setAdapter(dataAdapter);


        // Starts the balance fetch early so that walletbalance is normally set before the user
        // submits a top-up.
        getWalletBalance();

        SpannableString ss = new SpannableString("Note - it is optional, you can still create remittance transactions via bank transfers or PayNow. Find out more");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "https://www.wallet-help.example/app/walletservices");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // use this to change the link color;
                ds.setColor(getResources().getColor(R.color.textBlack));
                // toggle below value to enable/disable
                // the underline shown below the clickable text
                ds.setUnderlineText(true);
            }

        };
        // Offsets 98 to 111 cover the closing "Find out more", which ends exactly at the text's
        // length of 111. Editing the sentence means recomputing both offsets, and an end past the
        // text length makes setSpan throw.
        ss.setSpan(clickableSpan, 98, 111, 0);
        // LinkMovementMethod routes taps on the text to the ClickableSpan's onClick; without it
        // the span is only drawn.
        tvoptional.setMovementMethod(LinkMovementMethod.getInstance());
        tvoptional.setText(ss, TextView.BufferType.SPANNABLE);


        SpannableString ss1 = new SpannableString("To withdraw funds from your SingX Wallet to your bank account, please email us at hi@wa.example");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // use this to change the link color;
                ds.setColor(getResources().getColor(R.color.link_color));
                // toggle below value to enable/disable
                // the underline shown below the clickable text
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View textView) {
                //do nothing
            }

        };

        // The span runs from offset 81 to the text's end at 95, styling the trailing address in
        // link colour without an underline. Its onClick does nothing, so the span only changes how
        // the text looks.
        ss1.setSpan(clickableSpan1, 81, 95, 0);
        tvhelp.setMovementMethod(LinkMovementMethod.getInstance());
        tvhelp.setText(ss1, TextView.BufferType.SPANNABLE);


        ivdebitcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the limit note in a popup anchored under the tapped card icon.
                initiatePopup(v, "Please note that maximum wallet limit is SGD 5000.00");
            }
        });

        tvaddsender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), ActivityAddSender.class);
                startActivity(intent);
            }
        });

        // Starts the sender list load. The progress bar shown inside the method stays visible
        // until the task's onPostExecute runs.
        getSenderDataOfAllCurrencieswallet();


        btntopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bank transfer needs both an amount and a sender chosen from the list, while
                // PayNow needs only an amount. An empty field is the only local amount check; its
                // format is judged by the server in validateAmount. Example: choosing bank
                // transfer and typing "100" without tapping a row shows the sender toast and sends
                // nothing.
                if (spAccType.getSelectedItem().toString().equals("Bank Transfer – Credit in few hours")) {

                    if (etSend.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_LONG).show();
                    } else if (mapid == null) {
                        Toast.makeText(getActivity(), "Please select a sender account.", Toast.LENGTH_SHORT).show();
                    } else {
                        validateAmount("bank");
                    }
                } else {
                    // If the selected label matches neither string, the tap does nothing.
                    if (spAccType.getSelectedItem().toString().equals("PayNow – Instant credit")) {
                        if (etSend.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "Please enter amount", Toast.LENGTH_LONG).show();
                        } else {
                            validateAmount("paynow");
                        }
                    }

                }
            }
        });

        spAccType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // PayNow uses no sender, so the list, the add-sender link and the card are hidden.
                // Choosing bank transfer again shows them, and any earlier mapid is still in
                // place.
                if (adapterView.getSelectedItem().equals("PayNow – Instant credit")) {
                    recList.setVisibility(View.GONE);
                    tvaddsender.setVisibility(View.GONE);
                    cardSender.setVisibility(View.GONE);
                } else if (adapterView.getSelectedItem().equals("Bank Transfer – Credit in few hours")) {
                    recList.setVisibility(View.VISIBLE);
                    tvaddsender.setVisibility(View.VISIBLE);
                    cardSender.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Builds a popup 500 pixels wide that holds the given text and a close icon. Because the width
     * is in raw pixels, its apparent size varies with screen density. Any exception, for example
     * when the fragment has no activity, is printed and swallowed.
     */
    private void initiatePopup(View v, String text) {
        try {
//Get the LayoutInflater from the application context

            LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

//Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup, null);
//create a 500px wide PopupWindow whose height wraps its content
            int width = 500;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // The last argument makes the popup focusable. The window is kept in a field so the
            // close icon's listener can dismiss it; a second tap replaces the field with a new
            // popup.
            popupWindow = new PopupWindow(layout, width, height, true);
            // Shown below the tapped view, shifted 3 pixels down.
            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView popuptext = layout.findViewById(R.id.popuptext);
            popuptext.setText(text);
            ImageView ivClose = layout.findViewById(R.id.ivClosePopup);
            ivClose.setOnClickListener(new View.OnClickListener() {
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
     * Fetches the balance on a background thread. Back on the main thread it stores the raw string
     * in walletbalance and shows it with two decimals. A SocketException yields null, and a null
     * response or a missing "Balance" key leaves both the field and the text unchanged.
     */
    private void getWalletBalance() {

        try {

            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject mbalance = null;
                    try {
                        mbalance = ModelDashboard.getWalletbalance();

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return mbalance;
                }

                @Override
                protected void onPostExecute(JSONObject successResponse) {
                    super.onPostExecute(successResponse);
                    if (successResponse != null) {
                        try {
                            walletbalance = successResponse.getString("Balance");
                            Log.v("balanceww", walletbalance);
                            double balance = Double.parseDouble(walletbalance);
                            // Example: "1234.5" shows as "1234.50". String.format uses the
                            // device's default locale, so the decimal separator can differ between
                            // devices.
                            tvbalance.setText(String.format("%.2f", balance));


                        } catch (JSONException e) {

                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to validate the typed amount, then dispatches on paymentMethod ("bank" or
     * "paynow") to the matching top-up. The amount is read from etSend inside doInBackground, so
     * it is taken when the task runs, off the main thread.
     */
    private void validateAmount(String paymentMethod) {

        try {

            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject msuccess = null;
                    try {
                        String sendamount = SingXUtilities.convertToCorrectCurrencyFormat(etSend.getText().toString());

                        msuccess = ModelDashboard.ValidateWallet(sendamount);

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return msuccess;
                }

                @Override
                protected void onPostExecute(JSONObject successResponse) {
                    super.onPostExecute(successResponse);
                    if (successResponse != null) {
                        try {
                            String mMessage = successResponse.getString("Message");
                            String mSuccess = successResponse.getString("Success");


                            // Only the exact strings "True" and "False" are acted on. Any other
                            // value, or a missing "Message" or "Success" key (whose JSONException
                            // is swallowed), leaves the screen unchanged. On "False" the server's
                            // message is shown and the log lines below are skipped.
                            if (mSuccess.equals("True")) {
                                if (paymentMethod.equals("bank")) {
                                    topup();
                                } else if (paymentMethod.equals("paynow")) {
                                    topupPaynow();
                                }

                            } else if (mSuccess.equals("False")) {
                                Toast.makeText(getActivity(), mMessage, Toast.LENGTH_LONG).show();
                                return;
                            }
                            Log.v("mnnn", mMessage);
                            Log.v("wwsratus", mSuccess);

                        } catch (JSONException e) {

                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a bank-transfer top-up for the sender in mapid. The new total is computed locally as
     * amount plus current balance: with an amount of 100 and walletbalance "250.5", the server
     * receives the converted amount string, "250.5" and "350.5".
     */
    private void topup() {
        // If the balance has not loaded, the top-up is abandoned and a reload is started, so the
        // user has to submit again afterwards.
        if (walletbalance == null) {
            Toast.makeText(getActivity(), "Unable to load wallet balance. Please try again.", Toast.LENGTH_LONG).show();
            getWalletBalance();
            return;
        }
        String sendamount = SingXUtilities.convertToCorrectCurrencyFormat(etSend.getText().toString());
        // The amount passes through convertToCorrectCurrencyFormat a second time just for parsing;
        // the string sent to the server is the value converted once.
        double mSendamount = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(sendamount));
        double mWbalance = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(walletbalance));
        final double mTBalance = mSendamount + mWbalance;
        try {

            // execute passes senderId, amount, balance and total in that order, and doInBackground
            // reads them by index 0 to 3, so the two must stay in step.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The dialog cannot be cancelled, so the screen is blocked until onPostExecute
                    // dismisses it.
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Please wait..");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject msuccess = null;
                    try {
                        String senderId = strings[0];
                        String sendamount = strings[1];


                        String wbalance = strings[2];
                        String tbalance = strings[3];


                        msuccess = ModelDashboard.topuoWalletAmount(senderId, sendamount, wbalance, tbalance);

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return msuccess;
                }

                @Override
                protected void onPostExecute(JSONObject successResponse) {
                    super.onPostExecute(successResponse);
                    // The dialog is dismissed first so that it closes on both the null path and
                    // the success path.
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        pd = null;
                    }
                    // A null response, which includes a SocketException in the background, just
                    // closes the dialog with no message.
                    if (successResponse == null) {
                        return;
                    }
                    Log.v("bbgff", successResponse.toString());

                    // The fields default to empty strings. If a key is missing, the JSONException
                    // stops reading at that key, the remaining fields stay empty, and the result
                    // screen still opens.
                    String txtntid = "", mAccname = "", mAccno = "", Bname = "";
                    try {
                        txtntid = successResponse.getString("Transaction Id");
                        mAccname = successResponse.getString("AccountName");
                        mAccno = successResponse.getString("AccountNumber");
                        Bname = successResponse.getString("BankName");
                        Log.v("bname", Bname);
                        Log.v("acname", mAccname);
                        Log.v("Accnum", mAccno);
                    } catch (JSONException e) {
                    }
                    // sendamount here is the enclosing method's converted amount, captured by the
                    // anonymous class, not the background task's local variable of the same name.
                    insertpopupFragment(txtntid, sendamount, mAccname, mAccno, Bname);
                }
            }.execute(mapid, sendamount, String.valueOf(mWbalance), String.valueOf(mTBalance));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as topup for PayNow. No sender is needed, so "0" is sent as the sender
     * id, and the response also has to carry "QrCode", which is passed on to FinalPayNowtActivity.
     */
    private void topupPaynow() {

        if (walletbalance == null) {
            Toast.makeText(getActivity(), "Unable to load wallet balance. Please try again.", Toast.LENGTH_LONG).show();
            getWalletBalance();
            return;
        }
        String sendamount = SingXUtilities.convertToCorrectCurrencyFormat(etSend.getText().toString());
        double mSendamount = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(sendamount));
        double mWbalance = Double.parseDouble(SingXUtilities.convertToCorrectCurrencyFormat(walletbalance));
        final double mTBalance = mSendamount + mWbalance;
        try {

            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("Please wait..");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {

                    JSONObject msuccess = null;
                    try {
                        String senderId = strings[0];
                        String sendamount = strings[1];


                        String wbalance = strings[2];
                        String tbalance = strings[3];

                        msuccess = ModelDashboard.topuoWalletAmountPayNow(senderId, sendamount, wbalance, tbalance);

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return msuccess;
                }

                @Override
                protected void onPostExecute(JSONObject successResponse) {
                    super.onPostExecute(successResponse);
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        pd = null;
                    }
                    if (successResponse == null) {
                        return;
                    }
                    Log.v("payreee", successResponse.toString());

                    String txtntid = "", mAccname = "", mAccno = "", Bname = "";
                    try {
                        txtntid = successResponse.getString("Transaction Id");
                        mAccname = successResponse.getString("AccountName");
                        mAccno = successResponse.getString("AccountNumber");
                        Bname = successResponse.getString("BankName");
                        // Read last, so if an earlier key is missing, paynowQRcode keeps its
                        // previous value: null, or the code from an earlier PayNow top-up.
                        paynowQRcode = successResponse.getString("QrCode");

                    } catch (JSONException e) {
                    }
                    insertpayowragment(txtntid, sendamount, mAccname, mAccno, Bname, paynowQRcode);
                }
            }.execute("0", sendamount, String.valueOf(mWbalance), String.valueOf(mTBalance));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Hands the bank-transfer result to FinalWalletActivity. These extra keys are the ones that
     * activity has to read.
     */
    private void insertpopupFragment(String txnid, String amountpayble, String accname, String accno, String bname) {

        Intent intent = new Intent(getActivity(), FinalWalletActivity.class);
        intent.putExtra("wallettxnid", txnid);
        intent.putExtra("walletamountpayble", amountpayble);
        intent.putExtra("accname", accname);
        intent.putExtra("accno", accno);
        intent.putExtra("bankname", bname);
        startActivity(intent);

    }

    /**
     * Like insertpopupFragment, plus the QR code under the key "Qrcode", whose capitalisation
     * differs from the response key "QrCode".
     */
    private void insertpayowragment(String txnid, String amountpayble, String accname, String accno, String bname, String paynowQRcode) {

        Intent intent = new Intent(getActivity(), FinalPayNowtActivity.class);
        intent.putExtra("wallettxnid", txnid);
        intent.putExtra("walletamountpayble", amountpayble);
        intent.putExtra("accname", accname);
        intent.putExtra("accno", accno);
        intent.putExtra("bankname", bname);
        intent.putExtra("Qrcode", paynowQRcode);
        startActivity(intent);

    }

    /**
     * Loads the senders for the customer's country off the main thread and binds them to the list,
     * with this fragment as the click listener. getCustCountry() is read in the log call before
     * the try, so it has to be non-null here.
     */
    public void getSenderDataOfAllCurrencieswallet() {
        Log.v("popuppp", singXUtilities.getCustCountry().toString());
        try {
            pbIndeterminate.setVisibility(View.VISIBLE);

            new AsyncTask<String, Void, ArrayList<ModelWalletSender>>() {
                @Override
                protected ArrayList<ModelWalletSender> doInBackground(String... strings) {
                    ArrayList<ModelWalletSender> modelSenderArrayList = null;
                    try {
                        modelSenderArrayList = ModelWalletSender.getSingaporeSenderListOfWalletSenders(singXUtilities.getCustCountry().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return modelSenderArrayList;
                }

                @Override
                protected void onPostExecute(ArrayList<ModelWalletSender> modelSenderArrayList) {
                    super.onPostExecute(modelSenderArrayList);
                    Gson gson = new Gson();
                    // Gson serializes the list only for logging; a null list logs as "null".
                    String senderListJsonString = gson.toJson(modelSenderArrayList);
                    Log.v("topupsenders", senderListJsonString);
                    try {
                        pbIndeterminate.setVisibility(View.GONE);
                        // On a failed load the existing adapter is kept, so the previous rows stay
                        // visible. A new adapter replaces the rows, but mapid keeps the last
                        // tapped id.
                        if (modelSenderArrayList != null) {
                            WalletSenderAdapter walletSenderAdapter = new WalletSenderAdapter(modelSenderArrayList, PopupFragment.this);
                            recList.setAdapter(walletSenderAdapter);
                        }
                    } catch (Exception e) {
                    }
                }
            }.execute();
        } catch (NullPointerException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSenderViewHolderClick(ModelWalletSender msender) {

        // The row's "senderId" value becomes the sender used by the next bank-transfer top-up.
        mapid = msender.get("senderId");
        Log.v("vvcvcsaa", mapid);
    }
}
