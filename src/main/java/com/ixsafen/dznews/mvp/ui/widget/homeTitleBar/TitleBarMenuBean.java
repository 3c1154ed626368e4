/*
 * Read-only view of one title-bar button: HomeTitleAdapter renders it, and HomeTitleBar dispatches
 * on its menu id.
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

public interface TitleBarMenuBean {
    int getTitleTabMenuIconResId();

    String getTitleTabMenuIconResPath();

    String getTitleTabMenuText();

    int getMenuId();
}
