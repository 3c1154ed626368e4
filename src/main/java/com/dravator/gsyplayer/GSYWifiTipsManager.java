/*
 * Static flags shared by every player: whether the mobile-network prompt is shown only until the
 * user first agrees, and whether that agreement was given. LiveGSYVideoPlayer reads both and sets
 * the second on confirm.
 */
package com.dravator.gsyplayer;

public class GSYWifiTipsManager {

    private static boolean mShowWifiOnlyFirst;

    private static boolean mAlreadyAgreeForShowWifi;

    public static boolean isShowWifiOnlyFirst() {
        return mShowWifiOnlyFirst;
    }

    public static void setShowWifiOnlyFirst(boolean showWifiOnlyFirst) {
        mShowWifiOnlyFirst = showWifiOnlyFirst;
    }

    public static boolean isAlreadyAgreeForShowWifi() {
        return mAlreadyAgreeForShowWifi;
    }

    public static void setAlreadyAgreeForShowWifi(boolean alreadyAgreeForShowWifi) {
        mAlreadyAgreeForShowWifi = alreadyAgreeForShowWifi;
    }
}
