/*
 * Plugs zxing decoding into QRCodeView. The base class loads a downsampled bitmap on its worker
 * thread and calls processBitmap, and the text or null that comes back reaches the delegate.
 */
package com.dravator.xinhuasdk.rqcode.scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.dravator.xinhuasdk.rqcode.scan.QRCodeDecoder;

/**
 * QRCodeView that reads codes with zxing.
 */
public class QRCodeScanView extends QRCodeView {

    public QRCodeScanView(Context context) {
        super(context);
    }

    public QRCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processBitmap(Bitmap bitmap) {
        return QRCodeDecoder.syncDecodeQRCode(bitmap);
    }
}
