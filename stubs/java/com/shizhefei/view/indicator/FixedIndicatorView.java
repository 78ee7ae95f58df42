/*
 * Stand-in for ViewPagerIndicator's FixedIndicatorView (com.shizhefei.view.indicator), which no
 * registry serves. Written from this project's calls: a row of equal-width tabs from the adapter,
 * restyled by the transition listener and underlined by the scroll bar as IndicatorViewPager reports
 * the pager's scroll; a tap on a tab is passed on to select its page.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {
    interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private OnTransitionTextListener transitionListener;
    private DrawableBar scrollBar;
    private OnItemSelectListener itemSelectListener;
    // The page at the left of the pager's view and how far (0 to 1) the next one has come in
    private int position;
    private float positionOffset;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTransitionListener(OnTransitionTextListener transitionListener) {
        this.transitionListener = transitionListener;
        onPageScrolled(position, positionOffset);
    }

    public void setScrollBar(DrawableBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Here this is package-private and takes only IndicatorViewPager's fragment adapter. The
     * library's setAdapter is public and takes any Indicator.IndicatorAdapter.
     */
    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int tabPosition = i;
            View tab = adapter.getViewForTab(i, null, this);
            tab.setOnClickListener(v -> itemSelectListener.onItemSelected(tabPosition));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        if (transitionListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                float selectPercent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                transitionListener.onTransition(getChildAt(i), selectPercent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && position < getChildCount()) {
            View tab = getChildAt(position);
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            if (position + 1 < getChildCount()) {
                View next = getChildAt(position + 1);
                center += ((next.getLeft() + next.getRight()) / 2f - center) * positionOffset;
            }
            scrollBar.draw(canvas, Math.round(center), getHeight());
        }
    }
}
