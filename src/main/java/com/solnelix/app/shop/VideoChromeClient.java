/*
 * Manages fullscreen video and load progress for the article web view. Showing a custom view
 * switches to landscape fullscreen, hides the action bar and the web view, and places the view in
 * videoContainer. Hiding reverses each step and tells WebView through the saved callback. Progress
 * drives the progress bar and the loading indicator.
 */
package com.solnelix.app.shop;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class VideoChromeClient extends WebChromeClient {
	private ArticleDetailActivity activity;

	VideoChromeClient(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onHideCustomView() {
		// When no custom view is showing there is nothing to undo, so orientation and flags stay
		// as they are.
		if (this.activity.customView == null) {
			return;
		}
		this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.activity.getSupportActionBar().show();
		this.activity.customView.setVisibility(View.GONE);
		this.activity.videoContainer.removeView(this.activity.customView);
		// The view is cleared before the callback runs, so a later show call is accepted again.
		this.activity.customView = null;
		this.activity.videoContainer.setVisibility(View.GONE);
		this.activity.customViewCallback.onCustomViewHidden();
		this.activity.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		this.activity.progressBar.setProgress(newProgress);
		// The progress bar hides only at 100. The loading indicator is dismissed from 50 on, so at
		// 60 loading is gone but the bar still shows.
		if (newProgress == 100)
			this.activity.progressBar.setVisibility(View.GONE);
		if (newProgress >= 50)
			this.activity.dismissLoading();
	}

	@Override
	public final void onShowCustomView(View view,
			WebChromeClient.CustomViewCallback callback) {
		this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.activity.getSupportActionBar().hide();
		this.activity.webView.setVisibility(View.GONE);
		// When a custom view is already showing, the new one is refused by reporting it hidden at
		// once, so the container only ever holds one view. Orientation, fullscreen and web view
		// visibility have already been set above either way.
		if (this.activity.customView != null) {
			callback.onCustomViewHidden();
		} else {
			this.activity.videoContainer.addView(view);
			this.activity.customView = view;
			this.activity.customViewCallback = callback;
			this.activity.videoContainer.setVisibility(View.VISIBLE);
		}
	}
}
