/*
 * Binds a layout with a LinearLayout root and two buttons. Either path, inflating or wrapping an
 * existing tree, ends in bind, which looks up both buttons by id and keeps them with the root in a
 * fixed object. A missing button ends bind with a NullPointerException carrying that view's
 * resource name.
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

public final class FragmentMainControls1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private FragmentMainControls1Binding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainControls1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainControls1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root, not parent; attaching happens below only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_controls1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainControls1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If btnLogin is found but btnRegister is not, the break leaves id as R.id.btnRegister, which
    // the message then names.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentMainControls1Binding((LinearLayout) rootView, btnLogin, btnRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
