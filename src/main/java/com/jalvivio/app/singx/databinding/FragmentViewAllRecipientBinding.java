/*
 * Binds R.layout.fragment_view_all_recipient, whose root is a LinearLayout, to four typed view
 * references. Either inflate overload inflates the layout and passes the root to bind. bind looks
 * up each id in order and throws on the first one it cannot find; otherwise it builds the binding.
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

public final class FragmentViewAllRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbIndeterminate;

  @NonNull
  public final RecyclerView recyclerviewRecipient;

  @NonNull
  public final TextView tvAddRecipient;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, and only View
   * methods are available on it.
   */
  @NonNull
  public final View vLLSavings;

  private FragmentViewAllRecipientBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentViewAllRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as addView is called on it; inflation
   * itself never attaches.
   */
  @NonNull
  public static FragmentViewAllRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_all_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllRecipientBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pbIndeterminate;
      ProgressBar pbIndeterminate = rootView.findViewById(id);
      if (pbIndeterminate == null) {
        break missingId;
      }

      // Looked up by R.id.recyclerview_recipient, spelled differently from the field.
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

      // Reached only when all four lookups succeeded; rootView must be a LinearLayout here or the
      // cast throws ClassCastException.
      return new FragmentViewAllRecipientBinding((LinearLayout) rootView, pbIndeterminate,
          recyclerviewRecipient, tvAddRecipient, vLLSavings);
    }
    // id holds the first id not found; getResourceName gives a name such as
    // "com.jalvivio.app.singx:id/pbIndeterminate", which the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
