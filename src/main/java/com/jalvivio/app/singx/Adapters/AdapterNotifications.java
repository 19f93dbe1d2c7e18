/*
 * Shows notification cards in a RecyclerView, each with a title, a body and a tick mark that is
 * visible until the card is read. A notification counts as read when its primary key is in
 * notificationList. When a body contains "SingX wishes", a second line appears with a tappable
 * phrase that opens BrowserActivity. Tapping a card tells the listener which notification was
 * tapped, hides its tick and asks the listener to update its count.
 */
package com.jalvivio.app.singx.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Models.ModelNotification;
import com.jalvivio.app.singx.R;

import java.util.List;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.ViewHolderNotification> {


    /**
     * recipientList supplies the cards in display order; notificationList holds the primary keys
     * of notifications already read.
     */
    List<ModelNotification> recipientList;
    List<String> notificationList;
    OnViewHolderClickListener onViewHolderClickListener;
    Context context;

    /**
     * Interface to handle the click events on recycler view.
     *
     */
    public interface OnViewHolderClickListener {

        void onNotificationViewHolderClick(ModelNotification modelNotification);
        void onCountUpdate();
    }

    public AdapterNotifications(List<ModelNotification> recipientList, OnViewHolderClickListener onViewHolderClickListener, List<String> notificationList) {
        this.recipientList = recipientList;
        this.onViewHolderClickListener = onViewHolderClickListener;
        this.notificationList = notificationList;
    }

    @Override
    public ViewHolderNotification onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_notification, parent, false);
        // The context is stored here because the clickable span built during binding needs it to
        // start an activity and read a color.
        context = parent.getContext();
        ViewHolderNotification viewHolder = new ViewHolderNotification(view, onViewHolderClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderNotification holder, int position) {

        ModelNotification modelNotification = this.recipientList.get(position);

        holder.tvMessage.setText(modelNotification.get("body"));
        holder.tvTitle.setText(modelNotification.get("title"));
        holder.modelNotifications = modelNotification;

        // get("body") must not be null, or contains throws; a body without the phrase hides the
        // second line with GONE, so it takes no space.
        if(modelNotification.get("body").contains("SingX wishes"))
        {
            holder.tvsecondMessage.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tvsecondMessage.setVisibility(View.GONE);
        }

        // A key found in notificationList means the card is read, so the tick is hidden with
        // INVISIBLE, which keeps its space and leaves the card layout unchanged.
        if (notificationList.contains(modelNotification.get("primaryKey").toString())) {
            holder.ivTick.setVisibility(View.INVISIBLE);
        } else {
            holder.ivTick.setVisibility(View.VISIBLE);
        }


        // A new span is built on every bind; it sets the link color itself and turns off the
        // underline that ClickableSpan draws by default.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent =new Intent(context,BrowserActivity.class);
                intent.putExtra("url","https://app.example/help/Help.html?to=collapse191");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        };

        SpannableString spannableString = new SpannableString("For a complete list of the holidays, please click here .");
        // Offsets 43 to 55 cover " click here " in the 56-character text, from the space before
        // "click" up to the space before the period; the offsets must change if the text changes.
        spannableString.setSpan(clickableSpan,43,55,0);
        // Without LinkMovementMethod the TextView does not pass touches to the span, so the phrase
        // would not respond to taps.
        holder.tvsecondMessage.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvsecondMessage.setText(spannableString, TextView.BufferType.SPANNABLE);

    }


    @Override
    public int getItemCount() {
        return this.recipientList.size();
    }


    public static class ViewHolderNotification extends RecyclerView.ViewHolder {
        protected TextView tvMessage;
        protected TextView tvTitle;
        public ImageView ivTick;
        protected TextView tvsecondMessage;
        protected ModelNotification modelNotifications;

        /**
         * The click handler reads modelNotifications when the tap happens, so a recycled holder
         * reports the notification it is bound to now.
         */
        public ViewHolderNotification(final View v, final OnViewHolderClickListener onViewHolderClickListener) {
            super(v);
            tvMessage = (TextView) v.findViewById(R.id.tvMessage);
            tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            ivTick = (ImageView) v.findViewById(R.id.ivTick);
            tvsecondMessage=(TextView) v.findViewById(R.id.tvsecondMessage);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewHolderClickListener.onNotificationViewHolderClick(modelNotifications);
                    // The tick is hidden at once, before the list is rebound; after a rebind it
                    // stays hidden only if the key is then in notificationList.
                    ivTick.setVisibility(View.INVISIBLE);
                    onViewHolderClickListener.onCountUpdate();
                }
            });

        }
    }

}
