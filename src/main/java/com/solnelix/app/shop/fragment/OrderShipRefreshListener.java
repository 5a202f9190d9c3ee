/*
 * Pull-to-refresh hooks for OrderShipListFragment. Refresh resets the page and then loads,
 * load-more loads the next page, and both do nothing while a load is still running.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class OrderShipRefreshListener implements PullRefreshListener {
	private OrderShipListFragment fragment;
	OrderShipRefreshListener(OrderShipListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onRefresh() {
		if (!fragment.loading) {
			OrderShipListFragment.resetPage(fragment);
			fragment.loadData();
		}
	}
	@Override
	public final void onLoadMore() {
		if (!fragment.loading) {
			fragment.loadData();
		}
	}
}
