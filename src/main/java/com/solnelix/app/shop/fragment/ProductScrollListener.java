/*
 * Scroll listener for the products list. On every scroll event it looks up the product at the
 * first visible position and, if there is one, formats that product's publish time with the
 * fragment's date format.
 */
package com.solnelix.app.shop.fragment;

import android.widget.AbsListView;

import com.solnelix.app.zb.bean.Product;

import java.util.Date;

final class ProductScrollListener implements AbsListView.OnScrollListener {
	
	private ProductsFragment fragment;
	
	ProductScrollListener(ProductsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Product product = fragment.adapter.getProduct(firstVisibleItem);
		if (product != null) {
			// publish_time is treated as seconds and multiplied by 1000 for Date, e.g. 1500000000
			// becomes 1500000000000 ms; the long literal keeps the product in long range.
			Date date = new Date(product.getPublish_time() * 1000L);
			fragment.dateFormat.format(date);
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
