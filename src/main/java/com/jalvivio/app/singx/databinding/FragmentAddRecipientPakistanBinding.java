/*
 * Binds the views of the fragment_add_recipient_pakistan layout to typed, final fields. Control
 * flows inflate, then an optional addView to the parent, then bind, or straight into bind for a
 * tree already inflated. bind checks each required id in turn and constructs the binding only when
 * every lookup succeeds. The first missing id aborts it with a NullPointerException whose message
 * names that id. No state is shared between instances.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentAddRecipientPakistanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView ivPhoneNumber;

  @NonNull
  public final ImageView ivaccountnumber;

  /**
   * One of five Spinner fields. Their shared type means a mix-up in the constructor call order
   * would go unnoticed by the compiler.
   */
  @NonNull
  public final Spinner spBank;

  @NonNull
  public final Spinner spBranch;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Spinner spNationality;

  @NonNull
  public final Spinner spRelationWithSender;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvadd;

  /**
   * Parameter order must match the argument order in bind's return. Five Spinners and four
   * EditTexts share types, so swapped arguments of the same type compile but bind the wrong views.
   */
  private FragmentAddRecipientPakistanBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull Button btnCancel, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull EditText etAccNum, @NonNull EditText etFirstName, @NonNull EditText etPhoneNumber,
      @NonNull EditText etReceiverAddress, @NonNull ImageView ivPhoneNumber,
      @NonNull ImageView ivaccountnumber, @NonNull Spinner spBank, @NonNull Spinner spBranch,
      @NonNull Spinner spCountryCode, @NonNull Spinner spNationality,
      @NonNull Spinner spRelationWithSender, @NonNull TextView tvPhoneNo,
      @NonNull TextView tvrecname, @NonNull TextView tvrecvaccno, @NonNull TextView tvrecvadd) {
    this.rootView = rootView;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etAccNum = etAccNum;
    this.etFirstName = etFirstName;
    this.etPhoneNumber = etPhoneNumber;
    this.etReceiverAddress = etReceiverAddress;
    this.ivPhoneNumber = ivPhoneNumber;
    this.ivaccountnumber = ivaccountnumber;
    this.spBank = spBank;
    this.spBranch = spBranch;
    this.spCountryCode = spCountryCode;
    this.spNationality = spNationality;
    this.spRelationWithSender = spRelationWithSender;
    this.tvPhoneNo = tvPhoneNo;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvadd = tvrecvadd;
  }

  /**
   * Returns the same ScrollView that bind received, typed narrower than the interface's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRecipientPakistanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and the caller
    // must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientPakistanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so that the inflated root, not the parent, is returned
    // and then searched by bind. The parent is still passed so the inflater can build layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_add_recipient_pakistan, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddRecipientPakistanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    // Each break skips the return and lands after the block with id set to the failed lookup. For
    // example, if spBank is found but spBranch is not, id holds the spBranch id and later ids like
    // spCountryCode are never checked.
    missingId: {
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

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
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

      id = R.id.ivPhoneNumber;
      ImageView ivPhoneNumber = rootView.findViewById(id);
      if (ivPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivaccountnumber;
      ImageView ivaccountnumber = rootView.findViewById(id);
      if (ivaccountnumber == null) {
        break missingId;
      }

      id = R.id.spBank;
      Spinner spBank = rootView.findViewById(id);
      if (spBank == null) {
        break missingId;
      }

      id = R.id.spBranch;
      Spinner spBranch = rootView.findViewById(id);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      Spinner spCountryCode = rootView.findViewById(id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spNationality;
      Spinner spNationality = rootView.findViewById(id);
      if (spNationality == null) {
        break missingId;
      }

      id = R.id.spRelationWithSender;
      Spinner spRelationWithSender = rootView.findViewById(id);
      if (spRelationWithSender == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = rootView.findViewById(id);
      if (tvPhoneNo == null) {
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

      id = R.id.tvrecvadd;
      TextView tvrecvadd = rootView.findViewById(id);
      if (tvrecvadd == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup passes. A root of another type that holds
      // all ids fails here with ClassCastException instead.
      return new FragmentAddRecipientPakistanBinding((ScrollView) rootView,
          LinearLayoutrecvaddress, LinearLayoutrecvname, btnCancel, btnReset, btnSubmit, etAccNum,
          etFirstName, etPhoneNumber, etReceiverAddress, ivPhoneNumber, ivaccountnumber, spBank,
          spBranch, spCountryCode, spNationality, spRelationWithSender, tvPhoneNo, tvrecname,
          tvrecvaccno, tvrecvadd);
    }
    // getResourceName returns the id's full name, and that name is appended to the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers handling this case must catch
    // that type. Only the first missing id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
