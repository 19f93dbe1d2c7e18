/*
 * Holds direct, typed references to the 41 views of the fragment_exchange_rate_start_transfer
 * layout, whose root is a FrameLayout, so callers reach them as fields instead of searching by id.
 * Either inflate overload builds the view tree and passes its root to bind, which resolves every
 * id and hands the results to the private constructor. bind can also be called on its own with a
 * tree inflated elsewhere. Lookups stop at the first absent id and throw, so an instance exists
 * only when all 41 views were found, which is what lets every field be @NonNull. An instance keeps
 * only these references, set once in the constructor and never reassigned.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentExchangeRateStartTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as FrameLayout because bind casts the
   * root it is given to that type before calling the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bdtLayout;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final TextView dec;

  /**
   * etReceive and etSend share the EditText type, so a swap between them anywhere along bind and
   * the constructor would still compile; check both names when editing either.
   */
  @NonNull
  public final EditText etReceive;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final ImageView exchangehint;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final LinearLayout krwLayouttype;

  @NonNull
  public final LinearLayout llPoliModes;

  @NonNull
  public final LinearLayout llSavings;

  @NonNull
  public final LinearLayout phpLayout;

  @NonNull
  public final RadioButton rdBank;

  @NonNull
  public final RadioButton rdBankPHP;

  @NonNull
  public final RadioButton rdOutUsa;

  @NonNull
  public final RadioButton rdUsa;

  @NonNull
  public final RadioButton rdWallet;

  @NonNull
  public final RadioButton rdcashphp;

  @NonNull
  public final RadioButton rdkrwbusiness;

  @NonNull
  public final RadioButton rdkrwindividual;

  @NonNull
  public final RecyclerView recyclerviewRecipient;

  @NonNull
  public final Spinner spPoliDropdown;

  @NonNull
  public final Spinner spReceive;

  @NonNull
  public final Spinner spSend;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvPHPMessage;

  @NonNull
  public final TextView tvPHPMessageroundoff;

  @NonNull
  public final TextView tvPHPlimit;

  @NonNull
  public final TextView tvSavings;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransferLimit;

  @NonNull
  public final TextView tvUSMessage;

  @NonNull
  public final TextView tvVNDMessage;

  @NonNull
  public final TextView tvidrnote;

  @NonNull
  public final TextView tvjpyMessageroundoff;

  @NonNull
  public final TextView tvjpyMessageroundoffaus;

  @NonNull
  public final LinearLayout usdLayout;

  /**
   * Declared as plain View rather than a widget class, so the layout may put any view type under
   * this id; callers need their own cast to use anything beyond View methods.
   */
  @NonNull
  public final View vLLSavings;

  @NonNull
  public final LinearLayout vndLayout;

  @NonNull
  public final ImageView yousavehint;

  /**
   * Parameters must stay in the same order as the argument list in bind. Many share a type (two
   * EditTexts, three Spinners, eight RadioButtons, many TextViews), so reordering one side without
   * the other still compiles but wires fields to the wrong views.
   */
  private FragmentExchangeRateStartTransferBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bdtLayout, @NonNull Button btnTransfer, @NonNull TextView dec,
      @NonNull EditText etReceive, @NonNull EditText etSend, @NonNull ImageView exchangehint,
      @NonNull ImageView ivSwap, @NonNull LinearLayout krwLayouttype,
      @NonNull LinearLayout llPoliModes, @NonNull LinearLayout llSavings,
      @NonNull LinearLayout phpLayout, @NonNull RadioButton rdBank, @NonNull RadioButton rdBankPHP,
      @NonNull RadioButton rdOutUsa, @NonNull RadioButton rdUsa, @NonNull RadioButton rdWallet,
      @NonNull RadioButton rdcashphp, @NonNull RadioButton rdkrwbusiness,
      @NonNull RadioButton rdkrwindividual, @NonNull RecyclerView recyclerviewRecipient,
      @NonNull Spinner spPoliDropdown, @NonNull Spinner spReceive, @NonNull Spinner spSend,
      @NonNull TextView tvCost, @NonNull TextView tvExchange, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvPHPMessage, @NonNull TextView tvPHPMessageroundoff,
      @NonNull TextView tvPHPlimit, @NonNull TextView tvSavings, @NonNull TextView tvTotal,
      @NonNull TextView tvTransferLimit, @NonNull TextView tvUSMessage, @NonNull TextView tvVNDMessage,
      @NonNull TextView tvidrnote, @NonNull TextView tvjpyMessageroundoff,
      @NonNull TextView tvjpyMessageroundoffaus, @NonNull LinearLayout usdLayout,
      @NonNull View vLLSavings, @NonNull LinearLayout vndLayout, @NonNull ImageView yousavehint) {
    // Plain assignments with no checks of their own; non-null values are guaranteed by bind, the
    // only caller of this private constructor, which reaches it only after every lookup succeeded.
    this.rootView = rootView;
    this.bdtLayout = bdtLayout;
    this.btnTransfer = btnTransfer;
    this.dec = dec;
    this.etReceive = etReceive;
    this.etSend = etSend;
    this.exchangehint = exchangehint;
    this.ivSwap = ivSwap;
    this.krwLayouttype = krwLayouttype;
    this.llPoliModes = llPoliModes;
    this.llSavings = llSavings;
    this.phpLayout = phpLayout;
    this.rdBank = rdBank;
    this.rdBankPHP = rdBankPHP;
    this.rdOutUsa = rdOutUsa;
    this.rdUsa = rdUsa;
    this.rdWallet = rdWallet;
    this.rdcashphp = rdcashphp;
    this.rdkrwbusiness = rdkrwbusiness;
    this.rdkrwindividual = rdkrwindividual;
    this.recyclerviewRecipient = recyclerviewRecipient;
    this.spPoliDropdown = spPoliDropdown;
    this.spReceive = spReceive;
    this.spSend = spSend;
    this.tvCost = tvCost;
    this.tvExchange = tvExchange;
    this.tvExchangeRate = tvExchangeRate;
    this.tvPHPMessage = tvPHPMessage;
    this.tvPHPMessageroundoff = tvPHPMessageroundoff;
    this.tvPHPlimit = tvPHPlimit;
    this.tvSavings = tvSavings;
    this.tvTotal = tvTotal;
    this.tvTransferLimit = tvTransferLimit;
    this.tvUSMessage = tvUSMessage;
    this.tvVNDMessage = tvVNDMessage;
    this.tvidrnote = tvidrnote;
    this.tvjpyMessageroundoff = tvjpyMessageroundoff;
    this.tvjpyMessageroundoffaus = tvjpyMessageroundoffaus;
    this.usdLayout = usdLayout;
    this.vLLSavings = vLLSavings;
    this.vndLayout = vndLayout;
    this.yousavehint = yousavehint;
  }

  /**
   * Returns the same root object bind received, narrowed to FrameLayout, which still satisfies
   * ViewBinding.getRoot because Java allows a more specific return type on an override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into LayoutParams
   * and the root is left unattached; the caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentExchangeRateStartTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced for addView
   * below.
   */
  @NonNull
  public static FragmentExchangeRateStartTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams of the parent's type, but
    // attachToRoot is false so inflate returns the new root rather than parent; that root is what
    // bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_exchange_rate_start_transfer, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation and before bind, so the binding wraps the view
      // that now sits inside parent, and with attachToParent true the returned binding's root is
      // already part of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or at least a FrameLayout containing every id below;
   * findViewById only searches rootView and its descendants, so passing a child view fails on the
   * first id outside it.
   */
  @NonNull
  public static FragmentExchangeRateStartTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that when a lookup returns null and the block is left
    // by break, id still holds the id that failed and the code after the block can name it in the
    // error.
    missingId: {
      id = R.id.bdtLayout;
      // Each typed lookup casts the found view to the declared type; if the layout puts an
      // incompatible view class under an id, this throws ClassCastException before the null check
      // is reached.
      LinearLayout bdtLayout = rootView.findViewById(id);
      if (bdtLayout == null) {
        // Leaving the labeled block skips every later lookup, so only the first missing id in this
        // order is reported even when several are absent.
        break missingId;
      }

      id = R.id.btnTransfer;
      Button btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.dec;
      TextView dec = rootView.findViewById(id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.etReceive;
      EditText etReceive = rootView.findViewById(id);
      if (etReceive == null) {
        break missingId;
      }

      id = R.id.etSend;
      EditText etSend = rootView.findViewById(id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.exchangehint;
      ImageView exchangehint = rootView.findViewById(id);
      if (exchangehint == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = rootView.findViewById(id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.krwLayouttype;
      LinearLayout krwLayouttype = rootView.findViewById(id);
      if (krwLayouttype == null) {
        break missingId;
      }

      id = R.id.llPoliModes;
      LinearLayout llPoliModes = rootView.findViewById(id);
      if (llPoliModes == null) {
        break missingId;
      }

      id = R.id.llSavings;
      LinearLayout llSavings = rootView.findViewById(id);
      if (llSavings == null) {
        break missingId;
      }

      id = R.id.phpLayout;
      LinearLayout phpLayout = rootView.findViewById(id);
      if (phpLayout == null) {
        break missingId;
      }

      // The eight RadioButtons are looked up one by one; nothing here links them, so any exclusive
      // selection among them depends on the layout or on calling code.
      id = R.id.rdBank;
      RadioButton rdBank = rootView.findViewById(id);
      if (rdBank == null) {
        break missingId;
      }

      id = R.id.rdBankPHP;
      RadioButton rdBankPHP = rootView.findViewById(id);
      if (rdBankPHP == null) {
        break missingId;
      }

      id = R.id.rdOutUsa;
      RadioButton rdOutUsa = rootView.findViewById(id);
      if (rdOutUsa == null) {
        break missingId;
      }

      id = R.id.rdUsa;
      RadioButton rdUsa = rootView.findViewById(id);
      if (rdUsa == null) {
        break missingId;
      }

      id = R.id.rdWallet;
      RadioButton rdWallet = rootView.findViewById(id);
      if (rdWallet == null) {
        break missingId;
      }

      id = R.id.rdcashphp;
      RadioButton rdcashphp = rootView.findViewById(id);
      if (rdcashphp == null) {
        break missingId;
      }

      id = R.id.rdkrwbusiness;
      RadioButton rdkrwbusiness = rootView.findViewById(id);
      if (rdkrwbusiness == null) {
        break missingId;
      }

      id = R.id.rdkrwindividual;
      RadioButton rdkrwindividual = rootView.findViewById(id);
      if (rdkrwindividual == null) {
        break missingId;
      }

      // The resource id here is recyclerview_recipient while the field is recyclerviewRecipient,
      // so the layout file must be searched for the underscored name.
      id = R.id.recyclerview_recipient;
      RecyclerView recyclerviewRecipient = rootView.findViewById(id);
      if (recyclerviewRecipient == null) {
        break missingId;
      }

      // The three Spinners are only located here; no adapter or selection is set, so they start in
      // whatever state the layout defines.
      id = R.id.spPoliDropdown;
      Spinner spPoliDropdown = rootView.findViewById(id);
      if (spPoliDropdown == null) {
        break missingId;
      }

      id = R.id.spReceive;
      Spinner spReceive = rootView.findViewById(id);
      if (spReceive == null) {
        break missingId;
      }

      id = R.id.spSend;
      Spinner spSend = rootView.findViewById(id);
      if (spSend == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = rootView.findViewById(id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvPHPMessage;
      TextView tvPHPMessage = rootView.findViewById(id);
      if (tvPHPMessage == null) {
        break missingId;
      }

      id = R.id.tvPHPMessageroundoff;
      TextView tvPHPMessageroundoff = rootView.findViewById(id);
      if (tvPHPMessageroundoff == null) {
        break missingId;
      }

      id = R.id.tvPHPlimit;
      TextView tvPHPlimit = rootView.findViewById(id);
      if (tvPHPlimit == null) {
        break missingId;
      }

      id = R.id.tvSavings;
      TextView tvSavings = rootView.findViewById(id);
      if (tvSavings == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTransferLimit;
      TextView tvTransferLimit = rootView.findViewById(id);
      if (tvTransferLimit == null) {
        break missingId;
      }

      id = R.id.tvUSMessage;
      TextView tvUSMessage = rootView.findViewById(id);
      if (tvUSMessage == null) {
        break missingId;
      }

      id = R.id.tvVNDMessage;
      TextView tvVNDMessage = rootView.findViewById(id);
      if (tvVNDMessage == null) {
        break missingId;
      }

      id = R.id.tvidrnote;
      TextView tvidrnote = rootView.findViewById(id);
      if (tvidrnote == null) {
        break missingId;
      }

      id = R.id.tvjpyMessageroundoff;
      TextView tvjpyMessageroundoff = rootView.findViewById(id);
      if (tvjpyMessageroundoff == null) {
        break missingId;
      }

      id = R.id.tvjpyMessageroundoffaus;
      TextView tvjpyMessageroundoffaus = rootView.findViewById(id);
      if (tvjpyMessageroundoffaus == null) {
        break missingId;
      }

      id = R.id.usdLayout;
      LinearLayout usdLayout = rootView.findViewById(id);
      if (usdLayout == null) {
        break missingId;
      }

      // Unlike the typed lookups around it, this one accepts any view class, so a change of the
      // view type under this id in the layout cannot make bind fail.
      id = R.id.vLLSavings;
      View vLLSavings = rootView.findViewById(id);
      if (vLLSavings == null) {
        break missingId;
      }

      id = R.id.vndLayout;
      LinearLayout vndLayout = rootView.findViewById(id);
      if (vndLayout == null) {
        break missingId;
      }

      id = R.id.yousavehint;
      ImageView yousavehint = rootView.findViewById(id);
      if (yousavehint == null) {
        break missingId;
      }

      // Reached only after all 41 lookups succeeded; the root is never type-checked above, so this
      // cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentExchangeRateStartTransferBinding((FrameLayout) rootView, bdtLayout,
          btnTransfer, dec, etReceive, etSend, exchangehint, ivSwap, krwLayouttype, llPoliModes,
          llSavings, phpLayout, rdBank, rdBankPHP, rdOutUsa, rdUsa, rdWallet, rdcashphp,
          rdkrwbusiness, rdkrwindividual, recyclerviewRecipient, spPoliDropdown, spReceive, spSend,
          tvCost, tvExchange, tvExchangeRate, tvPHPMessage, tvPHPMessageroundoff, tvPHPlimit,
          tvSavings, tvTotal, tvTransferLimit, tvUSMessage, tvVNDMessage, tvidrnote,
          tvjpyMessageroundoff, tvjpyMessageroundoffaus, usdLayout, vLLSavings, vndLayout,
          yousavehint);
    }
    // Reached only through break; getResourceName turns the numeric id into its full
    // package:type/entry name, e.g. a missing tvTotal gives a name ending in id/tvTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind and both inflate overloads either return a
    // complete binding or throw, and callers need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
