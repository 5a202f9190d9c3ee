/*
 * Pull-to-refresh hooks for ProductLicenseFragment. Refresh resets the page and then loads,
 * load-more fetches the next page, and both are ignored while a load is in progress.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class ProductLicenseRefreshListener implements PullRefreshListener {
	
	private ProductLicenseFragment fragment;
	
	ProductLicenseRefreshListener(ProductLicenseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		if (!fragment.loading) {
			ProductLicenseFragment.resetPage(fragment);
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
