/*
 * Binds the fragment_add_recipient_uk layout to typed, final references, so callers can reach its
 * views without making their own findViewById calls. The inflate overloads build the view tree
 * from that layout, optionally add it to a parent, and then pass the root to bind. bind looks up
 * each required id under the root in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. When every id is found, bind casts the root to ScrollView and passes
 * the found views to the private constructor. The object keeps no other state, and none of its
 * fields change after construction.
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

public final class FragmentAddRecipientUkBinding implements ViewBinding {
  /**
   * bind casts whatever root view it receives to ScrollView, so the layout's top element must be a
   * ScrollView. If it is not, a ClassCastException is thrown, and only after all the lookups have
   * already passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the view found under rootView with the id of the same name. None
   * can be null, because bind throws before it constructs anything if any lookup fails. A view
   * whose class does not match its field's type fails with a ClassCastException when bind assigns
   * it.
   */
  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvmiddlename;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  @NonNull
  public final InstantAutoComplete atnationality;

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
  public final TextView btnnationality;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNameaus;

  @NonNull
  public final EditText etBic;

  @NonNull
  public final EditText etBranchAddressaus;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etBranchNameaus;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivaccountnumber;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewaus;

  @NonNull
  public final TextView tvCountryOfIncorporation;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvbankaddressaus;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvmiddlename;

  @NonNull
  public final TextView tvrecvswiftno;

  /**
   * The constructor is private, so instances come only from bind. It only stores the references it
   * is given and creates or copies no views.
   */
  private FragmentAddRecipientUkBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvlastname,
      @NonNull LinearLayout LinearLayoutrecvmiddlename,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull InstantAutoComplete atnationality,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankLayoutaus,
      @NonNull Button btnCancel, @NonNull Button btnGetDetails, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull TextView btnnationality, @NonNull EditText etAccNum,
      @NonNull EditText etBankName, @NonNull EditText etBankNameaus, @NonNull EditText etBic,
      @NonNull EditText etBranchAddressaus, @NonNull EditText etBranchName,
      @NonNull EditText etBranchNameaus, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMiddleName, @NonNull ImageView ivPromo,
      @NonNull ImageView ivaccountnumber, @NonNull LinearLayout linerparent,
      @NonNull Spinner spReceiverType, @NonNull TextView textView19, @NonNull TextView textViewaus,
      @NonNull TextView tvCountryOfIncorporation, @NonNull TextView tvNationality,
      @NonNull TextView tvbankaddressaus, @NonNull TextView tvreclastname,
      @NonNull TextView tvrecname, @NonNull TextView tvrecvaccno,
      @NonNull TextView tvrecvmiddlename, @NonNull TextView tvrecvswiftno) {
    this.rootView = rootView;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvmiddlename = LinearLayoutrecvmiddlename;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atnationality = atnationality;
    this.bankLayout = bankLayout;
    this.bankLayoutaus = bankLayoutaus;
    this.btnCancel = btnCancel;
    this.btnGetDetails = btnGetDetails;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBankNameaus = etBankNameaus;
    this.etBic = etBic;
    this.etBranchAddressaus = etBranchAddressaus;
    this.etBranchName = etBranchName;
    this.etBranchNameaus = etBranchNameaus;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.ivPromo = ivPromo;
    this.ivaccountnumber = ivaccountnumber;
    this.linerparent = linerparent;
    this.spReceiverType = spReceiverType;
    this.textView19 = textView19;
    this.textViewaus = textViewaus;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvNationality = tvNationality;
    this.tvbankaddressaus = tvbankaddressaus;
    this.tvreclastname = tvreclastname;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvmiddlename = tvrecvmiddlename;
    this.tvrecvswiftno = tvrecvswiftno;
  }

  /**
   * Returns the ScrollView the binding was built from. After the one-argument inflate, this root
   * is not attached to any parent, so the caller has to place it in the view hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false. The root is therefore never added anywhere,
   * and it gets no layout params from a parent view.
   */
  @NonNull
  public static FragmentAddRecipientUkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   * With attachToParent false, parent may be null or a real container.
   */
  @NonNull
  public static FragmentAddRecipientUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build layout params,
    // and it keeps the returned view as the layout's own root rather than the parent. The explicit
    // addView then attaches that root only when the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_add_recipient_uk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. findViewById searches the root's own
    // subtree, so adding the root to a parent first does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one just inflated here, such as a view already inflated from
   * this layout elsewhere. The argument itself becomes the binding's root.
   */
  @NonNull
  public static FragmentAddRecipientUkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Any break jumps to the statement after this labelled block, which skips the return. The
    // lookups run in the same order as the fields, so if both etBic and tvrecname are absent,
    // etBic is checked first and becomes the id that gets reported.
    missingId: {
      id = R.id.LinearLayoutrecvlastname;
      // findViewById checks rootView itself and then its descendants. If two views in the tree
      // share an id, the one its search reaches first is the one that gets bound.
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

      id = R.id.atnationality;
      InstantAutoComplete atnationality = rootView.findViewById(id);
      if (atnationality == null) {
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

      id = R.id.btnnationality;
      TextView btnnationality = rootView.findViewById(id);
      if (btnnationality == null) {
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

      id = R.id.etBankNameaus;
      EditText etBankNameaus = rootView.findViewById(id);
      if (etBankNameaus == null) {
        break missingId;
      }

      id = R.id.etBic;
      EditText etBic = rootView.findViewById(id);
      if (etBic == null) {
        break missingId;
      }

      id = R.id.etBranchAddressaus;
      EditText etBranchAddressaus = rootView.findViewById(id);
      if (etBranchAddressaus == null) {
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

      id = R.id.spReceiverType;
      Spinner spReceiverType = rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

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

      id = R.id.tvCountryOfIncorporation;
      TextView tvCountryOfIncorporation = rootView.findViewById(id);
      if (tvCountryOfIncorporation == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvbankaddressaus;
      TextView tvbankaddressaus = rootView.findViewById(id);
      if (tvbankaddressaus == null) {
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

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      id = R.id.tvrecvmiddlename;
      TextView tvrecvmiddlename = rootView.findViewById(id);
      if (tvrecvmiddlename == null) {
        break missingId;
      }

      // This is the last of the 35 lookups. Once it passes, control falls through to the return
      // below instead of leaving the block.
      id = R.id.tvrecvswiftno;
      TextView tvrecvswiftno = rootView.findViewById(id);
      if (tvrecvswiftno == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Many neighbouring parameters share
      // a type, such as the run of EditTexts, so swapping two would still compile but would attach
      // the wrong view to a field.
      return new FragmentAddRecipientUkBinding((ScrollView) rootView, LinearLayoutrecvlastname,
          LinearLayoutrecvmiddlename, LinearLayoutrecvname, atnationality, bankLayout,
          bankLayoutaus, btnCancel, btnGetDetails, btnReset, btnSubmit, btnnationality, etAccNum,
          etBankName, etBankNameaus, etBic, etBranchAddressaus, etBranchName, etBranchNameaus,
          etFirstName, etLastName, etMiddleName, ivPromo, ivaccountnumber, linerparent,
          spReceiverType, textView19, textViewaus, tvCountryOfIncorporation, tvNationality,
          tvbankaddressaus, tvreclastname, tvrecname, tvrecvaccno, tvrecvmiddlename,
          tvrecvswiftno);
    }
    // For example, a missing etBic yields a message ending in
    // "com.jalvivio.app.singx:id/etBic". This is the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. NullPointerException is unchecked, so callers of bind and
    // inflate do not have to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
