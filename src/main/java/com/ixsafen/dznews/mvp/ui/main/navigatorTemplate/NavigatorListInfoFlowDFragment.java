/*
 * Shows a paged news list for one channel and fetches index-page data from the presenter on first
 * load, on pull-to-refresh and on load-more. Each response passes through handleIndexPageData,
 * which shows a source tip. On a refresh it also rebuilds the banner header, splices a recommend
 * row and a rolling row into the items at one-based ordinals, and shows adverts, then hands the
 * list to handleListData. The divider decoration reads each item's display mode so that the
 * spliced recommend row gets thicker separators. The isRefresh, mPage, mCarouselNews and mAdapter
 * state belongs to the parent fragment and decides which branch runs.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class NavigatorListInfoFlowDFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    /**
     * Banner header, created on the first refresh and reused afterwards, so the adapter can add or
     * remove the same instance.
     */
    private ListHeaderBannerView bannerView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects mPresenter,
        // which initData and the refresh callbacks dereference.
        DaggerNavigatorListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Passes each vertical scroll delta dy to the adapter's scrollRecommendList; the cast
        // requires mAdapter to be a NewsListAdapter.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((NewsListAdapter) mAdapter).scrollRecommendList(dy);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First request for the channel in mCarouselNews, at the parent's current mPage.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .showLastDivider()
                .sizeProvider(new FlexibleDividerDecoration.SizeProvider() {
                    @Override
                    public int dividerSize(int position, RecyclerView parent) {
                        // Divider height is 6dp for a special_recommend item, 5dp for the item
                        // right after one, and 0.5dp otherwise; for example [normal,
                        // special_recommend, normal] gives 0.5, 6 and 5 dp at positions 0, 1 and
                        // 2.
                        SimpleNews newsItem = (SimpleNews) mAdapter.getItem(position);
                        SimpleNews preNewsItem = (SimpleNews) mAdapter.getItem(position - 1);
                        if (newsItem != null && newsItem.getDisplayMode().equals("special_recommend")) {
                            return DensityUtil.dp2px(6);
                        }else if(preNewsItem != null && preNewsItem.getDisplayMode().equals("special_recommend")){
                            return DensityUtil.dp2px(5);
                        }

                        return DensityUtil.dp2px(0.5f);
                    }
                })
                .build();
    }

    @Override
    public void showNoData(String msg) {
        showNoDatas(msg);
    }

    @Override
    public void handleIndexPageData(IndexPageData data) {
        // A null response leaves the list, header and tips untouched.
        if (data == null) {
            return;
        }
        // A refresh shows the top tip with the company icon; a load-more shows the bottom tip only
        // when the company name is non-empty.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        // Copies into a new mutable list so that inserted rows don't alter the list held by data;
        // null content becomes an empty list, so a refresh with no content can still show
        // recommend rows.
        List<SimpleNews> originalData = null;
        if (data.getIndexContent() == null) {
            originalData = new ArrayList<>();
        } else {
            originalData = new ArrayList<>(data.getIndexContent());
        }

        // Header, inserted rows and adverts are handled only on refresh; a load-more page passes
        // on its plain content.
        if (isRefresh) {
            handleHeaderData(data.getFocus());
            handleItemPosition(data,originalData);
            showAdverts(data.getAdvertBoxData());
        }

        handleListData(originalData);
    }

    /**
     * 处理推荐栏目和每日推荐栏目的插入顺序
     */
    private void handleItemPosition(IndexPageData data,List<SimpleNews> originalData){
        // Ordinals are cast to int and treated as one-based, so ordinal 1 becomes index 0.
        int mRecommendOrdinal = (int) data.getRecommendOrdinal() - 1;
        int mRollingOrdinal = (int) data.getRollingOrdinal() - 1;
        // The lower index goes in first so that the second insert, at the higher index, still
        // lands at its target. For example, rolling 2 and recommend 4 give indices 1 and 3, and
        // both rows end at 1 and 3. With equal ordinals recommend goes in first, and then rolling
        // takes that slot and pushes recommend down one.
        if (mRollingOrdinal < mRecommendOrdinal) {
            addRollingData(data,originalData,mRollingOrdinal);
            addRecommendData(data,originalData,mRecommendOrdinal);
        } else {
            addRecommendData(data,originalData,mRecommendOrdinal);
            addRollingData(data,originalData,mRollingOrdinal);
        }
    }

    /**
     * 添加每日推荐的数据
     */
    private void addRollingData(IndexPageData data,List<SimpleNews> originalData,int index){
        // A null or empty rolling list adds no row.
        List<CarouselNews> rollingData = data.getRolling();
        if (rollingData == null || rollingData.size() <= 0) {
            return;
        }
        SimpleNews newsItem = new SimpleNews();
        newsItem.setTitle("今日推荐");
        //对每日推荐特殊处理，使用不等分显示
        newsItem.setDisplayMode("red_not_divide_rolling");
        // The whole rolling list becomes the item data of the single inserted row.
        newsItem.setItemData(rollingData);
        // Clamps the index to 0..size; for example ordinal 10 on four items inserts at index 4,
        // the end.
        if (index < 0) {
            index = 0;
        } else if(index > originalData.size()){
            index = originalData.size();
        }
        originalData.add(index, newsItem);
    }

    /**
     * 添加推荐的数据
     */
    private void addRecommendData(IndexPageData data,List<SimpleNews> originalData,int index){
        // A null or empty recommend list adds no row.
        List<CarouselNews> recommendData = data.getRecommend();
        if (recommendData == null || recommendData.size() <= 0) {
            return;
        }
        SimpleNews newsItem = new SimpleNews();
        newsItem.setTitle("推荐栏目");
        // This display mode is what the divider size provider matches.
        newsItem.setDisplayMode("special_recommend");
        newsItem.setItemData(recommendData);
        if (index < 0) {
            index = 0;
        } else if(index > originalData.size()){
            index = originalData.size();
        }
        originalData.add(index, newsItem);
    }

    private void handleHeaderData(List<CarouselNews> bannerNews){
        // Created once with a 1.77 width-to-height ratio and kept across refreshes.
        if (bannerView == null) {
            bannerView = new ListHeaderBannerView(mContext);
            bannerView.setBannerRatio(1.77f);
        }
        if (bannerNews != null && !bannerNews.isEmpty()) {
            // Adds the header only when the adapter has none, so repeated refreshes don't stack
            // banners; a null or empty banner list removes it.
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(bannerView);
            }
            bannerView.initData(bannerNews, 5);
        } else {
            mAdapter.removeHeaderView(bannerView);
        }
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {
    }

    @Override
    public void handleNewsListData(NewsListData data) {
        // Same tip and refresh handling as the index path, but contents go to handleListData
        // without inserted rows or a copy.
        if (data == null) {
            return;
        }
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            handleHeaderData(data.getFocus(), null, null);
            showAdverts(data.getAdvertBoxData());
        }
        handleListData(data.getContents());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Runs after the super call and reads mPage at that point; load-more sends the same
        // request.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    /**
     * 显示消息
     */
    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before it reaches UiUtils.startActivity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * 关闭当前加载层
     */
    @Override
    public void hideLoading() {
        hideLoadings();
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
