/*
 * Turns the fragment_transaction_review layout into an object that holds typed references to its
 * widgets. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required view by id and throws at the first one that is absent; otherwise it passes all of
 * them, with the root, to the private constructor. Because that constructor is reached only
 * through bind, every instance has all fields set to non-null views, and they never change
 * afterwards. Callers use getRoot for the view to display and the public fields for individual
 * widgets.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

/**
 * Implements ViewBinding so code written against that interface can take the root through getRoot;
 * the root is kept private and exposed only through that method.
 */
public final class FragmentTransactionReviewBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to ScrollView. A root of another type
   * fails with ClassCastException there, and only after every child lookup has already succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names match the R.id names one to one, including case, which is why this one starts with
   * a capital letter.
   */
  @NonNull
  public final LinearLayout LinearlayoutRelationaus;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etOthers;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView imgbackarrow;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final ImageView ivPromo;

  /**
   * Declared as a CardView although the other ll- and ly-prefixed fields are LinearLayouts. bind
   * casts this lookup to CardView, so the view under this id must be a CardView or a subclass.
   */
  @NonNull
  public final CardView llTransferMode;

  @NonNull
  public final LinearLayout llTransferModesg;

  @NonNull
  public final LinearLayout lyRemarks;

  @NonNull
  public final EditText promocode;

  @NonNull
  public final RadioButton radioBank;

  @NonNull
  public final RadioButton radioPoli;

  /**
   * The two RadioGroups and four RadioButtons are separate fields, and nothing in this class ties
   * a button to a group.
   */
  @NonNull
  public final RadioGroup radioTransferMode;

  @NonNull
  public final RadioGroup radioTransferModesg;

  @NonNull
  public final RadioButton radiobanksg;

  @NonNull
  public final RadioButton radiowalletsg;

  @NonNull
  public final EditText relation;

  /**
   * bind casts this lookup to TableRow, so the view with this id must be a TableRow or a subclass.
   */
  @NonNull
  public final TableRow rowiscount;

  @NonNull
  public final Spinner spPurpose;

  @NonNull
  public final Spinner spRelationWithReceiver;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitmyrbusiness;

  @NonNull
  public final TextView tvLimitmyrindv;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvReceivedAmount;

  @NonNull
  public final TextView tvReceiverAcc;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSenderAcc;

  @NonNull
  public final TextView tvaccountnumber;

  @NonNull
  public final TextView tvdiscount;

  @NonNull
  public final TextView tvlimitinr;

  @NonNull
  public final TextView tvnamecombination;

  @NonNull
  public final TextView tvrecncountyname;

  @NonNull
  public final TextView tvrecvbankname;

  @NonNull
  public final TextView tvrecvchange;

  @NonNull
  public final TextView tvrecverName;

  @NonNull
  public final TextView tvsgdiscount;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument unchanged and
   * checks nothing itself, relying on bind to pass only non-null views.
   */
  private FragmentTransactionReviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearlayoutRelationaus, @NonNull Button btnApply,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etOthers,
      @NonNull EditText etRemarks, @NonNull ImageView imgbackarrow, @NonNull ImageView ivComments,
      @NonNull ImageView ivPromo, @NonNull CardView llTransferMode,
      @NonNull LinearLayout llTransferModesg, @NonNull LinearLayout lyRemarks,
      @NonNull EditText promocode, @NonNull RadioButton radioBank, @NonNull RadioButton radioPoli,
      @NonNull RadioGroup radioTransferMode, @NonNull RadioGroup radioTransferModesg,
      @NonNull RadioButton radiobanksg, @NonNull RadioButton radiowalletsg,
      @NonNull EditText relation, @NonNull TableRow rowiscount, @NonNull Spinner spPurpose,
      @NonNull Spinner spRelationWithReceiver, @NonNull TextView tvBankName,
      @NonNull TextView tvCost, @NonNull TextView tvExchangeRate, @NonNull TextView tvLimit,
      @NonNull TextView tvLimitmyrbusiness, @NonNull TextView tvLimitmyrindv,
      @NonNull TextView tvMsg, @NonNull TextView tvPayable, @NonNull TextView tvReceivedAmount,
      @NonNull TextView tvReceiverAcc, @NonNull TextView tvReceiverName, @NonNull TextView tvSend,
      @NonNull TextView tvSenderAcc, @NonNull TextView tvaccountnumber,
      @NonNull TextView tvdiscount, @NonNull TextView tvlimitinr,
      @NonNull TextView tvnamecombination, @NonNull TextView tvrecncountyname,
      @NonNull TextView tvrecvbankname, @NonNull TextView tvrecvchange,
      @NonNull TextView tvrecverName, @NonNull TextView tvsgdiscount) {
    this.rootView = rootView;
    this.LinearlayoutRelationaus = LinearlayoutRelationaus;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etOthers = etOthers;
    this.etRemarks = etRemarks;
    this.imgbackarrow = imgbackarrow;
    this.ivComments = ivComments;
    this.ivPromo = ivPromo;
    this.llTransferMode = llTransferMode;
    this.llTransferModesg = llTransferModesg;
    this.lyRemarks = lyRemarks;
    this.promocode = promocode;
    this.radioBank = radioBank;
    this.radioPoli = radioPoli;
    this.radioTransferMode = radioTransferMode;
    this.radioTransferModesg = radioTransferModesg;
    this.radiobanksg = radiobanksg;
    this.radiowalletsg = radiowalletsg;
    this.relation = relation;
    this.rowiscount = rowiscount;
    this.spPurpose = spPurpose;
    this.spRelationWithReceiver = spRelationWithReceiver;
    this.tvBankName = tvBankName;
    this.tvCost = tvCost;
    this.tvExchangeRate = tvExchangeRate;
    this.tvLimit = tvLimit;
    this.tvLimitmyrbusiness = tvLimitmyrbusiness;
    this.tvLimitmyrindv = tvLimitmyrindv;
    this.tvMsg = tvMsg;
    this.tvPayable = tvPayable;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvReceiverAcc = tvReceiverAcc;
    this.tvReceiverName = tvReceiverName;
    this.tvSend = tvSend;
    this.tvSenderAcc = tvSenderAcc;
    this.tvaccountnumber = tvaccountnumber;
    this.tvdiscount = tvdiscount;
    this.tvlimitinr = tvlimitinr;
    this.tvnamecombination = tvnamecombination;
    this.tvrecncountyname = tvrecncountyname;
    this.tvrecvbankname = tvrecvbankname;
    this.tvrecvchange = tvrecvchange;
    this.tvrecverName = tvrecverName;
    this.tvsgdiscount = tvsgdiscount;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView so callers get the concrete type without
   * a cast; every call returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent; use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params, and attaching is done separately by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_transaction_review, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. rootView must itself be a ScrollView and must
   * contain every id below, because findViewById searches rootView and its descendants.
   */
  @NonNull
  public static FragmentTransactionReviewBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup so that, when a break leaves this block, it still holds
    // the id that failed. Only the first missing view in this order is reported, even if several
    // are absent.
    missingId: {
      id = R.id.LinearlayoutRelationaus;
      // findViewById returns null when no view has this id. If a view with the id exists but has
      // another type, the cast throws ClassCastException instead of reaching the null check.
      LinearLayout LinearlayoutRelationaus = (LinearLayout) rootView.findViewById(id);
      if (LinearlayoutRelationaus == null) {
        break missingId;
      }

      // bind only confirms that the buttons exist; it sets no click listeners or text on them.
      id = R.id.btnApply;
      Button btnApply = (Button) rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The EditTexts are looked up but never read here, so their content is whatever the layout
      // declares until a caller changes it.
      id = R.id.etOthers;
      EditText etOthers = (EditText) rootView.findViewById(id);
      if (etOthers == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = (EditText) rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = (ImageView) rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.ivComments;
      ImageView ivComments = (ImageView) rootView.findViewById(id);
      if (ivComments == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = (ImageView) rootView.findViewById(id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.llTransferMode;
      CardView llTransferMode = (CardView) rootView.findViewById(id);
      if (llTransferMode == null) {
        break missingId;
      }

      id = R.id.llTransferModesg;
      LinearLayout llTransferModesg = (LinearLayout) rootView.findViewById(id);
      if (llTransferModesg == null) {
        break missingId;
      }

      id = R.id.lyRemarks;
      LinearLayout lyRemarks = (LinearLayout) rootView.findViewById(id);
      if (lyRemarks == null) {
        break missingId;
      }

      id = R.id.promocode;
      EditText promocode = (EditText) rootView.findViewById(id);
      if (promocode == null) {
        break missingId;
      }

      // Every radio view is required; a layout lacking any of them makes bind throw rather than
      // leave a field null.
      id = R.id.radioBank;
      RadioButton radioBank = (RadioButton) rootView.findViewById(id);
      if (radioBank == null) {
        break missingId;
      }

      id = R.id.radioPoli;
      RadioButton radioPoli = (RadioButton) rootView.findViewById(id);
      if (radioPoli == null) {
        break missingId;
      }

      id = R.id.radioTransferMode;
      RadioGroup radioTransferMode = (RadioGroup) rootView.findViewById(id);
      if (radioTransferMode == null) {
        break missingId;
      }

      id = R.id.radioTransferModesg;
      RadioGroup radioTransferModesg = (RadioGroup) rootView.findViewById(id);
      if (radioTransferModesg == null) {
        break missingId;
      }

      id = R.id.radiobanksg;
      RadioButton radiobanksg = (RadioButton) rootView.findViewById(id);
      if (radiobanksg == null) {
        break missingId;
      }

      id = R.id.radiowalletsg;
      RadioButton radiowalletsg = (RadioButton) rootView.findViewById(id);
      if (radiowalletsg == null) {
        break missingId;
      }

      // relation is a required EditText, separate from the spRelationWithReceiver Spinner below;
      // both must be present for bind to succeed.
      id = R.id.relation;
      EditText relation = (EditText) rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.rowiscount;
      TableRow rowiscount = (TableRow) rootView.findViewById(id);
      if (rowiscount == null) {
        break missingId;
      }

      // This class holds the spinners only; it sets no adapter or selection on them.
      id = R.id.spPurpose;
      Spinner spPurpose = (Spinner) rootView.findViewById(id);
      if (spPurpose == null) {
        break missingId;
      }

      id = R.id.spRelationWithReceiver;
      Spinner spRelationWithReceiver = (Spinner) rootView.findViewById(id);
      if (spRelationWithReceiver == null) {
        break missingId;
      }

      // Each remaining lookup is a TextView following the same pattern: assign the id, find the
      // view, check for null. To add a required view, repeat the pattern and add a field and a
      // constructor argument in the same position.
      id = R.id.tvBankName;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = (TextView) rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = (TextView) rootView.findViewById(id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = (TextView) rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      // The limit-related TextViews are each checked on their own, so removing any one from the
      // layout breaks bind even if the others remain.
      id = R.id.tvLimitmyrbusiness;
      TextView tvLimitmyrbusiness = (TextView) rootView.findViewById(id);
      if (tvLimitmyrbusiness == null) {
        break missingId;
      }

      id = R.id.tvLimitmyrindv;
      TextView tvLimitmyrindv = (TextView) rootView.findViewById(id);
      if (tvLimitmyrindv == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPayable;
      TextView tvPayable = (TextView) rootView.findViewById(id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmount;
      TextView tvReceivedAmount = (TextView) rootView.findViewById(id);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tvReceiverAcc;
      TextView tvReceiverAcc = (TextView) rootView.findViewById(id);
      if (tvReceiverAcc == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = (TextView) rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSenderAcc;
      TextView tvSenderAcc = (TextView) rootView.findViewById(id);
      if (tvSenderAcc == null) {
        break missingId;
      }

      id = R.id.tvaccountnumber;
      TextView tvaccountnumber = (TextView) rootView.findViewById(id);
      if (tvaccountnumber == null) {
        break missingId;
      }

      id = R.id.tvdiscount;
      TextView tvdiscount = (TextView) rootView.findViewById(id);
      if (tvdiscount == null) {
        break missingId;
      }

      id = R.id.tvlimitinr;
      TextView tvlimitinr = (TextView) rootView.findViewById(id);
      if (tvlimitinr == null) {
        break missingId;
      }

      id = R.id.tvnamecombination;
      TextView tvnamecombination = (TextView) rootView.findViewById(id);
      if (tvnamecombination == null) {
        break missingId;
      }

      id = R.id.tvrecncountyname;
      TextView tvrecncountyname = (TextView) rootView.findViewById(id);
      if (tvrecncountyname == null) {
        break missingId;
      }

      id = R.id.tvrecvbankname;
      TextView tvrecvbankname = (TextView) rootView.findViewById(id);
      if (tvrecvbankname == null) {
        break missingId;
      }

      id = R.id.tvrecvchange;
      TextView tvrecvchange = (TextView) rootView.findViewById(id);
      if (tvrecvchange == null) {
        break missingId;
      }

      id = R.id.tvrecverName;
      TextView tvrecverName = (TextView) rootView.findViewById(id);
      if (tvrecverName == null) {
        break missingId;
      }

      // This is the last check; getting past it means every lookup found a view.
      id = R.id.tvsgdiscount;
      TextView tvsgdiscount = (TextView) rootView.findViewById(id);
      if (tvsgdiscount == null) {
        break missingId;
      }

      // Arguments are positional and most are TextViews, so two swapped names still compile but
      // bind each field to the wrong widget; keep this list in constructor order. The root is cast
      // to ScrollView here, after all lookups.
      return new FragmentTransactionReviewBinding((ScrollView) rootView, LinearlayoutRelationaus,
          btnApply, btnCancel, btnConfirm, etOthers, etRemarks, imgbackarrow, ivComments, ivPromo,
          llTransferMode, llTransferModesg, lyRemarks, promocode, radioBank, radioPoli,
          radioTransferMode, radioTransferModesg, radiobanksg, radiowalletsg, relation, rowiscount,
          spPurpose, spRelationWithReceiver, tvBankName, tvCost, tvExchangeRate, tvLimit,
          tvLimitmyrbusiness, tvLimitmyrindv, tvMsg, tvPayable, tvReceivedAmount, tvReceiverAcc,
          tvReceiverName, tvSend, tvSenderAcc, tvaccountnumber, tvdiscount, tvlimitinr,
          tvnamecombination, tvrecncountyname, tvrecvbankname, tvrecvchange, tvrecverName,
          tvsgdiscount);
    }
    // Reached only through a break. For example, if btnCancel is absent while the two views
    // checked before it are found, id holds R.id.btnCancel, and getResourceName turns it into a
    // name of the form package:id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the failing id can be
    // matched to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
