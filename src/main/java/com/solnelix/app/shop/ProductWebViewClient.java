package com.solnelix.app.shop;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ProductWebViewClient extends WebViewClient {

	private ProductDetailActivity activity;

	ProductWebViewClient(ProductDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {

		// The save button appears only if the product has at least one photo. getPhotos() must not
		// be null.
		if (activity.product.getPhotos().size() > 0) {

			activity.saveButton.setVisibility(View.VISIBLE);
		}
		super.onPageFinished(view, url);
	}
}
