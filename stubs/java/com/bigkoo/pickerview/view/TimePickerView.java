/*
 * Stand-in for Android-PickerView 4.x's TimePickerView (com.bigkoo.pickerview.view), which no
 * registry serves. Written from this project's calls: the caller's layout
 * on top, then year, month and day wheels kept within the range (days follow the month), on a
 * dimmed layer over the activity's content (or in a Dialog). returnData() hands the wheels' date to
 * the OnTimeSelectListener; show() and dismiss() open and close the picker.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {
    private final PickerOptions options;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView year, month, day;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        // A tap on the dimmed space around the picker cancels it
        rootView.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
        contentContainer.addView(custom);
        LinearLayout wheels = new LinearLayout(options.context);
        contentContainer.addView(wheels);
        year = addWheel(wheels, 0);
        month = addWheel(wheels, 1);
        day = addWheel(wheels, 2);
        year.setRange(options.startDate.get(Calendar.YEAR), options.endDate.get(Calendar.YEAR), options.date.get(Calendar.YEAR));
        month.setRange(1, 12, options.date.get(Calendar.MONTH) + 1);
        day.setRange(1, 31, options.date.get(Calendar.DAY_OF_MONTH));
        limitMonthAndDay();
        // Called even when setLayoutRes was never used, so layout 0 and a null listener fail here.
        // Without a CustomListener the library inflates its own layout with confirm and cancel
        // buttons instead.
        options.customListener.customLayout(custom);
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
        }
    }

    private WheelView addWheel(LinearLayout row, int index) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                options.context.getResources().getDisplayMetrics());
        WheelView wheel = new WheelView(options.context, options.labels[index], textSize,
                options.lineSpacingMultiplier, options.dividerColor, this::onWheelChanged);
        wheel.setVisibility(options.type[index] ? View.VISIBLE : View.GONE);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    // Keeps month and day inside the range and the day inside the month
    private void limitMonthAndDay() {
        Calendar start = options.startDate, end = options.endDate;
        int y = year.getValue();
        boolean startYear = y == start.get(Calendar.YEAR), endYear = y == end.get(Calendar.YEAR);
        month.setRange(startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month.getValue());
        int m = month.getValue();
        int daysInMonth = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setRange(startYear && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endYear && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : daysInMonth, day.getValue());
    }

    private void onWheelChanged() {
        limitMonthAndDay();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private Date getDate() {
        return new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()).getTime();
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        // With no listener set this throws, where the library skips the call. The view passed is
        // always the panel, not the clicked view the library hands over.
        options.timeSelectListener.onTimeSelect(getDate(), contentContainer);
    }

    public void show() {
        // Opens and closes at once, where the library slides the panel in and out from the bottom.
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog the picker shows in, or null when it is laid over the activity (isDialog(false)). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel that holds the caller's layout and the wheels. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
