package com.solnelix.app.shop;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class VideoChromeClient extends WebChromeClient {
	private ArticleDetailActivity activity;

	VideoChromeClient(ArticleDetailActivity paramArticleDetailActivity) {
		this.activity = paramArticleDetailActivity;
	}

	@Override
	public final void onHideCustomView() {
		if (this.activity.customView == null) {
			return;
		}
		this.activity.setRequestedOrientation(1);
		this.activity.getWindow().setFlags(2048, 1024);
		this.activity.getSupportActionBar().show();
		this.activity.customView.setVisibility(View.GONE);
		this.activity.videoContainer.removeView(this.activity.customView);
		this.activity.customView = null;
		this.activity.videoContainer.setVisibility(View.GONE);
		this.activity.customViewCallback.onCustomViewHidden();
		this.activity.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		super.onProgressChanged(paramWebView, paramInt);
		this.activity.progressBar.setProgress(paramInt);
		if (paramInt == 100)
			this.activity.progressBar.setVisibility(View.GONE);
		if (paramInt >= 50)
			this.activity.dismissLoading();
	}

	@Override
	public final void onShowCustomView(View paramView,
			WebChromeClient.CustomViewCallback paramCustomViewCallback) {
		this.activity.setRequestedOrientation(0);
		this.activity.getWindow().setFlags(1024, 1024);
		this.activity.getSupportActionBar().hide();
		this.activity.webView.setVisibility(View.GONE);
		if (this.activity.customView != null) {
			paramCustomViewCallback.onCustomViewHidden();
		} else {
			this.activity.videoContainer.addView(paramView);
			this.activity.customView = paramView;
			this.activity.customViewCallback = paramCustomViewCallback;
			this.activity.videoContainer.setVisibility(View.VISIBLE);
		}
	}
}
