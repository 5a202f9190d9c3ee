/*
 * Plays the intro video. prepareHandler on the main looper is asked to start playback on every
 * resume. onPause saves the position and stops playback, and the seek back to it is reported
 * through onSeekRestored. A Timer runs HideControlsTask every second, and every view change goes
 * through uiHandler messages. Playback stopping, by pause of the screen or by completion, sets
 * playState back to 1 under lock and wakes any waiter.
 */
package com.solnelix.app.shop;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.solnelix.app.shop.net.ApiConfig;

import java.util.Timer;

/**
 * Plays the intro video. When it ends or is skipped, the splash that started it for a result moves
 * on to the main screen; started otherwise, it opens the main screen itself.
 */
public class VideoPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
	BVideoView videoView;
	TextView positionText;
	TextView durationText;
	SeekBar progressBar;
	View playButton;
	View controlsLayout;
	/**
	 * Message numbers used: 1 is sent on start and removed on stop, 2 after start, 3 after pause
	 * or stop, 4 to show the controls and 5 to hide them.
	 */
	VideoPlayerUiHandler uiHandler = new VideoPlayerUiHandler(this);

	/**
	 * 1 while no playback runs; VideoPrepareHandler waits on lock until then.
	 */
	int playState = 1;
	final Object lock = new Object();
	/**
	 * Built from ApiConfig.baseUrl.
	 */
	String videoPath = ApiConfig.baseUrl + "/video/intro.mp4";
	/**
	 * Set by onPause from the current position and set back to 0 by onSeekRestored.
	 */
	int savedPosition = 0;
	/**
	 * Set at creation and on every show or hide toggle.
	 */
	long lastTouchTime = 0;

	private VideoPrepareHandler prepareHandler;
	private Timer hideTimer = new Timer();

	/**
	 * Minutes do not wrap into hours: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
	 */
	static void setTimeText(TextView view, int ms) {
		int seconds = ms / 1000;
		view.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);

		videoView = (BVideoView) findViewById(R.id.video_view);
		controlsLayout = findViewById(R.id.video_ctrl_bar);
		playButton = findViewById(R.id.play);
		positionText = (TextView) findViewById(R.id.current_time);
		progressBar = (SeekBar) findViewById(R.id.seek_bar);
		durationText = (TextView) findViewById(R.id.total_time);

		videoView.setOnCompletionListener(this);
		videoView.setOnClickListener(new VideoControlsClickListener(this));
		findViewById(R.id.skip).setOnClickListener(new SkipClickListener(this));
		playButton.setOnClickListener(this);

		// The view is driven from the main thread; playState is 1 whenever playback is requested,
		// so the handler never waits there.
		prepareHandler = new VideoPrepareHandler(this, getMainLooper());
		lastTouchTime = System.currentTimeMillis();
		// The first run is after 1 s and then every 1 s, on the Timer's own thread. This is why
		// setControlsVisible posts to uiHandler.
		hideTimer.schedule(new HideControlsTask(this), 1000, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sent on every resume, so playback is requested again after a pause.
		prepareHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// playState is not 1 only while a playback runs, so the position is saved only then.
		if (playState != 1) {
			savedPosition = videoView.getCurrentPosition();
			videoView.stopPlayback();
			onPlaybackStopped();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops further HideControlsTask runs once the screen is gone.
		hideTimer.cancel();
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// Stops first, so the waiter is woken before the screen finishes.
		onPlaybackStopped();
		returnToMain();
	}

	/**
	 * The play button pauses a running playback and resumes a paused one.
	 */
	@Override
	public void onClick(View v) {
		if (videoView.isPlaying()) {
			videoView.pause();
			uiHandler.sendEmptyMessage(3);
		} else {
			videoView.start();
			uiHandler.sendEmptyMessage(2);
		}
	}

	/**
	 * The position saved by onPause has been sought to.
	 */
	final void onSeekRestored() {
		savedPosition = 0;
	}

	final void onPlaybackStarted() {
		playState = 0;
		uiHandler.sendEmptyMessage(2);
		// Message 1 is sent after 2, and onPlaybackStopped removes any pending 1.
		uiHandler.sendEmptyMessage(1);
	}

	private void onPlaybackStopped() {
		uiHandler.removeMessages(1);
		uiHandler.sendEmptyMessage(3);
		// Setting playState and calling notifyAll under lock wakes VideoPrepareHandler if it is
		// waiting there.
		synchronized (lock) {
			playState = 1;
			lock.notifyAll();
		}
	}

	final void showOrHideControls() {
		lastTouchTime = System.currentTimeMillis();
		// Toggles from the current visibility: visible controls are hidden, and hidden or gone
		// controls are shown.
		setControlsVisible(controlsLayout.getVisibility() != View.VISIBLE);
	}

	/**
	 * May run on the timer's thread, so the change goes through uiHandler.
	 */
	final void setControlsVisible(boolean visible) {
		uiHandler.sendEmptyMessage(visible ? 4 : 5);
	}

	final void returnToMain() {
		// getCallingActivity is non-null only when this screen was started for a result, and then
		// the caller decides what comes next.
		if (getCallingActivity() == null) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}
}
