/*
 * Shows a dialog with no title for picking a year from 1920 to 2039, laid out as pages of 24 years
 * in a ViewPager with next and previous buttons. showDialog fills the partitions field, which the
 * button and page-change listeners read later, so those listeners depend on it being set before
 * they fire. Tapping a year dismisses the dialog and then passes the year string to the caller's
 * listener. dialogClose has no body.
 */
package com.jalvivio.app.singx.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvivio.app.singx.Adapters.YearPagerAdapter;
import com.jalvivio.app.singx.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class YearDialog {

    private LinkedList<List<String>> partitions;
    public void showDialog(final Context context, final com.jalvivio.app.singx.utils.OnItemClickListener onItemClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_year_selection);
        dialog.setCanceledOnTouchOutside(true);
        final ViewPager viewPager = dialog.findViewById(R.id.viewPagers);
        ImageButton btn_next = dialog.findViewById(R.id.next);
        ImageButton btn_previous = dialog.findViewById(R.id.previous);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last page index, partitions.size()-1, which is 4 for five pages.
                if(viewPager.getCurrentItem()!=partitions.size()-1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewPager.getCurrentItem()!=0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });
        final TextView title = dialog.findViewById(R.id.title);
        List<String> years =new ArrayList<>();

        // Covers 1920 through 2039 inclusive, which is 120 years.
        for(int i=1920;i<2040;i++)
        {
            years.add(String.valueOf(i));
        }
        partitions = new LinkedList<List<String>>();
        // Split the years into pages of 24
        for (int i = 0; i < years.size(); i += 24) {
            partitions.add(years.subList(i, Math.min(i + 24, years.size())));
        }
        System.out.println("efd"+partitions.size());
        // Wraps the caller's listener so that the dialog closes before the year is handed on.
        viewPager.setAdapter(new YearPagerAdapter(context,partitions, new OnItemClickListener() {
            @Override
            public void onItemClick(String year) {
                dialog.dismiss();
                onItemClickListener.onItemClick(year);
            }
        }));
        // Registered before the jump to the starting page, so the title is set for that page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // get(23) is the last year on a page, which holds because every page has exactly
                // 24 entries; page 3 shows "1992 - 2015".
                title.setText(partitions.get(i).get(0)+" - "+partitions.get(i).get(23));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // partitions.size()-2 opens the dialog at page index 3, covering 1992 to 2015.
        viewPager.setCurrentItem(partitions.size()-2);
        dialog.show();
    }

    public void dialogClose(Context context){


    }
}
