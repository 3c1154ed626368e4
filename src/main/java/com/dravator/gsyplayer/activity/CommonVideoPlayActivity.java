/*
 * Hosts a single full-screen video player for a path and title passed in the Intent by
 * startActivity. onCreate reads the extras and only then builds the player, which starts playback
 * at once. isFullScreen tracks whether the player was put into window full-screen, so that back
 * presses first leave full-screen and only then close the activity. The activity's pause, resume
 * and destroy callbacks are forwarded to the shared GSYVideoManager.
 */
package com.dravator.gsyplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.gsyplayer.R;

public class CommonVideoPlayActivity extends AppCompatActivity {

    /****
     * 视频路径
     */
    private String mVideoPath = "";
    /****
     * 视频路径参数名
     *****/
    private static final String VIDEO_PATH = "VIDEO_PATH";
    /**
     * 标题
     *****/
    private static final String VIDEO_TITLE = "VIDEO_TITLE";
    /**
     * 比例
     ****/
    private static final String VIDEO_RATIO = "VIDEO_RATIO";
    /****
     * 标题
     */
    private String mVideoTitle;
    /****
     * 是否全屏状态
     **/
    private boolean isFullScreen = false;
    /***
     * 新闻内容视频控件
     ****/
    StandardGSYVideoPlayer player;

    /**
     * Puts the path and title into the Intent under the keys that initBundle reads back.
     */
    public static void startActivity(Context context, String path, String title) {
        Intent intent = new Intent(context, CommonVideoPlayActivity.class);
        intent.putExtra(VIDEO_PATH, path);
        intent.putExtra(VIDEO_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_play);
        // Must run before initView, because initVideo passes mVideoPath and mVideoTitle to setUp.
        initBundle();
        initView();
    }

    private void initView() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //初始化控件
        player = findViewById(R.id.gsy_video_view);
        initVideo();//初始化视频播放控件

    }

    /***
     * 初始化Bundle
     */
    protected void initBundle() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        mVideoPath = getIntent().getStringExtra(VIDEO_PATH);
        mVideoTitle = getIntent().getStringExtra(VIDEO_TITLE);
    }

    private void initVideo() {
        //设置播放URL
        player.setUp(mVideoPath, true, TextUtils.isEmpty(mVideoTitle) ? "" : mVideoTitle);
        player.setLooping(false);//设置循环
        player.setNeedShowWifiTip(true);//显示wifi

        //增加全屏点击
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before entering full-screen, so the next back press tries to leave
                // full-screen before finishing.
                isFullScreen = true;
                player.setLockLand(false);
                player.setRotateWithSystem(false);
                player.setRotateViewAuto(true);
                player.startWindowFullscreen(CommonVideoPlayActivity.this, true, true);
            }
        });
        //返回按键
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so this button and the system back key share the same
                // exit-full-screen-or-finish logic.
                onBackPressed();
                isFullScreen = false;
            }
        });
        //自动播放
        player.startPlayLogic();

    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (isFullScreen) {
            isFullScreen = false;
            // When the manager reports it left window full-screen, the activity stays open;
            // otherwise control falls through to finish.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players held by the shared manager so they do not outlive this activity.
        GSYVideoManager.releaseAllVideos();
    }
}
