/*
 * Handles the price-calculation reply for the order form. On errno 0 it updates the product level
 * and copies the result's shipping level and price strings into the submit fragment's fields. In
 * every case it records the time and sends message 1 to the fragment's handler so the screen
 * redraws.
 */
package com.solnelix.app.shop.fragment;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class PriceCallback extends ApiResponseHandler {
	private PriceRefreshTask task ;
	PriceCallback(PriceRefreshTask priceRefreshTask){
		this.task = priceRefreshTask ;
	}
	@Override
	public void onFailure(Throwable e){
		super.onFailure(e) ;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response) ;
		try {
			int errno = response.getInt("errno") ;
			// A nonzero errno leaves every field unchanged, but the finally block still runs.
			if(errno == 0){
				JSONObject result = response.getJSONObject("result") ;
				VirtualDepotSubmitFragment.updateProductLevel(result.getInt("product_level") ) ;
				task.submitFragment.selectedFreight = result.getInt("ship_level"); 
				task.submitFragment.amountText = result.getString("balance"); 
				task.submitFragment.balanceText = result.getString("ship_fee");
				task.submitFragment.priceText = result.getString("amount"); 
				task.submitFragment.freightText =result.getString("price"); 
				
			}
		} catch (JSONException e) {
			// A malformed reply is dropped silently, and the finally block still runs after this
			// return.
			return ;
		}finally{
			// lastPriceTime is what PriceRefreshTask compares against to keep requests more than
			// one second apart.
			task.submitFragment.lastPriceTime = new Date().getTime() ;
			task.submitFragment.handler.sendEmptyMessage(1);
		}
	}

}
