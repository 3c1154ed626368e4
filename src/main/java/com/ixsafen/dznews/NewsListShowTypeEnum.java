package com.ixsafen.dznews;

/**
 * Each code is a plain int, and every value from 1 to 36 is used exactly once, so a new type needs
 * a fresh number of 37 or above.
 */
public interface NewsListShowTypeEnum {

    /**
     * Zero belongs to none of the show types below.
     */
    int ENUM_BASE = 0;

    /**
     * 资讯样式
     * 1 图文列表、左图右文(图片比例4:3)
     * 2 图片列表、左三联图(图片比例3:1)
     * 3 图片列表、上三联图(图片比例3:1)
     * 4 图片列表、下三联图(图片比例3:1)
     * 5 图片列表、图片上,文字下(图片比例16:9)
     * 6 视频列表、左图右文(图片比例4:3)
     * 7 视频列表、上图下文(图片比例2:1)
     */
    int SHOW_TYPE_ATLAS_A_IMG_3_1 = 2;
    int SHOW_TYPE_ATLAS_B_3_IMG = 3;
    int SHOW_TYPE_ATLAS_C_3_IMG = 4;
    int SHOW_TYPE_ATLAS_D_IMG_16_9 = 5;
    int SHOW_TYPE_NEWS_A_IMG_4_3 = 1;
    int SHOW_TYPE_VIDEO_A_IMG_4_3 = 6;
    int SHOW_TYPE_VIDEO_B_IMG_2_1 = 7;
    int SHOW_TYPE_BURST = 23;
    int SHOW_TYPE_NEWS_TOPIC = 36;

    /**
     * 广告样式
     * 8 媒体广告图片(图片比例16:9)
     */
    int SHOW_TYPE_ADVERT_IMG_16_9 = 8;

    /**
     * 新闻样式
     * A 图文新闻
     * C 图文新闻，左图右文
     * D 文字新闻，无图
     * E 信件
     * F 通讯员头像,新闻列表,评论
     * G 爱心桥 普通
     * B 图文新闻(带通讯员)
     * H 链接新闻(爱心桥募捐)
     * J 链接新闻(备案防伪)
     * K 链接新闻(招聘求职)
     * I 链接新闻(备案防伪)
     * L 新闻资讯列表样式 （带分类tag）
     * M 轮播列表
     */
    int SHOW_TYPE_NEWS_B_IMG_3_1 = 14;
    int SHOW_TYPE_NEWS_C_IMG_3_1 = 9;
    int SHOW_TYPE_NEWS_D_NO_IMG = 10;
    int SHOW_TYPE_NEWS_E_LETTER = 11;
    int SHOW_TYPE_NEWS_F_IMG_4_3 = 12;
    int SHOW_TYPE_NEWS_G_IMG_3_1_LOVE_BRIDGE = 13;
    int SHOW_TYPE_VIDEO_C_IMG_16_9 = 16;
    int SHOW_TYPE_VIDEO_D_IMG_4_3 = 17;
    int SHOW_TYPE_NEWS_I_IMG_16_9 = 18;
    int SHOW_TYPE_NEWS_J_IMG_16_9 = 19;
    int SHOW_TYPE_NEWS_H_IMG_16_9 = 15;
    int SHOW_TYPE_ADVERT_NEWS_K_IMG_6_1 = 20;
    int SHOW_TYPE_THEME_M_LIST_NEWS_IMG_2_1 = 21;
    int SHOW_TYPE_THEME_L_3_NEWS = 22;

    /* ==========================指爆栏目服务ListItem，灰色的子栏目================= */
    int SHOW_TYPE_BLOCK_SUB_COLUMN = 24;
    /* ====================专题列表只能用，蓝色标题和快报固定标题（没有尾数）================== */
    int SHOW_TYPE_BLOCK_SUB_TITLE = 25;
    int SHOW_TYPE_BLOCK_LOAD_MORE = 26;

    //微信朋友圈时间消息
    int SHOW_TYPE_WECHAT_TIME = 27;
    int SHOW_TYPE_THEME_SUB_TITLE = 28;

    //推荐
    int SHOW_TYPE_RECOMMEND = 29;

    //滚动信息流
    int SHOW_TYPE_ROLLING_INFO_FLOW_A = 30;  //红色时间线
    /**
     * Letter order differs from value order in this group: D is 31, while B and C are 32 and 33.
     */
    int SHOW_TYPE_ROLLING_INFO_FLOW_B = 32;  //灰色时间线
    int SHOW_TYPE_ROLLING_INFO_FLOW_C = 33;  //灰色时间线
    int SHOW_TYPE_ROLLING_INFO_FLOW_D = 31;  //不带时间线

    //RecyclerListItem推荐关注
    int LISTITEM_RECOMMEND_ATTENTION = 34;

    int SHOW_TYPE_NEWS_L_IMG_4_3 = 35;


}
