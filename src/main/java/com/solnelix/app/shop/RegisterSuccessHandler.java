/*
 * Handles the registration reply. On success it builds a UserInfo from the returned token and the
 * registered mobile, marks the app logged in, and shows a bonus dialog. The dialog's button leads
 * to profile completion, and cancelling the dialog finishes the activity. On failure it dismisses
 * the progress dialog and toasts the error text.
 */
package com.solnelix.app.shop;

import android.app.AlertDialog;
import android.view.View;

import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterSuccessHandler extends ApiResponseHandler {
	/**
	 * Package-visible so that GoToProfileClickListener and FinishOnCancelListener can reach the
	 * activity through this handler.
	 */
	final RegisterActivity activity;
	private String mobile;

	RegisterSuccessHandler(RegisterActivity activity,
			String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public final void onFailure(Throwable error,
			String content) {
		super.onFailure(error, content);
		activity.dismissDialog();
		activity.ToastShow(content);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			String  userToken = response.getJSONObject("result")
					.getString("user_token");
			UserInfo user = new UserInfo();
			user.setUser_token(userToken);
			user.setNeed_fill(true);
			user.setMobile(this.mobile);
			// The login state is saved before the dialog appears, so the user stays logged in
			// whichever way the dialog is closed.
			activity.app.setLoggedIn(true);
			activity.app.setUserInfo(user);
			activity.dismissDialog();
			View dialogView = View.inflate(activity,
					R.layout.dialog_bonus, null);
			dialogView.findViewById(R.id.bonus_go).setOnClickListener(
					new GoToProfileClickListener(this));
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.activity);
			builder.setView(dialogView);
			// Cancelling the dialog with Back finishes the activity, just as the button does, so
			// the registration form is never shown again.
			builder.setOnCancelListener(new FinishOnCancelListener(
					this));
			builder.create().show();
		} catch (JSONException e) {
		}
	}
}
