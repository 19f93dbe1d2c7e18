/*
 * Binds the views of the final_opoup_fragment_layout resource to typed fields. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated tree to
 * bind, and gets back one object holding the root and eighteen child views. Both inflate paths end
 * in bind, which looks up each required id in a fixed order and then either builds the object
 * through the private constructor or throws on the first id it cannot find. All fields are final,
 * so the object keeps only the references found at bind time.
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

public final class FinalOpoupFragmentLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; bind casts it to LinearLayout, so the layout's root must be
   * one, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CVlocalfundtransfersg;

  @NonNull
  public final LinearLayout Lnearlayoutphpcash;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCopyAccNameaus;

  @NonNull
  public final Button btnCopyAccNo;

  @NonNull
  public final Button btnCopyRef;

  @NonNull
  public final ImageView imgbackarrow;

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
  public final TextView tvaccountnamewallet;

  @NonNull
  public final TextView tvbanknamewallet;

  @NonNull
  public final TextView tvpaymentamount;

  @NonNull
  public final TextView tvrefnumber;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view; the
   * arguments go straight into the final fields with no checks of their own.
   */
  private FinalOpoupFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CVlocalfundtransfersg, @NonNull LinearLayout Lnearlayoutphpcash,
      @NonNull Button btnClose, @NonNull Button btnCopyAccNameaus, @NonNull Button btnCopyAccNo,
      @NonNull Button btnCopyRef, @NonNull ImageView imgbackarrow, @NonNull TextView mailtext,
      @NonNull TextView mesone, @NonNull TextView mestwo, @NonNull TextView tvMsgTxt,
      @NonNull TextView tvPayable, @NonNull TextView tvReference,
      @NonNull TextView tvaccnumberwallet, @NonNull TextView tvaccountnamewallet,
      @NonNull TextView tvbanknamewallet, @NonNull TextView tvpaymentamount,
      @NonNull TextView tvrefnumber) {
    this.rootView = rootView;
    this.CVlocalfundtransfersg = CVlocalfundtransfersg;
    this.Lnearlayoutphpcash = Lnearlayoutphpcash;
    this.btnClose = btnClose;
    this.btnCopyAccNameaus = btnCopyAccNameaus;
    this.btnCopyAccNo = btnCopyAccNo;
    this.btnCopyRef = btnCopyRef;
    this.imgbackarrow = imgbackarrow;
    this.mailtext = mailtext;
    this.mesone = mesone;
    this.mestwo = mestwo;
    this.tvMsgTxt = tvMsgTxt;
    this.tvPayable = tvPayable;
    this.tvReference = tvReference;
    this.tvaccnumberwallet = tvaccnumberwallet;
    this.tvaccountnamewallet = tvaccountnamewallet;
    this.tvbanknamewallet = tvbanknamewallet;
    this.tvpaymentamount = tvpaymentamount;
    this.tvrefnumber = tvrefnumber;
  }

  /**
   * Narrows the View return type of ViewBinding's method, so callers get the layout's root as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalOpoupFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalOpoupFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it for the root,
    // while false stops the inflater from attaching; with true it would return the parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.final_opoup_fragment_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalOpoupFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in the order below and stop at the first miss, so if btnClose and mailtext were
    // both absent, only btnClose would be named in the message.
    missingId: {
      // id is set before each lookup so that, at any break, it holds exactly the id that failed.
      id = R.id.CVlocalfundtransfersg;
      // findViewById searches the root and all its descendants, so a view at any depth under the
      // root is found.
      CardView CVlocalfundtransfersg = rootView.findViewById(id);
      if (CVlocalfundtransfersg == null) {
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

      id = R.id.btnCopyAccNameaus;
      Button btnCopyAccNameaus = rootView.findViewById(id);
      if (btnCopyAccNameaus == null) {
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

      id = R.id.tvaccountnamewallet;
      TextView tvaccountnamewallet = rootView.findViewById(id);
      if (tvaccountnamewallet == null) {
        break missingId;
      }

      id = R.id.tvbanknamewallet;
      TextView tvbanknamewallet = rootView.findViewById(id);
      if (tvbanknamewallet == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs after all
      // lookups, so a missing view is reported before a wrong root type.
      return new FinalOpoupFragmentLayoutBinding((LinearLayout) rootView, CVlocalfundtransfersg,
          Lnearlayoutphpcash, btnClose, btnCopyAccNameaus, btnCopyAccNo, btnCopyRef, imgbackarrow,
          mailtext, mesone, mestwo, tvMsgTxt, tvPayable, tvReference, tvaccnumberwallet,
          tvaccountnamewallet, tvbanknamewallet, tvpaymentamount, tvrefnumber);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
