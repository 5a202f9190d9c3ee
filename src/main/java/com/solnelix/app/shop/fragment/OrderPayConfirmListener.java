/*
 * Submits the order when the confirm button is tapped. It checks that a payment type was chosen,
 * then copies the product, quantity, amount, shipping details and payment type from
 * OrderPayListFragment into a POST to the order-submit URL. The reply goes to OrderSubmitCallback,
 * which is given this listener so it can reach the same fragment.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

final class OrderPayConfirmListener implements View.OnClickListener {
	final OrderPayListFragment payListFragment;

	OrderPayConfirmListener(OrderPayListFragment payListFragment) {
		this.payListFragment = payListFragment;
	}

	@Override
	public final void onClick(View v) {
		// payAmount stays null until one of the payment option listeners sets it, so nothing is
		// sent without a type.
		if (this.payListFragment.payAmount == null) {
			this.payListFragment.showToast("请选择一种支付方式");
			return;
		}

		RequestParams params = new RequestParams();
		params.put("user_token", payListFragment.user.getUser_token());
		params.put("product_id", ""	+ this.payListFragment.product.getProduct_id());
		params.put("amount", this.payListFragment.amount);
		params.put("quantity", this.payListFragment.quantity);
		params.put("ship_name", this.payListFragment.shipName);
		params.put("ship_mobile", this.payListFragment.shipMobile);
		params.put("ship_postcode", this.payListFragment.shipPostcode);
		params.put("ship_address", this.payListFragment.shipAddress);
		params.put("order_note", this.payListFragment.orderNote);
		params.put("order_type", "2");
		params.put("platform", "android");
		params.put("payment_type", this.payListFragment.payAmount);
		params.put("ship_type", this.payListFragment.shipType);
		
		// orderNo is filled in by OrderSubmitCallback after a successful submit, so a later tap on
		// the same screen also sends that order_id.
		if (this.payListFragment.orderNo != null) {
			params.put("order_id", this.payListFragment.orderNo);
		}
		
		params.toString();

		ApiClient.post(ApiConfig.orderSubmitUrl, params, new OrderSubmitCallback(this));
	}
}
