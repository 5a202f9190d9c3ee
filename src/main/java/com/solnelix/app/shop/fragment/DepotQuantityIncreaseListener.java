/*
 * Handles the plus button of VirtualDepotSubmitFragment. It reads the fragment's quantityEdit,
 * steps the value as a BigDecimal and writes the result back into the same field. The fragment's
 * field is the only state involved, and text that is not a number leaves the field unchanged.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;

/**
 * Plus button: steps the quantity up by one with a floor of one.
 */
final class DepotQuantityIncreaseListener implements View.OnClickListener {
	private VirtualDepotSubmitFragment submitFragment ;
	DepotQuantityIncreaseListener(VirtualDepotSubmitFragment virtualDepotSubmitFragment){
		submitFragment = virtualDepotSubmitFragment ;
	}
	public void onClick(View view) { 
		try {
			String quantityText = submitFragment.quantityEdit.getText().toString() ;
			// Empty text counts as 0, so the first tap gives 1. Examples: "" gives 1, "-3" gives
			// 1, "4" gives 5, "2.5" gives 3.5.
			if(TextUtils.isEmpty(quantityText)){
				quantityText = "0" ;
			}
			// BigDecimal keeps fractional input exact. Unparseable text such as "abc" throws
			// NumberFormatException, which the empty catch swallows, so the tap does nothing.
			BigDecimal quantity = new BigDecimal(quantityText) ;
			if(quantity.compareTo(new BigDecimal(0)) <= 0){
				quantity = new BigDecimal("1") ;
			}else{
				quantity = new BigDecimal(1).add(quantity) ;
			}
			submitFragment.quantityEdit.setText(quantity.toString()) ;
		} catch (NumberFormatException e) {
		}
	}
	
}
