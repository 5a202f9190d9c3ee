/*
 * Caches one ticket row's four text views, kept as the row view's tag.
 */
package com.solnelix.app.shop;

import android.widget.TextView;

final class TicketViewHolder {

	TextView title;
	TextView content;
	TextView time;
	TextView status;
}
