/*
 * Shows a video player above two tabs, a program list and a comment page, for one SimpleNews item
 * read from the launch bundle. initBundle runs before initWidget and fills in the item, its id and
 * link, and the per-item play tag that the player is built with. The program-list tab calls back
 * through the pager adapter into autoPlay, which loads another video into the same player. Pause,
 * resume and destroy act on the shared GSYVideoManager only while its play tag equals this page's
 * tag. Entry and leave statistics bracket the page's life.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramCommentFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramMenuFragment;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;

/**
 * 直播间节目单
 */
@Route(path = "/news/LiveMenuDetailActivity")
public class LiveMenuDetailActivity extends HBaseActivity
        implements ViewPager.OnPageChangeListener {


    /**
     * Item read from the bundle. Its image and video URLs feed the player, and it is handed whole
     * to the program-list fragment.
     */
    private SimpleNews mSimpleNews;

    /**
     * Play tag for the player and the shared GSYVideoManager. initBundle appends the item id, so
     * item 42 gives "LiveMenuDetailActivity42", which lets the lifecycle methods tell this page's
     * playback apart from another page's.
     */
    private String TAG = "LiveMenuDetailActivity";

    @BindView(R.id.liveDetailPlayer)
    LiveGSYVideoPlayer livePlayer;

    private String[] tabs = new String[]{"节目单", "边看边聊"};

    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTagLayout;
    @BindView(R.id.viewpager_content_view)
    NoScrollViewPager mViewPager;
    private TabPagerAdapter mViewPageAdapter;

    /**
     * Whether the shared manager was playing when onPause ran; onResume resumes only if this was
     * true.
     */
    private boolean isPlaying = false;

    /**
     * These stay 0 and null when the bundle has no item, and are still passed to the statistics
     * calls and the comment fragment.
     */
    private long mSimpleNewsId;
    private String mSimpleNewsUrl;


    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null bundle returns false without calling super or recording entry.
        if (bundle != null) {
            mSimpleNews = bundle.getParcelable("SimpleNewsData");
            if (mSimpleNews != null) {
                mSimpleNewsId = mSimpleNews.getId();
                mSimpleNewsUrl = mSimpleNews.getLinkUrl();
                TAG += mSimpleNewsId;
            }

            // Entry is recorded even when no item was found, with id 0.
            BjdStatisticUtils.build().comeIn(this, String.valueOf(mSimpleNewsId), mSimpleNewsUrl);

            return super.initBundle(bundle);
        } else {
            return false;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        setStatusBarState();

        initPlayer();

        initTabPage();
    }

    private void setStatusBarState() {
        SystemBarUtils.setDColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }


    private void initPlayer() {
        // Sizes the player before building it: the width is the screen width and the height is
        // 0.5625 of it, a 16:9 box. A width of 1080 gives 607 after the int cast drops the .5, and
        // requestLayout applies the changed params.
        ViewGroup.LayoutParams lp = livePlayer.getLayoutParams();
        lp.width = (int) DeviceUtils.getScreenWidth(this);
        lp.height = (int) (lp.width * 0.5625);
        livePlayer.requestLayout();

        // Cover view shown before playback. Its start icon begins play through the player's Wi-Fi
        // check, and its image shows the item's picture, or loads an empty URL when none is set.
        View thumbImageView = LayoutInflater.from(this).inflate(R.layout.video_player_cover_layout, null);
        ImageView imageView = thumbImageView.findViewById(R.id.video_player_cover_image);
        ImageView startIamgeView = thumbImageView.findViewById(R.id.video_player_cover_start);
        startIamgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livePlayer.startPlayLogicJudgeWifi();
            }
        });
        ImageLoader.with(this).load(TextUtils.isEmpty(mSimpleNews.getImgUrl()) ? "" : mSimpleNews.getImgUrl()).into(imageView);

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Lazy setup defers preparing the URL until play starts, and touch gestures and play
        // caching are off. The play tag ties this player to the TAG checks in the lifecycle
        // methods.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(TextUtils.isEmpty(mSimpleNews.getVodUrl()) ? "" : mSimpleNews.getVodUrl())
                .setThumbImageView(thumbImageView)
                .setSetUpLazy(true)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayTag(TAG)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // On completion the player first leaves fullscreen if it is in it, then every
                    // video held by the shared manager is released.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        //如果是全屏的情况
                        if (livePlayer.isIfCurrentIsFullscreen()) {
                            livePlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    // A play error takes the same exit path as completion: leave fullscreen, then
                    // release all videos.
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        //如果是全屏的情况
                        if (livePlayer.isIfCurrentIsFullscreen()) {
                            livePlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                }).build(livePlayer);

        // The back button is made visible; its handler below leaves fullscreen first and finishes
        // the page only when not fullscreen.
        livePlayer.getBackButton().setVisibility(View.VISIBLE);
        livePlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens fullscreen in this activity's window; the two true flags are the library's
                // action-bar and status-bar options.
                livePlayer.startWindowFullscreen(LiveMenuDetailActivity.this, true, true);
            }
        });

        livePlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livePlayer.isIfCurrentIsFullscreen()) {
                    livePlayer.onBackFullscreen();
                } else {
                    PageSkip.finishActivity(LiveMenuDetailActivity.this);
                }
            }
        });
    }

    private void initTabPage() {
        // Titles come from the tabs array, so the pager has two pages.
        mViewPageAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mViewPageAdapter);
        // Tab text and indicator use the app color from DUtils, and unselected text is black.
        mTagLayout.setSmoothScrollingEnabled(false);
        mTagLayout.setTextSelectColor(DUtils.getAppColor(this));
        mTagLayout.setTextUnselectColor(getResources().getColor(R.color.black));
        mTagLayout.setIndicatorColor(DUtils.getAppColor(this));
        // Linked only after setAdapter, because the tab strip builds its tabs from the adapter's
        // page titles.
        mTagLayout.setViewPager(mViewPager);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Builds the two tab fragments and is handed to the program-list fragment as its bridge, so a
     * selection there plays in this activity's player.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter
            implements ProgramMenuFragment.ActvityBridge {

        /**
         * Titles are read from the enclosing activity's tabs array.
         */
        private String[] mTabs = tabs;

        public TabPagerAdapter(FragmentManager fm, String[] tabs) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabs != null ? mTabs.length : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the program list, which gets the whole item and this adapter as its
            // bridge. Any other position gets the comment page for the item's id and link, with a
            // last argument of 0.
            if (position == 0) {
                ProgramMenuFragment fragment = ProgramMenuFragment.newInstance(mSimpleNews);
                fragment.setActvityBridge(this);
                return fragment;
            } else {
                return ProgramCommentFragment.newInstance(mSimpleNewsId, mSimpleNewsUrl, 0);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and rebuild the fragments rather
            // than keep the existing ones.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs[position];
        }

        /**
         * Called by the program list; click is true, so playback goes through the start button.
         */
        @Override
        public void autoPalyVideo(SimpleNews simpleNews) {
            autoPlay(simpleNews, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onPause() {
        super.onPause();

        // The playing state is captured before pausing. After the pause the manager would no
        // longer report playing, and onResume could not tell whether to resume.
        GSYVideoManager manager = GSYVideoManager.instance();
        isPlaying = manager.isPlaying();
        // Pauses only when the playing video carries this page's tag, so another page's player is
        // left alone.
        if (isPlaying && manager.getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if it was playing at pause time and the manager's tag is still this page's.
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BjdStatisticUtils.build().leave(this, String.valueOf(mSimpleNewsId), mSimpleNewsUrl);

        // Releases videos only if the shared manager's current tag is this page's.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.releaseAllVideos();
        }
    }


    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it closed a fullscreen window, which consumes the
        // press; otherwise the page closes normally.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Does nothing if the player or item is null or the item has no video URL. Otherwise it sets
     * the URL lazily without caching, with the title or an empty string. It then starts play: with
     * click true by clicking the start button, so the player's own start handling runs, and
     * otherwise by calling startPlayLogic directly.
     */
    private void autoPlay(SimpleNews simpleNews, boolean click) {
        if (livePlayer != null && simpleNews != null && !TextUtils.isEmpty(simpleNews.getVodUrl())) {
            livePlayer.setUpLazy(simpleNews.getVodUrl(), false, null, null,
                    TextUtils.isEmpty(simpleNews.getTitle()) ? "" : simpleNews.getTitle());
            if (click) {
                livePlayer.getStartButton().performClick();
            } else {
                livePlayer.startPlayLogic();
            }
        }
    }

    /**
     * Starts playback directly, without the start-button click.
     */
    private void autoPlay(SimpleNews simpleNews) {
        autoPlay(simpleNews, false);
    }
}
