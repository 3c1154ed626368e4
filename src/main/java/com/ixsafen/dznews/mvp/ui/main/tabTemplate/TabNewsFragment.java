/*
 * Hosts a news page made of a swipeable tab strip over a pager, a pop-up picker where the user
 * reorders, adds and removes channels, and a bottom speech-control panel. Setup runs in order:
 * initWidget builds the title bar and binds the pager adapter to navList, then initData attaches
 * the speech panel and asks the presenter for navigation data. The presenter answers through
 * handleNavigatorData or showNoData, and the fixed channel list is copied into navList. Each
 * change to navList is followed by notifyDataSetChanged on both the adapter and the tab strip. The
 * picker reads mNavigationData through initTabPickerManager and writes edits back through its
 * listener.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeScanManager;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerTabNewsComponent;
import com.ixsafen.dznews.di.module.main.TabNewsModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;
import com.ixsafen.dznews.mvp.ui.Home2Activity;
import com.ixsafen.dznews.mvp.ui.HomeActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabNewsFragment extends HBaseTitleFragment<TabNewsPresenter> implements TabNewsContract.View, ViewPager.OnPageChangeListener, View.OnClickListener {


    @BindView(R.id.homeTitle)
    HomeTitleBar mHomeTitleBar;
    @BindView(R.id.iv_arrow_down)
    ImageView mCrossView;
    @BindView(R.id.pager_home_news)
    FixedViewPager viewPager;
    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_tab_picker)
    TabPickerView mViewTabPicker;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;

    /**
     * Pager adapter created with navList; every in-place change to navList here is followed by its
     * notifyDataSetChanged.
     */
    private NavigatorTabAdapter mViewPageAdapter;

    /**
     * Channels shown as tabs; assigned once in initWidget, then cleared and refilled in place by
     * handleNavigatorData and the picker's onHide.
     */
    private ArrayList<CarouselNews> navList;

    /**
     * Created by the first initTabPickerManager call and reused afterwards; later calls only ask
     * it to refresh.
     */
    private TabPickerView.TabPickerDataManager mTabPickerDataManager;

    /**
     * Last non-null navigation result, null until one arrives; the picker's data manager reads its
     * fixed and modilar lists, and onRestore writes edited lists back into it.
     */
    private NavigationData mNavigationData;

    /**
     * Bottom speech panel in bottom_container, shared by initData and showSpeechQuickControl so
     * whichever runs later reuses it instead of adding another.
     */
    private SpeechControlFragment mSpeechControlFragment;

    private CarouselNews mCarouselNews;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection graph from the app-wide component and this view and fills fields
        // such as mPresenter, which initData and the retry path call.
        DaggerTabNewsComponent.builder()
                .appComponent(appComponent)
                .tabNewsModule(new TabNewsModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The placeholder stays visible until handleNavigatorData receives a non-empty fixed
        // channel list.
        mEmptyLayout.setVisibility(View.VISIBLE);

        initTitleBar();

        navList = new ArrayList<>();
        mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
        viewPager.setAdapter(mViewPageAdapter);
        // Registered so onPageSelected can stop videos when the user switches tabs.
        viewPager.addOnPageChangeListener(this);
        mTabLayout.setSmoothScrollingEnabled(true);
        // The tab strip is attached after the adapter is set, so it builds its tabs from that
        // adapter.
        mTabLayout.setViewPager(viewPager);
        // Selected tab text uses the same app color as the title bar background.
        mTabLayout.setTextSelectColor(DUtils.getAppColor(mContext));
    }

    private void initTitleBar() {
        // The base class title bar and divider are hidden; HomeTitleBar replaces them.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);

        mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(mContext));
        mHomeTitleBar.setBarTitleTextSize(20);
        mHomeTitleBar.setBarTitleTextColor(getResources().getColor(R.color.white));

        AppInitData appInitData = DUtils.getAppInitData(mContext);
        AppConfigData appConfigData = appInitData.getAppConfigData();
        // A missing config counts as 0, so the arrow stays visible; only the value 2 hides it,
        // which also removes the only way this class opens the tab picker.
        int editModilar = appConfigData == null ? 0 : appConfigData.getEditModilar();
        if (editModilar == 2) {
            mCrossView.setVisibility(View.GONE);
        }
        // Falls back to the app name when the configured title is null or empty.
        mHomeTitleBar.setBarTitleText(TextUtils.isEmpty(appInitData.getTitle()) ? getString(R.string.app_name) : appInitData.getTitle());
        mHomeTitleBar.setSideTabs("TIND001");
        mHomeTitleBar.setOnTitleTabMenuClick(bean -> {
            // menu id 7: scan a QR code
            if (bean.getMenuId() == 7) {
                // Opens the scanner with request code 7, which onActivityResult matches to receive
                // the text. The scan window is screen width minus 80dp, e.g. 1080px at density 3
                // gives 1080 - 240 = 840px.
                QRCodeScanManager
                        .Builder(this)
                        .openScan()
                        .setStatusBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
                        .setTitleBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
                        .setBackDrawable(R.mipmap.ic_back_white)
                        .setShowPictureSelector(true)
                        .setScanLineDrawable(R.mipmap.ic_qrcode_scan_line)
                        .setScanWindowWidth((int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 80)))
                        .setCornerColor(ContextCompat.getColor(mContext, R.color.white))
                        .setCornerLength((int) DeviceUtils.dpToPixel(mContext, 20))
                        .setCornerWidth((int) DeviceUtils.dpToPixel(mContext, 2)).forResult(7);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7 is handled; a scan that returns anything other than RESULT_OK does
        // nothing.
        switch (requestCode) {
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    String results = QRCodeScanManager.handleScanResult(data);
                    // The scanned string is opened as a web link page.
                    WapDetailActivity.openWapLink(mContext, results);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // The panel is looked up by container id first, so one already restored into
        // bottom_container is reused rather than added twice.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) fragmentManager.findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
            // A new panel is added visible only while speech playback is paused or playing,
            // otherwise hidden; commitAllowingStateLoss lets the transaction run even after state
            // has been saved.
            if (SpeechSynthesizerManage
                    .instance()
                    .getPlayStatus() == AudioPlayerStatus.PAUSE
                    || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
                fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }

        // The result arrives later in handleNavigatorData or showNoData.
        mPresenter.getNavigatorData();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Tapping the placeholder retries the same request as initData.
        mPresenter.getNavigatorData();
    }

    @Override
    public void showNoData(String errorMessage) {
        // A message equal to the network error string selects the network-error state; any other
        // message, including null, selects the tappable no-data state and shows a toast, with null
        // replaced by the network error text.
        if (TextUtils.equals(errorMessage, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!TextUtils.isEmpty(errorMessage)) {
                mEmptyLayout.setErrorMessage(errorMessage);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            DZToastUtil.showShort(errorMessage == null ? mContext.getString(R.string.net_error) : errorMessage);
        }
    }

    @Override
    public void handleUserInfo(DUser user) {

    }

    @Override
    public void handleNavigatorData(NavigationData data) {
        // A null result leaves navList and the tabs untouched and only shows the tappable no-data
        // state.
        if (data != null) {
            mNavigationData = data;
            // The picker is rebound before the tabs are rebuilt so its data manager reads the new
            // mNavigationData.
            initViewTabPicker();

            // navList is cleared in both branches, so a null or empty fixed list removes every
            // existing tab.
            navList.clear();

            if (data.getFixeds() != null && data.getFixeds().size() > 0) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                navList.addAll(data.getFixeds());
                mTabLayout.notifyDataSetChanged();
                mViewPageAdapter.notifyDataSetChanged();
            } else {
                mTabLayout.notifyDataSetChanged();
                mViewPageAdapter.notifyDataSetChanged();
                mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void handleModilarNavigatorData(DBaseResult<List<CarouselNews>> listDBaseResult) {

    }

    @OnClick(R.id.iv_arrow_down)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_arrow_down) {
            // The arrow toggles the picker: when visible onTurnBack closes it, otherwise it opens
            // at the currently selected tab index.
            if (mViewTabPicker.getVisibility() == View.VISIBLE) {
                mViewTabPicker.onTurnBack();
            } else {
                mViewTabPicker.show(mTabLayout.getCurrentTab());
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Switching pages releases every video player, so a video on the previous tab stops
        // playing.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Wires the picker on each data load: its listener records whether the user edited the
     * channels, saves edits when the picker restores, and copies the final fixed list into the
     * tabs.
     */
    private void initViewTabPicker() {
        mViewTabPicker.setTabPickerManager(initTabPickerManager());
        mViewTabPicker.setOnTabPickingListener(new TabPickerView.OnTabPickingListener() {
            // Set by any remove, insert or move and cleared in onRestore, so a session without
            // edits skips saving.
            private boolean isChangeIndex = false;

            @Override
            public void onSelected(int currentNavigatorIndex) {
                // Picking a channel jumps the pager to that index.
                viewPager.setCurrentItem(currentNavigatorIndex);
            }

            @Override
            public void onRemove(int destRemoveIndex, CarouselNews navigationData) {
                isChangeIndex = true;
            }

            @Override
            public void onInsert(CarouselNews navigationData) {
                isChangeIndex = true;
            }

            @Override
            public void onMove(int srcIndex, int dstIndex) {
                isChangeIndex = true;
            }

            @Override
            public void onRestore(List<CarouselNews> navigatorFixeds, List<CarouselNews> navigatorModilars) {
                // Nothing is written back unless an edit happened since the last restore.
                if (!isChangeIndex) {
                    return;
                }
                isChangeIndex = false;
                // The edited lists go into mNavigationData, which is then passed to
                // DUtils.setNavigationHandledData; the flag was reset just before so the next
                // session starts clean.
                mNavigationData.setFixeds(navigatorFixeds);
                mNavigationData.setModilars(navigatorModilars);
                DUtils.setNavigationHandledData(getContext(), mNavigationData);
            }

            @Override
            public void onHide(List<CarouselNews> fixeds) {
                // Rebuilds the tabs from the picker's fixed list; the placeholder is hidden when
                // that list has items but is not re-shown when it is empty.
                navList.clear();
                navList.addAll(fixeds);
                if (fixeds.size() > 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                mViewPageAdapter.notifyDataSetChanged();
                mTabLayout.notifyDataSetChanged();
            }
        });
        // While the picker animates in, the host activity's navigation is hidden, and the hide
        // animator shows it again; hosts other than HomeActivity and Home2Activity are left alone.
        mViewTabPicker.setOnShowAnimation(animator -> {
            if (mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).showOrHideNav(false);
            } else if (mContext instanceof Home2Activity) {
                ((Home2Activity) mContext).showOrHideNav(false);
            }
        });
        mViewTabPicker.setOnHideAnimator(animator -> {
            if (mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).showOrHideNav(true);
            } else if (mContext instanceof Home2Activity) {
                ((Home2Activity) mContext).showOrHideNav(true);
            }
        });
    }

    /**
     * Runs on the main thread because it commits fragment transactions.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    /**
     * Showing creates and adds the panel first if none exists; hiding does nothing when no panel
     * was ever created.
     */
    protected void showSpeechQuickControl(boolean isVisibility) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isVisibility) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
            }
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            if (mSpeechControlFragment != null) {
                fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 初始化顶部弹出式tab导航view的数据适配器
     */
    public TabPickerView.TabPickerDataManager initTabPickerManager() {
        // The first call creates a manager whose two lists are read from mNavigationData each time
        // the picker asks, null until data arrives; later calls keep it and call
        // notifyDataSetChange so the picker reloads.
        if (mTabPickerDataManager == null) {
            mTabPickerDataManager = new TabPickerView.TabPickerDataManager() {
                @Override
                public List<CarouselNews> setupActiveDataSet() {
                    // The active set is the fixed channels shown as tabs; the inactive set is the
                    // modilar channels.
                    return mNavigationData != null ? mNavigationData.getFixeds() : null;
                }

                @Override
                public List<CarouselNews> setupUnActiveDataSet() {
                    return mNavigationData != null ? mNavigationData.getModilars() : null;
                }

            };
        } else {
            mTabPickerDataManager.notifyDataSetChange();
        }
        return mTabPickerDataManager;
    }

    @Override
    public boolean onBackPressed() {
        // Back presses go to the picker first, and its onTurnBack result is returned as this
        // fragment's answer.
        return mViewTabPicker.onTurnBack();
    }

}
