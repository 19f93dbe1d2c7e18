/*
 * Robolectric tests that launch the app through AppHarness for a chosen country and drive its
 * screens against the server model held in BackendState. They cover exchange-rate quotes and their
 * limit toasts, the notice dialog, the pre-login drawer links, forgot password, change password
 * and the SGD and HKD log out. Shared helpers select spinner items, type into fields and check a
 * shown quote against the backend's rate, recomputing send, receive and total with BigDecimal.
 * After each action the harness is run, so the queued work finishes before the screen is read.
 */
package com.jalvivio.app.singx;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentChangePassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;

import stubapp.AppHarness;
import stubapp.BackendRunner;
import stubserver.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pre-login exchange rate, notice, pre-login drawer links, forgot password, change
 * password and log out (SGD, HKD), from the launcher against the stand-in backend.
 */
@RunWith(BackendRunner.class)
public class AccountTest {

    /**
     * Matches the screen's total format: grouping commas and exactly two decimals, so 1006 becomes
     * "1,006.00".
     */
    private static final DecimalFormat MONEY = new DecimalFormat("#,###,##0.00");

    // ---- Exchange rate ----

    @Test
    public void exchangeRateFollowsEveryInput() throws Exception {
        BackendState backend = AppHarness.backend();
        // Counted before launch, so the check below proves that launching for SGD saved a
        // prospect.
        int prospects = backend.prospectCount();
        AppHarness app = AppHarness.launch("SGD", false);
        assertTrue("SGD prospect saved", backend.prospectCount() > prospects);

        select(app, R.id.spReceive, "MYR");
        assertQuote(app, "SGD", "MYR", "1000", false);
        // Typing 50000 shows the MYR limit toast, while the quote still follows the send amount.
        type(app, R.id.etSend, "50000");
        assertQuote(app, "SGD", "MYR", "50000", false);
        assertEquals("For transfers to Malaysia (MYR), there is a maximum transfer limit of MYR 150,000 per transaction.", ShadowToast.getTextOfLatestToast());
        // Typing in the receive field makes the quote receive-driven: the send amount comes from
        // 2000 divided by the rate.
        type(app, R.id.etReceive, "2000");
        assertQuote(app, "SGD", "MYR", "2000", true);
        // Each row holds a receive currency, a send amount and the country text the limit toast
        // must contain.
        for (String[] limit : new String[][]{{"PHP", "20000", "Philippines (PHP)"}, {"IDR", "9000", "Indonesia (IDR)"}}) {
            select(app, R.id.spReceive, limit[0]);
            type(app, R.id.etSend, limit[1]);
            assertQuote(app, "SGD", limit[0], limit[1], false);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(limit[2]));
        }

        // Sender USD: the lists are rebuilt and the screen ends on a USD quote.
        select(app, R.id.spSend, "USD");
        // The quote is checked against whatever send amount the screen now shows after the sender
        // change.
        assertQuote(app, "USD", "IDR", text(app, R.id.etSend), false);

        // Receiver USD: the radios and pull-to-refresh each fetch a quote for the amount on screen.
        select(app, R.id.spReceive, "USD");
        // Choosing USD as the receive currency shows the USD layout with its two radios.
        assertEquals(View.VISIBLE, app.find(R.id.usdLayout).getVisibility());
        ((EditText) app.find(R.id.etSend)).setText("750");
        // The amount is set directly, without the focus steps of type(), so the radio tap is what
        // produces the quote for 750.
        app.tap(app.find(R.id.rdOutUsa));
        assertQuote(app, "USD", "USD", "750", false);
        ((EditText) app.find(R.id.etSend)).setText("820");
        app.tap(app.find(R.id.rdUsa));
        assertQuote(app, "USD", "USD", "820", false);
        ((EditText) app.find(R.id.etSend)).setText("1250");
        SwipeRefreshLayout refresh = app.find(R.id.refreshLayout);
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Lets the fetch started by the refresh finish before the quote is checked.
        app.run();
        assertQuote(app, "USD", "USD", "1250", false);

