package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/** Stand-in for the GSYVideoPlayer library: the global player slot (current player, play tag and position); it decodes nothing. */
public class GSYVideoManager {

    /** Id of the fullscreen copy of a player in the activity's content view. */
    public static final int FULLSCREEN_ID = R.id.gsy_full_id;

    private static GSYVideoManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private GSYVideoView mListener;
    private GSYVideoView mLastListener;
    private String mPlayTag = "";
    private int mPlayPosition = -1;

    protected GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * The player that receives the source's events.
     */
    public GSYVideoView listener() {
        return mListener;
    }

    public void setListener(GSYVideoView listener) {
        mListener = listener;
    }

    /**
     * The small player while its fullscreen copy is shown.
     */
    public GSYVideoView lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYVideoView lastListener) {
        mLastListener = lastListener;
    }

    /**
     * "" when nothing is playing.
     */
    public String getPlayTag() {
        return mPlayTag;
    }

    /**
     * -1 when nothing is playing.
     */
    public int getPlayPosition() {
        return mPlayPosition;
    }

    public boolean isPlaying() {
        return mListener != null && mListener.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }

    /**
     * Makes the view the current player, resetting the previous one, and opens the URL on the next
     * main-loop turn: an empty URL fails with an error, any other is reported prepared.
     */
    public void prepare(GSYVideoView view, final String url) {
        if (mListener != null && mListener != view) {
            mListener.onCompletion();
        }
        mListener = view;
        mPlayTag = view.getPlayTag();
        mPlayPosition = view.getPlayPosition();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    mListener.onError(-1, 0);
                } else {
                    mListener.onPrepared();
                }
            }
        });
    }

    /**
     * Resets the current player to its normal state and forgets tag and position.
     */
    public void releaseMediaPlayer() {
        GSYVideoView listener = mListener;
        mListener = null;
        mPlayTag = "";
        mPlayPosition = -1;
        if (listener != null) {
            listener.onCompletion();
        }
    }

    void pauseVideo() {
        if (mListener != null) {
            mListener.onVideoPause();
        }
    }

    void resumeVideo() {
        if (mListener != null) {
            mListener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        instance().pauseVideo();
    }

    public static void onResume() {
        instance().resumeVideo();
    }

    /**
     * Leaves fullscreen if the context's activity shows a fullscreen player; false otherwise.
     */
    public static boolean backFromWindowFull(Context context) {
        View full = findFullscreen(CommonUtil.scanForActivity(context));
        if (full == null) {
            return false;
        }
        // The copy hands back to the small player it was made from.
        ((GSYVideoView) full).onBackFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return findFullscreen(activity) != null;
    }

    private static View findFullscreen(Activity activity) {
        View content = activity == null ? null : activity.findViewById(Window.ID_ANDROID_CONTENT);
        return content == null ? null : content.findViewById(FULLSCREEN_ID);
    }
}
