/*
 * Drives the recipient screens through AppHarness and checks the results in the customer record
 * that backend().customerField returns as JSON text. Listing and deleting are measured by counting
 * the "activeStatus":"1" entries in that text. Adding follows one path: addRecipient opens the
 * list, taps Add and picks the country by currency code. fill then runs twice over the shown form,
 * Submit sends an OTP, and the code from the backend's last SMS is typed or received. After Verify
 * the test asserts that the activity finishes and the stored recipients hold the account number.
 * ACC supplies account numbers to both fill and add. Tests that share a login add to the same
 * stored list, so counts are always read from the backend.
 */
package com.jalvivio.app.singx;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** List, search, view and delete recipients; add a recipient (22 countries); OTP by SMS. */
@RunWith(BackendRunner.class)
public class RecipientTest {

    /** Logs in and opens drawer "Recipients". */
    private static AppHarness recipients(String country, String login, String password) {
        AppHarness app = AppHarness.logIn(country, login, password);
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.viewrecipient, 0);
        // Running the looper lets the drawer navigation and the recipient list load finish before
        // the list is read.
        app.run();
        return app;
    }

    private static RecyclerView list(AppHarness app) {
        return app.find(R.id.recyclerview_recipient);
    }

    private static String name(RecyclerView rv, int i) {
        // getChildAt counts laid-out rows, not adapter positions, so only rows currently on screen
        // can be read this way.
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void listSearchDeleteAndView() {
        // Each row holds: country, login, password, search text, deleted recipient's name prefix
        // and id, the details screen's class suffix, account number and bank.
        String[][] cases = {
                // country, login, password, search, recipient deleted (name, id), then the first one shown: details screen, account, bank
                {"SGD", "recipients.sg@mail.example", "RecipientsSg#2024", "bha", "Bhavna", "R-SG-INR-1303", "India", "50100099887766", "HDFC Bank"},
                {"HKD", "recipients.hk@mail.example", "RecipientsHk#2024", "", "Chan", "R-HK-HKD-1305", "HongKong", "023001123456", "HSBC Hong Kong"},
                {"AUD", "recipients.au@mail.example", "RecipientsAu#2024", "mee", "Meera", "161302", "Aus", "60100099990001", "HDFC Bank"}};
        for (String[] c : cases) {
            AppHarness app = recipients(c[0], c[1], c[2]);
            int before = list(app).getAdapter().getItemCount();
            // Before any change, the list must show exactly as many rows as the backend has active
            // recipients. The country is the failure message.
            assertEquals(c[0], active(c[0], c[1]), before);
            // An empty search text, as in the HKD row, skips searching, so the delete applies to
            // the unfiltered first row.
            if (!c[3].isEmpty()) {
                ((EditText) app.find(R.id.editTextSearch)).setText(c[3]);
                app.run();
                assertEquals(c[0], 1, list(app).getAdapter().getItemCount());
            }
            assertTrue(name(list(app), 0), name(list(app), 0).startsWith(c[4]));
            // The delete icon of the first shown row is tapped, and the confirmation text is
            // checked before Yes is pressed.
            app.tap(list(app).getChildAt(0).findViewById(R.id.ivDelete));
            assertEquals("Do you want to deactivate this receiver account?", ((TextView) app.find(R.id.tvMes)).getText().toString());
            app.tap(app.find(R.id.btYes));
            String stored = AppHarness.backend().customerField(c[0], c[1], "recipients");
            // A delete deactivates the recipient instead of removing it: the id must still appear
            // in the stored text, followed somewhere by "activeStatus":"0".
            assertTrue(stored, stored.matches(".*\"" + c[5] + "\".*\"activeStatus\":\"0\".*"));
            // Both the backend's active count and the list's row count drop by exactly one.
            assertEquals(before - 1, active(c[0], c[1]));
            assertEquals(before - 1, list(app).getAdapter().getItemCount());
            app.tap(list(app).getChildAt(0));
            // Each country opens its own details activity, named ActivityReceiverDetails plus the
            // suffix in the case row, for example "...ActivityReceiverDetailsIndia".
            assertEquals("com.jalvivio.app.singx.Activities.ActivityReceiverDetails" + c[6], app.activity().getClass().getName());
            assertEquals(c[7], ((EditText) app.find(R.id.etAccNum)).getText().toString());
            assertEquals(c[8], ((EditText) app.find(R.id.etBankName)).getText().toString());
        }
    }

    private static int active(String country, String login) {
        // Splitting on the marker gives one piece more than the number of occurrences. For
        // example, "a M b M c" yields 3 pieces, so 2 active recipients. Text with no marker yields
        // 1 piece, so 0.
        return AppHarness.backend().customerField(country, login, "recipients").split("\"activeStatus\":\"1\"").length - 1;
    }

    // ---- Add a recipient, OTP by SMS ----

    /** From the recipient list: "Add recipient", then the country whose label starts with the currency code. */
    private static AppHarness addRecipient(String country, String login, String password, String code) {
        AppHarness app = recipients(country, login, password);
        // "Add recipient" opens the form, and btnCurrency opens the list of countries.
        app.tap(app.find(R.id.tvAddRecipient));
        app.tap(app.find(R.id.btnCurrency));
        ListView countries = app.find(R.id.listView);
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            // Labels must start with the code followed by a space, so a three-letter code cannot
            // match a longer label that merely begins with the same letters.
            if (countries.getAdapter().getItem(i).toString().startsWith(code + " ")) {
                // The click goes through the adapter's own row view, with the position used as
                // both position and id.
                countries.performItemClick(countries.getAdapter().getView(i, null, countries), i, i);
                app.run();
                return app;
            }
        }
        // The loop reaches here only when no label starts with the code.
        throw new AssertionError(code + " not offered");
    }

    private static void type(AppHarness app, int id, String text) {
        ((TextView) app.find(id)).setText(text);
    }

    /** Selects the spinner entry whose label starts with the text. */
    private static void pick(AppHarness app, int id, String label) {
        Spinner sp = app.find(id);
        for (int i = 0; i < sp.getAdapter().getCount(); i++) {
            // The first entry whose label starts with the text wins. For example, "Business"
            // selects the first label beginning with that word.
            if (sp.getAdapter().getItem(i).toString().startsWith(label)) {
                sp.setSelection(i);
                app.run();
                return;
            }
        }
        throw new AssertionError(label + " not in " + app.activity().getResources().getResourceEntryName(id));
    }

    /** The OTP dialog is up: the stand-in's SMS reaches the app, which fills the code and saves. */
    private static void otpBySms(AppHarness app, String country, String login) {
        String sms = AppHarness.backend().lastSms(country, login);
        // The backend's SMS must carry the OTP wording, and its first six characters are taken as
        // the code.
        assertTrue(sms, sms.contains(" is your verification OTP "));
        EditText otp = AppHarness.dialog().findViewById(R.id.et_otp);
        // The code is not typed here: the SMS is handed to the app, and the app itself must put
        // the code into the dialog.
        app.receiveSms(sms);
        assertEquals(sms.substring(0, 6), otp.getText().toString());
    }

    private static void assertSaved(AppHarness app, String country, String login, String name, String account) {
        // A finishing activity is taken as the sign that the add succeeded.
        assertTrue(app.activity().getClass().getSimpleName(), app.activity().isFinishing());
        String stored = AppHarness.backend().customerField(country, login, "recipients");
        assertTrue(stored, stored.contains(name) && stored.contains("\"accountNumber\":\"" + account + "\""));
    }

    @Test
    public void singaporeBySmsAndWrongOtp() {
        String login = "addrecipient.sg@mail.example";
        AppHarness app = addRecipient("SGD", login, "AddRecipientSg#2024", "SGD");
        pick(app, R.id.spBank, "Ocbc");
        type(app, R.id.etFirstName, "Lim Boon");
        type(app, R.id.etReceiverAddress, "8 Orchard Road");
        type(app, R.id.etAccNum, "5566778899");
        app.tap(app.find(R.id.btnSubmit));
        // a wrong code is refused
        type(app, R.id.et_otp, "000000".equals(AppHarness.backend().lastSms("SGD", login).substring(0, 6)) ? "111111" : "000000");
        app.tap(app.find(R.id.btVerify));
        assertEquals("Failed to add", ShadowToast.getTextOfLatestToast());
        // String.valueOf turns a missing recipients field into "null", so the contains check still
        // runs.
        assertTrue(!String.valueOf(AppHarness.backend().customerField("SGD", login, "recipients")).contains("5566778899"));
        // Submit is pressed again to get a fresh OTP after the refused one.
        app.tap(app.find(R.id.btnSubmit));
        otpBySms(app, "SGD", login);
        assertSaved(app, "SGD", login, "Lim Boon", "5566778899");
    }

    /**
     * Maps each currency code, plus "PHP/cash", to the account number the form receives. Codes
     * such as "USD/Japan" have no entry of their own and fall back to their first three letters in
     * add.
     */
    static final java.util.Map<String, String> ACC = new java.util.HashMap<>();
    static {
        for (String[] a : new String[][]{{"MYR", "1234567890"}, {"IDR", "1234567890"}, {"PHP", "1234567890"}, {"THB", "1234567890"},
                {"INR", "50100077665544"}, {"HKD", "123456789"}, {"CNY", "6222020200112233445"}, {"KRW", "12345678901"}, {"VND", "123456789012345678"},
                {"BDT", "1234567890123"}, {"LKR", "123456789012"}, {"NPR", "1234567890123"}, {"PKR", "1234567890123"}, {"ZAR", "1234567890"},
                {"AUD", "12345678"}, {"CAD", "1234567"}, {"EUR", "12345678"}, {"GBP", "12345678"}, {"USD", "123456789"}, {"JPY", "1234567"},
                {"NZD", "1234567"}, {"SGD", "1234567890"}, {"PHP/cash", "0"}}) ACC.put(a[0], a[1]);
    }

    static void fill(AppHarness app, String code) {
        // A code is either "XXX" or "XXX/Country". For example, "USD/Japan" gives the receiver
        // country "Japan", while plain "USD" gives "United States". The receiver country is used
        // only for the atreceivercountry field.
        String to = code.length() > 3 ? code.substring(4) : "United States"; // "USD/Japan": a receiver outside the USA
        code = code.substring(0, 3);
        // All views under layout_container are collected depth-first, and each shown view with an
        // id is filled according to its type.
        android.view.View root = app.activity().findViewById(R.id.layout_container);
        java.util.List<android.view.View> views = new java.util.ArrayList<>();
        collect(root, views);
        for (android.view.View v : views) {
            if (!v.isShown() || v.getId() == android.view.View.NO_ID) continue;
            String id = v.getResources().getResourceEntryName(v.getId());
            if (v instanceof Spinner) {
                Spinner sp = (Spinner) v;
                // the shown type is not picked again (here that re-fires and reloads the relationships); calling codes stay as the screen sets them
                if (id.equals("spReceiverType")) {
                    // "Individual" is selected only when it is not already selected.
                    for (int i = 0; i < sp.getAdapter().getCount(); i++) if ("Individual".equals(sp.getAdapter().getItem(i).toString()) && i != sp.getSelectedItemPosition()) sp.setSelection(i);
                } else if (!id.equals("spCountryCode") && sp.getAdapter() != null && sp.getAdapter().getCount() > 1 && (sp.getSelectedItemPosition() == 0 || String.valueOf(sp.getSelectedItem()).startsWith("Select"))) {
                    for (int i = 1; i < sp.getAdapter().getCount(); i++) {
                        if (!sp.getAdapter().getItem(i).toString().startsWith("Select")) {
                            sp.setSelection(i);
                            break;
                        }
                    }
                }
                // The looper runs after each spinner, so the lists reloaded by one selection are
                // in place before the next view is handled.
                app.run();
            } else if (v instanceof android.widget.AutoCompleteTextView && !(id.equals("atreceivercountry") && ((TextView) v).getText().length() > 0)) { // a new receiver country reloads the states
                complete(app, (android.widget.AutoCompleteTextView) v, id.equals("atreceivercountry") ? to : null);
            } else if (v instanceof EditText && ((EditText) v).getText().length() == 0 && v.isEnabled()) {
                // The value is chosen by resource id. A USD receiver in the United States gets a
                // nine-digit value in etBic, other currencies a code from the map or "". Any id
                // not named here gets null.
                String t = id.equals("etFirstName") ? "Ravi" : id.equals("etLastName") ? "Kumar" : id.toLowerCase().contains("address") ? "12 Lake Road"
                        : id.equals("etCity") ? "Springfield" : id.equals("etAccNum") ? ACC.get(code) : id.equals("etDebitCardNo") ? ACC.get(code)
                        : id.equals("etPhoneNumber") ? java.util.Map.of("CNY", "13812345678", "NPR", "98123456", "PKR", "312345678").getOrDefault(code, "9812345678")
                        : id.equals("etPostal") ? ("CAD".equals(code) ? "K1A0B1" : "10001")
                        : id.equals("etIFSC") ? "HDFC0000001" : id.equals("etBsb") ? "062000" : id.equals("etiban") ? "DE89370400440532013000"
                        : id.equals("etBic") && "USD".equals(code) && "United States".equals(to) ? "026009593" : id.equals("etBic") ? java.util.Map.of("AUD", "CTBAAU2S", "JPY", "BOTKJPJT", "NZD", "ANZBNZ22", "USD", "BOFAUS3N", "CAD", "ROYCCAT2", "EUR", "DEUTDEFF", "GBP", "200000").getOrDefault(code, "")
                        : id.equals("etBankCode") ? ("HKD".equals(code) ? "023" : "003") : id.equals("etBranchCode") ? ("HKD".equals(code) ? "001" : "ZAR".equals(code) ? "250655" : "00301") : null;
                // A null value leaves the field untouched.
                if (t != null) ((EditText) v).setText(t);
            }
        }
        // Nationality is handled in a second sweep, after the receiver type has been settled.
        for (android.view.View v : views) {
            if (v.isShown() && v.getId() == R.id.btnnationality && ((TextView) v).getText().toString().startsWith("Select")) {
                app.tap(v); // the receiver type resets the nationality, so it is chosen last
                complete(app, app.find(R.id.atnationality), null);
            }
        }
        // btnGetDetails is tapped last, once the fields it may need are filled.
        for (android.view.View v : views) if (v.isShown() && v.getId() == R.id.btnGetDetails) app.tap(v);
    }

    /** Picks the entry with the label (else the second) from a search field's drop-down. */
    static void complete(AppHarness app, android.widget.AutoCompleteTextView at, String label) {
        // With no label match, the second entry is picked, or the only one when the adapter holds
        // one. When a label matches more than once, the last match wins.
        int n = at.getAdapter() == null ? 0 : at.getAdapter().getCount(), pick = Math.min(1, n - 1);
        for (int i = 0; i < n; i++) if (at.getAdapter().getItem(i).toString().equals(label)) pick = i;
        // With an empty or missing adapter, nothing is picked and no listener is called.
        if (n == 0) return;
        // A ListView over the field's own adapter is passed as the parent of the click, as a real
        // drop-down row click would supply.
        ListView drop = new ListView(at.getContext());
        drop.setAdapter(at.getAdapter());
        // Passing false sets the text without filtering, so the drop-down is not reopened.
        at.setText(at.getAdapter().getItem(pick).toString(), false);
        at.getOnItemClickListener().onItemClick(drop, null, pick, pick);
        app.run();
    }

    static void collect(android.view.View v, java.util.List<android.view.View> out) {
        // Parents are added before their children, which gives the top-to-bottom order that fill
        // walks.
        out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Adds one recipient of the currency as a user does (form filled, details looked up, OTP from the SMS typed in); USD: a receiver in the USA, "USD/Japan": one outside it, which keeps its own country. */
    private static void add(String country, String login, String password, String code) {
        // Only the three-letter prefix chooses the country, for example "USD" for "USD/Japan" or
        // "PHP" for "PHP/cash".
        AppHarness app = addRecipient(country, login, password, code.substring(0, 3));
        // The cash pick-up option is selected before filling, so the form shows its cash fields.
        if (code.equals("PHP/cash")) app.tap(app.find(R.id.rdcashphp)); // cash pick-up: no account, the app sends "0"
        fill(app, code);
        // A second pass fills the fields that the first pass's selections only revealed or
        // reloaded, because fill touches shown views alone.
        fill(app, code);
        app.tap(app.find(R.id.btnSubmit));
        // The latest toast is part of the message, so a validation refusal shows why no OTP dialog
        // appeared.
        assertTrue(code + ": " + ShadowToast.getTextOfLatestToast(), AppHarness.dialog() != null && AppHarness.dialog().findViewById(R.id.et_otp) != null);
        type(app, R.id.et_otp, AppHarness.backend().lastSms(country, login).substring(0, 6));
        app.tap(app.find(R.id.btVerify));
        assertTrue(code + ": " + ShadowToast.getTextOfLatestToast(), app.activity().isFinishing());
        String stored = AppHarness.backend().customerField(country, login, "recipients");
        // The expected account is the IBAN for AUD to EUR. Otherwise it is ACC's entry for the
        // full code, or for its first three letters, so "USD/Japan" expects the USD number.
        String account = "AUD".equals(country) && "EUR".equals(code) ? "DE89370400440532013000" : ACC.getOrDefault(code, ACC.get(code.substring(0, 3))); // the AUD Europe save sends the IBAN as the account number
        // The currency-code check is skipped for "USD/" codes, whose receiver keeps its own
        // country.
        assertTrue(code + " " + stored, stored.contains("\"accountNumber\":\"" + account + "\"") && (stored.contains("\"currencyCode\":\"" + code.substring(0, 3) + "\"") || code.startsWith("USD/")));
    }

    /** The list shows every stored active recipient. */
    private static void assertListed(String country, String login, String password) {
        // A fresh login's list must show exactly the backend's active count, after all the adds
        // above.
        assertEquals(active(country, login), list(recipients(country, login, password)).getAdapter().getItemCount());
    }

    @Test
    public void addForSgdCustomer() {
        String login = "addrecipient.sg@mail.example";
        // All codes are added in one test on one login. Each failure message starts with the code
        // that failed.
        for (String code : "MYR,IDR,PHP,THB,INR,HKD,CNY,KRW,VND,BDT,PKR,EUR,JPY,GBP,CAD,NZD,USD,USD/Japan,LKR,NPR,PHP/cash".split(",")) add("SGD", login, "AddRecipientSg#2024", code);
        assertListed("SGD", login, "AddRecipientSg#2024");
    }

    @Test
    public void addForAudCustomer() {
        String login = "addrecipient.au@mail.example";
        com.jalvivio.app.singx.Models.ModelAddRecipient.modelAccNoLength.clear(); // as in a fresh app: no SG/HK bank list of an earlier test has left its account-number limits
        for (String code : "INR,HKD,CNY,KRW,VND,GBP,USD,USD/Japan,JPY,NZD,LKR,ZAR,NPR,PHP,IDR,MYR,THB,PKR,AUD,CAD,EUR,SGD".split(",")) add("AUD", login, "AddRecipientAu#2024", code);
        assertListed("AUD", login, "AddRecipientAu#2024");
        // The regex keeps the last {…} object in the text that contains that countryId, so the
        // branch check applies to that recipient alone.
        String nepal = AppHarness.backend().customerField("AUD", login, "recipients").replaceAll(".*(\\{[^{}]*\"countryId\":\"10000281\"[^{}]*}).*", "$1");
        assertTrue(nepal, nepal.contains("City Branch"));                                // the branch picked, not the first one
    }

    @Test
    public void addForHkdCustomer() {
        add("HKD", "addrecipient.hk@mail.example", "AddRecipientHk#2024", "INR");
        assertListed("HKD", "addrecipient.hk@mail.example", "AddRecipientHk#2024");
    }

    /** An AUD customer who types the nationality instead of picking it has it saved (Australia form). */
    @Test
    public void typedNationalityIsSaved() {
        String login = "addrecipient.au@mail.example";
        com.jalvivio.app.singx.Models.ModelAddRecipient.modelAccNoLength.clear(); // as in a fresh app (see addForAudCustomer)
        AppHarness app = addRecipient("AUD", login, "AddRecipientAu#2024", "AUD");
        fill(app, "AUD");
        fill(app, "AUD");
        // The nationality is typed into the field after both fill passes, without picking an entry
        // from the drop-down.
        type(app, R.id.atreceivernatinality, "Canada");
        app.tap(app.find(R.id.btnSubmit));
        type(app, R.id.et_otp, AppHarness.backend().lastSms("AUD", login).substring(0, 6));
        app.tap(app.find(R.id.btVerify));
        assertTrue(ShadowToast.getTextOfLatestToast(), app.activity().isFinishing());
        String stored = AppHarness.backend().customerField("AUD", login, "recipients");
        // The typed nationality must be saved as a nationalityId stored right after the account
        // number.
        assertTrue(stored, stored.contains("\"accountNumber\":\"12345678\",\"nationalityId\":\"10000036\""));
    }

    /** An AUD customer whose Sri Lanka OTP arrives by SMS, before Verify is pressed, has the recipient saved with its branch. */
    @Test
    public void sriLankaAudOtpBySms() {
        String login = "addrecipient.au@mail.example";
        com.jalvivio.app.singx.Models.ModelAddRecipient.modelAccNoLength.clear(); // as in a fresh app (see addForAudCustomer)
        AppHarness app = addRecipient("AUD", login, "AddRecipientAu#2024", "LKR");
        fill(app, "LKR");
        fill(app, "LKR");
        // The account number is overwritten after fill, so the saved value can be told apart from
        // ACC's.
        type(app, R.id.etAccNum, "998877665544");
        app.tap(app.find(R.id.btnSubmit));
        otpBySms(app, "AUD", login);
        assertSaved(app, "AUD", login, "Ravi", "998877665544");
    }

    /** A business receiver in Sri Lanka needs its company registration number; a Pakistani IBAN, as the hint asks, is taken. */
    @Test
    public void sriLankaCompanyNumberAndPakistanIban() {
        String login = "addrecipient.sg@mail.example";
        AppHarness app = addRecipient("SGD", login, "AddRecipientSg#2024", "LKR");
        fill(app, "LKR");
        fill(app, "LKR");
        // Switching to Business after fill leaves the company registration number empty.
        pick(app, R.id.spReceiverType, "Business");
        // The last SMS is captured before Submit. If it is unchanged afterwards, the refused form
        // sent no new OTP.
        String sms = AppHarness.backend().lastSms("SGD", login);
        app.tap(app.find(R.id.btnSubmit));
        assertEquals("Required Field", String.valueOf(((EditText) app.find(R.id.etCompanyRegNo)).getError()));
        assertEquals(sms, AppHarness.backend().lastSms("SGD", login));

        app = addRecipient("SGD", login, "AddRecipientSg#2024", "PKR");
        fill(app, "PKR");
        fill(app, "PKR");
        // A Pakistani IBAN is typed as the account number, as the form's hint asks.
        type(app, R.id.etAccNum, "PK36SCBL0000001123456702");
        app.tap(app.find(R.id.btnSubmit));
        type(app, R.id.et_otp, AppHarness.backend().lastSms("SGD", login).substring(0, 6));
        app.tap(app.find(R.id.btVerify));
        assertSaved(app, "SGD", login, "Ravi", "PK36SCBL0000001123456702");
    }

    @Test
    public void vietnamFailedAddThenResend() {
        String login = "addrecipient.sg@mail.example";
        AppHarness app = addRecipient("SGD", login, "AddRecipientSg#2024", "VND");
        fill(app, "VND");
        fill(app, "VND");
        app.tap(app.find(R.id.btnSubmit));
        android.app.Dialog otp = AppHarness.dialog();
        // The wrong code is picked the same way as in singaporeBySmsAndWrongOtp: whichever of
        // "000000" or "111111" differs from the real code.
        type(app, R.id.et_otp, "000000".equals(AppHarness.backend().lastSms("SGD", login).substring(0, 6)) ? "111111" : "000000");
        app.tap(app.find(R.id.btVerify));
        assertEquals("Failed to add", ShadowToast.getTextOfLatestToast());
        // the failed add gives Resend and Cancel back; a resend is confirmed and leaves the form touchable
        assertTrue(otp.isShowing() && otp.findViewById(R.id.btResend).isClickable() && otp.findViewById(R.id.btCancel).isClickable());
        app.tap(otp.findViewById(R.id.btResend));
        assertEquals(android.view.View.VISIBLE, otp.findViewById(R.id.success_text).getVisibility());
        app.tap(otp.findViewById(R.id.btCancel));
        // A zero after masking means the window no longer carries FLAG_NOT_TOUCHABLE.
        assertEquals(0, app.activity().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void nepalHintListsEachDetailOnce() {
        AppHarness app = addRecipient("SGD", "addrecipient.sg@mail.example", "AddRecipientSg#2024", "NPR");
        String hint = ((TextView) app.find(R.id.resultTextView)).getText().toString();
        // A limit of -1 keeps trailing empty pieces, so pieces minus one counts every occurrence.
        // Exactly one "Receiver name" must appear.
        assertEquals(hint, 1, hint.split("Receiver name", -1).length - 1);
    }

    @Test
    public void emptyRequiredField() {
        String login = "addrecipient.sg@mail.example";
        AppHarness app = addRecipient("SGD", login, "AddRecipientSg#2024", "SGD");
        String sms = AppHarness.backend().lastSms("SGD", login);
        type(app, R.id.etReceiverAddress, "8 Orchard Road");
        type(app, R.id.etAccNum, "5566778899");
        app.tap(app.find(R.id.btnSubmit));
        // The first name is the one required field left empty, so its error is "Required Field".
        assertEquals("Required Field", String.valueOf(((EditText) app.find(R.id.etFirstName)).getError()));
        assertEquals(app.activity().getString(R.string.mandatory_text), ShadowToast.getTextOfLatestToast());
        // An unchanged last SMS shows that the form never asked the backend for an OTP.
        assertEquals(sms, AppHarness.backend().lastSms("SGD", login));
    }
}
