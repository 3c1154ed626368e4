/*
 * Shows a navigator channel's modules as a flat list of CarouselNews rows and opens the detail
 * page of a tapped row. initBundle sets mCarouselNews first; initData then shows the loading state
 * and asks the presenter for the list by channel id. The reply arrives in handleListData, or in
 * showNoData on failure. The empty layout carries the page state: loading, network error, no data
 * with tap-to-retry, or hidden. isRefresh from the base decides whether a reply replaces the rows
 * or is appended, and which finish call hideLoading makes on the refresh layout.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListFComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListFModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListFPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorFAdapter;

import java.util.List;

public class NavigatorListFFragment extends HBaseRecyclerViewFragment<NavigatorListFPresenter>
        implements NavigatorListFContract.View {

    /**
     * The channel whose modules are listed; it is set in initBundle, before initData and retries
     * read its id.
     */
    protected CarouselNews mCarouselNews;

    public static NavigatorListFFragment newInstance() {
        return new NavigatorListFFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNavigatorListFComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListFModule(new NavigatorListFModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The divider is drawn after every row, the last one included, inset 75dp on the left and
        // 0 on the right.
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_list_divider)
                .showLastDivider()
                .margin(DensityUtil.dp2px(75), 0)
                .build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NavigatorFAdapter();
    }

    @Override
    protected void setRecylerMode(RecyclerMode recyclerMode) {
        // The caller's mode is ignored, and NONE is always set.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Restores the channel saved under "CarouselNews"; with no saved state a new CarouselNews
        // is used, so its id is whatever that object holds by default.
        if (savedInstanceState != null) {
            mCarouselNews = savedInstanceState.getParcelable("CarouselNews");
        } else {
            mCarouselNews = new CarouselNews();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs before the detail page opens, and each row must be a CarouselNews
        // for this cast to hold.
        super.onItemClick(adapter, view, position);
        CarouselNews carouselNews = (CarouselNews) adapter.getItem(position);
        PageSkip.skipNewsDetailPage(mContext, carouselNews);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state is shown before the request, so the page has a placeholder while it
        // waits.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mPresenter.getListData(mCarouselNews.getId());
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Finishes whichever gesture started the request, as isRefresh tells.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the net_error string.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showNoData(String message) {
        // With no rows yet, the whole page switches to the network error state. With rows already
        // shown they stay, and only a toast reports the failure.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void handleListData(ModilarListData modilarListData) {
        // The placeholder is hidden first and is set again below only for an empty first load.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        List<CarouselNews> newses = null;
        if (modilarListData != null) {
            newses = modilarListData.getModilars();
        }
        if (newses == null || newses.size() == 0) {
            // An empty refresh over existing rows keeps them unchanged, and over an empty list it
            // shows the tap-to-retry no-data state. An empty later page only shows a no-more-data
            // toast.
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // A refresh replaces all rows; a later page appends to them.
            if (isRefresh) {
                mAdapter.replaceData(newses);
            } else {
                mAdapter.addData(newses);
            }
        }
    }

    @Override
    protected void onClickEmptyLayout() {
        // Waits 500 ms, then asks for the list again for the same channel id; the Handler is tied
        // to the looper of the thread that creates it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getListData(mCarouselNews.getId());
            }
        }, 500);
    }
}
