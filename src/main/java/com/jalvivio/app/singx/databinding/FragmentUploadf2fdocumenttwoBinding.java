/*
 * Holds typed references to the views of R.layout.fragment_uploadf2fdocumenttwo so calling code
 * can read and set them directly. Control goes from either inflate overload into bind, which looks
 * up each required id under the given root in a fixed order. The first missing id aborts with a
 * NullPointerException carrying its resource name; otherwise the private constructor stores the
 * nineteen views. The binding keeps no state besides these final references and the ScrollView
 * root.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;

public final class FragmentUploadf2fdocumenttwoBinding implements ViewBinding {
  /**
   * The root is the ScrollView passed to bind; getRoot returns this same object, not a new lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LLFINback;

  @NonNull
  public final LinearLayout LLFINfront;

  @NonNull
  public final Button btnAddDocuments;

  @NonNull
  public final Button btnclearfilename;

  @NonNull
  public final Button btnclearfinback;

  @NonNull
  public final Button btnclearfinfront;

  /**
   * etAddressProof through etIssueDate are EditText, so getText() is available on each without a
   * cast.
   */
  @NonNull
  public final EditText etAddressProof;

  @NonNull
  public final EditText etBackFIN;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final EditText etFINNumber;

  @NonNull
  public final EditText etFrontFIN;

  @NonNull
  public final EditText etIssueDate;

  /**
   * Bound from R.id.input_layout_otp; the field name is the camel-case form of that id, so look
   * for the underscore spelling when tracing it in the layout.
   */
  @NonNull
  public final LinearLayout inputLayoutOtp;

  @NonNull
  public final TextView tvBackFIN;

  @NonNull
  public final TextView tvFrontFIN;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView visibilityTextFinnumber;

  @NonNull
  public final TextView visibilityTextdob;

  @NonNull
  public final TextView visibilityTextexpiry;

  /**
   * Private; bind is the only caller, so every argument has already been checked against null.
   */
  private FragmentUploadf2fdocumenttwoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LLFINback, @NonNull LinearLayout LLFINfront,
      @NonNull Button btnAddDocuments, @NonNull Button btnclearfilename,
      @NonNull Button btnclearfinback, @NonNull Button btnclearfinfront,
      @NonNull EditText etAddressProof, @NonNull EditText etBackFIN, @NonNull EditText etExpiryDate,
      @NonNull EditText etFINNumber, @NonNull EditText etFrontFIN, @NonNull EditText etIssueDate,
      @NonNull LinearLayout inputLayoutOtp, @NonNull TextView tvBackFIN,
      @NonNull TextView tvFrontFIN, @NonNull TextView tvTitle,
      @NonNull TextView visibilityTextFinnumber, @NonNull TextView visibilityTextdob,
      @NonNull TextView visibilityTextexpiry) {
    this.rootView = rootView;
    this.LLFINback = LLFINback;
    this.LLFINfront = LLFINfront;
    this.btnAddDocuments = btnAddDocuments;
    this.btnclearfilename = btnclearfilename;
    this.btnclearfinback = btnclearfinback;
    this.btnclearfinfront = btnclearfinfront;
    this.etAddressProof = etAddressProof;
    this.etBackFIN = etBackFIN;
    this.etExpiryDate = etExpiryDate;
    this.etFINNumber = etFINNumber;
    this.etFrontFIN = etFrontFIN;
    this.etIssueDate = etIssueDate;
    this.inputLayoutOtp = inputLayoutOtp;
    this.tvBackFIN = tvBackFIN;
    this.tvFrontFIN = tvFrontFIN;
    this.tvTitle = tvTitle;
    this.visibilityTextFinnumber = visibilityTextFinnumber;
    this.visibilityTextdob = visibilityTextdob;
    this.visibilityTextexpiry = visibilityTextexpiry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, leaving the root
   * unattached and without container layout params.
   */
  @NonNull
  public static FragmentUploadf2fdocumenttwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * The inflater is told never to attach, so parent serves only to build the root's layout params,
   * and the attach happens in one place below.
   */
  @NonNull
  public static FragmentUploadf2fdocumenttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_uploadf2fdocumenttwo, parent, false);
    if (attachToParent) {
      // Attaching comes before bind, so if bind then throws, the root stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, because the cast on success assumes it; any other type passes
   * all lookups and then fails with ClassCastException.
   */
  @NonNull
  public static FragmentUploadf2fdocumenttwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findViewById checks rootView itself as well as its descendants, so the ids may sit at any
      // depth. Order matters for the message: with LLFINback and tvTitle both absent, the error
      // names LLFINback, the first one looked up.
      id = R.id.LLFINback;
      LinearLayout LLFINback = rootView.findViewById(id);
      if (LLFINback == null) {
        break missingId;
      }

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

      id = R.id.btnclearfilename;
      Button btnclearfilename = rootView.findViewById(id);
      if (btnclearfilename == null) {
        break missingId;
      }

      id = R.id.btnclearfinback;
      Button btnclearfinback = rootView.findViewById(id);
      if (btnclearfinback == null) {
        break missingId;
      }

      id = R.id.btnclearfinfront;
      Button btnclearfinfront = rootView.findViewById(id);
      if (btnclearfinfront == null) {
        break missingId;
      }

      id = R.id.etAddressProof;
      EditText etAddressProof = rootView.findViewById(id);
      if (etAddressProof == null) {
        break missingId;
      }

      id = R.id.etBackFIN;
      EditText etBackFIN = rootView.findViewById(id);
      if (etBackFIN == null) {
        break missingId;
      }

      id = R.id.etExpiryDate;
      EditText etExpiryDate = rootView.findViewById(id);
      if (etExpiryDate == null) {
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

      id = R.id.input_layout_otp;
      LinearLayout inputLayoutOtp = rootView.findViewById(id);
      if (inputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.tvBackFIN;
      TextView tvBackFIN = rootView.findViewById(id);
      if (tvBackFIN == null) {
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

      id = R.id.visibilityTextexpiry;
      TextView visibilityTextexpiry = rootView.findViewById(id);
      if (visibilityTextexpiry == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two arguments of the same
      // type, such as two EditText views, would still compile but store them in the wrong fields,
      // so keep both lists aligned.
      return new FragmentUploadf2fdocumenttwoBinding((ScrollView) rootView, LLFINback, LLFINfront,
          btnAddDocuments, btnclearfilename, btnclearfinback, btnclearfinfront, etAddressProof,
          etBackFIN, etExpiryDate, etFINNumber, etFrontFIN, etIssueDate, inputLayoutOtp, tvBackFIN,
          tvFrontFIN, tvTitle, visibilityTextFinnumber, visibilityTextdob, visibilityTextexpiry);
    }
    // Only a break reaches this line, so id is the first id not found. getResourceName turns it
    // into a name such as "com.jalvivio.app.singx:id/LLFINback".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partial binding with null fields can escape; the
    // unchecked NullPointerException also passes straight out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
