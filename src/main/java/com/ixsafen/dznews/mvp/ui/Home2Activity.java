/*
 * Home screen activity that hosts a bottom-tab pager, a left drawer menu, a title bar and an
 * optional centre button, and routes push notifications carried by its launch or new intents.
 * Start-up runs initWidget, which either shows a retry layout when no app init data is stored or
 * calls initWidgets to wire the pager, tabs and drawer, ask for push and location permissions,
 * request footer data and check for updates. Footer data arriving in handleFooterData rebuilds the
 * parallel lists mClassList and mTabEntities, which the pager adapter and tab layout both read.
 * Tab switches made by the user go through setCurrentTab so the pager, video playback, title bar
 * and status bar stay in step. Presenter results come back through the HomeContract.View
 * callbacks, and event-bus events refresh the drawer menu or reload the tabs.
 */
package com.ixsafen.dznews.mvp.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.tools.DoubleUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.vector.update_app.UpdateAppManager;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.intelligentspeech.token.BuiltInTokenLoad;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.model.FooterTabItem;
import com.dravator.xinhuasdk.push.GetuiPushService;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeScanManager;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.DZApp;
import com.ixsafen.dznews.app.UITemplateMatcher;
import com.ixsafen.dznews.app.util.AliSpeechInitUtil;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.app.util.update.UpdateAppHttpUtil;
import com.ixsafen.dznews.di.component.main.DaggerHomeComponent;
import com.ixsafen.dznews.di.module.main.HomeModule;
import com.ixsafen.dznews.event.LeftHomeEvent;
import com.ixsafen.dznews.event.NotifyChangeApp;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.FooterData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter;
import com.ixsafen.dznews.mvp.push.PushItem;
import com.ixsafen.dznews.mvp.push.PushService;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.main.activity.SpeechLockActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.MainPageAdapter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MenuListAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.FootTabClassEntity;
import com.ixsafen.dznews.mvp.ui.main.entity.TabEntity;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.UnsupportFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 主页
 */
