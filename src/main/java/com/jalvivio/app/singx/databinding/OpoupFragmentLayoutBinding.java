/*
 * Wraps the opoup_fragment_layout layout, whose LinearLayout root contains fifteen views: a
 * button, a card, two text inputs, an image, a frame container, a progress bar, a list, a spinner
 * and six TextViews. Both inflate overloads produce a view tree and pass its root to bind. bind
 * resolves the fifteen IDs in field order, stopping at the first null and turning that ID into an
 * error. Only a complete set of views reaches the private constructor, so every public field of a
 * returned binding is non-null.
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class OpoupFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btntopup;

  @NonNull
  public final CardView cardSender;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final ImageView ivdebitcard;

  /**
   * Looked up with R.id.layout_container_wallet; the field name is the camel-case form of that
   * snake-case ID.
   */
  @NonNull
  public final FrameLayout layoutContainerWallet;

  @NonNull
  public final TextView licno;

  @NonNull
  public final ProgressBar pbIndeterminate;

  /**
   * Looked up with R.id.recyclerview_sender, again a snake-case ID mapped to a camel-case field
   * name.
   */
  @NonNull
  public final RecyclerView recyclerviewSender;

  @NonNull
  public final Spinner spAccType;

  @NonNull
  public final TextView tvaddsender;

  @NonNull
  public final TextView tvbalance;

  @NonNull
  public final TextView tvhelp;

  @NonNull
  public final TextView tvoptional;

  @NonNull
  public final TextView visibilityTextmobilenumber;

  /**
   * Reachable only from bind, so each argument has already passed its null check; the field
   * assignments below copy the references as given.
   */
  private OpoupFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btntopup,
      @NonNull CardView cardSender, @NonNull EditText etCountryCode, @NonNull EditText etSend,
      @NonNull ImageView ivdebitcard, @NonNull FrameLayout layoutContainerWallet,
      @NonNull TextView licno, @NonNull ProgressBar pbIndeterminate,
      @NonNull RecyclerView recyclerviewSender, @NonNull Spinner spAccType,
      @NonNull TextView tvaddsender, @NonNull TextView tvbalance, @NonNull TextView tvhelp,
      @NonNull TextView tvoptional, @NonNull TextView visibilityTextmobilenumber) {
    this.rootView = rootView;
    this.btntopup = btntopup;
    this.cardSender = cardSender;
    this.etCountryCode = etCountryCode;
    this.etSend = etSend;
    this.ivdebitcard = ivdebitcard;
    this.layoutContainerWallet = layoutContainerWallet;
    this.licno = licno;
    this.pbIndeterminate = pbIndeterminate;
    this.recyclerviewSender = recyclerviewSender;
    this.spAccType = spAccType;
    this.tvaddsender = tvaddsender;
    this.tvbalance = tvbalance;
    this.tvhelp = tvhelp;
    this.tvoptional = tvoptional;
    this.visibilityTextmobilenumber = visibilityTextmobilenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpoupFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpoupFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets layout params come from parent; the addView
    // below then does the attaching, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.opoup_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpoupFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in a fixed order; when several views are missing, only the earliest in
    // this sequence is reported, e.g. a missing etSend hides a missing tvhelp.
    missingId: {
      id = R.id.btntopup;
      Button btntopup = rootView.findViewById(id);
      if (btntopup == null) {
        break missingId;
      }

      id = R.id.cardSender;
      // CardView comes from the androidx cardview library, so the layout must declare a view of
      // that class under this ID for the assignment to succeed.
      CardView cardSender = rootView.findViewById(id);
      if (cardSender == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      EditText etCountryCode = rootView.findViewById(id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.etSend;
      EditText etSend = rootView.findViewById(id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.ivdebitcard;
      ImageView ivdebitcard = rootView.findViewById(id);
      if (ivdebitcard == null) {
        break missingId;
      }

      id = R.id.layout_container_wallet;
      FrameLayout layoutContainerWallet = rootView.findViewById(id);
      if (layoutContainerWallet == null) {
        break missingId;
      }

      id = R.id.licno;
      TextView licno = rootView.findViewById(id);
      if (licno == null) {
        break missingId;
      }

      id = R.id.pbIndeterminate;
      ProgressBar pbIndeterminate = rootView.findViewById(id);
      if (pbIndeterminate == null) {
        break missingId;
      }

      id = R.id.recyclerview_sender;
      // findViewById is generic, so each result is assigned to the declared type without an
      // explicit cast; a view of an incompatible class under this ID throws ClassCastException.
      RecyclerView recyclerviewSender = rootView.findViewById(id);
      if (recyclerviewSender == null) {
        break missingId;
      }

      id = R.id.spAccType;
      Spinner spAccType = rootView.findViewById(id);
      if (spAccType == null) {
        break missingId;
      }

      id = R.id.tvaddsender;
      TextView tvaddsender = rootView.findViewById(id);
      if (tvaddsender == null) {
        break missingId;
      }

      id = R.id.tvbalance;
      TextView tvbalance = rootView.findViewById(id);
      if (tvbalance == null) {
        break missingId;
      }

      id = R.id.tvhelp;
      TextView tvhelp = rootView.findViewById(id);
      if (tvhelp == null) {
        break missingId;
      }

      id = R.id.tvoptional;
      TextView tvoptional = rootView.findViewById(id);
      if (tvoptional == null) {
        break missingId;
      }

      id = R.id.visibilityTextmobilenumber;
      TextView visibilityTextmobilenumber = rootView.findViewById(id);
      if (visibilityTextmobilenumber == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new OpoupFragmentLayoutBinding((LinearLayout) rootView, btntopup, cardSender,
          etCountryCode, etSend, ivdebitcard, layoutContainerWallet, licno, pbIndeterminate,
          recyclerviewSender, spAccType, tvaddsender, tvbalance, tvhelp, tvoptional,
          visibilityTextmobilenumber);
    }
    // Reached only after a break. getResourceName gives e.g.
    // com.jalvivio.app.singx:id/spAccType for a missing spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
