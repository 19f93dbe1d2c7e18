/*
 * Gives typed access to every view in the fragment_add_recipient_canada layout, so calling code
 * never has to call findViewById itself. Control runs from inflate to bind to the private
 * constructor: bind looks up each required id under the root and builds the object only if every
 * lookup succeeds. If any id is missing, bind throws a NullPointerException naming that id, and no
 * partly filled binding is ever returned. Apart from the references it stores, the class holds no
 * state, and it sets no text, listeners, adapters or visibility on the views it exposes.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.InstantAutoComplete;

/**
 * Each public field is final and set exactly once in the constructor, so a binding always refers
 * to one view tree; callers can change the views but cannot swap which views the binding points
 * to.
 */
public final class FragmentAddRecipientCanadaBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed ScrollView because bind casts the root
   * to that class before building the binding.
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
  public final LinearLayout LinearLayoutrecvmname;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  /**
   * The only field whose type is the project's own InstantAutoComplete class; the lookup in bind
   * assigns the found view straight to this type, so a view of another class under that id fails
   * there.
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

  @NonNull
  public final TextView btnnationality;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankCode;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNameaus;

  @NonNull
  public final EditText etBic;

  @NonNull
  public final EditText etBranchAddressaus;

  @NonNull
  public final EditText etBranchCode;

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
  public final EditText etPostal;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView ivaccountnumber;

  @NonNull
  public final ImageView ivbtransnumber;

  @NonNull
  public final ImageView ivinstitutionnumber;

  @NonNull
  public final ImageView ivpostalcode;

  @NonNull
  public final ImageView ivswitcode;

  @NonNull
  public final LinearLayout linerparent;

  /**
   * Only the reference is held; showing or hiding this progress bar is left to the code that owns
   * the binding.
   */
  @NonNull
  public final ProgressBar pdBank;

  /**
   * The binding attaches no adapter or selection listener to either spinner; both must be set up
   * by the caller after inflating.
   */
  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final Spinner spState;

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
  public final TextView tvState;

  @NonNull
  public final TextView tvbankaddressaus;

  @NonNull
  public final TextView tvdisplaycity;

  @NonNull
  public final TextView tvmiddleName;

  @NonNull
  public final TextView tvrectype;

  @NonNull
  public final TextView tvrecvadd;

  @NonNull
  public final TextView tvrecvbic;

  @NonNull
  public final TextView tvrecvlastname;

  @NonNull
  public final TextView tvredispc;

  @NonNull
  public final TextView tvrficode;

  @NonNull
  public final TextView tvrvaccno;

  @NonNull
  public final TextView tvrvtransitcode;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check. The parameters are positional and many share a type (for example, seven
   * LinearLayouts and many TextViews), so swapping two of them, here or in bind's call, still
   * compiles but silently binds the wrong view to a field.
   */
  private FragmentAddRecipientCanadaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvcity,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvmname,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull InstantAutoComplete atnationality,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankLayoutaus, @NonNull Button btnCancel,
      @NonNull Button btnGetDetails, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TextView btnnationality, @NonNull EditText etAccNum, @NonNull EditText etBankCode,
      @NonNull EditText etBankName, @NonNull EditText etBankNameaus, @NonNull EditText etBic,
      @NonNull EditText etBranchAddressaus, @NonNull EditText etBranchCode,
      @NonNull EditText etBranchName, @NonNull EditText etCity, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMiddleName, @NonNull EditText etPostal,
      @NonNull EditText etReceiverAddress, @NonNull ImageView ivaccountnumber,
      @NonNull ImageView ivbtransnumber, @NonNull ImageView ivinstitutionnumber,
      @NonNull ImageView ivpostalcode, @NonNull ImageView ivswitcode,
      @NonNull LinearLayout linerparent, @NonNull ProgressBar pdBank,
      @NonNull Spinner spReceiverType, @NonNull Spinner spState, @NonNull TextView textView19,
      @NonNull TextView textViewaus, @NonNull TextView tvCountryOfIncorporation,
      @NonNull TextView tvFirstName, @NonNull TextView tvNationality, @NonNull TextView tvState,
      @NonNull TextView tvbankaddressaus, @NonNull TextView tvdisplaycity,
      @NonNull TextView tvmiddleName, @NonNull TextView tvrectype, @NonNull TextView tvrecvadd,
      @NonNull TextView tvrecvbic, @NonNull TextView tvrecvlastname, @NonNull TextView tvredispc,
      @NonNull TextView tvrficode, @NonNull TextView tvrvaccno, @NonNull TextView tvrvtransitcode) {
    // There are no null checks here: the @NonNull contract on every field depends entirely on bind
    // having rejected missing views first.
    this.rootView = rootView;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvcity = LinearLayoutrecvcity;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvmname = LinearLayoutrecvmname;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atnationality = atnationality;
    this.bankLayout = bankLayout;
    this.bankLayoutaus = bankLayoutaus;
    this.btnCancel = btnCancel;
    this.btnGetDetails = btnGetDetails;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etBankCode = etBankCode;
    this.etBankName = etBankName;
    this.etBankNameaus = etBankNameaus;
    this.etBic = etBic;
    this.etBranchAddressaus = etBranchAddressaus;
    this.etBranchCode = etBranchCode;
    this.etBranchName = etBranchName;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etPostal = etPostal;
    this.etReceiverAddress = etReceiverAddress;
    this.ivaccountnumber = ivaccountnumber;
    this.ivbtransnumber = ivbtransnumber;
    this.ivinstitutionnumber = ivinstitutionnumber;
    this.ivpostalcode = ivpostalcode;
    this.ivswitcode = ivswitcode;
    this.linerparent = linerparent;
    this.pdBank = pdBank;
    this.spReceiverType = spReceiverType;
    this.spState = spState;
    this.textView19 = textView19;
    this.textViewaus = textViewaus;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvFirstName = tvFirstName;
    this.tvNationality = tvNationality;
    this.tvState = tvState;
    this.tvbankaddressaus = tvbankaddressaus;
    this.tvdisplaycity = tvdisplaycity;
    this.tvmiddleName = tvmiddleName;
    this.tvrectype = tvrectype;
    this.tvrecvadd = tvrecvadd;
    this.tvrecvbic = tvrecvbic;
    this.tvrecvlastname = tvrecvlastname;
    this.tvredispc = tvredispc;
    this.tvrficode = tvrficode;
    this.tvrvaccno = tvrvaccno;
    this.tvrvtransitcode = tvrvtransitcode;
  }

  /**
   * Returns the same ScrollView that bind received, which is the object a fragment should hand
   * back as its content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to resolve against when
   * inflating; the returned tree is detached, and the caller must add it to a container.
   */
  @NonNull
  public static FragmentAddRecipientCanadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller may attach the tree directly; when attachToParent is true, parent must not be null,
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentAddRecipientCanadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters for the
    // root; attaching is done separately below. As a result, the method returns the binding for
    // the inflated root rather than for the parent.
    View root = inflater.inflate(R.layout.fragment_add_recipient_canada, parent, false);
    if (attachToParent) {
      // Adds the view only after inflating has finished, so the binding below is built from the
      // new root whether or not it was attached.
      parent.addView(root);
    }
    // Hands the new tree to bind, so a layout that lacks one of the required ids fails right here,
    // at inflate time.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one made by inflate, as long as its tree holds
   * every id below and the view itself is a ScrollView. Each lookup searches the view and its
   * descendants and returns the first match, so a repeated id binds whichever copy the search
   * reaches first.
   */
  @NonNull
  public static FragmentAddRecipientCanadaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so that after a break the error path knows
    // exactly which id was absent.
    int id;
    // A break jumps to the code after this labeled block. The only way to leave the block normally
    // is the return at its end, so reaching the throw means some lookup came back null.
    missingId: {
      id = R.id.LinearLayoutrecvaddress;
      // Lookups run in the same fixed order as the constructor parameters. For example, if both
      // LinearLayoutrecvaddress and etCity were missing, only LinearLayoutrecvaddress would be
      // reported, because the first null stops the search.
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

      id = R.id.LinearLayoutrecvmname;
      LinearLayout LinearLayoutrecvmname = rootView.findViewById(id);
      if (LinearLayoutrecvmname == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.atnationality;
      // findViewById is generic, so the cast to InstantAutoComplete happens implicitly on this
      // assignment; a view of a different class under this id throws ClassCastException instead of
      // the missing-id error.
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
      // The field named btnnationality is looked up as a TextView, so any view that extends
      // TextView under this id is accepted.
      TextView btnnationality = rootView.findViewById(id);
      if (btnnationality == null) {
        break missingId;
      }

      id = R.id.etAccNum;
      EditText etAccNum = rootView.findViewById(id);
      if (etAccNum == null) {
        break missingId;
      }

      id = R.id.etBankCode;
      EditText etBankCode = rootView.findViewById(id);
      if (etBankCode == null) {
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

      id = R.id.etBranchCode;
      EditText etBranchCode = rootView.findViewById(id);
      if (etBranchCode == null) {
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

      id = R.id.etPostal;
      EditText etPostal = rootView.findViewById(id);
      if (etPostal == null) {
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

      id = R.id.ivbtransnumber;
      ImageView ivbtransnumber = rootView.findViewById(id);
      if (ivbtransnumber == null) {
        break missingId;
      }

      id = R.id.ivinstitutionnumber;
      ImageView ivinstitutionnumber = rootView.findViewById(id);
      if (ivinstitutionnumber == null) {
        break missingId;
      }

      id = R.id.ivpostalcode;
      ImageView ivpostalcode = rootView.findViewById(id);
      if (ivpostalcode == null) {
        break missingId;
      }

      id = R.id.ivswitcode;
      ImageView ivswitcode = rootView.findViewById(id);
      if (ivswitcode == null) {
        break missingId;
      }

      id = R.id.linerparent;
      // The layout must contain a view with the id linerparent as well as the ScrollView root;
      // both are required.
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.pdBank;
      ProgressBar pdBank = rootView.findViewById(id);
      if (pdBank == null) {
        break missingId;
      }

      id = R.id.spReceiverType;
      // The two Spinner lookups come one after the other; like the other lookups, each only
      // confirms that the view exists and sets nothing on it.
      Spinner spReceiverType = rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

      id = R.id.spState;
      Spinner spState = rootView.findViewById(id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.textView19;
      // The id textView19 is used as it stands; as a required lookup, removing or renaming that
      // view in the layout breaks every bind call.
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

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvbankaddressaus;
      TextView tvbankaddressaus = rootView.findViewById(id);
      if (tvbankaddressaus == null) {
        break missingId;
      }

      id = R.id.tvdisplaycity;
      TextView tvdisplaycity = rootView.findViewById(id);
      if (tvdisplaycity == null) {
        break missingId;
      }

      id = R.id.tvmiddleName;
      TextView tvmiddleName = rootView.findViewById(id);
      if (tvmiddleName == null) {
        break missingId;
      }

      id = R.id.tvrectype;
      TextView tvrectype = rootView.findViewById(id);
      if (tvrectype == null) {
        break missingId;
      }

      id = R.id.tvrecvadd;
      TextView tvrecvadd = rootView.findViewById(id);
      if (tvrecvadd == null) {
        break missingId;
      }

      id = R.id.tvrecvbic;
      TextView tvrecvbic = rootView.findViewById(id);
      if (tvrecvbic == null) {
        break missingId;
      }

      id = R.id.tvrecvlastname;
      TextView tvrecvlastname = rootView.findViewById(id);
      if (tvrecvlastname == null) {
        break missingId;
      }

      id = R.id.tvredispc;
      TextView tvredispc = rootView.findViewById(id);
      if (tvredispc == null) {
        break missingId;
      }

      id = R.id.tvrficode;
      TextView tvrficode = rootView.findViewById(id);
      if (tvrficode == null) {
        break missingId;
      }

      id = R.id.tvrvaccno;
      TextView tvrvaccno = rootView.findViewById(id);
      if (tvrvaccno == null) {
        break missingId;
      }

      id = R.id.tvrvtransitcode;
      // This is the last required lookup; passing it means all 53 views were found, and control
      // goes on to build the binding.
      TextView tvrvtransitcode = rootView.findViewById(id);
      if (tvrvtransitcode == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup has succeeded, so a layout whose root is
      // some other class throws ClassCastException here rather than the missing-id error. The
      // arguments must follow the constructor's parameter order exactly, since the compiler cannot
      // catch swaps between views of the same type.
      return new FragmentAddRecipientCanadaBinding((ScrollView) rootView, LinearLayoutrecvaddress,
          LinearLayoutrecvcity, LinearLayoutrecvlastname, LinearLayoutrecvmname,
          LinearLayoutrecvname, atnationality, bankLayout, bankLayoutaus, btnCancel, btnGetDetails,
          btnReset, btnSubmit, btnnationality, etAccNum, etBankCode, etBankName, etBankNameaus,
          etBic, etBranchAddressaus, etBranchCode, etBranchName, etCity, etFirstName, etLastName,
          etMiddleName, etPostal, etReceiverAddress, ivaccountnumber, ivbtransnumber,
          ivinstitutionnumber, ivpostalcode, ivswitcode, linerparent, pdBank, spReceiverType,
          spState, textView19, textViewaus, tvCountryOfIncorporation, tvFirstName, tvNationality,
          tvState, tvbankaddressaus, tvdisplaycity, tvmiddleName, tvrectype, tvrecvadd, tvrecvbic,
          tvrecvlastname, tvredispc, tvrficode, tvrvaccno, tvrvtransitcode);
    }
    // Converts the numeric id into its full resource name for the message, in package:type/entry
    // form. For example, a missing etAccNum is reported as com.jalvivio.app.singx:id/etAccNum.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; id still holds the failed lookup's value. Using a
    // NullPointerException matches the @NonNull promise on the fields: the failure surfaces while
    // binding, not later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
