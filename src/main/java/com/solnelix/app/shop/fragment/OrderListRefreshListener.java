/*
 * Pull listener for the order list. Both actions are ignored while a load is running. A refresh
 * resets paging before loading, and load more continues from the current paging.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class OrderListRefreshListener implements PullRefreshListener {

	private OrderListFragment fragment;

	OrderListRefreshListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		if (!fragment.loading) {
			fragment.resetPaging();
			fragment.loadData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!fragment.loading) {
			fragment.loadData();
		}
	}
}
