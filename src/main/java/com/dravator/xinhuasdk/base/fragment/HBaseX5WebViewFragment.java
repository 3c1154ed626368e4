/*
 * Abstract fragment that hosts an X5 web view with back, forward and refresh buttons, a load
 * progress bar, a bottom bar that slides in and out with scrolling, page video shown fullscreen
 * over the activity content view, and a long-press dialog for web images. initWidget wires the
 * widgets, web view clients and the scroll and long-click listeners. initData loads the two
 * bottom-bar animations; their listeners update the shared isShow flag, which the scroll listener
 * reads. Subclasses tune behavior through the protected hooks near the end, most of which
 * initWidget reads during setup. Saving an image downloads it through Glide on an I/O thread, then
 * copies it under a hashed name and asks the media scanner to index it.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.rqcode.CodeAnalyzeDialog;
import com.dravator.xinhuasdk.rqcode.CodeUtils;
import com.dravator.xinhuasdk.rqcode.WebLongPressAction;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.MD5;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Description: <BaseX5WebViewFragment><br>
 */

public abstract class HBaseX5WebViewFragment<P extends IPresenter> extends HBaseTitleFragment<P> implements X5AdvancedWebView.Listener, View.OnClickListener, X5AdvancedWebView.PermissionSupport {

    protected static final String READ_NEWS_PAUSED = "paused";
    protected static final String READ_NEWS_PLAYING = "playing";
    protected static final String READ_NEWS_STOP = "stop";
    protected static final String DEFULT_PLAY_TAG = "defultX5WapPlayTag";//wap h5页面视频播放，tag标记
    protected ImageButton mBack;
    protected ImageButton mForward;
    protected ImageButton mRefresh;
    protected String videoPlayTag = DEFULT_PLAY_TAG;
    public X5AdvancedWebView mWebView;
    protected ViewGroup h5VideoContent;
    protected LiveGSYVideoPlayer gsyVideoPlayer;
    protected RxPermissions rxPermission;
    /**
     * The page's fullscreen video view while it is shown, otherwise null; callOnShowCustomView
     * treats non-null as "already showing" and rejects a second view.
     */
    protected View h5VideoView = null;
    protected View mBottomView;
    /**
     * Slide-out and slide-in animations for mBottomView, created in initData and started by the
     * scroll listener set up in initWidget.
     */
    private Animation mAnimbottomOut, mAnimBottomIn;
    /**
     * Callback that arrived with the current fullscreen view; callOnHideCustomView tells it when
     * the view is hidden.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * True from initWidget until onDestroyView; getWebView returns null outside that window even
     * while mWebView is still set.
     */
    private boolean mIsWebViewAvailable;
    private OnTitleReceiveListener mOnTitleReceiveListener;
    private ProgressBar mPageLoadingProgressBar = null;
    /**
     * Whether scrolling may show or hide the bottom bar; set through setShowBottom.
     */
    private boolean mEnableShow = true;
    /**
     * True once the slide-out animation has started (bar hidden), false once slide-in starts; the
     * scroll listener checks it so the same animation is not replayed.
     */
    private boolean isShow = false;
    private WebLongPressAction mWebLongPressAction;
    /**
     * Created on the first image long press and reused for later presses.
     */
    private CodeAnalyzeDialog mCodeAnalyzeDialog = null;

