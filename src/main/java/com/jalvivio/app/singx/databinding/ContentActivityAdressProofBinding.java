/*
 * Holds direct references to the views of the content_activity_adress_proof layout, whose root is
 * a ScrollView: one Button and one EditText. inflate builds the layout and hands its root to bind,
 * which looks up both views. If either view is absent, bind throws a NullPointerException naming
 * it, so a returned binding always has both fields set.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ContentActivityAdressProofBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddDocuments;

  @NonNull
  public final EditText etAddressProof;

  private ContentActivityAdressProofBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddDocuments, @NonNull EditText etAddressProof) {
    this.rootView = rootView;
    this.btnAddDocuments = btnAddDocuments;
    this.etAddressProof = etAddressProof;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityAdressProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityAdressProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only to build layout params for the root. Attaching
    // is handled by the check below.
    View root = inflater.inflate(R.layout.content_activity_adress_proof, parent, false);
    // A null parent combined with attachToParent set to true makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityAdressProofBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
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

      // The cast to ScrollView runs only after both lookups succeed. A root of another type throws
      // a ClassCastException here.
      return new ContentActivityAdressProofBinding((ScrollView) rootView, btnAddDocuments,
          etAddressProof);
    }
    // Names the first missing view, for example "com.jalvivio.app.singx:id/btnAddDocuments" when
    // the Button is absent. In that case the EditText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
