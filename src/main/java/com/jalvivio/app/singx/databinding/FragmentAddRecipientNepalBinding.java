/*
 * Gives calling code typed, final references to the views of the fragment_add_recipient_nepal
 * layout, so it can read and drive each field, label, spinner and button without looking views up
 * itself. Both inflate methods end in bind; code that already holds an inflated root can call bind
 * directly. bind looks up 32 views by ID in a fixed order and builds an instance through the
 * private constructor only when every one is found. The first absent ID ends the search and is
 * reported in a NullPointerException. The layout's root must be a ScrollView, which getRoot hands
 * back.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances hold view references only and no other state, so one lives as long as the view tree it
 * was bound to and must not be kept after that tree is thrown away.
 */
public final class FragmentAddRecipientNepalBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvaccno;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvmiddlename;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final LinearLayout Llayoutphoneno;

  @NonNull
  public final RelativeLayout RLbranchlayout;

  /**
   * Typed as the app's own InstantAutoComplete view, so bind's lookup assigns the view with that
   * ID to this type.
   */
  @NonNull
  public final InstantAutoComplete atbank;

  @NonNull
  public final InstantAutoComplete atnationality;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared and looked up as a TextView, not a Button, so calling code gets only TextView methods
   * on it whatever its name suggests.
   */
  @NonNull
  public final TextView btnCurrency;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView btnnationality;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etFirstName;

  /**
   * etMiddleName and etmiddleName differ only in the case of one letter, yet each is bound to its
   * own ID, so code that reads a middle name must pick the field whose ID matches the intended
   * view.
   */
  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etmiddleName;

  @NonNull
  public final ImageView ivPhoneNumber;

  /**
   * Separate from ivPhoneNumber above; the two differ only in letter case and are found through
   * different IDs.
   */
  @NonNull
  public final ImageView ivphonenumber;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spBranch;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Spinner spRelationWithSender;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvaddress;

  @NonNull
  public final TextView tvbranchname;

  @NonNull
  public final TextView tvdetails;

  @NonNull
  public final TextView tvrecmoddlename;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrevaccnumber;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore non-null
   * once a caller holds one. Long runs of parameters share a type, so swapping two adjacent
   * arguments in the call at the end of bind would still compile but wire a field to the wrong
   * view.
   */
  private FragmentAddRecipientNepalBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaccno, @NonNull LinearLayout LinearLayoutrecvaddress,
      @NonNull LinearLayout LinearLayoutrecvmiddlename, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull LinearLayout Llayoutphoneno, @NonNull RelativeLayout RLbranchlayout,
      @NonNull InstantAutoComplete atbank, @NonNull InstantAutoComplete atnationality,
      @NonNull Button btnCancel, @NonNull TextView btnCurrency, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull TextView btnnationality, @NonNull EditText etAccNum,
      @NonNull EditText etAddress, @NonNull EditText etFirstName, @NonNull EditText etMiddleName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etmiddleName,
      @NonNull ImageView ivPhoneNumber, @NonNull ImageView ivphonenumber,
      @NonNull LinearLayout linerparent, @NonNull Spinner spBranch,
      @NonNull Spinner spCountryCode, @NonNull Spinner spRelationWithSender,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvaddress, @NonNull TextView tvbranchname,
      @NonNull TextView tvdetails, @NonNull TextView tvrecmoddlename, @NonNull TextView tvrecname,
      @NonNull TextView tvrevaccnumber) {
    this.rootView = rootView;
    this.LinearLayoutrecvaccno = LinearLayoutrecvaccno;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvmiddlename = LinearLayoutrecvmiddlename;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.Llayoutphoneno = Llayoutphoneno;
    this.RLbranchlayout = RLbranchlayout;
    this.atbank = atbank;
    this.atnationality = atnationality;
    this.btnCancel = btnCancel;
    this.btnCurrency = btnCurrency;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etAddress = etAddress;
    this.etFirstName = etFirstName;
    this.etMiddleName = etMiddleName;
    this.etPhoneNumber = etPhoneNumber;
    this.etmiddleName = etmiddleName;
    this.ivPhoneNumber = ivPhoneNumber;
    this.ivphonenumber = ivphonenumber;
    this.linerparent = linerparent;
    this.spBranch = spBranch;
    this.spCountryCode = spCountryCode;
    this.spRelationWithSender = spRelationWithSender;
    this.tvPhoneNo = tvPhoneNo;
    this.tvaddress = tvaddress;
    this.tvbranchname = tvbranchname;
    this.tvdetails = tvdetails;
    this.tvrecmoddlename = tvrecmoddlename;
    this.tvrecname = tvrecname;
    this.tvrevaccnumber = tvrevaccnumber;
  }

  /**
   * Returns the ScrollView that bind cast the root to, without another lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root layout parameters are not
   * resolved against a container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentAddRecipientNepalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that want the view attached pass true here and get it added to parent; with false the
   * parent, if any, is used only to build layout parameters.
   */
  @NonNull
  public static FragmentAddRecipientNepalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater on purpose so attachment happens only in the explicit addView
    // step below and inflate always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_recipient_nepal, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing-view failure in bind can leave the new
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required ID, not only one made by inflate, and walks
   * the IDs in the same order the fields are declared.
   */
  @NonNull
  public static FragmentAddRecipientNepalBinding bind(@NonNull View rootView) {
    // Always holds the ID being searched for, so when the labeled block is left early it names the
    // view that was not found.
    int id;
    // A labeled block stands in for 32 nested ifs: each failed lookup breaks out to the error
    // path, and only a run where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.LinearLayoutrecvaccno;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this ID but a different class fails with a ClassCastException rather
      // than the missing-view message.
      LinearLayout LinearLayoutrecvaccno = rootView.findViewById(R.id.LinearLayoutrecvaccno);
      if (LinearLayoutrecvaccno == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvaddress;
      LinearLayout LinearLayoutrecvaddress = rootView.findViewById(R.id.LinearLayoutrecvaddress);
      if (LinearLayoutrecvaddress == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvmiddlename;
      LinearLayout LinearLayoutrecvmiddlename = rootView.findViewById(R.id.LinearLayoutrecvmiddlename);
      if (LinearLayoutrecvmiddlename == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(R.id.LinearLayoutrecvname);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.Llayoutphoneno;
      LinearLayout Llayoutphoneno = rootView.findViewById(R.id.Llayoutphoneno);
      if (Llayoutphoneno == null) {
        break missingId;
      }

      id = R.id.RLbranchlayout;
      RelativeLayout RLbranchlayout = rootView.findViewById(R.id.RLbranchlayout);
      if (RLbranchlayout == null) {
        break missingId;
      }

      id = R.id.atbank;
      InstantAutoComplete atbank = rootView.findViewById(R.id.atbank);
      if (atbank == null) {
        break missingId;
      }

      id = R.id.atnationality;
      InstantAutoComplete atnationality = rootView.findViewById(R.id.atnationality);
      if (atnationality == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCurrency;
      TextView btnCurrency = rootView.findViewById(R.id.btnCurrency);
      if (btnCurrency == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(R.id.btnReset);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnnationality;
      TextView btnnationality = rootView.findViewById(R.id.btnnationality);
      if (btnnationality == null) {
        break missingId;
      }

      id = R.id.etAccNum;
      EditText etAccNum = rootView.findViewById(R.id.etAccNum);
      if (etAccNum == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(R.id.etAddress);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(R.id.etFirstName);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = rootView.findViewById(R.id.etMiddleName);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etmiddleName;
      EditText etmiddleName = rootView.findViewById(R.id.etmiddleName);
      if (etmiddleName == null) {
        break missingId;
      }

      id = R.id.ivPhoneNumber;
      ImageView ivPhoneNumber = rootView.findViewById(R.id.ivPhoneNumber);
      if (ivPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivphonenumber;
      ImageView ivphonenumber = rootView.findViewById(R.id.ivphonenumber);
      if (ivphonenumber == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(R.id.linerparent);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.spBranch;
      Spinner spBranch = rootView.findViewById(R.id.spBranch);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      Spinner spCountryCode = rootView.findViewById(R.id.spCountryCode);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spRelationWithSender;
      Spinner spRelationWithSender = rootView.findViewById(R.id.spRelationWithSender);
      if (spRelationWithSender == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = rootView.findViewById(R.id.tvPhoneNo);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvaddress;
      TextView tvaddress = rootView.findViewById(R.id.tvaddress);
      if (tvaddress == null) {
        break missingId;
      }

      id = R.id.tvbranchname;
      TextView tvbranchname = rootView.findViewById(R.id.tvbranchname);
      if (tvbranchname == null) {
        break missingId;
      }

      id = R.id.tvdetails;
      TextView tvdetails = rootView.findViewById(R.id.tvdetails);
      if (tvdetails == null) {
        break missingId;
      }

      id = R.id.tvrecmoddlename;
      TextView tvrecmoddlename = rootView.findViewById(R.id.tvrecmoddlename);
      if (tvrecmoddlename == null) {
        break missingId;
      }

      id = R.id.tvrecname;
      TextView tvrecname = rootView.findViewById(R.id.tvrecname);
      if (tvrecname == null) {
        break missingId;
      }

      id = R.id.tvrevaccnumber;
      TextView tvrevaccnumber = rootView.findViewById(R.id.tvrevaccnumber);
      if (tvrevaccnumber == null) {
        break missingId;
      }

      // The cast means the root itself must be a ScrollView; any other root type throws
      // ClassCastException here even when all 32 child views were found.
      return new FragmentAddRecipientNepalBinding((ScrollView) rootView, LinearLayoutrecvaccno,
          LinearLayoutrecvaddress, LinearLayoutrecvmiddlename, LinearLayoutrecvname,
          Llayoutphoneno, RLbranchlayout, atbank, atnationality, btnCancel, btnCurrency, btnReset,
          btnSubmit, btnnationality, etAccNum, etAddress, etFirstName, etMiddleName, etPhoneNumber,
          etmiddleName, ivPhoneNumber, ivphonenumber, linerparent, spBranch, spCountryCode,
          spRelationWithSender, tvPhoneNo, tvaddress, tvbranchname, tvdetails, tvrecmoddlename,
          tvrecname, tvrevaccnumber);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, if
    // tvdetails is the first view not found, id still equals R.id.tvdetails and the name ends in
    // id/tvdetails.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, so after adding that view to the
    // layout another missing one can surface on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
