/*
 * Wraps the new_refral_dialog_aus layout, rooted in a LinearLayout, and holds three share Buttons,
 * a close ImageView, a nested LinearLayout and two TextViews. The one-argument inflate delegates
 * to the three-argument one, which inflates the layout, optionally attaches it and hands the root
 * to bind. bind looks up the seven children in field order and constructs the instance only after
 * every lookup is non-null. Callers then use the public fields and reach the top view through
 * getRoot.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class NewRefralDialogAusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnwashareaus;

  @NonNull
  public final Button fbshareaus;

  @NonNull
  public final Button gmailshareaus;

  @NonNull
  public final ImageView ivClosePopupaus;

  @NonNull
  public final LinearLayout llReferralSection;

  @NonNull
  public final TextView tvReferralBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NewRefralDialogAusBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnwashareaus, @NonNull Button fbshareaus, @NonNull Button gmailshareaus,
      @NonNull ImageView ivClosePopupaus, @NonNull LinearLayout llReferralSection,
      @NonNull TextView tvReferralBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnwashareaus = btnwashareaus;
    this.fbshareaus = fbshareaus;
    this.gmailshareaus = gmailshareaus;
    this.ivClosePopupaus = ivClosePopupaus;
    this.llReferralSection = llReferralSection;
    this.tvReferralBody = tvReferralBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRefralDialogAusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRefralDialogAusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that layout params come from parent while the
    // add happens separately below; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.new_refral_dialog_aus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRefralDialogAusBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported: if both fbshareaus and tvTitle are
    // missing, the message names fbshareaus, because the block breaks at the first null.
    missingId: {
      id = R.id.btnwashareaus;
      Button btnwashareaus = rootView.findViewById(id);
      if (btnwashareaus == null) {
        break missingId;
      }

      id = R.id.fbshareaus;
      Button fbshareaus = rootView.findViewById(id);
      if (fbshareaus == null) {
        break missingId;
      }

      id = R.id.gmailshareaus;
      Button gmailshareaus = rootView.findViewById(id);
      if (gmailshareaus == null) {
        break missingId;
      }

      id = R.id.ivClosePopupaus;
      ImageView ivClosePopupaus = rootView.findViewById(id);
      if (ivClosePopupaus == null) {
        break missingId;
      }

      id = R.id.llReferralSection;
      LinearLayout llReferralSection = rootView.findViewById(id);
      if (llReferralSection == null) {
        break missingId;
      }

      id = R.id.tvReferralBody;
      TextView tvReferralBody = rootView.findViewById(id);
      if (tvReferralBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new NewRefralDialogAusBinding((LinearLayout) rootView, btnwashareaus, fbshareaus,
          gmailshareaus, ivClosePopupaus, llReferralSection, tvReferralBody, tvTitle);
    }
    // getResourceName turns the int left in id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
