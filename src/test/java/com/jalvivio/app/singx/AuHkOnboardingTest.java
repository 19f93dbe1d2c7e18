/*
 * Drives the AUD and HKD onboarding screens under Robolectric: each test logs in its own seeded
 * customer through AppHarness, taps the dashboard card, fills each form with simulated gestures,
 * then checks the toasts, the next screen, and the values and profileStatus the backend stored.
 * audProfileAndDocuments is a shared sequence that expects FragmentProfileaus already open and
 * ends back on MainActivity3. The private helpers turn gestures into view calls. pick completes a
 * drop-down entry and date confirms the open DatePickerDialog. check and textView search view
 * trees, toastOnce asserts exactly one new toast, and chooseFile answers the file chooser with a
 * result intent.
 */
package com.jalvivio.app.singx;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentDocUploadAus;
import com.jalvivio.app.singx.Fragments.FragmentAdditionalDetailsAUS;
import com.jalvivio.app.singx.Fragments.FragmentAdditionalDetailsHKD;
import com.jalvivio.app.singx.Fragments.FragmentProfileaus;
import com.jalvivio.app.singx.Fragments.FragmentVerifyOTPHKD;
import com.jalvivio.app.singx.Fragments.Fragmentuploaddochkd;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AUD and HKD onboarding, from the dashboard's status card through the app's own screens. */
@RunWith(BackendRunner.class)
public class AuHkOnboardingTest {

    /** The AUD status card once the application is complete (under review). */
    private static final String REVIEW = "Thank you for registering with us. We\u2019re reviewing your application and will reach out to you via email within 1 working day once your account is activated.";

    /** Profile step one typed in by hand (the lists' entries too), CRA consent yes, then the documents step; the dashboard then offers step three. */
    @Test
    public void audProfileAndDocumentsLeadToAdditionalDetails() {
        // Tapping btnSchedule opens FragmentProfileaus. The mobile number is read straight away to
        // show it arrives prefilled, since the shared sequence never types it.
        AppHarness app = AppHarness.logIn("AUD", "jack.wilson@onboard.example", "Onboard#Au1");
        app.tap(app.find(R.id.btnSchedule));
        assertEquals("412555901", text(app.fragment(FragmentProfileaus.class).getView(), R.id.etMobileNumber));
        // typed is true here, so residence status, nationality, country of birth, transfer band
        // and state are set as free text rather than picked; the field checks below show that
        // typed text reaches the backend unchanged.
        audProfileAndDocuments(app, "Jack", "Wilson", true);
        // customerField hands back the stored JSON value, so string fields are compared with their
        // quotes, for example "NSW" rather than NSW.
        assertEquals("\"New Zealand\"", AppHarness.backend().customerField("AUD", "jack.wilson@onboard.example", "countryOfBirth"));
        assertEquals("\"AU$10,000 - AU$24,999\"", AppHarness.backend().customerField("AUD", "jack.wilson@onboard.example", "estimatedTxnamount"));
        assertEquals("\"NSW\"", AppHarness.backend().customerField("AUD", "jack.wilson@onboard.example", "state"));
        // The stored occupation is the picked entry Others. It is neither the Surveyor typed into
        // etOtherOccupation nor the Engineer that the second pick replaced.
        assertEquals("\"Others\"", AppHarness.backend().customerField("AUD", "jack.wilson@onboard.example", "occupation"));
        // After the documents step the dashboard shows the step-three prompt and the status is
        // 10000004, the status whose card DashboardTest expects to open
        // FragmentAdditionalDetailsAUS.
        assertEquals("All we need are a few more details from you before we can process your application. It\u2019ll only take a few minutes.",
                text(app.activity().getWindow().getDecorView(), R.id.textViewDescription));
        assertEquals("10000004", status("AUD", "jack.wilson@onboard.example"));
    }

