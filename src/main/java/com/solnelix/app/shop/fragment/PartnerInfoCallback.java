/*
 * Loads a partner's profile for PartnerFragment. When the reply's errno is 0, the result object is
 * parsed into a Partner, stored on the fragment, and message 0 is sent to the fragment's handler
 * to show it.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.Partner;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class PartnerInfoCallback extends ApiResponseHandler {
	
	private PartnerFragment fragment;
	
	PartnerInfoCallback(PartnerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(Throwable e) {
		super.onFailure(e);
		
		String page_name = fragment.pageName;
	}
	
	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		try {
			// A non-zero errno leaves the stored partner unchanged and sends no message.
			if (response.getInt("errno") == 0) {
				JSONObject result = response.getJSONObject("result");
				
				fragment.partner = fragment.app.gson.fromJson(result.toString(), Partner.class);
				
				fragment.handler.sendEmptyMessage(0);
			}
		} catch (JSONException e) {
			String page_name = fragment.pageName;
		}
	}
	
}
