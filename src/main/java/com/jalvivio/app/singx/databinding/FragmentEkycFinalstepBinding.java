/*
 * Binds the views of the fragment_ekyc_finalstep layout to typed final fields, so callers can
 * reach the 27 child views without calling findViewById themselves. The inflate overloads inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind looks up each
 * required view by id in a fixed order and stops at the first one it cannot find. If every lookup
 * succeeds, bind builds the holder, whose getRoot returns the ScrollView at the top of the layout;
 * if one fails, it throws with that view's resource name.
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
 * Instances are created only through bind, so once a caller holds one, every field refers to a
 * view that was found in the same inflated hierarchy.
 */
public final class FragmentEkycFinalstepBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ScrollView; this is what getRoot hands back for use as
   * the fragment's content view.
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
  public final Button btnCancel;

  @NonNull
  public final Button btnCorridorInterest;

  @NonNull
  public final Button btnOpeningPurpose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDiscrepancyReason;

  @NonNull
  public final EditText etEmployerName;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final EditText etIssueDate;

  @NonNull
  public final EditText etOtherIndustry;

  @NonNull
  public final EditText etOtherMedium;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final EditText etYrOfGrad;

  @NonNull
  public final ListView lvCorridorInterest;

  @NonNull
  public final ListView lvOpeningPurpose;

  @NonNull
  public final LinearLayout myInfoLL;

  @NonNull
  public final LinearLayout passViewLL;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final TextView tvDiscrepancyReason;

  @NonNull
  public final TextView tvThirdStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvmyinfo;

  /**
   * Private, so bind is the only way in; the arguments are positional, and bind's call passes them
   * in the same order as the fields, which any added view must also follow.
   */
  private FragmentEkycFinalstepBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atAnnualIncome, @NonNull AutoCompleteTextView atEstTransaction,
      @NonNull AutoCompleteTextView atIndustry, @NonNull AutoCompleteTextView atMedium,
      @NonNull Button btnCancel, @NonNull Button btnCorridorInterest,
      @NonNull Button btnOpeningPurpose, @NonNull Button btnSave,
      @NonNull EditText etDiscrepancyReason, @NonNull EditText etEmployerName,
      @NonNull EditText etExpiryDate, @NonNull EditText etIssueDate,
      @NonNull EditText etOtherIndustry, @NonNull EditText etOtherMedium,
      @NonNull EditText etQualification, @NonNull EditText etYrOfGrad,
      @NonNull ListView lvCorridorInterest, @NonNull ListView lvOpeningPurpose,
      @NonNull LinearLayout myInfoLL, @NonNull LinearLayout passViewLL,
      @NonNull RelativeLayout rlTopUploadDoc, @NonNull Spinner spGender,
      @NonNull TextView tvDiscrepancyReason, @NonNull TextView tvThirdStep,
      @NonNull TextView tvTitle, @NonNull TextView tvTopUploadDoc, @NonNull TextView tvmyinfo) {
    this.rootView = rootView;
    this.atAnnualIncome = atAnnualIncome;
    this.atEstTransaction = atEstTransaction;
    this.atIndustry = atIndustry;
    this.atMedium = atMedium;
    this.btnCancel = btnCancel;
    this.btnCorridorInterest = btnCorridorInterest;
    this.btnOpeningPurpose = btnOpeningPurpose;
    this.btnSave = btnSave;
    this.etDiscrepancyReason = etDiscrepancyReason;
    this.etEmployerName = etEmployerName;
    this.etExpiryDate = etExpiryDate;
    this.etIssueDate = etIssueDate;
    this.etOtherIndustry = etOtherIndustry;
    this.etOtherMedium = etOtherMedium;
    this.etQualification = etQualification;
    this.etYrOfGrad = etYrOfGrad;
    this.lvCorridorInterest = lvCorridorInterest;
    this.lvOpeningPurpose = lvOpeningPurpose;
    this.myInfoLL = myInfoLL;
    this.passViewLL = passViewLL;
    this.rlTopUploadDoc = rlTopUploadDoc;
    this.spGender = spGender;
    this.tvDiscrepancyReason = tvDiscrepancyReason;
    this.tvThirdStep = tvThirdStep;
    this.tvTitle = tvTitle;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvmyinfo = tvmyinfo;
  }

  /**
   * Satisfies ViewBinding by returning the stored root rather than looking anything up again.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is left detached and the caller must
   * attach it.
   */
  @NonNull
  public static FragmentEkycFinalstepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEkycFinalstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, because with true LayoutInflater returns the
    // parent instead of the layout's own root, and bind needs the layout root. The parent is still
    // passed so that it can supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ekyc_finalstep, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects the root of this layout; the cast to ScrollView happens only after every lookup
   * succeeds, so a wrong view type fails with a ClassCastException, not with the missing-id
   * message.
   */
  @NonNull
  public static FragmentEkycFinalstepBinding bind(@NonNull View rootView) {
    // Any view not found leaves the block with its id, which is reported below.
    int id;
    // The lookups run in a fixed order and each failure breaks out at once, so only the first
    // absent view is reported. For example, if both btnSave and tvTitle are missing, id still
    // holds R.id.btnSave when the block exits, and only btnSave is named.
    missingId: {
      id = R.id.atAnnualIncome;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth, and the first match wins if an id appears more than once.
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

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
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

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.etExpiryDate;
      EditText etExpiryDate = rootView.findViewById(id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.etIssueDate;
      EditText etIssueDate = rootView.findViewById(id);
      if (etIssueDate == null) {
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

      id = R.id.passViewLL;
      LinearLayout passViewLL = rootView.findViewById(id);
      if (passViewLL == null) {
        break missingId;
      }

      id = R.id.rlTopUploadDoc;
      RelativeLayout rlTopUploadDoc = rootView.findViewById(id);
      if (rlTopUploadDoc == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = rootView.findViewById(id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.tvDiscrepancyReason;
      TextView tvDiscrepancyReason = rootView.findViewById(id);
      if (tvDiscrepancyReason == null) {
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

      id = R.id.tvmyinfo;
      TextView tvmyinfo = rootView.findViewById(id);
      if (tvmyinfo == null) {
        break missingId;
      }

      // This line is reached only when all 27 lookups have returned views; the return skips the
      // error code after the block.
      return new FragmentEkycFinalstepBinding((ScrollView) rootView, atAnnualIncome,
          atEstTransaction, atIndustry, atMedium, btnCancel, btnCorridorInterest,
          btnOpeningPurpose, btnSave, etDiscrepancyReason, etEmployerName, etExpiryDate,
          etIssueDate, etOtherIndustry, etOtherMedium, etQualification, etYrOfGrad,
          lvCorridorInterest, lvOpeningPurpose, myInfoLL, passViewLL, rlTopUploadDoc, spGender,
          tvDiscrepancyReason, tvThirdStep, tvTitle, tvTopUploadDoc, tvmyinfo);
    }
    // Runs only when a break left the block, so id holds the failing lookup. getResourceName turns
    // the numeric id into a readable "package:id/entryName" string, which makes the error message
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks any
    // required id fails here, at bind time, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
