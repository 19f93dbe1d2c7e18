/*
 * Keeps its own prediction list in place of ArrayAdapter's store. The filter builds a new list off
 * the UI thread, publishResults swaps it in on the UI thread, and getCount, getItem and getView
 * read only that list. A null constraint gives an empty list without asking the Places client.
 */
package com.jalvivio.app.singx.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Address suggestions for an AutoCompleteTextView. Its filter asks the Places client for the
 * predictions of the typed text on the filter's worker thread.
 */
public class AutoCompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {
    private final PlacesClient placesClient;
    /**
     * Replaced whole by each publishResults and never edited in place. It starts empty, so there
     * are no rows before the first filter run.
     */
    private List<AutocompletePrediction> resultList = new ArrayList<>();

    public AutoCompleteAdapter(Context context, PlacesClient placesClient) {
        super(context, android.R.layout.simple_list_item_1);
        this.placesClient = placesClient;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // super.getView inflates or reuses a simple_list_item_1 row. Its text is then set to the
        // prediction's full text, where a null style means no span marks the matched part.
        view.setText(getItem(position).getFullText(null));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A cleared box can give a null constraint; then no request is made and zero
                // results come back.
                List<AutocompletePrediction> predictions = constraint == null
                        ? new ArrayList<AutocompletePrediction>()
                        : placesClient.findAutocompletePredictions(constraint.toString());
                results.values = predictions;
                results.count = predictions.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                resultList = (List<AutocompletePrediction>) results.values;
                // Zero results invalidate the data; any other count tells the view to redraw with
                // the new rows.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            /**
             * The picked prediction is written into the text box as its full address.
             */
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((AutocompletePrediction) resultValue).getFullText(null);
            }
        };
    }
}
