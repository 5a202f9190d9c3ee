/*
 * Calls loadTickets on the ticket screen whenever the dialog it is attached to is dismissed,
 * however it was closed.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;

/**
 * Reloads the tickets once the create dialog closes, so a new ticket shows.
 */
final class TicketDismissListener implements DialogInterface.OnDismissListener {
	private TicketActivity activity;

	TicketDismissListener(TicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.loadTickets();
	}
}
