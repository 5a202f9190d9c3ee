/*
 * Handles the send-code reply on the reset-password screen. Success toasts that the request was
 * sent. Only error 202 gets its own toast, saying the user is not registered; other errors get
 * just the base handling.
 */
package com.solnelix.app.shop;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class SendCodeCallback extends ApiResponseHandler {
	private ResetPassActivity activity;

	SendCodeCallback(ResetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleFailure(Throwable error,
			String message, int errno) {
		super.handleFailure(error, message, errno);
		if (errno == 202)
			this.activity.ToastShow("该用户尚未注册!");
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		this.activity.ToastShow("请求已经发送");
	}
}
