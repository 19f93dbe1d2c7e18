/*
 * Sends a new sign-up either to MainActivity3 or to the profile form, based on flags in the
 * launching intent. onCreate copies email, mobile number, password and the two MyInfo flags into a
 * Bundle, which becomes FragmentProfile's arguments. When myInfoOther is set, the activity leaves
 * at once. Otherwise, for a MyInfo user, it also starts a background KYC call whose reply is only
 * logged, and it shows the fragment without waiting for that reply. Back navigation goes to
 * MainActivity3.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Fragments.FragmentProfile;
import com.jalvivio.app.singx.Models.ModelKycType;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;

import java.net.SocketException;

import org.json.JSONObject;

public class ActivitySignUpDetails extends AppCompatActivity {
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    /**
     * This stays null when there is no intent, and FragmentProfile then receives null arguments.
     */
    Bundle bundle = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdjustFont(this).adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_signup_details);

        // Both flags default to false, so with no intent the profile form is shown and no KYC call
        // is made.
        boolean myInfoUser = false;        boolean myInfoOther = false;


        Intent intent = getIntent();
        if (intent != null) {
            String email = intent.getStringExtra("email");
            String mobileNo = intent.getStringExtra("mobileNo");
            String password = intent.getStringExtra("password");
            myInfoUser = intent.getBooleanExtra("myInfoUser",false);
            boolean isMyinfoOther = intent.getBooleanExtra("myInfoOther",false);
            myInfoOther = isMyinfoOther;
            //Get values
            bundle = new Bundle();
            bundle.putString("email",email);
            bundle.putString("mobile",mobileNo);
            bundle.putString("password", password);
            bundle.putBoolean("myInfoUser",myInfoUser);
            bundle.putBoolean("myInfoOther",isMyinfoOther);
            Log.v("sayaliiii", String.valueOf(isMyinfoOther));
        }

        Log.d("Data", "email - " + "\n" +
                "mobileNo - " + "\n" +
                "password - " + "\n" +
                "inacsignupdetails - " + myInfoUser);

        // myInfoOther takes precedence over myInfoUser. With both set, no KYC call is made and the
        // profile form is never shown.
        if(myInfoOther){
            Log.v("myinfoother", "yes");
            startActivity(new Intent(this, MainActivity3.class));
            this.finish();
        } else {
            // This only starts the request. execute returns at once, so the profile transaction
            // below commits before any reply arrives.
            if (myInfoUser) {
                setIndividualCustomerType();
            }

            FragmentProfile profile = new FragmentProfile();
            profile.setArguments(bundle);
            fragmentManager = getSupportFragmentManager();
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.layout_container, profile);
            ft.commit();
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity3.class));
        finish();
    }

    /**
     * Calls ModelKycType.authenticateKyc with "ekyc-MyInfo" on an AsyncTask background thread. A
     * SocketException makes the result null, and onPostExecute logs that null on the main thread;
     * nothing else reads the reply.
     */
    public void setIndividualCustomerType() {
        try {
            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {

                    try {
                        return ModelKycType
                                .authenticateKyc("ekyc-MyInfo","0");

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    Log.d("mapId_myinfo",""+s);
                }
            };
            asyncTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
