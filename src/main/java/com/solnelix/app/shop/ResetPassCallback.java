package com.solnelix.app.shop;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class ResetPassCallback extends ApiResponseHandler {
	private ResetPassActivity activity;

	ResetPassCallback(ResetPassActivity paramResetPassActivity) {
		this.activity = paramResetPassActivity;
	}

	@Override
	public final void handleFailure(Throwable paramThrowable,
			String paramString, int paramInt) {
		super.handleFailure(paramThrowable, paramString, paramInt);
		this.activity.dismissDialog();
		this.activity.ToastShow("修改失败:" + paramString);
	}

	@Override
	public final void onSuccess(JSONObject paramJSONObject) {
		super.onSuccess(paramJSONObject);
		this.activity.ToastShow("修改成功");
		this.activity.dismissDialog();
		this.activity.finish();
	}
}
