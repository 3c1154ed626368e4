/*
 * Serves a list of TimeWeekEntity items to a wheel view through WheelAdapter: item count, item by
 * position, and position of an item.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;

public class TimeWeekAdapter implements WheelAdapter {

    private ArrayList<TimeWeekEntity> listDate;

    public TimeWeekAdapter(ArrayList<TimeWeekEntity> listDate) {
        // Keeps the given list itself, so later changes to it show in the wheel.
        this.listDate = listDate;



    }

    @Override
    public int getItemsCount() {
        return listDate.size();
    }

    @Override
    public Object getItem(int index) {
        return listDate.get(index);
    }

    @Override
    public int indexOf(Object o) {
        // Returns -1 when o is absent or the lookup throws.
        try {
            return listDate.indexOf(o);
        } catch (Exception e) {
            return -1;
        }
    }
}
