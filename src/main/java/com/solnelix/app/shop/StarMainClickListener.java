/*
 * On a click, posts message 1 to the splash screen's navigationHandler. StarTimeoutRunnable sends
 * the same message.
 */
package com.solnelix.app.shop;

import android.view.View;

final class StarMainClickListener implements View.OnClickListener {

	private StarActivity activity;

	StarMainClickListener(StarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.navigationHandler.sendEmptyMessage(1);
	}
}