@Route(path = "/main/Home2Activity")
public class Home2Activity extends HBaseActivity<HomePresenter> implements HomeContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_home_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_left_menu)
    RecyclerView mDrawerLeftMenu;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewpager_content_view)
    NoScrollViewPager mViewPager;
    @BindView(R.id.homeTitle)
    HomeTitleBar mHomeTitleBar;
    @BindView(R.id.iv_center_column)
    ImageView mIvCenterColumn;
    @BindView(R.id.tab_gradient_divider)
    View mGradientView;

    /**
     * Created in initWidgets over mClassList and mTabEntities, so it stays null until app init
     * data exists.
     */
    private MainPageAdapter mAdapter;
    private MenuListAdapter mMenuAdapter;
    /**
     * Created lazily by initPush or startLocationRequest, whichever runs first, and then shared by
     * both.
     */
    RxPermissions rxPermissions;
    /**
     * Parallel to mTabEntities: index i in both lists describes the same tab, and every add or
     * remove in handleFooterData is made on both lists at the same index so they stay aligned.
     */
    private ArrayList<FootTabClassEntity> mClassList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Uptime in milliseconds of the last back press that showed the exit toast, used by
     * isBackPressed for the 3-second double-press window.
     */
    private long mBackPressedTime;
    /**
     * Set only when the user exits by double back press, and read in onDestroy to decide whether
     * to clear stored init data.
     */
    private boolean isDoubleKill;

    /**
     * Title shown in the title bar on the TIND004 tab; taken from init data, or from app_name when
     * that title is empty.
     */
    private String appTitle;

    /**
     * First entry of the footer data's centre list, or null when there is no centre button; drives
     * the centre icon, the extra middle tab and the clicks on both.
     */
    private CarouselNews mCenterColumnData;

    /**
     * Switches the pager, then releases all playing videos so a video on the old page does not
     * keep playing, and applies the title bar and status bar rules of the new tab.
     */
    private void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        GSYVideoManager.releaseAllVideos();
        setHomeTitleBarVisiableStatue((TabEntity) mTabEntities.get(position));
        setStatusBarState((TabEntity) mTabEntities.get(position));
    }


    /**
     * Number of regular footer tabs kept when a centre button exists; the centre tab is then
     * inserted at PAGE_NUM / 2 = 2, giving five tabs.
     */
    public static final int PAGE_NUM = 4;
    private static final int PAGE_LIMIT = 4;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Handles a push that launched the activity; onNewIntent covers pushes that arrive while
        // it is already running.
        handleGetuiInfo(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleGetuiInfo(intent);
    }


    /**
     * Two push formats are handled: a serialized PushItem under KEY_PUSH_ITEM is routed at once,
     * while a bare "Id" extra is only sent to the presenter to fetch the item. Intents without
     * extras are ignored.
     */
    private void handleGetuiInfo(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            PushItem pushItem = (PushItem) extras.getSerializable("KEY_PUSH_ITEM");
            if (pushItem != null && pushItem.getData() != null) {
                handlePushSkip(pushItem);
                String taskId = extras.getString("KEY_TASK_ID");
                String messageId = extras.getString("KEY_MESSAGE_ID");
                // Feedback is sent to the push SDK only when both the task id and the message id
                // came with the intent.
                if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId)) {
                    PushManager.getInstance().sendFeedbackMessage(this, taskId, messageId, 90002);
                }
            } else {
                String id = extras.getString("Id");
                if (!TextUtils.isEmpty(id)) {
                    mPresenter.getPushInfo(id);
                }
            }
        }
    }

    @Override
    public void handlePushInfo(PushItem pushItem) {
        // Applies the same null checks as handleGetuiInfo, so an item without data is dropped
        // silently.
        if (pushItem != null && pushItem.getData() != null) {
            handlePushSkip(pushItem);
        }
    }

    /**
     * Routes by object type: 2 opens the push URL in the web page, 4 asks the presenter for the
     * news detail by object id, 8 opens the user's message page, and any other type does nothing.
     */
    private void handlePushSkip(PushItem pushItem) {
        switch (pushItem.getData().getObjType()) {
            case 2:
                WapDetailActivity.openWapLink(this, pushItem.getData().getPushUrl(), pushItem.getData().getPushContent(), "", false, false);
                break;
            case 4:
                mPresenter.getNewsDetail(pushItem.getData().getObjId());
                break;
            case 8:
                PageSkip.startActivity(this, "/user/MineMessageActivity", null);
            default:
                break;
        }

    }

    @Override
    public void handleNewsDetail(SimpleNews data) {
        PageSkip.skipNewsDetailPage(this, data);
    }

    /**
     * Both outcomes hide the loading layout first; on failure the dialog's only button finishes
     * the activity and ends the process.
     */
    @Override
    public void handleCacheComplete(boolean isSucceed) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isSucceed) {
            initWidgets();
        } else {
            // 初始化失败
            // 弹框提示退出
            new AlertDialog.Builder(this)
                    .setTitle(R.string.init_error_title)
                    .setMessage(R.string.init_error_tips)
                    .setPositiveButton(R.string.init_error_confirm,
                            (dialog, which) -> exitApp())
                    .create()
                    .show();
        }
    }

    private void exitApp() {
        finish();
        System.exit(0);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        setBackEnable(false);
        DUtils.setFirstEnter(this, false);
        if (DUtils.getAppInitData(this) == null) {
            // Without stored init data the page shows a network error; tapping it switches to the
            // loading state and asks the presenter to initialise the app again.
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mEmptyLayout.setErrorMessage("网络异常");
            mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    mPresenter.initApp(Home2Activity.this);
                }
            });
        } else {
            initWidgets();
        }

    }

    private Handler mHandle = new Handler();

    /**
     * Requires stored app init data, since initTitleBar reads its title without a null check. The
     * order ends with the push set-up, the footer data request and the update check, after the
     * pager, tabs and drawer are ready for the data that fills them.
     */
    private void initWidgets() {
        BjdStatisticUtils.init();
        initTitleBar();
        // Swiping is off, so pages change only through tab selection or the centre button.
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 底部TabLayout
        mAdapter = new MainPageAdapter(this);
        // handleFooterData later refills these same list objects and then calls
        // notifyDataSetChanged on this adapter.
        mAdapter.setClassList(mClassList);
        mAdapter.setTabEntities(mTabEntities);
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setIconMargin(4);
        mTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        mTabLayout.setTextSelectColor(DUtils.getAppColor(this));
        mTabLayout.setSelectFilterColor(DUtils.getAppColor(this));
        // 侧边栏
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.home_drawer_scrim));
        mMenuAdapter = new MenuListAdapter();
        // Drawer item clicks land in onItemClick below.
        mMenuAdapter.setOnItemClickListener(this);
        mDrawerLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        mDrawerLeftMenu.setAdapter(mMenuAdapter);
        // 初始化推送
        initPush();
        // 获取首页tab数据
        mPresenter.getFooterData();
        // 监测版本更新
        checkVersion();
    }

    /**
     * The side tab code set here matches the only template, TIND004, for which
     * setHomeTitleBarVisiableStatue shows this bar.
     */
    private void initTitleBar() {
        mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(this));
        mHomeTitleBar.setBarTitleTextSize(20);
        mHomeTitleBar.setBarTitleTextColor(getResources().getColor(R.color.white));
        AppInitData appInitData = DUtils.getAppInitData(this);
        appTitle = TextUtils.isEmpty(appInitData.getTitle()) ? getString(R.string.app_name) : appInitData.getTitle();
        mHomeTitleBar.setSideTabs("TIND004");
        // Menu id 1 opens the drawer when it is not already open; id 7 opens the QR scanner, whose
        // result returns to onActivityResult with request code 7. Other ids are ignored.
        mHomeTitleBar.setOnTitleTabMenuClick(bean -> {
            switch (bean.getMenuId()) {
                case 1:
                    // 打开侧边栏
                    if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                        mDrawerLayout.openDrawer(Gravity.START);
                    }
                    break;
                case 7:
                    // 扫描
                    QRCodeScanManager.Builder(Home2Activity.this)
                            .openScan()
                            .setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.black_alpha_64))
                            .setTitleBarBackgroundColor(ContextCompat.getColor(this, R.color.black_alpha_64))
                            .setBackDrawable(R.mipmap.ic_back_white)
                            .setShowPictureSelector(true)
                            .setScanLineDrawable(R.mipmap.ic_qrcode_scan_line)
                            .setScanWindowWidth(((int) (DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPixel(this, 80))))
                            .setCornerColor(ContextCompat.getColor(this, R.color.white))
                            .setCornerLength((int) DeviceUtils.dpToPixel(this, 20))
                            .setCornerWidth((int) DeviceUtils.dpToPixel(this, 2))
                            .forResult(7);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initSpeech();
    }

    /**
     * 初始化语音合成
     */
    private void initSpeech() {
        SpeechSynthesizerManage manage = SpeechSynthesizerManage.instance();
        manage.setLockEnable(true);
        manage.setLockActivity(SpeechLockActivity.class);
        manage.setLockedStatus(272);
        manage.setTokenLoader(new BuiltInTokenLoad<>(this, back -> AliSpeechInitUtil.requestNewToken(back)));
    }

    /**
     * The push SDK is initialised with userPushService whether or not the permissions are granted;
     * a denial only adds an error log. The intent service is registered in both cases, and on
     * completion the location permission request follows, so the two permission prompts come one
     * after another.
     */
    private void initPush() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PushManager.getInstance().initialize(getApplicationContext(), userPushService);
                        } else {
                            Timber.tag(Home2Activity.class.getName()).e(
                                    "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some functions will not work");
                            PushManager.getInstance().initialize(getApplicationContext(), userPushService);
                        }
                        // 注册接收服务
                        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushService.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        startLocationRequest();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * LBS location starts only when all four requested permissions are granted; a denial just
     * skips it.
     */
    private void startLocationRequest() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    DZApp.getInstance().startLbsLocation();
                }
            }
        });
    }

    /**
     * Instance field initialisers run at construction, so this is set before initPush reads it
     * even though it is declared further down.
     */
    private Class userPushService = GetuiPushService.class;

    /**
     * 检测更新
     */
    private void checkVersion() {
        new UpdateAppManager
                .Builder()
                // 当前Activity
                .setActivity(this)
                // 实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                // 更新地址
                .setUpdateUrl("xxx")
                .setThemeColor(DUtils.getAppColor(this))
                .build()
                .update();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //友盟第三方登陆
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Code 7 matches the forResult(7) used when the scanner is opened from the title bar; a
        // cancelled scan opens nothing.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            WapDetailActivity.openWapLink(this, QRCodeScanManager.handleScanResult(data));
        }
    }

    /**
     * 侧边栏点击事件
     *
     * @param adapter  RecyclerView
     * @param view     ItemView
     * @param position 索引
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mDrawerLayout.closeDrawer(Gravity.START);
        final CarouselNews entity = (CarouselNews) adapter.getData().get(position);
        mHandle.postDelayed(() -> PageSkip.skipNewsDetailPage(this, entity), 150);
    }

    @OnClick({R.id.iv_center_column})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_center_column:
                if (mCenterColumnData == null) {
                    return;
                }
                // A TUPL004 centre item opens its news page directly, debounced against fast
                // double taps; any other centre item selects the middle tab at index 2, but only
                // when more than two tabs exist.
                if (TextUtils.equals(mCenterColumnData.getTemplate(), "TUPL004")) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        // 防止重复点击
                        return;
                    }
                    PageSkip.skipNewsDetailPage(this, mCenterColumnData);
                } else if (mTabEntities.size() > PAGE_NUM / 2) {
                    mTabLayout.setCurrentTab(PAGE_NUM / 2);
                    setCurrentTab(PAGE_NUM / 2);
                }
                break;
        }
    }

    @Override
    public void handleFooterData(FooterData data) {
        if (data == null) {
            return;
        }
        List<CarouselNews> centerColumnData = data.getCentre();
        List<CarouselNews> footer = data.getFooter();
        if (centerColumnData != null && !centerColumnData.isEmpty()) {
            // Sizes are multiples of 5 dp: the gradient divider becomes 20 dp tall and, when the
            // centre item has a title, the icon becomes 40 by 40 dp with 5 dp padding and a 17 dp
            // bottom margin.
            int padding = (int) DeviceUtils.dpToPixel(this, 5);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGradientView.getLayoutParams();
            layoutParams.height = padding * 4;
            mGradientView.setLayoutParams(layoutParams);

            mCenterColumnData = centerColumnData.get(0);
            if (!TextUtils.isEmpty(mCenterColumnData.getTitle())) {
                RelativeLayout.LayoutParams centerLayoutParams = (RelativeLayout.LayoutParams) mIvCenterColumn.getLayoutParams();
                centerLayoutParams.height = padding * 8;
                centerLayoutParams.width = padding * 8;
                centerLayoutParams.bottomMargin = (int) DeviceUtils.dpToPixel(this, 17);
                mIvCenterColumn.setLayoutParams(centerLayoutParams);
                mIvCenterColumn.setPadding(padding, padding, padding, padding);
            }
            mIvCenterColumn.setVisibility(View.VISIBLE);
            ImageLoader.with(this)
                    .asCircle()
                    .load(mCenterColumnData.getImgUrl())
                    .into(mIvCenterColumn);
        } else if (footer != null && !footer.isEmpty()) {
            mCenterColumnData = null;
            mIvCenterColumn.setVisibility(View.GONE);
        }
        if (footer != null && !footer.isEmpty()) {
            //tab模板，标识
            mTabEntities.clear();
            mClassList.clear();
            // Each footer item maps to a fragment class by its template; templates the matcher
            // does not know get UnsupportFragment and the default news icons, so every item still
            // yields one tab.
            for (CarouselNews temp : footer) {
                FooterTabItem footerItem = UITemplateMatcher.getInstance().getFooterItem(temp.getTemplate());
                if (footerItem != null) {
                    mClassList.add(new FootTabClassEntity(footerItem.mClx, temp));
                    mTabEntities.add(new TabEntity(temp.getTitle(), footerItem.focusDrawableIconId,
                            footerItem.selectedDrawableId, temp.getTemplate(), temp.getImgUrl(), temp.getImgUrlAction()));
                    footerItem.setTitleText(temp.getTitle());
                } else {
                    mClassList.add(new FootTabClassEntity(UnsupportFragment.class, temp));
                    mTabEntities.add(new TabEntity(temp.getTitle(), R.drawable.tab_news_selected, R.drawable.tab_news_unselect, temp.getTemplate()));
                }
            }

            // With a centre item, the regular tabs are first normalised to exactly PAGE_NUM. For 6
            // items, i = 1 and 2 remove indices 5 and then 4, from the end so earlier indices do
            // not shift. For 3 items, one blank placeholder is appended. The centre tab then goes
            // in at index 2, for example [a, b, centre, c, blank].
            if (mCenterColumnData != null) {
                int size = mTabEntities.size();
                if (size > PAGE_NUM) {
                    for (int i = 1; i <= size - PAGE_NUM; i++) {
                        mTabEntities.remove(size - i);
                        mClassList.remove(size - i);
                    }
                } else if (size > 0 && size < PAGE_NUM) {
                    for (int i = 0; i < PAGE_NUM - size; i++) {
                        mClassList.add(new FootTabClassEntity(UnsupportFragment.class, new CarouselNews()));
                        // Placeholder tabs have an empty template, which makes onTabSelect snap
                        // back to the current page instead of opening them.
                        mTabEntities.add(new TabEntity("", 0, 0, ""));
                    }
                }

                // A TUPL004 centre tab gets a placeholder fragment, because onTabSelect hands its
                // selection to the centre icon click instead of showing a page.
                if (TextUtils.equals(mCenterColumnData.getTemplate(), "TUPL004")) {
                    mClassList.add(PAGE_NUM / 2, new FootTabClassEntity(UnsupportFragment.class, new CarouselNews()));
                    mTabEntities.add(PAGE_NUM / 2, new TabEntity(mCenterColumnData.getTitle(), 0, 0, mCenterColumnData.getTemplate()));
                } else {
                    FooterTabItem footerItem = UITemplateMatcher.getInstance().getFooterItem(mCenterColumnData.getTemplate());
                    if (footerItem == null) {
                        mClassList.add(PAGE_NUM / 2, new FootTabClassEntity(UnsupportFragment.class, mCenterColumnData));
                        mTabEntities.add(PAGE_NUM / 2, new TabEntity(mCenterColumnData.getTitle(), 0, 0, mCenterColumnData.getTemplate()));
                    } else {
                        mClassList.add(PAGE_NUM / 2, new FootTabClassEntity(footerItem.mClx, mCenterColumnData));
                        mTabEntities.add(PAGE_NUM / 2, new TabEntity(mCenterColumnData.getTitle(), 0, 0, mCenterColumnData.getTemplate()));
                    }
                }
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Tab 0 is shown directly through the pager, so setCurrentTab's video release does not
            // run here; the title bar and status bar rules for tab 0 are applied by hand right
            // after.
            mViewPager.setCurrentItem(0);
            mTabLayout.setTabData(mTabEntities);
            setHomeTitleBarVisiableStatue((TabEntity) mTabEntities.get(0));
            setStatusBarState((TabEntity) mTabEntities.get(0));
        }
    }

    /**
     * Only a TIND004 tab shows the title bar with appTitle and lets the drawer be swiped open;
     * every other tab hides the bar and locks the drawer closed.
     */
    private void setHomeTitleBarVisiableStatue(TabEntity tabEntity) {
        if (!tabEntity.getTemplate().equals("TIND004")) {
            mHomeTitleBar.setVisibility(View.GONE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mHomeTitleBar.setVisibility(View.VISIBLE);
            mHomeTitleBar.setBarTitleText(appTitle);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Every entry added in handleFooterData is a TabEntity. Empty-template placeholders and the
     * TUPL004 centre tab put the indicator back on the pager's current page, and the latter then
     * acts as a tap on the centre icon. Any other tab switches through setCurrentTab.
     */
    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (mTabEntities.get(position) instanceof TabEntity) {
                TabEntity tabEntity = (TabEntity) mTabEntities.get(position);
                if (TextUtils.isEmpty(tabEntity.getTemplate())) {
                    mTabLayout.setCurrentTab(mViewPager.getCurrentItem());
                    return;
                }
                if (TextUtils.equals(tabEntity.getTemplate(), "TUPL004")) {
                    mTabLayout.setCurrentTab(mViewPager.getCurrentItem());
                    mIvCenterColumn.performClick();
                    return;
                }
            }
            setCurrentTab(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * TCOL505 gets a black status bar with light icons. TIND003/005/006/008 get a white bar, with
     * dark icons unless night mode is shown. All other tabs use the app colour with light icons,
     * or, when the app colour is white, with dark icons unless night mode is shown. Every branch
     * sets its state, so nothing carries over from the previous tab.
     */
    private void setStatusBarState(TabEntity tabEntity) {
        // 设置App体色
        String template = tabEntity.getTemplate();
        int dColor = DUtils.getAppColor(this);
        if (TextUtils.equals(template, "TCOL505")) {
            SystemBarUtils.setDColor(this, Color.BLACK);
            SystemBarUtils.setLightMode(this);
        } else if (TextUtils.equals(template, "TIND003") ||
                TextUtils.equals(template, "TIND005") ||
                TextUtils.equals(template, "TIND006") ||
                TextUtils.equals(template, "TIND008")) {
            SystemBarUtils.setDColor(this, Color.WHITE);
            if (!DUtils.hasAppShowNightMode(this)) {
                SystemBarUtils.setDarkMode(this);
            }
        } else {
            SystemBarUtils.setDColor(this, dColor);
            if (Color.WHITE != dColor) {
                SystemBarUtils.setLightMode(this);
            } else if (!DUtils.hasAppShowNightMode(this)) {
                SystemBarUtils.setDarkMode(this);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_2;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // @NonNull is not enforced at run time, so a null message falls back to the network error
        // text.
        HToast.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 退出app
     *
     * @return 是否退出App
     */
    @Override
    public boolean isBackPressed() {
        // 退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return false;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (uptimeMillis - mBackPressedTime < 3000) {
            isDoubleKill = true;
            finish();
            return false;
        }
        mBackPressedTime = uptimeMillis;
        DZToastUtil.showShort(R.string.tip_double_click_exit);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an exit by double back press clears the stored init data; other destroys keep it.
        if (isDoubleKill)
            DUtils.setLocalAppInitData(null);
        // Speech playback is stopped and the image memory cache cleared on every destroy.
        SpeechSynthesizerManage.instance().stop();
        ImageLoader.clearMemory(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LeftHomeEvent entity) {
        // Runs on the main thread and replaces the drawer entries, which onItemClick later casts
        // to CarouselNews; an event without a recommend list is ignored.
        if (entity != null && entity.getRecommend() != null) {
            mMenuAdapter.replaceData(entity.getRecommend());
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换完成，刷新标题和底部数据
     *
     * @param event 切换事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(NotifyChangeApp event) {
        // An empty new title keeps the previous appTitle. The footer request that follows rebuilds
        // the tabs once the data reaches handleFooterData, which reapplies the title bar for tab
        // 0.
        AppInitData appInitData = DUtils.getAppInitData(this);
        if (!TextUtils.isEmpty(appInitData.getTitle())) {
            appTitle = appInitData.getTitle();
        }
        mPresenter.getFooterData();
    }

    /**
     * The tab bar is made visible first so that either animation can be seen. Hiding drops the
     * gradient divider at once and slides the tab bar, and the centre icon when a centre item
     * exists, down by the tab bar's height over 180 ms before setting them GONE. Showing slides
     * both back to 0 and restores the divider when the tab bar's slide ends. Each call sets a new
     * listener, which replaces the one left on the view's ViewPropertyAnimator by the previous
     * direction.
     */
    public void showOrHideNav(boolean isShow) {
        mTabLayout.setVisibility(View.VISIBLE);
        if (!isShow) {
            mGradientView.setVisibility(View.GONE);
            if (mCenterColumnData != null) {
                mIvCenterColumn.animate().translationY(mTabLayout.getHeight())
                        .setDuration(180).setInterpolator(new LinearInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // After the slide the icon's offset is set to its own height, not
                                // the tab bar's height, and the icon is then hidden.
                                mIvCenterColumn.setTranslationY(mIvCenterColumn.getHeight());
                                mIvCenterColumn.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }
            mTabLayout.animate().translationY(mTabLayout.getHeight())
                    .setDuration(180).setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mTabLayout.setTranslationY(mTabLayout.getHeight());
                            mTabLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            if (mCenterColumnData != null) {
                mIvCenterColumn.animate().translationY(0)
                        .setDuration(180).setInterpolator(new LinearInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mIvCenterColumn.setVisibility(View.VISIBLE);
                                mIvCenterColumn.setTranslationY(0);
                            }
                        })
                        .start();
            }

            mTabLayout.animate().translationY(0)
                    .setDuration(180).setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mTabLayout.setVisibility(View.VISIBLE);
                            mGradientView.setVisibility(View.VISIBLE);
                            mTabLayout.setTranslationY(0);
                        }
                    })
                    .start();
        }
    }
}
