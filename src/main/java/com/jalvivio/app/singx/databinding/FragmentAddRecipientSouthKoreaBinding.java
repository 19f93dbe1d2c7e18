/*
 * Binds the views of the fragment_add_recipient_south_korea layout into one object that holds a
 * typed, non-null reference for each of twenty-three views found under the root, plus the root
 * ScrollView itself. Both inflate methods inflate that layout and pass the result to bind. bind
 * can also be called directly with a root that is already inflated. bind finds each id in a fixed
 * order and calls the private constructor only after every lookup has succeeded. getRoot returns
 * the same ScrollView that bind was given. A missing view ends binding with a NullPointerException
 * that names the id, so no instance ever has a null field.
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

public final class FragmentAddRecipientSouthKoreaBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the ViewBinding contract requires. It is the view passed to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once in the constructor and refers to a view in the hierarchy under
   * rootView, so edits made through the fields act on the views that are shown.
   */
  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final RelativeLayout RLrelationship;

  /**
   * Declared as the app's own InstantAutoComplete class, so the layout entry with this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final InstantAutoComplete atbank;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass under this id, and callers get
   * only TextView methods unless they cast.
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

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final Spinner spRelationWithSender;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrectype;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrelationship;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null. The
   * parameter order matches the order of the lookups in bind.
   */
  private FragmentAddRecipientSouthKoreaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull RelativeLayout RLrelationship, @NonNull InstantAutoComplete atbank,
      @NonNull Button btnCancel, @NonNull TextView btnCurrency, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull EditText etAccNum, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etPhoneNumber, @NonNull ImageView ivPromo,
      @NonNull ImageView ivaccountnumber, @NonNull LinearLayout linerparent,
      @NonNull Spinner spCountryCode, @NonNull Spinner spReceiverType,
      @NonNull Spinner spRelationWithSender, @NonNull TextView tvreclastname,
      @NonNull TextView tvrecname, @NonNull TextView tvrectype, @NonNull TextView tvrecvaccno,
      @NonNull TextView tvrelationship) {
    this.rootView = rootView;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.RLrelationship = RLrelationship;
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
    this.spReceiverType = spReceiverType;
    this.spRelationWithSender = spRelationWithSender;
    this.tvreclastname = tvreclastname;
    this.tvrecname = tvrecname;
    this.tvrectype = tvrectype;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrelationship = tvrelationship;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRecipientSouthKoreaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params generated by a
    // parent. The caller places it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientSouthKoreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params that suit it. The
    // attach flag sent to the inflater is always false, so bind gets the layout's root and not the
    // parent. Attaching then happens below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_add_recipient_south_korea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRecipientSouthKoreaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If both atbank and btnReset are
      // absent, the message names atbank, because atbank is checked four steps earlier.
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

      id = R.id.RLrelationship;
      RelativeLayout RLrelationship = rootView.findViewById(id);
      if (RLrelationship == null) {
        break missingId;
      }

      id = R.id.atbank;
      // findViewById casts to the declared type at this assignment. A view with this id that is
      // not an InstantAutoComplete throws ClassCastException here, instead of breaking out to the
      // missing-view message.
      InstantAutoComplete atbank = rootView.findViewById(id);
      if (atbank == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCurrency;
      // The lookup type here is TextView, matching the field. A Button under this id would also
      // pass, since Button extends TextView.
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

      id = R.id.tvreclastname;
      TextView tvreclastname = rootView.findViewById(id);
      if (tvreclastname == null) {
        break missingId;
      }

      id = R.id.tvrecname;
      TextView tvrecname = rootView.findViewById(id);
      if (tvrecname == null) {
        break missingId;
      }

      id = R.id.tvrectype;
      TextView tvrectype = rootView.findViewById(id);
      if (tvrectype == null) {
        break missingId;
      }

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      id = R.id.tvrelationship;
      TextView tvrelationship = rootView.findViewById(id);
      if (tvrelationship == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups succeed. A root that is not a
      // ScrollView therefore fails with ClassCastException here, not with the missing-view
      // message.
      return new FragmentAddRecipientSouthKoreaBinding((ScrollView) rootView,
          LinearLayoutrecvlastname, LinearLayoutrecvname, RLrelationship, atbank, btnCancel,
          btnCurrency, btnReset, btnSubmit, etAccNum, etFirstName, etLastName, etPhoneNumber,
          ivPromo, ivaccountnumber, linerparent, spCountryCode, spReceiverType, spRelationWithSender,
          tvreclastname, tvrecname, tvrectype, tvrecvaccno, tvrelationship);
    }
    // id still holds the lookup that returned null. The name has the form package:type/entry, for
    // example com.jalvivio.app.singx:id/atbank, so the message points straight at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, and callers never see
    // a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
