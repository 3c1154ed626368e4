/*
 * Serializable record for one splash page, with its image, link, template and content id. The
 * picture fragment passes the list to its pager adapter, sizes its dots and total countdown by the
 * number of entries, and forwards a clicked entry to handleSplashClick.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;

public class SplashExtendList implements Serializable {

    private String Img;

    private String LinkUrl;


    private String Template;
    private long ContentId;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

}
