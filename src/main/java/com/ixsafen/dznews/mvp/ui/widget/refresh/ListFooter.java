/*
 * Maps the refresh layout's load states to footer text; RefreshStateText calls textOf once when
 * built and again on each state change.
 */
package com.ixsafen.dznews.mvp.ui.widget.refresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Pull-up footer of a refresh layout: one line of text telling the load-more state.
 */
public class ListFooter extends RefreshStateText implements RefreshFooter {

    public ListFooter(Context context) {
        super(context);
    }

    @Override
    String textOf(RefreshState state) {
        switch (state) {
            case ReleaseToLoad:
                return "释放立即加载";
            case Loading:
                return "正在加载...";
            case LoadFinish:
                return "加载完成";
            // Every state not listed, None included, shows the idle prompt to pull up.
            default:
                return "上拉加载更多";
        }
    }
}
