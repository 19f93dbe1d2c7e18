/*
 * Binds a layout with a LinearLayout root that holds two included sub-layouts besides its own
 * spinners, input, button, image and title. bind resolves each direct view by id. For each
 * included layout, it finds the included root by id and hands it to that sub-layout's own bind,
 * storing the returned binding rather than the view. Lookups run in field order, and the first
 * missing id ends bind with a NullPointerException naming it.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentMtopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLMtopup;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * A nested binding, not a view; its own fields give access to the views inside the included
   * layout.
   */
  @NonNull
  public final ContentMtopupPlanBinding idtopupcontent;

  @NonNull
  public final ContentTopupReviewBinding idtopupreview;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Spinner spCountryDropdown;

  @NonNull
  public final Spinner spProvider;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after every direct lookup and both nested binds have returned.
   */
  private FragmentMtopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLMtopup,
      @NonNull Button btnSubmit, @NonNull EditText etPhoneNumber,
      @NonNull ContentMtopupPlanBinding idtopupcontent,
      @NonNull ContentTopupReviewBinding idtopupreview, @NonNull ImageView ivPromo,
      @NonNull Spinner spCountryCode, @NonNull Spinner spCountryDropdown, @NonNull Spinner spProvider,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.LLMtopup = LLMtopup;
    this.btnSubmit = btnSubmit;
    this.etPhoneNumber = etPhoneNumber;
    this.idtopupcontent = idtopupcontent;
    this.idtopupreview = idtopupreview;
    this.ivPromo = ivPromo;
    this.spCountryCode = spCountryCode;
    this.spCountryDropdown = spCountryDropdown;
    this.spProvider = spProvider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent; attaching happens below only
    // on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mtopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. For example, if etPhoneNumber is absent, the block exits
    // with id equal to R.id.etPhoneNumber, and neither included layout is bound.
    missingId: {
      id = R.id.LLMtopup;
      LinearLayout LLMtopup = rootView.findViewById(id);
      if (LLMtopup == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.idtopupcontent;
      // Fetched as a plain View because only its presence is checked here; the nested bind works
      // out the views inside it.
      View idtopupcontent = rootView.findViewById(id);
      if (idtopupcontent == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves from here, before ivPromo or any later id
      // is checked.
      ContentMtopupPlanBinding binding_idtopupcontent = ContentMtopupPlanBinding.bind(idtopupcontent);

      id = R.id.idtopupreview;
      View idtopupreview = rootView.findViewById(id);
      if (idtopupreview == null) {
        break missingId;
      }
      // Same pattern as the first include: a missing include root breaks out with its id, while a
      // failure inside the nested bind propagates directly.
      ContentTopupReviewBinding binding_idtopupreview = ContentTopupReviewBinding.bind(idtopupreview);

      id = R.id.ivPromo;
      ImageView ivPromo = rootView.findViewById(id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.spCountryCode;
      Spinner spCountryCode = rootView.findViewById(id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.spCountryDropdown;
      Spinner spCountryDropdown = rootView.findViewById(id);
      if (spCountryDropdown == null) {
        break missingId;
      }

      id = R.id.spProvider;
      Spinner spProvider = rootView.findViewById(id);
      if (spProvider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Stores the nested bindings in place of their root views; the cast requires the root to be
      // a LinearLayout.
      return new FragmentMtopupBinding((LinearLayout) rootView, LLMtopup, btnSubmit, etPhoneNumber,
          binding_idtopupcontent, binding_idtopupreview, ivPromo, spCountryCode, spCountryDropdown,
          spProvider, title);
    }
    // getResourceName gives the readable name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
