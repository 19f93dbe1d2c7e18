/*
 * Hosts the eKYC steps as fragments swapped into one container. On first creation it shows the
 * selfie upload step when the "isSelfie" extra is true, and the OTP step otherwise.
 * checkPermissions asks for whatever the document SDK still lacks. Pressing back leaves for the
 * dashboard.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jumio.MobileSDK;
import com.jalvivio.app.singx.Fragments.FragmentUploadEkycDocument;
import com.jalvivio.app.singx.Fragments.FragmentVerifyOTP;
import com.jalvivio.app.singx.R;

public class ActivityEkycVerification extends AppCompatActivity {

    FragmentTransaction ft;
    FragmentManager fragmentManager;

    Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_details);
        if (savedInstanceState != null) {
            // The fragment manager restores the step that was already shown.
            return;
        }


        // Missing extras, a missing "isSelfie" key and a false value all lead to the OTP step.
        if (getIntent().getExtras() != null)
        {
            if (getIntent().getExtras().get("isSelfie") != null){
                if(getIntent().getExtras().getBoolean("isSelfie")){
                    openSelfieScreen();
                }else{
                    openVerifyOtpScreen();
                }
            }else{
                openVerifyOtpScreen();
            }


        }else {
            openVerifyOtpScreen();
        }

    }

    public void openVerifyOtpScreen(){
        FragmentVerifyOTP fragmentVerifyOTP = new FragmentVerifyOTP();
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container, fragmentVerifyOTP);
        ft.commit();
    }

    /**
     * Returns true when the SDK already has every permission it needs. Otherwise it requests the
     * missing ones under requestCode and returns false, and the result arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkPermissions(int requestCode) {
        if (!MobileSDK.hasAllRequiredPermissions(this)) {
            String[] missingPermissions = MobileSDK.getMissingPermissions(this);
            ActivityCompat.requestPermissions(this, missingPermissions, requestCode);
            return false;
        } else {
            return true;
        }
    }

    public void openSelfieScreen(){
        FragmentUploadEkycDocument fUploadEkycDocument = new FragmentUploadEkycDocument();
        Bundle bundle = new Bundle();
        // Arguments set before the commit reach the fragment when it is created; here it receives
        // "isekycselfie" set to true.
        bundle.putBoolean("isekycselfie",true);
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container, fUploadEkycDocument);
        fUploadEkycDocument.setArguments(bundle);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this activity, the dashboard is started, so
        // back from any step lands there.
        super.onBackPressed();

            startActivity(new Intent(ActivityEkycVerification.this, MainActivity3.class));
            finish();

    }



}
