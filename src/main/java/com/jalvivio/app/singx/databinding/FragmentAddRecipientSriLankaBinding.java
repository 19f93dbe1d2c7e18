/*
 * Gives typed, final references to 29 views of the fragment_add_recipient_sri_lanka layout, so
 * callers don't have to look them up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every id in a fixed order and calls the private
 * constructor only after all of them are found. The first missing id stops binding with a
 * NullPointerException that names it. The fields are final and set once, so a binding always
 * refers to the one tree it was built from.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentAddRecipientSriLankaBinding implements ViewBinding {
  /**
   * The top of the bound tree and the value getRoot returns; bind casts the view it receives to
   * ScrollView, so the layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and every public field below is non-null once constructed, because the constructor is
   * reached only after every lookup in bind returned a view; callers need no null checks.
   */
  @NonNull
  public final RelativeLayout LLbusinesscategory;

  @NonNull
  public final LinearLayout LinearLayoutrecvaccountnumber;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final RelativeLayout RLBankbranchname;

  /**
   * The view with this id must be an InstantAutoComplete or a subclass: the generic findViewById
   * result is cast on assignment in bind, so any other class fails there with ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete atbank;

  @NonNull
  public final InstantAutoComplete atnationality;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as TextView, not Button, so the view with this id only has to be a TextView and only
   * TextView methods are available on it without a cast.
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
  public final EditText etCompanyRegNo;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spBranch;

  @NonNull
  public final Spinner spBusinessCategory;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final Spinner spRelationWithSender;

  @NonNull
  public final TextView tvReceiverCategory;

  @NonNull
  public final TextView tvbranch;

  @NonNull
  public final TextView tvdisplayrecvaddress;

  @NonNull
  public final TextView tvhintaccountnumber;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvnatinality;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private FragmentAddRecipientSriLankaBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout LLbusinesscategory,
      @NonNull LinearLayout LinearLayoutrecvaccountnumber,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull RelativeLayout RLBankbranchname, @NonNull InstantAutoComplete atbank,
      @NonNull InstantAutoComplete atnationality, @NonNull Button btnCancel,
      @NonNull TextView btnCurrency, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TextView btnnationality, @NonNull EditText etAccNum, @NonNull EditText etAddress,
      @NonNull EditText etCompanyRegNo, @NonNull EditText etFirstName,
      @NonNull EditText etPhoneNumber, @NonNull LinearLayout linerparent, @NonNull Spinner spBranch,
      @NonNull Spinner spBusinessCategory, @NonNull Spinner spCountryCode,
      @NonNull Spinner spReceiverType, @NonNull Spinner spRelationWithSender,
      @NonNull TextView tvReceiverCategory, @NonNull TextView tvbranch,
      @NonNull TextView tvdisplayrecvaddress, @NonNull TextView tvhintaccountnumber,
      @NonNull TextView tvrecname, @NonNull TextView tvrecvnatinality) {
    this.rootView = rootView;
    this.LLbusinesscategory = LLbusinesscategory;
    this.LinearLayoutrecvaccountnumber = LinearLayoutrecvaccountnumber;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.RLBankbranchname = RLBankbranchname;
    this.atbank = atbank;
    this.atnationality = atnationality;
    this.btnCancel = btnCancel;
    this.btnCurrency = btnCurrency;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etAddress = etAddress;
    this.etCompanyRegNo = etCompanyRegNo;
    this.etFirstName = etFirstName;
    this.etPhoneNumber = etPhoneNumber;
    this.linerparent = linerparent;
    this.spBranch = spBranch;
    this.spBusinessCategory = spBusinessCategory;
    this.spCountryCode = spCountryCode;
    this.spReceiverType = spReceiverType;
    this.spRelationWithSender = spRelationWithSender;
    this.tvReceiverCategory = tvReceiverCategory;
    this.tvbranch = tvbranch;
    this.tvdisplayrecvaddress = tvdisplayrecvaddress;
    this.tvhintaccountnumber = tvhintaccountnumber;
    this.tvrecname = tvrecname;
    this.tvrecvnatinality = tvrecvnatinality;
  }

  /**
   * Returns the same ScrollView on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentAddRecipientSriLankaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_add_recipient_sri_lanka and binds the result; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentAddRecipientSriLankaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below, so the returned view is the
    // layout's own root and not the parent; a given parent only supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_add_recipient_sri_lanka, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; with attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens the same way whether or not the root was attached, since bind only searches
    // downward from root.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, for example a root inflated elsewhere;
   * findViewById checks rootView itself and then its descendants.
   */
  @NonNull
  public static FragmentAddRecipientSriLankaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow field order, and id is reassigned before each one so it holds the failing
      // id at the break; ids after the first missing one are never checked.
      id = R.id.LLbusinesscategory;
      RelativeLayout LLbusinesscategory = rootView.findViewById(id);
      if (LLbusinesscategory == null) {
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

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.RLBankbranchname;
      RelativeLayout RLBankbranchname = rootView.findViewById(id);
      if (RLBankbranchname == null) {
        break missingId;
      }

      id = R.id.atbank;
      InstantAutoComplete atbank = rootView.findViewById(id);
      // Example: if the layout lacked atbank, the five lookups before it succeed, id is
      // R.id.atbank at this break, and the thrown message names atbank.
      if (atbank == null) {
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

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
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

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.spBranch;
      // Spinner lookups here only check that the view is present and has the right type; no
      // adapter or selection is set during binding.
      Spinner spBranch = rootView.findViewById(id);
      if (spBranch == null) {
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

      id = R.id.tvReceiverCategory;
      TextView tvReceiverCategory = rootView.findViewById(id);
      if (tvReceiverCategory == null) {
        break missingId;
      }

      id = R.id.tvbranch;
      TextView tvbranch = rootView.findViewById(id);
      if (tvbranch == null) {
        break missingId;
      }

      id = R.id.tvdisplayrecvaddress;
      TextView tvdisplayrecvaddress = rootView.findViewById(id);
      if (tvdisplayrecvaddress == null) {
        break missingId;
      }

      id = R.id.tvhintaccountnumber;
      TextView tvhintaccountnumber = rootView.findViewById(id);
      if (tvhintaccountnumber == null) {
        break missingId;
      }

      id = R.id.tvrecname;
      TextView tvrecname = rootView.findViewById(id);
      if (tvrecname == null) {
        break missingId;
      }

      id = R.id.tvrecvnatinality;
      TextView tvrecvnatinality = rootView.findViewById(id);
      if (tvrecvnatinality == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast then throws ClassCastException
      // instead of the missing-id error if rootView is not a ScrollView.
      return new FragmentAddRecipientSriLankaBinding((ScrollView) rootView, LLbusinesscategory,
          LinearLayoutrecvaccountnumber, LinearLayoutrecvaddress, LinearLayoutrecvname,
          RLBankbranchname, atbank, atnationality, btnCancel, btnCurrency, btnReset, btnSubmit,
          btnnationality, etAccNum, etAddress, etCompanyRegNo, etFirstName, etPhoneNumber,
          linerparent, spBranch, spBusinessCategory, spCountryCode, spReceiverType,
          spRelationWithSender, tvReceiverCategory, tvbranch, tvdisplayrecvaddress,
          tvhintaccountnumber, tvrecname, tvrecvnatinality);
    }
    // Turns the numeric id back into its full resource name, of the form package:id/entry, so the
    // message names the view; it throws Resources.NotFoundException for an id these resources
    // don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout without a required view fail at bind time,
    // not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
