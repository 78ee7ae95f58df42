/*
 * Registers a global layout listener on the decor view that compares the visible window frame with
 * the full height after each layout pass, and calls the listener only when the open or closed
 * state changes.
 */
package com.example.cjn.atwlsh.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window and reports when the soft keyboard opens or closes: it counts as
 * open while it hides more than a quarter of the window.
 */
public class KeyBoardShowListener {

    Context context;

    public KeyBoardShowListener(Context context) {
        this.context = context;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean wasOpened = false;
            final Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getHeight();
                // With a 2000 px window, a visible frame of 1200 px hides 800, which is more than
                // 500, so the keyboard counts as open; an empty frame counts as closed.
                boolean isOpen = r.height() > 0 && height - r.height() > height / 4;
                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        });
    }
}
