/*
 * Handles a pull to refresh on the ticket screen: it resets the page, marks loading and calls
 * loadTickets.
 */
package com.solnelix.app.shop;

import android.support.v4.widget.SwipeRefreshLayout;

final class TicketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private TicketActivity activity;

	TicketRefreshListener(TicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// A pull during a running load waits for that load to finish.
		if (!activity.loading) {
			// The page is reset before loading starts.
			TicketActivity.resetPage(activity);
			TicketActivity.startLoading(activity);
			activity.loadTickets();
		}
	}
}
