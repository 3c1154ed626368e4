/*
 * Shows one column's short videos as a vertically swiping pager inside a pull-to-refresh layout,
 * and drives playback by posting play events keyed by the column id and the pager position. Items
 * come either from the list passed in the arguments or, when that list is absent or empty, from
 * the presenter, and both paths go through handleData. The isRefresh and isAutoRefresh flags, set
 * before each request, decide whether a result replaces or appends to the pager data, and
 * hideLoading clears isAutoRefresh afterwards. Auto-play events move to the next item, and at the
 * last item they start a load more. The lifecycle callbacks pause, resume or release the shared
 * video player only when its play tag matches the current item.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.event.ShortVideoAutoPlayEvent;
import com.ixsafen.dznews.event.ShortVideoPlayEvent;
import com.ixsafen.dznews.event.ShortVideoScrollEvent;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.activity.ShortVideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.ShortVideoDetailPageAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.VerticalViewPager;
import com.ixsafen.dznews.mvp.ui.widget.refresh.ListFooter;
import com.ixsafen.dznews.mvp.ui.widget.refresh.ListHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for both pull-down and pull-up on the refresh
 * layout.
 */
public class ShortVideoDetailFragment extends HBaseTitleFragment<NavigatorListPresenter> implements NavigatorListContract.View,
        OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the items the pager shows. Its count and data decide the empty state, the
     * no-new-videos check and the refresh and load-more boundaries.
     */
    ShortVideoDetailPageAdapter pageAdapter;
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPagerSample;

    /**
     * Column whose id keys every request and play event. Its position field carries the item to
     * open on the first non-empty refresh and is reset to 0 after that refresh.
     */
    private CarouselNews mCarouselNews;
    /**
     * Items handed in through the arguments; when non-empty they are shown on lazy load instead of
     * being fetched.
     */
    private ArrayList<SimpleNews> mNewsList;
    /**
     * Last page known to be loaded. A refresh reloads page 1, and load more asks for the page
     * after this one.
     */
    private int mPage = 1;
    /**
     * Set before each request to say whether its result replaces (true) or appends to (false) the
     * pager data; hideLoading also reads it to finish the matching indicator.
     */
    private boolean isRefresh = true;
    /**
     * True while a load more was started by an auto-play event at the last item rather than by a
     * pull-up; it changes how handleData treats an empty or non-empty result.
     */
    private boolean isAutoRefresh = false;

    /**
     * 首次刷新需要自动开始视频
     */
    private boolean isFirstRefresh = true;

    /**
     * 是否要拦截父布局的刷新动作
     */
    private boolean isRemarkScrolling = false;

    /**
     * The two-argument-less newInstance passes true, while initBundle falls back to false when the
     * key is missing.
     */
    private boolean needTitleBar;
    /**
     * 记录页面播放状态，便于再次回到页面时继续播放
     */
    private boolean isPlaying = false;

    /**
     * Shortcut that always requests the back button.
     */
    public static ShortVideoDetailFragment newInstance(CarouselNews carouselNews, ArrayList<SimpleNews> simpleNewsList, int pageNumber) {
        return newInstance(carouselNews, simpleNewsList, pageNumber, true);
    }

    /**
     * Stores the column, any preloaded items, the page number and the back-button flag as
     * arguments, under the same keys that initBundle reads back.
     */
    public static ShortVideoDetailFragment newInstance(CarouselNews carouselNews, ArrayList<SimpleNews> simpleNewsList, int pageNumber, boolean needTitleBar) {
        ShortVideoDetailFragment fragment = new ShortVideoDetailFragment();
        Bundle arguments = new Bundle();
        //栏目对象及新闻列表
        arguments.putParcelable("CarouselNews", carouselNews);
        arguments.putParcelableArrayList("SimpleNewsListData", simpleNewsList);
        //是否需要标题栏
        arguments.putBoolean("NeedTitleBar", needTitleBar);
        //新闻分页
        arguments.putInt("KEY_SHORT_VIDEO_PAGE_NUMBER", pageNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which onLazyLoad, onRefresh and onLoadMore all call.
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Missing keys fall back to no back button and page 1.
        if (bundle != null) {
            needTitleBar = bundle.getBoolean("NeedTitleBar", false);
            mCarouselNews = bundle.getParcelable("CarouselNews");
            mNewsList = bundle.getParcelableArrayList("SimpleNewsListData");
            mPage = bundle.getInt("KEY_SHORT_VIDEO_PAGE_NUMBER", 1);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        initViewPager();
        ListHeader listHeader = new ListHeader(mContext);
        listHeader.setBackgroundResource(R.color.black);
        mSmartRefreshLayout.setRefreshHeader(listHeader);
        ListFooter listFooter = new ListFooter(mContext);
        listFooter.setBackgroundResource(R.color.black);
        mSmartRefreshLayout.setRefreshFooter(listFooter);
        // Pull-down is allowed only on the first item and pull-up only on the last item, and load
        // more is refused when the content does not fill the view.
        ShortVideoRefreshScrollBoundaryAdapter refreshScrollBoundaryAdapter = new ShortVideoRefreshScrollBoundaryAdapter();
        refreshScrollBoundaryAdapter.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setScrollBoundaryDecider(refreshScrollBoundaryAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ShortVideoScrollEvent event) {
        // Records whether a child page wants the refresh layout's gestures blocked; both boundary
        // checks in the inner adapter return false while this is set.
        isRemarkScrolling = event.isInterruptTouch();
    }

    private void initViewPager() {

        pageAdapter = new ShortVideoDetailPageAdapter(getChildFragmentManager());
        mVerticalViewPagerSample.setAdapter(pageAdapter);
        // Each page selection, whether from a swipe or from setCurrentItem, posts a play event for
        // that position.
        mVerticalViewPagerSample.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //播放视频
                playVideo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void playVideo(int position) {
        // Audio focus held by the speech synthesizer is given up before the play event goes out.
        // onDestroy reuses the same event type with position -1.
        SpeechSynthesizerManage.instance().releaseAudioFocus();
        EventBus.getDefault().post(new ShortVideoPlayEvent(mCarouselNews.getId(), position));
    }

    private void initTitleBar() {
        // The base title bar is hidden in both branches; with needTitleBar only the back button
        // shows.
        mTitleBar.setVisibility(View.GONE);
        if (needTitleBar) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageSkip.finishActivity(getActivity());
                }
            });
            //返回按钮下移状态栏的高度
            int statusBarHeight = DeviceUtils.getStatusBarHeight(mContext);
            // The cast requires ivBack's parent to be a RelativeLayout, and the top margin moves
            // the button below the status bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            ivBack.setLayoutParams(layoutParams);
        } else {
            ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Re-arms auto-play so the first data shown after creation starts playing.
        isFirstRefresh = true;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (mNewsList == null || mNewsList.isEmpty()) {
            //无缓存数据则加载网络数据
            mCarouselNews.setPosition(0);
            mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
        } else {
            handleData(mNewsList);
        }
    }

    @Override
    public void handleNewsListData(NewsListData newsListData) {
        // Network results take the same path as preloaded items.
        handleData(newsListData.getContents());
    }

    private void handleData(List<SimpleNews> simpleNewsList) {
        // An empty refresh shows the clickable no-data layout and the dark status bar, but only
        // while the pager has no items. An empty load more jumps back to item 0 when it came from
        // auto-play and shows a no-more-data toast otherwise.
        if (simpleNewsList == null || simpleNewsList.size() == 0) {
            if (isRefresh) {
                if (pageAdapter.getCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                    setStatusBarState(false);
                }
            } else {
                if (isAutoRefresh) {
                    mVerticalViewPagerSample.setCurrentItem(0, false);
                } else {
                    DZToastUtil.showShort(R.string.no_more_data);
                }
            }
        } else {
            if (isRefresh) {
                setStatusBarState(true);
                // If the first new item has the same id as the first shown item, the refresh is
                // reported as having no new videos and the player keeps running. Otherwise all
                // videos are released and auto-play is re-armed. In both cases the data is still
                // replaced.
                if (pageAdapter != null && !pageAdapter.getData().isEmpty() && simpleNewsList.get(0).getId() == pageAdapter.getData().get(0).getId()) {
                    DZToastUtil.showShort("无更新视频");
                } else {
                    GSYVideoManager.releaseAllVideos();
                    isFirstRefresh = true;
                }
                // The position is read before replaceData and captured for the delayed play.
                // Example: opening at item 3 jumps there with no animation and plays item 3 after
                // 20 ms, while position 0 scrolls smoothly.
                final int defaultPosition = mCarouselNews.getPosition();
                pageAdapter.replaceData(simpleNewsList);
                //非首项时无动画
                mVerticalViewPagerSample.setCurrentItem(defaultPosition, defaultPosition == 0 ? true : false);
                //首次进入，自动播放视频
                if (isFirstRefresh) {
                    isFirstRefresh = false;
                    // Posted to the pager's queue, so the play event runs after this method and
                    // the page change have finished.
                    mVerticalViewPagerSample.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            playVideo(defaultPosition);
                        }
                    }, 20);
                }
                //首次刷新后，重置默认值
                mCarouselNews.setPosition(0);
            } else {
                pageAdapter.addData(simpleNewsList);
                // The page count grows only when items arrive, so a page that returned nothing is
                // requested again on the next load more.
                mPage++;
                if (isAutoRefresh) {
                    // After an auto load more the appended items mean the current item is no
                    // longer last, so this event moves on to the first new item.
                    onEvent(new ShortVideoAutoPlayEvent(false, mCarouselNews.getId()));
                }
            }
        }
    }

    /**
     * 根据是否有数据切换状态栏模式
     */
    private void setStatusBarState(boolean isNormal) {
        //仅在短视频详情页中切换状态栏
        if (mContext instanceof ShortVideoDetailActivity) {
            // Light mode while there is content and dark mode when the no-data layout shows; hosts
            // other than the short video detail activity keep their own status bar.
            if (isNormal) {
                SystemBarUtils.setLightMode(getActivity());
            } else {
                SystemBarUtils.setDarkMode(getActivity());
            }
        }
    }

    @Override
    protected void onClickEmptyLayout() {
        // Retrying from the empty layout is a full refresh from page 1.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so that handleData replaces the pager data with the result.
        isRefresh = true;
        mPage = 1;
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the result as an append for handleData and hideLoading.
        isRefresh = false;
        // The next page is requested, and the page grows by one once it returns videos. A refresh
        // resets it to 1.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage + 1);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ShortVideoAutoPlayEvent event) {
        if (event != null) {
            int currentItem = mVerticalViewPagerSample.getCurrentItem();
            // Three outcomes. With autoPlaySelf the current item is replayed; otherwise the pager
            // advances one item, or at the last item it starts an auto load more. Example: with 5
            // items and item 2 current, a non-self event moves to item 3; at item 4 it sets
            // isAutoRefresh and loads the next page.
            if (event.isAutoPlaySelf() || currentItem != pageAdapter.getCount() - 1) {
                if (event.isAutoPlaySelf()) {
                    playVideo(currentItem);
                } else {
                    mVerticalViewPagerSample.setCurrentItem(currentItem + 1, currentItem + 1 == 0 ? false : true);
                }
            } else {
                isAutoRefresh = true;
                onLoadMore(mSmartRefreshLayout);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if something was playing when this page stopped and the player still
        // belongs to this page's current item.
        if (isPlaying && (GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag()))) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onStop() {
        // The playing state is saved for onResume before the pause. The pause is skipped when the
        // player holds a different tag.
        isPlaying = GSYVideoManager.instance().isPlaying();
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())) {
            GSYVideoManager.onPause();
        }
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Position -1 tells listeners that no item of this column should play. The shared player
        // is released only if it still holds this page's video.
        EventBus.getDefault().post(new ShortVideoPlayEvent(mCarouselNews.getId(), -1));
        if (GSYVideoManager.instance().getPlayTag().equals(getVideoPlayTag())) {
            GSYVideoManager.releaseAllVideos();
        }
        super.onDestroy();
    }

    /**
     * Builds the tag from the column label string followed by the current item's id, or by the
     * pager index when the adapter has no data. Example: a current item with id 42 gives the label
     * followed by 42.
     */
    private String getVideoPlayTag() {
        SimpleNews simpleNews = null;
        int currentPosition = mVerticalViewPagerSample.getCurrentItem();
        if (pageAdapter != null) {
            List<SimpleNews> dataList = pageAdapter.getData();
            if (!pageAdapter.getData().isEmpty()) {
                simpleNews = (SimpleNews) dataList.get(currentPosition);
            }
        }
        return getString(R.string.column_short_video) + String.valueOf(simpleNews == null ? currentPosition : simpleNews.getId());
    }

    @Override
    public void showNoData(String errorString) {
        // While items are shown, or before the adapter exists, an error only hides the empty
        // layout and shows a toast. When the pager is empty, the network-error layout shows
        // instead, with the given message when it is not empty.
        if (pageAdapter == null || pageAdapter.getCount() != 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            String errorMessage = errorString == null ? mContext.getString(R.string.net_error) : errorString;
            DZToastUtil.showShort(errorMessage);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(errorString)) {
                mEmptyLayout.setErrorMessage(errorString);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Falls back to the generic network error text.
        String errorMessage = message == null ? getString(R.string.net_error) : message;
        DZToastUtil.showShort(errorMessage);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any activity start is attempted.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_short_video_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator isRefresh says is running.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            // After a manual pull-up that leaves items past the current one, the pager advances
            // one item a second later. An auto load more is excluded here because handleData
            // advances for it.
            if (!isAutoRefresh && mVerticalViewPagerSample.getCurrentItem() < pageAdapter.getCount() - 1) {
                mSmartRefreshLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onEvent(new ShortVideoAutoPlayEvent(false, mCarouselNews.getId()));
                    }
                }, 1000);
            }
        }
        // Cleared last, so the next request is treated as manual unless the auto-play handler sets
        // the flag again.
        isAutoRefresh = false;
    }

    @Override
    public void handleIndexPageData(IndexPageData carouselNewsList) {

    }

    @Override
    public void handleSubListData(NewsListData newsListData, int mColumnPosition) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Limits the refresh layout's gestures to the ends of the pager: pull-down only on item 0 and
     * pull-up only on the last item, neither while isRemarkScrolling is set, and each still
     * subject to the default content checks.
     */
    class ShortVideoRefreshScrollBoundaryAdapter extends ScrollBoundaryDeciderAdapter {

        @Override
        public boolean canRefresh(View content) {
            int currentItem = mVerticalViewPagerSample.getCurrentItem();
            return !isRemarkScrolling && currentItem == 0 && super.canRefresh(content);
        }

        @Override
        public boolean canLoadMore(View content) {
            int currentItem = mVerticalViewPagerSample.getCurrentItem();
            return !isRemarkScrolling && pageAdapter != null && currentItem == pageAdapter.getCount() - 1 && super.canLoadMore(content);
        }
    }
}
