/*
 * Drives the later Singapore onboarding screens through the SgOnboardingTest helpers (pick, type,
 * tickFirst, pdf, choose, forResultOf, stored). Each test logs in a customer already at a given
 * stage and reaches the meeting, document hub or final-step screen from the status card's
 * btnSchedule. It fills the form through dialogs, pickers and drop-downs. It then checks the
 * backend by substring-matching the JSON that stored(id, key) returns for that customer. The
 * meeting test keeps two logged-in harnesses alive at once so both screens contend for the same
 * slot.
 */
package com.jalvivio.app.singx;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvivio.app.singx.Activities.ActivityEkycCitizenDocUpload;
import com.jalvivio.app.singx.Activities.ActivityEkycPassDocUpload;
import com.jalvivio.app.singx.Activities.ActivityF2FUploadDocument;
import com.jalvivio.app.singx.Activities.ActivityScheduleMeeting;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentUploadEkycDocFinalStep;
import com.jalvivio.app.singx.Fragments.FragmentUploadF2FDocumentOne;

import com.jalvivio.app.singx.Fragments.FragmentScheduleMeetingOne;
import com.jalvivio.app.singx.Fragments.FragmentScheduleMeetingTwo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static com.jalvivio.app.singx.SgOnboardingTest.choose;
import static com.jalvivio.app.singx.SgOnboardingTest.forResultOf;
import static com.jalvivio.app.singx.SgOnboardingTest.pdf;
import static com.jalvivio.app.singx.SgOnboardingTest.pick;
import static com.jalvivio.app.singx.SgOnboardingTest.stored;
import static com.jalvivio.app.singx.SgOnboardingTest.tickFirst;
import static com.jalvivio.app.singx.SgOnboardingTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Singapore onboarding part 2: document uploads, the final step and the face-to-face meeting. */
@RunWith(BackendRunner.class)
public class SgDocumentTest {

    /** Logs in a face-to-face customer and opens the meeting screen from the status card. */
    private static AppHarness meetingScreen(String loginId, String password) {
        AppHarness app = AppHarness.logIn("SGD", loginId, password);
        app.tap(app.find(R.id.btnSchedule));
        return app;
    }

    /**
     * Returns the current view of FragmentScheduleMeetingOne; if that fragment has no view, later
     * findViewById calls throw.
     */
    private static View form(AppHarness app) { return app.fragment(FragmentScheduleMeetingOne.class).getView(); }

    /** The times a meeting screen offers on a day. */
    private static String times(AppHarness app, String day) {
        // Picking a day fills the time drop-down, so the times are read only after the date is
        // chosen.
        pick(app, form(app), R.id.atSelectDate, day);
        AutoCompleteTextView time = form(app).findViewById(R.id.atSelectTime);
        StringBuilder out = new StringBuilder();
        // Each offered time is followed by a space, so the result ends with one. Callers use
        // split(" ")[0] for the first time and contains for a membership check.
        for (int i = 0; i < time.getAdapter().getCount(); i++) out.append(time.getAdapter().getItem(i)).append(' ');
        return out.toString();
    }

