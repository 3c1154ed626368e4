/*
 * Entry point for callers: Builder wraps the calling Activity or Fragment, openScan returns a
 * ScanConfig tied to it, and that config's forResult launches the scanner. handleScanResult then
 * reads the scanned text from the returned intent.
 */
package com.dravator.xinhuasdk.rqcode.scan;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public class QRCodeScanManager {

    /**
     * The host is held weakly so a pending manager or config does not keep it alive. If the
     * activity has been collected, forResult does nothing.
     */
    private final WeakReference<Fragment> mFragment;

    private final WeakReference<Activity> mActivity;

    private QRCodeScanManager(Activity activity) {
        this(activity, null);
    }

    private QRCodeScanManager(Fragment fragment) {
        // The activity comes from fragment.getActivity(), so an unattached fragment gives null and
        // forResult later returns without launching.
        this(fragment.getActivity(), fragment);
    }

    private QRCodeScanManager(Activity activity, Fragment fragment) {
        mFragment = new WeakReference<>(fragment);
        mActivity = new WeakReference<>(activity);
    }

    public static QRCodeScanManager Builder(Activity activity) {
        return new QRCodeScanManager(activity);
    }

    public static QRCodeScanManager Builder(Fragment fragment) {
        return new QRCodeScanManager(fragment);
    }

    /**
     * 打开二维码配置信息
     *
     * @return
     */
    public ScanConfig openScan() {
        return new ScanConfig(this);
    }

    /**
     * 处理二维码扫码返回的结果
     *
     * @param data
     * @return
     */
    public static String handleScanResult(Intent data) {
        // Returns null for a null intent, or when no KEY_RESULT extra was set, for example after
        // the scanner closed without a code.
        if (data == null) {
            return null;
        }
        return data.getStringExtra(ScanConfig.KEY_RESULT);
    }

    @Nullable
    Activity getActivity() {
        return mActivity.get();
    }

    @Nullable
    Fragment getFragment() {
        return mFragment != null ? mFragment.get() : null;
    }
}
