/*
 * Handles the response of the user status request sent by MenuFragment.loadData. It reads four
 * counts from the "result" object and writes each into the fragment's shared preferences as a
 * "count-requestTime" string. MenuFragment later splits that string on "-" to recover the count
 * and the time. A JSON parse error goes to onFailure.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class ArticleCountCallback extends ApiResponseHandler {

	private MenuFragment fragment;
	/**
	 * Seconds timestamp taken when the request was built, not when the response arrived; it
	 * becomes the time half of every stored value.
	 */
	private long requestTime;

	ArticleCountCallback(MenuFragment parent, long requestTime) {
		this.fragment = parent;
		this.requestTime = requestTime;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}

	@Override
	public void onSuccess(JSONObject json) {

		try {
			JSONObject result = json.getJSONObject("result");

			// All four getInt calls run before any write, so if one key is missing the
			// JSONException skips every write and the stored values stay as they were.
			int articleCount = result.getInt("article");
			int paidOrders = result.getInt("order");

			int shippedOrders = result.getInt("order_1");
			int receivedOrders = result.getInt("order_2");

			// 以“数量-请求时间”的格式保存
			fragment.prefs.edit().putString("article", articleCount + "-" + requestTime).commit();

			// Key names differ from the JSON keys: "order_1" is saved as shipped_order, "order" as
			// paid_order and "order_2" as received_order.
			fragment.prefs.edit().putString("shipped_order", shippedOrders + "-" + requestTime).commit();
			fragment.prefs.edit().putString("paid_order", paidOrders + "-" + requestTime).commit();
			fragment.prefs.edit().putString("received_order", receivedOrders + "-" + requestTime).commit();
		} catch (JSONException e) {
			onFailure(e, "json 数据解析错误");
		}

	}

}
