/*
 * Runs after each edit of the quantity field. It keeps the cursor at the end of the text, and when
 * the text is not blank it marks the order form dirty and records the current time in milliseconds
 * as the start time.
 */
package com.solnelix.app.shop.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Date;

final class QuantityInputWatcher implements TextWatcher {
	private OrderSubmitStepFragment fragment;
	QuantityInputWatcher(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Setting the selection to the text length puts the cursor after the last character,
		// including after setText from the plus and minus buttons.
		fragment.quantityEdit.setSelection(s.toString().length());
		if (!android.support.v4.app.AppUtils.isBlank(s.toString())) {
			fragment.dirty = true;
			fragment.startTime = new Date().getTime();
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
