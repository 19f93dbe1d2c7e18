/*
 * Binds the views of the fragment_add_recipient_singapore layout into one object that holds a
 * typed, non-null reference for each of fourteen views, plus the root ScrollView. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which finds every id under the root before it calls the private
 * constructor. A missing id stops binding with an exception, so a built object always has every
 * field set.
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

public final class FragmentAddRecipientSingaporeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. It is the same view object
   * that bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are references into the hierarchy under rootView, not copies, so changes
   * made through them act on the views that are shown.
   */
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
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView ivaccountnumber;

  @NonNull
  public final Spinner spBank;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvadd;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private FragmentAddRecipientSingaporeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull Button btnCancel, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull EditText etAccNum, @NonNull EditText etFirstName,
      @NonNull EditText etReceiverAddress, @NonNull ImageView ivaccountnumber,
      @NonNull Spinner spBank, @NonNull TextView tvBank, @NonNull TextView tvrecname,
      @NonNull TextView tvrecvaccno, @NonNull TextView tvrecvadd) {
    this.rootView = rootView;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etAccNum = etAccNum;
    this.etFirstName = etFirstName;
    this.etReceiverAddress = etReceiverAddress;
    this.ivaccountnumber = ivaccountnumber;
    this.spBank = spBank;
    this.tvBank = tvBank;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvadd = tvrecvadd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRecipientSingaporeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere and the inflater builds no layout
    // params for it from a parent. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that it can build matching layout params for the
    // root. Attaching is left to the step below, so bind always gets the layout's own root and not
    // the parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_recipient_singapore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRecipientSingaporeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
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

      id = R.id.spBank;
      Spinner spBank = rootView.findViewById(id);
      if (spBank == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ScrollView, for
      // example a root from another layout that happens to contain all these ids.
      return new FragmentAddRecipientSingaporeBinding((ScrollView) rootView,
          LinearLayoutrecvaddress, LinearLayoutrecvname, btnCancel, btnReset, btnSubmit, etAccNum,
          etFirstName, etReceiverAddress, ivaccountnumber, spBank, tvBank, tvrecname, tvrecvaccno,
          tvrecvadd);
    }
    // id still holds the lookup that failed. The name has the form package:type/entry, for example
    // com.jalvivio.app.singx:id/btnReset.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
