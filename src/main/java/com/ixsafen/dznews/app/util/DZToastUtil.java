package com.ixsafen.dznews.app.util;

import android.widget.Toast;

import com.ixsafen.dznews.app.DZApp;

/**
 * App-wide short toasts. A new toast replaces the one still on screen, so quick successive
 * messages don't queue up.
 */
public class DZToastUtil {

    private static Toast mToast;

    public static void showShort(int resId) {
        showShort(DZApp.getInstance().getString(resId));
    }

    public static void showShort(String message) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(DZApp.getInstance(), message, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
