/*
 * Recomputes the order's profit each time the price field changes. The typed amount becomes the
 * total price, and profit is that total minus the product price minus the shipping fee, shown in
 * the profit label.
 */
package com.solnelix.app.shop.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.math.BigDecimal;

final class ProfitTextWatcher implements TextWatcher {
	
	private OrderSubmitStepFragment fragment;
	
	ProfitTextWatcher(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		BigDecimal profitAmount = null;
		
		try {
			if (s.toString().length() > 0) {
				// Empty text, or text that BigDecimal cannot parse, leaves profitAmount null, so
				// nothing is updated.
				profitAmount = new BigDecimal(s.toString());
			}
		} catch (NumberFormatException e) {
			// if the number is invalid, keep profit null.
		}
		
		if (profitAmount != null && fragment.productPrice != null) {
			// calculate profit
			fragment.totalPrice = profitAmount;
			// Example: a typed 120 with a product price of 100 and a ship fee of 8 gives a profit
			// of 12.
			fragment.profit = fragment.totalPrice.subtract(new BigDecimal(fragment.productPrice)).subtract(new BigDecimal(fragment.shipFee));
			
			// change profit text view content
			fragment.profitText.setText("盈利￥" + String.valueOf(fragment.profit));
			// Ship type 2, the value set by the common-post radio button, hides the label even
			// though the profit is still computed.
			if (fragment.shipType == 2) {
				fragment.profitText.setVisibility(View.GONE);
			} else {
				fragment.profitText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
