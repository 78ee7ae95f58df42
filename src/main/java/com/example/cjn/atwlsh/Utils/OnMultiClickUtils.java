/*
 * Throttles taps app-wide with one shared timestamp.
 */
package com.example.cjn.atwlsh.Utils;

import android.content.Context;

public class OnMultiClickUtils {
    private static final long MIN_DELAY = 1000;
    /**
     * Static, so one allowed tap anywhere blocks every other caller for a second. It starts at 0,
     * so the first tap passes.
     */
    private static long lastClickTime;

    /** True unless this tap follows the last allowed one within a second. */
    public static boolean isMultiClickClick(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY) {
            return false;
        }
        // Only allowed taps move the timestamp, so rejected taps do not extend the wait.
        lastClickTime = now;
        return true;
    }
}
