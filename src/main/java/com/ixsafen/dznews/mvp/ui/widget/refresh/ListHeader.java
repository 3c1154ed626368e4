/*
 * Maps the refresh layout's refresh states to header text; RefreshStateText calls textOf once when
 * built and again on each state change.
 */
package com.ixsafen.dznews.mvp.ui.widget.refresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Pull-down header of a refresh layout: one line of text telling the refresh state.
 */
public class ListHeader extends RefreshStateText implements RefreshHeader {

    public ListHeader(Context context) {
        super(context);
    }

    @Override
    String textOf(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                return "释放立即刷新";
            case Refreshing:
                return "正在刷新...";
            case RefreshFinish:
                return "刷新完成";
            // Every state not listed, None included, shows the idle prompt to pull down.
            default:
                return "下拉刷新";
        }
    }
}
