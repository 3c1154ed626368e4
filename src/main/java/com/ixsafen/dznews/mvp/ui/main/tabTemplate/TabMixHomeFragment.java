/*
 * Home tab fragment that stacks a recommendation header, a banner header and a news list under a
 * collapsing title bar, with a speech playback control in a child container. Loading is chained:
 * initData and pull-to-refresh call getNavigatorData. handleNavigatorData then fills header
 * position 0 and requests getHomeNewsData with the current page. handleHomeNewsData fills the
 * banner at header position 1 and the adverts on refresh, then passes the list content to the base
 * class. Load-more calls getHomeNewsData directly. A small toolbar fades in as the app bar
 * collapses, and event bus subscribers update the recommendation header and the speech control.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerTabMixHomeComponent;
import com.ixsafen.dznews.di.module.main.TabMixHomeModule;
import com.ixsafen.dznews.event.ColumnChange;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabMixHomePresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderMixHomeBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderMixHomeRecommendView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabMixHomeFragment extends VideoListHelpFragment<TabMixHomePresenter> implements TabMixHomeContract.View, View.OnClickListener {


    /**
     * The title bar exists twice: a big one inside the app bar and a small toolbar that appears
     * once the bar starts collapsing. Both get the same title, tint and visibility rules.
     */
    @BindView(R.id.news_b_titleBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_bar_small)
    Toolbar toolbar;
    @BindView(R.id.title_bar_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.title_bar_small_location)
    ImageView ivSmallLocation;
    @BindView(R.id.title_bar_small_search)
    ImageView ivSmallSearch;
    @BindView(R.id.title_bar_small_my)
    ImageView ivSmallMy;
    @BindView(R.id.title_bar_big_title)
    TextView tvBigTitle;
    @BindView(R.id.title_bar_big_location)
    ImageView ivBigLocation;
    @BindView(R.id.title_bar_big_search)
    ImageView ivBigSearch;
    @BindView(R.id.title_bar_big_my)
    ImageView ivBigMy;

    /**
     * Theme color from DUtils, used to tint every title bar icon.
     */
    private int appColor;
    /**
     * Read once in initWidget. initTitleBar and onClick both read from it, so it must be set
     * before any click arrives.
     */
    private AppInitData mAppInitData;
    /**
     * Banner header. It is null whenever the last refresh had no focus items, which is why
     * onResume and onPause check it.
     */
    private ListHeaderMixHomeBannerView bannerView;
    private ListHeaderMixHomeRecommendView recommendView;
    /**
     * Speech control child fragment in bottom_container. initData first looks for an existing one
     * in the child fragment manager before creating a new one.
     */
    private SpeechControlFragment mSpeechControlFragment;

    public static TabMixHomeFragment newInstance() {
        return new TabMixHomeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabMixHomeComponent
                .builder()
                .appComponent(appComponent)
                .tabMixHomeModule(new TabMixHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return super.getDividerItemDecoration();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter gets the id of the base class's mCarouselNews, or 0 when there is none.
        return new NewsListAdapter(mContext, mCarouselNews == null ? 0 : mCarouselNews.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh restarts the chain at the navigation request, and the news request follows
        // from handleNavigatorData.
        mPresenter.getNavigatorData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more skips the navigation step and asks for news using the base class's mPage.
        mPresenter.getHomeNewsData(0, mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        appColor = DUtils.getAppColor(mContext);
        mAppInitData = DUtils.getAppInitData(mContext);
        initTitleBar();
        // Drives the fade of the small toolbar from the app bar's collapse offset.
        TabLayoutOffsetChangeListener listener = new TabLayoutOffsetChangeListener();
        appBarLayout.addOnOffsetChangedListener(listener);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void initTitleBar() {

        setVectorDrawable(ivSmallLocation, appColor);
        setVectorDrawable(ivBigLocation, appColor);
        setVectorDrawable(ivBigSearch, appColor);
        setVectorDrawable(ivSmallSearch, appColor);
        setVectorDrawable(ivSmallMy, appColor);
        setVectorDrawable(ivBigMy, appColor);
        // The configured title is used when present, and an empty one falls back to the app name.
        String title = TextUtils.isEmpty(mAppInitData.getTitle()) ? getString(R.string.app_name) : mAppInitData.getTitle();
        tvSmallTitle.setText(title);
        tvBigTitle.setText(title);

        AppConfigData appConfigData = mAppInitData.getAppConfigData();
        // Each flag that equals 0 hides both copies of its icon. A missing config counts as 0 for
        // all three flags, so every icon is hidden.
        int search = appConfigData == null ? 0 : appConfigData.getIsSearch();
        int location = appConfigData == null ? 0 : appConfigData.getIsLocal();
        int user = appConfigData == null ? 0 : appConfigData.getIsUser();

        if (location == 0) {
            ivSmallLocation.setVisibility(View.GONE);
            ivBigLocation.setVisibility(View.GONE);
        }
        if (search == 0) {
            ivSmallSearch.setVisibility(View.GONE);
            ivBigSearch.setVisibility(View.GONE);
        }
        if (user == 0) {
            ivSmallMy.setVisibility(View.GONE);
            ivBigMy.setVisibility(View.GONE);
        }
    }

    private void setVectorDrawable(ImageView imageView, int appColor) {
        AppColorUtils.setVectorColor(imageView, appColor);
    }

    /**
     * Offsets run from 0 when the bar is fully expanded down to minus the total scroll range when
     * it is fully collapsed.
     */
    private class TabLayoutOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * The scroll range is cached on the first callback. isBoth records that the toolbar was
         * last hidden, so the visible call is made only on the first step into collapse.
         */
        int total = 0;
        boolean isBoth = true;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (mRecyclerView == null) {
                return;
            }
            if (total == 0) {
                total = appBarLayout.getTotalScrollRange();
            }
            // Alpha is the collapsed fraction. Example: a total of 300 and an offset of -150 give
            // 0.5, so the toolbar is half opaque over a white background with alpha 127.
            float alpha = Math.abs(1.0f * i) / total;
            toolbar.setAlpha(alpha);
            toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            // At offset 0 or above, the toolbar is hidden and the big title bar shows alone.
            if (i >= 0) {
                isBoth = true;
                toolbar.setVisibility(View.GONE);
            } else if (i < 0) {
                if (isBoth) {
                    toolbar.setVisibility(View.VISIBLE);
                }
                isBoth = false;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // true marks the first load; the news request follows once the navigation data arrives.
        mPresenter.getNavigatorData(true);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Looking in bottom_container first reuses a control the child fragment manager already
        // holds, instead of adding a second one.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // Show the quick control only while speech playback is running or paused
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE ||
                SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, a case where commit would throw.
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }


    }

    @OnClick({R.id.title_bar_small_location, R.id.title_bar_small_search, R.id.title_bar_small_my,
            R.id.title_bar_big_location, R.id.title_bar_big_search, R.id.title_bar_big_my})
    @Override
    public void onClick(View v) {
        // Read before the switch but used only by the user icons.
        AppConfigData appConfigData = mAppInitData.getAppConfigData();
        switch (v.getId()) {
            case R.id.title_bar_small_location:
            case R.id.title_bar_big_location:
                PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                break;
            case R.id.title_bar_small_search:
            case R.id.title_bar_big_search:
                PageSkip.startActivity(mContext, "/search/SearchActivity", null);
                break;
            case R.id.title_bar_small_my:
            case R.id.title_bar_big_my:

                // Without a user template, the tap does nothing.
                if (appConfigData == null || TextUtils.isEmpty(appConfigData.getTemplateUser())) {
                    return;
                }

                // The user page opens as a detail page, built from a blank entry that carries only
                // the template.
                CarouselNews carouselNews = new CarouselNews();
                carouselNews.setTemplate(appConfigData.getTemplateUser());
                PageSkip.skipNewsDetailPage(mContext, carouselNews);
                break;
        }
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }

    @Override
    public void handleHomeNewsData(IndexPageData datas) {
        // The banner and adverts change only on refresh, since load-more pages only add list
        // content.
        if (isRefresh) {
            //设置数据
            List<CarouselNews> focus = datas.getFocus();
            // No focus items removes the banner header and drops the reference, so the next
            // refresh that has items builds a new banner.
            if (focus == null || focus.isEmpty()) {
                mAdapter.removeHeaderView(bannerView);
                bannerView = null;
            } else {
                if (bannerView == null) {
                    bannerView = new ListHeaderMixHomeBannerView(mContext, 2);
                    // The banner goes at header index 1, after the recommendation header at 0.
                    mAdapter.addHeaderView(bannerView, 1);
                }
                bannerView.setData(datas.getFocus());
            }

            showAdverts(datas.getAdvertBoxData());
        }
        // List content goes to the base class on every page, whether from a refresh or a
        // load-more.
        handleListData(datas.getIndexContent());
    }

    @Override
    public void handleNavigatorData(NavigationData data) {
        List<CarouselNews> fixeds = data.getFixeds();
        // Same pattern as the banner: no fixed items removes the header, otherwise the header is
        // created once at index 0 and then refreshed with new data.
        if (fixeds == null || fixeds.isEmpty()) {
            mAdapter.removeHeaderView(recommendView);
            recommendView = null;
        } else {
            // Fixed items count as content, so the empty layout is hidden here.
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (recommendView == null) {
                recommendView = new ListHeaderMixHomeRecommendView(mContext);
                mAdapter.addHeaderView(recommendView, 0);
            }
            recommendView.setData(fixeds);
        }
        // Second step of the chain: once navigation is handled, news for the current page is
        // requested.
        mPresenter.getHomeNewsData(0, mPage);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ColumnChange columnChange) {
        // Only updates an existing header and ignores null or empty sets, so it never creates or
        // clears the header.
        if (recommendView != null && columnChange != null && columnChange.getmActiveDataSet() != null && columnChange.getmActiveDataSet().size() > 0) {
            recommendView.setData(columnChange.getmActiveDataSet());
        }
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
    public void killMyself() {

    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_tab_mix_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner rotates only while the fragment is resumed.
        if (bannerView != null) {
            bannerView.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent speechControlEvent) {
        // The event's visibility flag decides whether the control is shown or hidden.
        showSpeechQuickControl(speechControlEvent.isVisibility());
    }

    protected void showSpeechQuickControl(boolean show) {

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Showing creates and adds the control if there is none yet. Hiding does nothing when none
        // exists.
        if (show) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else if (mSpeechControlFragment != null) {
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }


}
