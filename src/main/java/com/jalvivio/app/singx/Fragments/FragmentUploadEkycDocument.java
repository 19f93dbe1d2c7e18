/*
 * Runs an identity-document scan through NetverifySDK and reports the outcome to the server. When
 * the view is built, it reads the contactId and emailId cookies from the process-wide
 * CookieManager into MerchantReference and CustomerId, which become the SDK's customer and user
 * references. Tapping the upload area builds the SDK and starts its activity once camera
 * permission is held. onActivityResult then posts the result: a successful selfie scan posts a
 * selfie status first, and a success there chains into a "success" status, while failed scans are
 * counted and the second failure posts "error". The status reply opens MainActivity3 or shows a
 * dialog that leads to ActivityScheduleMeeting, and the isekycselfie argument decides both
 * identity verification and which posting path runs.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jumio.core.enums.JumioDataCenter;
import com.jumio.core.exceptions.MissingPermissionException;
import com.jumio.core.exceptions.PlatformNotSupportedException;
import com.jumio.nv.NetverifyDocumentData;
import com.jumio.nv.NetverifySDK;
import com.jalvivio.app.singx.Activities.ActivityScheduleMeeting;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Models.ModelNetverifyStatus;
import com.jalvivio.app.singx.Models.ModelOTP;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUploadEkycDocument extends Fragment implements View.OnClickListener {
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    View view;
    Button btnConfirm;
    ProgressDialog progressDialog;
    CookieManager cookieManager = null;
    RelativeLayout btnUpload;
    String MerchantReference = "";
    String CustomerId = "";
    private TextView btYes;
    /**
     * Counts cancelled or failed scans for the fragment's lifetime and is never reset, so the
     * second failure locks the upload area.
     */
    int retry_count = 0;
    /**
     * Comes from the "isekycselfie" argument; it stays false when no arguments were passed.
     */
    private boolean isekycselfie;
    private String scanReference;

    /**
     * Null until initializeNetverifySDK succeeds, and set back to null after each scan result, so
     * every scan runs on a freshly created instance.
     */
    NetverifySDK netverifySDK;
    private boolean selfie;
    String API_TOKEN_NEW = "YOUR_API_TOKEN";
    String API_SECRET_NEW = "YOUR_API_SECRET";

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_CODE_NETVERIFY = 303;
    private static final String TAG = "JumioSDK_Netverify";

    /**
     * Builds the view, wires the click listeners and loads the two references from cookies before
     * any scan can start.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_upload_ekyc_document, container, false);
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Please wait...");
        this.btnConfirm = (Button) this.view.findViewById(R.id.btnConfirm);
        this.btnUpload = (RelativeLayout) this.view.findViewById(R.id.layoutuploadfile);
        this.btYes = (TextView) this.view.findViewById(R.id.btYes);
        this.btnConfirm.setOnClickListener(this);
        this.btnUpload.setOnClickListener(this);
        this.btnConfirm.setEnabled(true);
        if (getArguments() != null) {
            this.isekycselfie = getArguments().getBoolean("isekycselfie");
        }
        // Assumes the app has already installed a CookieManager as the process default; the
        // cookies it holds supply both SDK references.
        this.cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = this.cookieManager.getCookieStore().getCookies();
        Log.v("ccccc", String.valueOf(cookies.size()));
        // If a cookie name appears more than once, the last match wins.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("contactId")) {
                this.MerchantReference = cookie.getValue();
            }
            if (cookie.getName().equals("emailId")) {
                this.CustomerId = cookie.getValue();
                this.CustomerId = this.CustomerId.replace("%40", "@");
            }
        }
        return this.view;
    }

    /**
     * Creates and configures the SDK in the SG data center. The support and root checks only warn
     * with a toast and do not stop creation. If PlatformNotSupportedException or
     * NullPointerException is thrown, netverifySDK is left null and the scan is not launched.
     */
    private void initializeNetverifySDK() {
        try {
            if (!NetverifySDK.isSupportedPlatform(getActivity())) {
                Log.w(TAG, "Device not supported");
                Toast.makeText(getActivity(), "Device not supported", 1).show();
            }
            boolean roott = NetverifySDK.isRooted(getActivity());
            if (roott) {
                Log.w(TAG, "Device is rooted");
                Toast.makeText(getActivity(), "Device is rooted", 1).show();
            }
            netverifySDK = NetverifySDK.create(getActivity(), this.API_TOKEN_NEW, this.API_SECRET_NEW, JumioDataCenter.SG);
            netverifySDK.setEnableVerification(true);
            netverifySDK.setCustomerInternalReference(this.MerchantReference);
            netverifySDK.setUserReference(this.CustomerId);
            // Together, these two checks set identity verification to exactly the value of
            // isekycselfie.
            if (this.isekycselfie) {
                netverifySDK.setEnableIdentityVerification(true);
            }
            if (!this.isekycselfie) {
                netverifySDK.setEnableIdentityVerification(false);
            }
            netverifySDK.setCustomTheme(R.style.NetVerifyTheme);
        } catch (PlatformNotSupportedException | NullPointerException e) {
            Log.e(TAG, "Error in initializeNetverifySDK: ", e);
            Toast.makeText(getActivity(), e.getMessage(), 1).show();
            netverifySDK = null;
        }
    }

    /**
     * Only the upload area is handled here; btnConfirm also routes to this method but falls
     * through to default and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutuploadfile:
                initializeNetverifySDK();
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == 0) {
                    initializeNetverifySDK();
                    // A null SDK at this point means initialization failed and has already shown a
                    // toast.
                    if (this.netverifySDK != null) {
                        try {
                            Log.v("inialised sdk", "bbbbbbbbbbbbbb");
                            // The result comes back to onActivityResult under
                            // NetverifySDK.REQUEST_CODE.
                            startActivityForResult(this.netverifySDK.getIntent(), NetverifySDK.REQUEST_CODE);
                            return;
                        } catch (MissingPermissionException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // This branch only asks for the permission; the scan starts on a later tap
                    // once it is granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 14);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Handles only the SDK's request code, and ignores the call when no data Intent is returned.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NetverifySDK.REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // The SDK also returns RESULT_CANCELED for errors.
            if (resultCode == Activity.RESULT_OK) {
                this.scanReference = data == null ? "" : data.getStringExtra("com.jumio.nv.NetverifySDK.EXTRA_SCAN_REFERENCE");
                if (data != null) {
                    NetverifyDocumentData documentData = (NetverifyDocumentData) data.getParcelableExtra("com.jumio.nv.NetverifySDK.EXTRA_SCAN_DATA");
                }
                Log.e("scanReference", this.scanReference);
                Log.e("data", "" + data.getExtras());
                // In the selfie flow, "4", the contact reference and "1" go to postSelfieStatus,
                // which calls postStatus("success") only if the server accepts them.
                if (this.isekycselfie) {
                    postSelfieStatus("4", this.MerchantReference, "1");
                }
                if (!this.isekycselfie) {
                    postStatus("success");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // First failure: the count becomes 1 and the button reads "Try again". Second
                // failure: the count becomes 2, the upload area is disabled and "error" is posted,
                // which on a successful reply shows the meeting dialog.
                this.retry_count++;
                String errorMessage = data.getStringExtra("com.jumio.nv.NetverifySDK.EXTRA_ERROR_MESSAGE");
                Toast.makeText(getActivity(), errorMessage, 1).show();
                Log.e("errorMessage", errorMessage);
                Log.e("errorCode", data.getStringExtra("com.jumio.nv.NetverifySDK.EXTRA_ERROR_CODE"));
                this.btYes.setText("Try again");
                if (this.retry_count >= 2) {
                    this.btnUpload.setEnabled(false);
                    this.btnUpload.setBackgroundResource(R.drawable.button_bg_disabled);
                    postStatus("error");
                }
            }
            // Releasing the instance here means the next tap has to build a new one.
            if (this.netverifySDK != null) {
                this.netverifySDK.destroy();
                this.netverifySDK = null;
            }
        }
    }

    /**
     * Sends the three values, in order, to ModelOTP.postStatus on a background thread. The reply
     * is expected as {"response":{"success":boolean,"message":string}}. A null reply, produced
     * when a SocketException is caught, only dismisses the dialog.
     */
    private void postSelfieStatus(final String ekycMobVerify, final String contatId, final String ekyc_selfie) {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                public void onPreExecute() {
                    super.onPreExecute();
                    // Replaces the shared progressDialog, so postStatus later shows and dismisses
                    // this new instance.
                    FragmentUploadEkycDocument.this.progressDialog = new ProgressDialog(FragmentUploadEkycDocument.this.getActivity());
                    FragmentUploadEkycDocument.this.progressDialog.setMessage("Please wait...");
                    FragmentUploadEkycDocument.this.progressDialog.show();
                }

                public JSONObject doInBackground(String... params) {
                    JSONObject jsonObject = null;
                    try {
                        return ModelOTP.postStatus(params[0], params[1], params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return jsonObject;
                    }
                }

                public void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    FragmentUploadEkycDocument.this.progressDialog.dismiss();
                    Log.d("verify_self_res", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject jsonBody = jsonObject.getJSONObject("response");
                            boolean success = jsonBody.getBoolean("success");
                            String verify_selfie_msg = jsonBody.getString("message");
                            if (success) {
                                FragmentUploadEkycDocument.this.postStatus("success");
                            } else {
                                Toast.makeText(FragmentUploadEkycDocument.this.getActivity(), verify_selfie_msg, 1).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(new String[]{ekycMobVerify, contatId, ekyc_selfie});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the status through ModelNetverifyStatus off the main thread. If the server accepts it,
     * "success" moves the user to MainActivity3 and any other status opens the meeting dialog; if
     * the server rejects it, the server's message is shown as a toast.
     */
    public void postStatus(final String status) {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                public void onPreExecute() {
                    super.onPreExecute();
                    if (FragmentUploadEkycDocument.this.progressDialog != null) {
                        FragmentUploadEkycDocument.this.progressDialog.show();
                    }
                }

                public JSONObject doInBackground(String... params) {
                    JSONObject jsonObject = null;
                    try {
                        return ModelNetverifyStatus.postStatus(params[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return jsonObject;
                    }
                }

                public void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (FragmentUploadEkycDocument.this.progressDialog != null) {
                        FragmentUploadEkycDocument.this.progressDialog.dismiss();
                    }
                    Log.d("send_otp_Response", "" + jsonObject);
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject jsonBody = jsonObject.getJSONObject("response");
                            boolean success = jsonBody.getBoolean("success");
                            String msg = jsonBody.getString("message");
                            if (success) {
                                if (status.equals("success")) {
                                    Intent intent = new Intent(FragmentUploadEkycDocument.this.getActivity(), MainActivity3.class);
                                    FragmentUploadEkycDocument.this.startActivity(intent);
                                    // Finishing the host activity keeps the back button from
                                    // returning to the scan screen.
                                    FragmentUploadEkycDocument.this.getActivity().finish();
                                } else {
                                    FragmentUploadEkycDocument.this.showDialog(FragmentUploadEkycDocument.this.getActivity());
                                }
                            } else {
                                Toast.makeText(FragmentUploadEkycDocument.this.getActivity(), msg, 1).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(new String[]{status});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable error dialog whose only action moves the user to ActivityScheduleMeeting
     * and closes the current activity.
     */
    public void showDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ekyc_error_dialog);
        ((TextView) dialog.findViewById(R.id.textViewDesc)).setText("Sorry! We are unable to verify the documents you uploaded. No worries, please click the below button to schedule a face to face meeting. We will come to you to complete the application process in person.");
        ((Button) dialog.findViewById(R.id.btnSchedule)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(FragmentUploadEkycDocument.this.getActivity(), ActivityScheduleMeeting.class);
                FragmentUploadEkycDocument.this.startActivity(intent);
                FragmentUploadEkycDocument.this.getActivity().finish();
            }
        });
        dialog.show();
    }
}
