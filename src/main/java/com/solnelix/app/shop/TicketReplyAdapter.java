/*
 * Shows a ticket's replies as rows with title, content, sender and time, giving admin replies and
 * user replies different backgrounds. It keeps the list it is given and reads that list on every
 * call, while TicketRepliesHandler builds a new adapter for each fetched list.
 */
package com.solnelix.app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnelix.app.zb.bean.TicketReply;
import com.solnelix.app.shop.net.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

final class TicketReplyAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
	private List items;

	public TicketReplyAdapter(Context context, List items) {

		// R.id.reply_list goes to ArrayAdapter as the row resource, but getView is overridden, so
		// rows are never inflated from it.
		super(context, R.id.reply_list, items);
		this.inflater = LayoutInflater.from(context);
		// A null list becomes an empty one, so getCount returns 0 in place of throwing.
		if (items != null) {

			// Kept by reference, so it is the same list object the activity holds.
			this.items = items;
		} else {

			this.items = new ArrayList();
		}
	}

	@Override
	public final int getCount() {

		return items.size();
	}

	@Override
	public final Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {

		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		TicketReplyViewHolder holder;

		if (convertView == null) {

			holder = new TicketReplyViewHolder();
			convertView = inflater.inflate(R.layout.ticket_reply_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.ticket_reply_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.ticket_reply_content);
			holder.time = (TextView) convertView
					.findViewById(R.id.ticket_reply_time);
			holder.from = (TextView) convertView
					.findViewById(R.id.ticket_reply_from);
			convertView.setTag(holder);
		} else {

			holder = (TicketReplyViewHolder) convertView.getTag();
		}

		TicketReply reply = (TicketReply) getItem(position);

		// String concatenation turns a null field into the text null in place of an empty row.
		holder.title.setText(reply.getTitle() + "");
		holder.content.setText(reply.getContent() + "");
		holder.from.setText(reply.getFrom() + "");

		// The sender must not be null here; exactly admin picks the admin background and any other
		// value the user background.
		if (reply.getFrom().equals("admin")) {

			convertView
					.setBackgroundResource(R.drawable.ticket_reply_bg_admien);
		} else {

			convertView.setBackgroundResource(R.drawable.ticket_reply_bg_usr);
		}

		// A ctime of zero or less leaves the time blank; otherwise seconds become milliseconds,
		// e.g. 60 becomes 60000.
		if (reply.getCtime() > 0) {

			String time = TimeFormatter.format(reply.getCtime() * 1000,
					TimeFormatter.DEFAULT_FORMAT);
			holder.time.setText(time);
		} else {

			holder.time.setText("");
		}

		return convertView;
	}

}
