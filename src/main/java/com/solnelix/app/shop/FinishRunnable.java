package com.solnelix.app.shop;

final class FinishRunnable implements Runnable {
	private PayResultJsBridge bridge;

	FinishRunnable(PayResultJsBridge paramPayResultJsBridge) {
		this.bridge = paramPayResultJsBridge;
	}

	@Override
	public final void run() {
		this.bridge.activity.finish();
	}
}
