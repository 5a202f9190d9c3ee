/*
 * Loads one page of product licenses for ProductLicenseFragment. The parsed list is not written to
 * the adapter here. It travels as the obj of a message to the fragment's handler, and what codes 0
 * and 1 match the replace and append cases of ProductLicenseHandler. Each outcome then signals the
 * refresh helper, and loadFinished always runs.
 */
package com.solnelix.app.shop.fragment;

import android.os.Message;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.zb.bean.ProductLicense;
import com.solnelix.app.shop.net.ApiResponseHandler;

final class ProductLicenseCallback extends ApiResponseHandler {
	
	private ProductLicenseFragment fragment;
	
	ProductLicenseCallback(ProductLicenseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(Throwable e) {
		super.onFailure(e);
		
		String page_name = fragment.pageName;
		fragment.loadFinished();
		fragment.refreshHelper.sendEmptyMessage(4);
		fragment.refreshHelper.sendEmptyMessage(2);
	}
	
	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		try {
			if (response.getInt("errno") == 0) {
				JSONArray array = response.getJSONArray("result");
				List<ProductLicense> licenses = fragment.app.gson.fromJson(array.toString(), new ProductLicenseListType().getType());
				
				Message refreshMessage = fragment.handler.obtainMessage();
				refreshMessage.obj = licenses;
				// The first load after a reset has page 0, so what is 0 and the list replaces the
				// old rows. The next load has page 1, so its list is appended.
				if (fragment.page == 0) {
					refreshMessage.what = 0;
				} else {
					refreshMessage.what = 1;
				}
				fragment.handler.sendMessage(refreshMessage);
				
				// The page only advances when errno is 0. A non-zero errno sends no refresh-helper
				// message, but finally still calls loadFinished.
				fragment.page++;
				fragment.refreshHelper.sendEmptyMessage(3);
				fragment.refreshHelper.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			String page_name = fragment.pageName;
			fragment.refreshHelper.sendEmptyMessage(4);
			fragment.refreshHelper.sendEmptyMessage(2);
		} finally {
			fragment.loadFinished();
		}
	}
}
