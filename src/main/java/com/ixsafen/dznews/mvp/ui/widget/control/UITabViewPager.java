/*
 * A ViewPager whose swipe paging can be turned off at runtime through setScanScroll. While it is
 * off, the pager neither intercepts nor handles touches, so child views receive them and the
 * current page stays put. Paging starts enabled.
 */
package com.ixsafen.dznews.mvp.ui.widget.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UITabViewPager extends ViewPager {

    private boolean hasScan;

    private boolean isTouch;

    public UITabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasScan = true;
    }

    /**
     * Returning false lets children keep the whole gesture instead of the pager stealing drags.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!hasScan)
            return false;
        return super.onInterceptTouchEvent(event);
    }
    public void setTouch(boolean touch) {
        isTouch = touch;
    }


    public void setScanScroll(boolean isCan) {
        hasScan = isCan;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!hasScan) {
            return false;
        }else {
            return super.onTouchEvent(ev);
        }

    }

}
