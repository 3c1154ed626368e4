/*
 * Shows the current user's own comments as a paged list with pull-to-refresh and load-more. The
 * first load, refresh and load-more all ask the presenter for the page held in mPage. The
 * presenter replies through showCommentList, which replaces the rows on a refresh and appends them
 * otherwise. It also calls hideLoading, which stops the matching indicator, and showMessage, which
 * reports errors. The empty layout starts visible and is switched to a no-data or network-error
 * state only while the adapter holds no rows.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.user.DaggerCommentListComponent;
import com.ixsafen.dznews.di.module.user.CommentListModule;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.presenter.user.CommentListPresenter;
import com.ixsafen.dznews.mvp.ui.user.adapter.CommentListAdapter;

import java.util.List;

@Route(path = "/user/MineCommentActivity")
public class MineCommentActivity extends HBaseRecyclerViewActivity<CommentListPresenter>
        implements CommentListContract.View {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentListComponent.builder()
                .appComponent(appComponent)
                .commentListModule(new CommentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // The empty layout starts visible, so it covers the list until a reply hides it or sets an
        // error type.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent("暂时没有任何内容");
        mEmptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getMineCommentList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base handler runs first, so any change it makes to mPage or isRefresh is in place
        // before the request goes out.
        super.onRefresh(refreshLayout);
        mPresenter.getMineCommentList(mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // As with refresh, the base handler runs first, so the presenter is asked for the page as
        // the base class left it.
        super.onLoadMore(refreshLayout);
        mPresenter.getMineCommentList(mPage);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new CommentListAdapter(this, true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh picks which indicator to stop, so it must still hold the value it had when the
        // request started.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the error shows in the empty layout, and the message is set only when it
        // is non-empty. With rows present, the layout is hidden and a toast is shown, falling back
        // to the network_not_geili text only when message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? getString(R.string.network_not_geili) : message);
        }
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.mine_comment);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void showCommentList(List<CommentItemData> commentItemDataList) {
        // The layout is hidden first. An empty reply on refresh with no rows puts it into the
        // clickable no-data state; an empty load-more only toasts that there is no more data.
        mEmptyLayout.setVisibility(View.GONE);
        if (commentItemDataList == null || commentItemDataList.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // A refresh replaces all rows: page one with 10 items replaces 30 shown rows, leaving
            // 10. A load-more of 10 on top of 30 gives 40.
            if (isRefresh) {
                mAdapter.replaceData(commentItemDataList);
            } else {
                mAdapter.addData(commentItemDataList);
            }
        }
    }

    /**
     * The kill and launch callbacks are empty, so presenter calls to them do nothing on this
     * screen.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }
}