    /** Profile step one typed in by hand (CRA consent yes), then the documents step, back to MainActivity3; typed: the lists' entries are typed, not picked. */
    static void audProfileAndDocuments(AppHarness app, String first, String last, boolean typed) {
        // Every lookup in the profile step goes through this root, so it must be read while
        // FragmentProfileaus is the shown fragment.
        View form = app.fragment(FragmentProfileaus.class).getView();
        pick(app, form, R.id.atSalutation, "Mr");
        type(form, R.id.etFirstName, first);
        type(form, R.id.etLastName, last);
        app.tap(form.findViewById(R.id.checkBoxcrs));   // CRA consent: yes
        // This tap opens the DatePickerDialog that date() fills. Month 2 is zero-based, so the
        // date set is 5 March 1990.
        app.tap(form.findViewById(R.id.etDateOfBirth));
        date(app, 1990, 2, 5);
        choose(app, form, R.id.atResidenceStatus, "Permanent Resident", typed);
        choose(app, form, R.id.atNationality, "New Zealand", typed);
        choose(app, form, R.id.atcountryofbirth, "New Zealand", typed);
        // The occupation button is used twice, each time followed by a pick, so a second choice
        // must replace the first. Engineer is overwritten by Others, and etOtherOccupation is
        // filled only after Others is chosen.
        app.tap(form.findViewById(R.id.btnOccupation));
        pick(app, form, R.id.atcurrentoccupation, "Engineer");
        app.tap(form.findViewById(R.id.btnOccupation));                   // changed to Others
        pick(app, form, R.id.atcurrentoccupation, "Others");
        type(form, R.id.etOtherOccupation, "Surveyor");
        app.tap(form.findViewById(R.id.btndesignation));
        pick(app, form, R.id.atcurrentdesignation, "Manager");
        type(form, R.id.etEmployerName, "Harbour Works");
        choose(app, form, R.id.atEstTransaction, "AU$10,000 - AU$24,999", typed);
        // With every field except the opening purpose filled, Continue must raise exactly this one
        // toast; toastOnce also fails if another message shows with it.
        toastOnce(app, form.findViewById(R.id.btnContinue), "Opening Purpose cannot be blank");
        app.tap(form.findViewById(R.id.btnOpeningPurpose));
        // Row 0 is the first purpose in the list; check() finds and ticks the CheckBox inside that
        // row.
        check(app, (ListView) form.findViewById(R.id.lvOpeningPurpose), 0);
        AutoCompleteTextView search = form.findViewById(R.id.auto);        // a searched place that the geocoder can't place
        ((android.widget.Filterable) search.getAdapter()).getFilter().filter("Collins");
        // Filter.filter publishes its results asynchronously, so run() comes before the adapter is
        // read.
        app.run();
        // A throwaway ListView only carries the search adapter, so that onItemClick can be called
        // for position 0 as a tap on the first suggestion would, without opening the popup.
        ListView found = new ListView(app.activity());
        found.setAdapter(search.getAdapter());
        search.getOnItemClickListener().onItemClick(found, null, 0, 0);
        app.run();
        // The chosen suggestion's full text lands in response; the street fields below are still
        // typed by hand.
        assertEquals("100 Collins Street, Melbourne VIC 3000, Australia", text(form, R.id.response));
        link(app, form.findViewById(R.id.tvSingaporeAddressInst));
        type(form, R.id.etUnitNo, "4");
        type(form, R.id.etStreetNumber, "12");
        type(form, R.id.etStreetName, "George Street");
        type(form, R.id.etsuburb, "The Rocks");
        type(form, R.id.etcity, "Sydney");
        choose(app, form, R.id.atstate, "NSW", typed);
        type(form, R.id.etpostalcodeaus, "2000");
        // Continue saves the profile. The toast names the first and last name passed in, for
        // example "Profile saved for Jack Wilson" in the first test.
        app.tap(form.findViewById(R.id.btnContinue));
        assertEquals("Profile saved for " + first + " " + last, ShadowToast.getTextOfLatestToast());

        // Saving swaps in FragmentDocUploadAus, so its view is fetched fresh; the profile root no
        // longer applies.
        View docs = app.fragment(FragmentDocUploadAus.class).getView();
        type(docs, R.id.etpassportnumber, "PA1234567");
        app.tap(docs.findViewById(R.id.etpassportexpiry));
        // Zero-based month 6 is July, so the expiry is 30 July 2031.
        date(app, 2031, 6, 30);
        // Passport number and expiry alone are not enough: without the checkBoxdoc tick, Continue
        // only raises the consent message.
        toastOnce(app, docs.findViewById(R.id.btnContinue), "Please give us consent before proceeding further.");
        app.tap(docs.findViewById(R.id.checkBoxdoc));
        app.tap(docs.findViewById(R.id.btnContinue));
        assertEquals("1 document saved. Just a few more details and you're done.", ShadowToast.getTextOfLatestToast());
        // The step ends on MainActivity3, which is why callers can read the dashboard as soon as
        // this method returns.
        assertEquals(MainActivity3.class, app.activity().getClass());
    }

