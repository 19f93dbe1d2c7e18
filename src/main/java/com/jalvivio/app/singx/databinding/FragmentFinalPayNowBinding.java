/*
 * Holds typed references to the 18 views of the fragment_final_pay_now layout, whose root is a
 * LinearLayout, so callers use fields instead of searching by id. An inflate overload builds the
 * view tree and passes its root to bind, or bind is called directly on a tree inflated elsewhere.
 * bind resolves the ids in a fixed order and throws at the first one absent, so a binding exists
 * only when all 18 views were found and every field can be @NonNull.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentFinalPayNowBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their R.id names exactly, leading capitals included, which keeps each lookup
   * in bind easy to check against the layout.
   */
  @NonNull
  public final CardView CVlocalfundtransfersg;

  @NonNull
  public final CardView CVpaynowuen;

  @NonNull
  public final LinearLayout Lnearlayoutphpcash;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCopyAccNo;

  @NonNull
  public final Button btnCopyRef;

  @NonNull
  public final ImageView imgbackarrow;

  @NonNull
  public final ImageView imgbarcode;

  @NonNull
  public final TextView mailtext;

  @NonNull
  public final TextView mesone;

  @NonNull
  public final TextView mestwo;

  @NonNull
  public final TextView tvMsgTxt;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvaccnumberwallet;

  @NonNull
  public final TextView tvdownload;

  @NonNull
  public final TextView tvpaymentamount;

  @NonNull
  public final TextView tvrefnumber;

  /**
   * Parameters must stay in the same order as the argument list in bind; with thirteen views
   * sharing Button, ImageView or TextView types, a reorder still compiles but assigns fields to
   * the wrong views.
   */
  private FragmentFinalPayNowBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CVlocalfundtransfersg, @NonNull CardView CVpaynowuen,
      @NonNull LinearLayout Lnearlayoutphpcash, @NonNull Button btnClose,
      @NonNull Button btnCopyAccNo, @NonNull Button btnCopyRef, @NonNull ImageView imgbackarrow,
      @NonNull ImageView imgbarcode, @NonNull TextView mailtext, @NonNull TextView mesone,
      @NonNull TextView mestwo, @NonNull TextView tvMsgTxt, @NonNull TextView tvPayable,
      @NonNull TextView tvReference, @NonNull TextView tvaccnumberwallet,
      @NonNull TextView tvdownload, @NonNull TextView tvpaymentamount,
      @NonNull TextView tvrefnumber) {
    // No checks here; bind, the only caller, has already ensured every argument is non-null.
    this.rootView = rootView;
    this.CVlocalfundtransfersg = CVlocalfundtransfersg;
    this.CVpaynowuen = CVpaynowuen;
    this.Lnearlayoutphpcash = Lnearlayoutphpcash;
    this.btnClose = btnClose;
    this.btnCopyAccNo = btnCopyAccNo;
    this.btnCopyRef = btnCopyRef;
    this.imgbackarrow = imgbackarrow;
    this.imgbarcode = imgbarcode;
    this.mailtext = mailtext;
    this.mesone = mesone;
    this.mestwo = mestwo;
    this.tvMsgTxt = tvMsgTxt;
    this.tvPayable = tvPayable;
    this.tvReference = tvReference;
    this.tvaccnumberwallet = tvaccnumberwallet;
    this.tvdownload = tvdownload;
    this.tvpaymentamount = tvpaymentamount;
    this.tvrefnumber = tvrefnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentFinalPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, not parent; parent only supplies the
    // LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_final_pay_now, parent, false);
    if (attachToParent) {
      // Added by hand before bind, so the returned binding wraps a view already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView and its descendants must contain all 18 ids, and rootView itself must be a
   * LinearLayout for the cast at the end to succeed.
   */
  @NonNull
  public static FragmentFinalPayNowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.CVlocalfundtransfersg;
      CardView CVlocalfundtransfersg = rootView.findViewById(id);
      if (CVlocalfundtransfersg == null) {
        // break skips all later lookups, so only the first missing id in this order is reported.
        break missingId;
      }

      id = R.id.CVpaynowuen;
      CardView CVpaynowuen = rootView.findViewById(id);
      if (CVpaynowuen == null) {
        break missingId;
      }

      id = R.id.Lnearlayoutphpcash;
      LinearLayout Lnearlayoutphpcash = rootView.findViewById(id);
      if (Lnearlayoutphpcash == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopyAccNo;
      Button btnCopyAccNo = rootView.findViewById(id);
      if (btnCopyAccNo == null) {
        break missingId;
      }

      id = R.id.btnCopyRef;
      Button btnCopyRef = rootView.findViewById(id);
      if (btnCopyRef == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.imgbarcode;
      ImageView imgbarcode = rootView.findViewById(id);
      if (imgbarcode == null) {
        break missingId;
      }

      id = R.id.mailtext;
      TextView mailtext = rootView.findViewById(id);
      if (mailtext == null) {
        break missingId;
      }

      id = R.id.mesone;
      TextView mesone = rootView.findViewById(id);
      if (mesone == null) {
        break missingId;
      }

      id = R.id.mestwo;
      TextView mestwo = rootView.findViewById(id);
      if (mestwo == null) {
        break missingId;
      }

      id = R.id.tvMsgTxt;
      TextView tvMsgTxt = rootView.findViewById(id);
      if (tvMsgTxt == null) {
        break missingId;
      }

      id = R.id.tvPayable;
      TextView tvPayable = rootView.findViewById(id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvaccnumberwallet;
      TextView tvaccnumberwallet = rootView.findViewById(id);
      if (tvaccnumberwallet == null) {
        break missingId;
      }

      id = R.id.tvdownload;
      TextView tvdownload = rootView.findViewById(id);
      if (tvdownload == null) {
        break missingId;
      }

      id = R.id.tvpaymentamount;
      TextView tvpaymentamount = rootView.findViewById(id);
      if (tvpaymentamount == null) {
        break missingId;
      }

      id = R.id.tvrefnumber;
      TextView tvrefnumber = rootView.findViewById(id);
      if (tvrefnumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentFinalPayNowBinding((LinearLayout) rootView, CVlocalfundtransfersg,
          CVpaynowuen, Lnearlayoutphpcash, btnClose, btnCopyAccNo, btnCopyRef, imgbackarrow,
          imgbarcode, mailtext, mesone, mestwo, tvMsgTxt, tvPayable, tvReference, tvaccnumberwallet,
          tvdownload, tvpaymentamount, tvrefnumber);
    }
    // Runs only after break; getResourceName gives the full package:type/entry name of the failed
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
