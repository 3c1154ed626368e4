/*
 * Shows one video news item: a 16:9 player at the top, a refreshable list whose header views hold
 * the title and summary, a strip of sub videos and a guess-you-like section, and a comment bar at
 * the bottom. The item arrives as a parcel from openVideoDetailPage and is read by initBundle. Its
 * id drives the presenter's detail request at start and on each pull-to-refresh, and
 * handleVideoDetailRet then fills the headers, list and bar and starts playback once. The player
 * gets a play tag built from the class name plus the news id, and the lifecycle methods pause,
 * resume or release the shared GSYVideoManager only while that tag is the current one.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.di.component.news.DaggerVideoDetailComponent;
import com.ixsafen.dznews.di.module.news.VideoDetailModule;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.SubVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.VideoDetailPresenter;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.widget.VideoDetailListMainDescribeHeadView;
import com.ixsafen.dznews.mvp.ui.news.widget.VideoListGuessYouLikeHeadView;
import com.ixsafen.dznews.mvp.ui.widget.VideoListBarHeadView;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情界面
 */
@Route(path = "/news/VideoDetailActivity")
public class VideoDetailActivity extends HBaseActivity<VideoDetailPresenter> implements VideoDetailContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, VideoListBarHeadView.OnVideoBarClickListener {

