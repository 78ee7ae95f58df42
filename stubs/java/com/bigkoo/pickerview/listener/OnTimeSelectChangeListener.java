/*
 * Stand-in for Android-PickerView 4.x's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener).
 * The stand-in TimePickerView calls it with the new date each time a wheel changes.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
