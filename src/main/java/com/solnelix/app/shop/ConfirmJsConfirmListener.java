package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmJsConfirmListener implements
		DialogInterface.OnClickListener {
	private JsResult result;

	 ConfirmJsConfirmListener(JsResult paramJsResult) {
		this.result = paramJsResult;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.result.confirm();
	}
}
