/*
 * Mutable TitleBarMenuBean holding an icon resource, an icon path, a title and a menu id, usually
 * built through the chainable setters as in HomeTitleBar.setSideTabs. Its interface getters
 * forward to the plain bean getters, and equality depends on the menu id alone.
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

public class TitleMenu implements TitleBarMenuBean {
    /**
     * HomeTitleBar.onItemClick matches these ids to choose what a click does; ids without a case
     * there are passed to the click listener.
     */
    public static final int TITLE_MENU_ID_EMPTY = 0; //菜单为空（文本，图片为空，配置菜单之空缺）

    public static final int TITLE_MENU_ID_DRAWER = 1; //抽屉按钮

    public static final int TITLE_MENU_ID_LOCAL = 2; //本地圈

    public static final int TITLE_MENU_ID_SEARCH = 3; //搜索

    public static final int TITLE_MENU_ID_MINE = 4; //我的

    public static final int TITLE_MENU_ID_DIGITAL_NEWSPAPER = 5; //数字报

    public static final int TITLE_MENU_ID_SCORE = 6; //积分排行

    public static final int TITLE_MENU_ID_SCAN = 7; //扫一扫

    private int tabIconRes;

    private String tabIconPath;

    /**
     * A menu whose id is never set counts as a search tab, so clicking it opens search.
     */
    private int tabMenuId = TITLE_MENU_ID_SEARCH;

    private String tabTitle;

    /**
     * Two menus with the same id are equal even when their icons or titles differ, so List lookups
     * such as indexOf in removeRightTab match the first tab with that id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TitleMenu) {
            return ((TitleMenu) obj).getTabMenuId() == getTabMenuId();
        }
        return false;
    }

    @Override
    public int getTitleTabMenuIconResId() {
        return getTabIconRes();
    }

    @Override
    public String getTitleTabMenuIconResPath() {
        return getTabIconPath();
    }

    @Override
    public String getTitleTabMenuText() {
        return getTabTitle();
    }

    @Override
    public int getMenuId() {
        return getTabMenuId();
    }

    public int getTabIconRes() {
        return tabIconRes;
    }

    public String getTabIconPath() {
        return tabIconPath;
    }

    public void setTabIconPath(String tabIconPath) {
        this.tabIconPath = tabIconPath;
    }

    public int getTabMenuId() {
        return tabMenuId;
    }

    public void setTabMenuId(int tabMenuId) {
        this.tabMenuId = tabMenuId;
    }

    public void setTabIconRes(int tabIconRes) {
        this.tabIconRes = tabIconRes;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * The chainable setters write the same fields as the plain setters and return this, so a
     * single expression can build a complete menu.
     */
    public TitleMenu tabIconRes(int tabIconRes) {
        this.tabIconRes = tabIconRes;
        return this;
    }

    public TitleMenu tabMenuId(int tabMenuId) {
        this.tabMenuId = tabMenuId;
        return this;
    }

    /**
     * Stores a path for the adapter to load; the adapter uses it only while the icon resource id
     * is 0.
     */
    public TitleMenu tabMenuPath(String path) {
        this.tabIconPath = path;
        return this;
    }

    public TitleMenu tabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
        return this;
    }
}
