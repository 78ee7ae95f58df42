/*
 * Static helpers for the screens that use the in-app keyboard: hit-testing a touch against views
 * in screen coordinates, checking whether a view is one of the given fields, and closing the
 * system keyboard.
 */
package com.example.cjn.atwlsh.View.Key;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Touch and focus tests for the screens that mix the system keyboard with KeyboardUtil's.
 */
public class KeyboardTool {

    /**
     * True if the touch falls inside one of views.
     */
    public static boolean isTouchView(View[] views, MotionEvent ev) {
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            // Compares raw screen coordinates with each view's on-screen rectangle, left and top
            // inclusive, right and bottom exclusive: a view at x 100 with width 50 covers 100 to
            // 149.
            if (ev.getRawX() >= location[0] && ev.getRawX() < location[0] + view.getWidth()
                    && ev.getRawY() >= location[1] && ev.getRawY() < location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if v is an EditText among views.
     */
    public static boolean isFocusEditText(View v, View[] views) {
        if (v instanceof EditText) {
            for (View view : views) {
                if (view == v) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void hideInputForce(Activity activity, View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
