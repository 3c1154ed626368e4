/*
 * Shows a news article in an X5 web view and connects the page to native features: speech reading,
 * an inline video with an optional advert played first, QR decoding from long-pressed images,
 * sharing and pinch-driven font sizing. newInstance puts the id, link and template into arguments,
 * initBundle reads them back, and initData loads the link and asks the presenter for details
 * chosen by template. handleNewsDetail stores the result and loads its link when none was passed.
 * Page callbacks mostly hop to the UI thread and answer by loading javascript: URLs. The flags
 * isReading, isPlaying and isADPlaying carry playback state between lifecycle callbacks, and the
 * play tags TAG and TAG + "ad" limit pause, resume and release to players this fragment
 * configured.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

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
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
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
import com.dravator.intelligentspeech.speechSynthesizer.SpeechEntity;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.intelligentspeech.speechSynthesizer.listener.SpeechSynthesiezrListener;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerNewsDetailComponent;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.core.VideoAdvertData;
import com.ixsafen.dznews.mvp.model.entity.core.WebVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter;
import com.ixsafen.dznews.mvp.tools.DecodeQrUtil;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.widget.GSYADVideoPlayer;
import com.ixsafen.dznews.mvp.ui.news.widget.ScaleGestureWebView;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

public class NewsDetailFragment extends HBaseX5WebViewFragment<NewsDetailPresenter> implements
    NewsDetailContract.View, JavaScriptInterface.IWebWidgetDelegate, JavaScriptInterface
    .IWebShareDelegate, JavaScriptInterface.IWebOperationDelegate {

  /**
   * Play tag of the main video; the advert player uses TAG + "ad". onPause, onResume and onDestroy
   * compare the global managers' current tag against these before acting.
   */
  public static final String TAG = "NewsDetailFragment";

  private SimpleNews mSimpleNews;

  /**
   * Set only by the speech listener; onStop and onDestroy read it to decide whether reading must
   * be reported stopped or halted.
   */
  private boolean isReading = false;
  /**
   * When non-empty, initData loads it straight away, handleNewsDetail skips its own load, and
   * getClientMsg takes its host as the allowed page host.
   */
  private String mLink;
  /**
   * Defaults to -1 when the argument is missing; initData requests details for any value other
   * than 0, so -1 still triggers a request.
   */
  private long newsId;
  /**
   * Switched on in initData whenever newsId is not 0, so it must be non-null then, because a
   * switch on a null String throws.
   */
  private String template;
  private VideoAdvertData mVideoAdvertData;
  private LiveGSYVideoPlayer videoPlayer;
  private GSYADVideoPlayer adVideoPlayer;
  private GSYVideoOptionBuilder gsyVideoOptionBuilder;
  private ReadQrDialog        readQrDialog;

  /**
   * A non-empty value makes the advert player play before the main video and takes over the start
   * button.
   */
  private String mVideoAdvertUrl;

  /**
   * Toast labels for the six font levels, indexed directly by fontSize.
   */
  String[] items = {"小字体T", "中字体T", "大字体T", "超大字体T", "巨大字体T", "极大字体T"};
  /**
   * Font level kept within 0..5 by upFontSize and downFontSize, and passed to the page's
   * fontSize() function.
   */
  private int    fontSize;
  /**
   * Keeps isReading and the page's reading indicator in step with the speech engine; each callback
   * uses manual = true so only the page status is updated and the engine is not driven again from
   * inside its own callback.
   */
  SpeechSynthesiezrListener listener = new SpeechSynthesiezrListener() {

    @Override
    public void onInitError() {
      isReading = false;
      readNewsAction("stop", true);
    }

    @Override
    public void onSpeekStart(SpeechEntity text) {
      isReading = true;
      readNewsAction("playing", true);
    }

    @Override
    public void onSpeekFinish(String tag, SpeechEntity text) {
      isReading = false;
      readNewsAction("stop", true);
    }

    @Override
    public void onError(final int code, String message) {
      // The toast is posted to the UI thread, and its text depends on whether the device has
      // internet; the state reset below runs on the calling thread regardless.
      Activity activity = getActivity();
      if (activity != null) {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (DeviceUtils.hasInternet(mContext)) {
              DZToastUtil.showShort(R.string.speech_content_error);
            }
            else {
              DZToastUtil.showShort(R.string.net_error);
            }
          }
        });

      }


      isReading = false;
      readNewsAction("stop", true);
    }

    @Override
    public void onFocusChange(boolean focusChange) {
      // Regaining audio focus reports "playing" and losing it reports "paused", so the page button
      // follows focus changes made by other apps.
      if (focusChange) {
        isReading = true;
        readNewsAction("playing", true);
      }
      else {
        isReading = false;
        readNewsAction("paused", true);
      }
    }

    @Override
    public void onUserStop() {

    }

    @Override
    public void onGetDataFinish() {

    }

    @Override
    public void onAllFinish() {

    }

  };

  /**
   * Snapshots taken in onPause and consulted in onResume, so only playback that was running before
   * the pause is resumed.
   */
  private boolean isPlaying   = false;
  private boolean isADPlaying = false;

  /**
   * Created with the fragment; the QR decode callback posts its result here so openDialog runs on
   * this handler's thread.
   */
  private MyHandler myHandler = new MyHandler(this);
  /**
   * Holds the fragment through a weak reference so a queued message does not keep a destroyed
   * fragment alive.
   */
  private static class MyHandler extends Handler {
    WeakReference<NewsDetailFragment> weakReference;
    MyHandler(NewsDetailFragment fragment){
      weakReference =new WeakReference<NewsDetailFragment>(fragment);
    }
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          String url = (String) msg.obj;
          NewsDetailFragment fragment = weakReference.get();
          // An empty decoded text, or a fragment that has already been collected, drops the
          // message.
          if(!TextUtils.isEmpty(url) && fragment != null) {
            fragment.openDialog(url);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Builds the Dagger component with this fragment as the view, which injects mPresenter before
   * initData uses it.
   */
  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerNewsDetailComponent.builder()
        .appComponent(appComponent)
        .newsDetailModule(new NewsDetailModule(this))
        .build()
        .inject(this);
  }

  /**
   * The argument keys written here must match the ones initBundle reads.
   */
  public static Fragment newInstance(long id, String tempLinkUrl, String template) {
    NewsDetailFragment fragment = new NewsDetailFragment();

    Bundle bundle = new Bundle();
    bundle.putLong("SimpleNewsID", id);
    bundle.putString("SimpleNewsLinkUrl", tempLinkUrl);
    bundle.putString("SimpleNewsTemplate", template);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_x5webview_scale;
  }

  @Override
  protected void initBundle(Bundle bundle) {
    if (bundle != null) {
      newsId = bundle.getLong("SimpleNewsID", -1);
      mLink = bundle.getString("SimpleNewsLinkUrl");
      template = bundle.getString("SimpleNewsTemplate");
    }
  }

  @SuppressLint("AddJavascriptInterface")
  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);

    // Replaces the progress drawable with a horizontal clip of the app colour; level 10000 is the
    // full clip level, so the colour can cover the whole bar.
    ProgressBar progressbar = findViewById(R.id.progressBarWeb);
    ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(DUtils
        .getAppColor(mContext)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    progressbar.setProgressDrawable(clipDrawable);
    clipDrawable.setLevel(10000);

    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    fontSize = DUtils.getFontSize(getContext());
    // Appends " xyApp" to the existing user agent, so every request from this view carries that
    // extra token.
    mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " xyApp");
    // Network images stay blocked until onPageFinished unblocks them, so text is laid out before
    // images are fetched.
    mWebView.getSettings().setBlockNetworkImage(true);
    JavaScriptInterface localJavaScriptInterface = new JavaScriptInterface(getContext());
    localJavaScriptInterface.setWebWidgetDelegate(this);
    localJavaScriptInterface.setWebOperationDelegate(this);
    localJavaScriptInterface.setWebShareDelegate(this);

    // Exposes the delegate-backed interface to page JavaScript under the name jsInterface.
    mWebView.addJavascriptInterface(localJavaScriptInterface, "jsInterface");
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress can be reported at 99 and at 100, so the stored font size may be applied more
        // than once per load.
        if (newProgress >= 99) {
          mWebView.loadUrl("javascript:fontSize(" + fontSize + ")");
        }
      }

      @Override
      public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        // Hands the current view back as the target of a new window, so pages that open windows
        // keep loading in this same view.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;
        transport.setWebView(webView);
        message.sendToTarget();
        return true;
      }

      @Override
      public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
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
          public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // When the app font is not the default, every request ending in ttf or TTF is answered
            // with the bundled font asset. If the asset cannot be opened, the response carries a
            // null stream.
            if (!DUtils.getAppFontIsDefault(mContext)
                && (url.endsWith("ttf") || url.endsWith("TTF"))) {
              InputStream inputStream = null;
              try {
                inputStream = mContext.getAssets().open
                    ("fonts/FZBYST" + ".ttf");
              } catch (IOException e) {
                e.printStackTrace();
              }
              WebResourceResponse webResourceResponse = new WebResourceResponse
                  ("application/x-font-ttf", "utf-8", inputStream);
              return webResourceResponse;
            }
            return super.shouldInterceptRequest(webView, url);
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
            }
            return super.shouldOverrideUrlLoading(view, url);
          }

          @Override
          public void onPageFinished(WebView paramAnonymousWebView, String paramAnonymousString) {
            super.onPageFinished(paramAnonymousWebView, paramAnonymousString);
            // Unblocks the images that were blocked in initWidget.
            mWebView.getSettings().setBlockNetworkImage(false);
            //评论需要用到appId， projId， key
            DBaseCommParam commParam = new DBaseCommParam(mContext);
            String appId = commParam.getAppId();
            String appKey = commParam.getAppKey();
            String projId = commParam.getProjectId();
            // appId, projId and newsId are inserted as bare JavaScript values, while appKey is
            // wrapped in single quotes as a string.
            String url = "javascript:getComment(" + appId + ", " + projId + ", '" + appKey + "', " + newsId + ")";
            mWebView.loadUrl(url);
          }

        }
    );

    // Long-pressing an image whose hit-test extra starts with http sends it to QR decoding.
    // Returning false lets the web view's normal long-press handling still run.
    mWebView.setOnLongClickListener(v -> {
      if (DecodeQrUtil.isClickImg(mWebView)) {
        String extra = mWebView.getHitTestResult().getExtra();
        if (!TextUtils.isEmpty(extra) && extra.startsWith("http")) {
          DecodeQrUtil.DecodeQRCode(extra, new DecodeQrUtil.CallBack() {
            @Override
            public void downFail() {
            }

            @Override
            public void downSuc() {

            }

            @Override
            public void decodeFail() {
            }

            @Override
            public void decodeSuc(final String url) {
              // The decode result may arrive off the UI thread, so it is posted to myHandler with
              // what = 0, the only code the handler acts on.
              Message msg = new Message();
              msg.what = 0;
              msg.obj = url;
              myHandler.sendMessage(msg);
            }
          });
        }
      }
      return false;
    });

    ((ScaleGestureWebView) mWebView).setOnTouchScaleListener(new ScaleGestureWebView.OnTouchScaleListener() {
      @Override
      public void onTouchScaleBegin() {
        // Reloads the stored level at the start of each gesture, so a size saved by another page
        // is the starting point.
        fontSize = DUtils.getFontSize(getContext());
      }

      @Override
      public void onTouchScaleEnd(ScaleGestureDetector detector) {
        // One gesture moves at most one level: a factor above 1.2 (for example 1.5) steps up,
        // below 0.8 steps down, and anything in between leaves the size unchanged. The result is
        // then saved.
        double scale = detector.getScaleFactor();
        if (scale > 1.2) {
          upFontSize();
        } else if (scale < 0.8) {
          downFontSize();
        }
        DUtils.setFontSize(mContext, fontSize);
      }

      @Override
      public void onTouchScale() {

      }

    });
  }

  /**
   * Steps down one level; from 0 the value briefly becomes -1, is clamped back to 0 and only a
   * message is shown. From 3 it becomes 2, the page is updated and items[2] is shown.
   */
  public void downFontSize() {
    fontSize--;
    if (fontSize == -1) {
      fontSize = 0;
      showMessage("已调至最小字体");
    } else {
      changeFontSize(fontSize);
      showMessage(items[fontSize]);
    }
  }


  /**
   * Steps up one level; from 5 the value reaches 6, is clamped back to 5 and only a message is
   * shown, so items is never indexed past its last entry.
   */
  public void upFontSize() {
    fontSize++;
    if (fontSize == 6) {
      fontSize = 5;
      showMessage("已调至最大字体");
    } else {
      changeFontSize(fontSize);
      showMessage(items[fontSize]);
    }
  }

  /**
   * Only updates the loaded page; saving the level is left to the caller.
   */
  public void changeFontSize(int fontSize) {
    if (mWebView != null) {
      mWebView.loadUrl("javascript:fontSize(" + fontSize + ")");
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // A link passed as an argument is loaded at once, without waiting for the detail request.
    if (!TextUtils.isEmpty(mLink)) {
      mWebView.loadUrl(getTrulyLinkUrl(mLink));
    }

    //根据模板，请求新闻数据
    if (newsId != 0) {
      // TUPL003 and TUPL006 use the upload-content request, TUPL101 its own request, and every
      // other template the generic request that also receives the template.
      switch (template) {

        case "TUPL003":
        case "TUPL006":

          mPresenter.getUploadContentNewsDetail(newsId);
          break;
        case "TUPL101":
          mPresenter.getWZNewsDetail(newsId);
          break;
        default:
          mPresenter.getNewsDetail(newsId, template);
          break;
      }
    }
  }

  /**
   * Adds the IsVoiceReading flag as a query parameter, joined with "&" when the link already has
   * "?" and with "?" otherwise. For example, a link ending "?a=1" becomes "?a=1&IsVoiceReading="
   * followed by the app's value.
   */
  public String getTrulyLinkUrl(String url) {
    String extra = (url.contains("?") ? "&" : "?") +
        "IsVoiceReading=" + DUtils.getAppInitData(mContext)
        .getIsVoiceReading();
    return url + extra;
  }

  @Override
  public void handleNewsDetail(SimpleNews simpleNews) {
    // The loaded news is posted on the event bus before this fragment stores it.
    EventBus.getDefault().post(simpleNews);
    mSimpleNews = simpleNews;
    // Only a present advert sets mVideoAdvertUrl; otherwise the field keeps its earlier value.
    mVideoAdvertData = mSimpleNews.getVideoAdvertData();
    if (mVideoAdvertData != null) {
      mVideoAdvertUrl = mVideoAdvertData.getVideoUrl();
    }
    // Only loads the news link when no link came in the arguments, which would otherwise load the
    // page twice.
    if (TextUtils.isEmpty(mLink)) {
      mWebView.loadUrl(getTrulyLinkUrl(simpleNews.getLinkUrl()));
    }
  }

  public X5AdvancedWebView getDetailWebView() {
    return mWebView;
  }


  @Override
  public void getClientMsg() {
    //AppToken,AppId,AppKey
    if (mContext instanceof Activity) {
      ((Activity) mContext).runOnUiThread(new Runnable() {
        @Override public void run() {
          // Only a page on the host of the article's own link gets the client data.
          String link = !TextUtils.isEmpty(mLink) ? mLink : mSimpleNews != null ? mSimpleNews.getLinkUrl() : null;
          String pageUrl = mWebView.getUrl();
          String pageHost = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
          if (pageHost == null || TextUtils.isEmpty(link) || !pageHost.equalsIgnoreCase(Uri.parse(link).getHost())) {
            return;
          }
          String appToken = DUtils.getAppToken(mContext);
          String appId = DUtils.getAppId(mContext);
          String appKey = DUtils.getAppKey(mContext);
          int type = 2;
          String cid = PushManager.getInstance().getClientid(mContext);
          // Sends the token, app id, type 2, app key and push client id as one comma-separated
          // string wrapped in single quotes.
          String str = appToken + "," + appId + "," + type +
              "," + appKey + "," + cid;
          mWebView.loadUrl("javascript:getClientMsg('" + str + "')");
        }
      });
    }
  }

  @Override
  public void configVideoLocation(final WebVideoEntity webVideoEntity) {
    Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(() -> {
        if (mWebView == null || webVideoEntity == null) {
          return;
        }
        if (videoPlayer == null) {
          // A player from an earlier call is reused and released first, so only one main player
          // belongs to this view.
          videoPlayer = new LiveGSYVideoPlayer(mContext);
        }
        else {
          videoPlayer.release();
        }

        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) videoPlayer
            .getLayoutParams();
        if (layoutParams == null) {
          layoutParams = new AbsoluteLayout.LayoutParams(webVideoEntity.getW(),
              webVideoEntity.getH(), webVideoEntity.getX(), webVideoEntity.getY());
        }
        else {
          layoutParams.width = webVideoEntity.getW();
          layoutParams.height = webVideoEntity.getH();
          layoutParams.x = webVideoEntity.getX();
          layoutParams.y = webVideoEntity.getY();
        }
        videoPlayer.setLayoutParams(layoutParams);

        // Adds the player only when it is not already attached, because adding a view that still
        // has a parent throws.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
          mWebView.addView(videoPlayer);
        }

        // The advert player takes the same rectangle; it is added after the main player, so it is
        // drawn on top of it.
        if (!TextUtils.isEmpty(mVideoAdvertUrl)) {
          if (adVideoPlayer == null) {
            adVideoPlayer = new GSYADVideoPlayer(mContext);
          }
          AbsoluteLayout.LayoutParams adLayoutParams = (AbsoluteLayout.LayoutParams) adVideoPlayer
              .getLayoutParams();
          if (adLayoutParams == null) {
            adLayoutParams = new AbsoluteLayout.LayoutParams(webVideoEntity
                .getW(), webVideoEntity
                .getH(), webVideoEntity.getX(), webVideoEntity.getY());
          }
          else {
            adLayoutParams.width = webVideoEntity.getW();
            adLayoutParams.height = webVideoEntity.getH();
            adLayoutParams.x = webVideoEntity.getX();
            adLayoutParams.y = webVideoEntity.getY();
          }
          adVideoPlayer.setLayoutParams(adLayoutParams);
          if (!(adVideoPlayer.getParent() instanceof ViewGroup)) {
            mWebView.addView(adVideoPlayer);
          }
        }

        initVideoPlayer(webVideoEntity);
      });
    }
  }


  /**
   * Builds a cover with the stub image and a start button, configures the main player under TAG
   * and, when an advert exists, the advert player under TAG + "ad". It then starts the advert, or
   * the main video if there is no advert. Completion or error of either player releases it and
   * removes it from the web view.
   */
  private void initVideoPlayer(WebVideoEntity webVideoEntity) {

    View view = LayoutInflater.from(mContext).inflate(R.layout
        .video_player_cover_layout, null);
    ImageView imageView = view.findViewById(R.id
        .video_player_cover_image);
    ImageView startPlayView = view.findViewById(R.id.video_player_cover_start);
    ImageLoader.with(mContext).load(webVideoEntity.getStubImgUrl()).into(imageView);

    startPlayView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!TextUtils.isEmpty(mVideoAdvertUrl)) {
          // The advert player is removed from the web view when it completes or fails, so a new
          // start attaches it again.
          if (!(adVideoPlayer.getParent() instanceof ViewGroup)) {
            mWebView.addView(adVideoPlayer);
          }
          adVideoPlayer.startPlayLogicJudgeWifi();
        }
        else {
          videoPlayer.startPlayLogicJudgeWifi();
        }
      }
    });

    // The back button is hidden while the player sits inline in the page.
    videoPlayer.getBackButton().setVisibility(View.GONE);

    if (gsyVideoOptionBuilder == null) {
      gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }
    gsyVideoOptionBuilder.setIsTouchWiget(false)
        .setUrl(webVideoEntity.getVideoUrl())
        .setThumbImageView(view)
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
            // Leaves fullscreen before releasing, then detaches the finished player from the page.
            if (videoPlayer.isIfCurrentIsFullscreen()) {
                videoPlayer.onBackFullscreen();

            }
            GSYVideoManager.releaseAllVideos();
            if (mWebView != null) {
              mWebView.removeView(videoPlayer);
            }
          }

          @Override
          public void onPlayError(String url, Object... objects) {
            super.onPlayError(url, objects);
            if (videoPlayer.isIfCurrentIsFullscreen()) {
              videoPlayer.onBackFullscreen();

            }
            GSYVideoManager.releaseAllVideos();
            if (mWebView != null) {
              mWebView.removeView(videoPlayer);
            }
          }

          @Override
          public void onStartPrepared(String url, Object... objects) {
            super.onStartPrepared(url, objects);
            // Stops any audio playing in the page as soon as native playback is being prepared.
            stopWebAudio();
          }
        }).build(videoPlayer);


    if (!TextUtils.isEmpty(mVideoAdvertUrl)) {
      // A tap on the advert opens the advertised news only while the advert is playing.
      adVideoPlayer.setScreenClickListener(new GSYADVideoPlayer.ScreenClickListener() {
        @Override
        public void onItemClick() {
          if (adVideoPlayer
              .isInPlayingState()) {
            PageSkip.skipNewsDetailPage(mContext, mVideoAdvertData.getSimpleNews());
          }
        }
      });

      GSYVideoOptionBuilder adVideoOptionBuilder = new GSYVideoOptionBuilder();
      adVideoOptionBuilder.setIsTouchWiget(false)
          .setUrl(mVideoAdvertUrl)
          .setSetUpLazy(true)
          .setCacheWithPlay(true)
          .setPlayTag(TAG + "ad")
          .setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
              super.onAutoComplete(url, objects);
              // When the advert completes, it is released and removed, and the main player starts,
              // so the advert always comes before the main video.
              GSYVideoADManager.releaseAllVideos();
              if (mWebView != null) {
                mWebView.removeView(adVideoPlayer);
              }
              videoPlayer.getCurrentPlayer().startPlayLogic();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
              super.onPlayError(url, objects);
              if (adVideoPlayer.isIfCurrentIsFullscreen()) {
                adVideoPlayer.onBackFullscreen();

              }
              GSYVideoADManager.releaseAllVideos();
              if (mWebView != null) {
                mWebView.removeView(adVideoPlayer);
              }
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
              super.onStartPrepared(url, objects);
              stopWebAudio();
            }


          }).build(adVideoPlayer);

      // Starts playback right after setup; the cover's start button replays it later.
      adVideoPlayer.startPlayLogic();
    }
    else {
      videoPlayer.startPlayLogic();
    }
  }

  @Override
  public void readNews(final String content) {
    Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {

          EventBus.getDefault().post(new SpeechControlEvent(false));
          SpeechSynthesizerManage.instance().addSpeechSynthesiezrListener(listener);

          SpeechEntity entity = new SpeechEntity();
          // Uses the loaded news id when details have arrived, else the id from the arguments.
          entity.setId(mSimpleNews != null ? mSimpleNews.getId() : newsId);
          entity.setContent(content.trim());
          SpeechSynthesizerManage.instance().startSpeak(entity);

        }
      });

    }
  }

  @Override
  public void readNewsAction(final String actionName) {
    // Calls from the page pass manual = false, so the speech engine is actually resumed or paused.
    readNewsAction(actionName, false);
  }

  /**
   * @param manual 为 true 时只同步网页状态，不控制语音播放
   */
  public void readNewsAction(final String actionName, final boolean manual) {
    // "playing" stops page audio and resumes speech, "paused" pauses speech, and "stop" leaves the
    // engine alone; with manual set, only the page status changes. Any action name, even an
    // unknown one, is still reported through readNewsStatus.
    if (mContext instanceof Activity) {
      ((Activity) mContext).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          switch (actionName) {
            case "playing":
              //if media has playing, then stop web audio playing
              stopWebAudio();
              if (!manual) {
                SpeechSynthesizerManage.instance().resume();
              }
              break;
            case "paused":
              if (!manual) {
                SpeechSynthesizerManage.instance().pause();
              }
              break;
            case "stop":

              break;

          }
          if (mWebView != null) {
            mWebView.loadUrl("javascript:readNewsStatus('" + actionName + "')");
          }
        }
      });
    }
  }


  private void stopWebAudio() {
    if (mWebView != null) {
      mWebView.loadUrl("javascript:stopAudio()");

    }
  }

  @Override
  protected boolean isFullScreenPlayH5Video() {
    return false;
  }

  @Override
  public void onPause() {
    super.onPause();
    GSYVideoManager videoManager = GSYVideoManager.instance();
    GSYVideoADManager adManager = GSYVideoADManager.instance();
    isPlaying = videoManager.isPlaying();
    isADPlaying = adManager.isPlaying();

    if (isPlaying && videoManager.getPlayTag().equals(TAG)) {
      GSYVideoManager.onPause();
    }

    if (isADPlaying && adManager.getPlayTag().equals(TAG + "ad")) {
      GSYVideoADManager.onPause();
    }
  }

  @Override
  public void onStop() {
    // Reports reading as stopped only to the page, because manual is true, and asks the page to
    // close its media player.
    super.onStop();
    if (isReading) {
      readNewsAction("stop", true);
    }

    if (mWebView != null) {
      mWebView.loadUrl("javascript:closeMediaPlayer()");

    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Resumes only what onPause saw playing, and only while the tag still belongs to this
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
    if (isReading) {
      SpeechSynthesizerManage.instance().stop();
    }
    SpeechSynthesizerManage.instance().removeSpeechSynthesiezrListener(listener);
    // If either manager's current tag belongs to this fragment, both managers release all their
    // videos.
    if (GSYVideoManager.instance().getPlayTag().equals(TAG) || GSYVideoADManager.instance()
        .getPlayTag()
        .equals(TAG + "ad")) {
      GSYVideoManager.releaseAllVideos();
      GSYVideoADManager.releaseAllVideos();
    }

  }

  @Override
  public boolean onBackPressed() {
    // Back first leaves a fullscreen video window, and falls through to the base handling only
    // when none was open.
    return GSYVideoManager.backFromWindowFull(mContext) || super.onBackPressed();
  }


  /**
   * The view-contract methods down to setData, except showMessage, do nothing here.
   */
  @Override
  public void killMyself() {

  }

  @Override
  public void launchActivity(Intent intent) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(String message) {
    DZToastUtil.showShort(message);
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void share(SHARE_MEDIA share_media) {
    if (mSimpleNews == null) {
      return;
    }

    BaseShareUtil.getInstance(mContext, sharedMedia -> {
      if (sharedMedia == null || mSimpleNews == null) {
        return;
      }
      int channel = BaseShareUtil.changePlatform(sharedMedia);
      mPresenter.shareSuc(mSimpleNews.getId(), channel, mSimpleNews.getType());
    }).shareCustom(mSimpleNews.getTitle(), mSimpleNews.getMeno(), mSimpleNews.getShareUrl(),
        mSimpleNews.getImgUrl(), share_media);
  }

  //open dialog
  private void openDialog(final String text) {

    // One dialog is created lazily and reused; later decodes only replace its text before it is
    // shown again.
    if (readQrDialog == null) {
      readQrDialog = new ReadQrDialog(mContext, text);
    }
    else {
      readQrDialog.setUrl(text);
    }

    readQrDialog.show();
  }
}
