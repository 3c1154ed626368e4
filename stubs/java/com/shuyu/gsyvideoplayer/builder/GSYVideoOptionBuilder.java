/*
 * Chained setters store options, and build copies them onto a player and then sets its source up.
 * Unlike the library's builder, this one keeps no cache path or request headers, so both reach the
 * player as null.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Stand-in for the GSYVideoPlayer library: player options applied in build; rotation, lock and animation are not acted on. */
public class GSYVideoOptionBuilder {

    protected boolean mCacheWithPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mSetUpLazy;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    private boolean mNeedShowWifiTip = true;
    private int mPlayPosition = -1;
    private String mPlayTag = "";
    private String mUrl;
    private String mVideoTitle;
    private View mThumbImageView;
    private VideoAllCallBack mVideoAllCallBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
        mThumbImageView = thumbImageView;
        return this;
    }

    public GSYVideoOptionBuilder setSetUpLazy(boolean setUpLazy) {
        mSetUpLazy = setUpLazy;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        mPlayTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    /**
     * Applies the options and sets the source up, lazily when asked.
     */
    public void build(GSYVideoPlayer player) {
        if (mThumbImageView != null) {
            player.setThumbImageView(mThumbImageView);
        }
        player.setIsTouchWiget(mIsTouchWiget);
        player.setPlayTag(mPlayTag);
        player.setPlayPosition(mPlayPosition);
        player.setNeedShowWifiTip(mNeedShowWifiTip);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setVideoAllCallBack(mVideoAllCallBack);
        if (mSetUpLazy) {
            player.setUpLazy(mUrl, mCacheWithPlay, null, null, mVideoTitle);
        } else {
            player.setUp(mUrl, mCacheWithPlay, null, mVideoTitle);
        }
    }
}
