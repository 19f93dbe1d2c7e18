/*
 * Binds the fragment_transaction_sender layout. inflate produces the root, and bind looks up
 * editTextSearch, imgbackarrow and layoutContainer by id, throwing at the first one missing. Only
 * if all three are found does the private constructor store them with the root. Fields are set
 * once and are never null afterwards.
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

public final class FragmentTransactionSenderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imgbackarrow;

  /**
   * The field name is the camel-case form of the id layout_container, which is the id bind looks
   * up.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  private FragmentTransactionSenderBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTransactionSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; a non-null parent still sets
    // its layout params. The root is added to parent by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSenderBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error message.
    int id;
    // The order of checks decides which id is reported: with editTextSearch and imgbackarrow both
    // absent, id is still R.id.editTextSearch when the break happens.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = (EditText) rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = (ImageView) rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      return new FragmentTransactionSenderBinding((LinearLayout) rootView, editTextSearch,
          imgbackarrow, layoutContainer);
    }
    // Converts the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
