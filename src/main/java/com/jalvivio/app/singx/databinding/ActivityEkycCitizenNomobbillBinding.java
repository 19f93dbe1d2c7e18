/*
 * Binds the activity_ekyc_citizen_nomobbill layout, whose ScrollView root holds a button, four
 * edit texts and three text views. Its fields match eight of the doc-upload binding's fields but
 * leave out doccontainer and the image views. inflate builds the tree, and bind resolves the eight
 * ids in order, throwing at the first missing one, so each instance holds only non-null views.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ActivityEkycCitizenNomobbillBinding implements ViewBinding {
  /**
   * Returned by getRoot; keeping the concrete ScrollView type lets callers use scroll methods
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddDocuments;

  @NonNull
  public final EditText etAddressProof;

  @NonNull
  public final EditText etBackFIN;

  @NonNull
  public final EditText etFINNumber;

  @NonNull
  public final EditText etFrontFIN;

  @NonNull
  public final TextView tvBackFIN;

  @NonNull
  public final TextView tvFrontFIN;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance passes through bind's checks; the eight views must arrive in
   * this parameter order.
   */
  private ActivityEkycCitizenNomobbillBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddDocuments, @NonNull EditText etAddressProof, @NonNull EditText etBackFIN,
      @NonNull EditText etFINNumber, @NonNull EditText etFrontFIN, @NonNull TextView tvBackFIN,
      @NonNull TextView tvFrontFIN, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddDocuments = btnAddDocuments;
    this.etAddressProof = etAddressProof;
    this.etBackFIN = etBackFIN;
    this.etFINNumber = etFINNumber;
    this.etFrontFIN = etFrontFIN;
    this.tvBackFIN = tvBackFIN;
    this.tvFrontFIN = tvFrontFIN;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkycCitizenNomobbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkycCitizenNomobbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, which leaves that to the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.activity_ekyc_citizen_nomobbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with etFINNumber and tvTitle both absent, the lookups succeed through etBackFIN, the
   * fourth lookup breaks out, and the message names etFINNumber.
   */
  @NonNull
  public static ActivityEkycCitizenNomobbillBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddDocuments;
      Button btnAddDocuments = rootView.findViewById(id);
      if (btnAddDocuments == null) {
        break missingId;
      }

      id = R.id.etAddressProof;
      EditText etAddressProof = rootView.findViewById(id);
      if (etAddressProof == null) {
        break missingId;
      }

      id = R.id.etBackFIN;
      EditText etBackFIN = rootView.findViewById(id);
      if (etBackFIN == null) {
        break missingId;
      }

      id = R.id.etFINNumber;
      EditText etFINNumber = rootView.findViewById(id);
      if (etFINNumber == null) {
        break missingId;
      }

      id = R.id.etFrontFIN;
      EditText etFrontFIN = rootView.findViewById(id);
      if (etFrontFIN == null) {
        break missingId;
      }

      id = R.id.tvBackFIN;
      TextView tvBackFIN = rootView.findViewById(id);
      if (tvBackFIN == null) {
        break missingId;
      }

      id = R.id.tvFrontFIN;
      TextView tvFrontFIN = rootView.findViewById(id);
      if (tvFrontFIN == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of another class ends in
      // ClassCastException, not the missing-view error.
      return new ActivityEkycCitizenNomobbillBinding((ScrollView) rootView, btnAddDocuments,
          etAddressProof, etBackFIN, etFINNumber, etFrontFIN, tvBackFIN, tvFrontFIN, tvTitle);
    }
    // getResourceName gives the package-qualified id name, so the message points to the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
