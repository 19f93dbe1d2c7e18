/*
 * Drives the Singapore onboarding screens under Robolectric through an AppHarness logged in to the
 * SGD backend, and checks two things: what the UI shows (toasts, visible views, the current
 * activity) and what the backend stored for the customer, read back through stored(). Shared
 * helpers act as a user would: pick opens an AutoCompleteTextView drop-down and clicks the
 * matching row, layOut and tickFirst make list rows exist so they can be clicked, and fillProfile
 * fills the profile fields every profile test needs. forResult, forResultOf and systemPick catch
 * the activity started for a result, build or answer it, and hand the result back before app.run()
 * lets pending work finish. Each test logs in under its own login ID, and stored() reads fields by
 * that ID.
 */
package com.jalvivio.app.singx;

import android.Manifest;
import android.net.Uri;

import com.jalvivio.app.singx.Activities.ActivityScheduleMeeting;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Fragments.FragmentMobilebill;
import com.jalvivio.app.singx.Fragments.FragmentScheduleMeeting;
import com.jalvivio.app.singx.Fragments.FragmentScheduleMeetingOne;
import com.jalvivio.app.singx.Fragments.FragmentUploadEkycDocument;
import com.jalvivio.app.singx.Fragments.FragmentVerifyOTP;
import com.jumio.nv.NetverifyActivity;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivio.app.singx.Activities.ActivityEkycVerification;
import com.jalvivio.app.singx.Activities.ActivityUploadMobileBill;
import com.jalvivio.app.singx.Fragments.FragmentDocument;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.jalvivio.app.singx.Fragments.FragmentProfile;
import com.jalvivio.app.singx.Fragments.FragmentUploadF2FDocumentOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubapp.AppHarness;
import stubapp.BackendRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Singapore onboarding part 1: the profile (Singapore, Johor), e-KYC, the mobile bill and its OTP, and the pass scan, from the dashboard status card. */
@RunWith(BackendRunner.class)
public class SgOnboardingTest {

    private static AppHarness logIn(String loginId, String password) {
        // The currency code is fixed to SGD here, so every test in this class logs in against the
        // Singapore backend.
        return AppHarness.logIn("SGD", loginId, password);
    }

    /** A field the stand-in stored for the customer, as JSON text. */
    static String stored(String loginId, String field) {
        // The value comes back as JSON text, so string fields keep their quotes (lastName is
        // compared as a quoted name) while profileStatus comes back bare, e.g. 3.
        return AppHarness.backend().customerField("SGD", loginId, field);
    }

    /** Chooses an entry of an AutoCompleteTextView's list the way a tap on the drop-down does. */
    static void pick(AppHarness app, View form, int id, String item) {
        AutoCompleteTextView v = form.findViewById(id);
        // Only an exact equals match against an adapter entry counts; a misspelled item falls
        // through to the AssertionError instead of silently choosing nothing.
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            if (item.equals(v.getAdapter().getItem(i))) {
                // The drop-down must be shown first, or getLatestListPopupWindow would return no
                // popup or one left over from an earlier field.
                v.showDropDown();
                ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
                // The popup's ListView has no child rows until it is measured and laid out, and
                // performItemClick needs them.
                layOut(popup.getListView());
                popup.performItemClick(i);
                // Running the harness after the click lets work started by the selection finish
                // before the next field is filled.
                app.run();
                return;
            }
        }
        // Reached only when no adapter entry equals the item.
        throw new AssertionError(item + " is not offered");
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    static void type(View form, int id, String text) { ((EditText) form.findViewById(id)).setText(text); }

    /** Opens a checkbox list with its button and ticks its first row. */
    static void tickFirst(AppHarness app, View form, int button, int list) {
        // The button tap opens the list; the ListView is then looked up in the same form.
        app.tap(form.findViewById(button));
        ListView lv = form.findViewById(list);
        layOut(lv);
        // Only row 0's checkbox is clicked, through performClick so its click listener runs.
        lv.getChildAt(0).findViewById(R.id.checkbox).performClick();
    }

