/*
 * Shows a navigator channel through ThemeTimeNewsListAdapter, with a header built from the reply's
 * focus and recommend lists. Initial load, refresh and load-more all ask the presenter for the
 * channel's news by mCarouselNews id and mPage. On a refresh, handleNewsListData redraws the
 * source tips, header and adverts, and it always passes the contents to the base list handler. The
 * list supplies no divider decoration, and it ignores sub-list and index-page replies.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeTimeNewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class NavigatorListCFragment extends VideoListHelpFragment<NavigatorListPresenter>
        implements NavigatorListContract.View {
    private long lastClick = 0L;
    public static NavigatorListCFragment newInstance() {
        return new NavigatorListCFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter is bound to the channel id when it is created, so mCarouselNews must already
        // be set when the base asks for it.
        return new ThemeTimeNewsListAdapter(getContext(), mCarouselNews.getId());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The base handler runs first, and the request then uses the mPage it leaves.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void killMyself() {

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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleNewsListData(NewsListData newsListData) {
        if (newsListData == null) return;

        // A refresh shows the company icon at the top; later pages show the company name at the
        // bottom, and only when it is not empty.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        if (isRefresh) {
            // Only on refresh are the header, which takes both the focus and the recommend lists,
            // and the adverts redrawn; later pages leave both as they are.
            handleHeaderData(newsListData.getFocus(),null, newsListData.getRecommend(),2);
            showAdverts(newsListData.getAdvertBoxData());
        }


        // Contents are passed on without trimming or extra rows, null included.
        handleListData(newsListData.getContents());
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void handleSubListData(NewsListData newsListData, int position) {

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returns no decoration in place of the base divider.
        return null;
    }
}
