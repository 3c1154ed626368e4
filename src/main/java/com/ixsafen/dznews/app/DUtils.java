/*
 * Acts as a static holder and accessor for app-wide data. App init settings, the logged-in user,
 * login and user configs, footer data and a recovery mark live in static fields. Preferences and
 * serialized device data go through DataHelper, and per-news like, hate, read and collection state
 * goes through DBDataManager. Init data has two layers: the main data saved by setAppInitData and
 * loaded lazily from storage, and a local override held only in memory that most getters prefer,
 * with fixed defaults or separately saved preference values used when data is missing.
 * handleNetWorkNavigations merges a freshly requested channel list with the cached, user-edited
 * one, keeping the user's subscriptions and order. init must run before setAppFontTypeFace, since
 * it resolves the reflected field that method writes.
 */
package com.ixsafen.dznews.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.FontData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.core.LocationInfo;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 一些数据相关的操作
 */

public class DUtils {

    /**
     * mMainAppInitData is a lazy in-memory copy of the data stored under D_KEY_APP_INIT and is
     * reset to null on each save. mLocalAppInitData is set only through setLocalAppInitData and is
     * never persisted here; when it is non-null it takes priority in getAppInitData(context,
     * false).
     */
    private static AppInitData mMainAppInitData, mLocalAppInitData;
    private static DUser user;
    private static LoginConfigData mLoginConfigData;
    private static ArrayList<UserConfig> mUerConfigs;
    /**
     * Reflected handle to the static Typeface.SERIF field; it stays null until init resolves it.
     */
    private static Field appFontField;
    private static FooterData mainAppFootDatas; //主站导航信息
    private static int mRecoveryMark; //判断从哪个界面恢复回来的

    /**
     * app初始化一些信息
     */
    public static void init(Context context) {
        // Opening access to SERIF lets setAppFontTypeFace replace the platform's shared serif
        // typeface, so code that reads Typeface.SERIF afterwards gets the typeface chosen there.
        try {
            appFontField = Typeface.class.getDeclaredField("SERIF");
            appFontField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // needClearSp defaults to true, so preferences are wiped on a run where the flag has never
        // been written. The flag is set to false after the clear so that, when both use the same
        // store, the clear does not erase it and later starts skip the wipe.
        if (needClearSp(context)) {
            DataHelper.clearShareprefrence(context);
            setNeedClearSp(context, false);
        }
    }

    /**
     * 获取app的初始化信息
     *
     * @param mainOnly 是否只获取首页请求到的应用
     * @return
     */
    public static AppInitData getAppInitData(Context context, boolean mainOnly) {
        // With mainOnly the local override is ignored, so the caller still gets the stored main
        // data while an override is active.
        if (mainOnly) {
            if (mMainAppInitData == null) {
                mMainAppInitData = (AppInitData) DataHelper.getDeviceData(context, "D_KEY_APP_INIT");
            }
            return mMainAppInitData;
        }
        // Without mainOnly a non-null local override wins. Otherwise the main data is read from
        // storage on first use and cached, so repeated calls do not deserialize again; a null
        // result means nothing is stored yet.
        if (mLocalAppInitData != null) return mLocalAppInitData;
        if (mMainAppInitData == null) {
            mMainAppInitData = (AppInitData) DataHelper.getDeviceData(context, "D_KEY_APP_INIT");
        }
        return mMainAppInitData;
    }

    /**
     * 获取app的初始化信息
     *
     * @return
     */
    public static AppInitData getAppInitData(Context context) {
        return getAppInitData(context, false);
    }

    public static void setAppInitData(Context context, AppInitData initData) {
        // Dropping the cached copy makes the next getter reload what was just saved instead of
        // returning the previous data.
        mMainAppInitData = null;
        DataHelper.saveDeviceData(context, "D_KEY_APP_INIT", initData);
        // The OSS fields are also copied to plain preferences, so the OSS getters below still have
        // values when later init data lacks them.
        saveCommonConfig(context, initData);
    }

    /**
     * 保存一些公共的配置信息
     *
     * @param context
     */
    private static void saveCommonConfig(Context context, AppInitData initData) {
        // Each field is written only when non-empty, so a payload missing a value keeps the one
        // saved from an earlier payload instead of blanking it.
        if (initData == null) return;
        if (!TextUtils.isEmpty(initData.getAccessId())) {
            DataHelper.setStringSF(context, "KEY_OSS_ACCESS_ID", initData.getAccessId());
        }
        if (!TextUtils.isEmpty(initData.getAccessKey())) {
            DataHelper.setStringSF(context, "KEY_OSS_ACCESS_KEY", initData.getAccessKey());
        }
        if (!TextUtils.isEmpty(initData.getUploadRoot())) {
            DataHelper.setStringSF(context, "KEY_OSS_UPLOAD_ROOT", initData.getUploadRoot());
        }
        if (!TextUtils.isEmpty(initData.getUploadBucket())) {
            DataHelper.setStringSF(context, "KEY_OSS_UPLOAD_PHOTO_BUCKET", initData.getUploadBucket());
        }
        if (!TextUtils.isEmpty(initData.getUploadBucketByVod())) {
            DataHelper.setStringSF(context, "KEY_OSS_UPLOAD_VIDEO_BUCKET", initData.getUploadBucketByVod());
        }
    }

    /**
     * Setting null removes the override, after which getAppInitData falls back to the stored main
     * data; getMainAppFootDatas returns null while an override is set.
     */
    public static void setLocalAppInitData(AppInitData initData) {
        mLocalAppInitData = initData;
    }

    public static AppInitData getLocalAppInitData() {
        return mLocalAppInitData;
    }

    /**
     * 获取app的appid
     *
     * @return
     */
    public static String getAppId(Context context) {
        // An app id of 0 is treated like missing data and gives the same fixed default string; a
        // nonzero id is returned in decimal, so 42 gives "42".
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String appId = "YOUR_APP_ID";
            return appId;
        }
        return initData.getAppId() == 0 ? "YOUR_APP_ID" : initData.getAppId() + "";
    }

