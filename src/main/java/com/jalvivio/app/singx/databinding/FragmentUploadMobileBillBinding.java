/*
 * Gives typed access to six required views of the fragment_upload_mobile_bill layout, whose root
 * must be a ScrollView. Either inflate method builds the tree and passes its root to bind. bind
 * finds the views by ID in a fixed order and constructs the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentUploadMobileBillBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox cbNotBroadbandBill;

  @NonNull
  public final CheckBox cbPdfFormat;

  @NonNull
  public final CheckBox cbSameMobileBill;

  @NonNull
  public final EditText etUploadBill;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field set
   * here was checked to be non-null.
   */
  private FragmentUploadMobileBillBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd,
      @NonNull CheckBox cbNotBroadbandBill, @NonNull CheckBox cbPdfFormat,
      @NonNull CheckBox cbSameMobileBill, @NonNull EditText etUploadBill,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cbNotBroadbandBill = cbNotBroadbandBill;
    this.cbPdfFormat = cbPdfFormat;
    this.cbSameMobileBill = cbSameMobileBill;
    this.etUploadBill = etUploadBill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMobileBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached to a parent nor
    // given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadMobileBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_mobile_bill, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMobileBillBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cbNotBroadbandBill;
      // Each lookup searches rootView and all of its descendants. A view of another type under
      // this ID throws ClassCastException on assignment rather than reaching the missing-ID error.
      CheckBox cbNotBroadbandBill = rootView.findViewById(id);
      if (cbNotBroadbandBill == null) {
        break missingId;
      }

      id = R.id.cbPdfFormat;
      CheckBox cbPdfFormat = rootView.findViewById(id);
      if (cbPdfFormat == null) {
        break missingId;
      }

      id = R.id.cbSameMobileBill;
      CheckBox cbSameMobileBill = rootView.findViewById(id);
      if (cbSameMobileBill == null) {
        break missingId;
      }

      id = R.id.etUploadBill;
      EditText etUploadBill = rootView.findViewById(id);
      if (etUploadBill == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ScrollView fails only after all six
      // lookups have succeeded.
      return new FragmentUploadMobileBillBinding((ScrollView) rootView, btnAdd, cbNotBroadbandBill,
          cbPdfFormat, cbSameMobileBill, etUploadBill, tvTitle);
    }
    // id still holds the ID of the lookup that broke, for example R.id.cbPdfFormat when that check
    // box is absent, and it is expanded to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
