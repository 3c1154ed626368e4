/*
 * Shows a page in an HAdvancedWebView that takes the whole fragment. It hides the inherited title
 * bar and divider, turns JavaScript on and keeps navigation in the same view. The fragment passes
 * resume and pause on to the web view and destroys the view when the fragment is destroyed.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;

/**
 * The system-WebView twin of {@link HBaseX5WebViewFragment}: a page in an
 * {@link HAdvancedWebView} that fills the fragment (title bar and divider hidden), with
 * JavaScript on and links opened in the same view.
 */
public abstract class HBaseWebViewFragment<P extends IPresenter> extends HBaseTitleFragment<P> {
    protected HAdvancedWebView mWebView;
    protected LiveGSYVideoPlayer gsyVideoPlayer;
    protected String videoPlayTag;

    @Override
    protected int getContentLayoutId() {
        return R.layout.core_fragment_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // mTitleBar and mViewDivider were found in onBindViewBefore, which runs before initWidget.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mWebView = findViewById(R.id.core_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes clicked links load in this view instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The view pauses before super.onPause, the reverse of onResume, where it resumes after
        // super.
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            // Cleared after destroy, so the null checks in onResume and onPause skip the destroyed
            // view.
            mWebView = null;
        }
        super.onDestroy();
    }
}
