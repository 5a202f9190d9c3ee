/*
 * When the post-registration dialog is cancelled, this closes the registration activity, reached
 * through the handler that built the dialog.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;

final class FinishOnCancelListener implements
		DialogInterface.OnCancelListener {
	private RegisterSuccessHandler registerHandler;

	FinishOnCancelListener(RegisterSuccessHandler handler) {
		this.registerHandler = handler;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.registerHandler.activity.finish();
	}
}
