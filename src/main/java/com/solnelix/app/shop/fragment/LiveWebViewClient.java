/*
 * Keeps every navigation inside the same WebView, and once a page finishes, loads fragment.jsCode
 * into it when that string is non-empty.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LiveWebViewClient extends WebViewClient{
    private LiveWebFragment fragment;

    LiveWebViewClient(LiveWebFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadResource(WebView view,String url){
        super.onLoadResource(view,url);
    }

    @Override
    public final void onPageFinished(WebView view,String url){
        if(!TextUtils.isEmpty(fragment.jsCode))
            view.loadUrl(fragment.jsCode);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,String url){
        // Returning true after loading the url here keeps links from being handed to another app.
        view.loadUrl(url);
        return true;
    }
}
