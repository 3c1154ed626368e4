/*
 * Binds each row of a topic opinion list: avatar, name, time, text, like, comment and share
 * counts, an optional nine-image grid and an optional inline video. convert fills the views for
 * one TopicOpinionDetailData. When the item has a video URL, it sizes the player container from
 * the width computed once in the constructor and hands off to configVideoPlayer. configVideoPlayer
 * builds a cover view and a GSY option set for the row's player, tagged with this class name and
 * the row's adapter position. After layout, a "show all" label is shown or hidden depending on
 * whether the content text ends in an ellipsis.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemPhotoData;
import com.ixsafen.dznews.mvp.ui.widget.NineGridlayout;

import java.util.List;

public class TopicOpinionListAdapter extends BaseQuickAdapter<TopicOpinionDetailData, BaseViewHolder> {

    /**
     * Pixel width for the video container, fixed at construction, so a screen size change after
     * the adapter is built is not picked up.
     */
    private int videoWidth;

    public TopicOpinionListAdapter(Context mContext) {
        super(R.layout.list_item_topic_opinion);
        // Screen width minus 65dp of horizontal space; for example, a 1080px screen at density 3
        // gives 1080 - 195 = 885px.
        videoWidth = (int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 65));
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicOpinionDetailData item) {
        ImageView ivAvater = helper.getView(R.id.iv_avater);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvShowAll = helper.getView(R.id.tv_show_all);
        TextView tvLikes = helper.getView(R.id.tv_likes);
        TextView tvComments = helper.getView(R.id.tv_comments);
        TextView tvShares = helper.getView(R.id.tv_shares);
        RelativeLayout rlVideoPlayContainer = helper.getView(R.id.rl_video_play_container);
        LiveGSYVideoPlayer video_player = helper.getView(R.id.video_player);
        NineGridlayout nineImg = helper.getView(R.id.nine_img);

        // Disk caching is off, and the signature from DUtils becomes part of Glide's cache key, so
        // a changed signature value makes the avatar load again instead of reusing a cached image.
        GlideApp.with(mContext).load(item.getUserAvatar())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))
                .placeholder(R.mipmap.usermine_head_default)
                .into(ivAvater);
        tvName.setText(item.getUserName());
        tvTime.setText(item.getIssueTime());
        tvContent.setText(item.getArgumentContent());
        tvName.setTextColor(DUtils.getAppColor(mContext));
        tvShowAll.setTextColor(DUtils.getAppColor(mContext));
        // getLayout() only returns a layout after the TextView has been measured, so the ellipsis
        // check is posted to run after the next layout pass rather than during binding.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                Layout tempLayout = tvContent.getLayout();
                if (tempLayout != null) { // layout 可能会是 null
                    if (tempLayout.getEllipsisCount(tempLayout.getLineCount() - 1) > 0) { // 文本末尾有省略号 显示全文
                        tvShowAll.setVisibility(View.VISIBLE);
                    } else { // 文本末尾无省略号 隐藏全文
                        tvShowAll.setVisibility(View.GONE);
                    }
                }

            }
        });
        tvLikes.setText(item.getLikes());
        tvComments.setText(item.getComments());
        tvShares.setText(item.getShares());
        List<UploadContentItemPhotoData> imgDataList = item.getImgDataList();
        // An empty photo list hides the grid entirely; otherwise the grid gets a gap of 14 and the
        // whole list.
        if (imgDataList.size() > 0) {
            nineImg.setVisibility(View.VISIBLE);
            nineImg.setGap(14);
            nineImg.setImagesData(imgDataList);
        } else {
            nineImg.setVisibility(View.GONE);
        }
        // The video block is shown only when video data exists and its URL is non-empty; a row
        // without video hides the container, so a recycled view does not keep a previous row's
        // player.
        if (item.getVideoData() != null && !TextUtils.isEmpty(item.getVideoData().getVideoUrl())) {
            rlVideoPlayContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rlVideoPlayContainer.getLayoutParams();
            layoutParams.width = videoWidth;
            // Height keeps a 1.78 width-to-height ratio; with videoWidth 885, the height is
            // (int)(885 / 1.78) = 497.
            layoutParams.height = (int) (videoWidth / 1.78);
            rlVideoPlayContainer.setLayoutParams(layoutParams);
            configVideoPlayer(helper, item);
        } else {
            rlVideoPlayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the row's LiveGSYVideoPlayer with a cover, URL, position tag and callbacks; it
     * needs item.getVideoData() to be non-null, which convert checks before calling.
     */
    private void configVideoPlayer(BaseViewHolder helper, TopicOpinionDetailData item) {
        LiveGSYVideoPlayer player = helper.getView(R.id.video_player);
        // If this player is already playing, rebinding stops here, so scrolling or refreshing the
        // list does not reset a video that is in progress.
        if (player.getCurrentPlayer().isInPlayingState()) {
            return;
        }

        // A fresh cover view is inflated on every configuration and set as the player's thumbnail
        // below; its start button begins playback through the player's Wi-Fi check.
        View coverView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
        ImageView videoPlayerCoverImage = coverView.findViewById(R.id.video_player_cover_image);
        ImageView videoPlayerCoverStart = coverView.findViewById(R.id.video_player_cover_start);
        videoPlayerCoverStart.setImageResource(R.mipmap.ic_upload_video_play);
        videoPlayerCoverStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startPlayLogicJudgeWifi();
            }
        });
        // The cover shows the video's image URL, or falls back to the video URL itself when no
        // image URL is given.
        ImageLoader.with(mContext)
                .placeHolder(R.drawable.default_img_bg)
                .scale(1)
                .load(TextUtils.isEmpty(item.getVideoData().getImgUrl()) ? item.getVideoData().getVideoUrl() : item.getVideoData().getImgUrl())
                .into(videoPlayerCoverImage);

        // Play tag plus play position, where the position is the layout position plus the header
        // count, identify which list row owns playback; lock-full and cache-while-playing are
        // enabled.
        GSYNewVideoOptionBuilder gsyVideoOption = new GSYNewVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(coverView)
                .setUrl(item.getVideoData().getVideoUrl())
                .setPlayTag(TopicOpinionListAdapter.class.getSimpleName())
                .setPlayPosition(helper.getLayoutPosition() + getHeaderLayoutCount())
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // On completion, and likewise on a play error below, the player first leaves
                    // fullscreen if it is in it, then all videos are released so the row returns
                    // to its cover.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (player.isIfCurrentIsFullscreen()) {
                            player.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                })
                .build(player);
        //隐藏返回键
        player.getBackButton().setVisibility(View.GONE);
    }
}
