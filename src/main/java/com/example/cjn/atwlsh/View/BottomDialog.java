/*
 * A dialog with the centered dialog style whose window is anchored to the bottom edge and
 * stretched to the screen width, with its height following the content.
 */
package com.example.cjn.atwlsh.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.example.cjn.atwlsh.R;

/**
 * A full-width dialog at the bottom of the screen.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.dialog_center);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
