/*
 * Holds typed references to the views of the fragment_add_recipient_hong_kong layout, whose root
 * is a ScrollView, so callers reach widgets through fields instead of repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each of the 27 child
 * views by ID in a fixed order and calls the private constructor only when every lookup succeeds.
 * The first ID that is not found ends binding with an exception naming that ID, so a returned
 * object never holds a null field. Every field is final and set once in the constructor.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Because the
 * constructor is private, instances come only from inflate or bind.
 */
public final class FragmentAddRecipientHongKongBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to ScrollView, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is filled from the lookup of the same-named R.id in bind, which has already
   * checked it for null before construction.
   */
  @NonNull
  public final LinearLayout LinearLayoutrecvaccountnumber;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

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
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankCode;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNameaus;

  @NonNull
  public final EditText etBranchAddressaus;

  @NonNull
  public final EditText etBranchCode;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etBranchNameaus;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etJointName;

  @NonNull
  public final ImageView ivbankcode;

  @NonNull
  public final ImageView ivbranchcode;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewaus;

  @NonNull
  public final TextView tvbankaddressaus;

  @NonNull
  public final TextView tvhintaccountnumber;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvbankcode;

  @NonNull
  public final TextView tvrecvbranchcode;

  /**
   * Only stores references and performs no lookups or checks of its own. It relies on bind to pass
   * every argument non-null and in this exact parameter order.
   */
  private FragmentAddRecipientHongKongBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaccountnumber, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankLayoutaus, @NonNull Button btnCancel,
      @NonNull Button btnGetDetails, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull EditText etAccNum, @NonNull EditText etBankCode, @NonNull EditText etBankName,
      @NonNull EditText etBankNameaus, @NonNull EditText etBranchAddressaus,
      @NonNull EditText etBranchCode, @NonNull EditText etBranchName,
      @NonNull EditText etBranchNameaus, @NonNull EditText etFirstName,
      @NonNull EditText etJointName, @NonNull ImageView ivbankcode, @NonNull ImageView ivbranchcode,
      @NonNull TextView textView19, @NonNull TextView textViewaus, @NonNull TextView tvbankaddressaus,
      @NonNull TextView tvhintaccountnumber, @NonNull TextView tvrecname,
      @NonNull TextView tvrecvbankcode, @NonNull TextView tvrecvbranchcode) {
    this.rootView = rootView;
    this.LinearLayoutrecvaccountnumber = LinearLayoutrecvaccountnumber;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.bankLayout = bankLayout;
    this.bankLayoutaus = bankLayoutaus;
    this.btnCancel = btnCancel;
    this.btnGetDetails = btnGetDetails;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etAccNum = etAccNum;
    this.etBankCode = etBankCode;
    this.etBankName = etBankName;
    this.etBankNameaus = etBankNameaus;
    this.etBranchAddressaus = etBranchAddressaus;
    this.etBranchCode = etBranchCode;
    this.etBranchName = etBranchName;
    this.etBranchNameaus = etBranchNameaus;
    this.etFirstName = etFirstName;
    this.etJointName = etJointName;
    this.ivbankcode = ivbankcode;
    this.ivbranchcode = ivbranchcode;
    this.textView19 = textView19;
    this.textViewaus = textViewaus;
    this.tvbankaddressaus = tvbankaddressaus;
    this.tvhintaccountnumber = tvhintaccountnumber;
    this.tvrecname = tvrecname;
    this.tvrecvbankcode = tvrecvbankcode;
    this.tvrecvbranchcode = tvrecvbranchcode;
  }

  /**
   * Returns the ScrollView passed in at construction, declared with a narrower type than View, as
   * Java allows for an overriding method.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, the same as inflate(inflater, null, false). The root gets no
   * layout parameters from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentAddRecipientHongKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the true branch calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentAddRecipientHongKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. parent is still passed so LayoutInflater can
    // build the root's layout parameters from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_recipient_hong_kong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must itself be the layout's ScrollView
   * root, since findViewById searches the view and its descendants.
   */
  @NonNull
  public static FragmentAddRecipientHongKongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, while
    // id still holds the ID that was not found.
    missingId: {
      // id is assigned before each lookup. Without that, the error path would report the previous
      // ID instead of the missing one.
      id = R.id.LinearLayoutrecvaccountnumber;
      LinearLayout LinearLayoutrecvaccountnumber = rootView.findViewById(id);
      if (LinearLayoutrecvaccountnumber == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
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

      // Example: if the tree lacks btnReset, the six lookups above succeed, id equals
      // R.id.btnReset, and break skips every later lookup and the constructor call.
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

      id = R.id.etBranchNameaus;
      EditText etBranchNameaus = rootView.findViewById(id);
      if (etBranchNameaus == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etJointName;
      EditText etJointName = rootView.findViewById(id);
      if (etJointName == null) {
        break missingId;
      }

      id = R.id.ivbankcode;
      ImageView ivbankcode = rootView.findViewById(id);
      if (ivbankcode == null) {
        break missingId;
      }

      id = R.id.ivbranchcode;
      ImageView ivbranchcode = rootView.findViewById(id);
      if (ivbranchcode == null) {
        break missingId;
      }

      // Lookups continue in the same order as the field declarations, so the exception always
      // names the earliest missing view in that order.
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

      id = R.id.tvbankaddressaus;
      TextView tvbankaddressaus = rootView.findViewById(id);
      if (tvbankaddressaus == null) {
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

      id = R.id.tvrecvbankcode;
      TextView tvrecvbankcode = rootView.findViewById(id);
      if (tvrecvbankcode == null) {
        break missingId;
      }

      // Final check. Getting past it means all 27 lookups returned non-null views.
      id = R.id.tvrecvbranchcode;
      TextView tvrecvbranchcode = rootView.findViewById(id);
      if (tvrecvbranchcode == null) {
        break missingId;
      }

      // Reached only when nothing broke out of the block. Argument order must match the
      // constructor's parameter list exactly, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new FragmentAddRecipientHongKongBinding((ScrollView) rootView,
          LinearLayoutrecvaccountnumber, LinearLayoutrecvname, bankLayout, bankLayoutaus, btnCancel,
          btnGetDetails, btnReset, btnSubmit, etAccNum, etBankCode, etBankName, etBankNameaus,
          etBranchAddressaus, etBranchCode, etBranchName, etBranchNameaus, etFirstName, etJointName,
          ivbankcode, ivbranchcode, textView19, textViewaus, tvbankaddressaus, tvhintaccountnumber,
          tvrecname, tvrecvbankcode, tvrecvbranchcode);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no catch clause. It stops use of a
    // binding for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
