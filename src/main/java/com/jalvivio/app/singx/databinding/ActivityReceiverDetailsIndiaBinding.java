/*
 * Wraps the activity_receiver_details_india layout, a scroll view holding seven editable fields
 * and a title label, and exposes them as final fields. Both inflate overloads delegate to bind
 * after inflating, and bind can also be called on a view tree built elsewhere. In each case all
 * eight views must be present, or an exception is thrown before any binding is created.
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

public final class ActivityReceiverDetailsIndiaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etIFSC;

  @NonNull
  public final EditText etJointName;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind checks each argument for null first, so these fields are never null.
   */
  private ActivityReceiverDetailsIndiaBinding(@NonNull ScrollView rootView,
      @NonNull EditText etAccNum, @NonNull EditText etBankName, @NonNull EditText etBranchName,
      @NonNull EditText etCountry, @NonNull EditText etFirstName, @NonNull EditText etIFSC,
      @NonNull EditText etJointName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBranchName = etBranchName;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etIFSC = etIFSC;
    this.etJointName = etJointName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityReceiverDetailsIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so getRoot has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiverDetailsIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root itself, which is what bind needs in order
    // to cast it to ScrollView.
    View root = inflater.inflate(R.layout.activity_receiver_details_india, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverDetailsIndiaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If etIFSC and etJointName were
    // both absent, only etIFSC would be reported because it is checked first.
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

      id = R.id.etIFSC;
      EditText etIFSC = rootView.findViewById(id);
      if (etIFSC == null) {
        break missingId;
      }

      id = R.id.etJointName;
      EditText etJointName = rootView.findViewById(id);
      if (etJointName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a ScrollView, this throws a ClassCastException instead of the
      // missing-view error.
      return new ActivityReceiverDetailsIndiaBinding((ScrollView) rootView, etAccNum, etBankName,
          etBranchName, etCountry, etFirstName, etIFSC, etJointName, tvTitle);
    }
    // id was last set at the failed lookup, so this names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
