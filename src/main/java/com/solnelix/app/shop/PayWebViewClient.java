/*
 * Drives page loading in the payment web view. When a page starts, it shows loading, disables
 * refresh and schedules a timeout task. When the page finishes, it undoes all three and injects
 * script that passes the page HTML to the local_obj bridge, which extracts the result code. Links
 * with the alipays scheme go to the system; all other links load in this same view.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PayWebViewClient extends WebViewClient {
	private AliPayWapActivity activity;

	PayWebViewClient(AliPayWapActivity paramAliPayWapActivity) {
		this.activity = paramAliPayWapActivity;
	}

	@Override
	public final void onFormResubmission(WebView paramWebView,
			Message paramMessage1, Message paramMessage2) {
	}

	@Override
	public final void onLoadResource(WebView paramWebView, String paramString) {
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		this.activity.dismissLoading();
		this.activity.refreshButton.setEnabled(true);
		// The pending timeout task is removed here, so it only fires if the page takes longer than
		// the timeout to finish.
		this.activity.handler2.removeCallbacks(this.activity.timeoutTask);
		// Calls showSource on the JavaScript object registered as local_obj, passing the html
		// element's inner markup wrapped in head tags.
		paramWebView
				.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
		new StringBuilder().append(this.activity.url.equals(paramString))
				.append("----").append(paramString);
		// Clearing history when the starting URL finishes makes that page the bottom of the back
		// stack.
		if (paramString.equals(this.activity.url))
			this.activity.webView.clearHistory();
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		this.activity.showLoading();
		this.activity.refreshButton.setEnabled(false);
		// timeout is counted in seconds. For example, 30 schedules timeoutTask after 30000 ms,
		// unless onPageFinished removes it first.
		this.activity.handler2.postDelayed(this.activity.timeoutTask,
				1000 * this.activity.timeout);
		super.onPageStarted(paramWebView, paramString, paramBitmap);
	}

	@Override
	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler,
			SslError paramSslError) {
		// Cancelling the handler stops loading any page that has a certificate error.
		paramSslErrorHandler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		this.activity.currentUrl = paramString;
		boolean bool = false;
		// An alipays URL is opened through an ACTION_VIEW intent. True is returned only if an
		// activity started; if none did, false is returned and the web view handles the URL.
		if (paramString.startsWith("alipays://")) {
			paramWebView.clearHistory();
			bool = false;
			try {
				this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paramString)));
				bool = true;
			} catch (Exception e) {
			}
		} else {
			// Any other URL is loaded explicitly here and true is returned, so navigation stays in
			// this web view.
			paramWebView.loadUrl(paramString);
			bool = true;
		}
		return bool;
	}
}