    /** Lays a list out so that its rows exist, as drawing it on a screen does. */
    static void layOut(View v) {
        // Exact specs of 1000 by 4000 pixels make the list create the rows that fit in that area;
        // a row laid out beyond it would not exist.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 4000);
    }

    /** Fills FragmentProfile's common fields (not the address) as a user does. */
    private static View fillProfile(AppHarness app, String residence) {
        // Reads the current FragmentProfile's view, so callers must already have reached the
        // profile screen.
        View form = app.fragment(FragmentProfile.class).getView();
        pick(app, form, R.id.atSalutation, "Ms");
        type(form, R.id.etFirstName, "Mei");
        type(form, R.id.etLastName, "Lim");
        app.tap(form.findViewById(R.id.etDateOfBirth));
        // AppHarness.dialog() gives the latest dialog; the cast relies on the date field having
        // opened a DatePickerDialog.
        DatePickerDialog dob = (DatePickerDialog) AppHarness.dialog();
        // DatePickerDialog months are zero-based, so month 5 is stored as month 06 in dateOfBirth.
        dob.updateDate(1991, 5, 14);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick(app, form, R.id.atResidenceStatus, residence);
        // Nationality is picked only for a residence other than Citizen.
        if (!residence.equals("Citizen")) pick(app, form, R.id.atNationality, "Malaysia");
        pick(app, form, R.id.atOccupation, "Engineer");
        pick(app, form, R.id.atIndustry, "Construction");
        type(form, R.id.etEmployerName, "Tan Builders");
        // Both multi-select lists get their first row ticked.
        tickFirst(app, form, R.id.btnOpeningPurpose, R.id.lvOpeningPurpose);
        tickFirst(app, form, R.id.btnCorridorInterest, R.id.lvCorridorInterest);
        pick(app, form, R.id.atEstTransaction, "S$10k - 50k");
        pick(app, form, R.id.atAnnualIncome, "S$50k - 100k");
        // The form is returned so the caller can fill whichever address variant it tests.
        return form;
    }

    /** Status card -> profile; lists load, a blank field is refused, the postal lookup fills the address, the save stores it all. */
    @Test
    public void profileSavesAndOpensDocumentHub() {
        String id = "mei.lim@onboard.example";
        AppHarness app = logIn(id, "Profile#2024");
        // The dashboard status card's proceed button opens the profile form.
        app.tap(app.find(R.id.btnProceed));
        View form = app.fragment(FragmentProfile.class).getView();
        // Continue on the blank form is refused; salutation is the first field whose check the
        // toast reports.
        app.tap(form.findViewById(R.id.btnContinue));
        assertEquals("Please select Salutation", ShadowToast.getTextOfLatestToast());

        fillProfile(app, "Employment Pass");
        // The postal code must be typed before btnGetAddress, whose lookup fills the street name.
        type(form, R.id.etPostalCode, "238801");
        app.tap(form.findViewById(R.id.btnGetAddress));
        assertEquals("Orchard Boulevard", ((EditText) form.findViewById(R.id.etStreetName)).getText().toString());
        type(form, R.id.etUnitNo, "#12-03");
        app.tap(form.findViewById(R.id.btnContinue));

        FragmentUploadF2FDocumentOne hub = app.fragment(FragmentUploadF2FDocumentOne.class);
        // The hub is null if the save failed, so the message carries the screen name and latest
        // toast for diagnosis.
        assertNotNull(app.screenName() + " " + ShadowToast.getTextOfLatestToast(), hub);
        // For this Employment Pass profile the hub receives restype "pass" in its arguments.
        assertEquals("pass", hub.getArguments().getString("restype"));
        assertEquals(View.VISIBLE, hub.getView().findViewById(R.id.layoutselcitizen).getVisibility());
        assertEquals("3", stored(id, "profileStatus"));
        // Three fields are joined into one string so a single assertion checks them all; prefixId
        // 2 is what the Ms salutation is stored as.
        assertEquals("\"1991-06-14\" \"Lim\" \"2\"", stored(id, "dateOfBirth") + " " + stored(id, "lastName") + " " + stored(id, "prefixId"));
        // The stored text is the failure message, so a mismatch shows the whole JSON.
        assertTrue(stored(id, "regDetail"), stored(id, "regDetail").contains("\"nationalityId\":\"Malaysia\""));
        // The street name goes to line3 and the building name to line4.
        assertTrue(stored(id, "addresses"), stored(id, "addresses").contains("\"line3\":\"Orchard Boulevard\",\"line4\":\"Orchard Residences\""));
        assertEquals("\"digitalEkyc\"", stored(id, "verificationType"));
        assertTrue(stored(id, "ekyc"), stored(id, "ekyc").contains("\"employerName\":\"Tan Builders\""));
    }

