/*
 * Binds the fragment_schedule_meeting_two layout, whose root must be a ScrollView, and exposes
 * four views found by id inside it as public final fields. inflate builds the tree and passes it
 * to bind, which searches the ids in order and throws with the first missing id's resource name,
 * so a returned binding never has an empty field.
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
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentScheduleMeetingTwoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTimeDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only caller, and only after all four lookups returned non-null;
   * three parameters are TextViews, so their order must match bind's call.
   */
  private FragmentScheduleMeetingTwoBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDashboard, @NonNull TextView tvAddress,
      @NonNull TextView tvTimeDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDashboard = btnDashboard;
    this.tvAddress = tvAddress;
    this.tvTimeDescription = tvTimeDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleMeetingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleMeetingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not parent, comes back for bind; any attach
    // happens right after through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_meeting_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleMeetingTwoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it naming the first view not found.
      // For example, if btnDashboard is found but tvAddress is absent, the message names tvAddress
      // and tvTimeDescription and tvTitle are never searched.
      id = R.id.btnDashboard;
      Button btnDashboard = rootView.findViewById(id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTimeDescription;
      TextView tvTimeDescription = rootView.findViewById(id);
      if (tvTimeDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ScrollView throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentScheduleMeetingTwoBinding((ScrollView) rootView, btnDashboard, tvAddress,
          tvTimeDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
