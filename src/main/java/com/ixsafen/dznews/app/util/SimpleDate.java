package com.ixsafen.dznews.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers for the programme guide, the lock screen and the once-a-day keys. Dates
 * are "yyyy-MM-dd" and times "HH:mm"; longer values such as "2019-05-01 08:00:00" are read by
 * their leading part.
 */
public class SimpleDate {

    private static final String YMD = "yyyy-MM-dd";
    private static final String HM = "HH:mm";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getYMDTime_() {
        return format(YMD, new Date());
    }

    /**
     * 当前时间 HH:mm
     */
    public static String getHMTime() {
        return format(HM, new Date());
    }

    /**
     * 锁屏日期, e.g. "5月1日"
     */
    public static String getSimpleDate() {
        return format("M月d日", new Date());
    }

    /**
     * 今天是星期几, e.g. "星期三"
     */
    public static String getWeekStr() {
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isToday(String date) {
        Date day = parse(YMD, date);
        return day != null && format(YMD, day).equals(getYMDTime_());
    }

    /**
     * @return true when the current time of day is at or after start and before end
     */
    public static boolean isCurrentTimeInBetween(String start, String end) {
        Date now = parse(HM, getHMTime());
        Date begin = parse(HM, start);
        Date finish = parse(HM, end);
        if (now == null || begin == null || finish == null) {
            return false;
        }
        return !now.before(begin) && now.before(finish);
    }

    /**
     * @return true when the time of day first is later than second
     */
    public static boolean timeCompare(String first, String second) {
        Date one = parse(HM, first);
        Date two = parse(HM, second);
        return one != null && two != null && one.after(two);
    }

    /**
     * @return true when the day first is later than second
     */
    public static boolean dayCompare(String first, String second) {
        Date one = parse(YMD, first);
        Date two = parse(YMD, second);
        return one != null && two != null && one.after(two);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String pattern, String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
