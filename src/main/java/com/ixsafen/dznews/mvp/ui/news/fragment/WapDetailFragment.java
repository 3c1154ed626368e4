/*
 * Hosts a web page in a fragment, set up from the URL and title passed as newInstance arguments.
 * initWidget registers a JavaScript bridge, changes the user agent, enables geolocation and
 * installs a WebViewClient before loading the URL. That client substitutes a bundled font, hands
 * apk links to the system, and reports back history and the page title through WapEventCallback.
 * loadByUrl and loadNetUrl record the last network URL in mLoadedNetUrl, and getClientMsg answers
 * the page with app credentials only when the current page is on that URL's host. A LoginEvent
 * from the page reloads the original URL, and destroying the fragment wipes all web storage.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.rqcode.WebLongPressAction;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Receives two kinds of callbacks from the page's JavaScript bridge: requests for client data
 * through getClientMsg, and notifications through onNotify.
 */
public class WapDetailFragment extends HBaseX5WebViewFragment implements JavaScriptInterface.IWebOperationDelegate, JavaScriptInterface.IWebNotifyDelegate {
    private String wapUrl;
    /**
     * Last URL loaded over the network. It stays null until a network URL is loaded, and
     * getClientMsg uses its host to decide whether to answer.
     */
    private String mLoadedNetUrl;
    /**
     * When null or empty, onPageFinished passes the loaded page's own title to the callback
     * instead.
     */
    private String wapTitle;
    private WapEventCallback wapEventCallback;

    public static WapDetailFragment newInstance(String wapUrl, String wapTitle) {
        WapDetailFragment wapDetailFragment = new WapDetailFragment();
        Bundle args = new Bundle();
        args.putString("wapUrl", wapUrl);
        args.putString("wapTitle", wapTitle);
        wapDetailFragment.setArguments(args);
        return wapDetailFragment;
    }

