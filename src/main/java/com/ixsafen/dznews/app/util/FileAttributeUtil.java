package com.ixsafen.dznews.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

/**
 * Reads the size of a local picture and the first frame of a local video, for the upload forms.
 */
public class FileAttributeUtil {

    /**
     * 获取视频第一帧
     *
     * @return the frame, or null when the file can't be read
     */
    public static Bitmap getFirstFrame(String localPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(localPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取图片宽高. Only the bounds are decoded, so large pictures cost no memory.
     *
     * @return the size, or null when the file is not a readable picture
     */
    public static PhotoAttribute getPhotoAttr(Context context, String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new PhotoAttribute(options.outWidth, options.outHeight);
    }

    public static class PhotoAttribute {
        private int width;
        private int height;

        PhotoAttribute(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
