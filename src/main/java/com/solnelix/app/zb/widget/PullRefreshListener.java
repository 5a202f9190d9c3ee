package com.solnelix.app.zb.widget;

/**
 * Told by PullToRefreshLayout when the user releases a pull.
 */
public interface PullRefreshListener {

	/** 下拉刷新 */
	void onRefresh();

	/** 上拉加载更多 */
	void onLoadMore();
}
