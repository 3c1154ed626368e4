/*
 * Shows the paged list of push messages. The presenter is injected through the push component and
 * asked for the page in mPage on first data load, on refresh and on load-more. It answers through
 * showPushList, showMessage, hideLoading and handleNewsDetail. The inherited isRefresh flag
 * decides whether results replace the list or are appended, and whether an empty result shows the
 * empty layout or a no-more-data toast. Tapping a row either opens a web link or asks the
 * presenter for a news item, and the answer opens the detail page.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerPushComponent;
import com.ixsafen.dznews.di.module.user.PushModule;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.user.adapter.PushListAdapter;

import java.util.ArrayList;

public class MessagePushFragment extends HBaseRecyclerViewFragment<PushPresenter> implements PushContract.View {


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This has to run before any presenter call, because it is what fills mPresenter.
        DaggerPushComponent.builder()
                .appComponent(appComponent)
                .pushModule(new PushModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new PushListAdapter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The base class runs first, so any page state it updates is in place before mPage is read
        // for the request.
        super.onLoadMore(refreshlayout);
        mPresenter.getPushList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getPushList(mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout starts visible with the no-data text and image, and stays until the
        // first result or error replaces it.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent("暂时没有任何内容");
        mEmptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getPushList(mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops whichever indicator the current request started, pull-to-refresh or load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showPushList(ArrayList<PushListItemData> data) {
        // Hidden on every result; only a refresh that returns nothing while the list has no rows
        // brings it back.
        mEmptyLayout.setVisibility(View.GONE);
        // For example, an empty refresh with zero rows shown switches to the clickable no-data
        // state; an empty refresh with rows already shown changes nothing; an empty load-more
        // keeps the rows and shows a toast.
        if (data == null || data.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // A refresh replaces all rows with the new page; load-more appends it.
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Reply results are not displayed by this view.
     */
    @Override
    public void showReplyList(ArrayList<ReplyItemData> data) {
    }

    @Override
    public void handleNewsDetail(SimpleNews newsDetail) {
        // Reached when the presenter returns the news item requested in onItemClick for objType 4.
        PageSkip.skipNewsDetailPage(mContext, newsDetail);
    }

    @Override
    public void showMessage(String message) {
        // With no rows the error fills the screen, using the message only when it is non-empty;
        // with rows the list stays and the error is a toast, falling back to a generic string when
        // the message is null.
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        PushListItemData item = (PushListItemData) adapter.getItem(position);
        if (item != null) {
            // objType 2 opens pushUrl in the web view with the push content as title; 4 asks the
            // presenter for the news with objId; any other type does nothing.
            switch (item.getObjType()) {
                case 2:
                    WapDetailActivity.openWapLink(mContext,
                            item.getPushUrl(),
                            item.getPushContent(), "",
                            false, false);
                    break;
                case 4:
                    mPresenter.getNewsDetail(item.getObjId());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void isLogin(DUser user) {

    }
}
