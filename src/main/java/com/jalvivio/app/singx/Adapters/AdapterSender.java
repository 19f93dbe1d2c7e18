/*
 * Binds sender accounts to sender cards, each showing the account number, bank, name initials and
 * a country label chosen by the customer's currency. In transaction mode a tap reports the sender
 * to the listener and moves a single tick through static fields shared by every instance. It also
 * records the sender in selectedSender, so later binds show the tick on that row only. When
 * transaction data is present, each bind starts a background lookup of an account number from a
 * mapped id and pre-ticks the row whose account number equals sender_id.
 */
package com.jalvivio.app.singx.Adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.Models.ModelTransaction;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterSender extends RecyclerView.Adapter<AdapterSender.ViewHolderSender> {

    ArrayList<ModelSender> senderList;

    OnViewHolderClickListener onViewHolderClickListener;
    /**
     * Static and set by each constructor; the holders' click handler reads it through the class.
     */
    static boolean isTransaction;
    public static View previousView;
    public static ModelSender preSelectedSender;
    public static ViewHolderSender preSelectedholder;
    /**
     * Sender chosen by the latest tap. Each constructor resets it to null, so a new list starts
     * with no choice.
     */
    private static ModelSender selectedSender;

  //for sender
    private final Context context;

    private String accountNumber;

    JSONObject transactionData = new JSONObject();

    SingXUtilities singXUtilities;



    /**
     * tData must not be null here, since the log call invokes toString on it.
     */
    public AdapterSender(ArrayList<ModelSender> sList, OnViewHolderClickListener onViewHolderClickListener, boolean isTransaction, JSONObject tData, Context context) {
        this.senderList = sList;
        this.onViewHolderClickListener = onViewHolderClickListener;
        this.isTransaction = isTransaction;
        this.transactionData = tData;
        this.context = context;
        selectedSender = null;
        Log.v("Adaptersender",""+tData.toString());


    }

    @Override
    public ViewHolderSender onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sender, parent, false);

        ViewHolderSender vhSender = new ViewHolderSender(v, onViewHolderClickListener);
        // Created here rather than in the constructor; bind and the background lookup both use it.
        singXUtilities = SingXUtilities.SingXUtilities(context);

        return vhSender;
    }

    @Override
    public void onBindViewHolder(final ViewHolderSender holder, final int position) {
        final ModelSender sender = senderList.get(position);

        holder.tvAccNum.setText(sender.get("accountNumber"));

        holder.tvBankName.setText(sender.get("bankName").trim());

        holder.tvName.setText(sender.get("name"));

        final String nameToneededTobeSplitted = sender.get("name");
        final String namecombination = firstLetterWord(nameToneededTobeSplitted).toUpperCase();
        holder.tvnamecombination.setText(namecombination);
        if (isTransaction) {
            // Only the selected sender keeps a tick. When nothing is selected, every row's tick is
            // hidden before the pre-selection step below.
            holder.ivTick.setVisibility(sender.equals(selectedSender) ? View.VISIBLE : View.GONE);
        }
        // An SGD or HKD customer gets the home-country name when countryId equals that country's
        // fixed id, and a USD label otherwise. The AUD branch is chained only to the HKD check, so
        // it applies just to AUD customers.
        if (singXUtilities.getCustCountry().toString().equals("SGD"))
         {
            String cState = sender.get("countryId");
            Log.v("cidddd",cState);
            if(cState.equals("59C3BBD2-5D26-4A47-8FC1-2EFA628049CE"))
            holder.tvCurrency.setText("Singapore");

            else
            {
                holder.tvCurrency.setText("SingaporeUSD");
            }
        }
        if (singXUtilities.getCustCountry().toString().equals("HKD"))
        {
            String cState = sender.get("countryId");
            if(cState.equals("05A72C21-EAA8-414C-8C02-C5DA9B097925"))
            holder.tvCurrency.setText("Hong Kong");

            else    {
                holder.tvCurrency.setText("HongKongUSD");
            }
        }

        else if (singXUtilities.getCustCountry().toString().equals("AUD"))
        {
            holder.tvCurrency.setText("Australia");
        }


        // Each bind with non-empty transaction data starts one background lookup through
        // getAccountNumber.
        if (transactionData!= null && transactionData.length() > 0) {
            getAccountNumber();

            try {
               // Compares the account number with sender_id. A missing key throws, the catch below
               // handles it, and the tick stays as set above.
               if(sender.get("accountNumber").equals(transactionData.getString("sender_id")))
               {
                   // The pre-selected row stays ticked until another sender is tapped. With
                   // selectedSender null it shows; after a tap on row B, only B keeps the tick
                   // when this row is bound again.
                   holder.ivTick.setVisibility(selectedSender == null || sender.equals(selectedSender) ? View.VISIBLE : View.GONE);
                   preSelectedSender = sender;
                   preSelectedholder = holder;

               }
               else {
                   holder.ivTick.setVisibility(sender.equals(selectedSender) ? View.VISIBLE : View.GONE);

               }
           } catch (Exception e) {
                e.printStackTrace();

            }
        }
        holder.modelSender = sender;
    }

    // Initials of each space-separated word
    private String firstLetterWord(String str) {

        String namecomb = "";

        boolean blankspace = true;

        for (int i = 0; i < str.length(); i++) {

            char ch = str.charAt(i);

            if (ch == ' ') {

                blankspace = true;

            }
            else if (ch != ' ' && blankspace == true)
            {
                namecomb += ch;
                blankspace = false;
            }
        }
        return namecomb;
    }


    @Override
    public int getItemCount() {
        return senderList.size();
    }

    //for sender
    private void getAccountNumber() {
        try {

              JSONObject jsonObject = new JSONObject(transactionData.toString());

             JSONArray jsonArray1 = jsonObject.optJSONArray("data");
                JSONArray jsonArray = jsonArray1.getJSONArray(0);

                // Expects data[0] to be an array whose fifth element is a string id. A missing
                // data array gives null and a failure that is not a JSONException.
                String id = (String) jsonArray.get(4);

                findBymapId(id);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //for sender
    private void findBymapId(String id) {

        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject obj = null;
                    String id = params[0];
                    try {
                        // A SocketException leaves obj null, so onPostExecute does nothing.
                        obj = ModelTransaction.findByMapnId(id,singXUtilities.getCustCountry().toString());
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                        return obj;
                }


                @Override
                protected void onPostExecute(JSONObject goo) {
                    super.onPostExecute(goo);
                    Log.d("DatafindByMAPPPId", ""+goo);
                    // On success, stores data[0].accountNumber in the field. Any parse failure is
                    // caught, and the field keeps its previous value.
                    if (goo != null && !goo.equals("")){
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(goo));

                            JSONArray jsonArray = jsonObject.optJSONArray("data");

                            accountNumber = jsonArray.getJSONObject(0).getString("accountNumber");
                            Log.v("acccno",accountNumber);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }.execute(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnViewHolderClickListener {
        void onSenderViewHolderClick(ModelSender transactionObject);
    }

    public static class ViewHolderSender extends RecyclerView.ViewHolder {

        protected TextView tvAccNum;
        protected TextView tvBankName;
        protected TextView tvName;
        protected TextView tvnamecombination;
        private final TextView tvCurrency;

        public ImageView ivTick;
        /**
         * Set on every bind; the click handler reports this model and selects it.
         */
        protected ModelSender modelSender;

        protected OnViewHolderClickListener onViewHolderClickListener;

        public ViewHolderSender(final View itemView, final OnViewHolderClickListener onViewHolderClickListener) {
            super(itemView);
            this.onViewHolderClickListener = onViewHolderClickListener;
            tvAccNum = itemView.findViewById(R.id.etFirstName);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            tvName = itemView.findViewById(R.id.tvName);
            ivTick = itemView.findViewById(R.id.ivTick);
            tvnamecombination = itemView.findViewById(R.id.tvnamecombination);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    onViewHolderClickListener.onSenderViewHolderClick(modelSender);

                    if (AdapterSender.isTransaction)

                     {
                        // Hides the last tapped row's tick and makes this row the current one.
                        // Both branches also hide the pre-selected row's tick unless it holds the
                        // tapped sender.
                        if (previousView != null) {
                            ((ImageView) previousView.findViewById(R.id.ivTick)).setVisibility(View.GONE);
                            AdapterSender.previousView = itemView;
                            ivTick.setVisibility(View.VISIBLE);

                            if (preSelectedSender!=null && !preSelectedSender.equals(modelSender)){
                                preSelectedholder.ivTick.setVisibility(View.GONE);
                            }

                        } else {

                            AdapterSender.previousView = itemView;
                            ivTick.setVisibility(View.VISIBLE);

                            if (preSelectedSender!=null && !preSelectedSender.equals(modelSender)){
                                preSelectedholder.ivTick.setVisibility(View.GONE);
                            }
                        }
                        ivTick.setVisibility(View.VISIBLE);
                        // Recording the choice lets onBindViewHolder redraw the tick correctly for
                        // rows that are bound again.
                        selectedSender = modelSender;
                    }
                }
            });

            // The shared static fields drop this row while it is off the window, so a closed screen
            // is not kept alive by them; a ticked row takes previousView again when it comes back.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (isTransaction && ivTick.getVisibility() == View.VISIBLE) {
                        previousView = itemView;
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    if (previousView == itemView) {
                        previousView = null;
                    }
                    // The preselected pair is not restored on attach; the next bind of the
                    // matching row sets it again.
                    if (preSelectedholder == ViewHolderSender.this) {
                        preSelectedholder = null;
                        preSelectedSender = null;
                    }
                }
            });

        }
    }
}
