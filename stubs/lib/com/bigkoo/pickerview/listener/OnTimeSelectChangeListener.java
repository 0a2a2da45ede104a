/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener
 * .OnTimeSelectChangeListener), which no registry serves. Called on every change of a field.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
