package com.solnelix.app.shop;

import android.content.DialogInterface;

final class FinishOnCancelListener implements
		DialogInterface.OnCancelListener {
	private RegisterSuccessHandler registerHandler;

	FinishOnCancelListener(RegisterSuccessHandler paramRegisterSuccessHandler) {
		this.registerHandler = paramRegisterSuccessHandler;
	}

	@Override
	public final void onCancel(DialogInterface paramDialogInterface) {
		this.registerHandler.activity.finish();
	}
}
