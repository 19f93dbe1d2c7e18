/*
 * Gives typed access to the sender container layout: a back ImageView, a search EditText and a
 * FrameLayout under a LinearLayout root. It matches the recipient container binding, except that
 * the back image is looked up under backimg and checked first. Inflation passes the new root to
 * bind, which resolves each id in order and throws on the first absent one.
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

public final class FragmentContainerViewSenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backimg;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final FrameLayout layoutContainer;

  private FragmentContainerViewSenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backimg, @NonNull EditText editTextSearch,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.backimg = backimg;
    this.editTextSearch = editTextSearch;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerViewSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerViewSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that inflate returns the layout root; when
    // attachToParent is true, a null parent cannot be accepted.
    View root = inflater.inflate(R.layout.fragment_container_view_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerViewSenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still set to it; e.g. if editTextSearch is absent, id
    // stays at R.id.editTextSearch after backimg was found.
    missingId: {
      id = R.id.backimg;
      ImageView backimg = rootView.findViewById(id);
      if (backimg == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentContainerViewSenderBinding((LinearLayout) rootView, backimg, editTextSearch,
          layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
