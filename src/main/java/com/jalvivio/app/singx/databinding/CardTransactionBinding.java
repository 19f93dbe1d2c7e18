/*
 * Holds direct references to the views of the card_transaction layout, whose root is a CardView:
 * two Buttons, two ImageViews and nine TextViews. inflate builds the layout and hands its root to
 * bind, and bind can also be called alone on a view that is already inflated. bind looks up the
 * thirteen children in field order and stops at the first one it cannot find. It reports that
 * view's resource name in a NullPointerException, so a binding exists only when every field can be
 * set. After construction the fields are final, so each one keeps pointing at the same view for
 * the binding's lifetime.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class CardTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRebook;

  @NonNull
  public final TextView etFirstName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalPayable;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Private, so bind is the only caller. bind reaches it only after all thirteen lookups have
   * returned a view, which is what keeps every field non-null.
   */
  private CardTransactionBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnRebook, @NonNull TextView etFirstName, @NonNull ImageView ivCancel,
      @NonNull ImageView ivStatus, @NonNull TextView textStatus, @NonNull TextView tvDate,
      @NonNull TextView tvExchangeRate, @NonNull TextView tvMessage, @NonNull TextView tvSendAmount,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalPayable, @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRebook = btnRebook;
    this.etFirstName = etFirstName;
    this.ivCancel = ivCancel;
    this.ivStatus = ivStatus;
    this.textStatus = textStatus;
    this.tvDate = tvDate;
    this.tvExchangeRate = tvExchangeRate;
    this.tvMessage = tvMessage;
    this.tvSendAmount = tvSendAmount;
    this.tvStatus = tvStatus;
    this.tvTotalPayable = tvTotalPayable;
    this.tvTxnId = tvTxnId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind was given, so it is the view to add to a container or to
    // hand to a list item holder.
    return rootView;
  }

  @NonNull
  public static CardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root gets no layout params from a container, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. Attaching is done
    // separately below so that both inflate overloads end in bind.
    View root = inflater.inflate(R.layout.card_transaction, parent, false);
    // attachToParent set to true with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each child is checked in this fixed order, and the first miss ends the search. If both
      // ivStatus and tvDate were missing, the message would name ivStatus, because it is checked
      // before tvDate. Reordering these blocks changes which view a failure reports, but not
      // whether it fails.
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRebook;
      Button btnRebook = rootView.findViewById(id);
      if (btnRebook == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextView etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = rootView.findViewById(id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSendAmount;
      TextView tvSendAmount = rootView.findViewById(id);
      if (tvSendAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalPayable;
      TextView tvTotalPayable = rootView.findViewById(id);
      if (tvTotalPayable == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = rootView.findViewById(id);
      if (tvTxnId == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child has been found. A root of any other
      // type throws a ClassCastException here.
      return new CardTransactionBinding((CardView) rootView, btnCancel, btnRebook, etFirstName,
          ivCancel, ivStatus, textStatus, tvDate, tvExchangeRate, tvMessage, tvSendAmount,
          tvStatus, tvTotalPayable, tvTxnId);
    }
    // getResourceName turns the failing id into "package:type/entry" form, for example
    // "com.jalvivio.app.singx:id/tvTxnId". An id unknown to these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
