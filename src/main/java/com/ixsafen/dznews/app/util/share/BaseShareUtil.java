/*
 * Builds and launches Umeng share actions, either as a share board listing several platforms
 * (shareDefault) or as a direct share to one platform (shareCustom). Both paths call
 * setShareContent to choose the title, text, thumbnail and link, then attach a CustomShareListener
 * that shows toasts and passes successes to the static callback. getInstance keeps one shared
 * object but overwrites the static context and callback on every call, so the latest caller's
 * context is the one later shares and onActivityResult use. That context must be an Activity,
 * because setShareContent casts it.
 */
package com.ixsafen.dznews.app.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * @function 分享
 */

public class BaseShareUtil {
    /**
     * Static and replaced by every getInstance call and every constructor call, so it always
     * refers to the most recently supplied context.
     */
    private static Context mContext;
    private static IShareCallBack mCallBack;
    /**
     * Rewritten on each shareDefault call and read only there.
     */
    private static SHARE_MEDIA[] displaylist;
    private static BaseShareUtil instance;


    /**
     * Double-checked creation makes only the first call construct the object, but every call then
     * replaces the static callback and context, so arguments from earlier callers are dropped.
     */
    public static BaseShareUtil getInstance(Context context, IShareCallBack callBack) {
        if (instance == null) {
            synchronized (BaseShareUtil.class) {
                if (instance == null) {
                    instance = new BaseShareUtil(context, callBack);
                }
            }
        }
        mCallBack = callBack;
        mContext = context;
        return instance;
    }

    /**
     * Calling the constructor directly also overwrites the shared static context and callback.
     */
    public BaseShareUtil(Context context, IShareCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * onActivityResult 中调用 友盟分享所需方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to Umeng only after some context has been set; it uses the last
        // context supplied, not necessarily the Activity that received the result.
        if (mContext != null) {
            UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 分享items 不传入platforms 默认分享 logo_wechat,logo_sinaweibo,logo_qq,logo_sms,logo_wechatmoments, logo_qzone,
     *
     * @param title
     * @param content
     * @param url
     * @param imageUrl
     * @param platforms
     */
    public void shareDefault(String title, String content, String url, String imageUrl, SHARE_MEDIA... platforms) {
        // An empty varargs call, or an explicit null array, falls back to six default platforms.
        if (platforms == null || platforms.length == 0) {
            displaylist = new SHARE_MEDIA[]{

                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.SMS

            };
        } else {
            displaylist = platforms;
        }

        // The platform is passed as null here, so neither the SMS nor the SINA branch applies, and
        // a tagged link always gets channelType=8 (changePlatform(null)) whichever board entry the
        // user picks.
        setShareContent(title, content, url, imageUrl, null)
                .setDisplayList(displaylist)
                .setListenerList(new CustomShareListener(mContext)).open();

    }


    private ShareAction setShareContent(String title, String content, String url, String imageUrl, SHARE_MEDIA platform) {

        String shareTitle = title;
        String shareUrl = url;
        String shareContent;
        Resources resources = mContext.getResources();

        String defaultShareContent = resources.getString(R.string.share_content);
        String shareAppTitle = resources.getString(R.string.share_app);


        AppInitData appInitData = DUtils.getAppInitData(mContext);
        String appName = appInitData.getTitle();
        String app_download = appInitData.getUrlIndex();
        // An empty title shares with a blank title. A title equal to the share_app string builds
        // the text from soft_share_content and reuses that text as the title. Any other title
        // keeps the given content.
        if (TextUtils.isEmpty(title)) {
            shareTitle = "";
            shareContent = content;
        } else {
            if (TextUtils.equals(title, shareAppTitle)) {
                shareContent = String.format(resources.getString(R.string.soft_share_content),
                        resources.getString(R.string.app_name), app_download);
                shareTitle = shareContent;
            } else {
                shareContent = content;

            }
        }

        // Empty content falls back to the share_content template, filled with the app title and
        // download URL from the init data.
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = String.format(defaultShareContent, appName, app_download);
        }

        AppConfigData appConfigData = appInitData.getAppConfigData();
        // A non-empty configured memo replaces the content in every case, including the app-share
        // text; the title chosen above is kept.
        if (appConfigData != null && !TextUtils.isEmpty(appConfigData.getContentMeno())) {
            shareContent = appConfigData.getContentMeno();
        }


        /**
         * umeng 分享缩略图：使用 logo 资源或图片链接
         */
        UMImage image;
        // The launcher logo is used when settings require it or when no image URL is given.
        if (DUtils.isShareImageUseLogo(mContext) || TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(mContext, R.mipmap.ic_launcher_square);
        } else {
            image = new UMImage(mContext, imageUrl);
        }

        //将对应APP 的URL 传给后台
        String domainUri = DUtils.getAppDomainUri(mContext );
        // Only links under the app domain are tagged. For example, with platform QQ, domainUri +
        // "/news?id=5" becomes domainUri + "/news?id=5&channelType=16". Other links are shared
        // unchanged.
        if (!TextUtils.isEmpty(domainUri)) {
            if (url != null && url.startsWith(domainUri)) {
                String flag = url.contains("?") ? "&" : "?";
                shareUrl = url + flag + "channelType=" + changePlatform(platform);
            }
        }

        // For SMS, an app share sends only the title text; otherwise the title, link and content
        // are joined with single spaces.
        if (platform == SHARE_MEDIA.SMS) {
            if (TextUtils.equals(title, shareAppTitle)) {
                return new ShareAction((Activity) mContext).withText(shareTitle);
            } else {
                return new ShareAction((Activity) mContext).withText(getSMSMessage(shareTitle,
                        shareUrl, shareContent));
            }
        }

        // For Sina, the link is appended directly after the title with no separator, and the
        // thumbnail is attached as an image.
        if (platform == SHARE_MEDIA.SINA) {
            if (TextUtils.equals(title, shareAppTitle)) {
                return new ShareAction((Activity) mContext).withText(shareTitle).withMedia(image);
            } else {
                return new ShareAction((Activity) mContext).withText(shareTitle + shareUrl).withMedia(image);
            }
        }

        UMWeb web = null;
        if (!TextUtils.isEmpty(shareUrl)) {
            web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);
            web.setDescription(shareContent);
            web.setThumb(image);
        }

        // A non-empty link produces a web card carrying the title, description and thumbnail;
        // without a link, plain text is shared with a subject and image.
        if (web != null) {
            //有链接时以网页形式分享
            return new ShareAction((Activity) mContext).withSubject(shareTitle).withMedia(web);
        } else {
            return new ShareAction((Activity) mContext).withText(shareContent)
                    .withSubject(shareTitle).withMedia(image);
        }
    }

