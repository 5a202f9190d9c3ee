/*
 * Validates the shipping form and moves on to order confirmation. Receiver name, phone and address
 * must be non-blank and are checked in that order, with a toast for the first one missing;
 * postcode and note may be empty. The trimmed values are added to the fragment's arguments bundle.
 * That bundle becomes the extras of OrderSubmitStepConfirmActivity, which is started for a result.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.OrderSubmitStepConfirmActivity;

final class ShipInfoSubmitListener implements View.OnClickListener {
	
	private OrderSubmitStepShipFragment fragment;
	
	ShipInfoSubmitListener(OrderSubmitStepShipFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		String name = fragment.receiverNameEdit.getText().toString().trim();
		String mobile = fragment.receiverPhoneEdit.getText().toString().trim();
		String postcode = fragment.postcodeEdit.getText().toString().trim();
		String address = fragment.addressEdit.getText().toString().trim();
		String note = fragment.remarkEdit.getText().toString().trim();
		
		if (android.support.v4.app.AppUtils.isBlank(name)) {
			fragment.showToast("请填写收货人姓名");
			return;
		}
		if (android.support.v4.app.AppUtils.isBlank(mobile)) {
			fragment.showToast("请填写收货人联系电话");
			return;
		}
		if (android.support.v4.app.AppUtils.isBlank(address)) {
			fragment.showToast("请填写收货地址");
			return;
		}
		
		// The keys are only written after every check passes, so a rejected form leaves the bundle
		// untouched.
		fragment.arguments.putString("ship_name", name);
		fragment.arguments.putString("ship_mobile", mobile);
		fragment.arguments.putString("ship_postcode", postcode);
		fragment.arguments.putString("ship_address", address);
		fragment.arguments.putString("order_note", note);
		
		Intent intent = new Intent(fragment.context, OrderSubmitStepConfirmActivity.class);
		intent.putExtras(fragment.arguments);
		// Request code 1 is the code the fragment receives back when the confirm activity returns.
		fragment.startActivityForResult(intent, 1);
	}
}
