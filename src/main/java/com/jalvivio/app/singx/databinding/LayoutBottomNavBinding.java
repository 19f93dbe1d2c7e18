/*
 * Gives typed access to layout_bottom_nav: a RelativeLayout and a BottomNavigationView, found in a
 * tree whose root is a ConstraintLayout. inflate creates the tree and passes it to bind, which
 * looks up both views by id. bind either returns a filled holder or throws an exception naming the
 * missing id.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvivio.app.singx.R;

public final class LayoutBottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomNav;

  @NonNull
  public final BottomNavigationView navigation;

  private LayoutBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomNav, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Any attaching happens in
    // the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNav;
      RelativeLayout bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      // Reached only when bottomNav was found. If navigation is absent, id is R.id.navigation when
      // the block is left, so the message names navigation.
      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      return new LayoutBottomNavBinding((ConstraintLayout) rootView, bottomNav, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
