/*
 * Callback that receives the single date a time picker selected.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import java.util.Date;

public interface OnTimeSelectedListener {
    void onTimeSelected(Date date);
}
