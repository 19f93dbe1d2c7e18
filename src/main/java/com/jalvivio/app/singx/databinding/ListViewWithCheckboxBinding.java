/*
 * Binds list_view_with_checkbox: a LinearLayout root with a CheckBox and a TextView, looked up by
 * id in bind and kept in final fields. inflate builds the tree and then calls bind, so both paths
 * go through the same checks.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ListViewWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView item;

  private ListViewWithCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView item) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewWithCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if checkbox is missing, item is never looked up and the message names
      // checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item;
      // The typed lookup casts to TextView, so a view with this id of another class throws
      // ClassCastException instead of reaching the null check.
      TextView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      // Both views are non-null here, and rootView is cast to LinearLayout.
      return new ListViewWithCheckboxBinding((LinearLayout) rootView, checkbox, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
