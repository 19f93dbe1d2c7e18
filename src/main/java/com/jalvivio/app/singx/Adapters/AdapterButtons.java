/*
 * Shows a list of strings as button rows in a RecyclerView, with each row's label set from the
 * matching list entry.
 */
package com.jalvivio.app.singx.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.R;

import java.util.ArrayList;

/**
 * This class is used to display a list of buttons.
 * It shows the Button name only.
 */

public class AdapterButtons extends RecyclerView.Adapter<AdapterButtons.ViewHolderButtons> {

    ArrayList<String> list;


    /**
     * The list is kept by reference; after it changes, the caller must notify the adapter so the
     * rows are redrawn.
     */
    public AdapterButtons(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public ViewHolderButtons onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_button, parent, false);
        ViewHolderButtons viewHolder = new ViewHolderButtons(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderButtons holder, int position) {
        // position runs from 0 to list.size() - 1, so each row shows the string at its own index.
        holder.tvButton.setText(this.list.get(position));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public static class ViewHolderButtons extends RecyclerView.ViewHolder {
        protected TextView tvButton;


        /**
         * The label view is looked up once per inflated row and reused each time the holder is
         * bound again.
         */
        public ViewHolderButtons(View v) {
            super(v);
            tvButton = (TextView) v.findViewById(R.id.tvButton);
        }
    }


}
