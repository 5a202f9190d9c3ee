/*
 * Handles the answer to the send-code request. A failure with status 201 shows an
 * already-registered toast, other failures get only the base handling, and any success shows a
 * sent toast.
 */
package com.solnelix.app.shop;

import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class RegisterSendCodeHandler extends ApiResponseHandler {

	private RegisterActivity activity;

	RegisterSendCodeHandler(RegisterActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void handleFailure(Throwable error, String content,
			int statusCode) {
		// Failures with any status other than 201 show nothing beyond what the base class does.
		super.handleFailure(error, content, statusCode);

		// Status 201 on the failure path is reported as an already registered user.
		if (statusCode == 201) {
			activity.ToastShow("该用户已经注册!");
		}
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);

		// The response body is not inspected. The toast only confirms the request was sent.
		activity.ToastShow("请求已经发送");
	}
}
