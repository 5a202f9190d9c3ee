/*
 * Runnable that turns the payment page's refresh button back on if it is disabled, then hides the
 * loading indicator.
 */
package com.solnelix.app.shop;

final class EnableButtonRunnable implements Runnable {
	EnableButtonRunnable(AliPayWapActivity activity) {
		this.activity = activity;
	}

	private AliPayWapActivity activity;

	@Override
	public final void run() {
		if (!this.activity.refreshButton.isEnabled())
			this.activity.refreshButton.setEnabled(true);
		this.activity.dismissLoading();
	}
}
