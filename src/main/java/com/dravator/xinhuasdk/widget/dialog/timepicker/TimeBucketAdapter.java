/*
 * Feeds a list of bucket strings to a wheel view. The count, the item at a position and the
 * position lookup all delegate to the wrapped list, which is held by reference and not copied.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class TimeBucketAdapter implements WheelAdapter{
    private List<String> buckets;

    public TimeBucketAdapter(List<String> buckets){
        this.buckets = buckets;
    }

    @Override
    public int getItemsCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int index) {
        return buckets.get(index);
    }

    @Override
    public int indexOf(Object o) {
        // A lookup that throws reports -1, the same as an item that is not found.
        try{
            return buckets.indexOf(o);
        }catch (Exception e){
            return -1;
        }
    }
}
