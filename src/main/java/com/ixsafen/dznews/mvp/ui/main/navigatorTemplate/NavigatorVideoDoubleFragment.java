/*
 * Shows a navigator entry's videos in a two-column grid, loaded through
 * NavigatorListPresenter.getNewsListContentDatas with the entry id and the current page. On a
 * pull-to-refresh, the response also fills the focus and recommend headers and the adverts, and a
 * top source tip shows the entry's company icon. On load-more, a bottom tip with the company name
 * is shown when the name is non-empty. A NeedTitleBar flag set by newInstance and read in
 * initBundle decides in initWidget whether the title bar is shown.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorVideoDoubleAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

/**
 * 说明:双列视频列表页
 */
public class NavigatorVideoDoubleFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {
    /**
     * Defaults to false, so a fragment created without arguments hides the title bar.
     */
    private boolean needTitleBar;

    public NavigatorVideoDoubleFragment() {
        needTitleBar = false;
    }

    public static NavigatorVideoDoubleFragment newInstance(boolean needTitleBar) {
        NavigatorVideoDoubleFragment fragment = new NavigatorVideoDoubleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("NeedTitleBar", needTitleBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNavigatorListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Span count 2 lays items out two per row, matching NavigatorVideoDoubleAdapter.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NavigatorVideoDoubleAdapter(mContext);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null)
            needTitleBar = bundle.getBoolean("NeedTitleBar", false);
    }

    @Override protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
    }

    private void initTitleBar() {
        if (needTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            // The title is the entry's own title, falling back to "视频" when mCarouselNews is null
            // or its title is empty.
            mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(
                    mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "视频");
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        }else
            mTitleBar.setVisibility(View.GONE);
    }

    @Override public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request uses only the entry id and page, not the template or isMine flags used by
        // the poke list.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Unlike the other navigator lists, stopping the refresh or load-more animation is left to
        // the base hideLoadings.
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }

    @Override public void handleIndexPageData(IndexPageData data) {

    }

    @Override public void handleNewsListData(NewsListData newsListData) {
        if(newsListData == null)return;
        if (isRefresh) {
            // The tip shown depends on the kind of request: a refresh shows the company icon at
            // the top, and a load-more shows the company name at the bottom.
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName()))
                showBottomFromTips(mCarouselNews.getCompanyName());
        }
        if(isRefresh) {
            // Headers and adverts are only replaced on refresh, so load-more pages just append to
            // the grid; the null argument leaves that header slot empty.
            handleHeaderData(newsListData.getFocus(), null, newsListData.getRecommend());
            showAdverts(newsListData.getAdvertBoxData());
        }
        handleListData(newsListData.getContents());
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null supplies no divider decoration for the grid.
        return null;
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }
}
