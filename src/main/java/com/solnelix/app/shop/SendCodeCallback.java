package com.solnelix.app.shop;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class SendCodeCallback extends ApiResponseHandler {
	private ResetPassActivity activity;

	SendCodeCallback(ResetPassActivity paramResetPassActivity) {
		this.activity = paramResetPassActivity;
	}

	@Override
	public final void handleFailure(Throwable paramThrowable,
			String paramString, int paramInt) {
		super.handleFailure(paramThrowable, paramString, paramInt);
		if (paramInt == 202)
			this.activity.ToastShow("该用户尚未注册!");
	}

	@Override
	public final void onSuccess(JSONObject paramJSONObject) {
		super.onSuccess(paramJSONObject);
		this.activity.ToastShow("请求已经发送");
		paramJSONObject.toString();
	}
}
