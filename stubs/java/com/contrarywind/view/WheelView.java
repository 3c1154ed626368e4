/*
 * Keeps the wheel position in items as a float, moved by drags, flings and settles through one
 * OverScroller, and reports an item only when a settle ends; it draws flat rows rather than the
 * library's curved ones.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for the Android-PickerView wheel library: a vertical wheel of adapter items that is
 * dragged or flung, comes to rest with one item between two divider lines, and reports it.
 */
public class WheelView extends View {

    /** FILL draws the divider lines across the whole wheel. */
    public enum DividerType {
        /**
         * Only FILL exists and setDividerType ignores its argument, unlike the library, which also
         * offers WRAP and draws the lines by the chosen type.
         */
        FILL
    }

    /** Rows drawn: the centre row and three on each side. */
    private static final int VISIBLE_ITEMS = 7;
    private static final int IDLE = 0;
    private static final int FLING = 1;
    private static final int SETTLE = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mDividerColor = 0xFFD5D5D5;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextXOffset;
    private String mLabel;
    private boolean mCenterLabel = true;
    /** Wheel position in items: the item at the centre is the nearest whole number. */
    private float mPosition;
    private int mState = IDLE;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                mState = IDLE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mPosition = clamp(mPosition + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int h = (int) itemHeight();
                int max = mCyclic ? Integer.MAX_VALUE / 2 : (getItemsCount() - 1) * h;
                mScroller.fling(0, (int) (mPosition * h), 0, (int) -velocityY, 0, 0, mCyclic ? -max : 0, max);
                mState = FLING;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tapped row turns to the centre.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                settleTo(clamp(Math.round(mPosition) + rows));
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mPosition = clamp(Math.round(mPosition));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Moves to the item at once, without a callback. It may be called before the adapter is set. */
    public void setCurrentItem(int currentItem) {
        mScroller.forceFinished(true);
        mState = IDLE;
        mPosition = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(mPosition);
        return mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** @param size text size in sp; 0 or less keeps the current size */
    public void setTextSize(float size) {
        if (size > 0) {
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    /** FILL is the one type there is, and how the lines are always drawn. */
    public void setDividerType(DividerType dividerType) {
    }

    /** Row height as a multiple of the text height; values outside (1, 4) are ignored. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The library clamps such values to 1 or 4; this stub keeps the old value instead.
        if (lineSpacingMultiplier > 1.0f && lineSpacingMultiplier < 4.0f) {
            mLineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Horizontal shift of the texts in pixels. */
    public void setTextXOffset(int textXOffset) {
        mTextXOffset = textXOffset;
        invalidate();
    }

    /** Unit shown after the items, e.g. a year sign. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** True shows the label only beside the centre item, false after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** Row height; the text size stands in for the text height where font metrics are missing. */
    private float itemHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, mPaint.getTextSize()) * mLineSpacingMultiplier;
    }

    private float clamp(float position) {
        return mCyclic ? position : Math.max(0, Math.min(position, getItemsCount() - 1));
    }

    private void settleTo(float target) {
        float h = itemHeight();
        mScroller.startScroll(0, (int) (mPosition * h), 0, (int) ((target - mPosition) * h), 200);
        mState = SETTLE;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mState == IDLE) {
            settleTo(clamp(Math.round(mPosition)));
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mState == IDLE) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mPosition = clamp(mScroller.getCurrY() / itemHeight());
            postInvalidateOnAnimation();
        } else if (mState == FLING) {
            settleTo(clamp(Math.round(mPosition)));
        } else {
            mState = IDLE;
            mPosition = Math.round(mPosition);
            invalidate();
            if (mListener != null && getItemsCount() > 0) {
                // The library posts this callback after a short delay; this stub calls it at once,
                // from computeScroll.
                mListener.onItemSelected(getCurrentItem());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        float centerTextWidth = 0;
        int first = (int) Math.floor(mPosition) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (!mCyclic && (i < 0 || i >= count)) {
                continue;
            }
            int index = ((i % count) + count) % count;
            Object item = mAdapter.getItem(index);
            String text = item == null ? "" : item.toString();
            if (!mCenterLabel && !TextUtils.isEmpty(mLabel)) {
                text += mLabel;
            }
            float distance = Math.abs(i - mPosition);
            // The library shrinks a text wider than the wheel until it fits; this stub draws it at
            // full size.
            float width = mPaint.measureText(text);
            mPaint.setColor(distance < 0.5f ? mTextColorCenter : mTextColorOut);
            // Rows fade towards the edges of the wheel.
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2 + 1))));
            float x = (getWidth() - width) / 2 + mTextXOffset;
            canvas.drawText(text, x, centerY + (i - mPosition) * h + baselineShift, mPaint);
            if (distance < 0.5f) {
                centerTextWidth = width;
            }
        }
        if (mCenterLabel && !TextUtils.isEmpty(mLabel)) {
            mPaint.setColor(mTextColorCenter);
            canvas.drawText(mLabel, (getWidth() + centerTextWidth) / 2 + mTextXOffset + 4, centerY + baselineShift, mPaint);
        }
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mPaint);
    }
}
