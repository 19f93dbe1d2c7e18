// Stand-in for the app's backend servers, which can't be had here: the shared test helper that
// runs the app under Robolectric against the stand-in. It starts the server (once per JVM),
// sets the customer country the way the app keeps it, launches SplashScreen from its launcher
// intent, runs loopers, timers and background work (AsyncTask, Volley, Retrofit/OkHttp) until
// the app is idle, follows each activity the app starts, and can print and draw each screen.
package stubapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;
import stubserver.BackendState;

import static org.robolectric.Shadows.shadowOf;

public final class AppHarness {

    private ActivityController<? extends Activity> current;
    private String lastScreen = "";
    private int shots;
    /** When set, each new screen is printed with its texts and saved as a PNG (needs NATIVE graphics). */
    public boolean report;

    /** The stand-in's state (the server starts on first use). */
    public static BackendState backend() {
        try {
            return BackendServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    /**
     * Starts the app as the launcher does, for a customer of the given country (SGD, AUD, HKD),
     * and runs it until it waits for the user.
     */
    public static AppHarness launch(String country, boolean report) {
        backend();
        // A new process has no cookie store; MainActivity installs one.
        CookieHandler.setDefault(null);
        androidRetrofit();
        SingXUtilities.SingXUtilities(RuntimeEnvironment.getApplication()).setCustCountry(country);
        AppHarness app = new AppHarness();
        app.report = report;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
        app.current = Robolectric.buildActivity(SplashScreen.class, launcher).setup();
        app.run();
        return app;
    }

    /**
     * Retrofit picks its platform from java.vm.name: on a device ("Dalvik") callbacks come on the
     * main thread, on a plain JVM on OkHttp's thread. Let it see the device value while its
     * Platform class initialises in this sandbox (before the app builds a Retrofit client).
     */
    private static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the app and logs in through MainActivity's "Log in" and FragmentLogin, as a user does. */
    public static AppHarness logIn(String country, String loginId, String password) {
        return logIn(country, loginId, password, false);
    }

    /** As logIn, with "Remember mail" ticked first when remember is set. */
    public static AppHarness logIn(String country, String loginId, String password, boolean remember) {
        AppHarness app = launch(country, false);
        app.tap(app.find(com.jalvivio.app.singx.R.id.btnLogin));   // FragmentMainControls1: "Log in"
        View form = app.fragment(com.jalvivio.app.singx.Fragments.FragmentLogin.class).getView();
        ((EditText) form.findViewById(com.jalvivio.app.singx.R.id.etUsername)).setText(loginId);
        ((EditText) form.findViewById(com.jalvivio.app.singx.R.id.etPassword)).setText(password);
        if (remember) app.tap(form.findViewById(com.jalvivio.app.singx.R.id.remember_mail));
        app.tap(form.findViewById(com.jalvivio.app.singx.R.id.btnLogin));
        return app;
    }

    /**
     * Delivers an SMS text (e.g. backend().lastSms(country, loginId)) as Android's SMS_RECEIVED
     * broadcast: a GSM 7-bit SMS-DELIVER PDU in the "pdus" extra (format "3gpp"), so the app's
     * manifest-registered SmsReceiver reads it; then runs the app until idle.
     */
    public void receiveSms(String text) {
        String gsm = "@£$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞ\u001bÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?"
                + "¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà";
        if (text.length() > 160) throw new IllegalArgumentException("longer than one SMS: " + text);
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        // no SMSC, SMS-DELIVER, sender "+6580000000" (international), PID 0, DCS 0 (GSM 7-bit), time stamp
        for (int b : new int[]{0x00, 0x04, 0x0B, 0x91, 0x56, 0x08, 0x00, 0x00, 0x00, 0xF0, 0x00, 0x00,
                0x42, 0x21, 0x51, 0x01, 0x00, 0x00, 0x00, text.length()}) pdu.write(b);
        int acc = 0, bits = 0;
        for (char ch : text.toCharArray()) {
            int septet = gsm.indexOf(ch);
            if (septet < 0) throw new IllegalArgumentException("not in the GSM alphabet: " + ch);
            acc |= septet << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) pdu.write(acc & 0xFF);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        run();
    }

    /** The added fragment of this class in the current activity (nested ones too), or null. */
    public <T extends Fragment> T fragment(Class<T> type) {
        List<Fragment> todo = new ArrayList<>(((FragmentActivity) activity()).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    public Activity activity() { return current.get(); }

    /** Taps a view, which a user can do only while it is shown, and runs the app until it is idle again. */
    public void tap(View v) {
        if (!v.isShown()) throw new AssertionError("not shown, so not tappable: " + v);
        v.performClick();
        run();
    }

    /** Taps a view, leaves the app (Home) while the work it starts runs, and comes back once that work has ended. */
    public void leaveDuring(View v) {
        if (!v.isShown()) throw new AssertionError("not shown, so not tappable: " + v);
        v.performClick();
        current.pause().saveInstanceState(new Bundle()).stop();
        run();
        current.restart().start().resume();
        run();
    }

    /** The view with this id in the current activity, or in the dialog shown over it. */
    public <T extends View> T find(int id) {
        Dialog d = dialog();
        View v = d != null ? d.findViewById(id) : null;
        return (T) (v != null ? v : activity().findViewById(id));
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Runs main-looper tasks, due timers (up to 1.5 s of app time at a step) and background
     * work until nothing moves, starting each activity the app asks for, as Android would.
     */
    public void run() {
        for (int i = 0; i < 20; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            settle();
            if (report) report();
            if (!followStarted()) return;
        }
    }

    /** Waits until the main looper is idle and no request or worker thread is running. */
    public static void settle() {
        long deadline = System.currentTimeMillis() + 60_000, quietSince = 0;
        while (System.currentTimeMillis() < deadline) {
            androidCookieStore();
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = BackendServer.inFlight() > 0 || workersBusy() || !shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = 0;
            } else if (quietSince == 0) {
                quietSince = now;
            } else if (now - quietSince >= 300) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The JDK's cookie store (java.net is not Android's under Robolectric) hands out a live view of its list, which
     * the app's request threads change while the main thread walks it; Android's store hands out a copy. So the
     * manager MainActivity installs (ACCEPT_NONE, the only policy the app sets) gets a store that copies.
     */
    private static void androidCookieStore() {
        CookieHandler h = CookieHandler.getDefault();
        if (h instanceof CookieManager && !(((CookieManager) h).getCookieStore() instanceof CopyingCookieStore)) {
            CookieHandler.setDefault(new CookieManager(new CopyingCookieStore(((CookieManager) h).getCookieStore()), CookiePolicy.ACCEPT_NONE));
        }
    }

    private static final class CopyingCookieStore implements CookieStore {
        private final CookieStore store;

        CopyingCookieStore(CookieStore store) {
            this.store = store;
        }

        public synchronized void add(URI uri, HttpCookie cookie) { store.add(uri, cookie); }
        public synchronized List<HttpCookie> get(URI uri) { return new ArrayList<>(store.get(uri)); }
        public synchronized List<HttpCookie> getCookies() { return new ArrayList<>(store.getCookies()); }
        public synchronized List<URI> getURIs() { return new ArrayList<>(store.getURIs()); }
        public synchronized boolean remove(URI uri, HttpCookie cookie) { return store.remove(uri, cookie); }
        public synchronized boolean removeAll() { return store.removeAll(); }
    }

    private static boolean workersBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            boolean worker = n.startsWith("AsyncTask") || n.startsWith("OkHttp") || t.getClass().getName().startsWith("com.android.volley");
            if (worker && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Starts the activities the current one asked for; false when there were none. */
    private boolean followStarted() {
        boolean started = false;
        for (Intent next; (next = shadowOf(activity()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                if (report) System.out.println("  (hands " + next + " to another app)");
                continue;
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ActivityController<? extends Activity> previous = current;
            current = Robolectric.buildActivity(cls, next).setup();
            if (previous.get().isFinishing()) {
                previous.pause().stop().destroy();
            } else {
                previous.pause().stop();
            }
            started = true;
        }
        return started;
    }

    /** "Activity [visible fragments]" plus the dialog, if one is shown. */
    public String screenName() {
        StringBuilder s = new StringBuilder(activity().getClass().getSimpleName());
        if (activity() instanceof FragmentActivity) {
            List<String> shown = new ArrayList<>();
            for (Fragment f : ((FragmentActivity) activity()).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown.add(f.getClass().getSimpleName());
            }
            if (!shown.isEmpty()) s.append(" ").append(shown);
        }
        if (dialog() != null) s.append(" + dialog");
        return s.toString();
    }

    /** The visible texts of the screen (and of its dialog), one "kind id: text" a line. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        texts(activity().getWindow().getDecorView(), out);
        if (dialog() != null) {
            out.append("  -- dialog --\n");
            texts(dialog().getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String kind = v instanceof EditText ? "field" : v instanceof Button ? "button" : "text";
            String id = v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
            out.append("  ").append(kind).append(id).append(": ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Prints a screen that differs from the last one printed and saves its picture. */
    private void report() {
        String name = screenName(), text = screenText();
        if ((name + text).equals(lastScreen)) return;
        lastScreen = name + text;
        File png = new File(System.getProperty("stub.screens", "target/screens"),
                String.format("%02d-%s.png", ++shots, name.replaceAll("[^A-Za-z0-9]+", "-").replaceAll("-$", "")));
        System.out.println("== " + name + "  (" + png + ")\n" + text);
        try {
            View root = activity().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog() != null) {
                View d = dialog().getWindow().getDecorView();
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
            }
            png.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        } catch (Exception e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
