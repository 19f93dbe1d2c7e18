/*
 * Gives typed access to the views of the fragment_upload_doc_hkd layout. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind finds each required child by ID
 * and only then calls the private constructor, so a binding exists only once every listed view was
 * found and none of its public fields is null. The root must be a ScrollView, and the fields keep
 * references to the views of that one tree for as long as the binding is held.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentUploadDocHkdBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LLFINfront;

  @NonNull
  public final Button btnAddDocuments;

  @NonNull
  public final Button btnclearfinfront;

  @NonNull
  public final EditText etFINNumber;

  @NonNull
  public final EditText etFrontFIN;

  @NonNull
  public final EditText etIssueDate;

  @NonNull
  public final ImageView imgbackarrow;

  @NonNull
  public final LinearLayout inputLayoutOtp;

  @NonNull
  public final TextView tvFrontFIN;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvheading;

  @NonNull
  public final TextView visibilityTextFinnumber;

  @NonNull
  public final TextView visibilityTextdob;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is a view found in
   * rootView's tree.
   */
  private FragmentUploadDocHkdBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LLFINfront, @NonNull Button btnAddDocuments,
      @NonNull Button btnclearfinfront, @NonNull EditText etFINNumber, @NonNull EditText etFrontFIN,
      @NonNull EditText etIssueDate, @NonNull ImageView imgbackarrow,
      @NonNull LinearLayout inputLayoutOtp, @NonNull TextView tvFrontFIN, @NonNull TextView tvTitle,
      @NonNull TextView tvheading, @NonNull TextView visibilityTextFinnumber,
      @NonNull TextView visibilityTextdob) {
    this.rootView = rootView;
    this.LLFINfront = LLFINfront;
    this.btnAddDocuments = btnAddDocuments;
    this.btnclearfinfront = btnclearfinfront;
    this.etFINNumber = etFINNumber;
    this.etFrontFIN = etFrontFIN;
    this.etIssueDate = etIssueDate;
    this.imgbackarrow = imgbackarrow;
    this.inputLayoutOtp = inputLayoutOtp;
    this.tvFrontFIN = tvFrontFIN;
    this.tvTitle = tvTitle;
    this.tvheading = tvheading;
    this.visibilityTextFinnumber = visibilityTextFinnumber;
    this.visibilityTextdob = visibilityTextdob;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocHkdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no parent-derived LayoutParams,
    // so its layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocHkdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the third argument is always false; a non-null parent only
    // supplies LayoutParams for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_upload_doc_hkd, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check; inflate(inflater) avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocHkdBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // The lookups run in a fixed order, and any null breaks out with id still holding the ID just
    // tried, so the error below names exactly the first missing view. For example, if both
    // btnclearfinfront and tvTitle are absent, only btnclearfinfront is reported, and the lookups
    // after it never run.
    missingId: {
      id = R.id.LLFINfront;
      LinearLayout LLFINfront = rootView.findViewById(id);
      if (LLFINfront == null) {
        break missingId;
      }

      id = R.id.btnAddDocuments;
      Button btnAddDocuments = rootView.findViewById(id);
      if (btnAddDocuments == null) {
        break missingId;
      }

      id = R.id.btnclearfinfront;
      Button btnclearfinfront = rootView.findViewById(id);
      if (btnclearfinfront == null) {
        break missingId;
      }

      id = R.id.etFINNumber;
      EditText etFINNumber = rootView.findViewById(id);
      if (etFINNumber == null) {
        break missingId;
      }

      id = R.id.etFrontFIN;
      EditText etFrontFIN = rootView.findViewById(id);
      if (etFrontFIN == null) {
        break missingId;
      }

      id = R.id.etIssueDate;
      EditText etIssueDate = rootView.findViewById(id);
      if (etIssueDate == null) {
        break missingId;
      }

      id = R.id.imgbackarrow;
      ImageView imgbackarrow = rootView.findViewById(id);
      if (imgbackarrow == null) {
        break missingId;
      }

      id = R.id.input_layout_otp;
      LinearLayout inputLayoutOtp = rootView.findViewById(id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.tvFrontFIN;
      TextView tvFrontFIN = rootView.findViewById(id);
      if (tvFrontFIN == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvheading;
      TextView tvheading = rootView.findViewById(id);
      if (tvheading == null) {
        break missingId;
      }

      id = R.id.visibilityTextFinnumber;
      TextView visibilityTextFinnumber = rootView.findViewById(id);
      if (visibilityTextFinnumber == null) {
        break missingId;
      }

      id = R.id.visibilityTextdob;
      TextView visibilityTextdob = rootView.findViewById(id);
      if (visibilityTextdob == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound root is not a ScrollView, even when
      // all children were found.
      return new FragmentUploadDocHkdBinding((ScrollView) rootView, LLFINfront, btnAddDocuments,
          btnclearfinfront, etFINNumber, etFrontFIN, etIssueDate, imgbackarrow, inputLayoutOtp,
          tvFrontFIN, tvTitle, tvheading, visibilityTextFinnumber, visibilityTextdob);
    }
    // Reached only through a break, with id set to the failed lookup's resource ID; that ID is
    // expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
