/*
 * Opens the final PayNow step by passing six payment details from the launching intent to a
 * FinalPayNowFragment. Each extra is copied into the fragment's arguments under the same key it
 * was read with, including the capitalised "Qrcode". Font scaling is adjusted before the layout is
 * set, and the fragment then replaces whatever is in layout_container.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Fragments.FinalPayNowFragment;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;

public class FinalPayNowtActivity extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction ft;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdjustFont adjustFont = new AdjustFont(FinalPayNowtActivity.this);
        // Runs before setContentView, so the layout is inflated after the adjustment.
        adjustFont.adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_final_pay_nowt);

        final Intent intent = getIntent();
        final String wallettxnid = intent.getStringExtra("wallettxnid");
        final String walletamountpayble = intent.getStringExtra("walletamountpayble");
        final String acc_name = intent.getStringExtra("accname");
        final String acc_number = intent.getStringExtra("accno");
        final String bank_name = intent.getStringExtra("bankname");
        final String qr_code = intent.getStringExtra("Qrcode");
        // A missing extra is stored as null under its key.
        Bundle bundle = new Bundle();
        bundle.putString("wallettxnid", wallettxnid);

        bundle.putString("walletamountpayble",walletamountpayble );
        bundle.putString("accname", acc_name);
        bundle.putString("accno", acc_number);
        bundle.putString("bankname", bank_name);
        bundle.putString("Qrcode",qr_code );
        // set Fragmentclass Arguments
        FinalPayNowFragment finalPayNowFragment = new FinalPayNowFragment ();
        finalPayNowFragment.setArguments(bundle);

        fragmentManager = getSupportFragmentManager();
        ft= fragmentManager.beginTransaction();
        // replace runs on every onCreate, including after recreation, so any fragment restored
        // into layout_container is swapped for a new one built from the current intent.
        ft.replace(R.id.layout_container, finalPayNowFragment);
        ft.commit();
    }
}
