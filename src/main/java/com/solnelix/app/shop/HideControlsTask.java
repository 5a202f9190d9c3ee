/*
 * A timer task that hides the video controls once more than 5000 ms have passed since the
 * activity's last recorded touch.
 */
package com.solnelix.app.shop;

import java.util.TimerTask;

final class HideControlsTask extends TimerTask {

	private VideoPlayerActivity activity;

	HideControlsTask(VideoPlayerActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void run() {

		long curTime = System.currentTimeMillis();

		if (curTime - activity.lastTouchTime > 5000) {
			activity.setControlsVisible(false);
		}
	}
}
