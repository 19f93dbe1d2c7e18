/*
 * Binds the views of the fragment_add_recipient_new_zealand layout to typed, final fields, so
 * callers reach each view without doing their own lookups. Control runs inflate, then an optional
 * addView to the parent, then bind. Alternatively, bind is called directly on a view tree that is
 * already inflated. bind looks up every required id in a fixed order and builds the binding only
 * when all of them are found. The first missing id aborts it with a NullPointerException. Nothing
 * is shared between instances, and each instance holds only the root and the views found under it.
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

public final class FragmentAddRecipientNewZealandBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its ScrollView type means the layout's top element
   * must be a ScrollView, or bind's cast fails.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvcity;

  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvmiddlename;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final RelativeLayout RLReceivertype;

  /**
   * Typed as the app's InstantAutoComplete class, so the view with this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final InstantAutoComplete atnationality;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout bankLayoutaus;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGetDetails;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as a TextView, so bind accepts any TextView subclass with this id, Button included,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView btnnationality;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNameaus;

  @NonNull
  public final EditText etBic;

  @NonNull
  public final EditText etBranchAddressaus;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView ivaccountnumber;

  @NonNull
  public final ImageView ivswiftcode;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final TextView recvcity;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewaus;

  @NonNull
  public final TextView tvCountryOfIncorporation;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvbankaddressaus;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecmoddlename;

  @NonNull
  public final TextView tvrectype;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvadd;

  @NonNull
  public final TextView tvrecvswiftno;

  /**
   * Parameter order must match the argument order in bind's return statement. Eleven parameters
   * are EditTexts and many others share a type, so swapping two same-typed arguments still
   * compiles but wires a field to the wrong view.
   */
  private FragmentAddRecipientNewZealandBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvcity,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvmiddlename,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull RelativeLayout RLReceivertype,
      @NonNull InstantAutoComplete atnationality, @NonNull LinearLayout bankLayout,
      @NonNull LinearLayout bankLayoutaus, @NonNull Button btnCancel, @NonNull Button btnGetDetails,
      @NonNull Button btnReset, @NonNull Button btnSubmit, @NonNull TextView btnnationality,
      @NonNull EditText etAccNum, @NonNull EditText etBankName, @NonNull EditText etBankNameaus,
      @NonNull EditText etBic, @NonNull EditText etBranchAddressaus, @NonNull EditText etBranchName,
      @NonNull EditText etCity, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMiddleName, @NonNull EditText etReceiverAddress,
      @NonNull ImageView ivaccountnumber, @NonNull ImageView ivswiftcode,
      @NonNull LinearLayout linerparent, @NonNull TextView recvcity, @NonNull Spinner spReceiverType,
      @NonNull TextView textView19, @NonNull TextView textViewaus,
      @NonNull TextView tvCountryOfIncorporation, @NonNull TextView tvFirstName,
      @NonNull TextView tvNationality, @NonNull TextView tvbankaddressaus,
      @NonNull TextView tvreclastname, @NonNull TextView tvrecmoddlename,
      @NonNull TextView tvrectype, @NonNull TextView tvrecvaccno, @NonNull TextView tvrecvadd,
      @NonNull TextView tvrecvswiftno) {
    this.rootView = rootView;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvcity = LinearLayoutrecvcity;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvmiddlename = LinearLayoutrecvmiddlename;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.RLReceivertype = RLReceivertype;
    this.atnationality = atnationality;
    this.bankLayout = bankLayout;
    this.bankLayoutaus = bankLayoutaus;
    this.btnCancel = btnCancel;
    this.btnGetDetails = btnGetDetails;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBankNameaus = etBankNameaus;
    this.etBic = etBic;
    this.etBranchAddressaus = etBranchAddressaus;
    this.etBranchName = etBranchName;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etReceiverAddress = etReceiverAddress;
    this.ivaccountnumber = ivaccountnumber;
    this.ivswiftcode = ivswiftcode;
    this.linerparent = linerparent;
    this.recvcity = recvcity;
    this.spReceiverType = spReceiverType;
    this.textView19 = textView19;
    this.textViewaus = textViewaus;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvFirstName = tvFirstName;
    this.tvNationality = tvNationality;
    this.tvbankaddressaus = tvbankaddressaus;
    this.tvreclastname = tvreclastname;
    this.tvrecmoddlename = tvrecmoddlename;
    this.tvrectype = tvrectype;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvadd = tvrecvadd;
    this.tvrecvswiftno = tvrecvswiftno;
  }

  /**
   * Returns the exact ScrollView that bind was given. The return type is narrowed from the
   * interface's View, so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflated root gets no layout params from a
   * parent. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddRecipientNewZealandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterwards. LayoutInflater.inflate
   * with attach true returns the parent rather than the new root, and bind would then search from
   * the wrong view. Passing the parent still lets the inflater build layout params for the root
   * from it.
   */
  @NonNull
  public static FragmentAddRecipientNewZealandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_recipient_new_zealand, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added. If a required view is missing, the
    // exception is thrown with the root still attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView holding every required id. findViewById
   * checks the root itself and then its descendants, and returns the first match for each id. When
   * ids repeat, the first match found is the one bound.
   */
  @NonNull
  public static FragmentAddRecipientNewZealandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    // A break jumps past the end of this block and skips the return. Code after the block is
    // therefore reached only on a failed lookup, and id then holds the id that failed. Labels and
    // local variables live in separate namespaces in Java, so this label and the String missingId
    // declared later do not clash.
    missingId: {
      id = R.id.LinearLayoutrecvaddress;
      LinearLayout LinearLayoutrecvaddress = rootView.findViewById(id);
      if (LinearLayoutrecvaddress == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvcity;
      LinearLayout LinearLayoutrecvcity = rootView.findViewById(id);
      if (LinearLayoutrecvcity == null) {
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

      id = R.id.RLReceivertype;
      RelativeLayout RLReceivertype = rootView.findViewById(id);
      if (RLReceivertype == null) {
        break missingId;
      }

      id = R.id.atnationality;
      // findViewById is generic, so assigning to an InstantAutoComplete local inserts a cast. A
      // view with this id of another class throws ClassCastException here instead of the
      // missing-view NullPointerException.
      InstantAutoComplete atnationality = rootView.findViewById(id);
      if (atnationality == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      LinearLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankLayoutaus;
      LinearLayout bankLayoutaus = rootView.findViewById(id);
      if (bankLayoutaus == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGetDetails;
      Button btnGetDetails = rootView.findViewById(id);
      if (btnGetDetails == null) {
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

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBankNameaus;
      EditText etBankNameaus = rootView.findViewById(id);
      if (etBankNameaus == null) {
        break missingId;
      }

      id = R.id.etBic;
      EditText etBic = rootView.findViewById(id);
      if (etBic == null) {
        break missingId;
      }

      id = R.id.etBranchAddressaus;
      EditText etBranchAddressaus = rootView.findViewById(id);
      if (etBranchAddressaus == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      EditText etBranchName = rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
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

      id = R.id.ivswiftcode;
      ImageView ivswiftcode = rootView.findViewById(id);
      if (ivswiftcode == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.recvcity;
      TextView recvcity = rootView.findViewById(id);
      if (recvcity == null) {
        break missingId;
      }

      id = R.id.spReceiverType;
      // Like every lookup, this runs only if all earlier ids were found, because an earlier break
      // skips the rest of the block.
      Spinner spReceiverType = rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textViewaus;
      TextView textViewaus = rootView.findViewById(id);
      if (textViewaus == null) {
        break missingId;
      }

      id = R.id.tvCountryOfIncorporation;
      TextView tvCountryOfIncorporation = rootView.findViewById(id);
      if (tvCountryOfIncorporation == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvbankaddressaus;
      TextView tvbankaddressaus = rootView.findViewById(id);
      if (tvbankaddressaus == null) {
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

      id = R.id.tvrectype;
      TextView tvrectype = rootView.findViewById(id);
      if (tvrectype == null) {
        break missingId;
      }

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      id = R.id.tvrecvadd;
      TextView tvrecvadd = rootView.findViewById(id);
      if (tvrecvadd == null) {
        break missingId;
      }

      id = R.id.tvrecvswiftno;
      TextView tvrecvswiftno = rootView.findViewById(id);
      if (tvrecvswiftno == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all lookups pass. A root of another type that still
      // contains every id throws ClassCastException at this point rather than the missing-view
      // error. The argument order mirrors the constructor's parameter list one for one.
      return new FragmentAddRecipientNewZealandBinding((ScrollView) rootView,
          LinearLayoutrecvaddress, LinearLayoutrecvcity, LinearLayoutrecvlastname,
          LinearLayoutrecvmiddlename, LinearLayoutrecvname, RLReceivertype, atnationality,
          bankLayout, bankLayoutaus, btnCancel, btnGetDetails, btnReset, btnSubmit,
          btnnationality, etAccNum, etBankName, etBankNameaus, etBic, etBranchAddressaus,
          etBranchName, etCity, etFirstName, etLastName, etMiddleName, etReceiverAddress,
          ivaccountnumber, ivswiftcode, linerparent, recvcity, spReceiverType, textView19,
          textViewaus, tvCountryOfIncorporation, tvFirstName, tvNationality, tvbankaddressaus,
          tvreclastname, tvrecmoddlename, tvrectype, tvrecvaccno, tvrecvadd, tvrecvswiftno);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.jalvivio.app.singx:id/etBic", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to handle a missing view must catch that type. Only the first missing id is reported and
    // later ids are never checked, so adding one view to the layout may expose the next missing
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
