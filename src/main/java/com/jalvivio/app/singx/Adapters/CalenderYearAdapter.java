/*
 * Shows year strings as buttons, fading years later than the current year to 0.1 alpha and
 * forwarding clicks only for years up to the current one. Every entry must parse as an integer, or
 * binding throws NumberFormatException.
 */
package com.jalvivio.app.singx.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.OnItemClickListener;

import java.util.Calendar;
import java.util.List;

public class CalenderYearAdapter extends RecyclerView.Adapter<CalenderYearAdapter.ViewHolderButtons> {


    List<String> list;

    OnItemClickListener listner;

   /**
    * The list must be non-null, because its size is read straight away.
    */
   public CalenderYearAdapter(List<String> list,OnItemClickListener listner){
        System.out.println("ewfscdz"+list.size());
       this.listner=listner;
        this.list=list;
    }
    @Override
    public ViewHolderButtons onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_calender_year, parent, false);
        return new ViewHolderButtons(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderButtons holder, final int position) {
        // Read on each bind from the device clock in the default time zone.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

                if (Integer.parseInt(list.get(position)) > currentYear) {

                    holder.tvButton.setAlpha(0.1f);

                } else {

                    // The alpha is reset explicitly because a recycled holder may still carry the
                    // faded state of another year.
                    holder.tvButton.setAlpha(1);

                }

        holder.tvButton.setText(list.get(position));
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click repeats the bind-time check. If the current year is Y, entry Y+1 is
                // faded and its click is ignored, while entry Y reaches the listener.
                if (Integer.parseInt(list.get(position)) <= currentYear) {
                    listner.onItemClick(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    public static class ViewHolderButtons extends RecyclerView.ViewHolder {

        protected TextView tvButton;


        public ViewHolderButtons(View v) {
            super(v);

            tvButton = (TextView) v.findViewById(R.id.tvButton);
        }
    }
}
