/*
 * Shows an OTP entry screen that requests a code as soon as its view is built and then lets the
 * user submit it. A two-minute CountDownTimer is kept in a field. While it runs, the resend link
 * and the cancel button do nothing; when it ends, both get click handlers, and resend restarts the
 * timer and requests a new code. Both the request and the verification run in AsyncTasks that show
 * the shared ProgressDialog before the call and dismiss it afterwards. A verified code cancels the
 * timer and replaces the host activity with MainActivity3.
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
import com.jalvivio.app.singx.SingXApp;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentVerifyOTPHKD extends Fragment implements View.OnClickListener {
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    TextView tvResendOtp;
    EditText etOtp;
    Button btnVerify, btnCancel;
    CountDownTimer countDownTimer;
    private SingXUtilities singXUtilities;
    /**
     * Shared by both requests: postOTP shows whichever instance is current, while postOTPVerify
     * replaces it with a new one that has a waiting message.
     */
    ProgressDialog progressDialog;

    public FragmentVerifyOTPHKD() {
        // Required empty public constructor


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_verify_otp, container, false);
        // Created before postOTP is called below, so the first request's onPreExecute finds a
        // dialog to show.
        progressDialog = new ProgressDialog(getActivity());
        singXUtilities = SingXUtilities.SingXUtilities(SingXApp.getAppContext());
        tvResendOtp = (TextView) view.findViewById(R.id.tvResendOtp);
        etOtp = (EditText) view.findViewById(R.id.etOtp);
        btnVerify = (Button) view.findViewById(R.id.btnVerify);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        // Only the verify button is routed to onClick; resend and cancel get their listeners from
        // the timer.
        btnVerify.setOnClickListener(this);
        // The first code is requested right away, and the timer that gates the next request starts
        // just after.
        postOTP();
        // Runs for 120000 ms with a tick every 1000 ms; the reference is kept so that resend and a
        // successful verify can cancel it.
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds; e.g. 65000 ms gives 65 s,
                // then 1 minute and 5 seconds, padded to "05", so the label reads Resend OTP
                // (1:05).
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                seconds = seconds % 60;
                String sec = seconds + "";
                if (seconds < 10)
                    sec = "0" + sec;
                tvResendOtp.setText("Resend OTP (" + minutes + ":" + sec + ")");
                // Clearing the listeners on every tick keeps resend and cancel inactive for the
                // whole countdown, including after a restart from the resend handler.
                tvResendOtp.setOnClickListener(null);
                btnCancel.setOnClickListener(null);
            }

            public void onFinish() {
                // Once the countdown ends, both actions get click handlers and the cancel button
                // gets its normal background again.
                btnCancel.setBackgroundResource(R.drawable.button_bg);
                tvResendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel followed by start restarts the full two-minute countdown, so the
                        // next onTick clears these listeners again.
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
                        // Cancelling leaves the OTP screen by opening MainActivity3 and finishing
                        // the host activity.
                        Intent i = new Intent(getActivity(), MainActivity3.class);
                        startActivity(i);
                        getActivity().finish();
                    }
                });
            }
        }.start();
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnVerify) {
            String otp = etOtp.getText().toString();
            // An empty field is rejected locally with a toast, and no request is sent.
            if (otp.equals("")) {
                Toast.makeText(getActivity(), "Please enter OTP", Toast.LENGTH_LONG).show();
            } else {
                postOTPVerify(otp);
            }
        }
    }

    /**
     * Requests an OTP for the customer's country.
     */
    public void postOTP() {
        try {
            // Sends the customer's country string to ModelOTP.postOTPHKD off the main thread. A
            // SocketException is logged and yields null, and in that case nothing is shown to the
            // user.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... param) {
                    try {
                        return ModelOTP.postOTPHKD(param[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("send_otp_Response", "" + s);
                    if (s != null && !s.equals("")) {
                        try {

                            JSONObject response = s.getJSONObject("response");
                            // Here success is read as a string and compared with "true". Any other
                            // value is shown as a toast with the server message, and a success
                            // stays silent.
                            String success = response.getString("success");
                            String message = response.getString("message");

                            if (!success.equals("true")) {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A response lacking these fields is only logged.
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Verifies the entered OTP.
     *
     * @param otp
     */
    public void postOTPVerify(final String otp) {
        try {
            // Calls ModelOTP.postOTPVerifyHKD with the arguments in execute order: param[0] is the
            // entered code and param[1] is the customer country.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // A fresh dialog with a waiting message replaces the shared field, so the
                    // later dismiss closes this instance.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... param) {
                    try {
                        return ModelOTP.postOTPVerifyHKD(param[0], param[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    progressDialog.dismiss();
                    Log.d("verify_otp_Responsennnn", "" + s);
                    if (s != null && !s.equals("")) {
                        try {

                            JSONObject response = s.getJSONObject("response");
                            // Unlike in postOTP, success is read here as a JSON boolean.
                            boolean success = response.getBoolean("success");
                            String message = response.getString("message");

                            if (success == true) {
                                // The timer is cancelled first so that its onFinish cannot install
                                // handlers after the screen has moved on.
                                countDownTimer.cancel();
                                Intent i = new Intent(getActivity(), MainActivity3.class);
                                startActivity(i);
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    } else {
                        // A null result, which comes from a SocketException in the background
                        // call, ends up here.
                        Toast.makeText(getActivity(), "Unable to verify OTP. Please check your connection and try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute(otp, singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
