/*
 * Logs in through AppHarness with the login id the backend holds for a country, then checks which
 * activity the app settles on. A right password reaches MainActivity3. A wrong one stays on
 * MainActivity with ModelLogin's invalid-credentials toast, and Back shows the rates screen. The
 * AUD test additionally checks, after logging in with the remember flag, that the USER_DETAILS
 * preferences hold no plain password. After logout it checks that no "token" cookie remains and
 * that the login form comes back filled with the id alone.
 */
package com.jalvivio.app.singx;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentLogin;
import com.jalvivio.app.singx.Models.ModelLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Log in (SGD, AUD) and log out, through MainActivity -> FragmentMainControls1 -> FragmentLogin, against the stand-in backend. */
@RunWith(BackendRunner.class)
public class LoginTest {

    /**
     * The login id always comes from the backend for that country, so only the password varies
     * between tests.
     */
    private static AppHarness logIn(String country, String password) {
        return AppHarness.logIn(country, AppHarness.backend().loginId(country), password);
    }

    @Test
    public void rightPasswordReachesDashboard() {
        AppHarness app = logIn("SGD", AppHarness.backend().password("SGD"));
        assertEquals(MainActivity3.class, app.activity().getClass());
    }

    /**
     * AUD logs in through its own chain (customer/verify, bearer token); log out clears the session.
     * Remember mail fills the next form with the login id alone, and stores no plain password.
     */
    @Test
    public void audLogInReachesDashboardAndLogOutReturns() {
        String loginId = AppHarness.backend().loginId("AUD"), password = AppHarness.backend().password("AUD");
        // The extra true goes with the final checks that remember_mail stays ticked and the
        // username is prefilled on the next form.
        AppHarness app = AppHarness.logIn("AUD", loginId, password, true);
        assertEquals(MainActivity3.class, app.activity().getClass());
        // Every stored value is compared, whatever its key, so a plain password saved under any
        // name fails the test.
        assertFalse(app.activity().getSharedPreferences(FragmentLogin.USER_DETAILS, Context.MODE_PRIVATE).getAll().containsValue(password));
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.logout, 0);
        app.run();
        assertEquals(MainActivity.class, app.activity().getClass());
        // The cast assumes the process-wide cookie handler is a CookieManager. After logout, no
        // cookie in its store may be named "token".
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            assertNotEquals("token", cookie.getName());
        }
        // The login form is reopened from the main screen to see what the remembered session left
        // behind.
        app.tap(app.find(R.id.btnLogin));
        View form = app.fragment(FragmentLogin.class).getView();
        assertEquals(loginId, ((EditText) form.findViewById(R.id.etUsername)).getText().toString());
        // Only the login id may be refilled; the password field must come back empty.
        assertEquals("", ((EditText) form.findViewById(R.id.etPassword)).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.remember_mail)).isChecked());
    }

    @Test
    public void wrongPasswordShowsError() {
        // The "not-" prefix guarantees a password that differs from the stored one.
        AppHarness app = logIn("SGD", "not-" + AppHarness.backend().password("SGD"));
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals(ModelLogin.ERROR_INVALID_CREDENTIALS, ShadowToast.getTextOfLatestToast());
        // Back from the login form must return to the rates screen, which is checked by the
        // exchange-rate view being shown.
        app.activity().onBackPressed();                                  // Back: the rates screen again
        app.run();
        assertTrue(app.find(R.id.tvExchangeRate).isShown());
    }
}
