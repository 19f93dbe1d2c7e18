/*
 * Binds the views of the fragment_add_recipient layout to typed public fields, so callers reach
 * each child without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up every required child by its ID in a fixed order and constructs the holder only
 * once all of them are found. The first absent child aborts with a NullPointerException naming its
 * resource. The holder's fields are final, and getRoot returns the view bind received, cast to
 * ScrollView.
 */
package com.jalvivio.app.singx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.jalvivio.app.singx.utils.InstantAutoComplete;

/**
 * Auto-generated view-binding class for fragment_add_recipient.xml.
 */
public final class FragmentAddRecipientBinding implements ViewBinding {
    /**
     * Holds the view that bind received, cast to ScrollView; it is reachable from outside only
     * through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field below is final and marked non-null; bind upholds the non-null promise by
     * refusing to build a holder when any lookup returns null.
     */
    @NonNull
    public final LinearLayout LLCountryCorop;

    @NonNull
    public final LinearLayout LLRNationality;

    @NonNull
    public final RelativeLayout LLbusinesscategory;

    @NonNull
    public final LinearLayout LinearLayoutrecvaddress;

    @NonNull
    public final LinearLayout LinearLayoutrecvname;

    /**
     * The three InstantAutoComplete fields come from the app's utils package. Their lookups assign
     * to that type, so the layout view with that ID must be an InstantAutoComplete or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final InstantAutoComplete atbank;

    @NonNull
    public final InstantAutoComplete atcountryofcorporation;

    @NonNull
    public final InstantAutoComplete atnationality;

    @NonNull
    public final Button btnCancel;

    /**
     * btnCurrency, btncountry and btnnationality are declared as TextView rather than Button, so
     * only TextView methods are available on them without a cast.
     */
    @NonNull
    public final TextView btnCurrency;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView btncountry;

    @NonNull
    public final TextView btnnationality;

    @NonNull
    public final EditText etAccNum;

    @NonNull
    public final EditText etCompanyRegNo;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etReceiverAddress;

    @NonNull
    public final ImageView ivaccountnumber;

    @NonNull
    public final ImageView ivphonenumber;

    @NonNull
    public final LinearLayout linerparent;

    /**
     * The four Spinner fields are bound only as views; nothing here sets adapters or selections on
     * them.
     */
    @NonNull
    public final Spinner spBusinessCategory;

    @NonNull
    public final Spinner spCountryCode;

    @NonNull
    public final Spinner spReceiverType;

    @NonNull
    public final Spinner spRelationWithSender;

    @NonNull
    public final TextView tvBusinessCategory;

    @NonNull
    public final TextView tvCompanyRegNo;

    @NonNull
    public final TextView tvCountryOfIncorporation;

    @NonNull
    public final TextView tvNationality;

    @NonNull
    public final TextView tvrecname;

    @NonNull
    public final TextView tvrectype;

    @NonNull
    public final TextView tvrecvaccno;

    @NonNull
    public final TextView tvrecvadd;

