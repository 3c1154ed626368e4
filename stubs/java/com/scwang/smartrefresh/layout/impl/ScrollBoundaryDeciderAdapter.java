package com.scwang.smartrefresh.layout.impl;

import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

/**
 * Stand-in for the SmartRefreshLayout library: a pull may start when the scrolling view of the
 * content (the content itself, or the first list or scroll view inside it) is at its top for a
 * refresh or at its bottom for load-more. A content without a scrolling view allows both; the
 * not-full switch applies to a scrolling view that cannot scroll at all.
 */
public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {

    private boolean mEnableLoadMoreWhenContentNotFull = true;

    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        mEnableLoadMoreWhenContentNotFull = enable;
    }

    @Override
    public boolean canRefresh(View content) {
        View target = findScrollingView(content);
        return target == null || !target.canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        View target = findScrollingView(content);
        return target == null || !target.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || target.canScrollVertically(-1));
    }

    /**
     * Returns the view itself when it scrolls, else the first scrolling view found depth-first
     * inside it (pages of a ViewPager are not searched), or null.
     */
    public static View findScrollingView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
