/*
 * Holds typed, non-null references to the views that the fragment_profile layout must contain, so
 * callers can reach them as fields instead of making repeated findViewById calls. Callers get an
 * instance from one of the two inflate methods, or from bind on a view that is already inflated.
 * Both inflate paths end in bind, which is the only caller of the private constructor. bind looks
 * up each id in a fixed order and either returns a fully populated binding or throws an error
 * naming the first id it could not find. The root must be a ScrollView, and getRoot and the
 * scrollView field both return that same object.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Holds the ScrollView passed to bind and exposes it through getRoot. It is the same object as
   * the public scrollView field, because bind casts the root once for each of them.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and non-null, because bind calls the constructor only after
   * all of its lookups succeed. Callers therefore never need to null-check them.
   */
  @NonNull
  public final LinearLayout LinearLayoutUnitno;

  @NonNull
  public final LinearLayout LinearLayoutblockno;

  @NonNull
  public final LinearLayout LinearLayoutstrretname;

  /**
   * The AutoCompleteTextView fields are bare references. This class sets no text, adapter or
   * listener on them or on any other view.
   */
  @NonNull
  public final AutoCompleteTextView atAnnualIncome;

  @NonNull
  public final AutoCompleteTextView atEstTransaction;

  @NonNull
  public final AutoCompleteTextView atIndustry;

  @NonNull
  public final AutoCompleteTextView atMedium;

  @NonNull
  public final AutoCompleteTextView atNationality;

  @NonNull
  public final AutoCompleteTextView atOccupation;

  @NonNull
  public final AutoCompleteTextView atResidenceStatus;

  @NonNull
  public final AutoCompleteTextView atSalutation;

  /**
   * No click listeners are attached here. Code that owns the binding must wire up the four Button
   * fields itself.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnCorridorInterest;

  @NonNull
  public final Button btnGetAddress;

  @NonNull
  public final Button btnOpeningPurpose;

  /**
   * The EditText fields point at live views, so reading their text gives the view's current
   * content at the time of the read, not a value captured during bind.
   */
  @NonNull
  public final EditText etBlockNo;

  @NonNull
  public final EditText etBuildingName;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etDiscrepancyReason;

  @NonNull
  public final EditText etEmployerName;

  @NonNull
  public final EditText etFirstName;

  /**
   * etJohar and the four etJohar-prefixed fields are looked up without any condition, like the
   * rest. The layout must contain all five even if some stay hidden at run time.
   */
  @NonNull
  public final EditText etJohar;

  @NonNull
  public final EditText etJoharBuildingName;

  @NonNull
  public final EditText etJoharCity;

  @NonNull
  public final EditText etJoharHouseNo;

  @NonNull
  public final EditText etJoharPostalCode;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etOtherIndustry;

  @NonNull
  public final EditText etOtherMedium;

  @NonNull
  public final EditText etOtherOccupation;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final EditText etStreetName;

  @NonNull
  public final EditText etUnitNo;

  @NonNull
  public final EditText etYrOfGrad;

  /**
   * bind looks this view up under the id input_layout_otp. The field uses the camel-case form of
   * that id, but only the id matters for the lookup.
   */
  @NonNull
  public final LinearLayout inputLayoutOtp;

  @NonNull
  public final LinearLayout layoutAdditionalDetails;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout linearlayoutbuildingname;

  /**
   * Both ListView fields are stored without adapters; filling them with items is left to the owner
   * of the binding.
   */
  @NonNull
  public final ListView lvCorridorInterest;

  @NonNull
  public final ListView lvOpeningPurpose;

  @NonNull
  public final LinearLayout myInfoLL;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  /**
   * Holds the same object as rootView and getRoot(). bind gets it by casting the root rather than
   * by looking up an id.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The view is resolved once, in bind. If a later change replaces it in the hierarchy, this final
   * field still points at the old instance.
   */
  @NonNull
  public final Spinner spGender;

  @NonNull
  public final TextView tvDiscrepancyReason;

  @NonNull
  public final TextView tvJoharAddressInst;

  @NonNull
  public final TextView tvJoharResidence;

  @NonNull
  public final TextView tvSingaporeAddressInst;

  @NonNull
  public final TextView tvSingaporeResidence;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvdisplaypostalcode;

  @NonNull
  public final TextView tvheading;

  @NonNull
  public final TextView tvmyinfo;

  /**
   * The visibilityText-prefixed TextViews are eleven separate lookups in bind, and each one must
   * exist in the layout or bind fails.
   */
  @NonNull
  public final TextView visibilityTextblocknumber;

  @NonNull
  public final TextView visibilityTextbuildingname;

  @NonNull
  public final TextView visibilityTextdob;

  @NonNull
  public final TextView visibilityTextempname;

  @NonNull
  public final TextView visibilityTextfirstname;

  @NonNull
  public final TextView visibilityTextlastname;

  @NonNull
  public final TextView visibilityTextmiddlename;

  @NonNull
  public final TextView visibilityTextmobilenumber;

  @NonNull
  public final TextView visibilityTextpromocode;

  @NonNull
  public final TextView visibilityTextstreetnamename;

  @NonNull
  public final TextView visibilityTextunitnumber;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which
   * guarantees every argument was found. Parameter order must match the argument order at the end
   * of bind. Many neighbouring parameters share a type, so swapping two of them would still
   * compile but bind the wrong views.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutUnitno, @NonNull LinearLayout LinearLayoutblockno,
      @NonNull LinearLayout LinearLayoutstrretname, @NonNull AutoCompleteTextView atAnnualIncome,
      @NonNull AutoCompleteTextView atEstTransaction, @NonNull AutoCompleteTextView atIndustry,
      @NonNull AutoCompleteTextView atMedium, @NonNull AutoCompleteTextView atNationality,
      @NonNull AutoCompleteTextView atOccupation, @NonNull AutoCompleteTextView atResidenceStatus,
      @NonNull AutoCompleteTextView atSalutation, @NonNull Button btnContinue,
      @NonNull Button btnCorridorInterest, @NonNull Button btnGetAddress,
      @NonNull Button btnOpeningPurpose, @NonNull EditText etBlockNo,
      @NonNull EditText etBuildingName, @NonNull EditText etCountryCode,
      @NonNull EditText etDateOfBirth, @NonNull EditText etDiscrepancyReason,
      @NonNull EditText etEmployerName, @NonNull EditText etFirstName, @NonNull EditText etJohar,
      @NonNull EditText etJoharBuildingName, @NonNull EditText etJoharCity,
      @NonNull EditText etJoharHouseNo, @NonNull EditText etJoharPostalCode,
      @NonNull EditText etLastName, @NonNull EditText etMiddleName,
      @NonNull EditText etMobileNumber, @NonNull EditText etOtherIndustry,
      @NonNull EditText etOtherMedium, @NonNull EditText etOtherOccupation,
      @NonNull EditText etPostalCode, @NonNull EditText etPromoCode,
      @NonNull EditText etQualification, @NonNull EditText etStreetName, @NonNull EditText etUnitNo,
      @NonNull EditText etYrOfGrad, @NonNull LinearLayout inputLayoutOtp,
      @NonNull LinearLayout layoutAdditionalDetails, @NonNull LinearLayout layoutProfile,
      @NonNull LinearLayout linearlayoutbuildingname, @NonNull ListView lvCorridorInterest,
      @NonNull ListView lvOpeningPurpose, @NonNull LinearLayout myInfoLL,
      @NonNull RelativeLayout rlTopUploadDoc, @NonNull ScrollView scrollView,
      @NonNull Spinner spGender, @NonNull TextView tvDiscrepancyReason,
      @NonNull TextView tvJoharAddressInst, @NonNull TextView tvJoharResidence,
      @NonNull TextView tvSingaporeAddressInst, @NonNull TextView tvSingaporeResidence,
      @NonNull TextView tvTopUploadDoc, @NonNull TextView tvdisplaypostalcode,
      @NonNull TextView tvheading, @NonNull TextView tvmyinfo,
      @NonNull TextView visibilityTextblocknumber, @NonNull TextView visibilityTextbuildingname,
      @NonNull TextView visibilityTextdob, @NonNull TextView visibilityTextempname,
      @NonNull TextView visibilityTextfirstname, @NonNull TextView visibilityTextlastname,
      @NonNull TextView visibilityTextmiddlename, @NonNull TextView visibilityTextmobilenumber,
      @NonNull TextView visibilityTextpromocode, @NonNull TextView visibilityTextstreetnamename,
      @NonNull TextView visibilityTextunitnumber) {
    // These are plain assignments with no checks. The non-null guarantee comes entirely from bind,
    // which rejects any missing view before calling this constructor.
    this.rootView = rootView;
    this.LinearLayoutUnitno = LinearLayoutUnitno;
    this.LinearLayoutblockno = LinearLayoutblockno;
    this.LinearLayoutstrretname = LinearLayoutstrretname;
    this.atAnnualIncome = atAnnualIncome;
    this.atEstTransaction = atEstTransaction;
    this.atIndustry = atIndustry;
    this.atMedium = atMedium;
    this.atNationality = atNationality;
    this.atOccupation = atOccupation;
    this.atResidenceStatus = atResidenceStatus;
    this.atSalutation = atSalutation;
    this.btnContinue = btnContinue;
    this.btnCorridorInterest = btnCorridorInterest;
    this.btnGetAddress = btnGetAddress;
    this.btnOpeningPurpose = btnOpeningPurpose;
    this.etBlockNo = etBlockNo;
    this.etBuildingName = etBuildingName;
    this.etCountryCode = etCountryCode;
    this.etDateOfBirth = etDateOfBirth;
    this.etDiscrepancyReason = etDiscrepancyReason;
    this.etEmployerName = etEmployerName;
    this.etFirstName = etFirstName;
    this.etJohar = etJohar;
    this.etJoharBuildingName = etJoharBuildingName;
    this.etJoharCity = etJoharCity;
    this.etJoharHouseNo = etJoharHouseNo;
    this.etJoharPostalCode = etJoharPostalCode;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etMobileNumber = etMobileNumber;
    this.etOtherIndustry = etOtherIndustry;
    this.etOtherMedium = etOtherMedium;
    this.etOtherOccupation = etOtherOccupation;
    this.etPostalCode = etPostalCode;
    this.etPromoCode = etPromoCode;
    this.etQualification = etQualification;
    this.etStreetName = etStreetName;
    this.etUnitNo = etUnitNo;
    this.etYrOfGrad = etYrOfGrad;
    this.inputLayoutOtp = inputLayoutOtp;
    this.layoutAdditionalDetails = layoutAdditionalDetails;
    this.layoutProfile = layoutProfile;
    this.linearlayoutbuildingname = linearlayoutbuildingname;
    this.lvCorridorInterest = lvCorridorInterest;
    this.lvOpeningPurpose = lvOpeningPurpose;
    this.myInfoLL = myInfoLL;
    this.rlTopUploadDoc = rlTopUploadDoc;
    // scrollView receives the same reference that rootView got above.
    this.scrollView = scrollView;
    this.spGender = spGender;
    this.tvDiscrepancyReason = tvDiscrepancyReason;
    this.tvJoharAddressInst = tvJoharAddressInst;
    this.tvJoharResidence = tvJoharResidence;
    this.tvSingaporeAddressInst = tvSingaporeAddressInst;
    this.tvSingaporeResidence = tvSingaporeResidence;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvdisplaypostalcode = tvdisplaypostalcode;
    this.tvheading = tvheading;
    this.tvmyinfo = tvmyinfo;
    this.visibilityTextblocknumber = visibilityTextblocknumber;
    this.visibilityTextbuildingname = visibilityTextbuildingname;
    this.visibilityTextdob = visibilityTextdob;
    this.visibilityTextempname = visibilityTextempname;
    this.visibilityTextfirstname = visibilityTextfirstname;
    this.visibilityTextlastname = visibilityTextlastname;
    this.visibilityTextmiddlename = visibilityTextmiddlename;
    this.visibilityTextmobilenumber = visibilityTextmobilenumber;
    this.visibilityTextpromocode = visibilityTextpromocode;
    this.visibilityTextstreetnamename = visibilityTextstreetnamename;
    this.visibilityTextunitnumber = visibilityTextunitnumber;
  }

  /**
   * Returns the ScrollView handed to bind. On the inflate path this is the layout's own root, not
   * the parent passed in, because the inflater is never asked to attach.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout parameters from and
   * the root is left detached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called on it
   * when the flag is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the root ScrollView. Passing parent
    // still lets the inflater create layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching happens after inflation through addView, which keeps the layout parameters the
    // inflater gave the root from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. bind searches only inside root, so adding root to parent does
    // not change which views it finds.
    return bind(root);
  }

  /**
   * Expects the root of fragment_profile, or any ScrollView whose own subtree holds all the ids
   * looked up below. A root of another class throws ClassCastException at the cast instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code at
    // the end. A break is the only way out of the block other than the return, since the block's
    // last statement returns.
    missingId: {
      // findViewById checks rootView and then its descendants. The generic result is cast to the
      // local variable's type at the assignment, so a view with this id but of another class
      // throws ClassCastException there instead of reaching the break.
      id = R.id.LinearLayoutUnitno;
      LinearLayout LinearLayoutUnitno = rootView.findViewById(id);
      if (LinearLayoutUnitno == null) {
        break missingId;
      }

      id = R.id.LinearLayoutblockno;
      LinearLayout LinearLayoutblockno = rootView.findViewById(id);
      if (LinearLayoutblockno == null) {
        break missingId;
      }

      id = R.id.LinearLayoutstrretname;
      LinearLayout LinearLayoutstrretname = rootView.findViewById(id);
      if (LinearLayoutstrretname == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and that order decides which id the error reports when
      // several are missing. For example, if both atIndustry and etFirstName are absent, the break
      // at atIndustry fires first and only atIndustry is named.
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

      id = R.id.atNationality;
      AutoCompleteTextView atNationality = rootView.findViewById(id);
      if (atNationality == null) {
        break missingId;
      }

      id = R.id.atOccupation;
      AutoCompleteTextView atOccupation = rootView.findViewById(id);
      if (atOccupation == null) {
        break missingId;
      }

      id = R.id.atResidenceStatus;
      AutoCompleteTextView atResidenceStatus = rootView.findViewById(id);
      if (atResidenceStatus == null) {
        break missingId;
      }

      id = R.id.atSalutation;
      AutoCompleteTextView atSalutation = rootView.findViewById(id);
      if (atSalutation == null) {
        break missingId;
      }

      // Nothing found so far is kept if a lookup fails. The locals go out of scope when the block
      // is left, and no binding is built for a partial hierarchy.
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

      id = R.id.btnGetAddress;
      Button btnGetAddress = rootView.findViewById(id);
      if (btnGetAddress == null) {
        break missingId;
      }

      id = R.id.btnOpeningPurpose;
      Button btnOpeningPurpose = rootView.findViewById(id);
      if (btnOpeningPurpose == null) {
        break missingId;
      }

      // On each failure path, id holds exactly the id that failed, because id is overwritten
      // before every lookup and never after one. Moving an assignment below its findViewById would
      // make the error name the previous view instead.
      id = R.id.etBlockNo;
      EditText etBlockNo = rootView.findViewById(id);
      if (etBlockNo == null) {
        break missingId;
      }

      id = R.id.etBuildingName;
      EditText etBuildingName = rootView.findViewById(id);
      if (etBuildingName == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      EditText etCountryCode = rootView.findViewById(id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      EditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etDiscrepancyReason;
      EditText etDiscrepancyReason = rootView.findViewById(id);
      if (etDiscrepancyReason == null) {
        break missingId;
      }

      id = R.id.etEmployerName;
      EditText etEmployerName = rootView.findViewById(id);
      if (etEmployerName == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      // A worked trace: suppose every view up to etFirstName is present but etJohar is not. Then
      // id becomes R.id.etJohar, findViewById returns null, the break leaves the block, and the
      // exception names etJohar.
      id = R.id.etJohar;
      EditText etJohar = rootView.findViewById(id);
      if (etJohar == null) {
        break missingId;
      }

      id = R.id.etJoharBuildingName;
      EditText etJoharBuildingName = rootView.findViewById(id);
      if (etJoharBuildingName == null) {
        break missingId;
      }

      id = R.id.etJoharCity;
      EditText etJoharCity = rootView.findViewById(id);
      if (etJoharCity == null) {
        break missingId;
      }

      id = R.id.etJoharHouseNo;
      EditText etJoharHouseNo = rootView.findViewById(id);
      if (etJoharHouseNo == null) {
        break missingId;
      }

      id = R.id.etJoharPostalCode;
      EditText etJoharPostalCode = rootView.findViewById(id);
      if (etJoharPostalCode == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = rootView.findViewById(id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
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

      id = R.id.etOtherOccupation;
      EditText etOtherOccupation = rootView.findViewById(id);
      if (etOtherOccupation == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      EditText etPostalCode = rootView.findViewById(id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = rootView.findViewById(id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.etQualification;
      EditText etQualification = rootView.findViewById(id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.etStreetName;
      EditText etStreetName = rootView.findViewById(id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.etUnitNo;
      EditText etUnitNo = rootView.findViewById(id);
      if (etUnitNo == null) {
        break missingId;
      }

      id = R.id.etYrOfGrad;
      EditText etYrOfGrad = rootView.findViewById(id);
      if (etYrOfGrad == null) {
        break missingId;
      }

      // The resource id keeps its underscores, while the local and the field use the camel-case
      // name; the lookup uses only the id.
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

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.linearlayoutbuildingname;
      LinearLayout linearlayoutbuildingname = rootView.findViewById(id);
      if (linearlayoutbuildingname == null) {
        break missingId;
      }

      // Both ListView lookups only confirm that the views are present; their items and sizes are
      // not touched here.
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

      // The root is taken by a cast rather than by findViewById, so it can never trigger the
      // break. A root that is not a ScrollView throws ClassCastException here, before the
      // remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups after the cast follow the same rule. A missing spGender is reported only if every
      // view checked above exists and the root cast succeeded.
      id = R.id.spGender;
      Spinner spGender = rootView.findViewById(id);
      if (spGender == null) {
        break missingId;
      }

      // This id is different from the etDiscrepancyReason id looked up earlier, and both views are
      // required.
      id = R.id.tvDiscrepancyReason;
      TextView tvDiscrepancyReason = rootView.findViewById(id);
      if (tvDiscrepancyReason == null) {
        break missingId;
      }

      id = R.id.tvJoharAddressInst;
      TextView tvJoharAddressInst = rootView.findViewById(id);
      if (tvJoharAddressInst == null) {
        break missingId;
      }

      id = R.id.tvJoharResidence;
      TextView tvJoharResidence = rootView.findViewById(id);
      if (tvJoharResidence == null) {
        break missingId;
      }

      id = R.id.tvSingaporeAddressInst;
      TextView tvSingaporeAddressInst = rootView.findViewById(id);
      if (tvSingaporeAddressInst == null) {
        break missingId;
      }

      id = R.id.tvSingaporeResidence;
      TextView tvSingaporeResidence = rootView.findViewById(id);
      if (tvSingaporeResidence == null) {
        break missingId;
      }

      id = R.id.tvTopUploadDoc;
      TextView tvTopUploadDoc = rootView.findViewById(id);
      if (tvTopUploadDoc == null) {
        break missingId;
      }

      id = R.id.tvdisplaypostalcode;
      TextView tvdisplaypostalcode = rootView.findViewById(id);
      if (tvdisplaypostalcode == null) {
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

      // The visibilityText-prefixed views that follow are each mandatory, in the same way as the
      // inputs; no lookup anywhere in this method is treated as optional.
      id = R.id.visibilityTextblocknumber;
      TextView visibilityTextblocknumber = rootView.findViewById(id);
      if (visibilityTextblocknumber == null) {
        break missingId;
      }

      id = R.id.visibilityTextbuildingname;
      TextView visibilityTextbuildingname = rootView.findViewById(id);
      if (visibilityTextbuildingname == null) {
        break missingId;
      }

      id = R.id.visibilityTextdob;
      TextView visibilityTextdob = rootView.findViewById(id);
      if (visibilityTextdob == null) {
        break missingId;
      }

      id = R.id.visibilityTextempname;
      TextView visibilityTextempname = rootView.findViewById(id);
      if (visibilityTextempname == null) {
        break missingId;
      }

      id = R.id.visibilityTextfirstname;
      TextView visibilityTextfirstname = rootView.findViewById(id);
      if (visibilityTextfirstname == null) {
        break missingId;
      }

      id = R.id.visibilityTextlastname;
      TextView visibilityTextlastname = rootView.findViewById(id);
      if (visibilityTextlastname == null) {
        break missingId;
      }

      id = R.id.visibilityTextmiddlename;
      TextView visibilityTextmiddlename = rootView.findViewById(id);
      if (visibilityTextmiddlename == null) {
        break missingId;
      }

      id = R.id.visibilityTextmobilenumber;
      TextView visibilityTextmobilenumber = rootView.findViewById(id);
      if (visibilityTextmobilenumber == null) {
        break missingId;
      }

      id = R.id.visibilityTextpromocode;
      TextView visibilityTextpromocode = rootView.findViewById(id);
      if (visibilityTextpromocode == null) {
        break missingId;
      }

      id = R.id.visibilityTextstreetnamename;
      TextView visibilityTextstreetnamename = rootView.findViewById(id);
      if (visibilityTextstreetnamename == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local the constructor call uses is
      // non-null.
      id = R.id.visibilityTextunitnumber;
      TextView visibilityTextunitnumber = rootView.findViewById(id);
      if (visibilityTextunitnumber == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as scrollView, so
      // both parameters receive the same object. The arguments must stay in the constructor's
      // declared order.
      return new FragmentProfileBinding((ScrollView) rootView, LinearLayoutUnitno,
          LinearLayoutblockno, LinearLayoutstrretname, atAnnualIncome, atEstTransaction, atIndustry,
          atMedium, atNationality, atOccupation, atResidenceStatus, atSalutation, btnContinue,
          btnCorridorInterest, btnGetAddress, btnOpeningPurpose, etBlockNo, etBuildingName,
          etCountryCode, etDateOfBirth, etDiscrepancyReason, etEmployerName, etFirstName, etJohar,
          etJoharBuildingName, etJoharCity, etJoharHouseNo, etJoharPostalCode, etLastName,
          etMiddleName, etMobileNumber, etOtherIndustry, etOtherMedium, etOtherOccupation,
          etPostalCode, etPromoCode, etQualification, etStreetName, etUnitNo, etYrOfGrad,
          inputLayoutOtp, layoutAdditionalDetails, layoutProfile, linearlayoutbuildingname,
          lvCorridorInterest, lvOpeningPurpose, myInfoLL, rlTopUploadDoc, scrollView, spGender,
          tvDiscrepancyReason, tvJoharAddressInst, tvJoharResidence, tvSingaporeAddressInst,
          tvSingaporeResidence, tvTopUploadDoc, tvdisplaypostalcode, tvheading, tvmyinfo,
          visibilityTextblocknumber, visibilityTextbuildingname, visibilityTextdob,
          visibilityTextempname, visibilityTextfirstname, visibilityTextlastname,
          visibilityTextmiddlename, visibilityTextmobilenumber, visibilityTextpromocode,
          visibilityTextstreetnamename, visibilityTextunitnumber);
    }
    // Reached only through a break, with id holding the id that failed. getResourceName turns that
    // id into its full package:type/entry name, so the message names the view by its layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries the id, so callers learn
    // which required view is absent at bind time rather than through a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
