package com.dravator.xinhuasdk.widget.dialog.timepicker;

import java.util.Date;

/**
 * One day on the week wheel. The wheel shows toString(): month, day and weekday in
 * TimePickerManager.DATE_PATTERN_WEEK.
 */
public class TimeWeekEntity {

    private Date time;

    public TimeWeekEntity(Date time) {
        this.time = time;
    }

    public Date getTime() {
        return time;
    }

    @Override
    public String toString() {
        return TimePickerManager.simpleDateFormat_week.format(time);
    }
}
