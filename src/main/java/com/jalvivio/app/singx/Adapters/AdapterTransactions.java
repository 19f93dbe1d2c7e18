/*
 * Binds a list of money-transfer records to transaction cards in a RecyclerView, formatting
 * amounts and dates per customer country and turning raw status strings into display labels and
 * help messages. onBindViewHolder resets each recycled card, then decides whether the cancel and
 * rebook buttons show, based on the status, the country, an onboarding-date cookie and the
 * hideReBookBtn flag. Cancelling asks for confirmation, runs cancelTransaction in the background
 * and then calls the host's onCancelListener. Rebooking chains two background lookups,
 * findByTransactionId then findBymapId, before calling onRebookListener. The hosting Context,
 * captured when the first view holder is created, must implement both listener interfaces.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelTransaction;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterTransactions extends RecyclerView.Adapter<AdapterTransactions.ViewHolderTransaction> {

    List<ModelTransaction> transactionList;
    SingXUtilities singXUtilities;
    /**
     * Set from the parent view's context in onCreateViewHolder, so it is null until the first
     * holder is created. Dialogs, popups, colors and the progress dialog all depend on it.
     */
    Context context;
    /**
     * Shared progress dialog. The cancel confirmation and findByTransactionId each create a new
     * one, and the matching task callback dismisses whichever instance the field holds at that
     * moment.
     */
    ProgressDialog pd;
    View view;
    AlertDialog dialog;
    PopupWindow popupWindow;
    Color color;
    onCancelListener cancelListener;
    onRebookListener rebookListener;
    /**
     * Filled by findBymapId from the second lookup's response and copied into the rebook JSON as
     * sender_id.
     */
    private String accountNumber;
    /**
     * Numeric part of the row's sendAmount, set by findByTransactionId and read later by
     * findBymapId when it calls the rebook listener.
     */
    private String sendAmt;
    /**
     * Help text for the status most recently passed to getStatusName; onBindViewHolder copies it
     * into tvMessage right after that call.
     */
    String message = "";
    /**
     * When true, the rebook button is hidden on every row, whatever the status or country.
     */
    Boolean hideReBookBtn = false;

    /**
     * The list is held by reference, so callers that change it must notify the adapter themselves.
     */
    public AdapterTransactions(List<ModelTransaction> transactionList, Boolean hideRebookBtn){
        this.transactionList = transactionList;
        this.hideReBookBtn = hideRebookBtn;
    }

    @NonNull
    @Override
    public ViewHolderTransaction onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_transaction, parent, false);

        // Captures the parent's context into the shared field as a side effect; later dialogs,
        // colors and tasks use it.
        singXUtilities = SingXUtilities.SingXUtilities(context = parent.getContext());
        // Both casts throw ClassCastException unless the hosting context implements
        // onCancelListener and onRebookListener.
        cancelListener = (onCancelListener) this.context;
        rebookListener = (onRebookListener) this.context;
        return new ViewHolderTransaction(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTransaction holder, int i) {
        final ModelTransaction modelTransaction = transactionList.get(i);
        holder.tvRecipient.setText(modelTransaction.get("receiverName"));

        // For SGD and HKD, the leading currency code and space are stripped from sendAmount, the
        // rest is comma-formatted, and fromCurrencyCode is put back in front. AUD values are shown
        // exactly as stored.
        if(singXUtilities.getCustCountry().toString().equals("SGD")){
            holder.tvSendAmount.setText(modelTransaction.get("fromCurrencyCode") + " " + SingXUtilities.convertToCommaFormat(
                    modelTransaction.get("sendAmount").replace("SGD ","")));
        } else if(singXUtilities.getCustCountry().toString().equals("HKD")){
            holder.tvSendAmount.setText(modelTransaction.get("fromCurrencyCode") + " " + SingXUtilities.convertToCommaFormat(
                    modelTransaction.get("sendAmount").replace("HKD ","")));
        } else if(singXUtilities.getCustCountry().toString().equals("AUD")){
            holder.tvSendAmount.setText(modelTransaction.get("sendAmount"));
        }

        holder.tvStatus.setText(modelTransaction.get("statusName"));

        // Only SGD and HKD go through comma formatting; AUD shows totalPayable unchanged.
        if(singXUtilities.getCustCountry().toString().equals("SGD")){
            holder.tvTotalPayable.setText(modelTransaction.get("fromCurrencyCode") + " " + SingXUtilities.convertToCommaFormat(
                    modelTransaction.get("totalPayable")));
        }else if(singXUtilities.getCustCountry().toString().equals("HKD")){
            holder.tvTotalPayable.setText(modelTransaction.get("fromCurrencyCode") + " " + SingXUtilities.convertToCommaFormat(
                    modelTransaction.get("totalPayable")));
        }else if(singXUtilities.getCustCountry().toString().equals("AUD")) {
            holder.tvTotalPayable.setText(modelTransaction.get("totalPayable"));
        }

        holder.tvTxnId.setText(modelTransaction.get("userTxnId"));

        holder.tvExchangeRate.setText(modelTransaction.get("exchangeRate"));

        // Reads characters 0–3 as the year, 5–6 as the month and 8–9 as the day, so a value shaped
        // yyyy-MM-dd... is shown as dd/MM/yyyy. Strings shorter than ten characters throw
        // StringIndexOutOfBoundsException.
        String year = modelTransaction.get("transactionDT").substring(0,4);
        String month = modelTransaction.get("transactionDT").substring(5,7);
        String date = modelTransaction.get("transactionDT").substring(8,10);

        String dateStr = date + "/" + month + "/" + year;

        holder.tvDate.setText(dateStr);
        // Holders are recycled, so every toggled widget is reset to its default first. Without
        // this, a row could keep the buttons or hidden status left over from an earlier item.
        holder.btnRebook.setVisibility(View.GONE);

        holder.btnCancel.setVisibility(View.GONE);
        holder.ivCancel.setVisibility(View.GONE);
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.ivStatus.setVisibility(View.VISIBLE);
        holder.textStatus.setVisibility(View.VISIBLE);
        // tvStatus still holds the raw statusName at this point; the mapped label only replaces it
        // further down.
        if(holder.tvStatus.getText().toString().equals("Transfer Initiated")){
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.ivCancel.setVisibility(View.VISIBLE);

            String onboardingDateStr = "";
            // Assumes the default CookieHandler is a CookieManager; any other handler makes the
            // cast throw. When several cookies are named onboardingDate, the last one read wins.
            final CookieManager manager = (CookieManager) CookieHandler.getDefault();
            final List<HttpCookie> cookieStore = manager.getCookieStore().getCookies();
            for (final HttpCookie cookie : cookieStore) {
                if(cookie.getName().equals("onboardingDate")){
                    onboardingDateStr = cookie.getValue();
                }
            }

            // The cookie value is parsed as epoch milliseconds. For SGD customers, cancel stays
            // visible only if the onboarding day falls strictly after the fixed cutoff in
            // compareOnboardingDate.
            if(!onboardingDateStr.isEmpty()){
                if(singXUtilities.getCustCountry().toString().equals("SGD")){
                    String date1 = getDate(Long.parseLong(onboardingDateStr),"dd-MM-yyyy");

                    if(!compareOnboardingDate(date1)){
                        holder.btnCancel.setVisibility(View.GONE);
                        holder.ivCancel.setVisibility(View.GONE);
                    }
                }
            }

        }else{
            // Rebook is offered only for completed transfers and only to SGD or HKD customers;
            // every other case keeps the GONE set above.
            if (holder.tvStatus.getText().toString().equals("Fund Transferred")){
                if(singXUtilities.getCustCountry().toString().equals("SGD")){
                    holder.btnRebook.setVisibility(View.VISIBLE);
                }
            }
            if (holder.tvStatus.getText().toString().equals("Fund Transferred")){
                if(singXUtilities.getCustCountry().toString().equals("HKD")){
                    holder.btnRebook.setVisibility(View.VISIBLE);
                }
            }

        }
        // Boolean.TRUE.equals treats a null flag as false.
        if(Boolean.TRUE.equals(hideReBookBtn)){
            holder.btnRebook.setVisibility(View.GONE);
        }
        // Hides the status row for this raw status. getStatusName has no mapping for it, so it
        // still produces an empty message.
        if(holder.tvStatus.getText().toString().equals("Funds Mismatch")){
            holder.tvStatus.setVisibility(View.GONE);
            holder.ivStatus.setVisibility(View.GONE);
            holder.textStatus.setVisibility(View.GONE);
        }
        Log.e("Status", modelTransaction.get("userTxnId") + " : "+modelTransaction.get("statusName"));
        // getStatusName also sets the shared message field as a side effect, so it must run before
        // tvMessage is filled below. For a status it doesn't know, the message is empty.
        holder.tvStatus.setText(getStatusName(modelTransaction.get("statusName")));

        setStatusColor(modelTransaction.get("statusName"), holder);


        holder.tvMessage.setText(message);
        // Hides the status row when the mapped label is empty, which happens when statusName
        // itself is empty.
        if(holder.tvStatus.getText().toString().equals("")){
            holder.tvStatus.setVisibility(View.GONE);
            holder.ivStatus.setVisibility(View.GONE);
            holder.textStatus.setVisibility(View.GONE);
        }
        // Hides the info icon only; an empty message means a status that getStatusName does not
        // map.
        if(message.equals("")){
            holder.ivStatus.setVisibility(View.GONE);
        }



        // The dialog's root view is named dialog and shadows the adapter's dialog field, which is
        // why the field is reached through AdapterTransactions.this.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(context,R.style.DialogTheme);

                final View dialog = View.inflate(context, R.layout.cancel_dialogbox, null);
                builder.setView(dialog);

                AdapterTransactions.this.dialog = builder.create();

                Button btnYes = (Button)dialog.findViewById(R.id.btYes);
                Button btnNo = (Button)dialog.findViewById(R.id.btNo);

                AdapterTransactions.this.dialog.show();

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdapterTransactions.this.dialog.dismiss();
                    }
                });

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog is shown before the task starts and is dismissed by
                        // cancelTransaction.onPostExecute, so it blocks the screen until the
                        // server call returns.
                        pd = new ProgressDialog(context);
                        pd.setMessage("Cancelling...");
                        pd.setCancelable(false);
                        pd.show();

                        new cancelTransaction().execute(modelTransaction);
                        AdapterTransactions.this.dialog.dismiss();
                    }
                });
            }
        });

        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopup(v,"If you have booked multiple transactions for a single money transfer, please cancel the transactions " +
                        "which you do not want to proceed with. Upon receipt of your funds, if there are multiple transactions in the " +
                        "same amount RemitCo will fulfil any one of the valid transactions that you created.");
            }
        });

        holder.ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the text already bound to tvMessage, so the popup shows the same help
                // text as the row.
                initiatePopup(v,""+holder.tvMessage.getText().toString());

            }
        });

        holder.btnRebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(modelTransaction);
                Log.v("aaanbnbnnnnn", modelTransaction.toString());
                // Starts the two-step rebook lookup; nothing is sent to the listener unless both
                // server responses parse.
                findByTransactionId(modelTransaction);
            }
        });

    }

    /**
     * Parses the onboarding date and compares it with a fixed date literal at day precision. It
     * returns true only if the onboarding date is strictly later; an equal date or a parse failure
     * returns false.
     */
    private boolean compareOnboardingDate(String dateStr){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date1 = sdf.parse(dateStr);
            Date date2 = sdf.parse("15-01-2020");

            if (date1.after(date2)){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Formats with SimpleDateFormat, which uses the device's default time zone, so the same
     * milliseconds can fall on different calendar days on different devices.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        System.out.println(milliSeconds);
        Date productDate = new Date();
        productDate.setTime(milliSeconds);
        // Format the milliseconds value in the requested date format.
        String formatted = new SimpleDateFormat(dateFormat).format(productDate);
        System.out.println(formatted);
        return formatted;
    }

    /**
     * Second rebook step. It looks up the map id, takes accountNumber from the first element of
     * the data array, adds it as sender_id to the JSON from the first step, and passes everything
     * to the rebook listener.
     */
    private void findBymapId(String mapId,final JSONObject jsonObject,final ModelTransaction modelTransaction){
        try
        {
            new AsyncTask<String,Void,JSONObject>()
            {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject json = null;
                    try {
                        // A SocketException leaves json null, and onPostExecute then skips the
                        // listener call entirely.
                        json = ModelTransaction.findByMapnId(strings[0],singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return json;
                }

                @Override
                protected void onPostExecute(JSONObject json) {
                    super.onPostExecute(json);
                    Log.d("DatafindByMAPPPId",json+"");
                    try{
                        // Any parse problem, such as a missing or empty data array, is caught
                        // below, and no rebook callback is made.
                        if (json != null && !json.equals("")){
                            JSONObject jsonObject2 = new JSONObject(String.valueOf(json));
                            JSONArray jsonArray2 = jsonObject2.optJSONArray("data");
                            accountNumber = jsonArray2.getJSONObject(0).getString("accountNumber");
                            jsonObject.put("sender_id",accountNumber);
                            // Uses sendAmt from the shared field, set by findByTransactionId just
                            // before this task started.
                            rebookListener.onRebookTransaction(jsonObject,modelTransaction.get("fromCurrencyCode"),modelTransaction.get("toCurrencyCode"),sendAmt);
                            Log.v("acccno",accountNumber);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.execute(mapId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * First rebook step. It shows a progress dialog, looks up the transaction by userTxnId in the
     * background, then passes the map id and receiver id from the response on to findBymapId.
     */
    private void findByTransactionId(final ModelTransaction modelTransaction){
        try
        {
            new AsyncTask<String,Void,JSONObject>()
            {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    pd = new ProgressDialog(context);
                    if (pd != null){
                        pd.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject json = null;
                    try {
                        json = ModelTransaction.findByTransactionId(strings[0],singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return json;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (pd!=null){
                        pd.dismiss();
                    }
                    Log.d("DatafindByTxnId",jsonObject+"");
                    try{
                        if (jsonObject != null && !jsonObject.equals("")){
                            JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                            JSONArray jsonArray1 = jsonObject1.optJSONArray("data");
                            // Reads the first row of data as a positional array: index 4 is taken
                            // as the map id and index 0 as the receiver id. Both casts fail if
                            // those entries are not strings.
                            String mapnId = (String) jsonArray1.getJSONArray(0).get(4);
                            String smId = (String) jsonArray1.getJSONArray(0).get(0);
                            sendAmt = (String) modelTransaction.get("sendAmount");
                            // Keeps the text after the first space, so a value shaped like a code,
                            // a space and an amount yields just the amount. A value without a
                            // space throws, and the exception is caught below.
                            sendAmt = sendAmt.split(" ")[1];
                            System.out.println("fwqadxs"+accountNumber);
                            // Mutates the response object itself; findBymapId adds sender_id to
                            // this same instance before handing it to the listener.
                            jsonObject.put("reciever_id",smId);
                            System.out.println("fewasx"+jsonObject.toString());
                            findBymapId(mapnId,jsonObject,modelTransaction);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.execute(modelTransaction.get("userTxnId"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    /**
     * Caches the card's child views once per holder so onBindViewHolder does no lookups. The
     * recipient name view is found by the id etFirstName.
     */
    public static class ViewHolderTransaction extends RecyclerView.ViewHolder{

        TextView tvDate, tvRecipient, tvSendAmount, tvStatus, tvTotalPayable, tvTxnId, tvExchangeRate, tvMessage, textStatus;
        Button btnCancel, btnRebook;
        ImageView ivStatus, ivCancel;

        public ViewHolderTransaction(@NonNull View itemView) {
            super(itemView);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);
            tvRecipient = (TextView)itemView.findViewById(R.id.etFirstName);
            tvSendAmount = (TextView)itemView.findViewById(R.id.tvSendAmount);
            tvStatus = (TextView)itemView.findViewById(R.id.tvStatus);
            tvTotalPayable = (TextView)itemView.findViewById(R.id.tvTotalPayable);
            tvTxnId = (TextView)itemView.findViewById(R.id.tvTxnId);
            tvExchangeRate = (TextView)itemView.findViewById(R.id.tvExchangeRate);
            btnCancel = (Button)itemView.findViewById(R.id.btnCancel);
            btnRebook = (Button)itemView.findViewById(R.id.btnRebook);
            ivStatus = (ImageView)itemView.findViewById(R.id.ivStatus);
            ivCancel = (ImageView)itemView.findViewById(R.id.ivCancel);
            tvMessage = (TextView)itemView.findViewById(R.id.tvMessage);
            textStatus = (TextView)itemView.findViewById(R.id.textStatus);
        }
    }

    /**
     * Sends the cancel request by enquiryId on a background thread and always reports true,
     * whatever the server answered. The host is then told to refresh through onCancellation.
     */
    private class cancelTransaction extends AsyncTask<ModelTransaction,Integer,Boolean> {
        @Override
        protected Boolean doInBackground(ModelTransaction... modelTransactions) {
            ModelTransaction modelTransaction = modelTransactions[0];
            Log.d("Click",modelTransaction.get("enquiryId"));
            ModelTransaction.cancelTranscation(modelTransaction.get("enquiryId"),singXUtilities.getCustCountry().toString());
            Log.i("come here",context.toString());
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Dismisses the progress dialog created in the cancel confirmation's Yes handler, on
            // the UI thread.
            pd.dismiss();
            cancelListener.onCancellation();
        }
    }

    /**
     * Colors are keyed on the raw status; statuses not listed leave the text color from the view's
     * previous use unchanged.
     */
    private void setStatusColor(String status, ViewHolderTransaction holder){

        if (status.equals("Transfer Initiated")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.tranfer_initiated));
        }else if (status.equals("Validity Expired")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.errorText));
        }else if (status.equals("Funds Received - Validity Expired") || status.equals("Fund Received - Validity Expired")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.errorText));
        }else if (status.equals("Amount Matched")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.primary_status_SingXOrange));
        }else if (status.equals("Ready to Transfer")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.primary_status_SingXOrange));
        }else if (status.equals("Fund Transferred")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
        }else if (status.equals("Received Less Amount")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.errorText));
        }else if (status.equals("Received Extra Amount")){
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.primary_status_SingXOrange));
        }
    }


    /**
     * Maps a raw status to its display label and sets the shared message field to the matching
     * help text. Several raw statuses share one label, for example Amount Matched, Ready to
     * Transfer and Received Extra Amount all show as funds received and processing.
     */
    private String getStatusName(String status){

        // Unknown statuses are shown as they are with no message.
        String txt = status;
        message = "";
        if (status.equals("Transfer Initiated")){
            txt = "Transfer Initiated";
            message = "Please send us the funds for processing. If you have already sent the funds, please wait a while for the status to be updated. (Status will only be updated during working hrs)";
        }else if (status.equals("Validity Expired")){
            txt = "Expired";
            message = "We did not receive the funds within the cut off time. If you have already sent us the funds, " +
                    "create a new transaction and inform us at help@remitco.example. Otherwise, we will refund the funds in 2-4 working days";
        }else if (status.equals("Fund Received - Validity Expired") || status.equals("Funds Received - Validity Expired")){
            txt = "Failed - transaction expired.";
            message = "Please check your email for more details";
        }else if (status.equals("Amount Matched")){
            txt = "Funds received - Processing";
            message = "We have received the funds. Your transaction is being processed now";
        }else if (status.equals("Ready to Transfer")){
            txt = "Funds received - Processing";
            message = "We have received the funds. Your transaction is being processed now.";

        }else if (status.equals("Fund Transferred")){
            txt = "Fund Transferred";
            message = "Your funds have been sent to the receiver's account. Note - sender name on the recevier's bank statement could " +
                    "be any one of our partners - Currency cloud, Vitesse, Tranglo or Mtrade.";
        }else if (status.equals("Received Less Amount")){
            txt = "Received Less Amount";
            message = "Please check your email for more details and send us the shortfall before the cut off time. Note - it will " +
                    "take some time for the status to be updated.";
        }else if (status.equals("Received Extra Amount")){
            txt = "Funds received - Processing";
            message = "We have received the funds. Your transaction is being processed now.";

        }
        return txt;
    }


    /**
     * Called on the UI thread once a cancel request has finished, so the host can reload the list.
     */
    public interface onCancelListener{
        void onCancellation();
    }

    /**
     * Receives the lookup JSON with reciever_id and sender_id added, the row's two currency codes
     * and the numeric send amount.
     */
    public interface onRebookListener{
        void onRebookTransaction(JSONObject response, String fromCurrencyCode,String toCurrencyCode,String sendAmount);
    }

    /**
     * Shows a focusable popup 390 pixels wide with wrap-content height, anchored 3 pixels below
     * the tapped view. The close icon dismisses it. It is stored in the popupWindow field so that
     * close listener can reach it.
     */
    private void initiatePopup(View view,String message){
        try {
            LayoutInflater layoutInflater
                    = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup,null);
            popupWindow = new PopupWindow(popupView, 390, ViewGroup.LayoutParams.WRAP_CONTENT,true);
            JustifyTextView tvPopup = popupView.findViewById(R.id.popuptext);
            popupWindow.showAsDropDown(view,0,3);

            tvPopup.setText(message);

            ImageView ivPopup = popupView.findViewById(R.id.ivClosePopup);
            ivPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
