/*
 * Hosts a payment web page in a WebView and reports its outcome to the caller through finish().
 * The page URL and timeout come from the launching intent. A JavaScript bridge, the web and chrome
 * clients and a toolbar listener all receive this activity. cancelResult is what finish() always
 * returns: it starts as a cancel status and is rewritten by deliverPayResult, which also sets
 * paymentDone so that the back key leaves instead of navigating.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.alipay.android.app.lib.ResourceMap;
import com.alipay.android.app.util.Utils;
import com.alipay.android.app.widget.Loading;

public class AliPayWapActivity extends BaseActivity {

	WebView webView;
	String cancelResult = "resultStatus={6001};memo={用户已取消支付。};result={}";
	String url = "";
	String currentUrl = "";
	Handler handler2 = new Handler();

	boolean paymentDone = false;
	Button refreshButton;
	int timeout;
	Runnable timeoutTask = new EnableButtonRunnable(this);

	private Loading loadingView;
	String resultCode;

	/**
	 * Turns the result code the pay page reported into the result finish() returns.
	 */
	void deliverPayResult() {
		// Only the status part carries resultCode, and memo and result stay empty: a code of 123
		// gives resultStatus={123};memo={};result={}.
		cancelResult = "resultStatus={" + resultCode + "};memo={};result={}";
		paymentDone = true;
	}

	@Override
	public void dismissLoading() {
		if (loadingView != null && loadingView.isShowing()) {
			loadingView.dismiss();
		}
		// Cleared even when the widget was not showing, so the next showLoading builds a new one.
		loadingView = null;
	}

	@Override
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("result", cancelResult);
		// Result code 1 is set on every exit, so the caller can tell outcomes apart only by the
		// result extra.
		setResult(1, intent);
		super.finish();
	}

	@Override
	public void onBackPressed() {
		if (paymentDone || !webView.canGoBack()) {
			finish();
		} else {
			// A page on the alipays: scheme is not stepped back from; the start URL is reloaded
			// and the history is cleared instead.
			if (currentUrl.startsWith("alipays:")) {
				webView.loadUrl(url);
				webView.clearHistory();
			} else {
				webView.goBack();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// getExtras() must not be null and url must be present; timeout falls back to 15 when
		// absent.
		this.url = intent.getExtras().getString("url");
		this.timeout = intent.getExtras().getInt("timeout", 15);
		setContentView(ResourceMap.getLayout_pay_main());
		this.webView = (WebView) findViewById(ResourceMap.getId_webView());
		WebSettings localWebSettings = this.webView.getSettings();
		localWebSettings.setUserAgentString(Utils.getUserAgent(this));
		localWebSettings.setJavaScriptEnabled(true);
		localWebSettings.setDomStorageEnabled(true);
		localWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.setWebChromeClient(new PayWebChromeClient(this));
		PayResultJsBridge jsBridge = new PayResultJsBridge(
				AliPayWapActivity.this);
		webView.addJavascriptInterface(jsBridge, "local_obj");
		int minimumFontSize = localWebSettings.getMinimumFontSize();
		// Raises the minimum font size by 8 above whatever the WebView had.
		localWebSettings.setMinimumFontSize(minimumFontSize + 8);
		this.webView.loadUrl(this.url);
		refreshButton = (Button) findViewById(ResourceMap.getId_btn_refresh());
		refreshButton.setOnClickListener(new ToolbarClickListener(this));
		// The refresh button starts disabled.
		refreshButton.setEnabled(false);
	}

	@Override
	public void showLoading() {
		if (loadingView == null) {
			loadingView = new Loading(this);
		}
		loadingView.show();
	}

}
