/*
 * Handles a toolbar click on the payment screen: once paymentDone is set it closes the screen, and
 * before that it reloads the web page.
 */
package com.solnelix.app.shop;

import android.view.View;

final class ToolbarClickListener implements
		View.OnClickListener {
	private AliPayWapActivity activity;

	ToolbarClickListener(AliPayWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.paymentDone)
			this.activity.finish();
		else
			this.activity.webView.reload();
	}
}
