/*
 * Wraps the activity_transaction layout: a FrameLayout root holding a ViewPager and a sliding_tabs
 * view, which is itself wrapped in a TablayoutBinding. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves the children in order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvivio.app.singx.R;

public final class ActivityTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TablayoutBinding slidingTabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull TablayoutBinding slidingTabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sliding_tabs;
      View slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }
      // The found view is passed to TablayoutBinding.bind before the viewpager lookup, so the
      // field holds that nested binding rather than the raw view.
      TablayoutBinding binding_slidingTabs = TablayoutBinding.bind(slidingTabs);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityTransactionBinding((FrameLayout) rootView, binding_slidingTabs, viewpager);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // sliding_tabs is present but viewpager is absent, id equals R.id.viewpager and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
