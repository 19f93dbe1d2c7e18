/*
 * Binds the views of the fragment_additional_details_hkd layout to typed final fields so callers
 * reach them without their own lookups. Both inflate methods end in bind, and callers can also
 * pass an already inflated root to bind directly. bind looks up each required id under the root in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * An instance therefore exists only when every view was found. The root must be a ScrollView; it
 * is kept as rootView and again as scrollView.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

/**
 * Instances are immutable holders of view references, and bind is the only way to get one because
 * the constructor is private.
 */
public final class FragmentAdditionalDetailsHkdBinding implements ViewBinding {
  /**
   * The inflated layout's top view. getRoot hands it out, and bind stores the same object in
   * scrollView as well.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atAnnualIncome;

  @NonNull
  public final AutoCompleteTextView atEstTransaction;

  @NonNull
  public final AutoCompleteTextView atIndustry;

  @NonNull
  public final AutoCompleteTextView atMedium;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnCorridorInterest;

  @NonNull
  public final Button btnOpeningPurpose;

  @NonNull
  public final EditText etEmployerName;

  @NonNull
  public final EditText etOtherIndustry;

  @NonNull
  public final EditText etOtherMedium;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final EditText etYrOfGrad;

  @NonNull
  public final EditText etgradyear;

  @NonNull
  public final LinearLayout inputLayoutOtp;

  @NonNull
  public final LinearLayout layoutAdditionalDetails;

  @NonNull
  public final TextView licno;

  @NonNull
  public final ListView lvCorridorInterest;

  @NonNull
  public final ListView lvOpeningPurpose;

  @NonNull
  public final LinearLayout myInfoLL;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spgender;

  @NonNull
  public final Spinner sphighesteducation;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvgender;

  @NonNull
  public final TextView tvheading;

  @NonNull
  public final TextView tvmyinfo;

  @NonNull
  public final TextView visibilityTextempname;

  @NonNull
  public final TextView visibilityTextpromocode;

  /**
   * Takes the views in the order bind found them. It does no checks of its own, since bind has
   * already rejected every null before calling it.
   */
  private FragmentAdditionalDetailsHkdBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atAnnualIncome, @NonNull AutoCompleteTextView atEstTransaction,
      @NonNull AutoCompleteTextView atIndustry, @NonNull AutoCompleteTextView atMedium,
      @NonNull Button btnContinue, @NonNull Button btnCorridorInterest,
      @NonNull Button btnOpeningPurpose, @NonNull EditText etEmployerName,
      @NonNull EditText etOtherIndustry, @NonNull EditText etOtherMedium,
      @NonNull EditText etQualification, @NonNull EditText etYrOfGrad, @NonNull EditText etgradyear,
      @NonNull LinearLayout inputLayoutOtp, @NonNull LinearLayout layoutAdditionalDetails,
      @NonNull TextView licno, @NonNull ListView lvCorridorInterest,
      @NonNull ListView lvOpeningPurpose, @NonNull LinearLayout myInfoLL,
      @NonNull RelativeLayout rlTopUploadDoc, @NonNull ScrollView scrollView,
      @NonNull Spinner spgender, @NonNull Spinner sphighesteducation,
      @NonNull TextView tvTopUploadDoc, @NonNull TextView tvgender, @NonNull TextView tvheading,
      @NonNull TextView tvmyinfo, @NonNull TextView visibilityTextempname,
      @NonNull TextView visibilityTextpromocode) {
    this.rootView = rootView;
    this.atAnnualIncome = atAnnualIncome;
    this.atEstTransaction = atEstTransaction;
    this.atIndustry = atIndustry;
    this.atMedium = atMedium;
    this.btnContinue = btnContinue;
    this.btnCorridorInterest = btnCorridorInterest;
    this.btnOpeningPurpose = btnOpeningPurpose;
    this.etEmployerName = etEmployerName;
    this.etOtherIndustry = etOtherIndustry;
    this.etOtherMedium = etOtherMedium;
    this.etQualification = etQualification;
    this.etYrOfGrad = etYrOfGrad;
    this.etgradyear = etgradyear;
    this.inputLayoutOtp = inputLayoutOtp;
    this.layoutAdditionalDetails = layoutAdditionalDetails;
    this.licno = licno;
    this.lvCorridorInterest = lvCorridorInterest;
    this.lvOpeningPurpose = lvOpeningPurpose;
    this.myInfoLL = myInfoLL;
    this.rlTopUploadDoc = rlTopUploadDoc;
    this.scrollView = scrollView;
    this.spgender = spgender;
    this.sphighesteducation = sphighesteducation;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvgender = tvgender;
    this.tvheading = tvheading;
    this.tvmyinfo = tvmyinfo;
    this.visibilityTextempname = visibilityTextempname;
    this.visibilityTextpromocode = visibilityTextpromocode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalDetailsHkdBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates without a parent. The root then gets no layout params from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalDetailsHkdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted, because inflate would otherwise
    // return the parent instead of the layout's own root. A non-null parent still supplies layout
    // params for the root. Attaching is done separately below, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_additional_details_hkd, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // bind walks the fresh view tree, so a layout missing any required id fails here at inflate
    // time rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalDetailsHkdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Every failed lookup breaks out to the throw below, and id still holds the id that failed;
    // reaching the end of the block returns the finished binding instead. Example: if
    // atAnnualIncome and atEstTransaction are found but atIndustry is not, the third check breaks
    // with id equal to R.id.atIndustry. The two views already found are then dropped.
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing only the first in the
      // sequence is reported. findViewById searches the whole subtree under rootView, not just its
      // direct children.
      id = R.id.atAnnualIncome;
      AutoCompleteTextView atAnnualIncome = rootView.findViewById(id);
      if (atAnnualIncome == null) {
        break missingId;
      }

      id = R.id.atEstTransaction;
      AutoCompleteTextView atEstTransaction = rootView.findViewById(id);
      if (atEstTransaction == null) {
        break missingId;
      }

      id = R.id.atIndustry;
      AutoCompleteTextView atIndustry = rootView.findViewById(id);
      if (atIndustry == null) {
        break missingId;
      }

      id = R.id.atMedium;
      AutoCompleteTextView atMedium = rootView.findViewById(id);
      if (atMedium == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCorridorInterest;
      Button btnCorridorInterest = rootView.findViewById(id);
      if (btnCorridorInterest == null) {
        break missingId;
      }

      id = R.id.btnOpeningPurpose;
      Button btnOpeningPurpose = rootView.findViewById(id);
      if (btnOpeningPurpose == null) {
        break missingId;
      }

      id = R.id.etEmployerName;
      EditText etEmployerName = rootView.findViewById(id);
      if (etEmployerName == null) {
        break missingId;
      }

      id = R.id.etOtherIndustry;
      EditText etOtherIndustry = rootView.findViewById(id);
      if (etOtherIndustry == null) {
        break missingId;
      }

      id = R.id.etOtherMedium;
      EditText etOtherMedium = rootView.findViewById(id);
      if (etOtherMedium == null) {
        break missingId;
      }

      id = R.id.etQualification;
      EditText etQualification = rootView.findViewById(id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.etYrOfGrad;
      EditText etYrOfGrad = rootView.findViewById(id);
      if (etYrOfGrad == null) {
        break missingId;
      }

      id = R.id.etgradyear;
      EditText etgradyear = rootView.findViewById(id);
      if (etgradyear == null) {
        break missingId;
      }

      id = R.id.input_layout_otp;
      LinearLayout inputLayoutOtp = rootView.findViewById(id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalDetails;
      LinearLayout layoutAdditionalDetails = rootView.findViewById(id);
      if (layoutAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.licno;
      TextView licno = rootView.findViewById(id);
      if (licno == null) {
        break missingId;
      }

      id = R.id.lvCorridorInterest;
      ListView lvCorridorInterest = rootView.findViewById(id);
      if (lvCorridorInterest == null) {
        break missingId;
      }

      id = R.id.lvOpeningPurpose;
      ListView lvOpeningPurpose = rootView.findViewById(id);
      if (lvOpeningPurpose == null) {
        break missingId;
      }

      id = R.id.myInfoLL;
      LinearLayout myInfoLL = rootView.findViewById(id);
      if (myInfoLL == null) {
        break missingId;
      }

      id = R.id.rlTopUploadDoc;
      RelativeLayout rlTopUploadDoc = rootView.findViewById(id);
      if (rlTopUploadDoc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. It runs only after the
      // twenty lookups above have succeeded, so a missing earlier view is reported as a missing
      // view rather than as a wrong root type.
      ScrollView scrollView = (ScrollView) rootView;

      // From here the same found-or-break pattern resumes for the remaining eight ids.
      id = R.id.spgender;
      Spinner spgender = rootView.findViewById(id);
      if (spgender == null) {
        break missingId;
      }

      id = R.id.sphighesteducation;
      Spinner sphighesteducation = rootView.findViewById(id);
      if (sphighesteducation == null) {
        break missingId;
      }

      id = R.id.tvTopUploadDoc;
      TextView tvTopUploadDoc = rootView.findViewById(id);
      if (tvTopUploadDoc == null) {
        break missingId;
      }

      id = R.id.tvgender;
      TextView tvgender = rootView.findViewById(id);
      if (tvgender == null) {
        break missingId;
      }

      id = R.id.tvheading;
      TextView tvheading = rootView.findViewById(id);
      if (tvheading == null) {
        break missingId;
      }

      id = R.id.tvmyinfo;
      TextView tvmyinfo = rootView.findViewById(id);
      if (tvmyinfo == null) {
        break missingId;
      }

      id = R.id.visibilityTextempname;
      TextView visibilityTextempname = rootView.findViewById(id);
      if (visibilityTextempname == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, control reaches the return and the throw after
      // the block is skipped.
      id = R.id.visibilityTextpromocode;
      TextView visibilityTextpromocode = rootView.findViewById(id);
      if (visibilityTextpromocode == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null, which is what makes every @NonNull
      // field hold. The root goes in twice, once as rootView and once as scrollView.
      return new FragmentAdditionalDetailsHkdBinding((ScrollView) rootView, atAnnualIncome,
          atEstTransaction, atIndustry, atMedium, btnContinue, btnCorridorInterest,
          btnOpeningPurpose, etEmployerName, etOtherIndustry, etOtherMedium, etQualification,
          etYrOfGrad, etgradyear, inputLayoutOtp, layoutAdditionalDetails, licno,
          lvCorridorInterest, lvOpeningPurpose, myInfoLL, rlTopUploadDoc, scrollView, spgender,
          sphighesteducation, tvTopUploadDoc, tvgender, tvheading, tvmyinfo, visibilityTextempname,
          visibilityTextpromocode);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/atIndustry in the example above. The message therefore names the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so callers of inflate and bind receive it
    // directly when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
