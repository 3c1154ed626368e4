package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Stand-in for the GPUImage library: adds brightness (-1 to 1, 0 unchanged) to each colour channel. */
public class GPUImageBrightnessFilter extends GPUImageFilter {

    private final float mBrightness;

    public GPUImageBrightnessFilter(float brightness) {
        mBrightness = brightness;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float shift = mBrightness * 255;
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0});
    }
}
