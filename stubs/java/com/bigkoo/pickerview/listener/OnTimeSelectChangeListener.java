package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Stand-in for the Android-PickerView library: the time shown after each wheel comes to rest. */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
