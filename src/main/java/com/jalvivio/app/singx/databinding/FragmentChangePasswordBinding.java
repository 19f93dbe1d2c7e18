/*
 * Binds the change-password layout to typed fields, so callers can reach its three password
 * EditTexts, save button and labels without their own lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind resolves every child by id in a fixed order and throws
 * on the first one that is absent. bind can also be called directly on a view inflated elsewhere.
 * Each field is set once in the private constructor, so a returned instance holds non-null
 * references into one tree under a LinearLayout root.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvPasswordInst;

  @NonNull
  public final TextView tvconfirmpass;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrepass;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull Button btnSave,
      @NonNull EditText etConfirmPassword, @NonNull EditText etCurrentPassword,
      @NonNull EditText etNewPassword, @NonNull TextView tvPasswordInst,
      @NonNull TextView tvconfirmpass, @NonNull TextView tvrecname, @NonNull TextView tvrepass) {
    this.rootView = rootView;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.tvPasswordInst = tvPasswordInst;
    this.tvconfirmpass = tvconfirmpass;
    this.tvrecname = tvrecname;
    this.tvrepass = tvrepass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here, because inflating with attach
    // set to true would return the parent rather than the layout root that bind needs; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a view is absent the break leaves
    // id naming that view; e.g. if etCurrentPassword is missing, the first three lookups succeed,
    // id holds R.id.etCurrentPassword, and the later lookups never run.
    missingId: {
      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = rootView.findViewById(id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordInst;
      TextView tvPasswordInst = rootView.findViewById(id);
      if (tvPasswordInst == null) {
        break missingId;
      }

      id = R.id.tvconfirmpass;
      TextView tvconfirmpass = rootView.findViewById(id);
      if (tvconfirmpass == null) {
        break missingId;
      }

      id = R.id.tvrecname;
      TextView tvrecname = rootView.findViewById(id);
      if (tvrecname == null) {
        break missingId;
      }

      id = R.id.tvrepass;
      TextView tvrepass = rootView.findViewById(id);
      if (tvrepass == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, LinearLayoutrecvname,
          btnSave, etConfirmPassword, etCurrentPassword, etNewPassword, tvPasswordInst,
          tvconfirmpass, tvrecname, tvrepass);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
