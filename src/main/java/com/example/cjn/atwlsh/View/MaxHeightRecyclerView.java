/*
 * Caps its measured height by rewriting the height spec before RecyclerView measures.
 */
package com.example.cjn.atwlsh.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView no taller than android:maxHeight (half the screen when unset); longer lists
 * scroll inside it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, getResources().getDisplayMetrics().heightPixels / 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An unspecified or larger height spec becomes at most maxHeight: with a 600 px cap a 1000
        // px list measures 600 and scrolls, while a 300 px list stays at 300.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
