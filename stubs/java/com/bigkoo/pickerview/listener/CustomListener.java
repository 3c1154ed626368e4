package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for the Android-PickerView library: receives the inflated custom picker layout. */
public interface CustomListener {

    void customLayout(View v);
}
