/*
 * Chrome client that ignores page load progress updates; nothing else is overridden.
 */
package com.solnelix.app.shop.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class LiveWebChromeClient extends WebChromeClient{
	@Override
    public final void onProgressChanged(WebView webview,int newProgress){}
}
