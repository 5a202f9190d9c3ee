/*
 * Click handler for the Alipay WAP option: marks the tapped button and stores "alipay_wap" in
 * payAmount, which later opens AliPayWapActivity.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class OrderPayAlipayWapListener implements View.OnClickListener {
	private OrderPayListFragment payListFragment;

	OrderPayAlipayWapListener(OrderPayListFragment fragment) {
		payListFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		payListFragment.selectPayButton(v);
		payListFragment.payAmount = "alipay_wap";
	}
}
