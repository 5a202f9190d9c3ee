/*
 * Mirrors page load progress into the product detail screen's progress bar and closes its loading
 * dialog part way through the load.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProductWebChromeClient extends WebChromeClient {

	private ProductDetailActivity activity;

	ProductWebChromeClient(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		activity.progressBar.setProgress(newProgress);
		// The bar hides only at exactly 100, but the dialog is dismissed at every report of 50 or
		// more, so dismissLoading may run several times, for example at 50, 80 and 100.
		if (newProgress == 100)
			activity.progressBar.setVisibility(View.GONE);
		// The loading dialog shown before loadUrl is dismissed here.
		if (newProgress >= 50)
			activity.dismissLoading();
	}
}
