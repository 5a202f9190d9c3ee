/*
 * Reverse of HideFilterListener: it selects the other ship type, shows the audit containers and
 * the first two status bar children, then reloads. Unlike HideFilterListener, it leaves the
 * selected status button as it is.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.ViewGroup;

final class ShowFilterListener implements View.OnClickListener {

	private OrderListFragment fragment;
	
	ShowFilterListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}
	
	// 点击切换打开新类型的筛选
	@Override
	public void onClick(View v) {
		fragment.firstFilterSelected = false;
		fragment.shipType = fragment.shipTypeOther;
		
		((ViewGroup) fragment.waitAuditButton.getParent()).setVisibility(View.VISIBLE);
		((ViewGroup) fragment.auditFailButton.getParent()).setVisibility(View.VISIBLE);
		
		fragment.statusBar.getChildAt(0).setVisibility(View.VISIBLE);
		fragment.statusBar.getChildAt(1).setVisibility(View.VISIBLE);

		fragment.reloadOrders();
	}

}
