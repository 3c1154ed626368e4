/*
 * The page state lives in VideoListHelpActivity: mPage, isRefresh, mAdapter, mRefreshLayout and
 * mEmptyLayout. On initData, pull-to-refresh and load-more, this activity calls the base handler
 * first and then asks the presenter for hot news at mPage. The answer arrives in
 * handleContentData, which uses isRefresh to replace or append rows. hideLoading uses the same
 * flag to close the matching indicator.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerRollingNewsListComponent;
import com.ixsafen.dznews.di.module.main.RollingNewsListModule;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.RollingNewsListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoListHelpActivity;

import java.util.List;

/**
 * 滚动新闻列表: the hot news behind a rolling headline strip, paged, under the title passed as
 * "SimpleNewsTitle".
 */
@Route(path = "/main/RollingNewsListActivity")
public class RollingNewsListActivity extends VideoListHelpActivity<RollingNewsListPresenter> implements RollingNewsListContract.View {

    /**
     * isHot value of the hot (rolling) news.
     */
    private static final String HOT = "1";

    /**
     * Null when the bundle has no "SimpleNewsTitle"; the bar then reads "今日推荐".
     */
    private String mTitle;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRollingNewsListComponent
                .builder()
                .appComponent(appComponent)
                .rollingNewsListModule(new RollingNewsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mTitle = bundle.getString("SimpleNewsTitle");
        }
        return super.initBundle(bundle);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sub_news_list;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(this, 0L);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        mTitleBar.setTitle(TextUtils.isEmpty(mTitle) ? "今日推荐" : mTitle);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        // Covers the list until the first page arrives.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the first page with the page number the base class set up.
        mPresenter.getContentByIsHot(HOT, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base handler runs first so that mPage and isRefresh describe this refresh before the
        // request reads them.
        super.onRefresh(refreshLayout);
        mPresenter.getContentByIsHot(HOT, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Same order as onRefresh: the base handler moves the page state before the next page is
        // requested.
        super.onLoadMore(refreshLayout);
        mPresenter.getContentByIsHot(HOT, mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SimpleNews item = (SimpleNews) adapter.getItem(position);
        // getItem counts data positions only, while notifyItemChanged below takes adapter
        // positions, hence the header count added to it.
        if (item != null) {
            PageSkip.skipNewsDetailPage(this, item);
            // Redraws the row so its title shows as read.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void handleContentData(List<SimpleNews> data) {
        // A non-empty answer to a refresh replaces the list and one to a load-more appends it; for
        // example, a second page of 20 rows lands after the first 20.
        if (data != null && !data.isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        } else if (isRefresh) {
            // An empty first page shows the no-data state only when nothing is listed yet.
            if (mAdapter.getItemCount() == 0) {
                // With rows already on screen an empty refresh leaves them in place.
                mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }
        } else {
            // An empty load-more page means the end of the list.
            DZToastUtil.showShort(R.string.no_more_data);
        }
    }

    @Override
    public void showNoData(String msg) {
        // With no rows the error fills the page and can show the presenter's message; with rows it
        // is only a toast, so the list stays readable.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(msg)) {
                mEmptyLayout.setErrorMessage(msg);
            }
        } else {
            DZToastUtil.showShort(TextUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
        }
    }

    /**
     * Progress shows through the loading state set in initWidget and the refresh layout's own
     * header and footer.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes whichever gesture started the request; finishing the wrong one would leave the
        // other spinning.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
