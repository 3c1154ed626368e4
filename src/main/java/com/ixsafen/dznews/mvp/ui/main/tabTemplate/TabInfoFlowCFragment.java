/*
 * Shows a news home screen: a title bar colored from app config, a sliding tab strip over a pager
 * of channel pages, a tab picker for editing channels, and a speech control panel docked at the
 * bottom. initWidget binds an adapter over navList to the pager and tab strip. initData asks the
 * presenter for navigation data, whose answer arrives in handleNavigatorData; that stores the
 * NavigationData, refills navList in place and updates the empty layout. The tab picker reads its
 * two lists from the stored NavigationData, saves them locally after edits, and replaces navList
 * when it hides. SpeechControlEvent and the player status decide whether the speech panel shows.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeScanManager;
import com.dravator.xinhuasdk.utils.DeviceUtils;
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
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 样板 C
 */
public class TabInfoFlowCFragment extends HBaseFragment<TabInfoFlowPresenter> implements TabInfoFlowContract.View, ViewPager.OnPageChangeListener, View.OnClickListener {

    // 扫码请求码
    private static final int QRCODE_SCAN_REQUEST_CODE = 7;

    // 标题条
    @BindView(R.id.title_bar) RelativeLayout titleBarContainer;
    @BindView(R.id.tab_layout_container) LinearLayout tabLayoutContainer;
    // 搜索栏
    @BindView(R.id.title_bar_search) LinearLayout llSearch;
    @BindView(R.id.title_bar_hot_search) TextView tvSearchHotWords;
    // app名称
    @BindView(R.id.tv_home_title) TextView tvHomeTitle;
    // 左右图标
    @BindView(R.id.title_bar_local) ImageView ivLocal;
    @BindView(R.id.title_bar_local_bottom) ImageView ivLocalBottom;
    @BindView(R.id.title_bar_my) ImageView ivUser;
    @BindView(R.id.title_bar_scan) ImageView ivScan;
    // tab及viewPager
    @BindView(R.id.tab_home_news_sliding) SlidingTabLayout mTabLayout;
    @BindView(R.id.tab_home_title_news) FixedViewPager viewPager;
    /**
     * Holds a reference to navList, so navList is cleared and refilled in place and never
     * reassigned after initWidget; each change is followed by notifyDataSetChanged.
     */
    private NavigatorTabAdapter mViewPageAdapter;
    // Loading
    @BindView(R.id.emptyLayout) EmptyLayout mEmptyLayout;
    //加号
    @BindView(R.id.view_tab_picker) TabPickerView mViewTabPicker;
    /**
     * Built once by initTabPickerManager and reused; it reads mNavigationData each time the picker
     * asks for data, so it always sees the latest load.
     */
    private TabPickerView.TabPickerDataManager mTabPickerDataManager;

    /**
     * Found in the child fragment manager or created in initData, and also created on demand by
     * showSpeechQuickControl.
     */
    private SpeechControlFragment mSpeechControlFragment;
    //Fragment List
    private ArrayList<CarouselNews> navList;
    // 配置文件数据
    private AppConfigData configData;
    //保存菜单数据
    private NavigationData mNavigationData;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment to the module as the view and injects mPresenter, which the retry
        // listener and initData use.
        DaggerTabInfoFlowComponent
                .builder()
                .appComponent(appComponent)
                .tabInfoFlowModule(new TabInfoFlowModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_info_flow_c_layout;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Stays visible until handleNavigatorData sets its state; a tap re-sends the navigation
        // request, which makes the no-data state retryable.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setOnLayoutClickListener(v -> mPresenter.getNavigatorData());

        initSearchBar();
        // 设置 viewPager 指示器
        navList = new ArrayList<>();
        // navList is still empty here, so the pager starts with no pages until handleNavigatorData
        // fills it.
        mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
        viewPager.setAdapter(mViewPageAdapter);
        viewPager.addOnPageChangeListener(this);

        mTabLayout.setSmoothScrollingEnabled(true);
        // Called after setAdapter because the tab strip builds its tabs from the pager's adapter.
        mTabLayout.setViewPager(viewPager);
    }

