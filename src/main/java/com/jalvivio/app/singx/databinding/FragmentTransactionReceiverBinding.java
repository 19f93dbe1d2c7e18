/*
 * Binds the fragment_transaction_receiver layout, whose root is a LinearLayout, to three child
 * views: a search field, a back image and a FrameLayout container. The inflate overloads build the
 * tree and pass its root to bind. bind resolves the three ids in order and throws on the first
 * that is absent.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentTransactionReceiverBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imgbackarrow;

  /**
   * Filled from the view with id layout_container.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  private FragmentTransactionReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imgbackarrow,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imgbackarrow = imgbackarrow;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself, not the parent, reaches bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transaction_receiver, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if editTextSearch exists but imgbackarrow does not, id is R.id.imgbackarrow at
    // the break, and layout_container is never looked up.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentTransactionReceiverBinding((LinearLayout) rootView, editTextSearch,
          imgbackarrow, layoutContainer);
    }
    // Runs only after a break; id holds the missing view's id, which appears in the message as its
    // package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
