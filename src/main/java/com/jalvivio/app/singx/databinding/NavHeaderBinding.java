/*
 * Binds nav_header, a LinearLayout root carrying two TextViews, into a holder with one final field
 * for each. The inflate overloads create the tree and always route it through bind. bind finds
 * both text views by id, in field order, and throws an exception naming the first one it cannot
 * find.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvnavheaderemail;

  @NonNull
  public final TextView tvnavheadername;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvnavheaderemail,
      @NonNull TextView tvnavheadername) {
    this.rootView = rootView;
    this.tvnavheaderemail = tvnavheaderemail;
    this.tvnavheadername = tvnavheadername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if any, happens next and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvnavheaderemail;
      TextView tvnavheaderemail = rootView.findViewById(id);
      if (tvnavheaderemail == null) {
        break missingId;
      }

      // Only reached once tvnavheaderemail is found, so a failure here reports tvnavheadername.
      id = R.id.tvnavheadername;
      TextView tvnavheadername = rootView.findViewById(id);
      if (tvnavheadername == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NavHeaderBinding((LinearLayout) rootView, tvnavheaderemail, tvnavheadername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
