/*
 * Shows a subscription list for a navigator entry, loaded through
 * NavigatorListPresenter.getNewsListContentDatas with the entry id and the current page. On a
 * pull-to-refresh, a header of recommended entries is added, updated or removed above the list,
 * while every response passes its contents to the base handleListData. newInstance stores a
 * NeedTitleBar flag in the arguments; initBundle reads it back and initWidget uses it to show a
 * coloured title bar or hide the bar and its divider, so the flag only takes effect when
 * initBundle has run before initWidget.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderRecommendSubscribeView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.List;

/**
 * 说明:直通车订阅
 */
public class NavigatorSubscriptFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {
    /**
     * Defaults to false, so a fragment created without arguments shows no title bar.
     */
    private boolean needTitleBar;
    /**
     * Created on first use and reused across refreshes; it stays null until a refresh brings a
     * non-empty recommend list.
     */
    private ListHeaderRecommendSubscribeView headerView;

    public NavigatorSubscriptFragment() {
        needTitleBar = false;
    }

    public static NavigatorSubscriptFragment newInstance(boolean needTitleBar) {
        NavigatorSubscriptFragment fragment = new NavigatorSubscriptFragment();
        Bundle bundle = new Bundle();
        // The key "NeedTitleBar" must match the one read in initBundle.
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
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle leaves the default false in place.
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
            // The bar takes the app colour with a white fixed title; the divider is left as the
            // base class set it.
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            mTitleBar.setTitle("订阅");
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        }else {
            mTitleBar.setVisibility(View.GONE);
            // The divider is hidden together with the bar, so no stray line stays at the top.
            mViewDivider.setVisibility(View.GONE);
        }
    }

    @Override public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override public void hideLoading() {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void hideLoadings() {
        super.hideLoadings();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is checked for null before being shown as a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override public void showNoData(String message) {
        showNoDatas(message);
    }

    private void addHeaderData(List<CarouselNews> recommend) {
        // For example, a refresh with 3 recommendations creates the header and adds it, a later
        // refresh with none removes it, and a refresh with 2 reuses the same view and adds it
        // again.
        if (recommend != null && recommend.size() > 0) {
            if (headerView == null)
                headerView = new ListHeaderRecommendSubscribeView(mContext);
            headerView.setRecommendData(recommend);
            // The header is added only when the adapter has no header yet, so repeated refreshes
            // do not stack copies.
            if (mAdapter.getHeaderLayoutCount() == 0)
                mAdapter.addHeaderView(headerView);
        } else {
            mAdapter.removeHeaderView(headerView);
        }
    }

    @Override public void handleNewsListData(NewsListData newsListData) {
        // A null response is ignored, so neither the header nor the list changes.
        if (newsListData == null) return;
        if (isRefresh) {
            //只在下拉刷新时刷新顶部数据
            addHeaderData(newsListData.getRecommend());
        }
        handleListData(newsListData.getContents());
    }

    @Override public void handleIndexPageData(IndexPageData data) {

    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }
}
