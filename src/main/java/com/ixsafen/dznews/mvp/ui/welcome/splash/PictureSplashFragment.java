/*
 * Shows a paged set of splash ads with a skip button that counts down, plus a bottom logo strip
 * sized from the rest of the screen unless full screen is on. onCreate reads the config from the
 * fragment arguments, and onCreateView finds the widgets and starts the timer. A Handler on the
 * creating thread's looper runs a one-second Runnable that counts down the current page's seconds
 * and the overall total. When a page runs out, the Runnable either moves the pager on or, on the
 * last page, stops and calls finishTimeDown. Clicks, skips and resumes go to an optional
 * PictureSplashEvent set by the owner.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.tools.ScreenSizeHelper;
import com.ixsafen.dznews.mvp.ui.widget.control.UITabViewPager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 描述: 启动广告页类
 */
public class PictureSplashFragment extends Fragment implements ViewPager.OnPageChangeListener, BootBannerPagerAdapter.BannerItemListener, View.OnClickListener {

    /**
     * Read once in onCreate; if the arguments carry no config, a default one is used instead.
     */
    private PictureSplashModeConfig splashModeConfig;
    private RelativeLayout rl_bannerRoot;
    /**
     * The default 1 matches COUNTDOWN_LOACTION_RIGHT_UP; initBundleData overwrites it from the
     * config.
     */
    private int countDownViewLocation = 1;

    /**
     * Share of the screen height given to the ads; the bottom logo strip gets the remaining 1
     * minus this value.
     */
    private float ADV_PARENT_HEIGHT_PERCENT = 0.8f;

    private int bottomImageLogoResId;
    private String bottomImageLogoUrl;

    // 主要控件变量区
    private LinearLayout ll_point_container;
    private UITabViewPager mUiTabViewPager;
    private TagTextView tv_countDown;
    private RelativeLayout bottomViewLayout;
    private ImageView iv_bottom_logo;
    // 主要控件 结束区

    private BootBannerPagerAdapter bootBannerPagerAdapter = null;

    /**
     * 展示广告时间
     */
    private int mAdvShow = 3;
    /**
     * 总共展示的时间，用于点击跳过按钮时
     */
    private int mTotalAdvShow = 0;
    /**
     * Index of the page the timer is on; only the MSG_WHAT_CHANGE_PAGER message advances it.
     */
    private int mBannerPosition = 0;
    /**
     * 是否跳转到首页
     */
    private boolean hasGo2Index = false;
    /**
     * Stays -1 until an ad is clicked; onResume uses it to put the pager back on that ad.
     */
    private int mAdvClickedPos = -1;
    private boolean isFullScreen = false;

    /**
     * Never null after initBundleData: a missing or empty ad list is replaced by an empty set with
     * a countdown of 3.
     */
    private SplashPicture AdvSubs;
    /**
     * Message codes for the handler below: ADV_DIPLAY_1_SECS re-arms the one-second tick,
     * ONEFINISH restarts it at once after a page change, CHANGE_PAGER advances the pager and
     * ADV_ALL_DISPLAYED ends the splash.
     */
    private static final int MSG_WHAT_ADV_ALL_DISPLAYED = 2001;
    private static final int MSG_WHAT_WELCOME_STAY_TIME_OUT = 2004;
    private static final int MSG_WHAT_FUCNTION_GUIDE = 2005;
    private static final int MSG_WHAT_ADV_DIPLAY_1_SECS = 2006;//一秒跳一次
    private static final int MSG_WHAT_CHANGE_PAGER = 2007;
    private static final int MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH = 2008;

    /**
     * Stores the config as a Serializable argument under the same key that initBundleData reads,
     * so the system can restore it if it recreates the fragment.
     */
    public static PictureSplashFragment newInstance(final PictureSplashModeConfig splashModeConfig) {
        PictureSplashFragment f = new PictureSplashFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PictureSplashModeConfig", splashModeConfig);
        f.setArguments(bundle);
        return f;
    }

