/*
 * Stand-in for ViewPagerIndicator's DrawableBar (com.shizhefei.view.indicator.slidebar), which no
 * registry serves. Written from this project's calls: the bar that the stand-in FixedIndicatorView
 * draws under its tabs, a drawable at its own size, centred at the given x on the bottom edge.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableBar {
    private final Drawable drawable;

    public DrawableBar(Context context, int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    public void draw(Canvas canvas, int centerX, int bottom) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds(centerX - halfWidth, bottom - drawable.getIntrinsicHeight(), centerX + halfWidth, bottom);
        drawable.draw(canvas);
    }
}
