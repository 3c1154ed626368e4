/*
 * Decodes a QR code from a web image, given as an http-style URL or an inline data URI, on a
 * background thread and reports the result on the main thread. It also has helpers that tell
 * whether a long press hit an image in either of two WebView types. CodeAnalyzeDialog uses the
 * decoder to decide whether to offer its recognize row.
 */
package com.dravator.xinhuasdk.rqcode;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dravator.xinhuasdk.rqcode.scan.QRCodeDecoder;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CodeUtils {

    /**
     * subscribe returns a Disposable that is dropped here, hence the CheckResult suppression. An
     * empty netUrl returns before calling either callback method, so the caller hears nothing.
     */
    @SuppressLint("CheckResult")
    public static void analyzeRqCodeNetUrl(String netUrl, AnalyzeCallback callback) {
        if (TextUtils.isEmpty(netUrl)) {
            return;
        }
        // A "data:image" prefix means the image is inline, so it is decoded from base64. Any other
        // string goes through getBitmap instead. Both paths load and decode on the io scheduler
        // and deliver the result on the main thread.
        if (netUrl.startsWith("data:image")) {
            Observable.just(netUrl)
                    .map(url -> QRCodeDecoder.syncDecodeQRCode(QRCodeUtil.getBase64Bitmap(url)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (callback != null) {
                            // A null decode result and any exception thrown while loading or
                            // decoding both end in onAnalyzeFailed.
                            if (result != null) {
                                callback.onAnalyzeSuccess(result);
                            } else {
                                callback.onAnalyzeFailed();
                            }
                        }
                    }, throwable -> {
                        if (callback != null) {
                            callback.onAnalyzeFailed();
                        }
                    });
        } else {
            Observable.just(netUrl)
                    .map(url -> QRCodeDecoder.syncDecodeQRCode(QRCodeUtil.getBitmap(url)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (callback != null) {
                            if (result != null) {
                                callback.onAnalyzeSuccess(result);
                            } else {
                                callback.onAnalyzeFailed();
                            }
                        }
                    }, throwable -> {
                        if (callback != null) {
                            callback.onAnalyzeFailed();
                        }
                    });
        }
    }

    /**
     * 判断网页的标签是否是图片标签
     */
    public static boolean isClickImg(WebView webView) {
        if (webView == null) {
            return false;
        }
        // A null WebView or a null hit-test result counts as not an image.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (null == result) {
            return false;
        }
        // Counts a plain image, an image inside a link and an image anchor with a src as image
        // hits; any other hit type returns false.
        return result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    /**
     * Same check as the method above, for the imported SDK's WebView class and its own
     * HitTestResult constants.
     */
    public static boolean isClickImg(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return false;
        }
        com.tencent.smtt.sdk.WebView.HitTestResult result = webView.getHitTestResult();
        if (null == result) {
            return false;
        }
        return result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    /**
     * Exactly one of these methods is called per decode with a non-empty URL, always on the main
     * thread.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(String result);

        void onAnalyzeFailed();
    }

}
