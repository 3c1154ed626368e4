/*
 * Shows the paged list of replies to the signed-in user, using its own MsgEmptyLayout instead of
 * the base empty layout. On first data load it asks the presenter for the user. isLogin(user)
 * records whether someone is signed in, then either requests the reply page in mPage or shows a
 * login prompt. The empty layout's click listener retries, opens the phone login page or reloads,
 * depending on network and login state. onResume asks for the user again while signed out. Results
 * arrive through showReplyList and showMessage, and tapping a row builds a news item from the
 * reply and opens its detail page.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ColorUtil;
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
import com.ixsafen.dznews.mvp.ui.user.adapter.ReplayListAdapter;
import com.ixsafen.dznews.mvp.ui.widget.MsgEmptyLayout;

import java.util.ArrayList;

public class MessageReplyFragment extends HBaseRecyclerViewFragment<PushPresenter> implements PushContract.View {
    /**
     * Bound from the fragment_msg_to_me layout; it stands in for mEmptyLayout in every empty,
     * error and loading state.
     */
    @BindView(R.id.msgEmptyLayout)
    MsgEmptyLayout mMsgEmptyLayout;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPushComponent.builder()
                .appComponent(appComponent)
                .pushModule(new PushModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // As on refresh, the base class runs first and the request then uses mPage.
        mPresenter.getReplyList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getReplyList(mPage);
    }

    @Override
    public int getContentLayoutId() {
        // This layout has to contain msgEmptyLayout, or the view binding fails.
        return R.layout.fragment_msg_to_me;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Passes a context because the adapter reads the app color in its constructor.
        return new ReplayListAdapter(getContext());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initMyEmptyView();
    }

    private void initMyEmptyView() {
        // The base empty layout is hidden so that only one empty view is ever shown.
        mEmptyLayout.setVisibility(View.GONE);
        mMsgEmptyLayout.setVisibility(View.VISIBLE);
        mMsgEmptyLayout.setDrawableNoData(R.mipmap.ic_nodata_reply2me);
        mMsgEmptyLayout.setNoDataContent("暂无回复我的消息");
        mMsgEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection this shows loading and queries the user again; with
                // one, a signed-out user is sent to the phone login page, and a signed-in user
                // sees loading while replies reload.
                if (!DeviceUtils.netIsConnected(mContext)) {
                    mMsgEmptyLayout.setErrorType(MsgEmptyLayout.NETWORK_LOADING);
                    mPresenter.getUserInfo();
                } else {
                    if (!isLogin) {
                        PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
                    } else {
                        mMsgEmptyLayout.setErrorType(MsgEmptyLayout.NETWORK_LOADING);
                        mPresenter.getReplyList(mPage);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Replies are not requested here; isLogin requests them once a user is confirmed.
        mPresenter.getUserInfo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showPushList(ArrayList<PushListItemData> data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The news item is built from the reply's fields: the reply text becomes the memo, the
        // reply time the issue time, and sharing is set to 1.
        ReplyItemData replyItemData = (ReplyItemData) adapter.getItem(position);
        if (replyItemData != null) {
            SimpleNews newsDetail = new SimpleNews();
            newsDetail.setMeno(replyItemData.getCommentText());
            newsDetail.setId(replyItemData.getContentId());
            newsDetail.setIssueTime(replyItemData.getReplyTime());
            newsDetail.setShareUrl(replyItemData.getShareUrl());
            newsDetail.setLinkUrl(replyItemData.getLinkUrl());
            newsDetail.setTemplate(replyItemData.getTemplate());
            newsDetail.setTitle(replyItemData.getTitle());
            newsDetail.setIsShare(1L);
            PageSkip.skipNewsDetailPage(mContext, newsDetail);
        }

    }

    @Override
    public void showReplyList(ArrayList<ReplyItemData> data) {
        // Hidden on every result; only an empty refresh with no rows shows it again, in the
        // clickable no-data state.
        mMsgEmptyLayout.setVisibility(View.GONE);
        if (data == null || data.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mMsgEmptyLayout.setErrorType(MsgEmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // A refresh replaces all rows; load-more appends.
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void handleNewsDetail(SimpleNews newsDetail) {

    }

    @Override
    public void showMessage(String message) {
        // With no rows the error state is shown without the message text; with rows the list stays
        // and a toast shows the message or a generic string.
        if (mAdapter.getItemCount() == 0) {
            mMsgEmptyLayout.setErrorType(MsgEmptyLayout.NETWORK_ERROR);
        } else {
            mMsgEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? getString(R.string.network_not_geili) : message);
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

    /**
     * Starts false and is set only by isLogin(DUser); it gates the empty-layout click and the user
     * query in onResume.
     */
    boolean isLogin = false;

    @Override
    public void isLogin(DUser user) {
        // A null user counts as signed out.
        isLogin = user != null;
        if (isLogin) {
            mMsgEmptyLayout.setNoDataContent("暂无回复我的消息");
            mPresenter.getReplyList(mPage);
        } else {
            // Prompt markup uses the same {appColor} placeholder as the reply adapter and is
            // filled with the app color before it goes to the empty layout.
            final String HTML = "<font color='{appColor}'> <big>登录</big></font> 后可查看回复我的消息";
            String color = ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext));
            String s = HTML.replace("{appColor}", color);
            mMsgEmptyLayout.setNoDataContent(s);
            mMsgEmptyLayout.setErrorType(MsgEmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While signed out, each resume queries the user again, so a sign-in made elsewhere loads
        // the replies when the user returns.
        if (!isLogin) {
            mPresenter.getUserInfo();
        }
    }
}
