/*
 * Carries calls from a web page's JavaScript into the app and, for app info, back again. Each
 * @JavascriptInterface method parses any JSON argument with Gson on the calling thread, then posts
 * the real work to the Activity's UI thread through runOnUiThread, where it is forwarded to the
 * XyJavaScriptInterfaceCallBack. Every bridge method except toast first checks that a callback
 * exists and throws if not. Only getAppInfo writes a result back, by loading a javascript: URL on
 * whichever of the two web view types was passed to the constructor.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.webview.entity.JsonAlertOrToastInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonAppInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicPre;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonVideoInfo;

/**
 * 功能描述：WebView 调用 app <br>
 */
public class XyJavaScriptInterface {
    /**
     * Target of every forwarded call; toast alone works without it.
     */
    private XyJavaScriptInterfaceCallBack callBack;
    /**
     * Obtained by casting the constructor's context, so a context that is not an Activity fails
     * with ClassCastException at construction. It supplies runOnUiThread for all posted work.
     */
    private Activity mActivity;
    /**
     * Each constructor sets exactly one of these two web views and leaves the other null;
     * getAppInfo uses whichever is set.
     */
    private HAdvancedWebView hAdvancedWebView;
    private X5AdvancedWebView x5AdvancedWebView;
    public static String NAME = "appJSBridge";
    /**
     * Shared parser for incoming JSON arguments; getAppInfo serializes its reply with a fresh Gson
     * instead.
     */
    private Gson gson;
    private static final String HTOAST_SHORT_VALUE = "short";
    private static final String HTOAST_LONG_VALUE = "long";

    /**
     * Pairs the bridge with an X5 web view; the other constructor does the same for an
     * HAdvancedWebView.
     */
    public XyJavaScriptInterface(XyJavaScriptInterfaceCallBack callBack, Context context, X5AdvancedWebView x5AdvancedWebView) {
        this.callBack = callBack;
        mActivity = (Activity) context;
        this.x5AdvancedWebView = x5AdvancedWebView;
        gson = new Gson();
    }

    public XyJavaScriptInterface(XyJavaScriptInterfaceCallBack callBack, Context context, HAdvancedWebView x5AdvancedWebView) {
        this.callBack = callBack;
        mActivity = (Activity) context;
        this.hAdvancedWebView = x5AdvancedWebView;
        gson = new Gson();
    }


