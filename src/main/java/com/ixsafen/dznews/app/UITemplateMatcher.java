/*
 * Maps template key strings to the screens that show them. It holds two lookup tables, and both
 * are built once, when the single shared instance is constructed. The footer table turns a key
 * into a FooterTabItem: the fragment class plus the label, icon and text-colour resources for a
 * bottom tab. The navigator table turns a key into a fragment class name for a column, and falls
 * back to UnsupportFragment when a key is not found. Neither table is changed after construction,
 * so getFooterItem and getNavigatorTemplate only ever read fixed data.
 */
package com.ixsafen.dznews.app;

import android.text.TextUtils;

import com.dravator.xinhuasdk.model.FooterTabItem;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoDetailFragment;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoListFragment;
import com.ixsafen.dznews.mvp.ui.main.column.TopicCardListFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.AttentionCenterFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.MySubscriptionFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.TopicOpinionUploadFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.UploadGenericFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorBurstFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorEditorFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorLinkFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreOpenFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowDFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListScrollFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListWeChatFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorPokeFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorSubscriptFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoDoubleFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.UnsupportFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabCloudFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabDepFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabHomeScoreFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowAFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowBFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowCFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowDFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLearnFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLeftHomeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLinkFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLiveFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMediaFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMixHomeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNewsFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNineGridFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNmMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSdMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabServiceFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabShootFragment;

import java.util.HashMap;

/**
 * Every key that appears in both tables, such as TCOL002, TCOL501, TMIN003 or TUPL101, points at
 * the same fragment class in each table. A new key added to both should keep that match, or the
 * same template would open a different screen depending on which lookup a caller uses.
 */
public class UITemplateMatcher {

    /**
     * Set once, by the first call to getInstance, and returned unchanged on every later call;
     * nothing else assigns it.
     */
    private static UITemplateMatcher mInstance;
    /**
     * Filled only by initFooterTabMatcher during construction. A key missing from it makes
     * getFooterItem return null, and a HashMap put with an existing key replaces the earlier entry
     * silently.
     */
    private HashMap<String, FooterTabItem> mFooterTabMatcher = new HashMap<>();
    /**
     * Holds fully qualified class names from Class.getName rather than Class objects, so callers
     * receive a String. Filled only by initNavigatorTabMatcher.
     */
    private HashMap<String, String> mNavigatorTabMatcher = new HashMap<>();

    /**
     * These M_ values are lowercase words, not the coded keys below, so they cannot clash with any
     * key in either table. Neither init method registers them, so getNavigatorTemplate on one of
     * them returns the UnsupportFragment name.
     */
    public static final String M_LIST_ITEM_SPECIAL = "special";
    public static final String M_LIST_ITEM_ROLLING = "special_rolling";
    public static final String M_LIST_ITEM_ROLLING_RED_NO_DIVIDER = "red_not_divide_rolling";
    public static final String M_LIST_ITEM_ROLLING_BLUE_NO_DIVIDER = "blue_not_divide_rolling";
    public static final String M_LIST_ITEM_ROLLING_IMAGE_IN_TOP = "image_in_top_rolling";
    public static final String M_LIST_ITEM_RECOMMEND = "special_recommend";
    public static final String M_LIST_ITEM_BLOCK_TITLE = "special_block_title";
    public static final String M_LIST_ITEM_BLOCK_RECOMMEND = "special_block_recommend";
    public static final String M_LIST_ITEM_BLOCK_LOAD_MORE = "special_block_load_more";
    public static final String M_LIST_ITEM_BLOCK_LOAD_MORE_OPEN = "special_block_load_more_open";
    public static final String M_LIST_ITEM_TOPIC_LOAD_MORE = "special_topic_load_more";
    public static final String M_LIST_ITEM_WECHAT_TIME = "special_weChat_time";

