package com.solnelix.app.shop;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

/**
 * Fills the reply list on the detail screen.
 */
final class TicketRepliesHandler extends ApiResponseHandler {

	private TicketDetailActivity activity;

	TicketRepliesHandler(TicketDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);

		try {

			String result = response.getString("result");
			// "result" holds a JSON array string that Gson decodes into TicketReply objects. A new
			// adapter is built on each load rather than refreshing the old one.
			activity.replies = activity.app.gson.fromJson(result,
					new TicketReplyListToken().getType());

			activity.replyAdapter = new TicketReplyAdapter(activity.context, activity.replies);
			activity.replyList.setAdapter(activity.replyAdapter);

		} catch (JSONException e) {

			// A missing "result" key is only logged, and the list keeps its previous adapter.
			e.printStackTrace();
		}
	}
}
