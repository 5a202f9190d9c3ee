/*
 * Handles one page of the depot list request. On success it parses the result array into depots,
 * replaces the list on the first page or appends on later pages, advances the page and notifies
 * the adapter. On failure or any parse error it sends the refresh helper's messages 2 and 4.
 * Loading is finished on both paths.
 */
package com.solnelix.app.shop.fragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solnelix.app.zb.bean.VirtualDepot;
import com.solnelix.app.shop.net.ApiResponseHandler;

final class VirtualDepotListCallback extends ApiResponseHandler{
	VirtualDepotListCallback(VirtualDepotFragment depotFragment){
		this.depotFragment = depotFragment ;
	}
	private VirtualDepotFragment depotFragment ;
	@Override
	public void onFailure(Throwable e){
		VirtualDepotFragment.finishLoading(depotFragment) ;
		depotFragment.refreshHelper.sendEmptyMessage(2);
		depotFragment.refreshHelper.sendEmptyMessage(4) ;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		try {
			JSONArray result = response.getJSONArray("result") ;
			List<VirtualDepot> depots = depotFragment.app.gson.fromJson(result.toString(), new VirtualDepotListType().getType()) ;
			// Page 0 means a refresh, so the existing rows are cleared before the new ones are
			// added.
			if(depotFragment.page == 0){
				depotFragment.depotList.clear() ;
			}
			// The page advances only after the array has parsed, so an error thrown earlier leaves
			// the page unchanged.
			depotFragment.page ++ ;
			depotFragment.depotList.addAll(depots) ;
			depotFragment.adapter.notifyDataSetChanged() ;
			depotFragment.refreshHelper.sendEmptyMessage(3);
			depotFragment.refreshHelper.sendEmptyMessage(1) ;
		} catch (Exception e) {
			e.printStackTrace() ;
			depotFragment.refreshHelper.sendEmptyMessage(2);
			depotFragment.refreshHelper.sendEmptyMessage(4) ;
		}finally{
			VirtualDepotFragment.finishLoading(depotFragment) ;
		}
		
	}

	
}
