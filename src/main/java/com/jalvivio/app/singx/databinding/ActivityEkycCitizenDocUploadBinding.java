/*
 * Collects the twelve views of the activity_ekyc_citizen_doc_upload layout under a ScrollView
 * root: a button, a FrameLayout, four edit texts, three text views and three image views. inflate
 * creates the tree, and bind checks every id in declaration order, throwing at the first absent
 * one. An instance therefore exists only when all twelve views were found.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ActivityEkycCitizenDocUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddDocuments;

  @NonNull
  public final FrameLayout doccontainer;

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
   * This field and the two after it are ImageView, so the views under these ids must be ImageView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvadd;

  @NonNull
  public final ImageView tvfinback;

  @NonNull
  public final ImageView tvfinfront;

  /**
   * Called only from bind, with views already checked non-null; it stores the references and
   * performs no checks of its own.
   */
  private ActivityEkycCitizenDocUploadBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddDocuments, @NonNull FrameLayout doccontainer,
      @NonNull EditText etAddressProof, @NonNull EditText etBackFIN, @NonNull EditText etFINNumber,
      @NonNull EditText etFrontFIN, @NonNull TextView tvBackFIN, @NonNull TextView tvFrontFIN,
      @NonNull TextView tvTitle, @NonNull ImageView tvadd, @NonNull ImageView tvfinback,
      @NonNull ImageView tvfinfront) {
    this.rootView = rootView;
    this.btnAddDocuments = btnAddDocuments;
    this.doccontainer = doccontainer;
    this.etAddressProof = etAddressProof;
    this.etBackFIN = etBackFIN;
    this.etFINNumber = etFINNumber;
    this.etFrontFIN = etFrontFIN;
    this.tvBackFIN = tvBackFIN;
    this.tvFrontFIN = tvFrontFIN;
    this.tvTitle = tvTitle;
    this.tvadd = tvadd;
    this.tvfinback = tvfinback;
    this.tvfinfront = tvfinfront;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkycCitizenDocUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityEkycCitizenDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ekyc_citizen_doc_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups follow, and when several views are missing only the earliest in this order is
   * named. Example: with etBackFIN and tvfinfront absent, the block exits at the fourth lookup and
   * the message names etBackFIN.
   */
  @NonNull
  public static ActivityEkycCitizenDocUploadBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddDocuments;
      Button btnAddDocuments = rootView.findViewById(id);
      if (btnAddDocuments == null) {
        break missingId;
      }

      id = R.id.doccontainer;
      FrameLayout doccontainer = rootView.findViewById(id);
      if (doccontainer == null) {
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

      id = R.id.tvadd;
      ImageView tvadd = rootView.findViewById(id);
      if (tvadd == null) {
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

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as etBackFIN and etFrontFIN, would still compile but would bind each field to the
      // wrong view.
      return new ActivityEkycCitizenDocUploadBinding((ScrollView) rootView, btnAddDocuments,
          doccontainer, etAddressProof, etBackFIN, etFINNumber, etFrontFIN, tvBackFIN, tvFrontFIN,
          tvTitle, tvadd, tvfinback, tvfinfront);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
