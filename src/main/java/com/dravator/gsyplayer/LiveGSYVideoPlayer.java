/*
 * A video player view built on StandardGSYVideoPlayer that adapts the stock controls for live
 * streams and a compact embedded mode. setUp classifies the URL as live or not, and the
 * isLiveAddress flag then hides the time and progress views, stops the progress timer and blocks
 * seek gestures. Full-screen switching copies selected flags to the new player through cloneParams
 * and sets up its title and right icon. After layout it may also pad that player by the status bar
 * height when a system feature check passes. Playback on a mobile network can require
 * confirmation, tracked through the static GSYWifiTipsManager flags.
 */
package com.dravator.gsyplayer;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.List;

public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Found in init from the layout; startWindowFullscreen makes it visible on the full-screen
     * copy when isShowRightIconForFullWindow is set.
     */
    protected ImageView mRightImageView;
    protected View.OnClickListener mRightMoreListener;
    protected boolean isShowRightIconForFullWindow = false;
    /**
     * 是否是直播地址
     */
    private boolean isLiveAddress;

    /**
     * Has no setter and is never assigned here, so init always makes the small-window title
     * INVISIBLE; startWindowFullscreen shows the title on the full-screen copy.
     */
    private boolean isShowTitleForSmallWindow = false;

    /**
     * Cleared through isShowErrTip(false) to silence the toasts that onError shows.
     */
    private boolean isShowErrTip = true;

    /**
     * Read by changeUiToNormal to show or hide the top bar in the normal state;
     * isSmallerWindowForJJRB overrides it to hidden.
     */
    private boolean isShowTopContainer = false;

    /**
     * 小屏模式不带top
     */
    private boolean isSmallerWindowForJJRB = false;

    /**
     * When true, starting playback from the start button or startPlayLogic switches straight to
     * full screen, and the notch padding is applied from onVideoSizeChanged instead of
     * resolveFullVideoShow.
     */
    private boolean isFullScreenPlay = false;

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.noah_gsy_video_layout;
    }

    /**
     * Runs the base setup, then sets the initial look. The bottom progress bar is hidden, the
     * thumbnail is shown while the state is -1, normal or error, and the top bar is GONE. The
     * fullscreen button is wired to always enter full screen with both bar flags true rather than
     * toggle.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        mRightImageView = findViewById(R.id.imageViewRight);
        //底部进度条隐藏
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // 设置视频图片加载布局显示
        if (null != mThumbImageViewLayout && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startWindowFullscreen(mContext, true, true);
            }
        });
        mTopContainer.setVisibility(GONE);
        if(isShowTitleForSmallWindow){
            getTitleTextView().setVisibility(VISIBLE);
        }else{
            getTitleTextView().setVisibility(INVISIBLE);
        }
    }


    @Override
    public int getEnlargeImageRes() {
        return R.drawable.noah_gsy_ic_video_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.noah_gsy_ic_video_shrink;
    }

    /**
     * 播放按钮相关逻辑
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only the playing state gets the selector drawable; error and all other states get
            // the same small play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.noah_gsy_selector_video_play_button);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.noah_gsy_ic_player_small_play);
            } else {
                imageView.setImageResource(R.drawable.noah_gsy_ic_player_small_play);
            }
        }
    }

    /**
     * After the base error handling, shows one toast when isShowErrTip is set. The checks run in
     * order: no connection, then an empty mUrl, otherwise a generic playback failure. For example,
     * an offline device with a valid URL gets the network message.
     */
    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (isShowErrTip) {
            if (!hasInternet(getContext())) {
                Toast.makeText(getContext(), R.string.noah_gsy_video_current_net_error, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mUrl)) {
                Toast.makeText(getContext(), R.string.noah_gsy_video_empty_url_tips, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.noah_gsy_video_play_fail_tips, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network is both available
     * and connected; no active network gives false.
     */
    public static boolean hasInternet(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return false;
        }
        NetworkInfo activeInfo = connManager.getActiveNetworkInfo();

        return (activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected());
    }

    /**
     * Replaces the base render view with CustomRenderView, so render types other than surface and
     * GL draw into CustomGSYTextureView. The player passes itself as both the surface listener and
     * the measure listener.
     */
    @Override
    protected void addTextureView() {
        //自定义RenderView
        mTextureView = new CustomRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this,
                mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
    }

    /**
     * Intercepts every visibility change routed through this method. Showing the bottom bar also
     * reapplies the live or non-live visibility of the time and progress views. A request to show
     * the bottom progress bar for a live stream sets it GONE and returns without calling the base.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == mBottomContainer && visibility == VISIBLE) {
            setProgressAndTimeShowState(this, isLiveAddress);
        }
        if (view == mBottomProgressBar && visibility == VISIBLE && isLiveAddress) {
            mBottomProgressBar.setVisibility(GONE);
            return;
        }
        super.setViewShowState(view, visibility);

    }

    /**
     * With isFullScreenPlay set, a start tap runs the base logic and then opens full screen;
     * startPlayLogic below does the same for programmatic starts.
     */
    @Override
    protected void startButtonLogic() {
        super.startButtonLogic();
        if (isFullScreenPlay) {
            startWindowFullscreen(mContext, true, true);
        }

    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (isFullScreenPlay) {
            startWindowFullscreen(mContext, true, true);
        }
    }

    /**
     * Delegates to the base clickStartIcon instead of calling startPlayLogic directly.
     */
    public void startPlayLogicJudgeWifi() {
        clickStartIcon();
    }

    /**
     * Ignores size reports with a zero width or height; otherwise it updates the fullscreen button
     * icon. In isFullScreenPlay mode it finds the container by the id resolveFullVideoShow
     * assigned and the player inside it by getFullId. It then applies the notch padding that
     * resolveFullVideoShow skipped for this mode, and returns quietly if either lookup fails.
     */
    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        if (getCurrentVideoWidth() == 0 || getCurrentVideoHeight() == 0)
            return;
        checkAutoFullSizeWhenFull();
        if (isIfCurrentIsFullscreen()) {
            mFullscreenButton.setImageResource(getShrinkImageRes());
            if (isFullScreenPlay) {
                ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
                FrameLayout frameLayout = vp.findViewById(getFullScreenPlayerContainerId());
                if (frameLayout == null) {
                    return;
                }

                GSYBaseVideoPlayer player = frameLayout.findViewById(getFullId());
                if (player == null) {
                    return;
                }
                resolveOppoNotch(mContext, player, frameLayout);
            }
        } else {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
    }

    private int getFullScreenPlayerContainerId() {
        return R.id.gsy_player_full_screen_container;
    }

    public void setFullScreenPlay(boolean fullScreenPlay) {
        isFullScreenPlay = fullScreenPlay;
    }

    public boolean isFullScreenPlay() {
        return isFullScreenPlay;
    }

    /**
     * Must be called after init has found mRightImageView; the listener is also kept so
     * startWindowFullscreen can attach it to the full-screen copy's icon.
     */
    public void addRightMoreListener(View.OnClickListener rightMoreListener) {
        mRightMoreListener = rightMoreListener;
        mRightImageView.setOnClickListener(mRightMoreListener);
    }

    /**
     * Copies only three flags onto the other player: right-icon visibility, live status and
     * full-screen play. The small-window, top-bar and error-toast flags keep their defaults on the
     * copy. Both players must be LiveGSYVideoPlayer, or the casts throw ClassCastException.
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        LiveGSYVideoPlayer sf = (LiveGSYVideoPlayer) from;
        LiveGSYVideoPlayer st = (LiveGSYVideoPlayer) to;
        st.isShowRightIconForFullWindow = sf.isShowRightIconForFullWindow;
        st.isLiveAddress = sf.isLiveAddress;
        st.isFullScreenPlay = sf.isFullScreenPlay;
    }

    /**
     * Read on the full-screen copy in startWindowFullscreen, not on this view.
     */
    public void setShowRightIcon(boolean isShow) {
        isShowRightIconForFullWindow = isShow;
    }

    /**
     * Enables JJRB small-window mode: bars stay hidden while paused, playing and normal, a single
     * tap acts as a double tap, and real double taps are ignored.
     */
    public void setSmallerWindowForJJRB(boolean enable) {
        isSmallerWindowForJJRB = enable;
    }

    public void setShowTopContainer(boolean show) {
        isShowTopContainer = show;
    }

    public void isShowErrTip(boolean show) {
        isShowErrTip = show;
    }

    /**
     * Keeps the start button unclickable while the base builds the full-screen player, and
     * re-enables it afterwards even when the base returns null. On the new player it shows the
     * right icon when requested, using this player's listener, and shows and sets the title. It
     * also applies the live visibility of the time and progress views according to this player's
     * isLiveAddress.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mStartButton != null) {
            mStartButton.setClickable(false);
        }
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            LiveGSYVideoPlayer liveGSYVideoPlayer = (LiveGSYVideoPlayer) gsyBaseVideoPlayer;
            if (liveGSYVideoPlayer.isShowRightIconForFullWindow && liveGSYVideoPlayer.mIfCurrentIsFullscreen) {
                if (liveGSYVideoPlayer.mRightImageView != null) {
                    liveGSYVideoPlayer.mRightImageView.setVisibility(VISIBLE);
                    if (mRightMoreListener != null) {
                        liveGSYVideoPlayer.mRightImageView.setOnClickListener(mRightMoreListener);
                    }
                }
            }
            liveGSYVideoPlayer.getTitleTextView().setVisibility(VISIBLE);//全屏显示标题
            liveGSYVideoPlayer.getTitleTextView().setText(mTitle);
            setProgressAndTimeShowState(liveGSYVideoPlayer, isLiveAddress);
        }
        if (mStartButton != null) {
            mStartButton.setClickable(true);
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (super.setUp(url, cacheWithPlay, cachePath, title)) {
            if (mUrl.contains(".m3u8") || mUrl.contains(".M3U8") || mUrl.startsWith("rtmp") || mUrl.startsWith("RTMP")
                    || mUrl.startsWith("rtsp") || mUrl.startsWith("RTSP")) {
                isLiveAddress = true;
            } else {
                isLiveAddress = false;
            }
            return true;
        }
        return false;
    }

    /**
     * 设置进度和时间区域显示状态
     */
    protected void setProgressAndTimeShowState(LiveGSYVideoPlayer player, boolean isLive) {
        // Acts on the given player, which may be the full-screen copy rather than this view;
        // INVISIBLE keeps the views' space in the layout, unlike GONE.
        if (isLive) {
            player.mCurrentTimeTextView.setVisibility(INVISIBLE);
            player.mTotalTimeTextView.setVisibility(INVISIBLE);
            player.mProgressBar.setVisibility(INVISIBLE);
        } else {
            player.mCurrentTimeTextView.setVisibility(VISIBLE);
            player.mTotalTimeTextView.setVisibility(VISIBLE);
            player.mProgressBar.setVisibility(VISIBLE);
        }
    }

    public ImageView getRightShareIcon() {
        return mRightImageView;
    }

    public ViewGroup getTopContainer() {
        ViewGroup topContainer = mTopContainer;
        return topContainer;
    }

    public ViewGroup getBottomContainer() {
        return mBottomContainer;
    }

    /**
     * Before the base returns from full screen to the normal view, closes the seek, volume and
     * brightness dialogs of the full-screen player, which must be a LiveGSYVideoPlayer for the
     * cast.
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        LiveGSYVideoPlayer liveGsyVideoPlayer = (LiveGSYVideoPlayer) gsyVideoPlayer;
        liveGsyVideoPlayer.dismissProgressDialog();
        liveGsyVideoPlayer.dismissVolumeDialog();
        liveGsyVideoPlayer.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    /**
     * Live streams never start the progress timer, so its timed progress updates do not run for
     * them.
     */
    @Override
    protected void startProgressTimer() {
        if (isLiveAddress) {  //直播不显示进度条
            return;
        }
        super.startProgressTimer();
    }

    /**
     * The seek preview dialog is likewise never shown for live streams.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (isLiveAddress) {
            return;
        }
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    }

    /**
     * For live streams, a gesture that has set mChangePosition is swallowed on release here and on
     * move below, so dragging cannot seek. Gestures that leave mChangePosition unset still reach
     * the base.
     */
    @Override
    protected void touchSurfaceUp() {
        if (isLiveAddress && mChangePosition) {
            return;
        }
        super.touchSurfaceUp();
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (isLiveAddress && mChangePosition) {
            return;
        }
        super.touchSurfaceMove(deltaX, deltaY, y);
    }

    /**
     * Prefixes the total time with a slash so it reads after the current time view, for example
     * /03:25.
     */
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        mTotalTimeTextView.setText("/" + CommonUtil.stringForTime(totalTime));
    }

    /**
     * Also shows the thumbnail layout on error, so the cover is visible instead of the failed
     * video.
     */
    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        //错误时显示封面
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    /**
     * In JJRB small-window mode, the top and bottom bars stay hidden while paused and while
     * playing (next method), whatever the base just showed.
     */
    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    /**
     * The top bar follows isShowTopContainer in the normal state, but JJRB small-window mode hides
     * it regardless because that check runs last.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (isShowTopContainer) {
            setViewShowState(mTopContainer, VISIBLE);
        } else {
            //隐藏顶部
            setViewShowState(mTopContainer, INVISIBLE);
        }
        if (isSmallerWindowForJJRB) {
            //小窗口不显示topContainer
            setViewShowState(mTopContainer, INVISIBLE);
        }
    }

    /**
     * 小窗口模式下点击按双击处理，不切换控件显示
     */
    @Override
    protected void onClickUiToggle() {
        // Calling super.touchDoubleUp reaches the base handler directly and bypasses the override
        // below, which drops real double taps in this mode. A single tap therefore acts like a
        // double tap elsewhere, and the controls are never toggled.
        if (isSmallerWindowForJJRB) {
            super.touchDoubleUp();
        } else {
            super.onClickUiToggle();
        }
    }

    /**
     * 小窗口模式下忽略双击
     */
    @Override
    protected void touchDoubleUp() {
        if (isSmallerWindowForJJRB) {
            return;
        } else {
            super.touchDoubleUp();
        }
    }

    public boolean isLiveAddress() {
        return isLiveAddress;
    }

    /**
     * Overrides the classification made by setUp until the next successful setUp recomputes it.
     */
    public void setLiveAddress(boolean isLiveAddress) {
        this.isLiveAddress = isLiveAddress;
    }

    /**
     * Hides the bottom bar while preparing, on top of the base preparing layout.
     */
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, INVISIBLE);

    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
    }

    /**
     * When only-first mode is on, the confirmation is skipped for every player once any player's
     * dialog has been accepted, since the agreement flag is static. Otherwise the base decision
     * stands.
     */
    @Override
    protected boolean isShowNetConfirm() {
        if (GSYWifiTipsManager.isShowWifiOnlyFirst()) {
            return super.isShowNetConfirm() && !GSYWifiTipsManager.isAlreadyAgreeForShowWifi();
        } else {
            return super.isShowNetConfirm();
        }
    }

    /**
     * Without any network it skips the prompt and starts at once; otherwise it shows a dialog on
     * the activity context. Confirming records agreement in GSYWifiTipsManager before starting, so
     * later isShowNetConfirm checks can pass. Cancelling only dismisses and leaves playback not
     * started.
     */
    @Override
    protected void showWifiDialog() {
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GSYWifiTipsManager.setAlreadyAgreeForShowWifi(true);
                dialog.dismiss();
                startPlayLogic();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * After the base handling, resumes playback only if isAppForeground reports this app's process
     * as foreground; a null context skips the resume.
     */
    @Override
    protected void onGankAudio() {
        super.onGankAudio();
        if (getContext() != null) {
            if (isAppForeground(getContext())) {
                onVideoResume();
            }
        }
    }

    /**
     * Gives the full-screen container a fixed id so onVideoSizeChanged can find it later. For
     * isFullScreenPlay the notch padding is left to onVideoSizeChanged; otherwise it is applied
     * here when shouldResolveOppoNotch allows.
     */
    @Override
    protected void resolveFullVideoShow(final Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout fullLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, fullLayout);
        fullLayout.setId(getFullScreenPlayerContainerId());
        if (!isFullScreenPlay && shouldResolveOppoNotch()) {
            resolveOppoNotch(context, gsyVideoPlayer, fullLayout);
        }

    }

    /**
     * Takes the vertical or horizontal decision at call time, then acts only when the package
     * manager reports the system feature named below; a failed query counts as absent. The layout
     * listener removes itself, so it runs once, after the container has a screen position.
     */
    private void resolveOppoNotch(final Context context, final GSYBaseVideoPlayer gsyVideoPlayer, final FrameLayout frameLayout) {
        final boolean vertical = isVerticalFullByVideoSize();
        boolean isOppoNotch = false;
        try {
            isOppoNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isOppoNotch) {
            if (frameLayout == null) {
                return;
            }

            frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] location = new int[2];
                    frameLayout.getLocationOnScreen(location);
                    int onX = location[0];
                    int onY = location[1];
                    // A container offset by more than 70 px on either axis counts as hasNotch and
                    // gets no padding. For example, at (0, 0) a vertical video gets top padding
                    // equal to the status bar height and a horizontal one gets left padding.
                    boolean hasNotch = (onX > 70 || onY > 70);

                    if (!hasNotch) {
                        int h = getStatusBarHeight(mContext);
                        if (vertical){
                            gsyVideoPlayer.setPadding(0, h, 0, 0);
                        } else{
                            gsyVideoPlayer.setPadding(h, 0, 0, 0);
                        }
                    }
                }
            });

        }

    }

    /**
     * Finds the running process whose name equals the package name and reports whether its
     * importance is IMPORTANCE_FOREGROUND. A null or empty process list, or no match, gives false.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.isEmpty()){
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Reads the status_bar_height resource id by reflection on the framework's internal dimen
     * class and converts it to pixels with this context's resources. Any failure in the lookup
     * falls back to 38.
     */
    @SuppressLint("PrivateApi")
    public int getStatusBarHeight(Context context) {
        int result;
        try {
            //反射方式获取
            Class<?> systemUIClass = Class.forName("com.android.internal.R$dimen");
            Object instance = systemUIClass.newInstance();
            int statusHeight = Integer.parseInt(systemUIClass.getField("status_bar_height").get(instance).toString());
            result = context.getResources().getDimensionPixelSize(statusHeight);
        } catch (Exception e) {
            e.printStackTrace();
            result = 38;
        }
        return result;
    }

    /**
     * Always true here; a subclass can return false to skip the padding in resolveFullVideoShow.
     */
    protected boolean shouldResolveOppoNotch() {
        return true;
    }

}