    /** A free slot is booked and shown; a customer whose screen still offers it is refused; it is then no longer offered. */
    @Test
    public void meetingSlotIsBookedOnceThenRefusedAndNoLongerOffered() {
        AppHarness other = meetingScreen("arjun.das@onboard.example", "Meeting2#2024");
        // Takes the first day offered to the second customer, so both customers aim at the same
        // day.
        String day = (String) ((AutoCompleteTextView) form(other).findViewById(R.id.atSelectDate)).getAdapter().getItem(0);

        AppHarness app = meetingScreen("hui.min@onboard.example", "Meeting#2024");
        pick(app, form(app), R.id.atLikeToMeet, "Arrange for a sales agent to visit you");
        type(form(app), R.id.etAddressToMeet, "5 Tampines Street 32 #08-11");
        // Books the first time offered on that day.
        String time = times(app, day).split(" ")[0];
        pick(app, form(app), R.id.atSelectTime, time);
        app.leaveDuring(form(app).findViewById(R.id.btnScheduleMeeting));    // the confirmation waits while the app is left
        View two = app.fragment(FragmentScheduleMeetingTwo.class).getView();
        assertEquals("We'll see you at " + time + " on " + day + " at the following location:", ((TextView) two.findViewById(R.id.tvTimeDescription)).getText().toString());
        assertEquals("5 Tampines Street 32 #08-11", ((TextView) two.findViewById(R.id.tvAddress)).getText().toString());
        // The stored record's meetingType is "2", which goes with the agent-visit choice picked
        // above. The stored text is passed as the failure message for diagnosis.
        assertTrue(stored("hui.min@onboard.example", "meetings"), stored("hui.min@onboard.example", "meetings")
                .contains("\"date\":\"" + day + "\",\"time\":\"" + time + "\",\"customerId\":\"C1A00007-3B2D-4E5F-8A9B-100000000007\",\"location\":\"5 Tampines Street 32 #08-11\",\"meetingType\":\"2\""));

        // This screen was loaded before the booking, so its drop-downs still offer the slot that
        // was just taken; only the server's refusal toast blocks it.
        pick(other, form(other), R.id.atLikeToMeet, "Visit the SingX office");
        pick(other, form(other), R.id.atSelectDate, day);
        pick(other, form(other), R.id.atSelectTime, time);
        other.tap(form(other).findViewById(R.id.btnScheduleMeeting));
        assertEquals("Selected slot is not available, Please select other slot", ShadowToast.getTextOfLatestToast());

        // A new login reloads the times from the backend, and the booked time must be gone from
        // that day's list.
        AppHarness fresh = meetingScreen("arjun.das@onboard.example", "Meeting2#2024");
        assertFalse(times(fresh, day), times(fresh, day).contains(time));
    }

    /** Picks a file for a document field: its options dialog, "Choose File", then the file-picker stand-in. */
    private static void chooseFile(AppHarness app, int field, String name) throws Exception {
        // Grants storage and camera permissions up front, so the document field goes straight to
        // its options dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pdf(name);
        app.tap(app.find(field));
        // Item position 1 of the options list is the "Choose File" entry. The picker result is
        // answered with choose(name) for the file pdf(name) just wrote.
        forResultOf(app, () -> ((AlertDialog) AppHarness.dialog()).getListView().performItemClick(null, 1, 1), choose(name));
    }

    /** Opens the F2F hub from the status card and its "upload documents" choice. */
    private static AppHarness uploadScreen(String loginId, String password) {
        AppHarness app = AppHarness.logIn("SGD", loginId, password);
        app.tap(app.find(R.id.btnSchedule));
        // The hub's proceed button opens a dialog. Choosing the upload-documents radio and
        // confirming with btYes leads to the upload screen.
        app.tap(app.fragment(FragmentUploadF2FDocumentOne.class).getView().findViewById(R.id.btnProceedekyc));
        AppHarness.dialog().findViewById(R.id.radiouploaddocs).performClick();
        app.tap(AppHarness.dialog().findViewById(R.id.btYes));
        return app;
    }

    /** Citizen: a blank NRIC shows its message once; NRIC, front and back are uploaded, saved with the NRIC, then the meeting. */
    @Test
    public void citizenDocumentsUploadedThenMeeting() throws Exception {
        String id = "siew.ling@onboard.example";
        AppHarness app = uploadScreen(id, "Citizen#2024");
        assertEquals(ActivityEkycCitizenDocUpload.class, app.activity().getClass());
        chooseFile(app, R.id.etFrontFIN, "nric-front.pdf");
        chooseFile(app, R.id.etBackFIN, "nric-back.pdf");
        // The toast count is recorded before the tap, so the check below proves that one tap
        // showed exactly two toasts: the blank-NRIC message and then "Upload documents".
        int before = ShadowToast.shownToastCount();
        app.tap(app.find(R.id.btnAddDocuments));
        assertTrue(ShadowToast.showedToast("NRIC Cannot be Blank"));
        assertEquals("Upload documents", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, ShadowToast.shownToastCount());

        // The decor view is passed as the root, so type can find the NRIC field anywhere in the
        // activity's window.
        type(app.activity().getWindow().getDecorView(), R.id.etFINNumber, "S8812345D");
        app.tap(app.find(R.id.btnAddDocuments));
        assertEquals(ActivityScheduleMeeting.class, app.activity().getClass());
        // The meeting screen is opened with the f2f extra "No".
        assertEquals("No", app.activity().getIntent().getStringExtra("f2f"));
        String docs = stored(id, "documents");
        // Both records carry fileId, size and documentId, and their referenceNo is the NRIC typed
        // on the second attempt. The front is fileId "2" and the back is fileId "1".
        assertTrue(docs, docs.contains("_nric-front.pdf\",\"fileId\":\"2\",\"size\":23,\"documentId\":\"0DEE5821-1E15-48AA-9FA2-E94D065FE6C8\",\"referenceNo\":\"S8812345D\""));
        assertTrue(docs, docs.contains("_nric-back.pdf\",\"fileId\":\"1\",\"size\":22,\"documentId\":\"9E3CCF83-F381-4FEF-8616-D4D24D514256\",\"referenceNo\":\"S8812345D\""));
    }

