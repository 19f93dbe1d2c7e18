/*
 * Binds the views of the fragment_profile_aus layout to typed final fields, so callers can reach
 * each widget without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required id in a fixed order and stops at the first one
 * that is absent. Only after all lookups succeed does it call the private constructor, so a
 * constructed instance never holds a null field. The root must be a ScrollView, and getRoot hands
 * that same object back to the caller.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.jalvivio.app.singx.utils.InstantAutoComplete;

/**
 * Holds references to the root ScrollView and to the widgets bind found under it. Instances can
 * only come from bind, because the constructor is private.
 */
public final class FragmentProfileAusBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot. It is the same object as the
   * public scrollView field, because bind fills both from the one root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCountryCode;

  @NonNull
  public final AutoCompleteTextView atEstTransaction;

  @NonNull
  public final AutoCompleteTextView atNationality;

  @NonNull
  public final AutoCompleteTextView atResidenceStatus;

  @NonNull
  public final AutoCompleteTextView atSalutation;

  @NonNull
  public final AutoCompleteTextView atcountryofbirth;

  /**
   * Declared as the app's InstantAutoComplete type, so the generic findViewById in bind casts its
   * result to that class. A view of any other class under this id makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final InstantAutoComplete atcurrentdesignation;

  /**
   * The same typed-cast rule as atcurrentdesignation applies here, so the layout must hold an
   * InstantAutoComplete under this id.
   */
  @NonNull
  public final InstantAutoComplete atcurrentoccupation;

  @NonNull
  public final AutoCompleteTextView atstate;

  @NonNull
  public final AutoCompleteTextView auto;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnOccupation;

  @NonNull
  public final Button btnOpeningPurpose;

  @NonNull
  public final Button btndesignation;

  /**
   * checkBoxcrs and checkBoxcrsno are two independent CheckBox views. Nothing in this class links
   * their checked states, so any rule between them lives wherever the binding is used.
   */
  @NonNull
  public final CheckBox checkBoxcrs;

  @NonNull
  public final CheckBox checkBoxcrsno;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etEmployerName;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etOtherIndustry;

  @NonNull
  public final EditText etOtherOccupation;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final EditText etStreetName;

  @NonNull
  public final EditText etStreetNumber;

  @NonNull
  public final EditText etUnitNo;

  @NonNull
  public final EditText etcity;

  @NonNull
  public final EditText etpostalcodeaus;

  @NonNull
  public final EditText etsuburb;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final ListView lvOpeningPurpose;

  @NonNull
  public final TextView response;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot()
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spgender;

  @NonNull
  public final TextView tvSingaporeAddressInst;

  @NonNull
  public final TextView tvSingaporeAddressInstmanual;

  @NonNull
  public final TextView tvThirdStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvdesignation;

  @NonNull
  public final TextView tvempname;

  private FragmentProfileAusBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atCountryCode, @NonNull AutoCompleteTextView atEstTransaction,
      @NonNull AutoCompleteTextView atNationality, @NonNull AutoCompleteTextView atResidenceStatus,
      @NonNull AutoCompleteTextView atSalutation, @NonNull AutoCompleteTextView atcountryofbirth,
      @NonNull InstantAutoComplete atcurrentdesignation,
      @NonNull InstantAutoComplete atcurrentoccupation, @NonNull AutoCompleteTextView atstate,
      @NonNull AutoCompleteTextView auto, @NonNull Button btnContinue,
      @NonNull Button btnOccupation, @NonNull Button btnOpeningPurpose,
      @NonNull Button btndesignation, @NonNull CheckBox checkBoxcrs,
      @NonNull CheckBox checkBoxcrsno, @NonNull EditText etDateOfBirth,
      @NonNull EditText etEmployerName, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMiddleName,
      @NonNull EditText etMobileNumber, @NonNull EditText etOtherIndustry,
      @NonNull EditText etOtherOccupation, @NonNull EditText etPromoCode,
      @NonNull EditText etStreetName, @NonNull EditText etStreetNumber, @NonNull EditText etUnitNo,
      @NonNull EditText etcity, @NonNull EditText etpostalcodeaus, @NonNull EditText etsuburb,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout linerparent,
      @NonNull ListView lvOpeningPurpose, @NonNull TextView response,
      @NonNull RelativeLayout rlTopUploadDoc, @NonNull ScrollView scrollView,
      @NonNull Spinner spgender, @NonNull TextView tvSingaporeAddressInst,
      @NonNull TextView tvSingaporeAddressInstmanual, @NonNull TextView tvThirdStep,
      @NonNull TextView tvTitle, @NonNull TextView tvTopUploadDoc, @NonNull TextView tvdesignation,
      @NonNull TextView tvempname) {
    this.rootView = rootView;
    this.atCountryCode = atCountryCode;
    this.atEstTransaction = atEstTransaction;
    this.atNationality = atNationality;
    this.atResidenceStatus = atResidenceStatus;
    this.atSalutation = atSalutation;
    this.atcountryofbirth = atcountryofbirth;
    this.atcurrentdesignation = atcurrentdesignation;
    this.atcurrentoccupation = atcurrentoccupation;
    this.atstate = atstate;
    this.auto = auto;
    this.btnContinue = btnContinue;
    this.btnOccupation = btnOccupation;
    this.btnOpeningPurpose = btnOpeningPurpose;
    this.btndesignation = btndesignation;
    this.checkBoxcrs = checkBoxcrs;
    this.checkBoxcrsno = checkBoxcrsno;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmployerName = etEmployerName;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etMobileNumber = etMobileNumber;
    this.etOtherIndustry = etOtherIndustry;
    this.etOtherOccupation = etOtherOccupation;
    this.etPromoCode = etPromoCode;
    this.etStreetName = etStreetName;
    this.etStreetNumber = etStreetNumber;
    this.etUnitNo = etUnitNo;
    this.etcity = etcity;
    this.etpostalcodeaus = etpostalcodeaus;
    this.etsuburb = etsuburb;
    this.layoutProfile = layoutProfile;
    this.linerparent = linerparent;
    this.lvOpeningPurpose = lvOpeningPurpose;
    this.response = response;
    this.rlTopUploadDoc = rlTopUploadDoc;
    this.scrollView = scrollView;
    this.spgender = spgender;
    this.tvSingaporeAddressInst = tvSingaporeAddressInst;
    this.tvSingaporeAddressInstmanual = tvSingaporeAddressInstmanual;
    this.tvThirdStep = tvThirdStep;
    this.tvTitle = tvTitle;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvdesignation = tvdesignation;
    this.tvempname = tvempname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params generated from a parent and is
   * not attached anywhere. The caller has to add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentProfileAusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch of the three-argument overload
    // never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while always giving it false lets the parent generate the
   * root's layout params without attaching it; attaching is then done by hand below.
   * attachToParent set to true with a null parent reaches parent.addView and throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProfileAusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects the ids of this layout, so any root handed to bind directly needs the same ids,
    // with views of the declared classes.
    View root = inflater.inflate(R.layout.fragment_profile_aus, parent, false);
    // Attachment happens before bind, so if bind throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the root's own subtree, not parent, so its lookups never reach sibling views
    // that parent already holds.
    return bind(root);
  }

  /**
   * Resolves each id with findViewById, which checks rootView itself and then its descendants, in
   * the same order as the constructor's parameters. The first id that yields null stops the walk,
   * so only that id is reported even when later ones are missing too. Example: if both etcity and
   * tvTitle are absent, the exception names etcity, because its lookup comes first.
   */
  @NonNull
  public static FragmentProfileAusBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before findViewById is called, which is what lets the code after the block
      // know which lookup broke out. Swapping the two steps would report the previous id instead
      // of the missing one.
      id = R.id.atCountryCode;
      AutoCompleteTextView atCountryCode = rootView.findViewById(id);
      if (atCountryCode == null) {
        break missingId;
      }

      id = R.id.atEstTransaction;
      AutoCompleteTextView atEstTransaction = rootView.findViewById(id);
      if (atEstTransaction == null) {
        break missingId;
      }

      id = R.id.atNationality;
      AutoCompleteTextView atNationality = rootView.findViewById(id);
      if (atNationality == null) {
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

      id = R.id.atcountryofbirth;
      AutoCompleteTextView atcountryofbirth = rootView.findViewById(id);
      if (atcountryofbirth == null) {
        break missingId;
      }

      id = R.id.atcurrentdesignation;
      // The result is cast to InstantAutoComplete on assignment, so a mismatched class fails here
      // with ClassCastException before the null check runs.
      InstantAutoComplete atcurrentdesignation = rootView.findViewById(id);
      if (atcurrentdesignation == null) {
        break missingId;
      }

      id = R.id.atcurrentoccupation;
      InstantAutoComplete atcurrentoccupation = rootView.findViewById(id);
      if (atcurrentoccupation == null) {
        break missingId;
      }

      id = R.id.atstate;
      AutoCompleteTextView atstate = rootView.findViewById(id);
      if (atstate == null) {
        break missingId;
      }

      id = R.id.auto;
      AutoCompleteTextView auto = rootView.findViewById(id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnOccupation;
      Button btnOccupation = rootView.findViewById(id);
      if (btnOccupation == null) {
        break missingId;
      }

      id = R.id.btnOpeningPurpose;
      Button btnOpeningPurpose = rootView.findViewById(id);
      if (btnOpeningPurpose == null) {
        break missingId;
      }

      id = R.id.btndesignation;
      Button btndesignation = rootView.findViewById(id);
      if (btndesignation == null) {
        break missingId;
      }

      id = R.id.checkBoxcrs;
      CheckBox checkBoxcrs = rootView.findViewById(id);
      if (checkBoxcrs == null) {
        break missingId;
      }

      id = R.id.checkBoxcrsno;
      CheckBox checkBoxcrsno = rootView.findViewById(id);
      if (checkBoxcrsno == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      EditText etDateOfBirth = rootView.findViewById(id);
      if (etDateOfBirth == null) {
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

      id = R.id.etStreetName;
      EditText etStreetName = rootView.findViewById(id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.etStreetNumber;
      EditText etStreetNumber = rootView.findViewById(id);
      if (etStreetNumber == null) {
        break missingId;
      }

      id = R.id.etUnitNo;
      EditText etUnitNo = rootView.findViewById(id);
      if (etUnitNo == null) {
        break missingId;
      }

      id = R.id.etcity;
      EditText etcity = rootView.findViewById(id);
      if (etcity == null) {
        break missingId;
      }

      id = R.id.etpostalcodeaus;
      EditText etpostalcodeaus = rootView.findViewById(id);
      if (etpostalcodeaus == null) {
        break missingId;
      }

      id = R.id.etsuburb;
      EditText etsuburb = rootView.findViewById(id);
      if (etsuburb == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.lvOpeningPurpose;
      ListView lvOpeningPurpose = rootView.findViewById(id);
      if (lvOpeningPurpose == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = rootView.findViewById(id);
      if (response == null) {
        break missingId;
      }

      id = R.id.rlTopUploadDoc;
      RelativeLayout rlTopUploadDoc = rootView.findViewById(id);
      if (rlTopUploadDoc == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ScrollView throws
      // ClassCastException here, after the earlier lookups have passed, rather than the
      // missing-view NullPointerException thrown below.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.spgender;
      // A Spinner is looked up the same way as the text inputs; a view of another class under this
      // id fails the cast just as the InstantAutoComplete fields would.
      Spinner spgender = rootView.findViewById(id);
      if (spgender == null) {
        break missingId;
      }

      id = R.id.tvSingaporeAddressInst;
      TextView tvSingaporeAddressInst = rootView.findViewById(id);
      if (tvSingaporeAddressInst == null) {
        break missingId;
      }

      id = R.id.tvSingaporeAddressInstmanual;
      TextView tvSingaporeAddressInstmanual = rootView.findViewById(id);
      if (tvSingaporeAddressInstmanual == null) {
        break missingId;
      }

      id = R.id.tvThirdStep;
      TextView tvThirdStep = rootView.findViewById(id);
      if (tvThirdStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopUploadDoc;
      TextView tvTopUploadDoc = rootView.findViewById(id);
      if (tvTopUploadDoc == null) {
        break missingId;
      }

      id = R.id.tvdesignation;
      TextView tvdesignation = rootView.findViewById(id);
      if (tvdesignation == null) {
        break missingId;
      }

      id = R.id.tvempname;
      TextView tvempname = rootView.findViewById(id);
      if (tvempname == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again for the first
      // parameter and is also passed as scrollView, so the two fields refer to the same object.
      return new FragmentProfileAusBinding((ScrollView) rootView, atCountryCode, atEstTransaction,
          atNationality, atResidenceStatus, atSalutation, atcountryofbirth, atcurrentdesignation,
          atcurrentoccupation, atstate, auto, btnContinue, btnOccupation, btnOpeningPurpose,
          btndesignation, checkBoxcrs, checkBoxcrsno, etDateOfBirth, etEmployerName, etFirstName,
          etLastName, etMiddleName, etMobileNumber, etOtherIndustry, etOtherOccupation, etPromoCode,
          etStreetName, etStreetNumber, etUnitNo, etcity, etpostalcodeaus, etsuburb, layoutProfile,
          linerparent, lvOpeningPurpose, response, rlTopUploadDoc, scrollView, spgender,
          tvSingaporeAddressInst, tvSingaporeAddressInstmanual, tvThirdStep, tvTitle, tvTopUploadDoc,
          tvdesignation, tvempname);
    }
    // Runs only after a break out of the labelled block, since the block otherwise returns. The
    // label and this local String are both named missingId without clashing, because Java keeps
    // statement labels and variables in separate namespaces. getResourceName turns the integer id
    // back into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.jalvivio.app.singx:id/atCountryCode", so the absent view can be found in the layout
    // without mapping a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
