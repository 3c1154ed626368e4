/*
 * Hosts an X5 web page for a carousel link. The URL comes from the saved CarouselNews bundle entry
 * and is loaded on lazy load, inside a title bar, bottom bar and progress bar styled in the app
 * colour. A custom WebViewClient swaps page fonts for a bundled one when the app font is not the
 * default, opens apk links outside the page, and reacts to load errors. Long-pressing an image
 * decodes a QR code and passes the result through MyHandler to a reused dialog. A JavaScript
 * bridge lets the page request client credentials, which are sent back only to pages on the link's
 * host.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.DecodeQrUtil;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabLinkFragment extends HBaseX5WebViewFragment implements JavaScriptInterface.IWebOperationDelegate {

    private CarouselNews mCarouselNews;

    private String mCarouselNewsLinkUrl;

    private ReadQrDialog readQrDialog;

    /**
     * Created together with the fragment and holding it only weakly, so a pending decode message
     * does not keep a discarded fragment alive.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // The link URL is kept apart from the news object so that onLazyLoad and getClientMsg can
        // use it. Without a bundle or a CarouselNews it stays null, and no page is loaded.
        if (savedInstanceState != null) {
            mCarouselNews = savedInstanceState.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsLinkUrl = mCarouselNews.getLinkUrl();
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_x5webview;
    }

    @SuppressLint({"AddJavascriptInterface"})
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // setTitleBar reads mCarouselNews, so initBundle has to have run before this point.
        setTitleBar();
        setShowBottom(true);
        mBack.setImageResource(R.drawable.wap_back_click);
        mRefresh.setImageResource(R.drawable.wap_refresh_click);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        // The progress bar is drawn as a horizontal clip of the app colour. Level 10000 is the top
        // of the Drawable level range, so the clip shows the full width.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable(DUtils.getAppColor(mContext)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(drawable);
        drawable.setLevel(10000);
        JavaScriptInterface jsi = new JavaScriptInterface(getContext());
        jsi.setWebOperationDelegate(this);
        // Page scripts reach the bridge under the name "jsInterface". Setting the delegate is what
        // routes the page's getClientMsg call back to this fragment.
        mWebView.addJavascriptInterface(jsi, "jsInterface");

        //添加标识字符串
        String oldAgent = mWebView.getSettings().getUserAgentString();
        // Appends a marker to the existing user agent, so pages can tell they run inside the app
        // while the original agent text is kept.
        String newAgent = oldAgent + " xyApp";
        mWebView.getSettings().setUserAgentString(newAgent);
        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Any ttf request is answered with the bundled font asset, whatever font the page
                // asked for. If opening the asset fails, the response carries a null stream.
                if (!DUtils.getAppFontIsDefault(mContext) && (url.endsWith("ttf") || url.endsWith("TTF"))) {
                    InputStream datatypeInputStream = null;
                    try {
                        datatypeInputStream = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return new WebResourceResponse("application/x-font-ttf", "utf-8", datatypeInputStream);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.endsWith("apk")) {
                    String tempUrl = url.startsWith("www") ? "http://" + url : url;
                    Uri uri = Uri.parse(tempUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // With the network up, the failing page is stopped and cleared; without it, only a
                // toast is shown and the page is left as it is.
                if (NetworkUtils.isAvailable(mContext)) {
                    view.stopLoading();
                    view.clearView();
                } else {
                    DZToastUtil.showShort(R.string.net_error);
                }
            }
        });
        mWebView.setOnLongClickListener(v -> {

            // Acts only on long presses over an image whose URL starts with "http"; the hit test's
            // extra holds that image URL.
            if (DecodeQrUtil.isClickImg(mWebView)) {
                String imgUrl = mWebView.getHitTestResult().getExtra();
                if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                    DecodeQrUtil.DecodeQRCode(imgUrl, new DecodeQrUtil.CallBack() {
                        @Override
                        public void decodeSuc(String result) {
                            // The decoded text is posted as message 0, so the dialog opens on the
                            // handler's thread and only if the fragment is still reachable. Decode
                            // failures and download callbacks do nothing.
                            Message message = new Message();
                            message.what = 0;
                            message.obj = result;
                            myHandler.sendMessage(message);
                        }

                        @Override
                        public void decodeFail() {

                        }

                        @Override
                        public void downSuc() {

                        }

                        @Override
                        public void downFail() {

                        }


                    });
                }
            }
            // Returning false leaves the long click unconsumed, so the default long-press handling
            // still runs.
            return false;
        });


    }

    /**
     * 客户端获取信息
     */
    @Override
    public void getClientMsg() {
        // The work is posted to the UI thread because it reads and loads through the WebView. If
        // mContext is not an Activity, nothing is sent.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String pageUrl = mWebView.getUrl();
                    // Credentials go only to a page whose host matches the link's host, ignoring
                    // letter case. A page with no URL or no host, or on any other host, gets
                    // nothing.
                    if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(mCarouselNewsLinkUrl)) {
                        return;
                    }
                    String pageHost = Uri.parse(pageUrl).getHost();
                    String linkHost = Uri.parse(mCarouselNewsLinkUrl).getHost();
                    if (pageHost == null || !pageHost.equalsIgnoreCase(linkHost)) {
                        return;
                    }
                    String token = DUtils.getAppToken(mContext);
                    String appId = DUtils.getAppId(mContext);
                    String appKey = DUtils.getAppKey(mContext);
                    String clientId = PushManager.getInstance().getClientid(mContext);
                    // String concatenation turns a null client id into the text "null" rather than
                    // failing.
                    clientId = clientId + "";
                    // Comma-joined in the fixed order token, app id, the constant 2, app key,
                    // client id. The result is passed as one single-quoted string argument to the
                    // page's getClientMsg function.
                    String clientMsg = token + "," + appId + ",2," + appKey + "," + clientId;
                    mWebView.loadUrl("javascript:getClientMsg('" + clientMsg + "')");
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The page loads only on lazy load and only when a link URL was restored; otherwise the
        // web view stays blank.
        if (!TextUtils.isEmpty(mCarouselNewsLinkUrl)) {
            mWebView.loadUrl(mCarouselNewsLinkUrl);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
        // Falls back to a fixed default title when there is no news object or its title is empty.
        mTitleBar.setTitle((mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle())) ? mCarouselNews.getTitle() : "现场");
        mTitleBar.setTitleColor(ContextCompat.getColor(mContext, R.color.white));
    }

    private void openDialog(String url) {
        // One dialog is reused across scans; later scans only replace its URL before it is shown
        // again.
        if (readQrDialog == null) {
            readQrDialog = new ReadQrDialog(mContext, url);
        } else {
            readQrDialog.setUrl(url);
        }
        readQrDialog.show();
    }

    private static class MyHandler extends Handler {
        private WeakReference<TabLinkFragment> weakReference;

        MyHandler(TabLinkFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message 0 is handled. The fragment is read through the weak reference, and the
            // message is dropped if the fragment is gone or the URL is empty.
            switch (msg.what) {
                case 0:
                    String url = (String) msg.obj;
                    TabLinkFragment fragment = weakReference.get();
                    if (!TextUtils.isEmpty(url) && fragment != null) {
                        fragment.openDialog(url);
                    }
                    break;
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Only a login that started from the page reloads the carousel link, so the page can pick
        // up the new session.
        if (mWebView != null && loginEvent.isFromH5()) {
            mWebView.loadUrl(mCarouselNews.getLinkUrl());
        }
    }

    @Override
    protected boolean isFullScreenPlayH5Video() {
        return true;
    }
}
