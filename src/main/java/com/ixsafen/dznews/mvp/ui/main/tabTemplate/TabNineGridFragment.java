/*
 * Shows a home tab as a three-column grid of navigation entries, with a title bar, a banner header
 * and a search header. The carousel entry passed in the arguments bundle supplies the id for the
 * index page request. initData asks the presenter for that page and for the navigation data. The
 * presenter answers through handleIndexPageData, which fills and reveals the banner, and
 * handleNavigatorData, which fills the grid. A ColumnChange event replaces the grid the same way,
 * so whichever arrives last wins. Tapping the last cell opens column editing, and the title bar's
 * scan menu starts a QR scan whose result comes back through onActivityResult.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeScanManager;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerNineGridComponent;
import com.ixsafen.dznews.di.module.main.NineGridModule;
import com.ixsafen.dznews.event.ColumnChange;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.NineGridPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NineGridMenuAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderSearchView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleBarMenuBean;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//1.9宫格
public class TabNineGridFragment extends HBaseRecyclerViewFragment<NineGridPresenter> implements NineGridContract.View {

    /**
     * Filled by TabNineGridFragment_ViewBinding from views of fragment_tab_nine_grid; these three
     * fields stay null until binding and after unbind.
     */
    @BindView(R.id.nineHomePageTopBar)
    HomeTitleBar mHomeTitleBar;
    @BindView(R.id.list_header_banner)
    ListHeaderBannerView mBanner;
    @BindView(R.id.list_header_search)
    ListHeaderSearchView searchView;

    /**
     * Read from the "CarouselNews" argument in initBundle; its id selects the index page, so the
     * first load in initData and the empty-layout retry both rely on initBundle having found it.
     */
    private CarouselNews mCarouselNews;
    /**
     * Time in milliseconds of the last accepted grid click, used to drop taps that come within 500
     * ms of it; the starting value of zero lets the first click through.
     */
    private long mLastClickTime=0;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module that wraps this view, then
        // injects the presenter into this fragment.
        DaggerNineGridComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .nineGridModule(new NineGridModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NineGridMenuAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three cells per row, so nine entries fill three rows.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // White spacing of size_10 between grid columns, also drawn after the last cell.
        return new VerticalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.size_10).colorResId(R.color.white).showLastDivider().build();
    }

    @Override
    protected void onClickEmptyLayout() {
        // The retry repeats both requests but passes the current mPage, whereas the first load in
        // initData always asks for page 0.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
        mPresenter.getNavigatorData();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        initRecycleView();
    }

    private void initRecycleView() {
        setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests page 0 of the index data for the passed entry's id, together with the
        // navigation data; the two answers arrive separately and update different views.
        mPresenter.getIndexPageData(mCarouselNews.getId(), 0);
        mPresenter.getNavigatorData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs on every click, before the debounce below.
        super.onItemClick(adapter, view, position);
        // With the last accepted click at 1000 ms, a tap at 1400 ms (400 ≤ 500) is ignored and one
        // at 1600 ms (600 > 500) goes through; only accepted clicks move mLastClickTime.
        if(System.currentTimeMillis()-mLastClickTime<=500){
            return;
        }
        mLastClickTime=System.currentTimeMillis();
        CarouselNews carouselNews = (CarouselNews) adapter.getItem(position);
        // The final cell is handled as the column editor entry whatever its data: with nine items,
        // position 8 opens ColumnEditActivity and positions 0 to 7 open their news detail page.
        if (position == adapter.getData().size() - 1) {
            PageSkip.startActivity(mContext, "/main/ColumnEditActivity");
        } else {
            PageSkip.skipNewsDetailPage(getContext(), carouselNews);
        }
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {
        if (indexPageData != null) {
            // The banner is shown only when focus items exist; with a null or empty list it keeps
            // the visibility the layout gave it, and onPause and onResume drive it only while it
            // is visible.
            if (indexPageData.getFocus() != null && !indexPageData.getFocus().isEmpty()) {
                mBanner.setVisibility(View.VISIBLE);
                mBanner.initData(indexPageData.getFocus());
            }
        }
    }

    @Override
    public void handleNavigatorData(NavigationData navigationData) {
        // Replaces the whole grid with the fixed navigation entries; a null result leaves the
        // current cells as they are.
        if (navigationData != null && navigationData.getFixeds() != null) {
            ((NineGridMenuAdapter) mAdapter).replaceData(navigationData.getFixeds());
        }
    }

    private void initTitleBar() {
        // The bar colour follows the app colour from DUtils; the title falls back to the app_name
        // string when the init data title is empty.
        mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(mContext));
        mHomeTitleBar.setBarTitleTextSize(20);
        mHomeTitleBar.setBarTitleTextColor(getResources().getColor(R.color.white));
        AppInitData appInitData = DUtils.getAppInitData(mContext);
        mHomeTitleBar.setBarTitleText(TextUtils.isEmpty(appInitData.getTitle()) ? getString(R.string.app_name) : appInitData.getTitle());
        mHomeTitleBar.setSideTabs("TIND002");
        mHomeTitleBar.setOnTitleTabMenuClick(new HomeTitleBar.OnTitleTabMenuClick() {
            @Override
            public void onClickTitleTab(TitleBarMenuBean menu) {
                // menu id 7 opens the QR code scanner
                if (menu.getMenuId() == 7) {
                    // Starts the scanner with request code 7, which onActivityResult matches. The
                    // scan window is the screen width minus 80 dp, so on a 1080 px screen where 80
                    // dp is 240 px the window is 840 px wide.
                    QRCodeScanManager
                            .Builder(TabNineGridFragment.this)
                            .openScan()
                            .setStatusBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
                            .setTitleBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
                            .setBackDrawable(R.mipmap.ic_back_white)
                            .setShowPictureSelector(true)
                            .setScanLineDrawable(R.mipmap.ic_qrcode_scan_line)
                            .setScanWindowWidth((int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 80)))
                            .setCornerColor(ContextCompat.getColor(mContext, R.color.white))
                            .setCornerLength((int) DeviceUtils.dpToPixel(mContext, 20))
                            .setCornerWidth((int) DeviceUtils.dpToPixel(mContext, 2))
                            .forResult(7);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started with request code 7 is handled; its decoded text is
        // opened as a web link, and a cancelled scan does nothing.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            String result = QRCodeScanManager.handleScanResult(data);
            WapDetailActivity.openWapLink(mContext, result);
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ColumnChange columnChangeEvent) {
        // Delivered on the main thread by the event bus; replaces the grid with the active column
        // set, overwriting whatever handleNavigatorData put there.
        if (null != columnChangeEvent && columnChangeEvent.getmActiveDataSet() != null) {
            ((NineGridMenuAdapter) mAdapter).replaceData(columnChangeEvent.getmActiveDataSet());
        }
    }

    public void onPause() {
        super.onPause();
        // Banner turning pauses and resumes with the fragment, but only while the banner is
        // visible, which is only after focus data has arrived.
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.stopTurning();
        }
    }

    public void onResume() {
        super.onResume();
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.startTurning();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void hideLoading() {
        // Ends the refresh or the load-more animation, chosen by the isRefresh flag from the base
        // class.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {
    }

    public int getContentLayoutId() {
        return R.layout.fragment_tab_nine_grid;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {

    }
}
