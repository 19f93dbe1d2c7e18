/*
 * Turns the fragment_sender_details layout into a typed holder of its views. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * six child views by id and keeps them in final fields. If any of them is absent, bind throws
 * instead of returning a partial binding. Callers then reach the tree through getRoot and the
 * public fields.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentSenderDetailsBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the view it receives to ScrollView, so the layout's top element must
   * be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbJoint;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etJointName;

  @NonNull
  public final TextView tvjointacct;

  /**
   * Private, so instances come only from bind after every lookup has returned a view; every
   * argument is therefore non-null.
   */
  private FragmentSenderDetailsBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbJoint,
      @NonNull EditText etAccNum, @NonNull EditText etBankName, @NonNull EditText etFirstName,
      @NonNull EditText etJointName, @NonNull TextView tvjointacct) {
    this.rootView = rootView;
    this.cbJoint = cbJoint;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etFirstName = etFirstName;
    this.etJointName = etJointName;
    this.tvjointacct = tvjointacct;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than the
    // parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sender_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null ends the block. For example, if cbJoint
      // is found but etAccNum is not, id still holds R.id.etAccNum at the break, and that name is
      // the one reported.
      id = R.id.cbJoint;
      CheckBox cbJoint = rootView.findViewById(id);
      if (cbJoint == null) {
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

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etJointName;
      EditText etJointName = rootView.findViewById(id);
      if (etJointName == null) {
        break missingId;
      }

      id = R.id.tvjointacct;
      TextView tvjointacct = rootView.findViewById(id);
      if (tvjointacct == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentSenderDetailsBinding((ScrollView) rootView, cbJoint, etAccNum, etBankName,
          etFirstName, etJointName, tvjointacct);
    }
    // Runs only after a break. id names the view whose lookup returned null, and it is turned into
    // its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
