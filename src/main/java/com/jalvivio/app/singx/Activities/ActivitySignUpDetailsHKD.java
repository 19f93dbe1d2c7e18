/*
 * Sets font scale to 1.0, fills layout_container with a new Hong Kong profile fragment, and sends
 * the back key to MainActivity3 rather than to whichever screen opened this one.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Fragments.FragmentProfilehkd;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;

/**
 * Hosts FragmentProfilehkd for Hong Kong sign-up. No intent extras are read, so the fragment
 * starts without arguments.
 */
public class ActivitySignUpDetailsHKD extends AppCompatActivity {
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView so the layout is inflated with the fixed scale.
        new AdjustFont(this).adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_sign_up_details_h_k_d);
        FragmentProfilehkd hkd = new FragmentProfilehkd();
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        // Replace rather than add, so a fragment restored after recreation is swapped out instead
        // of stacked under a second one.
        ft.replace(R.id.layout_container, hkd);
        ft.commit();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The super call has already finished this screen, so MainActivity3 opens in its place.
        startActivity(new Intent(this, MainActivity3.class));

        finish();
    }
}
