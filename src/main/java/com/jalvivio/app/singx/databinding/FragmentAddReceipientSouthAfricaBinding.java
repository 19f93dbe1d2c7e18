/*
 * Maps the views of the fragment_add_receipient_south_africa layout onto 28 typed, final public
 * fields, so callers reach each child without their own lookups. Both inflate methods end in bind,
 * which can also be called on a root that was inflated elsewhere. bind looks up every child by id
 * in a fixed order and calls the private constructor only when all of them are found. The binding
 * keeps no state besides these view references, and getRoot returns the ScrollView that bind was
 * given.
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
 * An instance exists only after every required child view has been found, so no public field is
 * ever null on a constructed binding.
 */
public final class FragmentAddReceipientSouthAfricaBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to ScrollView, and it is what
   * getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the view that bind found under the id of the same name, with the
   * type given here.
   */
  @NonNull
  public final RelativeLayout LLbusinesscategory;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final InstantAutoComplete atbank;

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
  public final TextView btnnationality;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBranchCode;

  @NonNull
  public final EditText etCompanyRegNo;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final ImageView ivaccnumber;

  @NonNull
  public final ImageView ivbankcode;

  @NonNull
  public final ImageView ivrecvaddress;

  @NonNull
  public final ImageView ivrecvname;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spBusinessCategory;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final TextView tvReceiverCategory;

  @NonNull
  public final TextView tvdisplayrecvaddress;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvbranchcode;

  @NonNull
  public final TextView tvrecvnatinality;

  /**
   * This constructor is private, so bind is the only way to create an instance, and bind reaches
   * it only after all 28 lookups succeed.
   */
  private FragmentAddReceipientSouthAfricaBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout LLbusinesscategory, @NonNull LinearLayout LinearLayoutrecvaddress,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull InstantAutoComplete atbank,
      @NonNull InstantAutoComplete atnationality, @NonNull Button btnCancel,
      @NonNull TextView btnCurrency, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull TextView btnnationality, @NonNull EditText etAccNum, @NonNull EditText etAddress,
      @NonNull EditText etBranchCode, @NonNull EditText etCompanyRegNo,
      @NonNull EditText etFirstName, @NonNull ImageView ivaccnumber, @NonNull ImageView ivbankcode,
      @NonNull ImageView ivrecvaddress, @NonNull ImageView ivrecvname,
      @NonNull LinearLayout linerparent, @NonNull Spinner spBusinessCategory,
      @NonNull Spinner spReceiverType, @NonNull TextView tvReceiverCategory,
      @NonNull TextView tvdisplayrecvaddress, @NonNull TextView tvrecname,
      @NonNull TextView tvrecvaccno, @NonNull TextView tvrecvbranchcode,
      @NonNull TextView tvrecvnatinality) {
    this.rootView = rootView;
    this.LLbusinesscategory = LLbusinesscategory;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atbank = atbank;
    this.atnationality = atnationality;
    this.btnCancel = btnCancel;
    this.btnCurrency = btnCurrency;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etAddress = etAddress;
    this.etBranchCode = etBranchCode;
    this.etCompanyRegNo = etCompanyRegNo;
    this.etFirstName = etFirstName;
    this.ivaccnumber = ivaccnumber;
    this.ivbankcode = ivbankcode;
    this.ivrecvaddress = ivrecvaddress;
    this.ivrecvname = ivrecvname;
    this.linerparent = linerparent;
    this.spBusinessCategory = spBusinessCategory;
    this.spReceiverType = spReceiverType;
    this.tvReceiverCategory = tvReceiverCategory;
    this.tvdisplayrecvaddress = tvdisplayrecvaddress;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvbranchcode = tvrecvbranchcode;
    this.tvrecvnatinality = tvrecvnatinality;
  }

  /**
   * The host adds or returns this view, for example from a fragment's view creation, to put the
   * whole form on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attach, so the inflated root gets no layout params from a
   * parent and is not added to any view group.
   */
  @NonNull
  public static FragmentAddReceipientSouthAfricaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentAddReceipientSouthAfricaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the layout's own root rather than the parent,
    // which bind needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_receipient_south_africa, parent, false);
    if (attachToParent) {
      // The root is added to the parent by hand so that the attach option keeps working even
      // though inflation itself never attaches.
      parent.addView(root);
    }
    // This goes through the same checks as a direct bind call, so an inflated layout that lacks an
    // expected id fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentAddReceipientSouthAfricaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, with id
    // still holding the id of the lookup that failed.
    missingId: {
      // The lookups run in field order and stop at the first miss. If both etAddress and tvrecname
      // were absent, only etAddress would be reported, because its lookup comes first.
      id = R.id.LLbusinesscategory;
      // findViewById searches rootView and all of its descendants. If a view exists under this id
      // but has a different class, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      RelativeLayout LLbusinesscategory = rootView.findViewById(id);
      if (LLbusinesscategory == null) {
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

      // This id must belong to an InstantAutoComplete, the app's own view class, and not a plain
      // text field, or the typed assignment fails.
      id = R.id.atbank;
      InstantAutoComplete atbank = rootView.findViewById(id);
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

      // Although the field is named like a button, it is looked up and stored as a TextView, so
      // the layout entry only has to be a TextView or a subclass of it.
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

      id = R.id.etBranchCode;
      EditText etBranchCode = rootView.findViewById(id);
      if (etBranchCode == null) {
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

      id = R.id.ivaccnumber;
      ImageView ivaccnumber = rootView.findViewById(id);
      if (ivaccnumber == null) {
        break missingId;
      }

      id = R.id.ivbankcode;
      ImageView ivbankcode = rootView.findViewById(id);
      if (ivbankcode == null) {
        break missingId;
      }

      id = R.id.ivrecvaddress;
      ImageView ivrecvaddress = rootView.findViewById(id);
      if (ivrecvaddress == null) {
        break missingId;
      }

      id = R.id.ivrecvname;
      ImageView ivrecvname = rootView.findViewById(id);
      if (ivrecvname == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      // Both spinners are only found here. Filling them with adapters and handling their
      // selections is left to whoever holds the binding.
      id = R.id.spBusinessCategory;
      Spinner spBusinessCategory = rootView.findViewById(id);
      if (spBusinessCategory == null) {
        break missingId;
      }

      id = R.id.spReceiverType;
      Spinner spReceiverType = rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

      id = R.id.tvReceiverCategory;
      TextView tvReceiverCategory = rootView.findViewById(id);
      if (tvReceiverCategory == null) {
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

      id = R.id.tvrecvbranchcode;
      TextView tvrecvbranchcode = rootView.findViewById(id);
      if (tvrecvbranchcode == null) {
        break missingId;
      }

      // This is the last of the 28 checks, so reaching the return means every field argument below
      // is non-null.
      id = R.id.tvrecvnatinality;
      TextView tvrecvnatinality = rootView.findViewById(id);
      if (tvrecvnatinality == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView. Passing any other root to bind throws
      // ClassCastException here, even after all lookups have succeeded.
      return new FragmentAddReceipientSouthAfricaBinding((ScrollView) rootView, LLbusinesscategory,
          LinearLayoutrecvaddress, LinearLayoutrecvname, atbank, atnationality, btnCancel,
          btnCurrency, btnReset, btnSubmit, btnnationality, etAccNum, etAddress, etBranchCode,
          etCompanyRegNo, etFirstName, ivaccnumber, ivbankcode, ivrecvaddress, ivrecvname,
          linerparent, spBusinessCategory, spReceiverType, tvReceiverCategory, tvdisplayrecvaddress,
          tvrecname, tvrecvaccno, tvrecvbranchcode, tvrecvnatinality);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers never receive a partly bound object. The error shows up
    // when the view is bound, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
