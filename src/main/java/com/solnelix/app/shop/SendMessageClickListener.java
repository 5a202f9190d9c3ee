/*
 * Send button handler for the chat screen. It posts the current input with the user token, app
 * version and platform "android", and hands the reply to SendMessageResponseHandler.
 */
package com.solnelix.app.shop;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

/* 发送留言的点击监听器 */
final class SendMessageClickListener implements View.OnClickListener
{
	private MessageActivity activity;
	
	SendMessageClickListener(MessageActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View v)
	{
		RequestParams params = new RequestParams();
		// The same precondition applies as in loadMessages: the activity's userInfo must be set.
		params.put("user_token", this.activity.userInfo.getUser_token());
		// The text is sent as typed. The input is cleared later, and only after a successful
		// reply.
		params.put("content", this.activity.contentEdit.getText().toString());
		params.put("version", this.activity.app.getVersionName());
		params.put("platform", "android");
		
		// The post is asynchronous and nothing stops a second tap while it is pending.
		ApiClient.post(ApiConfig.messageSendUrl, params, new SendMessageResponseHandler(this.activity));
	}
}
