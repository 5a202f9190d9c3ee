/*
 * Dialog button listener that confirms the pending JavaScript prompt result, letting the page's
 * script continue past its prompt call.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class ConfirmJsPromptListener implements
		DialogInterface.OnClickListener {
	private JsPromptResult result;

	 ConfirmJsPromptListener(JsPromptResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.confirm();
	}
}
