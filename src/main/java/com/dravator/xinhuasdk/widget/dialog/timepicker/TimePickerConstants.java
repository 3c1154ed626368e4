package com.dravator.xinhuasdk.widget.dialog.timepicker;

/**
 * Values shared by the time picker dialogs.
 */
public class TimePickerConstants {

    /**
     * The points a time bucket can start or end at, one per hour. Position n is "n:00", the same
     * text setSelectDateBucket builds for position n.
     */
    public static String[] timeBucketPoints = new String[25];

    static {
        for (int hour = 0; hour < timeBucketPoints.length; hour++) {
            timeBucketPoints[hour] = hour + ":00";
        }
    }

    private TimePickerConstants() {
    }
}
