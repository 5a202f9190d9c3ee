/*
 * Handles the API reply to a close-ticket request: an errno of 0 toasts success and hides the
 * ticket status layout, and any other value toasts failure.
 */
package com.solnelix.app.shop;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class CloseTicketHandler extends ApiResponseHandler {

	private TicketDetailActivity activity;

	CloseTicketHandler(TicketDetailActivity activity) {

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

			// A missing or non-integer errno throws JSONException, which is only printed, so the
			// user sees no toast.
			if (response.getInt("errno") == 0) {

				activity.ToastShow("工单关闭成功");
				activity.findViewById(R.id.ticket_status_layout).setVisibility(
						View.GONE);
			} else {

				activity.ToastShow("工单关闭失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
