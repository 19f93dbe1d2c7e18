/*
 * Sends an OTP as soon as its view is built and lets the user verify it. A two-minute
 * CountDownTimer shows the time left on the resend label and keeps resend and cancel inactive
 * while it runs; when it finishes, both become active, and resend restarts the timer and sends a
 * new OTP. Tapping verify posts the entered code, and a successful reply stops the timer and swaps
 * the container to FragmentUploadEkycDocument with isekycselfie set to false. Both requests share
 * the progressDialog field, which each verify call replaces.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Models.ModelOTP;
import com.jalvivio.app.singx.R;

import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentVerifyOTP extends Fragment implements View.OnClickListener {
    Button btnVerify;
    Button btnCancel;
    EditText etOtp;
    TextView tvResendOtp;
    /**
     * Also cancelled after a successful verification so that its callbacks stop.
     */
    CountDownTimer countDownTimer;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    ProgressDialog progressDialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_otp, container, false);

        progressDialog = new ProgressDialog(getActivity());

        tvResendOtp = (TextView) view.findViewById(R.id.tvResendOtp);
        etOtp =  (EditText) view.findViewById(R.id.etOtp);

        btnVerify =  (Button) view.findViewById(R.id.btnVerify);
        btnCancel =  (Button) view.findViewById(R.id.btnCancel);
        btnVerify.setOnClickListener(this);
        // The first OTP request goes out before the countdown starts.
        postOTP();
        // Runs 120000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 75000 ms left gives 1 minute and 15 seconds, shown as "(1:15)";
                // 65000 ms gives "(1:05)".
                long minutes  = (millisUntilFinished / 60000);
                long seconds  = (millisUntilFinished % 60000) / 1000;

                // Seconds are shown with two digits
                String finalNumber;

                if (seconds<10){
                    finalNumber = "0" + seconds;
                }else{
                    finalNumber = ""+seconds;
                }

                tvResendOtp.setText("Resent OTP (" +minutes+":"+finalNumber+")" );
                // Clearing the listeners on every tick keeps resend and cancel inactive again
                // after a restart, since onFinish had set them.
                tvResendOtp.setOnClickListener(null);
                btnCancel.setOnClickListener(null);
            }
            public void onFinish() {
                btnCancel.setBackgroundResource(R.drawable.button_bg);
                tvResendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling and then starting runs the full 120 seconds again from the
                        // beginning.
                        countDownTimer.cancel();
                        countDownTimer.start();
                        btnCancel.setBackgroundResource(R.drawable.button_bg_disabled);
                        postOTP();
                    }
                });
                tvResendOtp.setText("Resent OTP");
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel leaves the flow for MainActivity3 and finishes the host activity.
                        Intent intent = new Intent(getActivity(), MainActivity3.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
            }
        }.start();

        return view;
    }

    /**
     * Only btnVerify is registered with this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                String otpValue = etOtp.getText().toString();
                // Only an empty field is rejected; input made only of spaces is still sent.
                if(otpValue.equals("")){
                    Toast.makeText(getActivity(), "Please enter OTP", Toast.LENGTH_LONG).show();
                } else {
                    postOTPVerify(otpValue);
                }

                break;
        }
    }

    /**
     * Requests a new OTP through ModelOTP.postOTP off the main thread. Only a failed reply is
     * shown, as a toast; a success, or a null reply after a SocketException, shows nothing.
     */
    public void postOTP() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    if(progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        response = ModelOTP.postOTP();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    if(progressDialog!=null) {
                        progressDialog.dismiss();
                    }
                    Log.d("send_otp_Response", response + "");
                    if (response != null && !response.equals("")) {
                        try {
                            JSONObject jsonBody = response.getJSONObject("response");
                            // "success" is read as text and compared with "true", not read as a
                            // boolean.
                            String status = jsonBody.getString("success");
                            String msg = jsonBody.getString("message");
                            if(!status.equals("true")){
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }

            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verifies the code through ModelOTP.postOTPVerify. A true "success" moves on to the document
     * upload step, a false one shows the server's message, and a null reply shows a connection
     * message.
     */
    public void postOTPVerify(final String otpValue) {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // A new dialog replaces the shared field, so onPostExecute dismisses the
                    // instance created here.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        response = ModelOTP.postOTPVerify(params[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    progressDialog.dismiss();
                    Log.d("verify_otp_Responsennnn", response + "");
                    if (response != null && !response.equals("")) {
                        try {
                            JSONObject jsonBody = response.getJSONObject("response");
                            boolean suceess = jsonBody.getBoolean("success");
                            String msg = jsonBody.getString("message");

                            if (suceess) {
                                // Stops the countdown before the fragment is replaced, so its
                                // onFinish never reconfigures a view that is no longer shown.
                                countDownTimer.cancel();
                                FragmentUploadEkycDocument fragment_setddo = new FragmentUploadEkycDocument();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isekycselfie", false);
                                fragmentManager = getActivity().getSupportFragmentManager();
                                ft = fragmentManager.beginTransaction();
                                ft.replace(R.id.layout_container, fragment_setddo);
                                // The arguments are set before commit, so the new fragment reads
                                // isekycselfie as false in onCreateView.
                                fragment_setddo.setArguments(bundle);
                                ft.commit();
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    } else {
                        // A null reply, as when a SocketException is caught, ends up here.
                        Toast.makeText(getActivity(), "Unable to verify OTP. Please check your connection and try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute(otpValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
