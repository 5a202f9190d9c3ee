/*
 * Posts message 1 to navigationHandler only while the splash's waiting flag is set, so a run after
 * that flag is cleared does nothing.
 */
package com.solnelix.app.shop;

final class StarTimeoutRunnable implements Runnable {

	private StarActivity activity;

	StarTimeoutRunnable(StarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.waiting) {
			activity.navigationHandler.sendEmptyMessage(1);
		}
	}
}
