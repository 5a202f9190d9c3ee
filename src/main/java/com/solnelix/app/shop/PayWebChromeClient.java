/*
 * Replaces the web view's own JavaScript alert, confirm and prompt dialogs on the payment page
 * with native AlertDialogs, titled and labelled with ResourceMap strings. In each dialog the
 * positive button confirms the pending result and the negative button cancels it, through the
 * matching listener class.
 */
package com.solnelix.app.shop;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.android.app.lib.ResourceMap;

final class PayWebChromeClient extends WebChromeClient {

	private AliPayWapActivity activity;

	PayWebChromeClient(AliPayWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url,
			String message, JsResult result) {
		// setCancelable(false) means Back cannot dismiss the dialog, so the pending result is
		// always settled by one of its two buttons.
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new ConfirmJsAlertListener(result))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new CancelJsAlertListener(result)).show();
		// Returning true tells WebView that the alert is handled here, so it shows no dialog of
		// its own.
		return true;
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url,
			String message, JsResult result) {
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new ConfirmJsConfirmListener(result))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new CancelJsConfirmListener(result)).show();
		// Returning true keeps WebView from showing its own confirm dialog as well.
		return true;
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url,
			String message, String defaultValue,
			JsPromptResult result) {
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new ConfirmJsPromptListener(result))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new CancelJsPromptListener(result)).show();
		// Returning true keeps WebView from showing its own prompt dialog as well.
		return true;
	}

}
