/*
 * A centered two-button confirmation where cancel only dismisses, and confirm leaves closing and
 * leaving to the callback given to setonItemClick.
 */
package com.example.cjn.atwlsh.View;

import android.content.Context;

import com.example.cjn.atwlsh.R;

/**
 * Asks before leaving a step whose input isn't submitted yet: cancel stays, confirm calls onItemClick.
 */
public class AT_SX_Back_Dialog extends CENTER_Dialog {
    private onItemClick onItemClick;

    public AT_SX_Back_Dialog(Context context) {
        super(context);
        setContentView(R.layout.at_sx_back_dialog);
        findViewById(R.id.at_sx_back_qx).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss the dialog itself, and the listener has to be set before the
        // dialog is shown.
        findViewById(R.id.at_sx_back_qd).setOnClickListener(v -> onItemClick.onItemClick());
    }

    public interface onItemClick {
        void onItemClick();
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
