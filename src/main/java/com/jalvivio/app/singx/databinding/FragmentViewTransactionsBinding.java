/*
 * Holds typed references to the eight views of the fragment_view_transactions layout, among them
 * two lists, a spinner and a progress bar. The inflate overloads build the tree and call bind,
 * which collects each view by id in field order and stops at the first one missing. A fully found
 * set goes to the private constructor and stays fixed for the holder's life.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentViewTransactionsBinding implements ViewBinding {
  /**
   * The root has to be a RelativeLayout, because bind casts to it and a different root class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardsgwallet;

  @NonNull
  public final RelativeLayout cardtype;

  @NonNull
  public final ProgressBar pbIndeterminate;

  @NonNull
  public final RecyclerView recyclerviewTransaction;

  @NonNull
  public final RecyclerView recyclerviewTransactionWallet;

  @NonNull
  public final Spinner sptransactionType;

  @NonNull
  public final TextView tvpaymentamount;

  @NonNull
  public final TextView tvwalletbal;

  private FragmentViewTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardsgwallet, @NonNull RelativeLayout cardtype,
      @NonNull ProgressBar pbIndeterminate, @NonNull RecyclerView recyclerviewTransaction,
      @NonNull RecyclerView recyclerviewTransactionWallet, @NonNull Spinner sptransactionType,
      @NonNull TextView tvpaymentamount, @NonNull TextView tvwalletbal) {
    this.rootView = rootView;
    this.cardsgwallet = cardsgwallet;
    this.cardtype = cardtype;
    this.pbIndeterminate = pbIndeterminate;
    this.recyclerviewTransaction = recyclerviewTransaction;
    this.recyclerviewTransactionWallet = recyclerviewTransactionWallet;
    this.sptransactionType = sptransactionType;
    this.tvpaymentamount = tvpaymentamount;
    this.tvwalletbal = tvwalletbal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_transactions, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false. attachToParent true
    // therefore needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTransactionsBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block so the error below can name
    // it.
    int id;
    missingId: {
      id = R.id.cardsgwallet;
      CardView cardsgwallet = rootView.findViewById(id);
      if (cardsgwallet == null) {
        break missingId;
      }

      id = R.id.cardtype;
      RelativeLayout cardtype = rootView.findViewById(id);
      if (cardtype == null) {
        break missingId;
      }

      // The same pbIndeterminate id is looked up in FragmentViewSenderBinding. Each bind only
      // searches below its own root, so the two do not collide.
      id = R.id.pbIndeterminate;
      ProgressBar pbIndeterminate = rootView.findViewById(id);
      if (pbIndeterminate == null) {
        break missingId;
      }

      id = R.id.recyclerview_transaction;
      RecyclerView recyclerviewTransaction = rootView.findViewById(id);
      if (recyclerviewTransaction == null) {
        break missingId;
      }

      // If recyclerview_transaction is found but recyclerview_transaction_wallet is not, the break
      // leaves id at the wallet id and the message names that one.
      id = R.id.recyclerview_transaction_wallet;
      RecyclerView recyclerviewTransactionWallet = rootView.findViewById(id);
      if (recyclerviewTransactionWallet == null) {
        break missingId;
      }

      id = R.id.sptransactionType;
      Spinner sptransactionType = rootView.findViewById(id);
      if (sptransactionType == null) {
        break missingId;
      }

      id = R.id.tvpaymentamount;
      TextView tvpaymentamount = rootView.findViewById(id);
      if (tvpaymentamount == null) {
        break missingId;
      }

      id = R.id.tvwalletbal;
      TextView tvwalletbal = rootView.findViewById(id);
      if (tvwalletbal == null) {
        break missingId;
      }

      return new FragmentViewTransactionsBinding((RelativeLayout) rootView, cardsgwallet, cardtype,
          pbIndeterminate, recyclerviewTransaction, recyclerviewTransactionWallet, sptransactionType,
          tvpaymentamount, tvwalletbal);
    }
    // Runs only after a break. getResourceName turns the stored id into a readable name, and the
    // failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
