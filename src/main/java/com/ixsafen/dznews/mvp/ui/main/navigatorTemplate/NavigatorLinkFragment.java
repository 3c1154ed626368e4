/*
 * Shows the page named by a CarouselNews link in the base class's WebView, with a progress bar in
 * the app color and back and refresh buttons at the bottom. initBundle stores the CarouselNews.
 * initWidget installs two JavaScript bridges, a long-press QR reader and a WebViewClient that
 * serves a bundled font, hands .apk links to other apps and handles load errors. onLazyLoad then
 * loads the link. Work from bridge and decode callbacks reaches the UI through runOnUiThread or
 * MyHandler, and getClientMsg answers only pages on the link's own host.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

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
import android.text.TextUtils;
import android.view.Gravity;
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
import com.ixsafen.dznews.mvp.ui.news.InterceptInterface;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NavigatorLinkFragment extends HBaseX5WebViewFragment implements InterceptInterface.OnInterceptListener, JavaScriptInterface.IWebOperationDelegate {

    /**
     * Supplies both the URL to load and the host that getClientMsg compares against; it is set
     * only from the bundle.
     */
    private CarouselNews mCarouselNews;
    /**
     * Created on first use by openDialog and then reused, so a single dialog shows whichever QR
     * URL was decoded last.
     */
    private ReadQrDialog readQrDialog;
    /**
     * The no-arg Handler constructor binds it to the looper of the thread that creates the
     * fragment, and decoded QR URLs are delivered back on that thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    public static NavigatorLinkFragment newInstance() {
        NavigatorLinkFragment fragment = new NavigatorLinkFragment();
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Stays null when the bundle has no "CarouselNews" entry.
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initBottomView();
        ProgressBar bar= (ProgressBar) findViewById(R.id.progressBarWeb);
        // ClipDrawable levels run from 0 to 10000, and ProgressBar sets the level from its
        // progress, so the app color is drawn clipped from the left in proportion to progress;
        // level 10000 starts it fully drawn.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(DUtils.getAppColor(mContext)),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        bar.setProgressDrawable(d);
        d.setLevel(10000);
        JavaScriptInterface jInterface = new JavaScriptInterface(getContext());
        jInterface.setWebOperationDelegate(this);
        // Pages reach jInterface as window.jsInterface, and its delegate is this fragment, which
        // is how delegate methods such as getClientMsg get called here.
        mWebView.addJavascriptInterface(jInterface, "jsInterface");
        InterceptInterface interceptInterface = new InterceptInterface(this);
        // Through xyJSBridge the page calls onIntercept to claim or release touch events.
        mWebView.addJavascriptInterface(interceptInterface, "xyJSBridge");
        // Appending keeps the default agent string and adds a marker that served pages can detect.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " xyApp");
        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                // When the user has picked a non-default app font, any request whose URL ends in
                // "ttf" or "TTF" is answered with the bundled asset font instead of going to the
                // network. Other spellings such as "Ttf", and all other URLs, get the default
                // handling.
                if (!DUtils.getAppFontIsDefault(mContext)) {
                    if (s.endsWith("ttf") || s.endsWith("TTF")) {
                        InputStream inputStream = null;
                        try {
                            inputStream = mContext.getAssets().open("fonts/FZBYST.ttf");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The WebView reads the stream as the response body.
                        WebResourceResponse response = new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
                        return response;
                    }
                }
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.endsWith("apk")) {
                    if (url.startsWith("www")) {
                        url = "http://" + url;
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // With a network, the failed page is stopped and blanked. Without one, only a
                // toast is shown and the error page stays.
                if (NetworkUtils.isAvailable(mContext)) {
                    webView.stopLoading();
                    webView.clearView();
                } else {
                    DZToastUtil.showShort(R.string.net_error);
                }
            }
        });
        mWebView.setOnLongClickListener(view -> {
            // QR decoding runs only for long presses on an image whose hit-test extra starts with
            // "http", which also admits "https" URLs.
            if (DecodeQrUtil.isClickImg(mWebView)) {
                String imgUrl = mWebView.getHitTestResult().getExtra();
                if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                    DecodeQrUtil.DecodeQRCode(imgUrl, new DecodeQrUtil.CallBack() {
                        @Override
                        public void decodeSuc(String qrUrl) {
                            // The result is sent as message 0, so MyHandler opens the dialog on
                            // the handler's thread rather than on the thread running the callback.
                            Message message = new Message();
                            message.what = 0;
                            message.obj = qrUrl;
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
            // Returning false leaves the long press unconsumed, so the WebView's default
            // long-press handling still runs.
            return false;
        });
    }

    @Override
    public void getClientMsg() {
        // Bridge calls may arrive off the main thread, while the WebView must be used on it, so
        // the work is posted to the Activity. If mContext is not an Activity, nothing is sent.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The URL is read only when the Runnable runs, so a page that has navigated to
                    // another host in the meantime gets nothing.
                    if (!isLinkOrigin(mWebView.getUrl())) return;
                    String channleToken = DUtils.getAppToken(mContext);
                    String sign = DUtils.getAppId(mContext);
                    String name = DUtils.getAppKey(mContext);
                    String deviceToken = PushManager.getInstance().getClientid(mContext) + "";
                    // The fields are joined with commas in a fixed order: token, id, the literal
                    // 2, key, push client id. A null client id becomes the text "null" through the
                    // earlier concatenation.
                    String clientMsg = channleToken + "," + sign + "," + 2 + "," + name + "," + deviceToken;
                    mWebView.loadUrl("javascript:getClientMsg('" + clientMsg + "')");
                }
            });
        }
    }

    private boolean isLinkOrigin(String url) {
        if (mCarouselNews == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(mCarouselNews.getLinkUrl())) return false;
        String pageHost = Uri.parse(url).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(mCarouselNews.getLinkUrl()).getHost());
    }

    private void initBottomView() {
        // Turns on the base class's bottom bar and gives its back and refresh buttons this
        // screen's icons.
        setShowBottom(true);
        mBack.setImageResource(R.drawable.wap_back_click);
        mRefresh.setImageResource(R.drawable.wap_refresh_click);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_x5webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loading waits for the lazy-load hook rather than happening in initWidget, and it is
        // skipped when the link is empty.
        if (!TextUtils.isEmpty(mCarouselNews.getLinkUrl())) mWebView.loadUrl(mCarouselNews.getLinkUrl());
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onIntercept(boolean intercept) {
        // true stops ancestor views from intercepting the WebView's touches and false hands them
        // back; the call is ignored while mWebView is null.
        if (mWebView != null) mWebView.requestDisallowInterceptTouchEvent(intercept);
    }

    private void openDialog(String qrUrl) {
        if (readQrDialog == null) {
            readQrDialog = new ReadQrDialog(mContext, qrUrl);
        } else {
            readQrDialog.setUrl(qrUrl);
        }
        readQrDialog.show();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Runs on the main thread. It reloads the configured link, not the current URL, and only
        // for logins flagged as coming from H5.
        if (mWebView != null&&event.isFromH5())
        {
            mWebView.loadUrl(mCarouselNews.getLinkUrl());
        }
    }

    @Override
    protected boolean isFullScreenPlayH5Video() {
        // Tells the base class to play HTML5 video in this page full screen.
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a destroyed
     * fragment reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<NavigatorLinkFragment> weakReference;

        MyHandler(NavigatorLinkFragment context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String qrUrl = (String) msg.obj;
                NavigatorLinkFragment fragment = weakReference.get();
                // Empty results are dropped, and so are messages whose fragment has already been
                // collected.
                if (!TextUtils.isEmpty(qrUrl) && fragment != null) {
                    fragment.openDialog(qrUrl);
                }
            }
        }
    }
}