    /**
     * Private, so bind is the only way to get an instance, and every instance therefore holds
     * non-null views. Parameters are positional and many share a type (there are many TextView
     * parameters), so reordering them here or at the call in bind would still compile but would
     * silently put views in the wrong fields.
     */
    private FragmentAddRecipientBinding(@NonNull ScrollView rootView,
                                        @NonNull LinearLayout LLCountryCorop, @NonNull LinearLayout LLRNationality, @NonNull RelativeLayout LLbusinesscategory,
                                        @NonNull LinearLayout LinearLayoutrecvaddress, @NonNull LinearLayout LinearLayoutrecvname,
                                        @NonNull InstantAutoComplete atbank, @NonNull InstantAutoComplete atcountryofcorporation, @NonNull InstantAutoComplete atnationality,
                                        @NonNull Button btnCancel, @NonNull TextView btnCurrency, @NonNull Button btnReset, @NonNull Button btnSubmit,
                                        @NonNull TextView btncountry, @NonNull TextView btnnationality, @NonNull EditText etAccNum,
                                        @NonNull EditText etCompanyRegNo, @NonNull EditText etFirstName, @NonNull EditText etPhoneNumber,
                                        @NonNull EditText etReceiverAddress, @NonNull ImageView ivaccountnumber, @NonNull ImageView ivphonenumber,
                                        @NonNull LinearLayout linerparent, @NonNull Spinner spBusinessCategory, @NonNull Spinner spCountryCode,
                                        @NonNull Spinner spReceiverType, @NonNull Spinner spRelationWithSender, @NonNull TextView tvBusinessCategory,
                                        @NonNull TextView tvCompanyRegNo, @NonNull TextView tvCountryOfIncorporation, @NonNull TextView tvNationality,
                                        @NonNull TextView tvrecname, @NonNull TextView tvrectype, @NonNull TextView tvrecvaccno,
                                        @NonNull TextView tvrecvadd) {
        // Fields are assigned exactly as received, with no null checks; bind has already rejected
        // any null before calling.
        this.rootView = rootView;
        this.LLCountryCorop = LLCountryCorop;
        this.LLRNationality = LLRNationality;
        this.LLbusinesscategory = LLbusinesscategory;
        this.LinearLayoutrecvaddress = LinearLayoutrecvaddress;
        this.LinearLayoutrecvname = LinearLayoutrecvname;
        this.atbank = atbank;
        this.atcountryofcorporation = atcountryofcorporation;
        this.atnationality = atnationality;
        this.btnCancel = btnCancel;
        this.btnCurrency = btnCurrency;
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.btncountry = btncountry;
        this.btnnationality = btnnationality;
        this.etAccNum = etAccNum;
        this.etCompanyRegNo = etCompanyRegNo;
        this.etFirstName = etFirstName;
        this.etPhoneNumber = etPhoneNumber;
        this.etReceiverAddress = etReceiverAddress;
        this.ivaccountnumber = ivaccountnumber;
        this.ivphonenumber = ivphonenumber;
        this.linerparent = linerparent;
        this.spBusinessCategory = spBusinessCategory;
        this.spCountryCode = spCountryCode;
        this.spReceiverType = spReceiverType;
        this.spRelationWithSender = spRelationWithSender;
        this.tvBusinessCategory = tvBusinessCategory;
        this.tvCompanyRegNo = tvCompanyRegNo;
        this.tvCountryOfIncorporation = tvCountryOfIncorporation;
        this.tvNationality = tvNationality;
        this.tvrecname = tvrecname;
        this.tvrectype = tvrectype;
        this.tvrecvaccno = tvrecvaccno;
        this.tvrecvadd = tvrecvadd;
    }

