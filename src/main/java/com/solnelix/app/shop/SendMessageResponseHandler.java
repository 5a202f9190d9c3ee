/*
 * Handles the reply to sending a message. On success it reloads the list and clears the input. On
 * failure it only delegates, so the typed text stays in place.
 */
package com.solnelix.app.shop;

import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class SendMessageResponseHandler extends ApiResponseHandler
{
	private MessageActivity activity;
	
	SendMessageResponseHandler(MessageActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onFailure(Throwable error)
	{
		super.onFailure(error);
	}
	
	public final void onSuccess(JSONObject response)
	{
		// The reload calls loadMessages directly, without checking the loading flag.
		super.onSuccess(response);
		
		//获取留言
		this.activity.loadMessages();
		
		//清空输入框
		this.activity.contentEdit.setText("");
	}
}
