/*
 * Dialog button listener that cancels the pending JavaScript alert result, so the page's waiting
 * script resumes as if the alert was dismissed.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class CancelJsAlertListener implements
		DialogInterface.OnClickListener {
	private JsResult result;

	 CancelJsAlertListener(JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.cancel();
	}
}
