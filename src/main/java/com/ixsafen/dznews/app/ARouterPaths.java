/*
 * Collects the app's ARouter route paths as compile-time String constants, so callers name a
 * screen through one shared field instead of retyping its literal. Interface fields are implicitly
 * public, static and final, so each value is fixed and is copied into calling classes at compile
 * time; changing one means recompiling every caller. Every path has two segments: a group
 * (/welcome, /main, /user, /search, /news or /login) and a screen name. ARouter uses the first
 * segment as the route group, and a constant only navigates if the target screen registers exactly
 * the same string, including case.
 */
package com.ixsafen.dznews.app;

/**
 * ARouter的所有路由静态常量类
 */
public interface ARouterPaths {

    /**
     * 欢迎页
     */
    String WELCOME_ACTIVITY = "/welcome/WelcomeActivity";

    /**
     * 引导页
     */
    String GUIDE_ACTIVITY = "/welcome/GuideActivity";

    /**
     * 快讯页面
     */
    String POKE_DETAIL_ACTIVITY = "/main/PokeDetailActivity";

    /**
     * 滚动新闻列表
     */
    String ROLLING_NEWS_LIST_ACTIVITY = "/main/RollingNewsListActivity";

    /**
     * 短视频详情页面
     */
    String SHORT_VIDEO_DETAIL_ACTIVITY = "/main/ShortVideoDetailActivity";

    /**
     * 媒体广告栏目
     */
    String AVERT_ACTIVITY = "/main/AdvertActivity";

    /**
     * 主界面
     */
    String HOME_ACTIVITY = "/main/HomeActivity";
    /**
     * A second home-screen route in the /main group, next to HOME_ACTIVITY. The two strings
     * differ, so ARouter resolves them as separate destinations, and a caller must pick the
     * constant for the screen it wants to open. Renaming either path here without also changing
     * the path registered on its screen leaves navigation through this field with no matching
     * route.
     */
    String HOME_2_ACTIVITY = "/main/Home2Activity";

    /**
     * 指爆 或 下面类型   指爆按发布时间排序和更多栏目都用此界面
     * 1 图文样式
     * 2 视频样式
     * 3 到m
     * 所有列表(指爆、更多)
     */
    String NEWS_LIST_ACTIVITY = "/main/NewsListActivity";

    /**
     * 栏目编辑
     */
    String COLUMN_EDIT_ACTIVITY = "/main/ColumnEditActivity";

    /**
     * 我的留言
     */
    String MINE_COMMENT_ACTIVITY = "/user/MineCommentActivity";

    /**
     * 我的消息
     */
    String MINE_MESSAGE_ACTIVITY = "/user/MineMessageActivity";

    /**
     * 我的订阅
     */
    String MY_SUBSCRIPTION_ACTIVITY = "/main/MySubscriptionActivity";
    /**
     * 搜索
     */
    String SEARCH_ACTIVITY = "/search/SearchActivity";
    /**
     * 搜索结果
     */
    String SEARCH_RESULT_ACTIVITY = "/search/SearchResultActivity";
    /**
     * 我的收藏
     */
    String MINE_COLLECTION_ACTIVITY = "/user/UserSaveActivity";
    /**
     * 设置页面
     */
    String SETTING_ACTIVITY = "/user/SettingActivity";

    /**
     * 反馈页
     */
    String FEEDBACK_ACTIVITY = "/user/FeedbackActivity";

    /**
     * 个人中心
     */
    String USER_INFO_ACTIVITY = "/user/UserInfoActivity";

    /**
     * 左侧导航栏内容页
     */
    String NAVIGATOR_CONTENT_ACTIVITY = "/main/NavigatorContentActivity";
    /**
     * 专题个性头 A
     */
    String SUBJECT_DETAIL_A_ACTIVITY = "/news/SubjectDetailAActivity";

    /**
     * 专题个性头 B
     */
    String SUBJECT_DETAIL_B_ACTIVITY = "/news/SubjectDetailBActivity";

    /**
     * 专题个性头 C
     */
    String SUBJECT_DETAIL_C_ACTIVITY = "/news/SubjectDetailCActivity";

    /**
     * 段子详情
     */
    String EDITOR_DETAIL_ACTIVITY = "/main/EditorDetailActivity";

    /**
     * 编辑推荐界面
     * 在指爆栏目更多和专题更多时调用.
     */
    String SUBJECT_MORE_ACTIVITY = "/news/ThemeMoreNewsListActivity";

