/*
 * List adapter for chat messages. messages keeps display order and messageSet stops duplicates, so
 * repeated full reloads append only new entries. Type 1 messages use the send layout and all
 * others use the receive layout. Two view types let the ListView recycle each kind of row
 * separately.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnelix.app.zb.bean.Message;
import com.solnelix.app.shop.net.TimeFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/* 留言适配器 */
final class MessageAdapter extends BaseAdapter
{
	private MessageActivity activity;
	
	/**
	 * A message is added to the list only when this set accepts it. Equality follows Message's
	 * equals and hashCode.
	 */
	private HashSet<Message> messageSet = new HashSet();
	
	private List<Message> messages = new ArrayList();
	
	MessageAdapter(MessageActivity activity)
	{
		this.activity = activity;
	}
	
	private Message getMessage(int position)
	{
		return this.messages.get(position);
	}
	
	public final void addMessages(List<Message> messages)
	{
		for (int i = 0; i < messages.size(); i++)
		{
			Message message = messages.get(i);
			// Example: the adapter holds A and B and a reload returns A, B, C. Only C is appended,
			// giving A, B, C.
			if (this.messageSet.add(message))
			{
				this.messages.add(message);
			}
		}
		// The list is notified once per batch, even when nothing new was added.
		notifyDataSetChanged();
	}
	
	public final int getCount()
	{
		return this.messages.size();
	}
	
	public final Object getItem(int position)
	{
		return getMessage(position);
	}
	
	public final long getItemId(int position)
	{
		// Each position doubles as the id, so ids are only as stable as the list order.
		return position;
	}
	
	public final int getItemViewType(int position)
	{
		// Only a type of exactly 1 maps to view type 1. Every other value becomes 0, which keeps
		// results within the count of 2.
		return getMessage(position).getType() == 1 ? 1 : 0;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		int type = getItemViewType(position);
		Message message = getMessage(position);
		View itemView;
		MessageViewHolder holder;
		
		//创建视图
		if (convertView == null)
		{
			holder = new MessageViewHolder();
			// View type 0 inflates the receive layout and view type 1 the send layout. A recycled
			// convertView always has the same type as the requested position, because
			// getViewTypeCount reports 2.
			if (type == 0)
			{
				itemView = View.inflate(this.activity.context, R.layout.message_receive_item, null);
			}
			else
			{
				itemView = View.inflate(this.activity.context, R.layout.message_send_item, null);
			}
			
			holder.contentText = ((TextView)itemView.findViewById(R.id.message_content_text));
			holder.timeText = ((TextView)itemView.findViewById(R.id.message_time_text));
			// The holder stored in the tag saves the two findViewById lookups when the row is
			// recycled.
			itemView.setTag(holder);
		}
		else
		{
			holder = (MessageViewHolder)convertView.getTag();
			itemView = convertView;
		}
		
		//格式化时间
		String timeStr = TimeFormatter.format(message.getCtime() * 1000L, TimeFormatter.DATE_TIME_FORMAT);
		
		//设置内容和时间
		holder.contentText.setText(message.getContent());
		// timeStr comes from getCtime multiplied by 1000L, so ctime is treated as seconds and
		// turned into milliseconds. For example, 1 becomes 1000. The long literal makes the
		// product a long.
		holder.timeText.setText(timeStr);
		
		return itemView;
	}
	
	public final int getViewTypeCount()
	{
		return 2;
	}
}
