/*
 * Renders a live event's report feed as a multi-type list. Each item gets a reporter header, one
 * of four media layouts chosen by its item type, and a section of comments and likes. The field
 * showOperationLayoutPosition records the one row whose like/comment pop-out is open; tapping a
 * row's tag moves it there and refreshes both the old row and the new one. Like and comment taps
 * go to the ViewClickListener passed in. Picture taps go to the context when it implements
 * OnLiveEventClickListener. Video rows are set up as GSY players under a shared play tag.
 */
package com.dravator.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.OnLiveEventClickListener;
import com.dravator.live.R;
import com.dravator.live.entity.NoahLiveCommentEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoahLiveReportsAdapter extends BaseMultiItemQuickAdapter<NoahLiveReportEntity, BaseViewHolder> {

    /**
     * Each is multiplied by a width to get a height: 9/16 for single images and videos, 3/4 for
     * each cell of the image grids.
     */
    public static final Float VIDEO_WIDTH_HEIGHT_RATIO_9_16 = 9 / 16f;
    public static final Float VIDEO_WIDTH_HEIGHT_RATIO_3_4 = 3 / 4f;

    private ViewClickListener viewClickListener;

    private int mScreenWidth;

    /**
     * Passed as the play tag, together with each row's data index, to every video player built
     * here.
     */
    private String mPlayTagPrefix = "NoahLiveReportsAdapter";

    /**
     * 显示点赞评论按钮的position
     */
    private int showOperationLayoutPosition = -1;

    public NoahLiveReportsAdapter(ViewClickListener viewClickListener) {
        // Starts with no data; each entity's item type picks one of the four layouts registered
        // below.
        super(null);

        this.viewClickListener = viewClickListener;

        // 1：一张图片，2：三张图片，3：两张或四张图片，4：视频
        addItemType(1, R.layout.noah_live_recycler_item_report_one_image);
        addItemType(2, R.layout.noah_live_recycler_item_report_three_images);
        addItemType(3, R.layout.noah_live_recycler_item_report_two_or_four_image);
        addItemType(4, R.layout.noah_live_recycler_item_report_video);

        // The listener is cast to Context here, so the object passed in must also be a Context or
        // this line throws ClassCastException.
        mScreenWidth = (int) DeviceUtils.getScreenWidth((Context) viewClickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoahLiveReportEntity item) {
        final ImageView ivHead = helper.getView(R.id.iv_head);
        final TextView tvName = helper.getView(R.id.tv_name);
        final TextView tvComment = helper.getView(R.id.tv_comment);

        if (item != null) {
            ImageLoader.with(mContext).isIgnorePicTextMode(true).placeHolder(R.drawable.noah_live_ic_center_user_head).asCircle().scale(1).load(item.head).into(ivHead);

            tvName.setText(item.reporter);

            if (TextUtils.isEmpty(item.content)) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(item.content);
            }

            // The view type fixed when the row was created picks the media binder; an unknown type
            // binds no media but still gets the comment section.
            switch (helper.getItemViewType()) {
                case 1:
                    bindImgOneData(helper, item);
                    break;
                case 2:
                    bindImgThreeData(helper, item);
                    break;
                case 3:
                    bindImgTwoOrFourData(helper, item);
                    break;
                case 4:
                    bindVideoData(helper, item);
                    break;
                default:
                    break;
            }

            bindCommentData(helper, item);
        }
    }


    /**
     * 绑定评论等数据
     */
    private void bindCommentData(BaseViewHolder helper, final NoahLiveReportEntity item) {
        final LinearLayout llComments;
        final LinearLayout llLikeName;
        final TextView tvLikeName;
        final TextView tvCommentTime;
        final ImageView ivRightTag;
        final TextView tvOperationLike;
        final TextView tvOperationComment;
        final View viewLikerWidthComments;
        final LinearLayout llOperationLayout;

        /*********************评论部分的相关控件*************************/
        llComments = helper.getView(R.id.ll_comments);

        llLikeName = helper.getView(R.id.ll_like_name);
        tvLikeName = helper.getView(R.id.tv_like_name);
        tvCommentTime = helper.getView(R.id.tv_comments_time);
        ivRightTag = helper.getView(R.id.iv_right_tag);

        tvOperationLike = helper.getView(R.id.tv_operation_like);
        tvOperationComment = helper.getView(R.id.tv_operation_comment);

        viewLikerWidthComments = helper.getView(R.id.view_liker_width_comments);
        llOperationLayout = helper.getView(R.id.ll_operation_layout);

        /*********************评论部分的相关数据*************************/
        final List<NoahLiveCommentEntity> comments = item.comments;

        // Cleared first because a recycled row may still hold the previous item's comment lines.
        llComments.removeAllViews();

        if (comments != null && comments.size() != 0) {
            viewLikerWidthComments.setVisibility(View.VISIBLE);
            llComments.setVisibility(View.VISIBLE);
            for (int i = 0; i < comments.size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.noah_live_recycler_item_report_bottom_tv, llComments, false);

                // Example: reviewer "ab" and content "cd" give "ab：cd", length 5; the first span
                // covers 0 to 3, that is the name plus the full-width colon, and the second covers
                // 3 to 5.
                String tvText = comments.get(i).reviewer + "：" + comments.get(i).ccontent;

                SpannableStringBuilder style = new SpannableStringBuilder(tvText);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#7399BD"));
                // Size is in sp, the default unit of setTextSize(float).
                textView.setTextSize(14);
                style.setSpan(foregroundColorSpan, 0, comments.get(i).reviewer.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan contentForegroundColorSpan = new ForegroundColorSpan(Color.BLACK);
                style.setSpan(contentForegroundColorSpan, comments.get(i).reviewer.length() + 1, tvText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(style);

                llComments.addView(textView);
            }
        } else {
            viewLikerWidthComments.setVisibility(View.GONE);
            llComments.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.liker)) {
            tvLikeName.setVisibility(View.GONE);
        } else {
            tvLikeName.setText(item.liker);
            tvLikeName.setVisibility(View.VISIBLE);
        }

        // gmtCreate is taken as epoch milliseconds and formatted in the device's default time
        // zone.
        tvCommentTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.gmtCreate)));


        /**
         *    有评论或点赞时显示点赞评论区域
         */
        if ((comments != null && comments.size() != 0) || (!TextUtils.isEmpty(item.liker))) {
            llLikeName.setVisibility(View.VISIBLE);
        } else {
            llLikeName.setVisibility(View.GONE);
        }

        // Captured at bind time for the click listeners below; it is the same kind of index that
        // notifyItemChanged and showOperationLayoutPosition use.
        final int position = helper.getLayoutPosition();

        // INVISIBLE rather than GONE keeps the pop-out's space reserved, so the row height does
        // not change when it opens or closes.
        if (showOperationLayoutPosition == position) {
            llOperationLayout.setVisibility(View.VISIBLE);
        } else {
            llOperationLayout.setVisibility(View.INVISIBLE);
        }

        ivRightTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tag on the row whose pop-out is open closes it; tapping it on any
                // other row moves the pop-out there.
                if (llOperationLayout.getVisibility() == View.VISIBLE) {
                    showOperationLayout(-1);
                } else {
                    showOperationLayout(position);
                }
            }
        });

        tvOperationComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pop-out is closed after the request whether or not a listener is set.
                if (viewClickListener != null) {
                    viewClickListener.addComment(item);
                }

                showOperationLayout(-1);
            }
        });

        tvOperationLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 if (viewClickListener != null) {
                     viewClickListener.addLike(item);
                 }

                showOperationLayout(-1);
            }
        });
    }

    /**
     * 显示点赞 评论的layout
     */
    private void showOperationLayout(int position) {
        // The old row is refreshed so it rebinds with the pop-out hidden; the field must hold the
        // new position before the rows rebind. Example: pop-out on row 3, tag tapped on row 5: row
        // 3 is refreshed, the field becomes 5, row 5 is refreshed.
        if (showOperationLayoutPosition != -1) {
            notifyItemChanged(showOperationLayoutPosition, showOperationLayoutPosition);
        }

        showOperationLayoutPosition = position;

        notifyItemChanged(position, position);
    }

    /**
     * 绑定一张图片的播报
     */
    public void bindImgOneData(BaseViewHolder helper, NoahLiveReportEntity item) {
        final ImageView ivCommentOne = helper.getView(R.id.iv_comment);

        // 71 dp is taken off the screen width. At 1080 px and density 3 that gives 1080 - 213 =
        // 867 px, and the height is 867 * 9/16 = 487 px.
        int imgWidth = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));
        ivCommentOne.getLayoutParams().width = imgWidth;
        ivCommentOne.getLayoutParams().height = (int) (imgWidth * VIDEO_WIDTH_HEIGHT_RATIO_9_16);

        ImageLoader.with(mContext).placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9()).scale(1).load(item.picturesThumb).into(ivCommentOne);

        // Hidden when there is no thumbnail URL.
        if (TextUtils.isEmpty(item.picturesThumb)) {
            ivCommentOne.setVisibility(View.GONE);
        } else {
            ivCommentOne.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.pictures)) {
            // Thumbnails are displayed, but a tap hands over the full-size list, split on '|',
            // starting at index 0.
            ivCommentOne.setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), null, 0));
        }
    }


    /**
     * 绑定三张图片的播报
     */
    public void bindImgThreeData(BaseViewHolder helper, NoahLiveReportEntity item) {
        ImageView[] ivComments = new ImageView[3];
        ivComments[0] = helper.getView(R.id.iv_comment_1);
        ivComments[1] = helper.getView(R.id.iv_comment_2);
        ivComments[2] = helper.getView(R.id.iv_comment_3);

        LinearLayout llCommentsImages = helper.getView(R.id.ll_comments_images);

        int imgWidth = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));
        llCommentsImages.getLayoutParams().width = imgWidth;
        // The row is one cell high: the width minus 10 dp for two gaps, times 3/4, then divided by
        // three. At 867 px and density 3 that is (867 - 30) * 0.75 / 3 = 209 px.
        llCommentsImages.getLayoutParams().height = (int) ((imgWidth - DeviceUtils.dpToPixel(mContext, 10)) * VIDEO_WIDTH_HEIGHT_RATIO_3_4 / 3);

        String pictures = item.picturesThumb;
        if (!TextUtils.isEmpty(pictures)) {
            // There are three cells, so this expects at most three '|'-separated thumbnails; cell
            // i opens the full-size list at index i.
            String[] tempPictureUrls = pictures.split("\\|");

            for (int i = 0; i < tempPictureUrls.length; i++) {
                ImageLoader.with(mContext).placeHolder(NoahLiveConfigure.getPlaceHolderSmall4_3()).scale(1).load(tempPictureUrls[i]).into(ivComments[i]);
                if (!TextUtils.isEmpty(item.pictures)) {
                    ivComments[i].setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), null, i));
                }
            }
        }
    }

    /**
     * 绑定二张图片 或者 四张图片的播报
     */
    public void bindImgTwoOrFourData(BaseViewHolder helper, NoahLiveReportEntity item) {
        ImageView[] ivComments = new ImageView[4];
        ivComments[0] = helper.getView(R.id.iv_comment_1);
        ivComments[1] = helper.getView(R.id.iv_comment_2);
        ivComments[2] = helper.getView(R.id.iv_comment_3);
        ivComments[3] = helper.getView(R.id.iv_comment_4);

        LinearLayout llCommentsImagesFirst = helper.getView(R.id.ll_comments_images_first);

        LinearLayout llCommentsImagesSecond = helper.getView(R.id.ll_comments_images_second);
        // The second row and all four cells start hidden, so a recycled row shows only this item's
        // pictures.
        llCommentsImagesSecond.setVisibility(View.GONE);

        int imgWidth = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));
        llCommentsImagesFirst.getLayoutParams().width = imgWidth;
        // Each of the two rows is one cell high: the width minus 5 dp for one gap, times 3/4, then
        // halved. At 867 px and density 3 that is (867 - 15) * 0.75 / 2 = 319 px.
        llCommentsImagesFirst.getLayoutParams().height = (int) ((imgWidth - DeviceUtils.dpToPixel(mContext, 5)) * VIDEO_WIDTH_HEIGHT_RATIO_3_4 / 2);

        llCommentsImagesSecond.getLayoutParams().width = imgWidth;
        llCommentsImagesSecond.getLayoutParams().height = (int) ((imgWidth - DeviceUtils.dpToPixel(mContext, 5)) * VIDEO_WIDTH_HEIGHT_RATIO_3_4 / 2);

        for (ImageView imageView : ivComments) {
            imageView.setVisibility(View.GONE);
        }

        String pictures = item.picturesThumb;
        if (!TextUtils.isEmpty(pictures)) {
            String[] tempPictureUrls = pictures.split("\\|");

            // Three or four thumbnails need the second row, and one or two fit in the first. For
            // example, "a|b|c" shows cells 0 to 2 and the second row; at most four are expected.
            if (tempPictureUrls.length > 2) {
                llCommentsImagesSecond.setVisibility(View.VISIBLE);
            } else {
                llCommentsImagesSecond.setVisibility(View.GONE);
            }

            for (int i = 0; i < tempPictureUrls.length; i++) {
                ImageLoader.with(mContext).placeHolder(NoahLiveConfigure.getPlaceHolderSmall4_3()).scale(1).load(tempPictureUrls[i]).into(ivComments[i]);
                ivComments[i].setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.pictures)) {
                    ivComments[i].setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), null, i));
                }
            }
        }
    }

    /**
     * 绑定视频的播报
     */
    public void bindVideoData(BaseViewHolder helper, NoahLiveReportEntity item) {
        LiveGSYVideoPlayer videoPlayer = helper.getView(R.id.gsy_videoplayer);

        // Sized like a single image: screen width minus 71 dp, with a 9/16 height.
        int videoWidth = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));
        videoPlayer.getLayoutParams().width = videoWidth;
        videoPlayer.getLayoutParams().height = (int) (videoWidth * VIDEO_WIDTH_HEIGHT_RATIO_9_16);

        // Subtracting the header count turns the layout position into the data index, which the
        // player gets as its play position.
        initVideoPlayer(videoPlayer, item.thumbnail, item.video, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    /**
     * 初始化视频播放器
     *
     * @param videoPlayer 播放器
     * @param thumbUrl    封面图地址
     * @param videoUrl    视频地址
     * @param position    播放位置
     */
    private LiveGSYVideoPlayer initVideoPlayer(final LiveGSYVideoPlayer videoPlayer, String thumbUrl, String videoUrl, int position) {

        // A player that is already playing is left as it is, so rebinding its row during playback
        // does not rebuild it.
        if (!videoPlayer.getCurrentPlayer().isInPlayingState()) {
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

            // The cover view is inflated with no parent and given to the builder as the thumbnail
            // view; its big start button starts this row's player.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.noah_live_cover_detail_report_video_player, null);
            ImageView ivPlayerCover = inflate.findViewById(R.id.iv_player_cover);

            inflate.findViewById(R.id.iv_big_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startPlayLogicJudgeWifi();
                }
            });

            ImageLoader.with(mContext).placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9()).scale(1).load(thumbUrl).into(ivPlayerCover);

            // build(videoPlayer) applies all options at once; the play tag and play position are
            // what tie this player to its row.
            gsyVideoOption.setIsTouchWiget(false)
                    .setThumbImageView(inflate)
                    .setUrl(videoUrl)
                    .setNeedShowWifiTip(true)
                    .setSetUpLazy(true)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag(mPlayTagPrefix)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);

                            // When playback ends, a fullscreen player first returns to the list,
                            // then GSYVideoManager releases every video.
                            if (videoPlayer.isIfCurrentIsFullscreen()) {
                                videoPlayer.onBackFullscreen();
                            }

                            GSYVideoManager.releaseAllVideos();
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    })
                    .build(videoPlayer);

            // The back button is hidden for players inside the list.
            videoPlayer.getBackButton().setVisibility(View.GONE);
        }

        return videoPlayer;
    }

    /**
     * Forwards the tapped list and index to the context when it implements
     * OnLiveEventClickListener; otherwise a tap does nothing.
     */
    class ImageViewClickListener implements View.OnClickListener {

        private String[] imgs;
        private String[] orignImgs;
        private int position;

        ImageViewClickListener(String[] imgs, String[] imgOrigin, int position) {
            this.imgs = imgs;
            this.orignImgs = imgOrigin;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (mContext instanceof OnLiveEventClickListener) {
                ((OnLiveEventClickListener) mContext).onAtlasPictureClick(imgs, position);
            }
        }
    }

    public String getPlayTagPrefix() {
        return mPlayTagPrefix;
    }

    /**
     * Set this before rows bind; players already built keep the tag they were given.
     */
    public void setPlayTagPrefix(String playTagPrefix) {
        mPlayTagPrefix = playTagPrefix;
    }

    /**
     * Receives the row's entity for like and comment taps from the pop-out; the adapter closes the
     * pop-out itself after the call.
     */
    public interface ViewClickListener {
        void addComment(NoahLiveReportEntity item);

        void addLike(NoahLiveReportEntity item);
    }
}
