/*
 * Gives typed access to the views of the fragment_uploaddoc_aus layout, which mixes text fields, a
 * check box, spinners, image views, labels and containers, all of them required. The inflate
 * methods build the tree from that layout and hand its root to bind. bind finds 33 views by ID in
 * a fixed order and takes the scroll view straight from the root by a cast instead of a lookup.
 * Only after every lookup succeeds does bind call the private constructor, so none of the 34
 * public fields is ever null; a missing view instead surfaces as a NullPointerException naming the
 * first missing ID.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class FragmentUploaddocAusBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind sets both this and the public scrollView field to the same
   * object, so the two references always agree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox checkBoxdoc;

  @NonNull
  public final EditText etDateOfexoprymedicare;

  @NonNull
  public final EditText etlicencenumber;

  @NonNull
  public final EditText etmedicarenumber;

  @NonNull
  public final EditText etnamemedicarecard;

  @NonNull
  public final EditText etofexpirylicense;

  @NonNull
  public final EditText etpassportexpiry;

  @NonNull
  public final EditText etpassportnumber;

  @NonNull
  public final EditText etrefnumbermedicarecard;

  @NonNull
  public final ImageView ivaccountnumber;

  @NonNull
  public final ImageView ivmedicarenumber;

  @NonNull
  public final ImageView ivnamemedicare;

  @NonNull
  public final ImageView ivpassportnumber;

  @NonNull
  public final ImageView ivrefnumber;

  @NonNull
  public final RelativeLayout layoutprofilestepone;

  @NonNull
  public final TextView licno;

  @NonNull
  public final LinearLayout mainlinerlayout;

  @NonNull
  public final TextView medicareno;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView passportnumber;

  @NonNull
  public final TextView refrencenumber;

  @NonNull
  public final RelativeLayout rlTopUploadDoc;

  /**
   * Holds the root itself rather than a child found by ID, so it can never be reported missing. If
   * the root is not a ScrollView, bind throws ClassCastException while filling this field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spIssuingAuthority;

  @NonNull
  public final Spinner spcardtype;

  @NonNull
  public final TextView tvThirdStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUploadDoc;

  @NonNull
  public final TextView tvprofile;

  @NonNull
  public final TextView txtnote;

  @NonNull
  public final TextView txtnotetwo;

  @NonNull
  public final TextView txtone;

  @NonNull
  public final TextView txttwo;

  /**
   * Only bind calls this. Many parameters share a type (eight EditText, five ImageView, thirteen
   * TextView), so swapping two arguments of the same type in bind's call still compiles but binds
   * fields to the wrong views. The argument order in that call must match this parameter list
   * exactly.
   */
  private FragmentUploaddocAusBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull CheckBox checkBoxdoc, @NonNull EditText etDateOfexoprymedicare,
      @NonNull EditText etlicencenumber, @NonNull EditText etmedicarenumber,
      @NonNull EditText etnamemedicarecard, @NonNull EditText etofexpirylicense,
      @NonNull EditText etpassportexpiry, @NonNull EditText etpassportnumber,
      @NonNull EditText etrefnumbermedicarecard, @NonNull ImageView ivaccountnumber,
      @NonNull ImageView ivmedicarenumber, @NonNull ImageView ivnamemedicare,
      @NonNull ImageView ivpassportnumber, @NonNull ImageView ivrefnumber,
      @NonNull RelativeLayout layoutprofilestepone, @NonNull TextView licno,
      @NonNull LinearLayout mainlinerlayout, @NonNull TextView medicareno, @NonNull TextView name,
      @NonNull TextView passportnumber, @NonNull TextView refrencenumber,
      @NonNull RelativeLayout rlTopUploadDoc, @NonNull ScrollView scrollView,
      @NonNull Spinner spIssuingAuthority, @NonNull Spinner spcardtype,
      @NonNull TextView tvThirdStep, @NonNull TextView tvTitle, @NonNull TextView tvTopUploadDoc,
      @NonNull TextView tvprofile, @NonNull TextView txtnote, @NonNull TextView txtnotetwo,
      @NonNull TextView txtone, @NonNull TextView txttwo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxdoc = checkBoxdoc;
    this.etDateOfexoprymedicare = etDateOfexoprymedicare;
    this.etlicencenumber = etlicencenumber;
    this.etmedicarenumber = etmedicarenumber;
    this.etnamemedicarecard = etnamemedicarecard;
    this.etofexpirylicense = etofexpirylicense;
    this.etpassportexpiry = etpassportexpiry;
    this.etpassportnumber = etpassportnumber;
    this.etrefnumbermedicarecard = etrefnumbermedicarecard;
    this.ivaccountnumber = ivaccountnumber;
    this.ivmedicarenumber = ivmedicarenumber;
    this.ivnamemedicare = ivnamemedicare;
    this.ivpassportnumber = ivpassportnumber;
    this.ivrefnumber = ivrefnumber;
    this.layoutprofilestepone = layoutprofilestepone;
    this.licno = licno;
    this.mainlinerlayout = mainlinerlayout;
    this.medicareno = medicareno;
    this.name = name;
    this.passportnumber = passportnumber;
    this.refrencenumber = refrencenumber;
    this.rlTopUploadDoc = rlTopUploadDoc;
    this.scrollView = scrollView;
    this.spIssuingAuthority = spIssuingAuthority;
    this.spcardtype = spcardtype;
    this.tvThirdStep = tvThirdStep;
    this.tvTitle = tvTitle;
    this.tvTopUploadDoc = tvTopUploadDoc;
    this.tvprofile = tvprofile;
    this.txtnote = txtnote;
    this.txtnotetwo = txtnotetwo;
    this.txtone = txtone;
    this.txttwo = txttwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object as the public scrollView field.
    return rootView;
  }

  @NonNull
  public static FragmentUploaddocAusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached anywhere and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploaddocAusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the third argument is always false; a non-null parent only
    // supplies LayoutParams for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_uploaddoc_aus, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check; addView then makes the root a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through bind, so the same lookups and failure rules as a
    // direct bind call apply.
    return bind(root);
  }

  @NonNull
  public static FragmentUploaddocAusBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // The 33 lookups run in this order, and the first null breaks out with id set to that lookup's
    // ID. For example, if etpassportnumber and txtone are both missing, only etpassportnumber is
    // named, because its lookup comes first; views later in the order are never searched for.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxdoc;
      // The assignment casts the findViewById result to CheckBox, so a view of another type under
      // this ID throws ClassCastException rather than breaking to the missing-ID error. The same
      // holds for every lookup here.
      CheckBox checkBoxdoc = rootView.findViewById(id);
      if (checkBoxdoc == null) {
        break missingId;
      }

      id = R.id.etDateOfexoprymedicare;
      EditText etDateOfexoprymedicare = rootView.findViewById(id);
      if (etDateOfexoprymedicare == null) {
        break missingId;
      }

      id = R.id.etlicencenumber;
      EditText etlicencenumber = rootView.findViewById(id);
      if (etlicencenumber == null) {
        break missingId;
      }

      id = R.id.etmedicarenumber;
      EditText etmedicarenumber = rootView.findViewById(id);
      if (etmedicarenumber == null) {
        break missingId;
      }

      id = R.id.etnamemedicarecard;
      EditText etnamemedicarecard = rootView.findViewById(id);
      if (etnamemedicarecard == null) {
        break missingId;
      }

      id = R.id.etofexpirylicense;
      EditText etofexpirylicense = rootView.findViewById(id);
      if (etofexpirylicense == null) {
        break missingId;
      }

      id = R.id.etpassportexpiry;
      EditText etpassportexpiry = rootView.findViewById(id);
      if (etpassportexpiry == null) {
        break missingId;
      }

      id = R.id.etpassportnumber;
      EditText etpassportnumber = rootView.findViewById(id);
      if (etpassportnumber == null) {
        break missingId;
      }

      id = R.id.etrefnumbermedicarecard;
      EditText etrefnumbermedicarecard = rootView.findViewById(id);
      if (etrefnumbermedicarecard == null) {
        break missingId;
      }

      id = R.id.ivaccountnumber;
      ImageView ivaccountnumber = rootView.findViewById(id);
      if (ivaccountnumber == null) {
        break missingId;
      }

      id = R.id.ivmedicarenumber;
      ImageView ivmedicarenumber = rootView.findViewById(id);
      if (ivmedicarenumber == null) {
        break missingId;
      }

      id = R.id.ivnamemedicare;
      ImageView ivnamemedicare = rootView.findViewById(id);
      if (ivnamemedicare == null) {
        break missingId;
      }

      id = R.id.ivpassportnumber;
      ImageView ivpassportnumber = rootView.findViewById(id);
      if (ivpassportnumber == null) {
        break missingId;
      }

      id = R.id.ivrefnumber;
      ImageView ivrefnumber = rootView.findViewById(id);
      if (ivrefnumber == null) {
        break missingId;
      }

      id = R.id.layoutprofilestepone;
      RelativeLayout layoutprofilestepone = rootView.findViewById(id);
      if (layoutprofilestepone == null) {
        break missingId;
      }

      id = R.id.licno;
      TextView licno = rootView.findViewById(id);
      if (licno == null) {
        break missingId;
      }

      id = R.id.mainlinerlayout;
      LinearLayout mainlinerlayout = rootView.findViewById(id);
      if (mainlinerlayout == null) {
        break missingId;
      }

      id = R.id.medicareno;
      TextView medicareno = rootView.findViewById(id);
      if (medicareno == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passportnumber;
      TextView passportnumber = rootView.findViewById(id);
      if (passportnumber == null) {
        break missingId;
      }

      id = R.id.refrencenumber;
      TextView refrencenumber = rootView.findViewById(id);
      if (refrencenumber == null) {
        break missingId;
      }

      id = R.id.rlTopUploadDoc;
      RelativeLayout rlTopUploadDoc = rootView.findViewById(id);
      if (rlTopUploadDoc == null) {
        break missingId;
      }

      // No lookup and no null check: the scrollView field gets the root itself through a direct
      // cast. A root that is not a ScrollView therefore throws ClassCastException here, after the
      // first 23 lookups but before the spinner lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.spIssuingAuthority;
      // The lookups from here on run only once the root cast has succeeded.
      Spinner spIssuingAuthority = rootView.findViewById(id);
      if (spIssuingAuthority == null) {
        break missingId;
      }

      id = R.id.spcardtype;
      Spinner spcardtype = rootView.findViewById(id);
      if (spcardtype == null) {
        break missingId;
      }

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

      id = R.id.tvprofile;
      TextView tvprofile = rootView.findViewById(id);
      if (tvprofile == null) {
        break missingId;
      }

      id = R.id.txtnote;
      TextView txtnote = rootView.findViewById(id);
      if (txtnote == null) {
        break missingId;
      }

      id = R.id.txtnotetwo;
      TextView txtnotetwo = rootView.findViewById(id);
      if (txtnotetwo == null) {
        break missingId;
      }

      id = R.id.txtone;
      TextView txtone = rootView.findViewById(id);
      if (txtone == null) {
        break missingId;
      }

      id = R.id.txttwo;
      TextView txttwo = rootView.findViewById(id);
      if (txttwo == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside scrollView, so the root appears twice in the
      // argument list as the same object. The arguments follow the constructor's parameter order.
      return new FragmentUploaddocAusBinding((ScrollView) rootView, btnContinue, checkBoxdoc,
          etDateOfexoprymedicare, etlicencenumber, etmedicarenumber, etnamemedicarecard,
          etofexpirylicense, etpassportexpiry, etpassportnumber, etrefnumbermedicarecard,
          ivaccountnumber, ivmedicarenumber, ivnamemedicare, ivpassportnumber, ivrefnumber,
          layoutprofilestepone, licno, mainlinerlayout, medicareno, name, passportnumber,
          refrencenumber, rlTopUploadDoc, scrollView, spIssuingAuthority, spcardtype, tvThirdStep,
          tvTitle, tvTopUploadDoc, tvprofile, txtnote, txtnotetwo, txtone, txttwo);
    }
    // Reached only through a break: id is the last ID assigned, which belongs to the failed
    // lookup. getResourceName expands it to the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
