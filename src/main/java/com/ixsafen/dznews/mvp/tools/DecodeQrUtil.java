package com.ixsafen.dznews.mvp.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravator.xinhuasdk.rqcode.CodeUtils;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Finds QR codes in pictures of web pages: a long press on a picture downloads it and tries to
 * read a QR code from it.
 */
public class DecodeQrUtil {

    /**
     * 长按的是否是网页中的图片
     */
    public static boolean isClickImg(X5AdvancedWebView webView) {
        return CodeUtils.isClickImg(webView);
    }

    /**
     * Downloads imgUrl and decodes it on a worker thread. The callback methods run on that thread,
     * so callers pass results to the main thread themselves.
     */
    public static void DecodeQRCode(final String imgUrl, final CallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = download(imgUrl);
                if (bitmap == null) {
                    callBack.downFail();
                    return;
                }
                callBack.downSuc();
                String text = decode(bitmap);
                bitmap.recycle();
                if (text == null) {
                    callBack.decodeFail();
                } else {
                    callBack.decodeSuc(text);
                }
            }
        }, "DecodeQrUtil").start();
    }

    private static Bitmap download(String imgUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imgUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream inputStream = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @return the text of the QR code, or null when the picture holds none
     */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    public interface CallBack {
        void downSuc();

        void downFail();

        void decodeSuc(String result);

        void decodeFail();
    }
}
