package com.solnelix.app.shop;

import java.util.Timer;
import java.util.TimerTask;

final class CancellableTimer extends Timer {
	private TimerTask task;

	CancellableTimer( TimerTask paramTimerTask) {
		this.task = paramTimerTask;
	}

	@Override
	public final void cancel() {
		super.cancel();
		this.task.cancel();
	}
}
