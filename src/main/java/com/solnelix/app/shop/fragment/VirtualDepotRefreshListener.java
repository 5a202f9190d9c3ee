/*
 * Connects the pull-to-refresh and load-more gestures to the depot fragment's loader and ignores
 * both while a load is running. A refresh resets the page first so the list is rebuilt from the
 * start.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class VirtualDepotRefreshListener implements PullRefreshListener {
	private VirtualDepotFragment depotFragment ;
	VirtualDepotRefreshListener(VirtualDepotFragment virtualDepotFragment){
		this.depotFragment = virtualDepotFragment ;
	}

	@Override
	public void onRefresh() {
		if(!depotFragment.loading){
			VirtualDepotFragment.resetPage(depotFragment) ;
			depotFragment.loadData() ;
		}
	}

	public void onLoadMore() {
		if(!depotFragment.loading){
			depotFragment.loadData() ;
		}
	}
	
}
