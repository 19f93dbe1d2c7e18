package com.jalvivio.app.singx;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Log in (SGD, AUD) and log out, through MainActivity -> FragmentMainControls1 -> FragmentLogin, against the stand-in backend. */
@RunWith(BackendRunner.class)
public class LoginTest {

    private static AppHarness logIn(String country, String password) {
        return AppHarness.logIn(country, AppHarness.backend().loginId(country), password);
    }

    @Test
    public void rightPasswordReachesDashboard() {
        AppHarness app = logIn("SGD", AppHarness.backend().password("SGD"));
        assertEquals(MainActivity3.class, app.activity().getClass());
    }

    /** AUD logs in through its own chain (customer/verify, bearer token); log out clears the session. */
    @Test
    public void audLogInReachesDashboardAndLogOutReturns() {
        AppHarness app = logIn("AUD", AppHarness.backend().password("AUD"));
        assertEquals(MainActivity3.class, app.activity().getClass());
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.logout, 0);
        app.run();
        assertEquals(MainActivity.class, app.activity().getClass());
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            assertNotEquals("token", cookie.getName());
        }
    }

    @Test
    public void wrongPasswordShowsError() {
        AppHarness app = logIn("SGD", "not-" + AppHarness.backend().password("SGD"));
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals(ModelLogin.ERROR_INVALID_CREDENTIALS, ShadowToast.getTextOfLatestToast());
        app.activity().onBackPressed();                                  // Back: the rates screen again
        app.run();
        assertTrue(app.find(R.id.tvExchangeRate).isShown());
    }
}
