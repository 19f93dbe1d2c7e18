/*
 * Binds the activity_main3 layout, whose root is a DrawerLayout, to buildnmbr, layout_container,
 * nvView and a nested toolbar binding. inflate builds the tree and calls bind. bind checks the ids
 * in that order and either returns a populated instance or throws NullPointerException for the
 * first one not found. The root also fills the drawerLayout field, and the toolbar's inner views
 * are resolved by ToolbarBinding.bind.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.R;

public final class ActivityMain3Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView buildnmbr;

  /**
   * Refers to the same DrawerLayout that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final NavigationView nvView;

  /**
   * Wraps the view with id toolbar; read its children through this binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMain3Binding(@NonNull DrawerLayout rootView, @NonNull TextView buildnmbr,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout layoutContainer,
      @NonNull NavigationView nvView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buildnmbr = buildnmbr;
    this.drawerLayout = drawerLayout;
    this.layoutContainer = layoutContainer;
    this.nvView = nvView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; add getRoot() to a hierarchy yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the DrawerLayout root is returned even when a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_main3, parent, false);
    // A null parent combined with true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the DrawerLayout root of this layout; both casts below throw ClassCastException for
   * any other root type.
   */
  @NonNull
  public static ActivityMain3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buildnmbr;
      TextView buildnmbr = rootView.findViewById(id);
      if (buildnmbr == null) {
        break missingId;
      }

      // Taken from the root rather than a lookup, so it can never be the reason for a break.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.nvView;
      NavigationView nvView = rootView.findViewById(id);
      if (nvView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a View; ToolbarBinding.bind below gives it typed access.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityMain3Binding((DrawerLayout) rootView, buildnmbr, drawerLayout,
          layoutContainer, nvView, binding_toolbar);
    }
    // The id left from the failed lookup is turned into its full resource name. For example, if
    // the toolbar is missing, the name ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
