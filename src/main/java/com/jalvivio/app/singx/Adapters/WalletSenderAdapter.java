/*
 * Binds a list of wallet senders to RecyclerView cards that show the account number, bank name,
 * name, upper-cased initials and a fixed currency label, with one radio button per card and at
 * most one checked. A tap on the radio, or on the card, which forwards to the radio, does three
 * things: it hands the row's model to the OnViewHolderClickListener, records the row in
 * positionnew, and rebinds every row so that only that row stays checked. A separate private path
 * reads a map id from transactionData, fetches an account number for it on a background task and
 * stores the result in accountNumber.
 */
package com.jalvivio.app.singx.Adapters;

import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.Models.ModelTransaction;
import com.jalvivio.app.singx.Models.ModelWalletSender;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletSenderAdapter extends RecyclerView.Adapter<WalletSenderAdapter.ViewHolderSender> {
    ArrayList<ModelWalletSender> senderList;
    SingXUtilities singXUtilities;
    OnViewHolderClickListener onViewHolderClickListener;
    public static View previousView;
    static boolean isTransaction;
    private String accountNumber;
    /**
     * Starts as an empty object; getAccountNumber expects it to hold a "data" array whose first
     * element is itself an array.
     */
    JSONObject transactionData = new JSONObject();
    public static ViewHolderSender preSelectedholder;
    public static ModelSender preSelectedSender;
    /**
     * Adapter position of the checked row; -1 matches no position, so no radio is checked until
     * the first tap.
     */
    private int positionnew = -1;


    public WalletSenderAdapter(ArrayList<ModelWalletSender> senderList,
                         OnViewHolderClickListener onViewHolderClickListener) {
        this.senderList = senderList;
        this.onViewHolderClickListener = onViewHolderClickListener;
        this.isTransaction = isTransaction;
        this.transactionData = transactionData;
        Log.v("Adaptersender", transactionData.toString());
    }

    @Override
    public ViewHolderSender onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_card_sender, parent, false);
        ViewHolderSender viewHolderSender = new ViewHolderSender(listItem, onViewHolderClickListener);
        // Set each time a holder is created, from the parent's context; findBymapId reads the
        // customer country from it, so it relies on at least one holder having been created.
        singXUtilities = SingXUtilities.SingXUtilities(parent.getContext());

        return viewHolderSender;
    }

    @Override
    public void onBindViewHolder(ViewHolderSender holder, int position) {
        final ModelWalletSender modelSender = senderList.get(position);

        holder.tvAccNum.setText(modelSender.get("accountNumber"));
        holder.tvBankName.setText(modelSender.get("bankName"));
        holder.tvName.setText(modelSender.get("name"));
        String detialamount=modelSender.get("name");
        // Initials of the name, e.g. "wallet account holder" gives "wah", shown as "WAH".
        String namecombination=firstLetterWord(detialamount);
        holder.tvnamecombination.setText(namecombination.toUpperCase());
        holder.tvCurrency.setText("Singapore(SGD)");

        holder.rdclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, then the selection moves to the position this row
                // was bound at; notifyDataSetChanged then rebinds all rows so the previously
                // checked radio is cleared.
                onViewHolderClickListener.onSenderViewHolderClick(modelSender);
                positionnew = position;
                notifyDataSetChanged();

            }
        });


        // Recycled holders keep their old radio state, so the checked state is set on both
        // branches, not only for the selected row.
        if (position == positionnew ) {


            holder.rdclick.setChecked(true);
        } else {

            holder.rdclick.setChecked(false);

        }

        holder.modelSender = modelSender;
    }

    // Collects the first letter of every space-separated word.
    private String firstLetterWord(String input)
    {
        String result = "";
        // Starts true so the first non-space character is taken; each space sets it again, so
        // leading or repeated spaces add no letters and an input of only spaces yields "".
        boolean convertNext = true;
        for (int i = 0; i < input.length(); i++)
        {
            char ch = input.charAt(i);
            if (ch == ' ')
            {
                convertNext = true;
            }
            else if (ch != ' ' && convertNext == true)
            {
                result += input.charAt(i);
                convertNext = false;
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return senderList.size();
    }

    /**
     * Round-trips transactionData through its string form, takes element 0 of its "data" array as
     * an array, and takes that array's item at index 4 as the map id before handing it to
     * findBymapId. JSON errors are only printed, and no lookup starts.
     */
    private void getAccountNumber() {

        try {
            JSONObject json = new JSONObject(transactionData.toString());
            JSONArray jsArray = json.optJSONArray("data");
            JSONArray jsArray2 = jsArray.getJSONArray(0);
            String mapid = (String) jsArray2.get(4);
            findBymapId(mapid);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the map id together with the customer's country on a background thread via
     * ModelTransaction.findByMapnId. Back on the main thread it stores accountNumber from the
     * first object of the response's "data" array. A SocketException makes the background step
     * return null; any error while reading the response is printed and leaves accountNumber as it
     * was.
     */
    private void findBymapId(String mapid) {
        AsyncTask<String, Void, JSONObject> task = null;
        try {

            task = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        JSONObject jsonObject = ModelTransaction.findByMapnId(params[0], singXUtilities.getCustCountry().toString());
                        return jsonObject;
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);

                    Log.d("DatafindByMAPPPId", "" + s);
                    if (!s.equals("")) {
                        try {
                            JSONObject obj = new JSONObject(String.valueOf(s));
                            JSONArray ja = obj.optJSONArray("data");
                            JSONObject jobjectnew = ja.getJSONObject(0);
                            accountNumber = jobjectnew.getString("accountNumber");
                            Log.v("acccno", accountNumber);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }.execute((String) mapid);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Caches the card's views once per inflated item so binding only sets text and radio state;
     * being static, it holds no reference to the adapter.
     */
    public static class ViewHolderSender extends RecyclerView.ViewHolder {

        protected TextView tvAccNum, tvBankName, tvName;
        private  final TextView   tvnamecombination;

        protected ModelWalletSender modelSender;
        public ImageView ivTick;

        public RadioButton rdclick;
        protected OnViewHolderClickListener onViewHolderClickListener;
        public TextView tvCurrency;

        public ViewHolderSender(final View itemView, final OnViewHolderClickListener onViewHolderClickListener) {
            super(itemView);
            this.onViewHolderClickListener = onViewHolderClickListener;

            // The account number is shown in the view whose id is etFirstName.
            tvAccNum = itemView.findViewById(R.id.etFirstName);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            tvName = itemView.findViewById(R.id.tvName);
            ivTick = itemView.findViewById(R.id.ivTick);
            rdclick = itemView.findViewById(R.id.rdsender);
            tvnamecombination = (TextView) itemView.findViewById(R.id.tvnamecombination);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);

            // Tapping anywhere on the card acts as a tap on this holder's radio, so the radio's
            // own listener notifies the listener and updates positionnew.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rdclick.performClick();
                }
            });

        }
    }

    /**
     * Receives the model of the sender whose radio was tapped.
     */
    public interface OnViewHolderClickListener {
        void onSenderViewHolderClick(ModelWalletSender modelSender);

    }
}
