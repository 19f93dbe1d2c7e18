/*
 * Binds a layout with a ScrollView root, exposing nine children as final fields: two text views, a
 * button, three check boxes, an edit text, an image view and a relative layout. inflate creates
 * the tree and hands it to bind. bind resolves the children by id in field order and throws a
 * NullPointerException naming the first id it cannot find. The returned object keeps these
 * references and never reassigns them.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentMobileBillBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Assigned from findViewById as a TextView, so the view with this id must be a TextView or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btYes;

  @NonNull
  public final Button btnclearfilename;

  @NonNull
  public final CheckBox chone;

  @NonNull
  public final CheckBox chtwo;

  @NonNull
  public final EditText etFrontFIN;

  @NonNull
  public final ImageView imgbackarrow;

  @NonNull
  public final RelativeLayout layoutuploadfile;

  /**
   * Its resource id is radio_chthree, yet the view must be a CheckBox for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final CheckBox radioChthree;

  @NonNull
  public final TextView tvTitle;

  private FragmentMobileBillBinding(@NonNull ScrollView rootView, @NonNull TextView btYes,
      @NonNull Button btnclearfilename, @NonNull CheckBox chone, @NonNull CheckBox chtwo,
      @NonNull EditText etFrontFIN, @NonNull ImageView imgbackarrow,
      @NonNull RelativeLayout layoutuploadfile, @NonNull CheckBox radioChthree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.btnclearfilename = btnclearfilename;
    this.chone = chone;
    this.chtwo = chtwo;
    this.etFrontFIN = etFrontFIN;
    this.imgbackarrow = imgbackarrow;
    this.layoutuploadfile = layoutuploadfile;
    this.radioChthree = radioChthree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the ScrollView root; attaching is done separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobile_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the first six lookups succeed but layoutuploadfile is absent, the block exits
    // with id equal to R.id.layoutuploadfile, and radio_chthree and tvTitle are never looked up.
    missingId: {
      id = R.id.btYes;
      TextView btYes = rootView.findViewById(id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.btnclearfilename;
      Button btnclearfilename = rootView.findViewById(id);
      if (btnclearfilename == null) {
        break missingId;
      }

      id = R.id.chone;
      CheckBox chone = rootView.findViewById(id);
      if (chone == null) {
        break missingId;
      }

      id = R.id.chtwo;
      CheckBox chtwo = rootView.findViewById(id);
      if (chtwo == null) {
        break missingId;
      }

      id = R.id.etFrontFIN;
      EditText etFrontFIN = rootView.findViewById(id);
      if (etFrontFIN == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.layoutuploadfile;
      RelativeLayout layoutuploadfile = rootView.findViewById(id);
      if (layoutuploadfile == null) {
        break missingId;
      }

      id = R.id.radio_chthree;
      CheckBox radioChthree = rootView.findViewById(id);
      if (radioChthree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups; the cast requires the root to be a ScrollView.
      return new FragmentMobileBillBinding((ScrollView) rootView, btYes, btnclearfilename, chone,
          chtwo, etFrontFIN, imgbackarrow, layoutuploadfile, radioChthree, tvTitle);
    }
    // Converts the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
