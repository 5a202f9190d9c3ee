/*
 * Applies price-related fragment state to the views on the handler's thread. Message 0 reloads the
 * freight fee list and message 1 selects the freight level stored by PriceCallback. Every message
 * rewrites the total text from balanceText.
 */
package com.solnelix.app.shop.fragment;

import android.os.Handler;
import android.os.Message;

final class PriceUpdateHandler extends Handler {
	private VirtualDepotSubmitFragment submitFragment ;
	PriceUpdateHandler(VirtualDepotSubmitFragment virtualDepotSubmitFragment){
		submitFragment = virtualDepotSubmitFragment ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg) ;
		switch(msg.what){
		case 0:
			// A null product clears the fee list by passing null.
			submitFragment.freightAdapter.setFees(submitFragment.product == null ? null : submitFragment.product.getShip_fee_list()) ;
			break ;
		case 1:
			submitFragment.freightAdapter.setSelectedId(submitFragment.selectedFreight) ;
			break ;
		default:
			break ;
		}
		submitFragment.totalText.setText("￥" + submitFragment.balanceText) ; 
	}
	
}