    /**
     * js 获取 app 信息
     */
    @JavascriptInterface
    public void getAppInfo() {
        isNotNullCallback();
        // Reading the app info and calling loadUrl both happen on the UI thread, where the web
        // view must be driven.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsonAppInfo appInfo = callBack.getAppInfo();
                //此处为 js 返回执行
                if(x5AdvancedWebView != null){
                    // The JSON is spliced in unquoted, so the page receives it as a JavaScript
                    // object literal argument to webJSBridge.appInfo rather than as a string. If
                    // neither web view is set, the result is dropped.
                    x5AdvancedWebView.loadUrl("javascript: webJSBridge.appInfo(" +  new Gson().toJson(appInfo) + ")");
                }else if(hAdvancedWebView != null){
                    hAdvancedWebView.loadUrl("javascript: webJSBridge.appInfo(" +  new Gson().toJson(appInfo) + ")");
                }

            }
        });
    }

    /**
     * js 发出 alert 信息
     * @param params
     */
    @JavascriptInterface
    public void alert(String params) {
        isNotNullCallback();
        // A null argument leaves the info null, and the callback is still called with null.
        // Malformed JSON makes Gson throw here, before anything is posted.
        JsonAlertOrToastInfo alertInfo = null;
        if (params != null) {
            alertInfo = gson.fromJson(params, JsonAlertOrToastInfo.class);
        }
        // Copied to a final local so the anonymous Runnable can capture it; each JSON-taking
        // method below uses the same pattern.
        final JsonAlertOrToastInfo finalAlertInfo = alertInfo;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.alert(finalAlertInfo);
            }
        });
    }

    /**
     * js 发出 toast 信息
     * @param params
     */
    @JavascriptInterface
    public void toast(String params) {
        // No callback check is made here because the toast is shown directly through HToast.
        JsonAlertOrToastInfo  alertJsonAlertOrToastInfo = null;
        if (params != null) {
            alertJsonAlertOrToastInfo = gson.fromJson(params, JsonAlertOrToastInfo.class);
        }
        final JsonAlertOrToastInfo finalJsonAlertOrToastInfo = alertJsonAlertOrToastInfo;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showHToast(finalJsonAlertOrToastInfo);
            }
        });
    }

    private void showHToast(JsonAlertOrToastInfo jsonAlertOrToastInfo) {
        // A null payload, from a null argument or a JSON null, shows nothing.
        if(jsonAlertOrToastInfo == null){
            return;
        }
        // A case-insensitive substring test: a type of "LONG" or "longer" gives the long toast,
        // while a null type, "short" or any other text gives the short one.
        if(jsonAlertOrToastInfo.getType() != null &&  jsonAlertOrToastInfo.getType().toLowerCase().contains(HTOAST_LONG_VALUE)){
            HToast.showLong(jsonAlertOrToastInfo.getText());
        }else {
            HToast.showShort(jsonAlertOrToastInfo.getText());
        }
    }

    /**
     * js 打开新的 Activity 链接
     * @param url
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        isNotNullCallback();
        // The URL is forwarded unchanged; opening the page, and dealing with a null URL, is left
        // to the callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.openUrl(url);
            }
        });
    }

    /**
     * js 启动系统浏览器打开链接
     * @param url
     */
    @JavascriptInterface
    public void openBrowser(final String url){
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.openBrowser(url);
            }
        });
    }

    /**
     * js 设置屏幕方式，交由 openBrowser 回调处理
     * @param entity
     */
    @JavascriptInterface
    public void openScreen(final String entity) {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The entity string goes to the same openBrowser callback that openBrowser itself
                // uses, so the receiver gets no separate signal for a screen request.
                callBack.openBrowser(entity);
            }
        });
    }

    /**
     * js 获取原生存储的数据
     * @param params
     */
    @JavascriptInterface
    public void getData(final String params){
        isNotNullCallback();
        // Nothing is returned to the page from here; any reply must come from the callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.getData(params);
            }
        });
    }

    /**
     * js 打开详情
     * @param newsId
     */
    @JavascriptInterface
    public void openNews(final String newsId) {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.openNews(newsId);
            }
        });
    }

    /**
     * js 打开评论
     * @param params
     */
    @JavascriptInterface
    public void openComment(final String params) {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.openComment(params);
            }
        });
    }

    /**
     * js 刷新评论列表
     */
    @JavascriptInterface
    public void refreshComment() {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.refreshComment();
            }
        });
    }

    /**
     * js 登录
     */
    @JavascriptInterface
    public void login() {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.login();
            }
        });
    }

    /**
     * js 分享
     * @param shareInfo
     */
    @JavascriptInterface
    public void share(final String shareInfo) {
        isNotNullCallback();
        // Same parse-then-post pattern as alert: a null input forwards null to the callback.
        JsonShareInfo jsonShareInfo = null;
        if(shareInfo != null){
            jsonShareInfo = gson.fromJson(shareInfo, JsonShareInfo.class);
        }
        final JsonShareInfo finalInfo = jsonShareInfo;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.share(finalInfo);
            }
        });
    }

    /**
     * js 图片相册预览
     * @param picPreStr
     */
    @JavascriptInterface
    public void previewImage(final String picPreStr) {
        isNotNullCallback();
        JsonPicPre jsonPicPre = null;
        if (picPreStr != null) {
            jsonPicPre = gson.fromJson(picPreStr, JsonPicPre.class);
        }
        final JsonPicPre finalInfo = jsonPicPre;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the other JSON methods, a null payload stops here instead of reaching the
                // callback.
                if (finalInfo == null) {
                    return;
                }
                // The index and image list are passed as parsed, with no range or null check at
                // this level.
                callBack.previewImage(finalInfo.getIndex(), finalInfo.getImgList());
            }
        });
    }

    /**
     * js 播放视频（单独视频播放）
     * @param videoAddress
     */
    @JavascriptInterface
    public void playVideoFull(final String videoAddress) {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.playVideoFull(videoAddress);
            }
        });
    }

    /**
     * js 播放视频（详情中视频播放）
     * @param videoInfo
     */
    @JavascriptInterface
    public void playVideo(final String videoInfo) {
        isNotNullCallback();
        // playVideo takes JSON parsed into JsonVideoInfo, while playVideoFull and playVrFull
        // forward the raw address string.
        JsonVideoInfo jsonVideoInfo = null;
        if(videoInfo != null){
            jsonVideoInfo = gson.fromJson(videoInfo, JsonVideoInfo.class);
        }
        final JsonVideoInfo finalVideoInfo = jsonVideoInfo;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.playVideo(finalVideoInfo);
            }
        });
    }

    /**
     * js 播放 VR （单独视频播放）
     * @param videoAddress
     */
    @JavascriptInterface
    public void playVrFull(final String videoAddress) {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.playVrFull(videoAddress);
            }
        });
    }

    /**
     * js 播放新闻
     * @param newText
     */
    @JavascriptInterface
    public void readNews(final String newText) {
        // readNews passes the text to the callback, while the play, pause and stop variants below
        // pass nothing.
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.readNews(newText);
            }
        });
    }

    /**
     * js 新闻播放
     */
    @JavascriptInterface
    public void readNewsPlay() {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.readNewsPlay();
            }
        });
    }

    /**
     * js 新闻暂停
     */
    @JavascriptInterface
    public void readNewsPaused() {
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.readNewsPaused();
            }
        });
    }

    /**
     * js 新闻停止
     */
    @JavascriptInterface
    public void readNewsStop(){
        isNotNullCallback();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.readNewsStop();
            }
        });
    }

    /**
     * js 图片资源获取，获取图片
     * @param imageInfo
     */
    @JavascriptInterface
    public void chooseImage(final String imageInfo) {
        isNotNullCallback();
        JsonChooseImageInfo jsonChooseImageInfo = null;
        if(imageInfo != null){
            jsonChooseImageInfo = gson.fromJson(imageInfo, JsonChooseImageInfo.class);
        }
        final JsonChooseImageInfo finalInfo = jsonChooseImageInfo;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.chooseImage(finalInfo);
            }
        });
    }

    /**
     * js 网页记录操作步骤，导航
     * @param params
     */
    @JavascriptInterface
    public void explore(String params) {
        isNotNullCallback();
        // params is not declared final but is never reassigned, so the Runnable may capture it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.explore(params);
            }
        });
    }

    /**
     * js 提示对话框
     * @param confirm
     */
    @JavascriptInterface
    public void confirm(final String confirm){
        isNotNullCallback();
        // Parsed like alert; a null argument reaches the callback as null.
        JsonConfirmInfo jsonConfirmInfo = null;

        if(confirm != null){
            jsonConfirmInfo = gson.fromJson(confirm, JsonConfirmInfo.class);
        }
        final JsonConfirmInfo finalInfo = jsonConfirmInfo;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.confirm(finalInfo);
            }
        });
    }

    @JavascriptInterface
    public void hiddenAppbar(){
        isNotNullCallback();
        // Posted like the others so the callback can change views on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.hiddenAppbar();
            }
        });
    }

    private boolean isOnMainThread() {
        // True only when the current thread's looper is the main one. A thread with no looper gets
        // null from myLooper, so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 函数访问回调是否设置
     */
    private void isNotNullCallback() {
        // Thrown on the calling thread before anything is posted to the UI thread, so a missing
        // callback never reaches a posted Runnable.
        if (this.callBack == null) {
            throw new NullPointerException("xyJavaScriptInterfaceCallBack is null !");
        }
    }
}
