/*
 * Applies video player UI updates by message code: 1 refreshes the position and duration text and
 * the progress bar, 2 and 3 swap the play button drawable, 4 shows the controls and 5 hides them.
 */
package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class VideoPlayerUiHandler extends Handler {

	private VideoPlayerActivity activity;

	VideoPlayerUiHandler(VideoPlayerActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {

			case 1 :

				int position = activity.videoView.getCurrentPosition();
				int duration = activity.videoView.getDuration();

				VideoPlayerActivity.setTimeText(activity.positionText, position);
				VideoPlayerActivity.setTimeText(activity.durationText, duration);
				// The max is set before the progress, since ProgressBar clamps progress to the
				// current max.
				activity.progressBar.setMax(duration);
				activity.progressBar.setProgress(position);

				// Message 1 posts itself again every 200 ms, so once sent it keeps refreshing
				// until the handler's pending messages are removed.
				activity.uiHandler.sendEmptyMessageDelayed(1, 200);
				break;

			case 2 :

				activity.playButton.setBackgroundResource(R.drawable.btn_pause);
				break;

			case 3 :

				activity.playButton.setBackgroundResource(R.drawable.btn_play);
				break;

			case 4 :

				activity.controlsLayout.setVisibility(View.VISIBLE);
				break;

			case 5 :

				activity.controlsLayout.setVisibility(View.INVISIBLE);
				break;

			default :
				break;
		}

	}
}
