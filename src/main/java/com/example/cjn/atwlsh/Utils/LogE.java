/*
 * Thin wrappers over android.util.Log with fixed tags.
 */
package com.example.cjn.atwlsh.Utils;

import android.util.Log;

public class LogE {

    public static void LogE(String msg) {
        Log.e("LogE", msg);
    }

    public static void LogCs(String msg) {
        Log.d("LogCs", msg);
    }

    /** Logs a long message whole, in pieces the log accepts. */
    public static void LogAllE(String msg) {
        // Cuts every 3000 characters: a 7000-character message logs as 3000, 3000 and 1000. An
        // empty one logs nothing.
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.e("LogAllE", msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }
}
