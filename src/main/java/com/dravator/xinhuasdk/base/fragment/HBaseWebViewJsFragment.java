/*
 * Connects a WebView page to native features in both directions. A JavaScript interface registered
 * on the WebView forwards page calls into the XyJavaScriptInterfaceCallBack methods here. The
 * fragment answers by running webJSBridge functions through loadUrl, with arguments encoded as
 * JSON by Gson. Sharing, image picking, confirm dialogs and inline video are handled in this
 * class. Inline video reuses one player laid over the page. A play tag shared with GSYVideoManager
 * limits pausing and releasing to playback started under this fragment's tag.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.umeng.share.ShareManager;
import com.umeng.share.sharePerform.IShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;
import com.dravator.xinhuasdk.widget.webview.XyJavaScriptInterface;
import com.dravator.xinhuasdk.widget.webview.XyJavaScriptInterfaceCallBack;
import com.dravator.xinhuasdk.widget.webview.entity.JsonAlertOrToastInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageParams;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmParam;
import com.dravator.xinhuasdk.widget.webview.entity.JsonLoginParam;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonReadNewsStatusParam;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonVideoInfo;

import java.util.List;

public abstract class HBaseWebViewJsFragment extends HBaseWebViewFragment implements XyJavaScriptInterfaceCallBack {
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // The interface is added only after the parent's initWidget has run. The page reaches it
        // under XyJavaScriptInterface.NAME, and it calls back into this fragment.
        super.initWidget(savedInstanceState);
        mWebView.addJavascriptInterface(new XyJavaScriptInterface(this, mContext, mWebView), XyJavaScriptInterface.NAME);
    }

    @Override
    public void openBrowser(String url) {
    }

    @Override
    public void hiddenAppbar() {

    }

    @Override
    public void getData(String callback) {

    }

    @Override
    public void openComment(String newsId) {

    }

    @Override
    public void refreshComment() {

    }

    @Override
    public void share(JsonShareInfo info) {
        // Shares the page's title, description, link and image through a share board. Each outcome
        // is reported back to the page: onResult sends shareSuccess, onError sends shareError and
        // onCancel sends shareCancel, while onStart sends nothing.
        new ShareManager.Builder(getActivity())
                .shareData(info.getTitle(), info.getDesc(), info.getLink(), info.getImgUrl())
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new IShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        notifyJsShareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        notifyJsShareError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        notifyJsShareCancel();
                    }
                })
                .build()
                .performShare();
    }

    @Override
    public void playVideo(JsonVideoInfo info) {
        // release stops earlier playback but keeps the object, so the null check below creates a
        // player only on the first call.
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.release();
        }
        if (gsyVideoPlayer == null) {
            gsyVideoPlayer = new LiveGSYVideoPlayer(mContext);
        }
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WebView is an AbsoluteLayout, so these params let x and y place the player at page
        // coordinates. The WRAP_CONTENT height given here is replaced by info's height below.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(p);
        // The int casts truncate the page's values; for example, an offsetY of 120.7 becomes y =
        // 120.
        params.y = (int) info.getOffsetY();
        params.x = (int) info.getOffsetX();
        params.height = (int) info.getHeight();
        params.width = (int) info.getWidth();
        gsyVideoPlayer.setLayoutParams(params);
        // Android throws if a view that already has a parent is added again. The player is
        // therefore added only when detached, for example on the first call or after a completion
        // or error callback removed it.
        if (!(gsyVideoPlayer.getParent() instanceof ViewGroup)) {
            mWebView.addView(gsyVideoPlayer);
        }
        initVideoPlayer(info.getPoster(), info.getUrl());
    }

    @Override
    public void playVrFull(String url) {
    }

    /**
     * 播放视频全屏
     */
    @Override
    public void playVideoFull(String url) {

    }

    /**
     * Requires gsyVideoPlayer to exist, as playVideo ensures. Builds a cover from the poster,
     * applies the options and this fragment's play tag, then starts playback.
     */
    protected void initVideoPlayer(String poster, String url) {
        //关闭返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        //增加封面
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_default_view, null);
        ImageView ivCover = inflate.findViewById(R.id.iv_player_cover);
        ImageView ivBigStart = inflate.findViewById(R.id.iv_big_start);
        ivBigStart.setVisibility(View.VISIBLE);
        // Tapping the big start icon on the cover runs the same start logic used at the end of
        // this method.
        ivBigStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gsyVideoPlayer.startPlayLogicJudgeWifi();
            }
        });

        ImageLoader.with(mContext)
                .isIgnorePicTextMode(false)
                .scale(1)
                .load(poster).into(ivCover);
        // The tag set here is what onAutoComplete, readNews and readNewsPlay compare with
        // GSYVideoManager's current tag.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(inflate)//增加封面
                .setUrl(url)
                .setSetUpLazy(true)//构成赋值，播放时赋值
                .setCacheWithPlay(true)//边播边缓存
                .setRotateViewAuto(true)
                .setLockLand(true)//锁定为横屏
                .setPlayTag(getVideoPlayTag())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Full screen is exited first. The shared manager is then released only if
                        // its current tag is this fragment's, which leaves playback under other
                        // tags running.
                        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            gsyVideoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())){
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (gsyVideoPlayer.getParent() instanceof ViewGroup) {
                            // Detaching the player after it finishes lets the next playVideo call
                            // add it again.
                            mWebView.removeView(gsyVideoPlayer);
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // On error the player is also detached, but the shared manager is not
                        // released.
                        if (gsyVideoPlayer.getParent() instanceof ViewGroup) {
                            mWebView.removeView(gsyVideoPlayer);
                        }
                    }
                }).build(gsyVideoPlayer);
        gsyVideoPlayer.startPlayLogicJudgeWifi();
    }


    protected void setVideoPlayTag(String tag) {
        // Null or empty tags are ignored, so the previous tag, or the default from
        // getVideoPlayTag, stays in effect.
        if (TextUtils.isEmpty(tag)){
            return;
        }
        this.videoPlayTag = tag;
    }

    protected String getVideoPlayTag(){
      // Falls back to a fixed default when no tag has been set, so this side of each tag
      // comparison is never null.
      return  TextUtils.isEmpty(videoPlayTag)?"defultWapPlayTag" : videoPlayTag;
    }

    @Override
    public void previewImage(int position, List<JsonPicInfo> list) {

    }

    @Override
    public void readNews(String id) {
        // Pauses only when a player exists and the manager's current tag matches this fragment's,
        // so playback under another tag is not touched.
        if (gsyVideoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void readNewsPlay() {
        // Uses the same pause rule as readNews.
        if (gsyVideoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void readNewsPaused() {

    }

    @Override
    public void readNewsStop() {

    }


    @Override
    public void login() {

    }


    @Override
    public void explore(String url) {

    }

    @Override
    public void chooseImage(JsonChooseImageInfo info) {
        // Opens the image gallery with at most info.getCount() picks and cropping off. The camera
        // entry is shown only when sourceType contains "camera", so sourceType must be non-null.
        // The result is delivered to this fragment under request code 188.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(info.getCount())
                .isCamera(info.getSourceType().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    @Override
    public void confirm(final JsonConfirmInfo info) {
        // Builds a dialog from the page's title and button labels. The confirm button sends
        // sureValue and the cancel button sends cancelValue back through notifyConfirm.
        CommonDialog build = new CommonDialog.Builder(getActivity())
                .setTitle(info.getTitle())
                .setConfirm(info.getBtnSure())
                .setCancel(info.getBtnCancel())
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        notifyConfirm(info.getSureValue());
                    }

                    @Override
                    public void onCancelClick() {
                        notifyConfirm(info.getCancelValue());
                    }

                    @Override
                    public void onContentInput(String text) {

                    }
                }).build();
        // getActivity() must be non-null here. The dialog is not shown while the activity is
        // finishing.
        if (!getActivity().isFinishing())
            build.show();
    }

    @Override
    public void openNews(String newsId) {

    }

    @Override
    public void openUrl(String url) {

    }

    @Override
    public void openScreen(String orientation) {

    }

    @Override
    public void alert(JsonAlertOrToastInfo info) {

    }

    //js桥接方法

    /**
     * 通知js登录成功
     */
    public void notifyJsLoginSuccess(JsonLoginParam param) {
        // A null param sends nothing.
        if (param == null) return;
        // The param is encoded as a JSON object and passed as the only argument of
        // webJSBridge.loginSuccess.
        mWebView.loadUrl("javascript: webJSBridge.loginSuccess(" + new Gson().toJson(param) + ")");
    }


    /**
     * 通知js登录取消
     */
    public void notifyJsLoginCancel() {
        mWebView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * 通知js登录失败
     */
    public void notifyJsLoginError() {
        mWebView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * 通知js 阅读结束
     */
    public void notifyJsReadNewsEnd() {
        mWebView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }

    /**
     * 通知js 阅读出错
     */
    public void notifyJsReadNewsError() {
        mWebView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    /**
     * 通知新闻的阅读状态
     */
    public void notifyJsReadNewsStatus(String status) {
        // A null or empty status sends nothing to the page.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // The status is wrapped in a JsonReadNewsStatusParam, so the page receives an object
        // holding the status rather than a bare string.
        JsonReadNewsStatusParam param = new JsonReadNewsStatusParam();
        param.setStatus(status);
        mWebView.loadUrl("javascript: webJSBridge.readNewsStatus(" + new Gson().toJson(param) + ")");
    }

    /**
     * 通知分享成功
     */
    public void notifyJsShareSuccess() {
        mWebView.loadUrl("javascript: webJSBridge.shareSuccess()");
    }

    /**
     * 通知分享失败
     */
    public void notifyJsShareError() {
        mWebView.loadUrl("javascript: webJSBridge.shareError()");
    }

    /**
     * 通知分享取消
     */
    public void notifyJsShareCancel() {
        mWebView.loadUrl("javascript: webJSBridge.shareCancel()");
    }

    /**
     * 通知选图成功
     */
    public void notifyJsChooseImageSuccess(List<String> imgs) {
        // A null or empty list sends nothing, so for an empty pick the page hears only what
        // notifyJsChooseImageCancel sends, if it is called.
        if (imgs == null || imgs.isEmpty()) return;
        JsonChooseImageParams param = new JsonChooseImageParams();
        param.setImgDatas(imgs);
        // The image list is wrapped in a JsonChooseImageParams and sent as one JSON object.
        mWebView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + new Gson().toJson(param) + ")");
    }

    /**
     * 通知选图取消
     */
    public void notifyJsChooseImageCancel() {
        mWebView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }

    /**
     * 通知js 调用explore回调
     */
    public void notifyJsExplore() {
        mWebView.loadUrl("javascript: webJSBridge.explore()");
    }

    /**
     * 通知js 确认框的点击结果
     *
     * @param value 确认或取消对应的值
     */
    public void notifyConfirm(String value) {
        // An empty value is dropped, so a dialog button with an empty or null value sends no
        // confirm call to the page.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        JsonConfirmParam param = new JsonConfirmParam();
        param.setStatus(value);
        mWebView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(param) + ")");
    }

}
