/*
 * Holds typed references to the top-up screen's back arrow, plans container, tab strip and pager.
 * Each view is found once, so callers never search the tree again. Both inflate overloads build
 * the layout and pass its root to bind. bind can also wrap a view tree that already exists, and it
 * throws before construction if any required view is absent.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvivio.app.singx.R;

public final class ActivityMtopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgbackarrow;

  @NonNull
  public final FrameLayout layoutContainerPlans;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMtopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgbackarrow,
      @NonNull FrameLayout layoutContainerPlans, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgbackarrow = imgbackarrow;
    this.layoutContainerPlans = layoutContainerPlans;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMtopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced off, so the root takes the parent's layout
    // parameters but is not yet added to it; the adding happens below.
    View root = inflater.inflate(R.layout.activity_mtopup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtopupBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view. For
    // example, if tabs is absent, id is R.id.tabs and the message names that resource.
    missingId: {
      id = R.id.imgbackarrow;
      ImageView imgbackarrow = rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.layout_container_plans;
      FrameLayout layoutContainerPlans = rootView.findViewById(id);
      if (layoutContainerPlans == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; otherwise this cast fails with a
      // ClassCastException instead of the missing-view error.
      return new ActivityMtopupBinding((LinearLayout) rootView, imgbackarrow,
          layoutContainerPlans, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
