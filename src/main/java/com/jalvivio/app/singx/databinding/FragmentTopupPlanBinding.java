/*
 * Wraps the fragment_topup_plan layout, whose root is a FrameLayout, with no child view fields.
 * inflate builds the tree and bind only checks and casts the root, so getRoot is the only access
 * to the views.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentTopupPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTopupPlanBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopupPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topup_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupPlanBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the one input rejected
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentTopupPlanBinding((FrameLayout) rootView);
  }
}