    /**
     * None of the DNWS item keys is put into either table here. getFooterItem("DNWS001") therefore
     * returns null, and getNavigatorTemplate("DNWS001") returns the UnsupportFragment name.
     */
    public static final String D_LIST_ITEM_1 = "DNWS001";            //推荐模板(NOTE：底部有分割线的条目样式)
    public static final String D_LIST_ITEM_2 = "DNWS002";            //滚动模板
    public static final String D_LIST_ITEM_3 = "DNWS003";            //滚动BLUE无分割线模板
    public static final String D_LIST_ITEM_4 = "DNWS004";            //滚动IntopW模板
    public static final String D_LIST_ITEM_5 = "DNWS005";            //滚动RED无分割线模板
    public static final String D_LIST_ITEM_501 = "DNWS501";          //左右滚动模板
    public static final String D_LIST_ITEM_502 = "DNWS502";          //上下滚动模板
    public static final String D_LIST_ITEM_6 = "DNWS006";            //专题模板
    public static final String D_LIST_ITEM_7 = "DNWS007";            //区块标题模板
    public static final String D_LIST_ITEM_8 = "DNWS008";            //区块推荐模板
    public static final String D_LIST_ITEM_9 = "DNWS009";            //区块加载更多模板
    public static final String D_LIST_ITEM_10 = "DNWS010";           //区块打开加载更多模板
    public static final String D_LIST_ITEM_11 = "DNWS011";           //专题加载更多模板
    public static final String D_LIST_ITEM_12 = "DNWS012";           //微信日期列表
    public static final String D_LIST_ITEM_13 = "DNWS013";           //瀑布流列表(NOTE:底部有分割线但分割线距离两边均有空隙的条目样式)
    public static final String D_LIST_ITEM_14 = "DNWS014";           //瀑布流右边大图模板
    public static final String D_LIST_ITEM_15 = "DNWS015";           //瀑布流左边大图模板
    public static final String D_LIST_ITEM_16 = "DNWS016";           //瀑布流竖图模板
    public static final String D_LIST_ITEM_17 = "DNWS017";           //图集条目
    public static final String D_LIST_ITEM_18 = "DNWS018";           //投票条目
    public static final String D_LIST_ITEM_19 = "DNWS019";           //聚合图集条目
    public static final String D_LIST_ITEM_20 = "DNWS020";           //直播条目
    public static final String D_LIST_ITEM_21 = "DNWS021";           //聚合投票
    public static final String D_LIST_ITEM_301 = "DNWS301";          //右转(内容右侧显示)模板
    public static final String D_LIST_ITEM_401 = "DNWS401";          //事件评论条目
    public static final String D_LIST_ITEM_402 = "DNWS402";          //新闻评论条目

    //以T开头的为跳转到新Tab壳并展示的模板
    public static final String T_APP_TYPE_1 = "TAPP001";
    /**
     * Neither TAPP key is registered in either table, so they fall through to null or
     * UnsupportFragment in the two lookups.
     */
    public static final String T_APP_TYPE_2 = "TAPP002";

    //注意：Footer的template key可以通过每个模块第一个字母区分，如T开头为跳转到新Fragment的模板
    public static final String T_FOOTER_HOME_1 = "TIND001";              //首页模板一：新闻tab
    public static final String T_FOOTER_HOME_2 = "TIND002";              //首页模板九宫格：新闻tab
    public static final String T_FOOTER_HOME_3 = "TIND003";              //首页模板左文字右图标轮播：新闻tab
    public static final String T_FOOTER_HOME_4 = "TIND004";              //首页悬浮头部：左图标
    public static final String T_FOOTER_HOME_5 = "TIND005";              //首页悬浮头部：信息流
    public static final String T_FOOTER_HOME_6 = "TIND006";              //首页信息流B样式：新闻tab
    public static final String T_FOOTER_HOME_7 = "TIND007";              //首页信息流C样式：可左右滑动的固定tab
    public static final String T_FOOTER_HOME_8 = "TIND008";              //首页信息流D样式：滑动图标，新闻tab
    public static final String T_FOOTER_HOME_9 = "TIND009";              //首页积分模板:新闻tab
    /**
     * Of the TNWS detail keys, only TNWS004 (T_NEWS_DETAIL_WEB) is registered, and only in the
     * navigator table, where it shares NavigatorLinkFragment with TCOL003. The others resolve to
     * UnsupportFragment.
     */
    public static final String T_NEWS_DETAIL_LINK = "TNWS001";           //详情模板一：网页链接
    public static final String T_NEWS_DETAIL_PICTURE = "TNWS002";        //详情模板二：组图详情
    public static final String T_NEWS_DETAIL_SUBJECT = "TNWS003";        //详情模板三：专题

