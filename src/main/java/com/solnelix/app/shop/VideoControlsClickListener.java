/*
 * Passes any click on its view to the activity's showOrHideControls.
 */
package com.solnelix.app.shop;

import android.view.View;

final class VideoControlsClickListener implements View.OnClickListener {

	private VideoPlayerActivity activity;

	VideoControlsClickListener(VideoPlayerActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.showOrHideControls();
	}
}
