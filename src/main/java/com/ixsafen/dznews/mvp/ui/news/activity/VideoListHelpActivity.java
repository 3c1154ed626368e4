/*
 * Base for list screens that play videos inline and host a speech playback control at the bottom.
 * The play tag is the adapter's simple class name, so a subclass's list players must use that tag
 * for the scroll, pause, resume and destroy handling here to reach them. Scrolling releases the
 * playing video once its list position leaves the visible range, unless it is full screen.
 * initData finds or creates the speech control fragment, and SpeechControlEvent posts on the event
 * bus show or hide it.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * summary: 视频列表的公共activity
 */

public abstract class VideoListHelpActivity<P extends IPresenter> extends HBaseRecyclerViewActivity<P> {

    /**
     * 暂停时视频是否正在播放，恢复时据此继续播放
     */
    private boolean isPlaying = false;


    private SpeechControlFragment mSpeechControlFragment;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Assumes the list uses a LinearLayoutManager; the cast fails for any other
                // manager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //不小于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(mAdapter.getClass().getSimpleName())
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果滚出可见区域就释放所有
                        if (!GSYVideoManager.isFullState(VideoListHelpActivity.this)) {
                            // Releases playback once the playing item is off screen; for example,
                            // with items 3 to 7 visible and position 9 playing, the video is
                            // released. notifyDataSetChanged makes the rows bind again in their
                            // stopped state.
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mSpeechControlFragment == null) {
            // Reuses a fragment already in the container, such as one restored with the activity,
            // before creating a new one.
            mSpeechControlFragment = (SpeechControlFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (null == mSpeechControlFragment) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            transaction.add(R.id.bottom_container, mSpeechControlFragment);
        }

        // The control is shown only while speech playback is paused or playing; otherwise it is
        // added hidden.
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager videoManager = GSYVideoManager.instance();
        // Captured before pausing, because pausing would make isPlaying return false.
        isPlaying = videoManager.isPlaying();
        if (isPlaying && videoManager.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }

    }

    /**
     * Depends on mAdapter being set; the same tag is compared in the scroll listener and in each
     * lifecycle check.
     */
    private String getPlayTag() {
        return mAdapter.getClass().getSimpleName();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onResume();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the shared player only while this list owns the playback.
        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // If the player was full screen, this back press only leaves fullscreen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    /**
     * Showing creates and adds the fragment if none exists yet. Hiding does nothing when no
     * fragment was ever created.
     */
    protected void showSpeechQuickControl(boolean isVisibility) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isVisibility) {
            if (null == mSpeechControlFragment) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                transaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                transaction.show(mSpeechControlFragment).commitAllowingStateLoss();

            }
        } else {
            if (null != mSpeechControlFragment) {
                transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }
}
