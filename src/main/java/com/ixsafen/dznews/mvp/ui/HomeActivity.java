/*
 * Runs the app's home screen: bottom tabs over a non-swipeable ViewPager, a left drawer menu and a
 * title bar. initWidget first checks the cached app init data; if it is missing, an error layout
 * retries through the presenter, and handleCacheComplete then either builds the widgets or ends
 * the app. initWidgets hands mClassList and mTabEntities to the page adapter by reference and asks
 * the presenter for footer data; handleFooterData refills both lists in place, so tab i always
 * shows page i. Push extras arrive through initWindow and onNewIntent and are routed at once or
 * after presenter callbacks. Event-bus events refresh the drawer menu and rebuild the tabs.
 */
package com.ixsafen.dznews.mvp.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.igexin.sdk.PushManager;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/main/HomeActivity")
public class HomeActivity extends HBaseActivity<HomePresenter> implements HomeContract.View, BaseQuickAdapter.OnItemClickListener {
    private static final int PAGE_LIMIT = 4;
    @BindView(R.id.activity_home_drawer) DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_left_menu) RecyclerView mDrawerLeftMenu;
    @BindView(R.id.emptyLayout) EmptyLayout mEmptyLayout;
    @BindView(R.id.tab_gradient_divider) View mGradientView;
    @BindView(R.id.homeTitle) HomeTitleBar mHomeTitleBar;
    @BindView(R.id.tab_layout) CommonTabLayout mTabLayout;
    @BindView(R.id.viewpager_content_view) NoScrollViewPager mViewPager;
    private MainPageAdapter mAdapter;
    private String appTitle;
    /**
     * Shared by reference with mAdapter; handleFooterData clears and refills it in place, so the
     * adapter sees new pages without being set again. It must stay the same length as
     * mTabEntities, index for index.
     */
    private ArrayList<FootTabClassEntity> mClassList = new ArrayList<>();
    private MenuListAdapter mMenuAdapter;
    /**
     * Holds only TabEntity objects, which the tab handlers rely on when they cast by position.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Uptime in ms of the last back press that showed the exit toast; it starts at 0.
     */
    private long mBackPressedTime;
    /**
     * Set only when a second back press finishes the activity; onDestroy checks it.
     */
    private boolean isDoubleKill;
    private Class userPushService = GetuiPushService.class;
    /**
     * Created while the activity is constructed, so its posts run on the main thread; onItemClick
     * uses it to delay navigation.
     */
    private Handler mHandle = new Handler();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as the HomeModule view; mPresenter is null until
        // this has run.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Handles push extras on the intent that started the activity, so a notification that
        // launches the app is still routed.
        handleGetuiInfo(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the passed intent is handled; getIntent() still returns the launching intent
        // because setIntent is not called here.
        handleGetuiInfo(intent);
    }

    /**
     * Accepts two payload shapes. A serialized PushItem is routed at once. Otherwise a bare "Id"
     * string is sent to the presenter, which answers through handlePushInfo. An intent with no
     * extras, or with neither shape, does nothing.
     */
    private void handleGetuiInfo(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            PushItem push = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
            if (push != null && push.getData() != null) {
                handlePushSkip(push);
                String taskId = bundle.getString("KEY_TASK_ID");
                String messageId = bundle.getString("KEY_MESSAGE_ID");
                if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId)) {
                    // Feedback is sent only when both the task id and the message id are
                    // non-empty; a missing one skips it silently.
                    PushManager.getInstance().sendFeedbackMessage(this, taskId, messageId, 90002);
                }
            } else {
                String newsId = bundle.getString("Id");
                if (!TextUtils.isEmpty(newsId)) {
                    mPresenter.getPushInfo(newsId);
                }
            }
        }
    }

    // Push object types: 2 = web link, 4 = news, 8 = user message
    private void handlePushSkip(PushItem push) {
        // Every branch returns and an unknown type does nothing. The news case is asynchronous:
        // the presenter loads the item and handleNewsDetail opens it.
        switch (push.getData().getObjType()) {
            case 2:
                WapDetailActivity.openWapLink(this, push.getData().getPushUrl(), push.getData().getPushContent(), "", false, false);
                return;
            case 4:
                mPresenter.getNewsDetail(push.getData().getObjId());
                return;
            case 8:
                PageSkip.startActivity(this, "/user/MineMessageActivity", null);
                return;
            default:
                return;
        }
    }

    @Override
    public void handlePushInfo(PushItem push) {
        if (push != null && push.getData() != null) {
            handlePushSkip(push);
        }
    }

    @Override
    public void handleNewsDetail(SimpleNews newsItem) {
        PageSkip.skipNewsDetailPage(this, newsItem);
    }

    @Override
    public void handleCacheComplete(boolean res) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (res) {
            initWidgets();
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.init_error_title).setMessage(R.string.init_error_tips).setPositiveButton(R.string.init_error_confirm, (dialog, which) ->exitApp()).create().show();
    }

    private void exitApp() {
        finish();
        // Ends the whole process after finishing, not just this activity.
        System.exit(0);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        setBackEnable(false);
        DUtils.setFirstEnter(this, false);
        if (DUtils.getAppInitData(this) == null) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mEmptyLayout.setErrorMessage("网络异常");
            mEmptyLayout.setOnLayoutClickListener(v -> {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mPresenter.initApp(this);
            });
            // Returns before initWidgets because initTitleBar reads the init data and would fail
            // on null.
            return;
        }
        initWidgets();
    }

    private void initWidgets() {
        BjdStatisticUtils.init();
        initTitleBar();
        // Pages then change only through tab selection, which also updates the title bar and
        // status bar.
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mAdapter = new MainPageAdapter(this);
        // Both lists are still empty here; they are filled later by handleFooterData.
        mAdapter.setClassList(mClassList);
        mAdapter.setTabEntities(mTabEntities);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setIconMargin(4.0f);
        // The listener is a field initializer, so it is already assigned when this runs.
        mTabLayout.setOnTabSelectListener(this.mOnTabSelectListener);
        mTabLayout.setTextSelectColor(DUtils.getAppColor(this));
        mTabLayout.setSelectFilterColor(DUtils.getAppColor(this));
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.home_drawer_scrim));
        mMenuAdapter = new MenuListAdapter();
        mMenuAdapter.setOnItemClickListener(this);
        mDrawerLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        mDrawerLeftMenu.setAdapter(mMenuAdapter);
        // Permission dialogs start before the footer request. The presenter answers the request
        // through handleFooterData.
        initPush();
        mPresenter.getFooterData();
        checkVersion();
    }

    private void initTitleBar() {
        mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(this));
        mHomeTitleBar.setBarTitleTextSize(20f);
        mHomeTitleBar.setBarTitleTextColor(getResources().getColor(R.color.white));
        AppInitData data = DUtils.getAppInitData(this);
        // Falls back to the app name when the configured title is empty. This relies on init data
        // being present, which initWidget guarantees on the normal path.
        appTitle = TextUtils.isEmpty(data.getTitle()) ? getString(R.string.app_name) : data.getTitle();
        // This is the one template for which setHomeTitleBarVisiableStatue shows this bar.
        mHomeTitleBar.setSideTabs("TIND004");
        // Menu ids: 7 = QR code scan (request code 7), 1 = side drawer
        mHomeTitleBar.setOnTitleTabMenuClick(homeTitleMenuBean -> {
            switch (homeTitleMenuBean.getMenuId()) {
                case 7:
                    // The scan window is the screen width minus 80 dp. For example, at 3 px per dp
                    // a 1080 px screen gives 1080 − 240 = 840 px.
                    QRCodeScanManager.Builder(this).openScan()
                            .setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.black_alpha_64))
                            .setTitleBarBackgroundColor(ContextCompat.getColor(this, R.color.black_alpha_64))
                            .setBackDrawable(R.mipmap.ic_back_white)
                            .setShowPictureSelector(true)//显示从相册图片识别二维码
                            .setScanLineDrawable(R.mipmap.ic_qrcode_scan_line)//扫描线 图片 drawable
                            .setScanWindowWidth((int) (DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPixel(this, 80)))
                            .setCornerColor(ContextCompat.getColor(this, R.color.white))//扫描线四个角的颜色
                            .setCornerLength((int) DeviceUtils.dpToPixel(this, 20))//扫描线四个角的长度
                            .setCornerWidth((int) DeviceUtils.dpToPixel(this, 2))
                            .forResult(7);
                    return;
                case 1:
                    // Opens the drawer only when it is closed; a second tap while it is open does
                    // nothing.
                    if (!this.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        this.mDrawerLayout.openDrawer(GravityCompat.START);
                        return;
                    }
                    return;
                default:
                    return;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initSpeech();
    }

    private void initSpeech() {
        SpeechSynthesizerManage manage = SpeechSynthesizerManage.instance();
        manage.setLockEnable(true);
        manage.setLockActivity(SpeechLockActivity.class);
        manage.setLockedStatus(272);
        // Whenever the speech library needs a token, it calls AliSpeechInitUtil.requestNewToken
        // with its callback.
        manage.setTokenLoader(new BuiltInTokenLoad<>(this, callBack -> AliSpeechInitUtil.requestNewToken(callBack)));
    }

    /**
     * Created lazily and shared by initPush and startLocationRequest.
     */
    RxPermissions rxPermissions;

    private void initPush() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // RxPermissions emits one Boolean, true only if every listed permission is granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onComplete() {
                        // The location request is chained on completion, so its dialog comes after
                        // this one instead of overlapping it. An error skips it.
                        startLocationRequest();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Both branches initialize push the same way; a denial only adds a log
                        // line, and the intent service is registered in either case.
                        if (granted) {
                            PushManager.getInstance().initialize(HomeActivity.this.getApplicationContext(), userPushService);
                        } else {
                            Timber.tag(HomeActivity.class.getName()).e("We highly recommend that you need to grant the special permissions before " +
                                    "initializing the SDK, otherwise some " +
                                    "functions will not work");
                            PushManager.getInstance().initialize(HomeActivity.this.getApplicationContext(), userPushService);
                        }
                        PushManager.getInstance().registerPushIntentService(HomeActivity.this.getApplicationContext(), PushService.class);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void startLocationRequest() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Location starts only if all four permissions are granted; otherwise
                        // nothing happens.
                        if (granted) {
                            DZApp.getInstance().startLbsLocation();
                        }
                    }
                });

    }

    private void checkVersion() {
        new UpdateAppManager.Builder()//传入activity
                .setActivity(this)
                //传入httpManager
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("xxx")
                //提示的主题，自定义
                .setThemeColor(DUtils.getAppColor(this))
                .build()
                .update();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, so its callbacks complete whatever the request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 7: QR code scan result
        if (requestCode == 7 && resultCode == RESULT_OK) {
            // The scanned text is opened as a web link.
            WapDetailActivity.openWapLink(this, QRCodeScanManager.handleScanResult(data));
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
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The drawer closes first and navigation is posted 150 ms later. menuData is read now, so
        // a later replaceData from LeftHomeEvent cannot change which item opens.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        CarouselNews menuData = (CarouselNews) adapter.getData().get(position);
        mHandle.postDelayed(() -> {
            PageSkip.skipNewsDetailPage(this, menuData);
        }, 150);
    }

    @Override
    public void handleFooterData(FooterData footData) {
        if (footData != null && !footData.getFooter().isEmpty()) {
            mTabEntities.clear();
            mClassList.clear();
            for (CarouselNews carouse : footData.getFooter()) {
                FooterTabItem tabItem = UITemplateMatcher.getInstance().getFooterItem(carouse.getTemplate());
                if (tabItem != null) {
                    mClassList.add(new FootTabClassEntity(tabItem.mClx, carouse));
                    mTabEntities.add(new TabEntity(carouse.getTitle(), tabItem.focusDrawableIconId, tabItem.selectedDrawableId, carouse.getTemplate()
                            , carouse.getImgUrl(), carouse.getImgUrlAction()));
                    tabItem.setTitleText(carouse.getTitle());
                } else {
                    mClassList.add(new FootTabClassEntity(UnsupportFragment.class, carouse));
                    mTabEntities.add(new TabEntity(carouse.getTitle(), R.drawable.tab_news_selected, R.drawable.tab_news_unselect, carouse
                            .getTemplate()));
                }
            }
            // mAdapter is null only if footer data arrives before initWidgets has run.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mViewPager.setCurrentItem(0);
            // Tab data is set after the pages, so the tabs never point at positions the adapter
            // does not have yet.
            mTabLayout.setTabData(mTabEntities);
            setHomeTitleBarVisiableStatue((TabEntity) mTabEntities.get(0));
            setStatusBarState((TabEntity) mTabEntities.get(0));
        }
    }

    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        // The order is: switch page, stop any playing video so it does not continue off-screen,
        // then apply the new tab's title bar and status bar.
        @Override
        public void onTabSelect(int position) {
            mViewPager.setCurrentItem(position);
            GSYVideoManager.releaseAllVideos();
            setHomeTitleBarVisiableStatue((TabEntity) mTabEntities.get(position));
            setStatusBarState((TabEntity) mTabEntities.get(position));
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    private void setHomeTitleBarVisiableStatue(TabEntity tabEntity) {
        // Only "TIND004" shows the bar with appTitle and unlocks the drawer. Every other template
        // hides the bar and locks the drawer closed, so it cannot be opened by swiping either.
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
     * "TCOL505" gets a black status bar with light icons. "TIND003/005/006/008" get a white bar,
     * with dark icons unless night mode is shown. All other templates get the app color with light
     * icons, or, when the app color is white, with dark icons unless night mode is shown. Every
     * branch sets its state, so nothing carries over from the previous tab.
     */
    private void setStatusBarState(TabEntity tabEntity) {
        String template = tabEntity.getTemplate();
        int color = DUtils.getAppColor(this);
        if (TextUtils.equals(template, "TCOL505")) {
            SystemBarUtils.setDColor(this, Color.BLACK);
            SystemBarUtils.setLightMode(this);
        } else if (TextUtils.equals(template, "TIND003")
                || TextUtils.equals(template, "TIND005")
                || TextUtils.equals(template, "TIND006")
                || TextUtils.equals(template, "TIND008")) {
            SystemBarUtils.setDColor(this, Color.WHITE);
            if (!DUtils.hasAppShowNightMode(this)) {
                SystemBarUtils.setDarkMode(this);
            }

        } else {
            SystemBarUtils.setDColor(this, color);
            if (!(Color.WHITE == color)) {
                SystemBarUtils.setLightMode(this);
            } else if (!DUtils.hasAppShowNightMode(this)) {
                SystemBarUtils.setDarkMode(this);
            }
        }
    }

    @Override
    public boolean isBackPressed() {
        // A full-screen video consumes the press first and only leaves full screen.
        if (GSYVideoManager.backFromWindowFull(HomeActivity.this)) {
            return false;
        }

        long curTime = SystemClock.uptimeMillis();
        // Exit needs a second press within 3000 ms. Presses at 10,000 and 12,500 give 2,500 <
        // 3000, so the activity finishes. Presses at 10,000 and 13,000 give exactly 3,000, so the
        // toast shows again and the timestamp is reset. Uptime is used, so wall-clock changes do
        // not affect this.
        if (curTime - mBackPressedTime < 3000) {
            isDoubleKill = true;
            finish();
        } else {
            mBackPressedTime = curTime;
            DZToastUtil.showShort(R.string.tip_double_click_exit);
        }
        return false;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LeftHomeEvent leftHomeEvent) {
        // A null event or null list is ignored; otherwise the drawer menu is replaced on the main
        // thread.
        if (leftHomeEvent != null && leftHomeEvent.getRecommend() != null) {
            mMenuAdapter.replaceData(leftHomeEvent.getRecommend());
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(NotifyChangeApp notifyChangeApp) {
        AppInitData data = DUtils.getAppInitData(this);
        // The title changes only when the new one is non-empty; otherwise the old title stays.
        if (!TextUtils.isEmpty(data.getTitle())) appTitle = data.getTitle();
        // Rebuilding the footer also resets the home screen to tab 0, as handleFooterData does.
        mPresenter.getFooterData();
    }

    public void showOrHideNav(boolean tabIsShow) {
        // Made visible first, so a bar that was GONE can be seen sliding back in.
        mTabLayout.setVisibility(View.VISIBLE);
        if (tabIsShow) {
            // Slides back to 0 over 180 ms; the gradient divider reappears only when the slide
            // ends.
            mTabLayout.animate().translationY(0).setDuration(180).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mGradientView.setVisibility(View.VISIBLE);
                    mTabLayout.setTranslationY(0);
                }
            }).start();
        } else {
            // Hides the divider at once, then slides the bar down by its own height before setting
            // it GONE. Each call replaces the animator listener, so only the latest direction's
            // end action runs.
            mGradientView.setVisibility(View.GONE);
            mTabLayout.animate().translationY((float) mTabLayout.getHeight()).setDuration(180).setInterpolator(new LinearInterpolator()).setListener(new
                    AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mTabLayout.setTranslationY((float) mTabLayout.getHeight());
                    mTabLayout.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored init data is cleared only after a double-back exit; a finish from any other
        // path keeps it.
        if (isDoubleKill) {
            DUtils.setLocalAppInitData(null);
        }
        // Stops any speech that is still playing and frees the image loader's memory cache.
        SpeechSynthesizerManage.instance().stop();
        ImageLoader.clearMemory(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }
}
