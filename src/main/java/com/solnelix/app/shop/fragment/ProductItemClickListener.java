package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solnelix.app.zb.bean.Product;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
	
	private ProductsFragment fragment;
	
	ProductItemClickListener(ProductsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item from the adapter by position and opens its product detail.
		final Product product = (Product) parent.getAdapter().getItem(position);
		fragment.showProductDetail(product);
	}
	
}
