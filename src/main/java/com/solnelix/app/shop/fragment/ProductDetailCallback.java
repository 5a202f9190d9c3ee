/*
 * Fetches a product for the order form by its serial number. On errno 0 it stores the parsed
 * Product on the fragment, fills in the serial field and locks it, resets the quantity to 1, marks
 * the form dirty and sends message 1 to the fragment's handler. On any other errno or a parse
 * error it shows a toast saying the product is unavailable.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductDetailCallback extends ApiResponseHandler {
	
	private OrderSubmitStepFragment fragment;
	
	ProductDetailCallback(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		fragment.showToast("该商品已下架");
		fragment.activity.dismissLoading();
	}
	
	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		try {
			if (response.getInt("errno") == 0) {
				JSONObject result = response.getJSONObject("result");
				result.toString();
				fragment.product = fragment.app.gson.fromJson(result.toString(), Product.class);
				fragment.productSnEdit.setText(fragment.product.getProduct_sn());
				fragment.productSnEdit.setEnabled(false);
				fragment.quantityEdit.setText("1");
				fragment.dirty = true;
				
				fragment.handler.sendEmptyMessage(1);
			} else {
				fragment.showToast("该商品已下架!");
			}
		} catch (JSONException e) {
			fragment.showToast("该商品已下架。");
		} finally {
			// The finally block dismisses the loading indicator on success, on a non-zero errno
			// and on parse errors alike; onFailure dismisses it as well.
			fragment.activity.dismissLoading();
		}
	}
	
}
