package com.solnelix.app.shop;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.android.app.lib.ResourceMap;

final class PayWebChromeClient extends WebChromeClient {

	private AliPayWapActivity activity;

	PayWebChromeClient(AliPayWapActivity paramAliPayWapActivity) {
		this.activity = paramAliPayWapActivity;
	}

	@Override
	public final boolean onJsAlert(WebView paramWebView, String paramString1,
			String paramString2, JsResult paramJsResult) {
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setCancelable(false)
				.setMessage(paramString2)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new ConfirmJsAlertListener(paramJsResult))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new CancelJsAlertListener(paramJsResult)).show();
		return true;
	}

	@Override
	public final boolean onJsConfirm(WebView paramWebView, String paramString1,
			String paramString2, JsResult paramJsResult) {
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setCancelable(false)
				.setMessage(paramString2)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new ConfirmJsConfirmListener(paramJsResult))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new CancelJsConfirmListener(paramJsResult)).show();
		return true;
	}

	@Override
	public final boolean onJsPrompt(WebView paramWebView, String paramString1,
			String paramString2, String paramString3,
			JsPromptResult paramJsPromptResult) {
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setCancelable(false)
				.setMessage(paramString2)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new ConfirmJsPromptListener(paramJsPromptResult))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new CancelJsPromptListener(paramJsPromptResult)).show();
		return true;
	}

}
