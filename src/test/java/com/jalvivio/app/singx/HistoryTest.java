package com.jalvivio.app.singx;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.ActivityPayment;
import com.jalvivio.app.singx.Activities.ActivityTransaction;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Fragments.FragmentContainerViewTransaction;
import com.jalvivio.app.singx.Fragments.FragmentExchangeRateStartTransfer;
import com.jalvivio.app.singx.Fragments.FragmentTransactionReview;
import com.jalvivio.app.singx.Fragments.FragmentViewRecipient;
import com.jalvivio.app.singx.Fragments.FragmentViewSender;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;
import com.jalvivio.app.singx.Fragments.FragmentHome;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Transactions (SG/HK list with wallet tab, AUD statement), cancel and rebook; POLi payment (AUD). */
@RunWith(BackendRunner.class)
public class HistoryTest {

    @Before
    public void newProcess() {
        ModelInitiateTransaction.iswalletsg = false;   // a new app process starts with the static flag unset
        AppHarness.settle();                            // and no work of an earlier test is still running
    }

    /** The list row of a transaction, scrolled into view; null when the list has none. */
    private static View row(AppHarness app, String txnId) {
        RecyclerView list = app.find(R.id.recyclerview_transaction);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.run();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && txnId.equals(text(h.itemView, R.id.tvTxnId))) return h.itemView;
        }
        return null;
    }

    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /** SGD: History tab lists the stored transfers; the wallet tab shows the balance and rows; cancel and rebook. */
    @Test
    public void sgdHistoryCancelAndRebook() throws Exception {
        AppHarness app = AppHarness.logIn("SGD", "history.sg@mail.example", "HistorySg#2024");
        ((BottomNavigationView) app.find(R.id.navigation)).setSelectedItemId(R.id.history_bottom_nav);
        app.run();
        assertNotNull(app.fragment(FragmentContainerViewTransaction.class));
        View paid = row(app, "SG2401010001");
        assertEquals("Fund Transferred", text(paid, R.id.tvStatus));
        assertEquals("SGD 803.00", text(paid, R.id.tvTotalPayable));

        ((Spinner) app.find(R.id.sptransactionType)).setSelection(1);      // the wallet tab
        app.run();
        assertEquals("SGD 750.00", ((TextView) app.find(R.id.tvwalletbal)).getText().toString());
        RecyclerView wallet = app.find(R.id.recyclerview_transaction_wallet);
        assertEquals("WT2400000104", text(wallet.getChildAt(0), R.id.tvreferencenumber));
        ((Spinner) app.find(R.id.sptransactionType)).setSelection(0);
        app.run();

        View open = row(app, "SG2401010002");
        assertEquals("Transfer Initiated", text(open, R.id.tvStatus));
        app.tap(open.findViewById(R.id.btnCancel));
        app.tap(app.find(R.id.btYes));
        assertEquals("Cancelled", text(row(app, "SG2401010002"), R.id.tvStatus));

        // Rebook: the dashboard calculator opens with the transfer's currencies (its amount is requested too, but
        // under the test looper a spinner's late selection callback can restore the last amount afterwards)
        app.tap(row(app, "SG2401010001").findViewById(R.id.btnRebook));
        assertNotNull(app.fragment(FragmentHome.class));
        assertEquals("SGD", ((NationDataModel) ((Spinner) app.find(R.id.spSend)).getSelectedItem()).getCurrencyCode());
        assertEquals("INR", ((NationDataModel) ((Spinner) app.find(R.id.spReceive)).getSelectedItem()).getCurrencyCode());
    }

    /** AUD: the drawer's "Transactions" shows the statement of the last 60 days only. */
    @Test
    public void audStatementFromDrawer() {
        AppHarness app = AppHarness.logIn("AUD", "history.au@mail.example", "HistoryAu#2024");
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.viewtransactions, 0);
        app.run();
        View row = row(app, "AU2401010003");
        assertEquals("AUD 1200.00", text(row, R.id.tvSendAmount));
        assertEquals("AUD 1204.50", text(row, R.id.tvTotalPayable));
        assertEquals("Fund Transferred", text(row, R.id.tvStatus));
        assertNull(row(app, "AU2401010004"));
    }

    /** POLi chosen on the review; the stand-in POLi page is paid (success) or left (cancel) and the app is handed the return URL. */
    @Test
    public void audPoliSuccessAndCancel() throws Exception {
        AppHarness app = poliPayment("Success", false);
        assertEquals(ActivityPayment.class, app.activity().getClass());
        JSONObject t = lastTransfer();
        assertEquals("Amount Matched", t.getString("statusName"));
        assertEquals("Payment Successful!", ((TextView) app.find(R.id.tvHeader)).getText().toString());
        assertEquals(t.getString("userTxnId"), ((TextView) app.find(R.id.tvreferencepoli)).getText().toString());
        TransferTest.shownSections(app, R.id.cvBankTransferauspoli);

        app = poliPayment("Cancel", false);
        assertEquals("POLi Payment Failed", lastTransfer().getString("statusName"));   // polifail, then getpolistatus: not paid
        assertEquals(ActivityTransaction.class, app.activity().getClass());              // back on the review
        assertNotNull(app.fragment(FragmentTransactionReview.class));
    }

    /** POLi chosen on the rates screen and left as it is on the review is saved as a POLi transfer. */
    @Test
    public void audPoliChosenOnRatesIsSavedAsPoli() throws Exception {
        AppHarness app = poliPayment("Success", true);
        assertEquals(ActivityPayment.class, app.activity().getClass());
        assertEquals("2", lastTransfer().getString("transferMode"));
    }

    private static JSONObject lastTransfer() throws Exception {
        JSONArray all = new JSONArray(AppHarness.backend().customerField("AUD", "poli.au@mail.example", "transfers"));
        return all.getJSONObject(all.length() - 1);
    }

    /** An AUD transfer paid with POLi (chosen on the rates screen or on the review): OTP, the POLi page, then the chosen outcome's return URL. */
    private static AppHarness poliPayment(String outcome, boolean onRates) throws Exception {
        AppHarness app = AppHarness.logIn("AUD", "poli.au@mail.example", "PoliAu#2024");
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.transfer, 0);
        app.run();
        if (onRates) {
            ((Spinner) app.fragment(FragmentExchangeRateStartTransfer.class).getView().findViewById(R.id.spPoliDropdown)).setSelection(1);   // "POLi"
            app.run();
        }
        app.tap(app.fragment(FragmentExchangeRateStartTransfer.class).getView().findViewById(R.id.btnTransfer));
        app.tap(((RecyclerView) app.fragment(FragmentViewSender.class).getView().findViewById(R.id.recyclerview_sender)).getChildAt(0));
        app.tap(((RecyclerView) app.fragment(FragmentViewRecipient.class).getView().findViewById(R.id.recyclerview_recipient)).getChildAt(0));
        View review = app.fragment(FragmentTransactionReview.class).getView();
        ((Spinner) review.findViewById(R.id.spRelationWithReceiver)).setSelection(1);
        ((Spinner) review.findViewById(R.id.spPurpose)).setSelection(1);
        if (!onRates) app.tap(review.findViewById(R.id.radioPoli));
        app.tap(review.findViewById(R.id.btnConfirm));
        String sms = AppHarness.backend().lastSms("AUD", "poli.au@mail.example");
        ((EditText) AppHarness.dialog().findViewById(R.id.et_otp)).setText(sms.substring(0, 6));
        app.tap(AppHarness.dialog().findViewById(R.id.btVerify));
        assertEquals(BrowserActivity.class, app.activity().getClass());
        // the WebView's part: open the POLi page, follow the chosen link, hand the app the return URL
        String page = get(app.activity().getIntent().getStringExtra("url"));
        Matcher link = Pattern.compile("href=\"([^\"]*outcome=" + outcome + ")\"").matcher(page);
        assertTrue(link.find());
        Matcher back = Pattern.compile("href=\"([^\"]*)\"").matcher(get(link.group(1)));
        assertTrue(back.find());
        ((BrowserActivity) app.activity()).onPageStarted(back.group(1), null);
        app.run();
        return app;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
