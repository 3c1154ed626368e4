package com.ixsafen.dznews.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.ixsafen.dznews.mvp.tools.BitmapScaleUtil;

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
     * 获取图片宽高, from the bounds that BitmapScaleUtil decodes.
     *
     * @return the size, or null when the file is not a readable picture
     */
    public static PhotoAttribute getPhotoAttr(Context context, String localPath) {
        int[] size = BitmapScaleUtil.getImgWidthHeight(localPath);
        return size[0] > 0 && size[1] > 0 ? new PhotoAttribute(size[0], size[1]) : null;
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
