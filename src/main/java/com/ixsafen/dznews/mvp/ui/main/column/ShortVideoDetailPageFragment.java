/*
 * Shows one short video inside a swipeable detail pager. It reads a news item and its list
 * position from the arguments, fills in the title, remark and counters, and sets up the player
 * with a cover that starts playback. Playback is started by autoPlay, which posts a delayed
 * message to a handler that holds the page weakly. A ShortVideoPlayEvent for another position
 * releases this player and cancels that message, while a matching event calls autoPlay. Like,
 * collect and comment taps update the item, the on-screen count and the presenter, and net changes
 * are tallied in mDataChangeCount so the host activity can tell whether anything differs from the
 * start.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.NumberRuleUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.main.DaggerShortVideoDetailPageComponent;
import com.ixsafen.dznews.di.module.main.ShortVideoDetailPageModule;
import com.ixsafen.dznews.event.ShortVideoAutoPlayEvent;
import com.ixsafen.dznews.event.ShortVideoPlayEvent;
import com.ixsafen.dznews.event.ShortVideoScrollEvent;
import com.ixsafen.dznews.mvp.contract.main.ShortVideoDetailPageContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.ShortVideoDetailPagePresenter;
import com.ixsafen.dznews.mvp.ui.main.activity.CommentActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.ShortVideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.widget.video.ShortVideoPlayer;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Also serves as the share callback: showShareDialog passes this page to ShareDialog as the
 * listener, and presenter results come back through the View methods such as handleCommentSuccess.
 */
