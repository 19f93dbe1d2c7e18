/*
 * Gives typed access to the activity_browser layout, a RelativeLayout root holding one
 * AdvancedWebView from the im.delight library. inflate builds the tree, and bind finds the web
 * view by id, throwing an error that names the id if it is absent.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdvancedWebView browser;

  private ActivityBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull AdvancedWebView browser) {
    this.rootView = rootView;
    this.browser = browser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the code after the labeled block can turn it into a resource
    // name; with a single lookup it can only be browser.
    int id;
    missingId: {
      id = R.id.browser;
      AdvancedWebView browser = rootView.findViewById(id);
      if (browser == null) {
        break missingId;
      }

      // Reached only when the web view was found; the root cast needs the layout's top element to
      // be a RelativeLayout.
      return new ActivityBrowserBinding((RelativeLayout) rootView, browser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
