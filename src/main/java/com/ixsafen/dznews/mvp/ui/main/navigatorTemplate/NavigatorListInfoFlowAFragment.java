/*
 * Shows an information-flow column that always requests index page data. On a refresh it builds
 * its own banner header and splices two synthetic rows, the rolling list and the recommended
 * columns, into the news rows at ordinals sent with the data. handleIndexPageData copies the
 * returned rows and has handleItemPosition insert the synthetic rows through addRollingData and
 * addRecommendData. It then hands the list to handleListData. A scroll listener added in
 * initWidget forwards each vertical scroll delta to the adapter, which must be a NewsListAdapter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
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

/**
 * 资讯-A模板
 */
public class NavigatorListInfoFlowAFragment extends VideoListHelpFragment<NavigatorListPresenter>
        implements NavigatorListContract.View {
    /**
     * Created lazily by handleHeaderData and kept afterwards, so refreshes reuse one banner
     * instead of adding new ones.
     */
    private ListHeaderBannerView bannerView;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNavigatorListComponent.builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The cast in onScrolled throws ClassCastException if mAdapter is any other adapter type.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((NewsListAdapter)mAdapter).scrollRecommendList(dy);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Unlike NavigatorListFragment there is no template check; this fragment never calls
        // getNewsListContentDatas.
        mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void showNoData(String info) {
        showNoDatas(info);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }




    @Override
    public void handleIndexPageData(IndexPageData data) {
        if (data == null) {
            return;
        }
        if (isRefresh){
            showTopFromTips(mCarouselNews.getCompanyIcon());
        }else {
            if(!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        List<SimpleNews> newsList;
        // A new ArrayList is built in both cases, so the inserts below change this list and not
        // the one held by data. A missing content list still yields an empty list to insert into.
        if (data.getIndexContent() == null){
            newsList = new ArrayList<>();
        }else {
            newsList = new ArrayList<>(data.getIndexContent());
        }

        if (isRefresh){
            // Synthetic rows are added only on refresh; load-more pages get the raw rows.
            handleHeaderData(data.getFocus());
            //今日推荐   推荐栏目
            handleItemPosition(data, newsList);
            showAdverts(data.getAdvertBoxData());
        }

        handleListData(newsList);
    }

    private void handleItemPosition(IndexPageData data, List<SimpleNews> newsList) {
        // Ordinals are 1-based row numbers turned into 0-based indices; an ordinal of 0 gives -1,
        // which the add methods clamp to 0.
        int recommendPosition = (int) data.getRecommendOrdinal()-1;
        int rollingPosition = (int) data.getRollingOrdinal()-1;
        //将推荐栏目，正确排序，从上到下
        if (rollingPosition<recommendPosition){
            addRollingData(data, newsList, rollingPosition);
            addRecommendData(data, newsList, recommendPosition);
        }else {
            addRecommendData(data, newsList, recommendPosition);
            addRollingData(data, newsList, rollingPosition);
        }

    }

    //轮播数据
    private void addRollingData(IndexPageData data, List<SimpleNews> newsList, int rollingPosition) {
        List<CarouselNews> rollingData = data.getRolling();
        // Nothing is added when rolling data is null or empty, so the recommend index then applies
        // to the list without it.
        if (rollingData!=null && rollingData.size()>0){
            SimpleNews rollingNews = new SimpleNews();
            rollingNews.setTitle("今日推荐");
            rollingNews.setDisplayMode("special_rolling");
            rollingNews.setItemData(rollingData);
            rollingNews.setImgUrl(data.getRollingIcon());
            // Indices are clamped to 0..size, so an index past the end appends instead of
            // throwing; for example, index 9 on a 6-row list becomes 6.
            if (rollingPosition<0){
                rollingPosition = 0;
                newsList.add(rollingPosition,rollingNews);

            }else if (rollingPosition>newsList.size()){
                rollingPosition = newsList.size();
                newsList.add(rollingPosition,rollingNews);

            }else {
                newsList.add(rollingPosition,rollingNews);

            }
        }
    }

    //推荐栏目
    private void addRecommendData(IndexPageData data, List<SimpleNews> newsList, int recommendPosition) {
        List<CarouselNews> recommendData = data.getRecommend();
        // Skipped when recommend data is null or empty; the position is clamped to 0..size the
        // same way as in addRollingData.
        if (recommendData!=null && recommendData.size()>0){
            SimpleNews recommendNews = new SimpleNews();
            recommendNews.setTitle("推荐栏目");
            recommendNews.setDisplayMode("special_recommend");
            recommendNews.setItemData(recommendData);
            if (recommendPosition<0){
                recommendPosition = 0;
                newsList.add(recommendPosition,recommendNews);
            }else if (recommendPosition>newsList.size()){
                recommendPosition = newsList.size();
                newsList.add(recommendPosition,recommendNews);
            }else {
                newsList.add(recommendPosition,recommendNews);
            }
        }
    }

    private void handleHeaderData(List<CarouselNews> focus) {
        if (bannerView == null) {
            bannerView = new ListHeaderBannerView(mContext);
            // The ratio is set once, at creation, and is not changed on later refreshes.
            bannerView.setBannerRatio(1.464f);
        }
        // An empty focus list removes the banner. A non-empty one re-adds it only if the adapter
        // has no header at all, so any other header already present keeps the banner out.
        if (focus == null || focus.isEmpty()) {
            mAdapter.removeHeaderView(bannerView);
        } else {
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(bannerView);
            }
            bannerView.initData(focus, 3);
        }
    }

    @Override
    public void handleNewsListData(NewsListData data) {
        if (data == null) {
            return;
        }
        if (isRefresh){
            showTopFromTips(mCarouselNews.getCompanyIcon());
        }else {
            if(!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        if (isRefresh){
            // This calls the superclass's three-argument handleHeaderData, not the private
            // one-argument banner method above.
            handleHeaderData(data.getFocus(),null,null);
            showAdverts(data.getAdvertBoxData());
        }
        handleListData(data.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int pageIndex) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh and load-more both request index page data with mPage as the super call leaves
        // it; the handlers tell the two apart through isRefresh.
        mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
    }
}
