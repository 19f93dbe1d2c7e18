/*
 * Binds the views of the fragment_home layout to typed fields, so callers can use each view
 * without looking it up themselves. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up every expected view by ID in a fixed sequence and hands them all to the private constructor.
 * The root must be a SwipeRefreshLayout, and it is exposed both through getRoot and through the
 * refreshLayout field. If any expected view is absent, no binding is produced; instead a
 * NullPointerException naming the first missing ID is thrown.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot. All other fields are
 * public final references that callers read directly, with no cast or null check, because bind
 * refuses to build an instance with any of them missing.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. bind casts the root to SwipeRefreshLayout and also
   * passes that same object as refreshLayout, so both fields hold one instance.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The Buttons btnFBMessenger through btnWhatsapp are found by IDs of the same names. Every one
   * is required, so a layout lacking any of them makes bind throw rather than leave the field
   * null.
   */
  @NonNull
  public final Button btnFBMessenger;

  @NonNull
  public final Button btnGmail;

  @NonNull
  public final Button btnMyInfoLogin;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnSchedule;

  /**
   * btnScheduleaus is a separate view with its own ID, as are btnSchedule and btnSchedulehkd. Each
   * is looked up on its own, and none falls back to another when absent.
   */
  @NonNull
  public final Button btnScheduleaus;

  @NonNull
  public final Button btnSchedulehkd;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final Button btnWhatsapp;

  /**
   * Typed LinearLayout, matching the view class in the layout. findViewById returns whatever view
   * has the ID, so a class mismatch surfaces as a ClassCastException at the assignment in bind,
   * not as a null.
   */
  @NonNull
  public final LinearLayout btnpopup;

  @NonNull
  public final CheckBox checkBoxpermission;

  /**
   * Bound from the ID cv_myInfoLogin, and the three cvSignupMsg fields come from cv_signupMsg,
   * cv_signupMsgaus and cv_signupMsghkd. The field names drop the underscore, so search the layout
   * by the resource name.
   */
  @NonNull
  public final CardView cvMyInfoLogin;

  @NonNull
  public final CardView cvSignupMsg;

  @NonNull
  public final CardView cvSignupMsgaus;

  @NonNull
  public final CardView cvSignupMsghkd;

  @NonNull
  public final LinearLayout holidayMessage;

  /**
   * The ImageViews imgbillpay through imgwallet use IDs identical to their names. Their order here
   * matches the lookup order in bind, and that order decides which missing view is reported first.
   */
  @NonNull
  public final ImageView imgbillpay;

  @NonNull
  public final ImageView imgmail;

  @NonNull
  public final ImageView imgmobiletopup;

  @NonNull
  public final ImageView imgnoti;

  @NonNull
  public final ImageView imgsearch;

  @NonNull
  public final ImageView imgwallet;

  /**
   * Bound from layout_container, and layoutContainerTransaction from layout_container_transaction.
   * As with the card views, the field name differs from the resource name.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutContainerTransaction;

  /**
   * Bound from ll_recentTransactions, while llReferralSection's ID has no underscore and matches
   * its field name exactly.
   */
  @NonNull
  public final LinearLayout llRecentTransactions;

  @NonNull
  public final LinearLayout llReferralSection;

  @NonNull
  public final CardView newrefralcardview;

  @NonNull
  public final CardView newrefralcardviewaus;

  @NonNull
  public final CardView newrefralcardviewhkd;

  @NonNull
  public final TextView refernowtext;

  /**
   * Not found by ID. bind assigns the cast root to it, so it is the same SwipeRefreshLayout as
   * rootView and as the value getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bound from an ID literally named textView.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescriptionaus;

  @NonNull
  public final TextView textViewDescriptionhkd;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewHeaderaus;

  @NonNull
  public final TextView textViewHeaderhkd;

  @NonNull
  public final TextView textViewOtherDes;

  @NonNull
  public final TextView textViewOtherDesaus;

  @NonNull
  public final TextView textViewOtherDeshkd;

  @NonNull
  public final TextView tvReferralBody;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvbillpay;

  @NonNull
  public final TextView tvglobaltopup;

  @NonNull
  public final TextView tvhkterms;

  @NonNull
  public final TextView tvrecenttr;

  @NonNull
  public final TextView tvreferraltext;

  @NonNull
  public final TextView tvrefralcode;

  @NonNull
  public final TextView tvrefralcodeaus;

  @NonNull
  public final TextView tvrefralcodehkd;

  @NonNull
  public final TextView tvwallet;

  @NonNull
  public final TextView tvwalletbalance;

  /**
   * walletcard is the last lookup in bind, so it is reported as missing only when every earlier
   * view was found.
   */
  @NonNull
  public final LinearLayout walletcard;

  /**
   * Private, and reached only from bind after every lookup succeeded, so each argument is
   * non-null. Many parameters share a type, such as TextView, so the compiler cannot catch two
   * swapped arguments. The parameter order must stay aligned with the call in bind and with the
   * assignments below.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnFBMessenger,
      @NonNull Button btnGmail, @NonNull Button btnMyInfoLogin, @NonNull Button btnProceed,
      @NonNull Button btnSchedule, @NonNull Button btnScheduleaus, @NonNull Button btnSchedulehkd,
      @NonNull Button btnTransfer, @NonNull Button btnWhatsapp, @NonNull LinearLayout btnpopup,
      @NonNull CheckBox checkBoxpermission, @NonNull CardView cvMyInfoLogin,
      @NonNull CardView cvSignupMsg, @NonNull CardView cvSignupMsgaus,
      @NonNull CardView cvSignupMsghkd, @NonNull LinearLayout holidayMessage,
      @NonNull ImageView imgbillpay, @NonNull ImageView imgmail, @NonNull ImageView imgmobiletopup,
      @NonNull ImageView imgnoti, @NonNull ImageView imgsearch, @NonNull ImageView imgwallet,
      @NonNull FrameLayout layoutContainer, @NonNull FrameLayout layoutContainerTransaction,
      @NonNull LinearLayout llRecentTransactions, @NonNull LinearLayout llReferralSection,
      @NonNull CardView newrefralcardview, @NonNull CardView newrefralcardviewaus,
      @NonNull CardView newrefralcardviewhkd, @NonNull TextView refernowtext,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDescriptionaus,
      @NonNull TextView textViewDescriptionhkd, @NonNull TextView textViewHeader,
      @NonNull TextView textViewHeaderaus, @NonNull TextView textViewHeaderhkd,
      @NonNull TextView textViewOtherDes, @NonNull TextView textViewOtherDesaus,
      @NonNull TextView textViewOtherDeshkd, @NonNull TextView tvReferralBody,
      @NonNull TextView tvTnc, @NonNull TextView tvViewMore, @NonNull TextView tvbillpay,
      @NonNull TextView tvglobaltopup, @NonNull TextView tvhkterms, @NonNull TextView tvrecenttr,
      @NonNull TextView tvreferraltext, @NonNull TextView tvrefralcode,
      @NonNull TextView tvrefralcodeaus, @NonNull TextView tvrefralcodehkd,
      @NonNull TextView tvwallet, @NonNull TextView tvwalletbalance,
      @NonNull LinearLayout walletcard) {
    // Each parameter is stored once, with no copying. The fields refer to the live views inside
    // the tree, so changes made through them show on screen.
    this.rootView = rootView;
    this.btnFBMessenger = btnFBMessenger;
    this.btnGmail = btnGmail;
    this.btnMyInfoLogin = btnMyInfoLogin;
    this.btnProceed = btnProceed;
    this.btnSchedule = btnSchedule;
    this.btnScheduleaus = btnScheduleaus;
    this.btnSchedulehkd = btnSchedulehkd;
    this.btnTransfer = btnTransfer;
    this.btnWhatsapp = btnWhatsapp;
    this.btnpopup = btnpopup;
    this.checkBoxpermission = checkBoxpermission;
    this.cvMyInfoLogin = cvMyInfoLogin;
    this.cvSignupMsg = cvSignupMsg;
    this.cvSignupMsgaus = cvSignupMsgaus;
    this.cvSignupMsghkd = cvSignupMsghkd;
    this.holidayMessage = holidayMessage;
    this.imgbillpay = imgbillpay;
    this.imgmail = imgmail;
    this.imgmobiletopup = imgmobiletopup;
    this.imgnoti = imgnoti;
    this.imgsearch = imgsearch;
    this.imgwallet = imgwallet;
    this.layoutContainer = layoutContainer;
    this.layoutContainerTransaction = layoutContainerTransaction;
    this.llRecentTransactions = llRecentTransactions;
    this.llReferralSection = llReferralSection;
    this.newrefralcardview = newrefralcardview;
    this.newrefralcardviewaus = newrefralcardviewaus;
    this.newrefralcardviewhkd = newrefralcardviewhkd;
    this.refernowtext = refernowtext;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionaus = textViewDescriptionaus;
    this.textViewDescriptionhkd = textViewDescriptionhkd;
    this.textViewHeader = textViewHeader;
    this.textViewHeaderaus = textViewHeaderaus;
    this.textViewHeaderhkd = textViewHeaderhkd;
    this.textViewOtherDes = textViewOtherDes;
    this.textViewOtherDesaus = textViewOtherDesaus;
    this.textViewOtherDeshkd = textViewOtherDeshkd;
    this.tvReferralBody = tvReferralBody;
    this.tvTnc = tvTnc;
    this.tvViewMore = tvViewMore;
    this.tvbillpay = tvbillpay;
    this.tvglobaltopup = tvglobaltopup;
    this.tvhkterms = tvhkterms;
    this.tvrecenttr = tvrecenttr;
    this.tvreferraltext = tvreferraltext;
    this.tvrefralcode = tvrefralcode;
    this.tvrefralcodeaus = tvrefralcodeaus;
    this.tvrefralcodehkd = tvrefralcodehkd;
    this.tvwallet = tvwallet;
    this.tvwalletbalance = tvwalletbalance;
    this.walletcard = walletcard;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the narrower SwipeRefreshLayout type. Callers
   * can therefore use refresh methods on the result without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attachToParent false. Without a parent,
   * the inflater generates no LayoutParams for the root, and the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams from it, but always with false. With
    // true, LayoutInflater would return the parent instead of the layout root. bind would then
    // search from the parent and cast it to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching here with addView keeps the LayoutParams the inflater generated from parent, which
    // matches attaching during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of a fragment_home tree. findViewById searches the
   * root and all its descendants. The root must also be a SwipeRefreshLayout, or the casts below
   * throw.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break. The error path after
    // the block reads it to report which lookup failed.
    int id;
    // The labeled block acts as a single early exit. Any break skips the remaining lookups and the
    // return and lands on the error code below. Only falling through every check reaches the
    // constructor.
    missingId: {
      // Each step sets id before the lookup, so the first absent view wins. For example, if
      // btnGmail and tvTnc are both absent, the break happens with id equal to R.id.btnGmail, and
      // the message names btnGmail only.
      id = R.id.btnFBMessenger;
      Button btnFBMessenger = rootView.findViewById(id);
      if (btnFBMessenger == null) {
        break missingId;
      }

      id = R.id.btnGmail;
      Button btnGmail = rootView.findViewById(id);
      if (btnGmail == null) {
        break missingId;
      }

      id = R.id.btnMyInfoLogin;
      Button btnMyInfoLogin = rootView.findViewById(id);
      if (btnMyInfoLogin == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      Button btnSchedule = rootView.findViewById(id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btnScheduleaus;
      Button btnScheduleaus = rootView.findViewById(id);
      if (btnScheduleaus == null) {
        break missingId;
      }

      id = R.id.btnSchedulehkd;
      Button btnSchedulehkd = rootView.findViewById(id);
      if (btnSchedulehkd == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      Button btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      Button btnWhatsapp = rootView.findViewById(id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnpopup;
      LinearLayout btnpopup = rootView.findViewById(id);
      if (btnpopup == null) {
        break missingId;
      }

      id = R.id.checkBoxpermission;
      CheckBox checkBoxpermission = rootView.findViewById(id);
      if (checkBoxpermission == null) {
        break missingId;
      }

      id = R.id.cv_myInfoLogin;
      CardView cvMyInfoLogin = rootView.findViewById(id);
      if (cvMyInfoLogin == null) {
        break missingId;
      }

      id = R.id.cv_signupMsg;
      CardView cvSignupMsg = rootView.findViewById(id);
      if (cvSignupMsg == null) {
        break missingId;
      }

      id = R.id.cv_signupMsgaus;
      CardView cvSignupMsgaus = rootView.findViewById(id);
      if (cvSignupMsgaus == null) {
        break missingId;
      }

      id = R.id.cv_signupMsghkd;
      CardView cvSignupMsghkd = rootView.findViewById(id);
      if (cvSignupMsghkd == null) {
        break missingId;
      }

      id = R.id.holidayMessage;
      LinearLayout holidayMessage = rootView.findViewById(id);
      if (holidayMessage == null) {
        break missingId;
      }

      id = R.id.imgbillpay;
      ImageView imgbillpay = rootView.findViewById(id);
      if (imgbillpay == null) {
        break missingId;
      }

      id = R.id.imgmail;
      ImageView imgmail = rootView.findViewById(id);
      if (imgmail == null) {
        break missingId;
      }

      id = R.id.imgmobiletopup;
      ImageView imgmobiletopup = rootView.findViewById(id);
      if (imgmobiletopup == null) {
        break missingId;
      }

      id = R.id.imgnoti;
      ImageView imgnoti = rootView.findViewById(id);
      if (imgnoti == null) {
        break missingId;
      }

      id = R.id.imgsearch;
      ImageView imgsearch = rootView.findViewById(id);
      if (imgsearch == null) {
        break missingId;
      }

      id = R.id.imgwallet;
      ImageView imgwallet = rootView.findViewById(id);
      if (imgwallet == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_container_transaction;
      FrameLayout layoutContainerTransaction = rootView.findViewById(id);
      if (layoutContainerTransaction == null) {
        break missingId;
      }

      id = R.id.ll_recentTransactions;
      LinearLayout llRecentTransactions = rootView.findViewById(id);
      if (llRecentTransactions == null) {
        break missingId;
      }

      id = R.id.llReferralSection;
      LinearLayout llReferralSection = rootView.findViewById(id);
      if (llReferralSection == null) {
        break missingId;
      }

      id = R.id.newrefralcardview;
      CardView newrefralcardview = rootView.findViewById(id);
      if (newrefralcardview == null) {
        break missingId;
      }

      id = R.id.newrefralcardviewaus;
      CardView newrefralcardviewaus = rootView.findViewById(id);
      if (newrefralcardviewaus == null) {
        break missingId;
      }

      id = R.id.newrefralcardviewhkd;
      CardView newrefralcardviewhkd = rootView.findViewById(id);
      if (newrefralcardviewhkd == null) {
        break missingId;
      }

      id = R.id.refernowtext;
      TextView refernowtext = rootView.findViewById(id);
      if (refernowtext == null) {
        break missingId;
      }

      // No ID lookup here; the root itself is cast. The cast sits mid-sequence, so for a root of
      // another class, a missing earlier view still yields the NullPointerException first. Only
      // when all earlier lookups succeed does the ClassCastException appear.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionaus;
      TextView textViewDescriptionaus = rootView.findViewById(id);
      if (textViewDescriptionaus == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionhkd;
      TextView textViewDescriptionhkd = rootView.findViewById(id);
      if (textViewDescriptionhkd == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewHeaderaus;
      TextView textViewHeaderaus = rootView.findViewById(id);
      if (textViewHeaderaus == null) {
        break missingId;
      }

      id = R.id.textViewHeaderhkd;
      TextView textViewHeaderhkd = rootView.findViewById(id);
      if (textViewHeaderhkd == null) {
        break missingId;
      }

      id = R.id.textViewOtherDes;
      TextView textViewOtherDes = rootView.findViewById(id);
      if (textViewOtherDes == null) {
        break missingId;
      }

      id = R.id.textViewOtherDesaus;
      TextView textViewOtherDesaus = rootView.findViewById(id);
      if (textViewOtherDesaus == null) {
        break missingId;
      }

      id = R.id.textViewOtherDeshkd;
      TextView textViewOtherDeshkd = rootView.findViewById(id);
      if (textViewOtherDeshkd == null) {
        break missingId;
      }

      id = R.id.tvReferralBody;
      TextView tvReferralBody = rootView.findViewById(id);
      if (tvReferralBody == null) {
        break missingId;
      }

      id = R.id.tvTnc;
      TextView tvTnc = rootView.findViewById(id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tvbillpay;
      TextView tvbillpay = rootView.findViewById(id);
      if (tvbillpay == null) {
        break missingId;
      }

      id = R.id.tvglobaltopup;
      TextView tvglobaltopup = rootView.findViewById(id);
      if (tvglobaltopup == null) {
        break missingId;
      }

      id = R.id.tvhkterms;
      TextView tvhkterms = rootView.findViewById(id);
      if (tvhkterms == null) {
        break missingId;
      }

      id = R.id.tvrecenttr;
      TextView tvrecenttr = rootView.findViewById(id);
      if (tvrecenttr == null) {
        break missingId;
      }

      id = R.id.tvreferraltext;
      TextView tvreferraltext = rootView.findViewById(id);
      if (tvreferraltext == null) {
        break missingId;
      }

      id = R.id.tvrefralcode;
      TextView tvrefralcode = rootView.findViewById(id);
      if (tvrefralcode == null) {
        break missingId;
      }

      id = R.id.tvrefralcodeaus;
      TextView tvrefralcodeaus = rootView.findViewById(id);
      if (tvrefralcodeaus == null) {
        break missingId;
      }

      id = R.id.tvrefralcodehkd;
      TextView tvrefralcodehkd = rootView.findViewById(id);
      if (tvrefralcodehkd == null) {
        break missingId;
      }

      id = R.id.tvwallet;
      TextView tvwallet = rootView.findViewById(id);
      if (tvwallet == null) {
        break missingId;
      }

      id = R.id.tvwalletbalance;
      TextView tvwalletbalance = rootView.findViewById(id);
      if (tvwalletbalance == null) {
        break missingId;
      }

      id = R.id.walletcard;
      LinearLayout walletcard = rootView.findViewById(id);
      if (walletcard == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, and the cast cannot fail here because the same cast above already succeeded.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, btnFBMessenger, btnGmail,
          btnMyInfoLogin, btnProceed, btnSchedule, btnScheduleaus, btnSchedulehkd, btnTransfer,
          btnWhatsapp, btnpopup, checkBoxpermission, cvMyInfoLogin, cvSignupMsg, cvSignupMsgaus,
          cvSignupMsghkd, holidayMessage, imgbillpay, imgmail, imgmobiletopup, imgnoti, imgsearch,
          imgwallet, layoutContainer, layoutContainerTransaction, llRecentTransactions,
          llReferralSection, newrefralcardview, newrefralcardviewaus, newrefralcardviewhkd,
          refernowtext, refreshLayout, textView, textViewDescription, textViewDescriptionaus,
          textViewDescriptionhkd, textViewHeader, textViewHeaderaus, textViewHeaderhkd,
          textViewOtherDes, textViewOtherDesaus, textViewOtherDeshkd, tvReferralBody, tvTnc,
          tvViewMore, tvbillpay, tvglobaltopup, tvhkterms, tvrecenttr, tvreferraltext, tvrefralcode,
          tvrefralcodeaus, tvrefralcodehkd, tvwallet, tvwalletbalance, walletcard);
    }
    // getResourceName returns the full package:type/entry form, so a missing btnGmail gives a name
    // ending in id/btnGmail. This lets a maintainer see exactly which layout entry the XML lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whose message is the fixed prefix followed by the resolved
    // resource name. A caller that wants to handle a layout without some views must catch this
    // exception type, because bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
