/*
 * Timer task that recalculates the order price for OrderSubmitStepFragment. A run sends a request
 * only when the fragment is marked dirty, has a product and more than 500 ms have passed since the
 * last reply set startTime. It then clears the flag, reads the quantity and posts it with the
 * product id, order type and shipping type to the price URL. PriceCalcCallback applies the reply.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TimerTask;

final class PriceCalcTask extends TimerTask {

	final OrderSubmitStepFragment fragment;

	PriceCalcTask(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Example: startTime 10,000 and now 10,400 gives 400, which is not over 500, so this run
		// returns and a later tick tries again.
		if ((!this.fragment.dirty)
				|| (this.fragment.product == null)
				|| (new Date().getTime() - this.fragment.startTime <= 500L)) {
			return;
		}

		// dirty is cleared before the quantity is checked, so an empty or non-positive quantity
		// drops this change until the fragment is marked dirty again.
		this.fragment.dirty = false;

		RequestParams params = new RequestParams();
		BigDecimal zero = new BigDecimal(0);

		String quantity = this.fragment.quantityEdit.getText().toString();
		if ((TextUtils.isEmpty(quantity))
				|| (new BigDecimal(quantity).compareTo(zero) <= 0)) {
			return;
		}
		if (quantity.equals("")) {
			quantity = "1";
		}
		// The quantity is stored on the fragment before the request, so the fragment holds the
		// value the price was asked for.
		this.fragment.quantity = new BigDecimal(quantity);

		params.put("user_token", this.fragment.app.getUserToken());
		params.put("product_id", "" + this.fragment.product.getProduct_id());
		params.put("product_quantity", this.fragment.quantity.toString());
		params.put("order_type", "" + this.fragment.shipType);
		// ship_type is "2" when the virtual checkbox is checked and "1" otherwise.
		params.put("ship_type", this.fragment.virtualCheckBox.isChecked() ? "2" : "1");
		params.put("calc_type", "1");
		
		String pageName = this.fragment.pageName;
		StringBuilder localStringBuilder = new StringBuilder("param:");
		localStringBuilder.append(params.toString());

		ApiClient.post(ApiConfig.orderCalcPriceUrl, params, new PriceCalcCallback(this));		
	}
}