    /**
     * Match-parent layout used when the fullscreen video view is added to the activity content
     * frame.
     */
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_x5webview;
    }


    @Override
    protected void onBindViewBefore(View view) {
        super.onBindViewBefore(view);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mIsWebViewAvailable = true;
        mBack = findViewById(R.id.wapBack);
        mBack.setOnClickListener(this);
        mRefresh = findViewById(R.id.wapRefresh);
        mRefresh.setOnClickListener(this);
        mForward = findViewById(R.id.wapForward);
        mForward.setOnClickListener(this);
        mBottomView = findViewById(R.id.bottomView);
        // The content frame is looked up only while the fragment is attached; if it stays null,
        // callOnShowCustomView ignores fullscreen video requests.
        if (null != getActivity() && isAdded()) {
            h5VideoContent = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // A subclass-provided long-press action wins; otherwise a default is built whose respond
        // and QR-analysis flags both follow isNeedRqCodeAnalyze, so by default a long press does
        // nothing.
        mWebLongPressAction = requestWebLongPressFunction();
        if (mWebLongPressAction == null) {
            mWebLongPressAction = WebLongPressAction.newBuilder()
                    .respond(isNeedRqCodeAnalyze())
                    .openWebImageRqCodeAnalyze(isNeedRqCodeAnalyze())
                    .codeAnalyzeResult(result -> handleRqCodeAnalyzResultAction(result))
                    .builder();

        }
        mWebView = (X5AdvancedWebView) findViewById(R.id.webView);
        mWebView.setListener(this, this);
        mWebView.setPermissionSupport(this);
        mWebView.clearPermittedHostnames();
        // Fullscreen H5 video is configured unless a subclass overrides isFullScreenPlayH5Video;
        // the mode flag comes from isStandardFullScreenPlayMode.
        if (isFullScreenPlayH5Video()) {
            mWebView.setFullscreenH5VideoPlay(isStandardFullScreenPlayMode(), false);
        }
        mWebView.setBlockNetworkImageEnabled(isBlockNetworkImage());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the web view load each link itself instead of passing it
                // elsewhere.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //更改Wap页面前进后退按钮状态
                changeWapForwardOrBackButtonStatus();
            }
        });
        // Fullscreen video requests go through callOnShowCustomView and callOnHideCustomView,
        // which attach the view to the activity content frame and detach it again.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                callOnShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                callOnHideCustomView();
            }
        };
        mWebView.setWebChromeClient(wvcc);
        // Example: scrolling from top offset 300 to 250 is a 50-pixel move toward the top, past
        // the 40 threshold, so a hidden bar slides in; a 30-pixel move in either direction does
        // nothing.
        mWebView.setIScrollChangeListener((l, t, oldl, oldt) -> {
            if (mEnableShow) { // 如果不启用无需执行
                // 当前的坐标小于之前的坐标超过阈值，执行底部栏显示动画
                if (oldt > t && oldt - t > 40) {
                    // 仅在底部栏已隐藏时执行显示动画
                    if (isShow) {
                        mBottomView.startAnimation(mAnimBottomIn);
                    }
                    // 当前的坐标大于之前的坐标超过阈值，执行底部栏隐藏动画
                } else if (oldt < t && t - oldt > 40) {
                    // 仅在底部栏未隐藏时执行隐藏动画
                    if (!isShow) {
                        mBottomView.startAnimation(mAnimbottomOut);
                    }
                }
            }
        });
        mWebView.setOnLongClickListener(view -> {
            // Acts only when a long-press action with respond enabled exists; the listener always
            // returns false, so the event is not consumed.
            if (mWebView != null && mWebLongPressAction != null && mWebLongPressAction.getBuilder() != null && mWebLongPressAction.getBuilder().isRespond()) {
                // CodeUtils.isClickImg decides whether the press hit an image; the hit-test extra
                // then carries that image's URL.
                if (CodeUtils.isClickImg(mWebView)) {
                    String extra = mWebView.getHitTestResult().getExtra();
                    boolean openWebImageRqCodeAnalyze = this.mWebLongPressAction.getBuilder().isOpenWebImageRqCodeAnalyze();
                    boolean openWebImageSave = this.mWebLongPressAction.getBuilder().isOpenWebImageSave();
                    boolean openWebImageShare = this.mWebLongPressAction.getBuilder().isOpenWebImageShare();
                    // Empty URLs and URLs containing "svg" or "SVG" are skipped, matching
                    // saveImageByGlide, which refuses the same URLs.
                    if (!TextUtils.isEmpty(extra) && !extra.contains("svg") && !extra.contains("SVG")) {
                        if (mCodeAnalyzeDialog == null) {
                            mCodeAnalyzeDialog = new CodeAnalyzeDialog(getActivity());
                        }
                        // The reused dialog is reconfigured on every press, so it reflects the
                        // current image URL and the action's flags.
                        mCodeAnalyzeDialog.setWebImagePath(extra);
                        mCodeAnalyzeDialog.setNeedImageSave(openWebImageSave);
                        mCodeAnalyzeDialog.setNeedImageShare(openWebImageShare);
                        mCodeAnalyzeDialog.setNeedImageCodeAnalyze(openWebImageRqCodeAnalyze);
                        mCodeAnalyzeDialog.setCustomHandleShareEvent(this.mWebLongPressAction.getBuilder().getCustomHandleShareEvent());
                        mCodeAnalyzeDialog.setCodeAnalyzeResultCall(this.mWebLongPressAction.getBuilder().getCodeAnalyzeResult());
                        mCodeAnalyzeDialog.setDialogItemClickListener((dialog, which) -> {
                            dialog.dismiss();
                            // Item index 1 is treated as save; storage read and write permissions
                            // are requested first, and nothing happens if they are denied.
                            if (which == 1) {
                                if (rxPermission == null) {
                                    rxPermission = new RxPermissions(getActivity());
                                }
                                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                webImageSave(extra);
                                            }
                                        });
                            }
                        });
                        mCodeAnalyzeDialog.checkShow();
                    }
                }
            }
            return false;
        });
        // The bottom bar starts hidden, with scroll-driven animation disabled, until something
        // calls setShowBottom(true).
        setShowBottom(false);
        initProgressBar();

    }

    /**
     * 更改Wap页面前进后退按钮状态
     */
    protected void changeWapForwardOrBackButtonStatus() {
        if (mWebView == null) {
            return;
        }
        if (mWebView.canGoForward()) {
            mForward.setImageResource(R.drawable.default_wap_forward_press_enable);
        } else {
            mForward.setImageResource(R.drawable.default_wap_forward_press);
        }
        if (mWebView.canGoBack()) {
            mBack.setImageResource(R.drawable.default_wap_back_press_enable);
        } else {
            mBack.setImageResource(R.drawable.default_wap_back_press);
        }
    }

    //进度条
    private void initProgressBar() {
        mPageLoadingProgressBar = findViewById(R.id.progressBarWeb);
        // Max 100 matches the 0 to 100 range that onProgressChanged receives.
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAnimbottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // setFillAfter keeps the bar at its slid-out position when the animation stops;
        // onAnimationEnd then sets it GONE.
        mAnimbottomOut.setFillAfter(true);
        mAnimbottomOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Marks the bar as hidden as soon as hiding starts, so further downward scrolls
                // during the animation do not restart it.
                isShow = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBottomView.setVisibility(View.GONE);
            }
        });
        mAnimBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        mAnimBottomIn.setFillAfter(true);
        mAnimBottomIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Clears the hidden mark and makes the view visible before it slides in, because
                // the slide-out left it GONE.
                isShow = false;
                mBottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        // getWebView starts returning null from here, although the web view itself is destroyed
        // only in onDestroy.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Destroys the web view and drops the reference; methods that null-check mWebView become
        // no-ops afterwards.
        if (mWebView != null) {
            mWebView.onDestroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Empty listener callbacks that subclasses may override.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    public X5AdvancedWebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is also passed on to the web view.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void onReceivedTitle(String title) {
        // The title reaches only the listener set through setOnTitleReceiveLisenter; with none set
        // it is dropped.
        if (mOnTitleReceiveListener != null)
            mOnTitleReceiveListener.OnTitleReceive(title);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // Downloads are not handled in the page; the URL is handed to
        // HAdvancedWebView.Browsers.openUrl, and mContext must be an Activity for this cast.
        HAdvancedWebView.Browsers.openUrl((Activity) mContext, url);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mPageLoadingProgressBar.setProgress(newProgress);
        // The bar hides only at exactly 100 and reappears for any lower value, such as when a new
        // page starts loading.
        if (newProgress == 100) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
        } else {
            mPageLoadingProgressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity; back and forward move only when the history allows
        // it.
        if (v == mBack) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
        } else if (v == mRefresh) {
            if (mWebView != null) {//判空
                mWebView.reload();
            }
        } else if (v == mForward) {
            if (mWebView != null && mWebView.canGoForward()) {
                mWebView.goForward();
            }
        }
    }

    /**
     * Sets visibility directly, without animation, and also gates the scroll listener; isShow is
     * left unchanged.
     */
    public void setShowBottom(boolean mEnableShow) {
        this.mEnableShow = mEnableShow;
        if (this.mEnableShow) {
            mBottomView.setVisibility(View.VISIBLE);
        } else {
            mBottomView.setVisibility(View.GONE);
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void requestCameraAndStoragePermission(X5AdvancedWebView.RequestPermissionResult result) {
        // RxPermissions is created on first use and shared with the image-save path of the
        // long-press dialog.
        if (rxPermission == null) {
            rxPermission = new RxPermissions(getActivity());
        }
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // The callback fires only when permission is granted; on denial the caller
                    // receives nothing.
                    if (granted) {
                        if (result != null) {
                            result.callResult(granted);
                        }
                    }
                });
    }


    public void setOnTitleReceiveLisenter(OnTitleReceiveListener listener) {
        mOnTitleReceiveListener = listener;
    }


    /**
     * Receives page titles forwarded from onReceivedTitle.
     */
    public interface OnTitleReceiveListener {
        void OnTitleReceive(String title);
    }

    /**
     * 图片保存
     */
    @SuppressLint("CheckResult")
    protected void webImageSave(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return;
        // Images are saved to the directory returned by FileUtils.getAppSDRoot(context, true).
        saveImageByGlide(imageUrl, FileUtils.getAppSDRoot(getContext(), true));

    }

    @SuppressLint("CheckResult")
    protected void saveImageByGlide(String imageUrl, String savePath) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(savePath))
            return;
        if (imageUrl.contains("svg") || imageUrl.contains("SVG"))
            return;

        // The application context is captured for the media-scan broadcast sent after the download
        // completes.
        final Context appContext = getContext().getApplicationContext();
        // Glide's blocking get runs on the I/O scheduler; the copy, broadcast and toasts run on
        // the main thread, and any download error reaches the error consumer, which shows the
        // failure toast.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File resourceFile = Glide.with((Context) mContext)
                    .load(imageUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            emitter.onNext(resourceFile);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                            if (file == null) {
                                HToast.showShort("保存失败,请检查网络是否正常");
                                return;
                            }
                            // The name comes from getTargetFileName, so one URL always maps to one
                            // file; if that file already exists it is reported as saved without
                            // copying again.
                            File saveTargetFile = new File(savePath, getTargetFileName(imageUrl, file.getPath()));
                            if (saveTargetFile.exists()) {
                                HToast.showShort("保存成功,请到相册查看");
                                return;
                            }
                            FileUtils.copyFile(file, saveTargetFile);
                            // The scan broadcast asks the media scanner to index the copied file
                            // so it appears in the gallery.
                            appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveTargetFile.getPath()))));
                            HToast.showShort("保存成功,请到相册查看");
                        },
                        throwable -> {
                            HToast.showShort("保存失败,请检查网络是否正常");
                        });
    }

    /**
     * Decodes only the image header (inJustDecodeBounds) to read the cached file's MIME type;
     * returns null for empty input. Example: a GIF downloaded from URL u is named MD5(u) + ".gif",
     * and other types get MD5(u) + ".jpg".
     */
    protected String getTargetFileName(String imageUrl, String cacheImagePath) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(cacheImagePath))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cacheImagePath, options);
        if (PictureMimeType.isGif(options.outMimeType)) {
            return MD5.getMD5(imageUrl) + ".gif";
        }
        return MD5.getMD5(imageUrl) + ".jpg";
    }

    /**
     * One fullscreen view at a time: a second request has its callback told at once that its view
     * is hidden. Without the content frame the request is ignored and its callback is not called.
     */
    protected void callOnShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (h5VideoContent == null) {
            return;
        }
        if (h5VideoView != null) {
            callback.onCustomViewHidden();
            return;
        }
        h5VideoView = view;
        mCustomViewCallback = callback;
        h5VideoView.setVisibility(View.VISIBLE);
        h5VideoView.setBackgroundColor(Color.WHITE);
        // The view covers the whole activity content area on a white background.
        h5VideoContent.addView(h5VideoView, lp);
    }

    /**
     * Notifies the stored callback, ignoring any exception it throws, then detaches the view and
     * clears h5VideoView so a new fullscreen request is accepted.
     */
    protected void callOnHideCustomView() {
        if (h5VideoView == null || h5VideoContent == null) {
            return;
        }
        try {
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
        } catch (Exception e) {
        }
        h5VideoView.setVisibility(View.GONE);
        h5VideoContent.removeView(h5VideoView);
        h5VideoView = null;
    }

    /**
     * 处理扫一扫之后的结果事件
     */
    @Deprecated
    protected void handleRqCodeAnalyzResultAction(String result) {
    }

    /**
     * Subclass hook read in initWidget; true stops the web view from loading network images.
     */
    protected boolean isBlockNetworkImage() {
        return false;
    }

    /**
     * Subclass hook read in initWidget; returning false leaves fullscreen H5 video unconfigured.
     */
    protected boolean isFullScreenPlayH5Video() {
        return true;
    }

    /**
     * 是否需要二维码分析功能
     */
    @Deprecated
    protected boolean isNeedRqCodeAnalyze() {
        // The default of false makes the built-in long-press action unresponsive.
        return false;
    }

    /**
     * 设置WebView长按事件功能
     */
    protected WebLongPressAction requestWebLongPressFunction() {
        // A non-null return replaces the default long-press action built in initWidget.
        return null;
    }

    /**
     * 是否使用标准的全屏播放
     */
    protected boolean isStandardFullScreenPlayMode() {
        // Passed as the first argument to setFullscreenH5VideoPlay when fullscreen video is
        // enabled.
        return false;
    }

}
