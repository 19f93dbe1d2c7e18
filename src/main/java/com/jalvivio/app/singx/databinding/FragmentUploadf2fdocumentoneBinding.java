/*
 * Wraps one inflated layout and hands out typed references to its views, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from
 * R.layout.fragment_uploadf2fdocumentone and pass its root to bind. bind resolves every required
 * id under that root and either builds the binding or throws, naming the first id it could not
 * find. Instances come only from bind, through the private constructor, and hold nothing beyond
 * these final references, so one binding stays tied to the one view tree it was built from.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentUploadf2fdocumentoneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNo;

  /**
   * btnProceed, btnProceedselcitizen and btnProceedselpass are ImageView, not Button, so only View
   * and ImageView methods apply to them.
   */
  @NonNull
  public final ImageView btnProceed;

  @NonNull
  public final Button btnProceedekyc;

  @NonNull
  public final ImageView btnProceedselcitizen;

  @NonNull
  public final ImageView btnProceedselpass;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout f2fUploadDocLL;

  @NonNull
  public final CardView f2fUploadDocLLekyc;

  @NonNull
  public final ImageView imgbackarrow;

  /**
   * Looked up by R.id.layout_container_upload, not by an id spelled like the field.
   */
  @NonNull
  public final FrameLayout layoutContainerUpload;

  @NonNull
  public final CardView layoutselcitizen;

  @NonNull
  public final CardView layoutselpass;

  @NonNull
  public final CardView myInfoUploadDocLL;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvcovidmessage;

  @NonNull
  public final TextView tvheading;

  @NonNull
  public final TextView tvregister;

  /**
   * Private, so bind is the one way to get an instance, and every field has passed its null check
   * before it is stored.
   */
  private FragmentUploadf2fdocumentoneBinding(@NonNull ScrollView rootView, @NonNull Button btnNo,
      @NonNull ImageView btnProceed, @NonNull Button btnProceedekyc,
      @NonNull ImageView btnProceedselcitizen, @NonNull ImageView btnProceedselpass,
      @NonNull Button btnYes, @NonNull LinearLayout f2fUploadDocLL,
      @NonNull CardView f2fUploadDocLLekyc, @NonNull ImageView imgbackarrow,
      @NonNull FrameLayout layoutContainerUpload, @NonNull CardView layoutselcitizen,
      @NonNull CardView layoutselpass, @NonNull CardView myInfoUploadDocLL,
      @NonNull TextView textView19, @NonNull TextView tvcovidmessage, @NonNull TextView tvheading,
      @NonNull TextView tvregister) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnProceed = btnProceed;
    this.btnProceedekyc = btnProceedekyc;
    this.btnProceedselcitizen = btnProceedselcitizen;
    this.btnProceedselpass = btnProceedselpass;
    this.btnYes = btnYes;
    this.f2fUploadDocLL = f2fUploadDocLL;
    this.f2fUploadDocLLekyc = f2fUploadDocLLekyc;
    this.imgbackarrow = imgbackarrow;
    this.layoutContainerUpload = layoutContainerUpload;
    this.layoutselcitizen = layoutselcitizen;
    this.layoutselpass = layoutselpass;
    this.myInfoUploadDocLL = myInfoUploadDocLL;
    this.textView19 = textView19;
    this.tvcovidmessage = tvcovidmessage;
    this.tvheading = tvheading;
    this.tvregister = tvregister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentUploadf2fdocumentoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with false, so parent only supplies layout params for
   * the root and attaching happens separately below. When attachToParent is true, parent must not
   * be null, because addView is called on it.
   */
  @NonNull
  public static FragmentUploadf2fdocumentoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_uploadf2fdocumentone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, including one inflated elsewhere, but
   * rootView itself must be a ScrollView or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentUploadf2fdocumentoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both btnYes and
      // tvheading were absent the error would name btnYes.
      id = R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      ImageView btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnProceedekyc;
      Button btnProceedekyc = rootView.findViewById(id);
      if (btnProceedekyc == null) {
        break missingId;
      }

      id = R.id.btnProceedselcitizen;
      ImageView btnProceedselcitizen = rootView.findViewById(id);
      if (btnProceedselcitizen == null) {
        break missingId;
      }

      id = R.id.btnProceedselpass;
      ImageView btnProceedselpass = rootView.findViewById(id);
      if (btnProceedselpass == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.f2fUploadDocLL;
      LinearLayout f2fUploadDocLL = rootView.findViewById(id);
      if (f2fUploadDocLL == null) {
        break missingId;
      }

      id = R.id.f2fUploadDocLLekyc;
      CardView f2fUploadDocLLekyc = rootView.findViewById(id);
      if (f2fUploadDocLLekyc == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.layout_container_upload;
      FrameLayout layoutContainerUpload = rootView.findViewById(id);
      if (layoutContainerUpload == null) {
        break missingId;
      }

      id = R.id.layoutselcitizen;
      CardView layoutselcitizen = rootView.findViewById(id);
      if (layoutselcitizen == null) {
        break missingId;
      }

      id = R.id.layoutselpass;
      CardView layoutselpass = rootView.findViewById(id);
      if (layoutselpass == null) {
        break missingId;
      }

      id = R.id.myInfoUploadDocLL;
      CardView myInfoUploadDocLL = rootView.findViewById(id);
      if (myInfoUploadDocLL == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tvcovidmessage;
      TextView tvcovidmessage = rootView.findViewById(id);
      if (tvcovidmessage == null) {
        break missingId;
      }

      id = R.id.tvheading;
      TextView tvheading = rootView.findViewById(id);
      if (tvheading == null) {
        break missingId;
      }

      id = R.id.tvregister;
      TextView tvregister = rootView.findViewById(id);
      if (tvregister == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root's type is not checked until
      // this cast, so a wrong root type fails after the lookups, not before.
      return new FragmentUploadf2fdocumentoneBinding((ScrollView) rootView, btnNo, btnProceed,
          btnProceedekyc, btnProceedselcitizen, btnProceedselpass, btnYes, f2fUploadDocLL,
          f2fUploadDocLLekyc, imgbackarrow, layoutContainerUpload, layoutselcitizen, layoutselpass,
          myInfoUploadDocLL, textView19, tvcovidmessage, tvheading, tvregister);
    }
    // Only a break reaches this line, so id holds the view that was not found. The name reads like
    // "com.jalvivio.app.singx:id/btnNo".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise: a caller never receives a binding with a
    // null field, and a layout that lacks a view fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
