/*
 * Gives typed access to the views of the fragment_add_recipient_europe layout through final public
 * fields. Control runs through inflate, which builds the tree from that layout and may attach it
 * to a parent, then through bind, which looks up each required id under the given root in a fixed
 * order. Finally the private constructor only stores the results. Lookup stops at the first absent
 * view and throws a NullPointerException naming its resource, so a returned binding never holds a
 * null field. getRoot hands back the outer ScrollView that the other fields live under.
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
 * Instances hold nothing but view references; the binding neither copies nor observes view
 * contents, so text typed into the EditText fields is read from the views themselves.
 */
public final class FragmentAddRecipientEuropeBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts its argument to ScrollView, so a tree rooted in any other
   * class cannot produce a binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LLNationality;

  @NonNull
  public final LinearLayout LinearLayoutlastrecvname;

  @NonNull
  public final LinearLayout LinearLayoutrecvaddress;

  @NonNull
  public final LinearLayout LinearLayoutrecvfname;

  @NonNull
  public final LinearLayout LinearLayoutrecvname;

  /**
   * Declared with the app's InstantAutoComplete type; the layout's view with this id has to be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete atnationality;

  /**
   * Held as a plain LinearLayout, so only container operations such as setVisibility or addView
   * are available without a cast.
   */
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
   * A TextView, not a Button, in spite of the btn prefix; only TextView members are reachable
   * without a cast.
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
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final EditText etiban;

  @NonNull
  public final ImageView ivibnnumber;

  @NonNull
  public final ImageView ivswift;

  @NonNull
  public final LinearLayout linerparent;

  /**
   * bind attaches no adapter, so these Spinners hold no entries until one is set on them.
   */
  @NonNull
  public final Spinner spReceiverType;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewaus;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvbankaddressaus;

  @NonNull
  public final TextView tvdisplayrecvaddress;

  @NonNull
  public final TextView tvrecfname;

  @NonNull
  public final TextView tvrecmname;

  @NonNull
  public final TextView tvrecvaccno;

  @NonNull
  public final TextView tvrecvlname;

  @NonNull
  public final TextView tvrecvswift;

  /**
   * Reachable only through bind, which has already checked every argument for null; the
   * constructor itself just assigns.
   */
  private FragmentAddRecipientEuropeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LLNationality, @NonNull LinearLayout LinearLayoutlastrecvname,
      @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvfname,
      @NonNull LinearLayout LinearLayoutrecvname, @NonNull InstantAutoComplete atnationality,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout bankLayoutaus,
      @NonNull Button btnCancel, @NonNull Button btnGetDetails, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull TextView btnnationality, @NonNull EditText etAccNum,
      @NonNull EditText etBankName, @NonNull EditText etBankNameaus, @NonNull EditText etBic,
      @NonNull EditText etBranchAddressaus, @NonNull EditText etBranchName,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etMiddleName,
      @NonNull EditText etReceiverAddress, @NonNull EditText etiban, @NonNull ImageView ivibnnumber,
      @NonNull ImageView ivswift, @NonNull LinearLayout linerparent,
      @NonNull Spinner spReceiverType, @NonNull Spinner spState, @NonNull TextView textView19,
      @NonNull TextView textViewaus, @NonNull TextView tvNationality,
      @NonNull TextView tvbankaddressaus, @NonNull TextView tvdisplayrecvaddress,
      @NonNull TextView tvrecfname, @NonNull TextView tvrecmname, @NonNull TextView tvrecvaccno,
      @NonNull TextView tvrecvlname, @NonNull TextView tvrecvswift) {
    this.rootView = rootView;
    this.LLNationality = LLNationality;
    this.LinearLayoutlastrecvname = LinearLayoutlastrecvname;
    this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
    this.LinearLayoutrecvfname = LinearLayoutrecvfname;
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
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etReceiverAddress = etReceiverAddress;
    this.etiban = etiban;
    this.ivibnnumber = ivibnnumber;
    this.ivswift = ivswift;
    this.linerparent = linerparent;
    this.spReceiverType = spReceiverType;
    this.spState = spState;
    this.textView19 = textView19;
    this.textViewaus = textViewaus;
    this.tvNationality = tvNationality;
    this.tvbankaddressaus = tvbankaddressaus;
    this.tvdisplayrecvaddress = tvdisplayrecvaddress;
    this.tvrecfname = tvrecfname;
    this.tvrecmname = tvrecmname;
    this.tvrecvaccno = tvrecvaccno;
    this.tvrecvlname = tvrecvlname;
    this.tvrecvswift = tvrecvswift;
  }

  /**
   * Returns the ScrollView given to the constructor, the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false; with no parent,
   * layout_ attributes on the root element do not become layout params.
   */
  @NonNull
  public static FragmentAddRecipientEuropeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecipientEuropeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not the parent; when a
    // parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_add_recipient_europe, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a failed bind leaves the inflated root already added to
    // parent.
    return bind(root);
  }

  /**
   * Takes any view whose subtree contains the required ids; findViewById checks rootView itself
   * and its descendants and returns the first match for each id.
   */
  @NonNull
  public static FragmentAddRecipientEuropeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Only a break reaches the code after this block; a complete set of successful lookups returns
    // from inside it.
    missingId: {
      id = R.id.LLNationality;
      LinearLayout LLNationality = rootView.findViewById(id);
      if (LLNationality == null) {
        break missingId;
      }

      id = R.id.LinearLayoutlastrecvname;
      LinearLayout LinearLayoutlastrecvname = rootView.findViewById(id);
      if (LinearLayoutlastrecvname == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvaddress;
      LinearLayout LinearLayoutrecvaddress = rootView.findViewById(id);
      if (LinearLayoutrecvaddress == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvfname;
      LinearLayout LinearLayoutrecvfname = rootView.findViewById(id);
      if (LinearLayoutrecvfname == null) {
        break missingId;
      }

      id = R.id.LinearLayoutrecvname;
      LinearLayout LinearLayoutrecvname = rootView.findViewById(id);
      if (LinearLayoutrecvname == null) {
        break missingId;
      }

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

      // R.id values are shared across the app's layouts, so R.id.btnCancel is the same constant
      // here as in other bindings using that id name; only the tree being searched differs.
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

      // Order matters for error reports: if a layout lacks both etBic and etiban, the exception
      // names etBic, because it is looked up first and the break skips every later lookup.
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

      id = R.id.etiban;
      EditText etiban = rootView.findViewById(id);
      if (etiban == null) {
        break missingId;
      }

      id = R.id.ivibnnumber;
      ImageView ivibnnumber = rootView.findViewById(id);
      if (ivibnnumber == null) {
        break missingId;
      }

      id = R.id.ivswift;
      ImageView ivswift = rootView.findViewById(id);
      if (ivswift == null) {
        break missingId;
      }

      id = R.id.linerparent;
      LinearLayout linerparent = rootView.findViewById(id);
      if (linerparent == null) {
        break missingId;
      }

      id = R.id.spReceiverType;
      Spinner spReceiverType = rootView.findViewById(id);
      if (spReceiverType == null) {
        break missingId;
      }

      id = R.id.spState;
      Spinner spState = rootView.findViewById(id);
      if (spState == null) {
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

      id = R.id.tvrecfname;
      TextView tvrecfname = rootView.findViewById(id);
      if (tvrecfname == null) {
        break missingId;
      }

      id = R.id.tvrecmname;
      TextView tvrecmname = rootView.findViewById(id);
      if (tvrecmname == null) {
        break missingId;
      }

      id = R.id.tvrecvaccno;
      TextView tvrecvaccno = rootView.findViewById(id);
      if (tvrecvaccno == null) {
        break missingId;
      }

      id = R.id.tvrecvlname;
      TextView tvrecvlname = rootView.findViewById(id);
      if (tvrecvlname == null) {
        break missingId;
      }

      // Last of the lookups; passing this check means every required view exists.
      id = R.id.tvrecvswift;
      TextView tvrecvswift = rootView.findViewById(id);
      if (tvrecvswift == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed, so a wrong root type with a
      // missing child reports the missing child first; with all children present, it throws
      // ClassCastException.
      return new FragmentAddRecipientEuropeBinding((ScrollView) rootView, LLNationality,
          LinearLayoutlastrecvname, LinearLayoutrecvaddress, LinearLayoutrecvfname,
          LinearLayoutrecvname, atnationality, bankLayout, bankLayoutaus, btnCancel, btnGetDetails,
          btnReset, btnSubmit, btnnationality, etAccNum, etBankName, etBankNameaus, etBic,
          etBranchAddressaus, etBranchName, etFirstName, etLastName, etMiddleName, etReceiverAddress,
          etiban, ivibnnumber, ivswift, linerparent, spReceiverType, spState, textView19,
          textViewaus, tvNationality, tvbankaddressaus, tvdisplayrecvaddress, tvrecfname,
          tvrecmname, tvrecvaccno, tvrecvlname, tvrecvswift);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/etBic
    // in the case above; an id unknown to these resources would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, so callers can use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
