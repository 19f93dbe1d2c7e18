/*
 * Supplies spinner rows for sender currencies, each showing a NationDataModel's flag image loaded
 * by Glide next to its currency code. getView inflates a fresh row on every call and does not
 * reuse the view passed in.
 */
package com.jalvivio.app.singx.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.R;

import java.util.ArrayList;

public class SpSenderSGAdapter extends BaseAdapter {
    /**
     * Held by reference; the adapter reads it directly, so callers must notify the spinner after
     * changing it.
     */
    private final ArrayList<NationDataModel> sgSenderCurrencies;
    Context context;
    LayoutInflater inflter;

    public SpSenderSGAdapter(Context applicationContext, ArrayList<NationDataModel> sgSenderCurrencies) {
        this.context = applicationContext;
        this.sgSenderCurrencies = sgSenderCurrencies;
        inflter = (LayoutInflater.from(applicationContext));
    }



    @Override
    public int getCount() {
        return sgSenderCurrencies.size();
    } // size of the list items

    @Override
    public Object getItem(int i) {

        return sgSenderCurrencies.get(i);
    } // item in the list items


    @Override
    public View getView(final int i, View view, ViewGroup viewgroup) {
        // Inflating with a null parent drops the layout_ attributes of the row's root element.
        view = inflter.inflate(R.layout.custom_spinner_items, null); // inflate the layout
        final ImageView icon = (ImageView) view.findViewById(R.id.imageView); // get the reference of ImageView
        TextView names = (TextView) view.findViewById(R.id.textView);
        // Glide loads the flag asynchronously and ties the request to the context's lifecycle.
        Glide.with(context).load(sgSenderCurrencies.get(i).getCountryFlag()).into(icon);

        names.setText(sgSenderCurrencies.get(i).getCurrencyCode());
        return view;
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 for every row, so item ids do not tell entries apart; callers use the position
        // or getItem instead.
        return 0;
    }
}
