// Stand-in for the Alipay SDK's ResourceMap: the SDK's resources, looked up by name in the app's own resources.
package com.alipay.android.app.lib;

import android.app.ActivityThread;
import android.app.Application;

public class ResourceMap {
	private static int get(String name, String type) {
		Application app = ActivityThread.currentApplication();
		return app.getResources().getIdentifier(name, type, app.getPackageName());
	}

	public static int getLayout_pay_main() {
		return get("pay_main", "layout");
	}

	public static int getId_webView() {
		return get("webView", "id");
	}

	public static int getId_btn_refresh() {
		return get("btn_refresh", "id");
	}

	public static int getString_confirm_title() {
		return get("confirm_title", "string");
	}

	public static int getString_ensure() {
		return get("ensure", "string");
	}

	public static int getString_cancel() {
		return get("cancel", "string");
	}
}