    private boolean openSkipOut = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because initWidget reads the fields set here.
        initBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.picture_splash_layout, container, false);
        initWidget(root);
        return root;

    }

    private void initBundleData() {
        if (getArguments() != null && getArguments().getSerializable("PictureSplashModeConfig") != null) {
            splashModeConfig = (PictureSplashModeConfig) getArguments().getSerializable("PictureSplashModeConfig");
        } else {
            splashModeConfig = new PictureSplashModeConfig();
        }
        isFullScreen = splashModeConfig.isFullScreen();
        // A null advs object, a null list or an empty list each give a 3-second empty set, so
        // later code can call getExtendList().size() without null checks.
        AdvSubs = splashModeConfig.getAdvs() == null
                || splashModeConfig.getAdvs().getExtendList() == null
                || splashModeConfig.getAdvs().getExtendList().size() <= 0
                ? new SplashPicture(3, new ArrayList<SplashExtendList>())
                : splashModeConfig.getAdvs();
        countDownViewLocation = splashModeConfig.getCountDownViewLocation();
        ADV_PARENT_HEIGHT_PERCENT = splashModeConfig.getADV_PARENT_HEIGHT_PERCENT();
        bottomImageLogoResId = splashModeConfig.getBottomImageLogoResId();
        bottomImageLogoUrl = splashModeConfig.getBottomImageLogoUrl();
        openSkipOut = splashModeConfig.isOpenSkipOut();

    }


    /**
     * 初使化视图
     */
    private void initWidget(View root) {
        rl_bannerRoot = root.findViewById(R.id.rl_bannerRoot);
        ll_point_container = root.findViewById(R.id.ll_point_container);
        mUiTabViewPager = root.findViewById(R.id.viewPager_banner);
        tv_countDown = root.findViewById(R.id.ttvSkipAdv);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (openSkipOut) {
            tv_countDown.setVisibility(View.VISIBLE);
        } else {
            tv_countDown.setVisibility(View.INVISIBLE);
        }
        tv_countDown.setOnClickListener(this);
        bottomViewLayout = root.findViewById(R.id.rl_xhs_logo);
        iv_bottom_logo = root.findViewById(R.id.logo);
        // In full screen the logo strip is hidden; otherwise the strip is resized and given its
        // image before the timer starts.
        if (isFullScreen) {
            bottomViewLayout.setVisibility(View.GONE);
        } else {
            bottomViewLayout.setVisibility(View.VISIBLE);
            reLayXhsLogHeight();
            setBottomImage();
        }
        setTvCountDown();
        mUiTabViewPager.addOnPageChangeListener(this);
        mUiTabViewPager.setScanScroll(false);
        mUiTabViewPager.setOffscreenPageLimit(2);
        // Runs last, after the pager has its page listener, so the dots follow every page the
        // timer selects.
        startBanner();
    }

    /**
     * 开始轮播广告并启动计时
     */
    private void startBanner() {
        // Returns early when the fragment is detached, because the adapter and the dots need the
        // Activity.
        if (!isAdded())
            return;
        List<SplashExtendList> bannerItemBeen = AdvSubs.getExtendList();
        bootBannerPagerAdapter = new BootBannerPagerAdapter(getActivity(), bannerItemBeen);
        bootBannerPagerAdapter.setBannerItemListener(this);
        mUiTabViewPager.setAdapter(bootBannerPagerAdapter);

        //小圆点
        drawIndicators(bannerItemBeen.size(), 0);
        mUiTabViewPager.setCurrentItem(0);
        // Worked out before the first tick, so the button starts from the full total.
        mTotalAdvShow = initTotalTime(AdvSubs);
        // The first tick is posted one second later; if hasGo2Index is already set, no timer
        // starts.
        if (!hasGo2Index) {
            mAdvShow = resetBannerShowTime(mBannerPosition);
            handler.postDelayed(mAdvTimeRun, 1000);
        }

    }

    /**
     * 计算所有广告的总展示时间
     */
    private int initTotalTime(SplashPicture subscriber) {
        // Countdown times the page count, e.g. 3 × 2 = 6 seconds in all.
        return subscriber.getCountdown() * subscriber.getExtendList().size();
    }

    /**
     * Converts dp to px, rounding to the nearest pixel: 16 dp at density 3.0 gives 48.5, which the
     * cast makes 48. When detached, it assumes density 2.
     */
    private int dip2px(float dpValue) {
        if (getActivity() == null || !isAdded()) {
            return (int) (2 * dpValue);
        }
        final float scale = getActivity().getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    private void setTvCountDown() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_countDown
                .getLayoutParams();
        params.topMargin = dip2px(16);
        params.bottomMargin = dip2px(16);

        // 根据要求 位置移动
        switch (countDownViewLocation) {
            case SplashBehaviourManager.COUNTDOWN_LOACTION_LEFT_UP:
                params.leftMargin = dip2px(10);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case SplashBehaviourManager.COUNTDOWN_LOACTION_RIGHT_UP:
                params.rightMargin = dip2px(10);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case SplashBehaviourManager.COUNTDOWN_LOACTION_LEFT_BOTTOM:
                params.leftMargin = dip2px(10);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case SplashBehaviourManager.COUNTDOWN_LOACTION_RIGHT_BOTTOM:
                params.rightMargin = dip2px(10);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }

        // The params are set again so the new rules take effect.
        tv_countDown.setLayoutParams(params);
        tv_countDown.changeWholeColorByResId(R.color.white_alpha_112, R.dimen.tag_stroke_width,
                R.color.black_alpha_128, R.dimen.tag_corner_radius,
                R.color.white_alpha_160);
        tv_countDown.update();
    }

    /*****************************
     * 处理定时器 开始
     *****************************/

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every tick and page change passes through this handler on its looper thread, so the
            // pager and button can be touched here.
            if (msg.what == MSG_WHAT_ADV_ALL_DISPLAYED) {// 所有广告均已显示完成
                go2Index();

            } else if (msg.what == MSG_WHAT_WELCOME_STAY_TIME_OUT) {// 欢迎页显示完成,所有跳过条件下。
                go2Index();
                hasGo2Index = true;

            } else if (msg.what == MSG_WHAT_FUCNTION_GUIDE) {// 进入动作引导

            } else if (msg.what == MSG_WHAT_ADV_DIPLAY_1_SECS) {
                // Re-arms the tick one second later; together with the Runnable this forms the
                // countdown loop.
                handler.postDelayed(mAdvTimeRun, 1000);
            } else if (msg.what == MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH) {
                // Runs the next page's first tick at once, with no one-second wait.
                handler.post(mAdvTimeRun);//开始广告下一个循环
            } else if (msg.what == MSG_WHAT_CHANGE_PAGER) { //修改显示页的位置
                // The size check means that going past the last page leaves the pager where it is.
                mBannerPosition++;
                if (mBannerPosition < AdvSubs.getExtendList().size()) {
                    mUiTabViewPager.setCurrentItem(mBannerPosition, true);
                }
            }

        }

    };

    /**
     * 广告计数及显示
     */
    private Runnable mAdvTimeRun = new AdvTimeBtnRunable();

    /**
     * On each tick, while the page has seconds left, it shows the overall remaining total, lowers
     * both counters and schedules the next tick. When the page's time is spent, the last page ends
     * the splash; any other page gets a fresh page time and a pager advance, and the tick restarts
     * 20 ms later. Trace with Countdown 3 and 2 ads: the button shows 6, 5, 4, then page 2 shows
     * 3, 2, 1, and the next tick ends the splash.
     */
    class AdvTimeBtnRunable implements Runnable {

        @Override
        public void run() {
            if (mAdvShow > 0) {
                // The button is shown again only when skipping is allowed; the text is set either
                // way.
                if (openSkipOut) {
                    // 显示跳过按钮
                    if (tv_countDown.getVisibility() != View.VISIBLE) {
                        tv_countDown.setVisibility(View.VISIBLE);
                    }
                }
                tv_countDown.setText("跳过 " + mTotalAdvShow + " s");
                mAdvShow--;
                mTotalAdvShow--;
                handler.sendEmptyMessage(MSG_WHAT_ADV_DIPLAY_1_SECS);
            } else {
                //切换到下一个广告，切换逻辑，如果mBannerPosition未到达末尾，修改mBannerPosition
                if (mUiTabViewPager.getCurrentItem() == AdvSubs.getExtendList().size() - 1) {
                    handler.sendEmptyMessage(MSG_WHAT_ADV_ALL_DISPLAYED);
                } else {
                    // The 20 ms delay lets the CHANGE_PAGER message, queued first, move the pager
                    // before the next page's first tick.
                    mAdvShow = resetBannerShowTime(mBannerPosition);
                    handler.sendEmptyMessage(MSG_WHAT_CHANGE_PAGER);
                    handler.sendEmptyMessageDelayed(MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH, 20);
                }

            }
            Timber.i("AdvTimeBtnRunable结束执行 ,mAdvShow==" + mAdvShow);
        }
    }


    /**
     * Every page uses the same Countdown; 0 becomes 1, so each page stays for at least one tick.
     */
    private int resetBannerShowTime(int bannerPosition) {
        int showtime = AdvSubs.getCountdown();
        if (showtime == 0) {
            showtime = 1;
        }
        return showtime;
    }


    /**
     * Draw the indicators
     *
     * @param number The number of indicators
     */

    private void drawIndicators(int number, int curPos) {
        // One page or fewer draws no dots; setCurrentIndicator skips the same case.
        if (number <= 1) {
            return;
        }
        // Cleared first, so a second call doesn't add another row of dots.
        ll_point_container.removeAllViews();

        ImageView imageView;
        for (int i = 0; i < number; i++) {
            imageView = new ImageView(getActivity());

            // Each dot's id is its page index.
            imageView.setId(i);

            if (i == curPos) {
                imageView
                        .setImageResource(R.mipmap.ic_pager_indecator_press);
            } else {
                imageView.setImageResource(R.mipmap.ic_pager_indecator_normal);

            }
            ll_point_container.addView(imageView);
        }
    }
    /*****************************
     * 处理定时器 结束
     *****************************/
    /**
     * 进入新的页面
     */

    private void go2Index() {
        // Pending ticks are removed before the listener is called, so the countdown can't fire
        // again after finishTimeDown.
        removeMsgs();
        if (pictureSplashEvent != null) {
            pictureSplashEvent.finishTimeDown();
        }

    }

    /**
     * 移除所有计时消息
     */
    private void removeMsgs() {
        // Removes the Runnable and the three messages that keep the tick loop going, so no further
        // tick or page change happens after this.
        handler.removeCallbacks(mAdvTimeRun);
        handler.removeMessages(MSG_WHAT_ADV_DIPLAY_1_SECS);
        handler.removeMessages(MSG_WHAT_CHANGE_PAGER);
        handler.removeMessages(MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dots in step with whichever page the pager selects.
        setCurrentIndicator(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * The cast requires the strip's parent to be a LinearLayout. The height is the usable screen
     * height (the height that includes the virtual key bar, minus that bar) times 1 minus
     * ADV_PARENT_HEIGHT_PERCENT. For example, 1900 px usable at 0.8 gives about 380 px, cut down
     * by the int cast.
     */
    private void reLayXhsLogHeight() {
        if (!isAdded())
            return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomViewLayout.getLayoutParams();
        params.height = (int) ((ScreenSizeHelper.getScreenHeightHasVirtualKey(getActivity()) - ScreenSizeHelper
                .getHeightOfVirtualKey(getActivity())) * (1 - ADV_PARENT_HEIGHT_PERCENT));
        bottomViewLayout.setLayoutParams(params);
        bottomViewLayout.requestLayout();
    }


    @Override
    public void onBannerClick(int position, SplashExtendList subscriber) {
        // Null entries are ignored; the position is kept so onResume can return to this ad.
        if (subscriber != null) {
            mAdvClickedPos = position;
            if (pictureSplashEvent != null) {
                pictureSplashEvent.handleSplashClick(subscriber, position);
            }
        }
    }


    private void setCurrentIndicator(int i) {
        int childCount = ll_point_container.getChildCount();
        if (childCount <= 1) {
            return;
        }
        // Every dot is reset before the selected one is marked, so at most one dot shows as
        // pressed; an index out of range leaves all dots normal.
        for (int j = 0; j < childCount; j++) {
            ((ImageView) ll_point_container.getChildAt(j)).setImageResource(R.mipmap.ic_pager_indecator_normal);
            if (j == i) {
                ((ImageView) ll_point_container.getChildAt(j)).setImageResource(R.mipmap.ic_pager_indecator_press);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The skip button only stops the timer and calls handleSkipOut; unlike the end of the
        // countdown, it doesn't call finishTimeDown.
        switch (v.getId()) {
            case R.id.ttvSkipAdv:
                stopTimer();//停止广告滚动
                if (pictureSplashEvent != null) {
                    pictureSplashEvent.handleSkipOut();
                }
                break;
        }
    }

    /**
     * Optional, and every call site checks it for null, so without a listener clicks, skips and
     * the end of the countdown only stop or leave the timer.
     */
    private PictureSplashEvent pictureSplashEvent = null;

    public PictureSplashEvent getPictureSplashEvent() {
        return pictureSplashEvent;
    }

    public void setPictureSplashEvent(PictureSplashEvent pictureSplashEvent) {
        this.pictureSplashEvent = pictureSplashEvent;
    }


    /**
     * Called from SplashBehaviourManager.stopTimer; it only clears the tick loop and calls no
     * listener.
     */
    public void stopTimer() {
        removeMsgs();
    }

    @Override
    public void onResume() {
        // After a clicked ad, the pager goes back to that ad and the listener is told; the timer
        // is not restarted here.
        if (mAdvClickedPos != -1) {
            mUiTabViewPager.setCurrentItem(mAdvClickedPos);
            if (pictureSplashEvent != null) {
                pictureSplashEvent.flashOnResume();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops every pending tick and message, so none of them runs on a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void setBottomImage() {
        // A non-empty URL takes priority and is loaded with ImageLoader; with no URL and a
        // resource id of 0, the logo keeps what the layout gives it.
        if (TextUtils.isEmpty(bottomImageLogoUrl)) {
            if (bottomImageLogoResId != 0) {
                iv_bottom_logo.setImageResource(bottomImageLogoResId);
            }
        } else {
            ImageLoader.with(getActivity()).load(bottomImageLogoUrl).into(iv_bottom_logo);
        }
    }

    /********
     * event start
     *****/
    //点击事件 跳过事件 回调
    public interface PictureSplashEvent {
        /**
         * Gets the clicked entry and its page index.
         */
        void handleSplashClick(SplashExtendList splashExtendList, int position);

        /**
         * Called by the skip button after the timer stops.
         */
        void handleSkipOut();

        /**
         * Called from go2Index when the countdown ends.
         */
        void finishTimeDown();

        /**
         * Called from onResume once an ad has been clicked.
         */
        void flashOnResume();
    }

    /********
     * event end
     *****/
}
