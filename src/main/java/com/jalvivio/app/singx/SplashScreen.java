/*
 * Launch screen that waits briefly and then routes by the customer's country. For SGD it first
 * asks the server for the active Android version, and for AUD or HKD it goes straight to the main
 * activity. The version reply either lets the user through or shows an update dialog, which blocks
 * the user when the server marks the update as forced. Every path into the main activity forwards
 * the "isFromNotification" flag from the launching intent.
 */
package com.jalvivio.app.singx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Models.UpdateDetails;
import com.jalvivio.app.singx.utils.ApiInterface;
import com.jalvivio.app.singx.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends Activity {

    // Splash screen timer
    private static int SPLASH_TIME_OUT = 1100;
    /**
     * The server's version string and the local version string, compared after their dots are
     * removed.
     */
    private String version, versionName;
    private Button button;
    private int vcode;
    /**
     * Read from the launching intent and copied into every intent that starts the main activity.
     */
    boolean isFromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        isFromNotification = getIntent().getBooleanExtra("isFromNotification",false);
        Log.e("isFromNotification",""+isFromNotification);
        // Subscribes this device to the push topic; the call returns without waiting for the
        // result.
        FirebaseMessaging.getInstance().subscribeToTopic("SingXTopic");
        final SingXUtilities singXUtilities = SingXUtilities.SingXUtilities(SingXApp.getAppContext());
        Log.v("countryyy", singXUtilities.getCustCountry().toString());
        String baseUrl = (String) SingXUtilities.getBaseURL("SGD").get("baseUrl");
        // Handler() uses the looper of the creating thread, here the main thread, so run() can
        // start activities after SPLASH_TIME_OUT milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    updateChecker();
                } else if (singXUtilities.getCustCountry().toString().equals("AUD") || singXUtilities.getCustCountry().toString().equals("HKD")) {
                    Log.v("bbddssss", "in AUD");
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    i.putExtra("isFromNotification",isFromNotification);
                    startActivity(i);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Opens the store page for this app's own package name in a new task.
     */
    private void redirectToplaystore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
    private void updateChecker() {
        /* check for app update*/
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object with one "os" field set to "android".
        jsonObject.addProperty("os", "android");
        Call<UpdateDetails> call = apiService.getVersioninfo(jsonObject);
        call.enqueue(new Callback<UpdateDetails>() {
            @Override
            public void onResponse(Call<UpdateDetails> call, Response<UpdateDetails> response) {
                // An empty body is treated as no update information, and the app continues to the
                // main activity.
                if (response.body() == null) {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    i.putExtra("isFromNotification",isFromNotification);
                    startActivity(i);
                    finish();
                } else {
                    Log.v("nulll", "no");
                    UpdateDetails.ResponseBean responseBean = response.body().getResponse();
                    version = responseBean.getActive_version();
                    Log.v("bbbcccc", version);
                    versionName = "3.1.10";
                    // A trailing "c" or "C" marks a forced update. matches must fit the whole
                    // string, so "3.1.11c" matches and is trimmed to "3.1.11".
                    boolean cflag = version.matches("(?i).*c");
                    if (cflag == true) {
                        version = version.substring(0, version.length() - 1);
                        Log.v("veee", version);
                    }
                    if (cflag == false) {
                        version = responseBean.getActive_version();
                    }
                    // The dots are removed and the digits read as one number: "3.1.11" becomes
                    // 3111 and the local "3.1.10" becomes 3110. Since 3110 < 3111 the dialog is
                    // shown, and it is forced because of the trailing c.
                    String versionDigits = version.replace(".", "");
                    String versionNameDigits = versionName.replace(".", "");
                    long v1 = Long.parseLong(versionDigits);
                    long v2 = Long.parseLong(versionNameDigits);
                    if (v2 < v1) {
                        if (cflag) {
                            showForceupdatedialog("Yes");
                        }
                        if (cflag == false) {
                            showForceupdatedialog("No");
                        }
                    } else {
                        // An equal or higher local number skips the dialog.
                        Intent i = new Intent(SplashScreen.this, MainActivity.class);
                        i.putExtra("isFromNotification",isFromNotification);
                        startActivity(i);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateDetails> call, Throwable throwable) {
                // A failed request shows the error's message as a long toast.
                Toast.makeText(SplashScreen.this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
    private void showForceupdatedialog(String forceUpdate) {
        /* check for force update in case of update available*/
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.app_update_dialog);
        // Not cancelable, so neither back nor an outside tap can dismiss the dialog; the user must
        // press a button.
        dialog.setCancelable(false);
        Button cancel = dialog.findViewById(R.id.btNo);
        Button yes = dialog.findViewById(R.id.btYes);
        TextView mess = dialog.findViewById(R.id.tvMes);
        // A forced update hides the cancel button and swaps in the update wording, leaving only
        // the store button.
        if (forceUpdate.equals("Yes")) {
            cancel.setVisibility(View.GONE);
            yes.setText(R.string.update);
            mess.setText(R.string.forceupdate);
        }
        if (forceUpdate.equals("No")) {
            cancel.setVisibility(View.VISIBLE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                i.putExtra("isFromNotification",isFromNotification);
                startActivity(i);
                finish();
            }
        });
        // The store opens in a new task and this dialog stays open, so returning to the app shows
        // it again.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToplaystore();
            }
        });
        dialog.show();
    }
}
