/*
 * Submit button listener that blocks repeat taps. While submitting is true it only toasts a
 * please-wait message; otherwise it submits the order.
 */
package com.solnelix.app.shop;

import android.view.View;

final class SubmitOrderClickListener implements
		View.OnClickListener {
	private VirtualDepotSubmitStepConfirmActivity activity;

	SubmitOrderClickListener(
			VirtualDepotSubmitStepConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.submitting) {
			this.activity.ToastShow("订单提交中，请等待");
			return;
		}
		this.activity.submitOrder();
		// The flag is set after submitOrder returns, so any tap that follows is refused.
		this.activity.submitting = true;
	}
}
