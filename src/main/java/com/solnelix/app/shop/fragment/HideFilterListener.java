/*
 * Click handler that switches the order list to the express ship type. It hides the two audit
 * buttons' containers and the first two status bar children, then reloads the orders.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.ViewGroup;

final class HideFilterListener implements View.OnClickListener {

	private OrderListFragment fragment;

	HideFilterListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 第一个筛选条件
		fragment.firstFilterSelected = true;
		fragment.shipType = fragment.shipTypeExpress;

		((ViewGroup) fragment.waitAuditButton.getParent()).setVisibility(View.GONE);
		((ViewGroup) fragment.auditFailButton.getParent()).setVisibility(View.GONE);

		fragment.statusBar.getChildAt(0).setVisibility(View.GONE);
		fragment.statusBar.getChildAt(1).setVisibility(View.GONE);

		// 如果是在预约状态下顺序按钮就点击一下
		if (fragment.waitAuditButton.isSelected() || fragment.auditFailButton.isSelected()) {
			// A hidden audit button may still be selected, so this runs the wait-send button's own
			// click handling before reloadOrders.
			fragment.waitSendButton.performClick();
		}
		fragment.reloadOrders();
	}

}
