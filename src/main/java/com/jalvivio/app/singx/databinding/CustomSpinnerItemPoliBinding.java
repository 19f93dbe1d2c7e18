/*
 * Gives typed access to the custom_spinner_item_poli layout, whose root is one TextView and holds
 * no child views. inflate creates the view and passes it to bind, which only checks and casts it.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

import java.util.Objects;

public final class CustomSpinnerItemPoliBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomSpinnerItemPoliBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemPoliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemPoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sets layout params from parent without attaching; attachToParent with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.custom_spinner_item_poli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemPoliBinding bind(@NonNull View rootView) {
    // Nothing inside the root is searched, so this null check is the binding's only validation.
    Objects.requireNonNull(rootView, "rootView");

    // Requires the layout root to be a TextView; another type throws ClassCastException.
    return new CustomSpinnerItemPoliBinding((TextView) rootView);
  }
}
