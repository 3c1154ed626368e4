package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Stand-in for the GPUImage library: tints the picture's luminance with one colour. */
public class GPUImageMonochromeFilter extends GPUImageFilter {

    private static final float[] LUMINANCE = {0.2125f, 0.7154f, 0.0721f};

    private final float mIntensity;
    private final float[] mColor;

    /**
     * color: RGBA from 0 to 1; intensity from 0 (original) to 1 (fully tinted).
     */
    public GPUImageMonochromeFilter(float intensity, float[] color) {
        mIntensity = intensity;
        mColor = color;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float[] m = new float[20];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                float tinted = LUMINANCE[col] * mColor[row];
                float original = row == col ? 1 : 0;
                m[row * 5 + col] = mIntensity * tinted + (1 - mIntensity) * original;
            }
        }
        m[18] = 1;
        return new ColorMatrix(m);
    }
}
