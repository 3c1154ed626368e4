package com.dravator.gsyplayer.config;

/**
 * 记录视频播放比例
 */
public class VideoRatio {
    /****
     * 视频比例1:1
     **/
    public static final String TYPE_RATIO_1_1 = "1:1";
    /****
     * 视频比例4:3
     **/
    public static final String TYPE_RATIO_4_3 = "4:3";
    /****
     * 视频比例16:9
     **/
    public static final String TYPE_RATIO_16_9 = "16:9";
    /****
     * 视频比例3:4
     **/
    public static final String TYPE_RATIO_3_4 = "3:4";
    /****
     * 视频比例9:16
     **/
    public static final String TYPE_RATIO_9_16 = "9:16";
}
