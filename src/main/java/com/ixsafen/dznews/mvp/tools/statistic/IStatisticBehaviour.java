/*
 * Declares the five user events a statistics backend records, each taking a context, a target id
 * and a URL, with comment also taking the comment text.
 */
package com.ixsafen.dznews.mvp.tools.statistic;

import android.content.Context;

public interface IStatisticBehaviour {
    void comeIn(Context context,String targetId, String url);
    void leave(Context context,String targetId, String url);
    void comment(Context context,String targetId, String targetUrl, String comment);
    void share(Context context,String targetId, String targetUrl);
    void like(Context context,String targetId, String targetUrl);
}
