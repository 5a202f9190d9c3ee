/*
 * Dialog button listener that confirms the pending JavaScript confirm result, so the page's script
 * receives a positive answer.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmJsConfirmListener implements
		DialogInterface.OnClickListener {
	private JsResult result;

	 ConfirmJsConfirmListener(JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.confirm();
	}
}
