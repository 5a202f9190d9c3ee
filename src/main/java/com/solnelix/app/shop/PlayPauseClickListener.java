package com.solnelix.app.shop;

import android.view.View;

/**
 * Clicks call returnToMain(). Playback state is not changed here.
 */
final class PlayPauseClickListener implements View.OnClickListener {

	private VideoPlayerActivity activity;

	PlayPauseClickListener(VideoPlayerActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.returnToMain();
	}
}
