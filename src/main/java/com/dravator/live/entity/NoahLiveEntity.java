/*
 * Public-field data holder for one live event as returned by the live APIs: stream addresses,
 * permission flags, text and counts (mostly as strings) and several integer code fields. The
 * constants give names to the codes those fields carry.
 */
package com.dravator.live.entity;

public class NoahLiveEntity{

    public String playStreamUrl;//播放地址
    public String playStreamUrlSd;
    public String playStreamUrlHd;



    /**
     * 直播状态
     */
    public static final int PLAYER_STATE_START_PUSH = 1;//开始推流
    /**
     * The push-state values are powers of two from 1 to 64; 2 is the only one with no counterpart
     * in the status group below.
     */
    public static final int PLAYER_STATE_CONTINUE_PUSH = 2;//继续推流
    public static final int PLAYER_STATE_UNSTART_PUSH = 4;//推流未开始
    public static final int PLAYER_STATE_PUSH_PAUSE= 8;//预告
    public static final int PLAYER_STATE_LIVING= 32;
    public static final int PLAYER_STATE_TRANSCODING= 16;
    public static final int PLAYER_STATE_REVIEW_VIDEO = 64; //回看视频

    /**
     * These values reuse 4, 8, 16, 32 and 64 from the push-state group with different meanings. A
     * number only makes sense against the field it was read from: for example, 16 is TRANSCODING
     * in one group and LIVE in the other.
     */
    public static final int AUDIT_FAILURE = 4;//审核未通过
    public static final int HERALD = 8;//预告
    public static final int LIVE = 16;//直播中
    public static final int OVER = 32;//已结束
    public static final int LIVE_DELETE = 64;//已删除

    /**
     * Media type codes are strings here, to match the String type field. NoahLiveReportEntity
     * keeps the same codes as ints.
     */
    public static final String TYPE_PICTURE = "1";//图片
    public static final String TYPE_AUDIO = "2";//声音
    public static final String TYPE_VEDIO = "4";//视频

    public static final int UN_APPROVE = 1;//未审核
    public static final int pass_APPROVE = 2;//审核通过

    public int  playStreamState;//直播的推流状态


    public String starttime;
    public String NotThroughReason;
    public boolean hasPassword;
    public boolean allowClose;
    public boolean allowDelete;
    public boolean allowEdit;
    public boolean allowShare;
    public int commentApproveType;//评论是否需要审核（1：需要）
    public int reportApproveType;//报道是否需要审核（1：需要）
    public String cover;
    public String remark;
    public String city;
    public String gmtCreate;//活动创建时间
    public String jjrbGmtGreate;
    public String topic;
    public int showPlayView;
    /**
     * Held as a String even though the listed states are numbers, so comparisons must be done on
     * text.
     */
    public String showState;//活动审核状态 （-1:("未提交审核",) 0:("提交待审核",) 1:("审核通过",) 2:("审核未通过",))
    public String userPortrait;
    public String endTime;
    public int state;// 直播状态
    public String stateString;//直播状态描述
    public long id;
    public String liveStreamUrl;
    public String appShortUrl;

    public String type;//活动分类（1:"图文",2:"音频",4:"视频")
    public String numofpartake;
    public String numOfPartakeString;
}
