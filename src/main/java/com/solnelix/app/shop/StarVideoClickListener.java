/*
 * Starts VideoPlayerActivity for a result with request code 3. Because it is started for a result,
 * the player's returnToMain only finishes it and does not open the main screen itself.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;

/**
 * Plays the intro video; its result (request code 3) sends the splash on to the main screen.
 */
final class StarVideoClickListener implements View.OnClickListener {

	private StarActivity activity;

	StarVideoClickListener(StarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, VideoPlayerActivity.class), 3);
	}
}
