/*
 * Applies a price-calculation reply to OrderSubmitStepFragment. On errno 0 it copies the product
 * and shipping levels and the balance, fee, amount and price strings into the fragment, then
 * parses the amount into a BigDecimal. The finally block then stamps startTime and sends message 0
 * to the fragment's handler.
 */
package com.solnelix.app.shop.fragment;

import java.math.BigDecimal;
import java.util.Date;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class PriceCalcCallback extends ApiResponseHandler {
	private PriceCalcTask task;
			
	PriceCalcCallback(PriceCalcTask task) {
		this.task = task;
	}

	@Override
	public final void onFailure(Throwable error) {
		super.onFailure(error);
	}

	@Override
	public final void onSuccess(JSONObject data) {
		super.onSuccess(data);
		
		String pageName = this.task.fragment.pageName;
		StringBuilder localStringBuilder = new StringBuilder("------");
		localStringBuilder.append(data.toString());
	
		try {
			int errno = data.getInt("errno");

			if (errno == 0) {
				JSONObject result = data.getJSONObject("result");

				this.task.fragment.licenseSelectedId = result.getInt("product_level");
				this.task.fragment.freightSelectedId = result.getInt("ship_level");
				
				this.task.fragment.balance = result.getString("balance");
				this.task.fragment.shipFee = result.getString("ship_fee");
				this.task.fragment.productPrice = result.getString("amount");
				this.task.fragment.basePrice  = result.getString("price");

				// amount is parsed from productPrice, so after a successful reply both hold the
				// same value.
				this.task.fragment.amount = new BigDecimal(this.task.fragment.productPrice);
			}
		} catch (JSONException e) {
		} finally {
			// This also runs after a JSONException or a non-zero errno, so the handler is told to
			// refresh either way and the 500 ms gap that PriceCalcTask checks starts again from
			// this reply.
			this.task.fragment.startTime = new Date().getTime();
			this.task.fragment.handler.sendEmptyMessage(0);
		}
	}
	
}
