/*
 * Binds the fragment_signup layout, whose root is a LinearLayout, to twenty-two typed child view
 * fields plus that root. Both inflate overloads inflate the layout resource and pass the resulting
 * root to bind. bind resolves every child by id in a fixed order and builds the holder only when
 * all of them exist; otherwise it throws, naming the first missing id. The fields are final and
 * public, so a fragment reads or wires them directly after binding. getRoot returns the view to
 * hand back as the fragment's content.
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

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts its argument to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout btnSignUpUsingMyInfo;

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

  /**
   * Filled from the view with id input_layout_otp, not from an id spelled like the field.
   */
  @NonNull
  public final LinearLayout inputLayoutOtp;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView mobileNumberHint;

  @NonNull
  public final TextView passwordHint;

  /**
   * Filled from the view with id password_visiblity.
   */
  @NonNull
  public final ImageView passwordVisiblity;

  @NonNull
  public final Spinner spCountryDropdown;

  @NonNull
  public final TextView textView;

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
   * Private so the only way to get an instance is bind, which calls this only after all twenty-two
   * lookups have succeeded, keeping every field non-null.
   */
  private FragmentSignupBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull Button btnSignUp, @NonNull LinearLayout btnSignUpUsingMyInfo,
      @NonNull CheckBox cbAgreeToRecvCommunication, @NonNull CheckBox cbTermAndCond,
      @NonNull EditText etCountryCode, @NonNull EditText etEmail, @NonNull EditText etMobileNo,
      @NonNull EditText etPassword, @NonNull LinearLayout inputLayoutOtp,
      @NonNull ImageView logoImage, @NonNull TextView mobileNumberHint,
      @NonNull TextView passwordHint, @NonNull ImageView passwordVisiblity,
      @NonNull Spinner spCountryDropdown, @NonNull TextView textView, @NonNull TextView title,
      @NonNull TextView tvBusinessAccount, @NonNull TextView tvPasswordError,
      @NonNull TextView tvRead, @NonNull TextView tvUsername,
      @NonNull TextView visibilityTextEmail) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.btnSignUp = btnSignUp;
    this.btnSignUpUsingMyInfo = btnSignUpUsingMyInfo;
    this.cbAgreeToRecvCommunication = cbAgreeToRecvCommunication;
    this.cbTermAndCond = cbTermAndCond;
    this.etCountryCode = etCountryCode;
    this.etEmail = etEmail;
    this.etMobileNo = etMobileNo;
    this.etPassword = etPassword;
    this.inputLayoutOtp = inputLayoutOtp;
    this.logoImage = logoImage;
    this.mobileNumberHint = mobileNumberHint;
    this.passwordHint = passwordHint;
    this.passwordVisiblity = passwordVisiblity;
    this.spCountryDropdown = spCountryDropdown;
    this.textView = textView;
    this.title = title;
    this.tvBusinessAccount = tvBusinessAccount;
    this.tvPasswordError = tvPasswordError;
    this.tvRead = tvRead;
    this.tvUsername = tvUsername;
    this.visibilityTextEmail = visibilityTextEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself, which bind
    // needs; a given parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under rootView, so the views need not be direct children.
   * The order of the checks below fixes which id is reported when several views are absent.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // For example, if backImage is present but btnSignUp is not, the block breaks with id equal
      // to R.id.btnSignUp, and no later view is looked up.
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnSignUpUsingMyInfo;
      LinearLayout btnSignUpUsingMyInfo = rootView.findViewById(id);
      if (btnSignUpUsingMyInfo == null) {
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

      // The id here is input_layout_otp, so renaming the field alone does not change what is
      // looked up.
      id = R.id.input_layout_otp;
      LinearLayout inputLayoutOtp = rootView.findViewById(id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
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

      // Looks up the id password_visiblity.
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

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      // Reached only if every lookup above returned a view. The argument order must match the
      // constructor's parameter order, since several neighbours share the same type and a swap
      // would still compile. The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSignupBinding((LinearLayout) rootView, backImage, btnSignUp,
          btnSignUpUsingMyInfo, cbAgreeToRecvCommunication, cbTermAndCond, etCountryCode, etEmail,
          etMobileNo, etPassword, inputLayoutOtp, logoImage, mobileNumberHint, passwordHint,
          passwordVisiblity, spCountryDropdown, textView, title, tvBusinessAccount, tvPasswordError,
          tvRead, tvUsername, visibilityTextEmail);
    }
    // Runs only after a break. id holds the view id whose lookup failed, and getResourceName turns
    // it into a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
