/*
 * Single-method hook that is handed a Context and a View to act upon.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
