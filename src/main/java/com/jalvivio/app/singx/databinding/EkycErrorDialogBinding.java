/*
 * Binds the eKYC error dialog layout: a LinearLayout root with a schedule button, a CardView and a
 * description text view. Both inflate overloads create the tree and call bind, which checks each
 * child in order. bind builds a binding only when all three are present, otherwise it throws
 * naming the first one missing.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class EkycErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final CardView cvSignupMsg;

  @NonNull
  public final TextView textViewDesc;

  private EkycErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSchedule,
      @NonNull CardView cvSignupMsg, @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.cvSignupMsg = cvSignupMsg;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EkycErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EkycErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params without attaching it; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.ekyc_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EkycErrorDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSchedule;
      Button btnSchedule = rootView.findViewById(id);
      if (btnSchedule == null) {
        break missingId;
      }

      // The resource ID is cv_signupMsg while the field is cvSignupMsg, so an error names
      // cv_signupMsg.
      id = R.id.cv_signupMsg;
      CardView cvSignupMsg = rootView.findViewById(id);
      if (cvSignupMsg == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = rootView.findViewById(id);
      if (textViewDesc == null) {
        break missingId;
      }

      // Runs only if all three lookups found views; the root must be a LinearLayout or the cast
      // throws.
      return new EkycErrorDialogBinding((LinearLayout) rootView, btnSchedule, cvSignupMsg,
          textViewDesc);
    }
    // getResourceName turns id back into a readable name so the thrown message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
