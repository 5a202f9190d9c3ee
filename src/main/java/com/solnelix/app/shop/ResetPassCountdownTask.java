/*
 * A TimerTask that lowers the reset-password screen's countdown on each run and posts message 1 to
 * countdownHandler each time.
 */
package com.solnelix.app.shop;

import java.util.TimerTask;

final class ResetPassCountdownTask extends TimerTask {
	private ResetPassActivity activity;

	ResetPassCountdownTask(ResetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean cancel() {
		// Resets the count to 60 and posts message 1. When the count reaches zero, run calls this
		// and then posts again: a countdown of 1 becomes 0, then 60, and two messages go out.
		this.activity.countdown = 60;
		this.activity.countdownHandler.sendEmptyMessage(1);
		return super.cancel();
	}

	@Override
	public final void run() {
		this.activity.countdown--;
		if (this.activity.countdown <= 0)
			cancel();
		this.activity.countdownHandler.sendEmptyMessage(1);
	}
}