    public static final String T_NEWS_DETAIL_WEB = "TNWS004";            //详情模板四：网页
    public static final String T_NEWS_DETAIL_SUBJECT_A = "TNWS005";      //详情模板五：专题A模板
    public static final String T_NEWS_DETAIL_SUBJECT_B = "TNWS006";      //详情模板六：专题B模板
    public static final String T_NEWS_DETAIL_SUBJECT_C = "TNWS007";      //详情模板七：专题C模板
    public static final String T_NEWS_DETAIL_TOPIC = "TNWS008";          //详情模板八：话题模板
    /**
     * The numbers in these three keys do not follow declaration order: live is TNWS502, short
     * video TNWS503 and video TNWS501. Match on the string value, not on position.
     */
    public static final String T_NEWS_DETAIL_LIVE = "TNWS502";           //详情模板九：图文直播模板
    public static final String T_NEWS_DETAIL_SHORT_VIDEO = "TNWS503";    //详情模板十：短视频模板
    public static final String T_NEWS_DETAIL_VIDEO = "TNWS501";          //详情模板十一：视频详情模板

    public static final String T_FOOTER_SEARCH = "TSEA001";              //搜索
    /**
     * TLCA001 is not put into the footer table, so getFooterItem(T_FOOTER_LOCATION) returns null.
     */
    public static final String T_FOOTER_LOCATION = "TLCA001";            //定位
    public static final String T_FOOTER_CLOUD = "TCOM001";               //融媒直播
    public static final String T_FOOTER_LINK = "TCOM002";                //场景
    public static final String T_FOOTER_LEARN = "TCOM004";               //学习
    public static final String T_FOOTER_MEDIA = "TCOM007";               //媒体
    public static final String T_FOOTER_SERVICE = "TCOM008";             //服务
    public static final String T_FOOTER_BRILLIANT = "TCOM006";           //创意星球
    public static final String T_FOOTER_LIVE = "TCOM009";                //直播
    /**
     * TMIN001 and TMIN002 are registered in both tables, with TabNmMyFragment and TabSdMyFragment.
     * In the footer table they reuse the same label, icons and colours as TMIN003, so the three
     * differ only in the fragment class.
     */
    public static final String T_FOOTER_CENTER_NM = "TMIN001";
    public static final String T_FOOTER_CENTER_SD = "TMIN002";
    public static final String T_FOOTER_CENTER = "TMIN003";              //我的
    /**
     * Same string value as T_NAVIGATOR_ITEM_SUBSCRIBE. Both constants address one entry per table,
     * and either name can be used to look it up.
     */
    public static final String T_FOOTER_SUBSCRIBE = "TCOL101";           //订阅
    public static final String T_FOOTER_SHOOT = "TUPL006";               //自由拍

    public static final String T_NAVIGATOR_ITEM_POKE = "TUPL001";           //随手拍
    public static final String T_NAVIGATOR_ITEM_EDITOR = "TUPL002";         //编辑模式
    public static final String T_NAVIGATOR_ITEM_BURST = "TUPL003";          //轰炸模式
    public static final String T_NAVIGATOR_ITEM_OPINION_UPLOAD = "TUPL005"; //话题意见上传模式
    public static final String T_NAVIGATOR_ITEM_UPLOAD = "TUPL004";         //通用上传（有标题简介）

    /**
     * Despite sharing the TUPL prefix with the upload keys, TUPL101 maps to TabDepFragment in both
     * tables.
     */
    public static final String T_COLUMN_DEP = "TUPL101";           //问政

