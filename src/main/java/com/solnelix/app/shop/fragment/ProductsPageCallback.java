/*
 * Handles one page of the product feed for ProductsFragment, paged by a next_id cursor rather than
 * a page number. A good reply appends the products, stores the next cursor and the day's goods
 * count, and redraws the adapter. A failure signals the refresh helper with 4 then 2. loadFinished
 * runs on every path.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.shop.net.ApiResponseHandler;

final class ProductsPageCallback extends ApiResponseHandler {
	
	private ProductsFragment fragment;
	
	ProductsPageCallback(ProductsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(Throwable e) {
		super.onFailure(e);
		fragment.loadFinished();
		fragment.refreshHelper.sendEmptyMessage(4);
		fragment.refreshHelper.sendEmptyMessage(2);
	}
	
	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		
		try {
			JSONArray list = response.getJSONObject("result").getJSONArray("products");
			List<Product> products = new Gson().fromJson(list.toString(), new ProductListType().getType());
			// A nextId of 0 means the first page, which ProductsRefreshListener sets on pull-down,
			// so the list is cleared before adding.
			if (fragment.nextId == 0) {
				fragment.products.clear();
			}
			
			fragment.products.addAll(products);
			// The server's next_id becomes the cursor that the following load-more sends.
			fragment.nextId = response.getJSONObject("result").getInt("next_id");
			ProductsFragment.setTodayGoodsNum(response.getJSONObject("result").getInt("today_goods_num"));
			fragment.adapter.notifyDataSetChanged();
			
			fragment.refreshHelper.sendEmptyMessage(3);
			fragment.refreshHelper.sendEmptyMessage(1);
		} catch (Exception e) {
			fragment.refreshHelper.sendEmptyMessage(4);
			fragment.refreshHelper.sendEmptyMessage(2);
		} finally {
			fragment.loadFinished();
		}
	}
}
