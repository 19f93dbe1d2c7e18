/*
 * Binds a layout with a LinearLayout root holding an image view, a progress bar, a RecyclerView
 * and a text view. inflate builds the tree and passes it to bind. bind finds the four children by
 * id in order and either returns a binding holding them or throws a NullPointerException naming
 * the first missing id.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgbackarrow;

  @NonNull
  public final ProgressBar pbIndeterminate;

  /**
   * Typed as the androidx RecyclerView, so the view with id recyclerview_recipient must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerviewRecipient;

  @NonNull
  public final TextView tvAddRecipient;

  /**
   * Private; bind calls it only once all four lookups have returned non-null views.
   */
  private FragmentNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgbackarrow,
      @NonNull ProgressBar pbIndeterminate, @NonNull RecyclerView recyclerviewRecipient,
      @NonNull TextView tvAddRecipient) {
    this.rootView = rootView;
    this.imgbackarrow = imgbackarrow;
    this.pbIndeterminate = pbIndeterminate;
    this.recyclerviewRecipient = recyclerviewRecipient;
    this.tvAddRecipient = tvAddRecipient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; attaching happens below only when asked
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with imgbackarrow present and pbIndeterminate missing, the block exits with id
    // equal to R.id.pbIndeterminate, and the last two lookups never run.
    missingId: {
      id = R.id.imgbackarrow;
      ImageView imgbackarrow = rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.pbIndeterminate;
      ProgressBar pbIndeterminate = rootView.findViewById(id);
      if (pbIndeterminate == null) {
        break missingId;
      }

      id = R.id.recyclerview_recipient;
      RecyclerView recyclerviewRecipient = rootView.findViewById(id);
      if (recyclerviewRecipient == null) {
        break missingId;
      }

      id = R.id.tvAddRecipient;
      TextView tvAddRecipient = rootView.findViewById(id);
      if (tvAddRecipient == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root.
      return new FragmentNotificationBinding((LinearLayout) rootView, imgbackarrow, pbIndeterminate,
          recyclerviewRecipient, tvAddRecipient);
    }
    // Converts the stored int id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
