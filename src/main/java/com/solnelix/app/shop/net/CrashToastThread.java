/*
 * Shows the crash toast on its own thread: Looper.prepare supplies the looper that Toast needs,
 * and Looper.loop keeps the thread alive so the toast can display.
 */
package com.solnelix.app.shop.net;

import android.os.Looper;
import android.widget.Toast;

final class CrashToastThread extends Thread {
	
	private CrashHandler crashHandler;
	
	CrashToastThread(CrashHandler crashHandler) {
		super();
		this.crashHandler = crashHandler;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context, "\u7a0b\u5e8f\u5d29\u6e83\u5566 \u256e(\u256f_\u2570)\u256d", Toast.LENGTH_LONG).show();
		Looper.loop();
	}

}
