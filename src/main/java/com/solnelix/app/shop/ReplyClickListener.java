/*
 * Submits a reply to an open ticket: closed tickets and empty input get a toast, and otherwise it
 * posts the user token, an empty title, the content and the ticket id as reply_to, with
 * ReplySubmitHandler handling the answer.
 */
package com.solnelix.app.shop;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.Ticket;

final class ReplyClickListener implements View.OnClickListener {

	private TicketDetailActivity activity;

	ReplyClickListener(TicketDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.ticket.getStatus() == Ticket.OPEN) {

			String content = activity.replyInput.getText().toString();

			// Only an exactly empty string is rejected; input made only of spaces is still sent.
			if (content.equals("")) {

				activity.ToastShow("请输入回复内容");
			} else {

				RequestParams params = new RequestParams();
				params.put("user_token", activity.userInfo.getUser_token());
				params.put("title", "");
				params.put("content", content);
				params.put("reply_to", "" + activity.ticket.getTicket_id());
				ApiClient.post(ApiConfig.ticketReplyUrl, params,
						new ReplySubmitHandler(activity));
			}
		} else {

			activity.ToastShow("不能回复已关闭的工单");
		}
	}
}
