/*
 * A handler loop drives the ticker. setTextStillTime resets index and posts next, which writes the
 * following string into the hidden child, shows it with the slide animations and posts itself
 * again after stillTime. The loop runs until setTextStillTime restarts it or the view leaves its
 * window.
 */
package com.example.cjn.atwlsh.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Ticker: shows the strings of setResources one after another, each for the time given to
 * setTextStillTime, the next one sliding up in from below.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    String[] resources = new String[0];
    int index = -1;
    long stillTime;
    Handler handler = new Handler();
    Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with three strings the index runs 0, 1, 2, 0, starting at 0 because
            // setTextStillTime leaves it at -1.
            index = (index + 1) % resources.length;
            // the hidden child takes the text and slides in (TextSwitcher.setText picks the
            // wrong child under Robolectric)
            ((TextView) getChildAt(1 - getDisplayedChild())).setText(resources[index]);
            showNext();
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Both animations move by the view's own height in 500 ms: the incoming text rises from
        // one height below, and the outgoing text leaves to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setTextColor(0xFF666666);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    public void setResources(String[] resources) {
        // Takes effect at the next tick; nothing is shown until setTextStillTime starts the loop.
        this.resources = resources;
    }

    /**
     * Starts (or restarts) the cycle with the first string.
     */
    public void setTextStillTime(long time) {
        stillTime = time;
        index = -1;
        handler.removeCallbacks(next);
        handler.post(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the loop, which would otherwise keep reposting itself after
        // the view is gone.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
