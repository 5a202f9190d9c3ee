/*
 * Runnable that finishes the payment activity. The JavaScript bridge posts it to the UI thread.
 */
package com.solnelix.app.shop;

final class FinishRunnable implements Runnable {
	private PayResultJsBridge bridge;

	FinishRunnable(PayResultJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		this.bridge.activity.finish();
	}
}
