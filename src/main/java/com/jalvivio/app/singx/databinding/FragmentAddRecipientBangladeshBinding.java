/*
 * Binds the nineteen views of the fragment_add_recipient_bangladesh layout to final fields, with a
 * ScrollView at its root. Both inflate overloads end in bind, which can also be called on a root
 * inflated elsewhere. bind checks each id in a fixed order and either builds the instance from all
 * the views or throws for the first id it cannot find, so no partly filled binding is ever
 * returned.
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

public final class FragmentAddRecipientBangladeshBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind sets it by casting the given view, so any root
   * that is not a ScrollView fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields, so the view under RLBankbranchname
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout RLBankbranchname;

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
  public final Spinner spBranch;

  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final Spinner spRelationWithSender;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvdisplayrecvaddress;

  @NonNull
  public final TextView tvrecname;

  @NonNull
  public final TextView tvrecvaccno;

  /**
   * Reached only from bind after every lookup has returned a view. Groups of parameters share a
   * type, such as the four Spinners, so the argument order at the call must match this list
   * exactly or views land in the wrong fields.
   */
  private FragmentAddRecipientBangladeshBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvname,
      @NonNull RelativeLayout RLBankbranchname, @NonNull Button btnCancel, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull EditText etAccNum, @NonNull EditText etFirstName,
      @NonNull EditText etReceiverAddress, @NonNull ImageView ivaccountnumber,
      @NonNull Spinner spBank, @NonNull Spinner spBranch, @NonNull Spinner spReceiverType,
      @NonNull Spinner spRelationWithSender, @NonNull TextView tvBank, @NonNull TextView tvBranch,
      @NonNull TextView tvdisplayrecvaddress, @NonNull TextView tvrecname,
      @NonNull TextView tvrecvaccno) {
    this.rootView = rootView;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.RLBankbranchname = RLBankbranchname;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etAccNum = etAccNum;
    this.etFirstName = etFirstName;
    this.etReceiverAddress = etReceiverAddress;
    this.ivaccountnumber = ivaccountnumber;
    this.spBank = spBank;
    this.spBranch = spBranch;
    this.spReceiverType = spReceiverType;
    this.spRelationWithSender = spRelationWithSender;
    this.tvBank = tvBank;
    this.tvBranch = tvBranch;
    this.tvdisplayrecvaddress = tvdisplayrecvaddress;
    this.tvrecname = tvrecname;
    this.tvrecvaccno = tvrecvaccno;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentAddRecipientBangladeshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientBangladeshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because an attaching inflate returns the parent, not the layout root
    // that bind needs; the parent is passed only so the inflater can build fitting layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_add_recipient_bangladesh, parent, false);
    // Attaches by hand; attachToParent true with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, and its generic result is cast to
   * each local's declared type, so an id bound to a view of another class throws
   * ClassCastException rather than reaching the missing-view path.
   */
  @NonNull
  public static FragmentAddRecipientBangladeshBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump to the single throw below; returning from
    // inside it is the only successful exit.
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

      id = R.id.RLBankbranchname;
      RelativeLayout RLBankbranchname = rootView.findViewById(id);
      if (RLBankbranchname == null) {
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

      // The four Spinners are looked up in turn; if spBank and spBranch were both absent, only
      // spBank would be reported, since the search stops at the first miss.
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

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvdisplayrecvaddress;
      TextView tvdisplayrecvaddress = rootView.findViewById(id);
      if (tvdisplayrecvaddress == null) {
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

      // The cast to ScrollView comes after all lookups, so a missing child is reported before a
      // wrong root class would be.
      return new FragmentAddRecipientBangladeshBinding((ScrollView) rootView,
          LinearLayoutrecvaddress, LinearLayoutrecvname, RLBankbranchname, btnCancel, btnReset,
          btnSubmit, etAccNum, etFirstName, etReceiverAddress, ivaccountnumber, spBank, spBranch,
          spReceiverType, spRelationWithSender, tvBank, tvBranch, tvdisplayrecvaddress, tvrecname,
          tvrecvaccno);
    }
    // Only reached through a break, so id is the first lookup that came back null. For example,
    // the message ends in "com.jalvivio.app.singx:id/spBranch" if spBranch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
