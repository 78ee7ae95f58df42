/*
 * A centered dialog with no content of its own; the owner supplies its layout and buttons.
 */
package com.example.cjn.atwlsh.View;

import android.content.Context;

/**
 * The update offer (content R.layout.at_up_apk, set by MainActivity).
 */
public class AT_UpApk_Dialog extends CENTER_Dialog {

    public AT_UpApk_Dialog(Context context) {
        super(context);
    }
}
