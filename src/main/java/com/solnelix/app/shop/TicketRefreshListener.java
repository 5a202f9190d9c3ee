package com.solnelix.app.shop;

import android.support.v4.widget.W;

final class TicketRefreshListener implements W {
	private TicketActivity activity;

	TicketRefreshListener(TicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		// A pull during a running load waits for that load to finish.
		if (!activity.loading) {
			TicketActivity.resetPage(activity);
			TicketActivity.startLoading(activity);
			activity.loadTickets();
		}
	}
}
