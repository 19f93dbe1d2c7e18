/*
 * Supplies ViewPager pages from a list of string lists, with one inner list per page. Each page
 * inflates year_pager_item and fills its datesRecycler with a four-column grid backed by
 * CalenderYearAdapter, whose item clicks go to the listener given to the constructor.
 * instantiateItem returns the page view itself, which is why isViewFromObject compares by identity
 * and destroyItem removes that object from the container.
 */
package com.jalvivio.app.singx.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.OnItemClickListener;
import com.microblink.MicroblinkSDK;

import java.util.List;

public class YearPagerAdapter extends PagerAdapter {
    Context mContext;
    int resId = 0;
    OnItemClickListener onItemClickListener;
    List<List<String>> partitions;

    public YearPagerAdapter(Context context, List<List<String>> partitions, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.onItemClickListener = onItemClickListener;
        this.partitions = partitions;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        resId = R.layout.year_pager_item;
        ViewGroup layout = (ViewGroup) inflater.inflate(resId, collection, false);
        // A PagerAdapter must attach the page itself; destroyItem later detaches it.
        collection.addView(layout);
        RecyclerView calenderRecycler = layout.findViewById(R.id.datesRecycler);
        // Four columns, so a page of 12 strings shows as 3 rows.
        calenderRecycler.setLayoutManager(new GridLayoutManager(MicroblinkSDK.getApplicationContext(), 4));
        calenderRecycler.setAdapter(new CalenderYearAdapter(partitions.get(position), new OnItemClickListener() {
            @Override
            public void onItemClick(String value) {
                onItemClickListener.onItemClick(value);
            }
        }));

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return partitions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
