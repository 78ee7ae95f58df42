/*
 * Part of the stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): what TimePickerBuilder
 * collects for the stand-in TimePickerView. Unset values keep these defaults.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public int layoutRes;
    public CustomListener customListener;
    // Year, month and day: the stand-in's wheels
    public String[] labels = {"", "", ""};
    /**
     * Three entries here, all true; the library's default has six, from year to second, with only
     * year, month and day true. Only the first three entries are ever read.
     */
    public boolean[] type = {true, true, true};
    public float lineSpacingMultiplier = 1.6f;
    public int contentTextSize = 18;
    public int dividerColor = 0xFFD5D5D5;
    public boolean isDialog;
    public Calendar date = Calendar.getInstance();
    public Calendar startDate = new GregorianCalendar(1900, 0, 1);
    public Calendar endDate = new GregorianCalendar(2100, 11, 31);

    PickerOptions() {
    }
}