    /** Citizen: a front file over 5 MB chosen after a good one is refused, and the good one is the one uploaded. */
    @Test
    public void citizenOversizedRepickKeepsEarlierFile() throws Exception {
        String id = "wei.ming@onboard.example";
        AppHarness app = uploadScreen(id, "Citizen2#2024");
        chooseFile(app, R.id.etFrontFIN, "ling-front.pdf");
        // Writes a zero-filled file of 6 × 1024 × 1024 = 6,291,456 bytes, which is above the 5 MB
        // limit named in the toast.
        Files.write(new File(Environment.getExternalStorageDirectory(), "ling-front-large.pdf").toPath(), new byte[6 * 1024 * 1024]);
        app.tap(app.find(R.id.etFrontFIN));
        forResultOf(app, () -> ((AlertDialog) AppHarness.dialog()).getListView().performItemClick(null, 1, 1), choose("ling-front-large.pdf"));
        assertEquals("File size must be less than 5 mb", ShadowToast.getTextOfLatestToast());
        // After the refused pick, the field still shows the earlier file name.
        assertEquals("ling-front.pdf", ((TextView) app.find(R.id.etFrontFIN)).getText().toString());
        chooseFile(app, R.id.etBackFIN, "ling-back.pdf");
        type(app.activity().getWindow().getDecorView(), R.id.etFINNumber, "S8812345D");
        app.tap(app.find(R.id.btnAddDocuments));
        // The latest toast text is the failure message, showing why navigation stopped if it did.
        assertEquals(ShadowToast.getTextOfLatestToast(), ActivityScheduleMeeting.class, app.activity().getClass());
        String docs = stored(id, "documents");
        assertTrue(docs, docs.contains("_ling-front.pdf\",\"fileId\":\"2\",\"size\":23,"));
        // Only the first front file reached the stored documents; the oversized one was never
        // uploaded.
        assertFalse(docs, docs.contains("ling-front-large.pdf"));
    }

    /** The final step's lists and stored values load, a blank industry is refused, the additional details are saved. */
    @Test
    public void finalStepSavesAdditionalDetails() {
        String id = "jia.hui@onboard.example";
        AppHarness app = AppHarness.logIn("SGD", id, "FinalStep#2024");
        app.tap(app.find(R.id.btnSchedule));
        View form = app.fragment(FragmentUploadEkycDocFinalStep.class).getView();
        // The industry drop-down arrives with 9 entries loaded before anything is typed.
        assertEquals(9, ((AutoCompleteTextView) form.findViewById(R.id.atIndustry)).getAdapter().getCount());
        app.tap(form.findViewById(R.id.btnSave));
        assertEquals("Industry cannot be blank", ShadowToast.getTextOfLatestToast());

        pick(app, form, R.id.atIndustry, "Healthcare");
        type(form, R.id.etEmployerName, "Mount Clinic");
        // tickFirst opens each multi-select from its button and ticks the first entry of its list.
        tickFirst(app, form, R.id.btnOpeningPurpose, R.id.lvOpeningPurpose);
        tickFirst(app, form, R.id.btnCorridorInterest, R.id.lvCorridorInterest);
        pick(app, form, R.id.atEstTransaction, "S$25k - 50k");
        pick(app, form, R.id.atAnnualIncome, "S$50k - 100k");
        app.tap(form.findViewById(R.id.btnSave));
        String ekyc = stored(id, "ekyc");
        // A null record means the save never reached the backend; the latest toast is the failure
        // message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), ekyc);
        assertEquals(MainActivity3.class, app.activity().getClass());
        // openingPurpose is stored as a JSON array encoded inside a string, hence the escaped
        // quotes around the ticked entry.
        assertTrue(ekyc, ekyc.contains("\"industry\":\"Healthcare\",\"employerName\":\"Mount Clinic\",\"openingPurpose\":\"[\\\"Family support\\\"]\""));
        // The stored estTransacamnt lacks the "S$" prefix picked in the form, while annualIncome
        // keeps it.
        assertTrue(ekyc, ekyc.contains("\"estTransacamnt\":\"25k - 50k\",\"annualIncome\":\"S$50k - 100k\""));
    }

