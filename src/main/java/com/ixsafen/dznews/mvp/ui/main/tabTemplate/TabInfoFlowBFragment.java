/*
 * Shows a home tab built from a sliding channel strip over a view pager, a search and title bar
 * set up from app config, and a bottom slot for a speech playback control. initWidget wires the
 * pager, adapter and tab strip around the shared navList, then initData asks the presenter for
 * navigation data, which comes back through handleNavigatorData to refill navList and refresh both
 * views. The TabPickerView edits the channels: its listener records edits, saves the new fixed and
 * optional lists when the picker restores, and reloads navList when it hides. The speech control
 * is shown or hidden from the synthesizer state and from SpeechControlEvent posts, and a QR scan
 * started with request code 7 comes back through onActivityResult.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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
 * Acts as the presenter's view, as the pager's page listener and as the click handler for the
 * bound title bar views.
 */
public class TabInfoFlowBFragment extends HBaseFragment<TabInfoFlowPresenter> implements TabInfoFlowContract.View,
        ViewPager.OnPageChangeListener ,View.OnClickListener{

    /**
     * Fields marked with BindView are filled when the layout is bound and set to null on unbind,
     * so they are usable only between those two points.
     */
    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.title_bar_search)
    LinearLayout llSearch;
    @BindView(R.id.title_bar_local)
    ImageView ivLocal;
    @BindView(R.id.iv_mine)
    ImageView ivUser;
    @BindView(R.id.iv_mine_bottom)
    ImageView ivUserBottom;
    @BindView(R.id.iv_scan_qrcode)
    ImageView ivQRCodeScan;
    @BindView(R.id.iv_scan_qrcode_bottom)
    ImageView ivQRCodeScanBottom;
    @BindView(R.id.iv_drop_down)
    ImageView ivDropDown;
    @BindView(R.id.search_bar_container)
    LinearLayout searchBarContainer;
    @BindView(R.id.title_bar_hot_search)
    TextView tvSearchHotWords;
    @BindView(R.id.tab_home_title_news)
    FixedViewPager viewPager;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    /*频道管理页面*/
    @BindView(R.id.view_tab_picker)
    TabPickerView mViewTabPicker;

    /**
     * Holds navList itself, so tab changes are made by editing navList in place and then notifying
     * the adapter.
     */
    private NavigatorTabAdapter mViewPageAdapter;
    /**
     * Latest non-null navigation data; the picker's data manager reads its fixed and optional
     * lists from here on each request.
     */
    private NavigationData mNavigationData;
    /**
     * Created once in initWidget and handed to the adapter; it is cleared and refilled, never
     * replaced, because a new list would no longer be the one the adapter reads.
     */
    private ArrayList<CarouselNews> navList;
    /**
     * Built on the first initTabPickerManager call and reused afterwards.
     */
    private TabPickerView.TabPickerDataManager mTabPickerDataManager;
    /**
     * Read in initSearchBar and used again by onClick for the user center template.
     */
    private AppConfigData configData;
    /**
     * Reused across show and hide so the bottom container never gets a second copy.
     */
    private SpeechControlFragment mSpeechControlFragment;

    @Override
    public int getLayoutId() {
        return R.layout.tab_info_flow_b_layout;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The component takes the app-wide component plus a module holding this fragment as the
        // view, and inject fills mPresenter through the members injector.
        DaggerTabInfoFlowComponent
                .builder()
                .appComponent(appComponent)
                .tabInfoFlowModule(new TabInfoFlowModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The placeholder is shown until navigation data arrives, and tapping it requests the data
        // again, which is the retry path after a failed or empty load.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getNavigatorData();
            }
        });
        initSearchBar();
        // The list must exist before the adapter is built on it.
        navList = new ArrayList<>();
        mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
        viewPager.setAdapter(mViewPageAdapter);
        viewPager.addOnPageChangeListener(this);

        mTabLayout.setSmoothScrollingEnabled(true);
        // The tab strip builds its tabs from the pager's adapter, so the adapter is attached to
        // the pager first.
        mTabLayout.setViewPager(viewPager);
        // Indicator, selected text and drop-down icon take the app color; unselected text is
        // always black.
        mTabLayout.setIndicatorColor(DUtils.getAppColor(mContext));
        mTabLayout.setTextSelectColor(DUtils.getAppColor(mContext));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.black));
        ivDropDown.setColorFilter(DUtils.getAppColor(mContext));
    }

    /**
     * Missing config counts as every flag being 0, which hides the search bar and top icons and
     * disables the local button. A flag of 0 means off and any other value means on. Without the
     * search bar the top user and QR icons are used; with it, the bottom ones inside the container
     * are used and the top ones are left as they are. Example: isSearch 1, isUser 0, isQRCode 2
     * shows the container, hides the bottom user icon and shows the bottom QR icon.
     */
    private void initSearchBar() {
        configData = DUtils.getAppConfigData(mContext);
        String searchWords = configData == null ? "" : configData.getSearchWords();
        int isSearch = configData == null ? 0 : configData.getIsSearch();
        int isLocal = configData == null ? 0 : configData.getIsLocal();
        int isUser = configData == null ? 0 : configData.getIsUser();
        int isQRCode = configData == null | configData == null ? 0 : configData.getIsQRCode();
        if (isSearch == 0)//搜索条不显示
        {
            searchBarContainer.setVisibility(View.GONE);
            if (isUser != 0) {
                ivUser.setVisibility(View.VISIBLE);
                ivUser.setBackgroundColor(DUtils.getAppColor(mContext));
            } else {
                ivUser.setVisibility(View.GONE);
            }
            if (isQRCode != 0) {
                ivQRCodeScan.setVisibility(View.VISIBLE);
            } else {
                ivQRCodeScan.setVisibility(View.GONE);
            }
        } else {   //搜索条显示（底下）
            searchBarContainer.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
            // Hot words replace the hint only when configured; otherwise the layout's own text
            // stays.
            if (!TextUtils.isEmpty(searchWords)) {
                tvSearchHotWords.setText(searchWords);
            }
            if (isUser != 0) {
                ivUserBottom.setVisibility(View.VISIBLE);
                ivUserBottom.setBackgroundColor(DUtils.getAppColor(mContext));
            } else {
                ivUserBottom.setVisibility(View.GONE);
            }
            if (isQRCode != 0) {
                ivQRCodeScanBottom.setVisibility(View.VISIBLE);
            } else {
                ivQRCodeScanBottom.setVisibility(View.GONE);
            }
        }
        // The local button stays visible but stops taking clicks when the feature is off.
        if (isLocal == 0)//地方频道不可用
        {
            ivLocal.setEnabled(false);
        } else {
            ivLocal.setEnabled(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the load; the result arrives asynchronously in handleNavigatorData.
        mPresenter.getNavigatorData();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // After recreation the child manager may already hold the control in bottom_container, so
        // it is looked up before a new one is made.
        if (mSpeechControlFragment == null) {
            mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if(mSpeechControlFragment == null) {
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            // Adding in the same transaction as the show or hide below lets a single commit do
            // both.
            ft.add(R.id.bottom_container,mSpeechControlFragment);
        }
        //根据语音合成的播放状态显示或隐藏快捷控件
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE
                || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY) {
            ft.show(mSpeechControlFragment).commitAllowingStateLoss();
        } else {
            ft.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.title_bar_search,R.id.title_bar_local, R.id.title_bar_add,R.id.iv_mine_bottom, R.id.iv_mine, R.id.iv_scan_qrcode, R.id.iv_scan_qrcode_bottom})
    @Override
    public void onClick(View v) {
        // Top and bottom versions of the user and QR icons share a case, so both layouts behave
        // alike.
        switch (v.getId()) {
            case R.id.title_bar_search://搜索
                PageSkip.startActivity(mContext, "/search/SearchActivity", null);
                break;
            case R.id.iv_mine://个人中心
            case R.id.iv_mine_bottom:
                // The user center opens only when a user template is configured; a CarouselNews
                // carrying just that template is handed to the detail page router.
                if (!TextUtils.isEmpty(configData.getTemplateUser())) {
                    CarouselNews carouselNews = new CarouselNews();
                    carouselNews.setTemplate(configData.getTemplateUser());
                    PageSkip.skipNewsDetailPage(mContext, carouselNews);
                }
                break;
            case R.id.iv_scan_qrcode://二维码扫描
            case R.id.iv_scan_qrcode_bottom:
                // The scan window is the screen width less 80dp, so a 1080px screen where 80dp is
                // 240px gets an 840px window. Request code 7 is matched in onActivityResult.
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
                        .forResult(7);
                break;
            case R.id.title_bar_local://本地分站
                PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                break;
            case R.id.title_bar_add://管理导航栏目
                //TabPickerView toggle
                if (mViewTabPicker.getVisibility() == View.VISIBLE) {
                    mViewTabPicker.onTurnBack();
                } else {
                    mViewTabPicker.show(mTabLayout.getCurrentTab());
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the network error string.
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
    public void showLoading() {

    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void handleNavigatorData(NavigationData navigationData) {
        if (navigationData != null) {
            mNavigationData = navigationData;
            // Runs on every response: the data manager is created once and later just notified,
            // while a new picking listener is set each time with its change flag starting false.
            initViewTabPicker();
            navList.clear();
            if (mNavigationData.getFixeds() != null && mNavigationData.getFixeds().size() > 0) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                navList.addAll(navigationData.getFixeds());
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }
            // Both are notified because the tab strip keeps its own tab views apart from the
            // adapter.
            mViewPageAdapter.notifyDataSetChanged();
            mTabLayout.notifyDataSetChanged();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    private void initViewTabPicker() {
        //初始化数据管理器（获取数据，配置参数，处理视图状态显示等等）
        mViewTabPicker.setTabPickerManager(initTabPickerManager());
        //初始化对外监听状态（主要是在修改记录时触发回调保存等等）
        mViewTabPicker.setOnTabPickingListener(new TabPickerView.OnTabPickingListener() {
            //是否改变了栏目（排序、添加、删除）
            private boolean isChangeIndex = false;

            @Override
            public void onSelected(int index) {
                // Selecting a channel in the picker jumps the pager to the same index.
                viewPager.setCurrentItem(index);
            }

            @Override
            public void onRemove(int position, CarouselNews item) {
                isChangeIndex = true;
            }

            @Override
            public void onInsert(CarouselNews item) {
                isChangeIndex = true;
            }

            @Override
            public void onMove(int origin, int target) {

                isChangeIndex = true;
            }

            // Saves only after an edit: the flag is reset first so a later restore with no edits
            // skips the write, then both lists replace those in mNavigationData and the whole
            // object is stored through DUtils.
            @Override
            public void onRestore(List<CarouselNews> fixeds, List<CarouselNews> modilars) {
                //处理数据的改变（修改排序、选中添加、删除等等）
                if (!isChangeIndex)
                    return;
                isChangeIndex = false;

                mNavigationData.setFixeds(fixeds);
                mNavigationData.setModilars(modilars);
                DUtils.setNavigationHandledData(getContext(), mNavigationData);
            }

            @Override
            public void onHide(List<CarouselNews> fixeds) {
                navList.clear();
                navList.addAll(fixeds);
                if (fixeds.size() > 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                mViewPageAdapter.notifyDataSetChanged();
                mTabLayout.notifyDataSetChanged();
            }
        });
        // While the picker is shown the host activity's navigation is hidden and it comes back on
        // hide; hosts other than the two home activities get no change.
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
     * The data sets read mNavigationData each time they are asked, so the manager follows whatever
     * data was stored last and returns null lists before any arrives. Later calls only notify it
     * so the picker reloads from the new data.
     */
    public TabPickerView.TabPickerDataManager initTabPickerManager() {
        if (mTabPickerDataManager == null) {
            mTabPickerDataManager = new TabPickerView.TabPickerDataManager() {
                @Override
                public List<CarouselNews> setupActiveDataSet() {
                    if(mNavigationData != null) {
                        return mNavigationData.getFixeds();
                    }
                    return null;
                }

                @Override
                public List<CarouselNews> setupUnActiveDataSet() {
                    if(mNavigationData != null) {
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
        // Hands back press to the picker, using the same onTurnBack call that closes it from the
        // add button, and returns its result to the host.
        return mViewTabPicker.onTurnBack();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Releases every video on page change so a video from the previous channel does not keep
        // playing.
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showNoData(String msg) {

    }


    /**
     * Delivered on the main thread because it commits fragment transactions.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent speechControlEvent) {
        showSpeechQuickControl(speechControlEvent.isVisibility());
    }

    /**
     * 快捷语音播放器
     */
    protected void showSpeechQuickControl(boolean isVisibility) {
        // On first show the control is created and added; after that it is only shown or hidden.
        // Hiding before it exists begins a transaction and commits nothing.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (isVisibility) {
            if (mSpeechControlFragment == null) {
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                ft.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            } else {
                ft.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        } else {
            if (mSpeechControlFragment != null) {
                ft.hide(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 7 is handled; the scanned text is opened as a
        // web link.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            String result = QRCodeScanManager.handleScanResult(data);
            WapDetailActivity.openWapLink(mContext, result);
        }
    }
}
