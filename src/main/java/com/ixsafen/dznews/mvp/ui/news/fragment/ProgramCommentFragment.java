/*
 * Shows a paged comment list for one news item, lets the user post top-level comments or replies,
 * and tracks which comments the user has liked. The presenter drives it: initData asks for the
 * stored like records and the first page, and results come back through showCommentList,
 * handleLoveList, commentSuccess and the other view callbacks. A reply goes from an item tap to
 * the popup to showCommentView, which sets isRelay and mcommentItemData so the next submit targets
 * that comment. Like taps arrive as CommentLoveEvent and are saved and sent. mLovedDataSet, shared
 * with the adapter, is updated when a save reports success.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.EmptyLayout;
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
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.adapter.DetailCommentsAdapter;
import com.ixsafen.dznews.mvp.ui.widget.comment.UICommentInputView;
import com.ixsafen.dznews.mvp.ui.widget.dialog.CommentOpratePopWindwo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *
 * 评论列表
 */
public class ProgramCommentFragment extends HBaseRecyclerViewFragment<DetailCommentsPresenter> implements DetailCommentsContract.View {
    /**
     * Id of the news item whose comments are shown; passed to the comment-list, like-list and
     * add-comment requests.
     */
    private long newsId = 0;
    private UICommentInputView uiCommentInputView;
    private CommentOpratePopWindwo pop;
    /*是否登录的*/
    private boolean isLogin = false;
    /*评论回复人昵称*/
    private String replyUserName = "";
    private RelativeLayout rlBottomComment;
    private EmptyLayout emptyLayout;
    private String newsUrl;
    /**
     * Item last tapped in the list; the popup's comment action makes it the reply target.
     */
    private CommentItemData mItem;
    private boolean isRelay = false;  //是否是回复某人的
    /**
     * Target of a pending reply, read by submit only while isRelay is true.
     */
    private CommentItemData mcommentItemData;
    private View commentClickView;
    /**
     * Passed unchanged to addComment with each submission.
     */
    private long commentType = 0;

