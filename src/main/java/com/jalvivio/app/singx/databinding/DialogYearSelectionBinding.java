/*
 * Binds the year selection dialog layout: a RelativeLayout root holding next and previous image
 * buttons, a title text view, a top block RelativeLayout and a ViewPager. inflate builds the tree
 * and calls bind, which resolves the children in that order. It then either returns a binding
 * whose fields never change or throws naming the first missing ID. getRoot returns the
 * RelativeLayout root.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvivio.app.singx.R;

public final class DialogYearSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton previous;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBlock;

  @NonNull
  public final ViewPager viewPagers;

  private DialogYearSelectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton next,
      @NonNull ImageButton previous, @NonNull TextView title, @NonNull RelativeLayout topBlock,
      @NonNull ViewPager viewPagers) {
    this.rootView = rootView;
    this.next = next;
    this.previous = previous;
    this.title = title;
    this.topBlock = topBlock;
    this.viewPagers = viewPagers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; addView below is the single attach step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_year_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so if next and previous exist but title does not, id
    // is R.id.title when the block is left.
    missingId: {
      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageButton previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBlock;
      RelativeLayout topBlock = rootView.findViewById(id);
      if (topBlock == null) {
        break missingId;
      }

      // ViewPager is the last child checked, so a missing one is only reported when all earlier
      // lookups passed.
      id = R.id.viewPagers;
      ViewPager viewPagers = rootView.findViewById(id);
      if (viewPagers == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new DialogYearSelectionBinding((RelativeLayout) rootView, next, previous, title,
          topBlock, viewPagers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
