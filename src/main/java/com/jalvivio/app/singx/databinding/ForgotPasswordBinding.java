/*
 * Binds the forgot_password layout to a typed object holding its root LinearLayout, three buttons,
 * an email EditText and two inner LinearLayouts. The inflate methods create the tree and hand it
 * to bind, which checks the six ids in order and throws on the first one absent. Otherwise the
 * private constructor stores every view in a final field.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSendLink;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout forgotPassword;

  @NonNull
  public final LinearLayout passwordReset;

  /**
   * Reachable only through bind, which has already checked that every argument is non-null.
   */
  private ForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOk, @NonNull Button btnSendLink, @NonNull EditText etEmail,
      @NonNull LinearLayout forgotPassword, @NonNull LinearLayout passwordReset) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnSendLink = btnSendLink;
    this.etEmail = etEmail;
    this.forgotPassword = forgotPassword;
    this.passwordReset = passwordReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSendLink;
      Button btnSendLink = rootView.findViewById(id);
      if (btnSendLink == null) {
        break missingId;
      }

      // The field etEmail is found under the id et_email, so renaming the view id in the layout
      // means changing this lookup, not the field name.
      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      LinearLayout forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.passwordReset;
      LinearLayout passwordReset = rootView.findViewById(id);
      if (passwordReset == null) {
        break missingId;
      }

      // Built only when all six lookups returned views; the root is cast to LinearLayout, which
      // throws if the layout's root is another type.
      return new ForgotPasswordBinding((LinearLayout) rootView, btnClose, btnOk, btnSendLink,
          etEmail, forgotPassword, passwordReset);
    }
    // Resolves the failing id to its resource name for the message, so a missing OK button is
    // reported as btnOk rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
