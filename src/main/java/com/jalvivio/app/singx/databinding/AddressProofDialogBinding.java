/*
 * Wraps the address_proof_dialog layout: a LinearLayout root with a title, an editable proof
 * field, a clear button, a close image and a RelativeLayout under the id btnpro. The inflate
 * overloads create the view tree and feed its root to bind. bind resolves the five ids one after
 * another, searching the root and its descendants with findViewById. The first id that cannot be
 * found ends the labeled block, so the exception names that id and the later ones are never looked
 * up.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class AddressProofDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnclearfilename;

  @NonNull
  public final RelativeLayout btnpro;

  @NonNull
  public final EditText etproof;

  @NonNull
  public final ImageView ivCloseapopup;

  @NonNull
  public final TextView tvTitle;

  private AddressProofDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnclearfilename, @NonNull RelativeLayout btnpro, @NonNull EditText etproof,
      @NonNull ImageView ivCloseapopup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnclearfilename = btnclearfilename;
    this.btnpro = btnpro;
    this.etproof = etproof;
    this.ivCloseapopup = ivCloseapopup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressProofDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressProofDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is done below. A null
    // parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.address_proof_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressProofDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnclearfilename;
      Button btnclearfilename = rootView.findViewById(id);
      if (btnclearfilename == null) {
        break missingId;
      }

      id = R.id.btnpro;
      RelativeLayout btnpro = rootView.findViewById(id);
      if (btnpro == null) {
        break missingId;
      }

      id = R.id.etproof;
      EditText etproof = rootView.findViewById(id);
      if (etproof == null) {
        break missingId;
      }

      id = R.id.ivCloseapopup;
      ImageView ivCloseapopup = rootView.findViewById(id);
      if (ivCloseapopup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reachable only with all five views found. The cast to LinearLayout throws
      // ClassCastException if the root passed in has another type.
      return new AddressProofDialogBinding((LinearLayout) rootView, btnclearfilename, btnpro,
          etproof, ivCloseapopup, tvTitle);
    }
    // For example, if btnclearfilename and btnpro exist but etproof does not, id is R.id.etproof
    // here. getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
