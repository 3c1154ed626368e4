/*
 * Holds a modilar's id, title, template, image url and link url, along with two flags, CanUpload
 * and IsMine, that are stored as ints rather than booleans.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

public class UserConfig {

    /**
     * CanUpload is an int, so callers compare it with a number; this class defines no values for
     * it, and it defaults to 0.
     */
    private int CanUpload;
    /**
     * ModilarId is a long, the same type as the modilarId fields of ModilarNavigatorParams and
     * SubscriptionParam.
     */
    private long ModilarId;
    private String ModilarTitle;
    private String Template;
    private String ImgUrl;
    private String ModilarLinkUrl;
    /**
     * IsMine is also an int with a default of 0; nothing here limits it to 0 or 1.
     */
    private int IsMine;

    public int getCanUpload() {
        return CanUpload;
    }

    public void setCanUpload(int canUpload) {
        this.CanUpload = canUpload;
    }

    public long getModilarId() {
        return ModilarId;
    }

    public void setModilarId(long modilarId) {
        this.ModilarId = modilarId;
    }

    public String getModilarTitle() {
        return ModilarTitle;
    }

    public void setModilarTitle(String modilarTitle) {
        this.ModilarTitle = modilarTitle;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        this.Template = template;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public String getModilarLinkUrl() {
        return ModilarLinkUrl;
    }

    public void setModilarLinkUrl(String modilarLinkUrl) {
        this.ModilarLinkUrl = modilarLinkUrl;
    }

    public int getIsMine() {
        return IsMine;
    }

    public void setIsMine(int isMine) {
        this.IsMine = isMine;
    }
}
