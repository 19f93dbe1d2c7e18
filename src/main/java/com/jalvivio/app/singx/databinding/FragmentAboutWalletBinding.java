/*
 * Binds the fragment_about_wallet layout, whose root LinearLayout must contain an ImageView with
 * id imgwallet. The inflate methods create the tree, and bind checks that single view before
 * wrapping it together with the root.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentAboutWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgwallet;

  /**
   * Private, so every instance comes from bind with a non-null imgwallet.
   */
  private FragmentAboutWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgwallet) {
    this.rootView = rootView;
    this.imgwallet = imgwallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when asked for, happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imgwallet;
      ImageView imgwallet = rootView.findViewById(id);
      if (imgwallet == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAboutWalletBinding((LinearLayout) rootView, imgwallet);
    }
    // Turns the missing id into its resource name so the exception message names imgwallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
