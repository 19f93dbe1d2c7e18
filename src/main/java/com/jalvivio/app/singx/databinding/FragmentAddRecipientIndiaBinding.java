/*
 * Holds typed references to the views of the fragment_add_recipient_india layout, whose root is a
 * ScrollView, including a Spinner and a ProgressBar along with text fields, labels and buttons.
 * Both inflate overloads produce the view tree and pass it to bind. bind finds the 28 child views
 * by ID one after another and constructs the object only after every one is found. A missing ID
 * stops binding with an exception carrying that ID's resource name, so callers never receive a
 * partly filled binding.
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

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. The constructor is
 * private, so instances come only from inflate or bind.
 */
public final class FragmentAddRecipientIndiaBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to ScrollView, so a layout whose root has
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public final fields are assigned once from the matching R.id lookups in bind, which rejects
   * null before the constructor runs.
   */
  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvmiddlename;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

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
  public final EditText etBranchAddress;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etIFSC;

  @NonNull
  public final EditText etJointName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView iviban;

  /**
   * Held as a ProgressBar. bind's lookup is assigned to this type, so the view with this ID must
   * be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar pdBank;

  /**
   * Same rule as above: the view found for spAccType must be a Spinner or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Spinner spAccType;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecmoddlename;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvadd;

  @NonNull
  public final TextView tvrecvifsccode;

  /**
   * Stores the references without checking them. It depends on bind to supply all 29 arguments
   * non-null and in this declared order.
   */
  private FragmentAddRecipientIndiaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvlastname,
      @NonNull LinearLayout LinearLayoutrecvmiddlename, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull LinearLayout bankLayout, @NonNull Button btnCancel, @NonNull Button btnGetDetails,
      @NonNull Button btnReset, @NonNull Button btnSubmit, @NonNull EditText etAccNum,
      @NonNull EditText etBankName, @NonNull EditText etBranchAddress,
      @NonNull EditText etBranchName, @NonNull EditText etFirstName, @NonNull EditText etIFSC,
      @NonNull EditText etJointName, @NonNull EditText etLastName, @NonNull EditText etMiddleName,
      @NonNull EditText etReceiverAddress, @NonNull ImageView iviban, @NonNull ProgressBar pdBank,
      @NonNull Spinner spAccType, @NonNull TextView tvFirstName, @NonNull TextView tvreclastname,
      @NonNull TextView tvrecmoddlename, @NonNull TextView tvrecvaccno,
      @NonNull TextView tvrecvadd, @NonNull TextView tvrecvifsccode) {
    this.rootView = rootView;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvmiddlename = LinearLayoutrecvmiddlename;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.bankLayout = bankLayout;
    this.btnCancel = btnCancel;
    this.btnGetDetails = btnGetDetails;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBranchAddress = etBranchAddress;
    this.etBranchName = etBranchName;
    this.etFirstName = etFirstName;
    this.etIFSC = etIFSC;
    this.etJointName = etJointName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etReceiverAddress = etReceiverAddress;
    this.iviban = iviban;
    this.pdBank = pdBank;
    this.spAccType = spAccType;
    this.tvFirstName = tvFirstName;
    this.tvreclastname = tvreclastname;
    this.tvrecmoddlename = tvrecmoddlename;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvadd = tvrecvadd;
    this.tvrecvifsccode = tvrecvifsccode;
  }

  /**
   * Returns the ScrollView given at construction, typed more narrowly than the interface's View
   * return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload equal to inflate(inflater, null, false). The root is neither attached nor
   * given layout parameters from a container.
   */
  @NonNull
  public static FragmentAddRecipientIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers must pass a non-null parent whenever attachToParent is true, since that branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentAddRecipientIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent anyway lets LayoutInflater create
    // layout parameters for the root, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_add_recipient_india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, for example one created by the caller.
   * rootView must be the ScrollView root itself, because findViewById searches it and its
   * descendants.
   */
  @NonNull
  public static FragmentAddRecipientIndiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // break inside this labeled block jumps past the constructor call straight to the error path,
    // while id keeps the ID of the lookup that returned null.
    missingId: {
      // Setting id before every lookup is what lets the error message name the right view.
      // Dropping one assignment would make a miss report the ID before it.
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

      id = R.id.etBranchAddress;
      EditText etBranchAddress = rootView.findViewById(id);
      if (etBranchAddress == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      EditText etBranchName = rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      // Example: if the tree has no etIFSC, the fourteen lookups above succeed, id becomes
      // R.id.etIFSC, and break skips the remaining thirteen lookups.
      id = R.id.etIFSC;
      EditText etIFSC = rootView.findViewById(id);
      if (etIFSC == null) {
        break missingId;
      }

      id = R.id.etJointName;
      EditText etJointName = rootView.findViewById(id);
      if (etJointName == null) {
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

      id = R.id.iviban;
      ImageView iviban = rootView.findViewById(id);
      if (iviban == null) {
        break missingId;
      }

      id = R.id.pdBank;
      ProgressBar pdBank = rootView.findViewById(id);
      if (pdBank == null) {
        break missingId;
      }

      // Type mismatches are not caught here. Only a null result takes the break path.
      id = R.id.spAccType;
      Spinner spAccType = rootView.findViewById(id);
      if (spAccType == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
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

      // Last check. Passing it means all 28 child lookups found a view.
      id = R.id.tvrecvifsccode;
      TextView tvrecvifsccode = rootView.findViewById(id);
      if (tvrecvifsccode == null) {
        break missingId;
      }

      // Runs only when no break occurred. Arguments must follow the constructor's parameter order,
      // since many neighbours share a type and a swap would still compile.
      return new FragmentAddRecipientIndiaBinding((ScrollView) rootView,
          LinearLayoutrecvaddress, LinearLayoutrecvlastname, LinearLayoutrecvmiddlename,
          LinearLayoutrecvname, bankLayout, btnCancel, btnGetDetails, btnReset, btnSubmit, etAccNum,
          etBankName, etBranchAddress, etBranchName, etFirstName, etIFSC, etJointName, etLastName,
          etMiddleName, etReceiverAddress, iviban, pdBank, spAccType, tvFirstName, tvreclastname,
          tvrecmoddlename, tvrecvaccno, tvrecvadd, tvrecvifsccode);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch clause. It reports a layout that lacks a view this class
    // requires, rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
