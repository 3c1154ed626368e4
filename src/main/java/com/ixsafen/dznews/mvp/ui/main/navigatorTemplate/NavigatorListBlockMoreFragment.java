/*
 * Shows one channel as a block layout with an expand row. The fragment fetches a page of the
 * channel's news through the presenter. handleNewsListData keeps at most the first three contents
 * and follows them with a "load more open" row tied to the channel. It then adds one recommend row
 * and, for each group, a title row, the group's items and a load-more row, and passes the whole
 * list to handleListData. Item clicks ignore every row whose display mode starts with "special".
 * Requests from the adapter's sub-list callback return in handleSubListData and are spliced in at
 * the given position. Two floating buttons smooth-scroll to the first or the last adapter item.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarItemData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道模式 -- 块状模式,带加载更多
 */
public class NavigatorListBlockMoreFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View, View.OnClickListener {

    /**
     * Bound by the view binding. A click reaches onClick and scrolls to adapter position 0.
     */
    @BindView(R.id.ivScrollToTop)
    ImageView ivScrollToTop;
    /**
     * Bound by the view binding. A click reaches onClick and scrolls to the last adapter position.
     */
    @BindView(R.id.ivScrollToBottom)
    ImageView ivScrollToBottom;

    /**
     * Passes this fragment as the contract view and injects itself. This sets mPresenter, which
     * every presenter call in the class needs.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Ignores the argument and always passes RecyclerMode.TOP to the superclass.
     */
    @Override
    protected void setRecylerMode(RecyclerMode recyclerMode) {
        super.setRecylerMode(RecyclerMode.TOP);
    }

    /**
     * Runs after superclass setup so mAdapter exists. The cast requires a NewsListAdapter. The
     * method reference passes the adapter's channel url, theme id and position straight to the
     * presenter.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ((NewsListAdapter) mAdapter).setOnGetSubListDataListener(mPresenter::getSubListData);

        ImageLoader.with(mContext)
                .asCircle()
                .load(R.mipmap.ic_up_3x)
                .into(ivScrollToTop);

        ImageLoader.with(mContext)
                .asCircle()
                .load(R.mipmap.ic_down_3x)
                .into(ivScrollToBottom);
    }

    /**
     * First fetch, using the channel id and the current mPage.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_block_more;
    }

    /**
     * The superclass handler runs before the fetch, so paging state it sets is used by the
     * request.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    /**
     * Same order as onRefresh: the superclass handler runs, then the current mPage is fetched.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    /**
     * Open, recommend, title and load-more rows all start with "special" and are never opened as
     * news. A null item falls through to the superclass.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);
        if (simpleNews != null && simpleNews.getDisplayMode().startsWith("special")) {
            return;
        }
        super.onItemClick(adapter, view, position);
    }

    @OnClick({R.id.ivScrollToTop, R.id.ivScrollToBottom})
    @Override
    public void onClick(View view) {
        // Handles both buttons. Any other id is ignored.
        switch (view.getId()) {
            case R.id.ivScrollToTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.ivScrollToBottom:
                // Scrolls to the last adapter position, one less than the adapter's item count.
                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Delegates to superclass helpers for hiding the loading state and showing empty tips.
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void showNoData(String noDataTips) {
        showNoDatas(noDataTips);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * Left empty: the view does not close itself or react to these contract callbacks.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Builds the row list. For example, 5 contents, a recommend list of 1 entry and one group of 2
     * items give 3 content rows, the open row, 1 recommend row, then title + 2 + load-more: 9
     * rows.
     */
    @Override
    public void handleNewsListData(NewsListData data) {
        if (data == null) {
            return;
        }
        // On refresh, the top tip shows the company icon. Otherwise the bottom tip shows the
        // company name, and only when it is non-empty.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else if (!TextUtils.isEmpty(mCarouselNews.getCompanyName()))
            showBottomFromTips(mCarouselNews.getCompanyName());
        // Header focus and adverts are replaced only on refresh.
        if (isRefresh) {
            handleHeaderData(data.getFocus(), null, null);
            showAdverts(data.getAdvertBoxData());
        }
        List<SimpleNews> simpleNews;
        if (data.getContents() != null && data.getContents().size() > 0) {
            // More than three contents are cut to a view of the first three. Adding to that view
            // inserts into the response's own list at index 3 and after.
            if (data.getContents().size() > 3) {
                simpleNews = data.getContents().subList(0, 3);
            } else {
                simpleNews = data.getContents();
            }
            // The open row carries the channel id as theme id and the channel title, so the
            // adapter can request the rest of this channel.
            SimpleNews loadMoreOpen = new SimpleNews();
            loadMoreOpen.setThemeId(mCarouselNews.getId());
            loadMoreOpen.setTitle(mCarouselNews.getTitle());
            loadMoreOpen.setDisplayMode("special_block_load_more_open");
            simpleNews.add(loadMoreOpen);

        } else {
            // With no contents there is no open row, and later rows start a new list.
            simpleNews = new ArrayList<>();
        }

        // One row holds the entire recommend list as its item data.
        if (data.getRecommend() != null && data.getRecommend().size() > 0) {
            SimpleNews recommend = new SimpleNews();
            recommend.setItemData(data.getRecommend());
            recommend.setDisplayMode("special_block_recommend");
            simpleNews.add(recommend);
        }

        // The load-more row for each group repeats the group's title and id for a later sub-list
        // request.
        if (data.getModilarData() != null && data.getModilarData().size() > 0) {
            int modilarSize = data.getModilarData().size();
            for (int i = 0; i < modilarSize; i++) {
                ModilarItemData itemData = data.getModilarData().get(i);
                SimpleNews title = new SimpleNews();
                title.setTitle(itemData.getTitle());
                title.setThemeId(itemData.getId());
                // Title row i gets recommend element i only when that index exists.
                if (data.getRecommend() != null && data.getRecommend().size() > i)
                    title.setItemData(data.getRecommend().get(i));
                title.setDisplayMode("special_block_title");
                simpleNews.add(title);
                simpleNews.addAll(itemData.getContentList());
                SimpleNews loadMore = new SimpleNews();
                loadMore.setTitle(itemData.getTitle());
                loadMore.setThemeId(itemData.getId());
                loadMore.setDisplayMode("special_block_load_more");
                simpleNews.add(loadMore);
            }
        }
        // The flattened list goes to the superclass list handling.
        handleListData(simpleNews);
    }

    /**
     * position is a data index. The inserted items push the row that was there down by their
     * count.
     */
    @Override
    public void handleSubListData(NewsListData data, int position) {
        if (data.getContents() != null && data.getContents().size() > 0) {
            mAdapter.addData(position, data.getContents());
            // Adds the header count to get the adapter index. For example, position 4, 2 items and
            // 1 header refreshes adapter row 7.
            mAdapter.notifyItemChanged(position + data.getContents().size() + mAdapter.getHeaderLayoutCount());
        } else {
            // Empty results remove the row at position instead.
            mAdapter.remove(position);
        }
    }
}
