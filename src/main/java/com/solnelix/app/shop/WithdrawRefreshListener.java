/*
 * Swipe-to-refresh listener that reloads the withdrawal records through the activity's
 * loadRecords.
 */
package com.solnelix.app.shop;

import android.support.v4.widget.SwipeRefreshLayout;

final class WithdrawRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private WithdrawRecordsActivity activity;

	WithdrawRefreshListener(
			WithdrawRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.loadRecords();
	}
}
