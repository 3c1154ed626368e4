/*
 * Shows a refreshable list of learning items for one channel passed in the arguments, with an
 * optional banner header on top. The initial load, pull-to-refresh and load-more all call
 * getTabLearnPackageData with the channel id, and the results arrive in handleLearnPackageDatas.
 * There the base class's isRefresh flag decides whether items are replaced or appended and whether
 * the header is rebuilt. Tapping an item opens its detail page, and the banner turns only between
 * onResume and onPause.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerLearnComponent;
import com.ixsafen.dznews.di.module.main.LearnModule;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.LearnPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.LearnItemAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderView;

import java.util.List;

public class TabLearnFragment extends HBaseRecyclerViewFragment<LearnPresenter> implements LearnContract.View
{
	/**
	 * Stays 0 when the arguments or the CarouselNews entry are missing, and that 0 is still sent
	 * to the presenter.
	 */
	private long mCarouselNewsId;
	private ListHeaderView headerView;

	private CarouselNews mCarouselNews;

	@Override
	public void setupFragmentComponent(AppComponent appComponent)
	{
		DaggerLearnComponent
				.builder()
				.appComponent(appComponent)
				.learnModule(new LearnModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected void initBundle(Bundle args)
	{
		super.initBundle(args);
		if (args != null)
		{
			// The channel is read from the "CarouselNews" key, and the title bar uses its title as
			// well.
			mCarouselNews = args.getParcelable("CarouselNews");
			if (mCarouselNews != null)
			{
				mCarouselNewsId = mCarouselNews.getId();
			}
		}
	}

	@Override
	protected void initWidget(Bundle savedInstanceState)
	{
		super.initWidget(savedInstanceState);
		setRecylerMode(RecyclerMode.NONE);
		setTitleBar();
		mEmptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		// Every load sends only the channel id; the call itself carries no page number.
		mPresenter.getTabLearnPackageData(mCarouselNewsId);
	}

	@Override
	protected BaseQuickAdapter getRecyclerAdapter()
	{
		return new LearnItemAdapter(getContext());
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		super.onItemClick(adapter, view, position);
		// The clicked item is sent to PageSkip, which picks the detail page to open.
		CarouselNews mCarouselNews = (CarouselNews) adapter.getItem(position);
		PageSkip.skipNewsDetailPage(getContext(), mCarouselNews);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout)
	{
		super.onRefresh(refreshLayout);
		mPresenter.getTabLearnPackageData(mCarouselNewsId);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout)
	{
		super.onLoadMore(refreshLayout);
		mPresenter.getTabLearnPackageData(mCarouselNewsId);
	}

	@Override
	public void showLoading()
	{

	}

	@Override
	public void hideLoading()
	{

	}

	private void setTitleBar()
	{
		mTitleBar.setVisibility(View.VISIBLE);
		mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
		// Uses the channel title when present, otherwise a fixed default title.
		mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "学习礼包");
		mTitleBar.setTitleColor(getContext().getResources().getColor(R.color.white));
	}

	@Override
	public void showMessage(@NonNull String message)
	{
		DZToastUtil.showShort(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent)
	{

	}

	@Override
	public void killMyself()
	{

	}

	@Override
	public void showNoData(String error)
	{
		// With no items the error layout shows the message, when one is given; with items already
		// listed they stay visible and only a toast appears, using the network error text when the
		// error is null.
		if (mAdapter.getItemCount() == 0)
		{
			mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			if (!TextUtils.isEmpty(error))
			{
				mEmptyLayout.setErrorMessage(error);
			}
		}
		else
		{
			mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			DZToastUtil.showShort(error == null ? mContext.getString(R.string.net_error) : error);
		}
	}

	@Override
	public void setData(Object data)
	{

	}

	@Override
	public void handleLearnPackageDatas(ModilarListData learnDatas)
	{
		// The layout is hidden first; the empty-result branch below may show it again.
		mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		if (isRefresh)
		{
			// The header banner is rebuilt only on refresh, so loading more keeps the current
			// banner.
			handleHeaderData(learnDatas.getFocus());
		}
		List<CarouselNews> dataList = learnDatas.getModilars();
		// An empty refresh shows the clickable no-data layout only when the list is empty too, an
		// empty load-more just reports there is no more data, and either way the list is left
		// unchanged.
		if (dataList == null || dataList.size() == 0)
		{
			if (isRefresh)
			{
				if (mAdapter.getItemCount() == 0)
				{
					mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
				}
			}
			else
			{
				DZToastUtil.showShort(R.string.no_more_data);
			}
			return;
		}

		// A refresh replaces the whole list, while load-more appends the new page after the
		// existing items.
		if (isRefresh)
		{
			mAdapter.replaceData(dataList);
		}
		else
		{
			mAdapter.addData(dataList);
		}
	}

	private void handleHeaderData(List<CarouselNews> focus)
	{
		// One header view is created and reused; it is removed when there is no focus data and
		// added only when the adapter has no header, so it is never added twice.
		if (headerView == null)
		{
			headerView = new ListHeaderView(mContext);
		}
		if (focus == null || focus.isEmpty())
		{
			mAdapter.removeHeaderView(headerView);
			return;
		}

		if (mAdapter.getHeaderLayoutCount() == 0)
		{
			mAdapter.addHeaderView(headerView);
		}
		headerView.setBannerData(focus);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The banner turns only while the screen is in the foreground and is stopped again in
		// onPause.
		if (headerView != null) headerView.startTurning();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (headerView != null) headerView.stopTurning();
	}
}
