/*
 * Base of the app's centered dialogs: a plain Dialog themed with R.style.dialog_center, which
 * subclasses fill with setContentView.
 */
package com.example.cjn.atwlsh.View;

import android.app.Dialog;
import android.content.Context;

import com.example.cjn.atwlsh.R;

/**
 * A dialog in the middle of the screen, showing only its content view.
 */
public class CENTER_Dialog extends Dialog {

    public CENTER_Dialog(Context context) {
        super(context, R.style.dialog_center);
    }
}
