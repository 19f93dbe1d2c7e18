/*
 * Binds the fragment_schedule_meeting_one layout, whose root must be a ScrollView, and exposes
 * seven views found by id inside it as public final fields. inflate builds the tree and hands it
 * to bind, or a caller passes bind a tree it already has. bind searches the ids in a fixed order
 * and stops at the first absent one, throwing with that id's resource name, so a returned binding
 * has every field set.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentScheduleMeetingOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atLikeToMeet;

  @NonNull
  public final AutoCompleteTextView atSelectDate;

  @NonNull
  public final AutoCompleteTextView atSelectTime;

  @NonNull
  public final Button btnScheduleMeeting;

  @NonNull
  public final EditText etAddressToMeet;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind constructs an instance, after all seven lookups succeeded; the three
   * AutoCompleteTextView parameters share a type, so swapping them would compile yet bind the
   * wrong view.
   */
  private FragmentScheduleMeetingOneBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atLikeToMeet, @NonNull AutoCompleteTextView atSelectDate,
      @NonNull AutoCompleteTextView atSelectTime, @NonNull Button btnScheduleMeeting,
      @NonNull EditText etAddressToMeet, @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.atLikeToMeet = atLikeToMeet;
    this.atSelectDate = atSelectDate;
    this.atSelectTime = atSelectTime;
    this.btnScheduleMeeting = btnScheduleMeeting;
    this.etAddressToMeet = etAddressToMeet;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleMeetingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleMeetingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind to search; with
    // attachToParent true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_schedule_meeting_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleMeetingOneBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the missing view and later ids
      // are not checked. For example, if atLikeToMeet and atSelectDate are found but atSelectTime
      // is absent, the message names atSelectTime even if btnScheduleMeeting is also absent.
      id = R.id.atLikeToMeet;
      AutoCompleteTextView atLikeToMeet = rootView.findViewById(id);
      if (atLikeToMeet == null) {
        break missingId;
      }

      id = R.id.atSelectDate;
      AutoCompleteTextView atSelectDate = rootView.findViewById(id);
      if (atSelectDate == null) {
        break missingId;
      }

      id = R.id.atSelectTime;
      AutoCompleteTextView atSelectTime = rootView.findViewById(id);
      if (atSelectTime == null) {
        break missingId;
      }

      id = R.id.btnScheduleMeeting;
      Button btnScheduleMeeting = rootView.findViewById(id);
      if (btnScheduleMeeting == null) {
        break missingId;
      }

      id = R.id.etAddressToMeet;
      EditText etAddressToMeet = rootView.findViewById(id);
      if (etAddressToMeet == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of the root throws
      // ClassCastException if it is not a ScrollView.
      return new FragmentScheduleMeetingOneBinding((ScrollView) rootView, atLikeToMeet, atSelectDate,
          atSelectTime, btnScheduleMeeting, etAddressToMeet, tvNote, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
