/*
 * Reads the quantity field, subtracts one as a BigDecimal, clamps to 1 and writes the value back,
 * which leaves any further handling to the field's own listeners.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;

/**
 * Minus button: steps the quantity down by one, never below one.
 */
final class DepotQuantityDecreaseListener implements View.OnClickListener {
	private VirtualDepotSubmitFragment submitFragment ;
	DepotQuantityDecreaseListener(VirtualDepotSubmitFragment virtualDepotSubmitFragment){
		submitFragment = virtualDepotSubmitFragment ;
	}
	public void onClick(View view) {

		String quantityText = submitFragment.quantityEdit.getText().toString() ;
		try {
			// Empty text counts as 1, so it clamps to 1. Examples: "5" gives 4, "1" gives 1, ""
			// gives 1.
			if(TextUtils.isEmpty(quantityText)){
				quantityText = "1" ;
			}
			BigDecimal quantity = new BigDecimal(quantityText) ;
			quantity = quantity.subtract(new BigDecimal(1)) ;
			// Zero or negative results clamp: "0" becomes -1 and then 1, and "-3" becomes -4 and
			// then 1.
			if(quantity.compareTo(new BigDecimal(0)) <= 0){
				quantity = new BigDecimal("1") ;
			}
			submitFragment.quantityEdit.setText(quantity.toString()) ;
		} catch (NumberFormatException e) {	
		} 
	}
	
}
