/*
 * Connects a web page's JavaScript calls to native actions and reports the results back to the
 * page. During initWidget it registers an XyJavaScriptInterface on the web view and passes this
 * fragment as the callback, so calls from the page arrive at the override methods below. Sharing,
 * confirm dialogs and image picking are handed to a share board, a CommonDialog and
 * PictureSelector. playVideo places a video player over the web view at coordinates the page
 * supplies. Results go back through the notify methods, which load "javascript:" URLs that call
 * functions on webJSBridge, some with a Gson-serialised argument. Many callbacks have empty bodies
 * that subclasses may override.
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
import com.luck.picture.lib.config.PictureConfig;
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

/**
 * desc : 放处理js的自己的商务
 */
public abstract class HBaseX5WebViewJsFragment extends HBaseX5WebViewFragment implements XyJavaScriptInterfaceCallBack {

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // The parent setup runs first, so the bridge is attached only after the base widget
        // initialisation has finished.
        super.initWidget(savedInstanceState);
        // The page reaches the bridge under XyJavaScriptInterface.NAME, and the interface forwards
        // each call to the callback methods of this fragment.
        mWebView.addJavascriptInterface(new XyJavaScriptInterface(this, mContext, mWebView), XyJavaScriptInterface.NAME);

    }

    @Override
    public void share(JsonShareInfo jsonShare) {
        // Shows a share board filled with the page's title, description, link and image. The
        // listener maps each outcome to one webJSBridge call: a result sends shareSuccess, an
        // error sends shareError and a cancel sends shareCancel.
        new ShareManager.Builder(getActivity())
                .shareData(jsonShare.getTitle(), jsonShare.getDesc(), jsonShare.getLink(), jsonShare.getImgUrl())
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new IShareListener() {
                    // The page gets no notice when sharing starts, only when it ends.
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
    public void playVideo(JsonVideoInfo jsonVideo) {
        // An existing player is released but the same instance is kept, so the null check below
        // creates a player only on the first call.
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.release();
        }
        if (gsyVideoPlayer == null) {
            gsyVideoPlayer = new LiveGSYVideoPlayer(mContext);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // AbsoluteLayout params allow x/y placement inside the web view. The match-parent and
        // wrap-content sizes are overwritten at once by the page's values.
        AbsoluteLayout.LayoutParams params1 = new AbsoluteLayout.LayoutParams(params);
        // The page sends float values and the casts drop the fraction, so an offset of 120.7
        // becomes 120.
        params1.y = (int) jsonVideo.getOffsetY();
        params1.x = (int) jsonVideo.getOffsetX();
        params1.height = (int) jsonVideo.getHeight();
        params1.width = (int) jsonVideo.getWidth();
        gsyVideoPlayer.setLayoutParams(params1);

        // The player is added only when it has no parent, so repeated calls don't add it twice.
        // onAutoComplete and onPlayError detach it again.
        if (!(gsyVideoPlayer.getParent() instanceof ViewGroup)) {
            mWebView.addView(gsyVideoPlayer);
        }
        initVideoPlayer(jsonVideo.getPoster(), jsonVideo.getUrl());

    }

    /**
     * Sets up the player with a cover that shows the poster and a big start button, then starts
     * playback. gsyVideoPlayer must be non-null, which playVideo ensures before it calls this
     * method.
     */
    protected void initVideoPlayer(String imgUrl, String url) {
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The view is inflated with a null root because it is handed to the player as its
        // thumbnail rather than attached here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_default_view, null);
        ImageView imageView = view.findViewById(R.id.iv_player_cover);
        ImageView ivStart = view.findViewById(R.id.iv_big_start);
        ivStart.setVisibility(View.VISIBLE);
        // Tapping the cover's start button goes through the same Wi-Fi-checking start call as the
        // automatic start below.
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gsyVideoPlayer.startPlayLogicJudgeWifi();
            }
        });
        ImageLoader.with(mContext)
                .isIgnorePicTextMode(false)
                .scale(1)
                .load(imgUrl)
                .into(imageView);
        // setPlayTag ties the player to this fragment's tag. onAutoComplete, readNews and
        // readNewsPlay compare the global manager's current tag with it before they act, so
        // playback owned by other players is left alone.
        gsyVideoOption
                .setIsTouchWiget(false)
                .setThumbImageView(view)
                .setUrl(url)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getVideoPlayTag())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        //如果是全屏了就退出全屏
                        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            gsyVideoPlayer.onBackFullscreen();

                        }
                        // Releases all videos only when this fragment's tag owns current playback.
                        // For example, with no custom tag set, both sides are "defultX5WapPlayTag"
                        // and the release runs.
                        if (GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        // Detaching the finished player lets the next playVideo call pass the
                        // parent check and add it again.
                        if (gsyVideoPlayer.getParent() instanceof ViewGroup) {
                            mWebView.removeView(gsyVideoPlayer);
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        //当播放错误地时候，也要移除掉view
                        if (gsyVideoPlayer.getParent() instanceof ViewGroup) {
                            mWebView.removeView(gsyVideoPlayer);
                        }
                    }
                }).build(gsyVideoPlayer);
        // Starts right after build, so the page's call begins playback without an extra tap,
        // subject to the library's Wi-Fi check.
        gsyVideoPlayer.startPlayLogicJudgeWifi();
    }

    protected void setVideoPlayTag(String tag) {
        // A null or empty tag is ignored and the previous tag stays in place.
        if (TextUtils.isEmpty(tag))
            return;
        this.videoPlayTag = tag;
    }

    protected String getVideoPlayTag() {
        // Falls back to a fixed default when no tag has been set, so any two fragments without a
        // custom tag report the same tag.
        return TextUtils.isEmpty(videoPlayTag) ? "defultX5WapPlayTag" : videoPlayTag;
    }

    @Override
    public void playVideoFull(String url) {

    }

    @Override
    public void playVrFull(String url) {

    }

    @Override
    public void openUrl(String url) {

    }

    @Override
    public void login() {

    }

    @Override
    public void readNews(String url) {
        //暂停当前页面的播放器
        if (gsyVideoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())) {
            // Pauses through the global manager rather than the player, and only when this
            // fragment's tag owns current playback. A null gsyVideoPlayer means no video was
            // started here.
            GSYVideoManager.onPause();
        }

    }

    @Override
    public void readNewsPlay() {
        //点击播放按钮之前，记得调用暂停播放器
        if (gsyVideoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())) {
            // Uses the same ownership check as readNews, so a player from another page is not
            // paused.
            GSYVideoManager.onPause();
        }
    }


    @Override
    public void chooseImage(JsonChooseImageInfo jsonChooseImage) {
        // Opens the gallery for multiple images, up to the page's count. The camera entry appears
        // only when sourceType contains "camera", so "album,camera" enables it and "album" does
        // not. sourceType must be non-null. The result comes back to the host for CHOOSE_REQUEST,
        // and notifyJsChooseImageSuccess or notifyJsChooseImageCancel is what passes it on to the
        // page.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .maxSelectNum(jsonChooseImage.getCount())
                .isCamera(jsonChooseImage.getSourceType().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void previewImage(int current, List<JsonPicInfo> pics) {

    }

    @Override
    public void alert(JsonAlertOrToastInfo jsonMsg) {

    }

    @Override
    public void confirm(JsonConfirmInfo info) {
        // Builds a dialog with the page's title and button labels. Each button reports its
        // configured value through notifyConfirm, which drops empty values, so a button whose
        // value is empty sends nothing. Typed input is ignored.
        final CommonDialog dialog = new CommonDialog.Builder(getActivity())
                .setTitle(info.getTitle())
                .setConfirm(info.getBtnSure())
                .setCancel(info.getBtnCancel())
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                        //回给js方法
                        notifyConfirm(info.getCancelValue());
                    }

                    @Override
                    public void onConfirmClick() {
                        notifyConfirm(info.getSureValue());
                    }

                    @Override
                    public void onContentInput(String s) {

                    }
                }).build();
        // The dialog is shown only while the activity is not finishing. Otherwise it is built but
        // never shown, and the page gets no answer.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void openComment(String newsId) {

    }

    @Override
    public void openBrowser(String url) {

    }

    @Override
    public void refreshComment() {

    }

    @Override
    public void readNewsPaused() {

    }

    @Override
    public void readNewsStop() {

    }

    @Override
    public void openNews(String url) {

    }

    @Override
    public void explore(String url) {

    }

    @Override
    public void getData(String data) {

    }

    @Override
    public void openScreen(String screen) {

    }

    @Override
    public void hiddenAppbar() {

    }

    /**
     * 分享回调
     */
    public void notifyJsShareSuccess() {
        // Loading a "javascript:" URL runs the snippet in the current page, so the page must
        // define webJSBridge for any notify call to take effect.
        mWebView.loadUrl("javascript: webJSBridge.shareSuccess()");

    }

    public void notifyJsShareError() {
        mWebView.loadUrl("javascript: webJSBridge.shareError()");
    }

    public void notifyJsShareCancel() {
        mWebView.loadUrl("javascript: webJSBridge.shareCancel()");

    }

    /**
     * 完成登录回调
     *
     * @param jsonLoginInfo
     */
    public void notifyJsLoginSuccess(JsonLoginParam jsonLoginInfo) {
        // A null login parameter sends nothing to the page.
        if (jsonLoginInfo == null) {
            return;
        }
        // Gson turns the parameter into a JSON object, which is pasted in as the literal argument
        // of loginSuccess.
        mWebView.loadUrl("javascript: webJSBridge.loginSuccess(" + new Gson().toJson(jsonLoginInfo) + ")");
    }

    public void notifyJsLoginCancel() {
        mWebView.loadUrl("javascript: webJSBridge.loginCancel()");

    }

    public void notifyJsLoginError() {
        mWebView.loadUrl("javascript: webJSBridge.loginCancel()");

    }

    /**
     * 选择图片回调给js
     *
     * @param pics
     */
    public void notifyJsChooseImageSuccess(List<String> pics) {
        // A null or empty list returns early, so the page receives neither success nor cancel.
        if(pics==null||pics.isEmpty())
            return;
        JsonChooseImageParams param = new JsonChooseImageParams();
        param.setImgDatas(pics);
        // The paths are wrapped in a JsonChooseImageParams so the page receives one object that
        // holds the image list instead of a bare array.
        mWebView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + new Gson().toJson(param) + ")");
    }

    public void notifyJsChooseImageCancel() {
        mWebView.loadUrl("javascript: webJSBridge.chooseImageCancel()");

    }

    /**
     * h5回调
     */
    public void notifyJsExplore() {
        mWebView.loadUrl("javascript: webJSBridge.explore()");

    }

    /**
     * 点击对话框回调给js
     *
     * @param status
     */
    public void notifyConfirm(String status) {
        // An empty status returns early. Otherwise notifyConfirm("ok") calls webJSBridge.confirm
        // with a serialised object whose status is "ok".
        if (TextUtils.isEmpty(status)) {
            return;
        }
        final JsonConfirmParam param = new JsonConfirmParam();
        param.setStatus(status);
        mWebView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(param) + ")");
    }

    public void notifyJsReadNewsEnd() {
        mWebView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }

    public void notifyJsReadNewsError() {
        mWebView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    /**
     * 回调自定义状态，则出来详细的情况
     *
     * @param status
     */
    public void notifyJsReadNewsStatus(String status) {
        // Follows the same pattern as notifyConfirm: an empty status sends nothing, and any other
        // status is wrapped in a JsonReadNewsStatusParam and passed to readNewsStatus as JSON.
        if (TextUtils.isEmpty(status))
            return;
        final JsonReadNewsStatusParam param = new JsonReadNewsStatusParam();
        param.setStatus(status);
        mWebView.loadUrl("javascript: webJSBridge.readNewsStatus(" + new Gson().toJson(param) + ")");
    }


}
