/*
 * Gives typed references to the views of the fragment_addtional_details_aus layout, so callers
 * reach each widget through a field instead of looking it up by id. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up every required id under that root in a
 * fixed order and passes the results to the private constructor. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming the resource, so a binding is only
 * built when all its views were found. The root must be a ScrollView, and getRoot returns it for
 * the caller to place on screen.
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
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding keeps pointing at the same views for its whole life, and a fresh inflation needs a fresh
 * binding.
 */
public final class FragmentAddtionalDetailsAusBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot; the same object is
   * also passed to the constructor a second time as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout Linearlayoutretired;

  @NonNull
  public final AutoCompleteTextView atAnnualIncome;

  @NonNull
  public final AutoCompleteTextView atIndustry;

  @NonNull
  public final AutoCompleteTextView atLastDesignation;

  @NonNull
  public final AutoCompleteTextView atOccupation;

  @NonNull
  public final AutoCompleteTextView athouseholdincomeIncome;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnCorridorInterest;

  @NonNull
  public final Button btnskip;

  @NonNull
  public final Button btnspouseworkingsince;

  @NonNull
  public final Button btnworkingsince;

  @NonNull
  public final TextView estimatedhouseholdincome;

  @NonNull
  public final EditText etOtherIndustry;

  @NonNull
  public final EditText etOtherOccupation;

  @NonNull
  public final EditText etlastempname;

  @NonNull
  public final EditText etpartneremployername;

  @NonNull
  public final EditText etpartnername;

  /**
   * Typed as Button despite its prefix, so bind casts the view found under etpartnerworkingsince
   * to Button. Changing the widget class in the layout means changing this type too, or the lookup
   * fails with a ClassCastException.
   */
  @NonNull
  public final Button etpartnerworkingsince;

  @NonNull
  public final EditText etspouseempname;

  @NonNull
  public final TextView licno;

  @NonNull
  public final LinearLayout linearlayoutspouse;

  @NonNull
  public final LinearLayout linearlpartner;

  @NonNull
  public final ListView lvCorridorInterest;

  @NonNull
  public final TextView partnerworkingsince;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it cannot
   * be missing once that cast succeeds.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner sphighesteducation;

  @NonNull
  public final TextView spouseworkingsince;

  @NonNull
  public final TextView tvThirdStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvannualincome;

  @NonNull
  public final TextView tvcinterest;

  @NonNull
  public final TextView tvcongrats;

  @NonNull
  public final TextView tvindustry;

  @NonNull
  public final TextView tvlastdesignation;

  @NonNull
  public final TextView tvlastempname;

  @NonNull
  public final TextView tvoccupation;

  @NonNull
  public final TextView tvpartnerempname;

  @NonNull
  public final TextView tvpartnername;

  @NonNull
  public final TextView tvsecondtext;

  @NonNull
  public final TextView tvspouseempname;

  @NonNull
  public final TextView workingsince;

  /**
   * Takes the root and every looked-up view in one positional list. Neighbouring parameters often
   * share a type, such as the run of TextViews, so the argument order at the call in bind must
   * match this signature exactly, or views would land in the wrong fields with no compile error.
   */
  private FragmentAddtionalDetailsAusBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout Linearlayoutretired, @NonNull AutoCompleteTextView atAnnualIncome,
      @NonNull AutoCompleteTextView atIndustry, @NonNull AutoCompleteTextView atLastDesignation,
      @NonNull AutoCompleteTextView atOccupation,
      @NonNull AutoCompleteTextView athouseholdincomeIncome, @NonNull Button btnContinue,
      @NonNull Button btnCorridorInterest, @NonNull Button btnskip,
      @NonNull Button btnspouseworkingsince, @NonNull Button btnworkingsince,
      @NonNull TextView estimatedhouseholdincome, @NonNull EditText etOtherIndustry,
      @NonNull EditText etOtherOccupation, @NonNull EditText etlastempname,
      @NonNull EditText etpartneremployername, @NonNull EditText etpartnername,
      @NonNull Button etpartnerworkingsince, @NonNull EditText etspouseempname,
      @NonNull TextView licno, @NonNull LinearLayout linearlayoutspouse,
      @NonNull LinearLayout linearlpartner, @NonNull ListView lvCorridorInterest,
      @NonNull TextView partnerworkingsince, @NonNull RelativeLayout rlTopUploadDoc,
      @NonNull ScrollView scrollView, @NonNull Spinner sphighesteducation,
      @NonNull TextView spouseworkingsince, @NonNull TextView tvThirdStep,
      @NonNull TextView tvTitle, @NonNull TextView tvTopUploadDoc, @NonNull TextView tvannualincome,
      @NonNull TextView tvcinterest, @NonNull TextView tvcongrats, @NonNull TextView tvindustry,
      @NonNull TextView tvlastdesignation, @NonNull TextView tvlastempname,
      @NonNull TextView tvoccupation, @NonNull TextView tvpartnerempname,
      @NonNull TextView tvpartnername, @NonNull TextView tvsecondtext,
      @NonNull TextView tvspouseempname, @NonNull TextView workingsince) {
    // Plain field copies; the constructor does no checking and relies on bind having rejected
    // every null view first.
    this.rootView = rootView;
    this.Linearlayoutretired = Linearlayoutretired;
    this.atAnnualIncome = atAnnualIncome;
    this.atIndustry = atIndustry;
    this.atLastDesignation = atLastDesignation;
    this.atOccupation = atOccupation;
    this.athouseholdincomeIncome = athouseholdincomeIncome;
    this.btnContinue = btnContinue;
    this.btnCorridorInterest = btnCorridorInterest;
    this.btnskip = btnskip;
    this.btnspouseworkingsince = btnspouseworkingsince;
    this.btnworkingsince = btnworkingsince;
    this.estimatedhouseholdincome = estimatedhouseholdincome;
    this.etOtherIndustry = etOtherIndustry;
    this.etOtherOccupation = etOtherOccupation;
    this.etlastempname = etlastempname;
    this.etpartneremployername = etpartneremployername;
    this.etpartnername = etpartnername;
    this.etpartnerworkingsince = etpartnerworkingsince;
    this.etspouseempname = etspouseempname;
    this.licno = licno;
    this.linearlayoutspouse = linearlayoutspouse;
    this.linearlpartner = linearlpartner;
    this.lvCorridorInterest = lvCorridorInterest;
    this.partnerworkingsince = partnerworkingsince;
    this.rlTopUploadDoc = rlTopUploadDoc;
    this.scrollView = scrollView;
    this.sphighesteducation = sphighesteducation;
    this.spouseworkingsince = spouseworkingsince;
    this.tvThirdStep = tvThirdStep;
    this.tvTitle = tvTitle;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvannualincome = tvannualincome;
    this.tvcinterest = tvcinterest;
    this.tvcongrats = tvcongrats;
    this.tvindustry = tvindustry;
    this.tvlastdesignation = tvlastdesignation;
    this.tvlastempname = tvlastempname;
    this.tvoccupation = tvoccupation;
    this.tvpartnerempname = tvpartnerempname;
    this.tvpartnername = tvpartnername;
    this.tvsecondtext = tvsecondtext;
    this.tvspouseempname = tvspouseempname;
    this.workingsince = workingsince;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers get the root's own
   * class without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to take the root's layout params from, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentAddtionalDetailsAusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddtionalDetailsAusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The explicit addView below does the attaching, which keeps the returned view equal to
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_addtional_details_aus, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout. Each id is searched with findViewById, which
   * checks the root and all of its descendants, and the first id not found ends the method with an
   * exception.
   */
  @NonNull
  public static FragmentAddtionalDetailsAusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed check jump to the single throw at the end while id still
    // holds the failing value; the only normal exit is the return inside the block.
    missingId: {
      // Each step stores the id before its lookup, so a failed lookup reports exactly this id. For
      // example, if atIndustry is absent, id equals R.id.atIndustry when the block breaks, and no
      // later id is tried.
      id = R.id.Linearlayoutretired;
      LinearLayout Linearlayoutretired = rootView.findViewById(id);
      if (Linearlayoutretired == null) {
        break missingId;
      }

      id = R.id.atAnnualIncome;
      AutoCompleteTextView atAnnualIncome = rootView.findViewById(id);
      if (atAnnualIncome == null) {
        break missingId;
      }

      id = R.id.atIndustry;
      AutoCompleteTextView atIndustry = rootView.findViewById(id);
      if (atIndustry == null) {
        break missingId;
      }

      id = R.id.atLastDesignation;
      AutoCompleteTextView atLastDesignation = rootView.findViewById(id);
      if (atLastDesignation == null) {
        break missingId;
      }

      id = R.id.atOccupation;
      AutoCompleteTextView atOccupation = rootView.findViewById(id);
      if (atOccupation == null) {
        break missingId;
      }

      id = R.id.athouseholdincomeIncome;
      AutoCompleteTextView athouseholdincomeIncome = rootView.findViewById(id);
      if (athouseholdincomeIncome == null) {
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

      id = R.id.btnskip;
      Button btnskip = rootView.findViewById(id);
      if (btnskip == null) {
        break missingId;
      }

      id = R.id.btnspouseworkingsince;
      Button btnspouseworkingsince = rootView.findViewById(id);
      if (btnspouseworkingsince == null) {
        break missingId;
      }

      id = R.id.btnworkingsince;
      Button btnworkingsince = rootView.findViewById(id);
      if (btnworkingsince == null) {
        break missingId;
      }

      id = R.id.estimatedhouseholdincome;
      TextView estimatedhouseholdincome = rootView.findViewById(id);
      if (estimatedhouseholdincome == null) {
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

      id = R.id.etlastempname;
      EditText etlastempname = rootView.findViewById(id);
      if (etlastempname == null) {
        break missingId;
      }

      id = R.id.etpartneremployername;
      EditText etpartneremployername = rootView.findViewById(id);
      if (etpartneremployername == null) {
        break missingId;
      }

      id = R.id.etpartnername;
      EditText etpartnername = rootView.findViewById(id);
      if (etpartnername == null) {
        break missingId;
      }

      id = R.id.etpartnerworkingsince;
      Button etpartnerworkingsince = rootView.findViewById(id);
      if (etpartnerworkingsince == null) {
        break missingId;
      }

      id = R.id.etspouseempname;
      EditText etspouseempname = rootView.findViewById(id);
      if (etspouseempname == null) {
        break missingId;
      }

      id = R.id.licno;
      TextView licno = rootView.findViewById(id);
      if (licno == null) {
        break missingId;
      }

      id = R.id.linearlayoutspouse;
      LinearLayout linearlayoutspouse = rootView.findViewById(id);
      if (linearlayoutspouse == null) {
        break missingId;
      }

      id = R.id.linearlpartner;
      LinearLayout linearlpartner = rootView.findViewById(id);
      if (linearlpartner == null) {
        break missingId;
      }

      id = R.id.lvCorridorInterest;
      ListView lvCorridorInterest = rootView.findViewById(id);
      if (lvCorridorInterest == null) {
        break missingId;
      }

      id = R.id.partnerworkingsince;
      TextView partnerworkingsince = rootView.findViewById(id);
      if (partnerworkingsince == null) {
        break missingId;
      }

      id = R.id.rlTopUploadDoc;
      RelativeLayout rlTopUploadDoc = rootView.findViewById(id);
      if (rlTopUploadDoc == null) {
        break missingId;
      }

      // The root itself is the ScrollView field, so it needs no id and no null check. A root of
      // any other class fails this cast with a ClassCastException, and the remaining lookups never
      // run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.sphighesteducation;
      Spinner sphighesteducation = rootView.findViewById(id);
      if (sphighesteducation == null) {
        break missingId;
      }

      id = R.id.spouseworkingsince;
      TextView spouseworkingsince = rootView.findViewById(id);
      if (spouseworkingsince == null) {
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

      id = R.id.tvannualincome;
      TextView tvannualincome = rootView.findViewById(id);
      if (tvannualincome == null) {
        break missingId;
      }

      id = R.id.tvcinterest;
      TextView tvcinterest = rootView.findViewById(id);
      if (tvcinterest == null) {
        break missingId;
      }

      id = R.id.tvcongrats;
      TextView tvcongrats = rootView.findViewById(id);
      if (tvcongrats == null) {
        break missingId;
      }

      id = R.id.tvindustry;
      TextView tvindustry = rootView.findViewById(id);
      if (tvindustry == null) {
        break missingId;
      }

      id = R.id.tvlastdesignation;
      TextView tvlastdesignation = rootView.findViewById(id);
      if (tvlastdesignation == null) {
        break missingId;
      }

      id = R.id.tvlastempname;
      TextView tvlastempname = rootView.findViewById(id);
      if (tvlastempname == null) {
        break missingId;
      }

      id = R.id.tvoccupation;
      TextView tvoccupation = rootView.findViewById(id);
      if (tvoccupation == null) {
        break missingId;
      }

      id = R.id.tvpartnerempname;
      TextView tvpartnerempname = rootView.findViewById(id);
      if (tvpartnerempname == null) {
        break missingId;
      }

      id = R.id.tvpartnername;
      TextView tvpartnername = rootView.findViewById(id);
      if (tvpartnername == null) {
        break missingId;
      }

      id = R.id.tvsecondtext;
      TextView tvsecondtext = rootView.findViewById(id);
      if (tvsecondtext == null) {
        break missingId;
      }

      id = R.id.tvspouseempname;
      TextView tvspouseempname = rootView.findViewById(id);
      if (tvspouseempname == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view has been found.
      id = R.id.workingsince;
      TextView workingsince = rootView.findViewById(id);
      if (workingsince == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again for the private root
      // field and also passed as scrollView, so both fields hold the same object.
      return new FragmentAddtionalDetailsAusBinding((ScrollView) rootView, Linearlayoutretired,
          atAnnualIncome, atIndustry, atLastDesignation, atOccupation, athouseholdincomeIncome,
          btnContinue, btnCorridorInterest, btnskip, btnspouseworkingsince, btnworkingsince,
          estimatedhouseholdincome, etOtherIndustry, etOtherOccupation, etlastempname,
          etpartneremployername, etpartnername, etpartnerworkingsince, etspouseempname, licno,
          linearlayoutspouse, linearlpartner, lvCorridorInterest, partnerworkingsince,
          rlTopUploadDoc, scrollView, sphighesteducation, spouseworkingsince, tvThirdStep, tvTitle,
          tvTopUploadDoc, tvannualincome, tvcinterest, tvcongrats, tvindustry, tvlastdesignation,
          tvlastempname, tvoccupation, tvpartnerempname, tvpartnername, tvsecondtext,
          tvspouseempname, workingsince);
    }
    // getResourceName returns the full name, such as "com.jalvivio.app.singx:id/btnskip", and
    // that name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller gets either a fully bound object or an
    // exception, never a partly filled binding; concat joins the fixed prefix and the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
