/*
 * Draws the scan window over the whole view and animates its scan line. Each onDraw recomputes the
 * frame from the current size, so the setters only store a value and invalidate. setScanning
 * drives an animator whose fraction moves the line, and the line is drawn only while that animator
 * runs.
 */
package com.dravator.xinhuasdk.rqcode.scan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The scan window: a square frame above the centre with a dimmed mask around it, marked corners,
 * a scan line that runs down the frame while scanning, and a tip below. Sizes are in pixels.
 */
public class ScanView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Pixels per dp, used for the 1 dp border, the 2 dp line and the 24 dp tip gap.
     */
    private final float mDensity;

    private int mRectWidth;
    private String mTipText;
    private int mScanLineColor = Color.WHITE;
    private Bitmap mScanLineBitmap;
    private int mBorderColor = Color.WHITE;
    private int mMaskColor = 0x60000000;
    private int mCornerColor = Color.WHITE;
    private int mCornerLength;
    private int mCornerSize;

    private ValueAnimator mLineAnimator;
    /**
     * The last animated value, in [0, 1]: 0 puts the line at the top of the frame and 1 at its
     * bottom.
     */
    private float mLineFraction;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // The defaults are converted from dp once. At density 3 the frame is 720 px, and the
        // corners are 60 px long and 9 px thick.
        mRectWidth = (int) (240 * mDensity);
        mCornerLength = (int) (20 * mDensity);
        mCornerSize = (int) (3 * mDensity);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setRectWidth(int rectWidth) {
        mRectWidth = rectWidth;
        invalidate();
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    public void setScanLineColor(int scanLineColor) {
        mScanLineColor = scanLineColor;
        invalidate();
    }

    /**
     * An image drawn as the scan line instead of the coloured line.
     */
    public void setScanLineBitmap(Bitmap scanLineBitmap) {
        mScanLineBitmap = scanLineBitmap;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setMaskColor(int maskColor) {
        mMaskColor = maskColor;
        invalidate();
    }

    public void setCornerColor(int cornerColor) {
        mCornerColor = cornerColor;
        invalidate();
    }

    public void setCornerLength(int cornerLength) {
        mCornerLength = cornerLength;
        invalidate();
    }

    public void setCornerSize(int cornerSize) {
        mCornerSize = cornerSize;
        invalidate();
    }

    /**
     * Starts or stops the running scan line.
     */
    void setScanning(boolean scanning) {
        if (scanning) {
            if (mLineAnimator == null) {
                mLineAnimator = ValueAnimator.ofFloat(0f, 1f);
                mLineAnimator.setDuration(2000);
                // Repeats forever from 0, so the line sweeps down in 2 s and jumps back to the top
                // on each cycle.
                mLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mLineAnimator.setInterpolator(new LinearInterpolator());
                mLineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mLineFraction = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
            }
            // Skipping start when the animator has already started keeps a second call from
            // resetting the line to the top.
            if (!mLineAnimator.isStarted()) {
                mLineAnimator.start();
            }
        } else if (mLineAnimator != null) {
            mLineAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a detached view.
        setScanning(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame is square and sits a tenth of the height above the centre. At density 3 in a
        // 1080x1920 view: size = min(720, 1080) = 720, left = 180 and top = 600 - 192 = 408, so
        // the frame spans x 180..900 and y 408..1128.
        float size = Math.min(mRectWidth, Math.min(width, height));
        float left = (width - size) / 2f;
        float top = (height - size) / 2f - height / 10f;
        // A negative top is clamped to 0. In a 1080x600 view, size = 600 and top = -60, so the
        // frame becomes y 0..600.
        mRect.set(left, Math.max(0, top), left + size, Math.max(0, top) + size);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        // The mask is four rectangles (above, below, left and right of the frame), so the frame
        // itself stays unshaded.
        canvas.drawRect(0, 0, width, mRect.top, mPaint);
        canvas.drawRect(0, mRect.bottom, width, height, mPaint);
        canvas.drawRect(0, mRect.top, mRect.left, mRect.bottom, mPaint);
        canvas.drawRect(mRect.right, mRect.top, width, mRect.bottom, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(mBorderColor);
        canvas.drawRect(mRect, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCornerColor);
        // Horizontal arms of the corners in the order top-left, top-right, bottom-left,
        // bottom-right, all kept inside the frame.
        float[] xs = {mRect.left, mRect.right - mCornerLength, mRect.left, mRect.right - mCornerLength};
        float[] ys = {mRect.top, mRect.top, mRect.bottom - mCornerSize, mRect.bottom - mCornerSize};
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(xs[i], ys[i], xs[i] + mCornerLength, ys[i] + mCornerSize, mPaint);
        }
        // Vertical arms in the same order; with the horizontal arms, each corner forms an L shape.
        float[] vxs = {mRect.left, mRect.right - mCornerSize, mRect.left, mRect.right - mCornerSize};
        float[] vys = {mRect.top, mRect.top, mRect.bottom - mCornerLength, mRect.bottom - mCornerLength};
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(vxs[i], vys[i], vxs[i] + mCornerSize, vys[i] + mCornerLength, mPaint);
        }

        if (mLineAnimator != null && mLineAnimator.isRunning()) {
            // The line travels between the corner arms. With a 720 px frame starting at y 408 and
            // 9 px corners, it runs from 417 at fraction 0 to 1119 at fraction 1.
            float lineY = mRect.top + mCornerSize + (mRect.height() - 2 * mCornerSize) * mLineFraction;
            if (mScanLineBitmap != null) {
                // The image is scaled to the frame width and keeps its ratio, so 360x20 becomes
                // 720x40. Its bottom edge follows lineY, so the image trails above the line.
                float lineHeight = mScanLineBitmap.getHeight() * mRect.width() / mScanLineBitmap.getWidth();
                canvas.drawBitmap(mScanLineBitmap, null,
                        new RectF(mRect.left, lineY - lineHeight, mRect.right, lineY), null);
            } else {
                mPaint.setColor(mScanLineColor);
                canvas.drawRect(mRect.left + mCornerSize, lineY, mRect.right - mCornerSize, lineY + 2 * mDensity, mPaint);
            }
        }

        if (mTipText != null) {
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(mTipText, 0, mTipText.length(), bounds);
            // The baseline sits 24 dp plus the text height below the frame, which leaves roughly a
            // 24 dp gap above the tip.
            canvas.drawText(mTipText, mRect.centerX(), mRect.bottom + 24 * mDensity + bounds.height(), mTextPaint);
        }
    }
}
