/*
 * Handles the reply to an automatic login for MainActivity. On success, the user parsed from the
 * reply's result object becomes the app's current user. On any failure, a toast is shown and the
 * cached login is cleared.
 */
package com.solnelix.app.shop;

import com.solnelix.app.shop.net.ApiResponseHandler;
import com.solnelix.app.shop.user.CacheManager;
import com.solnelix.app.zb.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class AutoLoginHandler extends ApiResponseHandler {

	private MainActivity activity;
	private UserInfo userInfo;

	AutoLoginHandler(MainActivity activity, UserInfo userInfo) {
		this.activity = activity;
		this.userInfo = userInfo;
	}

	@Override
	public final void handleFailure(Throwable error, String message, int code) {
		super.handleFailure(error, message, code);
		activity.ToastShow("自动登录失败,请重新登录.");
		new CacheManager().logout();
	}

	@Override
	public final void onSuccess(JSONObject obj) {
		super.onSuccess(obj);
		try {
			JSONObject result = obj.getJSONObject("result");
			UserInfo info = activity.app.gson.fromJson(result.toString(), UserInfo.class);
			// The parsed user takes the stored user's token before it is published, overwriting
			// whatever token the reply held.
			info.setUser_token(userInfo.getUser_token());
			activity.app.setLoggedIn(true);
			activity.app.setUserInfo(info);
		} catch (JSONException e) {
			// Malformed JSON goes through the same failure path, with code 1.
			handleFailure(e, "JSON 格式化错误", 1);
		}
	}
}
