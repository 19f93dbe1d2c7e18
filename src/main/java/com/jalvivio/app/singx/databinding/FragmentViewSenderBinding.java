/*
 * Wraps the fragment_view_sender layout in a typed holder so callers reach its eleven views
 * through final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind, which finds each view by id, stops at the first absent one, and otherwise
 * passes them all to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Once built the holder does not change, and getRoot returns the LinearLayout the
 * lookups were made from.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentViewSenderBinding implements ViewBinding {
  /**
   * This is the view passed to bind. bind casts it to LinearLayout, so a tree whose root is
   * another class throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLaddsender;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llTransferModesg;

  @NonNull
  public final ProgressBar pbIndeterminate;

  @NonNull
  public final RadioGroup radioTransferModesg;

  @NonNull
  public final RadioButton radiobanksg;

  @NonNull
  public final RadioButton radiowalletsg;

  @NonNull
  public final RecyclerView recyclerviewSender;

  @NonNull
  public final TextView tvAddSender;

  @NonNull
  public final TextView tvlessbal;

  /**
   * Typed only as View, so the lookup for this id accepts a view of any class.
   */
  @NonNull
  public final View vLLSavings;

  private FragmentViewSenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LLaddsender, @NonNull Button btnConfirm,
      @NonNull LinearLayout llTransferModesg, @NonNull ProgressBar pbIndeterminate,
      @NonNull RadioGroup radioTransferModesg, @NonNull RadioButton radiobanksg,
      @NonNull RadioButton radiowalletsg, @NonNull RecyclerView recyclerviewSender,
      @NonNull TextView tvAddSender, @NonNull TextView tvlessbal, @NonNull View vLLSavings) {
    this.rootView = rootView;
    this.LLaddsender = LLaddsender;
    this.btnConfirm = btnConfirm;
    this.llTransferModesg = llTransferModesg;
    this.pbIndeterminate = pbIndeterminate;
    this.radioTransferModesg = radioTransferModesg;
    this.radiobanksg = radiobanksg;
    this.radiowalletsg = radiowalletsg;
    this.recyclerviewSender = recyclerviewSender;
    this.tvAddSender = tvAddSender;
    this.tvlessbal = tvlessbal;
    this.vLLSavings = vLLSavings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentViewSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout params can be built for the root. Attaching
    // is always false here and is done by hand below, so a true attachToParent needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSenderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the
    // exception below. Only a run with every view found reaches the return.
    missingId: {
      id = R.id.LLaddsender;
      LinearLayout LLaddsender = rootView.findViewById(id);
      if (LLaddsender == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // The lookup is typed by the assignment, so a view with this id that is not a Button throws
      // ClassCastException instead of reaching the null check.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llTransferModesg;
      LinearLayout llTransferModesg = rootView.findViewById(id);
      if (llTransferModesg == null) {
        break missingId;
      }

      id = R.id.pbIndeterminate;
      ProgressBar pbIndeterminate = rootView.findViewById(id);
      if (pbIndeterminate == null) {
        break missingId;
      }

      id = R.id.radioTransferModesg;
      RadioGroup radioTransferModesg = rootView.findViewById(id);
      if (radioTransferModesg == null) {
        break missingId;
      }

      id = R.id.radiobanksg;
      RadioButton radiobanksg = rootView.findViewById(id);
      if (radiobanksg == null) {
        break missingId;
      }

      id = R.id.radiowalletsg;
      RadioButton radiowalletsg = rootView.findViewById(id);
      if (radiowalletsg == null) {
        break missingId;
      }

      // The id is recyclerview_sender while the field is recyclerviewSender. The lookup goes by
      // the id, so renaming it in the layout must be matched here.
      id = R.id.recyclerview_sender;
      RecyclerView recyclerviewSender = rootView.findViewById(id);
      if (recyclerviewSender == null) {
        break missingId;
      }

      id = R.id.tvAddSender;
      TextView tvAddSender = rootView.findViewById(id);
      if (tvAddSender == null) {
        break missingId;
      }

      id = R.id.tvlessbal;
      TextView tvlessbal = rootView.findViewById(id);
      if (tvlessbal == null) {
        break missingId;
      }

      id = R.id.vLLSavings;
      View vLLSavings = rootView.findViewById(id);
      if (vLLSavings == null) {
        break missingId;
      }

      return new FragmentViewSenderBinding((LinearLayout) rootView, LLaddsender, btnConfirm,
          llTransferModesg, pbIndeterminate, radioTransferModesg, radiobanksg, radiowalletsg,
          recyclerviewSender, tvAddSender, tvlessbal, vLLSavings);
    }
    // Worked case: if btnConfirm is absent, id still holds R.id.btnConfirm, the nine later lookups
    // are skipped, and getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
