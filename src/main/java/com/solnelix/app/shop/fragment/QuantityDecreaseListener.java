/*
 * Minus button for the order quantity. It focuses the field, subtracts one, and never lets the
 * result drop below 1.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;

final class QuantityDecreaseListener implements View.OnClickListener {
	
	private OrderSubmitStepFragment fragment;
	
	QuantityDecreaseListener(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		fragment.quantityEdit.requestFocus();
		try {
			String q = fragment.quantityEdit.getText().toString();
			q = TextUtils.isEmpty(q) ? "1" : q;
			// Empty text counts as 1 and so stays 1; 3 becomes 2, and 1 or 0 becomes 1.
			// Non-numeric text makes BigDecimal throw, and the field is left as it was.
			BigDecimal quantity = new BigDecimal(q).subtract(new BigDecimal(1));
			quantity = quantity.compareTo(new BigDecimal(0)) <= 0 ? new BigDecimal("1") : quantity;
			fragment.quantityEdit.setText(quantity.toString());
		} catch (Exception e) {
		}
	}
}
