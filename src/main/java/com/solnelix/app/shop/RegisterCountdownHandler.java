/*
 * Turns message 1 into a refresh of the register screen's send-code button. All other messages get
 * only the base Handler's handling.
 */
package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Message;

final class RegisterCountdownHandler extends Handler {

	private RegisterActivity activity;

	RegisterCountdownHandler(RegisterActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		super.handleMessage(msg);
		switch (msg.what) {

			// Message 1 comes from CountdownTask on the timer thread. The countdown display is
			// updated on this handler's thread.
			case 1 :
				RegisterActivity.refreshSendCodeButton(activity);
				break;
			default :
				break;
		}
	}
}
