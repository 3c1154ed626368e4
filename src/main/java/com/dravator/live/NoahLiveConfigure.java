/*
 * Keeps the live module's settings in static fields shared by the whole process. An init overload
 * stores them and the getters read them back; the adapters take their image placeholders from
 * here.
 */
package com.dravator.live;

public class NoahLiveConfigure {

    private static String mLiveAddressIp;
    private static long mCompanyId;
    private static int mPlaceHolderBig16_9;
    private static int mPlaceHolderSmall4_3;

    /**
     * Leaves the placeholders as an earlier four-argument call set them, or 0 if none.
     */
    public static void init(String liveAddressIp, long companyId) {
        mLiveAddressIp = liveAddressIp;
        mCompanyId = companyId;
    }

    public static void init(String liveAddressIp, long companyId, int placeHolderBig16_9, int placeHolderSmall4_3) {
        mLiveAddressIp = liveAddressIp;
        mCompanyId = companyId;
        mPlaceHolderBig16_9 = placeHolderBig16_9;
        mPlaceHolderSmall4_3 = placeHolderSmall4_3;
    }

    public static String getLiveAddressIp() {
        return mLiveAddressIp;
    }

    public static long getCompanyId() {
        return mCompanyId;
    }

    public static int getPlaceHolderBig16_9() {
        // 0 is the field default and means unset, so the light gray color is used instead; after
        // only init(ip, id), this returns R.color.lightgray.
        if (mPlaceHolderBig16_9 == 0) {
            return R.color.lightgray;
        } else {
            return mPlaceHolderBig16_9;
        }
    }

    public static int getPlaceHolderSmall4_3() {
        if(mPlaceHolderSmall4_3 == 0){
            return R.color.lightgray;
        }else {
            return mPlaceHolderSmall4_3;
        }
    }
}
