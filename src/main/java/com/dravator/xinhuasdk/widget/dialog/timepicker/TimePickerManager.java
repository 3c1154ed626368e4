/*
 * Builds and shows a time picker dialog anchored to the bottom of the screen, on top of the
 * pickerview library's TimePickerView. It has three modes: a day wheel with hour and minute
 * wheels, the library's own year-to-second wheels, or two hour wheels for a start and end range.
 * Callers chain setters that fill a shared PickerOptions or local fields, then call build, which
 * applies per-mode defaults, wraps the listeners and creates the view, and then call show. In the
 * day mode the list of days is filled on a worker thread, and show waits for it through needShow
 * before showing. Each wheel change rewrites the text at the top of the dialog, and confirming
 * reports either a Date or two hour strings.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dravator.xinhuasdk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class TimePickerManager {
    /**
     * Holds the settings handed to TimePickerView in build; most setters write into it, and
     * initConfigs may overwrite its type and labels per mode.
     */
    private PickerOptions mPickerOptions;
    /**
     * Passed as layoutRes in build; initCustomView looks up rl_top_bar, tv_time, tv_confirm,
     * tv_cancel, week, bucket_start, bucket_end and min in it.
     */
    private static final int LAYOUT_TIME_PICKER_DEFAULT = R.layout.layout_time_picker;
    private TimePickerView mTimePickerView;

    /**
     * Top text that shows the current selection; it stays null until initCustomView runs, which is
     * why updateTimeDialogSelectedTime checks it.
     */
    private TextView mTvRealTime;
    private WheelView mWvWeek;
    /**
     * One entry per day from the range start, filled by initTimeWeekData on a worker thread; show
     * treats the list as ready once its size reaches dayInterval.
     */
    private ArrayList<TimeWeekEntity> mTimeWeekList;
    private TimeWeekAdapter mTimeWeekAdapter;
    private TimeBucketAdapter mTimeBucketAdapter;
    /**
     * Day count from TimePickerUtil.getDayInterval; it is both the list's initial capacity and the
     * worker's loop count.
     */
    private int dayInterval;
    private OnTimeSelectedListener mOnTimeSelectedListener;
    private OnBucketTimeSelectedListener mOnBucketTimeSelectedListener;
    /**
     * Starts as TYPE_DEFAULT and is read by initConfigs, show, initCustomView, initTimeWeekData
     * and both wrapped listeners, so it should be set before setRangeDate and build.
     */
    private int type = TYPE_DEFAULT;
    private boolean mShowRealTime = true;
    /**
     * In these three fields zero means unset: initCustomView applies each one only when it is
     * non-zero, so a color value of 0 is never applied.
     */
    private int mShowTimeTextSize;
    private int mShowTimeTextColor;
    private int mTopBarBackgroundColor;

    public static final String DATE_PATTERN_NO_SEC = "yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN_NORMAL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN_WEEK = "MM月dd日 E";
    /**
     * Both formatters are static and shared by every instance; show calls applyPattern on
     * simpleDateFormat_normal, so the listeners format with the pattern chosen by the most recent
     * show.
     */
    public static SimpleDateFormat simpleDateFormat_week = new SimpleDateFormat(DATE_PATTERN_WEEK);
    public static SimpleDateFormat simpleDateFormat_normal = new SimpleDateFormat(DATE_PATTERN_NO_SEC);

    /**
     * Set by show while the day list is still incomplete; after filling the list the worker reads
     * it to decide whether to call show again.
     */
    private volatile boolean needShow = false;
    /**
     * Index of the selected day in mTimeWeekList; the worker and initWeekView write it, and the
     * week wheel setup reads it.
     */
    private volatile int mCurrentWeekPosition = 0;
    /**
     * The full selected date and time. In TYPE_DEFAULT the week wheel changes its date part in
     * place and the hour and minute wheels replace the rest; in TYPE_ALL the wheel date replaces
     * it.
     */
    private volatile Date mTimeSelectedDate;
    //type: day hour
    public static final int TYPE_DEFAULT = 1;
    //type: year month day hour minute
    public static final int TYPE_ALL = 2;
    //type:hour
    public static final int TYPE_BUCKET = 3;

    //如果weekView额外设置偏移值
    private int x_offset_week;
    //如果bucketView额外设置偏移值
    private int x_offset_bucket_start;
    private int x_offset_bucket_end;

    /**
     * Start and end wheel indices from setSelectDateBucket, plus the hour strings that are shown
     * and reported; moving a bucket wheel replaces a string with the adapter item.
     */
    private int mBucketStartTimeSelectPosition;
    private int mBucketEndTimeSelectPosition;
    private String mBucketStartTime;
    private String mBucketEndTime;

    /**
     * Creates options of the library's time-picker type and stores the context in them; nothing is
     * created or shown until build and show.
     */
    public TimePickerManager(Context context) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        mPickerOptions.context = context;
    }

    public static TimePickerManager Builder(Context context) {
        return new TimePickerManager(context);
    }

    /**
     * @param type {@link #TYPE_DEFAULT} {@link #TYPE_ALL} {@link #TYPE_BUCKET}
     */
    public TimePickerManager setType(int type) {
        // setRangeDate builds the day list only while this field is TYPE_DEFAULT, so the value
        // current at that call decides whether the list exists.
        this.type = type;
        return this;
    }

    public TimePickerManager setTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.mOnTimeSelectedListener = onTimeSelectedListener;
        return this;
    }

    //日期类型：年月日时分秒 true为显示 false为不显示
    public TimePickerManager setType(boolean[] type) {
        // initConfigs overwrites the array for TYPE_DEFAULT and TYPE_BUCKET, so it takes effect
        // only in TYPE_ALL, where show also reads index 5 to add seconds to the top text.
        mPickerOptions.type = type;
        return this;
    }

    //各列的单位标签
    public TimePickerManager setLabel(String label_year, String label_month, String label_day, String label_hours, String label_minutes,
            String label_seconds) {
        // initConfigs replaces every label with an empty string in TYPE_DEFAULT and TYPE_BUCKET.
        mPickerOptions.label_year = label_year;
        mPickerOptions.label_month = label_month;
        mPickerOptions.label_day = label_day;
        mPickerOptions.label_hours = label_hours;
        mPickerOptions.label_minutes = label_minutes;
        mPickerOptions.label_seconds = label_seconds;
        return this;
    }

    public TimePickerManager setConfirmText(String textContentConfirm) {
        // initCustomView puts this on the confirm button only when it is non-empty, otherwise the
        // layout's own text stays.
        mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    public TimePickerManager setCancelText(String textContentCancel) {
        // Applied to the cancel button only when non-empty, in the same way as the confirm text.
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    public TimePickerManager setConfirmColor(@ColorInt int textColorConfirm) {
        // initCustomView ignores a value of 0 for either button color.
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerManager setCancelColor(@ColorInt int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerManager setBackgroundColor(@ColorInt int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    public TimePickerManager setTopBarBackgroundColor(@ColorInt int mTopBarBackgroundColor) {
        // Applied to the top bar only when non-zero.
        this.mTopBarBackgroundColor = mTopBarBackgroundColor;
        return this;
    }

    public TimePickerManager setShowTimeTextSize(int mShowTimeTextSize) {
        this.mShowTimeTextSize = mShowTimeTextSize;
        return this;
    }

    public TimePickerManager setShowTimeTextColor(@ColorInt int mShowTimeTextColor) {
        this.mShowTimeTextColor = mShowTimeTextColor;
        return this;
    }

    public TimePickerManager setButtonTextSize(int textSizeSubmitCancel) {
        // initCustomView sets this size on both buttons without any zero check.
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    //滚轮文字字号
    public TimePickerManager setContentTextSize(int textSizeContent) {
        // initWheelViewConfig also copies this, with the center and outer colors, divider and
        // spacing, to the week and bucket wheels.
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * @param textColorCenter 标签字体和选中项字体
     */
    public TimePickerManager setContentTextColorCenter(@ColorInt int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * @param textColorOut 非选中项的字体 颜色
     */
    public TimePickerManager setContentTextColorOut(@ColorInt int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * @param dividerColor 分割线的颜色
     */
    public TimePickerManager setDividerColor(@ColorInt int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * @param dividerType 分割线的类型
     * @see WheelView.DividerType
     */
    public TimePickerManager setDividerType(WheelView.DividerType dividerType) {
        mPickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * @param lineSpacingMultiplier 设置两横线之间的间隔倍数
     */
    public TimePickerManager setLineSpacingMultiplier(@FloatRange(from = 1.0, fromInclusive = false,
            to = 4.0, toInclusive = false) float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * @param date 设置选中时间,默认选中当前时间
     */
    public TimePickerManager setSelectDate(Calendar date) {
        mPickerOptions.date = date;
        // A separate Date is kept from the calendar; the day-mode wheels start from it, and
        // initWeekView searches the day list for its year and day.
        mTimeSelectedDate = mPickerOptions.date.getTime();
        return this;
    }

    /**
     * @param startDate 开始时间
     * @param endDate   结束时间 type = {@link #TYPE_DEFAULT} 且两者都未设置时，
     *                  开始时间默认为当前时间，结束时间为:当前时间+一年
     */
    public TimePickerManager setRangeDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        // Starts filling the day list at once on a worker thread when the type is TYPE_DEFAULT,
        // marking the day of whatever selected date exists now, or of now if none.
        initTimeWeekData(startDate, endDate);
        return this;
    }

    /**
     * @param cyclic 是否循环滚动
     */
    public TimePickerManager isCyclic(boolean cyclic) {
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    /**
     * @param cancelable 点击外部是否可以关闭
     */
    public TimePickerManager setCancelableOutSide(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * @param x_offset_year    设置x轴偏移量
     * @param x_offset_month   设置x轴偏移量
     * @param x_offset_day     设置x轴偏移量
     * @param x_offset_hours   设置x轴偏移量
     * @param x_offset_minutes 设置x轴偏移量
     * @param x_offset_seconds 设置x轴偏移量
     */
    public TimePickerManager setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day, int x_offset_hours, int x_offset_minutes,
            int x_offset_seconds) {
        mPickerOptions.x_offset_year = x_offset_year;
        mPickerOptions.x_offset_month = x_offset_month;
        mPickerOptions.x_offset_day = x_offset_day;
        mPickerOptions.x_offset_hours = x_offset_hours;
        mPickerOptions.x_offset_minutes = x_offset_minutes;
        mPickerOptions.x_offset_seconds = x_offset_seconds;
        return this;
    }

    /**
     * 设置{@link #TYPE_DEFAULT}的weekView的偏移值
     */
    public TimePickerManager setTextXOffsetWeek(int x_offset_week) {
        // Handed to the week wheel in initCustomView.
        this.x_offset_week = x_offset_week;
        return this;
    }

    /**
     * 设置{@link #TYPE_BUCKET}下2个bucketView的偏移值
     */
    public TimePickerManager setTextXOffsetBucket(int x_offset_bucket_start, int x_offset_bucket_end) {
        // Handed to the start and end bucket wheels in initCustomView.
        this.x_offset_bucket_start = x_offset_bucket_start;
        this.x_offset_bucket_end = x_offset_bucket_end;
        return this;
    }

    /**
     * @param isCenterLabel 是否只显示中间选中项的label文字,false则每项item全部都带有label。
     */
    public TimePickerManager isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * 滚轮实时回调当前选中时间
     */
    public TimePickerManager setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    /**
     * @param showRealTime 是否显示顶部用于展示当前选中时间的tv
     */
    public TimePickerManager showRealTime(boolean showRealTime) {
        // When false, initCustomView hides the top text, and updateTimeDialogSelectedTime then
        // never writes to it.
        mShowRealTime = showRealTime;
        return this;
    }

    public TimePickerManager setSelectDateBucket(@IntRange(from = 0, to = 24) int startHourSelectPosition,
            @IntRange(from = 0, to = 24) int endHourSelectPosition) {
        // The positions index the shared bucket adapter, while the strings are built from the
        // numbers, e.g. 9 and 18 give "9:00" and "18:00"; these strings are shown and reported
        // until a bucket wheel moves.
        mBucketStartTimeSelectPosition = startHourSelectPosition;
        mBucketEndTimeSelectPosition = endHourSelectPosition;
        mBucketStartTime = String.format("%s:00", startHourSelectPosition);
        mBucketEndTime = String.format("%s:00", endHourSelectPosition);
        return this;
    }

    public TimePickerManager setOnBucketTimeSelectedListener(OnBucketTimeSelectedListener onBucketTimeSelectedListener) {
        this.mOnBucketTimeSelectedListener = onBucketTimeSelectedListener;
        return this;
    }

    public TimePickerManager build() {
        // initConfigs runs first so that mode defaults and the wrapped listeners are in the
        // options before TimePickerView is constructed from them.
        initConfigs();
        mPickerOptions.layoutRes = LAYOUT_TIME_PICKER_DEFAULT;
        // The library inflates layoutRes and passes the view here, which is the only place the
        // custom wheels and buttons get wired.
        mPickerOptions.customListener = new CustomListener() {
            @Override
            public void customLayout(View v) {
                initCustomView(v);
            }
        };
        mPickerOptions.isDialog = true;
        mTimePickerView = new TimePickerView(mPickerOptions);
        // Runs after construction because it needs the dialog that the view created with isDialog
        // set.
        initPickerLocation();
        return this;
    }

    /**
     * This sets per-type defaults and installs both listeners. A listener passed to
     * setTimeSelectChangeListener is called after the picker's own one.
     */
    private void initConfigs() {
        switch (type) {
            case TYPE_DEFAULT:
                // The library wheels show only hour and minute here; the day comes from the custom
                // week wheel.
                if (mPickerOptions.date == null) {
                    mPickerOptions.date = Calendar.getInstance();
                    mTimeSelectedDate = mPickerOptions.date.getTime();
                }
                // Defaults apply only when both ends are missing; a single end set alone is kept,
                // and since setRangeDate was never called, the day list is built here instead.
                if (mPickerOptions.startDate == null && mPickerOptions.endDate == null) {
                    mPickerOptions.startDate = Calendar.getInstance();
                    mPickerOptions.endDate = Calendar.getInstance();
                    mPickerOptions.endDate.add(Calendar.YEAR, 1);
                    initTimeWeekData(mPickerOptions.startDate, mPickerOptions.endDate);
                }
                //显示时和分选项
                mPickerOptions.type = new boolean[]{false, false, false, true, true, false};
                mPickerOptions.label_year = "";
                mPickerOptions.label_month = "";
                mPickerOptions.label_day = "";
                mPickerOptions.label_hours = "";
                mPickerOptions.label_minutes = "";
                mPickerOptions.label_seconds = "";
                break;
            case TYPE_ALL:
                if (mPickerOptions.date == null) {
                    mPickerOptions.date = Calendar.getInstance();
                    mTimeSelectedDate = mPickerOptions.date.getTime();
                }
                break;
            case TYPE_BUCKET:
                // All library columns are hidden, and the two custom bucket wheels replace them.
                mPickerOptions.type = new boolean[]{false, false, false, false, false, false};
                mPickerOptions.label_year = "";
                mPickerOptions.label_month = "";
                mPickerOptions.label_day = "";
                mPickerOptions.label_hours = "";
                mPickerOptions.label_minutes = "";
                mPickerOptions.label_seconds = "";
                break;
            default:
                break;
        }
        //滚轮监听切换监听，更新mTvRealTime
        final OnTimeSelectChangeListener callerChangeListener = mPickerOptions.timeSelectChangeListener;
        mPickerOptions.timeSelectChangeListener = new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                switch (type) {
                    case TYPE_DEFAULT:
                        // TYPE_DEFAULT falls through: the wheel date is first rewritten with
                        // TimePickerUtil.replaceHM of the stored selection and itself, then stored
                        // and shown exactly as in TYPE_ALL, and the caller receives the rewritten
                        // date.
                        date.setTime(TimePickerUtil.replaceHM(mTimeSelectedDate, date));
                    case TYPE_ALL:
                        mTimeSelectedDate = date;
                        String time = simpleDateFormat_normal.format(mTimeSelectedDate);
                        updateTimeDialogSelectedTime(time);
                        break;
                    case TYPE_BUCKET:
                        //只会用到小时数
                        String bucketTime = mBucketStartTime + " - " + mBucketEndTime;
                        updateTimeDialogSelectedTime(bucketTime);
                        break;
                    default:
                        break;
                }
                if (callerChangeListener != null) {
                    callerChangeListener.onTimeSelectChanged(date);
                }
            }
        };
        //确认选择回调
        mPickerOptions.timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (type) {
                    case TYPE_DEFAULT:
                        if (mOnTimeSelectedListener != null) {
                            // The day comes from mTimeSelectedDate and the time of day from the
                            // returned date, e.g. a stored 12th with wheels at 08:30 yields the
                            // 12th at 08:30, with seconds from the returned date; the result is
                            // also stored back.
                            Calendar c = Calendar.getInstance();
                            c.setTime(mTimeSelectedDate);
                            int year = c.get(Calendar.YEAR);
                            int month = c.get(Calendar.MONTH);
                            int day = c.get(Calendar.DAY_OF_MONTH);

                            c.setTime(date);
                            c.set(year, month, day, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
                            mTimeSelectedDate = c.getTime();
                            mOnTimeSelectedListener.onTimeSelected(mTimeSelectedDate);
                        }
                        break;
                    case TYPE_ALL:
                        if (mOnTimeSelectedListener != null) {
                            // Reports the library's date as is, without touching mTimeSelectedDate
                            // here.
                            mOnTimeSelectedListener.onTimeSelected(date);
                        }
                        break;
                    case TYPE_BUCKET:
                        if (mOnBucketTimeSelectedListener != null) {
                            // Reports the two strings last set by setSelectDateBucket or the
                            // bucket wheels.
                            mOnBucketTimeSelectedListener.onTimeSelected(mBucketStartTime, mBucketEndTime);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void show() {
        // Does nothing before build has created the view.
        if (mTimePickerView != null) {
            switch (type) {
                case TYPE_DEFAULT:
                    simpleDateFormat_normal.applyPattern(DATE_PATTERN_NO_SEC);
                    updateTimeDialogSelectedTime(simpleDateFormat_normal.format(mTimeSelectedDate));
                    // A full list has dayInterval entries; until then needShow asks the worker in
                    // initTimeWeekData to call show again once it finishes.
                    if (mTimeWeekList != null && mTimeWeekList.size() >= dayInterval) {
                        initWeekView();
                        mTimePickerView.show();
                    } else {
                        needShow = true;
                    }
                    break;
                case TYPE_ALL:
                    // Index 5 is the seconds column; a shorter array falls back to the pattern
                    // without seconds.
                    if (mPickerOptions.type.length >= 6 && mPickerOptions.type[5]) {
                        simpleDateFormat_normal.applyPattern(DATE_PATTERN_NORMAL);
                    } else {
                        simpleDateFormat_normal.applyPattern(DATE_PATTERN_NO_SEC);
                    }
                    updateTimeDialogSelectedTime(simpleDateFormat_normal.format(mTimeSelectedDate));
                    mTimePickerView.show();
                    break;
                case TYPE_BUCKET:
                    //时间段选择
                    updateTimeDialogSelectedTime(mBucketStartTime + " - " + mBucketEndTime);
                    mTimePickerView.show();
                    break;
                default:
                    break;
            }
        }
    }

    private void initWeekView() {
        // Only the day mode has a week wheel.
        if (type != TYPE_DEFAULT) {
            return;
        }
        // A new adapter over the same list is created on every show, after the list has been fully
        // filled.
        mTimeWeekAdapter = new TimeWeekAdapter(mTimeWeekList);
        mWvWeek.setAdapter(mTimeWeekAdapter);
        // The list is complete here, so the wheel moves to the selected day's entry. The date may
        // have been set after the list was started.
        Calendar selected = Calendar.getInstance();
        selected.setTime(mTimeSelectedDate);
        Calendar day = Calendar.getInstance();
        // Compares year and day of year for every entry; if several match the last wins, and if
        // none match the earlier position is kept.
        for (int i = 0; i < mTimeWeekList.size(); i++) {
            day.setTime(mTimeWeekList.get(i).getTime());
            if (day.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR)) {
                mCurrentWeekPosition = i;
            }
        }
        mWvWeek.setCurrentItem(mCurrentWeekPosition);
    }

    private void initPickerLocation() {
        // Stretches the dialog container across the full width at the bottom and moves the window
        // to the bottom with the library's slide animation.
        Dialog mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initCustomView(View v) {
        // Every view below is looked up by id in the inflated layout.
        View rl_top_bar = v.findViewById(R.id.rl_top_bar);
        if (mTopBarBackgroundColor != 0) {
            rl_top_bar.setBackgroundColor(mTopBarBackgroundColor);
        }
        mTvRealTime = v.findViewById(R.id.tv_time);
        if (!mShowRealTime) {
            mTvRealTime.setVisibility(View.GONE);
        }
        if (mShowTimeTextSize != 0) {
            mTvRealTime.setTextSize(mShowTimeTextSize);
        }
        if (mShowTimeTextColor != 0) {
            mTvRealTime.setTextColor(mShowTimeTextColor);
        }
        TextView tvSubmit = v.findViewById(R.id.tv_confirm);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        tvSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
        tvCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
        if (!TextUtils.isEmpty(mPickerOptions.textContentConfirm)) {
            tvSubmit.setText(mPickerOptions.textContentConfirm);
        }
        if (!TextUtils.isEmpty(mPickerOptions.textContentCancel)) {
            tvCancel.setText(mPickerOptions.textContentCancel);
        }
        if (mPickerOptions.textColorConfirm != 0) {
            tvSubmit.setTextColor(mPickerOptions.textColorConfirm);
        }
        if (mPickerOptions.textColorCancel != 0) {
            tvCancel.setTextColor(mPickerOptions.textColorCancel);
        }

        // Confirm calls returnData before dismissing; cancel only dismisses.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimePickerView != null) {
                    mTimePickerView.returnData();
                    mTimePickerView.dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimePickerView != null) {
                    mTimePickerView.dismiss();
                }
            }
        });

        // Both bucket wheels are looked up in every mode, but only TYPE_BUCKET configures them and
        // makes them visible.
        mWvWeek = v.findViewById(R.id.week);
        WheelView timeBucketStart = v.findViewById(R.id.bucket_start);
        WheelView timeBucketEnd = v.findViewById(R.id.bucket_end);
        switch (type) {
            case TYPE_DEFAULT:
                //调整 min 的布局权重为2
                WheelView wvMin = v.findViewById(R.id.min);
                LinearLayout.LayoutParams weekParams = (LinearLayout.LayoutParams) wvMin.getLayoutParams();
                weekParams.weight = 2;
                wvMin.setLayoutParams(weekParams);

                // Gives the week wheel the same look as the library wheels, from the same options.
                initWheelViewConfig(mWvWeek);
                mWvWeek.setVisibility(View.VISIBLE);
                mWvWeek.setTextXOffset(x_offset_week);
                // The position known when the layout is inflated; initWeekView sets it again once
                // the day list is complete.
                mWvWeek.setCurrentItem(mCurrentWeekPosition);
                mWvWeek.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // The adapter stays null until initWeekView runs from show. The chosen
                        // day's date and the stored selection go through
                        // TimePickerUtil.replaceYMD, and the result is written into the same Date
                        // object that the change and confirm listeners later read.
                        if (mTimeWeekAdapter != null) {
                            Object item = mTimeWeekAdapter.getItem(index);
                            if (item instanceof TimeWeekEntity) {
                                TimeWeekEntity bean = (TimeWeekEntity) item;
                                long replaceTime = TimePickerUtil.replaceYMD(mTimeSelectedDate.getTime(), bean.getTime().getTime());
                                mTimeSelectedDate.setTime(replaceTime);
                                String time = simpleDateFormat_normal.format(mTimeSelectedDate);
                                updateTimeDialogSelectedTime(time);
                            }
                        }
                    }
                });
                break;
            case TYPE_BUCKET:
                initWheelViewConfig(timeBucketStart);
                initWheelViewConfig(timeBucketEnd);
                timeBucketStart.setVisibility(View.VISIBLE);
                timeBucketEnd.setVisibility(View.VISIBLE);
                timeBucketStart.setTextXOffset(x_offset_bucket_start);
                timeBucketEnd.setTextXOffset(x_offset_bucket_end);
                timeBucketStart.setCurrentItem(mBucketStartTimeSelectPosition);
                timeBucketEnd.setCurrentItem(mBucketEndTimeSelectPosition);
                timeBucketStart.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Each bucket wheel updates only its own string and then redraws the
                        // combined text with the other wheel's current string.
                        if (mTimeBucketAdapter != null) {
                            Object item = mTimeBucketAdapter.getItem(index);
                            if (item instanceof String) {
                                mBucketStartTime = (String) item;
                                String bucketTime = mBucketStartTime + " - " + mBucketEndTime;
                                updateTimeDialogSelectedTime(bucketTime);
                            }
                        }
                    }
                });
                timeBucketEnd.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (mTimeBucketAdapter != null) {
                            Object item = mTimeBucketAdapter.getItem(index);
                            if (item instanceof String) {
                                mBucketEndTime = (String) item;
                                String bucketTime = mBucketStartTime + " - " + mBucketEndTime;
                                updateTimeDialogSelectedTime(bucketTime);
                            }
                        }
                    }
                });
                // One adapter over TimePickerConstants.timeBucketPoints serves both wheels, so the
                // positions from setSelectDateBucket index the same list.
                mTimeBucketAdapter = new TimeBucketAdapter(Arrays.asList(TimePickerConstants.timeBucketPoints));
                timeBucketStart.setAdapter(mTimeBucketAdapter);
                timeBucketEnd.setAdapter(mTimeBucketAdapter);
                break;
            default:
                break;
        }
    }

    private void initWheelViewConfig(WheelView wvTmp) {
        // Copies the options' look to a custom wheel so it matches the library wheels.
        wvTmp.setCyclic(mPickerOptions.cyclic);
        wvTmp.setTextSize(mPickerOptions.textSizeContent);
        wvTmp.setTextColorCenter(mPickerOptions.textColorCenter);
        wvTmp.setTextColorOut(mPickerOptions.textColorOut);
        wvTmp.setDividerColor(mPickerOptions.dividerColor);
        wvTmp.setDividerType(mPickerOptions.dividerType);
        wvTmp.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
    }

    private void updateTimeDialogSelectedTime(String time) {
        //仅在顶部时间控件可见时更新
        if (mTvRealTime != null && mTvRealTime.getVisibility() == View.VISIBLE) {
            mTvRealTime.setText(time);
        }
    }

    private void initTimeWeekData(Calendar startDate, Calendar endDate) {
        // Runs only for TYPE_DEFAULT, either from setRangeDate or from initConfigs when no range
        // was given.
        if (type != TYPE_DEFAULT) {
            return;
        }
        dayInterval = TimePickerUtil.getDayInterval(startDate, endDate);
        // Chooses now if no date is selected yet, so the worker has a day to mark.
        if (mPickerOptions.date == null) {
            mPickerOptions.date = Calendar.getInstance();
            mTimeSelectedDate = mPickerOptions.date.getTime();
        }
        mTimeWeekList = new ArrayList<>(dayInterval);
        final Calendar selectTime = Calendar.getInstance();
        // A copy made now, so a later setSelectDate does not change which day the worker marks;
        // initWeekView sets the position again at show time.
        selectTime.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        //只取值，不更改 mPickerOptions
        final Calendar addDate = Calendar.getInstance();
        addDate.setTimeInMillis(startDate.getTimeInMillis());
        // The day list is filled on a separate thread. mCurrentWeekPosition and needShow are
        // volatile because this thread writes them and the UI thread reads them. The deferred
        // show() goes back to the UI thread through a main-looper Handler, since mWvWeek is not
        // attached until the dialog shows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Entry i is the start day plus i days at the start's time of day, e.g. i = 3 is
                // three days after the start; the entry whose year, month and day match the
                // selection sets mCurrentWeekPosition.
                for (int i = 0; i < dayInterval; ++i) {
                    if (i != 0) {
                        addDate.add(Calendar.DATE, 1);
                    }
                    if (addDate.get(Calendar.YEAR) == selectTime.get(Calendar.YEAR)
                            && addDate.get(Calendar.MONTH) == selectTime.get(Calendar.MONTH)
                            && addDate.get(Calendar.DATE) == selectTime.get(Calendar.DATE)) {
                        mCurrentWeekPosition = i;
                    }
                    mTimeWeekList.add(i, new TimeWeekEntity(addDate.getTime()));
                }
                // Requires both a pending show request and an inflated week wheel; otherwise
                // nothing happens here, and the next show call finds the full list itself.
                if (needShow && mWvWeek != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            show();
                        }
                    });
                }
            }
        }).start();
    }
}
