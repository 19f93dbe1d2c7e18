/*
 * Holds typed references to the nine views of mobile_bill_dialog, whose root is a CardView: three
 * check boxes, an edit text, an image, a button, a relative layout and two text views. The inflate
 * overloads create the tree and call bind, which looks up every id in turn. bind stops at the
 * first absent view and throws with its name; otherwise the private constructor stores them all.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class MobileBillDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so bind accepts any view with this id that is a TextView or a subclass
   * of it.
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
  public final ImageView ivClosePopup;

  @NonNull
  public final RelativeLayout layoutuploadfile;

  /**
   * Held as a CheckBox, and the id it comes from is radio_chthree.
   */
  @NonNull
  public final CheckBox radioChthree;

  @NonNull
  public final TextView tvTitle;

  private MobileBillDialogBinding(@NonNull CardView rootView, @NonNull TextView btYes,
      @NonNull Button btnclearfilename, @NonNull CheckBox chone, @NonNull CheckBox chtwo,
      @NonNull EditText etFrontFIN, @NonNull ImageView ivClosePopup,
      @NonNull RelativeLayout layoutuploadfile, @NonNull CheckBox radioChthree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.btnclearfilename = btnclearfilename;
    this.chone = chone;
    this.chtwo = chtwo;
    this.etFrontFIN = etFrontFIN;
    this.ivClosePopup = ivClosePopup;
    this.layoutuploadfile = layoutuploadfile;
    this.radioChthree = radioChthree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileBillDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileBillDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent. The addView below attaches it only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.mobile_bill_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileBillDialogBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups so the failure path can report exactly which one
    // stopped the search.
    int id;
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

      id = R.id.ivClosePopup;
      ImageView ivClosePopup = rootView.findViewById(id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.layoutuploadfile;
      RelativeLayout layoutuploadfile = rootView.findViewById(id);
      if (layoutuploadfile == null) {
        break missingId;
      }

      // Worked case: if the first seven views are found but radio_chthree is not, id is
      // R.id.radio_chthree when the break fires, and tvTitle is never searched for.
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

      // Reached only with all nine views present. A root that is not a CardView fails at this
      // cast.
      return new MobileBillDialogBinding((CardView) rootView, btYes, btnclearfilename, chone, chtwo,
          etFrontFIN, ivClosePopup, layoutuploadfile, radioChthree, tvTitle);
    }
    // getResourceName maps the stored id to its resource name, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
