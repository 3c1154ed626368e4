package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** Stand-in for the Android-PickerView library: the settings a TimePickerView is built from. */
public class PickerOptions {

    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    /** Layout inflated as the picker; it holds the wheels with the ids year, month, day, hour, min, second. */
    public int layoutRes;
    public CustomListener customListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /** Wheels shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Selected time; null means now. */
    public Calendar date;
    /** Years the year wheel offers; null means 1900 and 2100. */
    public Calendar startDate;
    public Calendar endDate;

    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    public String textContentConfirm;
    public String textContentCancel;
    public int textColorConfirm;
    public int textColorCancel;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;

    public boolean cyclic;
    /** Whether a tap outside (or Back) closes the picker. */
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public boolean isDialog;

    /** @param buildType only {@link #TYPE_PICKER_TIME} exists in this stand-in */
    public PickerOptions(int buildType) {
    }
}
