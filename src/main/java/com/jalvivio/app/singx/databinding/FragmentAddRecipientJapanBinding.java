/*
 * Holds typed references to the views of the fragment_add_recipient_japan layout, whose root is a
 * ScrollView, so screen code reads fields instead of calling findViewById repeatedly. Callers get
 * an instance either from inflate, which builds the view tree and hands its root to bind, or by
 * calling bind on a tree that is already inflated. bind looks up each required id in a fixed order
 * and builds the object only when every lookup succeeds; otherwise it throws, naming the first id
 * it could not find. All fields are final and are set once, in the private constructor.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.InstantAutoComplete;

/**
 * Because the constructor is private and bind calls it only after every lookup has succeeded, each
 * public field is non-null for the life of the object. The fields keep pointing at the same view
 * objects for as long as those views exist.
 */
public final class FragmentAddRecipientJapanBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; bind casts the
   * given root to ScrollView, so a layout with a different root type fails in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvcity;

  @NonNull
  public final LinearLayout LinearLayoutrecvlastname;

  @NonNull
  public final LinearLayout LinearLayoutrecvmiddlename;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  /**
   * Declared as the app's InstantAutoComplete type, so the view at this id in the layout must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete atnationality;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout bankLayoutaus;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGetDetails;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as TextView despite the btn prefix, so any TextView subclass declared at this id
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnnationality;

  @NonNull
  public final EditText etAccNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNameaus;

  @NonNull
  public final EditText etBic;

  @NonNull
  public final EditText etBranchAddressaus;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final ImageView ivaccountnumber;

  @NonNull
  public final ImageView ivswiftcode;

  @NonNull
  public final LinearLayout linerparent;

  @NonNull
  public final TextView recvcity;

  /**
   * Holds a Spinner, so adapter and selection handling happen through this field rather than
   * through text access like the EditText fields.
   */
  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewaus;

  @NonNull
  public final LinearLayout trawbic;

  @NonNull
  public final TextView tvCountryOfIncorporation;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvbankaddressaus;

  @NonNull
  public final TextView tvdisplayrecvaddress;

  @NonNull
  public final TextView tvreclastname;

  @NonNull
  public final TextView tvrecmoddlename;

  @NonNull
  public final TextView tvrectype;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvswiftno;

  /**
   * Parameters follow the same order as the lookups in bind. Many of them share a type, so
   * swapping two LinearLayout or TextView arguments would still compile but would bind the wrong
   * views.
   */
  private FragmentAddRecipientJapanBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvcity,
      @NonNull LinearLayout LinearLayoutrecvlastname, @NonNull LinearLayout LinearLayoutrecvmiddlename,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull InstantAutoComplete atnationality,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankLayoutaus,
      @NonNull Button btnCancel, @NonNull Button btnGetDetails, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull TextView btnnationality, @NonNull EditText etAccNum,
      @NonNull EditText etBankName, @NonNull EditText etBankNameaus, @NonNull EditText etBic,
      @NonNull EditText etBranchAddressaus, @NonNull EditText etBranchName, @NonNull EditText etCity,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMiddleName,
      @NonNull EditText etReceiverAddress, @NonNull ImageView ivaccountnumber,
      @NonNull ImageView ivswiftcode, @NonNull LinearLayout linerparent, @NonNull TextView recvcity,
      @NonNull Spinner spReceiverType, @NonNull TextView textView19, @NonNull TextView textViewaus,
      @NonNull LinearLayout trawbic, @NonNull TextView tvCountryOfIncorporation,
      @NonNull TextView tvFirstName, @NonNull TextView tvNationality,
      @NonNull TextView tvbankaddressaus, @NonNull TextView tvdisplayrecvaddress,
      @NonNull TextView tvreclastname, @NonNull TextView tvrecmoddlename,
      @NonNull TextView tvrectype, @NonNull TextView tvrecvaccno,
      @NonNull TextView tvrecvswiftno) {
    // Plain assignments with no null checks: bind has already rejected any missing view before it
    // reaches this constructor.
    this.rootView = rootView;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvcity = LinearLayoutrecvcity;
    this.LinearLayoutrecvlastname = LinearLayoutrecvlastname;
    this.LinearLayoutrecvmiddlename = LinearLayoutrecvmiddlename;
    this.LinearLayoutrecvname = LinearLayoutrecvname;
    this.atnationality = atnationality;
    this.bankLayout = bankLayout;
    this.bankLayoutaus = bankLayoutaus;
    this.btnCancel = btnCancel;
    this.btnGetDetails = btnGetDetails;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnnationality = btnnationality;
    this.etAccNum = etAccNum;
    this.etBankName = etBankName;
    this.etBankNameaus = etBankNameaus;
    this.etBic = etBic;
    this.etBranchAddressaus = etBranchAddressaus;
    this.etBranchName = etBranchName;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etReceiverAddress = etReceiverAddress;
    this.ivaccountnumber = ivaccountnumber;
    this.ivswiftcode = ivswiftcode;
    this.linerparent = linerparent;
    this.recvcity = recvcity;
    this.spReceiverType = spReceiverType;
    this.textView19 = textView19;
    this.textViewaus = textViewaus;
    this.trawbic = trawbic;
    this.tvCountryOfIncorporation = tvCountryOfIncorporation;
    this.tvFirstName = tvFirstName;
    this.tvNationality = tvNationality;
    this.tvbankaddressaus = tvbankaddressaus;
    this.tvdisplayrecvaddress = tvdisplayrecvaddress;
    this.tvreclastname = tvreclastname;
    this.tvrecmoddlename = tvrecmoddlename;
    this.tvrectype = tvrectype;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvswiftno = tvrecvswiftno;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRecipientJapanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the layout_* attributes on the XML root,
    // and the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientJapanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_recipient_japan, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because a null parent
    // makes addView throw NullPointerException here. Attaching happens before bind, so a missing
    // view still throws after the tree has been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRecipientJapanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out past the return statement and lands on the
    // exception code below. A successful pass returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.LinearLayoutrecvaddress;
      // Lookups stop at the first null. If both etBic and etCity were absent, the exception would
      // name only etBic, because etCity is never reached.
      LinearLayout LinearLayoutrecvaddress = rootView.findViewById(id);
      if (LinearLayoutrecvaddress == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvcity;
      LinearLayout LinearLayoutrecvcity = rootView.findViewById(id);
      if (LinearLayoutrecvcity == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvlastname;
      LinearLayout LinearLayoutrecvlastname = rootView.findViewById(id);
      if (LinearLayoutrecvlastname == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvmiddlename;
      LinearLayout LinearLayoutrecvmiddlename = rootView.findViewById(id);
      if (LinearLayoutrecvmiddlename == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

      // findViewById's generic return is cast implicitly to InstantAutoComplete here; a view of
      // another class at this id throws ClassCastException rather than taking the missing-view
      // path.
      id = R.id.atnationality;
      InstantAutoComplete atnationality = rootView.findViewById(id);
      if (atnationality == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      LinearLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankLayoutaus;
      LinearLayout bankLayoutaus = rootView.findViewById(id);
      if (bankLayoutaus == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGetDetails;
      Button btnGetDetails = rootView.findViewById(id);
      if (btnGetDetails == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Assigned as a TextView, so a Button declared at this id would also pass, since Button
      // extends TextView.
      id = R.id.btnnationality;
      TextView btnnationality = rootView.findViewById(id);
      if (btnnationality == null) {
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

      id = R.id.etBankNameaus;
      EditText etBankNameaus = rootView.findViewById(id);
      if (etBankNameaus == null) {
        break missingId;
      }

      id = R.id.etBic;
      EditText etBic = rootView.findViewById(id);
      if (etBic == null) {
        break missingId;
      }

      id = R.id.etBranchAddressaus;
      EditText etBranchAddressaus = rootView.findViewById(id);
      if (etBranchAddressaus == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      EditText etBranchName = rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = rootView.findViewById(id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etReceiverAddress;
      EditText etReceiverAddress = rootView.findViewById(id);
      if (etReceiverAddress == null) {
        break missingId;
      }

      id = R.id.ivaccountnumber;
      ImageView ivaccountnumber = rootView.findViewById(id);
      if (ivaccountnumber == null) {
        break missingId;
      }

      id = R.id.ivswiftcode;
      ImageView ivswiftcode = rootView.findViewById(id);
      if (ivswiftcode == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.recvcity;
      TextView recvcity = rootView.findViewById(id);
      if (recvcity == null) {
        break missingId;
      }

      // If spReceiverType is missing, id equals R.id.spReceiverType at the break, and the thrown
      // message names that resource.
      id = R.id.spReceiverType;
      Spinner spReceiverType = rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textViewaus;
      TextView textViewaus = rootView.findViewById(id);
      if (textViewaus == null) {
        break missingId;
      }

      id = R.id.trawbic;
      LinearLayout trawbic = rootView.findViewById(id);
      if (trawbic == null) {
        break missingId;
      }

      id = R.id.tvCountryOfIncorporation;
      TextView tvCountryOfIncorporation = rootView.findViewById(id);
      if (tvCountryOfIncorporation == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvbankaddressaus;
      TextView tvbankaddressaus = rootView.findViewById(id);
      if (tvbankaddressaus == null) {
        break missingId;
      }

      id = R.id.tvdisplayrecvaddress;
      TextView tvdisplayrecvaddress = rootView.findViewById(id);
      if (tvdisplayrecvaddress == null) {
        break missingId;
      }

      id = R.id.tvreclastname;
      TextView tvreclastname = rootView.findViewById(id);
      if (tvreclastname == null) {
        break missingId;
      }

      id = R.id.tvrecmoddlename;
      TextView tvrecmoddlename = rootView.findViewById(id);
      if (tvrecmoddlename == null) {
        break missingId;
      }

      id = R.id.tvrectype;
      TextView tvrectype = rootView.findViewById(id);
      if (tvrectype == null) {
        break missingId;
      }

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      // Last lookup: reaching past this check means every required view was found, so the
      // constructor call below receives no nulls.
      id = R.id.tvrecvswiftno;
      TextView tvrecvswiftno = rootView.findViewById(id);
      if (tvrecvswiftno == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every lookup has succeeded; a non-ScrollView root
      // produces ClassCastException here, not the missing-view message.
      return new FragmentAddRecipientJapanBinding((ScrollView) rootView, LinearLayoutrecvaddress,
          LinearLayoutrecvcity, LinearLayoutrecvlastname, LinearLayoutrecvmiddlename,
          LinearLayoutrecvname, atnationality, bankLayout, bankLayoutaus, btnCancel, btnGetDetails,
          btnReset, btnSubmit, btnnationality, etAccNum, etBankName, etBankNameaus, etBic,
          etBranchAddressaus, etBranchName, etCity, etFirstName, etLastName, etMiddleName,
          etReceiverAddress, ivaccountnumber, ivswiftcode, linerparent, recvcity, spReceiverType,
          textView19, textViewaus, trawbic, tvCountryOfIncorporation, tvFirstName, tvNationality,
          tvbankaddressaus, tvdisplayrecvaddress, tvreclastname, tvrecmoddlename, tvrectype,
          tvrecvaccno, tvrecvswiftno);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing etBic
    // gives text ending in id/etBic. For an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example "Missing
    // required view with ID: " followed by the package, ":id/" and the entry name, so the failing
    // id can be read straight from the crash message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
