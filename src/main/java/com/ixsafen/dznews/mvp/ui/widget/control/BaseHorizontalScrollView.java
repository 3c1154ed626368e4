/*
 * A horizontal scroll view whose scrolling can be switched off from XML. A boolean styleable
 * attribute is read when the view is inflated with attributes, and the view's own touch listener
 * then either passes touch events on to the normal scroll handling or swallows them.
 */
package com.ixsafen.dznews.mvp.ui.widget.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.ixsafen.dznews.R;

public class BaseHorizontalScrollView extends HorizontalScrollView implements View.OnTouchListener {
    private boolean isScrollable = true;

    /**
     * This constructor skips init, so no touch listener is installed and scrolling stays enabled.
     */
    public BaseHorizontalScrollView(Context context) {
        super(context);
    }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseHorizontalScrollView);
        // Index 0 is the first attribute of the BaseHorizontalScrollView styleable. Scrolling
        // stays enabled when that attribute is absent.
        isScrollable = a.getBoolean(0, true);
        a.recycle();
        setOnTouchListener(this);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event before the view's own onTouchEvent, which blocks
        // scrolling. Returning false lets normal scrolling proceed.
        return isScrollable ? false : true;
    }
}
