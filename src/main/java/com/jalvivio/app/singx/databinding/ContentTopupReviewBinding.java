/*
 * Gives typed access to the views of the top-up review layout once it has been inflated, so
 * callers read fields instead of repeating lookups. Either inflate overload builds the view tree
 * from R.layout.content_topup_review and hands its root to bind. bind looks up 35 child views by
 * id and passes them, with the root cast to LinearLayout, to the private constructor. If any one
 * id is not found, bind throws instead of returning a partly filled object, so every public field
 * is non-null once an instance exists.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * all fields are final, so one instance always points at the same view tree.
 */
public final class ContentTopupReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLRefundSuccess;

  /**
   * Distinct from LLtopupsuccess below: the two ids differ only in letter case, and each is looked
   * up and checked on its own, so removing one from the layout breaks only its own lookup.
   */
  @NonNull
  public final LinearLayout LLTopupSuccess;

  @NonNull
  public final LinearLayout LLpaymentawait;

  @NonNull
  public final LinearLayout LLpaymentfailed;

  @NonNull
  public final LinearLayout LLpaymentpainding;

  @NonNull
  public final LinearLayout LLrefundfail;

  @NonNull
  public final LinearLayout LLtopupfail;

  @NonNull
  public final LinearLayout LLtopupsuccess;

  @NonNull
  public final Button btnpay;

  @NonNull
  public final Button btnpaypending;

  @NonNull
  public final Button btnpayretry;

  @NonNull
  public final CardView cvBankTransfer;

  @NonNull
  public final CardView cvpaymentoptions;

  @NonNull
  public final LinearLayout llBankContainer;

  @NonNull
  public final LinearLayout llUEN;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvUEN;

  @NonNull
  public final TextView tvcountrycode;

  @NonNull
  public final TextView tvcountryname;

  @NonNull
  public final TextView tvdecurrency;

  @NonNull
  public final TextView tvdenom;

  @NonNull
  public final TextView tvdenomtype;

  @NonNull
  public final TextView tvmnumber;

  @NonNull
  public final TextView tvpayawait;

  @NonNull
  public final TextView tvpaymentfail;

  @NonNull
  public final TextView tvpaymentpending;

  @NonNull
  public final TextView tvrefundfail;

  @NonNull
  public final TextView tvrefundsuccess;

  @NonNull
  public final TextView tvserviceprovider;

  @NonNull
  public final TextView tvsingxprice;

  @NonNull
  public final TextView tvtopupfail;

  @NonNull
  public final TextView tvtopupsuccess;

  /**
   * A separate view from tvtopupsuccess; the ids differ by one trailing letter, and both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvtopupsuccesss;

  @NonNull
  public final TextView tvwalleterror;

  @NonNull
  public final TextView tvwbalance;

  /**
   * Parameter order must match the argument list in bind exactly; since many parameters share a
   * type, swapping two of them would still compile but would wire fields to the wrong views.
   */
  private ContentTopupReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LLRefundSuccess, @NonNull LinearLayout LLTopupSuccess,
      @NonNull LinearLayout LLpaymentawait, @NonNull LinearLayout LLpaymentfailed,
      @NonNull LinearLayout LLpaymentpainding, @NonNull LinearLayout LLrefundfail,
      @NonNull LinearLayout LLtopupfail, @NonNull LinearLayout LLtopupsuccess,
      @NonNull Button btnpay, @NonNull Button btnpaypending, @NonNull Button btnpayretry,
      @NonNull CardView cvBankTransfer, @NonNull CardView cvpaymentoptions,
      @NonNull LinearLayout llBankContainer, @NonNull LinearLayout llUEN,
      @NonNull TextView textView19, @NonNull TextView tvUEN, @NonNull TextView tvcountrycode,
      @NonNull TextView tvcountryname, @NonNull TextView tvdecurrency, @NonNull TextView tvdenom,
      @NonNull TextView tvdenomtype, @NonNull TextView tvmnumber, @NonNull TextView tvpayawait,
      @NonNull TextView tvpaymentfail, @NonNull TextView tvpaymentpending,
      @NonNull TextView tvrefundfail, @NonNull TextView tvrefundsuccess,
      @NonNull TextView tvserviceprovider, @NonNull TextView tvsingxprice,
      @NonNull TextView tvtopupfail, @NonNull TextView tvtopupsuccess,
      @NonNull TextView tvtopupsuccesss, @NonNull TextView tvwalleterror,
      @NonNull TextView tvwbalance) {
    this.rootView = rootView;
    this.LLRefundSuccess = LLRefundSuccess;
    this.LLTopupSuccess = LLTopupSuccess;
    this.LLpaymentawait = LLpaymentawait;
    this.LLpaymentfailed = LLpaymentfailed;
    this.LLpaymentpainding = LLpaymentpainding;
    this.LLrefundfail = LLrefundfail;
    this.LLtopupfail = LLtopupfail;
    this.LLtopupsuccess = LLtopupsuccess;
    this.btnpay = btnpay;
    this.btnpaypending = btnpaypending;
    this.btnpayretry = btnpayretry;
    this.cvBankTransfer = cvBankTransfer;
    this.cvpaymentoptions = cvpaymentoptions;
    this.llBankContainer = llBankContainer;
    this.llUEN = llUEN;
    this.textView19 = textView19;
    this.tvUEN = tvUEN;
    this.tvcountrycode = tvcountrycode;
    this.tvcountryname = tvcountryname;
    this.tvdecurrency = tvdecurrency;
    this.tvdenom = tvdenom;
    this.tvdenomtype = tvdenomtype;
    this.tvmnumber = tvmnumber;
    this.tvpayawait = tvpayawait;
    this.tvpaymentfail = tvpaymentfail;
    this.tvpaymentpending = tvpaymentpending;
    this.tvrefundfail = tvrefundfail;
    this.tvrefundsuccess = tvrefundsuccess;
    this.tvserviceprovider = tvserviceprovider;
    this.tvsingxprice = tvsingxprice;
    this.tvtopupfail = tvtopupfail;
    this.tvtopupsuccess = tvtopupsuccess;
    this.tvtopupsuccesss = tvtopupsuccesss;
    this.tvwalleterror = tvwalleterror;
    this.tvwbalance = tvwbalance;
  }

  /**
   * Returns the LinearLayout given to bind, the root of the inflated layout, which is the view
   * inflate adds to the parent when attaching is requested.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so
   * layout attributes set on the root element are not applied, and the result is left detached.
   */
  @NonNull
  public static ContentTopupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTopupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout root, and bind would then search the wrong view; parent is
    // still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.content_topup_review, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so inflate and a direct bind call fail the same way on a layout
    // that lacks any required view.
    return bind(root);
  }

  @NonNull
  public static ContentTopupReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves this block with id naming that missing view. Checks run in field order, so only the
    // first missing view is reported: if both btnpay and tvUEN are absent, the message names
    // btnpay.
    missingId: {
      id = R.id.LLRefundSuccess;
      // findViewById searches the whole subtree under rootView, so a view may sit at any depth,
      // and if ids are duplicated the first match found is used.
      LinearLayout LLRefundSuccess = rootView.findViewById(id);
      if (LLRefundSuccess == null) {
        break missingId;
      }

      id = R.id.LLTopupSuccess;
      LinearLayout LLTopupSuccess = rootView.findViewById(id);
      if (LLTopupSuccess == null) {
        break missingId;
      }

      id = R.id.LLpaymentawait;
      LinearLayout LLpaymentawait = rootView.findViewById(id);
      if (LLpaymentawait == null) {
        break missingId;
      }

      id = R.id.LLpaymentfailed;
      LinearLayout LLpaymentfailed = rootView.findViewById(id);
      if (LLpaymentfailed == null) {
        break missingId;
      }

      id = R.id.LLpaymentpainding;
      LinearLayout LLpaymentpainding = rootView.findViewById(id);
      if (LLpaymentpainding == null) {
        break missingId;
      }

      id = R.id.LLrefundfail;
      LinearLayout LLrefundfail = rootView.findViewById(id);
      if (LLrefundfail == null) {
        break missingId;
      }

      id = R.id.LLtopupfail;
      LinearLayout LLtopupfail = rootView.findViewById(id);
      if (LLtopupfail == null) {
        break missingId;
      }

      id = R.id.LLtopupsuccess;
      LinearLayout LLtopupsuccess = rootView.findViewById(id);
      if (LLtopupsuccess == null) {
        break missingId;
      }

      id = R.id.btnpay;
      Button btnpay = rootView.findViewById(id);
      if (btnpay == null) {
        break missingId;
      }

      id = R.id.btnpaypending;
      Button btnpaypending = rootView.findViewById(id);
      if (btnpaypending == null) {
        break missingId;
      }

      id = R.id.btnpayretry;
      Button btnpayretry = rootView.findViewById(id);
      if (btnpayretry == null) {
        break missingId;
      }

      id = R.id.cvBankTransfer;
      CardView cvBankTransfer = rootView.findViewById(id);
      if (cvBankTransfer == null) {
        break missingId;
      }

      id = R.id.cvpaymentoptions;
      CardView cvpaymentoptions = rootView.findViewById(id);
      if (cvpaymentoptions == null) {
        break missingId;
      }

      id = R.id.llBankContainer;
      LinearLayout llBankContainer = rootView.findViewById(id);
      if (llBankContainer == null) {
        break missingId;
      }

      id = R.id.llUEN;
      LinearLayout llUEN = rootView.findViewById(id);
      if (llUEN == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tvUEN;
      TextView tvUEN = rootView.findViewById(id);
      if (tvUEN == null) {
        break missingId;
      }

      id = R.id.tvcountrycode;
      TextView tvcountrycode = rootView.findViewById(id);
      if (tvcountrycode == null) {
        break missingId;
      }

      id = R.id.tvcountryname;
      TextView tvcountryname = rootView.findViewById(id);
      if (tvcountryname == null) {
        break missingId;
      }

      id = R.id.tvdecurrency;
      TextView tvdecurrency = rootView.findViewById(id);
      if (tvdecurrency == null) {
        break missingId;
      }

      id = R.id.tvdenom;
      TextView tvdenom = rootView.findViewById(id);
      if (tvdenom == null) {
        break missingId;
      }

      id = R.id.tvdenomtype;
      TextView tvdenomtype = rootView.findViewById(id);
      if (tvdenomtype == null) {
        break missingId;
      }

      id = R.id.tvmnumber;
      TextView tvmnumber = rootView.findViewById(id);
      if (tvmnumber == null) {
        break missingId;
      }

      id = R.id.tvpayawait;
      TextView tvpayawait = rootView.findViewById(id);
      if (tvpayawait == null) {
        break missingId;
      }

      id = R.id.tvpaymentfail;
      TextView tvpaymentfail = rootView.findViewById(id);
      if (tvpaymentfail == null) {
        break missingId;
      }

      id = R.id.tvpaymentpending;
      TextView tvpaymentpending = rootView.findViewById(id);
      if (tvpaymentpending == null) {
        break missingId;
      }

      id = R.id.tvrefundfail;
      TextView tvrefundfail = rootView.findViewById(id);
      if (tvrefundfail == null) {
        break missingId;
      }

      id = R.id.tvrefundsuccess;
      TextView tvrefundsuccess = rootView.findViewById(id);
      if (tvrefundsuccess == null) {
        break missingId;
      }

      id = R.id.tvserviceprovider;
      TextView tvserviceprovider = rootView.findViewById(id);
      if (tvserviceprovider == null) {
        break missingId;
      }

      id = R.id.tvsingxprice;
      TextView tvsingxprice = rootView.findViewById(id);
      if (tvsingxprice == null) {
        break missingId;
      }

      id = R.id.tvtopupfail;
      TextView tvtopupfail = rootView.findViewById(id);
      if (tvtopupfail == null) {
        break missingId;
      }

      id = R.id.tvtopupsuccess;
      TextView tvtopupsuccess = rootView.findViewById(id);
      if (tvtopupsuccess == null) {
        break missingId;
      }

      id = R.id.tvtopupsuccesss;
      TextView tvtopupsuccesss = rootView.findViewById(id);
      if (tvtopupsuccesss == null) {
        break missingId;
      }

      id = R.id.tvwalleterror;
      TextView tvwalleterror = rootView.findViewById(id);
      if (tvwalleterror == null) {
        break missingId;
      }

      id = R.id.tvwbalance;
      TextView tvwbalance = rootView.findViewById(id);
      if (tvwbalance == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeeded; the cast throws ClassCastException if bind
      // was handed a root that is not a LinearLayout.
      return new ContentTopupReviewBinding((LinearLayout) rootView, LLRefundSuccess,
          LLTopupSuccess, LLpaymentawait, LLpaymentfailed, LLpaymentpainding, LLrefundfail,
          LLtopupfail, LLtopupsuccess, btnpay, btnpaypending, btnpayretry, cvBankTransfer,
          cvpaymentoptions, llBankContainer, llUEN, textView19, tvUEN, tvcountrycode, tvcountryname,
          tvdecurrency, tvdenom, tvdenomtype, tvmnumber, tvpayawait, tvpaymentfail,
          tvpaymentpending, tvrefundfail, tvrefundsuccess, tvserviceprovider, tvsingxprice,
          tvtopupfail, tvtopupsuccess, tvtopupsuccesss, tvwalleterror, tvwbalance);
    }
    // Turns the numeric id into its full resource name, so the message shows the package, type and
    // entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown from bind, not as a null field
    // found later when a caller touches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
