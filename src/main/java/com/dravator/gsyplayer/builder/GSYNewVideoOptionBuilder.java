/*
 * Option builder whose constructor presets caching, lazy setup, size-based full-screen, no
 * full-screen animation, full-screen locking and touch-widget off.
 */
package com.dravator.gsyplayer.builder;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class GSYNewVideoOptionBuilder extends GSYVideoOptionBuilder {

    public GSYNewVideoOptionBuilder() {
        //是否有 Cache 功能
        mCacheWithPlay = true;
        mIsTouchWiget = false;
        mSetUpLazy = true;
        //全屏时自动获取大小
        mAutoFullWithSize = true;
        mShowFullAnimation = false;
        //全屏操作栏目是否锁屏
        mNeedLockFull = true;
    }

}
