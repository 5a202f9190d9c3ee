/*
 * Handles the reply to a profile save. Failure closes the progress dialog and toasts a retry
 * message. Success clears need_fill on the user, stores the user in the app and as JSON under
 * "user" in the "user" preferences, toasts, and finishes the activity.
 */
package com.solnelix.app.shop;

import android.content.Intent;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class ProfileSaveResponseHandler extends ApiResponseHandler {
	private PerfectProfileActivity activity;

	ProfileSaveResponseHandler(PerfectProfileActivity perfectProfileActivity) {
		this.activity = perfectProfileActivity;
	}
	
	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		this.activity.dismissDialog();
		this.activity.ToastShow("数据提交失败,请重新提交");
	}
	
	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);

		this.activity.dismissDialog();
			
		this.activity.user.setNeed_fill(false);
		this.activity.app.setUserInfo(this.activity.user);
		
		android.content.SharedPreferences.Editor editor = this.activity.app.getPreferences("user").edit();
		editor.putString("user", this.activity.app.gson.toJson(this.activity.user));
		editor.apply();
		
		// MainActivity is opened only when from is set.
		if(this.activity.from != null){
			this.activity.startActivity(new Intent(this.activity.context,MainActivity.class));
		}
		this.activity.ToastShow("账号信息修改成功");
		this.activity.finish();
	}
}
