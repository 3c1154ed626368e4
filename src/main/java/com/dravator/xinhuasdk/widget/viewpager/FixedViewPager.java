/*
 * Touch dispatch follows the normal ViewPager path, but if it throws either of the two caught
 * exception types, the event is reported as unhandled instead of propagating.
 */
package com.dravator.xinhuasdk.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 触摸分发时吞掉 IllegalArgumentException 与 ArrayIndexOutOfBoundsException 的 ViewPager
 */
public class FixedViewPager extends ViewPager {
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Reporting the event as not consumed means that, if this happens on a down event, the
            // parent stops sending the rest of that gesture here.
            return false;
        }
    }
}
