/*
 * Gives typed access to the views of the fragment_add_sender layout, whose outermost view is a
 * LinearLayout. Both inflate overloads end in bind, which can also be called on a view that is
 * already inflated. bind resolves twenty ids in a fixed order and uses the root itself for
 * linerparent, so the object holds twenty-one view fields besides the root. It is built only when
 * every lookup succeeds; otherwise it throws, naming the first id that is absent.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.InstantAutoComplete;

public final class FragmentAddSenderBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutaccno;

  @NonNull
  public final LinearLayout LinearLayoutjointname;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final InstantAutoComplete atbank;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as TextView, so bind casts the lookup to TextView; any TextView subclass in the layout
   * passes, any other view type fails the cast.
   */
  @NonNull
  public final TextView btnCurrency;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbJoint;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etJointName;

  @NonNull
  public final EditText etbsbcode;

  /**
   * Holds the root view itself rather than a child found by id, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spCurrency;

  @NonNull
  public final TextView textdesc;

  @NonNull
  public final TextView tvaccnumber;

  @NonNull
  public final TextView tvbsbcode;

  @NonNull
  public final TextView tvjointrecname;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrectype;

  /**
   * Private, so bind is the only caller, and it passes a view only after checking it is not null.
   */
  private FragmentAddSenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutaccno, @NonNull LinearLayout LinearLayoutjointname,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull InstantAutoComplete atbank,
      @NonNull Button btnCancel, @NonNull TextView btnCurrency, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull CheckBox cbJoint, @NonNull EditText etAccNum,
      @NonNull EditText etFirstName, @NonNull EditText etJointName, @NonNull EditText etbsbcode,
      @NonNull LinearLayout linerparent, @NonNull Spinner spCurrency, @NonNull TextView textdesc,
      @NonNull TextView tvaccnumber, @NonNull TextView tvbsbcode, @NonNull TextView tvjointrecname,
      @NonNull TextView tvrecname, @NonNull TextView tvrectype) {
    this.rootView = rootView;
    this.LinearLayoutaccno = LinearLayoutaccno;
    this.LinearLayoutjointname = LinearLayoutjointname;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atbank = atbank;
    this.btnCancel = btnCancel;
    this.btnCurrency = btnCurrency;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.cbJoint = cbJoint;
    this.etAccNum = etAccNum;
    this.etFirstName = etFirstName;
    this.etJointName = etJointName;
    this.etbsbcode = etbsbcode;
    this.linerparent = linerparent;
    this.spCurrency = spCurrency;
    this.textdesc = textdesc;
    this.tvaccnumber = tvaccnumber;
    this.tvbsbcode = tvbsbcode;
    this.tvjointrecname = tvjointrecname;
    this.tvrecname = tvrecname;
    this.tvrectype = tvrectype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, and the same object as linerparent.
    return rootView;
  }

  @NonNull
  public static FragmentAddSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to build layout
    // params from and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so parent only supplies layout params; attaching is done by
    // addView below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent, the error reports the earliest
    // one in this sequence.
    missingId: {
      id = R.id.LinearLayoutaccno;
      // findViewById checks the root and all its descendants; a match of the wrong type throws
      // ClassCastException at the cast instead of breaking out.
      LinearLayout LinearLayoutaccno = (LinearLayout) rootView.findViewById(id);
      if (LinearLayoutaccno == null) {
        break missingId;
      }

      id = R.id.LinearLayoutjointname;
      LinearLayout LinearLayoutjointname = (LinearLayout) rootView.findViewById(id);
      if (LinearLayoutjointname == null) {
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

      id = R.id.cbJoint;
      // Cast to CheckBox, so the layout must use a CheckBox or a subclass of it under this id.
      CheckBox cbJoint = (CheckBox) rootView.findViewById(id);
      if (cbJoint == null) {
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

      id = R.id.etJointName;
      EditText etJointName = (EditText) rootView.findViewById(id);
      if (etJointName == null) {
        break missingId;
      }

      id = R.id.etbsbcode;
      EditText etbsbcode = (EditText) rootView.findViewById(id);
      if (etbsbcode == null) {
        break missingId;
      }

      // No lookup is made and id is not reassigned, so this step can never break out; a root that
      // is not a LinearLayout throws ClassCastException here, before the seven lookups that
      // follow.
      LinearLayout linerparent = (LinearLayout) rootView;

      id = R.id.spCurrency;
      Spinner spCurrency = (Spinner) rootView.findViewById(id);
      if (spCurrency == null) {
        break missingId;
      }

      id = R.id.textdesc;
      TextView textdesc = (TextView) rootView.findViewById(id);
      if (textdesc == null) {
        break missingId;
      }

      id = R.id.tvaccnumber;
      TextView tvaccnumber = (TextView) rootView.findViewById(id);
      if (tvaccnumber == null) {
        break missingId;
      }

      id = R.id.tvbsbcode;
      TextView tvbsbcode = (TextView) rootView.findViewById(id);
      if (tvbsbcode == null) {
        break missingId;
      }

      id = R.id.tvjointrecname;
      TextView tvjointrecname = (TextView) rootView.findViewById(id);
      if (tvjointrecname == null) {
        break missingId;
      }

      id = R.id.tvrecname;
      TextView tvrecname = (TextView) rootView.findViewById(id);
      if (tvrecname == null) {
        break missingId;
      }

      id = R.id.tvrectype;
      TextView tvrectype = (TextView) rootView.findViewById(id);
      if (tvrectype == null) {
        break missingId;
      }

      // By this point every lookup has returned non-null, so the constructor receives only checked
      // views and the root cast cannot fail, having already passed for linerparent.
      return new FragmentAddSenderBinding((LinearLayout) rootView, LinearLayoutaccno,
          LinearLayoutjointname, LinearLayoutrecvname, atbank, btnCancel, btnCurrency, btnReset,
          btnSubmit, cbJoint, etAccNum, etFirstName, etJointName, etbsbcode, linerparent, spCurrency,
          textdesc, tvaccnumber, tvbsbcode, tvjointrecname, tvrecname, tvrectype);
    }
    // Turns the numeric id left by the last assignment into its resource name; if etJointName is
    // absent, the message names that id, and later ids such as etbsbcode are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
