/*
 * Imitates the picker's dialog form: the layout from the options is inflated and handed to the
 * custom listener, the wheels found in it by id get number adapters, each wheel change updates one
 * shared Calendar, and returnData reports that Calendar's time.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the Android-PickerView library: a date and time picker in a dialog. It inflates the
 * options' layout, hands it to the custom listener and drives the wheels with the ids year,
 * month, day, hour, min and second found in it; the options' type flags pick the wheels shown.
 * It is always hosted in a Dialog, the only mode the project uses.
 */
public class TimePickerView {

    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final Calendar mCalendar = Calendar.getInstance();
    private final WheelView[] mWheels = new WheelView[6];
    /** Value of the first item of each wheel. */
    private final int[] mMins = new int[6];
    private final FrameLayout mContainer;
    private final Dialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        if (options.date != null) {
            mCalendar.setTimeInMillis(options.date.getTimeInMillis());
        }
        mContainer = new FrameLayout(context);
        View content = LayoutInflater.from(context).inflate(options.layoutRes, mContainer, false);
        mContainer.addView(content);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        initWheels(content);

        FrameLayout root = new FrameLayout(context);
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Always a Dialog and options.isDialog is ignored; the library with isDialog false
        // attaches the picker to the activity's window instead of a dialog.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(options.cancelable);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initWheels(View content) {
        String[] labels = {mOptions.label_year, mOptions.label_month, mOptions.label_day,
                mOptions.label_hours, mOptions.label_minutes, mOptions.label_seconds};
        int[] offsets = {mOptions.x_offset_year, mOptions.x_offset_month, mOptions.x_offset_day,
                mOptions.x_offset_hours, mOptions.x_offset_minutes, mOptions.x_offset_seconds};
        for (int i = 0; i < WHEEL_IDS.length; i++) {
            WheelView wheel = (WheelView) content.findViewById(WHEEL_IDS[i]);
            mWheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            boolean shown = mOptions.type != null && i < mOptions.type.length && mOptions.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setCyclic(mOptions.cyclic);
            wheel.setTextSize(mOptions.textSizeContent);
            wheel.setTextColorCenter(mOptions.textColorCenter);
            wheel.setTextColorOut(mOptions.textColorOut);
            wheel.setDividerColor(mOptions.dividerColor);
            wheel.setDividerType(mOptions.dividerType);
            wheel.setLineSpacingMultiplier(mOptions.lineSpacingMultiplier);
            wheel.setTextXOffset(offsets[i]);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(mOptions.isCenterLabel);
            final int field = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelSelected(field, mMins[field] + index);
                }
            });
            if (wheel.getParent() instanceof View) {
                ((View) wheel.getParent()).setBackgroundColor(mOptions.bgColorWheel);
            }
        }
        // Start and end dates bound only the year wheel here; the library also limits months and
        // days at the two ends of the range.
        setWheel(0, mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900,
                mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100, mCalendar.get(Calendar.YEAR));
        setWheel(1, 1, 12, mCalendar.get(Calendar.MONTH) + 1);
        setWheel(2, 1, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, mCalendar.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, mCalendar.get(Calendar.MINUTE));
        setWheel(5, 0, 59, mCalendar.get(Calendar.SECOND));
    }

    private void setWheel(int wheel, int min, int max, int value) {
        mMins[wheel] = min;
        if (mWheels[wheel] != null) {
            mWheels[wheel].setAdapter(new NumberAdapter(min, max, wheel == 0 ? "%d" : "%02d"));
            mWheels[wheel].setCurrentItem(value - min);
        }
    }

    /** Stores the wheel's value; a new year or month keeps the day within the month. */
    private void onWheelSelected(int wheel, int value) {
        if (wheel == 0 || wheel == 1) {
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(FIELDS[wheel], wheel == 1 ? value - 1 : value);
            int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
            setWheel(2, 1, maxDay, mCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            mCalendar.set(FIELDS[wheel], value);
        }
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(mCalendar.getTime());
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Passes the time on the wheels to the options' time select listener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            // The view argument is always null in this stub, whereas the library passes the view
            // that was clicked.
            mOptions.timeSelectListener.onTimeSelect(mCalendar.getTime(), null);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** The picker layout's parent, a child of a FrameLayout filling the dialog. */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    /** The whole numbers from min to max, formatted. */
    private static class NumberAdapter implements WheelAdapter<String> {

        private final int mMin;
        private final int mMax;
        private final String mFormat;

        NumberAdapter(int min, int max, String format) {
            mMin = min;
            mMax = max;
            mFormat = format;
        }

        @Override
        public int getItemsCount() {
            return mMax - mMin + 1;
        }

        @Override
        public String getItem(int index) {
            return String.format(Locale.US, mFormat, mMin + index);
        }

        @Override
        public int indexOf(String o) {
            try {
                return Integer.parseInt(o) - mMin;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
