package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the GPUImage library: applies a filter to a picture on the CPU. */
public class GPUImage {

    private Bitmap mImage;
    private GPUImageFilter mFilter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        mImage = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    /**
     * A new filtered bitmap; null while no image is set.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return mImage == null ? null : mFilter.apply(mImage);
    }
}
