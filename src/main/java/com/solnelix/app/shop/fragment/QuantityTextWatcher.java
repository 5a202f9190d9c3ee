package com.solnelix.app.shop.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the cursor at the end and asks for a price recalculation after edits.
 */
final class QuantityTextWatcher implements TextWatcher {
	private VirtualDepotSubmitFragment submitFragment ;
	QuantityTextWatcher(VirtualDepotSubmitFragment virtualDepotSubmitFragment){
		submitFragment = virtualDepotSubmitFragment ;
	}
	public void afterTextChanged(Editable s) {
		// setText from the plus and minus buttons would otherwise move the cursor to the start.
		submitFragment.quantityEdit.setSelection(s.toString().length());
		// Setting dirty is how PriceRefreshTask learns a new quantity needs pricing; empty text
		// never sets it.
		if(!android.support.v4.app.AppUtils.isBlank(s.toString()) && s.toString().length() > 0){
			submitFragment.dirty = true ;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
