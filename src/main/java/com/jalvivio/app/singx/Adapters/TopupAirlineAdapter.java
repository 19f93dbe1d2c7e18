/*
 * Lists top-up plans as radio-button cards with the denomination currency and value, the SGD
 * price, an optional description and an operator logo fetched by Glide from a URL built with
 * operatorid. Selection is single-choice and tracked by positionnew, where -1 means none. Tapping
 * a radio or its row reports the plan to OnViewHolderClickListener, records the position and
 * rebinds every row, so only the matching radio stays checked.
 */
package com.jalvivio.app.singx.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvivio.app.singx.Models.ModelPlans;
import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class TopupAirlineAdapter extends RecyclerView.Adapter<TopupAirlineAdapter.ViewHolderSender> {
    /**
     * Static, so it is shared by all instances; the constructor assigns it to itself, so it keeps
     * its current value, false by default.
     */
    static boolean isTransaction;
    /**
     * The constructor's self-assignment leaves this as an empty JSONObject, so the log below
     * prints "{}".
     */
    JSONObject transactionData = new JSONObject();
    ArrayList<ModelPlans> senderList;

    OnViewHolderClickListener onViewHolderClickListener;

    private String accountNumber;

    Context context;

    /**
     * Changed only by a radio click; a freshly created adapter starts with no row checked.
     */
    private  int positionnew = -1;

    /**
     * These static fields are shared by every instance of the adapter.
     */
    public static View previousView;

    public static ModelSender preSelectedSender;
    public static ViewHolderSender preSelectedholder;
    private String operatorid;


    public TopupAirlineAdapter(Context context, ArrayList<ModelPlans> senderList, OnViewHolderClickListener onViewHolderClickListener, String operatorid) {
        this.context = context;
        this.senderList = senderList;
        this.onViewHolderClickListener = onViewHolderClickListener;
        this.isTransaction = isTransaction;
        this.transactionData = transactionData;
        this.operatorid=operatorid;

        Log.v("Adaptersender", transactionData.toString());
    }


    @Override
    public ViewHolderSender onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View senderView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.airtime_card, parent, false);
        // Return a new holder instance
        return new ViewHolderSender(senderView, onViewHolderClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolderSender holder, final int position) {

        final ModelPlans modelSender = senderList.get(position);
        Log.v("ndaass", String.valueOf(senderList.size()));

        holder.tvdemocurrency.setText((String) modelSender.get("denomCurrency"));
        holder.tvdemovalue.setText((String) modelSender.get("denomValue"));
        // For example, a singxPrice of "10.50" is shown as "SGD 10.50".
        String priceString="SGD "+(String) modelSender.get("singxPrice");
        holder.tvsingxprice.setText(priceString);
        // description must not be null, or equals throws. An empty description hides the
        // description view.
        if(!modelSender.get("description").equals("")){
            holder.tvtopupdesc.setVisibility(View.VISIBLE);
            holder.tvtopupdesc.setText((String) modelSender.get("description"));
        } else {
            holder.tvtopupdesc.setText("");
            holder.tvtopupdesc.setVisibility(View.GONE);
        }



      // The logo URL depends only on operatorid, so every row loads the same image.
      Glide.with(context).load("https://operator-logo.dtone.com/logo-"+operatorid+"-1.png").into(holder.imgoperator);


        // The listener is set again on each bind and captures that bind's position.
        // notifyDataSetChanged rebinds all rows; picking row 2 after row 0 moves positionnew from
        // 0 to 2 and unchecks row 0.
        holder.rdclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onViewHolderClickListener.onSenderViewHolderClick(modelSender);
                    positionnew=position;
                    notifyDataSetChanged();


            }
        });

        // Both branches set the check explicitly, because recycled holders would otherwise keep
        // another row's checked state.
        if(position == positionnew)
        {
            holder.rdclick.setChecked(true);
        }
        else
            holder.rdclick.setChecked(false);

        // Set values to the sender data
        holder.modelSender = modelSender;

    }



    @Override
    public int getItemCount() {
        return senderList.size();
    }


    /**
     * Receives the plan the user selected, before positionnew is updated and the rows are rebound.
     */
    public interface OnViewHolderClickListener {

        void onSenderViewHolderClick(ModelPlans sender);

    }

    public static class ViewHolderSender extends RecyclerView.ViewHolder {

        protected ModelPlans modelSender;
        protected OnViewHolderClickListener onViewHolderClickListener;
        private final TextView tvdemocurrency;

        private final TextView tvdemovalue;
        private  final TextView tvsingxprice;
        public ImageView ivTick;
        public RadioButton rdclick;
        private final ImageView imgoperator;
        private final TextView tvtopupdesc;


        /**
         * The listener is stored on the holder, while the click reporting uses the adapter's
         * listener through the radio's handler set in onBindViewHolder.
         */
        public ViewHolderSender(final View itemView, final OnViewHolderClickListener onViewHolderClickListener) {
            super(itemView);
            this.onViewHolderClickListener = onViewHolderClickListener;

            tvdemocurrency = (TextView) itemView.findViewById(R.id.tvdemocurrency);
            tvdemovalue = (TextView) itemView.findViewById(R.id.tvdemovalue);
            tvsingxprice = (TextView) itemView.findViewById(R.id.tvsingxprice);

            ivTick = (ImageView) itemView.findViewById(R.id.ivTick);
            rdclick=(RadioButton)itemView.findViewById(R.id.rdsender);
            imgoperator=(ImageView)itemView.findViewById(R.id.imgoperator);
            tvtopupdesc=(TextView)itemView.findViewById(R.id.tvtopupdesc);


            // A tap elsewhere on the row acts as a tap on this holder's radio, so the radio's own
            // listener notifies the listener and updates positionnew.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rdclick.performClick();
                }
            });



        }

    }
}
