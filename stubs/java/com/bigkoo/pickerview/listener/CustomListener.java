/*
 * Stand-in for Android-PickerView 4.x's CustomListener (com.bigkoo.pickerview.listener). The stand-in
 * TimePickerView calls it once with the view inflated from the caller's layout, so the caller can
 * wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
