/*
 * Binds the fragment_signup_hkd layout, whose root is a LinearLayout, to twenty typed child view
 * fields. Both inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind finds each child by id in a fixed order and builds the holder only when all are
 * present; otherwise it throws, naming the first missing id. Unlike FragmentSignupBinding, it has
 * no backImage or logoImage field, and bind never looks those ids up. This layout can therefore
 * omit them without failing to bind.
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

public final class FragmentSignupHkdBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts its argument to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Filled from the view with id input_layout_otp.
   */
  @NonNull
  public final LinearLayout inputLayoutOtp;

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
   * Private, so bind is the only source of instances, and it calls this only once all twenty
   * lookups have succeeded.
   */
  private FragmentSignupHkdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp,
      @NonNull LinearLayout btnSignUpUsingMyInfo, @NonNull CheckBox cbAgreeToRecvCommunication,
      @NonNull CheckBox cbTermAndCond, @NonNull EditText etCountryCode, @NonNull EditText etEmail,
      @NonNull EditText etMobileNo, @NonNull EditText etPassword,
      @NonNull LinearLayout inputLayoutOtp, @NonNull TextView mobileNumberHint,
      @NonNull TextView passwordHint, @NonNull ImageView passwordVisiblity,
      @NonNull Spinner spCountryDropdown, @NonNull TextView textView, @NonNull TextView title,
      @NonNull TextView tvBusinessAccount, @NonNull TextView tvPasswordError,
      @NonNull TextView tvRead, @NonNull TextView tvUsername, @NonNull TextView visibilityTextEmail) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.btnSignUpUsingMyInfo = btnSignUpUsingMyInfo;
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
  public static FragmentSignupHkdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupHkdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_signup_hkd, parent, false);
    // parent must be non-null whenever attachToParent is true; the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order, and each later lookup happens only if the earlier ones succeeded.
   * With several views absent, only the first in this order is reported.
   */
  @NonNull
  public static FragmentSignupHkdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // For example, if btnSignUp is found but btnSignUpUsingMyInfo is not, id is
      // R.id.btnSignUpUsingMyInfo at the break, and that id is what the exception names.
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

      // The id looked up is input_layout_otp, not an id spelled like the field.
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

      // The id looked up is password_visiblity.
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

      // Reached only when every lookup returned a view. Arguments must follow the constructor's
      // parameter order, since many neighbours share a type and a swap would still compile. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSignupHkdBinding((LinearLayout) rootView, btnSignUp, btnSignUpUsingMyInfo,
          cbAgreeToRecvCommunication, cbTermAndCond, etCountryCode, etEmail, etMobileNo, etPassword,
          inputLayoutOtp, mobileNumberHint, passwordHint, passwordVisiblity, spCountryDropdown,
          textView, title, tvBusinessAccount, tvPasswordError, tvRead, tvUsername,
          visibilityTextEmail);
    }
    // Runs only after a break; id holds the failed view id, turned into its package:type/name
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
