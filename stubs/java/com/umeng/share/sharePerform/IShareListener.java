package com.umeng.share.sharePerform;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng share helper: the outcome of a share started by ShareManager. */
public interface IShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
