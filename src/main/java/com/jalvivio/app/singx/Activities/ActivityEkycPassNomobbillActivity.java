/*
 * Shows an information screen with one button that opens the eKYC verification activity. The
 * activity is its own click listener and onClick dispatches by view id, so initUI must bind the
 * button before initListener registers it.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.R;

public class ActivityEkycPassNomobbillActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnproceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekyc_pass_nomobbill);
        initUI();
        initListener();
    }


    private void initListener() {
        btnproceed.setOnClickListener(this);
    }
    private void initUI() {

        btnproceed=findViewById(R.id.btnAddDocuments);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAddDocuments) {
            Intent intent = new Intent(this, ActivityEkycVerification.class);
            startActivity(intent);
        }
    }
}
