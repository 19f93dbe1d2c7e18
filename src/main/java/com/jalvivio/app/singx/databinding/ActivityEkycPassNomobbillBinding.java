/*
 * Binds the activity_ekyc_pass_nomobbill layout, rooted in a ScrollView, to eleven typed view
 * fields. inflate creates the tree and hands it on, and bind resolves every required id in turn.
 * bind returns an instance only when all eleven are present and throws NullPointerException for
 * the first one missing. The fields are final and set once in the private constructor.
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

public final class ActivityEkycPassNomobbillBinding implements ViewBinding {
  /**
   * The root view passed to bind, exposed through getRoot.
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
  public final EditText etFINexpirydate;

  @NonNull
  public final EditText etFINissuedate;

  @NonNull
  public final EditText etFrontFIN;

  @NonNull
  public final TextView tvBackFIN;

  @NonNull
  public final TextView tvFrontFIN;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only id this class requires that the doc-upload binding does not; this layout has no image
   * views.
   */
  @NonNull
  public final TextView tvmobilebilldesc;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private ActivityEkycPassNomobbillBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddDocuments, @NonNull EditText etAddressProof,
      @NonNull EditText etBackFIN, @NonNull EditText etFINNumber,
      @NonNull EditText etFINexpirydate, @NonNull EditText etFINissuedate,
      @NonNull EditText etFrontFIN, @NonNull TextView tvBackFIN, @NonNull TextView tvFrontFIN,
      @NonNull TextView tvTitle, @NonNull TextView tvmobilebilldesc) {
    this.rootView = rootView;
    this.btnAddDocuments = btnAddDocuments;
    this.etAddressProof = etAddressProof;
    this.etBackFIN = etBackFIN;
    this.etFINNumber = etFINNumber;
    this.etFINexpirydate = etFINexpirydate;
    this.etFINissuedate = etFINissuedate;
    this.etFrontFIN = etFrontFIN;
    this.tvBackFIN = tvBackFIN;
    this.tvFrontFIN = tvFrontFIN;
    this.tvTitle = tvTitle;
    this.tvmobilebilldesc = tvmobilebilldesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkycPassNomobbillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless; attaching the result is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkycPassNomobbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so that the returned view is this layout's root; with true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ekyc_pass_nomobbill, parent, false);
    // parent may be null only when attachToParent is false, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the ScrollView root of this layout. Example: given a tree bound by the doc-upload
   * class, the ten shared ids resolve and the method then throws at tvmobilebilldesc, unless that
   * tree also has a view with that id.
   */
  @NonNull
  public static ActivityEkycPassNomobbillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so on a break it names the view that was not found.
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

      id = R.id.etFINexpirydate;
      EditText etFINexpirydate = rootView.findViewById(id);
      if (etFINexpirydate == null) {
        break missingId;
      }

      id = R.id.etFINissuedate;
      EditText etFINissuedate = rootView.findViewById(id);
      if (etFINissuedate == null) {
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

      id = R.id.tvmobilebilldesc;
      TextView tvmobilebilldesc = rootView.findViewById(id);
      if (tvmobilebilldesc == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new ActivityEkycPassNomobbillBinding((ScrollView) rootView, btnAddDocuments,
          etAddressProof, etBackFIN, etFINNumber, etFINexpirydate, etFINissuedate, etFrontFIN,
          tvBackFIN, tvFrontFIN, tvTitle, tvmobilebilldesc);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
