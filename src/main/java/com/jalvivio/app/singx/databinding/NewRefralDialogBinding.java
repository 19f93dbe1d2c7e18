/*
 * Wraps the new_refral_dialog layout, a LinearLayout root holding three share Buttons, a close
 * ImageView, a LinearLayout section and two TextViews. inflate builds the view tree and passes it
 * to bind, the single place where children are resolved. bind searches the root for each ID in
 * turn and returns a binding with all seven fields set, or throws on the first one it cannot find.
 * The fields are final, so one binding always refers to the views found at bind time.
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

public final class NewRefralDialogBinding implements ViewBinding {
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
   * Only bind calls this, after checking each view for null, which is what the NonNull annotations
   * rely on.
   */
  private NewRefralDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnwashare,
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
  public static NewRefralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the view is returned detached, and the caller must
    // add it somewhere to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRefralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so bind
    // always receives the layout's own root view.
    View root = inflater.inflate(R.layout.new_refral_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRefralDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById searches rootView and its descendants; a null result jumps straight past
    // the constructor call to the error code.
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

      // R.id.ivClosePopup is the same ID constant that other bindings look up; here it is resolved
      // only within this layout's tree.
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

      // Reached only when all seven lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new NewRefralDialogBinding((LinearLayout) rootView, btnwashare, fbshare, gmailshare,
          ivClosePopup, llReferralSection, tvReferralBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.jalvivio.app.singx:id/tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
