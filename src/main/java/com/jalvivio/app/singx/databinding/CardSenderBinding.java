/*
 * Holds direct references to the views of the card_sender layout, whose root is a CardView: five
 * TextViews and one ImageView. Callers get a binding in one of two ways. inflate builds the layout
 * and passes its root to bind, or bind is called alone on a view that is already inflated. bind
 * finds every required child before it builds the object, so a returned binding never has a null
 * field. A layout that lacks any of those children fails at once with a NullPointerException that
 * names the view.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class CardSenderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView etFirstName;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvnamecombination;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has found its view.
   */
  private CardSenderBinding(@NonNull CardView rootView, @NonNull TextView etFirstName,
      @NonNull ImageView ivTick, @NonNull TextView tvBankName, @NonNull TextView tvCurrency,
      @NonNull TextView tvName, @NonNull TextView tvnamecombination) {
    this.rootView = rootView;
    this.etFirstName = etFirstName;
    this.ivTick = ivTick;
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
  public static CardSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no layout params from a container, and the
    // caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root. The attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.card_sender, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSenderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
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

      // The cast runs only after all six lookups succeed. A root that is not a CardView throws a
      // ClassCastException here instead of the missing-view error.
      return new CardSenderBinding((CardView) rootView, etFirstName, ivTick, tvBankName,
          tvCurrency, tvName, tvnamecombination);
    }
    // id still holds the last id tried, so only the first missing view is named, for example
    // "Missing required view with ID: com.jalvivio.app.singx:id/ivTick".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
