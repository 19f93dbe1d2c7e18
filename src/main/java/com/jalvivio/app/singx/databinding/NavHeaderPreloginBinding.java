/*
 * Binds nav_header_prelogin and exposes only its LinearLayout root, with no child views. inflate
 * builds the tree, and bind wraps the root after a null check.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class NavHeaderPreloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NavHeaderPreloginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderPreloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the addView below does the attaching,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.nav_header_prelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderPreloginBinding bind(@NonNull View rootView) {
    // Since no ids are looked up, this null check and the cast to LinearLayout are the only ways
    // bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavHeaderPreloginBinding((LinearLayout) rootView);
  }
}
