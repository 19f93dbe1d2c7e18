/*
 * Binds the login choice popup, a LinearLayout root with two buttons, exposing each as a final,
 * non-null field. inflate builds the layout, and bind checks both ids, throwing with the missing
 * resource name if either is absent.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class CustomLoginPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMyInfoLogin;

  @NonNull
  public final Button btnNormalLogin;

  private CustomLoginPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnMyInfoLogin,
      @NonNull Button btnNormalLogin) {
    this.rootView = rootView;
    this.btnMyInfoLogin = btnMyInfoLogin;
    this.btnNormalLogin = btnNormalLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's own root, which bind
    // expects; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoginPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnMyInfoLogin is missing, the block is left before btnNormalLogin is searched, so only
    // one missing id is ever reported per call.
    missingId: {
      id = R.id.btnMyInfoLogin;
      Button btnMyInfoLogin = rootView.findViewById(id);
      if (btnMyInfoLogin == null) {
        break missingId;
      }

      id = R.id.btnNormalLogin;
      Button btnNormalLogin = rootView.findViewById(id);
      if (btnNormalLogin == null) {
        break missingId;
      }

      return new CustomLoginPopupBinding((LinearLayout) rootView, btnMyInfoLogin, btnNormalLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
