/*
 * Carries the scanner's appearance settings from the caller to the scanner. Chained setters fill
 * it, forResult packs it into the launch intent under KEY_CONFIG, and QRCodeScanFragment unpacks
 * it from its arguments. It is Parcelable so it can travel in a Bundle. The manager reference is
 * not written to the parcel, so the copy the scanner receives holds only the display settings. The
 * fragment treats an int left at 0, or a null tip, as not set.
 */
package com.dravator.xinhuasdk.rqcode.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public class ScanConfig implements Parcelable {

    /**
     * Bundle key for this config in the launch intent. KEY_RESULT is the extra in the scanner's
     * result intent that holds the decoded text.
     */
    public static final String KEY_CONFIG = "KEY_CONFIG";
    public static final String KEY_RESULT = "KEY_RESULT";

    /**
     * Set only through the QRCodeScanManager constructor, as openScan does, and read by forResult
     * to find the host.
     */
    private QRCodeScanManager mScanManager;

    private int statusBarBackgroundColor;//状态栏的颜色
    private int titleBarBackgroundColor;//标题栏颜色
    private String title;//标题的内容

    private int backDrawable;//返回按钮的资源
    private boolean isShowPictureSelector;//是否支持从相册获取二维码来识别

    private int scanLineColor;//扫描线的颜色
    private int scanLineDrawable;//扫描线的图片资源

    private int scanWindowWidth;//扫描窗口的宽度

    private String scanTipContent;//扫码文本提示的内容

    private int borderColor;//边框的颜色
    private int maskColor;//遮罩的颜色
    private int cornerColor;//边角的颜色
    private int cornerWidth;//边角的宽度
    private int cornerLength;//边角的长度

    public ScanConfig() {
    }

    public ScanConfig(QRCodeScanManager scanManager) {
        mScanManager = scanManager;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding or reordering a field
     * means changing both sides together, or values land in the wrong fields.
     */
    protected ScanConfig(Parcel in) {
        statusBarBackgroundColor = in.readInt();
        titleBarBackgroundColor = in.readInt();
        title = in.readString();
        backDrawable = in.readInt();
        // The boolean travels as one byte: true is written as 1, and any non-zero byte reads back
        // as true.
        isShowPictureSelector = in.readByte() != 0;
        scanLineColor = in.readInt();
        scanLineDrawable = in.readInt();
        scanWindowWidth = in.readInt();
        scanTipContent = in.readString();
        borderColor = in.readInt();
        maskColor = in.readInt();
        cornerColor = in.readInt();
        cornerWidth = in.readInt();
        cornerLength = in.readInt();
    }

    /**
     * Used when Bundle.getParcelable rebuilds the config on the scanner side.
     */
    public static final Creator<ScanConfig> CREATOR = new Creator<ScanConfig>() {
        @Override
        public ScanConfig createFromParcel(Parcel in) {
            return new ScanConfig(in);
        }

        @Override
        public ScanConfig[] newArray(int size) {
            return new ScanConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusBarBackgroundColor);
        dest.writeInt(titleBarBackgroundColor);
        dest.writeString(title);
        dest.writeInt(backDrawable);
        dest.writeByte((byte) (isShowPictureSelector ? 1 : 0));
        dest.writeInt(scanLineColor);
        dest.writeInt(scanLineDrawable);
        dest.writeInt(scanWindowWidth);
        dest.writeString(scanTipContent);
        dest.writeInt(borderColor);
        dest.writeInt(maskColor);
        dest.writeInt(cornerColor);
        dest.writeInt(cornerWidth);
        dest.writeInt(cornerLength);
    }


    /**
     * 是否支持从相册选择二维码图片来识别 默认 为 false
     *
     * @return
     */
    public ScanConfig setShowPictureSelector(boolean showPictureSelector) {
        // When true, the fragment adds a gallery button to the title bar.
        isShowPictureSelector = showPictureSelector;
        return this;
    }

    public boolean isShowPictureSelector() {
        return isShowPictureSelector;
    }

    /**
     * 扫描线的颜色
     *
     * @param scanLineColor
     * @return
     */
    public ScanConfig setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
        return this;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }

    /**
     * 扫描线的图片资源
     *
     * @param scanLineDrawable
     * @return
     */
    public ScanConfig setScanLineDrawable(int scanLineDrawable) {
        this.scanLineDrawable = scanLineDrawable;
        return this;
    }

    public int getScanLineDrawable() {
        return scanLineDrawable;
    }


    /**
     * 设置状态栏的颜色
     *
     * @param statusBarBackgroundColor
     * @return
     */
    public ScanConfig setStatusBarBackgroundColor(int statusBarBackgroundColor) {
        // 0 keeps the layout background of the status bar strip; any other value is applied to it.
        this.statusBarBackgroundColor = statusBarBackgroundColor;
        return this;
    }

    public int getStatusBarBackgroundColor() {
        return statusBarBackgroundColor;
    }

    /**
     * 设置标题栏的颜色 默认为透明
     *
     * @param titleBarBackgroundColor
     * @return
     */
    public ScanConfig setTitleBarBackgroundColor(int titleBarBackgroundColor) {
        this.titleBarBackgroundColor = titleBarBackgroundColor;
        return this;
    }


    public int getTitleBarBackgroundColor() {
        return titleBarBackgroundColor;
    }

    public ScanConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getBackDrawable() {
        return backDrawable;
    }

    public ScanConfig setBackDrawable(int backDrawable) {
        this.backDrawable = backDrawable;
        return this;
    }

    public int getScanWindowWidth() {
        return scanWindowWidth;
    }

    /**
     * Passed to ScanView.setRectWidth only when non-zero.
     */
    public ScanConfig setScanWindowWidth(int scanWindowWidth) {
        this.scanWindowWidth = scanWindowWidth;
        return this;
    }

    public String getScanTipContent() {
        return scanTipContent;
    }

    /**
     * Only a non-empty tip replaces the view's own text.
     */
    public ScanConfig setScanTipContent(String scanTipContent) {
        this.scanTipContent = scanTipContent;
        return this;
    }


    public int getBorderColor() {
        return borderColor;
    }

    public ScanConfig setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public int getMaskColor() {
        return maskColor;
    }

    public ScanConfig setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public int getCornerColor() {
        return cornerColor;
    }

    public ScanConfig setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
        return this;
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    /**
     * The fragment applies this value through ScanView.setCornerSize.
     */
    public ScanConfig setCornerWidth(int cornerWidth) {
        this.cornerWidth = cornerWidth;
        return this;
    }

    public int getCornerLength() {
        return cornerLength;
    }

    public ScanConfig setCornerLength(int cornerLength) {
        this.cornerLength = cornerLength;
        return this;
    }

    public void forResult(int requestCode) {
        // Needs a config created by openScan. If the host activity has already been collected,
        // nothing is launched.
        Activity mActivity = mScanManager.getActivity();

        if (mActivity == null) {
            return;
        }

        Intent mIntent = new Intent(mActivity, QRCodeScanActivity.class);

        Bundle mBundle = new Bundle();

        // The config itself goes into the bundle, so every setter must be called before forResult.
        mBundle.putParcelable(KEY_CONFIG, this);

        mIntent.putExtras(mBundle);

        Fragment mFragment = mScanManager.getFragment();
        // Launching from the fragment lets the fragment's own onActivityResult receive the request
        // code; otherwise the activity receives it.
        if (mFragment != null) {
            mFragment.startActivityForResult(mIntent, requestCode);
        } else {
            mActivity.startActivityForResult(mIntent, requestCode);
        }

    }
}
