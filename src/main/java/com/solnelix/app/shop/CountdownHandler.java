package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
	private ResetPassActivity activity;

	CountdownHandler( ResetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		case 1:
			ResetPassActivity.refreshSendCodeButton(activity);
			break;
		}
	}
}
