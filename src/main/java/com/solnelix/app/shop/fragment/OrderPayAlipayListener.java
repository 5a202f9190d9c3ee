/*
 * Click handler for the Alipay app option: marks the tapped button and stores "alipay" in
 * payAmount, the payment type OrderPayConfirmListener sends.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class OrderPayAlipayListener implements View.OnClickListener {
	private OrderPayListFragment payListFragment;

	OrderPayAlipayListener(OrderPayListFragment fragment) {
		this.payListFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		payListFragment.selectPayButton(v);
		this.payListFragment.payAmount = "alipay";
	}
	
}
