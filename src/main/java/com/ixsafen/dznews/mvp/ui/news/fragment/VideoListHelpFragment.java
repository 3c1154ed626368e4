/*
 * Ties a recycler list to the GSYVideoManager player, which the whole app shares. A scroll
 * listener stops playback when the playing row leaves the screen. onPause and onResume pause and
 * restart the player, and onDestroy releases it. A back press leaves full-screen playback first.
 * Each of these acts only when the manager's play tag equals this list's tag. That tag comes from
 * getListVideoPlayerTag, or from the adapter's class name when that is empty, so other lists'
 * videos are left alone.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;

public abstract class VideoListHelpFragment<P extends IPresenter> extends BaseListFragment<P> {
    /**
     * Records in onPause whether a video was playing, so onResume restarts only a video that this
     * fragment paused.
     */
    private boolean isPlaying = false;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only a NewsListAdapter receives the tag, so its players report the same tag that
        // getPlayTag checks.
        if (mAdapter instanceof NewsListAdapter) {
            ((NewsListAdapter) mAdapter).setListPalyTag(getListVideoPlayerTag());
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A negative play position means no row is playing, so there is nothing to check.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
                        // For example, with rows 3 to 7 visible and row 9 playing, 9 is greater
                        // than 7, so all videos are released. Nothing is released while the player
                        // is full screen.
                        if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState((Activity) mContext)) {
                            //释放掉视频
                            GSYVideoManager.releaseAllVideos();
                            // The whole list is rebound, so the released row redraws without a
                            // running player.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager instance = GSYVideoManager.instance();
        isPlaying = instance.isPlaying();
        // The player is paused only when it is playing a video from this list.
        if (isPlaying && instance.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the flag saved in onPause, so a video that was already stopped does not start again
        // on return.
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public boolean onBackPressed() {
        // If the player was full screen, the back press only leaves full screen and is consumed.
        // Otherwise the base class handles it.
        return GSYVideoManager.backFromWindowFull(mContext) || super.onBackPressed();
    }


    private String getPlayTag() {
        // An empty subclass tag falls back to the adapter's simple class name, so lists with the
        // same adapter class share one tag.
        return TextUtils.isEmpty(getListVideoPlayerTag()) ? mAdapter.getClass().getSimpleName() : getListVideoPlayerTag();
    }


}
