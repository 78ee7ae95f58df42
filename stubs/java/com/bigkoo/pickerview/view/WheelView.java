/*
 * Part of the stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): one wheel of numbers of
 * the stand-in TimePickerView. The selected value sits between two divider lines with its
 * neighbours above and below; dragging by one line's height moves one value, through setValue.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;
    private final float lineSpacingMultiplier;
    private final int dividerColor;
    private final Runnable onChange;
    private int min, max, value;
    private float lastY, dragOffset;

    WheelView(Context context, String label, float textSizePx, float lineSpacingMultiplier, int dividerColor, Runnable onChange) {
        super(context);
        this.label = label;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.dividerColor = dividerColor;
        this.onChange = onChange;
        paint.setTextSize(textSizePx);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the range and the value within it, without reporting a change. */
    void setRange(int min, int max, int value) {
        this.min = min;
        this.max = max;
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Selects a value (kept within the range) and reports the change, as a drag does. */
    public void setValue(int value) {
        int newValue = Math.max(min, Math.min(max, value));
        if (newValue != this.value) {
            this.value = newValue;
            invalidate();
            onChange.run();
        }
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int shown = value + i;
            if (shown < min || shown > max) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            float baseline = centerY + i * itemHeight + dragOffset - (paint.descent() + paint.ascent()) / 2;
            // The label follows every value shown here. Android-PickerView by default shows the
            // label only beside the centre item (isCenterLabel).
            canvas.drawText(shown + label, getWidth() / 2f, baseline, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the smaller values in from above
                int steps = Math.round(dragOffset / itemHeight());
                if (steps != 0) {
                    dragOffset -= steps * itemHeight();
                    setValue(value - steps);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go drops the part-line offset at once, with no fling. The library's
                // wheel keeps scrolling after a fling and eases onto the nearest item.
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
