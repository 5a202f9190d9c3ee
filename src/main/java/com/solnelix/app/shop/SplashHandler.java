package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
	private StarActivity activity;

	SplashHandler(StarActivity paramStarActivity) {
		this.activity = paramStarActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			Intent localIntent = new Intent(this.activity,
					MainActivity.class);
			this.activity.startActivity(localIntent);
			this.activity.finish();
			break;
		}
	}
}