    /**
     * The callback is kept only in the field, not in the arguments Bundle, so a fragment recreated
     * from its arguments has no callback until setWapEventCallback is called again.
     */
    public static WapDetailFragment newInstance(String wapUrl, String wapTitle, WapEventCallback wapEventCallback) {
        WapDetailFragment wapDetailFragment = new WapDetailFragment();
        Bundle args = new Bundle();
        args.putString("wapUrl", wapUrl);
        args.putString("wapTitle", wapTitle);
        wapDetailFragment.setArguments(args);
        wapDetailFragment.setWapEventCallback(wapEventCallback);
        return wapDetailFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            wapUrl = bundle.getString("wapUrl");
            wapTitle = bundle.getString("wapTitle");
        }
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);

        // The bar's fill is a ClipDrawable in the app colour, clipped from the left. Level 10000
        // is the maximum ClipDrawable level, so the whole colour shows.
        final ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(DUtils.getAppColor(mContext)),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);
        clipDrawable.setLevel(10000);

        final JavaScriptInterface javaScriptInterface = new JavaScriptInterface(getContext());
        javaScriptInterface.setWebOperationDelegate(this);
        javaScriptInterface.setWebNotifyDelegate(this);
        // Page scripts reach the bridge as the global object jsInterface, and the bridge calls
        // back into this fragment through both delegates set above.
        mWebView.addJavascriptInterface(javaScriptInterface, "jsInterface");
        WebSettings setting = mWebView.getSettings();
        String uas = setting.getUserAgentString();
        // The marker is appended to the engine's existing user agent rather than replacing it, so
        // servers still see the usual string plus " xyApp".
        setting.setUserAgentString(uas + " xyApp");
        setting.setGeolocationEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                // Serve the app's own font for web font requests when a custom font is selected
                if(!DUtils.getAppFontIsDefault(mContext) && (s.endsWith("ttf") || s.endsWith("TTF"))){
                    InputStream open = null;
                    try {
                        // Every URL ending in ttf or TTF, for example a page's .../title.ttf, gets
                        // this same bundled asset, whatever font the page asked for.
                        open = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return new WebResourceResponse("application/x-font-ttf","utf-8",open);
                }
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // The exit control is visible only while there is history to go back to, for
                // example after following one link from the first page.
                if (mWebView.canGoBack()) {
                    if (wapEventCallback != null) {
                        wapEventCallback.setExitVisible(View.VISIBLE);
                    }
                }else {
                    if (wapEventCallback != null) {
                        wapEventCallback.setExitVisible(View.INVISIBLE);
                    }
                }
                // A title given through newInstance takes priority; the page title is used only
                // when none was given and the page has a non-empty one.
                if (TextUtils.isEmpty(wapTitle)) {
                    String webTitle = webView.getTitle();
                    if (!TextUtils.isEmpty(webTitle)) {
                        if (wapEventCallback != null) {
                            wapEventCallback.setTitleContent(webTitle);
                        }
                    }
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links ending in apk are not loaded here. They go out as an ACTION_VIEW intent
                // for an app registered for that URI, and returning true keeps the web view from
                // loading them.
                if (s.endsWith("apk")) {
                    Uri uri;
                    if (s.startsWith("www")) {
                        uri = Uri.parse("http://" + s);
                    } else {
                        uri = Uri.parse(s);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Online, the failed load is stopped and the view cleared; offline, the page is
                // left as is and only a network-error toast appears.
                if (NetworkUtils.isAvailable(mContext)) {
                    view.stopLoading();
                    view.clearView();
                } else {
                    DZToastUtil.showShort(R.string.net_error);
                }
            }
        });
        // Loading happens only after the client and bridge are installed, so the first page
        // already goes through them.
        loadByUrl(wapUrl);
    }

    @Override
    protected WebLongPressAction requestWebLongPressFunction() {
        // A long press on a page image offers saving and QR-code analysis but no sharing. A
        // decoded QR value is passed to WapDetailActivity.openWapLink.
        return WebLongPressAction.newBuilder()
                .respond(true)
                .openWebImageSave(true)
                .openWebImageRqCodeAnalyze(true)
                .openWebImageShare(false)
                .codeAnalyzeResult(rqCodeValue -> {
                    WapDetailActivity.openWapLink(mContext,rqCodeValue);
                })
                .builder();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void getClientMsg() {
        // Nothing is sent when the context is not an Activity. The work is posted to the UI thread
        // so that the web view is read and driven from that thread, whichever thread the bridge
        // calls in on.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String pageUrl = mWebView.getUrl();
                    String pageHost = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
                    String linkHost = TextUtils.isEmpty(mLoadedNetUrl) ? null : Uri.parse(mLoadedNetUrl).getHost();
                    if (pageHost == null || !pageHost.equalsIgnoreCase(linkHost)) {
                        return;
                    }
                    String appToken = DUtils.getAppToken(mContext);
                    String appId = DUtils.getAppId(mContext);
                    String channel = DUtils.getAppKey(mContext);
                    // Concatenating with an empty string turns a null client id into the text
                    // "null" rather than failing.
                    String openUDID = PushManager.getInstance().getClientid(mContext) + "";
                    // The fields are comma-joined in a fixed order: token, app id, the constant 2,
                    // the app key as channel, and the push client id, for example tok,7,2,key,cid.
                    String clientMsg = appToken + "," + appId + "," + 2 + "," + channel + "," + openUDID;
                    mWebView.loadUrl("javascript:getClientMsg('" + clientMsg + "')");
                }
            });
        }
    }

    @Override
    public void onNotify(int action, int data, String msg) {
        // Only action 1 is handled: data 1 passes true to setHasInputEvent, and any other value
        // passes false. The hosting context must be a WapDetailActivity for the cast to succeed.
        if (action == 1) {
            boolean isGoneHead = data == 1;
            ((WapDetailActivity) mContext).setHasInputEvent(isGoneHead, msg);
        }
    }

    @Override
    protected boolean isFullScreenPlayH5Video() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_x5webview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // deleteAllData clears storage for every origin, not just this page's, each time an
        // instance is destroyed.
        WebStorage.getInstance().deleteAllData();
    }

    public WapEventCallback getWapEventCallback() {
        return wapEventCallback;
    }

    public void setWapEventCallback(WapEventCallback wapEventCallback) {
        this.wapEventCallback = wapEventCallback;
    }

    /**
     * The null checks let a host call these before the web view exists without failing.
     */
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * The host implements this to mirror page state. setExitVisible receives View.VISIBLE or
     * View.INVISIBLE from onPageFinished, and setTitleContent receives the page title when no
     * title was given.
     */
    public interface WapEventCallback {
        void setExitVisible(int visibility);

        void setTitleContent(String wapTitle);
    }

    /**
     * Runs on the main thread because it drives the web view. Only logins flagged as coming from
     * the page trigger it, and it reloads the original wapUrl rather than the current page.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        if (mWebView != null && loginEvent.isFromH5()) {
            loadByUrl(wapUrl);
        }
    }

    /**
     * Network URLs are remembered for the host check in getClientMsg. Any other string goes to
     * loadHtml and leaves mLoadedNetUrl unchanged.
     */
    private void loadByUrl(String url) {
        if(URLUtil.isNetworkUrl(url)){
            mLoadedNetUrl = url;
            mWebView.loadUrl(url);
        }else {
            mWebView.loadHtml(url);
        }

    }

    /**
     * Unlike loadByUrl, this ignores non-network strings and calls made while mWebView is null.
     */
    public void loadNetUrl(String url) {
        if(URLUtil.isNetworkUrl(url)&& mWebView!=null){
            mLoadedNetUrl = url;
            mWebView.loadUrl(url);
        }
    }

    private static String loadDefaultContents(Context context) {
        StringBuilder builder = new StringBuilder();
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open("html/default_contents");
            BufferedReader bfReader = new BufferedReader(new InputStreamReader(is));

            String line = null;
            while ((line = bfReader.readLine()) != null) {
                builder.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

}
