/*
 * Drives the app's money-transfer screens end to end through AppHarness against the backend that
 * BackendRunner provides. Each test logs in, gets a quote from the dashboard calculator or the
 * drawer's transfer page, picks a sender and a recipient, confirms the review page, and answers
 * the OTP by passing the backend's last SMS to the app. It then checks the payment or cheque
 * screen against the transfer the backend stored for that customer. Static helpers find views
 * inside a given fragment, select spinner items by currency code, check which payment sections are
 * visible, and return picked files as activity results.
 */
package com.jalvivio.app.singx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.ActivityAddRecipient;
import com.jalvivio.app.singx.Activities.ActivityChequePayment;
import com.jalvivio.app.singx.Activities.ActivityPayment;
import com.jalvivio.app.singx.Activities.ActivityTransaction;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentExchangeRateStartTransfer;
import com.jalvivio.app.singx.Fragments.FragmentTransactionReview;
import com.jalvivio.app.singx.Fragments.FragmentViewRecipient;
import com.jalvivio.app.singx.Fragments.FragmentViewSender;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.OTPreciever.NationDataModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calculator, transaction pages, review/OTP/save, payment screens, cheque, rating. */
@RunWith(BackendRunner.class)
public class TransferTest {

    /**
     * Runs before every test. Static fields keep their values between tests run in one class
     * loader, so without this reset a wallet flag set by one test would carry into the next.
     */
    @Before
    public void newProcess() {
        ModelInitiateTransaction.iswalletsg = false;   // a new app process starts with the static flag unset
        AppHarness.settle();                            // and no work of an earlier test is still running
    }

    /**
     * Looks up the id inside the root view of the fragment of the given class. The cast to T is
     * unchecked, so a wrong target type fails with ClassCastException at the caller. A fragment
     * with no view yet makes getView() null, and the lookup then throws.
     */
    static <T extends View> T in(AppHarness app, Class<? extends Fragment> page, int id) {
        return app.fragment(page).getView().findViewById(id);
    }

    /**
     * Works for EditText and Button as well, because both extend TextView.
     */
    static String text(View v) { return ((TextView) v).getText().toString(); }

    /** The last transfer stored for the customer. */
    static JSONObject lastTransfer(String country, String loginId) throws Exception {
        // The backend returns the "transfers" field as JSON array text. The newest transfer is the
        // last element. If the customer has no transfers, index -1 makes getJSONObject throw.
        JSONArray all = new JSONArray(AppHarness.backend().customerField(country, loginId, "transfers"));
        return all.getJSONObject(all.length() - 1);
    }

