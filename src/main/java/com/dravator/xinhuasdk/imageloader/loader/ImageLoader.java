package com.dravator.xinhuasdk.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.xinhuasdk.base.HConstant;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads images into ImageViews through Glide:
 * {@code ImageLoader.with(ctx).placeHolder(..).scale(..).load(url).into(view)}. The setters may
 * come in any order before {@link #into(ImageView)}.
 * <p>
 * In text mode ({@link #setPictrueMode(Context, int)} with {@link #MODE_TEXT}) network images
 * are taken from the cache only, unless the request ignores the mode.
 */
public class ImageLoader {
    public static final int MODE_PICTURE = 1;
    public static final int MODE_TEXT = 2;
    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_FIT_CENTER = 2;
    public static final int SCALE_CENTER_INSIDE = 4;

    private final Context mContext;
    private int mPlaceHolder;
    private boolean mCircle;
    private int mRoundRadius;
    private int mScale;
    private int mBlurRadius;
    private boolean mIgnorePicTextMode;
    private Object mModel;

    private ImageLoader(Context context) {
        this.mContext = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Shown while loading and when the load fails.
     */
    public ImageLoader placeHolder(int resId) {
        this.mPlaceHolder = resId;
        return this;
    }

    public ImageLoader asCircle() {
        this.mCircle = true;
        return this;
    }

    /**
     * Rounds the corners by the radius in dp.
     */
    public ImageLoader rectRoundCorner(int radius) {
        this.mRoundRadius = radius;
        return this;
    }

    /**
     * One of {@link #SCALE_CENTER_CROP}, {@link #SCALE_FIT_CENTER}, {@link #SCALE_CENTER_INSIDE}.
     */
    public ImageLoader scale(int scaleType) {
        this.mScale = scaleType;
        return this;
    }

    /**
     * Blurs the picture over the radius in pixels.
     */
    public ImageLoader blur(int radius) {
        this.mBlurRadius = radius;
        return this;
    }

    /**
     * true loads the picture from the network even in text mode.
     */
    public ImageLoader isIgnorePicTextMode(boolean ignore) {
        this.mIgnorePicTextMode = ignore;
        return this;
    }

    /**
     * @param model a URL String or a drawable resource id
     */
    public ImageLoader load(Object model) {
        this.mModel = model;
        return this;
    }

    public void into(ImageView imageView) {
        RequestOptions options = new RequestOptions();
        if (mPlaceHolder != 0) {
            options = options.placeholder(mPlaceHolder).error(mPlaceHolder);
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (mScale == SCALE_CENTER_CROP) {
            transformations.add(new CenterCrop());
        } else if (mScale == SCALE_FIT_CENTER) {
            transformations.add(new FitCenter());
        } else if (mScale == SCALE_CENTER_INSIDE) {
            transformations.add(new CenterInside());
        }
        if (mBlurRadius > 0) {
            transformations.add(new BlurTransformation(mBlurRadius));
        }
        if (mCircle) {
            transformations.add(new CircleCrop());
        } else if (mRoundRadius > 0) {
            transformations.add(new RoundedCorners((int) DeviceUtils.dpToPixel(mContext, mRoundRadius)));
        }
        if (!transformations.isEmpty()) {
            options = options.transforms(transformations.toArray(new Transformation[0]));
        }
        if (!mIgnorePicTextMode && mModel instanceof String && getPictrueTextMode(mContext) == MODE_TEXT) {
            options = options.onlyRetrieveFromCache(true);
        }
        Glide.with(mContext).load(mModel).apply(options).into(imageView);
    }

    /**
     * @return {@link #MODE_PICTURE} (the default) or {@link #MODE_TEXT}
     */
    public static int getPictrueTextMode(Context context) {
        return DataHelper.getIntergerSF(context, HConstant.KEY_PIC_TEXT_MODE, MODE_PICTURE);
    }

    public static void setPictrueMode(Context context, int mode) {
        DataHelper.setIntergerSF(context, HConstant.KEY_PIC_TEXT_MODE, mode);
    }

    /**
     * Must run on the main thread.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Empties Glide's disk cache on a background thread.
     */
    public static void clearDiskCache(Context context) {
        final Glide glide = Glide.get(context);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        });
    }

    /**
     * The size of Glide's disk cache, e.g. "0.00K", "3.25M", "1.10G".
     */
    public static String getCacheSize(Context context) {
        double kb = folderSize(Glide.getPhotoCacheDir(context)) / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        if (kb < 1024 * 1024) {
            return String.format(Locale.US, "%.2fM", kb / 1024);
        }
        return String.format(Locale.US, "%.2fG", kb / 1024 / 1024);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * A box blur, applied once across the rows and once down the columns.
     */
    private static final class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.dravator.xinhuasdk.imageloader.loader.ImageLoader.Blur";
        private final int radius;

        BlurTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            int[] pixels = new int[width * height];
            toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] temp = new int[pixels.length];
            blurLines(pixels, temp, width, height, 1, width);
            blurLines(temp, pixels, height, width, width, 1);
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /**
         * Averages each pixel with its neighbours within the radius along lines of the given
         * length; step moves along a line, lineStep from one line to the next.
         */
        private void blurLines(int[] in, int[] out, int length, int lines, int step, int lineStep) {
            for (int line = 0; line < lines; line++) {
                int start = line * lineStep;
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, count = 0;
                    for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                        int color = in[start + k * step];
                        a += color >>> 24;
                        r += (color >> 16) & 0xff;
                        g += (color >> 8) & 0xff;
                        b += color & 0xff;
                        count++;
                    }
                    out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
        }
    }
}
