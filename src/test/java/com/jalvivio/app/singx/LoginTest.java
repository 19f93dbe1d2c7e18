package com.jalvivio.app.singx;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentLogin;
import com.jalvivio.app.singx.Models.ModelLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;

/** J4 log in (SGD) through MainActivity -> FragmentMainControls1 -> FragmentLogin, against the stand-in backend. */
@RunWith(BackendRunner.class)
public class LoginTest {

    private static AppHarness logIn(String password) {
        AppHarness app = AppHarness.launch("SGD", false);
        app.tap(app.find(R.id.btnLogin));   // FragmentMainControls1: "Log in"
        View form = null;
        for (Fragment f : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentLogin) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.etUsername)).setText(AppHarness.backend().loginId("SGD"));
        ((EditText) form.findViewById(R.id.etPassword)).setText(password);
        app.tap(form.findViewById(R.id.btnLogin));
        return app;
    }

    @Test
    public void rightPasswordReachesDashboard() {
        AppHarness app = logIn(AppHarness.backend().password("SGD"));
        assertEquals(MainActivity3.class, app.activity().getClass());
    }

    @Test
    public void wrongPasswordShowsError() {
        AppHarness app = logIn("not-" + AppHarness.backend().password("SGD"));
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals(ModelLogin.ERROR_INVALID_CREDENTIALS, ShadowToast.getTextOfLatestToast());
    }
}
