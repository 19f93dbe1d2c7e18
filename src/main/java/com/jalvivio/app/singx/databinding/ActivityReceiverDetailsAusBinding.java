/*
 * Binds the activity_receiver_details_aus layout, keeping its root scroll view plus eight editable
 * fields and four labels as final, non-null references. Both inflate overloads end in bind, which
 * searches the tree in declaration order. bind builds the binding only when all twelve views are
 * found; the first missing one aborts with an exception naming its id. Once built, the fields are
 * final and are never looked up again.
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

public final class ActivityReceiverDetailsAusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankAddress;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etNationality;

  @NonNull
  public final EditText etReceiverType;

  @NonNull
  public final TextView tvBankAddress;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after checking each argument for null, which is what backs
   * the NonNull annotations on the fields.
   */
  private ActivityReceiverDetailsAusBinding(@NonNull ScrollView rootView,
      @NonNull EditText etAccNum, @NonNull EditText etBankAddress, @NonNull EditText etBankName,
      @NonNull EditText etCode, @NonNull EditText etCountry, @NonNull EditText etFirstName,
      @NonNull EditText etNationality, @NonNull EditText etReceiverType,
      @NonNull TextView tvBankAddress, @NonNull TextView tvBankName, @NonNull TextView tvNationality,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccNum = etAccNum;
    this.etBankAddress = etBankAddress;
    this.etBankName = etBankName;
    this.etCode = etCode;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etNationality = etNationality;
    this.etReceiverType = etReceiverType;
    this.tvBankAddress = tvBankAddress;
    this.tvBankName = tvBankName;
    this.tvNationality = tvNationality;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiverDetailsAusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiverDetailsAusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view by hand keeps the returned view as the layout
    // root itself. Letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_receiver_details_aus, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverDetailsAusBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for all twelve checks. Any null breaks out past the return
    // to the throw below, carrying the id assigned last.
    missingId: {
      id = R.id.etAccNum;
      EditText etAccNum = rootView.findViewById(id);
      if (etAccNum == null) {
        break missingId;
      }

      id = R.id.etBankAddress;
      EditText etBankAddress = rootView.findViewById(id);
      if (etBankAddress == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.etNationality;
      EditText etNationality = rootView.findViewById(id);
      if (etNationality == null) {
        break missingId;
      }

      id = R.id.etReceiverType;
      EditText etReceiverType = rootView.findViewById(id);
      if (etReceiverType == null) {
        break missingId;
      }

      id = R.id.tvBankAddress;
      TextView tvBankAddress = rootView.findViewById(id);
      if (tvBankAddress == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityReceiverDetailsAusBinding((ScrollView) rootView, etAccNum, etBankAddress,
          etBankName, etCode, etCountry, etFirstName, etNationality, etReceiverType, tvBankAddress,
          tvBankName, tvNationality, tvTitle);
    }
    // getResourceName turns the int id into its resource name. For example, a missing etCode
    // yields a message ending in the etCode entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
