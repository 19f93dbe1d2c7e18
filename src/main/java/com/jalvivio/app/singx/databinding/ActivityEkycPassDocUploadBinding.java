/*
 * Holds typed references to the views of the activity_ekyc_pass_doc_upload layout, whose root is a
 * ScrollView. Both inflate overloads build the view tree and pass it to bind, which looks up
 * thirteen child views by id in a fixed order. If every lookup succeeds, bind wraps the views in a
 * new instance. Otherwise it throws NullPointerException naming the first id it could not find. An
 * instance keeps no state beyond its final fields, and getRoot returns the tree it was built from.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ActivityEkycPassDocUploadBinding implements ViewBinding {
  /**
   * The tree itself, returned by getRoot; unlike the public fields it is not found by id but taken
   * from the view handed to bind.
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
   * Despite the tv prefix, this and the next two fields are ImageViews, so code that treats them
   * as TextViews will not compile.
   */
  @NonNull
  public final ImageView tvaddproof;

  @NonNull
  public final ImageView tvfinback;

  @NonNull
  public final ImageView tvfinfront;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have already returned
   * non-null views.
   */
  private ActivityEkycPassDocUploadBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddDocuments, @NonNull EditText etAddressProof,
      @NonNull EditText etBackFIN, @NonNull EditText etFINNumber,
      @NonNull EditText etFINexpirydate, @NonNull EditText etFINissuedate,
      @NonNull EditText etFrontFIN, @NonNull TextView tvBackFIN, @NonNull TextView tvFrontFIN,
      @NonNull TextView tvTitle, @NonNull ImageView tvaddproof, @NonNull ImageView tvfinback,
      @NonNull ImageView tvfinfront) {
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
    this.tvaddproof = tvaddproof;
    this.tvfinback = tvfinback;
    this.tvfinfront = tvfinfront;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkycPassDocUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must still place getRoot() into a window or view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkycPassDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent only supplies layout params; attaching, when asked, is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_ekyc_pass_doc_upload, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout: lookups search its subtree, and the final
   * cast throws ClassCastException for any other view type.
   */
  @NonNull
  public static ActivityEkycPassDocUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each miss breaks out of this block with id still holding the id just searched for, so the
    // code after the block knows which view was absent; lookups after the first miss never run.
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

      id = R.id.tvaddproof;
      ImageView tvaddproof = rootView.findViewById(id);
      if (tvaddproof == null) {
        break missingId;
      }

      id = R.id.tvfinback;
      ImageView tvfinback = rootView.findViewById(id);
      if (tvfinback == null) {
        break missingId;
      }

      id = R.id.tvfinfront;
      ImageView tvfinfront = rootView.findViewById(id);
      if (tvfinfront == null) {
        break missingId;
      }

      return new ActivityEkycPassDocUploadBinding((ScrollView) rootView, btnAddDocuments,
          etAddressProof, etBackFIN, etFINNumber, etFINexpirydate, etFINissuedate, etFrontFIN,
          tvBackFIN, tvFrontFIN, tvTitle, tvaddproof, tvfinback, tvfinfront);
    }
    // Example: if etBackFIN is absent, the first two lookups succeed, id is left at
    // R.id.etBackFIN, and the message ends with the resource name in package:type/entry form,
    // ending in id/etBackFIN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
