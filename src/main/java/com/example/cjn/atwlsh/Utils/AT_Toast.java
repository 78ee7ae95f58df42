/*
 * Shows msg as a short toast through the application context, so callers need not hold an
 * Activity.
 */
package com.example.cjn.atwlsh.Utils;

import android.widget.Toast;

import com.example.cjn.atwlsh.App;

public class AT_Toast {

    public static void AT_Toast(String msg) {
        Toast.makeText(App.getIntance(), msg, Toast.LENGTH_SHORT).show();
    }
}
