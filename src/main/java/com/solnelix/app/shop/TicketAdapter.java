/*
 * Binds the activity's ticket list to rows with title, content, last-reply date and a status cell.
 * The list is read from the activity on every call, so changes to it show after
 * notifyDataSetChanged.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnelix.app.zb.bean.Ticket;

import java.text.SimpleDateFormat;
import java.util.Date;

final class TicketAdapter extends BaseAdapter {

	private TicketActivity activity;
	/**
	 * Gives a date only, as year.month.day with dots; it is used only from getView on the UI
	 * thread.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

	TicketAdapter(TicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {

		return activity.tickets.size();
	}

	@Override
	public final Object getItem(int position) {

		return activity.tickets.get(position);
	}

	@Override
	public final long getItemId(int position) {

		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		TicketViewHolder holder;
		if (convertView == null) {

			holder = new TicketViewHolder();
			convertView = View.inflate(activity.context, R.layout.ticket_item,
					null);

			holder.title = (TextView) convertView
					.findViewById(R.id.tv_ticket_item_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_ticket_item_content);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_ticket_item_time);
			holder.status = (TextView) convertView
					.findViewById(R.id.tv_ticket_status);
			convertView.setTag(holder);
		} else {

			holder = (TicketViewHolder) convertView.getTag();

		}

		Ticket ticket = (Ticket) getItem(position);
		holder.title.setText(ticket.getTitle());
		holder.content.setText(ticket.getContent());
		// Zero means no reply yet and hides the time; otherwise the value is read as Unix seconds.
		if (0 != ticket.getLast_reply()) {

			// Seconds become milliseconds, e.g. 86400 becomes 86400000, one day after the epoch.
			Date date = new Date(ticket.getLast_reply() * 1000);
			holder.time.setText(dateFormat.format(date));
			holder.time.setVisibility(View.VISIBLE);
		} else {

			holder.time.setText("");
			holder.time.setVisibility(View.GONE);
		}
		// Closed tickets show a check mark in place of the unread count.
		if (ticket.getStatus() == Ticket.CLOSED) {

			holder.status.setText("√");
		} else {

			// Appending an empty string makes a String, so setText shows the number and does not
			// treat it as a resource id.
			holder.status.setText(ticket.getUnread_count() + "");
		}

		switch (ticket.getStatus()) {

			case 0 :
				break;
			case 1 :
				break;
			case 2 :
				break;
			default :
				break;
		}

		return convertView;
	}

}
