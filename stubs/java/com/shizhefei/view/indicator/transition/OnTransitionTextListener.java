/*
 * Stand-in for ViewPagerIndicator's OnTransitionTextListener (com.shizhefei.view.indicator.transition),
 * which no registry serves. Written from this project's calls: gives each text tab of the stand-in
 * FixedIndicatorView a colour and size (in sp) between the unselected and selected ones, by how far
 * the tab is selected (0 to 1), so the tabs change as the pager is dragged.
 */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {
    private int selectColor, unSelectColor;
    private float selectSize, unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public void onTransition(View tab, float selectPercent) {
        TextView text = (TextView) tab;
        text.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        text.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
    }

    private static int blend(int from, int to, float percent) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF, b = (to >>> shift) & 0xFF;
            color |= Math.round(a + (b - a) * percent) << shift;
        }
        return color;
    }
}
