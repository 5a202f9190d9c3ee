/*
 * Handles the video player's skip button through returnToMain. That method finishes the player,
 * and opens the main screen only when no caller is waiting for a result.
 */
package com.solnelix.app.shop;

import android.view.View;

/**
 * Clicks call returnToMain(). Playback state is not changed here.
 */
final class SkipClickListener implements View.OnClickListener {

	private VideoPlayerActivity activity;

	SkipClickListener(VideoPlayerActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.returnToMain();
	}
}
