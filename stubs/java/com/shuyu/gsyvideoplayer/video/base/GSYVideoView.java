package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;
import java.util.Map;

/** Stand-in for the GSYVideoPlayer library: a player view that goes through its states and decodes nothing. */
public abstract class GSYVideoView extends FrameLayout implements IGSYSurfaceListener, MeasureHelper.MeasureFormVideoParamsListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    /** -1 until the first setUp. */
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    /** Set by setUpLazy: setUp runs only when playback starts. */
    protected boolean mSetUpLazy;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mAutoFullWithSize;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected VideoAllCallBack mVideoAllCallBack;

    protected GSYRenderView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected int mRotate;
    protected GSYVideoGLView.ShaderInterface mEffectFilter;
    protected float[] mMatrixGL;
    protected GSYVideoGLViewBaseRender mRenderer;
    protected int mMode;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    /**
     * Inflates getLayoutId() and finds the standard child views by their gsy_ ids. A layout
     * without one of them leaves that field null.
     */
    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = (ViewGroup) findViewById(R.id.gsy_surface_container);
        mStartButton = findViewById(R.id.gsy_start);
        mBackButton = (ImageView) findViewById(R.id.gsy_back);
        mFullscreenButton = (ImageView) findViewById(R.id.gsy_fullscreen);
        mTitleTextView = (TextView) findViewById(R.id.gsy_title);
        mTopContainer = (ViewGroup) findViewById(R.id.gsy_layout_top);
        mBottomContainer = (ViewGroup) findViewById(R.id.gsy_layout_bottom);
        mThumbImageViewLayout = (RelativeLayout) findViewById(R.id.gsy_thumb);
        mLoadingProgressBar = findViewById(R.id.gsy_loading);
        mProgressBar = (SeekBar) findViewById(R.id.gsy_progress);
        mBottomProgressBar = (ProgressBar) findViewById(R.id.gsy_bottom_progressbar);
        mCurrentTimeTextView = (TextView) findViewById(R.id.gsy_current);
        mTotalTimeTextView = (TextView) findViewById(R.id.gsy_total);
    }

    public abstract int getLayoutId();

    /**
     * Sets mCurrentState and shows the controls for it.
     */
    protected abstract void setStateAndUi(int state);

    public abstract void onBackFullscreen();

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * Takes the source; every other setUp path ends here.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        keepSource(url, title);
        if (!isInPlayingState()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    /**
     * Keeps the source for setUp when playback starts and goes back to the normal state, so the
     * start click plays it. Nothing is fetched, so neither the cache settings nor the headers are
     * kept.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mSetUpLazy = true;
        mUrl = url;
        keepSource(url, title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    private void keepSource(String url, String title) {
        mOriginUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    /**
     * Makes this the manager's current player and opens the source; the manager then calls
     * onPrepared or onError.
     */
    protected void prepareVideo() {
        if (mSetUpLazy) {
            setUp(mOriginUrl, false, null, mTitle);
        }
        getGSYVideoManager().prepare(this, mUrl);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
            addTextureView();
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
    }

    protected void addTextureView() {
        mTextureView = new GSYRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this,
                mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            startAfterPrepared();
        }
    }

    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * The manager released this player.
     */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        clearSurface();
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        clearSurface();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    /**
     * The frame size is known; nothing is decoded, so the stand-in never calls this itself.
     */
    public void onVideoSizeChanged() {
    }

    /**
     * Audio focus came back after a transient loss; the stand-in plays no sound, so it never
     * takes the focus.
     */
    protected void onGankAudio() {
    }

    /**
     * Releases the source if this is the current player.
     */
    public void release() {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
        }
    }

    private void clearSurface() {
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
        }
    }

    /**
     * The manager this player plays through; an ad player may return another one.
     */
    protected GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    /**
     * 0: nothing is decoded, so the frame size is unknown.
     */
    @Override
    public int getCurrentVideoWidth() {
        return 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /**
     * Nothing plays to an end, so there is nothing to repeat.
     */
    public void setLooping(boolean looping) {
    }

    /**
     * The stand-in has no seek, volume or brightness gestures to switch.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }
}
