/*
 * Callback that receives the chosen start and end of a time bucket as strings.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

public interface OnBucketTimeSelectedListener {
    void onTimeSelected(String buckStart, String buckEnd);
}
