/*
 * Binds the rating popup layout, a LinearLayout root holding two buttons and one TextView, and
 * exposes them as non-null final fields. The inflate overloads build the layout and pass its root
 * to bind, which finds each child by id and throws if one is absent, so a caller never gets a
 * half-filled binding.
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

public final class CustomGoogleRatingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView tv2;

  private CustomGoogleRatingPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnRateUs,
      @NonNull Button closeBtn, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnRateUs = btnRateUs;
    this.closeBtn = closeBtn;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGoogleRatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGoogleRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root; attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_google_rating_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGoogleRatingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a null result it still holds the id that failed; the
    // lookups run in the order btnRateUs, closeBtn, tv2, and the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.btnRateUs;
      Button btnRateUs = rootView.findViewById(id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new CustomGoogleRatingPopupBinding((LinearLayout) rootView, btnRateUs, closeBtn, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
