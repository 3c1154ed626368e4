package com.contrarywind.adapter;

/** Stand-in for the Android-PickerView wheel library: the items a WheelView shows. */
public interface WheelAdapter<T> {

    int getItemsCount();

    /** The item at the index; the wheel shows its toString(). */
    T getItem(int index);

    int indexOf(T o);
}
