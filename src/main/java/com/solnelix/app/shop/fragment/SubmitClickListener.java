/*
 * Forwards a tap on the submit button to OrderSubmitStepFragment.submitOrder with its fragment,
 * and holds no state of its own.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	
	private OrderSubmitStepFragment fragment;
	
	SubmitClickListener(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		OrderSubmitStepFragment.submitOrder(fragment);
	}
}