    public static final String T_NAVIGATOR_ITEM_LIST_FOCUS = "TCOL001";     //焦点
    public static final String T_NAVIGATOR_ITEM_LIST = "TCOL002";           //列表
    public static final String T_NAVIGATOR_ITEM_LINK_INAPP = "TCOL003";     //内部链接
    public static final String T_NAVIGATOR_ITEM_LIST_BRILLIANT = "TCOL004"; //创意星球
    public static final String T_NAVIGATOR_ITEM_HOME = "TCOL800";           //首页模板
    public static final String T_NAVIGATOR_ITEM_HOME_1 = "TCOL801";         //首页模板A
    public static final String T_NAVIGATOR_ITEM_HOME_2 = "TCOL802";         //首页模板B
    public static final String T_NAVIGATOR_ITEM_HOME_3 = "TCOL803";         //信息流C
    public static final String T_NAVIGATOR_ITEM_HOME_4 = "TCOL804";         //信息流D
    /**
     * TCOL700 exists only in the navigator table. It opens TabServiceFragment, the same class the
     * footer table gives TCOM008.
     */
    public static final String T_NAVIGATOR_ITEM_SERVICE = "TCOL700";        //服务

    /**
     * Equal to T_FOOTER_SUBSCRIBE ("TCOL101"), so the navigator put for this constant and the
     * footer put for that one share a key value across the two tables.
     */
    public static final String T_NAVIGATOR_ITEM_SUBSCRIBE = "TCOL101";        // 订阅频道
    public static final String T_NAVIGATOR_ITEM_MY_SUBSCRIBE = "TCOL102";     // 我的订阅
    public static final String T_NAVIGATOR_ITEM_SUBSCRIBE_MORE = "TCOL103";   // 订阅 更多
    /**
     * TCOL104 is not registered, so getNavigatorTemplate returns the UnsupportFragment name for
     * it.
     */
    public static final String T_NAVIGATOR_ITEM_SUBSCRIBE_DETAIL = "TCOL104"; // 订阅 详情

    public static final String T_NAVIGATOR_ITEM_LIST_RECOMMEND = "TCOL805"; //推荐列表
    public static final String T_NAVIGATOR_ITEM_LIST_CUSTOM = "TCOL806";    //自定义模板
    public static final String T_NAVIGATOR_ITEM_LIST_A = "TCOL005";         //列表A
    public static final String T_NAVIGATOR_ITEM_LIST_B = "TCOL009";         //列表B
    public static final String T_NAVIGATOR_ITEM_LIST_C = "TCOL007";         //列表C
    public static final String T_NAVIGATOR_ITEM_LIST_F = "TCOL017";         //列表F

    /**
     * TCOL502 and TCOL503 both resolve to NavigatorVideoFragment, so the two live-video keys show
     * the same screen.
     */
    public static final String T_NAVIGATOR_ITEM_ZHIBO = "TCOL502";          //视频直播
    public static final String T_NAVIGATOR_ITEM_ZHIBO_NORMAL = "TCOL503";   //视频直播

    public static final String T_NAVIGATOR_ITEM_LIST_SCROLL = "TCOL008";    //区块列表D
    public static final String T_NAVIGATOR_ITEM_LIST_BLOCK = "TCOL006";     //区块列表

    public static final String T_NAVIGATOR_ITEM_LIST_BLOCK_MORE = "TCOL015";      //区块列表
    public static final String T_NAVIGATOR_ITEM_LIST_BLOCK_MORE_OPEN = "TCOL016"; //区块列表

    public static final String T_NAVIGATOR_ITEM_LIST_WEIXIN = "TCOL014";    //微信订阅列表 --- 微订阅
    public static final String T_NAVIGATOR_ITEM_LIST_VIDEO = "TCOL501";     //视频流列表
    /**
     * TCOL504 and TCOL505 are registered in both tables, each with its own fragment. In the footer
     * table they share the short-video label and the live-tab icons.
     */
    public static final String T_COLUMN_SHORT_VIDEO_LIST = "TCOL504";       //效果类似小视频的列表
    public static final String T_COLUMN_SHORT_VIDEO_DETAIL = "TCOL505";     //效果类似小视频的详情

