/*
 * Wraps the view tree of the fragment_profile_hkd layout, whose root must be a ScrollView, and
 * exposes the root plus 39 views found by id under it as public final fields, so callers do not
 * repeat findViewById. Either inflate method builds the tree and passes it to bind, or a caller
 * hands bind a tree it inflated itself. bind looks the ids up in a fixed order and stops at the
 * first one the tree lacks, throwing with that id's resource name. A returned instance therefore
 * has every field set, and it keeps no state beyond these references into the live view tree.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentProfileHkdBinding implements ViewBinding {
  /**
   * Holds the same object as the public scrollView field, because bind uses the one root view for
   * both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and point at the views inside the tree, so text or visibility
   * changed through them shows on screen directly.
   */
  @NonNull
  public final LinearLayout LinearLayoutUnitno;

  @NonNull
  public final LinearLayout LinearLayoutblockno;

  @NonNull
  public final LinearLayout LinearLayoutstrretname;

  @NonNull
  public final AutoCompleteTextView atMedium;

  @NonNull
  public final AutoCompleteTextView atNationality;

  @NonNull
  public final AutoCompleteTextView atOccupation;

  @NonNull
  public final AutoCompleteTextView atRegion;

  @NonNull
  public final AutoCompleteTextView atResidenceStatus;

  @NonNull
  public final AutoCompleteTextView atSalutation;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etBlockNo;

  @NonNull
  public final EditText etBuildingName;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etOtherMedium;

  @NonNull
  public final EditText etOtherOccupation;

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

  @NonNull
  public final LinearLayout layoutAdditionalDetails;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout linearlayoutbuildingname;

  @NonNull
  public final LinearLayout myInfoLL;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  /**
   * Not found by id like the other fields: bind casts the root view itself into this slot, so it
   * is identical to what getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvheading;

  @NonNull
  public final TextView visibilityTextblocknumber;

  @NonNull
  public final TextView visibilityTextbuildingname;

  @NonNull
  public final TextView visibilityTextdob;

  @NonNull
  public final TextView visibilityTextfirstname;

  @NonNull
  public final TextView visibilityTextlastname;

  @NonNull
  public final TextView visibilityTextmiddlename;

  @NonNull
  public final TextView visibilityTextpromocode;

  @NonNull
  public final TextView visibilityTextstreetnamename;

  @NonNull
  public final TextView visibilityTextunitnumber;

  private FragmentProfileHkdBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutUnitno, @NonNull LinearLayout LinearLayoutblockno,
      @NonNull LinearLayout LinearLayoutstrretname, @NonNull AutoCompleteTextView atMedium,
      @NonNull AutoCompleteTextView atNationality, @NonNull AutoCompleteTextView atOccupation,
      @NonNull AutoCompleteTextView atRegion, @NonNull AutoCompleteTextView atResidenceStatus,
      @NonNull AutoCompleteTextView atSalutation, @NonNull Button btnContinue,
      @NonNull EditText etBlockNo, @NonNull EditText etBuildingName, @NonNull EditText etDateOfBirth,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMiddleName,
      @NonNull EditText etOtherMedium, @NonNull EditText etOtherOccupation,
      @NonNull EditText etPromoCode, @NonNull EditText etQualification,
      @NonNull EditText etStreetName, @NonNull EditText etUnitNo, @NonNull EditText etYrOfGrad,
      @NonNull LinearLayout layoutAdditionalDetails, @NonNull LinearLayout layoutProfile,
      @NonNull LinearLayout linearlayoutbuildingname, @NonNull LinearLayout myInfoLL,
      @NonNull RelativeLayout rlTopUploadDoc, @NonNull ScrollView scrollView,
      @NonNull TextView tvTopUploadDoc, @NonNull TextView tvheading,
      @NonNull TextView visibilityTextblocknumber, @NonNull TextView visibilityTextbuildingname,
      @NonNull TextView visibilityTextdob, @NonNull TextView visibilityTextfirstname,
      @NonNull TextView visibilityTextlastname, @NonNull TextView visibilityTextmiddlename,
      @NonNull TextView visibilityTextpromocode, @NonNull TextView visibilityTextstreetnamename,
      @NonNull TextView visibilityTextunitnumber) {
    this.rootView = rootView;
    this.LinearLayoutUnitno = LinearLayoutUnitno;
    this.LinearLayoutblockno = LinearLayoutblockno;
    this.LinearLayoutstrretname = LinearLayoutstrretname;
    this.atMedium = atMedium;
    this.atNationality = atNationality;
    this.atOccupation = atOccupation;
    this.atRegion = atRegion;
    this.atResidenceStatus = atResidenceStatus;
    this.atSalutation = atSalutation;
    this.btnContinue = btnContinue;
    this.etBlockNo = etBlockNo;
    this.etBuildingName = etBuildingName;
    this.etDateOfBirth = etDateOfBirth;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etOtherMedium = etOtherMedium;
    this.etOtherOccupation = etOtherOccupation;
    this.etPromoCode = etPromoCode;
    this.etQualification = etQualification;
    this.etStreetName = etStreetName;
    this.etUnitNo = etUnitNo;
    this.etYrOfGrad = etYrOfGrad;
    this.layoutAdditionalDetails = layoutAdditionalDetails;
    this.layoutProfile = layoutProfile;
    this.linearlayoutbuildingname = linearlayoutbuildingname;
    this.myInfoLL = myInfoLL;
    this.rlTopUploadDoc = rlTopUploadDoc;
    this.scrollView = scrollView;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvheading = tvheading;
    this.visibilityTextblocknumber = visibilityTextblocknumber;
    this.visibilityTextbuildingname = visibilityTextbuildingname;
    this.visibilityTextdob = visibilityTextdob;
    this.visibilityTextfirstname = visibilityTextfirstname;
    this.visibilityTextlastname = visibilityTextlastname;
    this.visibilityTextmiddlename = visibilityTextmiddlename;
    this.visibilityTextpromocode = visibilityTextpromocode;
    this.visibilityTextstreetnamename = visibilityTextstreetnamename;
    this.visibilityTextunitnumber = visibilityTextunitnumber;
  }

  /**
   * Returns the top of the inflated tree, the view to place on screen or add to a container; it is
   * the same object as scrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentProfileHkdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params that suit that container even though
   * inflation itself never attaches; attachToParent then decides whether the root is added to
   * parent.
   */
  @NonNull
  public static FragmentProfileHkdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is the view bind must search and cast to ScrollView.
    View root = inflater.inflate(R.layout.fragment_profile_hkd, parent, false);
    // parent must be given when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided its root is a ScrollView and it contains
   * every id looked up below.
   */
  @NonNull
  public static FragmentProfileHkdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found
    // and the later lookups are skipped. For example, if every view from LinearLayoutUnitno
    // through etDateOfBirth is found but etFirstName is absent, id holds R.id.etFirstName when
    // control reaches the throw.
    missingId: {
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

      id = R.id.atRegion;
      AutoCompleteTextView atRegion = rootView.findViewById(id);
      if (atRegion == null) {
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

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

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

      id = R.id.etDateOfBirth;
      EditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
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

      // The root is cast here, partway through the lookups, so a root that is not a ScrollView
      // fails with ClassCastException after the earlier ids were found and before tvTopUploadDoc
      // is checked, not with the missing-view message.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvTopUploadDoc;
      TextView tvTopUploadDoc = rootView.findViewById(id);
      if (tvTopUploadDoc == null) {
        break missingId;
      }

      id = R.id.tvheading;
      TextView tvheading = rootView.findViewById(id);
      if (tvheading == null) {
        break missingId;
      }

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

      id = R.id.visibilityTextunitnumber;
      TextView visibilityTextunitnumber = rootView.findViewById(id);
      if (visibilityTextunitnumber == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null; the root is passed twice, as rootView
      // and as scrollView.
      return new FragmentProfileHkdBinding((ScrollView) rootView, LinearLayoutUnitno,
          LinearLayoutblockno, LinearLayoutstrretname, atMedium, atNationality, atOccupation,
          atRegion, atResidenceStatus, atSalutation, btnContinue, etBlockNo, etBuildingName,
          etDateOfBirth, etFirstName, etLastName, etMiddleName, etOtherMedium, etOtherOccupation,
          etPromoCode, etQualification, etStreetName, etUnitNo, etYrOfGrad, layoutAdditionalDetails,
          layoutProfile, linearlayoutbuildingname, myInfoLL, rlTopUploadDoc, scrollView,
          tvTopUploadDoc, tvheading, visibilityTextblocknumber, visibilityTextbuildingname,
          visibilityTextdob, visibilityTextfirstname, visibilityTextlastname,
          visibilityTextmiddlename, visibilityTextpromocode, visibilityTextstreetnamename,
          visibilityTextunitnumber);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
