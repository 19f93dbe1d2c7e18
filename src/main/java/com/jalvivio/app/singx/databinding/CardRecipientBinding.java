/*
 * Wraps the card_recipient layout, a CardView holding two ImageViews and six TextViews, one of
 * them under the id etFirstName. inflate creates the tree and hands the root to bind. bind
 * searches the eight ids in field order, keeping the current one in id. On the first miss it
 * leaves the labeled block and throws a NullPointerException that names that id. Views after the
 * miss are never searched, and a binding exists only with every field non-null.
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

public final class CardRecipientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView etFirstName;

  @NonNull
  public final ImageView ivDelete;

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

  @NonNull
  public final TextView tvrecvCurrency;

  /**
   * Stores the eight views that bind has resolved; it performs no lookup or check of its own.
   */
  private CardRecipientBinding(@NonNull CardView rootView, @NonNull TextView etFirstName,
      @NonNull ImageView ivDelete, @NonNull ImageView ivTick, @NonNull TextView tvBankName,
      @NonNull TextView tvCurrency, @NonNull TextView tvName, @NonNull TextView tvnamecombination,
      @NonNull TextView tvrecvCurrency) {
    this.rootView = rootView;
    this.etFirstName = etFirstName;
    this.ivDelete = ivDelete;
    this.ivTick = ivTick;
    this.tvBankName = tvBankName;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvnamecombination = tvnamecombination;
    this.tvrecvCurrency = tvrecvCurrency;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecipientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etFirstName;
      // Declared as TextView, so whatever the layout puts under etFirstName must be a TextView or
      // a subclass of it. Otherwise the assignment from findViewById fails with
      // ClassCastException.
      TextView etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      id = R.id.tvrecvCurrency;
      TextView tvrecvCurrency = rootView.findViewById(id);
      if (tvrecvCurrency == null) {
        break missingId;
      }

      return new CardRecipientBinding((CardView) rootView, etFirstName, ivDelete, ivTick,
          tvBankName, tvCurrency, tvName, tvnamecombination, tvrecvCurrency);
    }
    // If etFirstName through tvName are found but tvnamecombination is not, id here is
    // R.id.tvnamecombination and tvrecvCurrency is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
