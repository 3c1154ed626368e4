package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Stand-in for the GPUImage library: turns the picture grey by luminance. */
public class GPUImageGrayscaleFilter extends GPUImageFilter {

    @Override
    protected ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return matrix;
    }
}
