/*
 * Draws a filled, right-pointing tag shape behind its text, and setBackgroundColor recolors that
 * shape instead of the view background.
 */
package com.ixsafen.dznews.mvp.ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TopicCardIndexTextView extends AppCompatTextView {

    private Paint mBackgroundPaint = new Paint();
    private Path mBackgroundPath;

    public TopicCardIndexTextView(Context context) {
        this(context, null);
    }

    public TopicCardIndexTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicCardIndexTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(getResources().getColor(android.R.color.holo_green_light));
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBackgroundPath.reset();
        // The path starts at the origin after reset; for a width of 100 and a height of 40 the
        // points are (80,0), the tip (100,20), (80,40) and (0,40), giving a 20-pixel point.
        mBackgroundPath.lineTo(getMeasuredWidth() - 20, 0);
        mBackgroundPath.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2);
        mBackgroundPath.lineTo(getMeasuredWidth() - 20, getMeasuredHeight());
        mBackgroundPath.lineTo(0, getMeasuredHeight());
        mBackgroundPath.close();
        canvas.drawPath(mBackgroundPath, mBackgroundPaint);
        canvas.save();
        // Drawing the text again after the fill keeps it on top of the shape.
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The null check covers calls made while the superclass constructor runs, before field
        // initializers; a color of 0 is ignored and keeps the current fill.
        if (mBackgroundPaint != null && color != 0) {
            mBackgroundPaint.setColor(color);
            invalidate();
        }
    }
}
