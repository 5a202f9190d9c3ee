/*
 * Runs on a timer to ask for a fresh price for the order form. It acts only when the fragment is
 * marked dirty, a product is set and more than a second has passed since the last priced result.
 * It then posts the quantity to the price-calculation endpoint and hands the reply to
 * PriceCallback.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TimerTask;

final class PriceRefreshTask extends TimerTask {
	final VirtualDepotSubmitFragment submitFragment ;
	PriceRefreshTask(VirtualDepotSubmitFragment virtualDepotSubmitFragment){
		this.submitFragment = virtualDepotSubmitFragment ;
	}
	
	@Override
	public void run() {
		// When the form is clean or has no product, each tick does nothing.
		if(!submitFragment.dirty  || null == submitFragment.product){
			return ;
		}
		Date now = new Date() ;
		// Fires only after more than 1000 ms since lastPriceTime, for example a tick at 1500 ms
		// after the last result.
		if(now.getTime() - submitFragment.lastPriceTime > 1000){
			// dirty is cleared before the quantity is checked, so an empty, zero or negative
			// quantity is not retried until the text changes again.
			submitFragment.dirty = false ;
			RequestParams params = new RequestParams() ;
			String quantity = submitFragment.quantityEdit.getText().toString() ;
			if(TextUtils.isEmpty(quantity) || new BigDecimal(quantity).compareTo(new BigDecimal(0)) <= 0){
				return ;
			}
			if(quantity.equals("")){
				quantity = "1" ;
			}
			params.put("user_token", submitFragment.app.getUserToken()) ;
			params.put("product_id", submitFragment.product.getProduct_id() + ""); 
			params.put("product_quantity", quantity) ;
			params.put("calc_type", "2") ;
			// Only one request is sent per dirty period, because dirty stays false until
			// QuantityTextWatcher sets it again.
			ApiClient.post(ApiConfig.orderCalcPriceUrl, params, new PriceCallback(this));
		}
	}
	
}
