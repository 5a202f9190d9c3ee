package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class ConfirmJsPromptListener implements
		DialogInterface.OnClickListener {
	private JsPromptResult result;

	 ConfirmJsPromptListener(JsPromptResult paramJsPromptResult) {
		this.result = paramJsPromptResult;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.result.confirm();
	}
}