    /**
     * Checks every adapter position and selects each one whose currency code matches, so with
     * duplicate codes the last match wins. With no match the selection is left as it was. Every
     * item must be a NationDataModel or the cast fails.
     */
    static void pick(Spinner spinner, String currency) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (currency.equals(((NationDataModel) spinner.getAdapter().getItem(i)).getCurrencyCode())) spinner.setSelection(i);
        }
    }

    /** ActivityPayment's per-path sections: exactly those given are on screen. */
    static void shownSections(AppHarness app, Integer... shown) {
        // Each of the ten section ids is checked both ways: a section that is listed must be
        // shown, and one that is not listed must not be.
        java.util.List<Integer> expected = java.util.Arrays.asList(shown);
        for (int id : new int[]{R.id.tvPayable, R.id.cvBankTransfer, R.id.CVlocalfundtransfersg, R.id.cvHKFps, R.id.cvBankTransfersgwallet,
                R.id.cvBankTransferaus, R.id.cvBankTransferauspoli, R.id.cvdocaus, R.id.Lnearlayoutphpcash, R.id.krwLayout}) {
            // The resource entry name is the assertion message, so a failure names the section.
            // isShown() is false unless the view and all its ancestors are visible and attached.
            assertEquals(app.activity().getResources().getResourceEntryName(id), expected.contains(id), app.find(id).isShown());
        }
    }

    /** Sender page (bank mode) and recipient page: taps the first sender and the first recipient. */
    static void senderAndRecipient(AppHarness app) {
        // Taps the first row of each list. getChildAt(0) is null if no row has been laid out, so
        // each list needs at least one entry.
        app.tap(((RecyclerView) in(app, FragmentViewSender.class, R.id.recyclerview_sender)).getChildAt(0));
        app.tap(((RecyclerView) in(app, FragmentViewRecipient.class, R.id.recyclerview_recipient)).getChildAt(0));
    }

    /** The dashboard calculator quotes from the stand-in; a PHP amount past the bank limit shows its text and disables Transfer. */
    @Test
    public void calculatorQuotesAndLimit() {
        AppHarness app = AppHarness.logIn("SGD", "send.sg@mail.example", "SendSg#2024");
        // Before any change, the calculator quotes SGD to INR, so the text is the backend rate
        // followed by " INR".
        assertEquals(AppHarness.backend().rate("SGD", "INR") + " INR", text(app.find(R.id.tvExchangeRate)));
        pick(app.find(R.id.spReceive), "PHP");
        // Lets the spinner's selection callback run before the PHP bank option is tapped.
        app.run();
        app.tap(app.find(R.id.rdBankPHP));
        EditText send = app.find(R.id.etSend);
        // Focus is taken before typing, as a user would. app.run() then lets the recalculation for
        // 12500 finish before the quote and the limit are read.
        send.requestFocus();
        send.setText("12500");
        app.run();
        assertEquals(AppHarness.backend().rate("SGD", "PHP") + " PHP", text(app.find(R.id.tvExchangeRate)));
        TextView limit = app.find(R.id.tvPHPlimit);
        assertEquals(View.VISIBLE, limit.getVisibility());
        // At the backend's SGD→PHP rate, 12500 must convert past PHP 500,000, so the limit text is
        // visible and Transfer is disabled.
        assertEquals("For transfers to Philippines (PHP) Bank Account, there is a maximum transfer limit of PHP 500,000 per transaction.", text(limit));
        assertFalse(app.find(R.id.btnTransfer).isEnabled());

        pick(app.find(R.id.spSend), "USD");              // a USD account can also send to SGD
        app.run();
        assertTrue(receivers(app).containsAll(java.util.Arrays.asList("SGD", "THB")));
        pick(app.find(R.id.spSend), "SGD");
        app.run();
        // Switching back to SGD must still offer THB among the receive currencies.
        assertTrue(receivers(app).contains("THB"));
    }

    /**
     * Returns the currency code of every item in the receive spinner, in adapter order.
     */
    static java.util.List<String> receivers(AppHarness app) {
        Spinner receive = app.find(R.id.spReceive);
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (int i = 0; i < receive.getAdapter().getCount(); i++) codes.add(((NationDataModel) receive.getAdapter().getItem(i)).getCurrencyCode());
        return codes;
    }

    /** Transfer, review and payment (SGD): bank mode, the review's checks, a wrong and a known promo code, OTP by SMS, PayNow/bank instructions, rating pop-up. */
    @Test
    public void sgdBankTransferWithPromoCode() throws Exception {
        AppHarness app = AppHarness.logIn("SGD", "send.sg@mail.example", "SendSg#2024");
        app.tap(app.find(R.id.btnTransfer));
        assertEquals(ActivityTransaction.class, app.activity().getClass());
        // Bank mode is chosen before a sender row is tapped, so the sender list shows bank
        // senders.
        app.tap(in(app, FragmentViewSender.class, R.id.radiobanksg));
        app.tap(((RecyclerView) in(app, FragmentViewSender.class, R.id.recyclerview_sender)).getChildAt(0));
        // performClick only records the started intent, which is inspected through the shadow. The
        // test then continues on ActivityTransaction and picks an existing recipient.
        in(app, FragmentViewRecipient.class, R.id.tvAddRecipient).performClick();           // "Add recipient" opens the add-recipient screen
        assertEquals(ActivityAddRecipient.class.getName(), shadowOf(app.activity()).getNextStartedActivity().getComponent().getClassName());
        app.tap(((RecyclerView) in(app, FragmentViewRecipient.class, R.id.recyclerview_recipient)).getChildAt(0));
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnConfirm));
        // Confirming before a purpose is chosen is refused with this toast, and the flow stays on
        // the review page.
        assertEquals("Please Select Purpose", ShadowToast.getTextOfLatestToast());
        ((Spinner) in(app, FragmentTransactionReview.class, R.id.spPurpose)).setSelection(1);
        EditText promo = in(app, FragmentTransactionReview.class, R.id.promocode);
        // An unknown code is refused first. The known code must then be accepted even after that
        // failure.
        promo.setText("NOPROMO");
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnApply));
        assertEquals("Invalid Promo Code", ShadowToast.getTextOfLatestToast());
        promo.setText("WELCOME3");
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnApply));
        assertEquals("Promo Code has been applied successfully", ShadowToast.getTextOfLatestToast());
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnConfirm));
        // Passes the backend's last SMS for this customer to the app, which completes the OTP step
        // and opens the payment screen.
        app.receiveSms(AppHarness.backend().lastSms("SGD", "send.sg@mail.example"));

        assertEquals(ActivityPayment.class, app.activity().getClass());
        JSONObject saved = lastTransfer("SGD", "send.sg@mail.example");
        assertEquals("1000.00", saved.getString("totalPayable"));              // 1000 + fee 3.00 - promo 3.00
        assertEquals("Transfer Initiated", saved.getString("statusName"));
        assertEquals(saved.getString("userTxnId"), text(app.find(R.id.tvReference)));
        // The payable is shown as a float, so "1000.00" parses to 1000.0 and the expected text is
        // "SGD 1000.0".
        assertEquals("SGD " + new BigDecimal(saved.getString("totalPayable")).floatValue(), text(app.find(R.id.tvPayable)));
        shownSections(app, R.id.tvPayable, R.id.cvBankTransfer, R.id.CVlocalfundtransfersg);   // PayNow to the UEN, or the bank account
        assertTrue(app.find(R.id.tvUEN).isShown() && app.find(R.id.tvAccountNumber).isShown());
        app.run();                                                           // the Google review pop-up comes after 2 s
        assertNotNull(AppHarness.dialog().findViewById(R.id.btnRateUs));
        // The pop-up is closed before Close is tapped, so that the tap reaches the activity behind
        // it.
        app.tap(AppHarness.dialog().findViewById(R.id.closeBtn));
        app.tap(app.find(R.id.btnClose));
        assertEquals(MainActivity3.class, app.activity().getClass());
    }

    /** Transfer, review and payment (SGD wallet): the wallet pays; the debit lowers the stored balance shown on the dashboard. */
    @Test
    public void sgdWalletTransferLowersBalance() throws Exception {
        AppHarness app = AppHarness.logIn("SGD", "wallet.sg@mail.example", "WalletSg#2024");
        app.tap(app.find(R.id.btnTransfer));
        // For this customer the sender page opens with the wallet option already checked.
        assertTrue(((android.widget.RadioButton) in(app, FragmentViewSender.class, R.id.radiowalletsg)).isChecked());
        // In wallet mode the sender page is confirmed with its button rather than by tapping a
        // sender row.
        app.tap(in(app, FragmentViewSender.class, R.id.btnConfirm));
        app.tap(((RecyclerView) in(app, FragmentViewRecipient.class, R.id.recyclerview_recipient)).getChildAt(0));
        ((Spinner) in(app, FragmentTransactionReview.class, R.id.spPurpose)).setSelection(2);
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnConfirm));
        app.receiveSms(AppHarness.backend().lastSms("SGD", "wallet.sg@mail.example"));

        assertEquals(ActivityPayment.class, app.activity().getClass());
        JSONObject saved = lastTransfer("SGD", "wallet.sg@mail.example");
        // A wallet transfer is stored as already matched, not as "Transfer Initiated".
        assertEquals("Amount Matched", saved.getString("statusName"));
        assertEquals(saved.getString("userTxnId"), text(app.find(R.id.tvreferencewalletsg)));
        shownSections(app, R.id.cvBankTransfersgwallet);
        // 2000.00 is the starting balance this test expects. Both operands have scale 2, so for a
        // payable of 1003.00 the result is "997.00", matching the stored string exactly.
        String left = new BigDecimal("2000.00").subtract(new BigDecimal(saved.getString("totalPayable"))).toPlainString();
        assertEquals(left, new JSONObject(AppHarness.backend().customerField("SGD", "wallet.sg@mail.example", "wallet")).getString("balance"));
        app.tap(app.find(R.id.btnClose));
        // After Close, the dashboard must show the same reduced balance the backend stored.
        assertEquals(left, text(app.find(R.id.tvwalletbalance)));
    }

    /** Drawer "Send money", review and payment (HKD): the amount page, a wrong OTP refused, then the FPS instructions. */
    @Test
    public void hkdSendMoneyWrongOtpThenFps() throws Exception {
        AppHarness app = AppHarness.logIn("HKD", "send.hk@mail.example", "SendHk#2024");
        transferPage(app);
        app.tap(in(app, FragmentExchangeRateStartTransfer.class, R.id.btnTransfer));     // "Confirm Amount"
        senderAndRecipient(app);
        ((Spinner) in(app, FragmentTransactionReview.class, R.id.spPurpose)).setSelection(1);
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnConfirm));
        String sms = AppHarness.backend().lastSms("HKD", "send.hk@mail.example");
        // Builds a code that differs from the SMS code by taking its first six characters as a
        // number plus one, wrapping at a million. For example, "123456" becomes "123457" and
        // "999999" becomes "0". Leading zeros are dropped, so "001234" becomes "1235", which is
        // still wrong.
        String wrong = String.valueOf((Integer.parseInt(sms.substring(0, 6)) + 1) % 1_000_000);
        ((EditText) AppHarness.dialog().findViewById(R.id.et_otp)).setText(wrong);
        app.tap(AppHarness.dialog().findViewById(R.id.btVerify));
        assertEquals("Unable to proceed. Please try again after some time.", ShadowToast.getTextOfLatestToast());
        // A refused OTP leaves the app on the transaction screen with nothing paid, so the correct
        // SMS can still complete the step.
        assertEquals(ActivityTransaction.class, app.activity().getClass());
        app.receiveSms(sms);

        assertEquals(ActivityPayment.class, app.activity().getClass());
        JSONObject saved = lastTransfer("HKD", "send.hk@mail.example");
        assertEquals(saved.getString("userTxnId"), text(app.find(R.id.tvReference)));
        // Unlike the SGD screen, the HKD payable is shown as the stored string, with no float
        // conversion.
        assertEquals("HKD " + saved.getString("totalPayable"), text(app.find(R.id.tvPayable)));
        assertEquals("DBS Hong Kong", text(app.find(R.id.tvBankName)));       // the FPS / bank account to pay
        shownSections(app, R.id.tvPayable, R.id.CVlocalfundtransfersg, R.id.cvHKFps);
        assertTrue(app.find(R.id.tvBankName).isShown());
    }

    /**
     * Review, payment and rating (AUD): relationship, purpose and OTP; a large transfer asks for a document: a file over 5 MB is refused, a PDF is
     * stored; rating once. With the identity document on file, the next large transfer asks for the source of funds: a file goes to the field tapped.
     */
    @Test
    public void audBankTransferDocumentAndRating() throws Exception {
        AppHarness app = AppHarness.logIn("AUD", "send.au@mail.example", "SendAu#2024");
        transferPage(app);
        Spinner receive = in(app, FragmentExchangeRateStartTransfer.class, R.id.spReceive);
        // Choosing SGD as the receive currency stores the destination country id in the activity's
        // private preferences.
        pick(receive, "SGD");
        app.run();
        assertEquals("10000191", app.activity().getPreferences(Activity.MODE_PRIVATE).getString("tocountryid", null));   // Singapore's AUD id
        // The transfer itself goes to INR, so the receive currency is switched back first.
        pick(receive, "INR");
        app.run();
        audTransfer(app, "12000");

        assertEquals(ActivityPayment.class, app.activity().getClass());
        JSONObject saved = lastTransfer("AUD", "send.au@mail.example");
        assertEquals("12004.50", saved.getString("totalPayable"));            // 12000 + fee 4.50
        assertEquals(saved.getString("userTxnId"), text(app.find(R.id.tvReference)));
        shownSections(app, R.id.tvPayable, R.id.cvBankTransferaus, R.id.cvdocaus);
        // The first large transfer asks for a single document.
        assertTrue(app.find(R.id.LLoneadddoc).isShown());
        app.run();
        app.tap(AppHarness.dialog().findViewById(R.id.btnRateUsaus));           // customer/getrating said not rated yet
        // Tapping the rate button must record the rating on the backend, so later transfers do not
        // ask again.
        assertTrue(new JSONObject(AppHarness.backend().customerField("AUD", "send.au@mail.example", "rating")).getBoolean("isratingdone"));

        // The picker flow in the app needs this permission. Without it the field tap would not
        // start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = Files.createTempDirectory("docs").toFile();
        File big = new File(dir, "statement.pdf"), pdf = new File(dir, "passport.pdf");
        // 5 × 1024 × 1024 + 1 bytes is one byte past 5 MB, the smallest size that must be refused.
        Files.write(big.toPath(), new byte[5 * 1024 * 1024 + 1]);
        // A small file that starts with a PDF header, under the size limit.
        Files.write(pdf.toPath(), "%PDF-1.4 passport".getBytes());
        pickFile(app, R.id.etoneinvoice, big);
        assertEquals("File size must be less than 5 mb", ShadowToast.getTextOfLatestToast());
        pickFile(app, R.id.etoneinvoice, pdf);
        assertEquals("passport.pdf", text(app.find(R.id.etoneinvoice)));
        app.tap(app.find(R.id.btnoneinvoive));
        assertNotNull(AppHarness.dialog().findViewById(R.id.ivClosePopup));      // the thank-you dialog
        // The uploaded file is attached to the newest transfer as its first document.
        JSONObject doc = lastTransfer("AUD", "send.au@mail.example").getJSONArray("documents").getJSONObject(0);
        assertEquals("passport.pdf", doc.getString("fileName"));
        assertEquals("1", doc.getString("fileTypeId"));

        app.tap(AppHarness.dialog().findViewById(R.id.ivClosePopup));
        app.tap(app.find(R.id.btnClose));
        transferPage(app);
        audTransfer(app, "12000");
        // With the identity document now on file, the next large transfer shows the third document
        // section instead of the first.
        assertTrue(app.find(R.id.LLthirdadddoc).isShown());
        pickFile(app, R.id.etinvoice, pdf);
        // Joining both fields with "|" shows that only the tapped field took the name:
        // "passport.pdf" + "|" + "" gives "passport.pdf|", so etFrontFIN stayed empty.
        assertEquals("passport.pdf|", text(app.find(R.id.etinvoice)) + "|" + text(app.find(R.id.etFrontFIN)));
        app.tap(app.find(R.id.btuploadinvoice));
        assertNotNull(AppHarness.dialog().findViewById(R.id.ivClosePopup));

        app.tap(AppHarness.dialog().findViewById(R.id.ivClosePopup));
        app.tap(app.find(R.id.btnClose));
        transferPage(app);
        audTransfer(app, "50000");                                                     // source of income, with the additional-information link
        // A LinkMovementMethod makes the links in the note clickable.
        assertTrue(((TextView) app.find(R.id.tvaddaddnote)).getMovementMethod() instanceof LinkMovementMethod);
        pickFile(app, R.id.ettwosourceofincome, pdf);
        app.tap(app.find(R.id.btntwosourceofincome));
        assertNotNull(AppHarness.dialog().findViewById(R.id.ivClosePopup));
    }

    /** The menu's transfer page. */
    static void transferPage(AppHarness app) {
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.transfer, 0);
        // Lets the menu action's fragment and activity work finish, so the transfer page exists
        // before its views are looked up.
        app.run();
    }

    /** From the open transfer page through review and the OTP by SMS to the payment screen. */
    static void audTransfer(AppHarness app, String amount) {
        // Used for each of the three AUD transfers. It reads the OTP SMS for one fixed customer,
        // so it only suits that login.
        EditText send = in(app, FragmentExchangeRateStartTransfer.class, R.id.etSend);
        send.requestFocus();
        send.setText(amount);
        app.run();
        app.tap(in(app, FragmentExchangeRateStartTransfer.class, R.id.btnTransfer));     // "Confirm Amount"
        senderAndRecipient(app);
        ((Spinner) in(app, FragmentTransactionReview.class, R.id.spRelationWithReceiver)).setSelection(1);
        ((Spinner) in(app, FragmentTransactionReview.class, R.id.spPurpose)).setSelection(1);
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnConfirm));
        // Completes the OTP with the SMS the backend sent for this transfer.
        app.receiveSms(AppHarness.backend().lastSms("AUD", "send.au@mail.example"));
    }

    /** A USD sender who chooses cheque reaches the cheque screen; a different amount is refused, the payable is saved. */
    @Test
    public void usdChequePayment() throws Exception {
        AppHarness app = AppHarness.logIn("SGD", "cheque.sg@mail.example", "ChequeSg#2024");
        pick(app.find(R.id.spSend), "USD");
        app.run();
        app.tap(app.find(R.id.btnTransfer));
        // Sending USD makes Transfer open a dialog to choose how to pay. Cheque is chosen, which
        // later leads to the cheque screen.
        app.tap(AppHarness.dialog().findViewById(R.id.rdCheque));
        app.tap(AppHarness.dialog().findViewById(R.id.proceedBtn));
        senderAndRecipient(app);
        ((Spinner) in(app, FragmentTransactionReview.class, R.id.spPurpose)).setSelection(1);
        app.tap(in(app, FragmentTransactionReview.class, R.id.btnConfirm));
        app.receiveSms(AppHarness.backend().lastSms("SGD", "cheque.sg@mail.example"));

        assertEquals(ActivityChequePayment.class, app.activity().getClass());
        JSONObject saved = lastTransfer("SGD", "cheque.sg@mail.example");
        assertEquals("USD " + saved.getString("totalPayable"), text(app.find(R.id.tvPayable)));
        ((EditText) app.find(R.id.etChequeNo)).setText("004512");
        ((EditText) app.find(R.id.etBankName)).setText("Citibank");
        ((EditText) app.find(R.id.etAmount)).setText("10.00");
        // 10.00 differs from the payable, so the submit is refused with the error text and nothing
        // is saved.
        app.tap(app.find(R.id.btnSubmit));
        assertEquals("The amount you have entered is not the same as the amount payable in USD. Please enter again.", text(app.find(R.id.tvErrorText)));
        ((EditText) app.find(R.id.etAmount)).setText(saved.getString("totalPayable"));
        app.tap(app.find(R.id.btnSubmit));
        // On success the same button is relabelled to return to the dashboard.
        assertEquals("Return to Dashboard", text(app.find(R.id.btnSubmit)));
        // The cheque number is stored as text, so its leading zeros are kept.
        assertEquals("004512", lastTransfer("SGD", "cheque.sg@mail.example").getJSONObject("cheque").getString("chequeNumber"));
    }

    /** The PDF picker (ACTION_GET_CONTENT) returns the file. */
    static void pickFile(AppHarness app, int field, File file) {
        // Tapping the field must start an activity for result. If none was started, picker is null
        // and the next line throws.
        app.tap(app.find(field));
        ShadowActivity.IntentForResult picker = shadowOf(app.activity()).getNextStartedActivityForResult();
        // Returns RESULT_OK with a file URI as the picked document. app.run() then lets the app
        // read the file and update the field.
        shadowOf(app.activity()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.run();
    }
}