    @BindView(R.id.videoDetailPlayer)
    LiveGSYVideoPlayer videoPlayer;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.videoDetailBottomBar)
    DetailCommentBar mDetailCommentBar;
    /**
     * Becomes this name plus the news id in initBundle, so id 123 gives "VideoDetailActivity123".
     * It is set as the player's play tag, so pages for different ids never pause, resume or
     * release each other's playback.
     */
    private String TAG = "VideoDetailActivity";
    /**
     * 进来后是否是第一次加载
     */
    boolean onceEnter = true;
    private long mSimpleNewsId;
    private String mSimpleNewUrl;
    private VideoListBarHeadView mVideoListBarHeadView;
    private VideoDetailListMainDescribeHeadView mMainDescribeHeadView;
    private VideoListGuessYouLikeHeadView mGuessYouLikeHeadView;
    private NewsListAdapter adapter;
    private SimpleNews mSimpleNews;
    /**
     * Share flag from the list item, kept because handleVideoDetailRet replaces mSimpleNews with
     * the fetched detail and copies this flag back onto it.
     */
    private long mListIsShare;
    /**
     * Recorded in onPause and read in onResume, so playback only resumes if it was running when
     * the page paused.
     */
    private boolean isPlaying = false;


    public static void openVideoDetailPage(Context context, SimpleNews item) {
        Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("SimpleNewsData", item);
        PageSkip.startActivity(context, "/news/VideoDetailActivity", bundle);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view, which fills the presenter
        // used as mPresenter.
        DaggerVideoDetailComponent
                .builder()
                .appComponent(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Returns false when there is no bundle. If the parcel is missing, the id stays 0 and the
        // url stays null, and TAG still gets that 0 appended.
        if (null != bundle) {
            mSimpleNews = bundle.getParcelable("SimpleNewsData");
            if (mSimpleNews != null) {
                mSimpleNewsId = mSimpleNews.getId();
                mSimpleNewUrl = mSimpleNews.getLinkUrl();
                mListIsShare = mSimpleNews.getIsShare();
            }
            TAG = TAG + mSimpleNewsId;
            // Entry statistic; onDestroy sends the matching leave event with the same id and link.
            BjdStatisticUtils.build().comeIn(this, String.valueOf(mSimpleNewsId), mSimpleNewUrl);
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // The status bar is set first, then the player, the list with its headers, and finally the
        // bottom bar.
        setStatusBarState();
        configPlayerSetting();
        configCoreListSetting();
        configBottomBarSetting();
    }

    private void setStatusBarState() {
        SystemBarUtils.setDColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First detail request; onRefresh repeats it with the same id.
        mPresenter.getVideoDetail(mSimpleNewsId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once a request finishes.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void handleVideoDetailRet(VideoDetailEntity entity) {
        // The fetched detail replaces the parceled item, and every later step reads this new
        // value.
        mSimpleNews = entity.getDetail();

        if ( mSimpleNews != null ) {
            mSimpleNews.setIsShare(mListIsShare);
        }

        List<SimpleNews> relateds = entity.getRelateds();
        List<SubVideoEntity> videos = entity.getVideos();
        //首次进入时自动播放
        if (onceEnter) {
            // Prefers the detail's own vod url; if that is empty, falls back to the first sub
            // video's file. If neither exists, nothing plays.
            if (mSimpleNews != null && !TextUtils.isEmpty(mSimpleNews.getVodUrl())) {
                autoPlay(mSimpleNews.getVodUrl());
            } else {
                if (videos != null && videos.size() > 0) {
                    autoPlay(videos.get(0).getVideoFile());
                }
            }
            // Cleared after the first result, so later refreshes never restart playback.
            onceEnter = false;
        }
        //这是视频文稿
        if (mSimpleNews != null) {
            // Rebinds the comment bar to the fresh detail entity.
            configBottomBarSetting();
            mMainDescribeHeadView.setVisibility(View.VISIBLE);
            mMainDescribeHeadView.setDateNotifiedUi(mSimpleNews.getTitle(), mSimpleNews.getMeno());
        } else {
            mMainDescribeHeadView.setVisibility(View.GONE);
        }

        if (videos != null && !videos.isEmpty()) {
            // Re-added at index 1, just after the describe header, only while it is detached.
            // Repeated refreshes with videos therefore never add it twice, and a refresh after a
            // removal puts it back in the same place.
            if (mVideoListBarHeadView.getParent() == null) {
                adapter.addHeaderView(mVideoListBarHeadView, 1);
            }
            mVideoListBarHeadView.replaceData(mSimpleNews, videos);
        } else {
            adapter.removeHeaderView(mVideoListBarHeadView);
        }

        //这是猜你喜欢
        if (relateds != null && relateds.size() > 0) {
            mGuessYouLikeHeadView.setVisibility(View.VISIBLE);
            List<SimpleNews> guessYouLikes = new ArrayList<>();
            for (SimpleNews item : relateds) {
                // Keeps only related items whose content type is 2 and gives each that display
                // mode. If none match, the list is emptied while the header stays visible.
                if (item.getContentType() == 2) {
                    item.setDisplayMode("DNWS006");
                    guessYouLikes.add(item);
                }
            }

                adapter.replaceData(guessYouLikes);
        } else {
            mGuessYouLikeHeadView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the player, the current news and a non-empty url all exist. With isGo
     * true it clicks the start button as a user tap would; otherwise it calls startPlayLogic
     * directly.
     */
    private void autoPlay(String url, boolean isGo) {
        if (videoPlayer != null && mSimpleNews != null && !TextUtils.isEmpty(url)) {
            videoPlayer.setUpLazy(url, true, null, null, "");
            //执行点击
            if (isGo) {
                videoPlayer.getStartButton().performClick();
            } else {
                videoPlayer.startPlayLogic();
            }
        }
    }

    private void autoPlay(String url) {
        autoPlay(url, false);
    }

    /**
     * 自定义针对播放器的配置
     */
    private void configPlayerSetting() {

        // The player spans the screen width at a 16:9 ratio, so a width of 1080 gives 1080 * 9 /
        // 16 = 607.5, cut to 607.
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(VideoDetailActivity.this);
        layoutParams.height = (int) (layoutParams.width * 9.0 / 16);
        videoPlayer.requestLayout();

        // The inflated cover layout becomes the thumbnail; its own start image starts playback
        // through startPlayLogicJudgeWifi.
        View view = LayoutInflater.from(this).inflate(R.layout.video_player_cover_layout, null);
        ImageView coverImage = view.findViewById(R.id.video_player_cover_image);
        ImageView coverStart = view.findViewById(R.id.video_player_cover_start);

        coverStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlayLogicJudgeWifi();
            }
        });

        // An empty image url is passed as "".
        ImageLoader.with(this).load(TextUtils.isEmpty(mSimpleNews.getImgUrl()) ? "" : mSimpleNews.getImgUrl())
                .into(coverImage);

        //增加封面
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Turns off touch gestures, sets up the url lazily with caching, auto-rotates and locks
        // landscape in fullscreen, and tags the player with TAG for the lifecycle checks.
        gsyVideoOption
                .setIsTouchWiget(false)
                .setUrl(TextUtils.isEmpty(mSimpleNews.getVodUrl()) ? "" : mSimpleNews.getVodUrl())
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
                        // On completion and on error alike, fullscreen is left before all videos
                        // are released, so the page returns to its inline layout.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                })
                .build(videoPlayer);

        // The back button is shown even inline, because here it also closes the page.
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setImageResource(R.mipmap.ic_back_white);
        //全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player full screen with both the action bar and status bar flags set.
                videoPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });

        //返回按钮
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves fullscreen first; only a tap in the inline view closes the page.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    //退出全屏
                    videoPlayer.onBackFullscreen();
                } else {
                    PageSkip.finishActivity(VideoDetailActivity.this);

                }
            }
        });

    }


    private void configCoreListSetting() {
        // Headers are added in the order describe, video bar, guess-you-like; handleVideoDetailRet
        // relies on the video bar sitting at index 1.
        mMainDescribeHeadView = new VideoDetailListMainDescribeHeadView(this);
        mVideoListBarHeadView = new VideoListBarHeadView(this);
        mGuessYouLikeHeadView = new VideoListGuessYouLikeHeadView(this);
        mVideoListBarHeadView.setOnVideoBarClickListener(this);
        adapter = new NewsListAdapter(this, 0);
        adapter.addHeaderView(mMainDescribeHeadView);
        adapter.addHeaderView(mVideoListBarHeadView);
        adapter.addHeaderView(mGuessYouLikeHeadView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; load more stays off, since one request returns the
        // whole page.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemClickListener(this);
    }

    private void configBottomBarSetting() {
        // Does nothing until a news item exists; handleVideoDetailRet calls it again with the
        // detail.
        if (mSimpleNews != null) {
            mDetailCommentBar.setSimpleNews(mSimpleNews);
            mDetailCommentBar.show();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager videoManager = GSYVideoManager.instance();
        // Captured before pausing, because pausing would make isPlaying return false.
        isPlaying = videoManager.isPlaying();
        // Pauses only when the global player is running this page's tag, so playback owned by
        // another page is left alone.
        if (isPlaying && videoManager.getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when this page's video was playing at pause time and is still the current
        // one.
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //离开页面统计
        BjdStatisticUtils.build().leave(this, String.valueOf(mSimpleNewsId), mSimpleNewUrl);

        // Releases the shared player only if this page owns it.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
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

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the detail; hideLoading ends the refresh animation.
        mPresenter.getVideoDetail(mSimpleNewsId);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped related item through PageSkip, using its index in the adapter data.
        PageSkip.skipNewsDetailPage(this, (SimpleNews) adapter.getData().get(position));
    }

    /**
     * A position of -1 marks the main video, which plays the detail's vod url; any other position
     * plays that sub video's file. Both start as a tap on the start button.
     */
    @Override
    public void onVideoBarClick(SubVideoEntity item, int postion) {
        //主视频点击
        if (postion == -1) {
            if (mSimpleNews != null) {
                autoPlay(TextUtils.isEmpty(mSimpleNews.getVodUrl()) ? "" : mSimpleNews.getVodUrl(), true);
            }
        } else {
            autoPlay(TextUtils.isEmpty(item.getVideoFile()) ? "" : item.getVideoFile(), true);
        }

    }

}
