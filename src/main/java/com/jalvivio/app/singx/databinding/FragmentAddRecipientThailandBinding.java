/*
 * Gives typed, final references to 33 views of the fragment_add_recipient_thailand layout, so
 * callers don't have to look them up again. Control runs from either inflate overload, which
 * builds the view tree, to bind. bind resolves every id in a fixed order and reaches the private
 * constructor only when all of them are present. If any id is absent, binding ends with a
 * NullPointerException that carries that id's resource name. All fields are final and assigned
 * once, so a binding is tied to the single tree it was built from.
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

public final class FragmentAddRecipientThailandBinding implements ViewBinding {
  /**
   * The tree's top view and what getRoot returns; bind casts whatever view it receives to
   * ScrollView, so this layout's root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and each public field after it is non-null on any constructed instance, since the
   * constructor is called only after bind found every view; no null checks are needed on use.
   */
  @NonNull
  public final LinearLayout LLNationality;

  @NonNull
  public final RelativeLayout LLbusinesscategory;

  @NonNull
  public final LinearLayout LLcountrtofcorporation;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final InstantAutoComplete atbank;

  /**
   * The three InstantAutoComplete fields require views of that class or a subclass: assigning the
   * generic findViewById result in bind casts it, and a view of another class throws
   * ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete atcountryofcorporation;

  @NonNull
  public final InstantAutoComplete atnationality;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as TextView, like btncountry and btnnationality below, so those ids only need TextView
   * views; any Button behaviour would need a cast.
   */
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
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReceiverAddress;

  /**
   * Both ImageView fields require their ids to name ImageView views, or binding stops with
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivaccountnumber;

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
  public final TextView tvdisplayrecvaddress;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  /**
   * Private; bind is the only caller and has already null-checked all 34 arguments, so the body
   * only assigns them.
   */
  private FragmentAddRecipientThailandBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LLNationality, @NonNull RelativeLayout LLbusinesscategory,
      @NonNull LinearLayout LLcountrtofcorporation,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull InstantAutoComplete atbank, @NonNull InstantAutoComplete atcountryofcorporation,
      @NonNull InstantAutoComplete atnationality, @NonNull Button btnCancel,
      @NonNull TextView btnCurrency, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TextView btncountry, @NonNull TextView btnnationality, @NonNull EditText etAccNum,
      @NonNull EditText etCompanyRegNo, @NonNull EditText etFirstName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etReceiverAddress,
      @NonNull ImageView ivPromo, @NonNull ImageView ivaccountnumber,
      @NonNull LinearLayout linerparent, @NonNull Spinner spBusinessCategory,
      @NonNull Spinner spCountryCode, @NonNull Spinner spReceiverType,
      @NonNull Spinner spRelationWithSender, @NonNull TextView tvBusinessCategory,
      @NonNull TextView tvCompanyRegNo, @NonNull TextView tvCountryOfIncorporation,
      @NonNull TextView tvNationality, @NonNull TextView tvdisplayrecvaddress,
      @NonNull TextView tvrecname, @NonNull TextView tvrecvaccno) {
    this.rootView = rootView;
    this.LLNationality = LLNationality;
    this.LLbusinesscategory = LLbusinesscategory;
    this.LLcountrtofcorporation = LLcountrtofcorporation;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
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
    this.ivPromo = ivPromo;
    this.ivaccountnumber = ivaccountnumber;
    this.linerparent = linerparent;
    this.spBusinessCategory = spBusinessCategory;
    this.spCountryCode = spCountryCode;
    this.spReceiverType = spReceiverType;
    this.spRelationWithSender = spRelationWithSender;
    this.tvBusinessCategory = tvBusinessCategory;
    this.tvCompanyRegNo = tvCompanyRegNo;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvNationality = tvNationality;
    this.tvdisplayrecvaddress = tvdisplayrecvaddress;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
  }

  /**
   * Always returns the ScrollView that bind received, never a new view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root carries no layout params from a
   * container; the caller decides where to add it.
   */
  @NonNull
  public static FragmentAddRecipientThailandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_add_recipient_thailand and binds it; a null parent is allowed only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentAddRecipientThailandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attaching is done by hand below; with true, inflate would
    // return the parent, and bind would then get the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_add_recipient_thailand, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child; calling with attachToParent true and a null
      // parent throws NullPointerException at this line.
      parent.addView(root);
    }
    // bind searches downward from root, so the result is the same whether or not the root was
    // attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, such as a root inflated by other code;
   * findViewById checks rootView and then all of its descendants.
   */
  @NonNull
  public static FragmentAddRecipientThailandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of lookups matches field order, and id is set before each lookup, so at a break
      // it holds the id that was not found; later ids are not examined.
      id = R.id.LLNationality;
      LinearLayout LLNationality = rootView.findViewById(id);
      if (LLNationality == null) {
        break missingId;
      }

      id = R.id.LLbusinesscategory;
      RelativeLayout LLbusinesscategory = rootView.findViewById(id);
      if (LLbusinesscategory == null) {
        break missingId;
      }

      id = R.id.LLcountrtofcorporation;
      LinearLayout LLcountrtofcorporation = rootView.findViewById(id);
      if (LLcountrtofcorporation == null) {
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

      // Example: if the layout lacked ivPromo, the 19 lookups before it succeed, the break leaves
      // id as R.id.ivPromo, and the message names ivPromo while the 13 ids after it stay
      // unchecked.
      id = R.id.ivPromo;
      ImageView ivPromo = rootView.findViewById(id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.ivaccountnumber;
      ImageView ivaccountnumber = rootView.findViewById(id);
      if (ivaccountnumber == null) {
        break missingId;
      }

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

      id = R.id.tvdisplayrecvaddress;
      TextView tvdisplayrecvaddress = rootView.findViewById(id);
      if (tvdisplayrecvaddress == null) {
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

      // Reached only when all 33 views were found; if rootView is not a ScrollView, the cast
      // throws ClassCastException, not the missing-id error.
      return new FragmentAddRecipientThailandBinding((ScrollView) rootView, LLNationality,
          LLbusinesscategory, LLcountrtofcorporation, LinearLayoutrecvaddress, LinearLayoutrecvname,
          atbank, atcountryofcorporation, atnationality, btnCancel, btnCurrency, btnReset,
          btnSubmit, btncountry, btnnationality, etAccNum, etCompanyRegNo, etFirstName,
          etPhoneNumber, etReceiverAddress, ivPromo, ivaccountnumber, linerparent,
          spBusinessCategory, spCountryCode, spReceiverType, spRelationWithSender,
          tvBusinessCategory, tvCompanyRegNo, tvCountryOfIncorporation, tvNationality,
          tvdisplayrecvaddress, tvrecname, tvrecvaccno);
    }
    // getResourceName maps the numeric id back to a name of the form package:id/entry so the
    // message is readable; an id unknown to these resources makes it throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an exception, instead of returning null, makes a layout that lacks a
    // required view break at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