    /** The consent card (status 10000002): without the tick a message, with it changecrastatus opens the documents step. */
    @Test
    public void audConsentCardOpensDocuments() {
        // This customer starts on the consent card, whose button is btnScheduleaus rather than
        // btnSchedule.
        AppHarness app = AppHarness.logIn("AUD", "mia.taylor@onboard.example", "Onboard#Au2");
        // A tap before the permission tick must give only the consent toast. The tap after ticking
        // gives the thank-you toast and opens the documents fragment.
        toastOnce(app, app.find(R.id.btnScheduleaus), "Please give us consent before proceeding further.");
        app.tap(app.find(R.id.checkBoxpermission));
        app.tap(app.find(R.id.btnScheduleaus));
        assertEquals("Thank you for your consent. Please add your identity documents.", ShadowToast.getTextOfLatestToast());
        assertNotNull(app.fragment(FragmentDocUploadAus.class));
        // Accepting consent leaves the stored status at 10000001, the status whose dashboard card
        // DashboardTest expects to open the documents step.
        assertEquals("10000001", status("AUD", "mia.taylor@onboard.example"));
    }

    /** Step three (status 10000004): the lists, the year dialog, save; the dashboard then shows the review card. */
    @Test
    public void audAdditionalDetailsSaved() {
        AppHarness app = AppHarness.logIn("AUD", "noah.brown@onboard.example", "Onboard#Au3");
        app.tap(app.find(R.id.btnSchedule));
        View form = app.fragment(FragmentAdditionalDetailsAUS.class).getView();
        ((Spinner) form.findViewById(R.id.sphighesteducation)).setSelection(3);
        // btnworkingsince opens a year dialog. textView() finds the shown entry whose text is
        // exactly 1995, and tapping it writes that year back onto the button.
        app.tap(form.findViewById(R.id.btnworkingsince));
        app.tap(textView(AppHarness.dialog().getWindow().getDecorView(), "1995"));   // the dialog opens on 1992 - 2015
        assertEquals("1995", text(form, R.id.btnworkingsince));
        pick(app, form, R.id.atAnnualIncome, "AU$100,000 - AU$199,999");
        pick(app, form, R.id.athouseholdincomeIncome, "AU$100,000 - AU$199,999");
        pick(app, form, R.id.atIndustry, "Construction");
        // Everything except the corridor of interest is set at this point, so Continue must fail
        // with that message alone.
        toastOnce(app, form.findViewById(R.id.btnContinue), "Corridor of Interest cannot be blank");
        app.tap(form.findViewById(R.id.btnCorridorInterest));
        check(app, (ListView) form.findViewById(R.id.lvCorridorInterest), 0);
        app.tap(form.findViewById(R.id.btnContinue));
        // The toast uses the customer's first name; the dashboard then carries the REVIEW text,
        // and the stored status is 10000006.
        assertEquals("Thank you Noah, your application is now under review.", ShadowToast.getTextOfLatestToast());
        assertEquals(REVIEW, text(app.activity().getWindow().getDecorView(), R.id.textViewDescription));
        assertEquals("10000006", status("AUD", "noah.brown@onboard.example"));
    }

    /** Step three skipped: offered to a customer under 55 with a small transfer band; back on the dashboard. */
    @Test
    public void audAdditionalDetailsSkipped() {
        AppHarness app = AppHarness.logIn("AUD", "ava.jones@onboard.example", "Onboard#Au4");
        app.tap(app.find(R.id.btnSchedule));
        View form = app.fragment(FragmentAdditionalDetailsAUS.class).getView();
        // isShown also requires every ancestor to be visible, so a skip button inside a hidden
        // container fails here rather than at the tap.
        assertTrue(form.findViewById(R.id.btnskip).isShown());
        app.tap(form.findViewById(R.id.btnskip));
        assertEquals(MainActivity3.class, app.activity().getClass());
        assertEquals(REVIEW, text(app.activity().getWindow().getDecorView(), R.id.textViewDescription));
        // Skipping ends at status 10000007, while saving ends at 10000006; DashboardTest shows
        // both under the same Application Status header.
        assertEquals("10000007", status("AUD", "ava.jones@onboard.example"));
    }

