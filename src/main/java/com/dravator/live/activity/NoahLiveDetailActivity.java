/*
 * Shows one live event's detail screen: a header video player above a paged list of reports, where
 * each report can be liked or commented on. Opening the screen reads the live id from the bundle,
 * finds the views and builds the player, then asks the injected presenter for the live detail and
 * the first page of reports. The presenter answers through View callbacks such as
 * showLiveDetailInfo, showReportList and the operate…Success methods. While the screen is resumed,
 * a timer repeats both requests every fifteen seconds, and onPause cancels it. Click handlers and
 * callbacks share the fields for the player, the comment box and the chosen report, so addLike or
 * addComment must set that report before the presenter replies.
 */
package com.dravator.live.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.OnLiveEventClickListener;
import com.dravator.live.R;
import com.dravator.live.adapter.NoahLiveReportsAdapter;
import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.di.DaggerNoahLiveDetailComponent;
import com.dravator.live.di.NoahLiveDetailModule;
import com.dravator.live.entity.NoahLiveCommentEntity;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.NoahLiveUser;
import com.dravator.live.presenter.NoahLiveDetailPresenter;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The class is abstract, so only a concrete subclass can be started. Calls such as onShareClick,
 * goToLoginActivity, loadUserInfo and scrollToFinishActivity have no body in this class. The
 * activity is both the presenter's view and the click listener for the header controls and the
 * report list items.
 */
