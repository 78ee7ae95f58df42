/*
 * Runs each Robolectric test against a fresh local AtwlshServer whose address is published in the
 * atwlsh.server system property, and drives the app screen by screen through shared helpers.
 * Before every test, the public static non-final fields of Constant are reset from a snapshot
 * taken when this class loaded, so one test's changes cannot leak into the next. Screens are
 * started through start(), which records their controllers in a shared list. After the test, those
 * screens are paused, outstanding OkHttp calls are drained with settle(), and only then are the
 * screens stopped and destroyed and the server shut down. Network answers are delivered on the
 * main looper, so every wait idles that looper rather than blocking.
 */
package com.example.cjn.atwlsh;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.AT_Splash_Activity;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import atwlsh.server.AtwlshServer;
import atwlsh.server.LoanApi;
import atwlsh.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Shared harness: a fresh server stand-in per test with the app pointed at it, Constant back at its
 * defaults, and helpers that follow the app from screen to screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Holds each mutable static field of Constant with the value it had at class load, so the
     * fields can be restored before every test.
     */
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        // getFields returns only public fields, so the access check below is not expected to fail;
        // if it does, the class fails to load with an AssertionError.
        for (Field f : Constant.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                try {
                    DEFAULTS.put(f, f.get(null));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    protected AtwlshServer server;
    /**
     * Static and filled in start order by start(); stopServer empties it, so every test begins
     * with no screens.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Constant is restored before the server starts and before any screen can read it.
        for (Map.Entry<Field, Object> e : DEFAULTS.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        server = new AtwlshServer();
        // start is given 0 and its result becomes the port of the address, so each test talks to
        // its own server instance.
        System.setProperty("atwlsh.server", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void stopServer() {
        // No countdown tick or answer may reach the main looper after the test: the screens pause
        // (polling stops), the calls in flight answer, then the screens close as the system would
        // close them (their timers stop).
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Reverse order, so the most recently started screen, the one on top, pauses first.
            screens.get(i).pause();
        }
        // Calls already sent must answer while their screens still exist; otherwise a late answer
        // could reach a destroyed screen.
        settle();
        while (!screens.isEmpty()) {
            // Each controller is removed from the list before it is stopped and destroyed, so a
            // failure here cannot leave it for the next test.
            screens.remove(screens.size() - 1).stop().destroy();
        }
        server.stop();
        // Cleared after the server stops, so the next test only reaches the address its own
        // startServer sets.
        System.clearProperty("atwlsh.server");
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        // At most 1000 rounds of idling and then sleeping 10 ms, which bounds the wait to about 10
        // s of sleep. The condition is tested before each round, so a condition that already holds
        // costs no idle.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the rounds ran out; the extra idle then runs whatever the last answer
        // posted to the looper.
        assertTrue("timed out", done.getAsBoolean());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests in flight answer: the main looper runs until no call is outstanding. */
    protected static void settle() {
        // Both counts must be zero: a queued call has not started yet, and a running one has not
        // answered.
        waitFor(() -> OkhttpUtil.client.dispatcher().runningCallsCount() == 0
                && OkhttpUtil.client.dispatcher().queuedCallsCount() == 0);
        // The final idle inside waitFor can run callbacks that send new requests; if one is
        // already running, wait again so chained calls also finish. Only running calls are
        // rechecked here.
        if (OkhttpUtil.client.dispatcher().runningCallsCount() > 0) {
            settle();
        }
    }

    /** Starts a screen for real and waits for the calls it makes on start. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the controller is
        // kept so stopServer can close the screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        T activity = screen.get();
        // Idling delivers what the screen posted while starting; answers to its requests still
        // need settle() or waitFor.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent of the screen the app asked for next, checked to be for that screen (next() also starts it). */
    protected static Intent started(Class<?> expected) {
        // getNextStartedActivity takes the intent off the application's queue, so each call sees
        // the next request and a consumed one is never seen again.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        // Compares full class names; for example, started(MainActivity.class) fails when the next
        // request was for AT_Card_Activity, and the message names the component actually asked
        // for.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    /** No screen (nor any other activity) was asked for since the last one looked at. */
    protected static void nothingStarted() {
        // Null means the queue of start requests is empty, since started() and next() remove
        // entries as they read them.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The screen the app asked for next, checked to be for that screen and started (as the system would). */
    protected static <T extends Activity> T next(Class<T> expected) {
        return start(expected, started(expected));
    }

    /** The app's start with storage granted (no consent dialog): the splash fetches the config, then MainActivity opens. */
    protected MainActivity launch() {
        // Must be granted before start() below, because the splash is created inside that call.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AT_Splash_Activity splash = start(AT_Splash_Activity.class, new Intent());
        // The splash finishing is the sign that it has asked for the next screen, which next()
        // then takes.
        waitFor(splash::isFinishing);
        MainActivity main = next(MainActivity.class);
        // Lets MainActivity's start-up requests answer before the caller reads its views.
        settle();
        return main;
    }

    /** The user logged in as the login leaves it: account and session in the server, token and profile in the app. */
    protected void loggedIn(User user) {
        // The token tok1 maps to this user on the server and is also the accessToken stored in the
        // app, so the app's requests are answered as this user. A user stored earlier under the
        // same phone is replaced.
        server.state.users.put(user.phone, user);
        server.state.sessions.put("tok1", user);
        // commit() writes synchronously, so the values are in place before any screen starts.
        App.editor.putString("accessToken", "tok1").putString("phone", user.phone)
                .putString("custName", user.custName).putString("idCard", user.idCard).commit();
    }

    /** The user's only loan: 3000 in 3 monthly instalments from `start` (first due a month later), to the card, lent at lentAt. */
    protected LoanApi.Loan lend(User user, String cardNo, LocalDate start, LocalDateTime lentAt) {
        LoanApi.Loans l = server.state.part(LoanApi.Loans.class);
        BigDecimal amount = new BigDecimal("3000");
        // The instalments come from the server's own plan() for 3 months from start, and "1001" is
        // passed both to the loan and to plan.
        LoanApi.Loan loan = new LoanApi.Loan("LN1", user.phone, amount, "P01", "1001", cardNo, l.plan(amount, 3, "1001", start));
        loan.lentAt = lentAt;
        // Any earlier loan is dropped, so this one is the only loan and sits first in the list.
        l.loans.clear();
        l.loans.add(loan);
        return loan;
    }

    protected static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Location permission granted and a GPS fix at hand. */
    protected static void located() {
        // Both fine and coarse location are granted, so either permission check in the app passes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // Stamped with the current time so the location is fresh when the app reads it.
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locationManager()).simulateLocation(fix);
    }

    /** The list laid out 480 wide and 4000 tall, so that its rows exist to be read or tapped. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // Without a measure and layout pass a RecyclerView creates no rows, and
        // findViewHolderForAdapterPosition would return null. A height of 4000 px leaves room for
        // long lists such as a twelve-row plan.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The highlighted tab: 0 Home, 1 Shop, 2 My, 3 Loan. */
    protected static int tab(MainActivity main) {
        TextView[] tabs = {main.at_home_tv, main.at_shop_tv, main.at_my_tv, main.at_loan_tv};
        int selected = -1;
        for (int i = 0; i < 4; i++) {
            // A tab counts as highlighted when its text colour equals R.color.cFAA93A; the
            // assertion fails if two tabs match, and -1 is returned when none does.
            if (tabs[i].getCurrentTextColor() == ContextCompat.getColor(main, R.color.cFAA93A)) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        // click only idles the looper, so requests the click sends are not waited for; tap() also
        // settles.
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the calls it makes answer. */
    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The idle runs the click's posted work first, and settle then waits for the requests that
        // work sent.
        settle();
    }

    protected static void tap(Activity activity, int id) {
        // Searches the whole window, so it also finds views inside fragments.
        tap(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Activity activity, int id) {
        // The view must be a TextView; a missing id gives a NullPointerException instead of an
        // assertion message.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // Returns the most recent toast's text, or null if none was shown; an older toast keeps
        // being returned until a newer one replaces it.
        return ShadowToast.getTextOfLatestToast();
    }
}
