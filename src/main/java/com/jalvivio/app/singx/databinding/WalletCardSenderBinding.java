/*
 * Holds typed references to the views of the wallet_card_sender layout, whose root is a CardView.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or call bind directly on a view tree that is already inflated. bind looks up the seven
 * child views by id in a fixed order and builds the holder only when every one is found. The first
 * missing id stops the lookup and is reported by its resource name in a NullPointerException. The
 * fields are final and are set once in the private constructor.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class WalletCardSenderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView etFirstName;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RadioButton rdsender;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvnamecombination;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private WalletCardSenderBinding(@NonNull CardView rootView, @NonNull TextView etFirstName,
      @NonNull ImageView ivTick, @NonNull RadioButton rdsender, @NonNull TextView tvBankName,
      @NonNull TextView tvCurrency, @NonNull TextView tvName, @NonNull TextView tvnamecombination) {
    this.rootView = rootView;
    this.etFirstName = etFirstName;
    this.ivTick = ivTick;
    this.rdsender = rdsender;
    this.tvBankName = tvBankName;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvnamecombination = tvnamecombination;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCardSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards; parent
    // is still passed so the root's layout params are generated from it. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.wallet_card_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardSenderBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view; for example, if
    // ivTick is absent the block stops with id equal to R.id.ivTick.
    int id;
    missingId: {
      id = R.id.etFirstName;
      TextView etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.rdsender;
      RadioButton rdsender = rootView.findViewById(id);
      if (rdsender == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvnamecombination;
      TextView tvnamecombination = rootView.findViewById(id);
      if (tvnamecombination == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws a
      // ClassCastException here.
      return new WalletCardSenderBinding((CardView) rootView, etFirstName, ivTick, rdsender,
          tvBankName, tvCurrency, tvName, tvnamecombination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
