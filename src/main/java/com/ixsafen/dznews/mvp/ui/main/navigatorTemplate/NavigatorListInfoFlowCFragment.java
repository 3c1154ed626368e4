/*
 * Shows one navigator channel's news as a scrolling feed inside a VideoListHelpFragment, using the
 * injected NavigatorListPresenter. initData, onRefresh and onLoadMore request index-page data for
 * mCarouselNews's id and mPage, and the contract callbacks handleIndexPageData and
 * handleNewsListData receive the results. On refresh the callbacks rebuild the banner header,
 * insert an image_in_top_rolling block and a special_recommend block at their ordinals and show
 * adverts, then pass the page to handleListData. The divider decoration gives those inserted rows
 * and DNWS401 rows their own spacing, and leaves no divider under a top rolling row at position 0.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.graphics.Color;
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

public class NavigatorListInfoFlowCFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {


	/**
	 * Created lazily by handleHeaderData and reused, so the same view is added to or removed from
	 * the adapter's header across refreshes.
	 */
	private ListHeaderBannerView bannerView;

	@Override
	public void setupFragmentComponent (@NonNull AppComponent appComponent) {
		// Injects this fragment through a NavigatorListModule built around it, which fills
		// mPresenter before the first request.
		DaggerNavigatorListComponent
				.builder()
				.appComponent(appComponent)
				.navigatorListModule(new NavigatorListModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected void initWidget (Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		// Each scroll event forwards dy to the adapter's scrollRecommendList; the cast assumes
		// mAdapter is a NewsListAdapter.
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				((NewsListAdapter) mAdapter).scrollRecommendList(dy);
			}
		});
	}

	@Override
	protected RecyclerView.ItemDecoration getDividerItemDecoration () {
		HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mContext)
				.showLastDivider()
				.sizeProvider(new FlexibleDividerDecoration.SizeProvider() {
					@Override
					public int dividerSize (int position, RecyclerView parent) {
						// The current row's mode is checked first: special_recommend gives 5dp,
						// DNWS401 gives 10dp, and an image_in_top_rolling row at position 0 gets
						// no divider. If none of these match, the previous row decides (DNWS401
						// 10dp, special_recommend 5dp), else a 0.5dp hairline is used. Rows
						// top-rolling, news, special_recommend, news give 0, 0.5, 5 and 5dp.
						SimpleNews simpleNews = (SimpleNews) mAdapter.getItem(position);
						SimpleNews oldSimpleNews = (SimpleNews) mAdapter.getItem(position - 1);
						if (simpleNews != null) {
							if (simpleNews.getDisplayMode().equals("special_recommend")) {
								return DensityUtil.dp2px(5);
							} else if (simpleNews.getDisplayMode().equals("DNWS401")) {
								return DensityUtil.dp2px(10);
							} else if (position == 0 && simpleNews.getDisplayMode().equals("image_in_top_rolling")) {
								return 0;
							}
						}

						if (oldSimpleNews != null) {
							if (oldSimpleNews.getDisplayMode().equals("DNWS401")) {
								return DensityUtil.dp2px(10);
							} else if (oldSimpleNews.getDisplayMode().equals("special_recommend")) {
								return DensityUtil.dp2px(5);
							}
						}

						return DensityUtil.dp2px(0.5f);
					}
				})
				.colorProvider(new FlexibleDividerDecoration.ColorProvider() {
					@Override
					public int dividerColor (int position, RecyclerView parent) {
						// Mirrors the size rules: the 0dp top divider is white, every 5dp or 10dp
						// divider is #fff4f4f4, and the default hairline is #fff0f0f0.
						SimpleNews simpleNews = (SimpleNews) mAdapter.getItem(position);
						SimpleNews oldSimpleNews = (SimpleNews) mAdapter.getItem(position - 1);
						if (simpleNews != null) {
							if (simpleNews.getDisplayMode().equals("special_recommend")) {
								return Color.parseColor("#fff4f4f4");
							} else if (simpleNews.getDisplayMode().equals("DNWS401")) {
								return Color.parseColor("#fff4f4f4");
							} else if (position == 0 && simpleNews.getDisplayMode().equals("image_in_top_rolling")) {
								return Color.parseColor("#ffffffff");
							}
						}

						if (oldSimpleNews != null) {
							if (oldSimpleNews.getDisplayMode().equals("DNWS401") || oldSimpleNews.getDisplayMode().equals("special_recommend")) {
								return Color.parseColor("#fff4f4f4");
							}
						}
						return Color.parseColor("#fff0f0f0");
					}
				}).build();
		return itemDecoration;
	}


	@Override
	public void initData (Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// First load; refresh and load-more repeat this exact request, and only mPage separates
		// the pages.
		mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
	}

	@Override
	public void showNoData (String tips) {
		showNoDatas(tips);
	}


	@Override
	public void handleIndexPageData (IndexPageData indexPageData) {
		// A null result changes nothing on screen.
		if (null == indexPageData) {
			return;
		}
		// Refresh shows the company icon tip at the top; a later page shows the name tip at the
		// bottom only when the name is non-empty.
		if (isRefresh) {
			showTopFromTips(mCarouselNews.getCompanyIcon());
		} else {
			if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
				showBottomFromTips(mCarouselNews.getCompanyName());
			}
		}

		List<SimpleNews> simpleNewsList;
		if (indexPageData.getIndexContent() == null) {
			simpleNewsList = new ArrayList<>();
		} else {
			// A fresh ArrayList, so the insertions do not touch indexPageData's list and null
			// content still gives a list to insert into.
			simpleNewsList = new ArrayList<>(indexPageData.getIndexContent());
		}
		// Header, extra rows and adverts are rebuilt only on refresh; load-more pages are passed
		// on unchanged.
		if (isRefresh) {
			handleHeaderData(indexPageData.getFocus());
			handleItemPosition(indexPageData, simpleNewsList);
			showAdverts(indexPageData.getAdvertBoxData());
		}
		handleListData(simpleNewsList);
	}

	private void handleItemPosition (IndexPageData indexPageData, List<SimpleNews> simpleNewsList) {
		// One-based ordinals become list indexes: ordinal 1 becomes index 0.
		int recommendPosition = (int) indexPageData.getRecommendOrdinal() - 1;
		int rollingPosition = (int) indexPageData.getRollingOrdinal() - 1;
		// The lower index is inserted first so the later insert lands where its ordinal says. With
		// rolling ordinal 1 and recommend ordinal 2, rolling goes to index 0 and recommend to
		// index 1. On a tie, recommend goes in first and rolling takes its index.
		if (rollingPosition < recommendPosition) {
			addRollingData(indexPageData, simpleNewsList, rollingPosition);
			addRecommendData(indexPageData, simpleNewsList, recommendPosition);
		} else {
			addRecommendData(indexPageData, simpleNewsList, recommendPosition);
			addRollingData(indexPageData, simpleNewsList, rollingPosition);
		}
	}

	/**
	 * Wraps all rolling items into one image_in_top_rolling row with template "1", and skips a
	 * null or empty list. With rolling ordinal 1 this row sits at position 0, which is the case
	 * the divider rules leave without a divider.
	 */
	private void addRollingData (IndexPageData indexPageData, List<SimpleNews> simpleNewsList, int position) {
		List<CarouselNews> rollingList = indexPageData.getRolling();
		if (rollingList != null && rollingList.size() > 0) {// 轮播

			SimpleNews simpleNews = new SimpleNews();
			simpleNews.setTitle("今日推荐");
			simpleNews.setDisplayMode("image_in_top_rolling");
			simpleNews.setItemData(rollingList);
			simpleNews.setTemplate("1");
			// Clamps to 0..size so List.add never goes out of range: a zero or negative ordinal
			// inserts at the head, and a too-large one appends.
			if (position < 0) {
				position = 0;
			} else if (position > simpleNewsList.size()) {
				position = simpleNewsList.size();
			}
			simpleNewsList.add(position, simpleNews);
		}
	}

	/**
	 * Same insertion as addRollingData, as a special_recommend row with template TCOL803.
	 */
	private void addRecommendData (IndexPageData indexPageData, List<SimpleNews> simpleNewsList, int position) {
		List<CarouselNews> recommendList = indexPageData.getRecommend();
		if (recommendList != null && recommendList.size() > 0) {
			SimpleNews simpleNews = new SimpleNews();
			simpleNews.setTitle("推荐栏目");
			simpleNews.setDisplayMode("special_recommend");
			simpleNews.setTemplate("TCOL803");
			simpleNews.setItemData(recommendList);
			if (position < 0) {
				position = 0;
			} else if (position > simpleNewsList.size()) {
				position = simpleNewsList.size();
			}
			simpleNewsList.add(position, simpleNews);
		}
	}

	/**
	 * Banner ratio here is 1.78. The header is added only when the adapter has none, initData is
	 * called with 6 on each refresh, and the banner is removed when there are no focus items.
	 */
	private void handleHeaderData (List<CarouselNews> carouselNewsList) {
		if (bannerView == null) {
			bannerView = new ListHeaderBannerView(mContext);
			bannerView.setBannerRatio(1.78f);
		}
		if (carouselNewsList != null && !carouselNewsList.isEmpty()) {
			if (mAdapter.getHeaderLayoutCount() == 0) {
				mAdapter.addHeaderView(bannerView);
			}
			bannerView.initData(carouselNewsList, 6);
		} else {
			mAdapter.removeHeaderView(bannerView);
		}

	}

	//-----------------------------------新闻列表数据-----------------------------------

	@Override
	public void handleNewsListData (NewsListData newsListData) {
		// Plain news-list variant: same tips and refresh-only header and adverts, but the focus
		// list goes to the three-argument handleHeaderData with null for the other two arguments,
		// and no rows are inserted.
		if (newsListData == null) {
			return;
		}
		if (isRefresh) {
			showTopFromTips(mCarouselNews.getCompanyIcon());
		} else {
			if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
				showBottomFromTips(mCarouselNews.getCompanyName());
			}
		}

		if (isRefresh) {
			handleHeaderData(newsListData.getFocus(), null, null);
			showAdverts(newsListData.getAdvertBoxData());
		}
		handleListData(newsListData.getContents());
	}

	@Override
	public void handleSubListData (NewsListData newsListData, int position) {

	}

	@Override
	public void onRefresh (RefreshLayout refreshLayout) {
		// super runs before the request, which then reads mPage as it is after that call.
		super.onRefresh(refreshLayout);
		mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
	}

	@Override
	public void onLoadMore (RefreshLayout refreshLayout) {
		super.onLoadMore(refreshLayout);
		// Uses the same request as refresh; the page fetched is decided by mPage.
		mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
	}


	@Override
	public void showMessage (@NonNull String message) {
		// Presenter messages appear as a short toast.
		DZToastUtil.showShort(message);
	}


	@Override
	public void launchActivity (@NonNull Intent intent) {
		// Rejects a null intent before passing it to UiUtils.startActivity.
		Preconditions.checkNotNull(intent);
		UiUtils.startActivity(intent);
	}


	@Override
	public void killMyself () {

	}

	@Override
	public void setData (Object data) {

	}


	@Override
	public void showLoading () {

	}

	@Override
	public void hideLoading () {
		hideLoadings();
	}


}
