/*
 * Each run lowers the register screen's countdown by one and posts message 1, and it cancels
 * itself on reaching zero.
 */
package com.solnelix.app.shop;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

	private RegisterActivity activity;

	CountdownTask(RegisterActivity activity) {

		this.activity = activity;
	}

	@Override
	public final boolean cancel() {

		// Cancelling restores 60, so the last run posts message 1 twice, both with 60.
		activity.countdown = 60;
		activity.countdownHandler.sendEmptyMessage(1);
		return super.cancel();
	}

	@Override
	public final void run() {

		activity.countdown -- ;
		if (activity.countdown <= 0) {
			cancel();
		}

		activity.countdownHandler.sendEmptyMessage(1);
	}
}
