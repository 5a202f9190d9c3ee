/*
 * Shows the about screen with the installed app's version name in the version text, and hands taps
 * on that text to AboutUsClickListener, which is given this activity.
 */
package com.solnelix.app.shop;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class AboutUsActivity extends BaseActivity {
	long lastClickTime = 0;
	int clickCount = 0;

	/**
	 * Zeroes only the tap counter and leaves lastClickTime as it is.
	 */
	void resetClickCount() {
		clickCount = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_about);
		setTitle(getResources().getString(R.string.about_us));
		TextView versionText = (TextView) findViewById(R.id.version_text);
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			versionText.setText("版本号:" + version);
		} catch (PackageManager.NameNotFoundException e) {
		}
		versionText.setOnClickListener(new AboutUsClickListener(this));
	}

}
