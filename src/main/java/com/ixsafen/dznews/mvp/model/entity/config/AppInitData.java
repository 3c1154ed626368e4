/*
 * Serializable bundle of startup settings: ids and keys, URLs, version info, upload storage names,
 * nested config objects for features, content templates and fonts, and a flat set of older feature
 * fields. Its one piece of logic is in getAppConfigData. When the nested AppConfigData block is
 * absent, that method passes the whole object to DUtils.getConfigDataByOldVersion, so callers read
 * feature config through one getter whether the nested block or only the flat fields arrived.
 * Every other member simply stores or returns its field.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import com.ixsafen.dznews.app.DUtils;

import java.io.Serializable;

public class AppInitData implements Serializable {

    private long AppId;
    private String AppKey;
    private String DisplayMode;
    private String Template;
    private String Title;
    private String Token;
    private String UrlAbout;
    private String UrlApi;
    private String UrlIndex;
    private String UrlRegProtocol;
    private String UrlMyScore;
    /**
     * Raw int with no boolean helper, so callers decide which values mean a newer version exists.
     */
    private int HasNewVer;
    private String Version;
    private String AccessId;
    private String AccessKey;
    private String UploadBucket;
    private String UploadRoot;
    private long IndexStyleId;
    /**
     * The field has the same name as its type; in the null check inside getAppConfigData the bare
     * name resolves to this field, because Java prefers a variable over a type in expression
     * position.
     */
    private AppConfigData AppConfigData;//为空则采用旧版本
    /**
     * ContentTemplate and Font have no fallback, so their getters return null when the block was
     * absent.
     */
    private ContentTemplateData ContentTemplate;
    private FontData Font;
    private String UploadBucketByVod;

    /**
     * These flat fields have the same names as fields of AppConfigData; getAppConfigData hands
     * this whole object to DUtils.getConfigDataByOldVersion whenever the nested block is null.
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
    private int IsVoiceReading;//是否开启语音朗读
    private int IsVoiceSearch;//是否开启语音搜索


    /**
     * The fallback result is not stored back into the field, so each call made while the field is
     * null runs DUtils.getConfigDataByOldVersion again and may get a different object each time.
     */
    public AppConfigData getAppConfigData() {
        if(AppConfigData==null){
            return DUtils.getConfigDataByOldVersion(this);
        }
        return AppConfigData;
    }

    /**
     * Passing null here turns the old-version fallback back on for the next getAppConfigData call.
     */
    public void setAppConfigData(AppConfigData appConfigData) {
        AppConfigData = appConfigData;
    }

    public ContentTemplateData getContentTemplate() {
        return ContentTemplate;
    }

    public void setContentTemplate(ContentTemplateData contentTemplate) {
        ContentTemplate = contentTemplate;
    }

    public FontData getFont() {
        return Font;
    }

    public void setFont(FontData font) {
        Font = font;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getUrlAbout() {
        return UrlAbout;
    }

    public void setUrlAbout(String urlAbout) {
        UrlAbout = urlAbout;
    }

    public String getUrlApi() {
        return UrlApi;
    }

    public void setUrlApi(String urlApi) {
        UrlApi = urlApi;
    }

    public String getUrlIndex() {
        return UrlIndex;
    }

    public void setUrlIndex(String urlIndex) {
        UrlIndex = urlIndex;
    }

    public String getUrlRegProtocol() {
        return UrlRegProtocol;
    }

    public void setUrlRegProtocol(String urlRegProtocol) {
        UrlRegProtocol = urlRegProtocol;
    }

    public String getUrlMyScore() {
        return UrlMyScore;
    }

    public void setUrlMyScore(String urlMyScore) {
        UrlMyScore = urlMyScore;
    }

    public int getHasNewVer() {
        return HasNewVer;
    }

    public void setHasNewVer(int hasNewVer) {
        HasNewVer = hasNewVer;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getAccessId() {
        return AccessId;
    }

    public void setAccessId(String accessId) {
        AccessId = accessId;
    }

    public String getAccessKey() {
        return AccessKey;
    }

    public void setAccessKey(String accessKey) {
        AccessKey = accessKey;
    }

    public String getUploadBucket() {
        return UploadBucket;
    }

    public void setUploadBucket(String uploadBucket) {
        UploadBucket = uploadBucket;
    }

    public String getUploadRoot() {
        return UploadRoot;
    }

    public void setUploadRoot(String uploadRoot) {
        UploadRoot = uploadRoot;
    }

    public long getIndexStyleId() {
        return IndexStyleId;
    }

    public void setIndexStyleId(long indexStyleId) {
        IndexStyleId = indexStyleId;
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

    public int getIsVoiceReading() {
        return IsVoiceReading;
    }

    public void setIsVoiceReading(int isVoiceReading) {
        IsVoiceReading = isVoiceReading;
    }

    public int getIsVoiceSearch() {
        return IsVoiceSearch;
    }

    public void setIsVoiceSearch(int isVoiceSearch) {
        IsVoiceSearch = isVoiceSearch;
    }

    public String getUploadBucketByVod() {
        return UploadBucketByVod;
    }

    public void setUploadBucketByVod(String uploadBucketByVod) {
        UploadBucketByVod = uploadBucketByVod;
    }
}
