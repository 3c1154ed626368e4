package com.lantavel.picture_edit.listener;

import android.graphics.Bitmap;

/**
 * Result of one editing fragment: the edited bitmap, or a cancel that keeps the image as it was.
 */
public interface OnBitmapEditFinishListener {
    void bitmapEditFinish(Bitmap bitmap);

    void bitmapEditCancel();
}
