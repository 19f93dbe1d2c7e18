/*
 * Holds direct references to the views of the content_mtopup_plan layout, whose root is a
 * ScrollView: four Buttons, three RecyclerViews and three TextViews. inflate builds the layout and
 * hands its root to bind, and bind can also be called on a view that is already inflated. bind
 * looks up the ten children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. A returned binding therefore always has every field set. Its fields are
 * final, so they point at the same views for as long as the binding lives.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ContentMtopupPlanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnairtime;

  @NonNull
  public final Button btnbundels;

  @NonNull
  public final Button btndata;

  @NonNull
  public final Button btnproceedplan;

  @NonNull
  public final RecyclerView recyclerviewAirtime;

  @NonNull
  public final RecyclerView recyclerviewBundles;

  @NonNull
  public final RecyclerView recyclerviewData;

  @NonNull
  public final TextView tvairtime;

  @NonNull
  public final TextView tvbundles;

  @NonNull
  public final TextView tvdata;

  /**
   * Private, so instances come only from bind, and only after all ten views have been found.
   */
  private ContentMtopupPlanBinding(@NonNull ScrollView rootView, @NonNull Button btnairtime,
      @NonNull Button btnbundels, @NonNull Button btndata, @NonNull Button btnproceedplan,
      @NonNull RecyclerView recyclerviewAirtime, @NonNull RecyclerView recyclerviewBundles,
      @NonNull RecyclerView recyclerviewData, @NonNull TextView tvairtime,
      @NonNull TextView tvbundles, @NonNull TextView tvdata) {
    this.rootView = rootView;
    this.btnairtime = btnairtime;
    this.btnbundels = btnbundels;
    this.btndata = btndata;
    this.btnproceedplan = btnproceedplan;
    this.recyclerviewAirtime = recyclerviewAirtime;
    this.recyclerviewBundles = recyclerviewBundles;
    this.recyclerviewData = recyclerviewData;
    this.tvairtime = tvairtime;
    this.tvbundles = tvbundles;
    this.tvdata = tvdata;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMtopupPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the layout's root without layout params from a container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMtopupPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params for the root. Attaching is
    // done below on request.
    View root = inflater.inflate(R.layout.content_mtopup_plan, parent, false);
    // Setting attachToParent to true requires a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMtopupPlanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first miss in this sequence decides the reported view. If btndata and tvdata were both
      // absent, only btndata would be named, because the search stops there.
      id = R.id.btnairtime;
      Button btnairtime = rootView.findViewById(id);
      if (btnairtime == null) {
        break missingId;
      }

      id = R.id.btnbundels;
      Button btnbundels = rootView.findViewById(id);
      if (btnbundels == null) {
        break missingId;
      }

      id = R.id.btndata;
      Button btndata = rootView.findViewById(id);
      if (btndata == null) {
        break missingId;
      }

      id = R.id.btnproceedplan;
      Button btnproceedplan = rootView.findViewById(id);
      if (btnproceedplan == null) {
        break missingId;
      }

      // The resource ids of the three RecyclerViews use underscores while their fields use camel
      // case, so a failure here reports, for example, recyclerview_airtime rather than
      // recyclerviewAirtime.
      id = R.id.recyclerview_airtime;
      RecyclerView recyclerviewAirtime = rootView.findViewById(id);
      if (recyclerviewAirtime == null) {
        break missingId;
      }

      id = R.id.recyclerview_bundles;
      RecyclerView recyclerviewBundles = rootView.findViewById(id);
      if (recyclerviewBundles == null) {
        break missingId;
      }

      id = R.id.recyclerview_data;
      RecyclerView recyclerviewData = rootView.findViewById(id);
      if (recyclerviewData == null) {
        break missingId;
      }

      id = R.id.tvairtime;
      TextView tvairtime = rootView.findViewById(id);
      if (tvairtime == null) {
        break missingId;
      }

      id = R.id.tvbundles;
      TextView tvbundles = rootView.findViewById(id);
      if (tvbundles == null) {
        break missingId;
      }

      id = R.id.tvdata;
      TextView tvdata = rootView.findViewById(id);
      if (tvdata == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup has succeeded. A root of another type
      // throws a ClassCastException here.
      return new ContentMtopupPlanBinding((ScrollView) rootView, btnairtime, btnbundels, btndata,
          btnproceedplan, recyclerviewAirtime, recyclerviewBundles, recyclerviewData, tvairtime,
          tvbundles, tvdata);
    }
    // Names the failing view in "package:type/entry" form, for example
    // "com.jalvivio.app.singx:id/recyclerview_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
