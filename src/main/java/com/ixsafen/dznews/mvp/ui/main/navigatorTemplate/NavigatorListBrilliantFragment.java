/*
 * Shows a navigator channel as a plain news list, topped by a brilliant header view built from the
 * reply's focus and recommend lists. Initial load, refresh and load-more each ask the presenter
 * for the channel's news by mCarouselNews id and mPage, and handleNewsListData receives the reply.
 * The header view is created once and kept in brilliantView. On each refresh it is attached or
 * detached, depending on whether the reply has any focus or recommend items.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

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
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBrilliantView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class NavigatorListBrilliantFragment extends VideoListHelpFragment<NavigatorListPresenter>
        implements NavigatorListContract.View {


    /**
     * Built on the first refresh reply and reused afterwards, so the same instance is added and
     * removed each time.
     */
    private ListHeaderBrilliantView brilliantView;

    public static NavigatorListBrilliantFragment newInstance() {
        return new NavigatorListBrilliantFragment();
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
        // Runs after the base handler, so the request uses mPage as the base leaves it; the
        // initial load and load-more do the same.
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
        if (newsListData == null) {
            return;
        }

        // Only a refresh touches the header; later pages leave it as it is.
        if (isRefresh) {
            if (brilliantView == null) {
                brilliantView = new ListHeaderBrilliantView(mContext);
            }
            if ((newsListData.getFocus() != null && !newsListData.getFocus().isEmpty())
                    || (newsListData.getRecommend() != null && !newsListData.getRecommend().isEmpty())) {
                // The view is added only when the adapter has no header at all, so it is never
                // added twice. If some other header is already present, this view stays
                // unattached.
                if (mAdapter.getHeaderLayoutCount() == 0) {
                    mAdapter.addHeaderView(brilliantView);
                }
                brilliantView.setData(newsListData.getFocus(), newsListData.getRecommend());
            } else {
                // With both lists empty or null the header is taken off, so a refresh shows no
                // stale focus items.
                mAdapter.removeHeaderView(brilliantView);
            }
        }

        // Contents go to the base handler as they are, null included.
        handleListData(newsListData.getContents());
    }

    /**
     * Sub-list replies are not used by this list.
     */
    @Override
    public void handleSubListData(NewsListData newsListData, int position) {

    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }
}
