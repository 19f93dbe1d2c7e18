/*
 * Shows sender details by passing the "senderJson" map from the launching intent to
 * FragmentSenderDetails, which is placed in the layout container. The activity is the fragment's
 * interaction listener, but its callback body is empty, so those events have no effect here.
 */
package com.jalvivio.app.singx.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Fragments.FragmentSenderDetails;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;

import java.util.HashMap;

public class ActivitySenderDetails extends AppCompatActivity implements FragmentSenderDetails.OnFragmentInteractionListener {

    FragmentManager fragmentManager;
    FragmentTransaction ft;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so any configuration change it makes comes before the
        // layout is inflated.
        new AdjustFont(this).adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_sender_details);
        HashMap<String, String> senderDetails = (HashMap<String, String>)this.getIntent().getExtras().getSerializable("senderJson");
        // The loop only logs each entry; the map reaches the fragment unchanged. The intent must
        // carry the extra, or the keySet call has no map to read.
        for (String key : senderDetails.keySet()) {
            String value = senderDetails.get(key);
            Log.i("check",key+": "+value);
        }
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        FragmentSenderDetails fragmentSenderDetails = FragmentSenderDetails.newInstance(senderDetails,"sdfs");
        ft.replace(R.id.layout_container, fragmentSenderDetails);
        ft.commit();

    }
    @Override
    public void onFragmentSenderDetailsInteraction(Uri uri) {

    }
}
