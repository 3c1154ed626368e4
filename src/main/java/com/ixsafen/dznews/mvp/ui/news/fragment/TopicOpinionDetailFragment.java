/*
 * Shows a topic opinion's detail page in an X5 web view, with a title bar (back and share), a
 * bottom comment bar and a JavaScript bridge exposed to the page as "jsInterface". The page URL
 * comes from the opinion passed to newInstance. initData also asks the presenter for the opinion
 * detail, and showTopicOpinionDetail replaces opinionData with the result. Through the bridge the
 * page can place a native video player over itself (optionally preceded by an advert player),
 * request client credentials, or open a comment reply; finished comments return through
 * onActivityResult, and commentSuc reloads the page. Lifecycle callbacks pause, resume and release
 * the shared video managers only when their play tag belongs to this fragment.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.titlebar.ImgBtnWithTxt;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerTopicCardDetailComponent;
import com.ixsafen.dznews.di.module.news.TopicCardDetailModule;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.TopicCardDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionCommentData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.VideoAdvertData;
import com.ixsafen.dznews.mvp.model.entity.core.WebVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter;
import com.ixsafen.dznews.mvp.tools.DecodeQrUtil;
import com.ixsafen.dznews.mvp.ui.main.activity.CommentActivity;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.widget.GSYADVideoPlayer;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class TopicOpinionDetailFragment extends HBaseX5WebViewFragment<TopicCardDetailPresenter>
        implements BaseShareUtil.IShareCallBack, TopicCardDetailContract.View,
        JavaScriptInterface.IWebWidgetDelegate,
        JavaScriptInterface.IWebOperationDelegate,
        JavaScriptInterface.IWebCommentDelegate {
    /**
     * Play tag of the main player; the advert player uses TAG + "ad". onPause, onResume and
     * onDestroy compare the managers' current tag with these, so playback started by another
     * screen with a different tag is left alone.
     */
    public static final String TAG = "TopicOpinionDetailFragment";

    /**
     * Read from the arguments in initBundle and replaced by the presenter result in
     * showTopicOpinionDetail. When it is null, the page loads an empty URL and the detail request
     * uses id 0.
     */
    private TopicOpinionDetailData opinionData;
    /**
     * Draft comment text passed into CommentActivity and read back from its result; cleared when a
     * reply starts and after a successful comment.
     */
    private String mCommentContent;
    /**
     * Comment being replied to. Its id, user id and user name go into addComment, and the field is
     * then set to null so the next comment has no reply target.
     */
    private TopicOpinionCommentData commentData;

    private LiveGSYVideoPlayer videoPlayer;
    /**
     * isPlaying and isADPlaying are snapshots taken in onPause, so onResume resumes only a manager
     * that was playing when the fragment paused.
     */
    private boolean isPlaying = false;
    private ShareDialog shareDialog;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private GSYADVideoPlayer adVideoPlayer;
    private boolean isADPlaying = false;
    private SimpleNews mSimpleNews;
    private VideoAdvertData mVideoAdvertData;
    /**
     * When this URL is non-empty, configVideoLocation and initVideoPlayer also add the advert
     * player and start it before the main video.
     */
    private String mVideoAdvertUrl;
    private ReadQrDialog readQrDialog;
    /**
     * The handler holds the fragment only through a WeakReference, so a QR result still queued
     * after the fragment is gone finds a null fragment and is dropped.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Stores the opinion under "KEY_OPINION_DATA", the same key initBundle reads back.
     */
    public static TopicOpinionDetailFragment newInstance(TopicOpinionDetailData opinionData) {
        TopicOpinionDetailFragment topicOpinionDetailFragment = new TopicOpinionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_OPINION_DATA", opinionData);
        topicOpinionDetailFragment.setArguments(bundle);
        return topicOpinionDetailFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects the mPresenter
        // that initData, onActivityResult and shareSuccess call.
        DaggerTopicCardDetailComponent
                .builder()
                .appComponent(appComponent)
                .topicCardDetailModule(new TopicCardDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        // With no bundle, opinionData stays null and later steps fall back to an empty URL or id
        // 0.
        if (bundle != null) {
            opinionData = bundle.getParcelable("KEY_OPINION_DATA");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_x5webview;
    }

    @Override
    protected boolean isFullScreenPlayH5Video() {
        return false;
    }

    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        initTitleBar();
        // Hides the empty or error overlay at once, so the web view is visible while the page
        // loads.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        initCommentBar();
        // One bridge object serves all three delegate roles, so page script reaches
        // onCommentReply, getClientMsg and configVideoLocation through the same "jsInterface"
        // name.
        JavaScriptInterface javaScriptInterface =
                new JavaScriptInterface(getContext());
        javaScriptInterface.setWebWidgetDelegate(this);
        javaScriptInterface.setWebOperationDelegate(this);
        javaScriptInterface.setWebCommentDelegate(this);
        mWebView.addJavascriptInterface(javaScriptInterface, "jsInterface");
        mWebView.loadUrl(opinionData == null ? "" : opinionData.getLinkUrl());
        mWebView.getSettings()
                .setUserAgentString(mWebView.getSettings().getUserAgentString() + " xyApp");
        // Network images stay blocked until onPageFinished unblocks them, so the page text can
        // appear before its images load.
        mWebView.getSettings().setBlockNetworkImage(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                          Message resultMsg) {
                // Instead of opening a separate window, the same view is handed back through the
                // transport message, so a link that asks for a new window loads in this view.
                WebView.WebViewTransport transport =
                        (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(view);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                // Passes the page's custom (full-screen) view to the base class helper after the
                // default handling; callOnHideCustomView undoes it.
                callOnShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                callOnHideCustomView();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                // When the user has chosen a non-default app font, each request whose URL ends in
                // "ttf" or "TTF" is answered with the bundled font asset, so the page renders in
                // that font. All other requests get the default handling.
                if (!DUtils.getAppFontIsDefault(mContext) && (s.endsWith("ttf") || s.endsWith("TTF"))) {
                    InputStream inputStream = null;
                    try {
                        inputStream = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
                }
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s.endsWith("apk")) {
                    if (s.startsWith("www")) {
                        s = "http://" + s;
                    }
                    Uri uri = Uri.parse(s);
                    Intent download = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(download);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, s);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lifts the image block set in initWidget, now that the page has finished loading.
                mWebView.getSettings().setBlockNetworkImage(false);
            }
        });
        // A long press acts only when the hit is an image whose URL starts with "http". It returns
        // false in every case, so the web view's own long-press handling still runs.
        mWebView.setOnLongClickListener(view -> {
            if (DecodeQrUtil.isClickImg(mWebView)) {       //判断被点击的是否为图片
                String picUrl = mWebView.getHitTestResult().getExtra();    //获取图片的路径
                if (!TextUtils.isEmpty(picUrl) && picUrl.startsWith("http")) {
                    DecodeQrUtil.DecodeQRCode(picUrl, new DecodeQrUtil.CallBack() {
                        @Override
                        public void downSuc() {

                        }

                        @Override
                        public void decodeSuc(String url) {
                            // A decoded QR link is posted to myHandler as message what=0, and the
                            // handler opens the dialog from there. The other callbacks do nothing,
                            // so download or decode failures are silent.
                            Message message = new Message();
                            message.what = 0;
                            message.obj = url;
                            myHandler.sendMessage(message);
                        }

                        @Override
                        public void decodeFail() {

                        }

                        @Override
                        public void downFail() {

                        }
                    });
                }
            }
            return false;
        });
    }

    /**
     * Turns a decoded QR URL into a call to openDialog without keeping a strong reference to the
     * fragment.
     */
    private static class MyHandler extends Handler {
        WeakReference<TopicOpinionDetailFragment> weakReference;

        MyHandler(TopicOpinionDetailFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what=0 is handled. An empty URL or an already collected fragment is ignored.
            switch (msg.what) {
                case 0:
                    String url = (String) msg.obj;
                    TopicOpinionDetailFragment fragment = weakReference.get();
                    if (!TextUtils.isEmpty(url) && fragment != null) {
                        fragment.openDialog(url);
                    }
                    break;
            }
        }
    }

    private void initCommentBar() {
        // Inflates the comment bar into bottom_container and sizes the container to full width and
        // content height. A tap anywhere on the container opens CommentActivity with the current
        // draft, an empty hint and request code 300.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_topic_opinion_detail_comment_bar, null);
        FrameLayout frameLayout = findViewById(R.id.bottom_container);
        ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.setLayoutParams(lp);
        frameLayout.setBackgroundResource(R.color.white);
        frameLayout.addView(view);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentActivity.startComment(TopicOpinionDetailFragment.this, mCommentContent, "", 300);
            }
        });
    }

    private void initTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Left title button: its text is hidden and it shows a back icon that finishes the hosting
        // activity through PageSkip.
        ImgBtnWithTxt title_left_btn = mTitleBar.findViewById(R.id.title_left_btn);
        View title_btn_text = title_left_btn.findViewById(R.id.title_btn_text);
        title_btn_text.setVisibility(View.GONE);
        ImageView imgLeft = (ImageView) title_left_btn.findViewById(R.id.title_btn_image);
        imgLeft.setImageResource(R.mipmap.ic_back_black);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageSkip.finishActivity(getActivity());
            }
        });
        ImgBtnWithTxt title_right_btn = mTitleBar.findViewById(R.id.title_right_btn);
        View titleRtText = title_right_btn.findViewById(R.id.title_btn_text);
        titleRtText.setVisibility(View.GONE);
        ImageView ivRight = (ImageView) title_right_btn.findViewById(R.id.title_btn_image);
        ivRight.setImageResource(R.mipmap.ic_share_detail_title);
        ivRight.setColorFilter(mContext.getResources().getColor(R.color.text_black));
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog is created on first tap and reused. Its data is refreshed from
                // the current opinionData on each tap.
                if (null == shareDialog) {
                    shareDialog = new ShareDialog(mContext);
                }
                if (null != opinionData) {
                    String img = "";
                    // Share image choice: the video cover when the opinion has a video URL,
                    // otherwise the first image in the list, otherwise an empty string.
                    if (TextUtils.isEmpty(opinionData.getVideoUrl())) {
                        if (opinionData.getImgList() != null && opinionData.getImgList().size() >= 1) {
                            img = opinionData.getImgList().get(0);
                        }
                    } else {
                        img = opinionData.getVideoImgUrl();
                    }
                    // The id is turned into text by appending "", and the link URL is passed after
                    // the share URL.
                    shareDialog.initData(TopicOpinionDetailFragment.this,
                            opinionData.getId() + "",
                            opinionData.getTitle(),
                            opinionData.getArgumentContent(),
                            opinionData.getShareUrl(),
                            img,
                            opinionData.getLinkUrl());
                }
                // The dialog is shown even when opinionData is null; it then keeps whatever data
                // it was given before, if any.
                shareDialog.show();
            }
        });
        ProgressBar webBar = findViewById(R.id.progressBarWeb);
        // The web progress bar draws a solid app-colored bar clipped from the left. ClipDrawable
        // levels run from 0 to 10000, so level 10000 shows the color unclipped.
        ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(DUtils.getAppColor(mContext)),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        webBar.setProgressDrawable(clipDrawable);
        clipDrawable.setLevel(10000);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the opinion detail for the current id, or 0 when no opinion was passed; the
        // result arrives in showTopicOpinionDetail.
        mPresenter.getTopicOpinionDetail(opinionData == null ? 0 : opinionData.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled, and a null intent is ignored. The returned text becomes
        // the draft whatever the result code, so text returned with another code is kept for the
        // next opening. Only result code 1 with non-empty text sends the comment.
        if (requestCode == 3) {
            if (data == null) {
                return;
            }
            mCommentContent = data.getStringExtra("KEY_COMMENT_CONTENT");
            if (resultCode == 1) {
                if (!TextUtils.isEmpty(mCommentContent)) {
                    // Without a reply target, the target id and user id are sent as 0 and the user
                    // name as "".
                    mPresenter.addComment(opinionData.getId(), mCommentContent,
                            commentData == null ? 0 : commentData.getId(),
                            commentData == null ? 0 : commentData.getUserId(),
                            commentData == null ? "" : commentData.getUserName(),
                            4L);
                    commentData = null;
                }
            }
        }
    }

    @Override
    public void onCommentReply(TopicOpinionCommentData commentData) {
        // For a reply, the draft is cleared, the target is remembered, and CommentActivity opens
        // with a hint formatted with the target's user name. A null target opens a plain comment
        // that keeps the existing draft.
        if (commentData != null) {
            mCommentContent = "";
            this.commentData = commentData;
            CommentActivity.startComment(this, mCommentContent, getString(R.string.opinion_comment_reply, commentData.getUserName()),
                    300);
        } else {
            CommentActivity.startComment(this, mCommentContent, "", 300);
        }
    }

    @Override
    public void getClientMsg() {
        // Called from page script. The work moves to the UI thread because the web view is driven
        // from there, and nothing happens when mContext is not an Activity.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Credentials are only sent when the loaded page's host matches the opinion
                    // link's host (see isOpinionPageLoaded).
                    if (!isOpinionPageLoaded()) {
                        return;
                    }
                    String token = DUtils.getAppToken(mContext);
                    String appID = DUtils.getAppId(mContext);
                    String appKey = DUtils.getAppKey(mContext);
                    // The push client id is appended to "", so a null id is sent as the text
                    // "null".
                    String clientID = PushManager.getInstance().getClientid(mContext) + "";

                    // The message joins token, app id, the literal "2", app key and client id with
                    // commas, and is passed as one quoted string to the page's getClientMsg
                    // function.
                    String msg = token + "," + appID + ","
                            + "2" + "," + appKey + "," + clientID;
                    mWebView.loadUrl("javascript:getClientMsg('" + msg + "')");
                }
            });
        }
    }

    private boolean isOpinionPageLoaded() {
        String pageUrl = mWebView == null ? null : mWebView.getUrl();
        String linkUrl = opinionData == null ? null : opinionData.getLinkUrl();
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(linkUrl)) {
            return false;
        }
        String linkHost = Uri.parse(linkUrl).getHost();
        return linkHost != null && linkHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Runs on the UI thread. It creates the main player on first use and releases it on later
     * calls, then places it over the web view at the entity's x, y, width and height using
     * AbsoluteLayout parameters.
     */
    @Override
    public void configVideoLocation(WebVideoEntity entity) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (mWebView == null || entity == null) {
                    return;
                }
                if (videoPlayer == null) {
                    videoPlayer = new LiveGSYVideoPlayer(mContext);
                } else {
                    videoPlayer.release();
                }
                AbsoluteLayout.LayoutParams layoutParams =
                        (AbsoluteLayout.LayoutParams) videoPlayer.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new AbsoluteLayout.LayoutParams(entity.getW(), entity.getH(),
                            entity.getX(), entity.getY());
                } else {
                    layoutParams.width = entity.getW();
                    layoutParams.height = entity.getH();
                    layoutParams.x = entity.getX();
                    layoutParams.y = entity.getY();
                }
                videoPlayer.setLayoutParams(layoutParams);

                // A view is added only when it has no parent, so repeated calls, or calls after a
                // completion callback removed the view, neither add it twice nor leave it out.
                if (!(videoPlayer.getParent() instanceof ViewGroup)) {
                    mWebView.addView(videoPlayer);
                }

                // The advert player gets the same rectangle and is added after the main player, so
                // it sits above it in the web view's child order.
                if (!TextUtils.isEmpty(mVideoAdvertUrl)) {
                    if (adVideoPlayer == null)
                        adVideoPlayer = new GSYADVideoPlayer(mContext);
                    AbsoluteLayout.LayoutParams adParams =
                            (AbsoluteLayout.LayoutParams) adVideoPlayer.getLayoutParams();
                    if (adParams == null) {
                        adParams = new AbsoluteLayout.LayoutParams(entity.getW(), entity.getH(),
                                entity.getX(), entity.getY());
                    } else {
                        adParams.width = entity.getW();
                        adParams.height = entity.getH();
                        adParams.x = entity.getX();
                        adParams.y = entity.getY();
                    }
                    adVideoPlayer.setLayoutParams(adParams);
                    if (!(adVideoPlayer.getParent() instanceof ViewGroup)) {
                        mWebView.addView(adVideoPlayer);
                    }
                }

                initVideoPlayer(entity);
            });
        }
    }

    /**
     * Builds the cover view (stub image and start button) and configures the main player, reusing
     * one option builder across calls. It then starts playback: the advert first when an advert
     * URL is set, otherwise the main video.
     */
    private void initVideoPlayer(WebVideoEntity entity) {
        View videoCover = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
        ImageView cover = videoCover.findViewById(R.id.video_player_cover_image);
        ImageView startPlay = videoCover.findViewById(R.id.video_player_cover_start);
        ImageLoader.with(mContext)
                .load(entity.getStubImgUrl())
                .into(cover);
        startPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button re-adds the advert player if a completion or error callback has
                // removed it, then starts it; without an advert it starts the main player.
                if (!TextUtils.isEmpty(mVideoAdvertUrl)) {
                    if (!(adVideoPlayer.getParent() instanceof ViewGroup)) {
                        mWebView.addView(adVideoPlayer);
                    }
                    adVideoPlayer.startPlayLogicJudgeWifi();
                } else {
                    videoPlayer.startPlayLogicJudgeWifi();
                }
            }
        });
        videoPlayer.getBackButton().setVisibility(View.GONE);

        if (gsyVideoOptionBuilder == null) {
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }

        // Lazy setup with cache-while-play. Rotation follows the device, landscape is locked in
        // full screen, and the play tag ties this playback to the lifecycle checks below.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(entity.getVideoUrl())
                .setThumbImageView(videoCover)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayTag(TAG)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion or error the player leaves full screen first, then every
                        // video in GSYVideoManager is released and the player view is removed from
                        // the web view. A later configVideoLocation adds it again.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        mWebView.removeView(videoPlayer);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        mWebView.removeView(videoPlayer);
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        // Audio playing in the page is stopped as soon as native playback is
                        // prepared, so the two don't play over each other.
                        stopWebAudio();
                    }
                })
                .build(videoPlayer);

        if (!TextUtils.isEmpty(mVideoAdvertUrl)) {
            // A tap on the advert while it is in a playing state opens the advert's news detail
            // page.
            adVideoPlayer.setScreenClickListener(new GSYADVideoPlayer.ScreenClickListener() {
                @Override
                public void onItemClick() {
                    if (adVideoPlayer.isInPlayingState()) {
                        PageSkip.skipNewsDetailPage(mContext, mVideoAdvertData.getSimpleNews());
                    }
                }
            });

            GSYVideoOptionBuilder adOptionBuilder = new GSYVideoOptionBuilder();
            adOptionBuilder
                    .setIsTouchWiget(false)
                    .setUrl(mVideoAdvertUrl)
                    .setSetUpLazy(true)
                    .setCacheWithPlay(true)
                    .setPlayTag(TAG + "ad")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // When the advert finishes, its manager is released, its view removed and
                        // the main player started, which is how the advert comes before the main
                        // video.
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            GSYVideoADManager.releaseAllVideos();
                            mWebView.removeView(adVideoPlayer);
                            videoPlayer.getCurrentPlayer().startPlayLogic();
                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {
                            super.onPlayError(url, objects);
                            if (adVideoPlayer.isIfCurrentIsFullscreen()) {
                                adVideoPlayer.onBackFullscreen();
                            }
                            GSYVideoADManager.releaseAllVideos();
                            // An advert error removes the advert view but does not start the main
                            // video here; the main player's own cover start button can still play
                            // it.
                            mWebView.removeView(adVideoPlayer);
                        }

                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            super.onStartPrepared(url, objects);
                            stopWebAudio();
                        }
                    })
                    .build(adVideoPlayer);

            adVideoPlayer.startPlayLogic();
        } else {
            videoPlayer.startPlayLogic();
        }

    }

    /**
     * Calls the page function stopAudio; it does nothing before the web view exists or after it is
     * gone.
     */
    private void stopWebAudio() {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:stopAudio()");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        final GSYVideoADManager gsyvideoADManager = GSYVideoADManager.instance();
        isPlaying = gsyVideoManager.isPlaying();
        isADPlaying = gsyvideoADManager.isPlaying();

        // Pauses a manager only if it is playing under this fragment's tag; for example, a manager
        // playing under another screen's tag keeps playing.
        if (isPlaying && gsyVideoManager.getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
        if (isADPlaying && gsyvideoADManager.getPlayTag().equals(TAG + "ad")) {
            GSYVideoADManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks the page to close its own media players through its closeMediaPlayer function
        // whenever the fragment stops.
        if (mWebView != null)
            mWebView.loadUrl("javascript:closeMediaPlayer()");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only what onPause saw playing, and only if the tag still belongs to this
        // fragment.
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
        if (isADPlaying && GSYVideoADManager.instance().getPlayTag().equals(TAG + "ad")) {
            GSYVideoADManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If either manager's current tag belongs to this fragment, both managers are released,
        // including the one whose tag did not match.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG) ||
                GSYVideoADManager.instance().getPlayTag().equals(TAG + "ad")) {
            GSYVideoManager.releaseAllVideos();
            GSYVideoADManager.releaseAllVideos();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the net_error string resource.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showTopicDetail(TopicCardDetailData topicCardDetailData) {

    }

    @Override
    public void showOpinionList(TopicCardDetailData topicCardDetailData) {

    }

    @Override
    public void showTopicOpinionDetail(TopicOpinionDetailData topicOpinionDetailData) {
        // Later shares, comments and the share dialog use this presenter result instead of the
        // data from the arguments.
        opinionData = topicOpinionDetailData;
    }

    @Override
    public void commentSuc() {
        // After a successful comment the draft is cleared and the page is reloaded, so the web
        // content can show the new comment.
        mCommentContent = "";
        mWebView.reload();
    }

    @Override
    public void readNews(String msg) {

    }

    @Override
    public void readNewsAction(String msg) {

    }

    @Override
    public void shareSuccess(SHARE_MEDIA shareMedia) {
        // The share platform is converted to the presenter's mode code and reported with the
        // opinion id and the constant 4L, the same constant addComment receives.
        int shareMode = BaseShareUtil.changePlatform(shareMedia);
        mPresenter.shareSuc(opinionData.getId(), shareMode, 4L);
    }

    private void openDialog(String url) {
        // The QR dialog is built once with the first URL; later results only replace its URL
        // before it is shown again.
        if (null == readQrDialog) {
            readQrDialog = new ReadQrDialog(mContext, url);
        } else {
            readQrDialog.setUrl(url);
        }
        readQrDialog.show();
    }

    @Override
    public boolean onBackPressed() {
        // Back first leaves a full-window video if one is showing, and that press is then
        // consumed; otherwise the base class decides.
        if (GSYVideoManager.backFromWindowFull(mContext)) {
            return true;
        }
        return super.onBackPressed();
    }
}