    public static final String T_COLUMN_TOPIC_CARD = "TCOL019";               //话题卡片列表

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test, made while holding the class lock, stops two threads that both saw null from
     * each building an instance and filling a second pair of tables.
     */
    public static UITemplateMatcher getInstance() {
        if (mInstance == null) {
            synchronized (UITemplateMatcher.class) {
                if (mInstance == null) {
                    // The constructor fills both tables before this assignment completes, so the
                    // first caller never gets an instance with empty tables from this thread.
                    mInstance = new UITemplateMatcher();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to get an instance. The two init calls write to
     * separate maps, so their order does not change the result.
     */
    private UITemplateMatcher() {
        initFooterTabMatcher();
        initNavigatorTabMatcher();
    }

    /**
     * Each block builds a new FooterTabItem in the reused local variable and stores it under one
     * key. No key is put twice, so each entry shown is final. The constructor arguments are, in
     * order: a fragment class, a label string, the unselect drawable, the selected drawable, the
     * normal text colour and the focus text colour.
     */
    private void initFooterTabMatcher() {
        FooterTabItem footerTabItem = new FooterTabItem(TabNewsFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // Home key TIND001 shows TabNewsFragment. The other home keys (TIND002 to TIND009) reuse
        // this same label and news icons, so in the bar they look identical and differ only in the
        // fragment class.
        mFooterTabMatcher.put(T_FOOTER_HOME_1, footerTabItem);

        footerTabItem = new FooterTabItem(TabLeftHomeFragment.class, R.string.home_tab_left_home, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_HOME_4, footerTabItem);

        footerTabItem = new FooterTabItem(TabSearchFragment.class, R.string.home_tab_search, R.drawable
                .tab_search_unselect, R.drawable.tab_search_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // The search tab owns the tab_search drawables, which the subscribe entry further down
        // also reuses.
        mFooterTabMatcher.put(T_FOOTER_SEARCH, footerTabItem);

        footerTabItem = new FooterTabItem(TabCloudFragment.class, R.string.home_tab_cloud, R.drawable
                .tab_cloud_unselect, R.drawable.tab_cloud_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_CLOUD, footerTabItem);

        footerTabItem = new FooterTabItem(TabMyFragment.class, R.string.home_tab_my, R.drawable.tab_mine_unselect,
                R.drawable.tab_mine_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // TMIN003 is the default personal-centre key. The NM and SD variants use the same
        // resources with a different fragment.
        mFooterTabMatcher.put(T_FOOTER_CENTER, footerTabItem);

        footerTabItem = new FooterTabItem(TabBrilliantFragment.class, R.string.home_tab_brilliant, R.drawable
                .tab_brilliant_unselect, R.drawable.tab_brilliant_selected, R.color.tab_text_normal, R.color
                .tab_brilliant_text_focus);
        // Only this entry uses tab_brilliant_text_focus as its focus colour; every other footer
        // entry focuses with tab_text_focus.
        mFooterTabMatcher.put(T_FOOTER_BRILLIANT, footerTabItem);

        footerTabItem = new FooterTabItem(TabNmMyFragment.class, R.string.home_tab_my, R.drawable.tab_mine_unselect,
                R.drawable.tab_mine_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_CENTER_NM, footerTabItem);

        // The link tab under TCOM002 uses the scene label with the tab_location drawables.
        footerTabItem = new FooterTabItem(TabLinkFragment.class, R.string.home_tab_scene, R.drawable
                .tab_location_unselect, R.drawable.tab_location_selected, R.color.tab_text_normal, R.color
                .tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_LINK, footerTabItem);

        footerTabItem = new FooterTabItem(TabSdMyFragment.class, R.string.home_tab_my, R.drawable.tab_mine_unselect,
                R.drawable.tab_mine_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_CENTER_SD, footerTabItem);

        footerTabItem = new FooterTabItem(TabLearnFragment.class, R.string.home_tab_learn, R.drawable
                .tab_learn_unselect, R.drawable.tab_learn_selected, R.color.tab_text_normal, R.color
                .tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_LEARN, footerTabItem);

        footerTabItem = new FooterTabItem(TabMediaFragment.class, R.string.home_tab_media, R.drawable
                .tab_media_unselect, R.drawable.tab_media_selected, R.color.tab_text_normal, R.color
                .tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_MEDIA, footerTabItem);

        footerTabItem = new FooterTabItem(TabServiceFragment.class, R.string.home_tab_service, R.drawable
                .tab_service_unselect, R.drawable.tab_service_selected, R.color.tab_text_normal, R.color
                .tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_SERVICE, footerTabItem);

        footerTabItem = new FooterTabItem(TabDepFragment.class, R.string.home_tab_wenzheng, R.drawable
                .tab_communicate_unselect, R.drawable.tab_communicate_selected, R.color.tab_text_normal, R.color
                .tab_text_focus);
        // Registered under T_COLUMN_DEP (TUPL101), a key whose name is not T_FOOTER_, yet it is
        // still a footer entry with its own communicate icons.
        mFooterTabMatcher.put(T_COLUMN_DEP, footerTabItem);

        footerTabItem = new FooterTabItem(TabNineGridFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // TIND002 and TIND003 are home layouts sharing the news label and icons; only the fragment
        // class tells them apart.
        mFooterTabMatcher.put(T_FOOTER_HOME_2, footerTabItem);

        footerTabItem = new FooterTabItem(TabMixHomeFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_HOME_3, footerTabItem);

        footerTabItem = new FooterTabItem(TabInfoFlowAFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_HOME_5, footerTabItem);

        footerTabItem = new FooterTabItem(TabLiveFragment.class, R.string.home_tab_live, R.drawable.tab_live_unselect,
                R.drawable.tab_live_selected, R.color.tab_text_normal,
                R.color.tab_text_focus);
        // The live tab's drawables are also reused by the two short-video entries below.
        mFooterTabMatcher.put(T_FOOTER_LIVE, footerTabItem);

        footerTabItem = new FooterTabItem(NavigatorVideoDoubleFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // A key named as a navigator item (TCOL501) is also placed in the footer table. Here it
        // opens NavigatorVideoDoubleFragment with the news label and icons, the same class the
        // navigator table gives this key.
        mFooterTabMatcher.put(T_NAVIGATOR_ITEM_LIST_VIDEO, footerTabItem);

        footerTabItem = new FooterTabItem(TabInfoFlowBFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_HOME_6, footerTabItem);

        footerTabItem = new FooterTabItem(TabInfoFlowCFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_HOME_7, footerTabItem);

        footerTabItem = new FooterTabItem(TabInfoFlowDFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // TIND008 is the last of the info-flow home variants. TIND005 to TIND008 map to the A, B,
        // C and D info-flow fragments respectively.
        mFooterTabMatcher.put(T_FOOTER_HOME_8, footerTabItem);

        footerTabItem = new FooterTabItem(NavigatorSubscriptFragment.class, R.string.home_tab_subscribe, R.drawable
                .tab_search_unselect, R.drawable.tab_search_selected, R.color
                .tab_text_normal, R.color.tab_text_focus);
        // Stored under "TCOL101", the same value as T_NAVIGATOR_ITEM_SUBSCRIBE. Its label is
        // home_tab_subscribe, but its icons are the tab_search drawables.
        mFooterTabMatcher.put(T_FOOTER_SUBSCRIBE, footerTabItem);

        footerTabItem = new FooterTabItem(NavigatorListFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color
                .tab_text_normal, R.color.tab_text_focus);
        // TCOL002 as a footer tab opens the same NavigatorListFragment the navigator table gives
        // it, with the news label and icons.
        mFooterTabMatcher.put(T_NAVIGATOR_ITEM_LIST, footerTabItem);

        footerTabItem = new FooterTabItem(ShortVideoListFragment.class, R.string.column_short_video, R.drawable
                .tab_live_unselect, R.drawable.tab_live_selected, R.color
                .tab_text_normal, R.color.tab_text_focus);
        mFooterTabMatcher.put(T_COLUMN_SHORT_VIDEO_LIST, footerTabItem);
        
        footerTabItem = new FooterTabItem(ShortVideoDetailFragment.class, R.string.column_short_video, R.drawable
                .tab_live_unselect, R.drawable.tab_live_selected, R.color
                .tab_text_normal, R.color.tab_text_focus);
        // The detail key TCOL505 gets the same label and icons as the list key TCOL504 above it.
        mFooterTabMatcher.put(T_COLUMN_SHORT_VIDEO_DETAIL, footerTabItem);

        footerTabItem = new FooterTabItem(UploadGenericFragment.class, R.string.home_tab_upload, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color
                .tab_text_normal, R.color.tab_text_focus);
        // TUPL004 opens UploadGenericFragment with the home_tab_upload label and the news icons.
        mFooterTabMatcher.put(T_NAVIGATOR_ITEM_UPLOAD, footerTabItem);

        footerTabItem = new FooterTabItem(NavigatorListAFragment.class, R.string.home_tab_upload, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color
                .tab_text_normal, R.color.tab_text_focus);
        // TCOL005 opens NavigatorListAFragment, and this entry also carries the home_tab_upload
        // label, the same as the upload entry just above.
        mFooterTabMatcher.put(T_NAVIGATOR_ITEM_LIST_A, footerTabItem);

        footerTabItem = new FooterTabItem(TabShootFragment.class, R.string.free_to_shoot, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color
                .tab_text_normal, R.color.tab_text_focus);
        // TUPL006 uses the free_to_shoot string as its label, with the news icons.
        mFooterTabMatcher.put(T_FOOTER_SHOOT, footerTabItem);

        footerTabItem = new FooterTabItem(TabHomeScoreFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // TIND009 joins the other home variants: news label and icons, with TabHomeScoreFragment.
        mFooterTabMatcher.put(T_FOOTER_HOME_9, footerTabItem);

        footerTabItem = new FooterTabItem(TopicCardListFragment.class, R.string.home_tab_news, R.drawable
                .tab_news_unselect, R.drawable.tab_news_selected, R.color.tab_text_normal, R.color.tab_text_focus);
        // The last footer entry. TCOL019 opens TopicCardListFragment, the same class the navigator
        // table uses for it.
        mFooterTabMatcher.put(T_COLUMN_TOPIC_CARD, footerTabItem);
    }

    /**
     * A plain HashMap lookup with no fallback. An unregistered key, or null (no null key is ever
     * put), returns null, so callers must check. For example, getFooterItem("TLCA001") is null,
     * while getFooterItem("TIND001") gives the TabNewsFragment item.
     */
    public FooterTabItem getFooterItem(String key) {
        return mFooterTabMatcher.get(key);
    }

    /**
     * Many keys share one class here. TCOL001, TCOL002, TCOL800, TCOL805 and TCOL806 all resolve
     * to NavigatorListFragment, and TCOL003 and TNWS004 both resolve to NavigatorLinkFragment.
     * Each put uses a distinct key, so no entry overwrites another.
     */
    private void initNavigatorTabMatcher() {
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_FOCUS, NavigatorListFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST, NavigatorListFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_HOME, NavigatorListFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_RECOMMEND, NavigatorListFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_CUSTOM, NavigatorListFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LINK_INAPP, NavigatorLinkFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BRILLIANT, NavigatorListBrilliantFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_A, NavigatorListAFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_B, NavigatorListBFragment.class.getName());

        // The four block-list keys each get their own fragment: TCOL006 here, TCOL015 and TCOL016
        // below, and TCOL008 further down with NavigatorListScrollFragment.
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BLOCK, NavigatorListBlockFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_WEIXIN, NavigatorListWeChatFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BLOCK_MORE, NavigatorListBlockMoreFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BLOCK_MORE_OPEN, NavigatorListBlockMoreOpenFragment.class
                .getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_C, NavigatorListCFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_F, NavigatorListFFragment.class.getName());
        // A detail key (TNWS004) placed among column keys, so getNavigatorTemplate("TNWS004")
        // returns the NavigatorLinkFragment name rather than the fallback.
        mNavigatorTabMatcher.put(T_NEWS_DETAIL_WEB, NavigatorLinkFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_SCROLL, NavigatorListScrollFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_POKE, NavigatorPokeFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_EDITOR, NavigatorEditorFragment.class.getName());
        // Same fragment as the footer entry for TCOL501, so the video-stream key opens
        // NavigatorVideoDoubleFragment from either table.
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_VIDEO, NavigatorVideoDoubleFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_ZHIBO, NavigatorVideoFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_ZHIBO_NORMAL, NavigatorVideoFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_BURST, NavigatorBurstFragment.class.getName());
        // TCOL801 to TCOL804 map in order to the info-flow A, B, C and D list fragments.
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_HOME_1, NavigatorListInfoFlowAFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_HOME_2, NavigatorListInfoFlowBFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_HOME_3, NavigatorListInfoFlowCFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_HOME_4, NavigatorListInfoFlowDFragment.class.getName());
        // TCOL101 resolves to NavigatorSubscriptFragment, the same class as its footer entry.
        // TCOL103 opens AttentionCenterFragment, TCOL102 opens MySubscriptionFragment, and TCOL104
        // is left out.
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_SUBSCRIBE, NavigatorSubscriptFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_SUBSCRIBE_MORE, AttentionCenterFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_MY_SUBSCRIBE, MySubscriptionFragment.class.getName());

        // TUPL004 and TUPL005 give two upload screens. The other upload-style keys TUPL001 to
        // TUPL003 are mapped above to the poke, editor and burst fragments.
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_UPLOAD, UploadGenericFragment.class.getName());
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_OPINION_UPLOAD, TopicOpinionUploadFragment.class.getName());

        mNavigatorTabMatcher.put(T_COLUMN_SHORT_VIDEO_LIST, ShortVideoListFragment.class.getName());
        mNavigatorTabMatcher.put(T_COLUMN_SHORT_VIDEO_DETAIL, ShortVideoDetailFragment.class.getName());

        mNavigatorTabMatcher.put(T_COLUMN_TOPIC_CARD, TopicCardListFragment.class.getName());
        
        //我的部分模板列表
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_SERVICE, TabServiceFragment.class.getName());
        // The personal-centre, brilliant, shoot and DEP footer keys are also registered here with
        // the same fragment classes, so those Tab fragments can be opened through
        // getNavigatorTemplate as well as from the bottom bar.
        mNavigatorTabMatcher.put(T_FOOTER_CENTER_NM, TabNmMyFragment.class.getName());
        mNavigatorTabMatcher.put(T_FOOTER_CENTER_SD, TabSdMyFragment.class.getName());
        mNavigatorTabMatcher.put(T_FOOTER_CENTER, TabMyFragment.class.getName());
        mNavigatorTabMatcher.put(T_FOOTER_BRILLIANT, TabBrilliantFragment.class.getName());

        mNavigatorTabMatcher.put(T_FOOTER_SHOOT, TabShootFragment.class.getName());
        mNavigatorTabMatcher.put(T_COLUMN_DEP, TabDepFragment.class.getName());
    }

    /**
     * 根据模板名称返回对应的Fragment类名，如果没有自定义Fragment，则返回UnsupportFragment类名
     */
    public String getNavigatorTemplate(String key) {
        // Null when the key was never registered. For example, "TIND001" exists only in the footer
        // table, so the lookup here gives null.
        String fragmentClassName = mNavigatorTabMatcher.get(key);
        // TextUtils.isEmpty treats null and "" alike, and every stored value is a non-empty class
        // name, so only a missing key reaches the fallback. getNavigatorTemplate("TCOL002")
        // returns the NavigatorListFragment name, and "TIND001" returns the UnsupportFragment
        // name.
        return TextUtils.isEmpty(fragmentClassName) ? UnsupportFragment.class.getName() : fragmentClassName;
    }
}
