/*
 * Extends the ConvenientBanner carousel with two additions: it can stop a given ancestor ViewGroup
 * from taking over move gestures, and it can reposition the page indicator strip. Each constructor
 * calls the superclass first, which builds the banner's own layout, so init can then find the
 * indicator container. The touch handling has no effect until setParentView is called. The
 * indicator methods rely on init having found that container.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixsafen.dznews.R;

public class CusConvenientBanner<T> extends com.bigkoo.convenientbanner.ConvenientBanner {

    /**
     * Ancestor that is asked not to intercept touches. It stays null until setParentView is
     * called, and while it is null the three touch overrides only delegate.
     */
    private ViewGroup mView;
    private ViewGroup loPageTurningPoint;

    public void setParentView(ViewGroup v) {
        mView = v;
    }

    public CusConvenientBanner(Context context) {
        super(context);
        init();
    }

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusConvenientBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CusConvenientBanner(Context context, AttributeSet attrs, int defStyle, int flatAdapter) {
        super(context, attrs, defStyle, flatAdapter);
        init();
    }



    private void init() {
        loPageTurningPoint = findViewById(R.id.loPageTurningPoint);
    }

    /**
     * For every action except DOWN and UP (MOVE, CANCEL, pointer changes), asks mView to leave the
     * gesture to the banner, so a scrolling parent does not take horizontal swipes. The same check
     * is repeated in onInterceptTouchEvent and onTouchEvent, and the result always comes from the
     * superclass.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Same as the three-argument form with a horizontal margin of 0.
     */
    public void setPageIndicatorAlign(com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign align, int margin){
        setPageIndicatorAlign(align,margin,0);
    }

    /**
     * The cast to RelativeLayout.LayoutParams requires the indicator container to sit in a
     * RelativeLayout. In the right-aligned case the leftMargin argument is written to rightMargin.
     * Rules are added to the existing params: the left and right branches do not clear a
     * CENTER_HORIZONTAL rule set earlier. The last branch turns CENTER_HORIZONTAL on only for that
     * value and off (0) for any other value.
     */
    public void setPageIndicatorAlign(com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign align, int bottomMargin,int leftMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
        if(align == ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT){
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.leftMargin = leftMargin;
        }else if(align == ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT){
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.rightMargin = leftMargin;
        }else{
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, align == ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL ? RelativeLayout.TRUE : 0);
        }
        layoutParams.bottomMargin = bottomMargin;
        loPageTurningPoint.setLayoutParams(layoutParams);
    }
}
