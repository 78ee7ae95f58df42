/*
 * Stand-in for SmartRefreshHeader's MaterialHeader (com.scwang.smartrefresh.header.MaterialHeader),
 * which no registry serves. Written from this project's calls: the header that the stand-in
 * SmartRefreshLayout shows above its content. While pulled it draws a curved wave (when
 * setShowBezierWave(true)); while refreshing it shows a spinning progress circle.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialHeader extends FrameLayout {
    private final ProgressBar progress;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private boolean showBezierWave;
    // How far the header shows below the layout's top edge, in px
    private float pulled;

    public MaterialHeader(Context context) {
        super(context);
        setWillNotDraw(false);
        wavePaint.setColor(0xFF62A5FF);
        progress = new ProgressBar(context);
        progress.setVisibility(INVISIBLE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public MaterialHeader setShowBezierWave(boolean showBezierWave) {
        this.showBezierWave = showBezierWave;
        invalidate();
        return this;
    }

    /** Called by SmartRefreshLayout each time the header moves. */
    public void onMoving(float pulled, boolean refreshing) {
        this.pulled = pulled;
        // The circle stays hidden throughout the pull and shows only while refreshing.
        // SmartRefreshHeader's MaterialHeader also shows its circle during the pull, growing and
        // turning as the pull goes on.
        progress.setVisibility(refreshing ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBezierWave && pulled > 0) {
            // The visible band, its lower edge bulging further down the more it is pulled
            float top = getHeight() - pulled;
            wave.reset();
            wave.moveTo(0, top);
            wave.lineTo(getWidth(), top);
            wave.lineTo(getWidth(), top + pulled / 2);
            wave.quadTo(getWidth() / 2f, top + pulled * 1.5f, 0, top + pulled / 2);
            wave.close();
            canvas.drawPath(wave, wavePaint);
        }
    }
}
