/*
 * Binds a list of ModelWallet entries to wallet cards that show the date, description, signed SGD
 * amount, running balance, product transaction id and a coloured status. The class also holds a
 * two-step rebook lookup. findByTransactionId fetches a transaction behind a progress dialog,
 * records the send amount and adds reciever_id to the response. It then starts findBymapId, which
 * adds sender_id and hands the enriched JSON to rebookListener. Fields such as context,
 * singXUtilities, pd, sendAmt and accountNumber carry state between these steps, and context and
 * singXUtilities are only set once onCreateViewHolder has run. getStatusName turns status strings
 * into labels and fills message as a side effect.
 */
package com.jalvivio.app.singx.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelTransaction;
import com.jalvivio.app.singx.Models.ModelWallet;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterTransactionswallet extends RecyclerView.Adapter<AdapterTransactionswallet.ViewHolderTransaction> {


    /**
     * Obtained in onCreateViewHolder and used by the background tasks for the customer country, so
     * it is null until the first row holder has been created.
     */
    SingXUtilities singXUtilities;
    /**
     * Captured from the RecyclerView parent, because the constructor receives no Context; resource
     * colours, dialogs and popups all depend on it.
     */
    Context context;
    PopupWindow popupWindow;
    Color color;
    /**
     * Written by getStatusName as a side effect; it keeps the explanatory text of the last status
     * that matched a known case.
     */
    String message = "";

    /**
     * Held by reference, so changes made by the caller to this list must be followed by a notify
     * call before the rows reflect them.
     */
    List<ModelWallet> transactionList;
    Boolean hideReBookBtn = false;
    AlertDialog dialog;

    /**
     * Set by findByTransactionId just before findBymapId starts, and read when the rebook callback
     * fires.
     */
    private String sendAmt;
    private String accountNumber;
    /**
     * These are typed by the listener interfaces nested in AdapterTransactions, not by the
     * same-named interfaces declared in this class.
     */
    AdapterTransactions.onRebookListener rebookListener;
    AdapterTransactions.onCancelListener cancelListener;
    /**
     * Shared by findByTransactionId and cancelTransaction, which create and dismiss it, so
     * overlapping tasks overwrite each other's dialog reference.
     */
    ProgressDialog pd;
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever refers to the most recently
     * inflated row.
     */
    View view;


    public AdapterTransactionswallet(List<ModelWallet> transactionList) {
        this.transactionList = transactionList;

    }

    @Override
    public ViewHolderTransaction onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; true would add it to
        // the parent twice.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_wallet_item, parent, false);
        context = parent.getContext();
        singXUtilities = SingXUtilities.SingXUtilities(context);
        return new ViewHolderTransaction(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolderTransaction viewHolderTransaction, int position) {

        final ModelWallet modelWallet = transactionList.get(position);

        // txndate must have at least 11 characters or substring throws; only the first 11
        // characters are shown, and the rest of the string is dropped.
        String date = (String) modelWallet.get("txndate");
        date = date.substring(0, 11);
        viewHolderTransaction.tvDate.setText(date);
        viewHolderTransaction.tvaction.setText(modelWallet.get("description"));

        // The value returned by get is the receiver of equals, so a missing transactiontype
        // throws. Types other than Debit or Credit leave the recycled holder's previous colour and
        // amount text in place.
        if (modelWallet.get("transactiontype").equals("Debit")) {
            // getColor already returns an int; the String.valueOf and parseInt round trip yields
            // the same value.
            viewHolderTransaction.tvamount.setTextColor(Integer.parseInt(String.valueOf(context.getResources().getColor(R.color.SingXOrange))));
            // For example, a Debit of amount "25.00" is shown as "-SGD 25.00" in the orange
            // colour.
            viewHolderTransaction.tvamount.setText("-SGD " + (String) modelWallet.get("amount"));
        } else if (modelWallet.get("transactiontype").equals("Credit")) {
            viewHolderTransaction.tvamount.setTextColor(Integer.parseInt(String.valueOf(context.getResources().getColor(R.color.green))));
            viewHolderTransaction.tvamount.setText("+SGD " + (String) modelWallet.get("amount"));
        }
        // Only the exact string Completed is green; every other status, including an unknown one,
        // is shown in orange.
        if (modelWallet.get("txnstatus").equals("Completed")) {
            viewHolderTransaction.tvwalletstatus.setTextColor(Integer.parseInt(String.valueOf(context.getResources().getColor(R.color.green))));
        } else {
            viewHolderTransaction.tvwalletstatus.setTextColor(Integer.parseInt(String.valueOf(context.getResources().getColor(R.color.SingXOrange))));
        }

        // The view named tvpaymentmethod is used here to display the running balance, prefixed
        // with SGD.
        viewHolderTransaction.tvpaymentmethod.setText("SGD "+(String)modelWallet.get("runningbal"));
        viewHolderTransaction.tvreferencenumber.setText(modelWallet.get("producttxnid"));
        viewHolderTransaction.tvwalletstatus.setText((String)modelWallet.get("txnstatus"));

    }

    /**
     * Parses s as dd-MM-yyyy and returns true only when it falls strictly after 15-01-2020.
     * "16-01-2020" gives true, while "15-01-2020" or an unparseable string gives false. The
     * default lenient parsing rolls "32-01-2020" over to 01-02-2020, which counts as after.
     */
    private boolean compareOnboardingDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date1 = sdf.parse(s);
            Date date2 = sdf.parse("15-01-2020");

            if (date1.after(date2)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface onRebookListener {
        void onRebookTransaction(JSONObject result1, String fromCurrencyCode, String toCurrencyCode, String sendAmt);
    }

    /**
     * Builds a Date from epoch milliseconds and formats it with the SimpleDateFormat pattern in
     * the default time zone and locale. For example, 0 with "yyyy" gives "1970" at UTC or east of
     * it, but "1969" in zones west of UTC. An invalid pattern throws IllegalArgumentException.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        System.out.println(milliSeconds);
        Date date = new Date();
        date.setTime(milliSeconds);

        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        String s = formatter.format(date);
        System.out.println(s);
        return s;
    }

    /**
     * This is the second rebook step: it looks up mapnId on a worker thread, writes the returned
     * accountNumber into result1 as sender_id, then calls rebookListener with the currencies from
     * modelTransaction and the sendAmt recorded by the first step.
     */
    private void findBymapId(String mapnId, final JSONObject result1, final ModelTransaction modelTransaction) {



        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    // implement API in background and store the response in current variable

                    JSONObject current = null;
                    try {
                        // A SocketException leaves current null, so onPostExecute skips the
                        // callback. getCustCountry needs singXUtilities to have been set by
                        // onCreateViewHolder.
                        current = ModelTransaction.findByMapnId(params[0], singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return current;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    // update the UI immediately after the task is executed
                    super.onPostExecute(s);
                    Log.d("DatafindByMAPPPId", s + "");
                    if (s != null && !s.equals("")) {
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(s));
                            // optJSONArray returns null when "data" is absent or not an array.
                            // That null, or an empty array, makes the next line throw, which the
                            // catch only logs, so the listener is not called.
                            JSONArray jsonArray = jsonObject.optJSONArray("data");

                            accountNumber = jsonArray.getJSONObject(0).getString("accountNumber");


                            // result1 is the response object from findByTransactionId, so the
                            // listener receives both reciever_id and sender_id in one object.
                            result1.put("sender_id",accountNumber);
                            rebookListener.onRebookTransaction(result1, (String) modelTransaction.get("fromCurrencyCode"), (String) modelTransaction.get("toCurrencyCode"), sendAmt);

                            Log.v("acccno",accountNumber);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }.execute(mapnId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the first rebook step: it shows a progress dialog, fetches the transaction by its
     * userTxnId, reads the receiver id at index 0 and the mapnId at index 4 of the first data row,
     * then starts findBymapId on the main thread so that the two requests run one after the other.
     */
    private void findByTransactionId(final ModelTransaction modelTransaction) {

        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    // display a progress dialog for good user experiance
                    super.onPreExecute();
                    // Uses the context captured in onCreateViewHolder, so it must run after at
                    // least one holder exists.
                    pd = new ProgressDialog(context);
                    if (pd != null) {
                        pd.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    // implement API in background and store the response in current variable

                    JSONObject current = null;
                    try {
                        current = ModelTransaction.findByTransactionId(params[0], singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return current;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    // update the UI immediately after the task is executed
                    super.onPostExecute(s);
                    // The dialog is dismissed before parsing, so it closes even when the response
                    // is null or malformed.
                    if (pd != null) {
                        pd.dismiss();
                    }
                    Log.d("DatafindByTxnId", s + "");
                    if (s != null && !s.equals("")) {
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(s));
                            JSONArray jsonArray = jsonObject.optJSONArray("data");

                            // Here "data" is an array of arrays. A non-string value at these
                            // indexes throws ClassCastException, which the catch only logs, and
                            // the chain stops.
                            String mapnId = (String) jsonArray.getJSONArray(0).get(4);
                            String reciever_id = (String) jsonArray.getJSONArray(0).get(0);

                            // Takes the second space-separated token of sendAmount, so "SGD
                            // 100.00" gives "100.00". A value without a space throws
                            // ArrayIndexOutOfBoundsException and stops the chain.
                            sendAmt = ((String) modelTransaction.get("sendAmount")).split(" ")[1];
                            System.out.println("fwqadxs" + accountNumber);
                            // The response object s is itself mutated and passed on as result1 to
                            // the second step.
                            s.put("reciever_id", reciever_id);
                            System.out.println("fewasx" + s.toString());
                            findBymapId(mapnId, s, modelTransaction);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }.execute(modelTransaction.get("userTxnId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return transactionList.size();

    }

    /**
     * Caches the six TextViews of a row once at inflation, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolderTransaction extends RecyclerView.ViewHolder {

        private final TextView tvDate;

        private final TextView tvaction;

        private final TextView tvamount;

        private final TextView tvpaymentmethod;

        private final TextView tvreferencenumber;

        private final TextView tvwalletstatus;

        public ViewHolderTransaction(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvaction = (TextView) itemView.findViewById(R.id.tvaction);
            tvamount = (TextView) itemView.findViewById(R.id.tvamount);
            tvpaymentmethod = (TextView) itemView.findViewById(R.id.tvpaymentmethod);
            tvreferencenumber = (TextView) itemView.findViewById(R.id.tvreferencenumber);
            tvwalletstatus = (TextView) itemView.findViewById(R.id.tvwalletstatus);

        }
    }

    public interface onCancelListener {
        void onCancellation();
    }

    /**
     * Maps a backend status to a display label and sets message to the matching explanation; for
     * example "Validity Expired" returns "Expired". Several statuses share the label "Funds
     * received - Processing". An unknown status is returned unchanged and leaves message as it
     * was, and a null status throws.
     */
    private String getStatusName(String status) {

        if (status.equals("Transfer Initiated")) {

            message = "Please send us the funds for processing. If you have already sent the funds, " +
                    "please wait a while for the status to be updated. (Status will only be updated during working hrs)";
            return "Transfer Initiated";

        } else if (status.equals("Validity Expired")) {

            message = "We did not receive the funds within the cut off time. If you have already sent us the funds, create a new transaction and inform us at help@remit.example. Otherwise, we will refund the funds in 2-4 working days";
            return "Expired";

        } else if (status.equals("Fund Received - Validity Expired")) {

            message = "Please check your email for more details";
            return "Failed - transaction expired.";

        } else if (status.equals("Amount Matched")) {

            message = "We have received the funds. Your transaction is being processed now";

            return "Funds received - Processing";

        } else if (status.equals("Ready to Transfer")) {

            message = "We have received the funds. Your transaction is being processed now.";

            return "Funds received - Processing";

        } else if (status.equals("Fund Transferred")) {

            message = "Your funds have been sent to the receiver's account. Note - sender name on " +
                    "the recevier's bank statement could be any one of our partners - Currency cloud, " +
                    "Vitesse, Tranglo or Mtrade.";

            return "Fund Transferred";

        } else if (status.equals("Received Less Amount")) {

            message = "Please check your email for more details and send us the shortfall before the cut off time. Note - it will take some time for the status to be updated.";

            return "Received Less Amount";

        } else if (status.equals("Received Extra Amount")) {

            message = "We have received the funds. Your transaction is being processed now.";

            return "Funds received - Processing";

        }


        return status;
    }

    /**
     * Requests cancellation of the transaction with the given enquiryId on a worker thread and
     * returns true whatever the request's outcome. onPostExecute then dismisses pd and notifies
     * cancelListener, so pd must already hold a dialog when the task completes.
     */
    private class cancelTransaction extends AsyncTask<ModelTransaction, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(ModelTransaction... modelTransactions) {
            ModelTransaction modelTransaction = modelTransactions[0];

            Log.d("Click", modelTransaction.get("enquiryId"));

            ModelTransaction.cancelTranscation(modelTransaction.get("enquiryId"),
                    singXUtilities.getCustCountry().toString());

            // Needs context to have been set by onCreateViewHolder, or this throws on the worker
            // thread.
            Log.i("come here", context.toString());


            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            pd.dismiss();
            cancelListener.onCancellation();
        }
    }

    private void initiatePopup(View v, String msg) {
        try {
            LayoutInflater layoutInflater
                    = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);

            // The width is a fixed 390 pixels and the height wraps the content; the true flag
            // makes the popup focusable, so it takes input focus while it is open.
            popupWindow = new PopupWindow(popupView, 390,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            // Anchors the popup 3 pixels below v. The text is set after showing, and the visible
            // view updates with it.
            popupWindow.showAsDropDown(v, 0, 3);

            JustifyTextView poptext = popupView.findViewById(R.id.popuptext);
            poptext.setText(msg);

            ImageView ivClosePopup = popupView.findViewById(R.id.ivClosePopup);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses whatever popupWindow currently refers to, which is the popup
                    // created most recently.
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
