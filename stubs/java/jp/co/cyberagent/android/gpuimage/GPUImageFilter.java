package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Stand-in for the GPUImage library: a filter, drawn on a Canvas instead of the GPU; the base filter leaves the picture as it is. */
public class GPUImageFilter {

    /**
     * The colour transform of this filter; null for none.
     */
    protected ColorMatrix getColorMatrix() {
        return null;
    }

    /**
     * Draws the source through the colour transform into a new bitmap.
     */
    Bitmap apply(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix matrix = getColorMatrix();
        if (matrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
