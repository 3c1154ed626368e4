/*
 * Shows the paged comment list for one news article and keeps the user's liked comments in step
 * with a local store and the server. Setup creates the like set and record list, gives the set to
 * the adapter, then asks the presenter for stored likes and the first page; results return through
 * the View callbacks. Refresh and load-more both request the page in mPage, and isRefresh decides
 * whether results replace or extend the adapter data. A CommentLoveEvent becomes a pending record
 * that is saved locally and sent to the server, and handleSaveLove later applies it to the like
 * set.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerDetailCommentsComponent;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule;
import com.ixsafen.dznews.event.CommentLoveEvent;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.adapter.DetailCommentsAdapter;
import com.ixsafen.dznews.mvp.ui.widget.dialog.CommentOpratePopWindwo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DetailCommentFragment extends HBaseRecyclerViewFragment<DetailCommentsPresenter> implements DetailCommentsContract.View {

    // 文章 ID
    private long newsId;

    // 是否登录
    private boolean isLogin = false;

    // 用户评论点赞集合
    private Set<Long> mLovedDataSet;
    // 解析后的数据
    private List<CommentLoveDB> commentLoveDBList;
    // 当前需要操作的点赞、取消点赞缓存
    private CommentLoveDB mCommentLoveDB;

    /**
     * The tvComent view inside the last clicked row, used as the popup's anchor; null when that
     * row has no such view.
     */
    private View commentClickView;
    private CommentOpratePopWindwo pop;
    /**
     * Comment of the last clicked row; the popup's comment callback passes it to the activity, so
     * it is set before the popup is shown.
     */
    private CommentItemData mItem = null;

    /**
     * Stores the article id under SimpleNewsID, the same key initBundle reads.
     */
    public static Fragment newInstance(long newsId) {
        Bundle args = new Bundle();
        args.putLong("SimpleNewsID", newsId);
        DetailCommentFragment fragment = new DetailCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view of DetailCommentsModule; the inject
        // call is what sets mPresenter, which initData and initWidget use.
        DaggerDetailCommentsComponent.builder().appComponent(appComponent).detailCommentsModule(new DetailCommentsModule(this)).build().inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new DetailCommentsAdapter();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent, so a missing id gives newsId 0.
        newsId = savedInstanceState.getLong("SimpleNewsID");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The set is handed to the adapter below and afterwards only changed, never reassigned, so
        // adds and removes here show after notifyDataSetChanged.
        mLovedDataSet = new HashSet<>();
        commentLoveDBList = new ArrayList<>();
        ((DetailCommentsAdapter) mAdapter).setLovedSet(mLovedDataSet);

        // Stored likes are requested before the first page; the answers arrive in handleLoveList
        // and showCommentList.
        mPresenter.getLoveList(mContext, newsId);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The answer comes back through isLogin(DUser), which decides whether a row click opens
        // the popup or the login page.
        mPresenter.getUserInfo();

        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setDrawableNoData(R.mipmap.comment_nodata);
        mEmptyLayout.setNoDataContent("暂时无评论内容");

        // The popup's comment action casts getActivity() to DetailCommentsActivity, so this
        // fragment must be hosted by that activity for it to work.
        pop = new CommentOpratePopWindwo(getContext());
        pop.setClickLisener(new CommentOpratePopWindwo.CommentOpratePopClick() {
            @Override
            public void comment(Object data) {
                DetailCommentsActivity pActivity = (DetailCommentsActivity) getActivity();
                if (pActivity != null) {
                    pActivity.showCommentView(mItem);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_detail_comment;
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever of the refresh or load-more animations matches the inherited isRefresh
        // flag.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // With no rows the error shows in the empty layout; otherwise the list stays, the layout
        // is hidden, and a toast shows the message, or the default network error text when it is
        // null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The base handler runs before the request, so the page sent is whatever mPage holds after
        // it.
        super.onRefresh(refreshlayout);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showCommentList(ArrayList<CommentItemData> commentList) {
        // The empty layout is hidden first and shown again only for a refresh that returns nothing
        // while the adapter is empty, such as a first load of zero comments; an empty load-more
        // only toasts that there is no more data.
        mEmptyLayout.setVisibility(View.GONE);
        if (commentList == null || commentList.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount()==0){
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                // A refresh replaces all rows, while a load-more appends to them.
                mAdapter.replaceData(commentList);
            } else {
                mAdapter.addData(commentList);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Rows without a tvComent view never show the popup.
        commentClickView = view.findViewById(R.id.tvComent);
        mItem = (CommentItemData) adapter.getData().get(position);
        // When comments need login and the user is logged out, the login page opens instead; when
        // login is not required the popup shows whatever isLogin holds.
        if (DUtils.getAppCommentIsNeedLogin(mContext)) {
            // 登录
            if (isLogin) {
                if (commentClickView != null) {
                    pop.show(commentClickView);
                }
            } else {
                PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
            }
        } else {
            if (commentClickView != null) {
                pop.show(commentClickView);
            }

        }
    }

    public void reLoadDatas() {
        // Reuses the pull-to-refresh handler with the fragment's own refresh layout.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void commentSuccess() {
        reLoadDatas();
    }

    @Override
    public void handleLoveList(List<CommentLoveDB> loveIds) {
        // Records are kept in commentLoveDBList for getRecId, and only those with isLike 1 enter
        // the like set, so a stored unlike leaves its comment out; each call adds to earlier
        // results.
        if (loveIds != null && loveIds.size() > 0) {
            commentLoveDBList.addAll(loveIds);
            for (CommentLoveDB item : loveIds) {
                if (item != null) {
                    if (item.getIsLike() == 1) {
                        mLovedDataSet.add(item.getCommentId());
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleSaveLove(Integer integer) {
        // Runs only if the save reported a positive count and a record is pending; a save
        // returning 0 leaves the set as it was.
        if (integer > 0 && mCommentLoveDB != null) {
            // 点赞
            if (mCommentLoveDB.getIsLike() == 1) {
                // The contains checks skip a redraw when the set already matches the record.
                if (!mLovedDataSet.contains(mCommentLoveDB.getCommentId())) {
                    mLovedDataSet.add(mCommentLoveDB.getCommentId());
                    mAdapter.notifyDataSetChanged();
                }
            }
            // 取消点赞
            else {
                if (mLovedDataSet.contains(mCommentLoveDB.getCommentId())) {
                    mLovedDataSet.remove(mCommentLoveDB.getCommentId());
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Clearing the pending record makes a repeated save callback do nothing more.
            mCommentLoveDB = null;
        }
    }

    @Override
    public void handleSendLove(DBaseResult result, boolean isLoved, long commentId) {
        // Only a successful server reply changes the shown like count; the local like set is
        // updated separately in handleSaveLove.
        if (result.isSuccess()) {
            ((DetailCommentsAdapter) mAdapter).updateLoveCount(isLoved, commentId);
        }
    }

    @Override
    public void isLogin(DUser user) {
        // Any non-null user counts as logged in.
        isLogin = user != null;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Re-queries the user so isLogin is refreshed whenever this event string is posted.
        if (message.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * 全局事件：评论点赞/取消点赞 触发回调
     */
    @Subscriber
    public void onEventBus(CommentLoveEvent event) {
        // The new record takes the _id of the stored record for the same comment, so both carry
        // one id; _id stays unset when getRecId returns 0.
        if (event != null) {
            mCommentLoveDB = new CommentLoveDB();
            long _id = getRecId(event.getCommentId());
            if (_id > 0) {
                mCommentLoveDB.set_id(_id);
            }
            mCommentLoveDB.setNewsId(event.getNewsId());
            mCommentLoveDB.setCommentId(event.getCommentId());
            mCommentLoveDB.setIsLike(event.getIsLike());

            // 保存至本地数据库
            mPresenter.saveLove(mContext, mCommentLoveDB);
            // 发送网络请求
            mPresenter.sendLove(mContext, event.getIsLike() == 1, event.getCommentId());
        }
    }

    // 通过 评论ID 获取 commentLoveDB 对应的 _id
    private long getRecId(long commentId) {
        // Linear search over the records from handleLoveList, returning the first match's _id, or
        // 0 when the list is empty or holds no entry for the comment, as for a comment with no
        // stored like.
        if (commentLoveDBList != null && commentLoveDBList.size() != 0) {
            for (CommentLoveDB item : commentLoveDBList) {
                if (commentId == item.getCommentId()) {
                    return item.get_id();
                }
            }
        }
        return 0;
    }
}
