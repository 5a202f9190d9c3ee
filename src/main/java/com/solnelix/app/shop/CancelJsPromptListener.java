/*
 * Dialog button listener that cancels the pending JavaScript prompt result, so the page's script
 * receives a cancelled prompt and resumes.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class CancelJsPromptListener implements
		DialogInterface.OnClickListener {

	private JsPromptResult result;

	 CancelJsPromptListener(JsPromptResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.result.cancel();
	}
}
