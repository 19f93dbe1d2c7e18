/*
 * Binds the document layout: a ScrollView holding two proceed buttons and a title TextView. Both
 * inflate overloads end in bind, which looks up btnEkycProceed, btnF2FProceed and tvTitle in that
 * order. bind throws naming the first absent one, so a returned instance has all three fields set.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEkycProceed;

  @NonNull
  public final Button btnF2FProceed;

  @NonNull
  public final TextView tvTitle;

  private FragmentDocumentBinding(@NonNull ScrollView rootView, @NonNull Button btnEkycProceed,
      @NonNull Button btnF2FProceed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEkycProceed = btnEkycProceed;
    this.btnF2FProceed = btnF2FProceed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ScrollView root, not parent, reaches bind; addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the failing lookup; e.g. with btnF2FProceed absent, id is
    // R.id.btnF2FProceed and tvTitle is never searched.
    missingId: {
      id = R.id.btnEkycProceed;
      Button btnEkycProceed = rootView.findViewById(id);
      if (btnEkycProceed == null) {
        break missingId;
      }

      id = R.id.btnF2FProceed;
      Button btnF2FProceed = rootView.findViewById(id);
      if (btnF2FProceed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentDocumentBinding((ScrollView) rootView, btnEkycProceed, btnF2FProceed,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
