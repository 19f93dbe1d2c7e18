/*
 * Shows the mobile top-up screen as a pager with one tab holding MtopupFragment, and shows a plan
 * fragment in a separate container when that fragment reports a plan choice. onCreate adjusts the
 * font scale and status bar before inflating the layout. It then fills the pager, wires the back
 * arrow and links the tabs to the pager. Last, it draws thin dividers between the tabs. The
 * activity is the fragment's interaction listener, so the fragment calls back into
 * onSelectPlanInteraction.
 */
package com.jalvivio.app.singx.Activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvivio.app.singx.Adapters.ViewPagerAdapter;
import com.jalvivio.app.singx.Fragments.MtopupFragment;
import com.jalvivio.app.singx.Fragments.TopupPlanFragment;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

public class MtopupActivity extends AppCompatActivity implements MtopupFragment.OnFragmentInteractionListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView imgbackarrow;
    private FrameLayout layout_container_plans;
    private FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Font scaling and status bar setup run before setContentView, so they happen before any
        // view of this layout is inflated.
        AdjustFont adjustFont = new AdjustFont(this);
        adjustFont.adjustFontScale(getResources().getConfiguration());

        TransparanatStatusBAr.getTransparantStatisBar(this);

        setContentView(R.layout.activity_mtopup);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        imgbackarrow = (ImageView) findViewById(R.id.imgbackarrow);
        layout_container_plans = (FrameLayout) findViewById(R.id.layout_container_plans);

        setupViewPager(viewPager);
        fragmentManager = getSupportFragmentManager();

        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The pager already has its adapter at this point, so the tabs are built straight away
        // from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        /*Setting seperator for tabs*/
        View root = tabLayout.getChildAt(0);
        // The tab views sit in the TabLayout's first child; the instanceof check skips the
        // dividers if that child is not a LinearLayout. Each divider is 2 px wide and 1 px tall,
        // with 10 px of padding at each end.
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
     * Only one page, titled "Global Mobile Top Up", so the tab strip shows a single tab.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MtopupFragment(), "Global Mobile Top Up");
        viewPager.setAdapter(adapter);

    }

    /**
     * Each call replaces whatever sits in layout_container_plans with a new TopupPlanFragment. The
     * transaction is not added to the back stack, so Back does not undo the swap.
     */
    @Override
    public void onSelectPlanInteraction() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        TopupPlanFragment topupPlanFragment = new TopupPlanFragment();
        fragmentTransaction.replace(R.id.layout_container_plans, topupPlanFragment);
        fragmentTransaction.commit();
    }
}
