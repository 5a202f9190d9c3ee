/*
 * Handles the password-reset reply. Failure dismisses the progress dialog and toasts a failure
 * message with the server's text appended. Success toasts a success message, dismisses the
 * progress dialog and closes the screen.
 */
package com.solnelix.app.shop;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class ResetPassCallback extends ApiResponseHandler {
	private ResetPassActivity activity;

	ResetPassCallback(ResetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleFailure(Throwable error,
			String message, int errno) {
		super.handleFailure(error, message, errno);
		this.activity.dismissDialog();
		this.activity.ToastShow("修改失败:" + message);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		this.activity.ToastShow("修改成功");
		this.activity.dismissDialog();
		this.activity.finish();
	}
}
