/*
 * Shows a navigator column as a paged news list in the same way as NavigatorListAFragment, but
 * with no title bar. setupFragmentComponent injects the presenter. initData, onRefresh and
 * onLoadMore request the column id with mPage, and handleNewsListData renders the reply using the
 * three-argument handleHeaderData.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class NavigatorListBFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    public static NavigatorListBFragment newInstance() {
        NavigatorListBFragment fragment = new NavigatorListBFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through the generated component; every request below needs it to be
        // set first.
        DaggerNavigatorListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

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
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showNoData(String msg) {
        showNoDatas(msg);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Only the base set-up runs; no title bar is configured here.
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first request uses the column id and the base class's current page.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // super runs first so the base class can update mPage and isRefresh before the request
        // reads them.
        super.onRefresh(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void handleIndexPageData(IndexPageData data) {

    }

    @Override
    public void handleNewsListData(NewsListData data) {
        // A null response leaves the screen unchanged.
        if (data == null) return;
        // Refresh shows the source icon at the top. Load more shows the source name at the bottom,
        // and only when a name is set.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName()))
                showBottomFromTips(mCarouselNews.getCompanyName());
        }
        // Header slots and adverts are rebuilt only on refresh.
        if (isRefresh) {
            handleHeaderData(data.getFocus(), null, data.getRecommend());
            showAdverts(data.getAdvertBoxData());
        }
        // Contents go to handleListData on both refresh and load more.
        handleListData(data.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }

    @Override
    public void killMyself() {

    }
}
