/*
 * Gives typed access to the activity_main layout: a DrawerLayout root holding two frames, a
 * LinearLayout, a NavigationView, a SwipeRefreshLayout, a build text view and a nested toolbar
 * binding. bind resolves seven ids in order: buildnmbr, layout_container,
 * layout_container_maincontrols, main_activity_container, nvView, refreshLayout, then toolbar. It
 * stops at the first one that is missing and throws NullPointerException with that id's resource
 * name. The root is reused as drawerLayout instead of being looked up, and ToolbarBinding.bind
 * handles the views inside the toolbar.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView buildnmbr;

  /**
   * Identical to the root returned by getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Bound from the resource id layout_container_maincontrols; field names are camel-cased, and
   * errors report the resource id.
   */
  @NonNull
  public final FrameLayout layoutContainerMaincontrols;

  /**
   * Bound from the resource id main_activity_container.
   */
  @NonNull
  public final LinearLayout mainActivityContainer;

  @NonNull
  public final NavigationView nvView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Nested binding for the view with id toolbar, not a View itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView buildnmbr,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout layoutContainer,
      @NonNull FrameLayout layoutContainerMaincontrols,
      @NonNull LinearLayout mainActivityContainer, @NonNull NavigationView nvView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buildnmbr = buildnmbr;
    this.drawerLayout = drawerLayout;
    this.layoutContainer = layoutContainer;
    this.layoutContainerMaincontrols = layoutContainerMaincontrols;
    this.mainActivityContainer = mainActivityContainer;
    this.nvView = nvView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot so that the DrawerLayout, not the parent, comes back and is bound.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a DrawerLayout; it is cast for the drawerLayout field before any frame lookup
   * and again when the instance is built.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buildnmbr;
      TextView buildnmbr = rootView.findViewById(id);
      if (buildnmbr == null) {
        break missingId;
      }

      // No lookup and no null check: the root view itself fills this field.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_container_maincontrols;
      FrameLayout layoutContainerMaincontrols = rootView.findViewById(id);
      if (layoutContainerMaincontrols == null) {
        break missingId;
      }

      // Example: if this lookup fails, buildnmbr and both frames have already been found, id stays
      // R.id.main_activity_container, and the message ends with id/main_activity_container rather
      // than the field name.
      id = R.id.main_activity_container;
      LinearLayout mainActivityContainer = rootView.findViewById(id);
      if (mainActivityContainer == null) {
        break missingId;
      }

      id = R.id.nvView;
      NavigationView nvView = rootView.findViewById(id);
      if (nvView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last required id; only once it is found does ToolbarBinding.bind run on it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityMainBinding((DrawerLayout) rootView, buildnmbr, drawerLayout,
          layoutContainer, layoutContainerMaincontrols, mainActivityContainer, nvView, refreshLayout,
          binding_toolbar);
    }
    // Runs only after a break; id always holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
