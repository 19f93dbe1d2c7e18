/*
 * Gives typed access to the four required views of the fragment_upload_ekyc_document layout, whose
 * root must be a LinearLayout. inflate builds the tree and passes its root to bind, which finds
 * each view by ID and only then calls the private constructor, so every public field is non-null.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentUploadEkycDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btYes;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout layoutuploadfile;

  @NonNull
  public final TextView tvTitle;

  private FragmentUploadEkycDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btYes, @NonNull Button btnConfirm, @NonNull RelativeLayout layoutuploadfile,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.btnConfirm = btnConfirm;
    this.layoutuploadfile = layoutuploadfile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadEkycDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadEkycDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, and a parent, if given, only supplies LayoutParams.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_upload_ekyc_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadEkycDocumentBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // The lookup order is btYes, btnConfirm, layoutuploadfile, tvTitle, and it decides which ID is
    // reported when several views are missing.
    missingId: {
      id = R.id.btYes;
      // The generic findViewById result is cast to TextView on assignment, so a view of an
      // unrelated type under this ID throws ClassCastException instead of breaking to the error
      // path.
      TextView btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutuploadfile;
      RelativeLayout layoutuploadfile = rootView.findViewById(id);
      if (layoutuploadfile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentUploadEkycDocumentBinding((LinearLayout) rootView, btYes, btnConfirm,
          layoutuploadfile, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as a NullPointerException naming the resource, for example
    // "com.jalvivio.app.singx:id/btnConfirm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
