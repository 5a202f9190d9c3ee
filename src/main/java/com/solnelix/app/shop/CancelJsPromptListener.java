package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class CancelJsPromptListener implements
		DialogInterface.OnClickListener {

	private JsPromptResult result;

	 CancelJsPromptListener(JsPromptResult paramJsPromptResult) {
		this.result = paramJsPromptResult;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.result.cancel();
	}
}
