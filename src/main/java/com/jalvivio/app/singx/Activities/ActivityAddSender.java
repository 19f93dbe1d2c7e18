/*
 * Shows the add-sender screen; onCreate only inflates its layout, and no input handling or
 * navigation is set up here.
 */
package com.jalvivio.app.singx.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.R;

public class ActivityAddSender extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sender);
    }
}
