package com.ixsafen.dznews.mvp.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings for the programme guide and the lock screen clock.
 */
public class DateUtil {

    private static final String YMD = "yyyy-MM-dd";

    /**
     * 今天的日期, in the given pattern
     */
    public static String getDateTady(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The "yyyy-MM-dd" day that lies dayOffset days from date, e.g. ("2019-05-01", -1) gives
     * "2019-04-30". An unreadable date is returned as it is.
     */
    public static String getDateStr(String date, long dayOffset) {
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, (int) dayOffset);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 当前时间 HH:mm
     */
    public static String getHMStr() {
        return getDateTady("HH:mm");
    }
}
