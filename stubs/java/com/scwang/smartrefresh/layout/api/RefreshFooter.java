package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the SmartRefreshLayout library: the view shown while loading more.
 */
public interface RefreshFooter extends RefreshInternal {
}
