/*
 * Checks the drawer's senders list and the add-sender form for one customer per currency, each
 * running under BackendRunner. senders logs in afresh and lands on the list screen. rows reads
 * each visible row into a "name | account | bank" string, so tests compare whole lists. Adding
 * goes through openAddSender, then fill, then submit. Each test then checks that the save
 * persisted by calling senders again and reading a list from the new session, not from the screen
 * it edited.
 */
package com.jalvivio.app.singx;

import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalvivio.app.singx.Activities.ActivityAddSender;
import com.jalvivio.app.singx.Activities.ActivitySenderDetails;
import com.jalvivio.app.singx.Activities.MainActivity3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** List and view senders, add a sender, for SGD, HKD and AUD customers (seeds: customers-senders.json). */
@RunWith(BackendRunner.class)
public class SenderTest {

    /** Logs in and opens the drawer's "Senders" list. */
    private static AppHarness senders(String country, String login, String password) {
        AppHarness app = AppHarness.logIn(country, login, password);
        ((NavigationView) app.find(R.id.nvView)).getMenu().performIdentifierAction(R.id.viewsender, 0);
        app.run();
        assertEquals(MainActivity3.class, app.activity().getClass());
        return app;
    }

    /** Each listed row as "name | account | bank". */
    private static List<String> rows(AppHarness app) {
        // Looked up by id in the current activity, so it must be called after senders has reached
        // the list screen.
        RecyclerView list = app.find(R.id.recyclerview_sender);
        List<String> out = new ArrayList<>();
        // getChildCount counts only the rows the RecyclerView has laid out as child views, not the
        // adapter's full item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The middle column is read from the row's etFirstName view, which holds the account
            // number, so an entry looks like "<name> | 0721234567 | <bank>".
            out.add(text(row, R.id.tvName) + " | " + text(row, R.id.etFirstName) + " | " + text(row, R.id.tvBankName));
        }
        return out;
    }

    /**
     * The view found by id is cast to TextView; an id missing from the parent gives a null and
     * throws before any assertion runs.
     */
    private static String text(View parent, int id) { return ((TextView) parent.findViewById(id)).getText().toString(); }

    /** "Add Sender" from the list, then the bank picked by name from the bank field's drop-down. */
    private static void openAddSender(AppHarness app, String bank) {
        app.tap(app.find(R.id.tvAddSender));
        assertEquals(ActivityAddSender.class, app.activity().getClass());
        AutoCompleteTextView banks = app.find(R.id.atbank);
        app.tap(banks);
        // Commits a completion for each adapter item whose text matches the bank name, ignoring
        // case. If nothing matches, nothing is chosen and the btnCurrency check below fails.
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            if (bank.equalsIgnoreCase(banks.getAdapter().getItem(i).toString())) banks.onCommitCompletion(new CompletionInfo(i, i, bank));
        }
        app.run();
        // The bank picked in the drop-down is echoed into btnCurrency, which confirms the
        // selection took effect.
        assertTrue(bank.equalsIgnoreCase(((TextView) app.find(R.id.btnCurrency)).getText().toString()));
    }

    /**
     * setText writes the value directly, so no key events or per-character listeners fire on the
     * way.
     */
    private static void fill(AppHarness app, int id, String value) { ((EditText) app.find(id)).setText(value); }

    /** Each country's list (SG by currency: the USD account is not listed), and a tap opens the details with their on-blur checks. */
    @Test
    public void listsSendersAndShowsDetails() {
        AppHarness app = senders("SGD", "senders.sg@mail.example", "SendersSg#2024");
        // The rows are sorted first so the check does not depend on display order. Both entries
        // share a name, so the account decides: "0721…" sorts before "1209…".
        assertEquals(List.of("Siew Ling Lim | 0721234567 | OCBC Bank", "Siew Ling Lim | 1209876543 | DBS Bank"), sorted(rows(app)));
        RecyclerView list = app.find(R.id.recyclerview_sender);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Opens the row whose account column matches. If no row matches, no tap happens and
            // the details-screen assertion fails.
            if (text(list.getChildAt(i), R.id.etFirstName).equals("1209876543")) app.tap(list.getChildAt(i));
        }
        assertEquals(ActivitySenderDetails.class, app.activity().getClass());
        assertEquals("Siew Ling Lim", ((EditText) app.find(R.id.etFirstName)).getText().toString());
        assertEquals("DBS Bank", ((EditText) app.find(R.id.etBankName)).getText().toString());
        assertEquals("Kok Wai Lim", ((EditText) app.find(R.id.etJointName)).getText().toString());
        EditText account = app.find(R.id.etAccNum), name = app.find(R.id.etFirstName);
        assertEquals("1209876543", account.getText().toString());
        // The invalid value is set first, then focus goes to the account field and on to the name
        // field. The account field thereby loses focus, which runs its on-blur check and sets the
        // error.
        account.setText("12ab");
        account.requestFocus();
        name.requestFocus();
        assertEquals("Account number should be 7 to 14 digits", String.valueOf(account.getError()));
        // The same blur pattern applies here: moving focus back to the account field validates the
        // name containing "#".
        name.setText("Siew#Ling");
        account.requestFocus();
        assertEquals("Special characters not allowed", String.valueOf(name.getError()));

        // Each senders call starts a new login with another currency's customer, so one test
        // covers all three lists.
        assertEquals(List.of("Wing Yan Lau | 012345678901 | HSBC Hong Kong"), rows(senders("HKD", "senders.hk@mail.example", "SendersHk#2024")));
        assertEquals(List.of("Jack Wilson | 123456789 | Commonwealth Bank"), rows(senders("AUD", "senders.au@mail.example", "SendersAu#2024")));
    }

    private static List<String> sorted(List<String> l) {
        l.sort(null);
        return l;
    }

    /** An SGD joint account and an AUD account (branch looked up, BSB) are saved and then listed. */
    @Test
    public void addedSenderShowsInList() {
        AppHarness app = senders("SGD", "addsender.sg@mail.example", "AddSenderSg#2024");
        openAddSender(app, "OCBC Bank");
        fill(app, R.id.etFirstName, "Jun Hao Ng");
        app.tap(app.find(R.id.cbJoint));
        fill(app, R.id.etJointName, "Li Ting Ng");
        fill(app, R.id.etAccNum, "601234567890");
        app.tap(app.find(R.id.btnSubmit));
        // isFinishing shows that the add screen closed itself after a successful submit.
        assertTrue(app.activity().isFinishing());
        assertEquals(List.of("Jun Hao Ng | 601234567890 | OCBC Bank"), rows(senders("SGD", "addsender.sg@mail.example", "AddSenderSg#2024")));

        app = senders("AUD", "addsender.au@mail.example", "AddSenderAu#2024");
        openAddSender(app, "Westpac");
        fill(app, R.id.etFirstName, "Chloe Brown");
        // Only the AUD form is given a BSB code; the SGD case instead ticks cbJoint and fills the
        // joint name.
        fill(app, R.id.etbsbcode, "032000");
        fill(app, R.id.etAccNum, "87654321");
        app.tap(app.find(R.id.btnSubmit));
        assertTrue(app.activity().isFinishing());
        assertEquals(List.of("Chloe Brown | 87654321 | Westpac"), rows(senders("AUD", "addsender.au@mail.example", "AddSenderAu#2024")));
    }

    /** Error: a bad account number shows the message and saves nothing. */
    @Test
    public void badAccountNumberSavesNothing() {
        AppHarness app = senders("HKD", "addsender.hk@mail.example", "AddSenderHk#2024");
        openAddSender(app, "Hang Seng Bank");
        fill(app, R.id.etFirstName, "Chi Keung Ho");
        fill(app, R.id.etAccNum, "12345");
        app.tap(app.find(R.id.btnSubmit));
        // The rejection is signalled only by a toast; the next assertion confirms the form stayed
        // open.
        assertEquals("Please enter a valid bank account", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityAddSender.class, app.activity().getClass());
        app.tap(app.find(R.id.btnCancel));
        // The list is re-read after logging in again, so it reflects what the backend stored, and
        // it must be empty.
        assertEquals(List.of(), rows(senders("HKD", "addsender.hk@mail.example", "AddSenderHk#2024")));
    }
}
