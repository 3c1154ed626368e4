/*
 * Serializable description of a launch advertisement: its id and app id, image URL, countdown,
 * link, active time, display mode, content id and template. Every value is stored and returned as
 * given.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

/**启动广告
 */
public class StartADData implements Serializable {

    private long Id;//启动页id
    private long AppId;
    private String Img;//启动广告url
    /**
     * Plain int with no unit or lower bound set here, so 0 or a negative value is returned
     * unchanged.
     */
    private int Countdown;//倒计时
    private String Link;
    /**
     * Kept as a raw long; nothing here converts it to a date or compares it with the clock.
     */
    private long ActiveTime;

    private String DisplayMode;//页面显示效果,浅深:light_depth,深浅:depth_light,卡片:card
    /**
     * ContentId stays 0 when it is never set, and callers cannot tell that apart from an explicit
     * 0.
     */
    private long ContentId;
    private String Template;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public int getCountdown() {
        return Countdown;
    }

    public void setCountdown(int countdown) {
        Countdown = countdown;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public long getActiveTime() {
        return ActiveTime;
    }

    public void setActiveTime(long activeTime) {
        ActiveTime = activeTime;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }


}
