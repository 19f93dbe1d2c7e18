/*
 * Binds the receiver-details layout, whose root is a scroll view holding nine editable fields and
 * five labels. Callers either inflate it, optionally adding it to a parent, or hand an existing
 * tree to bind. Both paths share the same lookup, so the checks cannot differ. bind resolves the
 * fourteen views in declaration order, stops at the first absent one and reports it by resource
 * name, so a binding exists only when every view is present.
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

/**
 * Each public field is final and set once in the constructor, so callers read the views directly
 * instead of calling findViewById.
 */
public final class ActivityReceiverDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBusinessCategory;

  @NonNull
  public final EditText etCompanyRegNo;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etNationality;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReceiverType;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBusinessCategory;

  @NonNull
  public final TextView tvCompanyRegNo;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the call in bind exactly. Two arguments of the same type, such
   * as two EditText fields, would still compile if swapped but would then be wired to the wrong
   * views.
   */
  private ActivityReceiverDetailsBinding(@NonNull ScrollView rootView, @NonNull EditText etAccNum,
      @NonNull EditText etBankName, @NonNull EditText etBusinessCategory,
      @NonNull EditText etCompanyRegNo, @NonNull EditText etCountry, @NonNull EditText etFirstName,
      @NonNull EditText etNationality, @NonNull EditText etPhoneNumber,
      @NonNull EditText etReceiverType, @NonNull TextView tvBankName,
      @NonNull TextView tvBusinessCategory, @NonNull TextView tvCompanyRegNo,
      @NonNull TextView tvNationality, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBusinessCategory = etBusinessCategory;
    this.etCompanyRegNo = etCompanyRegNo;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etNationality = etNationality;
    this.etPhoneNumber = etPhoneNumber;
    this.etReceiverType = etReceiverType;
    this.tvBankName = tvBankName;
    this.tvBusinessCategory = tvBusinessCategory;
    this.tvCompanyRegNo = tvCompanyRegNo;
    this.tvNationality = tvNationality;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityReceiverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind expects;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_receiver_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both etCountry and tvTitle were missing, the exception would
    // name etCountry because it is checked first.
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

      id = R.id.etBusinessCategory;
      EditText etBusinessCategory = rootView.findViewById(id);
      if (etBusinessCategory == null) {
        break missingId;
      }

      id = R.id.etCompanyRegNo;
      EditText etCompanyRegNo = rootView.findViewById(id);
      if (etCompanyRegNo == null) {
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

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etReceiverType;
      EditText etReceiverType = rootView.findViewById(id);
      if (etReceiverType == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBusinessCategory;
      TextView tvBusinessCategory = rootView.findViewById(id);
      if (tvBusinessCategory == null) {
        break missingId;
      }

      id = R.id.tvCompanyRegNo;
      TextView tvCompanyRegNo = rootView.findViewById(id);
      if (tvCompanyRegNo == null) {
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

      // Reaching this line means all fourteen lookups succeeded. The root must also be a
      // ScrollView, or the cast throws a ClassCastException.
      return new ActivityReceiverDetailsBinding((ScrollView) rootView, etAccNum, etBankName,
          etBusinessCategory, etCompanyRegNo, etCountry, etFirstName, etNationality, etPhoneNumber,
          etReceiverType, tvBankName, tvBusinessCategory, tvCompanyRegNo, tvNationality, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so this resolves the name
    // of the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
