/*
 * Runs on the given looper, and on message 0 it waits under the activity's lock unless playState
 * is already 1. It then sets the video path, seeks to any saved position, starts playback and
 * tells the activity after each step.
 */
package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class VideoPrepareHandler extends Handler {

	private VideoPlayerActivity activity;

	public VideoPrepareHandler(VideoPlayerActivity activity, Looper looper) {
		super(looper);

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {

			case 0 :
				synchronized (activity.lock) {

					if (activity.playState != 1) {

						try {

							// A single wait, not a loop, so any notify on the lock lets setup go
							// on, and an interrupt is ignored the same way.
							activity.lock.wait();
						} catch (InterruptedException e) {
						}
					}
				}

				activity.videoView.setVideoPath(activity.videoPath);
				if (activity.savedPosition > 0) {

					activity.videoView.seekTo(activity.savedPosition);
					activity.onSeekRestored();
				}
				activity.videoView.showCacheInfo(true);
				activity.videoView.start();
				activity.onPlaybackStarted();
				break;

			default :
				break;
		}
	}
}
