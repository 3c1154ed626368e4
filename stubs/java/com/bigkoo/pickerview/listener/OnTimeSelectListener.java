package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for the Android-PickerView library: the time confirmed by TimePickerView.returnData(). */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
