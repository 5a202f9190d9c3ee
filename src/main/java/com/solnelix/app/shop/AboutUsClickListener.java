/*
 * Shows the API base URL in a toast once clicks keep arriving less than a second apart, with the
 * click state kept on the activity.
 */
package com.solnelix.app.shop;

import android.view.View;

import com.solnelix.app.shop.net.ApiConfig;

import java.util.Date;

final class AboutUsClickListener implements View.OnClickListener {

	private AboutUsActivity activity;

	AboutUsClickListener(AboutUsActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		long clickTime = new Date().getTime();
		if (clickTime - activity.lastClickTime > 1000) {

			activity.resetClickCount();
		} else {

			activity.clickCount++;
			// Nothing resets the count here, so once it reaches ten every further quick click
			// toasts again.
			if (activity.clickCount >= 10) {

				activity.ToastShow(ApiConfig.baseUrl);
			}
		}
		activity.lastClickTime = clickTime;
	}

}
