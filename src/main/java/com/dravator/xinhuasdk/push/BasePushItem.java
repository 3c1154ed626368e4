/*
 * Serializable abstract description of a push message: subclasses supply the title, content, image
 * URL and news type, plus several boolean flags.
 */
package com.dravator.xinhuasdk.push;

import java.io.Serializable;

public abstract class BasePushItem implements Serializable {
    public abstract String getTitle();

    public abstract String getContent();

    public abstract boolean isMulti();

    public abstract boolean isShowBigPictrue();

    public abstract String getImageUrl();

    public abstract boolean isNewsNotification();

    public abstract boolean isShowGetuiDialog();

    public abstract int getNewsType();
}