    /** Picks a file for a document field through its options dialog's "Choose File" and the system's document picker. */
    private static void chooseOnDevice(AppHarness app, int field, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        app.tap(app.find(field));
        ((AlertDialog) AppHarness.dialog()).getListView().performItemClick(null, 1, 1);
        // Reads the document-picker request that the "Choose File" click started from the
        // activity's for-result queue.
        Activity a = app.activity();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // Drains the same start from the plain started-activity queue, so it does not linger for
        // later checks.
        shadowOf(a).getNextStartedActivity();
        // Answers that request with RESULT_OK and a file Uri for the PDF written by pdf(name).
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf(name))));
        app.run();
    }

    /**
     * DatePickerDialog months are zero-based, so month 2 is March: date(app, field, 2022, 2, 1) is
     * stored as "2022-03-01".
     */
    private static void date(AppHarness app, int field, int year, int month, int day) {
        app.tap(app.find(field));
        DatePickerDialog d = (DatePickerDialog) AppHarness.dialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Face to face for a MyInfo customer (hub "Yes"): the FIN comes from the registration, address proof and pass dates are saved. */
    @Test
    public void myInfoFaceToFaceDocumentsWithPassDates() throws Exception {
        String id = "rahul.menon@onboard.example";
        AppHarness app = AppHarness.logIn("SGD", id, "PassDocs#2024");
        app.tap(app.find(R.id.btnSchedule));
        app.tap(app.fragment(FragmentUploadF2FDocumentOne.class).getView().findViewById(R.id.btnYes));
        assertEquals(ActivityF2FUploadDocument.class, app.activity().getClass());
        // The FIN is already filled in from the customer's registration and is not typed by the
        // test.
        assertEquals("G7654321K", ((TextView) app.find(R.id.etFINNumber)).getText().toString());
        date(app, R.id.etIssueDate, 2022, 2, 1);
        date(app, R.id.etExpiryDate, 2030, 2, 1);
        chooseOnDevice(app, R.id.etAddressProof, "rahul-address.pdf");
        app.tap(app.find(R.id.btnAddDocuments));
        assertEquals(MainActivity3.class, app.activity().getClass());
        String docs = stored(id, "documents");
        // The issue and expiry dates appear shifted by one month from the arguments, following the
        // zero-based month rule: 2022, 2, 1 becomes "2022-03-01".
        assertTrue(docs, docs.contains("_rahul-address.pdf\",\"fileId\":\"4\",\"size\":26,\"documentId\":\"B6819673-6A02-4565-9DE8-3A8712412D49\",\"referenceNo\":\"G7654321K\",\"issueDate\":\"2022-03-01\",\"expiryDate\":\"2030-03-01\""));
    }

    /** Pass holder: FIN, pass dates, front and back through the file picker; saved with the FIN, then the meeting. */
    @Test
    public void passDocumentsUploadedThenMeeting() throws Exception {
        String id = "arif.hakim@onboard.example";
        AppHarness app = uploadScreen(id, "PassUpload#2024");
        assertEquals(ActivityEkycPassDocUpload.class, app.activity().getClass());
        type(app.activity().getWindow().getDecorView(), R.id.etFINNumber, "F2345678N");
        // Month 0 is January and month 11 is December, so the pass runs from 15 January 2021 to 31
        // December 2026.
        date(app, R.id.etFINissuedate, 2021, 0, 15);
        date(app, R.id.etFINexpirydate, 2026, 11, 31);
        chooseFile(app, R.id.etFrontFIN, "fin-front.pdf");
        chooseFile(app, R.id.etBackFIN, "fin-back.pdf");
        app.tap(app.find(R.id.btnAddDocuments));
        assertEquals(ActivityScheduleMeeting.class, app.activity().getClass());
        String docs = stored(id, "documents");
        // Only the front record is checked; its referenceNo is the FIN typed at the start.
        assertTrue(docs, docs.contains("_fin-front.pdf\",\"fileId\":\"2\",\"size\":22,\"documentId\":\"7D2F57A9-CF80-423B-875A-43FCE134FDBE\",\"referenceNo\":\"F2345678N\""));
    }
}
