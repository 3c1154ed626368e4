/*
 * Provides one lazily created instance that implements IStatisticBehaviour by passing each event
 * to a StatisticBehaviourImpl, which records it through SHWAnalytics. Each event method first runs
 * the same guard on the delegate, a constant check and the app key read from DUtils, and returns
 * without recording when any part of it fails. init sets up SHWAnalytics on the application
 * instance with a log server config, but only when its app key string is non-empty.
 */
package com.ixsafen.dznews.mvp.tools.statistic;

import android.content.Context;
import android.text.TextUtils;

import com.shuwen.analytics.SHWAnalytics;
import com.shuwen.analytics.SHWAnalyticsConfig;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.DZApp;

public class BjdStatisticUtils implements IStatisticBehaviour {

    /**
     * Set once by build() and handed back on each later call.
     */
    static BjdStatisticUtils mInstance;
    /**
     * Every event method delegates to this implementation, and the null check in each guard covers
     * it.
     */
    private IStatisticBehaviour mUserBehaviour = new StatisticBehaviourImpl();


    private BjdStatisticUtils() {
    }


    /**
     * The instance is checked before and after taking the class lock, so threads racing on the
     * first call don't each construct one.
     */
    public static BjdStatisticUtils build() {
        if (null == mInstance) {
            synchronized (BjdStatisticUtils.class) {
                if (null == mInstance) {
                    mInstance = new BjdStatisticUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Uses DZApp.getInstance() as the context, so the application object must exist before this
     * runs; SHWAnalytics.init is reached only when appKey is non-empty.
     */
    public static void init() {
        String appKey =  "";
        if (!TextUtils.isEmpty(appKey)) {
            SHWAnalyticsConfig config = new SHWAnalyticsConfig.Builder().logServer("dot.wts.xinwen.cn").printLog(true).build();
            SHWAnalytics.init(DZApp.getInstance(), config);
        }
    }

    @Override
    public void comeIn(Context context, String targetId, String url) {
        // Returns early if the delegate is null, if the isEmpty("") check holds, or if the
        // context's app key is not "d0927"; the other four event methods repeat this guard
        // unchanged.
        if (null == mUserBehaviour || TextUtils.isEmpty("") ||
                !"d0927".equals(DUtils.getAppKey(context)))
            return;
        mUserBehaviour.comeIn(context, targetId, url);
    }

    @Override
    public void leave(Context context, String targetId, String url) {
        if (null == mUserBehaviour || TextUtils.isEmpty("") ||
                !"d0927".equals(DUtils.getAppKey(context)))
            return;
        mUserBehaviour.leave(context, targetId, url);
    }

    @Override
    public void comment(Context context, String targetId, String targetUrl, String comment) {
        if (null == mUserBehaviour || TextUtils.isEmpty("") ||
                !"d0927".equals(DUtils.getAppKey(context)))
            return;
        // The comment text is passed to the delegate as it is.
        mUserBehaviour.comment(context, targetId, targetUrl, comment);
    }

    @Override
    public void share(Context context, String targetId, String targetUrl) {
        if (null == mUserBehaviour || TextUtils.isEmpty("") ||
                !"d0927".equals(DUtils.getAppKey(context)))
            return;
        mUserBehaviour.share(context, targetId, targetUrl);
    }

    @Override
    public void like(Context context, String targetId, String targetUrl) {
        if (null == mUserBehaviour || TextUtils.isEmpty("") ||
                !"d0927".equals(DUtils.getAppKey(context)))
            return;
        mUserBehaviour.like(context, targetId, targetUrl);
    }
}
