/*
 * Caches one reply row's four text views, kept as the row view's tag.
 */
package com.solnelix.app.shop;

import android.widget.TextView;

final class TicketReplyViewHolder {

	TextView title;
	TextView content;
	TextView time;
	TextView from;
}
