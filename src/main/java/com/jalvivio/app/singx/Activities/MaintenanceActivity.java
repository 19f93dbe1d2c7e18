/*
 * Shows a notice whose title and message come from the launching Intent's "title" and "message"
 * extras. Its single button finishes the activity.
 */
package com.jalvivio.app.singx.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.R;

public class MaintenanceActivity extends AppCompatActivity {
    TextView tvMessage,tvTitle;
    Button btExit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        tvMessage=findViewById(R.id.tvMessage);
        tvTitle=findViewById(R.id.tvTitle);

        btExit=findViewById(R.id.btExit);

        // A missing extra gives null, which setText shows as empty text.
        String title=getIntent().getStringExtra("title");
        String message=getIntent().getStringExtra("message");

        tvTitle.setText(title);
        tvMessage.setText(message);

        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen; whatever is beneath it in the task comes back.
                finish();
            }
        });


    }
}
