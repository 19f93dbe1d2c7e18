/*
 * Tests the SGD wallet: top-ups by bank transfer and by PayNow from a listed sender account, the
 * error toasts for a missing amount, a missing sender or the wallet limit, the wallet-terms
 * dialog, and a mobile airtime top-up paid from the wallet. Each test logs a seeded customer in
 * through AppHarness and taps through the screens. It checks texts, toasts and activity classes,
 * and it logs in again where a change must have been saved by the backend.
 */
package com.jalvivio.app.singx;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jalvivio.app.singx.Activities.ActivityAddSender;
import com.jalvivio.app.singx.Activities.FinalPayNowtActivity;
import com.jalvivio.app.singx.Activities.FinalWalletActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Activities.MtopupActivity;
import com.jalvivio.app.singx.Activities.WalletActivity;
import com.jalvivio.app.singx.Fragments.AboutWalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SGD wallet top-up (bank transfer, PayNow) and wallet terms, mobile top-up (seeds: customers-wallet.json). */
@RunWith(BackendRunner.class)
public class WalletTest {

    /**
     * Reads any TextView subclass, including EditText and Button.
     */
    private static String text(AppHarness app, int id) { return ((TextView) app.find(id)).getText().toString(); }

    /**
     * Sets the text directly without taking focus, unlike TransferTest's typing into the send
     * field.
     */
    private static void fill(AppHarness app, int id, String value) { ((EditText) app.find(id)).setText(value); }

    /** The dashboard's wallet card opens WalletActivity on its "Top up" tab. */
    private static void openWallet(AppHarness app) {
        app.tap(app.find(R.id.imgwallet));
        assertEquals(WalletActivity.class, app.activity().getClass());
    }

    /** The shown wallet-terms dialog, or null. */
    private static Dialog termsDialog() {
        // getShownDialogs also lists dialogs that were dismissed, so only one still showing and
        // holding the Yes button counts. The first such dialog is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btYes) != null) return d;
        return null;
    }

