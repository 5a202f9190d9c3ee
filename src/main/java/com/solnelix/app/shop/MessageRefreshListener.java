/*
 * Pull-to-refresh handler for the message list. It disables further pulls and starts a load only
 * if none is already running.
 */
package com.solnelix.app.shop;

import android.support.v4.widget.SwipeRefreshLayout;

/* 留言列表的刷新监听器 */
final class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	private MessageActivity activity;
	
	MessageRefreshListener(MessageActivity activity)
	{
		this.activity = activity;
	}

	public final void onRefresh()
	{
		// The layout stays disabled until LoadMessagesResponseHandler re-enables it. If a load is
		// already in flight, that load's handler re-enables it.
		this.activity.refreshLayout.setEnabled(false);
		
       if (!this.activity.loading)
       {
    	   this.activity.loadMessages();
       }
	}
}
