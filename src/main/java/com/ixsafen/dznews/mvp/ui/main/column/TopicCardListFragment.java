/*
 * Shows a list of topic cards for one column, loading pages through the presenter and handing each
 * page's contents straight to handleListData. initBundle reads the title-bar flag, initWidget then
 * shows or hides the title bar, and initData sends the first request. Refresh and load-more send
 * the same request for the column id and the current page. Unlike the short-video list, it keeps
 * no separate copy of the loaded items.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.TopicCardListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.List;

public class TopicCardListFragment extends VideoListHelpFragment<NavigatorListPresenter> implements
        NavigatorListContract.View {
    private boolean needTitleBar;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter is built with the column id, so mCarouselNews must already be set when the
        // base fragment asks for the adapter.
        return new TopicCardListAdapter(mContext, mCarouselNews.getId());
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // 10dp white dividers go between cards and also before the first and after the last card.
        return ((HorizontalDividerItemDecoration.Builder) new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_10)
                .colorResId(R.color.white).showFirstDivider().showLastDivider()).build();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // super runs first, and the flag is read only for a column that has a non-empty template;
        // otherwise it stays false and the title bar is hidden.
        if (bundle != null && mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTemplate())) {
            needTitleBar = bundle.getBoolean("NeedTitleBar", false);
        }
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        initTitleBar();

    }

    private void initTitleBar() {
        if (needTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            // Falls back to the fixed label when there is no column or its title is empty.
            mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews
                    .getTitle() : "话题");
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first page request uses the column id and the current mPage.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // super runs first, so any page or refresh state it changes applies to this request.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void handleNewsListData(NewsListData newsListData) {
        // 创建数据源
        List list = newsListData.getContents();
        handleListData(list);
    }

    @Override
    public void handleSubListData(NewsListData newsListData, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tap handling is left entirely to the base fragment.
        super.onItemClick(adapter, view, position);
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

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(String message) {
        // The message is shown as given, with no fallback text for null.
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // checkNotNull throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showNoData(String message) {

    }

}
