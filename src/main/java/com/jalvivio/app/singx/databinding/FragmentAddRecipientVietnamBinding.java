/*
 * Gives typed access to the views of the fragment_add_recipient_vietnam layout, whose outermost
 * view is a ScrollView. Callers get an instance either from one of the two inflate overloads, both
 * of which end in bind, or by calling bind on a view that is already inflated. bind looks up
 * nineteen ids in a fixed order and builds the object only when every one is found; otherwise it
 * throws, naming the first id that is absent. After construction no field changes, so the
 * references stay valid for as long as the inflated view does.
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
import com.jalvivio.app.singx.utils.InstantAutoComplete;

public final class FragmentAddRecipientVietnamBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, reachable only through getRoot; bind casts the passed
   * view to ScrollView to fill it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final InstantAutoComplete atbank;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as TextView, so bind casts the lookup to TextView; a Button or other TextView subclass
   * in the layout still passes, but any other view type fails the cast.
   */
  @NonNull
  public final TextView btnCurrency;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivaccountnumber;

  /**
   * Found by id under the root, so it is a separate view from the ScrollView that getRoot returns.
   */
  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Spinner spRelationWithSender;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  /**
   * Private, so bind is the only caller, and it passes a view only after checking it is not null.
   */
  private FragmentAddRecipientVietnamBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull InstantAutoComplete atbank, @NonNull Button btnCancel,
      @NonNull TextView btnCurrency, @NonNull Button btnReset, @NonNull Button btnSubmit,
      @NonNull EditText etAccNum, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivPromo, @NonNull ImageView ivaccountnumber,
      @NonNull LinearLayout linerparent, @NonNull Spinner spCountryCode,
      @NonNull Spinner spRelationWithSender, @NonNull TextView tvreclastname,
      @NonNull TextView tvrecname, @NonNull TextView tvrecvaccno) {
    this.rootView = rootView;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atbank = atbank;
    this.btnCancel = btnCancel;
    this.btnCurrency = btnCurrency;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etAccNum = etAccNum;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivPromo = ivPromo;
    this.ivaccountnumber = ivaccountnumber;
    this.linerparent = linerparent;
    this.spCountryCode = spCountryCode;
    this.spRelationWithSender = spRelationWithSender;
    this.tvreclastname = tvreclastname;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call.
    return rootView;
  }

  @NonNull
  public static FragmentAddRecipientVietnamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to build layout
    // params from and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientVietnamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so parent only supplies layout params; attaching is done by
    // addView below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_recipient_vietnam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRecipientVietnamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent, the error reports the earliest
    // one in this sequence.
    missingId: {
      id = R.id.LinearLayoutrecvlastname;
      // findViewById checks the root and all of its descendants; a view found under this id but of
      // another type throws ClassCastException at the cast rather than breaking out.
      LinearLayout LinearLayoutrecvlastname = (LinearLayout) rootView.findViewById(id);
      if (LinearLayoutrecvlastname == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = (LinearLayout) rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      id = R.id.atbank;
      InstantAutoComplete atbank = (InstantAutoComplete) rootView.findViewById(id);
      if (atbank == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCurrency;
      TextView btnCurrency = (TextView) rootView.findViewById(id);
      if (btnCurrency == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAccNum;
      EditText etAccNum = (EditText) rootView.findViewById(id);
      if (etAccNum == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = (EditText) rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = (EditText) rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = (EditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = (ImageView) rootView.findViewById(id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.ivaccountnumber;
      ImageView ivaccountnumber = (ImageView) rootView.findViewById(id);
      if (ivaccountnumber == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = (LinearLayout) rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      Spinner spCountryCode = (Spinner) rootView.findViewById(id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spRelationWithSender;
      Spinner spRelationWithSender = (Spinner) rootView.findViewById(id);
      if (spRelationWithSender == null) {
        break missingId;
      }

      id = R.id.tvreclastname;
      TextView tvreclastname = (TextView) rootView.findViewById(id);
      if (tvreclastname == null) {
        break missingId;
      }

      id = R.id.tvrecname;
      TextView tvrecname = (TextView) rootView.findViewById(id);
      if (tvrecname == null) {
        break missingId;
      }

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = (TextView) rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      // The root cast runs only after all nineteen lookups succeed, so a root that is not a
      // ScrollView throws ClassCastException here, never the missing-view error.
      return new FragmentAddRecipientVietnamBinding((ScrollView) rootView,
          LinearLayoutrecvlastname, LinearLayoutrecvname, atbank, btnCancel, btnCurrency, btnReset,
          btnSubmit, etAccNum, etFirstName, etLastName, etPhoneNumber, ivPromo, ivaccountnumber,
          linerparent, spCountryCode, spRelationWithSender, tvreclastname, tvrecname, tvrecvaccno);
    }
    // Turns the numeric id left by the last assignment into its resource name; if etAccNum is
    // absent, the message names that id, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
