/*
 * Shows the wallet screen as a two-tab pager, with a top-up page and an about page. onCreate
 * adjusts the font scale and status bar before inflating the layout. It then fills the pager and
 * links the tabs to it. It also makes the back arrow act like Back and draws thin dividers between
 * the tabs.
 */
package com.jalvivio.app.singx.Activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvivio.app.singx.Adapters.ViewPagerAdapter;
import com.jalvivio.app.singx.Fragments.AboutWalletFragment;
import com.jalvivio.app.singx.Fragments.PopupFragment;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

public class WalletActivity extends AppCompatActivity  {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView imgbackarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AdjustFont adjustFont = new AdjustFont(this);
        adjustFont.adjustFontScale(getResources().getConfiguration());

        TransparanatStatusBAr.getTransparantStatisBar(this);

        setContentView(R.layout.activity_wallet);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        imgbackarrow = (ImageView) findViewById(R.id.imgbackarrow);
        // The adapter must be set before setupWithViewPager below, so the tabs can be built at
        // once from its titles.
        setupViewPager(viewPager);

        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        /*Setting seperator for tabs*/
        View root = tabLayout.getChildAt(0);
        // The tab views sit in the TabLayout's first child; the instanceof check skips the
        // dividers if that child is not a LinearLayout. Each divider is 2 px wide and 1 px tall,
        // with 10 px of padding at each end, and shows only between tabs, so two tabs get one
        // divider.
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.textPrimary));
            drawable.setSize(2, 1);
            ((LinearLayout) root).setDividerPadding(10);
            ((LinearLayout) root).setDividerDrawable(drawable);
        }
    }


    /**
     * Pages appear in the order they are added: "Top up" at index 0 opens first, and "About" is at
     * index 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PopupFragment(), "Top up");
        adapter.addFragment(new AboutWalletFragment(), "About");
        viewPager.setAdapter(adapter);

    }

}
