/*
 * Handles the product detail response for VirtualDepotSubmitFragment. On errno 0 it fills product
 * through Gson, sets dirty and sends message 0 to the fragment's handler. A request failure or bad
 * JSON shows a toast.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the product behind the depot and starts the first price calculation.
 */
final class DepotProductDetailCallback extends ApiResponseHandler {
	private VirtualDepotSubmitFragment submitFragment ;
	DepotProductDetailCallback(VirtualDepotSubmitFragment virtualDepotSubmitFragment){
		submitFragment = virtualDepotSubmitFragment ;
	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {
		super.onFailure(e, errorResponse);
		// Every request failure shows this toast, whatever its cause.
		submitFragment.showToast("该商品已下架");
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
				try {
					int errno = response.getInt("errno") ;
					// Only errno 0 is handled; other codes and malformed JSON leave the product
					// unset.
					if(errno == 0){  
						JSONObject result = response.getJSONObject("result"); 
						// The result object is turned back into a string so Gson can map it to
						// Product.
						submitFragment.product = submitFragment.app.gson.fromJson(result.toString(), Product.class) ;
						// Setting dirty lets PriceRefreshTask send a calculation once a product
						// exists.
						submitFragment.dirty = true ;
						// Sent after product and dirty are both set, so whatever the message
						// triggers sees both.
						submitFragment.handler.sendEmptyMessage(0);
					}
				} catch (JSONException e) {
					// A missing errno or result gives the same toast as a request failure.
					submitFragment.showToast("该商品已下架");
				} 
	}
	
}
