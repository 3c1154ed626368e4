/*
 * Shows one channel's news and requests index-page data from the presenter on first load, refresh
 * and load-more alike. Each response shows a source tip and hands the index content to
 * handleListData unchanged. On a refresh it also passes the focus, rolling and recommend lists to
 * the parent's header handling and shows adverts. It supplies its own NewsListAdapter, and on a
 * no-data callback it shows either an error layout or a toast, depending on whether the list
 * already has items.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class NavigatorListScrollFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    public static NavigatorListScrollFragment newInstance() {
        NavigatorListScrollFragment fragment = new NavigatorListScrollFragment();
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
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Falls back to channel id 0 when mCarouselNews is null so that the adapter can still be
        // built.
        return new NewsListAdapter(mContext, mCarouselNews == null ? 0L : mCarouselNews.getId());
    }

    @Override
    public void showNoData(String msg) {
        // With an empty list the network-error layout is shown, carrying msg only when it is
        // non-empty. Otherwise the layout is hidden, the current items stay, and msg is toasted.
        if (mAdapter.getItemCount() == 0) {
            // 无数据
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(msg)) {
                mEmptyLayout.setErrorMessage(msg);
            }
        } else {
            // 隐藏空布局
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Only a null msg falls back to the net_error string; an empty msg is toasted as it
            // is.
            if (msg == null) {
                msg = mContext.getString(R.string.net_error);
            }
            DZToastUtil.showShort(msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Re-requests index data after the super call, at the mPage then in effect; load-more does
        // the same.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void handleIndexPageData(IndexPageData data) {
        if (data == null) {
            return;
        }
        // A refresh shows the icon tip at the top; a load-more shows the name tip at the bottom
        // only when the name is non-empty.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        // Header and adverts change only on refresh; load-more pages leave them as they are.
        if (isRefresh) {
            handleHeaderData(data.getFocus(), data.getRolling(), data.getRecommend());
            showAdverts(data.getAdvertBoxData());
        }
        // Index content goes on without a copy or inserted rows, null included.
        handleListData(data.getIndexContent());
    }

    @Override
    public void handleNewsListData(NewsListData data) {

    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }

    /**
     * 显示消息
     */
    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * 关闭当前加载层
     */
    @Override
    public void hideLoading() {
        hideLoadings();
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

}
