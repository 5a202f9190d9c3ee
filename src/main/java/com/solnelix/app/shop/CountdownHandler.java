/*
 * Handler on the reset-password screen. A message whose what is 1 refreshes the send-code button
 * through a static method of the activity; any other code is ignored.
 */
package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
	private ResetPassActivity activity;

	CountdownHandler( ResetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			ResetPassActivity.refreshSendCodeButton(activity);
			break;
		}
	}
}
