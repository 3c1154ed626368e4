/*
 * Draws a switch from the checked flag alone; taps go through its own click listener into
 * setChecked, which redraws and then notifies the listener.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb: the track takes the checked colour
 * when on and is grey when off. A tap toggles it.
 */
public class SwitchButton extends View implements View.OnClickListener {

    private static final int UNCHECKED_COLOR = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private int mCheckedColor = Color.parseColor("#4CD864");
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Listening to its own clicks means an outside setOnClickListener would replace the
        // toggle.
        setOnClickListener(this);
    }

    public void setCheckedColor(int color) {
        mCheckedColor = color;
        invalidate();
    }

    /**
     * The listener hears about every change of state, also one made here.
     */
    public void setChecked(boolean checked) {
        // An equal state returns early, so repeating a value neither redraws nor calls the
        // listener.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default for wrap_content, uses an exact size as given and caps the
        // default at an AT_MOST limit; at density 2 the default is 100 by 60 px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height, so the track ends are semicircles and the thumb centre sits one
        // radius in from either end.
        float radius = height / 2;
        mTrack.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setColor(mChecked ? mCheckedColor : UNCHECKED_COLOR);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        // Shrinks the thumb by a fifteenth of the height to leave a coloured rim: height 60 gives
        // radius 30, inset 4, thumb radius 26.
        float inset = height / 15;
        float centerX = mChecked ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, mTrack.centerY(), radius - inset, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
