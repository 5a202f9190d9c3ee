/*
 * JavaScript bridge for the payment web view. It receives the page's HTML and looks for a
 * result-code marker. When the marker is present, it stores the code, delivers the pay result and
 * finishes the activity on the UI thread.
 */
package com.solnelix.app.shop;

import android.webkit.JavascriptInterface;

final class PayResultJsBridge {
	final AliPayWapActivity activity;

	PayResultJsBridge(
			AliPayWapActivity paramAliPayWapActivity) {
		this.activity = paramAliPayWapActivity;
	}

	// receives the page HTML and extracts the value following "sdk_result_code:" up to "-->"
	@JavascriptInterface
	public final void showSource(String paramString) {
		if (paramString.contains("sdk_result_code:")) {
			int i = paramString.indexOf("sdk_result_code:");
			int j = paramString.indexOf("-->", i);
			// 16 is the length of "sdk_result_code:", so the substring starts right after the
			// marker. For example, "sdk_result_code: abc -->" yields "abc".
			this.activity.resultCode = paramString.substring(i + 16,
					j).trim();
			FinishRunnable finishRunnable = new FinishRunnable(this);
			this.activity.deliverPayResult();
			this.activity.runOnUiThread(finishRunnable);
		}
	}
}