    /** An address without a building name (the postal lookup gives none) is saved. */
    @Test
    public void profileWithoutBuildingNameSaves() {
        String id = "boon.tan@onboard.example";
        AppHarness app = logIn(id, "Profile#2025");
        app.tap(app.find(R.id.btnProceed));
        View form = fillProfile(app, "Employment Pass");
        // This postal code's lookup gives no building name.
        type(form, R.id.etPostalCode, "560123");
        app.tap(form.findViewById(R.id.btnGetAddress));
        type(form, R.id.etUnitNo, "#04-15");
        app.tap(form.findViewById(R.id.btnContinue));
        assertNotNull(app.screenName() + " " + ShadowToast.getTextOfLatestToast(), app.fragment(FragmentUploadF2FDocumentOne.class));
        // With no building name, line4 is stored as an empty string rather than omitted.
        assertTrue(stored(id, "addresses"), stored(id, "addresses").contains("\"line3\":\"Ang Mo Kio Avenue 3\",\"line4\":\"\""));
    }

    /**
     * Taps a view that opens a screen for a result, lets the user act on that screen (the file picker, the scan
     * stand-in) and hands its result back to the app, as Android does when that screen finishes.
     */
    static void forResult(AppHarness app, View v, Consumer<Activity> user) throws Exception {
        // The method reference defers the click so forResultOf performs it at the right moment.
        forResultOf(app, v::performClick, user);
    }

    /** The same, for a screen that the user's action (e.g. a choice in a dialog) opens. */
    static void forResultOf(AppHarness app, Runnable open, Consumer<Activity> user) throws Exception {
        open.run();
        Activity a = app.activity();
        // Pops the pending start-for-result request; it names the screen to build.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();   // started here, not by the harness
        // The screen's class is loaded by the name in the request's component and built with the
        // same intent, so it sees the request's extras; setup() takes it through create, start and
        // resume.
        Activity screen = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        // A null user leaves the screen to set its own result during setup.
        if (user != null) user.accept(screen);
        // The result code and intent are read after the user acted, so they reflect the user's
        // choice.
        shadowOf(a).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the app's handling of the result finish before the caller asserts.
        app.run();
    }

    /** A small PDF in the device's storage, as a user's bill. */
    static File pdf(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        // The content is the nine bytes "%PDF-1.4 " plus the name, so a 13-character name gives a
        // 22-byte file, the size later asserted for the first bill.
        Files.write(f.toPath(), ("%PDF-1.4 " + name).getBytes(StandardCharsets.US_ASCII));
        return f;
    }

    /** Picks the file of that name in the file-picker stand-in. */
    static Consumer<Activity> choose(String name) {
        return picker -> {
            // The picker's content view holds the ListView as its first child.
            ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            for (int i = 0; i < list.getCount(); i++) {
                // Matching is by suffix, and the loop does not stop, so every row ending with the
                // name is clicked; the large file's name does not end with the small file's name.
                if (list.getItemAtPosition(i).toString().endsWith(name)) list.performItemClick(null, i, i);
            }
        };
    }

