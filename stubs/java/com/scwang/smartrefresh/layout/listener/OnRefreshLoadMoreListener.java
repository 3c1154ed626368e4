package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in for the SmartRefreshLayout library: both refresh and load-more callbacks.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
