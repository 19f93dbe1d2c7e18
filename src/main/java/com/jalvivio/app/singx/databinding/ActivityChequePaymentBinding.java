/*
 * Binds the activity_cheque_payment layout, a LinearLayout with edit texts, buttons, text views
 * and an included toolbar layout. inflate creates the tree and hands it to bind, which resolves
 * each id in turn and throws at the first one missing. The included toolbar is not kept as a plain
 * view but wrapped in its own ToolbarBinding, so callers reach its children through the toolbar
 * field. Once built, all fields are final.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ActivityChequePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCopyRef;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etChequeNo;

  /**
   * Being a binding of its own rather than a View, this field gives access to the included
   * layout's views as well as its root.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvMsgTxt;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvReference;

  private ActivityChequePaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopyRef,
      @NonNull Button btnSubmit, @NonNull EditText etAmount, @NonNull EditText etBankName,
      @NonNull EditText etChequeNo, @NonNull ToolbarBinding toolbar, @NonNull TextView tvErrorText,
      @NonNull TextView tvMsgTxt, @NonNull TextView tvPayable, @NonNull TextView tvReference) {
    this.rootView = rootView;
    this.btnCopyRef = btnCopyRef;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etChequeNo = etChequeNo;
    this.toolbar = toolbar;
    this.tvErrorText = tvErrorText;
    this.tvMsgTxt = tvMsgTxt;
    this.tvPayable = tvPayable;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChequePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChequePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attachment happens only in the addView branch below and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.activity_cheque_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ten ids in the order btnCopyRef, btnSubmit, etAmount, etBankName, etChequeNo,
   * toolbar, tvErrorText, tvMsgTxt, tvPayable, tvReference. With etAmount and tvPayable both
   * missing, the message names only etAmount.
   */
  @NonNull
  public static ActivityChequePaymentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCopyRef;
      Button btnCopyRef = rootView.findViewById(id);
      if (btnCopyRef == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etChequeNo;
      EditText etChequeNo = rootView.findViewById(id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because this method only checks that it is present; its children
      // are handled by the nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check above, so a missing include is reported with this
      // method's message rather than reaching ToolbarBinding.bind. The nested binding is built
      // before the later ids are checked, so anything it throws comes ahead of their errors.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvErrorText;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvMsgTxt;
      TextView tvMsgTxt = rootView.findViewById(id);
      if (tvMsgTxt == null) {
        break missingId;
      }

      id = R.id.tvPayable;
      TextView tvPayable = rootView.findViewById(id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      // The nested binding, not the raw toolbar view, is passed on; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityChequePaymentBinding((LinearLayout) rootView, btnCopyRef, btnSubmit,
          etAmount, etBankName, etChequeNo, binding_toolbar, tvErrorText, tvMsgTxt, tvPayable,
          tvReference);
    }
    // id was set just before each check, so it names the view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
