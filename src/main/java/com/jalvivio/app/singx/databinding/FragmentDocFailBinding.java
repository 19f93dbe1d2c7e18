/*
 * Binds the document-failure layout, whose root is a ScrollView, exposing a continue button, a
 * profile LinearLayout, a RelativeLayout header, and TextViews for a response, titles and user
 * details. inflate builds the tree and passes its root to bind. bind resolves twelve child ids in
 * order and stops with an exception at the first absent one. It takes the root itself as
 * scrollView without a lookup. The binding holds only references, so any reads or writes through
 * its TextViews act on the live views.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentDocFailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextView response;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  /**
   * Exposes the root under a public name; it is never searched for by id, so no missing-view check
   * guards it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvThirdStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvuseraddress;

  @NonNull
  public final TextView tvuserdob;

  @NonNull
  public final TextView tvusername;

  @NonNull
  public final TextView tvuseroccupation;

  @NonNull
  public final TextView tvuserphonenumber;

  private FragmentDocFailBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull LinearLayout layoutProfile, @NonNull TextView response,
      @NonNull RelativeLayout rlTopUploadDoc, @NonNull ScrollView scrollView,
      @NonNull TextView tvThirdStep, @NonNull TextView tvTitle, @NonNull TextView tvTopUploadDoc,
      @NonNull TextView tvuseraddress, @NonNull TextView tvuserdob, @NonNull TextView tvusername,
      @NonNull TextView tvuseroccupation, @NonNull TextView tvuserphonenumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutProfile = layoutProfile;
    this.response = response;
    this.rlTopUploadDoc = rlTopUploadDoc;
    this.scrollView = scrollView;
    this.tvThirdStep = tvThirdStep;
    this.tvTitle = tvTitle;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvuseraddress = tvuseraddress;
    this.tvuserdob = tvuserdob;
    this.tvusername = tvusername;
    this.tvuseroccupation = tvuseroccupation;
    this.tvuserphonenumber = tvuserphonenumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflate yields the ScrollView root instead of
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so on a break it names the first absent view; e.g. if
    // only tvuserdob is missing, eight lookups pass, id becomes R.id.tvuserdob, and the three
    // lookups after it never run.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = rootView.findViewById(id);
      if (response == null) {
        break missingId;
      }

      id = R.id.rlTopUploadDoc;
      RelativeLayout rlTopUploadDoc = rootView.findViewById(id);
      if (rlTopUploadDoc == null) {
        break missingId;
      }

      // Taken directly from the root rather than found by id, so it cannot trigger the
      // missing-view path; the cast throws ClassCastException if the layout root is not a
      // ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvThirdStep;
      TextView tvThirdStep = rootView.findViewById(id);
      if (tvThirdStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopUploadDoc;
      TextView tvTopUploadDoc = rootView.findViewById(id);
      if (tvTopUploadDoc == null) {
        break missingId;
      }

      id = R.id.tvuseraddress;
      TextView tvuseraddress = rootView.findViewById(id);
      if (tvuseraddress == null) {
        break missingId;
      }

      id = R.id.tvuserdob;
      TextView tvuserdob = rootView.findViewById(id);
      if (tvuserdob == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = rootView.findViewById(id);
      if (tvusername == null) {
        break missingId;
      }

      id = R.id.tvuseroccupation;
      TextView tvuseroccupation = rootView.findViewById(id);
      if (tvuseroccupation == null) {
        break missingId;
      }

      id = R.id.tvuserphonenumber;
      TextView tvuserphonenumber = rootView.findViewById(id);
      if (tvuserphonenumber == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field; together with scrollView, this
      // gives two fields that point at the same view.
      return new FragmentDocFailBinding((ScrollView) rootView, btnContinue, layoutProfile, response,
          rlTopUploadDoc, scrollView, tvThirdStep, tvTitle, tvTopUploadDoc, tvuseraddress,
          tvuserdob, tvusername, tvuseroccupation, tvuserphonenumber);
    }
    // Builds the message from the resource name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
