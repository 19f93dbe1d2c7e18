/*
 * Wraps the poli_error_dialog layout, a LinearLayout root with a close ImageView and a title
 * TextView. inflate creates the tree and calls bind, which finds both children by ID and builds
 * the binding, or throws a NullPointerException naming the first ID that was not found.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class PoliErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private PoliErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClosePopup,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClosePopup = ivClosePopup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and sized only by its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.poli_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // ivClosePopup is checked before tvTitle, so if both are absent the error names ivClosePopup.
    missingId: {
      id = R.id.ivClosePopup;
      ImageView ivClosePopup = rootView.findViewById(id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PoliErrorDialogBinding((LinearLayout) rootView, ivClosePopup, tvTitle);
    }
    // id still holds the ID of the lookup that failed, which getResourceName turns into readable
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
