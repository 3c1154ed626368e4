/*
 * Serializable description of a picture splash set. Of its fields, the picture fragment reads only
 * Countdown, the seconds each page stays, and ExtendList, the pages themselves.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;
import java.util.List;

public class SplashPicture implements Serializable {

    /**
     * Leaves ExtendList null; the picture fragment checks for that before using the list.
     */
    public SplashPicture() {

    }

    /**
     * The picture fragment uses this constructor for its fallback set, with a countdown of 3 and
     * an empty list.
     */
    public SplashPicture(int countdown, List<SplashExtendList> extendList) {
        Countdown = countdown;
        ExtendList = extendList;
    }

    private List<SplashExtendList> ExtendList;
    private long Id;
    private long AppId;
    private String Img;
    /**
     * Seconds per page; the fragment treats 0 as 1 for each page and takes the total as Countdown
     * times the page count, e.g. 3 × 2 = 6.
     */
    private int Countdown;
    private String Link;
    private long ActiveTime;
    private String DisplayMode;
    private long ContentId;
    private String Template;

    public List<SplashExtendList> getExtendList() {
        return ExtendList;
    }

    public void setExtendList(List<SplashExtendList> extendList) {
        ExtendList = extendList;
    }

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
