/*
 * Wraps the activity_receiver_details_hong_kong layout, a scroll view root with six editable
 * fields and a title label. inflate builds the tree and forwards it to bind, which finds the seven
 * views one by one. bind constructs the binding only if none is missing; otherwise it throws with
 * the missing view's resource name.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ActivityReceiverDetailsHongKongBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBranchCode;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with non-null arguments in declaration order.
   */
  private ActivityReceiverDetailsHongKongBinding(@NonNull ScrollView rootView,
      @NonNull EditText etAccNum, @NonNull EditText etBankName, @NonNull EditText etBranchCode,
      @NonNull EditText etBranchName, @NonNull EditText etCountry, @NonNull EditText etFirstName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBranchCode = etBranchCode;
    this.etBranchName = etBranchName;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiverDetailsHongKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiverDetailsHongKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout parameters only. Attaching is deferred to the next
    // step, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_receiver_details_hong_kong, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverDetailsHongKongBinding bind(@NonNull View rootView) {
    int id;
    // For example, a tree lacking etBranchCode passes the first two lookups and breaks at the
    // third with id set to R.id.etBranchCode, so the exception reports that name.
    missingId: {
      id = R.id.etAccNum;
      EditText etAccNum = rootView.findViewById(id);
      if (etAccNum == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBranchCode;
      EditText etBranchCode = rootView.findViewById(id);
      if (etBranchCode == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      EditText etBranchName = rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ActivityReceiverDetailsHongKongBinding((ScrollView) rootView, etAccNum, etBankName,
          etBranchCode, etBranchName, etCountry, etFirstName, tvTitle);
    }
    // Resolves the id captured at the failing lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
