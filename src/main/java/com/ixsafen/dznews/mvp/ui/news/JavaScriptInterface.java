/*
 * Exposes methods that page script in a WebView calls to drive native screens: opening news,
 * images, comments, links and login pages through PageSkip and activity helpers, saving an image,
 * and parsing a video layout. Calls that need host behaviour are forwarded to five optional
 * delegates, each installed by its own setter and each checked for null, so a call that arrives
 * before its delegate is set is dropped. JSON arguments are parsed with Gson into entities before
 * they are forwarded. Image saving downloads on an IO thread, then copies, broadcasts and shows
 * toasts on the main thread.
 */
package com.ixsafen.dznews.mvp.ui.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.DoubleUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionCommentData;
import com.ixsafen.dznews.mvp.model.entity.core.WebVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.tools.UrlAnalysisUtil;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

/**
 * 与H5交互接口
 */
public class JavaScriptInterface {
    /**
     * Context used for every page launch, Glide request, file root lookup and media-scan
     * broadcast.
     */
    private Context mContext;
    private IWebWidgetDelegate mWebWidgetDelegate;
    private IWebShareDelegate mWebShareDelegate;
    private IWebOperationDelegate mWebOperationDelegate;
    private IWebCommentDelegate mWebCommentDelegate;
    private IWebNotifyDelegate mWebNotifyDelegate;

    public JavaScriptInterface(Context context) {
        mContext = context;
    }

    //=====================================委托回调接口=====================================//

    public interface IWebWidgetDelegate {
        void configVideoLocation(WebVideoEntity videoConfig);

        void readNews(String readCount);

        void readNewsAction(String action);
    }

    public interface IWebShareDelegate {
        void share(SHARE_MEDIA platform);
    }

    public interface IWebOperationDelegate {
        void getClientMsg();
    }

    public interface IWebCommentDelegate {
        void onCommentReply(TopicOpinionCommentData topicOpinionCommentData);
    }

    public interface IWebNotifyDelegate {
        void onNotify(int eventId, int state, String param);
    }

    /**
     * Codes passed through nativeNotifyState: event 1 is the input event, and its state is 0 when
     * the input box is empty and 1 when it holds text.
     */
    public interface WebNotifyState {
        int EVENT_INPUT = 1; //输入事件
        int STATE_INPUT_EMPTY = 0; //输入框空
        int STATE_INPUT_ENTERED = 1; //输入框非空
    }

    //=====================================JS调用原生接口=====================================//

    @JavascriptInterface
    public void nativeUniversalSkip(String item) {
        // An empty string is ignored; otherwise the JSON is parsed into SimpleNews and routed to
        // the matching detail page.
        if (!TextUtils.isEmpty(item)) {
            Gson gson = new Gson();
            SimpleNews data = gson.fromJson(item, SimpleNews.class);
            PageSkip.skipNewsDetailPage(mContext, data);
        }
    }

    @JavascriptInterface
    public void nativePreviewImage(String[] imgArray, int imgPosition) {
        // A null or empty array opens nothing; the index is passed through unchecked, together
        // with the array, under the preview screen's keys.
        if (imgArray != null && imgArray.length > 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("KEY_IMAGE_TEXT_LIST", imgArray);
            bundle.putInt("KEY_IMAGE_INDEX", imgPosition);
            PageSkip.startActivity(mContext, "/news/PhotoBrowPreviewActivity", bundle);
        }
    }

    @JavascriptInterface
    public void nativeOpenNewWindow(long newsId, String theme) {
        // Any template other than TNWS004 opens the normal detail page built from the id and
        // template. TNWS004 instead opens the wap detail screen with KEY_TO_WAP_FROM_H5 set.
        if (!TextUtils.equals(theme, "TNWS004")) {
            SimpleNews data = new SimpleNews();
            data.setId(newsId);
            data.setTemplate(theme);
            PageSkip.skipNewsDetailPage(mContext, data);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_TO_WAP_FROM_H5", true);
            bundle.putLong("newsId", newsId);
            PageSkip.startActivity(mContext, "/news/WapDetailActivity", bundle);
        }
    }

    @JavascriptInterface
    public void nativeLogin() {
        // Returns early when DoubleUtils reports a rapid repeat, so a quick second call does not
        // launch the login screen again.
        if (DoubleUtils.isFastDoubleClick()) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_TO_LOGIN_FROM_H5", true);
        PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", bundle);
    }

    @JavascriptInterface
    public void nativeOpenCommentView(int newsId, int ignoredPlaceholder) {
        // The second argument becomes the last argument of openDetailCommentPage. The one-argument
        // overload below passes 0 there, and both pass an empty string as the third.
        DetailCommentsActivity.openDetailCommentPage(mContext, newsId, "", ignoredPlaceholder);
    }

    @JavascriptInterface
    public void nativeOpenCommentView(int newsId) {
        DetailCommentsActivity.openDetailCommentPage(mContext, newsId, "", 0L);
    }

    @JavascriptInterface
    public void nativeOpenLink(String url) {
        WapDetailActivity.openWapLink(mContext, url, "", "", false, true);
    }

    @JavascriptInterface
    public void nativeDownloadImg(String img) {
        // Images are saved under the directory returned by FileUtils.getAppSDRoot.
        saveImageByGlide(img, FileUtils.getAppSDRoot(mContext, true));
    }

