package com.dravator.xinhuasdk.rqcode.scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the scan screen's view. It shows a ScanView; "spotting" runs its scan line. Pictures
 * are read with decodeQRCode, on a worker thread, and every result (null when nothing was found)
 * goes to the delegate on the main thread. No camera is opened.
 */
public abstract class QRCodeView extends FrameLayout {

    private static final int MAX_DECODE_SIZE = 1080;

    protected ScanView mScanView;
    protected Delegate mDelegate;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanView = new ScanView(context);
        addView(mScanView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ScanView getScanView() {
        return mScanView;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startSpot() {
        mScanView.setScanning(true);
    }

    public void startSpotAndShowRect() {
        mScanView.setVisibility(View.VISIBLE);
        startSpot();
    }

    public void stopSpotAndHiddenRect() {
        mScanView.setScanning(false);
        mScanView.setVisibility(View.GONE);
    }

    /**
     * Reads the code in the picture file at picturePath.
     */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(picturePath);
                final String result = bitmap == null ? null : processBitmap(bitmap);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }, "qrcode-decode").start();
    }

    /**
     * Stops scanning and drops the delegate, so results still on the way are not delivered.
     */
    public void onDestroy() {
        stopSpotAndHiddenRect();
        mHandler.removeCallbacksAndMessages(null);
        mDelegate = null;
    }

    /**
     * The code's text in the bitmap, or null.
     */
    protected abstract String processBitmap(Bitmap bitmap);

    private static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public interface Delegate {
        /**
         * The text read, or null or empty when no code was found.
         */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
