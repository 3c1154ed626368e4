/*
 * Wraps an X5 WebView. init installs two forwarding clients through super, and the overridden
 * setters only store the caller's clients, so every page event reaches the Listener first and the
 * stored client second. A file input follows a fixed path: onShowFileChooser saves the page's
 * callback in mFileUploadCallback, optionally waits for PermissionSupport, and showFileChooser
 * then starts a picker from the fragment. The fragment must pass its result into onActivityResult,
 * which answers the callback. setListener must be given a fragment before a page opens a file
 * input. onDestroy comes last, since the view is released there.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * X5 web view with the app's settings (JavaScript and DOM storage on, pages fitted to the width).
 * Page events, titles, progress and downloads go to the Listener; file inputs open a picker
 * through the fragment (after PermissionSupport, if set, granted camera and storage), whose result
 * comes back through onActivityResult.
 * <p>
 * Clients set with setWebViewClient / setWebChromeClient still get their callbacks: the view keeps
 * its own clients and forwards to them.
 */
public class X5AdvancedWebView extends WebView {

    /**
     * onActivityResult matches this code, so only the picker started by showFileChooser is
     * answered there.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * A weak reference, so the view doesn't keep the fragment alive; it is null when setListener
     * got no fragment, and file inputs are then answered with null.
     */
    private WeakReference<Fragment> mFragment;
    private Listener mListener;
    private PermissionSupport mPermissionSupport;
    private IScrollChangeListener mScrollChangeListener;
    private WebViewClient mCustomWebViewClient;
    private WebChromeClient mCustomWebChromeClient;
    /**
     * Holds the page's pending file callback; it is cleared after every answer, and a new file
     * input first answers the old one with null.
     */
    private ValueCallback<Uri[]> mFileUploadCallback;

