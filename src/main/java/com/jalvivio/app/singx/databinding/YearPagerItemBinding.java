/*
 * Wraps the year_pager_item layout: a FrameLayout root that holds a RecyclerView of dates. The
 * inflate overloads create the tree first and then call bind. bind checks that single child id and
 * throws a NullPointerException naming it if it is missing.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class YearPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView datesRecycler;

  private YearPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView datesRecycler) {
    this.rootView = rootView;
    this.datesRecycler = datesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.year_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.datesRecycler;
      RecyclerView datesRecycler = rootView.findViewById(id);
      if (datesRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new YearPagerItemBinding((FrameLayout) rootView, datesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
