/*
 * Binds the views of the fragment_aussignup layout, whose root is a LinearLayout, to typed final
 * fields so the code using them can reach the inputs, check boxes and labels directly. Either
 * inflate overload leads into bind. bind looks up each required id under the root and stops at the
 * first one missing with a NullPointerException that names it. On success, the private constructor
 * stores the root and the found views, and getRoot returns the root for the caller to display.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

/**
 * Built only by bind through the private constructor. Its fields never change, so a new inflation
 * needs a new binding.
 */
public final class FragmentAussignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CheckBox cbAgreeToRecvCommunication;

  @NonNull
  public final CheckBox cbTermAndCond;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout inputLayoutOtp;

  @NonNull
  public final TextView mobileNumberHint;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final ImageView passwordVisiblity;

  @NonNull
  public final Spinner spCountryDropdown;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBusinessAccount;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView visibilityTextEmail;

  /**
   * Parameter order must match the call in bind. Neighbouring parameters share types such as
   * EditText and TextView, so a swap would still compile and quietly bind the wrong views.
   */
  private FragmentAussignupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp,
      @NonNull CheckBox cbAgreeToRecvCommunication, @NonNull CheckBox cbTermAndCond,
      @NonNull EditText etCountryCode, @NonNull EditText etEmail, @NonNull EditText etMobileNo,
      @NonNull EditText etPassword, @NonNull LinearLayout inputLayoutOtp,
      @NonNull TextView mobileNumberHint, @NonNull TextView passwordHint,
      @NonNull ImageView passwordVisiblity, @NonNull Spinner spCountryDropdown,
      @NonNull TextView title, @NonNull TextView tvBusinessAccount,
      @NonNull TextView tvPasswordError, @NonNull TextView tvRead, @NonNull TextView tvUsername,
      @NonNull TextView visibilityTextEmail) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.cbAgreeToRecvCommunication = cbAgreeToRecvCommunication;
    this.cbTermAndCond = cbTermAndCond;
    this.etCountryCode = etCountryCode;
    this.etEmail = etEmail;
    this.etMobileNo = etMobileNo;
    this.etPassword = etPassword;
    this.inputLayoutOtp = inputLayoutOtp;
    this.mobileNumberHint = mobileNumberHint;
    this.passwordHint = passwordHint;
    this.passwordVisiblity = passwordVisiblity;
    this.spCountryDropdown = spCountryDropdown;
    this.title = title;
    this.tvBusinessAccount = tvBusinessAccount;
    this.tvPasswordError = tvPasswordError;
    this.tvRead = tvRead;
    this.tvUsername = tvUsername;
    this.visibilityTextEmail = visibilityTextEmail;
  }

  /**
   * Returns the LinearLayout root, the view the caller adds to a container or shows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAussignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAussignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take the root's layout params from
    // parent, while the returned view stays the layout's own root. attachToParent true then needs
    // a non-null parent for the addView.
    View root = inflater.inflate(R.layout.fragment_aussignup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in turn; findViewById searches the root and its descendants, so the views may
   * sit at any depth of the layout.
   */
  @NonNull
  public static FragmentAussignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cbAgreeToRecvCommunication;
      CheckBox cbAgreeToRecvCommunication = rootView.findViewById(id);
      if (cbAgreeToRecvCommunication == null) {
        break missingId;
      }

      id = R.id.cbTermAndCond;
      CheckBox cbTermAndCond = rootView.findViewById(id);
      if (cbTermAndCond == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      EditText etCountryCode = rootView.findViewById(id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      EditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // Here the id name, input_layout_otp, differs from the variable name; if this view is
      // absent, the message ends with that id name, not with inputLayoutOtp.
      id = R.id.input_layout_otp;
      LinearLayout inputLayoutOtp = rootView.findViewById(id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.mobileNumberHint;
      TextView mobileNumberHint = rootView.findViewById(id);
      if (mobileNumberHint == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      TextView passwordHint = rootView.findViewById(id);
      if (passwordHint == null) {
        break missingId;
      }

      // Likewise, password_visiblity is bound to passwordVisiblity as an ImageView, so the view in
      // the layout must be an ImageView or a subclass of it.
      id = R.id.password_visiblity;
      ImageView passwordVisiblity = rootView.findViewById(id);
      if (passwordVisiblity == null) {
        break missingId;
      }

      id = R.id.spCountryDropdown;
      Spinner spCountryDropdown = rootView.findViewById(id);
      if (spCountryDropdown == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBusinessAccount;
      TextView tvBusinessAccount = rootView.findViewById(id);
      if (tvBusinessAccount == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.visibilityTextEmail;
      TextView visibilityTextEmail = rootView.findViewById(id);
      if (visibilityTextEmail == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout fails with a ClassCastException rather than a missing-view message.
      return new FragmentAussignupBinding((LinearLayout) rootView, btnSignUp,
          cbAgreeToRecvCommunication, cbTermAndCond, etCountryCode, etEmail, etMobileNo, etPassword,
          inputLayoutOtp, mobileNumberHint, passwordHint, passwordVisiblity, spCountryDropdown,
          title, tvBusinessAccount, tvPasswordError, tvRead, tvUsername, visibilityTextEmail);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws; it never returns null or a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
