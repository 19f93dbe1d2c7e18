/*
 * Checks what the dashboard shows after log in for SGD, AUD and HKD customers: the status card
 * header, which cards and drawer items are visible, and which screen each card button opens. These
 * come from tables of seeded customers checked one row at a time. Further tests cover the bill-pay
 * link, the notification list and its unread badge, the referral code and its share intents, and
 * the pages opened in BrowserActivity. home() is the common entry, and opens() and browserUrl()
 * turn a tap into the screen or url it produced.
 */
package com.jalvivio.app.singx;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.ActivityScheduleMeeting;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentAdditionalDetailsAUS;
import com.jalvivio.app.singx.Fragments.FragmentAdditionalDetailsHKD;
import com.jalvivio.app.singx.Fragments.FragmentDocUploadAus;
import com.jalvivio.app.singx.Fragments.FragmentHome;
import com.jalvivio.app.singx.Fragments.FragmentNotification;
import com.jalvivio.app.singx.Fragments.FragmentProfile;
import com.jalvivio.app.singx.Fragments.FragmentProfileaus;
import com.jalvivio.app.singx.Fragments.FragmentProfilehkd;
import com.jalvivio.app.singx.Fragments.FragmentUploadEkycDocFinalStep;
import com.jalvivio.app.singx.Fragments.FragmentUploadF2FDocumentOne;
import com.jalvivio.app.singx.Fragments.FragmentVerifyOTPHKD;
import com.jalvivio.app.singx.Fragments.Fragmentuploaddochkd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dashboard status cards (SGD, AUD, HKD), bill pay, notifications, refer a friend
 * and post-login web links, from the launcher and log in, against the stand-in backend.
 */
@RunWith(BackendRunner.class)
public class DashboardTest {

    /** Logs in and checks the dashboard loaded with no toast but the SGD active home's own "aaaaaa". */
    private static AppHarness home(String country, String loginId, String password) {
        // Toasts are cleared first because loops call home() once per row, and the count below
        // must cover only this log in.
        ShadowToast.reset();
        AppHarness app = AppHarness.logIn(country, loginId, password);
        assertEquals(loginId, MainActivity3.class, app.activity().getClass());
        assertNotNull(loginId, app.fragment(FragmentHome.class));
        // The expected count is 1 if "aaaaaa" was shown and 0 otherwise, so any other or
        // additional toast fails; the message carries the login and the latest toast text.
        assertEquals(loginId + " " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("aaaaaa") ? 1 : 0, ShadowToast.shownToastCount());
        return app;
    }

    private static String text(AppHarness app, int id) { return ((TextView) app.find(id)).getText().toString(); }

    private static String drawerName(AppHarness app) {
        // The customer's name is read from header view 0 of the drawer.
        return ((TextView) ((NavigationView) app.find(R.id.nvView)).getHeaderView(0).findViewById(R.id.tvnavheadername)).getText().toString();
    }

    private static MenuItem drawerItem(AppHarness app, int id) { return ((NavigationView) app.find(R.id.nvView)).getMenu().findItem(id); }

    /** Taps a card button and tells whether the screen (activity or fragment class) opened. */
    private static boolean opens(AppHarness app, int button, Class<?> screen) {
        app.tap(app.find(button));
        // && binds tighter than ||, so an activity class is matched against the current activity,
        // and the fragment lookup runs only for Fragment subclasses.
        return screen.isInstance(app.activity()) || Fragment.class.isAssignableFrom(screen) && app.fragment(screen.asSubclass(Fragment.class)) != null;
    }

