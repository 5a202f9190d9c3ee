package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

/**
 * Pull-to-refresh hooks for ProductsFragment. Refresh sets the nextId cursor back to 0 and then
 * loads, and load-more continues from the stored cursor; neither starts while loading.
 */
final class ProductsRefreshListener implements PullRefreshListener {
	
	private ProductsFragment fragment;
	
	ProductsRefreshListener(ProductsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		if (!fragment.loading) {
			fragment.nextId = 0;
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
