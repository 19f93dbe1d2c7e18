/*
 * Binds the fragment_transaction_transfer layout. inflate produces the root, and bind requires
 * containerExchangeRate and imgbackarrow to be found by id before the private constructor stores
 * them with the root. A missing view ends bind with a NullPointerException naming its id. Fields
 * are set once and are never null afterwards.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentTransactionTransferBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camel-case form of the id container_exchange_rate, which is the id bind
   * looks up.
   */
  @NonNull
  public final FrameLayout containerExchangeRate;

  @NonNull
  public final ImageView imgbackarrow;

  private FragmentTransactionTransferBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerExchangeRate, @NonNull ImageView imgbackarrow) {
    this.rootView = rootView;
    this.containerExchangeRate = containerExchangeRate;
    this.imgbackarrow = imgbackarrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens only through addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionTransferBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it holds the first id not found.
    missingId: {
      id = R.id.container_exchange_rate;
      FrameLayout containerExchangeRate = (FrameLayout) rootView.findViewById(id);
      if (containerExchangeRate == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = (ImageView) rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast here throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentTransactionTransferBinding((LinearLayout) rootView, containerExchangeRate,
          imgbackarrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
