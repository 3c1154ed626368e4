package com.lantavel.picture_edit.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, contrast and saturation of one bitmap. Each value is a slider position from 0 to
 * 255 where 127 leaves the image unchanged. handleImage always works from the original bitmap and
 * applies all three values, so adjusting one keeps the others.
 */
public class PhotoEnhance {

    private static final float NEUTRAL = 127f;

    private Bitmap mBitmap;
    private float mSaturation = 1f;
    private float mBrightness = 0f;
    private float mContrast = 1f;

    public PhotoEnhance(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Replaces the original bitmap; the stored values stay.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * 0 is grey, 127 unchanged, 255 twice as saturated.
     */
    public void setSaturation(int progress) {
        mSaturation = progress / NEUTRAL;
    }

    /**
     * Adds progress - 127 to each colour channel.
     */
    public void setBrightness(int progress) {
        mBrightness = progress - NEUTRAL;
    }

    /**
     * Scales the channels around mid-grey by progress / 127.
     */
    public void setContrast(int progress) {
        mContrast = progress / NEUTRAL;
    }

    /**
     * Returns a new bitmap of the original with the current values; type names the adjustment that
     * changed last (0 saturation, 1 brightness, 2 contrast). Null without a usable original.
     */
    public Bitmap handleImage(int type) {
        if (mBitmap == null || mBitmap.isRecycled()) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(mSaturation);
        float t = 128f * (1 - mContrast) + mBrightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                mContrast, 0, 0, 0, t,
                0, mContrast, 0, 0, t,
                0, 0, mContrast, 0, t,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(mBitmap, 0, 0, paint);
        return result;
    }
}