    /**
     * 通过Glide下载保存图片
     */
    @SuppressLint("CheckResult")
    private void saveImageByGlide(final String url, final String targetPath) {
        // Nothing happens, not even a toast, when the URL or the target directory is empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(targetPath)) return;
        // Glide's get() blocks until the file is downloaded, which is why this work runs on the IO
        // scheduler; copying, broadcasting and toasts then run on the main thread. Any exception
        // from the download reaches the error callback and shows the failure toast.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File originFile = Glide.with(mContext)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            //下载图片
            emitter.onNext(originFile);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(originFile -> {
                    if (originFile == null) {
                        DZToastUtil.showShort("下载失败");
                    } else {
                        File targetFile = new File(targetPath, getTargetFileName(url, originFile.getPath()));
                        // If a file with the generated name already exists, success is reported
                        // without copying again.
                        if (targetFile.exists()) {
                            DZToastUtil.showShort("保存成功,请到相册查看");
                            return;
                        }
                        // After the copy, a media-scan broadcast for the new file lets the gallery
                        // pick it up.
                        FileUtils.copyFile(originFile, targetFile);
                        //通知相册更新
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(targetFile.getPath()))));
                        DZToastUtil.showShort("保存成功,请到相册查看");
                    }
                }, throwable -> DZToastUtil.showShort("下载失败"));
    }

    /**
     * 获取文件名
     */
    private String getTargetFileName(String url, String filePath) {
        // Names the copy by the current millisecond time, with an extension chosen from the
        // downloaded file's format rather than from the URL. Returns null if either input is
        // empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only reads the header to fill outMimeType without allocating the bitmap.
        // A GIF gets .gif and any other type gets .jpg.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (PictureMimeType.isGif(options.outMimeType)) {
            return System.currentTimeMillis() + ".gif";
        } else {
            return System.currentTimeMillis() + ".jpg";
        }
    }

    @JavascriptInterface
    public void nativePlayVideo(String videoLocation) {
        // Reads the query parameters x, y, width, height (in dp) and imgUrl from the location
        // string and converts the four numbers to pixels. The URL without its query is passed to
        // the widget delegate as the video address.
        HashMap<String, String> playVideoMap = UrlAnalysisUtil.getParamsMap(videoLocation);
        int x = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(playVideoMap.get("x")));
        int y = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(playVideoMap.get("y")));
        // One dp is added to width and height before conversion, so a reported width of 100 is
        // scaled as 101 dp.
        int width = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(playVideoMap.get("width")) + 1);
        int height = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(playVideoMap.get("height")) + 1);
        String content = playVideoMap.get("imgUrl");

        String desUrl = UrlAnalysisUtil.getBaseUrl(videoLocation);

        WebVideoEntity videoConfig = new WebVideoEntity(desUrl, content, width, height, x, y);
        if (mWebWidgetDelegate != null) {
            mWebWidgetDelegate.configVideoLocation(videoConfig);
        }
    }

    @JavascriptInterface
    public void nativeReadNews(String params) {
        // The raw parameter string is passed through unparsed.
        if (mWebWidgetDelegate != null) mWebWidgetDelegate.readNews(params);
    }

    @JavascriptInterface
    public void nativePausePlayVoice() {
        // Pause and resume reach the delegate as the action strings paused and playing.
        if (mWebWidgetDelegate != null) mWebWidgetDelegate.readNewsAction("paused");
    }

    @JavascriptInterface
    public void nativePlayVoiceAgain() {
        if (mWebWidgetDelegate != null) mWebWidgetDelegate.readNewsAction("playing");
    }

    public void setWebWidgetDelegate(IWebWidgetDelegate webWidgetDelegate) {
        this.mWebWidgetDelegate = webWidgetDelegate;
    }

    @JavascriptInterface
    public void share(String platType) {
        SHARE_MEDIA media = null;
        // Maps the page's platform codes wx, pyq, qq and xl to WeChat, WeChat Moments, QQ and
        // Sina. Any other code leaves media null and shows an unsupported-platform toast instead
        // of calling the delegate.
        switch (platType) {
            case "wx":
                media = SHARE_MEDIA.WEIXIN;
                break;
            case "pyq":
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "qq":
                media = SHARE_MEDIA.QQ;
                break;
            case "xl":
                media = SHARE_MEDIA.SINA;
                break;
        }
        if (media == null) {
            DZToastUtil.showShort("不支持该平台分享");
        } else {
            if (mWebShareDelegate != null) mWebShareDelegate.share(media);
        }
    }

    public void setWebShareDelegate(IWebShareDelegate webShareDelegate) {
        this.mWebShareDelegate = webShareDelegate;
    }

    @JavascriptInterface
    public void nativeGetClientMsg() {
        if (mWebOperationDelegate != null) mWebOperationDelegate.getClientMsg();
    }

    public void setWebOperationDelegate(IWebOperationDelegate webOperationDelegate) {
        this.mWebOperationDelegate = webOperationDelegate;
    }

    @JavascriptInterface
    public void nativeTopicOpinionCommentReply(String commentData) {
        // The JSON is parsed only when a delegate exists. An empty string reaches the delegate as
        // a null entity rather than being skipped.
        if (mWebCommentDelegate != null) {
            TopicOpinionCommentData topicOpinionCommentData = null;
            if (!TextUtils.isEmpty(commentData)) {
                Gson gson = new Gson();
                topicOpinionCommentData = gson.fromJson(commentData, TopicOpinionCommentData.class);
            }
            mWebCommentDelegate.onCommentReply(topicOpinionCommentData);
        }
    }

    public void setWebCommentDelegate(IWebCommentDelegate webCommentDelegate) {
        this.mWebCommentDelegate = webCommentDelegate;
    }

    @JavascriptInterface
    public void nativeNotifyState(int eventId, int state, String customParam) {
        // Arguments are forwarded unchanged; WebNotifyState lists the codes used.
        if (mWebNotifyDelegate != null) mWebNotifyDelegate.onNotify(eventId, state, customParam);
    }

    public void setWebNotifyDelegate(IWebNotifyDelegate webNotifyDelegate) {
        this.mWebNotifyDelegate = webNotifyDelegate;
    }
}
