/*
 * Loads images from files or bitmaps and reduces them in size or quality, and rounds bitmap
 * corners. The file-based decoders first read only the image bounds, derive an inSampleSize from
 * them, and then decode for real with that factor. Several methods recycle the Bitmap they are
 * given, so callers must switch to the returned bitmap. Most failures come back as null or as the
 * input, not as a thrown exception.
 */
package com.ixsafen.dznews.mvp.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapScaleUtil {

    public static Bitmap scaleBitmapToScreenSize(Context context, String filePath) {
        // context must be an Activity, because the display size is read through its window.
        Display currentDisplay = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        Bitmap bitmapToReturn = null;
        try {
            if (!TextUtils.isEmpty(filePath)) {
                // DECODE ONLY BOUNDS FIRST
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, opts);
                int imgWidth = opts.outWidth;
                int imgHeight = opts.outHeight;
                // widthScale holds the height ratio and heightScale the width ratio, each rounded
                // up, and the larger one becomes the sample size. Example: a 4000x3000 image on a
                // 1080x1920 display gives ceil(3000/1920)=2 and ceil(4000/1080)=4, so inSampleSize
                // is 4.
                int widthScale = (int) Math.ceil((float) imgHeight / (float) dh);
                int heightScale = (int) Math.ceil((float) imgWidth / (float) dw);
                if (widthScale > 1 || heightScale > 1) {
                    if (widthScale > heightScale) {
                        opts.inSampleSize = widthScale;
                    } else {
                        opts.inSampleSize = heightScale;
                    }
                }
                // DECODE BITMAP
                opts.inJustDecodeBounds = false;
                // null is returned for an empty path, for an undecodable file, or when decoding
                // runs out of memory.
                bitmapToReturn = BitmapFactory.decodeFile(filePath, opts);
            }
        } catch (OutOfMemoryError e) {
        }
        return bitmapToReturn;
    }

    public static Bitmap scaleBitmap(String filePath, int outWidth, int outHeight) {
        Bitmap bitmapToReturn = null;
        try {
            if (!TextUtils.isEmpty(filePath)) {
                // DECODE ONLY BOUNDS FIRST
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, opts);
                int imgWidth = opts.outWidth;
                int imgHeight = opts.outHeight;
                // Same rounding-up scheme as scaleBitmapToScreenSize, with the requested size in
                // place of the display. outWidth and outHeight must be positive for the ratios to
                // be meaningful.
                int widthScale = (int) Math.ceil((float) imgHeight / (float) outHeight);
                int heightScale = (int) Math.ceil((float) imgWidth / (float) outWidth);
                if (widthScale > 1 || heightScale > 1) {
                    if (widthScale > heightScale) {
                        opts.inSampleSize = widthScale;
                    } else {
                        opts.inSampleSize = heightScale;
                    }
                }
                // DECODE BITMAP
                opts.inJustDecodeBounds = false;
                bitmapToReturn = BitmapFactory.decodeFile(filePath, opts);
            }
        } catch (OutOfMemoryError e) {
        }
        return bitmapToReturn;
    }


    public static int[] getImgWidthHeight(String filePath) {
        // These defaults are returned only for an empty path. For an existing path, whatever
        // bounds the decoder reports replace them, even if the file cannot be decoded.
        int[] reInt = new int[]{480, 360};
        if (TextUtils.isEmpty(filePath)) {
            return reInt;
        }
        // DECODE ONLY BOUNDS FIRST
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;
        reInt[0] = imgWidth;
        reInt[1] = imgHeight;
        return reInt;
    }

    /**
     * options must already hold outWidth and outHeight from a bounds-only decode. The result is 1
     * when the image fits inside the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                // The ratio is taken on the shorter side and rounded to nearest. Example:
                // 4000x3000 with a request of 800x600 gives round(3000/600)=5, and 12,000,000/25 =
                // 480,000 is under the 960,000 cap, so 5 is returned.
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
            // This offers some additional logic in case the image has a
            // strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory, so this will take
            // that into account.
            final float totalPixels = width * height;

            float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Anything more than 2x the requested pixels we'll sample down further
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

    public static Bitmap resetBitmapQuality(Bitmap bm, String filePath) {
        File file = null;
        Bitmap newBt = null;
        Bitmap.Config config = null;
        if (bm == null) {
            return bm;
        }
        try {
            file = new File(filePath);
            if (!file.exists()) {
                return bm;
            }
            // The temporary file sits beside the original under the same base name. For example,
            // "/sdcard/a/pic.jpg" gives "/sdcard/a/pic.tmp", so the path needs both a separator
            // and a later '.'.
            String tmpFilePath = filePath.substring(0, filePath.lastIndexOf(File.separator)) + filePath.substring(filePath.lastIndexOf(File.separator), filePath.lastIndexOf(".")) + ".tmp";
            File tmpFile = new File(tmpFilePath);
            FileOutputStream fos = new FileOutputStream(tmpFile);
            Drawable d = new BitmapDrawable(bm);
            Bitmap.CompressFormat imgFormat = Bitmap.CompressFormat.JPEG;
            // A bitmap that the drawable reports as not opaque is written as PNG so that
            // transparency survives. The quality value of 60 only affects JPEG.
            if (d.getOpacity() != PixelFormat.OPAQUE) {
                imgFormat = Bitmap.CompressFormat.PNG;
            }
            boolean compressed;
            try {
                compressed = bm.compress(imgFormat, 60, fos);
                if (compressed) {
                    fos.flush();
                }
            } finally {
                fos.close();
            }
            // The original file is replaced only when compression succeeded. Otherwise it is kept
            // and decoded below as it was.
            if (compressed) {
                String fileAbpath = file.getAbsolutePath();
                file.delete();
                file = new File(fileAbpath);
                tmpFile.renameTo(file);
            }
            // The caller's bitmap is recycled here whether or not compression succeeded, so only
            // the returned bitmap may be used afterwards.
            if (!bm.isRecycled()) {
                bm.recycle();
                bm = null;
                System.gc();
            }
            // Opaque images are decoded as RGB_565 at two bytes per pixel. Images with
            // transparency keep ARGB_8888 so the alpha channel is not lost.
            if (d.getOpacity() != PixelFormat.OPAQUE) {
                config = Bitmap.Config.ARGB_8888;
            } else {
                config = Bitmap.Config.RGB_565;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            newBt = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (IOException e) {
            return bm;
        }
        return newBt;
    }

    public static Bitmap zoomBitmapBySize(String filePath, boolean isYinHe) {
        // Stretches to exactly 480x640 regardless of aspect ratio and recycles the decoded source
        // unless it is returned as is.
        // An undecodable file ends in the caught exception and returns null.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        Bitmap newbmp = null;

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int newWidth = 480;
            int newHeight = 640;
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // createBitmap can hand back the source itself when no scaling is needed, as for a
            // 480x640 input. Recycling it then would destroy the result, hence the check below.
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            if (newbmp != bitmap) {
                bitmap.recycle();
            }
            System.gc();
        } catch (Exception e) {

        }
        return newbmp;
    }

    /**
     * Stretches to exactly 720x405 (16:9). On success the input is recycled, unless it is itself
     * returned, and must not be reused.
     */
    public static Bitmap zoomBitmapBySize(Bitmap bitmap) {
        Bitmap newbmp = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int newWidth = 720;
            int newHeight = 405;
            // Width and height are scaled independently, so the aspect ratio is not kept. For
            // example, 1440x1080 scales by 0.5 and 0.375. If anything throws, null is returned and
            // the input is not recycled.
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            if (newbmp != bitmap) {
                bitmap.recycle();
            }
            System.gc();
        } catch (Exception e) {
        }
        return newbmp;
    }

    public static Bitmap zoomBtimapBySize(Bitmap bitmap, int pictureMaxWidth, int pictureMaxHeight, int maxSize) {
        int quatlity = 75;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quatlity, baos);
        byte[] resultBuff = baos.toByteArray();
        // The size is counted in units of 1000 bytes with integer division. When it is over
        // maxSize, the image is re-encoded once at quality 50 and is not checked again.
        int bufferSize = resultBuff.length / 1000;
        if (bufferSize > maxSize) {
            baos.reset();
            quatlity = 50;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quatlity, baos);
            resultBuff = baos.toByteArray();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int widthScale = 1;
        int heightScale = 1;
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(resultBuff, 0, resultBuff.length, options);
        options.inJustDecodeBounds = false;
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        float maxHeight = pictureMaxHeight;
        float maxWidth = pictureMaxWidth;
        // Only the longer side is compared with its maximum, and the ratio is truncated. For
        // example, 3000x2000 against a 1000 width gives a sample size of 3, while 1900 wide gives
        // 1. A square image matches neither branch and is not downsampled.
        if (imgWidth > imgHeight && imgWidth > maxWidth) {
            widthScale = (int) (options.outWidth / maxWidth);
            sampleSize = widthScale;
        } else if (imgWidth < imgHeight && imgHeight > maxHeight) {
            heightScale = (int) (options.outHeight / maxHeight);
            sampleSize = heightScale;
        }
        // Keeps the sample size at 1 or more before it is applied to the decoder.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;

        ByteArrayInputStream isBm = new ByteArrayInputStream(resultBuff);

        // Decodes from the JPEG bytes as RGB_565, so any alpha is dropped. Unlike the other
        // reducers, this one does not recycle the input bitmap.
        return BitmapFactory.decodeStream(isBm, null, options);
    }

    public static Bitmap roundCorners(Bitmap bitmap, float corners) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Paint pt = new Paint();
        pt.setAntiAlias(true);
        pt.setColor(Color.WHITE);

        Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        RectF rect = new RectF(0, 0, width, height);
        // The mask is opaque white only inside a rounded rectangle, with the corners radius in
        // pixels used for both x and y.
        canvas.drawRoundRect(rect, corners, corners, pt);

        // With DST_IN, the destination keeps its pixels only where the mask is opaque, so the
        // source's corners become transparent.
        pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        Bitmap desBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(desBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(maskBitmap, 0, 0, pt);
        // Both the input and the mask are recycled; the caller must use only the returned bitmap.
        bitmap.recycle();
        maskBitmap.recycle();
        return desBitmap;
    }
}
