/*
 * Hosts FragmentScheduleMeeting in the layout container and passes the intent's "f2f" string to it
 * as an argument. Back navigation goes to MainActivity3.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Fragments.FragmentScheduleMeeting;
import com.jalvivio.app.singx.R;

public class ActivityScheduleMeeting extends AppCompatActivity {
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    Bundle bundle = null;
    private String f2fmeeting = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_details);
        // This is null when the launcher gave no "f2f" extra. It is forwarded unchanged, so the
        // fragment reads the same null.
        f2fmeeting = getIntent().getStringExtra("f2f");
        FragmentScheduleMeeting login = new FragmentScheduleMeeting();
        Bundle bundle = new Bundle();
        bundle.putString("f2f",f2fmeeting);
        login.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_container, login);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back opens MainActivity3 and closes this screen, rather than returning to whatever
        // screen launched it.
        startActivity(new Intent(this, MainActivity3.class));
        finish();
    }
}