    public X5AdvancedWebView(Context context) {
        super(context);
        init(context);
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setListener(Fragment fragment, Listener listener) {
        mFragment = fragment == null ? null : new WeakReference<>(fragment);
        mListener = listener;
    }

    public void setPermissionSupport(PermissionSupport permissionSupport) {
        mPermissionSupport = permissionSupport;
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    /**
     * Pages of every host load in the view; no host list is kept, so there is none to clear.
     */
    public void clearPermittedHostnames() {
    }

    /**
     * Video settings of the X5 core: standardMode plays page videos full screen the standard way,
     * supportLiteWnd allows the small floating window. Without the X5 core nothing changes.
     */
    public void setFullscreenH5VideoPlay(boolean standardMode, boolean supportLiteWnd) {
        // getX5WebViewExtension gives null when the X5 core is not in use, which is the case the
        // existing method comment covers.
        IX5WebViewExtension extension = getX5WebViewExtension();
        if (extension != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", standardMode);
            data.putBoolean("supportLiteWnd", supportLiteWnd);
            data.putInt("DefaultVideoScreen", 2);
            extension.invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Whether images from the network are held back.
     */
    public void setBlockNetworkImageEnabled(boolean block) {
        getSettings().setBlockNetworkImage(block);
    }

    /**
     * Shows the given HTML text.
     */
    public void loadHtml(String html) {
        // No base URL and no history URL are given; the text is read as text/html in utf-8.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * super is not called, so the forwarding client from init stays installed and this client only
     * receives the calls it forwards; passing null stops the forwarding.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        mCustomWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mCustomWebChromeClient = client;
    }

    /**
     * Hands the file picker's result to the page; other requests are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns early when no chooser is pending, which also covers results that arrive after
        // the callback was already answered.
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileUploadCallback == null) {
            return;
        }
        // result stays null when the user cancels or no intent comes back, and the page takes null
        // as no file chosen.
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // ClipData is checked first because a multi-select pick puts its files there: three
            // picked files give an array of three Uris. A single pick with only getData() gives an
            // array of one.
            if (intent.getClipData() != null) {
                result = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        mFileUploadCallback.onReceiveValue(result);
        // Cleared after answering, so a repeated result for the same request is ignored.
        mFileUploadCallback = null;
    }

    /**
     * Takes the view out of its parent and releases it; it can't be used afterwards.
     */
    public void onDestroy() {
        // The view is detached from its parent before destroy(), so no layout still holds a
        // destroyed view.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, then the listener gets the same four values.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Called from both constructors, so settings and clients are in place before any page loads.
     */
    protected void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // These must go through super, because this class's own setters only store a client for
        // forwarding.
        super.setWebViewClient(new ForwardingWebViewClient());
        super.setWebChromeClient(new ForwardingWebChromeClient());
        // Downloads are only reported to the Listener, with a file name guessed from the url,
        // content disposition and mime type; nothing is downloaded here.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                        long contentLength) {
                if (mListener != null) {
                    mListener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                            mimeType, contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    /**
     * Expects mFileUploadCallback to be set; both callers reach this method only after it is
     * assigned or checked for null.
     */
    private void showFileChooser(WebChromeClient.FileChooserParams params) {
        Fragment fragment = mFragment == null ? null : mFragment.get();
        // A fragment that is gone or not added can't start an activity for a result, so the page
        // is answered with null at once.
        if (fragment == null || !fragment.isAdded()) {
            mFileUploadCallback.onReceiveValue(null);
            mFileUploadCallback = null;
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = params == null ? null : params.getAcceptTypes();
        intent.setType(types != null && types.length > 0 && types[0] != null && !types[0].isEmpty() ? types[0] : "*/*");
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
    }

    private class ForwardingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns false when no custom client is set, so the view loads the url itself.
            return mCustomWebViewClient != null && mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // A null response lets the request load from the network as usual.
            return mCustomWebViewClient != null ? mCustomWebViewClient.shouldInterceptRequest(view, url) : null;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The Listener hears each event before the custom client does, in every forwarding
            // method below.
            if (mListener != null) {
                mListener.onPageStarted(url, favicon);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mListener != null) {
                mListener.onPageFinished(url);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mListener != null) {
                mListener.onPageError(errorCode, description, failingUrl);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    private class ForwardingWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mListener != null) {
                mListener.onProgressChanged(view, newProgress);
            }
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mListener != null) {
                mListener.onReceivedTitle(title);
            }
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Full-screen page video is shown only by a custom chrome client; without one, nothing
            // is displayed.
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onHideCustomView();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returns false without a custom chrome client, so no new window is created.
            return mCustomWebChromeClient != null
                    && mCustomWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                         final FileChooserParams params) {
            // An earlier pending callback is answered with null, so that page isn't left waiting
            // once it is replaced.
            if (mFileUploadCallback != null) {
                mFileUploadCallback.onReceiveValue(null);
            }
            mFileUploadCallback = filePathCallback;
            if (mPermissionSupport == null) {
                showFileChooser(params);
            } else {
                mPermissionSupport.requestCameraAndStoragePermission(new RequestPermissionResult() {
                    @Override
                    public void callResult(boolean granted) {
                        // The callback may have been answered or replaced while permission was
                        // being asked, so a late result with nothing pending is dropped.
                        if (mFileUploadCallback == null) {
                            return;
                        }
                        if (granted) {
                            showFileChooser(params);
                        } else {
                            mFileUploadCallback.onReceiveValue(null);
                            mFileUploadCallback = null;
                        }
                    }
                });
            }
            // Returning true tells the view that this code will answer filePathCallback itself.
            return true;
        }
    }

    /**
     * Events of the pages shown in the view.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        /**
         * suggestedFilename comes from URLUtil.guessFileName in init.
         */
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        /**
         * A link to a host outside the permitted ones; every host is permitted here.
         */
        void onExternalPageRequest(String url);

        void onReceivedTitle(String title);

        /**
         * newProgress is the load progress WebView reports, from 0 to 100.
         */
        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Asked for camera and storage before a file input opens the picker.
     */
    public interface PermissionSupport {
        /**
         * The implementer must call result.callResult; until it does, the file callback stays
         * pending, and it is released only when the next file input answers it with null.
         */
        void requestCameraAndStoragePermission(RequestPermissionResult result);
    }

    public interface RequestPermissionResult {
        void callResult(boolean granted);
    }

    /**
     * Scrolling of the page, as View.onScrollChanged reports it.
     */
    public interface IScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
