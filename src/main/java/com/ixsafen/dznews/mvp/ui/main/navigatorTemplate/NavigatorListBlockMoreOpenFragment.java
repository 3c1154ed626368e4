/*
 * Shows a navigator channel as a block list: it asks the presenter for the channel's news and
 * rebuilds the reply into one flat row list. In that list the main block is cut to three stories,
 * and each section gets a title row, its stories and a load-more row. Pressing a load-more row
 * goes through the adapter's sub-list listener to the presenter, and the reply comes back in
 * handleSubListData, which splices it into the list in place. The channel id comes from
 * mCarouselNews and paging from mPage, both held by the base fragment; isRefresh decides whether
 * header, adverts and top tips are redrawn.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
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

public class NavigatorListBlockMoreOpenFragment extends VideoListHelpFragment<NavigatorListPresenter>
        implements NavigatorListContract.View {

    public static NavigatorListBlockMoreOpenFragment newInstance() {
        return new NavigatorListBlockMoreOpenFragment();
    }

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
    protected void setRecylerMode(RecyclerMode recyclerMode) {
        // Ignores the mode passed in and always hands TOP to the base, whatever mode the caller
        // asks for.
        super.setRecylerMode(RecyclerMode.TOP);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ((NewsListAdapter) mAdapter).setOnGetSubListDataListener((themeId, position, loadMore) -> mPresenter.getSubListData(themeId, position, loadMore));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The base handler runs first, and the request then uses whatever mPage holds after it;
        // onLoadMore below keeps the same order.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);
        // block helper rows ("special..." display modes) are not opened as news
        if (simpleNews == null || !simpleNews.getDisplayMode().startsWith("special")) {
            // A null item still goes to the base handler.
            super.onItemClick(adapter, view, position);
        }
    }

    @Override
    public void killMyself() {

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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleNewsListData(NewsListData newsListData) {
        List<SimpleNews> simpleNewses;
        if (newsListData == null) {
            return;
        }

        // On a refresh the top tip shows the channel's company icon; on a later page the bottom
        // tip appears only when a company name is set.
        if (isRefresh) {
            showTopFromTips(mCarouselNews.getCompanyIcon());
        } else {
            if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        // The focus header and adverts are redrawn only on refresh, so later pages leave them as
        // they are.
        if (isRefresh) {
            handleHeaderData(newsListData.getFocus(), null, null);
            showAdverts(newsListData.getAdvertBoxData());
        }

        // Example: 5 contents, 2 recommends and 2 sections of 3 stories each give 3 stories plus a
        // load-more row and one recommend row. Each section then adds a title, 3 stories and a
        // load-more row, for 15 rows in all. With no contents a fresh list is used and no main
        // load-more row is added, but the recommend and section rows still follow.
        if (newsListData.getContents() == null || newsListData.getContents().size() <= 0) {
            simpleNewses = new ArrayList<>();
        } else {
            if (newsListData.getContents().size() > 3) {
                simpleNewses = newsListData.getContents().subList(0, 3);
            } else {
                simpleNewses = newsListData.getContents();
            }
            // "load more" row for the main block
            SimpleNews showMoreNews = new SimpleNews();
            // The row carries the channel id as its theme id, so a sub-list request made from it
            // can name this channel.
            showMoreNews.setThemeId(mCarouselNews.getId());
            showMoreNews.setTitle(mCarouselNews.getTitle());
            showMoreNews.setDisplayMode("special_block_load_more_open");
            simpleNewses.add(showMoreNews);
        }

        // The whole recommend list rides on a single row as its item data.
        if (newsListData.getRecommend() != null && newsListData.getRecommend().size() > 0) {
            SimpleNews slideNews = new SimpleNews();
            slideNews.setItemData(newsListData.getRecommend());
            slideNews.setDisplayMode("special_block_recommend");
            simpleNewses.add(slideNews);
        }

        if (newsListData.getModilarData() != null && newsListData.getModilarData().size() > 0) {
            int modilarSize = newsListData.getModilarData().size();

            for (int i = 0; i < modilarSize; i++) {
                ModilarItemData modilarItemData = newsListData.getModilarData().get(i);

                SimpleNews blackTitle = new SimpleNews();
                blackTitle.setTitle(modilarItemData.getTitle());
                blackTitle.setThemeId(modilarItemData.getId());
                // Section i takes recommend item i as its title data only when the recommend list
                // is long enough; otherwise the title row has no item data.
                if (newsListData.getRecommend() != null && newsListData.getRecommend().size() > i) {
                    blackTitle.setItemData(newsListData.getRecommend().get(i));
                }
                blackTitle.setDisplayMode("special_block_title");
                simpleNewses.add(blackTitle);

                // Each section's stories are added unchanged, between its title row and its
                // load-more row.
                simpleNewses.addAll(modilarItemData.getContentList());

                SimpleNews showMoreNews = new SimpleNews();
                showMoreNews.setTitle(modilarItemData.getTitle());
                showMoreNews.setThemeId(modilarItemData.getId());
                showMoreNews.setDisplayMode("special_block_load_more_open");
                simpleNewses.add(showMoreNews);
            }

        }

        // All assembled rows go to the base list handler in one call.
        handleListData(simpleNewses);
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void handleSubListData(NewsListData newsListData, int position) {
        // An empty reply removes the row at position, which is the row that made the request.
        if (newsListData.getContents() == null || newsListData.getContents().size() <= 0) {
            mAdapter.remove(position);
        } else {
            // New stories are inserted at position, which pushes the requesting row down by their
            // count; the header count is added to reach its adapter index. Example: position 7, 4
            // stories and 1 header give data index 11 and adapter position 12.
            mAdapter.addData(position, newsListData.getContents());
            mAdapter.notifyItemChanged(position + newsListData.getContents().size() + mAdapter.getHeaderLayoutCount());
        }
    }
}
