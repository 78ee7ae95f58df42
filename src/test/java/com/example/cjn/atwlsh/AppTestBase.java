package com.example.cjn.atwlsh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import atwlsh.server.AtwlshServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Shared harness: a fresh server stand-in per test with the app pointed at it, Constant back at its
 * defaults, and helpers that follow the app from screen to screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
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

    @Before
    public void startServer() throws Exception {
        for (Map.Entry<Field, Object> e : DEFAULTS.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        server = new AtwlshServer();
        System.setProperty("atwlsh.server", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("atwlsh.server");
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests in flight answer: the main looper runs until no call is outstanding. */
    protected static void settle() {
        waitFor(() -> OkhttpUtil.client.dispatcher().runningCallsCount() == 0
                && OkhttpUtil.client.dispatcher().queuedCallsCount() == 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (OkhttpUtil.client.dispatcher().runningCallsCount() > 0) {
            settle();
        }
    }

    /** Starts a screen for real and waits for the calls it makes on start. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen that `from` started last, started in turn (as the system would). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return start(expected, intent);
    }

    /** The app's start with storage granted (no consent dialog): the splash fetches the config, then MainActivity opens. */
    protected MainActivity launch() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AT_Splash_Activity splash = start(AT_Splash_Activity.class, new Intent());
        waitFor(splash::isFinishing);
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
