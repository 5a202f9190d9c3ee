package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class CancelJsAlertListener implements
		DialogInterface.OnClickListener {
	private JsResult result;

	 CancelJsAlertListener(JsResult paramJsResult) {
		this.result = paramJsResult;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.result.cancel();
	}
}