public class ShortVideoDetailPageFragment extends HBaseFragment<ShortVideoDetailPagePresenter>
        implements BaseShareUtil.IShareCallBack, ShortVideoDetailPageContract.View {

    /**
     * Argument key for the list position. The news item travels under the literal
     * "SimpleNewsData", which newInstance and initBundle must spell the same way.
     */
    private static final String KEY_NEWS_POSITION = "KEY_NEWS_POSITION";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;


    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_comment)
    ImageView ivComment;

    /**
     * Overlay icon that is shown when playback completes, fails or is paused by a tap, and hidden
     * when play is requested or resumed.
     */
    @BindView(R.id.iv_short_video_player_state)
    ImageView ivState;

    /**
     * 短视频播放器
     */
    @BindView(R.id.gsy_video_player)
    ShortVideoPlayer mShortVideoPlayer;


    /**
     * Created on the first share tap and reused, with its data reloaded on each show.
     */
    private ShareDialog mShareDialog;

    private SimpleNews mSimpleNews;//详情数据
    /**
     * Defaults to -1 when the argument is missing. It is compared against ShortVideoPlayEvent
     * positions and given to the player as its play position.
     */
    private int mPosition;//列表所在position

    /**
     * Net count of changes since the page opened. A toggle adds one and toggling back subtracts
     * one, so like then collect gives 2, while collect then uncollect returns to 0. The host
     * activity only learns whether the count is nonzero.
     */
    private int mDataChangeCount = 0;//数据变更标识
    private boolean hasLike = false;
    /**
     * Flips on every like change, so an even number of changes counts as no change.
     */
    private boolean hasLikeStateChanged = false;
    private boolean hasCollect = false;
    private boolean hasCollectStateChanged = false;
    /**
     * True from the moment this page opens the comment screen until that result returns. It is
     * sent with ShortVideoAutoPlayEvent when a video ends or fails.
     */
    private boolean isAutoPlaySelf = false;


    /**
     * Text last returned from the comment screen. It is passed back in when that screen reopens
     * and cleared once a comment is accepted.
     */
    private String mCommentContent;


    /**
     * Created lazily by autoPlay, so it stays null until this page is first asked to play.
     */
    private MyHandler myHandler;

    /**
     * Packs the item and its position into the fragment arguments, which initBundle reads back.
     */
    public static ShortVideoDetailPageFragment newInstance(SimpleNews simpleNews, int index) {
        ShortVideoDetailPageFragment fragment = new ShortVideoDetailPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("SimpleNewsData", simpleNews);
        args.putInt(KEY_NEWS_POSITION,index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the Dagger component for this page and injects the presenter through the generated
     * members injector.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerShortVideoDetailPageComponent
                .builder()
                .appComponent(appComponent)
                .shortVideoDetailPageModule(new ShortVideoDetailPageModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.list_item_short_video_detail;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mSimpleNews = bundle.getParcelable("SimpleNewsData");
            mPosition = bundle.getInt(KEY_NEWS_POSITION,-1);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Precondition: initBundle must have supplied a news item before this runs.
        tvTitle.setText(mSimpleNews.getTitle());

        // With no remark, the view is made invisible rather than gone and given a fixed 40dp
        // height, so it still takes up space in the layout.
        if (TextUtils.isEmpty(mSimpleNews.getMeno())) {
            tvRemark.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = tvRemark.getLayoutParams();
            layoutParams.height = (int) DeviceUtils.dpToPixel(mContext, 40);
            tvRemark.setLayoutParams(layoutParams);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(mSimpleNews.getMeno());
            tvRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
            // The listener only posts scroll events and returns false, so the scrolling movement
            // method still handles the touch itself.
            tvRemark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v instanceof TextView) {
                        TextView textView = (TextView) v;
                        // Only a remark with more lines than its limit can scroll, so shorter
                        // remarks post no events.
                        if (textView.getLineCount() > textView.getMaxLines()) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    EventBus.getDefault().post(new ShortVideoScrollEvent(true));
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    int scrollY = textView.getScrollY();
                                    int totalLines = textView.getLineCount();
                                    int maxLines = textView.getMaxLines();
                                    int lineHeight = textView.getLineHeight();

                                    // Reports true while the offset stays within the scrollable
                                    // range, which is the surplus lines times the line height,
                                    // plus one pixel of slack. With 10 lines, 4 visible and 20px
                                    // each, the range is 120, so scrollY 121 still reports true
                                    // and 122 reports false.
                                    if (scrollY >= 0 &&
                                            scrollY - 1 <= (totalLines - maxLines) * lineHeight) {
                                        EventBus.getDefault().post(new ShortVideoScrollEvent(true));
                                    } else {
                                        EventBus.getDefault().post(new ShortVideoScrollEvent(false));
                                    }
                                    break;
                                default:
                                    // Up, cancel and any other action end the gesture with false.
                                    EventBus.getDefault().post(new ShortVideoScrollEvent(false));
                                    break;

                            }
                        }
                    }
                    return false;
                }
            });
        }


        tvLikeNum.setText(NumberRuleUtil.commonRule(mSimpleNews.getLikes()));
        tvCollectNum.setText(NumberRuleUtil.commonRule(mSimpleNews.getCollections()));
        tvCommentNum.setText(NumberRuleUtil.commonRule(mSimpleNews.getComments()));

        // Like and collect state come from DUtils lookups by news id, not from the item's counts.
        hasLike = DUtils.checkLiked(mContext, mSimpleNews.getId());
        if (hasLike) {
            ivLike.setImageResource(R.mipmap.ic_liked_short_video);
        } else {
            ivLike.setImageResource(R.mipmap.ic_like_short_video);
        }

        hasCollect = DUtils.checkCollection(mContext, mSimpleNews.getId());
        if(hasCollect){
            ivCollect.setImageResource(R.mipmap.ic_collected_short_video);
        }else{
            ivCollect.setImageResource(R.mipmap.ic_collect_short_video);
        }


        //init Cover
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_short_video_player_cover, null);
        ImageView coverImage = view.findViewById(R.id.video_player_cover_image);
        ImageView coverStart = view.findViewById(R.id.video_player_cover_start);

        // Tapping the cover goes through the same delayed start as an incoming play event.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoPlay();
            }
        });

        ImageLoader.with(mContext).placeHolder(R.color.black).load(mSimpleNews.getImgUrl()).into(coverImage);

        // The play tag and play position identify this player to the shared video manager. Caching
        // while playing is on, and full-screen locking is off.
        new GSYNewVideoOptionBuilder()
                .setThumbImageView(view)
                .setUrl(mSimpleNews.getVodUrl())
                .setPlayTag(getVideoPlayTag())
                .setPlayPosition(mPosition)
                .setNeedLockFull(false)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion or error, the state icon returns, the audio focus
                        // requested in MyHandler is released, and a ShortVideoAutoPlayEvent
                        // carries isAutoPlaySelf and this item's getModliarId to subscribers.
                        ivState.setVisibility(View.VISIBLE);
                        SpeechSynthesizerManage.instance().releaseAudioFocus();
                        EventBus.getDefault().post(new ShortVideoAutoPlayEvent(isAutoPlaySelf, mSimpleNews.getModliarId()));
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        ivState.setVisibility(View.VISIBLE);
                        SpeechSynthesizerManage.instance().releaseAudioFocus();
                        EventBus.getDefault().post(new ShortVideoAutoPlayEvent(isAutoPlaySelf, mSimpleNews.getModliarId()));
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                        // A tap on a blank area toggles play. Playing pauses and shows the icon,
                        // paused resumes and hides it, and any other state pauses with the icon
                        // hidden.
                        if (mShortVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                            GSYVideoManager.onPause();
                            ivState.setVisibility(View.VISIBLE);
                        } else if (mShortVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                            GSYVideoManager.onResume();
                            ivState.setVisibility(View.GONE);
                        } else {
                            GSYVideoManager.onPause();
                            ivState.setVisibility(View.GONE);
                        }
                    }
                })
                .build(mShortVideoPlayer);
        mShortVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Every action is ignored when no news item was supplied.
     */
    @OnClick({R.id.iv_like, R.id.iv_collect, R.id.iv_comment, R.id.iv_share, R.id.tv_remark, R.id.tv_title})
    public void onClick(View view) {
        if (mSimpleNews == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_like:
                // Liking only goes one way here: a tap on an already liked item does nothing. An
                // unlike can only arrive through the detail page result.
                if (!hasLike) {
                    DUtils.doNewsLiked(mContext, mSimpleNews.getId(), true);
                    hasLike = true;
                    ivLike.setImageResource(R.mipmap.ic_liked_short_video);
                    // The count is raised locally and written back to the item before the
                    // presenter reports the like; for example, 99 likes shows and stores 100.
                    long likeNum = mSimpleNews.getLikes() + 1;
                    tvLikeNum.setText(NumberRuleUtil.commonRule(likeNum));
                    mSimpleNews.setLikes(likeNum);
                    DZToastUtil.showShort(R.string.like_succ);
                    mPresenter.likeNews(mSimpleNews.getId());

                    // Each like change flips the flag. Two flips cancel, so the counter goes up on
                    // one change and back down on the next.
                    hasLikeStateChanged = !hasLikeStateChanged;
                    if (hasLikeStateChanged) {
                        mDataChangeCount++;
                        notifyActivityDataChanged();
                    } else {
                        mDataChangeCount--;
                        notifyActivityDataChanged();
                    }
                }
                break;

            case R.id.iv_collect:
                // Collect toggles both ways and moves the stored count by one in each direction;
                // for example, 5 becomes 4 on cancel and 6 on collect.
                if (hasCollect) {
                    DUtils.cancelCollectNews(mContext, mSimpleNews.getId());
                    hasCollect = false;
                    ivCollect.setImageResource(R.mipmap.ic_collect_short_video);
                    long collectNum = mSimpleNews.getCollections() - 1;
                    tvCollectNum.setText(NumberRuleUtil.commonRule(collectNum));
                    mSimpleNews.setCollections(collectNum);
                    DZToastUtil.showShort(R.string.collect_cancel);
                    mPresenter.cancelCollectNews(mSimpleNews.getId());
                } else {
                    DUtils.doCollectNews(mContext, mSimpleNews);
                    hasCollect = true;
                    ivCollect.setImageResource(R.mipmap.ic_collected_short_video);
                    long collectNum = mSimpleNews.getCollections() + 1;
                    tvCollectNum.setText(NumberRuleUtil.commonRule(collectNum));
                    mSimpleNews.setCollections(collectNum);
                    DZToastUtil.showShort(R.string.collect_success);
                    mPresenter.collectNews(mSimpleNews.getId());
                }
                // Collect followed by uncollect flips the flag twice, which moves mDataChangeCount
                // up by one and back down to its former value.
                hasCollectStateChanged = !hasCollectStateChanged;
                if (hasCollectStateChanged) {
                    mDataChangeCount++;
                    notifyActivityDataChanged();
                } else {
                    mDataChangeCount--;
                    notifyActivityDataChanged();
                }
                break;

            case R.id.iv_comment:
                // Commenting is allowed only when getCanComment() is 1. The flag marks this page
                // as the one that opened the comment screen, and any kept draft text is passed
                // back in.
                if (mSimpleNews.getCanComment() == 1) {
                    isAutoPlaySelf = true;
                    CommentActivity.startComment(this, mCommentContent);
                } else {
                    DZToastUtil.showShort(R.string.comment_no_agree);
                }
                break;

            case R.id.iv_share:
                showShareDialog();
                break;

            case R.id.tv_remark:
            case R.id.tv_title:
                // Rapid repeated taps on the title or remark are dropped so the detail page opens
                // once. The 4 passed here comes back as the request code handled in
                // onActivityResult.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                PageSkip.skipNewsDetailPage(this, mSimpleNews, 4);
                break;
        }
    }

    /**
     * Only a ShortVideoDetailActivity host is told. It receives true while the net change count is
     * nonzero, and false otherwise.
     */
    private void notifyActivityDataChanged() {
        if (mContext instanceof ShortVideoDetailActivity) {
            ((ShortVideoDetailActivity) mContext).setHasDataChanged(mDataChangeCount != 0);
        }
    }

    /**
     * Each show reloads the dialog with the current item's id, title, remark, share URL, image URL
     * and link URL. With no item, the dialog keeps whatever it last held.
     */
    private void showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(mContext);
        }
        if (mSimpleNews != null) {
            mShareDialog.initData(this, String.valueOf(mSimpleNews.getId()), mSimpleNews.getTitle(), mSimpleNews.getMeno(), mSimpleNews.getShareUrl(), mSimpleNews.getImgUrl(), mSimpleNews.getLinkUrl());
        }
        mShareDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    /**
     * Folds in results from child screens, then refreshes the host flag on every path except the
     * null-data return of request 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // isAutoPlaySelf is cleared first, so even a result with no data resets it. The
            // comment text is kept whatever the result code, so it reopens as a draft. It is sent
            // to the presenter only with result code 1 and nonempty text.
            case 3:
                isAutoPlaySelf = false;
                if (data == null) {
                    return;
                }
                mCommentContent = data.getStringExtra("KEY_COMMENT_CONTENT");
                if (resultCode == 1) {
                    if (!TextUtils.isEmpty(mCommentContent)) {
                        mPresenter.addComment(mSimpleNews.getId(), mCommentContent, mSimpleNews.getType());
                    }
                }
                break;

            // Like and collect state from the detail page are applied only when they differ from
            // the current state, moving the count by one and flipping the change flag. For
            // example, an item that is not liked with 7 likes becomes 8 when a like is returned.
            case 4:
                if (resultCode == 1 && data != null) {
                    boolean isLike = data.getBooleanExtra("KEY_NEWS_DETAIL_RESULT_IS_LIKE", false);
                    if (isLike != hasLike) {
                        hasLike = isLike;
                        long count;
                        if (isLike) {
                            ivLike.setImageResource(R.mipmap.ic_liked_short_video);
                            count = mSimpleNews.getLikes() + 1;
                        } else {
                            ivLike.setImageResource(R.mipmap.ic_like_short_video);
                            count = mSimpleNews.getLikes() - 1;
                        }
                        tvLikeNum.setText(NumberRuleUtil.commonRule(count));
                        mSimpleNews.setLikes(count);

                        hasLikeStateChanged = !hasLikeStateChanged;
                        if (hasLikeStateChanged) {
                            mDataChangeCount++;
                            notifyActivityDataChanged();
                        } else {
                            mDataChangeCount--;
                            notifyActivityDataChanged();
                        }
                    }

                    // Collect state is reconciled the same way, independently of the like result.
                    boolean isCollect = data.getBooleanExtra("KEY_NEWS_DETAIL_RESULT_IS_COLLECT", false);
                    if (isCollect != hasCollect) {
                        hasCollect = isCollect;
                        long count;
                        if (isCollect) {
                            ivCollect.setImageResource(R.mipmap.ic_collected_short_video);
                            count = mSimpleNews.getCollections() + 1;
                        } else {
                            ivCollect.setImageResource(R.mipmap.ic_collect_short_video);
                            count = mSimpleNews.getCollections() - 1;
                        }
                        tvCollectNum.setText(NumberRuleUtil.commonRule(count));
                        mSimpleNews.setCollections(count);

                        hasCollectStateChanged = !hasCollectStateChanged;
                        if (hasCollectStateChanged) {
                            mDataChangeCount++;
                            notifyActivityDataChanged();
                        } else {
                            mDataChangeCount--;
                            notifyActivityDataChanged();
                        }
                    }
                }
                break;
        }
        // Sent again after every result, so the host flag matches mDataChangeCount even when
        // nothing changed here.
        notifyActivityDataChanged();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The tag is the column name string followed by the news id, or by the list position when
     * there is no item; for example, id 42 gives that string plus "42".
     */
    private String getVideoPlayTag() {
        return getString(R.string.column_short_video) + String.valueOf(mSimpleNews == null ? mPosition : mSimpleNews.getId());
    }

    /**
     * For pages whose position does not match, a playing video is released, the cover is shown
     * again and any pending delayed start is dropped. The page whose position matches starts
     * playing.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ShortVideoPlayEvent event) {
        if (mPosition != event.getPosition()) {
            if (mShortVideoPlayer != null) {
                if (mShortVideoPlayer.isInPlayingState()) {
                    mShortVideoPlayer.release();
                    mShortVideoPlayer.getThumbImageView().setVisibility(View.VISIBLE);
                }
            }
            // the handler only exists once this page has been asked to play
            if (myHandler != null && myHandler.hasMessages(0)) {
                myHandler.removeMessages(0);
            }
        } else {
            autoPlay();
        }
    }


    /**
     * Hides the state icon and schedules message 0 after 300 ms. Repeated calls can queue several
     * messages, but handleMessage starts the player only when it is not already playing, and an
     * event for another page removes all pending messages.
     */
    public void autoPlay() {
        ivState.setVisibility(View.GONE);
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        myHandler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Holds the fragment weakly, so a pending delayed message does not keep a destroyed page
     * reachable.
     */
    static class MyHandler extends Handler {
        private WeakReference<ShortVideoDetailPageFragment> pageFragmentWeakReference;

        MyHandler(ShortVideoDetailPageFragment fragment) {
            pageFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (pageFragmentWeakReference.get() != null) {
                // Audio focus is requested on every handled message, before the player is checked,
                // and is released again in the completion and error callbacks.
                SpeechSynthesizerManage.instance().requestAudioFocus();
                ShortVideoDetailPageFragment fragment = pageFragmentWeakReference.get();
                if (fragment.mShortVideoPlayer != null) {
                    // Only a player that is not already playing is started, so duplicate messages
                    // have no further effect.
                    if (!fragment.mShortVideoPlayer.isInPlayingState()) {
                        fragment.mShortVideoPlayer.startPlayLogicJudgeWifi();
                    }
                }
            }
        }
    }

    /**
     * Reports a completed share to the presenter, with the platform converted to its numeric type
     * by BaseShareUtil.changePlatform.
     */
    @Override
    public void shareSuccess(SHARE_MEDIA share_media) {
        if (share_media == null || mSimpleNews == null) {
            return;
        }
        int shareType = BaseShareUtil.changePlatform(share_media);
        mPresenter.shareSuccess(mSimpleNews.getId(), shareType, mSimpleNews.getType());
    }

    /**
     * Called after the presenter accepts a comment. The count rises by one, the kept draft is
     * cleared so the next comment screen opens empty, and the change count goes up with no
     * matching decrement.
     */
    @Override
    public void handleCommentSuccess() {
        long commentNum = mSimpleNews.getComments() + 1;
        tvCommentNum.setText(NumberRuleUtil.commonRule(commentNum));
        mSimpleNews.setComments(commentNum);
        if (!TextUtils.isEmpty(mCommentContent)) {
            mCommentContent = "";
        }
        mDataChangeCount++;
        notifyActivityDataChanged();
    }
}
