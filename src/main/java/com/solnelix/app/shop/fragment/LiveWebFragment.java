/*
 * Web page fragment whose URL and optional script come from its arguments. loadData enables
 * JavaScript, file access, database, DOM storage and app cache. It then loads the URL and installs
 * its own WebView and Chrome clients.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

public class LiveWebFragment extends WebViewFragment {

	protected String jsCode = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Needs arguments holding "url"; if "js" is absent, jsCode stays null.
		Bundle bundle = this.getArguments();
		url = bundle.getString("url");
		jsCode = bundle.getString("js");
	}

	@Override
	protected final void loadData() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); // 设置支持JavaScript
		webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
		webSettings.setDatabaseEnabled(true); // 设置启用数据库
		webSettings.setDomStorageEnabled(true); // 设置启用DOM storage API
		webSettings.setSaveFormData(true); // 保存表单数据
		webSettings.setAppCacheEnabled(true);
		
		webView.loadUrl(url);
		// The client receives this fragment, which gives it access to fields such as url and
		// jsCode.
		webView.setWebViewClient(new LiveWebViewClient(this));
		webView.setWebChromeClient(new LiveWebChromeClient());
	}

}
