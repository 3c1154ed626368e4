/*
 * Runs the info-flow home tab, which has four parts: a title bar shaped by app config flags, a
 * sliding tab strip over a pager of news channels, a tab picker for editing channels, and a bottom
 * speech-control panel. initWidget builds the pager adapter over the shared navList. initData then
 * asks the presenter for navigation data. The presenter answers through handleNavigatorData or
 * showNoData, which refill navList and notify both the adapter and the tab strip. The tab picker
 * reads its channel lists from mNavigationData through a data manager and writes edits back
 * through its listener.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerTabInfoFlowComponent;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;
import com.ixsafen.dznews.mvp.ui.Home2Activity;
import com.ixsafen.dznews.mvp.ui.HomeActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabInfoFlowAFragment extends HBaseFragment<TabInfoFlowPresenter>
        implements TabInfoFlowContract.View, ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.tab_home_5_news)
    FixedViewPager viewPager;

    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;

    @BindView(R.id.homeTitle)
    LinearLayout llTitleBar;

    @BindView(R.id.title_bar_search)
    LinearLayout llSearch;

    @BindView(R.id.title_bar_hot_search)
    TextView tvSearchHotWords;

    @BindView(R.id.title_bar_my)
    ImageView ivMine;

    @BindView(R.id.title_bar_local)
    ImageView ivLocal;

    @BindView(R.id.title_bar_arrow)
    ImageView ivArrow;

    @BindView(R.id.view_tab_picker)
    TabPickerView mViewTabPicker;

    /**
     * Holds the latest navigation result. The picker's data manager reads the fixed and modular
     * lists from it, and onRestore writes edited lists back into it.
     */
    private NavigationData mNavigationData;
    private NavigatorTabAdapter mViewPageAdapter;
    /**
     * Handed to the adapter at creation. After that it is only cleared and refilled, never
     * reassigned, and each refill is followed by notifyDataSetChanged.
     */
    private ArrayList<CarouselNews> navList;
    /**
     * Created on the first initTabPickerManager call and reused afterwards.
     */
    private TabPickerView.TabPickerDataManager mTabPickerDataManager;
    /**
     * Found or added in the bottom_container slot by initData, or added lazily by
     * showSpeechQuickControl.
     */
    private SpeechControlFragment mSpeechControlFragment;
    /**
     * Read once in initTitleBar. A null config makes every feature flag there count as 0.
     */
    private AppConfigData configData;

    public static TabInfoFlowAFragment newInstance() {
        return new TabInfoFlowAFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTabInfoFlowComponent
                .builder()
                .appComponent(appComponent)
                .tabInfoFlowModule(new TabInfoFlowModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.template_home_5_layout;
    }

    @Override
    protected void initWidget(Bundle rootView) {
        super.initWidget(rootView);
        // The empty layout starts visible and acts as a retry button: each tap asks the presenter
        // for navigation data again.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setOnLayoutClickListener(v -> mPresenter.getNavigatorData());
        initTitleBar();

        // The list starts empty, so the pager shows no pages until handleNavigatorData fills it.
        navList = new ArrayList<>();

        mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
        viewPager.setAdapter(mViewPageAdapter);
        viewPager.addOnPageChangeListener(this);
        mTabLayout.setSmoothScrollingEnabled(true);
        // Linking the tab strip to the pager keeps tab taps and swipes in step. Both the selected
        // text and the indicator take the app color.
        mTabLayout.setViewPager(viewPager);
        mTabLayout.setTextSelectColor(DUtils.getAppColor(mContext));
        mTabLayout.setIndicatorColor(DUtils.getAppColor(mContext));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Changing page stops every playing video, so a video on the previous page does not keep
        // running.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initTitleBar() {
        configData = DUtils.getAppConfigData(mContext);
        // A missing config turns all three flags into 0. That hides the whole title bar below and
        // disables the local button.
        int search = configData == null ? 0 : configData.getIsSearch();
        int local = configData == null ? 0 : configData.getIsLocal();
        int user = configData == null ? 0 : configData.getIsUser();

        // The bar stays visible if either flag matches. Example traces: search 4 with user 0 shows
        // search and hides the mine icon; search 0 with user 2 hides search and shows mine; 4 with
        // 2 shows both; 0 with 0 makes the whole bar GONE.
        if (search == 4 || user == 2) {
            if (search != 4) {
                llSearch.setVisibility(View.INVISIBLE);
            } else if (user != 2) {
                ivMine.setVisibility(View.INVISIBLE);
            }
        } else {
            llTitleBar.setVisibility(View.GONE);
        }
        // The local icon stays on screen but stops taking taps when its flag is 0.
        if (local == 0) {
            ivLocal.setEnabled(false);
        }
        String searchWords = configData == null ? "" : configData.getSearchWords();

        // getVisibility reports only llSearch's own flag. Hot words are therefore still set when
        // the whole bar is GONE, as long as llSearch itself was not hidden.
        if (llSearch.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(searchWords)) {
            tvSearchHotWords.setText(searchWords);
        }
    }

    @Override
    public void initData(Bundle args) {
        super.initData(args);
        // The reply arrives later through handleNavigatorData or showNoData.
        mPresenter.getNavigatorData();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Reusing a fragment already in the container avoids adding a second one when the child
        // fragment manager has restored the earlier instance.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            transaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // show the speech control only while speech is playing or paused
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE ||
                SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            // The single transaction commits any pending add together with the show or hide.
            // Committing with allowed state loss lets it run even after state has been saved.
            transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.title_bar_arrow, R.id.title_bar_local, R.id.title_bar_search, R.id.title_bar_my})
    @Override
    public void onClick(View v) {
        // The bound click listeners and @OnClick send the four title bar views here, and this
        // switch separates them by id.
        switch (v.getId()) {
            case R.id.title_bar_search: {
                PageSkip.startActivity(mContext, "/search/SearchActivity", null);
            }
            break;
            case R.id.title_bar_my: {
                // The detail page receives a CarouselNews carrying only the config's user
                // template. An empty template makes the tap do nothing.
                if (!TextUtils.isEmpty(configData.getTemplateUser())) {
                    CarouselNews carouselNews = new CarouselNews();
                    carouselNews.setTemplate(configData.getTemplateUser());
                    PageSkip.skipNewsDetailPage(mContext, carouselNews);
                }
            }
            break;
            case R.id.title_bar_arrow: {
                // The arrow toggles the picker: it closes the picker when visible, otherwise opens
                // it on the tab currently selected.
                if (mViewTabPicker.getVisibility() == View.VISIBLE) {
                    mViewTabPicker.onTurnBack();
                } else {
                    mViewTabPicker.show(mTabLayout.getCurrentTab());
                }
            }
            break;
            case R.id.title_bar_local: {
                PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoData(String message) {
        // Only a message equal to the net_error string gives the network-error state. Anything
        // else, null included, gives a clickable no-data state plus a toast; a null message is
        // replaced by the net_error text. For example, "timeout" shows no-data and toasts
        // "timeout".
        if (TextUtils.equals(message, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            DZToastUtil
                    .showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void showMessage(String message) {
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any start is attempted.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void handleNavigatorData(NavigationData result) {
        // A null result only switches to the clickable no-data state. It keeps the current tabs
        // and the previous mNavigationData.
        if (result == null) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        mNavigationData = result;
        // The picker is rewired after mNavigationData is replaced, so its data manager serves the
        // new lists.
        initViewTabPicker();

        navList.clear();
        // Only the fixed channels become pages. For example, five fixeds give five pages and hide
        // the empty layout, while a null or empty list leaves the pager empty behind the no-data
        // state.
        if (result.getFixeds() == null || result.getFixeds().size() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            navList.addAll(result.getFixeds());
        }

        // The tab strip builds its titles from the pager's adapter, so it has to be told
        // separately to rebuild them.
        mViewPageAdapter.notifyDataSetChanged();
        mTabLayout.notifyDataSetChanged();
    }

    /**
     * Runs on every non-null navigation result and replaces the picker's listener each time. The
     * new listener starts with isChangeIndex false.
     */
    private void initViewTabPicker() {
        mViewTabPicker.setTabPickerManager(initTabPickerManager());
        mViewTabPicker.setOnTabPickingListener(new TabPickerView.OnTabPickingListener() {
            // Set by any remove, insert or move. It makes onRestore save only when the user
            // actually edited the channels.
            private boolean isChangeIndex = false;

            @Override
            public void onSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onRemove(int position, CarouselNews carouselNews) {
                isChangeIndex = true;
            }

            @Override
            public void onInsert(CarouselNews carouselNews) {
                isChangeIndex = true;
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                isChangeIndex = true;
            }

            @Override
            public void onRestore(List<CarouselNews> fixedList, List<CarouselNews> modularList) {
                // Closing the picker without edits writes nothing. After a save the flag is reset,
                // so the next close without edits also skips saving.
                if (!isChangeIndex) return;
                isChangeIndex = false;
                // The edited lists replace those in mNavigationData and are then stored through
                // DUtils, so later reads of mNavigationData see the new order.
                TabInfoFlowAFragment.this.mNavigationData.setFixeds(fixedList);
                TabInfoFlowAFragment.this.mNavigationData.setModilars(modularList);
                DUtils.setNavigationHandledData(getContext(), TabInfoFlowAFragment.this.mNavigationData);
            }

            @Override
            public void onHide(List<CarouselNews> activeList) {
                // The pager's pages become the picker's active list. The empty layout is hidden
                // when that list has entries, but is never shown again when it is empty.
                navList.clear();
                navList.addAll(activeList);
                if (activeList.size() > 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                mViewPageAdapter.notifyDataSetChanged();
                mTabLayout.notifyDataSetChanged();
            }
        });

        // While the picker animates in, the host activity's navigation is hidden, and it is shown
        // again on the hide animation. Hosts other than the two listed activities are left alone.
        mViewTabPicker.setOnShowAnimation(
                animator -> {
                    if (mContext instanceof HomeActivity) {
                        ((HomeActivity) mContext).showOrHideNav(false);
                    } else if (mContext instanceof Home2Activity) {
                        ((Home2Activity) mContext).showOrHideNav(false);
                    }
                });

        mViewTabPicker.setOnHideAnimator(
                animator -> {
                    if (mContext instanceof HomeActivity) {
                        ((HomeActivity) mContext).showOrHideNav(true);
                    } else if (mContext instanceof Home2Activity) {
                        ((Home2Activity) mContext).showOrHideNav(true);
                    }
                });
    }

    /**
     * Returns the single manager. On the first call it creates one whose lists are read from
     * mNavigationData each time they are requested, returning null before any data exists. Later
     * calls reuse that manager and call notifyDataSetChange so the picker reads the lists again.
     */
    public TabPickerView.TabPickerDataManager initTabPickerManager() {
        if (mTabPickerDataManager == null) {
            mTabPickerDataManager =
                    new TabPickerView.TabPickerDataManager() {
                        @Override
                        public List<CarouselNews> setupActiveDataSet() {
                            if (mNavigationData != null) {
                                return mNavigationData.getFixeds();
                            }
                            return null;
                        }

                        @Override
                        public List<CarouselNews> setupUnActiveDataSet() {
                            if (mNavigationData != null) {
                                return mNavigationData.getModilars();
                            }
                            return null;
                        }
                    };
        } else {
            mTabPickerDataManager.notifyDataSetChange();
        }

        return mTabPickerDataManager;
    }

    @Override
    public boolean onBackPressed() {
        // Returns the picker's onTurnBack result, so back closes an open picker before the host
        // handles it.
        return mViewTabPicker.onTurnBack();
    }

    /**
     * Delivery on the main thread lets the handler run fragment transactions directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    /**
     * Adds the panel if it does not exist yet, otherwise shows it. A hide request before any panel
     * exists is ignored.
     */
    protected void showSpeechQuickControl(boolean isShow) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (isShow) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                transaction
                        .add(R.id.bottom_container, mSpeechControlFragment)
                        .commitAllowingStateLoss();
            } else {
                transaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else if (mSpeechControlFragment != null) {
            transaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }
}
