/*
 * Handles the reply to MessageActivity.loadMessages. On success it parses the result array and
 * adds it to the adapter. On both success and failure it resets the activity's loading flag and
 * spinner and re-enables pull-to-refresh, which MessageRefreshListener disabled. It then scrolls
 * the list to its last row.
 */
package com.solnelix.app.shop;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.zb.bean.Message;
import com.solnelix.app.shop.net.ApiResponseHandler;

/* 获取留言的网络响应处理器 */
final class LoadMessagesResponseHandler extends ApiResponseHandler
{
	private MessageActivity activity;
	
	LoadMessagesResponseHandler(MessageActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * The failure path adds no messages but still undoes the refresh state, so the user can pull
	 * again.
	 */
	public final void onFailure(Throwable error)
	{
		super.onFailure(error);
		this.activity.loading = false;
		this.activity.refreshLayout.setRefreshing(false);
		// MessageRefreshListener turned this off when the pull began. Without this line the list
		// could never be refreshed again.
		this.activity.refreshLayout.setEnabled(true);
		this.activity.messageList.setSelection(this.activity.messageList.getAdapter().getCount() - 1);
	}
	
	public final void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// The "result" field is itself a JSON string. Gson turns it into List<Message> through the
		// MessageListTypeToken, and addMessages then skips messages the adapter already holds.
		try
		{
			//请求结果json
			String resultJson = response.getString("result");
				
			//获取留言列表
			List<Message> messages = this.activity.app.gson.fromJson(resultJson, new MessageListTypeToken().getType());
				
			//把数据添加至适配器
			this.activity.adapter.addMessages(messages);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// This is in finally, so it also runs when getString throws a JSONException.
			this.activity.loading = false;
			this.activity.refreshLayout.setRefreshing(false);
			this.activity.refreshLayout.setEnabled(true);
			this.activity.messageList.setSelection(this.activity.messageList.getAdapter().getCount() - 1);
		}
	}
}
