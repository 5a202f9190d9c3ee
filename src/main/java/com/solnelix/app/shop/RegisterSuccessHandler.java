package com.solnelix.app.shop;

import android.app.AlertDialog;
import android.view.View;

import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterSuccessHandler extends ApiResponseHandler {
	final RegisterActivity activity;
	private String mobile;

	RegisterSuccessHandler(RegisterActivity paramRegisterActivity,
			String paramString) {
		this.activity = paramRegisterActivity;
		this.mobile = paramString;
	}

	@Override
	public final void onFailure(Throwable paramThrowable,
			String paramString) {
		super.onFailure(paramThrowable, paramString);
		activity.dismissDialog();
		activity.ToastShow(paramString);
	}

	@Override
	public final void onSuccess(JSONObject paramJSONObject) {
		super.onSuccess(paramJSONObject);
		try {
			String  str = paramJSONObject.getJSONObject("result")
					.getString("user_token");
			UserInfo localUserInfo = new UserInfo();
			localUserInfo.setUser_token(str);
			localUserInfo.setNeed_fill(true);
			localUserInfo.setMobile(this.mobile);
			activity.app.setLoggedIn(true);
			activity.app.setUserInfo(localUserInfo);
			activity.dismissDialog();
			View localView = View.inflate(activity,
					R.layout.dialog_bonus, null);
			localView.findViewById(R.id.bonus_go).setOnClickListener(
					new GoToProfileClickListener(this));
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(
					this.activity);
			localBuilder.setView(localView);
			localBuilder.setOnCancelListener(new FinishOnCancelListener(
					this));
			localBuilder.create().show();
		} catch (JSONException localJSONException) {
		}
	}
}
