/*
 * Gives typed access to each view in the fragment_add_recipient_usa layout, whose root is a
 * ScrollView. Either inflate overload builds the view tree with a LayoutInflater and hands it to
 * bind. bind looks up every required child by id in a fixed order and either stops at the first
 * missing one with a NullPointerException or passes all of them to the private constructor. The
 * constructor stores each view in a final field, so one binding object always points at the views
 * of the one tree it was bound to, and getRoot returns that tree's top view. Callers can get
 * instances only through inflate or bind.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.InstantAutoComplete;

public final class FragmentAddRecipientUsaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to ScrollView only after all
   * fifty child lookups succeed, so a root of another type passes every lookup and then fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvaccountnumber;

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
   * Typed as the app's InstantAutoComplete, so the view the layout declares at R.id.atnationality
   * must be that class or a subclass; bind's lookup for it fails on any other class.
   */
  @NonNull
  public final InstantAutoComplete atnationality;

  /**
   * Unlike atnationality, this field only requires an AutoCompleteTextView or a subclass at its
   * id.
   */
  @NonNull
  public final AutoCompleteTextView atreceivercountry;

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
   * Typed as TextView, so only TextView members are reachable through it; any TextView subclass,
   * Button included, satisfies the lookup in bind.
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
  public final EditText etPostal;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final EditText etiban;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView iviban;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final LinearLayout lyEurope;

  @NonNull
  public final LinearLayout lyOutUsa;

  /**
   * Both spinners are exposed bare; adapters, selection listeners and reading the selected item
   * are left to the code holding the binding.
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
  public final TextView tvIban;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvPostal;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvbankaddressaus;

  @NonNull
  public final TextView tvdiscity;

  @NonNull
  public final TextView tvhintaccountnumber;

  @NonNull
  public final TextView tvmiddleName;

  @NonNull
  public final TextView tvrecvadd;

  @NonNull
  public final TextView tvrecvlastname;

  @NonNull
  public final TextView tvtype;

  /**
   * Private, so bind is its only caller; it copies each argument into the field of the same name
   * with no checks and relies on bind for non-null values. Parameters are positional and many
   * share a type, such as the thirteen EditText ones. A new view therefore needs a field, a
   * parameter, a lookup block in bind and an argument in the call at the end of bind, all in
   * matching positions; swapping two EditText arguments still compiles but binds the wrong views.
   */
  private FragmentAddRecipientUsaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaccountnumber, @NonNull LinearLayout LinearLayoutrecvaddress,
      @NonNull LinearLayout LinearLayoutrecvcity, @NonNull LinearLayout LinearLayoutrecvlastname,
      @NonNull LinearLayout LinearLayoutrecvmname, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull InstantAutoComplete atnationality, @NonNull AutoCompleteTextView atreceivercountry,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankLayoutaus, @NonNull Button btnCancel,
      @NonNull Button btnGetDetails, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TextView btnnationality, @NonNull EditText etAccNum, @NonNull EditText etBankName,
      @NonNull EditText etBankNameaus, @NonNull EditText etBic, @NonNull EditText etBranchAddressaus,
      @NonNull EditText etBranchName, @NonNull EditText etCity, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMiddleName, @NonNull EditText etPostal,
      @NonNull EditText etReceiverAddress, @NonNull EditText etiban, @NonNull ImageView ivPromo,
      @NonNull ImageView iviban, @NonNull LinearLayout linerparent, @NonNull LinearLayout lyEurope,
      @NonNull LinearLayout lyOutUsa, @NonNull Spinner spReceiverType, @NonNull Spinner spState,
      @NonNull TextView textView19, @NonNull TextView textViewaus,
      @NonNull TextView tvCountryOfIncorporation, @NonNull TextView tvFirstName, @NonNull TextView tvIban,
      @NonNull TextView tvNationality, @NonNull TextView tvPostal, @NonNull TextView tvState,
      @NonNull TextView tvbankaddressaus, @NonNull TextView tvdiscity,
      @NonNull TextView tvhintaccountnumber, @NonNull TextView tvmiddleName, @NonNull TextView tvrecvadd,
      @NonNull TextView tvrecvlastname, @NonNull TextView tvtype) {
    this.rootView = rootView;
    this.LinearLayoutrecvaccountnumber = LinearLayoutrecvaccountnumber;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvcity = LinearLayoutrecvcity;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvmname = LinearLayoutrecvmname;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atnationality = atnationality;
    this.atreceivercountry = atreceivercountry;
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
    this.etPostal = etPostal;
    this.etReceiverAddress = etReceiverAddress;
    this.etiban = etiban;
    this.ivPromo = ivPromo;
    this.iviban = iviban;
    this.linerparent = linerparent;
    this.lyEurope = lyEurope;
    this.lyOutUsa = lyOutUsa;
    this.spReceiverType = spReceiverType;
    this.spState = spState;
    this.textView19 = textView19;
    this.textViewaus = textViewaus;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvFirstName = tvFirstName;
    this.tvIban = tvIban;
    this.tvNationality = tvNationality;
    this.tvPostal = tvPostal;
    this.tvState = tvState;
    this.tvbankaddressaus = tvbankaddressaus;
    this.tvdiscity = tvdiscity;
    this.tvhintaccountnumber = tvhintaccountnumber;
    this.tvmiddleName = tvmiddleName;
    this.tvrecvadd = tvrecvadd;
    this.tvrecvlastname = tvrecvlastname;
    this.tvtype = tvtype;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can use scroll
   * methods without a cast; the value is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to turn the root's layout
   * attributes into layout params; whoever adds the returned root to a hierarchy supplies them.
   */
  @NonNull
  public static FragmentAddRecipientUsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the null
    // parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, otherwise parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentAddRecipientUsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching inside inflate would make
    // it return the parent instead of the new ScrollView, and bind would then search and cast the
    // wrong view. The parent is still passed so the inflater can build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_add_recipient_usa, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated ScrollView in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share the one bind path, so inflate fails in exactly the same way bind
    // does when the layout lacks a required view.
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere, as long as it contains every required
   * id; findViewById searches the given view and its descendants, so the ids may sit at any depth
   * below the root.
   */
  @NonNull
  public static FragmentAddRecipientUsaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each of the fifty lookups ends with a break on null that jumps past the return to the throw
    // below. Normal completion of the block cannot happen because it ends with a return, so
    // reaching the throw means some lookup failed.
    missingId: {
      // Lookups run top to bottom in field order, and only the first missing view is reported.
      // Example: if the layout lacks both tvState and tvtype, the lookups up to tvPostal succeed,
      // id is set to R.id.tvState, its lookup returns null and the break skips every later check,
      // so the exception names tvState; adding tvState brings up the tvtype error on the next run.
      id = R.id.LinearLayoutrecvaccountnumber;
      // findViewById is generic, so its result is cast to the local's declared type on assignment;
      // a view with the right id but an incompatible class throws ClassCastException on that line
      // rather than reaching the break.
      LinearLayout LinearLayoutrecvaccountnumber = rootView.findViewById(id);
      if (LinearLayoutrecvaccountnumber == null) {
        break missingId;
      }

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
      InstantAutoComplete atnationality = rootView.findViewById(id);
      if (atnationality == null) {
        break missingId;
      }

      id = R.id.atreceivercountry;
      AutoCompleteTextView atreceivercountry = rootView.findViewById(id);
      if (atreceivercountry == null) {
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

      id = R.id.etiban;
      EditText etiban = rootView.findViewById(id);
      if (etiban == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = rootView.findViewById(id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.iviban;
      ImageView iviban = rootView.findViewById(id);
      if (iviban == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.lyEurope;
      LinearLayout lyEurope = rootView.findViewById(id);
      if (lyEurope == null) {
        break missingId;
      }

      id = R.id.lyOutUsa;
      LinearLayout lyOutUsa = rootView.findViewById(id);
      if (lyOutUsa == null) {
        break missingId;
      }

      id = R.id.spReceiverType;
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

      id = R.id.tvIban;
      TextView tvIban = rootView.findViewById(id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvPostal;
      TextView tvPostal = rootView.findViewById(id);
      if (tvPostal == null) {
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

      id = R.id.tvdiscity;
      TextView tvdiscity = rootView.findViewById(id);
      if (tvdiscity == null) {
        break missingId;
      }

      id = R.id.tvhintaccountnumber;
      TextView tvhintaccountnumber = rootView.findViewById(id);
      if (tvhintaccountnumber == null) {
        break missingId;
      }

      id = R.id.tvmiddleName;
      TextView tvmiddleName = rootView.findViewById(id);
      if (tvmiddleName == null) {
        break missingId;
      }

      id = R.id.tvrecvadd;
      TextView tvrecvadd = rootView.findViewById(id);
      if (tvrecvadd == null) {
        break missingId;
      }

      id = R.id.tvrecvlastname;
      TextView tvrecvlastname = rootView.findViewById(id);
      if (tvrecvlastname == null) {
        break missingId;
      }

      // Last lookup; once it passes, all fifty locals are non-null and the constructor call below
      // can run.
      id = R.id.tvtype;
      TextView tvtype = rootView.findViewById(id);
      if (tvtype == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The ScrollView cast is
      // the only check left, and it throws ClassCastException if bind was given a root of another
      // type.
      return new FragmentAddRecipientUsaBinding((ScrollView) rootView,
          LinearLayoutrecvaccountnumber, LinearLayoutrecvaddress, LinearLayoutrecvcity,
          LinearLayoutrecvlastname, LinearLayoutrecvmname, LinearLayoutrecvname, atnationality,
          atreceivercountry, bankLayout, bankLayoutaus, btnCancel, btnGetDetails, btnReset,
          btnSubmit, btnnationality, etAccNum, etBankName, etBankNameaus, etBic,
          etBranchAddressaus, etBranchName, etCity, etFirstName, etLastName, etMiddleName, etPostal,
          etReceiverAddress, etiban, ivPromo, iviban, linerparent, lyEurope, lyOutUsa, spReceiverType,
          spState, textView19, textViewaus, tvCountryOfIncorporation, tvFirstName, tvIban,
          tvNationality, tvPostal, tvState, tvbankaddressaus, tvdiscity, tvhintaccountnumber,
          tvmiddleName, tvrecvadd, tvrecvlastname, tvtype);
    }
    // id still holds the value set just before the failing lookup, so this names the missing view.
    // getResourceName gives the full package:type/entry form, for example
    // "com.jalvivio.app.singx:id/etCity".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a full pass returns above; the thrown message is the
    // fixed prefix followed by the resource name looked up just before.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
