/*
 * Lists news items matching a keyword in the refresh/load-more list supplied by
 * VideoListHelpFragment. The keyword comes from the arguments and Dagger injection provides the
 * presenter. initData, onRefresh and onLoadMore each ask the presenter to search with keyWord and
 * the current mPage. The presenter answers through showSerachResults, hideLoading and showMessage.
 * These branch on isRefresh to replace or append data, to close the matching refresh or load-more
 * indicator, and to choose between the empty layout and a toast.
 */
package com.ixsafen.dznews.mvp.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.search.DaggerSearchResultComponent;
import com.ixsafen.dznews.di.module.search.SearchResultModule;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.search.SearchResultPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchResultActivity;

import java.util.ArrayList;

/**
 * ================================================
 * 搜索列表的 {@link Fragment}
 * <p>
 * ================================================
 */
public class SearchResultFragment extends VideoListHelpFragment<SearchResultPresenter>
        implements SearchResultContract.View {
    private String keyWord;

    /**
     * Uses the activity's bundle key, so the activity and the fragment read the keyword the same
     * way.
     */
    public static Fragment newInstance(String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(SearchResultActivity.KEY_WORD_BUNDLE_KEY, keyWord);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view for SearchResultModule and injects
        // mPresenter. This must run before any call on mPresenter.
        DaggerSearchResultComponent.builder()
                .appComponent(appComponent)
                .searchResultModule(new SearchResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle arguments) {
        if (arguments != null) {
            keyWord = arguments.getString(SearchResultActivity.KEY_WORD_BUNDLE_KEY);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout starts visible and covers the list until the first result or error
        // arrives. It uses a search-specific no-data image and text.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setDrawableNoData(R.mipmap.search_no_data);
        mEmptyLayout.setNoDataContent(getString(R.string.search_no_result));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.doSearch(keyWord, mPage);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(getContext(), 0l);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casting is sound only because showSerachResults is the one place here that adds items,
        // and it adds only SimpleNews.
        SimpleNews simpleNews = (SimpleNews) adapter.getData().get(position);
        PageSkip.skipNewsDetailPage(getContext(), simpleNews);
    }

    @Override
    public void showSerachResults(ArrayList<SimpleNews> results) {
        mEmptyLayout.setVisibility(View.GONE);
        // Example: a refresh with 5 items replaces the list, and a load-more with 5 appends them.
        // An empty refresh on an empty list shows the clickable no-data state, while an empty
        // load-more only toasts no_more_data. A null result is treated like an empty list.
        if (results != null && results.size() != 0) {
            if (isRefresh) {
                mAdapter.replaceData(results);
            } else {
                mAdapter.addData(results);
            }
        } else {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The superclass call runs before the search, so any page or refresh state it updates is
        // in place when mPage is read.
        super.onRefresh(refreshlayout);
        mPresenter.doSearch(keyWord, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.doSearch(keyWord, mPage);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void hideLoading() {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // With nothing on screen, the error is shown in the empty layout as a network error.
        // Otherwise the list stays, and the message is toasted, or net_error when the message is
        // null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message != null ? message : mContext.getString(R.string.net_error));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setData(Object data) {

    }
}
