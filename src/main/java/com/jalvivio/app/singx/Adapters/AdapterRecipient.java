/*
 * Binds a list of receiver records to recipient cards, each showing the name initials, a bank or
 * cash pay-out label, the country and a receive currency looked up in the supplied currency list.
 * In transaction mode, a row tap reports the recipient to the listener and moves a single tick
 * between rows through static fields shared by every instance of this adapter. On bind, a receiver
 * id taken from the transaction data pre-ticks its row. Outside transaction mode each card offers
 * deactivation: a dialog asks for confirmation, a background task deletes the receiver, and the
 * hosting context is then called back.
 */
package com.jalvivio.app.singx.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.CurrencyNames;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterRecipient extends RecyclerView.Adapter<AdapterRecipient.ViewHolderRecipient>  {

    List<ModelRecipient> recipientList;

    onDeleteListener deleteListener;
    SingXUtilities singXUtilities;

    Context context;
    OnViewHolderClickListener onViewHolderClickListener;
    AlertDialog dialog;
    /**
     * Item view that last received a tap in transaction mode. It is static, so every adapter
     * instance shares it, and the detach listener below clears it.
     */
    public static View previousView;
    /**
     * Static although each constructor assigns it, so every holder's click handler reads the mode
     * of the most recently built adapter.
     */
    static boolean isTransaction;
    /**
     * Recipient and holder whose receiverId matched the transaction data at bind time. A tap on
     * another row hides this holder's tick.
     */
    public static ModelRecipient preSelectedReceiver;
    public static ViewHolderRecipient preSelectedholder;


    /**
     * Progress shown while a deactivation runs. The field holds the latest dialog, which
     * deleteReceiver dismisses when it finishes.
     */
    ProgressDialog pd;

    //for receiverid account
    private String receiverid;
    /**
     * Replaced by the constructor argument. When that argument is null or empty, bind skips
     * pre-selection.
     */
    JSONObject transactionData = new JSONObject();
    ArrayList<CurrencyNames> currencyNames = new ArrayList<>();
    ArrayList<CurrencyNames> finalcurrencylist = new ArrayList<>();

    private boolean isphpcash;



    /**
     * rList is stored as given, with no copy made here, so getItemCount and bind see later changes
     * the caller makes to it.
     */
    public AdapterRecipient(List<ModelRecipient> rList, OnViewHolderClickListener onViewHolderClickListener, boolean isTransaction, JSONObject data,ArrayList<CurrencyNames> finalcurrencylist) {
        recipientList = rList;
        this.onViewHolderClickListener = onViewHolderClickListener;
        this.isTransaction = isTransaction;
        this.transactionData = data;
        this.finalcurrencylist = finalcurrencylist;

    }

    @Override
    public ViewHolderRecipient onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_recipient, parent, false);
        // Also assigns context from the parent. The delete dialog, the progress dialog and the
        // listener cast all rely on context being set here before any bind.
        singXUtilities = SingXUtilities.SingXUtilities(context = parent.getContext());

        if (!isTransaction) {
            // The hosting context must implement onDeleteListener, otherwise the cast throws when
            // the first holder is created.
            deleteListener = (onDeleteListener) context;
        }
        ViewHolderRecipient vhRecipient = new ViewHolderRecipient(v, onViewHolderClickListener);

        // Mode 0 is private mode. The flag is false when the preference is absent, and it is read
        // again on every holder creation.
        isphpcash = context.getSharedPreferences("PhpCashPref", 0).getBoolean("isphpcash", false);

        return vhRecipient;
    }

    @Override
    public void onBindViewHolder(final ViewHolderRecipient holder, int position) {
        // Holders are not recycled for other positions, so the tick visibility and static holder
        // references set here stay tied to one recipient.
        holder.setIsRecyclable(false);
        final ModelRecipient recipient = recipientList.get(position);
        String accNum = recipient.get("accountNumber");

        // An account number of "0" marks a cash pay-out receiver. The number is hidden, the bank
        // name gets a prefix, and SGD or HKD customers see PHP, which getCountries below may still
        // overwrite if it finds the country id.
        if (accNum.equals("0")) {
            holder.tvAccNumber.setVisibility(View.GONE);
            holder.tvBankName.setText("Cash Pay-out- "+recipient.get("bankName"));
            if(singXUtilities.getCustCountry().toString().equals("SGD")) {
                holder.tvrecvCurrency.setText("PHP");
            }
            if(singXUtilities.getCustCountry().toString().equals("HKD")) {
                holder.tvrecvCurrency.setText("PHP");
            }
        }

        else {
            holder.tvAccNumber.setVisibility(View.VISIBLE);
            holder.tvAccNumber.setText(accNum);
            holder.tvBankName.setText(recipient.get("bankName").trim());
        }
        holder.tvName.setText(recipient.get("receiverName"));

        final String nameToneededTobeSplitted = recipient.get("receiverName");
        final String cNamee = recipient.get("countryName");


        // For example, "maria  de la cruz" gives "mdlc" and then "MDLC".
        final String namecombination = firstLetterWord(nameToneededTobeSplitted).toUpperCase();

        holder.tvnamecombination.setText(namecombination);

        holder.tvCurrency.setText(cNamee);


        final String cid = recipient.get("countryId");
        // Only SGD and HKD customers get the currency fields made visible and filled. For other
        // customers these fields keep the visibility set in the layout.
        if(singXUtilities.getCustCountry().toString().equals("SGD")) {
            holder.tvrecvCurrency.setVisibility(View.VISIBLE);
            holder.tvCurrency.setVisibility(View.VISIBLE);
            getCountries(cid,holder);

        }
        if(singXUtilities.getCustCountry().toString().equals("HKD")) {
            holder.tvrecvCurrency.setVisibility(View.VISIBLE);
            holder.tvCurrency.setVisibility(View.VISIBLE);
            getCountries(cid,holder);
        }

        if (!isTransaction) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // The listener is attached in both modes, but the icon is made visible here only outside
        // transaction mode.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.DialogTheme);
                View dialogView = View.inflate(context, R.layout.cancel_dialogbox, null);
                dialogBuilder.setView(dialogView);
                dialog = dialogBuilder.create();
                TextView tvMessage = dialogView.findViewById(R.id.tvMes);
                tvMessage.setText("Do you want to deactivate this receiver account?");
                Button btYes = dialogView.findViewById(R.id.btYes);
                Button btNo = dialogView.findViewById(R.id.btNo);
                dialog.show();
                btNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The progress dialog is created before the task starts, so onPostExecute always
                // has a dialog to dismiss.
                btYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pd = new ProgressDialog(context);
                        pd.setMessage("Cancelling...");
                        pd.setCancelable(false);
                        pd.show();
                        new deleteReceiver().execute(recipient);
                        dialog.dismiss();
                    }
                });
            }
        });


        // Pre-selection: a recipient whose receiverId equals the transaction's reciever_id gets
        // the tick and becomes the static preselected entry. If the key is absent, getString
        // throws, the catch below swallows it, and the tick is left as it was.
        if (transactionData !=null && transactionData.length() > 0 ) {
            try {
                // Fills receiverid from the first entry of data. Any unchecked exception it raises
                // also lands in the catch below.
                getAccountNumber();
                System.out.println(recipient.get("accountNumber"));
                if (recipient.get("receiverId").equals(transactionData.getString("reciever_id"))) {
                    holder.ivTick.setVisibility(View.VISIBLE);
                    preSelectedReceiver = recipient;
                    preSelectedholder = holder;
                } else {
                    holder.ivTick.setVisibility(View.GONE);
                }
            } catch (Exception e) {

                e.printStackTrace();

            }
        }
        holder.modelRecipient =recipient;
    }

    /**
     * Linear scan of finalcurrencylist. With several matches the last one wins; with none, the
     * label keeps its earlier text.
     */
    private void getCountries(String cid, final AdapterRecipient.ViewHolderRecipient holder) {
        for(CurrencyNames curr:finalcurrencylist)
        {
            if(curr.getCountryid().equals(cid)) {
               String Currencyname =curr.getCurrencycode();
                holder.tvrecvCurrency.setText("(" + Currencyname + ")");
            }
        }
    }



    // Initials of each space-separated word
    private String firstLetterWord(String str) {
        String namecomb = "";
        // Starting true lets a leading letter count, and runs of spaces add nothing. Only the
        // space character separates words, and an empty string gives an empty result.
        boolean blankspace = true;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch == ' ') {
                blankspace = true;
            } else if (ch != ' ' && blankspace == true) {
                namecomb += ch;
                blankspace = false;
            }
        }
        return namecomb;

    }


    @Override
    public int getItemCount() {
        return recipientList.size();
    }

    //for receiver acc
    private void getAccountNumber() {
        try {
            // Works on a parsed copy and expects data to be an array whose first element is an
            // array holding a string at index 0. If data is missing, optJSONArray returns null and
            // the resulting exception is not a JSONException, so it reaches the caller.
            JSONObject jsonObject = new JSONObject(transactionData.toString());

            JSONArray jsonArray1 = jsonObject.optJSONArray("data");
            JSONArray jsonArray = jsonArray1.getJSONArray(0);
            receiverid = (String) jsonArray.get(0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface OnViewHolderClickListener {
         void onRecipientViewHolderClick(ModelRecipient recipient);
    }

    public static class ViewHolderRecipient extends RecyclerView.ViewHolder {

        protected TextView tvAccNumber;
        protected TextView tvBankName;
        protected TextView tvName;
        public ImageView ivTick;
        public ImageView ivDelete;
        public TextView tvnamecombination;
        public TextView tvCurrency;
        public TextView tvrecvCurrency;


        protected ModelRecipient modelRecipient;
        /**
         * Set on detach when this row held previousView or the preselected holder, and cleared on
         * the next attach. A row therefore restores only the references that no other row took in
         * the meantime.
         */
        private boolean tickRemembered;
        private boolean preselectRemembered;

        public ViewHolderRecipient(final View itemView, final OnViewHolderClickListener onViewHolderClickListener) {
            super(itemView);
            tvAccNumber = itemView.findViewById(R.id.etFirstName);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            tvName = itemView.findViewById(R.id.tvName);
            ivTick = itemView.findViewById(R.id.ivTick);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            tvnamecombination =itemView.findViewById(R.id.tvnamecombination);
            tvCurrency  = itemView.findViewById(R.id.tvCurrency);
            tvrecvCurrency = itemView.findViewById(R.id.tvrecvCurrency);

            itemView.setOnClickListener(new View.OnClickListener() {
               @Override
              public void onClick(final View v) {

                   // The listener is told first; the tick then moves only in transaction mode.
                   onViewHolderClickListener.onRecipientViewHolderClick(modelRecipient);
                   Log.v("clickeedddd","yessss");
                    if (isTransaction) {
                        // Hides the tick of the previously tapped row, even when that row is this
                        // one, before ticking this row. The else branch does the same without a
                        // previous row.
                        if (previousView != null) {
                            ((ImageView) previousView.findViewById(R.id.ivTick)).setVisibility(View.GONE);
                            AdapterRecipient.previousView = itemView;
                            ivTick.setVisibility(View.VISIBLE);

                            // Hides the pre-selected row's tick unless it belongs to the tapped
                            // recipient, as compared with equals.
                            if (preSelectedReceiver!=null && !preSelectedReceiver.equals(modelRecipient)){
                                preSelectedholder.ivTick.setVisibility(View.GONE);
                            }

                        } else {

                            AdapterRecipient.previousView = itemView;
                            ivTick.setVisibility(View.VISIBLE);

                            if (preSelectedReceiver!=null && !preSelectedReceiver.equals(modelRecipient)){
                                preSelectedholder.ivTick.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });

            // The shared static fields drop this row while it is off the window, so a closed screen
            // is not kept alive by them, and pick it up again if the same row comes back.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (tickRemembered && previousView == null) {
                        previousView = itemView;
                    }
                    if (preselectRemembered && preSelectedholder == null) {
                        preSelectedholder = ViewHolderRecipient.this;
                        preSelectedReceiver = modelRecipient;
                    }
                    tickRemembered = false;
                    preselectRemembered = false;
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    if (previousView == itemView) {
                        previousView = null;
                        tickRemembered = true;
                    }
                    if (preSelectedholder == ViewHolderRecipient.this) {
                        preSelectedholder = null;
                        preSelectedReceiver = null;
                        preselectRemembered = true;
                    }
                }
            });

        }
    }



    public interface onDeleteListener {
        void onDeletion();
    }

    /**
     * Runs the delete off the main thread and always returns true. onPostExecute then dismisses pd
     * and notifies deleteListener, which is assigned only when not in transaction mode.
     */
    private class deleteReceiver extends AsyncTask<ModelRecipient, Integer, Boolean> {


        @Override
        protected Boolean doInBackground(ModelRecipient... modelRecipients) {
            ModelRecipient mRecipient = modelRecipients[0];
            Log.d("Click", mRecipient.toString());

            ModelRecipient.deleteReceiver(mRecipient,singXUtilities.getCustCountry().toString());
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            pd.dismiss();
            deleteListener.onDeletion();
        }
    }
}
