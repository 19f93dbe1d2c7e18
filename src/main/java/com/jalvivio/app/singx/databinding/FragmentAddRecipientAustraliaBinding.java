/*
 * Binds the views of the fragment_add_recipient_australia layout to typed final fields, so callers
 * reach each widget without their own lookups. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated root straight
 * to bind. bind looks up all forty-one ids under that root in a fixed order, stops at the first
 * one that is absent and throws with its resource name. Only when every lookup succeeds does it
 * construct an instance. Once built, the fields never change, and getRoot hands back the
 * ScrollView at the top of the layout.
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentAddRecipientAustraliaBinding implements ViewBinding {
  /**
   * Top of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires. bind fills it by casting the view it receives, so a root of any other
   * class fails with ClassCastException at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view found under the id of the same name. All are final and set
   * once in the constructor, so a binding always refers to the widgets of the single inflation it
   * was built from.
   */
  @NonNull
  public final LinearLayout LinearLayoutActionButtons;

  @NonNull
  public final LinearLayout LinearLayoutrecvaccountnumber;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvcity;

  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final LinearLayout LinearLayoutrecvpostalcode;

  @NonNull
  public final LinearLayout LinearLayoutrecvswiftcode;

  @NonNull
  public final AutoCompleteTextView atreceivernatinality;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGetDetails;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBic;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etBsb;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPostal;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView ivBsb;

  @NonNull
  public final ProgressBar pdBank;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvCountryOfIncorporation;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvPostal;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvdisplaycity;

  @NonNull
  public final TextView tvdisplayswiftcode;

  @NonNull
  public final TextView tvhintaccountnumber;

  @NonNull
  public final TextView tvrectype;

  @NonNull
  public final TextView tvrecvadd;

  @NonNull
  public final TextView tvrecvbsbcode;

  @NonNull
  public final TextView tvrecvlastname;

  /**
   * Private, so instances come only from bind, which passes every view already checked for null.
   * Many parameters share a type, such as the eight LinearLayouts that follow rootView, so
   * swapping two arguments at the call would still compile yet store each view under the other's
   * field.
   */
  private FragmentAddRecipientAustraliaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutActionButtons,
      @NonNull LinearLayout LinearLayoutrecvaccountnumber,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvcity,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull LinearLayout LinearLayoutrecvpostalcode,
      @NonNull LinearLayout LinearLayoutrecvswiftcode,
      @NonNull AutoCompleteTextView atreceivernatinality, @NonNull LinearLayout bankLayout,
      @NonNull Button btnCancel, @NonNull Button btnGetDetails, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull EditText etAccNum, @NonNull EditText etBankName,
      @NonNull EditText etBic, @NonNull EditText etBranchName, @NonNull EditText etBsb,
      @NonNull EditText etCity, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPostal, @NonNull EditText etReceiverAddress, @NonNull ImageView ivBsb,
      @NonNull ProgressBar pdBank, @NonNull Spinner spReceiverType, @NonNull Spinner spState,
      @NonNull TextView textView19, @NonNull TextView tvCountryOfIncorporation,
      @NonNull TextView tvFirstName, @NonNull TextView tvNationality, @NonNull TextView tvPostal,
      @NonNull TextView tvState, @NonNull TextView tvdisplaycity,
      @NonNull TextView tvdisplayswiftcode, @NonNull TextView tvhintaccountnumber,
      @NonNull TextView tvrectype, @NonNull TextView tvrecvadd, @NonNull TextView tvrecvbsbcode,
      @NonNull TextView tvrecvlastname) {
    this.rootView = rootView;
    this.LinearLayoutActionButtons = LinearLayoutActionButtons;
    this.LinearLayoutrecvaccountnumber = LinearLayoutrecvaccountnumber;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvcity = LinearLayoutrecvcity;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.LinearLayoutrecvpostalcode = LinearLayoutrecvpostalcode;
    this.LinearLayoutrecvswiftcode = LinearLayoutrecvswiftcode;
    this.atreceivernatinality = atreceivernatinality;
    this.bankLayout = bankLayout;
    this.btnCancel = btnCancel;
    this.btnGetDetails = btnGetDetails;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBic = etBic;
    this.etBranchName = etBranchName;
    this.etBsb = etBsb;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPostal = etPostal;
    this.etReceiverAddress = etReceiverAddress;
    this.ivBsb = ivBsb;
    this.pdBank = pdBank;
    this.spReceiverType = spReceiverType;
    this.spState = spState;
    this.textView19 = textView19;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvFirstName = tvFirstName;
    this.tvNationality = tvNationality;
    this.tvPostal = tvPostal;
    this.tvState = tvState;
    this.tvdisplaycity = tvdisplaycity;
    this.tvdisplayswiftcode = tvdisplayswiftcode;
    this.tvhintaccountnumber = tvhintaccountnumber;
    this.tvrectype = tvrectype;
    this.tvrecvadd = tvrecvadd;
    this.tvrecvbsbcode = tvrecvbsbcode;
    this.tvrecvlastname = tvrecvlastname;
  }

  /**
   * Returns the same ScrollView on every call; it is the view to place in a hierarchy when inflate
   * was not asked to attach it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddRecipientAustraliaBinding inflate(@NonNull LayoutInflater inflater) {
    // The three-argument overload does the work; with parent null and attach false, its manual
    // attach step is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientAustraliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: with attach set to true it would return the parent
    // rather than the layout's own root, and bind needs that root. Passing parent still lets the
    // inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_add_recipient_australia, parent, false);
    // Attachment is done by hand after inflation instead; when attachToParent is true but parent
    // is null, addView is called on null and throws NullPointerException before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only inside the freshly inflated root, so views elsewhere in the parent with
    // matching ids are never picked up.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, such as a root inflated elsewhere;
   * findViewById checks the view itself before its descendants, and the caller gets a result only
   * when nothing is missing.
   */
  @NonNull
  public static FragmentAddRecipientAustraliaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one jump to the shared error path after it, so
    // the throw is written once; the return inside the block is the only normal way out.
    missingId: {
      id = R.id.LinearLayoutActionButtons;
      // findViewById is generic, so its result is cast to the declared local type on assignment;
      // an id that names a view of some other class throws ClassCastException here instead of
      // taking the missing-view path.
      LinearLayout LinearLayoutActionButtons = rootView.findViewById(id);
      if (LinearLayoutActionButtons == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvaccountnumber;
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

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvpostalcode;
      LinearLayout LinearLayoutrecvpostalcode = rootView.findViewById(id);
      if (LinearLayoutrecvpostalcode == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvswiftcode;
      LinearLayout LinearLayoutrecvswiftcode = rootView.findViewById(id);
      if (LinearLayoutrecvswiftcode == null) {
        break missingId;
      }

      // atreceivernatinality is declared as an AutoCompleteTextView, so the view under this id
      // must be that class or a subclass of it, or the cast on assignment fails.
      id = R.id.atreceivernatinality;
      AutoCompleteTextView atreceivernatinality = rootView.findViewById(id);
      if (atreceivernatinality == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      LinearLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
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

      // Lookup order decides which id gets reported: if both etBic and tvState were absent, the
      // search stops at etBic, which comes first, and tvState is never checked.
      id = R.id.etBic;
      EditText etBic = rootView.findViewById(id);
      if (etBic == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      EditText etBranchName = rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etBsb;
      EditText etBsb = rootView.findViewById(id);
      if (etBsb == null) {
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

      id = R.id.ivBsb;
      ImageView ivBsb = rootView.findViewById(id);
      if (ivBsb == null) {
        break missingId;
      }

      id = R.id.pdBank;
      ProgressBar pdBank = rootView.findViewById(id);
      if (pdBank == null) {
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

      id = R.id.tvdisplaycity;
      TextView tvdisplaycity = rootView.findViewById(id);
      if (tvdisplaycity == null) {
        break missingId;
      }

      id = R.id.tvdisplayswiftcode;
      TextView tvdisplayswiftcode = rootView.findViewById(id);
      if (tvdisplayswiftcode == null) {
        break missingId;
      }

      id = R.id.tvhintaccountnumber;
      TextView tvhintaccountnumber = rootView.findViewById(id);
      if (tvhintaccountnumber == null) {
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

      id = R.id.tvrecvbsbcode;
      TextView tvrecvbsbcode = rootView.findViewById(id);
      if (tvrecvbsbcode == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required view was found, so the return below
      // always receives non-null views.
      id = R.id.tvrecvlastname;
      TextView tvrecvlastname = rootView.findViewById(id);
      if (tvrecvlastname == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ScrollView and also
      // lacks a child reports the missing id rather than the failed cast.
      return new FragmentAddRecipientAustraliaBinding((ScrollView) rootView,
          LinearLayoutActionButtons, LinearLayoutrecvaccountnumber, LinearLayoutrecvaddress,
          LinearLayoutrecvcity, LinearLayoutrecvlastname, LinearLayoutrecvname,
          LinearLayoutrecvpostalcode, LinearLayoutrecvswiftcode, atreceivernatinality, bankLayout,
          btnCancel, btnGetDetails, btnReset, btnSubmit, etAccNum, etBankName, etBic, etBranchName,
          etBsb, etCity, etFirstName, etLastName, etPostal, etReceiverAddress, ivBsb, pdBank,
          spReceiverType, spState, textView19, tvCountryOfIncorporation, tvFirstName,
          tvNationality, tvPostal, tvState, tvdisplaycity, tvdisplayswiftcode,
          tvhintaccountnumber, tvrectype, tvrecvadd, tvrecvbsbcode, tvrecvlastname);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; views
    // after it are never looked up. getResourceName yields a "package:type/entry" string, for
    // example "com.jalvivio.app.singx:id/etBsb" when etBsb is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception, not a null result, so a caller holds either a complete
    // binding or none; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
