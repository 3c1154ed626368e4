/*
 * A fragment that plays a splash video, driven by a VideoSplashModeConfig passed in through its
 * arguments. onCreate copies the config into fields, and onCreateView inflates the layout, shows
 * or hides the controls and starts playback. If a cached copy of the video exists it plays that;
 * otherwise it streams the URL and, on Wi-Fi, downloads a copy for a later launch. Skip clicks and
 * the end of playback go to an optional VideoSplashEvent listener. While shown it changes the
 * system music volume, and it restores the first volume it saw in onDestroy.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.tools.ScreenSizeHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import timber.log.Timber;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class VideoSplashFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    private VideoSplashModeConfig splashModeConfig;
    /**
     * The default is replaced by the config value in initBundleData. The bottom logo area gets the
     * remaining fraction of the screen height.
     */
    private float ADV_PARENT_HEIGHT_PERCENT = 0.8f;//adv布局的高度占比
    private boolean isFullScreen = false;
    private boolean isWifiPrestrain = true;
    private boolean isNeedMute = true;
    private boolean isNeedSkipOut = true;
    private SplashVideo mSplashVideo;
    private String videoPath = "";
    private String fileName = "";
    /**
     * The cache directory ends in a separator so a file name can be appended directly.
     */
    private String filePath = Environment.getExternalStorageDirectory() + File.separator + "XinHuaShe" +
            "/ad/";
    /**
     * Set by autoDownLoad to filePath plus the name derived from the URL.
     */
    private String videoFilePath = "";

    private RelativeLayout rl_videoRoot;
    private SplashVideoView splashVideoView;
    private TextView tv_wifiPrestrain;
    private TextView tv_skipOut;
    private ImageView iv_mute;


    //底部布局
    private RelativeLayout bottomViewLayout;
    private ImageView iv_bottom_logo;



    private VideoSplashEvent videoSplashEvent;

    /**
     * True while the mute icon shows sound on. Each click of the mute button flips it.
     */
    private boolean isVoiceOpen;

    private int bottomImageLogoResId;
    private String bottomImageLogoUrl;

    /**
     * The config travels as a Serializable argument, so the fragment can be rebuilt from its
     * arguments.
     */
    public static VideoSplashFragment newInstance(VideoSplashModeConfig videoSplashModeConfig) {
        VideoSplashFragment fragment = new VideoSplashFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VideoSplashModeConfig", videoSplashModeConfig);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBundleData();
    }

    private void initBundleData() {

        // Without arguments a default config is used. Its video is null, so videoPath stays empty
        // and nothing plays.
        if (getArguments() != null && getArguments().getSerializable("VideoSplashModeConfig") != null) {
            splashModeConfig = (VideoSplashModeConfig) getArguments().getSerializable
                    ("VideoSplashModeConfig");
        } else
            splashModeConfig = new VideoSplashModeConfig();

        mSplashVideo = splashModeConfig.getSplashVideo();
        if (mSplashVideo != null)
            videoPath = mSplashVideo.getVideoPath();
        isFullScreen = splashModeConfig.isFullScreen();
        isWifiPrestrain = splashModeConfig.isWifiPrestrain();
        isNeedMute = splashModeConfig.isNeedMute();
        isNeedSkipOut = splashModeConfig.isNeedSkipOut();

        ADV_PARENT_HEIGHT_PERCENT = splashModeConfig.getADV_PARENT_HEIGHT_PERCENT();

        bottomImageLogoResId = splashModeConfig.getBottomImageLogoResId();
        bottomImageLogoUrl = splashModeConfig.getBottomImageLogoUrl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_splash_layout, container, false);
        initWidget(root);
        return root;
    }

    private void initWidget(View root) {

        rl_videoRoot = root.findViewById(R.id.rl_videoRoot);
        splashVideoView = root.findViewById(R.id.splash_videoView);
        tv_wifiPrestrain = root.findViewById(R.id.tv_wifiDownLoadHint);
        tv_skipOut = root.findViewById(R.id.tv_jumpVideo);
        iv_mute = root.findViewById(R.id.iv_mute);

        bottomViewLayout = root.findViewById(R.id.rl_xhs_logo);
        iv_bottom_logo = root.findViewById(R.id.logo);


        splashVideoView.setOnCompletionListener(this);
        // The player is only available once prepared, so the info listener is attached here.
        splashVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The view keeps its background until the first frame renders, and only
                        // then becomes transparent.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            splashVideoView.setBackgroundColor(Color.TRANSPARENT);//start to display
                        }
                        return true;
                    }
                });
            }
        });


        // In full-screen mode the bottom logo area is hidden. Otherwise it is resized to the space
        // below the ad and given its image.
        if (isFullScreen) {
            bottomViewLayout.setVisibility(View.GONE);
        } else {
            bottomViewLayout.setVisibility(View.VISIBLE);
            reLayXhsLogHeight();
            setBottomImage();
        }
        if (isNeedSkipOut) {
            tv_skipOut.setVisibility(View.VISIBLE);
        } else {
            tv_skipOut.setVisibility(View.GONE);
        }
        if (isNeedMute) {
            iv_mute.setVisibility(View.VISIBLE);
        } else {
            iv_mute.setVisibility(View.GONE);
        }
        if (isWifiPrestrain) {
            tv_wifiPrestrain.setVisibility(View.VISIBLE);
        } else {
            tv_wifiPrestrain.setVisibility(View.GONE);
        }

        tv_skipOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoSplashEvent != null) {
                    videoSplashEvent.skipOut(mSplashVideo);
                }
            }
        });

        iv_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoVoice(!isVoiceOpen);
            }
        });

        // This sets the music stream to half of its maximum. It is also the first volume change,
        // so it records the user's original volume for onDestroy.
        setVideoVoice(true);


        if (!TextUtils.isEmpty(videoPath)) {
            handleSplash();
        }
    }




    /**
     * A cached file is used only when autoDownLoad finds one with content. On a first launch over
     * Wi-Fi, the URL streams while a copy downloads, and a later launch plays that local file.
     */
    private void handleSplash() {
        if (autoDownLoad()) {
            playVideo(videoFilePath);
        } else {
            //未下载完成，则播放在线
            playVideo(videoPath);
        }
    }


    /**
     * Example: a 1920 px screen including virtual keys, a percent of 0.8 and 120 px of keys gives
     * 1920*0.2-120 = 264 px. The cast drops any fraction. The parent of the bottom layout must be
     * a LinearLayout for the params cast. The isAdded check prevents getActivity returning null.
     */
    private void reLayXhsLogHeight() {
        if (!isAdded()) return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomViewLayout.getLayoutParams();
        int screenHasVirturlKeyHt = ScreenSizeHelper.getScreenHeightHasVirtualKey(getActivity());
        int virtualKeyHeight = ScreenSizeHelper.getHeightOfVirtualKey(getActivity());
        float logoHeight = screenHasVirturlKeyHt * (1.0f - ADV_PARENT_HEIGHT_PERCENT) - virtualKeyHeight;
        Timber.i("屏幕高度-虚拟键高度-Logo高度:" + screenHasVirturlKeyHt + "---" + virtualKeyHeight + "---" + logoHeight + "--");
        layoutParams.height = (int) logoHeight;
        bottomViewLayout.setLayoutParams(layoutParams);
        bottomViewLayout.requestLayout();
    }

    private void playVideo(String path) {
        // The same call handles both a local file path and a remote URL.
        Uri uri = Uri.parse(path);
        splashVideoView.setVideoPath(uri.toString());
        splashVideoView.start();
        splashVideoView.requestFocus();
    }



    //自动下载
    public boolean autoDownLoad() {

        if (TextUtils.isEmpty(videoPath))
            return false;


        // Hashing the URL means the same URL always maps to the same cached file name.
        fileName = MD5.get32MD5Str(videoPath) + ".mp4";
        videoFilePath = filePath + fileName;

        File file = new File(videoFilePath);
        // A missing file also reports length 0, so only a file with content counts as cached. An
        // empty leftover file is deleted before a new download.
        if (file.length() > 0) {
            return true;
        }else {
            if (file.exists()){//文件存在，大小为0，删除
               file.delete();
            }
        }

        // The download starts only on Wi-Fi and runs in the background. The current launch still
        // streams, because the method returns false.
        if (DeviceUtils.isWifiOpen(getActivity())) {
            RxDownload.getInstance(HBaseApplication.getInstance()).download
                    (videoPath, fileName, filePath)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            //不做任何操作
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadStatus>() {
                        @Override
                        public void accept(DownloadStatus downloadStatus) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On a download error, the file at the target path is deleted.
                            File file = new File(videoFilePath);
                            if (file.exists()) {
                                file.delete();
                            }

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            //当下载完成的时候执行
                        }
                    });
        }
        // Reached both when a download was started and when there is no Wi-Fi, so the caller
        // streams the URL.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // With no listener set, the end of playback is ignored.
        if (videoSplashEvent != null) {
            videoSplashEvent.onPalyEnd(mSplashVideo);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        splashVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopPlayback releases the media player while the fragment is paused.
        splashVideoView.stopPlayback();

    }


    public VideoSplashEvent getVideoSplashEvent() {
        return videoSplashEvent;
    }

    public void setVideoSplashEvent(VideoSplashEvent videoSplashEvent) {
        this.videoSplashEvent = videoSplashEvent;
    }

    /**
     * The fragment reports user skips and natural playback ends through this interface. Both calls
     * carry the configured video, which may be null.
     */
    public interface VideoSplashEvent {
        void skipOut(SplashVideo mSplashVideo);

        void onPalyEnd(SplashVideo mSplashVideo);
    }


    /**
     * The argument is inverted when passed to setVoiceOpenState, which takes a mute flag. true
     * shows the open icon and sets half volume; false shows the closed icon and mutes.
     */
    private void setVideoVoice(boolean isToOpen) {

        if (isToOpen) {
            iv_mute.setImageResource(R.mipmap.voice_open);
            setVoiceOpenState(false);
            isVoiceOpen = true;
        } else {
            iv_mute.setImageResource(R.mipmap.voice_close);
            setVoiceOpenState(true);
            isVoiceOpen = false;
        }

    }

    /**
     * Becomes true after the first volume read, so later calls do not overwrite mCurrentVolume
     * with a volume this fragment set.
     */
    boolean flag = false;
    private int mCurrentVolume;

    // mute 为 true 时静音，否则设为最大音量的一半；首次调用时记录原音量
    private void setVoiceOpenState(boolean mute) {
        // Any failure is caught and printed, for example a null activity after detaching.
        try {
            AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (!flag) {
                mCurrentVolume = streamVolume;
                flag = true;
            }
            int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (mute) {
                am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else {
                // Integer division, so a maximum of 15 gives 7. Flag 0 means no system volume UI
                // is shown.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume / 2, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the music stream back to the volume recorded on the first setVoiceOpenState call. If
     * that call never recorded a value, mCurrentVolume is still 0.
     */
    private void reBackVoiceState() {
        try {
            if (!isAdded())
                return;
            ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // The volume is restored before super.onDestroy, while the fragment can still reach its
        // activity.
        reBackVoiceState();
        super.onDestroy();
    }


    /**
     * A logo URL takes priority over the resource id. An id of 0 means no resource, so the
     * layout's own image stays.
     */
    private void setBottomImage() {
        if (TextUtils.isEmpty(bottomImageLogoUrl)) {
            if (bottomImageLogoResId != 0) {
                iv_bottom_logo.setImageResource(bottomImageLogoResId);
            }
        } else {
            ImageLoader.with(getActivity()).load(bottomImageLogoUrl).into(iv_bottom_logo);
        }
    }

}
