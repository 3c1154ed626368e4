/*
 * Shows a two-column grid of media items that belong to one carousel entry passed in the fragment
 * arguments. The entry's id is read in initBundle and sent to the presenter's getMediaData on
 * first load, on pull-to-refresh and on load-more. Results come back through handleMediaDatas,
 * which replaces the adapter data on refresh and appends it otherwise. showNoData and hideLoading
 * then settle the empty layout and the refresh indicators. Tapping a cell opens the detail page
 * for that item.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerMediaComponent;
import com.ixsafen.dznews.di.module.main.MediaModule;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.MediaPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MediaAdapter;

import java.util.List;

public class TabMediaFragment extends HBaseRecyclerViewFragment<MediaPresenter> implements MediaContract.View {

    /**
     * Carousel entry from the arguments, or null when none was passed. setTitleBar then falls back
     * to the default title, and the request id stays 0.
     */
    private CarouselNews mCarouselNews;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view for MediaModule and injects
        // it. This is how mPresenter is set before initData uses it.
        DaggerMediaComponent
                .builder()
                .appComponent(appComponent)
                .mediaModule(new MediaModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Id sent with every media request. It stays 0 if the arguments carry no entry.
     */
    private long mCarouselNewsId;

    @Override
    protected void initBundle(Bundle argument) {
        super.initBundle(argument);
        if (argument != null) {
            mCarouselNews = argument.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }
        }
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout starts out visible. handleMediaDatas hides it, and showNoData switches
        // it to an error state.
        mEmptyLayout.setVisibility(View.VISIBLE);
        setTitleBar();
        setRecylerMode(RecyclerMode.NONE);
        // Two columns with 14-unit white dividers on both axes give the grid its gaps.
        // getDividerItemDecoration returns null because the decorations are added here instead.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).colorResId(R.color.white).size(14).build());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.white).size(14).build());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The request carries only the id and no page number, so refresh and load-more ask for the
        // same thing.
        mPresenter.getMediaData(mCarouselNewsId);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new MediaAdapter(getContext());
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast holds because handleMediaDatas only puts CarouselNews items into the adapter.
        CarouselNews info = (CarouselNews) adapter.getItem(position);
        PageSkip.skipNewsDetailPage(getContext(), info);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getMediaData(mCarouselNewsId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getMediaData(mCarouselNewsId);
    }

    @Override
    public void killMyself() {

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
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // isRefresh decides which indicator to stop: the pull-to-refresh header or the load-more
        // footer.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
        // Uses the entry's title when it is present and non-empty, otherwise a fixed default
        // title.
        mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "融媒体");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sub_news_list;
    }

    @Override
    public void handleMediaDatas(ModilarListData data) {
        // The empty layout is hidden first, and the branches below re-show it only when a refresh
        // brings back nothing into an empty grid.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<CarouselNews> modilars = data != null ? data.getModilars() : null;
        // For a null or empty list, a refresh shows the clickable no-data state only if the
        // adapter already holds nothing, and a load-more shows a no-more-data toast. Example: a
        // refresh that returns zero items while 6 cells are shown leaves those 6 cells in place.
        if (modilars == null || modilars.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
            return;
        }
        // A refresh replaces everything, while a load-more appends.
        if (isRefresh) {
            mAdapter.replaceData(modilars);
        } else {
            mAdapter.addData(modilars);
        }
    }

    @Override
    public void showNoData(String message) {
        // With nothing shown, the error goes into the empty layout. With items already shown, the
        // items are kept and the message appears as a toast, using the net_error string when the
        // message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) mEmptyLayout.setErrorMessage(message);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (message == null) message = mContext.getString(R.string.net_error);
            DZToastUtil.showShort(message);
        }
    }

}
