package com.dravator.xinhuasdk.rqcode.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Gets the bitmap of an image on the web or inside a data: URI, for QRCodeDecoder.
 */
public class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * Downloads and decodes the image; blocks, so call it off the main thread. Null on failure.
     */
    public static Bitmap getBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes a "data:image/...;base64,..." URI; null when it holds no readable image.
     */
    public static Bitmap getBase64Bitmap(String dataUrl) {
        if (dataUrl == null) {
            return null;
        }
        String data = dataUrl.substring(dataUrl.indexOf(',') + 1);
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
