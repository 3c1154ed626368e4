/*
 * Home-screen title bar: a RelativeLayout that inflates layout_home_title_bar and holds a title,
 * an optional icon and two horizontal RecyclerViews of tab buttons, each backed by its own
 * HomeTitleAdapter. setSideTabs reads the app config and fills those rows according to a home
 * style code, capping each row at three buttons through addLeftTab and addRightTab. Clicks from
 * both rows arrive in onItemClick, which opens pages itself for the ids it knows and forwards
 * every other id to the OnTitleTabMenuClick listener. init runs from the constructor, so every
 * view field is set before any public method can be called.
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.List;

public class HomeTitleBar extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener  {
    private Context mContext;
    private RecyclerView rvTitleLeftTabs;
    private RecyclerView rvTitleRightTabs;
    private TextView tvBarTitle;
    private ImageView tvBarIcon;
    private HomeTitleAdapter mLeftMenuAdapter;
    private HomeTitleAdapter mRightMenuAdapter;
    private RelativeLayout titleContain;
    /**
     * Receives clicks on tabs whose ids onItemClick has no case for, such as the drawer, scan and
     * empty ids; while it is null those clicks do nothing.
     */
    private OnTitleTabMenuClick onTitleTabMenuClick;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and adapter setup happen once whichever
     * constructor is used.
     */
    public HomeTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // With attachToRoot set to true, the layout's children are added to this view and the
        // returned view is this bar, so the lookups below search its new children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_title_bar, this, true);
        rvTitleLeftTabs = view.findViewById(R.id.reTitleLeftTab);
        rvTitleRightTabs = view.findViewById(R.id.reTitleRightTab);
        tvBarTitle = view.findViewById(R.id.tvHomeTitle);
        tvBarIcon = view.findViewById(R.id.tvHomeTitleLeftIcon);
        titleContain = view.findViewById(R.id.title_contain);
        // With no item animator, removals and additions in the right row take effect without
        // animation.
        rvTitleRightTabs.setItemAnimator(null);
        rvTitleLeftTabs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The right row uses reverseLayout, so the first tab added sits at the far end of the row
        // (the right edge in a left-to-right layout) and later tabs stack toward the centre.
        rvTitleRightTabs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
        mLeftMenuAdapter = new HomeTitleAdapter();
        mRightMenuAdapter = new HomeTitleAdapter();
        rvTitleLeftTabs.setAdapter(mLeftMenuAdapter);
        rvTitleRightTabs.setAdapter(mRightMenuAdapter);
        // Both adapters share this view as their click listener; onItemClick reads the bean from
        // whichever adapter fired, so an id behaves the same on either side.
        mLeftMenuAdapter.setOnItemClickListener(this);
        mRightMenuAdapter.setOnItemClickListener(this);
    }

    /**
     * Removes the first right-row tab whose menu id matches, and does nothing when the row is
     * empty or no tab matches. The index comes from indexOf, which for TitleMenu compares menu
     * ids, so it is the position of the first tab with that id, the same one the loop found.
     */
    public void removeRightTab(int titleTabMenuId) {
        if (mRightMenuAdapter != null
                && mRightMenuAdapter.getItemCount() > 0) {
            for (TitleBarMenuBean tabBean : mRightMenuAdapter.getData()) {
                if (tabBean.getMenuId() == titleTabMenuId){
                    List<TitleBarMenuBean> data = mRightMenuAdapter.getData();
                    mRightMenuAdapter.notifyItemRemoved(data.indexOf(tabBean));
                    data.remove(tabBean);
                    // the list was modified, so the iteration cannot continue
                    break;
                }
            }
        }
    }

    /**
     * Appends to the left row unless it already holds three tabs; extra tabs are silently dropped,
     * so earlier calls take priority.
     */
    public void addLeftTab(TitleBarMenuBean menu) {
        if (mLeftMenuAdapter.getItemCount() >= 3) { //若已超出最大数，则无效
            return;
        }
        mLeftMenuAdapter.addData(menu);
    }

    /**
     * Same three-tab cap as the left row; because of reverseLayout, each accepted tab appears
     * further from the right edge.
     */
    public void addRightTab(TitleBarMenuBean menu) {
        if (mRightMenuAdapter.getItemCount() >= 3) { //若已超出最大数，则无效
            return;
        }
        mRightMenuAdapter.addData(menu);
    }

    public void setBarBackgroundColor(int color) {
        titleContain.setBackgroundColor(color);
    }

    public void setBarTitleText(String title) {
        tvBarTitle.setText(title);
    }

    /**
     * The size is read in dip units rather than sp, so it does not follow the system font scale.
     */
    public void setBarTitleTextSize(float size) {
        tvBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setBarTitleText(int titleId) {
        tvBarTitle.setText(titleId);
    }

    public void setBarTitleTextColor(int color) {
        tvBarTitle.setTextColor(color);
    }

    /**
     * Shows the icon and loads the URL into it; nothing in this class hides it again.
     */
    public void setBarIcon(String url) {
        tvBarIcon.setVisibility(VISIBLE);
        ImageLoader.with(mContext)
                .load(url)
                .into(tvBarIcon);
    }

    /**
     * This sets the icon view's right padding, not a layout margin, so the gap lies inside the
     * icon's bounds and its other padding is reset to zero.
     */
    public void setIconMarginRight(int margin) {
        tvBarIcon.setPadding(0, 0, margin, 0);
    }

    /**
     * Builds both tab rows from the app config, and returns without adding anything when the
     * config is null. Each flag picks a side: 1 adds the tab to the left row, 2 to the right row,
     * and any other value adds nothing. Tabs are appended, so a second call adds duplicates until
     * the three-tab caps are hit. homeStyle must not be null, because the string switch below
     * throws NullPointerException on null.
     */
    public void setSideTabs(String homeStyle) {
        AppConfigData appConfigData = DUtils.getAppInitData(mContext).getAppConfigData();
        if (appConfigData == null) return;
        int isSearch = appConfigData.getIsSearch();
        int isLocal = appConfigData.getIsLocal();
        int isUser = appConfigData.getIsUser();
        int isQRCode = appConfigData.getIsQRCode();
        int isLink = appConfigData.getIsLink();
        String linkIcon = appConfigData.getLinkIcon();
        String appIcon = appConfigData.getAppIcon();
        boolean hasSide = true;
        int mineRes = R.mipmap.home_mine_icon;
        int localRes = R.mipmap.local_icon;
        int searchRes = R.mipmap.home_search_icon;
        int scanRes = R.mipmap.ic_scan_white;
        // Style TIND008 swaps in an alternate icon set; every other style keeps the defaults
        // chosen above.
        if (TextUtils.equals(homeStyle, "TIND008")) {
            mineRes = R.mipmap.title_bar_mine;
            localRes = R.mipmap.title_bar_local;
            searchRes = R.mipmap.search_btn_gray;
            scanRes = R.mipmap.ic_scan_black;
        }
        // TIND004 puts a drawer button first on the left. TIND004, TIND009 and TIND003 all turn
        // off the left-side config tabs, but right-side tabs with flag 2 are still added for every
        // style.
        switch (homeStyle) {
            case "TIND004":
                addLeftTab(new TitleMenu().tabIconRes(R.mipmap.drawer_icon).tabMenuId(TitleMenu.TITLE_MENU_ID_DRAWER));
                hasSide = false;
                break;
            case "TIND009":
            case "TIND003":
                hasSide = false;
                break;
        }
        // Left tabs are added in a fixed order and addLeftTab keeps only three. With user, local,
        // search and QR code all set to 1, the row shows mine, local and search, and the scan
        // button is dropped.
        if (hasSide) {
            if (isUser == 1)
                addLeftTab(new TitleMenu().tabIconRes(mineRes).tabMenuId(TitleMenu.TITLE_MENU_ID_MINE));
            if (isLocal == 1)
                addLeftTab(new TitleMenu().tabIconRes(localRes).tabMenuId(TitleMenu.TITLE_MENU_ID_LOCAL));
            if (isSearch == 1)
                addLeftTab(new TitleMenu().tabIconRes(searchRes).tabMenuId(TitleMenu.TITLE_MENU_ID_SEARCH));
            // The link tab needs both its flag and a non-empty icon path, and it shows that remote
            // icon rather than a bundled resource.
            if (isLink == 1 && !TextUtils.isEmpty(linkIcon))
                addLeftTab(new TitleMenu().tabMenuPath(linkIcon).tabMenuId(TitleMenu.TITLE_MENU_ID_DIGITAL_NEWSPAPER));
            if (isQRCode == 1)
                addLeftTab(new TitleMenu().tabIconRes(scanRes).tabMenuId(TitleMenu.TITLE_MENU_ID_SCAN));
        }
        if (isUser == 2)
            addRightTab(new TitleMenu().tabIconRes(mineRes).tabMenuId(TitleMenu.TITLE_MENU_ID_MINE));
        if (isLocal == 2)
            addRightTab(new TitleMenu().tabIconRes(localRes).tabMenuId(TitleMenu.TITLE_MENU_ID_LOCAL));
        if (isSearch == 2)
            addRightTab(new TitleMenu().tabIconRes(searchRes).tabMenuId(TitleMenu.TITLE_MENU_ID_SEARCH));
        if (isLink == 2 && !TextUtils.isEmpty(linkIcon))
            addRightTab(new TitleMenu().tabMenuPath(linkIcon).tabMenuId(TitleMenu.TITLE_MENU_ID_DIGITAL_NEWSPAPER));
        if (isQRCode == 2)
            addRightTab(new TitleMenu().tabIconRes(scanRes).tabMenuId(TitleMenu.TITLE_MENU_ID_SCAN));
        // A non-empty app icon becomes a left tab with id EMPTY for TIND009 and the bar icon for
        // TIND001; other styles ignore it. For TIND009 the side tabs are off and no drawer is
        // added, so the left row is empty here and the cap never blocks this tab.
        if (!TextUtils.isEmpty(appConfigData.getAppIcon())) {
            if (TextUtils.equals(homeStyle, "TIND009")) {
                addLeftTab(new TitleMenu().tabMenuPath(appIcon).tabMenuId(TitleMenu.TITLE_MENU_ID_EMPTY));
            } else if (TextUtils.equals(homeStyle, "TIND001")) {
                setBarIcon(appConfigData.getAppIcon());
            }
        }
    }

    /**
     * Takes the bean at the clicked position from whichever adapter fired and dispatches on its
     * menu id. SCORE has a case here although setSideTabs never creates it, so it occurs only when
     * a caller adds such a tab. The digital newspaper and mine tabs do nothing when the config URL
     * or user template is empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int menuId = ((TitleBarMenuBean) adapter.getData().get(position)).getMenuId();
        switch (menuId) {
            case TitleMenu.TITLE_MENU_ID_DIGITAL_NEWSPAPER:  //数字报
                String linkUrl = DUtils.getAppInitData(mContext).getAppConfigData().getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    WapDetailActivity.openWapLink(mContext, linkUrl);
                }
                break;
            case TitleMenu.TITLE_MENU_ID_LOCAL: //本地圈
                PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                break;
            case TitleMenu.TITLE_MENU_ID_MINE: //我的
                AppConfigData appConfigData = DUtils.getAppInitData(mContext).getAppConfigData();
                if (!TextUtils.isEmpty(appConfigData.getTemplateUser())) { //跳转到用户详情页
                    CarouselNews carouselNews = new CarouselNews();
                    carouselNews.setTemplate(appConfigData.getTemplateUser());
                    PageSkip.skipNewsDetailPage(mContext, carouselNews);
                }
                break;
            case TitleMenu.TITLE_MENU_ID_SEARCH: //搜索
                PageSkip.startActivity(mContext, "/search/SearchActivity", null);
                break;
            case TitleMenu.TITLE_MENU_ID_SCORE: //积分排行
                String scoreWebUrl = DUtils.getAppScoreRankUrl(mContext);
                WapDetailActivity.openWapLink(mContext, scoreWebUrl);
                break;
            // Drawer, scan, empty and any unknown id end up here, and with no listener set the
            // click is ignored.
            default:
                if (onTitleTabMenuClick != null)
                    onTitleTabMenuClick.onClickTitleTab((TitleBarMenuBean) adapter.getData().get(position));
                break;
        }
    }

    public OnTitleTabMenuClick getOnTitleTabMenuClick() {
        return onTitleTabMenuClick;
    }

    public void setOnTitleTabMenuClick(OnTitleTabMenuClick onTitleTabMenuClick) {
        this.onTitleTabMenuClick = onTitleTabMenuClick;
    }

    /**
     * Implemented by the host screen to handle tab ids that the bar does not act on itself.
     */
    public interface OnTitleTabMenuClick {
        void onClickTitleTab(TitleBarMenuBean tabMenuBean);
    }
}
