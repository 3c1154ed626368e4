package com.ixsafen.dznews.mvp.tools;

import android.graphics.Bitmap;

import com.dravator.xinhuasdk.rqcode.CodeUtils;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeDecoder;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeUtil;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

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
                Bitmap bitmap = QRCodeUtil.getBitmap(imgUrl);
                if (bitmap == null) {
                    callBack.downFail();
                    return;
                }
                callBack.downSuc();
                String text = QRCodeDecoder.syncDecodeQRCode(bitmap);
                bitmap.recycle();
                if (text == null) {
                    callBack.decodeFail();
                } else {
                    callBack.decodeSuc(text);
                }
            }
        }, "DecodeQrUtil").start();
    }

    public interface CallBack {
        void downSuc();

        void downFail();

        void decodeSuc(String result);

        void decodeFail();
    }
}
