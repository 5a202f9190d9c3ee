/*
 * Timer whose cancel also cancels the single TimerTask given at construction, so both stop
 * together.
 */
package com.solnelix.app.shop;

import java.util.Timer;
import java.util.TimerTask;

final class CancellableTimer extends Timer {
	private TimerTask task;

	CancellableTimer( TimerTask task) {
		this.task = task;
	}

	@Override
	public final void cancel() {
		super.cancel();
		this.task.cancel();
	}
}
