/*
 * Reloads every requested URL in the calling WebView and returns true, so links never leave the
 * article dialog for another app.
 */
package com.solnelix.app.shop.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the article dialog inside its own WebView.
 */
final class ArticleWebViewClient extends WebViewClient
{
	ArticleWebViewClient(ArticleRouter router)
	{
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		// Returning true marks the navigation as handled, and the loadUrl call above is what
		// actually performs it.
		return true;
	}
}
