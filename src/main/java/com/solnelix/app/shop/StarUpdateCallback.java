/*
 * Receives the splash screen's update-check results. onFinished schedules skipTask on
 * navigationHandler, and onUpdateAvailable hands the offer to the UpdateChecker dialog.
 */
package com.solnelix.app.shop;

import com.solnelix.app.shop.user.UpdateCallback;
import com.solnelix.app.shop.user.UpdateChecker;

import java.util.Date;

/**
 * The splash's side of the version check. An update offer stops the splash from moving on; otherwise
 * it moves on once it has shown for 2000 ms, except on the first run, which waits for its buttons.
 */
final class StarUpdateCallback implements UpdateCallback {

	private StarActivity activity;
	private UpdateChecker updateChecker;

	StarUpdateCallback(StarActivity activity, UpdateChecker updateChecker) {
		this.activity = activity;
		this.updateChecker = updateChecker;
	}

	@Override
	public final void onFinished() {
		// The first run never schedules skipTask here, and neither does a splash that has stopped
		// waiting.
		if (activity.waiting && !activity.firstRun) {
			// The delay is what remains of 2000 ms since startTime. If the splash started 500 ms
			// ago the delay is 1500. After 2500 ms it is negative and is posted as 0.
			long delay = 2000 - (new Date().getTime() - activity.startTime);
			// A second call replaces the first rather than posting another task.
			activity.navigationHandler.removeCallbacks(activity.skipTask);
			activity.navigationHandler.postDelayed(activity.skipTask, delay > 0 ? delay : 0);
		}
	}

	@Override
	public final void onUpdateAvailable(String message, String version, String url) {
		// stopWaiting runs before the dialog opens.
		StarActivity.stopWaiting(activity);
		updateChecker.showUpdateDialog(message, version, url);
	}
}
