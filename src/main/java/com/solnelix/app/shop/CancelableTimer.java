/*
 * A timer whose cancel also cancels the task it was built with, so that task's own cancel logic
 * runs.
 */
package com.solnelix.app.shop;

import java.util.Timer;
import java.util.TimerTask;

final class CancelableTimer extends Timer {

	private TimerTask task;

	CancelableTimer(TimerTask task) {

		this.task = task;
	}

	@Override
	public final void cancel() {
		super.cancel();
		task.cancel();
	}
}
