/*
 * Binds one inflated receiver form, with a ScrollView at its root, to typed references for
 * forty-one of its child views, so callers reach each view through a final field instead of
 * repeated findViewById calls. Callers go through either inflate overload or through bind on a
 * view they already hold; both inflate paths end in bind. bind looks up every child by its R.id
 * value and builds the object only if all lookups succeed. If any lookup fails, it throws before
 * an object exists, so an instance with some fields set and others not can never be produced.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.InstantAutoComplete;

/**
 * Instances are immutable once built: every field is final, and the sole constructor is private
 * and called only from bind, after each view it receives has been checked for null.
 */
public final class FragmentAddRecepientPhilipinesBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ScrollView, and is what getRoot hands back; the other
   * fields all refer to views found beneath or at this root.
   */
  private final ScrollView rootView;

  /**
   * Each public view field holds the view whose R.id name matches the field name, as looked up in
   * bind, and is never null on a built instance.
   */
  public final LinearLayout LLAccountNumber;

  public final LinearLayout LLRecountry;

  public final LinearLayout LLRecvNationality;

  public final RelativeLayout LLbusinesscategory;

  public final LinearLayout LinearLayoutcomregno;

  public final LinearLayout LinearLayoutrecvaddress;

  public final LinearLayout LinearLayoutrecvname;

  public final RelativeLayout RLreceiverype;

  /**
   * These three fields are typed as InstantAutoComplete, so the layout must declare those views as
   * that class or a subclass; otherwise the cast in bind fails instead of the null check.
   */
  public final InstantAutoComplete atbank;

  public final InstantAutoComplete atcountryofcorporation;

  public final InstantAutoComplete atnationality;

  public final Button btnCancel;

  /**
   * Held as a plain TextView, so only TextView members are reachable through this field without a
   * further cast.
   */
  public final TextView btnCurrency;

  public final Button btnReset;

  public final Button btnSubmit;

  public final TextView btncountry;

  public final TextView btnnationality;

  public final EditText etAccNum;

  public final EditText etCompanyRegNo;

  public final EditText etFirstName;

  public final EditText etPhoneNumber;

  public final EditText etReceiverAddress;

  public final ImageView ivaccountnumber;

  public final ImageView ivphonenumber;

  public final LinearLayout linerparent;

  public final LinearLayout phpLayout;

  public final RadioButton rdBankPHP;

  public final RadioButton rdcashphp;

  public final Spinner spBusinessCategory;

  public final Spinner spCountryCode;

  public final Spinner spReceiverType;

  public final Spinner spRelationWithSender;

  public final TextView tvBusinessCategory;

  public final TextView tvCountryOfIncorporation;

  public final TextView tvFirstName;

  public final TextView tvNationality;

  public final TextView tvbankname;

  public final TextView tvcompanyregnumber;

  public final TextView tvrecvaccno;

  public final TextView tvrecvadd;

  public final TextView tvtype;

  /**
   * Takes the root plus every looked-up view in a fixed order that must match the argument list in
   * bind, since many parameters share a type and a swapped pair would still compile.
   */
  private FragmentAddRecepientPhilipinesBinding(ScrollView rootView,
      LinearLayout LLAccountNumber, LinearLayout LLRecountry,
      LinearLayout LLRecvNationality, RelativeLayout LLbusinesscategory,
      LinearLayout LinearLayoutcomregno, LinearLayout LinearLayoutrecvaddress,
      LinearLayout LinearLayoutrecvname, RelativeLayout RLreceiverype,
      InstantAutoComplete atbank, InstantAutoComplete atcountryofcorporation,
      InstantAutoComplete atnationality, Button btnCancel,
      TextView btnCurrency, Button btnReset, Button btnSubmit,
      TextView btncountry, TextView btnnationality, EditText etAccNum,
      EditText etCompanyRegNo, EditText etFirstName,
      EditText etPhoneNumber, EditText etReceiverAddress,
      ImageView ivaccountnumber, ImageView ivphonenumber,
      LinearLayout linerparent, LinearLayout phpLayout,
      RadioButton rdBankPHP, RadioButton rdcashphp,
      Spinner spBusinessCategory, Spinner spCountryCode,
      Spinner spReceiverType, Spinner spRelationWithSender,
      TextView tvBusinessCategory, TextView tvCountryOfIncorporation,
      TextView tvFirstName, TextView tvNationality, TextView tvbankname,
      TextView tvcompanyregnumber, TextView tvrecvaccno,
      TextView tvrecvadd, TextView tvtype) {
    // Plain assignments with no checks; the null checks have already run in bind, which is the
    // only caller.
    this.rootView = rootView;
    this.LLAccountNumber = LLAccountNumber;
    this.LLRecountry = LLRecountry;
    this.LLRecvNationality = LLRecvNationality;
    this.LLbusinesscategory = LLbusinesscategory;
    this.LinearLayoutcomregno = LinearLayoutcomregno;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.RLreceiverype = RLreceiverype;
    this.atbank = atbank;
    this.atcountryofcorporation = atcountryofcorporation;
    this.atnationality = atnationality;
    this.btnCancel = btnCancel;
    this.btnCurrency = btnCurrency;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btncountry = btncountry;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etCompanyRegNo = etCompanyRegNo;
    this.etFirstName = etFirstName;
    this.etPhoneNumber = etPhoneNumber;
    this.etReceiverAddress = etReceiverAddress;
    this.ivaccountnumber = ivaccountnumber;
    this.ivphonenumber = ivphonenumber;
    this.linerparent = linerparent;
    this.phpLayout = phpLayout;
    this.rdBankPHP = rdBankPHP;
    this.rdcashphp = rdcashphp;
    this.spBusinessCategory = spBusinessCategory;
    this.spCountryCode = spCountryCode;
    this.spReceiverType = spReceiverType;
    this.spRelationWithSender = spRelationWithSender;
    this.tvBusinessCategory = tvBusinessCategory;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvFirstName = tvFirstName;
    this.tvNationality = tvNationality;
    this.tvbankname = tvbankname;
    this.tvcompanyregnumber = tvcompanyregnumber;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvadd = tvrecvadd;
    this.tvtype = tvtype;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods on the
   * root without casting.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so LayoutInflater has no parent from which to build layout params, and the
   * root's layout_ attributes are not applied; the returned root is left detached.
   */
  public static FragmentAddRecepientPhilipinesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  public static FragmentAddRecepientPhilipinesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent only supplies layout params during
    // inflation; the attaching is done just below, which keeps the return value the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_recepient_philipines, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attaching, and it only searches the subtree rooted at root, so the
    // parent's other children never affect the result.
    return bind(root);
  }

  /**
   * Works on any view the caller already has, such as one a fragment inflated itself; the root
   * must be a ScrollView for the final cast to succeed.
   */
  public static FragmentAddRecepientPhilipinesBinding bind(View rootView) {
    // Set just before each lookup, so when a lookup fails, id still names the view that was
    // missing, and the error message below reports it.
    int id;
    // A labeled block used as a forward jump: any break skips the constructor call and lands on
    // the error path after the block, while success returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both btnReset and
      // tvtype are absent, only btnReset is reported, because its check comes earlier.
      // findViewById also checks the root itself, and where an id repeats, whichever match the
      // search reaches first is kept.
      id = R.id.LLAccountNumber;
      LinearLayout LLAccountNumber = (LinearLayout) rootView.findViewById(id);
      if (LLAccountNumber == null) {
        break missingId;
      }

      id = R.id.LLRecountry;
      LinearLayout LLRecountry = (LinearLayout) rootView.findViewById(id);
      if (LLRecountry == null) {
        break missingId;
      }

      id = R.id.LLRecvNationality;
      LinearLayout LLRecvNationality = (LinearLayout) rootView.findViewById(id);
      if (LLRecvNationality == null) {
        break missingId;
      }

      id = R.id.LLbusinesscategory;
      RelativeLayout LLbusinesscategory = (RelativeLayout) rootView.findViewById(id);
      if (LLbusinesscategory == null) {
        break missingId;
      }

      id = R.id.LinearLayoutcomregno;
      LinearLayout LinearLayoutcomregno = (LinearLayout) rootView.findViewById(id);
      if (LinearLayoutcomregno == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvaddress;
      LinearLayout LinearLayoutrecvaddress = (LinearLayout) rootView.findViewById(id);
      if (LinearLayoutrecvaddress == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = (LinearLayout) rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.RLreceiverype;
      RelativeLayout RLreceiverype = (RelativeLayout) rootView.findViewById(id);
      if (RLreceiverype == null) {
        break missingId;
      }

      // Each cast happens before its null check, so a view of the wrong class throws
      // ClassCastException at this line, not the missing-view exception below.
      id = R.id.atbank;
      InstantAutoComplete atbank = (InstantAutoComplete) rootView.findViewById(id);
      if (atbank == null) {
        break missingId;
      }

      id = R.id.atcountryofcorporation;
      InstantAutoComplete atcountryofcorporation = (InstantAutoComplete) rootView.findViewById(id);
      if (atcountryofcorporation == null) {
        break missingId;
      }

      id = R.id.atnationality;
      InstantAutoComplete atnationality = (InstantAutoComplete) rootView.findViewById(id);
      if (atnationality == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCurrency;
      TextView btnCurrency = (TextView) rootView.findViewById(id);
      if (btnCurrency == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btncountry;
      TextView btncountry = (TextView) rootView.findViewById(id);
      if (btncountry == null) {
        break missingId;
      }

      id = R.id.btnnationality;
      TextView btnnationality = (TextView) rootView.findViewById(id);
      if (btnnationality == null) {
        break missingId;
      }

      id = R.id.etAccNum;
      EditText etAccNum = (EditText) rootView.findViewById(id);
      if (etAccNum == null) {
        break missingId;
      }

      id = R.id.etCompanyRegNo;
      EditText etCompanyRegNo = (EditText) rootView.findViewById(id);
      if (etCompanyRegNo == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = (EditText) rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = (EditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etReceiverAddress;
      EditText etReceiverAddress = (EditText) rootView.findViewById(id);
      if (etReceiverAddress == null) {
        break missingId;
      }

      id = R.id.ivaccountnumber;
      ImageView ivaccountnumber = (ImageView) rootView.findViewById(id);
      if (ivaccountnumber == null) {
        break missingId;
      }

      id = R.id.ivphonenumber;
      ImageView ivphonenumber = (ImageView) rootView.findViewById(id);
      if (ivphonenumber == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = (LinearLayout) rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.phpLayout;
      LinearLayout phpLayout = (LinearLayout) rootView.findViewById(id);
      if (phpLayout == null) {
        break missingId;
      }

      id = R.id.rdBankPHP;
      RadioButton rdBankPHP = (RadioButton) rootView.findViewById(id);
      if (rdBankPHP == null) {
        break missingId;
      }

      id = R.id.rdcashphp;
      RadioButton rdcashphp = (RadioButton) rootView.findViewById(id);
      if (rdcashphp == null) {
        break missingId;
      }

      id = R.id.spBusinessCategory;
      Spinner spBusinessCategory = (Spinner) rootView.findViewById(id);
      if (spBusinessCategory == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      Spinner spCountryCode = (Spinner) rootView.findViewById(id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spReceiverType;
      Spinner spReceiverType = (Spinner) rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

      id = R.id.spRelationWithSender;
      Spinner spRelationWithSender = (Spinner) rootView.findViewById(id);
      if (spRelationWithSender == null) {
        break missingId;
      }

      id = R.id.tvBusinessCategory;
      TextView tvBusinessCategory = (TextView) rootView.findViewById(id);
      if (tvBusinessCategory == null) {
        break missingId;
      }

      id = R.id.tvCountryOfIncorporation;
      TextView tvCountryOfIncorporation = (TextView) rootView.findViewById(id);
      if (tvCountryOfIncorporation == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = (TextView) rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = (TextView) rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvbankname;
      TextView tvbankname = (TextView) rootView.findViewById(id);
      if (tvbankname == null) {
        break missingId;
      }

      id = R.id.tvcompanyregnumber;
      TextView tvcompanyregnumber = (TextView) rootView.findViewById(id);
      if (tvcompanyregnumber == null) {
        break missingId;
      }

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = (TextView) rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      id = R.id.tvrecvadd;
      TextView tvrecvadd = (TextView) rootView.findViewById(id);
      if (tvrecvadd == null) {
        break missingId;
      }

      id = R.id.tvtype;
      TextView tvtype = (TextView) rootView.findViewById(id);
      if (tvtype == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups succeeded. The root is cast here, after the child
      // lookups, so a non-ScrollView root is detected only once every child has been found.
      return new FragmentAddRecepientPhilipinesBinding((ScrollView) rootView, LLAccountNumber,
          LLRecountry, LLRecvNationality, LLbusinesscategory, LinearLayoutcomregno,
          LinearLayoutrecvaddress, LinearLayoutrecvname, RLreceiverype, atbank,
          atcountryofcorporation, atnationality, btnCancel, btnCurrency, btnReset, btnSubmit,
          btncountry, btnnationality, etAccNum, etCompanyRegNo, etFirstName, etPhoneNumber,
          etReceiverAddress, ivaccountnumber, ivphonenumber, linerparent, phpLayout, rdBankPHP,
          rdcashphp, spBusinessCategory, spCountryCode, spReceiverType, spRelationWithSender,
          tvBusinessCategory, tvCountryOfIncorporation, tvFirstName, tvNationality, tvbankname,
          tvcompanyregnumber, tvrecvaccno, tvrecvadd, tvtype);
    }
    // getResourceName turns the integer id into a package:type/entry string, so a missing tvtype
    // would be reported with an entry name of id/tvtype rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a NullPointerException means a layout that lacks a required view is caught
    // when binding, rather than surfacing later as a null field dereference somewhere in the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
