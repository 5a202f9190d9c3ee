/*
 * Opens TicketDetailActivity for the row that was clicked, passing the ticket as a Gson JSON
 * string under the "ticket" extra.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a ticket's replies; the ticket travels as JSON. The footer row opens nothing.
 */
final class TicketItemClickListener implements AdapterView.OnItemClickListener {
	private TicketActivity activity;

	TicketItemClickListener(TicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position equal to or past tickets.size() opens nothing. With 20 tickets loaded,
		// position 20 is skipped.
		if (position < activity.tickets.size()) {
			Intent intent = new Intent(activity, TicketDetailActivity.class);
			intent.putExtra("ticket", activity.app.gson.toJson(activity.tickets.get(position)));
			activity.startActivity(intent);
		}
	}
}
