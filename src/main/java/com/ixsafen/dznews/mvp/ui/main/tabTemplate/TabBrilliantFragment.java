/*
 * Shows a secondary tab strip and pager whose pages come from a navigator list requested for one
 * CarouselNews id. The entry and the title-bar flag travel in a Bundle built by newInstance and
 * are read back in initBundle. initWidget then wires the adapter, pager and SlidingTabLayout
 * around the shared navList, and initData requests the list from TabNewsPresenter. Results land in
 * handleModilarNavigatorData, which refills navList, or in showNoData, which switches the
 * EmptyLayout. Tapping the empty layout repeats the request, and changing pages releases all GSY
 * videos.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerTabNewsComponent;
import com.ixsafen.dznews.di.module.main.TabNewsModule;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabBrilliantFragment extends HBaseTitleFragment<TabNewsPresenter> implements TabNewsContract.View, ViewPager.OnPageChangeListener {

    /**
     * Entry whose id keys every navigator request and whose title feeds getTitleName; it is set
     * only in initBundle, from the Bundle passed there.
     */
    private CarouselNews mCarouselNews;
    /**
     * Backing list shared by reference with mViewPageAdapter; handleModilarNavigatorData changes
     * it in place and then notifies the adapter, so it must not be reassigned after initWidget.
     */
    private ArrayList<CarouselNews> navList;
    private NavigatorTabAdapter mViewPageAdapter;

    @BindView(R.id.t_brilliant_rat_sliding_tabs)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.t_brilliant_rat_viewpager)
    FixedViewPager viewPager;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    private boolean needTitleBar;// 是否显示titleBar

    /**
     * Stores the entry and flag under the keys "CarouselNews" and "NeedTitleBar", the same keys
     * initBundle reads back.
     */
    public static TabBrilliantFragment newInstance(CarouselNews carouselNews, boolean needTitleBar) {
        TabBrilliantFragment fragment = new TabBrilliantFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CarouselNews", carouselNews);
        bundle.putBoolean("NeedTitleBar", needTitleBar);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabNewsComponent.builder()
                .appComponent(appComponent)
                .tabNewsModule(new TabNewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String getTitleName() {
        return mCarouselNews.getTitle();
    }

    /**
     * Restores only from a non-null Bundle; with null, both fields keep their defaults of a null
     * entry and no title bar.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            mCarouselNews = savedInstanceState.getParcelable("CarouselNews");
            needTitleBar = savedInstanceState.getBoolean("NeedTitleBar", false);
        }
    }

    /**
     * Keeps the empty layout visible until data arrives. The adapter is set on the pager before
     * the pager is handed to the tab layout, because setViewPager reads the pager's adapter.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setVisibility(View.VISIBLE);
        initTitleBar();
        navList = new ArrayList<>();
        mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mViewPageAdapter);
        mTabLayout.setSmoothScrollingEnabled(true);
        mTabLayout.setViewPager(viewPager);
        mTabLayout.setIndicatorColor(DUtils.getAppColor(mContext));
        mTabLayout.setTextSelectColor(DUtils.getAppColor(mContext));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.tab_text_normal));
    }

    /**
     * With needTitleBar, both icons and the bar are shown, with white title text on the app
     * colour; otherwise the bar, its divider and both icons are hidden.
     */
    private void initTitleBar() {
        if (needTitleBar) {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(mContext));
        } else {
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the navigator list for this entry's id; the answer arrives through
        // handleModilarNavigatorData or showNoData.
        mPresenter.getModilarNavigatorData(mCarouselNews.getId());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.template_brilliant;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Releases every video as soon as another page is selected, so playback from the page being
     * left does not continue.
     */
    @Override
    public void onPageSelected(int position) {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A message equal to the net_error string puts the empty layout into the network-error state
     * showing that text. Any other message, including null, shows the clickable no-data state plus
     * a toast, which falls back to the net_error text when msg is null.
     */
    @Override
    public void showNoData(String msg) {
        if (TextUtils.equals(msg, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(msg)) {
                mEmptyLayout.setErrorMessage(msg);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            DZToastUtil.showShort(msg == null ? mContext.getString(R.string.net_error) : msg);
        }
    }

    /**
     * Tapping the empty layout re-sends the same request as initData.
     */
    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        mPresenter.getModilarNavigatorData(mCarouselNews.getId());
    }

    @Override
    public void handleNavigatorData(NavigationData navigationData) {

    }

    @Override
    public void handleUserInfo(DUser user) {

    }

    /**
     * Clears navList first, so a null or empty result leaves no stale pages behind the no-data
     * layout.
     */
    @Override
    public void handleModilarNavigatorData(DBaseResult<List<CarouselNews>> baseResult) {
        navList.clear();
        if (baseResult.getData() != null && baseResult.getData().size() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            navList.addAll(baseResult.getData());
            mViewPageAdapter.notifyDataSetChanged();
            // Example: if the converted bar width is 360 and 3 entries arrive, each tab gets 120.
            // With five or more entries, equal spacing is turned off instead.
            if (baseResult.getData().size() < 5) {
                // 标签较少时平分标签栏宽度
                mTabLayout.setTabWidth((int) (DeviceUtils.pixelsToDp(mContext, mTabLayout.getWidth()) / baseResult.getData().size()));
            } else {
                mTabLayout.setTabSpaceEqual(false);
            }
            // Rebuilds the tab titles after navList and the pager adapter have both been updated.
            mTabLayout.notifyDataSetChanged();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Rejects a null intent before handing the start over to UiUtils.
     */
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

    @Override
    public void setData(Object data) {

    }

}
