/*
 * Offers two identity-verification routes, and each choice is posted to the server through
 * ModelKycType.postKyc before the app moves on. When the view is created, it asks for camera and
 * both storage permissions if any is missing, and asks again for as long as one is refused. A
 * button tap picks a verificationType from the promoCode argument along with a flag of "1" or "0".
 * On a successful reply, the flag decides whether ActivityUploadMobileBill starts in place of this
 * activity or FragmentUploadF2FDocumentOne replaces this fragment in layout_container.
 */
package com.jalvivio.app.singx.Fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Activities.ActivityUploadMobileBill;
import com.jalvivio.app.singx.Models.ModelKycType;
import com.jalvivio.app.singx.R;

import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDocument extends Fragment implements View.OnClickListener {


    private static final int PERMISSIONS_REQUEST = 1;
    Button btnF2FProceed,btnEkycProceed;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    ProgressDialog progressDialog;
    /**
     * promoCode is overwritten from the "promoCode" argument when arguments exist;
     * verificationType is rewritten on each tap.
     */
    String promoCode = "", verificationType = "";

    public FragmentDocument() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_document, container, false);

        // One dialog is built per view and reused by every postKycType call: it is shown in
        // onPreExecute and dismissed in onPostExecute.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        btnEkycProceed = (Button) view.findViewById(R.id.btnEkycProceed);
        btnF2FProceed = (Button) view.findViewById(R.id.btnF2FProceed);

        btnEkycProceed.setOnClickListener(this);
        btnF2FProceed.setOnClickListener(this);

        if (getArguments() != null) {
            promoCode = getArguments().getString("promoCode");
        }

        //checking all permissions
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Requested when any one of the three is denied; the result arrives in
            // onRequestPermissionsResult under PERMISSIONS_REQUEST.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {
                // Indexes 0, 1 and 2 follow the order of the request array: read storage, write
                // storage, camera.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("", "permission granted success");
                } else {
                    Log.d("", "permission denied");

                    Toast.makeText(getActivity(), "Permission required to upload document, Please accept", Toast.LENGTH_LONG).show();
                    // Asking again on any refusal repeats the prompt until all three permissions
                    // are granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST);
                }
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnF2FProceed:
                // The "sales" promo code sends an empty verification type for either button;
                // otherwise each button names its own route. The second argument, "0" here and "1"
                // below, is what onPostExecute uses to choose the next screen.
                if (promoCode.equals("sales")) {
                    verificationType = "";
                } else {
                    verificationType = "digitalFaceToFace";
                }
                postKycType(verificationType,"0");
                break;
            case R.id.btnEkycProceed:
                if (promoCode.equals("sales")) {
                    verificationType = "";
                } else {
                    verificationType = "digitalEkyc";
                }
                postKycType(verificationType,"1");

                break;
        }

    }

    /**
     * Runs postKyc off the main thread with verificationType and ekycMobVerify as params[0] and
     * params[1]. ekycMobVerify is final so that onPostExecute can read it.
     */
    public void postKycType(final String verificationType, final String ekycMobVerify) {
        try {
            AsyncTask<String, Void, JSONObject> getPromoTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelKycType.postKyc(params[0], params[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A screen left while the request ran has nothing to move on from.
                    if (getActivity() == null) return;
                    Log.d("address_Response", "" + response);
                    String success, messageStr;

                    // A null response, produced by a SocketException in doInBackground, only
                    // closes the dialog and shows no message.
                    if (response != null) {
                        try {
                            JSONObject jsonObjectData = response.getJSONObject("response");
                            success = jsonObjectData.getString("success");
                            messageStr = jsonObjectData.getString("message");
                            // The reply holds success and message inside a nested "response"
                            // object, and success is compared as the string "true". A missing key
                            // throws JSONException, which is only logged.
                            if (success.equals("true")) {

                                if (ekycMobVerify.equals("1")) {
                                    Intent intent = new Intent(getActivity(), ActivityUploadMobileBill.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {
                                    fragmentManager = getActivity().getSupportFragmentManager();
                                    ft = fragmentManager.beginTransaction();
                                    // The hub reads myInfoUser and restype, which the profile handed to this fragment.
                                    FragmentUploadF2FDocumentOne hub = new FragmentUploadF2FDocumentOne();
                                    hub.setArguments(getArguments());
                                    ft.replace(R.id.layout_container, hub);
                                    // commitAllowingStateLoss lets the replacement go through even
                                    // after the activity state has been saved, where commit would
                                    // throw.
                                    ft.commitAllowingStateLoss();

                                }


                            } else {
                                Toast.makeText(getActivity(), messageStr, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }

                    }
                }
            };
            getPromoTask.execute(new String[]{verificationType,ekycMobVerify});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
