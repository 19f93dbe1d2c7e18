/*
 * Binds the activity_final_wallet layout, rooted in a DrawerLayout, to a text view, a frame, a
 * NavigationView and a nested toolbar binding. bind looks up buildnmbr, layout_container, nvView
 * and toolbar in that order. It breaks out on the first id that returns null and throws
 * NullPointerException naming it. The toolbar's own child views are resolved by
 * ToolbarBinding.bind on the found view, so this class sees only its outer view.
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

public final class ActivityFinalWalletBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView buildnmbr;

  /**
   * Same object as the root; it is exposed under its own name in addition to getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final NavigationView nvView;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityFinalWalletBinding(@NonNull DrawerLayout rootView, @NonNull TextView buildnmbr,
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
  public static ActivityFinalWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the DrawerLayout as the returned root; attaching happens by hand below when
    // asked.
    View root = inflater.inflate(R.layout.activity_final_wallet, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout: it is cast for the drawerLayout field and again for the
   * constructor.
   */
  @NonNull
  public static ActivityFinalWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buildnmbr;
      TextView buildnmbr = rootView.findViewById(id);
      if (buildnmbr == null) {
        break missingId;
      }

      // The root is used directly instead of looked up, so no null check is needed; a root of
      // another type throws ClassCastException here, after buildnmbr has been found.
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
      // Held as a plain View because its concrete type belongs to the included layout that
      // ToolbarBinding handles.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist; lookups inside it are
      // ToolbarBinding's.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityFinalWalletBinding((DrawerLayout) rootView, buildnmbr, drawerLayout,
          layoutContainer, nvView, binding_toolbar);
    }
    // Example: with buildnmbr and layout_container present but nvView absent, id is R.id.nvView
    // and the message ends with id/nvView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
