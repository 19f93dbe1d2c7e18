/*
 * Wraps the airtime_card layout, whose CardView root holds two ImageViews, a RadioButton and six
 * TextViews, and exposes each through a final field. The inflate overloads create the tree and
 * pass its root to bind. bind resolves the nine ids in field order and keeps the current id in a
 * local. The first miss leaves the labeled block with that id and ends in a NullPointerException
 * naming it. A binding is only built with every view present, so callers can use the fields
 * without null checks.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class AirtimeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgoperator;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RadioButton rdsender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvdemocurrency;

  @NonNull
  public final TextView tvdemovalue;

  @NonNull
  public final TextView tvnamecombination;

  @NonNull
  public final TextView tvsingxprice;

  @NonNull
  public final TextView tvtopupdesc;

  /**
   * Only stores the views that bind has already found and null-checked; it does no lookup of its
   * own.
   */
  private AirtimeCardBinding(@NonNull CardView rootView, @NonNull ImageView imgoperator,
      @NonNull ImageView ivTick, @NonNull RadioButton rdsender, @NonNull TextView tvName,
      @NonNull TextView tvdemocurrency, @NonNull TextView tvdemovalue,
      @NonNull TextView tvnamecombination, @NonNull TextView tvsingxprice,
      @NonNull TextView tvtopupdesc) {
    this.rootView = rootView;
    this.imgoperator = imgoperator;
    this.ivTick = ivTick;
    this.rdsender = rdsender;
    this.tvName = tvName;
    this.tvdemocurrency = tvdemocurrency;
    this.tvdemovalue = tvdemovalue;
    this.tvnamecombination = tvnamecombination;
    this.tvsingxprice = tvsingxprice;
    this.tvtopupdesc = tvtopupdesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AirtimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirtimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the card root. Attachment is left to the branch below,
    // which calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.airtime_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirtimeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgoperator;
      ImageView imgoperator = rootView.findViewById(id);
      if (imgoperator == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.rdsender;
      RadioButton rdsender = rootView.findViewById(id);
      if (rdsender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvdemocurrency;
      TextView tvdemocurrency = rootView.findViewById(id);
      if (tvdemocurrency == null) {
        break missingId;
      }

      id = R.id.tvdemovalue;
      TextView tvdemovalue = rootView.findViewById(id);
      if (tvdemovalue == null) {
        break missingId;
      }

      id = R.id.tvnamecombination;
      TextView tvnamecombination = rootView.findViewById(id);
      if (tvnamecombination == null) {
        break missingId;
      }

      id = R.id.tvsingxprice;
      TextView tvsingxprice = rootView.findViewById(id);
      if (tvsingxprice == null) {
        break missingId;
      }

      id = R.id.tvtopupdesc;
      TextView tvtopupdesc = rootView.findViewById(id);
      if (tvtopupdesc == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is cast to CardView, so a root of
      // any other type throws ClassCastException.
      return new AirtimeCardBinding((CardView) rootView, imgoperator, ivTick, rdsender, tvName,
          tvdemocurrency, tvdemovalue, tvnamecombination, tvsingxprice, tvtopupdesc);
    }
    // id holds whichever lookup failed. For example, if the first eight views are found and
    // tvtopupdesc is not, the message ends with the full resource name of tvtopupdesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
