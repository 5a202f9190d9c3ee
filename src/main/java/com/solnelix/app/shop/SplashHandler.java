/*
 * Handler for the start screen. A message whose what is 1 opens MainActivity and finishes the
 * start activity, so Back does not return to it. Other codes are ignored.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
	private StarActivity activity;

	SplashHandler(StarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Intent intent = new Intent(this.activity,
					MainActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
			break;
		}
	}
}