    /** The url extra of the BrowserActivity a menu item (drawer or bottom nav) starts. */
    private static String browserUrl(AppHarness app, int menuId, boolean bottomNav) {
        // Bottom-nav items are plain views found by id and clicked; drawer items are menu items
        // run through performIdentifierAction.
        if (bottomNav) {
            app.find(menuId).performClick();
        } else {
            ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(menuId, 0);
        }
        // getNextStartedActivity removes the intent it returns, so each call yields the page of
        // this tap alone; if nothing was started, next is null and the next line throws.
        Intent next = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void sgdStatusCardsOpenTheirStep() {
        // {login, password, last name, card header, button, screen it opens}
        Object[][] cases = {
                {"sg.status3", "Status3#2024", "Nair", "Complete Your Registration", R.id.btnSchedule, FragmentUploadF2FDocumentOne.class},
                {"sg.status3.myinfo", "Status3#2024", "Tan", "Complete Your Registration", R.id.btnSchedule, FragmentProfile.class},
                {"sg.status3.f2f", "Status3#2024", "Kumar", "", R.id.btnSchedule, ActivityScheduleMeeting.class},
                {"sg.status7", "Status7#2024", "Ong", "Thank you for registering with us.", R.id.btnSchedule, FragmentUploadEkycDocFinalStep.class},
                {"sg.status1", "Status1#2024", "Koh", "", R.id.btnProceed, FragmentProfile.class},
        };
        for (Object[] c : cases) {
            // The login is c[0] with the mail domain appended, and the password comes from the
            // row.
            AppHarness app = home("SGD", c[0] + "@mail.example", (String) c[1]);
            assertTrue(drawerName(app), drawerName(app).endsWith(" " + c[2]));
            // Only sg.status1 shows the MyInfo card in place of the sign-up card, and its row
            // expects an empty header.
            boolean myInfo = c[0].equals("sg.status1");
            assertEquals(c[0].toString(), c[3], text(app, R.id.textViewHeader));
            assertEquals(c[0].toString(), myInfo ? View.GONE : View.VISIBLE, app.find(R.id.cv_signupMsg).getVisibility());
            assertEquals(c[0].toString(), myInfo ? View.VISIBLE : View.GONE, app.find(R.id.cv_myInfoLogin).getVisibility());
            // No customer in this table has the wallet card; only the active customer checked
            // after the loop does.
            assertEquals(c[0].toString(), View.GONE, app.find(R.id.walletcard).getVisibility());
            assertTrue(c[0] + " " + app.screenName(), opens(app, (Integer) c[4], (Class<?>) c[5]));
            if (c[0].equals("sg.status3")) {
                // The stored residence type (an Employment Pass) sends the pass holder's document step.
                assertEquals("pass", app.fragment(FragmentUploadF2FDocumentOne.class).getArguments().getString("restype"));
            }
            // The MyInfo customer's profile fragment must be opened with myInfoUser set to true in
            // its arguments.
            if (c[0].equals("sg.status3.myinfo")) assertTrue(app.fragment(FragmentProfile.class).getArguments().getBoolean("myInfoUser"));
        }
        // Active: no card, wallet card with the stored balance, full drawer.
        AppHarness app = home("SGD", "sg.status10@mail.example", "Status10#2024");
        // The name is compared exactly, including the double space between its parts.
        assertEquals("Daniel  Lee", drawerName(app));
        assertEquals(View.GONE, app.find(R.id.cv_signupMsg).getVisibility());
        assertEquals(View.VISIBLE, app.find(R.id.walletcard).getVisibility());
        assertEquals("1250.50", text(app, R.id.tvwalletbalance));
        assertTrue(app.find(R.id.imgbillpay).isEnabled() && app.find(R.id.imgmobiletopup).getVisibility() == View.VISIBLE);
        assertTrue(drawerItem(app, R.id.viewrecipient).isVisible());
    }

    @Test
    public void audStatusCardsOpenTheirStep() {
        // {statusId, card header, screen its button opens (null: no button)}
        Object[][] cases = {
                {10000000, "Can\u2019t wait to get started? You\u2019re almost there!", FragmentProfileaus.class},
                {10000001, "Can\u2019t wait to get started? You\u2019re almost there!", FragmentDocUploadAus.class},
                {10000003, "Thank you for registering. We are not able to authenticate your documents online.", FragmentAdditionalDetailsAUS.class},
                {10000004, "Can\u2019t wait to get started? You\u2019re almost there!", FragmentAdditionalDetailsAUS.class},
                {10000005, "Can\u2019t wait to get started? You\u2019re almost there!", FragmentAdditionalDetailsAUS.class},
                {10000006, "Application Status", null},
                {10000007, "Application Status", null},
                {10000015, "Thank you for registering. We have captured your details.", null},
                {10000002, "", null},
                {10000009, "Application Status", null},
                {10000010, "", null}, {10000011, "", null}, {10000012, "", null}, {10000013, "", null},
        };
        for (Object[] c : cases) {
            int status = (Integer) c[0];
            // Each AUD status has its own seeded login built from the status number, and all share
            // one password.
            AppHarness app = home("AUD", "au.status" + status + "@mail.example", "AuStatus#2024");
            assertTrue(status + " " + drawerName(app), drawerName(app).endsWith(" Brown"));
            assertEquals(status + "", c[1], text(app, R.id.textViewHeader));
            // Statuses 10000009 through 10000013 count as active: the recipients item shows in the
            // drawer, and neither sign-up card shows.
            boolean active = status >= 10000009 && status <= 10000013;
            assertEquals(status + "", active, drawerItem(app, R.id.viewrecipient).isVisible());
            // 10000002 shows the consent card (CRA) instead of the sign-up card; active customers see neither.
            assertEquals(status + "", status == 10000002 ? View.VISIBLE : View.GONE, app.find(R.id.cv_signupMsgaus).getVisibility());
            assertEquals(status + "", active || status == 10000002 ? View.GONE : View.VISIBLE, app.find(R.id.cv_signupMsg).getVisibility());
            // When no screen is listed, only a card with a non-empty header must hide btnSchedule;
            // rows with an empty header get no button check.
            if (c[2] != null) {
                assertTrue(status + " " + app.screenName(), opens(app, R.id.btnSchedule, (Class<?>) c[2]));
            } else if (!c[1].equals("")) {
                assertEquals(status + "", View.GONE, app.find(R.id.btnSchedule).getVisibility());
            }
        }
    }

    @Test
    public void hkdStatusCardsOpenTheirStep() {
        // {profileStatus, first name, card header, screen its button opens (null: no button)}
        Object[][] cases = {
                {1, "Wing", "Can\u2019t wait to get started? You\u2019re almost there!", FragmentProfilehkd.class},
                {2, "Chi", "Can\u2019t wait to get started? You\u2019re almost there!", FragmentProfilehkd.class},
                {3, "Hoi", "Can\u2019t wait to get started? You\u2019re almost there!", Fragmentuploaddochkd.class},
                {6, "Ka", "Can\u2019t wait to get started? You\u2019re almost there!", FragmentAdditionalDetailsHKD.class},
                {7, "Mei", "Thank you for registering with us.", FragmentVerifyOTPHKD.class},
                {8, "Tsz", "Thank you for registering with us. ", null},
                {11, "Siu", "", null},
        };
        for (Object[] c : cases) {
            int status = (Integer) c[0];
            // Unlike AUD, each HKD login has its own password; for example, status 6 logs in with
            // HkStatus6#2024.
            AppHarness app = home("HKD", "hk.status" + status + "@mail.example", "HkStatus" + status + "#2024");
            // Here the drawer name must start with the first name, while the SGD and AUD tables
            // check the last name with endsWith.
            assertTrue(drawerName(app), drawerName(app).startsWith((String) c[1]));
            // The status 8 header ends with a space, and the comparison is exact, so the trailing
            // space is required.
            assertEquals(status + "", c[2], text(app, R.id.textViewHeaderhkd));
            // Only status 11 is checked for the recipients item, and it is the only status whose
            // HKD sign-up card is gone.
            if (status == 11) assertTrue(drawerItem(app, R.id.viewrecipient).isVisible());
            assertEquals(status + "", status == 11 ? View.GONE : View.VISIBLE, app.find(R.id.cv_signupMsghkd).getVisibility());
            if (c[3] != null) {
                assertTrue(status + " " + app.screenName(), opens(app, R.id.btnSchedulehkd, (Class<?>) c[3]));
            } else if (status == 8) {
                assertEquals(View.GONE, app.find(R.id.btnSchedulehkd).getVisibility());
            }
        }
    }

    /** Bill pay opens the bill-payment page for the logged-in customer. */
    @Test
    public void sgdBillPayOpensBrowserForTheCustomer() {
        AppHarness app = home("SGD", "sg.status10@mail.example", "Status10#2024");
        app.find(R.id.imgbillpay).performClick();
        Intent next = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The expected url carries the customer's login, SG as source country, Customer as user
        // type and the stored contact id as query parameters.
        assertEquals("https://www.paybridge.example/billpayment?emailId=sg.status10@mail.example&sourceCountry=SG&userType=Customer"
                + "&contactId=5DB00006-4D12-4E7A-9B3C-000000000006", next.getStringExtra("url"));
    }

    /** The badge counts the active notifications not yet read; reading one lowers it. */
    @Test
    public void notificationsListAndReadingLowersBadge() {
        AppHarness app = home("SGD", "sg.status10@mail.example", "Status10#2024");
        // The badge is the action view of the drawer's notification item; this customer has 3
        // unread notifications seeded.
        TextView badge = (TextView) drawerItem(app, R.id.notification).getActionView();
        assertEquals("3", badge.getText().toString());
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.notification, 0);
        app.run();
        FragmentNotification list = app.fragment(FragmentNotification.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview_recipient);
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Faster transfers to India", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        // Tapping the first row marks it read: its tick becomes INVISIBLE, and the same badge view
        // drops from 3 to 2.
        app.tap(first);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.ivTick).getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    /** The holiday link line shows only under a greeting notification, so none of the seeded ones has it. */
    @Test
    public void notificationsShowNoHolidayLinkWithoutGreeting() {
        AppHarness app = home("SGD", "sg.status10@mail.example", "Status10#2024");
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.notification, 0);
        app.run();
        RecyclerView rows = app.fragment(FragmentNotification.class).getView().findViewById(R.id.recyclerview_recipient);
        // Only the rows currently attached are checked; the count of 3 after the loop confirms
        // that every seeded notification was among them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(i + "", View.GONE, rows.getChildAt(i).findViewById(R.id.tvsecondMessage).getVisibility());
        }
        assertEquals(3, rows.getChildCount());
    }

    /** Invite shows the customer's code and hands it on in each share; the banner texts come from config.json. */
    @Test
    public void referAFriendSharesTheCustomersCode() {
        AppHarness app = home("SGD", "sg.status10@mail.example", "Status10#2024");
        String code = text(app, R.id.tvrefralcode);
        assertEquals("DANIEL0006", code);
        assertEquals("Invite a friend and you both get a $10 voucher when they make their first transfer.", text(app, R.id.tvreferraltext));
        app.tap(app.find(R.id.newrefralcardview));
        // The body text is checked by prefix only. The dialog is dismissed so that the invite tap
        // below opens a fresh one.
        assertTrue(((TextView) AppHarness.dialog().findViewById(R.id.tvReferralBody)).getText().toString().startsWith("Share your referral code."));
        AppHarness.dialog().dismiss();
        // Messenger and Gmail are installed: their share goes to them by name.
        for (String pkg : new String[]{"com.facebook.orca", "com.google.android.gm"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = pkg + ".ShareActivity";
            shadowOf(app.activity().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        }
        app.tap(app.find(R.id.invite_bottom_nav));
        // Each row pairs a share button's resource name with the package its intent must target;
        // the id is looked up by name with getIdentifier.
        String[][] shares = {{"btnwashare", "com.whatsapp"}, {"fbshare", "com.facebook.orca"}, {"gmailshare", "com.google.android.gm"}};
        for (String[] s : shares) {
            AppHarness.dialog().findViewById(app.activity().getResources().getIdentifier(s[0], "id", app.activity().getPackageName())).performClick();
            Intent share = shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // The target package may sit in the component or be set with setPackage, so either is
            // accepted.
            assertEquals(s[1], share.getComponent() != null ? share.getComponent().getPackageName() : share.getPackage());
            // Every share's text must contain the code shown on the dashboard.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        }
        // AUD: the code from referral/getreferral.
        app = home("AUD", "au.status10000010@mail.example", "AuStatus#2024");
        assertEquals("OSCAR0411", text(app, R.id.tvrefralcodeaus));
        app.tap(app.find(R.id.invite_bottom_nav));
        AppHarness.dialog().findViewById(R.id.btnwashareaus).performClick();
        // The AUD share text wraps the code in asterisks, so the check includes them.
        assertTrue(shadowOf(app.activity()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("*OSCAR0411*"));
    }

    /** Error path: a customer with no referral code is told so (SGD and AUD). */
    @Test
    public void inviteWithoutReferralCodeSaysSo() {
        Object[][] cases = {{"SGD", "sg.noreferral@mail.example", "NoReferral#2024"}, {"AUD", "au.noreferral@mail.example", "AuNoReferral#2024"}};
        for (Object[] c : cases) {
            ShadowToast.reset();
            AppHarness app = AppHarness.logIn((String) c[0], (String) c[1], (String) c[2]);
            app.tap(app.find(R.id.invite_bottom_nav));
            // After the toast, no dialog may be open: the invite stops at the message.
            assertEquals("you don't have Referral code.", ShadowToast.getTextOfLatestToast());
            assertNull(AppHarness.dialog());
        }
    }

    /** The drawer web items and the Contact tab open BrowserActivity with each country's page. */
    @Test
    public void webLinksOpenEachCountrysPages() {
        AppHarness app = home("SGD", "sg.status10@mail.example", "Status10#2024");
        // Each browserUrl call taps one item and reads the activity started by that tap, so the
        // checks do not depend on one another's order.
        assertEquals("https://www.remit-portal.example/portal/719be3430b91/Help.html", browserUrl(app, R.id.mniFAQ, false));
        assertEquals("https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID_SG/default", browserUrl(app, R.id.chat, false));
        assertEquals("https://www.remit.example/app/719be3430b91/contactus.html", browserUrl(app, R.id.contact_bottom_nav, true));
        app = home("SGD", "sg.status7@mail.example", "Status7#2024");
        // The wallet terms item is checked on the status 7 customer, not the active one.
        assertEquals("https://www.remit-portal.example/portal/719be3430b91/Terms.html", browserUrl(app, R.id.wallettermsofuse, false));

        app = home("AUD", "au.status10000011@mail.example", "AuStatus#2024");
        assertEquals("https://au.remit-portal.example/Australia/Support/FAQs", browserUrl(app, R.id.mniFAQ, false));
        assertEquals("https://au.remit-portal.example/Australia/Terms/ProductDisclosureStatement", browserUrl(app, R.id.pds, false));
        assertEquals("https://au.remit-portal.example/Australia/Terms/FinancialServicesGuide", browserUrl(app, R.id.fsg, false));
        assertEquals("https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID_AU/default", browserUrl(app, R.id.chat, false));
        assertEquals("https://au.remit-portal.example/?sendTo=contact", browserUrl(app, R.id.contact_bottom_nav, true));

        app = home("HKD", "hk.status11@mail.example", "HkStatus11#2024");
        // HKD shares the SGD FAQ page, while its chat and contact pages are its own.
        assertEquals("https://www.remit-portal.example/portal/719be3430b91/Help.html", browserUrl(app, R.id.mniFAQ, false));
        assertEquals("https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID_HK/default", browserUrl(app, R.id.chat, false));
        assertEquals("https://hk.remit.example/app/719be3430b91/contactus.html", browserUrl(app, R.id.contact_bottom_nav, true));
    }
}