    /**
     * 登录页面
     */
    String PHONE_LOGIN_ACTIVITY = "/login/PhoneLoginActivity";

    /**
     * 注册页面
     */
    String REGISTER_ACTIVITY = "/login/RegisterActivity";

    /**
     * 更改手机号
     */
    String MODIFY_PHONE_ACTIVITY = "/user/ModifyPhoneActivity";

    /**
     *修改密码
     */
    String MODIFY_PWD_ACTIVITY = "/user/ModifyPwdActivity";

    /**
     *修改用户名
     */
    String MODIFY_USERNAME_ACTIVITY = "/user/ModifyUserNameActivity";

    /**
     * 找回密码
     */
    String FIND_PWD_ACTIVITY = "/login/FindPwdActivity";

    /**
     * 调整字体大小
     */
    String FONT_SIZE_SETTING_ACTIVITY = "/user/FontSizeSettingActivity";

    /**
     * 专题页面
     */
    String SUBJECT_DETAIL_ACTIVITY = "/news/SubjectDetailActivity";

    /**
     * 新闻页面
     */
    String NEWS_DETAIL_ACTIVITY = "/news/NewsDetailActivity";

    /**
     * 视频页面
     */
    String VIDEO_DETAIL_ACTIVITY = "/news/VideoDetailActivity";

    /**
     * 直播详情
     */
    String LIVE_DETAIL_ACTIVITY = "/news/LiveDetailActivity";

    /**
     * 直播带列表界面
     */
    String LIVE_MENU_DETAIL_ACTIVITY = "/news/LiveMenuDetailActivity";

    /**
     * 新闻话题详情
     */
    String TOPIC_OPINION_DETAIL_ACTIVITY = "/news/TopicOpinionDetailActivity";

    /**
     * 新闻话题投稿
     */
    String TOPIC_OPINION_UPLOAD_ACTIVITY = "/news/TopicOpinionUploadActivity";

    /**
     * 通用投稿界面
     */
    String UPLOAD_GENERIC_ACTIVITY = "/main/UploadGenericActivity";

    /**
     * 跟帖评论界面
     */
    String COMMENT_ACTIVITY = "/main/CommentActivity";

    /**
     * 网页详情
     */
    String WAP_DETAIL_ACTIVITY = "/news/WapDetailActivity";

    /**
     * 图集页面
     */
    String PHOTO_BROW_ACTIVITY = "/news/PhotoBrowActivity";
    /**
     * 图集预览
     */
    String PHOTO_BROW_PREVIEW_ACTIVITY = "/news/PhotoBrowPreviewActivity";
    /**
     * 首页栏目列表
     */
    String DEP_LIST_F_ACTIVITY = "/main/DepListFActivity";

    /**
     * 部门答疑
     */
    String DEP_QUIZ_ACTIVITY = "/main/DepQuizActivity";

    /**
     * 部门投稿
     */
    String DEP_UPLOAD_ACTIVITY = "/main/DepUploadActivity";

    /**
     * 专题页面滑动到底部的更多界面
     */
    String BLOCK_TOP_MORE_LIST_ACTIVITY = "/main/BlockTopMoreListActivity";

    /**
     * 评论详情
     */
    String DETAIL_COMMENTS_ACTIVITY = "/news/DetailCommentsActivity";

    /**
     * 服务页面的更多界面
     */
    String SERVICE_MORE_ACTIVITY = "/main/MoreServiceActivity";

    /**
     * A /main route with no doc comment, placed among the attention and area-search paths. Like
     * every entry, it must keep its group and screen name identical to the target's registered
     * path. Moving it to another group also changes which ARouter group is loaded when it is
     * opened, because ARouter takes the group from the first segment of the path.
     */
    String AREA_CENTER_ACTIVITY = "/main/AreaCenterActivity";

    /**
     * 关注部分的栏目详情界面
     */
    String ATTENTION_DETAIL_ACTIVITY = "/main/AttentionDetailActivity";

    /**
     * 关注中心
     */
    String ATTENTION_CENTER_ACTIVITY = "/main/AttentionCenterActivity";

    /**
     * 域切换栏目的搜索界面
     */
    String SEARCH_AREA_ACTIVITY = "/main/SearchAreaCenterActivity";

    /**
     * 话题讨论详情
     */
    String TOPIC_CARD_DETAIL_ACTIVITY = "/news/TopicCardDetailActivity";

}
