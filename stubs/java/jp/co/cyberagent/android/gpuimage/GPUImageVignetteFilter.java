package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/** Stand-in for the GPUImage library: darkens the picture towards the edges with a colour. */
public class GPUImageVignetteFilter extends GPUImageFilter {

    private final PointF mCenter;
    private final float[] mColor;
    private final float mStart;
    private final float mEnd;

    /**
     * center: fractions of width and height; color: RGB from 0 to 1; the darkening starts at start
     * and is full at end, both fractions of the larger side.
     */
    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        mCenter = center;
        mColor = color;
        mStart = start;
        mEnd = end;
    }

    @Override
    Bitmap apply(Bitmap source) {
        Bitmap result = super.apply(source);
        int width = result.getWidth();
        int height = result.getHeight();
        int color = Color.rgb((int) (mColor[0] * 255), (int) (mColor[1] * 255), (int) (mColor[2] * 255));
        Paint paint = new Paint();
        paint.setShader(new RadialGradient(mCenter.x * width, mCenter.y * height, mEnd * Math.max(width, height),
                new int[]{color & 0x00FFFFFF, color & 0x00FFFFFF, color},
                new float[]{0, mStart / mEnd, 1}, Shader.TileMode.CLAMP));
        new Canvas(result).drawRect(0, 0, width, height, paint);
        return result;
    }
}
