/*
 * Handles the reply-submit response: errno 0 toasts success, clears the input and reloads the
 * replies, and any other errno toasts failure.
 */
package com.solnelix.app.shop;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class ReplySubmitHandler extends ApiResponseHandler {

	private TicketDetailActivity activity;

	ReplySubmitHandler(TicketDetailActivity activity) {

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

			// A response without an integer errno throws JSONException, which is only printed, and
			// the input is left as it was.
			if (response.getInt("errno") == 0) {

				activity.ToastShow("回复提交成功");
				activity.replyInput.setText("");
				activity.loadReplies();
			} else {

				activity.ToastShow("回复提交失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
