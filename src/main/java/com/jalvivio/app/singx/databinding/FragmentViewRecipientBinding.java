/*
 * Binds R.layout.fragment_view_recipient to typed references for a progress bar, a RecyclerView, a
 * TextView and one plain View under a LinearLayout root. Its fields, types and lookup order match
 * the binding for fragment_view_all_recipient, so both layouts must carry the same four ids.
 * inflate creates the tree and hands it to bind, which throws on the first missing id.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentViewRecipientBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind takes it as a View and casts it only after the
   * lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbIndeterminate;

  @NonNull
  public final RecyclerView recyclerviewRecipient;

  @NonNull
  public final TextView tvAddRecipient;

  @NonNull
  public final View vLLSavings;

  /**
   * Private, so bind is the one entry point, and every stored field has passed its null check.
   */
  private FragmentViewRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbIndeterminate, @NonNull RecyclerView recyclerviewRecipient,
      @NonNull TextView tvAddRecipient, @NonNull View vLLSavings) {
    this.rootView = rootView;
    this.pbIndeterminate = pbIndeterminate;
    this.recyclerviewRecipient = recyclerviewRecipient;
    this.tvAddRecipient = tvAddRecipient;
    this.vLLSavings = vLLSavings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentViewRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added after inflation, and
   * bind then runs on it.
   */
  @NonNull
  public static FragmentViewRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewRecipientBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first null in this order ends the search: with both pbIndeterminate and vLLSavings
      // absent, pbIndeterminate is the id reported.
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

      id = R.id.vLLSavings;
      View vLLSavings = rootView.findViewById(id);
      if (vLLSavings == null) {
        break missingId;
      }

      return new FragmentViewRecipientBinding((LinearLayout) rootView, pbIndeterminate,
          recyclerviewRecipient, tvAddRecipient, vLLSavings);
    }
    // id is the view that was not found, turned into a name like
    // "com.jalvivio.app.singx:id/vLLSavings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
