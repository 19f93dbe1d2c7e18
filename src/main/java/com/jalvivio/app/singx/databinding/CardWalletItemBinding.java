/*
 * Holds direct references to the six TextViews of the card_wallet_item layout, whose root is a
 * CardView. inflate builds the layout and then calls bind on its root, and bind can also be used
 * by itself on a view that is already inflated. bind fails fast, throwing a NullPointerException
 * that names the first required view it cannot find, so a binding never holds a null field.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class CardWalletItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvaction;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvpaymentmethod;

  @NonNull
  public final TextView tvreferencenumber;

  @NonNull
  public final TextView tvwalletstatus;

  /**
   * Private, and called only from bind after all six views have been found.
   */
  private CardWalletItemBinding(@NonNull CardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvaction, @NonNull TextView tvamount, @NonNull TextView tvpaymentmethod,
      @NonNull TextView tvreferencenumber, @NonNull TextView tvwalletstatus) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvaction = tvaction;
    this.tvamount = tvamount;
    this.tvpaymentmethod = tvpaymentmethod;
    this.tvreferencenumber = tvreferencenumber;
    this.tvwalletstatus = tvwalletstatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only provides layout params for the root. The
    // attaching happens below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.card_wallet_item, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWalletItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order. If tvDate is present but tvaction and tvamount are both
      // absent, the search stops at tvaction, and that is the name the message reports.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvaction;
      TextView tvaction = rootView.findViewById(id);
      if (tvaction == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = rootView.findViewById(id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvpaymentmethod;
      TextView tvpaymentmethod = rootView.findViewById(id);
      if (tvpaymentmethod == null) {
        break missingId;
      }

      id = R.id.tvreferencenumber;
      TextView tvreferencenumber = rootView.findViewById(id);
      if (tvreferencenumber == null) {
        break missingId;
      }

      id = R.id.tvwalletstatus;
      TextView tvwalletstatus = rootView.findViewById(id);
      if (tvwalletstatus == null) {
        break missingId;
      }

      // The CardView cast happens only once every child has been found. A root of another type
      // throws a ClassCastException here.
      return new CardWalletItemBinding((CardView) rootView, tvDate, tvaction, tvamount,
          tvpaymentmethod, tvreferencenumber, tvwalletstatus);
    }
    // id holds the first view id that was not found, for example
    // "com.jalvivio.app.singx:id/tvamount". Later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
