/*
 * Shows a paged news list for one channel (mCarouselNews) and, when the channel template is not
 * TCOL503, a 16:9 video player above the list that plays the first kept item. initData, onRefresh
 * and onLoadMore all ask the presenter for the channel id and the inherited mPage. The presenter
 * answers through handleNewsListData, which filters the items, replaces the adapter data on
 * refresh (isRefresh) and appends it otherwise. isNormal is fixed in initWidget and then decides
 * three things: whether header data is shown, whether a click opens the detail page or plays in
 * the top player, and whether the player is built at all. The player's completion and error
 * callbacks release every video and rebuild the player from the adapter's first item.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class NavigatorVideoFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    /**
     * Top player found by view binding at R.id.videoTop; it stays hidden unless a non-TCOL503
     * channel delivers at least one kept item.
     */
    @BindView(R.id.videoTop)
    LiveGSYVideoPlayer videoPlayer;

    /**
     * True when the channel template equals TCOL503; read by onItemClick and handleNewsListData.
     */
    private boolean isNormal = true;

    public static NavigatorVideoFragment newInstance() {
        return new NavigatorVideoFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this fragment as the
        // contract view, then injects the presenter into mPresenter.
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Sizes the player to the full screen width at a 16:9 ratio. For example, a width of 1080
        // gives 1080*9/16 = 607.5, which the int cast cuts to 607.
        ViewGroup.LayoutParams lp=videoPlayer.getLayoutParams();
        lp.width=(int) DeviceUtils.getScreenWidth(mContext);
        lp.height= (int) (lp.width*9.0/16.0);
        videoPlayer.requestLayout();
        videoPlayer.setVisibility(View.GONE);
        // mCarouselNews must already be set when initWidget runs; TextUtils.equals treats a null
        // template as not equal, so a null template means isNormal is false.
        isNormal= TextUtils.equals(mCarouselNews.getTemplate(), "TCOL503");
    }

    /**
     * Builds a cover view from the item's image with its own start button, then configures the
     * player for the item's video URL and title. It is called from handleNewsListData and again
     * from the player callbacks to reset the player.
     */
    private void initVideoPlayer(SimpleNews simpleNews){
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout,null);
        ImageView coverImage = headerView.findViewById(R.id.video_player_cover_image);
        ImageView coverStart = headerView.findViewById(R.id.video_player_cover_start);
        // The start button goes through the player's Wi-Fi check before playing.
        coverStart.setOnClickListener(v->{
            videoPlayer.startPlayLogicJudgeWifi();
        });
        ImageLoader.with(mContext)
                .load(simpleNews.getImgUrl())
                .into(coverImage);
        //自定义配置参数
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(simpleNews.getVodUrl())
                .setThumbImageView(headerView)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getListVideoPlayerTag())
                .setVideoTitle(simpleNews.getTitle())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(-1)
                .setVideoAllCallBack(new GSYSampleCallBack(){
                    // On completion the player first leaves fullscreen and releases all videos. It
                    // then rebuilds itself from the list's first item, so the cover shows again in
                    // place of the finished video.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        //重新加载列表中的第一个视频
                        if(mAdapter!=null&&mAdapter.getItemCount()>0&&mAdapter.getItem(0)!=null){
                            SimpleNews simpleNews = (SimpleNews) mAdapter.getItem(0);
                            initVideoPlayer(simpleNews);
                        }
                    }

                    // A play error is handled the same way as completion: leave fullscreen,
                    // release, then rebuild from the first list item.
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        //重新加载列表中的第一个视频
                        if(mAdapter!=null&&mAdapter.getItemCount()>0&&mAdapter.getItem(0)!=null){
                            SimpleNews simpleNews = (SimpleNews) mAdapter.getItem(0);
                            initVideoPlayer(simpleNews);
                        }
                    }
                })
                .build(videoPlayer);
        // Must run after build(videoPlayer) so the back button is hidden on the configured player.
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Returns silently when there is no player, no item or no video URL. With isAutoStart true it
     * clicks the start button, so the player's own start handling runs; otherwise it calls
     * startPlayLogic directly.
     */
    private void autoPlay(SimpleNews data, boolean isAutoStart) {
        if (videoPlayer == null || data == null || TextUtils.isEmpty(data.getVodUrl())) {
            return;
        }
        // Points the top player at this item's URL with cache-with-play on and an empty title.
        videoPlayer.setUpLazy(data.getVodUrl(), true, null, null, "");
        if (isAutoStart){
            videoPlayer.getStartButton().performClick();
        }else{
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the position as a data index, with no header offset.
        SimpleNews simpleNews = (SimpleNews) adapter.getData().get(position);
        if (isNormal) {
            PageSkip.skipNewsDetailPage(getContext(), simpleNews);
            // Marks the item as read, then redraws its row. notifyItemChanged needs an adapter
            // position, so the header count is added; with one header, data index 3 is adapter
            // item 4.
            DUtils.hasReadNews(mContext, simpleNews.getId());
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        } else {
            autoPlay(simpleNews, true);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }

    /**
     * The index-page and sub-list callbacks are left empty; only handleNewsListData is used here.
     */
    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void handleSubListData(NewsListData newsListData, int parentPosition) {

    }

    @Override
    public void handleNewsListData(NewsListData newsListData) {
        // Hides the empty layout before the null check, so a null result leaves the list visible
        // and unchanged.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (newsListData == null) {
            return;
        }

        // On refresh a top tip shows the company icon. On load-more a bottom tip shows the company
        // name, and only when that name is non-empty.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        // Adverts are shown on every refresh; header data is shown only for TCOL503 channels.
        if (isRefresh) {
            if (isNormal) {
                handleHeaderData(newsListData.getFocus(), null, newsListData.getRecommend());
            }
            showAdverts(newsListData.getAdvertBoxData());
        }
        // When a page is empty, a refresh shows the clickable no-data layout only if the adapter
        // already holds nothing, and load-more only shows a toast.
        if (newsListData.getContents() == null || newsListData.getContents().size()==0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // Keeps only items whose display mode is DNWS502 or DNWS006. A page that is non-empty
            // can still keep nothing, and a refresh then replaces the list with an empty one
            // without showing the no-data layout.
            List<SimpleNews> contents = new ArrayList<>();
            for (SimpleNews news : newsListData.getContents()) {
                if (TextUtils.equals(news.getDisplayMode(), "DNWS502")
                        ||TextUtils.equals(news.getDisplayMode(), "DNWS006")) {
                    contents.add(news);
                }
            }
            // Runs on refresh, or when the list is still empty, so the top player is rebuilt from
            // the list's first kept item.
            if (!isNormal && !contents.isEmpty() && (isRefresh || mAdapter.getData().isEmpty())){
                videoPlayer.setVisibility(View.VISIBLE);
                initVideoPlayer(contents.get(0));
            }
            // A refresh replaces the list; load-more appends to it.
            if (isRefresh) {
                mAdapter.replaceData(contents);
            } else {
                mAdapter.addData(contents);
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int getContentLayoutId() {
        // Layout that must contain the videoTop player and the list views used by the base class.
        return R.layout.template_navigator_video;
    }

    /**
     * Left empty, so the presenter's loading calls show nothing in this fragment.
     */
    @Override
    public void showLoading() {

    }
}
