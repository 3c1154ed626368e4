/*
 * Web view that watches two-finger touches for pinch gestures and reports their start, progress
 * and end to an optional OnTouchScaleListener. Touches with exactly two pointers go to a
 * ScaleGestureDetector and are consumed, so the web view's own handling sees only other touches.
 */
package com.ixsafen.dznews.mvp.ui.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

public class ScaleGestureWebView extends X5AdvancedWebView implements ScaleGestureDetector.OnScaleGestureListener {
    private ScaleGestureDetector mScaleGestureDetector;
    private OnTouchScaleListener mOnTouchScaleListener;
    public ScaleGestureWebView(Context context) {
        super(context);
    }

    public ScaleGestureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void init(Context context) {
        super.init(context);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        // Returning true for two-pointer events keeps them from reaching the web view's
        // onTouchEvent; one- and three-finger events pass through.
        setOnTouchListener((View v, MotionEvent event) -> {
                if (event.getPointerCount()==2){
                mScaleGestureDetector.onTouchEvent(event);
            }
            return event.getPointerCount()==2;
        });
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if(mOnTouchScaleListener!=null){
            mOnTouchScaleListener.onTouchScale();
        }
        // Returning false tells the detector the event was not consumed, so its scale factor keeps
        // accumulating from the gesture start instead of resetting on each step.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {

        if(mOnTouchScaleListener!=null){
            mOnTouchScaleListener.onTouchScaleBegin();
        }

        // The detector delivers onScale and onScaleEnd for this gesture only when this returns
        // true.
        return true;
    }
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if(mOnTouchScaleListener!=null){
            mOnTouchScaleListener.onTouchScaleEnd(detector);
        }
    }

    public void setOnTouchScaleListener(OnTouchScaleListener listener) {
        this.mOnTouchScaleListener=listener;
    }


    public interface OnTouchScaleListener{
        void onTouchScale();
        void onTouchScaleBegin();
        void onTouchScaleEnd(ScaleGestureDetector detector);
    }
}