    private String getSMSMessage(String title, String squence, String content) {
        return title + " " + squence + " " + content;
    }


    /**
     * @param title      标题
     * @param content    内容
     * @param url        分享连接
     * @param imageUrl   图片链接
     * @param mPlatform
     * @function 自定义平台分享
     */
    public void shareCustom(String title, String content, String url, String imageUrl, SHARE_MEDIA mPlatform) {
        // A null platform does nothing, and no listener is called.
        if (null != mPlatform) {
            setShareContent(title, content, url, imageUrl, mPlatform)
                    .setPlatform(mPlatform)
                    .setCallback(new CustomShareListener(mContext))
                    .share();
        }
    }

    /**
     * Returns a power-of-two channel code for each listed platform, for example WEIXIN gives 4.
     * Null and any unlisted platform return 8, the same value as SMS.
     */
    public static int changePlatform(SHARE_MEDIA share_media) {
        // 分享面板未指定平台时按默认值处理
        if (share_media == null) {
            return 8;
        }
        switch (share_media) {
            case QZONE:
                return 32;
            case QQ:
                return 16;
            case SINA:
                return 1;
            case WEIXIN_CIRCLE:
                return 2;
            case WEIXIN:
                return 4;
            case SMS:
                return 8;
            case EMAIL:
                return 64;
            default:
                return 8;
        }
    }


    /**
     * 自定义分享监听类
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<Context> mActivity;

        private CustomShareListener(Context activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Weixin favorites are matched by enum name and get a "collected" toast. For the other
            // platforms, the success toast is suppressed for MORE, SMS, EMAIL and the rest of the
            // listed platforms. The callback fires in every case.
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                DZToastUtil.showShort(R.string.collect_success);
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    DZToastUtil.showShort(R.string.share_success);
                }
            }
            // Reads the static callback, so the listener notified is whichever one getInstance
            // received last.
            if (mCallBack != null) {
                mCallBack.shareSuccess(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                // A message containing "2008" shows the install-the-app toast; any other message
                // is formatted into the share-failed text. Errors from the excluded platforms show
                // nothing and are not logged.
                if (t.getMessage().contains("2008")) {
                    DZToastUtil.showShort(R.string.install_app_first);
                } else {
                    DZToastUtil.showShort(mContext.getString(R.string.share_failed_with_message, t
                            .getMessage()));
                }
                Timber.d("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel toast is shown for every platform, with no exclusions.
            DZToastUtil.showShort(R.string.share_cancel);
        }
    }


    public interface IShareCallBack {
        void shareSuccess(SHARE_MEDIA share_media);
    }


}
