/*
 * Gives typed access to the views of the login layout. The caller either inflates the layout or
 * passes an existing view tree; the result holds the root plus one final field per looked-up
 * child. Both inflate methods end in bind, which finds each child by id in a fixed order. If a
 * child is missing, bind throws a NullPointerException naming the first id it could not find. Once
 * built, the object never changes: callers reach controls through its public fields and the root
 * through getRoot.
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set only by the constructor, so each keeps the view found
   * during bind for as long as this object lives.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout inputLayoutOtp;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final ImageView passwordVisiblity;

  @NonNull
  public final CheckBox rememberMail;

  @NonNull
  public final Spinner spCountryDropdown;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView visibilityTextEmail;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull LinearLayout inputLayoutOtp, @NonNull TextView passwordHint,
      @NonNull ImageView passwordVisiblity, @NonNull CheckBox rememberMail,
      @NonNull Spinner spCountryDropdown, @NonNull TextView title, @NonNull TextView tvForgetPass,
      @NonNull TextView tvLogin, @NonNull TextView tvRegister, @NonNull TextView tvUsername,
      @NonNull TextView visibilityTextEmail) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.inputLayoutOtp = inputLayoutOtp;
    this.passwordHint = passwordHint;
    this.passwordVisiblity = passwordVisiblity;
    this.rememberMail = rememberMail;
    this.spCountryDropdown = spCountryDropdown;
    this.title = title;
    this.tvForgetPass = tvForgetPass;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvUsername = tvUsername;
    this.visibilityTextEmail = visibilityTextEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. Parent still supplies layout parameters, and attaching is done by hand below only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, whether or not it was inflated here;
   * findViewById searches rootView itself and all its descendants.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if btnLogin and btnRegister resolve but etPassword does not, the break happens at
    // the third lookup with id equal to R.id.etPassword, and the later twelve ids are never tried.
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

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.input_layout_otp;
      LinearLayout inputLayoutOtp = rootView.findViewById(id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      TextView passwordHint = rootView.findViewById(id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.password_visiblity;
      ImageView passwordVisiblity = rootView.findViewById(id);
      if (passwordVisiblity == null) {
        break missingId;
      }

      id = R.id.remember_mail;
      // The view with id remember_mail must be a CheckBox or subclass, or the assignment from
      // findViewById throws ClassCastException.
      CheckBox rememberMail = rootView.findViewById(id);
      if (rememberMail == null) {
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

      id = R.id.tvForgetPass;
      TextView tvForgetPass = rootView.findViewById(id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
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

      // Reached only after all fifteen lookups succeed; the cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, btnRegister, etPassword,
          etUsername, inputLayoutOtp, passwordHint, passwordVisiblity, rememberMail,
          spCountryDropdown, title, tvForgetPass, tvLogin, tvRegister, tvUsername,
          visibilityTextEmail);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
