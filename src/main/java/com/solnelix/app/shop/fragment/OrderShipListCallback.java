/*
 * Handles the paged ship-info request for OrderShipListFragment. A good reply is parsed into
 * OrderShipInfo objects and added to the fragment's list, and the adapter is told to redraw. A
 * failed request or a parse error signals the refresh helper with 4 then 2 instead of 3 then 1.
 * Both paths call finishLoading, which OrderShipRefreshListener relies on before it starts another
 * load.
 */
package com.solnelix.app.shop.fragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solnelix.app.zb.bean.OrderShipInfo;
import com.solnelix.app.shop.net.ApiResponseHandler;

final class OrderShipListCallback extends ApiResponseHandler {
	
	private OrderShipListFragment fragment;
	
	OrderShipListCallback(OrderShipListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(Throwable e) {
		super.onFailure(e);
		OrderShipListFragment.finishLoading(fragment);
		fragment.refreshHelper.sendEmptyMessage(4);
		fragment.refreshHelper.sendEmptyMessage(2);
	}
	
	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		response.toString();
		
		try {
			JSONArray list = response.getJSONArray("result");
			List<OrderShipInfo> orderShipInfos = fragment.app.gson.fromJson(list.toString(), new OrderShipInfoListType().getType());
			// A page of zero or below is a fresh load, so the old rows are dropped first; later
			// pages append, e.g. page 2 adds to the rows from pages 0 and 1.
			if (fragment.page <= 0) {
				fragment.shipInfos.clear();
			}
			
			fragment.shipInfos.addAll(orderShipInfos);
			fragment.page++;
			fragment.adapter.notifyDataSetChanged();
			fragment.refreshHelper.sendEmptyMessage(3);
			fragment.refreshHelper.sendEmptyMessage(1);
		} catch (Exception e) {
			String pageName = fragment.pageName;
			fragment.refreshHelper.sendEmptyMessage(4);
			fragment.refreshHelper.sendEmptyMessage(2);
		} finally {
			// The finally block runs on success and on any exception alike.
			OrderShipListFragment.finishLoading(fragment);
		}
	}
}