    /** A nationality and region typed rather than picked, and a promo code, are saved and the HKID step opens. */
    @Test
    public void hkdProfileSavesTypedNationalityAndPromoCode() {
        String id = "kaming.chan@onboard.example";
        AppHarness app = AppHarness.logIn("HKD", id, "Onboard#Hk2");
        app.tap(app.find(R.id.btnSchedulehkd));
        View form = app.fragment(com.jalvivio.app.singx.Fragments.FragmentProfilehkd.class).getView();
        pick(app, form, R.id.atSalutation, "Mr");
        type(form, R.id.etFirstName, "Ka Ming");
        type(form, R.id.etLastName, "Chan");
        app.tap(form.findViewById(R.id.etDateOfBirth));
        date(app, 1990, 2, 3);
        pick(app, form, R.id.atResidenceStatus, "Hong Kong Permanent Resident");
        // atNationality and atRegion are set with type() instead of pick(), so no list entry is
        // completed; the stored JSON must still carry the typed text.
        type(form, R.id.atNationality, "Hong Kong");
        pick(app, form, R.id.atOccupation, "Engineer");
        type(form, R.id.etUnitNo, "Flat 3A, 5/F");
        type(form, R.id.etBlockNo, "Garden Court");
        type(form, R.id.etStreetName, "12 Waterloo Road");
        type(form, R.id.etBuildingName, "Yau Ma Tei");
        type(form, R.id.atRegion, "Kowloon");
        type(form, R.id.etPromoCode, "HKFRIEND");
        app.tap(form.findViewById(R.id.btnContinue));
        // The latest toast is the failure message, so a missing upload fragment reports what the
        // app said instead of the upload step.
        assertNotNull(ShadowToast.getTextOfLatestToast(), app.fragment(Fragmentuploaddochkd.class));
        // regDetail and addresses are joined so one string can be searched for nationalityId from
        // the first and line5 from the second; the string also serves as the failure message.
        String stored = AppHarness.backend().customerField("HKD", id, "regDetail") + AppHarness.backend().customerField("HKD", id, "addresses");
        assertTrue(stored, stored.contains("\"nationalityId\":\"Hong Kong\"") && stored.contains("\"line5\":\"Kowloon\""));
        assertEquals("\"HKFRIEND\"", AppHarness.backend().customerField("HKD", id, "promoCode"));
    }

