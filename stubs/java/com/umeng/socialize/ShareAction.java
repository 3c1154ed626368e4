package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the UMeng share library: a share or share board; every share fails as "not installed" since no platform is reached. */
public class ShareAction {

    private final Activity mActivity;
    private final List<UMShareListener> mListeners = new ArrayList<>();
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA mPlatform;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    /**
     * No platform receives the content, so it is not kept.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withSubject(String subject) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        mListeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListeners.add(listener);
        return this;
    }

    /**
     * Shows the display list by platform name; the picked one is shared to.
     */
    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].name();
        }
        new AlertDialog.Builder(mActivity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(mDisplayList[which]).share();
                    }
                })
                .show();
    }

    /**
     * Reports onStart and then onError ("not installed") to every listener.
     */
    public void share() {
        for (UMShareListener listener : mListeners) {
            listener.onStart(mPlatform);
            listener.onError(mPlatform, new Throwable(UMShareAPI.NOT_INSTALLED));
        }
    }
}
