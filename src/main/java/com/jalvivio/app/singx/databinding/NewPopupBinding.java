/*
 * Wraps the new_popup layout, whose top view must be a FrameLayout, and exposes its close
 * ImageView and its TextView as final fields. Both inflate overloads end in bind, which finds each
 * child by ID under the given root. The object is built only when both children are found;
 * otherwise the first ID that came back null is named in a NullPointerException.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class NewPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final TextView mesone;

  private NewPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClosePopup,
      @NonNull TextView mesone) {
    this.rootView = rootView;
    this.ivClosePopup = ivClosePopup;
    this.mesone = mesone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params from it, and does not attach the
    // view; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return below and lands on the exception code,
    // with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.ivClosePopup;
      ImageView ivClosePopup = rootView.findViewById(id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.mesone;
      TextView mesone = rootView.findViewById(id);
      if (mesone == null) {
        break missingId;
      }

      return new NewPopupBinding((FrameLayout) rootView, ivClosePopup, mesone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
