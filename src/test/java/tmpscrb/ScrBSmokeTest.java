package tmpscrb;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.*;
import com.jalvivio.app.singx.Activities.*;
import com.jalvivio.app.singx.Fragments.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import stubapp.AppHarness;
import stubapp.BackendRunner;

@RunWith(BackendRunner.class)
public class ScrBSmokeTest {
    static void dump(AppHarness app) {
        System.out.println("SCRB screen " + app.activity().getClass().getSimpleName());
        for (Fragment f : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            System.out.println("SCRB  frag " + f.getClass().getSimpleName());
            for (Fragment c : f.getChildFragmentManager().getFragments()) System.out.println("SCRB    child " + c.getClass().getSimpleName());
        }
    }
    @Test
    public void transfer() {
        AppHarness app = AppHarness.launch("SGD", false);
        app.tap(app.find(R.id.btnLogin));
        View form = null;
        for (Fragment f : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments())
            if (f instanceof FragmentLogin) form = f.getView();
        ((EditText) form.findViewById(R.id.etUsername)).setText(AppHarness.backend().loginId("SGD"));
        ((EditText) form.findViewById(R.id.etPassword)).setText(AppHarness.backend().password("SGD"));
        app.tap(form.findViewById(R.id.btnLogin));
        dump(app);
        NavigationView nv = app.activity().findViewById(R.id.nvView);
        MenuItem mi = nv.getMenu().findItem(R.id.transfer);
        ((MainActivity3) app.activity()).selectDrawerItem(mi);
        app.run();
        dump(app);
        ViewPager vp = app.activity().findViewById(R.id.viewpager);
        System.out.println("SCRB pager count " + vp.getAdapter().getCount() + " cur " + vp.getCurrentItem());
        vp.setCurrentItem(1); app.run();
        System.out.println("SCRB text " + app.screenText());
        System.out.println("SCRB toast " + ShadowToast.getTextOfLatestToast());
    }
}
