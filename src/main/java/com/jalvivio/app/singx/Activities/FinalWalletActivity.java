/*
 * Reads five string extras about a wallet transaction from the launching Intent, copies them under
 * the same keys into a Bundle, and shows FinalPopUpFragment with those arguments in
 * layout_container. The activity does nothing else; the fragment receives the values only through
 * its arguments.
 */
package com.jalvivio.app.singx.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Fragments.FinalPopUpFragment;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;

public class FinalWalletActivity extends AppCompatActivity {
    private DrawerLayout mDrawer;
    private FragmentManager fragmentManager;
    private FragmentTransaction ft;
    boolean ishome = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate also runs when the activity is recreated. In that case the replace below swaps
        // any fragment the manager restored for a new one, built from the same Intent.
        super.onCreate(savedInstanceState);
        // The font scale is adjusted before setContentView inflates the layout.
        AdjustFont af = new AdjustFont(FinalWalletActivity.this);
        af.adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_final_wallet);

        // get from intent
        String wallettxnid = getIntent().getStringExtra("wallettxnid");
        String walletamountpayble = getIntent().getStringExtra("walletamountpayble");
        String accname = getIntent().getStringExtra("accname");
        String accno = getIntent().getStringExtra("accno");
        String bankname = getIntent().getStringExtra("bankname");

        // set bundle with data
        Bundle args = new Bundle();
        // Keys are copied unchanged, so the fragment reads the same names the Intent used. A
        // missing extra is stored as null rather than skipped.
        args.putString("wallettxnid",wallettxnid);
        args.putString("walletamountpayble",walletamountpayble);
        args.putString("accname",accname);
        args.putString("accno",accno);
        args.putString("bankname",bankname);

        // set final fragment
        FinalPopUpFragment finalPopUpFragment = new FinalPopUpFragment();

        // set args to fragments
        finalPopUpFragment.setArguments(args);

        //initilize fragmentmanager
        fragmentManager = getSupportFragmentManager();

        //ininitilize fragment
        ft = fragmentManager.beginTransaction();

        //replace fragment
        ft.replace(R.id.layout_container, finalPopUpFragment);

        //fragment commit
        ft.commit();

    }
}
