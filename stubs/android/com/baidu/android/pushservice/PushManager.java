// Stand-in for the Baidu push SDK's PushManager: no push server; binding is answered on this device by a broadcast to the app's push receiver.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class PushManager {
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

	/**
	 * loginType is ignored here, though the SDK reads it to tell an API key from an access token.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("app_id", apiKey);
		intent.putExtra("user_id", "u" + Math.abs((apiKey + device).hashCode()));
		intent.putExtra("channel_id", "c" + Math.abs((context.getPackageName() + device).hashCode()));
		context.sendBroadcast(intent);
	}

	public static void stopWork(Context context) {
		context.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtra("method", "method_unbind"));
	}
}
