/*
 * Binds the views of the fragment_add_recipient_china layout to typed, final fields, so callers
 * can reach them without their own lookups. A caller gets an instance in one of two ways: from
 * inflate, which builds the view tree from the layout and hands its root to bind, or from bind
 * directly on a tree that is already inflated. bind finds each required view by resource id in a
 * fixed order and passes them all to the private constructor. If any view is absent, it throws a
 * NullPointerException naming that id instead of returning a partly filled object. The root
 * ScrollView is exposed only through getRoot.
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

/**
 * Every public field is final and set once by the constructor, so a binding always refers to the
 * one view tree it was built from; binding a fresh tree needs a new instance.
 */
public final class FragmentAddRecipientChinaBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LLCurrencyaus;

  @NonNull
  public final LinearLayout LLCurrencysg;

  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  /**
   * Typed as the app's InstantAutoComplete, so the view with this id in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete atbank;

  @NonNull
  public final InstantAutoComplete atbankaus;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as TextView despite the btn prefix, so only TextView members are reachable without a
   * cast.
   */
  @NonNull
  public final TextView btnCurrency;

  @NonNull
  public final TextView btnCurrencyaus;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDebitCardNo;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivdebitcard;

  @NonNull
  public final ImageView ivname;

  @NonNull
  public final ImageView ivphonenumber;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final TextView tvChinaPayInst;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecvdebitno;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null;
   * the constructor itself only assigns.
   */
  private FragmentAddRecipientChinaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LLCurrencyaus, @NonNull LinearLayout LLCurrencysg,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull InstantAutoComplete atbank, @NonNull InstantAutoComplete atbankaus,
      @NonNull Button btnCancel, @NonNull TextView btnCurrency, @NonNull TextView btnCurrencyaus,
      @NonNull Button btnReset, @NonNull Button btnSubmit, @NonNull EditText etDebitCardNo,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivdebitcard, @NonNull ImageView ivname, @NonNull ImageView ivphonenumber,
      @NonNull LinearLayout linerparent, @NonNull Spinner spCountryCode,
      @NonNull TextView tvChinaPayInst, @NonNull TextView tvFirstName,
      @NonNull TextView tvreclastname, @NonNull TextView tvrecvdebitno) {
    this.rootView = rootView;
    this.LLCurrencyaus = LLCurrencyaus;
    this.LLCurrencysg = LLCurrencysg;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atbank = atbank;
    this.atbankaus = atbankaus;
    this.btnCancel = btnCancel;
    this.btnCurrency = btnCurrency;
    this.btnCurrencyaus = btnCurrencyaus;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etDebitCardNo = etDebitCardNo;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivdebitcard = ivdebitcard;
    this.ivname = ivname;
    this.ivphonenumber = ivphonenumber;
    this.linerparent = linerparent;
    this.spCountryCode = spCountryCode;
    this.tvChinaPayInst = tvChinaPayInst;
    this.tvFirstName = tvFirstName;
    this.tvreclastname = tvreclastname;
    this.tvrecvdebitno = tvrecvdebitno;
  }

  /**
   * Returns the ScrollView passed to the constructor, the same object on every call, as the
   * ViewBinding contract expects.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching, so layout_ attributes
   * on the root element are not turned into layout params.
   */
  @NonNull
  public static FragmentAddRecipientChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
    // layout params; attaching by hand below keeps bind receiving the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_add_recipient_china, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids; findViewById searches rootView and its
   * descendants, so a view nested deeper still counts.
   */
  @NonNull
  public static FragmentAddRecipientChinaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, while success returns from
    // inside, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.LLCurrencyaus;
      LinearLayout LLCurrencyaus = rootView.findViewById(id);
      if (LLCurrencyaus == null) {
        break missingId;
      }

      id = R.id.LLCurrencysg;
      LinearLayout LLCurrencysg = rootView.findViewById(id);
      if (LLCurrencysg == null) {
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

      id = R.id.atbank;
      InstantAutoComplete atbank = rootView.findViewById(id);
      if (atbank == null) {
        break missingId;
      }

      id = R.id.atbankaus;
      InstantAutoComplete atbankaus = rootView.findViewById(id);
      if (atbankaus == null) {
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

      id = R.id.btnCurrencyaus;
      TextView btnCurrencyaus = rootView.findViewById(id);
      if (btnCurrencyaus == null) {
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

      id = R.id.etDebitCardNo;
      EditText etDebitCardNo = rootView.findViewById(id);
      if (etDebitCardNo == null) {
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

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivdebitcard;
      ImageView ivdebitcard = rootView.findViewById(id);
      if (ivdebitcard == null) {
        break missingId;
      }

      id = R.id.ivname;
      ImageView ivname = rootView.findViewById(id);
      if (ivname == null) {
        break missingId;
      }

      id = R.id.ivphonenumber;
      ImageView ivphonenumber = rootView.findViewById(id);
      if (ivphonenumber == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      Spinner spCountryCode = rootView.findViewById(id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.tvChinaPayInst;
      TextView tvChinaPayInst = rootView.findViewById(id);
      if (tvChinaPayInst == null) {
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

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.tvrecvdebitno;
      TextView tvrecvdebitno = rootView.findViewById(id);
      if (tvrecvdebitno == null) {
        break missingId;
      }

      // The cast is checked only at run time and only after all lookups succeed: a root that is
      // not a ScrollView then throws ClassCastException rather than the missing-view exception.
      return new FragmentAddRecipientChinaBinding((ScrollView) rootView, LLCurrencyaus, LLCurrencysg,
          LinearLayoutrecvlastname, LinearLayoutrecvname, atbank, atbankaus, btnCancel, btnCurrency,
          btnCurrencyaus, btnReset, btnSubmit, etDebitCardNo, etFirstName, etLastName,
          etPhoneNumber, ivdebitcard, ivname, ivphonenumber, linerparent, spCountryCode,
          tvChinaPayInst, tvFirstName, tvreclastname, tvrecvdebitno);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view; for example, a layout lacking btnSubmit but holding every earlier
    // view yields a name ending in id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