    /** A bank-transfer top-up from a listed sender account, then (from the dashboard again) a PayNow top-up with its QR picture; the About tab. */
    @Test
    public void topsUpByBankTransferAndPayNow() {
        AppHarness app = AppHarness.logIn("SGD", "wallet.topup@mail.example", "WalletTopup#2024");
        openWallet(app);
        // The seeded balance, shown as soon as the wallet opens.
        assertEquals("250.50", text(app, R.id.tvbalance));
        RecyclerView senders = app.find(R.id.recyclerview_sender);
        assertEquals(1, senders.getChildCount());
        // The row's etFirstName view holds the sender's account number.
        assertEquals("5501234567", ((TextView) senders.getChildAt(0).findViewById(R.id.etFirstName)).getText().toString());
        fill(app, R.id.etSend, "100");
        // A sender radio must be checked before Top up, or the top-up is refused.
        app.tap(senders.getChildAt(0).findViewById(R.id.rdsender));
        app.tap(app.find(R.id.btntopup));
        assertEquals(FinalWalletActivity.class, app.activity().getClass());
        assertEquals("SGD 100.00", text(app, R.id.tvPayable));
        String bankRef = text(app, R.id.tvReference);
        // References are "WT" followed by eight digits.
        assertTrue(bankRef, bankRef.matches("WT\\d{8}"));
        assertEquals("Remit Wallet Collections Pte Ltd", text(app, R.id.tvaccountnamewallet));
        assertEquals("0720456789", text(app, R.id.tvaccnumberwallet));
        assertEquals("DBS Bank", text(app, R.id.tvbanknamewallet));

        app.tap(app.find(R.id.btnClose));
        assertEquals(MainActivity3.class, app.activity().getClass());
        openWallet(app);
        ((Spinner) app.find(R.id.spAccType)).setSelection(1);   // "PayNow – Instant credit"
        // Lets the payment-type change take effect before the amount is entered.
        app.run();
        fill(app, R.id.etSend, "50");
        app.tap(app.find(R.id.btntopup));
        assertEquals(FinalPayNowtActivity.class, app.activity().getClass());
        assertEquals("SGD 50.00", text(app, R.id.tvPayable));
        String payNowRef = text(app, R.id.tvReference);
        assertTrue(payNowRef, payNowRef.matches("WT\\d{8}"));
        // Every top-up gets its own reference.
        assertNotEquals(bankRef, payNowRef);
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.find(R.id.imgbarcode)).getDrawable()).getBitmap();
        // The PayNow QR is drawn as a bitmap 198 pixels wide.
        assertEquals(198, qr.getWidth());

        app.tap(app.find(R.id.btnClose));
        openWallet(app);
        ((TabLayout) app.find(R.id.tabs)).getTabAt(1).select();
        app.run();
        assertEquals("About", ((TabLayout) app.find(R.id.tabs)).getTabAt(1).getText().toString());
        assertTrue(app.fragment(AboutWalletFragment.class).isResumed());
    }

    /** Errors (wallet from the drawer): no amount, no sender account chosen, and an amount past the wallet maximum (balance 4900.00 of 5000.00). */
    @Test
    public void topUpErrorsShowTheirMessages() {
        AppHarness app = AppHarness.logIn("SGD", "wallet.limit@mail.example", "WalletLimit#2024");
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.managewallet, 0);
        app.run();
        assertEquals(WalletActivity.class, app.activity().getClass());
        // Tapping with an empty amount is checked first.
        app.tap(app.find(R.id.btntopup));
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        fill(app, R.id.etSend, "150");
        app.tap(app.find(R.id.btntopup));
        // With an amount but no sender chosen, the top-up is refused before the limit is checked.
        assertEquals("Please select a sender account.", ShadowToast.getTextOfLatestToast());
        app.tap(((RecyclerView) app.find(R.id.recyclerview_sender)).getChildAt(0).findViewById(R.id.rdsender));
        app.tap(app.find(R.id.btntopup));
        // 5000.00 − 4900.00 leaves 100.00 of room, so 150 is refused and the app stays on the
        // wallet screen.
        assertEquals("The maximum wallet limit is SGD 5000.00. You can top up at most SGD 100.00.", ShadowToast.getTextOfLatestToast());
        assertEquals(WalletActivity.class, app.activity().getClass());
        app.tap(app.find(R.id.tvaddsender));   // the other way to add a sender: "Add sender" from the wallet
        assertEquals(ActivityAddSender.class, app.activity().getClass());
    }

    /** Terms: the dialog shows while the stored status is "false"; accepting stores "true", so the next log-in does not ask. */
    @Test
    public void walletTermsAreAskedUntilAccepted() {
        AppHarness app = AppHarness.logIn("SGD", "wallet.terms@mail.example", "WalletTerms#2024");
        // The customer's stored terms status is "false", so the dialog shows right after log-in.
        Dialog terms = termsDialog();
        assertNotNull(terms);
        app.tap(terms.findViewById(R.id.btYes));
        assertTrue(!terms.isShowing());
        // A fresh log-in reads the status again from the backend, where accepting stored "true",
        // so no terms dialog is showing.
        AppHarness.logIn("SGD", "wallet.terms@mail.example", "WalletTerms#2024");
        assertNull(termsDialog());
    }

    /** Home's mobile top-up: country, operator, number, plan. */
    private static AppHarness mobileTopUp(String login, String password, String number) {
        // Shared by both mobile top-up tests. It stops after Submit when the number is empty, so
        // the caller can check the toast.
        AppHarness app = AppHarness.logIn("SGD", login, password);
        app.tap(app.find(R.id.imgmobiletopup));
        assertEquals(MtopupActivity.class, app.activity().getClass());
        ((Spinner) app.find(R.id.spCountryDropdown)).setSelection(1);   // Malaysia
        app.run();
        // Choosing the country fills in its operator and dialling code.
        assertEquals("Maxis Malaysia", ((Spinner) app.find(R.id.spProvider)).getSelectedItem());
        assertEquals("+60", ((Spinner) app.find(R.id.spCountryCode)).getSelectedItem());
        fill(app, R.id.etPhoneNumber, number);
        app.tap(app.find(R.id.btnSubmit));
        if (number.isEmpty()) return app;
        RecyclerView plans = app.find(R.id.recyclerview_airtime);
        // Two plans are expected for this operator.
        assertEquals(2, plans.getChildCount());
        app.tap(plans.getChildAt(1).findViewById(R.id.rdsender));   // MYR 30 for SGD 9.50
        app.tap(app.find(R.id.btnproceedplan));
        View review = app.find(R.id.idtopupreview);
        // The review shows the SGD price of the chosen plan.
        assertEquals("9.50", ((TextView) review.findViewById(R.id.tvsingxprice)).getText().toString());
        assertEquals("Maxis Malaysia", ((TextView) review.findViewById(R.id.tvserviceprovider)).getText().toString());
        app.tap(app.find(R.id.btnpay));
        return app;
    }

    /** Paid from the wallet, the top-up ends "Topup Successful" and the wallet balance drops by the price. */
    @Test
    public void mobileTopUpIsPaidFromTheWallet() {
        AppHarness app = mobileTopUp("wallet.mtopup@mail.example", "WalletMtopup#2024", "123456789");
        String done = text(app, R.id.tvtopupsuccesss);
        // (?s) lets .* span line breaks. The text must end with "Transaction No." followed by "MT"
        // and eight digits.
        assertTrue(done, done.matches("(?s)Topup Successful.*Transaction No\\.MT\\d{8} for your reference\\."));
        assertEquals(View.GONE, app.find(R.id.tvwalleterror).getVisibility());
        assertEquals(0, app.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);   // the screen takes taps again
        // Logging in again reads the balance back from the backend rather than from screen state.
        app = AppHarness.logIn("SGD", "wallet.mtopup@mail.example", "WalletMtopup#2024");
        // 70.50 is the seeded balance less the 9.50 plan price.
        assertEquals("70.50", text(app, R.id.tvwalletbalance));
    }

    /** Errors: no number, and a plan dearer than the wallet balance (SGD 2.00). */
    @Test
    public void mobileTopUpErrorsShowTheirMessages() {
        // An empty number stops the flow right after Submit.
        AppHarness app = mobileTopUp("wallet.low@mail.example", "WalletLow#2024", "");
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
        fill(app, R.id.etPhoneNumber, "198765432");
        app.tap(app.find(R.id.btnSubmit));
        // Picks the 9.50 plan, which costs more than this customer's 2.00 balance.
        app.tap(((RecyclerView) app.find(R.id.recyclerview_airtime)).getChildAt(1).findViewById(R.id.rdsender));
        app.tap(app.find(R.id.btnproceedplan));
        app.tap(app.find(R.id.btnpay));
        assertEquals(View.VISIBLE, app.find(R.id.tvwalleterror).getVisibility());
        assertEquals("Your wallet does not have sufficient balance. Top Up Now", text(app, R.id.tvwalleterror));
        // The success text stays empty when the wallet cannot pay.
        assertEquals("", text(app, R.id.tvtopupsuccesss));
    }
}