    /**
     * 设置搜索栏
     */
    private void initSearchBar() {

        // The same color on both bars makes them read as one header when the title bar is shown.
        int appColor = DUtils.getAppColor(mContext);
        tabLayoutContainer.setBackgroundColor(appColor);
        titleBarContainer.setBackgroundColor(appColor);

        // A null config counts as every switch off: title bar hidden, bottom local icon shown but
        // disabled, no search words.
        configData = DUtils.getAppConfigData(mContext);

        String searchWords = configData == null ? "" : configData.getSearchWords();

        int isSearch = configData == null ? 0 : configData.getIsSearch();
        int isLocal = configData == null ? 0 : configData.getIsLocal();
        int isUser = configData == null ? 0 : configData.getIsUser();
        int isQRCode = configData == null ? 0 : configData.getIsQRCode();

        //均未开启,隐藏标题栏
        if (isUser == 0 && isSearch == 0 && isQRCode == 0) {
            titleBarContainer.setVisibility(View.GONE);
            ivLocalBottom.setVisibility(View.VISIBLE);
            if (isLocal != 0) {
                ivLocalBottom.setEnabled(true);
            } else {
                ivLocalBottom.setEnabled(false);
            }
        } else {
            // With the title bar shown, the local icon inside it is used and the bottom one
            // hidden; ivLocal stays visible and isLocal only enables or disables it.
            titleBarContainer.setVisibility(View.VISIBLE);
            ivLocalBottom.setVisibility(View.GONE);
            if (isLocal != 0) {
                ivLocal.setEnabled(true);
            } else {
                ivLocal.setEnabled(false);
            }

            // The app title and the search box share one slot, so exactly one of them is visible.
            if (isSearch == 0) {
                tvHomeTitle.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
            } else {
                tvHomeTitle.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                // Empty search words leave the text set in the layout.
                if (!TextUtils.isEmpty(searchWords)) {
                    tvSearchHotWords.setText(searchWords);
                }
            }

            if (isQRCode == 0) {
                ivScan.setVisibility(View.GONE);
            } else {
                ivScan.setVisibility(View.VISIBLE);
            }

            if (isUser == 0) {
                ivUser.setVisibility(View.GONE);
            } else {
                ivUser.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 获取导航栏数据
        mPresenter.getNavigatorData();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Looking up the container first reuses a speech fragment the system restored after
        // recreation instead of adding a second one to bottom_container.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // 按语音播放状态显示或隐藏语音控制
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE
                || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    @OnClick({R.id.title_bar_search, R.id.title_bar_local, R.id.title_bar_add, R.id.title_bar_local_bottom, R.id.title_bar_my, R.id.title_bar_scan})
    public void onClick(View view) {
        // Handles the six ids bound in @OnClick; title_bar_add has a listener but no field.
        switch (view.getId()) {
            //搜索
            case R.id.title_bar_search:
                PageSkip.startActivity(mContext, "/search/SearchActivity", null);
                break;
            //本地
            case R.id.title_bar_local:
                PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                break;
            //本地
            case R.id.title_bar_local_bottom:
                PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                break;
            //我的
            case R.id.title_bar_my:
                // An empty user template makes this click do nothing.
                if (!TextUtils.isEmpty(configData.getTemplateUser())) {
                    CarouselNews carouselSettingBean = new CarouselNews();
                    carouselSettingBean.setTemplate(configData.getTemplateUser());
                    PageSkip.skipNewsDetailPage(mContext, carouselSettingBean);
                }
                break;
            //扫描
            case R.id.title_bar_scan:
                // The scan window width is the screen width minus 80 dp; on a 1080 px screen where
                // 80 dp is 240 px it is 840 px. The result arrives in onActivityResult under
                // QRCODE_SCAN_REQUEST_CODE.
                QRCodeScanManager.Builder(this)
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
                        .forResult(QRCODE_SCAN_REQUEST_CODE);
                break;
            //添加导航栏
            case R.id.title_bar_add:
                // The add button toggles the picker: it closes it when visible, otherwise opens it
                // on the current tab index.
                if (mViewTabPicker.getVisibility() == View.VISIBLE) {
                    mViewTabPicker.onTurnBack();
                } else {
                    mViewTabPicker.show(mTabLayout.getCurrentTab());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the scan request is handled; cancelled scans and other
        // request codes are ignored.
        if (requestCode == QRCODE_SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String url = QRCodeScanManager.handleScanResult(data);

            // 打开url
            WapDetailActivity.openWapLink(mContext, url);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the network error text.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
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
    public void showNoData(String msg) {
    }

    @Override
    public void handleNavigatorData(NavigationData data) {

        // Null data shows the clickable no-data state and leaves navList and the pages as they
        // were.
        if (data != null) {
            mNavigationData = data;
            //初始化排序试图
            initViewTabPicker();
            navList.clear();
            if (data.getFixeds() != null && data.getFixeds().size() > 0) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                navList.addAll(data.getFixeds());
            } else {
                // An empty fixed list leaves the pager empty and shows the no-data state, which
                // retries on tap.
                mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }

            // Both must be notified: the adapter for the pages and the tab strip for its
            // separately built tabs.
            mViewPageAdapter.notifyDataSetChanged();
            mTabLayout.notifyDataSetChanged();

        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    /**
     * 初始化排序试图
     */
    private void initViewTabPicker() {

        mViewTabPicker.setTabPickerManager(initTabPickerManager());
        //设置Tab选择监听
        mViewTabPicker.setOnTabPickingListener(new TabPickerView.OnTabPickingListener() {
            //记录位置是否发生改变
            private boolean isChangeIndex = false;

            @Override
            public void onSelected(int currPosition) {
                // Picking a channel in the picker jumps the pager to that page.
                viewPager.setCurrentItem(currPosition);
            }

            @Override
            public void onRemove(int position, CarouselNews removeNews) {
                isChangeIndex = true;
            }

            @Override
            public void onInsert(CarouselNews insertNews) {
                isChangeIndex = true;
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                isChangeIndex = true;
            }

            @Override
            public void onRestore(List<CarouselNews> fixedList, List<CarouselNews> modularList) {
                if (!isChangeIndex) {
                    return;
                }
                isChangeIndex = false;
                // Writes the picker's fixed and modular lists back into the stored data, then
                // saves it through DUtils so the edited channels persist locally.
                mNavigationData.setFixeds(fixedList);
                mNavigationData.setModilars(modularList);
                //更新本地数据
                DUtils.setNavigationHandledData(getContext(), mNavigationData);
            }

            @Override
            public void onHide(List<CarouselNews> handledData) {
                // Replaces the pages with the picker's result; an empty result leaves the empty
                // layout state unchanged.
                navList.clear();
                navList.addAll(handledData);
                if (handledData.size() > 0)
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mViewPageAdapter.notifyDataSetChanged();
                mTabLayout.notifyDataSetChanged();
            }
        });
        //设置动画
        mViewTabPicker.setOnShowAnimation(animator -> {
            // While the picker is shown the host's navigation bar is hidden, and the hide animator
            // shows it again; hosts other than HomeActivity and Home2Activity are left alone.
            if (mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).showOrHideNav(false);
            } else if (mContext instanceof Home2Activity) {
                ((Home2Activity) mContext).showOrHideNav(false);
            }
        });
        //设置隐藏动画
        mViewTabPicker.setOnHideAnimator(animator -> {
            if (mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).showOrHideNav(true);
            } else if (mContext instanceof Home2Activity) {
                ((Home2Activity) mContext).showOrHideNav(true);
            }
        });
    }

    /**
     * 初始化TabPickerDataManager
     */
    public TabPickerView.TabPickerDataManager initTabPickerManager() {
        // The first call creates the manager; later calls notify the existing one so the picker
        // re-reads the lists from the current mNavigationData.
        if (mTabPickerDataManager == null) {
            mTabPickerDataManager = new TabPickerView.TabPickerDataManager() {
                @Override
                public List<CarouselNews> setupActiveDataSet() {
                    // Null until the first navigation data has arrived.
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
        // The host treats the result of onTurnBack as whether this fragment handled the back
        // press.
        return mViewTabPicker.onTurnBack();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Changing pages stops all video playback so a video from the previous page does not keep
        // playing.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * MAIN mode runs the handler on the main thread, where the fragment transaction must run.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }

    /**
     * Showing adds the panel if none exists yet; hiding does nothing when there is none.
     */
    protected void showSpeechQuickControl(boolean isVisibility) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (isVisibility) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else {
            if (mSpeechControlFragment != null) {
                fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }
}
