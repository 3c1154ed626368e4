package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the SmartRefreshLayout library: the view shown while pulling down to refresh.
 */
public interface RefreshHeader extends RefreshInternal {
}