    /**
     * Packs the news id, link URL and comment type into the fragment's arguments; initBundle reads
     * the id and URL back under the same keys.
     */
    public static Fragment newInstance(long newsId, String newsUrl, long commentType) {
        Bundle bundle = new Bundle();
        bundle.putLong("SimpleNewsID", newsId);
        bundle.putString("SimpleNewsLinkUrl", newsUrl);
        bundle.putLong("commentType", commentType);
        Fragment fragment = new ProgramCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_program_comment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects it,
        // which is how mPresenter gets its value.
        DaggerDetailCommentsComponent.builder().appComponent(appComponent)
                .detailCommentsModule(new DetailCommentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new DetailCommentsAdapter();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing id falls back to 0.
        newsId = bundle.getLong("SimpleNewsID", 0);
        newsUrl = bundle.getString("SimpleNewsLinkUrl");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //在这里执行第一次请求
        mLovedDataSet = new HashSet<>();
        commentLoveDBList = new ArrayList<>();
        ((DetailCommentsAdapter) mAdapter).setLovedSet(mLovedDataSet);
        mPresenter.getLoveList(mContext, newsId);
        // mPage comes from the base fragment and is the page asked for first.
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // The answer arrives in isLogin, which sets the login flag and the name used for top-level
        // comments.
        mPresenter.getUserInfo();
        emptyLayout = findViewById(R.id.emptyLayout);
        // The empty layout stays visible until the first list result or error arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setDrawableNoData(R.mipmap.comment_nodata);
        emptyLayout.setNoDataContent("暂时无评论内容");
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view retries the current page.
                mPresenter.getDetailComments(newsId, mPage);
            }
        });
        pop = new CommentOpratePopWindwo<>(getContext());

        pop.setClickLisener(new CommentOpratePopWindwo.CommentOpratePopClick() {
            @Override
            public void comment(Object object) {
                // Turns the item captured in onItemClick into the reply target and opens the
                // input.
                showCommentView(mItem);
            }
        });

        rlBottomComment = findViewById(R.id.rlBottomComment);
        uiCommentInputView = findViewById(R.id.uiCommentView);
        uiCommentInputView.setLoginActivity(PhoneLoginActivity.class);
        uiCommentInputView.setTitle("写评论");
        uiCommentInputView.setCommentViewVisiableListener(new UICommentInputView.IcommentViewVisiableListener() {
            @Override
            public void showState(boolean isShow) {
            }
            @Override
            public void submit(String content) {
                commentContent = content;
                // isRelay is cleared before sending, so the next submit defaults to a top-level
                // comment. If the reply target is null, nothing is sent, but the input is still
                // cleared.
                if (isRelay) {
                    //这里是对回复信息的处理
                    isRelay = false;
                    if (mcommentItemData != null)
                        mPresenter.addComment(newsId, content, mcommentItemData.getContentId(), mcommentItemData.getUserId(), mcommentItemData.getUserName(),commentType);
                } else {
                    // Top-level comment: the parent content id and user id are 0, and the name is
                    // the current user's as set by isLogin (empty if no user was found).
                    mPresenter.addComment(newsId, content, 0L, 0L, replyUserName,commentType);
                }
                uiCommentInputView.clearComments();
            }
        });

        rlBottomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the app setting requires login, only a logged-in user gets the input and
                // others go to the login page. In each case isRelay is reset, so the bottom bar
                // always starts a top-level comment.
                if (DUtils.getAppCommentIsNeedLogin(mContext)) {
                    if (isLogin) {
                        isRelay = false;
                        if (uiCommentInputView != null) {
                            uiCommentInputView.show();
                        }
                    } else {
                        PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
                    }
                } else {
                    isRelay = false;
                    if (uiCommentInputView != null) {
                        uiCommentInputView.show();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (uiCommentInputView != null) {
            // Closes the input when the fragment pauses.
            uiCommentInputView.hiden();
        }
    }

    /**
     * 显示写评论的
     *
     * @param object
     */
    public void showCommentView(CommentItemData object) {
        // Marks the next submit as a reply to object.
        isRelay = true;
        mcommentItemData = object;
        if (uiCommentInputView != null) {
            uiCommentInputView.show();
        }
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
        // isRefresh tells whether the request came from pull-to-refresh or load-more, so only the
        // matching indicator is stopped.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        //根据返回提示显示
        if (mAdapter.getItemCount() == 0)//当为空的时候,才显示错误
        {
            // With nothing listed yet, the error goes into the empty layout, with the message text
            // if there is one. Once items exist, the layout is hidden and a toast is used instead,
            // falling back to the generic network-error text for a null message.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                emptyLayout.setErrorMessage(message);
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    public void showCommentList(ArrayList<CommentItemData> data) {
        //展示列表内容
        emptyLayout.setVisibility(View.GONE);
        if (data == null || data.size() == 0) {
            // Empty result: on refresh the no-data state is set only if the list is also empty; on
            // load-more it means there are no further pages.
            if (isRefresh) {
                //这个情况是当刷新时,列表为空了,直接刷新为空
                if (mAdapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                //这个情况是当加载更多时,有空了,提示用户
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // A non-empty page replaces the list on refresh and is appended on load-more.
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The popup is anchored at the item's tvComent view; if the row has no such view, no popup
        // appears.
        commentClickView = view.findViewById(R.id.tvComent);
        mItem = (CommentItemData) adapter.getData().get(position);
        if(DUtils.getAppCommentIsNeedLogin(mContext)) {
            if (isLogin) {
                if (commentClickView != null) {
                    pop.show(commentClickView);
                }
            } else {
                PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
            }
        }else{
                if (commentClickView != null) {
                    pop.show(commentClickView);
                }
        }
    }

    public void reLoadDatas() {
        // Reloads through the same path as a pull-to-refresh.
        onRefresh(mRefreshLayout);
    }

    /**
     * Text of the last submitted comment, kept until commentSuccess reports it to statistics.
     */
    private String commentContent;

    @Override
    public void commentSuccess() {
        // Reports the new comment to statistics, then reloads so it appears in the list.
        BjdStatisticUtils.build().comment(mContext, String.valueOf(newsId), newsUrl, commentContent);
        reLoadDatas();
    }

    // BEGIN 点赞相关

    private CommentLoveDB mCommentLoveDB;

    /**
     * Ids of comments the user has liked; the adapter reads this same instance.
     */
    private Set<Long> mLovedDataSet;
    /**
     * Like records loaded by handleLoveList, searched by getRecId for an existing record's _id.
     */
    private List<CommentLoveDB> commentLoveDBList;

    /**
     * 获取点赞数据
     *
     * @param list 数据集
     */
    @Override
    public void handleLoveList(List<CommentLoveDB> list) {
        // Every record is kept in the list, but only those with isLike 1 enter the liked set.
        if (list != null && list.size() > 0) {
            commentLoveDBList.addAll(list);
            for (CommentLoveDB commentLoveDB : list) {
                if (commentLoveDB != null && commentLoveDB.getIsLike() == 1) {
                    mLovedDataSet.add(commentLoveDB.getCommentId());
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存点赞
     *
     * @param integer integer
     */
    @Override
    public void handleSaveLove(Integer integer) {
        // A positive result means the save succeeded. The set is then made to match isLike, and
        // the adapter is redrawn only when membership actually changes. The pending record is
        // cleared afterwards, so a further result with no pending record is ignored.
        if (integer > 0 && mCommentLoveDB != null) {
            if (mCommentLoveDB.getIsLike() == 1) {
                if (!mLovedDataSet.contains(mCommentLoveDB.getCommentId())) {
                    mLovedDataSet.add(mCommentLoveDB.getCommentId());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (mLovedDataSet.contains(mCommentLoveDB.getCommentId())) {
                    mLovedDataSet.remove(mCommentLoveDB.getCommentId());
                    mAdapter.notifyDataSetChanged();
                }
            }
            mCommentLoveDB = null;
        }
    }

    /**
     * 推送喜欢
     *
     * @param result     result
     * @param isLove     isLove
     * @param mCommentId mCommentId
     */
    @Override
    public void handleSendLove(DBaseResult result, boolean isLove, long mCommentId) {
        // On success, the adapter adjusts the shown like count for that comment.
        if (result.isSuccess()) {
            ((DetailCommentsAdapter) mAdapter).updateLoveCount(isLove, mCommentId);
        }
    }

    /**
     * isLogin
     *
     * @param dUser dUser
     */
    @Override
    public void isLogin(DUser dUser) {
        // A null user means not logged in; replyUserName then keeps its last value.
        if (dUser != null) {
            isLogin = true;
            replyUserName = dUser.getUsername();

        } else {
            isLogin = false;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String tag) {
        // This tag makes the fragment re-read the user, so login changes made elsewhere update
        // isLogin and replyUserName.
        if (tag.equals("EventToRefreshUserInfo")) {
            //刷新本地个人信息
            mPresenter.getUserInfo();
        }
    }

    /**
     * EventBus 数据流程
     * 1: 交互-记录点赞状态
     * 2: 事件-完成点赞
     *
     * @param event
     */
    @Subscriber
    public void onEventBus(CommentLoveEvent event) {
        //记录历史数据
        if (event != null) {
            // The record is both saved locally and sent. handleSaveLove later syncs mLovedDataSet
            // with it, and handleSendLove updates the count.
            mCommentLoveDB = new CommentLoveDB();
            // Reusing the _id of an already loaded record for the same comment ties the save to
            // that record; with no match the id stays unset.
            long id = getRecId(event.getCommentId());
            if (id > 0) {
                mCommentLoveDB.set_id(id);
            }
            mCommentLoveDB.setNewsId(event.getNewsId());
            mCommentLoveDB.setCommentId(event.getCommentId());
            mCommentLoveDB.setIsLike(event.getIsLike());
            mPresenter.saveLove(mContext, mCommentLoveDB);
            //事件队列
            mPresenter.sendLove(mContext, event.getIsLike() == 1, event.getCommentId());
        }
    }

    private long getRecId(long mCommentId) {
        // Linear scan that returns the first matching record's _id, or 0 when the list is empty or
        // nothing matches.
        if (commentLoveDBList == null || commentLoveDBList.size() == 0)
            return 0;
        for (CommentLoveDB commentLoveDB : commentLoveDBList) {
            if (mCommentId == commentLoveDB.getCommentId()) {
                return commentLoveDB.get_id();
            }
        }
        return 0;
    }


    // END 点赞相关

}
