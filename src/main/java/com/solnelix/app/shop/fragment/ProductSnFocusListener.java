/*
 * When the product serial field loses focus and holds non-blank text, asks OrderSubmitStepFragment
 * to load that product. Gaining focus or leaving blank text does nothing.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class ProductSnFocusListener implements View.OnFocusChangeListener {
	
	private OrderSubmitStepFragment fragment;
	
	ProductSnFocusListener(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (!android.support.v4.app.AppUtils.isBlank(fragment.productSnEdit.getText().toString())) {
				fragment.loadProduct();
			}
		}
	}

}
