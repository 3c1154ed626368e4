package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A title activity showing a list in a refresh layout (ids refreshLayout and recyclerView in the
 * content layout). Paging starts at page 1: a refresh sets isRefresh and mPage = 1, a load-more
 * clears isRefresh and moves mPage on, both before the subclass asks for the page.
 */
public abstract class HBaseRecyclerViewActivity<P extends IPresenter> extends HBaseTitleActivity<P>
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected boolean isRefresh = true;
    protected int mPage = 1;

    /**
     * A refresh layout with a RecyclerView; screens may give their own layout with the same ids.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.core_recycler_layout;
    }

    protected abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * null draws no dividers.
     */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Sets up list, adapter and refresh layout; pulling both ways is on until
     * {@link #setRecylerMode(RecyclerMode)} says otherwise.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        setRecylerMode(RecyclerMode.BOTH);
    }

    protected void setRecylerMode(RecyclerMode mode) {
        mRefreshLayout.setEnableRefresh(mode == RecyclerMode.TOP || mode == RecyclerMode.BOTH);
        mRefreshLayout.setEnableLoadMore(mode == RecyclerMode.BOTTOM || mode == RecyclerMode.BOTH);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPage = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        mPage++;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Shows loading and refreshes the list.
     */
    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh(mRefreshLayout);
    }
}
