/*
 * Wraps the card-rooted OTP dialog layout so callers reach its three buttons, OTP input field and
 * three text views through typed fields instead of repeated lookups. Both inflate overloads build
 * the view tree and end in bind, which resolves each child once and passes them to the private
 * constructor. A binding never changes after construction, and bind throws rather than return one
 * with a missing field.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class CustomOtpAlertDialogueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btResend;

  @NonNull
  public final Button btVerify;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView timeField;

  @NonNull
  public final TextView timertitle;

  /**
   * Private, so instances come only from bind, after all seven views were found non-null.
   */
  private CustomOtpAlertDialogueBinding(@NonNull CardView rootView, @NonNull Button btCancel,
      @NonNull Button btResend, @NonNull Button btVerify, @NonNull EditText etOtp,
      @NonNull TextView successText, @NonNull TextView timeField, @NonNull TextView timertitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btResend = btResend;
    this.btVerify = btVerify;
    this.etOtp = etOtp;
    this.successText = successText;
    this.timeField = timeField;
    this.timertitle = timertitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOtpAlertDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller attaches it,
    // for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtpAlertDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_otp_alert_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtpAlertDialogueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to that view. Lookups run in field order, so only the first missing view is
    // reported: if btCancel is found but btResend is not, the message names btResend.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btResend;
      Button btResend = rootView.findViewById(id);
      if (btResend == null) {
        break missingId;
      }

      id = R.id.btVerify;
      Button btVerify = rootView.findViewById(id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.time_field;
      TextView timeField = rootView.findViewById(id);
      if (timeField == null) {
        break missingId;
      }

      id = R.id.timertitle;
      TextView timertitle = rootView.findViewById(id);
      if (timertitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // CardView, otherwise a ClassCastException is thrown here.
      return new CustomOtpAlertDialogueBinding((CardView) rootView, btCancel, btResend, btVerify,
          etOtp, successText, timeField, timertitle);
    }
    // getResourceName gives the full package:id/entry name, so the message shows resource names
    // such as et_otp or time_field, not field names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
