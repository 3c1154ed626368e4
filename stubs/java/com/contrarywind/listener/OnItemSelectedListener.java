package com.contrarywind.listener;

/** Stand-in for the Android-PickerView wheel library: called when a wheel comes to rest on an item. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
