/*
 * Shows a read-only summary of the customer's profile, with a Continue button that opens
 * FragmentProfileaus for editing. On view creation, getMobileNo reads the "token" and "contactId"
 * cookies from the default CookieManager, calls getProfileSteponevalues through Retrofit and fills
 * five text views from the reply. Continue replaces this fragment in layout_container and passes
 * isedit as "true".
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Models.ModelProfile;
import com.jalvivio.app.singx.Models.ProfilestepValues;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistrationProfile;
import com.jalvivio.app.singx.utils.RetrofitClientRegistrationProfile;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDocumentsFail extends Fragment implements View.OnClickListener {

    Button btnNext, btnContinue;

    FragmentManager fragmentManager;
    FragmentTransaction ft;
    ProgressDialog progressDialog;
    RelativeLayout rlTopUploadDoc;
    Spinner spGender;
    EditText etEmployerName;
    ArrayList<String> industryList = new ArrayList<>();
    ModelProfile modelProfile;

    private TextView tvusername, tvuserdob, tvuseroccupation, tvuserphonenumber, tvuseraddress;

    public FragmentDocumentsFail() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doc_fail, container, false);


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");


        tvusername = (TextView) view.findViewById(R.id.tvusername);
        tvuserdob = (TextView) view.findViewById(R.id.tvuserdob);
        tvuseroccupation = (TextView) view.findViewById(R.id.tvuseroccupation);
        tvuserphonenumber = (TextView) view.findViewById(R.id.tvuserphonenumber);
        tvuseraddress = (TextView) view.findViewById(R.id.tvuseraddress);


        btnContinue = (Button) view.findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(this);
        getMobileNo();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:

                // The replacement carries only isedit; no other argument from this fragment is
                // passed on.
                fragmentManager = getActivity().getSupportFragmentManager();
                ft = fragmentManager.beginTransaction();
                FragmentProfileaus fragmentProfileaus = new FragmentProfileaus();
                Bundle fbundle = new Bundle();
                fbundle.putString("isedit", "true");
                fragmentProfileaus.setArguments(fbundle);
                ft.replace(R.id.layout_container, fragmentProfileaus);
                ft.commit();

                break;
        }
    }



    /**
     * Returns the value of the first cookie with the given name, or an empty string when none
     * matches. A missing token therefore still yields a request whose value is "Bearer " with
     * nothing after it.
     */
    private static String getValueFromCookies(List<HttpCookie> cookies, String name) {
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return "";
    }



    public void getMobileNo() {
        // Instance CookieManager and get CookieStore
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        // Create a client interface and pass it a callback.

        ApiInterfaceRegistrationProfile api = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        // The token is prefixed with "Bearer " and the contactId goes as the second argument; the
        // cookie list is fetched once for each name.
        Call<ProfilestepValues> call = api.getProfileSteponevalues("Bearer " + getValueFromCookies(cookieManager.getCookieStore().getCookies(), "token"), getValueFromCookies(cookieManager.getCookieStore().getCookies(), "contactId"));
        // enqueue runs the call asynchronously. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets the callback set text views directly.
        call.enqueue(new Callback<ProfilestepValues>() {
            @Override
            public void onResponse(Call<ProfilestepValues> call, Response<ProfilestepValues> response) {

                ProfilestepValues modelProfileStepOne = response.body();
                // Retrofit gives a null body for a non-success HTTP status; the views then keep
                // their layout text.
                if (modelProfileStepOne == null) {
                    return;
                }
                String facemobno = modelProfileStepOne.getPhoneNumber();
                String firstname = modelProfileStepOne.getFirstName();
                String middlename = modelProfileStepOne.getMiddleName();
                String lastname = modelProfileStepOne.getLastName();
                String dateofbirth = modelProfileStepOne.getDateOfBirth();
                String address = modelProfileStepOne.getAddress();
                String addressline1 = modelProfileStepOne.getAddressLine1();
                String addressline2 = modelProfileStepOne.getAddressLine2();
                String addressline3 = modelProfileStepOne.getAddressLine3();
                String addressline4 = modelProfileStepOne.getAddressLine4();
                String addressline5 = modelProfileStepOne.getAddressLine5();

                tvuserdob.setText(dateofbirth);
                String state = modelProfileStepOne.getState();
                if (!address.equals("NA")) {
                    tvuseraddress.setText(address + "," + addressline5 + " " + "," + state);
                } else {
                    tvuseraddress.setText(addressline2 + "," + addressline3 + " " + "," + addressline4 + " " + "," + addressline5);
                }

                String occupation = modelProfileStepOne.getOccupation();
                String position = modelProfileStepOne.getPosition();
                // An occupation of "Others" is replaced by the free-text otherOccupation; either
                // way, the position follows after a comma.
                if (occupation.equals("Others")) {
                    tvuseroccupation.setText(modelProfileStepOne.getOtherOccupation() + "," + position);
                } else {
                    tvuseroccupation.setText(occupation + "," + position);
                }
                // The number is shown with a fixed "+61-" prefix, whatever the reply holds.
                tvuserphonenumber.setText("+61" + "-" + facemobno);

                // An empty middle name is dropped so that no double space appears between the
                // first and last names.
                if (middlename.equals("")) {
                    tvusername.setText(firstname + " " + lastname);
                } else {
                    tvusername.setText(firstname + " " + middlename + " " + lastname);
                }

            }

            @Override
            public void onFailure(Call<ProfilestepValues> call, Throwable t) {

            }
        });


    }

}
