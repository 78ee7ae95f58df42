/*
 * A centered dialog with the loading layout; setText changes its message.
 */
package com.example.cjn.atwlsh.View;

import android.content.Context;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;

/**
 * The modal loading indicator of BaseActivity and BaseFragment.
 */
public class AT_Load_Dialog extends CENTER_Dialog {

    public AT_Load_Dialog(Context context) {
        super(context);
        setContentView(R.layout.at_load_dialog);
        // The back key can't close it, so only the owning screen's own dismiss call does.
        setCancelable(false);
    }

    public void setText(String text) {
        ((TextView) findViewById(R.id.at_load_text)).setText(text);
    }
}