    /** HK profile, HKID upload, additional details and the OTP sent by SMS; the dashboard then shows the review card. */
    @Test
    public void hkdOnboardingEndsWithMobileVerification() throws Exception {
        AppHarness app = AppHarness.logIn("HKD", "siuming.wong@onboard.example", "Onboard#Hk1");
        app.tap(app.find(R.id.btnSchedulehkd));
        View form = app.fragment(com.jalvivio.app.singx.Fragments.FragmentProfilehkd.class).getView();
        pick(app, form, R.id.atSalutation, "Mr");
        type(form, R.id.etFirstName, "Siu Ming");
        type(form, R.id.etLastName, "Wong");
        app.tap(form.findViewById(R.id.etDateOfBirth));
        date(app, 1988, 8, 12);
        pick(app, form, R.id.atResidenceStatus, "Hong Kong Permanent Resident");
        pick(app, form, R.id.atNationality, "Hong Kong");
        pick(app, form, R.id.atOccupation, "Engineer");
        type(form, R.id.etUnitNo, "Flat 12B, 8/F");
        type(form, R.id.etBlockNo, "Harbour View Mansion");
        type(form, R.id.etStreetName, "38 Nathan Road");
        type(form, R.id.etBuildingName, "Tsim Sha Tsui");
        // Every profile field except the region is set, so Continue must stop at this toast and
        // stay on the profile form.
        toastOnce(app, form.findViewById(R.id.btnContinue), "Please select region");
        pick(app, form, R.id.atRegion, "Kowloon");
        app.tap(form.findViewById(R.id.btnContinue));

        View docs = app.fragment(Fragmentuploaddochkd.class).getView();
        type(docs, R.id.etFINNumber, "A123456(7)");
        app.tap(docs.findViewById(R.id.etIssueDate));
        date(app, 2019, 3, 1);
        // A document number and issue date alone do not satisfy the upload; a file must be chosen
        // first.
        toastOnce(app, docs.findViewById(R.id.btnAddDocuments), "Please select Document");
        // The read-storage permission is granted on the Robolectric application before the first
        // chooseFile, so every chooser run below starts with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File big = File.createTempFile("scan", ".pdf");
        // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte past 5 MiB, so this file sits just over
        // the limit the toast names.
        Files.write(big.toPath(), new byte[5 * 1024 * 1024 + 1]);
        chooseFile(app, docs, big);
        assertEquals("File size must be less than 5 mb", ShadowToast.getTextOfLatestToast());
        // A rejected file leaves etFrontFIN empty, while an accepted one puts its file name there.
        assertEquals("", text(docs, R.id.etFrontFIN));
        File pdf = File.createTempFile("hkid", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 HKID card".getBytes(StandardCharsets.UTF_8));
        chooseFile(app, docs, pdf);
        assertEquals(pdf.getName(), text(docs, R.id.etFrontFIN));
        chooseFile(app, docs, big);                                 // a file over 5 MB picked after it empties the field
        assertEquals("", text(docs, R.id.etFrontFIN));
        // The accepted PDF is chosen again, so a file is attached when Add Documents is tapped.
        chooseFile(app, docs, pdf);
        app.leaveDuring(docs.findViewById(R.id.btnAddDocuments));          // the next step waits while the app is left

        View details = app.fragment(FragmentAdditionalDetailsHKD.class).getView();
        pick(app, details, R.id.atIndustry, "Information Technology");
        // Only the industry is set, so the first blank field reported is the employer name.
        toastOnce(app, details.findViewById(R.id.btnContinue), "Employer Name cannot be blank");
        type(details, R.id.etEmployerName, "Harbour Tech Ltd");
        app.tap(details.findViewById(R.id.btnOpeningPurpose));
        check(app, (ListView) details.findViewById(R.id.lvOpeningPurpose), 0);
        app.tap(details.findViewById(R.id.btnCorridorInterest));
        check(app, (ListView) details.findViewById(R.id.lvCorridorInterest), 0);
        ((Spinner) details.findViewById(R.id.sphighesteducation)).setSelection(3);
        type(details, R.id.etgradyear, "2010");
        pick(app, details, R.id.atEstTransaction, null);      // the first amount band offered
        pick(app, details, R.id.atAnnualIncome, "HK$300,000 - HK$599,999");
        app.tap(details.findViewById(R.id.btnContinue));

        View otp = app.fragment(FragmentVerifyOTPHKD.class).getView();
        toastOnce(app, otp.findViewById(R.id.btnVerify), "Please enter OTP");
        // lastSms reads the message the backend sent this customer, and receiveSms delivers it to
        // the app; the code is then typed by hand as a user would.
        String sms = AppHarness.backend().lastSms("HKD", "siuming.wong@onboard.example");
        app.receiveSms(sms);                                        // the user reads the code from the SMS
        // Every non-digit is stripped, so a message such as "Your code is 123456" becomes 123456.
        type(otp, R.id.etOtp, sms.replaceAll("\\D", ""));
        app.tap(otp.findViewById(R.id.btnVerify));
        assertEquals(MainActivity3.class, app.activity().getClass());
        assertEquals("Your application is currently under review by our team, we will send you an email once your account has been activated.",
                text(app.activity().getWindow().getDecorView(), R.id.textViewDescriptionhkd));
        // HKD statuses are small numbers; 8 is the status whose dashboard card
        // hkdStatusCardsOpenTheirStep expects to have no button.
        assertEquals("8", status("HKD", "siuming.wong@onboard.example"));
    }

    /** The customer's onboarding status as the stand-in then holds it. */
    private static String status(String country, String loginId) {
        // profileStatus is stored as a JSON number, so it comes back unquoted, for example
        // 10000004 or 8.
        return AppHarness.backend().customerField(country, loginId, "profileStatus");
    }

    // ---- the user's gestures ----

    /** Taps the document field, "Choose File", and picks this file in the chooser the app opens. */
    private static void chooseFile(AppHarness app, View form, File file) {
        // Tapping the document field opens an AlertDialog of options. Row 1 is taken as Choose
        // File, and the chooser it starts is answered with RESULT_OK and a file Uri.
        app.tap(form.findViewById(R.id.etFrontFIN));
        ListView options = ((AlertDialog) AppHarness.dialog()).getListView();
        options.performItemClick(null, 1, 1);                      // "Choose File"
        // getNextStartedActivityForResult removes the recorded intent, so each call answers only
        // the chooser that its own tap started.
        ShadowActivity.IntentForResult chooser = shadowOf(app.activity()).getNextStartedActivityForResult();
        shadowOf(app.activity()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.run();
    }

    /** Taps a button of a form with a field left empty: its message shows, once. */
    private static void toastOnce(AppHarness app, View button, String message) {
        // Counting toasts before and after catches a tap that shows the expected message alongside
        // another; checking the latest text alone would miss the extra toast.
        int before = ShadowToast.shownToastCount();
        app.tap(button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, ShadowToast.shownToastCount());
    }

    /**
     * The cast accepts any TextView subclass, including EditText, AutoCompleteTextView and Button,
     * as with btnworkingsince.
     */
    private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    /**
     * The cast requires an EditText; AutoCompleteTextView qualifies, which is how choose() can
     * type into a list field.
     */
    private static void type(View root, int id, String text) { ((EditText) root.findViewById(id)).setText(text); }

    /** Opens a drop-down and picks the entry with this text (null: the first), as a tap on it does. */
    private static void pick(AppHarness app, View root, int id, String entry) {
        AutoCompleteTextView field = root.findViewById(id);
        // The drop-down is shown and run() is called before the adapter's count is read, so its
        // entries are read after that run.
        field.showDropDown();
        app.run();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Entries are matched by String.valueOf of the adapter item, so an adapter of custom
            // objects must render the wanted text through toString.
            if (entry == null || String.valueOf(adapter.getItem(i)).equals(entry)) {
                // setListSelection followed by performCompletion replaces the field text with that
                // entry and calls the item click listener, the same path a tap on the row takes.
                field.setListSelection(i);
                field.performCompletion();
                app.run();
                return;
            }
        }
        // Reached when no entry matched, or when the adapter was empty even though entry was null.
        throw new AssertionError(entry + " is not offered");
    }

    private static void choose(AppHarness app, View root, int id, String entry, boolean typed) {
        // With typed set, only the text changes and nothing is checked against the list; otherwise
        // pick fails if the entry is not offered.
        if (typed) type(root, id, entry);
        else pick(app, root, id, entry);
    }

    /** Sets the date in the open date picker and confirms it (month zero-based). */
    private static void date(AppHarness app, int year, int month, int day) {
        // A null dialog passes the cast and fails on the assertNotNull below, while another kind
        // of open dialog throws ClassCastException here.
        DatePickerDialog d = (DatePickerDialog) AppHarness.dialog();
        assertNotNull("no date picker", d);
        // updateDate takes a zero-based month, so date(app, 2019, 3, 1) sets 1 April 2019.
        d.getDatePicker().updateDate(year, month, day);
        // Only the positive button delivers the picked date to the dialog's listener; updating the
        // picker alone changes nothing in the form.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run();
    }

    /** Ticks the checkbox of a list row. */
    private static void check(AppHarness app, ListView list, int row) {
        // run() comes first so the list has rows. getChildAt indexes attached children, so row
        // counts from the first row on screen.
        app.run();
        View v = list.getChildAt(row);
        // A row that is itself a CheckBox is used directly; otherwise its tree is searched, and
        // null is passed on when it holds none.
        CheckBox box = v instanceof CheckBox ? (CheckBox) v : findCheckBox(v);
        app.tap(box);
    }

    private static CheckBox findCheckBox(View v) {
        // The search is depth-first in child order, so the first CheckBox in the row's tree wins.
        if (v instanceof CheckBox) return (CheckBox) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                CheckBox c = findCheckBox(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text under root. */
    private static TextView textView(View root, String text) {
        // Only shown views match, so equal text on a hidden view is ignored; the search is
        // depth-first and returns null when nothing matches.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the (first) link in a text. */
    private static void link(AppHarness app, TextView view) {
        // The text must be a Spanned with at least one ClickableSpan; otherwise the cast or
        // spans[0] throws.
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[0].onClick(view);
        app.run();
    }
}
