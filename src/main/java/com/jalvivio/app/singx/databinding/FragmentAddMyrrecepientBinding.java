/*
 * Wraps the fragment_add_myrrecepient layout so callers reach each of its widgets through a typed
 * final field instead of their own findViewById calls. A caller either inflates the layout with
 * one of the inflate overloads, which then hand the new tree to bind, or passes an existing tree
 * straight to bind. bind looks up every required id in a fixed order and builds the binding only
 * when all are found; on the first miss it throws, naming the missing id. Once built, the binding
 * only holds references, and getRoot gives back the tree's root.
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

public final class FragmentAddMyrrecepientBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private so that callers reach it only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LLRNationality;

  @NonNull
  public final RelativeLayout LLbusinesscategory;

  @NonNull
  public final LinearLayout LLcoofcorporation;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvmiddlename;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final RelativeLayout RLreceivertype;

  @NonNull
  public final InstantAutoComplete atbank;

  @NonNull
  public final InstantAutoComplete atcountryofcorporation;

  @NonNull
  public final InstantAutoComplete atnationality;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnCurrency;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView btncountry;

  @NonNull
  public final TextView btnnationality;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etCompanyRegNo;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView ivaccountnumber;

  @NonNull
  public final ImageView ivphonenumber;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spBusinessCategory;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final Spinner spRelationWithSender;

  @NonNull
  public final TextView tvBusinessCategory;

  @NonNull
  public final TextView tvCompanyRegNo;

  @NonNull
  public final TextView tvCountryOfIncorporation;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecmoddlename;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvadd;

  /**
   * Private, so instances come only from bind. It assigns its arguments without checking them and
   * relies on bind having rejected any missing view first.
   */
  private FragmentAddMyrrecepientBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LLRNationality, @NonNull RelativeLayout LLbusinesscategory,
      @NonNull LinearLayout LLcoofcorporation, @NonNull LinearLayout LinearLayoutrecvaddress,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvmiddlename,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull RelativeLayout RLreceivertype,
      @NonNull InstantAutoComplete atbank, @NonNull InstantAutoComplete atcountryofcorporation,
      @NonNull InstantAutoComplete atnationality, @NonNull Button btnCancel,
      @NonNull TextView btnCurrency, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TextView btncountry, @NonNull TextView btnnationality, @NonNull EditText etAccNum,
      @NonNull EditText etCompanyRegNo, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMiddleName, @NonNull EditText etPhoneNumber,
      @NonNull EditText etReceiverAddress, @NonNull ImageView ivaccountnumber,
      @NonNull ImageView ivphonenumber, @NonNull LinearLayout linerparent,
      @NonNull Spinner spBusinessCategory, @NonNull Spinner spCountryCode,
      @NonNull Spinner spReceiverType, @NonNull Spinner spRelationWithSender,
      @NonNull TextView tvBusinessCategory, @NonNull TextView tvCompanyRegNo,
      @NonNull TextView tvCountryOfIncorporation, @NonNull TextView tvNationality,
      @NonNull TextView tvreclastname, @NonNull TextView tvrecmoddlename,
      @NonNull TextView tvrecname, @NonNull TextView tvrecvaccno, @NonNull TextView tvrecvadd) {
    this.rootView = rootView;
    this.LLRNationality = LLRNationality;
    this.LLbusinesscategory = LLbusinesscategory;
    this.LLcoofcorporation = LLcoofcorporation;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvmiddlename = LinearLayoutrecvmiddlename;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.RLreceivertype = RLreceivertype;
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
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etPhoneNumber = etPhoneNumber;
    this.etReceiverAddress = etReceiverAddress;
    this.ivaccountnumber = ivaccountnumber;
    this.ivphonenumber = ivphonenumber;
    this.linerparent = linerparent;
    this.spBusinessCategory = spBusinessCategory;
    this.spCountryCode = spCountryCode;
    this.spReceiverType = spReceiverType;
    this.spRelationWithSender = spRelationWithSender;
    this.tvBusinessCategory = tvBusinessCategory;
    this.tvCompanyRegNo = tvCompanyRegNo;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvNationality = tvNationality;
    this.tvreclastname = tvreclastname;
    this.tvrecmoddlename = tvrecmoddlename;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvadd = tvrecvadd;
  }

  /**
   * Returns the same view that was given to bind, already known to be a ScrollView because of the
   * cast made there.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * parent until someone adds it to a container.
   */
  @NonNull
  public static FragmentAddMyrrecepientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent the inflater can build layout params for the root that match that
   * parent. Passing attachToParent as true with a null parent fails at the addView call.
   */
  @NonNull
  public static FragmentAddMyrrecepientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that the
    // root returned here is the layout root itself. Attaching is then done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_add_myrrecepient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated tree, so a layout missing any required id fails here
    // rather than later in the caller.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each of the 40 required ids, in the same order as
   * the fields. It either returns a complete binding or throws; it never returns one with some
   * views left unset.
   */
  @NonNull
  public static FragmentAddMyrrecepientBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message needs.
    int id;
    // Labeled block used as an early exit. The success path returns from inside the block, so the
    // code after it runs only when some lookup came back null.
    missingId: {
      // Each step sets id before the lookup, so id always names the view currently being sought.
      // For example, if etFirstName is absent from the layout, the 19 lookups before it succeed,
      // id is left as R.id.etFirstName, and the break jumps to the error below.
      id = R.id.LLRNationality;
      // The result is cast to the declared local type, so a view that has the right id but a
      // different class fails with a ClassCastException rather than the missing-id error.
      LinearLayout LLRNationality = rootView.findViewById(id);
      if (LLRNationality == null) {
        break missingId;
      }

      id = R.id.LLbusinesscategory;
      RelativeLayout LLbusinesscategory = rootView.findViewById(id);
      if (LLbusinesscategory == null) {
        break missingId;
      }

      id = R.id.LLcoofcorporation;
      LinearLayout LLcoofcorporation = rootView.findViewById(id);
      if (LLcoofcorporation == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvaddress;
      LinearLayout LinearLayoutrecvaddress = rootView.findViewById(id);
      if (LinearLayoutrecvaddress == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvlastname;
      LinearLayout LinearLayoutrecvlastname = rootView.findViewById(id);
      if (LinearLayoutrecvlastname == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvmiddlename;
      LinearLayout LinearLayoutrecvmiddlename = rootView.findViewById(id);
      if (LinearLayoutrecvmiddlename == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.RLreceivertype;
      RelativeLayout RLreceivertype = rootView.findViewById(id);
      if (RLreceivertype == null) {
        break missingId;
      }

      // The three InstantAutoComplete views are checked the same way as the platform widgets; only
      // their presence and type are tested here.
      id = R.id.atbank;
      InstantAutoComplete atbank = rootView.findViewById(id);
      if (atbank == null) {
        break missingId;
      }

      id = R.id.atcountryofcorporation;
      InstantAutoComplete atcountryofcorporation = rootView.findViewById(id);
      if (atcountryofcorporation == null) {
        break missingId;
      }

      id = R.id.atnationality;
      InstantAutoComplete atnationality = rootView.findViewById(id);
      if (atnationality == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCurrency;
      TextView btnCurrency = rootView.findViewById(id);
      if (btnCurrency == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btncountry;
      TextView btncountry = rootView.findViewById(id);
      if (btncountry == null) {
        break missingId;
      }

      id = R.id.btnnationality;
      TextView btnnationality = rootView.findViewById(id);
      if (btnnationality == null) {
        break missingId;
      }

      id = R.id.etAccNum;
      EditText etAccNum = rootView.findViewById(id);
      if (etAccNum == null) {
        break missingId;
      }

      id = R.id.etCompanyRegNo;
      EditText etCompanyRegNo = rootView.findViewById(id);
      if (etCompanyRegNo == null) {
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

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etReceiverAddress;
      EditText etReceiverAddress = rootView.findViewById(id);
      if (etReceiverAddress == null) {
        break missingId;
      }

      id = R.id.ivaccountnumber;
      ImageView ivaccountnumber = rootView.findViewById(id);
      if (ivaccountnumber == null) {
        break missingId;
      }

      id = R.id.ivphonenumber;
      ImageView ivphonenumber = rootView.findViewById(id);
      if (ivphonenumber == null) {
        break missingId;
      }

      // The search runs over the whole subtree, so this view and its siblings may sit at any depth
      // under the ScrollView.
      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.spBusinessCategory;
      Spinner spBusinessCategory = rootView.findViewById(id);
      if (spBusinessCategory == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      Spinner spCountryCode = rootView.findViewById(id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spReceiverType;
      Spinner spReceiverType = rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

      id = R.id.spRelationWithSender;
      Spinner spRelationWithSender = rootView.findViewById(id);
      if (spRelationWithSender == null) {
        break missingId;
      }

      id = R.id.tvBusinessCategory;
      TextView tvBusinessCategory = rootView.findViewById(id);
      if (tvBusinessCategory == null) {
        break missingId;
      }

      id = R.id.tvCompanyRegNo;
      TextView tvCompanyRegNo = rootView.findViewById(id);
      if (tvCompanyRegNo == null) {
        break missingId;
      }

      id = R.id.tvCountryOfIncorporation;
      TextView tvCountryOfIncorporation = rootView.findViewById(id);
      if (tvCountryOfIncorporation == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvreclastname;
      TextView tvreclastname = rootView.findViewById(id);
      if (tvreclastname == null) {
        break missingId;
      }

      id = R.id.tvrecmoddlename;
      TextView tvrecmoddlename = rootView.findViewById(id);
      if (tvrecmoddlename == null) {
        break missingId;
      }

      id = R.id.tvrecname;
      TextView tvrecname = rootView.findViewById(id);
      if (tvrecname == null) {
        break missingId;
      }

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 40 views were found.
      id = R.id.tvrecvadd;
      TextView tvrecvadd = rootView.findViewById(id);
      if (tvrecvadd == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a layout whose root is some other view class
      // throws a ClassCastException even when every id is present.
      return new FragmentAddMyrrecepientBinding((ScrollView) rootView, LLRNationality,
          LLbusinesscategory, LLcoofcorporation, LinearLayoutrecvaddress, LinearLayoutrecvlastname,
          LinearLayoutrecvmiddlename, LinearLayoutrecvname, RLreceivertype, atbank,
          atcountryofcorporation, atnationality, btnCancel, btnCurrency, btnReset, btnSubmit,
          btncountry, btnnationality, etAccNum, etCompanyRegNo, etFirstName, etLastName,
          etMiddleName, etPhoneNumber, etReceiverAddress, ivaccountnumber, ivphonenumber,
          linerparent, spBusinessCategory, spCountryCode, spReceiverType, spRelationWithSender,
          tvBusinessCategory, tvCompanyRegNo, tvCountryOfIncorporation, tvNationality, tvreclastname,
          tvrecmoddlename, tvrecname, tvrecvaccno, tvrecvadd);
    }
    // Reached only by a break. getResourceName turns the failing id into its full
    // "package:type/entry" form, which is easier to trace than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resolved name, for instance ending in "id/etFirstName"
    // in the case traced above. Callers therefore get either a fully populated binding or an
    // exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
