// Stand-in for the Alipay SDK's Utils: the web view's user agent.
package com.alipay.android.app.util;

import android.content.Context;
import android.webkit.WebSettings;

public class Utils {
	public static String getUserAgent(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}
}
