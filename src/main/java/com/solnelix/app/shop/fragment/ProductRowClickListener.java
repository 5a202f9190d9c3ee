/*
 * Forwards a click on a ProductsAdapter row to the adapter's productsFragment.showProductDetail,
 * passing the product fixed at construction. It makes the same call as ProductPricesClickListener.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

import com.solnelix.app.zb.bean.Product;

/**
 * Opens the detail page for the product captured when the row was bound.
 */
final class ProductRowClickListener implements View.OnClickListener {
	private Product product ;
	private ProductsAdapter adapter ;
	ProductRowClickListener(ProductsAdapter productsAdapter, Product product){
		this.adapter = productsAdapter ;
		this.product = product ;
	}
	public void onClick(View v) {
		adapter.productsFragment.showProductDetail(product);
	}
}
