/*
 * Shows a cloud-community screen: a title bar, then an auto-turning banner of focus entries above
 * a three-column grid of service entries, both filled from one ModilarListData fetched for a
 * CarouselNews id. initBundle reads the entry and its id, initWidget styles the title bar and
 * sizes the banner, and initData asks TabCloudPresenter for the data. handleTabYunDatas fills the
 * grid adapter and banner or shows the no-data layout, and showMessage reports errors. A tapped
 * grid item opens its detail page, while onPause and onResume stop and restart banner turning.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerTabCloudComponent;
import com.ixsafen.dznews.di.module.main.TabCloudModule;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabCloudPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.TabCloudServiceAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.List;

public class TabCloudFragment extends HBaseRecyclerViewFragment<TabCloudPresenter> implements TabCloudContract.View {

    /**
     * Id sent to getTabCloudData; it stays 0 when no saved entry is found.
     */
    private long mCarouselNewsId;
    @BindView(R.id.cloud_top_banner)
    CusConvenientBanner mBanner;

    /**
     * Banner page interval in seconds; it is multiplied by 1000 to give 3000 ms for startTurning.
     */
    private final int TURNING_TIME = 3;

    private CarouselNews mCarouselNews;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabCloudComponent.builder()
                .appComponent(appComponent)
                .tabCloudModule(new TabCloudModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_tab_cloud;
    }

    /**
     * Copies the id only when the entry is present. A missing entry leaves the id at 0, and the
     * title then falls back in setTitleBar.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            mCarouselNews = savedInstanceState.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        setRecylerMode(RecyclerMode.NONE);
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.divider_gray)
                .build());
        // The banner spans the screen width at a 2:1 ratio; for example, 1080 wide gives 540 high.
        // It stays hidden until focus entries arrive.
        int width = (int) DeviceUtils.getScreenWidth(mContext);
        mBanner.getLayoutParams().width = width;
        mBanner.getLayoutParams().height = width / 2;
        mBanner.requestLayout();
        mBanner.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getTabCloudData(mCarouselNewsId);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new TabCloudServiceAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Lays out three service entries per row.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.divider_gray)
                .showLastDivider()
                .build();
    }

    /**
     * Hides the empty layout up front, so a null result leaves the screen as it is. The clickable
     * no-data state appears only when both lists are null or empty.
     */
    @Override
    public void handleTabYunDatas(ModilarListData modilarListData) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (modilarListData == null) {
            return;
        }

        List<CarouselNews> focusNews = modilarListData.getFocus();
        List<CarouselNews> modilars = modilarListData.getModilars();

        if ((focusNews == null || focusNews.size() == 0) && (modilars == null || modilars.size() == 0)) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }

        // The grid is replaced only with a non-empty list, so an empty modilars list that comes
        // with focus entries keeps any earlier grid items.
        if (modilars != null && modilars.size() > 0) {
            mAdapter.replaceData(modilars);
        }

        // Focus entries get one NormalBannerHolderView page each, a right-aligned indicator, and
        // turning every 3000 ms; without focus entries the banner is hidden.
        if (focusNews != null && focusNews.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setPages(new CBViewHolderCreator<NormalBannerHolderView>() {
                @Override
                public NormalBannerHolderView createHolder() {
                    return new NormalBannerHolderView();
                }
            }, focusNews)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            mBanner.startTurning(TURNING_TIME * 1000L);
        } else {
            mBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the entry's title, or the fixed "云社区" text when the entry or its title is missing.
     */
    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
        mTitleBar.setTitle(mCarouselNews == null || TextUtils.isEmpty(mCarouselNews.getTitle()) ? "云社区" : mCarouselNews.getTitle());
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    }

    /**
     * Opens the detail page for the tapped entry; a null item is ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CarouselNews newsData = (CarouselNews) adapter.getItem(position);
        if (newsData != null) {
            PageSkip.skipNewsDetailPage(getContext(), newsData);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * With an empty grid, the message replaces the content as a network-error layout. With items
     * already shown, the layout is hidden and the message is toasted instead, falling back to
     * net_error when null.
     */
    @Override
    public void showMessage(@NonNull String message) {
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stops banner turning while the fragment is paused; mBanner is null-checked before use.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null && mBanner.isTurning()) {
            mBanner.stopTurning();
        }
    }

    /**
     * Restarts turning at the same 3000 ms interval whenever it is not already running.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null && !mBanner.isTurning()) {
            mBanner.startTurning(TURNING_TIME * 1000L);
        }
    }
}
