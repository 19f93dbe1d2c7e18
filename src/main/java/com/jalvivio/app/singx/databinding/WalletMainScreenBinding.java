/*
 * Binds the wallet_main_screen layout, rooted at a LinearLayout, to typed fields for its two
 * buttons, its balance text and its two inner LinearLayouts. Both inflate overloads lead into
 * bind, which checks the five views in declaration order. bind constructs the holder only when all
 * five are present, and otherwise throws a NullPointerException naming the first missing id.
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

public final class WalletMainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnabout;

  @NonNull
  public final Button btnwtopup;

  @NonNull
  public final LinearLayout layoutContainerWallet;

  @NonNull
  public final TextView tvbalance;

  @NonNull
  public final LinearLayout walletcard;

  private WalletMainScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnabout,
      @NonNull Button btnwtopup, @NonNull LinearLayout layoutContainerWallet,
      @NonNull TextView tvbalance, @NonNull LinearLayout walletcard) {
    this.rootView = rootView;
    this.btnabout = btnabout;
    this.btnwtopup = btnwtopup;
    this.layoutContainerWallet = layoutContainerWallet;
    this.tvbalance = tvbalance;
    this.walletcard = walletcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the new root itself; parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.wallet_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletMainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnabout;
      Button btnabout = rootView.findViewById(id);
      if (btnabout == null) {
        break missingId;
      }

      id = R.id.btnwtopup;
      Button btnwtopup = rootView.findViewById(id);
      if (btnwtopup == null) {
        break missingId;
      }

      // The lookup uses the layout's own id name, layout_container_wallet, while the field uses
      // the camel-case form.
      id = R.id.layout_container_wallet;
      LinearLayout layoutContainerWallet = rootView.findViewById(id);
      if (layoutContainerWallet == null) {
        break missingId;
      }

      id = R.id.tvbalance;
      TextView tvbalance = rootView.findViewById(id);
      if (tvbalance == null) {
        break missingId;
      }

      id = R.id.walletcard;
      LinearLayout walletcard = rootView.findViewById(id);
      if (walletcard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new WalletMainScreenBinding((LinearLayout) rootView, btnabout, btnwtopup,
          layoutContainerWallet, tvbalance, walletcard);
    }
    // getResourceName turns the id left over from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
