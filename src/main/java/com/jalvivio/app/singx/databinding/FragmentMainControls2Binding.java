/*
 * Wraps a layout whose only bound view is its LinearLayout root. Both inflate methods delegate to
 * bind, which does no child lookups and just checks and casts the root.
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

public final class FragmentMainControls2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMainControls2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainControls2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainControls2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView attaches it only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_controls2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainControls2Binding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked, so any LinearLayout is accepted and any other view type causes a
    // ClassCastException.
    return new FragmentMainControls2Binding((LinearLayout) rootView);
  }
}
