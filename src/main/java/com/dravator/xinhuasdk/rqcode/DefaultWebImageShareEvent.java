/*
 * Default share handler that CodeAnalyzeDialog creates when the caller supplied none. It opens a
 * share board for the given image path, offering five social platforms.
 */
package com.dravator.xinhuasdk.rqcode;

import android.app.Activity;

import com.umeng.share.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DefaultWebImageShareEvent implements WebLongPressAction.CustomHandleShareEvent {

    private Activity activity;

    public DefaultWebImageShareEvent(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onPerformWebImageShare(String localImg) {
        // Only the image argument of shareData is set; the three nulls leave the other share
        // fields empty.
        new ShareManager.Builder(activity)
                .shareData(null, null, null, localImg)
                .withShareBoard(true)
                .withInstallCheck(true)
                .supportH5Action(true)
                .shareBoardMode(2)
                .shareMedias(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .rowCount(10)
                .maxColumn(1)
                .build()
                .performShare();
    }
    
}
