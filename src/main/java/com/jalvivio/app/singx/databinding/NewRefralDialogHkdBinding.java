/*
 * Wraps the new_refral_dialog_hkd layout, using the same ID constants as NewRefralDialogBinding
 * (btnwashare, fbshare, gmailshare, ivClosePopup, llReferralSection, tvReferralBody, tvTitle) but
 * inflating a different layout resource. inflate creates the tree and optionally attaches it, then
 * bind resolves the seven children in order under the root. A successful bind yields an object
 * whose final fields all point at found views; a failed lookup ends in a NullPointerException
 * naming the missing ID.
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

public final class NewRefralDialogHkdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnwashare;

  @NonNull
  public final Button fbshare;

  @NonNull
  public final Button gmailshare;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final LinearLayout llReferralSection;

  @NonNull
  public final TextView tvReferralBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called from bind alone; the arguments arrive already null-checked.
   */
  private NewRefralDialogHkdBinding(@NonNull LinearLayout rootView, @NonNull Button btnwashare,
      @NonNull Button fbshare, @NonNull Button gmailshare, @NonNull ImageView ivClosePopup,
      @NonNull LinearLayout llReferralSection, @NonNull TextView tvReferralBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnwashare = btnwashare;
    this.fbshare = fbshare;
    this.gmailshare = gmailshare;
    this.ivClosePopup = ivClosePopup;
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
  public static NewRefralDialogHkdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRefralDialogHkdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, because attachment is done
    // by the explicit addView that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_refral_dialog_hkd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRefralDialogHkdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first view in this
    // sequence that was missing.
    missingId: {
      id = R.id.btnwashare;
      Button btnwashare = rootView.findViewById(id);
      if (btnwashare == null) {
        break missingId;
      }

      id = R.id.fbshare;
      Button fbshare = rootView.findViewById(id);
      if (fbshare == null) {
        break missingId;
      }

      id = R.id.gmailshare;
      Button gmailshare = rootView.findViewById(id);
      if (gmailshare == null) {
        break missingId;
      }

      id = R.id.ivClosePopup;
      ImageView ivClosePopup = rootView.findViewById(id);
      if (ivClosePopup == null) {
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

      // The cast assumes the layout's top view is a LinearLayout; if it is not, a
      // ClassCastException is thrown instead of the missing-ID error.
      return new NewRefralDialogHkdBinding((LinearLayout) rootView, btnwashare, fbshare, gmailshare,
          ivClosePopup, llReferralSection, tvReferralBody, tvTitle);
    }
    // Converts the failed ID to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
