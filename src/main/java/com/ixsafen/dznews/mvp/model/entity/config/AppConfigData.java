/*
 * Serializable holder of app feature switches and display settings, mostly integer flags plus
 * strings for colours, links, templates and search words. A few flags have boolean helpers that
 * treat exactly 1 as on and any other value, including the default 0, as off. The rest are
 * returned raw, so callers must interpret them. The getter names do not follow one pattern, so
 * check each field's accessor before using it.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

public class AppConfigData implements Serializable {

    private int EditModilar;
    private int DisplayScoreRank;
    private String ScoreRankUrl;
    /**
     * IsScoreRank is a separate raw flag from DisplayScoreRank; only DisplayScoreRank has a
     * boolean helper.
     */
    private int IsScoreRank;
    private int IsLike;
    private int IsHate;
    private int IsQRCode;
    private int IsUseLogo;
    private int IsLink;
    private String LinkUrl;
    private String LinkIcon;
    /**
     * The colour is kept as an unparsed string; unlike SkinConfigData, nothing here converts it to
     * an int colour.
     */
    private String AppColor;
    private String ContentMeno;
    private int IsEntryComment;
    private int IsUser;
    private int IsLocal;
    private int IsSearch;
    private String TemplateUser;
    private String TemplateLocal;
    private String TemplateSearch;
    private String SearchWords;
    private String AppIcon;

    public int getDisplayScoreRank() {
        return DisplayScoreRank;
    }

    public void setDisplayScoreRank(int displayScoreRank) {
        DisplayScoreRank = displayScoreRank;
    }

    /**
     * Only DisplayScoreRank == 1 gives true; 0, 2 or a negative value all give false.
     */
    public boolean isShowScoreRank(){
        return DisplayScoreRank==1;
    }

    public int getIsScoreRank() {
        return IsScoreRank;
    }

    public int getIsQRCode() {
        return IsQRCode;
    }

    public void setIsQRCode(int isQRCode) {
        IsQRCode = isQRCode;
    }

    public void setIsScoreRank(int isScoreRank) {
        IsScoreRank = isScoreRank;
    }

    public void setScoreRankUrl(String scoreRankUrl) {
        ScoreRankUrl = scoreRankUrl;
    }

    public String getScoreRankUrl() {
        return ScoreRankUrl;
    }

    /**
     * IsLike has no raw getter, only this boolean view, and IsHate is handled the same way by
     * isShowHate.
     */
    public boolean isShowLike() {
        return IsLike == 1;
    }

    public boolean isShowHate() {
        return IsHate == 1;
    }

    public void setIsLike(int isLike) {
        IsLike = isLike;
    }

    /**
     * Despite the is prefix, this returns the raw int rather than a boolean, so callers make the
     * comparison themselves.
     */
    public int isUseLogo() {
        return IsUseLogo;
    }

    public void setIsUseLogo(int isUseLogo) {
        IsUseLogo = isUseLogo;
    }

    public void setIsHate(int isHate) {
        IsHate = isHate;
    }

    public String getAppColor() {
        return AppColor;
    }

    public void setAppColor(String appColor) {
        AppColor = appColor;
    }

    public String getContentMeno() {
        return ContentMeno;
    }

    public void setContentMeno(String contentMeno) {
        ContentMeno = contentMeno;
    }

    public int getIsEntryComment() {
        return IsEntryComment;
    }

    public void setIsEntryComment(int isEntryComment) {
        IsEntryComment = isEntryComment;
    }

    public int getIsUser() {
        return IsUser;
    }

    public void setIsUser(int isUser) {
        IsUser = isUser;
    }

    public int getIsLocal() {
        return IsLocal;
    }

    public void setIsLocal(int isLocal) {
        IsLocal = isLocal;
    }

    public int getIsSearch() {
        return IsSearch;
    }

    public void setIsSearch(int isSearch) {
        IsSearch = isSearch;
    }

    public String getTemplateUser() {
        return TemplateUser;
    }

    public void setTemplateUser(String templateUser) {
        TemplateUser = templateUser;
    }

    public String getTemplateLocal() {
        return TemplateLocal;
    }

    public void setTemplateLocal(String templateLocal) {
        TemplateLocal = templateLocal;
    }

    public String getTemplateSearch() {
        return TemplateSearch;
    }

    public void setTemplateSearch(String templateSearch) {
        TemplateSearch = templateSearch;
    }

    public String getSearchWords() {
        return SearchWords;
    }

    public void setSearchWords(String searchWords) {
        SearchWords = searchWords;
    }

    public int getIsLink() {
        return IsLink;
    }

    public void setIsLink(int islink) {
        this.IsLink = islink;
    }

    public String getLinkIcon() {
        return LinkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.LinkIcon = linkIcon;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.LinkUrl = linkUrl;
    }

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
    }

    /**
     * Returns EditModilar unchanged; the class gives its values no meaning.
     */
    public int getEditModilar() {
        return EditModilar;
    }

    public void setEditModilar(int editModilar) {
        EditModilar = editModilar;
    }
}
