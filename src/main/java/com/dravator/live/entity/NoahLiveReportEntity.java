/*
 * One report in a live event's feed, carrying media, text and comment fields. As a MultiItemEntity
 * from the BaseRecyclerViewAdapterHelper library, it tells a multi-layout list which row layout to
 * use through getItemType. That choice depends on type and on the number of '|'-separated
 * thumbnails in picturesThumb.
 */
package com.dravator.live.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NoahLiveReportEntity implements MultiItemEntity{

    public String audio;
    public Long gmtCreate;
    public String head;
    public String content;
    public String video;
    public String picturesThumb;
    public String reporter;
    public String topic;
    public String cover;
    public long reportId;
    public int state;
    public long id;
    public long duration;
    public String liker;
    public String thumbnail;
    public int type;//活动分类（1:"图文",2:"音频",4:"视频")
    public List<NoahLiveCommentEntity> comments;
    public long liveId; //直播ID
    public String pictures;
    public String jjrbGmtGreate;//活动创建时间

    public static final int VIEW_TYPE_IMG_ONE = 1;//单张图
    public static final int VIEW_TYPE_IMG_THREE = 2;//三张图： 折叠布局
    public static final int VIEW_TYPE_IMG_TWO_OR_FOUR = 3;//两张和四张图： 九宫格布局
    public static final int VIEW_TYPE_VIDEO = 4;//视频



    public static final int TYPE_PICTURE = 1;//图片
    public static final int TYPE_AUDIO = 2;//声音
    public static final int TYPE_VEDIO = 4;//视频
    @Override
    public int getItemType() {
        // Starts as the video layout, so type 4 returns without looking at thumbnails.
        int i =  VIEW_TYPE_VIDEO;
        if (type==TYPE_VEDIO){
            i =  VIEW_TYPE_VIDEO;
        }else {
            // Every non-video type, audio included, is laid out by thumbnail count.
            String showPicture = picturesThumb;
            if (!TextUtils.isEmpty(showPicture)){
                // split takes a regex, so the pipe is escaped. Java's split drops trailing empty
                // strings, so "a|" yields one entry and "a|b|c" yields three.
                String[] split = showPicture.split("\\|");
                if (split.length==1){
                    i = VIEW_TYPE_IMG_ONE;
                }else if (split.length==2||split.length==4){
                    i =  VIEW_TYPE_IMG_TWO_OR_FOUR;
                }else if (split.length==3){
                    i =  VIEW_TYPE_IMG_THREE;
                }else {
                    // Five or more thumbnails fall back to the single-image layout, as does an
                    // empty or null picturesThumb.
                    i =  VIEW_TYPE_IMG_ONE;
                }
            }else {
                i =  VIEW_TYPE_IMG_ONE;
            }
        }
        return i;
    }
}