    /**
     * 获取app的TAppKey
     *
     * @return
     */
    public static String getAppKey(Context context) {
        // Missing init data and an empty key both give the same fixed default key.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String appKey = "YOUR_APP_KEY";
            return appKey;
        }
        return TextUtils.isEmpty(initData.getAppKey()) ? "YOUR_APP_KEY" : initData.getAppKey();
    }

    /**
     * 获取app的Type
     *
     * @return
     */
    public static String getAppType(Context context) {
        // An empty template falls back to TAPP001, the same value used when no init data exists.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String appType = "TAPP001";
            return appType;
        }
        return TextUtils.isEmpty(initData.getTemplate()) ? "TAPP001" : initData.getTemplate();
    }

    /**
     * 获取后台样式id
     *
     * @param context
     * @return
     */
    public static long getIndexStyleId(Context context) {
        // Returns 0 when no init data is available.
        AppInitData initData = getAppInitData(context);
        if (initData == null) return 0;
        return initData.getIndexStyleId();
    }

    /**
     * 获取App的设置
     *
     * @return
     */
    public static AppConfigData getAppConfigData(Context context) {
        // Returns null only when there is no init data at all; init data without a config object
        // still yields one built by getConfigDataByOldVersion.
        AppInitData initData = getAppInitData(context);
        if (initData != null) {
            AppConfigData configData = initData.getAppConfigData();
            if (configData != null) return configData;
            else return getConfigDataByOldVersion(initData);
        } else {
            return null;
        }
    }

    /**
     * 以前的老版本，没有配置信息，需要找到以前的保存的，设置给当前的
     */
    public static AppConfigData getConfigDataByOldVersion(AppInitData initData) {
        // Builds a fresh config from the flat fields that older init payloads carried. Settings
        // not copied here, such as the like, hate, logo and score-rank switches, keep whatever a
        // new AppConfigData starts with. The result is not cached, so each call builds a new
        // object.
        AppConfigData data = new AppConfigData();
        data.setAppColor(initData.getAppColor());
        data.setSearchWords(initData.getSearchWords());
        data.setContentMeno(initData.getContentMeno());
        data.setIsEntryComment(initData.getIsEntryComment());
        data.setIsLocal(initData.getIsLocal());
        data.setIsSearch(initData.getIsSearch());
        data.setIsUser(initData.getIsUser());
        data.setTemplateLocal(initData.getTemplateLocal());
        data.setTemplateSearch(initData.getTemplateSearch());
        data.setTemplateUser(initData.getTemplateUser());
        return data;
    }

    /**
     * 获得app的颜色
     */
    public static int getAppColor(Context context) {
        // Uses the configured color string when present, parsed by Color.parseColor (forms such as
        // #RRGGBB or #AARRGGBB); otherwise it uses the app_color resource.
        AppConfigData configData = getAppConfigData(context);
        if (configData != null && !TextUtils.isEmpty(configData.getAppColor())) {
            return Color.parseColor(configData.getAppColor());
        }
        return ContextCompat.getColor(context, R.color.app_color);
    }

    /**
     * 获取app的TToken
     *
     * @return
     */
    public static String getAppToken(Context context) {
        // Returns null when no init data exists, so callers have to handle a missing token.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String token = null;
            return token;
        }
        return initData.getToken();
    }

    /**
     * 获取app接口domain
     *
     * @return
     */
    public static String getAppDomainUri(Context context) {
        // Returns null when no init data exists, the same as getAppToken.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String domainUri = null;
            return domainUri;
        }
        return initData.getUrlApi();
    }

    /**
     * 是否显示差评
     *
     * @param context
     * @return
     */
    public static boolean getAppHateIsShow(Context context) {
        // With no config the hate control is shown, the same default as getAppLikeIsShow.
        AppConfigData configData = getAppConfigData(context);
        if (configData == null) return true;//没有配置就当作显示
        return configData.isShowHate();
    }

    /**
     * 是否显示点赞
     *
     * @param context
     * @return
     */
    public static boolean getAppLikeIsShow(Context context) {
        AppConfigData configData = getAppConfigData(context);
        if (configData == null) return true;//没有配置就当作显示
        return configData.isShowLike();
    }

    /**
     * 获取评论是否需要登录
     */
    public static boolean getAppCommentIsNeedLogin(Context context) {
        // Once config exists, login is required only when isEntryComment is exactly 1; any other
        // number, including 0, means no login.
        AppConfigData configData = getAppConfigData(context);
        if (configData == null) return true;//没有配置就当作需要登录
        return configData.getIsEntryComment() == 1;
    }

    /**
     * 是否显示logo
     *
     * @param context
     * @return
     */
    public static boolean isShareImageUseLogo(Context context) {
        // Without config the logo is used; with config, only an isUseLogo value of 1 enables it.
        AppConfigData configData = getAppConfigData(context);
        if (configData == null) return true;
        return configData.isUseLogo() == 1;
    }

    /**
     * 获取app是否支持语音搜索
     *
     * @return
     */
    public static boolean getAppIsVoiceSearch(Context context) {
        // Reads the flag straight from init data rather than from the config object; only a value
        // of 1 means voice search is supported.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            boolean isVoiceSearch = false;
            return isVoiceSearch;
        }
        return initData.getIsVoiceSearch() == 1;
    }

    /**
     * 是否显示用户积分排行榜
     *
     * @param context
     * @return
     */
    public static boolean isShowUserScoreRank(Context context) {
        // Without config the rank is hidden, the opposite of the default used for the like and
        // hate switches.
        AppConfigData configData = getAppConfigData(context);
        if (configData == null) return false;
        return configData.isShowScoreRank();
    }

    /**
     * 获取app的用户积分排行榜的链接地址
     *
     * @param context
     * @return
     */
    public static String getAppScoreRankUrl(Context context) {
        // Returns an empty string rather than null when no config exists.
        AppConfigData configData = getAppConfigData(context);
        if (configData == null) return "";
        return configData.getScoreRankUrl();
    }

    /**
     * 获取OSS授权key ID
     *
     * @return
     */
    @Deprecated
    public static String getAccessId(Context context) {
        // Prefers the value on the current init data. It falls back to the preference written by
        // saveCommonConfig when init data is missing or its value is empty; the other OSS getters
        // below follow the same pattern.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String accessId = DataHelper.getStringSF(context, "KEY_OSS_ACCESS_ID");
            return accessId;
        }
        if (TextUtils.isEmpty(initData.getAccessId())) {
            String accessId = DataHelper.getStringSF(context, "KEY_OSS_ACCESS_ID");
            return accessId;
        }
        return initData.getAccessId();
    }

    /**
     * 获取OSS授权key key值
     *
     * @return
     */
    @Deprecated
    public static String getAccessKey(Context context) {
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String accessKey = DataHelper.getStringSF(context, "KEY_OSS_ACCESS_KEY");
            return accessKey;
        }
        if (TextUtils.isEmpty(initData.getAccessKey())) {
            String accessKey = DataHelper.getStringSF(context, "KEY_OSS_ACCESS_KEY");
            return accessKey;
        }
        return initData.getAccessKey();
    }

    /**
     * 获取图片的bucket
     *
     * @return
     */
    public static String getUploadBucket(Context context) {
        // Photo uploads fall back to KEY_OSS_UPLOAD_PHOTO_BUCKET, a separate key from the video
        // bucket read by getUploadVideoBucket.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String bucket = DataHelper.getStringSF(context, "KEY_OSS_UPLOAD_PHOTO_BUCKET");
            return bucket;
        }
        if (TextUtils.isEmpty(initData.getUploadBucket())) {
            String bucket = DataHelper.getStringSF(context, "KEY_OSS_UPLOAD_PHOTO_BUCKET");
            return bucket;
        }
        return initData.getUploadBucket();
    }

    /**
     * 获取视频的bucket
     *
     * @return
     */
    public static String getUploadVideoBucket(Context context) {
        // The video bucket comes from getUploadBucketByVod on init data and is mirrored under
        // KEY_OSS_UPLOAD_VIDEO_BUCKET.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String bucket = DataHelper.getStringSF(context, "KEY_OSS_UPLOAD_VIDEO_BUCKET");
            return bucket;
        }
        if (TextUtils.isEmpty(initData.getUploadBucketByVod())) {
            String bucket = DataHelper.getStringSF(context, "KEY_OSS_UPLOAD_VIDEO_BUCKET");
            return bucket;
        }
        return initData.getUploadBucketByVod();
    }

    /**
     * 获取OSS上传路径前缀
     *
     * @return
     */
    public static String getUploadRoot(Context context) {
        // Uses the same fallback order as the bucket getters, with KEY_OSS_UPLOAD_ROOT.
        AppInitData initData = getAppInitData(context);
        if (initData == null) {
            String root = DataHelper.getStringSF(context, "KEY_OSS_UPLOAD_ROOT");
            return root;
        }
        if (TextUtils.isEmpty(initData.getUploadRoot())) {
            String root = DataHelper.getStringSF(context, "KEY_OSS_UPLOAD_ROOT");
            return root;
        }
        return initData.getUploadRoot();
    }

    /**
     * 获取用户的信息
     *
     * @return
     */
    public static DUser getUser() {
        // The user lives only in memory and nothing here persists it, so it is null until setUser
        // is called in the current process.
        return user;
    }

    /**
     * 获取当前登录用户的id
     *
     * @return
     */
    public static String getUserId() {
        // An absent user gives an empty string rather than null; otherwise the id is converted
        // with String.valueOf.
        if (user == null) return "";
        return String.valueOf(user.getId());
    }

    public static void setUser(DUser user) {
        DUtils.user = user;
    }

    /**
     * 获取登录界面的配置信息
     *
     * @return
     */
    public static LoginConfigData getLoginConfigData() {
        return mLoginConfigData;
    }

    /**
     * 设置登录界面的配置信息
     *
     * @param mLoginConfigData
     */
    public static void setLoginConfigData(LoginConfigData mLoginConfigData) {
        DUtils.mLoginConfigData = mLoginConfigData;
    }

    /**
     * 获取用户自定义配置信息
     *
     * @return
     */
    public static ArrayList<UserConfig> getUerConfigs() {
        return mUerConfigs;
    }

    /**
     * 设置当前用户的自定义配置信息
     *
     * @param mUerConfigs
     */
    public static void setUerConfigs(ArrayList<UserConfig> mUerConfigs) {
        DUtils.mUerConfigs = mUerConfigs;
    }

    /**
     * 获取推送clientId
     *
     * @param context
     * @return
     */
    public static String getClientToken(Context context) {
        return DataHelper.getStringSF(context, "D_KEY_PUSH_ID");
    }

    /**
     * 设置推送clientId
     *
     * @param context
     * @param token
     */
    public static void setClientToken(Context context, String token) {
        DataHelper.setStringSF(context, "D_KEY_PUSH_ID", token);
    }

    /**
     * 是不是第一次进入该版本
     *
     * @param context
     * @return
     */
    public static boolean isFirstEnter(Context context) {
        // The key has the version name appended, so each new version name starts with no stored
        // flag. It reads as a first entry (default true) until setFirstEnter marks it.
        return DataHelper.getBooleanSF(context, "D_KEY_FIRST_ENTER" + DeviceUtils.getVersionName(context), true);
    }

    /**
     * 设置是否第一次进入该版本
     *
     * @param context
     * @param b
     */
    public static void setFirstEnter(Context context, Boolean b) {
        DataHelper.setBooleanSF(context, "D_KEY_FIRST_ENTER" + DeviceUtils.getVersionName(context), b);
    }

    /**
     * Defaults to true when never set, which is what makes init clear preferences on a first run.
     */
    public static boolean needClearSp(Context context) {
        return DataHelper.getBooleanSF(context, "KEY_NEED_CLEAR_SP", true);
    }

    public static void setNeedClearSp(Context context, Boolean needClear) {
        DataHelper.setBooleanSF(context, "KEY_NEED_CLEAR_SP", needClear);
    }

    /**
     * 获取启动页的数据
     */
    public static SplashPicture getSplashData(Context context) {
        return (SplashPicture) DataHelper.getDeviceData(context, "D_KEY_SPLASH_DATA");
    }

    /**
     * 设置启动页的数据
     */
    public static void setSplashData(Context context, SplashPicture data) {
        DataHelper.saveDeviceData(context, "D_KEY_SPLASH_DATA", data);
    }

    public static int getFontSize(Context context) {
        // Returns 2 when no font size has been saved.
        return DataHelper.getIntergerSF(context, "D_KEY_FONT_SIZE", 2);
    }

    public static void setFontSize(Context context, int fontSize) {
        DataHelper.setIntergerSF(context, "D_KEY_FONT_SIZE", fontSize);
    }

    public static void setFontSizeKey(Context context, String fontSizeKey) {
        DataHelper.setStringSF(context, "D_KEY_FONT_SIZE_KEY", fontSizeKey);
    }

    /**
     * 查询新闻是否点过赞
     */
    public static boolean checkLiked(Context context, long newsId) {
        // These news helpers each fetch the DBDataManager instance for the context and delegate a
        // single call to it, keyed by the news id.
        DBDataManager manager = DBDataManager.getInstance(context);
        return manager.hasLike(newsId);
    }

    /**
     * 查询新闻是否点过踩
     */
    public static boolean checkHated(Context context, long newsId) {
        DBDataManager manager = DBDataManager.getInstance(context);
        return manager.hasHate(newsId);
    }

    /**
     * 点赞新闻
     */
    public static void doNewsLiked(Context context, long newsId, boolean isLiked) {
        DBDataManager manager = DBDataManager.getInstance(context);
        manager.likeNews(newsId, isLiked);
    }

    /**
     * 踩新闻
     */
    public static void doNewsHate(Context context, long newsId, boolean isHate) {
        DBDataManager manager = DBDataManager.getInstance(context);
        manager.hateNews(newsId, isHate);
    }

    /**
     * 获取收藏列表
     */
    public static List<CollectionDB> getCollectionNews(Context context) {
        DBDataManager manager = DBDataManager.getInstance(context);
        List<CollectionDB> data = manager.getCollectionNews();
        return data;
    }

    /**
     * 查询是否收藏
     */
    public static boolean checkCollection(Context context, long newsId) {
        DBDataManager manager = DBDataManager.getInstance(context);
        return manager.checkNewsCollection(newsId);
    }

    /**
     * 新闻—收藏操作
     * @param context
     * @param simpleNews
     */
    public static void doCollectNews(Context context, SimpleNews simpleNews) {
        DBDataManager manager = DBDataManager.getInstance(context);
        manager.doCollectNews(simpleNews);
    }

    /**
     * 新闻—取消收藏
     * @param context
     * @param newsId
     */
    public static void cancelCollectNews(Context context, long newsId) {
        DBDataManager manager = DBDataManager.getInstance(context);
        manager.cancelCollectNews(newsId);
    }

    /**
     * 查询新闻是否阅读过
     */
    public static boolean hasReadNews(Context context, long newsId) {
        DBDataManager manager = DBDataManager.getInstance(context);
        return manager.hasReadNews(newsId);
    }

    /**
     * 标记新闻阅读操作
     */
    public static void readNews(Context context, long newsId) {
        DBDataManager manager = DBDataManager.getInstance(context);
        manager.readNews(newsId);
    }

    /**
     * 查询新闻是否语音阅读过
     */
    public static boolean hasVoiceReadingNews(Context context, long newsId) {
        DBDataManager manager = DBDataManager.getInstance(context);
        return manager.hasVoiceReadingNews(newsId);
    }

    /**
     * 标记语音阅读新闻的操作
     */
    public static void voiceReadingNews(Context context, long newsId) {
        DBDataManager manager = DBDataManager.getInstance(context);
        manager.voiceReadingNews(newsId);
    }

    /**
     * 设置定位信息
     */
    public static void setLocationInfo(Context context,LocationInfo info){
        DataHelper.saveDeviceData(context, "D_KEY_LOCATION_INFO",info);
    }

    /**
     * 获取定位信息
     */
    public static LocationInfo getLocationInfo(Context context){
        // Never returns null: when nothing is stored, an empty LocationInfo is created, but it is
        // not saved.
        LocationInfo data = (LocationInfo) DataHelper.getDeviceData(context, "D_KEY_LOCATION_INFO");
        if (data == null) {
            return new LocationInfo();
        }
        return data;
    }

    /**
     * 获取缓存的频道编辑信息
     */
    public static NavigationData getNavigationHandledData(Context context) {
        // The cache key ends with the app id, so each app id keeps its own edited channel list.
        // While no init data exists the id is the fixed default, so all such cases share one key.
        return (NavigationData) DataHelper.getDeviceData(context, "D_KEY_NAVIGATIONS" + DUtils.getAppId(context));
    }

    /**
     * 设置缓存的频道编辑信息
     *
     * @param data
     */
    public static void setNavigationHandledData(Context context, NavigationData data) {
        DataHelper.saveDeviceData(context, "D_KEY_NAVIGATIONS" + DUtils.getAppId(context), data);
    }

    /**
     * 处理网络请求频道的操作
     *
     * @param netWorkData 请求的新数据
     * @return 订阅信息
     */
    public static NavigationData handleNetWorkNavigations(Context context, NavigationData netWorkData) {
        // Classifies the fresh data first, and null input gives null. With no cached list the
        // classified data is returned as is, so the user's edits only matter once a cache exists.
        NavigationData handledNetWorkData = firstHandleNetWorkDatas(netWorkData);
        if (handledNetWorkData == null) return null;
        NavigationData sourceData = getNavigationHandledData(context);//缓存在本地的频道数据
        if (sourceData == null) {
            return handledNetWorkData;
        }
        // Builds the movable channels from the cache: cached fixeds whose isDefault is not 1
        // (subscribed channels the user may reorder), followed by cached modilars (unsubscribed
        // ones).
        List<CarouselNews> sourceList = new ArrayList<>();//原有的数据(纯模块了)
        List<CarouselNews> sourceFixList = sourceData.getFixeds();
        for (CarouselNews temData : sourceFixList) {
            if (temData.getIsDefault() != 1) {
                sourceList.add(temData);
            }
        }
        sourceList.addAll(sourceData.getModilars());//原有的频道数据过滤掉了固定模块
        // The network side is built the same way, so both lists hold only movable channels, with
        // subscribed ones first.
        List<CarouselNews> netWorkList = getNavigationListWithoutFix(handledNetWorkData.getFixeds());
        netWorkList.addAll(handledNetWorkData.getModilars());//同样，接口返回的固定模块过滤掉

        List<CarouselNews> newNavigationSubList = new ArrayList<>();//用户编辑过且已订阅的数据
        List<CarouselNews> newNavigationUnSubList = new ArrayList<>();//本地不存在的新增数据
        HashMap<Long, CarouselNews> netMap = new HashMap<>();
        HashMap<Long, CarouselNews> sourceMap = new HashMap<>();
        // Each position is the item's index in its own list, and both maps are keyed by id, so a
        // duplicate id keeps the last item. The positions are written onto the objects themselves,
        // including the cached ones.
        for (int i = 0; i < netWorkList.size(); i++) {
            CarouselNews news = netWorkList.get(i);
            news.setPosition(i);
            netMap.put(news.getId(), news);
        }
        for (int i = 0; i < sourceList.size(); i++) {
            CarouselNews news = sourceList.get(i);
            news.setPosition(i);
            sourceMap.put(news.getId(), news);
        }

        //遍历新数据，查找本地是否已有该模块
        List<CarouselNews> userHandledList = new ArrayList<>();//本地已有的模块数据(不含用户编辑过且已订阅的)
        // Each network channel goes to one of three places. userHandledList takes known channels
        // that keep the network order; newNavigationSubList takes known channels the user edited
        // and kept subscribed; newNavigationUnSubList takes channels missing from the cache,
        // whatever their subscription.
        for (CarouselNews news : netWorkList) {
            //说明本地已经有这个模块了
            if (sourceMap.containsKey(news.getId())) {
                CarouselNews temSourceNews = sourceMap.get(news.getId());
                if (temSourceNews.isEdited()) {//这个模块如果经过用户修改，那就判断用户修改的一项了
                    // An edited, unsubscribed cached channel with isDefault 4 is passed through
                    // with the network's own subscription state rather than the user's choice.
                    if (!temSourceNews.isSubscribed() && temSourceNews.getIsDefault() == 4) {
                        userHandledList.add(news);//不显示的模块就需要显示一次，然后等待用户订阅
                    } else {
                        // Otherwise the user's choice overrides the network's, and the item is
                        // marked edited so the next merge still treats it as user-handled.
                        news.setSubscribed(temSourceNews.isSubscribed());//用本地的订阅信息覆盖新数据的订阅信息
                        news.setEdited(true);
                        //如果是订阅的数据，那么计算它所在的位置，已到用户最后一次点操作之后所看到的位置。如果是不订
                        //阅的，那么它已经不在当前屏幕显示了(数据处理前面默认将不显示的添加了数据)
                        if (temSourceNews.isSubscribed()) {
                            news.setPosition(temSourceNews.getPosition());
                            newNavigationSubList.add(news);//只有订阅的数据才需要另外添加处理
                        } else {
                            userHandledList.add(news);
                        }
                    }
                } else {
                    // Known channels the user never edited follow the network's subscription and
                    // order.
                    userHandledList.add(news);
                }
            } else {
                //本地不存在，说明是新增加的数据
                newNavigationUnSubList.add(news);
            }
        }

        // Sorting by cached position in ascending order makes each insertion below land at its
        // cached index relative to the items already placed.
        Collections.sort(newNavigationSubList, new Comparator<CarouselNews>() {
            @Override
            public int compare(CarouselNews o1, CarouselNews o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });

        //获取新数据中已订阅
        for (CarouselNews news : newNavigationSubList) {
            // The insertion index is clamped to the list size, and List.add accepts an index equal
            // to the size, which appends. Example: with userHandledList [A, B, C], X at position 1
            // gives [A, X, B, C], then Y at position 9 gives [A, X, B, C, Y].
            int position = news.getPosition();
            if (userHandledList.size() == 0) {
                userHandledList.add(news);
            } else {
                if (position > userHandledList.size()) {//因为新数据返回的位置，包括了所有数据(已订阅和未订阅)，这里存入用户处理过得到的数据的时候，就找不到下标了。所以这里做了规避
                    userHandledList.add(userHandledList.size(), news);
                } else {
                    userHandledList.add(position, news);
                }
            }
        }

        //先将数据分别放到订阅和非订阅的数据中
        List<CarouselNews> userSubscribedList = getNavigationListBySubscribe(userHandledList, true);
        // Splitting keeps the relative order inside each group, so the merged order survives.
        List<CarouselNews> userUnSubscribedList = getNavigationListBySubscribe(userHandledList, false);

        // New subscribed channels are inserted at their network index, clamped the same way; new
        // unsubscribed ones are appended and then ordered by navigationSortUnSub.
        for (CarouselNews news : newNavigationUnSubList) {
            if (news.isSubscribed()) {
                int position = news.getPosition();
                if (userSubscribedList.size() == 0) {
                    userSubscribedList.add(news);
                } else {
                    if (position > userSubscribedList.size()) {
                        userSubscribedList.add(userSubscribedList.size(), news);
                    } else {
                        userSubscribedList.add(position, news);
                    }
                }
            } else {
                userUnSubscribedList.add(news);
            }
        }

        //对未订阅的数据进行排序
        navigationSortUnSub(userUnSubscribedList);

        //最后一步，进行数据合并
        List<CarouselNews> finallySubscribeNavigation = new ArrayList<>();//得到固定模块的数据
        // Channels with isDefault 1 from the network fixeds come first in the subscribed result,
        // ahead of all user-ordered channels; cached copies of them are not used.
        for (CarouselNews news : handledNetWorkData.getFixeds()) {
            if (news.getIsDefault() == 1) finallySubscribeNavigation.add(news);
        }
        finallySubscribeNavigation.addAll(userSubscribedList);
        // The result keeps the NavigationData shape: fixeds holds everything subscribed and
        // modilars everything not subscribed.
        NavigationData returnData = new NavigationData();
        returnData.setFixeds(finallySubscribeNavigation);
        returnData.setModilars(userUnSubscribedList);

        return returnData;
    }

    /**
     * 从订阅账号栏和好关注栏挑选出已订阅或者未订阅的数据
     *
     * @return 根据传入的状态返回已订阅或者未订阅的数据
     */
    private static List<CarouselNews> getNavigationListBySubscribe(List<CarouselNews> sourceData, boolean isSubscribe) {
        // Returns a new list in source order and leaves the source unchanged.
        List<CarouselNews> temData = new ArrayList<>();
        for (CarouselNews news : sourceData) {
            if (news.isSubscribed() == isSubscribe) {
                temData.add(news);
            }
        }
        return temData;
    }

    /**
     * 去除固定的模块
     *
     * @param originData 最原始的数据
     * @return 返回去除固定模块的数据
     */
    private static List<CarouselNews> getNavigationListWithoutFix(List<CarouselNews> originData) {
        // Drops only isDefault 1 entries; every other value passes through.
        List<CarouselNews> temData = new ArrayList<>();
        for (CarouselNews news : originData) {
            if (news.getIsDefault() != 1) temData.add(news);
        }
        return temData;
    }

    /**
     * 将数据分为推荐和其它模块，分别按sorts降序排列，推荐的放在前面
     *
     * @param sourceData 存在的所有数据
     */
    private static void navigationSortUnSub(List<CarouselNews> sourceData) {
        // Lists of zero or one item are left untouched. Otherwise isDefault 8 items go first, and
        // each group is sorted by sorts in descending order; Collections.sort is stable, so items
        // with equal sorts keep their order. Example: recommended items with sorts 5 and 9 and
        // others with 3 and 7 become [9, 5, 7, 3].
        if (sourceData.size() > 1) {
            List<CarouselNews> recommendList = new ArrayList<>();
            List<CarouselNews> modularList = new ArrayList<>();
            for (CarouselNews news : sourceData) {
                if (news.getIsDefault() == 8) {
                    recommendList.add(news);
                } else {
                    modularList.add(news);
                }
            }
            Collections.sort(recommendList, new Comparator<CarouselNews>() {
                @Override
                public int compare(CarouselNews u1, CarouselNews u2) {
                    return (int) (u2.getSorts() - u1.getSorts());
                }
            });
            Collections.sort(modularList, new Comparator<CarouselNews>() {
                @Override
                public int compare(CarouselNews u1, CarouselNews u2) {
                    return (int) (u2.getSorts() - u1.getSorts());
                }
            });

            // The list is rebuilt in place, so the caller's reference sees the new order.
            sourceData.clear();
            sourceData.addAll(recommendList);
            sourceData.addAll(modularList);
        }
    }

    /**
     * 第一步先初步对接口请求的数据进行分类，规则为0--不显示;1--显示;2--显示且订阅;4--未登录情况下不显示，登陆情况显示未订阅;8--显示推荐，显示且订阅
     *
     * @param sourceDatas 接口请求的所有数据
     * @return 分为订阅和未订阅两部分的数据
     */
    private static NavigationData firstHandleNetWorkDatas(NavigationData sourceDatas) {
        // Null input gives null, and null or empty sublists are skipped.
        if (sourceDatas == null) return null;
        NavigationData temData = new NavigationData();
        List<CarouselNews> newSubList = new ArrayList<>();
        List<CarouselNews> newUnSubList = new ArrayList<>();

        if (sourceDatas.getFixeds() != null && sourceDatas.getFixeds().size() > 0) {
            // Every fixed entry is marked subscribed, whatever its isDefault value.
            for (CarouselNews news : sourceDatas.getFixeds()) {
                news.setSubscribed(true);//固定模块默认订阅
                newSubList.add(news);
            }
        }
        if (sourceDatas.getModilars() != null && sourceDatas.getModilars().size() > 0) {
            for (CarouselNews news : sourceDatas.getModilars()) {
                // Among modilars only isDefault 4, 8 and 2 are kept: 4 becomes unsubscribed, while
                // 8 and 2 become subscribed. Any other value, including 0 and 1, is dropped.
                // Subscribed modilars join the fixeds list, so the returned fixeds mean subscribed
                // rather than fixed.
                if (news.getIsDefault() == 4) {
                    news.setSubscribed(false);
                    newUnSubList.add(news);
                } else if (news.getIsDefault() == 8) {
                    news.setSubscribed(true);
                    newSubList.add(news);
                } else if (news.getIsDefault() == 2) {
                    news.setSubscribed(true);
                    newSubList.add(news);
                }
            }
        }

        temData.setFixeds(newSubList);
        temData.setModilars(newUnSubList);
        return temData;
    }

    public static void setMainAppFootDatas(FooterData mainAppFootDatas) {
        DUtils.mainAppFootDatas = mainAppFootDatas;
    }

    public static FooterData getMainAppFootDatas() {
        // Footer data is withheld while a local init override is set, so it applies only when the
        // stored main data is in effect.
        if (mLocalAppInitData==null){
            return mainAppFootDatas;
        }else {
            return null;
        }
    }

    /**
     * 更新用户头像的签名
     */
    public static void setUserHeadImageSignature(Context context) {
        // Stores the current time in milliseconds, so each call leaves a value different from the
        // one read before it.
        DataHelper.setLongSF(context, "KEY_USER_HEAD_SIGNATURE", System.currentTimeMillis());
    }

    /**
     * 获取用户头像的签名
     */
    public static long getUserHeadImageSignature(Context context) {
        return DataHelper.getLongSF(context, "KEY_USER_HEAD_SIGNATURE");
    }

    /**
     * app字体是否是默认的
     */
    public static boolean getAppFontIsDefault(Context context) {
        // Defaults to true when there is no init data or no font data; it is false only when the
        // font data reports not using the default font.
        boolean isDefault = true;
        AppInitData initData = getAppInitData(context);
        if (initData != null) {
            FontData fontData = initData.getFont();
            isDefault = fontData == null || fontData.isUseDefaultFont();
        }
        return isDefault;
    }

    /**
     * 设置app字体
     *
     * @param isDefault true为默认，false为方正字体
     */
    public static void setAppFontTypeFace(Context context, boolean isDefault) {
        // true selects the platform sans-serif typeface, and false loads the bundled font from
        // assets.
        Typeface typeface = null;
        if (isDefault) {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FZBYST.ttf");
        }
        try {
            // Writes the static SERIF field through the handle set up by init, so init must run
            // first; the target is null because the field is static.
            appFontField.set(null, typeface);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setAppNightMode(Context context, boolean isNight) {
        // Only stores the flag; hasAppShowNightMode reads it back and defaults to false.
        DataHelper.setBooleanSF(context, "KEY_NIGHT_MODE", isNight);
    }

    public static boolean hasAppShowNightMode(Context context) {
        return DataHelper.getBooleanSF(context, "KEY_NIGHT_MODE", false);
    }

    /**
     * Plain in-memory value that is 0 until set and is not persisted.
     */
    public static int getmRecoveryMark() {
        return mRecoveryMark;
    }

    public static void setmRecoveryMark(int mRecoveryMark) {
        DUtils.mRecoveryMark = mRecoveryMark;
    }
}