    /** Johor variant, e-KYC and the mobile bill from ActivityUploadMobileBill: the Johor address is saved, e-KYC opens the bill upload; a bill over 5 MB picked after it leaves the first in place, and verification opens once. */
    @Test
    public void johorProfileChoosesEkycAndUploadsMobileBill() throws Exception {
        String id = "aziz.rahman@onboard.example";
        AppHarness app = logIn(id, "Johor#2024");
        app.tap(app.find(R.id.btnProceed));
        View form = fillProfile(app, "Work Permit");
        // The Johor link is a ClickableSpan inside the text, so the first span's onClick is
        // invoked directly instead of tapping the TextView.
        TextView johor = form.findViewById(R.id.tvJoharResidence);
        ((Spanned) johor.getText()).getSpans(0, johor.length(), ClickableSpan.class)[0].onClick(johor);
        type(form, R.id.etJoharPostalCode, "81300");
        type(form, R.id.etJoharHouseNo, "12");
        type(form, R.id.etJoharBuildingName, "Taman Universiti");
        type(form, R.id.etJoharCity, "Skudai");
        type(form, R.id.etJohar, "Johor");
        app.tap(form.findViewById(R.id.btnContinue));
        // The house number goes to line1, the building to line2, with city and postal code stored
        // as typed.
        assertTrue(stored(id, "addresses"), stored(id, "addresses").contains("\"line1\":\"12\",\"line2\":\"Taman Universiti\",\"country\":\"F25F136F-FBC9-45BB-86BC-7FDFDB3DCD7A\",\"city\":\"Skudai\",\"state\":\"Johar\",\"postalCode\":\"81300\""));
        assertEquals("3", stored(id, "profileStatus"));

        // After the save FragmentDocument is shown, and its e-KYC button leads to the bill upload.
        app.tap(app.fragment(FragmentDocument.class).getView().findViewById(R.id.btnEkycProceed));
        assertEquals(ActivityUploadMobileBill.class, app.activity().getClass());
        // Choosing e-KYC stores ekycMobVerify as 1 alongside the verification type.
        assertEquals("\"digitalEkyc\" \"1\"", stored(id, "verificationType") + " " + stored(id, "ekycMobVerify"));
        pdf("aziz-bill.pdf");
        forResult(app, app.find(R.id.etUploadBill), choose("aziz-bill.pdf"));
        // 6 × 1024 × 1024 = 6291456 bytes of zeros, above the 5 MB limit.
        Files.write(new File(Environment.getExternalStorageDirectory(), "aziz-bill-large.pdf").toPath(), new byte[6 * 1024 * 1024]);
        forResult(app, app.find(R.id.etUploadBill), choose("aziz-bill-large.pdf"));
        assertEquals("File size must be less than 5 mb", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the first bill's name in the field.
        assertEquals("aziz-bill.pdf", ((TextView) app.find(R.id.etUploadBill)).getText().toString());
        app.tap(app.find(R.id.btnAdd));
        assertEquals("Please read and tick the check boxes to proceed", ShadowToast.getTextOfLatestToast());
        // All three confirmation boxes must be ticked before Add proceeds.
        for (int box : new int[]{R.id.cbSameMobileBill, R.id.cbPdfFormat, R.id.cbNotBroadbandBill}) app.find(box).performClick();
        List<Activity> opened = new ArrayList<>();
        // The callback is registered just before the final tap, so only activities created by that
        // tap are counted.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { opened.add(a); }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            public void onActivityDestroyed(Activity a) {}
        });
        app.tap(app.find(R.id.btnAdd));
        assertEquals(ActivityEkycVerification.class, app.activity().getClass());
        assertEquals(1, opened.size());                                         // one verification screen for the upload's saves
        // The size 22 matches the bytes pdf() wrote for the first bill.
        assertTrue(stored(id, "documents"), stored(id, "documents").contains("_aziz-bill.pdf\",\"fileId\":\"3\",\"size\":22,\"documentId\":\"83094735-99A4-4038-B29B-9378382DED55\""));
    }

    /** Taps a view that opens the system's document picker and answers it with this file, as the user's choice. */
    static void systemPick(AppHarness app, View v, File f) {
        // Permissions are granted first so the click opens the document picker rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        v.performClick();
        Activity a = app.activity();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        // No picker screen is built; the request is answered with RESULT_OK and the file's URI as
        // the user's choice.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        app.run();
    }

    /** Face to face: FragmentDocument hands the hub the arguments it reads; the hub's dialog opens the meeting screen. */
    @Test
    public void faceToFaceChoiceOpensHubAndMeeting() {
        String id = "nur.aisyah@onboard.example";
        AppHarness app = logIn(id, "FaceToFace#2024");
        app.tap(app.find(R.id.btnProceed));
        View form = fillProfile(app, "S Pass");
        TextView johor = form.findViewById(R.id.tvJoharResidence);
        ((Spanned) johor.getText()).getSpans(0, johor.length(), ClickableSpan.class)[0].onClick(johor);
        // The same text is typed into four Johor fields; the state field is left empty in this
        // test.
        for (int[] f : new int[][]{{R.id.etJoharPostalCode}, {R.id.etJoharHouseNo}, {R.id.etJoharBuildingName}, {R.id.etJoharCity}}) type(form, f[0], "80100");
        app.tap(form.findViewById(R.id.btnContinue));
        app.leaveDuring(app.fragment(FragmentDocument.class).getView().findViewById(R.id.btnF2FProceed));   // the hub waits while the app is left

        View hub = app.fragment(FragmentUploadF2FDocumentOne.class).getView();
        // Choosing face to face stores digitalFaceToFace as the verification type.
        assertEquals("\"digitalFaceToFace\"", stored(id, "verificationType"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layoutselcitizen).getVisibility());
        app.tap(hub.findViewById(R.id.btnProceedekyc));
        // The hub's dialog needs the meeting option selected before its Yes button.
        AppHarness.dialog().findViewById(R.id.radio_schedulemeeting).performClick();
        app.tap(AppHarness.dialog().findViewById(R.id.btYes));
        assertEquals(ActivityScheduleMeeting.class, app.activity().getClass());
        // The meeting screen is opened with the f2f extra set to Yes.
        assertEquals("Yes", app.activity().getIntent().getStringExtra("f2f"));
        TextView title = app.fragment(FragmentScheduleMeeting.class).getView().findViewById(R.id.tvTitle);   // above the booking form
        // isShown is true only if the view and all its ancestors are visible, so both fragments
        // must be on screen.
        assertTrue(title.isShown() && app.fragment(FragmentScheduleMeetingOne.class).getView().isShown());
        assertEquals("Schedule a face to face meeting", title.getText().toString());
    }

    /** The mobile bill from the hub's card, and its OTP: a bill over 5 MB and a missing tick are refused, the bill is stored, the OTP sent on open is checked. */
    @Test
    public void hubMobileBillThenOtpVerification() throws Exception {
        String id = "farah.ismail@onboard.example";
        AppHarness app = logIn(id, "MobileBill#2024");
        // On this customer's dashboard btnSchedule leads straight to the hub, with no profile form
        // filled.
        app.tap(app.find(R.id.btnSchedule));
        app.tap(app.fragment(FragmentUploadF2FDocumentOne.class).getView().findViewById(R.id.f2fUploadDocLLekyc));
        View bill = app.fragment(FragmentMobilebill.class).getView();
        File large = new File(Environment.getExternalStorageDirectory(), "farah-bill-large.pdf");
        Files.write(large.toPath(), new byte[6 * 1024 * 1024]);
        systemPick(app, bill.findViewById(R.id.etFrontFIN), large);
        assertEquals("File size must be less than 5 mb", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the field empty, since no bill was chosen before.
        assertEquals("", ((TextView) bill.findViewById(R.id.etFrontFIN)).getText().toString());
        systemPick(app, bill.findViewById(R.id.etFrontFIN), pdf("farah-bill.pdf"));
        bill.findViewById(R.id.chone).performClick();
        bill.findViewById(R.id.chtwo).performClick();
        app.tap(bill.findViewById(R.id.layoutuploadfile));
        // Two of the three boxes are ticked, so the upload is refused with this toast.
        assertEquals("Please check all the boxes", ShadowToast.getTextOfLatestToast());
        bill.findViewById(R.id.radio_chthree).performClick();
        app.tap(bill.findViewById(R.id.layoutuploadfile));
        // The size 23 is the nine-byte header plus the 14-character file name written by pdf().
        assertTrue(stored(id, "documents"), stored(id, "documents").contains(".pdf\",\"fileId\":\"5\",\"size\":23,\"documentId\":\"BEB2A308-E028-48D5-BAD8-C885DC9463F7\""));

        assertEquals(ActivityEkycVerification.class, app.activity().getClass());
        View otp = app.fragment(FragmentVerifyOTP.class).getView();
        String sms = AppHarness.backend().lastSms("SGD", id);
        // The first six characters of the last SMS are taken as the code.
        String code = sms.substring(0, 6);
        // Whichever of 000000 and 111111 differs from the real code is typed, so this first
        // attempt is always wrong.
        type(otp, R.id.etOtp, code.equals("000000") ? "111111" : "000000");
        app.tap(otp.findViewById(R.id.btnVerify));
        assertEquals("InvalidOTP", ShadowToast.getTextOfLatestToast());
        // After the failed attempt ekycMobVerify is stored as 3; the correct code later moves it
        // to 4.
        assertEquals("\"3\"", stored(id, "ekycMobVerify"));
        app.tap(app.find(R.id.tvResendOtp));
        // The resend sends a new SMS, so the code is read again rather than reusing the first one.
        type(otp, R.id.etOtp, AppHarness.backend().lastSms("SGD", id).substring(0, 6));
        app.tap(otp.findViewById(R.id.btnVerify));
        assertEquals("\"4\"", stored(id, "ekycMobVerify"));
        assertNotNull(app.screenName(), app.fragment(FragmentUploadEkycDocument.class));
        // The e-KYC document upload opens for the pass, not the selfie, as the false flag shows.
        assertEquals(false, app.fragment(FragmentUploadEkycDocument.class).getArguments().getBoolean("isekycselfie"));
    }

    /** The hub's pass card opens the identity scan; a good scan is reported and the dashboard then offers the final step. */
    @Test
    public void idScanSuccessReturnsToDashboardWithNextStep() throws Exception {
        String id = "kok.tan@onboard.example";
        AppHarness app = logIn(id, "IdScan#2024");
        app.tap(app.find(R.id.btnSchedule));
        app.tap(app.fragment(FragmentUploadF2FDocumentOne.class).getView().findViewById(R.id.layoutselpass));
        // Camera permission is granted so the upload goes straight to the scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With a null user the scan screen returns its own result, here a successful scan.
        forResult(app, app.fragment(FragmentUploadEkycDocument.class).getView().findViewById(R.id.layoutuploadfile), null);
        assertEquals(MainActivity3.class, app.activity().getClass());
        // A good scan stores profileStatus 7, upload status success, ekycMobVerify 4 and
        // ekycSelfie 1.
        assertEquals("7 \"success\" \"4\" \"1\"", stored(id, "profileStatus") + " " + stored(id, "ekycUploadStatus") + " " + stored(id, "ekycMobVerify") + " " + stored(id, "ekycSelfie"));
        assertEquals("You are one step away. Please proceed to the final step by clicking the below button.", ((TextView) app.find(R.id.textViewDescription)).getText().toString());
    }

    /** Error path: two failed scans are reported and lead to the face-to-face meeting. */
    @Test
    public void twoFailedScansLeadToMeeting() throws Exception {
        String id = "priya.nair@onboard.example";
        AppHarness app = logIn(id, "ScanFails#2024");
        app.tap(app.find(R.id.btnSchedule));
        app.tap(app.fragment(FragmentUploadF2FDocumentOne.class).getView().findViewById(R.id.layoutselpass));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A static field on the scan screen, set before the first scan; both scans below come back
        // as failures, as the asserts after each one check.
        NetverifyActivity.failures = 2;
        View upload = app.fragment(FragmentUploadEkycDocument.class).getView().findViewById(R.id.layoutuploadfile);
        forResult(app, upload, null);
        assertEquals("We could not verify your document, please try again", ShadowToast.getTextOfLatestToast());
        forResult(app, upload, null);
        // After the second failure the upload status is error and profileStatus stays at 3.
        assertEquals("\"error\" 3", stored(id, "ekycUploadStatus") + " " + stored(id, "profileStatus"));
        // The dialog shown after the second failure offers the meeting through its own
        // btnSchedule.
        app.tap(AppHarness.dialog().findViewById(R.id.btnSchedule));
        assertEquals(ActivityScheduleMeeting.class, app.activity().getClass());
    }
}