        // Country change: AUD quotes through the AUD API and saves a prospect; HKD sends HKD.
        prospects = backend.prospectCount();
        select(app, R.id.spCountryDropdown, "Australia");
        assertEquals("AUD", SingXUtilities.SingXUtilities(app.activity()).getCustCountry().toString());
        // The receive currency and the send amount carry over from the previous screen, so they
        // are read back rather than fixed.
        assertQuote(app, "AUD", selected(app, R.id.spReceive), text(app, R.id.etSend), false);
        assertTrue("AUD prospect saved", backend.prospectCount() > prospects);
        select(app, R.id.spCountryDropdown, "Hong Kong");
        assertQuote(app, "HKD", selected(app, R.id.spReceive), text(app, R.id.etSend), false);
    }

    /** A new sender currency resets the send amount to 1000 and quotes that amount, also after the receive amount was typed. */
    @Test
    public void senderChangeQuotesTheSendAmount() {
        // With INR and 2000 typed as the receive amount the quote is receive-driven; after the
        // sender changes to USD it must be send-driven at 1000.
        AppHarness app = AppHarness.launch("SGD", false);
        select(app, R.id.spReceive, "INR");
        type(app, R.id.etReceive, "2000");
        assertQuote(app, "SGD", "INR", "2000", true);
        select(app, R.id.spSend, "USD");
        assertQuote(app, "USD", selected(app, R.id.spReceive), "1000", false);
    }

    /**
     * Finds the item by its text, selects it and runs the harness so the selection's work
     * finishes; an item the spinner does not offer fails the test.
     */
    private static void select(AppHarness app, int spinner, String item) {
        Spinner s = app.find(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(item)) {
                s.setSelection(i);
                app.run();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /**
     * Focus, set the text and run, then clear the focus and run again, so both the text-change and
     * the focus-loss handlers fire, as when a user types and leaves the field.
     */
    private static void type(AppHarness app, int field, String value) {
        EditText e = app.find(field);
        e.requestFocus();
        e.setText(value);
        app.run();
        e.clearFocus();
        app.run();
    }

    /**
     * Commas are stripped so the text parses as a BigDecimal: "1,006.00" reads as "1006.00".
     */
    private static String text(AppHarness app, int id) {
        return ((TextView) app.find(id)).getText().toString().replace(",", "");
    }

    private static String selected(AppHarness app, int spinner) {
        return ((Spinner) app.find(spinner)).getSelectedItem().toString();
    }

    /** The screen shows the quote for the given send amount (or receive amount when byReceive). */
    private static void assertQuote(AppHarness app, String from, String to, String given, boolean byReceive) {
        // With a rate of 3.1 and a given amount of 1000: by send, send is 1000.00 and receive
        // 3100.00; by receive, send is 1000 / 3.1 rounded half up to 322.58 and receive is
        // 1000.00.
        BigDecimal rate = AppHarness.backend().rate(from, to);
        BigDecimal amount = new BigDecimal(given).setScale(2, RoundingMode.HALF_UP);
        BigDecimal send = byReceive ? amount.divide(rate, 2, RoundingMode.HALF_UP) : amount;
        BigDecimal receive = byReceive ? amount : amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        // The rate line is the plain rate followed by the receive currency, such as "3.1 MYR".
        assertEquals(rate.toPlainString() + " " + to, text(app, R.id.tvExchangeRate));
        // A field the user typed in keeps the typed text; the other one shows the quote.
        assertEquals(0, send.compareTo(new BigDecimal(text(app, R.id.etSend))));
        assertEquals(0, receive.compareTo(new BigDecimal(text(app, R.id.etReceive))));
        // The fee reads "<amount> <currency>" in the sender currency, and the total is send plus
        // fee in MONEY format: send 1000.00 with fee 5 gives "SGD 1,005.00".
        String[] fee = text(app, R.id.tvCost).split(" ");
        assertEquals(from, fee[1]);
        assertEquals(from + " " + MONEY.format(send.add(new BigDecimal(fee[0]))), ((TextView) app.find(R.id.tvTotal)).getText().toString());
    }

    // ---- Notice ----

    @Test
    public void noticeShowsOnlyWhenFlagged() throws Exception {
        // The property is restored in finally and the temp file deleted, so other tests see
        // neither.
        String stored = System.getProperty("firebase.database.file");
        File data = File.createTempFile("notice", ".json");
        try {
            System.setProperty("firebase.database.file", data.getPath());
            // notify "1" with a title and a message: the launch must show the notice dialog
            // carrying exactly these texts.
            Files.write(data.toPath(), "{\"notification\":{\"notify\":\"1\",\"title\":\"Holiday hours\",\"message\":\"Transfers made on 25 Dec are credited next day.\"}}".getBytes(StandardCharsets.UTF_8));
            AppHarness app = AppHarness.launch("AUD", false);
            assertEquals(MainActivity.class, app.activity().getClass());
            Dialog notice = AppHarness.dialog();
            assertNotNull(notice);
            assertEquals("Holiday hours", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("Transfers made on 25 Dec are credited next day.", ((TextView) notice.findViewById(R.id.tvMes)).getText().toString());
            // Tapping the button must dismiss the dialog.
            app.tap(notice.findViewById(R.id.btYes));
            assertNull(AppHarness.dialog());

            // notify "0": the next launch must show no dialog, although a title is still set.
            Files.write(data.toPath(), "{\"notification\":{\"notify\":\"0\",\"title\":\"Holiday hours\",\"message\":\"-\"}}".getBytes(StandardCharsets.UTF_8));
            app = AppHarness.launch("HKD", false);
            assertEquals(MainActivity.class, app.activity().getClass());
            assertNull(AppHarness.dialog());
        } finally {
            if (stored == null) System.clearProperty("firebase.database.file");
            else System.setProperty("firebase.database.file", stored);
            data.delete();
        }
    }

    // ---- Pre-login drawer links ----

    @Test
    public void drawerLinksOpenCountryPages() {
        // Drawer items listed in the order of the URL columns below; column i + 1 of a country row
        // is the page that item i must open.
        int[] items = {R.id.mniGuide, R.id.mniMobileTopUp, R.id.mniFAQ, R.id.pds, R.id.chat, R.id.fsg, R.id.mniPrivacy, R.id.mniTerms, R.id.mniContact};
        String sg = "https://www.remit.example/app", hk = "https://hk.remit.example/app", au = "https://au.remit-portal.example/Australia";
        String topUp = "https://www.remitapp.example/portal/MobileTopups/NewTopup", pds = "https://au.remitapp.example/Australia/Terms/ProductDisclosureStatement",
                fsg = "https://au.remitapp.example/Australia/Terms/FinancialServicesGuide", page = "/719be3430b91/";
        // One row per country: the code, then the nine expected pages. The top-up, disclosure and
        // services-guide pages are the same for all three countries.
        String[][] urls = {
                {"SGD", sg + "/QuickTransfer", topUp, sg + page + "Help.html", pds, "https://tawk.to/chat/CHAT_PROPERTY_ID_SGD/default", fsg, sg + page + "Policy.html", sg + page + "Terms.html", sg + page + "contactus.html"},
                {"HKD", hk + "/QuickTransfer", topUp, hk + page + "Help.html", pds, "https://tawk.to/chat/CHAT_PROPERTY_ID_HKD/default", fsg, hk + page + "Policy.html", hk + page + "Terms.html", hk + page + "contactus.html"},
                {"AUD", au + "/Support/QuickTransfer", topUp, au + "/Support/FAQs", pds, "https://tawk.to/chat/CHAT_PROPERTY_ID_AUD/default", fsg, au + "/Terms/PrivacyPolicy", au + "/Terms/TermsOfUse", "https://au.remitapp.example/?sendTo=contact"}};
        for (String[] country : urls) {
            AppHarness app = AppHarness.launch(country[0], false);
            NavigationView drawer = app.find(R.id.nvView);
            for (int i = 0; i < items.length; i++) {
                // Each item must report itself handled and start BrowserActivity with its page in
                // the "url" extra.
                assertTrue(drawer.getMenu().performIdentifierAction(items[i], 0));
                Intent opened = shadowOf(app.activity()).getNextStartedActivity();
                assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(country[0] + " item " + i, country[i + 1], opened.getStringExtra("url"));
            }
            // Contact is clicked again and the harness run, so the browser it starts actually
            // becomes the current activity.
            drawer.getMenu().performIdentifierAction(R.id.mniContact, 0);
            app.run();
            assertEquals(BrowserActivity.class, app.activity().getClass());
        }
    }

    // ---- Forgot password ----

    @Test
    public void forgotPasswordAsksTheCountryServer() {
        BackendState backend = AppHarness.backend();
        String[][] cases = {{"SGD", "li.na.pw@mail.example"}, {"HKD", "siu.pw@mail.example"}, {"AUD", "jack.pw@mail.example"}};
        for (String[] c : cases) {
            AppHarness app = AppHarness.launch(c[0], false);
            app.tap(app.find(R.id.btnLogin));
            // An empty, an unknown and a registered address are each sent to the country's server,
            // and each one must show the same reset notice.
            for (String email : new String[]{"", "nobody." + c[0].toLowerCase() + "@mail.example", c[1]}) {
                app.tap(app.find(R.id.tvForgetPass));
                ((EditText) app.find(R.id.et_email)).setText(email);
                // Index of the next recorded reset, so the check reads the request made by this
                // tap, recorded as "<country> <email>".
                int asked = backend.passwordResets().size();
                app.tap(app.find(R.id.btnSendLink));
                assertEquals(c[0] + " " + email, backend.passwordResets().get(asked));
                // The reply is not read: every answer shows the reset notice.
                assertEquals(View.GONE, app.find(R.id.forgotPassword).getVisibility());
                assertEquals(View.VISIBLE, app.find(R.id.passwordReset).getVisibility());
                app.tap(app.find(R.id.btnOk));
                assertNull(AppHarness.dialog());
            }
        }
    }

    // ---- Change password ----

    private static FragmentChangePassword openChangePassword(AppHarness app) {
        // The change-password menu item is reached from the logged-in screen, MainActivity3.
        assertEquals(MainActivity3.class, app.activity().getClass());
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.changepassword, 0);
        app.run();
        return app.fragment(FragmentChangePassword.class);
    }

    private static void submit(AppHarness app, FragmentChangePassword form, String current, String next) {
        ((EditText) form.getView().findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) form.getView().findViewById(R.id.etNewPassword)).setText(next);
        app.tap(form.getView().findViewById(R.id.btnSave));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        String[][] cases = {{"SGD", "li.na.pw@mail.example", "Lina#Pass2024"}, {"HKD", "siu.pw@mail.example", "Siu#Pass2024"}, {"AUD", "jack.pw@mail.example", "Jack#Pass2024"}};
        for (String[] c : cases) {
            // A new password per country, such as "NewSGDpass9".
            String next = "New" + c[0] + "pass9";
            AppHarness app = AppHarness.logIn(c[0], c[1], c[2]);
            submit(app, openChangePassword(app), c[2], next);
            assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());
            assertEquals(MainActivity.class, app.activity().getClass());
            // A successful change logs the user out: the app is back on MainActivity and the
            // cookie store is empty.
            assertTrue(((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies().isEmpty());

            // The old password must no longer log in, leaving the app on MainActivity, while the
            // new one reaches MainActivity3.
            assertEquals(MainActivity.class, AppHarness.logIn(c[0], c[1], c[2]).activity().getClass());
            assertEquals(MainActivity3.class, AppHarness.logIn(c[0], c[1], next).activity().getClass());
        }
    }

    @Test
    public void wrongCurrentPasswordShowsError() {
        String[][] cases = {{"SGD", "arif.err@mail.example", "Arif#Pass2024"}, {"HKD", "wing.err@mail.example", "Wing#Pass2024"}, {"AUD", "ruby.err@mail.example", "Ruby#Pass2024"}};
        for (String[] c : cases) {
            AppHarness app = AppHarness.logIn(c[0], c[1], c[2]);
            FragmentChangePassword form = openChangePassword(app);
            submit(app, form, "not-" + c[2], "Another9pass");
            // A wrong current password keeps the user logged in, with the form still open.
            assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast());
            assertEquals(MainActivity3.class, app.activity().getClass());
            assertTrue(form.isVisible());
        }
    }

    @Test
    public void newPasswordBreakingTheRuleTurnsHintRedAndSendsNothing() {
        AppHarness app = AppHarness.logIn("SGD", "arif.err@mail.example", "Arif#Pass2024");
        FragmentChangePassword form = openChangePassword(app);
        TextView hint = form.getView().findViewById(R.id.tvPasswordInst);
        int toasts = ShadowToast.shownToastCount();
        // "weakpass" breaks the password rule: the hint turns the error colour, and the unchanged
        // toast count shows that no reply came back.
        submit(app, form, "Arif#Pass2024", "weakpass");
        assertEquals(app.activity().getColor(R.color.errorText), hint.getCurrentTextColor());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(form.isVisible());
    }

    // ---- Log out ----

    @Test
    public void sgdAndHkdLogOutReturnToMainActivity() {
        BackendState backend = AppHarness.backend();
        for (String[] c : new String[][]{{"SGD", "mei.out@mail.example", "Mei#Pass2024"}, {"HKD", "ho.out@mail.example", "Ho#Pass2024"}}) {
            AppHarness app = AppHarness.logIn(c[0], c[1], c[2]);
            assertEquals(MainActivity3.class, app.activity().getClass());
            ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.logout, 0);
            app.run();
            assertEquals(MainActivity.class, app.activity().getClass());
            for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
                // Only the XA_ID and customerId cookies have to be gone after log out; other
                // cookies may remain.
                assertTrue(cookie.getName(), !cookie.getName().equals("XA_ID") && !cookie.getName().equals("customerId"));
            }
        }
    }
}
