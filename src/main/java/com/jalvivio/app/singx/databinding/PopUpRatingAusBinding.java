/*
 * Wraps the pop_up_rating_aus layout, a LinearLayout root with two Buttons and a TextView. The
 * one-argument inflate forwards to the three-argument one, which inflates, optionally attaches,
 * and passes the root to bind. bind looks up btnRateUsaus, closeBtnaus and tv2 in that order and
 * returns a binding only when all three exist.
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
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class PopUpRatingAusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRateUsaus;

  @NonNull
  public final Button closeBtnaus;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private PopUpRatingAusBinding(@NonNull LinearLayout rootView, @NonNull Button btnRateUsaus,
      @NonNull Button closeBtnaus, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnRateUsaus = btnRateUsaus;
    this.closeBtnaus = closeBtnaus;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpRatingAusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpRatingAusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_rating_aus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpRatingAusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error code, leaving id set to that view's ID; for example,
    // a missing closeBtnaus means tv2 is never searched for.
    missingId: {
      id = R.id.btnRateUsaus;
      Button btnRateUsaus = rootView.findViewById(id);
      if (btnRateUsaus == null) {
        break missingId;
      }

      id = R.id.closeBtnaus;
      Button closeBtnaus = rootView.findViewById(id);
      if (closeBtnaus == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new PopUpRatingAusBinding((LinearLayout) rootView, btnRateUsaus, closeBtnaus, tv2);
    }
    // The resource name of the failed ID is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
