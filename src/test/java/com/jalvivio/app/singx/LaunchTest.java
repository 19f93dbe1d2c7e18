/*
 * Checks the app's start-up against the state that AppHarness.backend() exposes. An SGD launch
 * must land on MainActivity, with the calculator showing the backend's rate and a received amount
 * derived from it. A server version newer than the app's must raise an update dialog whose Cancel
 * button depends on a trailing "c". The second test changes shared backend state, the Android app
 * version, and puts it back in a finally block, so that later launches see the stored version
 * again.
 */
package com.jalvivio.app.singx;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvivio.app.singx.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import stubapp.AppHarness;
import stubapp.BackendRunner;
import stubserver.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Launch / version check and pre-login exchange rate, against the stand-in backend. */
@RunWith(BackendRunner.class)
public class LaunchTest {

    @Test
    public void sgdLaunchReachesMainActivityWithComputedRate() {
        AppHarness app = AppHarness.launch("SGD", false);
        assertEquals(MainActivity.class, app.activity().getClass());

        // The expected rate is looked up for whichever receive currency the spinner shows, so the
        // check holds whatever currency the screen starts with.
        String to = ((Spinner) app.find(R.id.spReceive)).getSelectedItem().toString();
        BigDecimal rate = AppHarness.backend().rate("SGD", to);
        // Grouping commas are stripped first, because BigDecimal cannot parse a string such as
        // "1,000.00".
        BigDecimal sent = new BigDecimal(((EditText) app.find(R.id.etSend)).getText().toString().replace(",", ""));
        assertEquals(rate.toPlainString() + " " + to, ((TextView) app.find(R.id.tvExchangeRate)).getText().toString());
        // The expected received amount is send × rate, rounded half-up to two places and then
        // grouped. For example, 1,000 × 55.1234 = 55123.4, which is shown as "55,123.40".
        assertEquals(new DecimalFormat("#,###,##0.00").format(sent.multiply(rate).setScale(2, RoundingMode.HALF_UP)),
                ((EditText) app.find(R.id.etReceive)).getText().toString());
    }

    @Test
    public void newerServerVersionBringsUpdateDialog() {
        BackendState backend = AppHarness.backend();
        // The stored version is saved here so the finally block can restore it even when an
        // assertion fails part-way.
        String stored = backend.appVersion("android");
        try {
            // One version is a plain newer one and one ends in "c", so both dialog variants are
            // launched in turn.
            for (String newer : new String[]{"3.1.11", "3.1.12c"}) {
                backend.setAppVersion("android", newer);
                AppHarness app = AppHarness.launch("SGD", false);
                assertEquals(SplashScreen.class, app.activity().getClass());
                Dialog dialog = AppHarness.dialog();
                // The version string is the failure message, so a missing dialog names the version
                // that caused it.
                assertNotNull(newer, dialog);
                // Cancel is offered unless the version ends in "c" (forced update).
                assertEquals(newer.endsWith("c") ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.btNo).getVisibility());
                if (newer.endsWith("c")) {
                    // Update hands the store listing of this app on to another app.
                    dialog.findViewById(R.id.btYes).performClick();
                    // Under Robolectric the started intent is recorded rather than carried out, so
                    // it can be read back and checked.
                    Intent store = shadowOf(app.activity()).getNextStartedActivity();
                    assertEquals(Intent.ACTION_VIEW, store.getAction());
                    assertEquals("https://play.google.com/store/apps/details?id=" + app.activity().getPackageName(), store.getDataString());
                } else {
                    // Dismissing an optional update lets the launch carry on to MainActivity.
                    app.tap(dialog.findViewById(R.id.btNo));
                    assertEquals(MainActivity.class, app.activity().getClass());
                }
            }
            // AUD and HKD skip the version check.
            for (String country : new String[]{"AUD", "HKD"}) {
                assertEquals(MainActivity.class, AppHarness.launch(country, false).activity().getClass());
            }
        } finally {
            backend.setAppVersion("android", stored);
        }
    }
}
