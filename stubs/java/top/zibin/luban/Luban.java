package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Luban library: compresses each loaded image on a background thread, sampling
 * it down until its longer side is at most {@link #MAX_SIDE} pixels and saving it as JPEG in the
 * app's cache directory. Images no larger than the ignoreBy size are passed on unchanged.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private int mIgnoreKb = 100;
    private OnCompressListener mListener;

    private Luban(Context context) {
        this.mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        mIgnoreKb = sizeKb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts the compression; the listener hears onStart, then onSuccess or onError for each
     * image.
     */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
        for (final String path : mPaths) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    post(main, null, null, true);
                    try {
                        post(main, compress(path, dir), null, false);
                    } catch (Exception e) {
                        post(main, null, e, false);
                    }
                }
            }, "luban").start();
        }
    }

    private void post(Handler main, final File file, final Throwable error, final boolean start) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (start) {
                    mListener.onStart();
                } else if (error != null) {
                    mListener.onError(error);
                } else {
                    mListener.onSuccess(file);
                }
            }
        });
    }

    private File compress(String path, File dir) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        if (source.length() <= mIgnoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // This stub halves the sample size until the long side is at most 1280 pixels, which is a
        // fixed rule of its own; the Luban library works out the sample size by its own rule
        // instead.
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + path);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.nanoTime() + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            // The bitmap is saved as it was decoded, with no turn for EXIF orientation, whereas
            // Luban rotates JPEG images by their EXIF orientation before saving.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
