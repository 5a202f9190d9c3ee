/*
 * Plus button for the order quantity. It focuses the field, adds one, and turns empty, zero or
 * negative text into 1.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;

final class QuantityIncreaseListener implements View.OnClickListener {
	
	private OrderSubmitStepFragment fragment;
	
	QuantityIncreaseListener(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		fragment.quantityEdit.requestFocus();
		try {
			String q = fragment.quantityEdit.getText().toString();
			q = TextUtils.isEmpty(q) ? "0" : q;
			BigDecimal quantity = new BigDecimal(q);
			// Example: 4 becomes 5, while empty text (read as 0) or -2 becomes 1. Non-numeric text
			// throws in BigDecimal, and the field stays unchanged.
			quantity = quantity.compareTo(new BigDecimal(0)) <= 0 ? new BigDecimal("1") : new BigDecimal(1).add(quantity);
			fragment.quantityEdit.setText(quantity.toString());
		} catch (Exception e) {
		}
	}
}
