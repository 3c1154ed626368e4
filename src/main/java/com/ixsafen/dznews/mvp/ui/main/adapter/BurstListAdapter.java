/*
 * Binds user-submitted items into rows showing title, avatar, author, time and text, plus either
 * an inline video player or a nine-image grid. Titles the user has already read are dimmed. For
 * video rows, calculateHeightAndWidth writes the shared singleWidth and singleHeight fields, and
 * configGsyPlayer copies them into the player's layout params straight after, so those two steps
 * must run back to back in that order. Each player gets a cover, a play tag and an adapter
 * position so the GSY list playback can tell rows apart. Completion, errors and leaving full
 * screen all release every video.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.ui.widget.NineGridlayout;

public class BurstListAdapter extends BaseQuickAdapter<UploadContentItemData, BaseViewHolder> {

    /**
     * Scratch size in pixels shared by all rows. It is overwritten before each video row uses it,
     * so the 100 default only matters if it were read first.
     */
    private int singleWidth = 100;
    private int singleHeight = 100;
    /**
     * Tag that groups this list's players. When empty, the class simple name is used.
     */
    private String mListPlayTag;

    public BurstListAdapter() {
        super(R.layout.t_listitem_burst);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadContentItemData item) {
        TextView title = helper.getView(R.id.list_item_burst_title);
        title.setText(item.getTitle());
        // Read items get the normal tab text color, and unread ones get the title color.
        if (DUtils.hasReadNews(mContext, item.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.list_item_title_color));
        }

        helper.setText(R.id.list_item_burst_name, item.getUserName());
        helper.setText(R.id.list_item_burst_time, item.getUploadTime());
        helper.setText(R.id.list_item_burst_info, item.getUploadContent());

        ImageView userAvatar = helper.getView(R.id.list_item_burst_avatar);
        // Disk caching is off, and the signature comes from the stored avatar signature. When that
        // value changes, Glide treats the image as a new key, so a changed avatar at the same URL
        // is reloaded.
        GlideApp.with(mContext)
                .load(item.getUserAvatar())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))
                .placeholder(R.mipmap.user_head_default)
                .into(userAvatar);

        NineGridlayout nineGridlayout = helper.getView(R.id.list_item_burst_imgs);
        nineGridlayout.setGap(14);
        LiveGSYVideoPlayer gsyPlayer = helper.getView(R.id.gsy_item_player);
        // Only file type 2 with non-null video data gets the player. Everything else, including
        // type 2 with no video data, shows the image grid. Both visibilities are set each time
        // because a reused row may have shown the other one.
        if (item.getFileType() == 2 && item.getVideoData() != null) {
            nineGridlayout.setVisibility(View.GONE);
            gsyPlayer.setVisibility(View.VISIBLE);
            configGsyPlayer(helper, item);
        } else {
            nineGridlayout.setVisibility(View.VISIBLE);
            gsyPlayer.setVisibility(View.GONE);
            nineGridlayout.setImagesData(item.getContentImage());
        }
    }

    /**
     * 视频播放器配置
     * @param helper
     */
    private void configGsyPlayer(BaseViewHolder helper, UploadContentItemData itemData) {
        final LiveGSYVideoPlayer player = helper.getView(R.id.gsy_item_player);

        player.setFullScreenPlay(true);
        //设置播放器显示大小
        calculateHeightAndWidth(itemData.getVideoData().getWidth(), itemData.getVideoData().getHeight());
        ViewGroup.LayoutParams layoutParams = player.getLayoutParams();
        layoutParams.width = singleWidth;
        layoutParams.height = singleHeight;
        player.setLayoutParams(layoutParams);

        // The cover and options are built only when the player is not already playing, so a
        // playing row that is bound again keeps its playback.
        if (!player.getCurrentPlayer().isInPlayingState()) {
            //增加封面
            View coverView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
            ImageView imageView = coverView.findViewById(R.id.video_player_cover_image);
            ImageView btnPlay = coverView.findViewById(R.id.video_player_cover_start);
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    player.startPlayLogicJudgeWifi();
                }
            });
            // If the video has no cover image URL, the video URL itself is handed to the image
            // loader as the cover source.
            ImageLoader.with(mContext)
                    .placeHolder(R.drawable.default_img_bg)
                    .load(TextUtils.isEmpty(itemData.getVideoData().getImgUrl()) ? itemData.getVideoData().getVideoUrl() : itemData.getVideoData().getImgUrl())
                    .into(imageView);


            //构建Cache参数
            GSYNewVideoOptionBuilder videoOptionBuilder = new GSYNewVideoOptionBuilder();
            videoOptionBuilder.setThumbImageView(coverView)
                    .setUrl(itemData.getVideoData().getVideoUrl())
                    .setPlayTag(getListPalyTag())
                    .setPlayPosition(helper.getLayoutPosition() + getHeaderLayoutCount())
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            // Full screen is left first, and then every video is released.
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

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.releaseAllVideos();
                        }
                    })
                    .build(player);


            // The back button is hidden for inline playback in the list.
            player.getBackButton().setVisibility(View.GONE);
        }
    }

    /**
     * 计算播放器宽度
     */
    private void calculateHeightAndWidth(int currentWidth,int currentHeight) {
        int maxWidth = UiUtils.getScreenWidth(mContext) - UiUtils.dip2px(mContext, 30);
        if (currentWidth == 0 && currentHeight == 0) {
            singleWidth = maxWidth / 2;
            singleHeight = singleWidth;
        } else {
            // If only the height is zero, the ratio becomes infinite and takes the capped
            // landscape branch. If only the width is zero, the ratio becomes 0 and takes the
            // capped portrait branch.
            float  ratio = currentWidth / (float) currentHeight;
            if (ratio > 1) {
                if (ratio < 1.7778) {
                    singleHeight = (int) (maxWidth / 2.2);
                    singleWidth = (int) (singleHeight * ratio);
                } else {
                    singleHeight = (int) (maxWidth / 2.2);
                    singleWidth = (int) (singleHeight * 1.7778);
                }
            } else if (ratio <= 1) {
                if (ratio < 0.5625) {
                    singleWidth = (int) (maxWidth / 2.2);
                    singleHeight = (int) (singleWidth * 1.7778);
                } else {
                    singleWidth = (int) (maxWidth / 2.2);
                    singleHeight = (int) (singleWidth / ratio);
                }
            }
        }
    }

    private String getListPalyTag() {
        // The default is set lazily, and an empty string set through the setter falls back to it
        // again.
        if (TextUtils.isEmpty(mListPlayTag)) {
            mListPlayTag = getClass().getSimpleName();
        }
        return mListPlayTag;
    }

    /**
     * Lets the owning screen replace the default play tag. It should be set before rows are bound,
     * since each bind reads it.
     */
    public void setListPalyTag(String listPalyTag) {
        this.mListPlayTag = listPalyTag;
    }
}
