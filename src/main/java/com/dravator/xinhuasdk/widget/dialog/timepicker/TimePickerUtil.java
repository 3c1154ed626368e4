/*
 * Static helpers for epoch-millisecond times, all worked through java.util.Calendar in the default
 * time zone and locale. Each replace method loads the millis into a new Calendar, calls set with
 * one or more fields swapped for the given values, copies the other fields from that same
 * Calendar, and returns the new millis. getDayInterval instead divides a raw millisecond
 * difference. The methods share no state, and replaceHM(Date, Date) hands its work to the long
 * overload.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerUtil {
    /**
     * 返回两个日期之间的天数间隔
     *
     * @param otherDate 要比较的时间
     * @return 间隔天数
     */
    public static int getDayInterval(Calendar main, Calendar otherDate) {
        // Subtracts main from otherDate, so the result is negative when otherDate is the earlier
        // one.
        long duration = otherDate.getTimeInMillis() - main.getTimeInMillis();
        // Divides by 86,400,000 ms and truncates toward zero: 36 hours gives 1, minus 36 hours
        // gives -1, and a 23-hour daylight-saving day gives 0.
        return (int) (duration / (1000 * 3600 * 24));
    }

    /**
     * 替换掉年月日
     *
     * @param timeMillis 源时间
     * @param dateMillis 目标时间
     */
    public static long replaceYMD(long timeMillis, long dateMillis) {
        Calendar timeSource = Calendar.getInstance();
        // Year, month and day come from dateMillis, while hour, minute and second come from
        // timeMillis.
        timeSource.setTimeInMillis(dateMillis);
        int y = timeSource.get(Calendar.YEAR);
        int m = timeSource.get(Calendar.MONTH);
        int d = timeSource.get(Calendar.DAY_OF_MONTH);

        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // The six-argument set leaves MILLISECOND untouched, so the milliseconds of timeMillis
        // carry through into the result.
        timeDivid.set(y, m, d,
                timeDivid.get(Calendar.HOUR_OF_DAY), timeDivid.get(Calendar.MINUTE),
                timeDivid.get(Calendar.SECOND));
        return timeDivid.getTimeInMillis();
    }

    /**
     * 返回替换时和分后的时间
     *
     * @param date 要被替换的时间
     * @param time 时间源
     * @return 替换后的结果
     */
    public static long replaceHM(Date date, Date time) {
        Calendar timeSource = Calendar.getInstance();
        // Only hour and minute are read from time; seconds and milliseconds stay those of date.
        timeSource.setTime(time);
        int h = timeSource.get(Calendar.HOUR_OF_DAY);
        int m = timeSource.get(Calendar.MINUTE);
        return replaceHM(date.getTime(), h, m);

    }

    /**
     * 返回替换时和分后的时间
     *
     * @param timeMillis 要被替换的时间
     * @param h          要替换的小时
     * @param m          要替换的分钟
     * @return 替换后的结果
     */
    public static long replaceHM(long timeMillis, int h, int m) {
        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // The default lenient Calendar carries out-of-range values over, e.g. h = 25 gives 01:m on
        // the next day.
        timeDivid.set(timeDivid.get(Calendar.YEAR), timeDivid.get(Calendar.MONTH),
                timeDivid.get(Calendar.DAY_OF_MONTH), h, m, timeDivid.get(Calendar.SECOND));
        return timeDivid.getTimeInMillis();

    }

    public static long replaceYear(long timeMillis, int y) {
        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // Feb 29 with a non-leap y rolls over to Mar 1.
        timeDivid.set(y, timeDivid.get(Calendar.MONTH),
                timeDivid.get(Calendar.DAY_OF_MONTH),
                timeDivid.get(Calendar.HOUR_OF_DAY), timeDivid.get(Calendar.MINUTE),
                timeDivid.get(Calendar.SECOND));
        return timeDivid.getTimeInMillis();
    }

    public static long replaceMonth(long timeMillis, int m) {
        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // m is zero-based like Calendar.MONTH; keeping day 31 while setting m = 3 (April) rolls
        // over to May 1.
        timeDivid.set(timeDivid.get(Calendar.YEAR), m,
                timeDivid.get(Calendar.DAY_OF_MONTH),
                timeDivid.get(Calendar.HOUR_OF_DAY), timeDivid.get(Calendar.MINUTE),
                timeDivid.get(Calendar.SECOND));
        return timeDivid.getTimeInMillis();
    }

    public static long replaceDay(long timeMillis, int d) {
        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // A d past the month's length carries into the next month (d = 31 in April gives May 1),
        // and d = 0 gives the last day of the previous month.
        timeDivid.set(timeDivid.get(Calendar.YEAR), timeDivid.get(Calendar.MONTH),
                d,
                timeDivid.get(Calendar.HOUR_OF_DAY), timeDivid.get(Calendar.MINUTE),
                timeDivid.get(Calendar.SECOND));
        return timeDivid.getTimeInMillis();
    }

    public static long replaceHour(long timeMillis, int h) {
        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // Only the hour is replaced; h = 24 moves to midnight of the next day.
        timeDivid.set(timeDivid.get(Calendar.YEAR), timeDivid.get(Calendar.MONTH),
                timeDivid.get(Calendar.DAY_OF_MONTH),
                h, timeDivid.get(Calendar.MINUTE),
                timeDivid.get(Calendar.SECOND));
        return timeDivid.getTimeInMillis();
    }

    public static long replaceMinute(long timeMillis, int m) {
        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // m = 60 carries into the next hour.
        timeDivid.set(timeDivid.get(Calendar.YEAR), timeDivid.get(Calendar.MONTH),
                timeDivid.get(Calendar.DAY_OF_MONTH),
                timeDivid.get(Calendar.HOUR_OF_DAY), m,
                timeDivid.get(Calendar.SECOND));
        return timeDivid.getTimeInMillis();
    }

    public static long replaceSecond(long timeMillis, int s) {
        Calendar timeDivid = Calendar.getInstance();
        timeDivid.setTimeInMillis(timeMillis);
        // s = 60 carries into the next minute.
        timeDivid.set(timeDivid.get(Calendar.YEAR), timeDivid.get(Calendar.MONTH),
                timeDivid.get(Calendar.DAY_OF_MONTH),
                timeDivid.get(Calendar.HOUR_OF_DAY), timeDivid.get(Calendar.MINUTE),
                s);
        return timeDivid.getTimeInMillis();
    }
}
