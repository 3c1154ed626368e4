package com.lantavel.picture_edit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves bitmaps between memory and files. The editor hands each step's bitmap to its fragments as a
 * file Uri in the cache directory, and deletes those files when it closes.
 */
public class BitmapUtils {

    private static final String TAG = "picture_edit";

    private BitmapUtils() {
    }

    /**
     * Decodes the image behind a content or file Uri; null when it can't be read.
     */
    public static Bitmap convertUriToBitmap(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.d(TAG, "decode " + uri + " failed : " + e.getMessage());
            return null;
        }
    }

    /**
     * Writes the bitmap to a new file in the cache directory and returns its file Uri, or null when
     * writing fails.
     */
    public static Uri convertBitmapToUri(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "picture_edit_" + System.nanoTime() + ".jpg");
        return writeBitmap(bitmap, file) ? Uri.fromFile(file) : null;
    }

    /**
     * Deletes the file behind a file Uri; other Uris are left alone.
     */
    public static void deleteByUri(Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            if (file.exists() && !file.delete()) {
                Log.d(TAG, "delete failed : " + file);
            }
        }
    }

    /**
     * Saves the finished picture as a JPEG in the app's pictures directory. The File is returned
     * even when writing failed, so a caller reading it afterwards finds no file.
     */
    public static File generateFileByBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d(TAG, "mkdirs failed : " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        writeBitmap(bitmap, file);
        return file;
    }

    public static Bitmap getBitmapByFile(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.d(TAG, "write " + file + " failed : " + e.getMessage());
            return false;
        }
    }
}
