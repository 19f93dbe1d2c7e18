/*
 * Holds typed references to the views of the activity_add_recipient layout, so callers use fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id and throws at the first one that is absent. Otherwise
 * it passes all of them to the private constructor, so every field of a built instance is final
 * and non-null, and getRoot returns the ScrollView at the top of the tree.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class ActivityAddRecipientBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as ScrollView because bind casts the
   * given root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnCurrency;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CardView handyLayout;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar pbIndeterminate;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final EditText spCountryDrop;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCountry;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets the
   * NonNull marks on the fields hold.
   */
  private ActivityAddRecipientBinding(@NonNull ScrollView rootView, @NonNull TextView btnCurrency,
      @NonNull EditText etSearch, @NonNull CardView handyLayout,
      @NonNull FrameLayout layoutContainer, @NonNull ListView listView,
      @NonNull ProgressBar pbIndeterminate, @NonNull TextView resultTextView,
      @NonNull Spinner spCountry, @NonNull EditText spCountryDrop, @NonNull TextView text,
      @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.btnCurrency = btnCurrency;
    this.etSearch = etSearch;
    this.handyLayout = handyLayout;
    this.layoutContainer = layoutContainer;
    this.listView = listView;
    this.pbIndeterminate = pbIndeterminate;
    this.resultTextView = resultTextView;
    this.spCountry = spCountry;
    this.spCountryDrop = spCountryDrop;
    this.text = text;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the
    // addView branch below is the single place the view joins it.
    View root = inflater.inflate(R.layout.activity_add_recipient, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is used here, so a caller passing true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children in declaration order, and the first null ends the labeled block,
   * so only that id is reported. For example, if both etSearch and tvCountry are absent, the
   * message names etSearch: its lookup is second, and the break skips all later ones.
   */
  @NonNull
  public static ActivityAddRecipientBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCurrency;
      TextView btnCurrency = rootView.findViewById(id);
      if (btnCurrency == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.handyLayout;
      CardView handyLayout = rootView.findViewById(id);
      if (handyLayout == null) {
        break missingId;
      }

      // The field layoutContainer maps to the resource id layout_container, so a search of the
      // layout file for the field name alone will not find it.
      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pbIndeterminate;
      ProgressBar pbIndeterminate = rootView.findViewById(id);
      if (pbIndeterminate == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = rootView.findViewById(id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.spCountry;
      Spinner spCountry = rootView.findViewById(id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spCountryDrop;
      EditText spCountryDrop = rootView.findViewById(id);
      if (spCountryDrop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ScrollView; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAddRecipientBinding((ScrollView) rootView, btnCurrency, etSearch,
          handyLayout, layoutContainer, listView, pbIndeterminate, resultTextView, spCountry,
          spCountryDrop, text, tvCountry);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
