/*
 * Binds the USD transfer popup layout: back and proceed buttons, bank and cheque table layouts,
 * bank and cheque radio buttons and the root LinearLayout. inflate creates the view tree and hands
 * it to bind, which checks each child in a fixed order and then builds a binding whose fields
 * never change. mainLinearLayout and the private rootView refer to the same view, so callers can
 * use either. Any missing child stops binding with a NullPointerException naming its ID.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class CustomUsdTransferPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TableLayout bankLayout;

  @NonNull
  public final TableLayout chequeLayout;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final RadioButton rdBank;

  @NonNull
  public final RadioButton rdCheque;

  /**
   * Private, so every instance comes from bind with all six looked-up children confirmed non-null.
   */
  private CustomUsdTransferPopupBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull TableLayout bankLayout, @NonNull TableLayout chequeLayout,
      @NonNull LinearLayout mainLinearLayout, @NonNull Button proceedBtn,
      @NonNull RadioButton rdBank, @NonNull RadioButton rdCheque) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bankLayout = bankLayout;
    this.chequeLayout = chequeLayout;
    this.mainLinearLayout = mainLinearLayout;
    this.proceedBtn = proceedBtn;
    this.rdBank = rdBank;
    this.rdCheque = rdCheque;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUsdTransferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUsdTransferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.custom_usd_transfer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUsdTransferPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Children are checked in order backBtn, bankLayout, chequeLayout, proceedBtn, rdBank,
    // rdCheque, and the first one absent ends the block with id naming it.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      TableLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.chequeLayout;
      TableLayout chequeLayout = rootView.findViewById(id);
      if (chequeLayout == null) {
        break missingId;
      }

      // The root view is mainLinearLayout itself, so it needs no lookup or null check and id is
      // left as R.id.chequeLayout until the next lookup.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      id = R.id.proceedBtn;
      Button proceedBtn = rootView.findViewById(id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.rdBank;
      RadioButton rdBank = rootView.findViewById(id);
      if (rdBank == null) {
        break missingId;
      }

      id = R.id.rdCheque;
      RadioButton rdCheque = rootView.findViewById(id);
      if (rdCheque == null) {
        break missingId;
      }

      // Same root object is passed as both rootView and mainLinearLayout; the cast requires the
      // root to be a LinearLayout.
      return new CustomUsdTransferPopupBinding((LinearLayout) rootView, backBtn, bankLayout,
          chequeLayout, mainLinearLayout, proceedBtn, rdBank, rdCheque);
    }
    // For example, a missing rdCheque produces a message ending in package:id/rdCheque.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