public abstract class NoahLiveDetailActivity extends HBaseRecyclerViewActivity<NoahLiveDetailPresenter>
                                    implements NoahLiveDetailContract.View, NoahLiveReportsAdapter.ViewClickListener, View.OnClickListener, OnLiveEventClickListener{
    protected LiveGSYVideoPlayer mGSYPlayer;
    /**
     * Inflated cover layout handed to the player as its thumb view. It holds the cover image, the
     * wifi or status alert row, and the big start icon that playVideo and updatePlayerState show
     * and hide.
     */
    protected View mCoverView;
    protected ImageView mCoverImageView;
    protected Button mDetailBtn;
    protected EditText mCommentEt;
    protected TextView mJoinPeopleTextView;
    protected TextView mTitleTextView;
    protected TextView mShrinkTitleTextView;
    protected TextView mLiveStatusTextView;
    protected TextView mSummaryTextView;
    protected ImageView mSpreadPlayerIV;
    protected ImageView mStartIv;

    protected RelativeLayout mPlayerRl;
    protected RelativeLayout mCommentInputRl;
    protected LinearLayout mWifiAlertLL;
    protected TextView mContinueBtn;
    protected TextView mWifiAlertTextView;
    protected Button mSendCommentBtn;
    /**
     * Replaced by resetTimer on every resume and cancelled in onPause. It is null only before the
     * first resume.
     */
    protected Timer mRefreshTimer = null;
    /**
     * The report last picked by addLike or addComment. The like and comment success callbacks
     * change this entity in place and then redraw the adapter.
     */
    protected NoahLiveReportEntity mReportOrLikeData;
    /**
     * Starts true. setFixLiveInfo clears it, so the cover, title and summary are filled from the
     * first detail response only, while later timer refreshes update just the status parts.
     */
    protected boolean isUpdateLiveInfo = true;
    /**
     * Starts at -1, so the first detail of a type "4" live always differs and runs
     * updatePlayerState. After that it holds the last value applied, so repeated refreshes with
     * the same value leave the player alone.
     */
    protected int mShowPlayView = -1;
    /**
     * Toggled by the detail button. It starts false, so the summary begins hidden.
     */
    protected boolean isShowSummary = false;
    /**
     * True while the header player is at full size. onClick flips it, and the play error callback
     * reads it to choose whether the top bar is visible.
     */
    protected boolean isSpreadVideoPlayer = true;

    protected NoahLiveEntity mLive;
    /**
     * addLike and addComment treat null as no logged-in user and send the user to login instead of
     * the presenter.
     */
    protected NoahLiveUser mLiveUser;
    protected long mLiveId;
    /**
     * Updated only when a scroll settles. The refresh timer reloads page one only while this is 0
     * or 1, so a reader deep in the list is not jumped back.
     */
    protected int mFirstVisiblePosition;
    /**
     * Full-size player width and height in pixels, set once in initWidget. Both animators scale
     * from these values.
     */
    protected int mVideoWidth;
    protected int mVideoHeight;
    /**
     * Height-to-width factor of 0.5625. With a 1080 px wide screen the player gets a height of
     * (int)(1080 × 0.5625) = 607 px.
     */
    public static final Float VIDEO_WIDTH_HEIGHT_RATIO= 9/16f;
    public static final String KEY_LIVE_ID = "key_live_id";
    public static final int ANIMATION_DURATION = 300;
    /**
     * The shrunk player is 40% of the full size, plus padding, at the end of
     * startScaleDownAnimator.
     */
    public static final float SCALE_SMALL_RATIO = 0.4f;

    /**
     * Play tag given to the player and, as a prefix, to the adapter. Every GSYVideoManager check
     * in this class compares against it, so pause, resume and release only act when this screen's
     * video is current.
     */
    public static final String TAG_LIVE_PLAYER = "tag_live_player";
    /**
     * Period in seconds. resetTimer multiplies it by 1000, giving 15000 ms for both the first
     * delay and the repeat interval.
     */
    protected final int TIMER_EXECUTE_PERIOD = 15;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoahLiveDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .noahLiveDetailModule(new NoahLiveDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.noah_live_activity_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mLiveId = bundle.getLong(KEY_LIVE_ID);
            return super.initBundle(bundle);
        } else {
            return false;
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mGSYPlayer = findViewById(R.id.gsy_player);
        mDetailBtn = findViewById(R.id.btn_detail);
        mJoinPeopleTextView = findViewById(R.id.tv_join_people_num);
        mTitleTextView = findViewById(R.id.tv_title);
        mShrinkTitleTextView = findViewById(R.id.tv_player_title);
        mPlayerRl = findViewById(R.id.rl_player);
        mLiveStatusTextView = findViewById(R.id.tv_status);
        mSummaryTextView = findViewById(R.id.tv_summary);
        mSpreadPlayerIV = findViewById(R.id.iv_right_tag);
        // Inflated without a parent because it is passed to the player as a thumb view in
        // initGsyPlayer, not added to this layout directly.
        mCoverView = LayoutInflater.from(this).inflate(R.layout.noah_live_cover_detail_head_video_player, null);
        mCoverImageView = mCoverView.findViewById(R.id.iv_player_cover);
        mCoverImageView.setImageResource(NoahLiveConfigure.getPlaceHolderBig16_9());
        mWifiAlertLL = mCoverView.findViewById(R.id.ll_player_alert);
        mContinueBtn = mCoverView.findViewById(R.id.tv_player_alert);
        mWifiAlertTextView = mCoverView.findViewById(R.id.tv_wifi_alert);
        mStartIv = mCoverView.findViewById(R.id.iv_big_start);
        // The big start icon plays whatever URL playVideo last passed to setUp.
        mStartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGSYPlayer.startPlayLogic();
            }
        });

        mCommentInputRl = findViewById(R.id.rl_comment_input_layout);
        mCommentEt = findViewById(R.id.et_ccontent);

        mDetailBtn.setOnClickListener(this);
        mSpreadPlayerIV.setOnClickListener(this);
        mSendCommentBtn = findViewById(R.id.btn_sendComment);
        mSendCommentBtn.setOnClickListener(this);

        // Example: a 1080 px screen gives mVideoWidth 1080 and mVideoHeight 607, and both are
        // written into the player container's layout params.
        mVideoWidth = (int) DeviceUtils.getScreenWidth(this);
        mVideoHeight = (int)(mVideoWidth * VIDEO_WIDTH_HEIGHT_RATIO);
        mPlayerRl.getLayoutParams().width = mVideoWidth;
        mPlayerRl.getLayoutParams().height = mVideoHeight;

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            int firstVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mCommentInputRl.setVisibility(View.GONE);
                DeviceUtils.hideSoftKeyboard(NoahLiveDetailActivity.this, mCommentEt);
                switch (newState) {
                    // Only the settled position is saved, because the refresh timer reads it to
                    // decide whether the top of the list is on screen.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            mFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //当前播放的是详情页面的视频
                    if (GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)) {
                        // The play position lies outside the inclusive range first..last, for
                        // example position 0 while items 3 to 8 are visible.
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {

                            //滑出屏幕且不是全屏时释放
                            if (!GSYVideoManager.isFullState(NoahLiveDetailActivity.this)) {
                                GSYVideoManager.releaseAllVideos();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setRecylerMode(RecyclerMode.BOTTOM);

        showOrHideSummary(isShowSummary);

        initGsyPlayer();

        ((NoahLiveReportsAdapter)mAdapter).setPlayTagPrefix(TAG_LIVE_PLAYER);

        // The report list starts at the page number held in mPage from the base class, and
        // onLoadMore later requests further pages.
        mPresenter.getLiveDetail(mLiveId, 1);
        mPresenter.getReportList(mLiveId, mPage);
    }

    /**
     * Sets the player up lazily with an empty URL and the cover as its thumb. playVideo later
     * supplies the real stream through setUp. The callback leaves full screen and releases this
     * screen's video when playback ends. On an error it restores the top bar to match the spread
     * or shrunk state, because the shrink animation hides that bar.
     */
    protected void initGsyPlayer() {
        //增加封面
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setThumbImageView(mCoverView)
                .setSetUpLazy(true)
                .setUrl("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG_LIVE_PLAYER)
                .setVideoTitle(null)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (mGSYPlayer.isIfCurrentIsFullscreen()) {
                            mGSYPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)) {
                            GSYVideoManager.releaseAllVideos();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (isSpreadVideoPlayer) {
                            mGSYPlayer.getTopContainer().setVisibility(View.VISIBLE);
                        } else {
                            mGSYPlayer.getTopContainer().setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .build(mGSYPlayer);

        // Shows the top bar with share and back icons. Back goes through scrollToFinishActivity,
        // and the right-side icon calls onShareClick.
        mGSYPlayer.getTopContainer().setVisibility(View.VISIBLE);
        mGSYPlayer.getRightShareIcon().setImageResource(R.drawable.noah_live_ic_share_normal);
        mGSYPlayer.getRightShareIcon().setVisibility(View.VISIBLE);
        mGSYPlayer.getBackButton().setImageResource(R.drawable.noah_live_ic_video_player_back);
        mGSYPlayer.setShowTopContainer(true);

        //设置返回按键功能
        mGSYPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToFinishActivity();
            }
        });
        mGSYPlayer.addRightMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Passes this activity, which implements the adapter's ViewClickListener, so like and
        // comment taps on a report come back to addLike and addComment.
        NoahLiveReportsAdapter adapter = new NoahLiveReportsAdapter(this);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Thin light-gray line between report items, sized by the size_0_5 dimension.
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.size_0_5)
                .color(Color.parseColor("#D4D4D4"))
                .build();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        HToast.showShort(message);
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
     * The dialog cannot be cancelled by back or outside taps. Its only button dismisses it and
     * leaves the screen.
     */
    protected void showCloseDialog(final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        scrollToFinishActivity();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills the parts of the header that are set once from the first detail response, then clears
     * isUpdateLiveInfo so later refreshes skip them.
     */
    protected void setFixLiveInfo() {
        isUpdateLiveInfo = false;
        ImageLoader.with(this)
                .placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9())
                .load(mLive.cover)
                .scale(1)
                .into(mCoverImageView);
        mTitleTextView.setText(mLive.topic);
        mShrinkTitleTextView.setText(mLive.topic);
        // An empty remark hides the detail button but keeps its space (INVISIBLE). The summary
        // text is then left unset, and showOrHideSummary keeps it hidden.
        if (TextUtils.isEmpty(mLive.remark)) {
            mDetailBtn.setVisibility(View.INVISIBLE);
        } else {
            mDetailBtn.setVisibility(View.VISIBLE);
            mSummaryTextView.setText(mLive.remark);
        }

        mSpreadPlayerIV.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshed on every detail response: the participant count text and the status dot and label.
     * States 32, 1 and 8 pick their own dot and string. Any other state falls through to the blue
     * dot and the live-in text.
     */
    protected void setUnFixLiveInfo() {
        mJoinPeopleTextView.setText(getString(R.string.noah_live_number_of_participants) + " ：" + mLive.numOfPartakeString);
        if (mLive.state == 32) {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_gray_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_live_over);
        } else if (mLive.state == 1) {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_gray_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_approve_in);
        } else if (mLive.state == 8) {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_orange_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_live_herald);
        } else {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_blue_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_live_in);
        }

        mLiveStatusTextView.setCompoundDrawablePadding((int) (DeviceUtils.dpToPixel(this, 5)));
    }

    @Override
    public void showLiveDetailInfo(NoahLiveEntity live) {
        if (live != null) {
            mLive = live;

            if (isUpdateLiveInfo) {
                setFixLiveInfo();
            }

            setUnFixLiveInfo();
            //线上视频直播才判断播放界面状态，因为其他类型的直播默认为显示视频播放界面
            if ("4".equals(mLive.type)) {
                if (mShowPlayView != mLive.showPlayView) {
                    updatePlayerState();
                }
            }
            if (mLive.state == 64) {
                //已删除
                showCloseDialog("该现场已被删除，看看其他现场吧~");
            }else if (mLive.state == 4) {
                //直播现场未通过审核
                showCloseDialog("该现场未通过审核，看看其他现场吧~");
            }

        }
    }

    /**
     * Saves the new showPlayView first so equal later values skip this method. Values 1 and 2
     * leave the player as it is, and 32 and 64 start playback. Any other value leaves full screen,
     * releases the player and hides the start icon. For 8 with a non-empty showState, the text is
     * shown in the alert row as a plain label.
     */
    protected void updatePlayerState(){
        //更新直播播放界面
        mShowPlayView = mLive.showPlayView;
        if (mShowPlayView == 1 || mShowPlayView == 2) { //只显示封面

        } else if (mShowPlayView == 32) { //可以播放

            playVideo();
        } else if (mShowPlayView == 64) { //可以播放

            playVideo();
        } else {


            //切换为非全屏
            if (mGSYPlayer.isIfCurrentIsFullscreen()) {
                mGSYPlayer.onBackFullscreen();
            }
            mGSYPlayer.release();

            mStartIv.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(mLive.showState) && mShowPlayView == 8) {
                mWifiAlertTextView.setVisibility(View.GONE);
                mWifiAlertLL.setVisibility(View.VISIBLE);
                mContinueBtn.setVisibility(View.VISIBLE);
                mContinueBtn.setText(mLive.showState);
                // The continue button may still carry the background and click listener set by
                // playVideo. Clearing both turns it into a label that does nothing when tapped.
                mContinueBtn.setBackground(null);
                mContinueBtn.setOnClickListener(null);
            } else {
                mWifiAlertLL.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns without touching the player when there is no stream URL. Otherwise it loads the URL
     * with caching and the topic as title. On wifi it starts at once. Off wifi it shows the
     * continue prompt and waits for the user.
     */
    protected void playVideo() {
        if (TextUtils.isEmpty(mLive.playStreamUrl)) {
            return;
        }
        mGSYPlayer.setUp
                (mLive.playStreamUrl, true, mLive.topic);
        //非wifi状态
        if (!DeviceUtils.isWifiOpen(this)) {
            mStartIv.setVisibility(View.GONE);
            mWifiAlertLL.setVisibility(View.VISIBLE);
            mWifiAlertTextView.setVisibility(View.VISIBLE);
            mContinueBtn.setText(R.string.noah_live_continue);
            mContinueBtn.setBackgroundResource(R.drawable.noah_live_btn_bg_start_live);
            // Starting from the prompt restores the start icon and hides the alert row, matching
            // the wifi branch.
            mContinueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGSYPlayer.startPlayLogic();
                    mStartIv.setVisibility(View.VISIBLE);
                    mWifiAlertLL.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            mWifiAlertLL.setVisibility(View.GONE);
            mGSYPlayer.startPlayLogic();
            mStartIv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showReportList(ArrayList<NoahLiveReportEntity> reports) {
        if (reports == null || reports.size() == 0) {
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<NoahLiveReportEntity>());
            } else {
                HToast.showShort(R.string.noah_live_no_more_data);
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(reports);
            } else {
                mAdapter.addData(reports);
            }
        }
    }

    @Override
    public void showNetErr(String msg) {
        HToast.showShort(msg);
    }

    @Override
    public void operateAddLikeSuccess(String msg) {
        if (TextUtils.isEmpty(mReportOrLikeData.liker)) {
            mReportOrLikeData.liker = mLiveUser.getUserNick();
        } else {
            mReportOrLikeData.liker = mReportOrLikeData.liker + "，" + mLiveUser.getUserNick();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void operateAddCommentSuccess(String msg) {
        mCommentInputRl.setVisibility(View.GONE);
        DeviceUtils.hideSoftKeyboard(this, mCommentEt);

        if (mLive.commentApproveType != 2) {
            HToast.showShort(R.string.noah_live_comment_success_approve);
        } else {
            HToast.showShort(R.string.noah_live_comment_success);

            NoahLiveCommentEntity comment = new NoahLiveCommentEntity();
            comment.ccontent = mCommentEt.getText().toString();
            comment.reviewer = mLiveUser.getUserNick();
            if (mReportOrLikeData.comments == null) {
                mReportOrLikeData.comments = new ArrayList<NoahLiveCommentEntity>();
            }
            mReportOrLikeData.comments.add(comment);

            mAdapter.notifyDataSetChanged();
        }
        mCommentEt.setText("");

    }

    @Override
    public void setEnableSendButton() {
        mSendCommentBtn.setClickable(true);
    }

    @Override
    public void addLike(NoahLiveReportEntity data) {
        if (mLiveUser != null) {
            mReportOrLikeData = data;
            mPresenter.addLike(data.reportId, mLiveUser.getUserNick(), mLiveUser.getAccount());
        } else {
            goToLoginActivity();
        }
    }

    @Override
    public void addComment(NoahLiveReportEntity data) {
        if (mLiveUser != null) {
            mReportOrLikeData = data;
            mCommentInputRl.setVisibility(View.VISIBLE);
            mCommentEt.requestFocus();
            DeviceUtils.showSoftKeyboard(this, mCommentEt);
        } else {
            goToLoginActivity();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getReportList(mLiveId, mPage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_detail) { // 详情
            isShowSummary = !isShowSummary;
            showOrHideSummary(isShowSummary);

        } else if (id == R.id.iv_right_tag) {// 点击图片控制视频播放器的大小
            isSpreadVideoPlayer = !isSpreadVideoPlayer;
            showOrHideVidePlayer(isSpreadVideoPlayer);
        } else if (id == R.id.btn_sendComment) { // 发表评论

            // Empty text shows a tip and returns before the button is disabled, so it stays
            // clickable.
            if (TextUtils.isEmpty(mCommentEt.getText().toString())) {
                HToast.showShort(R.string.noah_live_comment_empty_tips);
                return;
            }
            // 点击发送的时候先设置为不可点击状态，发表失败后再设置为可点击，防止用户多次点击发送，比较耗时请求后再点击发送后才有反应，需要点击多次

            mSendCommentBtn.setClickable(false);
            mPresenter.addComment(mLiveId, mReportOrLikeData.reportId, mCommentEt.getText().toString(),
                    mLiveUser.getUserNick(), mLiveUser.getAccount());
        }
    }

    /**
     * The button style always follows isShow. The summary itself becomes visible only once mLive
     * is loaded and has a non-empty remark, so the call from initData, made before any detail
     * arrives, always hides it.
     */
    protected void showOrHideSummary(boolean isShow) {
        if (isShow) {
            mDetailBtn.setBackgroundResource(R.drawable.noah_live_bg_detail_pressed);
            mDetailBtn.setTextColor(getResources().getColor(R.color.white));

            if (mLive != null && !TextUtils.isEmpty(mLive.remark)) {
                mSummaryTextView.setVisibility(View.VISIBLE);
            } else {
                mSummaryTextView.setVisibility(View.GONE);
            }
        } else { // 详情

            mDetailBtn.setBackgroundResource(R.drawable.noah_live_bg_detail_normal);
            mDetailBtn.setTextColor(Color.parseColor("#999999"));
            mSummaryTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the arrow icon and runs the matching animator on the player view. The caller has
     * already flipped isSpreadVideoPlayer.
     */
    protected void showOrHideVidePlayer(boolean isShow) {
        if (isShow) {
            mSpreadPlayerIV.setImageResource(R.drawable.noah_live_ic_spread_top);
            startScaleUpAnimator(mGSYPlayer);
        } else {
            mSpreadPlayerIV.setImageResource(R.drawable.noah_live_ic_spread_bottom);
            startScaleDownAnimator(mGSYPlayer);
        }
    }

    /**
     * Animates a factor from 1 to 0.4 over 300 ms. On each frame the player view and its container
     * are resized to factor × full size plus a 10 dp padding, the short title is widened, and the
     * player's top and bottom bars are hidden.
     */
    protected void startScaleDownAnimator(final View view) {

        final int viewPadding = (int)DeviceUtils.dpToPixel(this, 10);
        view.setPadding(0, viewPadding, viewPadding, 0);
        // 利用属性动画将View从原始尺寸缩小尺寸并往屏幕右下角移动
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(1, SCALE_SMALL_RATIO);

        translateAnimator.setDuration(ANIMATION_DURATION);
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (Float) animation.getAnimatedValue();

                ViewGroup.LayoutParams params = view.getLayoutParams();

                // Example with 1080×607 and a 30 px padding: at the last frame the height is
                // (int)(0.4×607+30) = 272 and the width is (int)(0.4×1080+30) = 462. The short
                // title is (int)(1080×0.6) = 648 px wide.
                params.height = (int)(currentValue * mVideoHeight + viewPadding);
                params.width = (int)(currentValue * mVideoWidth + viewPadding);
                mPlayerRl.getLayoutParams().height = (int)(currentValue * mVideoHeight + viewPadding);
                mPlayerRl.requestLayout();
                mShrinkTitleTextView.getLayoutParams().width = (int)(mVideoWidth * 0.6f);
                mTitleTextView.setVisibility(View.GONE);
                mGSYPlayer.getTopContainer().setVisibility(View.INVISIBLE);
                mGSYPlayer.getBottomContainer().setVisibility(View.INVISIBLE);
                mGSYPlayer.setSmallerWindowForJJRB(true);
            }
        });

        translateAnimator.start();
    }

    /**
     * Removes the padding, then animates from 0.4 back to 1 over 300 ms. With no padding term the
     * last frame lands exactly on mVideoWidth by mVideoHeight. Only the top bar is shown again
     * here.
     */
    protected void startScaleUpAnimator(final View view) {

        view.setPadding(0, 0, 0, 0);

        // 利用属性动画将View从缩小尺寸到原始尺寸并往屏幕左上角移动
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(SCALE_SMALL_RATIO, 1);
        translateAnimator.setDuration(ANIMATION_DURATION);
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();

                params.height = (int)(currentValue * mVideoHeight);
                params.width = (int)(currentValue * mVideoWidth);
                mPlayerRl.getLayoutParams().height = (int)(currentValue * mVideoHeight);
                mPlayerRl.requestLayout();

                // Width 0 collapses the short title while the full title is visible again.
                mShrinkTitleTextView.getLayoutParams().width = 0;
                mTitleTextView.setVisibility(View.VISIBLE);
                mGSYPlayer.setSmallerWindowForJJRB(false);
                mGSYPlayer.getTopContainer().setVisibility(View.VISIBLE);
            }
        });

        translateAnimator.start();

    }

    //暂停前是否正在播放
    private boolean isPlaying;
    @Override
    public void onPause() {
        super.onPause();

        GSYVideoManager videoManager = GSYVideoManager.instance();

        isPlaying = videoManager.isPlaying();
        //判断是否是播放列表界面的视频
        if (isPlaying) {
            if (videoManager.getPlayTag().equals(TAG_LIVE_PLAYER)) {
                GSYVideoManager.onPause();
            }
        }

        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadUserInfo();

        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)) {
            GSYVideoManager.onResume();
        }

        resetTimer();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so a new Timer is made each time. The
     * task first runs after 15 s, then every 15 s, on the timer's own thread.
     */
    protected void resetTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //还是加个判断，屏幕上还显示评论刷新会好点
                if (mFirstVisiblePosition <= 1) {
                    mPage = 1;
                    isRefresh = true;
                    mPresenter.getReportList(mLiveId, mPage);
                }
                // The detail is fetched on every tick. Since isUpdateLiveInfo is already false,
                // only the count, the status and, for type "4" lives, the player state can change.
                mPresenter.getLiveDetail(mLiveId, 1);
            }
        }, 1000 * TIMER_EXECUTE_PERIOD, 1000 * TIMER_EXECUTE_PERIOD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public boolean isBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return false;
        }
        return super.isBackPressed();
    }
}
