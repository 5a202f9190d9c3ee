/*
 * Reads the order submit response for OrderSubmitStepConfirmActivity. Both paths clear the
 * activity's submitting flag, and on success result.order_id is stored and the code then branches
 * on paymentType.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Bundle;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the submit response of the confirm screen. The order id is kept for a retry, then the
 * signed pay_info starts the chosen payment: 1 the Alipay SDK, 2 the Alipay WAP page, 3 (balance)
 * is already paid.
 */
final class AlipaySignHandler extends ApiResponseHandler {
	final OrderSubmitStepConfirmActivity activity;

	AlipaySignHandler(OrderSubmitStepConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		activity.submitting = false;
		activity.ToastShow("下单遇到问题, 请稍后重试");
	}

	@Override
	public final void onSuccess(JSONObject data) {
		super.onSuccess(data);
		activity.submitting = false;
		try {
			JSONObject result = data.getJSONObject("result");
			// Stored before any branch, so a blank pay_info or an unlisted paymentType still
			// leaves the id in place for the next submit.
			activity.orderId = result.getString("order_id");
			if (activity.paymentType == 3) {
				activity.showSuccessDialog();
				return;
			}
			String payInfo = result.getString("pay_info");
			if (payInfo.trim().length() == 0) {
				activity.ToastShow("请选择其他支付方式。");
				return;
			}
			// A paymentType other than 1 or 2 takes no further action here.
			if (activity.paymentType == 1) {
				// The SDK pay call blocks, so it runs on a separate thread.
				new AlipayPayThread(this, payInfo).start();
			} else if (activity.paymentType == 2) {
				Intent intent = new Intent(activity, AliPayWapActivity.class);
				Bundle bundle = new Bundle();
				// pay_info becomes the query string of the Alipay WAP gateway URL, and a timeout
				// of 30 is passed with it.
				bundle.putString("url", "http://wappaygw.alipay.com/service/rest.htm?" + payInfo);
				bundle.putInt("timeout", 30);
				intent.putExtras(bundle);
				// AliPayWapActivity answers with result code 1, which onActivityResult reads.
				activity.startActivityForResult(intent, 1);
			}
		} catch (JSONException e) {
			// A missing result, order_id or pay_info ends with the same toast as a request
			// failure.
			activity.ToastShow("下单遇到问题, 请稍后重试");
		}
	}
}