    /**
     * Returns the same root object on every call, which is how the ViewBinding contract exposes
     * the layout's top view to a fragment or activity.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attachment. With a null parent, the inflater creates no
     * layout parameters for the root from a parent, so the root's layout_ attributes only take
     * effect once it is added somewhere.
     */
    @NonNull
    public static FragmentAddRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout parameters from it.
        // attachToRoot is false so that inflate returns the inflated root itself rather than the
        // parent, which is the view bind must search and cast.
        View root = inflater.inflate(R.layout.fragment_add_recipient, parent, false);
        // When attachToParent is true, parent is dereferenced here, so a caller passing true must
        // also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, but the lookups search only the inflated subtree, so
        // their result does not depend on whether the root was added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains every required ID. Because of the cast at the end,
     * the view passed in must itself be a ScrollView.
     */
    @NonNull
    public static FragmentAddRecipientBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up. It is reassigned before each findViewById, so
        // after a break it names exactly the view whose lookup failed.
        int id;
        // A labeled block: each break missingId jumps past the return at its end to the error path
        // below. Completing every lookup is the only way to reach the return.
        missingId:
        {
            // The checks run in this fixed sequence, and the first null ends the search. For
            // example, if both etAccNum and tvrecvadd were absent, the break after etAccNum would
            // fire first, and the error would name only etAccNum.
            id = R.id.LLCountryCorop;
            LinearLayout LLCountryCorop = rootView.findViewById(R.id.LLCountryCorop);
            if (LLCountryCorop == null) {
                break missingId;
            }

            id = R.id.LLRNationality;
            LinearLayout LLRNationality = rootView.findViewById(R.id.LLRNationality);
            if (LLRNationality == null) {
                break missingId;
            }

            id = R.id.LLbusinesscategory;
            RelativeLayout LLbusinesscategory = rootView.findViewById(R.id.LLbusinesscategory);
            if (LLbusinesscategory == null) {
                break missingId;
            }

            id = R.id.LinearLayoutrecvaddress;
            LinearLayout LinearLayoutrecvaddress = rootView.findViewById(R.id.LinearLayoutrecvaddress);
            if (LinearLayoutrecvaddress == null) {
                break missingId;
            }

            id = R.id.LinearLayoutrecvname;
            LinearLayout LinearLayoutrecvname = rootView.findViewById(R.id.LinearLayoutrecvname);
            if (LinearLayoutrecvname == null) {
                break missingId;
            }

            // Same pattern as the layouts above, with the result typed as InstantAutoComplete; a
            // view of another class under this ID fails with ClassCastException instead of the
            // null path.
            id = R.id.atbank;
            InstantAutoComplete atbank = rootView.findViewById(R.id.atbank);
            if (atbank == null) {
                break missingId;
            }

            id = R.id.atcountryofcorporation;
            InstantAutoComplete atcountryofcorporation = rootView.findViewById(R.id.atcountryofcorporation);
            if (atcountryofcorporation == null) {
                break missingId;
            }

            id = R.id.atnationality;
            InstantAutoComplete atnationality = rootView.findViewById(R.id.atnationality);
            if (atnationality == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(R.id.btnCancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCurrency;
            TextView btnCurrency = rootView.findViewById(R.id.btnCurrency);
            if (btnCurrency == null) {
                break missingId;
            }

            id = R.id.btnReset;
            Button btnReset = rootView.findViewById(R.id.btnReset);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btncountry;
            TextView btncountry = rootView.findViewById(R.id.btncountry);
            if (btncountry == null) {
                break missingId;
            }

            id = R.id.btnnationality;
            TextView btnnationality = rootView.findViewById(R.id.btnnationality);
            if (btnnationality == null) {
                break missingId;
            }

            // Text input lookups follow the same rule: a layout lacking any one of these five
            // EditText IDs yields no binding at all.
            id = R.id.etAccNum;
            EditText etAccNum = rootView.findViewById(R.id.etAccNum);
            if (etAccNum == null) {
                break missingId;
            }

            id = R.id.etCompanyRegNo;
            EditText etCompanyRegNo = rootView.findViewById(R.id.etCompanyRegNo);
            if (etCompanyRegNo == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            EditText etFirstName = rootView.findViewById(R.id.etFirstName);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etReceiverAddress;
            EditText etReceiverAddress = rootView.findViewById(R.id.etReceiverAddress);
            if (etReceiverAddress == null) {
                break missingId;
            }

            id = R.id.ivaccountnumber;
            ImageView ivaccountnumber = rootView.findViewById(R.id.ivaccountnumber);
            if (ivaccountnumber == null) {
                break missingId;
            }

            id = R.id.ivphonenumber;
            ImageView ivphonenumber = rootView.findViewById(R.id.ivphonenumber);
            if (ivphonenumber == null) {
                break missingId;
            }

            // linerparent is looked up inside the root like every other child; the root view
            // itself is not bound to any field besides rootView.
            id = R.id.linerparent;
            LinearLayout linerparent = rootView.findViewById(R.id.linerparent);
            if (linerparent == null) {
                break missingId;
            }

            id = R.id.spBusinessCategory;
            Spinner spBusinessCategory = rootView.findViewById(R.id.spBusinessCategory);
            if (spBusinessCategory == null) {
                break missingId;
            }

            id = R.id.spCountryCode;
            Spinner spCountryCode = rootView.findViewById(R.id.spCountryCode);
            if (spCountryCode == null) {
                break missingId;
            }

            id = R.id.spReceiverType;
            Spinner spReceiverType = rootView.findViewById(R.id.spReceiverType);
            if (spReceiverType == null) {
                break missingId;
            }

            id = R.id.spRelationWithSender;
            Spinner spRelationWithSender = rootView.findViewById(R.id.spRelationWithSender);
            if (spRelationWithSender == null) {
                break missingId;
            }

            id = R.id.tvBusinessCategory;
            TextView tvBusinessCategory = rootView.findViewById(R.id.tvBusinessCategory);
            if (tvBusinessCategory == null) {
                break missingId;
            }

            id = R.id.tvCompanyRegNo;
            TextView tvCompanyRegNo = rootView.findViewById(R.id.tvCompanyRegNo);
            if (tvCompanyRegNo == null) {
                break missingId;
            }

            id = R.id.tvCountryOfIncorporation;
            TextView tvCountryOfIncorporation = rootView.findViewById(R.id.tvCountryOfIncorporation);
            if (tvCountryOfIncorporation == null) {
                break missingId;
            }

            id = R.id.tvNationality;
            TextView tvNationality = rootView.findViewById(R.id.tvNationality);
            if (tvNationality == null) {
                break missingId;
            }

            id = R.id.tvrecname;
            TextView tvrecname = rootView.findViewById(R.id.tvrecname);
            if (tvrecname == null) {
                break missingId;
            }

            id = R.id.tvrectype;
            TextView tvrectype = rootView.findViewById(R.id.tvrectype);
            if (tvrectype == null) {
                break missingId;
            }

            id = R.id.tvrecvaccno;
            TextView tvrecvaccno = rootView.findViewById(R.id.tvrecvaccno);
            if (tvrecvaccno == null) {
                break missingId;
            }

            // This is the last lookup in the sequence, so a missing tvrecvadd is reported only
            // when every earlier ID was found.
            id = R.id.tvrecvadd;
            TextView tvrecvadd = rootView.findViewById(R.id.tvrecvadd);
            if (tvrecvadd == null) {
                break missingId;
            }

            // Reached only when all 34 lookups succeeded. The arguments follow the constructor's
            // parameter order one for one, and the cast throws ClassCastException if the root is
            // not a ScrollView.
            return new FragmentAddRecipientBinding((ScrollView) rootView, LLCountryCorop,
                    LLRNationality, LLbusinesscategory, LinearLayoutrecvaddress,
                    LinearLayoutrecvname, atbank, atcountryofcorporation,
                    atnationality, btnCancel, btnCurrency,
                    btnReset, btnSubmit, btncountry,
                    btnnationality, etAccNum, etCompanyRegNo,
                    etFirstName, etPhoneNumber, etReceiverAddress,
                    ivaccountnumber, ivphonenumber, linerparent,
                    spBusinessCategory, spCountryCode, spReceiverType,
                    spRelationWithSender, tvBusinessCategory, tvCompanyRegNo,
                    tvCountryOfIncorporation, tvNationality, tvrecname,
                    tvrectype, tvrecvaccno, tvrecvadd);
        }
        // Converts the failing numeric ID into its resource name in the package:type/entry form.
        // For R.id.btnCancel, the entry part is btnCancel, which makes the message readable
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled holder. The message is the fixed prefix
        // followed by the resource name, for example the prefix followed by a name ending in
        // id/btnCancel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
