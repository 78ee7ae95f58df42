/*
 * Shows short messages through one shared Toast in a static field; the first call creates it with
 * the application context and later calls reuse it.
 */
package com.example.cjn.atwlsh.Utils;

import android.widget.Toast;

import com.example.cjn.atwlsh.App;

/**
 * One toast that each call updates, so repeated calls don't queue up.
 */
public class Y_Toast {
    private static Toast toast;

    public static void ToastOne(String msg) {
        if (toast == null) {
            toast = Toast.makeText(App.getIntance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
