/*
 * Shows a paged list of opinions for one forum inside TopicCardDetailActivity. newInstance puts
 * the opinion type and forum id into the arguments, and initBundle reads them back. Dagger then
 * injects a TopicCardDetailPresenter. The first page is requested shortly after initData, and
 * pull-to-refresh, load-more and a matching RefreshUploadListEvent each request again. Every
 * result comes back through showOpinionList into handleListData. That method either fills the
 * adapter or resizes the content view and shows the empty layout.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerTopicCardDetailComponent;
import com.ixsafen.dznews.di.module.news.TopicCardDetailModule;
import com.ixsafen.dznews.event.RefreshUploadListEvent;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.TopicCardDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter;
import com.ixsafen.dznews.mvp.ui.news.activity.TopicCardDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.adapter.TopicOpinionListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *
 * 新闻选题舆论-list
 */
public class TopicOpinionListFragment extends VideoListHelpFragment<TopicCardDetailPresenter> implements TopicCardDetailContract.View {
    private TopicOpinionListAdapter mAdapter;
    /**
     * Opinion type and forum id, read from the arguments and sent with every request. If the
     * arguments are null they stay 0.
     */
    private int type;
    private long forumId;

    public static TopicOpinionListFragment newInstance(int type, long forumId) {
        TopicOpinionListFragment fragment = new TopicOpinionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_OPINION_TYPE", type);
        bundle.putLong("KEY_FORUM_ID", forumId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTopicCardDetailComponent
                .builder()
                .appComponent(appComponent)
                .topicCardDetailModule(new TopicCardDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle args) {
        super.initBundle(args);
        if (args != null) {
            // The two keys must match the ones newInstance writes, or the defaults of 0 are used.
            type = args.getInt("KEY_OPINION_TYPE", 0);
            forumId = args.getLong("KEY_FORUM_ID");
        }
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // mAdapter is kept here because the divider provider, the empty view setup and
        // handleListData all read it.
        mAdapter = new TopicOpinionListAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_list_divider)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Every divider is hidden while the list is empty, so the empty layout is
                        // not drawn over by separator lines.
                        return mAdapter.getData().isEmpty();
                    }
                })
                .margin((int) DeviceUtils.dpToPixel(mContext, 41.0F), 0)
                .showLastDivider()
                .build();
    }

    @Override
    protected String getListVideoPlayerTag() {
        return super.getListVideoPlayerTag();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Android does not let a view with a parent be added to a second one, so the empty layout
        // is removed from its current parent before the adapter uses it as its empty view.
        if (mEmptyLayout != null && mEmptyLayout.getParent() != null) {
            ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
        }
        mAdapter.setEmptyView(mEmptyLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The Handler is bound to the looper of the calling thread, so the first request runs on
        // that thread about 200 ms after initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getTopicCardDetail(forumId, type, mPage);
            }
        }, 200);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A quick second tap is ignored, so the detail page is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        TopicOpinionDetailData data = mAdapter.getItem(position);
        if (null != data) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_OPINION_DATA", data);
            // The tapped opinion is passed as a Parcelable under KEY_OPINION_DATA, and the detail
            // activity is opened by route path.
            PageSkip.startActivity(mContext, "/news/TopicOpinionDetailActivity", bundle);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // super runs first, so any paging state the base class changes is already in place when
        // mPage is read.
        super.onRefresh(refreshlayout);
        mPresenter.getTopicCardDetail(forumId, type, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getTopicCardDetail(forumId, type, mPage);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshUploadListEvent event) {
        // Only events for the key DNWS021 trigger a refresh. Both pull directions are turned back
        // on first, because handleListData may have set the mode to NONE.
        if (event.shouldRefresh("DNWS021")) {
            setRecylerMode(RecyclerMode.BOTH);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showOpinionList(TopicCardDetailData opinionResp) {
        // Only the argument list of the response goes into the list.
        handleListData(opinionResp.getArgument());
    }

    /**
     * These view callbacks have empty bodies here. showOpinionList is the only one that feeds this
     * list.
     */
    @Override
    public void showTopicDetail(TopicCardDetailData data) {

    }

    @Override
    public void showTopicOpinionDetail(TopicOpinionDetailData data) {

    }

    @Override
    public void commentSuc() {

    }

    @Override
    protected void handleListData(List result) {
        setRecylerMode(RecyclerMode.BOTH);
        // A null or empty page is handled according to whether it came from a refresh or a
        // load-more.
        if (result == null || result.size() == 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewContent.getLayoutParams();
            if(isRefresh) {
                // Pulling is disabled and the empty layout is shown only if nothing has been
                // loaded yet. For example, if a refresh returns 0 items while the adapter holds 5,
                // those 5 stay on screen and only the height is changed.
                if (mAdapter.getData().isEmpty()) {
                    setRecylerMode(RecyclerMode.NONE);
                    mAdapter.replaceData(new ArrayList<>());
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
                // mContext is cast to TopicCardDetailActivity, so this fragment must be hosted by
                // that activity. The content view is then given the activity's opinion view
                // height.
                params.height = ((TopicCardDetailActivity) mContext).getOpinionViewHeight();
                mViewContent.setLayoutParams(params);
            }else {
                DZToastUtil.showShort(R.string.no_more_data);
                // When a load-more brings nothing, the content view goes back to full height and a
                // no-more-data toast is shown.
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                mViewContent.setLayoutParams(params);
            }
        } else {
            if (isRefresh) {
                // A refresh replaces the rows, and a load-more appends the new page after the
                // existing ones.
                mAdapter.replaceData(result);
            } else {
                mAdapter.addData(result);
            }
        }
    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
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
