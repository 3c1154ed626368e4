/*
 * Starts a drag only when the finger moves right past the touch slop, then moves mMoveView with
 * translationX until release. Leftward movement is clamped at 0, so the view never moves left of
 * its resting place.
 */
package com.dravator.intelligentspeech.speechSynthesizer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the lock-screen content. Swiping the content to the right slides it away; released past a
 * third of the width it leaves the screen and MoveListen.onFinish is called, otherwise it springs
 * back.
 */
public class UnderView extends FrameLayout {

    private View mMoveView;
    private MoveListen mMoveListen;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;

    public UnderView(Context context) {
        this(context, null);
    }

    public UnderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system's minimum distance before a move counts as a drag, in pixels.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Adds the view that follows the finger, in place of any earlier one.
     */
    public void setmMoveView(View moveView) {
        // Removing the old view first keeps only one moving child in the container.
        if (mMoveView != null) {
            removeView(mMoveView);
        }
        mMoveView = moveView;
        addView(moveView);
    }

    public void setMoveListen(MoveListen moveListen) {
        mMoveListen = moveListen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only rightward movement counts. Example: with a slop of 16, a finger going from
                // x 100 to 120 gives 20 > 16, so the gesture is taken over.
                if (ev.getX() - mDownX > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the children, and the rest of its events go to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no view to move, default touch handling applies.
        if (mMoveView == null) {
            return super.onTouchEvent(event);
        }
        // Measured from the down point recorded during interception. Example: on a width of 900
        // the cut-off is 300, so a release at dx 350 dismisses the view and one at 200 springs it
        // back.
        float dx = Math.max(0, event.getX() - mDownX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down reaches here only when no child consumed it.
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveView.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so that the next gesture must pass the slop again.
                mDragging = false;
                if (dx > getWidth() / 3f) {
                    mMoveView.animate().translationX(getWidth()).setDuration(200)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (mMoveListen != null) {
                                        mMoveListen.onFinish();
                                    }
                                }
                            }).start();
                } else {
                    // Clearing the listener stops the finish listener left from an earlier dismiss
                    // from firing onFinish after a spring-back.
                    mMoveView.animate().translationX(0).setDuration(200).setListener(null).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface MoveListen {
        void onFinish();
    }
}
